/*
 * Exposes the parent layout, tab layout, title text and view pager of fragment_all_works as final
 * fields, along with the static inflate and bind entry points for that layout. Inflating with a
 * parent can attach the root to it, and inflating without one returns it detached. bind wraps a
 * view that was already inflated from the layout. The overloads that take no component pass
 * DataBindingUtil's default component.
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

public abstract class FragmentAllWorksBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager viewPager;

  protected FragmentAllWorksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout parentLayout,
      TabLayout tabLayout,
      TextView titleText,
      ViewPager viewPager) {
    // The superclass receives the observed-field count, and each view is then assigned once and
    // kept for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.parentLayout = parentLayout;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentAllWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the root is added to the given parent; the binding is returned
    // in both cases.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAllWorksBinding>inflateInternal(inflater, R.layout.fragment_all_works, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent, so its root stays detached until the caller places
    // it.
    return ViewDataBinding.<FragmentAllWorksBinding>inflateInternal(inflater, R.layout.fragment_all_works, null, false, component);
  }

  public static FragmentAllWorksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllWorksBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_all_works.
    return (FragmentAllWorksBinding)bind(component, view, R.layout.fragment_all_works);
  }
}
