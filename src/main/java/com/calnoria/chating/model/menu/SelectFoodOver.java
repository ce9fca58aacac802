/*
 * Result of finishing dish selection: remarks, booked time slots, the amount due, the chosen dish
 * cards and a location built from the menu. getFoodNum totals selectNum across menuCards, and
 * setLocationSend fills locationSend from a MenuBook.
 */
package com.calnoria.chating.model.menu;

import com.calnoria.chating.model.partner.LocationSend;
import com.calnoria.chating.tools.Utils;

import java.io.Serializable;
import java.util.ArrayList;

//选菜完毕
public class SelectFoodOver implements Serializable{

	public String remarkString;
	public ArrayList<MenuBook_RoomJson> timeJson;
	public double needPay; //需要支付的金额
	
	public String orderId;
	public int resultType;
	
	public boolean isPayed;
	
	public ArrayList<MenuCard> menuCards;
	public String menuId;
	public LocationSend locationSend;
	
	public String newSelectFoodJson; //用于拼桌 点餐统计数据
	public String menuUserId; //点餐美食家的id
	
	//根据菜单设置位置信息
	public void setLocationSend(MenuBook book){
		locationSend = new LocationSend();
		locationSend.setType(2);
		locationSend.setTitle(book.title);
		locationSend.setProvince(book.province);
		locationSend.setTown(book.town);
		locationSend.setAddress(book.address);
		locationSend.setCity(book.city);
		locationSend.setLatitude(Utils.getDoubleStr(book.latitude));
		locationSend.setLongitude(Utils.getDoubleStr(book.longitude));
		locationSend.entityId = book.getId();
		locationSend.entityType = String.valueOf(17);
	}
	
	/**
	 * Sums selectNum over all cards; for example, cards with 2 and 3 give 5. A null list gives 0.
	 */
	public int getFoodNum(){
		int num = 0;
		if(menuCards!=null){
			for(int i=0;i<menuCards.size();i++){
				num += menuCards.get(i).selectNum;
			}
		}
		return num;
	}
	
	
	
}
