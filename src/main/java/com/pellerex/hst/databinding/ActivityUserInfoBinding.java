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
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final ConstraintLayout followLayout;

  @NonNull
  public final ConstraintLayout fansLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LevelHead levelHead;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final DarkModeImageView settingsIcon;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ImageView coverIcon;

  @NonNull
  public final ImageView albumIcon;

  @NonNull
  public final ImageView chatIcon;

  @NonNull
  public final ImageView walletIcon;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final LinearLayout statsLayout;

  @NonNull
  public final LinearLayout followStatsLayout;

  @NonNull
  public final LinearLayout fansStatsLayout;

  @NonNull
  public final LinearLayout likeStatsLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final ImageView medalIcon;

  @NonNull
  public final LevelColorTextView levelText;

  @NonNull
  public final TextView followCountText;

  @NonNull
  public final LevelColorTextView fansLevelText;

  @NonNull
  public final TextView fansCountText;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected UserInfoViewModel mViewModel;

  @Bindable
  protected UserInfoActivity mActivity;

  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout headerLayout, ConstraintLayout profileLayout,
      ConstraintLayout followLayout, ConstraintLayout fansLayout, ImageView backIcon,
      LevelHead levelHead, ImageView vipIcon, ImageView genderIcon, ImageView shareIcon,
      ImageView menuIcon, DarkModeImageView settingsIcon, ImageView messageIcon,
      ImageView badgeIcon, MagicIndicator tabIndicator, ImageView coverIcon,
      ImageView albumIcon, ImageView chatIcon, ImageView walletIcon, ImageView giftIcon,
      LinearLayout statsLayout, LinearLayout followStatsLayout, LinearLayout fansStatsLayout,
      LinearLayout likeStatsLayout, SmartRefreshLayout refreshLayout, TextView nameText,
      TextView idText, ImageView medalIcon, LevelColorTextView levelText,
      TextView followCountText, LevelColorTextView fansLevelText, TextView fansCountText,
      View dividerOne, View dividerTwo, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.headerLayout = headerLayout;
    this.profileLayout = profileLayout;
    this.followLayout = followLayout;
    this.fansLayout = fansLayout;
    this.backIcon = backIcon;
    this.levelHead = levelHead;
    this.vipIcon = vipIcon;
    this.genderIcon = genderIcon;
    this.shareIcon = shareIcon;
    this.menuIcon = menuIcon;
    this.settingsIcon = settingsIcon;
    this.messageIcon = messageIcon;
    this.badgeIcon = badgeIcon;
    this.tabIndicator = tabIndicator;
    this.coverIcon = coverIcon;
    this.albumIcon = albumIcon;
    this.chatIcon = chatIcon;
    this.walletIcon = walletIcon;
    this.giftIcon = giftIcon;
    this.statsLayout = statsLayout;
    this.followStatsLayout = followStatsLayout;
    this.fansStatsLayout = fansStatsLayout;
    this.likeStatsLayout = likeStatsLayout;
    this.refreshLayout = refreshLayout;
    this.nameText = nameText;
    this.idText = idText;
    this.medalIcon = medalIcon;
    this.levelText = levelText;
    this.followCountText = followCountText;
    this.fansLevelText = fansLevelText;
    this.fansCountText = fansCountText;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);

  @Nullable
  public UserInfoViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setActivity(@Nullable UserInfoActivity activity);

  @Nullable
  public UserInfoActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  public static ActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
