/*
 * Concrete FragmentObserveuserBinding. It collects the layout's four views by id, holds the root
 * FrameLayout itself and accepts one variable, the ObserveViewModel. setViewModel and
 * invalidateAll set bits in mDirtyFlags and schedule a pass. That pass only resets the flags,
 * because no view reads the model here. As a result hasPendingBindings is true from any change
 * until executeBindings runs.
 */
package com.pellerex.hst.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public class FragmentObserveuserBindingImpl extends FragmentObserveuserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Child ids and their slots in the mapBindings array. Slot 0 is taken by the root FrameLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.exception, 1);
        sViewsWithIds.put(R.id.list_view, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Bit 0x1 is set by setViewModel and bit 0x2 by invalidateAll. The starting -1L marks
     * everything dirty until the constructor runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentObserveuserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentObserveuserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pellerex.hst.ui.widget.ExceptionView) bindings[1]
            , (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        // The root has no field in the parent class, so this class keeps it privately.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags rather than ORing into them, so a pending 0x1
                // becomes 0x2. Nothing is lost, because executeBindings handles every bit the same
                // way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // For example, the flags are 0x2 after construction and 0x3 after setViewModel, so
            // this returns true until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the only id handled, and it is the same id that setViewModel announces. Other ids
        // return false. A variable of another type makes the cast throw ClassCastException.
        if (13 == variableId) {
            setViewModel((com.pellerex.hst.ui.common.viewmodel.ObserveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pellerex.hst.ui.common.viewmodel.ObserveViewModel ViewModel) {
        // The field is stored before the flag is set and the change is announced, so listeners
        // that call getViewModel see the new value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any other pending bit, so 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change callbacks that property 13 changed.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and this never asks for
        // a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The model is never applied to a view here, so a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
