/*
 * Exposes the name field, the confirm button, four image views and the sex radio group of the
 * activity_improve_personal_info layout as final fields. The binding comes from inflating that
 * layout or from attaching to a view already inflated from it. Overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated ones, which give the layout
 * id to ViewDataBinding. No bindable variable is declared.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pellerex.hst.R;

public abstract class ActivityImprovePersonalInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBoy;

  @NonNull
  public final ImageView ivGirl;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final RadioGroup rgSex;

  /**
   * Four parameters are ImageView, so the position of each argument alone decides whether a view
   * ends up as ivAvatar, ivBoy, ivGirl or ivPhoto.
   */
  protected ActivityImprovePersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnConfirm, EditText edtName, ImageView ivAvatar, ImageView ivBoy, ImageView ivGirl, ImageView ivPhoto, RadioGroup rgSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.edtName = edtName;
    this.ivAvatar = ivAvatar;
    this.ivBoy = ivBoy;
    this.ivGirl = ivGirl;
    this.ivPhoto = ivPhoto;
    this.rgSex = rgSex;
  }

  @NonNull
  public static ActivityImprovePersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters. A null default component is passed through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImprovePersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImprovePersonalInfoBinding>inflateInternal(inflater, R.layout.activity_improve_personal_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImprovePersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImprovePersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityImprovePersonalInfoBinding>inflateInternal(inflater, R.layout.activity_improve_personal_info, null, false, component);
  }

  public static ActivityImprovePersonalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImprovePersonalInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of activity_improve_personal_info; bind creates the binding for that layout
    // id before the cast.
    return (ActivityImprovePersonalInfoBinding)bind(component, view, R.layout.activity_improve_personal_info);
  }
}
