/*
 * Backs a user profile screen. fetchPage loads one user by userId through CommonApi, keeps it in
 * user, and publishes it through observable fields that data binding reads. Binding commands send
 * clicks to homepage sharing, the painter page, private messaging and homepage settings. These
 * read the shared user field plus the global Env account and config, so the user-dependent actions
 * do nothing until a fetch has filled user. The list-state overrides only copy their arguments
 * into inherited observable flags.
 */
package com.pellerex.hst.ui.common.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ActivityUtils;
import com.pellerex.hst.api.Callback2;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.api.bean.WorksBean;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.ui.common.activity.CommonWebActivity;
import com.pellerex.hst.ui.common.activity.LoginActivity;
import com.pellerex.hst.ui.common.activity.UserActivity;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.common.bean.ConfigBean;
import com.pellerex.hst.ui.module.mine.bean.UserBean;
import com.pellerex.hst.util.StringUtils2;
import com.pellerex.hst.util.ToastUtils;
import com.pellerex.hst.util.binding.Action2;
import com.pellerex.hst.util.binding.BindingCommand;
import com.pellerex.hst.util.share.ShareHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoViewModel extends CommonListViewModel<WorksBean> {

    /**
     * Must be set by the caller before fetchPage; zero counts as missing, so fetchUserInfo shows
     * an error without making a request.
     */
    public long userId;
    /**
     * Holds the last fetched bean. It stays null until a fetch succeeds, and a null server reply
     * resets it to null; sharing, the painter page and messaging check it first.
     */
    public UserBean user;
    public ObservableBoolean titleVisible = new ObservableBoolean(false);
    public ObservableBoolean hasRemark = new ObservableBoolean(false);
    public ObservableField<UserBean> userInfo = new ObservableField<>();
    public ObservableBoolean expanded = new ObservableBoolean();
    public ObservableField<String> pageTitle = new ObservableField<>();
    /**
     * Becomes true only when the viewer is logged in, is viewing their own id, and that user has
     * the homepage enabled.
     */
    public ObservableBoolean showHomepage = new ObservableBoolean(false);

    public BindingCommand onHomepage = new BindingCommand(() -> shareHomepage());
    public BindingCommand onShare = new BindingCommand(() -> openPainterPage());
    public BindingCommand onMessage = new BindingCommand(() -> onMessageClick());
    /**
     * The binding supplies the offset as a Float, which updateTitleVisibility compares against
     * 0.9.
     */
    public BindingCommand onOffsetChanged = new BindingCommand<Float>(offset -> updateTitleVisibility(offset));
    public BindingCommand onToggleExpand = new BindingCommand(() -> toggleExpanded());
    public BindingCommand onStringCallback = new BindingCommand<String>((Action2<String>) data -> ignoreResult(data));
    public BindingCommand<Object> onHomepageSetting = new BindingCommand<Object>(()->openHomepageSetting());
    public BindingCommand backCommand = new BindingCommand(() -> getEvents().back().call());

    public UserInfoViewModel(Application application) {
        super(application);
        // Set to true at construction, before any page has been fetched.
        loadingMore.set(true);
    }

    @Override
    public void fetchPage() {
        fetchUserInfo();
    }

    public void fetchUserInfo() {
        if (userId == 0){
            ToastUtils.showStyled("\u6570\u636e\u5f02\u5e38\u8bf7\u91cd\u8bd5\uff01");
            onErrorVisibleChanged(true);
            return;
        }
        CommonApi.getInstance().getUserInfo(userId, new Callback2() {
            @Override
            public void onSuccess(Object data) {
                handleUserInfo((UserBean) data);
            }

            private void handleUserInfo(UserBean data) {
                // Assigned before the null check, so a null reply also clears a previously loaded
                // user.
                user = data;
                if (data == null) {
                    bindUser(data);
                    onErrorVisibleChanged(true);
                    return;
                }
                hasRemark.set(!StringUtils2.isEmpty(user.getRemark()));
                // Logs a view for this profile as a side call whose result is discarded; it runs
                // only when a bean arrived.
                recordView(user.getId());
                bindUser(data);
                onErrorVisibleChanged(true);
            }

            @Override
            public void onFailure(String message) {
                onErrorVisibleChanged(true);
            }
        });
    }

    private void bindUser(UserBean user) {
        if(user==null) {
            ToastUtils.showStyled("\u6570\u636e\u5f02\u5e38\u8bf7\u91cd\u8bd5\uff01");
            return;
        }
        // Objects.equals keeps the title comparison safe when the account id is missing.
        if(Env.accountVo!=null && Objects.equals(Env.accountVo.getId(),user.getId())) {
            pageTitle.set("\u6211\u7684\u753b\u5e08\u4e3b\u9875");
        } else {
            pageTitle.set("Ta\u7684\u753b\u5e08\u4e3b\u9875");
        }
        // Reads this.user, which handleUserInfo has already pointed at the same bean passed in
        // here.
        if(Env.accountVo!=null && Env.accountVo.getId()==user.getId() && this.user.isEnableHomepage()){
            showHomepage.set(true);
        } else {
            showHomepage.set(false);
        }
        this.userInfo.set(user);
    }

    public void recordView(long uid) {
        // Sends counter kind 2 with the label "view"; the string result goes to ignoreResult.
        CommonApi.getInstance().recordCounter(uid, 2, "view", data -> ignoreResult(data));
    }
    //Share this user's homepage
    private void shareHomepage() {
        if (user == null) {
            return;
        }
        requestShareLink();
    }
    private void requestShareLink() {
        // Type 5 matches the KEY_OBJECT_TYPE later put into the share data.
        CommonApi.getInstance().getShareLink(userId, 5, new Callback2() {
            @Override
            public void onSuccess(Object data) {
                handleShareLink((JSONObject) data);
            }

            private void handleShareLink(JSONObject data) {
                //Share data keyed by numeric slots
                Map<Integer, Object> map = new HashMap<>();
                map.put(ShareHelper.KEY_KIND, ShareHelper.KIND_LINK);
                // If the user's name is blank, the handler returns and no share sheet opens.
                if(StringUtils2.isBlank(user.getName())) {
                    return;
                }
                map.put(ShareHelper.KEY_TITLE, user.getName() + "\u7684\u4e3b\u9875");
                map.put(ShareHelper.KEY_DESC, "\u89e6\u7ad9 - \u4f60\u559c\u6b22\u7684\u753b\u5e08\u4e0e\u7f8e\u56fe\u90fd\u5728\u8fd9");
                map.put(ShareHelper.KEY_IMAGE, user.getFaceUrl());
                try {
                    // Takes the URL from the reply's "link" key. On a JSONException the key stays
                    // unset and sharing still goes ahead.
                    map.put(ShareHelper.KEY_LINK, data.get("link"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                map.put(ShareHelper.KEY_SHOW_FLUSH, false);
                map.put(ShareHelper.KEY_OBJECT_ID, user.getId());
                map.put(ShareHelper.KEY_OBJECT_TYPE, 5);
                ShareHelper shareHelper = new ShareHelper(map);
                shareHelper.share();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showStyled("\u83b7\u53d6\u5206\u4eab\u94fe\u63a5\u5931\u8d25");
            }
        });
    }

   private void openPainterPage() {
        if (user != null){
            // Opens the page by painterId, not by the user id used everywhere else.
            UserActivity.Companion.startPainterActivity(user.getPainterId());
        }
    }

    private void onMessageClick() {
        // A guest is sent to login; otherwise messaging needs a loaded user.
        if (Env.accountVo == null) {
            ActivityUtils.startActivity(LoginActivity.class);
        } else if (user != null) {
            sendPrivateMessage();
        }
    }

    private void updateTitleVisibility(Float offset) {
        boolean visible = true;
        // Calls set only when the state actually changes. For example, offset 0.95 while hidden
        // sets it to true, and 0.5 while shown sets it to false. 0.95 while already shown, or 0.5
        // while hidden, returns early.
        if (offset < 0.9) {
            if (!titleVisible.get()){
                return;
            }
            visible = false;
        } else {
            if (titleVisible.get()){
                return;
            }
        }
        titleVisible.set(visible);
    }

    private void toggleExpanded() {
        expanded.set(!expanded.get());
    }
    /**Opens the homepage settings page*/
    private static void openHomepageSetting() {
        // The method is static, so it relies only on global Env state and never on the loaded
        // profile.
        if (Env.accountVo==null){
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        // With no config, it starts a config fetch and shows a toast, so the user has to tap again
        // after the config arrives.
        if(Env.configBean==null){
            HstApplication.fetchConfig();
            ToastUtils.showStyled("\u914d\u7f6e\u9519\u8bef,\u8bf7\u91cd\u8bd5");
        }else {
            Bundle bundle = new Bundle();
            ConfigBean.UrlBean urlBean = Env.configBean.getUrl();
            // Passes an empty URL when the config has no UrlBean.
            bundle.putString("CommonWebActivity_weburl", urlBean == null ? "" : urlBean.getHomepageSetting());
            ActivityUtils.startActivity(bundle, CommonWebActivity.class);
        }
    }
    /**
     * Each of these four overrides writes its argument into the inherited observable named by its
     * parameter, not by the method name. For example, onAllowChanged sets refreshing.
     */
    @Override
    public void onAllowChanged(boolean refreshing) {
        this.refreshing.set(refreshing);
    }

    @Override
    public void onVisibleChanged(boolean loadingMore) {
        this.loadingMore.set(loadingMore);
    }

    @Override
    public void onLoadingChanged(boolean enabled) {
        this.loading.set(enabled);
    }

    @Override
    public void onErrorVisibleChanged(boolean errorReloadVisible) {
        this.errorVisible.set(errorReloadVisible);
    }
    /**The result is not used*/
    private static void ignoreResult(String ignored) {
    }

    private void sendPrivateMessage(){

        // Same retry pattern as openHomepageSetting: with no config, fetch it and ask the user to
        // try again.
        ConfigBean configBean = Env.configBean;
        if(configBean==null){
            HstApplication.fetchConfig();
            com.blankj.utilcode.util.ToastUtils.showShort("\u914d\u7f6e\u9519\u8bef,\u8bf7\u91cd\u8bd5");
        }else {
            ConfigBean.UrlBean urlBean = configBean.getUrl();
            // Replaces every {userId} placeholder with the profile's id; the braces are escaped
            // because replaceAll treats its pattern as a regex.
            String painterJoinUrl = urlBean.getSendPmPage().replaceAll("\\{userId\\}", "" + user.getId());
            Bundle bundle = new Bundle();
            bundle.putString("CommonWebActivity_weburl", painterJoinUrl);
            bundle.putString("CommonWebActivity_title", "\u79c1\u4fe1");
            // Sends the page URL, a title and a keyboard-listener flag as extras under keys
            // prefixed with CommonWebActivity_.
            bundle.putBoolean("CommonWebActivity_isKeyBoardListener", true);
            ActivityUtils.startActivity(bundle, CommonWebActivity.class);
        }
    }


}
