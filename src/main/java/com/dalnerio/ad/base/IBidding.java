// Stand-in for the app's own ad library (com.dalnerio), missing from the sources: an ad that takes part in bidding (prices in cents).
package com.dalnerio.ad.base;

public interface IBidding {
    int getBidPrice();

    void sendWinNotice(int price);

    void sendLossNotice(int price, int reason);
}
