/*
 * Exposes the id-bearing views of the item_download_picture layout and offers static factories
 * that inflate that layout or wrap a view already inflated from it. Every factory reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_download_picture, and
 * the concrete subclass fills the fields by calling the protected constructor.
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

public abstract class ItemDownloadPictureBinding extends ViewDataBinding {
  /**
   * A TextView is stored here under the name downloadButton; the concrete subclass supplies the
   * view with id btn_download.
   */
  @NonNull
  public final TextView downloadButton;

  /**
   * This is the ConstraintLayout with id cl_bg, which sits inside the layout's root LinearLayout
   * rather than being the root itself.
   */
  @NonNull
  public final ConstraintLayout backgroundLayout;

  @NonNull
  public final ImageView iconImage;

  /**
   * The subclass passes the views by position, so this parameter order and the subclass call must
   * stay in step.
   */
  protected ItemDownloadPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView downloadButton, ConstraintLayout backgroundLayout, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadButton = downloadButton;
    this.backgroundLayout = backgroundLayout;
    this.iconImage = iconImage;
  }

  @NonNull
  public static ItemDownloadPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component on the caller's behalf.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDownloadPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves the view unattached while still taking its layout parameters from
    // root.
    return ViewDataBinding.<ItemDownloadPictureBinding>inflateInternal(inflater, R.layout.item_download_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDownloadPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result must be attached by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDownloadPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root carries no parent-derived layout parameters.
    return ViewDataBinding.<ItemDownloadPictureBinding>inflateInternal(inflater, R.layout.item_download_picture, null, false, component);
  }

  public static ItemDownloadPictureBinding bind(@NonNull View view) {
    // Wraps a view inflated from item_download_picture using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDownloadPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, which is cast here to this layout's type.
    return (ItemDownloadPictureBinding)bind(component, view, R.layout.item_download_picture);
  }
}
