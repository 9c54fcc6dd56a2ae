/*
 * Concrete binding for item_recommend_work. The constructor resolves 23 views plus the CardView
 * root in one pass and passes them up. It then watches a single observable, showState, in slot 0.
 * A new ObservableBoolean from setShowState, a set() on the current one, or invalidateAll marks
 * dirty bits and schedules executeBindings. That pass reads the boolean and shows or removes
 * tvGated and tvGatedSecondary together. The other views are not touched by binding.
 */
package com.pellerex.hst.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.DarkModeImageView;
import com.pellerex.hst.ui.widget.LevelColorTextView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class ItemRecommendWorkBindingImpl extends ItemRecommendWorkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id'd views start at slot 3 because slots 1 and 2 belong to tvGatedSecondary and tvGated,
        // which have no id entry here and are found by their binding tags.
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.fl_ad, 4);
        sViewsWithIds.put(R.id.cl_ad_content, 5);
        sViewsWithIds.put(R.id.iv_ad, 6);
        sViewsWithIds.put(R.id.fl_media_container, 7);
        sViewsWithIds.put(R.id.rl_ad_title, 8);
        sViewsWithIds.put(R.id.tv_ad_title, 9);
        sViewsWithIds.put(R.id.tv_ad_tag, 10);
        sViewsWithIds.put(R.id.iv_ad_close, 11);
        sViewsWithIds.put(R.id.cl_czad, 12);
        sViewsWithIds.put(R.id.cl_czad_content, 13);
        sViewsWithIds.put(R.id.iv_czad, 14);
        sViewsWithIds.put(R.id.cl_work, 15);
        sViewsWithIds.put(R.id.im_holder, 16);
        sViewsWithIds.put(R.id.im_work, 17);
        sViewsWithIds.put(R.id.iv_like, 18);
        sViewsWithIds.put(R.id.im_head, 19);
        sViewsWithIds.put(R.id.tv_name, 20);
        sViewsWithIds.put(R.id.im_like, 21);
        sViewsWithIds.put(R.id.tv_unlock, 22);
        sViewsWithIds.put(R.id.iv_unlock, 23);
    }

    public ItemRecommendWorkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root at 0, the two tagged texts at 1 and 2, and the 21 ids at 3 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ItemRecommendWorkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the observable slot count, used by showState at index 0. Casts follow the super
        // constructor's parameter order, so tvGated comes from slot 2 and cvItem from slot 0.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[5]
            , (ConstraintLayout) bindings[12]
            , (RelativeLayout) bindings[13]
            , (ConstraintLayout) bindings[15]
            , (CardView) bindings[0]
            , (ConstraintLayout) bindings[3]
            , (NativeAdContainer) bindings[4]
            , (FrameLayout) bindings[7]
            , (DarkModeImageView) bindings[19]
            , (DarkModeImageView) bindings[16]
            , (ImageView) bindings[21]
            , (DarkModeImageView) bindings[17]
            , (DarkModeImageView) bindings[6]
            , (ImageView) bindings[11]
            , (DarkModeImageView) bindings[14]
            , (ImageView) bindings[18]
            , (ImageView) bindings[23]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (LevelColorTextView) bindings[20]
            , (TextView) bindings[1]
            , (TextView) bindings[22]
            );
        // These three views carried binding tags for mapBindings; clearing them leaves the views'
        // plain tags free for app code.
        this.cvItem.setTag(null);
        this.tvGated.setTag(null);
        this.tvGatedSecondary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, which the 0x3 mask in executeBindings picks up even
                // when showState is null.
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
        // 11 is the generated variable id of showState
        if (11 == variableId) {
            // A value that is not an ObservableBoolean throws ClassCastException here; null passes
            // the cast and clears the variable.
            setShowState((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowState(@Nullable ObservableBoolean ShowState) {
        // Moves the listener from the previous ObservableBoolean in slot 0 to the new one, so only
        // the current object's changes reach onFieldChange; null just unregisters.
        updateRegistration(0, ShowState);
        this.showState = ShowState;
        synchronized(this) {
            // Marks showState dirty so the next pass re-reads it.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that the showState property changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot, and it holds showState; any other id is ignored.
                return onShowStateChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onShowStateChanged(ObservableBoolean ShowState, int fieldId) {
        // Field id 0 means the whole object changed, which is what ObservableBoolean.set reports;
        // returning true makes the library schedule a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so a change arriving during this pass sets
            // a fresh bit for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean showState = this.showState;
        int visibility = 0;
        boolean showStateGet = false;

        // True for a new showState value (0x1), a full rebind (0x2), or both.
        if ((dirtyFlags & 0x3L) != 0) {
                if (showState != null) {
                    // A null showState leaves showStateGet false.
                    showStateGet = showState.get();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(showStateGet) {
                            // Bit 0x8 records the true branch and 0x4 the false branch in the
                            // local copy; neither bit is read again in this pass.
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                    // For example, after set(true) the flags are 0x1, visibility becomes VISIBLE
                    // and both texts show; after set(false) they become GONE and take no space in
                    // the layout.
                    visibility = ((showStateGet) ? (View.VISIBLE) : (View.GONE));
        }
        // showState unset (no caller sets it): the adapter shows the title and the image count itself
        if ((dirtyFlags & 0x3L) != 0 && showState != null) {
            // Both texts always receive the same value.
            this.tvGated.setVisibility(visibility);
            this.tvGatedSecondary.setVisibility(visibility);
        }
    }
    // 0x1: showState changed, 0x2: everything needs rebinding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
