/*
 * Shows one media item using three display areas: a scrollable base image, a plain image view, and
 * an audio panel with a cover and a blurred backdrop. setImageView picks the visible area from a
 * file-type string and starts an image load into it. clearImage hides all three areas. initView
 * posts a resize of a spacer view to the status-bar height. The bound views are nulled together on
 * unbind, so every entry point treats a null imageView as "no views".
 */
package com.calnoria.chating.view.fragment.main;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.tools.GlideTools.GlideCornersTransform;
import com.calnoria.chating.utils.MyLoadingImg;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.blurkit.FastBlurUtil;

import org.apache.commons.lang.StringUtils;

public class VideoImageFragment extends BaseFragment {

	@BindView(R.id.img_bg)
	ImageView imageView;
	@BindView(R.id.fl_audio)
	FrameLayout flAudio;
	@BindView(R.id.img_audio_cover)
	ImageView imgAudioCover;
	@BindView(R.id.img_audio_bigbg)
	ImageView imgAudioBigBg;
	@BindView(R.id.img_base)
	ImageView imgBase;
	@BindView(R.id.img_base_scroll)
	View imgBaseScroll;
	@BindView(R.id.view_stub_audio)
	View viewStubAudio;

	/**
	 * Only "2" and "0" have their own branches. Any other value, including null and "1", falls to
	 * the last branch, which shows the plain image view.
	 */
	public void setImageView(String url, String fileType) {
		//显示图片使用
		if (imageView == null) {
			MyLog.i("testFragment", "imageView clear isNull");
			return;
		}
		MyLog.i("testFragment", "fileType:" + fileType);
		//FileType : 0 图片 1 视频 2 音效
		if (StringUtils.equals(fileType, "2")) {
			//设置背景及封面
			imgBaseScroll.setVisibility(View.GONE);
			flAudio.setVisibility(View.VISIBLE);
			imageView.setVisibility(View.GONE);
			// The 300-wide resized image is center-cropped and passed through
			// GlideCornersTransform. RESULT caches that transformed bitmap on disk, so reloading
			// the same URL skips the transform work.
			Glide.with(getContext())
					.load(url + "?x-oss-process=image/resize,w_300,limit_0")
					.asBitmap()
					.diskCacheStrategy(DiskCacheStrategy.RESULT)
					.transform(new CenterCrop(getContext()), new GlideCornersTransform(getContext(), 20.0F))
					.into(new SimpleTarget<Bitmap>() {
						@Override
						public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
							// The load completes later, possibly after unbind. Checking imageView
							// stands in for all the views, because unbind clears every view field
							// in the same call.
							if (imageView != null) {
								//只需要设置这两个
								imgAudioCover.setImageBitmap(resource);
								// The same bitmap serves twice: once as the cover, and once, run
								// through FastBlurUtil, as the backdrop.
								imgAudioBigBg.setImageBitmap(FastBlurUtil.toBlur(resource, 2));
							}
						}
					});


		} else if (StringUtils.equals(fileType, "0")) {
			MyLog.i("testFragment", "imageView showPic");
			flAudio.setVisibility(View.GONE);
			imageView.setVisibility(View.GONE);
			imgBaseScroll.setVisibility(View.VISIBLE);
			// SOURCE caches the downloaded data rather than the decoded result. The bitmap goes
			// straight into imgBase inside the scroll area.
			Glide.with(getContext())
					.load(url + "?x-oss-process=image/resize,w_500,limit_0")
					.asBitmap()
					.diskCacheStrategy(DiskCacheStrategy.SOURCE)
					.into(imgBase);
		} else {
			imgBaseScroll.setVisibility(View.GONE);
			flAudio.setVisibility(View.GONE);
			MyLog.i("testFragment", "imageView seturl:" + url);
			imageView.setVisibility(View.VISIBLE);
			MyLoadingImg.loadStaitc(getActivity(), imageView, url, "?x-oss-process=image/resize,w_500,limit_0");
		}


	}


	/**
	 * Maps the boolean onto the string form of setImageView. true becomes "2", the audio branch.
	 * false becomes "1", which lands in the plain-image branch.
	 */
	@Deprecated
	public void setImageView(String url, boolean doubleSide) {
		//显示图片使用
		//FileType : 0 图片 1 视频 2 音效

		if (imageView == null) {
			MyLog.i("testFragment", "imageView clear isNull");
			return;
		}
		MyLog.i("testScollVideo", "开始设置两边的图形");
		if (doubleSide) {
			setImageView(url, "2");
		} else {
			setImageView(url, "1");

		}

	}

	/**
	 * Reads only the plain image view, so images shown in the base or audio areas are never
	 * returned. It also returns null when unbound or when nothing has been set.
	 */
	public Drawable getImageDrawable() {
		if (imageView != null) {
			return imageView.getDrawable();
		}
		return null;
	}

	/**
	 * Only imageView's drawable is released; imgBase and the audio images keep their bitmaps while
	 * hidden.
	 */
	public void clearImage() {
		if (imageView == null) {
			MyLog.i("testFragment", "imageView clear isNull");
			return;
		}
		imgBaseScroll.setVisibility(View.GONE);
		imageView.setVisibility(View.GONE);
		imageView.setImageDrawable(null);
		flAudio.setVisibility(View.GONE);
	}

	@Override
	protected int getFragmentLayout() {
		return R.layout.fragment_video_img;
	}

	@Override
	protected void initView() {
		// The posted block runs later, so it re-checks viewStubAudio in case unbind happened
		// first.
		viewStubAudio.post(new Runnable() {
			@Override
			public void run() {
				//占位视图高度设为状态栏高度
				if (viewStubAudio != null) {
					int height = getStatusBarHeight();

					// The cast assumes the spacer's parent is a LinearLayout; any other parent
					// type throws ClassCastException here.
					LinearLayout.LayoutParams modeViewPars = (LinearLayout.LayoutParams) viewStubAudio.getLayoutParams();
					modeViewPars.width = ViewGroup.LayoutParams.MATCH_PARENT;
					modeViewPars.height = height;
					viewStubAudio.setLayoutParams(modeViewPars);
				}
			}
		});


	}

	@Override
	protected void getData() {

	}

	@Override
	protected void hindEmptyView() {

	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void unBindListener() {

	}

	@Override
	protected void showEmptyView() {

	}


}
