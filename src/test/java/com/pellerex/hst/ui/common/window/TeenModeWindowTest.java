package com.pellerex.hst.ui.common.window;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.api.API;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.databinding.ActivityMainBinding;
import com.pellerex.hst.databinding.FragmentMineBinding;
import com.pellerex.hst.ui.common.activity.CommonWebActivity;
import com.pellerex.hst.ui.common.activity.CommonWebActivityTest;
import com.pellerex.hst.ui.common.activity.MainActivity;
import com.pellerex.hst.ui.common.activity.MineDetailActivity;
import com.pellerex.hst.ui.module.mine.ui.fragment.MineFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Teen mode (job 23): from the settings' teen mode window to the server's teen mode page, which switches it on. */
@RunWith(RobolectricTestRunner.class)
public class TeenModeWindowTest {

    @Before
    public void seed() {
        // Reseeding comes first, so the config and the account that the later waits watch come
        // from the seed's store.
        backend().reseed(StandInApp.seed());
        waitUntil(() -> Env.configBean != null); // the start's config, which names the page
        // The order tests beside this one check userId 7 after this same sign-in.
        StandInApp.signIn("tok7");
    }

    @After
    public void signOut() {
        // Without this, the next test would start already signed in with this test's account.
        StandInApp.signOut();
    }

    @Test
    public void thePageSwitchesTeenModeOnAndTheMineTabHasIt() throws Exception {
        MainActivity main = MineFragmentTest.openMineTab();
        // Waits until the info block shows, so the settings tap lands on a tab that has loaded.
        waitUntil(() -> main.findViewById(R.id.cl_info).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.iv_setting).performClick();
        // getNextStartedActivity takes the intent that the click queued, and StandInApp.open
        // builds the settings activity from it.
        MineDetailActivity settings = StandInApp.open(MineDetailActivity.class, shadowOf(main).getNextStartedActivity());
        settings.findViewById(R.id.rl_teen_mode).performClick();
        TeenModeWindow window = StandInApp.open(TeenModeWindow.class, shadowOf(settings).getNextStartedActivity());
        window.findViewById(R.id.tv_go_teem_mode).performClick();
        Intent web = shadowOf(window).getNextStartedActivity();
        String url = web.getStringExtra(CommonWebActivity.COMMON_WEB_URL);
        // The window must open exactly the base URL plus the teen mode path; the same string is
        // fetched again below to read the page's state.
        assertEquals(API.baseUrl + "/h5/user/teenMode", url);
        CommonWebActivity page = StandInApp.open(CommonWebActivity.class, web);
        // A null body fetches the page as it is, and its heading must still say teen mode is off
        // before anything is switched.
        assertTrue(CommonWebActivityTest.fetch(url, null).contains("<h1>青少年模式未开启</h1>"));

        // switchTeenMode(): a password of other than 4 digits is refused; then it is on, and the page goes back
        String refused = CommonWebActivityTest.fetch(API.baseUrl + "/app/user/teenMode/open", "password=123");
        assertTrue(refused, refused.contains("请输入4位数字密码"));
        // The refused request must leave the first stored user with no teenMode field at all.
        assertFalse(backend().store().list("users").get(0).getAsJsonObject().has("teenMode"));
        String answer = CommonWebActivityTest.fetch(API.baseUrl + "/app/user/teenMode/open", "password=1234");
        assertTrue(answer, answer.contains("\"success\":true"));
        // Passing an empty string to goBack must finish the web activity, which the next line
        // checks.
        CommonWebActivityTest.bridge(page).goBack("");
        assertTrue(page.isFinishing());
        assertTrue(CommonWebActivityTest.fetch(url, null).contains("<h1>青少年模式已开启</h1>"));

        // the mine tab, shown again once the account is reloaded, has teen mode on
        StandInApp.close(main);
        // The old MainActivity is closed first, so this new one loads the account again instead of
        // reusing the tab's earlier state.
        MainActivity back = MineFragmentTest.openMineTab();
        // Env.accountVo is checked for null before isTeenMode is read, because the reload may not
        // have arrived yet.
        waitUntil(() -> Env.accountVo != null && Env.accountVo.isTeenMode());
        ActivityMainBinding tabs = DataBindingUtil.findBinding(back.findViewById(R.id.view_pager));
        // The first tab and then the second are tapped before the mine fragment's binding is read.
        tabs.clTab1.performClick();
        tabs.clTab2.performClick();
        FragmentMineBinding mine = DataBindingUtil.findBinding(back.findViewById(R.id.cl_info));
        // isTeenMode is an observable on the view model, so this waits until it turns true rather
        // than reading it once.
        waitUntil(() -> mine.getViewModel().isTeenMode.get());
    }
}
