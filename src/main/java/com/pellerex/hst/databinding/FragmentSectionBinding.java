/*
 * Typed handle for the fragment_section layout, exposing six of its views: a check box, an
 * ExceptionView, two ShimmerRecyclerViews, a ConstraintLayout and a SmartRefreshLayout. The static
 * inflate overloads create and wrap the view tree, and bindView wraps an existing one. The
 * concrete subclass pulls the views out of the inflated tree and passes them to the protected
 * constructor, which stores each in a final field. No bindable variables are declared, so callers
 * work with the fields directly.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.ExceptionView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSectionBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbIconUp;

  @NonNull
  public final ExceptionView exception;

  @NonNull
  public final ShimmerRecyclerView listView;

  @NonNull
  public final ConstraintLayout llDescription;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This is a second ShimmerRecyclerView, separate from listView, filled from the view with id
   * children_view.
   */
  @NonNull
  public final ShimmerRecyclerView childrenView;

  /**
   * Argument order must match the order the subclass passes views in. listView and childrenView
   * share a type, so swapping them would still compile.
   */
  protected FragmentSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbIconUp, ExceptionView exception, ShimmerRecyclerView listView,
      ConstraintLayout llDescription, SmartRefreshLayout refreshLayout,
      ShimmerRecyclerView childrenView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbIconUp = cbIconUp;
    this.exception = exception;
    this.listView = listView;
    this.llDescription = llDescription;
    this.refreshLayout = refreshLayout;
    this.childrenView = childrenView;
  }

  @NonNull
  public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent. attachToRoot decides whether the inflated
    // root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_section and returns its binding cast to this
    // type.
    return ViewDataBinding.<FragmentSectionBinding>inflateInternal(inflater, R.layout.fragment_section, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is neither attached nor given container layout
    // parameters.
    return ViewDataBinding.<FragmentSectionBinding>inflateInternal(inflater, R.layout.fragment_section, null, false, component);
  }

  public static FragmentSectionBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSectionBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds if the view was inflated from fragment_section.
    return (FragmentSectionBinding)bind(component, view, R.layout.fragment_section);
  }
}
