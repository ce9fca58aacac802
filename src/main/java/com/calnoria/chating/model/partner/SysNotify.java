/*
 * Notification model whose getters each reparse the JSON text in notifyInfo through
 * JSONUtil.getStringMap to read one key, returning "" when notifyInfo is empty. getShowMsg builds
 * the display text from msg, falling back on msg_type and chat_msg_type. The isPic, isVideo,
 * isAuido and isWritting checks match getFileType against "0" to "3", so they depend on the
 * file_type key in notifyInfo.
 */
package com.calnoria.chating.model.partner;

import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.utils.JSONUtil;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class SysNotify{
	public String	notify_id;
	private String msg;
	public String  title; 
	public String  miniTitle;  
	public String  content; 
	public String	notifyInfo; 
	public String	chat_msg_type; 
	public List<FileUrlsEntity> entityMediaVoList;
	public int		subs; 
	public String	update_date; 
	public String nick_name;
	public String inviteCode;
	public String order_type;
	
	/**
	 * The literal is the receiver of equals, so a null msg_type gives false rather than throwing.
	 */
	public boolean isOrder() {
		return "-1".equals(msg_type) || "-2".equals(msg_type) || "-3".equals(msg_type);
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getShowMsg() {

		// A non-empty msg always wins. Otherwise only msg_type "-11" maps chat_msg_type "1", "2"
		// or "3" to a bracketed label; for example, an empty msg with chat_msg_type "2" gives
		// "[图片]". Every other case falls through to "".
		if (!StringUtils.isEmpty(msg)) {
			return msg;
		} else if ("-11".equals(msg_type)) {
			if (StringUtils.equals(chat_msg_type, String.valueOf(1))) {
				return "[语音]";
			} else if (StringUtils.equals(chat_msg_type, String.valueOf(2))) {
				return "[图片]";
			} else if (StringUtils.equals(chat_msg_type, String.valueOf(3))) {
				return "[红包]";
			}
		}

		return "";
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getMsg_type() {
		return msg_type;
	}

	public void setMsg_type(String msg_type) {
		this.msg_type = msg_type;
	}

	private String createDate;
	private String msg_type;

	public String getNotifyType() {
		if(StringUtils.isEmpty(notifyInfo)){
			return "";
		}
		// No cached map is kept, so each getter call parses notifyInfo again. A missing key gives
		// null + "", which is the string "null", not "".
		Map<String,Object> map=JSONUtil.getStringMap(notifyInfo);
		return map.get("notifyEo")+"";
	}

	
	public String getSenderId() {
		if(StringUtils.isEmpty(notifyInfo)){
			return "";
		}
		Map<String,Object> map=JSONUtil.getStringMap(notifyInfo);
		return map.get("sender")+"";
	}

	public String getNotifyClockId(){
		if(StringUtils.isEmpty(notifyInfo)){
			return "";
		}
		Map<String,Object> map=JSONUtil.getStringMap(notifyInfo);
		return map.get("clockId")+"";
	}

    
	public String getEntityType(){
		if(StringUtils.isEmpty(notifyInfo)){
			return "";
		}
		Map<String,Object> map=JSONUtil.getStringMap(notifyInfo);
		return map.get("entity_type")+"";
	}
	
	public String getEntityId(){
		if(StringUtils.isEmpty(notifyInfo)){
			return "";
		}
		Map<String,Object> map=JSONUtil.getStringMap(notifyInfo);
		return map.get("entity_id")+"";
	}
	
	public String getFileType(){
		if(StringUtils.isEmpty(notifyInfo)){
			return "";
		}
		Map<String,Object> map=JSONUtil.getStringMap(notifyInfo);
		return map.get("file_type")+"";
	}

	public String getUserId(){
		if(StringUtils.isEmpty(notifyInfo)){
			return "";
		}
		Map<String,Object> map=JSONUtil.getStringMap(notifyInfo);
		return map.get("user_id")+"";
	}	
	
	public boolean isPic(){
		// If file_type is absent, getFileType returns "null", so all four file checks are false.
		if("0".equals(getFileType())){
			return true;
		}
		return false;
	}

	public boolean isVideo(){

		if("1".equals(getFileType())){
			return true;
		}
		return false;
	}

	public boolean isAuido(){

		if("2".equals(getFileType())){
			return true;
		}
		return false;
	}

	public boolean isWritting(){

		if("3".equals(getFileType())){
			return true;
		}
		return false;
	}	
	

}
