/*
 * Groups menu cards under one tag id and tag name.
 */
package com.calnoria.chating.model.menu;

import java.util.List;

public class MenuCardInfo {

    public String tag_id;
    public String tag;
    public List<MenuCard> info;
}
