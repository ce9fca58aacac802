/*
 * Serializable holder for one user found by a search, with public fields that callers read
 * directly or through getters.
 */
package com.calnoria.chating.model.partner;

import java.io.Serializable;

/**
 * 搜索到的用户
 */
public class SearchUser implements Serializable {
    public String id;
    public String userId;
    public String nickName;
    public String icon;
    public String icon_url;
    public boolean isCollect;
    public boolean collectUser;
    public boolean isSelect;

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Falls back to icon only when icon_url is null; an empty icon_url is returned as it is.
     */
    public String getIcon_url() {
        return icon_url != null ? icon_url : icon;
    }

    public boolean isCollectUser() {
        return collectUser;
    }
}
