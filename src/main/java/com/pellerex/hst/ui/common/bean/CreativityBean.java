/*
 * Pairs a numeric id with a title in a serializable holder; the id is zero and the title null
 * until set.
 */
package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;

public class CreativityBean implements Serializable {
    private long id;
    private String title;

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
}
