// Stand-in for the Tencent GDT ad SDK (com.qq.e): no ad platform is reachable here; a reward video ad. It never
// holds a loaded ad: it is never valid and showing it does nothing.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.compliance.DownloadConfirmListener;

public class RewardVideoAD {
    private DownloadConfirmListener downloadConfirmListener;
    private boolean shown;

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        this.downloadConfirmListener = listener;
    }

    public boolean isValid() {
        return false;
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        if (isValid()) {
            shown = true;
        }
    }
}
