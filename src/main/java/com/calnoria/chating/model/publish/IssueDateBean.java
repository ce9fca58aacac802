/*
 * Describes one dated entry with a date range, price or discount, label text, limits and room
 * counts, plus flags for selection, an end marker and showing a copy option. Constructors fill
 * different subsets of these fields, and getLaberSting renders the comma-separated labels as
 * hash-wrapped tags.
 */
package com.calnoria.chating.model.publish;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

public class IssueDateBean implements Serializable, Cloneable {

	public String limitNum, type, bedNum, roomNum, sunNum,washRoomNum, description,  size_type, price_type;
	public String price;
	public String discount;// 折扣
	public String laber;
	/**
	 * isEnd defaults to false and isShowCopy to true; isSelect defaults to false.
	 */
	public boolean isSelect, isEnd = false, isShowCopy = true;
	public Date startDate, endDate;
	public String baseBulid;

	public IssueDateBean() {
	}

	public IssueDateBean(Date startDate, Date endDate, String price, String laber, String limitNum, String type, String description) {
		super();
		this.startDate = startDate;
		this.endDate = endDate;
		this.price = price;
		this.laber = laber;
		this.limitNum = limitNum;
		this.type = type;
		this.isSelect = false;
		this.description = description;
		// The two constructors that take a price directly set price_type to "0".
		price_type = "0";
	}

	public IssueDateBean(Date startDate, Date endDate, String price, String laber, String limitNum, String type, String roomNum, String bedNum, String washRoomNum, String sunNum, String description) {
		super();
		this.startDate = startDate;
		this.endDate = endDate;
		this.price = price;
		this.laber = laber;
		this.limitNum = limitNum;
		this.type = type;
		this.isSelect = false;
		this.roomNum = roomNum;
		this.bedNum = bedNum;
		this.washRoomNum = washRoomNum;
		this.sunNum = sunNum;
		this.description = description;
		price_type = "0";
	}

	/**
	 * The amount passed as discount is stored by price_type: for "3" it goes into discount and
	 * price becomes "0"; for any other type it is stored as the price.
	 */
	public IssueDateBean(Date startDate, Date endDate, String discount, String laber, String limitNum, String type, String description, String price_type) {
		super();
		this.startDate = startDate;
		this.endDate = endDate;
		this.laber = laber;
		this.limitNum = limitNum;
		this.type = type;
		this.isSelect = false;
		this.description = description;
		this.price_type = price_type;
		if (StringUtils.equals(price_type, "3")) {
			this.price = "0";
			this.discount = discount;
		} else
			this.price = discount;

	}

	/**
	 * Like the eight-argument constructor, except that for a price_type other than "3" the price
	 * comes from discount and size_price is stored in discount.
	 */
	public IssueDateBean(Date startDate, Date endDate, String discount, String laber, String limitNum, String type, String description, String size_price, String price_type) {
		super();
		this.startDate = startDate;
		this.endDate = endDate;
		this.laber = laber;
		this.limitNum = limitNum;
		this.type = type;
		this.isSelect = false;
		this.description = description;
		this.price_type = price_type;
		if (StringUtils.equals(price_type, "3")) {
			this.price = "0";
			this.discount = discount;
		} else {
			this.price = discount;
			this.discount = size_price;
		}

	}

	/**
	 * Sets only the end flag; every other field keeps its default.
	 */
	public IssueDateBean(boolean isEnd) {
		super();
		this.isEnd = isEnd;
	}

	/**
	 * A null or empty label gives "", and "a,b" gives "#a#  #b#  ", with two trailing spaces after
	 * each tag, the last included.
	 */
	public String getLaberSting() {
		String result = "";
		if (StringUtils.isEmpty(laber))
			return result;
		String[] lb = laber.split(",");
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < lb.length; i++) {
			sb.append("#").append(lb[i]).append("#").append("  ");
		}
		return sb.toString();
	}
}
