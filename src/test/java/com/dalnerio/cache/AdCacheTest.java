/*
 * Tests the ad cache and the exposure limiter under Robolectric, through their singletons from
 * getInstance(). The first test saves ads for one position, reads them back per type with the
 * cached helper and removes one type. The second moves a position's exposure state and resets it.
 */
package com.dalnerio.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalnerio.core.db.callback.ResultCallback;
import com.dalnerio.core.db.entity.AdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The app's own ad library (job 30): its ad cache in the ad database, and the exposure limit. */
@RunWith(RobolectricTestRunner.class)
public class AdCacheTest {

    /**
     * Collects the material of every ad that loadAd hands to onSuccess; the list is returned right
     * after loadAd, so assertions on it hold only if loadAd calls back before it returns.
     */
    private static List<String> cached(String posId, String adType) {
        List<String> materials = new ArrayList<>();
        AdCacheManager.getInstance().loadAd(posId, adType, new ResultCallback<AdInfo>() {
            @Override
            public void onSuccess(AdInfo result) {
                materials.add(result.getMaterial());
            }

            @Override
            public void onFailed() {
            }

            @Override
            public void onFinish() {
            }
        });
        return materials;
    }

    @Test
    public void theNewestAdSavedForAPositionComesBackUntilRemoved() {
        AdCacheManager cache = AdCacheManager.getInstance();
        cache.saveAd("banner-1", "{\"title\":\"春\"}", "banner", 600, 1000);
        // A second save for the same position and type: only this one is read back, and the third
        // save, of another type, does not take its place.
        cache.saveAd("banner-1", "{\"title\":\"夏\"}", "banner", 600, 2000);
        cache.saveAd("banner-1", "{\"title\":\"秋\"}", "native", 600, 3000);
        assertEquals(List.of("{\"title\":\"夏\"}"), cached("banner-1", "banner"));

        // Removal is per position and type: the banner entry goes, the native one for the same
        // position stays.
        cache.removeAd("banner-1", "banner");
        assertEquals(List.of(), cached("banner-1", "banner"));
        assertEquals(List.of("{\"title\":\"秋\"}"), cached("banner-1", "native"));
    }

    @Test
    public void anAdPastItsExposureLimitIsCappedUntilReset() {
        ExposureLimiter limiter = ExposureLimiter.getInstance();
        // A position whose state was never set is not capped.
        assertFalse(limiter.isCapped("splash-1"));
        limiter.setState("splash-1", 1); // past its limit
        assertTrue(limiter.isCapped("splash-1"));
        assertFalse(limiter.isFinished("splash-1"));
        limiter.setState("splash-1", 2); // its exposures are over
        assertTrue(limiter.isCapped("splash-1"));
        assertTrue(limiter.isFinished("splash-1"));
        // After reset the position is no longer capped.
        limiter.reset("splash-1");
        assertFalse(limiter.isCapped("splash-1"));
    }
}
