package com.SelroMex.MusicPlayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part, as Android plays it on a phone: it creates the services and activities the app
 * starts, keeps the back stack, runs the main looper, and gives the media player the length of each
 * song file. Tests and the launcher drive the app through it.
 */
public class AppHost {
    public final Application app = RuntimeEnvironment.getApplication();
    final ShadowApplication sa = shadowOf(app);
    public final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    static final Map<String, Integer> lengths = new HashMap<>();
    int startId = 1;
    final java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();

    static final String[] MODULES = {"main", "starter", "check_dir", "activity_start", "activity_add", "activity_album",
            "activity_artist", "activity_edit", "activity_favorite", "activity_folder", "activity_playlist", "activity_standard",
            "play_ui", "activity_menu", "activity_playlist_list", "activity_menuadd", "activity_info", "activity_recentry"};

    /**
     * A new process for the app, as each start on a phone gets: Robolectric keeps the classes (and so the
     * modules' statics) from test to test, so the process state B4A keeps in them is cleared here.
     */
    public AppHost() {
        for (String m : MODULES) {
            for (Field f : classOf(m).getDeclaredFields()) {
                if (!java.lang.reflect.Modifier.isStatic(f.getModifiers()) || java.lang.reflect.Modifier.isFinal(f.getModifiers()))
                    continue;
                f.setAccessible(true);
                try {
                    switch (f.getName()) {
                        case "processBA": case "mostCurrent": case "previousOne": f.set(null, null); break;
                        case "isFirst": f.set(null, true); break;
                        case "afterFirstLayout": case "processGlobalsRun": case "dontPause": f.set(null, false); break;
                        default:
                    }
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            try {
                Field f = ds.getClass().getDeclaredField("dataSource");
                f.setAccessible(true);
                Integer ms = lengths.get(new File((String) f.get(ds)).getPath());
                return ms == null ? null : new ShadowMediaPlayer.MediaInfo(ms, 0);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
    }

    static Class<?> classOf(String module) {
        try {
            return Class.forName("com.SelroMex.MusicPlayer." + module);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The root of the phone's shared storage (before "Android/data"), where the scan looks for music. */
    public static File storage() {
        String d = RuntimeEnvironment.getApplication().getExternalFilesDirs(null)[0].getPath();
        return new File(d.substring(0, d.indexOf("/Android")));
    }

    /** Tells the media player how long a song file plays. */
    public static void length(File f, int ms) {
        lengths.put(f.getPath(), ms);
    }

    /** Writes an .mp3 file with an ID3v2.3 tag (title, artist, album) and registers its length. */
    public static File mp3(File dir, String name, String title, String artist, String album, int ms) throws IOException {
        dir.mkdirs();
        File f = new File(dir, name);
        ByteArrayOutputStream frames = new ByteArrayOutputStream();
        String[][] tags = {{"TIT2", title}, {"TPE1", artist}, {"TALB", album}};
        for (String[] t : tags)
            if (t[1] != null)
                frames.writeBytes(frame(t[0], false, new byte[1], latin(t[1])));
        Files.write(f.toPath(), cat(tag(3, 0, frames.toByteArray()), new byte[256]));
        length(f, ms);
        return f;
    }

    static byte[] latin(String s) {
        return s.getBytes(StandardCharsets.ISO_8859_1);
    }

    static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        for (byte[] p : parts) o.writeBytes(p);
        return o.toByteArray();
    }

    static byte[] size(int n, boolean syncsafe) {
        return syncsafe ? new byte[] {(byte) (n >> 21 & 127), (byte) (n >> 14 & 127), (byte) (n >> 7 & 127), (byte) (n & 127)}
                : new byte[] {(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n};
    }

    /** An ID3v2.3 (v4 false) or 2.4 frame: id, size, no flags, body. */
    static byte[] frame(String id, boolean v4, byte[]... body) {
        byte[] b = cat(body);
        return cat(latin(id), size(b.length, v4), new byte[2], b);
    }

    /** An ID3v2 tag: header (version, flags, syncsafe size) and body. */
    static byte[] tag(int version, int flags, byte[] body) {
        return cat(new byte[] {'I', 'D', '3', (byte) version, 0, (byte) flags}, size(body.length, true), body);
    }

    /** A w x h picture of one colour, as PNG. */
    static byte[] png(int w, int h, int rgb) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++)
            for (int y = 0; y < h; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(img, "png", o);
        return o.toByteArray();
    }

    public void grant(String... permissions) {
        sa.grantPermissions(permissions);
    }

    /** Starts the app with the storage permissions granted. */
    public Activity grantAndLaunch() {
        grant(android.Manifest.permission.READ_MEDIA_AUDIO, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        return launch();
    }

    /** Starts the app from its launcher, as a tap on its icon does, and lets it settle. */
    public Activity launch() {
        stack.add(Robolectric.buildActivity(main.class).setup());
        settle();
        return current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The current screen's class name. */
    public String screen() {
        return current().getClass().getSimpleName();
    }

    /** The current screen's window. */
    public View root() {
        return current().getWindow().getDecorView();
    }

    /** A file of the app's internal folder (getFilesDir()). */
    public File internal(String name) {
        return new File(app.getFilesDir(), name);
    }

    /** The content of an internal file. */
    public String string(String name) throws IOException {
        return new String(Files.readAllBytes(internal(name).toPath()));
    }

    /** The lines of an internal file (none when there is no file). */
    public List<String> lines(String name) throws IOException {
        return internal(name).exists() ? Files.readAllLines(internal(name).toPath()) : List.of();
    }

    /** Rows of songtbl.db, each row's columns joined by "|". */
    public List<String> db(String sql, String... args) {
        List<String> out = new ArrayList<>();
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(internal("songtbl.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = d.rawQuery(sql, args)) {
            while (c.moveToNext()) {
                StringBuilder b = new StringBuilder();
                for (int i = 0; i < c.getColumnCount(); i++)
                    b.append(i == 0 ? "" : "|").append(c.getString(i));
                out.add(b.toString());
            }
        }
        return out;
    }

    /** The text of the latest toast. */
    public String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The media player the app's player plays on. */
    public static MediaPlayer mp() {
        return ReflectionHelpers.getField(starter._playmusic, "mp");
    }

    /** "two.mp3" -> "Two" */
    public static String title(String file) {
        return Character.toUpperCase(file.charAt(0)) + file.substring(1, file.length() - 4);
    }

    /** Delivers an intent to a service, creating the service first if it is not running. */
    public Service startService(Intent intent) {
        try {
            Class<?> cls = Class.forName(intent.getComponent().getClassName());
            ServiceController<? extends Service> sc = services.get(cls);
            if (sc == null) {
                sc = Robolectric.buildService(cls.asSubclass(Service.class), intent).create();
                services.put(cls, sc);
            }
            sc.withIntent(intent).startCommand(0, startId++);
            return sc.get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the main looper for a while and starts what the app asked for, until nothing more happens. */
    public void settle() {
        int quiet = 0;
        int round = 0;
        for (; round < 400 && quiet < 4; round++) {
            boolean busy = false;
            Intent i;
            while ((i = sa.getNextStartedService()) != null) {
                startService(i);
                busy = true;
            }
            while ((i = sa.getNextStartedActivity()) != null) {
                // an intent without a component is the system's (the permission dialog)
                if (i.getComponent() != null)
                    open(i);
                busy = true;
            }
            busy |= closeFinished();
            boolean background = false;
            for (Thread t : Thread.getAllStackTraces().keySet())
                background |= t.getState() == Thread.State.RUNNABLE && !t.isDaemon() && !before.contains(t) && t != Thread.currentThread();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            quiet = busy || background ? 0 : quiet + 1;
            if (!busy) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /** Lets the clock run, e.g. for the progress timer or the end of a song. */
    public void advance(int ms) {
        for (int t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        settle();
    }

    void open(Intent i) {
        try {
            Class<? extends Activity> cls = Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class);
            // On a phone the next frame of the current screen is drawn before the system pauses it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (!stack.isEmpty())
                stack.get(stack.size() - 1).pause();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, i).setup();
            if (!stack.isEmpty())
                stack.get(stack.size() - 1).stop();
            stack.add(c);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    boolean closeFinished() {
        boolean any = false;
        for (int k = stack.size() - 1; k >= 0; k--) {
            ActivityController<? extends Activity> c = stack.get(k);
            if (!c.get().isFinishing())
                continue;
            boolean top = k == stack.size() - 1;
            if (top)
                c.pause();
            c.stop().destroy();
            stack.remove(k);
            if (top && !stack.isEmpty())
                stack.get(stack.size() - 1).restart().resume();
            any = true;
        }
        return any;
    }

    /** Presses a key on the current screen, down and up, as the phone's buttons do. */
    public void key(int code) {
        Activity a = current();
        if (!a.onKeyDown(code, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, code)) && code == android.view.KeyEvent.KEYCODE_BACK)
            a.onBackPressed();
        else
            a.onKeyUp(code, new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, code));
        settle();
    }

    /** Taps a view: the row of a list it is in, or the view itself or the nearest parent that takes clicks. */
    public void tap(View v) {
        for (View t = v; t != null; t = t.getParent() instanceof View ? (View) t.getParent() : null) {
            if (t.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) t.getParent();
                int pos = list.getPositionForView(t);
                list.performItemClick(t, pos, list.getItemIdAtPosition(pos));
                settle();
                return;
            }
        }
        View t = v;
        while (t != null && !t.hasOnClickListeners())
            t = t.getParent() instanceof View ? (View) t.getParent() : null;
        if (t == null)
            throw new AssertionError("nothing to tap at " + v);
        t.performClick();
        settle();
    }

    /** Touches tab i of the screen's tab strip. */
    public void tab(int i) {
        View strip = views(root(), com.gigamole.library.navigationtabstrip.NavigationTabStrip.class, true).get(0);
        float x = strip.getWidth() * (i + 0.5f) / 4;
        strip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
        settle();
    }

    /** The view d places after v among its parent's children. */
    public static View sibling(View v, int d) {
        ViewGroup p = (ViewGroup) v.getParent();
        return p.getChildAt(p.indexOfChild(v) + d);
    }

    /** Taps the icon (the ⋮, bin or check box) beside the shown text in v that starts with the given one. */
    public void icon(View v, String text) {
        List<View> all = views(v, View.class, false);
        for (View label : all)
            if (label instanceof TextView && ((TextView) label).getText().toString().startsWith(text))
                for (View icon : all)
                    if (icon.getParent() == label.getParent() && icon != label && icon.hasOnClickListeners()) {
                        icon.performClick();
                        settle();
                        return;
                    }
        throw new AssertionError("no icon by " + text + " in " + texts());
    }

    public void icon(String text) {
        icon(root(), text);
    }

    /** Types into the text field shown. */
    public void type(String text) {
        List<EditText> e = views(EditText.class);
        if (e.isEmpty())
            throw new AssertionError("no text field");
        e.get(0).setText(text);
        settle();
    }

    /** The screen as a keyboard whose top is at y leaves it: the display cut to y and laid out again. */
    public void keyboard(int y) {
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(y);
        root().requestLayout();
        settle();
    }

    /** Taps the shown text that equals the given one (or starts with it). */
    public void tap(String text) {
        tap(find(text));
    }

    public View find(String text) {
        List<TextView> all = views(TextView.class);
        for (TextView t : all)
            if (t.getText().toString().equals(text))
                return t;
        for (TextView t : all)
            if (t.getText().toString().startsWith(text))
                return t;
        throw new AssertionError("no text \"" + text + "\" on " + screen() + ": " + texts());
    }

    /** The texts shown on the current screen, in view order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (TextView t : views(TextView.class))
            if (t.getText().length() > 0)
                out.add(t.getText().toString());
        return out;
    }

    /** The text shown after the last one that equals the label. */
    public String after(String label) {
        List<String> t = texts();
        return t.get(t.lastIndexOf(label) + 1);
    }

    /** The views of the class within v (v included), in view order: the shown ones, or with hidden ones too. */
    public static <T> List<T> views(View v, Class<T> c, boolean hidden) {
        List<T> out = new ArrayList<>();
        if (!hidden && v.getVisibility() != View.VISIBLE)
            return out;
        if (c.isInstance(v))
            out.add(c.cast(v));
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            out.addAll(views(((ViewGroup) v).getChildAt(i), c, hidden));
        return out;
    }

    /** The shown views of the class on the current screen. */
    public <T> List<T> views(Class<T> c) {
        return views(root(), c, false);
    }

    /** The texts within v (shown, or hidden too) that equal the text and stand in a list's row. */
    public static List<TextView> rows(View v, String text, boolean hidden) {
        List<TextView> out = new ArrayList<>();
        for (TextView t : views(v, TextView.class, hidden))
            if (t.getText().toString().equals(text) && inList(t))
                out.add(t);
        return out;
    }

    static boolean inList(View v) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent())
            if (p instanceof AdapterView)
                return true;
        return false;
    }

    /** Taps the row of a list within v that shows the text. */
    public void row(View v, String text) {
        List<TextView> r = rows(v, text, false);
        if (r.isEmpty())
            throw new AssertionError("no row " + text + " in " + texts());
        tap(r.get(0));
    }

    public void row(String text) {
        row(root(), text);
    }
}
