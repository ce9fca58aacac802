/*
 * Describes one background-music group or track for display and local caching. The isLong field
 * also works as a kind marker: getHistoryModel sets it to "history" and getLocalModel to "local",
 * isHistory and isLocalPath test it, and getLocalPath picks the cached file's extension from it.
 * The snake-case accessors map onto the camelCase fields, and file_url and music_id are reachable
 * only through them.
 */
package com.calnoria.chating.model.publish;

import com.calnoria.chating.tools.Constants;

import org.apache.commons.lang.StringUtils;

public class MusicGroupModel {

	public String id, tagValue, imgPath, imgPathLatest, isLong, duration;
	@Deprecated
	public String tagId;
	public String userId;
	public String tagType;
	public String url;
	public String checkPath;
	public String title;
	public boolean isPlaying, isSelect;
	/**
	 * -1 is the unset value for left and right.
	 */
	public int left = -1, right = -1;
	public boolean isUserAdd;
	public MmsMusicVo mmsMusicVo;
	public MmsMusicVo mmsAudioVo;//自己录的音频
	public boolean isMaster;//主音轨

	public static class MmsMusicVo {
		public String url, duration, title, id;
	}

	private String file_url;
	private String music_id;

	/**
	 * A fixed "listened" group with preset icon URLs; its id stays null.
	 */
	public static MusicGroupModel getHistoryModel() {
		MusicGroupModel result = new MusicGroupModel();
		result.tagValue = "听过";
		result.imgPathLatest = "https://res.app.example/001/bg_music/class/erji-hei.png";
		result.checkPath = "https://res.app.example/001/bg_music/class/erji-huang.png";
		result.isLong = "history";
		return result;
	}

	public static MusicGroupModel getLocalModel(String path) {
		MusicGroupModel result = new MusicGroupModel();
		result.tagValue = "本地音乐";
		result.imgPathLatest = path;
		result.isLong = "local";
		// Its id equals the marker "local", so a list can find it by id.
		result.id = result.isLong;
		return result;
	}

	/**
	 * True only when isLong is null or empty; the local group built above sets it to "local", so
	 * it returns false here.
	 */
	public boolean isLocalPath() {
		return StringUtils.isEmpty(isLong);
	}

	public boolean isHistory() {
		return StringUtils.equals("history", isLong);
	}

	public String getLocalPath() {
		// The file name is the id under SAVED_FILE_PATH_BGMUSIC: id "7" gives "7.aac" when isLong
		// is empty and "7.mp3" otherwise.
		return isLocalPath() ? Constants.SAVED_FILE_PATH_BGMUSIC + "/" + id + ".aac" : Constants.SAVED_FILE_PATH_BGMUSIC + "/" + id + ".mp3";
	}

	public String getShowGroupName() {
		if (StringUtils.isEmpty(tagValue))
			return "";
		// A label of exactly four characters is shown on two lines, so "abcd" becomes "ab\ncd";
		// other lengths are returned as is.
		if (tagValue.length() == 4) {
			StringBuilder sb = new StringBuilder(tagValue.substring(0, 2));
			sb.append("\n").append(tagValue.substring(2, 4));
			return sb.toString();
		}
		return tagValue;
	}

	public MusicGroupModel() {
		super();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTag_id() {
		return tagId;
	}

	public void setTag_id(String tagId) {
		this.tagId = tagId;
	}

	public String getTag_value() {
		return tagValue;
	}

	public void setTag_value(String tagValue) {
		this.tagValue = tagValue;
	}

	public String getImg_path() {
		return imgPath;
	}

	public void setImg_path(String imgPath) {
		this.imgPath = imgPath;
	}

	public String getImg_path_latest() {
		return imgPathLatest;
	}

	public void setImg_path_latest(String imgPathLatest) {
		this.imgPathLatest = imgPathLatest;
	}

	public String getIs_long() {
		return isLong;
	}

	public void setIs_long(String isLong) {
		this.isLong = isLong;
	}

	public String getMusic_id() {
		return music_id;
	}

	public void setMusic_id(String music_id) {
		this.music_id = music_id;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getFile_url() {
		return file_url;
	}

	public void setFile_url(String file_url) {
		this.file_url = file_url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
