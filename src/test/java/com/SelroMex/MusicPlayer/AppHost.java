package com.SelroMex.MusicPlayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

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
        java.io.ByteArrayOutputStream frames = new java.io.ByteArrayOutputStream();
        String[][] tags = {{"TIT2", title}, {"TPE1", artist}, {"TALB", album}};
        for (String[] t : tags) {
            if (t[1] == null)
                continue;
            byte[] v = t[1].getBytes(StandardCharsets.ISO_8859_1);
            frames.write(t[0].getBytes(StandardCharsets.ISO_8859_1));
            int n = v.length + 1;
            frames.write(new byte[] {(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n, 0, 0, 0});
            frames.write(v);
        }
        int size = frames.size();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[] {'I', 'D', '3', 3, 0, 0, (byte) ((size >> 21) & 0x7f), (byte) ((size >> 14) & 0x7f),
                    (byte) ((size >> 7) & 0x7f), (byte) (size & 0x7f)});
            frames.writeTo(out);
            out.write(new byte[256]);
        }
        length(f, ms);
        return f;
    }

    public void grant(String... permissions) {
        sa.grantPermissions(permissions);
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
        View strip = first(current().getWindow().getDecorView(), com.gigamole.library.navigationtabstrip.NavigationTabStrip.class);
        float x = strip.getWidth() * (i + 0.5f) / 4;
        strip.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, 5, 0));
        strip.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, 5, 0));
        settle();
    }

    static View first(View v, Class<?> c) {
        if (c.isInstance(v))
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View t = first(((ViewGroup) v).getChildAt(i), c);
                if (t != null)
                    return t;
            }
        return null;
    }

    /** Taps the shown text that equals the given one (or starts with it). */
    public void tap(String text) {
        tap(find(text));
    }

    public View find(String text) {
        List<TextView> all = new ArrayList<>();
        collect(current().getWindow().getDecorView(), all);
        for (TextView t : all)
            if (t.getText().toString().equals(text))
                return t;
        for (TextView t : all)
            if (t.getText().toString().startsWith(text))
                return t;
        throw new AssertionError("no text \"" + text + "\" on " + current().getClass().getSimpleName() + ": " + texts());
    }

    /** The texts shown on the current screen, in view order. */
    public List<String> texts() {
        List<TextView> all = new ArrayList<>();
        collect(current().getWindow().getDecorView(), all);
        List<String> out = new ArrayList<>();
        for (TextView t : all)
            if (t.getText().length() > 0)
                out.add(t.getText().toString());
        return out;
    }

    static void collect(View v, List<TextView> out) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof TextView)
            out.add((TextView) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), out);
    }
}
