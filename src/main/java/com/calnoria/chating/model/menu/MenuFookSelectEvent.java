/*
 * Event carrying the selected dishes together with their menu.
 */
package com.calnoria.chating.model.menu;

import java.util.ArrayList;

//选择菜品成功
public class MenuFookSelectEvent {
	public ArrayList<MenuCard> menuCards;
	public MenuBook menuBook;
}
