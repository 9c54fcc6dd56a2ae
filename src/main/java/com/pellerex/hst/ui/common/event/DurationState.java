/*
 * Mutable holder for a single long work id, given at construction and changeable later.
 */
package com.pellerex.hst.ui.common.event;

public class DurationState {

    private long workId;

    public DurationState(long workId) {
        this.workId = workId;
    }

    public long getWorkId() {
        return workId;
    }

    public void setWorkId(long workId) {
        this.workId = workId;
    }
}
