/*
 * One selectable option in a Style group: id, tagId, name, cover URL and a selected flag. selected
 * lives on the object, so every list holding the same Config instance sees a change made through
 * setSelected.
 */
package com.pellerex.hst.ui.module.home.bean;

import java.io.Serializable;

public class Config implements Serializable {
    private long id;
    private long tagId;
    private String name;
    private String coverImageUrl;
    private boolean selected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTagId() {
        return tagId;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
