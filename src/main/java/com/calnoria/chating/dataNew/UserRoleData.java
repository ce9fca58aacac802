/*
 * Fastjson-mapped response carrying a code, a message and the user's roles, each with a numeric
 * id, name, code and description. UserManager stores the parsed result, and aliAuth scans it for
 * one role id. UserRoleId collects the numeric role ids as static fields to compare against
 * UserRole.id.
 */
package com.calnoria.chating.dataNew;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class UserRoleData implements Serializable {

    @JSONField(name = "code")
    public int code;
    @JSONField(name = "msg")
    public String msg;
    @JSONField(name = "data")
    public List<UserRole> data;

    //是否拥有身份认证角色
    public static boolean aliAuth() {
        // Returns false when no role data is stored or its list is null. Otherwise it stops at the
        // first role whose id is 111, the value also held in UserRoleId.ROLE_ALI_AUTH. For
        // example, roles 103 and 111 give true, while roles 103 and 110 give false.
        UserRoleData roleData = UserManager.getInstance().getUserRoleData();
        if (roleData != null) {

            List<UserRole> datass = roleData.data;

            if (datass != null) {
                for (UserRole item :
                        datass) {
                    if (item.id == 111) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static class UserRole implements Serializable {
        @JSONField(name = "id")
        public int id;
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "code")
        public String code;
        @JSONField(name = "description")
        public String description;
    }

    /**
     * Matching is by id alone, so the name, code and description in UserRole play no part in role
     * checks.
     */
    public static class UserRoleId implements Serializable {
        public static int ROLE_ANCHOR = 110;//主播
        public static int ROLE_CLEAR_CAR_MANAGER = 124;//出车管理
        public static int ROLE_POST_SUPPLY_AUTH = 118;//供需平台直接认证权限
        public static int ROLE_POST_ALL_CATEGORY_AUTH = 119;//供需平台赞助商
        public static int ROLE_CITY_PARTNER = 117;//城市合伙人
        public static int ROLE_ALI_AUTH = 111;//有身份
        public static int ROLE_MAKER = 104;//创客
        public static int ROLE_COLLEGE_SHOP = 109;//学院商城
        public static int ROLE_CALL_SHOP = 112;//商家呼叫权限
        public static int ROLE_MAKER_CENTER = 114;//创客中心
        public static int ROLE_SHOP_AUTH = 115;//商家公司主体申请权限
        public static int ROLE_USER = 103;//个人用户
        public static int ROLE_ON_SHOP = 105;//特邀商家
        public static int ROLE_OFF_SHOP = 106;//商家
        public static int ROLE_MAKER_JP = 113;
    }
}
