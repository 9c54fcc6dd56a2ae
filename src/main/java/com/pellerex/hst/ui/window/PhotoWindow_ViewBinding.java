/*
 * Binds PhotoWindow's container field and routes clicks on the category and camera views to
 * target.onClick. unbind clears the field and both listeners, and throws if called a second time.
 */
package com.pellerex.hst.ui.window;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellerex.hst.R;

public class PhotoWindow_ViewBinding implements Unbinder {
    private PhotoWindow target;

    private View viewTvCategory;
    private View viewTvCamara;

    public PhotoWindow_ViewBinding(final PhotoWindow target, View source) {
        this.target = target;

        View view;
        // Throws when the layout lacks container or it is not a LinearLayout.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_category, "method 'onClick'");
        viewTvCategory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_camara, "method 'onClick'");
        viewTvCamara = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied locally so this.target can be cleared first while the fields below are still
        // reachable.
        PhotoWindow target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.container = null;

        // The listeners hold the target, so removing them lets the window be released.
        viewTvCategory.setOnClickListener(null);
        viewTvCategory = null;
        viewTvCamara.setOnClickListener(null);
        viewTvCamara = null;
    }
}
