/*
 * Binds a user-information screen's views to a UserInfoActivity and a UserInfoViewModel, setting
 * visibility, text, images, click and long-click commands and refresh callbacks on them. The
 * setters and the observable-change callbacks only OR bits into the shared mDirtyFlags under the
 * object lock and ask for a rebind. executeBindings later takes and clears those bits, reads only
 * the inputs they mark, and writes only to the views that depend on them. Each group of views is
 * updated in a block whose mask joins its own input bit with the full-rebind bit 0x80, so
 * replacing an input or calling invalidateAll refreshes every group that reads it.
 */
package com.pellerex.hst.databinding;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.common.activity.UserInfoActivity;
import com.pellerex.hst.ui.common.bean.CplusBean;
import com.pellerex.hst.ui.common.bean.CplusComboBean;
import com.pellerex.hst.ui.common.databinding.FoObservableBoolean;
import com.pellerex.hst.ui.common.viewadapter.ViewAdapter;
import com.pellerex.hst.ui.common.viewmodel.UserInfoViewModel;
import com.pellerex.hst.ui.module.mine.bean.UserBean;
import com.pellerex.hst.util.binding.BindingCommand;
import com.pellerex.hst.util.binding.BindingAdapters;

/**
 * Receives its view references through the superclass constructor and inherits mActivity and
 * mViewModel; this class decides when and how those views are rewritten from the two variables.
 */
public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

    /**
     * There are no included layouts, so mapBindings only has plain views to place.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Registers fourteen layout ids with fixed slots 23 to 36 of the bindings array, so
        // mapBindings puts each of those views at its slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_bg, 23);
        sViewsWithIds.put(R.id.cl_container_parent, 24);
        sViewsWithIds.put(R.id.follow_placeholder, 25);
        sViewsWithIds.put(R.id.cl_content, 26);
        sViewsWithIds.put(R.id.other_actions, 27);
        sViewsWithIds.put(R.id.tv_signature, 28);
        sViewsWithIds.put(R.id.iv_cid, 29);
        sViewsWithIds.put(R.id.iv_more, 30);
        sViewsWithIds.put(R.id.iv_follow, 31);
        sViewsWithIds.put(R.id.tv_follow, 32);
        sViewsWithIds.put(R.id.iv_top_follow, 33);
        sViewsWithIds.put(R.id.tv_top_follow, 34);
        sViewsWithIds.put(R.id.magic_indicator, 35);
        sViewsWithIds.put(R.id.view_pager, 36);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    /**
     * Views in slots 0 and 2, held here so executeBindings can reach them; mboundView2 receives
     * the same cropped homepage image as ivBanner.
     */
    private final android.widget.ImageView mboundView2;

    /**
     * mapBindings walks the root view and returns 37 slots, indices 0 to 36, which the private
     * constructor casts into typed view references.
     */
    public ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed to the superclass is the number of observable slots this binding registers,
        // matching localFieldId cases 0 to 4 in onFieldChange. The casts that follow must stay in
        // the parameter order of the superclass constructor.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.ImageView) bindings[5]
            , (com.pellerex.hst.ui.widget.LevelHead) bindings[10]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (com.pellerex.hst.ui.widget.DarkModeImageView) bindings[19]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[22]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[35]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[21]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[30]
            , (com.pellerex.hst.ui.widget.LevelColorTextView) bindings[11]
            , (android.widget.TextView) bindings[32]
            , (com.pellerex.hst.ui.widget.LevelColorTextView) bindings[20]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[25]
            , (androidx.viewpager.widget.ViewPager) bindings[36]
            );
        // Clearing each view's tag removes the marker that mapBindings used to find it.
        this.appBar.setTag(null);
        this.topOtherActions.setTag(null);
        this.backIcon.setTag(null);
        this.headView.setTag(null);
        this.genderIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.menuIcon.setTag(null);
        this.settingsIcon.setTag(null);
        this.badgeIcon.setTag(null);
        this.ivBanner.setTag(null);
        this.ivLevelIcon.setTag(null);
        this.walletIcon.setTag(null);
        this.giftIcon.setTag(null);
        this.followStatsLayout.setTag(null);
        this.followButton.setTag(null);
        this.topFollowButton.setTag(null);
        this.refreshLayout.setTag(null);
        // Slot 0 is cast to FrameLayout and slot 2 to ImageView; a layout that puts another view
        // type there fails here with ClassCastException.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvSignature.setTag(null);
        this.tvName.setTag(null);
        this.fansLevelText.setTag(null);
        this.bgExpandToggle.setTag(null);
        // Tags the root with this binding, then invalidateAll marks every group dirty, so the
        // first executeBindings fills all views even before any variable is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the pending flags with 0x80 instead of ORing it in. Nothing is lost, because 0x80
     * is part of every mask checked in executeBindings, so every block runs anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set; it reads under the same lock that the
     * writers use.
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
     * Routes a numeric variable id to its typed setter: 5 goes to setActivity and 13 to
     * setViewModel. Any other id is left unset and returns false. A matching id with an object of
     * the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setActivity((com.pellerex.hst.ui.common.activity.UserInfoActivity) variable);
        }
        else if (13 == variableId) {
            setViewModel((com.pellerex.hst.ui.common.viewmodel.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the activity and sets bit 0x20. executeBindings tests that bit through mask 0xa0 to
     * rebind every activity-owned command; notifyPropertyChanged(5) tells this binding's listeners
     * that variable 5 changed.
     */
    @Override
    public void setActivity(com.pellerex.hst.ui.common.activity.UserInfoActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Follows the same pattern with bit 0x40 and id 13. Because 0x40 appears in every view-model
     * mask, a new view model re-registers all five observables and rebinds every view that draws
     * on it.
     */
    @Override
    public void setViewModel(com.pellerex.hst.ui.common.viewmodel.UserInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Called when a registered observable changes; localFieldId is the slot given to
     * updateRegistration, so slots 0 to 4 must stay paired with the same observables here and in
     * executeBindings. A true result requests a rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsMe((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingFinished((com.pellerex.hst.ui.common.databinding.FoObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelUser((androidx.databinding.ObservableField<com.pellerex.hst.ui.module.mine.bean.UserBean>) object, fieldId);
            case 4 :
                return onChangeViewModelRemarkExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleVisible(androidx.databinding.ObservableBoolean ViewModelTitleVisible, int fieldId) {
        // fieldId 0 signals that the observable's whole value changed; that sets bit 0x1 for title
        // visibility and returns true. Other field ids are ignored, so they cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMe(androidx.databinding.ObservableBoolean ViewModelIsMe, int fieldId) {
        // Bit 0x2 drives the giftIcon visibility through mask 0xc2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingFinished(com.pellerex.hst.ui.common.databinding.FoObservableBoolean ViewModelLoadingFinished, int fieldId) {
        // Bit 0x4 drives the refresh state of refreshLayout through mask 0xc4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUser(androidx.databinding.ObservableField<com.pellerex.hst.ui.module.mine.bean.UserBean> ViewModelUser, int fieldId) {
        // Bit 0x8 causes a reread of the user bean and of every text and image drawn from it,
        // through mask 0xc8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemarkExpanded(androidx.databinding.ObservableBoolean ViewModelRemarkExpanded, int fieldId) {
        // Bit 0x10 causes the signature's line limit to be recomputed, through mask 0xd0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step. A change that arrives while views
        // are being written then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied to locals once, so every block in this pass sees the same
        // activity and view model even if a setter runs meanwhile.
        UserInfoActivity activity = mActivity;
        UserInfoViewModel viewModel = mViewModel;
        BindingCommand<Object> activityNameIcon;
        BindingCommand activityLookBigHead;
        BindingCommand<Object> activityCopy;
        BindingCommand<Object> activityCopyName;
        BindingCommand<Object> activityCopyCid;
        BindingCommand<Object> activityFollowCommand;
        // 0xa0 is 0x80|0x20, so the six activity commands are read only on a full rebind or after
        // a new activity is set. With a null activity, all six become null and are passed to the
        // click adapters as null.
        if ((dirtyFlags & 0xa0L) != 0 && activity != null) {
            activityNameIcon = activity.nameIcon;
            activityFollowCommand = activity.followCommand;
            activityCopyCid = activity.copyCid;
            activityLookBigHead = activity.lookBigHead;
            activityCopy = activity.copy;
            activityCopyName = activity.copyName;
        } else {
            activityCopyName = null;
            activityNameIcon = null;
            activityFollowCommand = null;
            activityCopyCid = null;
            activityLookBigHead = null;
            activityCopy = null;
        }
        int titleShownVisibility;
        BindingCommand viewModelAppBarOffsetCommand;
        int remarkMaxLines;
        String cplusNameIcon;
        BindingCommand viewModelRefreshCommand;
        BindingCommand<Object> viewModelGiftCommand;
        BindingCommand viewModelLoadMoreCommand;
        int giftVisibility;
        boolean loadingFinished;
        String remark;
        String faceUrl;
        BindingCommand viewModelDividerCommand;
        BindingCommand viewModelBackCommand;
        int titleHiddenVisibility;
        BindingCommand viewModelBadgeCommand;
        BindingCommand viewModelRemarkCommand;
        String wapHomepageImageUrl;
        String name;

        // 0xdf covers every bit except the activity bit 0x20. A pass triggered only by setActivity
        // therefore skips all view-model reads and takes the else defaults, and none of those
        // defaults reach a view, because every block that applies them checks a mask that is not
        // set either.
        if ((dirtyFlags & 0xdfL) != 0) {
            // 0xc1 is 0x80|0x40|0x01, so title visibility is recomputed on a full rebind, after a
            // new view model, or on a titleVisible change.
            long titleVisibleDirty = dirtyFlags & 0xc1L;
            if (titleVisibleDirty != 0) {
                ObservableBoolean viewModelTitleVisible;
                if (viewModel != null) {
                    viewModelTitleVisible = viewModel.titleVisible;
                } else {
                    viewModelTitleVisible = null;
                }
                // Registers a listener on the current titleVisible observable in slot 0, replacing
                // any earlier one. A null view model passes null here, which drops the listener.
                updateRegistration(0, viewModelTitleVisible);
                boolean titleVisible;
                if (viewModelTitleVisible != null) {
                    titleVisible = viewModelTitleVisible.get();
                } else {
                    titleVisible = false;
                }
                if (titleVisibleDirty != 0) {
                    if (titleVisible) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Example: titleVisible true makes topOtherActions VISIBLE while headView,
                // shareIcon and tvSignature turn INVISIBLE; false swaps them. INVISIBLE, unlike
                // GONE, keeps the space of the hidden views in the layout.
                titleShownVisibility = titleVisible ? View.VISIBLE : View.INVISIBLE;
                titleHiddenVisibility = titleVisible ? View.INVISIBLE : View.VISIBLE;
            } else {
                // These zeros are never applied, because the block that sets these visibilities
                // uses the same 0xc1 mask.
                titleShownVisibility = 0;
                titleHiddenVisibility = 0;
            }
            // All eight view-model commands are refreshed together on mask 0xc0. onToggleExpand is
            // read twice and feeds both the tvSignature click and bgExpandToggle.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                viewModelRefreshCommand = viewModel.refreshCallback;
                viewModelAppBarOffsetCommand = viewModel.onOffsetChanged;
                viewModelLoadMoreCommand = viewModel.loadMoreCallback;
                viewModelDividerCommand = viewModel.onToggleExpand;
                viewModelBadgeCommand = viewModel.onShare;
                viewModelGiftCommand = viewModel.onHomepageSetting;
                viewModelBackCommand = viewModel.backCommand;
                viewModelRemarkCommand = viewModel.onToggleExpand;
            } else {
                viewModelLoadMoreCommand = null;
                viewModelRemarkCommand = null;
                viewModelDividerCommand = null;
                viewModelAppBarOffsetCommand = null;
                viewModelRefreshCommand = null;
                viewModelBadgeCommand = null;
                viewModelGiftCommand = null;
                viewModelBackCommand = null;
            }
            // Mask 0xc2 covers this read; the observable is viewModel.showHomepage, registered in
            // slot 1.
            long isMeDirty = dirtyFlags & 0xc2L;
            if (isMeDirty != 0) {
                ObservableBoolean viewModelIsMe;
                if (viewModel != null) {
                    viewModelIsMe = viewModel.showHomepage;
                } else {
                    viewModelIsMe = null;
                }
                // The slot 1 listener follows the showHomepage observable, so toggling it alone
                // triggers a pass with bit 0x2 and updates only the gift icon.
                updateRegistration(1, viewModelIsMe);
                boolean isMe;
                if (viewModelIsMe != null) {
                    isMe = viewModelIsMe.get();
                } else {
                    isMe = false;
                }
                if (isMeDirty != 0) {
                    dirtyFlags |= isMe ? 0x8000L : 0x4000L;
                }
                // Example: showHomepage false hides giftIcon with GONE, so it takes no space; true
                // shows it.
                if (!isMe) {
                    giftVisibility = View.GONE;
                } else {
                    giftVisibility = View.VISIBLE;
                }
            } else {
                giftVisibility = 0;
            }
            // Mask 0xc4 causes a reread of viewModel.refreshing in slot 2; a missing view model or
            // observable gives false.
            if ((dirtyFlags & 0xc4L) != 0) {
                FoObservableBoolean viewModelLoadingFinished;
                if (viewModel != null) {
                    viewModelLoadingFinished = viewModel.refreshing;
                } else {
                    viewModelLoadingFinished = null;
                }
                updateRegistration(2, viewModelLoadingFinished);
                if (viewModelLoadingFinished != null) {
                    loadingFinished = viewModelLoadingFinished.get();
                } else {
                    loadingFinished = false;
                }
            } else {
                loadingFinished = false;
            }
            // Mask 0xc8 causes a reread of the user bean from viewModel.userInfo in slot 3, and
            // name, remark, both image URLs and the name icon are all taken from it in one step.
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<UserBean> viewModelUser;
                if (viewModel != null) {
                    viewModelUser = viewModel.userInfo;
                } else {
                    viewModelUser = null;
                }
                updateRegistration(3, viewModelUser);
                UserBean user;
                if (viewModelUser != null) {
                    user = viewModelUser.get();
                } else {
                    user = null;
                }
                // Each link from user through getCplus and getCplusCombo to getNameIcon is
                // null-checked, so a null at any level gives a null name icon instead of an
                // exception.
                CplusBean cplus;
                if (user != null) {
                    name = user.getName();
                    remark = user.getRemark();
                    wapHomepageImageUrl = user.getWapHomepageImageUrl();
                    faceUrl = user.getFaceUrl();
                    cplus = user.getCplus();
                } else {
                    cplus = null;
                    name = null;
                    remark = null;
                    wapHomepageImageUrl = null;
                    faceUrl = null;
                }
                CplusComboBean cplusCombo;
                if (cplus != null) {
                    cplusCombo = cplus.getCplusCombo();
                } else {
                    cplusCombo = null;
                }
                if (cplusCombo != null) {
                    cplusNameIcon = cplusCombo.getNameIcon();
                } else {
                    cplusNameIcon = null;
                }
            } else {
                cplusNameIcon = null;
                name = null;
                remark = null;
                wapHomepageImageUrl = null;
                faceUrl = null;
            }
            // Mask 0xd0 causes a reread of viewModel.expanded in slot 4.
            long remarkExpandedDirty = dirtyFlags & 0xd0L;
            if (remarkExpandedDirty != 0) {
                ObservableBoolean viewModelRemarkExpanded;
                if (viewModel != null) {
                    viewModelRemarkExpanded = viewModel.expanded;
                } else {
                    viewModelRemarkExpanded = null;
                }
                updateRegistration(4, viewModelRemarkExpanded);
                boolean remarkExpanded;
                if (viewModelRemarkExpanded != null) {
                    remarkExpanded = viewModelRemarkExpanded.get();
                } else {
                    remarkExpanded = false;
                }
                if (remarkExpandedDirty != 0) {
                    dirtyFlags |= remarkExpanded ? 0x200L : 0x100L;
                }
                // Example: expanded false limits tvSignature to 2 lines, and true raises the limit
                // to 100.
                remarkMaxLines = remarkExpanded ? 100 : 2;
            } else {
                remarkMaxLines = 0;
            }
        } else {
            // These defaults are placeholders for a pass where only the activity bit is set; every
            // block below that would use them needs a bit outside 0x20, so none of them reaches a
            // view.
            viewModelRemarkCommand = null;
            viewModelLoadMoreCommand = null;
            viewModelGiftCommand = null;
            viewModelRefreshCommand = null;
            viewModelBackCommand = null;
            titleShownVisibility = 0;
            titleHiddenVisibility = 0;
            viewModelAppBarOffsetCommand = null;
            viewModelDividerCommand = null;
            viewModelBadgeCommand = null;
            remarkMaxLines = 0;
            loadingFinished = false;
            giftVisibility = 0;
            faceUrl = null;
            wapHomepageImageUrl = null;
            cplusNameIcon = null;
            remark = null;
            name = null;
        }

        // Rebinds click commands from the view model, where several views share one command:
        // backIcon and menuIcon both get backCommand, and genderIcon and badgeIcon both get
        // onShare.
        if ((dirtyFlags & 0xc0L) != 0) {
            ViewAdapter.bindAppBarOffset(this.appBar, viewModelAppBarOffsetCommand);
            BindingAdapters.onClickCommand(this.backIcon, viewModelBackCommand, false);
            BindingAdapters.onClickCommand(this.genderIcon, viewModelBadgeCommand, false);
            BindingAdapters.onClickCommand(this.menuIcon, viewModelBackCommand, false);
            BindingAdapters.onClickCommand(this.badgeIcon, viewModelBadgeCommand, false);
            BindingAdapters.onClickCommand(this.giftIcon, viewModelGiftCommand, false);
            // The refresh and load-more callbacks go to refreshLayout in one adapter call, so both
            // are replaced together whenever the view model changes.
            ViewAdapter.bindRefreshCallbacks(this.refreshLayout, viewModelRefreshCommand, viewModelLoadMoreCommand);
            BindingAdapters.onClickCommand(this.tvSignature, viewModelRemarkCommand, false);
            BindingAdapters.onClickCommand(this.bgExpandToggle, viewModelDividerCommand, false);
        }
        // Applies the visibility pair computed under the same 0xc1 mask.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.topOtherActions.setVisibility(titleShownVisibility);
            this.headView.setVisibility(titleHiddenVisibility);
            this.shareIcon.setVisibility(titleHiddenVisibility);
            this.tvSignature.setVisibility(titleHiddenVisibility);
        }
        // headView and settingsIcon share lookBigHead, ivLevelIcon and walletIcon share nameIcon,
        // and both follow buttons share followCommand.
        if ((dirtyFlags & 0xa0L) != 0) {
            BindingAdapters.onClickCommand(this.headView, activityLookBigHead, false);
            BindingAdapters.onClickCommand(this.settingsIcon, activityLookBigHead, false);
            BindingAdapters.onClickCommand(this.ivLevelIcon, activityNameIcon, false);
            BindingAdapters.onClickCommand(this.walletIcon, activityNameIcon, false);
            BindingAdapters.onClickCommand(this.followStatsLayout, activityCopyCid, false);
            BindingAdapters.onClickCommand(this.followButton, activityFollowCommand, false);
            BindingAdapters.onClickCommand(this.topFollowButton, activityFollowCommand, false);
            // tvSignature gets a long-click copy command from the activity in addition to the
            // click command from the view model, so the two gestures run different commands.
            BindingAdapters.onLongClickCommand(this.tvSignature, activityCopy);
            BindingAdapters.onLongClickCommand(this.tvName, activityCopyName);
        }
        // settingsIcon loads faceUrl, ivLevelIcon loads the name icon, and ivBanner and
        // mboundView2 both show the cropped homepage image. tvName and fansLevelText both show
        // name, and when the user is null all of them receive null.
        if ((dirtyFlags & 0xc8L) != 0) {
            ViewAdapter.loadImage(this.settingsIcon, faceUrl);
            ViewAdapter.loadCroppedImage(this.ivBanner, wapHomepageImageUrl);
            ViewAdapter.loadBitmap(this.ivLevelIcon, cplusNameIcon);
            ViewAdapter.loadCroppedImage(this.mboundView2, wapHomepageImageUrl);
            TextViewBindingAdapter.setText(this.tvSignature, remark);
            TextViewBindingAdapter.setText(this.tvName, name);
            TextViewBindingAdapter.setText(this.fansLevelText, name);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.giftIcon.setVisibility(giftVisibility);
        }
        // The boolean read from viewModel.refreshing is passed to setRefreshing on refreshLayout.
        if ((dirtyFlags & 0xc4L) != 0) {
            ViewAdapter.setRefreshing(this.refreshLayout, loadingFinished);
        }
        // Runs last; the earlier blocks set tvSignature's click, long-click, text and visibility,
        // and this block sets only its line limit.
        if ((dirtyFlags & 0xd0L) != 0) {
            this.tvSignature.setMaxLines(remarkMaxLines);
        }
    }
    // dirty flag: bits 0-4 observable view model fields, bit 5 activity, bit 6 viewModel, bit 7 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
