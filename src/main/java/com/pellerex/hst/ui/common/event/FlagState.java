/*
 * Mutable holder for one boolean flag, supplied at construction and changeable through its setter.
 */
package com.pellerex.hst.ui.common.event;

public class FlagState {

    private boolean flag;


    public FlagState(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
