/*
 * Gives typed access to the window container and the two text views of the teem_mode_window
 * layout, by inflating that layout or by binding to a view inflated from it. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent() on to the deprecated forms, which end in
 * the ViewDataBinding helpers.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public abstract class TeemModeWindowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clWindow;

  @NonNull
  public final TextView tvComfirm;

  @NonNull
  public final TextView tvGoTeemMode;

  /**
   * Fields are final and set only here, in the order clWindow, tvComfirm, tvGoTeemMode; a subclass
   * that passed the two TextViews swapped would compile and run with them exchanged.
   */
  protected TeemModeWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clWindow,
      TextView tvComfirm,
      TextView tvGoTeemMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clWindow = clWindow;
    this.tvComfirm = tvComfirm;
    this.tvGoTeemMode = tvGoTeemMode;
  }

  @NonNull
  public static TeemModeWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeemModeWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, also receives the inflated
    // view as a child.
    return ViewDataBinding.<TeemModeWindowBinding>inflateInternal(inflater, R.layout.teem_mode_window, root, attachToRoot, component);
  }

  @NonNull
  public static TeemModeWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeemModeWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the window view detached.
    return ViewDataBinding.<TeemModeWindowBinding>inflateInternal(inflater, R.layout.teem_mode_window, null, false, component);
  }

  public static TeemModeWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeemModeWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding found for the view is of another type.
    return (TeemModeWindowBinding)bind(component, view, R.layout.teem_mode_window);
  }
}
