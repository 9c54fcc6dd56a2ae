/*
 * Concrete binding for the painter screen: it finds up to 61 views with ids plus the root, passes
 * them to its superclass, and tracks which of its two variables changed in a bit mask. The static
 * table maps view ids to slots of the bindings array; mapBindings fills that array from the root,
 * and the private constructor casts each slot into the superclass constructor. Setters set bits in
 * mDirtyFlags under the object's lock and request a rebind, and executeBindings later takes and
 * clears the mask. No observable fields are registered, so onFieldChange never reacts to a field
 * change.
 */
package com.pellerex.hst.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.pellerex.hst.R;

public class ActivityPainterBindingImpl extends ActivityPainterBinding  {

    /**
     * Null, so mapBindings treats no child layout as an included binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets its own slot from 1 to 61. Slot 0 is left for the root, which the
        // constructor reads as bindings[0].
        sViewsWithIds = new SparseIntArray();
        // Example: nested_scroll_view maps to 1, so the view with that id lands in bindings[1],
        // which the constructor casts to CoordinatorLayout and passes as the ninth view argument.
        sViewsWithIds.put(R.id.nested_scroll_view, 1);
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.container_left, 3);
        sViewsWithIds.put(R.id.iv_cover, 4);
        sViewsWithIds.put(R.id.uppercase, 5);
        sViewsWithIds.put(R.id.iv_arrow, 6);
        sViewsWithIds.put(R.id.iv_more, 7);
        sViewsWithIds.put(R.id.dark_mode_image_one, 8);
        sViewsWithIds.put(R.id.dark_mode_image_two, 9);
        sViewsWithIds.put(R.id.llordinary, 10);
        sViewsWithIds.put(R.id.level_head, 11);
        sViewsWithIds.put(R.id.iv_avatar, 12);
        sViewsWithIds.put(R.id.iv_vip, 13);
        sViewsWithIds.put(R.id.iv_badge, 14);
        sViewsWithIds.put(R.id.iv_gender, 15);
        sViewsWithIds.put(R.id.iv_level, 16);
        sViewsWithIds.put(R.id.tv_level, 17);
        sViewsWithIds.put(R.id.tv_name_one, 18);
        sViewsWithIds.put(R.id.tv_name_two, 19);
        sViewsWithIds.put(R.id.tv_level_text, 20);
        sViewsWithIds.put(R.id.tv_level_text_two, 21);
        sViewsWithIds.put(R.id.tv_area, 22);
        sViewsWithIds.put(R.id.tv_signature, 23);
        sViewsWithIds.put(R.id.iv_tag, 24);
        sViewsWithIds.put(R.id.tv_tag_one, 25);
        sViewsWithIds.put(R.id.tv_tag_two, 26);
        sViewsWithIds.put(R.id.tv_tag_three, 27);
        sViewsWithIds.put(R.id.tv_tag_four, 28);
        sViewsWithIds.put(R.id.view_group, 29);
        sViewsWithIds.put(R.id.layout_linear_one, 30);
        sViewsWithIds.put(R.id.tv_follow_count, 31);
        sViewsWithIds.put(R.id.divider_one, 32);
        sViewsWithIds.put(R.id.layout_linear_two, 33);
        sViewsWithIds.put(R.id.tv_fans_count, 34);
        sViewsWithIds.put(R.id.divider_two, 35);
        sViewsWithIds.put(R.id.layout_linear_three, 36);
        sViewsWithIds.put(R.id.iv_favorite, 37);
        sViewsWithIds.put(R.id.divider_three, 38);
        sViewsWithIds.put(R.id.layout_linear_four, 39);
        sViewsWithIds.put(R.id.iv_collect, 40);
        sViewsWithIds.put(R.id.divider_four, 41);
        sViewsWithIds.put(R.id.llproductioncount, 42);
        sViewsWithIds.put(R.id.tv_production_count, 43);
        sViewsWithIds.put(R.id.iv_follow, 44);
        sViewsWithIds.put(R.id.iv_message, 45);
        sViewsWithIds.put(R.id.container_center, 46);
        sViewsWithIds.put(R.id.iv_icon_one, 47);
        sViewsWithIds.put(R.id.container_draw, 48);
        sViewsWithIds.put(R.id.iv_icon_two, 49);
        sViewsWithIds.put(R.id.dark_mode_image_three, 50);
        sViewsWithIds.put(R.id.container_edit, 51);
        sViewsWithIds.put(R.id.iv_icon_three, 52);
        sViewsWithIds.put(R.id.dark_mode_image_four, 53);
        sViewsWithIds.put(R.id.container_filter, 54);
        sViewsWithIds.put(R.id.tab_layout, 55);
        sViewsWithIds.put(R.id.view_pager, 56);
        sViewsWithIds.put(R.id.frame_layout, 57);
        sViewsWithIds.put(R.id.container_header, 58);
        sViewsWithIds.put(R.id.iv_close, 59);
        sViewsWithIds.put(R.id.tv_works_count, 60);
        sViewsWithIds.put(R.id.tv_like_count, 61);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityPainterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 62 is the array length: one more than the highest slot, 61 for tv_like_count, so every
        // mapped index fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    private ActivityPainterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observed local fields, matching the empty switch
        // in onFieldChange. Arguments follow the superclass parameter order, not the table order,
        // and each cast must match the view class in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[57]
            , (android.widget.ImageView) bindings[6]
            , (com.pellerex.hst.ui.widget.LevelHead) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[44]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[9]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[13]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[50]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[49]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[53]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[39]
            , (com.google.android.material.tabs.TabLayout) bindings[55]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.pellerex.hst.ui.widget.LevelColorTextView) bindings[20]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[23]
            , (com.pellerex.hst.ui.widget.LevelColorTextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[41]
            , (androidx.viewpager.widget.ViewPager) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            );
        // The root FrameLayout gets its own field because no superclass argument takes
        // bindings[0].
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Resets the root FrameLayout's tag; setRootTag then records this binding on the root view
        // so it can be looked up from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits are replaced by flag 2 alone, e.g.
                // 0x3 becomes 0x4. The mask is still non-zero, so hasPendingBindings reports work
                // until executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        // Called outside the synchronized block, so the rebind request does not run while this
        // binding's lock is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work; the field's starting value of all ones is
            // non-zero too.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id for viewModel, the same value setViewModel passes to notifyPropertyChanged.
        // Any other id returns false, so setActivity is reached only by a direct call.
        if (13 == variableId) {
            // The cast throws ClassCastException for an object of another type; null passes the
            // cast and clears the model.
            setViewModel((com.pellerex.hst.ui.module.painter.viewmodel.PainterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pellerex.hst.ui.module.painter.viewmodel.PainterViewModel ViewModel) {
        // The field is written outside the lock; only the flag update below is synchronized.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 marks the view model; right after construction the mask goes from 0x4 to 0x4 |
            // 0x1 = 0x5.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 13 are told before the rebind is requested.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setActivity(@Nullable com.pellerex.hst.ui.module.painter.ui.activity.PainterActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 1 marks the activity; continuing the example, 0x5 | 0x2 = 0x7.
            mDirtyFlags |= 0x2L;
        }
        // no BR id for this variable
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every localFieldId returns false, as expected with zero
        // local fields.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and reset happen together under the lock, so a setter that runs after this
            // point sets its bit again and asks for a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
