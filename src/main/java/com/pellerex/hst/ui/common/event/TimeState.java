/*
 * Carries a timestamp set at construction and a work id that stays zero until setWorkId is called.
 */
package com.pellerex.hst.ui.common.event;

public class TimeState {

    private long timestamp;

    public TimeState(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    private long workId;

    public long getWorkId() {
        return workId;
    }

    public void setWorkId(long workId) {
        this.workId = workId;
    }
}
