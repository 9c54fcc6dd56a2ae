/*
 * Lists the advanced contents still to unlock and, on confirm, sends a logged-in user to the
 * bundle order web page for the work. show builds the message from the contents list and the
 * optional package discount. The confirm handler checks login, then the global config. Only then
 * does it navigate, post SwitchState(false) and, if asked, finish the host activity.
 */
package com.pellerex.hst.ui.common.window;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.ui.common.activity.CommonWebActivity;
import com.pellerex.hst.ui.common.activity.LoginActivity;
import com.pellerex.hst.ui.common.bean.AdvanceContentsBean;
import com.pellerex.hst.ui.common.bean.PackagePriceBean;
import com.pellerex.hst.ui.common.event.SwitchState;
import com.pellerex.hst.ui.widget.ButtonClickListener;
import com.pellerex.hst.ui.widget.CommonDialog;
import com.pellerex.hst.util.NumStringUtil;
import com.pellerex.hst.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 解锁剩余的进阶内容：列出尚未解锁、可打包解锁的内容，确认后去下单（打包解锁）。
 */
public class UnlockDialog {
    private final Activity activity;
    /**
     * When true, the activity that opened the dialog is finished right after the order page is
     * launched.
     */
    private final boolean finishActivityAfterTransfer;
    private final List<AdvanceContentsBean> contents;
    private final PackagePriceBean packagePrice;
    private final long workId;

    public UnlockDialog(Activity activity, boolean finishActivityAfterTransfer, List<AdvanceContentsBean> contents,
                        PackagePriceBean packagePrice, long workId) {
        this.activity = activity;
        this.finishActivityAfterTransfer = finishActivityAfterTransfer;
        this.contents = contents;
        this.packagePrice = packagePrice;
        this.workId = workId;
    }

    public void show() {
        // A null or empty list shows nothing, so the count in the message is at least 1.
        if (activity == null || activity.isFinishing() || contents == null || contents.isEmpty()) {
            return;
        }
        // For example, two contents named A and B give a header with the count 2, followed by one
        // line per name.
        StringBuilder message = new StringBuilder("解锁以下").append(contents.size()).append("个进阶内容：");
        for (AdvanceContentsBean content : contents) {
            message.append("\n").append(content.getName());
        }
        if (packagePrice != null) {
            // Unlike FirstOrderDiscountWindow, the package discount is printed as given, without
            // multiplying by 10.
            message.append("\n\n限时").append(NumStringUtil.INSTANCE.getPrettyNumber(packagePrice.getPackageDiscount())).append("折");
        }
        new CommonDialog.Builder(activity).setMessage(message.toString()).setListener(new ButtonClickListener() {
            @Override
            public void confirm(View v) {
                // A logged-out user is sent to login and the handler stops; the order is not
                // opened afterwards by this code.
                if (Env.noLogin()) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }
                // Without config the order url cannot be built, so the config is refetched and the
                // user is asked to try again.
                if (Env.configBean == null) {
                    HstApplication.fetchConfig();
                    ToastUtils.showStyled("配置错误,请重试");
                    return;
                }
                // The {id} placeholder in the configured url template is replaced with the work
                // id; for example, 42 turns {id} into 42.
                CommonWebActivity.goWeb(Env.configBean.getUrl().getWorksAdvanceCollectionOrderUrl()
                        .replace("{id}", String.valueOf(workId)));
                // The state event is posted after navigation starts and before the optional
                // finish.
                EventBus.getDefault().post(new SwitchState(false));
                if (finishActivityAfterTransfer) {
                    activity.finish();
                }
            }
        }).setRightText("去解锁").setLeftText("取消").create().show();
    }
}
