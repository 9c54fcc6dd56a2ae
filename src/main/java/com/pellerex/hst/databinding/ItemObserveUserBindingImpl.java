/*
 * Concrete binding for item_observe_user. The constructor resolves the root and eight id'd views
 * in one pass over the tree and passes them up in the order the abstract constructor expects. The
 * layout binds no variables and observes nothing, so the dirty flag records nothing but a pending
 * rebind. invalidateAll sets that flag and schedules a pass, executeBindings clears it, and
 * hasPendingBindings reports it in between.
 */
package com.pellerex.hst.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.DarkModeImageView;
import com.pellerex.hst.ui.widget.LevelColorTextView;

public class ItemObserveUserBindingImpl extends ItemObserveUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 go to the id'd views, and slot 0 stays reserved for the root.
        sViewsWithIds.put(R.id.im_head, 1);
        sViewsWithIds.put(R.id.im_auth, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_fans, 4);
        sViewsWithIds.put(R.id.ln_observe, 5);
        sViewsWithIds.put(R.id.im_observe, 6);
        sViewsWithIds.put(R.id.tv_observe, 7);
        sViewsWithIds.put(R.id.listView, 8);
    }

    public ItemObserveUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots hold the root plus the eight ids above; this count has to grow if an id is added
        // to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemObserveUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the super constructor's parameter order rather than slot order; for
        // example, imAuthView is slot 2 (R.id.im_auth) and rootLayout is slot 0, the root itself.
        super(bindingComponent, root, 0
            , (DarkModeImageView) bindings[2]
            , (DarkModeImageView) bindings[1]
            , (ImageView) bindings[6]
            , (RecyclerView) bindings[8]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[4]
            , (LevelColorTextView) bindings[3]
            , (TextView) bindings[7]
            );
        // The root is exposed as rootLayout, so its tag is cleared through that field instead of
        // through a private root reference.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones value from the field initializer with the single
                // full-rebind bit before the rebind is scheduled.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slot is registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as accepted without storing the value, because the layout
        // declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views depend on data, so resetting the flags is the entire binding pass.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
