package com.pellerex.hst.ui.common.activity;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.databinding.ActivityLoginBinding;
import com.pellerex.hst.databinding.ActivityMainBinding;
import com.pellerex.hst.ui.common.adapter.WorkDetailsAdapter;
import com.pellerex.hst.ui.module.mine.ui.fragment.MineFragment;

import androidx.databinding.DataBindingUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Phone login (job 27) against the stand-in: the SMS code the server keeps for the phone is read from its store,
 * as the user reads the message. Login opens where the app needs an account: the logged-out mine tab, a work's collect
 * button, and any call the server answers with "log in again" (its code 4).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void seed() {
        backend().reseed(StandInApp.seed());
    }

    @After
    public void signOut() {
        StandInApp.signOut();
    }

    /**
     * Waits until the first work page is bound and its messageAdapter is set, then returns that
     * holder.
     */
    private static WorkDetailsAdapter.WorkDetailHolder page(WorkDetailActivity detail) {
        RecyclerView pager = detail.findViewById(R.id.rv_works);
        waitUntil(() -> pager.findViewHolderForAdapterPosition(0) != null
                && ((WorkDetailsAdapter.WorkDetailHolder) pager.findViewHolderForAdapterPosition(0)).messageAdapter != null);
        return (WorkDetailsAdapter.WorkDetailHolder) pager.findViewHolderForAdapterPosition(0);
    }

    private static WorkDetailActivity openWork() {
        // Work 114 comes from the seed.
        return StandInApp.open(WorkDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkDetailActivity.class).putExtra("workId", 114L));
    }

    /** Logged out, collecting a work asks to log in first: the login screen the app opens for it. */
    private static ActivityLoginBinding loginFromCollect() {
        WorkDetailActivity detail = openWork();
        // A long click on ivIcon4 is the collect action; when logged out it opens login.
        page(detail).binding.ivIcon4.performLongClick();
        return login(shadowOf(detail).getNextStartedActivity());
    }

    private static ActivityLoginBinding login(Intent next) {
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The binding is fetched from m_root, the root of the screen's data-bound layout.
        return DataBindingUtil.getBinding(StandInApp.open(LoginActivity.class, next).findViewById(R.id.m_root));
    }

    /**
     * The code shows up in the server's store under the phone once the verify call lands.
     */
    private static String sentCode(String phone) {
        waitUntil(() -> backend().store().object("verifyCodes").has(phone));
        return backend().store().object("verifyCodes").get(phone).getAsString();
    }

    @Test
    public void aNewPhoneLogsInByItsCodeAndTheMineTabShowsTheAccount() {
        MainActivity main = StandInApp.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ActivityMainBinding tabs = DataBindingUtil.getBinding(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
        tabs.clTab2.performClick(); // 我的
        // The tab's fragment is looked up by type; get() throws if the mine tab was never created.
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
        mine.getView().findViewById(R.id.tv_user_name).performClick(); // logged out: the account's place opens login
        ActivityLoginBinding login = login(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("请输入手机号", login.etPhone.getHint().toString());
        assertEquals("登录", login.tvLogin.getText().toString()); // the button says what it does

        login.etPhone.setText("13900001234");
        login.tvGetCode.performClick();
        login.etCode.setText(sentCode("13900001234"));
        login.ivAgreement.performClick();
        assertTrue(login.getRoot().findViewById(R.id.iv_agreement).isSelected()); // the box by the agreement's words is ticked
        login.tvLogin.performClick();

        waitUntil(() -> !Env.noLogin() && ShadowToast.showedToast("登录成功"));
        assertTrue(((LoginActivity) login.getRoot().getContext()).isFinishing());
        assertEquals("用户1234", Env.accountVo.getName()); // a phone not known before registers
        long id = Env.accountVo.getId();
        // The new session, the one other than the seed's tok7, belongs to the account that just
        // logged in.
        assertEquals(id, backend().store().object("sessions").entrySet().stream()
                .filter(s -> !"tok7".equals(s.getKey())).findFirst().get().getValue().getAsLong());
        // The mine tab refreshes with the new account's CID.
        waitUntil(() -> ("CID：" + id).contentEquals(((android.widget.TextView) mine.getView().findViewById(R.id.tv_cid)).getText()));
    }

    @Test
    public void anEmptyPhoneAndAWrongCodeAreRefused() {
        ActivityLoginBinding login = loginFromCollect();
        login.tvSwitchLogin.performClick(); // 密码登录: the way to a forgotten password shows, and goes back to the code
        // Binding changes apply lazily; executePendingBindings applies the switch before
        // visibility is checked.
        login.executePendingBindings();
        assertEquals(View.VISIBLE, login.tvForgetPassword.getVisibility());
        login.tvForgetPassword.performClick();
        login.executePendingBindings();
        assertEquals(View.GONE, login.tvForgetPassword.getVisibility());
        // With an empty phone the code is refused by the client's toast, and no verify call is
        // made.
        login.tvGetCode.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(backend().calls().contains("/app/common/verify"));

        login.etPhone.setText("13800000007");
        login.tvGetCode.performClick();
        String code = sentCode("13800000007");
        // The code typed differs from the one sent, so it is wrong whichever code the server made.
        login.etCode.setText(code.equals("000000") ? "111111" : "000000");
        login.ivAgreement.performClick();
        login.tvLogin.performClick();
        waitUntil(() -> ShadowToast.showedToast("验证码错误或已失效")); // the server's message
        assertTrue(Env.noLogin());
        assertEquals(1, backend().store().object("sessions").size()); // only the seed's
    }

    @Test
    public void aCallTheServerAnswersWithLogInAgainOpensLogin() {
        StandInApp.signIn("tok7");
        WorkDetailActivity detail = openWork();
        WorkDetailsAdapter.WorkDetailHolder page = page(detail);
        backend().store().object("sessions").remove("tok7"); // the server has ended the session
        page.binding.lottieView.performClick(); // like
        // The login screen is started from the application, so the check reads the application's
        // started activities rather than the detail screen's.
        waitUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
