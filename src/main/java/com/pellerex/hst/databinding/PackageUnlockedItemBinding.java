/*
 * Gives typed access to the image and the two texts of the package_unlocked_item layout. Callers
 * get an instance by inflating the layout or by binding a view already inflated from it. The
 * overloads without a component argument forward DataBindingUtil.getDefaultComponent() to the
 * deprecated variants, which call into ViewDataBinding.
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

public abstract class PackageUnlockedItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  /**
   * Each view is assigned once here and the fields are final, so a holder that keeps this binding
   * can reuse the same references for every item it shows.
   */
  protected PackageUnlockedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView contentImage,
      TextView nameText,
      TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentImage = contentImage;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  @NonNull
  public static PackageUnlockedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PackageUnlockedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the item view is returned
    // unattached.
    return ViewDataBinding.<PackageUnlockedItemBinding>inflateInternal(inflater, R.layout.package_unlocked_item, root, attachToRoot, component);
  }

  @NonNull
  public static PackageUnlockedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PackageUnlockedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the item view gets no layout parameters from a container.
    return ViewDataBinding.<PackageUnlockedItemBinding>inflateInternal(inflater, R.layout.package_unlocked_item, null, false, component);
  }

  public static PackageUnlockedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PackageUnlockedItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding found for the view belongs to another type.
    return (PackageUnlockedItemBinding)bind(component, view, R.layout.package_unlocked_item);
  }
}
