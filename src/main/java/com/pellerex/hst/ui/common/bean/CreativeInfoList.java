/*
 * Holds one serializable title-and-content pair; the accessors pass values through unchanged and
 * check nothing, so either may be null.
 */
package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;

public class CreativeInfoList implements Serializable {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
