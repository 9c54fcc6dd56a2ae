package com.pellerex.hst.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Set-up of list views and the end of their refresh / load-more.
 */
public final class RecyclerUtils {

    private RecyclerUtils() {
    }

    /** A vertical list (when it has no layout manager yet), set up as {@link #setup}. */
    public static void initRecyclerView(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        setup(recyclerView);
    }

    /** Items changed in place (likes, selection) are rebound without the cross-fade flicker. */
    public static void setup(RecyclerView recyclerView) {
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    /** Ends the refresh and load-more; with hasMore false the footer says there is no more. */
    public static void finishRefresh(RefreshLayout refreshLayout, boolean hasMore) {
        if (refreshLayout == null) return;
        refreshLayout.finishRefresh();
        if (hasMore) {
            refreshLayout.finishLoadMore();
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
