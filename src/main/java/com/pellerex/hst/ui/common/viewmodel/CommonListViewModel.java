/*
 * Base ViewModel for paged lists that holds the items, page number and keyword, and turns load
 * outcomes into observable flags and one-shot events. refreshCallback and loadMoreCallback enter
 * through resetPaging and loadNextPage. Both go through loadData, which checks the network and
 * then calls fetchPage. Subclass responses come back through onDataLoaded and onLoadResult.
 * onAllowChanged and onVisibleChanged are empty here and take effect only where a subclass
 * overrides them.
 */
package com.pellerex.hst.ui.common.viewmodel;

import android.app.Application;

import com.pellerex.hst.base.BaseViewModel;
import com.pellerex.hst.base.SingleLiveEvent;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.ui.common.databinding.FoObservableBoolean;
import com.pellerex.hst.ui.common.listener.StateChangeListener;
import com.pellerex.hst.util.CommonUtils;
import com.pellerex.hst.util.StringUtils2;
import com.pellerex.hst.util.binding.BindingCommand;

import java.util.ArrayList;
import java.util.List;

/**Public list of pages ViewModel*/
public abstract class CommonListViewModel<T> extends BaseViewModel implements StateChangeListener {
    /**
     * Negative codes passed to onLoadResult in place of an item count.
     */
    public final int emptyState = -1;
    public final int loadErrorState = -2;
    public final int networkErrorState = -3;

    public LiveEvents liveEvents = new LiveEvents();
    public List<T> items = new ArrayList<>();
    public int page = 1;
    public int pageCount = -1;
    public FoObservableBoolean refreshing = new FoObservableBoolean();
    /**Loading judgment*/
    public FoObservableBoolean loading = new FoObservableBoolean();
    /**Load More Judging*/
    public FoObservableBoolean loadingMore = new FoObservableBoolean();
    /**Network abnormal judgment*/
    public FoObservableBoolean errorVisible = new FoObservableBoolean();
    public String keyword = "";
    public boolean hasMore = true;
    public BindingCommand refreshCallback = new BindingCommand(() -> resetPaging());
    public BindingCommand loadMoreCallback = new BindingCommand(() -> loadNextPage());

    public CommonListViewModel(Application application) {
        super(application);
    }

    @Override
    public void onLoadingChanged(boolean enabled) {
        loading.set(enabled);
    }

    @Override
    public void onAllowChanged(boolean refreshing) { }

    @Override
    public void onVisibleChanged(boolean loadingMore) { }

    @Override
    public void onErrorVisibleChanged(boolean errorReloadVisible) {
        errorVisible.set(errorReloadVisible);
    }

    /**Fetch the current page; a subclass overrides this or {@link #request()}*/
    public void fetchPage() {
        // The default delegates to request(), which is empty, so a subclass must override one of
        // the two or nothing is fetched.
        request();
    }
    /**Request the current page (the name some subclasses override)*/
    public void request() { }
    /**Reset paging*/
    public void resetPaging() {
        page = 1;
        keyword = "";
        pageCount = -1;
        hasMore = true;
        loadData();
    }
    /**Load next page data*/
    public void loadNextPage() {
        // With hasMore false no request is made and only the error flag is cleared. Otherwise the
        // page advances before loading.
        if (!hasMore) {
            onErrorVisibleChanged(false);
        } else {
            page++;
            loadData();
        }
    }
    /**Load data*/
    public void loadData() {
        // When offline the error flag is set, and page is decremented to undo loadNextPage's
        // increment. A failed load of page 3 leaves page at 2. A failed reset leaves page at 0, so
        // the next loadNextPage asks for page 1 again.
        if (!CommonUtils.isNetworkConnected(HstApplication.getApp())) {
            if (page == 1) {
                onErrorVisibleChanged(true);
            } else {
                onErrorVisibleChanged(true);
            }
            if (page == 1) {
                onAllowChanged(true);
            }
            page--;
        } else {
            fetchPage();
        }
    }

    public void onDataLoaded(List<T> newItems) {
        // newItems must be non-null. An empty result reports 0 and keeps load-more visible only if
        // earlier pages left items.
        if (newItems.isEmpty()) {
            onLoadResult(0);
            onVisibleChanged(items.size() > 0);
        } else {
            // Page 1 replaces the list and later pages append, so 20 items followed by 20 more
            // give 40.
            if (page == 1) {
                items.clear();
            }
            onVisibleChanged(true);
            onAllowChanged(false);
            items.addAll(newItems);
            onLoadResult(newItems.size());
        }
    }

    public void onLoadResult(int state) {
        // The first page of a non-keyword load ends loading and posts to firstPageResult. Other
        // loads post to moreResult, and the error flag follows hasMore.
        if (page == 1 && StringUtils2.isEmpty(keyword)) {
            onLoadingChanged(false);
            onErrorVisibleChanged(true);
            liveEvents.firstPageResult.postValue(state);
        } else {
            onErrorVisibleChanged(hasMore);
            liveEvents.moreResult.postValue(state);
        }
        // Only the emptyState code with no items enables refreshing and stops loading; a count of
        // 0 does not.
        if (state == emptyState && items.size() == 0) {
            onAllowChanged(true);
            onLoadingChanged(false);
        }
    }

    /**
     * Inner class of one-shot events the views observe. onLoadResult's value arrives on
     * firstPageResult or moreResult.
     */
    public class LiveEvents {
        public SingleLiveEvent<Integer> firstPageResult = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> moreResult = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> reload = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> bannerCount = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> stateEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> refreshEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> insertEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> firstLoadEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> loadMoreEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> itemChangedEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> dataChanged = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> dataRangeChanged = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> pageRefreshed = new SingleLiveEvent<>();
    }
}
