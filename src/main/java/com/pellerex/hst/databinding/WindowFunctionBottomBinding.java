/*
 * Gives typed access to the three views of the window_function_bottom layout: the root
 * FrameLayout, a RecyclerView and a cancel TextView. The inflate overloads create the tree from
 * that layout, and bind wraps a tree that is already inflated. Both go through ViewDataBinding
 * helpers that build the concrete subclass, which supplies the found views to the protected
 * constructor. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;

public abstract class WindowFunctionBottomBinding extends ViewDataBinding {
  /**
   * The root view (slot 0), found through its root tag.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Id listView (slot 1); nothing here sets its adapter.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView tvCancel;

  /**
   * The subclass passes slots 0, 1 and 2 in this order.
   */
  protected WindowFunctionBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rootLayout, RecyclerView listView, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.listView = listView;
    this.tvCancel = tvCancel;
  }

  /**
   * With attachToRoot false, root only lends its layout parameters.
   */
  @NonNull
  public static WindowFunctionBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowFunctionBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowFunctionBottomBinding>inflateInternal(inflater, R.layout.window_function_bottom, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static WindowFunctionBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowFunctionBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowFunctionBottomBinding>inflateInternal(inflater, R.layout.window_function_bottom, null, false, component);
  }

  /**
   * The view must come from window_function_bottom, since the result is cast to this type.
   */
  public static WindowFunctionBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowFunctionBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WindowFunctionBottomBinding)bind(component, view, R.layout.window_function_bottom);
  }
}
