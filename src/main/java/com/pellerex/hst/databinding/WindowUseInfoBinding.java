/*
 * Holds typed references to the agree text, check box, close text and info text of the
 * window_use_info layout, and offers the ways to get one. The inflate overloads inflate that
 * layout through ViewDataBinding.inflateInternal. The bind overloads wrap a view already inflated
 * from it and cast the result. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public abstract class WindowUseInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreeText;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView infoText;

  protected WindowUseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreeText,
      CheckBox checkBox,
      TextView closeText,
      TextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeText = agreeText;
    this.checkBox = checkBox;
    this.closeText = closeText;
    this.infoText = infoText;
  }

  @NonNull
  public static WindowUseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowUseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters for the inflated
    // view. With true, the inflated view is also added to that root.
    return ViewDataBinding.<WindowUseInfoBinding>inflateInternal(inflater, R.layout.window_use_info, root, attachToRoot, component);
  }

  @NonNull
  public static WindowUseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowUseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowUseInfoBinding>inflateInternal(inflater, R.layout.window_use_info, null, false, component);
  }

  public static WindowUseInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowUseInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding mapper which binding class to create for the view.
    return (WindowUseInfoBinding)bind(component, view, R.layout.window_use_info);
  }
}
