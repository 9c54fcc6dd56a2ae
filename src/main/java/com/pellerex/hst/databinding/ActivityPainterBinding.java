/*
 * Declares the view fields and the two bindable variables for the activity_painter layout, plus
 * static factories that inflate or bind that layout. The factories pass only
 * R.layout.activity_painter and a component to ViewDataBinding, which returns the binding for that
 * layout. A subclass supplies every view through the protected constructor and implements the two
 * setters. Callers reach views through the public final fields and read the current activity and
 * view model through the getters.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pellerex.hst.R;
import com.pellerex.hst.ui.module.painter.ui.activity.PainterActivity;
import com.pellerex.hst.ui.module.painter.viewmodel.PainterViewModel;
import com.pellerex.hst.ui.widget.DarkModeImageView;
import com.pellerex.hst.ui.widget.LevelColorTextView;
import com.pellerex.hst.ui.widget.LevelHead;

/**
 * Every view field is final and set once in the constructor, so the set of views is fixed for the
 * life of a binding.
 */
public abstract class ActivityPainterBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout containerLeft;

  @NonNull
  public final ConstraintLayout llordinary;

  @NonNull
  public final ConstraintLayout llproductioncount;

  @NonNull
  public final ConstraintLayout uppercase;

  @NonNull
  public final ConstraintLayout containerCenter;

  @NonNull
  public final ConstraintLayout containerDraw;

  @NonNull
  public final ConstraintLayout containerEdit;

  /**
   * Typed as CoordinatorLayout, so only that class's methods are available on it without a cast.
   */
  @NonNull
  public final CoordinatorLayout nestedScrollView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Typed as the project widget LevelHead, so the view passed for it must be of that class or a
   * subclass.
   */
  @NonNull
  public final LevelHead levelHead;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivFollow;

  /**
   * The four DarkModeImageView fields use the project widget type, unlike the plain ImageView
   * fields around them.
   */
  @NonNull
  public final DarkModeImageView darkModeImageOne;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final DarkModeImageView darkModeImageTwo;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final DarkModeImageView darkModeImageThree;

  @NonNull
  public final ImageView ivIconOne;

  @NonNull
  public final ImageView ivIconTwo;

  @NonNull
  public final DarkModeImageView darkModeImageFour;

  @NonNull
  public final ImageView ivIconThree;

  @NonNull
  public final LinearLayout layoutLinearOne;

  @NonNull
  public final ConstraintLayout containerFilter;

  @NonNull
  public final ConstraintLayout viewGroup;

  @NonNull
  public final LinearLayout layoutLinearTwo;

  @NonNull
  public final LinearLayout layoutLinearThree;

  @NonNull
  public final LinearLayout layoutLinearFour;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNameOne;

  @NonNull
  public final TextView tvNameTwo;

  /**
   * tvLevelText and tvLevelTextTwo are LevelColorTextView, so callers can use that widget's own
   * methods on them without a cast.
   */
  @NonNull
  public final LevelColorTextView tvLevelText;

  @NonNull
  public final TextView tvProductionCount;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final LevelColorTextView tvLevelTextTwo;

  @NonNull
  public final TextView tvTagOne;

  @NonNull
  public final TextView tvTagTwo;

  @NonNull
  public final TextView tvTagThree;

  @NonNull
  public final TextView tvTagFour;

  /**
   * The divider fields are plain View, so only View methods are available on them without a cast.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final ViewPager viewPager;
  /**
   * These last four fields use fully qualified names, but they are the same ConstraintLayout,
   * ImageView and TextView classes as the imports.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerHeader;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvWorksCount;

  @NonNull
  public final android.widget.TextView tvLikeCount;

  @Bindable
  protected PainterViewModel mViewModel;

  /**
   * Holds the activity that getActivity returns, under the same rule as mViewModel.
   */
  @Bindable
  protected PainterActivity mActivity;

  /**
   * Takes every view by position, in the order of this parameter list. A subclass that passed
   * same-typed views in another order would fill the wrong fields with no error.
   */
  protected ActivityPainterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout containerLeft, ConstraintLayout llordinary,
      ConstraintLayout llproductioncount, ConstraintLayout uppercase, ConstraintLayout containerCenter,
      ConstraintLayout containerDraw, ConstraintLayout containerEdit, CoordinatorLayout nestedScrollView,
      FrameLayout frameLayout, ImageView ivArrow, LevelHead levelHead, ImageView ivAvatar,
      ImageView ivBadge, ImageView ivCollect, ImageView ivCover, ImageView ivFavorite,
      ImageView ivFollow, DarkModeImageView darkModeImageOne, ImageView ivGender,
      ImageView ivLevel, DarkModeImageView darkModeImageTwo, ImageView ivMessage,
      ImageView ivMore, ImageView ivTag, ImageView ivVip, DarkModeImageView darkModeImageThree,
      ImageView ivIconOne, ImageView ivIconTwo, DarkModeImageView darkModeImageFour,
      ImageView ivIconThree, LinearLayout layoutLinearOne, ConstraintLayout containerFilter,
      ConstraintLayout viewGroup, LinearLayout layoutLinearTwo, LinearLayout layoutLinearThree,
      LinearLayout layoutLinearFour, TabLayout tabLayout, TextView tvArea, TextView tvFansCount,
      TextView tvFollowCount, TextView tvLevel, TextView tvNameOne, TextView tvNameTwo,
      LevelColorTextView tvLevelText, TextView tvProductionCount, TextView tvSignature,
      LevelColorTextView tvLevelTextTwo, TextView tvTagOne, TextView tvTagTwo,
      TextView tvTagThree, TextView tvTagFour, View dividerOne, View dividerTwo,
      View dividerThree, View dividerFour, ViewPager viewPager, androidx.constraintlayout.widget.ConstraintLayout containerHeader, android.widget.ImageView ivClose, android.widget.TextView tvWorksCount, android.widget.TextView tvLikeCount) {
    // The local field count tells ViewDataBinding how many observable slots to track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    // The four views declared last are assigned first. Order has no effect here, since each line
    // writes a distinct final field.
    this.containerHeader = containerHeader;
    this.ivClose = ivClose;
    this.tvWorksCount = tvWorksCount;
    this.tvLikeCount = tvLikeCount;
    this.appBarLayout = appBarLayout;
    this.containerLeft = containerLeft;
    this.llordinary = llordinary;
    this.llproductioncount = llproductioncount;
    this.uppercase = uppercase;
    this.containerCenter = containerCenter;
    this.containerDraw = containerDraw;
    this.containerEdit = containerEdit;
    this.nestedScrollView = nestedScrollView;
    this.frameLayout = frameLayout;
    this.ivArrow = ivArrow;
    this.levelHead = levelHead;
    this.ivAvatar = ivAvatar;
    this.ivBadge = ivBadge;
    this.ivCollect = ivCollect;
    this.ivCover = ivCover;
    this.ivFavorite = ivFavorite;
    this.ivFollow = ivFollow;
    this.darkModeImageOne = darkModeImageOne;
    this.ivGender = ivGender;
    this.ivLevel = ivLevel;
    this.darkModeImageTwo = darkModeImageTwo;
    this.ivMessage = ivMessage;
    this.ivMore = ivMore;
    this.ivTag = ivTag;
    this.ivVip = ivVip;
    this.darkModeImageThree = darkModeImageThree;
    this.ivIconOne = ivIconOne;
    this.ivIconTwo = ivIconTwo;
    this.darkModeImageFour = darkModeImageFour;
    this.ivIconThree = ivIconThree;
    this.layoutLinearOne = layoutLinearOne;
    this.containerFilter = containerFilter;
    this.viewGroup = viewGroup;
    this.layoutLinearTwo = layoutLinearTwo;
    this.layoutLinearThree = layoutLinearThree;
    this.layoutLinearFour = layoutLinearFour;
    this.tabLayout = tabLayout;
    this.tvArea = tvArea;
    this.tvFansCount = tvFansCount;
    this.tvFollowCount = tvFollowCount;
    this.tvLevel = tvLevel;
    this.tvNameOne = tvNameOne;
    this.tvNameTwo = tvNameTwo;
    this.tvLevelText = tvLevelText;
    this.tvProductionCount = tvProductionCount;
    this.tvSignature = tvSignature;
    this.tvLevelTextTwo = tvLevelTextTwo;
    this.tvTagOne = tvTagOne;
    this.tvTagTwo = tvTagTwo;
    this.tvTagThree = tvTagThree;
    this.tvTagFour = tvTagFour;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.viewPager = viewPager;
  }

  /**
   * Left to the subclass; getActivity below returns the mActivity field directly.
   */
  public abstract void setActivity(@Nullable PainterActivity activity);

  @Nullable
  public PainterActivity getActivity() {
    // Returns the field as it stands, which may be null.
    return mActivity;
  }

  /**
   * Left to the subclass; getViewModel returns the mViewModel field directly.
   */
  public abstract void setViewModel(@Nullable PainterViewModel viewModel);

  @Nullable
  public PainterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPainterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPainterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_painter into root, attaching it only when
    // attachToRoot is true, and returns the binding created for that layout.
    return ViewDataBinding.<ActivityPainterBinding>inflateInternal(inflater, R.layout.activity_painter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPainterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the tree is inflated detached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPainterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPainterBinding>inflateInternal(inflater, R.layout.activity_painter, null, false, component);
  }

  public static ActivityPainterBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPainterBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding returned for R.layout.activity_painter to this type.
    return (ActivityPainterBinding)bind(component, view, R.layout.activity_painter);
  }
}
