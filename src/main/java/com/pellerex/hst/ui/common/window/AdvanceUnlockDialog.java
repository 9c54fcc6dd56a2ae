/*
 * Builds and shows a two-button dialog that offers to unlock a work's advanced content, either as
 * a discounted package or one item at a time. showUnlockDialog formats the package price in
 * diamonds or currency, then styles parts of the message with spans placed at fixed character
 * offsets. The confirm callback looks at which contents still need unlocking. It then opens the
 * package order page or hands the remaining items to UnlockDialog. The left button opens the order
 * page for the single given content. Every path that navigates away posts SwitchState(false) and
 * can finish the calling activity.
 */
package com.pellerex.hst.ui.common.window;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.pellerex.hst.R;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.ui.common.activity.CommonWebActivity;
import com.pellerex.hst.ui.common.activity.LoginActivity;
import com.pellerex.hst.ui.common.event.SwitchState;
import com.pellerex.hst.ui.common.bean.AdvanceContentsBean;
import com.pellerex.hst.ui.common.bean.PackagePriceBean;
import com.pellerex.hst.ui.widget.ButtonClickListener;
import com.pellerex.hst.ui.widget.CommonDialog;
import com.pellerex.hst.util.BuriedPointUtil;
import com.pellerex.hst.util.NumStringUtil;
import com.pellerex.hst.util.ToastUtils;
import com.pellerex.hst.util.DensityUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AdvanceUnlockDialog {
    /**
     * Shows nothing when data is null. content is used only by the left button. contents and
     * workId are used only by the confirm button.
     */
    public static void showUnlockDialog(Activity activity, boolean finishActivityAfterTransfer, AdvanceContentsBean content, PackagePriceBean data, List<AdvanceContentsBean> contents, long workId) {
        if (data == null) {
            return;
        }
        // The discount text is part of the message, and its length also sets where the price spans
        // begin.
        String discount = NumStringUtil.INSTANCE.getPrettyNumber(data.getPackageDiscount());
        String price;
        String oldPrice;
        String message;
        // Both branches build the message from the same fixed prefix and separators, so the span
        // offsets below are valid for either branch.
        if (Env.showDiamond) {
            price = NumStringUtil.INSTANCE.getPrettyNumber(data.getTotalDiamond()) + "钻石";
            oldPrice = NumStringUtil.INSTANCE.getPrettyNumber(data.getOriginDiamond()) + "钻石";
            message = "现解锁全部进阶内容\n限时" + discount + "折只需" + price + "\n原价" + oldPrice;
        } else {
            price = "¥" + NumStringUtil.INSTANCE.getPrettyNumber(data.getTotalPrice());
            oldPrice = "¥" + NumStringUtil.INSTANCE.getPrettyNumber(data.getOriginPrice());
            message = "现解锁全部进阶内容\n限时" + discount + "折只需" + price + "\n原价" + oldPrice;
        }
        // The layout is a 9-character heading, a newline, two characters, the discount, three
        // characters, the price, a newline, two characters and then the old price. That puts the
        // discount at index 12 (8 + 4). For example, a one-character discount sits at 12..13 and
        // the price starts at 16.
        SpannableString spannableString = new SpannableString(message);
        int smallSize = DensityUtils.dp2px(HstApplication.getCurrentContext(), 16);
        // The end index leaves out the newline, the two label characters and the old price, so the
        // 16dp size covers the heading and the price line.
        spannableString.setSpan(new AbsoluteSizeSpan(smallSize), 0, message.length() - (oldPrice.length() + 3), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The discount is drawn in orange at 20dp. The later 20dp span overrides the base 16dp for
        // this range.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(HstApplication.getCurrentContext(), R.color.color_FF5100)), 8 + 4, 8 + discount.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int bigSize = DensityUtils.dp2px(HstApplication.getCurrentContext(), 20);
        spannableString.setSpan(new AbsoluteSizeSpan(bigSize), 8 + 4, 8 + discount.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The price starts three characters after the discount ends, skipping the text between
        // them.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(HstApplication.getCurrentContext(), R.color.color_FF5100)), 8 + 4 + discount.length() + 3, 8 + 4 + discount.length() + 3 + price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(bigSize), 8 + 4 + discount.length() + 3, 8 + 4 + discount.length() + 3 + price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The last oldPrice.length() + 2 characters are the label and the old price. They are
        // drawn grey, at 14dp and struck through.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(HstApplication.getCurrentContext(), R.color.color_999999)), message.length() - (oldPrice.length() + 2), message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int smallSep = DensityUtils.dp2px(HstApplication.getCurrentContext(), 14);
        spannableString.setSpan(new AbsoluteSizeSpan(smallSep), message.length() - (oldPrice.length() + 2), message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StrikethroughSpan(), message.length() - (oldPrice.length() + 2), message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Bold ends where the old-price line begins, so only the heading and the price line are
        // bold.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, message.length() - (oldPrice.length() + 2), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        CommonDialog dialog = new CommonDialog.Builder(HstApplication.getCurrentContext()).setMessage(spannableString).setListener(new ButtonClickListener() {
            @Override
            public void confirm(View dialog) {
                BuriedPointUtil.INSTANCE.onEvent(HstApplication.getCurrentContext(), "android_tsjsqb_quanbu", null);
                List<AdvanceContentsBean> needUnlockContents = new ArrayList<>();
                // Keeps the items that can be bought in the package and that the user has not
                // already unlocked.
                for (AdvanceContentsBean bean : contents) {
                    if (bean.isCanPackage() && !bean.isUserUnlocked()) {
                        needUnlockContents.add(bean);
                    }
                }
                // If nothing is left to unlock, the method returns without navigating anywhere.
                if (needUnlockContents.size() == 0) {
                    return;
                }
                // The package order is used only when every item still needs unlocking. A partial
                // remainder goes to UnlockDialog instead.
                if (needUnlockContents.size() == contents.size()) {
                    // 全部解锁
                    if (Env.configBean == null) {
                        HstApplication.fetchConfig();
                        ToastUtils.showStyled("配置错误,请重试");
                        return;
                    }
                    // A user who is not logged in is sent to login instead of the order page. The
                    // state event and the finish still follow.
                    if (Env.noLogin()) {
                        ActivityUtils.startActivity(LoginActivity.class);
                    } else {
                        // The "{id}" placeholder in the configured URL is replaced with the work
                        // id.
                        CommonWebActivity.goWeb(Env.configBean.getUrl().getWorksAdvanceCollectionOrderUrl().replace("{id}", String.valueOf(workId)));
                    }

                    EventBus.getDefault().post(new SwitchState(false));
                    if (finishActivityAfterTransfer) {
                        activity.finish();
                    }
                    return;
                }
                // The filtered subset and the original price data are passed on, along with the
                // same finish flag.
                new UnlockDialog(activity, finishActivityAfterTransfer, needUnlockContents, data, workId).show();
            }

            @Override
            public void onLeftClick(View dialog) {
                if (Env.noLogin()) {
                    ActivityUtils.startActivity(LoginActivity.class);
                } else {

                    BuriedPointUtil.INSTANCE.onEvent(HstApplication.getCurrentContext(), "android_tsjsqb_dange", null);
                    // This order URL is keyed by the single content's id, not the work id.
                    CommonWebActivity.goWeb(Env.configBean.getUrl().getWorksAdvanceContentOrderUrl().replace("{id}", String.valueOf(content.getId())));
                }

                EventBus.getDefault().post(new SwitchState(false));
                if (finishActivityAfterTransfer) {
                    activity.finish();
                }
            }

            @Override
            public void onCloseClick(View dialog) {
                BuriedPointUtil.INSTANCE.onEvent(HstApplication.getCurrentContext(), "android_tsjsqb_guanbi", null);
            }
        }).setRightText("解锁全部进阶内容").setLeftText("继续解锁").setShowCloseIcon(true).useCustomLayout(R.layout.app_dialog_yes_and_no).create();
        dialog.show();
    }
}
