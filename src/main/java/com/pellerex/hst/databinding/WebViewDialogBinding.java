/*
 * Holds typed references to the icon, title, container and web view of the web_view_dialog layout,
 * and offers the ways to get one. Each inflate overload inflates that layout through
 * ViewDataBinding.inflateInternal. Each bind overload wraps a view already inflated from it. The
 * overloads without a component pass DataBindingUtil's default component on to the deprecated ones
 * that take it. A subclass supplies the view references through the protected constructor.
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
import com.pellerex.hst.base.BaseWebView;

public abstract class WebViewDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BaseWebView webView;

  /**
   * The base class receives the binding component, the root and the count of observed local
   * fields. The four views arrive already found in the inflated hierarchy and are stored as given.
   */
  protected WebViewDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView,
      TextView titleText,
      ConstraintLayout container,
      BaseWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.container = container;
    this.webView = webView;
  }

  @NonNull
  public static WebViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebViewDialogBinding>inflateInternal(inflater, R.layout.web_view_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static WebViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below, which inflates with no parent and without
    // attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WebViewDialogBinding>inflateInternal(inflater, R.layout.web_view_dialog, null, false, component);
  }

  public static WebViewDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebViewDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (WebViewDialogBinding)bind(component, view, R.layout.web_view_dialog);
  }
}
