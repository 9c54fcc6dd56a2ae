/*
 * Exposes the container, exception view, shimmer list and refresh layout of fragment_article as
 * final fields, with static inflate and bind entry points for that layout. Inflating with a parent
 * can attach the root to it, while inflating without one returns it unattached. bind wraps an
 * already inflated view. Overloads that omit the component fall back to DataBindingUtil's default
 * component.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.ExceptionView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentArticleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ExceptionView exceptionView;

  @NonNull
  public final ShimmerRecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected FragmentArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container,
      ExceptionView exceptionView,
      ShimmerRecyclerView listView,
      SmartRefreshLayout refreshLayout) {
    // The superclass takes the observed-field count, and the four views are stored once and never
    // reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.exceptionView = exceptionView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root is attached to the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentArticleBinding>inflateInternal(inflater, R.layout.fragment_article, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentArticleBinding>inflateInternal(inflater, R.layout.fragment_article, null, false, component);
  }

  public static FragmentArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_article.
    return (FragmentArticleBinding)bind(component, view, R.layout.fragment_article);
  }
}
