/*
 * Main-thread task that offers the loaded draw ad to the bid listener if one is set. Otherwise it
 * goes straight to showDraw.
 */
package cn.jiguang.jgssp.adapter.toutiao.callback;

class DrawShowTask implements Runnable {
    final DrawAdapter drawAdapter;

    DrawShowTask(DrawAdapter adapter) {
        this.drawAdapter = adapter;
    }

    @Override
    public void run() {
        if (drawAdapter.bidListener != null) {
            drawAdapter.bidListener.onBidSuccess(drawAdapter.drawAd);
        } else {
            drawAdapter.showDraw();
        }
    }
}
