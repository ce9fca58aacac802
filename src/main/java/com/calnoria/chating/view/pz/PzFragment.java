/*
 * Shows a paged list of shared-table orders in a RecyclerView and lets the user filter, sort,
 * search and act on them. Every filter action (swipe refresh, search button, filter, sort and tab
 * dialogs) updates filter fields, resets the scroll listener's paging and calls searchData("1");
 * the scroll listener asks for later pages through onLoadMore. searchData calls
 * Utils.searchShareTables when any filter is set outside evaluation mode, and
 * Utils.getMyOrderCardInfo otherwise. Both parse the reply on a background task and then either
 * replace the adapter data (first page) or append to it. Adapter item callbacks open detail
 * screens, follow users or join an order.
 */
package com.calnoria.chating.view.pz;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.Interface.IMainFragmentListener;
import com.calnoria.chating.Interface.IMainFragmentOffer;
import com.calnoria.chating.Interface.IMainFramgnetAnswer;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.CommonListBean;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.publish.MyAddress;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.issue.ShowAllFoodList;
import com.calnoria.chating.view.activity.issue.ShowAllFoodListForWatch;
import com.calnoria.chating.view.activity.rate.AddressRateActivity;
import com.calnoria.chating.view.adapter.menu.PzOrderAdapter;
import com.calnoria.chating.view.fragment.location.goRoadSelectDiaglotFragment;
import com.calnoria.chating.view.pz.business.PzBusinessDetailActivity;
import com.calnoria.chating.view.pz.business.data.SharePzBusinessData;
import com.calnoria.chating.view.pz.dialog.JoinPzDialog;
import com.calnoria.chating.view.pz.dialog.PzFilterHxDialog;
import com.calnoria.chating.view.pz.dialog.PzSwitchDialog;
import com.calnoria.chating.view.pz.dialog.PzTopicFilterDialog;
import com.calnoria.chating.view.pz.dialog.SelectPzFilterDialog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.CommonListDialog;
import com.calnoria.chating.view.selfview.dialog.SelectPzFilterTimeDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class PzFragment extends BaseFragment implements IMainFragmentListener, PzOrderAdapter.ItemClickListener, MyRecyScollListener.MyScollStateListener {
    /**
     * Kept from setMainAnswerListener.
     */
    private IMainFramgnetAnswer answer;
    private PzOrderAdapter mAdapter;
    /**
     * Paging helper shared by both request paths: reSetData is called before every page-1 request,
     * setTotalNum receives the server page count, and isFirst decides between replacing and
     * appending the list.
     */
    MyRecyScollListener listener;
    /**
     * Sent only to getMyOrderCardInfo; stays 0 unless evaluation mode forces 12.
     */
    private int searchType = 0;
    /**
     * Starts at 1 and is changed by PzSwitchDialog; used only by the getMyOrderCardInfo path,
     * where evaluation mode overwrites it with 3.
     */
    private int sortType = 1;
    /**
     * Set only by searchTag and sent only on the getMyOrderCardInfo path, so it has no effect
     * while any filter sends requests to searchShareTables.
     */
    private String searchValue = "";
    @BindView(R.id.rv_pz)
    RecyclerView recyclerView;
    @BindView(R.id.srl_pz)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty_search)
    LinearLayout ll_empty_search;
    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * Page count from the last searchShareTables reply, written on the background thread.
     */
    int searchTotalNum = 0;

    /**
     * Last range chosen in the time dialog, handed back to it so it reopens preselected; only
     * startDate reaches the request, as day.
     */
    private Date startDate, endDate;
    /**
     * Empty strings mean "not filtered"; keyword is re-read from et_search at the start of every
     * searchData call.
     */
    private String city, tags1, day, keyword;
    /**
     * ageStart 0 disables the age filter entirely; with a non-zero ageStart, a bound equal to -1
     * is left out of the request.
     */
    private int ageStart, ageEnd;
    /**
     * Kept only so SelectPzFilterDialog can reopen with the previous region selected.
     */
    String district, province;

    private boolean isPj; //是否是评价界面的拼桌
    private String userId; // 查询拼桌列表时使用的用户id

    /**
     * Evaluation-mode flag only; initView or searchData fills in userId from the current user when
     * it is empty.
     */
    public PzFragment(boolean isPj) {
        this.isPj = isPj;
    }

    @BindView(R.id.rl_pz_top)
    View topLayout;

    /**
     * userId names the user whose orders are listed in evaluation mode.
     */
    public PzFragment(boolean isPj, String userId) {
        this.isPj = isPj;
        this.userId = userId;
    }

    @BindView(R.id.tv_send_pz)
    TextView tv_send_pz;

    /**
     * Plain list mode: not evaluation, not search-only.
     */
    public PzFragment() {
    }

    private boolean isSearch; //只显示查询页面     ，不需要请求拼桌列表接口，直接返回空页面

    /**
     * With isSearch true, getData skips the first load, so the list stays empty until a search or
     * filter runs.
     */
    public PzFragment(boolean isPj, boolean isSearch) {
        this.isPj = isPj;
        this.isSearch = isSearch;
    }

    /**
     * Starts a fresh first-page load with tag as searchValue; resetting the listener first makes
     * the reply replace the list instead of appending to it.
     */
    public void searchTag(String tag) {
        this.searchValue = tag;
        if (listener != null) {
            listener.reSetData();
        }
        searchData("1");
    }

    /**
     * Initial load of page 1 unless the fragment is search-only.
     */
    @Override
    protected void getData() {
        if (isSearch) {
            return;
        } else {
            searchData("1");

        }
    }

    /**
     * Registers the paging scroll listener; searchData's callbacks read it later, so it must exist
     * before the first reply arrives.
     */
    @Override
    protected void initListener() {
        listener = new MyRecyScollListener(this);
        recyclerView.addOnScrollListener(listener);
        listener.setToastListener(new MyRecyScollListener.ToastListener() {
            @Override
            public void onEndToast() {
                mAdapter.getItemCount();
            }
        });
    }

    /**
     * Detaches the listener from the RecyclerView before nulling it; the background callbacks
     * check for null, so late replies then skip setTotalNum.
     */
    @Override
    protected void unBindListener() {
        if (recyclerView != null) recyclerView.removeOnScrollListener(listener);
        if (listener != null) {
            listener.unBindListener();
            listener = null;
        }
    }

    @Override
    public void onScrolledState(int newState) {
    }

    /**
     * Page numbers travel as strings because searchData forwards them straight into request
     * parameters.
     */
    @Override
    public void onLoadMore(int currentPage) {
        searchData(currentPage + "");
    }


    @Override
    protected void initView() {
        // Evaluation mode lists one user's orders, so the button to start an order and the top
        // filter bar are hidden.
        if (isPj) {

            if (TextUtils.isEmpty(userId))
                userId = SPManager.getCurrentUserId(getContext());
            tv_send_pz.setVisibility(View.GONE);
            topLayout.setVisibility(View.GONE);

        }
        // Refresh clears every filter but sets searchType2 to 5, not 0. Since 5 > 0, a refresh
        // outside evaluation mode always goes to searchShareTables with searchType=5.
        refreshLayout.setOnRefreshListener(() -> {
            if (listener != null) listener.reSetData();
            city = "";
            tags1 = "";
            tags1Position = -1;
            ageStart = 0;
            ageEnd = 0;
            day = "";
            keyId = "";
            searchType2 = 5;
            selectTabPosHX = -1;
            keyword = "";
            searchData("1");
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter also reports header tab taps, which clickTab maps to filter dialogs.
        mAdapter = new PzOrderAdapter();
        mAdapter.setIsPj(isPj);
        mAdapter.setItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnTabClickListener(new PzOrderAdapter.OnTabClickListener() {
            @Override
            public void onTabClick(int pos) {
                clickTab(pos);
            }
        });
    }


    /**
     * currentPage is a 1-based page number as a string. The et_search null check stops requests
     * once the view is no longer bound.
     */
    private void searchData(String currentPage) {
        if (et_search == null) return;

        keyword = et_search.getText().toString();

        // Chooses the endpoint. In the default state (searchType2 5, other filters empty) this is
        // true, so the first load outside evaluation mode uses searchShareTables. After the search
        // button (searchType2 0) with an empty text box, it is false and the code below calls
        // getMyOrderCardInfo.
        if (!isPj && (selectTabPosHX != -1 || !TextUtils.isEmpty(day) || !TextUtils.isEmpty(keyId) || searchType2 > 0 || !TextUtils.isEmpty(city) || !TextUtils.isEmpty(tags1) || !TextUtils.isEmpty(keyword))) {
            Map<String, String> params = new ArrayMap<String, String>();
            // This endpoint pages by 20; the other path asks for 10.
            params.put("pageSize", "20");
            params.put("pageNum", currentPage);
            // Example: ageStart 18 and ageEnd -1 send only ageStart=18; ageStart 0 sends neither
            // bound, whatever ageEnd holds.
            if (ageStart != 0) {
                if (ageStart != -1) params.put("ageStart", ageStart + "");
                if (ageEnd != -1) params.put("ageEnd", ageEnd + "");
            }

            // Value 10 goes under the key searchType2 and every other positive value under
            // searchType; for example play choice 1 sets 8, which is sent as searchType=8.
            if (searchType2 > 0 && searchType2 != 10) {
                params.put("searchType", searchType2 + "");
            }
            if (searchType2 == 10) {
                params.put("searchType2", searchType2 + "");
            }
            if (!TextUtils.isEmpty(day)) {
                params.put("day", day + "");
            }
            if (!TextUtils.isEmpty(city)) {
                params.put("city", city);
            }
            if (!TextUtils.isEmpty(tags1)) {
                params.put("tags1", tags1);
            }

            if (!TextUtils.isEmpty(keyId)) {

                params.put("keyId", keyId + "");
            }
            if (!TextUtils.isEmpty(keyword)) {

                params.put("keyword", keyword + "");
            }
            Utils.searchShareTables(params, new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    MyLog.i("test", "response錯誤:" + e.toString());
                    refreshLayout.setRefreshing(false);
                    hindLoadingDialog();
                }

                @Override
                public void onResponse(String response) {
                    MyLog.i("searchShareTables", "response:" + response);
                    MyAsyncTask.newBuilder()
                            .setDoInBackground(new IDoInBackground<String, Void, List<PzOrderBean>>() {
                                @Override
                                public List<PzOrderBean> doInBackground(IPublishProgress<Void> publishProgress, String... strings) {
                                    // A non-zero code returns null, which the post-execute step
                                    // shows as an empty first page.
                                    if (Integer.parseInt(JSONUtil.getJSONString("code", strings[0])) == 0) {
                                        String strData = JSONUtil.getJSONString("data", strings[0]);
                                        // The page count lets the scroll listener stop calling
                                        // onLoadMore after the last page.
                                        searchTotalNum = Utils.getIntStr(JSONUtil.getJSONString("pages", strData));
                                        // listener is copied to a local because unBindListener can
                                        // set the field to null on the main thread while this runs
                                        // in the background.
                                        MyRecyScollListener scrollListener = listener;
                                        if (scrollListener != null) scrollListener.setTotalNum(searchTotalNum);
                                        return JSONUtil.getList("records", strData, PzOrderBean.class);
                                    }
                                    return null;
                                }
                            })
                            .setPostExecute(new IPostExecute<List<PzOrderBean>>() {
                                @Override
                                public void onPostExecute(List<PzOrderBean> pzOrderBeans) {
                                    // On a first page the list is replaced and the empty-search
                                    // panel follows whether any records came back.
                                    if (listener.isFirst()) {
                                        mAdapter.removeAll();
                                        if (pzOrderBeans == null || pzOrderBeans.size() == 0) {
                                            ll_empty_search.setVisibility(View.VISIBLE);
                                        } else {
                                            ll_empty_search.setVisibility(View.GONE);
                                        }
                                        if (pzOrderBeans == null) pzOrderBeans = new ArrayList<>();
                                        // Adds a blank placeholder item at position 0, so the
                                        // adapter's first row is not an order. Even an empty
                                        // result leaves that one item in the list.
                                        pzOrderBeans.add(0, new PzOrderBean());
                                        mAdapter.setData(pzOrderBeans);
                                    } else {
                                        mAdapter.addAll(pzOrderBeans);
                                    }
                                    refreshLayout.setRefreshing(false);
                                    hindLoadingDialog();
                                    // Lets the scroll listener compare the new item count after
                                    // each page.
                                    addDataCompare();
                                }
                            }).setViewActive(() -> thisViewActive())

                            .start(response);
                }
            });
            return;
        }

        // In evaluation mode every request uses the passed userId, or the current user's id when
        // none was passed, with searchType 12 and sortType 3. This replaces any sort choice set
        // before.
        if (isPj) {
            if (TextUtils.isEmpty(userId))
                userId = SPManager.getCurrentUserId(getContext());
            searchType = 12;
            sortType = 3;
        }
        // Sent as "longitude,latitude" from saved preferences; left empty in evaluation mode.
        String address = "";
        if (!isPj)
            address = SPManager.getLongitude(getContext()) + "," + SPManager.getLatitude(getContext());
        // The search-only empty panel is hidden here because this path reports emptiness through
        // showEmptyView and hindEmptyView instead.
        if (ll_empty_search != null) ll_empty_search.setVisibility(View.GONE);
        Utils.getMyOrderCardInfo(String.valueOf(10), currentPage, userId, "", searchType, sortType, searchValue, address, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test", "response錯誤:" + e.toString());
                refreshLayout.setRefreshing(false);
                hindLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getMyOrderCardInfo", "response:" + response);
                MyAsyncTask.newBuilder()
                        .setDoInBackground(new IDoInBackground<String, Void, List<PzOrderBean>>() {
                            @Override
                            public List<PzOrderBean> doInBackground(IPublishProgress<Void> publishProgress, String... strings) {
                                if (Integer.parseInt(JSONUtil.getJSONString("code", strings[0])) == 0) {
                                    String strData = JSONUtil.getJSONString("data", strings[0]);
                                    int totalNum = Utils.getIntStr(JSONUtil.getJSONString("pages", strData));
                                    MyRecyScollListener scrollListener = listener;
                                    if (scrollListener != null) scrollListener.setTotalNum(totalNum);
                                    return JSONUtil.getList("records", strData, PzOrderBean.class);
                                }
                                return null;
                            }
                        })
                        .setPostExecute(new IPostExecute<List<PzOrderBean>>() {
                            @Override
                            public void onPostExecute(List<PzOrderBean> pzOrderBeans) {
                                if (listener.isFirst()) {
                                    mAdapter.removeAll();
                                    if (pzOrderBeans == null || pzOrderBeans.size() == 0) {
                                        // A null or empty first page calls showEmptyView,
                                        // otherwise hindEmptyView; later pages do not change the
                                        // empty state.
                                        showEmptyView();
                                    } else {
                                        hindEmptyView();
                                    }
                                    if (pzOrderBeans == null) pzOrderBeans = new ArrayList<>();
                                    // Same placeholder row at position 0 as in the filtered path,
                                    // so both endpoints give the adapter the same layout.
                                    pzOrderBeans.add(0, new PzOrderBean());
                                    mAdapter.setData(pzOrderBeans);
                                } else {
                                    mAdapter.addAll(pzOrderBeans);
                                }
                                refreshLayout.setRefreshing(false);
                                hindLoadingDialog();
                                addDataCompare();
                            }
                        }).setViewActive(() -> thisViewActive())
                        .start(response);
            }
        });

    }

    /**
     * Returns early when the view is gone, since the reply can arrive after the view is destroyed.
     */
    private void addDataCompare() {
        if (recyclerView == null) return;
        if (listener != null) listener.addDataCompare();
        refreshLayout.setRefreshing(false);

    }


    @OnClick({R.id.rl_search, R.id.iv_search, R.id.iv_filter, R.id.iv_switch, R.id.tv_send_pz})
    public void onClick(View v) {
        // The keyboard is closed for every click; a tap on rl_search does nothing more.
        KeyBordUtils.closeKeyBord(getContext());
        if (v.getId() == R.id.rl_search) return;
        // Search clears every filter and sets searchType2 to 0, so only the typed keyword decides
        // whether searchShareTables or getMyOrderCardInfo runs.
        if (v.getId() == R.id.iv_search) {
            city = "";
            tags1 = "";
            tags1Position = -1;
            ageStart = 0;
            ageEnd = 0;
            day = "";
            keyId = "";
            searchType2 = 0;
            selectTabPosHX = -1;
            if (listener != null) listener.reSetData();
            searchData("1");

        } else if (v.getId() == R.id.iv_filter) {
            // The dialog opens with the previous tag position and region, and its selection
            // replaces all four fields at once.
            SelectPzFilterDialog dialog = SelectPzFilterDialog.getInstance(tags1Position, province, city, district);
            dialog.show(getChildFragmentManager(), "dialog");
            dialog.setOnSelectListener(new SelectPzFilterDialog.OnSelectListener() {
                @Override
                public void onSelect(int position, String tag, String province, String city, String district) {
                    PzFragment.this.city = city;
                    PzFragment.this.province = province;
                    PzFragment.this.district = district;
                    tags1 = tag;
                    tags1Position = position;
                    if (listener != null) listener.reSetData();
                    searchData("1");
                }
            });
        } else if (v.getId() == R.id.iv_switch) {
            PzSwitchDialog pzSwitchDialog = new PzSwitchDialog();
            // The dialog shows the current sort choice. In evaluation mode searchData overwrites
            // any choice with 3 on every request.
            pzSwitchDialog.setSortType(sortType);
            pzSwitchDialog.setListener(new PzSwitchDialog.SwitchListener() {
                @Override
                public void onSwitch(int sortType) {
                    PzFragment.this.sortType = sortType;
                    if (listener != null) listener.reSetData();
                    searchData("1");

                }
            });
            pzSwitchDialog.show(getChildFragmentManager(), "switch");
        } else if (v.getId() == R.id.tv_send_pz) {

            // Starting an order needs a logged-in user who is not a seller; either check failing
            // shows a toast and returns.
            if (UserManager.getInstance().getUserInfoNew() == null) {
                showToastMessage("请先登录");
                return;
            }

            if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                showToastMessage("商家身份暂不支持发起拼桌");
                return;
            }

            Intent intent = new Intent(getContext(), InitiatePzActivity.class);
            startActivity(intent);
        }
    }


    /**
     * -1 means no tag is selected in SelectPzFilterDialog.
     */
    private int tags1Position = -1;
    /**
     * Filled on the first showPlayDialog call and reused afterwards, so the entries are added
     * once.
     */
    private List<CommonListBean> playList = new ArrayList<>();
    /**
     * -1 means no play option has been chosen yet; passed to the dialog as its checked row.
     */
    private int playPosition = -1;

    /**
     * Tabs 1 to 4 open the play, filter, time and topic dialogs; any other position does nothing.
     */
    private void clickTab(int pos) {

        if (pos == 1) {
            //拼桌玩法
            showPlayDialog();
        } else if (pos == 2) {
            PzFilterHxDialog dialog = new PzFilterHxDialog();
            // The filter dialog returns the type, age bounds and selected tab together; all four
            // are stored before the page-1 reload.
            dialog.setListener((searchType2, ageStart, ageEnd, selectTabPosHX1) -> {
                this.searchType2 = searchType2;
                this.ageStart = ageStart;
                this.ageEnd = ageEnd;
                this.selectTabPosHX = selectTabPosHX1;
                if (listener != null) listener.reSetData();
                searchData("1");
            }, selectTabPosHX);
            dialog.show(getChildFragmentManager(), "filter");
        } else if (pos == 3) {
            //拼桌时间
            showSelectTimeDialog();
        } else if (pos == 4) {
            //拼桌热度
            showHotTopicDialog();

        }
    }


    public void showPlayDialog() {
        // The five entries match the positions mapped in onCheck below.
        if (playList == null || playList.size() == 0) {
            playList.add(new CommonListBean(getString(R.string.ceng_rice)));
            playList.add(new CommonListBean(getString(R.string.aa), false, ""));
            playList.add(new CommonListBean(getString(R.string.go_dutch)));
            playList.add(new CommonListBean(getString(R.string.my_treat)));
            playList.add(new CommonListBean("美食家菜品体验邀约(免费吃)"));

        }
        CommonListDialog dialog = new CommonListDialog();
        dialog.setSingleClick(true);
        dialog.setData(playPosition, "玩法", new CommonListDialog.CheckListListener() {
            @Override
            public void onCheck(int pos) {
                playPosition = pos;
                // Maps the chosen row to searchType2: 0→5, 1→8, 2→6, 3→7, 4→9. Each value is
                // positive, so the next request goes to searchShareTables.
                if (playPosition == 0) {
                    searchType2 = 5;
                } else if (pos == 1) {
                    searchType2 = 8;
                } else if (pos == 2) {
                    searchType2 = 6;
                } else if (pos == 3) {
                    searchType2 = 7;
                } else if (pos == 4) {
                    searchType2 = 9;
                }
                if (listener != null) listener.reSetData();
                searchData("1");
            }
        }, playList);
        dialog.show(getFragmentManager(), "pzPlay");
    }

    /**
     * -1 means no tab is selected in PzFilterHxDialog; any other value forces the
     * searchShareTables path.
     */
    private int selectTabPosHX = -1;
    /**
     * Starts at 5, which alone routes the first load outside evaluation mode to searchShareTables.
     */
    private int searchType2 = 5;

    /**
     * Empty means no topic filter; the topic dialog also gets it back as the preselected item.
     */
    private String keyId = "";

    public void showHotTopicDialog() {
        PzTopicFilterDialog dialog = new PzTopicFilterDialog();
        // The chosen keyId is stored and sent as keyId on the next page-1 search.
        dialog.setData(keyId, "拼桌话题热度排名", new PzTopicFilterDialog.CheckListListener() {
            @Override
            public void onCheck(String keyId) {
                PzFragment.this.keyId = keyId;
                if (listener != null) listener.reSetData();
                searchData("1");
            }
        });
        dialog.show(getFragmentManager(), "pzTopic");
    }


    /**
     * 选择时间
     */
    private void showSelectTimeDialog() {
        SelectPzFilterTimeDialog dialog = SelectPzFilterTimeDialog.getInstance(startDate, endDate);
        dialog.show(getFragmentManager(), "time");
        dialog.setOnItemSelectListener(new SelectPzFilterTimeDialog.OnItemSelectListener() {
            @Override
            public void onSelectTime(Date start, Date end) {
                startDate = start;
                endDate = end;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // Only the start date is sent, formatted as yyyy-MM-dd under the key day; endDate
                // is kept only to preselect the dialog.
                day = sdf.format(startDate.getTime());
                if (listener != null) listener.reSetData();
                searchData("1");
            }
        });
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_pz;
    }

    @Override
    protected void showEmptyView() {
    }

    @Override
    protected void hindEmptyView() {
    }


    @Override
    public void setMainAnswerListener(IMainFramgnetAnswer answer) {
        this.answer = answer;

    }

    @Override
    public IMainFragmentOffer getMainStateChange() {
        // A new offer object is built on each call; loginSuccess only writes a log line and
        // loginOut does nothing.
        return new IMainFragmentOffer() {

            @Override
            public void loginSuccess() {
                loginSuccessNotify();
            }

            @Override
            public void loginOut() {

            }
        };
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    private void loginSuccessNotify() {
        MyLog.i("testNotify", "MainPunchFragment loginSuccess");

    }

    @Override
    public void showLocation(String latitude, String longitude, String name, String address) {
        // The latitude and longitude strings are parsed to doubles for the road dialog; name and
        // address are not used.
        goRoadSelectDiaglotFragment rsdf = goRoadSelectDiaglotFragment
                .newInstance(Utils.getDoubleStr(latitude), Utils.getDoubleStr(longitude));
        rsdf.show(getChildFragmentManager(), "road");
    }

    @Override
    public void showRate(String nickName, String id, PzOrderBean pzOrderBean) {

    }

    @Override
    public void onWatchAllFood(PzOrderBean pzOrderBean, int position) {
        //查看全部菜品
        Intent intent = ShowAllFoodList.getCallingIntent(getContext(), pzOrderBean.getId(), false, true);
        // Opened as a new task with an explode transition built from the host activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent, ActivityUtils.getTransitionExplodeBundle(getActivity()));
    }

    @Override
    public void onRateUser(String userId, String nickName, int position) {
        // The rate screen gets a MyAddress whose only field set is the title, holding the user's
        // nickname.
        MyAddress myAddress = new MyAddress();
        myAddress.title = nickName;
        startActivity(AddressRateActivity.getCallingIntent(getContext(), myAddress, "", userId));
    }

    @Override
    public void onFavUser(boolean currentState, String userId, int position) {
        // An empty session id counts as logged out, so the user is sent to the login page instead.
        if (StringUtils.isEmpty(SPManager.getSessionId(getContext()))) {
            showToastMessage("请先登录");
            new Navigator().navigateToLoginPage(getContext());
            return;
        }
        Utils.collectUser(userId, new ResultCallback<String>() {

            @Override
            public void onResponse(String response) {
                // Results are ignored once the view is gone. On success the row's follow state
                // becomes the opposite of currentState, and the toast wording follows the old
                // state.
                if (thisViewActive()) {
                    RestObjectModel restResult = Utils.getRestObjectFromString(response);
                    if (restResult.isOk()) {
                        if (currentState) {
                            showToastMessage("已取消关注");
                        } else {
                            showToastMessage("已关注");
                        }
                        mAdapter.setCollectUser(position, !currentState);
                    } else {
                        showToastMessage(restResult.getMessage());
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });

    }

    @Override
    public void onImageHeadClick(String userId, int pos) {
        new Navigator().navigateToUserMenuPage(getContext(), userId, null, null);
    }

    @Override
    public void onWatchSelectFood(PzOrderBean pzOrderBean, int position) {
        // Rows whose stType is "1" open the member screen with data read from the adapter at
        // position, not from the passed bean.
        if (!TextUtils.isEmpty(mAdapter.getData().get(position).stType) && mAdapter.getData().get(position).stType.equals("1")) {
            PzMemberActivity.jumpActivity(recyclerView.getContext(), mAdapter.getData().get(position).getId(), mAdapter.getData().get(position).userVo.nickName, mAdapter.getData().get(position).userVo.userId, mAdapter.getData().get(position).getId(), mAdapter.getData().get(position));
            return;
        }
        //查看精选菜品
        if (pzOrderBean.isSharePzOrder()) {
            Intent intent = ShowAllFoodListForWatch.getCallingIntent(getContext(), pzOrderBean.getId(), 1, true, isPj, pzOrderBean);
            startActivity(intent, ActivityUtils.getTransitionExplodeBundle(getActivity()));


        } else {
            Intent intent = ShowAllFoodList.getCallingIntent(getContext(), pzOrderBean.getId(), pzOrderBean.isSharePzOrder(), true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent, ActivityUtils.getTransitionExplodeBundle(getActivity()));
        }
    }

    @Override
    public void showTags(String userId, PzOrderBean pzOrderBean) {
        // Tapping your own tags does nothing; anyone else's shows a toast.
        if (StringUtils.equals(userId, SPManager.getCurrentUserId(getContext()))) return;
        showToastMessage("查看标签墙");
    }

    @Override
    public void joinPz(String id, int position, PzOrderBean data) {

        // Rows whose stType is "1" go to the business detail screen instead of the join dialog.
        if (!TextUtils.isEmpty(mAdapter.getData().get(position).stType) && mAdapter.getData().get(position).stType.equals("1")) {
            jumpPzBusinessDetailActivity(mAdapter.getData().get(position));
            return;
        }

        //加入拼桌
        new JoinPzDialog.Builder(getActivity())
                .setPzOrderBean(mAdapter.getData().get(position))
                .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("知道了，我要加入", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Joins with the current saved location. State 0 counts as success and
                        // triggers a reset and page-1 reload, so the joined order is shown with
                        // fresh data.
                        Utils.joinPunching(mAdapter.getData().get(position).getId(),
                                "", "", SPManager.getCurrentLocation(getActivity()), new ResultCallback<String>() {
                                    @Override
                                    public void onError(Request request, Exception e) {

                                    }

                                    @Override
                                    public void onResponse(String response) {
                                        RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                                        if (restObjectModel.getState() == 0) {
                                            showToastMessage("已加入拼桌");
                                            if (listener != null) listener.reSetData();
                                            searchData("1");
                                        }
                                    }
                                });
                    }
                }).create().show();
    }

    /**
     * Copies the order into SharePzBusinessData for the business detail screen; both dates are
     * re-formatted with the pattern yyyy-MM-dd HH:mm:ss.
     */
    private void jumpPzBusinessDetailActivity(PzOrderBean pzOrderBean) {
        SharePzBusinessData sharePzBusinessData = new SharePzBusinessData();
        // This needs a non-null userVo on the order, or it throws.
        sharePzBusinessData.nickName = UserManager.getInstance().getUserInfoNew().nickName;
        sharePzBusinessData.topic = pzOrderBean.getDescription();
        sharePzBusinessData.desc = pzOrderBean.introduce;
        sharePzBusinessData.startDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzOrderBean.startDate);

        sharePzBusinessData.endDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzOrderBean.endDate);
        if (pzOrderBean.umsShopVo != null)
            sharePzBusinessData.shopName = pzOrderBean.umsShopVo.name;
        sharePzBusinessData.money = pzOrderBean.money;
        sharePzBusinessData.isSmoke = pzOrderBean.smoke;
        sharePzBusinessData.collectInfo = pzOrderBean.collectInfo;
        sharePzBusinessData.isLeave = pzOrderBean.leave;
        // Only a plain number such as "4" sets take_personal_num to 4; an empty value or one
        // containing "_", such as "2_6", leaves it unset.
        if (!TextUtils.isEmpty(pzOrderBean.memberNum) && !pzOrderBean.memberNum.contains("_")) {
            sharePzBusinessData.take_personal_num = Integer.parseInt(pzOrderBean.memberNum);
        }
        sharePzBusinessData.remark = pzOrderBean.remark;
        sharePzBusinessData.smsShareTablesMediaFormList = pzOrderBean.smsStFlowVoList;
        sharePzBusinessData.userId = pzOrderBean.userVo.userId;
        sharePzBusinessData.stId = pzOrderBean.id;
        PzBusinessDetailActivity.jumpActivity(getActivity(), sharePzBusinessData);
    }
}
