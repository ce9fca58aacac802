/*
 * Wraps a list of per-user records from a menu log.
 */
package com.calnoria.chating.model.menu;

import java.util.List;

public class MenuLogVo {
	
	public List<MenuLogVo_Records> records;
}
