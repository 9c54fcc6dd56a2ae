/*
 * Implements the item_common_work binding, whose one live expression shows or hides statusText
 * from the visible ObservableBoolean. setVisible stores the observable, subscribes to it and marks
 * a dirty bit. A later set on that observable reaches onFieldChange and marks the same bit, while
 * invalidateAll marks a second bit. Each path asks for a rebind; executeBindings then takes and
 * clears the bits under the lock and applies VISIBLE or GONE to statusText. All other views are
 * only looked up once, in the constructor.
 */
package com.pellerex.hst.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public class ItemCommonWorkBindingImpl extends ItemCommonWorkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 2 through 24 of the 25-slot array. Slot 0 is the CardView root and slot 1
        // is statusText, which carries an expression and is found by its binding tag instead.
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.fl_ad, 3);
        sViewsWithIds.put(R.id.cl_ad_content, 4);
        sViewsWithIds.put(R.id.iv_ad, 5);
        sViewsWithIds.put(R.id.fl_media_container, 6);
        sViewsWithIds.put(R.id.rl_ad_title, 7);
        sViewsWithIds.put(R.id.tv_ad_title, 8);
        sViewsWithIds.put(R.id.tv_ad_tag, 9);
        sViewsWithIds.put(R.id.iv_ad_close, 10);
        sViewsWithIds.put(R.id.cl_czad, 11);
        sViewsWithIds.put(R.id.cl_czad_content, 12);
        sViewsWithIds.put(R.id.iv_czad, 13);
        sViewsWithIds.put(R.id.cl_work, 14);
        sViewsWithIds.put(R.id.im_holder, 15);
        sViewsWithIds.put(R.id.im_work, 16);
        sViewsWithIds.put(R.id.iv_like, 17);
        sViewsWithIds.put(R.id.im_head, 18);
        sViewsWithIds.put(R.id.tv_name, 19);
        sViewsWithIds.put(R.id.im_like, 20);
        sViewsWithIds.put(R.id.tv_count, 21);
        sViewsWithIds.put(R.id.tv_unlock, 22);
        sViewsWithIds.put(R.id.iv_unlock, 23);
        sViewsWithIds.put(R.id.test, 24);
    }
    @NonNull
    private final CardView cardView;

    public ItemCommonWorkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ItemCommonWorkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the visible observable. The casts follow the
        // parent constructor's parameter order, not slot order: adContentLayout, listed first,
        // comes from slot 4, while containerLayout comes from slot 2.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.qq.e.ads.nativ.widget.NativeAdContainer) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[18]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[16]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (com.pellerex.hst.ui.widget.LevelColorTextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[22]
            );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        // statusText is the only non-root view whose tag is cleared, and it is the one view
        // executeBindings writes to.
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full invalidate. Because executeBindings tests 0x3, this
                // forces statusText to be re-evaluated even if visible never changed.
                mDirtyFlags = 0x2L;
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
        // 11 is the binding id of the "visible" variable
        if (11 == variableId) {
            setVisible((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisible(@Nullable androidx.databinding.ObservableBoolean Visible) {
        // Moves the change listener from any previous observable to the new one at local field 0,
        // so only the current observable can mark this binding dirty; passing null just drops the
        // old listener.
        updateRegistration(0, Visible);
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 11 is visible's property id, so listeners on this binding learn that the property was
        // replaced.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returning true from here makes the parent schedule a rebind.
                return onVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onVisibleChanged(androidx.databinding.ObservableBoolean Visible, int fieldId) {
        // field id 0 means that all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change made while views are being updated
            // marks the flags again and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean visibleValue = this.visible;
        int statusVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            boolean visibleGet = false;
            if (visibleValue != null) {
                visibleGet = visibleValue.get();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (visibleGet) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            // Worked case: with dirty 0x1, 0x1 & 0x3 = 0x1; visible holding true gives VISIBLE,
            // and holding false gives GONE, which removes statusText from layout instead of
            // leaving blank space.
            statusVisibility = visibleGet ? View.VISIBLE : View.GONE;
        }
        // visible unset (no caller sets it): the title the adapter fills stays shown
        if ((dirtyFlags & 0x3L) != 0 && visibleValue != null) {
            this.statusText.setVisibility(statusVisibility);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visible
        flag 1 (0x2L): null
        flag 2 (0x4L): visible.get() ? View.VISIBLE : View.GONE, false branch
        flag 3 (0x8L): visible.get() ? View.VISIBLE : View.GONE, true branch
    flag mapping end*/
}
