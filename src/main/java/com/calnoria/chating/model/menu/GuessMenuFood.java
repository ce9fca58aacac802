/*
 * Holds one recommended menu food with its poster's profile and collect info.
 */
package com.calnoria.chating.model.menu;

import com.calnoria.chating.model.Collect;

//菜单的推荐数据
public class GuessMenuFood {

    public String icon_url;
    public String nick_name;
    public String user_id;
    public MenuCard food_info;
    public Collect collect_info;
    public boolean isTopView;//最上方的头部显示
}
