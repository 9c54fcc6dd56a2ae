// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): no ad platform is reachable here, so nothing ever loads an ad object of it;
// the download events of an app ad.
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
    void onIdle();

    void onInstalled(String fileName, String appName);
}
