/*
 * Holds one order or shared-table record as the server sends it, and turns its fields into flags
 * and display text. Some responses fill the flat snake_case fields, while the menu screen fills
 * the private camelCase fields. Status predicates compare the string status, order_status,
 * line_type, type or is_paid against fixed codes. Several of them branch on isMaster(), so the
 * same code reads differently for the initiator and for other members. Cart helpers read
 * food_cart, no_paid_food_cart or omsOrderItemVoList and convert entries to MenuCard for menu
 * views. getPayStatusString and getStatusString build the grid labels from status, isGrade and the
 * money and count fields.
 */
package com.calnoria.chating.model.punch;

import android.content.Context;

import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.model.issue.IssueDetailDataUrls;
import com.calnoria.chating.model.issue.IssueDetailData_Urls;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.menu.MenuBook;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.MenuFoodOrder;
import com.calnoria.chating.model.publish.PunchPerson_OldOrder;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.MyBigDecimalUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.StatusUtils.OrderStatusUtils;
import com.calnoria.chating.utils.StatusUtils.PunchStatusUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Implements Serializable, so every non-transient field, including the nested lists and value
 * objects, must itself be serializable for Java serialization of an instance to succeed.
 */
public class punchPerson implements Serializable {
    public String stId;//拼桌id
    public String createDate;
    public String adBgUrl;//广告背景图
    public String receiverProvince;//收货地址
    public String receiverCity;
    public String receiverTown;
    public PzOrderBean.ArriveVo arriveVo0;//已出发
    public PzOrderBean.ArriveVo arriveVo1;//已到达

    public MenuBook menu_info;//菜单信息
    public List<FoodCartInfo> food_cart;

    public int food_num;//已点的总份数

    public boolean isCheck;

    public String address;
    public String entity_id;
    public String menu_id;
    public String entity_type;
    public String description;
    public String title;
    public String id;
    public String create_date;
    public String status;
    public String address_id;
    public String nick_name;
    public String menu_user_id;
    public String treat_type;
    @Deprecated
    public String order_id;
    public String shopId;
    public String address_type;
    public String remark;
    public String icon_url;
    public String hide;
    public String latitude;
    public String longitude;
    public String num_limit;
    public String userId;//用户id
    public String user_id;
    public String sex;//性别
    public String age;// 年龄
    public String clock_sex;
    public String clock_age;
    public String professional;
    public String flavor;
    public String is_stop;//是否锁聊
    public String stop_chat;//是否锁聊
    /**
     * getUserId and getIconUrl read this UserVo, while getNickName, getAge, getSex and the collect
     * flag read buyerVo, so both buyer objects must be filled for every getter to return data.
     */
    public UserVo buyer;//买家
    public String buyerId;//买家
    public String sellerId;//卖家
    public String is_paid;//是否已支付 1 已支付
    public String order_status;//订单状态
    public String province;//省份
    public String content;
    public String line_type;//0 外带 3 自提
    public int isAdd;//服务端提示 1 可以加菜 0 不能加菜
    public String type;//1 为品值

    @Deprecated
    public double paid_price;//菜品已支付
    public int paid_food_num;
    @Deprecated
    public List<IssueDetailData_Urls> urls;//声音的字段

    @Deprecated
    public String end_date;
    /**
     * isBeforeStart reads this field, not the private startDate that getMenuFoodOrder copies.
     */
    @Deprecated
    public String start_date;
    @Deprecated
    public String clock_id;

    /**
     * getPayStatusString shows this amount when nothing has been paid or refunded.
     */
    public double noPaidMoney;//未支付的价格
    public int noPaidNum; //未支付菜的响应总数
    public String pay_type;//1 普通订单  2 外带订单 3平台自取
    /**
     * Read only through isMaster(), which treats exactly "1" as the initiator; null or any other
     * value counts as a member.
     */
    private String isFirst;//1是品值发起者，其他非发起者
    private String isPaid;
    public String menuDiscount;//菜品折扣
    public List<FoodCartInfo> no_paid_food_cart;
    public String share_code; //外卖分享口令
    /**
     * getPayStatusString counts dishes from this value and falls back to num only when this is 0
     * and num is positive.
     */
    public int totalNum; //这个是点的菜时候 给的参数
    /**
     * In the graded branch getPayStatusString uses num, not totalNum, as the dish count.
     */
    public int num; //这个是邀约返回的 参数
    public double paidMoney; //支付总价（新）
    public double refundMoney; //退款总价（新）
    public double totalMoney;
    public double penalty;
    public int personNum;
    public String payStatusString; //支付状态对应的九宫格文案（新）
    public String memberStatus; //身份审核状态
    @Deprecated
    public String discount_json;
    public String clock_menu_user_id;

    public String statusString; //转义的状态（留用）

    public List<IssueDetailDataUrls> entityMediaVoList;
    public String like_status;

    public boolean isShowPay;
    private MenuBook menuVo;//菜单信息
    private String startDate; //菜单界面专用
    /**
     * isAfterEnd and orderIs24HourAfter both read this private endDate, not the flat end_date
     * field.
     */
    private String endDate; //菜单界面专用
    /**
     * getPaidPrice subtracts this from totalPrice.
     */
    private double noPaid;      //菜单界面专用
    private double paid;      //菜单界面专用
    /**
     * Source list for getNoPayFoodCar, getMyNoPaidFoodCart, allInitSelectFoodCart and
     * getFoodCartVoList.
     */
    public List<FoodCartInfo> omsOrderItemVoList;   //菜单界面专用
    private UserDetailInfo2 buyerVo;   //菜单界面专用
    private String clockId;
    private UserDetailInfo2 sellerVo;   //菜单界面专用
    private double totalPrice;   //菜单界面专用
    private String tradeNo;



    /**
     * In getShowUrl, 0 selects the buyer icon and a value n above 0 selects the nth picture in
     * entityMediaVoList, so valid values run from 0 to getAllSize() - 1.
     */
    public int picPosition = 0;//展示那个参数

    public boolean isJoin;//是否有加入按钮
    public String stType;
    /**
     * Switches both label builders between graded and plain texts; geMemberStatusString overrides
     * it for the length of one call.
     */
    public boolean isGrade;

    public boolean isGoDishes;

    public boolean noRealData;//是否是入册品值的默认数据

    public PunchPerson_OldOrder old_order_info;//原来的订单信息
    public boolean isPlaying;
    public boolean isPlayingMedia;
    /**
     * Shown as the limit in graded labels; when this is 0 and num is 0 the limit suffix is left
     * out.
     */
    public double comMoney; //配置的商家开启美食家评级金额上限
    public boolean order;

    public boolean showTopSwitch;


    //当前订单转换为MenuFoodOrder
    public MenuFoodOrder getMenuFoodOrder() {
        // Copies only the scalar ids, dates, amounts and the two user objects; the item lists and
        // menuVo are not carried over, and status is assigned to the public field directly.
        MenuFoodOrder menuFoodOrder = new MenuFoodOrder();

        menuFoodOrder.setId(id);
        menuFoodOrder.setBuyerId(buyerId);
        menuFoodOrder.setBuyerVo(buyerVo);
        menuFoodOrder.status = status;
        menuFoodOrder.setStartDate(startDate);
        menuFoodOrder.setEndDate(endDate);
        menuFoodOrder.setNoPaid(noPaid);
        menuFoodOrder.setPaid(paid);
        menuFoodOrder.setSellerVo(sellerVo);
        menuFoodOrder.setSellerId(sellerId);
        menuFoodOrder.setClockId(clockId);
        return menuFoodOrder;
    }


    public boolean isHintMsg() {
        // Without buyerVo the flag defaults to false.
        if(buyerVo!=null){
            return buyerVo.isHindMsg();
        }
        return false;
    }

    /*
     *判断是否为品值
     * */
    public boolean isPzModel() {
        return "1".equals(type);
    }

    public List<FoodCartInfo> getNoPayFoodCar() {
        // Keeps only non-null entries whose isNoPay() is true, and sets totalNum on the value
        // returned by clone() rather than on the list entry; for example, an entry whose
        // getNoPayNum() is 1 yields an item with totalNum 1. A null source gives an empty list.
        List<FoodCartInfo> noPayList = new ArrayList<>();
        if (omsOrderItemVoList != null) {
            for (int i = 0; i < omsOrderItemVoList.size(); i++) {
                if (omsOrderItemVoList.get(i) != null && omsOrderItemVoList.get(i).isNoPay()) {
                    FoodCartInfo item = ((FoodCartInfo) (omsOrderItemVoList.get(i).clone()));
                    item.setTotalNum(omsOrderItemVoList.get(i).getNoPayNum());
                    noPayList.add(item);
                }
            }
        }
        return noPayList;
    }

    /**
     * 获取当前订单的菜单信息
     */
    public MenuBook getMenuVo() {
        return menuVo;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setMenuVo(MenuBook menuVo) {
        this.menuVo = menuVo;
    }

    public double getPaid() {
        return paid;
    }

    public void setPaid(double paid) {
        this.paid = paid;
    }

    public String getUserId() {
        // Reads buyer, not buyerVo, and returns an empty string rather than null when buyer is
        // missing, so callers can compare the result without a null check.
        if (buyer != null)
            return buyer.userId;
        else
            return "";
    }

    public String getIconUrl() {
        if (buyer != null)
            return buyer.icon;
        else
            return "";
    }


    public String getNickName() {
        // Reads buyerVo, while getIconUrl and getUserId read buyer.
        if (buyerVo != null)
            return buyerVo.getNick_name();
        else
            return "";
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public double getNoPaid() {
        return noPaid;
    }

    public void setNoPaid(double noPaid) {
        this.noPaid = noPaid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public UserDetailInfo2 getBuyerVo() {
        return buyerVo;
    }

    public void setBuyerVo(UserDetailInfo2 buyerVo) {
        this.buyerVo = buyerVo;
    }

    public String getClockId() {
        return clockId;
    }

    public void setClockId(String clockId) {
        this.clockId = clockId;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public List<FoodCartInfo> getFoodCartVoList() {
        return omsOrderItemVoList;
    }

    public void setFoodCartVoList(List<FoodCartInfo> omsOrderItemVoList) {
        this.omsOrderItemVoList = omsOrderItemVoList;
    }


    public String getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(String isFirst) {
        this.isFirst = isFirst;
    }

    public String getIsPaid() {
        return isPaid;
    }

    //是否订单已经在结束时间之后
    public boolean isAfterEnd() {
        // Passes the raw endDate string with the full date-time pattern to TimeUtils, which
        // decides the result for an empty or null value.
        return TimeUtils.isTodayAfterDate(TimeUtils.formatWithTime, endDate);
    }

    public boolean isPayMoney() {
        return "1".equals(is_paid);
    }

    public void setIsPaid(String isPaid) {
        this.isPaid = isPaid;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public UserDetailInfo2 getSellerVo() {
        return sellerVo;
    }

    public void setSellerVo(UserDetailInfo2 sellerVo) {
        this.sellerVo = sellerVo;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    /**
     * 买家的收藏状态
     */
    public boolean getIsCollectUser() {
        // Reads the flag on buyerVo, so with no buyerVo this reports false and setCollectValue
        // does nothing.
        if (buyerVo != null)
            return buyerVo.collectUser;
        else
            return false;
    }

    public void setCollectValue(boolean is_collect) {
        if (buyerVo != null) {
            buyerVo.collectUser = is_collect;
        }
    }

    /**
     * 有菜单标题时显示菜单标题，否则显示昵称
     */
    public String getShowName() {
        // Falls back to nick_name, which may be null, when there is no menu or its title is empty.
        if (menu_info != null && !StringUtils.isEmpty(menu_info.title)) {
            return menu_info.title;
        }
        return nick_name;
    }

    /**
     * 美食家获取堂食订单是否审核处理 是否存在后续操作
     */
    public boolean FoodOrderIsEnding() {
        // Any non-empty order_status other than "0" counts as having a follow-up step, so
        // unrecognised codes also return true.
        if (StringUtils.isEmpty(order_status) || "0".equals(order_status))
            return false;
        else
            return true;
    }


    /**
     * 商家是否已取消订单
     */
    public boolean IsSellBeCancel() {
        if ("2".equals(order_status))
            return true;
        else
            return false;
    }

    /**
     * 判断时间是否在预约开始时间之前(不比较秒)
     */
    public boolean isBeforeStart() {
        // Converts start_date to the local time zone and parses it with the pattern that has
        // seconds, then compares it using the pattern without seconds; the result is the negation
        // of isTodayAfterDate.
        return !TimeUtils.isTodayAfterDate(TimeUtils.formatWithTimeNoSecond, TimeUtils.getDateForString(TimeUtils.formatWithTime, TimeUtils.getLocalTimeZoneString(start_date)));
    }

    /**
     * 判断堂食订单结束时间是否已超过两天
     */
    public boolean orderIs24HourAfter() {
        // Adds two calendar days to the local end date: for an end on the 10th at 18:00, the
        // method turns true only after the 12th at 18:00. An empty or unparsable endDate returns
        // false.
        if (StringUtils.isEmpty(this.getEndDate()))
            return false;
        Date endDate1 = TimeUtils.getLocalTimeZoneDate(this.getEndDate());
        if (endDate1 != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(endDate1);
            cal.add(Calendar.DATE, 2);
            Date todayDate = cal.getTime();
            return todayDate.before(new Date());
        } else
            return false;
    }

    /**
     * 获取已经超时的菜的总份数
     */
    public int getOutTimeNum() {
        // Sums getNum() over entries whose isOutTime() is true and logs every entry's creation
        // time either way; a null food_cart gives 0.
        int totalNum = 0;
        if (null != food_cart)
            for (int i = 0; i < food_cart.size(); i++) {
                if (food_cart.get(i).isOutTime()) {
                    //超时
                    totalNum += food_cart.get(i).getNum();
                    MyLog.i("test", "time:" + food_cart.get(i).getCreateDate() + "  isout:true");
                } else {
                    MyLog.i("test", "time:" + food_cart.get(i).getCreateDate() + "  isout:false");

                }
            }
        return totalNum;
    }

    //菜单的折扣值
    public String getMenuMaxDiscount() {
        // Returns an empty string when no menuVo is set.
        return menuVo != null ? menuVo.getMenuDiscountValue() : "";
    }

    //获取未支付的菜 转换为MenuCard
    public ArrayList<MenuCard> getMyNoPaidFoodCart() {
        // Sets selectNum to the unpaid count on the MenuCard returned by getFoodVo(); unlike
        // getNoPayFoodCar, it works on what the entry hands out rather than on a clone.
        ArrayList<MenuCard> list = new ArrayList<>();
        if (omsOrderItemVoList != null) {
            for (int i = 0; i < omsOrderItemVoList.size(); i++) {
                if (omsOrderItemVoList.get(i) != null && omsOrderItemVoList.get(i).isNoPay()) {
                    MenuCard foodVo = omsOrderItemVoList.get(i).getFoodVo();
                    foodVo.selectNum = omsOrderItemVoList.get(i).getNoPayNum();
                    list.add(foodVo);
                }
            }
        }
        return list;
    }

    public ArrayList<MenuCard> getMyPaidFoodCart() {
        // For each food_cart entry, selectNum is its full num, changePrim_num is its prime_num and
        // changeDis_num is the difference; for example, num 5 and prime_num 3 give changeDis_num
        // 2. A null food_cart yields an empty list.
        ArrayList<MenuCard> list = new ArrayList<>();
        if (food_cart == null) {
            return list;
        } else {
            for (int i = 0; i < food_cart.size(); i++) {
                MenuCard foodVo = food_cart.get(i).getFoodVo();
                foodVo.selectNum = food_cart.get(i).getNum();
                foodVo.changeDis_num = food_cart.get(i).getNum() - food_cart.get(i).getPrime_num();
                foodVo.changePrim_num = food_cart.get(i).getPrime_num();
                list.add(foodVo);
            }
        }

        return list;
    }

    //获取未支付的总份数
    public int getMyNoPaidFoodNum() {
        // Sums getNum() over no_paid_food_cart, while getNoPaidMenuCard uses getTotalNum() from
        // the same list, so the two can report different counts.
        int num = 0;
        if (no_paid_food_cart == null) {
            return num;
        } else {
            for (int i = 0; i < no_paid_food_cart.size(); i++) {
                num += no_paid_food_cart.get(i).getNum();
            }
            return num;
        }
    }

    //转换为菜单类型可以显示的cartList
    public ArrayList<MenuCard> getNoPaidMenuCard() {
        // Returns null, not an empty list, when there are no unpaid items, so callers must
        // null-check the result.
        if (no_paid_food_cart == null || no_paid_food_cart.size() <= 0) return null;
        ArrayList<MenuCard> menuCards = new ArrayList<>();
        for (int i = 0; i < no_paid_food_cart.size(); i++) {
            MenuCard menuCard = no_paid_food_cart.get(i).getFoodVo();
            menuCard.selectNum = no_paid_food_cart.get(i).getTotalNum();
            menuCards.add(menuCard);
        }
        return menuCards;
    }


    public double getPaidPrice() {
        // Subtracts through MyBigDecimalUtils rather than with plain double arithmetic; for
        // example, totalPrice 58.5 and noPaid 20 give 38.5.
        return MyBigDecimalUtils.subtract(totalPrice, noPaid);
    }

    public List<FoodCartInfo> allInitSelectFoodCart() {
        // Returns a new list on each call, so callers can add or remove items without changing
        // omsOrderItemVoList, though addAll shares the entry objects themselves.
        List<FoodCartInfo> initSelectFoodCartList = new ArrayList<>();
        if (omsOrderItemVoList != null && omsOrderItemVoList.size() > 0) {
            initSelectFoodCartList.addAll(omsOrderItemVoList);
        }
        return initSelectFoodCartList;
    }


    public boolean isMaster() {
        return "1".equals(isFirst);//是否为发起者
    }

    //多人拼桌 创建两小时后是否已过期
    public boolean isTimeEnd() {
        // Treats a missing create_date as expired; otherwise it compares now with the local
        // creation time plus two hours, so an entry created at 10:00 returns true from just after
        // 12:00.
        if (StringUtils.isEmpty(create_date))
            return true;
        Date localTimeZoneDate = TimeUtils.getLocalTimeZoneDate(create_date);
        Calendar cal = Calendar.getInstance();
        cal.setTime(localTimeZoneDate);
        cal.add(Calendar.HOUR_OF_DAY, 2);
        Date todayDate = cal.getTime();
        return new Date().after(todayDate);
    }

    /**
     * Outside the detail view the initiator counts statuses 0, 2 and 8 as ongoing while a member
     * counts only 0; the detail view uses its own set of codes together with isTimeEnd().
     */
    public boolean isPuncing(boolean detailView) {
        if (detailView) {
            //引用发起人判断拼桌进行中
            return "0".equals(status) || "4".equals(status) || "6".equals(status) && !isTimeEnd();
        }
        if (isMaster()) {
            return "0".equals(status) || "2".equals(status) || "8".equals(status);
        } else {
            return "0".equals(status);
        }
    }


    public boolean isShowAdd(int position, String likeUserId) {
        // Requires a logged-in user and status 0 or 1; after that the result is just whether
        // likeUserId equals that user's id, so position does not change the outcome. likeUserId
        // must be non-null because equals is called on it.
        if (UserManager.getInstance().getUserInfoNew() == null){
            return false;
        }
        if (!"0".equals(status) && !"1".equals(status)) {
            return false;
        }
        if (position == 0 && likeUserId.equals(UserManager.getInstance().getUserInfoNew().userId)) {
            return true;
        }
        if (likeUserId.equals(UserManager.getInstance().getUserInfoNew().userId)) {
            return true;
        } else {
            return false;
        }
    }


    public boolean isCommitOrder() {
        // Feeds getPunchStatusString through getPunchStatusString's committed flag; these are the
        // codes, besides 0, that isPuncing accepts for an initiator.
        if ("2".equals(status) || "8".equals(status)) {
            return true;
        } else {
            return false;
        }
    }

    //外带订单
    public boolean isOutFood() {
        if ("0".equals(line_type))
            return true;
        return false;
    }

    //自提订单
    public boolean isOutFoodSelf() {
        if ("3".equals(line_type))
            return true;
        return false;
    }


    /**
     * 获取当前状态简化后的字符串
     *
     * @param userId
     * @return
     */
    public String getStatusForEntity(String userId) {
        // Parses entity_type with Utils.getIntStr and picks a label. Case 19 hands off to
        // OrderStatusUtils with a formatter chosen by line_type (0, 3 or anything else, the last
        // also passing isBeforeStart()). Case 25 compares the caller's userId with this.userId to
        // tell the two directions apart. Unknown codes and an empty entity_type give an empty
        // string.
        if (StringUtils.isEmpty(entity_type)) {
            return "";
        }
        switch (Utils.getIntStr(entity_type)) {
            case -1:
                return "我的饭团";
            case 19:
                if ("0".equals(line_type))
                    return OrderStatusUtils.OutFoodOrderStatusStringSimple(status,false, true);
                else if ("3".equals(line_type))
                    return OrderStatusUtils.OutFoodSelfOrderStatusStringSimple(status,false);
                else
                    return OrderStatusUtils.SingleOrderStatusStringSimple(status, false, isBeforeStart());
            case 25:
                if (StringUtils.equals(userId, this.userId)) {
                    return "我邀约";
                } else {
                    return "邀约我";
                }
            default:
                return "";
        }
    }


    //拼桌获取状态简化的描述
    public String getMyPunchSimpleStatus(String userId) {
        return PunchStatusUtils.getMySimplePunchStatus(status, userId);
    }

    //拼桌获取状态的描述
    public String getPunchStatusString(String userId) {
        // Passes isCommitOrder() as the committed flag, along with status and type.
        return PunchStatusUtils.getPunchStatus(status, type, isCommitOrder(), userId);
    }

    public String getEndReasonInAllFoodList(boolean detailView) {
        // Outside the detail view, status "3" gives one label for the initiator and a different
        // one for a member, and "2" is mapped only for members. The detail view uses one shared
        // mapping and ignores role. Unmapped codes give an empty string.
        if (StringUtils.isEmpty(status)) return "";

        if (!detailView){

            if(isMaster()){
                // 发起人
                switch (status){
                    case "1":
                        return "多人拼桌已解散";
                    case "3":
                        return "拼桌已结束";
                    case "7":
                    case "5":
                        return "商家已取消订单";
                    case "6":
                        return "商家订单超时未处理";
                    default:
                        return "";
                }
            }else {
                switch (status){
                    case "2":
                        return "你已被移除拼桌";
                    case "3":
                        return "你已退出拼桌";
                    case "4":
                        return "多人拼桌已解散";
                    default:
                        return "";
                }
            }
        }
        switch (status){
            case "1":
            case "2":
            case "7":
                return "拼桌已结束";
            case "3":
                return "匹配未成功";
            case "5":
                return "你已退出拼桌";
        }
        return "";
    }

    //获取所有可打折的
    public ArrayList<MenuCard> getAllDiscountFood() {
        // Builds fresh MenuCard objects that hold only id, cart_id and discount data, for entries
        // whose food has a non-empty discount and a positive discount count; otherDiscount carries
        // the entry's ordered num.
        ArrayList<MenuCard> foodCarts = new ArrayList<>();
        if (null != food_cart) {
            for (int i = 0; i < food_cart.size(); i++) {
                if (!StringUtils.isEmpty(food_cart.get(i).getFoodVo().discount) && food_cart.get(i).getFoodVo().getDiscountNum() > 0) {
                    MenuCard foodCard = new MenuCard();
                    foodCard.discount_num = food_cart.get(i).getFoodVo().getDiscountNum();
                    foodCard.discount = food_cart.get(i).getFoodVo().discount;
                    foodCard.otherDiscount = food_cart.get(i).getNum();
                    foodCard.setId(food_cart.get(i).getFoodVo().getId());
                    foodCard.cart_id = food_cart.get(i).cart_id;
                    foodCarts.add(foodCard);
                }
            }
        }
        return foodCarts;
    }


    /**
     * 判断非发起人是否已取消或被取消
     *
     * @return
     */
    public boolean checkUserCancel() {
        // Initiators always give false; for members this is true for statuses 2 through 6.
        if (isMaster())
            return false;
        else
            return isCancelOrBeCancel();
    }

    /**
     * 判断非发起人是否处于待处理状态
     *
     * @return
     */
    public boolean checkUserApply() {
        if (isMaster())
            return false;
        else {
            return "0".equals(status);
        }
    }

    public boolean checkMyOrderPay() {
        if ("1".equals(is_paid))
            return true;
        return false;
    }

    public boolean isAccept() {
        return StringUtils.equals(status, "1");
    }

    public boolean isNoAccept() {
        return StringUtils.equals(status, "2");
    }

    /**
     * 判断是否在拼桌已经协商过
     *
     * @return
     */
    public boolean isSelectBefore() {
        if ("1".equals(status) || "2".equals(status))
            return true;
        return false;
    }

    public boolean canAgree() {
        // Follows the same rule as checkUserApply, and also logs the role and status.
        MyLog.i("testcanAgree", "isMaster:" + isMaster() + " status:" + status);

        if (isMaster())
            return false;
        else {
            return "0".equals(status);
        }
    }

    public boolean isLike() {
        if ("1".equals(like_status)) return true;
        else return false;
    }

    public boolean isCancelOrBeCancel() {
        // Only the status strings 2, 3, 4, 5 and 6 qualify; a null status gives false.
        return "2".equals(status) || "3".equals(status) || "4".equals(status) || "5".equals(status) || "6".equals(status);
    }

    public boolean isEnd() {
        // Every status other than exactly "1", including null, counts as ended.
        return !StringUtils.equals(status, "1");
    }

    public boolean isBeRemove() {
        if ("2".equals(status))
            return true;
        else
            return false;
    }


    public int getAllSize() {
        // Counts one slot for the icon plus one per picture in entityMediaVoList; for example, two
        // pictures and a video give 3, and no media list gives 1. getShowUrl indexes these slots
        // through picPosition.
        if (entityMediaVoList == null) return 1;
        int count = 1;
        for (int i = 0; i < entityMediaVoList.size(); i++) {
            if (entityMediaVoList.get(i).isPic())
                count++;
        }
        return count;
    }

    public String getAudioUrl() {
        // Reads the legacy urls list and returns the first entry flagged by isSpack(), or an empty
        // string if none is found.
        if (urls != null && urls.size() > 0) {
            for (int i = 0; i < urls.size(); i++) {
                if (urls.get(i).isSpack()) {
                    return urls.get(i).file_url;
                }
            }
        }
        return "";
    }

    public boolean isVideoModel() {
        // True when entityMediaVoList holds a video entry with a non-empty fileUrl.
        return !StringUtils.isEmpty(getVideoUrl());
    }

    public boolean isAudioModel() {
        return !StringUtils.isEmpty(getCreateAudioUrl());
    }

    public String getVideoUrl() {
        if (entityMediaVoList != null && entityMediaVoList.size() > 0) {
            for (int i = 0; i < entityMediaVoList.size(); i++) {
                if (entityMediaVoList.get(i).isVideo()) {
                    return entityMediaVoList.get(i).fileUrl;
                }
            }
        }
        return "";
    }

    public String getCreateAudioUrl() {
        if (entityMediaVoList != null && entityMediaVoList.size() > 0) {
            for (int i = 0; i < entityMediaVoList.size(); i++) {
                if (entityMediaVoList.get(i).isAudio()) {
                    return entityMediaVoList.get(i).fileUrl;
                }
            }
        }
        return "";
    }

    public String getShowUrl() {
        // Position 0 is the buyer icon; position n picks the nth entry after keeping only those
        // where isPic() is true, so picPosition 2 with media [pic, video, pic] returns the second
        // picture's URL.
        if (picPosition == 0) return getIconUrl();
        List<IssueDetailDataUrls> picList = new ArrayList<>();
        for (int i = 0; i < entityMediaVoList.size(); i++) {
            if (entityMediaVoList.get(i).isPic())
                picList.add(entityMediaVoList.get(i));
        }

        IssueDetailDataUrls entityMediaVo = picList.get(picPosition - 1);
        return entityMediaVo.fileUrl;
    }

    public boolean isBeOut() {
        if ("5".equals(status))
            return true;
        return false;
    }


    public String getUserDetail2() {
        // Builds nothing unless sex is set, yet sex itself is never appended; with age "25" and
        // professional "Designer" the result is "25 " followed by a newline and "Designer".
        StringBuilder builder = new StringBuilder();
        if (!StringUtils.isEmpty(sex)) {
            if (!StringUtils.isEmpty(age)) {
                builder.append(age);
                builder.append(" ");
            }
            if (!StringUtils.isEmpty(professional)) {
                builder.append("\n");
                builder.append(professional);
            }
        }
        return builder.toString();

    }


    public String getAge() {
        // Prefers buyerVo whenever it exists, even if its age is null, and only then falls back to
        // the flat age field; getSex and gerProfessional follow the same rule.
        if (buyerVo != null) {
            return buyerVo.age;
        } else {
            return age;
        }
    }

    public String getSex() {
        if (buyerVo != null) {
            return buyerVo.sex;
        } else {
            return sex;
        }
    }

    public String gerProfessional() {
        if (buyerVo != null) {
            return buyerVo.professional;
        } else {
            return professional;
        }
    }

    public String getUserDetail() {
        // With buyerVo present, the text comes from its getUserInfo(); otherwise age and
        // profession share one line, as in "25 Designer".
        if (buyerVo != null) {
            return buyerVo.getUserInfo();
        } else {
            StringBuilder builder = new StringBuilder();
            if (!StringUtils.isEmpty(age)) {
                builder.append(age);
                builder.append(" ");
            }
            if (!StringUtils.isEmpty(professional)) {
                builder.append(professional);
            }
            return builder.toString();
        }
    }


    /**
     * 0为拼桌发起人(品值)
     */
    public boolean isFirst(int position) {
        // Depends only on the list position, not on the isFirst field that isMaster() reads.
        return position == 0;
    }

    /**
     * 是否显示加入品值
     * @param position
     * @return
     */
    public boolean showJoinPz(int position) {
        // Requires row 0, a current user different from the buyer's user id, and status "0";
        // status must be non-null because equals is called on it.
        String currentUserId = SPManager.getCurrentUserId(AndroidApplication.getContext());

        return isFirst(position) && !currentUserId.equals(getUserId()) && status.equals("0");
    }


    // 获取支付状态对应的文案
    public String getPayStatusString(Context context) {
         // First picks a cancellation or timeout label from role, order type, isGrade and status.
         // A seller gets one only when isGrade is false, and type "3" gets one only when
         // memberStatus passes its check. If that label is set, it is returned as is; otherwise
         // the text describes dish count and money. The logged-in user, status and, for buyers,
         // type must be non-null because methods are called on them.
         String claculateStatus = "";

         // 卖家权限
         if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
             /*没有评级*/
             if (!isGrade) {
                 if (status.equals("6")) {
                     claculateStatus = "商家取消订单";
                 } else if (status.equals("7")) {
                     claculateStatus = "支付超时";
                 }
             }
         } else {
             if (type.equals("1")) {
                 /*品值订单*/
                 if (isGrade) {
                     // 评级页面
                     if (status.equals("5") ||
                             status.equals("6") || status.equals("7") ||
                             status.equals("9")) {
                         claculateStatus = "自动取消";
                     } else if (status.equals("10")) {
                         claculateStatus = "商家取消订单";
                     }
                 } else {
                     if (status.equals("5") || status.equals("6")) {
                         claculateStatus = "自动取消";
                     } else if (status.equals("7")) {
                         claculateStatus = "支付超时";
                     }
                 }
             } else if (type.equals("3")) {
                 if (memberStatus.equals("0") || memberStatus.endsWith("1")) {
                     if (isGrade) {
                         // 评级页面
                         if (status.equals("5") ||
                                 status.equals("6") || status.equals("7") ||
                                 status.equals("9")) {
                             claculateStatus = "自动取消";
                         } else if (status.equals("10")) {
                             claculateStatus = "商家取消订单";
                         }
                     } else {
                         if (status.equals("5") || status.equals("6")) {
                             claculateStatus = "自动取消";
                         } else if (status.equals("7")) {
                             claculateStatus = "支付超时";
                         }
                     }
                 }
             }  else if(type.equals("0")){
                 // 普通订单
                 if (status.equals("5") || status.equals("6")) {
                     claculateStatus = "自动取消";
                 } else if (status.equals("7")) {
                     claculateStatus = "支付超时";
                 }
             }
         }

        // For example, totalNum 0 and num 3 give a dish count of 3.
        int totalNum = this.totalNum;
        if (totalNum == 0 && this.num > 0) {
            totalNum = this.num;
        }

        if (!StringUtils.isEmpty(claculateStatus)) {
            return claculateStatus;
        }

        claculateStatus = "暂未点菜";
        // Graded orders use num and show the store limit from comMoney; num 2, totalMoney 88.0 and
        // comMoney 200.0 give "2份菜 ¥88.0（本店限额¥200.0)", with a non-breaking space before the price.
        if (isGrade) {
            // 评级情况
            if (totalMoney == 0 && noPaidMoney > 0) {
                totalMoney = noPaidMoney;
            }
            if (this.num == 0) {
                // 暂无数据
                claculateStatus = comMoney > 0 ? "暂未点菜（本店限额¥"+comMoney+")":"暂未点菜";
            }else {
                // 有数据
                claculateStatus = this.num+"份菜\u00a0¥"+totalMoney+"（本店限额¥"+comMoney+")";
            }
        }else {
            // 支付不评级情况
            if (totalNum > 0) {
                // 有菜品
                if (refundMoney > 0) {
                    // 有退款了
                    if (paidMoney != refundMoney && paidMoney > 0) {
                        // When a refund and a different positive payment both exist, both amounts
                        // appear: 3 dishes, paidMoney 50.0 and refundMoney 20.0 give
                        // "3份菜，已退款¥20.0，已支付¥50.0". When paidMoney equals refundMoney, only the
                        // refund is shown.
                        claculateStatus = totalNum+"份菜，已退款¥"+refundMoney+"，已支付"+"¥"+paidMoney;
                    }else {
                        claculateStatus = totalNum+"份菜，已退款¥"+refundMoney;
                    }
                }else {
                    // 没退款情况 有数据
                    if (paidMoney > 0) {
                        // Without refunds, the first positive amount among paidMoney, noPaidMoney
                        // and totalMoney is shown; for example, 3 dishes and paidMoney 30.0 give
                        // "3份菜，已支付¥30.0", since doubles print with at least one decimal.
                        claculateStatus = totalNum+"份菜，已支付"+"¥"+paidMoney;
                    }else if (noPaidMoney > 0) {
                        claculateStatus = totalNum+"份菜，¥"+noPaidMoney;
                    }else {
                        if (totalMoney > 0) {
                            claculateStatus = totalNum+"份菜，¥"+totalMoney;
                        }else {
                            claculateStatus = totalNum+"份菜";
                        }
                    }

                }
            }else {
                //没菜品订单
                if (refundMoney > 0) {
                    // 有退款了
                    if (paidMoney != refundMoney && paidMoney > 0) {
                        // Without dishes the same refund and payment rules apply minus the count;
                        // if every amount is 0, the default "暂未点菜" set earlier stays.
                        claculateStatus = "已退款"+"¥"+refundMoney+"，已支付"+"¥"+paidMoney;
                    }else {
                        claculateStatus = "已退款"+"¥"+refundMoney;
                    }
                }else {
                    // 没退款情况
                    if (paidMoney > 0) {
                        claculateStatus = "已支付"+"¥"+paidMoney;
                    }else if (noPaidMoney > 0) {
                        claculateStatus = "¥"+noPaidMoney;
                    }
                }
            }
        }

        return claculateStatus;
    }

    /**
     * Row 0, the initiator, maps the buyerId argument, which holds a status code, to a label;
     * isGrade chooses between graded and plain texts, and for code "2" a payStatus of "1" forces
     * the plain completed label. Unmapped codes are returned unchanged. Other rows ignore
     * payStatus and map by pzType first, then by the same code. The arguments must be non-null
     * because equals is called on them.
     */
    public String getStatusString(int position, String buyerId, String pzType, String payStatus) {

        //拼桌发起人状态
        if (isFirst(position)) {
            String statusStr = "";
            if (buyerId.equals("0")) {
                statusStr = "拼桌邀约中";
            } else if (buyerId.equals("1")) {
                statusStr = "拼桌邀约中";
            } else if (buyerId.equals("2")) {
                if (payStatus.equals("1")) {
                    statusStr = "拼桌已完成";
                } else {
                    // Shows the graded completion text only when the logged-in user also passes
                    // isPassFoodCat(), so a user must be logged in.
                    if (isGrade && UserManager.getInstance().getUserInfoNew().isPassFoodCat()) {
                        statusStr = "评级已完成";
                    } else {
                        statusStr = "拼桌已完成";
                    }
                }
            } else if (buyerId.equals("3")) {
                if (isGrade) {
                    statusStr = "评级已完成";
                } else {
                    statusStr = "拼桌已结束";
                }
            } else if (buyerId.equals("4")) {

                if (isGrade) {
                    statusStr = "美食家未到店评级";
                } else {
                    statusStr = "";
                }
            } else if (buyerId.equals("5")) {

                if (isGrade) {
                    statusStr = "美食家已撤销拼桌";
                } else {
                    statusStr = "已撤销拼桌";
                }
            } else if (buyerId.equals("6")) {
                if (isGrade) {
                    statusStr = "商家已取消评级";
                } else {
                    statusStr = "商家已取消";
                }
            } else if (buyerId.equals("7")) {
                if (isGrade) {
                    statusStr = "美食家未按预约时间评级";
                } else {
                    statusStr = "超时未支付";
                }
            } else if (buyerId.equals("8")) {
                statusStr = "商家审核中";
            }
            else if (buyerId.equals("9")) {
                statusStr = "商家已拒绝评级";
            } else if (buyerId.equals("10")) {
                statusStr = "商家超时未操作，评级已取消";
            } else {
                statusStr = buyerId;
            }
            return statusStr;
        } else {
            //其他人状态
            String statusStr = "";
            // pzType "0" shows the applying label unless the order is graded and the code is 6, 8,
            // 9 or 10.
            if (pzType.equals("0")) {
                //预加入
                if (buyerId.equals("6")) { //商家已取消
                    if (isGrade) {
                        statusStr = "商家已取消评级";
                    } else {
                        statusStr = "拼桌申请中";
                    }
                } else if (buyerId.equals("8")) { //商家审核中
                    if (isGrade) {
                        statusStr = "商家审核中";
                    } else {
                        statusStr = "拼桌申请中";
                    }
                } else if (buyerId.equals("9")) { //商家拒绝订单
                    if (isGrade) {
                        statusStr = "商家已拒绝评级";
                    } else {
                        statusStr = "拼桌申请中";
                    }
                } else if (buyerId.equals("10")) { //商家超时未操作
                    if (isGrade) {
                        statusStr = "商家超时未操作，评级已取消";
                    } else {
                        statusStr = "拼桌申请中";
                    }
                }else {
                    statusStr = "拼桌申请中";
                }
            } else if (pzType.equals("1")) {
                // Joined members fall back to the joined label for any code not listed; codes 2,
                // 3, 5, 6 and 7 have their own texts.
                if (buyerId.equals("5")) {
                    if (isGrade) {
                        statusStr = "美食家已撤销拼桌";
                    } else {
                        statusStr = "发起人已撤销";
                    }
                } else if (buyerId.equals("6")) {
                    if (isGrade) {
                        statusStr = "商家已取消评级";
                    } else {
                        statusStr = "商家已取消";
                    }
                } else if (buyerId.equals("7")) {
                    statusStr = "超时未支付";
                } else if (buyerId.equals("2")) {
                    statusStr = "拼桌已完成";
                } else if (buyerId.equals("8")) {
                    if (isGrade){
                        statusStr = "商家审核中";
                    }else {
                        statusStr = "已加入拼桌";
                    }
                } else if (buyerId.equals("9")) {
                    if (isGrade){
                        statusStr = "商家已拒绝评级";
                    }else {
                        statusStr = "已加入拼桌";
                    }
                } else if (buyerId.equals("10")) {
                    if (isGrade){
                        statusStr = "商家超时未操作，评级已取消";
                    }else {
                        statusStr = "已加入拼桌";
                    }
                } else if (buyerId.equals("4")) {
                    if (isGrade){
                        statusStr = "美食家未到店评级";
                    }else {
                        statusStr = "已加入拼桌";
                    }
                } else if (buyerId.equals("3")) {
                    if (isGrade) {
                        statusStr = "评级已完成";
                    } else {
                        statusStr = "拼桌已完成";
                    }
                } else {
                    statusStr = "已加入拼桌";
                }
            } else if (pzType.equals("2")) {
                // pzType 2 to 5 ignore the code and isGrade; any other pzType returns an empty
                // string.
                statusStr = "已被拒绝拼桌";
            } else if (pzType.equals("3")) {
                statusStr = "已退出拼桌";
            } else if (pzType.equals("4")) {
                statusStr = "已被移除拼桌";
            } else if (pzType.equals("5")) {
                statusStr = "超时未处理";
            }
            return statusStr;
        }
    }

    /**
     * 成员（非发起人）的状态文案：getStatusString 的成员分支，isGrade 为评级单
     */
    public String geMemberStatusString(String status, String memberStatus, boolean isGrade) {
        // Calls getStatusString with position 1 so the member branch runs, passing status as the
        // code and memberStatus as pzType. isGrade is swapped in for that call and restored
        // afterwards, so the object's own flag is unchanged once the method returns.
        boolean grade = this.isGrade;
        this.isGrade = isGrade;
        String statusStr = getStatusString(1, status, memberStatus, "");
        this.isGrade = grade;
        return statusStr;
    }

    public String isArrivedString(boolean isArrived) {
        // Returns an empty string for both argument values.
        return "";
    }
}
