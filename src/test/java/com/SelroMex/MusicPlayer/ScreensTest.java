/*
 * UI tests of two screens. One test builds a song whose tag holds every field the Song info screen
 * shows plus a cover, and checks the labels and values in order; a song lacking tags shows "-" and
 * a placeholder image. The other test plays songs and checks that Recently lists the ones that
 * were left, newest first. It then checks that tapping a listed song makes the list the queue, and
 * that a song whose file is gone gives a toast. Both reuse PlaylistsTest helpers and AppHost's tag
 * builders.
 */
package com.SelroMex.MusicPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.SelroMex.MusicPlayer.AppHost.cat;
import static com.SelroMex.MusicPlayer.AppHost.frame;
import static com.SelroMex.MusicPlayer.AppHost.latin;
import static com.SelroMex.MusicPlayer.AppHost.png;
import static com.SelroMex.MusicPlayer.AppHost.tag;
import static com.SelroMex.MusicPlayer.AppHost.title;

import android.view.KeyEvent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Song info and Recently played. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Test
    public void songInfoShowsTheFilesTags() throws Exception {
        AppHost host = new AppHost();
        File music = new File(AppHost.storage(), "Music");
        // The album is null, so that song has no album tag.
        AppHost.mp3(music, "one.mp3", "One", "Ann", null, 60000);
        // a song with every tag the screen shows and a 40x30 cover
        ByteArrayOutputStream tags = new ByteArrayOutputStream();
        // Each pair is a frame ID and its text; every one becomes a row on the info screen.
        String[][] text = {{"TIT2", "Two"}, {"TPE1", "Bob"}, {"TPE2", "The Band"}, {"TALB", "Beta"}, {"TCON", "Jazz"},
                {"TRCK", "7"}, {"TBPM", "120"}, {"TCOP", "2020 Bob"}};
        for (String[] t : text)
            tags.writeBytes(frame(t[0], false, new byte[1], latin(t[1])));
        tags.writeBytes(frame("COMM", false, new byte[1], latin("eng"), new byte[1], latin("Live take")));
        // The picture is a 40x30 PNG; the screen's bitmap height of 30 is checked later.
        tags.writeBytes(frame("APIC", false, new byte[1], latin("image/png"), new byte[] {0, 3, 0}, png(40, 30, 0)));
        File more = new File(music, "More");
        more.mkdirs();
        // The tag is followed by 256 zero bytes.
        Files.write(new File(more, "two.mp3").toPath(), cat(tag(3, 0, tags.toByteArray()), new byte[256]));
        AppHost.length(new File(more, "two.mp3"), 90000);
        host.grantAndLaunch();
        host.tap("Music");

        host.icon("Two");
        PlaylistsTest.choose(host, "Song info");
        assertEquals("activity_info", host.screen());
        // The first 23 texts are the header followed by label and value pairs in a fixed order,
        // ending with the folder path and the file name.
        assertEquals(Arrays.asList("Song info", "Title", "Two", "Artist", "Bob", "Album", "Beta", "Band", "The Band", "Genre", "Jazz",
                "Track", "7", "Bpm", "120", "Comment", "Live take", "Copyright", "2020 Bob", "Folder", more.getPath(), "File name",
                "two.mp3"), host.texts().subList(0, 23));
        assertEquals(30, activity_info.mostCurrent._ivcover.getBitmap().getHeight());
        host.key(KeyEvent.KEYCODE_BACK);
        assertEquals("activity_menu", host.screen());

        // absent tags show "-", no picture the placeholder
        host.icon("One");
        PlaylistsTest.choose(host, "Song info");
        List<String> shown = host.texts();
        // Index 0 is the header, so the labels and values start at index 1.
        assertEquals(Arrays.asList("Title", "One", "Artist", "Ann", "Album", "-", "Band", "-"), shown.subList(1, 9));
        // Folder's place is found by search, since the rows before it may differ.
        int folder = shown.indexOf("Folder");
        assertEquals(Arrays.asList("Folder", music.getPath(), "File name", "one.mp3"), shown.subList(folder, folder + 4));
        // A height of 64 marks the placeholder instead of a cover.
        assertEquals(64, activity_info.mostCurrent._ivcover.getBitmap().getHeight());
    }

    @Test
    public void recentlyListsThePlayedSongs() throws Exception {
        AppHost host = PlaylistsTest.start();
        host.tap("Recently");
        assertEquals("activity_recentry", host.screen());
        assertTrue(host.texts().contains("No song"));
        host.key(KeyEvent.KEYCODE_BACK);
        assertEquals("activity_start", host.screen());

        // One plays, then the mini player's next button twice: starter logs One and the song after it
        host.tap("Music");
        host.tap("One");
        // Each next is clicked and the looper settled before the next one.
        for (int i = 0; i < 2; i++) {
            activity_menu.mostCurrent._pnextm.getObject().performClick();
            host.settle();
        }
        List<String> queue = host.lines("listname");
        int one = queue.indexOf("one.mp3");
        // The queue order is not fixed, so the next two songs are counted from One's position with
        // a wrap. If one.mp3 is at index 2, second is at index 0 and third at index 1.
        String second = queue.get((one + 1) % 3), third = queue.get((one + 2) % 3);
        assertEquals(third, starter._sname);
        host.key(KeyEvent.KEYCODE_BACK);
        host.tap("Recently");
        List<String> shown = host.texts();
        assertFalse(shown.contains("No song"));
        int at = shown.indexOf(title(second));
        // The newest song is shown first, so second comes before One. third is still playing and
        // is not listed.
        assertTrue(at >= 0 && at < shown.indexOf("One"));
        assertFalse(shown.contains(title(third)));

        host.tap("One");
        assertTrue(starter._playmusic.IsPlaying());
        assertEquals("one.mp3", starter._sname);
        // Tapping a Recently row makes the queue the Recently list, newest first.
        assertEquals(Arrays.asList(second, "one.mp3"), host.lines("listname"));
        // a song whose file is gone
        new File(host.lines("listdir").get(0), second).delete();
        host.tap(title(second));
        assertEquals("The desired song was not found", host.toast());
        assertEquals("one.mp3", starter._sname);
        host.key(KeyEvent.KEYCODE_BACK);
        assertEquals("activity_start", host.screen());
    }
}
