/*
 * Declares the binding type for the item_recommend_work layout, whose card holds three alternative
 * content areas: a native ad block with image, media, title, tag and close views; a second ad
 * area; and a work block with images, avatar, name, like and unlock views. It also has a bindable
 * showState ObservableBoolean, which the concrete subclass observes to set the visibility of
 * tvGated and tvGatedSecondary. Static inflate and bind methods pass R.layout.item_recommend_work
 * to ViewDataBinding, which creates that subclass. The caller keeps the object, sets showState if
 * needed, and fills the other views through their fields.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.DarkModeImageView;
import com.pellerex.hst.ui.widget.LevelColorTextView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public abstract class ItemRecommendWorkBinding extends ViewDataBinding {
  /**
   * Inner content area of the native ad block, held inside flAd in the layout.
   */
  @NonNull
  public final RelativeLayout clAdContent;

  @NonNull
  public final ConstraintLayout clCzad;

  @NonNull
  public final RelativeLayout clCzadContent;

  @NonNull
  public final ConstraintLayout clWork;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Native ad container view; the binding only resolves it, and filling it with an ad is left to
   * the caller.
   */
  @NonNull
  public final NativeAdContainer flAd;

  @NonNull
  public final FrameLayout flMediaContainer;

  @NonNull
  public final DarkModeImageView imHead;

  @NonNull
  public final DarkModeImageView imHolder;

  @NonNull
  public final ImageView imLike;

  @NonNull
  public final DarkModeImageView imWork;

  @NonNull
  public final DarkModeImageView ivAd;

  @NonNull
  public final ImageView ivAdClose;

  @NonNull
  public final DarkModeImageView ivCzad;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivUnlock;

  @NonNull
  public final RelativeLayout rlAdTitle;

  @NonNull
  public final TextView tvAdTag;

  @NonNull
  public final TextView tvAdTitle;

  /**
   * Visibility is driven by showState in the subclass; tvGatedSecondary follows the same value.
   */
  @NonNull
  public final TextView tvGated;

  @NonNull
  public final LevelColorTextView tvName;

  @NonNull
  public final TextView tvGatedSecondary;

  @NonNull
  public final TextView tvUnlock;

  @Bindable
  protected ObservableBoolean showState;

  /**
   * Stores all 24 resolved views; the subclass passes 1 as _localFieldCount because it observes
   * one slot, showState.
   */
  protected ItemRecommendWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout clAdContent, ConstraintLayout clCzad, RelativeLayout clCzadContent,
      ConstraintLayout clWork, CardView cvItem, ConstraintLayout container, NativeAdContainer flAd,
      FrameLayout flMediaContainer, DarkModeImageView imHead, DarkModeImageView imHolder,
      ImageView imLike, DarkModeImageView imWork, DarkModeImageView ivAd, ImageView ivAdClose,
      DarkModeImageView ivCzad, ImageView ivLike, ImageView ivUnlock, RelativeLayout rlAdTitle,
      TextView tvAdTag, TextView tvAdTitle, TextView tvGated, LevelColorTextView tvName,
      TextView tvGatedSecondary, TextView tvUnlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAdContent = clAdContent;
    this.clCzad = clCzad;
    this.clCzadContent = clCzadContent;
    this.clWork = clWork;
    this.cvItem = cvItem;
    this.container = container;
    this.flAd = flAd;
    this.flMediaContainer = flMediaContainer;
    this.imHead = imHead;
    this.imHolder = imHolder;
    this.imLike = imLike;
    this.imWork = imWork;
    this.ivAd = ivAd;
    this.ivAdClose = ivAdClose;
    this.ivCzad = ivCzad;
    this.ivLike = ivLike;
    this.ivUnlock = ivUnlock;
    this.rlAdTitle = rlAdTitle;
    this.tvAdTag = tvAdTag;
    this.tvAdTitle = tvAdTitle;
    this.tvGated = tvGated;
    this.tvName = tvName;
    this.tvGatedSecondary = tvGatedSecondary;
    this.tvUnlock = tvUnlock;
  }

  /**
   * The subclass also subscribes to the ObservableBoolean, so later set() calls on it rebind
   * without calling this method again.
   */
  public abstract void setShowState(@Nullable ObservableBoolean showState);

  @Nullable
  public ObservableBoolean getShowState() {
    // Returns the same object passed to setShowState, or null if it was never set or was set to
    // null.
    return showState;
  }

  @NonNull
  public static ItemRecommendWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the card root gets LayoutParams for that parent while
    // the caller still adds it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for default component or
   *             {@link #inflate(LayoutInflater, Object)} for custom component
   */
  @Deprecated
  @NonNull
  public static ItemRecommendWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendWorkBinding>inflateInternal(inflater, R.layout.item_recommend_work, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} for default component or
   *             {@link #inflate(LayoutInflater, Object)} for custom component
   */
  @Deprecated
  @NonNull
  public static ItemRecommendWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout_ size attributes are not applied until it is added to
    // a parent.
    return ViewDataBinding.<ItemRecommendWorkBinding>inflateInternal(inflater, R.layout.item_recommend_work, null, false, component);
  }

  public static ItemRecommendWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} for default component or
   *             {@link #bind(View, Object)} for custom component
   */
  @Deprecated
  public static ItemRecommendWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated item_recommend_work layout, since the binding is
    // rebuilt from the tags under it.
    return (ItemRecommendWorkBinding)bind(component, view, R.layout.item_recommend_work);
  }
}
