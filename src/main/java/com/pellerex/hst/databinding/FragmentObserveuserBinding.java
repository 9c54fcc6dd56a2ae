/*
 * Abstract binding for the fragment_observeuser layout. It exposes the exception view, the shimmer
 * list and the refresh layout as final fields and holds an optional ObserveViewModel. The inflate
 * overloads pass R.layout.fragment_observeuser to ViewDataBinding.inflateInternal, and the bind
 * overloads pass it to ViewDataBinding.bind; both use the default component when none is given.
 * Subclasses must implement setViewModel, which is the only way mViewModel is written.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.pellerex.hst.R;
import com.pellerex.hst.ui.common.viewmodel.ObserveViewModel;
import com.pellerex.hst.ui.widget.ExceptionView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentObserveuserBinding extends ViewDataBinding {
  @NonNull
  public final ExceptionView exception;

  @NonNull
  public final ShimmerRecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected ObserveViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass watches;
   * FragmentObserveuserBindingImpl passes 0.
   */
  protected FragmentObserveuserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExceptionView exception,
      ShimmerRecyclerView listView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exception = exception;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Implementations accept null. They store the model, mark the binding dirty and request a
   * rebind.
   */
  public abstract void setViewModel(@Nullable ObserveViewModel viewModel);

  @Nullable
  public ObserveViewModel getViewModel() {
    // Returns null until setViewModel has been called with a non-null model.
    return mViewModel;
  }

  @NonNull
  public static FragmentObserveuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent may return null, and the four-argument overload accepts
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentObserveuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentObserveuserBinding>inflateInternal(inflater, R.layout.fragment_observeuser, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentObserveuserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which is the same as a null root with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentObserveuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, LayoutInflater cannot give the new root view layout params from a parent.
    return ViewDataBinding.<FragmentObserveuserBinding>inflateInternal(inflater, R.layout.fragment_observeuser, null, false, component);
  }

  public static FragmentObserveuserBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentObserveuserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_observeuser for the returned binding to match this class.
    return (FragmentObserveuserBinding)bind(component, view, R.layout.fragment_observeuser);
  }
}
