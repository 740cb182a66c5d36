package com.SelroMex.MusicPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.KeyEvent;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Song info (J25) and Recently played (J26). */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /** An ID3v2.3 frame: id, size, no flags, body. */
    static void frame(ByteArrayOutputStream out, String id, byte[]... body) {
        int n = 0;
        for (byte[] b : body) n += b.length;
        out.writeBytes(id.getBytes(StandardCharsets.ISO_8859_1));
        out.writeBytes(new byte[] {(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n, 0, 0});
        for (byte[] b : body) out.writeBytes(b);
    }

    static byte[] latin(String s) {
        return s.getBytes(StandardCharsets.ISO_8859_1);
    }

    @Test
    public void songInfoShowsTheFilesTags() throws Exception {
        AppHost host = new AppHost();
        File music = new File(AppHost.storage(), "Music");
        AppHost.mp3(music, "one.mp3", "One", "Ann", null, 60000);
        // a song with every tag the screen shows and a 40x30 cover
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        ByteArrayOutputStream tags = new ByteArrayOutputStream();
        String[][] text = {{"TIT2", "Two"}, {"TPE1", "Bob"}, {"TPE2", "The Band"}, {"TALB", "Beta"}, {"TCON", "Jazz"},
                {"TRCK", "7"}, {"TBPM", "120"}, {"TCOP", "2020 Bob"}};
        for (String[] t : text)
            frame(tags, t[0], new byte[1], latin(t[1]));
        frame(tags, "COMM", new byte[1], latin("eng"), new byte[1], latin("Live take"));
        frame(tags, "APIC", new byte[1], latin("image/png"), new byte[] {0, 3, 0}, png.toByteArray());
        File more = new File(music, "More");
        more.mkdirs();
        int n = tags.size();
        try (FileOutputStream out = new FileOutputStream(new File(more, "two.mp3"))) {
            out.write(new byte[] {'I', 'D', '3', 3, 0, 0, (byte) (n >> 21 & 127), (byte) (n >> 14 & 127), (byte) (n >> 7 & 127), (byte) (n & 127)});
            tags.writeTo(out);
            out.write(new byte[256]);
        }
        AppHost.length(new File(more, "two.mp3"), 90000);
        host.grant(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        host.launch();
        host.tap("Music");

        PlaylistsTest.menu(host, "Two");
        PlaylistsTest.choose(host, "Song info");
        assertEquals("activity_info", PlaylistsTest.screen(host));
        assertEquals(Arrays.asList("Song info", "Title", "Two", "Artist", "Bob", "Album", "Beta", "Band", "The Band", "Genre", "Jazz",
                "Track", "7", "Bpm", "120", "Comment", "Live take", "Copyright", "2020 Bob", "Folder", more.getPath(), "File name",
                "two.mp3"), host.texts().subList(0, 23));
        assertEquals(30, activity_info.mostCurrent._ivcover.getBitmap().getHeight());
        host.key(KeyEvent.KEYCODE_BACK);
        assertEquals("activity_menu", PlaylistsTest.screen(host));

        // absent tags show "-", no picture the placeholder
        PlaylistsTest.menu(host, "One");
        PlaylistsTest.choose(host, "Song info");
        List<String> shown = host.texts();
        assertEquals(Arrays.asList("Title", "One", "Artist", "Ann", "Album", "-", "Band", "-"), shown.subList(1, 9));
        int folder = shown.indexOf("Folder");
        assertEquals(Arrays.asList("Folder", music.getPath(), "File name", "one.mp3"), shown.subList(folder, folder + 4));
        assertEquals(64, activity_info.mostCurrent._ivcover.getBitmap().getHeight());
    }

    /** "two.mp3" -> "Two" */
    static String title(String file) {
        return Character.toUpperCase(file.charAt(0)) + file.substring(1, file.length() - 4);
    }

    @Test
    public void recentlyListsThePlayedSongs() throws Exception {
        AppHost host = PlaylistsTest.start();
        host.tap("Recently");
        assertEquals("activity_recentry", PlaylistsTest.screen(host));
        assertTrue(host.texts().contains("No song"));
        host.key(KeyEvent.KEYCODE_BACK);
        assertEquals("activity_start", PlaylistsTest.screen(host));

        // One plays, then the mini player's next button twice: starter logs One and the song after it
        host.tap("Music");
        host.tap("One");
        for (int i = 0; i < 2; i++) {
            activity_menu.mostCurrent._pnextm.getObject().performClick();
            host.settle();
        }
        List<String> queue = PlaylistsTest.read(host, "listname");
        int one = queue.indexOf("one.mp3");
        String second = queue.get((one + 1) % 3), third = queue.get((one + 2) % 3);
        assertEquals(third, starter._sname);
        host.key(KeyEvent.KEYCODE_BACK);
        host.tap("Recently");
        List<String> shown = host.texts();
        assertFalse(shown.contains("No song"));
        int at = shown.indexOf(title(second));
        assertTrue(at >= 0 && at < shown.indexOf("One"));
        assertFalse(shown.contains(title(third)));

        host.tap("One");
        assertTrue(starter._playmusic.IsPlaying());
        assertEquals("one.mp3", starter._sname);
        assertEquals(Arrays.asList(second, "one.mp3"), PlaylistsTest.read(host, "listname"));
        // a song whose file is gone
        new File(PlaylistsTest.read(host, "listdir").get(0), second).delete();
        host.tap(title(second));
        assertEquals("The desired song was not found", PlaylistsTest.toast());
        assertEquals("one.mp3", starter._sname);
        host.key(KeyEvent.KEYCODE_BACK);
        assertEquals("activity_start", PlaylistsTest.screen(host));
    }
}
