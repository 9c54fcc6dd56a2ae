/*
 * Typed handle for the fragment_vip_card layout, exposing thirteen views of a membership card and
 * one bindable MineViewModel. Callers inflate through the static overloads or wrap an existing
 * tree with bindView, then supply the view model through setViewModel, which a concrete subclass
 * implements. getViewModel returns whatever was last stored in mViewModel, or null before any set.
 * The protected constructor stores each passed view in a final field, so the view references stay
 * fixed for the binding's lifetime.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.module.mine.viewmodel.MineViewModel;

public abstract class FragmentVipCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ConstraintLayout vipBadgeLayout;

  @NonNull
  public final ConstraintLayout vipInfoLayout;

  @NonNull
  public final TextView expireText;

  @NonNull
  public final ImageView vipBgView;

  @NonNull
  public final ImageView vipCrownView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView vipLevelText;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerView;

  @Bindable
  protected MineViewModel mViewModel;

  /**
   * Parameter order alone decides which view lands in which field. Several parameters share the
   * TextView, ConstraintLayout or ImageView types, so a misordered call still compiles.
   */
  protected FragmentVipCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout cardLayout, ConstraintLayout vipBadgeLayout,
      ConstraintLayout vipInfoLayout, TextView expireText, ImageView vipBgView,
      ImageView vipCrownView, TextView nameText, TextView priceText, TextView timeText,
      TextView tipText, TextView vipLevelText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.cardLayout = cardLayout;
    this.vipBadgeLayout = vipBadgeLayout;
    this.vipInfoLayout = vipInfoLayout;
    this.expireText = expireText;
    this.vipBgView = vipBgView;
    this.vipCrownView = vipCrownView;
    this.nameText = nameText;
    this.priceText = priceText;
    this.timeText = timeText;
    this.tipText = tipText;
    this.vipLevelText = vipLevelText;
    this.dividerView = dividerView;
  }

  /**
   * Abstract here. getViewModel only reflects a new value once the implementation writes
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. root supplies layout parameters, and attachToRoot
    // decides whether the new root is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_vip_card and returns the binding created for that
    // tree, cast to this type.
    return ViewDataBinding.<FragmentVipCardBinding>inflateInternal(inflater, R.layout.fragment_vip_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVipCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is returned unattached and without container layout
    // parameters.
    return ViewDataBinding.<FragmentVipCardBinding>inflateInternal(inflater, R.layout.fragment_vip_card, null, false, component);
  }

  public static FragmentVipCardBinding bindView(@NonNull View view) {
    // Uses the default component when wrapping an already inflated view.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipCardBinding bindView(@NonNull View view, @Nullable Object component) {
    // bind finds or creates the binding registered for fragment_vip_card on this view. The cast
    // fails for a view from another layout.
    return (FragmentVipCardBinding)bind(component, view, R.layout.fragment_vip_card);
  }
}
