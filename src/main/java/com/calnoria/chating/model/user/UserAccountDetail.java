/*
 * Models one account ledger entry and turns it into display text. The entry's changeType, together
 * with entityType "20" for order entries, decides how to read the untyped entityVo payload. Each
 * get...Obj method reads that same map as a different model class, so a caller must pick the one
 * that matches the type. getOrderDetail builds multi-line detail text from the typed payload, the
 * info sub-entries and string resources taken from a Context. getShowPoint and the two date
 * methods build the amount and time labels. The info list holds per-party sub-entries, which
 * getDiscount, getPenalty, getSendCommissions and getCommissions search by their change_type.
 */
package com.calnoria.chating.model.user;

import android.content.Context;

import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.model.menu.MenuFoodOrder;
import com.calnoria.chating.model.partner.Blog;
import com.calnoria.chating.model.partner.ChatGroup;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.view.activity.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class UserAccountDetail {
    /**
     * Read by getShowPoint: only the exact value "0" adds minus signs, and any other value, null
     * included, shows the amounts unsigned.
     */
    private String isIncome; //0是支出 1是收入

    /**
     * Raw payload whose shape depends on changeType. The get...Obj methods read it as a Map, but
     * the "promotion" branch of getOrderDetail casts it straight to PromotionSetting.
     */
    public Object entityVo;
    public String id;
    public String entityId;
    public String entityType;
    public String month;

    public float monthIncome;
    public float monthPay;

    /**
     * Returns null when entityVo is null. Otherwise entityVo must be a Map or the cast throws
     * ClassCastException, and the five getters below follow the same rule.
     */
    public UserAccountDetail_Info getSupportObj(){
        if(entityVo != null){
            return JSONUtil.getData((Map) entityVo, UserAccountDetail_Info.class);
        }
        return null;
    }
    public MenuFoodOrder getMenuOrderObj(){
        if(entityVo != null){
            return JSONUtil.getData((Map)entityVo, MenuFoodOrder.class);
        }
        return  null;
    }
    public UserDetailInfo2 getUserVoObj(){
        if(entityVo != null){
            return JSONUtil.getData((Map)entityVo, UserDetailInfo2.class);
        }
        return  null;
    }
    public Blog getBlogObj(){
        if(entityVo != null){
            return JSONUtil.getData((Map)entityVo, Blog.class);
        }
        return  null;
    }

    public ChatGroup getChatRoomObj(){
        if(entityVo != null){
            return JSONUtil.getData((Map)entityVo, ChatGroup.class);
        }
        return  null;
    }
    public UserVip getUserVipObj(){
        if(entityVo !=null){
            return JSONUtil.getData((Map)entityVo, UserVip.class);
        }
        return  null;
    }


    /**
     * True only for order entries (changeType "7", "7_1", "7_4" or "7_5", or entityType "20")
     * whose decoded order has a seller with a user id equal to userId, and false for everything
     * else. For these types entityVo must hold the order map, because the decoded order is
     * dereferenced directly.
     */
    public boolean selfIsSeller(String userId){ //自己是卖家
        if("7".equals(changeType)
                || "7_4".equals(changeType)
                || ("7_5".equals(changeType)| "7_1".equals(changeType))
                || StringUtils.equals(entityType, "20")){
            MenuFoodOrder menuFoodOrder = getMenuOrderObj();

            if(menuFoodOrder.getSellerVo() != null){
                return StringUtils.equals(userId, menuFoodOrder.getSellerVo().getUserId());
            }
        }
        return false;
    }

    /**
     * Uses the same order-type test as selfIsSeller and returns the decoded order's share flag;
     * non-order entries give false.
     */
    public boolean isPunchOrder(){ //是否是打卡订单
        if("7".equals(changeType) || "7_4".equals(changeType)
                || ("7_5".equals(changeType)| "7_1".equals(changeType))
                || StringUtils.equals(entityType, "20")){
            MenuFoodOrder menuFoodOrder = getMenuOrderObj();

            return menuFoodOrder.isSharePzOrder();
        }
        return false;
    }
    /**
     * Returns the negation of isPunchOrder's flag for order entries only. Non-order entries give
     * false from both methods, so the two are not complements overall.
     */
    public boolean isSingleOrder(){
        if("7".equals(changeType) || "7_4".equals(changeType)
                || "7_5".equals(changeType) || "7_1".equals(changeType)
                || StringUtils.equals(entityType, "20")){
            MenuFoodOrder menuFoodOrder = getMenuOrderObj();

            return !menuFoodOrder.isSharePzOrder();
        }
        return false;
    }

    /**
     * Builds the detail text for the current changeType, joining lines with "\n", and most
     * branches end with the order label followed by entityId. Types "0" and "1" yield "", and any
     * type not listed goes to default, which only produces text for entityType "20". Example:
     * changeType "32" with commission 5 gives the title tip plus menu_title, a newline, the
     * commission tip plus the formatted 5 and "%", a newline, then the order tip plus entityId.
     */
    public String getOrderDetail(Context context){
        StringBuilder str = new StringBuilder();
        // This guard is needed because switching on a null String throws NullPointerException.
        if(StringUtils.isEmpty(changeType))
            return "";

        switch (changeType){
            case "8":
                UserVip userVip = getUserVipObj();
                // A validity line is added only when a positive month count is decoded; otherwise
                // VIP entries produce "".
                if(userVip != null && userVip.amount > 0){
                    str.append("有效期：");
                    str.append(userVip.amount);
                    str.append("个月");
                }
                break;
            case "2":
            case "5":
            case "16":
            case "24":
            case "25":
            case "34":
                // These types show only red_msg, and StringBuilder appends the text "null" if
                // red_msg is unset.
                str.append(red_msg);
                break;
            case "4": {
                if(entityVo != null){
                    UserAccountDetail_Info supportInfo = getSupportObj();
                    str.append("有效期：");
                    str.append(supportInfo.amount);
                    str.append("个月");
                }
                // The line break and order number are added even when entityVo is null, so the
                // text then starts with an empty line.
                str.append("\n");
                str.append(getOrderStringTip(context));
                str.append(entityId);
                break;
            }
            case "11":
            case "30":
            case "12":
            case "28":
            case "29":
                str.append(getMasterTip(context));
                str.append(nick_name);
                // The commission line appears only when info has entries; getCommissions joins
                // every entry's share text.
                if(info != null && info.size() > 0){
                    str.append("\n");
                    str.append(getCommissTip(context));
                    str.append(getCommissions());
                }

                str.append("\n");
                str.append(getOrderStringTip(context));
                str.append(entityId);
                break;
            case "31":
            case "26":
            case "35":
                // user_type "1" adds an extra line that pairs the master tip with menu_title
                // before the title line.
                if("1".equals(user_type)){
                    str.append(getMasterTip(context));
                    str.append(menu_title);
                    str.append("\n");
                }
                str.append(getTitleTip(context));
                str.append(menu_title);
                str.append("\n");
                str.append(getOrderStringTip(context));
                str.append(entityId);
                break;
            case "10": //违约
            case "33":
                str.append(getTitleTip(context));
                str.append(menu_title);
                str.append("\n");
                str.append("违约金：¥");
                // getPenalty uses commission when it is positive, otherwise the money of the first
                // penalty entry in info, otherwise "0".
                str.append(Utils.subZeroAndDot(getPenalty()));
                str.append("\n");
                str.append(getOrderStringTip(context));
                str.append(entityId);
                break;
            case "32":
                str.append(getTitleTip(context));
                str.append(menu_title);
                // The commission line is skipped when commission is zero or negative, whereas case
                // "36" always prints it.
                if(commission > 0){
                    str.append("\n");
                    str.append(getCommissTip(context));
                    str.append(Utils.subZeroAndDot(commission + ""));
                    str.append("%");
                }
                str.append("\n");
                str.append(getOrderStringTip(context));
                str.append(entityId);
                break;
            case "3_1": {
                if(entityVo != null){
                    UserAccountDetail_Info supportInfo = getSupportObj();
                    str.append("来自");
                    str.append(Utils.getSimpleString(supportInfo.getSupprtNickName()));
                    str.append("的赞助");
                }
                str.append("\n");
                str.append(getOrderStringTip(context));
                str.append(entityId);
                break;
            }
            case "36":
                str.append(getTitleTip(context));
                str.append(menu_title);
                str.append("\n");
                str.append(getDiscountTip(context));
                str.append(Utils.subZeroAndDot(commission + ""));
                str.append("%");
                str.append("\n");
                str.append(getOrderStringTip(context));
                str.append(entityId);
                break;
            case "0":
            case "1":
                break;

            case "7":
            case "7_1":
                // Nothing is appended when the order payload is missing. The title line needs a
                // non-empty title, but the order-number line is added whenever an order exists.
                MenuFoodOrder order = getMenuOrderObj();
                if(order != null) {
                    if (!StringUtils.isEmpty(order.getTitle())) {
                        str.append(getTitleTip(context));
                        str.append(order.getTitle());
                    }
                    str.append("\n");
                    str.append(getOrderStringTip(context));
                    str.append(entityId);
                }

                break;
            case "7_5":
                MenuFoodOrder buyerOrder = getMenuOrderObj();
                if(buyerOrder != null) {
                    // Shows the buyer's nickname after the master tip, whose wording depends on
                    // user_type.
                    if (buyerOrder.getBuyerVo() != null && !StringUtils.isEmpty(buyerOrder.getBuyerVo().getNick_name())) {
                        str.append(getMasterTip(context));
                        str.append(buyerOrder.getBuyerVo().getNick_name());
                    }
                    str.append("\n");
                    str.append(getOrderStringTip(context));
                    str.append(entityId);
                }

                break;
            case "7_4":
                MenuFoodOrder callOrder = getMenuOrderObj();
                if(callOrder != null) {
                    if (!StringUtils.isEmpty(callOrder.getTitle())) {
                        str.append(getTitleTip(context));
                        str.append(callOrder.getTitle());
                    }
                    str.append("\n");
                    str.append(getCallBackTip(context));
                    // Prints the menu's discount value as a percentage, then the order's total
                    // price. The order must carry a menu for this line.
                    str.append(callOrder.getMenuVo().getMenuDiscountValue());
                    str.append("%");
                    str.append("\n");
                    str.append("总消费：");
                    str.append(callOrder.getTotalPrice());
                    str.append("\n");
                    str.append(getOrderStringTip(context));
                    str.append(entityId);
                }
                break;
            case "promotion":
                // Promotion entries show the PromotionSetting's id in place of entityId.
                PromotionSetting prom = (PromotionSetting) entityVo;

                str.append("有效期：");
                str.append(prom.amount);
                str.append("个月");
                str.append("\n");
                str.append(getOrderStringTip(context));
                str.append(prom.id);
                break;
            default:
                // Unlisted change types produce text only for order entries of entityType "20",
                // using the same layout as cases "7" and "7_1".
                if(StringUtils.equals(entityType, "20")){
                    MenuFoodOrder mMenuOrder = getMenuOrderObj();
                    if(mMenuOrder != null) {
                        if (!StringUtils.isEmpty(mMenuOrder.getTitle())) {
                            str.append(getTitleTip(context));
                            str.append(mMenuOrder.getTitle());
                        }
                        str.append("\n");
                        str.append(getOrderStringTip(context));
                        str.append(entityId);
                    }
                }
                break;

        }
        return str.toString();
    }




    /**
     * Returns the commission of the first info entry whose change_type is "28_1", as text, or "0"
     * when info is null, empty or has no such entry.
     */
    public String getDiscount(){
        if(info != null && info.size() > 0){
            for(int i = 0; i < info.size(); i++){
                if(info.get(i).isDiscount()){
                    return String.valueOf(info.get(i).commission);
                }
            }
        }
        return "0";
    }
    /**
     * Example: commission 0 and an info entry of type "10_1" with money 20.5 gives "20.5".
     * Commission 3 returns the formatted commission without looking at info.
     */
    public String getPenalty(){
        if(commission > 0){
            return Utils.subZeroAndDot(commission + "");
        }
        if(info != null && info.size() > 0){
            for(int i = 0; i < info.size(); i++){
                if(info.get(i).isPenalty()){
                    return String.valueOf(info.get(i).money);
                }
            }
        }
        return "0";
    }

    /**
     * Returns the commission of the first "28_2" entry, or 0 when there is none.
     */
    public float getSendCommissions(){
        if(info != null && info.size() > 0){
            for(int i = 0; i < info.size(); i++){
                if(info.get(i).IsSendCommission()){
                    return info.get(i).commission;
                }
            }
        }
        return 0;
    }

    /**
     * Joins the share text of every entry in list order, and entries of other types add "".
     * Example: a "28_2" entry with 10 and a "28_3" entry with 5 give "发起人 10.0%  平台 5.0%  ".
     */
    public String getCommissions(){
        StringBuilder str = new StringBuilder();

        if(info != null && info.size() > 0){
            for(int i = 0; i < info.size(); i++){
                str.append(info.get(i).getCommissionString());
            }
        }

        return str.toString();
    }

    public String getCallBackTip(Context context){
        return context.getResources().getString(R.string.account_callback_money);
    }

    public String getDiscountTip(Context context){

        return context.getResources().getString(R.string.account_type_charge);
    }
    public String getTitleTip(Context context){
        return  context.getResources().getString(R.string.account_type_title);
    }

    public String getCommissTip(Context context){
        return context.getResources().getString(R.string.account_type_commision);
    }
    public String getOrderStringTip(Context context){
        return context.getResources().getString(R.string.account_type_order);
    }

    /**
     * user_type "1" selects the sender label and "2" the seller label. "0", null and any other
     * value all fall back to the fans label.
     */
    public String getMasterTip(Context context){
        if("0".equals(user_type)){
            return context.getResources().getString(R.string.account_type_fans);
        }
        else if("1".equals(user_type)){
            return context.getResources().getString(R.string.account_type_sender);
        }
        else if("2".equals(user_type)){
            return context.getResources().getString(R.string.account_type_seller);
        }
        return context.getResources().getString(R.string.account_type_fans);
    }


    /**
     * Month heading: parses createDate with TimeUtils.formatWithTime and reformats it as year and
     * month. An empty or null createDate gives "".
     */
    public String getCreatTitleString(){
        if(StringUtils.isEmpty(createDate)){
            return "";
        }
        return TimeUtils.getLocalTimeZoneString(TimeUtils.formatWithTime, new SimpleDateFormat("yyyy年MM月"), createDate);
    }

    /**
     * Same parsing as getCreatTitleString, but shows day, hour and minute.
     */
    public String getDayTimeString(){
        if(StringUtils.isEmpty(createDate)){
            return "";
        }
        return TimeUtils.getLocalTimeZoneString(TimeUtils.formatWithTime, new SimpleDateFormat("dd日 HH:mm"), createDate);
    }

    /**
     * Shows the absolute values of the amounts, so only isIncome supplies a sign. Example:
     * isIncome "0", point 0 and payMoney -12.5 give "- ¥ " followed by the formatted 12.5; point
     * 30 with money 0 gives "- 30番票". Whether the cash part follows the points depends on money,
     * but the figure printed is payMoney, and for expenses the minus sign is repeated before it.
     */
    public String getShowPoint(){
        StringBuilder str = new StringBuilder();
        if("0".equals(isIncome)){
            str.append("- ");
        }

        if(StringUtils.equals("promotion", changeType)){
            str.append("价值");
        }

        if(point == 0){
            str.append("¥ ");
            str.append(Utils.addZeroAndDot(Math.abs(payMoney)+""));
        }
        else {
            if(money == 0){
                str.append(Math.abs(point));
                str.append("番票");
            }
            else {
                str.append(Math.abs(point));
                str.append("番票");
                str.append("  ");
                if("0".equals(isIncome)){
                    str.append("- ");
                }
                str.append("¥ ");
                str.append(Utils.addZeroAndDot(Math.abs(payMoney)+""));
            }
        }

        return str.toString();
    }


    public UserAccountDetail(){
        super();
    }

    public UserVo userVo;

    public String payType;
    /**
     * Per-party sub-entries for this change. It may be null, and every reader in this class treats
     * null like an empty list.
     */
    public List<UserAccountDetail_Info> info;

    public double changeAmount; //变化金额

    public String getIsIncome() {
        return isIncome;
    }

    public void setIsIncome(String isIncome) {
        this.isIncome = isIncome;
    }

    /**
     * Used only in getShowPoint, where it is compared with zero. The cash figure that is displayed
     * comes from payMoney.
     */
    private double money;
    public double payMoney;
    private int point;
    private float change_number;
    /**
     * Selects the getOrderDetail branch and, together with entityType, the order checks. Values
     * such as "7_4" are compared as plain strings.
     */
    private String changeType;
    /**
     * Must match TimeUtils.formatWithTime so the two date labels can parse it.
     */
    private String createDate;
    public String remark;
    public String remarkContent;

    private String item_name;

    private int return_num;

    private String nick_name;

    private String user_type;

    private String red_msg;

    private String menu_title;

    /**
     * Percentage shown by types "32" and "36". When positive, getPenalty also uses it as the
     * penalty amount.
     */
    private float commission;

    public double getMoney() {
        return money;
    }
    public void setMoney(double money) {
        this.money = money;
    }
    public int getPoint() {
        return point;
    }
    public void setPoint(int point) {
        this.point = point;
    }
    public float getChange_number() {
        return change_number;
    }
    public void setChange_number(float change_number) {
        this.change_number = change_number;
    }
    public String getChangeType() {
        return changeType;
    }
    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }
    public String getCreateDate() {
        return createDate;
    }
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
    public String getRemark() {
        return remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public String getItem_name() {
        return item_name;
    }
    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }
    public int getReturn_num() {
        return return_num;
    }
    public void setReturn_num(int return_num) {
        this.return_num = return_num;
    }
    public String getNick_name() {
        return nick_name;
    }
    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }
    public String getUser_type() {
        return user_type;
    }
    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
    public String getRed_msg() {
        return red_msg;
    }
    public void setRed_msg(String red_msg) {
        this.red_msg = red_msg;
    }
    public String getMenu_title() {
        return menu_title;
    }
    public void setMenu_title(String menu_title) {
        this.menu_title = menu_title;
    }
    public float getCommission() {
        return commission;
    }
    public void setCommission(float commission) {
        this.commission = commission;
    }


}
