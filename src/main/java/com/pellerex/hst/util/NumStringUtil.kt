/*
 * Formats counts as short strings, with W for ten-thousands and K for thousands, keeping one
 * decimal rounded half up.
 */
package com.pellerex.hst.util

import java.math.BigDecimal

object NumStringUtil {
    fun getNumString(num: Int): String {
        return if (num >= 10000) {
            // For example, 12500 gives 1.25, which rounds to 1.3, so the result is "1.3W"; 20000
            // gives 2.0, and removing ".0" leaves "2W".
            val w = num / 10000f
            (BigDecimal(w.toDouble()).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "W").replace(".0", "")
        } else if (num >= 1000) {
            val k = num / 1000f
            (BigDecimal(k.toDouble()).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "K").replace(".0", "")
        }  else {
            num.toString().replace(".0", "")
        }
    }
    fun getNumString(num: Double): String {
        return if (num >= 10000) {
            val w = num / 10000f
            (BigDecimal(w.toDouble()).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "W").replace(".0", "")
        } else if (num >= 1000) {
            val k = num / 1000f
            (BigDecimal(k.toDouble()).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "K").replace(".0", "")
        }  else {
            // Only a trailing ".0" is stripped, so 999.0 gives "999" while 999.5 stays "999.5".
            num.toString().removeSuffix(".0")
        }
    }
    
    /**
     * toPlainString avoids exponent form, so 1.5E7 gives "15000000", and stripping zeros turns
     * 100.0 into "100".
     */
    fun getPrettyNumber(number: Double): String {
        return BigDecimal.valueOf(number).stripTrailingZeros().toPlainString()
    }

}
