/*
 * Holds public final references to nine views of the window_style_filter layout and provides
 * static inflate and bind factories that return them through a generated subclass. inflate builds
 * the tree from R.layout.window_style_filter, while bind wraps a tree that already exists. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;

public abstract class WindowStyleFilterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final View view;

  /**
   * The subclass passes the views in this exact order. Same-typed neighbours, such as recyclerView
   * and recyclerView2 or the three TextViews, would bind wrongly if swapped, with no compile
   * error.
   */
  protected WindowStyleFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, LinearLayout linearLayout, FrameLayout frameLayout,
      RecyclerView recyclerView, RecyclerView recyclerView2, TextView textView, TextView textView2,
      TextView textView3, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.linearLayout = linearLayout;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.view = view;
  }

  /**
   * attachToRoot true adds the tree to root; a null root yields a detached tree without parent
   * layout params.
   */
  @NonNull
  public static WindowStyleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowStyleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowStyleFilterBinding>inflateInternal(inflater, R.layout.window_style_filter, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attaches nothing, leaving getRoot() for the caller to place.
   */
  @NonNull
  public static WindowStyleFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowStyleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowStyleFilterBinding>inflateInternal(inflater, R.layout.window_style_filter, null, false, component);
  }

  /**
   * view must be the root of a window_style_filter tree; the returned binding is cast to this
   * type.
   */
  public static WindowStyleFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards the layout id so ViewDataBinding can select the matching generated binding.
   */
  @Deprecated
  public static WindowStyleFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (WindowStyleFilterBinding)bind(component, view, R.layout.window_style_filter);
  }
}
