/*
 * Connects a ShareWindow to its layout. The constructor writes the list, panel and backdrop views
 * into the window's fields and sends clicks on the cancel view to onViewClicked. unbind clears
 * those fields and removes the cancel listener, and it can run only once.
 */
package com.pellerex.hst.util.share;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellerex.hst.R;

public class ShareWindow_ViewBinding implements Unbinder {
  private ShareWindow target;

  private View viewCancel;

  public ShareWindow_ViewBinding(final ShareWindow target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field or method, when its id is absent from the
    // layout.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.lnShare = Utils.findRequiredViewAsType(source, R.id.ln_share, "field 'lnShare'", LinearLayout.class);
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    view = Utils.findRequiredView(source, R.id.tv_cacel, "method 'onViewClicked'");
    viewCancel = view;
    // Repeated taps in quick succession are collapsed into one call by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareWindow target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.lnShare = null;
    target.viewBg = null;

    // The cancel view is kept in a field so its listener can be detached here.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }

}
