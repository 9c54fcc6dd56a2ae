/*
 * Holds an article's id, title and content as a Serializable holder with a getter and setter each
 * and no logic. The strings stay null when absent.
 */
package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;

public class ArticleDetailBean implements Serializable {
    private long id;
    private String title;
    private String content;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
