/*
 * Holds one restaurant listing as a serializable record and derives display text, addresses and
 * order or rating checks from its fields. Many values are kept twice: as a private camelCase field
 * with accessors and as a public snake_case field marked deprecated, and each method reads only
 * one of the pair. The three opening slots (startTime/endTime/timeNum, with suffixes 2 and 3) feed
 * getShowTime, getOldTimeInfo, getAllTimeString and, through it, canBuy and canntBuyReason.
 * discountJson is plain JSON text that JSONUtil parses again on every read, and setMinute rewrites
 * it. The code strings status, checkStatus, environment and sex are compared as text, so a null
 * value matches no case.
 */
package com.calnoria.chating.model.menu;

import android.content.Context;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.calnoria.chating.model.issue.IssueDetailDataUrls;
import com.calnoria.chating.model.issue.IssueDetailData_Urls;
import com.calnoria.chating.model.publish.MyAddress;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.model.user.AddressRateScoreData;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.ShareModelCreateUtils;
import com.calnoria.chating.view.activity.R;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class MenuBook implements Serializable{
    /**
     * Only the value "0" counts as open for business, in isOpenBuy; canBuy, canntBuyReason and
     * canntRateReason all check that first.
     */
    public String status;
    public String status_code;
    public String charge;

    /**
     * Copies the listing's name and location into a new MyAddress; unlike getMenuAddress it does
     * not set address_id.
     */
    public MyAddress getRateAddress(){
        MyAddress address=new MyAddress();
        address.title=title;
        address.address=this.address;
        address.province=province;
        address.city=city;
        address.town=town;
        address.latitude=latitude;
        address.longitude=longitude;
        return address;
    }
    /**
     * Read by getScoreString, where only 1 to 3 have a label.
     */
    private int score;
    private int score4;

    public String getScoreString(){
        if(score==3){
            return "三星评级";
        }
        if(score==2){
            return "二星评级";
        }
        if(score==1){
            return "一星评级";
        }
        return "";
    }

    /**
     * Labels the two billing modes; any other environment value, including null, gives an empty
     * string.
     */
    public String getEnvironmentString(){
        if("1".equals(environment)){
            return "会员包月模式";
        }
        if("0".equals(environment)){
            return "订单分成模式";
        }
        return "";
    }

    /**
     * Mode "0" is allowed only while the SPManager preference is on; mode "1" is allowed only
     * while validEndDate is still ahead, meaning getTimeEnvironment returns a positive distance.
     */
    public boolean haveModelTime(Context context){
        if("0".equals(environment)&&canUserOrderModel(context)){
            return true;
        }
        if("1".equals(environment)&&getTimeEnvironment()>0){
            return true;
        }
        return false;
    }

    /**
     * Returns 0 when no end date is set, so an unset date behaves the same as an expired one in
     * haveModelTime and isPayEnvironmentMoney.
     */
    public long getTimeEnvironment(){
        if(!StringUtils.isEmpty(validEndDate)){
            return TimeUtils.getTimeDistanceToNow(validEndDate);
        }else {
            return 0;
        }
    }

    public boolean canUserOrderModel(Context context){
        return SPManager.getMenuOpenOrderModel(context);
    }

    /**
     * The shop title is shown only once the listing is approved (checkStatus "1"); otherwise the
     * owner's nickname is used, or "" when there is no user.
     */
    public String getLiveUserInfo(){
        if(!StringUtils.isEmpty(title)&&isActivMenu()){
            return title;
        }else {
            if(userVo!=null){
                return userVo.getNick_name();
            }else {
                return "";
            }
        }
    }
    private UserDetailInfo2  userVo;
    public String uuid;
    public String professional;
    public String town;
    public String icon_url;
    public String type;
    public List<AddressRateScoreData> menuTagVoList;
    /**
     * Shortens the address so it starts at the city. For example, city "Hangzhou" and address
     * "Zhejiang Hangzhou West Lake Rd" split into two parts, giving "Hangzhou West Lake Rd". If
     * the address ends with the city, String.split drops the empty trailing part, leaves one
     * element and the address is returned unchanged. If the city is absent, city and town are put
     * in front. split reads city as a regular expression.
     */
    public String getShowAddress(){
        if(StringUtils.isEmpty(address)||StringUtils.isEmpty(city)){
            return address;
        }
        if(address.contains(city)){
            if(address.split(city).length>1){
                return city+address.split(city)[1];
            }
            return address;
        }else {
            return city+town+address;
        }
    }
    public UserDetailInfo2 getUserVo() {
        return userVo;
    }

    public void setUserVo(UserDetailInfo2 userVo) {
        this.userVo = userVo;
    }

    public String getNickName(){
        if(userVo!=null){
            return userVo.getNick_name();
        }else {
            return "";
        }
    }

    public String nick_name;
    public String sex;
    /**
     * Any value other than 0 or 1, including the default -1, is shown by getSexLimitString as no
     * restriction.
     */
    public int sexLimit=-1;//0只接待男,1只接待女
    public String age;
    public String country;
    public String description;
    public String tags;
    private String times;
    private String endTime;
    private String startTime;
    private String startTime2;
    private String startTime3;
    private String endTime2;
    private String endTime3;
    private String maxDiscount;
    @Deprecated
    public String max_discount;
    private String coverUrl;
    private String id;
    public String latitude;
    public String longitude;
    public String city;
    private String userId;
    @Deprecated
    public String address_id;
    private String boxFee;
    private String discountJson;
    @Deprecated
    public String discount_json;
    private String lowFee;
    @Deprecated
    public String low_fee;
    private String promotionJson;
    private String environment;
    private String boxType;
    public String box_type;
    @Deprecated
    public String box_fee;
    private String promotionDiscount;

    public String getSexLimitString(){
        if(sexLimit==0){
            return "只接待男";
        }else if(sexLimit==1){
            return "只接待女";
        }else {
            return "男女不限";
        }
    }

    /**
     * When discountJson has no "max" key, the Map lookup gives null and concatenating it with ""
     * yields the text "null". The same holds for the sibling getters below.
     */
    @Deprecated
    public String getMenuMaxDiscount() {
        if(!StringUtils.isEmpty(discountJson)) {
            return JSONUtil.getMap(discountJson).get("max") + "";
        }
        return "";
    }

    public String getMenuDiscountValue() {
        if(!StringUtils.isEmpty(discountJson)) {
            return JSONUtil.getMap(discountJson).get("discount") + "";
        }
        return "";
    }

    public String getMenuMinuteValue() {
        if(!StringUtils.isEmpty(discountJson)) {
            return JSONUtil.getMap(discountJson).get("minute") + "";
        }
        return "";
    }

    public String getMenuMinDiscount() {
        if(!StringUtils.isEmpty(discountJson)) {
            return JSONUtil.getMap(discountJson).get("min") + "";
        }
        return "";
    }

    /**
     * Builds a one-line summary from discountJson. A missing "min" or "discount" is printed as the
     * text "null", while "minute" is added only when present, with trailing zeros removed by
     * Utils.subZeroAndDot.
     */
    public String getDiscountLimit(){
        if(!StringUtils.isEmpty(discountJson)) {
            Map<String,Object> discountMap=JSONUtil.getMap(discountJson);
            StringBuilder builder=new StringBuilder();
            builder.append("折现起价¥"+discountMap.get("min"));
            builder.append(" 返现比"+discountMap.get("discount")+"%");
            if(discountMap.get("minute")!=null) {
                builder.append(" 拼团时段" + Utils.subZeroAndDot(discountMap.get("minute") + "") + "分钟");
            }
            return builder.toString();
        }
        return "";
    }

    private String fullSub;//满减详情
    private String selectFullSub;

    @Deprecated
    public List<IssueDetailData_Urls> urls;
    public List<IssueDetailDataUrls> entityMediaVoList;
    public FoodCartPic food_info;
    private int soldNum;
    public int distanceLimit;
    private int clockNum;
    private int watchTimes;
    private int forwardNum;
    public String province;
    private int discountNum;
    private String sendFee;
    private String sendJson;
    private String sendType;
    public String phone;
    public String title;
    public String menu_title;
    public String address;
    /**
     * Slot flags: a value of 1 marks the matching slot as selected, in getSelectTime and
     * getAllTimeString.
     */
    private int timeNum,timeNum2,timeNum3;
    private String addressId;
    public String checkStatus;//0审核中,1开业中。2审核失败
    public String validEndDate;//到期时间

    /**
     * Positions 0 to 2 map to the three slots. A null start or end appears as "null" in the
     * formatted text, and any other position gives "".
     */
    public String getShowTime(int position){
        if(position==0){
            return String.format("%s-%s",startTime,endTime);
        }else if(position==1){
            return String.format("%s-%s",startTime2,endTime2);
        }else if(position==2){
            return String.format("%s-%s",startTime3,endTime3);
        }else {
            return "";
        }
    }

    public boolean getSelectTime(int position){
        if(position==0){
            return timeNum==1;
        }else if(position==1){
            return timeNum2==1;
        }else if(position==2){
            return timeNum3==1;
        }else {
            return false;
        }
    }

    public String getStartTimePosition(int position){
        if(position==0){
            return startTime;
        }else if(position==1){
            return startTime2;
        }else if(position==2){
            return startTime3;
        }else {
            return "";
        }
    }

    /**
     * Builds records only when the first start time is set, and then always adds all three slots,
     * even empty ones. The status is reversed from the flag: a selected slot (timeNum 1) becomes
     * "0" and any other slot becomes "1".
     */
    public ArrayList<MenuBook_RoomJson> getOldTimeInfo(){
        ArrayList<MenuBook_RoomJson> roomJsons=new ArrayList<>();
        if(!StringUtils.isEmpty(startTime)){
            MenuBook_RoomJson roomJson=new MenuBook_RoomJson();
            roomJson.start_time=startTime;
            roomJson.end_time=endTime;
            roomJson.status=getSelectTime(0)?"0":"1";
            roomJsons.add(roomJson);

            MenuBook_RoomJson roomJson2=new MenuBook_RoomJson();
            roomJson2.start_time=startTime2;
            roomJson2.end_time=endTime2;
            roomJson2.status=getSelectTime(1)?"0":"1";
            roomJsons.add(roomJson2);

            MenuBook_RoomJson roomJson3=new MenuBook_RoomJson();
            roomJson3.start_time=startTime3;
            roomJson3.end_time=endTime3;
            roomJson3.status=getSelectTime(2)?"0":"1";
            roomJsons.add(roomJson3);
        }
        return roomJsons;
    }

    public String getEndTimePosition(int position){
        if(position==0){
            return endTime;
        }else if(position==1){
            return endTime2;
        }else if(position==2){
            return endTime3;
        }else {
            return "";
        }
    }
    @Deprecated
    public String full_sub;
    public String getFullSubString(){
        return null;
    }
    private String entityId;
    private String entityType;
    @Deprecated
    public String entity_id;
    @Deprecated
    public String entity_type;
    @Deprecated
    public String menu_id;
    public MenuBookAddressInfo address_info;
    public String represent_id;
    @Deprecated
    public String send_type;
    @Deprecated
    public String send_fee;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Falls back to the listing id when no separate addressId is set, so callers always get one of
     * the two ids.
     */
    public String getUseAddressId(){
        if(!StringUtils.isEmpty(addressId)){
            return addressId;
        }else {
            return id;
        }
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getBoxFee() {
        return boxFee;
    }

    public void setBoxFee(String boxFee) {
        this.boxFee = boxFee;
    }

    public String getBoxType() {
        return boxType;
    }

    public void setBoxType(String boxType) {
        this.boxType = boxType;
    }

    public int getClockNum() {
        return clockNum;
    }

    public void setClockNum(int clockNum) {
        this.clockNum = clockNum;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getDiscountJson() {
        return discountJson;
    }

    public void setDiscountJson(String discountJson) {
        this.discountJson = discountJson;
    }

    public int getDiscountNum() {
        return discountNum;
    }

    public void setDiscountNum(int discountNum) {
        this.discountNum = discountNum;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime2() {
        return endTime2;
    }

    public void setEndTime2(String endTime2) {
        this.endTime2 = endTime2;
    }

    public String getEndTime3() {
        return endTime3;
    }

    public void setEndTime3(String endTime3) {
        this.endTime3 = endTime3;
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

    public List<IssueDetailDataUrls> getEntityMediaVoList() {
        return entityMediaVoList;
    }

    public void setEntityMediaVoList(List<IssueDetailDataUrls> entityMediaVoList) {
        this.entityMediaVoList = entityMediaVoList;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public int getForwardNum() {
        return forwardNum;
    }

    public void setForwardNum(int forwardNum) {
        this.forwardNum = forwardNum;
    }

    public String getFullSub() {
        return fullSub;
    }

    public void setFullSub(String fullSub) {
        this.fullSub = fullSub;
    }

    public String getLowFee() {
        return lowFee;
    }

    public void setLowFee(String lowFee) {
        this.lowFee = lowFee;
    }

    public String getMaxDiscount() {
        return maxDiscount;
    }

    public void setMaxDiscount(String maxDiscount) {
        this.maxDiscount = maxDiscount;
    }

    public String getMenuId() {
        return id;
    }

    public String getPromotionJson() {
        return promotionJson;
    }

    public void setPromotionJson(String promotionJson) {
        this.promotionJson = promotionJson;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getScore4() {
        return score4;
    }

    public void setScore4(int score4) {
        this.score4 = score4;
    }

    public String getSelectFullSub() {
        return selectFullSub;
    }

    public void setSelectFullSub(String selectFullSub) {
        this.selectFullSub = selectFullSub;
    }

    public String getSendFee() {
        return sendFee;
    }

    public void setSendFee(String sendFee) {
        this.sendFee = sendFee;
    }

    public String getSendJson() {
        return sendJson;
    }

    public void setSendJson(String sendJson) {
        this.sendJson = sendJson;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public String getShareTable() {
        return shareTable;
    }

    public void setShareTable(String shareTable) {
        this.shareTable = shareTable;
    }

    public int getSoldNum() {
        return soldNum;
    }

    public void setSoldNum(int soldNum) {
        this.soldNum = soldNum;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime2() {
        return startTime2;
    }

    public void setStartTime2(String startTime2) {
        this.startTime2 = startTime2;
    }

    public String getStartTime3() {
        return startTime3;
    }

    public void setStartTime3(String startTime3) {
        this.startTime3 = startTime3;
    }

    public int getTimeNum() {
        return timeNum;
    }

    public void setTimeNum(int timeNum) {
        this.timeNum = timeNum;
    }

    public int getTimeNum2() {
        return timeNum2;
    }

    public void setTimeNum2(int timeNum2) {
        this.timeNum2 = timeNum2;
    }

    public int getTimeNum3() {
        return timeNum3;
    }

    public void setTimeNum3(int timeNum3) {
        this.timeNum3 = timeNum3;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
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

    public String getPromotionDiscount() {
        return promotionDiscount;
    }

    public void setPromotionDiscount(String promotionDiscount) {
        this.promotionDiscount = promotionDiscount;
    }

    public boolean isValid;
    private String shareTable;

    /**
     * Switches to mode "1" and sets isValid, but leaves validEndDate alone. isPayEnvironmentMoney
     * stays false until that date gives a positive distance.
     */
    public void setPayEnvironmentSuccess(){
        environment="1";
        isValid=true;
    }

    /**
     * Both conditions are needed: a future end date and the isValid flag.
     */
    public boolean isPayEnvironmentMoney(){
        if(getTimeEnvironment()>0){
            return isValid;
        }else {
            return false;
        }
    }

    /**
     * These three checks compare checkStatus as text, so a null or unknown status makes all three
     * false.
     */
    public boolean isActivMenu(){
        return "1".equals(checkStatus);
    }

    public boolean isActiving(){
        return "0".equals(checkStatus);
    }

    public boolean isActivFail(){
        return "2".equals(checkStatus);
    }

    public boolean isAllFood;
    /**
     * 开通表示
     */
    public boolean isOpen;

    /**
     * Reads the deprecated send_json, not sendJson, and looks only at the first list entry's
     * "is_select".
     */
    public boolean isOpenOutFood(){
        List<Map<String, Object>> sendMap = JSONUtil.getList(send_json);
        if(sendMap!=null&&sendMap.size()>0){
            return "1".equals(sendMap.get(0).get("is_select"));
        }
        return false;
    }

    /**
     * Like isOpenOutFood, this needs the text "1" under "is_select"; a missing key or other value
     * gives false.
     */
    public boolean isOpenRepresent(){
        if(!StringUtils.isEmpty(promotionJson)){
            return "1".equals(JSONUtil.getMap(promotionJson).get("is_select"));
        }
        return false;
    }

    /**
     * Same copy as getRateAddress, plus the addressId, so the address can be linked to its saved
     * record.
     */
    public MyAddress getMenuAddress() {
        MyAddress myAddress=new MyAddress();
        myAddress.address=address;
        myAddress.city=city;
        myAddress.latitude=latitude;
        myAddress.longitude=longitude;
        myAddress.title=title;
        myAddress.town=town;
        myAddress.province=province;
        myAddress.address_id=addressId;
        return myAddress;
    }

    public int getMaxtDiscount() {
        return Utils.getIntStr(max_discount);
    }

    /**
     * 用餐方式
     * @param index
     * @return
     */
    public boolean isContentType(int index){
        // An empty type or a negative index counts as every dining mode allowed. Otherwise this is
        // a substring test: with type "1,2", index 1 and index 2 both return true.
        if(StringUtils.isEmpty(type)||index<0){
            return true;
        }else {
            return type.contains(String.valueOf(index));
        }
    }

    /**
     * 是否通过
     * @return
     */
    public boolean isPassFoodCat() {
        if(userVo!=null) {
            return userVo.isPassFoodCat();
        }
        return false;
    }

    public boolean isPassAli() {
        if(userVo!=null) {
            return userVo.isPassAli();
        }
        return false;
    }

    public StringBuilder getPersonInfo() {
        StringBuilder stringBuilder=new StringBuilder();
        if(!StringUtils.isEmpty(professional)){
            stringBuilder.append(professional);
        }
        return stringBuilder;
    }

    public int getSexDrawable() {
        if(!StringUtils.isEmpty(sex)){
            if("0".equals(sex)){
                return R.drawable.sex_man;
            }else if("1".equals(sex)){
                return R.drawable.sex_woman;
            }
        }
        return -1;
    }

    /**
     * 满减
     * @param all
     * @return
     */
    public double getSubFee(double all){
        // Applies the best full-reduction tier the amount reaches, read from the deprecated
        // full_sub.
        if(StringUtils.isEmpty(full_sub)){
            return 0;
        }
        List<Map<String, Object>> sendMap = JSONUtil.getListMap(full_sub);
        if(sendMap==null||sendMap.size()==0){
            return 0;
        }
        double sub=0;
        // Only tiers whose "select_full_sub" is the text "1" count. A tier applies when all is
        // greater than or equal to "full", where BigDecimal compareTo handles the exact match. The
        // largest "sub" wins. For example, with tiers 100→10 and 200→30 and all=150, the result is
        // 10; with all=200 it is 30.
        for (int i = 0; i < sendMap.size(); i++) {
            if("1".equals(sendMap.get(i).get("select_full_sub"))){
                if(all>new BigDecimal(sendMap.get(i).get("full")+"").doubleValue()||
                        BigDecimal.valueOf(all).compareTo(new BigDecimal(sendMap.get(i).get("full")+""))==0){
                    sub=Math.max(sub,new BigDecimal(sendMap.get(i).get("sub")+"").doubleValue());
                }
            }
        }
        return sub;
    }

    /**
     * Adds one label, with two trailing spaces, for each mode "1" and "2" found in type. The
     * result is "" when type holds neither, which canntBuyReason treats as incomplete.
     */
    public String getTypeString() {
        StringBuilder stringBuilder=new StringBuilder();
        if(StringUtils.isEmpty(type)){
            return "";
        }
        isContentType(0);
        if(isContentType(1)){
            stringBuilder.append("来我家吃  ");
        }
        if(isContentType(2)){
            stringBuilder.append("到店用餐  ");
        }
        return stringBuilder.toString();
    }

    /**
     * Reads the deprecated discount_json and returns null, not "", when there is no discount, so
     * callers must check for null.
     */
    public String getDiscountMaxString() {
        if (!StringUtils.isEmpty(discount_json)) {
            Map<String,String> discountMap=JSONUtil.getStringMap(discount_json);
            if(discountMap!=null&&discountMap.get("discount")!=null) {
                return "折扣：" + Utils.getIntStr(discountMap.get("discount")) + "%";
            }
        }
        return null;
    }

    public boolean isOpenBuy() {
        if("0".equals(status)){
            return true;
        }else {
            return false;
        }
    }

    /**
     * getAllTimeString is empty when no slot is both selected and has a start time, so a listing
     * with times but no selected slot cannot take orders.
     */
    public boolean canBuy(){
        if(!isOpenBuy())return false;
        if(StringUtils.isEmpty(getAllTimeString())) return false;//营业时长
        if(StringUtils.isEmpty(address)) return false;
        if(StringUtils.isEmpty(title)) return false;
        return true;
    }

    /**
     * Checks run in a fixed order and the first failure's message is returned; an empty string
     * means rating is allowed.
     */
    public String canntRateReason(){
        if(!isOpenBuy()){
            return "该餐厅已暂停营业，暂不支持评级";
        }
        if(StringUtils.isEmpty(title)){
            return "该餐厅名未完善，暂不支持评级";
        }
        if(!haveCanBuyFood()){
            return "该餐厅没有已上架菜品，暂不支持评级";
        }
        if(StringUtils.isEmpty(address)) {
            return "该餐厅营业地址未完善，暂不支持评级";
        }
        return "";
    }

    /**
     * Same first-failure pattern as canntRateReason, but it checks business hours and dining type
     * instead of listed food.
     */
    public String canntBuyReason(){
        if(!isOpenBuy()){
            return "主人营业准备中,暂不支持点餐";
        }
        if(StringUtils.isEmpty(title)){
            return "该餐厅名未完善，暂不支持点餐";
        }
        if(StringUtils.isEmpty(getAllTimeString())){
            return "该餐厅营业时间未完善,暂不支持点餐";
        }
        if(StringUtils.isEmpty(getTypeString())){
            return "该餐厅用餐环境未完善,暂不支持点餐";
        }
        if(StringUtils.isEmpty(address)) {
            return "该餐厅地址未完善,暂不支持点餐";
        }
        return "";
    }

    /**
     * Returns true at the first food item whose canBuy passes; a null food_info, a null list or an
     * empty list gives false.
     */
    public boolean haveCanBuyFood(){
        if(food_info!=null
                &&food_info.info!=null
                &&food_info.info.size()>0){
            for (int i = 0; i < food_info.info.size(); i++) {
                if(food_info.info.get(i).canBuy()){
                    return true;
                }
            }
        }
        return false;
    }

    public ShareModel getShareModel(){
        return ShareModelCreateUtils.getShareModelMenu(userVo,this);
    }

    @Deprecated
    public String send_json;

    /**
     * 简单标签
     * @return
     */
    public String getSimpleTag(){
        // The discount part is added only when discountJson is set. A missing "discount" key is
        // appended as "null" by StringBuilder.
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append("我家菜谱已入驻\"番外食\"");
        if(!StringUtils.isEmpty(discountJson)){
            Map<String, Object> map = JSONUtil.getMap(discountJson);
            stringBuilder.append("，点餐返现").append(map.get("discount")).append("%");
        }
        stringBuilder.append("\n").append("时间：").append(getAllTimeString());

        return stringBuilder.toString();
    }

    /**
     * Returns null when there is no address. The phone is copied in as the receiver phone and
     * address_id is left null.
     */
    public MenuAddress getFirstAddress() {
        if(StringUtils.isEmpty(address)){
            return null;
        }
        MenuAddress firstAddress=new MenuAddress();
        firstAddress.address_id=null;
        firstAddress.receiver_phone=phone;
        firstAddress.latitude=latitude;
        firstAddress.longitude=longitude;
        firstAddress.country=country;
        firstAddress.province=province;
        firstAddress.city=city;
        firstAddress.town=town;
        firstAddress.address=address;
        return firstAddress;
    }

    /**
     * Joins the selected slots, each as "start - end" followed by two spaces except the third. For
     * example, slot 1 at 10:00-14:00 and slot 3 at 17:00-21:00, both with flag 1, give "10:00 -
     * 14:00  17:00 - 21:00". The early return covers the case where every start time is empty.
     */
    public String getAllTimeString(){
        if(StringUtils.isEmpty(startTime)&&
                StringUtils.isEmpty(startTime2)&&
                StringUtils.isEmpty(startTime3)){
            return "";
        }
        StringBuilder stringBuilder=new StringBuilder();
        if(timeNum==1&&!StringUtils.isEmpty(startTime)){
            stringBuilder.append(startTime);
            stringBuilder.append(" - ");
            stringBuilder.append(endTime);
            stringBuilder.append("  ");
        }

        if(timeNum2==1&&!StringUtils.isEmpty(startTime2)) {
            stringBuilder.append(startTime2);
            stringBuilder.append(" - ");
            stringBuilder.append(endTime2);
            stringBuilder.append("  ");
        }

        if(timeNum3==1&&!StringUtils.isEmpty(startTime3)) {
            stringBuilder.append(startTime3);
            stringBuilder.append(" - ");
            stringBuilder.append(endTime3);
        }
        return stringBuilder.toString();
    }

    public String getShowTags(){
        if(!StringUtils.isEmpty(tags)){
            return tags.replace(",", " ");
        }else {
            return "";
        }
    }

    /**
     * These tag methods read tags as "first:second1,second2"; with "a:b,c" they give "a" and then
     * ["b","c"] or "b"+replace+"c". getSecondTags returns null when there is no colon part.
     */
    public String getFirstTag(){
        if(!StringUtils.isEmpty(tags)){
            return tags.split(":")[0];
        }else {
            return "";
        }
    }

    public String[] getSecondTags(){
        if(!StringUtils.isEmpty(tags)){
            String[] split = tags.split(":");
            if(split.length>1) {
                return split[1].split(",");
            }
        }
        return null;
    }

    public String getSecondTags(String replace){
        if(!StringUtils.isEmpty(tags)){
            String[] split = tags.split(":");
            if(split.length>1) {
                return split[1].replace(",",replace);
            }
        }
        return "";
    }

    /**
     * Splits on commas, not colons, and joins at most num parts with text between them. For
     * example, "a,b,c" with num 2 and "/" gives "a/b"; a num of 0 or less gives "".
     */
    public String getShowTag(int num,String text){
        StringBuilder stringBuilder=new StringBuilder();
        if(!StringUtils.isEmpty(tags)){
            String[] split = tags.split(",");
            for (int i = 0; i < num&&i<split.length; i++) {
                if(stringBuilder.length()==0) {
                    stringBuilder.append(split[i]);
                }else {
                    stringBuilder.append(text);
                    stringBuilder.append(split[i]);
                }
            }
        }
        return stringBuilder.toString();
    }

    public int getMinute(){
        // A null discountJson gives 60, but an empty or non-null JSON string is parsed instead. A
        // missing "minute" is passed to Utils.getIntStr as the text "null".
        double minute=0;
        if(discountJson!=null) {
            Map<String, Object> map = JSONUtil.getMap(discountJson);
            minute = Utils.getIntStr(map.get("minute")+"");
        }else {
            minute=60;
        }
        return (int) minute;
    }

    /**
     * Keeps the other keys already in discountJson and stores the minute as a string, so getMinute
     * reads it back through Utils.getIntStr.
     */
    public void setMinute(int minute){
        if(!StringUtils.isEmpty(discountJson)) {
            Map<String, Object> map = JSONUtil.getMap(discountJson);
            map.put("minute",minute+"");
            discountJson= JSON.toJSONString(map);
        }else {
            Map<String, Object> map = new ArrayMap<>();
            map.put("minute",minute+"");
            discountJson= JSON.toJSONString(map);
        }
    }

    /**
     * Only 30, 60, 120 and 180 minutes have a label; any other value from getMinute shows as "".
     */
    public String getChangeTimeShow(){
        int minute = getMinute();
        if(minute==30){
            return "30分钟";
        }else if(minute==60){
            return "1小时";
        }else if(minute==120){
            return "2小时";
        }else if(minute==180){
            return "3小时";
        }else {
            return "";
        }
    }
}
