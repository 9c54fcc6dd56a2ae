// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: the win/loss notice of a bid.
package cn.jiguang.jgssp.bid;

import java.util.ArrayList;

public interface ADSuyiBidNotice {
    void sendWinNotice(ArrayList<Double> prices);

    void sendLossNotice(int lossReason, ArrayList<Double> prices);
}
