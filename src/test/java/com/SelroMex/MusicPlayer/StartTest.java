/*
 * Robolectric tests of the app's start. A granted start scans shared storage and fills the album,
 * artist and folder tables and the internal list files. A denied start stays on main with a toast.
 * A second AppHost loads the saved library instead of rescanning. Each home row opens its own
 * screen. threeSongs builds the storage and permission setup that three of the tests share.
 */
package com.SelroMex.MusicPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Start, first scan, later start, the Library home's rows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * JUnit creates a new test instance per method, so every test starts with its own AppHost.
     */
    final AppHost host = new AppHost();

    /** Three songs (and two files the scan skips), then the app started with the audio permission. */
    static void threeSongs(AppHost host) throws Exception {
        // Storage() is static, so this folder is the one a second AppHost also sees.
        File music = new File(AppHost.storage(), "Music");
        // Two songs sit in the Music root and one in Music/Rock. The albums are Blue, Blue, Red
        // and the artists Ann, Bob, Ann, which are the lists the first test expects.
        AppHost.mp3(music, "one.mp3", "One", "Ann", "Blue", 60000);
        AppHost.mp3(music, "two.mp3", "Two", "Bob", "Blue", 60000);
        AppHost.mp3(new File(music, "Rock"), "three.mp3", "Three", "Ann", "Red", 60000);
        // skipped: a messenger's folder, and a file that is no .mp3
        AppHost.mp3(new File(AppHost.storage(), "WhatsApp"), "voice.mp3", "Voice", "X", "Y", 1000);
        Files.write(new File(music, "notes.txt").toPath(), new byte[] {1});
        // The grant comes before launch, so the start takes the granted path and scans.
        host.grant(Manifest.permission.READ_MEDIA_AUDIO);
        host.launch();
    }

    /**
     * The query text is built by concatenation and the result is sorted, so the assertions do not
     * depend on row order.
     */
    List<String> column(String table, String col) {
        List<String> out = host.db("select " + col + " from " + table);
        Collections.sort(out);
        return out;
    }

    @Test
    public void grantedStartScansTheLibraryAndShowsTheHome() throws Exception {
        threeSongs(host);
        assertTrue(host.current() instanceof activity_start);
        // The count is 3 and not 5: the WhatsApp voice file and notes.txt are left out of the
        // library.
        assertEquals("3", host.after("Music"));
        // There is one row per song, so duplicates stay: Blue appears twice, once each for one.mp3
        // and two.mp3.
        assertEquals(List.of("Blue", "Blue", "Red"), column("tbl_album", "album"));
        assertEquals(List.of("Ann", "Ann", "Bob"), column("tbl_artist", "artist"));
        String root = new File(AppHost.storage(), "Music").getPath();
        // The folder column holds each song's parent path: the root for two songs and root/Rock
        // for three.mp3.
        assertEquals(List.of(root, root, root + "/Rock"), column("tbl_folder", "folder"));
        assertEquals(List.of("one.mp3", "three.mp3", "two.mp3"), sorted("namesong"));
        // The expected sizes match the fixture's per-group song counts: Blue 2 and Red 1, Ann 2
        // and Bob 1, root 2 and Rock 1. Sorted, each gives "1", "2".
        for (String group : new String[] {"sizealbum", "sizeartist", "sizefolder"})
            assertEquals(group, List.of("1", "2"), sorted(group));
    }

    /** The lines of an internal file, sorted, without empty ones. */
    List<String> sorted(String name) throws Exception {
        // The lines are copied into an ArrayList because removeIf and sort change the list in
        // place.
        List<String> l = new ArrayList<>(host.lines(name));
        l.removeIf(String::isEmpty);
        Collections.sort(l);
        return l;
    }

    @Test
    public void deniedStartSaysSoAndStays() {
        // No permission is granted before launch, so the start goes down the denied path.
        host.launch();
        // the system's permission dialog pauses the screen; the user denies
        host.stack.get(0).pause().resume();
        // Settle lets the denial handling finish before the screen, toast and texts are checked.
        host.settle();
        assertTrue(host.current() instanceof main);
        assertTrue(host.toast().startsWith("Permission denied"));
        assertTrue(String.join(" ", host.texts()).contains("needs access to your music"));
    }

    @Test
    public void laterStartLoadsTheSavedLibraryWithoutScanning() throws Exception {
        threeSongs(host);
        // Finishing and settling ends the first session, so its scan results are saved before the
        // next start.
        host.current().finish();
        host.settle();
        // A fourth song is added after that scan. A rescan would report 4, so the expected "3"
        // proves the saved library was used.
        AppHost.mp3(new File(AppHost.storage(), "Music"), "four.mp3", "Four", "Cy", "Red", 60000);
        AppHost again = new AppHost();
        again.launch();
        assertTrue(again.current() instanceof activity_start);
        assertEquals("3", again.after("Music"));
    }

    @Test
    public void homeRowsOpenTheirScreens() throws Exception {
        threeSongs(host);
        // Each pair holds a home row label and the activity class that tapping it must bring up.
        Object[][] rows = {{"Music", activity_menu.class}, {"Play List", activity_playlist.class},
                {"Favorites", activity_favorite.class}, {"Recently", activity_recentry.class}};
        for (Object[] r : rows) {
            host.tap((String) r[0]);
            assertEquals(r[1], host.current().getClass());
            // Finishing the opened screen returns to activity_start, so every row is tapped from
            // the home.
            host.current().finish();
            host.settle();
            assertTrue(host.current() instanceof activity_start);
        }
    }
}
