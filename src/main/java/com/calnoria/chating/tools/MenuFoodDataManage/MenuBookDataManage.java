/*
 * Dish manager for a group table's booked order; it reuses the group loader and also loads the
 * group's main record.
 */
package com.calnoria.chating.tools.MenuFoodDataManage;

import com.calnoria.chating.Base.BaseActivity;

import java.lang.ref.WeakReference;

/**
 * 拼桌订单的用餐菜品：和拼桌一样读取拼桌主表和成员的菜品
 */
public class MenuBookDataManage extends PunchCombinaDataManage {

    /**
     * The view must be a BaseActivity.
     */
    public MenuBookDataManage(WeakReference<UpDateViewIntface> view, boolean isMenuMaster, String clickMenuId) {
        // view.get() is cast straight to BaseActivity, so any other listener type throws
        // ClassCastException, and a cleared reference passes null.
        super(new WeakReference<BaseActivity>((BaseActivity) view.get()), isMenuMaster, clickMenuId);
    }

    /**
     * 先取主表（加减菜、支付的判断要用），再取成员和菜品
     */
    @Override
    public void getDetailData(String stId) {
        // Starts the main record request before the member and dish request.
        getPzById(stId);
        super.getDetailData(stId);
    }
}
