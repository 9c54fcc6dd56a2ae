/*
 * Concrete binding for activity_user_setting. It only looks up views and hands them to the
 * superclass, because the layout binds no expressions and takes no variables. mapBindings fills 21
 * slots: ids listed in sViewsWithIds go to slots 2–20, while the root FrameLayout in slot 0 and a
 * LinearLayout in slot 1 are found by their binding tags and kept as private fields. The dirty
 * flag exists only to drive the rebind cycle: invalidateAll sets 0x1 and executeBindings clears it
 * without touching any view.
 */
package com.pellerex.hst.databinding;

import android.view.View;

import com.pellerex.hst.R;

public class ActivityUserSettingBindingImpl extends ActivityUserSettingBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with these ids fill slots 2–20; slots 0 and 1 come from binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.re_head, 2);
        sViewsWithIds.put(R.id.im_right, 3);
        sViewsWithIds.put(R.id.im_head, 4);
        sViewsWithIds.put(R.id.re_name, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.ln_description, 7);
        sViewsWithIds.put(R.id.tv_description, 8);
        sViewsWithIds.put(R.id.re_sex, 9);
        sViewsWithIds.put(R.id.iv_right, 10);
        sViewsWithIds.put(R.id.tv_sex, 11);
        sViewsWithIds.put(R.id.re_birth, 12);
        sViewsWithIds.put(R.id.iv_birth_right, 13);
        sViewsWithIds.put(R.id.tv_birth, 14);
        sViewsWithIds.put(R.id.re_number_management, 15);
        sViewsWithIds.put(R.id.btn_save, 16);
        sViewsWithIds.put(R.id.fr_shadow, 17);
        sViewsWithIds.put(R.id.container, 18);
        sViewsWithIds.put(R.id.tv_category, 19);
        sViewsWithIds.put(R.id.tv_camara, 20);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slot 1; it is held only so its binding tag can be cleared.
     */
    private final android.widget.LinearLayout mboundView1;

    public ActivityUserSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 21 is the slot count, indices 0–20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityUserSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, since nothing in this layout is watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.EditText) bindings[8]
            , (com.pellerex.hst.ui.widget.LevelColorEditText) bindings[6]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings matched.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Only schedules executeBindings, which has nothing to write.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With one bit in use, any nonzero value means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id reports as set, although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is the whole pass; no views are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
