package com.pellerex.hst.ui.common.activity;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.api.API;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.ui.common.window.TeenModeWindow;
import com.pellerex.hst.ui.module.mine.ui.activity.DarkModeActivity;
import com.pellerex.hst.ui.module.mine.ui.fragment.MineFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings (job 23), opened from the mine tab's settings button: the update check, dark mode, teen mode, logout, password. */
@RunWith(RobolectricTestRunner.class)
public class MineDetailActivityTest {

    @Before
    public void seed() {
        backend().reseed(StandInApp.seed());
        // Signs in with the seed's tok7 token, so each test starts logged in as that session's
        // account.
        StandInApp.signIn("tok7");
    }

    @After
    public void signOut() {
        // Night mode is a process-wide default, so it is set back to off here; otherwise the dark
        // theme saved by the first test would carry into every later test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        StandInApp.signOut();
    }

    @Test
    public void darkModeSwitchesTeenModeOpensItsWindowAndLogoutReturnsToTheLoggedOutMineTab() {
        MainActivity main = MineFragmentTest.openMineTab();
        // cl_info is shown in the signed-in state and hidden after logout, as the later check
        // shows, so settings is opened only once it is visible.
        waitUntil(() -> main.findViewById(R.id.cl_info).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.iv_setting).performClick();
        MineDetailActivity settings = StandInApp.open(MineDetailActivity.class, shadowOf(main).getNextStartedActivity());
        settings.findViewById(R.id.rl_update).performClick(); // the server offers no newer release
        // String.valueOf turns the toast's CharSequence, possibly a styled one, into a String so
        // equals compares the text; a missing toast becomes "null" and the wait keeps polling.
        waitUntil(() -> "已是最新版本".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));

        settings.findViewById(R.id.rl_dark).performClick();
        Intent dark = shadowOf(settings).getNextStartedActivity();
        assertEquals(DarkModeActivity.class.getName(), dark.getComponent().getClassName());
        // The dark mode screen is opened now but kept untouched until after logout.
        DarkModeActivity darkMode = StandInApp.open(DarkModeActivity.class, dark);

        settings.findViewById(R.id.rl_teen_mode).performClick();
        Intent teen = shadowOf(settings).getNextStartedActivity();
        assertEquals(TeenModeWindow.class.getName(), teen.getComponent().getClassName());
        // TeenModeWindow is only opened from its intent here; nothing in it is clicked.
        StandInApp.open(TeenModeWindow.class, teen);

        settings.findViewById(R.id.view_logout).performClick();
        waitUntil(settings::isFinishing);
        assertFalse(backend().store().object("sessions").has("tok7"));
        assertEquals(null, Env.accountVo);
        // The old MainActivity is closed and a new one is opened, so the mine tab is built again
        // for the logged-out state instead of being reused.
        StandInApp.close(main);
        MainActivity back = MineFragmentTest.openMineTab(); // the mine tab as it shows again
        // Polls until tv_fans_num reads 0, the value expected with no account, before checking the
        // logged-out views.
        waitUntil(() -> "0".contentEquals(((android.widget.TextView) back.findViewById(R.id.tv_fans_num)).getText()));
        assertEquals(View.VISIBLE, back.findViewById(R.id.view_bg).getVisibility());
        assertEquals(View.GONE, back.findViewById(R.id.cl_info).getVisibility());

        // last: the new theme recreates the open screens
        darkMode.findViewById(R.id.rb_dark).performClick();
        darkMode.findViewById(R.id.btn_save).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void changingThePasswordTakesTheOldOneAndALaterLoginTheNewOne() throws Exception {
        waitUntil(() -> Env.configBean != null); // the start's config, which names the page
        MineDetailActivity settings = StandInApp.open(MineDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineDetailActivity.class));
        settings.findViewById(R.id.re_modify_pwd).performClick(); // 修改密码
        Intent web = shadowOf(settings).getNextStartedActivity();
        String url = web.getStringExtra(CommonWebActivity.COMMON_WEB_URL);
        // The web activity receives the page address in its COMMON_WEB_URL extra, built on
        // API.baseUrl.
        assertEquals(API.baseUrl + "/h5/user/password", url);
        CommonWebActivity page = StandInApp.open(CommonWebActivity.class, web);
        // fetch is passed null here for the page itself, while the posts below pass form-encoded
        // fields.
        assertTrue(CommonWebActivityTest.fetch(url, null).contains("<h1>修改密码</h1>"));

        // changePassword(): a wrong old password is refused; the right one changes it, and the page goes back
        String change = API.baseUrl + "/app/user/changePwd";
        // Later in this test the seed's password for 13800000007 is shown to be qing2024, so
        // qing2023 is a wrong old password and must be refused with the server's message.
        String refused = CommonWebActivityTest.fetch(change, "oldPwd=qing2023&pwd=chun2026");
        assertTrue(refused, refused.contains("原密码错误"));
        String answer = CommonWebActivityTest.fetch(change, "oldPwd=qing2024&pwd=chun2026");
        assertTrue(answer, answer.contains("\"success\":true"));
        // A goBack call through the page's bridge must finish the web activity.
        CommonWebActivityTest.bridge(page).goBack("");
        assertTrue(page.isFinishing());

        String login = API.baseUrl + "/app/user/login_by_pwd";
        // For the same phone the old password now fails and the new one succeeds, so the change
        // was stored by the server and not just accepted by the page.
        assertTrue(CommonWebActivityTest.fetch(login, "mobileNo=13800000007&pwd=qing2024").contains("手机号或密码错误"));
        assertTrue(CommonWebActivityTest.fetch(login, "mobileNo=13800000007&pwd=chun2026").contains("\"success\":true"));
    }
}
