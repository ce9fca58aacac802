/*
 * Groups one list section: a type, a top-view flag and paging counters that start at page 1 with a
 * total of 0. It carries item lists typed as punchPerson, GuessMenuFood and GuessUserInfo.
 */
package com.calnoria.chating.model.publish;

import com.calnoria.chating.model.menu.GuessMenuFood;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.model.user.GuessUserInfo;

import java.util.List;

public class MainFooderList {

	public boolean isTopView;
	public int type;
	public int pageNum = 1;
	public int allNum = 0;
	public List<punchPerson> OutFoodSeller;
	public List<GuessMenuFood> MenuFoods;
	public List<GuessUserInfo> UserInfos;
}
