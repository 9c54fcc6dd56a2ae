/*
 * Holds one saved popup ad record (a type, the ad id and its display data) that
 * PopupAdShowBeanCursor writes to the object store and PopupAdShowBean_ describes.
 */
package com.pellerex.hst.manage.bean;

import java.io.Serializable;

public class PopupAdShowBean implements Serializable {
    /**
     * Store key, read and set directly by the cursor and the id getter; it stays 0 until the first
     * put assigns one.
     */
    public long id;

    private String type;
    private long adId;          //启动页广告ID/首页窗口Id
    private String showData;     //广告轮询的数据

    public PopupAdShowBean() {
    }

    public PopupAdShowBean(String type, long adId, String showData) {

        this.type = type;
        this.adId = adId;
        this.showData = showData;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getAdId() {
        return adId;
    }

    public void setAdId(long adId) {
        this.adId = adId;
    }

    public String getShowData() {
        return showData;
    }

    public void setShowData(String showData) {
        this.showData = showData;
    }
}
