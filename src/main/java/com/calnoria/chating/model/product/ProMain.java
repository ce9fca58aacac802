package com.calnoria.chating.model.product;

import com.calnoria.chating.model.Collect;

import java.io.Serializable;
import java.util.List;

/**
 * Counts, prices and flags are kept as strings here. isOnSell and isRepresentOn hold "0" or "1",
 * so parse or compare them as text.
 */
public class ProMain implements Serializable{

	public String itemId;// 接拍ID
	public String sellType;// 售卖类型，接拍类型
	public String itemName;// 接拍名
	public String itemPrice;// 价格
	public String publisherId;// 发布者ID
	public String remainNum;// 剩余数量
	public List<ItemUrl> itemUrls;// 图片，视频URL
	public String brandName;// 品牌名称
	public String cartNum;// 购物车内的数量
	public String isOnSell;// 0-未上架/1-已上架
	public String representId;// 代购表ID
	public String representNum;// 已代购件数
	public String maxRepNum;// 最多可代购件数
	public String isRepresentOn;// 0-未上架/1-已上架
	public boolean isCanChangeRep;
	public boolean isRepresented;// 接拍是否已过代购 true 过期 false 未过期
	public Collect collect;// 收藏信息
}
