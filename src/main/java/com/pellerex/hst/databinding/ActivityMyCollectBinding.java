/*
 * Declares the typed views of the activity_my_collect layout and the factory methods that create
 * or attach its binding. The protected constructor receives the seven views from a concrete
 * subclass and stores each in a final public field, so callers reach them directly. Inflate
 * overloads go through ViewDataBinding.inflateInternal with R.layout.activity_my_collect, and bind
 * overloads wrap an existing root view. The shorter forms only add
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pellerex.hst.R;

public abstract class ActivityMyCollectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final RelativeLayout tipLayout;

  /**
   * A Material TabLayout alongside viewPager. Nothing in this class links the two.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvGoVip;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * tvGoVip and tipText are adjacent TextView parameters, so passing them in swapped order would
   * still compile.
   */
  protected ActivityMyCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ImageView addImage, RelativeLayout tipLayout, TabLayout tabLayout,
      TextView tvGoVip, TextView tipText, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.addImage = addImage;
    this.tipLayout = tipLayout;
    this.tabLayout = tabLayout;
    this.tvGoVip = tvGoVip;
    this.tipText = tipText;
    this.viewPager = viewPager;
  }

  /**
   * attachToRoot true adds the new tree to root. False uses root only for layout parameters.
   */
  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCollectBinding>inflateInternal(inflater, R.layout.activity_my_collect, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root gets no container layout parameters.
   */
  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCollectBinding>inflateInternal(inflater, R.layout.activity_my_collect, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_my_collect tree.
   */
  public static ActivityMyCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCollectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyCollectBinding)bind(component, view, R.layout.activity_my_collect);
  }
}
