package com.pellerex.hst.util.permission;

/**
 * A {@link PermissionCallback} to subclass where an anonymous class is wanted.
 */
public abstract class PermissionsResultAction implements PermissionCallback {

    @Override
    public abstract void onGranted();

    @Override
    public abstract void onDenied(String permission);
}
