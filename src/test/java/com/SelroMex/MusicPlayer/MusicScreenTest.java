/*
 * Drives the Music screen, opened from the home screen's Music row, over three scanned songs. It
 * checks each tab's lists, that a tapped song plays with the whole list stored as the queue, and
 * that group rows open their songs while Back walks back to the home screen.
 */
package com.SelroMex.MusicPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Music screen with its tabs, from the Library home's Music row. */
@RunWith(RobolectricTestRunner.class)
public class MusicScreenTest {
    final AppHost host = new AppHost();

    @Before
    public void openMusic() throws Exception {
        // Every test starts on the Music screen's first tab.
        StartTest.threeSongs(host);
        host.tap("Music");
    }

    boolean shows(String... texts) {
        return host.texts().containsAll(List.of(texts));
    }

    @Test
    public void tabsListTheScannedSongsAlbumsArtistsAndFolders() {
        assertTrue(host.current() instanceof activity_menu);
        assertTrue(shows("One", "Two", "Three"));
        host.tab(1);
        assertTrue(shows("Blue", "Red"));
        host.tab(2);
        assertTrue(shows("Ann", "Bob"));
        host.tab(3);
        assertTrue(shows("Music", "Rock"));
    }

    @Test
    public void tappingASongPlaysItWithTheListAsTheQueue() throws Exception {
        host.tap("Two");
        assertTrue(starter._playmusic.IsPlaying());
        // "name" keeps the playing file and "listname" holds one line per queued file, so all
        // three songs form the queue.
        assertEquals("two.mp3", host.string("name"));
        assertEquals(3, host.lines("listname").size());
    }

    @Test
    public void tappingAGroupOpensItsSongsAndBackReturns() {
        host.tab(3);
        host.tap("Rock");
        assertTrue(host.current() instanceof activity_folder);
        // The folder screen gets the tapped folder's full path in _slac and lists only that
        // folder's song.
        assertEquals(new File(AppHost.storage(), "Music/Rock").getPath(), activity_folder._slac);
        assertTrue(shows("Three"));
        assertTrue(!host.texts().contains("One"));
        host.key(KeyEvent.KEYCODE_BACK);
        assertTrue(host.current() instanceof activity_menu);
        host.tab(1);
        host.tap("Blue");
        assertTrue(host.current() instanceof activity_album);
        assertTrue(shows("One", "Two"));
        host.key(KeyEvent.KEYCODE_BACK);
        // The first Back leaves the album screen for the Music screen and the second reaches the
        // home screen.
        host.key(KeyEvent.KEYCODE_BACK);
        assertTrue(host.current() instanceof activity_start);
    }
}
