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

public abstract class ItemDynamicCommentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final DarkModeImageView cplusIcon;

  @NonNull
  public final RoundImageView customizeEmojiImage;

  @NonNull
  public final LevelHead avatar;

  @NonNull
  public final DarkModeImageView levelIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final RecyclerView childrenCommentList;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView commentDonateText;

  @NonNull
  public final EmojiTextView contentText;

  @NonNull
  public final EmojiTextView donateText;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final LevelColorTextView nameText;

  @NonNull
  public final TextView notDataText;

  @NonNull
  public final TextView selfText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View dividerView;

  protected ItemDynamicCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardLayout, ConstraintLayout contentLayout, ConstraintLayout rootLayout,
      ImageView commentIcon, DarkModeImageView cplusIcon, RoundImageView customizeEmojiImage,
      LevelHead avatar, DarkModeImageView levelIcon, ImageView moreIcon, RelativeLayout actionLayout,
      LinearLayout nameLayout, RecyclerView childrenCommentList, TextView authorText,
      TextView commentDonateText, EmojiTextView contentText, EmojiTextView donateText,
      TextView likeText, LevelColorTextView nameText, TextView notDataText, TextView selfText,
      TextView timeText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.commentIcon = commentIcon;
    this.cplusIcon = cplusIcon;
    this.customizeEmojiImage = customizeEmojiImage;
    this.avatar = avatar;
    this.levelIcon = levelIcon;
    this.moreIcon = moreIcon;
    this.actionLayout = actionLayout;
    this.nameLayout = nameLayout;
    this.childrenCommentList = childrenCommentList;
    this.authorText = authorText;
    this.commentDonateText = commentDonateText;
    this.contentText = contentText;
    this.donateText = donateText;
    this.likeText = likeText;
    this.nameText = nameText;
    this.notDataText = notDataText;
    this.selfText = selfText;
    this.timeText = timeText;
    this.dividerView = dividerView;
  }

  @NonNull
  public static ItemDynamicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDynamicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDynamicCommentBinding>inflateInternal(inflater, R.layout.item_dynamic_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDynamicCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDynamicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDynamicCommentBinding>inflateInternal(inflater, R.layout.item_dynamic_comment, null, false, component);
  }

  public static ItemDynamicCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDynamicCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDynamicCommentBinding)bind(component, view, R.layout.item_dynamic_comment);
  }
}
