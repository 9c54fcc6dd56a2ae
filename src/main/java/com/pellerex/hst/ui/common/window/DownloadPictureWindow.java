package com.pellerex.hst.ui.common.window;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.pellerex.hst.R;
import com.pellerex.hst.api.Callback2;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.databinding.DownloadPictureWindowBinding;
import com.pellerex.hst.manage.DbManager;
import com.pellerex.hst.manage.ScoreWindowManage;
import com.pellerex.hst.ui.common.activity.CommonWebActivity;
import com.pellerex.hst.ui.common.activity.LoginActivity;
import com.pellerex.hst.ui.common.adapter.DownloadPictureAdapter;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.common.event.DonateEvent;
import com.pellerex.hst.ui.common.bean.DownloadCheckBean;
import com.pellerex.hst.ui.common.bean.DownloadedPictureBean;
import com.pellerex.hst.ui.common.bean.ImagesBean;
import com.pellerex.hst.util.BuriedPointUtil;
import com.pellerex.hst.util.KotlinUtil;
import com.pellerex.hst.util.TrackedClickListener;
import com.pellerex.hst.util.StringUtils2;
import com.pellerex.hst.util.ToastUtils;
import com.pellerex.hst.util.DensityUtils;
import com.pellerex.hst.util.ImageSaver;
import com.pellerex.hst.util.wallpager.WallpaperSetter;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Bottom popup that lists the download qualities for one image of a work. In wallpaper mode it
 * sets the chosen quality as the wallpaper.
 */
public class DownloadPictureWindow extends PopupWindow implements DownloadPictureAdapter.OnQualityClickListener {


    private View rootView;
    private DownloadCheckBean checkBean;
    /**
     * Index into checkBean's download options. It is set before downloadPicture so the success
     * toast reads the chosen option's consume flag.
     */
    private int selectedIndex;
    private Context context;
    private DownloadPictureWindowBinding binding;
    private ImagesBean image;
    private long workId;
    private DownloadPictureAdapter adapter;
    //是否作为壁纸
    private boolean asWallpaper = false;

    public DownloadPictureWindow(Context context, long id, ImagesBean image) {
        super(context);
        this.context = context;
        this.workId = id;
        this.image = image;
        initView(context);
    }

    private void initView(Context context) {
        //获得PopupWindow布局View
        rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.download_picture_window, null);
        binding = DataBindingUtil.bind(rootView);
        binding.setWindow(this);
        //点击外部消失
        this.setOutsideTouchable(true);
        this.setContentView(rootView);
        //设置PopupWindow高宽
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow可聚焦
        this.setFocusable(true);
        //设置PopupWindow背景
        this.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparents)));
        //设置PopupWindow弹出动画
        this.setAnimationStyle(R.style.shop_popup_window_anim);

        if (Env.isCplus()) {
            binding.hintLayout.setVisibility(View.GONE);
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.cplus_text_icon);
            // setCompoundDrawables uses the drawable's existing bounds, so they are set first
            // (71x24dp).
            drawable.setBounds(0, 0, DensityUtils.dp2px(context, 71), DensityUtils.dp2px(context, 24));
            binding.currentLevelText.setCompoundDrawables(drawable, null, null, null);
            binding.downloadButton.setVisibility(View.GONE);
        } else {
            KotlinUtil.Companion.setClickListener(binding.hintLayout, (v) -> openCplusPage(context, v));
        }
    }

    private static void openCplusPage(Context context, View v) {
        BuriedPointUtil.INSTANCE.onEvent(context, "download", "download-file");


        if (Env.configBean == null) {
            HstApplication.fetchConfig();
            ToastUtils.showStyled("配置错误,请重试");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("CommonWebActivity_weburl", Env.configBean.getUrl().getCplus().replace("{fromAction}", "downloadImage"));
        ActivityUtils.startActivity(bundle, CommonWebActivity.class);
    }


    private void requestDownloadCheck() {
        CommonApi.getInstance().checkDownload(workId, image.getId(), new Callback2<DownloadCheckBean>() {

            @Override
            public void onSuccess(DownloadCheckBean downloadCheckBean) {
                onCheckLoaded(downloadCheckBean);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showStyled(msg);
            }

            // The adapter is created only on the first load. Later checks swap its data instead of
            // rebuilding the list.
            public void onCheckLoaded(DownloadCheckBean downloadCheckBean) {
                checkBean = downloadCheckBean;
                if (adapter == null) {
                    adapter = new DownloadPictureAdapter(context, downloadCheckBean.getDownloadOpts(), DownloadPictureWindow.this, asWallpaper, image);
                    binding.downloadList.setLayoutManager(new LinearLayoutManager(context));
                    binding.downloadList.setAdapter(adapter);
                } else {
                    adapter.setData(downloadCheckBean.getDownloadOpts());
                    adapter.notifyDataSetChanged();
                }
                binding.titleText.setText("您的当前等级：" + downloadCheckBean.getCurrentLevel().getFullLevelName());

                if (checkBean.getCurrentLevel().isUnlimitedDownload()) {
                    binding.currentLevelText.setText("今日下载次数：无限制");
                } else {
                    // Remaining = total - used. For example, total 5 with 2 used shows "3/5".
                    binding.currentLevelText.setText("今日可用下载次数：" + (downloadCheckBean.getCurrentLevel().getTotalDownloadTimes() - downloadCheckBean.getCurrentLevel().getDownloadTimes()) + "/" + (downloadCheckBean.getCurrentLevel().getTotalDownloadTimes()));

                }
            }
        });

    }

    public void openMembership() {
        if (Env.accountVo == null) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        if (Env.configBean == null) {
            HstApplication.fetchConfig();
            ToastUtils.showStyled("配置错误,请重试");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("CommonWebActivity_weburl", Env.configBean.getUrl().getUserMember());
        ActivityUtils.startActivity(bundle, CommonWebActivity.class);
        // The popup is dismissed only once the member page opens. The login and config-error paths
        // leave it open.
        dismiss();

    }

    private void downloadPicture(int quality) {
        // Nothing happens until the download check has loaded.
        if (checkBean == null) {
            return;
        }
        // The quota dialog blocks only quality 2, only when the used count equals the total and
        // the level is not unlimited. Quality 1 always goes on to request a URL.
        if (checkBean.getCurrentLevel().getDownloadTimes() == checkBean.getCurrentLevel().getTotalDownloadTimes() && !checkBean.getCurrentLevel().isUnlimitedDownload() && quality == 2) {
            dismiss();
            showNotDownloadDialog();
            return;
        }
        CommonApi.getInstance().getDownloadUrl(workId, image.getId(), quality, new Callback2<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                onDownloadUrlReceived(object);
            }

            @Override
            public void onFailure(String msg) {

            }

            public void onDownloadUrlReceived(JSONObject object) {
                String url = object.optString("url");
                new ImageSaver(context, new ImageSaver.PictureDownloadCallback() {
                    @Override
                    public void onSaved(String savePath) {

                        EventBus.getDefault().post(new DonateEvent(workId, true));

                        if ( object==null) {
                            dismiss();
                            return;
                        }
                        // One record per image id, and only the first match is used. The path for
                        // this quality is updated in place or appended, and the record is saved
                        // again.
                        List<DownloadedPictureBean> downloadedPictures =
                                DbManager.getInstance().queryDownloadedPictures(image.getId());
                        if (downloadedPictures.size() > 0) {
                            boolean recorded = false;
                            for (DownloadedPictureBean.DownloadQuality downloadQuality :
                                    downloadedPictures.get(0).getDownloadQualitys()) {
                                if (downloadQuality.getQuality() == quality) {
                                    downloadQuality.setUrl(savePath);
                                    DbManager.getInstance().getDownloadedPictureBox().put(downloadedPictures.get(0));
                                    recorded = true;
                                    break;
                                }
                            }
                            if (!recorded) {
                                downloadedPictures.get(0).getDownloadQualitys().add(new DownloadedPictureBean.DownloadQuality(quality, savePath));
                                DbManager.getInstance().getDownloadedPictureBox().put(downloadedPictures.get(0));
                            }
                        } else if (DbManager.getInstance().boxStore != null) {
                            DownloadedPictureBean bean = new DownloadedPictureBean(image.getId());
                            bean.getDownloadQualitys().add(new DownloadedPictureBean.DownloadQuality(quality, savePath));
                            DbManager.getInstance().getDownloadedPictureBox().put(bean);
                        }
                        if (quality == 1) {
                            if (checkBean.getDownloadOpts().get(selectedIndex).isConsumeDownloadTimes()) {
                                // checkBean is the snapshot from before this download, so one is
                                // added. With 2 used, the toast says 3.
                                ToastUtils.showLong("根据您的用户等级，为您下载了“原图”图片。您今天已下载" + (checkBean.getCurrentLevel().getDownloadTimes() + 1) + "次");
                            } else {
                                ToastUtils.showLong("下载成功");
                            }
                        } else {
                            if (checkBean.getDownloadOpts().get(selectedIndex).isConsumeDownloadTimes()) {
                                ToastUtils.showLong("根据您的用户等级，为您下载了“原图”图片。您今天已下载" + (checkBean.getCurrentLevel().getDownloadTimes() + 1) + "次");
                            } else {
                                ToastUtils.showLong("下载成功");
                            }
                        }
                        if (asWallpaper) {
                            WallpaperSetter.setWallpaper(context, savePath, "com.pellerex.hst.provider");
                        }
                        // The rating prompt appears after every successful save, before the popup
                        // closes.
                        ScoreWindowManage.INSTANCE.showScoreWindow();
                        dismiss();
                    }

                    @Override
                    public void onFailed() {

                    }
                }).download(new ImagesBean(workId, image.getAve(), image.getHeight(), image.getId(), image.getPath(), image.getWidth(), url, image.getFormat()));
            }
        });
    }

    public void showForDownload(Activity activity) {
        if (asWallpaper) {
            binding.cplusHintText.setText("下载需要设为壁纸的图片");
        } else {
            binding.cplusHintText.setText("下载图片文件");
        }
        // The check is asynchronous. The popup shows at once and the list fills in when the check
        // returns.
        requestDownloadCheck();
        // The popup is anchored to the first child of the activity content view, at bottom centre.
        showAtLocation(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0), Gravity.CENTER | Gravity.BOTTOM, 0, 0);
    }

    private void showNotDownloadDialog() {
        Activity activity = findActivity(context);
        // The popup has already been dismissed at this point. The dialog is skipped if no live
        // activity can be found behind context.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(context, R.style.dialog);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_not_download, null);
        v.findViewById(R.id.btn_go).setOnClickListener(new TrackedClickListener(view -> {
            openMembershipFromView(view);
        }));
        v.findViewById(R.id.iv_close).setOnClickListener(new TrackedClickListener(view -> {
            dismissDialog(dialog, view);
        }));
        dialog.addContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(v);
        dialog.show();
    }

    private static void openMembershipFromView(View view) {
        if (Env.accountVo == null) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        if (Env.configBean == null) {
            HstApplication.fetchConfig();
            ToastUtils.showStyled("配置错误,请重试");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("CommonWebActivity_weburl",
                Env.configBean.getUrl().getUserMember());
        ActivityUtils.startActivity(bundle, CommonWebActivity.class);
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }


    /**
     * Unwraps ContextWrapper base contexts recursively. Returns null when the chain ends without
     * an Activity.
     */
    public Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        } else {
            return null;
        }
    }

    @Override
    public void onQualitySelected(int index) {
        // The adapter that calls this is created in onCheckLoaded after checkBean is set.
        int quality = checkBean.getDownloadOpts().get(index).getQuality();
        if (asWallpaper) {
            // In wallpaper mode, a file already saved for this quality is reused and no new
            // download is made.
            List<DownloadedPictureBean> downloadedPictures = DbManager.getInstance().queryDownloadedPictures(image.getId());

            if (downloadedPictures.size() > 0) {
                String filepath = "";
                DownloadedPictureBean.DownloadQuality matched = null;
                for (DownloadedPictureBean.DownloadQuality q : downloadedPictures.get(0).getDownloadQualitys()) {
                    if (q.getQuality() == quality) {
                        filepath = q.getUrl();
                        matched = q;
                        break;
                    }
                }
                if (StringUtils2.isNotEmpty(filepath)) {
                    File file = new File(filepath);
                    if (file.exists()) {
                        WallpaperSetter.setWallpaper(context, filepath, "com.pellerex.hst.provider");
                    } else {
                        ToastUtils.showStyled( "文件不存在，请重新下载");
                        // If the recorded file is gone, its quality entry is dropped and the popup
                        // closes. Picking again then downloads afresh.
                        downloadedPictures.get(0).getDownloadQualitys().remove(matched);
                        DbManager.getInstance().getDownloadedPictureBox().put(downloadedPictures.get(0));
                        dismiss();
                    }
                    return;
                }
            }
        }
        // Reached when not in wallpaper mode, or when no file path is recorded for this quality.
        selectedIndex = index;
        downloadPicture(quality);

    }

    public void setAsWallpaper(boolean asWallpaper) {
        this.asWallpaper = asWallpaper;
    }
}
