/*
 * Covers LaunchActivity's branches: an agreed start that initializes and opens main, the
 * first-start agreement popup, a failed initialize with its retry dialog, a server launch ad with
 * skip, and a splash ad that shows or is absent. Each test reseeds the backend with its own seed,
 * sets the agreeInfo flag and AppSettings flags to pick its branch, then polls until MainActivity
 * is started. Ads registered with TTAdSdk are cleared after every test.
 */
package com.pellerex.hst.ui.common.activity;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.JsonObject;
import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.manage.AppSettings;
import com.pellerex.hst.util.SpUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    /**
     * Overwrites three seed fields: channel and jumpLink from initialize, and searchHint from
     * config.
     */
    private static JsonObject seed(String channel, String jumpLink, String searchHint) {
        JsonObject seed = StandInApp.seed();
        seed.getAsJsonObject("initialize").addProperty("channel", channel);
        seed.getAsJsonObject("initialize").addProperty("jumpLink", jumpLink);
        seed.getAsJsonObject("config").addProperty("searchHint", searchHint);
        return seed;
    }

    @After
    public void noAdsLeft() {
        // Ads registered by one test would otherwise still be there for the next.
        TTAdSdk.clearAds();
    }

    /**
     * Polls for the next started intent and fails unless it targets MainActivity.
     */
    private static Intent mainStartedBy(LaunchActivity launch) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(launch).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void agreedLaunchInitializesFromTheServerAndOpensMain() {
        backend().reseed(seed("huawei", "mhuashi6://home/follow", "搜索水墨"));
        // A stored agreement skips the popup, so the launch goes straight to initialize.
        SpUtil.put("agreeInfo", true);

        LaunchActivity launch = StandInApp.open(LaunchActivity.class, new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class));
        Intent main = mainStartedBy(launch);

        // The jumpLink from initialize reaches MainActivity as an intent extra.
        assertEquals("mhuashi6://home/follow", main.getStringExtra("jumpLink"));
        assertEquals("huawei", AppSettings.getInstance().getChannel());
        assertTrue(AppSettings.getInstance().isCommonInitialize());
        // The config, and with it the search hint, arrives after main has been started, so the
        // test waits for it.
        waitUntil(() -> Env.configBean != null && "搜索水墨".equals(Env.configBean.getSearchHint()));
        assertTrue(launch.isFinishing());
    }

    @Test
    public void firstStartAsksForTheAgreementAndGoesOnWhenAgreed() {
        backend().reseed(seed("official", "", "搜索"));

        LaunchActivity launch = StandInApp.open(LaunchActivity.class, new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class));
        PopupWindow[] window = new PopupWindow[1];
        waitUntil(() -> (window[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null);
        assertTrue(window[0].isShowing());
        // Until the user agrees, no initialize call is made.
        assertFalse(backend().calls().contains("/app/common/initialize"));

        ((CheckBox) window[0].getContentView().findViewById(R.id.check_box)).setChecked(true);
        window[0].getContentView().findViewById(R.id.agree_text).performClick();

        mainStartedBy(launch);
        assertTrue((boolean) SpUtil.get("agreeInfo", false));
        assertFalse(window[0].isShowing());
    }

    @Test
    public void failedInitializeShowsRetryAndRetrySucceeds() {
        backend().reseed(seed("official", "", "搜索"));
        // Only the first initialize fails, so the retry below succeeds.
        backend().failNext("/app/common/initialize", 1);
        SpUtil.put("agreeInfo", true);

        LaunchActivity launch = StandInApp.open(LaunchActivity.class, new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class));
        Dialog[] dialog = new Dialog[1];
        // The latest dialog is accepted only once it shows a right button, which is what
        // identifies the retry dialog.
        waitUntil(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null && dialog[0].isShowing()
                && dialog[0].findViewById(R.id.right) != null); // the launch's retry dialog
        TextView retry = dialog[0].findViewById(R.id.right);
        assertEquals("重试", retry.getText().toString());
        assertFalse(shadowOf(dialog[0]).isCancelable()); // Back leaves it up: the launch goes on only by a retry
        assertFalse(AppSettings.getInstance().isCommonInitialize());

        retry.performClick();

        assertNotNull(mainStartedBy(launch));
        assertTrue(AppSettings.getInstance().isCommonInitialize());
        // Exactly two initialize calls were made, the failed one and the retry.
        assertEquals(2, backend().calls().stream().filter("/app/common/initialize"::equals).count());
    }

    @Test
    public void launchAdFromTheServerShowsAndSkipOpensMain() {
        JsonObject seed = seed("official", "", "搜索");
        JsonObject ad = new JsonObject();
        ad.addProperty("id", 3);
        ad.addProperty("imageUrl", "");
        ad.addProperty("url", "https://mp.artsite.example/spring");
        ad.addProperty("description", "春季画展");
        com.google.gson.JsonArray ads = new com.google.gson.JsonArray();
        ads.add(ad);
        seed.getAsJsonObject("layouts").add("LAUNCH_ADVERTISE", ads);
        backend().reseed(seed);
        SpUtil.put("agreeInfo", true);
        // With initialize already marked done, the launch skips that call, and the last assertion
        // of this test checks it stays unmade.
        AppSettings.getInstance().setCommonInitialize(true);

        LaunchActivity launch = StandInApp.open(LaunchActivity.class, new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class));
        TextView description = launch.findViewById(R.id.tv_desc);
        waitUntil(() -> "春季画展".contentEquals(description.getText()));
        assertEquals(android.view.View.VISIBLE, launch.findViewById(R.id.cl_hst_ad).getVisibility());
        assertTrue(description.isShown()); // the ad's tip: its description and, as it has a link, 查看详情
        assertTrue(launch.findViewById(R.id.tv_look).isShown());
        // While the ad shows, nothing has been started.
        assertNull(shadowOf(launch).getNextStartedActivity());

        launch.findViewById(R.id.tv_skip).performClick();
        mainStartedBy(launch);
        assertFalse(backend().calls().contains("/app/common/initialize"));
    }

    /**
     * A start after the agreement, the server's config turning the splash ad on (adsOpenScreen 2) with no launch ad
     * of its own: the splash ad is asked through the JG SSP host, which hands it to the toutiao adapter.
     */
    private static LaunchActivity launchWithSplashAds() {
        JsonObject seed = seed("official", "", "搜索");
        // adsOpenScreen 2 is set both in the server's config and in AppSettings, so this launch
        // already sees it.
        seed.getAsJsonObject("config").getAsJsonObject("adsConfigAndroid").addProperty("adsOpenScreen", 2);
        backend().reseed(seed);
        SpUtil.put("agreeInfo", true);
        AppSettings.getInstance().setCommonInitialize(true);
        AppSettings.getInstance().setAdsOpenScreen(2); // as the config of the start before left it
        return StandInApp.open(LaunchActivity.class, new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class));
    }

    @Test
    public void theSplashAdShowsAndClosingItOpensMain() {
        // The ad's text is registered under the splash id, and the test later finds it as the
        // first TextView in the container.
        TTAdSdk.putAd("YOUR_SPLASH_AD_ID", "春日画材");
        LaunchActivity launch = launchWithSplashAds();
        ViewGroup container = launch.findViewById(R.id.splash_container);
        waitUntil(() -> StandInApp.find(container, TextView.class) != null);
        assertEquals("春日画材", StandInApp.find(container, TextView.class).getText().toString());
        assertNull(shadowOf(launch).getNextStartedActivity());

        ArrayList<View> dislike = new ArrayList<>();
        // The close control is found by its content description, dislike.
        container.findViewsWithText(dislike, "dislike", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        dislike.get(0).performClick(); // the user closes the ad
        mainStartedBy(launch);
    }

    @Test
    public void withNoSplashAdTheLaunchGoesOnToMain() {
        // No ad is registered, so the launch goes on to main and the container stays empty.
        LaunchActivity launch = launchWithSplashAds();
        mainStartedBy(launch);
        assertEquals(0, ((ViewGroup) launch.findViewById(R.id.splash_container)).getChildCount());
    }
}
