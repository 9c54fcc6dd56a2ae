/*
 * Base binding for R.layout.fragment_collect_work. It holds final references to seven views and
 * two bindable variables, a Fragment and a ManageWorksModel. The variables are written only
 * through the abstract setFragment and setModel, which a subclass implements, and the getters read
 * them back from the protected fields. The static inflate and bind overloads use
 * DataBindingUtil.getDefaultComponent() when no component is given and pass the layout id to
 * ViewDataBinding.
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
import androidx.fragment.app.Fragment;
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
  /**
   * Same type as exceptionView; the two are separate constructor parameters, so a subclass must
   * pass each in its own position.
   */
  @NonNull
  public final com.pellerex.hst.ui.widget.ExceptionView loadStateView;

  @NonNull
  public final android.widget.TextView tvSelectedCount;

  @NonNull
  public final android.widget.ImageView ivSelectAll;

  /**
   * Typed as a plain View, so any view type can fill this slot.
   */
  @NonNull
  public final android.view.View popupAnchor;

  /**
   * Typed as the base Fragment, so any fragment can be set.
   */
  @Bindable
  protected Fragment mFragment;

  /**
   * Set only through setModel; null until then.
   */
  @Bindable
  protected ManageWorksModel mModel;

  /**
   * The first three views come before the four extra ones, but every argument is assigned to the
   * field of the same name, so assignment order has no effect.
   */
  protected FragmentCollectWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExceptionView exceptionView, ShimmerRecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, com.pellerex.hst.ui.widget.ExceptionView loadStateView, android.widget.TextView tvSelectedCount, android.widget.ImageView ivSelectAll, android.view.View popupAnchor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadStateView = loadStateView;
    this.tvSelectedCount = tvSelectedCount;
    this.ivSelectAll = ivSelectAll;
    this.popupAnchor = popupAnchor;
    this.exceptionView = exceptionView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * An implementation has to store the fragment in mFragment and request a rebind.
   */
  public abstract void setFragment(@Nullable Fragment fragment);

  @Nullable
  public Fragment getFragment() {
    return mFragment;
  }

  /**
   * An implementation has to store the model in mModel and request a rebind.
   */
  public abstract void setModel(@Nullable ManageWorksModel model);

  @Nullable
  public ManageWorksModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentCollectWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params; attachToRoot decides whether the view is added to
    // it.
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
    // Inflates with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentCollectWorkBinding>inflateInternal(inflater, R.layout.fragment_collect_work, null, false, component);
  }

  public static FragmentCollectWorkBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_collect_work.
    return (FragmentCollectWorkBinding)bind(component, view, R.layout.fragment_collect_work);
  }
}
