/*
 * Holds two strings, corpId and url, both null until a setter or the data source fills them.
 * Nothing here checks or combines them.
 */
package com.pellerex.hst.ui.module.mine.bean;

import java.io.Serializable;

public class ServiceConfigBean implements Serializable {
    private String corpId;
    private String url;

    public String getCorpId() {
        return corpId;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
