/*
 * Holds one food-call order on the buyer side and derives display text, money figures and request
 * data from its string status and action codes. Predicates such as isWaitingOrder, orderIsOutTime,
 * userCancelBeforAccept and isNoUserGetOrder decide whether the creator (userVo) or the accepting
 * seller (sellerVo) is shown. The status-text builders test these same codes in a fixed order.
 * Money getters combine money and penalty through BigDecimal and MyBigDecimalUtils, and
 * getPayMoney feeds the refund and payment strings. setTags and setLsIds parse comma-separated
 * input into the lists that the joiners and getMap read back.
 */
package com.calnoria.chating.model.power;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.MyBigDecimalUtils;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.StatusUtils.UserTypeUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 美食呼叫订单实体类（买家端）
 *
 */
public class PowerOrderModelBuyer implements Serializable {

    public String id;//订单id
    public String description; //订单描述
    public String phone; //电话
    public String latitude;//纬度
    public String longitude;//经度
    public String address;//详细地址
    public String town;//所在镇
    public String city;//所在市
    public String province;//所在省
    public String country;//所在国家
    public String userId;//买家id
    public String buyerId;
    public String sellerId;//卖家id
    public String limitType;//设置该订单是否仅限律师接单，可选值为0（全部律师）/1（自选律师）
    /**
     * Sent by getMap only when non-empty.
     */
    public String isNow;
    public String status;//0表示待接单，1表示超时，2表示进行中，3及其以上表示已完成
    public String action;//0表示正常状态，1表示买家取消，2表示商家取消
    public String createDate;//创建时间
    public String updateDate;//最后更新时间
    /**
     * startDate and endDate are parsed in the local time zone by isStart, getStartDistance,
     * getCountDownStartTime and isCanntCancel; an empty value means not started, or a countdown of
     * 0.
     */
    public String startDate;
    public String endDate;
    /**
     * getMap forces payType and limitType to "0" when this is "0".
     */
    public String type = "0"; //0 到家  1 到店  2 送到我家
    public String arriveDate;//到达时间
    public String sex;//性别要求
    public String delFlag; //0未删除1删除

    public String safeTag1;//安全标签
    public String safeTag2;
    public String safeTag3;
    /**
     * Turned into a label by getPayTypeString; "0" and unknown codes give an empty label.
     */
    public String payType = "0"; //支付方式
    /**
     * Only "1" counts as paid in getPayResult; null or any other value is shown as unpaid.
     */
    public String isPaid;//1表示已支付
    public String flagDate;
    public UserDetailInfo2 userVo;//订单发布者信息
    public UserDetailInfo2 sellerVo;//接单者

    /**
     * May hold a single "[]" entry, which both tag-string methods treat as no tags.
     */
    public List<String> tags; //自选标签
    /**
     * Filled by setLsIds and joined with commas by getLsIds; getSelectLsId reads its first entry.
     * getMap sends it only for non-"0" types.
     */
    public List<String> laywerList;
    /**
     * getPersonNum reports 0 or a negative value as 1.
     */
    public int num;

    /**
     * Only the first entry's media list and description are read; getEvidenceIds joins the ids of
     * every entry.
     */
    public List<PowerEvidence> evidenceVo;
    /**
     * Its meaning depends on action: it is an added-time fee for actions 4 to 8, a cancellation
     * penalty for action 1, and it is ignored by the money getters for any other action.
     */
    public double penalty;
    public String paidPenalty;

    public double money;//费用

    /**
     * Returns an empty string rather than null when there is no seller.
     */
    public String getLsId(){
        if(sellerVo!=null){
            return sellerVo.getUserId();
        }else{
            return "";
        }
    }

    /**
     * Statuses 1, 2 and 4 are refused. Status 0 is accepted only for three minutes after
     * createDate; for example, an order created at 10:00:00 is accepted at 10:02 but refused at
     * 10:04. A status-0 order with an empty createDate is accepted, but an unparsable one is
     * refused. Any other status, including null or "3", falls through to true.
     */
    public boolean checkOrderCanAccept(){

        if("1".equals(status) || "2".equals(status)|| "4".equals(status)){
            return false;
        }
        if("0".equals(status)) {
            String callDate = createDate;
            if (!StringUtils.isEmpty(callDate)) {
                MyLog.i("testcall","callData:"+callDate);
                Date myCallDate = TimeUtils.getDateForString(TimeUtils.formatWithTime, callDate);
                if (myCallDate == null) {
                    return false;
                }
                // 创建超过3分钟的待接单订单不可再接
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(myCallDate);
                calendar.add(Calendar.MINUTE, 3);
                if (calendar.getTime().before(new Date())) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean rateOrder;
    public boolean isRateOrder(){
        return rateOrder;
    }
    public boolean isCollectSeller(){
        if (sellerVo != null) {
            return sellerVo.collectUser;
        } else {
            return false;
        }
    }

    public boolean isGoHome() {
        return "0".equals(type);
    }

    public boolean isOutfood() {
        return "2".equals(type);
    }


    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getDesc() {
        return description;
    }

    /**
     * The arrival time wins whenever it is non-empty, and createDate is the fallback;
     * getCallDateString makes the same choice but returns the raw string.
     */
    public String getCallDate() {

        return !StringUtils.isEmpty(arriveDate)?TimeUtils.getSimpleTimeNoSecond(arriveDate)
                :TimeUtils.getSimpleTimeNoSecond(createDate);
    }

    public String getCallDateString() {

        return !StringUtils.isEmpty(arriveDate)?arriveDate
                :createDate;
    }

    public String getCreateDate() {
        return TimeUtils.getSimpleTimeNoSecond(createDate);
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Returns null only when all three tags are empty; otherwise the array always has three slots,
     * and some of them may be empty or null.
     */
    public String[] getShowSafeTag(){
        if(StringUtils.isEmpty(safeTag1) && StringUtils.isEmpty(safeTag2)&& StringUtils.isEmpty(safeTag3)){
            return null;
        }
        return new String[]{safeTag1, safeTag2,safeTag3};
    }

    public String getOrderStatus() {
        return status;
    }

    public String getOrderAction() {
        return action;
    }

    /**
     * Adds the added-time fee to the base fee. For example, money 50 with action "6" and penalty
     * 20 gives 70, while action "1" gives 50 because getAddTimeMoney is then 0.
     */
    public double getPayMoney() {
        return new BigDecimal(money).add(new BigDecimal(getAddTimeMoney())).doubleValue();
    }

    public double getMoney(){
        return new BigDecimal(money).doubleValue();
    }

    /**
     * Actions 4 to 8 count the penalty field as extra charged time; every other action adds
     * nothing.
     */
    public double getAddTimeMoney(){

        return ("4".equals(getOrderAction())||"5".equals(getOrderAction())
                ||"6".equals(getOrderAction())
                ||"7".equals(getOrderAction())||"8".equals(getOrderAction()))?penalty:0;
    }

    /**
     * Only a buyer-cancelled order (action "1") carries a penalty; every other action reports 0.
     */
    public double getPenalty() {
        return "1".equals(getOrderAction()) ? penalty : 0;
    }


    /**
     * Because isPowerOrder is always true, this is getPayMoney minus getPenalty, floored at 0. For
     * example, money 100 with action "1" and penalty 30 refunds 70, and penalty 120 refunds 0.
     */
    public double getBackMoney(){

        if(isPowerOrder()){
            double money = MyBigDecimalUtils.subtract(getPayMoney(),getPenalty());
            if(money>0){
                return money;
            }
            return 0;
        }else{
            return money;
        }
    }

    /**
     * Penalty as a whole percentage of the base fee, with 0 passed as the third argument of
     * divide; penalty 30 on money 100 gives 3000 / 100 = 30.
     */
    public double getBackPercent(){
        double money = getMoney();
        return MyBigDecimalUtils.divide(getPenalty()*100,money,0);
    }

    public void setOrderStatus(String status) {
        this.status = status;
    }

    public void setOrderAction(String action) {
        this.action = action;
    }

    /**
     * Returns userVo as it stands, null included.
     */
    public UserDetailInfo2 getUserVo() {
        if(userVo!=null){
            return userVo;
        }
        return null;
    }

    public String getDelFlag() {
        return delFlag;
    }


    /**
     * When address is non-empty and either city is empty or address already contains city, address
     * is returned alone. Otherwise province and city (province dropped when it equals city) and
     * town are prefixed. For example, 浙江省, 杭州市, 西湖区 and 文三路1号 give 浙江省杭州市西湖区文三路1号, while an
     * address of 杭州市文三路1号 is returned unchanged.
     */
    public String getAddressShow() {

        String areaStr =  "";
        if (!StringUtils.isEmpty(address)) {
            if(StringUtils.isEmpty(city) || address.contains(city)){
                return address;
            }else{

                StringBuilder temp = new StringBuilder();
                if (!StringUtils.equals(province, city)) {
                    temp.append(province);
                    temp.append(city);
                }else{
                    temp.append(city);
                }
                temp.append(town);

                if (!StringUtils.isEmpty(address)) {
                    temp.append(address);
                }
                areaStr = temp.toString();
            }
        } else {
            // Without an address, only the region prefix is built, using the same province and
            // city rule.
            StringBuilder temp = new StringBuilder();
            if (!StringUtils.equals(province, city)) {
                temp.append(province);
                temp.append(city);
            }else{
                temp.append(city);
            }
            temp.append(town);
            areaStr = temp.toString();
        }
        return areaStr;
    }

    /**
     * While nobody has taken the order, the creator's avatar is used; otherwise sellerVo must be
     * set, because its head URL is read without a null check.
     */
    public String getIconUrl(){

        if(isNoUserGetOrder()){//等待接单时，代白是发单者
            return userVo.getHeadUrl();
        }else {
            return sellerVo.getHeadUrl();
        }
    }

    /**
     * The seller is chosen only when sellerVo exists and has a non-empty user id; otherwise the
     * creator is the fallback. getShowUserVo and getUserInfo use the same rule.
     */
    public String getShowUserId(){
        if(isNoUserGetOrder()){
            //等待接单时，代白是发单者
            return userVo.getUserId();
        }else{

            if(sellerVo!=null && !StringUtils.isEmpty(sellerVo.getUserId())){
                return sellerVo.getUserId();
            }else{
                return userVo.getUserId();
            }
        }
    }

    /**
     * Unlike getShowUserId, this picks the seller whenever sellerVo is non-null, even when its
     * user id is empty.
     */
    public boolean isUserDel(){

        if(isNoUserGetOrder()){
            //等待接单时，代白是发单者
            return userVo.isDelUser();
        }else{
            if(sellerVo!=null){
                return sellerVo.isDelUser();
            }else{
                return userVo.isDelUser();
            }

        }
    }
    public UserDetailInfo2 getShowUserVo() {
        if(isNoUserGetOrder()){
            //等待接单时，代白是发单者
            return userVo;
        }else{

            if(sellerVo!=null && !StringUtils.isEmpty(sellerVo.getUserId())){
                return sellerVo;
            }else{
                return userVo;
            }
        }
    }

    /**
     * Tests only waiting and timeout, not isNoUserGetOrder. So a buyer cancel before acceptance
     * with a seller set shows the seller's name, while getShowUserId would show the creator.
     */
    public String getNick_name(){
        if(isWaitingOrder() || orderIsOutTime()){
            return userVo.getNick_name();//等待接单时，代白是发单者
        }else{
            if(sellerVo!=null && !StringUtils.isEmpty(sellerVo.getUserId())) {
                return sellerVo.getNick_name();
            }else{

                return userVo.getNick_name();
            }
        }
    }


    /**
     * With isPowerOrder always true, only the first branch runs. It uses the same
     * waiting-or-timeout test as getNick_name.
     */
    public Drawable getUserDrawable(Context context){

        if(isPowerOrder()){
            if(isWaitingOrder() || orderIsOutTime()){
                return userVo.getUserDrawable(context);
                //等待接单时，代白是发单者
            }else{
                if(sellerVo!=null && !StringUtils.isEmpty(sellerVo.getUserId())) {
                    return sellerVo.getUserDrawable(context);
                }else{
                    return userVo.getUserDrawable(context);
                }
            }
        }else {
            if (sellerVo != null && !StringUtils.isEmpty(sellerVo.getUserId())) {
                return sellerVo.getUserDrawable(context);
            } else {
                return userVo.getUserDrawable(context);
            }
        }
    }

    /**
     * With isPowerOrder always true, this means status "2" and not cancelled. For example, action
     * null with status "2" is true, and action "1" with status "2" is false.
     */
    public boolean isDoing() {

        if(isPowerOrder()){

            return !"1".equals(action) && !"2".equals(action) && "2".equals(status);
        }else{

            return !"1".equals(status) && !"4".equals(status)&& !"1".equals(getOrderAction())
                    && !"2".equals(getOrderAction())
                    && !"11".equals(getOrderAction()) && !"12".equals(getOrderAction()) && !"0".equals(getOrderStatus()) && !"2".equals(getOrderStatus()) && !"3".equals(getOrderStatus())&&
                    !"4".equals(getOrderStatus());
        }

    }

    /**
     * An open request is status "0" without a cancel action; a null action counts as open here.
     */
    public boolean isApply() {
        return !"1".equals(action) && !"2".equals(action) && "0".equals(status);
    }

    public String getStartDate()
    {
        return startDate;
    }


    public String getEndDate()
    {
        return endDate;
    }

    /**
     * Compares the parsed start time with the current time; an empty startDate is never started.
     */
    public boolean isStart() {
        if (!StringUtils.isEmpty(startDate)) {
            Date startDate = TimeUtils.getLocalTimeZoneDate(this.startDate);

            Date currentTime = new Date();

            return currentTime.after(startDate);
        } else {
            return false;
        }

    }


    /**
     * Formats the milliseconds remaining until the start; the difference turns negative once the
     * start has passed.
     */
    public String getStartDistance() {
        if (!StringUtils.isEmpty(startDate)) {

            return TimeUtils.getFormatDistanceForMsMounth(TimeUtils.getLocalTimeZoneDate(startDate).getTime() - new Date().getTime());
        }
        return "";
    }

    /**
     * Prefers the id inside sellerVo over the sellerId field whenever sellerVo is present.
     */
    public String getSellerId() {
        if(sellerVo!=null){
            return sellerVo.getUserId();
        }

        return sellerId;
    }

    /**
     * Milliseconds until endDate, negative after it; 0 when endDate is empty.
     */
    public long getCountDownStartTime(){
        if(StringUtils.isEmpty(endDate)){
            return 0;
        }

        return  TimeUtils.getLocalTimeZoneDate(endDate).getTime() - new Date().getTime();
    }

    public String getUserId() {
        return userId;
    }

    public String getBuyerId() {
        return userId;
    }

    /**
     * Returns the first evidence entry's list itself, so callers that change it change evidenceVo.
     */
    public ArrayList<FileUrlsEntity> getEntityMediaList() {

        if(evidenceVo!=null && evidenceVo.size()>0){
            return evidenceVo.get(0).entityMediaList;
        }
        return null;
    }

    /**
     * For each file to delete, removes the first media entry with an equal fileUrl and then stops
     * searching, so each entry in delfiles removes at most one item. For example, media [a, b, a]
     * minus [a] leaves [b, a]. When delfiles is non-empty, a media list must exist.
     */
    public void delFiles(List<FileUrlsEntity> delfiles){

        if(delfiles!=null && delfiles.size()>0){
            for(int j=0;j<delfiles.size();j++){

                for(int i=0;i<getEntityMediaList().size();i++){
                    if(StringUtils.equals(delfiles.get(j).fileUrl,getEntityMediaList().get(i).fileUrl)){
                        getEntityMediaList().remove(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Description of the first evidence entry, or null when there is none.
     */
    public String getEntityMediaListDesc() {

        if(evidenceVo!=null && evidenceVo.size()>0){
            return evidenceVo.get(0).description;
        }
        return null;
    }

    public String getSelectLsId(){
        if(laywerList!=null && laywerList.size()>0){
            return laywerList.get(0);
        }
        return "";
    }

    public boolean toLSHome() {
        return "1".equals(type);
    }

    /**
     * Returns the reason cancelling is blocked, or "" when it is allowed. Only an order that is in
     * progress can be blocked: either it has already started, or its start is less than 30 minutes
     * away. With a start at 14:00, now 13:40 gives 14:10, which is after the start, so the cancel
     * is blocked; now 13:20 gives 13:50, so it is allowed.
     */
    public String isCanntCancel() {
        if(isDoing()) {
            if (isStart()) {
                return "预约咨询服务进行中 不支持取消订单";
            } else {
                Date now = new Date();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(now);
                calendar.add(Calendar.MINUTE, 30);
                if (calendar.getTime().after(TimeUtils.getLocalTimeZoneDate(getStartDate()))) {
                    return "离预约咨询开始小于30分钟 不支持取消订单";
                }else{
                    return "";
                }
            }
        }
        return "";
    }


    /**
     * The order id serves as both entityId and activityId, and sellerVo fills both user slots.
     * imgUrl is set only when the creator is known.
     */
    public ShareModel getShareModel() {
        ShareModel shareModel = new ShareModel();
        shareModel.entityType = String.valueOf(29);
        shareModel.entityId = getItemId();
        shareModel.shareType = 29;
        shareModel.title = "美食呼叫";
        shareModel.tag = getDesc();
        shareModel.activityId = getOrderId();
        shareModel.topText = "";
        if(userVo!=null){
            shareModel.imgUrl = userVo.icon;
        }
        shareModel.userInfo = sellerVo;
        shareModel.userInfoLs = sellerVo;
        shareModel.isShowNear = false;
        shareModel.targeUrl = "https://share.example" + "id=" + id;
        shareModel.weChatUrl = "id=" + id;
        return shareModel;
    }

    public boolean orderIsCommitArrive(){
        if(isEnd()){
            return false;
        }

        return false;
    }

    /**
     * Stricter than isDoing, because action must be exactly "0"; a null action does not qualify.
     */
    public boolean orderCanCommit() {
        return "0".equals(action) && "2".equals(status);
    }

    /**
     * Cancel actions are checked before any status, and any status other than 0, 1 or 2, null
     * included, is shown as completed.
     */
    public String getDetailStateBtnString(boolean isGoHome) {

        if("1".equals(action) || "2".equals(action)){
            return "美食订单已取消";
        }
        if ("0".equals(status)){
            return "等待接单";
        }
        if ("1".equals(status)){
            return "接单超时";
        }
        if ("2".equals(status)){
            return "服务中";
        }

        return "美食订单已完成" ;
    }

    public boolean orderIsDown(){
        return "1".equals(status);
    }

    /**
     * Same test as orderIsDown: status "1" is the timeout state.
     */
    public boolean orderIsOutTime(){
        return "1".equals(status);
    }

    public boolean isLsCancel(){

        if("2".equals(getOrderAction())){
            return true;
        }
        return false;
    }

    /**
     * Uses the minutes between startDate and endDate. Under 60 it shows minutes only; otherwise it
     * shows hours plus any leftover minutes, so 150 gives 2小时30分钟 and 120 gives 2小时. Without an
     * endDate it defaults to 1小时.
     */
    public String getPowerTimeAllString(){

        if(!StringUtils.isEmpty(endDate)){
            StringBuilder timeBuffer = new StringBuilder();
            int mminute = TimeUtils.getTimeDistanceMinute(startDate,this.endDate);
            if(mminute<60){
                timeBuffer.append(mminute);
                timeBuffer.append("分钟");
            }else{
                int minute = mminute%60;
                timeBuffer.append(mminute/60);
                timeBuffer.append("小时");
                if(minute>0){
                    timeBuffer.append(minute);
                    timeBuffer.append("分钟");
                }
            }
            return timeBuffer.toString();
        }
        return "1小时";
    }

    public String getItemId() {
        return id;
    }
    public String getOrderId() {
        return id;
    }

    public String getJoinTrantOrderId() {
        return id;
    }

    public String getTransLsName(){return "";}


    /**
     * Only isPaid "1" is reported as paid; both texts show getPayMoney, so added-time fees are
     * included.
     */
    public String getPayResult() {
        if ("1".equals(isPaid)) {
            return "已支付¥" + Utils.subZeroAndDot(getPayMoney() + "");
        } else {
            return "未支付¥" + Utils.subZeroAndDot(getPayMoney() +"");
        }
    }

    /**
     * Unknown or null type codes give an empty string.
     */
    public String getTypeString(){


        if (StringUtils.equals(type,"0")) {
            return "到家";
        } else if (StringUtils.equals(type,"1")) {
            return "到店";
        }else if (StringUtils.equals(type,"2")) {
            return "送到我家";
        }
        return "";
    }

    /**
     * Actions 1, 2 and 4 are reported as ended before any status check.
     */
    public String getStatusSimpleString(){


        if ("1".equals(action) || "2".equals(action) || "4".equals(action)) {
            return "美食呼叫订单已结束";
        }

        // Waiting needs action and status both "0". After that, status "2" is confirmed, "1" is
        // ended, and every other status, null included, reads as completed.
        if (isWaitingOrder()) {
            return "等待商家接单";
        }

        if ("2".equals(getOrderStatus())) {
            return "商家已确认呼叫订单";
        } else if ("1".equals(getOrderStatus())) {
            return "美食呼叫订单已结束";
        } else {
            return "美食呼叫订单已完成";
        }
    }

    /**
     * A list that is exactly ["[]"] gives "". Otherwise fastjson serialises the list and parses it
     * back, and each entry that is not "[]" is appended through Utils.clearString. A comma is
     * placed before every entry except index 0.
     */
    public String getTagListString(){

        List<String> listObj = getTags();
        if(listObj!=null && listObj.size()>0){
            StringBuilder mBuffer = new StringBuilder();

            if(listObj.size()==1 && StringUtils.equals("[]",listObj.get(0))){
                return "";
            }

            List<String> list = (List<String>) JSON.parse(JSON.toJSONString(listObj));
            for(int i=0;i<list.size();i++){
                if(!StringUtils.equals("[]",list.get(i))){
                    if(i==0){
                        mBuffer.append(Utils.clearString(list.get(i)));
                    }else{
                        mBuffer.append(",");
                        mBuffer.append(Utils.clearString(list.get(i)));
                    }
                }
            }
            return mBuffer.toString();
        }

        return "";
    }

    /**
     * Same as getTagListString but separates entries with a middle dot instead of a comma.
     */
    public String getTagListString2(){

        List<String> listObj = getTags();
        if(listObj!=null && listObj.size()>0){

            StringBuilder mBuffer = new StringBuilder();

            if(listObj.size()==1 && StringUtils.equals("[]",listObj.get(0))){
                return "";
            }

            List<String> list = (List<String>) JSON.parse(JSON.toJSONString(listObj));
            for(int i=0;i<list.size();i++){
                if(!StringUtils.equals("[]",list.get(i))){
                    if(i==0){
                        mBuffer.append(Utils.clearString(list.get(i)));
                    }else{
                        mBuffer.append("·");
                        mBuffer.append(Utils.clearString(list.get(i)));
                    }
                }
            }
            return mBuffer.toString();
        }

        return "";
    }

    /**
     * Branch order matters. Timeout (status 1) wins over buyer cancel, and buyer cancel without a
     * penalty returns early with the full paid amount. With simple true the result is always "".
     * isbr picks a newline or two spaces between parts.
     */
    public String getStatueStringForCancel(boolean simple,boolean isbr) {

        StringBuilder statusBuffer = new StringBuilder();
        if (!simple) {

            String currentLine;
            if(isbr){
                currentLine = "\n";
            }else{
                currentLine = "  ";
            }
            if ("1".equals(status)){
                statusBuffer.append("未匹配到商家,订单超时");
                // The refund line is added only when something was paid, so a free timed-out order
                // shows the timeout text alone.
                if(getPayMoney()>0){
                    statusBuffer.append(currentLine);
                    statusBuffer.append("已退款¥");
                    statusBuffer.append(Utils.subZeroAndDot(getPayMoney()+""));
                }

            }else if ("1".equals(action) && getPenalty() <= 0) {
                return statusBuffer.append("我已取消美食呼叫订单").append(currentLine).append("已退款¥").append(Utils.subZeroAndDot(getPayMoney() +"")).toString();
            } else if (isWaitingOrder()) {
                statusBuffer.append("系统正在为您匹配商家");
            } else if ("1".equals(getOrderAction())) {

                statusBuffer.append("我已取消美食呼叫订单");
                statusBuffer.append(currentLine);
                statusBuffer.append("已退款¥");
                statusBuffer.append(Utils.subZeroAndDot(getBackMoney()+""));
                // The deduction suffix appears only with a positive penalty. For example, money
                // 100 with penalty 30 shows a refund of 70 and a 30% deduction.
                if (getBackPercent() > 0) {
                    statusBuffer.append("  扣除");
                    statusBuffer.append(Utils.subZeroAndDot(getBackPercent()+""));
                    statusBuffer.append("%违约金");
                }
            } else if ("2".equals(getOrderAction())) {

                statusBuffer.append("该商家已取消美食呼叫订单");
                statusBuffer.append(currentLine);
                statusBuffer.append("已退款¥");
                statusBuffer.append(Utils.subZeroAndDot(getPayMoney()+""));
            } else if (StringUtils.isEmpty(getOrderStatus()) || "0".equals(getOrderStatus())) {
                statusBuffer.append("等待商家接单...");
            } else if ("2".equals(getOrderStatus())) {
                // Types "0" and "2" share the arriving text; every other type gets the
                // go-to-appointment text.
                if(isGoHome()){
                    statusBuffer.append("飞速到达中...");
                }else if(isOutfood()){
                    statusBuffer.append("飞速到达中...");
                }else{
                    statusBuffer.append("请按预约时间前往");
                }
            } else if ("3".equals(getOrderStatus()) || "4".equals(getOrderStatus())|| "5".equals(getOrderStatus())
                    || "6".equals(getOrderStatus())) {
                statusBuffer.append("美食呼叫订单已完成");
            }
        }

        return statusBuffer.toString();

    }
    /**
     * Tests the same codes in the same order as getStatueStringForCancel and builds the same text,
     * so the two return equal strings for the same order and arguments.
     */
    public String getStatueString(boolean simple, boolean isbr) {
        StringBuilder statusBuffer = new StringBuilder();
        if (!simple) {

            String currentLine;
            if(isbr){
                currentLine = "\n";
            }else{
                currentLine = "  ";
            }
            if ("1".equals(status)){
                statusBuffer.append("未匹配到商家,订单超时");
                if(getPayMoney()>0){
                    statusBuffer.append(currentLine);
                    statusBuffer.append("已退款¥");
                    statusBuffer.append(Utils.subZeroAndDot(getPayMoney()+""));
                }

            }else if ("1".equals(action) && getPenalty() <= 0) {
                return statusBuffer.append("我已取消美食呼叫订单").append(currentLine).append("已退款¥").append(Utils.subZeroAndDot(getPayMoney() +"")).toString();
            } else if (isWaitingOrder()) {
                statusBuffer.append("系统正在为您匹配商家");
            } else if ("1".equals(getOrderAction())) {

                statusBuffer.append("我已取消美食呼叫订单");
                statusBuffer.append(currentLine);
                statusBuffer.append("已退款¥");
                statusBuffer.append(Utils.subZeroAndDot(getBackMoney()+""));
                if (getBackPercent() > 0) {
                    statusBuffer.append("  扣除");
                    statusBuffer.append(Utils.subZeroAndDot(getBackPercent()+""));
                    statusBuffer.append("%违约金");
                }
            } else if ("2".equals(getOrderAction())) {

                statusBuffer.append("该商家已取消美食呼叫订单");
                statusBuffer.append(currentLine);
                statusBuffer.append("已退款¥");
                statusBuffer.append(Utils.subZeroAndDot(getPayMoney()+""));
            } else if (StringUtils.isEmpty(getOrderStatus()) || "0".equals(getOrderStatus())) {
                statusBuffer.append("等待商家接单...");
            } else if ("2".equals(getOrderStatus())) {
                if(isGoHome()){
                    statusBuffer.append("飞速到达中...");
                }else if(isOutfood()){
                    statusBuffer.append("飞速到达中...");
                }else{
                    statusBuffer.append("请按预约时间前往");
                }
            } else if ("3".equals(getOrderStatus()) || "4".equals(getOrderStatus())|| "5".equals(getOrderStatus())
                    || "6".equals(getOrderStatus())) {
                statusBuffer.append("美食呼叫订单已完成");
            }
        }

        return statusBuffer.toString();

    }

    /**
     * Returns the raw penalty whatever the action is, unlike getAddTimeMoney, which gates it on
     * actions 4 to 8.
     */
    public double getAddTimeFee() {
        return penalty;
    }

    /**
     * With action "6", isEnd depends on status alone, so this holds only for status 1 or 3 to 6.
     */
    public boolean addTimeEnd() {
        return "6".equals(getOrderAction()) && isEnd();
    }

    /**
     * orsPath must be non-null. String.split drops trailing empty pieces, so "a,," gives [a],
     * while "" gives [""]. Arrays.asList returns a fixed-size list, so later add or remove calls
     * on tags fail.
     */
    public void setTags(String orsPath) {
           tags = Arrays.asList(orsPath.split(","));
    }

    /**
     * A null list gives an empty string, and so does an empty list.
     */
    public String getLsIds() {

        StringBuilder buffer = new StringBuilder();
        if(laywerList ==null){
            return buffer.toString();
        }
        for(int i=0;i<laywerList.size();i++){
            if(i==0) {
                buffer.append(laywerList.get(i));
            }else{

                buffer.append(",");
                buffer.append(laywerList.get(i));
            }
        }

        return buffer.toString();
    }

    /**
     * Reuses the existing list after clearing it, so a null or empty input leaves an empty,
     * non-null list. Unlike setTags, the result stays growable.
     */
    public void setLsIds(String paths){
        if(laywerList!=null){
            laywerList.clear();
        }else{
            laywerList = new ArrayList<String>();
        }

        if(!StringUtils.isEmpty(paths)){
            String[] myPaths = paths.split(",");
            laywerList.addAll(Arrays.asList(myPaths));
        }

    }

    public List<String> getTags() {
        if(this.tags!=null){
            return tags;
        }
        return null;
    }



    public String getArriveDate() {
        return "";
    }

    public String getLsIcon(){
        if(sellerVo!=null){


            return sellerVo.getHeadUrl();
        }else{
            return "";
        }
    }
    /**
     * Returns "" without a seller; otherwise it returns the seller's nickname.
     */
    public String getLsName(){
        if(sellerVo!=null){

            if(sellerVo == null ){
                return "";
            }
            return sellerVo.getNick_name();
        }else{
            return "";
        }
    }

    /**
     * Follows the same choice as getShowUserId, but only the fallback path checks userVo for null.
     */
    public String getUserInfo(){


        if(isNoUserGetOrder()){
            //等待接单时，代白是发单者
           return userVo.getUserInfo();
        }else{

            if(sellerVo!=null && !StringUtils.isEmpty(sellerVo.getUserId())){
                return sellerVo.getUserInfo();
            }else{
                if(userVo != null){
                    return userVo.getUserInfo();
                }
                return "";
            }
        }
    }
    public String getArriveString(boolean simple) {
        return "";
    }

    public String getLsLisener() {
        return "";
    }
    public String getLsListenerCode() {
        return "";
    }
    public int getDelayMinute() {
        return 0;
    }

    public boolean orderIsRemoving() {
        return false;
    }

    public boolean orderCanCommitArrive() {
        return false;
    }

    public boolean orderCanContinue() {
        return false;
    }

    public boolean orderCanStopContinue() {
        return false;
    }

    public boolean isCanContinue() {
        return false;
    }

    /**
     * Always true, so getBackMoney, isDoing, isEnd, getUserDrawable, isNoNormalEnd and
     * isNoUserGetOrder all take their first branch.
     */
    public boolean isPowerOrder() {
        return true;
    }

    public boolean isContinuePre() {
        return false;
    }

    public boolean isSendFlag() {
        return false;
    }

    public boolean isMoveOrder() {
        return false;
    }

    /**
     * A past or present arrival shows 今天 现在. Today, tomorrow and the day after show hour and
     * minute without padding, so 9:05 becomes 9点5分. Later dates give an empty string, and the
     * parsed arrival date must not be null.
     */
    public String getSimpleArriveDate(){
        if(!StringUtils.isEmpty(arriveDate)){
            Date arriveDateD = TimeUtils.getDateForString(TimeUtils.formatWithTime,arriveDate);
            Date now  = new Date();
            if(arriveDateD.getTime()<now.getTime()){
                return "今天 现在";
            }else{
                StringBuilder mBuilder = new StringBuilder();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(arriveDateD);
                if(TimeUtils.isSomeDay(arriveDateD,now)){
                    //今天
                    mBuilder.append("今天 ");
                    mBuilder.append(calendar.get(Calendar.HOUR_OF_DAY));
                    mBuilder.append("点");
                    mBuilder.append(calendar.get(Calendar.MINUTE));
                    mBuilder.append("分");
                }else{
                    if(TimeUtils.isTomorrow(arriveDateD)){
                        mBuilder.append("明天 ");
                        mBuilder.append(calendar.get(Calendar.HOUR_OF_DAY));
                        mBuilder.append("点");
                        mBuilder.append(calendar.get(Calendar.MINUTE));
                        mBuilder.append("分");

                    }else{
                        if(TimeUtils.isAfterDay(arriveDateD)){
                            mBuilder.append("后天 ");
                            mBuilder.append(calendar.get(Calendar.HOUR_OF_DAY));
                            mBuilder.append("点");
                            mBuilder.append(calendar.get(Calendar.MINUTE));
                            mBuilder.append("分");
                        }
                    }
                }
                return mBuilder.toString();

            }

        }
        return "";
    }

    public int getPersonNum() {
        if(this.num<1){
            return 1;
        }
        return this.num;
    }

    /**
     * A null action is not waiting, even though isApply treats the same order as open.
     */
    public boolean isWaitingOrder() {
        return "0".equals(action)&&"0".equals(getOrderStatus());
    }

    public boolean isTransfer() {
        return false;
    }

    public String getLsAddressShow() {
        return "";
    }

    public void setCollectValue(boolean collectValue) {

    }

    public boolean isContinueStatus(){
        return false;
    }

    public String getAddTimeStatusString() {
        return "";
    }

    public boolean isContinueIng() {
        return false;
    }
    public String getDelayEndDate() {
        return "";

    }
    public String getDelayStartDate() {
        return "";
    }

    public void setAddMinuteTime(String date) {

    }

    /**
     * Cancel actions end the order first. Otherwise statuses 1 and 3 to 6 are ended, while 0, 2
     * and null are not.
     */
    public boolean isEnd() {

        if(StringUtils.equals("2",action)||StringUtils.equals("1",action)){
            return true;
        }
        if(isPowerOrder()) {
            return "1".equals(status) || "3".equals(status) || "4".equals(status)
                    || "5".equals(status) || "6".equals(status);
        }else{

            return !isApply() && !isDoing();
        }
    }

    /**
     * Rating is offered only for statuses 3 to 5; status 6 is ended per isEnd but is not rateable.
     */
    public boolean isShowRateOrder(){
        String OrderStata = getOrderStatus();
        return "3".equals(OrderStata)||"4".equals(OrderStata)||"5".equals(OrderStata);
    }


    /**
     * An abnormal end is either a cancellation by either side or a timeout.
     */
    public boolean isNoNormalEnd() {
        if(isPowerOrder()) {
            return StringUtils.equals("1", action) || StringUtils.equals("2", action) ||"1".equals(getOrderStatus());
        } else {
            return false;
        }
    }

    /**
     * A buyer cancel while the order is in service (status "2") is excluded, so that case shows
     * the seller.
     */
    public boolean userCancelBeforAccept() {
        return "1".equals(action)&&!"2".equals(status);
    }
    /**
     * In these three states nobody has taken the order, so the display getters fall back to the
     * creator.
     */
    public boolean isNoUserGetOrder() {
        return isPowerOrder()&&(isWaitingOrder() || orderIsOutTime() || userCancelBeforAccept());
    }

    public boolean isOrderCancel() {
        return "1".equals(action) || "2".equals(action);
    }

    /**
     * Code "2" appends the raw double, so money 50 prints as 50.0. Because isOnLine is always
     * true, the online label is used.
     */
    public String getPayTypeString() {

        if(StringUtils.isEmpty(payType)){
            return "";
        }
        switch (payType){
            case "1":
                return "法律援助（公益免费）";
            case "2":
                StringBuilder stringBuffer = new StringBuilder();
                if(isOnLine()){
                    stringBuffer.append("线上计时咨询");
                }else{
                    stringBuffer.append("线下计时咨询");
                }
                if(money>0){
                    stringBuffer.append(" 已支付 ¥");
                    stringBuffer.append(money);
                }

                return stringBuffer.toString();
            case "3":
                return "私人"+ UserTypeUtils.getUserTypeStringProfess("1") +"顾问包月";
            case "4":
                return "企业"+ UserTypeUtils.getUserTypeStringProfess("1") +"顾问包月";
            case "5":
                return "优选联盟VIP会员";
        }
        return "";
    }

    /**
     * Joins the id of every evidence entry with commas, and returns "" when there is none.
     */
    public String getEvidenceIds() {
        StringBuilder buffer = new StringBuilder();
        if(evidenceVo!=null && evidenceVo.size()>0){
            for(int i=0;i<evidenceVo.size();i++){
                if(i==0) {
                    buffer.append(evidenceVo.get(i).id);
                }else{

                    buffer.append(",");
                    buffer.append(evidenceVo.get(i).id);
                }
            }
        }
        return buffer.toString();
    }


    /**
     * The userId argument is sent in place of the field. Type "0" or a null laywerList sends
     * payType and limitType as "0" and omits the list; otherwise limitType is "1", the list is
     * added, and payType is not sent. isNow, sex and evidenceId are included only when present,
     * while the other fields are put even when null.
     */
    public Map getMap(String userId) {

        Map<String, Object> map = new ArrayMap();
        map.put("address", address);
        map.put("arriveDate", arriveDate);
        map.put("city", city);
        map.put("province", province);
        map.put("description", description);
        map.put("latitude", latitude);
        map.put("longitude", longitude);

        map.put("phone", phone);
        map.put("userId", userId);
        map.put("tagList", tags);
        map.put("type", type);
        if(!StringUtils.isEmpty(isNow)){
            map.put("isNow", isNow);
        }
        if("0".equals(type)||laywerList == null){
            //如果是到家则无
            map.put("payType","0");
            map.put("limitType", "0");
        } else {
            map.put("limitType", "1");
            map.put("laywerList",laywerList);
        }

        if(evidenceVo!=null && evidenceVo.size()>0){
            map.put("evidenceId",getEvidenceIds());
        }

        if(!StringUtils.isEmpty(sex)){
            map.put("sex",sex);
        }
        return map;

    }

    /**
     * Always true, which fixes the label chosen in getPayTypeString for code "2".
     */
    public boolean isOnLine() {
       return true;
    }

}
