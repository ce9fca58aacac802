/*
 * One user's log entry, with order and collect flags.
 */
package com.calnoria.chating.model.menu;

import com.calnoria.chating.model.user.UserDetailInfo2;

public class MenuLogVo_Records {
	public UserDetailInfo2 userVo;
	public boolean order;
	public boolean collect;
}
