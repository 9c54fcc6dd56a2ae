/*
 * Declares the four views of the activity_painter_creativity layout (a back icon, a title, a tab
 * layout and a view pager) and factories that inflate or bind that layout through ViewDataBinding.
 * No bindable variables are declared, so callers use only the fields.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pellerex.hst.R;

/**
 * Each view field is final and set once from the constructor.
 */
public abstract class ActivityPainterCreativityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Views arrive by position as ivBack, tabLayout, tvTitle, viewpager; a subclass must pass them
   * in exactly this order.
   */
  protected ActivityPainterCreativityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, TabLayout tabLayout, TextView tvTitle,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityPainterCreativityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPainterCreativityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPainterCreativityBinding>inflateInternal(inflater, R.layout.activity_painter_creativity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPainterCreativityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPainterCreativityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false.
    return ViewDataBinding.<ActivityPainterCreativityBinding>inflateInternal(inflater, R.layout.activity_painter_creativity, null, false, component);
  }

  public static ActivityPainterCreativityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPainterCreativityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding returned for R.layout.activity_painter_creativity to this type.
    return (ActivityPainterCreativityBinding)bind(component, view, R.layout.activity_painter_creativity);
  }
}
