/*
 * Binds EditNameActivity's fields and click handlers to the views under a source view. Each
 * required id is looked up and cast, and the save and back views get debounced listeners that
 * forward to target.onClick. The target and those two views are kept so unbind can null the fields
 * and detach the listeners.
 */
package com.pellerex.hst.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellerex.hst.R;

public class EditNameActivity_ViewBinding implements Unbinder {
  private EditNameActivity target;

  private View rightView;

  private View backView;

  @UiThread
  public EditNameActivity_ViewBinding(final EditNameActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this id, and ButterKnife puts it
    // in the exception thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_app_com_right, "field 'tvAppComRight' and method 'onClick'");
    target.tvAppComRight = Utils.castView(view, R.id.tv_app_com_right, "field 'tvAppComRight'", TextView.class);
    rightView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap on save does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvAppComTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_com_title, "field 'tvAppComTitle'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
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
    EditNameActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppComRight = null;
    target.tvAppComTitle = null;
    target.tvOne = null;

    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
