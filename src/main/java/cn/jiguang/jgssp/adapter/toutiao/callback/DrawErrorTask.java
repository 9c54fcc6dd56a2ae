/*
 * Main-thread task that routes a draw ad load error to the bid listener, wrapped as an AdError. If
 * there is no bid listener, it sends the error to onAdFailed instead.
 */
package cn.jiguang.jgssp.adapter.toutiao.callback;

import com.bytedance.sdk.openadsdk.CSJAdError;

import cn.jiguang.jgssp.adapter.toutiao.bidding.AdError;

class DrawErrorTask implements Runnable {
    final DrawAdapter drawAdapter;
    final CSJAdError error;

    DrawErrorTask(DrawAdapter adapter, CSJAdError error) {
        this.drawAdapter = adapter;
        this.error = error;
    }

    @Override
    public void run() {
        if (drawAdapter.bidListener != null && error != null) {
            drawAdapter.bidListener.onBidFailed(new AdError(error.getCode(), error.getMsg()));
        } else {
            // A null error is reported nowhere.
            if (null != error) {
                drawAdapter.onAdFailed(error.getCode(), error.getMsg());
            }
        }
    }
}
