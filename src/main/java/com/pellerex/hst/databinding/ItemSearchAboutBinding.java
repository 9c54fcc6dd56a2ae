/*
 * Wraps the item_search_about layout, exposing an item container, a head image, two text views and
 * a plain View field named view. New instances come from inflate, which builds the tree, or bind,
 * which adopts an existing root. All overloads pass R.layout.item_search_about to the
 * ViewDataBinding helpers, so the fields always refer to children of that layout.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public abstract class ItemSearchAboutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  /**
   * Typed only as View, so any subclass-specific calls need a cast by the caller.
   */
  @NonNull
  public final View view;

  /**
   * tvName and tvTag are both TextViews and sit side by side here. Passing them in the wrong order
   * would compile but show text in the wrong place.
   */
  protected ItemSearchAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, ImageView ivHead, TextView tvName, TextView tvTag, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.view = view;
  }

  /**
   * root, when present and not attached, only provides layout parameters to the inflated root.
   */
  @NonNull
  public static ItemSearchAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchAboutBinding>inflateInternal(inflater, R.layout.item_search_about, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, leaving the returned root unattached.
   */
  @NonNull
  public static ItemSearchAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchAboutBinding>inflateInternal(inflater, R.layout.item_search_about, null, false, component);
  }

  /**
   * Inside these static methods the parameter view is unrelated to the instance field of the same
   * name.
   */
  public static ItemSearchAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an item_search_about layout, since the helper is told that layout
   * id.
   */
  @Deprecated
  public static ItemSearchAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchAboutBinding)bind(component, view, R.layout.item_search_about);
  }
}
