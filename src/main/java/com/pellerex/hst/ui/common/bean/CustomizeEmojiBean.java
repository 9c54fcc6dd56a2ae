/*
 * Describes one emoji entry by id and image URL, with two independent flags: select and the own
 * flag documented below.
 */
package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;

public class CustomizeEmojiBean implements Serializable {
    private long id;
    /**
     * Selection state kept apart from own; setting one flag leaves the other unchanged, so an
     * entry may be owned and unselected, or the reverse.
     */
    private boolean select;
    private String url;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** whether the user already has this emoji among his own (customize emoticon detail) */
    private boolean own;

    public boolean getOwn() {
        return own;
    }

    public void setOwn(boolean own) {
        this.own = own;
    }
}
