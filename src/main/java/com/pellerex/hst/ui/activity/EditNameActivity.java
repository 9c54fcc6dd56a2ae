/*
 * Lets the user change either the profile name or the remark, as chosen by the "editType" extra.
 * initView sets the title, hint and visibility from the intent. The save button checks the bound
 * text against the cached Env.accountVo before calling updateInfo. Nothing is sent when the text
 * is empty, unchanged, or no account is cached; in the last case the login screen opens instead.
 */
package com.pellerex.hst.ui.activity;

import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellerex.hst.R;
import com.pellerex.hst.api.UserApi;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.base.BaseActivity;
import com.pellerex.hst.databinding.ActivityEditNameBinding;
import com.pellerex.hst.util.StringUtils;
import com.pellerex.hst.util.ToastUtils;
import com.pellerex.hst.ui.common.activity.LoginActivity;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class EditNameActivity extends BaseActivity {

    @BindView(R.id.tv_app_com_right)
    TextView tvAppComRight;
    @BindView(R.id.tv_app_com_title)
    TextView tvAppComTitle;
    @BindView(R.id.tv_one)
    TextView tvOne;
    private ActivityEditNameBinding mBinding;
    // 81 edits the remark, 80 edits the name
    private int editType = 0x00;

    @Override
    protected void loadViewLayout() {
        // The data binding supplies etContent and getContent(), while ButterKnife binds the
        // title-bar views, so both binds must run here before initView uses them.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_name);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Callers must pass an extras bundle holding "name", which becomes the title. Any editType
        // other than 80 or 81 leaves the hint unset, and the save button then does nothing past
        // the empty check.
        String name = getIntent().getExtras().getString("name");
        editType = getIntent().getIntExtra("editType", 0x00);
        tvAppComRight.setVisibility(View.VISIBLE);
        tvAppComTitle.setText(name);
        if (editType == 81) {
            tvOne.setVisibility(View.VISIBLE);
            mBinding.etContent.setHint("请输入新的简介");
        } else if (editType == 80) {
            tvOne.setVisibility(View.GONE);
            mBinding.etContent.setHint("请输入新的昵称");
        }
    }

    @OnClick({R.id.iv_app_com_back, R.id.tv_app_com_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_app_com_back:
                finish();
                break;
            case R.id.tv_app_com_right:
                // Example: with editType 80, content "Tom" and cached name "Tom", a toast shows
                // and the method returns; content "Ann" calls updateInfo("Ann", "").
                String content = mBinding.getContent();
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.show(this,"昵称不能为空");
                    return;
                }
                if (Env.accountVo != null) {
                    if (editType == 81) {
                        if (Objects.equals(content, Env.accountVo.getRemark())) {
                            ToastUtils.showShort("已为该简介！");
                            return;
                        }
                        updateInfo("", content);
                    } else if (editType == 80) {
                        if (Objects.equals(content, Env.accountVo.getName())) {
                            ToastUtils.showShort("已为该昵称！");
                            return;
                        }
                        updateInfo(content, "");
                    }
                } else {
                    ToastUtils.showShort("请先登录");
                    startActivity(LoginActivity.class);
                }
                break;
        }
    }

    /**
     * The field not being edited is sent as an empty string. The callback branches on editType
     * again rather than on which argument is empty, so only the field that was sent is written
     * into Env.accountVo.
     */
    private void updateInfo(String name, String remark) {
        UserApi.getInstance().updateUserInfo("", name, remark, result -> {
            if (editType == 81) {
                Env.accountVo.setRemark(remark);
            } else if (editType == 80) {
                Env.accountVo.setName(name);
            }
            // Subscribers to AccountVo, such as LaunchActivity.accountFlush, receive the updated
            // account before this screen closes.
            EventBus.getDefault().post(Env.accountVo);
            finish();
            ToastUtils.showShort("更换成功");
        });
    }
}
