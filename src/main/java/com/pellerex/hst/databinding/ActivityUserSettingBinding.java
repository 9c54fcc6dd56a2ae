/*
 * Declares typed references to the activity_user_setting layout's views, plus static inflate and
 * bind helpers that create a binding for that layout. Nothing here binds data; the class only
 * gives typed access to views that a concrete subclass looks up.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.LevelColorEditText;

/**
 * Each view field is final and is set once by the constructor; no binding variables are declared.
 */
public abstract class ActivityUserSettingBinding extends ViewDataBinding {
  public final TextView btnSave;

  public final LinearLayout container;

  public final FrameLayout frShadow;

  public final ImageView imHead;

  public final ImageView imRight;

  public final ImageView ivBirthRight;

  public final ImageView ivRight;

  public final LinearLayout lnDescription;

  public final RelativeLayout reBirth;

  public final RelativeLayout reHead;

  public final RelativeLayout reName;

  public final RelativeLayout reNumberManagement;

  public final RelativeLayout reSex;

  public final TextView tvBirth;

  public final TextView tvCamara;

  public final TextView tvCategory;

  public final EditText tvDescription;

  public final LevelColorEditText tvName;

  public final TextView tvSex;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots. Subclasses pass
   * the views by position, so the parameter order must match how they fill the arguments.
   */
  protected ActivityUserSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave, LinearLayout container, FrameLayout frShadow, ImageView imHead,
      ImageView imRight, ImageView ivBirthRight, ImageView ivRight, LinearLayout lnDescription,
      RelativeLayout reBirth, RelativeLayout reHead, RelativeLayout reName,
      RelativeLayout reNumberManagement, RelativeLayout reSex, TextView tvBirth, TextView tvCamara,
      TextView tvCategory, EditText tvDescription, LevelColorEditText tvName, TextView tvSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.container = container;
    this.frShadow = frShadow;
    this.imHead = imHead;
    this.imRight = imRight;
    this.ivBirthRight = ivBirthRight;
    this.ivRight = ivRight;
    this.lnDescription = lnDescription;
    this.reBirth = reBirth;
    this.reHead = reHead;
    this.reName = reName;
    this.reNumberManagement = reNumberManagement;
    this.reSex = reSex;
    this.tvBirth = tvBirth;
    this.tvCamara = tvCamara;
    this.tvCategory = tvCategory;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvSex = tvSex;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil, which is null unless one was set.
   */
  public static ActivityUserSettingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserSettingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.activity_user_setting and returns the binding for it. With
    // attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ActivityUserSettingBinding>inflateInternal(inflater, R.layout.activity_user_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root view gets no parent layout params.
   */
  public static ActivityUserSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserSettingBinding inflate(LayoutInflater inflater,
      Object component) {
    // Same as the overload above, but with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityUserSettingBinding>inflateInternal(inflater, R.layout.activity_user_setting, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_user_setting, using the default component.
   */
  public static ActivityUserSettingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserSettingBinding bind(View view, Object component) {
    // Resolves the binding through the layout id and casts it to this type.
    return (ActivityUserSettingBinding)bind(component, view, R.layout.activity_user_setting);
  }
}
