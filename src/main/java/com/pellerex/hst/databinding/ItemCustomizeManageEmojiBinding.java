/*
 * Holds the four views of the item_customize_manage_emoji layout: the RelativeLayout root, a
 * RoundImageView for the emoji, a select icon and a plain View kept as maskView. The inflate and
 * bind overloads resolve the concrete binding through ViewDataBinding for that layout id. No
 * variables are declared, so nothing is bound from data and callers drive these views directly.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.RoundImageView;

public abstract class ItemCustomizeManageEmojiBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final RoundImageView emojiImage;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final View maskView;

  /**
   * The root arrives as itemRoot and is kept in the field item. The subclass passes arguments
   * positionally, so their order here must match its super call.
   */
  protected ItemCustomizeManageEmojiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout itemRoot, RoundImageView emojiImage, ImageView selectIcon,
      View maskView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = itemRoot;
    this.emojiImage = emojiImage;
    this.selectIcon = selectIcon;
    this.maskView = maskView;
  }

  @NonNull
  public static ItemCustomizeManageEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomizeManageEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCustomizeManageEmojiBinding>inflateInternal(inflater, R.layout.item_customize_manage_emoji, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCustomizeManageEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomizeManageEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout params and is left unattached.
    return ViewDataBinding.<ItemCustomizeManageEmojiBinding>inflateInternal(inflater, R.layout.item_customize_manage_emoji, null, false, component);
  }

  public static ItemCustomizeManageEmojiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCustomizeManageEmojiBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an item_customize_manage_emoji layout, because the layout id
    // selects the binding class.
    return (ItemCustomizeManageEmojiBinding)bind(component, view, R.layout.item_customize_manage_emoji);
  }
}
