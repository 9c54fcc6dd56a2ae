/*
 * Exposes the four views of fragment_ai_zone_works as final fields and supplies the inflate and
 * bind entry points for that layout. The four views are an action button, the parent layout, a tab
 * layout and a view pager. Inflating with a parent can attach the root to it, inflating without
 * one leaves it detached, and bind reuses a view that was already inflated. The overloads without
 * a component use DataBindingUtil's default.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pellerex.hst.R;

public abstract class FragmentAiZoneWorksBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  protected FragmentAiZoneWorksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionButton,
      ConstraintLayout parentLayout,
      TabLayout tabLayout,
      ViewPager viewPager) {
    // The superclass takes the observed-field count, and each view is then stored once.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.parentLayout = parentLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentAiZoneWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiZoneWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here ties this binding to fragment_ai_zone_works.
    return ViewDataBinding.<FragmentAiZoneWorksBinding>inflateInternal(inflater, R.layout.fragment_ai_zone_works, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAiZoneWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiZoneWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot set to false, the caller has to add the returned root to
    // a hierarchy.
    return ViewDataBinding.<FragmentAiZoneWorksBinding>inflateInternal(inflater, R.layout.fragment_ai_zone_works, null, false, component);
  }

  public static FragmentAiZoneWorksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiZoneWorksBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views built from fragment_ai_zone_works.
    return (FragmentAiZoneWorksBinding)bind(component, view, R.layout.fragment_ai_zone_works);
  }
}
