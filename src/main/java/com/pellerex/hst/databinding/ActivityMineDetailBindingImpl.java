/*
 * Locates the views of the activity_mine_detail layout and hands them to
 * ActivityMineDetailBinding. ViewDataBinding.mapBindings walks the inflated tree into a 34-slot
 * array: views with ids land at the slots given in sViewsWithIds, and two unnamed containers
 * occupy slots 0 and 1. The private constructor casts each slot and passes them in superclass
 * parameter order. After that a dirty flag is set on construction and invalidateAll and cleared by
 * executeBindings, with no view ever written.
 */
package com.pellerex.hst.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public class ActivityMineDetailBindingImpl extends ActivityMineDetailBinding  {

    /**
     * Null, so no nested binding objects are built for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers start at 2 because slots 0 and 1 hold the two containers found by their tags
     * rather than by id. Each id maps to a distinct slot up to 33.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll1, 2);
        sViewsWithIds.put(R.id.rl_user_setting, 3);
        sViewsWithIds.put(R.id.re_modify_pwd, 4);
        sViewsWithIds.put(R.id.rl_update_path, 5);
        sViewsWithIds.put(R.id.tv_path, 6);
        sViewsWithIds.put(R.id.iv1, 7);
        sViewsWithIds.put(R.id.rl_layout_works, 8);
        sViewsWithIds.put(R.id.tv_layout_works, 9);
        sViewsWithIds.put(R.id.iv3, 10);
        sViewsWithIds.put(R.id.view, 11);
        sViewsWithIds.put(R.id.rl_dark, 12);
        sViewsWithIds.put(R.id.tv_dark, 13);
        sViewsWithIds.put(R.id.iv2, 14);
        sViewsWithIds.put(R.id.rl_cache, 15);
        sViewsWithIds.put(R.id.tv_cache, 16);
        sViewsWithIds.put(R.id.iv, 17);
        sViewsWithIds.put(R.id.sw_personalized_service, 18);
        sViewsWithIds.put(R.id.sw_recommend_content, 19);
        sViewsWithIds.put(R.id.rl_update, 20);
        sViewsWithIds.put(R.id.tv_update, 21);
        sViewsWithIds.put(R.id.iv4, 22);
        sViewsWithIds.put(R.id.rl_information_inventory, 23);
        sViewsWithIds.put(R.id.rl_share_inventory, 24);
        sViewsWithIds.put(R.id.view_logout, 25);
        sViewsWithIds.put(R.id.tv_destroy, 26);
        sViewsWithIds.put(R.id.tv_callUs, 27);
        sViewsWithIds.put(R.id.tv_agreement, 28);
        sViewsWithIds.put(R.id.tv_icp, 29);
        sViewsWithIds.put(R.id.cl_select, 30);
        sViewsWithIds.put(R.id.card_info, 31);
        sViewsWithIds.put(R.id.tv_photo_album, 32);
        sViewsWithIds.put(R.id.tv_custom, 33);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public ActivityMineDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 34 is the array length, one more than the highest slot (33, for tv_custom).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityMineDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // modifyPwdLayout receives bindings[4], the view with id re_modify_pwd, and imageMain
        // receives bindings[17], the view with id iv.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.Switch) bindings[18]
            , (android.widget.Switch) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            );
        // Slot 0 is the root FrameLayout. Its marker tag is cleared once it has been located.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is a LinearLayout with no id in sViewsWithIds, so only this class holds a
        // reference to it.
        this.mboundView01 = (android.widget.LinearLayout) bindings[1];
        this.mboundView01.setTag(null);
        // Attaches this binding to the root before invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the starting all-ones flags with bit 0 under the lock, then asks for an
     * asynchronous rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings has run after construction or after invalidateAll.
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
     * Ignores both arguments and returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false, so observable changes never mark anything dirty here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the same lock used by invalidateAll and hasPendingBindings. No view
     * property is set.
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
