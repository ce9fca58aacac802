/*
 * Holds the fields of one collected blog entry, with plain getters and setters, plus helpers for
 * its audio length. The length arrives as text with minute and second marks;
 * getAudioTimeMillisecond parses that text to milliseconds, and getAudioTimeString(long) turns
 * milliseconds back into a display string. The no-argument getAudioTimeString chains the two, so
 * any accepted input form comes out in one display format.
 */
package com.calnoria.chating.model.publish;

import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;

import org.apache.commons.lang.StringUtils;

public class FavBlog {

	private String file_url;// 文件地址
	private String collect_date;
	private String msg;// 文本信息
	private String old_blog_id;
	private String cover_nick_name;
	private String link;// 链接地址
	private String send_date;
	private String blog_id;
	private String items;
	private String target;
	private int comment_num;
	private String collect_type;
	private String file_type;// 文件类型
	private String collect_id;
	/**
	 * Audio length as text, in the forms getAudioTimeMillisecond accepts: minutes'seconds",
	 * seconds" or bare seconds.
	 */
	private String audio_duration;
	private String read_type;
	private int share;// 分享次数
	private String share_map;// 分享渠道和次数
	private int num;// 总读取数
	private String cover;

	private int msg_type;// 消息类型
	private String cover_url;// 封面图
	private int like_num;// 点赞数
	private int forward_num;

	private boolean is_exist;// 标记某条blog 是否存在
	private boolean has_comment;// 是否有评论
	/**
	 * An int flag, unlike the boolean flags beside it.
	 */
	private int like_status;// 是否已经like

	private boolean mine;// 是否是自己

	public String getRead_type() {
		return read_type;
	}

	public void setRead_type(String read_type) {
		this.read_type = read_type;
	}

	public String getCollect_id() {
		return collect_id;
	}

	public void setCollect_id(String collect_id) {
		this.collect_id = collect_id;
	}

	public String getOld_blog_id() {
		return old_blog_id;
	}

	public void setOld_blog_id(String old_blog_id) {
		this.old_blog_id = old_blog_id;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public int getComment_num() {
		return comment_num;
	}

	public void setComment_num(int comment_num) {
		this.comment_num = comment_num;
	}

	public String getFile_url() {
		return file_url;
	}

	public void setFile_url(String file_url) {
		this.file_url = file_url;
	}

	public String getAudio_duration() {
		return audio_duration;
	}

	public void setAudio_duration(String audio_duration) {
		this.audio_duration = audio_duration;
	}

	public int getForward_num() {
		return forward_num;
	}

	public void setForward_num(int forward_num) {
		this.forward_num = forward_num;
	}

	public String getShare_map() {
		return share_map;
	}

	public void setShare_map(String share_map) {
		this.share_map = share_map;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public boolean is_exist() {
		return is_exist;
	}

	public void setIs_exist(boolean is_exist) {
		this.is_exist = is_exist;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getCollect_date() {
		return collect_date;
	}

	public void setCollect_date(String collect_date) {
		this.collect_date = collect_date;
	}

	public int getLike_status() {
		return like_status;
	}

	public void setLike_status(int like_status) {
		this.like_status = like_status;
	}

	public String getCollect_type() {
		return collect_type;
	}

	public void setCollect_type(String collect_type) {
		this.collect_type = collect_type;
	}

	public String getSend_date() {
		return send_date;
	}

	public void setSend_date(String send_date) {
		this.send_date = send_date;
	}

	public boolean isHas_comment() {
		return has_comment;
	}

	public void setHas_comment(boolean has_comment) {
		this.has_comment = has_comment;
	}

	public String getFile_type() {
		return file_type;
	}

	public void setFile_type(String file_type) {
		this.file_type = file_type;
	}

	public int getShare() {
		return share;
	}

	public void setShare(int share) {
		this.share = share;
	}

	public boolean isMine() {
		return mine;
	}

	public void setMine(boolean mine) {
		this.mine = mine;
	}

	public int getLike_num() {
		return like_num;
	}

	public void setLike_num(int like_num) {
		this.like_num = like_num;
	}

	public String getCover_url() {
		return cover_url;
	}

	public void setCover_url(String cover_url) {
		this.cover_url = cover_url;
	}

	public String getBlog_id() {
		return blog_id;
	}

	public void setBlog_id(String blog_id) {
		this.blog_id = blog_id;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getCover_nick_name() {
		return cover_nick_name;
	}

	public void setCover_nick_name(String cover_nick_name) {
		this.cover_nick_name = cover_nick_name;
	}

	public int getMsg_type() {
		return msg_type;
	}

	public void setMsg_type(int msg_type) {
		this.msg_type = msg_type;
	}

	public String getItems() {
		return items;
	}

	public void setItems(String items) {
		this.items = items;
	}

	public String getAudioTimeString() {
		// Parses the stored text and reformats it, so "1'05\"" comes back in the display form for
		// 65 seconds.
		return getAudioTimeString(getAudioTimeMillisecond());
	}

	public long getAudioTimeMillisecond() {
		// A null or empty duration yields 0 ms.
		if (StringUtils.isEmpty(audio_duration))
			return 0;
		long r = 0;
		// With a minute mark, "1'05\"" splits into "1" and "05\"", the quote is stripped, and 1*60
		// + 5 gives 65 seconds.
		if (audio_duration.contains("'")) {
			String[] jl = audio_duration.split("'");
			// The 60L literal makes the minutes product a long.
			r = Utils.getIntStr(jl[0]) * 60L + Utils.getIntStr(jl[1].replace("\"", ""));
		} else if (audio_duration.contains("\""))
			r = Utils.getIntStr(audio_duration.split("\"")[0]);
		else
			r = Utils.getIntStr(audio_duration);
		// For "42\"" or plain "42" the result is 42000 ms.
		return r * 1000;
	}

	public String getAudioTimeString(long time) {
		// Works in seconds as a float, so 42500 ms becomes 42.5.
		float jisuan = time / 1000f;
		// Under a minute the seconds are rounded and marked with a double quote, so 42.5 gives
		// "43\"" and 59.6 gives "60\""; longer values are formatted by
		// TimeUtils.getFormatDuration.
		if (jisuan < 60)
			return Math.round(jisuan) + "\"";
		else
			return TimeUtils.getFormatDuration(jisuan);
	}

}
