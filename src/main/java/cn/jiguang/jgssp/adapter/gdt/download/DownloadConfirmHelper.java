// The JG SSP gdt (Tencent GDT) adapter: whether app-download ads ask the user first, and the listener that asks
// (none set here: no confirmation).
package cn.jiguang.jgssp.adapter.gdt.download;

import com.qq.e.comm.compliance.DownloadConfirmListener;

public final class DownloadConfirmHelper {
    public static DownloadConfirmListener confirmListener;

    private DownloadConfirmHelper() {
    }

    public static boolean isEnabled() {
        return confirmListener != null;
    }
}
