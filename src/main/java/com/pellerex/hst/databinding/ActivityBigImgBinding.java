/*
 * Binding for the activity_big_img layout. It holds the layout's id'd views as public final fields
 * plus one bindable BigImageActivity variable. The static inflate methods inflate that layout, and
 * bind(view) attaches to a root that is already inflated. Both return the layout's binding through
 * ViewDataBinding. Each non-deprecated overload forwards to a deprecated one, passing
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pellerex.hst.R;
import com.pellerex.hst.ui.common.activity.BigImageActivity;

public abstract class ActivityBigImgBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout auditMsgLayout;

  @NonNull
  public final TextView auditMsgText;

  @NonNull
  public final ImageView closeAuditButton;

  @NonNull
  public final ImageView contributeButton;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView redrawButton;

  @NonNull
  public final ImageView upscaleButton;

  @NonNull
  public final TextView upscaleTip;

  /**
   * This field is null until setActivity stores a value, and getActivity returns it unchanged.
   */
  @Bindable
  protected BigImageActivity mActivity;

  /**
   * _localFieldCount is the number of observable fields the binding watches. Each view argument is
   * assigned to the field of the same name.
   */
  protected ActivityBigImgBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout auditMsgLayout, TextView auditMsgText, ImageView closeAuditButton, ImageView contributeButton, FrameLayout fragmentContainer, ImageView redrawButton, ImageView upscaleButton, TextView upscaleTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auditMsgLayout = auditMsgLayout;
    this.auditMsgText = auditMsgText;
    this.closeAuditButton = closeAuditButton;
    this.contributeButton = contributeButton;
    this.fragmentContainer = fragmentContainer;
    this.redrawButton = redrawButton;
    this.upscaleButton = upscaleButton;
    this.upscaleTip = upscaleTip;
  }

  /**
   * This setter is abstract, so the concrete binding decides how to record the value and schedule
   * a rebind.
   */
  public abstract void setActivity(@Nullable BigImageActivity activity);

  @Nullable
  public BigImageActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityBigImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater. When it is true, the inflated view is added to root;
    // when false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBigImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is an optional DataBindingComponent. getDefaultComponent() yields whatever
    // DataBindingUtil.setDefaultComponent installed.
    return ViewDataBinding.<ActivityBigImgBinding>inflateInternal(inflater, R.layout.activity_big_img, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBigImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBigImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, this is the same as inflate(inflater, null, false) with the given component.
    return ViewDataBinding.<ActivityBigImgBinding>inflateInternal(inflater, R.layout.activity_big_img, null, false, component);
  }

  public static ActivityBigImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBigImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout inflated from activity_big_img, because the binding is
    // looked up by that layout id and then cast.
    return (ActivityBigImgBinding)bind(component, view, R.layout.activity_big_img);
  }
}
