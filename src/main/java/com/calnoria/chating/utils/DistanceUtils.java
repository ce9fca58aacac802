/*
 * Computes the great-circle distance in whole metres between two coordinate pairs using the
 * haversine formula on a sphere, and turns metre counts into Chinese or English display text. One
 * getDistance overload takes both points as decimal strings. The other reads the stored current
 * position from SPManager and measures to a given point. Missing or invalid input gives 0 from the
 * first overload and -1 from the second. The formatters render values of 0 or less as "0 米" or an
 * empty string.
 */
package com.calnoria.chating.utils;

import android.content.Context;

import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;

import java.math.BigDecimal;

import org.apache.commons.lang.StringUtils;

public class DistanceUtils {

	/**
	 * WGS-84 equatorial radius in metres.
	 */
	private static final double EARTH_RADIUS = 6378137.0;

	/**
	 * 
	 * 计算地球上两点的距离
	 * 
	 * @param lon1
	 *            经度1
	 * @param lat1
	 *            纬度1
	 * @param lon2
	 *            经度2
	 * @param lat2
	 *            纬度2
	 * @return 距离，单位m
	 */
	public static long getDistance(String lon1, String lat1, String lon2, String lat2) {
		MyLog.i("Distance", "lont:" + lon1 + "lat:" + lat1 + "lont2:" + lon2 + "\nlat2:" + lat2);
		
		
		// Any empty string, or a latitude equal to exactly zero, gives 0; a zero longitude is
		// allowed. Non-numeric text makes BigDecimal throw NumberFormatException.
		if(StringUtils.isEmpty(lon1)|| StringUtils.isEmpty(lat2) || StringUtils.isEmpty(lon2)
				|| StringUtils.isEmpty(lat1) || new BigDecimal(lat2).compareTo(BigDecimal.ZERO)==0 || new BigDecimal(lat1).compareTo(BigDecimal.ZERO)==0){
			return 0;
		}
		
		double radLat1 = rad(new BigDecimal(lat1).doubleValue());

		double radLat2 = rad(new BigDecimal(lat2).doubleValue());

		double a = radLat1 - radLat2;

		double b = rad(new BigDecimal(lon1).doubleValue()) - rad(new BigDecimal(lon2).doubleValue());

		// Haversine formula: a and b are the latitude and longitude differences in radians, and s
		// is the central angle, which is multiplied by the radius next.
		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));

		s = s * EARTH_RADIUS;

		s = Math.round(s * 10000) / 10000;
		
		// Truncates toward zero to whole metres.
		return new BigDecimal(s).longValue();
	}

	/**
	 * 
	 * 格式化距离值
	 * 
	 * @param distance
	 *            距离 m
	 */

	public static String getDistanceValue(long distance) {

		String resultStr = "" + distance;

		if (distance < 0 || distance == 0) {

			return "0 米";

		}

		// Above 1000 m the text shows kilometres with one truncated decimal: 2350 gives "2.3 公里",
		// 2050 gives "2 公里", and exactly 1000 stays "1000 米".
		if (distance > 1000) {

			long km = distance / 1000;

			long lowM = distance % 1000;

			if (lowM >= 100) {

				resultStr = km + "." + (lowM / 100) + " 公里";

			} else {

				resultStr = km + " 公里";

			}

		} else {

			resultStr += " 米";

		}

		return resultStr;
	}

	public static String getEngDistanceValue(long distance) {

		String resultStr = "" + distance;

		// Same thresholds as getDistanceValue, but a non-positive distance gives an empty string.
		if (distance < 0 || distance == 0) {

			return "";

		}

		if (distance > 1000) {

			long km = distance / 1000;

			long lowM = distance % 1000;

			if (lowM >= 100) {

				resultStr = km + "." + (lowM / 100) + " km";

			} else {

				resultStr = km + " km";

			}

		} else {

			resultStr += " m";

		}

		return resultStr;
	}

	private static double rad(double d) {

		// Degrees to radians.
		return d * Math.PI / 180.0;

	}

	/**
	 * 通过 SP获取当前经纬度，计算与指定位置的距离；当前位置或参数无效时返回 -1
	 * 
	 * @param context
	 * @param lont
	 * @param lat
	 */
	public static long getDistance(Context context, String lont, String lat) {
		String longitude = SPManager.getLongitude(context); // 经度
        String latitude = SPManager.getLatitude(context);   // 纬度
        // A longitude of "0" or a latitude of "null" counts as having no stored position.
        if("0".equals(longitude)|| StringUtils.isEmpty(longitude) ||  StringUtils.isEmpty(latitude) || "null".equals(latitude)){
        	// 当前位置 没有获取
        	return -1;
        }
        
        double   long1 = Double.parseDouble(longitude);
        double   lat1 =  Double.parseDouble(latitude);
        if(StringUtils.isEmpty(lont)||StringUtils.isEmpty(lat)||!Utils.isNumbeic(lont)){
        	return -1 ;
        }
        double   long2 =  Double.parseDouble(lont) ;
        double  lat2 = Double.parseDouble(lat);
        MyLog.i("Distance", "long1::"+long1+" lat1"+lat1+" long2:"+long2+"  lat1:"+lat2);
           
        // Same haversine formula as the string overload, but radLat1 holds the target point's
        // latitude, and a zero latitude is not rejected here.
        double radLat1 = (lat2 * Math.PI / 180.0);
        
        double radLat2 = (lat1 * Math.PI / 180.0);
        
        double sinA = Math.sin((radLat1 - radLat2) / 2.0);
        
        double sinB = Math.sin((long2 - long1) * Math.PI / 180.0 / 2.0);
        
        double s = 2 * EARTH_RADIUS * Math.asin(Math.sqrt(sinA * sinA + Math.cos(radLat1) * Math.cos(radLat2) * sinB * sinB));// 距离
        
        // Truncates toward zero to whole metres.
        return new BigDecimal(s).longValue();
	}

}
