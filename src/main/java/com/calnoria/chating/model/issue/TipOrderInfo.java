/*
 * Stores one order's fields as set by callers and derives display text from three of them.
 * is_buyer drives IsBuyer, status drives realDel and getOrderStateString, and lineType drives
 * getLineTypeString. Each status or lineType switch first concatenates the field with "", so a
 * null value becomes "null", matches no case and takes the fallback. The derived methods keep no
 * state of their own, so their results follow the latest setter calls.
 */
package com.calnoria.chating.model.issue;

import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.MyLog;

/**
 * 往期订单的相关信息
 */
public class TipOrderInfo {

    private String line_id;

    private String target_limit;

    private String title;

    private String icon_url;

    private String city;

    /**
     * Order status code as text, decoded by realDel and getOrderStateString.
     */
    private String status;

    private String end_date;

    private String address;
    private String is_buyer;//要约是那一方

    private String lineType;

    private String order_id;

    private String start_date;
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns false only when is_buyer is exactly "1"; null, empty or any other value gives true.
     */
    public boolean IsBuyer() {
        return !"1".equals(is_buyer);
    }

    public String getServerTimeWithTwoLine() {

        // Prefixes the 时间： label to whatever TimeUtils.getIssueTimeDuring builds from start_date
        // and end_date; the leading "" adds nothing.
        return "" + "时间：" + TimeUtils.getIssueTimeDuring(start_date, end_date);
    }

    /**
     * 除"3"、"4"、"11"及未知状态外均返回true
     * @return
     */
    public boolean realDel() {
        // A null status is concatenated to "null", which matches no case, so it returns false like
        // an unknown code.
        switch (status+"") {
            case "0":

            case "1":        //取消

            case "2":        //预约 已取消

            case "5":
            case "6":

            case "7":            case "8":

            case "9":            case "10":


            case "12":        //服务关闭


                return true;
        }
        return false;


    }

    public String getOrderStateString() {
        // Logs the raw status under the test tag on every call before mapping it.
        MyLog.i("test", "status:" + status);
        switch (status + "") {

            case "0":
                return "预约待支付";
            case "1":        //取消
                return "取消";

            case "2":        //预约 已取消
                return "预约已取消";


            case "3":        //预约申请中
                return "预约申请中";
            case "4":        //预约已确认
                return "预约已确认";
            case "5":
            case "6":

            case "7":            case "8":
                // Codes 5 through 8 share the 预约已取消 text that is also used for code 2.
                return "预约已取消";
            case "9":
            case "10":
                return "服务已结束";
            case "11":
                return "预约服务中";


            case "12":        //服务关闭

                return "服务已关闭";


            default:
                return "未知状态";
        }

    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    private String save_type;
    private double price;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIs_buyer() {
        return is_buyer;
    }

    public void setIs_buyer(String is_buyer) {
        this.is_buyer = is_buyer;
    }


    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getEnd_date() {
        return end_date;
    }

    /**
     * Writes end_date, the same field that setEnd_date sets.
     */
    public void setEnd_data(String end_date) {
        this.end_date = end_date;
    }

    public String getTarget_limit() {
        return target_limit;
    }

    public void setTarget_limit(String target_limit) {
        this.target_limit = target_limit;
    }


    private String cover_url;

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSave_type() {
        return save_type;
    }

    public void setSave_type(String save_type) {
        this.save_type = save_type;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getLineType() {
        return lineType;
    }

    public void setLineType(String lineType) {
        this.lineType = lineType;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getLine_id() {
        return line_id;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLineTypeString() {
        String info;
        // Codes 4, 5 and 7 produce two tags each, separated by a space; 6, null and any other
        // value give an empty string.
        switch (lineType + "") {
            case "1":
                info = "#一起拼桌吃大餐#";
                break;
            case "2":
                info = "#私家民宿#";
                break;
            case "3":
                info = "#私家游玩#";
                break;
            case "4":
                info = "#情绪料理# #私家民宿#";
                break;
            case "5":
                info = "#情绪料理# #私家游玩#";
                break;
            case "7":
                info = "#私家民宿# #私家游玩#";
                break;
            default:
                info = "";
        }
        return info;

    }
}
