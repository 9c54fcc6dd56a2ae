/*
 * Groups WorksBean items under one title, built like DateSearchImgHistoriesBean but for works.
 */
package com.pellerex.hst.ui.common.bean;

import com.pellerex.hst.api.bean.WorksBean;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DateWorkBean implements Serializable {
    private String title;
    /**
     * Empty by default; the constructor and setter keep the caller's list reference, so later
     * changes to that list show up here.
     */
    private List<WorksBean> works = new ArrayList<>();

    public DateWorkBean() {
    }

    public DateWorkBean(String title, List<WorksBean> works) {
        this.title = title;
        this.works = works;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<WorksBean> getWorks() {
        return works;
    }

    public void setWorks(List<WorksBean> works) {
        this.works = works;
    }
}
