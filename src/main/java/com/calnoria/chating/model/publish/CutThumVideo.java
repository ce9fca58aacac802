/*
 * Holds the editing state of one video clip: its source file and length, optional trim bounds,
 * filter index, playback speed, sticker views and a list of voice recordings. The trim getters
 * treat a zero end bound as "no trim" and fall back to the whole clip. The have-change checks
 * compare speed, filter and stickers with their defaults, and reSetData restores those defaults.
 * Recordings are added, looked up by time or by exact video span, and cleared; clearing also
 * deletes their files.
 */
package com.calnoria.chating.model.publish;

import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.utils.ConstantFilters;
import com.calnoria.chating.view.selfview.videoEdit.BaseImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CutThumVideo {

	/**
	 * Sticker views placed on the clip; a non-empty list counts as a sticker change in
	 * haveChangeSticker.
	 */
	public ArrayList<BaseImageView> mViews = new ArrayList<>();
	public String filePath;
	public String coverUrl_Static;// 静态路径
	public String coverUrl;
	/**
	 * timeSecond is the clip length in seconds, while the trim bounds are in milliseconds, as
	 * getCutEndWS multiplies timeSecond by 1000.
	 */
	public long timeSecond, cutStartWS, cutEndWS;

	public String padFilePath;// 画布背景路径

	public List<AudioFileModel> audioPaths;// 录音录制
	public boolean isSelectBg;// 是否选中画布
	public boolean beSelect;
	public int filterPosition = 0;
	public float speed = 1;

	public long getCutStartWS() {
		// The start bound counts only when an end bound is set, so a stray start with cutEndWS of
		// 0 still reads as 0.
		return cutEndWS > 0 ? cutStartWS : 0;
	}

	public long getCutEndWS() {
		// With no trim, a clip of timeSecond 12 reports an end of 12000.
		return cutEndWS > 0 ? cutEndWS : timeSecond * 1000;
	}

	public String getFilterString() {
		// filterPosition must be a valid index into FILTERS, or the array access throws.
		return ConstantFilters.FILTERS[filterPosition];
	}

	public String getCurrentTimeFile(long time) {
		if (audioPaths != null && audioPaths.size() > 0) {
			for (int i = 0; i < audioPaths.size(); i++) {
				// Both bounds are inclusive; when ranges overlap, the recording earliest in the
				// list wins.
				if (time <= audioPaths.get(i).endTime && time >= audioPaths.get(i).startTime) {
					return audioPaths.get(i).filePath;
				}
			}
		}
		return null;
	}

	public boolean checkHaveSomeTime(long sWS, long eWS) {
		if (audioPaths != null && audioPaths.size() > 0) {
			for (int i = 0; i < audioPaths.size(); i++) {
				// The BigDecimal comparison of each difference with zero is an exact equality
				// test, so true only for a recording whose video span starts at sWS and ends at
				// eWS.
				if (new BigDecimal(sWS - audioPaths.get(i).videoStartTime).compareTo(new BigDecimal(0)) == 0 && new BigDecimal(eWS - audioPaths.get(i).videoEndTime).compareTo(new BigDecimal(0)) == 0) {
					return true;
				}
			}
		}
		return false;
	}

	public void addAudioPaths(AudioFileModel path) {
		// The list is created on first add, so it stays null for a clip that never got a
		// recording.
		if (audioPaths == null)
			audioPaths = new ArrayList<>();
		audioPaths.add(path);
	}

	// 删除currentAudioModel
	public void delAudioPath(AudioFileModel currentAudioModel) {
		if (audioPaths != null)
			audioPaths.remove(currentAudioModel);
	}

	public void clearAudioPath() {
		if (audioPaths != null && audioPaths.size() > 0) {
			for (int i = 0; i < audioPaths.size(); i++) {
				// Each recording's file is deleted before the list is emptied.
				FileUtils.deleteFile(audioPaths.get(i).filePath);
			}
			audioPaths.clear();
		}

	}

	public boolean haveRecordAudio() {
		if (audioPaths != null && audioPaths.size() > 0)
			return true;
		else
			return false;
	}

	public boolean haveEverChange() {
		// Recordings and trim bounds do not count as changes here.
		return haveChangeSpeed() || haveChangeFilter() || haveChangeSticker();
	}

	public boolean haveChangeSticker() {
		return mViews != null && mViews.size() > 0;
	}

	public boolean haveChangeSpeed() {
		// new BigDecimal(float) keeps the exact value, so only a speed of exactly 1 reads as
		// unchanged.
		return new BigDecimal(speed).compareTo(new BigDecimal(1)) != 0;
	}

	public boolean haveChangeFilter() {
		return filterPosition != 0;
	}

	/**
	 * Recordings, file paths and cover fields are left as they are.
	 */
	public void reSetData() {
		speed = 1;
		filterPosition = 0;
		if (mViews != null)
			mViews.clear();
		cutStartWS = 0;
		cutEndWS = 0;
	}

	public CutThumVideo copy() {
		// Trim bounds are not carried over, so the copy reports the full clip through its getters.
		CutThumVideo result = new CutThumVideo();
		result.filePath = filePath;
		result.coverUrl = coverUrl;
		result.coverUrl_Static = coverUrl_Static;
		result.timeSecond = timeSecond;
		result.isSelectBg = isSelectBg;
		result.beSelect = beSelect;
		result.padFilePath = padFilePath;
		result.speed = speed;
		if (audioPaths != null) {
			result.audioPaths = new ArrayList<>();
			// The copy gets its own lists, but the recording and view objects in them are shared
			// with the original.
			result.audioPaths.addAll(audioPaths);
		}
		if (mViews != null) {
			result.mViews = new ArrayList<>();
			result.mViews.addAll(mViews);
		}
		result.filterPosition = filterPosition;
		return result;
	}
}
