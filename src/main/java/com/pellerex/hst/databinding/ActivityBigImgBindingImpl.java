/*
 * Concrete binding for activity_big_img. The constructor has mapBindings walk the root view and
 * collect the id'd views into an array indexed by sViewsWithIds, then passes them to the base
 * class. Pending work is tracked as bits in mDirtyFlags under the binding's own lock.
 * invalidateAll and setActivity set bits and request a rebind, and executeBindings clears them.
 * The layout has no binding expressions, so executeBindings changes no view.
 */
package com.pellerex.hst.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.pellerex.hst.R;

public class ActivityBigImgBindingImpl extends ActivityBigImgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so mapBindings
        // is asked for 9 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.upscale_button, 2);
        sViewsWithIds.put(R.id.contribute_button, 3);
        sViewsWithIds.put(R.id.redraw_button, 4);
        sViewsWithIds.put(R.id.upscale_tip, 5);
        sViewsWithIds.put(R.id.audit_msg_layout, 6);
        sViewsWithIds.put(R.id.audit_msg_text, 7);
        sViewsWithIds.put(R.id.close_audit_button, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityBigImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBigImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order. For
        // example, auditMsgLayout comes from slot 6 and fragmentContainer from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // This clears the tag the layout put on the root to identify it. setRootTag then stores
        // this binding on the root so the binding can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs. Whatever was set before, including the all-ones
                // starting value, becomes 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true while any bit is set, so after invalidateAll or setActivity it is
            // true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This returns false for every id, so the activity can be set only through setActivity.
        boolean variableSet = false;
            return variableSet;
    }

    public void setActivity(@Nullable com.pellerex.hst.ui.common.activity.BigImageActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0 is ORed in, so a pending invalidateAll bit is kept: 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // no BR id for this variable
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no change is ever
        // reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset in one locked step. A setter that runs meanwhile
            // therefore sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
