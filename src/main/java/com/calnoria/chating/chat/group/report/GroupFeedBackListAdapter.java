/*
 * Shows group feedback entries in a RecyclerView: each row has text, author avatar, name and tag,
 * a relative time, and either a nine-picture grid or one audio clip control; any nonzero view type
 * gets a footer row instead. Tapping an audio row asks the registered listener to start or stop
 * playback, and drives a looping animation and a countdown in that row's duration text. Playback
 * state is kept in two places, the isAudioPlaying flag on each data item and the playingHolder
 * field, and stopAudioPlayWithout resets both so only one row appears to be playing. Picture taps
 * pass the whole media list and the tapped index to the listener.
 */
package com.calnoria.chating.chat.group.report;

import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.menu.MediaData;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.nineGrid.NineGridlayout;
import com.calnoria.chating.view.selfview.nineGrid.NineImage;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

@SuppressWarnings("WeakerAccess")
public class GroupFeedBackListAdapter extends BaseAdapter<GroupFeedBackData> {
	/**
	 * Set by setOnItemClickListener; the picture-tap callback and the stop path of itemClick check
	 * it for null before calling it.
	 */
	OnItemClickListener listener;
	/**
	 * The holder whose startAudioAnimation ran last. Holders are recycled, so by the time it is
	 * stopped it may show another row, which is why its current adapter position is read before
	 * refreshing.
	 */
	private MyViewHolder playingHolder;

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Type 0 is a feedback row; every other type inflates the footer layout, which has no
		// bound views.
		if (viewType == 0) {
			View view = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.adapter_feedback_list, parent, false);
			return new MyViewHolder(view);
		} else {
			View view = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.item_no_more, parent, false);
			return new EmptyViewHolder(view);
		}
	}

	@Override
	public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
		if (holder instanceof MyViewHolder){
			MyLog.i("test", "detached:" + holder.getAdapterPosition());
		}
		super.onViewDetachedFromWindow(holder);
	}

	@Override
	public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
		if (holder instanceof MyViewHolder){
			MyLog.i("test", "attached:" + holder.getAdapterPosition());
		}
		super.onViewAttachedToWindow(holder);
	}

	@Override
	public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
		// Footer rows need no binding.
		if (getItemViewType(position) == 0) {
			final MyViewHolder viewHolder = (MyViewHolder) holder;
			final GroupFeedBackData data = mDataList.get(position);
			// Null or empty content hides the text view, so no blank gap shows.
			if (StringUtils.isEmpty(data.content)) {
				viewHolder.tvContent.setVisibility(View.GONE);
			} else {
				viewHolder.tvContent.setVisibility(View.VISIBLE);
				viewHolder.tvContent.setText(data.content);
			}
			if (data.userVo != null) {
				// The avatar is loaded as a bitmap from the icon URL with a fixed resize query
				// appended, and the source image is disk-cached.
				Glide.with(viewHolder.imgHead.getContext()).load(data.userVo.icon + "?x-oss-process=image/resize,w_150,limit_0")
						.asBitmap()
						.diskCacheStrategy(DiskCacheStrategy.SOURCE)
						.into(viewHolder.imgHead);
				// Concatenating with an empty string makes a String from nickName; a null nickName
				// shows as the text "null".
				viewHolder.tvName.setText("" + data.userVo.nickName);
			}
			viewHolder.tvTimes.setText(TimeUtils.getTimeDistance(data.createDate));
			viewHolder.tvTimes.setVisibility(View.VISIBLE);
			if (data.userVo != null) {
				viewHolder.imgUserTag.setImageDrawable(data.userVo.getUserDrawable(viewHolder.imgUserTag.getContext()));
			}
			// Only the first media item's fileType picks the layout: "0" puts every item in the
			// grid, "1" shows the audio control, and any other type leaves both hidden.
			if (data.bmsBlogReportMediaVoList != null && data.bmsBlogReportMediaVoList.size() > 0) {
				// Hidden up front and shown again only in the audio case, because holders are
				// reused across rows.
				viewHolder.commentItemView.setVisibility(View.GONE);
				List<NineImage> list = new ArrayList<>();
				if (data.bmsBlogReportMediaVoList.get(0).fileType.equals("0")) {//图片
					for (MediaData vo : data.bmsBlogReportMediaVoList) {
						// Each picture is given a fixed size of 100 by 100.
						list.add(new NineImage(vo.fileUrl, 100, 100));
					}
				} else if (data.bmsBlogReportMediaVoList.get(0).fileType.equals("1")) {//音频
					viewHolder.commentItemView.setVisibility(View.VISIBLE);
					// duration is multiplied by 1000 to get milliseconds, e.g. 12 gives 12000 for
					// getAudioTimeString.
					if (data.bmsBlogReportMediaVoList.get(0).duration > 0) {
						viewHolder.tvDuration.setText(data.getAudioTimeString((long) (data.bmsBlogReportMediaVoList.get(0).duration * 1000)));
					} else {
						// A zero or negative duration shows no text.
						viewHolder.tvDuration.setText("");
					}
				}
				if (list.size() > 0) {
					viewHolder.ninePic.setImagesData(list);
					viewHolder.ninePic.setVisibility(View.VISIBLE);
					// Replaced on every bind; the callback captures this bind's data and position.
					viewHolder.ninePic.setImageListener(new NineGridlayout.OnNineGridListener() {
						@Override
						public void onImageViewClick(View v, int index) {
							if (listener != null) {
								// Rebuilt on each tap from all media items, so the grid index
								// points into the list passed on.
								ArrayList<FileUrlsEntity> urls = new ArrayList<>();
								for (MediaData vo : data.bmsBlogReportMediaVoList) {
									FileUrlsEntity fileUrlsEntity = new FileUrlsEntity();
									fileUrlsEntity.fileUrl = vo.fileUrl;
									fileUrlsEntity.fileType = vo.fileType;
									urls.add(fileUrlsEntity);
								}
								listener.showPicDetail(urls, index, position, false);
							}
						}
					});
				} else {
					viewHolder.ninePic.setVisibility(View.GONE);
				}
			} else {
				viewHolder.ninePic.setVisibility(View.GONE);
				viewHolder.commentItemView.setVisibility(View.GONE);
			}
			// The star list is always hidden in this adapter.
			viewHolder.recyViewStar.setVisibility(View.GONE);
		}
	}

	/**
	 * Stops the timer and animation of the holder that last started playback and refreshes its row.
	 * Clears isAudioPlaying on the first other row found playing and refreshes that row, then
	 * stops searching, so at most one playing row is expected. Pass -1 to clear every row, since
	 * no index equals -1.
	 */
	public void stopAudioPlayWithout(int position) {
		// With no data there is nothing to scan, and playingHolder is left untouched.
		if (mDataList == null){
			return;
		}
		if (playingHolder != null) {
			if (playingHolder.countDownTimer != null) {
				playingHolder.countDownTimer.cancel();
				playingHolder.countDownTimer = null;
			}
			if (playingHolder.animationDrawable != null) {
				playingHolder.animationDrawable.selectDrawable(0);
				playingHolder.animationDrawable.stop();
			}
			// Read before the reference is dropped; a holder not tied to an adapter row reports
			// NO_POSITION, and then no refresh is issued.
			int holderPos = playingHolder.getAdapterPosition();
			playingHolder = null;
			if (holderPos != RecyclerView.NO_POSITION) {
				notifyItemChanged(holderPos);
			}
		}
		for (int i = 0; i < mDataList.size(); i++) {
			// itemClick passes the tapped row so it is not refreshed just before it starts; the
			// fragment passes -1.
			if (i == position) {
				continue;
			}
			if (mDataList.get(i) != null) {
				if (mDataList.get(i).isAudioPlaying){
					mDataList.get(i).isAudioPlaying = false;
					notifyItemChanged(i);
					// The search stops at the first match, so a second flagged row would keep its
					// flag.
					break;
				}
			}
		}
	}

	/**
	 * Passing null detaches the listener, as the fragment does when it unbinds.
	 */
	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	public interface OnItemClickListener {
		void onShowError(String msg);

		/**
		 * position is the tapped picture index; postion is the adapter row.
		 */
		void showPicDetail(ArrayList<FileUrlsEntity> list, int position, int postion, boolean isMe);

		void onAudioStartClicked(int pos, String url);

		void onAudioStopClicked();
	}

	public class EmptyViewHolder extends RecyclerView.ViewHolder {

		public EmptyViewHolder(View itemView) {
			super(itemView);
		}
	}

	/**
	 * Holds one feedback row's views, bound by ButterKnife in the constructor, plus the animation
	 * and countdown for that row's own audio playback.
	 */
	public class MyViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_content)
		TextView tvContent;
		@BindView(R.id.nine_pic)
		NineGridlayout ninePic;
		@BindView(R.id.img_head)
		ImageView imgHead;
		@BindView(R.id.tv_name)
		TextView tvName;
		@BindView(R.id.tv_time_order)
		TextView tvTimes;
		@BindView(R.id.recy_view_star)
		RecyclerView recyViewStar;
		@BindView(R.id.img_user_tag)
		ImageView imgUserTag;
		@BindView(R.id.comment_item)
		LinearLayout commentItemView;
		@BindView(R.id.comment_play)
		ImageView commentPlay;
		@BindView(R.id.tv_duration)
		TextView tvDuration;
		/**
		 * Taken from commentPlay's drawable when playback starts, and set back to frame 0 whenever
		 * playback stops.
		 */
		AnimationDrawable animationDrawable;
		/**
		 * Created by startCountDown; cancelled and nulled by stopCountDown or by
		 * stopAudioPlayWithout.
		 */
		CountDownTimer countDownTimer;

		public MyViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

		@OnClick({R.id.comment_item})
		void itemClick(View view) {
			if (view.getId() == R.id.comment_item) {
				// A tap toggles on the row data's isAudioPlaying flag: a playing row stops, and
				// any other row starts after the previous playing row has been reset.
				if (mDataList.get(getAdapterPosition()).isAudioPlaying) {
					if (listener != null) {
						listener.onAudioStopClicked();
					}
					stopAudioAnimation(); // 暂停语音动画
				} else {
					// Runs before this row is flagged, so the previous playingHolder is stopped
					// and refreshed, not this one.
					stopAudioPlayWithout(getAdapterPosition());
					listener.onAudioStartClicked(getAdapterPosition(), mDataList.get(getAdapterPosition()).bmsBlogReportMediaVoList.get(0).fileUrl);  // 开始播放语音
					startAudioAnimation();  // 开始语音动画
				}
			}
		}

		public void startAudioAnimation() {
			// Flags the data and records this holder so stopAudioPlayWithout can find both later.
			mDataList.get(getAdapterPosition()).isAudioPlaying = true;
			playingHolder = this;
			MyLog.i("test", "开始语音动画");
			// commentPlay's drawable must be an AnimationDrawable, or this cast throws
			// ClassCastException.
			animationDrawable = (AnimationDrawable) commentPlay.getDrawable();
			animationDrawable.setOneShot(false); // 设置循环播放
			if (animationDrawable != null) {
				animationDrawable.start();
			}
			startCountDown(mDataList.get(getAdapterPosition()), getAdapterPosition());
		}

		public void stopAudioAnimation() {
			mDataList.get(getAdapterPosition()).isAudioPlaying = false;
			if (animationDrawable != null) {
				animationDrawable.selectDrawable(0);
				animationDrawable.stop();
			}
			MyLog.i("test", "暂停语音动画");
			stopCountDown(mDataList.get(getAdapterPosition()), getAdapterPosition());
		}

		void startCountDown(final GroupFeedBackData partner, final int position) {
			partner.isAudioPlaying = true;
			// Counts down from the clip length in 500 ms ticks; a 12-second clip starts at 12000
			// ms and updates the remaining time every half second.
			countDownTimer = new CountDownTimer((long) (partner.bmsBlogReportMediaVoList.get(0).duration * 1000), 500) {
				@Override
				public void onTick(long millisUntilFinished) {
					MyLog.i("test", "onTick:" + millisUntilFinished);
					tvDuration.setText(partner.getAudioTimeString(millisUntilFinished));
				}

				@Override
				public void onFinish() {
					// A natural finish restores the full length and stops the animation but leaves
					// isAudioPlaying set; the fragment clears it through stopAudioPlayWithout when
					// the player reports completion.
					MyLog.i("test", "onFinish");
					tvDuration.setText(partner.getAudioTimeString((long) (partner.bmsBlogReportMediaVoList.get(0).duration * 1000)));
					if (animationDrawable != null) {
						animationDrawable.selectDrawable(0);
						animationDrawable.stop();
					}
				}
			}.start();
		}

		/**
		 * @Description //停止计时器
		 **/
		public void stopCountDown(GroupFeedBackData partner, final int position) {
			// The timer is cancelled before the text is restored, so no later onTick overwrites
			// the full length.
			MyLog.i("test", "stopCountDown");
			if (countDownTimer != null) {
				countDownTimer.cancel();
				countDownTimer = null;
			}
			partner.isAudioPlaying = false;
			// Shows the full clip length again; duration 12 gives the text for 12000 ms.
			tvDuration.setText(partner.getAudioTimeString((long) (partner.bmsBlogReportMediaVoList.get(0).duration * 1000)));
			if (animationDrawable != null) {
				animationDrawable.selectDrawable(0);
				animationDrawable.stop();
			}
		}
	}
}
