/*
 * Typed handle for the fragment_showcase layout, exposing an ExceptionView, a RelativeLayout, a
 * RecyclerView and three TextViews. The static inflate overloads create and wrap the tree, and
 * bindView wraps one already inflated. The concrete subclass finds each view and passes it to the
 * protected constructor, which keeps it in a final field. There are no bindable variables.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.ExceptionView;

public abstract class FragmentShowcaseBinding extends ViewDataBinding {
  @NonNull
  public final ExceptionView exception;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView managerText;

  /**
   * Three parameters share the TextView type, so the subclass must pass emptyText, hintText and
   * managerText in exactly this order. The compiler would not catch a swap.
   */
  protected FragmentShowcaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExceptionView exception, RelativeLayout rl, RecyclerView recyclerView, TextView emptyText, TextView hintText,
      TextView managerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exception = exception;
    this.rl = rl;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.hintText = hintText;
    this.managerText = managerText;
  }

  @NonNull
  public static FragmentShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent. root only supplies layout parameters unless
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_showcase and returns its binding cast to this
    // type.
    return ViewDataBinding.<FragmentShowcaseBinding>inflateInternal(inflater, R.layout.fragment_showcase, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root is returned unattached and without container layout parameters.
    return ViewDataBinding.<FragmentShowcaseBinding>inflateInternal(inflater, R.layout.fragment_showcase, null, false, component);
  }

  public static FragmentShowcaseBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShowcaseBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_showcase.
    return (FragmentShowcaseBinding)bind(component, view, R.layout.fragment_showcase);
  }
}
