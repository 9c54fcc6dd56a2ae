/*
 * Event carrying an ad as an untyped Object, null when built with the no-arg constructor.
 */
package com.pellerex.hst.ui.common.event;

public class AdCloseEvent {
    private Object ad;

    public AdCloseEvent() {
    }

    public AdCloseEvent(Object ad) {
        this.ad = ad;
    }

    public Object getAd() {
        return ad;
    }

    public void setAd(Object ad) {
        this.ad = ad;
    }
}
