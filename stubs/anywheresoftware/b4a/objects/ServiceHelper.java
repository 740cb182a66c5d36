// Stand-in for the B4A runtime's ServiceHelper: per-service helper, and StarterHelper, which makes sure the
// starter service is created before any activity's first layout or any other service's create/start runs.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.HashSet;

public class ServiceHelper {
    public ServiceHelper(Service service) {
    }

    /** Nothing to set up process-wide. */
    public static void init() {
    }

    /** Services are never moved to the foreground automatically here, so there is nothing to stop. */
    public void StopAutomaticForeground() {
    }

    public static class StarterHelper {
        private static final ArrayList<Runnable> waiting = new ArrayList<>();
        /** Process BAs of services whose service_create waits for the starter. */
        private static final HashSet<BA> createPending = new HashSet<>();

        private static Class<?> starterClass(BA ba) {
            try {
                return Class.forName(ba.packageName + ".starter");
            } catch (ClassNotFoundException e) {
                return null;
            }
        }

        /** True when the app has no starter or the starter service has been created. */
        private static boolean starterReady(BA ba) {
            Class<?> c = starterClass(ba);
            if (c == null) return true;
            try {
                java.lang.reflect.Field f = c.getDeclaredField("processBA");
                f.setAccessible(true);
                return f.get(null) != null;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }

        private static void startStarter(Context ctx, BA ba) {
            ctx.startService(new Intent(ctx, starterClass(ba)));
        }

        /** True: the caller posts its first layout now. False: it runs once the starter has been created. */
        public static boolean startFromActivity(android.app.Activity activity, BA processBA, Runnable waitForLayout,
                boolean isMain) {
            if (starterReady(processBA)) return true;
            addWaitForLayout(waitForLayout);
            startStarter(activity, processBA);
            return false;
        }

        /** True: the service can raise service_create now. False: it is raised with the first start, later. */
        public static boolean startFromServiceCreate(BA processBA, boolean isStarter) {
            if (isStarter || starterReady(processBA)) return true;
            createPending.add(processBA);
            startStarter(processBA.context, processBA);
            return false;
        }

        /** Runs handleStart now and returns true, or returns false so the caller queues it with service_create. */
        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            if (starterReady(processBA) && !createPending.contains(processBA)) {
                handleStart.run();
                return true;
            }
            if (createPending.remove(processBA) && starterReady(processBA))
                BA.handler.post(StarterHelper::runWaitForLayouts);
            return false;
        }

        public static void addWaitForLayout(Runnable r) {
            waiting.add(r);
        }

        /** runWaitForLayouts already takes each runnable off the list before running it. */
        public static void removeWaitForLayout() {
        }

        /** Called by the starter once it is created: runs everything that waited for it. */
        public static void runWaitForLayouts() {
            ArrayList<Runnable> l = new ArrayList<>(waiting);
            waiting.clear();
            for (Runnable r : l)
                r.run();
        }

        /** The start intent; a broadcast forwarded by a receiver (extra b4a_internal_intent) is unwrapped. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            IntentWrapper iw = new IntentWrapper();
            Intent in = intent == null ? new Intent() : intent;
            Parcelable inner = in.getParcelableExtra("b4a_internal_intent");
            iw.setObject(inner instanceof Intent ? (Intent) inner : in);
            return iw;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean keepAwake, Class<?> baClass) {
            context.startService(intent);
        }
    }
}
