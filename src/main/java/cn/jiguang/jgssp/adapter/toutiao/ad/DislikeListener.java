// The JG SSP toutiao (Pangle) adapter: a choice in the dislike window closes the ad.
package cn.jiguang.jgssp.adapter.toutiao.ad;

import com.bytedance.sdk.openadsdk.TTAdDislike;

class DislikeListener implements TTAdDislike.DislikeInteractionCallback {
    final AdapterBase adapter;

    DislikeListener(AdapterBase adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        adapter.onCloseClick(null);
    }

    @Override
    public void onCancel() {
    }
}
