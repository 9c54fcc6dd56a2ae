/*
 * Tracks whether the fragment is really on screen and feeds ads to subclasses. Visibility combines
 * the hide flag, the user-visible hint, view creation and every ancestor fragment. Each change
 * goes through updateVisibility, which waits 20 ms and checks again before it calls
 * onVisibleChanged and the trace hook. Native feed ads load in batches into adInfoList, and
 * subclasses pull them with takeAdInfo, which also refills the queue. A rewarded video ad, once
 * its reward fires, fetches an RSA public key, encrypts a report of objectType and objectId, and
 * sends it to the server.
 */
package com.pellerex.hst.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.jiguang.jgssp.ad.ADJgNativeAd;
import cn.jiguang.jgssp.ad.ADJgRewardVodAd;
import cn.jiguang.jgssp.ad.data.ADJgAdInfo;
import cn.jiguang.jgssp.ad.data.ADJgNativeAdInfo;
import cn.jiguang.jgssp.ad.data.ADJgNativeFeedAdInfo;
import cn.jiguang.jgssp.ad.data.ADJgRewardVodAdInfo;
import cn.jiguang.jgssp.ad.entity.ADJgAdSize;
import cn.jiguang.jgssp.ad.entity.ADJgExtraParams;
import cn.jiguang.jgssp.ad.entity.ADJgRewardExtra;
import cn.jiguang.jgssp.ad.error.ADJgError;
import cn.jiguang.jgssp.ad.listener.ADJgNativeAdListener;
import cn.jiguang.jgssp.ad.listener.ADJgRewardVodAdListener;
import cn.jiguang.jgssp.util.ADJgAdUtil;

import com.pellerex.hst.R;
import com.pellerex.hst.ads.AdConfig;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.aspectj.TraceTagAspectj;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.common.bean.PublicKeyBean;
import com.pellerex.hst.ui.common.bean.ReportADBean;
import com.pellerex.hst.ui.common.window.CloseAdHintDialog;
import com.pellerex.hst.util.LoadingManager;
import com.pellerex.hst.util.LogUtils;
import com.pellerex.hst.util.RsaUtil;
import com.pellerex.hst.util.RxTimer;
import com.pellerex.hst.util.StringUtils2;
import com.pellerex.hst.util.ToastUtils;
import com.pellerex.hst.util.CommonUtils;
import com.pellerex.hst.util.JsonUtils;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.security.PublicKey;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class BaseFragment extends RxFragment implements BaseView {

    /**
     * Argument key that onCreateView reads into pageName.
     */
    public static final String PAGE_NAME = "PAGE_NAME";
    public final String childFragmentsTag = "CHILD_FRAGMENTS_TAG";
    //fragment允许懒加载
    protected boolean lazyLoad = true;
    //标记该fragment是否创建view
    protected boolean viewCreated = false;
    //控制fragment选中隐藏状态的变量
    protected boolean visibleHint = true;

    /**
     * Defaults to empty; set from arguments or setPageName, and onResume writes it onto the view
     * as the section tag.
     */
    protected String pageName = "";
    /** 页面是否在分区（section）页中 */
    protected boolean isSection = false;
    /**
     * Set by every onPause and cleared by the next onResume that finds the fragment visible, so
     * the trace hook hears "visible" again only after a real pause.
     */
    protected boolean resumeRefresh = false;
    /**
     * Created in loadNativeAd; requestNativeAd does nothing while this is null.
     */
    protected ADJgNativeAd nativeAd;
    /**
     * FIFO queue of received native ads, filled by addAdInfos and drained by takeAdInfo.
     */
    protected List<ADJgNativeAdInfo> adInfoList = new ArrayList<>();
    /**
     * Remembered so that later requestNativeAd calls reload with the same ad code.
     */
    private String adCode = "";
    protected ADJgExtraParams extraParams;
    private ADJgRewardVodAd rewardVodAd;
    /**
     * Timer used only for the delayed skeleton; onDestroy cancels it and sets it to null.
     */
    private RxTimer delayedTask = new RxTimer();
    /**
     * True from scheduleSkeleton until hideSkeleton, so repeated schedule calls queue only one
     * timer.
     */
    private boolean skeletonPending = false;
    private View skeletonView;

    // 最近一次更新的可见状态
    protected boolean visibleState = false;
    /**
     * Last value given to setUserVisibleHint; BaseFragments.onViewCreated reads it to replay a
     * hint that arrived before the view existed.
     */
    boolean hintVisible;
    protected View rootView;
    /**
     * Last state actually passed to onVisibleChanged, which stops the same state from being
     * dispatched twice.
     */
    private boolean reportedVisible = false;

    /**
     * True while a native ad load is in flight; a receive, failure or render failure clears it,
     * and until then requestNativeAd is a no-op.
     */
    private boolean adLoading = false;
    /**
     * objectType and objectId are stored by loadRewardVodAd and read by reportAd after the reward
     * arrives.
     */
    private int objectType = 0;
    private long objectId = 0L;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // If an older view is still attached, it is marked invisible before the view is rebuilt.
        if (getView() != null) {
            getView().setTag(R.id.isVisible, false);
        }

        if (getArguments() != null) {
            pageName = getArguments().getString(PAGE_NAME, "");
        }
        // Each child BaseFragment found by its tag is removed, so nested pages are rebuilt with
        // the new view; children of other types stay.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            Fragment child = getChildFragmentManager().findFragmentByTag(fragment.getTag());
            if (child != null && child instanceof BaseFragment) {
                getChildFragmentManager().beginTransaction().remove(child).commit();
            }
        }
        // rootView outlives view destruction. Inflation and the init hooks run only the first
        // time; later the kept view is detached by clearing all children of its old parent.
        if (this.rootView == null) {
            setupLayout(inflater, container);
        } else {
            ViewGroup parent = (ViewGroup) this.rootView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }

        // Must come before updateVisibility, because both isFragmentVisible and updateVisibility
        // require viewCreated.
        viewCreated = true;
        updateVisibility(isFragmentVisible());
        return this.rootView;
    }

    private void setupLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // inflateContent must assign rootView before initView and the other hooks run, since
        // onCreateView returns that field.
        inflateContent(inflater, container);
        initView();
        initEvent();
        initData();
    }


    /**
     * 子类在此创建布局并赋值给rootView
     */
    protected abstract void inflateContent(LayoutInflater inflater, ViewGroup container);


    public String getPageName() {
        return pageName;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (lazyLoad) {
            // With lazyLoad, the hint is reset from isVisible(), so a fragment that is hidden or
            // not added counts as invisible after resuming.
            visibleHint = isVisible();
        }
        // getView() is expected to exist here, because onResume follows onCreateView.
        getView().setTag(R.id.section, getPageName());
        getView().setTag(R.id.isVisible, isFragmentVisible());
        // Sends "visible" to the trace hook again only if a pause happened and the fragment is
        // visible now.
        if (resumeRefresh && isFragmentVisible()) {
            resumeRefresh = false;
            TraceTagAspectj.INSTANCE.setUserVisibleHint(this, true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Called on FragmentTransaction hide and show; only the hide flag changes before
        // visibility is recomputed.
        visibleHint = !hidden;
        updateVisibility(isFragmentVisible());
    }

    @Override
    public void onPause() {
        super.onPause();
        resumeRefresh = true;
        if (isFragmentVisible()) {
            TraceTagAspectj.INSTANCE.setUserVisibleHint(this, false);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // A stopped fragment counts as invisible until onResume recomputes visibleHint.
        if (lazyLoad) {
            visibleHint = false;
        }
    }

    /**
     * All three local flags must be true; then the check walks up the parent chain. A BaseFragment
     * parent is checked recursively, and any other parent by isVisible(). Example: a child with
     * all flags true under a hidden BaseFragment parent returns false.
     */
    public boolean isFragmentVisible() {
        boolean visible = visibleHint && getUserVisibleHint() && viewCreated;
        if (!visible) {
            return false;
        }
        if (getParentFragment() == null) {
            return true;
        }
        if (getParentFragment() instanceof BaseFragment) {
            return ((BaseFragment) getParentFragment()).isFragmentVisible();
        }
        return getParentFragment().isVisible();
    }


    protected synchronized void updateVisibility(boolean isVisible) {
        // Only a real change with lazyLoad and a created view is dispatched. Any other call with a
        // created view sets the view tag to false and simply records the state.
        if (visibleState != isVisible && lazyLoad && viewCreated) {
            visibleState = isVisible;
            if (getView() != null) {
                getView().setTag(R.id.isVisible, isVisible);
            }
            // Each change gets its own timer, so a fast show-then-hide schedules two dispatches;
            // dispatchVisibility checks again to drop the stale one.
            RxTimer rxTimer = new RxTimer();
            rxTimer.schedule(20, (ticks) -> dispatchVisibility(isVisible, ticks));
        } else if (viewCreated) {
            if (getView() != null) {
                getView().setTag(R.id.isVisible, false);
            }
            this.visibleState = isVisible;
        }
    }

    private void dispatchVisibility(boolean isVisible, long ticks) {
        // Acts only if the current visibility still matches the scheduled value and differs from
        // the last reported one. Example: "true" is scheduled, then the fragment is hidden within
        // 20 ms. The true dispatch sees false and is dropped, and the false dispatch finds
        // reportedVisible already false, so no callback fires.
        boolean nowVisible = isFragmentVisible();
        if (nowVisible == isVisible && reportedVisible != isVisible) {
            reportedVisible = isVisible;
            onVisibleChanged(isVisible);
            TraceTagAspectj.INSTANCE.setUserVisibleHint(this, isVisible);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Used by pager adapters: this fragment updates first, then every nested BaseFragment is
        // updated depth-first.
        visibleHint = isVisibleToUser;
        hintVisible = isVisibleToUser;
        updateVisibility(isFragmentVisible());
        notifyChildrenVisibility(this);
    }

    private void notifyChildrenVisibility(Fragment fragment) {
        // Checks whether this fragment is added, not the child. Recursion stops at children that
        // are not BaseFragment.
        if (!isAdded()) {
            return;
        }
        for (Fragment childFragment : fragment.getChildFragmentManager().getFragments()) {
            if (childFragment instanceof BaseFragment) {
                BaseFragment baseFragment = (BaseFragment) childFragment;
                baseFragment.updateVisibility(baseFragment.isFragmentVisible());
                notifyChildrenVisibility(childFragment);
            }
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }


    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are passed on to every child fragment, whatever its type.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 加载信息流广告
     * width 广告宽度，高度传0
     */
    public void loadNativeAd(int width, String adCode) {
        // An empty ad code loads nothing.
        if (StringUtils2.isEmpty(adCode)) {
            return;
        }
        // An existing ad object with an empty queue is reused. It reloads with the stored adCode
        // and ignores the adCode argument.
        if (nativeAd != null
                && adInfoList.size() < 1) {
            requestNativeAd();
            return;
        }
        this.adCode = adCode;
        // Otherwise a new ad object replaces any earlier one, with the given width, height 0 and
        // muted video.
        nativeAd = new ADJgNativeAd(this);
        extraParams = new ADJgExtraParams.Builder()
                .adSize(new ADJgAdSize(width, 0))
                .nativeAdMediaViewSize(new ADJgAdSize(width))
                .nativeAdPlayWithMute(true)
                .build();
        nativeAd.setLocalExtraParams(extraParams);
        nativeAd.setListener(new ADJgNativeAdListener() {
            @Override
            public void onAdClick(ADJgAdInfo adJgAdInfo) {
                logClick((ADJgNativeAdInfo) adJgAdInfo);
            }

            @Override
            public void onAdClose(ADJgAdInfo adJgAdInfo) {
                // A close shows CloseAdHintDialog through logClose, then gives the subclass its
                // onMyAdClose hook.
                logClose((ADJgNativeAdInfo) adJgAdInfo);
                onMyAdClose((ADJgNativeAdInfo) adJgAdInfo);
            }

            @Override
            public void onAdExpose(ADJgAdInfo adJgAdInfo) {
                logExpose((ADJgNativeAdInfo) adJgAdInfo);

            }

            @Override
            public void onRenderFailed(ADJgNativeAdInfo adJgNativeAdInfo, ADJgError adJgError) {
                LogUtils.verbose("ADJgLog", "onRenderFailed: " + adJgError);
                LogUtils.verbose("ADJgLog", "广告渲染失败，释放和移除ADJgNativeAdInfo");
                // A render failure only clears the loading flag, so the next requestNativeAd can
                // run.
                adLoading = false;

            }

            @Override
            public void onAdReceive(List<ADJgNativeAdInfo> list) {
                for (ADJgNativeAdInfo adJgNativeAdInfo : list) {
                    ADJgNativeFeedAdInfo adJgNativeFeedAdInfo = (ADJgNativeFeedAdInfo) adJgNativeAdInfo;
                    LogUtils.verbose("ADJgLog", "onAdReceive: " + adJgNativeFeedAdInfo.getPlatform() + "," + adJgNativeFeedAdInfo.getTitle());

                }
                LogUtils.verbose("ADJgLog", "广告获取成功回调... ");
                // Ads are queued and the flag is cleared before the subclass hook runs, so an
                // onMyAdReceive that calls takeAdInfo can start the next batch right away.
                addAdInfos(list);
                adLoading = false;
                onMyAdReceive(list);
            }

            public void logExpose(ADJgNativeAdInfo adJgNativeAdInfo) {
                LogUtils.verbose("ADJgLog", "onAdExpose: " + adJgNativeAdInfo.hashCode());
                LogUtils.verbose("ADJgLog", "广告展示回调，有展示回调不一定是有效曝光，如网络等情况导致上报失败");
            }

            public void logClick(ADJgNativeAdInfo adJgNativeAdInfo) {
                LogUtils.verbose("ADJgLog", "onAdClick: " + adJgNativeAdInfo.hashCode());
                LogUtils.verbose("ADJgLog", "广告点击回调，有点击回调不一定是有效点击，如网络等情况导致上报失败");
            }

            public void logClose(ADJgNativeAdInfo adJgNativeAdInfo) {
                LogUtils.verbose("ADJgLog", "onAdClose: " + adJgNativeAdInfo.hashCode());
                LogUtils.verbose("ADJgLog", "广告关闭回调，告被关闭，释放和移除ADJgNativeAdInfo");
                showAdDialog(adJgNativeAdInfo);
            }

            @Override
            public void onAdFailed(ADJgError adJgError) {
                adLoading = false;
                if (adJgError != null) {
                    LogUtils.verbose("ADJgLog", "onAdFailed: " + adJgError);
                }
            }
        });
        requestNativeAd();
    }

    private void requestNativeAd() {
        if (nativeAd == null) {
            return;
        }
        if (adLoading) {
            return;
        }
        adLoading = true;
        // Asks for AdConfig.nativeAdLoadCount ads per request.
        nativeAd.loadAd(adCode, AdConfig.nativeAdLoadCount);
    }

    public void addAdInfos(List<ADJgNativeAdInfo> infos) {
        // An empty batch leaves the queue unchanged.
        if (infos.isEmpty()) {
            return;
        }
        adInfoList.addAll(infos);
    }

    public void showAdDialog(ADJgNativeAdInfo adJgNativeAdInfo) {
        // requireContext throws if the fragment is no longer attached when the ad closes.
        new CloseAdHintDialog(requireContext()).show();
    }


    /**
     * 用于子类获取广告数据对象，已释放的广告会被跳过
     */
    public ADJgNativeAdInfo takeAdInfo() {
        // A refill starts when one or no ads are left, before the head is taken. Released ads are
        // thrown away and the call repeats, and it returns null once the queue is empty. Example:
        // with [released A, B], A is dropped; the repeat sees size 1, requests more and returns B.
        if (adInfoList.size() <= 1) {
            requestNativeAd();
        }
        if (adInfoList.isEmpty()) {
            return null;
        }
        ADJgNativeAdInfo adJgNativeAdInfo = adInfoList.get(0);
        adInfoList.remove(0);
        if (!ADJgAdUtil.adInfoIsRelease(adJgNativeAdInfo)) {
            return adJgNativeAdInfo;
        } else {
            return takeAdInfo();
        }
    }

    protected void initRewardVodAd() {
        // Runs only once; later calls reuse the same ad and listener.
        if (rewardVodAd != null) {
            return;
        }
        rewardVodAd = new ADJgRewardVodAd(this);
        // The reward is tied to the account id as a string, or "0" when no account is set, with an
        // amount of 1 and the mute setting from AdConfig.
        long accountId = Env.accountVo != null ? Env.accountVo.getId() : 0L;
        ADJgRewardExtra adJgRewardExtra = new ADJgRewardExtra(String.valueOf(accountId));
        adJgRewardExtra.setRewardAmount(1);
        ADJgExtraParams extraParams = new ADJgExtraParams.Builder()
                .rewardExtra(adJgRewardExtra)
                .setVideoWithMute(AdConfig.videoMuted)
                .build();
        rewardVodAd.setLocalExtraParams(extraParams);
        rewardVodAd.setListener(new ADJgRewardVodAdListener() {
            @Override
            public void onAdClick(ADJgAdInfo adJgAdInfo) {
                logRewardClick((ADJgRewardVodAdInfo) adJgAdInfo);
            }

            @Override
            public void onAdClose(ADJgAdInfo adJgAdInfo) {
                logRewardClose((ADJgRewardVodAdInfo) adJgAdInfo);
            }

            @Override
            public void onAdExpose(ADJgAdInfo adJgAdInfo) {
                // The first exposure hides the loading indicator that loadRewardVodAd showed.
                hideLoading((ADJgRewardVodAdInfo) adJgAdInfo);
            }

            @Override
            public void onAdReceive(ADJgAdInfo adJgAdInfo) {
                // A received ad is shown right away in the host activity.
                showRewardAd((ADJgRewardVodAdInfo) adJgAdInfo);

            }

            @Override
            public void onAdFailed(ADJgError adJgError) {
                // On failure the loading indicator is hidden and a toast is shown.
                LoadingManager.getInstance().hide();
                if (adJgError != null) {
                    adJgError.toString();
                }
                ToastUtils.showStyled("广告获取失败");

            }


            @Override
            public void onVideoCache(ADJgRewardVodAdInfo adJgRewardVodAdInfo) {

            }

            @Override
            public void onVideoError(ADJgRewardVodAdInfo adJgRewardVodAdInfo, ADJgError adJgError) {

            }

            @Override
            public void onReward(ADJgRewardVodAdInfo adJgRewardVodAdInfo) {
                // A granted reward starts the chain fetchPublicKey, then reportAd, then
                // sendReport.
                fetchPublicKey();
            }

            @Override
            public void onVideoComplete(ADJgRewardVodAdInfo adJgRewardVodAdInfo) {

            }

            public void showRewardAd(ADJgRewardVodAdInfo adJgRewardVodAdInfo) {
                ADJgAdUtil.showRewardVodAdConvenient(requireActivity(), adJgRewardVodAdInfo, false);

            }

            public void hideLoading(ADJgRewardVodAdInfo adJgRewardVodAdInfo) {
                LoadingManager.getInstance().hide();
            }

            public void logRewardClick(ADJgRewardVodAdInfo adJgRewardVodAdInfo) {

            }

            public void logRewardClose(ADJgRewardVodAdInfo adJgRewardVodAdInfo) {

            }
        });
    }

    protected void loadRewardVodAd(int objectType, long objectId) {
        // The indicator stays up until the ad is exposed or fails. The object ids are stored here
        // because the reward callback arrives later.
        LoadingManager.getInstance().showSecondary(requireContext());
        this.objectType = objectType;
        this.objectId = objectId;
        if (rewardVodAd == null) {
            initRewardVodAd();
        }
        rewardVodAd.loadAd("YOUR_REWARD_VOD_AD_POS_ID");

    }

    /**
     * 获得广告奖励后获取公钥
     */
    private void fetchPublicKey() {
        CommonApi.getInstance().getPublicKey(publicKeyBean -> {
            reportAd(publicKeyBean);
        });
    }

    /**
     * 通知服务端完成了广告观看
     */
    private void reportAd(PublicKeyBean publicKeyBean) {
        // With no key bean nothing is sent. Otherwise the report holds the object ids, a random
        // UUID and the server's timestamp from the key bean, serialized to JSON and RSA-encrypted
        // with the server key. Any exception is printed and the report is dropped.
        if (publicKeyBean != null) {
            try {
                ReportADBean reportADBean = new ReportADBean();
                reportADBean.setObjectType(objectType);
                reportADBean.setObjectId(objectId);
                reportADBean.setRandomStr(CommonUtils.generateUuid());
                reportADBean.setTimestamp(publicKeyBean.getTimestamp());
                String jsonString = JsonUtils.toJson2(reportADBean);

                PublicKey publicKey = RsaUtil.loadPublicKey(publicKeyBean.getPublicKey());
                String encryptedData = RsaUtil.encrypt(jsonString.getBytes(), publicKey);
                sendReport(encryptedData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void sendReport(String encryptedData) {
        CommonApi.getInstance().completeAd(encryptedData, jsonObject -> {
            showSearchCountToast(jsonObject);
        });
    }

    private static void showSearchCountToast(JSONObject jsonObject) {
        // A toast appears only when the server reply contains addImgSearchCountText.
        if (jsonObject.has("addImgSearchCountText")) {
            ToastUtils.showShort(jsonObject.optString("addImgSearchCountText"));
        }
    }

    protected void scheduleSkeleton() {
        // Waits 100 ms so that fast loads that call hideSkeleton first never flash the skeleton.
        if (skeletonPending) {
            return;
        }
        skeletonPending = true;
        delayedTask.schedule(100, this::showSkeleton);
    }

    private void showSkeleton(long ticks) {
        // Works only when rootView is a ViewGroup. The skeleton is inflated once, reused, and
        // added as the last, topmost child.
        if (!(rootView instanceof ViewGroup)) {
            return;
        }
        ViewGroup container = (ViewGroup) rootView;
        if (skeletonView == null) {
            LayoutInflater inflater = LayoutInflater.from(requireContext());
            skeletonView = inflater.inflate(R.layout.common_skeleton, container, false);
        }
        if (container.indexOfChild(skeletonView) == -1) {
            container.addView(skeletonView);
        }
    }

    protected void hideSkeleton() {
        // The pending timer is cancelled and the flag reset even when rootView is not a ViewGroup.
        delayedTask.cancel();
        skeletonPending = false;
        if (!(rootView instanceof ViewGroup)) {
            return;
        }
        ViewGroup container = (ViewGroup) rootView;
        if (container.indexOfChild(skeletonView) != -1) {
            container.removeView(skeletonView);
        }
    }


    @Override
    public void onDestroyView() {
        // The skeleton is removed before the view is torn down, while rootView is still reachable.
        hideSkeleton();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Runs after onDestroyView, whose hideSkeleton still needs the timer.
        delayedTask.cancel();
        delayedTask = null;
        super.onDestroy();
    }

    public void onPageVisible() {
    }

    /** 页面可见性变化（懒加载、刷新） */
    protected void onVisibleChanged(boolean isVisible) {
    }

    /** 刷新页面数据 */
    public void fresh() {
    }

    /** 列表回到顶部（双击底部标签），有列表的页面覆盖 */
    public void scrollToTop() {
    }

    /** 下拉刷新结束 */
    public void finishRefreshing() {
    }

    /** 信息流广告到达 */
    protected void onMyAdReceive(List<ADJgNativeAdInfo> list) {
    }

    /** 信息流广告被关闭 */
    protected void onMyAdClose(ADJgNativeAdInfo adInfo) {
    }

}
