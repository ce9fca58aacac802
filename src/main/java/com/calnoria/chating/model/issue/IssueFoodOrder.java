/*
 * Holds one shared-meal event: the host's details, the host's own cart, and the participants'
 * orders. It derives prices, counts, status checks and display text from these. With a menu,
 * getTotalPrice combines getFoodPrice, getChargeFee and getDiscountFee; getDiscountFee in turn
 * uses getSubFee and getSitPrice. The host's cart counts only while the order is not committed or
 * the host has paid. Cancelled participant orders are skipped. Time-dependent dish prices receive
 * the hour span between start_date and end_date. The string codes in is_on_sell, size_type,
 * price_type, is_paid and is_arrive decide most branches.
 */
package com.calnoria.chating.model.issue;

import com.calnoria.chating.model.Collect;
import com.calnoria.chating.model.CommentSimple;
import com.calnoria.chating.model.menu.FoodCart;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.menu.MenuBook;
import com.calnoria.chating.model.menu.MenuBookOtherFood;
import com.calnoria.chating.model.menu.MenuBook_RoomJson;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.publish.MyAddress;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.modeltree.menu.MenuFoodPartner;
import com.calnoria.chating.tools.MyBigDecimalUtils;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Methods read the public fields directly, and most fields are nullable strings. The getters
 * therefore check StringUtils.isEmpty before parsing or comparing them.
 */
public class IssueFoodOrder {
    public String latitude;//字符
    public String longitude;//字符

    public MyAddress address_info;//如果是送餐 map
    public String line_id;//字符 id
    public String create_date;//创建时间
    public String start_date;//开始时间
    public int status_code;//支付结果 1为通过

    public String menu_discount;//菜单折扣

    public int forward_num;//转发量
    public String user_id;//发起人账号 string
    public String icon_url;//发起人的头像 string
    public String nick_name;//发起人的昵称 string
    public int remain_num;//剩余拼桌名额 int
    public String professional;//职业名称 string
    public String age;//年龄 string
    public String sex;//性别 string
    public String menu_nick_name;//餐馆昵称
    public int total_num;//占座数量 int
    public int collect_num1;//点赞人数
    public int collect_num2;//收藏人数
    public int rate_num;//评论人数
    /**
     * "0" is takeout (isOutFood) and "1" is a home meal; any other value is labelled as dining in
     * the restaurant by getSizeTypeString.
     */
    public String size_type;//拼桌类型
    public String address;//餐馆地址
    public String town;
    public String menu_icon_url;//餐馆头像
    public String uuid;
    public String end_date;//结束时间
    public String description;//最顶端的描述

    /**
     * "2", "11" and "12" count as committed (isCommitOrder), and "3" blocks new orders. "1", "4"
     * to "10" and "12" make orderIsEnding true, and getEndReason picks its message from this
     * value.
     */
    public String is_on_sell;//订单状态
    public float paid_price;//付款总价
    /**
     * "1" means the host has paid, which SenderIsSelectSelf checks; participants' unpaid orders
     * carry "0".
     */
    public String is_paid;//支付状态
    /**
     * getEndReason reads "1" as all delivered, and treats "2" as the case that falls through to
     * the system-default message.
     */
    public String is_arrive;//送达状态
    /**
     * JSON text parsed into a string map; only its "sex" key is read, "0" for men and "1" for
     * women.
     */
    public String target_limit;//限制性别和年龄 字符 可能空
    public float price;//价格
    public Collect collect_info;//用户当前的收藏状态 可为空
    /**
     * getPaidType maps 10..13 to "0".."3"; that code drives isNeedSelectFood and isNeedPayPrice.
     */
    public String price_type;//10我请客 11各付各 12我点菜我来付 13我点菜AA付
    public String first_order_id;
    /**
     * Supplies the seat price (getSitPrice) and the tag, room name and room number shown by
     * getShowScene.
     */
    public MenuBook_RoomJson room_info;//包房信息 拉取之前一定要判断是否包房
    public float send_fee;//送餐费；
    public float box_fee;//打包费
    public MenuBook menu_info;//菜单信息
    public FoodCart food_cart;//发起人点的菜
    public MenuBookOtherFood line_order_info;//参与者的订单
    /**
     * A percentage string. getDiscountFee multiplies the base amount by it and divides by 100; a
     * non-numeric value makes new BigDecimal throw NumberFormatException.
     */
    public String discount;//折扣
    /**
     * JSON text whose keys spicy, salt, oil, sugar, cook, ice and no_add are read by
     * getRemarkString and getNoRemarkString.
     */
    public String remark;//用户的口味要求
    public String can_point;//是否可以用于积分抽奖

    /**
     * Three cases. With no price_type, price is returned as-is. With a price_type but no menu_id,
     * the total is price times total_num, e.g. 25.5 × 4 = 102. Otherwise it is food price plus
     * packing charge minus the discount fee, rounded to two places; e.g. food 100, charge 6,
     * discount 11.6 gives 94.40.
     */
    public float getTotalPrice(){
        if(StringUtils.isEmpty(this.price_type)){
            return this.price;
        }else if(StringUtils.isEmpty(this.menu_id)){
            return new BigDecimal(this.price).multiply(new BigDecimal(this.total_num)).floatValue();
        }else{
            float foodPrice = getFoodPrice();
            float chargeFee = getChargeFee();
            double subFee = 0.0;
            float discount = getDiscountFee();
            // Each float goes through new BigDecimal(float), which carries the float's exact
            // binary value, so the sums can carry long tails until the rounding two lines below.
            float value = new BigDecimal(foodPrice).add(new BigDecimal(chargeFee)).subtract(new BigDecimal(subFee)).floatValue();
            value = new BigDecimal(value).subtract(new BigDecimal(discount)).floatValue();
            // Dividing by 1 with scale 2 and HALF_UP only rounds; e.g. 33.3333 becomes 33.33.
            value = new BigDecimal(value).divide(new BigDecimal(1),2, BigDecimal.ROUND_HALF_UP).floatValue();
            return value;
        }
    }


    /**
     * Adds the full-reduction amount for subPrice, the discount fee and the free-dish value, then
     * rounds to three places; e.g. reduction 10, discount 5, free dishes 12 gives 27.000.
     */
    public float getFreeFee(float subPrice){//购买满减 + 优惠 + 免费菜优惠
        float fee = new BigDecimal(getSubFee(subPrice)).floatValue();
        fee = new BigDecimal(fee).add(new BigDecimal(getDiscountFee())).floatValue();
        fee = new BigDecimal(fee).add(new BigDecimal(getAllFreeFoodPrice())).divide(new BigDecimal(1),3, BigDecimal.ROUND_HALF_UP).floatValue();
        return fee;
    }

    /**
     * Same as getFreeFee but leaves the full-reduction amount out, so the result is discount fee
     * plus free-dish value, rounded to three places.
     */
    public float getFreeFeeNoFullFee(float subPrice){//优惠 + 免费菜优惠
        float fee = new BigDecimal(0f).add(new BigDecimal(getDiscountFee())).floatValue();
        fee = new BigDecimal(fee).add(new BigDecimal(getAllFreeFoodPrice())).divide(new BigDecimal(1),3, BigDecimal.ROUND_HALF_UP).floatValue();
        return fee;
    }

    /**
     * Returns 0 unless discount is set and positive. The base amount uses the same three cases as
     * getTotalPrice, except the menu case also adds the seat price and subtracts the full
     * reduction. Example: food 100, charge 6, seat 20, reduction 10 and discount "10" give 116 ×
     * 10 / 100 = 11.60.
     */
    public float getDiscountFee(){
        float discountFee = 0f;
        if(!StringUtils.isEmpty(this.discount) && (new BigDecimal(discount).compareTo(BigDecimal.ZERO) > 0)){
            float value = 0;
            if(StringUtils.isEmpty(this.price_type)){
                value =  this.price;
            }else if(StringUtils.isEmpty(this.menu_id)){
                value = new BigDecimal(this.price).multiply(new BigDecimal(this.total_num)).floatValue();
            }else{
                float foodPrice = getFoodPrice();
                float chargeFee = getChargeFee();
                // getSubFee adds getChargeFee to foodPrice itself before checking the menu's
                // threshold, so the reduction is chosen on food plus charge.
                double subFee = getSubFee(foodPrice);
                float sitPrice = getSitPrice();
                value = new BigDecimal(foodPrice).add(new BigDecimal(chargeFee)).add(new BigDecimal(sitPrice)).subtract(new BigDecimal(subFee)).floatValue();
            }
            // Scale 2 with HALF_UP fixes the fee to cents before it is returned as a float.
            discountFee = new BigDecimal(value).multiply(new BigDecimal(discount)).divide(new BigDecimal(100),2, BigDecimal.ROUND_HALF_UP).floatValue();
        }
        return discountFee;
    }

    /**
     * Unlike getFoodPrice, this adds the host's free dishes whatever the commit or payment state,
     * and it does not skip cancelled participant orders. Participant carts are added only when
     * their free-dish value is positive.
     */
    public float getAllFreeFoodPrice(){//其他人  + 自己的免费菜
        // The event's hour span is handed to every cart, so a cart can price dishes by event
        // length.
        int hours = TimeUtils.hoursBetween(this.start_date,this.end_date);
        float price = 0f;
        if(food_cart != null){
            price = new BigDecimal(price).add(new BigDecimal(food_cart.getAllFreeFoodPrice(hours))).floatValue();
        }

        if(line_order_info != null && line_order_info.info != null && line_order_info.info.size() > 0){
            for (int i = 0; i < line_order_info.info.size(); i++) {
                // The cart's free-dish price is computed once for the positive check and again for
                // the sum.
                if(line_order_info.info.get(i).food_cart != null && (new BigDecimal(line_order_info.info.get(i).food_cart.getAllFreeFoodPrice(hours)).compareTo(BigDecimal.ZERO) > 0)){
                    price = new BigDecimal(price).add(new BigDecimal(line_order_info.info.get(i).food_cart.getAllFreeFoodPrice(hours))).floatValue();
                }
            }
        }
        return price;
    }

    /**
     * Sums the host's cart and every non-cancelled participant cart using the event's hour span,
     * then rounds to two places.
     */
    public float getFoodPrice(){//其他人  + 自己
        int hours = TimeUtils.hoursBetween(this.start_date,this.end_date);
        float price = 0f;
        if(food_cart != null){
            // Before commit the host's dishes always count. After commit (is_on_sell "2", "11" or
            // "12") they count only if the host has paid.
            if(!isCommitOrder() ||  SenderIsSelectSelf()){
                price = new BigDecimal(price).add(new BigDecimal(food_cart.getAllFoodPrice(hours))).floatValue();
            }
        }

        if(line_order_info != null && line_order_info.info != null && line_order_info.info.size() > 0){
            for (int i = 0; i < line_order_info.info.size(); i++) {
                if(line_order_info.info.get(i).food_cart != null && !line_order_info.info.get(i).orderStatusIsCancel()){
                    price = new BigDecimal(price).add(new BigDecimal(line_order_info.info.get(i).food_cart.getAllFoodPrice(hours))).floatValue();
                }
            }
        }

        price = new BigDecimal(price).divide(new BigDecimal(1),2, BigDecimal.ROUND_HALF_UP).floatValue();
        return price;
    }

    /**
     * Sums packing charges over the same carts as getFoodPrice, each cart charging by
     * menu_info.charge. menu_info is read before any check, so it must be set. An empty or zero
     * charge returns 0 at once.
     */
    public float getChargeFee(){//其他人  +  自己
        if(StringUtils.isEmpty(menu_info.charge) || (new BigDecimal(menu_info.charge).compareTo(BigDecimal.ZERO) == 0) ){
            return 0;
        }
        // The running total is kept as a BigDecimal string, so additions stay exact decimal until
        // the final float conversion.
        String fee = "0";
        if(food_cart != null){//自己的包装费
            if(!isCommitOrder() ||  SenderIsSelectSelf()){
                fee = new BigDecimal(fee).add(new BigDecimal(food_cart.getChargeFee(menu_info.charge))).toString();
            }
        }
        if(line_order_info != null && line_order_info.info != null && line_order_info.info.size() > 0){
            for (int i = 0; i < line_order_info.info.size(); i++) {
                if(line_order_info.info.get(i).food_cart != null && !line_order_info.info.get(i).orderStatusIsCancel()){
                    fee = new BigDecimal(fee).add(new BigDecimal(line_order_info.info.get(i).food_cart.getChargeFee(menu_info.charge))).toString();
                }
            }
        }


        return new BigDecimal(fee).floatValue();
    }

    /**
     * Returns 0 without a full_sub rule. Otherwise subPrice plus getChargeFee, rounded to two
     * places, is passed to menu_info.getSubFee; e.g. subPrice 88 and charge 4 ask for the
     * reduction at 92.00.
     */
    public double getSubFee(float subPrice){//满多少减多少
        if(menu_info != null && !StringUtils.isEmpty(menu_info.full_sub)){
            double totalPrice = new BigDecimal(subPrice).add(new BigDecimal(getChargeFee())).divide(new BigDecimal(1),2, BigDecimal.ROUND_HALF_UP).doubleValue();
            return menu_info.getSubFee(totalPrice);
        }
        return 0;
    }

    /**
     * Same as the one-argument form, but the caller supplies the amount added to subPrice instead
     * of the packing charge.
     */
    public double getSubFee(float subPrice,float newPrice){//满多少减多少
        if(menu_info != null && !StringUtils.isEmpty(menu_info.full_sub)){
            double totalPrice = new BigDecimal(subPrice).add(new BigDecimal(newPrice)).divide(new BigDecimal(1),2, BigDecimal.ROUND_HALF_UP).doubleValue();
            return menu_info.getSubFee(totalPrice);
        }
        return 0;
    }

    /**
     * E.g. price_type "12" returns "2"; an empty or unknown type returns "".
     */
    public  String getPaidType(){
        if(StringUtils.isEmpty(this.price_type))return "";
        switch (this.price_type){
            case "10"://我请客
                return "0";
            case "11"://各付各
                return "1";
            case "12"://我点菜我付费
                return "2";
            case "13"://我点菜aa付
                return "3";
            default:
                return "";
        }
    }

    /**
     * Gathers discount dishes from the host's cart and from the participants. It sums
     * otherDiscount for entries with the same food id, excluding entries of cartId. Example: food
     * F appears in carts A (1), B (2) and C (3); asking for cart A returns 5.
     */
    public int getOtherDiscountFood(String cartId, String foodId) {//拿到当前菜品总共打折菜品总数
        List<MenuCard> list = new ArrayList<>();
        if(food_cart != null && food_cart.info != null && food_cart.info.size() > 0){
            list.addAll(food_cart.getDiscountFoodList());
        }
        if(line_order_info != null ){
            list.addAll(line_order_info.getDiscountFoodList());
        }

        int sumDiscountNumber = 0;
        for (int i = 0; i < list.size(); i++) {
            if(StringUtils.equals(list.get(i).getFoodId(),foodId)){
                if(!StringUtils.equals(list.get(i).cart_id, cartId)){
                    sumDiscountNumber = sumDiscountNumber + list.get(i).otherDiscount;
                }
            }
        }

        return sumDiscountNumber;
    }

    /**
     * Maps each food id to its summed otherDiscount as a string, counting only positive entries;
     * e.g. two entries of F with 1 and 2 give "3". It returns null, not an empty map, when nothing
     * is discounted.
     */
    public Map<String,String> getAllDiscountFood() {
        List<MenuCard> list = new ArrayList<>();
        if(food_cart != null && food_cart.info != null && food_cart.info.size() > 0){
            list.addAll(food_cart.getDiscountFoodList());
        }
        if(line_order_info != null){
            list.addAll(line_order_info.getDiscountFoodList());
        }

        Map<String,String> map = new HashMap<>();
        if(list.size() > 0){
            boolean isHaveDiscount = false;
            for (int i = 0; i < list.size(); i++) {
                if(list.get(i).otherDiscount > 0){
                    if(map.get(list.get(i).getFoodId()) == null){
                        map.put(list.get(i).getFoodId(),String.valueOf(list.get(i).otherDiscount));
                        // Setting the flag on first insertion is enough, since a later addition
                        // for a food id implies it was inserted before.
                        isHaveDiscount = true;
                    }else{
                        int p = Utils.getIntStr(map.get(list.get(i).getFoodId()));
                        map.put(list.get(i).getFoodId(),String.valueOf(p + list.get(i).otherDiscount));
                    }
                }
            }
            if(isHaveDiscount)return map;
        }
        return null;
    }

    /**
     * Hands back the cart's own list rather than a copy, so changes by the caller affect this
     * order; null when there is no host cart.
     */
    public List<FoodCartInfo> getMasterFoodList(){
        if(food_cart != null && food_cart.info != null){
            return food_cart.info;
        }
        return null;
    }

    /**
     * Returns the cart items of the first non-cancelled order placed by myId, or null. That
     * order's food_cart is dereferenced without a check.
     */
    public List<FoodCartInfo> getMyFoodList(String myId){
        if(line_order_info != null &&  line_order_info.info != null ){
            for (int i = 0; i < line_order_info.info.size(); i++) {
                if(StringUtils.equals(line_order_info.info.get(i).buyer_id,myId)){
                    if(!line_order_info.info.get(i).orderStatusIsCancel()){ //这里需要判断下 当前的订单状态
                        return line_order_info.info.get(i).food_cart.info;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Unlike getMyFoodList, this adds item counts over every non-cancelled order of myId, not just
     * the first.
     */
    public int getMyFoodNumber(String myId){
        int num = 0;
        if(line_order_info != null &&  line_order_info.info != null ){
            for (int i = 0; i < line_order_info.info.size(); i++) {
                if(StringUtils.equals(line_order_info.info.get(i).buyer_id,myId)){
                    if(!line_order_info.info.get(i).orderStatusIsCancel()) { //这里需要判断下 当前的订单状态
                        if (line_order_info.info.get(i).food_cart.info != null) {
                            for (int j = 0; j < line_order_info.info.get(i).food_cart.info.size(); j++) {
                                num = num + line_order_info.info.get(i).food_cart.info.get(j).getTotalNum();
                            }
                        }
                    }

                }
            }
        }
        return num;
    }

    /**
     * Sums item prices over all non-cancelled orders of myId. Each item is priced with 1 as the
     * hour argument, not the event's span, and MyBigDecimalUtils.add accumulates the sum.
     */
    public double getMySelectPrice(String myId){
        double childPrice = 0.0;
        if(line_order_info != null &&  line_order_info.info != null ){

            for (int i = 0; i < line_order_info.info.size(); i++) {
                if(StringUtils.equals(line_order_info.info.get(i).buyer_id,myId)) {
                    if(!line_order_info.info.get(i).orderStatusIsCancel()) {//这里需要判断下 当前的订单状态
                        if (line_order_info.info.get(i).food_cart.info != null) {
                            for (int j = 0; j < line_order_info.info.get(i).food_cart.info.size(); j++) {
                                childPrice = MyBigDecimalUtils.add(childPrice, new BigDecimal(line_order_info.info.get(i).food_cart.info.get(j).getFoodPrice(1)).doubleValue());
                            }
                        }
                    }
                }
            }
        }
        return childPrice;
    }

    public int getMasterNumber(){
        int num = 0;
        if(food_cart != null && food_cart.info != null){
            for (int i = 0; i < food_cart.info.size(); i++) {
                num = num + food_cart.info.get(i).getTotalNum();
            }
        }
        return num;
    }

    /**
     * The hour span comes from the caller, unlike getFoodPrice, which computes it from the event
     * dates.
     */
    public double getMasterPrice(int hours){
        double masterPrice = 0.0;
        if(food_cart != null && food_cart.info != null){
            for (int i = 0; i < food_cart.info.size(); i++) {
                masterPrice = MyBigDecimalUtils.add(masterPrice,new BigDecimal(food_cart.info.get(i).getFoodPrice(hours)).doubleValue());
            }
        }
        return masterPrice;
    }

    /**
     * Counts professions of the host and participants and returns one entry per profession,
     * largest count first. E.g. teacher, doctor, teacher yields teacher 2 then doctor 1. Ties keep
     * HashMap iteration order, which is unspecified.
     */
    public List<JobTotalModel> getAllJobData(){
        List<JobTotalModel> list = new ArrayList<>();
        List<String> joblist = new ArrayList<>();
        // An empty host profession is skipped. Participant professions are added exactly as
        // line_order_info returns them.
        if(!StringUtils.isEmpty(professional)){
            joblist.add(professional);
        }
        if(line_order_info != null){
            joblist.addAll(line_order_info.getAllJobData());
        }
        //        重复计算在一起
        Map<String,Integer> map = new HashMap<>();
        for (int i = 0; i < joblist.size(); i++) {
            String key = joblist.get(i);
            if(map.containsKey(key)){
                map.put(key,map.get(key) + 1);
            }else{
                map.put(key,1);
            }
        }

        for (String key : map.keySet()) {
            JobTotalModel model = new JobTotalModel();
            model.professional = key;
            model.num = map.get(key);
            list.add(model);
        }

        //        按人数从多到少排序
        Collections.sort(list, new Comparator<JobTotalModel>() {
            @Override
            public int compare(JobTotalModel p1, JobTotalModel p2) {
                // Comparing p2 to p1 reverses the natural order, giving the descending sort.
                return Integer.compare(p2.num,p1.num);
            }
        });

        return list;
    }

    /**
     * Builds the partner list with the host first, then the participants. The host entry is filled
     * in every case but added only when the host has a cart. isMine tells both the host's cart and
     * the participants' builder whether the viewer is the host.
     */
    public List<MenuFoodPartner> getMenuFoodList(String myId){
        List<MenuFoodPartner> list = new ArrayList<>();
        MenuFoodPartner master = new MenuFoodPartner();
        master.setIcon_url(this.icon_url);
        master.setNick_name(this.nick_name);
        master.setUser_id(this.user_id);
        master.setUuid(this.uuid);
        master.setSex(this.sex);
        master.setAge(this.age);
        master.setJob(this.professional);
        master.setPassAli( isPassAli());
        master.setTotalPrice(getTotalPrice());
        master.setSelect(isMustSelectMaster());
        master.setSender(true);
        master.setIs_paid(this.is_paid);
        master.setBox_fee(box_fee);
        master.setSend_fee(send_fee);
        master.setIs_arrive(is_arrive);
        // Only takeout events carry the host's delivery address.
        if(isOutFood())
            master.setBuyer_address_info(this.address_info);

        boolean isMine = StringUtils.equals(myId,this.user_id);

        if(food_cart != null){
            int hours = TimeUtils.hoursBetween(this.start_date,this.end_date);
            master.setInfo(this.food_cart.getSelectFoodChild(hours,isMine));
            list.add(master);
        }

        if(line_order_info != null)
            list.addAll(line_order_info.getIssueMenuFoodPartner(myId,isMine(myId), TimeUtils.hoursBetween(this.start_date,this.end_date),isOutFood()));

        return list;
    }

    public boolean isMine(String myId){
        return StringUtils.equals(myId,this.user_id);
    }

    public boolean checkMyOrderHaveFood(String userId) {//确认是否我点过菜
        if(line_order_info != null){
            return line_order_info.checkMyOrderHaveFood(userId);
        }
        return false;
    }

    public boolean checkMyOrderPay(String userId) {
        if(line_order_info != null){
            return line_order_info.checkMyOrderPay(userId);
        }
        return false;
    }

    /**
     * Participants' passed count plus one when the host has paid; line_order_info must be set,
     * since it is read without a check.
     */
    public int getAllPassNum(){
        int pass_num = line_order_info.getPassNum();
        if(SenderIsSelectSelf()){
            return  pass_num + 1;
        }else{
            return  pass_num;
        }
    }

    /**
     * Only price types "12" and "13", where the host orders, require the host row to be selected.
     */
    public boolean isMustSelectMaster() {
        if(StringUtils.isEmpty(this.price_type))return false;
        switch (this.price_type){
            case "12"://我点菜我付费
            case "13"://我点菜aa付
                return true;
            default:
                return false;
        }
    }

    /**
     * True only when is_paid is exactly "1".
     */
    public boolean SenderIsSelectSelf() {
        if("1".equals(this.is_paid)){//发起者自己已支付
            return true;
        }else{
            return false;
        }
    }

    public boolean masterHaveFood(){
        if(food_cart != null && food_cart.info != null && food_cart.info.size() > 0)return true;
        return false;
    }

    public boolean noAcceptNewOrder() {
        if("3".equals(this.is_on_sell)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Delegates to the participant data; null when there is none.
     */
    public String checkUserId(String userId) {
        if(line_order_info != null){
            return line_order_info.checkUserId(userId);
        }
        return null;
    }

    /**
     * Host-facing labels; getPriceTypeStringForBuyer shortens the "10" and "11" labels and keeps
     * "12" and "13" the same.
     */
    public String getPriceTypeString(){
        if(StringUtils.isEmpty(this.price_type))return "";
        switch (this.price_type){
            case "10"://我请客
                return "大家点菜 我请客";
            case "11"://各付各
                return "拼着吃 各付各";
            case "12"://我点菜我付费
                return "我点菜 我来付";
            case "13"://我点菜aa付
                return "我点菜 AA付";
            default:
                return "";
        }
    }

    public String getPriceTypeStringForBuyer(){
        if(StringUtils.isEmpty(this.price_type))return "";
        switch (this.price_type){
            case "10"://我请客
                return "我请客";
            case "11"://各付各
                return "各付各";
            case "12"://我点菜我付费
                return  "我点菜 我来付";
            case "13"://我点菜aa付
                return  "我点菜 AA付";
            default:
                return "";
        }
    }

    /**
     * Joins tag, room name and room number with single spaces, skipping empty parts; e.g. tag
     * "包房", name "A" and number "3" give "包房 A 3". A missing room or empty tag returns "".
     */
    public String getShowScene() {
        if(this.room_info == null || StringUtils.isEmpty(this.room_info.tag))return "";
        StringBuilder builder = new StringBuilder();
        builder.append(this.room_info.tag);
        if(!StringUtils.isEmpty(this.room_info.room_name)){
            builder.append(" ");
            builder.append(this.room_info.room_name);
        }
        if(!StringUtils.isEmpty(this.room_info.room_no)){
            builder.append(" ");
            builder.append(this.room_info.room_no);
        }
        // Catches a tag that is only whitespace with no name or number, which would otherwise show
        // as blanks.
        if(StringUtils.isEmpty(builder.toString().trim()))return "";
        return builder.toString();
    }

    /**
     * Seat price is 0 without room data; a non-numeric price string throws NumberFormatException.
     */
    public float getSitPrice(){
        if(room_info == null || StringUtils.isEmpty(room_info.price))return 0;
        return new BigDecimal(room_info.price).floatValue();
    }

    /**
     * Returns the tag as stored, so it can be null when a room exists without a tag.
     */
    public String getSitName(){
        if(room_info == null)return "";
        return room_info.tag;
    }

    public boolean isCommitOrder() {
        return "2".equals(this.is_on_sell) || "11".equals(this.is_on_sell) || "12".equals(this.is_on_sell);
    }

    /**
     * end_date is parsed with formatWithTime and compared by TimeUtils.isTodayAfterDate using
     * formatWithTimeNoSecond; the result is its negation.
     */
    public boolean isEnding() {
        return !TimeUtils.isTodayAfterDate(TimeUtils.formatWithTimeNoSecond,TimeUtils.getDateForString(TimeUtils.formatWithTime,this.end_date));
    }

    /**
     * True for price types "10" and "11", where participants choose their own dishes.
     */
    public boolean isNeedSelectFood() {
        return (StringUtils.equals(getPaidType(),"0") || StringUtils.equals(getPaidType(),"1"));
    }

    /**
     * True for price types "11" and "13", where participants pay.
     */
    public boolean isNeedPayPrice() {
        return (StringUtils.equals(getPaidType(),"1") || StringUtils.equals(getPaidType(),"3"));
    }

    public boolean isPassAli() {
        return 1 == this.status_code;
    }

    /**
     * Returns 0 when start_date is empty; otherwise TimeUtils measures the distance from now.
     */
    public long getCountDownStartTime() {
        if(StringUtils.isEmpty(start_date))return 0;
        return TimeUtils.getTimeDistanceToNow(start_date);
    }

    /**
     * Running means neither before the start check nor past the end check, so both date tests must
     * hold.
     */
    public boolean isStarting() {
        return !isStartPre() && !isEnding();
    }

    public boolean isStartPre() {
        return TimeUtils.isTodayAfterDate(TimeUtils.formatWithTimeNoSecond,TimeUtils.getDateForString(TimeUtils.formatWithTime,this.start_date));
    }

    /**
     * Takeout never shows a seat; otherwise it needs menu data and a non-empty scene text.
     */
    public boolean isShowSit() {
        if(isOutFood())
            return false;
        if(menu_info == null)
            return false;
        return !StringUtils.isEmpty(getShowScene());
    }

    /**
     * True once end_date plus two calendar days lies before now; e.g. an end of day 1 at 10:00
     * turns true after day 3 at 10:00. It returns false when end_date is empty or cannot be
     * parsed.
     */
    public boolean orderIs24HourAfter() {
        if(StringUtils.isEmpty(end_date))return false;
        Date date = TimeUtils.getLocalTimeZoneDate(end_date);
        if(date != null){
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DATE,2);
            Date afterTwoDay = calendar.getTime();
            if( afterTwoDay.before(new Date())){
                return true;
            }
        }

        return false;
    }

    public boolean orderIsEnding() {//什么状态下显示结束活动
        return "1".equals(this.is_on_sell) || "4".equals(this.is_on_sell) || "5".equals(this.is_on_sell)
                || "6".equals(this.is_on_sell) || "7".equals(this.is_on_sell) || "8".equals(this.is_on_sell)
                || "9".equals(this.is_on_sell) || "10".equals(this.is_on_sell) || "12".equals(this.is_on_sell);
    }

    /**
     * Status codes are checked before arrival. For "12" the delivered message is returned unless
     * is_arrive is "2". Takeout with another status returns delivered for is_arrive "1", "" for
     * anything except "2", and the system-default message for "2". Dine-in events end with a table
     * or free-meal text chosen by isNeedPayPrice.
     */
    public String getEndReason(boolean nothing) {
        if("5".equals(this.is_on_sell)){//发起人取消
            return isOutFood() ? "发起人已取消拼单"  : isNeedPayPrice() ? "发起人已取消拼桌" : "发起人已取消蹭饭";
        }else if("7".equals(this.is_on_sell)){
            return isOutFood() ? "发起人超时未确认 拼单已取消"  : isNeedPayPrice() ? "发起人超时未确认 拼桌活动已取消" : "发起人超时未确认 蹭饭活动已取消";
        }else if("8".equals(this.is_on_sell) || "10".equals(this.is_on_sell)){
            return isOutFood() ? "商家已取消订单" : isNeedPayPrice() ? "商家已取消订单 拼桌活动已取消" : "商家已取消订单 蹭饭活动已取消";
        }else if("9".equals(this.is_on_sell)){
            return isOutFood() ? "商家订单超时未处理 拼单已取消" : "商家超时未接单 拼桌活动已取消";
        }else if("12".equals(this.is_on_sell) ){
            if(!"2".equals(this.is_arrive))
                return "私房外卖已全部送达";
        }else if(isOutFood()){
            if("1".equals(this.is_arrive))
                return "私房外卖已全部送达";
            else if(!"2".equals(this.is_arrive))
                return "";
        }else{
            if(isNeedPayPrice()){
                return "拼桌活动结束了";
            }else{
                return "蹭饭活动结束了";
            }
        }

        return "系统已默认全部送达";
    }

    /**
     * Shorter variant for the full dish list. Status "12" or any takeout event reports delivery,
     * and everything else reports the table event as ended.
     */
    public String getEndReasonInAllFoodList() {
        if("5".equals(this.is_on_sell)){//发起人取消
            return isOutFood() ? "发起人已取消拼单"  : "发起人已取消拼桌";
        }else if("7".equals(this.is_on_sell)){
            return isOutFood() ? "发起人超时未确认 拼单已取消"  : "发起人超时未确认 拼桌活动已取消";
        }else if("8".equals(this.is_on_sell) || "10".equals(this.is_on_sell)){
            return "商家已取消订单";
        }else if("9".equals(this.is_on_sell)){
            return "商家订单超时未处理";
        }else if("12".equals(this.is_on_sell) || isOutFood()){
            return "私房外卖已送达";
        }else{
            return "拼桌活动已结束";
        }
    }

    /**
     * Finds the first non-cancelled, unpaid ("0") order of myId. It sums each item's charge, using
     * size_type_name as the charge argument, and its price at hour 1. E.g. food 30 and charge 2
     * pass 32 to Utils.subZeroAndDot inside the tip. It returns "" when no such order exists.
     */
    public String getMyJoinNoPayTips(String myId,String size_type_name) {
        String tips = "";
        if(line_order_info != null &&  line_order_info.info != null && line_order_info.info.size() > 0){
            for (int i = 0; i < line_order_info.info.size(); i++) {
                //                没有取消的订单才显示
                if(!line_order_info.info.get(i).orderStatusIsCancel()){
                    if(StringUtils.equals(line_order_info.info.get(i).is_paid,"0") && StringUtils.equals(line_order_info.info.get(i).buyer_id,myId)){//未支付的我
                        String charge = "0";
                        String foodPrice = "0";
                        for (int j = 0; j < line_order_info.info.get(i).food_cart.info.size(); j++) {
                            charge = new BigDecimal(charge).add(new BigDecimal(line_order_info.info.get(i).food_cart.info.get(j).getChargeFee(size_type_name))).toString();
                            foodPrice = new BigDecimal(foodPrice).add(new BigDecimal(line_order_info.info.get(i).food_cart.info.get(j).getTotalPrice(1))).toString();
                            MyLog.i("testfoodPrice", "foodPrice:" + foodPrice);
                        }
                        tips = "[ 待支付餐费 ¥ " + Utils.subZeroAndDot(new BigDecimal(foodPrice).add(new BigDecimal(charge)).toString()) + " ]";
                        return tips;
                    }
                }
            }
        }


        return tips;
    }

    /**
     * The host's publish line comes first, then one line per participant whose order passes
     * isJoin. nick_name must be non-null, since the StringBuilder constructor rejects null.
     */
    public List<CommentSimple> getDanData() {
        List<CommentSimple> list = new ArrayList<>();
        CommentSimple master = new CommentSimple();
        String sum = new StringBuilder(nick_name).append(" ").append(TimeUtils.getTimeDistance(create_date)).append("发布了拼桌").toString();
        master.setMsg(sum);
        list.add(master);
        if(line_order_info != null && line_order_info.info != null)
            for (int i = 0; i < line_order_info.info.size(); i++) {
                if(line_order_info.info.get(i).isJoin()) {
                    CommentSimple comment = new CommentSimple();
                    String joinSum = new StringBuilder(line_order_info.info.get(i).buyer_nick_name).append(" ").append(TimeUtils.getTimeDistance(line_order_info.info.get(i).create_date)).append("参与了拼桌").toString();
                    comment.setMsg(joinSum);
                    list.add(comment);
                }
            }
        return list;
    }

    public punchPerson getMasterPerson() {
        punchPerson data = new punchPerson();
        data.icon_url = this.icon_url;
        data.user_id = this.user_id;
        data.nick_name = this.nick_name;
        data.age = this.age;
        data.sex = this.sex;
        data.professional = this.professional;

        return data;
    }

    /**
     * Same isJoin filter as getDanData. It returns an empty list, not null, when there is no
     * participant data.
     */
    public List<punchPerson> getOtherPerson() {
        List<punchPerson> list = new ArrayList<>();
        if(line_order_info == null || line_order_info.info == null)
            return list;
        for (int i = 0; i < line_order_info.info.size(); i++) {
            if(line_order_info.info.get(i).isJoin()) {//对状态码进行判断
                punchPerson data = new punchPerson();
                data.icon_url = line_order_info.info.get(i).buyer_icon_url;
                data.user_id = line_order_info.info.get(i).buyer_id;
                data.nick_name = line_order_info.info.get(i).buyer_nick_name;
                data.age = line_order_info.info.get(i).buyer_age;
                data.sex = line_order_info.info.get(i).buyer_sex;
                data.professional = line_order_info.info.get(i).buyer_professional;
                list.add(data);
            }
        }
        return list;
    }

    /**
     * Returns -1 when sex is neither "0" nor "1", meaning no icon.
     */
    public int getSexDrawable() {
        if("0".equals(this.sex)){
            return R.drawable.sex_man;
        }else if("1".equals(this.sex)){
            return R.drawable.sex_woman;
        }
        return -1;
    }

    public String getMenuTitle() {
        if(menu_info != null && !StringUtils.isEmpty(menu_info.title)){
            return menu_info.title;
        }
        return "";
    }

    /**
     * Gives "age profession"; with only an age the text keeps a trailing space.
     */
    public String getPersonInfo() {
        StringBuilder builder = new StringBuilder();
        if(!StringUtils.isEmpty(age)){
            builder.append(age);
            builder.append(" ");
        }
        if (!StringUtils.isEmpty(professional)) {
            builder.append(professional);
        }
        return builder.toString();
    }

    /**
     * Defaults to the no-limit text when target_limit is empty, unparseable, or its sex value is
     * neither "0" nor "1".
     */
    public String getLimitSexString() {
        if(!StringUtils.isEmpty(this.target_limit)){//限制性别 -
            Map<String, String> map = JSONUtil.getStringMap(this.target_limit);
            if(map != null){
                String sex = map.get("sex");
                if("0".equals(sex)){
                    return "限男";
                }else if("1".equals(sex)){
                    return "限女";
                }
            }
        }
        return "男女不限";
    }


    /**
     * Same rules as getLimitSexString, as a number: 0, 1, or -1 for no limit.
     */
    public int getLimitSexType() {
        if(!StringUtils.isEmpty(this.target_limit)){//限制性别 -
            Map<String, String> map = JSONUtil.getStringMap(this.target_limit);
            if(map != null){
                String sex = map.get("sex");
                if("0".equals(sex)){
                    return 0;
                }else if("1".equals(sex)){
                    return 1;
                }
            }
        }
        return -1;
    }

    /**
     * The host gets the event's own remark. Anyone else gets the remark of the first order with
     * their buyer id, cancelled or not, or "" when none matches.
     */
    public String getUserRemark(String myId) {
        if(StringUtils.equals(myId,this.user_id)){
            return this.remark;
        }
        if(line_order_info != null){
            for (int i = 0; i < line_order_info.info.size(); i++) {
                if(StringUtils.equals(myId,line_order_info.info.get(i).buyer_id)){
                    return line_order_info.info.get(i).remark;
                }
            }
        }
        return "";
    }

    public boolean havCommitAfterAddFood(String myId){
        if(line_order_info != null){
            return line_order_info.haveAddFoodCommitAfter(myId);
        }
        return false;
    }

    /**
     * Participants' arrived count plus one for the host.
     */
    public int getArrivedNum(){
        return line_order_info.getArrivedNum() + 1;
    }

    /**
     * Reads six taste keys in a fixed order and skips missing, empty or "标准" values, joining the
     * rest with three spaces. E.g. spicy "微辣", salt "标准" and ice "少冰" give "微辣   少冰". "标准" is
     * returned when the remark is empty, unparseable or has no other values.
     */
    public String getRemarkString(){
        if(StringUtils.isEmpty(this.remark))return "标准";
        StringBuilder sb = new StringBuilder();
        Map map = JSONUtil.getMap(this.remark);
        if(map == null)return "标准";

        if(map.get("spicy") == null || StringUtils.isEmpty(map.get("spicy") + "") || StringUtils.equals((map.get("spicy") + ""),"标准")){

        }else{
            sb.append(map.get("spicy"));
            sb.append("   ");
        }

        if(map.get("salt") == null || StringUtils.isEmpty(map.get("salt") + "") || StringUtils.equals((map.get("salt") + ""),"标准")){

        }else{
            sb.append(map.get("salt"));
            sb.append("   ");
        }

        if(map.get("oil") == null || StringUtils.isEmpty(map.get("oil") + "") || StringUtils.equals((map.get("oil") + ""),"标准")){

        }else{
            sb.append(map.get("oil"));
            sb.append("   ");
        }
        if(map.get("sugar") == null || StringUtils.isEmpty(map.get("sugar") + "") || StringUtils.equals((map.get("sugar") + ""),"标准")){

        }else{
            sb.append(map.get("sugar"));
            sb.append("   ");
        }
        if(map.get("cook") == null || StringUtils.isEmpty(map.get("cook") + "") || StringUtils.equals((map.get("cook") + ""),"标准")){

        }else{
            sb.append(map.get("cook"));
            sb.append("   ");
        }
        if(map.get("ice") == null || StringUtils.isEmpty(map.get("ice") + "") || StringUtils.equals((map.get("ice") + ""),"标准")){

        }else{
            sb.append(map.get("ice"));
            sb.append("   ");
        }

        if(sb.length() == 0 || sb.toString().trim().length() == 0){

            return "标准";

        }else{
            return sb.toString().trim();
        }

    }

    /**
     * Only the no_add key is read; "无" is returned when the remark is empty or unparseable, or the
     * value is missing, "标准" or blank.
     */
    public String getNoRemarkString() {
        if(StringUtils.isEmpty(this.remark))return "无";
        StringBuilder sb = new StringBuilder();
        Map map = JSONUtil.getMap(this.remark);
        if(map == null)return "无";

        if(map.get("no_add") == null || StringUtils.equals((map.get("no_add") + ""),"标准")){

        }else{
            sb.append(map.get("no_add"));
        }
        if(StringUtils.isEmpty(sb.toString().trim()))return "无";
        return sb.toString();
    }


    /**
     * A non-empty menu_id sends getTotalPrice and getDiscountFee down the menu-based pricing
     * branch.
     */
    public String menu_id;//字符
    public String menu_user_id;//字符
    public boolean isShowTeast() {
        return menu_info != null;
    }

    /**
     * With participant data the count is participants plus one for the host. Without it the count
     * is total_num minus remain_num, e.g. 6 − 2 = 4.
     */
    public int getJoinNum() {
        if(line_order_info != null){
            return line_order_info.getJoinNum() + 1;
        }
        return (total_num - remain_num);
    }

    public boolean outFoodIsSellCommit() {
        return "11".equals(this.is_on_sell);
    }

    /**
     * size_id goes into both share links and into sizeId. The title's wording depends on
     * isNeedPayPrice, and the host's address and avatar fill tag and image.
     */
    public ShareModel getShareModel(String size_id) {
        ShareModel model = new ShareModel();
        model.targeUrl = "https://share.app.example/fn/html/tableOrder.html?type=" + 2 + "&entityId=" + size_id;
        model.weChatUrl = "pages/me/menu/tableOrder?type=" + 2 + "&sizeId=" + size_id;
        model.title = String.format("%s邀你来%s",this.nick_name,isNeedPayPrice() ? "拼桌" : "蹭饭");
        model.tag = this.address;
        model.imgUrl = this.icon_url;
        model.shareType = 9;
        model.userId = this.user_id;
        model.issueId = this.line_id;
        model.sizeId = size_id;
        model.isVideo = false;

        model.entityId = this.line_id;//事件主体 id
        model.entityType = "4";//事件主体类型

        return model;
    }

    /**
     * Takeout is identified only by size_type "0".
     */
    public boolean isOutFood(){
        return "0".equals(this.size_type);
    }

    public String getSizeTypeString(){
        if(StringUtils.equals("0",this.size_type)){
            return "私房外卖";
        }else if(StringUtils.equals("1",this.size_type)){
            return "来我家吃";
        }else
            return "到店用餐";
    }

    /**
     * Only the host may delete.
     */
    public boolean canDelAction(String myId) {
        return isMine(myId);
    }

}
