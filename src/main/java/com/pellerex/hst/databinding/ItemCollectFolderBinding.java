/*
 * Binds the item_collect_folder layout and exposes eleven of its views as final fields, from the
 * ConstraintLayout container to a LevelColorTextView for userName. ItemCollectFolderBindingImpl
 * fills these fields from the array that mapBindings builds. This class supplies the inflate and
 * bind entry points, which route to inflateInternal or to the base bind with
 * R.layout.item_collect_folder. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import com.pellerex.hst.ui.widget.LevelColorTextView;

public abstract class ItemCollectFolderBinding extends ViewDataBinding {
  /**
   * ItemCollectFolderBindingImpl fills this from slot 0 of the mapped array, which is the layout's
   * root, so it is the same view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView defaultLabel;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView head;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView privacy;

  /**
   * Typed as a plain View, so only generic View methods such as visibility apply to it.
   */
  @NonNull
  public final View redMsg;

  /**
   * Typed as LevelColorTextView, so the view in the layout must be that class or the cast in the
   * subclass constructor throws ClassCastException.
   */
  @NonNull
  public final LevelColorTextView userName;

  /**
   * Parameters follow the field names in alphabetical order, not the layout's order, and the
   * subclass reorders the mapped array to match. For example, count comes from slot 7 and cover
   * comes from slot 1.
   */
  protected ItemCollectFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView count, ImageView cover, TextView defaultLabel,
      ImageView edit, ImageView head, LinearLayout linearContainer, TextView name,
      ImageView privacy, View redMsg, LevelColorTextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.count = count;
    this.cover = cover;
    this.defaultLabel = defaultLabel;
    this.edit = edit;
    this.head = head;
    this.linearContainer = linearContainer;
    this.name = name;
    this.privacy = privacy;
    this.redMsg = redMsg;
    this.userName = userName;
  }

  @NonNull
  public static ItemCollectFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut for the three-argument form; attachToRoot has the same effect as
    // in the overload it calls.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCollectFolderBinding>inflateInternal(inflater, R.layout.item_collect_folder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollectFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached until the
    // caller adds it to a container.
    return ViewDataBinding.<ItemCollectFolderBinding>inflateInternal(inflater, R.layout.item_collect_folder, null, false, component);
  }

  public static ItemCollectFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCollectFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_collect_folder layout, because the cast expects this
    // binding type back.
    return (ItemCollectFolderBinding)bind(component, view, R.layout.item_collect_folder);
  }
}
