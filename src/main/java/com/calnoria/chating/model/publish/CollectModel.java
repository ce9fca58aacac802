/*
 * Represents one collected entry and turns its numeric codes into display text and a navigation
 * type. getShowMsg picks by entity_type: type 4 joins the line_type label to the title, types 3, 5
 * and 11 show the description, and anything else shows nothing. getBaseManageMsgType maps the same
 * entity_type to a message type, and the remaining methods are plain accessors.
 */
package com.calnoria.chating.model.publish;

import com.calnoria.chating.model.issue.IssueDetailData_Urls;

import java.util.List;

public class CollectModel {

	private String collect_date;// 收藏日期
	private List<IssueDetailData_Urls>urls;//详情url
	private int type;
	/**
	 * 1-吃，2-住，3-游，4-吃/住，5-吃/游，7-住/游，15-蜜月，0、6、8-14-吃/住/游
	 */
	private String line_type;
	private String icon_url;//帖子头像

	private String collect_id ;
	private String description;
	private String title;//接拍名称
	private String entity_id;//实体ID
	private int entity_type;//实体类型

	private int new_type;

	private String user_id ;//发布者ID

	private String file_type;//文件类型
	private String nick_name;//用户名

	public String getShowMsg() {
		switch (entity_type){
			case 4:
				// Example: line_type "4" and title "X" give "吃·住·X"; an unmatched line_type gives
				// "·X".
				return getLineTypeString()+"·"+title;
			case 3:
			case 5:
			case 11:
				return description;
		}
		return "";
	}



	/**
	 * 实体类型转换为管理消息类型：3->1，4->3，5->2，其余->0
	 */
	public int getBaseManageMsgType(){
		switch (entity_type){
			case 3:
				return 1; //用户主题 对应帖子
			case 4:
				return 3; //接拍
			case 5:
				return 2; //贴纸
			// Case 11 has no return and falls into default, so it yields 0 like any unlisted type.
			case 11:
				//无需跳转
			default:
				return 0; //只有实体ID和类型ID
		}
	}



	public String getLineTypeString(){
		// Appending "" turns a null line_type into the string "null", which matches no case and
		// yields "" instead of the NullPointerException a switch on a null String throws.
		switch (line_type+""){
			case "1":
				return "吃";
			case "2":
				return "住";
			case "3":
				return "游";
			case "4":
				return "吃·住";
			case "5":
				return "吃·游";
			case "7":
				return "住·游";
			// Codes 0, 6 and 8 to 14 all collapse to the three-part label; matching is exact, so "
			// 4" or "04" fall to the empty default.
			case "0":
			case "6":
			case "8":
			case "9":
			case "10":
			case "11":
			case "12":
			case "13":
			case "14":
				return "吃·住·游";
			case "15":
				return "蜜月";
			default:
				return "";
		}
	}




	public String getLine_type() {
        return line_type;
    }


    public void setLine_type(String line_type) {
        this.line_type = line_type;
    }


    public String getIcon_url() {
        return icon_url;
    }


    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }


    public int getNew_type() {
        return new_type;
    }


    public void setNew_type(int new_type) {
        this.new_type = new_type;
    }


    public String getCollect_id() {
		return collect_id;
	}


	public void setCollect_id(String collect_id) {
		this.collect_id = collect_id;
	}


	public String getDescription() {
		return description;
	}


	public void setDescription(String description) {
		this.description = description;
	}


	public int getType() {
		return type;
	}


	public void setType(int type) {
		this.type = type;
	}


	public String getTitle() {
		return title;
	}


	public void setTitle(String title) {
		this.title = title;
	}


	public String getEntity_id() {
		return entity_id;
	}


	public void setEntity_id(String entity_id) {
		this.entity_id = entity_id;
	}


	public String getCollect_date() {
		return collect_date;
	}


	public void setCollect_date(String collect_date) {
		this.collect_date = collect_date;
	}



	public List<IssueDetailData_Urls> getUrls() {
		return urls;
	}


	public void setUrls(List<IssueDetailData_Urls> urls) {
		this.urls = urls;
	}


	public int getEntity_type() {
		return entity_type;
	}


	public void setEntity_type(int entity_type) {
		this.entity_type = entity_type;
	}


	public String getUser_id() {
		return user_id;
	}


	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}


	public String getFile_type() {
		return file_type;
	}


	public void setFile_type(String file_type) {
		this.file_type = file_type;
	}


	public String getNick_name() {
		return nick_name;
	}


	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}
	
}
