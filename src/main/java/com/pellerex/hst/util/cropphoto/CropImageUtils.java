package com.pellerex.hst.util.cropphoto;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.pellerex.hst.base.application.HstApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Files of the avatar crop: the folder the camera picture and the cropped picture go to, the uri
 * handed to the camera, and reading a picture from a uri for {@link CropActivity}.
 */
public final class CropImageUtils {
    private static final String DIR_NAME = "crop";
    private static String imageFileName = "original_avatar.jpg";
    private static Uri sourceUri;
    private static String sourcePath;

    private CropImageUtils() {
    }

    /** The folder of the crop pictures (created when missing); null when storage is unavailable. */
    public static File getImageDir() {
        Context context = HstApplication.getContext();
        if (context == null) return null;
        File base = context.getExternalFilesDir(null);
        if (base == null) base = context.getFilesDir();
        File dir = new File(base, DIR_NAME);
        if (!dir.exists() && !dir.mkdirs()) return null;
        return dir;
    }

    /** File name of the last picture asked for by {@link #getImageUri(String)}. */
    public static String getImageFileName() {
        return imageFileName;
    }

    /** A uri for the camera to write the picture {@code name}.jpg to (in {@link #getImageDir()}). */
    public static Uri getImageUri(String name) {
        imageFileName = name + ".jpg";
        File dir = getImageDir();
        if (dir == null) return null;
        File file = new File(dir, imageFileName);
        Context context = HstApplication.getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            } catch (IllegalArgumentException e) {
                // no provider for that folder: fall back to the file uri
            }
        }
        return Uri.fromFile(file);
    }

    /** The file path of a uri when it has one (file uri, media store), else the uri's path. */
    public static String getRealPath(Context context, Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0 && cursor.getString(index) != null) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // not a media store uri
        }
        return uri.getPath();
    }

    /** Remembers the picture the crop screen is about to open (its uri and, when known, its path). */
    public static void prepare(Context context, Uri uri, String path) {
        sourceUri = uri;
        sourcePath = path == null || path.isEmpty() ? getRealPath(context, uri) : path;
        getImageDir();
    }

    public static void prepareCrop(Context context, Uri uri, String path) {
        prepare(context, uri, path);
    }

    public static Uri getSourceUri() {
        return sourceUri;
    }

    public static String getSourcePath() {
        return sourcePath;
    }

    /** Opens the picture of a uri (content, file or a plain path). */
    public static InputStream openInputStream(Context context, Uri uri) throws IOException {
        if (uri == null) throw new IOException("no uri");
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("cannot open " + uri);
        return in;
    }
}
