/*
 * Food tag holding its dishes in foodVoList, with a sort value and an isSend flag.
 */
package com.calnoria.chating.model.menu;

import java.util.List;

public class MenuFoodTag {
	public String type;
	public String tag;
	public String tag_id;
	public String userId;
	public String menuId;
	public List<MenuCard> foodVoList;
	public String title;
	public String id;
	public int sort;

	//是否已经发送过本标签的菜品
	public boolean isSend;
}
