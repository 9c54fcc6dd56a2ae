/*
 * Carries one home-screen ad both as received data and as a stored row: display fields (title,
 * image, background colour, data), app, web and iOS links, a needLogin flag and clickDate. Every
 * instance field, public or private, is a stored property, so adding, renaming or removing one
 * changes what the store holds.
 */
package com.pellerex.hst.ui.module.home.bean;

import java.io.Serializable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A home-screen ad (sign-in icon, float ad, diamond ad) from the server; stored with ObjectBox to
 * remember when the user last clicked it ({@link HomeADBean_}, {@link HomeADBeanCursor}).
 */
@Entity
public class HomeADBean implements Serializable {
    /**
     * assignable = true keeps the id set on the object instead of one chosen by the store, so
     * putting an object whose id already exists replaces that row.
     */
    @Id(assignable = true)
    public long id;
    /**
     * userId is an ordinary property and id alone is the key, so two rows cannot share an id even
     * when their userId values differ.
     */
    public long userId;
    private String appUrl;
    private String bgColor;
    private String data;
    private String imageUrl;
    private String iosUrl;
    private boolean needLogin;
    private String title;
    private String url;
    private String clickDate;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getIosUrl() {
        return iosUrl;
    }

    public void setIosUrl(String iosUrl) {
        this.iosUrl = iosUrl;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getClickDate() {
        return clickDate;
    }

    public void setClickDate(String clickDate) {
        this.clickDate = clickDate;
    }
}
