// Stand-in for Dexter's PermissionRequest: a permission whose rationale should be shown before asking.
package com.karumi.dexter.listener;

public class PermissionRequest {
}
