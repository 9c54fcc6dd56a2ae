/*
 * Declares the ten views of the activity_preview layout and static factories that inflate or bind
 * that layout through ViewDataBinding. The views include the project PhotoView, a VideoView from
 * the xyz.doikki player library, image and text views and a FrameLayout. No bindable variables are
 * declared.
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

/**
 * Each view field is final and is assigned once in the constructor.
 */
public abstract class ActivityPreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView button;

  @NonNull
  public final FrameLayout fragment;

  /**
   * Typed as the project PhotoView, so the view passed for it must be of that class or a subclass.
   */
  @NonNull
  public final PhotoView ivPhoto;

  @NonNull
  public final ImageView ivRedPacket;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final TextView tvDefinition;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  /**
   * This is the VideoView from the xyz.doikki player package, not android.widget.VideoView.
   */
  @NonNull
  public final VideoView videoPlayer;

  /**
   * Views arrive by position in this parameter order, and several share the TextView type, so a
   * subclass that passed them in another order would fill the wrong fields with no error.
   */
  protected ActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button, FrameLayout fragment, PhotoView ivPhoto, ImageView ivRedPacket,
      ImageView ivReturn, TextView tvDefinition, TextView tvHint, TextView tvName, TextView tvSize,
      VideoView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.fragment = fragment;
    this.ivPhoto = ivPhoto;
    this.ivRedPacket = ivRedPacket;
    this.ivReturn = ivReturn;
    this.tvDefinition = tvDefinition;
    this.tvHint = tvHint;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, R.layout.activity_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false.
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, R.layout.activity_preview, null, false, component);
  }

  public static ActivityPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding returned for R.layout.activity_preview to this type.
    return (ActivityPreviewBinding)bind(component, view, R.layout.activity_preview);
  }
}
