/*
 * Holds one menu item with its price, percent discount, limited discount quantity, selected
 * quantity and display flags, and turns it into display text, request maps and totals. Prices and
 * discounts are decimal strings that are parsed with BigDecimal whenever a value is computed, so
 * non-numeric text throws NumberFormatException. The total and fee methods combine three helpers:
 * getSinglePrice gives the discounted unit price, getRealDisCountNum gives how many selected units
 * get that price, and getTotalPricePre is the undiscounted fallback. Hourly items are also
 * multiplied by the hours field or by a passed hour count. Media come from the comma-separated
 * coverUrl string, whose first entry is the cover. getShareModelMenu is a static helper that fills
 * a ShareModel for a shop's menu.
 */
package com.calnoria.chating.model.menu;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.dataNew.PmsCategoryVo;
import com.calnoria.chating.dataNew.ShopData;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuCard implements Serializable {
    public boolean isSelect;
    public double reRate;//返现比例
    public double proRate;//推广比例
    public double liveRate;//直播比例
    public double reMin;
    public String reStart;
    public String reEnd;

    public String id;
    private String coverUrl;
    private String entityId;
    private String entityType;
    private String forwardNum;
    /**
     * Sent as discountNum by getSaveMap, but the pricing methods read the deprecated discount_num
     * field instead.
     */
    private int discountNum;
    private String isEdit;
    /**
     * Changed by addLikeNum and delLikeNum with no bounds check, so it can go below zero.
     */
    public int likeNum;
    public int dislikeNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String menuId;
    /**
     * Sent as payHour by getSaveMap, but isHourPay and isPayHour read the deprecated pay_hour
     * field, so setting this alone does not switch pricing to hourly.
     */
    private String payHour;
    private int score;
    private int sort;
    public String tagId;
    public String userId;
    private int watchTimes;

    public String getCoverUrl() {
        return coverUrl;
    }

    /**
     * Returns the first comma-separated entry. For example, "a.jpg,b.jpg" gives "a.jpg"; a value
     * without commas, null or empty is returned unchanged.
     */
    public String getCoverUrlBg() {
        if (TextUtils.isEmpty(coverUrl)) {
            return coverUrl;
        }
        if (coverUrl.contains(",")) {
            return coverUrl.split(",")[0];
        } else {
            return coverUrl;
        }
    }
    /**
     * Only setImageList fills this list; getImageList builds its result from coverUrl and does not
     * read it.
     */
    public List<FileUrlsEntity> pmsFoodMediaVoList;
    /**
     * Skips entry 0, which getCoverUrlBg uses as the cover, and wraps each later entry as an image
     * with fileType "0". For example, "a,b,c" gives b and c, and a single URL gives an empty list.
     * Java's split drops trailing empty strings, so "a," also gives an empty list.
     */
    public List<FileUrlsEntity> getImageList() {
        List<FileUrlsEntity> ret=new ArrayList<>();
        if (TextUtils.isEmpty(coverUrl)) {
            return ret;
        }
        if (coverUrl.contains(",")) {
            String[] tmp = coverUrl.split(",");
            for (int i=1;i<tmp.length;i++) {
                FileUrlsEntity entity=new FileUrlsEntity();
                entity.coverUrl=tmp[i];
                entity.fileUrl=tmp[i];
                entity.fileType="0";
                ret.add(entity);
            }
        }
        return ret;

    }
    public void setImageList(List<FileUrlsEntity> coverUrl) {
        this.pmsFoodMediaVoList = coverUrl;
    }
    /**
     * When coverUrl has commas, it returns the entries from startFrom on, so a start past the end
     * gives an empty list. Otherwise it returns one entity holding coverUrl itself, even when that
     * is null or empty.
     */
    public List<FileUrlsEntity> getImageList(int startFrom) {
        List<FileUrlsEntity> ret=new ArrayList<>();
        if (!TextUtils.isEmpty(coverUrl) && coverUrl.contains(",")) {
            String[] tmp = coverUrl.split(",");
            for (int i=startFrom;i<tmp.length;i++) {
                FileUrlsEntity entity=new FileUrlsEntity();
                entity.coverUrl=tmp[i];
                entity.fileUrl=tmp[i];
                entity.fileType="0";
                ret.add(entity);
            }
        } else {
            FileUrlsEntity entity=new FileUrlsEntity();
        entity.coverUrl=coverUrl;
        entity.fileUrl=coverUrl;
        entity.fileType="0";
        ret.add(entity);
        return ret;
        }
        return ret;

    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getDiscountNum() {
        return discountNum;
    }

    public void setDiscountNum(int discountNum) {
        this.discountNum = discountNum;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    /**
     * Returns the same id as getId.
     */
    public String getFoodId() {
        return id;
    }

    public String getForwardNum() {
        return forwardNum;
    }

    public void setForwardNum(String forwardNum) {
        this.forwardNum = forwardNum;
    }

    public String getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(String isEdit) {
        this.isEdit = isEdit;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getPayHour() {
        return payHour;
    }

    public void setPayHour(String payHour) {
        this.payHour = payHour;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getWatchTimes() {
        return watchTimes;
    }

    public void setWatchTimes(int watchTimes) {
        this.watchTimes = watchTimes;
    }

    public String title;
    public String icon;
    public String description;
    /**
     * The default "0" makes isFood true; getSaveMap always sends this value.
     */
    public String type = "0";// 单品
    @Deprecated
    public int discount_num;// 特惠的份数限制
    /**
     * Percent off as a decimal string, so "20" means the unit price times 80/100. Empty means no
     * discount.
     */
    public String discount;
    public String tag;
    /**
     * Unit price as a decimal string. Empty is treated as "0" by most methods, but
     * getTotalPricePre returns "" for it.
     */
    public String price;
    @Deprecated
    public String pay_hour;
    public boolean isSend;
    public String reason;
    /**
     * "1" is read by isUnSell and getType, and "2" by isNoEdit. getSaveMap sends "2" when this is
     * empty.
     */
    public String status;
    public int num;
    public int userNum;
    public int sellerDelNum;
    /**
     * Quantity multiplied into every total and fee.
     */
    public int selectNum;
    @Deprecated
    public String user_id;

    public String represent_id;
    /**
     * Discounted units already taken elsewhere; getRealDisCountNum subtracts them from
     * discount_num.
     */
    public int otherDiscount = 0;

    /**
     * Card kind code: 1 add, 2 or 4 empty, 3 PZ, 6 delete, 7 other empty. isNoEditFood also needs
     * 0.
     */
    public int isAddType = 0;

    public boolean isPublish;

    public PmsCategoryVo pmsCategoryVo;

    public MenuCard_OtherInfo other_food_info;

    public void addLikeNum() {
        likeNum = likeNum + 1;
    }

    public void delLikeNum() {
        likeNum = likeNum - 1;
    }

    public void addDisLikeNum() {
        dislikeNum = dislikeNum + 1;
    }

    public void delDisLikeNum() {
        dislikeNum = dislikeNum - 1;
    }

    public double noPaidMoney;
    /**
     * Hour count used by getTotalPrice() and getTotalPricePre() for hourly items; the overloads
     * that take payHours ignore it.
     */
    public int hours = 1;
    public int changePrim_num = 0;
    public int changeDis_num = 0;
    public int changeSelectNum = 0;

    /**
     * Builds the discount label: "免费" when the item ends up free, tenths plus "折" when discounted,
     * and an empty string for a nonzero price with no discount or for an empty price.
     */
    public String getDisCountString() {
        StringBuilder builder = new StringBuilder();
        if (!StringUtils.isEmpty(price)) {
            if (!StringUtils.isEmpty(discount) && new BigDecimal(discount).compareTo(new BigDecimal(0)) > 0) {
                // Discounted price = price × (100 − discount) / 100, rounded half-up to 2 places,
                // so price 20 and discount 15 give 17.00.
                String disPrice = new BigDecimal(price).multiply(
                        new BigDecimal(100).subtract(new BigDecimal(discount))).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toString();
                // A 100 percent discount, or a discounted price that rounds to zero, counts as
                // free.
                if (new BigDecimal(discount).compareTo(new BigDecimal(100)) == 0 || new BigDecimal(disPrice).compareTo(new BigDecimal(0)) == 0) {
                    builder.append("免费");
                } else {
                    // (100 − discount) / 10 rounded to 2 places, so discount 15 gives 8.50, which
                    // is passed through Utils.subZeroAndDot before "折" is appended.
                    builder.append(Utils.subZeroAndDot(new BigDecimal(100).subtract(new BigDecimal(discount)).divide(new BigDecimal(10), 2, BigDecimal.ROUND_HALF_UP).toString()));
                    builder.append("折");
                }
            } else {
                // With no positive discount, only a zero price gets a label.
                if (new BigDecimal(price).compareTo(new BigDecimal(0)) == 0) {
                    builder.append("免费");
                }
            }
        }

        return builder.toString();
    }

    public boolean canBuy() {
        // False when the item's userId matches the current user id from SPManager, so a user
        // cannot buy their own item.
        if (userId.equals(SPManager.getCurrentUserId(AndroidApplication.getContext()))) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same test as isHourPay.
     */
    public boolean isPayHour() {
        if ("1".equals(pay_hour)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isFood() {
        if ("0".equals(type)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isUnSell() {
        if ("1".equals(status)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isNoEdit() {
        if ("2".equals(status)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds the save request. id, title, description, tagId and payHour are left out when empty,
     * discount and price default to "0", and status defaults to "2". coverUrl, type and
     * discountNum are always sent, coverUrl even when null.
     */
    public Map getSaveMap() {
        Map map = new ArrayMap();
        if (!StringUtils.isEmpty(id)) {
            map.put("id", id);
        }
        map.put("coverUrl", coverUrl);
        if (!StringUtils.isEmpty(title)) {
            map.put("title", title);
        }
        if (!StringUtils.isEmpty(description)) {
            map.put("description", description);
        }
        if (!StringUtils.isEmpty(discount)) {
            map.put("discount", discount);
        } else {
            map.put("discount", "0");
        }
        if (!StringUtils.isEmpty(tagId)) {
            map.put("tagId", tagId);
        }
        if (!StringUtils.isEmpty(price)) {
            map.put("price", price);
        } else {
            map.put("price", "0");
        }
        if (!StringUtils.isEmpty(payHour)) {
            map.put("payHour", payHour);
        }
        if (!StringUtils.isEmpty(status)) {
            map.put("status", status);
        } else {
            map.put("status", "2");
        }
        map.put("type", type);
        map.put("discountNum", String.valueOf(discountNum));
        return map;

    }
    /**
     * Sends only id, title, description, price (defaulting to "0") and the current user's id from
     * UserManager.
     */
    public Map getSaveMap(ArrayList<FileUrlsEntity> media) {
        Map map = new ArrayMap();
        if (!StringUtils.isEmpty(id)) {
            map.put("id", id);
        }
        if (!StringUtils.isEmpty(title)) {
            map.put("title", title);
        }
        if (!StringUtils.isEmpty(description)) {
            map.put("description", description);
        }
        if (!StringUtils.isEmpty(price)) {
            map.put("price", price);
        } else {
            map.put("price", "0");
        }
        map.put("userId", UserManager.getInstance().getUserInfoNew().userId);
        return map;

    }
    /**
     * Holds the same keys and defaults as getSaveMap(ArrayList) but as a JSONObject. If a put
     * throws JSONException, the keys added before it are still returned.
     */
    public JSONObject getSaveJSONObject() {
        JSONObject map = new JSONObject();
        try {
            if (!StringUtils.isEmpty(id)) {
                map.put("id", id);
            }
            if (!StringUtils.isEmpty(title)) {
                map.put("title", title);
            }
            if (!StringUtils.isEmpty(description)) {
                map.put("description", description);
            }
            if (!StringUtils.isEmpty(price)) {
                map.put("price", price);
            } else {
                map.put("price", "0");
            }
            map.put("userId", UserManager.getInstance().getUserInfoNew().userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;

    }

    public boolean isNoComple() {
        // True only when tag equals the literal "%S-1"; getType shows a fixed label for that
        // value.
        if (StringUtils.equals(tag, "%S-1")) {
            return true;
        } else {
            return false;
        }

    }

    public boolean isNoEditFood() {
        // Needs both a regular card (isAddType 0) and an empty title.
        return isAddType == 0 && TextUtils.isEmpty(title);
    }

    public String getType() {
        // Unlisted status takes priority over the tag, so a status "1" item shows "已下架" whatever
        // its tag.
        if (isUnSell()) {

            return "已下架";
        } else {
            if (StringUtils.equals(tag, "%S-1")) {
                return "添加菜谱分类";
            } else {
                return tag;
            }

        }
    }

    public String getTypeString() {
        return tag;
    }

    public boolean isHourPay() {
        if (StringUtils.equals(pay_hour, "1")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * These checks read the isAddType code described at that field; 2 and 4 both count as empty.
     */
    public boolean isAddType() {
        return isAddType == 1;
    }

    public boolean isDelType() {
        return isAddType == 6;
    }

    public boolean isPZType() {
        return isAddType == 3;
    }

    public boolean isOtherEmptyType() {
        return isAddType == 7;
    }

    public boolean isEmptyType() {
        return isAddType == 2 || isAddType == 4;
    }

    /**
     * Returns "" instead of null or empty so views can set the text directly.
     */
    public String getShowTitle() {
        if (StringUtils.isEmpty(title)) {
            return "";
        }
        return title;
    }

    public String getShowDesc() {
        if (StringUtils.isEmpty(description)) {
            return "";
        }
        return description;
    }

    // 单个商品的折后价
    public String getSinglePrice() {
        if (StringUtils.isEmpty(price)) {
            return "0";
        }
        if (StringUtils.isEmpty(discount)) {
            return price;
        } else {
            return new BigDecimal(price).multiply(
                    new BigDecimal(100).subtract(new BigDecimal(discount))).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toString();
        }
    }

    public String getSinglePricePre() {
        if (StringUtils.isEmpty(price)) {
            return "0";
        }
        return price;// 单个商品的原始价
    }

    /**
     * agentSale is a percentage of the unit price. Each per-unit fee is rounded to 2 places before
     * it is multiplied by a quantity. An empty or zero agentSale, or an empty price, gives "0".
     */
    public String getChargeFee(String agentSale) {
        if (StringUtils.isEmpty(agentSale) || new BigDecimal(agentSale).compareTo(new BigDecimal(0)) == 0) {
            return "0";
        }
        if (StringUtils.isEmpty(price)) {
            return "0";
        }

        if (StringUtils.isEmpty(discount)) {
            // With no discount, every selected unit pays the fee on the full price.
            return new BigDecimal(agentSale).multiply(new BigDecimal(price)).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(selectNum)).toString();
        }
        // The discount split applies only while discounted units remain and the discount is
        // positive; otherwise the check falls through to the full-price fee.
        if (getRealDisCountNum() > 0 && new BigDecimal(discount).compareTo(new BigDecimal(0)) > 0) {
            // Example: agentSale 10, price 25, discount 20, discount_num 3, otherDiscount 1 and
            // selectNum 5. Two units pay 20.00×10/100 = 2.00 each, giving 4.00. Three units pay
            // 25×10/100 = 2.50 each, giving 7.50. The total is 11.50.
            if (selectNum > getRealDisCountNum()) {
                // 有优惠部分的总费用
                String disPrice_price = new BigDecimal(getSinglePrice()).multiply(new BigDecimal(agentSale)).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(getRealDisCountNum())).toString();
                // 超过优惠部分的总费用
                String prePrice_price = new BigDecimal(getSinglePricePre()).multiply(new BigDecimal(agentSale)).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(selectNum - getRealDisCountNum())).toString();
                return new BigDecimal(disPrice_price).add(new BigDecimal(prePrice_price)).toString();
            } else {
//                有优惠部分的总费用
                return new BigDecimal(getSinglePrice()).multiply(new BigDecimal(agentSale)).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(selectNum)).toString();
            }
        }
        // Reached when no discounted units remain (getRealDisCountNum ≤ 0) or the discount is zero
        // or negative.
        return new BigDecimal(agentSale).multiply(new BigDecimal(price)).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(selectNum)).toString();

    }

    // 动态商品的折后总得售价
    public String getTotalPrice(int payHours) {
        if (StringUtils.isEmpty(price)) {
            return "0";
        }
        if (StringUtils.isEmpty(discount)) {
            return getTotalPricePre(payHours);
        }
        // When discount_num is 0, getRealDisCountNum is Integer.MAX_VALUE, so selectNum never
        // exceeds it and every unit is discounted.
        if (getRealDisCountNum() > 0 && new BigDecimal(discount).compareTo(new BigDecimal(0)) > 0) {
            if (isHourPay()) {
                double h_price_price = 0;
                if (selectNum > getRealDisCountNum()) {
                    // 有优惠部分的总费用
                    String disPrice_price = new BigDecimal(getSinglePrice()).multiply(new BigDecimal(getRealDisCountNum())).toString();
                    // 超过优惠部分的总费用
                    String prePrice_price = new BigDecimal(getSinglePricePre()).multiply(new BigDecimal(selectNum - getRealDisCountNum())).toString();
                    // The per-hour subtotal is stored as a double, and the double's binary value
                    // is then multiplied and rounded back to 2 places. Example: price 10, discount
                    // 50, two discounted units and selectNum 3 give 5.00×2 + 10×1 = 20.00, and
                    // with payHours 2 the result is 40.00.
                    h_price_price = new BigDecimal(disPrice_price).add(new BigDecimal(prePrice_price)).divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
                } else {
                    h_price_price = new BigDecimal(getSinglePrice()).multiply(new BigDecimal(selectNum)).divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
                }
                return new
                        BigDecimal(h_price_price).multiply(new BigDecimal(payHours)).divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP).toString();
            } else {
                // Non-hourly items ignore payHours.
                if (selectNum > getRealDisCountNum()) {
                    // 有优惠部分的总费用
                    String disPrice_price = new BigDecimal(getSinglePrice()).multiply(new BigDecimal(getRealDisCountNum())).toString();
                    // 超过优惠部分的总费用
                    String prePrice_price = new BigDecimal(getSinglePricePre()).multiply(new BigDecimal(selectNum - getRealDisCountNum())).toString();
                    return new
                            BigDecimal(disPrice_price).add(new BigDecimal(prePrice_price)).divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP).toString();
                } else {
                    return new
                            BigDecimal(getSinglePrice()).multiply(new BigDecimal(selectNum)).divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP).toString();
                }
            }

        }

        return getTotalPricePre(payHours);
    }

    /**
     * Works the same way as getTotalPrice(int), but hourly items use the hours field, which
     * defaults to 1.
     */
    public String getTotalPrice() {
        if (StringUtils.isEmpty(price)) {
            return "0";
        }
        if (StringUtils.isEmpty(discount)) {
            return getTotalPricePre();
        }
        if (getRealDisCountNum() > 0 && new BigDecimal(discount).compareTo(new BigDecimal(0)) > 0) {
            if (isHourPay()) {
                double h_price_price = 0;
                if (selectNum > getRealDisCountNum()) {
                    // 有优惠部分的总费用
                    String disPrice_price = new BigDecimal(getSinglePrice()).multiply(new BigDecimal(getRealDisCountNum())).toString();
                    // 超过优惠部分的总费用
                    String prePrice_price = new BigDecimal(getSinglePricePre()).multiply(new BigDecimal(selectNum - getRealDisCountNum())).toString();
                    h_price_price = new BigDecimal(disPrice_price).add(new BigDecimal(prePrice_price)).divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
                } else {
                    h_price_price = new BigDecimal(getSinglePrice()).multiply(new BigDecimal(selectNum)).divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
                }
                return new
                        BigDecimal(h_price_price).multiply(new BigDecimal(hours)).divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP).toString();
            } else {
                if (selectNum > getRealDisCountNum()) {
                    // 有优惠部分的总费用
                    String disPrice_price = new BigDecimal(getSinglePrice()).multiply(new BigDecimal(getRealDisCountNum())).toString();
                    // 超过优惠部分的总费用
                    String prePrice_price = new BigDecimal(getSinglePricePre()).multiply(new BigDecimal(selectNum - getRealDisCountNum())).toString();
                    return new
                            BigDecimal(disPrice_price).add(new BigDecimal(prePrice_price)).divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP).toString();
                } else {
                    return new
                            BigDecimal(getSinglePrice()).multiply(new BigDecimal(selectNum)).divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP).toString();
                }
            }

        }
        return getTotalPricePre();
    }

    /**
     * Returns how many selected units still get the discount. For example, discount_num 3 with
     * otherDiscount 1 gives 2. The result can be 0 or negative, and the callers then charge the
     * full price.
     */
    public int getRealDisCountNum() {
        if (discount_num > 0) {
            return discount_num - otherDiscount;
        } else {
            // Callers compare selectNum against this value, so returning the maximum means no unit
            // ever falls outside the discounted share.
            return Integer.MAX_VALUE;//表示无优惠
        }
    }

    /**
     * Returns price × selectNum rounded half-up to 2 places, multiplied by hours and rounded again
     * for hourly items. An empty price gives "", unlike the "0" from getTotalPrice.
     */
    public String getTotalPricePre() {
        if (StringUtils.isEmpty(price)) {
            return "";
        }
        if (isHourPay()) {
            BigDecimal float_price = new BigDecimal(price).multiply(new BigDecimal(selectNum)).divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP);
            return float_price.multiply(new BigDecimal(hours)).divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP).toString();
        }
        return new BigDecimal(price).multiply(new BigDecimal(selectNum)).divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Works like getTotalPricePre(), but hourly items are multiplied by payHours instead of the
     * hours field.
     */
    public String getTotalPricePre(int payHours) {
        if (StringUtils.isEmpty(price)) {
            return "";
        }
        if (isHourPay()) {
            BigDecimal float_price = new BigDecimal(price).multiply(new BigDecimal(selectNum)).divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP);
            return float_price.multiply(new BigDecimal(payHours)).divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP).toString();
        }
        return new BigDecimal(price).multiply(new BigDecimal(selectNum)).divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP).toString();
    }

    public String cart_id;

    public boolean isShowFoodLike() {
        return true;
    }

    /**
     * Two cards are equal when their ids are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof MenuCard) {
            return ((MenuCard) obj).getId().equals(id);
        } else {
            return false;
        }
    }

    public double freight;

    /**
     * Fills a share model for a shop's menu page. The web target and the mini-program path both
     * carry the shop's userId as a query value, and a null shop gives an empty userId, a null
     * image and no tag.
     */
    public static ShareModel getShareModelMenu(ShopData mBaseData) {
        ShareModel shareModel = new ShareModel();
        String userId = "";
        if (mBaseData != null) {
            userId = mBaseData.userVo.userId;
        }
        shareModel.shopData = mBaseData;
        shareModel.targeUrl = "https://share.example/fn/html/fw/main.html?entityId=" + userId;
        shareModel.weChatUrl = "pages/me/menu/main?isshare=1&pubId=" + userId;
        shareModel.title = "悦味认证餐饮品牌商";
        shareModel.imgUrl = mBaseData == null ? null : mBaseData.userVo.icon;
        shareModel.shareType = 11;
        shareModel.userId = userId;
        shareModel.entityType = String.valueOf(17);
        StringBuilder tag = new StringBuilder("悦味认证餐饮品牌商");
        tag.append("\n");
        tag.append("匠心烹制 不辜负每一位食客");
        tag.append("\n");
        tag.append("预约消费即刻返现");
        tag.append("%");
        shareModel.simpleTag = tag.toString();
        // Overwrites the title set above with the three-line promotional text, which ends in "%".
        shareModel.title = tag.toString();
        // Without shop data there is no name or address to add to the tag.
        if (mBaseData == null)
            return shareModel;

        String desc = mBaseData.name;
        // City, town and street are joined without separators.
        String address = mBaseData.city + mBaseData.town + mBaseData.address;
        desc = "[" + desc + "] " + "\n" + "餐厅地址：" + address;
        shareModel.tag = desc;

        return shareModel;
    }
}
