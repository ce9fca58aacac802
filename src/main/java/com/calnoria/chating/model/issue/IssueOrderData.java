/*
 * Turns the raw fields of one issue's order settings into Chinese display text. The getters and
 * setters store values as given. getSingnDetail, showPrice, getServerTime, getTipsString and
 * getTypeString each read type, price_type, num, price, discount, the time strings or
 * eat_first_type on every call and build a fresh string, so their results follow the latest setter
 * values. type selects the overall category and price_type the pricing wording; both are compared
 * against fixed digit strings, and an unmatched type code gives empty text. Only getSingnDetail
 * requires type to be non-null.
 */
package com.calnoria.chating.model.issue;

import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;

import org.apache.commons.lang.StringUtils;

public final class IssueOrderData {
    private String type;
    private String size_id;
    private String end_time;
    private int num;    //名额的数值
    /**
     * Head-count threshold shown only in the AA-with-discount wording of getSingnDetail, e.g.
     * total_num 6 reads as 满6人折扣.
     */
    private int total_num;
    private String price_type;
    private double price;
    /**
     * Kept as text and passed through Utils.subZeroAndDot before a % sign is appended.
     */
    private String discount;//折扣的优惠
    private String start_time;
    /**
     * Comma-separated tag list that getTipsString splits and wraps in # marks.
     */
    private String eat_first_type;

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Builds the sign-up summary by switching on type first and, for type "1", on price_type. For
     * example, type "1", price_type "0", num 4 and price 35.0 give 主人料理了一桌私房美味, two spaces, 4位, a
     * newline, then 每位餐费¥ followed by Utils.addZeroAndDot("35.0"). type must be non-null, because
     * switching on a null String throws NullPointerException; a type outside "1" to "3" leaves the
     * builder empty and returns "".
     */
    public String getSingnDetail() {
        StringBuilder builder = new StringBuilder();
        switch (type) {
            case "1":
                if (!StringUtils.isEmpty(price_type)) {
                    switch (price_type) {
                        //设置参团费用
                        case "0":
                            builder.append("主人料理了一桌私房美味");
                            builder.append("  ");
                            builder.append(num);
                            builder.append("位");
                            builder.append("\n");
                            builder.append("每位餐费¥");
                            // The double is turned into its Java text first, so a price of 35 is
                            // passed as "35.0".
                            builder.append(Utils.addZeroAndDot("" + price));

                            break;
                        //AA制
                        case "1":
                            // Without a discount only the per-person price is shown; with one, the
                            // total_num threshold and the discount percentage are appended after
                            // the price.
                            if (StringUtils.isEmpty(discount)) {
                                builder.append("一起拼桌吃大餐");
                                builder.append("  ");
                                builder.append(num);
                                builder.append("位");
                                builder.append("\n");
                                builder.append("每位¥");
                                builder.append(Utils.addZeroAndDot("" + price));
                            } else {
                                builder.append("一起拼桌吃大餐");
                                builder.append("  ");
                                builder.append(num);
                                builder.append("位");
                                builder.append("\n");
                                builder.append("每位¥");
                                builder.append(Utils.addZeroAndDot("" + price));
                                builder.append("满");
                                builder.append(total_num);
                                builder.append("人折扣");
                                builder.append(Utils.subZeroAndDot(discount));
                                builder.append("%");
                            }
                            break;

                        // Free invitation: shows only the head count with 人 and no price.
                        case "2":
                            builder.append("主人发起了请客邀约,免费吃");
                            builder.append("  ");
                            builder.append(num);
                            builder.append("人");
                            break;
                        // Shop discount: uses discount instead of price, e.g. discount "8.0" and
                        // num 2 give 这家店正在打折, the subZeroAndDot("8.0") text, %, two spaces, then
                        // 2位.
                        case "3":
                            builder.append("这家店正在打折");
                            builder.append(Utils.subZeroAndDot(discount));
                            builder.append("%");
                            builder.append("  ");
                            builder.append(num);
                            builder.append("位");
                            break;
                        case "4":
                            builder.append("主人家的私房外卖");
                            builder.append("  ");
                            builder.append("  ");
                            builder.append(num);
                            builder.append("位");
                            builder.append("\n");
                            builder.append("每位餐费¥");
                            builder.append(Utils.addZeroAndDot("" + price));
                            break;

                        // Any other non-empty price_type keeps the count and price lines but drops
                        // the leading label.
                        default:
                            builder.append("  ");
                            builder.append(num);
                            builder.append("位");
                            builder.append("\n");
                            builder.append("每位餐费¥");
                            builder.append(Utils.addZeroAndDot("" + price));
                            break;
                    }
                } else {
                    // An empty or null price_type falls back to the same wording as code "0", with
                    // two more spaces before the count.
                    builder.append("主人料理了一桌私房美味");
                    builder.append("  ");
                    builder.append("  ");
                    builder.append(num);
                    builder.append("位");
                    builder.append("\n");
                    builder.append("每位餐费¥");
                    builder.append(Utils.addZeroAndDot("" + price));

                }
                break;
            case "2":
            case "3":
                // Types "2" and "3" ignore price_type and put the count and the price on one line
                // with no separator.
                builder.append("  ");
                builder.append(num);
                builder.append("位");
                builder.append("每位¥");
                builder.append(Utils.addZeroAndDot("" + price));
                break;
        }


        return builder.toString();
    }

    /**
     * Builds the price line from price_type alone, independent of type; the empty case is the only
     * one that appends /人. Unlike getSingnDetail, it formats price through Utils.subZeroAndDot.
     */
    public String showPrice() {
        String priceinfo;
        if (!StringUtils.isEmpty(price_type)) {
            switch (price_type) {
                case "0":
                    priceinfo = "每位费用" + "  ¥" + Utils.subZeroAndDot(price + "");
                    break;
                case "1":
                    priceinfo = "大家一起AA" + "  每位餐费 ¥" + Utils.subZeroAndDot(price + "");
                    break;
                case "2":
                    // The treat wording ignores price entirely.
                    priceinfo = "今天我来请客 快来预约免单大餐~";
                    break;
                case "3":
                    priceinfo = "店内结算 " + "所有菜系打折" + Utils.subZeroAndDot(discount) + "% " + "等你来~";
                    break;
                default:
                    priceinfo = "每位费用" + "  ¥" + Utils.subZeroAndDot(price + "");
                    break;
            }

        } else {
            priceinfo = "每位费用" + "  ¥" + Utils.subZeroAndDot(price + "") + "/人";
        }

        return priceinfo;
    }

    /**
     * Renders start_time and end_time through TimeUtils.getLocalTimeZoneString, reading them with
     * the formatWithTime pattern. Type "1" gives one line: the start date, two spaces, then the
     * start and end clock times joined by -. Types "2" to "4" give two lines prefixed 始： and 终：.
     * An empty, null or other type gives "".
     */
    public String getServerTime() {
        if (StringUtils.isEmpty(type)) {
            return "";
        }
        String info;
        switch (type) {
            case "1":        //情绪料理
                info = TimeUtils.getLocalTimeZoneString(TimeUtils.formatWithTime, TimeUtils.formatWithSpritNoTime, start_time) + "  " +
                        TimeUtils.getLocalTimeZoneString(TimeUtils.formatWithTime, TimeUtils.formatJustTime, start_time) + "-" +
                        TimeUtils.getLocalTimeZoneString(TimeUtils.formatWithTime, TimeUtils.formatJustTime, end_time);
                break;
            case "2":              //私家民宿
            case "3":              //私家导游
            case "4":
                info = "始：" + TimeUtils.getLocalTimeZoneString(TimeUtils.formatWithTime, TimeUtils.formatWithTimeNoSecond, start_time) + "\n" +
                        "终：" + TimeUtils.getLocalTimeZoneString(TimeUtils.formatWithTime, TimeUtils.formatWithTimeNoSecond, end_time);
                break;
            default:
                info = "";
                break;
        }

        return info;
    }

    /**
     * Wraps each comma-separated tag in # and follows it with three spaces, so "a,b" becomes "#a#
     * #b#   ", including the trailing spaces. String.split drops trailing empty pieces, so "a,b,"
     * gives the same result, while "a,,b" yields an empty ## entry.
     */
    public String getTipsString() {
        if (StringUtils.isEmpty(eat_first_type)) {
            return "";
        }
        String[] tips = eat_first_type.split(",");
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < tips.length; i++) {
            builder.append("#");
            builder.append(tips[i]);
            builder.append("#");
            builder.append("   ");
        }
        return builder.toString();
    }

    /**
     * Maps the same type codes used by getServerTime to a category label; empty, null or unknown
     * codes give "".
     */
    public String getTypeString() {
        if (StringUtils.isEmpty(type)) {
            return "";
        }
        String ret;
        switch (type) {
            case "1":
                ret = "情绪料理";
                break;
            case "2":
                ret = "私家民宿";
                break;
            case "3":
                ret = "私家导游";
                break;
            case "4":
                ret = "\u871C\u6708";
                break;
            default:
                ret = "";
                break;
        }

        return ret;
    }

    public String getPrice_type() {
        return price_type;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }


    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }


    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getSize_id() {
        return size_id;
    }

    public void setSize_id(String size_id) {
        this.size_id = size_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEat_first_type() {
        return eat_first_type;
    }

    public void setEat_first_type(String eat_first_type) {
        this.eat_first_type = eat_first_type;
    }
}
