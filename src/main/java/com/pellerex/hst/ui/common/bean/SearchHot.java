/*
 * Pairs a search word with an ImagesBean cover image; ImagesBean resolves from this same package,
 * since no import names it.
 */
package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;

public class SearchHot implements Serializable {
    private String word;
    private ImagesBean coverImage;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public ImagesBean getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(ImagesBean coverImage) {
        this.coverImage = coverImage;
    }
}
