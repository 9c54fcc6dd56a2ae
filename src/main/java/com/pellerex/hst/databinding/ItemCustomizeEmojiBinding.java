/*
 * Exposes the two views of the item_customize_emoji layout, a LinearLayout holding one ImageView,
 * together with the factory methods that produce them. Every inflate and bind overload passes that
 * layout id to ViewDataBinding, which builds the concrete subclass. The layout declares no
 * variables, so the binding carries views only.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public abstract class ItemCustomizeEmojiBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emojiContainer;

  @NonNull
  public final ImageView emojiImage;

  /**
   * Fields are filled positionally from the subclass's super call, so the two parameters must stay
   * in this order.
   */
  protected ItemCustomizeEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emojiContainer, ImageView emojiImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emojiContainer = emojiContainer;
    this.emojiImage = emojiImage;
  }

  @NonNull
  public static ItemCustomizeEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomizeEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends its layout params to the inflated view.
    return ViewDataBinding.<ItemCustomizeEmojiBinding>inflateInternal(inflater, R.layout.item_customize_emoji, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCustomizeEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomizeEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCustomizeEmojiBinding>inflateInternal(inflater, R.layout.item_customize_emoji, null, false, component);
  }

  public static ItemCustomizeEmojiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCustomizeEmojiBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_customize_emoji layout, since the layout id decides which
    // binding class is built.
    return (ItemCustomizeEmojiBinding)bind(component, view, R.layout.item_customize_emoji);
  }
}
