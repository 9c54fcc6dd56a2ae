/*
 * Holds typed references to the image and the two text views of the item_search_img_history
 * layout. The inflate overloads create the views, optionally under a parent, and the bind
 * overloads attach to a root that already exists. Each one reaches a ViewDataBinding helper with
 * R.layout.item_search_img_history and differs only in parent handling and binding component.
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

public abstract class ItemSearchImgHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  /**
   * tvDate and tvDeduct are both TextViews, so the compiler cannot catch them being passed in
   * swapped order.
   */
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDeduct;

  /**
   * The order is image, then date text, then deduct text. A subclass must supply the views in
   * exactly this sequence.
   */
  protected ItemSearchImgHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, TextView tvDate, TextView tvDeduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.tvDate = tvDate;
    this.tvDeduct = tvDeduct;
  }

  /**
   * With attachToRoot true the new tree also becomes a child of root. With false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ItemSearchImgHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchImgHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchImgHistoryBinding>inflateInternal(inflater, R.layout.item_search_img_history, root, attachToRoot, component);
  }

  /**
   * Without a parent the root's layout_ attributes are not applied until the view is placed in a
   * container.
   */
  @NonNull
  public static ItemSearchImgHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchImgHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchImgHistoryBinding>inflateInternal(inflater, R.layout.item_search_img_history, null, false, component);
  }

  /**
   * Accepts only a root view inflated from item_search_img_history.
   */
  public static ItemSearchImgHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchImgHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchImgHistoryBinding)bind(component, view, R.layout.item_search_img_history);
  }
}
