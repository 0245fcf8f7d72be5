/*
 * Two number helpers: decimal division with half-up rounding, and a test for text that is a
 * positive integer.
 */
package com.lansanex.yiboapp.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumUtil {

    /** a / b, rounded half up to scale decimals. */
    public static double div(double a, double b, int scale) {
        // BigDecimal.valueOf uses the double's shortest text, so 2.675 / 1 at scale 2 gives 2.68
        // and 1 / 3 gives 0.33. A b of 0 throws ArithmeticException.
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static boolean strIsPositiveInteger(String s) {
        // Leading zeros are allowed, but not all zeros: "007" is true, while "0", "-1" and " 5"
        // are false.
        return s != null && s.matches("0*[1-9]\\d*");
    }
}
