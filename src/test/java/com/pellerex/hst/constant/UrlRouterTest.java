/*
 * Robolectric tests of protocol-link routing, both from a launch intent and from a click in a web
 * page. opened() starts LaunchActivity with a link whose target query carries the real URL. It
 * waits for launch to finish, then pops the started intents, newest first, to find the screen
 * shown over MainActivity. The table test needs a signed-in user and the server config loaded
 * first. The unknown-link test checks that only the main screen opens, whether the path is unknown
 * or the URL uses another scheme.
 */
package com.pellerex.hst.constant;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.api.API;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.manage.AppSettings;
import com.pellerex.hst.ui.common.activity.CommonWebActivity;
import com.pellerex.hst.ui.common.activity.CommonWebActivityTest;
import com.pellerex.hst.ui.common.activity.LaunchActivity;
import com.pellerex.hst.ui.common.activity.MainActivity;
import com.pellerex.hst.ui.common.activity.UserActivity;
import com.pellerex.hst.ui.common.activity.UserSettingActivity;
import com.pellerex.hst.ui.common.activity.WorkDetailActivity;
import com.pellerex.hst.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Deep links (job 29): protocol URLs routed by UrlRouter from a launch intent's target and from a click. */
@RunWith(RobolectricTestRunner.class)
public class UrlRouterTest {

    @Before
    public void seed() {
        // Every test starts from the same seeded backend data, so nothing one test writes reaches
        // the next.
        backend().reseed(StandInApp.seed());
        SpUtil.put("agreeInfo", true);
        AppSettings.getInstance().setCommonInitialize(true);
    }

    @After
    public void signOut() {
        // Clears any session begun by signIn so the next test starts as a guest.
        StandInApp.signOut();
    }

    /** The app launched by a link (mhuashi6://...?target=...), as a browser or a push opens it: the screen opened over main, if any. */
    private static Intent opened(String target) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mhuashi6://open?target=" + Uri.encode(target)));
        LaunchActivity launch = StandInApp.open(LaunchActivity.class, link);
        // Launch has finished routing once it is finishing; reading started intents earlier could
        // miss the routed screen.
        waitUntil(launch::isFinishing);
        Intent last = shadowOf(launch).getNextStartedActivity(); // the most recent first
        Intent before = shadowOf(launch).getNextStartedActivity();
        // With a routed screen, the first pop is that screen and the second is MainActivity. With
        // none, the first pop is MainActivity and the second is null. Either way the older intent
        // must be MainActivity.
        assertEquals(MainActivity.class.getName(), (before == null ? last : before).getComponent().getClassName());
        // Null here means only the main screen opened.
        return before == null ? null : last;
    }

    @Test
    public void aLaunchTargetOpensItsScreenOverTheMainScreen() {
        StandInApp.signIn("tok7");
        waitUntil(() -> Env.configBean != null);
        // Each row is the link, the expected activity, the extra key (null skips the extra check)
        // and the extra's expected value. The home/follow row expects a second MainActivity
        // carrying childPos 0. The ai/painting row expects a URL built from API.baseUrl.
        Object[][] targets = {
                {"mhuashi6://works/detail?id=101", WorkDetailActivity.class, "workId", 101L},
                {"mhuashi6://user/page?id=7", UserActivity.class, "ID", 7L},
                {"mhuashi6://painter/home?id=1", UserActivity.class, "IS_PAINTER", true},
                {"mhuashi6://ai/painting", CommonWebActivity.class, CommonWebActivity.COMMON_WEB_URL, API.baseUrl + "/h5/ai/painting"},
                {"mhuashi6://home/follow", MainActivity.class, "childPos", 0},
                {"mhuashi6://user/edit_info", UserSettingActivity.class, null, null},
        };
        for (Object[] target : targets) {
            Intent opened = opened((String) target[0]);
            // The link is the assertion message, so a failure names its row.
            assertEquals(target[0].toString(), ((Class<?>) target[1]).getName(), opened.getComponent().getClassName());
            if (target[2] != null) {
                assertEquals(target[0].toString(), target[3], opened.getExtras().get((String) target[2]));
            }
        }
    }

    @Test
    public void aWorkLinkClickedInAWebPageOpensTheWork() {
        CommonWebActivity page = CommonWebActivityTest.openAiPainting();
        WebView web = page.findViewById(R.id.mWebView);

        // A true result means the WebViewClient took the protocol link itself instead of letting
        // the WebView load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mhuashi6://works/detail?id=103"));
        Intent work = shadowOf(page).getNextStartedActivity();
        assertEquals(WorkDetailActivity.class.getName(), work.getComponent().getClassName());
        assertEquals(103L, work.getLongExtra("workId", 0));
        assertTrue(page.isFinishing()); // a page with no history closes behind the protocol link
    }

    @Test
    public void anUnknownUrlIsLeftAlone() {
        // A path the router does not know opens nothing over main and shows a toast instead.
        assertNull(opened("mhuashi6://gallery/3d"));
        assertTrue(ShadowToast.showedToast("当前版本不支持该操作，请下载最新版本"));

        assertNull(opened("https://example.org/page")); // not the app's protocol: the main screen only
        // The https link's path never appears among the backend's recorded calls.
        assertFalse(backend().calls().contains("/page"));
    }
}
