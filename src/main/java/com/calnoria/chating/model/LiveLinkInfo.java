/*
 * Carries the fields of one live-session message. Public fields hold sender, room, group, target
 * user and music settings. Private fields, reached through accessors, hold a linked participant's
 * name, id, play URL, image, position, link state and mix id.
 */
package com.calnoria.chating.model;

public class LiveLinkInfo
{
	public String link_model; // 标识连麦信息
	public String createTime;
	public String msg;
	public String nickName;
	public String sex;
	public String type;
	public String userIds;
	public String userType;
	public String title;
	public String iconUrl;

	public String roomId;
	public String groupId;
	public String targetUserId;// 目标用户

	public String musicTitle;// 音乐标题
	public String musicOpen;// 音乐是否开启
	public String musicUrl;// 音乐文件地址

	/**
	 * These strings start as a single space, not empty, so they are non-empty until set; mixId
	 * alone starts as the empty string.
	 */
	private String nick_name = " "; // 连麦
	private String userId = " ";
	private String playUrl = " ";
	private String imgUrl = " ";
	private int playPosition = 0;
	private boolean isLinked = false;
	private String mixId = "";

	public String getMixId()
	{
		return mixId;
	}

	public void setMixId(String mixId)
	{
		this.mixId = mixId;
	}

	public String getImgUrl()
	{
		return imgUrl;
	}

	public void setImgUrl(String imgUrl)
	{
		this.imgUrl = imgUrl;
	}

	public boolean isLinked()
	{
		return isLinked;
	}

	public void setLinked(boolean linked)
	{
		isLinked = linked;
	}

	public int getPlayPosition()
	{
		return playPosition;
	}

	public void setPlayPosition(int playPosition)
	{
		this.playPosition = playPosition;
	}

	public String getNick_name()
	{
		return nick_name;
	}

	public void setNick_name(String nick_name)
	{
		this.nick_name = nick_name;
	}

	/**
	 * getUser_id and setUser_id read and write the field userId despite the snake_case accessor
	 * names.
	 */
	public String getUser_id()
	{
		return userId;
	}

	public void setUser_id(String user_id)
	{
		this.userId = user_id;
	}

	public String getPlayUrl()
	{
		return playUrl;
	}

	public void setPlayUrl(String playUrl)
	{
		this.playUrl = playUrl;
	}
}
