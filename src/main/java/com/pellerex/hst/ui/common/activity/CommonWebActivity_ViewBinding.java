/*
 * Finds the activity's layout views by id and stores them in its fields. The back, close and share
 * views get debounced click listeners that all forward to the activity's onClick. Those three
 * views are kept so that unbind can detach their listeners and drop every reference to the
 * activity.
 */
package com.pellerex.hst.ui.common.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellerex.hst.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommonWebActivity_ViewBinding implements Unbinder {
  private CommonWebActivity target;

  private View shareView;

  private View frCloseView;

  private View backView;

  @UiThread
  public CommonWebActivity_ViewBinding(final CommonWebActivity target, View source) {
    this.target = target;

    View view;
    target.reTitle = Utils.findRequiredViewAsType(source, R.id.re_title, "field 'reTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_app_com_right, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.iv_app_com_right, "field 'share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_close, "field 'frClose' and method 'onClick'");
    target.frClose = Utils.castView(view, R.id.fr_close, "field 'frClose'", FrameLayout.class);
    frCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", SmartRefreshLayout.class);
    // The back view only gets a click listener and no field here. The activity looks it up itself
    // in initView.
    view = Utils.findRequiredView(source, R.id.iv_app_com_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWebActivity target = this.target;
    // A second call to unbind throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reTitle = null;
    target.share = null;
    target.frClose = null;
    target.load = null;

    // Removing the listeners matters because each anonymous listener holds a reference to the
    // activity.
    shareView.setOnClickListener(null);
    shareView = null;
    frCloseView.setOnClickListener(null);
    frCloseView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
