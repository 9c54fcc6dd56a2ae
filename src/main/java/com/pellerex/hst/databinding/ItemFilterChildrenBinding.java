/*
 * Gives typed access to the single check box in the item_filter_children layout, either by
 * inflating that layout or by wrapping a view already inflated from it. Every inflate and bind
 * overload ends in a ViewDataBinding helper called with R.layout.item_filter_children. They differ
 * only in how the parent and the binding component are supplied.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public abstract class ItemFilterChildrenBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned, so callers can keep this reference for
   * the binding's whole life.
   */
  @NonNull
  public final CheckBox cbName;

  protected ItemFilterChildrenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbName = cbName;
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout parameters. With true,
   * the inflated tree is also added to root.
   */
  @NonNull
  public static ItemFilterChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterChildrenBinding>inflateInternal(inflater, R.layout.item_filter_children, root, attachToRoot, component);
  }

  /**
   * There is no parent, so layout_ attributes on the layout's root take effect only once the view
   * is added to a parent.
   */
  @NonNull
  public static ItemFilterChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFilterChildrenBinding>inflateInternal(inflater, R.layout.item_filter_children, null, false, component);
  }

  /**
   * Expects the root view of an inflated item_filter_children layout, because that layout id is
   * what the lookup is checked against.
   */
  public static ItemFilterChildrenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterChildrenBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFilterChildrenBinding)bind(component, view, R.layout.item_filter_children);
  }
}
