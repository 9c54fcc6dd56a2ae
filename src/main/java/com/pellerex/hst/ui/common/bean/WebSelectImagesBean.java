package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;

/** A web page asks to pick pictures (JS bridge selectImages): how many, the upload token type, and the JS function that gets their URLs. */
public class WebSelectImagesBean implements Serializable {
    private int maxCount;
    private Integer tokenType;
    private String callback;

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public Integer getTokenType() {
        return tokenType;
    }

    public void setTokenType(Integer tokenType) {
        this.tokenType = tokenType;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }
}
