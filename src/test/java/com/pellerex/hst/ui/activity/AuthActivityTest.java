/*
 * Robolectric tests of the one-tap and third-party sign-in page. openSignInPage() walks from the
 * test screen through the login choice to AuthActivity, keeps that activity in auth and returns
 * the dialog the page shows. The SIM number is set before each test, and the QQ or Weibo answer
 * per test; reset() clears all of them and signs out. assertSignedInAs7() is the shared end check:
 * a session exists, the page closed, the account name is the seeded one, and the backend holds one
 * more session.
 */
package com.pellerex.hst.ui.activity;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.TestActivity;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.ui.common.activity.LoginSelectActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/**
 * One-tap and third-party sign-in (job 27), from the test screen's login choice. The phone's SIM (the
 * JVerification stand-in) and the QQ answer (the Umeng stand-in) are the test's; the account comes from the
 * backend stand-in alone.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {

    @Before
    public void seed() {
        backend().reseed(StandInApp.seed());
        // One-tap in every test reads this number; the page shows it masked as 138****0007.
        JVerificationInterface.setSimNumberForTest("13800000007");
    }

    @After
    public void reset() {
        JVerificationInterface.setSimNumberForTest(null);
        // The platform answers are cleared so one set in a test cannot reach the next.
        UMShareAPI.setPlatformInfoForTest(SHARE_MEDIA.QQ, null);
        UMShareAPI.setPlatformInfoForTest(SHARE_MEDIA.SINA, null);
        StandInApp.signOut();
    }

    /**
     * Set by openSignInPage() and read by assertSignedInAs7(), so the page must be opened first.
     */
    private AuthActivity auth;

    /** Test screen, login choice, one-tap: the sign-in page with the app's own views on it. */
    private Dialog openSignInPage() {
        TestActivity test = StandInApp.open(TestActivity.class, new Intent(RuntimeEnvironment.getApplication(), TestActivity.class));
        test.findViewById(R.id.tv_login_select).performClick();
        LoginSelectActivity select = StandInApp.open(LoginSelectActivity.class, shadowOf(test).getNextStartedActivity());
        select.findViewById(R.id.view_select_bg).performClick(); // 本机号码一键登录
        auth = StandInApp.open(AuthActivity.class, shadowOf(select).getNextStartedActivity());
        // The page appears as a dialog only after AuthActivity runs; waiting until it is showing
        // keeps the result from being null or an older dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The page's sign-in button (below the masked number). */
    private static TextView signInButton(Dialog page) {
        // The first TextView in the dialog's tree is taken as the masked number.
        TextView number = StandInApp.find(page.getWindow().getDecorView(), TextView.class);
        // The button is the second child of the number's parent, so this depends on that layout's
        // child order.
        return (TextView) ((ViewGroup) number.getParent()).getChildAt(1);
    }

    private void assertSignedInAs7() {
        waitUntil(() -> !Env.noLogin() && auth.isFinishing());
        assertEquals("阿青", Env.accountVo.getName());
        // Two sessions means the seeded one plus exactly one created by this sign-in.
        assertEquals(2, backend().store().object("sessions").size()); // the seed's and the new one
    }

    @Test
    public void oneTapSignsInTheSimsNumber() {
        Dialog page = openSignInPage();
        assertEquals("138****0007", StandInApp.find(page.getWindow().getDecorView(), TextView.class).getText().toString());
        assertEquals("一键登录", signInButton(page).getText().toString());
        signInButton(page).performClick();
        assertSignedInAs7();
    }

    @Test
    public void qqSignsInTheAccountBoundToIt() {
        // The QQ token and openid are what the backend matches to account 7.
        UMShareAPI.setPlatformInfoForTest(SHARE_MEDIA.QQ, Map.of("accessToken", "qq-token-7", "openid", "qq-openid-7"));
        Dialog page = openSignInPage();
        page.findViewById(R.id.im_qq).performClick();
        assertSignedInAs7();
        assertTrue(backend().calls().contains("/app/user/thirdLogin"));
    }

    @Test
    public void aWeiboAccountNotYetBoundIsBoundToTheSimsNumberByOneTap() {
        UMShareAPI.setPlatformInfoForTest(SHARE_MEDIA.SINA, Map.of("accessToken", "wb-token-9", "uid", "wb-uid-9"));
        openSignInPage().findViewById(R.id.im_wb).performClick();
        // The Weibo login calls thirdLogin first; with no bound account, the page is then showing
        // again with its button relabelled for binding, and the wait covers both.
        waitUntil(() -> backend().calls().contains("/app/user/thirdLogin") && ShadowDialog.getLatestDialog().isShowing()
                && "一键绑定".contentEquals(signInButton(ShadowDialog.getLatestDialog()).getText()));
        signInButton(ShadowDialog.getLatestDialog()).performClick();
        assertSignedInAs7();
        // The second thirdAccounts entry must point at user 7, the SIM's account.
        assertEquals(7, backend().store().list("thirdAccounts").get(1).getAsJsonObject().get("userId").getAsInt());
    }
}
