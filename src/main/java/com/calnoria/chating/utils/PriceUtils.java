/*
 * Formats prices as strings with zero to two decimal places.
 */
package com.calnoria.chating.utils;

import java.text.DecimalFormat;

public class PriceUtils {
	static DecimalFormat df0 = new DecimalFormat("0");    // 格式化到小数点后0位数字
	static DecimalFormat df1 = new DecimalFormat("0.0");    // 格式化到小数点后1位数字
	static DecimalFormat df2 = new DecimalFormat("0.00");    // 格式化到小数点后2位数字
	
	/**
	 * 价格格式化
	 */
	public static String formatPrice(double price) {
		String p = "0";
		if (price > 0) {
			// The number of decimals comes from the double's text. 12.0 gives "12", 12.5 gives
			// "12.5", 12.25 gives "12.25", and longer fractions are rounded to two places. Zero or
			// negative prices return "0".
			if (String.valueOf(price).contains(".")) {
				String[] dot = String.valueOf(price).split("\\.");
				if (dot[1].length() == 1) {
					if (Integer.valueOf(dot[1]) == 0) {
						p = df0.format(price);
					} else {
						p = df1.format(price);
					}
				} else if (dot[1].length() == 2) {
					if (Integer.valueOf(dot[1]) == 0) {
						p = df0.format(price);
					} else {
						p = df2.format(price);
					}
				} else {
					p = df2.format(price);
				}
			} else {
				p = df0.format(price);
			}
		}
		return p;
	}

	/**
	 * 价格格式化，保留两位小数
	 */
	public static String formatPrice2(double price) {
		// Always two decimals, whatever the sign: 3 gives "3.00".
		return df2.format(price);
	}

}
