// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: the native (feed) ad; the app lays out the received ads itself.
package cn.jiguang.jgssp.ad;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterLoader;
import cn.jiguang.jgssp.ad.adapter.loader.ADNativeLoader;
import cn.jiguang.jgssp.ad.listener.ADJgNativeAdListener;

public class ADJgNativeAd extends ADSuyiAd<ADJgNativeAdListener> {
    public static final String AD_TYPE = "native";

    public ADJgNativeAd(Activity activity) {
        super(activity);
    }

    public ADJgNativeAd(Fragment fragment) {
        super(fragment);
    }

    public void loadAd(String posId) {
        loadAd(posId, 1);
    }

    @Override
    public void loadAd(String posId, int count) {
        super.loadAd(posId, count);
    }

    @Override
    protected String getLoaderName() {
        return "NativeAdLoader";
    }

    @Override
    protected String getAdType() {
        return AD_TYPE;
    }

    @Override
    protected Class<ADJgNativeAdListener> getListenerClass() {
        return ADJgNativeAdListener.class;
    }

    @Override
    protected ADSuyiAdapterLoader createLoader() {
        return new ADNativeLoader();
    }
}
