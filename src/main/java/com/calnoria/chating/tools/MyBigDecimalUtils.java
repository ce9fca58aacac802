/*
 * Money arithmetic done in BigDecimal and returned as double.
 */
package com.calnoria.chating.tools;

import java.math.BigDecimal;

/**
 * 金额的精确加减乘除
 */
public class MyBigDecimalUtils {
    private static final int DEF_DIV_SCALE = 2;

    public static double add(double v1, double v2) {
        // valueOf works from each double's shortest decimal form, so 0.1 plus 0.2 gives 0.3, not
        // 0.30000000000000004.
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double subtract(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double multiply(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /** 保留两位小数，四舍五入 */
    public static double divide(double v1, double v2) {
        // Example: 2 divided by 3 gives 0.67.
        return divide(v1, v2, DEF_DIV_SCALE);
    }

    public static double divide(double v1, double v2, int scale) {
        // Rounds half up to the given number of places: 1 divided by 8 with 2 places is 0.125,
        // giving 0.13. A zero divisor throws ArithmeticException.
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
