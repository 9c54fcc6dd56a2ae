/*
 * Declares the binding type for the item_recommend_label layout, which exposes three TextViews: a
 * main text, a second text and a go-label control. Static inflate and bind methods take an
 * optional binding component, falling back to DataBindingUtil's default. They pass
 * R.layout.item_recommend_label to ViewDataBinding, which creates the concrete subclass that fills
 * the three fields.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public abstract class ItemRecommendLabelBinding extends ViewDataBinding {
  /**
   * A plain TextView used as the go-label control; any click listener has to be set on it by the
   * caller.
   */
  @NonNull
  public final TextView btnGoLabel;

  @NonNull
  public final TextView tv;

  /**
   * Filled from the view with id tv2 in the subclass's slot table.
   */
  @NonNull
  public final TextView tvSecond;

  /**
   * Stores the three resolved TextViews; _localFieldCount goes to ViewDataBinding as the number of
   * observable slots.
   */
  protected ItemRecommendLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGoLabel, TextView tv, TextView tvSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoLabel = btnGoLabel;
    this.tv = tv;
    this.tvSecond = tvSecond;
  }

  @NonNull
  public static ItemRecommendLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the root's layout_ attributes are turned into
    // LayoutParams for that parent while the caller still adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for default component or
   *             {@link #inflate(LayoutInflater, Object)} for custom component
   */
  @Deprecated
  @NonNull
  public static ItemRecommendLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendLabelBinding>inflateInternal(inflater, R.layout.item_recommend_label, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} for default component or
   *             {@link #inflate(LayoutInflater, Object)} for custom component
   */
  @Deprecated
  @NonNull
  public static ItemRecommendLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root's layout_width and layout_height are not applied until it is
    // added to a parent.
    return ViewDataBinding.<ItemRecommendLabelBinding>inflateInternal(inflater, R.layout.item_recommend_label, null, false, component);
  }

  public static ItemRecommendLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} for default component or
   *             {@link #bind(View, Object)} for custom component
   */
  @Deprecated
  public static ItemRecommendLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // Rebuilds the binding from the tags under view, so view should be the root of an inflated
    // item_recommend_label layout.
    return (ItemRecommendLabelBinding)bind(component, view, R.layout.item_recommend_label);
  }
}
