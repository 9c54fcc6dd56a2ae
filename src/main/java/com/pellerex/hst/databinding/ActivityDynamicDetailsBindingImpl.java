/*
 * Drives the dynamic details screen from its view model. The follow text and the followed layout
 * swap visibility with the followed observable, and the level icon and level text are bound from
 * the view model's level command. Setting the view model, invalidating everything or a change in
 * followed each set a bit in dirtyFlags. executeBindings snapshots and clears the bits under the
 * lock, then reruns only the parts those bits touch. The followed observable is watched through
 * local slot 0, so a change there comes back through onFieldChange before the next bind.
 */
package com.pellerex.hst.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.DonateFloatImageView;
import com.pellerex.hst.ui.module.dynamic.viewmodel.DynamicDetailsViewModel;
import com.pellerex.hst.ui.widget.DarkModeImageView;
import com.pellerex.hst.ui.widget.ExceptionView;
import com.pellerex.hst.ui.widget.LevelColorTextView;
import com.pellerex.hst.ui.widget.EmojiInputView;
import com.pellerex.hst.util.binding.BindingCommand;
import com.pellerex.hst.util.binding.BindingAdapters;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityDynamicDetailsBindingImpl extends ActivityDynamicDetailsBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 5 to 18 come from view ids. Slots 0 to 4 are the views marked with binding tags in the
     * layout: the root, the follow text, the followed layout, the level icon and the level text.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.app_top, 5);
        viewIdMap.put(R.id.iv_app_com_back, 6);
        viewIdMap.put(R.id.iv_more, 7);
        viewIdMap.put(R.id.iv_title_vip, 8);
        viewIdMap.put(R.id.tv_observe_number, 9);
        viewIdMap.put(R.id.ln_title_observe, 10);
        viewIdMap.put(R.id.im_title_observe, 11);
        viewIdMap.put(R.id.tv_title_observe, 12);
        viewIdMap.put(R.id.load, 13);
        viewIdMap.put(R.id.cl_parent, 14);
        viewIdMap.put(R.id.rv_content, 15);
        viewIdMap.put(R.id.input_view, 16);
        viewIdMap.put(R.id.exception, 17);
        viewIdMap.put(R.id.iv_donate, 18);
    }

    /**
     * Bit 0x1 means followed changed, 0x2 means a new view model and 0x4 means a full invalidate.
     * All bits are set until the constructor's invalidateAll leaves only 0x4.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    /**
     * The layout shown once the user is followed. It has no public field, so the binding keeps its
     * own reference to set its visibility.
     */
    private final ConstraintLayout mboundView2;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 13 is the binding id of the viewModel variable
        if (13 == variableId) {
            setViewModel((DynamicDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DynamicDetailsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onObservableBooleanChange((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 sets the followed bit. Other ids return false and cause no rebind.
     */
    private boolean onObservableBooleanChange(ObservableBoolean observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean followedGet = false;
        DynamicDetailsViewModel viewModel = this.mViewModel;
        BindingCommand levelCommand = null;
        ObservableBoolean followed = null;
        int followVisibility = 0;
        int followedLayoutVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // The level command is read only for a new view model or a full invalidate, because a
            // followed change alone cannot change it.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                levelCommand = viewModel.getLevelCommand();
            }
            if (viewModel != null) {
                followed = viewModel.getFollowed();
            }
            // Moves the slot 0 listener onto the current followed observable. With a null view
            // model nothing is watched and followedGet stays false, so the follow text shows.
            updateRegistration(0, followed);

            if (followed != null) {
                followedGet = followed.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (followedGet) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }

            // the follow view hides and the followed layout shows once followed
            followVisibility = followedGet ? View.GONE : View.VISIBLE;
            followedLayoutVisibility = followedGet ? View.VISIBLE : View.GONE;
        }
        // For example, when followed flips to true dirtyFlags is 0x1. Since 0x1 & 0x6 is zero, the
        // level adapters are skipped. Since 0x1 & 0x7 is nonzero, the block below makes the
        // followed layout VISIBLE and the follow text GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.bindLevelIcon(this.levelMore, levelCommand, false);
            BindingAdapters.bindLevelText(this.tvTitle_VipIcon, levelCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView2.setVisibility(followedLayoutVisibility);
            this.tvFollow.setVisibility(followVisibility);
        }
    }

    public ActivityDynamicDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 19 slots because the highest index used, the donate view at slot 18, must
        // fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewIdMap));
    }
    private ActivityDynamicDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[14]
            , (ExceptionView) bindings[17]
            , (ImageView) bindings[11]
            , (EmojiInputView) bindings[16]
            , (TextView) bindings[6]
            , (DonateFloatImageView) bindings[18]
            , (ImageView) bindings[7]
            , (DarkModeImageView) bindings[3]
            , (DarkModeImageView) bindings[8]
            , (LinearLayout) bindings[10]
            , (SmartRefreshLayout) bindings[13]
            , (RecyclerView) bindings[15]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (LevelColorTextView) bindings[4]
            , (TextView) bindings[12]
            );
        // Clears the tags that marked the five tagged views in the layout, tags the root with this
        // binding, and then schedules the first full bind.
        this.levelMore.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvFollow.setTag(null);
        this.tvTitle_VipIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
