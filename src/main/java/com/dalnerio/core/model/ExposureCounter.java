// Stand-in for the core of the app's own ad library (com.dalnerio.core), missing from the sources: the exposure
// count of one ad key for the exposure limit (com.dalnerio.cache.ExposureLimiter). State 0 counting,
// 1 capped (the limit is reached), 2 finished (the ad's exposures are over).
package com.dalnerio.core.model;

public class ExposureCounter {
    public static final int STATE_COUNTING = 0;
    public static final int STATE_CAPPED = 1;
    public static final int STATE_FINISHED = 2;

    private int limit;
    private int count;
    private int state = STATE_COUNTING;

    public ExposureCounter() {
        this(0);
    }

    /** A counter capped after limit exposures (0 = no limit). */
    public ExposureCounter(int limit) {
        this.limit = limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getLimit() {
        return limit;
    }

    /** Counts one exposure; returns false when the ad is capped and must not be shown. */
    public boolean expose() {
        if (isCapped()) {
            return false;
        }
        count++;
        if (limit > 0 && count >= limit && state == STATE_COUNTING) {
            state = STATE_CAPPED;
        }
        return true;
    }

    public int getCount() {
        return count;
    }

    public boolean isCapped() {
        return state != STATE_COUNTING || (limit > 0 && count >= limit);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
