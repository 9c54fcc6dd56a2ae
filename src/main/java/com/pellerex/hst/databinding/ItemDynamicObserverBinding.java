/*
 * Gives typed, final access to the views of the R.layout.item_dynamic_observer layout and the
 * static ways to get that access. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is already
 * inflated. Each overload without a component fills in DataBindingUtil.getDefaultComponent() and
 * forwards to the overload that takes one. The class is abstract: a subclass finds every view and
 * hands it to the protected constructor, which only stores the references, so each field is set
 * once at construction.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.DarkModeImageView;
import com.pellerex.hst.ui.widget.LevelColorTextView;
import com.pellerex.hst.ui.widget.LevelHead;
import com.pellerex.hst.ui.widget.RoundImageView;
import com.pellerex.hst.ui.widget.EmojiTextView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

/**
 * Field names do not always match the constructor's parameter names. For example, clAdParent takes
 * adParent, ivAdMore takes adMoreImage and rv takes recyclerView, so trace a view by its
 * assignment and not by its name.
 */
public abstract class ItemDynamicObserverBinding extends ViewDataBinding {
  /**
   * Typed as a RelativeLayout. The subclass fills it from the view with id R.id.cl_ad_content, so
   * that view must be a RelativeLayout or construction fails with a ClassCastException.
   */
  public final RelativeLayout adContent;

  public final ConstraintLayout clAdParent;

  public final ConstraintLayout clDynamicParent;

  public final ConstraintLayout forward;

  public final ConstraintLayout clHot;

  public final ConstraintLayout clRoot;

  /**
   * Typed as the ad SDK's NativeAdContainer and filled from R.id.fl_ad, so this class compiles
   * only against that library.
   */
  public final NativeAdContainer adContainer;

  public final FrameLayout mediaContainer;

  public final RoundImageView adImage;

  public final ImageView adCloseImage;

  public final DarkModeImageView adHeadImage;

  public final ImageView ivAdMore;

  public final DarkModeImageView ivCplus;

  public final DarkModeImageView ivForwardCplus;

  public final LevelHead ivForwardHead;

  public final ImageView ivForwardLevelIcon;

  public final LevelHead ivHead;

  public final DarkModeImageView ivLevelIcon;

  public final ImageView ivMore;

  public final LinearLayout contentLayout;

  public final LinearLayout forwardLayout;

  public final LinearLayout forwardNameLayout;

  public final LinearLayout nameLayout;

  public final RecyclerView rv;

  public final RecyclerView rvForward;

  public final EmojiTextView adContentText;

  public final LevelColorTextView adNameText;

  public final TextView adTimeText;

  public final TextView adTitleText;

  public final TextView tvComment;

  public final EmojiTextView tvContent;

  public final TextView tvDescription;

  public final EmojiTextView tvForwardContent;

  public final TextView tvForwardDescription;

  public final LevelColorTextView tvForwardName;

  public final TextView tvForwardTags;

  public final TextView tvForwardTitle;

  public final EmojiTextView hotCommentText;

  public final TextView tvLike;

  public final TextView likeHotText;

  public final LevelColorTextView tvName;

  public final TextView tvShare;

  public final TextView tvTags;

  public final TextView tvTitle;

  public final View viewGoForward;

  /**
   * Stores each argument in its field in the order given. Many neighbouring parameters share a
   * type, so a caller that swaps two of them still compiles but wires the wrong views.
   * _localFieldCount tells ViewDataRBinding how many observable fields to track; the subclass
   * passes 0.
   */
  protected ItemDynamicObserverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adContent, ConstraintLayout adParent, ConstraintLayout dynamicParent,
      ConstraintLayout forward, ConstraintLayout hot, ConstraintLayout root,
      NativeAdContainer adContainer, FrameLayout mediaContainer, RoundImageView adImage,
      ImageView adCloseImage, DarkModeImageView adHeadImage, ImageView adMoreImage,
      DarkModeImageView cplusImage, DarkModeImageView forwardCplusImage,
      LevelHead forwardHeadImage, ImageView forwardLevelIcon, LevelHead headImage,
      DarkModeImageView levelIcon, ImageView moreImage, LinearLayout contentLayout,
      LinearLayout forwardLayout, LinearLayout forwardNameLayout, LinearLayout nameLayout,
      RecyclerView recyclerView, RecyclerView forwardRecyclerView, EmojiTextView adContentText,
      LevelColorTextView adNameText, TextView adTimeText, TextView adTitleText,
      TextView commentText, EmojiTextView contentText, TextView descriptionText,
      EmojiTextView forwardContentText, TextView forwardDescriptionText,
      LevelColorTextView forwardNameText, TextView forwardTagsText, TextView forwardTitleText,
      EmojiTextView hotCommentText, TextView likeText, TextView likeHotText,
      LevelColorTextView nameText, TextView shareText, TextView tagsText, TextView titleText,
      View goForwardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContent = adContent;
    this.clAdParent = adParent;
    this.clDynamicParent = dynamicParent;
    this.forward = forward;
    this.clHot = hot;
    this.clRoot = root;
    this.adContainer = adContainer;
    this.mediaContainer = mediaContainer;
    this.adImage = adImage;
    this.adCloseImage = adCloseImage;
    this.adHeadImage = adHeadImage;
    this.ivAdMore = adMoreImage;
    this.ivCplus = cplusImage;
    this.ivForwardCplus = forwardCplusImage;
    this.ivForwardHead = forwardHeadImage;
    this.ivForwardLevelIcon = forwardLevelIcon;
    this.ivHead = headImage;
    this.ivLevelIcon = levelIcon;
    this.ivMore = moreImage;
    this.contentLayout = contentLayout;
    this.forwardLayout = forwardLayout;
    this.forwardNameLayout = forwardNameLayout;
    this.nameLayout = nameLayout;
    this.rv = recyclerView;
    this.rvForward = forwardRecyclerView;
    this.adContentText = adContentText;
    this.adNameText = adNameText;
    this.adTimeText = adTimeText;
    this.adTitleText = adTitleText;
    this.tvComment = commentText;
    this.tvContent = contentText;
    this.tvDescription = descriptionText;
    this.tvForwardContent = forwardContentText;
    this.tvForwardDescription = forwardDescriptionText;
    this.tvForwardName = forwardNameText;
    this.tvForwardTags = forwardTagsText;
    this.tvForwardTitle = forwardTitleText;
    this.hotCommentText = hotCommentText;
    this.tvLike = likeText;
    this.likeHotText = likeHotText;
    this.tvName = nameText;
    this.tvShare = shareText;
    this.tvTags = tagsText;
    this.tvTitle = titleText;
    this.viewGoForward = goForwardView;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated view is added to root;
   * otherwise root only supplies layout parameters for it.
   */
  public static ItemDynamicObserverBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.item_dynamic_observer with the given component and returns
   * the binding for it, typed as this class by the explicit type argument.
   */
  @Deprecated
  public static ItemDynamicObserverBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemDynamicObserverBinding>inflateInternal(inflater, R.layout.item_dynamic_observer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, because the overload it calls passes a null root and false. Layout
   * parameters declared on the layout's root are therefore dropped.
   */
  public static ItemDynamicObserverBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDynamicObserverBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemDynamicObserverBinding>inflateInternal(inflater, R.layout.item_dynamic_observer, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ItemDynamicObserverBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing the layout id lets ViewDataBinding build the binding for this layout. The cast assumes
   * the view really came from R.layout.item_dynamic_observer.
   */
  @Deprecated
  public static ItemDynamicObserverBinding bind(View view, Object component) {
    return (ItemDynamicObserverBinding)bind(component, view, R.layout.item_dynamic_observer);
  }
}
