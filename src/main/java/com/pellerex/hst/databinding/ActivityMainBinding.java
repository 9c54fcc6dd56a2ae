/*
 * Holds typed references to the views of the activity_main layout. These are the frame,
 * constraint, linear and text tab views numbered 1 to 3, the image, Lottie and label views
 * numbered 1 to 5, ivAvatar and viewPager. No bindable variables are declared. The constructor
 * only stores views that an implementing class has located. The static inflate and bind methods
 * pass R.layout.activity_main to ViewDataBinding and DataBindingUtil and return the binding
 * created for it.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.DarkModeImageView;
import com.pellerex.hst.ui.widget.NoScrollViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameTab1;

  @NonNull
  public final FrameLayout frameTab2;

  @NonNull
  public final FrameLayout frameTab3;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final DarkModeImageView ivTab1;

  @NonNull
  public final DarkModeImageView ivTab2;

  @NonNull
  public final DarkModeImageView ivTab3;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final DarkModeImageView ivTab4;

  @NonNull
  public final DarkModeImageView ivTab5;

  @NonNull
  public final ConstraintLayout clTab1;

  @NonNull
  public final ConstraintLayout clTab2;

  @NonNull
  public final ConstraintLayout clTab3;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final LinearLayout llTab2;

  @NonNull
  public final LinearLayout llTab3;

  @NonNull
  public final LottieAnimationView lottieTab1;

  @NonNull
  public final LottieAnimationView lottieTab2;

  @NonNull
  public final LottieAnimationView lottieTab3;

  @NonNull
  public final LottieAnimationView lottieTab4;

  @NonNull
  public final LottieAnimationView lottieTab5;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvLabel4;

  @NonNull
  public final TextView tvLabel5;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * All 29 view arguments are stored in parameter order with no checks. The order interleaves
   * groups, for example ivTab4 and ivTab5 come after tvTab3. Several neighbours share a type, such
   * as tvLabel1 to tvLabel5 and clTab1 to clTab3, so a swapped argument still compiles and quietly
   * binds the wrong view to a field.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameTab1, FrameLayout frameTab2, FrameLayout frameTab3, ImageView ivAvatar,
      DarkModeImageView ivTab1, DarkModeImageView ivTab2, DarkModeImageView ivTab3, TextView tvTab1,
      TextView tvTab2, TextView tvTab3, DarkModeImageView ivTab4, DarkModeImageView ivTab5,
      ConstraintLayout clTab1, ConstraintLayout clTab2, ConstraintLayout clTab3,
      LinearLayout llTab1, LinearLayout llTab2, LinearLayout llTab3,
      LottieAnimationView lottieTab1, LottieAnimationView lottieTab2,
      LottieAnimationView lottieTab3, LottieAnimationView lottieTab4,
      LottieAnimationView lottieTab5, TextView tvLabel1, TextView tvLabel2, TextView tvLabel3,
      TextView tvLabel4, TextView tvLabel5, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameTab1 = frameTab1;
    this.frameTab2 = frameTab2;
    this.frameTab3 = frameTab3;
    this.ivAvatar = ivAvatar;
    this.ivTab1 = ivTab1;
    this.ivTab2 = ivTab2;
    this.ivTab3 = ivTab3;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.ivTab4 = ivTab4;
    this.ivTab5 = ivTab5;
    this.clTab1 = clTab1;
    this.clTab2 = clTab2;
    this.clTab3 = clTab3;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.llTab3 = llTab3;
    this.lottieTab1 = lottieTab1;
    this.lottieTab2 = lottieTab2;
    this.lottieTab3 = lottieTab3;
    this.lottieTab4 = lottieTab4;
    this.lottieTab5 = lottieTab5;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
    this.tvLabel5 = tvLabel5;
    this.viewPager = viewPager;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot true, the inflated view is added
   * to root.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_main with the given component and returns its
    // binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller places the returned root view.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * For a view already inflated from activity_main; binds it with the default component.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for R.layout.activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
