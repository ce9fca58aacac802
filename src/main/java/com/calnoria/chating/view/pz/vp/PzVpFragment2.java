/*
 * Shows share-table orders as a vertical ViewPager2 feed and drives the filters that shape it.
 * Each filter dialog writes its choice into fields, resets page to 1 and calls searchData.
 * searchData builds the query map, parses the response on a background task, and then either
 * rebuilds the adapter for page 1 or appends to mList for later pages. Scrolling to every tenth
 * position asks for the next page. The first search waits for a UserLocation event unless the
 * permission check in getData returns false. Public static lists hold the first 50 orders of
 * stType 0 and 1 and the random images, and static fields keep the tab highlight state.
 */
package com.calnoria.chating.view.pz.vp;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.Interface.IMainFragmentListener;
import com.calnoria.chating.Interface.IMainFragmentOffer;
import com.calnoria.chating.Interface.IMainFramgnetAnswer;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.CommonListBean;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.user.UserLocation;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.CommonUtil;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.pz.InitiatePzActivity;
import com.calnoria.chating.view.pz.PzByTopicActivity;
import com.calnoria.chating.view.pz.data.PzHotTopicBean;
import com.calnoria.chating.view.pz.data.RandPicAttrData;
import com.calnoria.chating.view.pz.dialog.PzFilterHxDialog;
import com.calnoria.chating.view.pz.dialog.PzFilterPlayTypeDialog;
import com.calnoria.chating.view.pz.dialog.PzTopicFilterDialog;
import com.calnoria.chating.view.pz.dialog.SelectPzFilterDialog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.SelectPzFilterTimeDialog;
import com.calnoria.network.api.pz.IPzModel;
import com.calnoria.network.api.pz.PzModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PzVpFragment2 extends BaseFragment implements IMainFragmentListener {
    @BindView(R.id.view_pager2)
    ViewPager2 viewPager2;
    IMainFramgnetAnswer answer;//接口回调
    private String city;//城市
    private String tags1;
    private String code;//点击标签之后传递的code值
    @BindView(R.id.tv_tab_play)
    TextView tv_tab_play;
    @BindView(R.id.iv_tab_play)
    ImageView iv_tab_play;
    @BindView(R.id.tv_tab_time)
    TextView tv_tab_time;
    @BindView(R.id.iv_tab_time)
    ImageView iv_tab_time;
    @BindView(R.id.tv_tab_huaxiang)
    TextView tv_tab_huaxiang;
    @BindView(R.id.iv_tab_huaxiang)
    ImageView iv_tab_huaxiang;
    @BindView(R.id.tv_tab_topic)
    TextView tv_tab_topic;
    @BindView(R.id.iv_tab_topic)
    ImageView iv_tab_topic;
    String province;
    @BindView(R.id.layout_tab_play)
    LinearLayout layout_tab_play;
    @BindView(R.id.layout_tab_time)
    LinearLayout layout_tab_time;
    @BindView(R.id.layout_tab_huaxiang)
    LinearLayout layout_tab_huaxiang;
    @BindView(R.id.layout_tab_topic)
    LinearLayout layout_tab_topic;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    private PzViewPager2Adapter viewPagerAdapter;
    /**
     * Holds the records of every loaded page for the current filters. A page-1 response clears it
     * before adding, and later pages append to it.
     */
    private List<PzOrderBean> mList = new ArrayList<>();
    /**
     * 1-based page number sent as pageNum. Each filter change sets it back to 1 before searchData,
     * which makes the next response replace the list instead of extending it.
     */
    private int page = 1;
    String district;


    /**
     * Index of the page the ViewPager2 last selected, updated on every onPageSelected call.
     */
    public static int currentPlayPos;
    /**
     * Filled by searchTotalData, this list for stType 0 and totalBusinessList for stType 1. A list
     * is replaced only when its response succeeds.
     */
    public static List<PzOrderBean> totalPzList = new ArrayList<>();
    public static List<PzOrderBean> totalBusinessList = new ArrayList<>();
    /**
     * Set to the instance whose initView ran last.
     */
    public static BaseFragment pzVpFragment;

    /**
     * -1 means no play filter. Otherwise it holds the play dialog position, which both highlights
     * the tab and preselects the dialog when it is reopened.
     */
    public static int playPosition = -1;//玩法
    public static int selectTabPosHX = -1;//画像
    /**
     * Start date as yyyy-MM-dd, sent as "day". Empty or null means no date filter.
     */
    public static String day;
    /**
     * Both lists are filled by getRandPic. When both are empty at a page change, they are fetched
     * again.
     */
    public static List<String> tablePicList = new ArrayList<>();//随机图
    public static List<String> activityPicList = new ArrayList<>();//随机图
    /**
     * An ageStart of 0 turns the whole age filter off. A -1 in either bound leaves out only that
     * bound.
     */
    private int ageStart;
    private int ageEnd;

    /**
     * Creates the fragment with an empty arguments Bundle.
     */
    public static PzVpFragment2 newInstance() {
        PzVpFragment2 fragment = new PzVpFragment2();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * getData checks this permission to decide whether to search at once or leave the first search
     * to getLocation.
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION};
    private List<CommonListBean> playList = new ArrayList<>();
    /**
     * The first UserLocation with a non-empty city, kept from EventBus. Later events are ignored.
     * It supplies the "location" parameter and the default region for the filter dialog.
     */
    private UserLocation currentLocation;
    /**
     * Index returned by the region and tag dialog and passed back to it for preselection; -1 means
     * nothing is picked.
     */
    private int tags1Position = -1;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_pz_vp;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroyView, so location events reach getLocation
        // only while the view exists.
        EventBus.getDefault().register(this);
        pzVpFragment = this;
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Runs the image fetch again on any page change while both image lists are still
                // empty, for example after an earlier fetch failed.
                if (CommonUtil.isListEmpty(tablePicList) && CommonUtil.isListEmpty(activityPicList)) {
                    getRandPic(getContext());
                }
                currentPlayPos = position;
                // load the next page every 10 pages
                if (position != 0 && (position % 10 == 0) && position / 10 == page && page < searchTotalNum) {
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

    @Override
    protected void initListener() {

    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected void getData() {
        getRandPic(getContext());
        // The two calls run independently and each writes its own static list, so the order in
        // which they return does not matter.
        searchTotalData("0");
        searchTotalData("1");
        // When the check returns false, the search runs at once without coordinates. Otherwise the
        // first search is left to getLocation.
        if (!PremissionNewUtils.permissionCheck(getContext(), needPermissions)) {//查看权限
            page = 1;
            searchData();
        }
    }

    /**
     * Builds a new adapter on every page-1 response. It is given a list holding at most the first
     * record, which is empty when mList is empty, together with mList itself.
     */
    private void initAdapter() {
        List<PzOrderBean> tableList = new ArrayList<>();
        tableList.clear();
        if (!CommonUtil.isListEmpty(mList)) {
            tableList.add(mList.get(0));
        }
        viewPagerAdapter = new PzViewPager2Adapter(getActivity(), tableList, mList);
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager2.setAdapter(viewPagerAdapter);
        // Keeps three pages on each side of the current one attached.
        viewPager2.setOffscreenPageLimit(3);
    }

    /**
     * Colours a tab orange when its filter is set and gray otherwise: play from playPosition,
     * portrait from selectTabPosHX, time from day. The topic tab is not touched, because choosing
     * a topic opens another screen instead of filtering here.
     */
    private void updateTabView() {
        if (playPosition != -1) {
            tv_tab_play.setTextColor(Color.parseColor("#FD7C53"));
            iv_tab_play.setBackgroundResource(R.mipmap.icon_down_orange);
        } else {
            tv_tab_play.setTextColor(Color.parseColor("#9CA0AB"));
            iv_tab_play.setBackgroundResource(R.mipmap.icon_down_gray);

        }
        if (selectTabPosHX != -1) {
            tv_tab_huaxiang.setTextColor(Color.parseColor("#FD7C53"));
            iv_tab_huaxiang.setBackgroundResource(R.mipmap.icon_down_orange);
        } else {
            tv_tab_huaxiang.setTextColor(Color.parseColor("#9CA0AB"));
            iv_tab_huaxiang.setBackgroundResource(R.mipmap.icon_down_gray);

        }
        if (!TextUtils.isEmpty(day)) {
            tv_tab_time.setTextColor(Color.parseColor("#FD7C53"));
            iv_tab_time.setBackgroundResource(R.mipmap.icon_down_orange);

        } else {
            tv_tab_time.setTextColor(Color.parseColor("#9CA0AB"));
            iv_tab_time.setBackgroundResource(R.mipmap.icon_down_gray);

        }
    }

    //获取全部拼桌
    private void searchTotalData(String stType) {
        // Asks for the first 50 records of one stType, with no location or other filters.
        Map<String, String> map = new ArrayMap<>();
        map.put("pageSize", "50");
        map.put("pageNum", "1");
        map.put("stType", "" + stType);
        Utils.searchShareTables(map, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test", "response錯誤:" + e.toString());
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("searchTotalData", "response:" + response);
                MyAsyncTask.newBuilder()
                        .setDoInBackground(new IDoInBackground<String, Void, List<PzOrderBean>>() {
                            @Override
                            public List<PzOrderBean> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                                // Only code 0 counts as success. Any other code returns null, and
                                // onPostExecute then leaves the existing static list unchanged.
                                int code = Integer.parseInt(JSONUtil.getJSONString("code", params[0]));//状态码
                                if (code == 0) {//成功
                                    String data = JSONUtil.getJSONString("data", params[0]);
                                    return JSONUtil.getList("records", data, PzOrderBean.class);
                                }
                                return null;
                            }
                        })
                        .setPostExecute(new IPostExecute<List<PzOrderBean>>() {
                            @Override
                            public void onPostExecute(List<PzOrderBean> list) {
                                if (list != null) {
                                    // Type "1" goes to the business list, and any other type goes
                                    // to totalPzList.
                                    if (!TextUtils.isEmpty(stType) && stType.equals("1")) {
                                        totalBusinessList.clear();
                                        totalBusinessList.addAll(list);
                                    } else {
                                        totalPzList.clear();
                                        totalPzList.addAll(list);
                                    }
                                }
                            }
                        })
                        .setViewActive(() -> thisViewActive())

                        .start(response);
            }
        });
    }

    @OnClick({R.id.rl_search, R.id.iv_pz_send, R.id.iv_filter, R.id.layout_tab_play, R.id.layout_tab_time, R.id.layout_tab_huaxiang,
            R.id.layout_tab_topic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_pz_send://手动添加拼桌
                String sessionId = SPManager.getSessionId(getContext());
                // With no session id the user gets a login prompt and the login page. Otherwise
                // the create-table screen opens.
                if (StringUtils.isEmpty(sessionId)) {
                    showToastMessage("请先登录");
                    new Navigator().navigateToLoginPage(getContext());
                } else {

                    Intent intentPz = new Intent(getContext(), InitiatePzActivity.class);
                    // The isBusiness extra is added only for users with seller power and is absent
                    // for everyone else.
                    if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {//是商家
                        intentPz.putExtra("isBusiness", true);
                    }
                    startActivity(intentPz);
                }
                break;
            case R.id.iv_filter://筛选
                // The region is taken from the location only while no province has been chosen. A
                // region picked earlier is kept and preselected when the dialog reopens.
                if (TextUtils.isEmpty(province)) {
                    if (currentLocation != null) {
                        city = currentLocation.city;
                        district = currentLocation.district;
                        province = currentLocation.province;
                    }
                }
                SelectPzFilterDialog pzFilterDialog = SelectPzFilterDialog.getInstance(tags1Position, province, city, district);
                pzFilterDialog.show(getChildFragmentManager(), "dialog");
                pzFilterDialog.setOnSelectListener(new SelectPzFilterDialog.OnSelectListener() {
                    @Override
                    public void onSelect(int tags1Position, String tags1, String code, String province, String city, String district) {
                        PzVpFragment2.this.city = city;
                        PzVpFragment2.this.province = province;
                        PzVpFragment2.this.district = district;
                        PzVpFragment2.this.tags1 = tags1;
                        PzVpFragment2.this.code = code;
                        PzVpFragment2.this.tags1Position = tags1Position;
                        page = 1;
                        searchData();
                    }
                });
                break;
            case R.id.rl_search://搜索
                SearchPzActivity.jumpActivity(getContext());
                break;
            case R.id.layout_tab_play://点击玩法
                clickTab(1);
                break;
            case R.id.layout_tab_time://点击时间
                clickTab(3);
                break;
            case R.id.layout_tab_huaxiang://点击画像
                clickTab(2);
                break;
            case R.id.layout_tab_topic://热度
                clickTab(4);
                break;
        }

    }

    @Override
    protected void showEmptyView() {
        tv_empty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hindEmptyView() {
        tv_empty.setVisibility(View.GONE);
    }

    /**
     * Shared by the play dialog and the portrait dialog, so the choice made last decides it. -1 or
     * 0 sends no type, 10 is sent under the key searchType2, and any other positive value is sent
     * as searchType.
     */
    private int searchType2 = -1;

    /**
     * 1 is play, 2 is portrait, 3 is time and 4 is topic heat, matching the ids dispatched in
     * onClick.
     */
    private void clickTab(int position) {
        if (position == 1) {//点击玩法
            PzFilterPlayTypeDialog playTypeDialog = new PzFilterPlayTypeDialog();
            // Play dialog position to query mapping: 0 to 5, 1 to 8, 2 to 6, 3 to 7 and 5 to 9,
            // each with stType 0. Position 4 switches to stType 1 and sets searchType2 to 0, so
            // searchData sends no searchType. Any other position clears the play highlight and type.
            playTypeDialog.setListener((position1) -> {
                // Recorded before the mapping so that the final else branch can put it back to -1
                // for an unknown position.
                playPosition = position1;
                if (position1 == 0) {
                    searchStType = 0;
                    searchType2 = 5;

                } else if (position1 == 1) {
                    searchStType = 0;
                    searchType2 = 8;

                } else if (position1 == 2) {
                    searchStType = 0;
                    searchType2 = 6;

                } else if (position1 == 3) {
                    searchStType = 0;
                    searchType2 = 7;

                } else if (position1 == 5) {
                    searchStType = 0;
                    searchType2 = 9;

                }else if (position1 == 4){
                    searchType2 =0;
                    searchStType = 1;
                } else {
                    searchStType = 0;
                    searchType2 = -1;
                    playPosition = -1;
                }
                // Any play choice, including a reset, starts again from page 1.
                page = 1;
                searchData();
            }, playPosition);
            playTypeDialog.show(getChildFragmentManager(), "filter");
        } else if (position == 2) {//点击画像
            PzFilterHxDialog filterHxDialog = new PzFilterHxDialog();
            // The lambda parameters shadow the fields, which is why the fields are written through
            // this and the class name. A returned selectTabPosHX of -1 clears the type and both
            // ages, whatever the other arguments hold.
            filterHxDialog.setListener((searchType2, ageStart, ageEnd, selectTabPosHX) -> {
                if (selectTabPosHX == -1) {
                    this.searchType2 = -1;
                    this.ageStart = 0;
                    this.ageEnd = 0;
                    PzVpFragment2.selectTabPosHX = -1;
                } else {
                    this.searchType2 = searchType2;
                    this.ageStart = ageStart;
                    this.ageEnd = ageEnd;
                    PzVpFragment2.selectTabPosHX = selectTabPosHX;
                }
                page = 1;
                searchData();
            }, selectTabPosHX);
            filterHxDialog.show(getChildFragmentManager(), "filter");
        } else if (position == 3) {
            showSelectTimeDialog();
        }else if (position == 4){//点击热度
            showHotTopicDialog();
        }
    }
    /**
     * Picking a topic opens PzByTopicActivity with the bean and its own stType. The filters here
     * stay unchanged and no search runs.
     */
    public void showHotTopicDialog(){//点击热度
        PzTopicFilterDialog pzTopicFilterDialog = new PzTopicFilterDialog();
        pzTopicFilterDialog.setData("话题热度搜索",
                (PzHotTopicBean bean) -> PzByTopicActivity.jumpActivity(getContext(),bean,bean.stType));
        pzTopicFilterDialog.show(getFragmentManager(),"pzTopic");
        }

    /**
     * Last picked range, passed back to the dialog for preselection. Only startDate reaches the
     * query, through day.
     */
    private Date startDate;
    private Date endDate;

    private void showSelectTimeDialog() {//选择玩的日期
        SelectPzFilterTimeDialog selectDateFilterChatDialog = SelectPzFilterTimeDialog.getInstance(startDate, endDate);
        selectDateFilterChatDialog.show(getFragmentManager(), "time");
        selectDateFilterChatDialog.setOnItemSelectListener((startDate, endDate) -> {
            this.startDate = startDate;
            this.endDate = endDate;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Only the start date is formatted. endDate is stored but never sent.
            day = simpleDateFormat.format(this.startDate.getTime());
            page = 1;
            searchData();
        });
    }

    /**
     * Sends one page of 20 records, built from the filter fields, which are all optional except
     * pageSize, pageNum and stType. The result replaces or extends mList.
     */
    private void searchData() {
        updateTabView();
        Map<String, String> map = new ArrayMap<>();
        map.put("pageSize", "20");
        map.put("pageNum", "" + page);
        if (currentLocation != null) {
            // Sent as "longitude,latitude" only once a location has arrived.
            map.put("location", currentLocation.longitude + "," + currentLocation.latitude);
        }
        map.put("stType", "" + searchStType);
        // Example: ageStart 18 and ageEnd -1 sends only ageStart=18. ageStart 0 and ageEnd 30
        // sends neither value.
        if (ageStart != 0) {
            if (ageStart != -1) {
                map.put("ageStart", "" + ageStart);
            }
            if (ageEnd != -1) {
                map.put("ageEnd", "" + ageEnd);
            }
        }
        // Example: 5 becomes searchType=5, 10 becomes searchType2=10, and 0 or -1 adds nothing.
        if (searchType2 > 0 && searchType2 != 10) {
            map.put("searchType", "" + searchType2);//按玩的类型
        }
        if (searchType2 == 10) {
            map.put("searchType2", "" + searchType2);
        }
        if (!TextUtils.isEmpty(day)) {
            map.put("day", "" + day);//按时间
        }
        if (!TextUtils.isEmpty(city)) {
            map.put("city", city);
        }

        // tags1 is sent only when it equals "全部". Any other tags1 value is left out, while code is
        // sent whenever it is non-empty.
        if (!TextUtils.isEmpty(tags1) && tags1.equals("全部")) {
            map.put("tags1", tags1);
        }

        if (!TextUtils.isEmpty(code)) {
            map.put("code", code);
        }
        Utils.searchShareTables(map, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test", "response錯誤:" + e.toString());
                // On error, only the loading dialog is hidden. mList and the adapter keep their
                // current content.
                hindLoadingDialog();

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("searchShareTables", "response:" + response);
                MyAsyncTask.newBuilder()
                        .setDoInBackground(new IDoInBackground<String, Void, List<PzOrderBean>>() {
                            @Override
                            public List<PzOrderBean> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                                int code = Integer.parseInt(JSONUtil.getJSONString("code", params[0]));//状态码
                                if (code == 0) {//成功
                                    String data = JSONUtil.getJSONString("data", params[0]);
                                    // Total page count, written from the background thread. It is
                                    // the upper bound for the paging check in onPageSelected.
                                    searchTotalNum = Utils.getIntStr(JSONUtil.getJSONString("pages", data));
                                    return JSONUtil.getList("records", data, PzOrderBean.class);
                                }
                                return null;
                            }
                        })
                        .setPostExecute(new IPostExecute<List<PzOrderBean>>() {
                            @Override
                            public void onPostExecute(List<PzOrderBean> list) {
                                // page is read when the result is posted. A page-1 result clears
                                // the list, even if the response is a failure that returns null.
                                if (page == 1) {
                                    mList.clear();
                                }
                                if (list != null) {
                                    mList.addAll(list);
                                }
                                if (page == 1) {
                                    // A page-1 result rebuilds the adapter and switches the empty
                                    // view. A later page only appends to mList, the list given to
                                    // the adapter, and refreshes item 0.
                                    initAdapter();
                                    if (!CommonUtil.isListEmpty(mList)) {
                                        hindEmptyView();
                                    } else {
                                        showEmptyView();
                                    }
                                } else {
                                    viewPagerAdapter.notifyItemChanged(0);
                                }

                            }
                        })
                        .setViewActive(() -> thisViewActive())
                        .start(response);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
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
     * Clears city, tags1, ages, day, both type fields and both tab highlights, then searches page
     * 1. Province, district, code, tags1Position and the stored dates stay as they are.
     */
    public void clearSearch() {
        city = "";
        tags1 = "";
        ageStart = 0;
        ageEnd = 0;
        day = "";
        searchType2 = -1;
        selectTabPosHX = -1;
        playPosition = -1;
        searchStType = 0;
        page = 1;
        searchData();
    }

    /**
     * Stays 0 until the first successful searchData response, and while it is 0 no further pages
     * are requested.
     */
    int searchTotalNum = 0;

    /**
     * 0 by default. The play dialog sets it to 1 for position 4. It is always sent as stType.
     */
    private int searchStType = 0;


    /**
     * Delivered on the main thread. Only the first event whose city is non-empty is used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLocation(UserLocation eventBusMessage) {
        MyLog.i("testPzFragment", "返回定位数据：" + eventBusMessage.city);
        if (currentLocation == null && !StringUtils.isEmpty(eventBusMessage.city)) {
            currentLocation = eventBusMessage;
            city = currentLocation.city;
            // After 300 ms, the filters are reset as in clearSearch, except that playPosition is
            // kept, and page 1 is searched. Because city is cleared again, the query carries the
            // coordinates but no city.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    city = "";
                    tags1 = "";
                    ageStart = 0;
                    ageEnd = 0;
                    day = "";
                    searchType2 = -1;
                    selectTabPosHX = -1;
                    searchStType = 0;
                    page = 1;
                    searchData();
                }
            }, 300);

        }
    }

    /**
     * Used only by getRandPic.
     */
    private IPzModel iPzModel = new PzModel();

    @Override
    public void setMainAnswerListener(IMainFramgnetAnswer mainAnswerListener) {
        this.answer = mainAnswerListener;
    }

    @Override
    public IMainFragmentOffer getMainStateChange() {
        // Returns a new object on each call, with empty login hooks.
        return new IMainFragmentOffer() {
            @Override
            public void loginOut() {

            }

            @Override
            public void loginSuccess() {

            }
        };
    }

    /**
     * Asks for the "rand_pic" config entry. Its attrValue is JSON text that is parsed into
     * AttrValue. Both lists are cleared and refilled, and a missing table or activity part leaves
     * its list empty. A failure or parse error changes nothing, so earlier contents stay.
     */
    public void getRandPic(Context context) {
        iPzModel.getRandPic(context, "/third-party/config/get", "rand_pic", new AfterRequestSuccessListener<RandPicAttrData>() {
            @Override
            public void success(RandPicAttrData data) {
                if (data != null) {
                    RandPicAttrData.AttrValue attrValue = JSON.parseObject(data.data.attrValue, RandPicAttrData.AttrValue.class);
                    tablePicList.clear();
                    activityPicList.clear();
                    if (attrValue.table != null) {
                        tablePicList.addAll(attrValue.table);
                    }
                    if (attrValue.activity != null) {
                        activityPicList.addAll(attrValue.activity);
                    }
                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String data) {

            }
        });
    }
}
