/*
 * Describes one participant in an order: start and end coordinates, a status code, an arrival
 * flag, a price, and the distance and seconds remaining. The methods turn these into display
 * strings. Status codes "18" to "21" are payment states, and "9" and "10" together with those four
 * count as ended. "5", "7" and "17" count as cancelled unless isSell is set. getDistanceShow
 * combines the cancel check, the distance text and, while the user is neither arrived nor ended,
 * an arrival-time line from getSecondString.
 */
package com.calnoria.chating.model.user;

import com.calnoria.chating.tools.Utils;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang.StringUtils;

public class UserAAInfo implements Serializable
{
    //线下对应aauser表的user_id
    public String user_id;
    public String icon_url;
    public String nick_name;
    public String status;
    public String age;
    public String sex;
    public String latitude;
    public String longitude;
    public String latitude_end;
    public String longitude_end;
    public String order_id;
    public String is_arrive;
    public float total_price;
    public boolean isSell;

    //总距离
    public double distance;
    //预计到达时间
    public long secondBus;

    /**
     * Prefers the end coordinate and falls back to the start one when the end is empty; both
     * getters can still return null.
     */
    public String getLastLatitude(){
        if(StringUtils.isEmpty(latitude_end)){
            return latitude;
        }
        return latitude_end;
    }
    public String getLastLongitude(){
        if(StringUtils.isEmpty(longitude_end)){
            return longitude;
        }
        return longitude_end;
    }

    public boolean isShowPayAA(){
        if(StringUtils.isEmpty(status)){
            return false;
        }
        // The empty check above is needed because a switch on a null String throws
        // NullPointerException.
        switch (status)
        {
            case "18":
            case "19":
            case "20":
            case "21":
                return true;
        }
        return false;
    }

    public String getShowPayString(){
        if(StringUtils.isEmpty(status)){
            return "";
        }
        switch (status)
        {
            // Codes "18" and "20" produce the same text; the float price is turned into a string
            // before being passed to Utils.subZeroAndDot.
            case "18":
                return "超时未支付¥"+ Utils.subZeroAndDot(""+total_price);
            case "19":
                return  "已支付¥"+Utils.subZeroAndDot(""+total_price);
            case "20":
                return  "超时未支付¥"+Utils.subZeroAndDot(""+total_price);
            case "21":
                return  "待支付¥"+Utils.subZeroAndDot(""+total_price);

        }
        return "";
    }

    /**
     * isSell alone counts as arrived, whatever is_arrive holds.
     */
    public boolean isArrived(){
        if("1".equals(is_arrive))
        {
            return true;
        }
        if(isSell){
            return true;
        }

        return false;
    }

    public String getSexString(){
        if(StringUtils.equals("0",sex)){
            return "男";
        }else if(StringUtils.equals("1",sex)){
            return "女";
        }
        return "";
    }

    public boolean isEndAA(){
        if(StringUtils.isEmpty(status)){
            return false;
        }
        switch (status)
        {
            case "9":
            case "10":
            case "18":
            case "19":
            case "20":
            case "21":
                return true;
        }
        return false;
    }

    public boolean isCancleOrder(){
        if(StringUtils.isEmpty(status)){
            return false;
        }
        switch (status){
            // Cases "5", "7" and "17" fall through to one branch, where isSell overrides the
            // cancellation and returns false.
            case "5":
            case "7":
                //17:取消中
            case "17":
                if(isSell){
                    return false;
                }

                return true;
        }

        return false;
    }

    public String getArrivedString(){

        if(isArrived())
        {
            return "已 签 到";
        }

        if(isEndAA()){
            return "未 签 到";
        }

        return "";
    }


    public String getDistanceShow(){

        // A cancellation takes priority over any distance. A distance of zero or below gives a
        // fixed text with no arrival-time line.
        if(isCancleOrder()){
            return "已取消赴约";
        }

        if(distance<0 || distance==0){
            return "火速赶来";
        }
        StringBuilder builder=new StringBuilder("距目的地 ");
        // Above 1000 metres, the text shows whole kilometres plus one truncated tenth when the
        // remainder is at least 100. For example, 2345.6 gives 2 and 345, so "2.3"; 2050 gives
        // remainder 50, so just "2". Exactly 1000 falls to the metre branch.
        if(distance>1000)
        {
            long distanceInt= (long) (distance/1000.0);
            long share= (long) (distance%1000);
            if(share>=100){
                builder.append(distanceInt).append(".");
                builder.append(share/100).append(" 公里");
            }else{
                builder.append(distanceInt).append(" 公里");
            }
        }else{
            // intValue truncates toward zero, so 999.9 shows as 999 metres.
            builder.append(new BigDecimal(distance).intValue()).append(" 米");
        }

        //未签到
        if(isShowSecond()){
            builder.append("\n");
            builder.append(getSecondString());
        }

        return builder.toString();
    }

    public boolean isShowSecond(){
        return !isArrived()&&!isEndAA();
    }

    public String getSecondString(){
        //剩余秒
        int hours= Double.valueOf(secondBus/3600).intValue();
        int minutes= Double.valueOf((secondBus-hours*3600)/60).intValue();
        if(hours>0){
            return "预计到达 "+hours+" 时 "+minutes+" 分";
        }else if(minutes>0){
            return "预计到达 "+minutes+" 分钟";
        }
        return "已到达";
    }

    public String getAgeShow(){
        if(StringUtils.isEmpty(age)){
            return "";
        }
        // Returns a new String equal to age without changing it.
        return new StringBuilder(age).toString();
    }

    public boolean isNeedShowDistance(){
        return true;
    }

}
