// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: the reward video ad (the app shows a received ad itself).
package cn.jiguang.jgssp.ad;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterLoader;
import cn.jiguang.jgssp.ad.adapter.loader.ADRewardLoader;
import cn.jiguang.jgssp.ad.listener.ADJgRewardVodAdListener;

public class ADJgRewardVodAd extends ADSuyiAd<ADJgRewardVodAdListener> {
    public static final String AD_TYPE = "reward";

    public ADJgRewardVodAd(Activity activity) {
        super(activity);
    }

    public ADJgRewardVodAd(Fragment fragment) {
        super(fragment);
    }

    public void loadAd(String posId) {
        loadAd(posId, 1);
    }

    @Override
    protected String getLoaderName() {
        return "RewardVodAdLoader";
    }

    @Override
    protected String getAdType() {
        return AD_TYPE;
    }

    @Override
    protected Class<ADJgRewardVodAdListener> getListenerClass() {
        return ADJgRewardVodAdListener.class;
    }

    @Override
    protected ADSuyiAdapterLoader createLoader() {
        return new ADRewardLoader();
    }
}
