/*
 * Builds the emoji input binding from an inflated view tree. The static table assigns each view
 * with an id a slot, mapBindings fills an array by those slots, and the private constructor casts
 * each entry to its type for the superclass fields. A single dirty flag, guarded by the instance
 * lock, is set by invalidateAll and cleared by executeBindings, which has nothing else to bind.
 */
package com.pellerex.hst.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.EmojiEditText;

public class WebWindowEmojiInputBindingImpl extends WebWindowEmojiInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ten ids take slots 1 to 10 and slot 0 is the root, hence the 11 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_shadow_bg, 1);
        sViewsWithIds.put(R.id.ll_colors, 2);
        sViewsWithIds.put(R.id.rv_colors, 3);
        sViewsWithIds.put(R.id.cl_input1, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.edt_input, 6);
        sViewsWithIds.put(R.id.cb_emoji, 7);
        sViewsWithIds.put(R.id.tv_send, 8);
        sViewsWithIds.put(R.id.ll_emoji_list, 9);
        sViewsWithIds.put(R.id.rv_emoji, 10);
    }

    public WebWindowEmojiInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WebWindowEmojiInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: tv_send at slot 8
        // becomes tvSend, and the view with id view at slot 5 becomes viewAnchor.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[7]
            , (ConstraintLayout) bindings[4]
            , (EmojiEditText) bindings[6]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[8]
            , (View) bindings[5]
            , (View) bindings[1]
            );
        // Clears the tag the binding library placed on the root to locate it, so the tag is free
        // for other use.
        this.rootLayout.setTag(null);
        // Registers this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
