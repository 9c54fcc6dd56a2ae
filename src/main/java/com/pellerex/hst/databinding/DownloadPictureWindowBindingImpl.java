/*
 * Connects the download-picture window layout to a DownloadPictureWindow so that clicking the
 * download button calls that window's openMembership. The constructor gathers the views into an
 * array through mapBindings, passes them to the superclass and schedules a first bind. setWindow
 * stores the window and asks for another bind. Both paths set bits in mDirtyFlags under the
 * object's lock, and executeBindings reads and clears those bits before it rebuilds the click
 * listener.
 */
package com.pellerex.hst.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public class DownloadPictureWindowBindingImpl extends DownloadPictureWindowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each view id gets a fixed slot in the bindings array. Slot 0 is the root, and slot 3
        // (the download button) has no id entry here, so mapBindings fills that slot from the
        // view's binding tag.
        sViewsWithIds.put(R.id.cplus_hint_text, 1);
        sViewsWithIds.put(R.id.current_level_text, 2);
        sViewsWithIds.put(R.id.download_list, 4);
        sViewsWithIds.put(R.id.hint_layout, 5);
        sViewsWithIds.put(R.id.title_text, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0x1 marks a new window and bit 0x2 marks a full invalidation. The value -1 marks
     * everything until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public DownloadPictureWindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DownloadPictureWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.downloadButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setWindow(@Nullable com.pellerex.hst.ui.common.window.DownloadPictureWindow Window) {
        this.mWindow = Window;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a setWindow call made during
            // the bind marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.pellerex.hst.ui.common.window.DownloadPictureWindow window = mWindow;
        android.view.View.OnClickListener windowOpenMembershipAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both a new window and a full invalidation. Right after construction the
        // flags are 0x2, and 0x2 & 0x3 is nonzero, so the listener is rebuilt from whatever window
        // is stored. With a null window the listener stays null, and the button's click handler is
        // cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            if (window != null) {
                // read window::openMembership
                windowOpenMembershipAndroidViewViewOnClickListener = v -> window.openMembership();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.downloadButton.setOnClickListener(windowOpenMembershipAndroidViewViewOnClickListener);
        }
    }
}
