/*
 * Binds a FrameLayout-rooted layout with 37 id-bearing views into the typed fields of
 * ItemWorkDetailBinding, and keeps one dirty bit for pending rebinds. It declares no observable
 * fields. setVariable stores nothing, and onFieldChange handles no slot. The constructor maps and
 * passes the views, then calls invalidateAll, which sets bit 0x1. executeBindings only clears that
 * bit, so the binding's sole runtime state is whether a rebind is pending.
 */
package com.pellerex.hst.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public class ItemWorkDetailBindingImpl extends ItemWorkDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run from 1 to 37 with slot 0 kept for the root, so mapBindings is asked for
        // 38 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.re_container, 1);
        sViewsWithIds.put(R.id.re_title_head, 2);
        sViewsWithIds.put(R.id.im_title_back, 3);
        sViewsWithIds.put(R.id.im_title_head, 4);
        sViewsWithIds.put(R.id.tv_title_name, 5);
        sViewsWithIds.put(R.id.im_title_share, 6);
        sViewsWithIds.put(R.id.ln_title_observe, 7);
        sViewsWithIds.put(R.id.im_title_observe, 8);
        sViewsWithIds.put(R.id.tv_title_observe, 9);
        sViewsWithIds.put(R.id.scroll, 10);
        sViewsWithIds.put(R.id.im_head, 11);
        sViewsWithIds.put(R.id.tv_name, 12);
        sViewsWithIds.put(R.id.im_auth, 13);
        sViewsWithIds.put(R.id.tv_fans, 14);
        sViewsWithIds.put(R.id.ln_observe, 15);
        sViewsWithIds.put(R.id.im_observe, 16);
        sViewsWithIds.put(R.id.tv_observe, 17);
        sViewsWithIds.put(R.id.im_work, 18);
        sViewsWithIds.put(R.id.tv_title, 19);
        sViewsWithIds.put(R.id.tv_desc, 20);
        sViewsWithIds.put(R.id.flagList, 21);
        sViewsWithIds.put(R.id.im_shareBy, 22);
        sViewsWithIds.put(R.id.tv_shareBy, 23);
        sViewsWithIds.put(R.id.tv_comment, 24);
        sViewsWithIds.put(R.id.tv_commentCount, 25);
        sViewsWithIds.put(R.id.commentList, 26);
        sViewsWithIds.put(R.id.tv_more, 27);
        sViewsWithIds.put(R.id.tv_guess_like, 28);
        sViewsWithIds.put(R.id.fr_guess_work, 29);
        sViewsWithIds.put(R.id.tv_consult, 30);
        sViewsWithIds.put(R.id.fr_group_one, 31);
        sViewsWithIds.put(R.id.fr_group_two, 32);
        sViewsWithIds.put(R.id.tv_group, 33);
        sViewsWithIds.put(R.id.re_comment, 34);
        sViewsWithIds.put(R.id.tv_collect, 35);
        sViewsWithIds.put(R.id.tv_likeCount, 36);
        sViewsWithIds.put(R.id.tv_comments, 37);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemWorkDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, the view with id commentList is stored in bindings[26], which is the first
        // view handed to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ItemWorkDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable local fields, which matches the empty switch in
        // onFieldChange. Views are passed in superclass parameter order, so bindings[26] comes
        // first and bindings[9] comes last.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.pellerex.hst.ui.widget.NoDispatchScrollView) bindings[10]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 is the root FrameLayout. Its tag is cleared before setRootTag records this
        // binding on the root.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x1 is the only bit in the flag mapping. Setting it makes hasPendingBindings true until
     * executeBindings runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever the word is non-zero; it starts as all ones and is set to 0x1 by
     * invalidateAll. It returns false only after executeBindings has reset the word to 0.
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
     * Clearing to 0 under the lock is the whole rebind; no view property is written.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns true for every id and every value, including null, without storing or casting
     * anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The switch has no cases, so every field change returns false and never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
