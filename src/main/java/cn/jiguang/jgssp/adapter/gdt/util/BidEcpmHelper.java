// The JG SSP gdt (Tencent GDT) adapter: the price (yuan) a bidding GDT ad was given, when one was.
package cn.jiguang.jgssp.adapter.gdt.util;

public final class BidEcpmHelper {
    private static volatile double bidEcpmYuan = -1;

    private BidEcpmHelper() {
    }

    public static boolean hasBidEcpmYuan() {
        return bidEcpmYuan >= 0;
    }

    public static double getBidEcpmYuan() {
        return bidEcpmYuan;
    }
}
