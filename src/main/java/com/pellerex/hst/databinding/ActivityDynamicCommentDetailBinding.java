/*
 * Binds the activity_dynamic_comment_detail layout: eight views reached through final fields plus
 * one bindable CommentDetailViewModel. Factories inflate the layout or attach to a view already
 * inflated from it, and those without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads, which hand the layout id to ViewDataBinding. The view
 * model is set through the abstract setter and read back through getViewModel from the shared
 * protected field.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.pellerex.hst.R;
import com.pellerex.hst.ui.module.comment.CommentDetailViewModel;
import com.pellerex.hst.ui.widget.EmojiInputView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityDynamicCommentDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conParent;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final EmojiInputView inputView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBg;

  @Bindable
  protected CommentDetailViewModel viewModel;

  /**
   * The argument order decides which view each field gets; viewBg is a plain View and conParent a
   * ConstraintLayout, so a mix-up of similar types would still compile.
   */
  protected ActivityDynamicCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout conParent, FrameLayout flContainer, EmojiInputView inputView, ImageView ivClose, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, TextView tvTitle, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conParent = conParent;
    this.flContainer = flContainer;
    this.inputView = inputView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  /**
   * getViewModel returns the protected viewModel field, so an implementation must assign that
   * field for the getter to see the model.
   */
  public abstract void setViewModel(@Nullable CommentDetailViewModel viewModel);

  @Nullable
  public CommentDetailViewModel getViewModel() {
    // Returns null when no model has been set, or when null was passed to setViewModel.
    return viewModel;
  }

  @NonNull
  public static ActivityDynamicCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the result to root; false uses root only for layout parameters. A
    // null default component is accepted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDynamicCommentDetailBinding>inflateInternal(inflater, R.layout.activity_dynamic_comment_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDynamicCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root itself.
    return ViewDataBinding.<ActivityDynamicCommentDetailBinding>inflateInternal(inflater, R.layout.activity_dynamic_comment_detail, null, false, component);
  }

  public static ActivityDynamicCommentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicCommentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of activity_dynamic_comment_detail; bind builds the binding for that layout
    // id, then the cast narrows it.
    return (ActivityDynamicCommentDetailBinding)bind(component, view, R.layout.activity_dynamic_comment_detail);
  }
}
