/*
 * Mutable holder for a single int count, given at construction and changeable later.
 */
package com.pellerex.hst.ui.common.event;

public class CountState {

    private int count;

    public CountState(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
