/*
 * Declares the typed view references and the MineViewModel variable for the fragment_level_card
 * layout, and leaves the setter to a subclass. The static inflate and bind helpers resolve the
 * layout through ViewDataBinding and return the concrete binding cast to this type. The subclass
 * constructor passes the mapped views in parameter order, and the fields never change after
 * construction.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.module.mine.viewmodel.MineViewModel;
import com.pellerex.hst.ui.widget.RoundTextView;

public abstract class FragmentLevelCardBinding extends ViewDataBinding {
  /**
   * Each view field is public and final, so callers use the view directly, but the reference is
   * fixed once the constructor runs.
   */
  @NonNull
  public final RoundTextView roundTextView;

  @NonNull
  public final CardView cardOne;

  @NonNull
  public final ConstraintLayout clLevelBg;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final ConstraintLayout llName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlMember;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView expText;

  @NonNull
  public final TextView levelNameText;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewDarkBg;

  @Bindable
  protected MineViewModel mViewModel;

  /**
   * Parameter order is the contract with the subclass: each argument goes straight into the field
   * of the same name, so any reordering here must be matched by the casts there.
   */
  protected FragmentLevelCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView roundTextView, CardView cardOne, ConstraintLayout clLevelBg, ImageView cardImage,
      ImageView levelIcon, ConstraintLayout llName, ProgressBar progressBar, RelativeLayout rlMember,
      TextView descriptionText, TextView expText, TextView levelNameText, View view1, View viewDarkBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundTextView = roundTextView;
    this.cardOne = cardOne;
    this.clLevelBg = clLevelBg;
    this.cardImage = cardImage;
    this.levelIcon = levelIcon;
    this.llName = llName;
    this.progressBar = progressBar;
    this.rlMember = rlMember;
    this.descriptionText = descriptionText;
    this.expText = expText;
    this.levelNameText = levelNameText;
    this.view1 = view1;
    this.viewDarkBg = viewDarkBg;
  }

  /**
   * Abstract because the implementation must also mark the binding dirty and request a rebind, not
   * just store the value.
   */
  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLevelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentLevelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_level_card against the given parent and returns the
    // binding created for it.
    return ViewDataBinding.<FragmentLevelCardBinding>inflateInternal(inflater, R.layout.fragment_level_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLevelCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentLevelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root comes back detached.
    return ViewDataBinding.<FragmentLevelCardBinding>inflateInternal(inflater, R.layout.fragment_level_card, null, false, component);
  }

  public static FragmentLevelCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentLevelCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout instead of inflating a new one.
    return (FragmentLevelCardBinding)bind(component, view, R.layout.fragment_level_card);
  }
}
