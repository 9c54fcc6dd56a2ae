// Stand-in for the core of the app's own ad library (com.dalnerio.core), missing from the sources: hears how many rows a delete removed.
package com.dalnerio.core.db.callback;

public interface DeleteCallback {
    void onDeleted(int count);
}
