package com.pellerex.hst.ui.common.activity;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.JsonObject;
import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.manage.AppSettings;
import com.pellerex.hst.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launch screen's splash ad (job 30), on a start after the agreement, when the server's config turns the splash
 * ad on (adsOpenScreen 2) and has no launch ad of its own: the ad is asked through the JG SSP host, which hands it
 * to the toutiao adapter.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityAdTest {

    @Before
    public void splashAdsOn() {
        JsonObject seed = StandInApp.seed();
        seed.getAsJsonObject("config").getAsJsonObject("adsConfigAndroid").addProperty("adsOpenScreen", 2);
        backend().reseed(seed);
        SpUtil.put("agreeInfo", true);
        AppSettings.getInstance().setCommonInitialize(true);
        AppSettings.getInstance().setAdsOpenScreen(2); // as the config of the start before left it
    }

    @After
    public void noAdsLeft() {
        TTAdSdk.clearAds();
    }

    private static LaunchActivity launch() {
        return StandInApp.open(LaunchActivity.class, new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class));
    }

    private static void mainStartedBy(LaunchActivity launch) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(launch).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void theSplashAdShowsAndClosingItOpensMain() {
        TTAdSdk.putAd("YOUR_SPLASH_AD_ID", "春日画材");
        LaunchActivity launch = launch();
        ViewGroup container = launch.findViewById(R.id.splash_container);
        waitUntil(() -> StandInApp.find(container, android.widget.TextView.class) != null);
        assertEquals("春日画材", StandInApp.find(container, android.widget.TextView.class).getText().toString());
        assertNull(shadowOf(launch).getNextStartedActivity());

        android.view.View dislike = findByDescription(container, "dislike");
        dislike.performClick(); // the user closes the ad
        mainStartedBy(launch);
    }

    @Test
    public void withNoSplashAdTheLaunchGoesOnToMain() {
        LaunchActivity launch = launch();
        mainStartedBy(launch);
        assertEquals(0, ((ViewGroup) launch.findViewById(R.id.splash_container)).getChildCount());
    }

    private static android.view.View findByDescription(ViewGroup root, String description) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, description, android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }
}
