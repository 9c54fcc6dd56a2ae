/*
 * Gives typed access to the close icon, the list and the button text of the
 * package_unlocked_dialog layout, by inflating that layout or by binding a view already inflated
 * from it. The inflate and bind overloads without a component delegate to the deprecated ones,
 * passing DataBindingUtil.getDefaultComponent().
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

public abstract class PackageUnlockedDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvBt;
  /**
   * Stores the three views once; a subclass must pass them in this order, since nothing checks
   * which view lands in which field.
   */
  protected PackageUnlockedDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClose, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvBt = tvBt;
  }

  @NonNull
  public static PackageUnlockedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PackageUnlockedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is also added to root; with false, root is used
    // only for layout parameters.
    return ViewDataBinding.<PackageUnlockedDialogBinding>inflateInternal(inflater, R.layout.package_unlocked_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PackageUnlockedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PackageUnlockedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the inflated dialog view detached and without parent-supplied layout
    // parameters.
    return ViewDataBinding.<PackageUnlockedDialogBinding>inflateInternal(inflater, R.layout.package_unlocked_dialog, null, false, component);
  }

  public static PackageUnlockedDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PackageUnlockedDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for this view is of another type.
    return (PackageUnlockedDialogBinding)bind(component, view, R.layout.package_unlocked_dialog);
  }
}
