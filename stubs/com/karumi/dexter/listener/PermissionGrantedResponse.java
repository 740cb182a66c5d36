// Stand-in for Dexter's PermissionGrantedResponse: names a granted permission.
package com.karumi.dexter.listener;

public class PermissionGrantedResponse {
    private final String name;

    public PermissionGrantedResponse(String name) {
        this.name = name;
    }

    public String getPermissionName() {
        return name;
    }
}
