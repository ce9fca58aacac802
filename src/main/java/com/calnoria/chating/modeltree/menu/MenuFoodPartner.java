/*
 * Holds one participant's share of a shared food order as a serializable bean: profile fields,
 * string codes for status, payment and arrival, and the dish entries in info. The boolean methods
 * compare status, is_arrive, is_paid and isSender against fixed code strings to decide what the UI
 * may edit, select or show. PayStatusString and the other string methods turn the same codes into
 * display labels. The price helpers loop over info, returning "0" or 0 when it is null.
 * getChargeFee and getAllPrice add in BigDecimal and round half-up, while getMasterAddFoodFee adds
 * floats.
 */
package com.calnoria.chating.modeltree.menu;

import com.calnoria.chating.model.publish.MyAddress;
import com.calnoria.chating.tools.MyBigDecimalUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class MenuFoodPartner implements Serializable {
	private String user_id;// ＂用户ＩＤ＂：
	private String nick_name;// ＂用户昵称＂
	private String sex; //性别（0 - 男，1 - 女）
	private String age; // ”年龄“
	/**
	 * Read directly by getReadyPay, which ignores the prices in info.
	 */
	private float totalPrice; //原始总价 无优惠时的价格
	private String job;// “职位”
	private String uuid;
	
	private String icon_url; //头像链接
	private String order_id; // ＂此人此条订单的ＩＤ＂
	private boolean isSelect = false;
	private String status; // ＂订单状态＂
	private boolean isPassAli;
	/**
	 * When true, isUserFullOrder, isJoinUserOrder and isUseOrder return true whatever the status,
	 * and canChangeSelect(String) allows play types "0" and "1".
	 */
	private boolean isSender = false;
	private int num = 1;// 默认一个
	/**
	 * PayStatusString checks only whether this is null, to pick the wording for status "7".
	 */
	private MyAddress buyer_address_info;
	private String is_paid; //是否支付（0 未支付 1已支付）
	private String is_arrive; // 是否是到达最终状态 [1:商家结束 2:系统默认结束]
	private double box_fee; // 包装费
	private double send_fee; // 配送费

	/**
	 * May be null; the price methods check this before looping.
	 */
	private List<MenuFoodChlid> info;

	/**
	 * True for is_arrive "1" (through isArrive) or "2"; any other value, including null, gives
	 * false.
	 */
	public boolean SellIsComed() {
		return (isArrive() || "2".equals(is_arrive));
	}

	/***
	 * 是否已经到达 //“1”（已达到）
	 * @return
	 */
	public boolean isArrive() {
		// Calling equals on the literal keeps a null is_arrive from throwing.
		if ("1".equals(is_arrive)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Depends only on is_arrive; status plays no part.
	 */
	public String arriveString() {
		if (isArrive()) {
			return "已签到";
		} else {
			return "未签到";
		}
	}

	/**
	 * 计算该店所有的老板加菜的价钱
	 *
	 * @return
	 */
	public float getMasterAddFoodFee() {
		float result = 0;
		// A null or empty list returns 0 at once. Otherwise each entry's getMasterChangePrice is
		// added as a float, so rounding error builds up over many entries.
		if (info == null || info.size() == 0)
			return 0;
		for (int i = 0; i < info.size(); i++) {
			result += info.get(i).getMasterChangePrice();
		}
		return result;
	}

	public double getBoxAndSendFee() {
		// Combines the packing and delivery fees through MyBigDecimalUtils.add rather than the +
		// operator.
		return MyBigDecimalUtils.add(box_fee, send_fee);
	}

	public String getIcon_url() {
		return icon_url;
	}

	public void setIcon_url(String icon_url) {
		this.icon_url = icon_url;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	/**
	 * Builds "age  job". Age is skipped when empty or "保密", and the two-space gap is added only
	 * after an age. For example, "25" and "cook" give "25  cook", while "保密" and "cook" give
	 * "cook". It returns the builder so callers can keep appending.
	 */
	public StringBuilder getUserInfo() {
		StringBuilder sb = new StringBuilder();

		if (StringUtils.isEmpty(age) || StringUtils.equals("保密", age)) {

		} else {
			sb.append(age);
			sb.append("  ");
		}
		if (!StringUtils.isEmpty(job)) {
			sb.append(job);
		}
		return sb;
	}

	public int getSexDrawable() {
		// A null or empty sex returns -1, so callers must check for it before using the value as a
		// drawable id. "0" picks the man icon, and every other non-empty value picks the woman
		// icon.
		if (!StringUtils.isEmpty(sex)) {
			if (("0".equals(sex))) {
				return R.drawable.sex_man;
			} else {
				return R.drawable.sex_woman;
			}
		}
		return -1;
	}

	public boolean canChangeEdit() {
		// A partner with no status yet counts as editable; otherwise only codes 3, 0, 12, 4 and 16
		// allow editing.
		if (StringUtils.isEmpty(status))
			return true;
		return "3".equals(status) || "0".equals(status) || "12".equals(status) // 预约中或者等待代付款
				|| "4".equals(status) || "16".equals(status);// 已加入
	}

	public boolean canChangeSelect() {
		// Narrower than canChangeEdit: codes 4 and 16 are excluded, and a null status gives false.
		return "3".equals(status) || "0".equals(status) || "12".equals(status); // 预约中或者等待代付款
	}

	/**
	 * 发起人在类型 "1" 或 "0" 下总是可以修改选择
	 * @param playType
	 * @return
     */
	public boolean canChangeSelect(String playType) {

		// A sender with play type "0" or "1" passes at once. Everyone else falls through to the
		// same status test as canChangeSelect().
		if(isSender&&"1".equals(playType))
			return true;
		if(isSender&&"0".equals(playType))
			return true;

		return "3".equals(status) || "0".equals(status) || "12".equals(status); // 预约中或者等待代付款
	}

	public String getIs_paid() {
		return is_paid;
	}

	public void setIs_paid(String is_paid) {
		this.is_paid = is_paid;
	}

	/**
	 * 等待支付的价格
	 * @return
     */
	public double getReadyPay(){
		// Only codes 12 and 3 owe money. Converting the float through BigDecimal keeps its exact
		// binary value, so 12.3f comes back as 12.300000190734863.
		return "12".equals(status)||"3".equals(status)?new BigDecimal(totalPrice).doubleValue():0;
	}

	/**
	 * 是否需要刷新送达状态
	 * @return
     */
	public boolean isNeedFlashArrive(){
		return "3".equals(status)||"4".equals(status)||"16".equals(status);
	}

	public boolean isNeedShowArrive() {
		// An arrived partner is shown whatever the status code.
		if (isArrive())
			return true;

		return "4".equals(status)  //已经加入的
				|| "7".equals(status)//取消加入
				|| "8".equals(status)
				|| "11".equals(status)
				|| "14".equals(status)
				|| "15".equals(status)
				|| "16".equals(status) //外卖配送中
				|| "9".equals(status)||"10".equals(status);
	}

	public boolean isUserFullOrder(){
		// Same set as isJoinUserOrder except that status "7" is not included here.
		return isSender()||"0".equals(status)||"3".equals(status)||"4".equals(status)
				||"12".equals(status)||"11".equals(status)||"16".equals(status);
	}

	public boolean isJoinUserOrder() {
		return isSender() || "0".equals(status) || "3".equals(status)
				|| "4".equals(status) || "12".equals(status)
				|| "11".equals(status) || "16".equals(status)|| "7".equals(status);
	}

	public boolean isUseOrder() {
		if (isSender())
			return true;

		// Works by exclusion, so any status other than 1, 5 and 7, including null, counts as in
		// use.
		return !"1".equals(status) &&
				!"5".equals(status) && // 未通过
				!"7".equals(status);//取消加入

	}

	/**
	 * 是否已支付
	 * @return
     */
	public boolean isPay() {
		// Only "1" counts as paid; null and "0" both give false.
		return "1".equals(is_paid);
	}

	public boolean isNoPass() {
		return "5".equals(status);
	}

	public boolean masterIsCancel() {
		// Accepts both the plain "14" and the "14_0" form.
		return "14".equals(status) || "14_0".equals(status);
	}

	public boolean isCancel() {
		return "7".equals(status) || "13".equals(status);
	}

	/**
	 * 如果是拼单信息，返回支付状态
	 * 
	 * @return
	 */
	public String payMoneyStatuStringForJoin(boolean isNeedPay) {

		// An empty status gives no label. When payment is needed, only is_paid "0" reads as
		// unpaid; any other value, null included, reads as paid.
		if (StringUtils.isEmpty(status)) {
			return "";
		} else {

			if (isNeedPay) {
				if ("0".equals(is_paid)) {
					return "未支付";
				} else {
					return "已支付";
				}
			} else {
				return "免支付";
			}

		}

	}

	/**
	 * Tests status codes in a fixed order, and the first match decides the label. For code 4 on a
	 * takeout order, the label follows is_arrive: "1" gives the delivered text, "2" gives the
	 * system-default text, and anything else gives "".
	 */
	public String PayStatusString(boolean isSelf, boolean isTakeout, boolean isTableShare) {

		if("0".equals(status)){  ///预约
			return "预约中";
		} else if ("3".equals(status)) {
			if (isTakeout) { //外卖拼单
				return "外卖拼单中...";
			} else {
				return "已预约";
			}
		} else if ("4".equals(status)) { //用户已加入
			if(isTakeout) { //外卖拼单
				if(SellIsComed()) {
					return "1".equals(is_arrive)?"外卖已送达":"外卖系统已默认送达";
				} else {
					return "";
				}
			} else {
				return "已加入";
			}

		} else if ("16".equals(status)) {
			if (isTakeout) { //外卖拼单
				return "外卖配送中...";
			} else {
				return "已加入";
			}

		} else if ("5".equals(status)) { //未通过
			if (isTakeout) {
				return "拼单未通过";
			}else if(isTableShare) {
				return "拼桌未通过";
			}else{
				return "蹭饭未通过";
			}
		} else if ("6".equals(status)||"2".equals(status)) {
			return "";
		} else if ("13".equals(status)) {  /////取消订单
			if (isTakeout) {
				return "已取消";
			} else {
				return "已取消预约";
			}
		} else if ("7".equals(status)) { /////取消加入
			if (buyer_address_info != null) {
				return "已取消";
			} else {
				return "已取消赴约";
			}
		} else if ("8".equals(status) || "14".equals(status)) {
			if (buyer_address_info != null) {
				return "";
			} else {
				return "";
			}
		} else if ("15".equals(status)) {
			return "";
		} else if("12".equals(status)) {//代付款状态
			return   "预约中";

		} else {
			// Unmatched codes get a delivered label only on a takeout order that has arrived;
			// otherwise they get "".
			if(isTakeout&&SellIsComed()){
				return "1".equals(is_arrive)?"已送达":"系统已默认送达";
			}else
			return "";
		}

	}

	/**
	 * 计算所选支付方式下的费用合计
	 * 
	 * @return
	 */
	public String getChargeFee(String choosePayWay) {


		// A null list gives "0", not the two-decimal "0.00".
		if(info == null){
            return "0";
        }

		BigDecimal result = BigDecimal.ZERO;
		for (int i = 0; i < info.size(); i++) {
			// Each entry's fee for the chosen pay way is added into the BigDecimal total, and the
			// running total is logged after every entry.
			result = result.add(new BigDecimal(info.get(i).getChargeFee(choosePayWay)));
            MyLog.i("testChargeFee", "price:" + result);
		}

        // Dividing by 1 with scale 2 and HALF_UP only rounds the total: 12.345 becomes "12.35",
        // and 5 becomes "5.00".
        String priceResult =	result.divide(new BigDecimal(1),  2, BigDecimal.ROUND_HALF_UP).toString();

		return priceResult;

	}

	public String getAllPrice() {


		if(info == null){
			return "0";
		}

		BigDecimal result = BigDecimal.ZERO;
		for (int i = 0; i < info.size(); i++) {
			// Adds each entry's total price. The result is then rounded half-up to three places,
			// so 7.5 becomes "7.500".
			result = result.add(new BigDecimal(info.get(i).getTotalPrice()));
		}

		//保留三位小数
		String priceResult =	result.divide(new BigDecimal(1),  3, BigDecimal.ROUND_HALF_UP).toString();

		return priceResult;

	}

	public String getNick_name() {
		return nick_name;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public List<MenuFoodChlid> getInfo() {
		return info;
	}

	public void setInfo(List<MenuFoodChlid> info) {
		this.info = info;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}


	public float getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(float totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public boolean isPassAli() {
		return isPassAli;
	}

	public void setPassAli(boolean isPassAli) {
		this.isPassAli = isPassAli;
	}

	public boolean isSender() {
		return isSender;
	}

	public void setSender(boolean isSender) {
		this.isSender = isSender;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public MyAddress getBuyer_address_info() {
		return buyer_address_info;
	}

	public void setBuyer_address_info(MyAddress buyer_address_info) {
		this.buyer_address_info = buyer_address_info;
	}

	public double getBox_fee() {
		return box_fee;
	}

	public void setBox_fee(double box_fee) {
		this.box_fee = box_fee;
	}

	public double getSend_fee() {
		return send_fee;
	}

	public void setSend_fee(double send_fee) {
		this.send_fee = send_fee;
	}

	public String getIs_arrive() {
		return is_arrive;
	}

	public void setIs_arrive(String is_arrive) {
		this.is_arrive = is_arrive;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
