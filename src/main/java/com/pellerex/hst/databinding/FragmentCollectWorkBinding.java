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
import com.pellerex.hst.ui.common.fragment.ManageWorksFragment;
import com.pellerex.hst.ui.common.viewmodel.ManageWorksModel;
import com.pellerex.hst.ui.widget.ExceptionView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCollectWorkBinding extends ViewDataBinding {
  @NonNull
  public final ExceptionView exceptionView;

  @NonNull
  public final ShimmerRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected ManageWorksFragment mFragment;

  @Bindable
  protected ManageWorksModel mModel;

  protected FragmentCollectWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExceptionView exceptionView, ShimmerRecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exceptionView = exceptionView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setFragment(@Nullable ManageWorksFragment fragment);

  @Nullable
  public ManageWorksFragment getFragment() {
    return mFragment;
  }

  public abstract void setModel(@Nullable ManageWorksModel model);

  @Nullable
  public ManageWorksModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentCollectWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCollectWorkBinding>inflateInternal(inflater, R.layout.fragment_collect_work, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollectWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCollectWorkBinding>inflateInternal(inflater, R.layout.fragment_collect_work, null, false, component);
  }

  public static FragmentCollectWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectWorkBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCollectWorkBinding)bind(component, view, R.layout.fragment_collect_work);
  }
}
