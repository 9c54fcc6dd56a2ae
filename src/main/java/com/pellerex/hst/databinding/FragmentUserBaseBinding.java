/*
 * Typed handle for the fragment_user_base layout, exposing an ExceptionView, a ShimmerRecyclerView
 * and a SmartRefreshLayout. It also holds two bindable properties, a UserBaseFragment and a
 * UserBaseViewModel. Callers inflate through the static overloads or wrap an existing tree with
 * bindView, then supply the fragment and view model through the abstract setters. The concrete
 * subclass implements those setters and drives the views from the view model. The getters return
 * whatever the setters last stored, or null before any set.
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
import com.pellerex.hst.ui.common.fragment.UserBaseFragment;
import com.pellerex.hst.ui.common.viewmodel.UserBaseViewModel;
import com.pellerex.hst.ui.widget.ExceptionView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentUserBaseBinding extends ViewDataBinding {
  @NonNull
  public final ExceptionView exception;

  @NonNull
  public final ShimmerRecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Written by setFragment in the subclass and read back through getFragment.
   */
  @Bindable
  protected UserBaseFragment mFragment;

  /**
   * Written by setViewModel in the subclass and read by its binding pass to fill the views.
   */
  @Bindable
  protected UserBaseViewModel mViewModel;

  protected FragmentUserBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExceptionView exception, ShimmerRecyclerView listView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exception = exception;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Abstract so the implementation can decide whether a new fragment schedules a rebind. Null is
   * accepted.
   */
  public abstract void setFragment(@Nullable UserBaseFragment fragment);

  @Nullable
  public UserBaseFragment getFragment() {
    return mFragment;
  }

  /**
   * Null is accepted. The implementation then binds false and null values to the views.
   */
  public abstract void setViewModel(@Nullable UserBaseViewModel viewModel);

  @Nullable
  public UserBaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent. root supplies layout parameters and
    // attachToRoot decides attachment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_user_base and returns its binding cast to this
    // type.
    return ViewDataBinding.<FragmentUserBaseBinding>inflateInternal(inflater, R.layout.fragment_user_base, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back unattached.
    return ViewDataBinding.<FragmentUserBaseBinding>inflateInternal(inflater, R.layout.fragment_user_base, null, false, component);
  }

  public static FragmentUserBaseBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserBaseBinding bindView(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from fragment_user_base yields an instance of this type.
    return (FragmentUserBaseBinding)bind(component, view, R.layout.fragment_user_base);
  }
}
