/*
 * Holds a bidding object, an integer price and a position id to answer bid queries; each getNotice
 * call builds a new BidNoticeImpl that reads the bidding and price fields directly.
 */
package cn.jiguang.jgssp.adapter.jgads.bid;

import cn.jiguang.jgssp.bid.ADSuyiBidNotice;
import cn.jiguang.jgssp.bid.ADSuyiBidResponsed;
import cn.jiguang.jgssp.util.ADJgLogUtil;

import com.dalnerio.ad.base.IBidding;

import java.math.BigDecimal;

public class JgBidResponse implements ADSuyiBidResponsed {

    IBidding bidding;
    int price;
    private String posId;

    public JgBidResponse(IBidding bidding, int price, String posId) {
        this.bidding = bidding;
        this.price = price;
        this.posId = posId;
    }

    @Override
    public double getCPM() {
        // A null bidding or a price of 0 or less logs and returns 0; otherwise 1234 becomes 12.34,
        // and dividing by 100 always terminates, so no rounding mode is needed.
        if (bidding != null && price > 0) {
            return BigDecimal.valueOf(price).divide(BigDecimal.valueOf(100)).doubleValue();
        }
        ADJgLogUtil.d("天目渠道当前无竞价权限 price = 0 ");
        return 0;
    }

    @Override
    public ADSuyiBidNotice getNotice() {
        return new BidNoticeImpl(this);
    }

    @Override
    public String getPlatformPosId() {
        return posId;
    }

    @Override
    public String getPlatform() {
        return "jgads";
    }

    @Override
    public String getToken() {
        return "";
    }
}
