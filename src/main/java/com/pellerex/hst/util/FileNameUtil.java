/*
 * Turns a content or file Uri into a display name or a readable filesystem path. getPath tries
 * three sources in order: the Uri's own path for file or scheme-less Uris, then the media store
 * DATA column when that file can be read, then a copy of the stream in the cache's picked folder,
 * named through getFileName. Failures give an empty name or a null path instead of an exception.
 */
package com.pellerex.hst.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Names and paths of the files behind picked or cropped images' Uris.
 */
public final class FileNameUtil {

    private FileNameUtil() {
    }

    /** The file's display name (with extension); the Uri's last segment when the provider has none. */
    public static String getFileName(Context context, Uri uri) {
        String name = null;
        // Only content Uris are queried; any other scheme falls straight to the path segment.
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
            } catch (RuntimeException e) {
                // A provider that throws is treated like one that has no name.
                name = null;
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
            // Keeps only the part after the last slash, for segments that carry a path:
            // "a/b/c.jpg" gives "c.jpg".
            if (name != null && name.contains("/")) {
                name = name.substring(name.lastIndexOf('/') + 1);
            }
        }
        return name == null ? "" : name;
    }

    /**
     * A readable file path for the Uri: the file itself for file:// Uris and media the provider
     * names, else a copy in the app's cache (which the caller may delete after use).
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        // A Uri without a scheme is taken as a bare file path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String data = queryDataColumn(context, uri);
        // The DATA path is used only if that file can be read; otherwise the stream is copied.
        if (!TextUtils.isEmpty(data) && new File(data).canRead()) {
            return data;
        }
        return copyToCache(context, uri);
    }

    public static String getRealPath(Context context, Uri uri) {
        return getPath(context, uri);
    }

    @SuppressWarnings("deprecation")
    private static String queryDataColumn(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = getFileName(context, uri);
        // When neither the provider nor the Uri gives a name, the copy gets a time-based one.
        if (TextUtils.isEmpty(name)) name = "file_" + System.currentTimeMillis();
        File dir = new File(context.getCacheDir(), "picked");
        if (!dir.exists() && !dir.mkdirs()) return null;
        // The millisecond prefix keeps copies of files with the same name apart, so picking
        // "a.jpg" twice makes two separate files.
        File target = new File(dir, System.currentTimeMillis() + "_" + name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            // A provider that gives no stream yields null.
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return target.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            // IO and permission errors are logged and give null, so getPath's caller gets no path.
            LogUtils.error("FileNameUtil: " + e.getMessage());
            return null;
        }
    }
}
