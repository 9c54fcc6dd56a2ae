/*
 * Hosts a WorkFragment fed from the footprint endpoint, shows a teen-mode notice when the current
 * account has teen mode on, and offers a text action that clears the history. After the clear call
 * reports success, the action is hidden, the old fragment is removed and initView runs again,
 * adding a fresh fragment so the list reloads.
 */
package com.pellerex.hst.ui.module.mine.ui.activity;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pellerex.hst.R;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.base.BaseActivity;
import com.pellerex.hst.databinding.ActivityMyHistoryBinding;
import com.pellerex.hst.ui.common.fragment.WorkFragment;
import com.pellerex.hst.ui.module.mine.profile.ProfileApi;
import com.pellerex.hst.util.ToastUtils;

/**
 * 浏览记录：用户看过的作品列表（WorkFragment 加载足迹接口），可一键清空。
 */
public class MyHistoryActivity extends BaseActivity {
    ActivityMyHistoryBinding binding;
    private WorkFragment workFragment;

    @Override
    protected void loadViewLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_history);
    }

    @Override
    public void initView() {
        workFragment = WorkFragment.newInstance(ProfileApi.userFootPrint, "浏览记录", false);
        // commitAllowingStateLoss lets the add go through even after the activity state was saved,
        // at the risk of the transaction not being restored.
        getSupportFragmentManager().beginTransaction()
                .add(binding.containerFrame.getId(), workFragment, "history")
                .commitAllowingStateLoss();
        // Both Env values are checked for null; without a config the notice appears with the text
        // the layout already holds.
        if (Env.accountVo != null && Env.accountVo.isTeenMode()) {
            binding.teenModeLayout.setVisibility(View.VISIBLE);
            if (Env.configBean != null) {
                binding.teenModeHintText.setText(Env.configBean.getTeenModeTip());
            }
        } else {
            binding.teenModeLayout.setVisibility(View.GONE);
        }
        binding.tipText.setText("清空浏览记录");
    }

    @Override
    public void initEvent() {
        super.initEvent();
        binding.tipText.setOnClickListener(v -> clearHistory());
    }

    /** 清空浏览记录，成功后重新加载（列表为空时会隐藏清空按钮） */
    private void clearHistory() {
        ProfileApi.getInstance().clearFootprint(obj -> {
            ToastUtils.showShort("已清空浏览记录");
            hideHistoryBt();
            // Removal comes before initView so the new fragment goes into an emptied container
            // instead of sitting on top of the old one.
            getSupportFragmentManager().beginTransaction().remove(workFragment).commitAllowingStateLoss();
            // initView also rewrites the tip text and rereads teen mode, but the tip stays hidden
            // because its visibility was set to GONE just above.
            initView();
        });
    }

    /** 没有浏览记录时隐藏清空按钮 */
    public void hideHistoryBt() {
        binding.tipText.setVisibility(View.GONE);
    }
}
