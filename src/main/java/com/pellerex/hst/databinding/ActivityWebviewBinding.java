/*
 * Exposes the input bar, emoji input view, emoji icon, comment text and web view of the
 * activity_webview layout as final fields. Instances are built either by inflating that layout or
 * by binding a view already inflated from it. The overloads without a component delegate to those
 * with one and pass DataBindingUtil's default component.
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
import com.pellerex.hst.base.BaseWebView;
import com.pellerex.hst.ui.widget.EmojiInputView;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout inputBar;

  @NonNull
  public final EmojiInputView inputView;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final BaseWebView webView;

  /**
   * Fills the five view fields from arguments chosen by the concrete subclass; being final, they
   * are not reassigned afterwards.
   */
  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout inputBar, EmojiInputView inputView, ImageView ivEmoji, TextView tvComments, BaseWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputBar = inputBar;
    this.inputView = inputView;
    this.ivEmoji = ivEmoji;
    this.tvComments = tvComments;
    this.webView = webView;
  }

  /**
   * When given, root supplies layout parameters for the inflated tree, and attachToRoot decides
   * whether the tree is also added to it.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
  }

  /**
   * Same as passing a null parent and false, with the default component.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, null, false, component);
  }

  public static ActivityWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding found for the view is an ActivityWebviewBinding, which holds when
   * the view came from the activity_webview layout.
   */
  @Deprecated
  public static ActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebviewBinding)bind(component, view, R.layout.activity_webview);
  }
}
