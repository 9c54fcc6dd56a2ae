/*
 * Declares the five typed views of the activity_my_history layout and the static ways to obtain
 * its binding. A concrete subclass passes the located views to the protected constructor, which
 * stores each in a final public field. The inflate overloads create the tree through
 * ViewDataBinding.inflateInternal with R.layout.activity_my_history, and bind wraps an existing
 * root; the shorter forms add the default component.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public abstract class ActivityMyHistoryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final RelativeLayout teenModeLayout;

  @NonNull
  public final TextView goVipText;

  @NonNull
  public final TextView teenModeHintText;

  @NonNull
  public final TextView tipText;

  /**
   * Three TextView parameters sit together, so their order must match the subclass's call exactly
   * or the fields would hold each other's views.
   */
  protected ActivityMyHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerFrame, RelativeLayout teenModeLayout, TextView goVipText,
      TextView teenModeHintText, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFrame = containerFrame;
    this.teenModeLayout = teenModeLayout;
    this.goVipText = goVipText;
    this.teenModeHintText = teenModeHintText;
    this.tipText = tipText;
  }

  /**
   * attachToRoot true adds the tree to root. False only borrows root's layout parameters.
   */
  @NonNull
  public static ActivityMyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyHistoryBinding>inflateInternal(inflater, R.layout.activity_my_history, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent.
   */
  @NonNull
  public static ActivityMyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyHistoryBinding>inflateInternal(inflater, R.layout.activity_my_history, null, false, component);
  }

  /**
   * The view must be the root of an activity_my_history tree.
   */
  public static ActivityMyHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyHistoryBinding)bind(component, view, R.layout.activity_my_history);
  }
}
