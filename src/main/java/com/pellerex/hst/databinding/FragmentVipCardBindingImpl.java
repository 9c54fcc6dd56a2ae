/*
 * Concrete FragmentVipCardBinding. It maps a root ConstraintLayout and thirteen child ids into a
 * fourteen-slot array. The children go to the parent constructor in table order, and the root is
 * kept privately. It accepts one variable, a MineViewModel. setViewModel and invalidateAll set
 * dirty bits and schedule a pass, and that pass only clears the bits because no view reads the
 * model here.
 */
package com.pellerex.hst.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public class FragmentVipCardBindingImpl extends FragmentVipCardBinding  {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child id to the array slot the constructor reads. The slot order 1 to 13 must
     * match the argument order passed to the parent constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.card_layout, 2);
        sViewsWithIds.put(R.id.vip_badge_layout, 3);
        sViewsWithIds.put(R.id.vip_info_layout, 4);
        sViewsWithIds.put(R.id.expire_text, 5);
        sViewsWithIds.put(R.id.vip_bg_view, 6);
        sViewsWithIds.put(R.id.vip_crown_view, 7);
        sViewsWithIds.put(R.id.name_text, 8);
        sViewsWithIds.put(R.id.price_text, 9);
        sViewsWithIds.put(R.id.time_text, 10);
        sViewsWithIds.put(R.id.tip_text, 11);
        sViewsWithIds.put(R.id.vip_level_text, 12);
        sViewsWithIds.put(R.id.divider_view, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit 0x1 is set when the view model changes and 0x2 when invalidateAll runs. -1L marks
     * everything dirty until the constructor finishes.
     */
    private long mDirtyFlags = -1L;

    public FragmentVipCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root in slot 0 plus the thirteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentVipCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            );
        // The root is stored here because the parent constructor takes no argument for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once it has been mapped. setRootTag then stores this binding
        // on the root so later lookups on that view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the flags rather than ORing into them. Any set bit
                // still counts as pending, so overwriting loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // For example, the flags are 0x2 after construction and 0x3 after setViewModel, so
            // this returns true until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the only id handled, and it is the same id that setViewModel announces. Any other
        // id returns false. An object that is not a MineViewModel makes the cast throw
        // ClassCastException.
        if (13 == variableId) {
            setViewModel((com.pellerex.hst.ui.module.mine.viewmodel.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pellerex.hst.ui.module.mine.viewmodel.MineViewModel ViewModel) {
        // The field is stored before the notification so callbacks reading the model see the new
        // value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps earlier bits, so 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property-change callbacks that property 13 changed.
        notifyPropertyChanged(13);
        // Schedules a pass; several calls before it runs share that one pass through the dirty
        // flags.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The model is not applied to any view, so a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
