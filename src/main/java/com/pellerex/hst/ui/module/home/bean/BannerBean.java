package com.pellerex.hst.ui.module.home.bean;

import java.io.Serializable;

public class BannerBean implements Serializable {
    private long id;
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
}
