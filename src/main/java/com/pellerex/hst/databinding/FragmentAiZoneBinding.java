/*
 * Holds the views of the fragment_ai_zone layout as final fields and offers static ways to get a
 * binding for it. The inflate overloads inflate that layout, either attached to a parent or left
 * detached, and bind wraps a view that was already inflated from it. The overloads without a
 * component use DataBindingUtil's default component. A concrete subclass collects the views from
 * the layout and hands them to the protected constructor, which stores each one.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pellerex.hst.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentAiZoneBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView bannerList;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView styleList;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The local field count tells the superclass how many observable fields the subclass watches.
   * Each view argument is assigned once here and never replaced.
   */
  protected FragmentAiZoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar,
      RecyclerView bannerList,
      CoordinatorLayout coordinator,
      ImageView filterImage,
      FrameLayout fragment,
      LinearLayout indicatorLayout,
      SmartRefreshLayout refreshLayout,
      RecyclerView styleList,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bannerList = bannerList;
    this.coordinator = coordinator;
    this.filterImage = filterImage;
    this.fragment = fragment;
    this.indicatorLayout = indicatorLayout;
    this.refreshLayout = refreshLayout;
    this.styleList = styleList;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static FragmentAiZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root is added to the parent only when attachToRoot is true; the binding is returned
    // either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiZoneBinding>inflateInternal(inflater, R.layout.fragment_ai_zone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAiZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot set to false, the layout is inflated detached, so the
    // caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<FragmentAiZoneBinding>inflateInternal(inflater, R.layout.fragment_ai_zone, null, false, component);
  }

  public static FragmentAiZoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiZoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view built from fragment_ai_zone, because that layout id selects
    // which binding is produced.
    return (FragmentAiZoneBinding)bind(component, view, R.layout.fragment_ai_zone);
  }
}
