/*
 * Gives typed access to the gif layout's two views, a PhotoView and an ImageView, with no bound
 * variables. An instance comes from inflating activity_gif or binding a view already inflated from
 * it.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.bigimg.PhotoView;

public abstract class ActivityGifBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView gif;

  @NonNull
  public final ImageView gifView;

  /**
   * Stores the two views as given and hands _localFieldCount unchanged to ViewDataBinding.
   */
  protected ActivityGifBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView gif, ImageView gifView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gif = gif;
    this.gifView = gifView;
  }

  /**
   * Inflates activity_gif and adds it to root only when attachToRoot is true. The call forwards to
   * the deprecated overload with the default component.
   */
  @NonNull
  public static ActivityGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGifBinding>inflateInternal(inflater, R.layout.activity_gif, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static ActivityGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGifBinding>inflateInternal(inflater, R.layout.activity_gif, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_gif instead of inflating again, using the default
   * component.
   */
  public static ActivityGifBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGifBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGifBinding)bind(component, view, R.layout.activity_gif);
  }
}
