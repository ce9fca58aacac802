/*
 * Holds one order's cart: order and user fields plus a list of FoodCartInfo items, which its
 * methods sum or reshape for display. Most totals leave the per-item math to FoodCartInfo
 * (getFreePrice, getChargeFee, getUseInfoFoodPrice) and add the results with BigDecimal. The list
 * builders turn items into MenuCard or MenuFoodChlid rows. The info list is the only state these
 * methods share. A null or empty list gives zero, "0", false or an empty list, except that the
 * getSelectFoodList overloads and getSelectFoodChild return null when info is null.
 */
package com.calnoria.chating.model.menu;

import com.calnoria.chating.modeltree.menu.MenuFoodChlid;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class FoodCart implements Serializable{
    public String order_id;
    public String user_id;
    public String is_arrive;
    public String icon_url;
    public String nick_name;
    public String remark;
    public String content;
    public List<FoodCartInfo> info;
    public String is_paid;
    public String status;

    /**
     * Returns an empty string whenever isArrivedBool is false; otherwise is_arrive equal to "1"
     * gives the checked-in label, and any other value, null included, gives the not-checked-in
     * label.
     */
    public String isArrivedString(boolean isArrivedBool){
        if(isArrivedBool){
            if("1".equals(is_arrive)){
                return "已签到";
            }else{
                return "未签到";
            }
        }
        return "";
    }

    public double paid_price;
    public double penalty;
    /**
     * Adds each item's card total with BigDecimal and rounds the sum half-up to three decimals,
     * e.g. 1.2 plus 3.45 gives 4.65; every item needs a non-null food card.
     */
    public double getAllSelectFoodPrice(){
        double price = 0;
        if(info == null || info.size() <= 0)
            return price;

        for(int i = 0; i < info.size(); i++){
            BigDecimal onePrice = new BigDecimal(price);
            onePrice = onePrice.add(new BigDecimal(info.get(i).getFoodVo().getTotalPrice()));
            price = onePrice.doubleValue();
        }
        BigDecimal decimal = new BigDecimal(price);
        decimal = decimal.divide(new BigDecimal(1), 3, BigDecimal.ROUND_HALF_UP);
        price = decimal.doubleValue();
        return price;
    }

    /**
     * Sums getFreePrice(paid_date) over the items and rounds half-up to two decimals, e.g. 6.0
     * plus 1.5 gives 7.5.
     */
    public double getAllFreeFoodPrice(int paid_date){
    	double price = 0;
        if(info == null || info.size() <= 0)
            return price;

        for(int i = 0; i < info.size(); i++){
            BigDecimal onePrice = new BigDecimal(price);

            onePrice = onePrice.add(new BigDecimal(info.get(i).getFreePrice(paid_date)));
            price = onePrice.doubleValue();
        }
        BigDecimal decimal = new BigDecimal(price);
        decimal = decimal.divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP);
        price = decimal.doubleValue();
        return price;
    }

    /**
     * Keeps the running sum as a string and adds each item's fee with BigDecimal, with no further
     * rounding: item fees "0.10" and "0.06" give "0.16".
     */
    public String getChargeFee(String pay_rate){
        String charge_fee = "0";
        if(info == null || info.size() <= 0)
            return charge_fee;

        for(int i = 0; i < info.size(); i++){
            BigDecimal onePrice = new BigDecimal(charge_fee);

            onePrice = onePrice.add(new BigDecimal(info.get(i).getChargeFee(pay_rate)));
            charge_fee = onePrice.toString();
        }

        return charge_fee;
    }

    /**
     * No final rounding here; items with status 1, 5 or 7 add zero because getUseInfoFoodPrice
     * returns 0 for them.
     */
    public double getAllFoodPrice(int paid_date){
        double price = 0;
        if(info == null || info.size() <= 0)
            return price;

        for(int i = 0; i < info.size(); i++){
            BigDecimal onePrice = new BigDecimal(price);

            onePrice = onePrice.add(new BigDecimal(info.get(i).getUseInfoFoodPrice(paid_date)));
            price = onePrice.doubleValue();
        }
        return price;
    }
    //获取所有的折扣菜
    public List<MenuCard> getDiscountFoodList(){
        // Only items whose card has a non-empty discount and a positive getDiscountNum() qualify.
        // Each gets a fresh MenuCard holding the discount data, with the item's num in
        // otherDiscount and the item id as cart_id, so the item cards stay unchanged.
        List<MenuCard> foodVoList = new ArrayList<>();
        // Null info gives an empty list.
        if(info == null)
            return foodVoList;
        for(int i = 0; i < info.size(); i++){
            if(!StringUtils.isEmpty(info.get(i).getFoodVo().discount) && info.get(i).getFoodVo().getDiscountNum()>0){
                MenuCard menuCard = new MenuCard();
                menuCard.setDiscountNum(info.get(i).getFoodVo().getDiscountNum());
                menuCard.discount = info.get(i).getFoodVo().discount;
                menuCard.otherDiscount= info.get(i).getNum();
                menuCard.setId(info.get(i).getFoodVo().getId());
                menuCard.cart_id = info.get(i).getId();
                foodVoList.add(menuCard);
            }
        }
        return foodVoList;
    }
    /**
     * Each item contributes getTotalNum(), which is its num.
     */
    public int getFoodNum(){
        int num = 0;
        if(info != null && info.size() > 0){
            for(int i = 0; i < info.size(); i++)
                num += info.get(i).getTotalNum();
        }

        return num;
    }


    public boolean haveFoodData(){
        if(info == null)
            return false;

        return info.size() > 0;
    }

    /**
     * selectNum, sellerDelNum and reason are written onto the card that each item's getFoodVo()
     * returns, not onto a copy, so the items' own cards change too.
     */
    public ArrayList<MenuCard> getSelectFoodList(){
        if(info == null)
            return null;

        ArrayList<MenuCard> foodInfoList = new ArrayList<>();
        for(int i = 0; i < info.size(); i++){
            MenuCard foodInfo = info.get(i).getFoodVo();
            foodInfo.selectNum = info.get(i).getTotalNum();
            foodInfo.sellerDelNum = info.get(i).getMenuMasterDelNum();
            foodInfo.reason = info.get(i).getMenuMasterDelReason();
            foodInfoList.add(foodInfo);
        }

        return foodInfoList;
    }

    /**
     * Takes the first min(size, loctionCounts) cards as they are; a count of zero or less gives an
     * empty list.
     */
    public List<MenuCard> getSelectFoodList(int loctionCounts){
        if(info == null)
            return null;

        List<MenuCard> foodInfoList = new ArrayList<>();
        for(int i = 0; i < Math.min(info.size(), loctionCounts);  i++){
            MenuCard foodInfo = info.get(i).getFoodVo();
            foodInfoList.add(foodInfo);
        }

        return foodInfoList;
    }

    /**
     * Same bound as above, but with showMore every slot gets a blank MenuCard with isAddType 6, so
     * 5 items and a count of 3 give three placeholders.
     */
    public List<MenuCard> getSelectFoodList(int loctionCounts, boolean showMore){
        if(info == null)
            return null;

        List<MenuCard> foodInfoList = new ArrayList<>();
        for(int i = 0; i < Math.min(info.size(), loctionCounts);  i++){
            MenuCard foodInfo;
            if(showMore) {
                foodInfo = new MenuCard();
                foodInfo.isAddType = 6;
            } else {
                foodInfo = info.get(i).getFoodVo();
            }
            foodInfoList.add(foodInfo);
        }

        return foodInfoList;
    }

	/**
	 * Builds one MenuFoodChlid per item. Cover, food id, discount, description, title,
	 * discount_num and pay_hour come from the card; price, counts, order, cart and owner change
	 * data come from the item. Every row gets paid_date as hours and isMine as its delete flag.
	 */
	public ArrayList<MenuFoodChlid> getSelectFoodChild(int paid_date, boolean isMine) {
		if(info == null)
			return null;
		
		ArrayList<MenuFoodChlid> foodInfoList = new ArrayList<>();
		for(int i = 0; i < info.size(); i++){
			MenuCard foodInfo = info.get(i).getFoodVo();
			MenuFoodChlid foodHourInfo = new MenuFoodChlid();
			foodHourInfo.setCover_url(foodInfo.getCoverUrl());
			foodHourInfo.setFood_id(foodInfo.getFoodId());
			foodHourInfo.setPrice(info.get(i).price);
			foodHourInfo.setPrime_price(info.get(i).prime_price);
			foodHourInfo.setDiscount(foodInfo.discount);
			foodHourInfo.setDescription(foodInfo.description);
			foodHourInfo.setTitle(foodInfo.title);
			foodHourInfo.setNum(info.get(i).getNum());
			foodHourInfo.setPrime_num(info.get(i).getPrime_num());
			foodHourInfo.setOrderId(info.get(i).order_id);
			foodHourInfo.setCart_id(info.get(i).cart_id);
			foodHourInfo.setDiscount_num(info.get(i).getFoodVo().discount_num);
			foodHourInfo.setPay_hour(foodInfo.pay_hour);
			foodHourInfo.setHours(paid_date);
			foodHourInfo.setCanDel(isMine);
			foodHourInfo.setOwnerChangeInfo(info.get(i).owner_change_info);
			foodInfoList.add(foodHourInfo);
		}
		
		return foodInfoList;
	}

    /**
     * Stops at the first item whose is_add is "3" and returns true; otherwise returns false.
     */
    public boolean haveCommitAfterAddFood() {
        boolean isHave = false;
        if(info == null){
            return isHave;
        }
        for(int i=0; i<info.size();i++) {
			isHave = "3".equals(info.get(i).is_add);
			if(isHave)
				return isHave;
        }
        return isHave;
    }

    /**
     * Only items that pass the id check count; StringUtils.equals treats two nulls as equal, so a
     * null user_id matches items whose user_id is also null.
     */
    public boolean haveCommitAfterAddFood(String user_id) {
        boolean isHave = false;
        if(info == null){
            return isHave;
        }
        for(int i=0; i<info.size();i++) {
        	// The given id is matched against each item's user id.
        	if(StringUtils.equals(user_id, info.get(i).user_id)){
        		isHave = "3".equals(info.get(i).is_add);
        		if(isHave)
        			return isHave;
        	}
        }
        return isHave;
    }


}
