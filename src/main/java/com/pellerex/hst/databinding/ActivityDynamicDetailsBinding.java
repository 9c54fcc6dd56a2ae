/*
 * Declares the typed view handles and the viewModel variable for the dynamic details layout. It
 * also gives static ways to get an instance, either by inflating that layout or by binding a view
 * already inflated from it. Each inflate and bind overload without a component argument forwards
 * to the deprecated one, using DataBindingUtil's default component, and that overload hands the
 * activity_dynamic_details layout id to ViewDataBinding. ActivityDynamicDetailsBindingImpl fills
 * the final fields through the protected constructor and implements setViewModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.DonateFloatImageView;
import com.pellerex.hst.ui.module.dynamic.viewmodel.DynamicDetailsViewModel;
import com.pellerex.hst.ui.widget.DarkModeImageView;
import com.pellerex.hst.ui.widget.ExceptionView;
import com.pellerex.hst.ui.widget.LevelColorTextView;
import com.pellerex.hst.ui.widget.EmojiInputView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityDynamicDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appTop;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ExceptionView exception;

  @NonNull
  public final ImageView imTitleObserve;

  @NonNull
  public final EmojiInputView inputView;

  @NonNull
  public final TextView ivAppComBack;

  @NonNull
  public final DonateFloatImageView ivDonate;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final DarkModeImageView levelMore;

  @NonNull
  public final DarkModeImageView ivTitleVip;

  @NonNull
  public final LinearLayout lnTitleObserve;

  @NonNull
  public final SmartRefreshLayout load;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvObserveNumber;

  @NonNull
  public final LevelColorTextView tvTitle_VipIcon;

  @NonNull
  public final TextView tvTitleObserve;

  /**
   * Holds the last view model passed to setViewModel. getViewModel returns it, and it is null
   * until one is set.
   */
  @Bindable
  protected DynamicDetailsViewModel mViewModel;

  /**
   * Stores each view argument as given in its matching final field. _localFieldCount tells
   * ViewDataBinding how many observable slots the subclass will register, and the subclass passes
   * 1 for the followed observable.
   */
  protected ActivityDynamicDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appTop, ConstraintLayout clParent, ExceptionView exception,
      ImageView imTitleObserve, EmojiInputView inputView, TextView ivAppComBack,
      DonateFloatImageView ivDonate, ImageView ivMore, DarkModeImageView levelMore,
      DarkModeImageView ivTitleVip, LinearLayout lnTitleObserve, SmartRefreshLayout load,
      RecyclerView rvContent, TextView tvFollow, TextView tvObserveNumber,
      LevelColorTextView tvTitle_VipIcon, TextView tvTitleObserve) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTop = appTop;
    this.clParent = clParent;
    this.exception = exception;
    this.imTitleObserve = imTitleObserve;
    this.inputView = inputView;
    this.ivAppComBack = ivAppComBack;
    this.ivDonate = ivDonate;
    this.ivMore = ivMore;
    this.levelMore = levelMore;
    this.ivTitleVip = ivTitleVip;
    this.lnTitleObserve = lnTitleObserve;
    this.load = load;
    this.rvContent = rvContent;
    this.tvFollow = tvFollow;
    this.tvObserveNumber = tvObserveNumber;
    this.tvTitle_VipIcon = tvTitle_VipIcon;
    this.tvTitleObserve = tvTitleObserve;
  }

  public abstract void setViewModel(@Nullable DynamicDetailsViewModel viewModel);

  @Nullable
  public DynamicDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With false, root only supplies
   * layout parameters, as LayoutInflater does.
   */
  @NonNull
  public static ActivityDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Prefer the overload without a component. This one passes the component straight to
   * inflateInternal along with this layout's id.
   */
  @NonNull
  @Deprecated
  public static ActivityDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDynamicDetailsBinding>inflateInternal(inflater, R.layout.activity_dynamic_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the layout's root gets no parameters from a
   * container until a caller adds it to one.
   */
  @NonNull
  public static ActivityDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDynamicDetailsBinding>inflateInternal(inflater, R.layout.activity_dynamic_details, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_dynamic_details instead of inflating a
   * new one, using the default component.
   */
  public static ActivityDynamicDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDynamicDetailsBinding)bind(component, view, R.layout.activity_dynamic_details);
  }
}
