package com.SelroMex.MusicPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.audiofx.Equalizer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** Presets, sliders and saving a named preset; editing a saved preset; balance, bass, surround. */
@RunWith(RobolectricTestRunner.class)
public class EqualizerTest {
    final AppHost host = new AppHost();
    static final String ROCK = "{s1=16,s2=16,s3=12,s4=12,s5=12,s6=13,s7=13,s8=13,s9=14,s10=15,}";
    static final String JAZZ = "{s1=12,s2=12,s3=13,s4=13,s5=15,s6=15,s7=14,s8=13,s9=15,s10=14,}";

    /** Launch, Music, play a song, then the Equalizer entry's list. */
    void equalizerList() throws Exception {
        File music = new File(AppHost.storage(), "Music");
        AppHost.mp3(music, "one.mp3", "One", "Ann", "Blue", 60000);
        AppHost.mp3(music, "two.mp3", "Two", "Bob", "Red", 90000);
        host.grantAndLaunch();
        host.tap("Music");
        host.tap("Two");
        assertTrue(starter._playmusic.IsPlaying());
        host.tap("Equalizer");
    }

    /** From the Music screen: Equalizer, then the list's row with that name. */
    void open(String row) {
        if (!(host.current() instanceof activity_menu) || rows(row).isEmpty())
            host.tap("Equalizer");
        host.tap(rows(row).get(0));
    }

    @Test
    public void presetsAndSlidersSetTheBandsAndASavedPresetGetsItsName() throws Exception {
        equalizerList();
        open("Equalizer");
        assertTrue(host.current() instanceof activity_standard);
        List<String> t = host.texts();
        assertEquals(List.of("Pop", "Classical", "Rock", "Jazz", "Dance", "Bass", "Voice", "Blues", "Relaxed", "Country", "Soft", "Electro"),
                t.subList(1, 13));
        assertEquals(List.of("0", "0", "0", "0", "0", "0", "0", "0", "0", "0"), values());
        assertEquals(10, bars().size());
        host.tap("Rock");
        assertEquals(List.of("6", "6", "2", "2", "2", "3", "3", "3", "4", "5"), values());
        assertEquals(ROCK, host.string("saveeq"));
        assertBands(ROCK);
        host.tap("Jazz");
        assertEquals(JAZZ, host.string("saveeq"));
        assertBands(JAZZ);
        // a bar moved to the top sets its band at once (the 310 Hz bar drives band 2)
        drag(bars().get(2), 0);
        assertEquals("10", values().get(2));
        assertEquals(level(20), eq().getBandLevel((short) 2));
        save("Mine");
        assertTrue(host.current() instanceof activity_menu);
        String mine = JAZZ.replace("s3=13", "s3=20");
        assertEquals(mine + "\n", host.string("savenew"));
        // a second one, from another preset
        open("Equalizer");
        host.tap("Rock");
        drag(bars().get(9), 1);
        save("Night");
        assertEquals(mine + "\n" + ROCK.replace("s10=15", "s10=0") + "\n", host.string("savenew"));
        assertEquals("Mine\nNight\n", host.string("savenewname"));
        host.tap("Equalizer");
        assertEquals(2, rows("Mine").size() + rows("Night").size());
    }

    @Test
    public void builtInCurveIsNotSavedAgainAndResetFlattens() throws Exception {
        equalizerList();
        open("Equalizer");
        host.tap("Pop");
        host.tap("SAVE");
        assertEquals("Already available", host.toast());
        assertFalse(host.texts().contains("Rename"));
        drag(bars().get(0), 0);
        host.tap("RESET");
        assertEquals(List.of("0", "0", "0", "0", "0", "0", "0", "0", "0", "0"), values());
        assertBands("{s1=10,s2=10,s3=10,s4=10,s5=10,s6=10,s7=10,s8=10,s9=10,s10=10,}");
        assertFalse(host.internal("savenew").exists());
    }

    /** Slip 14: the name dialog moves above the keyboard; an empty name dims OK, a long one is cut to 8. */
    @Test
    public void nameDialogRisesAboveTheKeyboard() throws Exception {
        equalizerList();
        open("Equalizer");
        drag(bars().get(4), 0);
        host.tap("SAVE");
        View dialog = (View) host.find("Rename").getParent();
        int keyboardTop = host.root().getHeight() / 2;
        host.keyboard(keyboardTop);
        int[] at = new int[2];
        dialog.getLocationOnScreen(at);
        assertTrue("dialog bottom " + (at[1] + dialog.getHeight()) + " under the keyboard at " + keyboardTop,
                at[1] + dialog.getHeight() <= keyboardTop);
        host.type("");
        assertTrue(host.texts().contains("0/8"));
        assertEquals(0x43fc3d67, ((TextView) host.find("OK")).getCurrentTextColor());
        host.type("Late night");
        assertTrue(host.texts().contains("Late nig"));
        assertTrue(host.texts().contains("8/8"));
        host.tap("CANCELL");
        assertFalse(host.texts().contains("Rename"));
        assertFalse(host.internal("savenew").exists());
    }

    @Test
    public void editingASavedPresetReplacesItsEntry() throws Exception {
        equalizerList();
        for (String n : new String[] {"Mine", "Night"}) {
            open("Equalizer");
            host.tap(n.equals("Mine") ? "Rock" : "Jazz");
            drag(bars().get(0), 0);
            save(n);
        }
        String mine = ROCK.replace("s1=16", "s1=20"), night = JAZZ.replace("s1=12", "s1=20");
        open("Night");
        assertTrue(host.current() instanceof activity_edit);
        assertEquals(List.of("10", "2", "3", "3", "5", "5", "4", "3", "5", "4"), values());
        drag(bars().get(9), 1);
        assertEquals("-10", values().get(9));
        assertEquals(level(0), eq().getBandLevel((short) 0));
        host.tap("SAVE");
        assertTrue(host.current() instanceof activity_menu);
        assertEquals(mine + "\n" + night.replace("s10=14", "s10=0") + "\n", host.string("savenew"));
        assertEquals("Mine\nNight\n", host.string("savenewname"));
        // a built-in curve is not stored over the custom one
        open("Mine");
        host.tap("Classical");
        host.tap("SAVE");
        assertEquals("Already available", host.toast());
        assertTrue(host.current() instanceof activity_edit);
        assertTrue(host.string("savenew").startsWith(mine + "\n"));
    }

    /** Slip 21: RESET in the edit screen brings back the saved preset on the bars and on the bands. */
    @Test
    public void resetInEditAppliesThePresetItShows() throws Exception {
        equalizerList();
        open("Equalizer");
        host.tap("Rock");
        drag(bars().get(0), 0);
        save("Mine");
        String mine = ROCK.replace("s1=16", "s1=20");
        open("Mine");
        drag(bars().get(9), 1);
        drag(bars().get(8), 1);
        host.tap("RESET");
        assertEquals(List.of("10", "6", "2", "2", "2", "3", "3", "3", "4", "5"), values());
        assertEquals(mine, host.string("saveeq"));
        assertBands(mine);
    }

    /** Balance sets the player's left/right volume within 0..1, in both screens. */
    @Test
    public void balanceBassAndSurround() throws Exception {
        equalizerList();
        open("Equalizer");
        SeekBar balance = seekBar("down3");
        drag(balance, 8);
        assertEquals("0.3", host.after("Balance"));
        assertVolume(0, 1);
        drag(balance, 2);
        assertEquals("3.0", host.after("Balance"));
        assertVolume(1, 0);
        drag(balance, 5);
        assertEquals("0.0", host.after("Balance"));
        assertVolume(1, 1);
        drag(seekBar("down1"), 37);
        assertEquals("3.7", host.after("Bass"));
        drag(seekBar("down2"), 100);
        assertEquals("10.0", host.after("Surround"));
        drag(bars().get(0), 0);
        save("Mine");
        open("Mine");
        drag(seekBar("down3"), 9);
        assertEquals("0.4", host.after("Balance"));
        assertVolume(0, 1);
        drag(seekBar("down3"), 0);
        assertVolume(1, 0);
    }

    /** A preset saved in either screen is the current one, so the next song keeps it on the bands. */
    @Test
    public void aSavedPresetStaysOnTheBandsAtTheNextSong() throws Exception {
        equalizerList();
        open("Equalizer");
        host.tap("Rock");
        drag(bars().get(7), 0);
        save("Sunset");
        String sunset = ROCK.replace("s8=13", "s8=20");
        host.tap(activity_menu.mostCurrent._pnextm.getObject());
        assertEquals("one.mp3", starter._sname);
        assertBands(sunset);
        open("Sunset");
        drag(bars().get(9), 1);
        host.tap("SAVE");
        host.tap(activity_menu.mostCurrent._pnextm.getObject());
        assertBands(sunset.replace("s10=15", "s10=0"));
    }

    /** OK, dimmed while the name is empty, saves nothing; with a name it saves. */
    @Test
    public void dimmedOkSavesNoNamelessPreset() throws Exception {
        equalizerList();
        open("Equalizer");
        drag(bars().get(4), 0);
        save("");
        assertFalse(host.internal("savenew").exists());
        assertFalse(host.internal("savenewname").exists());
        host.type("Dusk");
        host.tap("OK");
        assertEquals("Dusk\n", host.string("savenewname"));
    }

    /** SAVE, the preset's name, OK. */
    void save(String name) {
        host.tap("SAVE");
        host.type(name);
        host.tap("OK");
    }

    void assertVolume(float left, float right) {
        ShadowMediaPlayer p = Shadows.shadowOf(AppHost.mp());
        assertEquals(left, p.getLeftVolume(), 0);
        assertEquals(right, p.getRightVolume(), 0);
    }

    /** The shown values of the ten bars (the label after each frequency). */
    List<String> values() {
        List<String> out = new ArrayList<>();
        for (String f : new String[] {"60", "170", "310", "600", "1K", "3K", "6K", "12K", "14K", "16K"})
            out.add(host.after(f));
        return out;
    }

    /** The player's equalizer: each band is value * 150 minus the top of the level range (s10..s6 on bands 0..4, the mirror of the bars). */
    void assertBands(String preset) {
        for (int b = 0; b < 5; b++) {
            String key = "s" + (10 - b) + "=";
            int i = preset.indexOf(key) + key.length();
            assertEquals("band " + b, level(Integer.parseInt(preset.substring(i, preset.indexOf(',', i)))), eq().getBandLevel((short) b));
        }
    }

    static Equalizer eq() {
        return ReflectionHelpers.getField(starter._eq, "eq");
    }

    static short level(int value) {
        return (short) (value * 150 - eq().getBandLevelRange()[1]);
    }

    /** The rows of the shown screen's lists (hidden ones too, e.g. a folded list) that show the text. */
    List<TextView> rows(String text) {
        return AppHost.rows(host.root(), text, true);
    }

    /** The ten equalizer bars, drawn by the seek bar view on its base panel, left to right. */
    List<View> bars() {
        List<View> out = new ArrayList<>();
        for (View v : AppHost.views(host.root(), View.class, true))
            if (v.getBackground() != null && v.getBackground().getClass().getName().endsWith("b4xseekbar$Bar"))
                out.add(v);
        return out;
    }

    SeekBar seekBar(String tag) {
        for (SeekBar v : AppHost.views(host.root(), SeekBar.class, true))
            if (tag.equals(v.getTag()))
                return v;
        throw new AssertionError("no seek bar " + tag);
    }

    /** A touch on a seek bar at the given value, or on an equalizer bar at its top (0) or bottom (1). */
    void drag(View v, int at) {
        float x = v.getWidth() / 2f, y = at == 0 ? 0 : v.getHeight();
        if (v instanceof SeekBar) {
            SeekBar s = (SeekBar) v;
            x = s.getPaddingLeft() + (s.getWidth() - s.getPaddingLeft() - s.getPaddingRight()) * at / (float) s.getMax();
            y = s.getHeight() / 2f;
        }
        for (int a : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, x, y, 0));
        host.settle();
    }
}
