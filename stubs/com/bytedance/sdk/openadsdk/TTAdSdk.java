// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): no ad network here; a slot has an ad only when a test puts one (TTAdSdk);
// the SDK's entry. A load takes the next ad put for its slot (code id) and answers it, on the main thread as the
// SDK does: a template ad (banner, splash) is a view with the ad's title and a dislike "×" (a tap on it is the
// user's "not interested"); a feed ad has the title; a reward video, once shown, plays to its end at once (shown,
// completed, reward arrived, closed). A slot with no ad answers the SDK's "no ad" error (20001).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class TTAdSdk {
    public static final int ERROR_NO_AD = 20001;

    private static final Map<String, Deque<String>> ADS = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static TTAdConfig config;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static boolean isInitSuccess() {
        return config != null;
    }

    public static TTAdManager getAdManager() {
        return LocalAdNative::new;
    }

    /** A test's own call: the next load of the slot answers an ad of this title. */
    public static synchronized void putAd(String codeId, String title) {
        ADS.computeIfAbsent(codeId, k -> new ArrayDeque<>()).add(title);
    }

    /** A test's own call: whether an ad put for the slot is still there (no load took it). */
    public static synchronized boolean hasAd(String codeId) {
        return ADS.containsKey(codeId) && !ADS.get(codeId).isEmpty();
    }

    /** A test's own call: the ads put and not loaded are gone. */
    public static synchronized void clearAds() {
        ADS.clear();
    }

    private static synchronized String take(String codeId) {
        Deque<String> titles = ADS.get(codeId);
        return titles == null ? null : titles.poll();
    }

    private static final class LocalAdNative implements TTAdNative {
        private final Context context;

        LocalAdNative(Context context) {
            this.context = context;
        }

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            loadNativeExpressAd(adSlot, listener);
        }

        @Override
        public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            load(adSlot, listener::onError, title -> {
                List<TTNativeExpressAd> ads = new ArrayList<>();
                ads.add(new ExpressAd(context, title));
                listener.onNativeExpressAdLoad(ads);
            });
        }

        @Override
        public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
            load(adSlot, listener::onError, title -> {
                List<TTFeedAd> ads = new ArrayList<>();
                ads.add(new FeedAd(title));
                listener.onFeedAdLoad(ads);
            });
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
            load(adSlot, listener::onError, title -> {
                RewardAd ad = new RewardAd();
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached(ad);
            });
        }

        /** Takes the next ad put for the slot and answers, on the main thread, with it or with the "no ad" error. */
        private void load(AdSlot adSlot, BiConsumer<Integer, String> onError, Consumer<String> onAd) {
            String title = take(adSlot.getCodeId());
            MAIN.post(() -> {
                if (title == null) {
                    onError.accept(ERROR_NO_AD, "没有广告");
                } else {
                    onAd.accept(title);
                }
            });
        }
    }

    private abstract static class Bidding implements TTClientBidding {
        @Override
        public void win(Double price) {
        }

        @Override
        public void loss(Double price, String reason, String bidder) {
        }
    }

    private static final class ExpressAd extends Bidding implements TTNativeExpressAd {
        private final LinearLayout view;
        private ExpressAdInteractionListener listener;
        private TTAdDislike.DislikeInteractionCallback dislike;

        ExpressAd(Context context, String title) {
            view = new LinearLayout(context);
            TextView text = new TextView(context);
            text.setText(title);
            view.addView(text);
            TextView close = new TextView(context);
            close.setText("×");
            close.setContentDescription("dislike");
            close.setOnClickListener(v -> {
                if (dislike != null) {
                    dislike.onSelected(0, "不感兴趣", false);
                }
            });
            view.addView(close);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(view, getInteractionType());
                }
            });
        }

        @Override
        public View getExpressAdView() {
            return view;
        }

        @Override
        public int getInteractionType() {
            return 2; // opens a page in the browser
        }

        @Override
        public void render() {
            MAIN.post(() -> {
                if (listener != null) {
                    listener.onRenderSuccess(view, view.getWidth(), view.getHeight());
                    listener.onAdShow(view, getInteractionType());
                }
            });
        }

        @Override
        public void destroy() {
            listener = null;
            dislike = null;
        }

        @Override
        public void setSlideIntervalTime(int interval) {
        }

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
            dislike = callback;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            this.listener = listener;
        }
    }

    private static final class FeedAd extends Bidding implements TTFeedAd {
        private final String title;

        FeedAd(String title) {
            this.title = title;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getDescription() {
            return "";
        }

        @Override
        public int getInteractionType() {
            return 2;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public void destroy() {
        }
    }

    private static final class RewardAd extends Bidding implements TTRewardVideoAd {
        private RewardAdInteractionListener listener;

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            MAIN.post(() -> {
                if (listener != null) {
                    listener.onAdShow();
                    listener.onVideoComplete();
                    listener.onRewardArrived(true, 0, new Bundle());
                    listener.onAdClose();
                }
            });
        }
    }
}
