package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;

/** A web page request that only names the JS function to answer. */
public class WebViewCallbackBean implements Serializable {
    private String callback;

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }
}
