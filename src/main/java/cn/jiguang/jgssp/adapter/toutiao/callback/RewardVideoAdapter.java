/*
 * Adapts the SDK's reward video load callbacks to the app-level listener, posting each step to the
 * main looper. A load goes either to the bid listener or straight to showRewardAd().
 * showRewardAd() drops the bid listener and posts RewardShowTask, which builds the RewardAdItem
 * that the cached task later reads. rewardVideoAd is stored before the load task is posted, so the
 * show task can read it. After release() the handler is null, so later SDK callbacks are ignored.
 */
package cn.jiguang.jgssp.adapter.toutiao.callback;

import android.os.Handler;
import android.os.Looper;

import cn.jiguang.jgssp.ad.listener.ADJgRewardVodAdListener;
import cn.jiguang.jgssp.adapter.toutiao.ad.RewardAdItem;
import cn.jiguang.jgssp.adapter.toutiao.bidding.AdBidder;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * 激励广告适配器
 */
public class RewardVideoAdapter extends ToutiaoAdapterBase<ADJgRewardVodAdListener> implements TTAdNative.RewardVideoAdListener {
    TTRewardVideoAd rewardVideoAd;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    RewardAdItem rewardAdItem;

    volatile AdBidder bidListener;

    public RewardVideoAdapter(String platformPosId, ADJgRewardVodAdListener lis,
                              AdBidder bidListener) {
        super(platformPosId, lis);
        this.bidListener = bidListener;
    }

    @Override
    public void onError(int code, String msg) {
        if (null != mainHandler) {
            mainHandler.post(new RewardErrorTask(this,code, msg));
        }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        rewardVideoAd = ttRewardVideoAd;

        if (null != mainHandler) {
            mainHandler.post(new RewardLoadTask(this, ttRewardVideoAd));
        }
    }

    /**
     * The no-argument cached callback is ignored; only the overload that receives the ad object is
     * handled.
     */
    @Override
    public void onRewardVideoCached() {
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
        if (bidListener == null) {

            //竞价中不回调
            if (null != mainHandler) {
                mainHandler.post(new RewardCachedTask(this));
            }
        }
    }

    @Override
    public void release() {
        super.release();
        if (rewardAdItem != null) {
            rewardAdItem.release();
            rewardAdItem = null;
        }
        if (null != mainHandler) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
        if (null != rewardVideoAd) {
            rewardVideoAd = null;
        }
    }

    public void showRewardAd() {
        // Clearing the bid listener switches later error and cached events from the bidding path
        // to the normal listener path.
        if (bidListener != null) {
            bidListener.release();
            bidListener = null;
        }
        if (null != mainHandler) {
            mainHandler.post(new RewardShowTask(this));
        }
    }

}
