/*
 * Concrete binding for window_delete_and_report. mapBindings fills a 16-slot array from the view
 * tree: slot 0 is the root and slots 1 to 15 are the views listed in sViewsWithIds. The private
 * constructor casts each slot and hands them to the superclass. No variables or observed fields
 * exist, so mDirtyFlags is the only state. invalidateAll sets it and schedules a pass,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.pellerex.hst.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public class WindowDeleteAndReportBindingImpl extends WindowDeleteAndReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * All bits set until the constructor's invalidateAll makes it 0x1; executeBindings then resets
     * it to 0.
     */
    private long mDirtyFlags = -1L;

    // view ids mapped to their binding slots
    static {
        // Each slot here must be the index cast into the matching superclass parameter below, e.g.
        // view_bg in slot 1 becomes viewBg.
        sViewsWithIds.put(R.id.view_bg, 1);
        sViewsWithIds.put(R.id.ll_select_window, 2);
        sViewsWithIds.put(R.id.tv_reply, 3);
        sViewsWithIds.put(R.id.tv_report, 4);
        sViewsWithIds.put(R.id.tv_delete, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
        sViewsWithIds.put(R.id.re_inform, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.listView, 10);
        // ll in slot 11 becomes llContainer.
        sViewsWithIds.put(R.id.ll, 11);
        sViewsWithIds.put(R.id.tv, 12);
        sViewsWithIds.put(R.id.edt_report_input, 13);
        sViewsWithIds.put(R.id.tv_text_count, 14);
        // tv_comfir in slot 15 becomes tvConfirm.
        sViewsWithIds.put(R.id.tv_comfir, 15);
    }

    public WindowDeleteAndReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: one root plus the fifteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private WindowDeleteAndReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, e.g. bindings[13] is passed first as
        // edtReportInput, and bindings[1] is passed last as viewBg.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[1]
            );
        // Here rootLayout is the superclass field (slot 0). Clearing its mapping tag comes before
        // setRootTag stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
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
        // Returns true for any variableId and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply to the views; the pass only clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
