/*
 * Relays auction results to the bidding object of the JgBidResponse it was built from: loss
 * notices carry a competing price scaled by 100, and win notices carry the response's own price.
 */
package cn.jiguang.jgssp.adapter.jgads.bid;

import cn.jiguang.jgssp.bid.ADSuyiBidNotice;

import java.math.BigDecimal;
import java.util.ArrayList;

class BidNoticeImpl implements ADSuyiBidNotice {

    final JgBidResponse owner;

    BidNoticeImpl(JgBidResponse owner) {
        this.owner = owner;
    }

    @Override
    public void sendLossNotice(int i, ArrayList<Double> list) {
        int price = 0;
        if (list != null && list.size() > 0) {
            // Only the first list entry counts; for example, 12.345 becomes 1234.5, which intValue
            // truncates to 1234.
            price = BigDecimal.valueOf(list.get(0)).multiply(new BigDecimal(100)).intValue();
        }
        if (owner.bidding != null) {
            // Any value other than 1 is passed on as 0.
            if (i == 1) {
                owner.bidding.sendLossNotice(price, 1);
            } else {
                owner.bidding.sendLossNotice(price, 0);
            }
        }
    }

    @Override
    public void sendWinNotice(ArrayList<Double> list) {
        if (owner.bidding != null) {
            owner.bidding.sendWinNotice(owner.price);
        }
    }
}
