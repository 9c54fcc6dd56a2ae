package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;

public class UserUIDataBean implements Serializable {

    private String largeCoverImageUrl;

    public String getLargeCoverImageUrl() {
        return largeCoverImageUrl;
    }

    public void setLargeCoverImageUrl(String largeCoverImageUrl) {
        this.largeCoverImageUrl = largeCoverImageUrl;
    }

    private String wapHomepageImageUrl;

    public String getWapHomepageImageUrl() {
        return wapHomepageImageUrl;
    }

    public void setWapHomepageImageUrl(String wapHomepageImageUrl) {
        this.wapHomepageImageUrl = wapHomepageImageUrl;
    }
}
