/*
 * Gives typed access to the four views of the activity_view_customize_emoji layout and creates
 * bindings for it, either by inflating that layout or by binding a view already inflated from it.
 * Every overload ends in inflateInternal or bind with the same layout id. The forms without a
 * component fill in DataBindingUtil's default component.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pellerex.hst.R;

public abstract class ActivityViewCustomizeEmojiBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView ivAppComBack;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final TextView tvReport;

  /**
   * Keeps the views found by a subclass in final fields and forwards the local field count to the
   * superclass unchanged.
   */
  protected ActivityViewCustomizeEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnAdd, TextView ivAppComBack, ImageView ivEmoji, TextView tvReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.ivAppComBack = ivAppComBack;
    this.ivEmoji = ivEmoji;
    this.tvReport = tvReport;
  }

  /**
   * Supplies the default component, so this gives the same result as the four-argument form called
   * with that component.
   */
  @NonNull
  public static ActivityViewCustomizeEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewCustomizeEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewCustomizeEmojiBinding>inflateInternal(inflater, R.layout.activity_view_customize_emoji, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters from its XML
   * are ignored until the caller adds the view to a parent.
   */
  @NonNull
  public static ActivityViewCustomizeEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewCustomizeEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityViewCustomizeEmojiBinding>inflateInternal(inflater, R.layout.activity_view_customize_emoji, null, false, component);
  }

  public static ActivityViewCustomizeEmojiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for a view inflated from activity_view_customize_emoji, cast to this type.
   */
  @Deprecated
  public static ActivityViewCustomizeEmojiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityViewCustomizeEmojiBinding)bind(component, view, R.layout.activity_view_customize_emoji);
  }
}
