/*
 * Model for one published listing or route, with public fields that callers fill directly and
 * helper methods that turn them into display strings, flags and counts. Many helpers read the
 * first element of sizes first and fall back to the listing's own fields when sizes is null or
 * empty. Most helpers only read, but getTimePreString, delNewOrder, setOnSell and setLikeStatus
 * write to fields. Code-valued fields are compared as exact strings, so null or unknown codes fall
 * through to a default result.
 */
package com.calnoria.chating.model.issue;

import com.calnoria.chating.model.Collect;
import com.calnoria.chating.model.menu.FoodCart;
import com.calnoria.chating.model.menu.MenuBook;
import com.calnoria.chating.model.menu.MenuBookOtherFood;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 发布的线路列表
 * 
 */
public class UserIssueDate {
	public int watch_times;
	// 发起人ID
	public String userId;
	public String user_id;
	// 发起人用户名
	public String nick_name;
	// 最新订单
	public String newOrder;
	// 发起人性别
	public String sex;
	// 发起人年龄
	public String age;
	public int average_age;

	// 发起人职业
	public String professional;
	public List<JobTotalModel> professional_info;


	// 用户点赞的文本显示状态，-1表示未初始化
	public int textState = -1;
	public int simpleType = 0;
	// 性别限制，JSON中sex为0限男，1限女
	public String target_limit;

	// 显示更多
	public boolean isFoot = false;

	/**
	 * Sets only isFoot; every other field keeps its default, so helpers that read sizes or codes
	 * return their empty, null or false fallbacks for this item.
	 */
	public UserIssueDate(boolean isFoot) {
		this.isFoot = isFoot;
	}

	public UserIssueDate() {
	}

	// 是否置顶
	public String top_Flag;
	//置顶排序编号
	public int topNum;
	public boolean isTopView;
	public int guessType;

	/**
	 * Only the exact string "1" counts as pinned; null and any other value give false.
	 */
	public boolean isTop() {
		if ("1".equals(top_Flag)) {
			return true;
		}
		return false;
	}

	// 一定拼饭
	public boolean isEat() {
		return true;
	}

	/**
	 * When sizes has an element, its description is returned even if that is null; the listing's
	 * own description is used only when sizes is null or empty.
	 */
	public String getConfigDesc() {
		if (sizes != null && sizes.size() > 0) {
			return sizes.get(0).description;
		}
		return description;
	}
	/**
	 * Entity types "4" and "19" mark menu-order listings; a null entity_type gives false because
	 * StringUtils.equals accepts null.
	 */
	public boolean isMenuOrderData() {
		return StringUtils.equals(entity_type, String.valueOf(4))
				|| StringUtils.equals(entity_type, String.valueOf(19));
	}

	public String getMenuTitle() {
		return menu_title;
	}

	/**
	 * The first size's time wins; otherwise a menu-order listing with both start_date and end_date
	 * set is formatted by TimeUtils, and every other case gives "".
	 */
	public String getServerTime() {
		if (sizes != null && sizes.size() > 0) {
			return sizes.get(0).getServerTime();

			// 兼容点餐订单的线路
		} else if (isMenuOrderData()) {
			if (!StringUtils.isEmpty(start_date) && !StringUtils.isEmpty(end_date)) {
				return TimeUtils.getIssueTimeDuring(start_date, end_date);
			}
		}
		return "";
	}

	public String getSizeStartDate() {
		if (sizes != null && sizes.size() > 0) {
			return sizes.get(0).start_time;
		}
		return null;
	}

	public String getSizeEndDate() {
		if (sizes != null && sizes.size() > 0) {
			return sizes.get(0).end_time;
		}
		return null;
	}

	//获取当前时间到起始时间差，已开始则取到结束时间差
	public long getDataDiff() {
		String start_time = getSizeStartDate();
		String end_time = getSizeEndDate();
		if (StringUtils.isEmpty(start_time) || StringUtils.isEmpty(end_time)) {
			return 0;
		}
		long diff = TimeUtils.getTimeDistanceToNow(start_time);
		if (diff > 0) {
			return diff;
		}
		diff = TimeUtils.getTimeDistanceToNow(end_time);
		if (diff > 0) {
			return diff;
		}
		return 0;
	}

	//计算时间前缀提示字段
	public String getTimePreString() {
		String start_time = getSizeStartDate();
		String end_time = getSizeEndDate();
		if (StringUtils.isEmpty(start_time) || StringUtils.isEmpty(end_time)) {
			return "";
		}
		// This writes "1" into the type field itself, so later reads of type see "1" instead of
		// empty.
		if (StringUtils.isEmpty(type)){
			type = "1";
		}
		long diff = TimeUtils.getTimeDistanceToNow(start_time);
		if (diff > 0) {
			switch (type) {
				case "1":
					return "距用餐  ";
				case "2":
					return "住宿开始  ";
				case "3":
					return "游玩开始  ";
			}
			// A type other than "1", "2" or "3" gives no prefix before the start.
			return "";
		}
		diff = TimeUtils.getTimeDistanceToNow(end_time);
		if (diff > 0) {
			return "距结束  ";
		}
		return "";
	}

	// 发布线路ID
	public String entity_id;
	public String order_id;
	// 线路标题
	public String title;
	// 类型 1用餐 2住宿 3游玩
	public String type;
    public String entity_type;
	// 开始时间
	public String start_date;
	// 结束时间
	public String end_date;

	//显示的点餐数据

    public MenuBook menu_info;
    public String menu_title;
    public FoodCart food_cart;
    //显示的他人的其他点餐信息
    public MenuBookOtherFood share_order_info;

	// 地址
	public String address;
	public String city;
	public String province;
	// 经纬度地址
	public String latitude;
	public String longitude;
	//地址经纬度
	public String add_latitude;
	public String add_longitude;

	// 描述
	public String description;
	public String icon_url;

	// 距离
	public long distance;

	public String buyer_nick_name;
	public String buyer_icon_url;
	// 发布时间
	public String create_date;

	// 总人数
	public int total_num;
	// 报名人数
	public int num;
	public int remain_num;
	public List<punchPerson> info;

	/**
	 * Returns a cap, not total_num: total_num 3 or more gives 6, and 2 or less gives 3.
	 */
	public int getMaxPeople() {
		if (total_num > 2) {
			return 6;
		}
		return 3;
	}

	// 线路状态
	public String status;
	public String status_code;
	public boolean can_update;
	public String can_point;

	// 付款方式 0你点菜我买单 1拼着吃各付各 2我点菜我来付 3我点菜AA付
	public String paid_type;
	public String price_type;

	public String line_id;
	public String line_type;
	// 是否在售，"0"为在售
	public String is_on_sell;
	// 文件类型 0图片 1视频 2音频 3文章
	public String file_type;
	public int order_num;
	// file_pathUrl
	public String file_url;
	// 封面
	public String cover_url;

	public String size_id;
	public int seller_size_subs;

	public List<IssueDetailData_Configs_Sizes> sizes;

	public int collect_num;
	public int comment_num;
	public int forward_num;
	public int rate_num;

	/**
	 * Each call builds a new punchPerson from the initiator fields, so edits to the result do not
	 * change this object.
	 */
	public punchPerson getMasterPerson() {

		punchPerson data = new punchPerson();
		data.icon_url = icon_url;
		data.userId = userId;
		data.nick_name = nick_name;
		data.age = age;
		data.sex = sex;
		data.professional = professional;
		return data;
	}

	// 轮播图遍历数组
	public List<IssueDetailData_Urls> urls;

	/**
	 * Returns null when urls is null and an empty list when urls is empty; otherwise it returns
	 * one cover per entry, in the same order.
	 */
	public ArrayList<String> getArrayListUrls() {
		if (urls == null) {
			return null;
		}
		ArrayList<String> list = new ArrayList();
		for (int i = 0; i < urls.size(); i++) {
			list.add(urls.get(i).getShowCover());
		}
		return list;
	}

	public String getShowBuyerImg() {
		return icon_url;
	}

	public boolean haveInstersetNum() {
		if (sizes != null && sizes.size() > 0 && sizes.get(0).interest_info != null &&
				sizes.get(0).interest_info.info.size() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Returns total_row, which can differ from the number of entries in info; it returns 0
	 * whenever info is empty, whatever total_row holds.
	 */
	public int getInterestNum() {
		if (sizes != null && sizes.size() > 0 && sizes.get(0).interest_info != null &&
				sizes.get(0).interest_info.info.size() > 0) {
			return sizes.get(0).interest_info.total_row;
		}
		return 0;
	}

	/**
	 * Skips the age when it is "保密". For example, age "25" and professional "teacher" give "25
	 * teacher"; with age alone, the two trailing spaces stay.
	 */
	public StringBuilder getPersonInfo() {

		StringBuilder sb = new StringBuilder();
		if (!StringUtils.isEmpty(age) && !StringUtils.equals("保密", age)) {
            sb.append(age);
            sb.append("  ");
        }
		if (!StringUtils.isEmpty(professional)) {
            sb.append(professional);
        }
		return sb;
	}

	/**
	 * Takes at most 8 icons and adds an OSS resize-to-width-80 query to each URL; the result is
	 * never null.
	 */
	public ArrayList<String> getShowInterestUrls() {
		ArrayList<String> result = new ArrayList<>();
		if (sizes != null && sizes.size() > 0 && sizes.get(0).interest_info != null &&
				sizes.get(0).interest_info.info.size() > 0) {
			int maxNum = Math.min(sizes.get(0).interest_info.info.size(), 8);
			for (int i = 0; i < maxNum; i++) {
				result.add(sizes.get(0).interest_info.info.get(i).getIcon_url() + "?x-oss-process=image/resize,w_80,limit_0");
			}
		}
		return result;
	}

	public String getShowNickName() {
		return nick_name;
	}

    /**
     * Returns -1 when sex is neither "0" nor "1", so callers must check for it before using the
     * value as a drawable id.
     */
    public int getSexDrawable() {
        if (!StringUtils.isEmpty(sex)) {
            if ("0".equals(sex)) {
                return R.drawable.sex_man;
            } else if ("1".equals(sex)) {
                return R.drawable.sex_woman;
            }
        }
        return -1;
    }

    public boolean haveNewOrder() {

        if ("1".equals(newOrder)) {
            return true;
        }
        return false;
    }

    // 显示发起人名字用地方 XX 喊你来吃饭
	public String showSenderName(){
		if (sizes != null && sizes.size() > 0) {
            return nick_name + "喊你来" + (sizes.get(0).isAANoPay() ? "蹭饭" : "拼桌");
		}
		return "";
	}
	// 显示发起人名字用地方 喊你来吃饭
	public String showSenderName2(){
		if (sizes != null && sizes.size() > 0) {
            return "喊你来" + (sizes.get(0).isAANoPay() ? "蹭饭" : "拼桌");
        }
        return "";
    }

	// 是否有点餐信息
	public boolean haveMenuBook () {
		if (isMenuOrderData()){
			return true;
		}
		if (sizes != null && sizes.size() > 0 && sizes.get(0).food_cart != null && sizes.get(0).food_cart.info != null
			&& sizes.get(0).food_cart.info.size() > 0){
			return true;
		}
		return false;
	}


    public Collect collect_info;
    public boolean isSub() {
        if (collect_info != null) {
            return collect_info.is_collected;
        } else {
        	return false;
		}
    }
	/**
	 * Parses target_limit again on every call; a missing, unparsable or unknown sex value gives
	 * -1.
	 */
	public int limitSex() {
		if (!StringUtils.isEmpty(target_limit)) {
			Map<String, String> map = JSONUtil.getStringMap(target_limit);
			if (map != null) {
				String limit = map.get("sex");
				if ("0".equals(limit)) {
					return 0;
				} else if ("1".equals(limit)){
					return 1;
				}
			}
		}
		return -1;
	}
	/**
	 * Uses the same parse and rules as limitSex, but returns text, with 男女不限 as the fallback.
	 */
	public String limitSexString() {
		if (!StringUtils.isEmpty(target_limit)) {
			Map<String, String> map = JSONUtil.getStringMap(target_limit);
			if (map != null) {
				String limit = map.get("sex");
				if ("0".equals(limit)) {
					return "限男";
                } else if ("1".equals(limit)) {
                    return "限女";
                }
			}
		}
		return "男女不限";
	}

	/**
	 * Only price_type "10" and "11" have labels; any other value gives "".
	 */
	public String getPriceTypeString() {
		if (StringUtils.isEmpty(price_type)) {
			return "";
		}
		switch (price_type) {
			case "10":
				return "我请客";
			case "11":
				return "各付各";
		}

		return "";
	}
	public String getPriceTypeStringForBuyer() {
		if (StringUtils.isEmpty(paid_type)) {
			return "";
		}
		switch (paid_type) {
			case "0":
				return "你点菜 我买单";
			case "1":
				return "拼着吃 各付各";
			case "2":
				return "我点菜 我来付";
			case "3":
				return "我点菜 AA付";
		}
		return "";
	}
	/**
	 * Entity type "4" returns address as is, even when it is null; otherwise the menu's non-empty
	 * address is used, or "".
	 */
	public String getShowAddress() {
		if (StringUtils.equals(entity_type,"4")){
        	return address;
		}
		if (menu_info != null && !StringUtils.isEmpty(menu_info.address)) {
			return menu_info.address;
		}
		return "";
	}
    public boolean isPassAli() {
        if ("1".equals(status_code)) {
            return true;
        }
        return false;
    }

    public boolean canPointPay() {
        if ("1".equals(can_point)) {
            return true;
        }
        return false;
    }

    public void delNewOrder() {
        newOrder = "0";
    }

    /**
     * The flag is inverted: "0" means on sale, so setOnSell(true) stores "0" and setOnSell(false)
     * stores "1".
     */
    public boolean isOnSell() {
        if ("0".equals(is_on_sell)) {
            return true;
        }
        return false;
    }

    public void setOnSell(boolean isControlShow) {
        if (isControlShow) {
            is_on_sell = "0";
        } else {
            is_on_sell = "1";
        }
    }

    public int like_num;
    public String like_status;

    /**
     * Stores "1" or "0", which isLike reads back; like_num is not changed here.
     */
    public void setLikeStatus(boolean isLike) {
        if (isLike) {
            like_status = "1";
        } else {
            like_status = "0";
        }
    }

    public boolean isLike() {
        if ("1".equals(like_status)) {
            return true;
        }
        return false;
    }

	// 去掉地址开头重复的省市名
	public String getSimpAddress(){
		String temp = address;
		if (address != null && address.length() > 7) {
			if (address.substring(0,3).equals(address.substring(3,6))){
				temp = address.substring(3,address.length());
			}else if (address.substring(0,2).equals(address.substring(2,4))){
				temp = address.substring(2,address.length());
			}
		}
		return temp;
	}
	//获取类型名称
	public String getSaveTypeString(){
		String result = "";
		// Concatenating with "" turns a null file_type into "null", which matches no case, so the
		// switch does not throw and the result stays "".
		switch (""+file_type){
			case "0":
				result = "图片";
				break;
			case "1":
				result = "视频";
				break;
			case "2":
				result = "音频";
				break;
			case "3":
				result = "文章";
				break;
		}
		return result;
	}
	/**
	 * True only for file types "1" and "2"; "0", "3", null and unknown values give false.
	 */
	public boolean IsVideoOrAudio(){
		boolean result = false;
		switch (""+file_type){
			case "0":
				break;
			case "1":
			case "2":
				result = true;
				break;
			case "3":
				break;
		}
		return result;
	}
	//获取类型英文名
	public String getSaveTypeEnglishString(){
		String result = "";
		switch (""+file_type){
			case "0":
				result = "Picture";
				break;
			case "1":
				result = "Video";
				break;
			case "2":
				result = "Audio";
				break;
			case "3":
				result = "Article";
				break;
		}
		return result;
	}
	//是否是单行动态
	public boolean isOneLine(){
		boolean result = false;
		switch (""+line_type){
			case "1":
			case "2":
			case "3":
			case "15":
				result = true;
				break;
			default:
				result = false;
				break;
		}
		return result;
	}
	//获取线路类型标签
	public String getLineTypeStringAll(){
		String result = "";
		switch (""+line_type){
			case "0":
			case "6":
			case "8":
			case "9":
			case "10":
			case "11":
			case "12":
			case "13":
			case "14":
				result = "#情绪料理#  #私家民宿#  #私家游玩#";
				break;
			case "1":
				result = "#情绪料理#";
				break;
			case "2":
				result = "#私家民宿#";
				break;
			case "3":
				if (sizes != null && sizes.size() > 0) {
					result = "#"+sizes.get(0).getLineTypeString()+"#";
				} else {
					result = "#私家导游#";
				}
				break;
			case "4":
				result = "#情绪料理#  #私家民宿#";
				break;
			case "5":
				result = "#情绪料理#  #私家游玩#";
				break;
			case "7":
				result = "#私家民宿#  #私家游玩#";
				break;
			case "15":
				result = "蜜月";
				break;
		}
		return result;
	}
}
