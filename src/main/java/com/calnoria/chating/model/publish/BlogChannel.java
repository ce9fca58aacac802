/*
 * Describes a channel owner with follow and subscription counts; isSub reads the subscription
 * state from the attached Collect record.
 */
package com.calnoria.chating.model.publish;

import com.calnoria.chating.model.Collect;

public class BlogChannel {

	public int collect_num;//总关注量
	public String user_id;//频道主用户id
	public String nick_name;
	public String professional;
	public String icon_url;
	public boolean isTop;//是否置顶显示
	public int subscription_num;//总订阅量
	public Collect collect_info;

	/**
	 * Returns false when no Collect record is attached.
	 */
	public boolean isSub() {
		if (collect_info != null) {
			return collect_info.is_collected;
		}
		return false;
	}

}
