/*
 * Event naming a work by id together with a download flag; it can be built whole or empty and then
 * filled through the setters.
 */
package com.pellerex.hst.ui.common.event;

public class DonateEvent {
    private long workId;
    private boolean download;

    public DonateEvent() {
    }

    public DonateEvent(long workId, boolean download) {
        this.workId = workId;
        this.download = download;
    }

    public long getWorkId() {
        return workId;
    }

    public void setWorkId(long workId) {
        this.workId = workId;
    }

    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    /**
     * Returns the same download field as isDownload, so the two accessors are interchangeable.
     */
    public boolean isFromDownload() {

        return download;

    }
}
