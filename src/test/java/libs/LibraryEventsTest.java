/*
 * Robolectric tests that DexterWrapper and NTSWrapper call back into a module through BA. A BA is
 * built over a resumed Activity and names Module as its class. loadHtSubs registers Module's
 * static subs so that raiseEvent can reach them by lowercased event prefix. Each sub appends a
 * line to the shared events list, and the tests compare that list in order.
 */
package libs;

import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;

import com.dortenex.dexter.DexterWrapper;

import ir.lanrevel.NavigationTabStripWrapper.NTSWrapper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The project's permission and tab-strip wrappers raise their events into a module's subs. */
@RunWith(RobolectricTestRunner.class)
public class LibraryEventsTest {
    /**
     * The list is static so the static subs can reach it. It is cleared in the instance
     * initializer, which runs for each test.
     */
    static final List<String> events = new ArrayList<>();

    /** A module with the subs the wrappers raise. */
    public static class Module {
        /**
         * A sub's name is the lowercased event prefix plus the event name: the prefix "Perm" leads
         * to _perm_onpermissiongranted.
         */
        public static String _perm_onpermissiongranted(String name) { events.add("granted " + name); return ""; }
        public static String _perm_onpermissiondenied(boolean permanent, String name) { events.add("denied " + permanent + " " + name); return ""; }
        public static String _tabs_onstarttabselected(String title, int index) { events.add("start " + title + " " + index); return ""; }
        public static String _tabs_onendtabselected(String title, int index) { events.add("end " + title + " " + index); return ""; }
    }

    /**
     * setup drives the activity to resumed, which a permission request needs.
     */
    final ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
    final Activity activity = screen.get();
    final BA ba = new BA(activity, null, null, "libs", Module.class.getName());

    {
        events.clear();
        ba.loadHtSubs(Module.class);
    }

    /** The system dialog pauses the screen; the answer is in when it comes back. */
    void answer(boolean grant) {
        // This first checks that the wrapper really requested RECORD_AUDIO before the test
        // answers.
        assertEquals(RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // When denying, nothing is granted, so the permission stays refused when the screen
        // resumes.
        if (grant) shadowOf(activity.getApplication()).grantPermissions(RECORD_AUDIO);
        screen.pause().resume();
        // Idling the main looper runs the posted callbacks, so the events are recorded before any
        // assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void askingForAPermissionReportsDeniedThenGranted() {
        // The first request is denied and the second granted. The expected list shows the denial
        // reported with permanent true, then the grant.
        new DexterWrapper().Initialize(ba, "Perm", RECORD_AUDIO);
        answer(false);
        new DexterWrapper().Initialize(ba, "Perm", RECORD_AUDIO);
        answer(true);
        assertEquals(List.of("denied true " + RECORD_AUDIO, "granted " + RECORD_AUDIO), events);
    }

    @Test
    public void touchingATabRaisesItsTabEvents() {
        NTSWrapper tabs = new NTSWrapper();
        tabs.Initialize(ba, "Tabs");
        tabs.setTitles(new String[]{"Songs", "Albums", "Artists"});
        View strip = tabs.getObject();
        // A 300-pixel-wide strip with three titles gives about 100 pixels per tab, so x=250 falls
        // in the third: "Artists", index 2.
        strip.layout(0, 0, 300, 50);
        long t = SystemClock.uptimeMillis();
        // Down and up at the same time and point make a tap, not a drag.
        strip.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 250, 20, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 250, 20, 0));
        // Advancing the looper one second runs delayed work, so both the start and the end events
        // are in before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("start Artists 2", "end Artists 2"), events);
    }
}
