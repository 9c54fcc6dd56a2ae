// The JG SSP tianmu adapter: the bid of a banner ad (price in cents; win/loss notices go to the Tianmu ad).
package cn.jiguang.jgssp.adapter.tianmu.b;

import java.math.BigDecimal;
import java.util.ArrayList;

import cn.jiguang.jgssp.bid.ADSuyiBidNotice;
import cn.jiguang.jgssp.bid.ADSuyiBidResponsed;

import com.tianmu.ad.bean.BannerAdInfo;

/**
 * Wraps one Tianmu banner's bid so the bidding framework can read its price and send win or loss
 * notices back to that ad.
 */
class BannerBidResult implements ADSuyiBidResponsed {
    private final BannerAdInfo adInfo;
    /**
     * The price in cents as the Tianmu ad gave it.
     */
    private final int price;
    private final String posId;

    BannerBidResult(BannerAdInfo adInfo, int price, String posId) {
        this.adInfo = adInfo;
        this.price = price;
        this.posId = posId;
    }

    @Override
    public double getCPM() {
        // Cents to yuan: a price of 1234 gives 12.34, and zero or negative prices give 0; dividing
        // any integer by 100 ends in at most two decimals, so no rounding mode is needed.
        return price > 0 ? BigDecimal.valueOf(price).divide(BigDecimal.valueOf(100)).doubleValue() : 0;
    }

    @Override
    public String getToken() {
        // No bid token is used, so an empty string is returned.
        return "";
    }

    @Override
    public ADSuyiBidNotice getNotice() {
        return new ADSuyiBidNotice() {
            @Override
            public void sendWinNotice(ArrayList<Double> prices) {
                // The win notice sends this ad's own price in cents; the list of other prices is
                // ignored.
                adInfo.sendWinNotice(price);
            }

            @Override
            public void sendLossNotice(int lossReason, ArrayList<Double> prices) {
                // The first other price, in yuan, goes back to cents with intValue() truncating:
                // 12.345 gives 1234; a null or empty list sends 0.
                int second = prices != null && !prices.isEmpty()
                        ? BigDecimal.valueOf(prices.get(0)).multiply(new BigDecimal(100)).intValue() : 0;
                // A loss reason of 1 passes through as 1; every other reason is sent as 0.
                adInfo.sendLossNotice(second, lossReason == 1 ? 1 : 0);
            }
        };
    }

    @Override
    public String getPlatform() {
        return "tianmu";
    }

    @Override
    public String getPlatformPosId() {
        return posId;
    }
}
