/*
 * Declares the typed view fields of the item_work_details layout and the static entry points that
 * inflate or bind that layout through ViewDataBinding. A subclass hands every view to the
 * protected constructor, which stores each one. It then assigns six of those same references again
 * to alias fields, so both names point to one object. The inflateLayout and bindLayout overloads
 * without a component supply DataBindingUtil.getDefaultComponent() to the matching overload that
 * takes one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.DarkModeImageView;
import com.pellerex.hst.ui.widget.HorizontalRecycleview;
import com.pellerex.hst.ui.widget.LevelColorTextView;
import com.pellerex.hst.ui.widget.EmojiInputView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ItemWorkDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final DarkModeImageView ivDarkImage1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final EmojiInputView emojiInput;

  @NonNull
  public final DarkModeImageView ivDarkImage2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final ImageView ivIcon4;

  @NonNull
  public final ImageView ivIcon5;

  @NonNull
  public final ImageView ivIcon6;

  @NonNull
  public final ImageView ivIcon7;

  @NonNull
  public final ImageView ivIcon8;

  @NonNull
  public final ImageView ivIcon9;

  @NonNull
  public final ImageView ivIcon10;

  @NonNull
  public final ImageView ivIcon11;

  @NonNull
  public final ImageView ivIcon12;

  @NonNull
  public final ImageView ivIcon13;

  @NonNull
  public final ImageView ivIcon14;

  @NonNull
  public final ImageView ivIcon15;

  @NonNull
  public final ImageView ivIcon16;

  @NonNull
  public final HorizontalRecycleview horizontalList;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ConstraintLayout clSecondary;

  @NonNull
  public final ConstraintLayout clTertiary;

  @NonNull
  public final RelativeLayout reContainer;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  @NonNull
  public final LevelColorTextView levelColorText;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvText4;

  // The same views under the names WorkDetailActivity reaches them by
  @NonNull
  public final HorizontalRecycleview rvDetail;

  /**
   * Holds the same LinearLayout as llThird.
   */
  @NonNull
  public final LinearLayout unlockFloat;

  /**
   * Holds the same LinearLayout as llFirst.
   */
  @NonNull
  public final LinearLayout marketGoodsFloat;

  /**
   * Holds the same LinearLayout as llSecond.
   */
  @NonNull
  public final LinearLayout aiSameFloat;

  /**
   * Holds the same TextView as tvText1.
   */
  @NonNull
  public final TextView tvUnlockTips;

  /**
   * Holds the same ImageView as ivIcon14.
   */
  @NonNull
  public final ImageView competitionFloat;

  /**
   * Arguments are positional, so a subclass must pass views in exactly this order. A swapped pair
   * of the same type, such as two ImageViews, compiles but binds the wrong views.
   */
  protected ItemWorkDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, ConstraintLayout clFooter, FrameLayout flLeft,
      FrameLayout flRight, ImageView ivIcon1, DarkModeImageView ivDarkImage1, ImageView ivIcon2,
      EmojiInputView emojiInput, DarkModeImageView ivDarkImage2, ImageView ivIcon3,
      ImageView ivIcon4, ImageView ivIcon5, ImageView ivIcon6, ImageView ivIcon7,
      ImageView ivIcon8, ImageView ivIcon9, ImageView ivIcon10, ImageView ivIcon11,
      ImageView ivIcon12, ImageView ivIcon13, ImageView ivIcon14, ImageView ivIcon15,
      ImageView ivIcon16, HorizontalRecycleview horizontalList, LinearLayout llFirst,
      LinearLayout llSecond, LinearLayout llThird, SmartRefreshLayout refreshLayout,
      LottieAnimationView lottieView, ConstraintLayout clSecondary, ConstraintLayout clTertiary,
      RelativeLayout reContainer, TextView tvTitle1, TextView tvTitle2, TextView tvTitle3,
      TextView tvTitle4, TextView tvTitle5, LevelColorTextView levelColorText, TextView tvText1,
      TextView tvText2, TextView tvText3, TextView tvText4) {
    // _localFieldCount sizes the observable slots that the base class can track for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.clFooter = clFooter;
    this.flLeft = flLeft;
    this.flRight = flRight;
    this.ivIcon1 = ivIcon1;
    this.ivDarkImage1 = ivDarkImage1;
    this.ivIcon2 = ivIcon2;
    this.emojiInput = emojiInput;
    this.ivDarkImage2 = ivDarkImage2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.ivIcon5 = ivIcon5;
    this.ivIcon6 = ivIcon6;
    this.ivIcon7 = ivIcon7;
    this.ivIcon8 = ivIcon8;
    this.ivIcon9 = ivIcon9;
    this.ivIcon10 = ivIcon10;
    this.ivIcon11 = ivIcon11;
    this.ivIcon12 = ivIcon12;
    this.ivIcon13 = ivIcon13;
    this.ivIcon14 = ivIcon14;
    this.ivIcon15 = ivIcon15;
    this.ivIcon16 = ivIcon16;
    this.horizontalList = horizontalList;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.llThird = llThird;
    this.refreshLayout = refreshLayout;
    this.lottieView = lottieView;
    this.clSecondary = clSecondary;
    this.clTertiary = clTertiary;
    this.reContainer = reContainer;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
    this.levelColorText = levelColorText;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    // Aliases are assigned from the same parameters as the primary fields, so each alias is the
    // identical reference. For example, rvDetail == horizontalList, and a null horizontalList
    // leaves both null despite @NonNull.
    this.rvDetail = horizontalList;
    this.unlockFloat = llThird;
    this.marketGoodsFloat = llFirst;
    this.aiSameFloat = llSecond;
    this.tvUnlockTips = tvText1;
    this.competitionFloat = ivIcon14;
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component.
   */
  @NonNull
  public static ItemWorkDetailsBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorkDetailsBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is not added to any ViewGroup.
    // The root's layout parameters are not resolved against a parent either.
    return ViewDataBinding.<ItemWorkDetailsBinding>inflateInternal(inflater, R.layout.item_work_details, null, false, component);
  }

  /**
   * Passing a parent lets its layout parameters apply to the root. attachToRoot true also adds the
   * view to that parent.
   */
  @NonNull
  public static ItemWorkDetailsBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorkDetailsBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWorkDetailsBinding>inflateInternal(inflater, R.layout.item_work_details, root, attachToRoot, component);
  }

  /**
   * For a view that already exists, using the default component rather than inflating a new tree.
   */
  @NonNull
  public static ItemWorkDetailsBinding bindLayout(@NonNull View view) {
    return bindLayout(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWorkDetailsBinding bindLayout(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view, naming the item_work_details layout id, and casts the result to
    // this type.
    return (ItemWorkDetailsBinding)bind(component, view, R.layout.item_work_details);
  }
}
