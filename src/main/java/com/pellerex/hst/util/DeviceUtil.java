package com.pellerex.hst.util;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.Utils;

/**
 * The device facts the web pages and requests carry: name, id and the app's User-Agent part.
 */
public final class DeviceUtil {

    private static String deviceId;

    private DeviceUtil() {
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    /** A stable id of this install on this device (Android id based), "" when none can be had. */
    public static String getDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            try {
                deviceId = DeviceUtils.getUniqueDeviceId();
            } catch (RuntimeException e) {
                deviceId = Settings.Secure.getString(Utils.getApp().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
        }
        return deviceId == null ? "" : deviceId;
    }

    /** The app's part of the User-Agent: name/version, system and device. */
    public static String getUserAgent() {
        return "HstApp/" + AppUtils.getAppVersionName() + " (Android " + Build.VERSION.RELEASE + "; "
                + getDeviceName() + ")";
    }

    /** The web view's User-Agent with the app's part added once. */
    public static String buildUserAgent(String userAgent) {
        String own = getUserAgent();
        if (TextUtils.isEmpty(userAgent)) return own;
        if (userAgent.contains(own)) return userAgent;
        return userAgent + " " + own;
    }
}
