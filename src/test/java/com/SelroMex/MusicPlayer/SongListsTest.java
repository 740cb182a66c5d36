package com.SelroMex.MusicPlayer;

import android.Manifest;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SongListsTest {
    AppHost host = new AppHost();

    void start() throws Exception {
        File music = new File(AppHost.storage(), "Music");
        AppHost.mp3(music, "one.mp3", "One", "First Artist", "First Album", 60000);
        AppHost.mp3(music, "two.mp3", "Two", "First Artist", "First Album", 90000);
        AppHost.mp3(new File(music, "More"), "three.mp3", "Three", "Second Artist", "Second Album", 120000);
        host.grant(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        host.launch();
    }

    String internal(String name) throws Exception {
        return new String(java.nio.file.Files.readAllBytes(new File(host.app.getFilesDir(), name).toPath()));
    }

    void tab(int i) {
        View strip = find(host.current().getWindow().getDecorView(), com.gigamole.library.navigationtabstrip.NavigationTabStrip.class);
        float x = strip.getWidth() * (i + 0.5f) / 4;
        strip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
        host.settle();
    }

    static <T> T find(View v, Class<T> c) {
        if (c.isInstance(v)) return c.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), c);
                if (t != null) return t;
            }
        return null;
    }

    /** Taps the icon (the ⋮ or the trash) of the row showing the title in the list. */
    void icon(Object list, String title) {
        ListView lv = (ListView) ((anywheresoftware.b4a.objects.ViewWrapper<?>) list).getObject();
        for (int i = 0; i < lv.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) ((ViewGroup) lv.getChildAt(i)).getChildAt(0);
            if (((TextView) row.getChildAt(0)).getText().toString().equals(title)) {
                row.getChildAt(2).performClick();
                host.settle();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    void show(String s) throws Exception {
        System.out.println("SCREEN " + s + " " + host.current().getClass().getSimpleName() + " " + host.texts());
    }

    @Test
    public void probe() throws Exception {
        start();
        System.out.println("LIB " + internal("namesong"));
        host.tap("Music");
        tab(1);
        show("albums");
        host.tap("Second Album");
        show("album");
        icon(activity_album.mostCurrent._lvsong, "Three");
        show("menu");
        host.tap("Play next");
        System.out.println("NEXT " + internal("nextname"));
        host.tap("Play all");
        show("playall");
        System.out.println("Q " + internal("listname"));
        icon(activity_album.mostCurrent._lvsong, "Three");
        host.tap("View artist");
        show("artist");
        icon(activity_artist.mostCurrent._lvsong, "Three");
        show("amenu");
        host.tap("Delete");
        show("del");
        host.tap("DELETE");
        show("deleted");
        System.out.println("LIB " + internal("namesong"));
    }
}
