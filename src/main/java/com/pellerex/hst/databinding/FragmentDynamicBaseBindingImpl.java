/*
 * Binds a DynamicBaseViewModel to a refreshable list screen. It reads four observables (empty,
 * finishRefresh, contentText, flag) and three commands from the view model, and pushes them onto
 * the refresh layout, the two text views and an inner ConstraintLayout. Each change is recorded as
 * a bit in mDirtyFlags. Bits are set by setViewModel, by invalidateAll, or by observable callbacks
 * routed through onFieldChange. requestRebind then schedules executeBindings, which takes a
 * snapshot of the bits, clears them, and reapplies only the view properties whose bits are set.
 */
package com.pellerex.hst.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellerex.hst.R;

public class FragmentDynamicBaseBindingImpl extends FragmentDynamicBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps layout ids to slots in the array that mapBindings returns. Slots 4 and 5 hold the
        // list and exception views, which are only exposed as fields and have no bound
        // expressions. Slots 0 to 3 are found without an entry here.
        sViewsWithIds.put(R.id.listView, 4);
        sViewsWithIds.put(R.id.exception, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentDynamicBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the total slot count, matching indices 0 through 5 that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDynamicBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local observable slots, ids 0 to 3. These match the
        // updateRegistration calls in executeBindings and the cases in onFieldChange. Slot 0 is
        // the root, the refresh layout.
        super(bindingComponent, root, 4
            , (com.pellerex.hst.ui.widget.ExceptionView) bindings[5]
            , (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Once these views are held in fields, the tags that let mapBindings find them are
        // cleared.
        this.refreshLayout.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        // Registers this binding on the root view. invalidateAll then marks everything dirty, so
        // the first pass applies every expression.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the "all" bit. Every mask tested in executeBindings (0x31, 0x30, 0x32,
                // 0x34, 0x38) contains it, so a full pass follows. Plain assignment is enough
                // because this bit already covers any other pending bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 13, so callers can tell the variable does not belong
        // to this layout. For id 13, a value of the wrong type fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        // variable id 13 is the view model
        if (13 == variableId) {
            setViewModel((com.pellerex.hst.ui.module.dynamic.viewmodel.DynamicBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pellerex.hst.ui.module.dynamic.viewmodel.DynamicBaseViewModel ViewModel) {
        // Bit 0x10 is in every mask of executeBindings, so replacing the view model re-reads
        // everything. With a null view model every read is skipped and the defaults apply:
        // primaryText and secondaryText GONE, inner layout GONE, secondaryText showing
        // no_follower, and no commands or text.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 empty, 1 finishRefresh, 2
        // contentText, 3 flag. Returning true tells the base class that this binding became dirty
        // and needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onBoolChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onFoBoolChanged((com.pellerex.hst.ui.common.databinding.FoObservableBoolean) object, fieldId);
            case 2 :
                return onFieldTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onBoolChanged(androidx.databinding.ObservableBoolean ViewModelEmpty, int fieldId) {
        // Only field id 0, which means the whole observable changed, sets bit 0x1. Any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFoBoolChanged(com.pellerex.hst.ui.common.databinding.FoObservableBoolean ViewModelFinishRefresh, int fieldId) {
        // Same rule as onBoolChanged, for slot 1 and bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelContentText, int fieldId) {
        // Same rule, for slot 2 and bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagChanged(androidx.databinding.ObservableBoolean ViewModelFlag, int fieldId) {
        // Same rule, for slot 3 and bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives during the pass
        // then sets fresh bits and causes another rebind, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null, false or 0. Those values are what the views receive when the
        // view model or an observable is null.
        java.lang.String ViewModelContentTextViewGetResourcesGetStringViewModelFlagGetVisibilityViewGoneInt8String = null;
        com.pellerex.hst.ui.common.databinding.FoObservableBoolean ViewModelFinishRefresh = null;
        androidx.databinding.ObservableBoolean ViewModelFlag = null;
        androidx.databinding.ObservableBoolean ViewModelEmpty = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelContentText = null;
        java.lang.String ViewModelContentTextGet = null;
        boolean ViewModelFlagGet = false;
        int ViewModelFlagGetVisibilityViewInt0Int8 = 0;
        com.pellerex.hst.util.binding.BindingCommand viewModelRefresh = null;
        boolean ViewModelFinishRefreshGet = false;
        boolean ViewModelEmptyGet = false;
        int ViewModelEmptyGetVisibilityViewVisibleViewInt0Int8 = 0;
        com.pellerex.hst.util.binding.BindingCommand viewModelLoadMore = null;
        com.pellerex.hst.util.binding.BindingCommand<java.lang.Object> viewModelContent = null;
        com.pellerex.hst.ui.module.dynamic.viewmodel.DynamicBaseViewModel viewModel = this.mViewModel;

        // 0x3f covers input bits 0 to 5. Bits 6 to 11 are only set inside this block.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getEmpty()
                        ViewModelEmpty = viewModel.getEmpty();
                    }
                // Points local slot 0 at the current observable, so its later changes reach
                // onBoolChanged through onFieldChange.
                updateRegistration(0, ViewModelEmpty);


                if ((dirtyFlags & 0x31L) != 0) {
                    if(ViewModelEmpty!= null) {
                        // read viewModelEmpty.get()
                        ViewModelEmptyGet = ViewModelEmpty.get();
                    }
                    if((dirtyFlags & 0x31L) != 0) {
                        // Bits 6 to 9 record which branch of the empty conditionals was taken. For
                        // example, if empty is true, primaryText becomes VISIBLE and secondaryText
                        // gets no_string. If it is false, primaryText becomes GONE and
                        // secondaryText gets no_follower, with the string taken from
                        // secondaryText's resources.
                        if(ViewModelEmptyGet) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read viewModelEmpty.get() ? View.VISIBLE : (View.GONE)
                    ViewModelEmptyGetVisibilityViewVisibleViewInt0Int8 = ViewModelEmptyGet?android.view.View.VISIBLE:android.view.View.GONE;
                    // read viewModelEmpty.get() ? @string/no_string : (@string/no_follower)
                    ViewModelContentTextViewGetResourcesGetStringViewModelFlagGetVisibilityViewGoneInt8String = ViewModelEmptyGet?secondaryText.getResources().getString(R.string.no_string):secondaryText.getResources().getString(R.string.no_follower);
                }
            }
            // The three commands depend only on the view model itself (bits 4 and 5). They are
            // re-read only when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getRefresh()
                        viewModelRefresh = viewModel.getRefresh();
                        // read viewModel.getContent()
                        viewModelContent = viewModel.getContent();
                        // read viewModel.getLoadMore()
                        viewModelLoadMore = viewModel.getLoadMore();
                    }
            }
            // Runs when finishRefresh changed (bit 1), when the view model changed, or for a full
            // pass. It re-registers slot 1 and reads the current boolean.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getFinishRefresh()
                        ViewModelFinishRefresh = viewModel.getFinishRefresh();
                    }
                updateRegistration(1, ViewModelFinishRefresh);


                    if(ViewModelFinishRefresh != null) {
                        // read viewModelFinishRefresh.get()
                        ViewModelFinishRefreshGet = ViewModelFinishRefresh.get();
                    }
            }
            // Runs when contentText changed (bit 2), when the view model changed, or for a full
            // pass. A null observable leaves the text null.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getContentText()
                        ViewModelContentText = viewModel.getContentText();
                    }
                updateRegistration(2, ViewModelContentText);


                    if(ViewModelContentText != null) {
                        // read viewModelContentText.get()
                        ViewModelContentTextGet = ViewModelContentText.get();
                    }
            }
            // Runs when flag changed (bit 3), when the view model changed, or for a full pass.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getFlag()
                        ViewModelFlag = viewModel.getFlag();
                    }
                updateRegistration(3, ViewModelFlag);


                    if(ViewModelFlag != null) {
                        // read viewModelFlag.get()
                        ViewModelFlagGet = ViewModelFlag.get();
                    }
                if ((dirtyFlags & 0x38L) != 0) {
                    // For example, flag true sets bit 0x800 and makes the inner layout and
                    // secondaryText VISIBLE. Flag false sets bit 0x400 and hides both with GONE.
                    if(ViewModelFlagGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read viewModelFlag.get() ? View.VISIBLE : View.GONE
                ViewModelFlagGetVisibilityViewInt0Int8 = ViewModelFlagGet? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // The apply phase reuses the read-phase masks, so each view is touched only when its
            // inputs changed.
            com.pellerex.hst.ui.common.viewadapter.ViewAdapter.finishLoading(this.refreshLayout, ViewModelFinishRefreshGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The refresh and load-more commands go together to the refresh layout. The content
            // command is attached to primaryText.
            com.pellerex.hst.ui.common.viewadapter.ViewAdapter.bindRefreshCallbacks(this.refreshLayout, viewModelRefresh, viewModelLoadMore);
            com.pellerex.hst.util.binding.BindingAdapters.bindCommand(this.primaryText, viewModelContent, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // secondaryText's visibility follows flag, while its text follows empty, so the two
            // are updated by different masks.
            this.mboundView1.setVisibility(ViewModelFlagGetVisibilityViewInt0Int8);
            this.secondaryText.setVisibility(ViewModelFlagGetVisibilityViewInt0Int8);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, ViewModelContentTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // primaryText's visibility follows empty, while its text follows contentText.
            this.primaryText.setVisibility(ViewModelEmptyGetVisibilityViewVisibleViewInt0Int8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, ViewModelContentTextViewGetResourcesGetStringViewModelFlagGetVisibilityViewGoneInt8String);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getEmpty()
        flag 1 (0x2L): viewModel.getFinishRefresh()
        flag 2 (0x4L): viewModel.getContentText()
        flag 3 (0x8L): viewModel.getFlag()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): all, set by invalidateAll()
        flag 6 (0x40L): viewModelEmpty.get() is false
        flag 7 (0x80L): viewModelEmpty.get() is true
        flag 8 (0x100L): viewModelEmpty.get() is false
        flag 9 (0x200L): viewModelEmpty.get() is true
        flag 10 (0x400L): viewModelFlag.get() is false
        flag 11 (0x800L): viewModelFlag.get() is true
    flag mapping end*/
}
