/*
 * Holds one order with its parties, location, timing, payment and progress, and maps its status
 * and action codes to flags and display labels. Status and action are read together: action "1" or
 * "2" means cancelled and wins over any status in the label methods, while the status codes "0" to
 * "6" pick the stage. Date helpers convert startDate and endDate with
 * TimeUtils.getLocalTimeZoneDate and compare them with the current clock, so their results change
 * from call to call.
 */
package com.calnoria.chating.model.power;

import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.StatusUtils.UserTypeUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class PowerOrderModel_OrderVo implements Serializable {
    public String id;
    public String type;
    public String transferStatus;
    public String buyerId;
    public UserDetailInfo2 userVo;
    public String sellerId;
    public String isPaid;
    public String payType;
    public String phone;
    public String province;
    public String city;
    public String town;
    public String address;
    public String longitude;
    public String description;
    public boolean collectSeller;
    public String latitude;
    public String startDate;
    public String endDate;
    public String flagDate;
    public String status;
    public String safeTag1;
    public String safeTag2;
    public String safeTag3;
    public String itemId;
    public String delFlag;
    public String createDate;
    public String country;
    public List<String> tags;
    public UserDetailInfo2 transferSellerVo;
    public String isTransfer;
    public String delayStartDate;
    public String delayEndDate;
    public String action;//订单动作
    public double money;
    public String arriveDate;
    public double penalty;
    public UserDetailInfo2 sellerVo;


    /**
     * Milliseconds from now until endDate: negative once it has passed, and 0 when endDate is
     * empty.
     */
    public long getCountDownStartTime(){
        if(StringUtils.isEmpty(endDate)){
            return 0;
        }
        Date endDateX = TimeUtils.getLocalTimeZoneDate(endDate);
        return endDateX.getTime() - new Date().getTime();
    }

    /**
     * An address that already contains the city is returned as it is, and so is any address when
     * city is empty. Otherwise province comes first unless it equals city, then city, town and
     * address, e.g. "P","C","T","A" gives "PCTA" and province "C" gives "CTA".
     */
    public String getAddressShow() {
        if (!StringUtils.isEmpty(address)) {
            if (StringUtils.isEmpty(city) || address.contains(city)) {
                return address;
            } else {
                StringBuilder builder = new StringBuilder();
                if (!StringUtils.equals(province, city)) {
                    builder.append(province);
                    builder.append(city);
                } else {
                    builder.append(city);
                }
                builder.append(town);
                if (!StringUtils.isEmpty(address)) {
                    builder.append(address);
                }
                return builder.toString();
            }
        } else if (StringUtils.isEmpty(city)) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            if (!StringUtils.equals(province, city)) {
                builder.append(province);
                builder.append(city);
            } else {
                builder.append(city);
            }
            builder.append(town);
            return builder.toString();
        }
    }

    /**
     * Code "2" gives the online or offline label from isOnLine and adds the amount only when money
     * is positive. Codes "3" and "4" take the profession label from UserTypeUtils.
     */
    public String getPayTypeString() {
        if (StringUtils.isEmpty(payType))
            return "";
        switch (payType) {
            case "1":
                return "法律援助（公益免费）";
            case "2":
                StringBuilder builder = new StringBuilder();
                if (isOnLine()) {
                    builder.append("线上计时咨询");
                } else {
                    builder.append("线下计时咨询");
                }

                if(money > 0){
                    builder.append(" 已支付 ¥");
                    builder.append(money);
                }
                return builder.toString();
            case "3":
                return "私人" + UserTypeUtils.getUserTypeStringProfess("1") + "顾问包月";
            case "4":
                return "企业" + UserTypeUtils.getUserTypeStringProfess("1") + "顾问包月";
            case "5":
                return "番外食联盟VIP会员";
            default:
                return "";
        }
    }

    public boolean isDoing() {
        if("1".equals(status))return true;
        return false;
    }

    public boolean isOnLine(){
        if("2".equals(type))return true;
        return false;
    }

    public boolean isApply(){
        if("0".equals(status))return true;
        return  false;
    }
    public boolean isStart(){
        // An empty startDate counts as not started.
        if(!StringUtils.isEmpty(startDate))return new Date().after(TimeUtils.getLocalTimeZoneDate(startDate));
        return false;
    }
    public long getStartDistance(){
        if(StringUtils.isEmpty(startDate))return 0;
        Date endDateX = TimeUtils.getLocalTimeZoneDate(startDate);
        return endDateX.getTime() - new Date().getTime();
    }
    public boolean isMoveOrder(){
        if("3".equals(status)){
            return true;
        }
        return false;
    }

    /**
     * Power orders end on action "1" or "2" or on status "5" or "6", so status "3" with no action
     * is still open. Any other order ends whenever status is neither "0" nor "1", so there status
     * "3" counts as ended.
     */
    public boolean isEnd() {
        if(isPowerOrder()){
            if("1".equals(action) || "2".equals(action)
                //订单取消
            ){
                return true;
            }else {
            if("6".equals(status) || "5".equals(status)){
               return true;
            }
            }
            return false;
        }
        return !(isApply() || isDoing());
    }

    /**
     * Type "0" or "1"; isOnLine uses "2" for online orders.
     */
    private boolean isPowerOrder(){
        return  StringUtils.equals(type,"0") || StringUtils.equals(type,"1");
    }

    /**
     * Same test as isApply; isGoing below repeats isDoing.
     */
    public boolean isWaiting() {
        if("0".equals(status)){
            return true;
        }else{
            return false;
        }
    }

    public boolean isGoing(){
        if("1".equals(status)){
            return true;
        }else{
            return false;
        }
    }

    public String getLsId() {
        return sellerId;
    }

    /**
     * These four checks share one shape. Actions "1", "2" and "4" block each of them, and each
     * needs one status: "1" to confirm arrival, "2" to commit, "3" to continue, "4" to stop.
     * Continuing is also blocked by actions "5" and "6".
     */
    public boolean orderCanCommitArrive(){
        if(!("1".equals(action) || "2".equals(action) || "4".equals(action)) && "1".equals(status)){
            return true;
        }
        return false;
    }
    public boolean orderCanCommit(){
        if(!("1".equals(action) || "2".equals(action) || "4".equals(action)) && "2".equals(status)){
            return true;
        }
        return false;
    }

    public boolean orderCanContinue() {
        if(!("1".equals(action) || "2".equals(action) || "4".equals(action) || "5".equals(action) || "6".equals(action))
               && "3".equals(status)){
            return true;
        }
        return false;
    }

    public boolean orderCanStopContinue() {
        if(!("1".equals(action) || "2".equals(action) || "4".equals(action)) && "4".equals(status)){
            return true;
        }
        return false;
    }



    /**
     * Cancel and transfer actions override any status. state only matters for status "1", and
     * every other status, including null, falls to the finished label.
     */
    public String getDetailStateBtnString(boolean state){
        if("1".equals(action) || "2".equals(action)){
            return "维权订单已取消";
        }
        if("4".equals(action)){
            return "维权订单已转移";
        }
        if("1".equals(status)){
            return state ? "确认到达维权现场" : "维权服务中";
        }else if("2".equals(status)){
            return "确认完成维权服务";
        }else if("3".equals(status)){
            if("5".equals(action)){
                return "加时服务申请中";
            }else if("6".equals(action)){
                return "加时服务中";
            }
            return "申请加时服务";
        }
        return "维权订单已完成";
    }
    /**
     * The cancel label comes before hide is checked, so a hidden view still shows cancellation.
     * Any status other than "1", "2" and "4", including "0" and null, gets a finished label,
     * marked extended when action is "6".
     */
    public String getArriveString(boolean hide,boolean tran){
        if("1".equals(action) || "2".equals(action)){
            return "维权订单已取消";
        }
        if(hide){
            return "";
        }
        if("1".equals(status)) {
            return  tran ? "维权律师飞速到达中" : "前往律师途中";
        }else if("2".equals(status) || "4".equals(status)){
            if("6".equals(action)){
                return "维权服务中(已加时)";
            }
            return "维权服务中";
        }else if("6".equals(action)){
            return "维权服务已完成(已加时)";
        }else {
            return "维权服务已完成";
        }
    }
    /**
     * An empty status returns the waiting label before any action is checked. Actions "1" and "2"
     * use the same two labels with isMe reversed, and here action "3" means transferred. Unknown
     * statuses give an empty string.
     */
    public String getStatueString(boolean isMe) {
        if(StringUtils.isEmpty(status))return "待接单";
        if("1".equals(action))return !isMe ? "我已取消订单" : "客户已取消订单";
        if("2".equals(action))return isMe ? "我已取消订单" : "客户已取消订单";
        if("3".equals(action))return "订单已转移";
        switch (status) {
            case "0":
                return "待接单";
            case "1":
            case "2":
                return "已确认接单 执行中";
            case "4":
                return "加时服务中";
            case "3":
            case "5":
            case "6":
                break;
            default:
                return "";
        }
        return "订单已完成";
    }



}
