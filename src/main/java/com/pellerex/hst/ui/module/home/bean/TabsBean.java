/*
 * The three strings start empty rather than null, so they can be read without a null check unless
 * a setter or the data source stores null. id reads 0 until set.
 */
package com.pellerex.hst.ui.module.home.bean;

import java.io.Serializable;

/** 首页顶部的一个页签：标题，以及 App 内链接（appUrl，对应原生页面）或网页地址（url） */
public class TabsBean implements Serializable {
    private long id;
    private String title = "";
    private String appUrl = "";
    private String url = "";

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
}
