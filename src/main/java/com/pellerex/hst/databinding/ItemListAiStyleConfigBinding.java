/*
 * Binds the item_list_ai_style_config layout, with fields for a cover image, a ConstraintLayout
 * named parent and a name text. It mirrors the list style binding field for field but is tied to a
 * different layout id, so the two bindings cannot be swapped for each other's views. Every inflate
 * and bind overload delegates to ViewDataBinding with R.layout.item_list_ai_style_config, and they
 * differ only in parent and component arguments.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public abstract class ItemListAiStyleConfigBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  /**
   * Belongs to this layout's view tree. It is unrelated to the root parameter accepted by the
   * inflate methods.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvName;

  /**
   * Field values come only from here. A subclass must pass views in the order cover, parent, name.
   */
  protected ItemListAiStyleConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, ConstraintLayout parent, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.parent = parent;
    this.tvName = tvName;
  }

  /**
   * Convenience overload that fills in the default component. When attachToRoot is true, the new
   * views are also added under root.
   */
  @NonNull
  public static ItemListAiStyleConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListAiStyleConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListAiStyleConfigBinding>inflateInternal(inflater, R.layout.item_list_ai_style_config, root, attachToRoot, component);
  }

  /**
   * Detached inflate with no layout parameters from a parent. The caller must add the root view
   * itself.
   */
  @NonNull
  public static ItemListAiStyleConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListAiStyleConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListAiStyleConfigBinding>inflateInternal(inflater, R.layout.item_list_ai_style_config, null, false, component);
  }

  /**
   * The view passed in must have been inflated from item_list_ai_style_config, since the cast
   * below assumes that binding type.
   */
  public static ItemListAiStyleConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListAiStyleConfigBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemListAiStyleConfigBinding)bind(component, view, R.layout.item_list_ai_style_config);
  }
}
