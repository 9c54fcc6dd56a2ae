/*
 * Binds the item_comment_head layout, which exposes no named child views, only the root held by
 * ViewDataBinding. The inflate overloads call inflateInternal with R.layout.item_comment_head, and
 * the bind overloads call the base bind with the same id. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and delegate.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public abstract class ItemCommentHeadBinding extends ViewDataBinding {
  /**
   * Passes the local field count through; this type keeps no state.
   */
  protected ItemCommentHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCommentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root; with false, root only resolves the layout
    // parameters.
    return ViewDataBinding.<ItemCommentHeadBinding>inflateInternal(inflater, R.layout.item_comment_head, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller attaches the detached root
    // itself.
    return ViewDataBinding.<ItemCommentHeadBinding>inflateInternal(inflater, R.layout.item_comment_head, null, false, component);
  }

  public static ItemCommentHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_comment_head layout, because the cast expects this
    // binding type.
    return (ItemCommentHeadBinding)bind(component, view, R.layout.item_comment_head);
  }
}
