/*
 * Connects a CollectFolderFragment to the refresh layout and exception view of the collect-folder
 * layout. setFragment stores the fragment and raises flag 0x4. Changes to the fragment's hasData
 * and hasMore observables arrive through onFieldChange and raise 0x1 and 0x2, and invalidateAll
 * raises 0x8. executeBindings takes and clears the flags under the lock and reads only the
 * fragment fields whose flags are set. It then re-registers the two observables and calls the
 * ViewAdapter methods for each group of views the flags touch.
 */
package com.pellerex.hst.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellerex.hst.R;

public class FragmentCollectFolderBindingImpl extends FragmentCollectFolderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only listView is mapped by id; slots 0 and 1, cast below to the refresh layout and
        // exception view, have no entry here.
        sViewsWithIds.put(R.id.listView, 2);
    }

    public FragmentCollectFolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots, indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCollectFolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching the ids 0 (hasData) and 1 (hasMore)
        // given to updateRegistration.
        super(bindingComponent, root, 2
            , (com.pellerex.hst.ui.widget.ExceptionView) bindings[1]
            , (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.exceptionView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes every mask in executeBindings: 0x8 & 0xc, 0x8 & 0xd and 0x8 & 0xe are
                // all 0x8. So the first pass binds the callbacks and both boolean states.
                mDirtyFlags = 0x8L;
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
        // 5 is the binding id of the fragment variable
        if (5 == variableId) {
            setFragment((com.pellerex.hst.ui.module.mine.ui.fragment.CollectFolderFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.pellerex.hst.ui.module.mine.ui.fragment.CollectFolderFragment Fragment) {
        // The field is written before the flag and the rebind request, so the next executeBindings
        // reads the new fragment.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property listeners on this binding that variable 5 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 for hasData, 1 for hasMore;
        // other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentHasData((com.pellerex.hst.ui.common.databinding.FoObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFragmentHasMore((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole observable
    private boolean onChangeFragmentHasData(com.pellerex.hst.ui.common.databinding.FoObservableBoolean FragmentHasData, int fieldId) {
        // Returning true tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentHasMore(androidx.databinding.ObservableBoolean FragmentHasMore, int fieldId) {
        // Same as for hasData, but raises 0x2; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change arriving during this pass
        // sets flags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mFragment once, so every step of this pass uses the same fragment.
        com.pellerex.hst.ui.module.mine.ui.fragment.CollectFolderFragment fragment = mFragment;
        com.pellerex.hst.ui.common.databinding.FoObservableBoolean fragmentHasData = null;
        boolean fragmentHasMore = false;
        com.pellerex.hst.util.binding.BindingCommand fragmentLoadMoreAction = null;
        com.pellerex.hst.util.binding.BindingCommand fragmentRefreshAction = null;
        androidx.databinding.ObservableBoolean fragmentHasMore1 = null;
        boolean fragmentHasDataGet = false;

        // 0xf covers all four flags; when none is set nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xc means fragment or first binding. The two actions are plain fields with no
            // observable, so only these flags refresh them.
            if ((dirtyFlags & 0xcL) != 0) {
                if (fragment != null) {
                    fragmentLoadMoreAction = fragment.loadMoreAction;
                    fragmentRefreshAction = fragment.refreshAction;
                }
            }
            // 0xd means hasData, fragment or first binding. For example, a hasData change alone
            // gives 0x1, which passes 0xd but not 0xc or 0xe, so only finishLoading runs.
            if ((dirtyFlags & 0xdL) != 0) {
                if (fragment != null) {
                    fragmentHasData = fragment.hasData;
                }
                // Registering slot 0 on the current observable, or on null, keeps listening to the
                // fragment in use; a replaced fragment's hasData no longer marks this binding
                // dirty.
                updateRegistration(0, fragmentHasData);

                if (fragmentHasData != null) {
                    // With no fragment or no observable the value stays false.
                    fragmentHasDataGet = fragmentHasData.get();
                }
            }
            // 0xe means hasMore, fragment or first binding.
            if ((dirtyFlags & 0xeL) != 0) {
                if (fragment != null) {
                    fragmentHasMore1 = fragment.hasMore;
                }
                // Slot 1 follows the current hasMore observable, as slot 0 does for hasData.
                updateRegistration(1, fragmentHasMore1);

                if (fragmentHasMore1 != null) {
                    fragmentHasMore = fragmentHasMore1.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // hideException receives the hasMore value, which is false when no fragment is set.
            com.pellerex.hst.ui.common.viewadapter.ViewAdapter.hideException(this.exceptionView, fragmentHasMore);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // finishLoading receives the hasData value, which is false when no fragment or
            // observable exists.
            com.pellerex.hst.ui.common.viewadapter.ViewAdapter.finishLoading(this.refreshLayout, fragmentHasDataGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Both actions are null when no fragment is set.
            com.pellerex.hst.ui.common.viewadapter.ViewAdapter.bindRefreshCallbacks(this.refreshLayout, fragmentRefreshAction, fragmentLoadMoreAction);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment.hasData
        flag 1 (0x2L): fragment.hasMore
        flag 2 (0x4L): fragment
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
