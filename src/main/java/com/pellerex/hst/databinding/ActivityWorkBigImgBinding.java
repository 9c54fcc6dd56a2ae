/*
 * Holds the views of the activity_work_big_img layout and one bindable variable, the
 * WorkBigImageActivity. Subclasses fill the view fields in the constructor and supply setActivity,
 * which stores into mActivity; getActivity reads it back. Static inflate and bind methods create
 * the binding from the layout id. The overloads without a component pass DataBindingUtil's default
 * one.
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
import com.airbnb.lottie.LottieAnimationView;
import com.pellerex.hst.R;
import com.pellerex.hst.ui.common.activity.WorkBigImageActivity;

public abstract class ActivityWorkBigImgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aiUpscale;

  @NonNull
  public final LottieAnimationView collectAnimation;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LottieAnimationView likeAnimation;

  @NonNull
  public final View mask;

  @NonNull
  public final LinearLayout toolsGroup;

  @NonNull
  public final LinearLayout workActions;

  @NonNull
  public final TextView zoomInTip;

  /**
   * Written by the subclass's setActivity and read by getActivity; it stays null until an activity
   * is set.
   */
  @Bindable
  protected WorkBigImageActivity mActivity;

  /**
   * Stores the eight views that the subclass casts from its bindings array. The subclass must pass
   * them in this parameter order.
   */
  protected ActivityWorkBigImgBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView aiUpscale, LottieAnimationView collectAnimation, FrameLayout fragmentContainer, LottieAnimationView likeAnimation, View mask, LinearLayout toolsGroup, LinearLayout workActions, TextView zoomInTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiUpscale = aiUpscale;
    this.collectAnimation = collectAnimation;
    this.fragmentContainer = fragmentContainer;
    this.likeAnimation = likeAnimation;
    this.mask = mask;
    this.toolsGroup = toolsGroup;
    this.workActions = workActions;
    this.zoomInTip = zoomInTip;
  }

  /**
   * Left to the subclass so that it can both store the activity and mark it dirty for a rebind.
   */
  public abstract void setActivity(@Nullable WorkBigImageActivity activity);

  @Nullable
  public WorkBigImageActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityWorkBigImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component; the three-argument form calls it with the
   * default one.
   */
  @NonNull
  @Deprecated
  public static ActivityWorkBigImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkBigImgBinding>inflateInternal(inflater, R.layout.activity_work_big_img, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkBigImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkBigImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkBigImgBinding>inflateInternal(inflater, R.layout.activity_work_big_img, null, false, component);
  }

  /**
   * Gets the binding for a view inflated from activity_work_big_img and casts it to this type.
   */
  public static ActivityWorkBigImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkBigImgBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWorkBigImgBinding)bind(component, view, R.layout.activity_work_big_img);
  }
}
