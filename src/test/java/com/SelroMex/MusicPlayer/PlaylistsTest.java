/*
 * UI tests of playlists that drive the app through AppHost by the texts it shows. They tap labels,
 * type names, open a row's menu with host.icon and press keys. The tests then check the tables
 * tbl_titleplay (playlist names) and tbl_playlisst (one row per song in a playlist, with title,
 * dir and file), the toasts, the shown texts and the queue files. The static helpers are shared
 * with other test classes: start launches the app with three songs; playlists, create, addOne,
 * choose and bar build on it and expect the screen each one names.
 */
package com.SelroMex.MusicPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;

/** Playlists: created, renamed, deleted; songs added one by one or many at once; listed and played. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistsTest {
    /** The app started on a phone holding three tagged songs. */
    static AppHost start() throws Exception {
        // The songs are written before grantAndLaunch so they are on storage when the app
        // launches.
        AppHost host = new AppHost();
        File music = new File(AppHost.storage(), "Music");
        AppHost.mp3(music, "one.mp3", "One", "Ann", "Alpha", 60000);
        AppHost.mp3(music, "two.mp3", "Two", "Bob", "Beta", 90000);
        // Three sits in the subfolder More, so the dir column holds two different folders.
        AppHost.mp3(new File(music, "More"), "three.mp3", "Three", "Cid", "Gamma", 120000);
        host.grantAndLaunch();
        return host;
    }

    /** The app started, the playlists made in the Playlist screen, then the Music screen. */
    static AppHost playlists(String... names) throws Exception {
        AppHost host = start();
        host.tap("Play List");
        for (String n : names)
            create(host, n);
        // Back leads from the Playlist screen to the start screen, where "Music" is tapped.
        host.key(KeyEvent.KEYCODE_BACK);
        host.tap("Music");
        return host;
    }

    /** Taps an item of the song menu shown, scrolled down to it as the list is short. */
    static void choose(AppHost host, String item) {
        View v = host.find("Add to playlist");
        // Walks up from the "Add to playlist" item to the ListView holding the menu.
        while (!(v instanceof android.widget.ListView))
            v = (View) v.getParent();
        ((android.widget.ListView) v).setSelection(((android.widget.ListView) v).getCount() - 1);
        host.settle();
        host.tap(item);
    }

    /** Playlist screen: "Create new", a name, OK. */
    static void create(AppHost host, String name) {
        host.tap("Create new");
        host.type(name);
        // OK closes the dialog; with an empty name nothing is added, as
        // playlistsAreCreatedRenamedAndDeleted checks.
        host.tap("OK");
    }

    /** From the Music screen: the song's menu, "Add to playlist", the playlist. */
    static void addOne(AppHost host, String song, String playlist) {
        host.icon(song);
        host.tap("Add to playlist");
        assertEquals("activity_playlist", host.screen());
        // Tapping a playlist name adds the song; oneSongIsAddedFromItsMenu shows the toast and the
        // return to activity_menu.
        host.tap(playlist);
    }

    @Test
    public void playlistsAreCreatedRenamedAndDeleted() throws Exception {
        AppHost host = start();
        host.tap("Play List");
        create(host, "Rock");
        create(host, "Jazz");
        // an empty name only closes the dialog; a long one is cut at 40 characters
        create(host, "");
        create(host, "x".repeat(45));
        assertEquals(Arrays.asList("Rock", "Jazz", "x".repeat(40)), host.db("select title from tbl_titleplay"));
        // Each playlist row shows its name and song count on two lines, as in "Rock\n0 song".
        assertTrue(host.texts().containsAll(Arrays.asList("Rock\n0 song", "Jazz\n0 song")));
        // one song in Rock, added from the Music screen
        host.key(KeyEvent.KEYCODE_BACK);
        host.tap("Music");
        addOne(host, "One", "Rock");
        host.key(KeyEvent.KEYCODE_BACK);
        host.tap("Play List");
        assertTrue(host.texts().contains("Rock\n1 song"));

        host.icon("Rock");
        host.tap("Rename");
        host.type("Jazz");
        host.tap("SAVE");
        // The rejected rename leaves the dialog open, so the new name is typed and saved without
        // reopening it.
        assertEquals("Playlist title already exists", host.toast());
        host.type("Pop");
        host.tap("SAVE");
        assertEquals("Playlist renamed", host.toast());
        assertEquals(Arrays.asList("Pop", "Jazz", "x".repeat(40)), host.db("select title from tbl_titleplay"));
        // The rename also rewrites the title of the playlist's song rows. host.db joins the
        // columns with "|".
        assertEquals(Arrays.asList("Pop|one.mp3"), host.db("select title, file from tbl_playlisst"));
        assertTrue(host.texts().contains("Pop\n1 song"));

        host.icon("Pop");
        host.tap("Delete");
        assertTrue(host.texts().contains("Pop will be delete"));
        host.tap("DELETE");
        assertEquals(Arrays.asList("Jazz", "x".repeat(40)), host.db("select title from tbl_titleplay"));
        // Deleting a playlist also removes its song rows.
        assertEquals(0, host.db("select * from tbl_playlisst").size());
        assertFalse(host.texts().contains("Pop\n1 song"));
    }

    /** "Create new" with a taken name tells so, as rename does, and adds no second row. */
    @Test
    public void aTakenNameIsNotCreatedAgain() throws Exception {
        AppHost host = start();
        host.tap("Play List");
        create(host, "Night Drive");
        create(host, "Night Drive");
        assertEquals("Playlist title already exists", host.toast());
        // Only one row is kept for the name.
        assertEquals(Arrays.asList("Night Drive"), host.db("select title from tbl_titleplay"));
    }

    @Test
    public void oneSongIsAddedFromItsMenu() throws Exception {
        AppHost host = playlists("Rock", "Jazz");
        addOne(host, "One", "Rock");
        assertEquals("1 song added to Rock", host.toast());
        assertEquals("activity_menu", host.screen());
        addOne(host, "Three", "Rock");
        addOne(host, "Three", "Jazz");
        // the same song twice in one playlist
        addOne(host, "One", "Rock");
        assertEquals("This song is already on the playlisst", host.toast());
        host.key(KeyEvent.KEYCODE_BACK);
        String more = new File(AppHost.storage(), "Music/More").getPath();
        // Each row keeps the song's folder path, so Three's row has Music/More. The same song may
        // sit in two playlists, but only once in each.
        assertEquals(Arrays.asList(new File(AppHost.storage(), "Music").getPath() + "|one.mp3|Rock", more + "|three.mp3|Rock",
                more + "|three.mp3|Jazz"), host.db("select dir, file, title from tbl_playlisst"));
    }

    /** The keyboard lifts the name dialog above it. */
    @Test
    public void nameDialogMovesAboveTheKeyboard() throws Exception {
        AppHost host = start();
        host.tap("Play List");
        host.tap("Create new");
        View dialog = activity_playlist.mostCurrent._p1menu.getObject();
        int[] at = new int[2];
        // The keyboard top is at 3/5 of the display height; for an 800-pixel display that is 480.
        int full = ShadowDisplay.getDefaultDisplay().getHeight(), keyboard = full * 3 / 5;
        dialog.getLocationOnScreen(at);
        // Before the keyboard shows, the dialog reaches below that line; without this check the
        // later assert would prove nothing.
        assertTrue(at[1] + dialog.getHeight() > keyboard);
        // the keyboard takes the lower 40% of the screen
        host.keyboard(keyboard);
        dialog.getLocationOnScreen(at);
        assertTrue(at[1] > 0 && at[1] + dialog.getHeight() <= keyboard);
        // Sets the default display back to its full height.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(full);
    }

    @Test
    public void playlistSongsAreListedAndPlayed() throws Exception {
        AppHost host = playlists("Rock");
        for (String song : new String[] {"One", "Two", "Three"})
            addOne(host, song, "Rock");
        host.key(KeyEvent.KEYCODE_BACK);
        host.tap("Play List");
        host.tap("Rock");
        assertEquals("activity_playlist_list", host.screen());
        assertTrue(host.texts().containsAll(Arrays.asList("Rock", "Add songs", "One", "Two", "Three")));
        host.tap("Three");
        assertTrue(starter._playmusic.IsPlaying());
        assertEquals("three.mp3", starter._sname);
        String music = new File(AppHost.storage(), "Music").getPath();
        // The queue is stored as two parallel line lists, folders in listdir and names in
        // listname, in the playlist's order.
        assertEquals(Arrays.asList(music, music, music + "/More"), host.lines("listdir"));
        assertEquals(Arrays.asList("one.mp3", "two.mp3", "three.mp3"), host.lines("listname"));
        // aplay holds the queue index: "2" for three.mp3, the third entry.
        assertEquals("2", host.lines("aplay").get(0));

        // the queue sheet: One removed, the index still points at Three, and next wraps to Two
        activity_playlist_list.mostCurrent._plistm.getObject().performClick();
        host.settle();
        // Removing One, which sits before the playing song, moves the index from 2 to 1, so it
        // still points at three.mp3.
        host.icon(activity_playlist_list.mostCurrent._lvlist.getObject(), "One");
        assertEquals(Arrays.asList("two.mp3", "three.mp3"), host.lines("listname"));
        assertEquals("1", host.lines("aplay").get(0));
        // From the last entry, next wraps to index 0, two.mp3.
        activity_playlist_list.mostCurrent._pnextm.getObject().performClick();
        host.settle();
        assertEquals("two.mp3", starter._sname);
        host.key(KeyEvent.KEYCODE_BACK);
        assertEquals("activity_playlist_list", host.screen());

        // a song whose file is gone
        new File(music, "one.mp3").delete();
        host.tap("One");
        // The missing file gives a toast, and two.mp3 goes on as the current song.
        assertEquals("The desired song was not found", host.toast());
        assertEquals("two.mp3", starter._sname);
        host.key(KeyEvent.KEYCODE_BACK);
        // The failed tap left the playlist's song list open, so one back press is enough to reach
        // the playlist screen.
        assertEquals("activity_playlist", host.screen());
    }

    /** The top bar's icons of activity_add: 1 back, 2 OK. */
    static void bar(AppHost host, int icon) {
        // Depends on the child order of the bar's layout: index 1 is back and index 2 is OK.
        activity_add.mostCurrent.layout.getChildAt(icon).performClick();
        host.settle();
    }

    @Test
    public void manySongsAreAddedFromLibraryFavoritesAndPlaylists() throws Exception {
        AppHost host = playlists("Rock", "Jazz");
        for (String song : new String[] {"Two", "One"}) {
            host.icon(song);
            // Two and One become favourites, giving the favourites source a count of 2.
            host.tap("Add to favorites");
        }
        host.key(KeyEvent.KEYCODE_BACK);
        host.tap("Play List");
        host.tap("Rock");
        assertTrue(host.texts().contains("No song"));
        host.tap("Add songs");
        assertEquals("activity_menuadd", host.screen());
        // Each source shows its count below its name.
        assertTrue(host.texts().containsAll(Arrays.asList("Add songs to Rock", "All songs", "3", "My favorites", "2", "Playlist", "1")));
        host.tap("All songs");
        assertEquals("activity_add", host.screen());
        // the back icon returns to the sources
        bar(host, 1);
        assertEquals("activity_menuadd", host.screen());
        host.tap("All songs");
        // OK with nothing chosen
        bar(host, 2);
        // OK with nothing chosen shows this toast, text as the app writes it, and returns to the
        // playlist's screen, where "Add songs" is tapped again.
        assertEquals("This song is already on the playlistRock", host.toast());
        host.tap("Add songs");
        host.tap("All songs");
        host.icon("One");
        // Tapping a row's icon chooses that song.
        host.icon("Three");
        bar(host, 2);
        assertEquals("2 added to Rock", host.toast());
        assertEquals("activity_playlist_list", host.screen());
        assertTrue(host.texts().containsAll(Arrays.asList("One", "Three")));

        host.tap("Add songs");
        host.tap("My favorites");
        assertTrue(host.texts().containsAll(Arrays.asList("Two", "One")));
        host.tap("Select all");
        assertTrue(host.texts().contains("Deselect all"));
        bar(host, 2);
        // One is in Rock already
        assertEquals("1 added to Rock", host.toast());
        // The rows keep the order in which they were added: one and three first, then two from the
        // favourites.
        assertEquals(Arrays.asList("one.mp3", "three.mp3", "two.mp3"), host.db("select file from tbl_playlisst where title = ?", "Rock"));

        // Jazz takes Rock's songs
        host.key(KeyEvent.KEYCODE_BACK);
        host.tap("Jazz");
        host.tap("Add songs");
        host.tap("Playlist");
        // The Playlist source lists playlists by name; choosing Rock opens activity_add with
        // Rock's songs.
        host.tap("Rock");
        assertEquals("activity_add", host.screen());
        host.tap("Select all");
        bar(host, 2);
        assertEquals("3 added to Jazz", host.toast());
        assertEquals(Arrays.asList("one.mp3", "three.mp3", "two.mp3"), host.db("select file from tbl_playlisst where title = ?", "Jazz"));
        assertTrue(host.texts().containsAll(Arrays.asList("Jazz", "One", "Three", "Two")));
    }
}
