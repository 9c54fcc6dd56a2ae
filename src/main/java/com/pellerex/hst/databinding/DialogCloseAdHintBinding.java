/*
 * Exposes the close button and the text button of the dialog_close_ad_hint layout, and builds
 * bindings for that layout from an inflater or from an already inflated view. It has no bindable
 * variables. The overloads without a component use DataBindingUtil's default component.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public abstract class DialogCloseAdHintBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnGoCplus;

  /**
   * Keeps the two views supplied by the concrete subclass in final fields.
   */
  protected DialogCloseAdHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose,
      TextView btnGoCplus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnGoCplus = btnGoCplus;
  }

  @NonNull
  public static DialogCloseAdHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant with an explicit component; inflateInternal inflates dialog_close_ad_hint
   * and returns its binding.
   */
  @NonNull
  @Deprecated
  public static DialogCloseAdHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCloseAdHintBinding>inflateInternal(inflater, R.layout.dialog_close_ad_hint, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCloseAdHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the inflated root is not attached to any parent.
   */
  @NonNull
  @Deprecated
  public static DialogCloseAdHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCloseAdHintBinding>inflateInternal(inflater, R.layout.dialog_close_ad_hint, null, false, component);
  }

  public static DialogCloseAdHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found for view; this holds for views inflated from dialog_close_ad_hint.
   */
  @Deprecated
  public static DialogCloseAdHintBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCloseAdHintBinding)bind(component, view, R.layout.dialog_close_ad_hint);
  }
}
