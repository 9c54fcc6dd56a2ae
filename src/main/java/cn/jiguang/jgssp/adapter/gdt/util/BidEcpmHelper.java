// Stand-in for a class of the JG SSP gdt (Tencent GDT) adapter that the sources lack: the price (yuan) a
// bidding GDT ad was given, when one was.
package cn.jiguang.jgssp.adapter.gdt.util;

public final class BidEcpmHelper {
    private static volatile double bidEcpmYuan = -1;

    private BidEcpmHelper() {
    }

    public static void setBidEcpmYuan(double yuan) {
        bidEcpmYuan = yuan;
    }

    public static void clear() {
        bidEcpmYuan = -1;
    }

    public static boolean hasBidEcpmYuan() {
        return bidEcpmYuan >= 0;
    }

    public static double getBidEcpmYuan() {
        return bidEcpmYuan;
    }
}
