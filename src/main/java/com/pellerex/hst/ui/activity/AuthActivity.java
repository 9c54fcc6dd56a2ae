/*
 * Runs a one-tap phone-number login screen through the verification SDK, and from the same screen
 * a WeChat, Weibo or QQ login that may end by binding a phone number. After the layout loads,
 * quicklyLogin styles the SDK page, runs a pre-check and requests a phone token. That token is
 * either exchanged for a session or, when isBind is set, bound to the third-party account held in
 * the static platform fields. Third-party icons post an Integer through EventBus; authEvent
 * dismisses the SDK page and starts ThirdPartyAuth, whose result returns through auth(JSONObject),
 * cancel or error, or for WeChat through a HashMap event. A "bind" flag from the server sets
 * isBind and reruns quicklyLogin in binding mode; any other flag ends in loginSucess, and failures
 * fall back to LoginActivity.
 */
package com.pellerex.hst.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;

// import com.alibaba.android.arouter.facade.annotation.Route; （ARouter 不在本应用的依赖库中）
import com.pellerex.hst.R;
import com.pellerex.hst.constant.AgreementUrls;
import com.pellerex.hst.api.AccountApi;
import com.pellerex.hst.api.ApiCallback;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.api.bean.LoginSession;
import com.pellerex.hst.base.BaseActivity;
import com.pellerex.hst.ui.common.activity.CommonWebActivity;
import com.pellerex.hst.ui.common.activity.LoginActivity;
import com.pellerex.hst.ui.common.activity.MainActivity;
import com.pellerex.hst.util.AccountManager;
import com.pellerex.hst.util.ActivityNavigator;
import com.pellerex.hst.util.DensityUtils;
import com.pellerex.hst.util.ScreenUtils;
import com.pellerex.hst.util.StringUtils;
import com.pellerex.hst.util.ThirdPartyAuth;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.tauth.Tencent;

import java.util.HashMap;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

// @Route(path = "/login/AuthActivity")
public class AuthActivity extends BaseActivity implements ThirdPartyAuth.AuthCallback {
    /**
     * Platform codes posted as EventBus Integers by the login icons and dispatched in auth(int);
     * their string forms are compared with the platform value returned by ThirdPartyAuth.
     */
    public static final int WX = 1;
    public static final int WEIBO =2;
    public static final int QQ = 3;
    /**
     * Static, so these values survive between the third-party result and the later bind call in
     * onToken; platCode holds the QQ access token or the WeChat code.
     */
    public static String platform;
    public static String accessToken;
    public static String openId;
    public static String platCode;
    /**
     * Stays true until toLogin, auth(int) or the back button clears it; SDK error 6002 closes the
     * activity only while it is still true.
     */
    private boolean isFinish = true;
    /**
     * Set once the server answers "bind" for a third-party account. configVerifyUI reads it to
     * switch to binding texts, onToken reads it to bind instead of log in, and toLogin passes it
     * to LoginActivity.
     */
    private boolean isBind;

    /**
     * Builds a link span that opens the given agreement URL and title in CommonWebActivity, drawn
     * in the link blue without an underline.
     */
    private ClickableSpan clickAgreement(String title, String url) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString(CommonWebActivity.COMMON_WEB_URL, url);
                bundle.putString(CommonWebActivity.COMMON_WEB_TITLE, title);
                ActivityNavigator.start(AuthActivity.this, CommonWebActivity.class, false, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#2A74C5"));
                ds.setUnderlineText(false);
            }
        };
    }

    private void configVerifyUI() {
        int screenHeight = ScreenUtils.getScreenHeight(this);
        // Offsets are fractions of a third of the screen height, so the layout scales with the
        // device. For a 1920 px screen, unit is 640, placing the number field at 126, the slogan
        // at 171, the button at 254, the privacy text at 457, the other-login title at 912 and the
        // icon block at 1376.
        int unit = screenHeight / 3;
        JVerifyUIConfig.Builder uiConfig = new JVerifyUIConfig.Builder();
        uiConfig.setStatusBarTransparent(true)
                .setStatusBarDarkMode(true)
                .setLogoHidden(true)
                .setNavHidden(true)
                .setNumberColor(getResources().getColor(R.color.color_333333))
                .setNumberSize(28)
                .setNumFieldOffsetY((int) (unit * 0.198))
                .setSloganOffsetY((int) (unit * 0.268))
                .setLogBtnImgPath("app_quick_login_bt")
                .setLogBtnTextColor(getResources().getColor(R.color.color_333333))
                .setLogBtnTextSize(14)
                .setLogBtnHeight(40)
                .setSloganTextColor(getResources().getColor(R.color.color_999999))
                .setSloganTextSize(12)
                .setLogBtnOffsetY((int) (unit * 0.397));
        uiConfig.setPrivacyTopOffsetY((int) (unit * 0.715));
        //设置协议的颜色，两种颜色：协议描述文字颜色，协议名称颜色
        uiConfig.setAppPrivacyColor(getResources().getColor(R.color.color_666666), getResources().getColor(R.color.color_2A74C5));
        //设置是否隐藏协议勾选框
        uiConfig.setPrivacyCheckboxHidden(true);
        //设置协议描述文字的居中显示
        uiConfig.setPrivacyTextCenterGravity(true);
        // The clickable agreement links live in the custom other-login view through
        // getAgreementSpan, not in this SDK privacy line.
        uiConfig.setPrivacyText("登录即表明同意", "", "", "")
                .setPrivacyWithBookTitleMark(true);
        //协议描述文字的大小
        uiConfig.setPrivacyTextSize(10);
        uiConfig.setPrivacyState(true);


        //返回按钮
        ImageView im_back = new ImageView(this);
        im_back.setImageResource(R.mipmap.return_left);
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margin is 0.059 of unit and the square size 0.081 of unit, which is 37 px and 51 px when
        // unit is 640.
        int margin = (int) (unit * 0.059);
        backParams.setMargins(margin, margin, 0, 0);
        backParams.width = backParams.height = (int) (unit * 0.027 * 3);
        im_back.setLayoutParams(backParams);

        //其它登录方式标题
        RelativeLayout.LayoutParams otherLoginTitleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        otherLoginTitleParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        TextView otherLoginTitleTv = new TextView(this);
        otherLoginTitleTv.setTextSize(12);
        otherLoginTitleTv.setTextColor(getResources().getColor(R.color.color_333333));
        otherLoginTitleParams.setMargins(0, (int) (unit * 1.425), 0, 0);
        otherLoginTitleTv.setLayoutParams(otherLoginTitleParams);

        //其它登录方式布局
        View view = View.inflate(this, R.layout.layout_other_login, null);
        TextView tvTwo = view.findViewById(R.id.tv_agreentmentTwo);
        // Icons do not call auth directly; they post the platform code on EventBus, so authEvent
        // runs on the main thread and dismisses the SDK page first.
        view.findViewById(R.id.im_qq).setOnClickListener(v -> {
            EventBus.getDefault().post(QQ);
        });
        view.findViewById(R.id.im_wx).setOnClickListener(v -> {
            EventBus.getDefault().post(WX);
        });
        view.findViewById(R.id.im_wb).setOnClickListener(v -> {
            EventBus.getDefault().post(WEIBO);
        });
        // LinkMovementMethod is needed for the ClickableSpans to receive taps.
        tvTwo.setMovementMethod(LinkMovementMethod.getInstance());
        tvTwo.setText(getAgreementSpan());
        RelativeLayout.LayoutParams otherLoginParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        otherLoginParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        otherLoginParams.setMargins(0, (int) (unit * 2.15), 0, 0);
        view.setLayoutParams(otherLoginParams);
        View lineView = view.findViewById(R.id.line);
        // The cast requires the line view to sit inside a RelativeLayout in layout_other_login;
        // its side margins become 30 dp.
        RelativeLayout.LayoutParams lineParams = (RelativeLayout.LayoutParams) lineView.getLayoutParams();
        lineParams.leftMargin = DensityUtils.dp2px(this, 30.0F);
        lineParams.rightMargin = DensityUtils.dp2px(this, 30.0F);
        lineView.setLayoutParams(lineParams);
        LinearLayout linearLayout = view.findViewById(R.id.ln_otherLogin);
        // In binding mode the third-party icons become INVISIBLE, so they still occupy their
        // space. A bind prompt is added at 0.373 of unit, which is 238 px when unit is 640.
        if (isBind) {
            otherLoginTitleTv.setText("绑定其他号码");
            //绑定提示
            RelativeLayout.LayoutParams bindTipParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            bindTipParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            TextView bindTip = new TextView(this);
            bindTip.setText("绑定手机号码，完成注册！");
            bindTip.setTextSize(18);
            bindTip.setTextColor(getResources().getColor(R.color.color_666666));
            bindTipParams.setMargins(0, (int) (unit * 0.373), 0, 0);
            bindTip.setLayoutParams(bindTipParams);
            linearLayout.setVisibility(View.INVISIBLE);
            uiConfig.setLogBtnText("一键绑定");
            uiConfig.addCustomView(bindTip, false, null);
        } else {
            otherLoginTitleTv.setText("其他手机号码登录");
            linearLayout.setVisibility(View.VISIBLE);
            uiConfig.setLogBtnText("一键登录");
        }
        uiConfig.addCustomView(view, false, null);

        // Tapping this title goes to LoginActivity through toLogin, which also dismisses the SDK
        // page.
        uiConfig.addCustomView(otherLoginTitleTv, true, (context, view1) -> {
            toLogin();
        });
        // The back arrow clears isFinish before close, so a following 6002 error from the SDK
        // skips its own close call.
        uiConfig.addCustomView(im_back, false, (context, view1) -> {
            isFinish = false;
            close();
        });
        // The config must be applied before loginAuth opens the page, which is why quicklyLogin
        // calls this first each time, picking up the current isBind.
        JVerificationInterface.setCustomUIWithConfig(uiConfig.build());
    }

    private SpannableString getAgreementSpan() {
        SpannableString two = new SpannableString("《画师通用户协议》及《画师通隐私协议》");
        // In the 19-character text, 1..8 covers the seven characters inside the first pair of
        // book-title marks. The second span ends at length minus one, 18, so the final mark stays
        // outside the link.
        two.setSpan(clickAgreement("画师通用户协议", AgreementUrls.userAgreement), 1, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        two.setSpan(clickAgreement("画师通隐私协议", AgreementUrls.privacyAgreement), 10, two.toString().length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return two;
    }

    /**
     * Every successful path ends here: close the activity and the SDK page, clear the
     * login-in-progress flag, and open MainActivity only when the account's login count is below
     * 2.
     */
    private void loginSucess() {
        close();
        JVerificationInterface.dismissLoginAuthActivity();
        LoginSession.setLoginInProgress(false);
        com.blankj.utilcode.util.ToastUtils.showShort("登录成功");
        if (AccountManager.getInstance().getLoginCount() < 2) {
            startActivity(MainActivity.class);
        }
    }

    /**
     * Clearing isFinish first keeps the 6002 branch of onError from closing this activity while
     * third-party auth runs; an unknown code does nothing beyond that.
     */
    public void auth(int authType) {
        isFinish = false;
        switch (authType) {
            case WX:
                ThirdPartyAuth.of(this).authWeChat(this);
                break;
            case WEIBO:
                ThirdPartyAuth.of(this).authWeibo(this);
                break;
            case QQ:
                ThirdPartyAuth.of(this).authQq(this);
                break;
        }
    }


    private void quicklyLogin() {
        configVerifyUI();
        // Pre-check before opening the SDK page. Failure hides the loading dialog and falls back
        // to LoginActivity; success continues to loginAuth with the returned value cast to String.
        AccountApi.getInstance().checkLogin(this, new ApiCallback() {
            @Override
            public void onSuccess(Object loginToken) {
                handleSuccess((String) loginToken);
            }

            @Override
            public void onFailure(String err) {
                hideDialog();
                toLogin();
            }

            public void handleSuccess(final String loginToken) {
                hideDialog();
                // Opens the SDK page. Cause 6002 closes only while isFinish is still true, 2016
                // goes silently to LoginActivity, and any other cause shows a failure toast before
                // the same fallback.
                AccountApi.getInstance().loginAuth(AuthActivity.this, new AccountApi.LoginCallback() {
                    @Override
                    public void onError(int cause) {
                        if (cause == 6002) {
                            if (isFinish) {
                                close();
                            }
                        } else if (cause == 2016) {
                            toLogin();
                        } else {
                            com.blankj.utilcode.util.ToastUtils.showShort("登录失败");
                            toLogin();
                        }

                    }

                    @Override
                    public void onToken(String authToken) {
                        // In binding mode, Weibo binds with its access token plus openId, while
                        // WeChat and QQ bind with platCode; every path finishes in loginSucess.
                        if (isBind) {
                            if (String.valueOf(WEIBO).equals(platform)) {
                                AccountApi.getInstance().bindOpenPlatform(platform, accessToken, openId, authToken, this::onBindOpenPlatformDone);
                            } else {
                                AccountApi.getInstance().bindPlatform(platform, platCode, authToken, this::onBindPlatformDone);
                            }
                        } else {
                            AccountApi.getInstance().loginWithToken(authToken, this::onLoginDone);
                        }
                    }

                    // The three completion handlers ignore their argument and finish identically.
                    private void onLoginDone(String authToken) {
                        loginSucess();
                    }

                    private void onBindPlatformDone(String authToken) {
                        loginSucess();
                    }

                    private void onBindOpenPlatformDone(String result) {
                        loginSucess();
                    }
                });
            }
        });
    }

    /**
     * Clears isFinish and dismisses the SDK page before starting LoginActivity with isBind, then
     * closes this activity.
     */
    private void toLogin() {
        isFinish = false;
        JVerificationInterface.dismissLoginAuthActivity();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBind", isBind);
        startActivity(LoginActivity.class, bundle);
        close();
    }

    /**
     * Receives ThirdPartyAuth's result. QQ is checked with its access token as the platform code,
     * and any other platform with token plus openId. A missing key throws JSONException, which is
     * only printed, and nothing further runs.
     */
    @Override
    public void auth(JSONObject jsonObject) {
        try {
            platform = jsonObject.getString("platform");
            accessToken = jsonObject.getString("accessToken");
            openId = jsonObject.getString("openId");
            if (String.valueOf(QQ).equals(platform)) {
                platCode = accessToken;
                // The "bind" flag means a phone number must be bound first: isBind is set and
                // quicklyLogin reopens the SDK page with binding texts. Any other flag is treated
                // as a finished login.
                AccountApi.getInstance().checkPlatform(platform, accessToken, flag -> {
                    if (Objects.equals("bind", flag)) {
                        isBind = true;
                        quicklyLogin();
                    } else {
                        loginSucess();
                    }
                });

            } else {
                AccountApi.getInstance().checkOpenPlatform(platform, accessToken, openId, flag -> {
                    if (Objects.equals("bind", flag)) {
                        isBind = true;
                        quicklyLogin();
                    } else {
                        loginSucess();
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Receives any Integer posted while registered, including the icon taps from configVerifyUI,
     * and dismisses the SDK page before auth starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void authEvent(Integer code) {
        JVerificationInterface.dismissLoginAuthActivity();
        auth(code.intValue());
    }

    /**
     * Cancel and error both show a toast and reopen the one-tap page, keeping the current isBind.
     */
    @Override
    public void cancel() {
        com.blankj.utilcode.util.ToastUtils.showShort("取消授权");
        quicklyLogin();
    }

    @Override
    public void error() {
        com.blankj.utilcode.util.ToastUtils.showShort("授权错误,请重试");
        quicklyLogin();
    }

    /**
     * If already logged in, meaning Env.noLogin is false, the activity finishes at once without
     * registering on EventBus. Otherwise it registers so icon events and WeChat results arrive,
     * and shows the loading dialog that quicklyLogin's callbacks hide.
     */
    @Override
    protected void loadViewLayout() {
        if (!Env.noLogin()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_auth);
        EventBus.getDefault().register(this);
        showDialog();
    }

    @Override
    public void initView() {
        super.initView();
        quicklyLogin();
    }

    /**
     * Dismisses the SDK page so it does not outlive this activity, and drops the EventBus
     * registration.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        JVerificationInterface.dismissLoginAuthActivity();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Forwards results for request code 11101 to the Tencent SDK, and for 32973 to the Weibo SSO
     * handler when ThirdPartyAuth returns one; other codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, ThirdPartyAuth.getInstance().getTencent());
        } else if (requestCode == 32973) {
            SsoHandler mSsoHandler = ThirdPartyAuth.getInstance().getWeiboHandler(this);
            if (mSsoHandler != null) {
                mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
    }

    /**
     * WeChat results arrive as a HashMap event tagged with type "WXEntryActivity". A blank code
     * only shows a toast, the literal "cacel" shows a toast and reopens the one-tap page, and any
     * other code is stored as platCode and checked the way QQ is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLogin(HashMap<String, String> map) {
        if ("WXEntryActivity".equals(map.get("type"))) {
            String code = map.get("code");
            if (StringUtils.isBlank(code)) {
                com.blankj.utilcode.util.ToastUtils.showShort("授权错误");
                return;
            }
            if ("cacel".equals(code)) {
                com.blankj.utilcode.util.ToastUtils.showShort("授权取消");
                quicklyLogin();
                return;
            }
            platCode = code;
            platform = String.valueOf(WX);
            AccountApi.getInstance().checkPlatform(platform, code, flag -> {
                if (Objects.equals("bind", flag)) {
                    isBind = true;
                    quicklyLogin();
                } else {
                    loginSucess();
                }
            });
        }

    }
}
