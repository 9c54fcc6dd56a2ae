/*
 * Base binding for R.layout.fragment_collect_folder. It exposes the exception view, a shimmer list
 * and the refresh layout, plus one bindable variable holding a CollectFolderFragment. The fragment
 * is written only through the abstract setFragment, which a subclass implements, and getFragment
 * reads the stored field. The static inflate and bind overloads fall back to
 * DataBindingUtil.getDefaultComponent() and pass the layout id to ViewDataBinding.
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
import com.pellerex.hst.ui.module.mine.ui.fragment.CollectFolderFragment;
import com.pellerex.hst.ui.widget.ExceptionView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCollectFolderBinding extends ViewDataBinding {
  @NonNull
  public final ExceptionView exceptionView;

  @NonNull
  public final ShimmerRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Set through the subclass's setFragment; it is null until then, and getFragment returns that
   * null.
   */
  @Bindable
  protected CollectFolderFragment mFragment;

  /**
   * The three views are assigned once here and stay final.
   */
  protected FragmentCollectFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExceptionView exceptionView, ShimmerRecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exceptionView = exceptionView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * An implementation has to store the fragment in mFragment and request a rebind, or the views
   * never see its fields.
   */
  public abstract void setFragment(@Nullable CollectFolderFragment fragment);

  @Nullable
  public CollectFolderFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentCollectFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params; attachToRoot decides whether the view is added to
    // it.
    return ViewDataBinding.<FragmentCollectFolderBinding>inflateInternal(inflater, R.layout.fragment_collect_folder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollectFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentCollectFolderBinding>inflateInternal(inflater, R.layout.fragment_collect_folder, null, false, component);
  }

  public static FragmentCollectFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_collect_folder.
    return (FragmentCollectFolderBinding)bind(component, view, R.layout.fragment_collect_folder);
  }
}
