// The app's own ad library, its core: the exposure state of one ad key for the exposure limit
// (com.dalnerio.cache.ExposureLimiter): 0 counting, 1 capped (past its limit), 2 finished (its exposures are over).
package com.dalnerio.core.model;

public class ExposureCounter {
    private int state;

    /** Whether the ad must not be shown again: past its limit, or its exposures are over. */
    public boolean isCapped() {
        return state != 0;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
