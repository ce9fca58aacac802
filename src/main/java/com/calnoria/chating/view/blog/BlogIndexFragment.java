/*
 * Shows a two-column grid of posts with two tabs: one filtered by a chosen city and one for
 * followed users. When the followed feed comes back empty, it switches to a three-column grid of
 * recommended users. Every reload goes through reSearch, which resets the scroll listener's paging
 * and asks getDataByTab for page 1. Tab switches, city picks, location events, becoming visible,
 * login and pull-to-refresh all trigger it. Later pages arrive through onLoadMore. All post pages
 * land in the shared dataCallBack, whose post-execute step replaces or appends adapter data and
 * then picks the empty or list layout from the result. Follow actions go through
 * iIndexModel.collectBatch and update recommendList in place.
 */
package com.calnoria.chating.view.blog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.attention.AttentionRecommendActivity;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.Interface.IMainFragmentListener;
import com.calnoria.chating.Interface.IMainFragmentOffer;
import com.calnoria.chating.Interface.IMainFramgnetAnswer;
import com.calnoria.chating.model.attention.RecommendAttentionBean;
import com.calnoria.chating.model.menu.MediaData;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.model.user.UserLocation;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.msgdetail.MediaScollMixLandActivity;
import com.calnoria.chating.view.activity.partner.SearchUserActivity;
import com.calnoria.chating.view.adapter.attention.RecommendAttentionAdapter;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.wheelview.AddressNoViewComponent;
import com.calnoria.chating.view.selfview.widget.card.ImageCardItem;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.index.model.IIndexModel;
import com.calnoria.network.api.index.model.IndexModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * Registers itself with EventBus in initView and unregisters in onDestroy, so location events
 * reach getLocation only while the fragment exists.
 */
public class BlogIndexFragment extends BaseFragment implements IMainFragmentListener, MyRecyScollListener.MyScollStateListener {

    /**
     * Post grid adapter; dataCallBack fills it and its getRealData() list is handed to the detail
     * screen on tap.
     */
    BlogVideoAdapter mAdapter;

    /**
     * Static so the list survives beyond this fragment instance; each item tap clears the previous
     * list and replaces it with the adapter's current data.
     */
    public static List<MediaData> datas;

    @BindView(R.id.rv_blog)
    RecyclerView rv_blog;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_recommend)
    LinearLayout ll_recommend;
    @BindView(R.id.rv_recommend)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout emptyLayout;

    @BindView(R.id.ll_city_tab)
    LinearLayout ll_city_tab;
    @BindView(R.id.iv_city)
    ImageView iv_city;
    @BindView(R.id.view_city_tab)
    View view_city_tab;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.ll_follow_tab)
    LinearLayout ll_follow_tab;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.view_follow_tab)
    View view_follow_tab;

    @BindView(R.id.ll_attention)
    View attentionLayout;

    /**
     * Created in initListener, after initView, so code that can run early checks it for null.
     */
    MyRecyScollListener myRecyScollListener;

    private int tabType = 0;  // 0: city tab, 1: follow tab
    private UserLocation currentLocation;
    /**
     * City passed to the city-tab query; it stays null until a location event or the city picker
     * sets it.
     */
    private String city;
    private RecommendAttentionAdapter recommendAdapter;
    /**
     * Backing list shared by reference with recommendAdapter, so it is cleared and refilled in
     * place rather than reassigned.
     */
    private List<RecommendAttentionBean> recommendList = new ArrayList<>();
    /**
     * One-based page of recommendations; the ll_not_attention click moves it forward or back to 1.
     */
    private int recommendPage = 1;
    /**
     * Nine items fill three rows of the three-column recommendation grid, and the value is also
     * used to tell whether a page was full.
     */
    private final int pageSize = 9;

    @Override
    protected void initView() {
        // Must run before any location event can be delivered; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // recommended users to follow
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recommendAdapter = new RecommendAttentionAdapter(getContext(), recommendList);
        recyclerView.setAdapter(recommendAdapter);


        mAdapter = new BlogVideoAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        rv_blog.setLayoutManager(layoutManager);
        // Each item gets 4 px on every side, so neighbouring cells end up 8 px apart and the outer
        // edges 4 px from the list bounds.
        rv_blog.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(4,4,4,4);
            }
        });
        mAdapter.setOnItemClickListener(new BlogVideoAdapter.OnItemClickListener() {

            @Override
            public void itemClickListener(MediaData data, int position) {

                // Clears the previously shared list before pointing datas at the adapter's list,
                // then finds the tapped item's index in that list to open the detail view at the
                // same post.
                if (datas != null) {
                    datas.clear();
                }
                datas = mAdapter.getRealData();
                int initPosition = datas.indexOf(data);

                // Defaults: no preview image and type "0" when the post has no media.
                String imgPath = "";
                String backType = "0";
                // Only the first media entry decides the preview. A picture uses its file URL and
                // a video its cover. Audio uses its cover only when the cover is non-empty.
                // backType is always taken from that entry's fileType.
                if (data.isPunchModel()) {
                    punchMainInfo punchData = data.getPunchData();
                    if (punchData.getEntityMediaVoList() != null && punchData.getEntityMediaVoList().size() > 0) {
                        if (punchData.getEntityMediaVoList().get(0).isPic()) {
                            imgPath = punchData.getEntityMediaVoList().get(0).fileUrl;
                        } else if (punchData.getEntityMediaVoList().get(0).isVideo()) {
                            imgPath = punchData.getEntityMediaVoList().get(0).getCoverUrl();
                        } else if (punchData.getEntityMediaVoList().get(0).isAudio()) {
                            if (!StringUtils.isEmpty(punchData.getEntityMediaVoList().get(0).getCoverUrl())) {
                                imgPath = punchData.getEntityMediaVoList().get(0).getCoverUrl();
                            }
                        }
                        backType = punchData.getEntityMediaVoList().get(0).fileType;
                    }


                } else {
                    // Same first-media rule as above, applied to the plain blog media list instead
                    // of the punch data.
                    if (data.bmsBlogMediaVoList != null && data.bmsBlogMediaVoList.size() > 0) {
                        if (data.bmsBlogMediaVoList.get(0).isPic()) {
                            imgPath = data.bmsBlogMediaVoList.get(0).fileUrl;
                        } else if (data.bmsBlogMediaVoList.get(0).isVideo()) {
                            imgPath = data.bmsBlogMediaVoList.get(0).coverUrl;
                        } else if (data.bmsBlogMediaVoList.get(0).isAudio()) {
                            if (!StringUtils.isEmpty(data.bmsBlogMediaVoList.get(0).coverUrl)) {
                                imgPath = data.bmsBlogMediaVoList.get(0).coverUrl;
                            }
                        }
                        backType = data.bmsBlogMediaVoList.get(0).fileType;
                    }


                }

                MyLog.i("testinit", "initPosition:" + initPosition + " position:" + position);
                // Opens the detail screen at initPosition, the index in datas rather than the
                // adapter position, along with the preview image and media type chosen above.
                Intent intent = MediaScollMixLandActivity.getCallingBlogXIntentOnlyView(getContext(), 3, backType, imgPath, 0, true, "", initPosition, false);
                startActivity(intent);


            }

            @Override
            public void createVlog() {
            }

            @Override
            public void switchUserTop(MediaData data, int position) {
            }


        });

        rv_blog.setAdapter(mAdapter);

        // Pull-to-refresh always restarts from page 1 of the current tab.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reSearch();


            }

        });
    }

    @Override
    protected void initListener() {
        // The fragment is the scroll state listener, so onLoadMore receives page requests from
        // this listener.
        myRecyScollListener = new MyRecyScollListener(this);
        myRecyScollListener.setToastListener(new MyRecyScollListener.ToastListener() {
            @Override
            public void onEndToast() {


            }
        });
        rv_blog.addOnScrollListener(myRecyScollListener);
        recommendAdapter.setListener(new RecommendAttentionAdapter.RecommendListener() {
            @Override
            public void favClick(String userId, int position) {
                // follow or unfollow
                onAttention(recommendList.get(position).userId, null, position);
            }

            @Override
            public void detailClick(int position) {
                // open the recommendation detail page
                AttentionRecommendActivity.jumpActivity(getContext(), recommendList, position);
            }
        });
    }


    @OnClick({R.id.ll_city_tab, R.id.ll_follow_tab, R.id.img_search_attention, R.id.ll_not_attention, R.id.ll_all_attention, R.id.iv_close, R.id.tv_go_check})
    public void onClick(View v) {
        // Tapping the city tab while it is already selected opens the city picker; tapping it from
        // the follow tab only switches tabs.
        if (v.getId() == R.id.ll_city_tab) {
            if (tabType == 0) {
                selectCityImp();
            } else {
                changeType(0);
            }
        } else if (v.getId() == R.id.ll_follow_tab) {
            // Ignores taps on the follow tab when it is already active, avoiding a redundant
            // reload.
            if (tabType == 1) {
                return;
            }
            changeType(1);
        } else if (v.getId() == R.id.img_search_attention) {
            // Stops here when there is no network, so the search screen never opens offline.
            if (isNoNetWork()) {
                return;
            }
            startActivity(new Intent(getActivity(), SearchUserActivity.class));
        } else if (v.getId() == R.id.ll_not_attention) {
            // A short page means the list has run out, so it wraps to page 1; a full page
            // advances. Example: on page 2 with 9 items it asks for page 3, and with 4 items it
            // goes back to page 1.
            if (recommendList.size() < pageSize) {
                recommendPage = 1;
            } else {
                recommendPage++;
            }
            searchRecommendData();
        } else if (v.getId() == R.id.ll_all_attention) {
            // An empty recommendation list would send an empty follow batch, so it returns early.
            if (recommendList.size() == 0) {
                return;
            }
            allAttention();
        } else if (v.getId() == R.id.iv_close) {
            // Closing the recommendation panel leaves only the empty layout visible.
            swipeRefreshLayout.setVisibility(View.GONE);
            ll_recommend.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.tv_go_check) {
            // Shows the recommendation panel and loads its current page.
            swipeRefreshLayout.setVisibility(View.GONE);
            ll_recommend.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            searchRecommendData();
        }

    }

    /**
     * Select city
     */
    private void selectCityImp() {
        // Gives the picker a non-null location to preselect from, even before any location event
        // has arrived.
        if (currentLocation == null) {
            currentLocation = new UserLocation();
        }
        AddressNoViewComponent.getInstance(getContext(), null, null
                , null, null, true, "保存", new AddressNoViewComponent.CallBack() {
                    @Override
                    public void onCallBackCity(String province, String city, String district, String code) {
                        // The picked city replaces the filter and reloads page 1 of the city tab.
                        BlogIndexFragment.this.city = city;
                        tv_city.setText(BlogIndexFragment.this.city);
                        reSearch();
                    }
                }).show(currentLocation.province, currentLocation.city, currentLocation.district, "");
    }

    /**
     * Switch tab type
     *
     * @param index
     */
    private void changeType(int index) {
        // Stores the tab first, because reSearch and getDataByTab read tabType to choose the
        // endpoint.
        tabType = index;
        if (tabType == 0) {
            // The active tab gets the first color, 18 sp text and a visible underline. The other
            // tab gets the second color, 12 sp text and a hidden underline. The city icon shows
            // only on the city tab.
            tv_city.setTextColor(Color.parseColor("#161A2A"));
            tv_follow.setTextColor(Color.parseColor("#9CA0AB"));
            tv_city.setTextSize(18);
            tv_follow.setTextSize(12);
            view_city_tab.setVisibility(View.VISIBLE);
            view_follow_tab.setVisibility(View.INVISIBLE);
            iv_city.setVisibility(View.VISIBLE);
        } else if (tabType == 1) {
            tv_follow.setTextColor(Color.parseColor("#161A2A"));
            tv_city.setTextColor(Color.parseColor("#9CA0AB"));
            tv_city.setTextSize(12);
            tv_follow.setTextSize(18);
            view_follow_tab.setVisibility(View.VISIBLE);
            view_city_tab.setVisibility(View.INVISIBLE);
            iv_city.setVisibility(View.INVISIBLE);
        }
        // Every tab change reloads from page 1, even if the content is already there.
        reSearch();
    }


    /**
     * Receives the user's current location
     *
     * @param location
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLocation(UserLocation location) {
        MyLog.i("testBlogIndexFragment", "返回定位数据：" + location.city);
        // Only the first location with a non-empty city is taken. Once currentLocation is set,
        // later events are logged and ignored, so the city filter does not change without the
        // user's choice.
        if (currentLocation == null && !StringUtils.isEmpty(location.city)) {
            currentLocation = location;
            city = currentLocation.city;
            reSearch();
        }

    }

    /**
     * Load recommended users to follow
     */
    private void searchRecommendData() {
        // Request body with the one-based page number and the fixed page size of 9.
        Map<Object, Object> map = new ArrayMap<>();
        map.put("pageNum", recommendPage);
        map.put("pageSize", pageSize);
        MyLog.i("testcollect", "請求開始時間 :" + SPManager.getCurrentUserId(getContext()));
        Utils.GetDefaultMapJsonRequest(map, "/member/user/collect/push", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("testcollect", "error");

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("testcollect", "response:" + response);
                MyAsyncTask.<String, Void, List<RecommendAttentionBean>>newBuilder()
                        .setDoInBackground((publishProgress, params) -> {

                            // A response code other than 0 makes the background step return null.
                            int code = Utils.getIntStr(JSONUtil.getJSONString("code", params[0]));

                            if (code == 0) {
                                String content = JSONUtil.getJSONString("data", params[0]);

                                // Reads the records array from the data object and maps each entry
                                // to a RecommendAttentionBean.
                                List<RecommendAttentionBean> list = JSONUtil.getList("records", content, RecommendAttentionBean.class);

                                return list;
                            }

                            // Post-execute refreshes the adapter from recommendList.
                            return null;
                        }).setPostExecute(result -> {

                    // A null result keeps the previous recommendations, while a successful empty
                    // page clears them; the adapter is notified in both cases.
                    if (result != null) {
                        recommendList.clear();
                        recommendList.addAll(result);
                    }
                    recommendAdapter.notifyDataSetChanged();

                })
                        .setViewActive(() -> thisViewActive())
                        .start(response);
            }
        });
    }

    /**
     * Follow all recommended users
     */
    private void allAttention() {
        // The loading dialog is closed in every callback path, success or failure.
        showLoadingDialog("");
        JSONArray array = new JSONArray();
        // Collects every recommended user's id into one batch request.
        for (RecommendAttentionBean bean : recommendList) {
            array.put(bean.userId);
        }
        iIndexModel.collectBatch(getActivity(), array, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData dataBean) {
                if (dataBean != null && dataBean.isSuccess()) {
                    showToastMessage("已关注");
                    // On success every bean is marked followed locally. The post feed is then
                    // reloaded, since the followed feed may now have content.
                    for (RecommendAttentionBean bean : recommendList) {
                        bean.setCheck(true);
                    }
                    recommendAdapter.notifyDataSetChanged();
                } else {
                    showToastMessage("关注失败");
                }
                hindLoadingDialog();
                reSearch();
            }

            @Override
            public void parsingError(String failureMsg) {
                hindLoadingDialog();
                showToastMessage("关注失败");
            }

            @Override
            public void failure() {
                hindLoadingDialog();
                showToastMessage("关注失败");
            }
        });
    }

    /**
     * Shared by the batch and single follow calls; both go through collectBatch.
     */
    private IIndexModel iIndexModel = new IndexModel();

    /**
     * Follow or unfollow
     *
     * @param userId
     */
    public void onAttention(String userId, ImageCardItem item, int position) {
        // Sends a one-element batch. The same call serves both follow and unfollow, and the local
        // check flag is what toggles.
        JSONArray array = new JSONArray();
        array.put(userId);
        iIndexModel.collectBatch(getActivity(), array, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData dataBean) {
                if (dataBean != null && dataBean.isSuccess()) {
                    // A null card item means the tap came from the recommendation grid. The toast
                    // is picked from the old flag before flipping it, then only that row is
                    // redrawn.
                    if (item == null) {
                        boolean isCheck = recommendList.get(position).isCheck();
                        if (isCheck) {
                            showToastMessage("已取消关注");
                        } else {
                            showToastMessage("已关注");
                        }
                        recommendList.get(position).setCheck(!isCheck);
                        recommendAdapter.notifyItemChanged(position);
                    } else {
                        // Card items are marked as followed instead of toggled.
                        item.favChange(true, "");
                    }

                } else {
                    showToastMessage("关注失败");
                }
            }

            @Override
            public void parsingError(String failureMsg) {
                showToastMessage("关注失败");
            }

            @Override
            public void failure() {
                showToastMessage("关注失败");
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, the current tab reloads from page 1.
        if (isVisibleToUser) {
            reSearch();
        }
    }

    @Override
    public void setMainAnswerListener(IMainFramgnetAnswer imainframgentanswerlistener) {

    }

    @Override
    protected void unBindListener() {

    }

    @Override
    public IMainFragmentOffer getMainStateChange() {
        // Login success reloads the feed; logout does nothing here.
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
    protected void getData() {

    }

    @Override
    public void onLoadMore(int pagenum) {
        // Page numbers from the scroll listener are sent as strings to the current tab's endpoint.
        getDataByTab(String.valueOf(pagenum));
    }

    @Override
    public void onScrolledState(int state) {

    }

    private void loginSuccessNotify() {
        loginSuccessImp();
    }

    @Override
    protected void showEmptyView() {
        // On the follow tab an empty feed swaps the list for the recommendation panel and fetches
        // suggestions. On the city tab the list stays visible with no empty layout.
        if (tabType == 1) {
            swipeRefreshLayout.setVisibility(View.GONE);
            ll_recommend.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            searchRecommendData();
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            ll_recommend.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void hindEmptyView() {
        // Both branches do the same thing: they show the list and hide the recommendation and
        // empty layouts.
        if (tabType == 1) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            ll_recommend.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            ll_recommend.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    public void loginSuccessImp() {
        reSearch();
    }

    public void reSearch() {
        // Resets the listener's paging before asking for page 1. dataCallBack uses isFirst() to
        // decide between replacing and appending.
        if (myRecyScollListener != null) {
            myRecyScollListener.reSetData();
        }

        getDataByTab(String.valueOf(1));
    }

    /**
     * Loads a page of posts for the current tab
     *
     * @param page page number
     */
    public void getDataByTab(String page) {
        // Tab 0 filters by city, which may still be null; tab 1 loads followed users' posts. Any
        // other tabType value loads nothing.
        if (tabType == 0) {
            Utils.pageBlogNew(page, city, dataCallBack);
        } else if (tabType == 1) {
            Utils.pageBlogCollect(page, dataCallBack);
        }
    }

    private ResultCallback<String> dataCallBack = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            // Errors still end the refresh. The grid is emptied only while the fragment is visible
            // to the user.
            addDataOver();
            if (getUserVisibleHint()) {
                mAdapter.removeAll();
            }
        }

        @Override
        public void onResponse(String response) {
            MyLog.i("getLivePage", "response:" + response);
            MyAsyncTask.<String, Void, List<MediaData>>newBuilder()
                    .setDoInBackground((publishProgress, params) -> {
                        // Runs off the main thread. It hands the total count to the scroll
                        // listener for paging and returns the records, or null when the code is
                        // not 0.
                        int code = Integer.parseInt(JSONUtil.getJSONString("code", params[0]));
                        if (code == 0) {
                            String content = JSONUtil.getJSONString("data", params[0]);

                            int total = Utils.getIntStr(JSONUtil.getJSONString("total", content));

                            if (myRecyScollListener != null) {
                                myRecyScollListener.setTotalNum(total);
                            }

                            return JSONUtil.getList("records", content, MediaData.class);

                        }
                        return null;
                    }).setPostExecute(result -> {
                MyLog.i(TAG, "onPostExecute");

                // If the adapter is not set up, it only finishes the load state and skips any view
                // change.
                if (mAdapter == null) {
                    addDataOver();
                    return;
                }

                hindEmptyView();
                // First page replaces the adapter data, which may be null. A later page is
                // appended only when it has records, so an empty later page leaves the grid
                // unchanged.
                if (myRecyScollListener.isFirst()) {
                    mAdapter.setData(result);
                } else {
                    if (result == null || result.size() == 0) {
                        MyLog.i("testfood", "isMore allMore");

                    } else {
                        mAdapter.addAll(result);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                addDataOver();
                // The final choice rests on the adapter's whole data set, not just this page.
                // Example: page 3 returning nothing after 20 loaded items still shows the list.
                if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                    showEmptyView();
                } else {
                    hindEmptyView();
                }
            })
                    .setViewActive(() -> thisViewActive())
                    .start(response);
        }
    };

    @Override
    public void onDestroy() {
        // Pairs with the register call in initView so EventBus no longer refers to this fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Data loading finished: update the scroll listener and stop refreshing
     */
    private void addDataOver() {
        if (myRecyScollListener != null) {
            // Tells the scroll listener the pending load finished before the refresh spinner is
            // stopped.
            myRecyScollListener.addDataCompare();
        }
        SwipeRefreshLayout srl = swipeRefreshLayout;
        // Callbacks can arrive after views are unbound, so a null layout ends the method quietly.
        if (srl == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_blog_index;
    }
}
