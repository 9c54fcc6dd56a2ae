/*
 * A plain serializable holder for one ad: its texts, image URLs, click and deep-link targets,
 * advertiser image and name, and tracking URLs grouped by an integer event type. The collections
 * start empty, and the other fields stay null until set.
 */
package com.pellerex.hst.manage.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ADBean implements Serializable {
    private String title;
    private String text;
    /**
     * Starts as an empty list, so a bean whose images are never set reads as empty. setImgs can
     * still store null.
     */
    private List<String> imgs = new ArrayList<>();
    private boolean pushEvent;
    /** 落地页地址 */
    private String clkurl;
    /** deep link 地址 */
    private String dpurl;
    /** 监测地址：事件类型 -> 上报地址 */
    private Map<Integer, List<String>> monitors = new HashMap<>();
    /** 广告主图标，logo 为空时用 icon */
    private String logo;
    private String icon;
    /** 广告主应用名 */
    private String app_name;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    /**
     * Both getters read the same pushEvent field.
     */
    public boolean getPushEvent() {
        return pushEvent;
    }

    public boolean isPushEvent() {
        return pushEvent;
    }

    public void setPushEvent(boolean pushEvent) {
        this.pushEvent = pushEvent;
    }

    public String getClkurl() {
        return clkurl;
    }

    public void setClkurl(String clkurl) {
        this.clkurl = clkurl;
    }

    public String getDpurl() {
        return dpurl;
    }

    public void setDpurl(String dpurl) {
        this.dpurl = dpurl;
    }

    public Map<Integer, List<String>> getMonitors() {
        return monitors;
    }

    /**
     * Replaces the map outright; a null argument leaves the field null rather than empty.
     */
    public void setMonitors(Map<Integer, List<String>> monitors) {
        this.monitors = monitors;
    }
}
