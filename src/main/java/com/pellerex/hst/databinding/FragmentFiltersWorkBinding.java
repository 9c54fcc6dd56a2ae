/*
 * Base binding for the fragment_filters_work layout. It exposes the app bar, a filter checkbox, a
 * radio group with three sort buttons, a plain view and a view pager. The inflate overloads
 * without a component pass the default component on. Those inflate R.layout.fragment_filters_work,
 * while bind wraps a view that is already inflated.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.pellerex.hst.R;

public abstract class FragmentFiltersWorkBinding extends ViewDataBinding {
  public final AppBarLayout appbar;

  public final CheckBox cbFilters;

  public final RadioButton rbDefault;

  public final RadioButton rbHottest;

  public final RadioButton rbNewest;

  public final RadioGroup filtersRadioGroup;

  public final View view;

  public final ViewPager viewpager;

  /**
   * The parameter order differs from the slot order used by the subclass. For example, appbar
   * comes from slot 2 and cbFilters from slot 7, so the two lists must be kept matched by type and
   * role.
   */
  protected FragmentFiltersWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CheckBox cbFilters, RadioButton rbDefault, RadioButton rbHottest,
      RadioButton rbNewest, RadioGroup filtersRadioGroup, View view, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.cbFilters = cbFilters;
    this.rbDefault = rbDefault;
    this.rbHottest = rbHottest;
    this.rbNewest = rbNewest;
    this.filtersRadioGroup = filtersRadioGroup;
    this.view = view;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentFiltersWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout parameters unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFiltersWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_filters_work under root and returns its binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_filters_work, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFiltersWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFiltersWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller places the returned root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_filters_work, null, false, component);
  }

  public static FragmentFiltersWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFiltersWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_filters_work.
    return (FragmentFiltersWorkBinding)bind(component, view, R.layout.fragment_filters_work);
  }
}
