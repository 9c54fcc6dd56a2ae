/*
 * Mutable holder for one boolean flag, given at construction and changeable later.
 */
package com.pellerex.hst.ui.common.event;

public class ToggleState {

    private boolean flag;

    public ToggleState(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
