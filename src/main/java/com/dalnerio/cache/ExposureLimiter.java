/*
 * Tracks an ExposureCounter per string key in one in-memory map, shared through a holder-class
 * singleton. setState creates a counter the first time a key is seen, the two checks read it, and
 * reset drops it so the key reads as never seen again. Empty or null keys are ignored: setState
 * and reset do nothing, and both checks return false, as they also do for a key with no counter.
 */
package com.dalnerio.cache;

import android.text.TextUtils;

import com.dalnerio.core.model.ExposureCounter;

import java.util.HashMap;
import java.util.Map;

public class ExposureLimiter {
    private Map<String, ExposureCounter> counters = new HashMap<String, ExposureCounter>();

    private ExposureLimiter() {

    }

    // lazily initialized singleton holder
    private static final class InstanceHolder {
        private static ExposureLimiter instance = new ExposureLimiter();
    }

    public static ExposureLimiter getInstance() {
        return InstanceHolder.instance;
    }

    public boolean isCapped(String key) {
        if(TextUtils.isEmpty(key))
            return false;
        ExposureCounter exposureCounter = counters.get(key);
        if(null == exposureCounter) {
            return false;
        }
        return exposureCounter.isCapped();
    }

    public boolean isFinished(String key) {
        if(TextUtils.isEmpty(key))
            return false;
        ExposureCounter exposureCounter = counters.get(key);
        if(null == exposureCounter) {
            return false;
        }
        // Only state 2 counts as finished.
        return exposureCounter.getState() == 2 ? true : false;
    }

    public void setState(String key, int state) {
        if(TextUtils.isEmpty(key))
            return;
        ExposureCounter exposureCounter = counters.get(key);
        if(null == exposureCounter) {
            exposureCounter = new ExposureCounter();
            counters.put(key, exposureCounter);
        }
        exposureCounter.setState(state);
    }

    public void reset(String key) {
        if(TextUtils.isEmpty(key))
            return;
        counters.remove(key);
    }
}
