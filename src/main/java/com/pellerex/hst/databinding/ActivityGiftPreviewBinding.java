/*
 * Holds typed references to six views of the activity_gift_preview layout, among them a zoomable
 * PhotoView and a VideoView player, and creates the binding by inflating that layout or attaching
 * to an inflated view. Factories without a component argument obtain DataBindingUtil's default
 * component and forward to the deprecated overloads, which pass R.layout.activity_gift_preview to
 * ViewDataBinding.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.bigimg.PhotoView;
import xyz.doikki.videoplayer.player.VideoView;

public abstract class ActivityGiftPreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView button;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final PhotoView ivPhoto;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final VideoView videoPlayer;

  /**
   * Each view comes in at a fixed position; button and tvName are both TextView, so their order
   * alone keeps them apart.
   */
  protected ActivityGiftPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView button, FrameLayout fragment, PhotoView ivPhoto, ImageView ivReturn, TextView tvName, VideoView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.fragment = fragment;
    this.ivPhoto = ivPhoto;
    this.ivReturn = ivReturn;
    this.tvName = tvName;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static ActivityGiftPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree joins root; with false, root only provides layout
    // parameters. The default component may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGiftPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGiftPreviewBinding>inflateInternal(inflater, R.layout.activity_gift_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGiftPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGiftPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no container layout parameters until the
    // caller adds it.
    return ViewDataBinding.<ActivityGiftPreviewBinding>inflateInternal(inflater, R.layout.activity_gift_preview, null, false, component);
  }

  public static ActivityGiftPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGiftPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_gift_preview for bind to produce this binding type
    // before the cast.
    return (ActivityGiftPreviewBinding)bind(component, view, R.layout.activity_gift_preview);
  }
}
