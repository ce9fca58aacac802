/*
 * Plain public fields for a user id and an icon URL, plus a boolean that starts false.
 */
package com.calnoria.chating.model;

public class UserPerson {
    //UserId
    public String userId;
    //iconUrl
    public String iconUrl;
    //是否置顶
    public boolean isTop;
}
