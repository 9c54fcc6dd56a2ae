package com.pellerex.hst.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Prices as shown: at most two decimals, no trailing zeros (9.9, 10, 0.01).
 */
public final class PriceUtils {

    private PriceUtils() {
    }

    public static String format(double price) {
        BigDecimal value = BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        if (value.signum() == 0) return "0";
        return value.toPlainString();
    }
}
