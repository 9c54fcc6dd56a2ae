/*
 * Serializable holder of three int ad settings, read and written only through plain getters and
 * setters. The code gives the values no range or meaning, and each starts at zero.
 */
package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;

public class AdsConfigAndroidBean implements Serializable {

    private int adsInfoFlow;
    private int adsBanner;
    private int adsOpenScreen;

    public int getAdsInfoFlow() {
        return adsInfoFlow;
    }

    public void setAdsInfoFlow(int adsInfoFlow) {
        this.adsInfoFlow = adsInfoFlow;
    }

    public int getAdsBanner() {
        return adsBanner;
    }

    public void setAdsBanner(int adsBanner) {
        this.adsBanner = adsBanner;
    }

    public int getAdsOpenScreen() {
        return adsOpenScreen;
    }

    public void setAdsOpenScreen(int adsOpenScreen) {
        this.adsOpenScreen = adsOpenScreen;
    }

}
