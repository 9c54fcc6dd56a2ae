/*
 * Main-thread task that reports an empty draw ad result through onAdFailed with code -20110,
 * without checking any bid listener.
 */
package cn.jiguang.jgssp.adapter.toutiao.callback;

class DrawEmptyResultTask implements Runnable {
    final DrawAdapter drawAdapter;

    DrawEmptyResultTask(DrawAdapter adapter) {
        this.drawAdapter = adapter;
    }

    @Override
    public void run() {
        drawAdapter.onAdFailed(-20110, "返回的广告数据为空");
    }
}
