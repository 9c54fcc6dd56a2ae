/*
 * Exposes the two image views of the item_img layout through a binding object. A binding is
 * obtained by inflating the layout, optionally into a parent, or by binding an already inflated
 * root. Each overload ends in a ViewDataBinding helper called with R.layout.item_img and differs
 * only in parent and component handling.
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

public abstract class ItemImgBinding extends ViewDataBinding {
  /**
   * Both image fields are final and non-null, and they are filled only through the constructor
   * below.
   */
  @NonNull
  public final ImageView imHolder;

  @NonNull
  public final ImageView ivWork;

  /**
   * imHolder comes before ivWork, and the arguments must follow this order. Both are ImageViews,
   * so swapping them would compile silently.
   */
  protected ItemImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imHolder, ImageView ivWork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imHolder = imHolder;
    this.ivWork = ivWork;
  }

  /**
   * Delegates to the four-argument overload with the default component. When attachToRoot is true,
   * the inflated tree also joins root.
   */
  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImgBinding>inflateInternal(inflater, R.layout.item_img, root, attachToRoot, component);
  }

  /**
   * Passes no parent and no attachment, so the root view is returned loose.
   */
  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemImgBinding>inflateInternal(inflater, R.layout.item_img, null, false, component);
  }

  /**
   * The view must be the root of an item_img layout, or the helper cannot map its children to the
   * fields.
   */
  public static ItemImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImgBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemImgBinding)bind(component, view, R.layout.item_img);
  }
}
