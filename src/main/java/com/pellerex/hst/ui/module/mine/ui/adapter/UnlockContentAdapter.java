/*
 * Lists the content a user has unlocked, each row showing its file info, download status and an
 * optional gift section, with a single placeholder row when the list is empty. Binding asks the
 * activity for more data at each position and tags views with object type, id and section. If a
 * holder already shows the same file mid-download, binding only refreshes the progress. A download
 * tap marks the item as waiting and asks CommonApi for a download address, retrying once when the
 * failure text contains "401". On success it builds a WaitDownloadBean and enqueues it in
 * DownloadManager2; if the request or parsing fails, the row is marked failed on the UI thread.
 * Opening a file and the more menu are passed to an OnItemActionListener. retried401 is shared
 * across request callbacks to track which ids have already used their retry.
 */
package com.pellerex.hst.ui.module.mine.ui.adapter;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;
import com.pellerex.hst.api.Callback2;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.glide.GlideImageLoader2;
import com.pellerex.hst.manage.DownloadManager2;
import com.pellerex.hst.manage.bean.WaitDownloadBean;
import com.pellerex.hst.ui.common.activity.CommonWebActivity;
import com.pellerex.hst.ui.common.activity.GiftPreviewActivity;
import com.pellerex.hst.ui.common.activity.LoginActivity;
import com.pellerex.hst.ui.common.activity.WorkDetailActivity;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.common.bean.AdvanceContentsBean;
import com.pellerex.hst.ui.common.bean.UnlockContentUrlBean;
import com.pellerex.hst.ui.common.bean.WorkGiftBean;
import com.pellerex.hst.ui.common.event.SwitchState;
import com.pellerex.hst.ui.module.mine.ui.activity.UnlockContentActivity;
import com.pellerex.hst.util.ActivityUtil;
import com.pellerex.hst.util.TrackedClickListener;
import com.pellerex.hst.util.DensityUtils;
import com.pellerex.hst.util.FileSizeUtils;
import com.pellerex.hst.util.JsonUtils;
import com.pellerex.hst.util.KotlinUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.wasabeef.glide.transformations.CropTransformation;

import org.greenrobot.eventbus.EventBus;

/**
 * 解锁内容列表adapter
 */

public class UnlockContentAdapter extends RecyclerView.Adapter {
    /**
     * Serves as the Context for images and resources, as the source of paging through loadMore,
     * and as the way onto the UI thread for failure updates.
     */
    private UnlockContentActivity activity;
    private List<AdvanceContentsBean> contents;
    private String section;
    private OnItemActionListener listener;
    /**
     * Ids whose address request has already been retried after a 401-style failure. An id is
     * removed on success or on final failure, so a later tap gets a fresh retry.
     */
    private final Set<Long> retried401 = new HashSet<>();

    public UnlockContentAdapter(UnlockContentActivity activity, List<AdvanceContentsBean> contents, String section) {
        this.activity = activity;
        this.contents = contents;
        this.section = section;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the empty layout. Both types are built as UnlockContentHold, so the cast in
        // onBindViewHolder holds for every row.
        return contents.size() == 0 ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder returns UnlockContentHold for both view types.
        bindHolder((UnlockContentHold) holder, position);
    }

    public UnlockContentAdapter.UnlockContentHold createHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unlock_content, parent, false);
            return new UnlockContentHold(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unlock_content_empty, parent, false);
            return new UnlockContentHold(view);
        }
    }

    public void bindHolder(UnlockContentHold holder, int position) {
        // 空白页面
        if (contents.size() == 0) return;

        // Called for every bound position, including repeated binds of the same row, so the
        // activity has to decide itself whether to fetch more.
        activity.loadMore(position);

        AdvanceContentsBean bean = contents.get(position);

        // 记录对象类型、id与所属区块
        holder.itemView.setTag(R.id.object_type, 50);
        // Row tags: object type 50, the content id and the section given to the constructor.
        holder.itemView.setTag(R.id.object_id, bean.getId());
        holder.itemView.setTag(R.id.section, section);

        // 同一文件下载中时只刷新进度
        if (holder.title.getTag() != null && bean.getDownloadState() == DownloadManager2.DOWNLOADING && bean.getProgress()!=100 && holder.progressBar.getProgress() != 0 && (long) holder.title.getTag() == bean.getFile().getId()) {
            holder.progressBar.setProgress(bean.getProgress());
            holder.downloadHit.setText("下载中" + bean.getProgress() + "%");
            holder.downloadButton.setText("下载中");
            return;
        }

        GlideImageLoader2.getInstance().loadCroppedRounded(
                activity,
                holder.headIcon,
                bean.getFile().getPath(),
                DensityUtils.dp2px(activity, 70),
                DensityUtils.dp2px(activity, 70),
                DensityUtils.dp2px(activity, 4), CropTransformation.CropType.TOP);

        // This file id is the value the fast path above compares against on the next bind.
        holder.title.setTag(bean.getFile().getId()); // 记录文件id，用于判断是否为同一文件
        updateDownloadState(bean, holder);  // "下载"，"下载中"，"下载失败"，"已下载"初始值
        updateTypeIcon(bean, holder);   // 根据类型设置类型图标与时长
        String sizeStr = FileSizeUtils.formatFileSize(bean.getFile().getFileSize());    // 文件大小
        // Produces text such as "文件大小\t<size>\t\t尺寸\t1920x1080", with the width and height taken
        // from the file bean.
        holder.fileContent.setText("文件大小" + "\t" + sizeStr + "\t\t" + "尺寸" + "\t" + bean.getFile().getWidth() + "x" + bean.getFile().getHeight());
        holder.time.setText(bean.getUnlockAt());
        holder.title.setText(bean.getName());

        // 设置点击监听
        holder.downloadButton.setOnClickListener(new TrackedClickListener(v -> onDownloadClick(bean, position, v)));
        // Listeners are set again on each full bind, so they capture the current bean and
        // position.
        holder.moreIcon.setOnClickListener(new TrackedClickListener(v -> onMoreClick(position, v)));

        // 去作品入口
        holder.goWork.setTag(R.id.object_type, 1);
        // The work link is tagged as object type 1 with the id of the work, not of the unlocked
        // content.
        holder.goWork.setTag(R.id.object_id, bean.getWorksId());
        holder.goWork.setOnClickListener(new TrackedClickListener(v -> onGoWorkClick(bean, v)));
        holder.headIcon.setOnClickListener(new TrackedClickListener(v -> onHeadClick(position, v)));

        // 展示赠品信息
        if (bean.getGift() != null) {
            WorkGiftBean gift = bean.getGift();

            // 赠品封面点击
            WorkGiftBean.FileBean fileBean = gift.getFile();
            KotlinUtil.Companion.delayClick(holder.freebieCover, v -> onGiftFileClick(fileBean, bean, v));

            // 了解赠品图文点击启动webView
            holder.lookFreebie.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            holder.lookFreebie.getPaint().setAntiAlias(true);
            KotlinUtil.Companion.delayClick(holder.lookFreebie, v -> onFreebieClick(bean, v));

            // 有赠品文件时显示封面与播放图标
            if (fileBean != null) {
                holder.playIcon.setVisibility(View.VISIBLE);
                GlideImageLoader2.getInstance().loadCroppedRounded(
                        activity,
                        holder.freebieCover,
                        fileBean.getThumbnailPath(),
                        DensityUtils.dp2px(activity, 53),
                        DensityUtils.dp2px(activity, 53),
                        DensityUtils.dp2px(activity, 4), CropTransformation.CropType.CENTER);
            } else {
                holder.playIcon.setVisibility(View.GONE);
            }

            holder.freebieTitle.setText(gift.getName());

            // The gift block is shown only when the item has a gift and is hidden otherwise, so a
            // reused holder doesn't show another row's gift.
            holder.freebieLayout.setVisibility(View.VISIBLE);
        } else {
            // 隐藏赠品展示
            holder.freebieLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Waiting or downloading items ignore taps so the same file isn't queued twice. Downloaded
     * items open through the listener. Any other state becomes waiting, requests an address and
     * redraws the row to show "等待下载".
     */
    private void onDownloadClick(AdvanceContentsBean bean, int position, View v) {
        // 下载中或等待下载时不响应点击
        if (bean.getDownloadState() == DownloadManager2.DOWNLOADING || bean.getDownloadState() == DownloadManager2.DOWNLOAD_WAIT) return;
        // 已下载，则打开
        if (bean.getDownloadState() == DownloadManager2.DOWNLOADED) {
            if (listener != null) {
                listener.onOpenFileClick(position);
            }
        } else {
            bean.setDownloadState(DownloadManager2.DOWNLOAD_WAIT);
            startDownload(bean.getId());
            notifyItemChanged(position);
        }
    }

    /**
     * Passes only the position; the listener shows the more menu.
     */
    private void onMoreClick(int position, View v) {
        if (listener != null) {
            listener.onShowWindowClick(position);
        }
    }

    /**
     * Opens the detail screen of the work this content belongs to, using the key "workId".
     */
    private void onGoWorkClick(AdvanceContentsBean bean, View v) {
        Bundle bundle = new Bundle();
        bundle.putLong("workId", bean.getWorksId());
        ActivityUtil.startActivity(activity, WorkDetailActivity.class, false, bundle);
    }

    /**
     * A tap on the thumbnail opens the file through the same listener callback as the download
     * button on a downloaded item.
     */
    private void onHeadClick(int position, View v) {
        if (listener != null) {
            listener.onOpenFileClick(position);
        }
    }

    // 赠品点击
    private void onGiftFileClick(WorkGiftBean.FileBean fileBean, AdvanceContentsBean bean, View v) {
        // 判空赠品
        if (fileBean == null) return;
        // 判空登录
        if (Env.accountVo == null) {
            // Without a logged-in account, posts SwitchState(false) and opens the login screen in
            // place of the preview.
            EventBus.getDefault().post(new SwitchState(false));
            com.blankj.utilcode.util.ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        // 启动赠品预览
        GiftPreviewActivity.Companion.startMyActivity(activity, bean, true);
    }

    // 了解赠品点击
    private static void onFreebieClick(AdvanceContentsBean bean, View v) {
        // Fills the "{id}" placeholder of the configured page template with this content's id, so
        // id 12 turns ".../{id}" into ".../12".
        CommonWebActivity.goWeb(Env.configBean.getAct().getNewYear2023RedCover().replace("{id}", String.valueOf(bean.getId())));
    }

    // 解锁内容下载
    private void startDownload(long unlockId) {
        // The callback closes over unlockId, so every retry and failure update is tied to the item
        // that was tapped.
        CommonApi.getInstance().getAdvanceDownload(unlockId, -1, new Callback2() {
            @Override
            public void onSuccess(Object o) {
                retried401.remove(unlockId);
                handleDownloadUrl((String) o);
            }

            @Override
            public void onFailure(String s) {
                // The first 401 failure adds the id and retries. A second one finds the id already
                // present, so add returns false and the item is marked failed. Failures of any
                // other kind are marked failed at once.
                if (s.contains("401") && retried401.add(unlockId)) {
                    startDownload(unlockId);
                    return;
                }
                markDownloadFailed(unlockId);
            }

            public void handleDownloadUrl(String jsonData) {
                // Unparseable JSON marks the item failed. Otherwise the file name and format are
                // looked up by the user advance content id among the listed items.
                UnlockContentUrlBean bean = JsonUtils.parseJson(jsonData, UnlockContentUrlBean.class);
                if (bean == null) {
                    markDownloadFailed(unlockId);
                    return;
                }
                WaitDownloadBean item = new WaitDownloadBean(
                        bean.getWorksAdvanceContentId(),
                        bean.getUserAdvanceContentId(),
                        bean.getUrl(), buildFileName(bean.getUserAdvanceContentId()), DownloadManager2.DOWNLOAD_WAIT, findFormat(bean.getUserAdvanceContentId())
                );
                DownloadManager2.getInstance().enqueue(item);
            }
        });
    }

    // 获取下载地址失败时标记为下载失败
    private void markDownloadFailed(long unlockId) {
        // Clears the retry mark so a later tap can retry again. The list and adapter are updated
        // through runOnUiThread, and only the first item with this id is changed.
        retried401.remove(unlockId);
        activity.runOnUiThread(() -> {
            for (int i = 0; i < contents.size(); i++) {
                if (contents.get(i).getId() == unlockId) {
                    contents.get(i).setDownloadState(DownloadManager2.DOWNLOAD_FAILED);
                    notifyItemChanged(i);
                    break;
                }
            }
        });
    }

    // 指定文件名，“时间戳 + 类型后缀”
    private String buildFileName(long userDownloadId) {
        // Builds the name from the current time in milliseconds plus an extension chosen by MIME
        // type, for example "<millis>.mp4" for video/mp4. An unknown format or a missing item
        // gives an empty string.
        AdvanceContentsBean bean = null;
        for (AdvanceContentsBean temp : contents) {
            if (temp.getId() == userDownloadId) {
                bean = temp;
                break;
            }
        }

        if (bean == null) return "";

        switch (bean.getFile().getFormat()) {
            case "image/png":
                return System.currentTimeMillis() + ".png";
            case "image/gif":
                return System.currentTimeMillis() + ".gif";
            case "image/jpeg":
                return System.currentTimeMillis() + ".jpeg";
            case "video/mp4":
                return System.currentTimeMillis() + ".mp4";
            case "image/vnd.adobe.photoshop":
                return System.currentTimeMillis() + ".psd";
        }

        return "";
    }

    /**
     * Returns the MIME format of the listed item whose id matches, or an empty string if none
     * matches.
     */
    private String findFormat(long userDownloadId) {
        for (AdvanceContentsBean temp : contents) {
            if (temp.getId() == userDownloadId) {
                return temp.getFile().getFormat();
            }
        }

        return "";
    }

    // 根据文件下载状态设置显示
    private void updateDownloadState(AdvanceContentsBean bean, UnlockContentHold holder) {
        // 将down_icon重新加入
        holder.downloadHit.setCompoundDrawablesWithIntrinsicBounds(
                activity.getResources().getDrawable(R.mipmap.icon_pay_down),
                null,
                null,
                null
        );

        switch (bean.getDownloadState()) {
            // 未下载
            case DownloadManager2.NOT_DOWNLOAD:
                holder.downloadHit.setText("未下载");
                holder.progressBar.setVisibility(View.GONE);
                holder.downloadButton.setText("下载");
                break;
            // 下载中
            case DownloadManager2.DOWNLOADING:
                // 设置进度
                holder.downloadHit.setText("下载中" + bean.getProgress() + "%");
                holder.progressBar.setProgress(bean.getProgress());
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.downloadButton.setText("下载中");
                break;
            // 已下载
            case DownloadManager2.DOWNLOADED:
                holder.downloadHit.setText("已下载");
                holder.progressBar.setVisibility(View.GONE);
                holder.downloadHit.setCompoundDrawablesWithIntrinsicBounds(
                        activity.getResources().getDrawable(R.mipmap.icon_pay_get),
                        null,
                        null,
                        null
                );
                holder.downloadButton.setText("打开文件");
                break;
            // 下载失败
            case DownloadManager2.DOWNLOAD_FAILED:
                holder.downloadHit.setText("下载失败");
                holder.progressBar.setVisibility(View.GONE);
                holder.downloadButton.setText("下载");
                break;
            // 等待下载
            case DownloadManager2.DOWNLOAD_WAIT:
                holder.downloadHit.setText("等待下载");
                // Resetting the bar to 0 also stops the fast path in bindHolder, so the first
                // downloading bind after waiting runs the full update.
                holder.progressBar.setProgress(0);
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.downloadButton.setText("等待下载");
                break;
        }
    }

    // 根据文件格式设置类型图标与视频时长
    private void updateTypeIcon(AdvanceContentsBean bean, UnlockContentHold holder) {
        // The duration stays hidden unless the file is an mp4. The duration is cut to whole
        // seconds, so 12.8 shows "视频时长\t12s".
        holder.videoTime.setVisibility(View.INVISIBLE);
        switch (bean.getFile().getFormat()) {
            case "image/vnd.adobe.photoshop":
                holder.typeIcon.setImageResource(R.mipmap.wap_icon_psd);
                break;
            case "image/png":
                holder.typeIcon.setImageResource(R.mipmap.wap_icon_pic);
                break;
            case "image/jpeg":
                holder.typeIcon.setImageResource(R.mipmap.wap_icon_pic);
                break;
            case "image/gif":
                holder.typeIcon.setImageResource(R.mipmap.wap_icon_gif);
                break;
            case "video/mp4":
                holder.videoTime.setVisibility(View.VISIBLE);
                holder.videoTime.setText("视频时长\t" + ((int) bean.getFile().getDuration()) + "s");
                holder.typeIcon.setImageResource(R.mipmap.wap_icon_mp4);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row so the placeholder layout is shown.
        return contents.size() == 0 ? 1 : contents.size();
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks receive the adapter position; when no listener is set, taps that rely on it
     * do nothing.
     */
    public static interface OnItemActionListener {
        void onShowWindowClick(int position);

        void onOpenFileClick(int position);
    }

    /**
     * Used for both layouts. In the empty layout the lookups may find nothing, which is harmless
     * because bindHolder returns before touching any view.
     */
    public class UnlockContentHold extends RecyclerView.ViewHolder {
        // 文件信息
        private TextView title;         // 标题
        private TextView fileContent;   // 文件内容
        private TextView videoTime;     // 视频时长
        private TextView time;          // 解锁时间
        private ProgressBar progressBar;// 下载进度
        private TextView downloadButton;// 下载按钮
        private ImageView typeIcon;     // 类型icon
        private ImageView moreIcon;
        private TextView goWork;        // 去作品入口
        private TextView downloadHit;   // 下载hit
        // 头像信息
        private ImageView headIcon;
        // 赠品展示
        private ConstraintLayout freebieLayout; // 赠品展示layout
        private TextView lookFreebie;   // 了解赠品点击
        private TextView freebieTitle;  // 赠品标题
        private ImageView freebieCover; // 赠品封面
        private ImageView playIcon;     // 播放图标

        public UnlockContentHold(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.tv_title);
            downloadHit = itemView.findViewById(R.id.tv_download_hit);
            fileContent = itemView.findViewById(R.id.tv_file_content);
            videoTime = itemView.findViewById(R.id.tv_video_time);
            time = itemView.findViewById(R.id.tv_time);
            downloadButton = itemView.findViewById(R.id.btn_download);
            typeIcon = itemView.findViewById(R.id.iv_type);
            moreIcon = itemView.findViewById(R.id.iv_more);
            progressBar = itemView.findViewById(R.id.progressBar);
            goWork = itemView.findViewById(R.id.tv_go_work);
            headIcon = itemView.findViewById(R.id.iv_head);
            lookFreebie = itemView.findViewById(R.id.tv_look_freebie);
            freebieTitle = itemView.findViewById(R.id.tv_freebie_title);
            freebieCover = itemView.findViewById(R.id.iv_freebie_cover);
            freebieLayout = itemView.findViewById(R.id.cl_freebie);
            playIcon = itemView.findViewById(R.id.iv_play);
        }
    }
}
