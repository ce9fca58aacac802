/*
 * Plain data holder for one comment record. It has thirteen private fields: twelve Strings and the
 * boolean is_master. Each field has a getter and a setter that read or write it directly, with no
 * checks, conversion or defaults. Any String never set stays null, and is_master stays false.
 */
package com.calnoria.chating.model;

public class CommentEntity
{
	private String entity_id;
	private String com1_user_name;
	/**
	 * del_flag is kept as text, not a boolean, so deciding which values mean deleted is left to
	 * callers.
	 */
	private String del_flag;
	private String file_url;
	private boolean is_master;
	private String commentator_name;
	private String avatar_url;
	/**
	 * commented_id and commentator_id are stored side by side, and nothing here ties one to the
	 * other.
	 */
	private String commented_id;
	private String comment_type;
	private String owner_id;
	private String commentator_id;
	/**
	 * comment_date is plain text; no parsing or format check is done on get or set.
	 */
	private String comment_date;
	private String comment_id;

	public String getEntity_id()
	{

		return entity_id;

	}

	public void setEntity_id(String entity_id)
	{

		this.entity_id = entity_id;

	}

	public String getCom1_user_name()
	{

		return com1_user_name;

	}

	public void setCom1_user_name(String com1_user_name)
	{

		this.com1_user_name = com1_user_name;

	}

	public String getDel_flag()
	{

		return del_flag;

	}

	public void setDel_flag(String del_flag)
	{

		this.del_flag = del_flag;

	}

	public String getFile_url()
	{

		return file_url;

	}

	public void setFile_url(String file_url)
	{

		this.file_url = file_url;

	}

	/**
	 * Because the boolean field name already starts with is, the bean-style getter becomes
	 * isIs_master.
	 */
	public boolean isIs_master()
	{

		return is_master;

	}

	public void setIs_master(boolean is_master)
	{

		this.is_master = is_master;

	}

	public String getCommentator_name()
	{

		return commentator_name;

	}

	public void setCommentator_name(String commentator_name)
	{

		this.commentator_name = commentator_name;

	}

	public String getAvatar_url()
	{

		return avatar_url;

	}

	public void setAvatar_url(String avatar_url)
	{

		this.avatar_url = avatar_url;

	}

	public String getCommented_id()
	{

		return commented_id;

	}

	public void setCommented_id(String commented_id)
	{

		this.commented_id = commented_id;

	}

	public String getComment_type()
	{

		return comment_type;

	}

	public void setComment_type(String comment_type)
	{

		this.comment_type = comment_type;

	}

	public String getOwner_id()
	{

		return owner_id;

	}

	public void setOwner_id(String owner_id)
	{

		this.owner_id = owner_id;

	}

	public String getCommentator_id()
	{

		return commentator_id;

	}

	public void setCommentator_id(String commentator_id)
	{

		this.commentator_id = commentator_id;

	}

	public String getComment_date()
	{

		return comment_date;

	}

	public void setComment_date(String comment_date)
	{

		this.comment_date = comment_date;

	}

	public String getComment_id()
	{

		return comment_id;

	}

	public void setComment_id(String comment_id)
	{

		this.comment_id = comment_id;

	}
}
