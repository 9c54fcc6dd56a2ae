/*
 * Binds the date-work layout, whose root is itself the refresh layout, to a DateWorkViewModel.
 * setViewModel, or a change in the model's loading observable, sets a dirty bit and requests a
 * rebind. executeBindings then passes the loading value to finishLoading. When the model itself
 * changed, it also hands the model's refresh and load-more callbacks to the refresh layout.
 */
package com.pellerex.hst.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellerex.hst.R;

public class FragmentDateWorkBindingImpl extends FragmentDateWorkBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list and exception views lack binding tags, so they are found by id and placed
        // in slots 1 and 2. The tagged root fills slot 0.
        sViewsWithIds.put(R.id.listView, 1);
        sViewsWithIds.put(R.id.exception_view, 2);
    }


    public FragmentDateWorkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDateWorkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, slot 0, which holds the loading observable. refreshLayout is
        // bindings[0], the root view, so clearing its tag and setRootTag below both act on the
        // same view.
        super(bindingComponent, root, 1
            , (com.pellerex.hst.ui.widget.ExceptionView) bindings[2]
            , (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls within both masks, 0x7 and 0x6, so the first pass reads loading and
                // both callbacks.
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
        // binding variable id 13 = viewModel
        if (13 == variableId) {
            setViewModel((com.pellerex.hst.ui.common.viewmodel.DateWorkViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pellerex.hst.ui.common.viewmodel.DateWorkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 also lies in both masks, so a new model re-registers slot 0 on its loading
            // observable and re-reads the callbacks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((com.pellerex.hst.ui.common.databinding.FoObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(com.pellerex.hst.ui.common.databinding.FoObservableBoolean fObject, int fieldId) {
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
        boolean viewModelLoading = false;
        com.pellerex.hst.util.binding.BindingCommand viewModelLoadMoreCallback = null;
        com.pellerex.hst.util.binding.BindingCommand viewModelRefreshCallback = null;
        com.pellerex.hst.ui.common.databinding.FoObservableBoolean viewModelLoading1 = null;

        // The snapshot and clear happen under the lock so that bits set during the view updates
        // are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pellerex.hst.ui.common.viewmodel.DateWorkViewModel viewModel = mViewModel;
        // Example: a loading change sets only 0x1, which passes 0x7 but not 0x6. finishLoading
        // then runs with the new value, and the callbacks stay as they were last bound.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading1 = viewModel.loading;
                }
                // With a null model this passes null, removing any listener left on an earlier
                // model's loading observable.
                updateRegistration(0, viewModelLoading1);


                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelLoading1 != null) {
                        // read viewModel.loading.get()
                        viewModelLoading = viewModelLoading1.get();
                    }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadMoreCallback
                    viewModelLoadMoreCallback = viewModel.loadMoreCallback;
                }
                if (viewModel != null) {
                    // read viewModel.refreshCallback
                    viewModelRefreshCallback = viewModel.refreshCallback;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // If the model or its loading observable is missing, finishLoading receives false.
            com.pellerex.hst.ui.common.viewadapter.ViewAdapter.finishLoading(this.refreshLayout, viewModelLoading);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.pellerex.hst.ui.common.viewadapter.ViewAdapter.bindRefreshCallbacks(this.refreshLayout, viewModelRefreshCallback, viewModelLoadMoreCallback);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
