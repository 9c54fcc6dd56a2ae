/*
 * Builds the collect folder edit binding from an inflated tree. Thirteen view ids get slots 1 to
 * 13, mapBindings fills a 14-entry array with the root at slot 0, and the private constructor
 * casts each entry to the superclass field types. A dirty flag under the instance lock records
 * pending rebinds. With no variables, executeBindings only clears it.
 */
package com.pellerex.hst.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public class WindowCollectFolderEditBindingImpl extends WindowCollectFolderEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.traint, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_name_count, 5);
        sViewsWithIds.put(R.id.et_name, 6);
        sViewsWithIds.put(R.id.tv_desc, 7);
        sViewsWithIds.put(R.id.et_desc, 8);
        sViewsWithIds.put(R.id.tv_desc_count, 9);
        sViewsWithIds.put(R.id.switch_privacy, 10);
        sViewsWithIds.put(R.id.switch_default, 11);
        // tv_comfirm at slot 12 becomes tvConfirm in the constructor below.
        sViewsWithIds.put(R.id.tv_comfirm, 12);
        sViewsWithIds.put(R.id.tv_delete, 13);
    }

    public WindowCollectFolderEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private WindowCollectFolderEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow superclass order, not slot order: et_desc at 8 comes before et_name at
        // 6, and switch_default at 11 precedes switch_privacy at 10.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (EditText) bindings[8]
            , (EditText) bindings[6]
            , (ImageView) bindings[3]
            , (Switch) bindings[11]
            , (Switch) bindings[10]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        // Clears the tag used to find the root during mapping, leaving it free for other use.
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Runs after the fields and root tag are set, marking the binding dirty and scheduling its
        // first rebind.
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
            // Any nonzero flag means a rebind is still owed; invalidateAll sets it to 1 and
            // executeBindings sets it to 0.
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
