/*
 * Binds the item_collect_work layout and exposes thirteen views as final fields. They are seven
 * image views such as cover, badge and two like icons, four text views for title, time, image
 * count and user name, and the container and linearContainer layouts. ItemCollectWorkBindingImpl
 * fills the fields from the array that mapBindings builds. This class routes inflate overloads to
 * inflateInternal and bind overloads to the base bind, both with R.layout.item_collect_work, and
 * adds DataBindingUtil.getDefaultComponent() where no component is given.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public abstract class ItemCollectWorkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badge;

  /**
   * This is not the root: in the subclass the root is linearContainer at slot 0, and this
   * ConstraintLayout is a descendant held in slot 1.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView head;

  @NonNull
  public final ImageView imHead;

  @NonNull
  public final ImageView imLike;

  /**
   * A TextView, so any count shown in it has to be set as text by the caller.
   */
  @NonNull
  public final TextView imageNum;

  @NonNull
  public final ImageView ivLike;

  /**
   * The layout's root view, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userName;

  /**
   * Parameters follow the field names in alphabetical order, and the subclass picks array slots to
   * match, so badge comes from slot 2 and container comes from slot 1.
   */
  protected ItemCollectWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badge, ConstraintLayout container, ImageView cover, ImageView head,
      ImageView imHead, ImageView imLike, TextView imageNum, ImageView ivLike,
      LinearLayout linearContainer, ImageView shareIcon, TextView time, TextView title,
      TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.container = container;
    this.cover = cover;
    this.head = head;
    this.imHead = imHead;
    this.imLike = imLike;
    this.imageNum = imageNum;
    this.ivLike = ivLike;
    this.linearContainer = linearContainer;
    this.shareIcon = shareIcon;
    this.time = time;
    this.title = title;
    this.userName = userName;
  }

  @NonNull
  public static ItemCollectWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut; attachToRoot has the same effect as in the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; otherwise root only supplies the layout
    // parameters.
    return ViewDataBinding.<ItemCollectWorkBinding>inflateInternal(inflater, R.layout.item_collect_work, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollectWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller attaches the returned root view.
    return ViewDataBinding.<ItemCollectWorkBinding>inflateInternal(inflater, R.layout.item_collect_work, null, false, component);
  }

  public static ItemCollectWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCollectWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_collect_work layout, because the cast expects this
    // binding type back.
    return (ItemCollectWorkBinding)bind(component, view, R.layout.item_collect_work);
  }
}
