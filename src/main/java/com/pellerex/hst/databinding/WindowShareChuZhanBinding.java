/*
 * Declares the typed view references for the window_share_chu_zhan layout and the static entry
 * points that produce them. The inflate overloads create that layout through
 * ViewDataBinding.inflateInternal, while the bind overloads wrap a view tree already inflated from
 * it. Both routes end in a concrete subclass whose constructor fills the final fields. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones
 * that take it.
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

public abstract class WindowShareChuZhanBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clContent2;

  @NonNull
  public final ConstraintLayout clContent3;

  @NonNull
  public final ConstraintLayout clParent;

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
  public final View viewBg;

  @NonNull
  public final View viewLine;

  /**
   * Only subclasses call this, after locating each view. The fields are final, so the references
   * are fixed for the life of the binding. _localFieldCount is the number of observable fields the
   * subclass tracks.
   */
  protected WindowShareChuZhanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ConstraintLayout clContent2, ConstraintLayout clContent3,
      ConstraintLayout clParent, ImageView ivReturn, RecyclerView listView, LinearLayout llContent,
      LinearLayout lnShare, ImageView qrCode, RecyclerView rvPhoto, TextView tv, View viewBg,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clContent2 = clContent2;
    this.clContent3 = clContent3;
    this.clParent = clParent;
    this.ivReturn = ivReturn;
    this.listView = listView;
    this.llContent = llContent;
    this.lnShare = lnShare;
    this.qrCode = qrCode;
    this.rvPhoto = rvPhoto;
    this.tv = tv;
    this.viewBg = viewBg;
    this.viewLine = viewLine;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with root null no parent layout
   * params are applied and nothing is attached.
   */
  @NonNull
  public static WindowShareChuZhanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowShareChuZhanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowShareChuZhanBinding>inflateInternal(inflater, R.layout.window_share_chu_zhan, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static WindowShareChuZhanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowShareChuZhanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowShareChuZhanBinding>inflateInternal(inflater, R.layout.window_share_chu_zhan, null, false, component);
  }

  /**
   * Expects view to be the root of a tree inflated from window_share_chu_zhan; the cast assumes
   * the returned binding is of this type.
   */
  public static WindowShareChuZhanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowShareChuZhanBinding bind(@NonNull View view, @Nullable Object component) {
    return (WindowShareChuZhanBinding)bind(component, view, R.layout.window_share_chu_zhan);
  }
}
