/*
 * Holds direct references to the id-bearing views of the item_detail_work layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_detail_work,
 * which builds the concrete subclass, and that subclass fills the final view fields through the
 * protected constructor.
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
import com.pellerex.hst.ui.widget.DarkModeImageView;

public abstract class ItemDetailWorkBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once, in the constructor, from the view instances the
   * subclass casts out of the inflated tree.
   */
  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final DarkModeImageView shadowImage;

  @NonNull
  public final DarkModeImageView workImage;

  @NonNull
  public final LinearLayout marketGoodsCountLayout;

  @NonNull
  public final TextView marketGoodsCountText;

  @NonNull
  public final TextView moreText;

  /**
   * The subclass passes views by position in this exact order, so changing the parameter order
   * means changing the subclass call too; _localFieldCount is how many observable fields the base
   * class must track.
   */
  protected ItemDetailWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView downloadIcon, DarkModeImageView shadowImage, DarkModeImageView workImage,
      LinearLayout marketGoodsCountLayout, TextView marketGoodsCountText, TextView moreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadIcon = downloadIcon;
    this.shadowImage = shadowImage;
    this.workImage = workImage;
    this.marketGoodsCountLayout = marketGoodsCountLayout;
    this.marketGoodsCountText = marketGoodsCountText;
    this.moreText = moreText;
  }

  @NonNull
  public static ItemDetailWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, so callers that have no custom component can
    // use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the returned root is not added to root, but root still supplies the
    // layout parameters the inflated view receives.
    return ViewDataBinding.<ItemDetailWorkBinding>inflateInternal(inflater, R.layout.item_detail_work, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, giving a root that has no parent and is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout's root gets no layout parameters from a container until the
    // caller adds it to one.
    return ViewDataBinding.<ItemDetailWorkBinding>inflateInternal(inflater, R.layout.item_detail_work, null, false, component);
  }

  public static ItemDetailWorkBinding bind(@NonNull View view) {
    // Uses the default component, so a view inflated from item_detail_work can be wrapped without
    // a custom component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the given layout id, hence the cast to
    // this type.
    return (ItemDetailWorkBinding)bind(component, view, R.layout.item_detail_work);
  }
}
