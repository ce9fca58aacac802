/*
 * Collects six WithMeOrder slots and turns them into a block decision and a warning text. canBlack
 * decides the main branch of getTipsMsg. That method then tests the slots in a fixed priority and
 * returns the text for the first slot that has orders, so a later slot is never described when an
 * earlier one matches.
 */
package com.calnoria.chating.model.partner;

import com.calnoria.chating.tools.Utils;

public class UserOrderNumWithMe {
	public WithMeOrder info1;
	public WithMeOrder info2;
	public WithMeOrder info3;
	public WithMeOrder info4;
	public WithMeOrder info5;
	public WithMeOrder info6;



	/**
	 * A null slot counts as having no orders. Only in-progress counts in info1 and info2 prevent
	 * blocking; info3 to info6 never do.
	 */
	public boolean canBlack(){
		if (info1 != null && info1.ing_num>0) {
			return false;
		}
		if (info2 != null && info2.ing_num>0) {
			return false;
		}
		return true;
	}



	public String getTipsMsg(){
		StringBuilder sbTips = new StringBuilder();


		// The order of the checks is their priority. For example, if info2 and info4 both have
		// orders, the joint message is returned and info1 is never looked at.
		if (canBlack()) {

			//双方都有未开始的订单
			if(info2 != null && info2.haveOrder() && info4 != null && info4.haveOrder()){
				return "双方互有申请中订单，拉黑Ta互有申请中订单会被取消并退回餐费";
			}
			//自己有未开始的订单
			if (info2 != null && info2.haveOrder()){
				// canBlack passed, so info2.ing_num is not positive, and num carries the count
				// here.
				return String.format("你在该商家已发起 %d 个拼桌，拼桌未开始 拉黑后将自动取消拼桌并退回餐费",info2.num);
			}
			//对方有订单

			if(info4 != null && info4.haveOrder()){
				// canBlack does not check info4, so it may still have in-progress orders. For
				// example, ing_num 1 and num 2 append both counts before the closing text.
				sbTips.append("该美食家有 ");
				if(info4.ing_num>0){
					sbTips.append(info4.ing_num);
					sbTips.append(" 个拼桌进行中，");
				}
				if(info4.num>0){
					sbTips.append(info4.num);
					sbTips.append(" 个订单未开始，");
				}
				sbTips.append("拉黑后所有订单将取消并退款");
				return sbTips.toString();
			}

			if(info1 != null && info1.haveOrder()){
				// Here info1.ing_num is not positive because canBlack passed, so only num is
				// reported.
				return String.format("该粉丝已预约你 %d 个拼桌，拉黑后将自动取消拼桌并退回餐费",info1.num);
			}

			if(info3!=null && info3.haveOrder()){
				if(info3.ing_num>0){
					return "你正在预约TA的拼桌，拼桌已开始，拉黑后将自动取消拼桌 如有纠纷 请双方礼貌解决或投诉";
				}
				return "你正在预约TA的拼桌，拼桌未开始，拉黑后将自动取消拼桌并退回餐费 如有纠纷 请双方礼貌解决或投诉";
			}

			if(info5!=null && info5.haveOrder()){
				sbTips.append("该粉丝在你家餐厅已预约排位，点了 ");
				sbTips.append(info5.food_num);
				sbTips.append(" 个菜 ¥ ");
				// The float is passed as text: for example, 12.0f becomes "12.0" before
				// Utils.subZeroAndDot.
				sbTips.append(Utils.subZeroAndDot(String.valueOf(info5.money)));
				sbTips.append("，拉黑后订单将全部取消并退回餐费");
				return sbTips.toString();
			}

			if(info6!=null && info6.haveOrder()){

				// Because haveOrder means the sum is positive, at least one count is positive, so
				// one of these three branches always appends. For example, ing_num 1 and num 2
				// report 3 bookings in total.
				if (info6.ing_num > 0 && info6.num > 0) {
					sbTips.append("你在该商家有 ");
					sbTips.append(info6.num + info6.ing_num);
					sbTips.append(" 个预约排位 ");
					sbTips.append("点了 ");
					sbTips.append(info6.food_num);
					sbTips.append(" 个菜 ¥ ");
					sbTips.append(Utils.subZeroAndDot(String.valueOf(info6.money)));
					sbTips.append(" ");
					sbTips.append(info6.ing_num);
					sbTips.append(" 个用餐进行中 ");
					sbTips.append(info6.num);
					sbTips.append(" 个未开始 ");
					sbTips.append(" 拉黑后订单将全部取消并退回餐费 进行中不予退回");
				} else if (info6.ing_num > 0) {
					sbTips.append("你在该商家已预约排位 ");
					sbTips.append("点了 ");
					sbTips.append(info6.food_num);
					sbTips.append(" 个菜 ¥ ");
					sbTips.append(Utils.subZeroAndDot(String.valueOf(info6.money)));
					sbTips.append(" 用餐进行中，拉黑后订单将全部取消 餐费不予退回");
				} else if (info6.num > 0) {
					sbTips.append("你在该商家已预约排位 ");
					sbTips.append("点了 ");
					sbTips.append(info6.food_num);
					sbTips.append(" 个菜 ¥ ");
					sbTips.append(Utils.subZeroAndDot(String.valueOf(info6.money)));
					sbTips.append(" 用餐未开始，拉黑后订单将全部取消并退回餐费");
				}
				return sbTips.toString();
			}

			//双方无任何约束
			return "拉黑Ta，双方将失去评论、交易、聊天、印象、关注、拼桌，互动权限";
		}else {
			//对方有进行中的订单
			if (info1!=null &&info1.ing_num > 0) {
				// When blocking is refused, info1's in-progress count is reported before info2's.
				return String.format("该粉丝已加入你 %d 个拼桌，暂不支持拉黑，如有纠纷 请双方礼貌解决或投诉",info1.ing_num);
			}
			//自己有已开始的订单
			if (info2!=null && info2.ing_num>0) {
				return String.format("你在该商家已发起 %d 个拼桌，拼桌已开始 暂不支持拉黑，如有纠纷 请双方礼貌解决或投诉",info2.ing_num);
			}
		}
		return "系统监测到你和Ta存在服务中订单关系,暂不能彼此拉黑~";
	}
}
