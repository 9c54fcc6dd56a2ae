/*
 * Exposes the delete row, the list and the five text views of the activity_customize_emoji_manager
 * layout as final fields. A binding is made either by inflating that layout or by attaching to a
 * view already inflated from it. Each factory without a component argument looks up
 * DataBindingUtil's default component and forwards to the deprecated overload, which passes the
 * layout id to ViewDataBinding. No bindable variable is declared, so the binding serves only to
 * reach views.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.pellerex.hst.R;

public abstract class ActivityCustomizeEmojiManagerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvTitle;

  /**
   * The argument order must match the subclass's call: five parameters share the TextView type, so
   * swapping two would still compile but point, say, tvClose at the delete label.
   */
  protected ActivityCustomizeEmojiManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlDelete, RecyclerView rvList, TextView tvClose, TextView tvComplete, TextView tvDelete, TextView tvManager, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlDelete = rlDelete;
    this.rvList = rvList;
    this.tvClose = tvClose;
    this.tvComplete = tvComplete;
    this.tvDelete = tvDelete;
    this.tvManager = tvManager;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityCustomizeEmojiManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters. The default component may be null, which the next overload accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomizeEmojiManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomizeEmojiManagerBinding>inflateInternal(inflater, R.layout.activity_customize_emoji_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomizeEmojiManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomizeEmojiManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root view itself.
    return ViewDataBinding.<ActivityCustomizeEmojiManagerBinding>inflateInternal(inflater, R.layout.activity_customize_emoji_manager, null, false, component);
  }

  public static ActivityCustomizeEmojiManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomizeEmojiManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of activity_customize_emoji_manager, since bind builds the
    // binding for that layout id before the cast.
    return (ActivityCustomizeEmojiManagerBinding)bind(component, view, R.layout.activity_customize_emoji_manager);
  }
}
