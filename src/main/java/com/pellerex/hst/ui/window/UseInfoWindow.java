/*
 * Consent popup that must be answered: outside taps and back presses do nothing. The text carries
 * two clickable spans that open web pages in CommonWebActivity. The agree button is enabled only
 * while the checkbox is checked. Agreeing stores a flag and notifies the optional listener.
 * Refusing finishes every activity through ActivityStackManager.
 */
package com.pellerex.hst.ui.window;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.pellerex.hst.R;
import com.pellerex.hst.constant.AppConstants;
import com.pellerex.hst.databinding.WindowUseInfoBinding;
import com.pellerex.hst.ui.common.activity.CommonWebActivity;
import com.pellerex.hst.util.ActivityStackManager;
import com.pellerex.hst.util.ActivityUtil;
import com.pellerex.hst.util.CheckedChangeListener;
import com.pellerex.hst.util.TrackedClickListener;
import com.pellerex.hst.util.SpUtil;

/**
 * 用户服务协议弹窗
 */
public class UseInfoWindow extends PopupWindow {
    /**
     * Optional; a null value just means agreeing only stores the flag and closes.
     */
    private AgreeListener agreeListener;
    private WindowUseInfoBinding binding;
    private Context context;

    public UseInfoWindow(Context context) {
        super(context);
        this.context = context;
        final View v = LayoutInflater.from(context).inflate(R.layout.window_use_info, null);
        binding = DataBindingUtil.bind(v);
        setContentView(v);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // With outside touches off and the popup itself not focusable, the window cannot be closed
        // by tapping outside.
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.black_translucent)));
        setClippingEnabled(false);
        setFocusable(false);
        // The root view, not the popup, takes focus so its key listener sees the back key.
        v.setFocusable(true);                 //设置能够获取焦点
        v.setFocusableInTouchMode(true);
        v.setOnKeyListener(UseInfoWindow::isBackKey);
        //隐私内容
        SpannableStringBuilder s = new SpannableStringBuilder();
        // Opens AppConstants.eulaUrl, passed to CommonWebActivity under the key
        // CommonWebActivity_weburl.
        ClickableSpan clickUseEula = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String weburl = AppConstants.eulaUrl;
                Bundle bundle = new Bundle();
                bundle.putString("CommonWebActivity_weburl", weburl);
                ActivityUtil.startActivity(context, CommonWebActivity.class, false, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置超链接文字颜色
                ds.setColor(Color.parseColor("#FCD733"));
                //去除链接下划线
                ds.setUnderlineText(false);
            }
        };
        // Same as the span above but opens AppConstants.licenseUrl.
        ClickableSpan clickEula = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String weburl = AppConstants.licenseUrl;
                Bundle bundle = new Bundle();
                bundle.putString("CommonWebActivity_weburl", weburl);
                ActivityUtil.startActivity(context, CommonWebActivity.class, false, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FCD733"));
                ds.setUnderlineText(false);
            }
        };
        s.append("感谢您使用触站!\n" +
                "当你开始使用本软件时，我们可能会对您的部分个人信息进行收集、使用、共享和保护。" +
                "为了让您更好地了解我们对您的信息的使用和保护。\n" +
                "触站上所有作品均来自第三方用户分享，我们将会在对用户上传的内容进行审核后再进行公开展示，可能会存在让部分用户感到不适的内容。如果你发现触站网站上存在违法及其他不合适内容，请发邮件至kefu@app.example进行反馈（请附上截图），我们将会在24小时内进行删除。\n" +
                "点击同意，即表示你已经阅读并同意《触站最终用户许可协议》 《触站用户隐私协议》。");

        // The spans use fixed character offsets into the text appended above, so any edit to that
        // text shifts where the links land. The second span starts where the first ends, so the
        // two links sit side by side.
        s.setSpan(clickUseEula, 221, 233, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        s.setSpan(clickEula, 233, 244, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        binding.infoText.setText(s);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        binding.infoText.setMovementMethod(LinkMovementMethod.getInstance());
        // Checking the box enables the agree button; unchecking disables and dims it again.
        binding.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this::updateAgreeButton));
        binding.agreeText.setOnClickListener(new TrackedClickListener(this::onAgreeClick));
        binding.closeText.setOnClickListener(new TrackedClickListener(this::onRefuseClick));

        // update agree button
        boolean agree = binding.checkBox.isChecked();
        binding.agreeText.setClickable(agree);
        binding.agreeText.setAlpha(agree ? 1.0f : 0.5f);

    }

    /**
     * For example, false leaves the button unclickable at half opacity, and true makes it
     * clickable at full opacity.
     */
    private void updateAgreeButton(CompoundButton c, boolean i) {
        binding.agreeText.setClickable(i);
        binding.agreeText.setAlpha(i ? 1.0f : 0.5f);
    }

    private void onAgreeClick(View v) {
        // The flag is stored before the listener runs, so the listener can already read agreeInfo
        // as true.
        SpUtil.put("agreeInfo", true);
        if (agreeListener != null) {
            agreeListener.onAgreeClickListener();
        }

        UseInfoWindow.this.dismiss();
    }

    private void onRefuseClick(View v) {
        UseInfoWindow.this.dismiss();
        // Refusing closes the popup and then finishes all tracked activities.
        ActivityStackManager.getInstance().finishAll();
    }

    /**
     * 设置同意隐私协议的监听器
     *
     * @param agreeListener 监听器
     */
    public void setAgreeListener(AgreeListener agreeListener) {
        this.agreeListener = agreeListener;
    }

    /**
     * 禁用返回键
     *
     * @param view   当前 View
     * @param keyCode  keyCode
     * @param event    触发事件
     * @return  判断点击的是否是返回键
     */
    private static boolean isBackKey(View view, int keyCode, KeyEvent event) {
        // Consumes both down and up events of the back key and lets every other key through.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    /**
     * 同意隐私协议的监听器
     */
    public interface AgreeListener {
        void onAgreeClickListener();
    }
}
