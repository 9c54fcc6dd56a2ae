/*
 * Event carrying two ints, count and index, both zero until set; this class does not count clicks
 * itself.
 */
package com.pellerex.hst.ui.common.event;

public class DoubleClickEvent {
    private int count;
    private int index;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
