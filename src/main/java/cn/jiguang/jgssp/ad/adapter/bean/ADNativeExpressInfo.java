/*
 * Native ad object for express ads: isNativeExpress returns true and isVideo false, while render
 * and getNativeExpressAdView are left empty or null for subclasses to fill.
 */
package cn.jiguang.jgssp.ad.adapter.bean;

import android.view.View;
import android.view.ViewGroup;

import cn.jiguang.jgssp.ad.data.ADJgNativeExpressAdInfo;
import cn.jiguang.jgssp.ad.listener.ADJgNativeVideoListener;

public class ADNativeExpressInfo<T> extends ADBaseNativeInfo<T>
        implements ADJgNativeExpressAdInfo {

    public ADNativeExpressInfo(T t) {
        super(t);
    }

    @Override
    @Deprecated
    public final T getAdapterAdInfo() {
        return super.getAdapterAdInfo();
    }

    @Override
    public boolean isVideo() {
        return false;
    }

    @Override
    public boolean isNativeExpress() {
        return true;
    }

    @Override
    public void render(ViewGroup containerView) {

    }

    @Override
    public View getNativeExpressAdView(ViewGroup rootView) {
        // Returns null here; a subclass must supply the view.
        return null;
    }

    /**
     * Overrides the parent without storing the listener, so the inherited callVideo methods never
     * reach a listener unless a subclass overrides this again.
     */
    @Override
    public void setVideoListener(ADJgNativeVideoListener videoListener) {

    }
}
