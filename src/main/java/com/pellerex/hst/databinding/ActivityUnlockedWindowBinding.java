/*
 * Declares typed references to the unlocked-window layout's views: two images, a window
 * LinearLayout, a package RelativeLayout, a RecyclerView and three TextViews. It also provides the
 * static entry points that create or attach a binding for that layout. Every inflate overload ends
 * in inflateInternal with the activity_unlocked_window layout ID, and bind attaches to a view
 * already inflated from it. A subclass supplies the found views through the protected constructor.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;

public abstract class ActivityUnlockedWindowBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned once by the constructor, so it points at the views of
   * the one inflated instance for the binding's lifetime.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout windowLayout;

  @NonNull
  public final RelativeLayout packageLayout;

  @NonNull
  public final RecyclerView unlockList;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView packageDiscountText;

  @NonNull
  public final TextView packageText;

  protected ActivityUnlockedWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView closeIcon, LinearLayout windowLayout,
      RelativeLayout packageLayout, RecyclerView unlockList, TextView contentText,
      TextView packageDiscountText, TextView packageText) {
    // _localFieldCount goes to ViewDataBinding and sets how many observable fields the binding can
    // track. The subclass shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments must arrive in parameter order. image and closeIcon are both ImageViews, and the
    // three TextViews share a type, so a swapped argument still compiles.
    this.image = image;
    this.closeIcon = closeIcon;
    this.windowLayout = windowLayout;
    this.packageLayout = packageLayout;
    this.unlockList = unlockList;
    this.contentText = contentText;
    this.packageDiscountText = packageDiscountText;
    this.packageText = packageText;
  }

  @NonNull
  public static ActivityUnlockedWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnlockedWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is not
    // added to it.
    return ViewDataBinding.<ActivityUnlockedWindowBinding>inflateInternal(inflater, R.layout.activity_unlocked_window, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnlockedWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload below, which inflates a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnlockedWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached view tree that has no parent layout parameters,
    // left for the caller to add.
    return ViewDataBinding.<ActivityUnlockedWindowBinding>inflateInternal(inflater, R.layout.activity_unlocked_window, null, false, component);
  }

  public static ActivityUnlockedWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnlockedWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_unlocked_window. The library
    // result is then cast to this type.
    return (ActivityUnlockedWindowBinding)bind(component, view, R.layout.activity_unlocked_window);
  }
}
