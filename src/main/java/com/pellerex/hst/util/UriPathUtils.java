package com.pellerex.hst.util;

import android.content.Context;
import android.net.Uri;

/**
 * The file path of a picked file's Uri (for uploads from web pages).
 */
public final class UriPathUtils {

    private UriPathUtils() {
    }

    public static String getPath(Context context, Uri uri) {
        return FileNameUtil.getPath(context, uri);
    }
}
