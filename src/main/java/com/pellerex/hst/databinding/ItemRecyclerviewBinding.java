/*
 * Declares the binding type for the item_recyclerview layout, which exposes a single RecyclerView
 * field. Static inflate and bind methods add DataBindingUtil's default component when none is
 * given and pass R.layout.item_recyclerview to ViewDataBinding, which builds the concrete binding
 * and fills listView.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;

public abstract class ItemRecyclerviewBinding extends ViewDataBinding {
  /**
   * The binding sets no adapter or layout manager on it; the caller has to attach both before rows
   * appear.
   */
  @NonNull
  public final RecyclerView listView;

  /**
   * Stores the resolved RecyclerView and passes the observable slot count through to
   * ViewDataBinding.
   */
  protected ItemRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  @NonNull
  public static ItemRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Give the parent with attachToRoot false so the root's layout_ attributes become LayoutParams
    // for that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for default component or
   *             {@link #inflate(LayoutInflater, Object)} for custom component
   */
  @Deprecated
  @NonNull
  public static ItemRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecyclerviewBinding>inflateInternal(inflater, R.layout.item_recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} for default component or
   *             {@link #inflate(LayoutInflater, Object)} for custom component
   */
  @Deprecated
  @NonNull
  public static ItemRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_width and layout_height are not applied until the view is
    // added to one.
    return ViewDataBinding.<ItemRecyclerviewBinding>inflateInternal(inflater, R.layout.item_recyclerview, null, false, component);
  }

  public static ItemRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} for default component or
   *             {@link #bind(View, Object)} for custom component
   */
  @Deprecated
  public static ItemRecyclerviewBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated item_recyclerview layout, since the binding is built
    // from the tags found under it.
    return (ItemRecyclerviewBinding)bind(component, view, R.layout.item_recyclerview);
  }
}
