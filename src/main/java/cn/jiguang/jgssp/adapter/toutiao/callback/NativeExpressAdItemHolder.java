/*
 * An ExpressAdItem that reports its own render outcome back to the owning NativeExpressAdapter,
 * which counts these reports to know when the whole batch is done.
 */
package cn.jiguang.jgssp.adapter.toutiao.callback;

import android.app.Activity;
import android.view.View;

import cn.jiguang.jgssp.adapter.toutiao.ad.ExpressAdItem;

class NativeExpressAdItemHolder extends ExpressAdItem {

    final NativeExpressAdapter nativeExpressAdapter;

    NativeExpressAdItemHolder(NativeExpressAdapter adapter, int width, int height, Activity activity, String platformPosId) {
        super(width, height, activity, platformPosId);
        this.nativeExpressAdapter = adapter;
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        // A failed render still counts toward the batch total, so the adapter can still finish the
        // batch.
        nativeExpressAdapter.onItemRendered(false, this);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        nativeExpressAdapter.onItemRendered(true, this);
    }
}
