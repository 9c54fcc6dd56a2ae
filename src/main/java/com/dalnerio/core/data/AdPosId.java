// The app's own ad library: the settings of an ad position (its close button: 0 left, 1 right, 2 random).
package com.dalnerio.core.data;

public class AdPosId {
    private int closeButtonMode;

    public int getCloseButtonMode() {
        return closeButtonMode;
    }
}
