/*
 * Shows a paged, two-column grid of CollectFolder items fetched from the endpoint URL in the
 * fragment arguments, for the user set through setUserId. Data is loaded only while the fragment
 * is visible. The first load runs from initData or from the first change to visible, until a
 * response succeeds. EventBus events and the retry button set needRefresh. onResume and fresh then
 * clear the list and reload from page 1, while MODIFY events replace matching folders in place.
 * The layout drives paging and refresh through the two BindingCommands and reads hasData and
 * hasMore.
 */
package com.pellerex.hst.ui.module.mine.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.google.gson.reflect.TypeToken;
import com.pellerex.hst.R;
import com.pellerex.hst.api.Callback2;
import com.pellerex.hst.api.bean.WorksBean;
import com.pellerex.hst.base.BaseFragment;
import com.pellerex.hst.databinding.FragmentCollectFolderBinding;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.common.databinding.FoObservableBoolean;
import com.pellerex.hst.ui.common.event.FolderUpdate;
import com.pellerex.hst.ui.common.window.CollectFolderEditWindow;
import com.pellerex.hst.ui.module.mine.bean.CollectFolder;
import com.pellerex.hst.ui.module.mine.ui.adapter.CollectFolderAdapter;
import com.pellerex.hst.util.AppSdkInitializer;
import com.pellerex.hst.util.CustomGridLayoutManager;
import com.pellerex.hst.util.ImpressionComputor;
import com.pellerex.hst.util.JsonUtils;
import com.pellerex.hst.util.StringUtils2;
import com.pellerex.hst.util.binding.BindingCommand;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 作品合集
 */
public class CollectFolderFragment extends BaseFragment {

    private FragmentCollectFolderBinding binding;
    /**
     * Passed to the adapter in initView. It is changed here and then the adapter is notified.
     */
    private List<CollectFolder> folders = new ArrayList<>();
    private CollectFolderAdapter adapter;
    private String url;
    public boolean isMine;
    public boolean isSubscription;
    /**
     * 1-based. Page 1 replaces the list and any higher page appends to it.
     */
    private int page = 1;
    /**
     * Set by events and by retry, and cleared by reloadIfNeeded and by each successful response.
     */
    private boolean needRefresh;
    private long userId;

    /**
     * The id is sent with every request. It is not part of the arguments, so it is saved and
     * restored with the instance state.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    public FoObservableBoolean hasData = new FoObservableBoolean(); //有无数据
    public ObservableBoolean hasMore = new ObservableBoolean(true);

    public static CollectFolderFragment newInstance(boolean isMine, String url, String pageName, boolean isSection, boolean isSubscription) {

        Bundle args = new Bundle();
        args.putString("url", url);
        args.putBoolean("isMine", isMine);
        args.putString("PAGE_NAME", pageName);
        args.putBoolean("isSection", isSection);
        args.putBoolean("isSubscription", isSubscription);
        CollectFolderFragment fragment = new CollectFolderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_collect_folder, container, false);
        binding = DataBindingUtil.bind(rootView);
        if (binding != null) {
            binding.setFragment(this);
        }
        // The guard avoids registering twice, which EventBus rejects, if the content is inflated
        // again. Unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void fresh() {
        reloadIfNeeded();
    }

    /**
     * Reloads at once when the fragment is resumed. Otherwise the flag waits for the next onResume
     * or fresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(WorksBean myHomeUpdate) {
        needRefresh = true;
        if (isResumed()) {
            reloadIfNeeded();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(FolderUpdate folderUpdate) {
        // FLUSH and FLUSH_WORK only mark the list as stale. Other flush types are ignored.
        switch (folderUpdate.getFlushType()) {
            case FolderUpdate.FLUSH:
            case FolderUpdate.FLUSH_WORK:
                needRefresh = true;
                break;
            case FolderUpdate.MODIFY:
                updateFolder(folderUpdate.getFolder());
                break;
        }
    }

    private void updateFolder(CollectFolder folder) {
        if (folder == null || folders.isEmpty()) {
            return;
        }

        // The loop does not stop at the first match, so every folder with that id is replaced and
        // redrawn.
        for (int i = 0; i < folders.size(); i++) {
            if (folders.get(i).getId() == folder.getId()) {
                folders.set(i, folder);
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadIfNeeded();
    }

    private void reloadIfNeeded() {
        if (needRefresh) {
            // Clearing the flag first means a second call made before the response arrives does
            // not start another request.
            needRefresh = false;
            folders.clear();
            page = 1;
            loadFolders();
        }
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            isSubscription = getArguments().getBoolean("isSubscription");
            isMine = getArguments().getBoolean("isMine");
            url = getArguments().getString("url");
            // isSection is stored in an inherited field.
            isSection = getArguments().getBoolean("isSection");
        }
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(requireContext(), 2);
        adapter = new CollectFolderAdapter(requireContext(), folders, getPageName());
        adapter.setMine(isMine);
        adapter.setSubscription(isSubscription);

        adapter.setHasStableIds(true);
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.recyclerView.setAdapter(adapter);
        ImpressionComputor impressionComputor = new ImpressionComputor(binding.recyclerView);
        AppSdkInitializer.disableItemAnimations(binding.recyclerView);

        // For the CommonApi.userFolder endpoint, only pull-to-refresh is possible.
        if (CommonApi.userFolder.equals(url)) {
            binding.refreshLayout.setEnableLoadMore(false);
        }
        binding.exceptionView.setRetryClickListener(this::onRetryClick);
    }

    private void onRetryClick(View v) {
        needRefresh = true;
        reloadIfNeeded();
    }

    @Override
    public void initData() {
        // When the fragment is hidden at this point, the first load is left to onVisibleChanged.
        if (isFragmentVisible()) {
            loadFolders();
        }
    }

    private void loadFolders() {
        // A blank URL makes every load path, including paging and retry, do nothing.
        if (StringUtils2.isBlank(url)) {
            return;
        }

        binding.recyclerView.showLoading();
        CommonApi.getInstance().getCollectFolderList(page, url, userId, new Callback2<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                binding.recyclerView.hideLoading();
                needRefresh = false;
                dataLoaded = true;
                List<CollectFolder> temp = JsonUtils.fromJson(result.optString("datas"), new TypeToken<ArrayList<CollectFolder>>() {
                }.getType());

                // An empty page sets hasData to false even if earlier pages filled the list.
                // hasMore reflects only whether the list is non-empty. For example, page 2 coming
                // back empty after 20 folders gives hasData false and hasMore true.
                if (temp != null && !temp.isEmpty()) {
                    if (page == 1) {
                        folders.clear();
                    }
                    folders.addAll(temp);
                    adapter.notifyDataSetChanged();
                    CollectFolderFragment.this.hasData.set(true);
                } else {
                    CollectFolderFragment.this.hasData.set(false);
                }

                hasMore.set(folders.size() > 0);
            }

            @Override
            public void onFailure(String err) {
                binding.recyclerView.hideLoading();
            }

        });
    }

    public void showMoreMenu() {
        CollectFolderEditWindow editWindow = new CollectFolderEditWindow(getContext(), null);
        editWindow.showAtLocation(binding.recyclerView, Gravity.CENTER,0,0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * loadMore advances the page before the request. refresh resets the page to 1 without
     * clearing, and the page-1 response then replaces the list.
     */
    public BindingCommand loadMoreAction = new BindingCommand<>(this::loadNextPage);
    public BindingCommand refreshAction = new BindingCommand<>(this::refreshFolders);


    private void loadNextPage() {
        page++;
        loadFolders();
    }

    private void refreshFolders() {
        page = 1;
        loadFolders();
    }

    /**
     * Set only by a successful response, so each time the fragment becomes visible before that,
     * another load is started.
     */
    private boolean dataLoaded = false;

    @Override
    protected void onVisibleChanged(boolean visible) {
        super.onVisibleChanged(visible);
        //fragment只有可见时才加载数据
        if (visible && !dataLoaded) {
            loadFolders();
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // userId is restored before super runs, so it is in place before any later load uses it.
        if (savedInstanceState != null) {
            userId = savedInstanceState.getLong("userId", 0L);
        }
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putLong("userId", userId);
        super.onSaveInstanceState(outState);
    }
}
