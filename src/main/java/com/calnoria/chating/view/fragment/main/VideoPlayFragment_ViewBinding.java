/*
 * Connects VideoPlayFragment to its layout. It finds the player surface, the image and audio-panel
 * views, the counters, the seek bar and the scroll view, and stores them in the fragment's fields.
 * It also wires eight clickable views to the fragment: six route to audioItemClick, and
 * img_audio_before and img_audio_next route to itemClick. Every clickable view is also kept in
 * this binding's own fields, so unbind can detach its listener even when the fragment holds no
 * field for it. unbind clears the fragment fields first, then the listeners, and may run only
 * once.
 */
package com.calnoria.chating.view.fragment.main;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.JellyScrollView;
import com.calnoria.chating.view.selfview.NumPeopleTextView;

public class VideoPlayFragment_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind, which sets it to null and uses that to reject a
	 * second call.
	 */
	private VideoPlayFragment target;

	/**
	 * For ll_share1, fl_dan1, fl_room1, fl_fav_user1 and the two img_audio views, these fields are
	 * the only references, because the fragment has no field for them.
	 */
	private View rlGood1View;
	private View flReward1View;
	private View llShare1View;
	private View flDan1View;
	private View flRoom1View;
	private View flFavUser1View;
	private View imgAudioBeforeView;
	private View imgAudioNextView;

	@UiThread
	public VideoPlayFragment_ViewBinding(final VideoPlayFragment target, View source) {
		this.target = target;

		// One local is reused for each clickable view: it is looked up, stored, and given a
		// listener before the next lookup overwrites it.
		View view;
		target.imageView = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imageView'", ImageView.class);
		target.surfaceView = Utils.findRequiredViewAsType(source, R.id.base_player_gl_view, "field 'surfaceView'", SurfaceView.class);
		target.flAudio = Utils.findRequiredViewAsType(source, R.id.fl_audio, "field 'flAudio'", FrameLayout.class);
		target.imgAudioBigBg = Utils.findRequiredViewAsType(source, R.id.img_audio_bigbg, "field 'imgAudioBigBg'", ImageView.class);
		target.tvAudioTitleSingle = Utils.findRequiredViewAsType(source, R.id.tv_audio_title_single, "field 'tvAudioTitleSingle'", TextView.class);
		target.tvAudioTitle = Utils.findRequiredViewAsType(source, R.id.tv_audio_title, "field 'tvAudioTitle'", TextView.class);
		target.imgBase = Utils.findRequiredViewAsType(source, R.id.img_base, "field 'imgBase'", ImageView.class);
		target.viewStubAudio = Utils.findRequiredView(source, R.id.view_stub_audio, "field 'viewStubAudio'");
		target.tvMsgAudio = Utils.findRequiredViewAsType(source, R.id.tv_msg_audio, "field 'tvMsgAudio'", TextView.class);
		// The description names both the field and the handler, so a missing-view error says which
		// binding failed.
		view = Utils.findRequiredView(source, R.id.rl_good1, "field 'rlGood1' and method 'audioItemClick'");
		target.rlGood1 = view;
		rlGood1View = view;
		// Clicks are debounced. After one click, further clicks on any debounced view are ignored
		// until a posted re-enable runs on the main thread, so a fast double tap calls the handler
		// once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// target is final so the anonymous listener can capture it. The view therefore
				// holds the fragment through this listener until unbind removes it.
				target.audioItemClick(p0);
			}
		});
		target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num1, "field 'tvShareNum'", NumPeopleTextView.class);
		target.imgAudioCover = Utils.findRequiredViewAsType(source, R.id.img_audio_cover, "field 'imgAudioCover'", ImageView.class);
		target.flAudioSeek = Utils.findRequiredView(source, R.id.fl_audio_seek, "field 'flAudioSeek'");
		target.audioSeekBar = Utils.findRequiredViewAsType(source, R.id.audio_seek_bar, "field 'audioSeekBar'", SeekBar.class);
		target.tvAudioPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_play_time, "field 'tvAudioPlayTime'", TextView.class);
		target.audioStatus = Utils.findRequiredViewAsType(source, R.id.audio_status, "field 'audioStatus'", ImageView.class);
		target.tvAudioSumTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_sum_time, "field 'tvAudioSumTime'", TextView.class);
		target.flTouch = Utils.findRequiredViewAsType(source, R.id.fl_touch, "field 'flTouch'", FrameLayout.class);
		target.flImgBase = Utils.findRequiredView(source, R.id.fl_img_base, "field 'flImgBase'");
		target.imgFavUser1 = Utils.findRequiredViewAsType(source, R.id.img_fav_user1, "field 'imgFavUser1'", ImageView.class);
		target.jellyScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view_long, "field 'jellyScrollView'", JellyScrollView.class);
		target.llProBottom1 = Utils.findRequiredView(source, R.id.ll_pro_bottom1, "field 'llProBottom1'");
		target.imgGood = Utils.findRequiredViewAsType(source, R.id.img_good1, "field 'imgGood'", ImageView.class);
		target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num1, "field 'tvGoodNum'", NumPeopleTextView.class);
		target.tvDanNum = Utils.findRequiredViewAsType(source, R.id.tv_dan_num1, "field 'tvDanNum'", NumPeopleTextView.class);
		view = Utils.findRequiredView(source, R.id.fl_reward1, "field 'flReward1' and method 'audioItemClick'");
		target.flReward1 = view;
		flReward1View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.audioItemClick(p0);
			}
		});
		// Bound for its click only; llShare1View is the sole reference this binding keeps to it.
		view = Utils.findRequiredView(source, R.id.ll_share1, "method 'audioItemClick'");
		llShare1View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.audioItemClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.fl_dan1, "method 'audioItemClick'");
		flDan1View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.audioItemClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.fl_room1, "method 'audioItemClick'");
		flRoom1View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.audioItemClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.fl_fav_user1, "method 'audioItemClick'");
		flFavUser1View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.audioItemClick(p0);
			}
		});
		// Unlike the six views above, the two img_audio views call itemClick rather than
		// audioItemClick.
		view = Utils.findRequiredView(source, R.id.img_audio_before, "method 'itemClick'");
		imgAudioBeforeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.itemClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.img_audio_next, "method 'itemClick'");
		imgAudioNextView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.itemClick(p0);
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		VideoPlayFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// The fragment's fields are cleared first. The listener references below belong to this
		// binding, so they are still valid at that point.
		target.imageView = null;
		target.surfaceView = null;
		target.flAudio = null;
		target.imgAudioBigBg = null;
		target.tvAudioTitleSingle = null;
		target.tvAudioTitle = null;
		target.imgBase = null;
		target.viewStubAudio = null;
		target.tvMsgAudio = null;
		target.rlGood1 = null;
		target.tvShareNum = null;
		target.imgAudioCover = null;
		target.flAudioSeek = null;
		target.audioSeekBar = null;
		target.tvAudioPlayTime = null;
		target.audioStatus = null;
		target.tvAudioSumTime = null;
		target.flTouch = null;
		target.flImgBase = null;
		target.imgFavUser1 = null;
		target.jellyScrollView = null;
		target.llProBottom1 = null;
		target.imgGood = null;
		target.tvGoodNum = null;
		target.tvDanNum = null;
		target.flReward1 = null;

		// Removing each listener drops the anonymous class's reference to the fragment, which
		// would otherwise stay reachable through the view.
		rlGood1View.setOnClickListener(null);
		rlGood1View = null;
		flReward1View.setOnClickListener(null);
		flReward1View = null;
		llShare1View.setOnClickListener(null);
		llShare1View = null;
		flDan1View.setOnClickListener(null);
		flDan1View = null;
		flRoom1View.setOnClickListener(null);
		flRoom1View = null;
		flFavUser1View.setOnClickListener(null);
		flFavUser1View = null;
		imgAudioBeforeView.setOnClickListener(null);
		imgAudioBeforeView = null;
		imgAudioNextView.setOnClickListener(null);
		imgAudioNextView = null;
	}
}
