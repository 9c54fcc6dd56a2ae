/*
 * Binds the item_comment layout and exposes twelve child views as final fields. These cover an
 * avatar, name, time and flag, a more button, the content text, like and comment controls, and a
 * RecyclerView for replies. ItemCommentBindingImpl fills the fields from the array that
 * mapBindings builds, while the root LinearLayout stays private in that class. Inflate overloads
 * route to inflateInternal and bind overloads to the base bind, both with R.layout.item_comment,
 * adding DataBindingUtil.getDefaultComponent() where none is given.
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

public abstract class ItemCommentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imHead;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.ImageView ivFlag;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.ImageView imMore;

  /**
   * A LinearLayout, so children added to it are laid out in a single row or column.
   */
  @NonNull
  public final android.widget.LinearLayout traintContainer;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.FrameLayout frLike;

  @NonNull
  public final android.widget.ImageView ivLike;

  /**
   * A TextView, so any like count shown in it has to be set as text by the caller.
   */
  @NonNull
  public final android.widget.TextView tvLikeNum;

  @NonNull
  public final android.widget.ImageView ivComment;

  /**
   * A nested RecyclerView shows nothing until the caller gives it a layout manager and an adapter.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvReply;
  /**
   * Unlike the other item bindings, these parameters follow the layout's own order, so the
   * subclass passes array slots 1 through 12 in sequence.
   */
  protected ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imHead, android.widget.TextView tvName, android.widget.ImageView ivFlag, android.widget.TextView tvTime, android.widget.ImageView imMore, android.widget.LinearLayout traintContainer, android.widget.TextView tvContent, android.widget.FrameLayout frLike, android.widget.ImageView ivLike, android.widget.TextView tvLikeNum, android.widget.ImageView ivComment, androidx.recyclerview.widget.RecyclerView rvReply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imHead = imHead;
    this.tvName = tvName;
    this.ivFlag = ivFlag;
    this.tvTime = tvTime;
    this.imMore = imMore;
    this.traintContainer = traintContainer;
    this.tvContent = tvContent;
    this.frLike = frLike;
    this.ivLike = ivLike;
    this.tvLikeNum = tvLikeNum;
    this.ivComment = ivComment;
    this.rvReply = rvReply;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut; attachToRoot has the same effect as in the overload it calls.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root stays detached until the
    // caller adds it.
    return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, null, false, component);
  }

  public static ItemCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_comment layout, because the cast expects this binding
    // type back.
    return (ItemCommentBinding)bind(component, view, R.layout.item_comment);
  }
}
