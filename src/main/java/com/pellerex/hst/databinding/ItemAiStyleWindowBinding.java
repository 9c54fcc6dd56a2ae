/*
 * Abstract binding for the item_ai_style_window layout. It exposes a line view, a name TextView
 * and a LinearLayout named parent as final fields, with no variables. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.item_ai_style_window, and every bind overload
 * ends in ViewDataBinding.bind with that id. The overloads that take no component use the default
 * component.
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

import com.pellerex.hst.R;

public abstract class ItemAiStyleWindowBinding extends ViewDataBinding {
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout parent;

  /**
   * Only stores the mapped views; the parent field is a child of this layout and is distinct from
   * any ViewGroup passed to inflate.
   */
  protected ItemAiStyleWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lineView, TextView nameText, LinearLayout parent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineView = lineView;
    this.nameText = nameText;
    this.parent = parent;
  }

  @NonNull
  public static ItemAiStyleWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, which the forwarded overload accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiStyleWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<ItemAiStyleWindowBinding>inflateInternal(inflater, R.layout.item_ai_style_window, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiStyleWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiStyleWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated view has no parent and takes no layout params from one.
    return ViewDataBinding.<ItemAiStyleWindowBinding>inflateInternal(inflater, R.layout.item_ai_style_window, null, false, component);
  }

  public static ItemAiStyleWindowBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiStyleWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_ai_style_window for the cast to this class to be valid.
    return (ItemAiStyleWindowBinding)bind(component, view, R.layout.item_ai_style_window);
  }
}
