/*
 * Supplies a search page's current conditions to its child fragments: query text, location, type,
 * payment and selection lookups, and a hook that filters a result list.
 */
package com.calnoria.chating.Interface;

import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.punch.PunchSearchData;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页提供给子Fragment的搜索条件
 */
public interface GetSearchListener {
    String getSearchString();

    /**
     * 省、区、标签筛选：没有筛选条件的搜索页不用实现
     */
    default String getProvince() {
        return null;
    }

    String getCity();

    default String getTown() {
        return null;
    }

    String getLatitude();

    String getLongitude();

    default String gettags1() {
        return null;
    }

    /**
     * Returns 0 when a page has no tag filter, matching the null defaults of the other optional
     * getters.
     */
    default int gettags3() {
        return 0;
    }

    int getType();

    boolean isPayed(String id);

    ArrayList<MenuCard> getSelectOldMenuCard();

    List<PunchSearchData> DelSomeData(List<PunchSearchData> list);
}
