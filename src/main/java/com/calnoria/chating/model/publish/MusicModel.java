/*
 * Holds a music tag's value and two image paths, and maps the image path to a file name in the
 * background-music folder. getLocalPath keeps only the last path segment, so different folders
 * with the same file name share one local file.
 */
package com.calnoria.chating.model.publish;

import com.calnoria.chating.tools.Constants;

import org.apache.commons.lang.StringUtils;

public class MusicModel {

	public String tag_value, img_path, img_path_latest;

	public String getLocalPath() {
		// Null is returned for a null or empty img_path, not an empty string.
		String result = null;
		if (StringUtils.isEmpty(img_path))
			return result;
		String[] img_def = img_path.split("/");
		// "a/b/c.mp3" maps to SAVED_FILE_PATH_BGMUSIC + "/c.mp3"; a path with no slash is used
		// whole.
		result = Constants.SAVED_FILE_PATH_BGMUSIC + "/" + img_def[img_def.length - 1];
		return result;
	}

	public MusicModel() {
		super();

	}

	public MusicModel(String tag_value, String img_path, String img_path_latest) {
		super();
		this.tag_value = tag_value;
		this.img_path = img_path;
		this.img_path_latest = img_path_latest;
	}

	public String getTag_value() {
		return tag_value;
	}

	public void setTag_value(String tag_value) {
		this.tag_value = tag_value;
	}

	public String getImg_path() {
		return img_path;
	}

	public void setImg_path(String img_path) {
		this.img_path = img_path;
	}

	public String getImg_path_latest() {
		return img_path_latest;
	}

	public void setImg_path_latest(String img_path_latest) {
		this.img_path_latest = img_path_latest;
	}

}
