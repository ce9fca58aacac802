/*
 * Models one line of a food cart: a food card, unit prices, counts, payment and status flags, a
 * view-type code and counters for pending edits. Pricing charges num − prime_num units at price
 * and prime_num units at prime_price. It multiplies that by the hour count when the card is
 * hourly, and getFoodPrice rounds the result. changeNum raises changePrimeNum and changeSelectNum;
 * changeDisNum and changePrimeNum feed getChangeNum, getChangeTotalNum, getChargeFee and the
 * discount labels. Methods that read the card assume getFoodVo() is non-null, apart from the
 * fallback in getFoodPrice and getUseInfoFoodPrice.
 */
package com.calnoria.chating.model.menu;

import android.text.TextUtils;

import com.calnoria.chating.model.issue.IssueDetailDataUrls;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.MyBigDecimalUtils;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class FoodCartInfo implements Serializable, Cloneable{
	/**
	 * FoodCart.getDiscountFoodList copies this id into each discount card's cart_id.
	 */
	private String id;
	@Deprecated
	public String order_id;
	@Deprecated
	public String cart_id;
    public UserDetailInfo2 userVo;
    public MenuCard pmsFoodVo;//菜品
    public String foodId;
	public String coverUrl;
	public String description;
	public String title;
    public double price;
    public int num;
    /**
     * Count of units charged at prime_price; the rest of num is charged at price in getTotalPrice
     * and getChargeFee and counted against the discount limit.
     */
    @Deprecated
    private int prime_num;
    public float prime_price;
    public String icon;
    public String tag;
    public String remark;
    /**
     * isNoPay is true only while this is above zero.
     */
    private double noPaid;
    private double refund;
    private int refundNum;
    public String status;

    @Deprecated
    public String nick_name;
    @Deprecated
    public String user_id;
    @Deprecated
    public String icon_url;
    public String is_paid;
    public double paidMoney;
    public String payStatusString;
    public boolean isSender;
    public String statusString;
    public boolean isNeedPay;
    public boolean isRefund;

    public String is_add;
    public int isAddType;
    /**
     * Nested items that getNoPaidMenuCard turns into cards.
     */
    public List<FoodCartInfo> no_paid_food_cart;
    /**
     * Stored total, used as the fallback in getFoodPrice and subtracted in getFreePrice.
     */
    private double totalPrice;
    /**
     * A value of "1" makes isPzModel true.
     */
    private String type;
    private String userId;
    public String clockMenuUserId;
    public String isFirst;
    public String menuDiscount;//点餐的折扣

    /**
     * Its reason decides isMenuMasterDel; getMenuMasterDelReason and getMenuMasterDelNum return
     * its reason and num, or "" and 0 when it is null.
     */
    public OwnerChangeInfo seller_change_info;//菜单主设的操作信息
    public OwnerChangeInfo change_info;         //修改信息和原因
    public OwnerChangeInfo owner_change_info;         //修改信息和原因
    public MenuFoodOrder baseOrder; //下单返回的基本参数
    private String createDate;

    public boolean isJoin;
    public boolean showTopSwitch;
    public String startTime;
    public String endTime;

    /**
     * Codes map to the view checks below: 1 head, 2 order detail, 3 add or delete, 4 no selection,
     * 5 add cart, 6 menu title, 8 media, 9 join punch, 10 simple title; no check here tests 7.
     */
    public int isHead = 0; //条目类型，默认普通条目

    /**
     * changeDisNum lowers the remaining discount limit in both getDisCountString forms and adds to
     * the discounted unit count in getChargeFee.
     */
    public int changeDisNum = 0;    //修改中的打折数量
    public int  changePrimeNum = 0; //修改中的原价数量
    public int changeSelectNum = 0; //修改中的选中数量
    public List<IssueDetailDataUrls> entityMediaList;
    public boolean isAdd;

    public boolean isShowOrder;
    public boolean isMine;
    public String clockId;
    public int personNum;
	public int noPaidNum;
	public double noPaidMoney;
	public boolean isHintMsg;


    public boolean isPzModel() {
        return "1".equals(type);
    }

    /**
     * 是否首次参加
     */
    public boolean getIsFirst() {
        return "1".equals(isFirst);
    }

    /**
     * 浅拷贝单位数据
     */
    @Override
    public Object clone() {
        // Lists, foodVo, userVo and the change-info objects stay shared with the source, so
        // editing them through the clone edits the original too; null comes back only if
        // super.clone throws, which implementing Cloneable rules out.
        FoodCartInfo o = null;
        try {
            o = (FoodCartInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    public boolean isAfterEnd() {
		// Delegates to TimeUtils, comparing endTime with the formatWithTime pattern.
		return TimeUtils.isTodayAfterDate(TimeUtils.formatWithTime, endTime);
	}

	public boolean isCollectUser() {
        // The flag lives on userVo; with no userVo the getter gives false and the setter does
        // nothing.
        if (userVo != null) {
            return userVo.collectUser;
        }
		return false;
	}

    public void setCollectUser(boolean collectUser) {
        if (userVo != null) {
            userVo.collectUser = collectUser;
        }
    }

    public boolean isNoPay() {
		return noPaid > 0;
	}

    public int getNoPayNum() {
        // Returns num, the same value as getNum and getTotalNum.
        return num;
    }

    public void setTotalNum(int totalNum) {
        this.num = totalNum;
    }

    public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public int getRefundNum() {
		return refundNum;
	}

	public void setRefundNum(int refundNum) {
		this.refundNum = refundNum;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFoodId() {
		return foodId;
	}

	public void setFoodId(String foodId) {
		this.foodId = foodId;
	}

    public MenuCard getFoodVo() {
		return foodVo;
	}

	public void setFoodVo(MenuCard foodVo) {
		this.foodVo = foodVo;
	}

	public double getNoPaid() {
		return noPaid;
	}

	public void setNoPaid(double noPaid) {
		this.noPaid = noPaid;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public double getRefund() {
		return refund;
	}

	public void setRefund(double refund) {
		this.refund = refund;
	}

	public double getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Card behind getFoodVo and setFoodVo; most pricing and label methods read its fields
	 * directly, so it must be set before they are called.
	 */
	private MenuCard foodVo;
    private String orderId;
    private String reason;

	public boolean isHeadView() {
        return isHead == 1;
    }

    public boolean isNoSelectFood() {
        return isHead == 4;
    }

    public boolean isAddCartView() {
        return isHead == 5;
    }

    public boolean isAddOrDelView() {
        return isHead == 3;
    }

    public boolean isOrderDetailView() {
        return isHead == 2;
    }

    public boolean isNormalItem() { return isHead == 0;}

    public boolean isMenuTitle() {
        return isHead == 6;
    }

    public boolean isMediaItem() {
        return isHead == 8;
    }

    public boolean isJoinPunchItem() {
        return isHead == 9;
    }

    public boolean isSimpleTitle() {
        return isHead == 10;
    }


    public boolean isOutTime() {
        // True once createDate plus 15 minutes lies before now: an item created 16 minutes ago is
        // out of time, one created 10 minutes ago is not; an empty createDate gives false.
        if (!StringUtils.isEmpty(createDate)) {
            Date testDate = TimeUtils.getLocalTimeZoneDate(createDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(testDate);
            calendar.add(Calendar.MINUTE, 15);
            return calendar.getTime().before(new Date());
        }
        return false;
    }

    public ArrayList<MenuCard> getNoPaidMenuCard() {

        // Stays null, not empty, when there are no unpaid items; each nested item's card gets that
        // item's num as selectNum in place.
        ArrayList<MenuCard> foodVoList = null;
        if(no_paid_food_cart != null && no_paid_food_cart.size() > 0){
            foodVoList = new ArrayList<>();
            for(int i = 0; i < no_paid_food_cart.size(); i++){
                MenuCard menuCard = no_paid_food_cart.get(i).getFoodVo();
                menuCard.selectNum = no_paid_food_cart.get(i).getTotalNum();
                foodVoList.add(menuCard);
            }
        }

        return foodVoList;
    }

	public boolean isPayMoney() {
       return "1".equals(is_paid);
    }

    public String getPayString() {
        // Both branches check in the same order: no payment needed wins over is_paid, then "0"
        // gives the pending label and "1" the paid one; any other is_paid yields an empty string.
        if (isSender) {
            if (!isNeedPay)     return "免支付";
            if ("0".equals(is_paid))  return "待支付";
            if ("1".equals(is_paid))    return "已支付";
        } else {
            if (!isNeedPay) {
                return "免支付";
            }
            if ("0".equals(is_paid)) {
                return "待支付";
            }
            if ("1".equals(is_paid)) {
                return "已支付";
            }
        }
        return "";
    }

    /**
     * 获取打折后的按钮打折描述
     */
    public String getDisCountString(int usedNum) {
        // discount is read as a percentage off. With discount "20" and item price 10, 10 × 80 /
        // 100 = 8.00 is non-zero, so (100 − 20) / 10 = 8.00 goes through Utils.subZeroAndDot and
        // gets "折" appended; discount "100" or a zero result gives "免费". With a positive
        // discount_num the limit is discount_num − (num − prime_num) − changeDisNum − usedNum,
        // e.g. 5 − 3 − 1 − 0 = 1 appends " 限1". A limit at or below zero returns "" for the whole
        // label.
        StringBuilder getDisCountString = new StringBuilder();
        if(!StringUtils.isEmpty(getFoodVo().price)){
            if(!StringUtils.isEmpty(getFoodVo().discount) &&
                    new BigDecimal(getFoodVo().discount).compareTo(new BigDecimal(0)) > 0){
                BigDecimal price = new BigDecimal(this.price);
                BigDecimal subPrice = new BigDecimal(100).subtract(new BigDecimal(getFoodVo().discount));
                BigDecimal multiPrice = price.multiply(subPrice);
                BigDecimal totalPrice = multiPrice.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
                if(new BigDecimal(getFoodVo().discount).compareTo(new BigDecimal(100)) == 0 || new BigDecimal(totalPrice.toString()).compareTo(new BigDecimal(0)) == 0){
                    getDisCountString.append("免费");
                }else {
                    BigDecimal dicount = new BigDecimal(100).subtract(new BigDecimal(getFoodVo().discount));
                    BigDecimal oneDicount = dicount.divide(new BigDecimal(10), 2, BigDecimal.ROUND_HALF_UP);
                    String makeDicount = oneDicount.toString();
                    getDisCountString.append(Utils.subZeroAndDot(makeDicount));
                    getDisCountString.append("折");
                }
                if(getFoodVo().discount_num > 0){
                    int limitCount = getFoodVo().discount_num - (num - prime_num)  - changeDisNum - usedNum;
                    if(limitCount <= 0){
                        return "";
                    }else {
                        getDisCountString.append(" 限"+limitCount);
                    }
                }
            }else if(new BigDecimal(price).compareTo(new BigDecimal(0)) == 0){
                getDisCountString.append("免费");
            }
        }
        return getDisCountString.toString();
    }
    /**
     * 获取打折后的按钮打折描述
     */
    public String getDisCountString() {
        // Same rules as the overload above, but the free check uses the card's price string
        // instead of this item's price, and the limit has no usedNum term: discount_num 5, num 4,
        // prime_num 1 and changeDisNum 0 give " 限2".
        StringBuilder getDisCountString = new StringBuilder();
        MyLog.i("testdisCountString","discount:"+getFoodVo().discount+"  foodinfoprice:"+getFoodVo().price);
        if(!StringUtils.isEmpty(getFoodVo().price)){
            if(!StringUtils.isEmpty(getFoodVo().discount) &&
                    new BigDecimal(getFoodVo().discount).compareTo(new BigDecimal(0)) > 0){
                BigDecimal price = new BigDecimal(getFoodVo().price);
                BigDecimal subPrice = new BigDecimal(100).subtract(new BigDecimal(getFoodVo().discount));
                BigDecimal multiPrice = price.multiply(subPrice);
                BigDecimal totalPrice = multiPrice.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
                if(new BigDecimal(getFoodVo().discount).compareTo(new BigDecimal(100)) == 0 || new BigDecimal(totalPrice.toString()).compareTo(new BigDecimal(0)) == 0){
                    getDisCountString.append("免费");
                }else {
                    BigDecimal dicount = new BigDecimal(100).subtract(new BigDecimal(getFoodVo().discount));
                    BigDecimal oneDicount = dicount.divide(new BigDecimal(10), 2, BigDecimal.ROUND_HALF_UP);
                    String makeDicount = oneDicount.toString();
                    getDisCountString.append(Utils.subZeroAndDot(makeDicount));
                    getDisCountString.append("折");
                }
                if(getFoodVo().discount_num > 0){
					int limitCount = getFoodVo().discount_num - (num - prime_num) - changeDisNum;
					if(limitCount <= 0){
						return "";
					}else {
						getDisCountString.append(" 限"+limitCount);
					}
                }
            }else if(new BigDecimal(getFoodVo().price).compareTo(new BigDecimal(0)) == 0){
                getDisCountString.append("免费");
            }
        }
        return getDisCountString.toString();
    }

    /**
	 * @param pay_charge_fee    用户选择的支付费率
	 * 获取支付手续费
	 * */
    public String getChargeFee(String pay_charge_fee){
    	// The fee is rounded per unit before multiplying by the count. With price 8.0, rate "0.6",
    	// prime_price 10, num 3, prime_num 1 and no pending edits: 8.0 × 0.6 / 100 = 0.048 rounds
    	// to 0.05, times 2 units is 0.10; 10 × 0.6 / 100 = 0.06, times 1 unit is 0.06; the result
    	// is "0.16". A non-numeric rate makes BigDecimal throw NumberFormatException.
    	if(StringUtils.isEmpty(pay_charge_fee) || new BigDecimal(pay_charge_fee).compareTo(new BigDecimal(0)) == 0 || new BigDecimal(prime_price).compareTo(new BigDecimal(0)) == 0)
    		return "0";
    	
    	// Double.toString and Float.toString keep the short decimal form, so 0.1 enters as 0.1
    	// rather than as its binary expansion.
    	BigDecimal priceBigDecimal = new BigDecimal(Double.toString(price));
    	priceBigDecimal = priceBigDecimal.multiply(new BigDecimal(pay_charge_fee));
    	priceBigDecimal = priceBigDecimal.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
    	priceBigDecimal = priceBigDecimal.multiply(new BigDecimal(num - prime_num + changeDisNum));
    	
    	BigDecimal primePriceBigDecimal = new BigDecimal(Float.toString(prime_price));
    	primePriceBigDecimal = primePriceBigDecimal.multiply(new BigDecimal(pay_charge_fee));
    	primePriceBigDecimal = primePriceBigDecimal.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
    	primePriceBigDecimal = primePriceBigDecimal.multiply(new BigDecimal(prime_num + changePrimeNum));
    	
    	priceBigDecimal = priceBigDecimal.add(primePriceBigDecimal);
    	return priceBigDecimal.toString();
    }

	public String getChangeReason(){
        String temp = "";
	    // The literal text "null" is treated like an empty reason.
	    if(!StringUtils.isEmpty(reason) && !"null".equals(reason)){
            temp = reason;
        }
        return temp;

    }
    public boolean isMenuMasterDel(){
        if(seller_change_info != null && !StringUtils.isEmpty(seller_change_info.reason)){
            return true;
        }
        return false;
    }

    public String getMenuMasterDelReason() {
        return  seller_change_info != null ? seller_change_info.reason: "";
    }
    public int getMenuMasterDelNum() {
        return  seller_change_info != null ? seller_change_info.num: 0;
    }
    public int getChangeNum(){
        return changeDisNum + changePrimeNum;
    }
    /**
     * Per-unit gap prime_price − price times changeDisNum, via MyBigDecimalUtils: 10 − 8 = 2,
     * times 2 pending units gives 4; zero when changeDisNum is not positive.
     */
    public double getChangeDisPrice(){
		double price = 0d;
		if(changeDisNum>0){
		    double disPrice = MyBigDecimalUtils.subtract(prime_price, this.price);
		    price = MyBigDecimalUtils.multiply(changeDisNum, disPrice);
		}
        return price;
    }

    public double getChangePrice(int pay_date){
        // Prices all pending units at this item's price and rounds half-up to two places: price 8
        // with 2 + 1 pending units gives 24.0.
        return new BigDecimal(this.price).multiply(new BigDecimal(getChangeNum())).divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Adds primeNum to changeSelectNum and changePrimeNum, so getChangeNum and getChangeTotalNum
     * rise by primeNum; a negative value lowers them.
     */
    public void changeNum(int primeNum, int disCountNum) {
        changeSelectNum += primeNum;
        changePrimeNum += primeNum;
    }

	/**
	 * Full-price value of all units minus the stored total: prime_price 10, num 3 and totalPrice
	 * 24 give 6; an hourly card also multiplies by paid_date, so paid_date 2 gives 60 − 24 = 36.
	 */
	public float getFreePrice(int paid_date){
		
		float price = 0;
		if(getFoodVo().isHourPay()){
			MyLog.i("test","prime:"+prime_price+" hour:"+getFoodVo().hours+" total_price:"+totalPrice+" totalNum:"+getTotalNum());
            price += new BigDecimal(prime_price).multiply(new BigDecimal(getTotalNum())).multiply(new BigDecimal(paid_date)).subtract(new BigDecimal(totalPrice)).floatValue();
        }else{

            price += new BigDecimal(prime_price).multiply(new BigDecimal(getTotalNum())).subtract(new BigDecimal(totalPrice)).floatValue();
        }
		
		return price;
	}
    public double getFoodPrice(int paid_date) {
        // A zero count or missing card falls back to the stored totalPrice unrounded; otherwise
        // the getTotalPrice(paid_date) string is rounded half-up to two places.
        if(getTotalNum() == 0 || getFoodVo() == null)
            return totalPrice;

        BigDecimal priceDecimal = new BigDecimal(getTotalPrice(paid_date));
        priceDecimal = priceDecimal.divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP);
        return priceDecimal.doubleValue();
    }

    public double getUseInfoFoodPrice(int paid_date) {
        // Items rejected by isUseOrder count as 0; other items follow the same path as
        // getFoodPrice.
        if(!StringUtils.isEmpty(status) && !isUseOrder()) {
            return 0d;
        }
        if(getTotalNum() == 0 || getFoodVo() == null)
            return totalPrice;

        BigDecimal priceDecimal = new BigDecimal(getTotalPrice(paid_date));
        priceDecimal = priceDecimal.divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP);
        return priceDecimal.doubleValue();
    }

    public boolean isUseOrder() {
        // A null or empty status counts, and so does any status not listed below.
        if (StringUtils.isEmpty(status)) {
            return true;
        }
        // 这些状态的订单不计入
        switch (status) {
            case "1":
            case "5":
            case "7":
                return false;
        }
        return true;
    }

    public int getTotalNum() {
        return num;
    }

    /**
     * num plus both pending counters, e.g. 3 + 1 + 2 = 6.
     */
    public int getChangeTotalNum() {
        return num + changeDisNum + changePrimeNum;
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
    public String getTotalPrice(int hourPay){
        // Price 8, prime_price 10, num 3 and prime_num 1 give 8 × 2 + 10 × 1 = 26; an hourly card
        // multiplies this by hourPay, giving 52 for hourPay 2. An empty card price gives "0". The
        // BigDecimal(double) conversions can produce long decimal strings, which getFoodPrice
        // rounds.
        if(StringUtils.isEmpty(getFoodVo().price))
            return "0";

        if(getFoodVo().isHourPay()){
            BigDecimal sellPrice = new BigDecimal(price).multiply(new BigDecimal(num - prime_num));
            sellPrice = sellPrice.add(new BigDecimal(prime_price).multiply(new BigDecimal(prime_num)));
            double total = sellPrice.doubleValue();
            return new BigDecimal(total).multiply(new BigDecimal(hourPay)).toString();
        }else{
            return new BigDecimal(price).multiply(new BigDecimal(num - prime_num)).add(new BigDecimal(prime_price).multiply(new BigDecimal(prime_num))).toString();
        }
    }

    public String getCoverUrlBg() {
        // Returns the first comma-separated part, so "a.jpg,b.jpg" gives "a.jpg"; null or empty is
        // returned unchanged.
        if (TextUtils.isEmpty(coverUrl))
            return coverUrl;
        if (coverUrl.contains(",")) {
            return coverUrl.split(",")[0];
        } else {
            return coverUrl;
        }
    }


    public String getStatusString() {
        return "";
    }

}
