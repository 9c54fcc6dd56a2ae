/*
 * Binds the user profile screen's layout to a UserViewModel and a UserActivity, and keeps a
 * bitmask of which inputs have changed since the last pass. The constructor maps the 62 view slots
 * of the inflated tree into the superclass fields, then invalidates everything so the first pass
 * binds all of them. Each setter stores its input, sets one dirty bit under the object lock and
 * asks for a rebind. executeBindings later takes and clears the mask and reruns only the blocks
 * whose mask overlaps it. The view model's uiData() field is also observed, so a change inside it
 * sets its own bit and triggers another pass.
 */
package com.pellerex.hst.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.pellerex.hst.R;

/**
 * The bits that the setters, invalidateAll and onFieldChange set are listed in the flag mapping at
 * the end of the class, and executeBindings tests them with combined masks.
 */
public class ActivityUserBindingImpl extends ActivityUserBinding  {

    /**
     * Null because this layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root FrameLayout, so the ids take 1 to 61, and the constructor asks for 62 slots to
        // fit them all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator_layout, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.header_layout, 4);
        sViewsWithIds.put(R.id.cover_icon, 5);
        sViewsWithIds.put(R.id.menu_layout, 6);
        sViewsWithIds.put(R.id.back_icon, 7);
        sViewsWithIds.put(R.id.more_icon, 8);
        sViewsWithIds.put(R.id.share_icon, 9);
        sViewsWithIds.put(R.id.edit_icon, 10);
        sViewsWithIds.put(R.id.camera_icon, 11);
        sViewsWithIds.put(R.id.profile_layout, 12);
        sViewsWithIds.put(R.id.level_head, 13);
        sViewsWithIds.put(R.id.avatar_image, 14);
        sViewsWithIds.put(R.id.vip_icon, 15);
        sViewsWithIds.put(R.id.gender_icon, 16);
        sViewsWithIds.put(R.id.badge_icon, 17);
        sViewsWithIds.put(R.id.medal_icon, 18);
        sViewsWithIds.put(R.id.name_text, 19);
        sViewsWithIds.put(R.id.id_text, 20);
        sViewsWithIds.put(R.id.status_text, 21);
        sViewsWithIds.put(R.id.level_text, 22);
        sViewsWithIds.put(R.id.intro_text, 23);
        sViewsWithIds.put(R.id.location_text, 24);
        sViewsWithIds.put(R.id.tag_text, 25);
        sViewsWithIds.put(R.id.stats_layout, 26);
        sViewsWithIds.put(R.id.follow_stats_layout, 27);
        sViewsWithIds.put(R.id.follow_count_text, 28);
        sViewsWithIds.put(R.id.divider_one, 29);
        sViewsWithIds.put(R.id.fans_stats_layout, 30);
        sViewsWithIds.put(R.id.fans_count_text, 31);
        sViewsWithIds.put(R.id.fans_level_text, 32);
        sViewsWithIds.put(R.id.divider_two, 33);
        sViewsWithIds.put(R.id.like_stats_layout, 34);
        sViewsWithIds.put(R.id.like_count_text, 35);
        sViewsWithIds.put(R.id.divider_three, 36);
        sViewsWithIds.put(R.id.work_stats_layout, 37);
        sViewsWithIds.put(R.id.work_count_text, 38);
        sViewsWithIds.put(R.id.divider_four, 39);
        sViewsWithIds.put(R.id.follow_layout, 40);
        sViewsWithIds.put(R.id.follow_icon, 41);
        sViewsWithIds.put(R.id.chat_icon, 42);
        sViewsWithIds.put(R.id.action_text, 43);
        sViewsWithIds.put(R.id.fans_layout, 44);
        sViewsWithIds.put(R.id.album_icon, 45);
        sViewsWithIds.put(R.id.wallet_icon, 46);
        sViewsWithIds.put(R.id.gift_icon, 47);
        sViewsWithIds.put(R.id.rank_icon, 48);
        sViewsWithIds.put(R.id.like_layout, 49);
        sViewsWithIds.put(R.id.history_icon, 50);
        sViewsWithIds.put(R.id.favorite_icon, 51);
        sViewsWithIds.put(R.id.download_icon, 52);
        sViewsWithIds.put(R.id.shop_icon, 53);
        sViewsWithIds.put(R.id.settings_icon, 54);
        sViewsWithIds.put(R.id.scroll_view, 55);
        sViewsWithIds.put(R.id.title_text, 56);
        sViewsWithIds.put(R.id.subtitle_text, 57);
        sViewsWithIds.put(R.id.tab_container, 58);
        sViewsWithIds.put(R.id.tab_layout, 59);
        sViewsWithIds.put(R.id.view_pager, 60);
        sViewsWithIds.put(R.id.frame_container, 61);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds every view listed in sViewsWithIds under root and places it in a 62-slot array at
        // the index given above, then hands that array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    private ActivityUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields this binding may register; slot 0, the
        // view model's uiData() field, is the one used below. Each other argument casts one array
        // slot to the type its superclass field expects, so a slot number here must match the one
        // its id gets in the static block, or the cast fails or the wrong view lands in a field.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.pellerex.hst.ui.widget.DisInterceptNestedScrollView) bindings[55]
            , (android.widget.FrameLayout) bindings[61]
            , (android.widget.ImageView) bindings[14]
            , (com.pellerex.hst.ui.widget.LevelHead) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[45]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[46]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[47]
            , (android.widget.ImageView) bindings[18]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[48]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[51]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[52]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.LinearLayout) bindings[26]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[58]
            , (com.google.android.material.tabs.TabLayout) bindings[59]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[38]
            , (com.pellerex.hst.ui.widget.LevelColorTextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (com.pellerex.hst.ui.widget.LevelColorTextView) bindings[32]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[43]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[39]
            , (com.pellerex.hst.ui.widget.NoScrollViewPager) bindings[60]
            );
        // The root is slot 0, which the id table never claims.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings read from the root, so it is not left on the
        // view.
        this.mboundView0.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets the mask to exactly 0x10, the flag every block in executeBindings tests, so the next
     * pass rebinds all of them: 0x10 & 0x31, 0x10 & 0x11 and 0x10 & 0x12 are all non-zero.
     * Assigning instead of OR-ing drops other pending bits, which 0x10 already covers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is from a setter or field change until the next
     * executeBindings clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by id: 13 goes to setViewModel, 12 to setView, and the result says whether
     * the id was known. The activity and handler have no id here, so they can be set only through
     * their own setters.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            // The cast throws ClassCastException if a caller passes another type under id 13.
            setViewModel((com.pellerex.hst.ui.common.viewmodel.UserViewModel) variable);
        }
        else if (12 == variableId) {
            setView((android.view.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, marks flag 0x1 and notifies listeners of property 13. Bit 0x1 is in
     * masks 0x31 and 0x11, so the next pass re-reads uiData() and rewires the follow click.
     */
    public void setViewModel(@Nullable com.pellerex.hst.ui.common.viewmodel.UserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // The bit is set under the same lock that executeBindings holds while it reads and clears
        // the mask, so a bit set during that pass cannot be wiped out before it is seen.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Flag 0x2 appears only in mask 0x12, so the next pass rebinds just the head and gift click
     * commands. No property change is announced because the activity has no id.
     */
    public void setActivity(@Nullable com.pellerex.hst.ui.common.activity.UserActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // no BR id for this variable
        super.requestRebind();
    }

    public void setHandler(@Nullable com.pellerex.hst.util.StringUtils2 Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // no BR id for this variable
        super.requestRebind();
    }

    public void setView(@Nullable android.view.View View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Called when a field registered through updateRegistration changes. Local field 0 is the view
     * model's uiData() field, so its change sets flag 0x20 and returns true to ask for another
     * pass; any other id returns false and changes nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    /**
     * Snapshots the mask and clears it under the lock, so a setter running during the pass sets a
     * fresh bit and schedules another pass instead of being lost. It then runs each block whose
     * mask shares a bit with the snapshot. For example, after setActivity alone the snapshot is
     * 0x2: 0x2 & 0x31 and 0x2 & 0x11 are zero, so only the 0x12 block runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pellerex.hst.ui.common.viewmodel.UserViewModel viewModel = mViewModel;
        // Runs on a new view model (0x1), a full invalidate (0x10) or a change inside uiData()
        // (0x20).
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.ObservableField<com.pellerex.hst.ui.common.bean.UserUIDataBean> viewModelUi =
                    viewModel != null ? viewModel.uiData() : null;
            // Re-registers local field 0 on the current uiData() field and drops any earlier one,
            // so onFieldChange hears later changes. Passing null when there is no view model
            // removes the observation.
            updateRegistration(0, viewModelUi);
            com.pellerex.hst.ui.common.bean.UserUIDataBean ui = viewModelUi != null ? viewModelUi.get() : null;
            // When the view model, its field or the field's value is null, the texts and the image
            // keep whatever they showed before; they are not cleared.
            if (ui != null) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelText, ui.getName());
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fansLevelText, ui.getName());
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followCountText, ui.getIntro());
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fansCountText, String.valueOf(ui.getFansNum()));
                // Picks one of two fixed labels depending on whether the user is followed.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, ui.isFollow() ? "已关注" : "关注");
                com.pellerex.hst.glide.GlideImageLoader2.getInstance().load2(this.giftIcon.getContext(), this.giftIcon, ui.getWapHomepageImageUrl());
            }
        }
        // Rewires the follow layout's click when the view model changes or everything is
        // invalidated. With no view model it passes a null command.
        if ((dirtyFlags & 0x11L) != 0) {
            com.pellerex.hst.util.binding.BindingAdapters.onClickCommand(this.followLayout,
                    viewModel != null ? viewModel.getFollowCommand() : null, false);
        }
        // Rewires the level head and gift icon clicks from the activity's commands on flag 0x2 or
        // a full invalidate. With no activity, both get a null command.
        if ((dirtyFlags & 0x12L) != 0) {
            com.pellerex.hst.util.binding.BindingAdapters.onClickCommand(this.levelHead, mActivity != null ? mActivity.getHeadCommand() : null, false);
            com.pellerex.hst.util.binding.BindingAdapters.onClickCommand(this.giftIcon, mActivity != null ? mActivity.getBgCommand() : null, false);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): activity
        flag 2 (0x4L): handler
        flag 3 (0x8L): view
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.uiData()
    flag mapping end*/
    //end
}
