/*
 * Builds the view holder for the main screen layout. The public constructor has
 * ViewDataBinding.mapBindings walk the inflated tree and fill a 30-slot array, placing each view
 * at the slot listed in sViewsWithIds. The private constructor then casts each slot to its widget
 * type and passes them to the ActivityMainBinding superclass, keeping slot 0, the root
 * RelativeLayout, as mboundView0. After that only a dirty flag is tracked: construction and
 * invalidateAll set it and schedule a rebind, executeBindings clears it, and no variable or
 * observable field ever writes to a view.
 */
package com.pellerex.hst.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * Null, so mapBindings creates no child binding objects for included layouts and every slot
     * holds a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots run from 1 to 29
     * because slot 0 belongs to the root, and each number appears once so no two views overwrite
     * each other.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ln_tab, 1);
        sViewsWithIds.put(R.id.ln_one, 2);
        sViewsWithIds.put(R.id.fl_one, 3);
        sViewsWithIds.put(R.id.iv_one, 4);
        sViewsWithIds.put(R.id.lottie_one, 5);
        sViewsWithIds.put(R.id.tv_one, 6);
        sViewsWithIds.put(R.id.iv_red_msg2, 7);
        sViewsWithIds.put(R.id.ln_two, 8);
        sViewsWithIds.put(R.id.iv_two, 9);
        sViewsWithIds.put(R.id.lottie_two, 10);
        sViewsWithIds.put(R.id.tv_two, 11);
        sViewsWithIds.put(R.id.ln_dynamic, 12);
        sViewsWithIds.put(R.id.fl_dynamic, 13);
        sViewsWithIds.put(R.id.iv_dynamic, 14);
        sViewsWithIds.put(R.id.lottie_dynamic, 15);
        sViewsWithIds.put(R.id.tv_dynamic, 16);
        sViewsWithIds.put(R.id.iv_red_msg1, 17);
        sViewsWithIds.put(R.id.ln_three, 18);
        sViewsWithIds.put(R.id.iv_three, 19);
        sViewsWithIds.put(R.id.lottie_three, 20);
        sViewsWithIds.put(R.id.tv_three, 21);
        sViewsWithIds.put(R.id.ln_four, 22);
        sViewsWithIds.put(R.id.fl_four, 23);
        sViewsWithIds.put(R.id.iv_four, 24);
        sViewsWithIds.put(R.id.lottie_four, 25);
        sViewsWithIds.put(R.id.tv_four, 26);
        sViewsWithIds.put(R.id.iv_red_msg, 27);
        sViewsWithIds.put(R.id.view_pager, 28);
        sViewsWithIds.put(R.id.iv_ad, 29);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 30 is the array length, one more than the highest slot (29, for iv_ad). A view added
        // at slot 30 would need this raised to 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order. For
        // example, the first argument is bindings[13], the view with id fl_dynamic. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[29]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[14]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[24]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[19]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[25]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (com.pellerex.hst.ui.widget.NoScrollViewPager) bindings[28]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings now that the view has been located.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so later lookups by the root view find this instance.
        setRootTag(root);
        // Sets the flags and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Replaces the starting all-ones value with bit 0 under the lock, then requestRebind schedules
     * executeBindings instead of running it immediately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings has cleared the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always false, so a field change never sets the flags or requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags to 0 under the lock, so the views keep whatever state inflation gave
     * them.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
