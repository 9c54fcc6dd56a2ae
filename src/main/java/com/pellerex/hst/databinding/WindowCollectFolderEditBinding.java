/*
 * Declares the views of the window_collect_folder_edit layout as public final fields, plus static
 * factory methods for a binding of that layout. The subclass locates the views and passes them to
 * the protected constructor, which sets each field once. Both inflate paths and bind end in
 * ViewDataBinding helpers with this layout id. The overloads lacking a component use
 * DataBindingUtil's default.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

@SuppressWarnings("unchecked")
public abstract class WindowCollectFolderEditBinding extends ViewDataBinding {
  /**
   * The layout's root view, slot 0 in the subclass.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivClose;

  /**
   * An android.widget.Switch, filled from the view with id switch_default.
   */
  @NonNull
  public final Switch switchDefault;

  @NonNull
  public final Switch switchPrivacy;

  /**
   * Holds the view with id traint.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds the view with id tv_comfirm.
   */
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views must arrive in exactly this parameter order, which is not the slot order of the layout.
   * _localFieldCount is the observed field count, and the subclass passes 0.
   */
  protected WindowCollectFolderEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rootFrame, EditText etDesc, EditText etName, ImageView ivClose,
      Switch switchDefault, Switch switchPrivacy, ConstraintLayout contentLayout, TextView tvConfirm,
      TextView tvDelete, TextView tvDesc, TextView tvDescCount, TextView tvName, TextView tvNameCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.etDesc = etDesc;
    this.etName = etName;
    this.ivClose = ivClose;
    this.switchDefault = switchDefault;
    this.switchPrivacy = switchPrivacy;
    this.contentLayout = contentLayout;
    this.tvConfirm = tvConfirm;
    this.tvDelete = tvDelete;
    this.tvDesc = tvDesc;
    this.tvDescCount = tvDescCount;
    this.tvName = tvName;
    this.tvNameCount = tvNameCount;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds the returned root itself.
   */
  @NonNull
  public static WindowCollectFolderEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unused")
  public static WindowCollectFolderEditBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<WindowCollectFolderEditBinding>inflateInternal(inflater, R.layout.window_collect_folder_edit, null, false, component);
  }

  /**
   * A parent lets the root's layout attributes take effect, and with attachToRoot true the root is
   * added to that parent too.
   */
  @NonNull
  public static WindowCollectFolderEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unused")
  public static WindowCollectFolderEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<WindowCollectFolderEditBinding>inflateInternal(inflater, R.layout.window_collect_folder_edit, root, attachToRoot, component);
  }

  @NonNull
  public static WindowCollectFolderEditBinding bind(@NonNull View view) {
    // Reuses a view already inflated from this layout instead of inflating a new tree, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unused")
  public static WindowCollectFolderEditBinding bind(@NonNull View view, Object component) {
    return (WindowCollectFolderEditBinding)bind(component, view, R.layout.window_collect_folder_edit);
  }
}
