/*
 * Serializable id and name of a post's topic tag; the name starts as an empty string and the id as
 * 0.
 */
package com.pellerex.hst.ui.module.dynamic.bean;

import java.io.Serializable;

/** 动态的话题标签 */
public class TagBean implements Serializable {
    private long id;
    private String name = "";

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
}
