/*
 * Concrete binding for activity_search that finds the layout's views and hands them to
 * ActivitySearchBinding. Construction runs mapBindings over the root with a 28-slot array:
 * sViewsWithIds decides which slot each id'd view fills, and slot 0 holds the root FrameLayout.
 * The private constructor then casts the slots into the parent's fields. The layout has no
 * variables or observed fields, so the rebinding cycle only moves one dirty flag: invalidateAll
 * sets it, hasPendingBindings reports it, and executeBindings clears it, all under the same lock.
 */
package com.pellerex.hst.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.pellerex.hst.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings creates no nested bindings.
        sIncludes = null;
        // Keys are view resource ids and values are slots in the array mapBindings fills. Slot 0
        // is not listed here; the root lands there and is read back as mboundView0.
        sViewsWithIds = new SparseIntArray();
        // Example: search_input maps to 1, so bindings[1] is cast to EditText and becomes
        // searchInput.
        sViewsWithIds.put(R.id.search_input, 1);
        sViewsWithIds.put(R.id.search_picture_icon, 2);
        sViewsWithIds.put(R.id.cancel_button, 3);
        sViewsWithIds.put(R.id.search_img_layout, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.relevant_search_layout, 6);
        sViewsWithIds.put(R.id.relevant_search_text, 7);
        sViewsWithIds.put(R.id.go_txc_text, 8);
        sViewsWithIds.put(R.id.relevant_list, 9);
        sViewsWithIds.put(R.id.relevant_search_list, 10);
        sViewsWithIds.put(R.id.relevant_close_icon, 11);
        sViewsWithIds.put(R.id.view_pager, 12);
        sViewsWithIds.put(R.id.result_list, 13);
        sViewsWithIds.put(R.id.history_layout, 14);
        sViewsWithIds.put(R.id.history_container, 15);
        sViewsWithIds.put(R.id.clear_history_icon, 16);
        sViewsWithIds.put(R.id.empty_button, 17);
        sViewsWithIds.put(R.id.complete_button, 18);
        sViewsWithIds.put(R.id.history_list, 19);
        sViewsWithIds.put(R.id.hot_list, 20);
        sViewsWithIds.put(R.id.filter_layout, 21);
        sViewsWithIds.put(R.id.filter_backdrop, 22);
        sViewsWithIds.put(R.id.filter_content, 23);
        sViewsWithIds.put(R.id.close_icon, 24);
        sViewsWithIds.put(R.id.filter_list, 25);
        sViewsWithIds.put(R.id.reset_button, 26);
        sViewsWithIds.put(R.id.confirm_button, 27);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is one slot for the root plus the 27 ids above; a smaller count would leave the
        // highest slots outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, since nothing is observed. The arguments follow the parent's
        // parameter order, not slot order: cancelButton comes first from slot 3, then
        // clearHistoryIcon from slot 16. Each cast must match the view class in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Resets the root's plain view tag to null once mapBindings has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns this
        // instance instead of mapping the tree again.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag, and setting it marks the whole layout dirty. The lock
                // keeps this write from interleaving with executeBindings reading and clearing the
                // flags.
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind pass instead of running it here, and does so after the lock is
        // released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since mDirtyFlags starts
            // with every bit set, and true again after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            // The layout declares no variables, so every id is rejected and false is returned.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no id matches and no field change ever requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so an invalidateAll racing with this pass
        // is either taken now or left set for the next pass. With no bound expressions in this
        // layout, clearing the flags is all a pass does.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
