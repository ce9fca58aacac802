/*
 * Models one search result, either a table-sharing activity or a recipe, chosen by the type code;
 * getEntityId, getEntityType and isMenuBook all branch on it. The methods turn raw fields into
 * display values: cover and avatar URLs from chatGroupVo or menuVo's user, a label from four
 * counters, a padded participant list, and an address built from province, city and town. Location
 * fields are exported by changeToMap and changeToMyAddress.
 */
package com.calnoria.chating.model.punch;

import android.util.ArrayMap;

import com.google.gson.annotations.SerializedName;
import com.calnoria.chating.model.menu.MenuBook;
import com.calnoria.chating.model.menu.MenuLogVo;
import com.calnoria.chating.model.partner.Blog;
import com.calnoria.chating.model.partner.ChatGroup;
import com.calnoria.chating.model.publish.MyAddress;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class PunchSearchData {
    public String id;  // 0状态下 id是martch_id   1的时候id无用
    public String menuId;  //steg.user_menu id (type为1的时候有用) 点击item 的时候用 菜谱id
    public String type;     //0:拼桌活动  1：菜谱
    public String has_clock;    // 0无1有打卡
    public MenuBook menuVo;
    public String top;

    public String address;

    public UserVoBean getUserVo() {
        return userVo;
    }

    public void setUserVo(UserVoBean userVo) {
        this.userVo = userVo;
    }

    private UserVoBean userVo;

    /**
     * These four counters are read in this order by getPunchTypeString, and only values above zero
     * add a part to the label.
     */
    public int clockLog1Num;
    public int clockLog2Num;
    public int clockLog3Num;
    public int clockLog4Num;

    public MenuLogVo menuLogVoIPage;

    public String city;
    public int ing_clock_num;
    public int today_clock_num;


    public String discount_json;

    public String push;
    public int clockNum;
    public String title;
    public String latitude;
    public String longitude;
    public String province;
    public String town;

    public int menuLogNum;

    public ChatGroup chatGroupVo;
    /**
     * This field is left untyped. getBlogs casts it to Map and expects a records entry, so any
     * other non-null type makes that cast throw ClassCastException.
     */
    public Object dynamicBlogVoIPage;

    /**
     * Returns an empty list when the page or its records entry is missing. Otherwise the records
     * value is turned into a string and parsed into Blog objects by JSONUtil.getList, and each
     * blog is given this item's longitude, latitude and title.
     */
    public List<Blog> getBlogs() {
        List<Blog> blogs = new ArrayList<>();
        if (dynamicBlogVoIPage == null)
            return blogs;
        Map map = (Map) dynamicBlogVoIPage;
        if (map.get("records") == null)
            return blogs;
        blogs = JSONUtil.getList("" + map.get("records"), Blog.class);
        // If JSONUtil.getList yields null, the loop is skipped and null is returned, unlike the
        // two earlier exits.
        if (blogs != null) {
            MyLog.i("test", "blogs size:" + blogs.size());
            for (int i = 0; i < blogs.size(); i++) {
                blogs.get(i).longitude = longitude;
                blogs.get(i).latitude = latitude;
                blogs.get(i).title = title;
            }
        }
        return blogs;
    }


    /**
     * Takes the chat group's bgUrl when it is non-empty, otherwise the head URL of menuVo's user,
     * which may be null, otherwise "".
     */
    public String getShowCoverUrl() {
        if (chatGroupVo != null && !StringUtils.isEmpty(chatGroupVo.bgUrl)) {
            return chatGroupVo.bgUrl;
        } else if (menuVo != null && menuVo.getUserVo() != null) {
            return menuVo.getUserVo().getHeadUrl();
        }
        return "";
    }

    public String getGroupTheme() {
        if (chatGroupVo != null) {
            return chatGroupVo.title;
        }
        return "";
    }

    public boolean isTop() {
        return "1".equals(top);
    }

    public boolean isPush() {
        if ("1".equals(push)
                || "2".equals(push)) {
            return true;
        }
        return false;
    }

    /**
     * A separator is added only after something is already in the builder. For example,
     * clockLog1Num 2 and clockLog3Num 1 give "拼桌活动：2个AA付 · 1个我请客", and all counts at zero or below
     * give "".
     */
    public String getPunchTypeString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (clockLog1Num > 0) {
            stringBuilder.append(clockLog1Num);
            stringBuilder.append("个AA付");
        }
        if (clockLog2Num > 0) {
            stringBuilder.append(stringBuilder.length() > 0 ? " · " : "");
            stringBuilder.append(clockLog2Num);
            stringBuilder.append("个各付各");
        }
        if (clockLog3Num > 0) {
            stringBuilder.append(stringBuilder.length() > 0 ? " · " : "");
            stringBuilder.append(clockLog3Num);
            stringBuilder.append("个我请客");
        }
        if (clockLog4Num > 0) {
            stringBuilder.append(stringBuilder.length() > 0 ? " · " : "");
            stringBuilder.append(clockLog4Num);
            stringBuilder.append("个我蹭饭");
        }

        if (stringBuilder.length() > 0) {
            return "拼桌活动：" + stringBuilder.toString();
        } else {
            return "";
        }
    }


    /**
     * For a non-negative maxNum this returns exactly maxNum entries: leading records' userVo
     * wrapped in punchPerson, then null placeholders. For example, maxNum 4 with 2 records gives
     * [p1, p2, null, null], and 5 records keep only four. A negative maxNum returns an empty list.
     */
    public List<punchPerson> getPerson(int maxNum) {
        List<punchPerson> bookingNumberVos = new ArrayList<>();
        if (menuLogVoIPage != null && menuLogVoIPage.records != null) {
            for (int i = 0, j = Math.min(maxNum, menuLogVoIPage.records.size()); i < j; i++) {
                punchPerson appointUserBean = new punchPerson();
                appointUserBean.setBuyerVo(menuLogVoIPage.records.get(i).userVo);
                bookingNumberVos.add(appointUserBean);
            }
        }
        //没有预约时
        if (bookingNumberVos.size() < maxNum) {
            for (int i = 0, j = maxNum - bookingNumberVos.size(); i < j; i++) {
                bookingNumberVos.add(null);
            }
        }
        return bookingNumberVos;
    }

    /**
     * Prefers the user id inside menuVo. When menuVo is absent or that id is empty, it falls back
     * to this item's own id field.
     */
    public String getUserId() {
        if (menuVo != null && !StringUtils.isEmpty(menuVo.getUserId())) {
            return menuVo.getUserId();
        } else {
            return id;
        }
    }

    public String getUserImg() {
        if (menuVo != null && menuVo.getUserVo() != null) {
            return menuVo.getUserVo().getHeadUrl();
        } else {
            return "";
        }
    }


    /**
     * Type "0" gives "23" and type "1" gives "17"; any other value, including null, gives "".
     */
    public String getEntityType() {
        String entityType = "";
        if ("0".equals(type)) {
            entityType = "23";
        } else if ("1".equals(type)) {
            entityType = "17";
        }
        return entityType;
    }

    /**
     * Returns id for type "0" and menuId for type "1", otherwise ""; changeToMyAddress stores this
     * as address_id.
     */
    public String getEntityId() {
        String entityId = "";
        if ("0".equals(type)) {
            entityId = id;
        } else if ("1".equals(type)) {
            entityId = menuId;
        }
        return entityId;
    }

    /**
     * A missing menuVo, empty JSON, a null parse result or a missing discount key each fall back
     * to "折扣 0%". Otherwise the discount value, formatted by Utils.getIntStr, goes between "折扣 "
     * and "%".
     */
    public String getDiscountJsonString() {
        if (menuVo == null || StringUtils.isEmpty(menuVo.getDiscountJson())) {
            return "折扣" + " 0%";
        }

        Map discountMap = JSONUtil.getStringMap(menuVo.getDiscountJson());
        if (discountMap == null || discountMap.get("discount") == null) {
            return "折扣" + " 0%";
        }
        return "折扣" + " " + Utils.getIntStr("" + discountMap.get("discount")) + "%";
    }

    public boolean isMenuBook() {
        if (StringUtils.equals(type, "1")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A null or empty address is returned unchanged.
     */
    public String getShowAddress() {
        if (!StringUtils.isEmpty(address)) {
            // Only the first occurrence of province is removed. For example, province 辽宁, city 沈阳
            // and address 辽宁沈阳56号 give 沈阳56号; a null province leaves the address as is.
            if (city == null || address.contains(city)) {
                //包含城市 直接截去省份
                return StringUtils.replaceOnce(address, province, "");
            } else {
                //不包含城市
                //datain 辽宁沈阳  地址是56号 则城市为辽宁沈阳
                if (StringUtils.equals(city, town)) {
                    // Town is written once when it equals city. Otherwise city 沈阳, town 和平区 and
                    // address 56号 give 沈阳和平区56号.
                    return town + address;
                } else {
                    return city + town + address;
                }
            }
        } else {
            return address;
        }
    }

    public boolean haveClock() {
        if ("1".equals(has_clock)) {
            return true;
        }
        return false;
    }

    /**
     * Builds an Android ArrayMap containing only the location fields that are non-empty, so the
     * map may be empty.
     */
    public Map changeToMap() {
        Map params = new ArrayMap();
        if (!StringUtils.isEmpty(title)) {
            params.put("title", title);
        }
        if (!StringUtils.isEmpty(province)) {
            params.put("province", province);
        }
        if (!StringUtils.isEmpty(city)) {
            params.put("city", city);
        }
        if (!StringUtils.isEmpty(town)) {
            params.put("town", town);
        }
        if (!StringUtils.isEmpty(address)) {
            params.put("address", address);
        }
        if (!StringUtils.isEmpty(latitude)) {
            params.put("latitude", latitude);
        }
        if (!StringUtils.isEmpty(longitude)) {
            params.put("longitude", longitude);
        }
        return params;
    }

    /**
     * Unlike changeToMap, copies every location field even when it is empty or null.
     */
    public MyAddress changeToMyAddress() {
        MyAddress address = new MyAddress();
        address.address = this.address;
        address.city = city;
        address.latitude = latitude;
        address.longitude = longitude;
        address.title = title;
        address.town = town;
        address.province = province;
        address.address_id = getEntityId();
        return address;
    }

    public static class UserVoBean {

        @SerializedName("id")
        private String  idX;
        private String  uuid;
        private String  phone;
        @SerializedName("type")
        private String typeX;
        private String  isHidden;
        private String nickName;
        private String iconUrl;
        private String hideInfo;
        private int saleNum;
        private boolean collectUser;
        private boolean fans;

        public String getIdX() {
            return idX;
        }

        public void setIdX(String idX) {
            this.idX = idX;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getTypeX() {
            return typeX;
        }

        public void setTypeX(String typeX) {
            this.typeX = typeX;
        }

        public String getIsHidden() {
            return isHidden;
        }

        public void setIsHidden(String isHidden) {
            this.isHidden = isHidden;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getHideInfo() {
            return hideInfo;
        }

        public void setHideInfo(String hideInfo) {
            this.hideInfo = hideInfo;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(int saleNum) {
            this.saleNum = saleNum;
        }

        public boolean isCollectUser() {
            return collectUser;
        }

        public void setCollectUser(boolean collectUser) {
            this.collectUser = collectUser;
        }

        public boolean isFans() {
            return fans;
        }

        public void setFans(boolean fans) {
            this.fans = fans;
        }
    }
}
