/*
 * Concrete binding for fragment_user_base that keeps the refresh layout and exception view in step
 * with a UserBaseViewModel. Setting the view model marks a dirty bit and schedules a rebind.
 * executeBindings then reads three observable booleans and two callbacks from the view model,
 * registers listeners on the observables, and passes the values to static ViewAdapter methods.
 * When an observable later changes, onFieldChange sets that observable's own bit, so the next pass
 * redoes only the work fed by it.
 */
package com.pellerex.hst.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellerex.hst.BR;
import com.pellerex.hst.R;

public class FragmentUserBaseBindingImpl extends FragmentUserBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only listView is found by id. The root at slot 0 and the exception view at slot 1 are
        // found through their binding tags.
        sViewsWithIds.put(R.id.listView, 2);
    }

    public FragmentUserBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: refreshLayout at 0, exception at 1, listView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentUserBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 3 reserves one listener slot each for errorVisible, loadingMore and
        // refreshing. The root view at slot 0 is the refreshLayout field.
        super(bindingComponent, root, 3
            , (com.pellerex.hst.ui.widget.ExceptionView) bindings[1]
            , (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        // Clears the binding tags on the two views that carry expressions, once mapBindings has
        // consumed them.
        this.exception.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the all-dirty bit. Every mask tested in executeBindings contains it, so
                // the next pass runs every branch.
                mDirtyFlags = 0x20L;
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
        // 5: fragment, 13: viewModel
        if (5 == variableId) {
            // A value of the wrong type for id 5 or 13 throws ClassCastException.
            setFragment((com.pellerex.hst.ui.common.fragment.UserBaseFragment) variable);
        }
        else if (13 == variableId) {
            setViewModel((com.pellerex.hst.ui.common.viewmodel.UserBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.pellerex.hst.ui.common.fragment.UserBaseFragment Fragment) {
        // Only stores the fragment. It sets no dirty bit and requests no rebind, and
        // executeBindings never reads mFragment.
        this.mFragment = Fragment;
    }
    @Override
    public void setViewModel(@Nullable com.pellerex.hst.ui.common.viewmodel.UserBaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 marks a new view model. Every mask in executeBindings includes it, so all five
            // values are reread from the new object.
            mDirtyFlags |= 0x10L;
        }
        // Notifies callbacks watching this binding that the viewModel property changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot ids match the updateRegistration calls in executeBindings: 0 errorVisible, 1
        // loadingMore, 2 refreshing. Returning true asks the framework to rebind, while an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorVisible((com.pellerex.hst.ui.common.databinding.FoObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingMore((com.pellerex.hst.ui.common.databinding.FoObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelRefreshing((com.pellerex.hst.ui.common.databinding.FoObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelErrorVisible(com.pellerex.hst.ui.common.databinding.FoObservableBoolean ViewModelErrorVisible, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit. Any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 falls only inside the masks 0x37 and 0x31, so only the errorVisible
                    // read and the finishLoading call rerun.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingMore(com.pellerex.hst.ui.common.databinding.FoObservableBoolean ViewModelLoadingMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 falls inside 0x37 and 0x32, rerunning the loadingMore read and the
                    // hideException call.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(com.pellerex.hst.ui.common.databinding.FoObservableBoolean ViewModelRefreshing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 falls inside 0x37 and 0x34, rerunning the refreshing read and the
                    // showException call.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes that arrive during the pass
            // set fresh bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelErrorVisibleGet = false;
        boolean viewModelLoadingMoreGet = false;
        boolean viewModelRefreshingGet = false;
        com.pellerex.hst.ui.common.databinding.FoObservableBoolean viewModelErrorVisible = null;
        com.pellerex.hst.ui.common.databinding.FoObservableBoolean viewModelLoadingMore = null;
        com.pellerex.hst.ui.common.databinding.FoObservableBoolean viewModelRefreshing = null;
        com.pellerex.hst.util.binding.BindingCommand viewModelRefreshCallback = null;
        com.pellerex.hst.ui.common.viewmodel.UserBaseViewModel viewModel = mViewModel;
        com.pellerex.hst.util.binding.BindingCommand viewModelLoadMoreCallback = null;

        // 0x37 is the union of all bits any branch tests. If none is set, every read is skipped
        // and every later mask test fails too.
        if ((dirtyFlags & 0x37L) != 0) {


            // Example: if only errorVisible changed, dirtyFlags is 0x1. 0x1 & 0x31 is nonzero
            // while 0x1 & 0x32 and 0x1 & 0x34 are zero, so only this read and finishLoading run.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorVisible
                        viewModelErrorVisible = viewModel.errorVisible;
                    }
                    // Runs even when the view model is null. Registering null drops the listener
                    // on whatever object slot 0 held before.
                    updateRegistration(0, viewModelErrorVisible);


                    // A null observable leaves the value at its default of false.
                    if (viewModelErrorVisible != null) {
                        // read viewModel.errorVisible.get()
                        viewModelErrorVisibleGet = viewModelErrorVisible.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingMore
                        viewModelLoadingMore = viewModel.loadingMore;
                    }
                    // Re-registers slot 1 so later changes to the current loadingMore object reach
                    // onFieldChange.
                    updateRegistration(1, viewModelLoadingMore);


                    if (viewModelLoadingMore != null) {
                        // read viewModel.loadingMore.get()
                        viewModelLoadingMoreGet = viewModelLoadingMore.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelRefreshing = viewModel.refreshing;
                    }
                    // Re-registers slot 2 for the current refreshing object, or clears it when
                    // that is null.
                    updateRegistration(2, viewModelRefreshing);


                    if (viewModelRefreshing != null) {
                        // read viewModel.refreshing.get()
                        viewModelRefreshingGet = viewModelRefreshing.get();
                    }
            }
            // The callbacks are plain fields, not observables. They are reread only when the view
            // model changes (0x10) or everything is dirty (0x20).
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshCallback
                        viewModelRefreshCallback = viewModel.refreshCallback;
                        // read viewModel.loadMoreCallback
                        viewModelLoadMoreCallback = viewModel.loadMoreCallback;
                    }
            }
        }
        // Each adapter call uses the same mask as the read that feeds it, so it only runs after
        // that value has been refreshed in this pass.
        if ((dirtyFlags & 0x32L) != 0) {

            // The loadingMore value is the one passed to hideException for the exception view.
            com.pellerex.hst.ui.common.viewadapter.ViewAdapter.hideException(this.exception, viewModelLoadingMoreGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The refreshing value is the one passed to showException.
            com.pellerex.hst.ui.common.viewadapter.ViewAdapter.showException(this.exception, viewModelRefreshingGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The errorVisible value is the one passed to finishLoading on the refresh layout.
            com.pellerex.hst.ui.common.viewadapter.ViewAdapter.finishLoading(this.refreshLayout, viewModelErrorVisibleGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // With a null view model, both callbacks passed here are null.
            com.pellerex.hst.ui.common.viewadapter.ViewAdapter.bindRefreshCallbacks(this.refreshLayout, viewModelRefreshCallback, viewModelLoadMoreCallback);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
