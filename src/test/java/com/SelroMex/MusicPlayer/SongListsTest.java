/*
 * Robolectric UI tests of the song screens on a fixed 360x800 dp configuration: the Music tabs for
 * albums (1), artists (2) and folders (3), favourites, the song menu, deleting, the queue sheet
 * and setting a ringtone. Each test writes songs to storage, launches the app, goes to the Music
 * screen, then taps tabs, rows and menu items through AppHost. The tests read views from the
 * current screen by public field name, such as _lvsong, _lvlist and _plistm, so one test body can
 * run on several screens. Results are checked in the app's stored line lists and strings
 * (namesong, listname, listdir, favoritname, aplay, name, nextname), in the database and in the
 * rows the list views show.
 */
package com.SelroMex.MusicPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.SelroMex.MusicPlayer.AppHost.title;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import anywheresoftware.b4a.objects.ViewWrapper;

/** Album, artist, folder and favourite screens, the song menu, deleting a song and the queue sheet, from the start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SongListsTest {
    final AppHost host = new AppHost();
    final File music = new File(AppHost.storage(), "Music");

    /** One and Two (First Album, First Artist) in Music, Three (Second Album, Second Artist) in Music/More. */
    void start(String... more) throws Exception {
        AppHost.mp3(music, "one.mp3", "One", "First Artist", "First Album", 60000);
        AppHost.mp3(music, "two.mp3", "Two", "First Artist", "First Album", 90000);
        AppHost.mp3(new File(music, "More"), "three.mp3", "Three", "Second Artist", "Second Album", 120000);
        for (String t : more)
            AppHost.mp3(music, t.toLowerCase() + ".mp3", t, "First Artist", "First Album", 30000);
        host.grantAndLaunch();
        host.tap("Music");
    }

    List<String> titles(String listFile) throws Exception {
        List<String> out = new ArrayList<>();
        for (String f : host.lines(listFile))
            out.add(title(f));
        return out;
    }

    /** A view (wrapper) of the screen shown. */
    Object field(String name) throws Exception {
        // Reads the screen's public field by reflection; it throws NoSuchFieldException when the
        // screen has no such field.
        return host.current().getClass().getField(name).get(host.current());
    }

    static View v(Object wrapper) {
        // B4A wrappers hold their Android view; getObject returns it.
        return ((ViewWrapper<?>) wrapper).getObject();
    }

    /** The panels of the rows the list shows. */
    static List<ViewGroup> rowPanels(Object list) {
        ListView lv = (ListView) v(list);
        List<ViewGroup> out = new ArrayList<>();
        for (int i = 0; i < lv.getChildCount(); i++)
            out.add((ViewGroup) ((ViewGroup) lv.getChildAt(i)).getChildAt(0));
        return out;
    }

    /** The song title a row shows (its first line). */
    static String label(ViewGroup row) {
        // A row's text "Two\nFirst Artist" gives "Two".
        return ((TextView) row.getChildAt(0)).getText().toString().split("\n")[0];
    }

    static List<String> rows(Object list) {
        List<String> out = new ArrayList<>();
        for (ViewGroup p : rowPanels(list))
            out.add(label(p));
        return out;
    }

    /** Opens the song's menu in the list (its row's ⋮) and taps the item. */
    void menu(Object list, String title, String item) {
        host.icon(v(list), title);
        host.tap(item);
    }

    /** The title each row's song menu shows in its header (the text before its first item). */
    List<String> menuTitles(Object list) {
        List<String> out = new ArrayList<>();
        for (String r : rows(list)) {
            host.icon(v(list), r);
            List<String> t = host.texts();
            // The menu's header is the text two places before "Add to playlist". Back closes the
            // menu before the next row is opened.
            out.add(t.get(t.indexOf("Add to playlist") - 2));
            host.key(KeyEvent.KEYCODE_BACK);
        }
        return out;
    }

    /** Taps the play icon left of "Play all (N)". */
    void playAll() {
        // The play icon is the view just before the "Play all" label among its siblings.
        host.tap(AppHost.sibling(host.find("Play all"), -1));
    }

    /** Deletes the song through its menu's "Delete" and the "DELETE" of the question, the box ticked or not. */
    void delete(Object list, String title, boolean file) {
        menu(list, title, "Delete");
        if (file)
            ((CompoundButton) host.find(" Delete files from device too")).performClick();
        host.tap("DELETE");
    }

    /**
     * From the Music screen, opens the group on the tab and checks the screen: its songs, the count, that each
     * row's menu is about that row's song, and that "Play all" makes its songs the queue and plays the first.
     */
    void group(int tab, String group, String... titles) throws Exception {
        host.tab(tab);
        host.row(group);
        Object lv = field("_lvsong");
        List<String> shown = rows(lv);
        // The songs are compared as a set, since row order is not fixed; the later checks use the
        // order shown.
        assertEquals(new HashSet<>(Arrays.asList(titles)), new HashSet<>(shown));
        assertTrue(host.texts().contains("Play all (" + titles.length + ")"));
        assertEquals(shown, menuTitles(lv));
        playAll();
        assertEquals(shown, titles("listname"));
        // The stored "name" is the song playing: the first row.
        assertEquals(shown.get(0), title(host.string("name")));
        host.key(KeyEvent.KEYCODE_BACK);
    }

    @Test
    public void albumScreenShowsAndPlaysItsSongs() throws Exception {
        start();
        // The third library song starts first, so the groups are opened while a song plays.
        host.tap(title(host.lines("namesong").get(2)));
        group(1, "First Album", "One", "Two");
        group(1, "Second Album", "Three");
        assertEquals("activity_menu", host.screen());
    }

    @Test
    public void artistScreenShowsAndPlaysItsSongs() throws Exception {
        start();
        host.tap(title(host.lines("namesong").get(2)));
        group(2, "First Artist", "One", "Two");
        group(2, "Second Artist", "Three");
        // the artist's song menu offers the song's album, and opens it
        host.row("Second Artist");
        menu(activity_artist.mostCurrent._lvsong, "Three", "View album");
        assertEquals("activity_album", host.screen());
        assertEquals(List.of("Three"), rows(activity_album.mostCurrent._lvsong));
        assertTrue(host.texts().contains("Second Album"));
    }

    @Test
    public void folderScreenShowsAndPlaysItsSongs() throws Exception {
        start();
        host.tap(title(host.lines("namesong").get(2)));
        group(3, "Music", "One", "Two");
        group(3, "More", "Three");
    }

    @Test
    public void favouritesAreAddedListedPlayedAndRemoved() throws Exception {
        start();
        host.tap("One");
        // the player's heart, then the album's song menu
        host.tap(v(activity_menu.mostCurrent._pmusic));
        host.tap(v(play_ui.mostCurrent._favorited));
        // The player's heart writes the playing song to favoritname.
        assertEquals(List.of("one.mp3"), host.lines("favoritname"));
        host.key(KeyEvent.KEYCODE_BACK);
        host.tab(1);
        host.row("First Album");
        menu(activity_album.mostCurrent._lvsong, "Two", "Add to favorites");
        assertEquals(List.of("one.mp3", "two.mp3"), host.lines("favoritname"));
        host.key(KeyEvent.KEYCODE_BACK);
        // Two back presses lead from the album to Music and then to the start screen, where
        // "Favorites" is.
        host.key(KeyEvent.KEYCODE_BACK);
        host.tap("Favorites");
        assertEquals(List.of("One", "Two"), rows(activity_favorite.mostCurrent._lvsong));
        playAll();
        assertEquals(List.of("one.mp3", "two.mp3"), host.lines("listname"));
        assertEquals("one.mp3", host.string("name"));
        menu(activity_favorite.mostCurrent._lvsong, "One", "Remove from favorites");
        menu(activity_favorite.mostCurrent._lvsong, "Two", "Remove from favorites");
        assertEquals(List.of(), host.lines("favoritname"));
        assertEquals(List.of(), rows(activity_favorite.mostCurrent._lvsong));
        // "Play all" with no favourites leaves the queue as it is
        playAll();
        assertEquals("activity_favorite", host.screen());
        assertEquals(List.of("one.mp3", "two.mp3"), host.lines("listname"));
    }

    @Test
    public void songMenuActsOnTheChosenSong() throws Exception {
        start();
        host.tap("One");
        host.tab(1);
        host.row("Second Album");
        Object lv = activity_album.mostCurrent._lvsong;
        menu(lv, "Three", "Play next");
        // "Play next" stores the song's file under "nextname".
        assertEquals("three.mp3", host.string("nextname"));
        menu(lv, "Three", "Add to favorites");
        assertEquals(List.of("three.mp3"), host.lines("favoritname"));
        menu(lv, "Three", "Add to playlist");
        assertEquals("activity_playlist", host.screen());
        // The playlist screen receives the chosen song in its static _namesong.
        assertEquals("three.mp3", activity_playlist._namesong);
        host.key(KeyEvent.KEYCODE_BACK);
        menu(lv, "Three", "Song info");
        assertEquals("activity_info", host.screen());
        assertTrue(host.texts().contains("Three"));
        host.key(KeyEvent.KEYCODE_BACK);
        menu(lv, "Three", "View artist");
        assertEquals("activity_artist", host.screen());
        assertTrue(host.texts().contains("Second Artist"));
        // the queued song plays next; "Play next" on the song playing opens the player
        host.tap(v(activity_artist.mostCurrent._pnextm));
        assertEquals("three.mp3", host.string("name"));
        menu(activity_artist.mostCurrent._lvsong, "Three", "Play next");
        // "Play next" on three.mp3, already playing, opens play_ui.
        assertEquals("play_ui", host.screen());
        // the player's menu is about the song playing
        host.tap(v(play_ui.mostCurrent._menu));
        host.tap("View album");
        assertEquals("activity_album", host.screen());
        assertTrue(host.texts().contains("Second Album"));
    }

    static String album(String file) {
        // Only three.mp3 is in Second Album in start(); the others are in First Album.
        return file.equals("three.mp3") ? "Second Album" : "First Album";
    }

    File song(String file) {
        // three.mp3 lives in Music/More, and the others directly in Music.
        return new File(file.equals("three.mp3") ? new File(music, "More") : music, file);
    }

    @Test
    public void deleteTakesTheSongOffEveryListAndItsFileOnlyWhenAsked() throws Exception {
        start();
        List<String> lib = host.lines("namesong");
        // a plays; t is in another album than a; u is the third song
        String a = lib.get(0), t = a.equals("three.mp3") ? lib.get(1) : "three.mp3";
        // For a library order [one, two, three] this gives a = one, t = three and u = two; for
        // [three, one, two] it gives a = three, t = one and u = two.
        String u = lib.stream().filter(f -> !f.equals(a) && !f.equals(t)).findFirst().get();
        host.tap(title(a));
        // u from its artist, the file kept
        host.tab(2);
        // The artist's name follows from the album's: "First Album" gives "First Artist".
        host.row(album(u).replace("Album", "Artist"));
        delete(activity_artist.mostCurrent._lvsong, title(u), false);
        assertFalse(host.lines("namesong").contains(u));
        assertTrue(song(u).exists());
        // The "Play all" count follows the rows that remain.
        assertTrue(host.texts().contains("Play all (" + rows(activity_artist.mostCurrent._lvsong).size() + ")"));
        host.key(KeyEvent.KEYCODE_BACK);
        // t, a favourite in the queue, from its album with its file
        host.tab(1);
        host.row(album(t));
        Object lv = activity_album.mostCurrent._lvsong;
        menu(lv, title(t), "Add to favorites");
        delete(lv, title(t), true);
        assertFalse(song(t).exists());
        assertTrue(song(a).exists() && song(u).exists());
        for (String list : new String[] {"namesong", "listname", "favoritname"})
            assertFalse(list, host.lines(list).contains(t));
        for (String table : new String[] {"tbl_album", "tbl_artist", "tbl_folder"})
            assertEquals(table, 0, host.db("select * from " + table + " where name=?", t).size());
        assertEquals(List.of(), rows(lv));
        assertTrue(host.texts().contains("Play all (0)"));
        List<String> queue = host.lines("listname");
        playAll();
        // "Play all" on an empty list leaves the queue as it was.
        assertEquals(queue, host.lines("listname"));
        // a, playing, from the player's menu: the box was not ticked this time, so the file stays
        host.key(KeyEvent.KEYCODE_BACK);
        host.tap(v(activity_menu.mostCurrent._pmusic));
        host.tap(v(play_ui.mostCurrent._menu));
        host.tap("Delete");
        host.tap("DELETE");
        // u, t and now a are gone, so the library is empty while a's file stays.
        assertEquals(List.of(), host.lines("namesong"));
        assertTrue(song(a).exists());
        // with the last song, its album and artist go too
        for (String list : new String[] {"namealbum", "nameartist"})
            assertEquals(list, List.of(), host.lines(list));
    }

    @Test
    public void aSongWhoseFileIsGoneLeavesTheListsWhenTapped() throws Exception {
        start("Four", "Five");
        host.tap("Five");
        host.tab(1);
        host.row("First Album");
        menu(activity_album.mostCurrent._lvsong, "One", "Add to favorites");
        host.key(KeyEvent.KEYCODE_BACK);
        // in a new album, artist, folder and favourites screen each (the menu never opened there), the file
        // of a shown song goes, then the song is tapped
        String[][] screens = {{"1", "Second Album", "Three"}, {"2", "First Artist", "Four"}, {"3", "Music", "Two"}, {"", "", "One"}};
        for (String[] s : screens) {
            if (s[0].isEmpty()) {
                host.key(KeyEvent.KEYCODE_BACK);
                host.tap("Favorites");
            } else {
                host.tab(Integer.parseInt(s[0]));
                host.row(s[1]);
            }
            Object lv = field("_lvsong");
            // The row's panel is taken before the file is deleted and the list changes.
            ViewGroup panel = rowPanels(lv).get(rows(lv).indexOf(s[2]));
            // The file name is the title in lower case, and song() maps three.mp3 to More.
            assertTrue(song(s[2].toLowerCase() + ".mp3").delete());
            host.tap(panel);
            assertFalse(rows(lv).contains(s[2]));
            assertFalse(host.lines("namesong").contains(s[2].toLowerCase() + ".mp3"));
            host.key(KeyEvent.KEYCODE_BACK);
        }
        assertEquals(List.of("five.mp3"), host.lines("namesong"));
        // One left favourites when its file went.
        assertEquals(List.of(), host.lines("favoritname"));
    }

    @Test
    public void aGoneSongTappedBeforeAnyPlayOrFromAnotherListLeavesTheQueueAlone() throws Exception {
        start("Four", "Five");
        // nothing has played yet
        assertTrue(song("five.mp3").delete());
        host.tap("Five");
        assertFalse(rows(activity_menu.mostCurrent._lvsong).contains("Five"));
        // With nothing played yet, no listname file is created.
        assertFalse(host.internal("listname").exists());
        // the album's song plays, then a gone song of the Music list is tapped
        host.tab(1);
        host.row("Second Album");
        host.tap("Three");
        host.key(KeyEvent.KEYCODE_BACK);
        host.tab(0);
        assertTrue(song("four.mp3").delete());
        host.tap("Four");
        assertFalse(host.lines("namesong").contains("four.mp3"));
        assertEquals(List.of("three.mp3"), host.lines("listname"));
        // The queue keeps only Three, and its index stays at 0.
        assertEquals("0", host.string("aplay"));
    }

    @Test
    public void deletingASongAboveThePlayingOneKeepsTheQueueIndexOnIt() throws Exception {
        start("Four");
        host.tab(1);
        host.row("First Album");
        Object lv = activity_album.mostCurrent._lvsong;
        List<String> album = rows(lv);
        // The second row plays, at index 1 of a queue in the album's order.
        host.tap(album.get(1));
        delete(lv, album.get(0), false);
        // Deleting the row before it moves the index from 1 to 0, so it stays on the song playing.
        assertEquals("0", host.string("aplay"));
        host.tap(v(activity_album.mostCurrent._pnextm));
        // Next then plays the third row.
        assertEquals(album.get(2), title(host.string("name")));
        // the playing song of a one-song queue
        host.key(KeyEvent.KEYCODE_BACK);
        host.row("Second Album");
        host.tap("Three");
        delete(activity_album.mostCurrent._lvsong, "Three", false);
        assertEquals(List.of(), host.lines("listname"));
        // Deleting the only song of the queue leaves it empty with index -1.
        assertEquals("-1", host.string("aplay"));
    }

    /** "dir/name" of each entry of a pair of lists (as dirsong/namesong). */
    List<String> paths(String dirs, String names) throws Exception {
        List<String> d = host.lines(dirs), n = host.lines(names), out = new ArrayList<>();
        // Expects the two lists to be of equal length; entries are joined as "dir/name".
        for (int i = 0; i < n.size(); i++)
            out.add(d.get(i) + "/" + n.get(i));
        return out;
    }

    @Test
    public void twoFilesOfOneNameInTwoFoldersAreTwoSongs() throws Exception {
        File rock = new File(music, "Rock"), jazz = new File(music, "Jazz");
        AppHost.mp3(rock, "track01.mp3", "Rock One", "First Artist", "First Album", 30000);
        AppHost.mp3(rock, "track02.mp3", "Rock Two", "First Artist", "First Album", 30000);
        // Both folders hold a track01.mp3, so songs must be told apart by folder as well as by
        // name.
        AppHost.mp3(jazz, "track01.mp3", "Jazz One", "First Artist", "First Album", 30000);
        start();
        host.tab(1);
        host.row("First Album");
        host.tap("One");
        host.key(KeyEvent.KEYCODE_BACK);
        host.tab(3);
        host.row("Jazz");
        menu(activity_folder.mostCurrent._lvsong, "Jazz One", "Add to favorites");
        host.key(KeyEvent.KEYCODE_BACK);
        host.row("Rock");
        Object lv = activity_folder.mostCurrent._lvsong;
        menu(lv, "Rock Two", "Add to favorites");
        host.icon(v(lv), "Rock One");
        // Rock One is not marked a favourite just because Jazz's track01.mp3 is one.
        assertTrue(host.texts().contains("Add to favorites"));
        host.key(KeyEvent.KEYCODE_BACK);
        delete(lv, "Rock One", false);
        String gone = rock.getPath() + "/track01.mp3", kept = jazz.getPath() + "/track01.mp3";
        // The favourites keep Jazz's track01 and Rock's track02, in the order they were added.
        assertEquals(List.of(kept, rock.getPath() + "/track02.mp3"), paths("favoritdir", "favoritname"));
        for (String[] l : new String[][] {{"dirsong", "namesong"}, {"listdir", "listname"}}) {
            assertTrue(paths(l[0], l[1]).contains(kept));
            assertFalse(paths(l[0], l[1]).contains(gone));
        }
    }

    /** Opens the queue sheet of the screen (the mini-player's list icon, or the player's) and gives its list. */
    Object queue() throws Exception {
        if (host.current() instanceof play_ui) {
            // On play_ui the sheet button is the view one place after the repeat icon.
            host.tap(AppHost.sibling(v(play_ui.mostCurrent._repeatplay), 1));
        } else {
            host.tap(v(field("_plistm")));
        }
        // Gives the current screen's queue list.
        return field("_lvlist");
    }

    @Test
    public void queueSheetShowsRemovesAndClears() throws Exception {
        start();
        List<String> lib = host.lines("namesong");
        host.tap(title(lib.get(0)));
        host.key(KeyEvent.KEYCODE_BACK);
        Object lv = queue();
        // The queue holds the whole library in namesong order.
        assertEquals(titles("namesong"), rows(lv));
        host.icon(v(lv), title(lib.get(2)));
        // Removing the third row leaves the first two entries.
        assertEquals(lib.subList(0, 2), host.lines("listname"));
        assertEquals(titles("listname"), rows(lv));
        host.key(KeyEvent.KEYCODE_BACK);
        host.tap(v(activity_start.mostCurrent._pnextm));
        // Next plays lib[1] from the shortened queue.
        assertEquals(lib.get(1), host.string("name"));
        // clear all from the player's sheet: asked first, then playback stops
        host.tap(v(activity_start.mostCurrent._pmusic));
        ViewGroup sheet = (ViewGroup) v(queue()).getParent();
        assertEquals(titles("listname"), rows(play_ui.mostCurrent._lvlist));
        // Taps each clickable child of the sheet's parent, which holds the clear button; the
        // dialog that opens asks first.
        for (int i = 0; i < sheet.getChildCount(); i++)
            if (sheet.getChildAt(i).hasOnClickListeners())
                host.tap(sheet.getChildAt(i));
        android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        host.settle();
        assertEquals("activity_start", host.screen());
        assertFalse(starter._playmusic.IsPlaying());
        assertEquals(List.of(), host.lines("listdir"));
        // The start screen shows its empty-state text.
        assertTrue(host.texts().contains("Feel the  beat"));
        // an empty queue has no sheet
        queue();
        // With no queue, the sheet does not open and a toast shows.
        assertEquals("Playlist is empty", host.toast());
    }

    @Test
    public void removingAQueueRowKeepsTheIndexOfTheSongPlaying() throws Exception {
        start("Four", "Five", "Six", "Seven", "Eight");
        host.tap(title(host.lines("namesong").get(0)));
        host.key(KeyEvent.KEYCODE_BACK);
        // the second row of the queue, from the sheet of home, album, artist, folder, favourites, playlists, player
        Runnable[] screens = {() -> { }, () -> { host.tap("Music"); host.tab(1); host.row("First Album"); },
                () -> { host.tab(2); host.row("First Artist"); }, () -> { host.tab(3); host.row("Music"); },
                () -> { host.key(KeyEvent.KEYCODE_BACK); host.tap("Favorites"); }, () -> host.tap("Play List"),
                () -> host.tap(v(activity_start.mostCurrent._pmusic))};
        List<String> left = host.lines("listname");
        for (Runnable screen : screens) {
            screen.run();
            Object lv = queue();
            // Removes the second row while index 0 plays; the assert message is the screen's name.
            host.icon(v(lv), rows(lv).get(1));
            left.remove(1);
            assertEquals(host.screen(), "0", host.string("aplay"));
            assertEquals(left, host.lines("listname"));
            host.key(KeyEvent.KEYCODE_BACK);
            host.key(KeyEvent.KEYCODE_BACK);
        }
    }

    /** The phone's media store, as far as a ringtone needs it: the audio rows added, which are audio. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Keeps each inserted row; its id is its position counted from 1.
         */
        final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        /**
         * The first insert gives id 1, so the tests subtract 1 to index rows.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { rows.add(v); return ContentUris.withAppendedId(uri, rows.size()); }
        @Override public String getType(Uri uri) { return "audio/mpeg"; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String where, String[] args) { return 0; }
        @Override public Cursor query(Uri uri, String[] p, String where, String[] args, String order) { return null; }
    }

    @Test
    public void setAsRingtoneFromEverySongMenu() throws Exception {
        // Registered under the authority "media", so the app's inserts into the media store reach
        // this provider.
        MediaStoreProvider store = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        start();
        host.tap("One");
        // The last field is the song's subfolder of Music; "" means Music itself.
        String[][] screens = {{"1", "Second Album", "Three", "More"}, {"2", "First Artist", "Two", ""}, {"3", "Music", "One", ""}};
        for (String[] s : screens) {
            host.tab(Integer.parseInt(s[0]));
            host.row(s[1]);
            menu(field("_lvsong"), s[2], "Set as ringtone");
            String uri = Settings.System.getString(host.app.getContentResolver(), Settings.System.RINGTONE);
            // The ringtone setting is a URI whose last number is the row's id.
            ContentValues row = store.rows.get((int) ContentUris.parseId(Uri.parse(uri)) - 1);
            assertEquals(new File(new File(music, s[3]), s[2].toLowerCase() + ".mp3").getPath(), row.getAsString(MediaStore.MediaColumns.DATA));
            // The row is marked as a ringtone.
            assertTrue(row.getAsBoolean(MediaStore.Audio.AudioColumns.IS_RINGTONE));
            host.key(KeyEvent.KEYCODE_BACK);
        }
        // and from the favourites
        host.tab(1);
        host.row("First Album");
        menu(activity_album.mostCurrent._lvsong, "Two", "Add to favorites");
        host.key(KeyEvent.KEYCODE_BACK);
        host.key(KeyEvent.KEYCODE_BACK);
        host.tap("Favorites");
        menu(activity_favorite.mostCurrent._lvsong, "Two", "Set as ringtone");
        String uri = Settings.System.getString(host.app.getContentResolver(), Settings.System.RINGTONE);
        assertEquals(new File(music, "two.mp3").getPath(), store.rows.get((int) ContentUris.parseId(Uri.parse(uri)) - 1).getAsString(MediaStore.MediaColumns.DATA));
    }

    /** With no song played yet (no queue index, as on a new install), each screen's "Play all" queues its songs and plays the first. */
    @Test
    public void playAllBeforeAnySongPlayedQueuesTheScreensSongs() throws Exception {
        start();
        host.tab(1);
        host.row("First Album");
        menu(activity_album.mostCurrent._lvsong, "Two", "Add to favorites");
        host.key(KeyEvent.KEYCODE_BACK);
        String[][] screens = {{"1", "Second Album"}, {"2", "First Artist"}, {"3", "More"}, {"", ""}};
        for (String[] s : screens) {
            // Deleting aplay before each screen leaves no queue index, as on a new install.
            host.internal("aplay").delete();
            if (s[0].isEmpty()) {
                host.key(KeyEvent.KEYCODE_BACK);
                host.tap("Favorites");
            } else {
                host.tab(Integer.parseInt(s[0]));
                host.row(s[1]);
            }
            List<String> shown = rows(field("_lvsong"));
            playAll();
            assertEquals(s[1], shown, titles("listname"));
            assertEquals(shown.get(0), title(host.string("name")));
            assertTrue(starter._playmusic.IsPlaying());
            host.key(KeyEvent.KEYCODE_BACK);
        }
    }

    /** "Play next" from each screen's song menu before any song has played queues the song; the mini-player's next plays it. */
    @Test
    public void playNextBeforeAnySongPlayedQueuesTheSong() throws Exception {
        start();
        host.tab(1);
        host.row("First Album");
        menu(activity_album.mostCurrent._lvsong, "Two", "Add to favorites");
        host.key(KeyEvent.KEYCODE_BACK);
        // Tab 0 is the Music screen's song list, so no group row is opened and no back press
        // follows.
        String[][] screens = {{"0", "", "One"}, {"1", "Second Album", "Three"}, {"2", "First Artist", "One"}, {"3", "More", "Three"}, {"", "", "Two"}};
        for (String[] s : screens) {
            if (s[0].isEmpty()) {
                host.key(KeyEvent.KEYCODE_BACK);
                host.tap("Favorites");
            } else {
                host.tab(Integer.parseInt(s[0]));
                if (!s[1].isEmpty()) host.row(s[1]);
            }
            menu(field("_lvsong"), s[2], "Play next");
            assertEquals(s[2].toLowerCase() + ".mp3", host.string("nextname"));
            if (!s[1].isEmpty()) host.key(KeyEvent.KEYCODE_BACK);
        }
        // The last "Play next" was Two from favourites, so next plays two.mp3.
        host.tap(v(activity_favorite.mostCurrent._pnextm));
        assertEquals("two.mp3", host.string("name"));
        assertTrue(starter._playmusic.IsPlaying());
    }

    /** "Play all (N)" follows the favourites as they are removed, as the rows do. */
    @Test
    public void playAllCountFollowsTheFavourites() throws Exception {
        start();
        host.tab(1);
        host.row("First Album");
        menu(activity_album.mostCurrent._lvsong, "One", "Add to favorites");
        menu(activity_album.mostCurrent._lvsong, "Two", "Add to favorites");
        host.key(KeyEvent.KEYCODE_BACK);
        host.key(KeyEvent.KEYCODE_BACK);
        host.tap("Favorites");
        assertTrue(host.texts().contains("Play all (2)"));
        menu(activity_favorite.mostCurrent._lvsong, "One", "Remove from favorites");
        // On failure, the message lists the shown texts.
        assertTrue(host.texts().toString(), host.texts().contains("Play all (1)"));
        menu(activity_favorite.mostCurrent._lvsong, "Two", "Remove from favorites");
        assertTrue(host.texts().toString(), host.texts().contains("Play all (0)"));
    }
}
