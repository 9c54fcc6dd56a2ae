package com.pellerex.hst.manage.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ADBean implements Serializable {
    private String title;
    private String text;
    private List<String> imgs = new ArrayList<>();
    private boolean pushEvent;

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

    public boolean getPushEvent() {
        return pushEvent;
    }

    public boolean isPushEvent() {
        return pushEvent;
    }

    public void setPushEvent(boolean pushEvent) {
        this.pushEvent = pushEvent;
    }
}
