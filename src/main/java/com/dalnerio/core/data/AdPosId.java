// Stand-in for the app's own ad library (com.dalnerio), missing from the sources: the settings of an ad position (close button: 0 left, 1 right, 2 random).
package com.dalnerio.core.data;

public class AdPosId {
    private final String posId;
    private int closeButtonMode;

    public AdPosId(String posId) {
        this.posId = posId;
    }

    public String getPosId() {
        return posId;
    }

    public int getCloseButtonMode() {
        return closeButtonMode;
    }

    public void setCloseButtonMode(int closeButtonMode) {
        this.closeButtonMode = closeButtonMode;
    }
}
