/*
 * Binds the activity_label layout: a search field, four lists, several text and image views, and
 * one bindable LabelViewModel kept in mViewModel. Static factories inflate the layout or attach to
 * an inflated view, and the ones without a component argument supply DataBindingUtil's default
 * component to the deprecated overloads, which pass R.layout.activity_label to ViewDataBinding.
 * The model is set through the abstract setViewModel and read through getViewModel from the same
 * protected field.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.pellerex.hst.ui.common.viewmodel.LabelViewModel;

public abstract class ActivityLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final ConstraintLayout clSelect;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivSearchClose;

  @NonNull
  public final RecyclerView rvLabels;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final RecyclerView rvSelected;

  @NonNull
  public final RecyclerView rvTitles;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvSelectedNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  @Bindable
  protected LabelViewModel mViewModel;

  /**
   * Four RecyclerView parameters come in a row, rvLabels, rvSearch, rvSelected and rvTitles, so
   * swapping any two would compile and bind the wrong list.
   */
  protected ActivityLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText, ConstraintLayout clSelect, EditText edtSearch, ImageView ivReturn, ImageView ivSearchClose, RecyclerView rvLabels, RecyclerView rvSearch, RecyclerView rvSelected, RecyclerView rvTitles, TextView tv1, TextView tv2, TextView tvSelectedNum, TextView tvTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.clSelect = clSelect;
    this.edtSearch = edtSearch;
    this.ivReturn = ivReturn;
    this.ivSearchClose = ivSearchClose;
    this.rvLabels = rvLabels;
    this.rvSearch = rvSearch;
    this.rvSelected = rvSelected;
    this.rvTitles = rvTitles;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvSelectedNum = tvSelectedNum;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  /**
   * getViewModel reads mViewModel, so an implementation must store the model in that field for the
   * getter to return it.
   */
  public abstract void setViewModel(@Nullable LabelViewModel viewModel);

  @Nullable
  public LabelViewModel getViewModel() {
    // Null until a model is set, and null again after setViewModel(null).
    return mViewModel;
  }

  @NonNull
  public static ActivityLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only gives
    // layout parameters. The default component may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLabelBinding>inflateInternal(inflater, R.layout.activity_label, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to add the returned root to a container.
    return ViewDataBinding.<ActivityLabelBinding>inflateInternal(inflater, R.layout.activity_label, null, false, component);
  }

  public static ActivityLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of activity_label, because bind builds the binding from that
    // layout id before the cast.
    return (ActivityLabelBinding)bind(component, view, R.layout.activity_label);
  }
}
