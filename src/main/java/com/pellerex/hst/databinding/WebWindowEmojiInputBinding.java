/*
 * Declares the views of the web_window_emoji_input layout as public final fields, plus static
 * methods that create a binding for that layout. A concrete subclass locates the views and passes
 * them to the protected constructor, which assigns each field once. Every inflate and bind
 * overload ends in a ViewDataBinding helper given this layout id. The overloads without a
 * component argument only add DataBindingUtil's default component.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.EmojiEditText;

@SuppressWarnings("unchecked")
public abstract class WebWindowEmojiInputBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbEmoji;

  @NonNull
  public final ConstraintLayout clInput1;

  @NonNull
  public final EmojiEditText edtInput;

  @NonNull
  public final LinearLayout llColors;

  @NonNull
  public final LinearLayout llEmojiList;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvColors;

  @NonNull
  public final RecyclerView rvEmoji;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final View viewAnchor;

  @NonNull
  public final View viewShadowBg;

  /**
   * A subclass must pass each view in exactly this parameter order. _localFieldCount is the number
   * of observed fields, and the subclass passes 0.
   */
  protected WebWindowEmojiInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbEmoji, ConstraintLayout clInput1, EmojiEditText edtInput, LinearLayout llColors,
      LinearLayout llEmojiList, ConstraintLayout rootLayout, RecyclerView rvColors,
      RecyclerView rvEmoji, TextView tvSend, View viewAnchor, View viewShadowBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbEmoji = cbEmoji;
    this.clInput1 = clInput1;
    this.edtInput = edtInput;
    this.llColors = llColors;
    this.llEmojiList = llEmojiList;
    this.rootLayout = rootLayout;
    this.rvColors = rvColors;
    this.rvEmoji = rvEmoji;
    this.tvSend = tvSend;
    this.viewAnchor = viewAnchor;
    this.viewShadowBg = viewShadowBg;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root's layout attributes are not
   * resolved against a parent and the caller must add the returned root itself.
   */
  @NonNull
  public static WebWindowEmojiInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unused")
  public static WebWindowEmojiInputBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<WebWindowEmojiInputBinding>inflateInternal(inflater, R.layout.web_window_emoji_input, null, false, component);
  }

  /**
   * With a non-null parent the root's layout params are built for it, and attachToRoot true also
   * adds the root to that parent.
   */
  @NonNull
  public static WebWindowEmojiInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unused")
  public static WebWindowEmojiInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<WebWindowEmojiInputBinding>inflateInternal(inflater, R.layout.web_window_emoji_input, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new tree; the view is
   * expected to be the layout's root.
   */
  @NonNull
  public static WebWindowEmojiInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unused")
  public static WebWindowEmojiInputBinding bind(@NonNull View view, Object component) {
    return (WebWindowEmojiInputBinding)bind(component, view, R.layout.web_window_emoji_input);
  }
}
