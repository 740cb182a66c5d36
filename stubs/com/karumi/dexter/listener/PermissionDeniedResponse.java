// Stand-in for Dexter's PermissionDeniedResponse: a denied permission, and whether the app may no longer ask.
package com.karumi.dexter.listener;

public class PermissionDeniedResponse {
    private final String name;
    private final boolean permanent;

    public PermissionDeniedResponse(String name, boolean permanent) {
        this.name = name;
        this.permanent = permanent;
    }

    public String getPermissionName() {
        return name;
    }

    public boolean isPermanentlyDenied() {
        return permanent;
    }
}
