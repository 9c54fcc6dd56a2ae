/*
 * Gives typed access to a confirm button, a back control and an image view in the
 * activity_customize_emoji_preview layout, and creates the binding by inflating that layout or
 * attaching to an inflated view. The overloads without a component fetch DataBindingUtil's default
 * component and delegate to the deprecated ones, which hand the layout id to ViewDataBinding.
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

public abstract class ActivityCustomizeEmojiPreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView ivAppComBack;

  @NonNull
  public final ImageView photoView;

  /**
   * btnConfirm and ivAppComBack are both TextView, so only the argument position decides which
   * view each field holds.
   */
  protected ActivityCustomizeEmojiPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnConfirm, TextView ivAppComBack, ImageView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ivAppComBack = ivAppComBack;
    this.photoView = photoView;
  }

  @NonNull
  public static ActivityCustomizeEmojiPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the result is added to root; with false, root only lends layout
    // parameters. A null default component is passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomizeEmojiPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomizeEmojiPreviewBinding>inflateInternal(inflater, R.layout.activity_customize_emoji_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomizeEmojiPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomizeEmojiPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root view carries no container layout parameters until
    // the caller adds it.
    return ViewDataBinding.<ActivityCustomizeEmojiPreviewBinding>inflateInternal(inflater, R.layout.activity_customize_emoji_preview, null, false, component);
  }

  public static ActivityCustomizeEmojiPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomizeEmojiPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that is the root of activity_customize_emoji_preview; bind produces the
    // binding for that layout id before the cast.
    return (ActivityCustomizeEmojiPreviewBinding)bind(component, view, R.layout.activity_customize_emoji_preview);
  }
}
