/*
 * Holds typed references to five views of the activity_search_img_history layout: two TextViews, a
 * project ExceptionView, a SmartRefreshLayout and a ShimmerRecyclerView. Callers either inflate
 * the layout through the static inflate methods or wrap an existing tree with bind. All of these
 * paths use R.layout.activity_search_img_history as the key that selects this binding type.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.ExceptionView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySearchImgHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView countText;

  /**
   * A project widget from ui.widget; its behaviour is defined there, not in this binding.
   */
  @NonNull
  public final ExceptionView exceptionView;

  @NonNull
  public final TextView hintText;

  /**
   * SmartRefreshLayout comes from the scwang refresh library.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * ShimmerRecyclerView comes from the cooltechworks shimmer library and is held as that exact
   * type, so its shimmer calls are available without a cast.
   */
  @NonNull
  public final ShimmerRecyclerView shimmerList;

  /**
   * Views arrive sorted by field name; a subclass passes them in this order after locating them in
   * the inflated tree.
   */
  protected ActivitySearchImgHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView countText, ExceptionView exceptionView, TextView hintText, SmartRefreshLayout refreshLayout, ShimmerRecyclerView shimmerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.exceptionView = exceptionView;
    this.hintText = hintText;
    this.refreshLayout = refreshLayout;
    this.shimmerList = shimmerList;
  }

  @NonNull
  public static ActivitySearchImgHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component for callers that have none of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchImgHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree becomes a child of root; when it is false, root
    // only supplies layout parameters.
    return ViewDataBinding.<ActivitySearchImgHistoryBinding>inflateInternal(inflater, R.layout.activity_search_img_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchImgHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent at all; attaching the tree is left to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchImgHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the XML root's layout parameters are not applied.
    return ViewDataBinding.<ActivitySearchImgHistoryBinding>inflateInternal(inflater, R.layout.activity_search_img_history, null, false, component);
  }

  public static ActivitySearchImgHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchImgHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a root view inflated from activity_search_img_history gives a binding of this type; the
    // layout id is the lookup key.
    return (ActivitySearchImgHistoryBinding)bind(component, view, R.layout.activity_search_img_history);
  }
}
