package com.pellerex.hst.ui.module.mine.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import com.blankj.utilcode.util.ActivityUtils;
import com.pellerex.hst.R;
import com.pellerex.hst.api.API;
import com.pellerex.hst.api.Callback2;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.api.bean.MsgCountEvent;
import com.pellerex.hst.api.bean.WorksBean;
import com.pellerex.hst.base.BaseViewModel;
import com.pellerex.hst.base.SingleLiveEvent;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.constant.UrlRouter;
import com.pellerex.hst.manage.ScoreWindowManage;
import com.pellerex.hst.ui.common.activity.CommonWebActivity;
import com.pellerex.hst.ui.common.activity.LabelActivity;
import com.pellerex.hst.ui.common.activity.LoginActivity;
import com.pellerex.hst.ui.common.activity.MineDetailActivity;
import com.pellerex.hst.ui.common.activity.UserActivity;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.common.bean.ConfigBean;
import com.pellerex.hst.ui.common.databinding.FoObservableField;
import com.pellerex.hst.ui.common.txc.TXCWebActivity;
import com.pellerex.hst.ui.module.home.bean.BannerBean;
import com.pellerex.hst.ui.module.mine.bean.CBAccountBean;
import com.pellerex.hst.ui.module.mine.bean.CardInfoBean;
import com.pellerex.hst.ui.module.mine.bean.CountInfoBean;
import com.pellerex.hst.ui.module.mine.bean.ServiceConfigBean;
import com.pellerex.hst.ui.module.mine.bean.UserBean;
import com.pellerex.hst.ui.module.mine.profile.ProfileApi;
import com.pellerex.hst.ui.module.mine.ui.activity.FansAndFollowActivity;
import com.pellerex.hst.ui.module.mine.ui.activity.MyCollectFolderActivity;
import com.pellerex.hst.ui.module.mine.ui.activity.MyHistoryActivity;
import com.pellerex.hst.ui.module.mine.ui.activity.MyLikeActivity;
import com.pellerex.hst.ui.module.mine.ui.activity.PainterCreativityActivity;
import com.pellerex.hst.ui.module.mine.ui.activity.UnlockContentActivity;
import com.pellerex.hst.util.AppHelper;
import com.pellerex.hst.util.AppSdkInitializer;
import com.pellerex.hst.util.ActivityStackManager;
import com.pellerex.hst.util.BuriedPointUtil;
import com.pellerex.hst.util.CommonUtils;
import com.pellerex.hst.util.JsonUtils;
import com.pellerex.hst.util.StringUtils2;
import com.pellerex.hst.util.ToastUtils;
import com.pellerex.hst.util.binding.Action2;
import com.pellerex.hst.util.binding.BindingCommand;
import com.pellerex.hst.util.share.ShareHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * View model for the user-center page. It holds the observable state the layout binds to and one
 * BindingCommand per entry. Most entries need Env.accountVo and open the login page without it.
 * Entries that open a web page also need Env.configBean. Without it they re-fetch the config and
 * ask the user to retry.
 */
public class MineViewModel extends BaseViewModel {
    public ObservableBoolean hasMessage = new ObservableBoolean();
    public FoObservableField<UserBean> user = new FoObservableField<>();
    public ObservableBoolean loggedIn = new ObservableBoolean();
    public ObservableBoolean loading = new ObservableBoolean();
    public ObservableBoolean refreshing = new ObservableBoolean();
    public ObservableBoolean painterMode = new ObservableBoolean();
    public ObservableLong painterId = new ObservableLong();
    public ObservableField<String> userName = new ObservableField<>();
    public List<WorksBean> works = new ArrayList<>();
    public List<WorksBean> recentWorks = new ArrayList<>();
    public List<WorksBean> featuredWorks = new ArrayList<>();
    /**
     * 今日新增
     */
    public FoObservableField<SpannableString> todayAmountText = new FoObservableField<>();
    /**
     * -1 means no value. It is set when logged out, when the today-amount response is null, and in
     * the coin-account null branch.
     */
    public ObservableInt todayAmount = new ObservableInt(-1);
    public SingleLiveEvent<Integer> unreadCount = new SingleLiveEvent<>();

    public SingleLiveEvent<CardInfoBean> cardInfo = new SingleLiveEvent<>();
    public SingleLiveEvent<CountInfoBean> countInfo = new SingleLiveEvent<>();
    /**
     * 金币余额
     */
    public ObservableField<String> coinCount = new ObservableField<>();
    public ObservableBoolean hasBanner = new ObservableBoolean(false);
    public ObservableField<List<BannerBean>> banners = new ObservableField<>();
    public ObservableField<Integer> pendingCount = new ObservableField<>(0);
    public ObservableField<String> notice = new ObservableField<>();
    public ObservableBoolean isCplus = new ObservableBoolean();
    public ObservableBoolean teenMode = new ObservableBoolean();
    /** 我的页（MineFragment）用的名字 */
    public final ObservableBoolean isLogin = loggedIn;
    public final FoObservableField<UserBean> userInfo = user;
    public final SingleLiveEvent<Integer> msgCount = unreadCount;
    public final ObservableBoolean isTeenMode = teenMode;
    public final ObservableField<List<BannerBean>> bannerList = banners;
    public final ObservableField<Integer> subscribeNewCount = pendingCount;
    public final ObservableField<String> versionName = new ObservableField<>();
    /** 退出登录时清空的账号数据：我的作品、最近浏览 */
    public final List<WorksBean> accountDataList = works;
    public final List<WorksBean> accountExtraList = recentWorks;

    public MineViewModel(Application application) {
        super(application);
    }

    public void loadUserData() {
        refresh();
    }

    public void refreshPageData() {
        refresh();
    }

    public void loadMsgCount() {
        loadMessageCount();
    }

    public void loadPageConfig() {
        loadBanners();
    }

    /**
     * Card info, today amount and banners are requested whatever the login state. loadTodayAmount
     * decides from Env.accountVo as it stands before the environment refresh completes. Everything
     * that depends on the account waits for onEnvRefreshed.
     */
    public void refresh() {
        loadCardInfo();
        loadTodayAmount();
        loadBanners();
        Env.refreshEnv(this::onEnvRefreshed, false);
    }

    /**
     * Runs once Env has been refreshed. The logged-in branch starts the per-account requests. The
     * logged-out branch clears the coin text and flips loggedIn to false. Both branches update
     * isCplus and query teen mode.
     */
    private void onEnvRefreshed() throws Exception {
        // painterId falls back to 0 when nobody is logged in.
        painterId.set(Env.accountVo == null ? 0L : Env.accountVo.getPainterId());

        if (Env.accountVo != null) {
            loadCountInfo();
            loadMessageCount();
            loadCoinCount();
            loadPendingCount();
            isCplus.set(Env.isCplus());
            loggedIn.set(true);
            loadTeenMode();//查询用户是开启青少年模式
        } else {
            isCplus.set(Env.isCplus());
            loggedIn.set(false);
            painterId.set(Env.accountVo != null ?
                    Env.accountVo.getPainterId() :
                    0L);
            if (Env.accountVo == null) {
                coinCount.set("");
            }
            loadTeenMode();//查询用户是开启青少年模式
        }
    }


    /**
     * 获取消息数
     */
    public void loadMessageCount() {
        CommonApi.getInstance().getUnreadMessageCount(this::onMessageCount);
    }

    /**
     * A null, zero or negative count collapses to 0. This keeps the badge flag and the published
     * count in agreement. For example, null gives hasMessage false and unreadCount 0, while 5
     * gives true and 5.
     */
    private void onMessageCount(Integer count) {
        hasMessage.set(count != null && count > 0);
        unreadCount.setValue(count != null && count > 0 ? count : 0);
    }

    public BindingCommand<Object> mineDetailCommand = new BindingCommand<>(MineViewModel::openMineDetail);

    private static void openMineDetail() {
        ActivityUtils.startActivity(MineDetailActivity.class);
    }

    public BindingCommand<Object> labelCommand = new BindingCommand<>(MineViewModel::openLabel);

    private static void openLabel() {
        if (Env.accountVo == null) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }

        ActivityUtils.startActivity(LabelActivity.class);
    }

    public BindingCommand<Object> diamondCommand = new BindingCommand<>(MineViewModel::openDiamond);
    private static void openDiamond() {
        if (Env.accountVo == null) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }

        if (Env.configBean == null) {
            HstApplication.fetchConfig();
            ToastUtils.showStyled("配置错误,请重试");
            return;
        }

        Bundle bundle = new Bundle();
        ConfigBean.UrlBean urlBean = Env.configBean.getUrl();
        // The query separator depends on whether the URL already has a query. "page" becomes
        // "page?fromAction=direct" and "page?a=1" becomes "page?a=1&fromAction=direct". A missing
        // URL bean passes an empty string.
        bundle.putString("CommonWebActivity_weburl", urlBean == null ? "" : urlBean.getUserDiamond().contains("?") ? urlBean.getUserDiamond() + "&fromAction=direct" : urlBean.getUserDiamond() + "?fromAction=direct");
        ActivityUtils.startActivity(bundle, CommonWebActivity.class);
    }

    public BindingCommand<Object> userCommand = new BindingCommand<>(MineViewModel::openUserPage);
    private static void openUserPage() {
        if (Env.accountVo == null) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }

        if (Env.accountVo.getPainterId() > 0) {
            UserActivity.Companion.startPainterActivity(Env.accountVo.getPainterId());
        } else {
            UserActivity.Companion.startUserActivity(Env.accountVo.getId());
        }
    }

    public BindingCommand<Object> painterCommand = new BindingCommand<>(MineViewModel::openPainterPage);
    private static void openPainterPage() {
        if (Env.accountVo == null) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        UserActivity.Companion.startPainterActivity(Env.accountVo.getPainterId());
    }

    public BindingCommand<Object> uploadCommand = new BindingCommand<>(MineViewModel::openWorksUpload);

    private static void openWorksUpload() {
        if (Env.accountVo == null) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }

        if (Env.configBean == null) {
            HstApplication.fetchConfig();
            ToastUtils.showStyled("配置错误,请重试");
            return;
        }

        Bundle bundle = new Bundle();
        ConfigBean.UrlBean urlBean = Env.configBean.getUrl();
        bundle.putString("CommonWebActivity_weburl", urlBean == null ? "" : urlBean.getWorksUpload());
        bundle.putString("CommonWebActivity_title", "上传作品");
        ActivityUtils.startActivity(bundle, CommonWebActivity.class);
    }

    public BindingCommand<Object> manageCommand = new BindingCommand<>(MineViewModel::openWorksManage);
    private static void openWorksManage() {
        if (Env.accountVo == null) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }

        if (Env.configBean == null) {
            HstApplication.fetchConfig();
            ToastUtils.showStyled("配置错误,请重试");
            return;
        }

        Bundle bundle = new Bundle();
        ConfigBean.UrlBean urlBean = Env.configBean.getUrl();
        bundle.putString("CommonWebActivity_weburl", urlBean == null ? "" : urlBean.getWorksManage());
        bundle.putString("CommonWebActivity_title", "上传作品");
        ActivityUtils.startActivity(bundle, CommonWebActivity.class);
    }

    public BindingCommand<Object> fansCommand = new BindingCommand<>(MineViewModel::openFans);

    private static void openFans() {
        if (Env.accountVo == null) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFans", true);
        ActivityUtils.startActivity(bundle, FansAndFollowActivity.class);
    }

    /**
     * This is bound to the instance because opening the message center also clears this view
     * model's hasMessage flag.
     */
    public BindingCommand<Object> messageCommand = new BindingCommand<>(this::openMessageCenter);

    private void openMessageCenter() {
        if (Env.accountVo == null) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }

        if (Env.configBean == null) {
            HstApplication.fetchConfig();
            // Unlike the other entries, a missing config here only re-fetches and shows no toast.
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("CommonWebActivity_weburl", Env.configBean.getUrl().getMessagePage());
        bundle.putString("CommonWebActivity_title", "消息中心");
        ActivityUtils.startActivity(bundle, CommonWebActivity.class);

        // The badge is cleared as soon as the page is started. MsgCountEvent(0) tells other
        // EventBus subscribers to reset their counts too.
        hasMessage.set(false);
        EventBus.getDefault().post(new MsgCountEvent(0));
    }

    public BindingCommand<Object> collectCommand = new BindingCommand<>(MineViewModel::openCollectFolder);

    private static void openCollectFolder() {
        if (Env.accountVo == null) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        ActivityUtils.startActivity(MyCollectFolderActivity.class);
    }

    public BindingCommand<Object> likeCommand = new BindingCommand<>(MineViewModel::openMyLike);

    private static void openMyLike() {
        if (Env.accountVo == null) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }

        ActivityUtils.startActivity(MyLikeActivity.class);
    }

    public BindingCommand<Object> aiUpscaleCommand = new BindingCommand<>(MineViewModel::openAiUpscale);
    private static void openAiUpscale() {
        // Login is checked through Env.noLogin() rather than Env.accountVo here and in
        // openAiPainting.
        if (Env.noLogin()) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }

        if (Env.configBean == null) {
            HstApplication.fetchConfig();
            ToastUtils.showStyled("配置错误,请重试");
            return;
        }

        Bundle bundle = new Bundle();
        // The "{iu}" placeholder is removed from the configured URL, not filled with a value.
        bundle.putString("CommonWebActivity_weburl", Env.configBean.getUrl().getAiUpscale().replace("{iu}",""));
        ActivityUtils.startActivity(bundle, CommonWebActivity.class);
    }

    public BindingCommand<Object> aiPaintingCommand = new BindingCommand<>(MineViewModel::openAiPainting);
    private static void openAiPainting() {
        if (Env.noLogin()) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }

        if (Env.configBean == null) {
            HstApplication.fetchConfig();
            ToastUtils.showStyled("配置错误,请重试");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("CommonWebActivity_weburl", Env.configBean.getUrl().getAiPainting());
        ActivityUtils.startActivity(bundle, CommonWebActivity.class);
    }

    public BindingCommand<Object> historyCommand = new BindingCommand<>(MineViewModel::openHistory);

    private static void openHistory() {
        if (Env.accountVo == null) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        ActivityUtils.startActivity(MyHistoryActivity.class);
    }

    public BindingCommand<Object> followCommand = new BindingCommand<>(MineViewModel::openFollow);

    private static void openFollow() {
        if (Env.accountVo == null) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFans", false);
        ActivityUtils.startActivity(bundle, FansAndFollowActivity.class);
    }

    public BindingCommand<Object> avatarCommand = new BindingCommand<>(MineViewModel::openAvatar);

    private static void openAvatar() {
        if (Env.accountVo == null) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }

        if (Env.configBean == null) {
            HstApplication.fetchConfig();
            ToastUtils.showStyled("配置错误,请重试");
            return;
        }
        Bundle bundle = new Bundle();
        ConfigBean.UrlBean urlBean = Env.configBean.getUrl();
        bundle.putString("CommonWebActivity_weburl", urlBean == null ? "" : urlBean.getUserAvatar());
        ActivityUtils.startActivity(bundle, CommonWebActivity.class);
    }

    public BindingCommand<Object> serviceCommand = new BindingCommand<>(this::openCustomerService);
    private void openCustomerService() {
        ProfileApi.getInstance().loadServiceConfig(new Callback2<ServiceConfigBean>() {
            @Override
            public void onSuccess(ServiceConfigBean serviceConfigBean) {
                // The request is not sent, and a failure toast shows, when the config response is
                // null, the WeChat API object is absent, or the supported API level it reports is
                // below this threshold.
                if (serviceConfigBean == null || AppSdkInitializer.wxApi == null || AppSdkInitializer.wxApi.getWXAppSupportAPI() < 671090490) {
                    ToastUtils.showStyled("唤起失败");
                    return;
                }
                WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                req.corpId = serviceConfigBean.getCorpId(); //企业ID
                req.url = serviceConfigBean.getUrl(); //客服URL
                // sendReq returns false when the request could not be handed to WeChat, and that
                // case gets the same toast.
                boolean sent = AppSdkInitializer.wxApi.sendReq(req);
                if (!sent) ToastUtils.showStyled("唤起失败");
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showStyled("配置错误,请重试");
            }
        });
    }

    public BindingCommand<Object> qqGroupCommand = new BindingCommand<>(MineViewModel::joinQqGroup);
    private static void joinQqGroup() {
        // With no config loaded the tap does nothing and shows no message.
        if (Env.configBean != null) {
            if (!CommonUtils.isQqInstalled(HstApplication.getCurrentContext())) {
                ToastUtils.showStyled("未安装QQ");
                return;
            }
            CommonUtils.openQqScanUrl(Env.configBean.getQqGroupAndroid());
        }
    }

    public BindingCommand<Object> wechatMiniCommand = new BindingCommand<>(MineViewModel::openWechatMini);
    private static void openWechatMini() {
        // A WeChat API object plus non-empty mini program name and path are all required.
        // Otherwise only the failure toast shows.
        if (Env.configBean != null && AppSdkInitializer.wxApi != null && StringUtils2.isNotEmpty(Env.configBean.getWechatMiniName())
                && StringUtils2.isNotEmpty(Env.configBean.getWechatMiniPath())) {
            if (!AppSdkInitializer.wxApi.isWXAppInstalled()) {
                ToastUtils.showStyled("未安装微信");
                return;
            }
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = Env.configBean.getWechatMiniName();
            req.path = Env.configBean.getWechatMiniPath();
            // Test builds open the preview (trial) mini program and all other builds open the
            // release version.
            if (API.env == API.AppEnv.test) {
                req.miniprogramType = 2;// 可选打开 开发版，体验版和正式版
            } else {
                req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
            }
            AppSdkInitializer.wxApi.sendReq(req);
        } else {
            ToastUtils.showStyled("唤起失败");
        }
    }

    public BindingCommand<Object> defaultCommand = new BindingCommand<>((Action2) AppHelper::initAppData);

    public BindingCommand<Object> shareCommand = new BindingCommand<>(MineViewModel::shareApp);

    private static void shareApp() {
        // The share click is recorded before the share sheet is built.
        BuriedPointUtil.INSTANCE.onEvent(ActivityStackManager.getInstance().getTopActivity(), "my", "my-share");
        Map<Integer, Object> map = new HashMap<>();
        map.put(ShareHelper.KEY_KIND, ShareHelper.KIND_LINK);
        map.put(ShareHelper.KEY_TITLE, "画集APP");
        map.put(ShareHelper.KEY_DESC, "原创画师与作品分享平台");
        map.put(ShareHelper.KEY_SHOW_FLUSH, false);
        map.put(ShareHelper.KEY_LINK, "https://m.artshare.example/app?utm_medium=share");
        new ShareHelper(map).share();
    }

    public BindingCommand<Object> accountCenterCommand = new BindingCommand<>(this::openAccountCenter);
    private void openAccountCenter() {
        if (Env.accountVo == null) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }

        if (Env.configBean == null) {
            HstApplication.fetchConfig();
            ToastUtils.showStyled("配置错误,请重试");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("CommonWebActivity_weburl", Env.configBean.getUrl().getUserAccountCenter());
        // The instance-bound entries start pages through the view model's own startActivity, which
        // is why they are not static.
        startActivity(CommonWebActivity.class, bundle);
    }

    public BindingCommand<Object> coinMarketCommand = new BindingCommand<>(this::openCoinMarket);
    private void openCoinMarket() {
        if (Env.accountVo == null) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }

        if (Env.configBean == null) {
            HstApplication.fetchConfig();
            ToastUtils.showStyled("配置错误,请重试");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("CommonWebActivity_weburl", Env.configBean.getUrl().getCoinMarket());
        startActivity(CommonWebActivity.class, bundle);

    }

    public BindingCommand<Object> unlockCommand = new BindingCommand<>(this::openUnlockContent);
    private void openUnlockContent() {
        if (Env.accountVo == null) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }

        // This entry needs login only, not the config.
        startActivity(UnlockContentActivity.class, null);
    }

    public BindingCommand<Object> creativityCommand = new BindingCommand<>(this::openPainterCreativity);
    private void openPainterCreativity() {
        if (Env.accountVo == null) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }

        if (Env.configBean == null) {
            HstApplication.fetchConfig();
            ToastUtils.showStyled("配置错误,请重试");
            return;
        }

        startActivity(PainterCreativityActivity.class, null);
    }

    public BindingCommand<Object> signinCommand = new BindingCommand<>(this::openSignin);
    private void openSignin() {
        if (Env.accountVo == null) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }

        if (Env.configBean == null) {
            HstApplication.fetchConfig();
            ToastUtils.showStyled("配置错误,请重试");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("CommonWebActivity_weburl", Env.configBean.getUrl().getUserSignin());
        startActivity(CommonWebActivity.class, bundle);
        // The score window is requested right after the sign-in page is started.
        ScoreWindowManage.INSTANCE.showScoreWindow();
    }

    public BindingCommand<Object> memberCommand = new BindingCommand<>(this::openMember);
    private void openMember() {
        if (Env.accountVo == null) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }

        if (Env.configBean == null) {
            HstApplication.fetchConfig();
            ToastUtils.showStyled("配置错误,请重试");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("CommonWebActivity_weburl", Env.configBean.getUrl().getUserMember());
        startActivity(CommonWebActivity.class, bundle);
    }

    public BindingCommand<Object> txcCommand = new BindingCommand<>(MineViewModel::openTxc);
    private static void openTxc() {
        // Only the config is needed. Login is not checked, and the toast text differs from the
        // other entries.
        if (Env.configBean == null) {
            ToastUtils.showStyled("配置信息错误");
            HstApplication.fetchConfig();
            return;
        }

        ActivityUtils.startActivity(TXCWebActivity.class);
    }

    public BindingCommand<Object> homepageCommand = new BindingCommand<>(MineViewModel::openHomepageSetting);
    private static void openHomepageSetting() {
        if (Env.accountVo == null) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }

        if (Env.configBean == null) {
            HstApplication.fetchConfig();
            ToastUtils.showStyled("配置错误,请重试");
            return;
        }

        Bundle bundle = new Bundle();
        ConfigBean.UrlBean urlBean = Env.configBean.getUrl();
        bundle.putString("CommonWebActivity_weburl", urlBean == null ? "" : urlBean.getHomepageSetting());
        ActivityUtils.startActivity(bundle, CommonWebActivity.class);
    }

    public BindingCommand<Object> cplusCommand = new BindingCommand<>(MineViewModel::openCplus);
    private static void openCplus() {
        if (Env.accountVo == null) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }

        if (Env.configBean == null) {
            HstApplication.fetchConfig();
            ToastUtils.showStyled("配置错误,请重试");
            return;
        }

        // A different event name is logged depending on membership: renew for current members,
        // unlock otherwise. It is logged before the page opens.
        if (Env.isCplus()) {
            BuriedPointUtil.INSTANCE.onEvent(HstApplication.getCurrentContext(), "plus", "personal-renew");
        } else {
            BuriedPointUtil.INSTANCE.onEvent(HstApplication.getCurrentContext(), "plus", "personal-unlock");
        }

        Bundle bundle = new Bundle();
        ConfigBean.UrlBean urlBean = Env.configBean.getUrl();
        // The "{fromAction}" placeholder in the configured URL is replaced with userCenter.
        bundle.putString("CommonWebActivity_weburl", urlBean == null ? "" : urlBean.getCplus().replace("{fromAction}", "userCenter"));
        ActivityUtils.startActivity(bundle, CommonWebActivity.class);
    }

    public BindingCommand<Object> teenModeCommand = new BindingCommand<>(this::openTeenMode);
    private void openTeenMode() {
        if (Env.accountVo == null) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }

        if (Env.configBean == null) {
            HstApplication.fetchConfig();
            ToastUtils.showStyled("配置错误,请重试");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("CommonWebActivity_weburl", Env.configBean.getUrl().getTeenMode());
        startActivity(CommonWebActivity.class, bundle);
    }

    public BindingCommand<Object> cplusComboCommand = new BindingCommand<>(this::openCplusCombo);
    private void openCplusCombo() {
        // Requires user to hold a bean whose cplus combo carries a link. A null at any step
        // throws.
        UrlRouter.openUrl(HstApplication.getCurrentContext(), user.get().getCplus().getCplusCombo().getLink());
    }

    /**
     * 今日新增
     */
    public void loadTodayAmount() {
        // When logged out, the label is fixed at "今日+0" and todayAmount is -1, without any
        // request.
        if (Env.accountVo == null) {
            SpannableString spannableString = new SpannableString("今日+0");
            // The span covers indices 0 to 2, the two characters "今日". The "+" and the number keep
            // the default color.
            spannableString.setSpan(new ForegroundColorSpan(HstApplication.getCurrentContext().getResources().getColor(R.color.color_999999)), 0, 2, 0);
            todayAmountText.set(spannableString);
            todayAmount.set(-1);
            return;
        }
        CommonApi.getInstance().getTodayAmount(this::onTodayAmount);
    }

    /**
     * A null response resets todayAmount to -1 but leaves the last label in place. A response
     * without the key changes nothing.
     */
    private void onTodayAmount(JSONObject object) {
        if (object == null) {
            todayAmount.set(-1);
            return;
        }

        if (object.has("todayAmount")) {
            // The int and the label are read separately. optInt gives 0 for a non-numeric value,
            // while the label shows the raw string. For example, 12 gives todayAmount 12 and the
            // label "今日+12".
            todayAmount.set(object.optInt("todayAmount"));

            SpannableString spannableString = new SpannableString("今日+" + object.optString("todayAmount"));
            spannableString.setSpan(new ForegroundColorSpan(HstApplication.getCurrentContext().getResources().getColor(R.color.color_999999)), 0, 2, 0);
            todayAmountText.set(spannableString);
        }
    }

    /**
     * 金币余额
     */
    public void loadCoinCount() {
        if (Env.accountVo == null) {
            coinCount.set("");
            return;
        }
        CommonApi.getInstance().getCoinAccount(this::onCoinAccount);
    }

    private void onCoinAccount(CBAccountBean cbAccountBean) {
        if (cbAccountBean == null) {
            todayAmount.set(-1);
            return;
        }
        // The balance is shown as plain digits. For example, 350 becomes "350".
        coinCount.set(String.valueOf(cbAccountBean.getCurrentCoinCount()));
    }
    /**
     * 卡片信息
     */
    private void loadCardInfo() {
        ProfileApi.getInstance().loadLevelInfo(this::onCardInfo);
    }

    /**
     * Env.cardInfoBean is overwritten even with null so shared state matches the latest response.
     * The event is published only for a non-null bean.
     */
    private void onCardInfo(CardInfoBean cardInfoBean) {
        Env.cardInfoBean = cardInfoBean;
        if (cardInfoBean != null) {
            cardInfo.setValue(cardInfoBean);
        }
    }

    /**
     * 信息相关
     */
    private void loadCountInfo() {
        ProfileApi.getInstance().loadCountInfo(this::onCountInfo);
    }

    private void onCountInfo(CountInfoBean countInfoBean) {
        if (countInfoBean != null) {
            countInfo.setValue(countInfoBean);
        }
    }

    /**
     * banner
     */
    private void loadBanners() {
        CommonApi.getInstance().getConfigs(new String[]{"USER_CENTER_BANNER"}, new Callback2<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                // A missing key reaches the parser as an empty string. banners is set even when
                // the list is null or empty, so stale banners are replaced. hasBanner is true only
                // for a non-empty list.
                List<BannerBean> bannerBeans = JsonUtils.parseList(object.optString("USER_CENTER_BANNER"), BannerBean.class);

                if (bannerBeans == null || bannerBeans.size() == 0) {
                    hasBanner.set(false);
                } else {
                    hasBanner.set(true);
                }
                banners.set(bannerBeans);
            }

            @Override
            public void onFailure(String msg) {
                // On failure only the flag is cleared and the previous banner list stays set.
                hasBanner.set(false);
            }
        });
    }

    /**
     * 待办事项数量
     */
    public void loadPendingCount() {
        ProfileApi.getInstance().loadSubscribeNewCount(this::onPendingCount);
    }

    private void onPendingCount(JSONObject object) {
        if (object.has("count")) {
            // The stored Integer starts at 0 and is unboxed for the comparison. A count is written
            // only when it differs, and notifyChange then sends a further change notification
            // after set.
            if (object.optInt("count") != pendingCount.get()) {
                pendingCount.set(object.optInt("count"));
                pendingCount.notifyChange();
            }
        }
    }

    /**
     * 通知
     */
    public void loadNotice() {
        CommonApi.getInstance().getNotice(6, 0L, this::onNotice);
    }

    private void onNotice(JSONObject object) {
        // optString yields an empty string when "text" is missing, so the notice is cleared rather
        // than left stale.
        notice.set(object.optString("text"));
    }

    /**
     * 是否启用青少年模式
     */
    public void loadTeenMode() {
        CommonApi.getInstance().getTeenMode(this::onTeenMode);
    }

    private void onTeenMode(JSONObject object) {
        // A missing key keeps the previous teenMode. getBoolean accepts a JSON boolean or the
        // strings "true" and "false". Any other value throws, which is logged and also leaves the
        // previous state.
        if (object.has("teenMode")) {
            try {
                teenMode.set(object.getBoolean("teenMode"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
