/*
 * Holds the user's current coin count as a long, which reads 0 until set.
 */
package com.pellerex.hst.ui.module.mine.bean;

import java.io.Serializable;

public class CBAccountBean implements Serializable {
    private long currentCoinCount;

    public long getCurrentCoinCount() {
        return currentCoinCount;
    }

    public void setCurrentCoinCount(long currentCoinCount) {
        this.currentCoinCount = currentCoinCount;
    }
}
