/*
 * Plain data for one article: ArticleAdapter reads id for the detail link, title for the row text
 * and coverImageUrl for the image. id is a primitive long, so it reads 0 until set.
 */
package com.pellerex.hst.ui.module.home.bean;

import java.io.Serializable;

public class ArticleBean implements Serializable {

    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String coverImageUrl;

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }
}
