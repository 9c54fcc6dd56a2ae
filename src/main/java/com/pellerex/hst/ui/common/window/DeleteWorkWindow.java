/*
 * Shows a one-item bottom list; choosing the item runs onDeleted, if given, and then shows a
 * toast. workId is only stored and exposed; this class sends no request with it.
 */
package com.pellerex.hst.ui.common.window;

import android.app.Activity;
import android.view.Gravity;

import com.pellerex.hst.util.ToastUtils;

/**
 * 推荐流里长按作品：“不感兴趣”把它从列表里移除。
 */
public class DeleteWorkWindow {
    private final Activity activity;
    private final long workId;
    private final Runnable onDeleted;

    public DeleteWorkWindow(Activity activity, long workId, Runnable onDeleted) {
        this.activity = activity;
        this.workId = workId;
        this.onDeleted = onDeleted;
    }

    public long getWorkId() {
        return workId;
    }

    public void show(Activity anchor) {
        // An explicit anchor wins; otherwise the activity given at construction hosts the window.
        Activity host = anchor != null ? anchor : activity;
        // An absent or finishing host is skipped, so no popup is attached to a window that is
        // closing.
        if (host == null || host.isFinishing()) {
            return;
        }
        BottomListWindow window = new BottomListWindow(host, (view, position) -> {
            if (onDeleted != null) {
                onDeleted.run();
            }
            ToastUtils.showShort("将减少此类内容的推荐");
        }, "不感兴趣");
        window.showAtLocation(host.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
