/*
 * Keeps one process-wide instance holding a list of pending requests, each the permissions still
 * missing when it was made plus its callback. requestPermissions answers at once when nothing is
 * missing, or with onDenied when there is no activity; otherwise it records a Pending and asks the
 * system. onRequestPermissionsResult must then be given the system's arrays: it removes the
 * matching entries under the lock and calls them back after releasing it.
 */
package com.pellerex.hst.util.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Checks and requests runtime permissions. A request whose permissions are all held answers at
 * once; otherwise the system asks the user and BaseActivity hands the result back through
 * {@link #onRequestPermissionsResult}, which answers the requests waiting for those permissions.
 */
public final class PermissionManager {

    public static final int REQUEST_CODE = 0x5e1;

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile PermissionManager instance;

    private final List<Pending> pending = new ArrayList<>();

    private PermissionManager() {
    }

    public static PermissionManager getInstance() {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) instance = new PermissionManager();
            }
        }
        return instance;
    }

    public boolean hasPermission(Context context, String permission) {
        return context != null && ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasPermissions(Context context, String[] permissions) {
        if (permissions == null) return true;
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) return false;
        }
        return true;
    }

    public boolean checkPermissions(Context context, String[] permissions) {
        return hasPermissions(context, permissions);
    }

    public void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        if (activity == null) {
            // Without an activity nothing can be asked, so the first permission is reported
            // refused, or "" when none were given.
            if (callback != null) callback.onDenied(permissions != null && permissions.length > 0 ? permissions[0] : "");
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(activity, permission)) missing.add(permission);
        }
        // An empty permissions array also ends here with onGranted.
        if (missing.isEmpty()) {
            if (callback != null) callback.onGranted();
            return;
        }
        synchronized (pending) {
            pending.add(new Pending(missing, callback));
        }
        // Only the missing permissions are sent, so each Pending lists exactly what the result has
        // to grant.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    /** The system's answer; an empty one (the dialog was dismissed) counts as refused. */
    public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        List<String> asked = permissions == null ? new ArrayList<>() : Arrays.asList(permissions);
        List<Pending> answered = new ArrayList<>();
        synchronized (pending) {
            Iterator<Pending> it = pending.iterator();
            while (it.hasNext()) {
                Pending p = it.next();
                // A request is answered when the result covers all of its permissions, or when the
                // result is empty. With pending [CAMERA] and [CAMERA, STORAGE], a result for
                // [CAMERA] answers only the first, and the second keeps waiting for a later
                // result.
                if (asked.isEmpty() || asked.containsAll(p.permissions)) {
                    answered.add(p);
                    it.remove();
                }
            }
        }
        // Callbacks run after the lock is released, so callback code never runs while pending is
        // locked.
        for (Pending p : answered) {
            String denied = null;
            for (String permission : p.permissions) {
                int index = asked.indexOf(permission);
                // A permission counts as granted only when it appears in the result with a
                // PERMISSION_GRANTED entry at the same index, so an empty result reports the
                // request's first permission as refused.
                if (index < 0 || grantResults == null || index >= grantResults.length
                        || grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    denied = permission;
                    break;
                }
            }
            // A request without a callback is still removed from pending.
            if (p.callback == null) continue;
            if (denied == null) {
                p.callback.onGranted();
            } else {
                p.callback.onDenied(denied);
            }
        }
    }

    private static final class Pending {
        final List<String> permissions;
        final PermissionCallback callback;

        Pending(List<String> permissions, PermissionCallback callback) {
            this.permissions = permissions;
            this.callback = callback;
        }
    }
}
