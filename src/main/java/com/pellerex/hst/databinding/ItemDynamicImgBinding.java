/*
 * Gives typed access to the two image views and the root of the item_dynamic_img layout, plus
 * static ways to inflate that layout or bind to a tree that is already inflated. The overloads
 * without a component fetch DataBindingUtil's default component. They forward to overloads that
 * pass R.layout.item_dynamic_img to ViewDataBinding.inflateInternal or bind, and a concrete
 * subclass supplies the three views to the constructor.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.DarkModeImageView;

/**
 * Callers hold this abstract type; the instance returned by inflate or bind fills the three final
 * view fields.
 */
public abstract class ItemDynamicImgBinding extends ViewDataBinding {
  @NonNull
  public final DarkModeImageView ivBg;

  @NonNull
  public final DarkModeImageView ivImg;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * ivBg and ivImg share the DarkModeImageView type, so swapping them in a subclass's super call
   * compiles yet puts each image on the other view.
   */
  protected ItemDynamicImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DarkModeImageView ivBg, DarkModeImageView ivImg, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivImg = ivImg;
    this.rootLayout = rootLayout;
  }

  /**
   * root provides layout parameters, and with attachToRoot true the inflated view is also added to
   * root.
   */
  @NonNull
  public static ItemDynamicImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDynamicImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDynamicImgBinding>inflateInternal(inflater, R.layout.item_dynamic_img, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static ItemDynamicImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDynamicImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDynamicImgBinding>inflateInternal(inflater, R.layout.item_dynamic_img, null, false, component);
  }

  /**
   * The view passed must be the root of a tree inflated from item_dynamic_img.
   */
  public static ItemDynamicImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDynamicImgBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDynamicImgBinding)bind(component, view, R.layout.item_dynamic_img);
  }
}
