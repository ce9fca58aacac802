package com.calnoria.chating.view.myInterface;

/**
 * @Description: 主页面数据改变监听
 **/

public interface MainDataHaveChange {

    /**
     * ture 为有数据 false为无数据
     * num 为已选数量
     */
    void haveData(boolean isHave, int num);

    /**
     * showBottom and hindBottom come as a pair; callers use them to toggle the bottom area.
     */
    void showBottom();

    void hindBottom();
}
