/*
 * A full-screen popup with two panels: an action list (report, reply, delete, cancel) and a report
 * panel of reasons from the config plus a free-text field. The constructor inflates and binds the
 * layout, decides which actions show, and fills the reason list. onClick switches panels, or
 * dismisses and calls the listener. reportContent builds a report from the selected reason and the
 * trimmed text, and submitReport either hands it to a ReportCallback listener or sends it through
 * CommonApi. The listener's type matters, because a ReportCallback both enables the reply action
 * and takes over sending reports.
 */
package com.pellerex.hst.ui.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;
import com.pellerex.hst.api.Callback2;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.ui.common.adapter.InformListAdapter;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.util.ToastUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The "more" window of a work, a comment or an emoji: report it (a reason from the config and an
 * optional text, sent to the server), reply to a comment, or delete one's own content.
 */
public class InformWindow extends PopupWindow {
    /**
     * Used only as the right-hand number of the counter, as in 37/200; nothing in this class cuts
     * the text at this length.
     */
    public static final int MAX_REPORT_LENGTH = 200;

    @BindView(R.id.ln_container)
    LinearLayout lnContainer;
    @BindView(R.id.re_inform)
    RelativeLayout reInform;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_text_count)
    TextView tvTextCount;
    @BindView(R.id.edt_report_input)
    EditText edtReportInput;

    private final View contentView;
    private final InformListener listener;
    private final long objectId;
    private final int objectType;
    /**
     * Filled from the config once in the constructor. The adapter is given this list, and
     * reportContent indexes into it with the adapter's selected position.
     */
    private final List<String> reasons = new ArrayList<>();
    private final InformListAdapter reasonAdapter;

    /** What the window reports back; every step has a default. */
    public interface InformListener {
        /** The user asked to delete the content. */
        default void onDelete() {
        }
    }

    /** For comments: reply, and the caller sends the report itself. */
    public interface ReportCallback extends InformListener {
        void onReply();

        void onLoadReplies(long parentCommentId, long replyCount);

        void onReport(long commentId, int commentType, String content);
    }

    public InformWindow(Context context, InformListener listener, long objectId, int objectType, long userId) {
        super(context);
        this.listener = listener;
        this.objectId = objectId;
        this.objectType = objectType;
        contentView = LayoutInflater.from(context).inflate(R.layout.window_inform, null);
        // Binding must come before any bound view is used below, or those fields stay null.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Lets the window reach past the screen edges, so the full-size mask is not limited to the
        // usable area.
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Delete shows only for a logged-in user whose account id equals the given owner id; a
        // userId of 0 or below never matches, so it hides delete.
        boolean own = !Env.noLogin() && Env.accountVo != null && userId > 0 && Env.accountVo.getId() == userId;
        tvDelete.setVisibility(own ? View.VISIBLE : View.GONE);
        // Reply is offered only when the listener is a ReportCallback, the only type with onReply.
        contentView.findViewById(R.id.tv_comment).setVisibility(listener instanceof ReportCallback ? View.VISIBLE : View.GONE);

        // With no config or no reasons, the list stays empty and only typed text can make a
        // report.
        if (Env.configBean != null && Env.configBean.getInformReasons() != null) {
            reasons.addAll(Env.configBean.getInformReasons());
        }
        reasonAdapter = new InformListAdapter(context, reasons);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(reasonAdapter);
        edtReportInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvTextCount.setText(s.length() + "/" + MAX_REPORT_LENGTH);
            }
        });
        // The watcher fires only on edits, so the counter is seeded here.
        tvTextCount.setText("0/" + MAX_REPORT_LENGTH);
        // Each window starts on the action list; tapping report swaps to the report panel.
        lnContainer.setVisibility(View.VISIBLE);
        reInform.setVisibility(View.GONE);
    }

    /** Darkens what lies behind the window. */
    public void setShowMask(boolean show) {
        // Alpha 0x66 black, about 40% opacity, painted by the full-screen content view itself.
        contentView.setBackgroundColor(show ? Color.parseColor("#66000000") : Color.TRANSPARENT);
    }

    public void setDimBehind(boolean dim) {
        setShowMask(dim);
    }

    public void setDarkBackground(boolean dark) {
        setShowMask(dark);
    }

    /** The clicks ButterKnife joins (InformWindow_ViewBinding). */
    @OnClick({R.id.tv_cacel, R.id.iv_close, R.id.tv_inform, R.id.tv_comment, R.id.tv_delete, R.id.tv_comfir})
    public void onClick(View view) {
        int id = view.getId();
        // Cancel and close only dismiss; the listener is not called.
        if (id == R.id.tv_cacel || id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_inform) {
            lnContainer.setVisibility(View.GONE);
            reInform.setVisibility(View.VISIBLE);
        } else if (id == R.id.tv_comment) {
            // For reply and delete, the window closes before the listener runs.
            dismiss();
            if (listener instanceof ReportCallback) {
                ((ReportCallback) listener).onReply();
            }
        } else if (id == R.id.tv_delete) {
            dismiss();
            if (listener != null) {
                listener.onDelete();
            }
        } else if (id == R.id.tv_comfir) {
            submitReport();
        }
    }

    private String reportContent() {
        StringBuilder content = new StringBuilder();
        // A position outside the list, such as no selection, is ignored, which leaves only the
        // text.
        int selected = reasonAdapter.getSelectedPosition();
        if (selected >= 0 && selected < reasons.size()) {
            content.append(reasons.get(selected));
        }
        String text = edtReportInput.getText().toString().trim();
        if (!text.isEmpty()) {
            // Example: reason "Spam" with text "  ads " gives "Spam：ads"; the text alone gives
            // just "ads".
            if (content.length() > 0) content.append("：");
            content.append(text);
        }
        return content.toString();
    }

    private void submitReport() {
        String content = reportContent();
        // Empty means no reason was chosen and the text is blank; the window stays open and shows
        // a toast.
        if (content.isEmpty()) {
            ToastUtils.showShort("请选择或填写举报原因");
            return;
        }
        // A ReportCallback sends the report itself, so the window closes at once.
        if (listener instanceof ReportCallback) {
            ((ReportCallback) listener).onReport(objectId, objectType, content);
            dismiss();
            return;
        }
        // Otherwise the report goes to the server, and the window closes only on success, so after
        // a failure the user can submit again.
        CommonApi.getInstance().reportInform(objectId, objectType, content, new Callback2<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                ToastUtils.showShort("举报成功");
                dismiss();
            }

            @Override
            public void onFailure(String msg) {
                // A null message falls back to a generic failure text.
                ToastUtils.showShort(msg == null ? "举报失败" : msg);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        Context context = parent.getContext();
        // Skips showing when the activity is finishing, so the popup is not attached to a window
        // that is going away.
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        super.showAtLocation(parent, gravity, x, y);
    }
}
