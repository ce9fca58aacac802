/*
 * Shows a filtered, paged list of PzOrderBean rows and routes taps on them to other screens. One
 * of the static jump methods starts it with intent extras, and initIntent copies those extras into
 * fields. searchData turns the fields into a request map whose keys depend on searchTab. Each
 * response is parsed in a MyAsyncTask background step, then the post-execute step writes the
 * header count into tv_pz_num and replaces or appends adapter rows, depending on whether
 * MyRecyScollListener reports the first page. Pull-to-refresh resets the listener and reloads page
 * 1, the listener's onLoadMore requests later pages, and the ItemClickListener callbacks check
 * login and open detail, media, rating or member screens for a row.
 */
package com.calnoria.chating.view.pz;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.MediaData;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.publish.MyAddress;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.CommonUtil;
import com.calnoria.chating.utils.DateUtil;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.issue.ShowAllFoodList;
import com.calnoria.chating.view.activity.rate.AddressRateActivity;
import com.calnoria.chating.view.adapter.menu.PzOrderAdapter;
import com.calnoria.chating.view.fragment.location.goRoadSelectDiaglotFragment;
import com.calnoria.chating.view.pz.business.PzBusinessDetailActivity;
import com.calnoria.chating.view.pz.business.data.SharePzBusinessData;
import com.calnoria.chating.view.pz.vp.PzVpFragment;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Implements both the adapter's item callbacks and the scroll listener's paging callbacks, so the
 * same instance receives row taps and load-more requests.
 */
public class PzByFilterActivity extends BaseActivity implements PzOrderAdapter.ItemClickListener, MyRecyScollListener.MyScollStateListener {
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.srl_pz)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.rv_pz)
    RecyclerView recyclerView;

    @BindView(R.id.tv_pz_num)
    TextView tv_pz_num;

    /**
     * Created in initListener. The response handlers in searchData call it without a null check,
     * so it must exist by the time any search response is handled.
     */
    MyRecyScollListener listener;

    private PzOrderAdapter mAdapter;

    /**
     * Sent as keyword for searchTab 2, and only when ageTag is empty.
     */
    String label = "";
    /**
     * Read from the first page's response only; later pages reuse this stored value for the header
     * and for the listener.
     */
    int searchTotalNum = 0;
    /**
     * Overwritten in initIntent, where a missing extra gives 0 rather than this -1 default. Values
     * above 0 other than 10 are sent as searchType, 10 is sent as searchType2, and 5 to 9 pick the
     * header wording.
     */
    private int searchType2 = -1;
    /**
     * Sent as stType for searchTab 1; a value of 1 picks the header wording ahead of every
     * searchType2 case.
     */
    private int searchStType = 0;

    /**
     * Chooses the request filters and header text: 1 for type search, 2 for ageTag or keyword plus
     * city, 3 for a single day, 5 for area and tag filters. Any other value sends only the paging
     * keys.
     */
    private int searchTab = 1;

    /**
     * Date text in yyyy/MM/dd form, sent as day for searchTab 3 and parsed with that same pattern
     * for the header.
     */
    String day = "";
    /**
     * When non-empty, sent for searchTab 2 in place of label.
     */
    String ageTag = "";

    // 地区
    String city = "";
    /**
     * town, tags1 and code are read only when searchTab is 5, and each is sent only when
     * non-empty.
     */
    String town = "";
    String tags1 = "";
    String code = "";

    @Override
    protected int getContentViewID() {
        // Besides returning the layout, this turns off the title bar and sets a transparent,
        // light-mode status bar.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_pz_by_filter;
    }

    @Override
    protected void initIntent() {
        // String extras the launching jump method did not set come back as null and replace the ""
        // field defaults; the later TextUtils.isEmpty checks treat null and "" alike.
        searchTab = getIntent().getIntExtra("searchTab", 1);
        label = getIntent().getStringExtra("label");
        searchType2 = getIntent().getIntExtra("searchType2", 0);
        searchStType = getIntent().getIntExtra("searchStType", 0);
        day = getIntent().getStringExtra("day");

        ageTag = getIntent().getStringExtra("ageTag");

        city = getIntent().getStringExtra("city");
        town = getIntent().getStringExtra("town");
        tags1 = getIntent().getStringExtra("tags1");
        code = getIntent().getStringExtra("code");
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PzOrderAdapter();
        mAdapter.setHideFirst(true);
        mAdapter.setItemClickListener(this);
        recyclerView.setAdapter(mAdapter);


        // The listener is reset before page 1 is requested again, so its paging state starts over
        // with the refreshed list.
        refreshLayout.setOnRefreshListener(() -> {
            if (null != listener) {
                listener.reSetData();
            }
            searchData("1");
        });

        // The null check skips the reset if initListener has not yet created the listener; page 1
        // is requested either way.
        if (null != listener) {
            listener.reSetData();
        }
        searchData("1");
    }

    @Override
    protected void initListener() {
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        EventBus.getDefault().register(this);

        // The listener reports scroll state and load-more pages back to this activity through
        // MyScollStateListener.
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
     * Builds the query for one page and fetches it. The first page is "1" and the page size is
     * fixed at 20.
     */
    private void searchData(String pageNum) {
        Map map = new ArrayMap();
        map.put("pageSize", "20");
        map.put("pageNum", pageNum);
        if (searchTab == 1) {// 搜索
            map.put("stType", "" + searchStType);
            // Example: searchType2 5 sends searchType=5; 10 sends searchType2=10; 0, the
            // missing-extra value, sends neither key.
            if (searchType2 > 0 && searchType2 != 10) {
                map.put("searchType", "" + searchType2);
            }
            if (searchType2 == 10) {
                map.put("searchType2", "" + searchType2);
            }
        } else if (searchTab == 2) {// 画像数据
            // ageTag takes priority over label, and only one of the two keys is ever sent.
            if (!TextUtils.isEmpty(ageTag)) {
                map.put("ageTag", ageTag);
            } else {
                map.put("keyword", label);
            }
            // Without a city extra, the stored current-user city is used instead, and city is
            // omitted if that is empty as well.
            if (!TextUtils.isEmpty(city)) {
                map.put("city", city);
            } else if (!StringUtils.isEmpty(SPManager.getCurrentUserCity(this))) {
                map.put("city", SPManager.getCurrentUserCity(this));
            }
        } else if (searchTab == 3) {// 同日拼桌
            map.put("day", day);
        } else if (searchTab == 5) {
            if (!TextUtils.isEmpty(city)) {
                map.put("city", city);
            }
            if (!TextUtils.isEmpty(town)) {
                map.put("town", town);
            }
            // The literal tag "全部" is treated like no tag and left out of the request.
            if (!TextUtils.isEmpty(tags1) && !tags1.equals("全部")) {
                map.put("tags1", tags1);
            }
            if (!TextUtils.isEmpty(code)) {
                map.put("code", code);
            }
        }
        // onError only stops the refresh spinner and the loading dialog, so the rows already shown
        // stay in place.
        Utils.searchShareTables(map, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test", "response錯誤:" + e.toString());
                refreshLayout.setRefreshing(false);
                hindLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("searchShareTables", "response:" + response);
                // The raw response string is the single argument to the background step, and
                // thisViewActive is given to the task as its view-state check.
                MyAsyncTask.newBuilder()
                        .setDoInBackground(new IDoInBackground<String, Void, List<PzOrderBean>>() {

                            @Override
                            public List<PzOrderBean> doInBackground(IPublishProgress<Void> progressPublisher, String... strings) {
                                // A response whose code is not 0 yields null. On the first page
                                // that counts as empty; on later pages it is passed to addAll as
                                // is.
                                int code = Integer.parseInt(JSONUtil.getJSONString("code", strings[0]));
                                if (code == 0) {
                                    String data = JSONUtil.getJSONString("data", strings[0]);
                                    // The total is read only on the first page; later pages reuse
                                    // the stored searchTotalNum, and the listener is given that
                                    // total on every page.
                                    if (listener.isFirst()) {
                                        searchTotalNum = Utils.getIntStr(JSONUtil.getJSONString("total", data));
                                    }
                                    listener.setTotalNum(searchTotalNum);
                                    // Rows are read from the records array inside the data object.
                                    return JSONUtil.getList("records", data, PzOrderBean.class);
                                }
                                return null;
                            }
                        })
                        .setPostExecute(new IPostExecute<List<PzOrderBean>>() {
                            @Override
                            public void onPostExecute(List<PzOrderBean> pzOrderBeans) {

                                // The header is rewritten on every page using the stored total.
                                // Within searchTab 1, a searchType2 outside 5 to 9, such as 10,
                                // leaves the header text unchanged.
                                if (searchTab == 1) {
                                    if (searchStType == 1) {
                                        tv_pz_num.setText(Html.fromHtml("为您找到<font color=" + "#F35E2F" + ">" + searchTotalNum + "</font>个“企业活动”"));
                                    } else if (searchType2 == 5) {
                                        tv_pz_num.setText(Html.fromHtml("为您找到<font color=" + "#F35E2F" + ">" + searchTotalNum + "</font>个“蹭饭”活动"));
                                    } else if (searchType2 == 8) {
                                        tv_pz_num.setText(Html.fromHtml("为您找到<font color=" + "#F35E2F" + ">" + searchTotalNum + "</font>个“AA付”活动"));
                                    } else if (searchType2 == 6) {
                                        tv_pz_num.setText(Html.fromHtml("为您找到<font color=" + "#F35E2F" + ">" + searchTotalNum + "</font>个“各付各”活动"));
                                    } else if (searchType2 == 7) {
                                        tv_pz_num.setText(Html.fromHtml("为您找到<font color=" + "#F35E2F" + ">" + searchTotalNum + "</font>个“Ta请客”活动"));
                                    } else if (searchType2 == 9) {
                                        tv_pz_num.setText(Html.fromHtml("为您找到<font color=" + "#F35E2F" + ">" + searchTotalNum + "</font>个“美食品鉴”活动"));
                                    }
                                } else if (searchTab == 2) {
                                    tv_pz_num.setText(Html.fromHtml("画像搜索：有<font color=" + "#F35E2F" + ">" + searchTotalNum + "</font>个活动进行中"));
                                } else if (searchTab == 3) {
                                    // day is parsed as yyyy/MM/dd and reformatted with
                                    // formatWithTimeChineseNoYear; if parsing fails, the stack
                                    // trace is printed and the header is left unchanged.
                                    try {
                                        String timeAmPmText = TimeUtils.formatStringForDate(
                                                TimeUtils.formatWithTimeChineseNoYear,
                                                DateUtil.getCoustomDate("yyyy/MM/dd", day)
                                        );
                                        tv_pz_num.setText(Html.fromHtml("为您找到<font color=" + "#F35E2F" + ">" + searchTotalNum + "</font>条“" + timeAmPmText + "”活动"));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                } else if (searchTab == 5) {
                                    // Tabs 2 and 5 share the same header wording.
                                    tv_pz_num.setText(Html.fromHtml("画像搜索：有<font color=" + "#F35E2F" + ">" + searchTotalNum + "</font>个活动进行中"));
                                }

                                // On the first page, an empty or null result clears the rows
                                // already shown and returns, and the listener gets no
                                // addDataCompare call.
                                if (listener.isFirst()) {
                                    mAdapter.removeAll();
                                    if (pzOrderBeans == null || pzOrderBeans.size() == 0) {
                                        refreshLayout.setRefreshing(false);
                                        hindLoadingDialog();
                                        showToastMessage("没有搜索到相关拼桌 换个词试试");
                                        return;
                                    }
                                    // setData replaces the cleared rows with the first page.
                                    mAdapter.setData(pzOrderBeans);
                                } else {
                                    // Later pages are appended after the rows already shown.
                                    mAdapter.addAll(pzOrderBeans);
                                }

                                // The spinner and dialog stop before addDataCompare, which stops
                                // the spinner again itself.
                                refreshLayout.setRefreshing(false);
                                hindLoadingDialog();
                                addDataCompare();
                            }
                        })
                        .setViewActive(() -> thisViewActive())
                        .start(new String[]{response});
            }
        });
    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void showEmptyView() {

    }

    @OnClick({R.id.img_back, R.id.tv_send_pz})
    public void onClick(View view) {
        // Rapid repeated taps are dropped before either branch runs.
        if (TimeUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_send_pz:
                // 发拼桌
                if (StringUtils.isEmpty(SPManager.getSessionId(this))) {
                    ToastUtils.showToast(this, "请先登录");
                    new Navigator().navigateToLoginPage(this);
                } else {
                    // Seller accounts are stopped here with a message and do not reach
                    // InitiatePzActivity.
                    if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                        showToastMessage("商家身份暂不支持发起拼桌");
                        return;
                    }
                    Intent intent = new Intent(this, InitiatePzActivity.class);
                    if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                        intent.putExtra("isBusiness", true);
                    }
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Runs after rows are set or appended, so the listener can compare the new data. It returns
     * early when recyclerView is null.
     */
    private void addDataCompare() {
        if (recyclerView == null) {
            return;
        }
        if (null != listener) {
            listener.addDataCompare();
        }
        refreshLayout.setRefreshing(false);
    }

    @Override
    protected void unBindListener() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the EventBus registration made in initListener.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each launcher sets only the extras its filter needs, and initIntent reads the rest as null
     * strings or int defaults. label is read only when searchTab is 2.
     */
    public static void jumpActivityByLabel(Context context, String label, int searchTab) {
        Intent intent = new Intent(context, PzByFilterActivity.class);
        intent.putExtra("label", label);
        intent.putExtra("searchTab", searchTab);

        context.startActivity(intent);
    }

    /**
     * ageTag is also read only when searchTab is 2, where it replaces label.
     */
    public static void jumpActivityByAgeTag(Context context, String ageTag, int searchTab) {
        Intent intent = new Intent(context, PzByFilterActivity.class);
        intent.putExtra("ageTag", ageTag);
        intent.putExtra("searchTab", searchTab);
        context.startActivity(intent);
    }

    /**
     * 跳转地点筛选
     */
    public static void jumpActivityByFilter(Context context,
                                            String city,
                                            String town,
                                            String tags1,
                                            String code,
                                            int searchTab) {
        // Launcher for searchTab 5 filters; empty values are dropped from the request, and so is
        // the tag "全部".
        Intent intent = new Intent(context, PzByFilterActivity.class);
        intent.putExtra("city", city);
        intent.putExtra("town", town);
        intent.putExtra("tags1", tags1);
        intent.putExtra("code", code);
        intent.putExtra("searchTab", searchTab);
        context.startActivity(intent);
    }

    /**
     * Launcher for searchTab 1; searchStType and searchType2 together decide both the request keys
     * and the header wording.
     */
    public static void jumpActivityByPlay(Context context, int searchStType, int searchType2, int searchTab) {
        Intent intent = new Intent(context, PzByFilterActivity.class);
        intent.putExtra("searchStType", searchStType);
        intent.putExtra("searchType2", searchType2);
        intent.putExtra("searchTab", searchTab);

        context.startActivity(intent);
    }

    /**
     * day must be in yyyy/MM/dd form, or the header count is not formatted.
     */
    public static void jumpActivityByDay(Context context, String day, int searchTab) {
        Intent intent = new Intent(context, PzByFilterActivity.class);
        intent.putExtra("day", day);
        intent.putExtra("searchTab", searchTab);

        context.startActivity(intent);
    }


    @Override
    public void onLoadMore(int page) {
        // The page number from the scroll listener is sent as text, so page 2 becomes pageNum "2".
        searchData(page + "");
    }

    @Override
    public void onScrolledState(int index) {

    }

    @Override
    public void showRate(String pzUserId, String pzUserName, PzOrderBean item) {

    }

    @Override
    public void showLocation(String remark, String address, String smsShopAddress, String shopId) {
        // remark and address are converted with Utils.getDoubleStr and passed in that order to the
        // dialog, which is shown under the tag "road".
        goRoadSelectDiaglotFragment.newInstance(
                Utils.getDoubleStr(remark),
                Utils.getDoubleStr(address)
        ).show(getSupportFragmentManager(), "road");
    }

    @Override
    public void onWatchAllFood(PzOrderBean pzOrderBean, int position) {
        // Opens the full food list for this row's id, adding the NEW_TASK flag and an explode
        // transition bundle.
        Intent intent = ShowAllFoodList.getCallingIntent(this, pzOrderBean.getId(), false, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent, ActivityUtils.getTransitionExplodeBundle(this));
    }

    @Override
    public void onRateUser(String id, String shopName, int position) {
        // Only title is filled on the MyAddress; the row id goes as the last argument of the
        // rating intent.
        MyAddress myAddress = new MyAddress();
        myAddress.title = shopName;
        startActivity(AddressRateActivity.getCallingIntent(this, myAddress, "", id));
    }

    @Override
    public void onFavUser(boolean isCollect, String uId, int position) {
        if (StringUtils.isEmpty(SPManager.getSessionId(this))) {
            showToastMessage("请先登录");
            new Navigator().navigateToLoginPage(this);
        } else {
            // isCollect is the state before the tap. On success the toast matches the action taken
            // and the row flips to !isCollect, so true shows 已取消关注 and sets false. onError is
            // empty, so a failed request leaves the row unchanged and shows no message.
            Utils.collectUser(uId, new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    // A response that arrives after the screen is gone is dropped before any view
                    // is touched.
                    if (!thisViewActive()) {
                        return;
                    }
                    RestObjectModel result = Utils.getRestObjectFromString(response);
                    if (result.isOk()) {
                        if (isCollect)
                            showToastMessage("已取消关注");
                        else
                            showToastMessage("已关注");

                        mAdapter.setCollectUser(position, !isCollect);
                    } else {
                        showToastMessage(result.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void onImageHeadClick(String userId, int position) {
        // Opening a user's page requires login; otherwise the login page is shown.
        if (StringUtils.isEmpty(SPManager.getSessionId(this))) {
            showToastMessage("请先登录");
            new Navigator().navigateToLoginPage(this);
        } else {
            new Navigator().navigateToUserMenuPage(this, userId, null, null);
        }
    }

    @Override
    public void onWatchSelectFood(PzOrderBean pzOrderBean, int position) {
        if (StringUtils.isEmpty(SPManager.getSessionId(this))) {
            showToastMessage("请先登录");
            new Navigator().navigateToLoginPage(this);
        } else {
            // The static PzVpFragment.mediaDataList is shared state; it is cleared and rebuilt on
            // each tap from every adapter row whose id is non-empty.
            PzVpFragment.mediaDataList.clear();
            List<PzOrderBean> pzOrderBeans = new ArrayList<>();
            for (PzOrderBean data : mAdapter.getData()) {
                if (!TextUtils.isEmpty(data.id)) {
                    pzOrderBeans.add(data);
                }
            }
            for (PzOrderBean pzOrder : pzOrderBeans) {
                MediaData temp = new MediaData();
                temp.pzOrderBean = pzOrder;
                temp.userVoNew = pzOrder.userVo;
                temp.id = pzOrder.id;
                temp.bmsBlogMediaVoList = new ArrayList<>();
                // A row with media gets one child per media entry, with duration parsed only when
                // present. A row without media gets a single child built from its owner's icon
                // with fileType "0".
                if (!CommonUtil.isListEmpty(pzOrder.smsShareTablesMediaVoList)) {
                    for (FileUrlsEntity entity : pzOrder.smsShareTablesMediaVoList) {
                        MediaData tempChild = new MediaData();
                        tempChild.fileUrl = entity.fileUrl;
                        tempChild.fileType = entity.fileType;
                        tempChild.coverUrl = entity.coverUrl;
                        if (!TextUtils.isEmpty(entity.duration)) {
                            tempChild.duration = Integer.parseInt(entity.duration);
                        }
                        temp.bmsBlogMediaVoList.add(tempChild);
                    }
                } else {
                    MediaData tempChild = new MediaData();
                    tempChild.fileUrl = pzOrder.userVo.icon;
                    tempChild.fileType = "0";
                    tempChild.coverUrl = pzOrder.userVo.icon;
                    temp.bmsBlogMediaVoList.add(tempChild);
                }
                PzVpFragment.mediaDataList.add(temp);
            }
            String imageUrl = "";
            String fileType = "0";

            // The preview comes from the tapped row's first media entry: fileUrl for a picture,
            // coverUrl for a video, and coverUrl for audio only when non-empty, otherwise "". A
            // row without media uses its owner's icon with fileType "0".
            if (!CommonUtil.isListEmpty(mAdapter.getData().get(position).smsShareTablesMediaVoList)) {
                fileType = mAdapter.getData().get(position).smsShareTablesMediaVoList.get(0).fileType;
                if (mAdapter.getData().get(position).smsShareTablesMediaVoList.get(0).isPic()) {
                    imageUrl = mAdapter.getData().get(position).smsShareTablesMediaVoList.get(0).fileUrl;
                } else if (mAdapter.getData().get(position).smsShareTablesMediaVoList.get(0).isVideo()) {
                    imageUrl = mAdapter.getData().get(position).smsShareTablesMediaVoList.get(0).coverUrl;
                } else if (mAdapter.getData().get(position).smsShareTablesMediaVoList.get(0).isAudio()) {
                    if (!StringUtils.isEmpty(mAdapter.getData().get(position).smsShareTablesMediaVoList.get(0).coverUrl)) {
                        imageUrl = mAdapter.getData().get(position).smsShareTablesMediaVoList.get(0).coverUrl;
                    }
                }
            } else {
                imageUrl = mAdapter.getData().get(position).userVo.icon;
            }
            // position indexes the adapter, but the shared list skips rows with empty ids, so the
            // index is found by matching ids. Example: rows A (empty id), B, C; tapping C at
            // position 2 gives pos 1. With no match, pos stays 0.
            int pos = 0;
            for (int i = 0; i < PzVpFragment.mediaDataList.size(); i++) {
                if (PzVpFragment.mediaDataList.get(i).id.equals(mAdapter.getData().get(position).id)) {
                    pos = i;
                    break;
                }
            }

            // The intent is built and started from recyclerView's context, carrying the preview
            // type and URL and the index into the shared list.
            Intent intent = PzMediaScollMixLandActivity.getCallingPzIntentOnlyView(recyclerView.getContext(),
                    fileType, imageUrl, 0, true, "", pos, false);
            recyclerView.getContext().startActivity(intent);
        }
    }

    @Override
    public void showTags(String shopId, PzOrderBean item) {
        // Tapping the tags of one's own shop does nothing; for any other shop only a toast is
        // shown.
        if (StringUtils.equals(shopId, SPManager.getCurrentUserId(this))) {
            return;
        }
        showToastMessage("查看标签墙");
    }

    @Override
    public void joinPz(String pzId, int isJoin, PzOrderBean item) {
        // isJoin is used as the adapter index of the row, not the item parameter. stType "1" opens
        // the business detail; an empty or other value opens PzMemberActivity, with the row id
        // passed twice.
        if (!TextUtils.isEmpty(mAdapter.getData().get(isJoin).stType) && mAdapter.getData().get(isJoin).stType.equals("1")) {
            jumpPzBusinessDetailActivity(mAdapter.getData().get(isJoin));
        } else {
            PzMemberActivity.jumpActivity(recyclerView.getContext(),
                    mAdapter.getData().get(isJoin).getId(),
                    mAdapter.getData().get(isJoin).userVo.nickName,
                    mAdapter.getData().get(isJoin).userVo.userId,
                    mAdapter.getData().get(isJoin).getId(),
                    mAdapter.getData().get(isJoin), true);
        }
    }

    private void jumpPzBusinessDetailActivity(PzOrderBean pzOrderBean) {
        // Copies the order into SharePzBusinessData for the detail screen. nickName comes from the
        // logged-in user, not from the order's owner.
        SharePzBusinessData sharePzBusinessData = new SharePzBusinessData();
        sharePzBusinessData.nickName = UserManager.getInstance().getUserInfoNew().nickName;
        sharePzBusinessData.topic = pzOrderBean.getDescription();
        sharePzBusinessData.desc = pzOrderBean.introduce;
        // Start and end dates are rendered as text with the pattern yyyy-MM-dd HH:mm:ss.
        sharePzBusinessData.startDate = TimeUtils.formatDateForString(
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),
                pzOrderBean.startDate
        );
        sharePzBusinessData.endDate = TimeUtils.formatDateForString(
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),
                pzOrderBean.endDate
        );
        // shopName is set only when the order carries a umsShopVo.
        if (pzOrderBean.umsShopVo != null) {
            sharePzBusinessData.shopName = pzOrderBean.umsShopVo.name;
        }
        sharePzBusinessData.money = pzOrderBean.money;
        sharePzBusinessData.tags = pzOrderBean.tags;
        sharePzBusinessData.collectInfo = pzOrderBean.collectInfo;
        // memberNum is parsed only when non-empty and free of "_": "8" gives 8, while "3_6" leaves
        // take_personal_num at its default.
        if (!TextUtils.isEmpty(pzOrderBean.memberNum) && !pzOrderBean.memberNum.contains("_")) {
            sharePzBusinessData.take_personal_num = Integer.parseInt(pzOrderBean.memberNum);
        }
        sharePzBusinessData.remark = pzOrderBean.remark;
        // The order's flow form list is passed on as the media form list.
        sharePzBusinessData.smsShareTablesMediaFormList = pzOrderBean.smsStFlowFormList;
        sharePzBusinessData.userId = pzOrderBean.userVo.userId;
        sharePzBusinessData.stId = pzOrderBean.id;
        PzBusinessDetailActivity.jumpActivity(this, sharePzBusinessData, pzOrderBean);
    }
}
