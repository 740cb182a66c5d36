// Stand-in for Karumi's Dexter runtime-permission library (builder and check): checks each permission with
// Context.checkSelfPermission, asks for the missing ones with Activity.requestPermissions and reports the
// answer once the activity has resumed after the system's permission dialog has paused it.
package com.karumi.dexter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.ArrayList;
import java.util.List;

public final class Dexter {
    private static final int REQUEST_CODE = 4242;
    private final Context context;
    private String[] permissions;
    private PermissionListener single;
    private MultiplePermissionsListener multi;

    private Dexter(Context context) {
        this.context = context;
    }

    public static Dexter withContext(Context context) {
        return new Dexter(context);
    }

    public Dexter withPermission(String permission) {
        permissions = new String[]{permission};
        return this;
    }

    public Dexter withPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Dexter withListener(PermissionListener listener) {
        single = listener;
        return this;
    }

    public Dexter withListener(MultiplePermissionsListener listener) {
        multi = listener;
        return this;
    }

    public void check() {
        List<String> missing = new ArrayList<>();
        for (String p : permissions)
            if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        // Only an activity can show the system dialog; elsewhere the missing ones are reported denied.
        if (missing.isEmpty() || !(context instanceof Activity a)) {
            // Dexter itself opens an activity of its own to show the dialog from any context, but
            // this stub cannot, so a context that is not an activity never sees the dialog.
            report();
            return;
        }
        // The rationale requests built here carry no permission name, unlike Dexter's
        // PermissionRequest, which names its permission.
        List<PermissionRequest> rationale = new ArrayList<>();
        for (String p : missing)
            if (a.shouldShowRequestPermissionRationale(p)) rationale.add(new PermissionRequest());
        // This token can only go on with the request, while Dexter's PermissionToken can also
        // cancel it.
        PermissionToken token = () -> request(a, missing.toArray(new String[0]));
        if (rationale.isEmpty()) token.continuePermissionRequest();
        else if (single != null) single.onPermissionRationaleShouldBeShown(rationale.get(0), token);
        else multi.onPermissionRationaleShouldBeShown(rationale, token);
    }

    private void request(Activity a, String[] missing) {
        Application app = a.getApplication();
        // The dialog pauses the activity; the answer is known when it resumes after that pause.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            boolean paused;

            public void onActivityPaused(Activity x) {
                paused |= x == a;
            }

            // After onResume, so that the screen's own resume handling is queued before the answer.
            public void onActivityPostResumed(Activity x) {
                if (x != a || !paused) return;
                app.unregisterActivityLifecycleCallbacks(this);
                report();
            }

            public void onActivityDestroyed(Activity x) {
                if (x == a) app.unregisterActivityLifecycleCallbacks(this);
            }

            public void onActivityCreated(Activity x, Bundle b) {}
            public void onActivityResumed(Activity x) {}
            public void onActivityStarted(Activity x) {}
            public void onActivityStopped(Activity x) {}
            public void onActivitySaveInstanceState(Activity x, Bundle b) {}
        });
        a.requestPermissions(missing, REQUEST_CODE);
    }

    private void report() {
        MultiplePermissionsReport r = new MultiplePermissionsReport();
        for (String p : permissions) {
            if (context.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED) r.granted.add(new PermissionGrantedResponse(p));
            else r.denied.add(new PermissionDeniedResponse(p,
                    context instanceof Activity a && !a.shouldShowRequestPermissionRationale(p)));
        }
        if (multi != null) multi.onPermissionsChecked(r);
        else if (r.denied.isEmpty()) single.onPermissionGranted(r.granted.get(0));
        else single.onPermissionDenied(r.denied.get(0));
    }
}
