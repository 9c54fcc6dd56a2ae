package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;

/** A web page asks for a reward video ad (JS bridge showRewardvodAd) for an object, and the JS function told the outcome. */
public class ShowRewardvodAdBean implements Serializable {
    private int objectType;
    private long objectId;
    private String callback;

    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public long getObjectId() {
        return objectId;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }
}
