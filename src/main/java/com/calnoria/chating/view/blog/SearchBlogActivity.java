/*
 * Runs a keyword search over blog posts and shows the results in a two-column grid, with a row of
 * recent-search tags above it. A search starts from the search button, the top search text, the
 * keyboard's search action or a tapped history tag. Each of these calls searchBlog, which sends
 * the request through Utils.searchBlog to the shared callback. The callback parses the JSON off
 * the main thread and then fills or extends mAdapter. Search history lives in historyDatas while
 * the screen is open and is written to SPManager as one ",@#"-joined string when the activity
 * finishes.
 */
package com.calnoria.chating.view.blog;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.model.issue.IssueDetailDataUrls;
import com.calnoria.chating.model.menu.MediaData;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.msgdetail.MediaScollMixLandActivity;
import com.calnoria.chating.view.adapter.publishItem.SmallLaberAdapter;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SearchBlogActivity extends BaseV4Activity implements MyRecyScollListener.MyScollStateListener {

    /**
     * Request code that onActivityResult compares against; an OK result with data for it closes
     * this screen.
     */
    public static final int USER_CALLBACK = 111;
    public static final String TAG_USERID = "userID";
    @BindView(R.id.tv_search_txt)
    EditText tvSearchTxt;
    @BindView(com.zaaach.citypicker.R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.tv_search_tip)
    TextView tvSearchTip;
    @BindView(R.id.tv_search_no_one)
    TextView tvSearchNoOne;
    @BindView(R.id.rl_search_tip)
    RelativeLayout rlSearchTip;
    @BindView(R.id.ll_tips)
    View llTips;
    @BindView(R.id.fav_top_plane)
    ImageView topTitle;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.recy_history)
    RecyclerView recyHistory;
    private SmallLaberAdapter historyAdapter;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.gif_view)
    ProgressBar gifView;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;
    @BindView(R.id.tv_search_top)
    TextView tvSearchTop;
    MyRecyScollListener scrollListener;
    /**
     * Holds the search results; it is emptied before every page-1 search and extended by load-more
     * pages.
     */
    BlogVideoAdapter mAdapter;
    /**
     * Recent searches, newest first; created in initHistoryData and filled from the stored string
     * there.
     */
    List<String> historyDatas;
    /**
     * The "1" default is replaced in onCreate by the intent extra, which is null when the caller
     * sets no extra.
     */
    private String targetType = "1";
    /**
     * Written by the background parse step and read by the post-execute step of the same response;
     * it is reset to "" on a successful code.
     */
    String errorMsg = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTransparenceStateBar();
        setContentView(R.layout.activity_search_blog);
        ButterKnife.bind(this);
        // setupUI must run after ButterKnife.bind, because it uses the bound views and creates
        // historyDatas, which saveHistoryData needs later.
        targetType = getIntent().getStringExtra("targetType");
        setupUI();
        // Opens the keyboard on the search box 500 ms after creation, posted on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyBordUtils.openKeyBord(tvSearchTxt);
            }
        }, 500);


    }


    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    protected void onPause() {
        super.onPause();
        // History is saved only when the activity is finishing, not on every pause.
        if (isFinishing()) {
            saveHistoryData();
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
     * Joins the entries in order with ",@#" between them: ["a","b"] gives "a,@#b". An empty list
     * writes nothing, so the stored value stays as it was. An entry that itself contains ",@#"
     * splits into two entries when initHistoryData reads it back.
     */
    public void saveHistoryData() {
        if (historyDatas.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < historyDatas.size(); i++) {
                if (i == 0) {
                    sb.append(historyDatas.get(i));
                } else {
                    sb.append(",@#");
                    sb.append(historyDatas.get(i));
                }
            }
            SPManager.setSearchDataVlog(this, sb.toString());
        }
    }


    @OnClick({com.zaaach.citypicker.R.id.img_search, R.id.view_empty, R.id.base_layout, R.id.fav_top_plane,
            R.id.tv_search_top, R.id.img_clear_history})
    public void onClick(View view) {
        // Returns early when TimeUtils.isFastClick() is true, on top of ButterKnife's debouncing.
        if (TimeUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case com.zaaach.citypicker.R.id.img_search:
            case R.id.tv_search_top:
                // Empties the results and resets the scroll listener before requesting page 1, so
                // a new search does not append to the old list.
                mAdapter.removeAll();
                if (scrollListener != null) {
                    scrollListener.reSetData();
                }
                searchBlog(1);
                break;
            case R.id.fav_top_plane:
                onBackPressed();
                break;
            case R.id.view_empty:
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


    public void showDialogClearTips() {

        CustomDialog.Builder builder = new CustomDialog.Builder(this);

        // Only the positive button changes state: it empties the memory list, hides the history
        // row and writes "" to the store. On the next start, initHistoryData then finds an empty
        // string and keeps the row hidden. historyAdapter is null when the row was never built,
        // hence the check.
        builder.setMessage("清除搜索记录");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("清除", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                historyDatas.clear();
                llHistory.setVisibility(View.GONE);
                if (historyAdapter != null) {
                    historyAdapter.clearAll();
                }
                SPManager.setSearchDataVlog(SearchBlogActivity.this, "");

            }
        });

        builder.create().show();
    }



    private void setupUI() {
        scrollListener = new MyRecyScollListener(this);
        mAdapter = new BlogVideoAdapter();
        // Two columns, each item inset by 4 px on every side through the decoration below.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recycleView.setLayoutManager(manager);
        recycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //设置Item边距
                outRect.set(4, 4, 4, 4);
            }
        });

        mAdapter.setOnItemClickListener(new BlogVideoAdapter.OnItemClickListener() {

            @Override
            public void switchUserTop(MediaData data, int position) {

            }

            @Override
            public void createVlog() {

            }

            @Override
            public void itemClickListener(MediaData data, int position) {
                // Replaces the static BlogIndexFragment.datas with this adapter's data, clearing
                // the old list first. The viewer opened below receives initPosition as an index
                // into that shared list.
                if (BlogIndexFragment.datas != null) {
                    BlogIndexFragment.datas.clear();
                }
                BlogIndexFragment.datas = mAdapter.getRealData();
                String targeUrl = "";
                String fileType = "0";
                // indexOf returns -1 when data is not found in the list.
                int initPosition = BlogIndexFragment.datas.indexOf(data);
                // The first media item decides the preview URL: an image uses fileUrl, a video its
                // cover, and audio its cover only if that cover is non-empty. Any other case
                // leaves "". fileType stays "0" when there is no media list or it is empty.
                if (data.isPunchModel()) {
                    punchMainInfo mInfo = data.getPunchData();

                    if (mInfo.getEntityMediaVoList() != null && mInfo.getEntityMediaVoList().size() > 0) {
                        if (mInfo.getEntityMediaVoList().get(0).isPic()) {
                            targeUrl = mInfo.getEntityMediaVoList().get(0).fileUrl;
                        } else if (mInfo.getEntityMediaVoList().get(0).isVideo()) {
                            targeUrl = mInfo.getEntityMediaVoList().get(0).getCoverUrl();
                        } else if (mInfo.getEntityMediaVoList().get(0).isAudio()) {
                            if (!StringUtils.isEmpty(mInfo.getEntityMediaVoList().get(0).getCoverUrl())) {
                                targeUrl = mInfo.getEntityMediaVoList().get(0).getCoverUrl();
                            }

                        }
                        fileType = mInfo.getEntityMediaVoList().get(0).fileType;

                    }
                } else {
                    if (data.bmsBlogMediaVoList != null && data.bmsBlogMediaVoList.size() > 0) {
                        if (data.bmsBlogMediaVoList.get(0).isPic()) {
                            targeUrl = data.bmsBlogMediaVoList.get(0).fileUrl;
                        } else if (data.bmsBlogMediaVoList.get(0).isVideo()) {
                            targeUrl = data.bmsBlogMediaVoList.get(0).coverUrl;
                        } else if (data.bmsBlogMediaVoList.get(0).isAudio()) {
                            if (!StringUtils.isEmpty(data.bmsBlogMediaVoList.get(0).coverUrl)) {
                                targeUrl = data.bmsBlogMediaVoList.get(0).coverUrl;
                            }
                        }
                        fileType = data.bmsBlogMediaVoList.get(0).fileType;
                    }

                }
                MyLog.i("testinit", "initPosition:" + initPosition + " position:" + position);
                Intent intent = MediaScollMixLandActivity.getCallingBlogXIntentOnlyView(SearchBlogActivity.this,
                        3, fileType, targeUrl,
                        0, true, "", initPosition, false);
                startActivity(intent);

            }
        });
        recycleView.setAdapter(mAdapter);

        tvSearchTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed (returns true). It repeats the
                // search-button steps and also closes the keyboard; other actions return false and
                // get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 点击搜索的时候隐藏软键盘
                    KeyBordUtils.closeKeyBord(SearchBlogActivity.this);
                    mAdapter.removeAll();
                    if (scrollListener != null) {
                        scrollListener.reSetData();
                    }
                    searchBlog(1);
                    return true;
                }
                return false;
            }
        });

        initHistoryData();

    }

    private void initHistoryData() {
        historyDatas = new ArrayList<>();
        String storyStr = SPManager.getSearchDataVlog(this);

        // An empty or missing stored string hides the history row and leaves historyAdapter null.
        if (StringUtils.isEmpty(storyStr)) {
            llHistory.setVisibility(View.GONE);
        } else {
            llHistory.setVisibility(View.VISIBLE);
            // String.split drops trailing empty strings, so "a,@#b,@#" yields two tags.
            final String[] datas = storyStr.split(",@#");
            for (String s : datas) {
                historyDatas.add(s);
            }
            historyAdapter = new SmallLaberAdapter(datas, com.zaaach.citypicker.R.drawable.shape_grayrect);
            historyAdapter.setMiniView(true);
            historyAdapter.setNeedSelect(false);
            recyHistory.setAdapter(historyAdapter);
            // The history grid is 15 columns wide, and setSPanSize gives each tag a width in
            // columns from its text length, so short tags share a row.
            GridLayoutManager manager = new GridLayoutManager(SearchBlogActivity.this, 15);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return setSPanSize(historyAdapter.getStringLength(position), position);
                }
            });
            recyHistory.setLayoutManager(manager);
            historyAdapter.setOnItemCheckedChangeListener(new SmallLaberAdapter.OnItemCheckedChangeListener() {
                @Override
                public void onChange(String name, SmallLaberAdapter.DataBean bean, boolean isSel, CheckBox ck, int position) {
                    tvSearchTxt.setText(name);
                    tvSearchTxt.setFocusable(true);
                    tvSearchTxt.setSelection(tvSearchTxt.getText().toString().length());
                    llTips.setVisibility(View.GONE);
                    if (scrollListener != null) {
                        scrollListener.reSetData();
                    }
                    mAdapter.removeAll();
                    // Tapping a tag moves it to the front. The stored value is cleared first,
                    // because saveHistoryData writes nothing when the list becomes empty. Then the
                    // first equal entry is removed and the rest is saved, and searchBlog re-adds
                    // the name at index 0. Example: ["a","b","c"], tap "b" → stored "a,@#c", list
                    // ["b","a","c"].
                    SPManager.setSearchDataVlog(SearchBlogActivity.this, "");
                    historyDatas.remove(name);
                    saveHistoryData();
                    searchBlog(1);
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
     * Columns for a history tag: length / 2 + 3, at least 4, fixed at 15 (the full grid width)
     * above 20 characters.
     * Examples: length 3 gives 4, length 10 gives 8, length 20 gives 13.
     */
    private int setSPanSize(int length, int position) {
        int size = length / 2 + 3;
        if (size < 4) {
            size = 4;
        }
        // This check runs after the minimum, so it overrides it: length 21 gives 15, not 13.
        if (length > 20) {
            size = 15;
        }
        MyLog.i("test", "count:" + size);
        return size;

    }

    private void searchBlog(int page) {
        Editable ets = tvSearchTxt.getText();
        // An empty box shows a toast and sends no request, and nothing is added to history.
        if (ets == null || ets.toString().equals("")) {
            showToastMessage("请输入搜索关键字");
            return;
        }
        // Every call, for page 1 and for load-more pages alike, inserts the text at the front of
        // historyDatas without checking for duplicates.
        historyDatas.add(0, ets.toString());
        showProgress();
        // The page number is sent as a string; the response arrives in callback below.
        Utils.searchBlog(page + "", ets.toString(), callback);
    }

    private String getNoPersonTips() {
        return "未搜索到相关笔记";
    }

    ResultCallback<String> callback = new ResultCallback<String>() {

        @Override
        public void onError(Request request, Exception e) {
            // A network error only hides the progress overlay; the current results and tips stay
            // as they were.
            hideProgress();
        }

        @Override
        public void onResponse(final String response) {
            Log.i("searchLive", "response~~~" + response);
            MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<MediaData>>() {
                @Override
                public List<MediaData> doInBackground(IPublishProgress<Void> publishProgress, String... strings) {
                    // A "code" of 0 counts as success. The total for the scroll listener is read
                    // from a "data" field inside the top-level "data" object, and the items come
                    // from its "records" array.
                    if (Utils.getIntStr(JSONUtil.getJSONString("code", strings[0])) == 0) {
                        errorMsg = "";

                        String jsonData = JSONUtil.getJSONString("data", strings[0]);
                        if (scrollListener != null) {
                            int mTotlaNum = Utils.getIntStr(JSONUtil.getJSONString("data", jsonData));
                            scrollListener.setTotalNum(mTotlaNum);
                        }
                        return JSONUtil.getList("records", jsonData, MediaData.class);

                    } else {
                        // Any non-zero code keeps the server "message" for the post-execute step
                        // and returns null, which is then shown as an empty result.
                        errorMsg = JSONUtil.getJSONString("message", strings[0]);
                        return null;
                    }
                }
            }).setPostExecute(new IPostExecute<List<MediaData>>() {
                @Override
                public void onPostExecute(List<MediaData> result) {

                    // The keyboard is hidden only when the page brought items.
                    if (result != null && result.size() > 0) {
                        KeyBordUtils.hideKeyBoard(tvSearchTxt, SearchBlogActivity.this);
                    }
                    // When the scroll listener reports a first page, an empty or null result shows
                    // the "no notes found" tip and any server message as a toast. A non-empty
                    // first page replaces the adapter data. Later pages are appended.
                    if (scrollListener.isFirst()) {
                        if (result == null || result.size() == 0) {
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
                            mAdapter.setData(result);
                        }
                    } else {
                        mAdapter.addAll(result);
                    }
                    addDataCompat();
                }
            }).setViewActive(new IIsViewActive() {
                @Override
                public boolean isViewActive() {
                    // Gives the async task the activity's own liveness check.
                    return thisViewActive();
                }
            }).start(response);
        }
    };

    /**
     * Runs after every parsed response, whether it was empty or not, to detach the scroll
     * listener's binding and hide the progress overlay.
     */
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
        // Null-checked because the network callback may run after unbind has set the view fields
        // to null.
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
    public void onLoadMore(int page) {
        searchBlog(page);
    }

    @Override
    public void onScrolledState(int newState) {
        // Closing the keyboard when the user starts dragging the results keeps the grid uncovered.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            KeyBordUtils.closeKeyBord(this);
        }

    }
}
