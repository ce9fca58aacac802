/*
 * Represents a booked consultation order between a buyer and a seller and turns its raw string
 * fields into display text and timing checks. The status code drives most of the logic: "0" is
 * pending, "1" is active, and any other value counts as ended. statusString maps each code to a
 * message. The time methods parse start_date or end_date through TimeUtils and compare them with
 * the current clock, so results change from call to call. Two parallel sets of profile fields,
 * plain and his_-prefixed, feed getUserInfo and getHisUserInfo.
 */
package com.calnoria.chating.model.user;

import com.calnoria.chating.model.partner.ChatRtcState;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.StatusUtils.UserTypeUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

public class BookLSOrder implements Serializable {

    public String order_id;
    public String end_date;
    public String start_date;
    /**
     * Codes read below: 0 pending, 1 active, 2 busy, 3 expired, 4 and 8 completed, 5 to 7
     * cancelled.
     */
    public String status;
    public String del_flag;
    public String buyer_id;
    public String seller_id;
    public String seller_user_type;
    public String user_type;
    public String my_type;
    public String seller_type;
    public String type;
    /**
     * Shown only when above zero, in getOverString.
     */
    public float money;
    public String address;
    public String province;
    public String city;
    public String town;
    public String longitude;
    public String latitude;
    public String status_name;
    public String update_date;

    public String professional;
    public String nick_name;
    public String sex;
    public String icon_url;
    public String user_id;

    public String his_professional;
    public String his_nick_name;
    public String his_sex;
    public String his_icon_url;
    public String his_type;
    public String description;
    public String his_real_name;

    public boolean show_order;

    public String getShowName(){
        return his_nick_name;
    }


    /**
     * Prefers seller_type and falls back to seller_user_type when seller_type is null or empty.
     */
    public String getRealSellerType(){
        return !StringUtils.isEmpty(seller_type)? seller_type:seller_user_type;
    }

    /**
     * Starts with one gender character when sex is set: "0" gives one label and any other value
     * the other. Next comes a bracketed user-type label when user_type is set and not "0";
     * otherwise " · " and professional follow. A non-zero user_type takes priority over
     * professional. E.g. sex "1", user_type "0" and professional set give the second gender label,
     * then " · " and the professional text.
     */
    public String getUserInfo(){
        StringBuilder sb = new StringBuilder();

        if(!StringUtils.isEmpty(sex)){
            sb.append("0".equals(sex)?"男":"女");
        }

        if(!StringUtils.isEmpty(professional) || (!StringUtils.isEmpty(user_type) && !"0".equals(user_type))){
            if((!StringUtils.isEmpty(user_type) && !"0".equals(user_type))){
                sb.append( "  ");
                sb.append("[");
                sb.append(UserTypeUtils.getUserTypeStringPerson(user_type));
                sb.append("]");
            }else {
                sb.append( " · ");
                sb.append(professional);
            }
        }
        return sb.toString();
    }

    /**
     * Same layout as getUserInfo, built from the his_ fields.
     */
    public String getHisUserInfo(){
        StringBuilder sb = new StringBuilder();

        if(!StringUtils.isEmpty(his_sex)){
            sb.append("0".equals(his_sex)?"男":"女");
        }

        if(!StringUtils.isEmpty(his_professional) || (!StringUtils.isEmpty(his_type) && !"0".equals(his_type))){
            if((!StringUtils.isEmpty(his_type) && !"0".equals(his_type))){
                sb.append( "  ");
                sb.append("[");
                sb.append(UserTypeUtils.getUserTypeStringPerson(his_type));
                sb.append("]");
            }else {
                sb.append( " · ");
                sb.append(his_professional);
            }
        }
        return sb.toString();
    }

    /**
     * myType chooses between my_type and his_type for the profession label and also changes some
     * wording. cdDowntime is used only for an active order that has already started. An unlisted
     * status returns an empty string.
     */
    public String statusString(boolean myType,long cdDowntime){
        String status = "";
        if ("0".equals(this.status)) {
            status = UserTypeUtils.getUserTypeStringProfess(myType ? my_type : his_type) + "咨询" + (myType?"订单待处理":"订单待确认");
        } else if ("1".equals(this.status)) {
            // Before start_date the message shows the formatted start time instead of a countdown.
            if (isStart()) {
                status = UserTypeUtils.getUserTypeStringProfess(myType ? my_type : his_type) + "咨询进行中 还剩" + TimeUtils.getFormatDistanceForMsString(cdDowntime);
            } else {
                status = "咨询订单已确认" + TimeUtils.formatWithTimeChineseSimple.format(TimeUtils.getLocalTimeZoneDate(start_date)) + "开始";
            }
        } else if ("2".equals(this.status)) {
            status = "业务繁忙 暂不接待";
        } else if ("3".equals(this.status)) {
            status = UserTypeUtils.getUserTypeStringProfess(myType ? my_type : his_type) + "咨询订单未处理 订单已过期";
        } else if ("4".equals(this.status) || "8".equals(this.status)) {//8是完成订单
            status = getOverString(myType ? my_type : his_type);
        } else if ("5".equals(this.status) || "6".equals(this.status)) {
            // Codes 5 and 6 name "我" when myType is false, while code 7 names "我" when it is true,
            // so the two branches pick opposite subjects for the same flag.
            status = (!myType ? "我":"TA") + "已取消" + UserTypeUtils.getUserTypeStringProfess(myType ? my_type : his_type) + "咨询";
        } else if ("7".equals(this.status)) {
            status = (myType ? "我":"TA") + "已取消" + UserTypeUtils.getUserTypeStringProfess(myType ? my_type : his_type) + "咨询";
        }
        return status;
    }




    /**
     * money+"" gives the float's text, e.g. 50.0 becomes "50.0" before it goes to
     * Utils.subZeroAndDot; zero or negative money adds no fee part.
     */
    public String getOverString(String showType){
        StringBuilder sb = new StringBuilder();

        sb.append(UserTypeUtils.getUserTypeStringProfess(showType));
        sb.append("咨询已完成");
        if(money> 0){
            sb.append(" ");
            sb.append("费用¥");
            sb.append(Utils.subZeroAndDot(money+""));
        }
        return sb.toString();
    }

     /**
      * Builds a new call state with fixed defaults: speaker on, music not closed, not receiving,
      * no remote video, not working. The end time comes from end_date, and the peer identity from
      * user_id, nick_name and icon_url.
      */
     public ChatRtcState getChatRtcState() {
         ChatRtcState chatRtcState = new ChatRtcState();

         chatRtcState.endTime = this.end_date;
         chatRtcState.isCloseMusic = false;
         chatRtcState.isOutVoice = true;
         chatRtcState.isReceive = false;
         chatRtcState.remoteIsVideo = false;
         chatRtcState.isWorking = false;
         chatRtcState.userId = this.user_id;//对面的id
         chatRtcState.userName = this.nick_name;//对面名字
         chatRtcState.userImg = this.icon_url;//对面图片地址
         return chatRtcState;
    }

    /**
     * Milliseconds from now until end_date; the value turns negative once end_date has passed, and
     * it is 0 when end_date is empty. E.g. an end ten minutes away gives about 600000.
     */
    public long getCountDownStartTime(){
        if(StringUtils.isEmpty(end_date)){
            return 0;
        }
        Date startOld = TimeUtils.getLocalTimeZoneDate(end_date);
        //获取当前时间
        Date nowTimeNew = new Date();

        //计算当前时间到截止时间之间的毫秒数
        return startOld.getTime()-nowTimeNew.getTime();
    }

    //咨询未开始的倒计时
    public long getCountDownPreTime(){
        // Same calculation against start_date, with the same 0 result when it is empty.
        if(StringUtils.isEmpty(start_date)){
            return 0;
        }
        Date startOld = TimeUtils.getLocalTimeZoneDate(start_date);
        //获取当前时间
        Date nowTimeNew = new Date();

        //计算当前时间到开始时间之间的毫秒数
        return startOld.getTime()-nowTimeNew.getTime();
    }

    /**
     * If address is set and city is empty or already contained in address, address is returned
     * alone. Otherwise the text is built from province and city (city only once when both are
     * equal), then town, then address. E.g. province and city both "X", town "Y" and address "Z"
     * give "XYZ".
     */
    public String getAddressShow(){
        if(!StringUtils.isEmpty(address)){
            if(StringUtils.isEmpty(city) || address.contains(city)){
                return address;
            }else {
                StringBuilder sb1  = new StringBuilder();

                if(!StringUtils.equals(province,city)){
                    sb1.append(province);
                    sb1.append(city);
                }else {
                    sb1.append(city);
                }

                sb1.append(town);
                if(!StringUtils.isEmpty(address)){
                    sb1.append(address);
                }
                return sb1.toString();
            }
        }else {
            StringBuilder sb1  = new StringBuilder();

            if(!StringUtils.equals(province,city)){
                sb1.append(province);
                sb1.append(city);
            }else {
                sb1.append(city);
            }

            sb1.append(town);
            return sb1.toString();
        }
    }

    /**
     * An order with no city counts as online; getPayTypeString uses the same test for its timed
     * case.
     */
    public boolean isOnLine(){
        if(StringUtils.isEmpty(city))
            return true;
        else
            return false;
    }

    /**
     * Returns empty for null or empty type and for any code outside "0" to "3". Code "1" checks
     * the real seller type: "1" gives the legal-aid free label, anything else plain free. Code "2"
     * prefixes the seller's profession label, and code "3" splits on whether city is empty.
     */
    public String getPayTypeString(){
        //type 0番外食联盟 1免费 2顾问包月 3计时
        //1法务援助(公益免费)
        //3 线上计时 / 线下计时

        if(StringUtils.isEmpty(type)){
            return "";
        }

        switch (type){
            case "0":
                return "番外食联盟VIP会员";
            case "1"://1免费
                if("1".equals(getRealSellerType()))
                    return "法务援助（公益免费）";
                else
                    return "免费";
            case "2"://2顾问包月
                    return UserTypeUtils.getUserTypeStringProfess(getRealSellerType()) +"顾问包月";
            case "3"://3计时
                    if(StringUtils.isEmpty(city))
                        return "线上计时";
                    else
                        return "线下计时";

        }
        return "";
    }

    /**
     * Only type "1" yields a label; every other value, including null or empty, gives an empty
     * string.
     */
    public String getPayTypeStringEmpty(){
        //只有1免费时显示公益免费

        if(StringUtils.isEmpty(type)){
            return "";
        }

        switch (type){
            case "1"://1免费
                    return "公益免费";
        }
        return "";
    }


    /**
     * True once the current time is strictly after start_date, so at the exact start instant it is
     * still false.
     */
    public boolean isStart(){
        Date nowTimeNew = new Date();

        if(nowTimeNew.after(TimeUtils.getLocalTimeZoneDate(start_date)))
            return true;
        else
            return false;

    }

    /**
     * Moves now forward five minutes, so the check is true once start_date is less than five
     * minutes away or already past.
     */
    public boolean isFastStart(){
        Date nowTimeNew = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(nowTimeNew);
        calendar.add(Calendar.MINUTE,5);

        if(calendar.getTime().after(TimeUtils.getLocalTimeZoneDate(start_date)))
            return true;
        else
            return false;
    }

    /**
     * Returns a reason only for status "1", either because the session has started or because the
     * start is under thirty minutes away. Every other case returns an empty string.
     */
    public String isCanntCancel() {
        if (isDoing() ) {

            if (isStart()){
                return UserTypeUtils.getUserTypeStringProfess(getRealSellerType()) + "咨询进行中" + " " + "不支持取消预约";
            } else {
                Date nowTimeNew = new Date();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(nowTimeNew);
                calendar.add(Calendar.MINUTE,30);

                if(calendar.getTime().after(TimeUtils.getLocalTimeZoneDate(start_date))){//离预约咨询开始小于30分钟
                    return "离预约咨询开始小于30分钟" + " " + "不支持取消预约";
                }
            }
        }
        return "";
    }


    public boolean isApply() {
        return "0".equals(status) ? true : false;//申请中
    }

    public boolean isDoing() {
        return "1".equals(status) ? true : false;//生效中
    }

    /**
     * Any status other than "0" and "1", including null, counts as ended.
     */
    public boolean isEnd() {
        //1正在服务中 0申请中
        return !isApply() && !isDoing() ? true : false;
    }

}
