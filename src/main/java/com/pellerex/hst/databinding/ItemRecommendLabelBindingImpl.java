/*
 * Concrete binding for item_recommend_label. The constructor resolves the ConstraintLayout root
 * and three id'd TextViews from the inflated tree and passes them to the abstract type. The layout
 * has no variables or observables, so the dirty flag records nothing but a requested rebind:
 * invalidateAll sets it, executeBindings clears it.
 */
package com.pellerex.hst.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public class ItemRecommendLabelBindingImpl extends ItemRecommendLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id table fills slots 1 to 3; slot 0 is the root, and tv2 lands in slot 2, which
        // becomes tvSecond.
        sViewsWithIds.put(R.id.tv, 1);
        sViewsWithIds.put(R.id.tv2, 2);
        sViewsWithIds.put(R.id.btn_go_label, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemRecommendLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots hold the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRecommendLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the super constructor's parameters (btnGoLabel, tv, tvSecond), so slot
        // 3 comes first.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag after mapping so the tag is free for app code.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the initial all-ones flags to the full-rebind bit, then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set and stores nothing, because no variables are declared.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
