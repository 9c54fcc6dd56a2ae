/*
 * Shows the splash screen and decides where to go next; checkLogin runs both from the countdown
 * callback and from any AccountVo posted on the EventBus. While the "agreeInfo" preference is
 * false it only shows the UseInfoWindow. Once it is true, it opens AuthActivity when LoginSession
 * has no account, otherwise MainActivity, and closes itself.
 */
package com.pellerex.hst.ui.activity;

import android.view.Gravity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.pellerex.hst.R;
import com.pellerex.hst.api.bean.AccountVo;
import com.pellerex.hst.api.bean.LoginSession;
import com.pellerex.hst.base.BaseActivity;
import com.pellerex.hst.ui.window.UseInfoWindow;
import com.pellerex.hst.util.CountdownTimer;
import com.pellerex.hst.util.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LaunchActivity extends BaseActivity implements CountdownTimer.TimerCallback {

    @BindView(R.id.im_bg)
    ImageView imBg;
    private Gson gson = new Gson();
    private CountdownTimer timer = new CountdownTimer();
    private boolean isAction;

    /**
     * The synchronized lock together with isAction makes the navigation happen at most once, even
     * when the timer and an event both call in.
     */
    private synchronized void checkLogin() {
        if (isAction) return;
        boolean isUseInfo = (boolean) PreferenceUtils.get("agreeInfo", false);
        if (!isUseInfo) {
            UseInfoWindow useInfoWindow = new UseInfoWindow(this);
            useInfoWindow.showAtLocation(imBg, Gravity.CENTER, 0, 0);
        } else {
            isAction = true;
            startActivity(LoginSession.account == null ? AuthActivity.class : MainActivity.class);
            close();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accountFlush(AccountVo accountVo){
        checkLogin();
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_launch);
        // This check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this);
        timer.start( 3000,this);
        if (LoginSession.account == null)
            timer.start(5000, this);
        else
            timer.start(3000, this);
    }
    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }
    @Override
    public void action(long timestamp) {
        checkLogin();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Unregisters so EventBus no longer delivers AccountVo events to the destroyed activity;
        // the timer is cancelled and nulled just before this.
        EventBus.getDefault().unregister(this);
    }
}
