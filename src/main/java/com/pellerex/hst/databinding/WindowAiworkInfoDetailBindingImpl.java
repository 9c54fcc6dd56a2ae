/*
 * Builds the window_aiwork_info_detail binding from an inflated tree. Fifteen view ids get slots 1
 * to 15, mapBindings fills a 16-entry array with the root at slot 0, and the private constructor
 * casts each entry to the superclass field types. One dirty flag under the instance lock records
 * pending rebinds. Because there are no variables, executeBindings only clears it.
 */
package com.pellerex.hst.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.DarkModeImageView;

public class WindowAiworkInfoDetailBindingImpl extends WindowAiworkInfoDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 1);
        sViewsWithIds.put(R.id.cl_info, 2);
        sViewsWithIds.put(R.id.tv_window_title, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        // cv1 at slot 5 and cv2 at slot 8 become cardOne and cardTwo below.
        sViewsWithIds.put(R.id.cv1, 5);
        sViewsWithIds.put(R.id.iv_cover, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.cv2, 8);
        sViewsWithIds.put(R.id.tv_info_name, 9);
        sViewsWithIds.put(R.id.tv_info, 10);
        // rv at slot 11 becomes rvList.
        sViewsWithIds.put(R.id.rv, 11);
        sViewsWithIds.put(R.id.tv_go_work, 12);
        sViewsWithIds.put(R.id.ll_draw_same, 13);
        sViewsWithIds.put(R.id.tv_draw_same, 14);
        sViewsWithIds.put(R.id.tv_draw_same_consume_count, 15);
    }

    public WindowAiworkInfoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private WindowAiworkInfoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass parameter order decides the casts: tv_draw_same_consume_count at 15 becomes
        // tvDrawSameConsumeCount, and ll_draw_same at 13 becomes llDrawSame.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (CardView) bindings[5]
            , (CardView) bindings[8]
            , (ImageView) bindings[4]
            , (DarkModeImageView) bindings[6]
            , (LinearLayout) bindings[13]
            , (FrameLayout) bindings[0]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (View) bindings[1]
            );
        // parent is the root view from slot 0; its lookup tag is cleared so the tag is free for
        // other use.
        this.parent.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty and schedules a first rebind, so hasPendingBindings is true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag field starts with every bit set, but this call lowers it to 1 during
                // construction; only zero versus nonzero matters to these methods.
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
