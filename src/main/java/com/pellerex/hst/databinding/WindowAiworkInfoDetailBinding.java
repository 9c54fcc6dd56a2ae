/*
 * Declares the views of the window_aiwork_info_detail layout as public final fields, plus static
 * methods that create a binding for it. A concrete subclass locates the views and passes them to
 * the protected constructor, which stores each one once. Every inflate and bind overload ends in a
 * ViewDataBinding helper given this layout id. The shorter overloads only add DataBindingUtil's
 * default component.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.DarkModeImageView;

@SuppressWarnings("unchecked")
public abstract class WindowAiworkInfoDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clInfo;

  /**
   * Holds the view with id cv1 in the layout.
   */
  @NonNull
  public final CardView cardOne;

  /**
   * Holds the view with id cv2.
   */
  @NonNull
  public final CardView cardTwo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final DarkModeImageView ivCover;

  @NonNull
  public final LinearLayout llDrawSame;

  /**
   * The layout's root view; the subclass fills it from slot 0 of its bindings array.
   */
  @NonNull
  public final FrameLayout parent;

  /**
   * Holds the view with id rv.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDrawSame;

  @NonNull
  public final TextView tvDrawSameConsumeCount;

  @NonNull
  public final TextView tvGoWork;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWindowTitle;

  @NonNull
  public final View viewBg;

  /**
   * A subclass must pass each view in exactly this parameter order, which differs from the slot
   * order of the layout. _localFieldCount is the number of observed fields, and the subclass
   * passes 0.
   */
  protected WindowAiworkInfoDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clInfo, CardView cardOne, CardView cardTwo,
      ImageView ivClose, DarkModeImageView ivCover, LinearLayout llDrawSame, FrameLayout parent,
      RecyclerView rvList, TextView tvDrawSame, TextView tvDrawSameConsumeCount, TextView tvGoWork,
      TextView tvInfo, TextView tvInfoName, TextView tvTitle, TextView tvWindowTitle, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInfo = clInfo;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.llDrawSame = llDrawSame;
    this.parent = parent;
    this.rvList = rvList;
    this.tvDrawSame = tvDrawSame;
    this.tvDrawSameConsumeCount = tvDrawSameConsumeCount;
    this.tvGoWork = tvGoWork;
    this.tvInfo = tvInfo;
    this.tvInfoName = tvInfoName;
    this.tvTitle = tvTitle;
    this.tvWindowTitle = tvWindowTitle;
    this.viewBg = viewBg;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root's layout attributes are not
   * resolved against a parent and the caller must add the root itself.
   */
  @NonNull
  public static WindowAiworkInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unused")
  public static WindowAiworkInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<WindowAiworkInfoDetailBinding>inflateInternal(inflater, R.layout.window_aiwork_info_detail, null, false, component);
  }

  /**
   * With a parent, the root's layout params are built for it, and attachToRoot true also adds the
   * root to that parent.
   */
  @NonNull
  public static WindowAiworkInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unused")
  public static WindowAiworkInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<WindowAiworkInfoDetailBinding>inflateInternal(inflater, R.layout.window_aiwork_info_detail, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  @NonNull
  public static WindowAiworkInfoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unused")
  public static WindowAiworkInfoDetailBinding bind(@NonNull View view, Object component) {
    return (WindowAiworkInfoDetailBinding)bind(component, view, R.layout.window_aiwork_info_detail);
  }
}
