/*
 * Gives typed handles to four views of the activity_score_window layout: a background ImageView
 * and three TextViews. The inflate overloads build the view tree and this binding in one step,
 * while bind wraps a tree that already exists. Every path ends at R.layout.activity_score_window,
 * so the fields only make sense for views built from that layout.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pellerex.hst.R;

public abstract class ActivityScoreWindowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGoMarket;

  @NonNull
  public final TextView tvGoTxc;

  /**
   * The views arrive sorted by field name and are stored once in final fields. _localFieldCount
   * tells ViewDataBinding how many observable fields the subclass tracks.
   */
  protected ActivityScoreWindowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backgroundImage, TextView tvCancel, TextView tvGoMarket, TextView tvGoTxc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.tvCancel = tvCancel;
    this.tvGoMarket = tvGoMarket;
    this.tvGoTxc = tvGoTxc;
  }

  @NonNull
  public static ActivityScoreWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers without a custom component can use
    // this form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScoreWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the new tree stays detached;
    // with true, the tree is added to root as part of inflation.
    return ViewDataBinding.<ActivityScoreWindowBinding>inflateInternal(inflater, R.layout.activity_score_window, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScoreWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScoreWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the layout's own root layout parameters are dropped, because there is no
    // parent to build them from.
    return ViewDataBinding.<ActivityScoreWindowBinding>inflateInternal(inflater, R.layout.activity_score_window, null, false, component);
  }

  public static ActivityScoreWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScoreWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_score_window; the lookup is keyed
    // by that layout id, and that is what makes the cast hold.
    return (ActivityScoreWindowBinding)bind(component, view, R.layout.activity_score_window);
  }
}
