/*
 * Opens the app-details settings page for this package and, when no activity handles that intent,
 * the general settings page instead; if neither exists, nothing is opened.
 */
package com.pellerex.hst.util.permission;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system's settings page of this app, where the user grants a refused permission.
 */
public final class PermissionSettings {

    private PermissionSettings() {
    }

    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // A context that is not an Activity, such as the application, has no task to start into,
        // so both intents get FLAG_ACTIVITY_NEW_TASK in that case.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent all = new Intent(Settings.ACTION_SETTINGS);
            if (!(context instanceof Activity)) all.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(all);
            } catch (ActivityNotFoundException ignored) {
                // no settings app: nothing to open
            }
        }
    }
}
