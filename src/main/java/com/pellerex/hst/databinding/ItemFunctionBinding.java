/*
 * Wraps the item_function layout in a binding with typed fields for its icon, its second image,
 * its linear root container and its name text. The static inflate overloads create a new view
 * tree, and the bind overloads attach to one that already exists. All of them pass
 * R.layout.item_function to the ViewDataBinding helpers, so they return the same binding type.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public abstract class ItemFunctionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRedMsg;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvName;

  /**
   * The parameter order is the contract for any concrete subclass. Swapping the two ImageView
   * arguments would still compile but would bind ivIcon and ivRedMsg to each other's views.
   */
  protected ItemFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ImageView ivRedMsg, LinearLayout rootLayout, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivRedMsg = ivRedMsg;
    this.rootLayout = rootLayout;
    this.tvName = tvName;
  }

  /**
   * Uses the process-wide default binding component, which may be null if none was ever set.
   */
  @NonNull
  public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFunctionBinding>inflateInternal(inflater, R.layout.item_function, root, attachToRoot, component);
  }

  /**
   * Inflates detached and with no parent, so the caller must add the returned root to a container
   * itself.
   */
  @NonNull
  public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFunctionBinding>inflateInternal(inflater, R.layout.item_function, null, false, component);
  }

  /**
   * Only valid for a view whose root came from item_function. The cast in the overload below
   * assumes the helper built this binding type.
   */
  public static ItemFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFunctionBinding)bind(component, view, R.layout.item_function);
  }
}
