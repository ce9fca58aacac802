/*
 * Searches users by keyword and shows the results in a paged list, with a grid of past keywords
 * above it. setupUI wires the result adapter, the scroll listener and the keyboard search action,
 * then loads stored keywords into historyDatas. Each searchLive call puts the keyword at the front
 * of historyDatas and calls Utils.searchUser. It then parses the JSON reply in a MyAsyncTask and
 * either replaces or appends adapter rows, depending on whether scrollListener reports the first
 * page. Later pages arrive through onLoadMore. The keyword history is written back only from
 * onPause when the activity is finishing.
 */
package com.calnoria.chating.view.activity.partner;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.chat.ChatActivity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.partner.SearchLive;
import com.calnoria.chating.model.partner.SearchUser;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.partner.SearchLiveAdapter;
import com.calnoria.chating.view.adapter.publishItem.SmallLaberAdapter;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

public class SearchUserActivity extends BaseV4Activity implements MyRecyScollListener.MyScollStateListener, SearchLiveAdapter.OnItemClickListener {

	public static final String TAG_USERID = "userID";
	/**
	 * Request code checked in onActivityResult; a RESULT_OK reply with data under this code closes
	 * this screen.
	 */
	public static final int USER_CALLBACK = 111;

	@BindView(R.id.fav_top_plane)
	ImageView topTitle;
	@BindView(R.id.tv_search_txt)
	EditText tvSearchTxt;
	@BindView(R.id.tv_search_top)
	TextView tvSearchTop;
	@BindView(R.id.recycle_view)
	RecyclerView recycleView;
	@BindView(R.id.rl_progress)
	RelativeLayout rlProgress;
	@BindView(R.id.gif_view)
	ProgressBar gifView;
	@BindView(R.id.tv_search_no_one)
	TextView tvSearchNoOne;
	@BindView(R.id.img_search)
	ImageView imgSearch;
	@BindView(R.id.tv_search_tip)
	TextView tvSearchTip;
	@BindView(R.id.rl_search_tip)
	RelativeLayout rlSearchTip;
	@BindView(R.id.ll_history)
	LinearLayout llHistory;
	@BindView(R.id.ll_tips)
	View llTips;
	@BindView(R.id.recy_history)
	RecyclerView recyHistory;

	private SearchLiveAdapter mAdapter;
	private SmallLaberAdapter historyAdapter;
	MyRecyScollListener scrollListener;
	List<String> historyDatas;
	/**
	 * onCreate overwrites this default with the intent extra, which is null when the extra is
	 * absent.
	 */
	private String targetType = "1";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTransparenceStateBar();
		setContentView(R.layout.activity_search_user);
		ButterKnife.bind(this);
		targetType = getIntent().getStringExtra("targetType");
		setupUI();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Saving only when finishing means that a pause for another screen writes nothing. The
		// editor listener is detached at the same point.
		if (isFinishing()) {
			saveHistoryData();
			if (tvSearchTxt != null) {
				tvSearchTxt.setOnEditorActionListener(null);
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Used both to join and to split stored keywords. It has no regex metacharacters, so split
	 * matches it literally. A keyword that itself contains this sequence is split into several
	 * entries on the next load.
	 */
	private static final String SEARCH_SPLIT_DATA = ",@#";

	/**
	 * Duplicates are removed through a LinkedHashSet, which keeps the first of each, so the
	 * stored order is the list order. For example, ["b","a","b"] saves "b","a". An empty list writes
	 * nothing, so the stored value is kept. historyDatas is set only in initHistoryData.
	 */
	public void saveHistoryData() {
		if (historyDatas.size() > 0) {
			Set<String> set = new LinkedHashSet<String>(historyDatas);
			historyDatas.clear();
			historyDatas.addAll(set);
			StringBuilder ia = new StringBuilder();
			// Joined with no leading separator, so ["b","a"] is stored as "b,@#a".
			for (int i = 0; i < historyDatas.size(); i++) {
				if (i == 0) {
					ia.append(historyDatas.get(i));
				} else {
					ia.append(SEARCH_SPLIT_DATA);
					ia.append(historyDatas.get(i));
				}
			}
			SPManager.setSearchDataChat(this, ia.toString());
		}
	}

	@OnClick({R.id.img_search, R.id.tv_search_top, R.id.view_empty, R.id.base_layout, R.id.fav_top_plane, R.id.img_clear_history})
	public void onClick(View v) {
		// Taps that isFastClick rejects are dropped before any case runs.
		if (TimeUtils.isFastClick()) {
			return;
		}
		switch (v.getId()) {
			case R.id.img_search:
			case R.id.tv_search_top:
				// The old rows are cleared and scrollListener's paging state is reset before page
				// 1 is requested.
				mAdapter.clearData();
				if (scrollListener != null) {
					scrollListener.reSetData();
				}
				searchLive(1);
				break;
			case R.id.view_empty:
				onBackPressed();
				break;
			case R.id.fav_top_plane:
				onBackPressed();
				break;
			case R.id.base_layout:
				KeyBordUtils.closeKeyBord(this);
				break;
			case R.id.img_clear_history:
				showDialogClearTips();
				break;
		}
	}

	@Override
	public void onBackPressed() {
		KeyBordUtils.closeKeyBord(this);
		super.onBackPressed();
	}

	/**
	 * Clearing empties historyDatas, hides the section and stores an empty string. The later
	 * saveHistoryData writes nothing for an empty list, so the empty stored value stays unless a
	 * new search adds keywords.
	 */
	public void showDialogClearTips() {
		final Dialog carBuyDialog = new CustomDialog.Builder(
				this).setMessage("清除搜索记录").setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		})
				.setPositiveButton("清除", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						historyDatas.clear();
						llHistory.setVisibility(View.GONE);
						if (historyAdapter != null) {
							historyAdapter.clearAll();
						}
						SPManager.setSearchDataChat(SearchUserActivity.this, "");
					}
				}).create();
		carBuyDialog.show();
	}

	private void setupUI() {
		mAdapter = new SearchLiveAdapter(this, this);
		recycleView.setLayoutManager(new LinearLayoutManager(this));
		recycleView.setAdapter(mAdapter);
		scrollListener = new MyRecyScollListener(this);
		recycleView.addOnScrollListener(scrollListener);
		recycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				super.getItemOffsets(outRect, view, parent, state);
				// Adds a 2-pixel margin on every side of each result row.
				outRect.set(2, 2, 2, 2);
			}
		});

		tvSearchTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
				// Only the keyboard's search action is handled. Any other action returns false, so
				// the default handling runs.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					KeyBordUtils.closeKeyBord(SearchUserActivity.this);
					mAdapter.clearData();
					if (scrollListener != null) {
						scrollListener.reSetData();
					}
					searchLive(1);
					return true;
				}
				return false;
			}
		});
		initHistoryData();
	}

	/**
	 * When the stored value is empty, historyAdapter stays null, which is why the clear dialog
	 * checks it. For example, "b,@#a" loads as ["b","a"].
	 */
	private void initHistoryData() {
		historyDatas = new ArrayList<>();
		String searchdata = SPManager.getSearchDataChat(this);
		if (StringUtils.isEmpty(searchdata)) {
			llHistory.setVisibility(View.GONE);
		} else {
			llHistory.setVisibility(View.VISIBLE);
			String[] data = searchdata.split(SEARCH_SPLIT_DATA);
			historyDatas.addAll(Arrays.asList(data));
			historyAdapter = new SmallLaberAdapter(data, R.drawable.shape_grayrect);
			historyAdapter.setMiniView(true);
			historyAdapter.setNeedSelect(false);
			recyHistory.setAdapter(historyAdapter);
			// The grid has 15 spans, and each keyword's width comes from setSPanSize, so several
			// short keywords share a row.
			GridLayoutManager tem = new GridLayoutManager(this, 15);
			tem.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int position) {
					return setSPanSize(historyAdapter.getStringLength(position), position);
				}
			});
			recyHistory.setLayoutManager(tem);
			historyAdapter.setOnItemCheckedChangeListener(new SmallLaberAdapter.OnItemCheckedChangeListener() {
				@Override
				public void onChange(String labChange, SmallLaberAdapter.DataBean checkBoxList, boolean isFav, CheckBox checkBox, int position) {
					// Tapping a history keyword copies it into the search box and starts a fresh
					// page-1 search.
					tvSearchTxt.setText(labChange);
					llTips.setVisibility(View.GONE);
					if (scrollListener != null) {
						scrollListener.reSetData();
					}
					mAdapter.clearData();
					searchLive(1);
				}

				@Override
				public void onAddClick() {

				}

				@Override
				public void onDelTag(int position) {

				}
			});
		}
	}

	/**
	 * Width is length/2 + 3, at least 4. For example, length 2 gives 4 and length 10 gives 8. Any
	 * length above 20 gives 15, the full grid width.
	 */
	private int setSPanSize(int length, int position) {
		int count = length / 2 + 3;
		if (count < 4) {
			count = 4;
		}
		if (length > 20) {
			count = 15;
		}
		MyLog.i("test", "count:" + count);
		return count;
	}

	String errorMsg = "";
	/**
	 * Empty text shows a toast and returns before any request. Every call, including onLoadMore
	 * for later pages, puts the current text at the front of historyDatas. Repeated entries are
	 * removed only in saveHistoryData.
	 */
	private void searchLive(final int page) {
		Editable str = tvSearchTxt.getText();
		if (str != null && !str.toString().equals("")) {
			historyDatas.add(0, str.toString());
		} else {
			showToastMessage("请输入搜索关键字");
			return;
		}

		ResultCallback<String> callback = new ResultCallback<String>() {
			@Override
			public void onError(Request request, Exception e) {
				// A failed request only hides the progress view; no message is shown.
				hideProgress();
			}

			@Override
			public void onResponse(final String response) {
				Log.i("searchLive", "response~~~" + response);
				MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<SearchUser>>() {
					@Override
					public List<SearchUser> doInBackground(IPublishProgress<Void> publishProgress, String... strings) {
						String backUrl = strings[0];
						// A code of 0 means success. errorMsg is a field written here in the
						// background and read in onPostExecute, so it carries the server message
						// between the two steps.
						String code = JSONUtil.getJSONString("code", backUrl);
						int codeInt = Utils.getIntStr(code);
						if (codeInt == 0) {
							errorMsg = "";
							String datas = JSONUtil.getJSONString("data", backUrl);
							if (scrollListener != null) {
								// The total passed to scrollListener is read from a "data" field
								// nested inside the outer "data" object, while the rows come from
								// "records".
								int count = Utils.getIntStr(JSONUtil.getJSONString("data", datas));
								scrollListener.setTotalNum(count);
							}
							return JSONUtil.getList("records", datas, SearchUser.class);
						} else {
							errorMsg = JSONUtil.getJSONString("message", backUrl);
						}
						return null;
					}
				}).setPostExecute(new IPostExecute<List<SearchUser>>() {
					@Override
					public void onPostExecute(List<SearchUser> o) {
						// On the first page, a null or empty result shows the no-result tips plus
						// any server message. Otherwise it shows the list. Later pages are
						// appended even when o is null.
						if (scrollListener.isFirst()) {
							if (o == null || o.size() == 0) {
								tvSearchTip.setText(getNoPersonTips());
								tvSearchNoOne.setVisibility(View.VISIBLE);
								rlSearchTip.setVisibility(View.VISIBLE);
								llTips.setVisibility(View.VISIBLE);
								if (!StringUtils.isEmpty(errorMsg)) {
									showToastMessage(errorMsg);
								}
							} else {
								llTips.setVisibility(View.GONE);
								rlSearchTip.setVisibility(View.GONE);
								recycleView.setVisibility(View.VISIBLE);
								mAdapter.setData(o);
							}
						} else {
							mAdapter.addData(o);
						}
						// Runs in both branches, so the progress view is hidden once every reply
						// is handled.
						addDataCompat();
					}
				}).setViewActive(new IIsViewActive() {
					@Override
					public boolean isViewActive() {
						return thisViewActive();
					}
				}).start(response);
			}
		};
		showProgress();
		// The page number is sent as a string, for example "1".
		Utils.searchUser(page + "", str.toString(), callback);
	}

	private void addDataCompat() {
		if (scrollListener != null) {
			scrollListener.unBindListener();
		}
		hideProgress();
	}

	private void showProgress() {
		rlProgress.setVisibility(View.VISIBLE);
	}

	private void hideProgress() {
		if (rlProgress != null) {
			rlProgress.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && data != null) {
			if (requestCode == USER_CALLBACK) {
				finish();
			}
		}
	}

	@Override
	public void onLoadMore(int currentPage) {
		searchLive(currentPage);
	}

	@Override
	public void onScrolledState(int newState) {
		// The keyboard is closed as soon as the user starts dragging the list.
		if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
			KeyBordUtils.closeKeyBord(this);
		}
	}

	@Override
	public void onItemClicked(int position, String userId, String name, String avstartUrl) {
		ChatActivity.jumpChatActivity(this, userId, name);
	}

	@Override
	public void onHeadClick(int position, String udpid, String name, String headImgUrl) {
		// A head tap opens a group RTC room for udpid with a null extra argument, while a row tap
		// opens a chat.
		new Navigator().navigateToGroupRtcRoomPage(this, udpid, null);
	}

	@Override
	public void onMoreClick(int position, SearchLive searchLive) {

	}

	@Override
	public void onFavUserClick(final boolean isCollectUser, String userId, final int position, final View view) {
		Utils.collectUser(userId, new ResultCallback<String>() {
			@Override
			public void onError(Request request, Exception e) {
			}

			@Override
			public void onResponse(String response) {
				// The reply can arrive after the screen is gone, so views are touched only while
				// thisViewActive is true.
				if (thisViewActive()) {
					RestObjectModel men = Utils.getRestObjectFromString(response);
					if (men.isOk()) {
						String innerStr = "";
						// The new state is the inverse of the one passed in: true becomes
						// unfollowed. The clicked view is cast to TextView to show the new label.
						boolean isfav = !isCollectUser;
						((TextView) view).setText(isfav ? "已关注" : "关注");
						mAdapter.notifyFav(isfav, position);
						if (!isfav) {
							innerStr = "已取消关注";
						} else {
							innerStr = "已关注";
						}
						showToastMessage(innerStr);
					} else {
						showToastMessage(men.getMessage());
					}
				}

			}
		});
	}

	private String getNoPersonTips() {
		return "没有发现该饭圈 换个词试试";
	}
}
