package com.pellerex.hst.util.permission;

import android.content.Context;

/**
 * The page where the user changes this app's permissions.
 */
public final class PermissionPageUtil {

    private PermissionPageUtil() {
    }

    public static void openSettings(Context context) {
        PermissionSettings.openAppSettings(context);
    }
}
