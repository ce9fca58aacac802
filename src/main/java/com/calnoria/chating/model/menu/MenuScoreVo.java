/*
 * Score for one type, with the number of users counted.
 */
package com.calnoria.chating.model.menu;

public class MenuScoreVo {
	public String type;
	public double score;
	public int userNum;
}
