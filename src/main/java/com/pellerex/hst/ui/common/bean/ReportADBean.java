/*
 * Carries an int type code, a long object id, a timestamp and a random string. All four are stored
 * as given; this class neither generates the random string nor reads the clock.
 */
package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;

public class ReportADBean implements Serializable {
    private int objectType;
    private long objectId;
    private long timestamp;
    private String randomStr;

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

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getRandomStr() {
        return randomStr;
    }

    public void setRandomStr(String randomStr) {
        this.randomStr = randomStr;
    }
}
