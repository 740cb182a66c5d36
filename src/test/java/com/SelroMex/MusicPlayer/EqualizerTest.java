package com.SelroMex.MusicPlayer;

import static org.junit.Assert.*;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import java.io.File;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioEffect;

@RunWith(RobolectricTestRunner.class)
public class EqualizerTest {
    final AppHost host = new AppHost();

    @Test
    public void explore() throws Exception {
        File music = new File(AppHost.storage(), "Music");
        AppHost.mp3(music, "one.mp3", "One", "Ann", "Blue", 60000);
        AppHost.mp3(music, "two.mp3", "Two", "Bob", "Red", 90000);
        host.grant(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        host.launch();
        host.tap("Music");
        System.out.println("B " + host.current().getClass().getSimpleName() + " " + host.texts());
        host.tap("Equalizer");
        System.out.println("C " + host.current().getClass().getSimpleName() + " " + host.texts());
        host.tap(row("Equalizer"));
        System.out.println("D " + host.current().getClass().getSimpleName() + " " + host.texts());
        org.robolectric.shadows.ShadowLog.stream = System.out;
        System.out.println("starter pba " + starter.processBA + " eq " + starter._eq + " init " + (starter._eq==null?null:starter._eq.IsInitialized()));
        host.tap("Rock");
        System.out.println("eq init " + starter._eq.IsInitialized());
        System.out.println("E " + host.current().getClass().getSimpleName() + " " + host.texts());
        System.out.println("levels " + levels());
        List<View> bars = bars();
        System.out.println("bars " + bars.size() + " h " + bars.get(0).getHeight());
        drag(bars.get(2), 20);
        System.out.println("F " + host.texts() + " band " + starter._band + " " + starter._inteqo + " levels " + levels());
        View bal = null;
        for (View v : all(host.current().getWindow().getDecorView())) if ("down3".equals(v.getTag())) bal = v;
        drag(bal, 8);
        System.out.println("G " + host.texts() + " vol " + vol());
        drag(bal, 2);
        System.out.println("H " + host.texts() + " vol " + vol());
        host.tap("SAVE");
        System.out.println("I " + host.texts());
        View decor = host.current().getWindow().getDecorView();
        View et = null;
        for (View v : all(decor)) if (v instanceof android.widget.EditText) et = v;
        int[] loc = new int[2]; ((View) et.getParent()).getLocationOnScreen(loc);
        System.out.println("dialog top " + loc[1] + " decor h " + decor.getHeight());
        Object ai = org.robolectric.util.ReflectionHelpers.getField(decor, "mAttachInfo");
        android.graphics.Rect ins = org.robolectric.util.ReflectionHelpers.getField(ai, "mVisibleInsets");
        ins.bottom = decor.getHeight() / 2;
        decor.requestLayout();
        host.advance(1000);
        ((View) et.getParent()).getLocationOnScreen(loc);
        System.out.println("dialog top after " + loc[1]);
        ((android.widget.EditText) et).setText("");
        host.settle();
        System.out.println("J " + host.texts());
        ((android.widget.EditText) et).setText("Mine");
        host.tap("OK");
        System.out.println("K " + host.current().getClass().getSimpleName() + " " + host.texts());
        System.out.println("files " + read("savenew") + " / " + read("savenewname") + " / " + read("saveeq"));
        host.tap("Equalizer");
        host.tap(row("Mine"));
        System.out.println("L " + host.current().getClass().getSimpleName() + " " + host.texts() + " levels " + levels());
        drag(bars().get(9), 0);
        System.out.println("M " + host.texts() + " levels " + levels());
        host.tap("RESET");
        System.out.println("N " + host.texts() + " levels " + levels());
        drag(bars().get(9), 0);
        host.tap("SAVE");
        System.out.println("O " + host.current().getClass().getSimpleName() + " files " + read("savenew") + " / " + read("savenewname") + " / " + read("saveeq"));
    }

    String read(String f) throws Exception {
        File x = new File(host.app.getFilesDir(), f);
        return x.exists() ? new String(java.nio.file.Files.readAllBytes(x.toPath())) : null;
    }

    String vol() throws Exception {
        android.media.MediaPlayer mp = (android.media.MediaPlayer) org.robolectric.util.ReflectionHelpers.getField(starter._playmusic, "mp");
        org.robolectric.shadows.ShadowMediaPlayer s = org.robolectric.Shadows.shadowOf(mp);
        return s.getLeftVolume() + "," + s.getRightVolume();
    }

    static String levels() {
        android.media.audiofx.Equalizer e = org.robolectric.util.ReflectionHelpers.getField(starter._eq, "eq");
        if (e == null) return "none";
        StringBuilder b = new StringBuilder(e.getNumberOfBands() + " " + java.util.Arrays.toString(e.getBandLevelRange()) + ":");
        for (short i = 0; i < e.getNumberOfBands(); i++) b.append(" ").append(e.getBandLevel(i));
        return b.append(" en=").append(e.getEnabled()).toString();
    }

    List<View> bars() {
        List<View> out = new java.util.ArrayList<>();
        for (View v : all(host.current().getWindow().getDecorView()))
            if (v.getBackground() != null && v.getBackground().getClass().getName().endsWith("b4xseekbar$Bar")) out.add(v);
        return out;
    }

    /** Drags a bar (or the balance bar) to value v: a touch at the point of that value. */
    void drag(View v, int value) {
        float x, y;
        if (v instanceof android.widget.SeekBar) {
            android.widget.SeekBar s = (android.widget.SeekBar) v;
            x = s.getPaddingLeft() + (s.getWidth() - s.getPaddingLeft() - s.getPaddingRight()) * value / (float) s.getMax();
            y = s.getHeight() / 2f;
        } else {
            float pad = Math.min(v.getHeight() / 4f, anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
            x = v.getWidth() / 2f;
            y = pad + (v.getHeight() - 2 * pad) * (1 - value / 20f);
        }
        for (int a : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP})
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, a, x, y, 0));
        host.settle();
    }

    View row(String text) {
        for (View v : all(host.current().getWindow().getDecorView()))
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(text) && inList(v)) return v;
        throw new AssertionError("no row " + text);
    }

    static boolean inList(View v) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent())
            if (p instanceof AdapterView) return true;
        return false;
    }

    static List<View> all(View v) {
        List<View> out = new java.util.ArrayList<>();
        out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
