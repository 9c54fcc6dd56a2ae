/*
 * Exposes fifteen views of the activity_unlock_content layout: six button TextViews, a project
 * ExceptionView, a plain View named include, layout containers, a SmartRefreshLayout, a
 * ShimmerRecyclerView and two further TextViews. The static inflate methods create the tree along
 * with its binding, and bind attaches a binding to an existing root. All of these paths use
 * R.layout.activity_unlock_content as the key.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.ExceptionView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityUnlockContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final TextView btnOther;

  @NonNull
  public final TextView btnPhotoAlbum;

  @NonNull
  public final TextView btnWallpaper;

  /**
   * A project widget from ui.widget, held as its own type so its methods need no cast.
   */
  @NonNull
  public final ExceptionView exception;

  /**
   * Typed only as View, not as a nested binding, so views inside it must be looked up from it by
   * the caller.
   */
  @NonNull
  public final View include;

  @NonNull
  public final LinearLayout llWindow;

  /**
   * A SmartRefreshLayout from the scwang refresh library, despite its short field name.
   */
  @NonNull
  public final SmartRefreshLayout load;

  @NonNull
  public final RelativeLayout rlTeenMode;

  @NonNull
  public final RelativeLayout rlWindowBg;

  /**
   * A ShimmerRecyclerView, which gives access to both RecyclerView calls and the shimmer library's
   * own calls.
   */
  @NonNull
  public final ShimmerRecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTeenModeHint;

  /**
   * Fifteen views arrive sorted by field name, from btnDelete to tvTeenModeHint. A subclass must
   * pass them in exactly this order, since several neighbours share the TextView type and a swap
   * would still compile.
   */
  protected ActivityUnlockContentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnDelete, TextView btnDownload, TextView btnOpen, TextView btnOther, TextView btnPhotoAlbum, TextView btnWallpaper, ExceptionView exception, View include, LinearLayout llWindow, SmartRefreshLayout load, RelativeLayout rlTeenMode, RelativeLayout rlWindowBg, ShimmerRecyclerView rv, TextView tvCancel, TextView tvTeenModeHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnDownload = btnDownload;
    this.btnOpen = btnOpen;
    this.btnOther = btnOther;
    this.btnPhotoAlbum = btnPhotoAlbum;
    this.btnWallpaper = btnWallpaper;
    this.exception = exception;
    this.include = include;
    this.llWindow = llWindow;
    this.load = load;
    this.rlTeenMode = rlTeenMode;
    this.rlWindowBg = rlWindowBg;
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvTeenModeHint = tvTeenModeHint;
  }

  @NonNull
  public static ActivityUnlockContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnlockContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added under root; otherwise root only lends
    // layout parameters.
    return ViewDataBinding.<ActivityUnlockContentBinding>inflateInternal(inflater, R.layout.activity_unlock_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnlockContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnlockContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached tree without parent-derived layout parameters.
    return ViewDataBinding.<ActivityUnlockContentBinding>inflateInternal(inflater, R.layout.activity_unlock_content, null, false, component);
  }

  public static ActivityUnlockContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnlockContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_unlock_content tree, because the binding lookup is
    // keyed by that layout id.
    return (ActivityUnlockContentBinding)bind(component, view, R.layout.activity_unlock_content);
  }
}
