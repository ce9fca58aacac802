/*
 * Looks up seven views of the video image layout in a root view and stores them in
 * VideoImageFragment's fields, then nulls them all in unbind. Each lookup is required, so a
 * missing id or a wrong view class throws during construction instead of leaving a null field.
 */
package com.calnoria.chating.view.fragment.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class VideoImageFragment_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until the first unbind, which clears it so that a second call
	 * fails with IllegalStateException.
	 */
	private VideoImageFragment target;

	@UiThread
	public VideoImageFragment_ViewBinding(VideoImageFragment target, View source) {
		this.target = target;

		target.imageView = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imageView'", ImageView.class);
		target.flAudio = Utils.findRequiredViewAsType(source, R.id.fl_audio, "field 'flAudio'", FrameLayout.class);
		target.imgAudioCover = Utils.findRequiredViewAsType(source, R.id.img_audio_cover, "field 'imgAudioCover'", ImageView.class);
		target.imgAudioBigBg = Utils.findRequiredViewAsType(source, R.id.img_audio_bigbg, "field 'imgAudioBigBg'", ImageView.class);
		target.imgBase = Utils.findRequiredViewAsType(source, R.id.img_base, "field 'imgBase'", ImageView.class);
		// These two fields are typed only as View, so no class check is made on them.
		target.imgBaseScroll = Utils.findRequiredView(source, R.id.img_base_scroll, "field 'imgBaseScroll'");
		target.viewStubAudio = Utils.findRequiredView(source, R.id.view_stub_audio, "field 'viewStubAudio'");
	}

	@CallSuper
	@Override
	public void unbind() {
		VideoImageFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imageView = null;
		target.flAudio = null;
		target.imgAudioCover = null;
		target.imgAudioBigBg = null;
		target.imgBase = null;
		target.imgBaseScroll = null;
		target.viewStubAudio = null;
	}
}
