/*
 * Declares the views of the window_collect_folder layout as public final fields, plus static
 * methods that create a binding for it. A concrete subclass finds the views and hands them to the
 * protected constructor, which assigns each field once. All inflate and bind overloads finish in
 * ViewDataBinding helpers given this layout id. The overloads without a component argument pass
 * DataBindingUtil's default one.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;

@SuppressWarnings("unchecked")
public abstract class WindowCollectFolderBinding extends ViewDataBinding {
  /**
   * The layout's root view, taken from slot 0 by the subclass.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ImageView ivClose;

  /**
   * Holds the view with id listView.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout llCreate;

  @NonNull
  public final LinearLayout lnChoose;

  @NonNull
  public final RelativeLayout rlTip;

  /**
   * Holds the view with id traint.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvGoVip;

  @NonNull
  public final TextView tvTipText;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view arguments must come in this order. _localFieldCount counts observed fields, and the
   * subclass passes 0.
   */
  protected WindowCollectFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, ImageView ivClose, RecyclerView listView, LinearLayout llCreate,
      LinearLayout lnChoose, RelativeLayout rlTip, ConstraintLayout contentLayout, TextView tvCancel,
      TextView tvConfirm, TextView tvCreate, TextView tvGoVip, TextView tvTipText, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.ivClose = ivClose;
    this.listView = listView;
    this.llCreate = llCreate;
    this.lnChoose = lnChoose;
    this.rlTip = rlTip;
    this.contentLayout = contentLayout;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvCreate = tvCreate;
    this.tvGoVip = tvGoVip;
    this.tvTipText = tvTipText;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates without a parent and without attaching, so the caller is responsible for adding the
   * returned root to a view hierarchy.
   */
  @NonNull
  public static WindowCollectFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unused")
  public static WindowCollectFolderBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<WindowCollectFolderBinding>inflateInternal(inflater, R.layout.window_collect_folder, null, false, component);
  }

  /**
   * A non-null parent lets the root's layout attributes be applied, and attachToRoot true also
   * adds the root to that parent.
   */
  @NonNull
  public static WindowCollectFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unused")
  public static WindowCollectFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<WindowCollectFolderBinding>inflateInternal(inflater, R.layout.window_collect_folder, root, attachToRoot, component);
  }

  /**
   * Binds to an existing view inflated from this layout instead of inflating again.
   */
  @NonNull
  public static WindowCollectFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is typed as a plain Object and passed straight to the library bind
   * call.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unused")
  public static WindowCollectFolderBinding bind(@NonNull View view, Object component) {
    return (WindowCollectFolderBinding)bind(component, view, R.layout.window_collect_folder);
  }
}
