/*
 * Binds the item_list_ai_style layout, giving typed handles to a cover image, a ConstraintLayout
 * held in the field named parent, and a name text. Callers get an instance through inflate, which
 * builds the views, or bind, which wraps existing ones. Every path routes through the
 * ViewDataBinding helpers with R.layout.item_list_ai_style, so each returns a binding whose fields
 * point into that one view tree.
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

public abstract class ItemListAiStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  /**
   * The field named parent is a ConstraintLayout taken from this layout's own views. It is not the
   * ViewGroup argument of the inflate methods.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvName;

  /**
   * Arguments are assigned in declaration order. The three differ in type, so a misplaced argument
   * fails to compile rather than binding the wrong view.
   */
  protected ItemListAiStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, ConstraintLayout parent, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.parent = parent;
    this.tvName = tvName;
  }

  /**
   * root may be null. When it is given without attaching, it only shapes the layout parameters of
   * the inflated root.
   */
  @NonNull
  public static ItemListAiStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListAiStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListAiStyleBinding>inflateInternal(inflater, R.layout.item_list_ai_style, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches the root view wherever it is needed.
   */
  @NonNull
  public static ItemListAiStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListAiStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListAiStyleBinding>inflateInternal(inflater, R.layout.item_list_ai_style, null, false, component);
  }

  /**
   * Wraps an existing root of item_list_ai_style instead of inflating a new one.
   */
  public static ItemListAiStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListAiStyleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemListAiStyleBinding)bind(component, view, R.layout.item_list_ai_style);
  }
}
