/*
 * Models one dish line in a cart or order, together with pending edits to its quantity, and works
 * out its prices, fees and labels. Committed counts are kept in num, charged at price, and
 * prime_num, charged at prime_price. changeNum records pending edits in changeDisNum and
 * changePrimeNum. getTotalNum, getTotalPrice, getChargeFee and getChangePrice add these edits to
 * the committed counts. delChangeNum folds the pending edits into the committed counts and
 * cancelChangeNum discards them. When pay_hour is "1", price totals are multiplied by hours.
 */
package com.calnoria.chating.modeltree.menu;

import com.alibaba.fastjson.JSON;
import com.calnoria.chating.model.menu.OwnerChangeInfo;
import com.calnoria.chating.tools.MyBigDecimalUtils;
import com.calnoria.chating.tools.Utils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class MenuFoodChlid implements Serializable {
    /**
     * Used only when isPayHour is true; the default of 1 leaves totals unchanged.
     */
    private int hours = 1;//默认1个小时
    private String cover_url;
    private String title;
    /**
     * Pending, uncommitted change to the discounted count; it may be negative and delChangeNum
     * adds it to num.
     */
    public int changeDisNum = 0;
    /**
     * Pending change to the prime-price count; delChangeNum merges it into prime_num.
     */
    public int changePrimeNum = 0;
    private String description;
    /**
     * Parsed as a BigDecimal percentage taken off price; non-numeric text makes the methods that
     * parse it throw NumberFormatException.
     */
    private String discount;
    private String tag;
    private String status;
    private String pay_hour;
    private double price;
    private float prime_price;//用户饭团号看到的价格
    private String cart_id;
    private String food_id;
    /**
     * Limit on discounted units. Zero or less gives no " 限" suffix in getDisCountString and sends
     * every change in changeNum to changeDisNum.
     */
    private int discount_num;
    private int num;
    private int prime_num;
    private String orderId;
    private boolean canDel;
    private OwnerChangeInfo ownerChangeInfo;

    /**
     * True only when the discount limit is positive and the discount value is positive.
     */
    public boolean haveDiscount() {
        if (discount_num > 0 && !StringUtils.isEmpty(discount) && new BigDecimal(discount).compareTo(BigDecimal.ZERO) > 0)
            return true;
        return false;
    }

    public String getDisCountString(int count, boolean isPre) {
        StringBuilder stringBuilder = new StringBuilder();
        if (!StringUtils.isEmpty(discount) && new BigDecimal(discount).compareTo(BigDecimal.ZERO) > 0) {
            // Scale 2 with ROUND_HALF_UP. For price 10 and discount 20, s = 10 × 80 / 100
            // = 8.00.
            String s = new BigDecimal(price).multiply(new BigDecimal(100).subtract(new BigDecimal(discount))).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toString();
            // A discount of 100, or a discounted price that rounds to 0.00, shows "免费" instead of
            // a rate; otherwise the rate is (100 - discount) / 10 at scale 2, e.g. discount 25
            // gives 7.50 before Utils.subZeroAndDot.
            if (new BigDecimal(discount).compareTo(new BigDecimal(100)) != 0 && new BigDecimal(s).compareTo(BigDecimal.ZERO) != 0) {
                String s1 = new BigDecimal(100).subtract(new BigDecimal(discount)).divide(new BigDecimal(10), 2, BigDecimal.ROUND_HALF_UP).toString();
                stringBuilder.append(Utils.subZeroAndDot(s1));
                stringBuilder.append("折");
            } else {
                stringBuilder.append("免费");
            }

            // When isPre is false, the committed num also counts as discounted units already used.
            if (!isPre) {//已近点过的所有优惠总数
                count += num;
            }
            if (discount_num > 0) {
                // Once the limit is used up, the whole label becomes "", rate included; e.g.
                // discount_num 5, count 2, num 1 and isPre false leave " 限2".
                if ((discount_num - count) <= 0)
                    return "";
                stringBuilder.append(" 限" + (discount_num - count));
            }
        } else {
            // With no positive discount, only a zero price gets a label.
            if (new BigDecimal(price).compareTo(BigDecimal.ZERO) == 0)
                stringBuilder.append("免费");
        }

        return stringBuilder.toString();
    }

    /**
     * 当前的订单是否完成
     *
     * @return
     */
    public boolean isUserFullOrder() {
        if ("0".equals(status))
            return true;
        return false;
    }

    /**
     * 获得该子饭品的变价金额
     *
     * @return
     */
    public float getMasterChangePrice() {
        // Returns 0 when no ownerChangeInfo is set, else its total_price.
        if (ownerChangeInfo == null)
            return 0;
        return ownerChangeInfo.total_price;
    }

    /**
     * 是否按小时进行，计算
     *
     * @return
     */
    public boolean isPayHour() {
        if ("1".equals(pay_hour))
            return true;
        return false;
    }

    /**
     * 取消本菜品的所有改变
     */
    public void cancelChangeNum() {
        changeDisNum = 0;
        changePrimeNum = 0;
    }

    /**
     * 饭团本子项目菜品的差价
     *
     * @return
     */
    public double getChangePrice() {
        // Charges pending discounted units at price and pending prime units at prime_price;
        // dividing by 1 only sets scale 2 with half-up rounding. E.g. price 10, prime_price 15,
        // changeDisNum 1, changePrimeNum 2 and hours 3 give (10 + 30) × 3 = 120.00.
        if (isPayHour()) {
            double changePrice = new BigDecimal(price).multiply(new BigDecimal(changeDisNum)).add(new BigDecimal(prime_price).multiply(new BigDecimal(changePrimeNum))).doubleValue();
            //计算时间
            return new BigDecimal(changePrice).multiply(new BigDecimal(hours)).divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }

        return new BigDecimal(price).multiply(new BigDecimal(changeDisNum)).add(new BigDecimal(prime_price).multiply(new BigDecimal(changePrimeNum))).divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 如果是全吃的情况下
     *
     * @param isFull
     * @return
     */
    public double getAllChangeDisPrice(boolean isFull){
        // When isFull is true, the per-unit gap from MyBigDecimalUtils.subtract(prime_price,
        // price) applies to every unit in getTotalNum, pending ones included; otherwise only
        // pending discounted units count.
        if(isFull){
            double subtract = MyBigDecimalUtils.subtract(prime_price, price);
            return MyBigDecimalUtils.multiply(getTotalNum(), subtract);
        }else{
           return getChangeDisPrice();
        }
    }

    /**
     * 用于计算拼团的是否符合条件
     *
     * @return
     */
    public double getChangeDisPrice() {
        // Zero or negative pending discounted changes contribute 0.
        if (changeDisNum > 0) {
            double subtract = MyBigDecimalUtils.subtract(prime_price, price);
            return MyBigDecimalUtils.multiply(changeDisNum, subtract);
        }
        return 0;
    }

    /**
     * 本item中的 减少或者增加数量
     *
     * @param num
     */
    public void changeNum(int num, int currentNum) {
        // The num parameter shadows the field and is the signed change. Without a discount, every
        // change goes to the prime-price count; with a discount but no positive limit, every
        // change goes to the discounted count.
        if (!StringUtils.isEmpty(discount)) {
            if (discount_num > 0) {
                // An increase first cancels pending decreases, discounted before prime. Only then
                // does it choose discounted while the caller's currentNum is under discount_num;
                // e.g. discount_num 3, currentNum 3 and num 1 add 1 to changePrimeNum.
                if (num > 0) {//增加
                    if (changeDisNum < 0)//优惠的时候有删减
                        changeDisNum += num;
                    else {
                        if (changePrimeNum < 0) {//原价有减少
                            changePrimeNum += num;
                        } else {
                            if ( currentNum < discount_num) {//不达到顾客参与优惠的库存，进行优惠
                                changeDisNum += num;
                            } else {
                                changePrimeNum += num;//原价
                            }
                        }
                    }
                } else if (num < 0) {//减少菜
                    // A decrease first undoes pending prime additions, then pending discounted
                    // additions. After that it takes from committed prime units if prime_num is
                    // positive, else from discounted ones.
                    if (changePrimeNum > 0) {
                        changePrimeNum += num;
                    } else {
                        if (changeDisNum > 0) {
                            changeDisNum += num;
                        } else {
                            if (prime_num > 0) {
                                changePrimeNum += num;
                            } else {
                                changeDisNum += num;
                            }
                        }
                    }
                }
            } else {
                changeDisNum += num;
            }
        } else {
            changePrimeNum += num;
        }
    }

    /**
     * Builds a one-element JSON array that marks this cart_id deleted with num "0"; getDelFoodJson
     * also adds food_id.
     */
    public String getDelCartJson() {
        Map<String, String> itemMap = new HashMap<>();
        itemMap.put("cart_id", cart_id);
        itemMap.put("del_flag", "1");
        itemMap.put("num", "0");
        List<Map<String, String>> list = new ArrayList<>();
        list.add(itemMap);
        return JSON.toJSONString(list);
    }

    public String getDelFoodJson() {
        Map<String, String> itemMap = new HashMap<>();
        itemMap.put("cart_id", cart_id);
        itemMap.put("del_flag", "1");
        itemMap.put("food_id", food_id);
        itemMap.put("num", "0");
        List<Map<String, String>> list = new ArrayList<>();
        list.add(itemMap);
        return JSON.toJSONString(list);
    }

    /**
     * 获取变化后的总数
     *
     * @return
     */
    public int getTotalNum() {
        // Committed plus pending counts; negative pending changes lower the total.
        return num + prime_num + changePrimeNum + changeDisNum;
    }

    public String getShowTitle() {
        return StringUtils.isEmpty(title) ? "" : title;
    }


    /**
     * 按费率(百分比)计算的费用
     *
     * @param rate
     * @return
     */
    public String getChargeFee(String rate) {
        // Returns "0" for an empty or zero rate, and whenever prime_price is 0 even if price is
        // not.
        if (StringUtils.isEmpty(rate) || new BigDecimal(rate).compareTo(BigDecimal.ZERO) == 0 || prime_price == 0)
            return "0";

        // Each per-unit fee is rounded to 2 places before it is multiplied by the count. E.g.
        // prime_price 15, rate 3 and two prime units give 0.45 × 2 = 0.90; price 10 with one
        // discounted unit adds 0.30, giving "1.20".
        String value1 = new BigDecimal(prime_price).multiply(new BigDecimal(rate)).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(changePrimeNum + prime_num)).toString();

        String value2 = new BigDecimal(price).multiply(new BigDecimal(rate)).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(num + changeDisNum)).toString();
        return new BigDecimal(value1).add(new BigDecimal(value2)).toString();
    }

    /**
     * 打包的总费用
     *
     * @return
     */
    public String getTotalPrice() {
        // Negative totals, which large pending decreases can cause, are reported as "0"; the
        // result is a float string. E.g. price 10 with num 2 and changeDisNum -1, plus prime_price
        // 15 with changePrimeNum 1 and hours 2, gives (10 + 15) × 2 = "50.0".
        if (isPayHour()) {
            //计算基数和次数
            float finalFigure = new BigDecimal(price).multiply(new BigDecimal(num + changeDisNum)).add(new BigDecimal(prime_price).multiply(new BigDecimal(prime_num + changePrimeNum))).floatValue();
            //单价*时间
            float baseFee = new BigDecimal(finalFigure).multiply(new BigDecimal(hours)).divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP).floatValue();
            if (baseFee < 0)
                return "0";
            return String.valueOf(baseFee);
        }
        // For non-hourly items, rounding to 2 places happens before the conversion to float.
        float finalFigure = new BigDecimal(price).multiply(new BigDecimal(num + changeDisNum)).add(new BigDecimal(prime_price).multiply(new BigDecimal(prime_num + changePrimeNum))).divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP).floatValue();
        if (finalFigure < 0)
            return "0";
        return String.valueOf(finalFigure);
    }

    /**
     * 上一次的费用
     *
     * @return
     */
    public String getTotalPricePre() {

        // Charges every unit at prime_price, pending changes included, ignores price and does not
        // clamp negative results.
        if (isPayHour()) {
            //计算基数和次数,预约的商品全部都是优惠价！
            float finalFigure = new BigDecimal(prime_price).multiply(new BigDecimal(getTotalNum())).floatValue();
            //单价*时间
            return new BigDecimal(finalFigure).multiply(new BigDecimal(hours)).divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP).toString();
        }

        return new BigDecimal(prime_price).multiply(new BigDecimal(getTotalNum())).divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP).toString();
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDiscount() {
        return discount;
    }


    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getFood_id() {
        return food_id;
    }

    public void setFood_id(String food_id) {
        this.food_id = food_id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPay_hour() {
        return pay_hour;
    }

    public void setPay_hour(String pay_hour) {
        this.pay_hour = pay_hour;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public float getPrime_price() {
        return prime_price;
    }

    public void setPrime_price(float prime_price) {
        this.prime_price = prime_price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getPrime_num() {
        return prime_num;
    }

    public void setPrime_num(int prime_num) {
        this.prime_num = prime_num;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public boolean isCanDel() {
        return canDel;
    }

    public void setCanDel(boolean canDel) {
        this.canDel = canDel;
    }

    public int getDiscount_num() {
        return discount_num;
    }

    public void setDiscount_num(int discount_num) {
        this.discount_num = discount_num;
    }

    /**
     * Net pending change across both counts.
     */
    public int getChangeNum() {
        return changeDisNum + changePrimeNum;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public OwnerChangeInfo getOwnerChangeInfo() {
        return ownerChangeInfo;
    }

    public void setOwnerChangeInfo(OwnerChangeInfo ownerChangeInfo) {
        this.ownerChangeInfo = ownerChangeInfo;
    }

    /**
     * 将改变的数量并入num和prime_num，并重置改变的数量
     */
    public void delChangeNum() {
        // Commits the pending changes into the committed counts; cancelChangeNum drops them
        // instead.
        num += changeDisNum;
        prime_num += changePrimeNum;
        changePrimeNum = 0;
        changeDisNum = 0;
    }
}
