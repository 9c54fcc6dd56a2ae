package com.pellerex.hst.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Quotients rounded to a number of decimals (image height / width ratios, stay times).
 */
public final class RatioUtils {

    private RatioUtils() {
    }

    /** a / b rounded half-up to scale decimals; 0 when b is 0. */
    public static double divide(int a, int b, int scale) {
        if (b == 0) return 0;
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double calculateRatio(int a, int b, int scale) {
        return divide(a, b, scale);
    }

    public static double getRatio(int a, int b, int scale) {
        return divide(a, b, scale);
    }

    /** The value with exactly scale decimals, e.g. format(3.14159f, 2) = "3.14". */
    public static String format(float value, int scale) {
        return new BigDecimal(Float.toString(value)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
