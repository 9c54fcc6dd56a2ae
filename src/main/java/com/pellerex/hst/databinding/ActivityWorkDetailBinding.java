/*
 * Gives typed access to the guide view, placeholder image, progress bar, works list, shade view
 * and thumbnail container of the activity_work_detail layout. Bindings are created by inflating
 * that layout or by binding an existing view. It declares no bindable variables, so after
 * construction an instance only holds view references. The overloads without a component route to
 * those with one, using DataBindingUtil's default component.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.MinGuideView;

public abstract class ActivityWorkDetailBinding extends ViewDataBinding {
  @NonNull
  public final MinGuideView guideView;

  @NonNull
  public final ImageView holderIm;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvWorks;

  @NonNull
  public final View shadeView;

  @NonNull
  public final FrameLayout thumbContainer;

  /**
   * Stores each view argument unchanged in its final field and forwards the local field count to
   * the superclass.
   */
  protected ActivityWorkDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, MinGuideView guideView, ImageView holderIm, ProgressBar progressBar, RecyclerView rvWorks, View shadeView, FrameLayout thumbContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideView = guideView;
    this.holderIm = holderIm;
    this.progressBar = progressBar;
    this.rvWorks = rvWorks;
    this.shadeView = shadeView;
    this.thumbContainer = thumbContainer;
  }

  /**
   * Parent and attach flag behave as in LayoutInflater: the parent's layout parameters apply to
   * the root, and attachToRoot decides whether the tree is also added to the parent.
   */
  @NonNull
  public static ActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkDetailBinding>inflateInternal(inflater, R.layout.activity_work_detail, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent.
   */
  @NonNull
  public static ActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkDetailBinding>inflateInternal(inflater, R.layout.activity_work_detail, null, false, component);
  }

  /**
   * Binds an existing view with the default component; the cast below holds only for a view
   * inflated from activity_work_detail.
   */
  public static ActivityWorkDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWorkDetailBinding)bind(component, view, R.layout.activity_work_detail);
  }
}
