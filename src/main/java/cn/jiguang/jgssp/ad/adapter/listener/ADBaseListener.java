/*
 * Wraps an app-supplied ad listener for one ad position and one platform. Click, close and expose
 * events go to it unchanged. A failure given as an ADJgError is split into code and message and
 * passed to the superclass's code-and-message failure handler.
 */
package cn.jiguang.jgssp.ad.adapter.listener;

import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterBaseAdListener;
import cn.jiguang.jgssp.ad.data.ADJgAdInfo;
import cn.jiguang.jgssp.ad.error.ADJgError;
import cn.jiguang.jgssp.ad.listener.ADJgAdListener;

public class ADBaseListener<T extends ADJgAdListener> extends ADSuyiAdapterBaseAdListener<T> implements ADJgAdListener {

    private String platform;

    /**
     * The platform is stored only here and is what getPlatform reports; posId and the wrapped
     * listener go to the superclass.
     */
    public ADBaseListener(String posId, String platform, T listener) {
        super(posId, listener);
        this.platform = platform;
    }

    @Override
    public String getPlatform() {
        return platform;
    }

    @Override
    public void onAdClick(ADJgAdInfo adJgAdInfo) {
        getAdListener().onAdClick(adJgAdInfo);
    }

    @Override
    public void onAdClose(ADJgAdInfo adJgAdInfo) {
        getAdListener().onAdClose(adJgAdInfo);
    }

    @Override
    public void onAdExpose(ADJgAdInfo adJgAdInfo) {
        getAdListener().onAdExpose(adJgAdInfo);
    }

    @Override
    public void onAdFailed(ADJgError adJgError) {
        super.onAdFailed(adJgError.getCode(), adJgError.getError());
    }

}
