/*
 * Gives typed access to the views of the item_dynamic_comment_details layout, plus the static ways
 * to obtain such an object. The inflate overloads that take no component fetch DataBindingUtil's
 * default component. They forward to the component-taking overloads, which pass
 * R.layout.item_dynamic_comment_details to ViewDataBinding.inflateInternal. The bind overloads do
 * the same through ViewDataBinding's bind, for a view tree that is already inflated. The
 * constructor only stores the views it is given, so a concrete subclass must find them and pass
 * them in the declared order.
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

import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.DarkModeImageView;
import com.pellerex.hst.ui.widget.LevelColorTextView;
import com.pellerex.hst.ui.widget.LevelHead;
import com.pellerex.hst.ui.widget.RoundImageView;
import com.pellerex.hst.ui.widget.EmojiTextView;

/**
 * Callers hold this abstract type, and the instance returned by inflate or bind fills the public
 * final fields below.
 */
public abstract class ItemDynamicCommentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final DarkModeImageView ivCplus;

  @NonNull
  public final RoundImageView ivCustomizeEmoji;

  @NonNull
  public final LevelHead ivHead;

  @NonNull
  public final ImageView ivLevelIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout ll;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCmtDonate;

  @NonNull
  public final EmojiTextView tvContent;

  @NonNull
  public final EmojiTextView tvDonate;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final LevelColorTextView tvName;

  @NonNull
  public final TextView tvNotData;

  @NonNull
  public final TextView tvSelf;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View view;

  @NonNull
  public final View viewLine;

  /**
   * Arguments are positional and many share a type, such as three ConstraintLayouts and several
   * TextViews, so swapping two in a subclass's super call still compiles but wires the wrong view
   * to a field.
   */
  protected ItemDynamicCommentDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl, ConstraintLayout clContent,
      ConstraintLayout rootLayout, ImageView ivComment, DarkModeImageView ivCplus,
      RoundImageView ivCustomizeEmoji, LevelHead ivHead, ImageView ivLevelIcon, ImageView ivMore,
      RelativeLayout ll, LinearLayout ll1, TextView tv, TextView tvAuthor, TextView tvCmtDonate,
      EmojiTextView tvContent, EmojiTextView tvDonate, TextView tvLike, LevelColorTextView tvName,
      TextView tvNotData, TextView tvSelf, TextView tvTime, View view, View viewLine) {
    // The base class gets the component, the root view and the count of observed local fields
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.clContent = clContent;
    this.rootLayout = rootLayout;
    this.ivComment = ivComment;
    this.ivCplus = ivCplus;
    this.ivCustomizeEmoji = ivCustomizeEmoji;
    this.ivHead = ivHead;
    this.ivLevelIcon = ivLevelIcon;
    this.ivMore = ivMore;
    this.ll = ll;
    this.ll1 = ll1;
    this.tv = tv;
    this.tvAuthor = tvAuthor;
    this.tvCmtDonate = tvCmtDonate;
    this.tvContent = tvContent;
    this.tvDonate = tvDonate;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvNotData = tvNotData;
    this.tvSelf = tvSelf;
    this.tvTime = tvTime;
    this.view = view;
    this.viewLine = viewLine;
  }

  /**
   * root supplies layout parameters for the inflated view, and with attachToRoot true the view is
   * also added to root, as with LayoutInflater.
   */
  @NonNull
  public static ItemDynamicCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDynamicCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDynamicCommentDetailsBinding>inflateInternal(inflater, R.layout.item_dynamic_comment_details, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attaching, so the caller must add the returned binding's
   * root view to a container itself.
   */
  @NonNull
  public static ItemDynamicCommentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDynamicCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDynamicCommentDetailsBinding>inflateInternal(inflater, R.layout.item_dynamic_comment_details, null, false, component);
  }

  /**
   * For a view that is already inflated: the view passed must be the root of an
   * item_dynamic_comment_details tree.
   */
  public static ItemDynamicCommentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDynamicCommentDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base lookup returns a general ViewDataBinding, so the result is cast to this type.
    return (ItemDynamicCommentDetailsBinding)bind(component, view, R.layout.item_dynamic_comment_details);
  }
}
