// Stand-in for Dexter's MultiplePermissionsReport: the granted and denied answers of one multi-permission check.
package com.karumi.dexter;

import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;

import java.util.ArrayList;
import java.util.List;

public class MultiplePermissionsReport {
    final List<PermissionGrantedResponse> granted = new ArrayList<>();
    final List<PermissionDeniedResponse> denied = new ArrayList<>();

    public List<PermissionGrantedResponse> getGrantedPermissionResponses() {
        return granted;
    }

    public List<PermissionDeniedResponse> getDeniedPermissionResponses() {
        return denied;
    }

    public boolean areAllPermissionsGranted() {
        return denied.isEmpty();
    }

    public boolean isAnyPermissionPermanentlyDenied() {
        for (PermissionDeniedResponse d : denied) if (d.isPermanentlyDenied()) return true;
        return false;
    }
}
