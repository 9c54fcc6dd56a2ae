/*
 * Main-thread task that fails the native adapter with code -20110. It is used both for an empty
 * load and for a batch in which no item rendered successfully.
 */
package cn.jiguang.jgssp.adapter.toutiao.callback;

class NativeEmptyResultFailTask implements Runnable {
    final NativeExpressAdapter nativeExpressAdapter;

    NativeEmptyResultFailTask(NativeExpressAdapter adapter) {
        this.nativeExpressAdapter = adapter;
    }

    @Override
    public void run() {
        nativeExpressAdapter.onAdFailed(-20110, "返回的广告数据为空");
    }
}
