/*
 * Holds one user entry as data: id, name, cover URL, fan count, observe and verified flags, a
 * nested UserBean and a list of WorksBean items. The flags and counts are primitives that read
 * false or 0 until set, while user may stay null.
 */
package com.pellerex.hst.ui.module.home.bean;

import com.pellerex.hst.api.bean.WorksBean;
import com.pellerex.hst.ui.module.mine.bean.UserBean;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ObserveUserBean implements Serializable {
    private long id;
    private String name;
    private String coverImageUrl;
    private int fansNum;
    private boolean observe;
    private boolean verified;
    /**
     * Kept apart from the top-level id and name, and nothing here keeps the two in step.
     */
    private UserBean user;
    /**
     * Starts as an empty list so a new instance can be iterated at once, but setWorksList(null)
     * makes the getter return null.
     */
    private List<WorksBean> worksList = new ArrayList<>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public boolean isObserve() {
        return observe;
    }

    public void setObserve(boolean observe) {
        this.observe = observe;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<WorksBean> getWorksList() {
        return worksList;
    }

    public void setWorksList(List<WorksBean> worksList) {
        this.worksList = worksList;
    }
}
