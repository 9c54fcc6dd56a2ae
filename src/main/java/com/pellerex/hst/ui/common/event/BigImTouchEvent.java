/*
 * Event carrying one boolean flag, false unless setFlag is called.
 */
package com.pellerex.hst.ui.common.event;

public class BigImTouchEvent {

    private boolean flag;

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
