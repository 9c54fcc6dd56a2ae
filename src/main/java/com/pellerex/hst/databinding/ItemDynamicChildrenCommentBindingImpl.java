/*
 * Concrete binding for item_dynamic_children_comment. A static table places the two id-bearing
 * children in slots after the root, the constructor maps the inflated tree and hands all three
 * slots to the parent, then starts a binding pass driven by one dirty flag. No variables exist, so
 * a pass only resets that flag.
 */
package com.pellerex.hst.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public class ItemDynamicChildrenCommentBindingImpl extends ItemDynamicChildrenCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root takes slot 0 and these ids take 1 and 2, so mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.iv_customize_emoji, 2);
    }

    public ItemDynamicChildrenCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDynamicChildrenCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed as rootLayout, so no separate root field is needed; slot 2
        // (iv_customize_emoji) becomes ivCustomizeEmoji and slot 1 (tv_content) becomes tvContent.
        super(bindingComponent, root, 0
            , (com.pellerex.hst.ui.widget.RoundImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.pellerex.hst.ui.widget.EmojiTextView) bindings[1]
            );
        // rootLayout is the root, so its plain tag is cleared before setRootTag records this
        // binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The monitor keeps the flag consistent between scheduling and execution threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Defers the work, so repeated invalidation before the next pass yields one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from invalidateAll until executeBindings clears the flag.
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
        // No observable fields are registered (count 0), so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No data expressions exist, so clearing the flag is the entire pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
