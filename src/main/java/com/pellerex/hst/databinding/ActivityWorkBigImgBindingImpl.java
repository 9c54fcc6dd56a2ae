/*
 * Maps the nine view slots of the big image layout into the superclass fields and tracks one
 * variable, the activity. setActivity stores the activity, sets a dirty bit and requests a rebind.
 * executeBindings only takes and clears the mask; it updates no view. The layout has no observed
 * fields and the activity has no variable id, so setVariable and onFieldChange both return false.
 */
package com.pellerex.hst.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.pellerex.hst.R;

public class ActivityWorkBigImgBindingImpl extends ActivityWorkBigImgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run from 1 to 8 and slot 0 is the root FrameLayout, which is why the
        // constructor asks mapBindings for 9 slots.
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.mask, 2);
        sViewsWithIds.put(R.id.tools_group, 3);
        sViewsWithIds.put(R.id.work_actions, 4);
        sViewsWithIds.put(R.id.like_animation, 5);
        sViewsWithIds.put(R.id.collect_animation, 6);
        sViewsWithIds.put(R.id.ai_upscale, 7);
        sViewsWithIds.put(R.id.zoom_in_tip, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityWorkBigImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityWorkBigImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, matching the empty switch in onFieldChange. The casts must
        // use the same slot numbers as the id table above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings read from the root; setRootTag then links this binding
        // to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets only 0x2, the full-invalidate flag. Because no block runs, the next pass just clears
     * it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings clears the mask, for example right after construction or
        // after setActivity.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id because the activity has no variable id; it can be set only
     * through setActivity.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    /**
     * Marks flag 0x1 under the same lock that executeBindings holds while it clears the mask, then
     * asks for a rebind.
     */
    public void setActivity(@Nullable com.pellerex.hst.ui.common.activity.WorkBigImageActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // no BR id for this variable
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Reads and resets the mask under the lock. No block tests the snapshot, so the only effect is
     * that hasPendingBindings turns false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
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
