package com.pellerex.hst.util;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Ends a pull-to-refresh and a load-more, telling whether the load worked.
 */
public final class RefreshUtil {

    private RefreshUtil() {
    }

    public static void finishRefresh(RefreshLayout refreshLayout, boolean success) {
        if (refreshLayout == null) return;
        refreshLayout.finishRefresh(success);
        refreshLayout.finishLoadMore(success);
    }
}
