/*
 * Signs a user in with a phone number plus either an SMS or voice verification code or a password;
 * loginByPassword chooses the mode, and it can be switched on screen. The same input field carries
 * the code or the password, and showMode re-dresses the screen whenever the mode changes. Sending
 * a code starts a 60-second countdown on the get-code button. login checks the phone, the code and
 * the agreement tick before calling the matching UserApi method; on success it refreshes Env,
 * posts LoginSuccessEvent and finishes with RESULT_OK.
 */
package com.pellerex.hst.ui.common.activity;

import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.pellerex.hst.R;
import com.pellerex.hst.api.Callback2;
import com.pellerex.hst.api.UserApi;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.base.BaseActivity;
import com.pellerex.hst.databinding.ActivityLoginBinding;
import com.pellerex.hst.ui.common.event.LoginSuccessEvent;
import com.pellerex.hst.util.StringUtils2;
import com.pellerex.hst.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 手机号登录：验证码登录（短信或语音）与密码登录。
 * extras: "isBind"（绑定手机号流程），"REFERER_URL"（从网页来时的来源地址）。
 */
public class LoginActivity extends BaseActivity {
    public static final String IS_BIND = "isBind";
    public static final String REFERER_URL = "REFERER_URL";

    private ActivityLoginBinding binding;
    /**
     * Both flags are handed to the data-bound layout in loadViewLayout. agreed starts unticked, so
     * login is refused until the agreement icon is tapped.
     */
    private final ObservableBoolean loginByPassword = new ObservableBoolean(false);
    private final ObservableBoolean agreed = new ObservableBoolean(false);
    private boolean passwordVisible;
    private CountDownTimer countDownTimer;
    private String referer;

    @Override
    protected void loadViewLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.setLoginByPassword(loginByPassword);
        binding.setAgreed(agreed);
        referer = getIntent().getStringExtra(REFERER_URL);
        // The "loginByPassword" extra, sent by the login chooser, picks the starting mode and
        // defaults to code mode.
        loginByPassword.set(getIntent().getBooleanExtra("loginByPassword", false));
    }

    @Override
    public void initView() {
        boolean isBind = getIntent().getBooleanExtra(IS_BIND, false);
        binding.tvTitle.setText(isBind ? "绑定手机号" : "手机号登录");
        showMode();
    }

    @Override
    public void initEvent() {
        binding.ivClose.setOnClickListener(v -> finish());
        binding.ivClearPhone.setOnClickListener(v -> binding.etPhone.setText(""));
        binding.ivClearCode.setOnClickListener(v -> binding.etCode.setText(""));
        binding.ivAgreement.setOnClickListener(v -> {
            agreed.set(!agreed.get());
            binding.ivAgreement.setSelected(agreed.get());
        });
        binding.tvSwitchLogin.setOnClickListener(v -> {
            loginByPassword.set(!loginByPassword.get());
            // The field is cleared on switching so a code is not sent as a password, or the
            // reverse.
            binding.etCode.setText("");
            showMode();
        });
        binding.ivPasswordToggle.setOnClickListener(v -> {
            passwordVisible = !passwordVisible;
            binding.etCode.setTransformationMethod(passwordVisible
                    ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        });
        binding.tvForgetPassword.setOnClickListener(v -> {
            loginByPassword.set(false);
            showMode();
        });
        binding.tvGetCode.setOnClickListener(v -> sendCode(false));
        binding.tvVoice.setOnClickListener(v -> sendCode(true));
        binding.tvLogin.setOnClickListener(v -> login());
    }

    private void showMode() {
        boolean byPassword = loginByPassword.get();
        binding.tvSwitchLogin.setText(byPassword ? "验证码登录" : "密码登录");
        binding.etCode.setHint(byPassword ? "请输入密码" : "请输入验证码");
        // In code mode the text is always shown; in password mode it is masked unless the eye
        // toggle has made it visible.
        binding.etCode.setTransformationMethod(byPassword && !passwordVisible
                ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
        binding.tvGetCode.setVisibility(byPassword ? View.GONE : View.VISIBLE);
        binding.llVoice.setVisibility(byPassword ? View.GONE : View.VISIBLE);
        binding.ivPasswordToggle.setVisibility(byPassword ? View.VISIBLE : View.GONE);
        binding.tvForgetPassword.setVisibility(byPassword ? View.VISIBLE : View.GONE);
    }

    private String phone() {
        return binding.etPhone.getText() == null ? "" : binding.etPhone.getText().toString().trim();
    }

    private boolean checkPhone(String phone) {
        if (StringUtils2.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return false;
        }
        // Accepts exactly 11 digits starting with 1: a 1 followed by ten digits passes, while 10
        // digits or a leading 2 fail.
        if (!phone.matches("1\\d{10}")) {
            ToastUtils.showShort("请输入正确的手机号");
            return false;
        }
        return true;
    }

    private void sendCode(boolean voice) {
        String phone = phone();
        if (!checkPhone(phone)) {
            return;
        }
        binding.setPhone(phone);
        // The button is disabled before the request so repeated taps cannot send more codes.
        // onError turns it back on for a retry; on success it stays off until the countdown ends.
        binding.tvGetCode.setEnabled(false);
        UserApi.getInstance().sendVerifyCode(phone, voice, "", new Callback2<String>() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort(voice ? "请注意接听语音电话" : "验证码已发送");
                startCountDown();
            }

            @Override
            public void onError(Exception e) {
                binding.tvGetCode.setEnabled(true);
            }
        });
    }

    private void startCountDown() {
        countDownTimer = new CountDownTimer(60_000, 1_000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left; for example, 59999 ms remaining displays "59s".
                binding.tvGetCode.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                binding.tvGetCode.setEnabled(true);
                binding.tvGetCode.setText("获取验证码");
            }
        }.start();
    }

    private void login() {
        String phone = phone();
        if (!checkPhone(phone)) {
            return;
        }
        String code = binding.etCode.getText() == null ? "" : binding.etCode.getText().toString().trim();
        if (StringUtils2.isEmpty(code)) {
            ToastUtils.showShort(loginByPassword.get() ? "请输入密码" : "请输入验证码");
            return;
        }
        // Checks run in a fixed order (phone, then code or password, then agreement), and only the
        // first failing one is reported.
        if (!agreed.get()) {
            ToastUtils.showShort("请先阅读并同意用户协议和隐私协议");
            return;
        }
        binding.setPhone(phone);
        binding.setCode(code);
        Callback2<JSONObject> callback = new Callback2<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                onLoginDone();
            }

            @Override
            public void onFailure(String msg) {
                if (!StringUtils2.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }
            }
        };
        if (loginByPassword.get()) {
            UserApi.getInstance().loginByPassword(phone, code, callback);
        } else {
            // Only the code login passes the referring address, using an empty string when the
            // screen was not opened from a page.
            UserApi.getInstance().phoneLogin(phone, code, referer == null ? "" : referer, callback);
        }
    }

    private void onLoginDone() {
        // The event, toast, result and finish wait for Env.refreshEnv to call back, so
        // LoginSuccessEvent listeners run after that refresh.
        Env.refreshEnv(() -> {
            EventBus.getDefault().post(new LoginSuccessEvent());
            ToastUtils.showShort("登录成功");
            setResult(RESULT_OK);
            finish();
        }, false);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the binding after the screen is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
