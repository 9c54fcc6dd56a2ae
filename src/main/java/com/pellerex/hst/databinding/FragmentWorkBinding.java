/*
 * Abstract binding for the fragment_work layout. It exposes an ExceptionView, a
 * ShimmerRecyclerView and a SmartRefreshLayout as final fields and has no variables. The inflate
 * overloads route to ViewDataBinding.inflateInternal with R.layout.fragment_work, and the bind
 * overloads route to ViewDataBinding.bind with the same id. The overloads without a component use
 * DataBindingUtil's default one.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.ExceptionView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentWorkBinding extends ViewDataBinding {
  @NonNull
  public final ExceptionView exceptionView;

  @NonNull
  public final ShimmerRecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stores the views the subclass mapped; _localFieldCount goes to the base class unchanged.
   */
  protected FragmentWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExceptionView exceptionView,
      ShimmerRecyclerView listView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exceptionView = exceptionView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null; the four-argument overload accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentWorkBinding>inflateInternal(inflater, R.layout.fragment_work, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a parentless inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view.
    return ViewDataBinding.<FragmentWorkBinding>inflateInternal(inflater, R.layout.fragment_work, null, false, component);
  }

  public static FragmentWorkBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_work for the cast to this class to hold.
    return (FragmentWorkBinding)bind(component, view, R.layout.fragment_work);
  }
}
