// The app's own ad library, its core: receives the rows of a query, one onCursor call per row.
package com.dalnerio.core.db.callback;

import android.database.Cursor;

public interface CursorCallback {
    void onCursor(Cursor cursor);

    void onFailed();

    void onFinish();
}
