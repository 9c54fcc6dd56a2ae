/*
 * Wraps the list of ads from one response. The list starts empty, so an unset bean yields no ads
 * rather than null.
 */
package com.pellerex.hst.manage.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 广告接口返回的广告列表
 */
public class ADDataBean implements Serializable {
    private List<ADBean> ads = new ArrayList<>();

    public List<ADBean> getAds() {
        return ads;
    }

    public void setAds(List<ADBean> ads) {
        this.ads = ads;
    }
}
