/*
 * Shows a full-screen pager of the images passed in the launching intent and overlays upscale,
 * contribute and redraw buttons whose visibility and icons follow the image on screen. The static
 * startMyActivity methods put the list, start index and optional flags into a bundle, optionally
 * seed BigImAdapter.drawableCache with the tapped image's drawable, and launch with
 * scene-transition options. initView hands the same data to a BigImageFragment that does the
 * paging. The fragment reports page changes through a PageSelected callback, which moves
 * currentPos and re-runs updateBt, so the button handlers act on imgs.get(currentPos). FlagState
 * events from EventBus fade the upscale button in or out.
 */
package com.pellerex.hst.ui.common.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.transition.ChangeBounds;
import android.transition.ChangeClipBounds;
import android.transition.ChangeTransform;
import android.transition.Fade;
import android.transition.TransitionSet;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.pellerex.hst.R;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.base.BaseActivity;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.databinding.ActivityBigImgBinding;
import com.pellerex.hst.manage.AppSettings;
import com.pellerex.hst.ui.common.adapter.BigImAdapter;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.common.event.FlagState;
import com.pellerex.hst.ui.common.bean.ImagesBean;
import com.pellerex.hst.ui.common.fragment.BigImageFragment;
import com.pellerex.hst.ui.widget.CommonDialog;
import com.pellerex.hst.ui.widget.ButtonClickListener;
import com.pellerex.hst.util.ActivityUtil;
import com.pellerex.hst.util.CommonUtils;
import com.pellerex.hst.util.KotlinUtil;
import com.pellerex.hst.util.StringUtils2;
import com.pellerex.hst.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BigImageActivity extends BaseActivity {

    /**
     * Replaced wholesale in initView by the list from the "images" extra; every position lookup
     * indexes into it.
     */
    private List<ImagesBean> imgs = new ArrayList<>();
    ActivityBigImgBinding binding;
    private BigImageFragment bigImageFragment;
    /**
     * Index into imgs of the image on screen; starts at the "position" extra and is then moved
     * only by the fragment's page callback.
     */
    private int currentPos;
    
    @Override
    protected void loadViewLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_big_img);
        binding.setActivity(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_black)
                .statusBarDarkFont(false).init();
        // Clip, transform, bounds and fade run together for 300 ms as both the enter and the exit
        // window transition, pairing with the scene-transition options that startMyActivity
        // launches with.
        TransitionSet set = new TransitionSet();
        ChangeClipBounds clips = new ChangeClipBounds();
        set.addTransition(clips);
        ChangeTransform transform = new ChangeTransform();
        set.addTransition(transform);
        ChangeBounds bounds = new ChangeBounds();
        set.addTransition(bounds);
        Fade fade = new Fade();
        set.addTransition(fade);
        set.setDuration(300);
        getWindow().setEnterTransition(set);
        getWindow().setExitTransition(set);
        isShow.set(true);
    }

    
    @Override
    public void initView() {
        // Registering before the early return keeps the unconditional unregister in onDestroy
        // matched even when the activity finishes at once.
        EventBus.getDefault().register(this);
        imgs = (List<ImagesBean>) getIntent().getSerializableExtra("images");
        // With no images nothing else is set up; the activity just finishes.
        if (imgs == null || imgs.isEmpty()) {
            finish();
            return;
        }
        // Defaults to 0 when the caller gave no index; the fragment gets the same value below, so
        // pager and buttons start on the same image.
        currentPos = getIntent().getIntExtra("position",0);

        Bundle bundle = new Bundle();
        bundle.putInt("position",currentPos);
        // Both flags default to true, so the four-argument startMyActivity, which sets neither,
        // shows wallpaper and download.
        bundle.putBoolean("showWallpaper",getIntent().getBooleanExtra("showWallpaper",true));
        bundle.putBoolean("showDownload",getIntent().getBooleanExtra("showDownload",true));
        bundle.putSerializable("images", (Serializable) imgs);

        bigImageFragment = BigImageFragment.newInstance(bundle);
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        fm.add(binding.fragmentContainer.getId(), bigImageFragment, String.valueOf(System.currentTimeMillis()));
        fm.show(bigImageFragment);
        // Commits even after state has been saved instead of throwing.
        fm.commitAllowingStateLoss();

        // Sets the buttons for the start image before any page callback arrives.
        updateBt();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Checks login first, then config; a missing config triggers a refetch plus a toast, and
        // the user must tap again. Otherwise "{iu}" in the upscale URL template is replaced by the
        // current image's originalPath.
        KotlinUtil.Companion.setClickListener(binding.upscaleButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Env.noLogin()) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }

                if (Env.configBean == null) {
                    HstApplication.fetchConfig();
                    ToastUtils.showShort("配置错误,请重试");
                    return;
                }


                Bundle bundle = new Bundle();
                bundle.putString("CommonWebActivity_weburl", Env.configBean.getUrl().getAiUpscale().replace("{iu}", imgs.get(currentPos).getOriginalPath()));
                ActivityUtils.startActivity(bundle, CommonWebActivity.class);
            }
        });


        // Without this the buttons and the URLs they build would stay on the start image.
        bigImageFragment.setSetPageSelected(new BigImageFragment.PageSelected() {
            @Override
            public void onPageSelected(int position) {
                currentPos = position;
                updateBt();
            }
        });

        KotlinUtil.Companion.setClickListener(binding.closeAuditButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the banner only for now; the next updateBt on an image with an audit
                // message shows it again.
                binding.auditMsgLayout.setVisibility(View.GONE);
                binding.auditMsgLayout.setAnimation(AnimationUtils.loadAnimation(BigImageActivity.this, R.anim.out_to_right_500ms));

            }
        });
        KotlinUtil.Companion.setClickListener(binding.contributeButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An image with a non-empty audit message cannot be contributed; the tap does
                // nothing, matching the icon_not_contribute icon set in updateBt.
                if(StringUtils2.isNotEmpty(imgs.get(currentPos).getAuditMsg())) return;
                if (Env.noLogin()) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }

                if (Env.configBean == null) {
                    HstApplication.fetchConfig();
                    ToastUtils.showShort("配置错误,请重试");
                    return;
                }


                Bundle bundle = new Bundle();
                // "{recordId}" in the template is replaced by the image's pid.
                bundle.putString("CommonWebActivity_weburl", Env.configBean.getUrl().getSubmitWorks().replace("{recordId}",String.valueOf(imgs.get(currentPos).getPid())));
                ActivityUtils.startActivity(bundle, CommonWebActivity.class);
            }
        });
        KotlinUtil.Companion.setClickListener(binding.redrawButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on an image with inpainting disabled is ignored, matching the
                // icon_not_redraw icon.
                if(imgs.get(currentPos).getDisabledInpaint()) return;
                if (Env.noLogin()) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }

                if (Env.configBean == null) {
                    HstApplication.fetchConfig();
                    ToastUtils.showShort("配置错误,请重试");
                    return;
                }


                Bundle bundle = new Bundle();
                bundle.putString("CommonWebActivity_weburl", Env.configBean.getUrl().getAiRedraw().replace("{id}", String.valueOf(imgs.get(currentPos).getPid())));
                ActivityUtils.startActivity(bundle, CommonWebActivity.class);
            }
        });
    }


    /**
     * Syncs the overlay with imgs.get(currentPos): upscale shown when isZoomIn, contribute shown
     * when pid is positive, the audit banner when auditMsg is non-empty, and redraw when
     * showInpaint, with its icon chosen by disabledInpaint. It also picks the fragment's wallpaper
     * button background.
     */
    private void updateBt(){
        ImagesBean bean = imgs.get(currentPos);
        if(bean.isZoomIn()) {
            binding.upscaleButton.setVisibility(View.VISIBLE);
            int zoomInTipCount = AppSettings.getInstance().getZoomInTipCount();
            // The tip count is persisted in AppSettings, so the tip appears on the first three
            // upscalable images shown across all sessions: counts 0, 1 and 2 show it and become 1,
            // 2 and 3; at 3 it stays hidden.
            if(zoomInTipCount < 3) {
                AppSettings.getInstance().setZoomInTipCount(zoomInTipCount+1);
                binding.upscaleTip.setVisibility(View.VISIBLE);
                binding.upscaleTip.setAnimation(AnimationUtils.loadAnimation(BigImageActivity.this, R.anim.in_from_right_500ms));
                // Hides the tip again after 3000 ms.
                binding.upscaleTip.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.upscaleTip.setVisibility(View.GONE);
                        binding.upscaleTip.setAnimation(AnimationUtils.loadAnimation(BigImageActivity.this, R.anim.out_to_right_500ms));
                    }
                },3000);
            }

        }else{
            binding.upscaleButton.setVisibility(View.GONE);
        }
        // A positive pid selects one wallpaper button background and shows contribute; pid 0 or
        // below selects the other and hides it.
        if(bean.getPid() > 0) {
            bigImageFragment.setWallpaperBtnBg(R.drawable.app_4ce9e5_72acff0_4);
            binding.contributeButton.setVisibility(View.VISIBLE);
        }else {
            bigImageFragment.setWallpaperBtnBg(R.drawable.bt_fdb26_4);
            binding.contributeButton.setVisibility(View.GONE);
        }

        if(StringUtils2.isNotEmpty(bean.getAuditMsg())) {
            binding.contributeButton.setImageResource(R.mipmap.icon_not_contribute);
            binding.auditMsgText.setText(bean.getAuditMsg());
            binding.auditMsgLayout.setVisibility(View.VISIBLE);
            binding.auditMsgLayout.setAnimation(AnimationUtils.loadAnimation(BigImageActivity.this, R.anim.in_from_right_500ms));
        }else {
            binding.contributeButton.setImageResource(R.mipmap.icon_contribute);
            binding.auditMsgLayout.setVisibility(View.GONE);
        }
        if(bean.getShowInpaint()) {
            binding.redrawButton.setVisibility(View.VISIBLE);
            if(!bean.getDisabledInpaint()) {
                binding.redrawButton.setImageResource(R.mipmap.icon_redraw);
            }else {
                binding.redrawButton.setImageResource(R.mipmap.icon_not_redraw);
            }
        }else {
            binding.redrawButton.setVisibility(View.GONE);
        }
    }

    
    protected void onResume() {
        super.onResume();
        // Lets the user's rotation preference decide orientation on every resume; rotations then
        // arrive through onConfigurationChanged.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }

    /**
     * 记录下载数量
     */
    public void counter(long workId) {
        // Sends a count of 1 with the "download" type for workId; the empty result lambda means
        // failures are not reported.
        CommonApi.getInstance().recordCounter(workId, 1,
                "download", result -> {
                });
    }

    /**
     * Exposed to the layout through setActivity; loadViewLayout sets it to true.
     */
    public ObservableBoolean isShow = new ObservableBoolean();

    /**
     * Delivered on the main thread because setToolView starts a view animator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateToolView(FlagState event) {
        setToolView(binding.upscaleButton, event.isFlag());
    }


    /**
     * Fades only from a settled state: hiding needs alpha exactly 1 and showing exactly 0. So a
     * repeated flag, or one arriving mid-way through a 100 ms fade, is ignored. Example: false at
     * alpha 1 fades to 0; a second false sees 0 and returns.
     */
    public void setToolView(View toolView, boolean flag) {
        if (toolView == null) return;
        ObjectAnimator animator;
        if (!flag) {
            if (toolView.getAlpha() != 1f) return;
            animator = ObjectAnimator.ofFloat(toolView, "alpha", 1f, 0f);
        } else {
            if (toolView.getAlpha() != 0f) return;
            animator = ObjectAnimator.ofFloat(toolView, "alpha", 0f, 1f);
        }
        animator.setDuration(100);
        animator.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Uses the launch index rather than currentPos because startMyActivity cached the drawable
        // under the image at that index; the range check skips removal for an index outside the
        // list.
        int startPos = getIntent().getIntExtra("position",0);
        if(startPos >= 0 && startPos < imgs.size()) {
            BigImAdapter.drawableCache.remove(imgs.get(startPos).getOriginalPath());
        }
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied permission opens the settings prompt; an empty result array counts as all
        // granted.
        if (!hasAllPermissionsGranted(grantResults)) {
            powerWindow();
        }
    }

    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Left button only closes; right button opens this app's system settings page through
     * CommonUtils.
     */
    public void powerWindow() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this)
                .setMessage("应用需要读写存储权限，请打开所需要的权限。")
                .setRightTextColor(R.color.color_f7b500)
                .setLeftText("取消")
                .setRightText("前往授权");
        showNormalDialog(builder.useWarmLayout(), new ButtonClickListener() {

            @Override
            public void onLeftClick(View view) {
            }

            @Override
            public void confirm(View view) {
                CommonUtils.openAppSettings(BigImageActivity.this);
            }
        });


    }

    
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Refreshes the fragment 100 ms after the configuration change instead of at once.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                bigImageFragment.updateView();
            }
        }, 100);
        // 1 and 2 are Configuration.ORIENTATION_PORTRAIT and ORIENTATION_LANDSCAPE; both branches
        // are empty.
        if (newConfig.orientation == 1) {
            // 竖屏
        } else if (newConfig.orientation == 2) {
            // 横屏

        }
    }

    /**
     * Caches the already loaded drawable under the tapped image's originalPath; onDestroy removes
     * that same key. Neither show flag is set, so initView's defaults of true apply.
     */
    public static void startMyActivity(Activity context, List<ImagesBean> mList, int index, BitmapDrawable tDrawable) {
        if(null != tDrawable)
            BigImAdapter.drawableCache.put(mList.get(index).getOriginalPath(),tDrawable);
        ActivityOptions transitionActivityOptions = ActivityOptions.makeSceneTransitionAnimation(context);

        Bundle bundle = new Bundle();
        bundle.putSerializable("images", (Serializable) mList);
        bundle.putInt("position", index);
        ActivityUtil.startActivity(context, BigImageActivity.class, false,bundle,transitionActivityOptions.toBundle());
    }

    /**
     * Same as the other launcher but takes any Drawable and passes explicit wallpaper and download
     * flags.
     */
    public static void startMyActivity(Activity context, List<ImagesBean> mList, int index, Drawable tDrawable,boolean showWallpaper,boolean showDownload) {
        if(null != tDrawable)
            BigImAdapter.drawableCache.put(mList.get(index).getOriginalPath(),tDrawable);
        ActivityOptions transitionActivityOptions = ActivityOptions.makeSceneTransitionAnimation(context);

        Bundle bundle = new Bundle();
        bundle.putSerializable("images", (Serializable) mList);
        bundle.putInt("position", index);
        bundle.putBoolean("showDownload",showDownload);
        bundle.putBoolean("showWallpaper",showWallpaper);
        ActivityUtil.startActivity(context, BigImageActivity.class, false,bundle,transitionActivityOptions.toBundle());
    }
}
