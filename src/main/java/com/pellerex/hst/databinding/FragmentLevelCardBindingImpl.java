/*
 * Implements the level card binding. Views that carry expressions are found by tag into slots 1 to
 * 4, other views with ids go into slots 5 to 13, and the root goes into slot 0. A MineViewModel
 * set through setViewModel supplies two commands and an ObservableBoolean. executeBindings reads
 * these, subscribes to the boolean as local field 0, and uses its value to show or hide the
 * progress bar and the experience text. Setters and field-change callbacks only set dirty bits
 * under a lock, and executeBindings later snapshots and clears those bits to decide which views to
 * update.
 */
package com.pellerex.hst.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.module.mine.viewmodel.MineViewModel;
import com.pellerex.hst.util.binding.BindingAdapters;
import com.pellerex.hst.util.binding.BindingCommand;

public class FragmentLevelCardBindingImpl extends FragmentLevelCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only views without expressions are listed. Slots 1 to 4 are filled from tags, which is why
     * those views have their tags cleared below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card_one, 5);
        sViewsWithIds.put(R.id.cl_level_bg, 6);
        sViewsWithIds.put(R.id.level_icon, 7);
        sViewsWithIds.put(R.id.ll_name, 8);
        sViewsWithIds.put(R.id.level_name_text, 9);
        sViewsWithIds.put(R.id.view1, 10);
        sViewsWithIds.put(R.id.rl_member, 11);
        sViewsWithIds.put(R.id.description_text, 12);
        sViewsWithIds.put(R.id.view_dark_bg, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Bits: 0x1 means the observed boolean changed, 0x2 means the view model was replaced, and 0x4
     * means full invalidation. Starting at -1 keeps the binding pending until the first pass.
     */
    private long mDirtyFlags = -1L;
    public FragmentLevelCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentLevelCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, slot 0, which holds the view model's boolean.
        super(bindingComponent, root, 1
            , (com.pellerex.hst.ui.widget.RoundTextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            );
        // Clears the tags that mapBindings used to locate the expression views.
        this.roundTextView.setTag(null);
        this.cardImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.expText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit, which the masks 0x7 and 0x6 in
                // executeBindings treat as covering both the commands and the visibility.
                mDirtyFlags = 0x4L;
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
        // Id 13 routes to setViewModel, which announces the same id through notifyPropertyChanged.
        // Any other id returns false, and a value of the wrong type throws ClassCastException.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only the view-model bit; the boolean's bit is raised separately, when the
            // boolean itself reports a change.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding before the rebind is scheduled.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so any other slot falls through to false.
                return onChangeViewModelShowProgress((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.databinding.ObservableBoolean ViewModelShowProgress, int fieldId) {
        // Only notifications with field id 0 mark the binding dirty; returning true lets the base
        // class schedule a rebind.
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
            // Snapshot and reset happen in one locked step, so a change that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelShowProgress = null;
        boolean viewModelShowProgressGet = false;
        int progressVisibility = 0;
        MineViewModel viewModel = mViewModel;
        BindingCommand<Object> viewModelRoundTextCommand = null;
        BindingCommand<Object> viewModelImageCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // The commands are re-read only when the view model was replaced or everything was
                // invalidated. A change of the boolean alone (0x1) skips this step.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.imageCommand
                        viewModelImageCommand = viewModel.memberCommand;
                        // read viewModel.roundTextCommand
                        viewModelRoundTextCommand = viewModel.signinCommand;
                    }
                }

                // When viewModel is null, the boolean stays null and the visibility falls back to
                // GONE.
                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.loggedIn;
                }
                // Registers a listener on the current boolean as field 0, replacing any earlier
                // registration. With null it only drops the old one, so a replaced view model
                // stops driving these views.
                updateRegistration(0, viewModelShowProgress);

                if (viewModelShowProgress != null) {
                    // read viewModel.showProgress.get()
                    viewModelShowProgressGet = viewModelShowProgress.get();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelShowProgressGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // Example: if loggedIn holds true, progressVisibility is View.VISIBLE (0); if it
                // holds false, or there is no view model, it is View.GONE (8).
                progressVisibility = ((viewModelShowProgressGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Null commands are passed through when there is no view model, with false as the
            // third argument to BindingAdapters.bindCommand.
            BindingAdapters.bindCommand(this.roundTextView, viewModelRoundTextCommand, false);
            BindingAdapters.bindCommand(this.cardImage, viewModelImageCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Trace: the boolean flips and mDirtyFlags becomes 0x1, so this block runs and the
            // command block above does not; both views get the same visibility.
            this.progressBar.setVisibility(progressVisibility);
            this.expText.setVisibility(progressVisibility);
        }
    }
}
