/*
 * Exposes the id-bearing views of the item_dynamic_children_comment layout, including its root,
 * and offers static factories that inflate that layout or wrap a view already inflated from it.
 * Each factory goes through ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_dynamic_children_comment, and the concrete subclass assigns the three fields
 * through the protected constructor.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.RoundImageView;
import com.pellerex.hst.ui.widget.EmojiTextView;

public abstract class ItemDynamicChildrenCommentBinding extends ViewDataBinding {
  /**
   * A RoundImageView; the concrete subclass fills it from the view with id iv_customize_emoji.
   */
  @NonNull
  public final RoundImageView ivCustomizeEmoji;

  /**
   * The concrete subclass passes the inflated root here, so this field is the layout's root view
   * and not a child of it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * An EmojiTextView, filled from the view with id tv_content.
   */
  @NonNull
  public final EmojiTextView tvContent;

  /**
   * Parameter names differ from the field names (customizeEmojiImage is stored in
   * ivCustomizeEmoji, contentText in tvContent); the subclass passes views by position in this
   * order.
   */
  protected ItemDynamicChildrenCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundImageView customizeEmojiImage, LinearLayout rootLayout,
      EmojiTextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCustomizeEmoji = customizeEmojiImage;
    this.rootLayout = rootLayout;
    this.tvContent = contentText;
  }

  @NonNull
  public static ItemDynamicChildrenCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers can omit it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDynamicChildrenCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view stays unattached but takes its layout parameters from root.
    return ViewDataBinding.<ItemDynamicChildrenCommentBinding>inflateInternal(inflater, R.layout.item_dynamic_children_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDynamicChildrenCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDynamicChildrenCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root without parent-supplied layout parameters.
    return ViewDataBinding.<ItemDynamicChildrenCommentBinding>inflateInternal(inflater, R.layout.item_dynamic_children_comment, null, false, component);
  }

  public static ItemDynamicChildrenCommentBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDynamicChildrenCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast needed because the base bind returns a general ViewDataBinding.
    return (ItemDynamicChildrenCommentBinding)bind(component, view, R.layout.item_dynamic_children_comment);
  }
}
