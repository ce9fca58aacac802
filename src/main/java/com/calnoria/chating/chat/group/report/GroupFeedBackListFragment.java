/*
 * Hosts the feedback list for one target and one direction, received or sent, chosen by the type
 * argument. It loads pages from the server and plays the audio clips the adapter asks for.
 * searchData requests a page of up to 100 records, and a background task parses the JSON and
 * passes the page count and total on to the scroll listener and the DataChangeListener. The parsed
 * list replaces the adapter data on the first load and is appended after that. Playback uses an
 * AudioPlayUtils created on first use; its completion and stop callbacks reset the adapter's
 * playing rows. initListener registers on mAdapter, so initView must run before it.
 */
package com.calnoria.chating.chat.group.report;

import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.tools.AudioPlayUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.partner.PreviewPictureActivity;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;

import java.util.ArrayList;
import java.util.List;

public class GroupFeedBackListFragment extends BaseFragment implements MyRecyScollListener.MyScollStateListener {
	@BindView(R.id.recy_view)
	RecyclerView recyclerView;
	@BindView(R.id.ll_empty)
	LinearLayout ll_empty;
	private String targetId;
	private MyRecyScollListener listener;
	GroupFeedBackListAdapter mAdapter;
	/**
	 * 0 if no arguments were supplied.
	 */
	private int type;//0 收到的反馈 1已反馈
	public static final int sendType_get = 0;
	public static final int sendType_send = 1;

	/**
	 * Both values go into the arguments bundle so they survive when the fragment is re-created;
	 * initView reads them back.
	 */
	public static GroupFeedBackListFragment getInstance(String targetId, int sendType) {
		GroupFeedBackListFragment fragment = new GroupFeedBackListFragment();
		Bundle bundle = new Bundle();
		bundle.putString("targetId", targetId);
		bundle.putInt("type", sendType);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected int getFragmentLayout() {
		return R.layout.fragment_feedback_msg_list;
	}

	DataChangeListener dataChangeListener;

	public void setDataChangeListener(DataChangeListener dataChangeListener) {
		this.dataChangeListener = dataChangeListener;
	}

	@Override
	protected void initView() {
		if (getArguments() != null) {
			targetId = getArguments().getString("targetId");
			type = getArguments().getInt("type");
		}
		mAdapter = new GroupFeedBackListAdapter();
		recyclerView.setAdapter(mAdapter);
		LinearLayoutManager newsDetailManager = new LinearLayoutManager(getContext());
		recyclerView.setLayoutManager(newsDetailManager);
		// Adds 40 pixels of space below every row.
		recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				super.getItemOffsets(outRect, view, parent, state);
				outRect.set(0, 0, 0, 40);
			}
		});
	}

	/**
	 * Resets the scroll listener's paging, hides the empty view and reloads from page 1.
	 */
	public void notifyData(String from) {
		if (listener != null) {
			listener.reSetData();
		}
		hindEmptyView();
		searchData(1);
	}

	@Override
	protected void initListener() {
		listener = new MyRecyScollListener(this);
		// Called when paging reaches the end; a footer is added only if the list already has rows,
		// so an empty list shows just the empty view.
		listener.setToastListener(new MyRecyScollListener.ToastListener() {
			@Override
			public void onEndToast() {
				if (mAdapter.getItemCount() > 0) {
					mAdapter.addFoodView();
				}
			}
		});
		recyclerView.addOnScrollListener(listener);
		mAdapter.setOnItemClickListener(new GroupFeedBackListAdapter.OnItemClickListener() {
			@Override
			public void onShowError(String msg) {

			}

			@Override
			public void showPicDetail(ArrayList<FileUrlsEntity> list, int position, int postion, boolean isMe) {
				int selectIndex = position;
				// An index at or past the end falls back to the first picture, e.g. index 3 in a
				// 3-item list opens item 0.
				if (position > list.size() || position == list.size()) {
					selectIndex = 0;
				}
				Intent intent = PreviewPictureActivity.getCallingIntent(getContext(), list, false, selectIndex);
				startActivity(intent);
			}

			@Override
			public void onAudioStartClicked(int pos, String url) {
				startPlayUrl(url);
			}

			@Override
			public void onAudioStopClicked() {
				if (audioPlayUtils != null) {
					audioPlayUtils.stopPlay(); // 停止播放语音
				}
			}
		});
	}

	AudioPlayUtils audioPlayUtils;

	/**
	 * The first call only creates the player and sets the path, and playback then begins in
	 * onConnectionWell. Later calls set the new path and call startPlayOpen directly.
	 */
	private void startPlayUrl(String url) {
		if (audioPlayUtils == null) {
			audioPlayUtils = new AudioPlayUtils(getContext(), new AudioPlayUtils.MyAudioPlayListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					notifyAdapterPlay();
				}

				@Override
				public void onConnectionWell() {
					// Reads the field, which has been assigned by the time this callback runs.
					audioPlayUtils.startPlay();
				}

				@Override
				public void onStopPlay() {
					notifyAdapterPlay();
				}

				@Override
				public void onError(MediaPlayer mp, int what, int extra) {

				}

				@Override
				public void onPrepare(MediaPlayer mp) {

				}

				@Override
				public void onPublish(int duration) {

				}
			});
			audioPlayUtils.setPlayFilePath(url);
		} else {
			audioPlayUtils.setPlayFilePath(url);
			audioPlayUtils.startPlayOpen(); // 开始播放语音
		}
	}

	/**
	 * Resets the adapter even when no player exists, so no row stays drawn as playing.
	 */
	public void stopVoice() {
		if (audioPlayUtils != null) {
			audioPlayUtils.stopPlay(); // 停止播放语音
		}
		notifyAdapterPlay();
	}


	public void notifyAdapterPlay() {
		// -1 matches no row index, so every playing row is reset.
		mAdapter.stopAudioPlayWithout(-1);
	}

	@Override
	protected void unBindListener() {
		// Each null check covers a reference that may never have been set.
		if (recyclerView != null) {
			recyclerView.removeOnScrollListener(listener);
		}
		if (mAdapter != null) {
			mAdapter.setOnItemClickListener(null);
		}
		if (listener != null) {
			listener.unBindListener();
			listener = null;
		}
		if (audioPlayUtils != null) {
			// The player is released through unBindData, but the field keeps its reference.
			audioPlayUtils.unBindData();
		}
		dataChangeListener = null;
	}


	@Override
	protected void getData() {
		searchData(1);
	}

	public void reloadData() {
		if (listener != null) {
			listener.reSetData();
		}
		searchData(1);
	}

	@Override
	protected void showEmptyView() {
		ll_empty.setVisibility(View.VISIBLE);
	}

	@Override
	protected void hindEmptyView() {
		ll_empty.setVisibility(View.GONE);
	}

	@Override
	public void onScrolledState(int newState) {

	}

	@Override
	public void onLoadMore(final int pager) {
		searchData(pager);
	}

	private void searchData(final int pager) {
		// The page size is fixed at "100", and the page number is sent as text.
		Utils.getGroupFeedBackPage(targetId, type, "100", pager + "", new ResultCallback<String>() {
			@Override
			public void onError(Request request, Exception e) {

			}

			@Override
			public void onResponse(String response) {
				// Ignores the response once the fragment is detached.
				if (isDetached()) {
					return;
				}
				MyLog.i("getFeedBackPage", " response:" + response);
				MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<GroupFeedBackData>>() {
					@Override
					public List<GroupFeedBackData> doInBackground(IPublishProgress<Void> updateParent, String... params) {
						// A code of 0 means success. Any other code returns null, which on the
						// first load shows the empty view and later goes to addAll.
						if (Utils.getIntStr(JSONUtil.getJSONString("code", params[0])) == 0) {
							String data = JSONUtil.getJSONString("data", params[0]);
							// Copied into a local so a concurrent unBindListener nulling the field
							// cannot strike between the check and the call.
							MyRecyScollListener scollListener = listener;
							if (scollListener != null) {
								// "pages" from the response is the total page count handed to the
								// scroll listener.
								int pager = Utils.getIntStr(JSONUtil.getJSONString("pages", data));
								scollListener.setTotalNum(pager);
							}
							// Same local-copy pattern as the scroll listener; it is called from
							// inside doInBackground.
							DataChangeListener changeListener = dataChangeListener;
							if (changeListener != null) {
								changeListener.getAllNum(Utils.getIntStr(JSONUtil.getJSONString("total", data)));
							}
							return JSONUtil.getList("records", data, GroupFeedBackData.class);
						}
						return null;
					}
				}).setPostExecute(new IPostExecute<List<GroupFeedBackData>>() {
					@Override
					public void onPostExecute(List<GroupFeedBackData> s) {
						// The first load replaces the data and toggles the empty view; later pages
						// are appended.
						if (listener.isFirst()) {
							mAdapter.setData(s);
							if (s == null || s.size() == 0) {
								showEmptyView();
							} else {
								hindEmptyView();
							}
						} else {
							mAdapter.addAll(s);
						}
						if (listener != null) {
							// Reports the finished load back to the scroll listener.
							listener.addDataCompare();
						}
					}
				}).setViewActive(new IIsViewActive() {
					@Override
					public boolean isViewActive() {
						// Lets the task check whether the fragment's view is still active.
						return thisViewActive();
					}
				}).start(response);
			}
		});
	}

	/**
	 * Receives the total record count from each successful response, called from inside
	 * doInBackground.
	 */
	public interface DataChangeListener {
		void getAllNum(int allNum);
	}
}
