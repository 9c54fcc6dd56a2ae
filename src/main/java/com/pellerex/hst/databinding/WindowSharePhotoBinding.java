/*
 * Holds typed references to 23 views of the window_share_photo layout, including DarkModeImageView
 * and LevelColorTextView widgets, and offers static ways to obtain a binding. inflate creates the
 * view tree from R.layout.window_share_photo, while bind attaches to a tree that already exists.
 * In both cases ViewDataBinding builds the concrete subclass, which fills every field through the
 * protected constructor. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to their deprecated siblings.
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
import com.pellerex.hst.ui.widget.DarkModeImageView;
import com.pellerex.hst.ui.widget.LevelColorTextView;

public abstract class WindowSharePhotoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clContent2;

  @NonNull
  public final ConstraintLayout clContent3;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final DarkModeImageView ivBg;

  @NonNull
  public final DarkModeImageView ivHead;

  @NonNull
  public final DarkModeImageView ivHead2;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout lnShare;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final LevelColorTextView tvName;

  @NonNull
  public final LevelColorTextView tvName2;

  @NonNull
  public final TextView tvWorkCount;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewLine;

  /**
   * Parameter order is fixed and must match the subclass's super call argument by argument.
   * Swapping two views of the same type, such as tvName and tvName2 or the several TextView
   * counts, would compile but bind the wrong widgets.
   */
  protected WindowSharePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ConstraintLayout clContent2, ConstraintLayout clContent3,
      ConstraintLayout clParent, DarkModeImageView ivBg, DarkModeImageView ivHead,
      DarkModeImageView ivHead2, ImageView ivReturn, RecyclerView listView, LinearLayout llContent,
      LinearLayout lnShare, ImageView qrCode, RecyclerView rvPhoto, TextView tv,
      TextView tvCollectCount, TextView tvDescription, TextView tvFansCount, TextView tvLikeCount,
      LevelColorTextView tvName, LevelColorTextView tvName2, TextView tvWorkCount, View viewBg,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clContent2 = clContent2;
    this.clContent3 = clContent3;
    this.clParent = clParent;
    this.ivBg = ivBg;
    this.ivHead = ivHead;
    this.ivHead2 = ivHead2;
    this.ivReturn = ivReturn;
    this.listView = listView;
    this.llContent = llContent;
    this.lnShare = lnShare;
    this.qrCode = qrCode;
    this.rvPhoto = rvPhoto;
    this.tv = tv;
    this.tvCollectCount = tvCollectCount;
    this.tvDescription = tvDescription;
    this.tvFansCount = tvFansCount;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvWorkCount = tvWorkCount;
    this.viewBg = viewBg;
    this.viewLine = viewLine;
  }

  /**
   * When attachToRoot is true the new tree is added to root; when root is null it is created
   * detached, without parent layout params.
   */
  @NonNull
  public static WindowSharePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowSharePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowSharePhotoBinding>inflateInternal(inflater, R.layout.window_share_photo, root, attachToRoot, component);
  }

  /**
   * Same as passing a null parent and false, which leaves the caller to place getRoot() in a
   * container.
   */
  @NonNull
  public static WindowSharePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowSharePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowSharePhotoBinding>inflateInternal(inflater, R.layout.window_share_photo, null, false, component);
  }

  /**
   * The view must come from window_share_photo; the cast assumes the created binding matches this
   * type.
   */
  public static WindowSharePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id so ViewDataBinding can select the generated binding that matches it.
   */
  @Deprecated
  public static WindowSharePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    return (WindowSharePhotoBinding)bind(component, view, R.layout.window_share_photo);
  }
}
