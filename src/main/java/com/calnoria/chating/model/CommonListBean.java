/*
 * Serializable row model holding a title, an optional description, a checked flag, a reminder flag
 * with its message, and an int tag id. Five constructors each set a different subset. Fields a
 * constructor skips keep Java defaults: null, false or 0.
 */
package com.calnoria.chating.model;

import java.io.Serializable;

public class CommonListBean implements Serializable
{

	private String title;
	private String describe;
	/**
	 * showRemind and remindMsg are public with no accessors; only the (String, boolean, String)
	 * constructor or direct writes set them.
	 */
	public boolean showRemind;
	public String remindMsg;
	private boolean isCheck;

	private int tagId;

	public CommonListBean(boolean isCheck, String title, String describe)
	{

		this.isCheck=isCheck;
		this.title=title;
		this.describe=describe;

	}

	/**
	 * This constructor leaves describe null and isCheck false.
	 */
	public CommonListBean(String title, int tagId)
	{

		this.title=title;
		this.tagId=tagId;

	}

	public boolean isCheck()
	{

		return isCheck;

	}

	public void setCheck(boolean isCheck)
	{

		this.isCheck=isCheck;

	}

	public String getTitle()
	{

		return title;

	}

	public void setTitle(String title)
	{

		this.title=title;

	}

	public String getDescribe()
	{

		return describe;

	}

	public void setDescribe(String describe)
	{

		this.describe=describe;

	}

	public CommonListBean(String title, boolean showRemind, String remindMsg)
	{

		this.title=title;
		this.showRemind=showRemind;
		this.remindMsg=remindMsg;

	}

	public CommonListBean(String title)
	{

		this.title=title;

	}

	public CommonListBean(String title, String describe)
	{

		this.title=title;
		this.describe=describe;

	}

	public int getTagId()
	{
		return tagId;
	}

	public void setTagId(int tagId)
	{
		this.tagId = tagId;
	}
}
