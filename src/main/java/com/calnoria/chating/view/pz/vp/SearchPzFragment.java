/*
 * Runs a search screen for shared tables. On start it loads stored search history into a tag flow,
 * fetches hot topics for the selected tab into a list, and requests per-tab totals for two badges.
 * A keyword search sends a paged request, and the results fill the static mList shown in a
 * vertical ViewPager2; selecting every tenth page requests the next page. Each network reply is
 * parsed in MyAsyncTask's background step and applied to the views in its post-execute step.
 * History lives in historyDatas and is persisted through SPManager as one string joined by ",@#".
 */
package com.calnoria.chating.view.pz.vp;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.CommonUtil;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.pz.PzByTopicActivity;
import com.calnoria.chating.view.pz.PzTopicFilterListAdapter2;
import com.calnoria.chating.view.pz.data.PzHotTopicBean;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.widget.FlowLayout;
import com.calnoria.chating.view.selfview.widget.TagAdapter;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class SearchPzFragment extends BaseFragment {
    /**
     * Static reference to the most recently initialised instance. It is set in initView and
     * cleared in onDestroyView while it still refers to this instance.
     */
    public static BaseFragment pzVpFragment;
    private LayoutInflater mInflater;
    /**
     * Shared by every instance and passed to PzViewPager2Adapter. Page 1 results replace its
     * contents, later pages append to it, and onDestroyView empties it.
     */
    public static List<PzOrderBean> mList = new ArrayList<>();
    /**
     * Index of the most recently selected ViewPager2 page, updated on every page change.
     */
    public static int currentPlayPos = 0;
    private PzViewPager2Adapter viewPagerAdapter;
    /**
     * Highest page index that has already triggered a next-page request; initAdapter resets it to
     * 0 whenever it rebuilds the adapter.
     */
    private int lastLoadPos = 0;
    @BindView(R.id.view_pager2)
    ViewPager2 viewPager2;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.rl_history_title)
    RelativeLayout rl_history_title;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.fl_history_home)
    TagFlowLayout flowLayout;
    private TagAdapter tagAdapter;
    /**
     * Search history that also backs tagAdapter, so tags render in this list's order; searchData
     * inserts at index 0, putting the newest search first.
     */
    private List<String> historyDatas = new ArrayList<>();
    @BindView(R.id.nsv_history)
    NestedScrollView nsv_history;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    private String keyword;
    @BindView(R.id.rv_common_dialog)
    RecyclerView recyclerView;
    private PzTopicFilterListAdapter2 adapter;

    @BindView(R.id.tv_social)
    TextView tv_social;
    @BindView(R.id.view_social)
    View view_social;
    @BindView(R.id.tv_business)
    TextView tv_business;
    @BindView(R.id.view_business)
    View view_business;
    @BindView(R.id.tv_tab_social_num)
    TextView tv_tab_social_num;
    @BindView(R.id.tv_tab_business_num)
    TextView tv_tab_business_num;

    /**
     * 1-based page number that searchData sends as pageNum; each new search resets it to 1 and the
     * pager callback increments it.
     */
    private int page = 1;
    /**
     * Selected topic tab, 0 or 1. It is sent as stType for hot topics and passed to
     * PzByTopicActivity when an item is tapped.
     */
    private int stType = 0;
    /**
     * Hot-topic rows shown by adapter. They are cleared and refilled in place, so the adapter
     * keeps working on the same list instance.
     */
    private List<PzHotTopicBean> list = new ArrayList<>();
    /**
     * Total from the last search reply. It is written in the background step and read for the
     * toast in the post step.
     */
    private int totalResult = 0;
    /**
     * Badge counts for tab 0 and tab 1, filled by getNum.
     */
    private int stTypeNum1 = 0;
    private int stTypeNum2 = 0;

    public static SearchPzFragment newInstance() {
        SearchPzFragment fragment = new SearchPzFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void initView() {
        pzVpFragment = this;

        // Opens the soft keyboard on the search box 500 ms later, posted to the main looper so it
        // runs on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyBordUtils.openKeyBord(et_search);
            }
        }, 500);

        // initHistory must run before searchShareTablesHotTopic, because that reply calls
        // notifyDataSetChanged on the adapter that initHistory creates.
        initHistory();
        searchShareTablesHotTopic();
        // Two independent requests, one per tab, fill the two badge counts.
        getNum(0);
        getNum(1);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // A keyboard search starts a fresh query from page 1. Returning false leaves the
                // editor event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    searchData();
                }
                return false;
            }
        });
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int pos) {
                super.onPageSelected(pos);
                currentPlayPos = pos;
                // Load the next page every 10 items
                if (pos != 0 && pos > lastLoadPos && pos % 10 == 0) {
                    // For example, with lastLoadPos 0, selecting page 10 sets lastLoadPos to 10
                    // and moves page from 1 to 2. Coming back to 10 later is ignored because 10 is
                    // not greater than 10; page 20 then requests page 3.
                    lastLoadPos = pos;
                    page++;
                    searchData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

    }

    private void initHistory() {
        // The hot-topic list is set up before the history check, because the early return on empty
        // history would otherwise leave adapter null.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new PzTopicFilterListAdapter2(getContext(), list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the tapped topic with whichever tab type is selected at tap time.
                PzByTopicActivity.jumpActivity(getContext(), list.get(position), stType);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        mInflater = LayoutInflater.from(getContext());

        //获取本地存储的历史记录
        String history = SPManager.getSearchDataPZ(getContext());
        // With nothing stored, the flow becomes invisible, the title is hidden, and the method
        // returns before any tagAdapter is set on the flow.
        if (StringUtils.isEmpty(history)) {
            flowLayout.setVisibility(View.INVISIBLE);
            rl_history_title.setVisibility(View.GONE);
            return;
        } else {
            flowLayout.setVisibility(View.VISIBLE);
            rl_history_title.setVisibility(View.VISIBLE);
        }
        // Splits the stored string on the literal separator ",@#", which has no regex
        // metacharacters, and drops repeats. For example, "a,@#b,@#a" loads as [a, b].
        String[] share_history = history.split(",@#");
        for (int i = 0; i < share_history.length; i++) {
            if (!historyDatas.contains(share_history[i])) {
                historyDatas.add(share_history[i]);
            }
        }
        // Each tag is a TextView inflated from search_flowlayout_item without attaching it,
        // showing the history entry at that position.
        tagAdapter = new TagAdapter(historyDatas) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.search_flowlayout_item,
                        flowLayout, false);
                tv.setText(historyDatas.get(position));
                return tv;
            }

        };
        flowLayout.setAdapter(tagAdapter);

        // Tapping a tag reruns the search with its text from page 1. The stored string is blanked
        // and the tag removed first, so if it was the only entry, saveHistoryData (which skips
        // empty lists) leaves storage empty. searchData then reinserts the text at index 0, moving
        // it to the front once the reply is saved.
        flowLayout.setOnTagClickListener((view, position, parent) -> {
            page = 1;
            String name = ((TextView) view).getText().toString();
            et_search.setText(name);
            et_search.setSelection(et_search.getText().length());
            SPManager.setSearchDataPZ(getContext(), "");
            historyDatas.remove(name);
            saveHistoryData();
            //调用查询
            searchData();
            return true;
        });
    }


    /**
     * 清空历史提示
     */
    public void showDialogClearTips() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setTitle("")
                .setMessage("确认删除全部搜索记录？")
                .setNegativeButton("再想想", (dialog, id) -> dialog.dismiss())

                .setPositiveButton("确认", (dialog, id) -> {
                    // Confirming clears the in-memory list, the rendered tags and the stored
                    // string together; the negative button only dismisses the dialog.
                    dialog.dismiss();
                    historyDatas.clear();
                    flowLayout.removeAllViews();
                    rl_history_title.setVisibility(View.GONE);
                    SPManager.setSearchDataPZ(getContext(), "");
                })
                .create().show();
    }


    /**
     * Joins historyDatas with ",@#" in list order and stores the result; for example, [b, a]
     * becomes "b,@#a". An empty list writes nothing, so the previously stored value stays.
     */
    public void saveHistoryData() {
        //更新搜索历史记录
        if (historyDatas.size() > 0) {
            StringBuilder historyStringBuilder = new StringBuilder();
            for (int i = 0; i < historyDatas.size(); i++) {
                if (i == 0) {
                    historyStringBuilder.append(historyDatas.get(i));
                } else {
                    historyStringBuilder.append(",@#");
                    historyStringBuilder.append(historyDatas.get(i));
                }
            }
            SPManager.setSearchDataPZ(getContext(), historyStringBuilder.toString());
        }
    }


    /**
     * Rebuilds the pager adapter for a first page of results. The adapter receives a one-item list
     * holding only the first result (empty when mList is empty) plus the full mList. The pager is
     * vertical with three offscreen pages, and resetting lastLoadPos restarts the next-page
     * counting.
     */
    private void initAdapter() {
        List<PzOrderBean> listTemp = new ArrayList<>();
        listTemp.clear();
        if (!CommonUtil.isListEmpty(mList)) {
            listTemp.add(mList.get(0));
        }
        viewPagerAdapter = new PzViewPager2Adapter(getActivity(), listTemp, mList);
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager2.setAdapter(viewPagerAdapter);
        viewPager2.setOffscreenPageLimit(3);
        lastLoadPos = 0;

    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_search_pz;
    }

    /**
     * Handles the five bound clicks. Search restarts at page 1, the clear icon asks before wiping
     * history, and top_plane goes back. Each tab restyles both labels and underline views, then
     * reloads hot topics for the new stType.
     */
    @OnClick({R.id.iv_search, R.id.top_plane, R.id.img_clear_history, R.id.ll_tab_social, R.id.ll_tab_business})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                page = 1;
                searchData();
                break;
            case R.id.img_clear_history:
                showDialogClearTips();
                break;
            case R.id.top_plane:
                getActivity().onBackPressed();
                break;
            case R.id.ll_tab_social:
                tv_social.setTextColor(Color.parseColor("#161A2A"));
                tv_business.setTextColor(Color.parseColor("#9CA0AB"));
                tv_social.setTextSize(16.0F);
                tv_business.setTextSize(12.0F);
                view_social.setVisibility(View.VISIBLE);
                view_business.setVisibility(View.INVISIBLE);
                stType = 0;
                searchShareTablesHotTopic();
                break;
            case R.id.ll_tab_business:
                tv_social.setTextColor(Color.parseColor("#9CA0AB"));
                tv_business.setTextColor(Color.parseColor("#161A2A"));
                tv_social.setTextSize(12.0F);
                tv_business.setTextSize(16.0F);
                view_social.setVisibility(View.INVISIBLE);
                view_business.setVisibility(View.VISIBLE);
                stType = 1;
                searchShareTablesHotTopic();
                break;
        }
    }

    /**
     * Reads the keyword and requests pageNum "page" with 20 records per page. An empty keyword is
     * not added to history and is sent without the keyword parameter.
     */
    private void searchData() {
        keyword = et_search.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
        } else {
            // This runs on every call, including next-page loads from the pager, so the same text
            // can appear more than once in historyDatas.
            historyDatas.add(0, keyword);
        }

        Map<String, String> map = new ArrayMap<>();
        map.put("pageSize", "20");
        map.put("pageNum", "" + page);
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", "" + keyword);
        }
        Utils.searchShareTables(map, new ResultCallback<String>() {


            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test", "response錯誤:" + e.toString());
                hindLoadingDialog();
            }


            @Override
            public void onResponse(String response) {
                MyLog.i("searchShareTables", "response:" + response);

                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<PzOrderBean>>() {
                    @Override
                    public List<PzOrderBean> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                        // A code of 0 means success: data.total goes to totalResult and
                        // data.records is parsed into PzOrderBean rows. Any other code yields
                        // null, which the post step treats like an empty result.
                        int code = Integer.parseInt(JSONUtil.getJSONString("code", params[0]));
                        if (code == 0) {
                            String jsonString = JSONUtil.getJSONString("data", params[0]);
                            totalResult = Utils.getIntStr(JSONUtil.getJSONString("total", jsonString));
                            return JSONUtil.getList("records", jsonString, PzOrderBean.class);
                        } else {
                            return null;
                        }
                    }
                }).setPostExecute(new IPostExecute<List<PzOrderBean>>() {
                    @Override
                    public void onPostExecute(List<PzOrderBean> list) {
                        //保存历史记录
                        saveHistoryData();
                        // Page 1 replaces the results; later pages append to them.
                        if (page == 1) {
                            mList.clear();
                        }

                        // Only an empty first page switches back to the history view. An empty
                        // later page still takes the else branch, showing the total and keeping
                        // the results view.
                        if (page == 1 && CommonUtil.isListEmpty(list)) {
                            showToastMessage("没有搜索到相关拼桌 换个词试试");
                            nsv_history.setVisibility(View.VISIBLE);
                            rlSearch.setVisibility(View.GONE);
                        } else {
                            showToastMessage("共为您查询到" + totalResult + "条相关拼桌");
                            nsv_history.setVisibility(View.GONE);
                            rlSearch.setVisibility(View.VISIBLE);
                        }
                        if (list != null) {
                            mList.addAll(list);
                        }
                        // Page 1 builds a new adapter over mList; later pages notify the existing
                        // one.
                        if (page == 1) {
                            initAdapter();
                        } else {
                            viewPagerAdapter.notifyItemChanged(mList.size());
                        }
                        // The keyboard is hidden only when the reply contained rows.
                        if (list != null && list.size() > 0) {
                            KeyBordUtils.hideKeyBoard(et_search, getContext());
                        }
                    }
                }).setViewActive(() -> SearchPzFragment.this.thisViewActive()).start(response);


            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the shared static result list. pzVpFragment is cleared only while it still
        // points here, so a newer instance's reference is kept.
        mList.clear();
        if (pzVpFragment == this) {
            pzVpFragment = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Loads the first 20 hot topics for the current stType into list. Failures are only logged, so
     * the current list stays on screen.
     */
    private void searchShareTablesHotTopic() {

        Map<String, String> map = new ArrayMap<>();
        map.put("pageSize", "" + 20);
        map.put("pageNum", "" + 1);
        map.put("stType", "" + stType);
        Utils.searchShareTablesHotTopic(map, new ResultCallback<String>() {


            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test", "response錯誤:" + e.toString());
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("searchShareTablesHotTopic", "response:" + response);
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<PzHotTopicBean>>() {
                    @Override
                    public List<PzHotTopicBean> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                        int code = Integer.parseInt(JSONUtil.getJSONString("code", params[0]));
                        if (code == 0) {
                            String jsonString = JSONUtil.getJSONString("data", params[0]);
                            return JSONUtil.getList("records", jsonString, PzHotTopicBean.class);
                        } else {
                            return null;
                        }
                    }
                }).setPostExecute(new IPostExecute<List<PzHotTopicBean>>() {
                    @Override
                    public void onPostExecute(List<PzHotTopicBean> mList) {
                        // The parameter named mList here is the parsed reply and hides the static
                        // field. A null reply leaves the displayed list empty.
                        list.clear();
                        if (mList != null) {
                            list.addAll(mList);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }).setViewActive(() -> SearchPzFragment.this.thisViewActive()).start(response);


            }
        });
    }


    /**
     * Fetches one page for the given tab only to read data.total. The parameter stType hides the
     * field, so each of the two calls from initView updates its own counter and badge, whichever
     * tab is selected.
     */
    private void getNum(int stType) {

        Map<String, String> map = new ArrayMap<>();
        map.put("pageSize", "" + 20);
        map.put("pageNum", "" + 1);
        map.put("stType", "" + stType);
        Utils.searchShareTablesHotTopic(map, new ResultCallback<String>() {


            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test", "response錯誤:" + e.toString());
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("searchShareTablesHotTopic", "response:" + response);
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<PzHotTopicBean>>() {
                    @Override
                    public List<PzHotTopicBean> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                        int code = Integer.parseInt(JSONUtil.getJSONString("code", params[0]));
                        if (code == 0) {
                            String jsonString = JSONUtil.getJSONString("data", params[0]);
                            // The rows themselves are not needed, so both branches return null;
                            // the count reaches the post step through stTypeNum1 or stTypeNum2.
                            int total = Integer.parseInt(JSONUtil.getJSONString("total", jsonString));
                            if (stType == 0) {
                                stTypeNum1 = total;
                            } else if (stType == 1) {
                                stTypeNum2 = total;
                            }
                            return null;
                        } else {
                            return null;
                        }
                    }
                }).setPostExecute(new IPostExecute<List<PzHotTopicBean>>() {
                    @Override
                    public void onPostExecute(List<PzHotTopicBean> mList) {
                        // A count of 0 hides the badge, as does a failed reply that left the
                        // counter at its initial 0.
                        if (stType == 0) {
                            if (stTypeNum1 > 0) {
                                tv_tab_social_num.setVisibility(View.VISIBLE);
                                tv_tab_social_num.setText("" + stTypeNum1);
                            } else {
                                tv_tab_social_num.setVisibility(View.GONE);
                            }
                        } else if (stType == 1) {
                            if (stTypeNum2 > 0) {
                                tv_tab_business_num.setVisibility(View.VISIBLE);
                                tv_tab_business_num.setText("" + stTypeNum2);

                            } else {
                                tv_tab_business_num.setVisibility(View.GONE);
                            }
                        }


                    }
                }).setViewActive(() -> SearchPzFragment.this.thisViewActive()).start(response);


            }
        });
    }
}
