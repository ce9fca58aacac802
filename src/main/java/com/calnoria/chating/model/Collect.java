/*
 * Serializable holder of a collection count, its id and a collected flag.
 */
package com.calnoria.chating.model;

import java.io.Serializable;

public class Collect implements Serializable
{
	public int collect_num;// 收藏数量
	public String collect_id;// 收藏ID
	public boolean is_collected;// 是否收藏状态

}
