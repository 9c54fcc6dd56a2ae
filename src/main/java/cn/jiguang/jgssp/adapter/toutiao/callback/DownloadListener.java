// The JG SSP toutiao (Pangle) adapter: the download events of an app ad (nothing to do with them here).
package cn.jiguang.jgssp.adapter.toutiao.callback;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public class DownloadListener implements TTAppDownloadListener {
    @Override
    public void onIdle() {
    }

    @Override
    public void onInstalled(String fileName, String appName) {
    }
}
