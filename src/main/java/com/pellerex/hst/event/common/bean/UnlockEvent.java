/*
 * Carries a single unlocked flag as an event object; the no-argument constructor leaves it false.
 */
package com.pellerex.hst.event.common.bean;

public class UnlockEvent {
    private boolean unlocked;

    public UnlockEvent() {
    }

    public UnlockEvent(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }
}
