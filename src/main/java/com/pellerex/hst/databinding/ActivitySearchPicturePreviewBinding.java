/*
 * Binds four views of the activity_search_picture_preview layout: a confirm TextView, a project
 * CropImageView, a TextView named ivAppComBack and a parent FrameLayout. The static inflate
 * methods create the tree together with its binding, and bind attaches a binding to an already
 * inflated root. Both routes resolve to R.layout.activity_search_picture_preview.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.CropImageView;

public abstract class ActivitySearchPicturePreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  /**
   * A project widget from ui.widget; cropping behaviour lives in that class.
   */
  @NonNull
  public final CropImageView cropImageView;

  /**
   * Typed as TextView despite its prefix, so ImageView methods are not available on it.
   */
  @NonNull
  public final TextView ivAppComBack;

  @NonNull
  public final FrameLayout parentLayout;

  /**
   * Parameters are sorted by field name and each view is stored once. _localFieldCount sizes the
   * observable-field tracking in ViewDataBinding.
   */
  protected ActivitySearchPicturePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnConfirm, CropImageView cropImageView, TextView ivAppComBack, FrameLayout parentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.cropImageView = cropImageView;
    this.ivAppComBack = ivAppComBack;
    this.parentLayout = parentLayout;
  }

  @NonNull
  public static ActivitySearchPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides the layout that is inflated and the binding class that is
    // returned.
    return ViewDataBinding.<ActivitySearchPicturePreviewBinding>inflateInternal(inflater, R.layout.activity_search_picture_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: there is no parent, so no parent layout parameters are generated for the
    // root.
    return ViewDataBinding.<ActivitySearchPicturePreviewBinding>inflateInternal(inflater, R.layout.activity_search_picture_preview, null, false, component);
  }

  public static ActivitySearchPicturePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchPicturePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from activity_search_picture_preview, since the lookup is
    // keyed by that layout id.
    return (ActivitySearchPicturePreviewBinding)bind(component, view, R.layout.activity_search_picture_preview);
  }
}
