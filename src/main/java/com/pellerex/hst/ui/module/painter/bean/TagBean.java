/*
 * Serializable pair of a display name and a key for one tag, as held in the tag lists of
 * ShowcaseListBean.
 */
package com.pellerex.hst.ui.module.painter.bean;

import java.io.Serializable;

public class TagBean implements Serializable {
    private String name;
    private String key;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
