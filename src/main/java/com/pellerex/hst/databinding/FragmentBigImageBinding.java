/*
 * Holds typed references to the views of R.layout.fragment_big_image and offers static factories
 * that inflate or bind that layout. Each inflate and bind overload without a component forwards to
 * the overload that takes one, passing DataBindingUtil.getDefaultComponent(). That overload hands
 * the layout id to ViewDataBinding's inflateInternal or bind. Every view field is final and set
 * once in the protected constructor, so a subclass must supply all fourteen views. The
 * constructor's parameter order differs from the field order, so views must be matched by
 * parameter position.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pellerex.hst.R;

public abstract class FragmentBigImageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLeftRightOverturn;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView ivUpDownOverturn;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RelativeLayout wallpaperLayout;

  @NonNull
  public final TextView tvWallpaper;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Parameters do not follow field order: toolbar comes after ivUpDownOverturn, and
   * backgroundLayout after topLayout. Several parameters share a type (six ImageViews, three
   * RelativeLayouts), so passing two of them in the wrong position still compiles and puts each
   * view in the other's field.
   */
  protected FragmentBigImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayout, ImageView ivDownload, ImageView ivLeft,
      ImageView ivLeftRightOverturn, ImageView ivReturn, ImageView ivRight,
      ImageView ivUpDownOverturn, ConstraintLayout toolbar, RelativeLayout wallpaperLayout,
      RelativeLayout topLayout, RelativeLayout backgroundLayout, TextView titleText,
      TextView tvWallpaper, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.ivDownload = ivDownload;
    this.ivLeft = ivLeft;
    this.ivLeftRightOverturn = ivLeftRightOverturn;
    this.ivReturn = ivReturn;
    this.ivRight = ivRight;
    this.ivUpDownOverturn = ivUpDownOverturn;
    this.toolbar = toolbar;
    this.wallpaperLayout = wallpaperLayout;
    this.tvWallpaper = tvWallpaper;
    this.topLayout = topLayout;
    this.backgroundLayout = backgroundLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so one overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, using root for layout params, and attaches it to root
    // only when attachToRoot is true.
    return ViewDataBinding.<FragmentBigImageBinding>inflateInternal(inflater, R.layout.fragment_big_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view to a
    // container.
    return ViewDataBinding.<FragmentBigImageBinding>inflateInternal(inflater, R.layout.fragment_big_image, null, false, component);
  }

  public static FragmentBigImageBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBigImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_big_image.
    return (FragmentBigImageBinding)bind(component, view, R.layout.fragment_big_image);
  }
}
