/*
 * Shows a bottom-anchored popup that lists a work's advance contents with their package price and
 * per-item download state, and lets the user unlock every remaining item at once. refresh asks
 * CommonApi for the package price by work id. bindPackage then copies the returned contents into
 * the shared list that UnlockedAdapter renders, merges download state from DownloadManager2 and
 * the database, sizes the list and fills the package bar. Once registerDownloadListener has made
 * this window DownloadManager2's callback, download updates are posted to the main looper before
 * they change that list and refresh single rows. EventBus registration starts in init, is dropped
 * on dismiss and is restored by showAt.
 */
package com.pellerex.hst.ui.common.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.pellerex.hst.R;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.databinding.ActivityUnlockedWindowBinding;
import com.pellerex.hst.manage.DownloadManager2;
import com.pellerex.hst.manage.bean.WaitDownloadBean;
import com.pellerex.hst.ui.common.activity.CommonWebActivity;
import com.pellerex.hst.ui.common.activity.LoginActivity;
import com.pellerex.hst.ui.common.adapter.UnlockedAdapter;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.common.bean.AdvanceContentsBean;
import com.pellerex.hst.ui.common.bean.PackagePriceBean;
import com.pellerex.hst.ui.common.event.SetDownloadEvent;
import com.pellerex.hst.util.BuriedPointUtil;
import com.pellerex.hst.util.CommonUtils;
import com.pellerex.hst.util.TrackedClickListener;
import com.pellerex.hst.util.KotlinUtil;
import com.pellerex.hst.util.NumStringUtil;
import com.pellerex.hst.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements DownloadManager2.DownloadCallback so that progress, completion and failure for listed
 * items can be pushed into the open list.
 */
public class UnlockedWindow extends PopupWindow implements DownloadManager2.DownloadCallback {
    private View rootView;
    private Activity activity;
    private long worksId;
    private ActivityUnlockedWindowBinding binding;
    private UnlockedAdapter adapter;
    /**
     * The adapter is built around this exact list instance, so bindPackage clears and refills it
     * in place instead of replacing it.
     */
    private ArrayList<AdvanceContentsBean> contents = new ArrayList<>();
    /**
     * Stays null until the first getPackagePrice response arrives; it is later handed to the
     * adapter and to UnlockDialog.
     */
    private PackagePriceBean packagePrice;
    private String fromValue;

    public UnlockedWindow(Activity activity, long worksId, String fromValue) {
        super(activity);
        this.activity = activity;
        this.worksId = worksId;
        this.fromValue = fromValue;
        // Runs after the fields are set because init passes worksId and fromValue to the adapter
        // and to refresh.
        init(activity);
    }

    private void init(Activity activity) {
        // Needed so SetDownloadEvent can reach this window; the dismiss listener undoes it and
        // showAt redoes it.
        EventBus.getDefault().register(this);
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the popup's size comes from setWidth and setHeight below
        // rather than from layout parameters.
        rootView = layoutInflater.inflate(R.layout.activity_unlocked_window, null);
        binding = DataBindingUtil.bind(rootView);
        setOutsideTouchable(true);
        setContentView(rootView);
        //窗口布局
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(this.activity.getResources().getColor(R.color.transparents));
        // A non-null background together with outside touchability and focus lets outside taps
        // dismiss the popup.
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.shop_popup_window_anim);
        adapter = new UnlockedAdapter(this.activity, contents, worksId, fromValue);
        binding.unlockList.setAdapter(adapter);
        binding.unlockList.setLayoutManager(new LinearLayoutManager(this.activity));
        ((androidx.recyclerview.widget.SimpleItemAnimator) binding.unlockList.getItemAnimator()).setSupportsChangeAnimations(false);

        binding.closeIcon.setOnClickListener(new TrackedClickListener(this::onCloseClick));

        // Config can still be missing here, in which case the tip keeps the layout's default text.
        if (Env.configBean != null) {
            binding.contentText.setText(Env.configBean.getAdvanceContentTip());
        }

        // Starts the first load; refresh does nothing for a non-positive id.
        refresh(worksId);

        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                EventBus.getDefault().unregister(UnlockedWindow.this);
            }
        });

        KotlinUtil.Companion.delayClick(binding.packageLayout, this::onUnlockAllClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Collects the items that can be bought as part of the package and are not yet unlocked. With
     * none, the tap does nothing. When every listed item qualifies, the whole collection is
     * ordered on a web page after config and login checks. Otherwise only that subset goes to
     * UnlockDialog with the current packagePrice. Example: 5 items with 2 already unlocked gives 3
     * qualifying items, so UnlockDialog opens for those 3.
     */
    private void onUnlockAllClick(View view) {
        BuriedPointUtil.INSTANCE.onEvent(activity, "android_jjnrjs_quanbu", null);
        List<AdvanceContentsBean> access = new ArrayList<>();
        for (AdvanceContentsBean content : contents) {
            if (content.isCanPackage() && !content.isUserUnlocked()) {
                access.add(content);
            }
        }

        if (access.size() == 0) {
            return;
        }

        if (access.size() == contents.size()) {
            // Without config there is no order URL, so a config fetch is started and the user is
            // asked to try again.
            if (Env.configBean == null) {
                HstApplication.fetchConfig();
                ToastUtils.showStyled("配置错误,请重试");
                return;
            }
            // A user who is not logged in is sent to login, and the popup closes so it does not
            // stay over that screen.
            if (Env.noLogin()) {
                ActivityUtils.startActivity(LoginActivity.class);
                dismiss();
                return;
            }
            // Fills the work id into the {id} placeholder of the configured order URL template.
            CommonWebActivity.goWeb(Env.configBean.getUrl().getWorksAdvanceCollectionOrderUrl().replace("{id}", String.valueOf(worksId)));
        } else {
            UnlockDialog unlockDialog = new UnlockDialog(activity, false, access, packagePrice, worksId);
            unlockDialog.show();
        }
    }

    /**
     * A non-positive id leaves the stored id, list and package bar unchanged. Otherwise the id is
     * stored, pushed to the adapter, and the price is requested asynchronously, with bindPackage
     * handling the response.
     */
    public void refresh(long worksId) {
        if (worksId <= 0) {
            return;
        }
        this.worksId = worksId;
        adapter.setWorksId(worksId);
        CommonApi.getInstance().getPackagePrice(worksId, bean -> bindPackage(bean));
    }

    /**
     * The response is stored before the empty check, so a response with no contents still replaces
     * packagePrice while the list, its height and the package bar keep their previous state.
     */
    private void bindPackage(PackagePriceBean packagePrice) {
        this.packagePrice = packagePrice;
        if (this.packagePrice.getContents() == null || this.packagePrice.getContents().size() == 0) {
            return;
        }
        this.contents.clear();
        this.contents.addAll(this.packagePrice.getContents());
        // 从数据库查询下载状态
        syncDownloadState();
        // Four or more items cap the list at three quarters of the screen. For a 2000 px screen
        // that is 2000 / 4 = 500, times 3 = 1500 px; the integer division happens before the
        // multiplication. Fewer items wrap their content.
        if (contents.size() >= 4) {
            ViewGroup.LayoutParams layoutParams = binding.unlockList.getLayoutParams();
            layoutParams.height = (CommonUtils.getScreenHeight(activity) / 4) * 3;
            binding.unlockList.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = binding.unlockList.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.unlockList.setLayoutParams(layoutParams);
        }

        adapter.notifyDataSetChanged();
        adapter.setPackagePrice(this.packagePrice);

        // A disabled package hides the bar and skips the discount and price texts entirely.
        if (!this.packagePrice.isEnablePackage()) {
            binding.packageLayout.setVisibility(View.GONE);
            return;
        }
        binding.packageLayout.setVisibility(View.VISIBLE);
        binding.packageDiscountText.setText(NumStringUtil.INSTANCE.getPrettyNumber(packagePrice.getPackageDiscount()) + "折");

        // Env.showDiamond picks a diamond total or a currency total, and either one is followed by
        // the package text.
        if (Env.showDiamond) {
            binding.packageText.setText(packagePrice.getTotalDiamond() + "钻石" + packagePrice.getPackageText());
        } else {
            binding.packageText.setText("￥" + NumStringUtil.INSTANCE.getPrettyNumber(packagePrice.getTotalPrice()) + packagePrice.getPackageText());
        }
    }

    /**
     * 从数据库查询下载状态，同步到 contents
     */
    private void syncDownloadState() {
        // 先查询所有数据库记录
        List<WaitDownloadBean> dbDownloads = com.pellerex.hst.manage.DbManager.getInstance().queryWaitDownloadsForUser();
        // A live task in DownloadManager2 wins over database rows for the same item. The queue
        // match runs only when a current task exists, because matchDownloadTask reads
        // getCurrentTask without checking it.
        for (AdvanceContentsBean content : contents) {
            // 先尝试从 DownloadManager2 队列匹配
            if (DownloadManager2.getInstance().getCurrentTask() != null &&
                       matchDownloadTask(content)) {
                continue;
            }
            // 从数据库匹配
            for (WaitDownloadBean db : dbDownloads) {
                // A row whose download never finished is shown as NOT_DOWNLOAD because no live
                // task was found for it, while a DOWNLOADED row keeps its state and path. The loop
                // does not break, so if several rows share an id, the last one wins.
                if (db.getWorksAdvanceContentId() == content.getId()) {
                    content.setProgress(db.getProgress());
                    content.getFile().setName(db.getFilename());
                    content.setUserAdvanceContentId(db.getUserAdvanceContentId());
                    content.setWorksAdvanceContentId(db.getWorksAdvanceContentId());
                    if (db.getDownloadState() != DownloadManager2.DOWNLOADED) {
                        // 未完成则恢复为等待下载
                        content.setDownloadState(DownloadManager2.NOT_DOWNLOAD);
                    } else {
                        // 已完成
                        content.setDownloadState(db.getDownloadState());
                        content.setDownloadPath(db.getDownloadPath());
                    }
                }
            }
        }
    }

    /**
     * 尝试从 DownloadManager2 队列中匹配任务
     */
    private boolean matchDownloadTask(AdvanceContentsBean content) {
        // Checks the wait queue first and the current task second, copying state, progress,
        // filename, both ids and path from the first match. Returns false when neither matches;
        // callers must make sure a current task exists.
        for (WaitDownloadBean bean : DownloadManager2.getInstance().getWaitQueue()) {
            if (bean.getWorksAdvanceContentId() == content.getId()) {
                content.setDownloadState(bean.getDownloadState());
                content.setProgress(bean.getProgress());
                content.getFile().setName(bean.getFilename());
                content.setUserAdvanceContentId(bean.getUserAdvanceContentId());
                content.setWorksAdvanceContentId(bean.getWorksAdvanceContentId());
                content.setDownloadPath(bean.getDownloadPath());
                return true;
            }
        }
        WaitDownloadBean bean = DownloadManager2.getInstance().getCurrentTask();
        if (bean.getWorksAdvanceContentId() == content.getId()) {
            content.setDownloadState(bean.getDownloadState());
            content.setProgress(bean.getProgress());
            content.getFile().setName(bean.getFilename());
            content.setUserAdvanceContentId(bean.getUserAdvanceContentId());
            content.setWorksAdvanceContentId(bean.getWorksAdvanceContentId());
            content.setDownloadPath(bean.getDownloadPath());
            return true;
        }
        return false;
    }

    public void registerDownloadListener() {
        // Called from showAt and on every SetDownloadEvent, so the window attaches itself to
        // DownloadManager2 again each time.
        DownloadManager2.getInstance().setCallback(this);
    }

    /**
     * The update is posted rather than run inline, so contents and the adapter change only on the
     * main looper.
     */
    @Override
    public void onDownloadSuccess(WaitDownloadBean bean) {
        // 切换到主线程操作UI/adapter
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            updateCompleted(bean);
        });
    }

    /**
     * Finds the first item whose id equals the bean's works advance content id, marks it
     * DOWNLOADED with final progress, filename and path, and redraws only that row. If no item
     * matches, for example after a reload for another work, nothing happens.
     */
    private void updateCompleted(WaitDownloadBean bean) {
        for (int i = 0; i < contents.size(); i++) {
            AdvanceContentsBean it = contents.get(i);
            if (it.getId() == bean.getWorksAdvanceContentId()) {
                it.setProgress(bean.getProgress());
                it.setDownloadState(DownloadManager2.DOWNLOADED);
                it.getFile().setName(bean.getFilename());
                it.setDownloadPath(bean.getDownloadPath());
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onDownloading(WaitDownloadBean bean) {
        // 切换到主线程操作UI/adapter
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            updateDownloading(bean);
        });
    }

    /**
     * Changes only progress and state; the filename and path already on the item are kept.
     */
    private void updateDownloading(WaitDownloadBean bean) {
        for (int i = 0; i < contents.size(); i++) {
            AdvanceContentsBean it = contents.get(i);
            if (it.getId() == bean.getWorksAdvanceContentId()) {
                it.setProgress(bean.getProgress());
                it.setDownloadState(DownloadManager2.DOWNLOADING);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onDownloadFailed(WaitDownloadBean bean) {
        // 切换到主线程操作UI/adapter
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            updateFailed(bean);
        });
    }

    /**
     * Keeps the last progress the bean reports, so the row shows how far the download got before
     * it failed.
     */
    private void updateFailed(WaitDownloadBean bean) {
        for (int i = 0; i < contents.size(); i++) {
            AdvanceContentsBean it = contents.get(i);
            if (it.getId() == bean.getWorksAdvanceContentId()) {
                it.setProgress(bean.getProgress());
                it.setDownloadState(DownloadManager2.DOWNLOAD_FAILED);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }
    /**
     * Delivered on the main thread, and only while this window is registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SetDownloadEvent(SetDownloadEvent event) {
        registerDownloadListener();
    }

    /**
     * Registers with EventBus again if dismiss dropped it, reloads data for the current id,
     * attaches the download callback, then shows the popup at the bottom of the given activity's
     * decor view. The activity field itself keeps the constructor's value.
     */
    public void showAt(Activity activity) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refresh(worksId);
        registerDownloadListener();
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * The unlock click, list sizing and adapter all rely on activity, so this belongs at the very
     * end of the window's use.
     */
    public void release() {
        EventBus.getDefault().unregister(this);
        this.activity = null;
    }
}
