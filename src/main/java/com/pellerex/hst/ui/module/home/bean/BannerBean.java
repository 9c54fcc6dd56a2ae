/*
 * Holds one banner or pop-up ad entry as plain fields: light and dark images, two link fields,
 * title, description and a display-frequency code. Every field starts null or 0 and nothing here
 * validates them, so readers must handle a missing image or link.
 */
package com.pellerex.hst.ui.module.home.bean;

import java.io.Serializable;

public class BannerBean implements Serializable {
    private long id;
    /**
     * imageUrl and darkModeImageUrl are set independently and no fallback between them is made
     * here, so code that prefers the dark image must handle it being null.
     */
    private String imageUrl;
    private String appUrl;
    private String url;
    private String description;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private String title;
    private String darkModeImageUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** 暗色模式下优先展示的图片 */
    public String getDarkModeImageUrl() {
        return darkModeImageUrl;
    }

    public void setDarkModeImageUrl(String darkModeImageUrl) {
        this.darkModeImageUrl = darkModeImageUrl;
    }

    /** 弹窗广告的弹出频率：1 每次启动一次，2/3/4/5/6 每 1/3/7/10/30 天一次，7 只弹一次 */
    private int showFrequency;

    /**
     * Reads 0 until set, and 0 is none of the codes listed on the field.
     */
    public int getShowFrequency() {
        return showFrequency;
    }

    public void setShowFrequency(int showFrequency) {
        this.showFrequency = showFrequency;
    }
}
