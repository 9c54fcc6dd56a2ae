/*
 * Exposes typed references to the activity_user_info layout's views and its two layout variables,
 * a UserInfoViewModel and a UserInfoActivity. The views include an app bar, a refresh layout, a
 * MagicIndicator, a ViewPager, follow buttons and profile icons. A subclass finds the views,
 * passes them through the protected constructor and implements both setters; the getters return
 * the protected fields directly. Static inflate and bind overloads create or attach the binding
 * for activity_user_info, and those without a component use the default DataBindingComponent.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.pellerex.hst.R;
import com.pellerex.hst.ui.common.activity.UserInfoActivity;
import com.pellerex.hst.ui.common.viewmodel.UserInfoViewModel;
import com.pellerex.hst.ui.widget.DarkModeImageView;
import com.pellerex.hst.ui.widget.LevelColorTextView;
import com.pellerex.hst.ui.widget.LevelHead;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  /**
   * View fields are final and marked non-null. The constructor sets each once from the inflated
   * activity_user_info tree, and the field keeps that reference for the binding's lifetime.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final ConstraintLayout topOtherActions;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LevelHead headView;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView menuIcon;

  /**
   * settingsIcon is typed DarkModeImageView, unlike the other icons, which are plain ImageViews,
   * so its argument must be that widget.
   */
  @NonNull
  public final DarkModeImageView settingsIcon;

  @NonNull
  public final ImageView ivTopFollow;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView albumIcon;

  @NonNull
  public final ImageView ivLevelIcon;

  @NonNull
  public final ImageView walletIcon;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final LinearLayout otherActions;

  @NonNull
  public final LinearLayout followStatsLayout;

  @NonNull
  public final LinearLayout followButton;

  @NonNull
  public final LinearLayout topFollowButton;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvCid;

  @NonNull
  public final ImageView ivMore;

  /**
   * tvName and fansLevelText are LevelColorTextView, while tvSignature, tvCid, tvFollow and
   * tvTopFollow are plain TextViews.
   */
  @NonNull
  public final LevelColorTextView tvName;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final LevelColorTextView fansLevelText;

  @NonNull
  public final TextView tvTopFollow;

  @NonNull
  public final View bgExpandToggle;

  @NonNull
  public final View followPlaceholder;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Protected so the subclass's setViewModel and setActivity can store into them. Both read as
   * null until their setter runs.
   */
  @Bindable
  protected UserInfoViewModel mViewModel;

  @Bindable
  protected UserInfoActivity mActivity;

  /**
   * Arguments must follow the declaration order of the fields. Most are ImageView, LinearLayout,
   * ConstraintLayout or TextView, so two swapped views of the same type compile and bind to the
   * wrong fields.
   */
  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout clBg, ConstraintLayout profileLayout,
      ConstraintLayout topOtherActions, ConstraintLayout clContent, ImageView backIcon,
      LevelHead headView, ImageView ivFollow, ImageView genderIcon, ImageView shareIcon,
      ImageView menuIcon, DarkModeImageView settingsIcon, ImageView ivTopFollow,
      ImageView badgeIcon, MagicIndicator magicIndicator, ImageView ivBanner,
      ImageView albumIcon, ImageView ivLevelIcon, ImageView walletIcon, ImageView giftIcon,
      LinearLayout otherActions, LinearLayout followStatsLayout, LinearLayout followButton,
      LinearLayout topFollowButton, SmartRefreshLayout refreshLayout, TextView tvSignature,
      TextView tvCid, ImageView ivMore, LevelColorTextView tvName,
      TextView tvFollow, LevelColorTextView fansLevelText, TextView tvTopFollow,
      View bgExpandToggle, View followPlaceholder, ViewPager viewPager) {
    // _localFieldCount goes to ViewDataBinding, which uses it to size the array of observable
    // fields the binding can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.clBg = clBg;
    this.profileLayout = profileLayout;
    this.topOtherActions = topOtherActions;
    this.clContent = clContent;
    this.backIcon = backIcon;
    this.headView = headView;
    this.ivFollow = ivFollow;
    this.genderIcon = genderIcon;
    this.shareIcon = shareIcon;
    this.menuIcon = menuIcon;
    this.settingsIcon = settingsIcon;
    this.ivTopFollow = ivTopFollow;
    this.badgeIcon = badgeIcon;
    this.magicIndicator = magicIndicator;
    this.ivBanner = ivBanner;
    this.albumIcon = albumIcon;
    this.ivLevelIcon = ivLevelIcon;
    this.walletIcon = walletIcon;
    this.giftIcon = giftIcon;
    this.otherActions = otherActions;
    this.followStatsLayout = followStatsLayout;
    this.followButton = followButton;
    this.topFollowButton = topFollowButton;
    this.refreshLayout = refreshLayout;
    this.tvSignature = tvSignature;
    this.tvCid = tvCid;
    this.ivMore = ivMore;
    this.tvName = tvName;
    this.tvFollow = tvFollow;
    this.fansLevelText = fansLevelText;
    this.tvTopFollow = tvTopFollow;
    this.bgExpandToggle = bgExpandToggle;
    this.followPlaceholder = followPlaceholder;
    this.viewPager = viewPager;
  }

  /**
   * The subclass implements this and decides what a new value triggers; getViewModel reads
   * mViewModel only.
   */
  public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);

  @Nullable
  public UserInfoViewModel getViewModel() {
    // Null until the subclass's setViewModel stores a value.
    return mViewModel;
  }

  /**
   * Accepts null. getActivity returns mActivity as last stored by the subclass's setter.
   */
  public abstract void setActivity(@Nullable UserInfoActivity activity);

  @Nullable
  public UserInfoActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one has been registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; the tree is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: it defers to the overload below, which inflates a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean no layout parameters from a container and no attachment.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  public static ActivityUserInfoBinding bind(@NonNull View view) {
    // The view must come from activity_user_info, because the lookup below is keyed to that layout
    // ID.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The library lookup returns a ViewDataBinding, which is cast to this type for callers.
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
