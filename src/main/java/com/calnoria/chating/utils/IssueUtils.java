/*
 * Builds display strings for a value and a discount with BigDecimal arithmetic rounded half-up to
 * two decimals, and maps an integer key to one of twelve facility icons.
 */
package com.calnoria.chating.utils;

import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.commons.lang.StringUtils;

public class IssueUtils {



    /**
     * Order matters: getBaseId uses a key's integer as the index, so entries 0 through 11 map in
     * this order.
     */
    public static int[] imgDrawable ={
            R.drawable.ic_house_bed,R.drawable.ic_house_tv,R.drawable.ic_house_coolcr,R.drawable.ic_house_wifi,R.drawable.ic_house_cookroom,R.drawable.ic_house_ice,
            R.drawable.ic_house_watercloth,R.drawable.ic_house_lestep,R.drawable.ic_house_swim,R.drawable.ic_house_closepull,R.drawable.ic_house_wind,R.drawable.ic_house_hotwater
    };

    /**
     * An index outside 0..11 throws ArrayIndexOutOfBoundsException.
     */
    public static int getBaseId(String key){
        return imgDrawable[Utils.getIntStr(key)];
    }


    /**
     * 展示原价
     * @param num 数量
     * @param buyPrice 单价
     * @return
     */
    public static String aaTotalPriceString(String num, String buyPrice) {
        // An empty or zero quantity yields an empty string; buyPrice is not checked and must parse
        // as a number.
        if (StringUtils.isEmpty(num) || new BigDecimal(num).compareTo(BigDecimal.ZERO) == 0) {
            return "";
        }
        // Dividing by 1 at scale 2 only rounds: num "3" and price "9.995" give 29.985, which
        // rounds to 29.99 before subZeroAndDot.
        return "价值" +" ¥ " + Utils.subZeroAndDot(new BigDecimal(num).multiply(new BigDecimal(buyPrice))
                    .divide(new BigDecimal(1), 2, RoundingMode.HALF_UP).toString());
    }


    /**
     * 展示折扣
     *
     * @param discount 折扣百分比
     * @param totalPrice 总金额
     * @param number 活动人数
     * @return
     */
    public static String discountString(String discount, String totalPrice,int number) {
        // An empty or zero discount yields an empty string and no arithmetic is done.
        if (StringUtils.isEmpty(discount) || new BigDecimal(discount).compareTo(BigDecimal.ZERO) == 0) {
            return "";
        }
        // The total is the unit price times number; e.g. totalPrice "50" and number 3 give 150.00,
        // and a discount of "20" then saves 150.00 × 20 / 100 = 30.00.
        String total = new BigDecimal(totalPrice).multiply(new BigDecimal(number))
                .divide(new BigDecimal(1), 2, RoundingMode.HALF_UP).toString();
        String savemoney = new BigDecimal(total).multiply(new BigDecimal(discount)).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toString();
        StringBuilder builder = new StringBuilder();
        builder.append("店内折扣 ");
        builder.append(Utils.subZeroAndDot(discount));
        builder.append("%");
        // Only a zero unit price replaces the savings part with two spaces; number 0 with a
        // non-zero price still prints the savings part, computed from a zero total.
        if (BigDecimal.ZERO.compareTo(new BigDecimal(totalPrice)) == 0) {
            builder.append("  ");
        } else {
            builder.append("  节省 ");
            builder.append(Utils.subZeroAndDot(savemoney));
            builder.append(" 元");
        }
        return builder.toString();
    }

}
