// Stand-in for the Tencent GDT ad SDK (com.qq.e): no ad platform is reachable here; the listener asked before an app-download ad downloads.
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack);
}
