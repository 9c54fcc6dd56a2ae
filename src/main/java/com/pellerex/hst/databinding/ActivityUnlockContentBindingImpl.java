/*
 * Wires the views of the unlock-content layout to the typed fields of its parent binding class,
 * and tracks whether a rebind is pending with one dirty flag. A static table gives each ID'd view
 * a slot in the array that mapBindings fills. The constructor hands those slots to the parent in
 * its parameter order and then marks the binding dirty so that a first rebind is scheduled. The
 * layout declares no variables and observes no fields, so a rebind does nothing but clear the
 * flag.
 */
package com.pellerex.hst.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public class ActivityUnlockContentBindingImpl extends ActivityUnlockContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view ID maps to its slot in the bindings array. Slot 0 is kept for the root
        // ConstraintLayout, so the highest index here, 15, is why the array size below is 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.rl_teen_mode, 2);
        sViewsWithIds.put(R.id.tv_teen_mode_hint, 3);
        sViewsWithIds.put(R.id.load, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.exception, 6);
        sViewsWithIds.put(R.id.rl_window_bg, 7);
        sViewsWithIds.put(R.id.ll_window, 8);
        sViewsWithIds.put(R.id.btn_download, 9);
        sViewsWithIds.put(R.id.btn_delete, 10);
        sViewsWithIds.put(R.id.btn_wallpaper, 11);
        sViewsWithIds.put(R.id.btn_photo_album, 12);
        sViewsWithIds.put(R.id.btn_open, 13);
        sViewsWithIds.put(R.id.btn_other, 14);
        sViewsWithIds.put(R.id.tv_cancel, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUnlockContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root slot plus the 15 ID'd views. A new entry in sViewsWithIds needs this
        // count raised, or its index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityUnlockContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange tracking none.
        // Slots follow the parent's parameter order, not index order: the first view is slot 10,
        // registered for btn_delete. Many of them are TextViews, so a wrong index still compiles
        // and binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.pellerex.hst.ui.widget.ExceptionView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag then stores this binding on the root,
        // which lets DataBindingUtil.getBinding find it from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single bit 0x1 and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps this write from interleaving with the clear in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. Once executeBindings has run, this returns
            // false until invalidateAll is called again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ID is handled. The value passed in is not stored, and true comes back for
        // every ID.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registers zero observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no binding expressions, so a rebind consists only of clearing the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
