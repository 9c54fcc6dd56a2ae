/*
 * Holds typed references to the views of the activity_user layout, from the app bar and collapsing
 * toolbar through the stats rows and icons to the tab bar and view pager. It also holds four
 * layout variables: a UserViewModel, a UserActivity, a StringUtils2 handler and a View. A subclass
 * passes in the views through the protected constructor and implements the four setters, while the
 * getters only read the protected fields. The static inflate overloads create the layout and
 * binding together, and bind wraps a view that is already inflated. Overloads without a component
 * argument use the default DataBindingComponent.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pellerex.hst.R;
import com.pellerex.hst.ui.common.activity.UserActivity;
import com.pellerex.hst.ui.common.viewmodel.UserViewModel;
import com.pellerex.hst.ui.widget.DarkModeImageView;
import com.pellerex.hst.ui.widget.DisInterceptNestedScrollView;
import com.pellerex.hst.ui.widget.LevelColorTextView;
import com.pellerex.hst.ui.widget.LevelHead;
import com.pellerex.hst.ui.widget.NoScrollViewPager;
import com.pellerex.hst.util.StringUtils2;

public abstract class ActivityUserBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked non-null. The constructor assigns it once, and it points
   * at the view inside the one inflated activity_user tree for the binding's lifetime.
   */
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
  public final ConstraintLayout likeLayout;

  @NonNull
  public final ConstraintLayout menuLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DisInterceptNestedScrollView scrollView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LevelHead levelHead;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView backIcon;

  /**
   * moreIcon, albumIcon, walletIcon, giftIcon, rankIcon and downloadIcon are typed as
   * DarkModeImageView instead of ImageView. Callers get that widget's own methods without a cast,
   * and the constructor requires that exact class in those positions.
   */
  @NonNull
  public final DarkModeImageView moreIcon;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final ImageView coverIcon;

  @NonNull
  public final DarkModeImageView albumIcon;

  @NonNull
  public final ImageView followIcon;

  @NonNull
  public final ImageView chatIcon;

  @NonNull
  public final DarkModeImageView walletIcon;

  @NonNull
  public final DarkModeImageView giftIcon;

  @NonNull
  public final ImageView medalIcon;

  @NonNull
  public final DarkModeImageView rankIcon;

  @NonNull
  public final ImageView historyIcon;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final DarkModeImageView downloadIcon;

  @NonNull
  public final ImageView shopIcon;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final LinearLayout statsLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout followStatsLayout;

  @NonNull
  public final LinearLayout fansStatsLayout;

  @NonNull
  public final LinearLayout likeStatsLayout;

  @NonNull
  public final LinearLayout workStatsLayout;

  @NonNull
  public final RelativeLayout tabContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView followCountText;

  @NonNull
  public final TextView fansCountText;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView workCountText;

  /**
   * levelText and fansLevelText are typed LevelColorTextView, unlike the plain TextViews around
   * them, so the argument for each must be that class.
   */
  @NonNull
  public final LevelColorTextView levelText;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final LevelColorTextView fansLevelText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final NoScrollViewPager viewPager;

  @Bindable
  protected UserViewModel mViewModel;

  @Bindable
  protected UserActivity mActivity;

  @Bindable
  protected StringUtils2 mHandler;

  @Bindable
  protected View mView;

  /**
   * Parameters map one to one onto the fields in declaration order. Many share a type (ImageView,
   * TextView, ConstraintLayout, LinearLayout, View), so an argument passed in the wrong position
   * compiles and binds the wrong view without error.
   */
  protected ActivityUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout headerLayout, ConstraintLayout profileLayout,
      ConstraintLayout followLayout, ConstraintLayout fansLayout, ConstraintLayout likeLayout,
      ConstraintLayout menuLayout, CoordinatorLayout coordinatorLayout,
      DisInterceptNestedScrollView scrollView, FrameLayout frameContainer, ImageView avatarImage,
      LevelHead levelHead, ImageView vipIcon, ImageView genderIcon, ImageView badgeIcon,
      ImageView shareIcon, ImageView editIcon, ImageView backIcon, DarkModeImageView moreIcon,
      ImageView cameraIcon, ImageView coverIcon, DarkModeImageView albumIcon,
      ImageView followIcon, ImageView chatIcon, DarkModeImageView walletIcon,
      DarkModeImageView giftIcon, ImageView medalIcon, DarkModeImageView rankIcon,
      ImageView historyIcon, ImageView favoriteIcon, DarkModeImageView downloadIcon,
      ImageView shopIcon, ImageView settingsIcon, LinearLayout statsLayout,
      CollapsingToolbarLayout collapsingToolbar, LinearLayout followStatsLayout,
      LinearLayout fansStatsLayout, LinearLayout likeStatsLayout, LinearLayout workStatsLayout,
      RelativeLayout tabContainer, TabLayout tabLayout, TextView nameText, TextView idText,
      TextView statusText, TextView followCountText, TextView fansCountText,
      TextView likeCountText, TextView workCountText, LevelColorTextView levelText,
      TextView introText, TextView locationText, LevelColorTextView fansLevelText,
      TextView tagText, TextView titleText, TextView subtitleText, TextView actionText,
      View dividerOne, View dividerTwo, View dividerThree, View dividerFour,
      NoScrollViewPager viewPager) {
    // _localFieldCount is passed on to ViewDataBinding, which uses it to size the binding's
    // tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.headerLayout = headerLayout;
    this.profileLayout = profileLayout;
    this.followLayout = followLayout;
    this.fansLayout = fansLayout;
    this.likeLayout = likeLayout;
    this.menuLayout = menuLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.scrollView = scrollView;
    this.frameContainer = frameContainer;
    this.avatarImage = avatarImage;
    this.levelHead = levelHead;
    this.vipIcon = vipIcon;
    this.genderIcon = genderIcon;
    this.badgeIcon = badgeIcon;
    this.shareIcon = shareIcon;
    this.editIcon = editIcon;
    this.backIcon = backIcon;
    this.moreIcon = moreIcon;
    this.cameraIcon = cameraIcon;
    this.coverIcon = coverIcon;
    this.albumIcon = albumIcon;
    this.followIcon = followIcon;
    this.chatIcon = chatIcon;
    this.walletIcon = walletIcon;
    this.giftIcon = giftIcon;
    this.medalIcon = medalIcon;
    this.rankIcon = rankIcon;
    this.historyIcon = historyIcon;
    this.favoriteIcon = favoriteIcon;
    this.downloadIcon = downloadIcon;
    this.shopIcon = shopIcon;
    this.settingsIcon = settingsIcon;
    this.statsLayout = statsLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.followStatsLayout = followStatsLayout;
    this.fansStatsLayout = fansStatsLayout;
    this.likeStatsLayout = likeStatsLayout;
    this.workStatsLayout = workStatsLayout;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.nameText = nameText;
    this.idText = idText;
    this.statusText = statusText;
    this.followCountText = followCountText;
    this.fansCountText = fansCountText;
    this.likeCountText = likeCountText;
    this.workCountText = workCountText;
    this.levelText = levelText;
    this.introText = introText;
    this.locationText = locationText;
    this.fansLevelText = fansLevelText;
    this.tagText = tagText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.viewPager = viewPager;
  }

  /**
   * The subclass implements this. getViewModel reads mViewModel directly, so it only shows a new
   * value once the setter has stored it there.
   */
  public abstract void setViewModel(@Nullable UserViewModel viewModel);

  @Nullable
  public UserViewModel getViewModel() {
    // Returns the last stored view model, or null if none has been set.
    return mViewModel;
  }

  /**
   * Accepts null. getActivity returns whatever value the subclass's implementation last stored in
   * mActivity.
   */
  public abstract void setActivity(@Nullable UserActivity activity);

  @Nullable
  public UserActivity getActivity() {
    return mActivity;
  }

  /**
   * Takes the StringUtils2 instance used as the layout's handler variable; null is allowed.
   */
  public abstract void setHandler(@Nullable StringUtils2 handler);

  @Nullable
  public StringUtils2 getHandler() {
    return mHandler;
  }

  /**
   * Sets the layout variable named view, which is separate from the binding's root.
   */
  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    // Returns the bound view variable, not the inflated layout; getRoot from ViewDataBinding gives
    // the root of activity_user.
    return mView;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the default DataBindingComponent is used, which is null
    // unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned tree stays
    // detached.
    return ViewDataBinding.<ActivityUserBinding>inflateInternal(inflater, R.layout.activity_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the default component goes to the overload below, which inflates without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree that the caller must add to a container itself.
    return ViewDataBinding.<ActivityUserBinding>inflateInternal(inflater, R.layout.activity_user, null, false, component);
  }

  public static ActivityUserBinding bind(@NonNull View view) {
    // The view must have been inflated from activity_user, since the lookup below is keyed by that
    // layout ID.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a ViewDataBinding, which is cast to this type for callers.
    return (ActivityUserBinding)bind(component, view, R.layout.activity_user);
  }
}
