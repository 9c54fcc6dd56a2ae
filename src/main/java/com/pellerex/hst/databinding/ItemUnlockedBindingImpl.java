/*
 * Builds a concrete item_unlocked binding by mapping the layout's views by id into a fixed-size
 * array and handing the array slots to the parent constructor. The static table pairs 21 view ids
 * with slots 1 to 21, while slot 0 holds the root ConstraintLayout. There are no variables or
 * observed fields, so a rebind only clears the dirty flag and sets nothing on the views.
 * mDirtyFlags is the only mutable state, and it is read and written under a lock on this instance.
 */
package com.pellerex.hst.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public class ItemUnlockedBindingImpl extends ItemUnlockedBinding  {

    /**
     * Stays null because this layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array, and each value must be a distinct
        // index below the 22 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        // For example, the view with id card_view lands in bindings[1], which the private
        // constructor then casts and passes as cardView.
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.iv_content, 2);
        sViewsWithIds.put(R.id.iv_content_mp4, 3);
        sViewsWithIds.put(R.id.iv_play, 4);
        sViewsWithIds.put(R.id.iv_red_packet, 5);
        sViewsWithIds.put(R.id.iv, 6);
        sViewsWithIds.put(R.id.card_view_second, 7);
        sViewsWithIds.put(R.id.cl_freebie, 8);
        sViewsWithIds.put(R.id.iv_freebie_cover, 9);
        sViewsWithIds.put(R.id.tv_freebie_title, 10);
        sViewsWithIds.put(R.id.tv_unlock_again, 11);
        sViewsWithIds.put(R.id.tv_content, 12);
        sViewsWithIds.put(R.id.tv_definition, 13);
        sViewsWithIds.put(R.id.tv_file_size, 14);
        sViewsWithIds.put(R.id.tv_size, 15);
        sViewsWithIds.put(R.id.tv_is_unlocked, 16);
        sViewsWithIds.put(R.id.tv_unlocked_count, 17);
        sViewsWithIds.put(R.id.rv_head, 18);
        sViewsWithIds.put(R.id.tv_count_down, 19);
        sViewsWithIds.put(R.id.progress_bar, 20);
        // btn_download takes slot 21, the highest slot, which is why the array needs 22 entries.
        sViewsWithIds.put(R.id.btn_download, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemUnlockedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 22 covers the root in slot 0 plus the 21 id slots. A smaller size would leave a
        // mapped index out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemUnlockedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because this binding observes no fields. The casts
        // assume each slot holds the type the id table implies.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (com.pellerex.hst.ui.widget.CountDownTextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            );
        // Slot 0 is the layout root, and the cast requires it to be a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag runs, since setRootTag may store the
        // binding in that same tag and reversing the order could wipe it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this so a flag write from another thread is not lost between executeBindings
        // reading and clearing the flags.
        synchronized(this) {
                // Sets only bit 0, the single flag this binding tracks. Starting from the all-ones
                // field value, the constructor's call leaves the flags at 0x1.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to run executeBindings later instead of immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. After the constructor the value is 0x1, so this
            // returns true until executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true whatever variableId is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no cases, so no field change ever reports true or triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, and afterwards no view is updated
        // because nothing is bound.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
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
