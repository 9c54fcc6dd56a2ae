/*
 * Offers four choices: one-tap login through AuthActivity, code login or password login through
 * LoginActivity, or skipping. Each choice closes this chooser, and tapping the background also
 * skips.
 */
package com.pellerex.hst.ui.common.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.pellerex.hst.R;
import com.pellerex.hst.base.BaseActivity;
import com.pellerex.hst.databinding.ActivityLoginSelectBinding;
import com.pellerex.hst.ui.activity.AuthActivity;

/**
 * 登录方式选择：一键登录、验证码登录、密码登录，或暂不登录。
 */
public class LoginSelectActivity extends BaseActivity {

    private ActivityLoginSelectBinding binding;

    @Override
    protected void loadViewLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_select);
    }

    @Override
    public void initView() {
        binding.tvSelectFirst.setText("本机号码一键登录");
        binding.tvSelectSecond.setText("验证码登录");
        binding.tvSelectThird.setText("密码登录");
        binding.tvSelectFourth.setText("暂不登录");
    }

    @Override
    public void initEvent() {
        binding.tvSelectFirst.setOnClickListener(v -> {
            startActivity(AuthActivity.class);
            finish();
        });
        binding.tvSelectSecond.setOnClickListener(v -> {
            startActivity(LoginActivity.class);
            finish();
        });
        binding.tvSelectThird.setOnClickListener(v -> {
            // LoginActivity reads this extra to open in password mode instead of code mode.
            Bundle bundle = new Bundle();
            bundle.putBoolean("loginByPassword", true);
            startActivity(LoginActivity.class, bundle);
            finish();
        });
        // Skipping only closes the chooser, and no login screen is opened.
        binding.tvSelectFourth.setOnClickListener(v -> finish());
        binding.viewSelectBg.setOnClickListener(v -> finish());
    }
}
