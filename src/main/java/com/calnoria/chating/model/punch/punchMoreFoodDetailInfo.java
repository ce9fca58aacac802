/*
 * Holds one shared ordering record: the ids of the clock menu user, the menu user and the other
 * menu user, the list of participants, and a master participant. Many queries scan allPersons for
 * the first entry whose user_id (or, in a few methods, order_id) equals the given id and delegate
 * to that punchPerson. When the list is null or nothing matches, they return a fallback such as
 * null, "", 0 or false. SingleNeedTips and getSingleNoAddReason read master and the whole list
 * together to choose and word a notice about adding dishes. getAllDiscountFood totals discounts
 * across every participant's cart.
 */
package com.calnoria.chating.model.punch;

import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.tools.MyBigDecimalUtils;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class punchMoreFoodDetailInfo {
	
	public String clock_menu_user_id;
	public String menu_user_id;
	public String other_menu_user_id;
	public List<punchPerson> allPersons;//所有人
	/**
	 * Participant that order-wide state is read from; most methods that use it return false or ""
	 * when it is null.
	 */
	public punchPerson master;
	
	
	
	
public boolean orderIs24HourAfter(){
	if(master != null){
		return master.orderIs24HourAfter();
	}
	return false;
}
	
	
	
	
	
	
	
/**
 * Returns the first participant with a matching user_id, or null; StringUtils.equals treats two
 * nulls as equal, so a null id matches a participant whose user_id is null.
 */
public  punchPerson getMyPunchPerson(String mUser_id){
	if(allPersons!= null){
		for(int i = 0 ; i < allPersons.size(); i++){
			if(StringUtils.equals(mUser_id,allPersons.get(i).user_id)){
				return allPersons.get(i);
			}
		}
	}
	return null;
}	
	

/**
 * The argument is compared with each participant's order_id, not user_id, and that participant's
 * clock_id is returned; "" when none matches.
 */
public String getCurrentClockId(String mUserId) {
	if(allPersons!= null){
		for(int i = 0 ; i < allPersons.size(); i++){
			if(StringUtils.equals(mUserId,allPersons.get(i).order_id)){
				return allPersons.get(i).clock_id;
			}
		}
	}
	return "";
}

public String getMyClockId(String mUserId) {
	if(allPersons!= null){
		for(int i = 0 ; i < allPersons.size(); i++){
			if(StringUtils.equals(mUserId,allPersons.get(i).user_id)){
				return allPersons.get(i).clock_id;
			}
		}
	}
	return "";
}

public String getMyOrderId(String mUserId) {
	if(allPersons!= null){
		for(int i = 0 ; i < allPersons.size(); i++){
			if(StringUtils.equals(mUserId,allPersons.get(i).user_id)){
				return allPersons.get(i).order_id;
			}
		}
	}
	// Returns null here, while the clock-id lookups above return "" on no match.
	return null;
}

	
	
public boolean includeClock(String clockId) {
    if(allPersons != null && allPersons.size() > 0){
    	for(int i = 0 ; i < allPersons.size() ;i++){
    		if(StringUtils.equals(allPersons.get(i).clock_id,clockId)){
    			return true;
    		}
    	}
    }
	return false;
}

	
/**
 * Matches on order_id and returns that participant's remark, or null.
 */
public String getUserRemark(String userId) {
	if(allPersons!= null){
		for(int i = 0 ; i < allPersons.size(); i++){
			if(StringUtils.equals(userId,allPersons.get(i).order_id)){
				return allPersons.get(i).remark;
			}
		}
	}
	return null;
}
	

	
	// 返回 0 无需提示，1/2/3 为提示类型
	public int SingleNeedTips(String selectMenuUser){
		
	// Selected menu user equal to menu_user_id: 2 if a different other menu user exists and the
	// non-master participant has dishes, is_paid "1" and an order not ending, else 3 if
	// master.IsSellBeCancel(). Any other menu user: 1 if master has dishes and FoodOrderIsEnding()
	// is false, else 3 if master.old_order_info.isMenuMasterCancel() is true.
	MyLog.i("test", "selectMenuUser:"+selectMenuUser+"  menuUserId:"+menu_user_id+"  other:"+other_menu_user_id);
	if(StringUtils.equals(selectMenuUser,menu_user_id)){
		if(!StringUtils.isEmpty(other_menu_user_id) && !StringUtils.equals(selectMenuUser, other_menu_user_id)){
			punchPerson otherPerson = null;
			// Keeps the last participant whose user_id differs from master's, so with three or
			// more participants only the final such entry is checked.
			for(int j = 0 ; j < allPersons.size(); j++){
				if(!StringUtils.equals(allPersons.get(j).user_id,master.user_id)){
					otherPerson = allPersons.get(j);
				}
			}
			
			if(otherPerson != null 
	    			&& otherPerson.food_num > 0
					  && StringUtils.equals("1", otherPerson.is_paid)
					   && !otherPerson.FoodOrderIsEnding() 
					   ){
					return 2;
			}
		}
		
		if(master.IsSellBeCancel()){
			return 3;
		}
		
	}else {
		
		
		// Example: master with food_num 2 and an order not ending gives 1 before the old-order
		// check is reached.
		if(master != null && master.food_num > 0
				&& master.FoodOrderIsEnding() == false ){
			return 1;
		}else if(master != null && master.old_order_info != null
				&& master.old_order_info.isMenuMasterCancel()){
			return 3;
		}
		
	}
	return 0;
}

	
/**
 * Builds the text for a SingleNeedTips result: type 1 gives master's title, dish count, total and
 * either the unpaid amount or a paid note; every other value is handled as type 2 and points to
 * the other participant's menu.
 */
public String getSingleNoAddReason(int mType){
	StringBuilder stringBuilder = new StringBuilder();
	if(mType == 1){
		stringBuilder.append("你已在");
		stringBuilder.append(master.title);
		stringBuilder.append("，点了");
		stringBuilder.append(master.food_num);
		stringBuilder.append("份菜 ");
		stringBuilder.append(Utils.subZeroAndDot(master.getTotalPrice()+""));
		// getNoPaid() is wrapped in BigDecimal; a positive amount such as 12.5 appends the unpaid
		// amount, while zero or less appends the paid note.
		if((new BigDecimal(master.getNoPaid())).compareTo(BigDecimal.ZERO) > 0){
			stringBuilder.append(" 待支付¥");
			stringBuilder.append(Utils.subZeroAndDot(master.getNoPaid()+""));
			
		}else {
			stringBuilder.append(" 已支付");
		}
	}else{//2
		
		punchPerson otherPerson = null;
		// Same selection as in SingleNeedTips: the last participant whose user_id is not master's.
		for(int j = 0 ; j < allPersons.size(); j++){
			if(!StringUtils.equals(allPersons.get(j).user_id,master.user_id)){
				otherPerson = allPersons.get(j);
			}
		}
		stringBuilder.append(master.nick_name);
		stringBuilder.append("已确认在");
		stringBuilder.append(otherPerson.title);
		stringBuilder.append("拼桌，");
		stringBuilder.append("请在");
		stringBuilder.append(otherPerson.title);
		stringBuilder.append("菜谱点菜");
	}
	
	return stringBuilder.toString();
}
	

public boolean isPuncing(boolean isMaster) {
	return (master != null)?master.isPuncing(isMaster):false;
}


	public boolean isCommitOrder(){
	return master != null?master.isCommitOrder():false;
}	
	


	/**
	 * A null list or an unknown user gives true, the same result as a participant whose own
	 * checkUserCancel() is true.
	 */
	public boolean checkUserCancel(String userId) {
		if(allPersons!= null){
			for(int i = 0 ; i < allPersons.size(); i++){
				if(StringUtils.equals(allPersons.get(i).user_id,userId)){
					return allPersons.get(i).checkUserCancel();
				}
			}
		}
		return true;
	}
	
	
	/**
	 * Counts as paid only when is_paid is exactly "1".
	 */
	public boolean checkMyOrderPay(String userId){
		if(allPersons!= null){
			for(int i = 0 ; i < allPersons.size(); i++){
				if(StringUtils.equals(allPersons.get(i).user_id,userId)){
					return StringUtils.equals("1", allPersons.get(i).is_paid);
				}
			}
		}
		return false;
	}
	
	
	
	public Map<String, String> getAllDiscountFood(){//按菜品汇总所有人的折扣菜
		// isExit turns true on the first discount item, so the method returns null rather than an
		// empty map when no participant has any.
		Boolean isExit = false;
		List<MenuCard> list = new ArrayList<MenuCard>();
		if(allPersons != null){
			for(int i = 0 ; i < allPersons.size(); i++){
				// Participants with a null or empty cart add nothing.
				if(allPersons.get(i).food_cart != null && allPersons.get(i).food_cart.size() > 0){
					list.addAll(allPersons.get(i).getAllDiscountFood());
				}
			}
		}
		
		Map<String, String> map = new HashMap<String, String>();
		if(list.size() > 0){
			for(int i = 0 ; i < list.size(); i++){
				isExit = true;
				if(map.get(list.get(i).getFoodId()) == null){
					map.put(list.get(i).getFoodId(), list.get(i).otherDiscount+"");
				}else {
					// Totals are kept as strings, so the previous total is parsed with
					// Utils.getIntStr before adding; entries of 1 and 2 for the same food id end
					// as "3".
					int preNum = Utils.getIntStr(map.get(list.get(i).getFoodId()));
					map.put(list.get(i).getFoodId(), (preNum+list.get(i).otherDiscount)+"");
				}
			}
		}
		
		return isExit?map:null;
	}
	
	
	


	
	public String getEndReasonInAllFoodList(boolean isAdd) {
		if(master == null){
			return "";
		}
		return master.getEndReasonInAllFoodList(isAdd);
	}

	
	public boolean isNeedPayPrice(){
		return true;
	}
	
	public boolean SenderIsSelectSelf() {
		return true;
	}

	

	
	
	
//------------------------------------------------	
	
	
	public ArrayList<MenuCard> getMyNoPaidFoodCart(String mUserId) {
		ArrayList<MenuCard> foodCarts = new ArrayList<MenuCard>();
		// Returns the matching participant's unpaid cart, or null (not an empty list) when nobody
		// matches.
		if(allPersons != null){
			for(int i = 0 ; i < allPersons.size(); i++){
				if(StringUtils.equals(mUserId,allPersons.get(i).user_id)){
					return allPersons.get(i).getMyNoPaidFoodCart();
				}
			}
		}
		
		return null;
	}
	

	
	public List<FoodCartInfo> getMyFoodList(String mUserId) {
		return null;
	}
	

	
	
	
	public int getMyTimeOutNumber(String myAddUserId) {
		if(allPersons != null){
			for(int i = 0 ; i < allPersons.size(); i++){
				if(StringUtils.equals(myAddUserId,allPersons.get(i).user_id)){
					return allPersons.get(i).getOutTimeNum();
				}
			}
		}
		return 0 ;
	}
	
	public int getOtherDiscountFood(String userId, String menuId) {
		return 0;
	}		
	
	
	
	public boolean myOrderIsPay(String getMyUserId){
		return false;
	}
	
	
	public int getMyFoodNumber(String userID) {
		int totalNum = 0 ;
		// Unlike the other lookups this does not stop at the first match, so every entry with that
		// user_id adds the getTotalNum of all its cart items.
		if(allPersons != null){
			for(int i = 0 ; i < allPersons.size(); i++){
				if(StringUtils.equals(userID,allPersons.get(i).user_id)){
					List<FoodCartInfo> all = allPersons.get(i).food_cart;
					if(all != null){
						for(int j = 0 ; j < all.size();j++){
							totalNum+= all.get(j).getTotalNum();
						}
					}
				}
			}
		}
		return totalNum;
	}
	
	public int getMyNoPaidFoodNum(String userId) {
		ArrayList<MenuCard> foodCarts = new ArrayList<MenuCard>();
		if(allPersons != null){
			for(int i = 0 ; i < allPersons.size(); i++){
				if(StringUtils.equals(userId,allPersons.get(i).user_id)){
					return allPersons.get(i).getMyNoPaidFoodNum();
				}
			}
		}
		return 0;
	}
	
	
	public double getMyNoPaidFoodPrice(String userId) {
		if(allPersons != null){
			for(int i = 0 ; i < allPersons.size(); i++){
				if(StringUtils.equals(userId,allPersons.get(i).user_id)){
					return allPersons.get(i).getNoPaid();
				}
			}
		}
		return 0;
	}
	
	public double getMySelectPrice(String userId) {
		return 0;
	}

	
public double getMyPaidFoodPrice(String userId) {
	if(allPersons != null){
		for(int i = 0 ; i < allPersons.size(); i++){
			if(StringUtils.equals(userId,allPersons.get(i).user_id)){
				// Paid amount is total minus unpaid via MyBigDecimalUtils.subtract, e.g. total 30
				// and unpaid 12 gives 18.
				return MyBigDecimalUtils.subtract(allPersons.get(i).getTotalPrice(),allPersons.get(i).getNoPaid());
			}
		}
	}
	return 0;
}
	
	
	/**
	 * True unless today is after master's start_date, read with TimeUtils.formatWithTime; without
	 * a master it uses the first participant's start_date, so the list must then be non-empty.
	 */
	public boolean isStartPre() {
		if(master != null){
			return !TimeUtils.isTodayAfterDate(TimeUtils.formatWithTime, master.start_date);
			
		}else {
			return !TimeUtils.isTodayAfterDate(TimeUtils.formatWithTime, allPersons.get(0).start_date);
		}
	}
	
}
