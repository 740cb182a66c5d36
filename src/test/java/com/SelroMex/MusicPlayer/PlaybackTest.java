package com.SelroMex.MusicPlayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    static File music() { return new File(AppHost.storage(), "Music"); }

    AppHost start() throws Exception {
        AppHost host = new AppHost();
        AppHost.mp3(music(), "one.mp3", "One", "First Artist", "First Album", 60000);
        AppHost.mp3(music(), "two.mp3", "Two", "First Artist", "First Album", 90000);
        AppHost.mp3(music(), "three.mp3", "Three", "Second Artist", "Second Album", 120000);
        host.grant(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        host.launch();
        return host;
    }
    static String st() {
        return starter._sname + " playing=" + starter._playmusic.IsPlaying() + " pos=" + starter._playmusic.getPosition() + " toast=" + ShadowToast.getTextOfLatestToast();
    }
    static View sib(View v, int d) {
        ViewGroup p = (ViewGroup) v.getParent();
        return p.getChildAt(p.indexOfChild(v) + d);
    }

    @Test
    public void explore1() throws Exception {
        AppHost host = start();
        host.tap("Music");
        host.tap("One"); // last in list
        System.out.println("1 " + st());
        host.advance(61000);
        System.out.println("2 after end " + st());
        host.advance(91000);
        System.out.println("3 after end " + st());
        host.advance(125000);
        System.out.println("4 after end " + st());
        host.advance(61000);
        System.out.println("5 after end " + st());
    }

    @Test
    public void explore2() throws Exception {
        AppHost host = start();
        host.tap("Music");
        host.tap("One"); // last in list
        host.tap(activity_menu.mostCurrent._pmusic.getObject());
        System.out.println("A " + host.current().getClass().getSimpleName() + host.texts());
        View playm = play_ui.mostCurrent._playm.getObject();
        host.tap(sib(playm, 1));
        System.out.println("prev at last " + st());
        host.tap(sib(playm, 1));
        System.out.println("prev " + st());
        host.tap(sib(playm, 2));
        System.out.println("next " + st());
        host.tap(playm);
        System.out.println("pause " + st());
        host.advance(3000);
        host.tap(playm);
        System.out.println("play " + st());
        host.advance(3000);
        System.out.println("B " + host.texts());
        NotificationManager nm = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            System.out.println("notif " + n + " " + n.contentView + " " + n.bigContentView);
            View v = n.bigContentView.apply(host.app, null);
            java.util.List<android.widget.TextView> tv = new java.util.ArrayList<>();
            AppHost.collect(v, tv);
            for (android.widget.TextView t : tv) System.out.println("  nt " + t.getText());
            View next = v.findViewById(host.app.getResources().getIdentifier("next", "id", host.app.getPackageName()));
            next.performClick();
            host.settle();
            System.out.println("after notif next " + st());
        }
        host.tap(play_ui.mostCurrent._repeatplay.getObject());
        System.out.println("repeat " + st() + " " + new File(host.app.getFilesDir(), "repeat").exists());
        // clear all
        host.tap(sib(play_ui.mostCurrent._repeatplay.getObject(), 1));
        System.out.println("C " + host.texts());
        host.tap(play_ui.mostCurrent._panellistview.getObject().getChildAt(2));
        android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        host.settle();
        System.out.println("D " + host.current().getClass().getSimpleName() + host.texts() + st());
        host.tap(activity_start.mostCurrent._pplaym.getObject());
        System.out.println("E " + host.current().getClass().getSimpleName() + host.texts() + st());
    }
}
