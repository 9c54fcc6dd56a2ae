/*
 * Binds a collect-works list screen to a ManageWorksModel. The constructor maps the inflated view
 * tree into eight slots. After that, setModel or a change in one of the model's three observable
 * booleans sets a bit in mDirtyFlags and requests a rebind. executeBindings snapshots and clears
 * those bits under the lock and re-reads only the model fields whose bits are set. It pushes
 * loading into the refresh layout, refreshing into the list and exception view, the empty-state
 * boolean into the exception view, and the two callbacks into the refresh layout. Every read or
 * write of mDirtyFlags is synchronized on the binding.
 */
package com.pellerex.hst.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCollectWorkBindingImpl extends FragmentCollectWorkBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.pellerex.hst.R.id.load_state_view, 4);
        sViewsWithIds.put(com.pellerex.hst.R.id.tv_selected_count, 5);
        sViewsWithIds.put(com.pellerex.hst.R.id.iv_select_all, 6);
        sViewsWithIds.put(com.pellerex.hst.R.id.popup_anchor, 7);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;


    public FragmentCollectWorkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover index 0 (the root layout) through index 7 (the popup anchor), matching
        // the highest id slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCollectWorkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable fields, which matches registration slots 0, 1
        // and 2 used in executeBindings.
        super(bindingComponent, root, 3
            , (com.pellerex.hst.ui.widget.ExceptionView) bindings[3]
            , (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.pellerex.hst.ui.widget.ExceptionView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[7]
            );
        // The tags only served mapBindings to locate these views, so they are reset once the
        // fields hold the views.
        this.exceptionView.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so that a later bind on the same view can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone is enough for a full pass because it lies inside every mask that
                // executeBindings tests (0x31, 0x32, 0x34, 0x30). As a result, each model field is
                // read and each view setter runs.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // binding variable ids: 5 = fragment, 13 = model
        if (5 == variableId) {
            setFragment((androidx.fragment.app.Fragment) variable);
        }
        else if (13 == variableId) {
            setModel((com.pellerex.hst.ui.common.viewmodel.ManageWorksModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable androidx.fragment.app.Fragment Fragment) {
        // Only stores the fragment: it sets no dirty bit and requests no rebind, and
        // executeBindings never reads it.
        mFragment = Fragment;
    }
    @Override
    public void setModel(@Nullable com.pellerex.hst.ui.common.viewmodel.ManageWorksModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x10 sits in all four masks, so a new model causes every field to be re-read and
            // every observable slot to be registered again on the new model's objects.
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding are told that property 13, the model, changed; requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is loading, 1 is refreshing and
        // 2 is the empty-state observable. Returning true marks the binding as needing a rebind.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((com.pellerex.hst.ui.common.databinding.FoObservableBoolean) object, fieldId);
            case 1 :
                return onRefreshingChanged((com.pellerex.hst.ui.common.databinding.FoObservableBoolean) object, fieldId);
            case 2 :
                return onEmptyChanged((com.pellerex.hst.ui.common.databinding.FoObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(com.pellerex.hst.ui.common.databinding.FoObservableBoolean fObject, int fieldId) {
        // Only field id 0 is treated as a change here. Any other id returns false and sets no bit,
        // and the two handlers below follow the same rule.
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
    private boolean onRefreshingChanged(com.pellerex.hst.ui.common.databinding.FoObservableBoolean fObject, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onEmptyChanged(com.pellerex.hst.ui.common.databinding.FoObservableBoolean fObject, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while the views are
        // being updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelLoading = false;
        int modelRefreshingViewVISIBLEViewGONE = 0;
        boolean modelEmptyGet = false;
        com.pellerex.hst.util.binding.BindingCommand modelRefreshCallback = null;
        boolean modelRefreshingGet = false;
        com.pellerex.hst.ui.common.databinding.FoObservableBoolean modelEmpty = null;
        com.pellerex.hst.ui.common.viewmodel.ManageWorksModel model = mModel;
        com.pellerex.hst.util.binding.BindingCommand modelLoadMoreCallback = null;
        com.pellerex.hst.ui.common.databinding.FoObservableBoolean modelLoading1 = null;
        com.pellerex.hst.ui.common.databinding.FoObservableBoolean modelRefreshing = null;

        // 0x37 is the union of every input bit used. For example, a loading change alone sets 0x1,
        // which passes 0x31 but fails 0x32, 0x34 and 0x30, so only finishLoading runs.
        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                if (model != null) {
                    // read model.loading
                    modelLoading1 = model.loading;
                }
                // This runs even when the model is null, so slot 0 is cleared rather than left
                // listening to an earlier model's observable.
                updateRegistration(0, modelLoading1);
                if(modelLoading1 != null) {
                    // read model.loading.get()
                    modelLoading = modelLoading1.get();
                }
            }
            // A refreshing value of true makes the list VISIBLE and false makes it GONE. The same
            // boolean is also passed to hideException.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (model != null) {
                        // read model.refreshing
                        modelRefreshing = model.refreshing;
                    }
                    updateRegistration(1, modelRefreshing);
                    if(modelRefreshing != null) {
                        // read model.refreshing.get()
                        modelRefreshingGet = modelRefreshing.get();
                    }
                    if((dirtyFlags & 0x32L) != 0) {
                        if(modelRefreshingGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read model.refreshing.get() ? VISIBLE : GONE
                    modelRefreshingViewVISIBLEViewGONE = ((modelRefreshingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                        // The model's errorVisible observable is what fills the empty-state slot
                        // here.
                        if (model != null) {
                            // read model.empty
                            modelEmpty = model.errorVisible;
                        }
                        updateRegistration(2, modelEmpty);

                    if(modelEmpty != null) {
                        // read model.empty.get()
                        modelEmptyGet = modelEmpty.get();
                    }
            }
            // The two callbacks are plain fields, not observables, so only a new model or a full
            // invalidation (bits in 0x30) re-reads them.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (model != null) {
                        // read model.refreshCallback
                        modelRefreshCallback = model.refreshCallback;
                    }


                    if (model != null) {
                        // read model.loadMoreCallback
                        modelLoadMoreCallback = model.loadMoreCallback;
                    }
            }
        }
        // exceptionView receives two inputs: refreshing through hideException and the empty-state
        // value through showException. When both bits are dirty, hideException runs first and
        // showException runs last.
        if ((dirtyFlags & 0x32L) != 0) {
            com.pellerex.hst.ui.common.viewadapter.ViewAdapter.hideException(this.exceptionView, modelRefreshingGet);
            this.recyclerView.setVisibility(modelRefreshingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            com.pellerex.hst.ui.common.viewadapter.ViewAdapter.showException(this.exceptionView, modelEmptyGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            com.pellerex.hst.ui.common.viewadapter.ViewAdapter.finishLoading(this.refreshLayout, modelLoading);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // When the model is null, both callbacks reach bindRefreshCallbacks as null.
            com.pellerex.hst.ui.common.viewadapter.ViewAdapter.bindRefreshCallbacks(this.refreshLayout, modelRefreshCallback, modelLoadMoreCallback);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.loading
        flag 1 (0x2L): model.refreshing
        flag 2 (0x4L): model.empty
        flag 4 (0x10L): model
        flag 5 (0x20L): null
        flag 6 (0x40L): model.refreshing.get() == false
        flag 7 (0x80L): model.refreshing.get() == true
    flag mapping end*/
}
