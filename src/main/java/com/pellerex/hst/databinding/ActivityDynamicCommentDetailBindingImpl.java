/*
 * Keeps the comment detail screen's load-more state in step with its view model. The views are
 * looked up once into the binding fields. A refresh runs whenever the view model is set, the whole
 * binding is invalidated or the view model's hasData observable changes. Each trigger sets a bit
 * in dirtyFlags. executeBindings takes and clears those bits under the same lock, reads hasData
 * and passes it, with the refresh layout, to ViewAdapter.finishLoadMore.
 */
package com.pellerex.hst.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.common.databinding.FoObservableBoolean;
import com.pellerex.hst.ui.common.viewadapter.ViewAdapter;
import com.pellerex.hst.ui.module.comment.CommentDetailViewModel;
import com.pellerex.hst.ui.widget.EmojiInputView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityDynamicCommentDetailBindingImpl extends ActivityDynamicCommentDetailBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps layout ids to slots in the bindings array. Slots 0 and 1 hold the two views marked with
     * binding tags, the container and the refresh layout, and slots 2 to 7 hold the views found by
     * id, so mapBindings is asked for 8 slots.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.view_bg, 2);
        viewIdMap.put(R.id.con_parent, 3);
        viewIdMap.put(R.id.tv_title, 4);
        viewIdMap.put(R.id.iv_close, 5);
        viewIdMap.put(R.id.recycler_view, 6);
        viewIdMap.put(R.id.input_view, 7);
    }

    /**
     * Bit 0x1 means hasData changed, 0x2 means a new view model and 0x4 means a full invalidate.
     * All bits start set, until the constructor's invalidateAll replaces them with 0x4.
     */
    private long dirtyFlags = -1L;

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
            setViewModel((CommentDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CommentDetailViewModel viewModel) {
        this.viewModel = viewModel;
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
                return onFobChange((FoObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks the binding dirty. Any other id is ignored and returns false, so
     * ViewDataBinding asks for no rebind.
     */
    private boolean onFobChange(FoObservableBoolean observable, int fieldId) {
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
        boolean hasData = false;
        FoObservableBoolean fobHasData = null;
        CommentDetailViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                fobHasData = viewModel.getHasData();
            }
            // Moves the slot 0 listener onto the current hasData observable and drops it from any
            // earlier one. With a null view model nothing is watched and hasData stays false.
            updateRegistration(0, fobHasData);
            if (fobHasData != null) {
                hasData = fobHasData.get();
            }
        }
        // Any of the three bits passes the 0x7 mask. For example, a hasData change alone leaves
        // dirtyFlags at 0x1, and 0x1 & 0x7 is nonzero, so finishLoadMore gets the new value.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewAdapter.finishLoadMore(this.smartRefreshLayout, hasData);
        }
    }

    public ActivityDynamicCommentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }
    private ActivityDynamicCommentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[3]
            , (FrameLayout) bindings[0]
            , (EmojiInputView) bindings[7]
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[6]
            , (SmartRefreshLayout) bindings[1]
            , (TextView) bindings[4]
            , (View) bindings[2]
            );
        // Clears the tags the layout used to mark the bound views, then tags the root with this
        // binding and schedules the first full bind.
        this.flContainer.setTag(null);
        this.smartRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
