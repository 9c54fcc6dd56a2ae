package com.pellerex.hst.ui.common.event;

public class DurationState {

    private long duration;

    public DurationState(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
