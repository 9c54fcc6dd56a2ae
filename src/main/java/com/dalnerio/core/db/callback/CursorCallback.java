// Stand-in for the core of the app's own ad library (com.dalnerio.core), missing from the sources: receives the rows of a query, one onCursor call per row.
package com.dalnerio.core.db.callback;

import android.database.Cursor;

public interface CursorCallback {
    void onCursor(Cursor cursor);

    void onFailed();

    void onFinish();
}
