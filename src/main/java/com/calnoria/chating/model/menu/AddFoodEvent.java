/*
 * Plain holder that bundles a menu card, two flags and a user id.
 */
package com.calnoria.chating.model.menu;

public class AddFoodEvent {
	public MenuCard menuCard;
	public boolean isAdd;
	public boolean isClear;
	public String userId;
}
