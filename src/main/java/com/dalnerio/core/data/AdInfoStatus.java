// The app's own ad library: the state of a loaded ad.
package com.dalnerio.core.data;

public class AdInfoStatus {
    private boolean released;
    private boolean shown;

    public void setReleased(boolean released) { this.released = released; }
    public void setShown(boolean shown) { this.shown = shown; }
}
