/*
 * Serializable aggregate for a shared-table booking and its order, built from flat fields plus
 * nested views such as the table, order, shop, members and ordered dishes. Most members are public
 * fields. The methods derive display values from them: they fall back across fields when one is
 * empty, map status and payment-type codes to text or icon ids, and trim lists through the shared
 * subList helper. The nested classes are Serializable too, since serializing the bean writes every
 * field it holds.
 */
package com.calnoria.chating.model.menu;

import android.content.Context;
import android.text.TextUtils;

import com.calnoria.chating.dataNew.UmsShopVo;
import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.pz.business.TablesProcessMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 拼桌/订单信息（smsShareTablesVo、omsOrderVo、buyer、umsShopVo 等组合对象）
 */
public class PzOrderBean implements Serializable {

    public String id;
    public String stId;//拼桌id
    public String stType;//拼桌类型 0普通 1商家活动
    public String type;//付款类型（1 AA制 2各付各 3我请客 4我蹭饭）
    public String status;
    public String memberStatus;
    public String statusStr;
    /**
     * memberNum is text while boysNum and girlsNum are ints, so summing them needs parsing first.
     */
    public String memberNum;//人数
    public String memberNum1;
    public int boysNum;
    public int girlsNum;
    public int ageStart;//年龄下限
    public int ageEnd;//年龄上限
    public String ageTag;
    public String sex;
    public int education;//学历
    public String professional;
    public String auth;//认证
    public String tags;//特色
    public String keyword;
    public String prohibitions;
    public String description;
    public String introduce;
    public String remark;
    public String flavor;//口味
    public String title;
    public String icon;
    public String userId;
    public String sellerId;
    public String clockId;
    public String payType;
    public String sendType;//0堂食 1自取
    public String evaluate;

    public String createDate;
    public String startDate;//就餐开始时间
    public String endDate;//就餐结束时间
    public String startDate1;
    public String endDate1;

    /**
     * Amounts are doubles as set; nothing here rounds them, so display code must format them.
     */
    public double money;
    public double price;
    public double noPaidMoney;//未支付金额
    public double paidMoney;//支付金额
    public double totalMoney;
    public double discountMoney;
    public double liveMoney;
    public double proMoney;
    public double reMoney;
    public double reRate;//返现比例
    public float score;
    public int num;
    public int noPaidNum;
    public int totalNum;
    public int personNum;
    public int changeNum;
    public int commentNum;
    public int likeNum;

    public String shopName;
    public String shopName1;
    public String organizer1;
    public String organizer2;
    public String organizer3;
    public String province;
    public String city;
    public String town;
    public String address;
    public String latitude;
    public String longitude;

    /**配送信息*/
    public String deliveryCompany;
    public String deliverySn;
    public String receiverName;
    public String receiverPhone;
    public String receiverProvince;
    public String receiverCity;
    public String receiverTown;
    public String receiverAddress;

    /**
     * Boolean flags default to false when absent.
     */
    public boolean collectInfo;//留资
    public boolean smoke;//吸烟
    public boolean leave;//预约
    public boolean isOpen;//是否开启语音
    public boolean isGrade;//是否评级
    public boolean isLike;
    public boolean isLive;
    public boolean hasFood;
    public boolean hidePostBtn;
    public boolean nextScrollRandPic;

    public UserVo userVo;//发起人
    public UserVo buyer;//订餐人
    public UserDetailInfo2 initiator;
    public MenuBook menuVo;
    public UmsShopVo umsShopVo;//餐厅信息
    public UmsShopVo umsShopVo1;
    public SmsShareTablesVo smsShareTablesVo;//拼桌信息
    public OmsOrderVo omsOrderVo;//订单信息
    public PmsFoodLiveVo pmsFoodLiveVo;
    public ArriveVo arriveVo0;//已出发
    public ArriveVo arriveVo1;//已到达
    /**
     * The member list arrives as a page whose records field holds the entries; page may be null.
     */
    public Page page;//成员
    public List<FoodCartInfo> omsOrderItemVoList;//点的菜
    public List<FileUrlsEntity> smsShareTablesMediaVoList;
    public List<TablesProcessMedia> smsStFlowVoList;//活动流程
    public List<TablesProcessMedia> smsStFlowFormList;
    public List<UserListBean> userList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getStatus() {
        return status;
    }

    public String getPayType() {
        return payType;
    }

    public String getSendType() {
        return sendType;
    }

    public String getClockId() {
        // A null or empty clockId falls back to stId, so callers get the table id when no separate
        // id was set.
        return !TextUtils.isEmpty(clockId) ? clockId : stId;
    }

    public String getSellerId() {
        // Tries sellerId first, then the shop's userId, then userVo's userId. Once umsShopVo is
        // non-null, its userId is returned even if null, and userVo is never consulted. With all
        // three absent the result is null.
        if (!TextUtils.isEmpty(sellerId)) {
            return sellerId;
        }
        if (umsShopVo != null) {
            return umsShopVo.userId;
        }
        return userVo != null ? userVo.userId : null;
    }

    public UmsShopVo getUmsShopVo() {
        return umsShopVo;
    }

    public UserDetailInfo2 getInitiator() {
        return initiator;
    }

    public MenuBook getMenuVo() {
        return menuVo;
    }

    /**
     * 分享单：type为"0"的是普通单
     */
    public boolean isSharePzOrder() {
        // Any type other than "0", null included, counts as a share order.
        return !"0".equals(type);
    }

    /**
     * 品值单（评级）
     */
    public boolean isPj() {
        // Either the bean's own isGrade or the nested table's isGrade is enough; a null
        // smsShareTablesVo just skips the second check.
        return isGrade || (smsShareTablesVo != null && smsShareTablesVo.isGrade);
    }

    /**
     * 付款方式图标，0表示没有
     */
    public int getTreatType() {
        return getTreatType(type);
    }

    /**
     * Static so the nested SmsShareTablesVo can reuse the same mapping. Codes "1" to "4" map to
     * their mipmap icon ids; null or any other code gives 0.
     */
    static int getTreatType(String type) {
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

    public String getStateString() {
        // Codes "0" to "3" each have their own text; null or any other code returns the same ended
        // text as "2".
        if ("0".equals(status)) {
            return "拼桌进行中";
        } else if ("1".equals(status)) {
            return "拼桌已满员";
        } else if ("2".equals(status)) {
            return "拼桌已结束";
        } else if ("3".equals(status)) {
            return "拼桌已取消";
        }
        return "拼桌已结束";
    }

    /**
     * 订单支付状态：点了几份菜，几份待付款，待支付金额
     */
    public String getPayStatusString(Context context) {
        // Example: num 3, noPaidNum 2 and noPaidMoney 25.5 build "TA点了3份菜 2份待付款 待支付￥25.5". With
        // noPaidNum 0 only the first part appears, trailing space included, even if noPaidMoney is
        // positive. The double uses Java's default formatting, so 30 shows as 30.0.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("TA点了").append(num).append("份菜 ");
        if (noPaidNum > 0) {
            stringBuilder.append(noPaidNum).append("份待付款 ");
        }
        if (noPaidMoney > 0 && noPaidNum > 0) {
            stringBuilder.append("待支付￥").append(noPaidMoney);
        }
        return stringBuilder.toString();
    }

    /**
     * 显示的前max道菜
     */
    public List<FoodCartInfo> getMenuList(int max) {
        return subList(omsOrderItemVoList, max);
    }

    public List<FoodCartInfo> getMenuList2(int max) {
        return subList(omsOrderItemVoList, max);
    }

    /**
     * 显示的前max个成员
     */
    public List<Page.Records> getMenuUserList(int max) {
        // A null page yields an empty list rather than null.
        return subList(page != null ? page.records : null, max);
    }

    public List<Page.Records> getMenuUserList2(int max, String type, String status, String stType) {
        return getMenuUserList(max);
    }

    public List<Page.Records> getMenuUserListPj(int max, String type, String status) {
        return getMenuUserList(max);
    }

    /**
     * Copies at most max leading elements, in order, into a new ArrayList; the elements are the
     * same objects. A null list, or a max of 0 or less, returns an empty list, never null.
     * Example: 5 items with max 3 gives the first 3, and 2 items with max 3 gives both.
     */
    static <T> List<T> subList(List<T> list, int max) {
        List<T> result = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size() && i < max; i++) {
                result.add(list.get(i));
            }
        }
        return result;
    }

    /**
     * 到达信息
     */
    public static class ArriveVo implements Serializable {
        public String id;
        public String createDate;
    }

    /**
     * Order summary nested in the bean, with its own id, table id and status codes.
     */
    public static class OmsOrderVo implements Serializable {
        public String id;
        public String stId;
        public String status;
        public String memberStatus;
    }

    public static class PmsFoodLiveVo implements Serializable {
        public String id;
        public boolean isTop;
    }

    /**
     * Member avatar entry exposing only an icon URL.
     */
    public static class UserListBean implements Serializable {
        public String iconUrl;

        public String getIconUrl() {
            return iconUrl;
        }
    }

    /**
     * 成员分页
     */
    public static class Page implements Serializable {
        /**
         * records may be null; callers go through subList, which handles that.
         */
        public List<Records> records;

        public static class Records implements Serializable {
            public String id;
            public String stId;
            public String status;
            public String memberStatus;
            public UserVo buyer;
            public ArriveVo arriveVo0;
            public ArriveVo arriveVo1;
            public int localRes;
        }
    }

    /**
     * 拼桌信息
     */
    public static class SmsShareTablesVo implements Serializable {
        /**
         * Table view mirroring many top-level fields. Its values are separate from the outer
         * bean's fields of the same name, so the two can differ.
         */
        public String id;
        public String userId;
        public String stType;
        public String type;
        public String status;
        public String memberNum;
        public int boysNum;
        public int girlsNum;
        public int ageStart;
        public int ageEnd;
        public String ageTag;
        public String sex;
        public int education;
        public String professional;
        public String auth;
        public String tags;
        public String prohibitions;
        public String description;
        public String introduce;
        public String remark;
        public String createDate;
        public String startDate;
        public String endDate;
        public String shopName;
        public String province;
        public String city;
        public String town;
        public String address;
        public String latitude;
        public String longitude;
        public double money;
        public boolean collectInfo;
        public boolean isOpen;
        /**
         * The outer isPj reads this as an alternative to its own isGrade.
         */
        public boolean isGrade;
        public UserVo userVo;
        public UmsShopVo umsShopVo;
        public PmsFoodLiveVo pmsFoodLiveVo;
        public Page page;
        public List<FoodCartInfo> omsOrderItemVoList;
        public List<FileUrlsEntity> smsShareTablesMediaVoList;
        public List<TablesProcessMedia> smsStFlowVoList;
        public List<TablesProcessMedia> smsStFlowFormList;

        public int getTreatType() {
            // Uses this table's type, not the outer bean's.
            return PzOrderBean.getTreatType(type);
        }

        public List<FoodCartInfo> getMenuList(int max) {
            return subList(omsOrderItemVoList, max);
        }

        public List<Page.Records> getMenuUserList2(int max, String type, String status) {
            // Reads this table's own page, not the outer bean's; a null page gives an empty list.
            return subList(page != null ? page.records : null, max);
        }
    }
}
