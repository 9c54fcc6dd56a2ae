/*
 * An event with an unread count and a type; the three constructors fill nothing, only the count,
 * or both, and leave the rest at 0.
 */
package com.pellerex.hst.api.bean;

public class MsgCountEvent {
    private int count;
    private int type;

    public MsgCountEvent() {
    }

    public MsgCountEvent(int count) {
        this.count = count;
    }

    public MsgCountEvent(int count, int type) {
        this.count = count;
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
