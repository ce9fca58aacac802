/*
 * A comment record with its author, parent comment, owning entity and attached media, plus helpers
 * for classifying and displaying it. Several helpers combine the media list entityMediaVoList,
 * treating fileType "2" as audio and "0" as a picture, with the comment's own fileType, fileUrl or
 * status fields, though the order of checks differs per method. level separates top-level comments
 * (1) from children, which take names from the parent entityCommentVo.
 */
package com.calnoria.chating.model.publish;

import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.menu.MediaData;
import com.calnoria.chating.model.rate.EntityComment;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class CommentData implements Serializable {
    public String replyId;
    public String foodId;
    public MenuCard pmsFoodVo;//评论的菜品
	public String id;//id
	public String createDate;//评论时间
	public String owner_id;
	public boolean isPlay;
	public boolean isAudioPlaying;
	public int level;//评论层级
	public String fileType;//文件类型
	public String fileUrl;
	public String com1_user_name;
	public String status;//语音时长
	public int duration;
	public String delFlag;//1-删除  0有效
	public UserDetailInfo2 userVo;//发布者信息
	public List<FileUrlsEntity> entityMediaVoList;//url
	public String primeEntityType;//最初实体类型
	public String primeEntityId;//最初实体ID
	public String entityId;//实体ID
	public String entityType;//实体类型
	public EntityComment entityCommentVo;
	public String msg;
	public UserDetailInfo2 entityOwnerVo;//实体拥有者
	public String entityOwner;//实体拥有者
	public String stId;

	public int commentSubs;//子评论个数
	public int commentNum;
	public int likeNum;//点赞
	public int isChilder;//是否有子评论
	public boolean isLike;//是否赞过
	public MediaData bmsBlogVo;
	public String replyNickName;
	public String commented_id;
	public String comment_type;
	public String commentator_id;
	public String commentator_name;
	public String commentId;

	public boolean collectUser; //是否关注用户
	public int collectUserNum; //关注用户量

	public String getMasterNickName() {
		if (entityOwnerVo!=null) {
			return entityOwnerVo.nickName;
		}
		return "";
	}

	public Object commentVoPage;

	public boolean isCollectUser(){
		return collectUser;
	}

	public int getCollectUserNum() {
		return collectUserNum;
	}

	public void addCollectUserNum() {
		collectUserNum++;
	}

	/**
	 * Scans media in order and returns the id of the first audio entry, or "" when the list is
	 * null or holds no audio.
	 */
	public String getAudioId() {
		if (entityMediaVoList!=null) {
			for (int i = 0; i < entityMediaVoList.size(); i++) {
				if 	(entityMediaVoList.get(i).isAudio()){
					return entityMediaVoList.get(i).id;
				}
			}
		}
		return "";
	}

	/**
	 * 判断data整上是否删除
	 */
	public boolean dataIsDel(){
		// Deleted if delFlag is "1", or if there is no text and every media entry is deleted; an
		// empty list with no text also counts as deleted, while a null list or any text means not
		// deleted.
		if ("1".equals(this.delFlag)) {
			return true;
		}
		if (StringUtils.isEmpty(this.msg)&&entityMediaVoList!=null) {
			for (int i = 0; i < entityMediaVoList.size(); i++) {
				if 	(!entityMediaVoList.get(i).isDel()){
					return false;
				}
			}
			return true;
		} else {
			return false;
		}
	}

	/*
	 * 判断音频是否被删除
	 */
	public boolean audioIsDel(){
		// True only when some audio entry is itself marked deleted; a null list or no audio gives
		// false.
		if (entityMediaVoList!=null) {
			for (int i = 0; i < entityMediaVoList.size(); i++) {
				if 	(entityMediaVoList.get(i).isAudio()&&
						entityMediaVoList.get(i).isDel()){
					return true;
				}
			}
		}
		return false;
	}

	public boolean haveAudio() {
		if (entityMediaVoList!=null&&entityMediaVoList.size()>0) {
			for (int i = 0; i < entityMediaVoList.size(); i++) {
				if 	(entityMediaVoList.get(i).isAudio()){
					return true;
				}
			}
		}
		// Falls back to the comment's own fileType with the same "2" code that isAudio uses.
		if (StringUtils.equals(fileType, "2")) {
			return true;
		}
		return false;
	}

	public List<FileUrlsEntity> getUrls(){
		return entityMediaVoList;
	}


	/**
	 * The first media entry with fileType "2" supplies the duration even when status is set;
	 * status is parsed only when no such entry exists.
	 */
	public long getDuration(){
		if (entityMediaVoList!=null) {
			for (int i = 0; i < entityMediaVoList.size(); i++) {
				if 	(StringUtils.equals("2",entityMediaVoList.get(i).fileType)){
					return Utils.getIntStr(entityMediaVoList.get(i).duration);
				}
			}
		}
		return Utils.getIntStr(status);
	}



	public String getAudioTimeString(long times) {
		// Divides by 1000 to get seconds; below 60 it rounds to whole seconds with a trailing
		// quote, so 12600 gives 13", while 60000 and up go to TimeUtils.getFormatDuration.
		float audioShowTime = times/ 1000f;
		if (audioShowTime < 60f) {
			return (Math.round(audioShowTime)) + "\"";
		}
		return TimeUtils.getFormatDuration(audioShowTime);
	}

	public boolean isChilderData() {
		// Any level other than 1, including 0, counts as a child comment.
		return level != 1;
	}

	public boolean isRecallMaster() {
		// True when a parent comment object exists but its commentId is null or empty.
		return entityCommentVo != null
				&&StringUtils.isEmpty(entityCommentVo.commentId);
	}

	public boolean isChilderView(int pageType, String userId) {
		// Any pageType other than 0, 1 or 2 returns false; pageType 2 reads userVo without a null
		// check, so it needs userVo set.
		if (pageType == 0) {
			//需要过滤层主评论
			return level != 1;
		} else if (pageType == 1) {
			//需要过滤所有主评论，显示为3即显示所有子评论
			return level == 3;
		} else if (pageType == 2) {
			//过滤不是当前用户的评论
			return !StringUtils.equals(userId,userVo.getUserId());
		}
		return false;
	}



	public String getIcon_url() {
		if (userVo!=null) {
			return userVo.getAvatar_url();
		}
		return "";
	}


	public String getCommentNickName() {
		// Child comments take the name from the parent entityCommentVo's user, so child data must
		// carry entityCommentVo and its userVo.
		if (isChilderData()) {
			return entityCommentVo.userVo.getNick_name();
		}
		return this.getNick_name();
	}



	public String getNick_name() {
		if (userVo!=null) {
			return userVo.getNick_name();
		}
		return "";
	}


	public String getUserInfo() {
		if (userVo!=null) {
			return userVo.getUserInfo();
		}
		return "";
	}


	public boolean isAudio(){
		// Unlike haveAudio, only the first media entry is checked, so audio at a later position is
		// not detected here.
		if (StringUtils.equals(fileType, "2")) {
			return true;
		};
		if (entityMediaVoList!=null&&entityMediaVoList.size()>0) {
			if 	(StringUtils.equals("2",entityMediaVoList.get(0).fileType)){
				return true;
			}
		}
		return false;
	}

	public boolean isPic(){
		// Same order as isAudio with code "0": own fileType first, then only the first media
		// entry.
		if (StringUtils.equals(fileType,"0")) {
			return true;
		};
		if (entityMediaVoList!=null&&entityMediaVoList.size()>0) {
			if 	(StringUtils.equals("0",entityMediaVoList.get(0).fileType)){
				return true;
			}
		}
		return false;
	}


	public boolean isLike(){
		return isLike;
	}



	public int getLike_num() {
		return likeNum;
	}

	public void setLike_num(int likeNum) {
		this.likeNum = likeNum;
	}

	public void setLike_status(boolean isLike) {
		this.isLike = isLike;
	}


	public String getOwner_id() {
		return owner_id;
	}


	public String getCom1_user_name() {
		return com1_user_name;
	}


	public void setCom1_user_name(String com1_user_name) {
		this.com1_user_name = com1_user_name;
	}


	public boolean isPlay() {
		return isPlay;
	}


	public void setOwner_id(String owner_id) {
		this.owner_id = owner_id;
	}


	public String getFile_url() {
		// A non-empty fileUrl wins; otherwise the URL of the first audio ("2") media entry is
		// used, else "".
		if (!StringUtils.isEmpty(fileUrl)) {
			return fileUrl;
		}
		if (entityMediaVoList!=null&&entityMediaVoList.size()>0) {
			for (int i = 0; i < entityMediaVoList.size(); i++) {
				if 	(StringUtils.equals(entityMediaVoList.get(i).fileType,"2")){
					return entityMediaVoList.get(i).fileUrl;
				}
			}
		}
		return "";
	}


	public void setFile_url(String file_url) {
		this.fileUrl = file_url;
	}


	public String getMsg() {

		return msg;
	}


	public void setMsg(String msg) {

		this.msg = msg;
	}


	/**
	 * Reads userVo.icon directly, whereas getIcon_url calls userVo.getAvatar_url(); the setter
	 * drops the value when userVo is null.
	 */
	public String getAvatar_url() {

		if (userVo!=null) {
			return userVo.icon;
		}
		return "";
	}

	public void setAvatar_url(String avatar_url) {
		if (userVo!=null) {
			userVo.icon=avatar_url;
		}
	}


	public String getCommented_id() {

		return commented_id;
	}


	public void setCommented_id(String commented_id) {

		this.commented_id = commented_id;
	}


	public String getComment_type() {

		return comment_type;
	}


	public void setComment_type(String comment_type) {

		this.comment_type = comment_type;
	}


	public String getCommentator_id() {

		return commentator_id;
	}

	public void setCommentator_id(String commentator_id) {

		this.commentator_id = commentator_id;
	}


	public String getCommentator_name() {
		// The user's nickname takes precedence; the stored commentator_name is returned only when
		// userVo is null.
		if (userVo!=null) {
			return userVo.getNick_name();
		}
		return commentator_name;
	}


	public void setCommentator_name(String commentator_name) {

		this.commentator_name = commentator_name;
	}


	/**
	 * Aliases createDate; getComment_id and setComment_id likewise alias id.
	 */
	public String getComment_date() {

		return createDate;
	}


	public void setComment_date(String comment_date) {
		this.createDate = comment_date;
	}


	public String getComment_id() {
		return id;
	}


	public void setComment_id(String comment_id) {

		this.id = comment_id;
	}

}
