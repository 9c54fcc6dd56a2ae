// The app's own ad library: the state of a loaded ad.
package com.dalnerio.core.data;

public class AdInfoStatus {
    private boolean released;
    private boolean shown;

    public boolean isReleased() { return released; }
    public void setReleased(boolean released) { this.released = released; }
    public boolean isShown() { return shown; }
    public void setShown(boolean shown) { this.shown = shown; }
}
