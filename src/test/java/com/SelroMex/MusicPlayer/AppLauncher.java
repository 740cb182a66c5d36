package com.SelroMex.MusicPlayer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program under Robolectric, its host (README: "Start"). Not part of the normal test run.
 * -Dmp3=DIR copies the .mp3 files of DIR to the phone's storage (else three tagged files are made);
 * -Dshot=FILE.png is where the screenshot of the screen shown goes (default target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        File music = new File(AppHost.storage(), "Music");
        String from = System.getProperty("mp3", "");
        File[] given = from.isEmpty() ? null : new File(from).listFiles((d, n) -> n.toLowerCase().endsWith(".mp3"));
        if (given != null && given.length > 0) {
            music.mkdirs();
            for (File f : given) {
                File to = new File(music, f.getName());
                Files.copy(f.toPath(), to.toPath());
                // about 128 kbit/s
                AppHost.length(to, (int) Math.max(1000, f.length() / 16));
            }
        } else {
            AppHost.mp3(music, "one.mp3", "One", "First Artist", "First Album", 60000);
            AppHost.mp3(music, "two.mp3", "Two", "First Artist", "First Album", 90000);
            AppHost.mp3(new File(music, "More"), "three.mp3", "Three", "Second Artist", "Second Album", 120000);
        }
        host.grantAndLaunch();
        Activity a = host.current();
        System.out.println("Screen: " + a.getClass().getSimpleName());
        for (String t : host.texts())
            System.out.println("  " + t);
        View root = a.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bmp));
        File shot = new File(System.getProperty("shot", "target/screen.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + shot);
    }
}
