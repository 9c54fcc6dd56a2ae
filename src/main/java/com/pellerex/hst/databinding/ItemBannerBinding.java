/*
 * Binds the item_banner layout and exposes an XBanner carousel and a plain overlay view named mask
 * as final fields, set once in the constructor. All inflate overloads reach inflateInternal with
 * R.layout.item_banner, and both bind overloads reach the base bind with the same id. The forms
 * without a component argument fill in DataBindingUtil.getDefaultComponent() before delegating.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;
import com.stx.xhb.xbanner.XBanner;

public abstract class ItemBannerBinding extends ViewDataBinding {
  /**
   * Assigned once from the inflated tree, so callers configure the carousel through this field and
   * do not need to look it up by id.
   */
  @NonNull
  public final XBanner banner;

  /**
   * Typed as a plain View, so only generic View methods such as visibility or background apply to
   * it.
   */
  @NonNull
  public final View mask;

  /**
   * A concrete subclass must pass banner and mask in this order, after the base arguments.
   */
  protected ItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XBanner banner, View mask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.mask = mask;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBannerBinding>inflateInternal(inflater, R.layout.item_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached, because the parent is null and attachToRoot is false; the caller adds
    // the returned root view to a container.
    return ViewDataBinding.<ItemBannerBinding>inflateInternal(inflater, R.layout.item_banner, null, false, component);
  }

  public static ItemBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from item_banner; the argument must be that layout's
    // root.
    return (ItemBannerBinding)bind(component, view, R.layout.item_banner);
  }
}
