/*
 * Shows a full-screen, swipeable viewer for the image list passed in the launching Intent, hosted
 * in a BigImageFragment, with like, collect and upscale actions when a work object is also
 * supplied. initView reads the extras, builds the fragment and, for advance content, an unlock
 * window; initEvent then wires the fragment's download, wallpaper and page callbacks. currentPos
 * is the shared index that every action reads from imgs. A download runs through downloadCheck,
 * the optional unlock window, the storage permission check and a repeat-download prompt before
 * DownloadPictureWindow opens, while EventBus carries FlagState fades, DonateEvents and updated
 * WorksBean objects.
 */
package com.pellerex.hst.ui.common.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.transition.ChangeBounds;
import android.transition.ChangeClipBounds;
import android.transition.ChangeTransform;
import android.transition.Fade;
import android.transition.TransitionSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.pellerex.hst.R;
import com.pellerex.hst.api.Callback2;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.api.bean.WorksBean;
import com.pellerex.hst.base.BaseActivity;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.databinding.ActivityWorkBigImgBinding;
import com.pellerex.hst.manage.AppSettings;
import com.pellerex.hst.manage.DbManager;
import com.pellerex.hst.manage.DownloadManager2;
import com.pellerex.hst.manage.ReadAndWritePermissionManage;
import com.pellerex.hst.ui.common.adapter.BigImAdapter;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.common.bean.DownloadCheckBean;
import com.pellerex.hst.ui.common.bean.ImagesBean;
import com.pellerex.hst.ui.common.event.DonateEvent;
import com.pellerex.hst.ui.common.event.FlagState;
import com.pellerex.hst.ui.common.fragment.BigImageFragment;
import com.pellerex.hst.ui.common.listener.DefaultAnimatorListener;
import com.pellerex.hst.ui.common.window.CollectFolderWindow;
import com.pellerex.hst.ui.common.window.DownloadPictureWindow;
import com.pellerex.hst.ui.common.window.UnlockedWindow;
import com.pellerex.hst.ui.module.donate.DonateDialog;
import com.pellerex.hst.ui.widget.ButtonClickListener;
import com.pellerex.hst.ui.widget.CommonDialog;
import com.pellerex.hst.util.ActivityStackManager;
import com.pellerex.hst.util.ActivityUtil;
import com.pellerex.hst.util.BuriedPointUtil;
import com.pellerex.hst.util.CommonUtils;
import com.pellerex.hst.util.TrackedClickListener;
import com.pellerex.hst.util.KotlinUtil;
import com.pellerex.hst.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkBigImageActivity extends BaseActivity {

    private UnlockedWindow unlockedPoWindow;
    /**
     * Intent extra key; when true, the fragment is told not to offer wallpaper setting and
     * downloads may be gated behind an UnlockedWindow.
     */
    public static final String IS_ADVANCE_CONTENT = "IS_ADVANCE_CONTENT";
    /**
     * Replaced in initView by the "images" extra; currentPos indexes into this list for every
     * download, upscale and zoom check.
     */
    private List<ImagesBean> imgs = new ArrayList<>();
    private WorksBean work;
    /**
     * Exposed to the layout through binding.setActivity and set to true once the content view
     * exists.
     */
    public ObservableBoolean isShow = new ObservableBoolean();
    ActivityWorkBigImgBinding binding;
    private BigImageFragment bigImageFragment;
    /**
     * Index of the visible image, updated by the fragment's page-selected and download callbacks
     * before any action reads it.
     */
    private int currentPos;
    private boolean isAdvanceContent = false;

    @Override
    protected void loadViewLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_work_big_img);
        // EventBus rejects registering the same subscriber twice, so registration is guarded;
        // onDestroy undoes it with the matching check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding.setActivity(this);
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.color_black).init();
        // One 300 ms set of clip, transform, bounds and fade transitions is used for both entering
        // and leaving the window.
        TransitionSet set = new TransitionSet();
        set.addTransition(new ChangeClipBounds());
        set.addTransition(new ChangeTransform());
        set.addTransition(new ChangeBounds());
        set.addTransition(new Fade());
        set.setDuration(300);
        getWindow().setEnterTransition(set);//过度动画，渐现
        getWindow().setExitTransition(set);//过度动画，渐隐
        isShow.set(true);
    }

    @Override
    public void initView() {
        // Registered before the early finish below, so onDestroy always finds a registered
        // receiver to unregister.
        registerReceiver();
        imgs = (List<ImagesBean>) getIntent().getSerializableExtra("images");
        // A missing or empty list ends the screen at once, because later steps index the list with
        // currentPos.
        if (imgs == null || imgs.isEmpty()) {
            finish();
            return;
        }
        work = (WorksBean) getIntent().getSerializableExtra("work");
        // The like and collect bar is shown only with a work, since initAnimation and the click
        // handlers dereference it.
        if (work != null) {
            binding.workActions.setVisibility(View.VISIBLE);
            initAnimation();
        } else {
            binding.workActions.setVisibility(View.GONE);
        }
        currentPos = getIntent().getIntExtra("position", 0);
        isAdvanceContent = getIntent().getBooleanExtra(IS_ADVANCE_CONTENT, false);
        // The fragment gets its own copy in the Bundle, so it does not hold the same list object
        // as imgs.
        List<ImagesBean> newImgs = new ArrayList<>();
        newImgs.addAll(imgs);
        Bundle bundle = new Bundle();
        bundle.putInt("position", currentPos);
        bundle.putSerializable("images", (Serializable) newImgs);
        if (isAdvanceContent) {//大图进阶内容
            bundle.putBoolean("showWallpaper", false);
        }
        bigImageFragment = BigImageFragment.newInstance(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The tag is the current time in milliseconds, so each added fragment gets a distinct tag.
        transaction.add(binding.fragmentContainer.getId(), bigImageFragment, System.currentTimeMillis() + "");
        transaction.show(bigImageFragment);
        // Allowing state loss keeps the commit from throwing if the activity state has already
        // been saved.
        transaction.commitAllowingStateLoss();
        if (isAdvanceContent) {//大图进阶内容
            unlockedPoWindow = new UnlockedWindow(this, work.getId(), "大图查看/进阶内容");
            // Closing the unlock window removes the dim mask and clears the DownloadManager2
            // callback.
            unlockedPoWindow.setOnDismissListener(() -> {
                binding.mask.setVisibility(View.GONE);
                DownloadManager2.getInstance().setCallback(null);
            });
        }

        // The upscale button appears only for images flagged zoomIn; the tip count is persisted,
        // so with a stored count of 2 it becomes 3 and the tip shows, and the next launch with 3
        // skips it.
        if (newImgs.get(currentPos).isZoomIn()) {
            binding.aiUpscale.setVisibility(View.VISIBLE);
            int count = AppSettings.getInstance().getZoomInTipCount();
            if (count < 3) {
                AppSettings.getInstance().setZoomInTipCount(++count);
                binding.zoomInTip.setVisibility(View.VISIBLE);
                binding.zoomInTip.setAnimation(AnimationUtils.loadAnimation(this, R.anim.in_from_right_500ms));
                // After 3000 ms the tip is hidden with a slide-out animation.
                binding.zoomInTip.postDelayed(() -> {
                    binding.zoomInTip.setVisibility(View.GONE);
                    binding.zoomInTip.setAnimation(AnimationUtils.loadAnimation(WorkBigImageActivity.this, R.anim.out_to_right_500ms));
                }, 3000);
            }
        } else {
            binding.aiUpscale.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume so the user's rotation setting decides orientation; the
        // re-layout happens in onConfigurationChanged.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }
    /**
     * 点赞动画
     */
    private void initAnimation() {
        // Each Lottie asset is chosen from the work's current state and starts at frame 0; the
        // listeners below pin each view on its last frame once playback ends.
        if (work.isLike()) {
            binding.likeAnimation.setAnimation("unlike.json");
        } else {
            binding.likeAnimation.setAnimation("like.json");
        }
        binding.likeAnimation.setProgress(0);
        if (work.isCollect()) {
            binding.collectAnimation.setAnimation("uncollect.json");
        } else {
            binding.collectAnimation.setAnimation("collect.json");
        }
        binding.likeAnimation.setProgress(0);
        binding.likeAnimation.addAnimatorListener(new DefaultAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.likeAnimation.setFrame((int) binding.likeAnimation.getMaxFrame());
            }
        });

        binding.collectAnimation.addAnimatorListener(new DefaultAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.collectAnimation.setFrame((int) binding.collectAnimation.getMaxFrame());
            }
        });
        // Both like and collect animations play at 1.5 times normal speed.
        binding.likeAnimation.setSpeed(1.5f);
        binding.collectAnimation.setSpeed(1.5f);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        binding.likeAnimation.setOnClickListener(new TrackedClickListener(view -> {
            // A view faded out by setToolView still receives taps, so taps at zero alpha are
            // ignored.
            if (view.getAlpha() == 0.0F) {
                return;
            }
            like(binding.likeAnimation);
        }));
        binding.collectAnimation.setOnClickListener(new TrackedClickListener(view -> {
            if (view.getAlpha() == 0.0F) {
                return;
            }
            collect(binding.collectAnimation);
        }));
        // A long press opens the folder chooser; without login it opens the login screen and
        // consumes the press, and with no work it returns false so the press is not consumed.
        binding.collectAnimation.setOnLongClickListener(view -> {
            if (Env.noLogin()) {
                ActivityUtil.startActivity(WorkBigImageActivity.this, LoginActivity.class, false);
                return true;
            }
            if (work == null) {
                return false;
            }
            CollectFolderWindow collectFolderWindow = new CollectFolderWindow(view.getContext(), 1, 1, work.getId(), true);
            collectFolderWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
            collectFolderWindow.setExcludeCurrent(false);
            // The chooser reports the new state and a count difference, which are applied to work,
            // the matching animation is replayed and work is posted so other subscribers see the
            // change.
            collectFolderWindow.setCollectListener((isCollect, collectNumDiff) -> {
                work.setCollect(isCollect);
                work.setCollectNum(work.getCollectNum() + collectNumDiff);
                if (isCollect) {
                    binding.collectAnimation.setAnimation("collect.json");
                } else {
                    binding.collectAnimation.setAnimation("uncollect.json");
                }
                binding.collectAnimation.playAnimation();

                EventBus.getDefault().post(work);
            });
            return true;
        });
        if (bigImageFragment == null) {
            return;
        }
        // Downloads need a logged-in account and open the login screen otherwise; the wallpaper
        // callback below goes straight to downloadCheck.
        bigImageFragment.setDownloadClickListener(position -> {
            currentPos = position;
            if (Env.accountVo == null) {
                ActivityUtils.startActivity(LoginActivity.class);
                return;
            }
            downloadCheck(false);
        });
        bigImageFragment.setSetWallPaperClickListener(position -> {
            downloadCheck(true);
        });
        // Swiping updates currentPos and shows the upscale button only when the new page is
        // flagged zoomIn.
        bigImageFragment.setSetPageSelected(position -> {
            currentPos = position;
            if (imgs.get(currentPos).isZoomIn()) {
                binding.aiUpscale.setVisibility(View.VISIBLE);
            } else {
                binding.aiUpscale.setVisibility(View.GONE);
            }
        });

        // The upscale page URL is built by replacing the {iu} placeholder in the configured
        // address with the current image's original path; with no config loaded it starts a
        // refetch and shows a toast, so the user must tap again.
        KotlinUtil.Companion.delayClick(binding.aiUpscale, view -> {
            if (Env.noLogin()) {
                ActivityUtils.startActivity(LoginActivity.class);
                return;
            }
            if (Env.configBean == null) {
                HstApplication.fetchConfig();
                ToastUtils.showStyled("配置错误,请重试");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("CommonWebActivity_weburl", Env.configBean.getUrl().getAiUpscale()
                    .replace("{iu}", imgs.get(currentPos).getOriginalPath()));
            ActivityUtils.startActivity(bundle, CommonWebActivity.class);
        });
    }

    /**
     * A FlagState event fades all four tool views in or out together on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateToolView(FlagState flagState) {
        setToolView(binding.likeAnimation, flagState.isFlag());
        setToolView(binding.collectAnimation, flagState.isFlag());
        setToolView(binding.aiUpscale, flagState.isFlag());
        setToolView(binding.toolsGroup, flagState.isFlag());
    }

    /**
     * 计数器
     */
    public void counter(long id) {

        // Records one download for the given id; the response is ignored.
        CommonApi.getInstance().recordCounter(id, 1, "download", baseEntity -> {

        });
    }

    /**
     * 动画设置View显示，Alpha渐变
     * @param view 绑定动画的 view
     * @param flag 是否显示
     */
    public void setToolView(View view, boolean flag) {
        // Only a fully hidden view fades in and only a fully shown one fades out; at an
        // intermediate alpha such as 0.4 during a running 100 ms fade the call returns without
        // animating.
        if (view == null) {
            return;
        }
        ObjectAnimator mAnimator = null;
        if (flag) {
            if (view.getAlpha() != 0f) return;
            mAnimator = ObjectAnimator.ofFloat(view,"alpha",0f,1f);
        } else {
            if (view.getAlpha() != 1f) return;
            mAnimator = ObjectAnimator.ofFloat(view,"alpha",1f,0f);
        }
        mAnimator.setDuration(100);
        mAnimator.start();
    }

    @Override
    protected void onDestroy() {
        // The unlock window is dismissed and released before super.onDestroy.
        if (unlockedPoWindow != null) {
            unlockedPoWindow.dismiss();
            unlockedPoWindow.release();
            unlockedPoWindow = null;
        }
        if(receiver!=null){
            unregisterReceiver(receiver);
        }
        super.onDestroy();
        // Only the first image's entry is removed from the adapter's static drawable cache, keyed
        // by its original path.
        if (imgs != null && imgs.size() > 0) {
            BigImAdapter.drawableCache.remove(imgs.get(0).getOriginalPath());
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 下载图片
     * @param asWallpaper
     */
    public void downloadPicture(boolean asWallpaper) {
        // On denial nothing happens here; a system permission result with a denial reaches
        // onRequestPermissionsResult, which offers the settings dialog.
        ReadAndWritePermissionManage.INSTANCE.checkPermission(this, true, granted -> {
            if (granted) {
                checkDownload(asWallpaper);
            }
            return null;
        });
    }

    /**
     * 账号是否已经下载过当前作品高清图图
     * @param asWallpaper
     */
    private void checkDownload(boolean asWallpaper) {
        //如果是设置壁纸，则不做处理；否则先去查看数据库是否已经下载了当前图片
        if (asWallpaper || DbManager.getInstance().queryDownloadedPictures(imgs.get(currentPos).getId()).size() <= 0) {
            // Wallpaper requests and images with no stored download record open the window
            // directly; otherwise a confirmation dialog opens the same window on confirm.
            showDownloadWindow(asWallpaper);
            return;
        }
        //如果已经下载过，则弹出提示框，提示是否要重新下载
        showNormalDialog(new CommonDialog.Builder(this)
                        .setMessage("您已经下载过此作品图" + '\n' + "是否继续下载？")
                        .useCustomLayout(R.layout.app_dialog_yes_and_no), view -> showDownloadWindow(asWallpaper)
                );
    }

    /**
     * 显示下载出图对话框
     * @param asWallpaper
     */
    public void showDownloadWindow(boolean asWallpaper) {
        // The mask stays visible while the window is open and is hidden by its dismiss listener;
        // work must be non-null here.
        binding.mask.setVisibility(View.VISIBLE);
        DownloadPictureWindow window = new DownloadPictureWindow(this, work.getId(), imgs.get(currentPos));
        window.setOnDismissListener(() -> binding.mask.setVisibility(View.GONE));
        window.setAsWallpaper(asWallpaper);
        window.showForDownload(this);
    }

    /**
     * 收藏作品
     * @param collectAnimationView
     */
    private void collect(LottieAnimationView collectAnimationView) {
        // The target state is computed first but applied only in the callback; unfavoriting clamps
        // the count at zero, so a count of 0 stays 0.
        boolean isCollect = !work.isCollect();
        CommonApi.getInstance().collectObject(work.getId(), isCollect, 1, baseEntity -> {
            work.setCollect(isCollect);
            if (isCollect) {
                work.setCollectNum(work.getCollectNum() + 1);
                collectAnimationView.setAnimation("collect.json");
                collectAnimationView.playAnimation();
            } else {
                work.setCollectNum(work.getCollectNum() > 0 ? work.getCollectNum() - 1 : 0);
                collectAnimationView.setAnimation("uncollect.json");
                collectAnimationView.playAnimation();
            }
            EventBus.getDefault().post(work);
        });
    }
    /**
     * 点赞作品
     * @param likeAnimationView
     */
    private void like(LottieAnimationView likeAnimationView) {
        // The like flag is applied once the callback runs, but the count and animation change only
        // when success is true; an unlike clamps the count at zero.
        boolean isLike = !work.isLike();
        CommonApi.getInstance().collectWork(work.getId(), isLike, success -> {
            work.setLike(isLike);
            if (isLike) {
                if (success) {
                    work.setLikeNum(work.getLikeNum() + 1);
                    likeAnimationView.setAnimation("like.json");
                    likeAnimationView.playAnimation();
                }
            } else {
                if (success) {
                    work.setLikeNum(work.getLikeNum() > 0 ? work.getLikeNum() - 1 : 0);
                    likeAnimationView.setAnimation("unlike.json");
                    likeAnimationView.playAnimation();
                }
            }
            EventBus.getDefault().post(work);
        });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied result in the grant array leads to the settings dialog.
        if (!hasAllPermissionsGranted(grantResults)) {
            powerWindow();
        }
    }

    /**
     * 所有权限已授权
     * @param grantResults
     * @return
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            // -1 is the value of PackageManager.PERMISSION_DENIED; an empty array counts as all
            // granted.
            if (grantResult == -1) {
                return false;
            }
        }
        return true;
    }

    /**
     * The right button opens this app's system settings page and the left button only closes the
     * dialog.
     */
    public void powerWindow() {
        showNormalDialog(new CommonDialog.Builder(this)
                .setMessage("应用需要读写存储权限，请打开所需要的权限。")
                .setRightTextColor(R.color.color_f7b500)
                .setLeftText("取消")
                .setRightText("前往授权")
                .useWarmLayout(), new ButtonClickListener() {
            @Override
            public void confirm(View view) {
                CommonUtils.openAppSettings(WorkBigImageActivity.this);
            }

            @Override
            public void onLeftClick(View view) {
            }
        });
    }

    /**
     * 下载出图检查，需要解锁进阶内容时弹出解锁窗口
     * @param asWallpaper
     */
    private void downloadCheck(boolean asWallpaper) {
        if (work == null) {
            return;
        }
        // The server check runs for the image at currentPos; failures are shown as a toast with
        // the returned message.
        CommonApi.getInstance().checkDownload(work.getId(), imgs.get(currentPos).getId(), new Callback2() {
            @Override
            public void onSuccess(Object message) {
                DownloadCheckBean bean = (DownloadCheckBean) message;
                //当前图免费或者已经解锁过直接调起下载
                if (!bean.isShowAdvance() || unlockedPoWindow == null) {
                    downloadPicture(asWallpaper);
                    return;
                }
                binding.mask.setVisibility(View.VISIBLE);
                unlockedPoWindow.showAt(WorkBigImageActivity.this);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showStyled(message);
            }
        });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A Handler built on the main thread runs updateView on the fragment 100 ms after the
        // configuration change.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bigImageFragment.updateView();
            }
        }, 100);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
        } else if (newConfig.orientation ==
                Configuration.ORIENTATION_PORTRAIT){//竖屏
        }
    }

    /**
     * 弹出打赏对话框
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDonateDialog(DonateEvent donateEvent) {
        // Every registered instance receives the event, so only the activity on top of the stack
        // shows the dialog.
        if (ActivityStackManager.getInstance().getTopActivity() != this) {
            return;
        }
        if (work == null || !work.isCanDonate()) {//是否支持打赏
            return;
        }
        // The analytics event name depends on whether the donation follows a download or a
        // wallpaper change.
        if (donateEvent.isDownload()) {//根据打赏类型，进行埋点
            BuriedPointUtil.INSTANCE.onEvent(this, "open_donate_by_download", null);
        } else {
            BuriedPointUtil.INSTANCE.onEvent(this, "open_donate_by_wallpaper", null);
        }
        DonateDialog donateDialog = new DonateDialog(this,donateEvent.getWorkId(),1);
        donateDialog.show();
    }

    private WallpaperChangeReceiver receiver;

    /**
     * Listens for both the system wallpaper-changed action and the app's own action string.
     */
    private void registerReceiver() {
        IntentFilter wallpaperChangedFilter = new IntentFilter();
        wallpaperChangedFilter.addAction(Intent.ACTION_WALLPAPER_CHANGED);
        wallpaperChangedFilter.addAction("com.pellerex.hst.action.WALLPAPER_CHANGED");
        receiver = new WallpaperChangeReceiver();
        registerReceiver(receiver, wallpaperChangedFilter);
    }

    /**
     * 监听设置壁纸广播
     */
    class WallpaperChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.pellerex.hst.action.WALLPAPER_CHANGED".equals(intent.getAction())
                    || Intent.ACTION_WALLPAPER_CHANGED.equals(intent.getAction())) {
                // Only the top activity reacts; it posts a DonateEvent with download false, which
                // showDonateDialog logs as the wallpaper case.
                if (ActivityStackManager.getInstance().getTopActivity() != WorkBigImageActivity.this) {
                    return;
                }
                EventBus.getDefault().post(new DonateEvent(work.getId(),false));
            }
        }
    }
}
