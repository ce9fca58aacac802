/*
 * Holds one order record built from loosely typed string fields. It derives display text, money
 * amounts and state flags from several string codes. Most getters ask getOrderVo for a nested
 * view, which returns orderVo if set and otherwise itemVo, and use the top-level field when both
 * are null. Order state is split across the top-level status, action and transferStatus codes plus
 * the nested view's status. The flag and label methods test these codes in fixed priority chains,
 * so the first match decides. getMap works the other way and packs the editable fields into a
 * request map.
 */
package com.calnoria.chating.model.power;

import android.util.ArrayMap;

import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.MyBigDecimalUtils;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.StatusUtils.UserTypeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class PowerOrderModel implements Serializable {
    public String action;
    public String address;
    public String arriveDate;
    public String buyerId;
    public UserDetailInfo2 buyerVo;
    public String city;
    public boolean collectBuyer;
    public String country;
    public String createDate;
    public String delFlag;
    public String delayEndDate;
    public String delayStartDate;
    public String description;
    public int distanceLimit;
    public String endDate;
    /**
     * Evidence entries; only the first one supplies the media list and description, while
     * getEvidenceVoIds joins the ids of all of them.
     */
    public List<PowerEvidence> evidenceVo;
    public String exchangeFlag;
    public String id;
    public String isNow;
    public String isPaid;
    public String isTransfer;
    /**
     * Fallback nested view. getOrderVo returns it only when orderVo is null, and getUserVo reads
     * its userVo as the last resort.
     */
    public PowerOrderModel_OrderVo itemVo;
    public UserDetailInfo2 lastSellerVo;
    public String latitude;
    /**
     * Ordered id list kept under this spelling. getLsIds joins it with commas and setLsIds
     * rebuilds it from such a string, so the two round-trip.
     */
    public List<String> laywerList;
    public String limitType;
    public String longitude;
    public double money;
    public String name;
    public UserDetailInfo2 nextSellerVo;
    public int num;
    /**
     * Preferred nested view. Most getters go through getOrderVo instead of reading this field, but
     * getCountDownStartTime reads it directly.
     */
    public PowerOrderModel_OrderVo orderVo;
    public String paidPenalty;
    public double penalty;
    public String phone;
    public String province;
    public boolean rateOrder;
    public String remark;
    public String safeTag1;
    public String safeTag2;
    public String safeTag3;
    public String sellerId;
    public UserDetailInfo2 sellerVo;
    public String sex;
    public String startDate;
    public String status;
    public List<String> tags;
    public String town;
    public int transferNum;
    public String transferStatus;
    public String updateDate;
    public String userId;
    public UserDetailInfo2 userVo;
    /**
     * Defaults to "0", so isPowerOrder and isGoHome are true on a fresh instance; getTypeString
     * maps "0", "1" and "2" and gives every other value the last label.
     */
    public String type = "0";
    public String payType = "0";

    public boolean isRateOrder() {
        return this.rateOrder;
    }

    public boolean isCollectBuyer() {
        return this.collectBuyer;
    }

    public void setCollectValue(boolean collectBuyer) {
        this.collectBuyer = collectBuyer;
    }

    public boolean haveEvidence() {
        List<PowerEvidence> list = this.evidenceVo;
        return list != null && list.size() > 0;
    }

    /**
     * Parses remark as a JSON map and reads the keys spicy, salt, oil, sugar, cook and ice in that
     * fixed order. Each value that is not null, not empty and not "标准" is appended with three
     * spaces after it. For {"spicy":"微辣","salt":"标准","ice":"少冰"} the result is "微辣   少冰". An empty
     * remark, an unparsable one, or one where every value is skipped all yield "标准".
     */
    public String getShowRemark() {
        if (StringUtils.isEmpty(this.remark)) {
            return "标准";
        }
        StringBuilder sb = new StringBuilder();
        Map map = JSONUtil.getMap(this.remark);
        if (map == null) {
            return "标准";
        }
        // The null test must come before the empty test, because "" + null is the text "null",
        // which would pass as non-empty and be shown.
        if (map.get("spicy") != null && !StringUtils.isEmpty("" + map.get("spicy"))
                && !StringUtils.equals("" + map.get("spicy"), "标准")) {
            sb.append(map.get("spicy"));
            sb.append("   ");
        }
        if (map.get("salt") != null && !StringUtils.isEmpty("" + map.get("salt"))
                && !StringUtils.equals("" + map.get("salt"), "标准")) {
            sb.append(map.get("salt"));
            sb.append("   ");
        }
        if (map.get("oil") != null && !StringUtils.isEmpty("" + map.get("oil"))
                && !StringUtils.equals("" + map.get("oil"), "标准")) {
            sb.append(map.get("oil"));
            sb.append("   ");
        }
        if (map.get("sugar") != null && !StringUtils.isEmpty("" + map.get("sugar"))
                && !StringUtils.equals("" + map.get("sugar"), "标准")) {
            sb.append(map.get("sugar"));
            sb.append("   ");
        }
        if (map.get("cook") != null && !StringUtils.isEmpty("" + map.get("cook"))
                && !StringUtils.equals("" + map.get("cook"), "标准")) {
            sb.append(map.get("cook"));
            sb.append("   ");
        }
        if (map.get("ice") != null && !StringUtils.isEmpty("" + map.get("ice"))
                && !StringUtils.equals("" + map.get("ice"), "标准")) {
            sb.append(map.get("ice"));
            sb.append("   ");
        }
        // Trimming drops the trailing three-space separator left by the last appended value; a
        // buffer of only spaces falls through to "标准".
        if (sb.length() != 0 && sb.toString().trim().length() != 0) {
            return sb.toString().trim();
        }
        return "标准";
    }

    /**
     * Joins the evidence ids with commas and no trailing separator, so ids a and b give "a,b". A
     * null or empty list gives "". getMap sends this string as evidenceId.
     */
    public String getEvidenceVoIds() {
        StringBuilder sb = new StringBuilder();
        List<PowerEvidence> list = this.evidenceVo;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < this.evidenceVo.size(); i++) {
                if (i == 0) {
                    sb.append(this.evidenceVo.get(i).id);
                } else {
                    sb.append(",");
                    sb.append(this.evidenceVo.get(i).id);
                }
            }
        }
        return sb.toString();
    }

    /**
     * Adds the nested view's base money to getAddTimeMoney through MyBigDecimalUtils.add. For
     * example, 100 plus an extra of 20 gives 120. Without a nested view the result is 0.
     */
    public double getPayMoney() {
        if (getOrderVo() != null) {
            return MyBigDecimalUtils.add(getOrderVo().money, getAddTimeMoney());
        }
        return 0.0d;
    }

    public double getMoney() {
        if (getOrderVo() != null) {
            return getOrderVo().money;
        }
        return 0.0d;
    }

    /**
     * The nested penalty counts as extra charge only for action codes 4 through 8. Every other
     * action adds nothing.
     */
    public double getAddTimeMoney() {
        if ("4".equals(getOrderAction()) || "5".equals(getOrderAction()) || "6".equals(getOrderAction()) || "7".equals(getOrderAction()) || "8".equals(getOrderAction())) {
            return getOrderVo().penalty;
        }
        return 0.0d;
    }

    /**
     * Unlike getAddTimeMoney, the nested penalty is returned only for action "1" and only when a
     * nested view exists.
     */
    public double getPenalty() {
        if ("1".equals(getOrderAction()) && getOrderVo() != null) {
            return getOrderVo().penalty;
        }
        return 0.0d;
    }

    /**
     * For types "0" and "1" this is getPayMoney minus getPenalty, clamped at zero: pay 120 with
     * penalty 150 gives 0, not -30. Other types return the nested base money unchanged.
     */
    public double getBackMoney() {
        if (isPowerOrder()) {
            double subtract = MyBigDecimalUtils.subtract(getPayMoney(), getPenalty());
            return subtract > 0.0d ? subtract : 0.0d;
        }
        return getOrderVo().money;
    }

    public boolean isGetFlag() {
        return "1".equals(this.exchangeFlag);
    }

    /**
     * Formats the start-to-end span in minutes: 45 gives "45分钟", 120 gives "2小时" (the zero
     * remainder is skipped), and 90 gives "1小时30分钟". When delayEndDate is set, ",加时" and the added
     * minutes follow in the same format. If the added minutes are positive, a space, ten times
     * that count and "元" come last, so 30 added minutes give ",加时30分钟 300元". With no endDate the
     * fixed "1小时" is returned.
     */
    public String getPowerTimeAllString() {
        if (!StringUtils.isEmpty(this.endDate)) {
            StringBuilder sb = new StringBuilder();
            int timeDistanceMinute = TimeUtils.getTimeDistanceMinute(this.startDate, this.endDate);
            if (timeDistanceMinute < 60) {
                sb.append(timeDistanceMinute);
                sb.append("分钟");
            } else {
                int i = timeDistanceMinute % 60;
                sb.append(timeDistanceMinute / 60);
                sb.append("小时");
                if (i > 0) {
                    sb.append(i);
                    sb.append("分钟");
                }
            }
            if (!StringUtils.isEmpty(this.delayEndDate)) {
                sb.append(",加时");
                int addTimeMinute = getAddTimeMinute();
                if (addTimeMinute < 60) {
                    sb.append(addTimeMinute);
                    sb.append("分钟");
                } else {
                    int remainder = addTimeMinute % 60;
                    sb.append(addTimeMinute / 60);
                    sb.append("小时");
                    if (remainder > 0) {
                        sb.append(remainder);
                        sb.append("分钟");
                    }
                }
                if (addTimeMinute > 0) {
                    sb.append(" ");
                    sb.append(addTimeMinute * 10);
                    sb.append("元");
                }
            }
            return sb.toString();
        }
        return "1小时";
    }

    /**
     * Only delayStartDate decides whether a delay exists; delayEndDate is passed on as it is, even
     * if empty.
     */
    public int getAddTimeMinute() {
        if (!StringUtils.isEmpty(this.delayStartDate)) {
            return TimeUtils.getTimeDistanceMinute(this.delayStartDate, this.delayEndDate);
        }
        return 0;
    }

    /**
     * Writes the action to the top level and to both nested views. getOrderAction reads the
     * top-level field while getDetailStateBtnString reads the nested one, so both must agree.
     */
    public void setOrderAction(String action) {
        this.action = action;
        PowerOrderModel_OrderVo orderVo = this.orderVo;
        if (orderVo != null) {
            orderVo.action = action;
        }
        PowerOrderModel_OrderVo itemVo = this.itemVo;
        if (itemVo != null) {
            itemVo.action = action;
        }
    }

    /**
     * Returns startDate, not the arriveDate field.
     */
    public String getArriveDate() {
        return this.startDate;
    }

    /**
     * Uses the nested createDate only when it is non-empty; otherwise it falls back to the
     * top-level createDate, so it never returns the nested empty value.
     */
    public String getCallDateString() {
        return (getOrderVo() == null || StringUtils.isEmpty(getOrderVo().createDate)) ? this.createDate : getOrderVo().createDate;
    }

    public String getLatitude() {
        return getOrderVo() != null ? getOrderVo().latitude : this.latitude;
    }

    public String getLongitude() {
        return getOrderVo() != null ? getOrderVo().longitude : this.longitude;
    }

    public String getDesc() {
        return getOrderVo() != null ? getOrderVo().description : this.description;
    }

    public String getCreateDate() {
        if (getOrderVo() != null) {
            return TimeUtils.getSimpleTimeNoSecond(getOrderVo().createDate);
        }
        return TimeUtils.getSimpleTimeNoSecond(this.createDate);
    }

    /**
     * With a nested view the priority is: a span built from the nested start and end when endDate
     * is set, else the formatted nested arriveDate, else the formatted nested createDate. Without
     * a nested view only the top-level createDate is formatted.
     */
    public String getCallDate() {
        if (getOrderVo() != null) {
            return !StringUtils.isEmpty(getOrderVo().endDate) ? TimeUtils.getIssueTimeDuring(getOrderVo().startDate, getOrderVo().endDate) : !StringUtils.isEmpty(getOrderVo().arriveDate) ? TimeUtils.getSimpleTimeNoSecond(getOrderVo().arriveDate) : TimeUtils.getSimpleTimeNoSecond(getOrderVo().createDate);
        }
        return TimeUtils.getSimpleTimeNoSecond(this.createDate);
    }

    public String getPhone() {
        return getOrderVo() != null ? getOrderVo().phone : this.phone;
    }

    public String getOrderStatus() {
        return this.status;
    }

    public String getOrderAction() {
        return this.action;
    }

    public void setOrderStatus(String status) {
        this.status = status;
    }

    public void setDelayDate(String delayStartDate, String delayEndDate) {
        this.delayStartDate = delayStartDate;
        this.delayEndDate = delayEndDate;
    }

    /**
     * Tries userVo, then buyerVo, then the user nested in itemVo. The user nested in orderVo is
     * never consulted.
     */
    public UserDetailInfo2 getUserVo() {
        UserDetailInfo2 userVo = this.userVo;
        if (userVo != null) {
            return userVo;
        }
        UserDetailInfo2 buyerVo = this.buyerVo;
        if (buyerVo != null) {
            return buyerVo;
        }
        PowerOrderModel_OrderVo itemVo = this.itemVo;
        if (itemVo == null || itemVo.userVo == null) {
            return null;
        }
        return this.itemVo.userVo;
    }

    /**
     * orderVo wins over itemVo, and null is returned only when both are null. Every method that
     * delegates through this call inherits that order.
     */
    public PowerOrderModel_OrderVo getOrderVo() {
        PowerOrderModel_OrderVo orderVo = this.orderVo;
        if (orderVo != null) {
            return orderVo;
        }
        PowerOrderModel_OrderVo itemVo = this.itemVo;
        if (itemVo != null) {
            return itemVo;
        }
        return null;
    }

    public String getDelFlag() {
        return getOrderVo() != null ? getOrderVo().delFlag : this.delFlag;
    }

    public String getLsAddressShow() {
        UserDetailInfo2 sellerVo = this.sellerVo;
        return sellerVo != null ? sellerVo.getAddress() : "";
    }

    public String getAddressShow() {
        return getOrderVo() != null ? getOrderVo().getAddressShow() : "";
    }

    /**
     * Looks only at userVo and then buyerVo, so unlike getUserVo it never reaches the user nested
     * in itemVo. It returns "" when both are null.
     */
    public String getIconUrl() {
        UserDetailInfo2 userVo = this.userVo;
        if (userVo != null) {
            return userVo.getHeadUrl();
        }
        UserDetailInfo2 buyerVo = this.buyerVo;
        return buyerVo != null ? buyerVo.getHeadUrl() : "";
    }

    /**
     * For types "0" and "1" both branches end in true, whatever the nested status. For other types
     * the result is false as soon as any listed code matches: nested status 1 or 4, action 1, 2,
     * 11 or 12, or status 0, 2, 3 or 4. Otherwise it is true. isEnd and isCanntCancel build on
     * this result.
     */
    public boolean isDoing() {
        if (isPowerOrder()) {
            if ("1".equals(getOrderVo().status)) {
                return true;
            }
        } else if ("1".equals(getOrderVo().status) || "4".equals(getOrderVo().status) || "1".equals(getOrderAction()) || "2".equals(getOrderAction()) || "11".equals(getOrderAction()) || "12".equals(getOrderAction()) || "0".equals(getOrderStatus()) || "2".equals(getOrderStatus()) || "3".equals(getOrderStatus()) || "4".equals(getOrderStatus())) {
            return false;
        }
        return true;
    }

    /**
     * True only when status is "0" and none of the codes nested status 1 or 4 and action 1 or 2 is
     * present.
     */
    public boolean isApply() {
        return (!"1".equals(getOrderVo().status) && !"4".equals(getOrderVo().status) && !"1".equals(getOrderAction()) && !"2".equals(getOrderAction())) && "0".equals(this.status);
    }

    public String getDuringTime() {
        return TimeUtils.getIssueTimeDuring(getStartDate(), getEndDate());
    }

    public String getStartDate() {
        return this.startDate;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public boolean isOnLine() {
        if (getOrderVo() != null) {
            return getOrderVo().isOnLine();
        }
        return false;
    }

    public boolean isCommitArrive() {
        return "5".equals(getOrderStatus());
    }

    /**
     * Compares the current time with startDate as converted by TimeUtils.getLocalTimeZoneDate; the
     * method returns false until the start has passed.
     */
    public boolean isStart() {
        return new Date().after(TimeUtils.getLocalTimeZoneDate(this.startDate));
    }

    public String getSellerId() {
        return this.sellerId;
    }

    /**
     * Passes the milliseconds from now until startDate to TimeUtils for formatting; the value is
     * negative once the start is past. An empty startDate gives "".
     */
    public String getStartDistance() {
        if (StringUtils.isEmpty(this.startDate)) {
            return "";
        }
        return TimeUtils.getFormatDistanceForMsMounth(TimeUtils.getLocalTimeZoneDate(this.startDate).getTime() - new Date().getTime());
    }

    /**
     * Reads orderVo directly, so an order that has only itemVo reports 0.
     */
    public long getCountDownStartTime() {
        PowerOrderModel_OrderVo orderVo = this.orderVo;
        if (orderVo != null) {
            return orderVo.getCountDownStartTime();
        }
        return 0L;
    }

    public String getBuyerId() {
        return this.buyerId;
    }

    public boolean isPowerOrder() {
        return StringUtils.equals(this.type, "0") || StringUtils.equals(this.type, "1");
    }

    /**
     * Returns the first evidence entry's list itself, not a copy, which lets delFiles remove
     * entries in place. With no evidence the result is null.
     */
    public ArrayList<FileUrlsEntity> getEntityMediaList() {
        List<PowerEvidence> list = this.evidenceVo;
        if (list != null && list.size() > 0) {
            return this.evidenceVo.get(0).entityMediaList;
        }
        return null;
    }

    public String getEntityMediaListDesc() {
        List<PowerEvidence> list = this.evidenceVo;
        if (list != null && list.size() > 0) {
            return this.evidenceVo.get(0).description;
        }
        return null;
    }

    /**
     * For each file in the argument, scans the media list and removes only the first entry with an
     * equal fileUrl, then moves to the next file. With media [a, b, a] and argument [a] the result
     * is [b, a]. Removing both copies needs a passed twice.
     */
    public void delFiles(List<FileUrlsEntity> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                int j = 0;
                while (true) {
                    if (j >= getEntityMediaList().size()) {
                        break;
                    } else if (StringUtils.equals(list.get(i).fileUrl, getEntityMediaList().get(j).fileUrl)) {
                        getEntityMediaList().remove(j);
                        break;
                    } else {
                        j++;
                    }
                }
            }
        }
    }

    public String getSelectLsId() {
        List<String> list = this.laywerList;
        return (list == null || list.size() <= 0) ? "" : this.laywerList.get(0);
    }

    public boolean toLSHome() {
        return "1".equals(this.type);
    }

    public String getLsIds() {
        StringBuilder sb = new StringBuilder();
        if (this.laywerList != null) {
            for (int i = 0; i < this.laywerList.size(); i++) {
                if (i == 0) {
                    sb.append(this.laywerList.get(i));
                } else {
                    sb.append(",");
                    sb.append(this.laywerList.get(i));
                }
            }
        }
        return sb.toString();
    }

    /**
     * Reuses the existing list by clearing it, or creates one when it is null. The ids are then
     * split on commas: "a,b" gives [a, b], and because String.split drops trailing empty parts,
     * "a,b," gives the same. An empty string leaves the list empty rather than null.
     */
    public void setLsIds(String ids) {
        List<String> list = this.laywerList;
        if (list != null) {
            list.clear();
        } else {
            this.laywerList = new ArrayList<>();
        }
        if (!StringUtils.isEmpty(ids)) {
            this.laywerList.addAll(Arrays.asList(ids.split(",")));
        }
    }

    /**
     * Same userVo-then-buyerVo order as getIconUrl, with "" when both are absent.
     */
    public String getLsName() {
        UserDetailInfo2 userVo = this.userVo;
        if (userVo != null) {
            return userVo.getNick_name();
        }
        UserDetailInfo2 buyerVo = this.buyerVo;
        return buyerVo != null ? buyerVo.getNick_name() : "";
    }

    public String getLsIcon() {
        return "";
    }

    public String getLsId() {
        UserDetailInfo2 userVo = this.userVo;
        if (userVo != null) {
            return userVo.getUserId();
        }
        UserDetailInfo2 buyerVo = this.buyerVo;
        return buyerVo != null ? buyerVo.getUserId() : "";
    }

    public boolean isDelUser() {
        UserDetailInfo2 userVo = this.userVo;
        if (userVo != null) {
            return userVo.isDelUser();
        }
        UserDetailInfo2 buyerVo = this.buyerVo;
        if (buyerVo != null) {
            return buyerVo.isDelUser();
        }
        return false;
    }

    public String getUserInfo() {
        UserDetailInfo2 userVo = this.userVo;
        if (userVo != null) {
            return userVo.getUserInfo();
        }
        UserDetailInfo2 buyerVo = this.buyerVo;
        return buyerVo != null ? buyerVo.getUserInfo() : "";
    }

    public String getLsListenerCode() {
        return "13412345";
    }

    public String getPayTypeString() {
        return getOrderVo() != null ? getOrderVo().getPayTypeString() : "";
    }

    /**
     * Returns the reason cancelling is refused, or "" when cancelling is allowed. This applies
     * only while isDoing is true. If the start has passed, the in-progress message is used.
     * Otherwise, if now plus 30 minutes is after the start, the too-close message is used. Field
     * 12 is Calendar.MINUTE. For a 10:00 start, at 9:40 the check time is 10:10, so cancelling is
     * refused; at 9:20 the check time is 9:50, so "" is returned.
     */
    public String isCanntCancel() {
        if (isDoing()) {
            if (isStart()) {
                return UserTypeUtils.getUserTypeStringProfess("1") + "咨询进行中 不支持取消预约";
            }
            Date date = new Date();
            Calendar instance = Calendar.getInstance();
            instance.setTime(date);
            instance.add(12, 30);
            if (instance.getTime().after(TimeUtils.getLocalTimeZoneDate(getStartDate()))) {
                return "离预约咨询开始小于30分钟 不支持取消预约";
            }
        }
        return "";
    }

    /**
     * Needs both a nested view and isTransfer equal to "1"; the field alone is not enough.
     */
    public boolean isTransfer() {
        return getOrderVo() != null && "1".equals(this.isTransfer);
    }

    /**
     * entityType and shareType carry the same code, 20. entityId is the nested item id, while
     * activityId and both share links use the top-level order id. The image comes from userVo, or
     * from buyerVo only when userVo is null. The seller is attached as userInfo.
     */
    public ShareModel getShareModel() {
        ShareModel shareModel = new ShareModel();
        shareModel.entityType = String.valueOf(20);
        shareModel.entityId = getItemId();
        shareModel.shareType = 20;
        shareModel.title = "美食呼叫";
        shareModel.tag = getDesc();
        shareModel.activityId = getOrderId();
        shareModel.topText = "";
        UserDetailInfo2 userVo = this.userVo;
        if (userVo != null) {
            shareModel.imgUrl = userVo.icon;
        } else {
            UserDetailInfo2 buyerVo = this.buyerVo;
            if (buyerVo != null) {
                shareModel.imgUrl = buyerVo.icon;
            }
        }
        shareModel.userInfo = this.sellerVo;
        shareModel.isShowNear = false;
        shareModel.targeUrl = "https://share.example/?id=" + this.id;
        shareModel.weChatUrl = "id=" + this.id;
        return shareModel;
    }

    /**
     * With a nested view, action "1" or "4" blocks this outright. In every other case the result
     * is status "1".
     */
    public boolean orderCanCommitArrive() {
        if (getOrderVo() == null || (!"1".equals(this.action) && !"4".equals(this.action))) {
            return "1".equals(this.status);
        }
        return false;
    }

    /**
     * True for every transferStatus except "0" and "2", including null.
     */
    public boolean haveRemoveState() {
        return ("0".equals(this.transferStatus) || "2".equals(this.transferStatus)) ? false : true;
    }

    public boolean haveAddTime() {
        return !StringUtils.isEmpty(this.delayStartDate);
    }

    /**
     * All three conditions must hold: at most one transfer so far, transferStatus exactly "0", and
     * status "0" or "1".
     */
    public boolean orderCanRemove() {
        if (this.transferNum > 1) {
            return false;
        }
        if (!"0".equals(this.transferStatus)) {
            return false;
        }
        return "0".equals(this.status) || "1".equals(this.status);
    }

    public boolean orderCanCommit() {
        return "2".equals(this.status);
    }

    public boolean orderCanContinue() {
        return getOrderVo() != null ? getOrderVo().orderCanContinue() : false;
    }

    public boolean orderCanStopContinue() {
        if (getOrderVo() != null) {
            return getOrderVo().orderCanStopContinue();
        }
        return false;
    }

    /**
     * A nested action of "1" or "2" decides first. Then status "1" picks a label from isGoHome and
     * flag, and status "2" has a fixed label. Status "3" with flag gives the action-6 label, the
     * action-5 label, or the completed label, and without flag gives the add-time request label.
     * Any other status gives the completed label. For example, status "3", flag true and action
     * "5" give "加时申请中".
     */
    public String getDetailStateBtnString(boolean flag) {
        if (getOrderVo() != null) {
            String action = getOrderVo().action;
            if ("1".equals(action) || "2".equals(action)) {
                return "维权订单已取消";
            }
        }
        if ("1".equals(this.status)) {
            // The outer test is on isGoHome being false, so types other than "0" take the first
            // pair; in each pair flag selects the confirm label over the in-service label.
            return !isGoHome() ? flag ? "确认客户到达律所" : "维权服务中" : flag ? "确认到达维权现场" : "维权服务中";
        } else if ("2".equals(this.status)) {
            return "确认完成维权服务";
        } else {
            if ("3".equals(this.status)) {
                if (flag) {
                    if ("6".equals(this.action)) {
                        return "加时服务中";
                    }
                    return "5".equals(this.action) ? "加时申请中" : "维权订单已完成";
                }
                return "申请加时服务";
            }
            return "维权订单已完成";
        }
    }

    public boolean isGoHome() {
        return "0".equals(this.type);
    }

    public String getArriveString(boolean flag) {
        return getOrderVo() != null ? getOrderVo().getArriveString(flag, isGoHome()) : "";
    }

    public boolean orderIsDown() {
        return "1".equals(this.status);
    }

    /**
     * Returns null when there is no nested view or its first tag is empty. Otherwise it returns
     * all three nested tags, so the second and third may be null.
     */
    public String[] getShowSafeTag() {
        if (getOrderVo() == null || StringUtils.isEmpty(getOrderVo().safeTag1)) {
            return null;
        }
        return new String[]{getOrderVo().safeTag1, getOrderVo().safeTag2, getOrderVo().safeTag3};
    }

    public String getOrderId() {
        return this.id;
    }

    public String getItemId() {
        return getOrderVo() != null ? getOrderVo().id : "";
    }

    /**
     * The nested isPaid code picks the paid or unpaid prefix. The amount is getPayMoney as text,
     * such as "120.0", passed through Utils.subZeroAndDot. No nested view gives "".
     */
    public String getPayResult() {
        if (getOrderVo() != null) {
            if ("1".equals(getOrderVo().isPaid)) {
                return "已支付¥" + Utils.subZeroAndDot("" + getPayMoney());
            }
            return "未支付¥" + Utils.subZeroAndDot("" + getPayMoney());
        }
        return "";
    }

    /**
     * Maps types "0", "1" and "2" to their labels; any other value, including null, falls through
     * to the last label.
     */
    public String getTypeString() {
        return StringUtils.equals(this.type, "0") ? "维权律师到家" : StringUtils.equals(this.type, "1") ? "去律所咨询" : StringUtils.equals(this.type, "2") ? "线上预约咨询" : "线下预约咨询";
    }

    /**
     * The first matching condition decides the text, and several branches share the same ended
     * label. When the previous seller has a non-empty nickname, a transfer suffix naming them is
     * appended. An order that matches no branch and has no previous seller yields "".
     */
    public String getStatusSimpleString() {
        StringBuilder sb = new StringBuilder();
        if ("4".equals(getOrderVo().status)) {
            sb.append("美食呼叫订单已结束");
        } else if ("1".equals(getOrderVo().status)) {
            sb.append("美食呼叫订单已结束");
        } else if (isOrderRemoveEnd()) {
            sb.append("美食呼叫订单已结束");
        } else if ("1".equals(getOrderAction())) {
            sb.append("美食呼叫订单已结束");
        } else if ("2".equals(getOrderAction())) {
            sb.append("美食呼叫订单已结束");
        } else if ("11".equals(getOrderAction()) || "12".equals(getOrderAction())) {
            sb.append("美食呼叫订单已结束");
        } else if ("1".equals(getOrderStatus())) {
            sb.append("我已确认呼叫订单");
        } else if ("2".equals(getOrderStatus())) {
            sb.append("我已确认呼叫订单");
        } else if ("3".equals(getOrderStatus()) || "5".equals(getOrderStatus()) || "6".equals(getOrderStatus())) {
            sb.append("美食呼叫订单已完成");
        }
        if (!StringUtils.isEmpty(getBeforTransNickName())) {
            sb.append(",");
            sb.append(getBeforTransNickName());
            sb.append("转派的维权订单");
        }
        return sb.toString();
    }

    /**
     * Follows the same priority chain as getStatueString and differs only in the go-home text for
     * status "1"; flag is not read.
     */
    public String getStatueStringForCancel(boolean flag) {
        StringBuilder sb = new StringBuilder();
        if ("2".equals(this.transferStatus)) {
            sb.append("呼叫订单已成功转移");
        } else if ("1".equals(getOrderAction())) {
            sb.append("客户已取消美食呼叫订单");
        } else if ("2".equals(getOrderAction())) {
            sb.append("律师已取消美食呼叫订单");
        } else if ("1".equals(getOrderVo().status)) {
            sb.append("客户已取消美食呼叫订单");
        } else if ("11".equals(getOrderAction())) {
            if (isGoHome()) {
                sb.append("该律师未确认到达维权现场 订单已取消");
            } else {
                sb.append("该律师未确认客户到达律所 订单已取消");
            }
        } else if ("12".equals(getOrderAction())) {
            sb.append("客户未按预约时间到达律所");
        } else if ("0".equals(getOrderStatus())) {
            sb.append("待接单");
        } else if (isRemoving()) {
            sb.append("已确认接单");
        } else if ("1".equals(getOrderStatus())) {
            if (isGoHome()) {
                sb.append("维权律师飞速到达维权现场");
            } else {
                sb.append("客户前往律所途中...");
            }
        } else if ("2".equals(getOrderStatus())) {
            if (isGoHome()) {
                sb.append("律师已确认到达维权现场 维权服务中...");
            } else {
                sb.append("律师已确认客户到达律所 维权服务中...");
            }
        } else if ("3".equals(getOrderStatus()) || "5".equals(getOrderStatus()) || "6".equals(getOrderStatus())) {
            sb.append("美食呼叫订单已完成");
        }
        return sb.toString();
    }

    /**
     * Checks run in this order: completed transfer, action 1, action 2, nested status 1, action
     * 11, action 12, status 0, then a transfer in progress. Only after those come statuses 1, 2,
     * and 3/5/6. Because isRemoving is tested before status 1 and 2, an order being transferred
     * shows the accepted label even while in service. An unmatched state yields "".
     */
    public String getStatueString(boolean flag) {
        StringBuilder sb = new StringBuilder();
        if ("2".equals(this.transferStatus)) {
            sb.append("呼叫订单已成功转移");
        } else if ("1".equals(getOrderAction())) {
            sb.append("客户已取消美食呼叫订单");
        } else if ("2".equals(getOrderAction())) {
            sb.append("律师已取消美食呼叫订单");
        } else if (getOrderVo() != null && "1".equals(getOrderVo().status)) {
            sb.append("客户已取消美食呼叫订单");
        } else if ("11".equals(getOrderAction())) {
            if (isGoHome()) {
                sb.append("该律师未确认到达维权现场 订单已取消");
            } else {
                sb.append("该律师未确认客户到达律所 订单已取消");
            }
        } else if ("12".equals(getOrderAction())) {
            sb.append("客户未按预约时间到达律所");
        } else if ("0".equals(getOrderStatus())) {
            sb.append("待接单");
        } else if (isRemoving()) {
            sb.append("已确认接单");
        } else if ("1".equals(getOrderStatus())) {
            if (isGoHome()) {
                sb.append("维权律师飞速到达中...");
            } else {
                sb.append("客户前往律所途中...");
            }
        } else if ("2".equals(getOrderStatus())) {
            if (isGoHome()) {
                sb.append("律师已确认到达维权现场 维权服务中...");
            } else {
                sb.append("律师已确认客户到达律所 维权服务中...");
            }
        } else if ("3".equals(getOrderStatus()) || "5".equals(getOrderStatus()) || "6".equals(getOrderStatus())) {
            sb.append("美食呼叫订单已完成");
        }
        return sb.toString();
    }

    public boolean isRemoving() {
        return "1".equals(this.transferStatus);
    }

    /**
     * Maps transferStatus "1" through "4" to their labels; "0", null and any other value give "".
     */
    public String getRemoveStatusString() {
        return "2".equals(this.transferStatus) ? "订单已成功转移" : "1".equals(this.transferStatus) ? "呼叫订单转移中..." : "4".equals(this.transferStatus) ? "呼叫订单转移已取消" : "3".equals(this.transferStatus) ? "呼叫订单转移超时" : "";
    }

    /**
     * Puts getAddTimeMinute into the message for action 4, 7, 8 or 6. For example, action "4" with
     * 30 added minutes gives "客户已取消30分钟美食呼叫加时申请". Other actions give "".
     */
    public String getAddTimeStatusString() {
        if ("4".equals(getOrderAction())) {
            return String.format("客户已取消%d分钟美食呼叫加时申请", Integer.valueOf(getAddTimeMinute()));
        } else if ("7".equals(getOrderAction())) {
            return String.format("客户%d分钟美食呼叫加时申请未成功", Integer.valueOf(getAddTimeMinute()));
        } else if ("8".equals(getOrderAction())) {
            return String.format("客户%d分钟美食呼叫加时申请已超时", Integer.valueOf(getAddTimeMinute()));
        } else {
            return "6".equals(getOrderAction()) ? String.format("客户%d分钟维权加时已结束", Integer.valueOf(getAddTimeMinute())) : "";
        }
    }

    public boolean addTimeEnd() {
        return "6".equals(getOrderAction()) && isEnd();
    }

    public boolean isOrderCancel() {
        return getOrderVo() != null && ("1".equals(getOrderAction()) || "2".equals(getOrderAction()));
    }

    public boolean isOrderRemoveEnd() {
        return "2".equals(this.transferStatus);
    }

    /**
     * Returns null rather than "" when there is no previous seller; getStatusSimpleString treats
     * both the same through StringUtils.isEmpty.
     */
    public String getBeforTransNickName() {
        UserDetailInfo2 lastSellerVo = this.lastSellerVo;
        if (lastSellerVo != null) {
            return lastSellerVo.getNick_name();
        }
        return null;
    }

    /**
     * Uses getShowNickName, while getBeforTransNickName uses getNick_name.
     */
    public String getTransNickName() {
        UserDetailInfo2 nextSellerVo = this.nextSellerVo;
        if (nextSellerVo != null) {
            return nextSellerVo.getShowNickName();
        }
        return null;
    }

    public String getTransUserId() {
        UserDetailInfo2 nextSellerVo = this.nextSellerVo;
        if (nextSellerVo != null) {
            return nextSellerVo.getUserId();
        }
        return null;
    }

    /**
     * A nested status of "1" or "4" returns true before the type is looked at. For types "0" and
     * "1", true follows from a missing nested view, an empty status, a cancel action, action 11 or
     * 12, or a completed transfer. For other types, action 1, 2, 11 or 12 gives true; otherwise
     * only status "2" does.
     */
    public boolean isNoNormalEnd() {
        if (getOrderVo() != null && ("1".equals(getOrderVo().status) || "4".equals(getOrderVo().status))) {
            return true;
        }
        if (isPowerOrder()) {
            return getOrderVo() == null || StringUtils.isEmpty(getOrderStatus()) || isOrderCancel() || "11".equals(getOrderAction()) || "12".equals(getOrderAction()) || "2".equals(this.transferStatus);
        } else if ("1".equals(getOrderAction()) || "2".equals(getOrderAction()) || "11".equals(getOrderAction()) || "12".equals(getOrderAction())) {
            return true;
        } else {
            return "2".equals(getOrderStatus());
        }
    }

    public boolean isContinueStatus() {
        return "5".equals(this.action);
    }

    public boolean isAddTimeIng() {
        return "6".equals(getOrderAction()) && "3".equals(getOrderStatus());
    }

    public boolean isContinueIng() {
        return "4".equals(this.status);
    }

    /**
     * Any of nested status 1 or 4, or action 1, 2, 4, 7, 8, 11 or 12, makes this true at once.
     * Otherwise types "0" and "1" end only on a completed transfer or status "5" or "6". Other
     * types end only when neither isApply nor isDoing holds.
     */
    public boolean isEnd() {
        return !"1".equals(getOrderVo().status) && !"4".equals(getOrderVo().status) && !StringUtils.equals("1", this.action) && !StringUtils.equals("2", this.action) && !StringUtils.equals("4", this.action) && !"7".equals(this.action) && !"8".equals(this.action) && !"11".equals(this.action) && !"12".equals(this.action) ? isPowerOrder() ? "2".equals(this.transferStatus) || "6".equals(this.status) || "5".equals(this.status) : (isApply() || isDoing()) ? false : true : true;
    }

    /**
     * Builds the request map from the top-level fields. userId comes from the argument, not from
     * the field of that name. remark and isNow are added only when non-empty. evidenceId is added
     * only when the first evidence entry has media, and it joins the ids of all evidence entries.
     * money is sent as text, so 12.5 becomes "12.5".
     */
    public Map getMap(String userId) {
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("distanceLimit", this.distanceLimit);
        arrayMap.put("startDate", this.startDate);
        arrayMap.put("endDate", this.endDate);
        arrayMap.put("name", this.name);
        arrayMap.put("num", Integer.valueOf(this.num));
        if (!StringUtils.isEmpty(this.remark)) {
            arrayMap.put("remark", this.remark);
        }
        arrayMap.put("address", this.address);
        arrayMap.put("city", this.city);
        arrayMap.put("province", this.province);
        arrayMap.put("town", this.town);
        arrayMap.put("description", this.description);
        arrayMap.put("latitude", this.latitude);
        arrayMap.put("longitude", this.longitude);
        arrayMap.put("phone", this.phone);
        arrayMap.put("userId", userId);
        arrayMap.put("tagList", this.tags);
        arrayMap.put("type", this.type);
        arrayMap.put("money", String.valueOf(this.money));
        if (!StringUtils.isEmpty(this.isNow)) {
            arrayMap.put("isNow", this.isNow);
        }
        if (getEntityMediaList() != null && getEntityMediaList().size() > 0) {
            arrayMap.put("evidenceId", getEvidenceVoIds());
        }
        return arrayMap;
    }

    /**
     * A start already in the past shows "今天 现在" with no end time. HOUR_OF_DAY and MINUTE are
     * appended without padding, so 9:05 prints as "9:5". Dates after the day after tomorrow get no
     * day prefix, but the end time is still appended.
     */
    public String getSimpleArriveDate() {
        if (StringUtils.isEmpty(this.startDate)) {
            return "";
        }
        // Parses with TimeUtils.formatWithTime, not the time-zone conversion that isStart and
        // getStartDistance use.
        Date dateForString = TimeUtils.getDateForString(TimeUtils.formatWithTime, this.startDate);
        if (dateForString.getTime() < new Date().getTime()) {
            return "今天 现在";
        }
        Calendar instance = Calendar.getInstance();
        instance.setTime(dateForString);
        StringBuilder sb = new StringBuilder();
        if (TimeUtils.isSomeDay(dateForString, new Date())) {
            sb.append("今天 ");
            sb.append(instance.get(Calendar.HOUR_OF_DAY));
            sb.append(":");
            sb.append(instance.get(Calendar.MINUTE));
            sb.append("");
        } else if (TimeUtils.isTomorrow(dateForString)) {
            sb.append("明天 ");
            sb.append(instance.get(Calendar.HOUR_OF_DAY));
            sb.append(":");
            sb.append(instance.get(Calendar.MINUTE));
            sb.append("");
        } else if (TimeUtils.isAfterDay(dateForString)) {
            sb.append("后天 ");
            sb.append(instance.get(Calendar.HOUR_OF_DAY));
            sb.append(":");
            sb.append(instance.get(Calendar.MINUTE));
            sb.append("");
        }
        if (!StringUtils.isEmpty(this.endDate)) {
            sb.append(" - ");
            // The same Calendar is reset to the end date, so the start fields must all be read
            // before this line.
            instance.setTime(TimeUtils.getDateForString(TimeUtils.formatWithTime, this.endDate));
            sb.append(instance.get(Calendar.HOUR_OF_DAY));
            sb.append(":");
            sb.append(instance.get(Calendar.MINUTE));
            sb.append("");
        }
        return sb.toString();
    }

    /**
     * Arrays.asList returns a fixed-size list backed by the split array, so later add or remove
     * calls on tags throw UnsupportedOperationException. A value such as "a,b" gives [a, b].
     */
    public void setTags(String tagString) {
        this.tags = Arrays.asList(tagString.split(","));
    }

    /**
     * A non-null top-level list wins, even when it is empty; only a null one falls back to the
     * nested view's tags.
     */
    public List<String> getTags() {
        List<String> list = this.tags;
        if (list != null) {
            return list;
        }
        if (getOrderVo() != null) {
            return getOrderVo().tags;
        }
        return null;
    }

    /**
     * Cleans each tag with Utils.clearString and joins them with commas, so [a, b] gives "a,b". A
     * null or empty tag list gives "".
     */
    public String getTagListString() {
        List<String> tags = getTags();
        if (tags == null || tags.size() <= 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tags.size(); i++) {
            if (i == 0) {
                sb.append(Utils.clearString(tags.get(i)));
            } else {
                sb.append(",");
                sb.append(Utils.clearString(tags.get(i)));
            }
        }
        return sb.toString();
    }

    /**
     * Same as getTagListString but joined with a middle dot, so [a, b] gives "a·b".
     */
    public String getTagListString2() {
        List<String> tags = getTags();
        if (tags == null || tags.size() <= 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tags.size(); i++) {
            if (i == 0) {
                sb.append(Utils.clearString(tags.get(i)));
            } else {
                sb.append("·");
                sb.append(Utils.clearString(tags.get(i)));
            }
        }
        return sb.toString();
    }
}
