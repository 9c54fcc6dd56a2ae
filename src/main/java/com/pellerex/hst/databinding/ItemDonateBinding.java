/*
 * Exposes the id-bearing views of the item_donate layout and offers static factories that inflate
 * that layout or wrap a view already inflated from it. All paths end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_donate, and the
 * concrete subclass assigns the view fields through the protected constructor.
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

public abstract class ItemDonateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * In the concrete subclass this is the view with id parent, not the layout's root, which is a
   * separate FrameLayout.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView nameText;

  /**
   * Views arrive by position in this order from the subclass, which casts each one from its slot
   * before passing it.
   */
  protected ItemDonateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LinearLayout parentLayout, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.parentLayout = parentLayout;
    this.nameText = nameText;
  }

  @NonNull
  public static ItemDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component for callers that have none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the view is not added to root, though root still provides its
    // layout parameters.
    return ViewDataBinding.<ItemDonateBinding>inflateInternal(inflater, R.layout.item_donate, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDonateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach give a root view with no parent layout parameters.
    return ViewDataBinding.<ItemDonateBinding>inflateInternal(inflater, R.layout.item_donate, null, false, component);
  }

  public static ItemDonateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDonateBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind yields a general ViewDataBinding for this layout id, so the result is cast.
    return (ItemDonateBinding)bind(component, view, R.layout.item_donate);
  }
}
