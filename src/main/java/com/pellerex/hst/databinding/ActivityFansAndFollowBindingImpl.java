/*
 * Looks up the fans and follow views once and otherwise has nothing to bind. It holds no variables
 * and watches no observables, so a rebind only clears the dirty flag.
 */
package com.pellerex.hst.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.ExceptionView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityFansAndFollowBindingImpl extends ActivityFansAndFollowBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The three views are found by id at slots 1 to 3 and the root sits in slot 0, so
        // mapBindings gets an array of 4.
        viewIdMap.put(R.id.load, 1);
        viewIdMap.put(R.id.listView, 2);
        viewIdMap.put(R.id.exception, 3);
    }

    /**
     * Holds 1 after invalidateAll until executeBindings clears it, and that value is all
     * hasPendingBindings reports.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout mboundView0;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Accepts every id and returns true without storing anything, since the binding has no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public ActivityFansAndFollowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    /**
     * The argument order differs from the slot order: the exception view is slot 3, the list is
     * slot 2 and the refresh layout is slot 1.
     */
    private ActivityFansAndFollowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ExceptionView) bindings[3]
                , (ShimmerRecyclerView) bindings[2]
                , (SmartRefreshLayout) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
