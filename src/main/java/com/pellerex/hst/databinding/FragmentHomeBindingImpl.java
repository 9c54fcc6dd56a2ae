/*
 * Connects an inflated view tree to a typed binding. The view tree is scanned once into a 17-slot
 * array, and each slot is cast into the field the superclass exposes, while the root container is
 * kept privately. One variable, a HomeFragment, can be set, but no expression reads it, so
 * executeBindings only clears the dirty flags. The dirty word starts as -1 and invalidateAll
 * resets it, so hasPendingBindings reports true until the first bindings pass runs.
 */
package com.pellerex.hst.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    /**
     * No included layouts are mapped, so mapBindings only looks views up by id and tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id constant to its slot in the bindings array. Slots 1 to 16 are filled by
     * id, and slot 0 is the root container.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.coordinator, 1);
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.ll_appbar, 3);
        sViewsWithIds.put(R.id.rl_search, 4);
        sViewsWithIds.put(R.id.iv_search, 5);
        sViewsWithIds.put(R.id.tv_hint, 6);
        sViewsWithIds.put(R.id.iv_search_picture, 7);
        sViewsWithIds.put(R.id.iv_tab_letter, 8);
        sViewsWithIds.put(R.id.tv_letter, 9);
        sViewsWithIds.put(R.id.table_layout, 10);
        sViewsWithIds.put(R.id.viewpager, 11);
        sViewsWithIds.put(R.id.ll_right_ad, 12);
        sViewsWithIds.put(R.id.iv_receive_diamond_icon, 13);
        sViewsWithIds.put(R.id.iv_ad_icon, 14);
        sViewsWithIds.put(R.id.iv_sign, 15);
        sViewsWithIds.put(R.id.iv_hint, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to a single bit.
     */
    private long mDirtyFlags = -1L;
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 17 must be one more than the highest slot in sViewsWithIds (16),
        // because the root takes slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Each cast must match the parameter order of
        // the superclass constructor, so changing one side without the other swaps views or fails
        // a cast.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[14]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[16]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[7]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[15]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the plain tag that was read during mapping; setRootTag then records this binding
        // on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is ever set here; the value just has to be non-zero for
                // hasPendingBindings to report true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so a concurrent invalidateAll or
        // executeBindings is seen consistently.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted. Any other id leaves the binding untouched and returns
        // false so the caller knows nothing was set. A value of the wrong type throws
        // ClassCastException at the cast.
        if (14 == variableId) {
            setHomeFragment((com.pellerex.hst.ui.module.home.HomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeFragment(@Nullable com.pellerex.hst.ui.module.home.HomeFragment HomeFragment) {
        // Only stores the reference. It sets no dirty bit and requests no rebind, so views are not
        // refreshed by this call.
        this.mHomeFragment = HomeFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags without touching any view, since nothing is bound from the stored
            // variable.
            mDirtyFlags = 0;
        }
    }
}
