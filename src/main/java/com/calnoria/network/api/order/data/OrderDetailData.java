/*
 * Holds one order-detail reply that fastjson fills by the key named in each @JSONField: a numeric
 * code, a msg and an OrderDetail payload. OrderDetail carries the order's counts, money, buyer,
 * shop and item list, and offers two display helpers. getOrderStatusNew maps type, status and
 * memberStatus codes to a status label using only its arguments. getPayStatusString builds a
 * colored count-and-money line from the num, noPaidNum and noPaidMoney fields.
 */
package com.calnoria.network.api.order.data;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.alibaba.fastjson.annotation.JSONField;
import com.calnoria.chating.dataNew.UmsShopVo;
import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.view.activity.R;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class OrderDetailData implements Serializable {

    @JSONField(name = "code")
    public int code;
    @JSONField(name = "data")
    public OrderDetail data;
    @JSONField(name = "msg")
    public String msg;

    public boolean isSuccess() {
        // Only a code of exactly 0 counts as success; if the reply has no code key, the int keeps
        // Java's default of 0 and this also returns true.
        return code == 0;
    }

    /**
     * Success and failure both return msg.
     */
    public String showMsg() {
        return msg;
    }

    /**
     * Non-static inner class, so each instance holds a reference to an enclosing OrderDetailData,
     * and Java serialization of an OrderDetail writes that outer object too.
     */
    public class OrderDetail implements Serializable {
        // 开始时间
        @JSONField(name = "startDate")
        public String startDate;

        // 结束时间
        @JSONField(name = "endDate")
        public String endDate;

        @JSONField(name = "status")
        public String status;

        @JSONField(name = "remark")
        public String remark;
        // 未支付金额
        @JSONField(name = "noPaidMoney")
        public double noPaidMoney;

        // 支付金额
        @JSONField(name = "paidMoney")
        public double paidMoney;
        // 未支付流水数
        @JSONField(name = "noPaidNum")
        public int noPaidNum;
        // 流水数
        @JSONField(name = "num")
        public int num;

        @JSONField(name = "buyer")
        public UserVo buyer;

        @JSONField(name = "flavor")
        public String flavor;

        // 2=被拒绝加入；1=已加入；0=申请中；3=已退出
        @JSONField(name = "memberStatus")
        public String memberStatus;

        // 消费类型(0=点餐消费订单，1=拼桌订单，2=用餐订单，3=参与拼桌)
        @JSONField(name = "type")
        public String type;

        @JSONField(name = "umsShopVo")
        public UmsShopVo umsShopVo;

        @JSONField(name = "omsOrderItemVoList")
        public List<FoodCartInfo> omsOrderItemVoList;

        //订单id
        @JSONField(name = "id")
        public String id;

        /**
         * 获取最新订单状态
         */
        public String getOrderStatusNew(String type, String status, String memberStatus) {
            // An empty or null status returns the empty label before type is examined.
            if (StringUtils.isEmpty(status)) {
                return "";
            }
            // A missing memberStatus ends the lookup for type 3 and is returned as is.
            if (StringUtils.isEmpty(memberStatus) && "3".equals(type)) {
                return memberStatus;
            }
            String result = "";
            // Type 1 is the only branch that stores into result and breaks instead of returning,
            // so a status it lacks, such as "3" or "4", ends with the empty result.
            if (type.equals("1")) {
                switch (status) {
                    case "0":
                    case "1":
                        result = "拼桌进行中";
                        break;
                    case "2":
                        result = "拼桌已结束";
                        break;
                    case "5":
                        result = "发起人已取消拼桌";
                        break;
                    case "6":

                        result = "商家已取消拼桌";
                        break;
                    default:
                        break;
                }
            } else if (type.equals("0")) {
                // This switch has no default, so a status outside 0, 1, 2, 5 and 6 leaves it and
                // the method returns the empty result.
                switch (status) {
                    case "0":
                        return "待消费";
                    case "1":
                        return "用餐进行中";
                    case "2":
                        return "用餐已结束";
                    case "5":
                        return "订单已取消";
                    case "6":
                        return "商家已取消订单";
                }
            } else if (type.equals("2")) {
                // Type 2 alone has labels for statuses 3, 4 and 7; for example, type "2" with
                // status "7" returns the rating-timeout label.
                switch (status) {
                    case "0":
                        return "等待到店用餐";
                    case "1":
                        return "订单进行中";
                    case "2":
                        return "等待评级";
                    case "3":
                        return "已完成评级";
                    case "4":
                        return "未准时到店，您已爽约";
                    case "5":
                        return "用户已取消订单";
                    case "6":
                        return "商家已取消订单";
                    case "7":
                        return "评级超时";
                    default:
                        break;
                }
            } else if (type.equals("3")) {
                //memberStatus  2=被拒绝加入；1=已加入；0=申请中；3=已退出
                switch (memberStatus) {
                    // Type 3 chooses its label from memberStatus, and status only has to be
                    // non-empty to get here; for example, type "3", status "9" and memberStatus
                    // "1" returns the joined label.
                    case "0":
                        return "拼桌申请中";
                    case "1":
                        return "已加入拼桌";
                    case "2":
                        return "已被拒绝加入";
                    case "3":
                        return "已退出";
                }
            }


            return result;
        }

        /**
         * Reads the num, noPaidNum and noPaidMoney fields, so they must be populated before the
         * call; only the trailing unpaid-amount part is colored.
         */
        public Spannable getPayStatusString(Context context) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("TA点了");
            stringBuilder.append(num).append("份菜 ");
            // num is always written, even when it is 0; the pending count appears only when
            // noPaidNum is positive.
            if (noPaidNum > 0) {
                stringBuilder.append(noPaidNum).append("份待付款 ");
            }
            StringBuilder leftPaySb = new StringBuilder();
            boolean addLeftPay = false;
            // The amount needs both a positive noPaidMoney and a positive noPaidNum, so money owed
            // with a zero count shows no amount and no color. The double uses Java's default text
            // form, so 25.0 prints as 25.0.
            if (noPaidMoney > 0 && noPaidNum > 0) {
                leftPaySb.append("待支付￥").append(noPaidMoney);
                addLeftPay = true;
            }
            if (addLeftPay) {
                stringBuilder.append(leftPaySb.toString());
            }
            Spannable orderSpannable = new SpannableString(stringBuilder.toString());

            if (addLeftPay) {
                // The span starts at the full length minus the amount part's length, so it covers
                // exactly the appended amount. For example, num 3, noPaidNum 2 and noPaidMoney
                // 25.5 give "TA点了3份菜 2份待付款 待支付￥25.5", which is 22 characters, and the span colors
                // positions 14 to 22, the 8 characters "待支付￥25.5".
                orderSpannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FD7C53)), stringBuilder.toString().length() - leftPaySb.toString().length(), stringBuilder.toString().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            return orderSpannable;
        }
    }
}
