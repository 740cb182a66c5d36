package com.SelroMex.MusicPlayer;

import static org.junit.Assert.assertEquals;

import android.Manifest;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaylistsTest {
    @Test
    public void explore() throws Exception {
        AppHost host = new AppHost();
        File music = new File(AppHost.storage(), "Music");
        AppHost.mp3(music, "one.mp3", "One", "Ann", "Alpha", 60000);
        AppHost.mp3(music, "two.mp3", "Two", "Bob", "Beta", 90000);
        host.grant(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        host.launch();
        System.out.println(host.current().getClass().getSimpleName() + " " + host.texts());
        host.tap("Play List");
        System.out.println(host.current().getClass().getSimpleName() + " " + host.texts());
        host.tap("Create new");
        System.out.println(host.current().getClass().getSimpleName() + " " + host.texts());
        android.view.View root = activity_playlist.mostCurrent.layout;
        android.graphics.Rect r = new android.graphics.Rect();
        root.getWindowVisibleDisplayFrame(r);
        int[] loc = new int[2]; root.getLocationOnScreen(loc);
        System.out.println("frame " + r + " root " + root.getHeight() + " loc " + loc[1] + " p1 top " + activity_playlist.mostCurrent._p1menu.getTop()+" h "+activity_playlist.mostCurrent._p1menu.getHeight());
        Object ai = field(root, android.view.View.class, "mAttachInfo");
        android.graphics.Rect vi = (android.graphics.Rect) field(ai, ai.getClass(), "mVisibleInsets");
        vi.bottom = 900;
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        root.getWindowVisibleDisplayFrame(r);
        System.out.println("frame " + r + " p1 top " + activity_playlist.mostCurrent._p1menu.getTop());
        host.settle();
        System.out.println("frame " + r + " p1 top " + activity_playlist.mostCurrent._p1menu.getTop());
    }
    static Object field(Object o, Class<?> c, String n) throws Exception {
        java.lang.reflect.Field f = c.getDeclaredField(n); f.setAccessible(true); return f.get(o);
    }
}
