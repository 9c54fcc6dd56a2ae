package com.pellerex.hst.manage;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.ui.common.window.AIWorkInfoDetailWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Draw the same (job 33) from an AI work's creation info: the drawing page, or the spirit page when the spirit is short. */
@RunWith(RobolectricTestRunner.class)
public class DrawSameWindowManageTest {

    /** Before the class too: the app loads the server's config as it starts, before a test's @Before. */
    @BeforeClass
    public static void seed() {
        // Adds to the seed the two config URLs this flow opens.
        JsonObject seed = StandInApp.seed();
        JsonObject url = seed.getAsJsonObject("config").getAsJsonObject("url");
        // {id} takes the work's id, so work 109 gives ...draw-same?id=109.
        url.addProperty("drawSameStyle", "https://ai.example/draw-same?id={id}");
        url.addProperty("aiSpirit", "https://ai.example/spirit");
        backend().reseed(seed);
    }

    @Before
    public void signIn() {
        // Reseeded before each test too, so one test's backend changes do not carry over.
        seed();
        StandInApp.signIn("tok7"); // no spirit
    }

    @After
    public void signOut() {
        StandInApp.signOut();
    }

    /** The web page the app opens after "draw the same" of this AI work is asked for and confirmed. */
    private static String drawSame(long workId, String asked) {
        // opened as the work detail's AI record opens it (DetailWorkMessageAdapter.onAiRecordClick)
        AIWorkInfoDetailWindow info = StandInApp.open(AIWorkInfoDetailWindow.class,
                new Intent(RuntimeEnvironment.getApplication(), AIWorkInfoDetailWindow.class).putExtra("id", workId));
        // Waits until the work info has loaded its title and the config its URLs.
        waitUntil(() -> ((TextView) info.findViewById(R.id.tv_title)).getText().length() > 0
                && Env.configBean.getUrl() != null && Env.configBean.getUrl().getAiSpirit() != null); // the server's config, loaded at the start
        info.findViewById(R.id.ll_draw_same).performClick();
        // The confirm dialog. Its message is compared exactly, line break included.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(asked, ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        // The right button confirms.
        dialog.findViewById(R.id.right).performClick();
        Intent[] web = new Intent[1];
        // The web screen is started from the application.
        waitUntil(() -> (web[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return web[0].getStringExtra("CommonWebActivity_weburl");
    }

    @Test
    public void aFreeDrawSameOpensTheDrawingPage() {
        // Work 109 costs nothing, so the drawing page opens with its id filled in.
        assertEquals("https://ai.example/draw-same?id=109", drawSame(109, "即将进入AI绘画页消耗灵力值生成同\n款图片，是否使用"));
    }

    @Test
    public void tooLittleSpiritOpensTheSpiritPage() {
        // Work 103 costs 10 spirit, and this user has none, so the spirit page opens.
        assertEquals("https://ai.example/spirit", drawSame(103, "支付10灵力值画同款，\n并进入AI绘画页再次消耗灵力值生成同款图片，是否使用"));
    }
}
