/*
 * Robolectric tests of the full-screen player, play_ui, driven through a PlaybackTest fixture and
 * the AppHost it holds. Each test first starts a song from the library and then reaches play_ui by
 * tapping the mini player's _pmusic view. The tests tap views and keys, move the clock with
 * host.advance, and then check labels, bitmaps, toasts, strings the app stores, database rows and
 * the starter's player. Small helpers cover the repeated steps: opening the player, cycling the
 * mode icon, picking a queue-sheet row and reading the two time labels.
 */
package com.SelroMex.MusicPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.SelroMex.MusicPlayer.AppHost.cat;
import static com.SelroMex.MusicPlayer.AppHost.frame;
import static com.SelroMex.MusicPlayer.AppHost.latin;
import static com.SelroMex.MusicPlayer.AppHost.mp;
import static com.SelroMex.MusicPlayer.AppHost.png;
import static com.SelroMex.MusicPlayer.AppHost.tag;
import static com.SelroMex.MusicPlayer.AppHost.title;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The full-screen player (play_ui): what it shows, its buttons, modes, seek bar, volume and the ad counter. */
@RunWith(RobolectricTestRunner.class)
public class PlayerScreenTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets a fresh fixture;
     * host is taken from that same fixture so both act on one app.
     */
    final PlaybackTest app = new PlaybackTest();
    final AppHost host = app.host;

    /** The three songs, opened in the full-screen player with the library's song at index i playing. */
    List<String> open(int i) throws Exception {
        // app.play(i) gives the queue as file names, and the test indexes it later. The instanceof
        // check stops the test at once if the tap did not switch to play_ui.
        List<String> q = app.play(i);
        host.tap(activity_menu.mostCurrent._pmusic.getObject());
        assertTrue(host.current() instanceof play_ui);
        return q;
    }

    void repeat() {
        // Each tap moves the mode one step along the cycle in repeatIconCyclesThePlayModes. The
        // tests rely on one tap from a newly opened player giving shuffle and three taps giving
        // repeat one.
        host.tap(play_ui.mostCurrent._repeatplay.getObject());
    }

    /** Opens the queue sheet and taps the row showing the title. */
    void queueRow(String title) {
        // The sheet's button is found as the view one place after the repeat icon among its
        // siblings, so reordering those views in the layout breaks this lookup.
        host.tap(AppHost.sibling(play_ui.mostCurrent._repeatplay.getObject(), 1));
        host.row(play_ui.mostCurrent._lvlist.getObject(), title);
    }

    String times() {
        // Labels 1 and 2 are the elapsed and total times, joined by a space; 45 s into the 90 s
        // song "Two" gives "0:45 1:30".
        return play_ui.mostCurrent._ltime[1].getText() + " " + play_ui.mostCurrent._ltime[2].getText();
    }

    static Bitmap image(ImageView v) {
        // Throws ClassCastException if the view's drawable is not a BitmapDrawable.
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    /** A song whose tag carries a 4x4 red cover picture. */
    static void coverSong(File f) throws Exception {
        f.getParentFile().mkdirs();
        // The tag holds a title frame "Red" and a picture frame whose image is a 4x4 PNG filled
        // with 0xff0000; the test later expects opaque red, 0xffff0000, at pixel (2,2).
        byte[] body = cat(frame("TIT2", false, new byte[] {0}, latin("Red")),
                frame("APIC", false, new byte[] {0}, latin("image/png\0\3cover\0"), png(4, 4, 0xff0000)));
        Files.write(f.toPath(), cat(tag(3, 0, body), Id3Test.AUDIO));
        AppHost.length(f, 30000);
    }

    @Test
    public void showsTheSongFromTheBarThePlayingRowAndACover() throws Exception {
        // Written before app.start so the file is already on storage when the app starts; it is
        // played later by its title "Red".
        coverSong(new File(AppHost.storage(), "Music/red.mp3"));
        app.start();
        app.playFromMusic("Two");
        // One second in, the elapsed label reads 0:01 or 0:02 depending on when the timer ticks,
        // hence the regex; 1:30 is the 90000 ms length of "Two".
        host.advance(1000);
        host.tap(activity_menu.mostCurrent._pmusic.getObject());
        play_ui ui = play_ui.mostCurrent;
        assertEquals("Two\nFirst Artist", ui._lmusic.getText().toString());
        assertTrue(times().matches("0:0[12] 1:30"));
        // no picture: the placeholder, and the blurred copy behind it
        Bitmap placeholder = image(ui._immusic.getObject());
        // The cover is 4 pixels wide, so a width other than 4 tells the placeholder apart from it.
        assertNotEquals(4, placeholder.getWidth());
        assertNotNull(ui._imbackgrand.getObject().getDrawable());
        // favourite state: the heart changes for a favourite song
        Bitmap heart = image(ui._favorited.getObject());
        host.tap(ui._favorited.getObject());
        // The tap makes Two a favourite, and the heart's bitmap is no longer the one saved before.
        assertFalse(heart.sameAs(image(ui._favorited.getObject())));

        host.key(KeyEvent.KEYCODE_BACK);
        assertTrue(host.current() instanceof activity_menu);
        app.playFromMusic("Red");
        // The first call starts Red; the second, on the song already playing, ends on play_ui, as
        // the next assert checks.
        app.playFromMusic("Red");
        assertTrue(host.current() instanceof play_ui);
        ui = play_ui.mostCurrent;
        assertTrue(ui._lmusic.getText().toString().startsWith("Red\n"));
        // The cover is set as the view's background rather than its image drawable, so it is read
        // differently from the placeholder.
        Bitmap cover = ((BitmapDrawable) ui._immusic.getObject().getBackground()).getBitmap();
        assertEquals(4, cover.getWidth());
        assertEquals(0xffff0000, cover.getPixel(2, 2));
        // Red is not a favourite, so the heart matches the bitmap saved before Two was favourited.
        assertTrue(heart.sameAs(image(ui._favorited.getObject())));
        // back to a song without a picture: the placeholder again
        host.tap(PlaybackTest.player(1));
        assertFalse(ui._lmusic.getText().toString().startsWith("Red\n"));
        assertTrue(placeholder.sameAs(image(ui._immusic.getObject())));
    }

    @Test
    public void seekBarMovesThePlayerAndTheProgressFollows() throws Exception {
        app.start();
        app.playFromMusic("Two");
        host.advance(2000);
        int ring = activity_menu.mostCurrent._mpv.getProgress();
        // After 2 s the mini player's ring has reached at least 1500 and is never ahead of the
        // player's position.
        assertTrue(ring >= 1500 && ring <= starter._playmusic.getPosition());
        host.tap(activity_menu.mostCurrent._pmusic.getObject());
        SeekBar bar = play_ui.mostCurrent._progres.getObject();
        // The bar's maximum is the song's length in milliseconds: 90000 for Two.
        assertEquals(90000, bar.getMax());
        // The listener is called directly with fromUser true, as a drag would call it. The stored
        // "progress" value and both labels change right away.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 45000, true);
        assertEquals("45000", host.string("progress"));
        assertEquals("0:45 1:30", times());
        // The position is checked only after pending work has run, so the seek has reached the
        // player by then.
        host.settle();
        assertTrue(starter._playmusic.getPosition() >= 45000);
        host.advance(1000);
        // One more second puts the label at 0:46 or 0:47, depending on timer ticks.
        assertTrue(times().matches("0:4[67] 1:30"));
        assertTrue(bar.getProgress() >= 45500);
    }

    @Test
    public void repeatIconCyclesThePlayModes() throws Exception {
        open(0);
        // Each entry holds the toast, the value stored under "repeat" and the icon's drawable
        // name. Five taps go round the whole cycle and come back to shuffle.
        String[][] modes = {{"Shuffie", "2", "shuffie"}, {"Repeat list", "3", "repeat"}, {"repeat current song", "4", "repeatone"},
                {"Play is order", "1", "other"}, {"Shuffie", "2", "shuffie"}};
        for (String[] m : modes) {
            repeat();
            assertEquals(m[0], host.toast());
            assertEquals(m[1], host.string("repeat"));
            View icon = play_ui.mostCurrent._repeatplay.getObject();
            // Compares the resource the background was created from with the drawable looked up by
            // name in the app's package.
            assertEquals(icon.getResources().getIdentifier(m[2], "drawable", icon.getContext().getPackageName()),
                    shadowOf(icon.getBackground()).getCreatedFromResId());
        }
        // the queue sheet's header shows the mode
        host.key(KeyEvent.KEYCODE_BACK);
        host.tap(activity_menu.mostCurrent._pmusic.getObject());
        // After five taps the mode is shuffle again. The reopened player's texts show the mode
        // together with the queue's size, 3 songs.
        assertTrue(host.texts().contains("Shuffie(3 songs)"));
    }

    @Test
    public void endOfASongFollowsThePlayMode() throws Exception {
        List<String> q = open(0);
        repeat(); // shuffle
        // Advancing one second past the song's length makes it end. In shuffle the next song can
        // be any queue entry, so the test only checks that it belongs to the queue and plays.
        host.advance(mp().getDuration() + 1000);
        assertTrue(q.contains(PlaybackTest.loaded()) && PlaybackTest.playing());
        repeat(); // repeat the list: after the last entry, the first
        // Playing the last entry sets up the wrap: in repeat-list mode its end loads q[0].
        queueRow(title(q.get(2)));
        host.advance(mp().getDuration() + 1000);
        assertEquals(q.get(0), PlaybackTest.loaded());
        repeat(); // repeat one
        host.advance(mp().getDuration() + 1000);
        assertEquals(q.get(0), PlaybackTest.loaded());
        assertTrue(PlaybackTest.playing());
        // started again from the top (the shuffle before may have left it a few seconds in)
        assertTrue(starter._playmusic.getPosition() < mp().getDuration() / 2);
    }

    @Test
    public void volumeBarSetsTheMusicStream() throws Exception {
        open(0);
        // Robolectric's AudioManager keeps the stream volumes, so values set here can be read
        // back.
        AudioManager am = (AudioManager) host.app.getSystemService(Context.AUDIO_SERVICE);
        host.tap(play_ui.mostCurrent._menu.getObject());
        SeekBar vol = play_ui.mostCurrent._progressvolom.getObject();
        assertEquals(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), vol.getMax());
        shadowOf(vol).getOnSeekBarChangeListener().onProgressChanged(vol, 4, true);
        // Moving the bar to 4 sets the music stream to 4.
        assertEquals(4, am.getStreamVolume(AudioManager.STREAM_MUSIC));
        // the phone's volume keys change the stream; the bar follows
        am.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
        // The stream was set to 9 directly; the key press is what makes the bar read it again.
        host.key(KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(9, vol.getProgress());
    }

    @Test
    public void everyFifthTapLoadsTheAdInsteadOfActing() throws Exception {
        List<String> q = open(0);
        for (int i = 1; i <= 4; i++) {
            // The four next taps walk the queue as q[i % 3]: q1, q2, q0, q1.
            host.tap(PlaybackTest.player(1));
            assertEquals(q.get(i % 3), PlaybackTest.loaded());
        }
        // The fifth tap is the play button, and it loads the ad instead. Playback goes on and q[1]
        // stays loaded; only the sixth tap pauses.
        host.tap(play_ui.mostCurrent._playm.getObject());
        assertTrue(PlaybackTest.playing());
        assertEquals(q.get(1), PlaybackTest.loaded());
        host.tap(play_ui.mostCurrent._playm.getObject());
        assertFalse(PlaybackTest.playing());
    }

    @Test
    public void upperCaseMp3WithoutATitleShowsItsName() throws Exception {
        File music = new File(AppHost.storage(), "Music");
        // A null title writes no title, so the name is taken from the file; the upper-case ".MP3"
        // is dropped too, giving "LOUD".
        AppHost.mp3(music, "LOUD.MP3", null, "Band", "Live", 60000);
        AppHost.mp3(music, "two.mp3", "Two", "First Artist", "First Album", 90000);
        host.grantAndLaunch();
        host.tap(activity_start.mostCurrent._pplaym.getObject());
        // Which song plays first is not fixed; with two songs, one next tap always reaches LOUD.
        if (!PlaybackTest.loaded().equals("LOUD.MP3")) host.tap(activity_start.mostCurrent._pnextm.getObject());
        assertEquals("LOUD.MP3", PlaybackTest.loaded());
        assertEquals("LOUD", ((TextView) PlaybackTest.byId(app.notificationView(), "title")).getText().toString());
        host.tap(activity_start.mostCurrent._pmusic.getObject());
        assertEquals("LOUD\nBand", play_ui.mostCurrent._lmusic.getText().toString());
        assertTrue(host.texts().contains("LOUD"));
    }

    @Test
    public void missingSongTappedInThePlayingQueueIsRemovedNotPlayed() throws Exception {
        List<String> q = open(0);
        // Three seconds in, so the test can show later that q[0] kept playing rather than
        // restarting.
        host.advance(3000);
        new File(AppHost.storage(), "Music/" + q.get(1)).delete();
        // The row is matched by the file name without ".mp3".
        queueRow(q.get(1).replace(".mp3", ""));
        // The missing entry leaves the queue, and q[0] goes on playing past 3000 ms.
        assertEquals(List.of(q.get(0), q.get(2)), app.queue());
        assertEquals(q.get(0), PlaybackTest.loaded());
        assertTrue(PlaybackTest.playing() && starter._playmusic.getPosition() > 3000);
        // the queue index still points at the playing song
        host.tap(PlaybackTest.player(1));
        // With q[1] gone, the index still on q[0] makes next go to q[2].
        assertEquals(q.get(2), PlaybackTest.loaded());
    }

    @Test
    public void recentlyGetsTheSongThatEndedInRepeatOneAndShuffle() throws Exception {
        List<String> q = open(1);
        repeat();
        repeat();
        // The third tap from the opening mode gives repeat one.
        repeat(); // repeat one
        host.advance(mp().getDuration() + 1000);
        assertEquals(q.get(1), PlaybackTest.loaded());
        // The song that ended is written to tbl_recently even though repeat one plays it again.
        assertEquals(List.of(q.get(1)), host.db("select file from tbl_recently"));
        repeat();
        // Two more taps go from repeat one through in order to shuffle.
        repeat(); // shuffle
        queueRow(title(q.get(2)));
        host.advance(mp().getDuration() + 1000);
        // Ordered by rowid, the rows follow the order in which the songs ended: q[1], then q[2].
        assertEquals(List.of(q.get(1), q.get(2)), host.db("select file from tbl_recently order by rowid"));
    }

    @Test
    public void openingTheMenuKeepsTheVolume() throws Exception {
        open(0);
        AudioManager am = (AudioManager) host.app.getSystemService(Context.AUDIO_SERVICE);
        // The stream is set before the menu opens; the menu must show 5 and must not change it.
        am.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        host.tap(play_ui.mostCurrent._menu.getObject());
        assertEquals(5, am.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(5, play_ui.mostCurrent._progressvolom.getObject().getProgress());
    }
}
