/*
 * Exposes the RecyclerView and name TextView of R.layout.item_filter as final fields set once by
 * the protected constructor, and supplies static factories to inflate or bind the layout.
 * Overloads lacking a component use DataBindingUtil.getDefaultComponent() and forward to the
 * versions that call ViewDataBinding.inflateInternal or bind with this layout id.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;

public abstract class ItemFilterBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView nameText;

  /**
   * Takes the list before the name text, and the subclass must pass them in that order.
   */
  protected ItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.nameText = nameText;
  }

  /**
   * With attachToRoot true the inflated view is added to root; otherwise root only supplies layout
   * parameters.
   */
  public static ItemFilterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so layout parameters declared on the layout's
   * root are dropped.
   */
  public static ItemFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, null, false, component);
  }

  public static ItemFilterBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterBinding bind(View view, Object component) {
    return (ItemFilterBinding)bind(component, view, R.layout.item_filter);
  }
}
