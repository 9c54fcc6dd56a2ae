/*
 * Reads a channel name from a file name inside the installed APK and caches it in a static field.
 * getChannelOrDefault returns the cached value when it is non-empty; otherwise it scans the APK's
 * META-INF entries through readChannelFromApk and falls back to the given default. saveChannel and
 * getSavedChannel store a channel in the default shared preferences together with the app's
 * version code, so a stored value is ignored once the version code changes.
 */
package com.pellerex.hst.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtil {

    private static final String CHANNEL_KEY = "cztchannel";
    private static final String CHANNEL_VERSION_KEY = "cztchannel_version";

    private static String channel;

    public static String getChannel(Context context) {
        return getChannelOrDefault(context, "");
    }

    public static String getChannelOrDefault(Context context, String defaultChannel) {

        // An empty result is also stored in the static field, so when no channel is found every
        // call scans the APK again.
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }

        channel = readChannelFromApk(context, CHANNEL_KEY);
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }

        return defaultChannel;
    }

    private static String readChannelFromApk(Context context, String channelKey) {

        String channel = "";

        // sourceDir is the path of the installed APK, opened here as a zip archive.
        String apkFile = context.getApplicationInfo().sourceDir;

        String target = "META-INF/" + channelKey;

        ZipFile zipfile = null;
        String content = "";
        try {
            zipfile = new ZipFile(apkFile);

            Enumeration<?> entries = zipfile.entries();

            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                // The first entry whose full path starts with "META-INF/cztchannel" wins; the
                // channel is carried in the rest of that name.
                if (entryName.startsWith(target)) {
                    content = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (zipfile != null) {
                    zipfile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // For an entry "META-INF/cztchannel_abc_1", split[0] is "META-INF/cztchannel" and the
        // channel becomes "abc_1", everything after the first underscore. With no matching entry,
        // content stays "", split yields one element and "" is returned.
        String[] split = content.split("_");
        if (split != null && split.length >= 2) {
            channel = content.substring(split[0].length() + 1);
        }

        return channel;

    }

    private static void saveChannel(Context context, String channel) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString(CHANNEL_KEY, channel);
        // The version code is stored beside the channel so getSavedChannel can compare it with the
        // running app's version.
        editor.putInt(CHANNEL_VERSION_KEY, getVersionCode(context));
        editor.commit();
    }

    private static String getSavedChannel(Context context) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        int versionCode = getVersionCode(context);
        if (versionCode == -1) {
            // Error
            return "";
        }

        int savedVersionCode = preferences.getInt(CHANNEL_VERSION_KEY, -1);

        if (savedVersionCode == -1) {
            // Not found
            return "";
        }

        if (versionCode != savedVersionCode) {
            // New version
            return "";
        }

        return preferences.getString(CHANNEL_KEY, "");
    }

    private static int getVersionCode(Context context) {
        int versionCode = -1;
        try {
            // Stays -1 when the package lookup throws NameNotFoundException.
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
                    .versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


}
