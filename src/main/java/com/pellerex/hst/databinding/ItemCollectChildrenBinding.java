/*
 * Binds the item_collect_children layout and holds its CheckBox and an ImageView named icon once
 * the layout is inflated or bound. Inflation goes through inflateInternal with
 * R.layout.item_collect_children, and binding goes through the base bind with the same id. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent() and delegate
 * to the overloads marked deprecated.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public abstract class ItemCollectChildrenBinding extends ViewDataBinding {
  /**
   * This class declares no layout variables, so the checked state is not set for callers; they set
   * and read it on this field directly.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView icon;

  /**
   * After the field count, the view arguments arrive in field order, checkBox first and then icon,
   * and each is stored unchanged.
   */
  protected ItemCollectChildrenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.icon = icon;
  }

  @NonNull
  public static ItemCollectChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut; it returns the same binding type as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; it is handed to inflateInternal together with the layout id.
    return ViewDataBinding.<ItemCollectChildrenBinding>inflateInternal(inflater, R.layout.item_collect_children, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollectChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent is given, so the caller attaches the root view itself.
    return ViewDataBinding.<ItemCollectChildrenBinding>inflateInternal(inflater, R.layout.item_collect_children, null, false, component);
  }

  public static ItemCollectChildrenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCollectChildrenBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing root view of item_collect_children and casts the base result to this type.
    return (ItemCollectChildrenBinding)bind(component, view, R.layout.item_collect_children);
  }
}
