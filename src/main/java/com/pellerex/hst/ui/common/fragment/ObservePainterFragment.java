/*
 * Lists painters in a pageable, refreshable view, optionally with a banner row above them, and
 * updates each row's follow button when the follow state changes. Arguments from newInstance set
 * the view model's category, search mode and banner flag in initView, which also assembles the
 * delegate adapter with the banner adapter first. Data loads once per visible period, guarded by
 * hasLoaded: loadData resets paging and asks the view model for page one, and the view model's
 * live events return results to onItemsAppended, onItemChanged and onItemsRemoved. The user
 * adapter and the view model share the same items list, so the view model fills it and this
 * fragment only sends change notices.
 */
package com.pellerex.hst.ui.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.pellerex.hst.BR;
import com.pellerex.hst.R;
import com.pellerex.hst.api.event.GoTopEvent;
import com.pellerex.hst.base.BaseFragments;
import com.pellerex.hst.base.BaseViewModel;
import com.pellerex.hst.databinding.FragmentObserveuserBinding;
import com.pellerex.hst.ui.common.activity.MainActivity;
import com.pellerex.hst.ui.common.adapter.ObserveUserAdapter;
import com.pellerex.hst.ui.common.viewmodel.ObserveViewModel;
import com.pellerex.hst.ui.module.home.adapter.BannerAdapter;
import com.pellerex.hst.util.CustomAliLayoutManager;
import com.pellerex.hst.util.ImpressionComputor;
import com.pellerex.hst.util.StringUtils2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class ObservePainterFragment extends BaseFragments implements ObserveUserAdapter.OnFansChangeListener {
    /**
     * The order of this list sets row order, so the banner adapter added first takes layout
     * position 0.
     */
    private List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    private ObserveUserAdapter adapter;
    private CustomAliLayoutManager layoutManager;
    private BannerAdapter bannerAdapter;
    private DelegateAdapter delegateAdapter;
    private String keyword;

    @Override
    public BaseViewModel createViewModel() {
        return obtainViewModel();
    }

    public void setKeyword(String text) {
        // If the view model does not exist yet, initView copies the stored keyword into it later.
        keyword = text;
        if (null != viewModel)
            ((ObserveViewModel) viewModel).searchText = keyword;
    }


    public static ObservePainterFragment newInstance(String url, boolean checkIsObserve, boolean isShowBanner, String pageName, boolean isSection) {
        ObservePainterFragment listFragment = new ObservePainterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("checkIsObserve", checkIsObserve);
        bundle.putBoolean("isShowBanner", isShowBanner);
        bundle.putString("PAGE_NAME", pageName);
        bundle.putBoolean("isSection", isSection);
        listFragment.setArguments(bundle);
        return listFragment;
    }


    @Override
    public void fresh() {
        // Does nothing before the binding exists.
        if (null != binding) {
            ((FragmentObserveuserBinding) binding).refreshLayout.autoRefresh();
            ((ObserveViewModel) viewModel).resetPaging();
        }
    }

    /**
     * Set to true once any result arrives, and reset by loadData; onVisibleChanged reloads only
     * while it is false.
     */
    private boolean hasLoaded = false;   // 是否已经加载过数据

    public void loadData() {
        if (null != viewModel) {
            ((ObserveViewModel) viewModel).page = 1;
            ((ObserveViewModel) viewModel).items.clear();
            hasLoaded = false;  // 重新加载时重置
            if (null != binding && !StringUtils2.isEmpty(keyword))
                ((FragmentObserveuserBinding) binding).exception.setEmptyTxt("没有找到“" + keyword + "”相关的画师");
            if (null != adapter) adapter.notifyDataSetChanged();
            // When hidden, the list is only cleared; with hasLoaded false, onVisibleChanged loads
            // it on the next show.
            if (getUserVisibleHint()) {
                ((ObserveViewModel) viewModel).loadData();
                ((ObserveViewModel) viewModel).resetPaging();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goTop(GoTopEvent event) {
        ((FragmentObserveuserBinding) binding).listView.scrollToPosition(0);
    }


    @Override
    public void initView() {
        super.initView();

        // Without arguments the method returns here, leaving the adapter and list unset.
        if (getArguments() == null) return;
        ((ObserveViewModel) viewModel).category = getArguments().getString("url");
        ((ObserveViewModel) viewModel).searching = getArguments().getBoolean("checkIsObserve");
        isSection = getArguments().getBoolean("isSection");
        ((ObserveViewModel) viewModel).searchText = keyword;
        ((ObserveViewModel) viewModel).bannerEnabled = getArguments().getBoolean("isShowBanner");

        // Search results come on one page, so load-more is turned off in search mode.
        if (((ObserveViewModel) viewModel).searching) ((FragmentObserveuserBinding) binding).refreshLayout.setEnableLoadMore(false);
        // The adapter receives the view model's items list itself, so the raw cast requires that
        // list to be an ArrayList.
        adapter = new ObserveUserAdapter(getContext(), (ArrayList) ((ObserveViewModel) viewModel).items, new LinearLayoutHelper(), getPageName(), ((FragmentObserveuserBinding) binding).listView);
        adapter.setListener(this);
        adapter.setHasStableIds(true);
        layoutManager = new CustomAliLayoutManager(requireContext());
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        ((FragmentObserveuserBinding) binding).listView.setLayoutManager(layoutManager);
        ((FragmentObserveuserBinding) binding).listView.setAdapter(delegateAdapter);
        new ImpressionComputor(((FragmentObserveuserBinding) binding).listView);
        // With a banner, setAdapters puts the banner adapter before the user adapter; without one,
        // the user adapter alone fills the list.
        if (((ObserveViewModel) viewModel).bannerEnabled) {
            initBanner();
            ((ObserveViewModel) viewModel).resetPaging();
            adapters.add(adapter);
            delegateAdapter.setAdapters(adapters);
        } else {
            delegateAdapter.addAdapter(adapter);
        }
        ((FragmentObserveuserBinding) binding).exception.showLoading();
        ((FragmentObserveuserBinding) binding).exception.setRetryClickListener(this::onRetryClicked);
        ((ObserveViewModel) viewModel).loadingMore.set(true);
        ((FragmentObserveuserBinding) binding).listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int newState = recyclerView.getScrollState();
                // Only drags count; fling or settle scrolling leaves the activity's tabs alone. dy
                // < 0 passes true, meaning the content moved toward the top.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    FragmentActivity activity = getActivity();
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).changeTabShow(dy < 0);
                    }

                }
            }
        });
        if (!StringUtils2.isEmpty(keyword)) {
            ((FragmentObserveuserBinding) binding).exception.setEmptyTxt("没有找到“" + keyword + "”相关的画师");
        }
    }


    private void onRetryClicked(View v) {
        ((FragmentObserveuserBinding) binding).refreshLayout.autoRefresh();
    }

    @Override
    public void initData() {
        super.initData();
        // When not visible, loading waits for onVisibleChanged.
        if (isFragmentVisible()) {
            loadData();
        }

    }

    /**
     * Fragment 可见状态变化
     *
     * @param isVisibleToUser true 正在展示，false 被隐藏
     */
    @Override
    protected void onVisibleChanged(boolean isVisibleToUser) {
        super.onVisibleChanged(isVisibleToUser);
        if (isVisibleToUser && !hasLoaded && null != viewModel) {
            // 可见且尚未加载过时加载数据
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    public ObserveViewModel obtainViewModel() {
        // Scoped to this fragment, so the same view model survives configuration changes.
        return ViewModelProviders.of(this).get(ObserveViewModel.class);
    }

    @Override
    protected int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_observeuser;
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // The check prevents a second registration when initEvent runs again; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        ((ObserveViewModel) viewModel).liveEvents.firstPageResult.observe(this, this::onItemsAppended);
        ((FragmentObserveuserBinding) binding).exception.setRetryClickListener(this::onErrorRetryClicked);
        ((ObserveViewModel) viewModel).liveEvents.moreResult.observe(this, this::onItemsAppended);
        ((ObserveViewModel) viewModel).liveEvents.reload.observe(this, this::onItemChanged);
        ((ObserveViewModel) viewModel).liveEvents.bannerCount.observe(this, this::onItemsRemoved);
        ((ObserveViewModel) viewModel).loadingMore.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The load-more footer follows the view model's loadingMore flag.
                if (((ObservableBoolean) sender).get()) ((FragmentObserveuserBinding) binding).listView.showLoadMore();
                else ((FragmentObserveuserBinding) binding).listView.hideLoadMore();
            }
        });
    }

    private void onItemChanged(Integer position) {
        // A null position from the live event is ignored.
        if (null == position) return;
        hasLoaded = true;
        // A pageCount of -1 means the total is unknown, so the no-more state is left as it is;
        // with page 3 of pageCount 3, no more data is marked.
        if (((ObserveViewModel) viewModel).pageCount != -1)
            ((FragmentObserveuserBinding) binding).refreshLayout.setNoMoreData(((ObserveViewModel) viewModel).page >= ((ObserveViewModel) viewModel).pageCount);
        // -2 表示需要刷新全部条目
        if (position != -2) adapter.notifyItemChanged(position);
        else adapter.notifyItemRangeChanged(0, ((ObserveViewModel) viewModel).items.size());

    }

    private void onErrorRetryClicked(View v) {
        ((FragmentObserveuserBinding) binding).refreshLayout.autoRefresh();
    }

    /**
     * Notifies only the last count entries: with 30 items and count 10, positions 20 to 29 change.
     * A count of 0 only updates the no-more state.
     */
    public void onItemsAppended(int count) {
        hasLoaded = true;
        if (((ObserveViewModel) viewModel).pageCount != -1)
            ((FragmentObserveuserBinding) binding).refreshLayout.setNoMoreData(((ObserveViewModel) viewModel).page >= ((ObserveViewModel) viewModel).pageCount);
        if (count > 0)
            adapter.notifyItemRangeChanged(((ObserveViewModel) viewModel).items.size() - count, count);
    }

    public void onItemsRemoved(int count) {
        // Removes count rows from the start of the banner adapter; bannerAdapter exists only when
        // initBanner ran, so this expects the banner to be enabled.
        bannerAdapter.notifyItemRangeRemoved(0, count);
    }

    @Override
    public void onFansChanged(int itemPosition, boolean isFollow) {
        if (getContext() == null) return;
        if (layoutManager == null) return;
        LinearLayout linearLayout;
        // A non-empty banner list takes layout position 0, so item 4 sits at layout position 5.
        if (((ObserveViewModel) viewModel).banners.size() > 0) {
            linearLayout = (LinearLayout) layoutManager.findViewByPosition(itemPosition + 1);
        } else {
            linearLayout = (LinearLayout) layoutManager.findViewByPosition(itemPosition);
        }
        // Rows that are off-screen have no view, so only visible rows are updated; the rest are
        // drawn from data when they bind.
        if (linearLayout == null) return;
        TextView observe = linearLayout.findViewById(R.id.tv_observe);
        TextView fans = linearLayout.findViewById(R.id.tv_fans);
        ImageView follow_img = linearLayout.findViewById(R.id.im_observe);
        LinearLayout ln_observe = linearLayout.findViewById(R.id.ln_observe);
        if (observe == null) return;
        fans.setText("粉丝 " + ((ObserveViewModel) viewModel).items.get(itemPosition).getFansNum());
        if (isFollow) {
            observe.setText("已关注");
            observe.setTextColor(getResources().getColor(R.color.color_505050));
            follow_img.setVisibility(View.GONE);
            ln_observe.setBackgroundResource(R.drawable.bt_eeeeee_4);

        } else {
            observe.setText("关注");
            follow_img.setVisibility(View.VISIBLE);
            observe.setTextColor(getResources().getColor(R.color.color2_333333));
            ln_observe.setBackgroundResource(R.drawable.bt_fdb26_4);

        }
    }

    @Override
    public int getVariableId() {
        // The layout's viewModel variable is bound to this fragment's view model.
        return BR.viewModel;
    }

    public void initBanner() {
        // The banner uses a single-item layout helper over the view model's banners list.
        bannerAdapter = new BannerAdapter(requireContext(), new SingleLayoutHelper(), ((ObserveViewModel) viewModel).banners, "PAINTER_CHANNEL_BANNER", getPageName());
        adapters.add(bannerAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }
}
