/*
 * Keeps firstText in step with a LabelViewModel. firstText is enabled at full opacity only while
 * the view model's selected label list has entries; otherwise it is dimmed to 0.5 and disabled. It
 * is also handed the view model's preferenceSubmit command. Setting the view model, or a change in
 * the observed list, ORs a bit into mDirtyFlags and asks for a rebind: 0x1 for the list, 0x2 for
 * the view model, and 0x4 for a full invalidation. executeBindings later takes and clears those
 * bits and touches only the views whose inputs changed.
 */
package com.pellerex.hst.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellerex.hst.R;

public class ActivityLabelBindingImpl extends ActivityLabelBinding {

    /**
     * No included layouts are mapped, so mapBindings gets null here.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings. Slots 0 and 1, the root
        // and firstText, are not listed because they are not looked up by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_return, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv1, 4);
        sViewsWithIds.put(R.id.cl_select, 5);
        sViewsWithIds.put(R.id.tv2, 6);
        sViewsWithIds.put(R.id.tv_selected_num, 7);
        sViewsWithIds.put(R.id.rv_selected, 8);
        sViewsWithIds.put(R.id.edt_search, 9);
        sViewsWithIds.put(R.id.iv_search_close, 10);
        sViewsWithIds.put(R.id.rv_titles, 11);
        sViewsWithIds.put(R.id.view_line, 12);
        sViewsWithIds.put(R.id.rv_labels, 13);
        sViewsWithIds.put(R.id.rv_search, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root into a 15-slot array, indices 0 to 14, matching the highest slot
     * listed above. The private constructor then unpacks that array.
     */
    public ActivityLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; only the selected label list, local
        // field 0, is tracked. The casts follow the order of the superclass constructor's
        // parameters, so reordering them would store the wrong view in a field.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[12]
            );
        this.firstText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x4 and schedules the first pass. Every
        // view is therefore set once, even before a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is an assignment, not an OR. 0x4 makes every mask test in executeBindings pass,
        // because both 0x7 and 0x6 contain it, so narrower pending bits add nothing.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is pending, for example right after setViewModel and until
        // executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 13, the id setViewModel passes to notifyPropertyChanged, is accepted. Other ids
     * return false so the caller can tell the variable is not part of this layout. A value of the
     * wrong type under id 13 throws ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((com.pellerex.hst.ui.common.viewmodel.LabelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pellerex.hst.ui.common.viewmodel.LabelViewModel ViewModel) {
        // The field is written before the bit is set. executeBindings reads mViewModel after
        // taking the flags, so it sees the new view model. Bit 0x2 makes both the command and the
        // list be read again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the list registered by updateRegistration(0, ...) in executeBindings.
        // Any other local field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelList((androidx.databinding.ObservableArrayList<com.pellerex.hst.ui.common.bean.Option>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelList(androidx.databinding.ObservableArrayList<com.pellerex.hst.ui.common.bean.Option> ViewModelList, int fieldId) {
        // fieldId 0 means the list as a whole changed; this sets 0x1 and returns true to request a
        // rebind. Any other field id leaves the flags alone and returns false.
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
        // The flags are copied and reset under the lock. A change arriving during this pass then
        // sets fresh bits for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelListNotEmpty = false;
        com.pellerex.hst.ui.common.viewmodel.LabelViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<com.pellerex.hst.ui.common.bean.Option> ViewModelList = null;
        boolean viewModelListEmptyViewAlphaFloat0Float1 = false;
        com.pellerex.hst.util.binding.BindingCommand viewModelPreferenceSubmit = null;

        // 0x7 covers a list change, a view model change and a full invalidation, so any pending
        // bit leads into this block.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // The command is read again only on 0x2 or 0x4. On a list-only change (0x1)
                    // viewModelPreferenceSubmit stays null, and the bindCommand step is gated by
                    // 0x6, so that null is never applied.
                    if ((dirtyFlags & 0x6L) != 0) {
                        // read viewModel.preferenceSubmit
                        viewModelPreferenceSubmit = viewModel.getPreferenceSubmit();
                    }
                    // read viewModel.selectedLabelList
                    ViewModelList = viewModel.getSelectedLabelList();
                }
                // Registers local field 0 again on every pass with the current list. If the view
                // model hands out a new list object, observation moves to it. The value is null
                // when there is no view model.
                updateRegistration(0, ViewModelList);

                // read viewModel.selectedLabelList.size() > 0
                viewModelListNotEmpty = ((ViewModelList != null) ? (ViewModelList.size()) : (0))> 0;
                if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModelListNotEmpty) {
                            // These branch bits are set only on the local copy and are not tested
                            // afterwards.
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }

            if ((dirtyFlags & 0x7L) != 0) {

                    viewModelListEmptyViewAlphaFloat0Float1 = viewModelListNotEmpty ? true : false;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // View.setAlpha exists from API 11 on. Older builds skip the dimming and only change
            // the enabled state.
            if (getBuildSdkInt() >= 11) {

                    // Example: a list of three gives alpha 1.0 and enabled; an empty list gives
                    // 0.5 and disabled.
                    this.firstText.setAlpha(viewModelListEmptyViewAlphaFloat0Float1?1.0f:0.5f);
            }
            this.firstText.setEnabled(viewModelListNotEmpty);
        }
        // Runs only on 0x2 or 0x4. With no view model the command passed to bindCommand is null.
        if ((dirtyFlags & 0x6L) != 0) {

            com.pellerex.hst.util.binding.BindingAdapters.bindCommand(this.firstText, viewModelPreferenceSubmit, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
