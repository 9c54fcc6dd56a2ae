/*
 * Runs a painter's profile screen. resetPaging fetches the painter intro for painterId and stores
 * it in painter, records a view, and has bindPainter push the fan text, follow state and the
 * share-user, verified and claim flags into observable fields before emitting painterUpdate. The
 * bound commands open web pages in CommonWebActivity, building each URL from a template in
 * Env.configBean, and send the user to LoginActivity when Env.accountVo is null. A follow flips
 * the local following flag before the request, and its callback adjusts the cached fan count.
 * painterId must be set before resetPaging runs, or before fetchPage runs on page 1.
 */
package com.pellerex.hst.ui.module.painter.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ActivityUtils;
import com.pellerex.hst.api.Callback2;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.api.bean.WorksBean;
import com.pellerex.hst.base.SingleLiveEvent;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.constant.UrlRouter;
import com.pellerex.hst.ui.common.activity.CommonWebActivity;
import com.pellerex.hst.ui.common.activity.LoginActivity;
import com.pellerex.hst.ui.common.activity.UserActivity;
import com.pellerex.hst.ui.common.activity.UserSettingActivity;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.common.bean.ConfigBean;
import com.pellerex.hst.ui.common.databinding.FoObservableBoolean;
import com.pellerex.hst.ui.common.viewmodel.CommonListViewModel;
import com.pellerex.hst.ui.module.painter.api.PainterApi;
import com.pellerex.hst.ui.module.painter.bean.PainterBean;
import com.pellerex.hst.util.StringUtils2;
import com.pellerex.hst.util.ToastUtils;
import com.pellerex.hst.util.binding.Action2;
import com.pellerex.hst.util.binding.BindingCommand;
import com.pellerex.hst.util.binding.CommandConsumer;
import com.pellerex.hst.util.share.ShareHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class PainterViewModel extends CommonListViewModel<WorksBean> {

    /**
     * Field initializers run after super(application) and before this body, so manageVisible and
     * ownProfileVisible already exist here even though they are declared below.
     */
    public PainterViewModel(Application application) {
        super(application);
        manageVisible.set(true);
        ownProfileVisible.set(false);
        refreshing.set(true);
    }

    /**
     * Holds the one-shot SingleLiveEvents that the view observes. Several of them are also
     * reachable under a second name.
     */
    public PainterEvents events = new PainterEvents();
    /**
     * Sent to fetchPainterIntro and followPainter. A value of zero makes resetPaging show a toast
     * and send no request.
     */
    public long painterId;
    /**
     * Holds the last non-null bean returned by fetchPainterIntro. It is null until the first
     * success, and most handlers return early while it is null.
     */
    public PainterBean painter;
    // 是否关注
    public boolean following;
    // 头部是否展开
    public ObservableBoolean headerExpanded = new ObservableBoolean();
    /** 正在加载作品 */
    public ObservableBoolean loading = new ObservableBoolean();
    // 分享人文字
    public ObservableBoolean shareUserVisible = new ObservableBoolean();
    // 已认证文字
    public FoObservableBoolean verifiedVisible = new FoObservableBoolean();
    // 认领按钮
    public ObservableBoolean claimVisible = new ObservableBoolean();
    /**
     * Holds the same bean as painter and is set at the end of bindPainter. openCplus reads the
     * user data from here.
     */
    public ObservableField<PainterBean> painterField = new ObservableField<>();
    /**
     * Holds the formatted count from getFansNumString. It is rewritten by bindPainter and again
     * after each follow call.
     */
    public ObservableField<String> fansNumText = new ObservableField<>();
    /**
     * Mirrors following only while the viewer is not the painter's own user; see
     * refreshActionState.
     */
    public ObservableBoolean followChecked = new ObservableBoolean();
    public ObservableBoolean manageVisible = new ObservableBoolean();
    public ObservableBoolean ownProfileVisible = new ObservableBoolean();
    public ObservableBoolean toggleFlag = new ObservableBoolean();
    public ObservableBoolean isSelfPainter = new ObservableBoolean(); // 是否是自己的画家
    /**
     * 橱窗问答可见性
     */
    public ObservableBoolean showcaseQaVisible = new ObservableBoolean();
    /**
     * 橱窗管理可见性
     */
    public ObservableBoolean showcaseManageVisible = new ObservableBoolean();

    public ObservableBoolean _emptyVisible = new ObservableBoolean();

    public ObservableBoolean _errorVisible = new ObservableBoolean();


    /**
     * 分享
     */
    public BindingCommand shareProfileCommand = new BindingCommand(this::shareProfile);
    /**
     * 上传
     */
    public BindingCommand uploadWorksCommand = new BindingCommand(this::openUploadWorks);
    /**
     * 管理
     */
    public BindingCommand manageWorksCommand = new BindingCommand(this::openManageWorks);
    /**
     * 打开画家的个人主页
     */
    public BindingCommand openUserProfileCommand = new BindingCommand(this::openUserProfile);
    /**
     * 消息
     */
    public BindingCommand messageCommand = new BindingCommand(this::openMessage);
    /**
     * 认领
     */
    public BindingCommand claimCommand = new BindingCommand(this::claimPainter);
    /**
     * 创意
     */
    public BindingCommand creativityCommand = new BindingCommand(this::openCreativity);
    /**
     * 画师商品
     */
    public BindingCommand goodsCommand = new BindingCommand(this::openGoods);
    /**
     * tab
     */
    public BindingCommand tabSelectedCommand = new BindingCommand<Integer>(PainterViewModel::onTabSelected);
    /**
     * 折叠变化
     */
    public BindingCommand offsetChangedCommand = new BindingCommand(new CommandConsumer() {
        // The binding must pass a Float collapse percentage, because the cast throws
        // ClassCastException on any other type.
        public void call(Object object) {
            onOffsetChanged((Float) object);
        }

        // A percent below 0.9 counts as collapsed and 0.9 or more as expanded. headerExpanded
        // makes each transition run once: going from 0.95 to 0.5 collapses the header, while a
        // later 0.4 returns early.
        private void onOffsetChanged(Float percent) {
            if (percent < 0.9) {
                if (!headerExpanded.get()) {
                    return;
                }
                headerExpanded.set(false);

                if (painter != null) {
                    PainterBean.ShareUserBean shareUser = painter.getShareUser();
                    // When collapsed, a verified painter shows the verified label in place of the
                    // share-user line. An unverified painter shows the share-user line only if it
                    // has a share user.
                    if (painter.isVerified()) {
                        shareUserVisible.set(false);
                        verifiedVisible.set(true);
                    } else {
                        // 没有认证时，按是否有分享人显示
                        verifiedVisible.set(false);
                        if (shareUser == null) {
                            shareUserVisible.set(false);
                        } else {
                            shareUserVisible.set(true);
                        }
                    }
                }
            } else {
                if (headerExpanded.get()) {
                    return;
                }

                headerExpanded.set(true);

                // Expanding hides whichever label the collapsed state showed: the verified label
                // for verified painters, the share-user line otherwise.
                if (painter != null) {
                    if (painter.isVerified()) {
                        verifiedVisible.set(false);
                    } else {
                        shareUserVisible.set(false);
                    }
                }
            }
        }
    });
    public BindingCommand settingsCommand = new BindingCommand(this::openSettings);
    /**
     * 打开C+链接
     */
    public BindingCommand<Object> cplusCommand = new BindingCommand<>(this::openCplus);
    /**
     * 分享者
     */
    public BindingCommand shareUserCommand = new BindingCommand(this::openShareUser);
    public BindingCommand toggleFlagCommand = new BindingCommand(this::toggleFlagValue);
    /**
     * The Action2 cast fixes which functional form the one-argument onBackPressed reference
     * targets, so the command's value reaches it.
     */
    public BindingCommand followResultCommand = new BindingCommand((Action2) this::onBackPressed);
    /**
     * Login is checked first, so onFollowClicked only runs with an account present.
     */
    public BindingCommand followCommand = new BindingCommand(this::checkLoginThenFollow);
    public BindingCommand userSettingsCommand = new BindingCommand(PainterViewModel::openUserSettings);
    /**
     * 显示问答
     */
    public BindingCommand showcaseQaCommand = new BindingCommand(this::openShowcaseQa);
    /**
     * 关闭问答
     */
    public BindingCommand hideShowcaseQaCommand = new BindingCommand(this::hideShowcaseQa);
    /**
     * 显示切换到管理
     */
    public BindingCommand showcaseManageCommand = new BindingCommand(this::openShowcaseManage);
    /**
     * 新增橱窗物品
     */
    public BindingCommand showcaseCreateCommand = new BindingCommand(PainterViewModel::openShowcaseCreate);


    /**
     * These inherited hooks only forward to observable fields. Visibility drives loadingMore.
     */
    @Override
    public void onVisibleChanged(boolean visible) {
        loadingMore.set(visible);
    }

    /**
     * resetPaging also writes this same loading field directly around its request.
     */
    @Override
    public void onLoadingChanged(boolean enabled) {
        loading.set(enabled);
    }

    /**
     * resetPaging reports its outcome through this hook, clearing the error on success and setting
     * it on failure.
     */
    @Override
    public void onErrorVisibleChanged(boolean selected) {
        errorVisible.set(selected);
    }

    @Override
    public void onAllowChanged(boolean allow) {
        refreshing.set(allow);
    }


    private static void onTabSelected(Integer index) {
    }

    public void onPageChanged(int page) {

    }

    /**
     * Page 1 shows loading, clears items and fetches the painter again through resetPaging. Any
     * other page number goes to loadNextPage.
     */
    @Override
    public void fetchPage() {
        if (page == 1) {
            onLoadingChanged(true);
            items.clear();
            resetPaging();
        } else {
            loadNextPage();
        }
    }

    /**
     * 获取画家详情
     */
    public void reset() {
        // Only requests the painter intro again. items and page are left untouched.
        resetPaging();
    }

    /** 关注结果页返回：结束当前页面 */
    private void onBackPressed(Object result) {
        // Sends null through the inherited back event, which only signals the view to finish.
        getEvents().back().setValue(null);
    }

    public void resetPaging() {
        // A zero id means no painter was passed in, so no request is sent.
        if (painterId == 0) {
            ToastUtils.showStyled("数据异常请重试！");
            return;
        }
        // Stays true until either callback clears it.
        loading.set(true);
        PainterApi.getInstance().fetchPainterIntro(painterId, new Callback2<PainterBean>() {
            @Override
            public void onSuccess(PainterBean painterBean) {
                loading.set(false);
                onErrorVisibleChanged(false);
                // A null body clears loading and error but binds nothing, so painter keeps its
                // earlier value.
                if (painterBean == null) {
                    return;
                }
                // painter is assigned before bindPainter because bindPainter's claim check and
                // refreshActionState read this field rather than their argument.
                painter = painterBean;
                events.tabIndex.setValue(-2);
                recordView(painter.getId()); // 记录view

                bindPainter(painterBean);

                // A source type of -1 hides the own-profile, manage and claim controls after
                // binding, overriding what bindPainter and refreshActionState just set.
                if (painterBean.getSourceType() == -1) {
                    ownProfileVisible.set(false);
                    manageVisible.set(false);
                    claimVisible.set(false);
                }
            }

            @Override
            public void onFailure(String error) {
                loading.set(false);
                onErrorVisibleChanged(true);
            }
        });
    }

    public void loadNextPage() {
    }

    private void bindPainter(PainterBean bean) {
        if (bean == null) {
            ToastUtils.showStyled("数据异常请重试！");
            return;
        }
        fansNumText.set(bean.getFansNumString());
        // Takes the follow state from the server. refreshActionState then switches to own-profile
        // mode or copies the state into followChecked.
        following = bean.isFollow();
        refreshActionState(); // 由关注来决定，底部用哪个按钮
        PainterBean.ShareUserBean shareUser = bean.getShareUser(); // 分享人
        long userId = bean.getUserId();
        // This first setting comes from a positive user id. When the header collapses,
        // onOffsetChanged decides again using isVerified.
        if (userId > 0) {
            verifiedVisible.set(true);
        } else {
            verifiedVisible.set(false);
        }
        if (shareUser == null) {
            shareUserVisible.set(false);
        } else {
            shareUserVisible.set(true);
            // Rewrites the name on the bean itself, so getName then returns the whole sentence.
            // For example, the name A becomes "此画师由 A 分享".
            shareUser.setName("此画师由 " + shareUser.getName() + " 分享");
        }
        // claimVisible is changed only for unverified painters. It needs config present, the claim
        // switch on, a source type other than -1 and a user id of 0.
        if (bean.isVerified()) {
            // 已认证时，不显示分享引导
            shareUserVisible.set(false);
        } else {
            // 没有认领的时候，没有认证的时候，才需要弹出
            claimVisible.set(Env.configBean != null && Env.configBean.getShow().isBtnPainterClaim() && painter.getSourceType() != -1 && painter.getUserId() == 0);
        }

        painterField.set(bean);
        // openShareDialog later reads this value back and passes it to ShareHelper.
        events.painterUpdate.setValue(bean);
        // Compares the account's painter id with the bean id. refreshActionState instead compares
        // the account id with the painter's user id.
        isSelfPainter.set((Env.accountVo != null && Env.accountVo.getPainterId() == bean.getId()));
    }

    public void recordView(long painterId) {
        // The type 2 here is the same one passed for share links and KEY_OBJECT_TYPE. The
        // callback's result is ignored.
        CommonApi.getInstance().recordCounter(painterId, 2, "view", PainterViewModel::onViewRecorded);
    }

    private static void onViewRecorded(String title) {

    }

    private void shareProfile() {
        if (painter == null) {
            return;
        }
        openShareDialog();
    }

    private void openUploadWorks() {
        // Without config it shows a toast and starts a config fetch, then returns, so the user has
        // to tap again.
        if (Env.configBean == null) {
            ToastUtils.showStyled("数据出错请重试");
            HstApplication.fetchConfig();
            return;
        }
        String worksUpload = Env.configBean.getUrl().getWorksUpload();
        Bundle bundle = new Bundle();
        // CommonWebActivity reads the page address and title from these string extras.
        bundle.putString("CommonWebActivity_weburl", worksUpload);
        bundle.putString("CommonWebActivity_title", "上传作品");
        startActivity(CommonWebActivity.class, bundle);
    }

    private void openManageWorks() {
        if (Env.configBean == null) {
            ToastUtils.showStyled("配置信息错误");
            HstApplication.fetchConfig();
            return;
        }
        String worksManage = Env.configBean.getUrl().getWorksManage();
        Bundle bundle = new Bundle();
        bundle.putString("CommonWebActivity_weburl", worksManage);
        bundle.putString("CommonWebActivity_title", "作品管理");
        startActivity(CommonWebActivity.class, bundle);
    }

    private void openUserProfile() {
        if (painter != null) {
            UserActivity.Companion.startUserActivity(painter.getUserId());
        }
    }

    private void openMessage() {
        if (Env.accountVo == null) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        if (painter != null) {
            openPrivateMessage();
        }
    }

    private void claimPainter() {
        // Treats a missing account or an account id of zero as logged out.
        if (Env.accountVo == null || Objects.equals(0L, Env.accountVo.getId())) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }

        if (Env.configBean != null && Env.configBean.getShow().isBtnPainterClaim() && painter != null) {
            // replaceAll swaps every "{id}" in the template for the painter id; the braces are
            // escaped for the regex. For example, a template ending in /{id}/claim with id 15 ends
            // in /15/claim.
            String url = Env.configBean.getAct().getPainterClaim().replaceAll("\\{id\\}", "" + painter.getId());
            Bundle bundle = new Bundle();
            bundle.putString("CommonWebActivity_title", "画师认领");
            bundle.putString("CommonWebActivity_weburl", url);
            startActivity(CommonWebActivity.class, bundle);
        }
    }

    /**
     * 导航到 创意列表 页面
     */
    private void openCreativity() {
        // Applies the same rule as claimPainter, treating a zero account id as logged out.
        if (Env.accountVo == null || 0 == Env.accountVo.getId()) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }

        if (Env.configBean != null && painter != null) {
            String url = Env.configBean.getUrl().getPainterCreativityList().replaceAll("\\{id\\}", "" + painter.getId());
            Bundle bundle = new Bundle();
            bundle.putString("CommonWebActivity_title", "创意详情页");
            bundle.putString("CommonWebActivity_weburl", url);
            startActivity(CommonWebActivity.class, bundle);
        }
    }

    /**
     * 导航到 产品页面
     */
    private void openGoods() {
        // Unlike openCreativity, no login is required. replace does a literal swap of "{id}" with
        // the same result.
        if (Env.configBean != null && painter != null) {
            Bundle bundle = new Bundle();
            bundle.putString("CommonWebActivity_title", "创意详情页");
            bundle.putString("CommonWebActivity_weburl", Env.configBean.getUrl().getPainterGoods().replace("{id}", String.valueOf(painter.getId())));
            startActivity(CommonWebActivity.class, bundle);
        }
    }

    /**
     * 设置
     */
    private void openSettings() {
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
        // Only the URL is passed here, with no title extra.
        bundle.putString("CommonWebActivity_weburl", Env.configBean.getUrl().getPainterSetting());
        startActivity(CommonWebActivity.class, bundle);
    }

    /**
     * 打开 C+ 链接
     */
    private void openCplus() {
        // Needs painterField to be bound and the user to carry a cplus object before it opens the
        // combo link through UrlRouter.
        if (painterField.get() == null) {
            return;
        }
        if (painterField.get().getUser().getCplus() == null) {
            return;
        }
        UrlRouter.openUrl(HstApplication.getCurrentContext(), painterField.get().getUser().getCplus().getCplusCombo().getLink());
    }

    /**
     * 关注画家
     */
    public void onFollowClicked() {
        // When already following, it fires refreshTrigger (also exposed as dialogEvent) instead of
        // unfollowing. Only a painter who is not yet followed goes straight to toggleFollow.
        if (following) {
            events.refreshTrigger.call();
            return;
        }
        toggleFollow();
    }

    /**
     * 查看分享人主页
     */
    private void openShareUser() {
        if (painter == null) {
            return;
        }
        PainterBean.ShareUserBean shareUser = painter.getShareUser();
        if (shareUser == null) {
            return;
        }
        UserActivity.Companion.startUserActivity(shareUser.getId());
    }

    /**
     * 切换标志值
     */
    private void toggleFlagValue() {
        toggleFlag.set(!toggleFlag.get());
    }

    /**
     * 关注 画家
     */
    private void checkLoginThenFollow() {
        if (Env.accountVo == null) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        onFollowClicked();
    }

    /**
     * 用户设置
     */
    private static void openUserSettings() {
        if (Env.accountVo == null) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        ActivityUtils.startActivity(UserSettingActivity.class);
    }

    /**
     * 关注画家 更新关注标志
     */
    public void toggleFollow() {
        // The flag flips before the request, and updateFansCount reads this new value when the
        // call hands back its result.
        following = !following;
        CommonApi.getInstance().followPainter(painterId, following, this::updateFansCount);
    }

    private void updateFansCount(String s) {
        // For example, following a painter with 10 fans sets 11. Unfollowing a painter with 0 fans
        // leaves 0, and the text is refreshed either way.
        int fansNum = painter == null ? 0 : painter.getFansNum();

        if (following) {
            // increase by 1

            if (painter != null) {
                painter.setFansNum(++fansNum);
                fansNumText.set(painter.getFansNumString());
            }
        } else {
            // decrease by 1 if greater than 0
            if (painter != null) {
                if (fansNum > 0) {
                    painter.setFansNum(--fansNum);
                }
                fansNumText.set(painter.getFansNumString());
            }
        }
        // Carries the new following value into followChecked, unless the viewer is the painter's
        // own user.
        refreshActionState();
    }

    private void refreshActionState() {
        // 这里检测画师是不是自己
        if (Env.accountVo != null && painter != null && Env.accountVo.getId() == painter.getUserId()) {
            // In own-profile mode followChecked is left untouched.
            manageVisible.set(false);
            ownProfileVisible.set(true);
        } else {
            followChecked.set(following);
        }
    }

    /**
     * 导航到问答
     */
    private void openShowcaseQa() {
        // Without config nothing changes. Otherwise the QA panel and the manage entry both show,
        // and the view gets the URL through qaUrl.
        if (Env.configBean == null) {
            return;
        }
        showcaseQaVisible.set(true);
        showcaseManageVisible.set(true);
        events.qaUrl.setValue(Env.configBean.getUrl().getShowcaseQaUrl());
    }

    /**
     * 隐藏 橱窗网页
     */
    private void hideShowcaseQa() {
        showcaseQaVisible.set(false);
    }

    /**
     * 可以管理物品
     */
    private void openShowcaseManage() {
        if (Env.accountVo == null) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        if (Env.configBean == null) {
            return;
        }
        // Hides the manage entry but keeps the same web panel visible, then loads the manage URL
        // through the same qaUrl event.
        showcaseManageVisible.set(false);
        showcaseQaVisible.set(true);
        events.qaUrl.setValue(Env.configBean.getUrl().getShowcaseManageUrl());
    }

    /**
     * 导航到 橱窗产品
     */
    private static void openShowcaseCreate() {
        // Declared static, so it starts the activity through ActivityUtils instead of the view
        // model's startActivity.
        if (Env.accountVo == null) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        if (Env.configBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("CommonWebActivity_weburl", Env.configBean.getUrl().getShowcaseCreateUrl());
        bundle.putString("CommonWebActivity_title", "新增橱窗物品");
        ActivityUtils.startActivity(bundle, CommonWebActivity.class);
    }

    /**
     * 分享
     */
    private void openShareDialog() {
        // A fresh share link is requested on every tap, using the painter id and object type 2.
        CommonApi.getInstance().getShareLink(painter.getId(), 2, new Callback2() {
            @Override
            public void onSuccess(Object o) {
                onShareLinkLoaded((JSONObject) o);
            }

            public void onShareLinkLoaded(JSONObject json) {
                // 分享参数按整数键传给分享工具
                Map<Integer, Object> params = new HashMap<>();
                params.put(ShareHelper.KEY_KIND, ShareHelper.KIND_LINK);
                // A blank painter name ends the share silently, and the map built so far is
                // dropped.
                if (StringUtils2.isBlank(painter.getName())) {
                    return;
                }
                params.put(ShareHelper.KEY_TITLE, painter.getName() + "的画师主页");
                params.put(ShareHelper.KEY_DESC, "分享一位来自 @绘岛 的画师大大【" + painter.getName() + "】\nta的绘岛主页");
                params.put(ShareHelper.KEY_IMAGE, painter.getCoverImageUrl());
                try {
                    // json.get throws JSONException when "link" is absent. The exception is
                    // caught, and the share goes on without a link entry.
                    params.put(ShareHelper.KEY_LINK, json.get("link"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                params.put(ShareHelper.KEY_SHOW_FLUSH, false);
                params.put(ShareHelper.KEY_OBJECT_ID, painter.getId());
                params.put(ShareHelper.KEY_OBJECT_TYPE, 2);

                ShareHelper helper = new ShareHelper(params);
                // Shares the bean last emitted by bindPainter, not the painter field.
                PainterBean bean = events.painterUpdate.getValue();
                helper.share(bean);
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showStyled("获取分享链接失败");
            }
        });
    }

    /**
     * 显示私信网页内容
     */
    public void openPrivateMessage() {
        // painter must be non-null here; openMessage checks this before calling.
        ConfigBean configBean = Env.configBean;
        if (configBean == null) {
            HstApplication.fetchConfig();
            com.blankj.utilcode.util.ToastUtils.showShort("配置错误,请重试");
            return;
        }

        // Every "{userId}" in the template becomes the painter's user id.
        String url = configBean.getUrl().getSendPmPage().replaceAll("\\{userId\\}", "" + painter.getUserId());
        Bundle bundle = new Bundle();
        bundle.putString("CommonWebActivity_weburl", url);
        bundle.putString("CommonWebActivity_title", "私信");
        // Marks the web page as one that has to react to the soft keyboard.
        bundle.putBoolean("CommonWebActivity_isKeyBoardListener", true);
        ActivityUtils.startActivity(bundle, CommonWebActivity.class);
    }

    /**
     * A non-static inner class, so each instance belongs to one PainterViewModel.
     */
    public class PainterEvents {
        public SingleLiveEvent<Integer> tabIndex = new SingleLiveEvent<>();
        /**
         * Also exposed as dialogEvent below. Both names refer to one object, so a call through
         * either reaches the same observers.
         */
        public SingleLiveEvent refreshTrigger = new SingleLiveEvent<>();
        public SingleLiveEvent<String> qaUrl = new SingleLiveEvent<>();
        public SingleLiveEvent<PainterBean> painterUpdate = new SingleLiveEvent<>();
        /** 画家页（PainterActivity）用的名字：取消关注前的确认、画家信息更新 */
        public SingleLiveEvent dialogEvent = refreshTrigger;
        /**
         * Refers to the same object as painterUpdate, so observers of either name receive the same
         * values.
         */
        public SingleLiveEvent<PainterBean> painterEvent = painterUpdate;
    }
}
