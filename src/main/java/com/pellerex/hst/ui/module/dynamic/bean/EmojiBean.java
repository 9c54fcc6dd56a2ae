/*
 * Serializable pair of an emoji's text form and image url. Both start as empty strings;
 * EmojiAdapter loads url and reports name.
 */
package com.pellerex.hst.ui.module.dynamic.bean;

import java.io.Serializable;

/** 一个表情：在文本里的写法（如 [微笑]）和图片地址 */
public class EmojiBean implements Serializable {
    private String name = "";
    private String url = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
