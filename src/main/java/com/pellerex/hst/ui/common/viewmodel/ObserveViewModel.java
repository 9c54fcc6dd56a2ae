/*
 * Paged list of ObserveUserBean items for one category, either a plain listing or a search, with
 * optional banners. On page 1, fetchPage decides whether to clear and reload, check the follow
 * type first, or request directly. requestList picks the listing or search endpoint by searchText,
 * unwraps the JSON payload, and feeds it into the base class through onDataLoaded or onLoadResult.
 * A scroll-offset command posts ToggleState events when the offset crosses 360, and loadBanners
 * fills banners and reports their count on liveEvents.bannerCount.
 */
package com.pellerex.hst.ui.common.viewmodel;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.pellerex.hst.api.Callback2;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.common.event.FollowTypeEvent;
import com.pellerex.hst.ui.common.event.ToggleState;
import com.pellerex.hst.ui.module.home.api.HomeApi;
import com.pellerex.hst.ui.module.home.bean.BannerBean;
import com.pellerex.hst.ui.module.home.bean.ObserveUserBean;
import com.pellerex.hst.util.JsonUtils;
import com.pellerex.hst.util.StringUtils2;
import com.pellerex.hst.util.binding.BindingCommand;
import com.pellerex.hst.util.binding.CommandConsumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ObserveViewModel extends CommonListViewModel<ObserveUserBean> {

    public String category;
    public boolean searching;
    public String searchText;

    public boolean bannerEnabled;
    public List<BannerBean> banners = new ArrayList<>();
    /**
     * Posts ToggleState(true) once when the offset rises above 360, and ToggleState(false) once
     * when it drops below. overThreshold stops repeats: offsets 300, 400, 500, 350 post true at
     * 400 and false at 350, and exactly 360 changes nothing.
     */
    public BindingCommand scrollListener = new BindingCommand<Integer>(new CommandConsumer<Integer>() {
        @Override
        public void call(Integer offset) {
            handleScrollOffset(offset);
        }

        private void handleScrollOffset(Integer offset) {
            if (offset > 360 && !overThreshold) {
                overThreshold = true;
                //Notify when the scroll offset crosses 360
                EventBus.getDefault().post(new ToggleState(true));
            } else if (overThreshold && offset < 360) {
                overThreshold = false;
                EventBus.getDefault().post(new ToggleState(false));
            }
        }
    });

    private boolean overThreshold;

    public ObserveViewModel(Application application) {
        super(application);
        loadingMore.set(true);
    }

    @Override
    public void fetchPage() {
        // Page 1 of a plain listing and of a search with text both clear items and post
        // loadErrorState on reload before requesting. Only the plain listing shows the loading
        // indicator. Later pages request straight away and append.
        if (page == 1) {
            if (!searching) {
                items.clear();
                liveEvents.reload.setValue(loadErrorState);
                onLoadingChanged(true);
                requestList();
            } else {
                if (StringUtils2.isBlank(searchText)) {
                    /**First page with a blank search text: check the follow type first*/
                    loadRecommend();
                } else {
                    items.clear();
                    liveEvents.reload.setValue(loadErrorState);
                    requestList();
                }
            }
        } else {
            requestList();
        }
    }

    public void requestList() {
        Callback2 callback = new Callback2() {
            @Override
            public void onSuccess(Object data) {
                handleResult((String) data);
            }

            private void handleResult(String data) {
                if (!StringUtils2.isBlank(data) && data.startsWith("{")) {
                    try {
                        JSONObject obj = new JSONObject(data);
                        // optInt gives 0 when pageCount is absent. If the object has a datas
                        // field, that text replaces data for parsing; a parse error leaves data as
                        // it was.
                        pageCount = obj.optInt("pageCount");
                        if (obj.has("datas")) {
                            try {
                                data = obj.getString("datas");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                if (StringUtils2.isBlank(data)) {
                    onLoadResult(0);
                    onVisibleChanged(items.size() > 0);
                }
                onPageLoaded(data);
            }

            @Override
            public void onFailure(String message) {
                // A failure reports emptyState, which enables refreshing and ends loading when
                // there are no items.
                onLoadResult(emptyState);
            }
        };
        // The endpoint depends on searchText alone, not on the searching flag.
        if (StringUtils2.isBlank(searchText)) {
            HomeApi.getInstance().fetchPagedList(category, page, callback);
        } else {
            HomeApi.getInstance().fetchSearchResults(category, page, searchText, callback);
        }
    }

    public void onPageLoaded(String data) {
        List<ObserveUserBean> newItems = JsonUtils.fromJson(data, new TypeToken<ArrayList<ObserveUserBean>>() {
        }.getType());
        onDataLoaded(newItems);
    }

    /**Checks the follow type before loading the list*/
    private void loadRecommend() {
        HomeApi.getInstance().fetchFollowType(data -> onFollowType(data));
    }

    private void onFollowType(String followType) {
        // Follow type "2" ends the load with a count of 0 and posts FollowTypeEvent without
        // requesting the list. Any other value loads the first search page the same way fetchPage
        // does.
        if (com.blankj.utilcode.util.ObjectUtils.equals(followType, "2")) {
            onLoadResult(0);
            EventBus.getDefault().post(new FollowTypeEvent());
        } else {
            items.clear();
            liveEvents.reload.setValue(loadErrorState);
            requestList();
        }
    }

    /**
     * Unlike the base no-ops, these overrides make load-more visibility and refreshing follow the
     * base class's calls.
     */
    @Override
    public void onVisibleChanged(boolean loadingMore) {
        this.loadingMore.set(loadingMore);
    }

    @Override
    public void onAllowChanged(boolean refreshing) {
        this.refreshing.set(refreshing);
    }

    @Override
    public void onErrorVisibleChanged(boolean errorReloadVisible) {
        errorVisible.set(errorReloadVisible);
    }

    public void loadBanners() {
        if (!bannerEnabled) {
            return;
        }
        CommonApi.getInstance().getLayouts(new String[]{"PAINTER_CHANNEL_BANNER"}, new Callback2() {
            @Override
            public void onSuccess(Object data) {
                handleBanners((JSONObject) data);
            }

            private void handleBanners(JSONObject data) {
                List<BannerBean> newBanners = JsonUtils.fromJsonList(data.optString("PAINTER_CHANNEL_BANNER"), BannerBean.class);
                // If banners were already loaded, the old count is posted before clearing and the
                // new count after appending, so 3 old and 5 new post 3 then 5. A first load posts
                // only the new count.
                if (banners != null) {
                    if (banners.size() > 0) {
                        liveEvents.bannerCount.setValue(banners.size());
                        banners.clear();
                    }
                    banners.addAll(newBanners);
                    liveEvents.bannerCount.setValue(banners.size());
                }
            }
        });
    }

}
