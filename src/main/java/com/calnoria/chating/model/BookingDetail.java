package com.calnoria.chating.model;

import java.io.Serializable;

/**
 * Serializable plain data holder, so the nested Collect must stay Serializable too. Otherwise
 * serializing a booking that has a collect set fails.
 */
public class BookingDetail implements Serializable
{

	public Collect collect;// 订单收藏项
	public String activityId;// 活动id
	public int live_status;
	public String startTime;// 开始时间
	public boolean isSelect;// 是否选中
	public String endTime;// 结束时间
	public int appliedNum;
	
	public int numOfAgree;// 点赞数
	
	public String activityName;// 活动名
	public String reserveId;// 预约id
	public double ticket;
	public String createDate;// 创建时间
	public String status;// 预约状态
	public String userId;// 用户id
	public String imgUrl;// 用户头像
	public String nickName;// 昵称
	public String sex;// 性别
	public String professional;// 职业
	public String city;// 所在城市
	public int duration;// 时长
	public int reserveNum;// 预约序号
	public String type;// 房间类型

}
