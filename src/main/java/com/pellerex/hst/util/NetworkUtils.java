/*
 * Classifies the active connection as none, Wi-Fi or a mobile generation from its NetworkInfo
 * subtype. Also reads the MAC address through blankj DeviceUtils, returning "" when that fails.
 */
package com.pellerex.hst.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.DeviceUtils;

/**
 * The kind of network the device is on, and its MAC address, for ad and statistics requests.
 */
public final class NetworkUtils {

    public static final int TYPE_NONE = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_2G = 2;
    public static final int TYPE_3G = 3;
    public static final int TYPE_4G = 4;
    public static final int TYPE_5G = 5;

    private NetworkUtils() {
    }

    /** 1 wifi, 2 to 5 for 2G to 5G, 0 for none or another kind. */
    @SuppressWarnings("deprecation")
    public static int getNetworkType(Context context) {
        // A null context gives TYPE_NONE.
        if (context == null) return TYPE_NONE;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that is present but not connected counts as none.
        if (info == null || !info.isConnected()) return TYPE_NONE;
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return TYPE_WIFI;
        // Ethernet, Bluetooth, VPN and other non-mobile types also return TYPE_NONE.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) return TYPE_NONE;
        // The subtype is the radio technology of the mobile link, grouped here into generations.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return TYPE_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return TYPE_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            // IWLAN is counted with LTE as 4G.
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return TYPE_4G;
            // NR is the 5G radio. On a non-standalone 5G link the subtype may still read LTE and
            // give 4G.
            case TelephonyManager.NETWORK_TYPE_NR:
                return TYPE_5G;
            // Unknown subtypes, including NETWORK_TYPE_UNKNOWN, return TYPE_NONE even though the
            // device is connected.
            default:
                return TYPE_NONE;
        }
    }

    /** The device's MAC address as the system gives it, "" when it gives none. */
    public static String getMac(Context context) {
        // Any runtime error from DeviceUtils yields "", the same as an absent address.
        try {
            String mac = DeviceUtils.getMacAddress();
            return mac == null ? "" : mac;
        } catch (RuntimeException e) {
            return "";
        }
    }
}
