/*
 * Binds the three views of the activity_txc_webview layout: a back ImageView, a title TextView and
 * a WebView. Callers create the tree with one of the inflate methods or wrap an existing root with
 * bind. Each route resolves to R.layout.activity_txc_webview, so the fields match only that
 * layout.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pellerex.hst.R;

public abstract class ActivityTxcWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView title;

  /**
   * Held as the platform android.webkit.WebView; any page loading or settings are applied by the
   * code that holds the binding.
   */
  @NonNull
  public final WebView webView;

  /**
   * Parameters are sorted by field name: back, title, webView. Each is stored once in a final
   * field.
   */
  protected ActivityTxcWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, TextView title, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.title = title;
    this.webView = webView;
  }

  @NonNull
  public static ActivityTxcWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component for callers that have none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTxcWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the tree is returned
    // detached.
    return ViewDataBinding.<ActivityTxcWebviewBinding>inflateInternal(inflater, R.layout.activity_txc_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTxcWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTxcWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller decides where the tree is attached.
    return ViewDataBinding.<ActivityTxcWebviewBinding>inflateInternal(inflater, R.layout.activity_txc_webview, null, false, component);
  }

  public static ActivityTxcWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTxcWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a root inflated from activity_txc_webview yields this type, because the cast relies on
    // the lookup keyed by that layout id.
    return (ActivityTxcWebviewBinding)bind(component, view, R.layout.activity_txc_webview);
  }
}
