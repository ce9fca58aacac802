/*
 * Table-share clock state: type "0" or "3" is kind 1 (multi-person); any other type, null
 * included, is kind 2.
 */
package com.calnoria.chating.model.menu;

public class MenuFoodOrderCard_ClockInfo {
	public String status;
	public String type;

	public boolean isMorePunch(){
		if("0".equals(type)||"3".equals(type)){
			return true;
		}
		return false;
	}
	public int getShowTypeForSell(){
		if(isMorePunch()){
			return 1;
		}
		return 2;
	}
}
