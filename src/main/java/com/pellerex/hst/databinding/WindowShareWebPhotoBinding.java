/*
 * Exposes ten views of window_share_web_photo, among them a RoundImageView, as public final
 * fields. It also supplies factory methods that inflate the layout or bind an existing tree of it.
 * Every route reaches ViewDataBinding, which instantiates the generated subclass that calls the
 * protected constructor. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.RoundImageView;

public abstract class WindowShareWebPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent3;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final RoundImageView ivPhoto;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout lnShare;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tv;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewLine;

  /**
   * Fields are assigned in parameter order, so a subclass must pass views in exactly this
   * sequence; the two RecyclerViews, listView and rvPhoto, would swap without a compile error.
   */
  protected WindowShareWebPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent3, ConstraintLayout clParent, RoundImageView ivPhoto,
      ImageView ivReturn, RecyclerView listView, LinearLayout lnShare, RecyclerView rvPhoto,
      TextView tv, View viewBg, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent3 = clContent3;
    this.clParent = clParent;
    this.ivPhoto = ivPhoto;
    this.ivReturn = ivReturn;
    this.listView = listView;
    this.lnShare = lnShare;
    this.rvPhoto = rvPhoto;
    this.tv = tv;
    this.viewBg = viewBg;
    this.viewLine = viewLine;
  }

  /**
   * A null root inflates detached with no parent layout params; attachToRoot true adds the tree to
   * root.
   */
  @NonNull
  public static WindowShareWebPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowShareWebPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowShareWebPhotoBinding>inflateInternal(inflater, R.layout.window_share_web_photo, root, attachToRoot, component);
  }

  /**
   * Inflates detached, so the caller adds getRoot() to its container.
   */
  @NonNull
  public static WindowShareWebPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates with a null root and false, matching the single-argument overload.
   */
  @NonNull
  @Deprecated
  public static WindowShareWebPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowShareWebPhotoBinding>inflateInternal(inflater, R.layout.window_share_web_photo, null, false, component);
  }

  /**
   * view should be the root of a window_share_web_photo tree; the result is cast to this type.
   */
  public static WindowShareWebPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowShareWebPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    return (WindowShareWebPhotoBinding)bind(component, view, R.layout.window_share_web_photo);
  }
}
