// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: price conversion (cents to yuan).
package cn.jiguang.jgssp.internal.util;

public final class PriceUtil {
    private PriceUtil() {
    }

    public static double toYuan(int cent) {
        return cent / 100d;
    }
}
