/*
 * Groups SearchImgHistoriesBean entries under one title heading in a serializable holder.
 */
package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DateSearchImgHistoriesBean implements Serializable {
    private String title;
    /**
     * Starts as an empty list, so the no-arg constructor yields a usable group; the two-argument
     * constructor and the setter store the caller's list reference as given, which may be null.
     */
    private List<SearchImgHistoriesBean> imgHistories = new ArrayList<>();

    public DateSearchImgHistoriesBean() {
    }

    public DateSearchImgHistoriesBean(String title, List<SearchImgHistoriesBean> imgHistories) {
        this.title = title;
        this.imgHistories = imgHistories;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SearchImgHistoriesBean> getImgHistories() {
        return imgHistories;
    }

    public void setImgHistories(List<SearchImgHistoriesBean> imgHistories) {
        this.imgHistories = imgHistories;
    }
}
