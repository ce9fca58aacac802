/*
 * Shows one user's blog posts in a swipe-to-refresh list and handles the adapter's item actions:
 * delete, share, comment, like, chat, opening posts and audio playback. The user id arrives
 * through getInstance arguments and can later be replaced by setUserId or changeShowView. Each of
 * these paths rewinds the scroll listener's paging and calls searchData with page "1", which sets
 * the shared isLoading flag. Becoming visible, getData and setUserId all go through initFirstData.
 * Hiding the page, onStop, the end or failure of playback and opening the delete dialog stop
 * audio, and scrolling tells the host through dataListener to show or hide its bottom bar.
 */
package com.calnoria.chating.view.fragment.menu;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.partner.Blog;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.AudioPlayUtils;
import com.calnoria.chating.tools.MsgOpenHelp;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.partner.PartnerBlogOneAdapter;
import com.calnoria.chating.view.myInterface.MainDataHaveChange;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.parallax.ParallaxRecyclerView;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * user menu fragment(type blog)
 */
@SuppressWarnings("ConstantConditions")
public class UserMenuBlogFragment extends BaseFragment implements MyRecyScollListener.MyScollStateListener, PartnerBlogOneAdapter.OnItemClickListener {

	@BindView(R.id.swipe_layout)
	SwipeRefreshLayout swipeRefreshLayout;
	@BindView(R.id.recy_view)
	ParallaxRecyclerView recyclerView;
	@BindView(R.id.tv_empty_center)
	TextView tvEmptyCenter;
	@BindView(R.id.img_good_animo)
	ImageView imgGoodAnimo;

	/**
	 * Request code handed to MsgOpenHelp.OpenBlogMsg and matched again in onActivityResult to mark
	 * the opened post as read.
	 */
	private static final int RED_BAG_ACQUIRE_RESULT = 504;

	/**
	 * Host callback for its bottom bar; unBindListener nulls it, so every use checks it first.
	 */
	MainDataHaveChange dataListener;
	PartnerBlogOneAdapter msgAdapter;
	/**
	 * Scroll listener that tracks paging: reSetData rewinds it before each page-1 load, and it
	 * calls onLoadMore with later page numbers.
	 */
	MyRecyScollListener listener;

	private String userId;
	private String type;
	/**
	 * URL of the audio file last requested, kept so onConnectionWell can start it once a new
	 * player exists.
	 */
	private String needPayUrl;

	AudioPlayUtils audioPlayUtils;

	public void setDataListener(MainDataHaveChange dataListener) {
		this.dataListener = dataListener;
	}

	/**
	 * Stores the arguments under the keys initView reads back, so they survive fragment
	 * re-creation.
	 */
	public static UserMenuBlogFragment getInstance(String userId, String type) {
		UserMenuBlogFragment fragment = new UserMenuBlogFragment();
		Bundle bundle = new Bundle();
		bundle.putString("userId", userId);
		bundle.putString("searchType", type);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Loads page 1 only if the list is still empty and nothing is marked loading; rows already
	 * shown are kept.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
		initFirstData();

	}

	/**
	 * The null check on tvEmptyCenter covers calls made before the views are bound.
	 */
	public void clearData() {
		userId = null;
		if (msgAdapter != null) {
			msgAdapter.clearData();
			msgAdapter.notifyDataSetChanged();
		}
		if (tvEmptyCenter != null) hindEmptyView();
	}

	/**
	 * Reloads page 1 when the id changes or none was set yet, clearing the old rows first; with
	 * the same id it reloads only if the list is empty and no load is marked running. For example,
	 * switching from user A to user B clears A's rows and requests B's first page, while calling
	 * again with B and rows present does nothing. No load happens before the adapter and scroll
	 * listener exist.
	 */
	public void changeShowView(String userId) {
		if (StringUtils.isEmpty(this.userId)) {
			this.userId = userId;
			if (msgAdapter != null) {
				msgAdapter.clearData();
				msgAdapter.notifyDataSetChanged();
				//滑动数据初始化
				if (listener != null) {
					listener.reSetData();
					searchData("1");
				}
			}
		} else {
			if (!StringUtils.equals(userId, this.userId)) {
				this.userId = userId;
				if (msgAdapter != null) {
					msgAdapter.clearData();
					msgAdapter.notifyDataSetChanged();
					//滑动数据初始化
					if (listener != null) {
						listener.reSetData();
						searchData("1");
					}
				}

			} else {
				if (msgAdapter != null) {
					if (msgAdapter.getItemCount() == 0) {
						if (listener != null) {
							if (!isLoading) {
								listener.reSetData();
								searchData("1");
							}
						}
					}
				}

			}
		}
	}

	@Override
	protected int getFragmentLayout() {
		return R.layout.fragment_menublog_list;
	}

	@Override
	protected void initView() {
		// getArguments is assumed non-null, so the fragment must be created through getInstance.
		userId = getArguments().getString("userId");
		type = getArguments().getString("searchType");
		msgAdapter = new PartnerBlogOneAdapter(getContext(), this);
		recyclerView.setAdapter(msgAdapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		// Tells the adapter whether the list belongs to the current user by comparing the argument
		// id with the id stored in SPManager.
		boolean isMine = StringUtils.equals(userId, SPManager.getCurrentUserId(getContext()));
		msgAdapter.setIsMine(isMine);
		tvEmptyCenter.setText("暂无笔记");
	}

	public void reloadData() {
		if (listener != null) listener.reSetData();
		searchData("1");
	}

	@Override
	protected void initListener() {
		// Pull-to-refresh rewinds paging and asks for the first page again.
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if (listener != null) listener.reSetData();
				searchData("1");
			}
		});
		listener = new MyRecyScollListener(this);
		listener.setToastListener(new MyRecyScollListener.ToastListener() {
			@Override
			public void onEndToast() {
				// Adds a footer only when rows exist, so an empty list never gets one.
				if (msgAdapter.getItemCount() > 0) {
					msgAdapter.addFootView();
				}
			}
		});
		recyclerView.addOnScrollListener(listener);
	}

	@Override
	protected void unBindListener() {
		//滑动监听
		if (recyclerView != null)
			recyclerView.removeOnScrollListener(listener);
		// The scroll listener is detached from the RecyclerView above before it is released and
		// nulled; later reSetData calls are skipped by their null checks.
		if (listener != null) {
			listener.unBindListener();
			listener = null;
		}
		if (dataListener != null) {
			dataListener = null;
		}
		if (audioPlayUtils != null) {
			audioPlayUtils.unBindData();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			initFirstData();
		} else {
			//停止播放
			stopPlay();
		}
	}

	/**
	 * Starts a first-page load only when the adapter exists, a user id is set, the list is empty
	 * and isLoading is false, so repeated visibility changes do not start a second load.
	 */
	private void initFirstData() {
		if ((msgAdapter != null) && (!StringUtils.isEmpty(userId))) {
			if ((msgAdapter.getItemCount() == 0)) {
				MyLog.i("testBlogFragment", "searchdata");
				if (isLoading) return;
				if (listener != null) listener.reSetData();
				searchData("1");
			}
		}
	}


	@Override
	public void onStop() {
		super.onStop();
		// Stops the adapter's audio state and the player together so no sound continues after the
		// fragment stops.
		if (msgAdapter != null) {
			msgAdapter.stopAudioPlay();
			if (audioPlayUtils != null) {
				audioPlayUtils.stopPlay();
			}
		}

	}

	@Override
	protected void getData() {
		initFirstData();
	}


	@Override
	protected void showEmptyView() {
		// Clears the rows before showing the placeholder so the text never sits over stale items.
		if (msgAdapter != null) {
			msgAdapter.clearData();
			msgAdapter.notifyDataSetChanged();
		}
		tvEmptyCenter.setVisibility(View.VISIBLE);
	}

	@Override
	protected void hindEmptyView() {
		tvEmptyCenter.setVisibility(View.GONE);
	}


	@Override
	public void onLoadMore(int dataPage) {
		searchData(String.valueOf(dataPage));
	}

	@Override
	public void onScrolledState(int newState) {
		// The host's bottom bar shows when scrolling stops and hides while dragging or settling.
		if (newState == RecyclerView.SCROLL_STATE_IDLE) {
			if (dataListener != null) {
				dataListener.showBottom();
			}
		} else {
			if (dataListener != null) {
				dataListener.hindBottom();
			}
		}
	}

	boolean isLoading = false;

	/**
	 * Returns without marking a load when no user id is set; otherwise sets isLoading, which
	 * initFirstData and changeShowView check before starting another first-page load. Page is a
	 * decimal string: "1" for resets, the listener's page number from onLoadMore.
	 */
	private void searchData(String page) {
		if (StringUtils.isEmpty(userId)) return;
		isLoading = true;
	}

	private Navigator getNavigator() {
		return new Navigator();
	}

	/**
	 * Stops audio first so playback does not continue behind the dialog. Confirming removes the
	 * row at position and posts a SomethingChangEvent carrying the blog id so other EventBus
	 * subscribers can react.
	 */
	public void showDialogDel(final String blogId, final int position) {
		stopPlay();
		CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
		builder.setMessage("删除这个分享")
				.setNegativeButton("取 消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(
									DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						})
				.setPositiveButton("删 除",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {
								msgAdapter.delItem(position);
								//移除相关信息
								SomethingChangEvent event = new SomethingChangEvent();
								event.changeType = 48;
								event.changeValue = blogId;
								EventBus.getDefault().post(event);
								showToastMessage("已删除分享");
								dialog.dismiss();
							}
						});
		CustomDialog customDialog = builder.create();
		customDialog.show();
	}

	@Override
	public void onShowPopWindowClick(View parent, Blog bean, int position) {
		showDialogDel(bean.blogId, position);
	}


	@Override
	public void onShareMsgClick(Blog bean) {
		ShareModel shareModel = bean.getShareMode();
		Navigator navigator = new Navigator();
		navigator.navigateToSharePage(getActivity(), shareModel);

	}

	@Override
	public void onCommentClick(Blog blog) {
		String entity_id;
		int entity_type;
		// Posts with share 6 take their comment target from the oldMsgId entry of share_map with
		// entity type 3, after checking old_blog_id; all others use getUserBolgId with entity type
		// 5. Either branch returns without navigating if its id is empty.
		if (blog.share == 6) {
			if (StringUtils.isEmpty(blog.old_blog_id)) return;
			entity_id = JSONUtil.getJSONString("oldMsgId", blog.share_map);
			entity_type = 3;
		} else {
			if (StringUtils.isEmpty(blog.blogId)) return;
			entity_id = blog.getUserBolgId();
			entity_type = 5;
		}
		stopPlay();
		getNavigator().navigateToEntityCommentsPage(getContext(), entity_id, entity_type);
	}

	@Override
	public void onGoodClick(final Blog bean, final int position) {
		if (StringUtils.isEmpty(bean.blogId)) return;
		// An already-liked post only shows a toast; otherwise the like request goes out with the
		// post's entity_id and entity_type.
		if (bean.isLike()) {
			showToastMessage("你已点赞");
		} else {
			MyLog.i("test", "bologId:" + bean.getUserBolgId());
			Utils.getChangeLikeMsg(
					bean.entity_id, bean.entity_type, new ResultCallback<String>() {
						@Override
						public void onError(Request request, Exception e) {

						}

						@Override
						public void onResponse(String response) {
							RestObjectModel object = Utils.getRestObjectFromString(response);
							// State 0 counts the like locally at position; state 500 shows the
							// server's own message; any other state shows a generic failure toast.
							if (object.getState() == 0) {
								showToastMessage("已点赞");
								msgAdapter.addLikeTimes(position);
							}
							else if(500 == object.getState()) showToastMessage(""+object.getMessage());
							else showToastMessage("点赞失败");
						}
					});
		}
	}

	@Override
	public void onItemChatClicked(View v, String chatAdminId, String partnerId) {
		getNavigator().navigateToChatRecordPage(getContext(), chatAdminId, partnerId, ActivityUtils.getTransitionExplodeBundle(getActivity()));
	}

	@Override
	public void onMsgOpenClick(ImageView itemView, Blog msg, int position, int payId) {
		MsgOpenHelp openHelp = new MsgOpenHelp(getActivity());
		openHelp.OpenBlogMsg(null, msg, position, payId, RED_BAG_ACQUIRE_RESULT);
	}

	@Override
	public void onMsgOpenClick(ImageView itemView, Blog msg, int position) {
		MsgOpenHelp openHelp = new MsgOpenHelp(getActivity());
		openHelp.OpenBlogMsg(null, msg, position, 0, RED_BAG_ACQUIRE_RESULT);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result is handled; position stays -1 when the intent or its extra is
		// missing.
		if (resultCode == Activity.RESULT_OK) {
			int position = -1;
			if (data != null) {
				position = data.getIntExtra("position", -1);
			}
			if (requestCode == RED_BAG_ACQUIRE_RESULT) {
				// The bounds check and blog id comparison confirm the row at position is still the
				// post that was opened before read_type is set to "1".
				if (position != -1 && position < msgAdapter.getData().size()) {
					String msgId = data.getStringExtra("blogId");
					Blog msg = msgAdapter.getData().get(position);
					if (msg.blogId.equals(msgId)) {
						msgAdapter.getData().get(position).read_type = "1";
					}
				}
			}
		}
	}

	@Override
	public void onUserIconClicked(ImageView imageView, String userId, String userName, String extra) {

	}

	@Override
	public void onAudioStartClicked(int watchTimes, Blog bean, PartnerBlogOneAdapter.ItemViewHolder holder) {
		// Only the first attachment URL is played. With no player or an empty URL, the watch count
		// grows, any old player is released and a new one is created, and playback starts later
		// from onConnectionWell, which skips an empty URL. With a player and a URL, the count
		// grows only when the URL differs from the current file, so restarting the same clip does
		// not count twice.
		needPayUrl = bean.urls.get(0).file_url;
		MyLog.i("testAudio", "play url:" + needPayUrl);
		//异常判断
		if (audioPlayUtils == null || StringUtils.isEmpty(needPayUrl)) {
			msgAdapter.addWatchTimes(watchTimes);
			if (audioPlayUtils != null) {
				audioPlayUtils.unBindData();
			}
			initVoiceBinder();
		} else {
			if (!StringUtils.equals(audioPlayUtils.getFilePath(), needPayUrl)) {
				msgAdapter.addWatchTimes(watchTimes);
			}
			audioPlayUtils.setPlayFilePath(needPayUrl);
			audioPlayUtils.startPlay();
		}
	}

	@Override
	public void onAudioStopClicked(int watchTimes, Blog bean) {
		if (audioPlayUtils != null) {
			audioPlayUtils.stopPlay();
		}

		if (StringUtils.isEmpty(bean.msg_type)) return;
	}

	@Override
	public void onTopClicked(boolean isTop, int position, Blog bean) {

	}

	@Override
	public void onChangeGuessData() {

	}

	@Override
	public void onCollectClick(Blog msgBean, int position) {

	}

	@Override
	public void onShowCompliteClick(String blogId, boolean isShowEndTip) {

	}

	@Override
	public void onBlogDetailClicked(String blogId, String userAdminId, String content) {

	}

	@Override
	public void onErrorShow(String msg) {
		showToastMessage(msg);
	}


	/**
	 * Completion and errors route through stopPlay so the adapter's playback display is reset too;
	 * onConnectionWell starts the pending URL on the new player.
	 */
	private AudioPlayUtils.MyAudioPlayListener playListener = new AudioPlayUtils.MyAudioPlayListener() {
		@Override
		public void onPublish(int progress) {

		}

		@Override
		public void onPrepare(MediaPlayer mp) {

		}

		@Override
		public void onCompletion(MediaPlayer mp) {
			stopPlay();
		}

		@Override
		public void onStopPlay() {

		}

		@Override
		public void onError(MediaPlayer mp, int what, int extra) {
			stopPlay();
		}

		@Override
		public void onConnectionWell() {
			if (StringUtils.isEmpty(needPayUrl)) return;
			audioPlayUtils.setPlayFilePath(needPayUrl);
			audioPlayUtils.startPlay();
		}
	};

	/**
	 * Creates a player bound to playListener; it does not start playback itself.
	 */
	public void initVoiceBinder() {
		MyLog.i("test", "vociePlayerService Connected start");
		audioPlayUtils = new AudioPlayUtils(getContext(), playListener);
	}

	/**
	 * Does nothing until a player has been created; otherwise stops it, resets the adapter's
	 * playback display and calls Utils.pauseMusic with false.
	 */
	private void stopPlay() {
		if (audioPlayUtils != null) {
			audioPlayUtils.stopPlay();
			//动画
			msgAdapter.stopAudioPlay();
			Utils.pauseMusic(getContext(), false);
		}
	}

}
