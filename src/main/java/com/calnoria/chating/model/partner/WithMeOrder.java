/*
 * Holds order counts and an amount; haveOrder needs num plus ing_num positive.
 */
package com.calnoria.chating.model.partner;

public class WithMeOrder {
	public int num;
	public int ing_num;
	public int food_num;
	public float money;

	public boolean haveOrder(){
		return ing_num+num>0;
	}

}
