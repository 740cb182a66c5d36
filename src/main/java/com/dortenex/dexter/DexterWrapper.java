/*
 * Requests Android runtime permissions through the Dexter library and reports the result to B4A
 * code as events whose names start with the caller's event prefix. Initialize asks for one
 * permission and Initialize2 asks for several. Each stores the lowercased prefix and the BA,
 * builds a Dexter request with an anonymous listener and calls check at once, so the request
 * starts during the call. Every listener raises an event only when the matching sub exists, and
 * each rationale callback simply continues the request.
 */
package com.dortenex.dexter;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;

/**
 * The annotations publish the class to B4A under the short name Dexter and mark it as an activity
 * object.
 */
@BA.Author("Alex Example")
@BA.ShortName("Dexter")
@BA.Version(1.0f)
@BA.ActivityObject
public class DexterWrapper {

    /**
     * Prefix for the event subs, lowercased with BA.cul; the listeners append suffixes such as
     * _onpermissiongranted to it before the subExists check.
     */
    private String eventName;
    private BA ba;

    /**
     * For eventName "Perm" and one permission, a grant raises perm_onpermissiongranted(name) and a
     * denial raises perm_onpermissiondenied(permanentlyDenied, name).
     */
    public void Initialize(BA ba, String eventName, String _permissionName) {
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;
        Dexter.withContext(ba.context).withPermission(_permissionName).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                if (ba.subExists(DexterWrapper.this.eventName.toLowerCase() + "_onpermissiongranted")) {
                    // The event goes through raiseEventFromDifferentThread rather than a direct
                    // call, with the permission name as its only argument.
                    ba.raiseEventFromDifferentThread(ba.context, null, 0, DexterWrapper.this.eventName.toLowerCase() + "_onpermissiongranted",
                            true, new Object[]{response.getPermissionName()});
                }
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                if (ba.subExists(DexterWrapper.this.eventName.toLowerCase() + "_onpermissiondenied")) {
                    // The arguments go in this order: the permanently-denied flag, then the
                    // permission name.
                    ba.raiseEventFromDifferentThread(ba.context, null, 0, DexterWrapper.this.eventName.toLowerCase() + "_onpermissiondenied",
                            true, new Object[]{response.isPermanentlyDenied(), response.getPermissionName()});
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                // Continuing without showing anything lets the request go ahead whenever Dexter
                // reports that a rationale is due.
                token.continuePermissionRequest();
            }
        }).check();


    }

    public void Initialize2(BA ba, String eventName, String[] _permissionName) {
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;
        Dexter.withContext(ba.context).withPermissions(_permissionName).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                // Both lists are filled with permission names from the single report and passed to
                // the two events.
                List granted = new List();
                List denied = new List();
                granted.Initialize();
                denied.Initialize();
                // With CAMERA granted and RECORD_AUDIO denied, granted ends as [CAMERA] and denied
                // ends as [RECORD_AUDIO].
                for (int i = 0; i < multiplePermissionsReport.getGrantedPermissionResponses().size(); i++) {
                    granted.getObject();
                    granted.Add(multiplePermissionsReport.getGrantedPermissionResponses().get(i).getPermissionName());
                }
                for (int i = 0; i < multiplePermissionsReport.getDeniedPermissionResponses().size(); i++) {
                    denied.getObject();
                    denied.Add(multiplePermissionsReport.getDeniedPermissionResponses().get(i).getPermissionName());
                }

                // Both events can fire for one report, each only if its sub exists; the granted
                // event carries areAllPermissionsGranted and the granted list.
                if (ba.subExists(DexterWrapper.this.eventName.toLowerCase() + "_onpermissionsgranted")) {
                    ba.raiseEventFromDifferentThread(ba.context, null, 0, DexterWrapper.this.eventName.toLowerCase() + "_onpermissionsgranted",
                            true, new Object[]{multiplePermissionsReport.areAllPermissionsGranted(), granted});
                }
                // This event is raised even when every permission was granted; in that case it
                // carries false and an empty list.
                if (ba.subExists(DexterWrapper.this.eventName.toLowerCase() + "_onpermissionsdenied")) {
                    ba.raiseEventFromDifferentThread(ba.context, null, 0, DexterWrapper.this.eventName.toLowerCase() + "_onpermissionsdenied",
                            true, new Object[]{multiplePermissionsReport.isAnyPermissionPermanentlyDenied(), denied});
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(java.util.List<PermissionRequest> list, PermissionToken permissionToken) {
                // As in the single-permission case, the request always continues without a
                // rationale.
                permissionToken.continuePermissionRequest();
            }
        }).check();
    }
}
