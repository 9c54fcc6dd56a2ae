/*
 * Gives typed access to the 21 views of the window_emoji_input layout. These include an
 * EmojiEditText, a checkbox, radio buttons in a RadioGroup, a ViewPager, a RecyclerView, image
 * views and several containers and spacer Views. The inflate overloads create a new tree from that
 * layout, and bind wraps an existing one. Both reach ViewDataBinding helpers that build the
 * concrete subclass. That subclass locates the views and passes them to the protected constructor.
 * The component-less overloads fall back to DataBindingUtil.getDefaultComponent().
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.EmojiEditText;

public abstract class WindowEmojiInputBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbEmoji;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clInput;

  /**
   * The project's own EmojiEditText type, filled from id edt_input (slot 7).
   */
  @NonNull
  public final EmojiEditText edtInput;

  @NonNull
  public final ImageView ivCustomize;

  @NonNull
  public final ImageView ivCustomizeClose;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final ImageView ivRedCustomize;

  @NonNull
  public final LinearLayout llColors;

  @NonNull
  public final LinearLayout llEmojiList;

  /**
   * The outermost view (slot 0), found through its root tag rather than by id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RadioButton rbCustomizeEmoji;

  @NonNull
  public final RadioButton rbEmoji;

  @NonNull
  public final RadioGroup rgEmojiList;

  @NonNull
  public final RelativeLayout rlCustomize;

  /**
   * The RecyclerView with id rv_colors (slot 4); no adapter is set here.
   */
  @NonNull
  public final RecyclerView rvColors;

  @NonNull
  public final TextView tvSend;

  /**
   * Filled from the view whose id is view (slot 6).
   */
  @NonNull
  public final View viewInput;

  /**
   * Filled from the view whose id is view1 (slot 14).
   */
  @NonNull
  public final View viewSecond;

  /**
   * Filled from id view_shadow_bg (slot 1).
   */
  @NonNull
  public final View viewShadowBg;

  /**
   * The ViewPager with id vp_emoji (slot 20, the highest slot); no adapter is set here.
   */
  @NonNull
  public final ViewPager vpEmoji;

  /**
   * The subclass passes array slots in this parameter order, not in slot order. The parameter
   * list, the casts and the id table must change together.
   */
  protected WindowEmojiInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbEmoji, ConstraintLayout clContent, ConstraintLayout clInput, EmojiEditText edtInput,
      ImageView ivCustomize, ImageView ivCustomizeClose, ImageView ivRed, ImageView ivRedCustomize,
      LinearLayout llColors, LinearLayout llEmojiList, ConstraintLayout rootLayout,
      RadioButton rbCustomizeEmoji, RadioButton rbEmoji, RadioGroup rgEmojiList,
      RelativeLayout rlCustomize, RecyclerView rvColors, TextView tvSend, View viewInput,
      View viewSecond, View viewShadowBg, ViewPager vpEmoji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbEmoji = cbEmoji;
    this.clContent = clContent;
    this.clInput = clInput;
    this.edtInput = edtInput;
    this.ivCustomize = ivCustomize;
    this.ivCustomizeClose = ivCustomizeClose;
    this.ivRed = ivRed;
    this.ivRedCustomize = ivRedCustomize;
    this.llColors = llColors;
    this.llEmojiList = llEmojiList;
    this.rootLayout = rootLayout;
    this.rbCustomizeEmoji = rbCustomizeEmoji;
    this.rbEmoji = rbEmoji;
    this.rgEmojiList = rgEmojiList;
    this.rlCustomize = rlCustomize;
    this.rvColors = rvColors;
    this.tvSend = tvSend;
    this.viewInput = viewInput;
    this.viewSecond = viewSecond;
    this.viewShadowBg = viewShadowBg;
    this.vpEmoji = vpEmoji;
  }

  /**
   * With attachToRoot false, root only provides layout parameters.
   */
  @NonNull
  public static WindowEmojiInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The same as the three-argument overload, with a caller-chosen component.
   */
  @NonNull
  @Deprecated
  public static WindowEmojiInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowEmojiInputBinding>inflateInternal(inflater, R.layout.window_emoji_input, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static WindowEmojiInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowEmojiInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowEmojiInputBinding>inflateInternal(inflater, R.layout.window_emoji_input, null, false, component);
  }

  /**
   * The view must be from window_emoji_input, because the result is cast to this type.
   */
  public static WindowEmojiInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowEmojiInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (WindowEmojiInputBinding)bind(component, view, R.layout.window_emoji_input);
  }
}
