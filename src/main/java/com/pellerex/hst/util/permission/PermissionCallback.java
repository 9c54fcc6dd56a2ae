package com.pellerex.hst.util.permission;

/**
 * The answer to a permission request: all granted, or the first permission refused.
 */
public interface PermissionCallback {
    void onGranted();

    void onDenied(String permission);
}
