// The app's own ad library, its core: hears how many rows a delete removed.
package com.dalnerio.core.db.callback;

public interface DeleteCallback {
    void onDeleted(int count);
}
