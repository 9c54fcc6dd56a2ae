/*
 * Base ad info for the "gdt" platform. It passes the platform name and icon to the parent and
 * leaves click callbacks and release empty for subclasses. applyBidEcpm always stores the cent
 * price, then may also copy a yuan price from BidEcpmHelper.
 */
package cn.jiguang.jgssp.adapter.gdt.ads;

import android.view.View;
import android.view.ViewGroup;

import cn.jiguang.jgssp.ad.data.ADJgBaseAdInfo;
import cn.jiguang.jgssp.ad.listener.ADJgAdListener;
import cn.jiguang.jgssp.adapter.gdt.R;
import cn.jiguang.jgssp.adapter.gdt.util.BidEcpmHelper;

public class GdtBaseAdInfo<T extends ADJgAdListener, E> extends ADJgBaseAdInfo<T, E> {


    public GdtBaseAdInfo(String adPosId) {
        super("gdt", adPosId, R.drawable.adsuyi_gdt_platform_icon);
    }


    @Override
    public void onAdContainerClick(View view) {

    }

    @Override
    public void onCloseClick(View view) {

    }

    @Override
    public void onActionClick(ViewGroup view, View clickedView) {

    }

    /**
     * 动态绑定竞价ecpm
     *
     * @param bidEcpmCent 分单位价格
     */
    public void applyBidEcpm(int bidEcpmCent) {
        this.setBidECPMCent(bidEcpmCent);
        // A yuan price is set only when the helper has one and it is above zero; a value of 0
        // leaves any earlier yuan price unchanged while the cent price still updates.
        if (BidEcpmHelper.hasBidEcpmYuan()) {
            double yuan = BidEcpmHelper.getBidEcpmYuan();
            if (yuan > 0) {
                this.setBidECPMYuan(yuan);
            }
        }
    }

    @Override
    public void releaseAdapter() {
    }
}
