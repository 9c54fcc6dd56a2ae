/*
 * Declares the typed views of the activity_my_like layout, one bindable MyLikeActivity reference,
 * and the static methods that create or attach the binding. The protected constructor stores the
 * eleven views in final public fields. The activity reference is kept separately in mActivity:
 * setActivity is left to a subclass, while getActivity reads the field. Inflate overloads call
 * ViewDataBinding.inflateInternal with R.layout.activity_my_like, bind wraps an existing root, and
 * the shorter forms add the default component.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.module.mine.ui.activity.MyLikeActivity;

public abstract class ActivityMyLikeBinding extends ViewDataBinding {
  @Bindable
  protected MyLikeActivity mActivity;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textSixth;

  /**
   * Five TextView parameters run consecutively from textCount to textSixth, so a misordered call
   * still compiles but mixes up the fields.
   */
  protected ActivityMyLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageView,
      TextView textLabel, RelativeLayout relativeLayout, TextView textCount, TextView textSecond,
      TextView textThird, TextView textFourth, TextView textFifth, TextView textSixth) {
    // Passes the observable field count up before the views are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.textLabel = textLabel;
    this.relativeLayout = relativeLayout;
    this.textCount = textCount;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
  }

  /**
   * Abstract, so storing the activity in mActivity and any rebind that follows belong to the
   * concrete subclass.
   */
  public abstract void setActivity(@Nullable MyLikeActivity activity);

  /**
   * Returns mActivity as it stands, which is null before setActivity has stored anything.
   */
  @Nullable
  public MyLikeActivity getActivity() {
    return mActivity;
  }

  /**
   * attachToRoot true adds the tree to root. False uses root only for layout parameters.
   */
  @NonNull
  public static ActivityMyLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyLikeBinding>inflateInternal(inflater, R.layout.activity_my_like, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent layout parameters.
   */
  @NonNull
  public static ActivityMyLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyLikeBinding>inflateInternal(inflater, R.layout.activity_my_like, null, false, component);
  }

  /**
   * The view must be the root of an activity_my_like tree, since the layout id decides which
   * binding is created.
   */
  public static ActivityMyLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyLikeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyLikeBinding)bind(component, view, R.layout.activity_my_like);
  }
}
