/*
 * Exercises the starter's player through the Music screen, the full-screen player and the
 * notification. Each test launches the app, usually plays one song through play, then taps
 * buttons, advances the clock past a song's end or sends system broadcasts. Results are read from
 * the media player's shadow, the stored "aplay" index, the notification inflated as views, and the
 * recently played table. Expectations index the library's listed files rather than naming them.
 */
package com.SelroMex.MusicPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.SelroMex.MusicPlayer.AppHost.mp;
import static com.SelroMex.MusicPlayer.AppHost.title;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import java.io.File;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The starter's player as the user drives it: lists, mini-player, full-screen player, notification, headset. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    AppHost host = new AppHost();

    /** Three songs of 60, 90 and 120 s; the app's scan order decides the queue's order. */
    void start() throws Exception {
        File music = new File(AppHost.storage(), "Music");
        AppHost.mp3(music, "one.mp3", "One", "First Artist", "First Album", 60000);
        AppHost.mp3(music, "two.mp3", "Two", "First Artist", "First Album", 90000);
        AppHost.mp3(music, "three.mp3", "Three", "Second Artist", "Second Album", 120000);
        host.grantAndLaunch();
    }

    /** The three songs, the library's song i played from the Music screen; gives the library's files. */
    List<String> play(int i) throws Exception {
        start();
        // "namesong" lists the library's files; the song to play is picked by index into this
        // list.
        List<String> q = host.lines("namesong");
        playFromMusic(title(q.get(i)));
        return q;
    }

    /** The file names of the queue. */
    List<String> queue() throws Exception {
        return host.lines("listname");
    }

    /** The file the media player has loaded. */
    static String loaded() {
        // The shadow's data source keeps the path in a private dataSource field; only the file
        // name is compared.
        return new File((String) ReflectionHelpers.getField(shadowOf(mp()).getDataSource(), "dataSource")).getName();
    }

    static boolean playing() {
        return mp().isPlaying();
    }

    /** Taps a song's row in the Music screen's song list (opening the screen from the home when needed). */
    void playFromMusic(String title) {
        if (!(host.current() instanceof activity_menu)) host.tap("Music");
        host.row(activity_menu.mostCurrent._lvsong.getObject(), title);
    }

    /** A button of the full-screen player, counted from its play button (-1 previous, +1 next). */
    static View player(int offset) {
        // Offset 0 maps to sibling 0, any negative offset to 1 and any positive one to 2, so only
        // the sign matters.
        return AppHost.sibling(play_ui.mostCurrent._playm.getObject(), offset == 0 ? 0 : offset < 0 ? 1 : 2);
    }

    Notification notification() {
        // Id 1 is the player's notification; the result is null once it is cancelled.
        return shadowOf((NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    /** The expanded notification as the phone shows it. */
    View notificationView() {
        // Inflating the RemoteViews into a fresh parent gives views that can be searched by id and
        // tapped.
        return notification().bigContentView.apply(host.app, new FrameLayout(host.app));
    }

    static View byId(View root, String id) {
        // Resolves the id by name in the view's own package.
        return root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName()));
    }

    @Test
    public void tappedSongPlaysAndItsListBecomesTheQueue() throws Exception {
        start();
        playFromMusic("Three");
        assertEquals("three.mp3", loaded());
        assertTrue(playing());
        assertEquals(3, queue().size());
        // "aplay" holds the playing entry's queue index as text.
        assertEquals(String.valueOf(queue().indexOf("three.mp3")), host.string("aplay"));
        assertTrue(host.texts().containsAll(List.of("Three", "Second Artist")));
        View n = notificationView();
        assertEquals("Three", ((TextView) byId(n, "title")).getText().toString());
        assertEquals("Second Artist", ((TextView) byId(n, "text")).getText().toString());

        playFromMusic("One");
        assertEquals("one.mp3", loaded());
        assertEquals(String.valueOf(queue().indexOf("one.mp3")), host.string("aplay"));
        assertTrue(host.texts().containsAll(List.of("One", "First Artist")));
    }

    @Test
    public void pauseAndPlayAgainResumeAtTheSavedPosition() throws Exception {
        start();
        // nothing played yet: play starts the library from its first song
        host.tap(activity_start.mostCurrent._pplaym.getObject());
        assertTrue(playing());
        List<String> q = host.lines("namesong");
        assertEquals(q.get(0), loaded());

        playFromMusic(title(q.get(1)));
        // Three seconds into the second song, pausing must store a position of at least 2500 ms in
        // "progress".
        host.advance(3000);
        View play = activity_menu.mostCurrent._pplaym.getObject();
        host.tap(play);
        assertFalse(playing());
        int saved = Integer.parseInt(host.string("progress"));
        assertTrue(saved >= 2500);
        host.advance(2000);
        // Two more seconds pass while paused, and the position stays at the saved value.
        assertEquals(saved, starter._playmusic.getPosition());
        host.tap(play);
        assertTrue(playing());
        assertEquals(q.get(1), loaded());
        int at = starter._playmusic.getPosition();
        // Resuming plays the same file from under one second past the saved point.
        assertTrue(at >= saved && at < saved + 1000);

        // the notification's play button pauses too
        host.tap(byId(notificationView(), "play"));
        assertFalse(playing());
        host.tap(byId(notificationView(), "play"));
        assertTrue(playing());
        assertEquals(q.get(1), loaded());
    }

    @Test
    public void nextPreviousAndTheEndOfASongMoveThroughTheQueue() throws Exception {
        List<String> q = play(0);
        host.tap(activity_menu.mostCurrent._pnextm.getObject());
        assertEquals(q.get(1), loaded());
        assertEquals("1", host.string("aplay"));
        assertEquals(1, host.db("select * from tbl_recently").size());
        // After one next, the recently played table holds exactly one row, naming the song that
        // was left.
        assertEquals(1, host.db("select * from tbl_recently where file = ?", q.get(0)).size());

        host.tap(activity_menu.mostCurrent._pmusic.getObject());
        assertTrue(host.current() instanceof play_ui);
        host.tap(player(-1));
        // Previous on the first entry stays there instead of wrapping, unlike next on the last
        // entry.
        assertEquals(q.get(0), loaded());
        host.tap(player(-1));
        assertEquals(q.get(0), loaded());
        host.tap(player(1));
        host.tap(player(1));
        assertEquals(q.get(2), loaded());
        // from the last entry next wraps to the first
        host.key(android.view.KeyEvent.KEYCODE_BACK);
        host.tap(activity_menu.mostCurrent._pnextm.getObject());
        assertEquals(q.get(0), loaded());
        assertEquals("0", host.string("aplay"));

        // the end of a song plays the next one
        host.advance(mp().getDuration() + 1000);
        assertEquals(q.get(1), loaded());
        assertTrue(playing());
        assertEquals(3, host.db("select * from tbl_recently").size());
        host.key(android.view.KeyEvent.KEYCODE_BACK);
        // The home screen's label after "Recently" shows the table's row count.
        assertEquals("3", host.after("Recently"));
    }

    @Test
    public void previousFromTheLastEntryStepsBack() throws Exception {
        List<String> q = play(2);
        host.tap(byId(notificationView(), "prv"));
        assertEquals(q.get(1), loaded());
        assertEquals("1", host.string("aplay"));
    }

    @Test
    public void previousFromASongWhoseFileIsGonePlaysTheEntryBefore() throws Exception {
        List<String> q = play(2);
        new File(AppHost.storage(), "Music/" + q.get(2)).delete();
        host.tap(byId(notificationView(), "prv"));
        // The missing file is the current one; previous gives the not-found toast, then plays q[1]
        // and stores index 1.
        assertEquals("The desired song was not found", host.toast());
        assertEquals(q.get(1), loaded());
        assertTrue(playing());
        assertEquals("1", host.string("aplay"));
    }

    @Test
    public void endOfTheLastSongInOrderStops() throws Exception {
        List<String> q = play(1);
        host.advance(mp().getDuration() + 1000);
        // In the default repeat mode the first end moves from q[1] to q[2]. The second end, at the
        // last entry, keeps q[2] loaded, stops and turns the progress timer off.
        assertEquals(q.get(2), loaded());
        host.advance(mp().getDuration() + 1000);
        assertEquals(q.get(2), loaded());
        assertFalse(playing());
        assertFalse(starter._timeprogres.getEnabled());
    }

    @Test
    public void missingSongTappedInThePausedQueuePlaysTheNextOne() throws Exception {
        List<String> q = play(0);
        host.tap(activity_menu.mostCurrent._pmusic.getObject());
        host.tap(play_ui.mostCurrent._playm.getObject());
        assertFalse(playing());
        new File(AppHost.storage(), "Music/" + q.get(1)).delete();
        // The view just after the repeat button is tapped, then the deleted song's title. The
        // toast follows, and the entry after it plays with index 2.
        host.tap(AppHost.sibling(play_ui.mostCurrent._repeatplay.getObject(), 1));
        host.tap(q.get(1).replace(".mp3", ""));
        assertEquals("The desired song was not found", host.toast());
        assertEquals(q.get(2), loaded());
        assertTrue(playing());
        assertEquals("2", host.string("aplay"));
    }

    @Test
    public void notificationShowsTheSongAndItsButtonsDriveThePlayer() throws Exception {
        List<String> q = play(0);
        Notification n = notification();
        // The notification is ongoing; its next and previous buttons move through the queue and
        // refresh its title.
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals("MyChannelId1", n.getChannelId());
        host.tap(byId(notificationView(), "next"));
        assertEquals(q.get(1), loaded());
        assertEquals(title(q.get(1)), ((TextView) byId(notificationView(), "title")).getText().toString());
        host.tap(byId(notificationView(), "prv"));
        assertEquals(q.get(0), loaded());
        // the body opens the full-screen player
        notification().contentIntent.send();
        host.settle();
        assertTrue(host.current() instanceof play_ui);
        // Close cancels the notification and stops playback.
        host.tap(byId(notificationView(), "close"));
        assertNull(notification());
        assertFalse(playing());
    }

    @Test
    public void unpluggedHeadsetPausesAndLostFocusMutes() throws Exception {
        start();
        playFromMusic("Two");
        // Plug state 1 leaves playback running; state 0 pauses it.
        host.app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        host.settle();
        assertTrue(playing());
        host.app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        host.settle();
        assertFalse(playing());
        // a second unplug while paused does not start it
        host.app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        host.settle();
        assertFalse(playing());

        AudioManager am = (AudioManager) host.app.getSystemService(Context.AUDIO_SERVICE);
        // This is the listener passed with the last focus request: loss drops the volume to 0 and
        // gain restores it to 1.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(am).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        host.settle();
        assertEquals(0f, shadowOf(mp()).getLeftVolume(), 0);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        host.settle();
        assertEquals(1f, shadowOf(mp()).getRightVolume(), 0);
    }

    /** The drawable a view's background was made from, as its resource name. */
    static String icon(View v) {
        // Names the drawable from the shadow's recorded resource id, so states are told apart by
        // icon name.
        return v.getResources().getResourceEntryName(shadowOf(v.getBackground()).getCreatedFromResId());
    }

    @Test
    public void endOfTheLastSongInOrderShowsTheStoppedState() throws Exception {
        List<String> q = play(2);
        // The notification's play image while playing, compared against it after each stop.
        android.graphics.Bitmap playingPicture = PlayerScreenTest.image((android.widget.ImageView) byId(notificationView(), "play"));
        host.tap(activity_menu.mostCurrent._pmusic.getObject());
        // no repeat file, then "Play is order" (the fourth mode of the player's repeat icon)
        for (int mode = 0; mode < 2; mode++) {
            if (mode == 1) {
                // Four taps store "1" under "repeat"; the song is started again because the first
                // pass ended it.
                for (int i = 0; i < 4; i++) host.tap(play_ui.mostCurrent._repeatplay.getObject());
                assertEquals("1", host.string("repeat"));
                host.tap(play_ui.mostCurrent._playm.getObject());
                assertTrue(playing());
            }
            host.advance(mp().getDuration() + 1000);
            assertFalse(playing());
            // Once stopped, the full-screen play button shows the play_ui drawable and the
            // notification's play image has changed.
            assertEquals("play_ui", icon(play_ui.mostCurrent._playm.getObject()));
            assertFalse(playingPicture.sameAs(PlayerScreenTest.image((android.widget.ImageView) byId(notificationView(), "play"))));
        }
        host.key(android.view.KeyEvent.KEYCODE_BACK);
        assertEquals(q.get(2), loaded());
        // Back on the Music screen the last file stays loaded and the play button shows the play
        // drawable.
        assertEquals("play", icon(activity_menu.mostCurrent._implaym.getObject()));
    }
}
