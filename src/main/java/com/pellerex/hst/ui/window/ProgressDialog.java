package com.pellerex.hst.ui.window;

import android.content.Context;

/** The download progress dialog, under the name the preview screens use. */
public class ProgressDialog extends DownloadProgressDialog {

    public ProgressDialog(Context context) {
        super(context);
    }
}
