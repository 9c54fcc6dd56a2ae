package com.pellerex.hst.ui.window;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.util.share.ShareWindowTest;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Reporting a work (job 33) from its detail: a reason of the config's and a note, kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class InformWindowTest {

    /** Before the class too: the app loads the server's config as it starts, before a test's @Before. */
    @BeforeClass
    public static void seedReasons() {
        JsonObject seed = StandInApp.seed();
        // Two reasons: openReport waits for exactly two rows, and the first test picks the second
        // one, 侵权, which then leads the stored content.
        seed.getAsJsonObject("config").add("informReasons", JsonParser.parseString("[\"色情低俗\", \"侵权\"]"));
        backend().reseed(seed);
    }

    @Before
    public void seed() {
        // The store is reseeded before each test, so the informs list starts empty and the
        // exact-list and zero-size checks hold in any test order.
        seedReasons();
    }

    @After
    public void signOut() {
        // Signing out after each test keeps the guest test signed out even if it runs after the
        // signed-in one.
        StandInApp.signOut();
    }

    /** The detail's report button, then 举报: the reasons of the config show. */
    private static View openReport() {
        waitUntil(() -> Env.configBean != null && Env.configBean.getInformReasons() != null); // the server's config, loaded at the start
        ShareWindowTest.workPage(114).binding.ivIcon11.performClick();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        content.findViewById(R.id.tv_inform).performClick();
        RecyclerView reasons = content.findViewById(R.id.listView);
        // This waits for the two seeded reasons to be laid out, so the rows can be clicked by
        // index.
        waitUntil(() -> reasons.getChildCount() == 2);
        return content;
    }

    @Test
    public void aWorkIsReportedWithAReasonAndANote() {
        StandInApp.signIn("tok7");
        View content = openReport();
        ((RecyclerView) content.findViewById(R.id.listView)).getChildAt(1).findViewById(R.id.container).performClick();
        ((EditText) content.findViewById(R.id.edt_report_input)).setText("盗用了我的图");
        content.findViewById(R.id.tv_comfir).performClick();

        waitUntil(() -> ShadowToast.showedToast("举报成功"));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // The content is the reason, a full-width colon, then the note ("侵权" + "：" + "盗用了我的图").
        // The resourceId 114 is the work that was opened.
        assertEquals("[{\"userId\":7,\"resourceType\":1,\"resourceId\":114,\"content\":\"侵权：盗用了我的图\"}]",
                backend().store().list("informs").toString());
    }

    @Test
    public void aGuestsReportIsRefused() {
        View content = openReport();
        content.findViewById(R.id.tv_comfir).performClick(); // the first reason is chosen at first

        waitUntil(() -> ShadowToast.showedToast("请先登录"));
        // A refused report leaves the window open.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // A refused report stores nothing.
        assertEquals(0, backend().store().list("informs").size());
    }
}
