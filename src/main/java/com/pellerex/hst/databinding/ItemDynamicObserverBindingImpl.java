/*
 * Builds the concrete binding for item_dynamic_observer by walking the inflated view tree once,
 * then passing each view it found to the parent constructor. The table sViewsWithIds gives each
 * view id a slot from 1 to 44, and mapBindings fills a 45-slot array with the matching views, with
 * slot 0 holding the root. The private constructor casts each slot to the type its parent
 * parameter expects. No variables or observed fields are bound, so the remaining methods only
 * track whether a rebind is pending: invalidateAll marks it and executeBindings clears it.
 */
package com.pellerex.hst.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public class ItemDynamicObserverBindingImpl extends ItemDynamicObserverBinding  {

    /**
     * Null, which tells mapBindings there are no included layouts to bind separately.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // Maps each view id to its index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes must be unique and below the count 45 given to mapBindings. For example,
        // R.id.iv_ad_more gets 6, so bindings[6] becomes the adMoreImage argument and ends up in
        // ivAdMore.
        sViewsWithIds.put(R.id.fl_ad, 1);
        sViewsWithIds.put(R.id.cl_ad_parent, 2);
        sViewsWithIds.put(R.id.iv_ad_head, 3);
        sViewsWithIds.put(R.id.tv_ad_name, 4);
        sViewsWithIds.put(R.id.tv_ad_time, 5);
        sViewsWithIds.put(R.id.iv_ad_more, 6);
        sViewsWithIds.put(R.id.tv_ad_title, 7);
        sViewsWithIds.put(R.id.tv_ad_content, 8);
        sViewsWithIds.put(R.id.cl_ad_content, 9);
        sViewsWithIds.put(R.id.iv_ad, 10);
        sViewsWithIds.put(R.id.fl_media_container, 11);
        sViewsWithIds.put(R.id.iv_ad_close, 12);
        sViewsWithIds.put(R.id.cl_dynamic_parent, 13);
        sViewsWithIds.put(R.id.iv_head, 14);
        sViewsWithIds.put(R.id.ll_name, 15);
        sViewsWithIds.put(R.id.tv_name, 16);
        sViewsWithIds.put(R.id.ll, 17);
        sViewsWithIds.put(R.id.iv_level_icon, 18);
        sViewsWithIds.put(R.id.iv_cplus, 19);
        sViewsWithIds.put(R.id.tv_description, 20);
        sViewsWithIds.put(R.id.iv_more, 21);
        sViewsWithIds.put(R.id.tv_tags, 22);
        sViewsWithIds.put(R.id.tv_title, 23);
        sViewsWithIds.put(R.id.tv_content, 24);
        sViewsWithIds.put(R.id.rv, 25);
        sViewsWithIds.put(R.id.cl_forward, 26);
        sViewsWithIds.put(R.id.iv_forward_head, 27);
        sViewsWithIds.put(R.id.ll_forward_name, 28);
        sViewsWithIds.put(R.id.tv_forward_name, 29);
        sViewsWithIds.put(R.id.ll_forward, 30);
        sViewsWithIds.put(R.id.iv_forward_level_icon, 31);
        sViewsWithIds.put(R.id.iv_forward_cplus, 32);
        sViewsWithIds.put(R.id.tv_forward_description, 33);
        sViewsWithIds.put(R.id.tv_forward_tags, 34);
        sViewsWithIds.put(R.id.tv_forward_title, 35);
        sViewsWithIds.put(R.id.tv_forward_content, 36);
        sViewsWithIds.put(R.id.rv_forward, 37);
        sViewsWithIds.put(R.id.view_go_forward, 38);
        sViewsWithIds.put(R.id.cl_hot, 39);
        sViewsWithIds.put(R.id.tv_like_hot, 40);
        sViewsWithIds.put(R.id.tv_hot_comment, 41);
        sViewsWithIds.put(R.id.tv_share, 42);
        sViewsWithIds.put(R.id.tv_comment, 43);
        sViewsWithIds.put(R.id.tv_like, 44);
    }

    /**
     * Starts with every bit set, so a rebind is reported as pending even before invalidateAll
     * runs. The methods below only ever set it to 0x1 or 0.
     */
    private long mDirtyFlags = -1L;

    public ItemDynamicObserverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 45 slots cover index 0 for the root plus indexes 1 to 44 from the table; an id added
        // at 45 needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot in the parent's argument order, and a view whose class does not match throws
     * ClassCastException here. For example, slot 9 must be a RelativeLayout to become adContent,
     * and slot 0, the root, becomes clRoot.
     */
    private ItemDynamicObserverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.qq.e.ads.nativ.widget.NativeAdContainer) bindings[1]
            , (android.widget.FrameLayout) bindings[11]
            , (com.pellerex.hst.ui.widget.RoundImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[19]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[32]
            , (com.pellerex.hst.ui.widget.LevelHead) bindings[27]
            , (android.widget.ImageView) bindings[31]
            , (com.pellerex.hst.ui.widget.LevelHead) bindings[14]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (com.pellerex.hst.ui.widget.EmojiTextView) bindings[8]
            , (com.pellerex.hst.ui.widget.LevelColorTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[43]
            , (com.pellerex.hst.ui.widget.EmojiTextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (com.pellerex.hst.ui.widget.EmojiTextView) bindings[36]
            , (android.widget.TextView) bindings[33]
            , (com.pellerex.hst.ui.widget.LevelColorTextView) bindings[29]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (com.pellerex.hst.ui.widget.EmojiTextView) bindings[41]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[40]
            , (com.pellerex.hst.ui.widget.LevelColorTextView) bindings[16]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[38]
            );
        // Clears the root's plain tag; setRootTag then records this binding on the root view so it
        // can be looked up from that view.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single dirty bit under the instance lock. requestRebind is called outside the
        // lock and asks ViewDataBinding to schedule executeBindings rather than run it now.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings runs. It reads under the same lock
        // the writers use, so it sees the latest invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable is stored; true comes back for any id and value.
        boolean variableSet = true;
          return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so no field is observed and no change
        // notification leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to copy into views, running the bindings only clears the flag, so
        // hasPendingBindings reports false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
