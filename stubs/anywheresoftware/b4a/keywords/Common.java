// Stand-in for the B4A runtime's keywords.Common: the B4A keywords (static helpers) the generated code calls,
// plus the namespace fields File, Colors, Gravity, Typeface, ... whose members are static.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Random;

public class Common {
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    /** Display density; refreshed from the context each time a BA is built. */
    public static float Density = Resources.getSystem().getDisplayMetrics().density;

    // Namespaces: only their static members are used.
    public static final anywheresoftware.b4a.objects.streams.File File = null;
    public static final Colors Colors = null;
    public static final Gravity Gravity = null;
    public static final TypefaceWrapper Typeface = null;
    public static final KeyCodes KeyCodes = null;
    public static final DialogResponse DialogResponse = null;
    public static final Bit Bit = null;
    public static final B4AApplication Application = null;

    private static final Random random = new Random();
    private static ProgressDialog progressDialog;

    /** A custom view that the designer (LoadLayout) creates. */
    public interface DesignerCustomView {
        void _initialize(BA ba, Object tag, String eventName);
        void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props);
    }

    /**
     * Only msg reaches the log. The id and color are dropped, whereas in B4A the color given to
     * LogColor shows in the IDE's log.
     */
    public static void LogImpl(String id, String msg, int color) {
        BA.Log(msg);
    }

    public static boolean Not(boolean b) {
        return !b;
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    private static int[] size(BA ba) {
        BA a = ba;
        if (a.vg == null && ba.sharedProcessBA.activityBA != null && ba.sharedProcessBA.activityBA.get() != null)
            a = ba.sharedProcessBA.activityBA.get();
        if (a.vg != null && a.vg.getWidth() > 0) return new int[] {a.vg.getWidth(), a.vg.getHeight()};
        android.util.DisplayMetrics dm = a.context.getResources().getDisplayMetrics();
        return new int[] {dm.widthPixels, dm.heightPixels};
    }

    /** Percent of the current activity's width. */
    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * size(ba)[0]);
    }

    /** Random int in [min, max). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static long Round(double d) {
        return Math.round(d);
    }

    public static double Floor(double d) {
        return Math.floor(d);
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        java.text.NumberFormat nf = java.text.NumberFormat.getInstance(BA.cul);
        nf.setMinimumIntegerDigits(minimumIntegers);
        nf.setMaximumFractionDigits(maximumFractions);
        return nf.format(number);
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.Initialize();
        l.getObject().addAll(Arrays.asList(array));
        return l;
    }

    /** The sender of the event being handled. */
    public static Object Sender(BA ba) {
        return ba.sharedProcessBA.sender;
    }

    public static Exception LastException(BA ba) {
        return ba.sharedProcessBA.lastException;
    }

    private static Context uiContext(BA ba) {
        Activity a = ba.currentActivity();
        return a != null ? a : ba.context;
    }

    private static Intent intentFor(BA ba, Object component) {
        if (component instanceof Intent) return (Intent) component;
        if (component instanceof Class) return new Intent(ba.context, (Class<?>) component);
        String name = String.valueOf(component);
        if (!name.contains(".")) name = ba.packageName + "." + name.toLowerCase(BA.cul);
        return new Intent().setClassName(ba.context, name);
    }

    /** Starts an activity given by its class, an Intent or a class name. */
    public static void StartActivity(BA ba, Object activity) {
        Context ctx = uiContext(ba);
        Intent i = intentFor(ba, activity);
        if (!(ctx instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(i);
    }

    public static void StartService(BA ba, Object service) {
        ba.context.startService(intentFor(ba, service));
    }

    public static Object CallSubNew(BA ba, Object component, String sub) {
        return callSub(component, sub);
    }

    private static Object staticField(Class<?> c, String name) {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * Calls the static sub of another module: of a service only once it is created, of an activity only while
     * it is the current, not paused, instance. Otherwise (or when there is no such sub) returns "".
     */
    private static Object callSub(Object component, String sub, Object... args) {
        Class<?> c = component instanceof Class ? (Class<?>) component : component.getClass();
        Object pba = staticField(c, "processBA");
        if (Activity.class.isAssignableFrom(c)) {
            if (staticField(c, "mostCurrent") == null || pba == null || ((BA) pba).isActivityPaused()) return "";
        } else if (Service.class.isAssignableFrom(c) && pba == null) {
            return "";
        }
        String name = "_" + sub.toLowerCase(BA.cul);
        for (Method m : c.getDeclaredMethods()) {
            if (m.getName().equalsIgnoreCase(name) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                try {
                    return m.invoke(null, args);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    throw BA.asRuntime(e.getCause());
                } catch (IllegalAccessException e) {
                    throw BA.asRuntime(e);
                }
            }
        }
        BA.Log("CallSub: sub " + sub + " not found in " + c.getName());
        return "";
    }

    /** Resumes rs (with the event's parameters) when event is next raised on ba. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        // The senderFilter argument is ignored, so the sub resumes on the next raise of the event
        // from any sender. In B4A, Wait For with a sender filter resumes only when that sender
        // raises it.
        ba.waitFor(event, rs);
    }

    /** Resumes rs after ms milliseconds. */
    public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
        BA.handler.postDelayed(() -> {
            try {
                rs.resume(ba, null);
            } catch (Exception e) {
                throw BA.asRuntime(e);
            }
        }, ms);
    }

    /** Shows a dialog; the pressed button raises msgbox_result(DialogResponse value) on ba. */
    public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        Context ctx = uiContext(ba);
        // The dialog is passed as the event's sender, but the method returns nothing. B4A's
        // Msgbox2Async returns the dialog so that it can serve as a Wait For sender filter.
        DialogInterface.OnClickListener click = (d, which) -> ba.raiseEvent(d, "msgbox_result", which);
        AlertDialog.Builder b = new AlertDialog.Builder(ctx).setMessage(message).setTitle(title).setCancelable(cancelable)
                .setOnCancelListener(d -> ba.raiseEvent(d, "msgbox_result", DialogResponse.CANCEL));
        if (positive.length() > 0) b.setPositiveButton(positive, click);
        if (cancel.length() > 0) b.setNeutralButton(cancel, click);
        if (negative.length() > 0) b.setNegativeButton(negative, click);
        Object bmp = icon == null ? null : icon.getObjectOrNull();
        if (bmp instanceof Bitmap) b.setIcon(new BitmapDrawable(ctx.getResources(), (Bitmap) bmp));
        AlertDialog d = b.create();
        Msgbox.register(d);
        d.show();
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        progressDialog = new ProgressDialog(uiContext(ba));
        progressDialog.setMessage(text);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(cancelable);
        Msgbox.register(progressDialog);
        progressDialog.show();
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null) progressDialog.dismiss();
        progressDialog = null;
    }

    public static void ToastMessageShow(CharSequence text, boolean longDuration) {
        Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String file) {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, file);
        return b;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String file, int width, int height,
            boolean keepAspectRatio) {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.InitializeResize(dir, file, width, height, keepAspectRatio);
        return b;
    }
}
