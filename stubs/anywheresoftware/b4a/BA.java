// Stand-in for the B4A runtime's BA: the per-process / per-activity context object that holds the
// module's sub table, dispatches events to the static `_sub` methods by reflection, and converts values.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static Application applicationContext;
    public static Locale cul = Locale.US;

    public final Context context;
    /** The activity of an activity BA; null for process BAs. */
    public final Activity activity;
    public Service service;
    public BALayout vg;
    public final String className;
    public final String packageName;
    /** Self for process BAs. */
    public BA processBA;
    public SharedProcessBA sharedProcessBA;
    /** Sub name without the leading underscore, lower case -> static method of the module. */
    public HashMap<String, Method> htSubs;

    /** State shared by a process BA and the activity BAs built on it. */
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        public boolean isActivityPaused;
        public Object sender;
        public Exception lastException;
        /** Event name -> resumable subs waiting for it (Wait For). */
        final HashMap<String, ArrayList<Object[]>> waitFor = new HashMap<>();
    }

    public BA(Context context, BALayout vg, BA processBA, String pkg, String className) {
        this.context = context;
        this.vg = vg;
        this.className = className;
        this.packageName = pkg;
        applicationContext = (Application) context.getApplicationContext();
        anywheresoftware.b4a.keywords.Common.Density = context.getResources().getDisplayMetrics().density;
        if (processBA == null) {
            this.processBA = this;
            this.activity = null;
            sharedProcessBA = new SharedProcessBA();
            htSubs = new HashMap<>();
        } else {
            this.processBA = processBA;
            this.activity = context instanceof Activity ? (Activity) context : null;
            sharedProcessBA = processBA.sharedProcessBA;
            htSubs = processBA.htSubs;
        }
    }

    public void loadHtSubs(Class<?> cls) {
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers())) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String sub) {
        return htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        SharedProcessBA s = sharedProcessBA;
        if (s.isActivityPaused && !allowDuringPause) {
            Log("ignoring event: " + event + " (paused)");
            return null;
        }
        String key = event.toLowerCase(cul);
        // The whole waiting list for this event is taken off and every entry is resumed with the
        // event's params whatever the sender. B4A's Wait For with a sender filter resumes only for
        // that sender.
        ArrayList<Object[]> waiting = s.waitFor.remove(key);
        Method m = htSubs.get(key);
        Object old = s.sender;
        s.sender = sender;
        try {
            Object result = null;
            if (m != null) {
                result = m.invoke(null, params == null ? new Object[0] : params);
            } else if (throwErrorIfMissingSub && waiting == null) {
                throw new RuntimeException("Sub " + key + " was not found in " + className);
            }
            if (waiting != null) {
                for (Object[] w : waiting)
                    ((ResumableSub) w[1]).resume((BA) w[0], params);
            }
            return result;
        } catch (InvocationTargetException e) {
            throw asRuntime(e.getCause());
        } catch (IllegalArgumentException e) {
            throw new RuntimeException("Event " + key + ": " + e.getMessage(), e);
        } catch (Exception e) {
            throw asRuntime(e);
        } finally {
            s.sender = old;
        }
    }

    public static RuntimeException asRuntime(Throwable t) {
        if (t instanceof Error) throw (Error) t;
        return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
    }

    /** Registers a resumable sub to be resumed on the next raise of event on this BA's process. */
    public void waitFor(String event, ResumableSub rs) {
        sharedProcessBA.waitFor.computeIfAbsent(event.toLowerCase(cul), k -> new ArrayList<>()).add(new Object[] {this, rs});
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(() -> raiseEvent(sender, event, params));
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
            final boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(() -> raiseEvent2(sender, false, event, throwErrorIfMissingSub, params));
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.isActivityPaused = paused;
    }

    public boolean isActivityPaused() {
        return sharedProcessBA.isActivityPaused;
    }

    /** No hooks are registered in this runtime. */
    public boolean runHook(String name, Object target, Object[] args) {
        return false;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        // Fixed false, as in a release build. B4A returns true while the app runs in its rapid
        // debugger's shell mode.
        return false;
    }

    /** Nothing in the app starts activities for a result, so there is nothing to deliver. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setLastException(Exception e) {
        sharedProcessBA.lastException = e;
    }

    /** The activity to show UI on: this BA's, or the current activity of this process. */
    public Activity currentActivity() {
        if (activity != null) return activity;
        WeakReference<BA> w = sharedProcessBA.activityBA;
        BA a = w == null ? null : w.get();
        return a == null ? null : a.activity;
    }

    public static void Log(String msg) {
        android.util.Log.i("B4A", String.valueOf(msg));
    }

    public static void LogInfo(String msg) {
        Log(msg);
    }

    public static String NumberToString(int n) { return Integer.toString(n); }
    public static String NumberToString(double d) {
        if (d == Math.rint(d) && Math.abs(d) < 1e15) return Long.toString((long) d);
        if (Double.isNaN(d) || Double.isInfinite(d)) return Double.toString(d);
        return new BigDecimal(Double.toString(d)).stripTrailingZeros().toPlainString();
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double || o instanceof Float) return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        return Double.parseDouble(String.valueOf(o).trim());
    }

    /** Index of the first value equal to test (numbers compared by value), or -1. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number) {
                if (((Number) test).doubleValue() == ((Number) v).doubleValue()) return i;
            } else if (test == null ? v == null : test.equals(v)) {
                return i;
            }
        }
        return -1;
    }

    /** A sub that can pause at Wait For / Sleep and be resumed later. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    @Retention(RetentionPolicy.RUNTIME) public @interface Author { String value(); }
    @Retention(RetentionPolicy.RUNTIME) public @interface ShortName { String value(); }
    @Retention(RetentionPolicy.RUNTIME) public @interface Version { float value(); }
    @Retention(RetentionPolicy.RUNTIME) public @interface Hide { }
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.PARAMETER) public @interface Pixel { }
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE) public @interface ActivityObject { }
}
