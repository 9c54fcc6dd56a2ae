/*
 * Binds LaunchActivity's annotated view fields to views found by id under a root view, and sets
 * them back to null on unbind. The activity calls ButterKnife.bind(this), which leads to the
 * single-argument constructor.
 */
package com.pellerex.hst.ui.common.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellerex.hst.R;

public class LaunchActivity_ViewBinding implements Unbinder {
  private LaunchActivity target;

  public LaunchActivity_ViewBinding(LaunchActivity target) {
    // The window's decor view is the lookup root, so the layout must already be set, as
    // loadViewLayout does before initView.
    this(target, target.getWindow().getDecorView());
  }

  public LaunchActivity_ViewBinding(LaunchActivity target, View source) {
    this.target = target;

    // Each required lookup fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'container'", RelativeLayout.class);
    target.flLog = Utils.findRequiredViewAsType(source, R.id.fl_log, "field 'flLog'", FrameLayout.class);
    target.clHstAd = Utils.findRequiredViewAsType(source, R.id.cl_hst_ad, "field 'clHstAd'", ConstraintLayout.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.ivHstAd = Utils.findRequiredViewAsType(source, R.id.iv_hst_ad, "field 'ivHstAd'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.clTip = Utils.findRequiredViewAsType(source, R.id.cl_tip, "field 'clTip'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.ivBg = null;
    target.container = null;
    target.flLog = null;
    target.clHstAd = null;
    target.tvSkip = null;
    target.tvLook = null;
    target.ivHstAd = null;
    target.ivIcon = null;
    target.tvDesc = null;
    target.clTip = null;
  }
}
