/*
 * One recipient of a takeaway order: buyer, delivery address and time, plus a local isSelect flag.
 * isArrived treats is_arrive "1", "2" or "3" as delivered. getStatusString and isShowSelectPoint
 * check it first, so an arrived entry is labelled by how delivery was marked and never offers a
 * selection point.
 */
package com.calnoria.chating.model.menu;

import com.calnoria.chating.model.Address;

public class OutFoodSelectPeople {
	public String buyer_icon_url;
	public String user_id; // "buyer_id",
	public String nick_name;// "buyer_name",
	public String send_date;// 送达时间
	public String is_arrive;// 是否已送达：
	public String status;
	public String order_id;
	public Address buyer_address_info;// 送达地址
	
	 
	 public boolean isSelect;
	 
	
	//商家状态返回:外卖用到
	public String getStatusString(){
		// Arrived entries are labelled from is_arrive alone. status is read only when the entry
		// has not arrived, and any status not listed here gives an empty string.
		if(isArrived()){
			if("1".equals(is_arrive)){
				return "商家已送达";
			}else if("2".equals(is_arrive)){
				return "系统已默认送达";
			}else if("3".equals(is_arrive)){
				return "发起人已送达";
			}
		}else{
			if("7".equals(status)||"8".equals(status)){
				return "已取消";
			}else if("5".equals(status)){
				return "未通过";
			}else if("4".equals(status)||"16".equals(status)){//确认订单后
				return "配送中...";
			}
		}
		return "";
	}
	public boolean isShowSelectPoint(){
		// Selectable only when status is none of "7" to "11" and the entry has not arrived. A null
		// status passes the status test.
		if(!"11".equals(status)&&!"7".equals(status)&&!"8".equals(status)&&!"9".equals(status)&&!"10".equals(status)){
			if(!isArrived()){
				return true;
			}
		}
		
		return false;
	}
	
	public boolean isArrived(){
		if("1".equals(is_arrive)||"2".equals(is_arrive)||"3".equals(is_arrive)){
			return true;
		}
		return false;
	}

}
