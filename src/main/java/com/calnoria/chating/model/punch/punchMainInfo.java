/*
 * Detail of one share-table event as the server returns it, plus views derived from it for the UI.
 * Several getters prefer nested data and fall back to flat fields: the initiator comes from
 * userVo, and the seller and shop name come from umsShopVo. Status strings drive isEnd and the
 * join checks, and the pay type string picks the icon and label. memberNum, or else the boy and
 * girl counts, gives the head-count limit. Per-user queries all go through getMyPunchPerson, which
 * scans punchPersons, and they return empty, zero or null values when the user is not a member.
 */
package com.calnoria.chating.model.punch;

import com.calnoria.chating.dataNew.UmsShopVo;
import com.calnoria.chating.model.issue.IssueDetailDataUrls;
import com.calnoria.chating.model.menu.MenuBook;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.msgDeatil.MainVideoModel;
import com.calnoria.chating.model.publish.MyAddress;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.pz.business.TablesProcessMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 拼桌详情（getPzById）。punchPersons 是成员列表，按成员的 userId 查找“我的”信息。
 */
public class punchMainInfo implements Serializable {

    public String id;
    public String userId;//发起人
    public String sellerId;
    public String stType;
    public String type;//付款类型（1 AA制 2各付各 3我请客 4我蹭饭）
    public String status;//0进行中 1已满员 2已结束 3已取消
    public String title;
    public String description;//话题
    public String introduce;
    public String remark;
    public String tags;
    public int auth;
    public String ageTag;
    public String professional;
    public int education;
    public String memberNum;
    public String memberNum1;
    public int boysNum;
    public int girlsNum;
    public String createDate;
    public String startDate;
    public String endDate;
    public String startDate1;
    public String endDate1;
    public double money;
    public float score;
    public int likeNum;
    public int commentNum;
    public boolean isLike;
    public boolean isOpen;
    public boolean collectInfo;
    public boolean smoke;
    public boolean leave;
    public String discountJson;

    public String shopName;
    public String province;
    public String city;
    public String town;
    public String address;
    public String latitude;
    public String longitude;

    public UserDetailInfo2 userVo;
    public UmsShopVo umsShopVo;
    public UmsShopVo umsShopVo1;
    public MenuBook menuVo;
    public PzOrderBean.OmsOrderVo omsOrderVo;
    public List<IssueDetailDataUrls> entityMediaVoList;
    public List<TablesProcessMedia> smsShareTablesMediaVoList;
    public List<TablesProcessMedia> smsStFlowVoList;
    public List<TablesProcessMedia> smsStFlowFormList;
    public List<punchPerson> punchPersons;//成员

    public String getId() {
        return id;
    }

    public String getUserId() {
        // Prefers the id inside userVo when it is non-empty, else the flat userId. Every
        // own-or-not check below uses this initiator id.
        return userVo != null && !StringUtils.isEmpty(userVo.userId) ? userVo.userId : userId;
    }

    public UserDetailInfo2 getUserVo() {
        return userVo;
    }

    public String getSellerId() {
        // An explicit sellerId wins. Otherwise the shop's userId is used, and the result is null
        // when neither is present.
        if (!StringUtils.isEmpty(sellerId)) {
            return sellerId;
        }
        return umsShopVo != null ? umsShopVo.userId : null;
    }

    /**
     * 餐厅负责人
     */
    public String getMunuUserId() {
        return getSellerId();
    }

    public String getMenuTitle() {
        // Title fallback order is shop name, then shopName, then title; empty strings count as
        // missing.
        if (umsShopVo != null && !StringUtils.isEmpty(umsShopVo.name)) {
            return umsShopVo.name;
        }
        return !StringUtils.isEmpty(shopName) ? shopName : title;
    }

    public String getDescription() {
        return description;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public List<IssueDetailDataUrls> getEntityMediaVoList() {
        return entityMediaVoList;
    }

    public MainVideoModel getMainVideoModel() {
        // Builds a new model on each call. id and entityId both carry this event's id, and
        // punchInfo points back at this object.
        MainVideoModel model = new MainVideoModel();
        model.id = id;
        model.entityId = id;
        model.userVo = userVo;
        model.punchInfo = this;
        model.description = description;
        model.entityMediaVoList = entityMediaVoList;
        return model;
    }

    public String getShowAddress() {
        StringBuilder builder = new StringBuilder();
        // When umsShopVo exists, its name and address are used even if empty, with no fallback to
        // the flat fields. Null parts become empty and trim removes the joining space, so a
        // missing name and address give an empty string.
        if (umsShopVo != null) {
            builder.append(StringUtils.defaultString(umsShopVo.name)).append(" ")
                    .append(StringUtils.defaultString(umsShopVo.address));
        } else {
            builder.append(StringUtils.defaultString(shopName)).append(" ")
                    .append(StringUtils.defaultString(address));
        }
        return builder.toString().trim();
    }

    public MyAddress getRateAddress() {
        // Coordinates and region come from this object's flat fields, while the title goes through
        // getMenuTitle and may come from the shop.
        MyAddress myAddress = new MyAddress();
        myAddress.address = this.address;
        myAddress.city = this.city;
        myAddress.latitude = this.latitude;
        myAddress.longitude = this.longitude;
        myAddress.title = getMenuTitle();
        myAddress.town = this.town;
        myAddress.province = this.province;
        return myAddress;
    }

    /**
     * 人数上限，memberNum 如 "4" 或 "2-4" 取最大值
     */
    public int getMaxPeople() {
        return getLimitNumValue();
    }

    public int getLimitNumValue() {
        // With no memberNum the limit is the boy count plus the girl count. That sum can be 0,
        // which canJoinPunch treats as no limit.
        if (StringUtils.isEmpty(memberNum)) {
            return boysNum + girlsNum;
        }
        // Takes the part after the last dash. "4-" still gives 4 because split drops trailing
        // empty parts, and "-4" gives 4 from the part after the leading empty one.
        String[] parts = memberNum.split("-");
        try {
            return Integer.parseInt(parts[parts.length - 1].trim());
        } catch (NumberFormatException e) {
            return boysNum + girlsNum;
        }
    }

    public String getLimitNumString2() {
        return getLimitNumValue() + "人";
    }

    public String getLimitInfoString() {
        StringBuilder builder = new StringBuilder();
        // For example, 2 boys and 1 girl give "2男1女". With both counts at zero and memberNum
        // "2-4", the text is "4人".
        if (boysNum > 0) {
            builder.append(boysNum).append("男");
        }
        if (girlsNum > 0) {
            builder.append(girlsNum).append("女");
        }
        if (builder.length() == 0) {
            builder.append(getLimitNumString2());
        }
        return builder.toString();
    }

    public int getPayImage() {
        // An unknown or null type gives resource id 0 instead of an icon.
        if ("1".equals(type)) {
            return R.mipmap.icon_aa;
        } else if ("2".equals(type)) {
            return R.mipmap.icon_godutch;
        } else if ("3".equals(type)) {
            return R.mipmap.icon_treat;
        } else if ("4".equals(type)) {
            return R.mipmap.icon_goeat;
        }
        return 0;
    }

    public String getPayInfo() {
        // Uses the same type codes as getPayImage; any other value gives an empty label.
        if ("1".equals(type)) {
            return "AA制";
        } else if ("2".equals(type)) {
            return "各付各";
        } else if ("3".equals(type)) {
            return "我请客";
        } else if ("4".equals(type)) {
            return "我蹭饭";
        }
        return "";
    }

    public float getMaxDiscountValue() {
        if (umsShopVo != null) {
            // Returns the shop's reRate narrowed to float, or 0 when no shop is attached.
            return (float) umsShopVo.reRate;
        }
        return 0f;
    }

    /**
     * 我蹭饭不需要付款，其余都要
     */
    public boolean isNeedPayPrice() {
        return !"4".equals(type);
    }

    /**
     * 结束或取消
     */
    public boolean isEnd() {
        return "2".equals(status) || "3".equals(status);
    }

    /**
     * 是否在开始时间之前
     */
    public boolean isStartPre() {
        // A missing start date counts as not yet started. Otherwise the result is the negation of
        // TimeUtils.isTodayAfterDate with the formatWithTime pattern.
        if (StringUtils.isEmpty(startDate)) {
            return true;
        }
        return !TimeUtils.isTodayAfterDate(TimeUtils.formatWithTime, startDate);
    }

    public boolean isCommitOrder() {
        // True for every status other than "0", including null.
        return !"0".equals(status);
    }

    public boolean orderIs24HourAfter() {
        // Looks up the initiator's own member entry; false when the initiator is not in
        // punchPersons.
        punchPerson master = getMyPunchPerson(getUserId());
        return master != null && master.orderIs24HourAfter();
    }

    //------------------成员-------------------

    public punchPerson getMyPunchPerson(String mUserId) {
        // Linear scan in which the first entry whose getUserId() or user_id equals mUserId wins. A
        // null mUserId matches an entry whose compared id is also null.
        if (punchPersons != null) {
            for (int i = 0; i < punchPersons.size(); i++) {
                punchPerson person = punchPersons.get(i);
                if (StringUtils.equals(mUserId, person.getUserId()) || StringUtils.equals(mUserId, person.user_id)) {
                    return person;
                }
            }
        }
        return null;
    }

    public boolean isJoinIng(String mUserId) {
        punchPerson person = getMyPunchPerson(mUserId);
        // Joined means the entry is present, not cancelled and not ended for that member.
        return person != null && !person.checkUserCancel() && !person.isEnd();
    }

    public boolean isJoiningEnd(String mUserId) {
        punchPerson person = getMyPunchPerson(mUserId);
        return person != null && person.isEnd();
    }

    public boolean canJoinPunch(String mUserId) {
        return canJoinPunch(mUserId, false);
    }

    /**
     * 未结束、不是发起人、还没加入的人才可以加入
     */
    public boolean canJoinPunch(String mUserId, boolean ignoreFull) {
        // Checks run in order: first whether the event has ended or the caller is the initiator,
        // then whether the caller already joined, then capacity.
        if (isEnd() || StringUtils.equals(mUserId, getUserId())) {
            return false;
        }
        if (isJoinIng(mUserId)) {
            return false;
        }
        // The capacity test is skipped when ignoreFull is set, the list is null, or the limit is
        // 0. Otherwise every listed entry counts, so a limit of 4 with 4 entries refuses the join.
        if (!ignoreFull && punchPersons != null && getLimitNumValue() > 0 && punchPersons.size() >= getLimitNumValue()) {
            return false;
        }
        return true;
    }

    public boolean showJoinPunch(String mUserId) {
        // Runs the same checks as canJoinPunch without the capacity test, so the join action can
        // show while the table is full.
        return !isEnd() && !StringUtils.equals(mUserId, getUserId()) && !isJoinIng(mUserId);
    }

    /**
     * 不在成员中时为true
     */
    public boolean checkUserCancel(String mUserId) {
        punchPerson person = getMyPunchPerson(mUserId);
        // True both for non-members and for members whose entry reports a cancel.
        return person == null || person.checkUserCancel();
    }

    public boolean checkUserApply(String mUserId) {
        punchPerson person = getMyPunchPerson(mUserId);
        return person != null && person.checkUserApply();
    }

    public String getMyClockId(String mUserId) {
        punchPerson person = getMyPunchPerson(mUserId);
        // Returns the member entry's id, or an empty string when the user is not a member.
        return person != null ? person.getId() : "";
    }

    public String getCurrentClockId(String orderId) {
        if (punchPersons != null) {
            for (int i = 0; i < punchPersons.size(); i++) {
                // Matches on each member's order_id and returns that member's id. Returns an empty
                // string when nothing matches or the list is null.
                if (StringUtils.equals(orderId, punchPersons.get(i).order_id)) {
                    return punchPersons.get(i).getId();
                }
            }
        }
        return "";
    }

    public boolean includeClock(String clockId) {
        // True when clockId is this event's own id or the id of any member entry.
        if (StringUtils.equals(clockId, id)) {
            return true;
        }
        if (punchPersons != null) {
            for (int i = 0; i < punchPersons.size(); i++) {
                if (StringUtils.equals(punchPersons.get(i).getId(), clockId)) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getMyOrderId(String mUserId) {
        punchPerson person = getMyPunchPerson(mUserId);
        // Returns the same member id as getMyClockId, but null rather than an empty string for a
        // non-member.
        return person != null ? person.getId() : null;
    }

    public String getMasterOrderId() {
        // Returns the member id of the initiator's own entry, found through getUserId.
        return getMyOrderId(getUserId());
    }

    public String getUserRemark(String mUserId) {
        punchPerson person = getMyPunchPerson(mUserId);
        return person != null ? person.remark : null;
    }

    public String getEndReasonInAllFoodList(boolean isAdd, String mUserId) {
        punchPerson person = getMyPunchPerson(mUserId);
        if (person != null) {
            // A member gets the reason from their own entry. A non-member gets "拼桌已结束" only when
            // the event has ended, else an empty string.
            return person.getEndReasonInAllFoodList(isAdd);
        }
        return isEnd() ? "拼桌已结束" : "";
    }

    public ArrayList<MenuCard> getMyNoPaidFoodCart(String mUserId) {
        punchPerson person = getMyPunchPerson(mUserId);
        // Returns a new empty list for non-members, so this branch never yields null.
        return person != null ? person.getMyNoPaidFoodCart() : new ArrayList<MenuCard>();
    }

    public int getMyNoPaidFoodNum(String mUserId) {
        punchPerson person = getMyPunchPerson(mUserId);
        // Non-members get 0 from this getter and from the count and money getters that follow.
        return person != null ? person.noPaidNum : 0;
    }

    public double getMyNoPaidFoodPrice(String mUserId) {
        punchPerson person = getMyPunchPerson(mUserId);
        return person != null ? person.noPaidMoney : 0;
    }

    public double getMyPaidFoodPrice(String mUserId) {
        punchPerson person = getMyPunchPerson(mUserId);
        return person != null ? person.paidMoney : 0;
    }

    public int getMyFoodNumber(String mUserId) {
        punchPerson person = getMyPunchPerson(mUserId);
        return person != null ? person.getTotalNum() : 0;
    }

    public int getMyTimeOutNumber(String mUserId) {
        punchPerson person = getMyPunchPerson(mUserId);
        return person != null ? person.getOutTimeNum() : 0;
    }
}
