// Stand-in for the Tianmu ad SDK (com.tianmu): no ad platform is reachable here, so it never loads an ad; the base of a loaded ad (price in cents, bid notices, release).
package com.tianmu.ad.base;

public class BaseAd {
    private int bidPrice;
    private boolean released;

    public int getBidPrice() {
        return bidPrice;
    }

    public void sendWinNotice(int price) {
    }

    public void sendLossNotice(int price, int reason) {
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        released = true;
    }
}
