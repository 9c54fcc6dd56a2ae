package com.pellerex.hst.ui.module.mine.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pellerex.hst.R;
import com.pellerex.hst.api.Callback2;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.base.BaseActivity;
import com.pellerex.hst.databinding.ActivityUnlockContentBinding;
import com.pellerex.hst.manage.DownloadManager2;
import com.pellerex.hst.manage.bean.WaitDownloadBean;
import com.pellerex.hst.ui.common.activity.BigImageActivity;
import com.pellerex.hst.ui.common.activity.VideoPlayActivity;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.common.bean.AdvanceContentsBean;
import com.pellerex.hst.ui.common.bean.ImagesBean;
import com.pellerex.hst.ui.module.mine.ui.adapter.UnlockContentAdapter;
import com.pellerex.hst.util.ActivityUtil;
import com.pellerex.hst.util.JsonUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 已解锁内容：用户解锁过的高级内容列表，分页加载，列表滑到末尾时由适配器调用 loadMore。
 */
public class UnlockContentActivity extends BaseActivity implements DownloadManager2.DownloadCallback, UnlockContentAdapter.OnItemActionListener {
    ActivityUnlockContentBinding binding;
    private final List<AdvanceContentsBean> contents = new ArrayList<>();
    private UnlockContentAdapter adapter;
    /**
     * Next page to request, starting at 1.
     */
    private int index = 1;
    private boolean hasMore = true;
    /**
     * Set while a request is in flight, so loadMore doesn't start a second one.
     */
    private boolean loading = false;

    @Override
    protected void loadViewLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_unlock_content);
    }

    @Override
    public void initView() {
        setTitle("已解锁内容");
        adapter = new UnlockContentAdapter(this, contents, "已解锁内容");
        adapter.setOnItemActionListener(this);
        // Download callbacks below switch to the UI thread before they touch the list.
        DownloadManager2.getInstance().setCallback(this);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
        if (Env.accountVo != null && Env.accountVo.isTeenMode()) {
            binding.rlTeenMode.setVisibility(View.VISIBLE);
            if (Env.configBean != null) {
                binding.tvTeenModeHint.setText(Env.configBean.getTeenModeTip());
            }
        } else {
            binding.rlTeenMode.setVisibility(View.GONE);
        }
        // The popup window starts hidden.
        binding.rlWindowBg.setVisibility(View.GONE);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        binding.load.setOnRefreshListener(layout -> refresh());
        // Swipe load-more and the adapter's preloading both go through load.
        binding.load.setOnLoadMoreListener(layout -> load());
        binding.exception.setRetryClickListener(v -> refresh());
        binding.tvCancel.setOnClickListener(v -> binding.rlWindowBg.setVisibility(View.GONE));
        binding.rlWindowBg.setOnClickListener(v -> binding.rlWindowBg.setVisibility(View.GONE));
    }

    @Override
    public void initData() {
        super.initData();
        refresh();
    }

    private void refresh() {
        // Back to page 1; the list is replaced when the response arrives.
        index = 1;
        hasMore = true;
        load();
    }

    /** 适配器绑定到倒数第 3 项时预加载下一页 */
    public void loadMore(int position) {
        // For example, with 20 items, preloading starts once position 17 is bound. With fewer than
        // 4 items, any bound position triggers it.
        if (position >= contents.size() - 3 && hasMore && !loading) {
            load();
        }
    }

    @Override
    public void onDownloadSuccess(WaitDownloadBean bean) {
        runOnUiThread(() -> showDownload(bean, DownloadManager2.DOWNLOADED));
    }

    @Override
    public void onDownloadFailed(WaitDownloadBean bean) {
        runOnUiThread(() -> showDownload(bean, DownloadManager2.DOWNLOAD_FAILED));
    }

    @Override
    public void onDownloading(WaitDownloadBean bean) {
        runOnUiThread(() -> showDownload(bean, DownloadManager2.DOWNLOADING));
    }

    /** 下载的状态与进度显示在它的行上（列表项的 id 是用户的解锁 id） */
    private void showDownload(WaitDownloadBean bean, int state) {
        // The loop doesn't stop at the first match: every row with the same unlock id is updated.
        for (int i = 0; i < contents.size(); i++) {
            AdvanceContentsBean content = contents.get(i);
            if (content.getId() == bean.getUserAdvanceContentId()) {
                content.setProgress(bean.getProgress());
                content.setDownloadState(state);
                content.getFile().setName(bean.getFilename());
                content.setDownloadPath(bean.getDownloadPath());
                adapter.notifyItemChanged(i);
            }
        }
    }

    /** 已下载的文件：视频在播放页打开，图片在大图页 */
    @Override
    public void onOpenFileClick(int position) {
        AdvanceContentsBean bean = contents.get(position);
        // Only finished downloads open.
        if (bean.getDownloadState() != DownloadManager2.DOWNLOADED) return;
        // The file sits at download dir + "/" + name, the same values showDownload stored.
        String path = bean.getDownloadPath() + "/" + bean.getFile().getName();
        // Only mp4 goes to the player; any other format is opened as an image.
        if ("video/mp4".equals(bean.getFile().getFormat())) {
            Bundle data = new Bundle();
            data.putString("url", path);
            ActivityUtil.startActivity(this, VideoPlayActivity.class, false, data);
        } else {
            ArrayList<ImagesBean> images = new ArrayList<>();
            images.add(new ImagesBean(path));
            // A single image is shown, starting at index 0.
            BigImageActivity.startMyActivity(this, images, 0, null, true, false);
        }
    }

    @Override
    public void onShowWindowClick(int position) {
    }

    /**
     * Requests the page at index. On success index moves on; on failure it stays, so the same page
     * is requested again.
     */
    private void load() {
        loading = true;
        CommonApi.getInstance().getAdvanceList(index, new Callback2<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                loading = false;
                // A null result or unparsable data adds nothing, but page 1 still clears the list.
                List<AdvanceContentsBean> list = result == null ? null : JsonUtils.fromJsonList(result.optString("datas"), AdvanceContentsBean.class);
                if (index == 1) contents.clear();
                if (list != null) contents.addAll(list);
                // 适配器的空白行与内容行是同一类型：第一页时重新设置适配器，旧的行不再复用
                if (index == 1) binding.rv.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // More pages exist while pageCount > index. A null result ends paging.
                hasMore = result != null && result.optInt("pageCount") > result.optInt("index");
                index++;
                binding.load.finishRefresh();
                binding.load.finishLoadMore();
                binding.load.setNoMoreData(!hasMore);
                // The empty state shows only when the whole list is empty.
                if (contents.isEmpty()) {
                    binding.exception.setVisibility(View.VISIBLE);
                    binding.exception.setEmptyTxt("还没有解锁的内容");
                    binding.exception.showNoMore();
                } else {
                    binding.exception.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg) {
                loading = false;
                binding.load.finishRefresh(false);
                binding.load.finishLoadMore(false);
                // The error view shows only when there is nothing on screen; after a failure,
                // existing items stay.
                if (contents.isEmpty()) {
                    binding.exception.setVisibility(View.VISIBLE);
                    binding.exception.showNetError();
                }
            }
        });
    }
}
