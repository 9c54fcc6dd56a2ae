/*
 * Connects the views of a layout with no bound expressions to the fields declared by
 * ItemWorkDetailsBinding. A static table maps each view id to a slot. The public constructor lets
 * mapBindings walk the inflated tree into a 43-slot array, and the private constructor casts each
 * slot to its widget type and hands them to the superclass in slot order. A single dirty flag,
 * guarded by synchronized(this), is set by invalidateAll and cleared by executeBindings, which
 * binds nothing.
 */
package com.pellerex.hst.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public class ItemWorkDetailsBindingImpl extends ItemWorkDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root, so these ids run from 1 to 42, which is why mapBindings is
        // given a size of 43. Adding a view means a new id, the next slot, a larger size and a
        // matching argument in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 1);
        sViewsWithIds.put(R.id.cl_footer, 2);
        sViewsWithIds.put(R.id.fl_left, 3);
        sViewsWithIds.put(R.id.fl_right, 4);
        sViewsWithIds.put(R.id.iv_icon1, 5);
        sViewsWithIds.put(R.id.iv_dark_image1, 6);
        sViewsWithIds.put(R.id.iv_icon2, 7);
        sViewsWithIds.put(R.id.emoji_input, 8);
        sViewsWithIds.put(R.id.iv_dark_image2, 9);
        sViewsWithIds.put(R.id.iv_icon3, 10);
        sViewsWithIds.put(R.id.iv_icon4, 11);
        sViewsWithIds.put(R.id.iv_icon5, 12);
        sViewsWithIds.put(R.id.iv_icon6, 13);
        sViewsWithIds.put(R.id.iv_icon7, 14);
        sViewsWithIds.put(R.id.iv_icon8, 15);
        sViewsWithIds.put(R.id.iv_icon9, 16);
        sViewsWithIds.put(R.id.iv_icon10, 17);
        sViewsWithIds.put(R.id.iv_icon11, 18);
        sViewsWithIds.put(R.id.iv_icon12, 19);
        sViewsWithIds.put(R.id.iv_icon13, 20);
        sViewsWithIds.put(R.id.iv_icon14, 21);
        sViewsWithIds.put(R.id.iv_icon15, 22);
        sViewsWithIds.put(R.id.iv_icon16, 23);
        sViewsWithIds.put(R.id.horizontal_list, 24);
        sViewsWithIds.put(R.id.ll_first, 25);
        sViewsWithIds.put(R.id.ll_second, 26);
        sViewsWithIds.put(R.id.ll_third, 27);
        sViewsWithIds.put(R.id.refresh_layout, 28);
        sViewsWithIds.put(R.id.lottie_view, 29);
        sViewsWithIds.put(R.id.cl_secondary, 30);
        sViewsWithIds.put(R.id.cl_tertiary, 31);
        sViewsWithIds.put(R.id.re_container, 32);
        sViewsWithIds.put(R.id.tv_title1, 33);
        sViewsWithIds.put(R.id.tv_title2, 34);
        sViewsWithIds.put(R.id.tv_title3, 35);
        sViewsWithIds.put(R.id.tv_title4, 36);
        sViewsWithIds.put(R.id.tv_title5, 37);
        sViewsWithIds.put(R.id.level_color_text, 38);
        sViewsWithIds.put(R.id.tv_text1, 39);
        sViewsWithIds.put(R.id.tv_text2, 40);
        sViewsWithIds.put(R.id.tv_text3, 41);
        sViewsWithIds.put(R.id.tv_text4, 42);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemWorkDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object array indexed by the slots above, with the root at index
        // 0; a view whose id is absent from the table is not placed in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ItemWorkDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument 0 means no observable fields are tracked. The casts follow slot
        // numbers one to one, so bindings[24] must really be a HorizontalRecycleview in the
        // inflated layout, or the cast throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.pellerex.hst.ui.widget.EmojiInputView) bindings[8]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (com.pellerex.hst.ui.widget.HorizontalRecycleview) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[28]
            , (com.airbnb.lottie.LottieAnimationView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (com.pellerex.hst.ui.widget.LevelColorTextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            );
        // The root FrameLayout is kept privately. Its tag is cleared before setRootTag stores this
        // binding on the root view, so later lookups from the root return this object.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use, so setting 0x1 marks the whole layout as needing
                // a pass; requestRebind then schedules executeBindings instead of running it now.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value, so pending
            // work is reported until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so there are no cases, and every change is reported as not
        // needing a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the same lock as invalidateAll means a flag set
        // after this block is not lost and triggers another pass.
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
