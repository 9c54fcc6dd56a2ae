/*
 * Mutable pair of an enabled flag and a long timestamp.
 */
package com.pellerex.hst.ui.common.event;

public class SwitchState {

    /**
     * The no-argument constructor leaves this true rather than the boolean default of false. The
     * timestamp starts at zero with either constructor.
     */
    private boolean enabled = true;
    private long timestamp;

    public SwitchState() {
    }

    public SwitchState(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
