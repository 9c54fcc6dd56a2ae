package com.pellerex.hst.util;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;

/**
 * vlayout's VirtualLayoutManager for the feeds built of DelegateAdapter sections. A layout pass
 * that meets a list changed under it ("Inconsistency detected") is dropped instead of crashing
 * the app; the next pass lays the new list out.
 */
public class CustomAliLayoutManager extends VirtualLayoutManager {

    public CustomAliLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.w("CustomAliLayoutManager", "layout skipped: " + e.getMessage());
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
