/*
 * Exposes twenty-two views of the item_dynamic_comment layout, from the root ConstraintLayout down
 * to a divider view, and offers static factories that inflate that layout or wrap a view already
 * inflated from it. Every factory reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.item_dynamic_comment, and the concrete subclass fills all the final fields in one
 * positional constructor call. Several fields keep short id-style names while the matching
 * constructor parameters have longer ones, so mapping a parameter to its field means reading the
 * assignments rather than the names.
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
  /**
   * Filled from the view with id cl in the concrete subclass.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  /**
   * Filled from the view with id cl_content.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The concrete subclass passes the inflated root here, so this is the layout's root view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final DarkModeImageView ivCplus;

  @NonNull
  public final RoundImageView ivCustomizeEmoji;

  /**
   * A LevelHead, filled from the constructor parameter avatar, which the subclass takes from id
   * iv_head.
   */
  @NonNull
  public final LevelHead ivHead;

  @NonNull
  public final DarkModeImageView ivLevelIcon;

  @NonNull
  public final ImageView ivMore;

  /**
   * Despite its name this holds a RelativeLayout, the view with id ll.
   */
  @NonNull
  public final RelativeLayout actionLayout;

  /**
   * The LinearLayout with id ll1.
   */
  @NonNull
  public final LinearLayout nameLayout;

  /**
   * The RecyclerView with id rv_children_comment; any adapter for it is set outside this class.
   */
  @NonNull
  public final RecyclerView childrenCommentList;

  @NonNull
  public final TextView authorText;

  /**
   * Assigned from the parameter commentDonateText, taken from id tv_cmt_donate.
   */
  @NonNull
  public final TextView tvCmtDonate;

  @NonNull
  public final EmojiTextView tvContent;

  /**
   * An EmojiTextView from id tv_donate, distinct from tvCmtDonate, which is a plain TextView.
   */
  @NonNull
  public final EmojiTextView tvDonate;

  @NonNull
  public final TextView tvLike;

  /**
   * A LevelColorTextView, stored from the parameter nameText.
   */
  @NonNull
  public final LevelColorTextView tvName;

  @NonNull
  public final TextView tvNotData;

  @NonNull
  public final TextView selfText;

  @NonNull
  public final TextView timeText;

  /**
   * A plain View, taken from id view_line.
   */
  @NonNull
  public final View dividerView;

  /**
   * Twenty-two views arrive by position in this order; the subclass call must match it exactly,
   * because two adjacent parameters of the same type, such as the three ConstraintLayouts, would
   * be swapped silently.
   */
  protected ItemDynamicCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardLayout, ConstraintLayout contentLayout, ConstraintLayout rootLayout,
      ImageView commentIcon, DarkModeImageView cplusIcon, RoundImageView customizeEmojiImage,
      LevelHead avatar, DarkModeImageView levelIcon, ImageView moreIcon, RelativeLayout actionLayout,
      LinearLayout nameLayout, RecyclerView childrenCommentList, TextView authorText,
      TextView commentDonateText, EmojiTextView contentText, EmojiTextView donateText,
      TextView likeText, LevelColorTextView nameText, TextView notDataText, TextView selfText,
      TextView timeText, View dividerView) {
    // Only base setup happens before the assignments, so the fields are not yet set while the base
    // constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.ivComment = commentIcon;
    this.ivCplus = cplusIcon;
    this.ivCustomizeEmoji = customizeEmojiImage;
    this.ivHead = avatar;
    this.ivLevelIcon = levelIcon;
    this.ivMore = moreIcon;
    this.actionLayout = actionLayout;
    this.nameLayout = nameLayout;
    this.childrenCommentList = childrenCommentList;
    this.authorText = authorText;
    this.tvCmtDonate = commentDonateText;
    this.tvContent = contentText;
    this.tvDonate = donateText;
    this.tvLike = likeText;
    this.tvName = nameText;
    this.tvNotData = notDataText;
    this.selfText = selfText;
    this.timeText = timeText;
    this.dividerView = dividerView;
  }

  @NonNull
  public static ItemDynamicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component for callers without one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDynamicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view is left
    // unattached.
    return ViewDataBinding.<ItemDynamicCommentBinding>inflateInternal(inflater, R.layout.item_dynamic_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDynamicCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDynamicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view receives no parent-derived layout parameters.
    return ViewDataBinding.<ItemDynamicCommentBinding>inflateInternal(inflater, R.layout.item_dynamic_comment, null, false, component);
  }

  public static ItemDynamicCommentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_dynamic_comment using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDynamicCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for this layout id, so the result is cast.
    return (ItemDynamicCommentBinding)bind(component, view, R.layout.item_dynamic_comment);
  }
}
