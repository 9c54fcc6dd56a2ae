/*
 * Concrete binding for item_collect_work that resolves thirteen views once and then has no
 * expressions to apply. The public constructor has mapBindings fill a thirteen-slot array, with
 * the root in slot 0 and the views that have ids placed by sViewsWithIds. The private constructor
 * casts the slots into the parent's alphabetically ordered parameters. A single dirty flag, read
 * and written only under the instance lock, links invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.pellerex.hst.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public class ItemCollectWorkBindingImpl extends ItemCollectWorkBinding  {

    /**
     * Null because the layout has no bound included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its array slot, filling slots 1 through 12 and leaving slot 0 for
        // the root. For example, R.id.image_num goes to slot 5, which is passed on as imageNum.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.badge, 2);
        sViewsWithIds.put(R.id.head, 3);
        sViewsWithIds.put(R.id.cover, 4);
        sViewsWithIds.put(R.id.image_num, 5);
        sViewsWithIds.put(R.id.time, 6);
        sViewsWithIds.put(R.id.share_icon, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.im_head, 9);
        sViewsWithIds.put(R.id.user_name, 10);
        sViewsWithIds.put(R.id.im_like, 11);
        sViewsWithIds.put(R.id.iv_like, 12);
    }
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemCollectWorkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 is the root slot plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemCollectWorkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means that no observable local fields are tracked, which matches the empty switch
        // in onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // The root here is linearContainer, not the ConstraintLayout in slot 1, so this line
        // clears the outer layout's tag before setRootTag ties the binding to it.
        this.linearContainer.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag covers everything, so setting 0x1 marks the whole binding stale
                // before the rebind request.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from the moment invalidateAll sets the flag until executeBindings clears
        // it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so the id and the value are ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Has no cases, because this binding observes nothing.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is swapped to 0 under the lock, so one invalidation is consumed exactly once
        // even if another thread invalidates during the swap.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
