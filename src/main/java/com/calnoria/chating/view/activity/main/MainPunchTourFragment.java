/*
 * Shows a paged list of shop entries (ClockBean) loaded from a backend, with pull-to-refresh and
 * scroll-driven paging. Refresh triggers (becoming visible, EventBus events, the public setters,
 * pull-to-refresh) all go through reSearch, which resets the scroll listener's paging and asks
 * searchData for page 1; onLoadMore asks for later pages. Each response is parsed on a background
 * task: a first page replaces the adapter data and toggles the empty view, and later pages are
 * appended. In search mode the list stays empty until searchTag supplies a keyword, city and town
 * filters are left out, and automatic refreshes are skipped. Adapter clicks pass a login check
 * before navigating.
 */
package com.calnoria.chating.view.activity.main;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.MediaData;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.punch.ClockBean;
import com.calnoria.chating.model.punch.PunchOverEvent;
import com.calnoria.chating.model.punch.PunchTourMenu;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.model.user.UserLocation;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.GooleMapUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.eatgroup.GroupRtcRoomCheckActivity;
import com.calnoria.chating.view.activity.msgdetail.MediaScollMixLandActivity;
import com.calnoria.chating.view.activity.rate.AddressRateHistroyActivity;
import com.calnoria.chating.view.adapter.main.PunchTourAdapter;
import com.calnoria.chating.view.fragment.location.goRoadSelectDiaglotFragment;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.service.LocationService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Passes itself to MyRecyScollListener so the listener can report scroll state back through the
 * MyScollStateListener callbacks.
 */
public class MainPunchTourFragment extends BaseFragment implements MyRecyScollListener.MyScollStateListener {
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty_center)
    TextView tvEmptyCenter;
    @BindView(R.id.ll_empty_search)
    LinearLayout emptyLayout;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    PunchTourAdapter mAdapter;//数据适配器
    MyRecyScollListener scrollListener;
    /**
     * Coordinates are kept as strings. latitude alone decides whether a UserLocation event counts
     * as a change, and searchData fills both from SPManager when latitude is empty.
     */
    String latitude;
    String longitude;
    /**
     * Only fine location is checked and requested in startGetLocation.
     */
    protected String[] needPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Tags the permission request so onRequestPermissionsResult can tell its result apart from
     * others.
     */
    private final int RequestCode_Location = 257;
    /**
     * Rebuilt by the POI search callback on every successful search, reusing the same list
     * instance.
     */
    List<PunchTourMenu> gaoDeItems;
    boolean isWhiteBg = false;
    /**
     * Mode flag read from the arguments. When true, location filters are dropped, automatic
     * reloads return early and getItemCount reports 0.
     */
    boolean isSearch = false;
    String city;
    /**
     * Starts empty so searchData leaves the town parameter out until a town is set.
     */
    String town = "";
    /**
     * When empty, searchData replaces it with a fixed default tag and stores that in this field,
     * so it is never empty after the first request.
     */
    String tags1 = "";
    /**
     * Keyword sent as the "condition" parameter; set only through searchTag.
     */
    private String currentSearchTag;
    /**
     * Sent with every request as tags3; starts at 1 and changes only through setTagType.
     */
    int tags3 = 1;
    public boolean isGetGaoDe = false;
    /**
     * Only the value 1, outside search mode, switches searchData to the other endpoint. Set only
     * by the int constructor, so instances from getInstance keep 0.
     */
    private int position;

    /**
     * The system uses this public no-argument constructor when it recreates the fragment.
     */
    public MainPunchTourFragment() {
    }

    public MainPunchTourFragment(int position) {
        this.position = position;
    }

    /**
     * Stores both flags in the arguments Bundle so they survive recreation; initView reads them
     * back.
     */
    public static MainPunchTourFragment getInstance(boolean isWhiteBg, boolean isSearch) {
        MainPunchTourFragment fragment = new MainPunchTourFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isWhiteBg", isWhiteBg);
        bundle.putBoolean("isSearch", isSearch);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onScrolledState(int i) {

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.pub_default_recy_new;
    }

    @Override
    protected void initView() {
        // Arguments are read before anything else because the empty-state text below depends on
        // isSearch.
        if (getArguments() != null) {
            isWhiteBg = getArguments().getBoolean("isWhiteBg");
            isSearch = getArguments().getBoolean("isSearch");
        }

        // The adapter is created here, so initView must run before initListener, which registers
        // click callbacks on it.
        mAdapter = new PunchTourAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // A city already set, for example through setInitCity before the view exists, is kept;
        // only an empty city is loaded from SPManager along with the town.
        if (StringUtils.isEmpty(city)) {
            city = SPManager.getCurrentUserCity(getContext());
            town = SPManager.getCurrentUserTown(getContext());
        }

        // The empty-state message differs between search mode and city browsing.
        tvEmptyCenter.setText(isSearch ? "没搜到这个餐厅哦，换个词试试" : "暂无没有餐厅哦，换个城市试试");
    }

    /**
     * An empty session id means no login: the login page is opened and false is returned so the
     * calling handler stops.
     */
    public boolean checkLogin() {
        if (StringUtils.isEmpty(SPManager.getSessionId(getContext()))) {
            Navigator navigator = new Navigator();
            navigator.navigateToLoginPage(getContext(), null);
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void initListener() {
        scrollListener = new MyRecyScollListener(this);
        // When the listener fires and the adapter holds at least two items, an extra food view is
        // added to the list.
        scrollListener.setToastListener(() -> {
            if (mAdapter != null && mAdapter.getItemCount() > 1) {
                mAdapter.addFoodView();
            }
        });

        recyclerView.addOnScrollListener(scrollListener);
        // Pull-to-refresh reloads from page 1 instead of refreshing the current page.
        swipeRefreshLayout.setOnRefreshListener(() -> reSearch());
        mAdapter.setItemClick(new PunchTourAdapter.OnItemClickListener() {
            @Override
            public void goPunchDetail(String title, int listPosition) {
                if (!checkLogin()) {
                    return;
                }
            }

            @Override
            public void addPunch(String title, int listPosition) {
            }

            @Override
            public void goUserMenuPage(ClockBean bean) {
                if (!checkLogin()) {
                    return;
                }
                // A null bean is ignored. A non-empty userId opens that user's menu page;
                // otherwise the bean's own id is passed with the final flag set to true.
                if (bean == null) {
                    return;
                }
                if (!TextUtils.isEmpty(bean.userId)) {
                    Navigator navigator = new Navigator();
                    navigator.navigateToUserMenuPage(getContext(), bean.userId, bean.getIconUrl(), false);
                } else {
                    Navigator navigator = new Navigator();
                    navigator.navigateToUserMenuPage(getContext(), bean.id, bean.getIconUrl(), true);
                }

            }

            @Override
            public void showLocation(String latitude, String longitude, String title, String address) {
                if (!checkLogin()) {
                    return;
                }
                //打开地图
                goRoadSelectDiaglotFragment.newInstance(Utils.getDoubleStr(latitude), Utils.getDoubleStr(longitude)).show(getChildFragmentManager(), "road");
            }

            @Override
            public void showRate(String userId, String title, int pos, int score) {
                if (!checkLogin()) {
                    return;
                }
                if (TextUtils.isEmpty(userId)) {
                    return;
                }
                // The int score becomes a float through its string form, e.g. 4 → "4" → 4.0f.
                Intent intent = AddressRateHistroyActivity.getCallingIntent(getContext(), userId, Float.parseFloat(String.valueOf(score)));
                startActivity(intent);
            }

            @Override
            public void onChatUser(String userId, String addressId, boolean isOpen) {
                if (!checkLogin()) {
                    return;
                }
                // At least one id is required; when both are present userId wins below.
                if (TextUtils.isEmpty(userId) && TextUtils.isEmpty(addressId)) {
                    return;
                }

                // In normal mode the extra JSON carries city, town and tagId (tagId only when
                // set). In search mode the map stays empty and serializes to "{}". The last
                // argument passed below is !isSearch.
                Map<String, Object> map = new ArrayMap<String, Object>();
                if (!isSearch) {
                    map.put("city", city);
                    map.put("town", town);
                    if (!StringUtils.isEmpty(tags1)) {
                        map.put("tagId", tags1);
                    }

                }
                String extra = JSON.toJSONString(map);

                if (!StringUtils.isEmpty(userId)) {
                    Intent mIntent = GroupRtcRoomCheckActivity.getCallingIntent(getContext(), userId, extra,!isSearch);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(mIntent);
                } else {
                    Intent mIntent = GroupRtcRoomCheckActivity.getAddressCallingIntent(getContext(), addressId, extra,!isSearch);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(mIntent);
                }

            }

            @Override
            public void punchDataTimeOut() {
            }

            @Override
            public void onPzInfo(String userId, ClockBean bean) {
                if (!checkLogin()) {
                    return;
                }
                // Opens the merchant screen with the bean's name as title, the bean itself, its
                // userId and its getScore5 value as isMerchants.
                Intent intent = new Intent(getContext(), MerchantsPzActivity.class);
                intent.putExtra("title", bean.getName());
                intent.putExtra("bean", bean);
                intent.putExtra("id", bean.getUserId());
                intent.putExtra("isMerchants", bean.getScore5());
                startActivity(intent);

            }


            @Override
            public void punchDetailSingle(String userId, String title, boolean isPunch) {


            }

            @Override
            public void onFavUser(String userId, boolean isSelected, int position) {
                if (!checkLogin()) {
                    return;
                }

                // isSelected is the state before the tap. On success the toast is chosen from it
                // and the adapter row at position is flipped to !isSelected. Errors are ignored,
                // so a failed request leaves the row unchanged.
                Utils.collectUser(userId, new ResultCallback<String>() {

                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        // Skips toasts and adapter updates once the fragment's view is no longer
                        // active.
                        if (!thisViewActive()) {
                            return;
                        }
                        RestObjectModel restObject = Utils.getRestObjectFromString(response);
                        if (restObject.isOk()) {
                            showToastMessage(isSelected ? "已取消关注" : "已关注");
                            mAdapter.setCollectView(!isSelected, position);
                        } else {
                            showToastMessage(restObject.getMessage());
                        }
                    }
                });

            }

            @Override
            public void onFavAddress(String userId, boolean isSelected, int position) {
                if (!checkLogin()) {
                    return;
                }

                // Sends the same collectUser request as onFavUser and handles the reply the same
                // way.
                Utils.collectUser(userId, new ResultCallback<String>() {

                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        if (!thisViewActive()) {
                            return;
                        }
                        RestObjectModel restObject = Utils.getRestObjectFromString(response);
                        if (restObject.isOk()) {
                            showToastMessage(isSelected ? "已取消关注" : "已关注");
                            mAdapter.setCollectView(!isSelected, position);
                        } else {
                            showToastMessage(restObject.getMessage());
                        }
                    }
                });

            }


            @Override
            public void showErrorMsg(String message) {
            }

            @Override
            public void showEWMDialog(String title, String personName, String url, float x, ShareModel shareModel, boolean isPunch) {
            }

            @Override
            public void onSharePunch(ShareModel shareModel) {
            }

            @Override
            public void onPhoneInfo(String phone) {
                if (!checkLogin()) {
                    return;
                }
                Navigator navigator = new Navigator();
                navigator.navigateToCallPhone(getContext(), phone);

            }

            @Override
            public void onMedialVlogShow(ClockBean imageMediaData, int position) {
                if (!checkLogin()) {
                    return;
                }
                // Builds the media list for the full-screen viewer from the first media of the
                // first blog of every adapter item. It mutates those beans in place by attaching a
                // fresh UserDetailInfo2 copied from the item's userVo. Each item must have at
                // least one blog with at least one media entry, plus a userVo.
                List<MediaData> data = new ArrayList<>();
                for (ClockBean subData : mAdapter.getData()) {
                    subData.bmsBlogs.get(0).bmsBlogMediaVoList.get(0).userVo = new UserDetailInfo2();
                    subData.bmsBlogs.get(0).bmsBlogMediaVoList.get(0).userVo.nickName = subData.userVo.nickName;
                    subData.bmsBlogs.get(0).bmsBlogMediaVoList.get(0).userVo.icon = subData.userVo.icon;
                    subData.bmsBlogs.get(0).bmsBlogMediaVoList.get(0).userVo.userId = subData.userVo.userId;
                    subData.bmsBlogs.get(0).bmsBlogMediaVoList.get(0).userVo.isCollect = subData.userVo.isCollect;

                    // The test reads the blog's own userVo inviteCode, but the value copied is the
                    // item's userVo inviteCode. When the test fails, the item id is used instead.
                    if (!TextUtils.isEmpty(subData.bmsBlogs.get(0).userVo.inviteCode)) {
                        subData.bmsBlogs.get(0).bmsBlogMediaVoList.get(0).userVo.inviteCode = subData.userVo.inviteCode;
                    } else {
                        subData.bmsBlogs.get(0).bmsBlogMediaVoList.get(0).userVo.inviteCode = subData.getId();
                    }

                    // The blog also takes the item's introduce text as msg and the item's city.
                    subData.bmsBlogs.get(0).msg = subData.introduce;
                    subData.bmsBlogs.get(0).city = subData.city;
                    data.add(subData.bmsBlogs.get(0).bmsBlogMediaVoList.get(0));
                }

                // The clicked bean gets the same preparation on its own, because it is passed to
                // the viewer as a separate extra.
                imageMediaData.bmsBlogs.get(0).bmsBlogMediaVoList.get(0).userVo = new UserDetailInfo2();
                imageMediaData.bmsBlogs.get(0).bmsBlogMediaVoList.get(0).userVo.nickName = imageMediaData.userVo.nickName;
                imageMediaData.bmsBlogs.get(0).bmsBlogMediaVoList.get(0).userVo.icon = imageMediaData.userVo.icon;
                imageMediaData.bmsBlogs.get(0).bmsBlogMediaVoList.get(0).userVo.userId = imageMediaData.userVo.userId;
                imageMediaData.bmsBlogs.get(0).bmsBlogMediaVoList.get(0).userVo.isCollect = imageMediaData.userVo.isCollect;
                if (!TextUtils.isEmpty(imageMediaData.bmsBlogs.get(0).userVo.inviteCode)) {
                    imageMediaData.bmsBlogs.get(0).bmsBlogMediaVoList.get(0).userVo.inviteCode = imageMediaData.userVo.inviteCode;
                } else {
                    imageMediaData.bmsBlogs.get(0).bmsBlogMediaVoList.get(0).userVo.inviteCode = imageMediaData.getId();
                }
                imageMediaData.bmsBlogs.get(0).msg = imageMediaData.introduce;
                imageMediaData.bmsBlogs.get(0).city = imageMediaData.city;

                String coverUrl;
                // fileType "1" marks a video; its cover is the file URL with a fixed processing
                // query appended. Any other type uses the file URL itself as the cover.
                if (imageMediaData.bmsBlogs.get(0).bmsBlogMediaVoList.get(0).fileType.equals("1")) {//视频
                    coverUrl = imageMediaData.bmsBlogs.get(0).bmsBlogMediaVoList.get(0).fileUrl + "?x-oss-process=video/snapshot,t_300,m_fast,f_jpg,ar_auto,w_0";
                } else {
                    coverUrl = imageMediaData.bmsBlogs.get(0).bmsBlogMediaVoList.get(0).fileUrl;
                }
                // The file type comes from the adapter item at position, and position is passed
                // twice, once as the start index and once as a later argument.
                Intent intent = MediaScollMixLandActivity.getCallingBlogXIntentOnlyView(getContext(), 3, mAdapter.getData().get(position).bmsBlogs.get(0).bmsBlogMediaVoList.get(0).fileType,
                        coverUrl, position, data, true, "", position, false, imageMediaData);
                startActivity(intent);
            }

            @Override
            public void onStartPlayClick(String userId, int n) {
            }

            @Override
            public void onStopPlayClicked(String userId, int n) {

            }
        });

        // Guards the registration because EventBus throws when the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Only a different latitude counts as a move. An event with the same latitude but a new
     * longitude is ignored. City is taken from the event, but town is left unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLocationChange(UserLocation user) {
        if (!StringUtils.equals(latitude, user.latitude)) {
            this.latitude = user.latitude;
            this.longitude = user.longitude;
            this.city = user.city;

            reSearch();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PzSendEvent(PunchOverEvent event) {
        if (isSearch) {
            return;
        }
        reSearch();
    }

    /**
     * Reloads only when a city is known and the fragment is not in search mode.
     */
    public void loginSuccessImp() {
        if (StringUtils.isEmpty(city) || isSearch) {
            return;
        }
        reSearch();
    }

    @Override
    protected void unBindListener() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Search mode reports 0 whatever the adapter holds; a missing adapter also gives 0.
     */
    public int getItemCount() {
        if (isSearch) {
            return 0;
        }
        return mAdapter != null ? mAdapter.getItemCount() : 0;
    }

    @Override
    protected void getData() {
        if (isSearch) {
            return;
        }
        reSearch();

    }

    @Override
    protected void showEmptyView() {
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hindEmptyView() {
        emptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        MyLog.i(getLogTag(), "tourVisible:" + isVisibleToUser);
        if (!isVisibleToUser) {
            return;
        }
        if (isSearch) {
            return;
        }
        reSearch();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void headChange(SomethingChangEvent event) {
        // Only change types 40 and 41 trigger a reload; all other SomethingChangEvent types are
        // ignored.
        if (event.changeType == 40 || event.changeType == 41) {
            reSearch();
        }
    }


    /**
     * Without permission it requests it and returns without searching; the result only reaches
     * PremissionNewUtils. With permission it loads the stored location and city. With no stored
     * latitude it starts LocationService; otherwise it reloads at once.
     */
    public void startGetLocation() {
        MyLog.i(getLogTag(), "tourVisible:startGetLocation");
        if (!PremissionNewUtils.permissionCheck(getContext(), needPermissions)) {
            PremissionNewUtils.getPermissinoPower(getActivity(), needPermissions, RequestCode_Location);
            return;
        }
        this.longitude = SPManager.getLongitude(getContext());
        this.latitude = SPManager.getLatitude(getContext());
        this.city = SPManager.getCurrentUserCity(getContext());
        if (StringUtils.isEmpty(latitude)) {
            startLocationService();
        } else {
            reSearch();
        }
    }


    public void startLocationService() {
        Intent intent = new Intent(getContext(), LocationService.class);
        // Starts the service with CHECK_PRE set to true.
        intent.putExtra(LocationService.CHECK_PRE, true);
        ActivityUtils.startService(getContext(), intent);
    }

    @Override
    public void onRequestPermissionsResult(final int i, final String[] strings, final int[] ints) {
        super.onRequestPermissionsResult(i, strings, ints);
        // Only results carrying this fragment's location request code are passed to
        // PremissionNewUtils.
        if (i == RequestCode_Location) {
            PremissionNewUtils.onRequestPermissionsResult(strings, ints);
        }

    }

    public void reSearch() {
        // Resetting the listener first makes isFirst() true when the response arrives, so page 1
        // replaces the list instead of being appended.
        if (scrollListener != null) {
            scrollListener.reSetData();
        }
        searchData("1");
    }

    public void searchTag(String tag) {
        // Storing the keyword before reSearch is what lets search mode send a request at all.
        this.currentSearchTag = tag;
        reSearch();
    }

    public void setCity(String city, String town) {
        this.city = city;
        this.town = town;
        reSearch();
    }

    /**
     * Sets every location and tag filter together and then reloads once.
     */
    public void setTagType(String city, String town, int tag3, String tag1) {
        this.city = city;
        this.town = town;
        this.tags1 = tag1;
        this.tags3 = tag3;
        reSearch();
    }

    /**
     * Unlike setCity, only stores the values and triggers no request.
     */
    public void setInitCity(String city, String town) {
        this.city = city;
        this.town = town;
    }

    private void searchData(String page) {
        // Search mode without a keyword sends no request: the list is cleared and the refresh
        // state finishes at once.
        if (isSearch && StringUtils.isEmpty(currentSearchTag)) {
            addDataOver();
            mAdapter.setData(null);
            hindLoadingDialog();
            return;
        }
        StringUtils.isEmpty(city);
        // With no latitude held, stored coordinates are loaded from SPManager.
        if (StringUtils.isEmpty(latitude)) {
            longitude = SPManager.getLongitude(getContext());
            latitude = SPManager.getLatitude(getContext());
        }
        // Parameters are strings except tags3: page number, a fixed page size of 10 and returnType
        // "1".
        Map<String, Object> map = new ArrayMap<>();
        map.put("pageNum", page);
        map.put("pageSize", "10");
        map.put("returnType", "1");
        if (!StringUtils.isEmpty(currentSearchTag)) {
            map.put("condition", currentSearchTag);
        }
        // City and town go only into normal-mode requests, and each only when non-empty.
        if (!isSearch) {
            if (!StringUtils.isEmpty(city)) {
                map.put("city", city);
            }
            if (!StringUtils.isEmpty(town)) {
                map.put("town", town);
            }
        }

        map.put("tags3", tags3);
        String path = "/member/shop/page";
        // Because the default is written into the field, both branches below add tags1. E.g. tags1
        // "" becomes the default and is sent, and onChatUser later sends it as tagId.
        if (StringUtils.isEmpty(tags1)) {
            tags1 = "中餐厅";
        }
        // Position 1 in normal mode selects the gaode endpoint; every other case keeps
        // /member/shop/page.
        if (position == 1 && !isSearch) {
            if (!StringUtils.isEmpty(tags1)) {
                map.put("tags1", tags1);
            }
            path = "/member/shop/page4user/gaode";
        } else {
            if (!StringUtils.isEmpty(tags1)) {
                map.put("tags1", tags1);
            }
        }
        Utils.GetDefaultMapJsonRequest(map, path, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure the adapter is left as it was; only the loading and refresh states
                // end.
                hindLoadingDialog();
                addDataOver();
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("testAddress2222","resopnse:"+response);
                hindLoadingDialog();
                // The raw response goes into the task through start(response) and arrives as
                // strings[0] for parsing off the main thread.
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<ClockBean>>() {
                    @Override
                    public List<ClockBean> doInBackground(IPublishProgress<Void> publishProgress, String... strings) {
                        // A code other than 0 yields a null list. On success, the "pages" count
                        // from data becomes the listener's total, and the list comes from data's
                        // "records".
                        if (Utils.getIntStr(JSONUtil.getJSONString("code", strings[0])) == 0) {
                            String data = JSONUtil.getJSONString("data", strings[0]);
                            if (scrollListener != null) {
                                int pageNum = Utils.getIntStr(JSONUtil.getJSONString("pages", data));
                                scrollListener.setTotalNum(pageNum);


                                // Only a first page in normal mode is cached in full through
                                // SPManager.setMainDataCatch.
                                if (scrollListener.isFirst()) {
                                    if (!isSearch) {
                                        SPManager.setMainDataCatch(getContext(), strings[0]);
                                    }
                                }
                            }

                            return JSONUtil.getList("records", data, ClockBean.class);
                        }
                        return null;
                    }
                }).setPostExecute(new IPostExecute<List<ClockBean>>() {
                    @Override
                    public void onPostExecute(List<ClockBean> list) {
                        // A first page replaces the data and shows the empty view when the list is
                        // null or empty; later pages are appended.
                        if (scrollListener.isFirst()) {
                            if (list == null || list.size() == 0) {
                                showEmptyView();
                            } else {
                                hindEmptyView();
                            }
                            mAdapter.setData(list);
                        } else {
                            mAdapter.addAll(list);
                        }
                        addDataOver();
                    }
                }).setViewActive(() -> {
                    if (!thisViewActive()) {
                        return false;
                    }
                    return true;
                }).start(response);
            }
        });

    }

    private void addDataOver() {
        // Both steps are null-guarded because this also runs from network callbacks. The listener
        // is told the load finished, then the refresh spinner stops.
        if (scrollListener != null) {
            scrollListener.addDataCompare();
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * POI搜索回调接口
     */
    PoiSearch.OnPoiSearchListener onPoiSearchListener = new PoiSearch.OnPoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResult poiResult, int i) {
            MyLog.i(getLogTag(), "onPoiSearched i:" + i);
            // Only CODE_AMAP_SUCCESS is handled. Any other code is logged and leaves gaoDeItems as
            // it was.
            if (i == AMapException.CODE_AMAP_SUCCESS) {
                // A result without a query is only logged, and gaoDeItems keeps its previous
                // content.
                if (poiResult != null && poiResult.getQuery() != null) {
                    List<PoiItem> poiItems = poiResult.getPois();
                    if (poiItems != null) {
                        MyLog.i(getLogTag(), "poiItems i:" + poiItems.size());
                    }

                    // The list is cleared rather than replaced, so any holder of the same
                    // reference sees the new items.
                    if (gaoDeItems == null) {
                        gaoDeItems = new ArrayList<>();
                    } else {
                        gaoDeItems.clear();
                    }
                    for (int n = 0; n < poiItems.size(); n++) {
                        // Each POI becomes a PunchTourMenu carrying title, coordinates as strings,
                        // city, province, district (town) and a composed address.
                        PunchTourMenu menu = new PunchTourMenu();
                        menu.title = poiItems.get(n).getTitle();
                        menu.latitude = poiItems.get(n).getLatLonPoint().getLatitude() + "";
                        menu.longitude = poiItems.get(n).getLatLonPoint().getLongitude() + "";
                        menu.city = poiItems.get(n).getCityName();

                        String province = poiItems.get(n).getProvinceName();
                        MyLog.i(getLogTag(), province);
                        menu.province = province;
                        menu.town = poiItems.get(n).getAdName();
                        StringBuilder builder = new StringBuilder();

                        /**这里是高德地图逻辑*/
                        if (GooleMapUtils.getInstence().isInChina(poiItems.get(n).getLatLonPoint().getLatitude(), poiItems.get(n).getLatLonPoint().getLongitude())) {
                            //国内数据显示优化

                            if (StringUtils.equals(province, poiItems.get(n).getCityName())) {
                                // When the province name equals the city name, the city is written
                                // once: province then district, e.g. "P" + "D".
                                builder.append(province);
                                builder.append(poiItems.get(n).getAdName());
                            } else {
                                // Otherwise the address starts with province, city and district,
                                // e.g. "P" + "C" + "D".
                                builder.append(province);
                                builder.append(poiItems.get(n).getCityName());
                                builder.append(poiItems.get(n).getAdName());
                            }
                            // If the snippet contains the district name, only the text after its
                            // first occurrence is appended. E.g. district "D" and snippet "XDRoad
                            // 1" split to ["X", "Road 1"], giving "PCDRoad 1". split treats the
                            // district name as a regular expression.
                            if (!StringUtils.isEmpty(poiItems.get(n).getSnippet()) && poiItems.get(n).getSnippet().contains(poiItems.get(n).getAdName())) {
                                String[] adress = poiItems.get(n).getSnippet().split(poiItems.get(n).getAdName(), -1);
                                builder.append(adress[1]);
                            } else {
                                builder.append(poiItems.get(n).getSnippet());
                            }

                        } else {
                            // Outside China the address is the snippet alone.
                            builder.append(poiItems.get(n).getSnippet());
                        }
                        menu.address = builder.toString();
                        gaoDeItems.add(menu);
                    }

                    // The rebuilt POI list is followed by a page-1 request, but unlike reSearch
                    // the scroll listener is not reset first.
                    searchData("1");

                } else {
                    MyLog.i(getLogTag(), "poiResult empty");
                }
            }
        }


        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {
            // Only logs the single-item result.
            MyLog.i("testsearchListener", "onPoiItemSearched i:" + i + "title:" + poiItem.getTitle() + " snap:" + poiItem.getSnippet());
        }
    };


    private void getGaoDeData() {
        // Starts a nearby POI search at the current coordinates; the results arrive in
        // onPoiSearchListener.
        MyLog.i(getLogTag(), "getGaoDeData:" + latitude);
        GooleMapUtils.getInstence().searchNear(getContext(), latitude, longitude, onPoiSearchListener);

    }

    @Override
    public void onLoadMore(int page) {
        searchData(page + "");
    }
}
