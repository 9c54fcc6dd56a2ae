/*
 * Wires InformWindow's views from a source view: it fills six fields and routes clicks on six
 * views to target.onClick. Lookups throw if an id is absent or has the wrong type. unbind reverses
 * the constructor exactly once; a second call throws, so each binding instance must be unbound at
 * most once.
 */
package com.pellerex.hst.ui.window;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellerex.hst.R;

public class InformWindow_ViewBinding implements Unbinder {
    private InformWindow target;

    /**
     * Kept apart from the target's fields so unbind can still remove listeners from views that
     * have no target field.
     */
    private View viewTvDelete;
    private View viewTvCacel;
    private View viewTvInform;
    private View viewTvComment;
    private View viewIvClose;
    private View viewTvComfir;

    public InformWindow_ViewBinding(final InformWindow target, View source) {
        this.target = target;

        View view;
        // The quoted text only names the field in the exception raised when the view is missing or
        // of another type.
        target.lnContainer = Utils.findRequiredViewAsType(source, R.id.ln_container, "field 'lnContainer'", LinearLayout.class);
        target.reInform = Utils.findRequiredViewAsType(source, R.id.re_inform, "field 'reInform'", RelativeLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
        // tv_delete is both a field and a click source, so it is found once and then cast for the
        // field.
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        viewTvDelete = view;
        // The debouncing listener drops further clicks until its pending reset runs, so a quick
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTextCount = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'tvTextCount'", TextView.class);
        target.edtReportInput = Utils.findRequiredViewAsType(source, R.id.edt_report_input, "field 'edtReportInput'", EditText.class);
        // tv_cacel, like the next four views, only gets a click listener; the stored view is its
        // sole reference.
        view = Utils.findRequiredView(source, R.id.tv_cacel, "method 'onClick'");
        viewTvCacel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_inform, "method 'onClick'");
        viewTvInform = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
        viewTvComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comfir, "method 'onClick'");
        viewTvComfir = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Taken into a local copy before this.target is cleared, so the nulling below still
        // reaches the window.
        InformWindow target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping the view references keeps the window from holding the inflated layout after
        // unbind.
        target.lnContainer = null;
        target.reInform = null;
        target.listView = null;
        target.tvDelete = null;
        target.tvTextCount = null;
        target.edtReportInput = null;

        // Removing each listener breaks the link from the view back to the target through the
        // anonymous listener.
        viewTvDelete.setOnClickListener(null);
        viewTvDelete = null;
        viewTvCacel.setOnClickListener(null);
        viewTvCacel = null;
        viewTvInform.setOnClickListener(null);
        viewTvInform = null;
        viewTvComment.setOnClickListener(null);
        viewTvComment = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewTvComfir.setOnClickListener(null);
        viewTvComfir = null;
    }
}
