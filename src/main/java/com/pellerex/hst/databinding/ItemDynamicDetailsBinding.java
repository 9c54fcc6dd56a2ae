/*
 * Gives typed access to the 35 views of the item_dynamic_details layout, plus static entry points
 * to inflate that layout or bind to a tree that is already inflated. The inflate and bind
 * overloads without a component fetch DataBindingUtil's default component. They forward to the
 * component-taking overloads, which pass R.layout.item_dynamic_details to
 * ViewDataBinding.inflateInternal or bind. The constructor only stores what a concrete subclass
 * passes in, in the declared order. The class sets no data on any view, including its two
 * RecyclerViews, so callers fill every view themselves.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.DarkModeImageView;
import com.pellerex.hst.ui.widget.LevelColorTextView;
import com.pellerex.hst.ui.widget.LevelHead;
import com.pellerex.hst.ui.widget.EmojiTextView;

/**
 * Callers hold this abstract type and reach views through its public final fields; the concrete
 * instance comes from inflate or bind.
 */
public abstract class ItemDynamicDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDonate;

  @NonNull
  public final ConstraintLayout clForward;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imObserve;

  @NonNull
  public final DarkModeImageView ivCplus;

  @NonNull
  public final ImageView ivDonate;

  @NonNull
  public final ImageView ivDonateBg;

  @NonNull
  public final DarkModeImageView ivForwardCplus;

  /**
   * ivForwardHead, tvForwardName, ivForwardLevelIcon and ivForwardCplus are distinct views from
   * ivHead, tvName, ivLevelIcon and ivCplus, so code filling one group leaves the other untouched.
   */
  @NonNull
  public final LevelHead ivForwardHead;

  @NonNull
  public final ImageView ivForwardLevelIcon;

  @NonNull
  public final LevelHead ivHead;

  @NonNull
  public final ImageView ivLevelIcon;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llForward;

  @NonNull
  public final LinearLayout llForwardName;

  @NonNull
  public final LinearLayout lnObserve;

  /**
   * No adapter or layout manager is set on rvForward or rvImg here, so the caller must attach both
   * before any rows appear.
   */
  @NonNull
  public final RecyclerView rvForward;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final EmojiTextView tvContent;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDonateHint;

  @NonNull
  public final EmojiTextView tvForwardContent;

  @NonNull
  public final TextView tvForwardDescription;

  @NonNull
  public final LevelColorTextView tvForwardName;

  @NonNull
  public final TextView tvForwardTags;

  @NonNull
  public final TextView tvForwardTitle;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final LevelColorTextView tvName;

  @NonNull
  public final TextView tvObserve;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Thirty-five view arguments follow the first three, and many share a type, such as ten
   * ImageView-derived views and several TextViews. A subclass that swaps two in its super call
   * still compiles but wires the wrong view.
   */
  protected ItemDynamicDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDonate, ConstraintLayout clForward, ConstraintLayout rootLayout,
      ImageView imObserve, DarkModeImageView ivCplus, ImageView ivDonate, ImageView ivDonateBg,
      DarkModeImageView ivForwardCplus, LevelHead ivForwardHead, ImageView ivForwardLevelIcon,
      LevelHead ivHead, ImageView ivLevelIcon, LinearLayout ll, LinearLayout llForward,
      LinearLayout llForwardName, LinearLayout lnObserve, RecyclerView rvForward,
      RecyclerView rvImg, TextView tv, TextView tvComment, EmojiTextView tvContent,
      TextView tvDescription, TextView tvDonateHint, EmojiTextView tvForwardContent,
      TextView tvForwardDescription, LevelColorTextView tvForwardName, TextView tvForwardTags,
      TextView tvForwardTitle, TextView tvLike, LevelColorTextView tvName, TextView tvObserve,
      TextView tvShare, TextView tvTags, TextView tvTitle, View view) {
    // The base class receives the component, root and observed-field count before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clDonate = clDonate;
    this.clForward = clForward;
    this.rootLayout = rootLayout;
    this.imObserve = imObserve;
    this.ivCplus = ivCplus;
    this.ivDonate = ivDonate;
    this.ivDonateBg = ivDonateBg;
    this.ivForwardCplus = ivForwardCplus;
    this.ivForwardHead = ivForwardHead;
    this.ivForwardLevelIcon = ivForwardLevelIcon;
    this.ivHead = ivHead;
    this.ivLevelIcon = ivLevelIcon;
    this.ll = ll;
    this.llForward = llForward;
    this.llForwardName = llForwardName;
    this.lnObserve = lnObserve;
    this.rvForward = rvForward;
    this.rvImg = rvImg;
    this.tv = tv;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvDescription = tvDescription;
    this.tvDonateHint = tvDonateHint;
    this.tvForwardContent = tvForwardContent;
    this.tvForwardDescription = tvForwardDescription;
    this.tvForwardName = tvForwardName;
    this.tvForwardTags = tvForwardTags;
    this.tvForwardTitle = tvForwardTitle;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvObserve = tvObserve;
    this.tvShare = tvShare;
    this.tvTags = tvTags;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  /**
   * root gives the inflated view its layout parameters, and with attachToRoot true the view is
   * also added to root.
   */
  @NonNull
  public static ItemDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component-taking overloads are marked deprecated; the plain ones pass DataBindingUtil's
   * default component for the caller.
   */
  @Deprecated
  @NonNull
  public static ItemDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDynamicDetailsBinding>inflateInternal(inflater, R.layout.item_dynamic_details, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and no attaching, so the caller adds the returned root view to a container
   * itself.
   */
  @NonNull
  public static ItemDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDynamicDetailsBinding>inflateInternal(inflater, R.layout.item_dynamic_details, null, false, component);
  }

  /**
   * The view passed must be the root of a tree inflated from item_dynamic_details.
   */
  public static ItemDynamicDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDynamicDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this type.
    return (ItemDynamicDetailsBinding)bind(component, view, R.layout.item_dynamic_details);
  }
}
