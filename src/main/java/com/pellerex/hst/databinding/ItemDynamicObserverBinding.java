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

public abstract class ItemDynamicObserverBinding extends ViewDataBinding {
  public final RelativeLayout adContent;

  public final ConstraintLayout adParent;

  public final ConstraintLayout dynamicParent;

  public final ConstraintLayout forward;

  public final ConstraintLayout hot;

  public final ConstraintLayout root;

  public final NativeAdContainer adContainer;

  public final FrameLayout mediaContainer;

  public final RoundImageView adImage;

  public final ImageView adCloseImage;

  public final DarkModeImageView adHeadImage;

  public final ImageView adMoreImage;

  public final DarkModeImageView cplusImage;

  public final DarkModeImageView forwardCplusImage;

  public final LevelHead forwardHeadImage;

  public final ImageView forwardLevelIcon;

  public final LevelHead headImage;

  public final DarkModeImageView levelIcon;

  public final ImageView moreImage;

  public final LinearLayout contentLayout;

  public final LinearLayout forwardLayout;

  public final LinearLayout forwardNameLayout;

  public final LinearLayout nameLayout;

  public final RecyclerView recyclerView;

  public final RecyclerView forwardRecyclerView;

  public final EmojiTextView adContentText;

  public final LevelColorTextView adNameText;

  public final TextView adTimeText;

  public final TextView adTitleText;

  public final TextView commentText;

  public final EmojiTextView contentText;

  public final TextView descriptionText;

  public final EmojiTextView forwardContentText;

  public final TextView forwardDescriptionText;

  public final LevelColorTextView forwardNameText;

  public final TextView forwardTagsText;

  public final TextView forwardTitleText;

  public final EmojiTextView hotCommentText;

  public final TextView likeText;

  public final TextView likeHotText;

  public final LevelColorTextView nameText;

  public final TextView shareText;

  public final TextView tagsText;

  public final TextView titleText;

  public final View goForwardView;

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
    this.adParent = adParent;
    this.dynamicParent = dynamicParent;
    this.forward = forward;
    this.hot = hot;
    this.root = root;
    this.adContainer = adContainer;
    this.mediaContainer = mediaContainer;
    this.adImage = adImage;
    this.adCloseImage = adCloseImage;
    this.adHeadImage = adHeadImage;
    this.adMoreImage = adMoreImage;
    this.cplusImage = cplusImage;
    this.forwardCplusImage = forwardCplusImage;
    this.forwardHeadImage = forwardHeadImage;
    this.forwardLevelIcon = forwardLevelIcon;
    this.headImage = headImage;
    this.levelIcon = levelIcon;
    this.moreImage = moreImage;
    this.contentLayout = contentLayout;
    this.forwardLayout = forwardLayout;
    this.forwardNameLayout = forwardNameLayout;
    this.nameLayout = nameLayout;
    this.recyclerView = recyclerView;
    this.forwardRecyclerView = forwardRecyclerView;
    this.adContentText = adContentText;
    this.adNameText = adNameText;
    this.adTimeText = adTimeText;
    this.adTitleText = adTitleText;
    this.commentText = commentText;
    this.contentText = contentText;
    this.descriptionText = descriptionText;
    this.forwardContentText = forwardContentText;
    this.forwardDescriptionText = forwardDescriptionText;
    this.forwardNameText = forwardNameText;
    this.forwardTagsText = forwardTagsText;
    this.forwardTitleText = forwardTitleText;
    this.hotCommentText = hotCommentText;
    this.likeText = likeText;
    this.likeHotText = likeHotText;
    this.nameText = nameText;
    this.shareText = shareText;
    this.tagsText = tagsText;
    this.titleText = titleText;
    this.goForwardView = goForwardView;
  }

  public static ItemDynamicObserverBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDynamicObserverBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemDynamicObserverBinding>inflateInternal(inflater, R.layout.item_dynamic_observer, root, attachToRoot, component);
  }

  public static ItemDynamicObserverBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDynamicObserverBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemDynamicObserverBinding>inflateInternal(inflater, R.layout.item_dynamic_observer, null, false, component);
  }

  public static ItemDynamicObserverBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDynamicObserverBinding bind(View view, Object component) {
    return (ItemDynamicObserverBinding)bind(component, view, R.layout.item_dynamic_observer);
  }
}
