/*
 * One serializable page of UserFriendInfo records, with total page and row counts.
 */
package com.calnoria.chating.model.publish;

import com.calnoria.chating.model.user.UserFriendInfo;

import java.io.Serializable;
import java.util.List;

public class InterestInfo  implements Serializable {

	public int total_page;
	public int total_row;// 总记录数
	public List<UserFriendInfo> info;
}
