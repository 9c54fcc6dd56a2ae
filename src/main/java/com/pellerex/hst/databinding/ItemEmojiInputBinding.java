/*
 * Gives final, typed access to the single ImageView of R.layout.item_emoji_input and the static
 * ways to inflate or bind that layout. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking versions. Those call
 * ViewDataBinding.inflateInternal or bind with this layout id, while the protected constructor
 * only stores the view a subclass hands it.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public abstract class ItemEmojiInputBinding extends ViewDataBinding {
  public final ImageView emojiImage;

  protected ItemEmojiInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emojiImage) {
    // _localFieldCount goes to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.emojiImage = emojiImage;
  }

  /**
   * With attachToRoot true the inflated view is added to root; otherwise root only supplies its
   * layout parameters.
   */
  public static ItemEmojiInputBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmojiInputBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemEmojiInputBinding>inflateInternal(inflater, R.layout.item_emoji_input, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so layout parameters declared on the layout's
   * root are dropped.
   */
  public static ItemEmojiInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmojiInputBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemEmojiInputBinding>inflateInternal(inflater, R.layout.item_emoji_input, null, false, component);
  }

  public static ItemEmojiInputBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmojiInputBinding bind(View view, Object component) {
    return (ItemEmojiInputBinding)bind(component, view, R.layout.item_emoji_input);
  }
}
