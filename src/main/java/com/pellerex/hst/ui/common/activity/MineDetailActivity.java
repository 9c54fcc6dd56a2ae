/*
 * A settings screen whose rows open profile, dark mode, teen mode and password pages, clear the
 * app's caches, check for updates and log out. Login state from Env decides whether the logout and
 * change-password rows are shown and whether the profile row opens login or the user settings.
 * Logout refreshes Env before posting LogoutSuccessEvent and closing.
 */
package com.pellerex.hst.ui.common.activity;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.pellerex.hst.R;
import com.pellerex.hst.ui.common.window.TeenModeWindow;
import com.pellerex.hst.api.Callback2;
import com.pellerex.hst.api.UserApi;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.base.BaseActivity;
import com.pellerex.hst.databinding.ActivityMineDetailBinding;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.common.bean.UpgradeBean;
import com.pellerex.hst.ui.common.event.LogoutSuccessEvent;
import com.pellerex.hst.ui.module.mine.ui.activity.DarkModeActivity;
import com.pellerex.hst.util.CommonUtils;
import com.pellerex.hst.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的-设置：个人资料、深色模式、清除缓存、修改密码、检查更新、退出登录。
 */
public class MineDetailActivity extends BaseActivity {

    private ActivityMineDetailBinding binding;

    @Override
    protected void loadViewLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mine_detail);
    }

    @Override
    public void initView() {
        binding.updateText.setText("v" + AppUtils.getAppVersionName());
        binding.darkText.setText(CommonUtils.isDarkMode(this) ? "已开启" : "未开启");
        // These rows are hidden for guests; their visibility is decided when the view is
        // initialised, not on each click.
        binding.logoutLayout.setVisibility(Env.noLogin() ? View.GONE : View.VISIBLE);
        binding.modifyPwdLayout.setVisibility(Env.noLogin() ? View.GONE : View.VISIBLE);
        showCacheSize();
    }

    @Override
    public void initEvent() {
        binding.userSettingLayout.setOnClickListener(v -> {
            // A guest is sent to the login screen instead of the user settings.
            if (Env.noLogin()) {
                ActivityUtils.startActivity(LoginActivity.class);
            } else {
                ActivityUtils.startActivity(UserSettingActivity.class);
            }
        });
        binding.darkLayout.setOnClickListener(v -> ActivityUtils.startActivity(DarkModeActivity.class));
        findViewById(R.id.rl_teen_mode).setOnClickListener(v -> ActivityUtils.startActivity(TeenModeWindow.class));
        binding.cacheLayout.setOnClickListener(v -> {
            // Both internal and external caches are cleared, then the size is measured again so
            // the row shows what remains.
            CleanUtils.cleanInternalCache();
            CleanUtils.cleanExternalCache();
            showCacheSize();
            ToastUtils.showShort("缓存已清除");
        });
        binding.modifyPwdLayout.setOnClickListener(v -> {
            // With no config or no URL section, the tap does nothing.
            if (Env.configBean != null && Env.configBean.getUrl() != null) {
                CommonWebActivity.goWeb(Env.configBean.getUrl().getChangePwdUrl());
            }
        });
        binding.updateLayout.setOnClickListener(v -> CommonApi.getInstance().checkUpgrade(new Callback2<UpgradeBean>() {
            @Override
            public void onSuccess(UpgradeBean result) {
                // Only a null result, treated as already up to date, is handled in this callback;
                // a non-null result gets no handling here.
                if (result == null) {
                    ToastUtils.showShort("已是最新版本");
                }
            }
        }));
        binding.logoutLayout.setOnClickListener(v -> UserApi.getInstance().logout(new Callback2<String>() {
            @Override
            public void onSuccess(String result) {
                // The event, toast and finish run only after Env.refreshEnv calls back; on failure
                // the server message is toasted and the screen stays.
                Env.refreshEnv(() -> {
                    EventBus.getDefault().post(new LogoutSuccessEvent());
                    ToastUtils.showShort("已退出登录");
                    finish();
                }, false);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShort(msg);
            }
        }));
    }

    private void showCacheSize() {
        long size = FileUtils.getLength(getCacheDir());
        // getExternalCacheDir returns null when shared storage is unavailable, so the external
        // size is added only when that directory exists.
        if (getExternalCacheDir() != null) {
            size += FileUtils.getLength(getExternalCacheDir());
        }
        // Formats with one decimal place, for example 1536 bytes as 1.5KB.
        binding.cacheText.setText(ConvertUtils.byte2FitMemorySize(size, 1));
    }
}
