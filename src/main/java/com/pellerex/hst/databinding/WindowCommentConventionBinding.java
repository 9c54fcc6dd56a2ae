/*
 * Gives typed access to the views of the window_comment_convention layout: one ConstraintLayout,
 * three TextViews and a WebView. The inflate overloads build a new view tree from that layout, and
 * bind attaches to a tree that is already inflated. Each path ends in a ViewDataBinding helper
 * that creates the concrete subclass. That subclass then finds the views and hands them to the
 * protected constructor. Overloads with no component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public abstract class WindowCommentConventionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * The views arrive already found and cast by the subclass, which passes 0 for _localFieldCount
   * because it observes no fields.
   */
  protected WindowCommentConventionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout parentLayout, TextView tvAgreement, TextView tvCancel, TextView tvTitle,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentLayout = parentLayout;
    this.tvAgreement = tvAgreement;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static WindowCommentConventionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument overload, but the DataBindingComponent is chosen by the caller.
   */
  @NonNull
  @Deprecated
  public static WindowCommentConventionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowCommentConventionBinding>inflateInternal(inflater, R.layout.window_comment_convention, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters until a container adds it.
   */
  @NonNull
  public static WindowCommentConventionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowCommentConventionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowCommentConventionBinding>inflateInternal(inflater, R.layout.window_comment_convention, null, false, component);
  }

  /**
   * The view must come from window_comment_convention, because the result is cast to this type.
   */
  public static WindowCommentConventionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowCommentConventionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WindowCommentConventionBinding)bind(component, view, R.layout.window_comment_convention);
  }
}
