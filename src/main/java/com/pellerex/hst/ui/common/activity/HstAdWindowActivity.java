/*
 * Presents a full-screen pop-up ad for one BannerBean. start launches it with the bean as a
 * serializable extra, loadViewLayout builds an image and a close text in code, and initView loads
 * the image and wires the clicks. Tapping the image opens the bean's link through UrlRouter, and
 * tapping either the image or the close text finishes the screen.
 */
package com.pellerex.hst.ui.common.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.pellerex.hst.R;
import com.pellerex.hst.base.BaseActivity;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.constant.UrlRouter;
import com.pellerex.hst.databinding.ActivityHstAdWindowBinding;
import com.pellerex.hst.ui.module.home.bean.BannerBean;
import com.pellerex.hst.util.ActivityStackManager;
import com.pellerex.hst.util.StringUtils2;

/**
 * 首页弹窗广告：显示服务端下发的图片，点击按其链接跳转，可关闭。
 */
public class HstAdWindowActivity extends BaseActivity {
    public static final String AD_BEAN = "HstAdWindowActivity_bean";

    /**
     * A null bean is ignored. The top activity is preferred as the launch context, with the
     * application context as fallback; Android requires a new task when an activity is started
     * from a non-activity context, so FLAG_ACTIVITY_NEW_TASK is added only in that case.
     */
    public static void start(BannerBean bean) {
        if (bean == null) {
            return;
        }
        Context context = ActivityStackManager.getInstance().getTopActivity();
        if (context == null) {
            context = HstApplication.getCurrentContext();
        }
        Intent intent = new Intent(context, HstAdWindowActivity.class);
        intent.putExtra(AD_BEAN, bean);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private ActivityHstAdWindowBinding binding;
    private ImageView imageView;
    private TextView closeView;

    @Override
    protected void loadViewLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hst_ad_window);
        LinearLayout root = (LinearLayout) binding.getRoot();
        root.setGravity(Gravity.CENTER);
        imageView = new ImageView(this);
        imageView.setAdjustViewBounds(true);
        root.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        closeView = new TextView(this);
        closeView.setText("关闭");
        closeView.setGravity(Gravity.CENTER);
        // Converts 12 dp to pixels, so at a density of 2.0 the padding is 24 px on every side.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        closeView.setPadding(pad, pad, pad, pad);
        root.addView(closeView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void initView() {
        BannerBean bean = (BannerBean) getIntent().getSerializableExtra(AD_BEAN);
        // Without the bean there is nothing to show, so the screen closes at once.
        if (bean == null) {
            finish();
            return;
        }
        Glide.with(this).load(bean.getImageUrl()).into(imageView);
        imageView.setContentDescription(bean.getDescription());
        closeView.setOnClickListener(v -> finish());
        imageView.setOnClickListener(v -> {
            // The in-app link wins over the plain one; when both are empty the tap only closes the
            // window.
            String url = StringUtils2.isNotEmpty(bean.getAppUrl()) ? bean.getAppUrl() : bean.getUrl();
            if (StringUtils2.isNotEmpty(url)) {
                UrlRouter.openUrl(this, url);
            }
            finish();
        });
    }
}
