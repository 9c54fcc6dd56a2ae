/*
 * Turns a dislike selection on the splash ad into an onAdClose call for the current SplashAdItem.
 * onShow and onCancel do nothing.
 */
package cn.jiguang.jgssp.adapter.toutiao.callback;

import com.bytedance.sdk.openadsdk.TTAdDislike;

class SplashDislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    final SplashAdapter splashAdapter;

    SplashDislikeCallback(SplashAdapter adapter) {
        this.splashAdapter = adapter;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onSelected(int i, String s, boolean b) {
        // No close is reported before the show task has built the item.
        if (splashAdapter.getAdListener() != null && splashAdapter.splashAdItem != null) {
            splashAdapter.getAdListener().onAdClose(splashAdapter.splashAdItem);
        }
    }

    @Override
    public void onCancel() {

    }
}
