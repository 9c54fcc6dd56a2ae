/*
 * Holds typed references to four TextViews, an ImageView and a View from the activity_login_select
 * layout. The static inflate and bind methods go through ViewDataBinding and DataBindingUtil with
 * R.layout.activity_login_select. There are no bindable variables, so callers drive these views
 * directly through the public fields.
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

import com.pellerex.hst.R;

public abstract class ActivityLoginSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSelectFirst;

  @NonNull
  public final TextView tvSelectSecond;

  @NonNull
  public final TextView tvSelectThird;

  @NonNull
  public final TextView tvSelectFourth;

  @NonNull
  public final ImageView ivSelectIcon;

  @NonNull
  public final View viewSelectBg;

  /**
   * Stores each argument as given, in parameter order, with no checks.
   */
  protected ActivityLoginSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSelectFirst, TextView tvSelectSecond, TextView tvSelectThird,
      TextView tvSelectFourth, ImageView ivSelectIcon, View viewSelectBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSelectFirst = tvSelectFirst;
    this.tvSelectSecond = tvSelectSecond;
    this.tvSelectThird = tvSelectThird;
    this.tvSelectFourth = tvSelectFourth;
    this.ivSelectIcon = ivSelectIcon;
    this.viewSelectBg = viewSelectBg;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot true, the inflated view is added
   * to root.
   */
  @NonNull
  public static ActivityLoginSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_select, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityLoginSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginSelectBinding>inflateInternal(inflater, R.layout.activity_login_select, null, false, component);
  }

  /**
   * For a view already inflated from activity_login_select.
   */
  public static ActivityLoginSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for R.layout.activity_login_select.
    return (ActivityLoginSelectBinding)bind(component, view, R.layout.activity_login_select);
  }
}
