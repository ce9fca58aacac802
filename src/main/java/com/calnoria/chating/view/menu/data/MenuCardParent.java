/*
 * Groups a list of menu cards under one id and title, forming a category.
 */
package com.calnoria.chating.view.menu.data;

import com.calnoria.chating.model.menu.MenuCard;

import java.util.List;

public class MenuCardParent {

    public String id;
    public String title;
    public List<MenuCard> list;
}
