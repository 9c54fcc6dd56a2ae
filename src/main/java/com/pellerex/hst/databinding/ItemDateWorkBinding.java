/*
 * Exposes the views of the item_date_work layout: a root LinearLayout, two inner LinearLayouts
 * named llData and llNoData, a RecyclerView and three TextViews. The static inflate and bind
 * overloads pass that layout id to ViewDataBinding, which constructs the concrete subclass and
 * hands the views to the protected constructor. There are no variables, so any content in these
 * views comes from the caller after it obtains the binding.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;

public abstract class ItemDateWorkBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView goVipText;

  @NonNull
  public final TextView tipText;

  /**
   * Parameters are assigned positionally from the subclass's super call. rootLayout is third here
   * even though it is slot 0 of the bindings array, so the two lists must be edited together.
   */
  protected ItemDateWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llData, LinearLayout llNoData, LinearLayout rootLayout,
      RecyclerView recyclerView, TextView dateText, TextView goVipText, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llData = llData;
    this.llNoData = llNoData;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.dateText = dateText;
    this.goVipText = goVipText;
    this.tipText = tipText;
  }

  @NonNull
  public static ItemDateWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDateWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDateWorkBinding>inflateInternal(inflater, R.layout.item_date_work, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDateWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDateWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDateWorkBinding>inflateInternal(inflater, R.layout.item_date_work, null, false, component);
  }

  public static ItemDateWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDateWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_date_work layout, as the layout id chooses the binding
    // class.
    return (ItemDateWorkBinding)bind(component, view, R.layout.item_date_work);
  }
}
