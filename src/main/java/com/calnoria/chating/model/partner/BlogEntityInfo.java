/*
 * Carries one published entry as public fields and turns its line_type and price_type codes into
 * display text. getIssueShareMsg and getIssueShareMsgTips build share text, and the latter pulls
 * in getLineTypeString for code "3". The other methods each map one code to a fixed label and fall
 * back to a default for codes they don't list.
 */
package com.calnoria.chating.model.partner;

import com.calnoria.chating.model.menu.FoodCart;
import com.calnoria.chating.model.menu.FoodCartPic;

import org.apache.commons.lang.StringUtils;

public class BlogEntityInfo {
    public String address;
    public String blog_id;//文章ID
    public String user_id;//发布人
    public String nick_name;//昵称
    public String icon_url;
    public String cover_url;
    public String file_type;
    public String title;//标题
    public String description;
    public String msg_type;
    public String del_flag;
    public String price_type;
    public String city;//城市
    public String line_type;
    public String size_id;
    public String entity_type;
    public FoodCart food_cart;
    public FoodCartPic food_info;
    public int watch_times;//观看次数
    public String entity_id;//实体id

    public String msg;
    public String error;
    /**
     * True only when line_type is "1"; null gives false.
     */
    public boolean isPZ() {
        return "1".equals(line_type);
    }

    public String getIssueShareMsgTips() {

        StringBuilder sb = new StringBuilder();
        // Prefixing "" turns a null line_type into "null", so the switch never sees null; that
        // value matches no case and gives an empty string.
        switch ("" + line_type) {
            case "2":
                sb.append("#私家民宿#");
                break;
            case "3":
                sb.append("#");
                sb.append(getLineTypeString());
                sb.append("#");
                break;
        }
        return sb.toString();
    }

    /**
     * StringUtils.equals accepts null, so a null price_type reaches the fallback label rather than
     * throwing.
     */
    public String getPriceTypeString(){
        if(StringUtils.equals(price_type,"10")) {
            return "大家点菜 我请客";
        }else if(StringUtils.equals(price_type,"11")){
            return "拼着吃 各付各";
        }
        else if(StringUtils.equals(price_type,"13")){
            return "我点菜 AA付";
        }
        else if(StringUtils.equals(price_type,"12")){
            return "我点菜 我来付";
        }
        return "一起拼桌吃大餐";
    }

    /**
     * Chooses by the price_type codes "7", "8" and "9"; any other value, null included, returns
     * the fallback label.
     */
    public String getLineTypeString(){
        if(StringUtils.equals(price_type,"7")) {
            return "一起结伴旅行AA邀约";
        }else if(StringUtils.equals(price_type,"8")){
            return "活动与邀约";
        }else if(StringUtils.equals(price_type,"9")){
            return "私家导游";
        }

        return  "私家服务";
   }


    /**
     * For line_type "1" the text starts with nickName. Codes "2" and "3" add no lead-in, and any
     * other value adds a fixed line without the name.
     */
    public String getIssueShareMsg(String nickName) {

        StringBuilder sb = new StringBuilder();
        switch ("" + line_type) {
            case "1":
                sb.append(nickName);
                sb.append("分享了有趣的拼桌活动");
                sb.append("  邀你加入");

                break;
            case "2":
            case "3":
                break;
            default:
                sb.append("分享了一个私家服务");
                break;
        }

        if(!StringUtils.isEmpty(description)) {
            // A newline goes in only when a lead-in already exists, so for line_type "2" or "3"
            // the result is just the description.
            sb.append(sb.length()!=0?"\n":"");
            sb.append(description);
        }
        return sb.toString();
    }

    /**
     * Maps each listed line_type code to a label; unlisted codes, and null (seen as "null"),
     * return an empty string.
     */
    public String LineTypeString(){
        switch ("" + line_type) {
            case "1":
                return "吃";
            case "2":
                return "住";
            case "3":
               return "游";
            case "0":
            case "6":
            case "9":
            case "10":
            case "11":
            case "12":
            case "13":
            case "14":
            case "8":
                return "吃住游";
            case "4":
                return "吃住";
            case "7":
                return "住游";
            case "5":
                return "吃游";
            default:
                return "";
        }
    }

}
