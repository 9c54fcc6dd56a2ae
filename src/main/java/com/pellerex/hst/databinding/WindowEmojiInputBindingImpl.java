/*
 * Concrete binding for window_emoji_input. mapBindings walks the tree once into a 21-slot array,
 * with the root in slot 0 and the twenty ids in sViewsWithIds in slots 1 to 20. The private
 * constructor casts each slot to its widget type and forwards it in superclass parameter order. No
 * variables or observed fields exist, so mDirtyFlags is the only state. invalidateAll sets it and
 * schedules a pass, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.pellerex.hst.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public class WindowEmojiInputBindingImpl extends WindowEmojiInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts as all ones, becomes 0x1 in the constructor's invalidateAll, and drops to 0 after
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    // view ids mapped to their binding slots
    static {
        // Each slot must equal the index cast for the matching parameter below, e.g.
        // view_shadow_bg in slot 1 becomes viewShadowBg.
        sViewsWithIds.put(R.id.view_shadow_bg, 1);
        sViewsWithIds.put(R.id.cl_content, 2);
        sViewsWithIds.put(R.id.ll_colors, 3);
        sViewsWithIds.put(R.id.rv_colors, 4);
        sViewsWithIds.put(R.id.cl_input, 5);
        // Id view in slot 6 becomes viewInput.
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.edt_input, 7);
        sViewsWithIds.put(R.id.cb_emoji, 8);
        sViewsWithIds.put(R.id.iv_red, 9);
        sViewsWithIds.put(R.id.tv_send, 10);
        sViewsWithIds.put(R.id.rl_customize, 11);
        sViewsWithIds.put(R.id.iv_customize, 12);
        sViewsWithIds.put(R.id.iv_customize_close, 13);
        // Id view1 in slot 14 becomes viewSecond.
        sViewsWithIds.put(R.id.view1, 14);
        sViewsWithIds.put(R.id.ll_emoji_list, 15);
        sViewsWithIds.put(R.id.rg_emoji_list, 16);
        sViewsWithIds.put(R.id.rb_emoji, 17);
        sViewsWithIds.put(R.id.rb_customize_emoji, 18);
        sViewsWithIds.put(R.id.iv_red_customize, 19);
        sViewsWithIds.put(R.id.vp_emoji, 20);
    }

    public WindowEmojiInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root plus twenty ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private WindowEmojiInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, e.g. bindings[8] comes first as cbEmoji,
        // and bindings[0] sits eleventh as rootLayout.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.pellerex.hst.ui.widget.EmojiEditText) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioGroup) bindings[16]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[20]
            );
        // Clears the root's mapping tag before setRootTag stores this binding on root.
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
        // The rebind is scheduled after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variableId, storing nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (local field count 0), so nothing triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass writes nothing to the views; it only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
