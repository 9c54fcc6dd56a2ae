/*
 * Tests CountdownInterstitialAd under Robolectric's main looper. An anonymous subclass sets a
 * 3-second countdown and records each value passed to setCountDownText instead of showing it. The
 * looper's clock is then advanced to check the recorded values, and release marks the
 * InterstitialAdInfo released.
 */
package com.dalnerio.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalnerio.ad.InterstitialAd;
import com.dalnerio.ad.bean.InterstitialAdInfo;
import com.dalnerio.core.config.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The app's own interstitial (job 30): its countdown, and its close. */
@RunWith(RobolectricTestRunner.class)
public class CountdownInterstitialAdTest {

    @Test
    public void theCountdownRunsToZeroAndClosingReleasesTheAd() {
        InterstitialAdInfo adInfo = new InterstitialAdInfo(new AdConfig("interstitial-1", "interstitial"));
        List<Integer> shown = new ArrayList<>();
        CountdownInterstitialAd view = new CountdownInterstitialAd(new InterstitialAd(RuntimeEnvironment.getApplication()), adInfo) {
            {
                // The instance initializer runs after the superclass constructor, so the countdown
                // length is already 3 when startCountdown is called.
                setCountdownSecond(3);
            }

            @Override
            public void setCountDownText(int second) { // what its view shows
                shown.add(second);
            }
        };
        view.startCountdown();
        view.startTimer();
        // idleFor runs the main-looper tasks due within the given time, so the countdown advances
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(List.of(3, 2, 1), shown);
        // Three more seconds take the countdown to its end, and 0 is the last value recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, (int) shown.get(shown.size() - 1));

        // The ad info stays unreleased until the view's release is called.
        assertFalse(adInfo.isReleased());
        view.release(); // closed
        assertTrue(adInfo.isReleased());
    }
}
