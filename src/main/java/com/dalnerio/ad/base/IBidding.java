// The app's own ad library: an ad that takes part in bidding (prices in cents).
package com.dalnerio.ad.base;

public interface IBidding {
    int getBidPrice();

    void sendWinNotice(int price);

    void sendLossNotice(int price, int reason);
}
