/*
 * Concrete binding for the item_dynamic_details layout with no data variables; it only locates
 * views and tracks one dirty flag. The public constructor calls mapBindings with sViewsWithIds,
 * which fills a 35-slot array, slot 0 being the root. The private constructor casts each slot to
 * its view type, hands all of them to the superclass, tags the root and calls invalidateAll. The
 * dirty flag is shared by invalidateAll, hasPendingBindings and executeBindings under the instance
 * lock. executeBindings only clears it, since no expressions are bound.
 */
package com.pellerex.hst.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellerex.hst.R;

public class ItemDynamicDetailsBindingImpl extends ItemDynamicDetailsBinding {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps 34 view ids to slots 1 through 34; slot 0 holds the root, so the bindings array
        // needs 35 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.ll, 3);
        sViewsWithIds.put(R.id.iv_level_icon, 4);
        sViewsWithIds.put(R.id.iv_cplus, 5);
        sViewsWithIds.put(R.id.tv_description, 6);
        sViewsWithIds.put(R.id.ln_observe, 7);
        sViewsWithIds.put(R.id.im_observe, 8);
        sViewsWithIds.put(R.id.tv_observe, 9);
        sViewsWithIds.put(R.id.tv_tags, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.tv_content, 12);
        sViewsWithIds.put(R.id.rv_img, 13);
        sViewsWithIds.put(R.id.cl_forward, 14);
        sViewsWithIds.put(R.id.iv_forward_head, 15);
        sViewsWithIds.put(R.id.ll_forward_name, 16);
        sViewsWithIds.put(R.id.tv_forward_name, 17);
        sViewsWithIds.put(R.id.ll_forward, 18);
        sViewsWithIds.put(R.id.iv_forward_level_icon, 19);
        sViewsWithIds.put(R.id.iv_forward_cplus, 20);
        sViewsWithIds.put(R.id.tv_forward_description, 21);
        sViewsWithIds.put(R.id.tv_forward_tags, 22);
        sViewsWithIds.put(R.id.tv_forward_title, 23);
        sViewsWithIds.put(R.id.tv_forward_content, 24);
        sViewsWithIds.put(R.id.rv_forward, 25);
        sViewsWithIds.put(R.id.cl_donate, 26);
        sViewsWithIds.put(R.id.iv_donate_bg, 27);
        sViewsWithIds.put(R.id.iv_donate, 28);
        sViewsWithIds.put(R.id.tv_donate_hint, 29);
        sViewsWithIds.put(R.id.tv_share, 30);
        sViewsWithIds.put(R.id.tv_comment, 31);
        sViewsWithIds.put(R.id.tv_like, 32);
        sViewsWithIds.put(R.id.view, 33);
        sViewsWithIds.put(R.id.tv, 34);
    }

    public ItemDynamicDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the highest slot, 34, plus one; a new id in sViewsWithIds needs this count raised
        // so that its slot fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ItemDynamicDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must read the slot that sViewsWithIds gave the id. For example, R.id.cl_donate
        // maps to 26, so clDonate is bindings[26]; R.id.tv maps to 34, so tv is bindings[34];
        // rootLayout is bindings[0]. The leading 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[5]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[20]
            , (com.pellerex.hst.ui.widget.LevelHead) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (com.pellerex.hst.ui.widget.LevelHead) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (com.pellerex.hst.ui.widget.EmojiTextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[29]
            , (com.pellerex.hst.ui.widget.EmojiTextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (com.pellerex.hst.ui.widget.LevelColorTextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[32]
            , (com.pellerex.hst.ui.widget.LevelColorTextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[33]
            );
        // Clears the root view's tag, then setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing is bound; the field begins with all bits
                // set, and this store replaces that value right after construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading under the lock pairs with the locked writes in invalidateAll and
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so any id is reported as set and the value is
        // ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The binding pass has no expressions to evaluate, so it only resets the flag to clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
