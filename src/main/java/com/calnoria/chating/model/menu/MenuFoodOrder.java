/*
 * Holds one meal order as it arrives from the server and turns it into what the order screens
 * show: text, string and drawable resource ids, show/hide flags and price figures. Branches are
 * chosen by comparing digit-code strings in status, order_type, type, sendType, paid_type and
 * payType. isOutFood (sendType "1") and isSharePzOrder (type not "0") act as the main switches
 * reused by many methods. Price methods add the initiator's food_cart to each participant cart in
 * share_order_info, then apply menuVo's percentage charge, the best full-reduction tier and the
 * room seat price, rounding half-up to two decimals. Time flags read start_date/end_date or
 * startDate/endDate through TimeUtils, so which field pair is filled decides their result.
 */
package com.calnoria.chating.model.menu;

import android.text.TextUtils;

import com.calnoria.chating.model.Collect;
import com.calnoria.chating.model.publish.MyAddress;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.modeltree.menu.MenuFoodPartner;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.DistanceUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.StatusUtils.OrderStatusUtils;
import com.calnoria.chating.view.activity.R;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Serializable with no explicit serialVersionUID (the serial warning is suppressed), so the stream
 * identity is derived from the class shape and adding or removing fields makes previously
 * serialized instances unreadable.
 */
@SuppressWarnings("serial")
public class MenuFoodOrder implements Serializable {
    private UserDetailInfo2 sellerVo;//商家
    private UserDetailInfo2 buyerVo;//买家
    private List<UserDetailInfo2> memberList;//成员数组
    private punchMainInfo clockLogVo;//打卡信息
    private String id;//订单ID
    private String buyerId;//聚餐者ID
    private String clockId;//打卡ID
    private String endDate;//终止时间
    /**
     * Raw creation time; getCreateDateTimeString converts it from formatWithTime to the Chinese
     * time format in the local zone.
     */
    private String createDate;

    /**
     * Per-dish cart rows; getNoPaidMenuCard falls back to this list, and getMenuCardList and
     * getNoPaidNum read only this list.
     */
    private List<FoodCartInfo> foodCartVoList;
    private String groupEnd;
    private String groupStart;
    private String isFirst;//是否首订
    private String isPaid;//是否支付
    private double noPaid;//未支付金额
    private String payerId;//支付者
    private String sellerId;//被预定用餐者
    private String settle;//结算方式
    private String startDate;//起始时间
    private int totalNum;//提交的餐次
    private double totalPrice;//提交的总金额
    private double paid;//支付的总金额
    private String tradeNo;//支付交易号
    private MenuBook menuVo;//餐厅Vo
    /**
     * getMenuId returns this only when menuVo is null, so keep it filled for orders parsed without
     * the nested restaurant object.
     */
    public String menu_id;//餐厅Id(避免分享订单拿不到下级对象menuVo)
    public String menu_nick_name;
    public String menu_age;
    public String menu_sex;
    public String menu_professional;
    public String menu_icon_url;
    public String menu_user_id;
    /**
     * Compared with 1 by menuIsPassAli; seller_status_code and buyer_status_code follow the same
     * rule in sellerIsPassAli and isPassAli.
     */
    public int menu_status_code;
    public String seller_nick_name;
    public String seller_age;
    public String seller_sex;
    public String seller_professional;
    public int seller_status_code;
    public String seller_icon_url;
    public String buyer_nick_name;
    public String buyer_age;
    public String buyer_sex;
    public String buyer_professional;
    public int buyer_status_code;
    public String buyer_icon_url;
    public String buyer_id;
    public String address;//餐厅地址
    public String title;//餐厅名称
    public String size_id;//首订ID
    public String phone;//餐厅电话
    @Deprecated
    public String longitude;//经度
    @Deprecated
    public String latitude;//纬度
    public String paid_type;//支付类型
    /**
     * Digit-code status string. Methods that switch on it without an isEmpty guard (isShowRate for
     * non-shared orders, isCanAddFood, isShowGoAddress, isShowComplaint) throw
     * NullPointerException when it is null, because a Java switch on a null String throws.
     */
    public String status;
    @Deprecated
    public String start_date;
    /**
     * Snake-case end time used by the price and partner methods and by orderIs24HourAfter;
     * isAfterEnd and isEnd read the camel-case endDate instead.
     */
    public String end_date;
    @Deprecated
    public float total_price;//订单金额
    public float paid_price;//支付金额
    /**
     * Amount shown instead of total_price for shared orders by getShowPrice and getShowPriceValue,
     * and for non-initiator orders by getShowAllPrice.
     */
    public float share_total_price;
    public float charge;//百分比应付服务费
    public float full_sub_fee;
    public float penalty;//订单罚金
    public int num;//人数
    /**
     * "0" marks a non-shared order for isSharePzOrder and getShowScene, and the same codes pick
     * the eating-mode label in getEatModel and getSizeModel.
     */
    public String type;
    public String remark;  //单个订单备注
    public String sendType;//送餐方式  0:用餐订单，1:外卖订单
    @Deprecated
    public String order_type;
    public String description;
    public String content;
    @Deprecated
    public FoodCart food_cart;//订餐信息
    public int collect_num1; //收藏数量
    public int collect_num2;
    public int forward_num ;//转发数量
    public int arrive_num;//已到达数量
    public int total_num;
    public int rate_num;
    public float order_price;//自己需要支付金额
    public float send_fee;
    public float box_fee;
    public float food_fee;
    public String line_id;
    public MyAddress buyer_address_info;//买家收货地址
    /**
     * "1" means checked in (isArrived) and "2" means delivered under system acceptance
     * (isSystemOutFoodArrived); the two checks are independent.
     */
    public String is_arrive;//是否已到达
    public String update_date;
    public int textState = -1;
    public Collect collect_info;
    public String first_order_id;
    public int my_paid_num; //已支付菜品数量
    public double my_paid_price; //已支付菜品金额
    public int need_send_num;
    public String payType; //分享付款方式
    /**
     * Split of the cart into paid and unpaid rows; getNoPaidMenuCard prefers no_paid_food_cart,
     * and getTimeOutFoodNum counts timed-out rows in paid_food_cart.
     */
    public List<FoodCartInfo> paid_food_cart;
    public List<FoodCartInfo> no_paid_food_cart;
    public double no_paid_price;
    public int getPZPeopleNum(){ //订的人数
        return num;
    }
    /**
     * Returns 0 when no food_cart was parsed; otherwise the count comes from food_cart.getFoodNum.
     */
    public int getSignleFoodNum(){//订了多少份餐
        if(food_cart!=null){
            return food_cart.getFoodNum();
        }
        return 0;
    }
    /**
     * Other participants of a shared order; count methods add 1 to its figures for the initiator,
     * and price methods iterate its info list.
     */
    public MenuBookOtherFood share_order_info;
    public MenuBook_RoomJson room_info;//餐厅座位房间
    public String room_id;
    /**
     * Only is_arrive "2" counts here; the "1" value tested by isArrived does not.
     */
    public boolean isSystemOutFoodArrived(){ //系统接单 已送达
        if("2".equals(is_arrive)){
            return true;
        }
        return false;
    }

    /**
     * Takeout orders and initiator orders (order_type "1") are excluded before status is looked
     * at. After that, status 3, 4, 7, 9 or 10 shows the count, and so does any positive arrive_num
     * even under other codes.
     */
    public boolean isShowArrivedNum(){
        if(isOutFood()){
            return false; //外卖单不显示几人到了
        }
        if("1".equals(order_type)){
            return false; //发起方单不显示几人
        }
        if("3".equals(status)||"4".equals(status)||"7".equals(status)||"9".equals(status)||"10".equals(status)||arrive_num>0){
            return true;
        }
        return false;
    }


    /**
     * A table label exists only when getShowScene builds a non-empty scene, which needs a
     * room_info tag and a type other than "0".
     */
    public boolean isShowSit(){
        if(isOutFood()){
            return false; //外卖单 没有桌号
        }
        if(!StringUtils.isEmpty(getShowScene())){
            return true;
        }
        return false;
    }

    /**
     * Prefers no_paid_food_cart and takes each row's getNum. Otherwise it uses foodCartVoList and
     * takes getNoPayNum. It writes selectNum onto whatever object getFoodVo returns, so that
     * object carries the count afterwards. Returns null, not an empty list, when both lists are
     * null or empty.
     */
    public ArrayList<MenuCard> getNoPaidMenuCard(){ //获得未支付列表
        if(no_paid_food_cart!=null&&no_paid_food_cart.size()>0){
            ArrayList<MenuCard> temp=new ArrayList<>();
            for(int i=0;i<no_paid_food_cart.size();i++){
               MenuCard tempMenuCard=no_paid_food_cart.get(i).getFoodVo();
                tempMenuCard.selectNum=no_paid_food_cart.get(i).getNum();
                temp.add(tempMenuCard);
            }
            return temp;
        }else{
            if(foodCartVoList!=null&&foodCartVoList.size()>0){
                ArrayList<MenuCard> temp=new ArrayList<>();
                for(int i=0;i<foodCartVoList.size();i++){
                    MenuCard tempMenuCard=foodCartVoList.get(i).getFoodVo();
                    tempMenuCard.selectNum=foodCartVoList.get(i).getNoPayNum();
                    temp.add(tempMenuCard);
                }
                return temp;
            }
        }
        return null;
    }

    /**
     * Takes at most the first num cart rows in order; num of zero or less, or a null
     * foodCartVoList, yields an empty list, never null.
     */
    public List<MenuCard> getMenuCardList(int num){
      List<MenuCard> tempMenuCard=new ArrayList<>();
        if(foodCartVoList!=null){
            for(int i=0;i<foodCartVoList.size()&&i<num;i++){
                MenuCard menuCard=new MenuCard();
                menuCard= foodCartVoList.get(i).getFoodVo();
                tempMenuCard.add(menuCard);
            }
        }
        return tempMenuCard;
    }

    /**
     * Sums dish quantities, not rows: two timed-out rows of 2 and 3 dishes plus one on-time row
     * give 5.
     */
    public int getTimeOutFoodNum(){ //已支付菜品中超时的数量
        int num=0;
        if(paid_food_cart!=null){
            for(int i=0;i<paid_food_cart.size();i++){
                if(paid_food_cart.get(i).isOutTime()){
                    num+=paid_food_cart.get(i).getNum();
                }
            }
        }
        return num;
    }

    /**
     * Only the initiator (order_type "1") may change dishes, and only while isAfterEnd reports
     * false.
     */
    public boolean foodIsCanChange(){//点菜是否可修改
        if(!"1".equals(order_type)){
            return false;//不是发起方
        }
        if(isAfterEnd()){
            return false;
        }
        return true;
    }

    /**
     * Same gates as foodIsCanChange, plus isBeforeStart must report true; a started but unfinished
     * order returns false.
     */
    public boolean foodIsCanDel(){ //点菜是否可删除
        if(!"1".equals(order_type)){
            return false;//不是发起方
        }
        if(isAfterEnd()){
            return false;
        }
        if(isBeforeStart()){
            return true;
        }
        TimeUtils.getDateForString(TimeUtils.formatWithTime,TimeUtils.getLocalTimeZoneString(start_date));
        return false;
    }
    /**
     * Returns a string resource id: shared takeout, shared dine-in, or the normal tip when type is
     * "0".
     */
    public int getStringDrawableBookTips(){
        if(isSharePzOrder()){ //分享单
            if(isOutFood()){
               return R.string.tv_book_tips_outfood;
            }else{
                return R.string.tv_book_tips_pz;
            }
        }else{
            return R.string.tv_book_tips_normal;
        }
    }
    /**
     * True for order_type "2" or "0" with any type other than "0"; a null type also passes.
     */
    public boolean isShowPzOrderOutFood(){//是否显示拼单外卖
        if(("2".equals(order_type)
                ||"0".equals(order_type))
                &&!"0".equals(type)){
            return true;
        }
        return false;
    }
    /**
     * Anything other than type "0" counts as shared, including a null or empty type.
     */
    public boolean isSharePzOrder(){ //分享单
        if("0".equals(type)){
            return false;
        }else{
            return true;
        }
    }
    /**
     * Builds the initiator's entry from the buyer_* fields; fees and delivery address are copied
     * only for takeout. The entry is added only when food_cart exists, but the participants from
     * share_order_info are appended either way. Dish prices depend on the hour span between
     * start_date and end_date. myFood is true when uid equals buyer_id, and two nulls count as
     * equal.
     */
    public List<MenuFoodPartner> getMenuFoodList(String uid){//外卖餐单列表
        List<MenuFoodPartner> menuFoodPartners=new ArrayList<>();
        MenuFoodPartner MenuFoodPartner=new MenuFoodPartner();
        MenuFoodPartner.setIcon_url(buyer_icon_url);
        MenuFoodPartner.setNick_name(buyer_nick_name);
        MenuFoodPartner.setUser_id(buyer_id);
        MenuFoodPartner.setStatus(status);
        MenuFoodPartner.setOrder_id(getOrderId());
        MenuFoodPartner.setSex(buyer_sex);
        MenuFoodPartner.setAge(buyer_age);
        MenuFoodPartner.setJob(buyer_professional);
        MenuFoodPartner.setPassAli(isPassAli());
        if(isOutFood()){
            MenuFoodPartner.setSend_fee(send_fee);
            MenuFoodPartner.setBox_fee(box_fee);
            MenuFoodPartner.setBuyer_address_info(buyer_address_info);
        }
        MenuFoodPartner.setSender(true);
        boolean myFood= StringUtils.equals(uid,buyer_id);
        if(food_cart!=null){ //发起者有菜单
            MenuFoodPartner.setInfo(food_cart.getSelectFoodChild(TimeUtils.hoursBetween(start_date,end_date),myFood));
            menuFoodPartners.add(MenuFoodPartner);
        }
        if(share_order_info!=null){
            menuFoodPartners.addAll(share_order_info.getOtherMenuFoodPartner(uid,StringUtils.equals(uid,buyer_id),TimeUtils.hoursBetween(start_date,end_date),isOutFood()));
        }
        return menuFoodPartners;
    }
    /**
     * Merges discounted cards from the initiator's cart (only when its info list is non-empty) and
     * from participants, keyed by food id, summing otherDiscount for repeated ids: two cards with
     * the same id and discounts 3 and 5 give "8". The first card always creates a key, so null
     * comes back only when no card was collected.
     */
    public Map<String,String> getAllDiscountFood(){ //获得全部参与折扣的菜品
        List<MenuCard> temp=new ArrayList<>();
        if(food_cart!=null&&food_cart.info!=null&&food_cart.info.size()>0){
            temp.addAll(food_cart.getDiscountFoodList());
        }
        if(share_order_info!=null){
            temp.addAll(share_order_info.getDiscountFoodList());
        }
        Map<String,String> tempDiscount=new HashMap<>();
        boolean have=false;
        if(temp.size()>0){
            for(int i=0;i<temp.size();i++){
                if(tempDiscount.get(temp.get(i).getFoodId())==null){
                    tempDiscount.put(temp.get(i).getFoodId(),""+temp.get(i).otherDiscount);
                    have=true;
                }else{
                    int totalDis=Utils.getIntStr(tempDiscount.get(temp.get(i).getFoodId()));
                    tempDiscount.put(temp.get(i).getFoodId(),""+(totalDis+temp.get(i).otherDiscount));
                }
            }
            if(have){
                return tempDiscount;
            }else {
                return null;
            }
        }else {
            return null;
        }
    }
    /**
     * Uses buyerVo's own summary when it is present; otherwise only seller_age followed by two
     * spaces.
     */
    public StringBuilder getUserInfo(){ //获得订餐人信息
        if(buyerVo!=null){
            return new StringBuilder().append(buyerVo.getUserInfo());
        }else{
            StringBuilder tempBuilder=new StringBuilder();
            if(!StringUtils.isEmpty(seller_age)){
                if(TextUtils.isDigitsOnly(seller_age)){
                    tempBuilder.append(seller_age);
                    tempBuilder.append("  ");
                }else{
                    tempBuilder.append(seller_age);
                    tempBuilder.append("  ");
                }
            }
            return tempBuilder;
        }
    }
    /**
     * Returns the time left until start_date while it is still positive, then the time left until
     * end_date, and 0 once both have passed or when start_date is empty.
     */
    public long getDataDiff(){
        if(StringUtils.isEmpty(start_date)){
            return 0;
        }
        long diff= TimeUtils.getTimeDistanceToNow(start_date);
        if(diff>0){
            return diff;
        }
        diff=TimeUtils.getTimeDistanceToNow(end_date);
        if(diff>0){
            return diff;
        }
        return 0;
    }
    /**
     * Divides total_price by num, treating num below 1 as 1, rounded half-up to two decimals: 100
     * over 3 people gives 33.33, and with num 0 it gives 100.0. new BigDecimal(float) keeps the
     * float's exact binary value before dividing.
     */
    public double getSignalPrice(){//菜单的单价
        BigDecimal tempBigDecimal=new BigDecimal(total_price);
        BigDecimal numBig=new BigDecimal(Math.max(num,1));
        return tempBigDecimal.divide(numBig,2,BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    /**
     * The leading 1 counts the initiator, who is not in share_order_info.
     */
    public int getArrivedNum(){ //到了多少人
        if(share_order_info!=null){
            return 1+share_order_info.getArrivedNum();
        }
        return 1;
    }
    public int getPassNum(){ //通过多少人
        if(share_order_info!=null){
            return 1+share_order_info.getPassNum();
        }
        return 1;
    }
    /**
     * Age then two spaces then profession; age "25" and profession "teacher" give "25  teacher",
     * and either part is skipped when empty.
     */
    public StringBuilder getMenuUserInfo(){//获得餐厅负责人信息
        StringBuilder tempBuilder=new StringBuilder();
        if(!StringUtils.isEmpty(menu_age)){
            if(TextUtils.isDigitsOnly(menu_age)){
                tempBuilder.append(menu_age);
                tempBuilder.append("  ");
            }else{
                tempBuilder.append(menu_age);
                tempBuilder.append("  ");
            }
        }
        if(!StringUtils.isEmpty(menu_professional)){
            tempBuilder.append(menu_professional);
        }
        return tempBuilder;
    }
    /**
     * "0" maps to the male icon and any other non-empty code to the female icon; -1 signals no
     * code, so callers must test for it before using it as a resource id.
     */
    public int getMenuSexDrawable(){ //负责人性别
        if(!StringUtils.isEmpty(menu_sex)){
            if(StringUtils.equals(menu_sex,"0")){
                return R.drawable.sex_man;
            }else{
                return R.drawable.sex_woman;
            }
        }
        return -1;
    }

    /**
     * Same mapping as getMenuSexDrawable but read from buyerVo.sex; returns -1 when buyerVo or its
     * sex is missing.
     */
    public int getSexDrawable(){ //买家性别图标
        if(getBuyerVo()!=null){
            if(!StringUtils.isEmpty(getBuyerVo().sex)){
                if(StringUtils.equals(getBuyerVo().sex,"0")){
                    return R.drawable.sex_man;
                }else{
                    return R.drawable.sex_woman;
                }
            }
        }
        return -1;
    }

    /**
     * Same layout as getMenuUserInfo, built from the buyer_* fields rather than buyerVo.
     */
    public StringBuilder getBuyerUserInfo(){//获得订餐人信息
        StringBuilder tempBuilder=new StringBuilder();
        if(!StringUtils.isEmpty(buyer_age)){
            if(TextUtils.isDigitsOnly(buyer_age)){
                tempBuilder.append(buyer_age);
                tempBuilder.append("  ");
            }else{
                tempBuilder.append(buyer_age);
                tempBuilder.append("  ");
            }
        }
        if(!StringUtils.isEmpty(buyer_professional)){
            tempBuilder.append(buyer_professional);
        }
        return tempBuilder;
    }

    /**
     * Same mapping as getMenuSexDrawable, read from buyer_sex.
     */
    public int getBuyerSexDrawable(){//订餐人性别图标
        if(!StringUtils.isEmpty(buyer_sex)){
            if(StringUtils.equals(buyer_sex,"0")){
                return R.drawable.sex_man;
            }else{
                return R.drawable.sex_woman;
            }
        }
        return -1;
    }
    /**
     * Checks run in order: initiator, takeout and already checked in all hide the control. Only
     * status 4 or 16 shows it.
     */
    public boolean isShowArrive(){//是否显示到达餐厅 UI
        if("1".equals(order_type)){ //发起订单 没有达到
            return false;
        }
        if(isOutFood()){
            return false;
        }
        if(isArrived()){
            return false;
        }
        if("4".equals(status)||"16".equals(status)){
            return true;
        }
        return false;
    }


    public boolean isArrived(){
        if("1".equals(is_arrive)){
            return true;
        }
        return false;
    }

    /**
     * Returns the checked-in or not-checked-in label from isArrived.
     */
    public String isArrivedString(){
        if(isArrived()){
            return "已签到";
        }else{
            return "未签到";
        }
    }

    /**
     * True only for order_type "0"; getShareId and getSellerPhone branch on the same code.
     */
    public boolean isIssue(){
        if("0".equals(order_type)){
            return true;
        }
        return false;
    }
    /**
     * order_type "0" shares size_id, which the field comment calls the first-order id; every other
     * order shares its own id.
     */
    public String getShareId(){
        if("0".equals(order_type)){
            return size_id;
        }else{
            return id;
        }
    }
    public List<UserDetailInfo2> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<UserDetailInfo2> memberList) {
        this.memberList = memberList;
    }

    public double getPaid() {
        return paid;
    }

    public void setPaid(double paid) {
        this.paid = paid;
    }

    public punchMainInfo getClockLogVo() {
        return clockLogVo;
    }

    public void setClockLogVo(punchMainInfo clockLogVo) {
        this.clockLogVo = clockLogVo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Same value as getId.
     */
    public String getOrderId() {
        return id;
    }

    /**
     * The nested restaurant's id wins over menu_id whenever menuVo is present.
     */
    public String getMenuId(){
        if(getMenuVo()!=null){
            return getMenuVo().getId();
        }
        return menu_id;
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
        return foodCartVoList;
    }
    public void setFoodCartVoList(List<FoodCartInfo> foodCartVoList) {
        this.foodCartVoList = foodCartVoList;
    }
    public String getGroupEnd() {
        return groupEnd;
    }

    public void setGroupEnd(String groupEnd) {
        this.groupEnd = groupEnd;
    }

    public String getGroupStart() {
        return groupStart;
    }

    public void setGroupStart(String groupStart) {
        this.groupStart = groupStart;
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

    public void setIsPaid(String isPaid) {
        this.isPaid = isPaid;
    }

    public double getNoPaid() {
        return noPaid;
    }

    /**
     * Returns the camel-case noPaid, the same value as getNoPaid, not the no_paid_price field.
     */
    public double getNoPaidPrice(){
        return noPaid;
    }

    /**
     * Sums getNoPayNum over foodCartVoList only; rows in no_paid_food_cart are not counted here.
     */
    public int getNoPaidNum(){
        int num=0;
        if(foodCartVoList!=null&&foodCartVoList.size()>0){
            for(int i=0;i<foodCartVoList.size();i++){
                num+=foodCartVoList.get(i).getNoPayNum();
            }
        }
        return num;
    }

    public void setNoPaid(double noPaid) {
        this.noPaid = noPaid;
    }

    public String getPayerId() {
        return payerId;
    }

    public void setPayerId(String payerId) {
        this.payerId = payerId;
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

    public String getSettle() {
        return settle;
    }

    public void setSettle(String settle) {
        this.settle = settle;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    /**
     * allPrice is the outstanding amount: when it is above zero the line adds a pending figure,
     * and for the viewer's own line also the pay-now tag. Zero or a negative amount marks the line
     * as paid. A foodNum of zero or less gives only the not-ordered text. Both amounts go through
     * Utils.subZeroAndDot.
     */
    public String getPayStatusString(int foodNum,double paidPrice,double allPrice,boolean isMine){
        StringBuilder tempBuilder=new StringBuilder();
        if(foodNum>0){
            tempBuilder.append(isMine?"我":"TA");
            tempBuilder.append("点了");
            tempBuilder.append(foodNum);
            tempBuilder.append("份菜");
            tempBuilder.append(" ¥");
            tempBuilder.append(Utils.subZeroAndDot(""+paidPrice));
            BigDecimal leaveBig=new BigDecimal(allPrice);
            if(leaveBig.compareTo(BigDecimal.ZERO)>0){
                tempBuilder.append(" 待支付¥");
                tempBuilder.append(Utils.subZeroAndDot(""+allPrice));
                if(isMine){
                    tempBuilder.append(" [立即支付]");
                }
            }else{
                tempBuilder.append(" 已支付");
            }
        }else{
            tempBuilder.append("暂未点菜");
        }
        return tempBuilder.toString();
    }

    /**
     * Shared orders take the punch-in address, falling to address when clockLogVo is null.
     * Otherwise the restaurant address is cut to start at its city. split treats city as a regular
     * expression and keeps only the part between its first and second occurrence. "P, Cityville,
     * Road 5" with city "Cityville" becomes "Cityville, Road 5".
     */
    public String getShowAddress(){
        if(isSharePzOrder()){
            if(clockLogVo!=null){
                return clockLogVo.getShowAddress();
            }
        }else{
            if(menuVo!=null){
                if(!StringUtils.isEmpty(menuVo.address)&&!StringUtils.isEmpty(menuVo.city)){
                    //只保留城市及其后面的地址部分
                    String[] tempSplit=menuVo.address.split(menuVo.city);
                    if(tempSplit.length>1){
                        return menuVo.city+tempSplit[1];
                    }
                }
                return menuVo.address;
            }
        }
        return address;
    }

    /**
     * Same source choice as getShowAddress, but returns "" rather than the address field when the
     * chosen source is missing.
     */
    public String getlatitude(){
        if(isSharePzOrder()){
            if(clockLogVo!=null){
                return clockLogVo.latitude;
            }
        }else{
            if(menuVo!=null){
                return menuVo.latitude;
            }
        }
        return "";
    }

    /**
     * Mirrors getlatitude for longitude, with the same "" fallback.
     */
    public String getLongitude(){
        if(isSharePzOrder()){
            if(clockLogVo!=null){
                return clockLogVo.longitude;
            }
        }else{
            if(menuVo!=null){
                return menuVo.longitude;
            }
        }
        return "";
    }

    /**
     * foodPrice times menuVo.charge over 100, rounded half-up to two decimals: 88 with charge "6"
     * gives 5.28. charge must parse as a BigDecimal or NumberFormatException is thrown.
     */
    public float getChargeFee(float foodPrice){ //获得百分比服务费
        if(getMenuVo()!=null&&!StringUtils.isEmpty(getMenuVo().charge)){
            return new BigDecimal(foodPrice).multiply(new BigDecimal(getMenuVo().charge)).divide(new BigDecimal(100),2,BigDecimal.ROUND_HALF_UP).floatValue();
        }
        return 0;
    }

    /**
     * full_sub is a JSON list of tier maps. Only tiers with select_full_sub "1" count, and
     * foodPrice must reach full, with equality checked through compareTo. The largest sub wins:
     * tiers 50/5 and 100/15 at a price of 100 give 15. Every selected tier needs numeric full and
     * sub values, because a missing key becomes the text "null" and fails to parse.
     */
    public double getSubFee(double foodPrice){ //获得满减
        if(getMenuVo()!=null&&!StringUtils.isEmpty(getMenuVo().full_sub)){
            List<Map<String, Object>> fullSubInfoList = JSONUtil.getListMap(getMenuVo().full_sub);
            if(fullSubInfoList!=null&&fullSubInfoList.size()!=0){
                double tempBest=0;
                for(int i=0;i<fullSubInfoList.size();i++){
                    if(StringUtils.equals("1",""+fullSubInfoList.get(i).get("select_full_sub"))){ //选中了优惠
                        if(foodPrice>new BigDecimal(""+fullSubInfoList.get(i).get("full")).doubleValue()||new BigDecimal(foodPrice).compareTo(new BigDecimal(""+fullSubInfoList.get(i).get("full")))==0){
                            double temp=new BigDecimal(""+fullSubInfoList.get(i).get("sub")).doubleValue();
                            tempBest=Math.max(tempBest,temp);
                        }
                    }
                }
                return tempBest;
            }
        }
        return 0;
    }
    /**
     * Adds the initiator's cart and each participant's cart priced over the start-to-end hour
     * span. Each step passes back through float, and the sum is rounded half-up to two decimals at
     * the end.
     */
    public float getFoodPrice(){
        int hours= TimeUtils.hoursBetween(start_date,end_date);
        float tempFood=0;
        if(food_cart!=null){
            tempFood=new BigDecimal(0).add(new BigDecimal(food_cart.getAllFoodPrice(hours))).floatValue();
        }
        if(share_order_info!=null&&share_order_info.info!=null&&share_order_info.info.size()>0){
            for(int i=0;i<share_order_info.info.size();i++){
                if(share_order_info.info.get(i).food_cart!=null){
                    tempFood=new BigDecimal(tempFood).add(new BigDecimal(share_order_info.info.get(i).food_cart.getAllFoodPrice(hours))).floatValue();
                }
            }
        }
        return new BigDecimal(tempFood).divide(new BigDecimal(1),2,BigDecimal.ROUND_HALF_UP).floatValue();
    }
    /**
     * The charge is added before the tier lookup, so the tier sees the charged price. Example: 100
     * with a 6% charge is 106, which meets the 100/15 tier. Adding 3 of free dishes gives 18.
     */
    public float getFreeFee(float foodPrice){ //优惠金额
        float chargeFee=getChargeFee(foodPrice);
        foodPrice+=chargeFee;
        float otherFreeFee=new BigDecimal(getSubFee(foodPrice)).floatValue();  //满减优惠
        otherFreeFee=new BigDecimal(otherFreeFee).add(new BigDecimal(getAllFreeFoodPrice())).divide(new BigDecimal(1),2,BigDecimal.ROUND_HALF_UP).floatValue();
        return otherFreeFee;
    }
    /**
     * The initiator's free amount is added as is, while a participant's is added only when above
     * zero. The result is not rounded.
     */
    public float getAllFreeFoodPrice(){ //所有的优惠金额
        int hours= TimeUtils.hoursBetween(start_date,end_date);
        float tempOtherFreePrice=0;
        if(food_cart!=null){ //我的优惠
            tempOtherFreePrice=new BigDecimal(0).add(new BigDecimal(food_cart.getAllFreeFoodPrice(hours))).floatValue();
        }
        if(share_order_info!=null&&share_order_info.info!=null&&share_order_info.info.size()>0){//别人的优惠
            for(int i=0;i<share_order_info.info.size();i++){
                if(share_order_info.info.get(i).food_cart!=null&&new BigDecimal(share_order_info.info.get(i).food_cart.getAllFreeFoodPrice(hours)).compareTo(BigDecimal.ZERO)>0){
                    tempOtherFreePrice=new BigDecimal(tempOtherFreePrice).add(new BigDecimal(share_order_info.info.get(i).food_cart.getAllFreeFoodPrice(hours))).floatValue();
                }
            }
        }
        return tempOtherFreePrice;
    }
    /**
     * Food total, plus percentage charge, then the full-reduction tier chosen on the charged
     * amount, plus seat price, minus the reduction. Example: food 100, charge 6 gives 106; the 15
     * tier applies; seat 20 gives 111.00.
     */
    public float getAllPrice(){ //订单的菜品总金额
        float tempFoodPrice=getFoodPrice();
        float charge=getChargeFee(tempFoodPrice);
        tempFoodPrice= new BigDecimal(tempFoodPrice).add(new BigDecimal(charge)).floatValue();
        double sub=getSubFee(tempFoodPrice);
        tempFoodPrice=new BigDecimal(tempFoodPrice).add(new BigDecimal(getSitPrice())).subtract(new BigDecimal(sub)).floatValue();
        return new BigDecimal(tempFoodPrice).divide(new BigDecimal(1),2,BigDecimal.ROUND_HALF_UP).floatValue();
    }
    public boolean menuIsPassAli(){ //餐厅是否通过支付宝认证
        return 1==menu_status_code;
    }
    public boolean sellerIsPassAli(){ //商家是否通过支付宝认证
        return 1==seller_status_code;
    }
    public boolean isPassAli(){ //是否通过认证
        return 1==buyer_status_code;
    }

    /**
     * Follows the same start-then-end order as getDataDiff and returns the matching until-meal or
     * until-end prefix, or "" once both have passed.
     */
    public String getTimeDiffPre(){ //获得时间前缀
        if(StringUtils.isEmpty(start_date)){
            return "";
        }
        long temp= TimeUtils.getTimeDistanceToNow(start_date);
        if(temp>0){
            return "距用餐：";
        }
        temp=TimeUtils.getTimeDistanceToNow(end_date);
        if(temp>0){
            return "距结束：";
        }
        return "";
    }

    public long getCountDownStartTime(){//开始时间的倒计时时间
        if(StringUtils.isEmpty(start_date)){
            return 0;
        }
        return TimeUtils.getTimeDistanceToNow(start_date);
    }
    public MenuBook getMenuVo() {
        return menuVo;
    }

    public void setMenuVo(MenuBook menuVo) {
        this.menuVo = menuVo;
    }

    /**
     * A present clockLogVo always supplies the title, even a null one. menuVo is used only when
     * its id is non-empty, and title is the last fallback.
     */
    public String getTitle() {
        if(clockLogVo!=null){
            return clockLogVo.title;
        }else{
            if(menuVo!=null&&!StringUtils.isEmpty(menuVo.getId())){
                return menuVo.title;
            }
        }
        return title;
    }

    /**
     * The raw float as text, without the currency sign or the trimming that getShowPrice applies.
     */
    public String getShowPriceValue(){
        if(isSharePzOrder()){
            return String.valueOf(share_total_price);
        }else{
            return  String.valueOf(total_price);
        }
    }
    public String getShowPrice(){
        if(isSharePzOrder()){
            return "¥ "+Utils.subZeroAndDot(String.valueOf(share_total_price));
        }else{
           return "¥ "+Utils.subZeroAndDot(String.valueOf(total_price));
        }
    }
    /**
     * Chooses by order_type "1" for the initiator, unlike getShowPrice, which chooses by type.
     */
    public String getShowAllPrice(){
        if(StringUtils.equals(order_type,"1")){
            return "¥ "+Utils.subZeroAndDot(String.valueOf(total_price));
        }else{
            return "¥ "+Utils.subZeroAndDot(String.valueOf(share_total_price));
        }
    }
    /**
     * Initiators get ""; others get their own food_fee in parentheses, and nothing when it is zero
     * or less.
     */
    public String getShowMyPrice(){
        if(StringUtils.equals(order_type,"1")){ //发起方
            return "";
        }else{
            StringBuilder tempBuilder=new StringBuilder();
            if(food_fee>0){
                tempBuilder.append(String.format("（ 我点 ¥ %s ）",Utils.subZeroAndDot(String.valueOf(food_fee))));
            }
            return tempBuilder.toString();
        }
    }
    public String getEatTimeString(){
        return TimeUtils.getIssueTimeDuring(start_date,end_date);
    }
    public String getCreateDateTimeString(){
        String temp=TimeUtils.getLocalTimeZoneString(TimeUtils.formatWithTime,TimeUtils.formatWithTimeChinese,createDate);
        return ""+temp;
    }
    /**
     * Only a takeout order waiting at status 3 offers the accept action.
     */
    public boolean isShowAgreeForMaster(){
        if(StringUtils.equals(status,"3")&&isOutFood()){//待发起方确认人
            return true;
        }else{
            return false;
        }
    }
    /**
     * Status 3 always offers cancel; otherwise only a dine-in order at status 4 whose
     * isBeforeStart reports true.
     */
    public boolean isShowCancelForMaster(){
        if(StringUtils.equals(status,"3")){
            return true;
        }else{
            if(!isOutFood()&&isBeforeStart()){
               if("4".equals(status)){
                   return true;
               }
            }
            return false;
        }
    }

    public String MorePeopleString(){
        if(isSharePzOrder()){
            if("0".equals(type)){
                return "（ 多人拼单 ）";
            }else {
                return "（ 多人拼桌 ）";
            }
        }else{
            return "";
        }
    }
    /**
     * Returns need_send_num.
     */
    public int getHomAwayNum(){
        return need_send_num;
    }
    /**
     * Net effect: true only for a shared takeout order at status 9 or 10.
     */
    public boolean isShoeCommitOverEnd(){
        if(isSharePzOrder()){//是否是分享单
        }else{
            return false;
        }
        if(isOutFood()){ //外卖
            if("9".equals(status)||"10".equals(status)){
               return true;
            }
        }
        return false;
    }
    /**
     * Takeout at status 4 only; the order type is not checked.
     */
    public boolean isShowCommitOver(){ //是否显示提交订单
        if(isOutFood()){ //外卖
            if("4".equals(status)){
                return true;
            }
        }
        return false;
    }
    /**
     * sendType "1" marks takeout; null or any other value is dine-in.
     */
    public boolean isOutFood(){
        return "1".equals(sendType);
    }

    public boolean isShowSender(){//是否显示发起人UI
        if("1".equals(order_type)){ //发起订单不显示
            return false;
        }else{
            return true;
        }
    }
    /**
     * Any status other than "0", null included, hides the time; otherwise it shows while
     * getDataDiff is positive.
     */
    public boolean isShowTime(){//时间是否显示
        if(orderIsEnding()){ //订单已经结束
            return false;
        }
        long temp=getDataDiff();
        return (temp>0);
    }
    public boolean isShowEatOver(){//是否显示用餐结束
        return StringUtils.equals(status,"4");
    }
    /**
     * Shared orders never show rating; a non-shared order needs status 9 or 10.
     */
    public boolean isShowRate(){//是否显示评价
        if(isSharePzOrder()){
            return false;
        }else{
            switch (status){
                case "9":
                case "10":
                    return true;
            }
        }
        return false;
    }

    /**
     * The host-cancelled text is the starting value and is kept for codes 5 and 8, and for 7 and
     * 13 when seller is false. Codes 2 and 6 report a timeout, and 7 or 13 with seller true report
     * a self-cancel. Any other non-empty code reports the order as ended.
     */
    public String getEndReason(boolean seller){
        if(StringUtils.isEmpty(status)){
            return "";
        }
        String temp="主人已取消拼桌";
        switch (status){
            case "2":
            case "6":
                temp="已超时 主人未确认拼桌";
                break;
            case "5":
            case "8":
                break;
            case "7":
            case "13":
                if(seller){
                    temp="我已取消拼桌";
                }
                break;
            default:
                temp="拼桌已结束";
                break;
        }
        return temp;
    }
    /**
     * Adds 1 for the initiator, as getArrivedNum does.
     */
    public int getJoinNum(){ //提交了多少人
        if(share_order_info!=null){
            return 1+share_order_info.getJoinNum();
        }
        return 1;
    }
    /**
     * Reads content, not description, and shows the "none" text when it is empty;
     * getDescriptionReal returns "" instead.
     */
    public String getDescription() {
        if(StringUtils.isEmpty(content)){
            return "无";
        }
        return content;
    }
    public String getDescriptionReal() {
        if(StringUtils.isEmpty(content)){
            return "";
        }
        return content;
    }
    public boolean isCanAddFood(){
        switch (status){
            case "0":
            case "3":
                return true;
        }
        return false;
    }
    /**
     * paid_type codes: 0 selects dishes and does not pay, 1 does both, 2 does neither, and 3 pays
     * without selecting. A null code behaves like 0.
     */
    public boolean isNeedPayPrice(){ //需要付钱
        return StringUtils.equals(paid_type,"1")||StringUtils.equals(paid_type,"3");
    }
    public boolean isNeedSelectFood(){ //需要点菜
        return !StringUtils.equals(paid_type,"2")&&!StringUtils.equals(paid_type,"3");
    }

    /**
     * Initiators get cancel-takeout or cancel-appointment wording. Others get the group-order
     * wording for takeout, and for dine-in the table wording or the tag-along wording, depending
     * on isNeedPayPrice.
     */
    public String getCancelString(){
        if("1".equals(order_type)){ //发起方
            if(isOutFood()){
                return "取消外卖";
            }else{
                return "取消赴约";
            }
        }else{
            if(isOutFood()){
              return "取消拼单";
            }else{
                if(isNeedPayPrice()){
                    return "取消拼桌";
                }else{
                    return "取消蹭饭";
                }
            }
        }
    }
    /**
     * Converts endDate to local-zone text and parses it with formatWithTime. Returns the negation
     * of TimeUtils.isTodayAfterDate evaluated with formatWithTimeNoSecond.
     */
    public boolean isAfterEnd(){
        if(TimeUtils.isTodayAfterDate(TimeUtils.formatWithTimeNoSecond,TimeUtils.getDateForString(TimeUtils.formatWithTime,TimeUtils.getLocalTimeZoneString(endDate)))){
            return false;
        }
        return true;
    }

    /**
     * Same conversion as isAfterEnd but on startDate, returning TimeUtils.isTodayDate directly.
     */
    public boolean isBeforeStart(){
        if(TimeUtils.isTodayDate(TimeUtils.formatWithTimeNoSecond,TimeUtils.getDateForString(TimeUtils.formatWithTime,TimeUtils.getLocalTimeZoneString(startDate)))){
            return true;
        }
        return false;
    }
    /**
     * Shared orders and cancelled codes 5, 6, 7 and 8 hide the delete cross; any other status,
     * null included, shows it.
     */
    public boolean isShowItemDel(){//是否显示Item的叉号
        if(isSharePzOrder()){ //是拼菜单
            return false;
        }
        if(StringUtils.equals(status,"5")||StringUtils.equals(status,"8")||StringUtils.equals("7",status)||"6".equals(status)){
            return false;
        }
        return true;
    }
    /**
     * Falls back to the text "0" when there is no delivery address, while getlatitude falls back
     * to "".
     */
    public String getMyAddressLat(){
        if(buyer_address_info!=null){
            return buyer_address_info.latitude;
        }
        return "0";
    }
    public String getMyAddressLong(){
        if(buyer_address_info!=null){
            return buyer_address_info.longitude;
        }
        return "0";
    }

    private boolean isDistanceFar(){
        if(isOutFood()){ //外卖
            if(buyer_address_info!=null){
                if(getMenuVo()!=null){
                    double distance= DistanceUtils.getDistance(longitude,latitude,getMenuVo().longitude,getMenuVo().latitude);
                    if(distance>10000){
                        return true;
                    }
                }
            }

        }
        return false;
    }

    /**
     * Empty status gives "" here; getOrderStringForCustom passes status on without that guard.
     */
    public String getOrderStringForMaster(){ //主人订单状态
        if(StringUtils.isEmpty(status)){
            return "";
        }
        return OrderStatusUtils.SingleOrderStatusString(status,getPaid(),penalty,true,isBeforeStart());
    }
    public String getOrderStringForCustom(){
        return OrderStatusUtils.SingleOrderStatusString(status,getPaid(),penalty,false,isBeforeStart());
    }

    /**
     * Uses its own code table for restaurant queue entries (1 to 4); any other code gives "".
     */
    public String getEndReasonInAllFoodList(){
        String temp="";
        if(StringUtils.isEmpty(status)){
            return temp;
        }
        switch (status){
            case "1":
                temp="我已取消餐厅排位";
                break;
            case "2":
                temp="商家已取消订单";
                break;
            case "3":
            case "4":
                temp="餐厅排位已结束";
                break;
        }
        return temp;
    }

    /**
     * True once two calendar days have passed since end_date in the local zone. An unparsable or
     * empty date gives false.
     */
    public boolean orderIs24HourAfter(){ //结束时间两天后是否已过
        if(StringUtils.isEmpty(end_date)){
            return false;
        }
        Date endTime=TimeUtils.getLocalTimeZoneDate(end_date);
        if(endTime!=null){
            Calendar calendar=Calendar.getInstance();
            calendar.setTime(endTime);
            calendar.add(Calendar.DATE,2);
            return calendar.getTime().before(new Date());
        }
        return false;
    }

    /**
     * Compares endDate, not end_date, with the current time; an empty or unparsable value gives
     * false.
     */
    public boolean isEnd(){ //结束时间是否已过
        if(StringUtils.isEmpty(endDate)){
            return false;
        }
        Date endTime=TimeUtils.getLocalTimeZoneDate(endDate);
        if(endTime!=null){
            Calendar calendar=Calendar.getInstance();
            calendar.setTime(endTime);
            return calendar.getTime().before(new Date());
        }
        return false;
    }

    /**
     * Cancelled codes give the order-cancelled text; 9, 10 and every other code give "".
     */
    public String getDelForMenuMasterReason(){
        String temp="";
        if(StringUtils.isEmpty(status)){
            return temp;
        }
        switch (status){
            case "2":
            case "5":
            case "6":
            case "7":
            case "8":
            case "13":
                temp="订单已取消";
                break;
            case "9":
            case "10":
                break;
        }
        return temp;
    }

    /**
     * Shares the cancelled codes with getDelForMenuMasterReason. Finished codes 9 and 10 report
     * delivered for takeout and meal ended otherwise.
     */
    public String getEndReasonShow(){ //订单最终
        String temp="";
        if(StringUtils.isEmpty(status)){
            return temp;
        }
        switch (status){
            case "2":
            case "5":
            case "6":
            case "7":
            case "8":
            case "13":
                temp="订单已取消";
                break;
            case "9":
            case "10":
                if(isOutFood()){ //外卖
                    temp="已确认送达";
                }else{
                    temp="用餐已结束";
                }
                break;
        }
        return temp;

    }

    public String getLimitInfoString(){
        if(clockLogVo!=null){
            return clockLogVo.getLimitInfoString();
        }
        return "";
    }

    /**
     * Differs from getPriceTypeString only in the wording for code "0"; unknown codes give "".
     */
    public String getPriceTypeStringForBuyer(){ //聚餐者看到的支付方式
        if(StringUtils.isEmpty(paid_type)){
            return "";
        }
        switch (paid_type){
            case "0":
                return "你点菜 我买单";
            case "1":
                return "拼着吃 各付各";
            case "2":
                return "我点菜 我来付";
            case "3":
                return "我点菜 AA付";
        }
        return "";
    }
    /**
     * Shows the restaurant's discount value as a cash-back percentage, after Utils.subZeroAndDot
     * trimming.
     */
    public String getMyDiscountString(){
        if(menuVo!=null&&!StringUtils.isEmpty(menuVo.getMenuDiscountValue())){
            return "拼桌返现"+Utils.subZeroAndDot(menuVo.getMenuDiscountValue())+"%";
        }
        return "";
    }
    /**
     * Defaults to 3 people when there is no punch-in record.
     */
    public int getMaxPeople(){
        if(clockLogVo!=null){
            return clockLogVo.getMaxPeople();
        }
        return 3;
    }
    /**
     * Returns a new punchPerson that carries only buyerVo.
     */
    public punchPerson getMasterPerson(){
        punchPerson tempPerson=new punchPerson();
        tempPerson.setBuyerVo(buyerVo);
        return tempPerson;
    }
    public String getPriceTypeString(){
        if(StringUtils.isEmpty(paid_type)){
            return "";
        }
        switch (paid_type){
            case "0":
                return "大家点菜 我请客";
            case "1":
                return "拼着吃 各付各";
            case "2":
                return "我点菜 我来付";
            case "3":
                return "我点菜 AA付";
        }
        return "";
    }
    /**
     * clockLogVo's icon takes priority. Otherwise payType codes 1 to 4 map to icons, and 0 means
     * there is no icon to set.
     */
    public int getPayImage(){
        if(clockLogVo!=null){
            return clockLogVo.getPayImage();
        }
        if("1".equals(payType)){//AA付款
            return R.mipmap.icon_aa;
        }else if("3".equals(payType)){
            return R.mipmap.icon_treat;
        }else if("2".equals(payType)){
            return R.mipmap.icon_godutch;
        }else if("4".equals(payType)){
            return R.mipmap.icon_goeat;
        }
        return 0;
    }

    /**
     * Uses the same payType codes and clockLogVo priority as getPayImage, giving the matching
     * labels.
     */
    public String getPayInfo(){
        if(clockLogVo!=null){
            return clockLogVo.getPayInfo();
        }
        if("1".equals(payType)){//AA付款
            return "AA付";
        }else if("2".equals(payType)){
            return "各付各";
        }else if("3".equals(payType)){
            return "我请客";
        }else if("4".equals(payType)){
            return "我蹭饭";
        }
        return "";
    }
    /**
     * True only when menuVo.charge is present and not numerically zero, so "0.00" counts as no
     * charge.
     */
    public boolean haveChargeFee(){
        if(getMenuVo()!=null){
            if(!StringUtils.isEmpty(getMenuVo().charge)){
                if(new BigDecimal(getMenuVo().charge).compareTo(BigDecimal.ZERO)==0){
                    return false;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Parses remark as a JSON object and reads spicy, salt, oil, sugar, cook and ice in that fixed
     * order. A value is skipped when missing, empty or equal to the standard marker, and kept
     * values are joined with three spaces and trimmed. {"spicy":"mild","salt":"标准","ice":"less"}
     * gives "mild   less". An empty remark, unparsable JSON or nothing kept gives the standard
     * marker.
     */
    public String getRemarkString(){//备注
        if(StringUtils.isEmpty(remark)){
            return "标准";
        }else{
            StringBuilder tempBuilder=new StringBuilder();
            Map<String, Object> infoMap = JSONUtil.getMap(remark);
            if(infoMap==null){
                return "标准";
            }
            if(infoMap.get("spicy")!=null&&!StringUtils.isEmpty(""+infoMap.get("spicy"))){
                if(StringUtils.equals(""+infoMap.get("spicy"),"标准")){
                 //标准不显示
                }else{
                    tempBuilder.append(infoMap.get("spicy"));
                    tempBuilder.append("   ");
                }
            }
            if(infoMap.get("salt")!=null&&!StringUtils.isEmpty(""+infoMap.get("salt"))){//盐
                if(StringUtils.equals(""+infoMap.get("salt"),"标准")){
                    //标准不显示
                }else{
                    tempBuilder.append(infoMap.get("salt"));
                    tempBuilder.append("   ");
                }
            }
            if(infoMap.get("oil")!=null&&!StringUtils.isEmpty(""+infoMap.get("oil"))){//油
                if(StringUtils.equals(""+infoMap.get("oil"),"标准")){
                    //标准不显示
                }else{
                    tempBuilder.append(infoMap.get("oil"));
                    tempBuilder.append("   ");

                }
            }
            if(infoMap.get("sugar")!=null&&!StringUtils.isEmpty(""+infoMap.get("sugar"))){//糖
                if(StringUtils.equals(""+infoMap.get("sugar"),"标准")){
                    //标准不显示
                }else{
                    tempBuilder.append(infoMap.get("sugar"));
                    tempBuilder.append("   ");
                }
            }
            if(infoMap.get("cook")!=null&&!StringUtils.isEmpty(""+infoMap.get("cook"))){//熟度
                if(StringUtils.equals(""+infoMap.get("cook"),"标准")){
                    //标准不显示
                }else{
                    tempBuilder.append(infoMap.get("cook"));
                    tempBuilder.append("   ");
                }
            }
            if(infoMap.get("ice")!=null&&!StringUtils.isEmpty(""+infoMap.get("ice"))){//冰度
                if(StringUtils.equals(""+infoMap.get("ice"),"标准")){
                    //标准不显示
                }else{
                    tempBuilder.append(infoMap.get("ice"));
                    tempBuilder.append("   ");
                }
            }
            if(tempBuilder.length()==0||tempBuilder.toString().trim().length()==0){
                return "标准";
            }else {
                return tempBuilder.toString().trim();
            }
        }
    }

    /**
     * Only the no_add key is read; a missing value, the standard marker, an empty remark or
     * unparsable JSON all give the "none" text.
     */
    public String getNoRemarkString(){//忌口
        if(StringUtils.isEmpty(remark)){
           return "无";
        }else{
            StringBuilder tempBuilder=new StringBuilder();
            Map<String, Object> infoMap = JSONUtil.getMap(remark);
            if(infoMap==null){
                return "无";
            }

            if(infoMap.get("no_add")!=null&&!StringUtils.equals(""+infoMap.get("no_add"),"标准")){//忌口
                tempBuilder.append(infoMap.get("no_add"));
            }
            if(StringUtils.isEmpty(tempBuilder.toString().trim())){
                return "无";
            }
            return tempBuilder.toString();
        }
    }


    /**
     * Needs a non-"0" type and a room tag, then appends the room name and number when present,
     * each after one space: tag "Hall", name "Plum", number "3" give "Hall Plum 3".
     */
    public String getShowScene(){//获得场景
        if(StringUtils.equals("0",type)){
            return "";
        }
        if(room_info!=null&&!StringUtils.isEmpty(room_info.tag)) {
            StringBuilder tempBuilder = new StringBuilder();
            tempBuilder.append(room_info.tag);
            if (!StringUtils.isEmpty(room_info.room_name)) {
                tempBuilder.append(" ");
                tempBuilder.append(room_info.room_name);
            }
            if (!StringUtils.isEmpty(room_info.room_no)) {
                tempBuilder.append(" ");
                tempBuilder.append(room_info.room_no);
            }
            if (StringUtils.isEmpty(tempBuilder.toString().trim())) {
                return "";
            } else {
                return tempBuilder.toString();
            }
        }else{
            return "";
        }
    }
    public String getShowPerson(){ //人数
        return num+" 位";
    }
    /**
     * room_info.price must parse as a number, otherwise NumberFormatException is thrown.
     * getAllPrice adds this value.
     */
    public float getSitPrice(){ //获得坐位费
        if(room_info!=null&&!StringUtils.isEmpty(room_info.price)){
            return new BigDecimal(room_info.price).floatValue();
        }
        return 0;
    }
    /**
     * The gate is on price, not name, so a room without a price yields "" even when it has a name.
     */
    public String getSitName(){ //获得坐位名字
        if(room_info!=null&&!StringUtils.isEmpty(room_info.price)){
            return room_info.room_name;
        }
        return "";
    }

    /**
     * Every status other than "0", null included, counts as ended.
     */
    public boolean orderIsEnding(){ //订单已经是否完结
        return !StringUtils.equals(status,"0");
    }

    /**
     * Unlike getSizeModel, this also maps type "3" to the pickup label; an empty or unknown type
     * defaults to dine-in.
     */
    public String getEatModel(){
        if(StringUtils.isEmpty(type)){
            return "到店用餐";  //都没有的话 默认是
        }
        switch (type){
            case "0":
                return "私房外卖";
            case "1":
                return "来我家吃";
            case "3":
                return "来店自取";
            case "2":
                return "到店用餐";
        }
        return "到店用餐";
    }
    /**
     * Deletable codes for this list: 5 to 11 and 13 to 15, so 12, 16 and 0 to 4 are excluded.
     */
    public boolean isShowDelBtn(){ //是否显示删除按钮
        if(StringUtils.isEmpty(status)){
            return false;
        }
        switch (status){
            case "5":
            case "6":
            case "7":
            case "8":
            case "9":
            case "10":
            case "11":
            case "13":
            case "14":
            case "15":
                return true;
        }
        return false;
    }
    /**
     * Needs address plus the deprecated latitude and longitude fields, and then status 0, 3, 4 or
     * 12.
     */
    public boolean isShowGoAddress(){ //是否显示导航
        if(StringUtils.isEmpty(address)){
            return false;
        }else{
            if(StringUtils.isEmpty(latitude)||StringUtils.isEmpty(longitude)){
                return false;
            }
        }
        switch (status){
            case "0":
            case "3":
            case "4":
            case "12":
                return true;
        }
        return false;
    }
    /**
     * Status 4, 9, 10 or 16 counts as committed; the getCancelString methods branch on this.
     */
    public boolean orderIsCommit(){
        if(StringUtils.isEmpty(status)){
            return false;
        }
        switch (status){
            case "4":
                return true;
            case "9":
            case "10":
            case "16":
                return true;
        }
        return false;
    }

    public boolean isShowComplaint(){ //是否显示投诉
        switch (status){
            case "9":
            case "10":
            case "16":
                return true;
        }
        return false;
    }
    /**
     * Returns null when the order has no participants.
     */
    public String checkUserId(String lookUserId){ //检查是否有人加入进来了
        if((share_order_info)!=null){
            return share_order_info.checkUserId(lookUserId);
        }
        return null;
    }

    /**
     * First-order variant of isShowDelBtn: it adds codes 1 and 2 and leaves out 11.
     */
    public boolean isShowDelOrder(){ //首单删除按钮
        if(StringUtils.isEmpty(status)){
            return false;
        }
        switch (status){
            case "1":
            case "2":
            case "5":
            case "6":
            case "7":
            case "8":
            case "9":
            case "10":
            case "13":
            case "14":
            case "15":
                return true;
        }
        return false;
    }
    public boolean isShowCancelForCustom(){ //聚餐者取消按钮
        return StringUtils.equals(status,"0")||StringUtils.equals(status,"3")||StringUtils.equals(status,"4")||StringUtils.equals(status,"16");
    }
    /**
     * The phone is exposed only for order_type "0".
     */
    public String getSellerPhone(){
        if("0".equals(order_type)){
            return phone;
        }else{
            return "";
        }
    }

    /**
     * Only type "0" adds delivery and box fees, for example 5 plus 2 gives 7; every other type
     * gives 0.
     */
    public float sendFee(){
        if(StringUtils.equals(type,"0")){//外卖
            return send_fee+box_fee;
        }else{
            return 0;
        }
    }
    /**
     * For a committed order the message reports share_order_info.info.size() participants and
     * paid_price, so share_order_info and its info list must be set before calling it in that
     * state.
     */
    public String getCancelStringForMaster(){
        if(orderIsCommit()){
            return String.format("当前有 %d 位粉丝参与拼桌大餐, 取消将扣除全部餐费 ¥ %s",share_order_info.info.size(),Utils.subZeroAndDot(""+paid_price));
        }else{
            return "拼桌未确认，您要取消拼桌吗";
        }
    }
    /**
     * Initiators get takeout refund text, or before-start/after-start penalty text for dine-in.
     * Participants (order_type "0" or "2") take needBack from paid_price. Any other order_type
     * gives "".
     */
    public String getCancelStringForCustom(String allFree){ //取消时的提示文案
        if("1".equals(order_type)){ //发起方
            if(isOutFood()){
                if("3".equals(status)){
                    return String.format("取消外卖订单 退回餐费 ¥ %s ",Utils.subZeroAndDot(allFree));
                }else{
                    return String.format("取消外卖订单 该商家已接单 取消扣除全部餐费 ¥ %s",Utils.subZeroAndDot(allFree));
                }
            }else{
                if(isBeforeStart()){
                    return "用餐未开始 取消赴约按规则扣除35%餐费 ";
                }else{
                    return "用餐已开始 取消赴约按规则扣除100%餐费";
                }
            }
        }else if("0".equals(order_type)||"2".equals(order_type)){
            // For committed takeout at status 4 the penalty is 35% of needBack, scaled to two
            // decimals half-up: 40 gives 14.00 before Utils.subZeroAndDot.
            float needBack=paid_price;
            MyLog.i("test","paid_price:"+paid_price+"  charge:"+charge+"  needBack:"+needBack);
            if(isOutFood()){//私房外卖
                if(orderIsCommit()){
                    if("4".equals(status)){
                        if(isNeedPayPrice()&&new BigDecimal(""+needBack).compareTo(BigDecimal.ZERO)!=0){
                            return "私房外卖拼单已确认 商家接单中  取消按规则扣除该订单35%餐费 ¥ "+Utils.subZeroAndDot(new BigDecimal(""+needBack).multiply(new BigDecimal("0.35")).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
                        }else{
                            return "已加入拼单 商家接单中";
                        }
                    }else{
                        if(needBack>0){ //订餐成功
                            return "私房外卖配送中 取消按规则扣除该订单100%餐费 ¥ "+Utils.subZeroAndDot(""+needBack);
                        }else{
                            return "私房外卖配送中";
                        }
                    }
                }else{//私房外卖
                    if(needBack>0){
                        return  String.format("私房外卖拼单中 取消拼单退回餐费 ¥ %s",Utils.subZeroAndDot(""+needBack));
                    }else{
                        return "私房外卖拼单中";
                    }
                }
            }else{ //堂食外带自取
                if(isNeedPayPrice()&&new BigDecimal(""+needBack).compareTo(BigDecimal.ZERO)!=0){ //需要拼付款
                    if(orderIsCommit()){ //加入拼单 但是没有订单成功 用户全部取消
                        if(paid_price>0){
                            if(isBeforeStart()){ //用餐还没有开始
                                return "已加入 拼桌未开始 取消赴约按规则扣除35%餐费 ？";
                            }else{
                                return "拼桌已开始 取消赴约按规则扣除100%餐费 ？";
                            }
                        }else{
                            if(isNeedPayPrice()){ //拼桌
                                return "取消美味拼桌大餐 ？";
                            }else{
                                return "取消美味蹭饭大餐 ？";
                            }
                        }
                    }else{
                        if(paid_price>0){
                            return String.format("预约中 取消美味拼桌 退回餐费¥ %s ？",Utils.subZeroAndDot(""+needBack));
                        }else{
                            return  "取消美味拼桌大餐 ？";
                        }
                    }
                }else{
                    if(isNeedPayPrice()){ //拼桌
                        return "取消美味拼桌大餐 ？";
                    }else{
                        orderIsCommit();
                        return "取消美味蹭饭大餐 ？";
                    }
                }
            }
        }else{
            return "";
        }
    }
    /**
     * These receiver accessors return null rather than "" when no delivery address was parsed.
     */
    public String getReceiveAddress(){ //获得收货人信息
        if(buyer_address_info==null){
            return null;
        }else{
            return buyer_address_info.getJustAddress();
        }
    }
    public String getReceivePhone(){ //获得收货人电话
        if(buyer_address_info==null){
            return null;
        }else{
            return buyer_address_info.receiver_phone;
        }
    }

    public String getPhoneAndAddress(){ //获得收货人地址
        if(buyer_address_info==null){
            return null;
        }else{
            return buyer_address_info.getShowAddress();
        }
    }
    /**
     * Returns null, not "", for an empty address.
     */
    public String getBookAddress(){ //获得预定地址
        if(StringUtils.isEmpty(address)){
            return null;
        }else{
            return address;
        }
    }

    public MyAddress getRateAddress(){
        if(clockLogVo!=null){
            return clockLogVo.getRateAddress();
        }
        return null;
    }
    /**
     * Falls back to the order's own id when first_order_id is empty.
     */
    public String getFirstOrderId(){
        if(!StringUtils.isEmpty(first_order_id)){//首单ID
            return first_order_id;
        }else{
            return id;
        }
    }

    /**
     * Like getEatModel, but without the type "3" pickup case, which falls to dine-in here.
     */
    public String getSizeModel(){
        if(StringUtils.isEmpty(type)){
            return "到店用餐";
        }
        switch (type){
            case "0":
                return "私房外卖";
            case "1":
                return "来我家吃";
        }
        return "到店用餐";
    }
    /**
     * Builds the share payload with entity type 19. The web link and the mini-program path both
     * carry the order id, the image is the seller icon, the title combines buyer_nick_name with
     * getPriceTypeString, and the tag is address.
     */
    public ShareModel getShareModel(){
        ShareModel tempShareModel=new ShareModel();
        tempShareModel.entityId=getOrderId();
        tempShareModel.entityType=String.valueOf(19);
        tempShareModel.targeUrl="https://share.example/fn/html/tableOrder.html?type=0&entityId="+getOrderId();
        tempShareModel.weChatUrl="pages/me/menu/tableOrder?orderId="+getOrderId();
        tempShareModel.imgUrl=seller_icon_url;
        tempShareModel.title=String.format("%s邀你来拼桌（付款：%s）",buyer_nick_name,getPriceTypeString());
        tempShareModel.tag=address;
        return tempShareModel;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

}
