/*
 * Gives typed access to the sixteen views of the window_delete_and_report layout. These include
 * text views, a close icon, a RecyclerView, an input field, a background view and several
 * containers. The inflate overloads create a new tree from that layout, and bind wraps a tree
 * already inflated from it. Both paths reach ViewDataBinding helpers that build the concrete
 * subclass. That subclass maps the views by id and passes them to the protected constructor.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public abstract class WindowDeleteAndReportBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtReportInput;

  @NonNull
  public final ImageView ivClose;

  /**
   * The RecyclerView with id listView (slot 10); nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView listView;

  /**
   * Filled from the view whose id is ll (slot 11), not one named after this field.
   */
  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final LinearLayout llSelectWindow;

  /**
   * The layout's outermost view (slot 0); it has no entry in the id table and is found through its
   * root tag.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout reInform;

  /**
   * The TextView with id tv (slot 12).
   */
  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCancel;

  /**
   * Filled from the view whose id is tv_comfir (slot 15).
   */
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvTextCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * A plain View with id view_bg (slot 1).
   */
  @NonNull
  public final View viewBg;

  /**
   * The subclass passes array slots in this parameter order, not in slot order. Adding or moving a
   * view means keeping this list, the casts and the id table aligned.
   */
  protected WindowDeleteAndReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edtReportInput, ImageView ivClose, RecyclerView listView,
      ConstraintLayout llContainer, LinearLayout llSelectWindow, ConstraintLayout rootLayout,
      RelativeLayout reInform, TextView tv, TextView tvCancel, TextView tvConfirm,
      TextView tvDelete, TextView tvReply, TextView tvReport, TextView tvTextCount,
      TextView tvTitle, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtReportInput = edtReportInput;
    this.ivClose = ivClose;
    this.listView = listView;
    this.llContainer = llContainer;
    this.llSelectWindow = llSelectWindow;
    this.rootLayout = rootLayout;
    this.reInform = reInform;
    this.tv = tv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDelete = tvDelete;
    this.tvReply = tvReply;
    this.tvReport = tvReport;
    this.tvTextCount = tvTextCount;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated tree.
   */
  @NonNull
  public static WindowDeleteAndReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowDeleteAndReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowDeleteAndReportBinding>inflateInternal(inflater, R.layout.window_delete_and_report, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static WindowDeleteAndReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowDeleteAndReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowDeleteAndReportBinding>inflateInternal(inflater, R.layout.window_delete_and_report, null, false, component);
  }

  /**
   * Works only on a view inflated from window_delete_and_report, since the result is cast to this
   * type.
   */
  public static WindowDeleteAndReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowDeleteAndReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WindowDeleteAndReportBinding)bind(component, view, R.layout.window_delete_and_report);
  }
}
