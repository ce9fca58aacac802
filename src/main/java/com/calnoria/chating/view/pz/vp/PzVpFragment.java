/*
 * Shows a vertical ViewPager2 feed of PzOrderBean entries fetched page by page through
 * Utils.searchShareTables, with a tab bar whose dialogs open filtered lists in other activities.
 * getData resets to page 1 and calls searchData. For page 1, searchData also fires two
 * searchTotalData requests (stType "0" and "1") that fill the static totalPzList and
 * totalBusinessList. Every response is parsed on a MyAsyncTask background thread, and the result
 * is applied in its post-execute step. Filter state lives in fields, some of them static (day,
 * playPosition, selectTabPosHX, currentLocation), so other classes can read them. EventBus and
 * RxBus registration happens in initView and is undone in onDestroyView.
 */
package com.calnoria.chating.view.pz.vp;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.Base.rxbus.RxBus;
import com.calnoria.chating.Base.rxbus.RxBusReact;
import com.calnoria.chating.Interface.IMainFragmentListener;
import com.calnoria.chating.Interface.IMainFragmentOffer;
import com.calnoria.chating.Interface.IMainFramgnetAnswer;
import com.calnoria.chating.common_map.location.utils.SPUtils;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.event.LoadMorePzListEvent;
import com.calnoria.chating.model.CommonListBean;
import com.calnoria.chating.model.menu.MediaData;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.user.UserLocation;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.CommonUtil;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.pz.InitiatePzActivity;
import com.calnoria.chating.view.pz.PzByFilterActivity;
import com.calnoria.chating.view.pz.PzByTopicActivity;
import com.calnoria.chating.view.pz.data.PzHotTopicBean;
import com.calnoria.chating.view.pz.dialog.PzFilterNewHxDialog;
import com.calnoria.chating.view.pz.dialog.PzFilterPlayTypeDialog;
import com.calnoria.chating.view.pz.dialog.PzTopicFilterDialog;
import com.calnoria.chating.view.pz.dialog.SelectPzFilterDialog;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.SelectPzFilterTimeDialog;
import com.calnoria.chating.view.service.LocationService;
import com.calnoria.network.api.pz.IPzModel;
import com.calnoria.network.api.pz.PzModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PzVpFragment extends BaseFragment implements IMainFragmentListener {
    /**
     * Set in initView and cleared in onDestroy only while it still points at this instance, so a
     * newer fragment's reference is not wiped by an older one being destroyed.
     */
    public static BaseFragment pzVpFragment;

    /**
     * Every fetched page in order; cleared only when a page-1 response is applied, and shared by
     * reference with the adapter built in initAdapter.
     */
    private List<PzOrderBean> mList = new ArrayList<>();
    /**
     * 1-based page number read by searchData and searchTotalData; reset to 1 by getData and
     * clearSearch, and incremented by loadMorePzList.
     */
    private int page = 1;

    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Updated from the pager's onPageSelected callback to the index of the page now shown.
     */
    public static int currentPlayPos;

    @BindView(R.id.view_pager2)
    ViewPager2 viewPager2;
    private PzViewPager2Adapter viewPagerAdapter;

    public static List<MediaData> mediaDataList = new ArrayList<>();

    /**
     * Only fine location is requested; selectGps checks it before opening the region picker.
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    private List<CommonListBean> playList = new ArrayList<>();

    /**
     * Filled by searchTotalData: stType "0" results go here and stType "1" results go to
     * totalBusinessList; each is cleared when a page-1 response arrives.
     */
    public static List<PzOrderBean> totalPzList = new ArrayList<>();
    public static List<PzOrderBean> totalBusinessList = new ArrayList<>();


    /**
     * Index of the last interest picked in SelectPzFilterDialog, handed back so the dialog reopens
     * on it.
     */
    private int tags1Position = 0;
    private String city;                   //地市
    private String code;
    private String tags1;               //标签1

    /**
     * Start date of the time filter formatted as yyyy-MM-dd; empty or null means no date filter,
     * and updateTabView uses it to highlight the time tab.
     */
    public static String day;
    /**
     * Kept so the time dialog can reopen with the previous range; only startDate feeds the query.
     */
    private Date startDate,endDate;

    IMainFramgnetAnswer answer;

    /**
     * -1 means no play-type filter. Values above 0 other than 10 go out as "searchType", and 10
     * goes out as "searchType2".
     */
    private int searchType2 = -1;
    /**
     * 0 or 1; clickTab sets 1 only for play-type selection 4.
     */
    private int searchStType = 0;
    /**
     * An ageStart of 0 disables both age bounds in searchData, and -1 in either field leaves that
     * bound out of the query.
     */
    private int ageStart;
    private int ageEnd;

    @BindView(R.id.layout_tab_play)
    LinearLayout layout_tab_play;
    @BindView(R.id.layout_tab_huaxiang)
    LinearLayout layout_tab_huaxiang;
    @BindView(R.id.layout_tab_time)
    LinearLayout layout_tab_time;
    @BindView(R.id.layout_tab_topic)
    LinearLayout layout_tab_topic;

    @BindView(R.id.tv_tab_play)
    TextView tv_tab_play;
    @BindView(R.id.tv_tab_huaxiang)
    TextView tv_tab_huaxiang;
    @BindView(R.id.tv_tab_time)
    TextView tv_tab_time;
    @BindView(R.id.tv_tab_topic)
    TextView tv_tab_topic;

    @BindView(R.id.iv_tab_play)
    ImageView iv_tab_play;
    @BindView(R.id.iv_tab_huaxiang)
    ImageView iv_tab_huaxiang;
    @BindView(R.id.iv_tab_time)
    ImageView iv_tab_time;
    @BindView(R.id.iv_tab_topic)
    ImageView iv_tab_topic;

    /**
     * -1 when no play type is chosen; otherwise the selected dialog position, which turns the play
     * tab highlighted.
     */
    public static int playPosition = -1;
    /**
     * Read by updateTabView for the second tab's highlight and reset to -1 by clearSearch.
     */
    public static int selectTabPosHX = -1;
    /**
     * Last label and age tag picked in PzFilterNewHxDialog, passed back through setLastChoose when
     * it reopens.
     */
    public String chooseLable;
    public String chooseAgeTag;
    /**
     * Set only once, by the first UserLocation event that carries a non-empty city; searchData
     * sends its coordinates and selectCityImp falls back to its region.
     */
    public static UserLocation currentLocation;
    private IPzModel iPzModel = new PzModel();

    /**
     * Attaches an empty Bundle, so the fragment reads no creation arguments.
     */
    public static PzVpFragment newInstance() {
        PzVpFragment fragment = new PzVpFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_pz_vp;
    }

    @Override
    protected void initView() {
        // Must stay paired with the unregister calls in onDestroyView, or events would reach a
        // fragment whose views are gone.
        EventBus.getDefault().register(this);
        RxBus.getDefault().register(this);
        pzVpFragment = this;
    }

    @Override
    public void setMainAnswerListener(IMainFramgnetAnswer answer) {
        this.answer = answer;
    }

    @Override
    public IMainFragmentOffer getMainStateChange() {
        // Each call returns a new offer object whose login callbacks do nothing.
        return new IMainFragmentOffer() {
            @Override
            public void loginSuccess() {

            }

            @Override
            public void loginOut() {

            }
        };
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void unBindListener() {

    }

    /**
     * getRandPic runs only if a "firstYindao" entry is stored; the reset to page 1 then makes
     * searchData replace rather than append results.
     */
    @Override
    protected void getData() {
        if (SPUtils.getObject(getContext(), "firstYindao", "firstYindao", String.class) !=null) {
            getRandPic(getContext());
        }

        page = 1;

        searchData();
    }

    /**
     * newList carries only the first entry of mList (or nothing when mList is empty), while the
     * adapter also gets the full mList. A new adapter and a new page-change callback are created
     * on every page-1 load.
     */
    private void initAdapter() {
        List<PzOrderBean> newList = new ArrayList<>();
        newList.clear();
        if (!CommonUtil.isListEmpty(mList)) {
            newList.add(mList.get(0));
        }
        viewPagerAdapter = new PzViewPager2Adapter(getActivity(), newList, mList);
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager2.setAdapter(viewPagerAdapter);
        // Keeps up to two pages on each side of the current one bound to views.
        viewPager2.setOffscreenPageLimit(2);
        viewPager2.setCurrentItem(1);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPlayPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    protected void showEmptyView() {
        tv_empty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hindEmptyView() {
        tv_empty.setVisibility(View.GONE);
    }

    int searchTotalNum = 0;
    /**
     * requestPage captures the page number at call time, so the response is applied as the page it
     * requested even if loadMorePzList moves page meanwhile.
     */
    private void searchData() {
        final int requestPage = page;
        // Only a first-page search refreshes the two total lists; later pages of this feed leave
        // them alone.
        if (page == 1) {
            searchTotalData("0");
            searchTotalData("1");
        }

        // Restyles the tabs from the current filter fields before the request goes out.
        updateTabView();
        Map<String, String> nameValuePairs = new ArrayMap<>();
        nameValuePairs.put("pageSize", "60");

        nameValuePairs.put("pageNum", "" + page);

        if (currentLocation != null) {
            // Coordinates are sent longitude first, e.g. "113.2,23.1".
            nameValuePairs.put("location", currentLocation.longitude + "," + currentLocation.latitude);
        }
        nameValuePairs.put("stType", "" + searchStType);

        if (ageStart != 0) {
            if (ageStart != -1) {
                nameValuePairs.put("ageStart", "" + ageStart);
            }

            if (ageEnd != -1) {
                nameValuePairs.put("ageEnd", "" + ageEnd);
            }
        }

        // Example: searchType2 5 sends searchType=5, searchType2 10 sends searchType2=10, and -1
        // or 0 sends neither key.
        if (searchType2 > 0 && searchType2 != 10) {
            nameValuePairs.put("searchType", "" + searchType2);
        }
        if (searchType2 == 10) {
            nameValuePairs.put("searchType2", "" + searchType2);
        }

        if (!TextUtils.isEmpty(day) ) {
            nameValuePairs.put("day", "" + day);
        }

        if (!TextUtils.isEmpty(city)) {
            nameValuePairs.put("city", city);
        }
        // The "全部" (all) choice means no interest filter, so tags1 is left out of the query.
        if (!TextUtils.isEmpty(tags1) && !tags1.equals("全部")) {
            nameValuePairs.put("tags1", tags1);
        }
        if (!TextUtils.isEmpty(code)) {
            nameValuePairs.put("code", code);
        }

        Utils.searchShareTables(nameValuePairs, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // On a network error only the loading dialog is hidden; mList, the adapter and the
                // empty view are left as they were.
                MyLog.i("test", "response錯誤:"+e.toString());
                hindLoadingDialog();
            }
            @Override
            public void onResponse(String response) {
                MyLog.i("searchShareTables", "response:"+response);
                MyAsyncTask.<String, Void, List<PzOrderBean>>newBuilder()
                        .setDoInBackground(new IDoInBackground<String, Void, List<PzOrderBean>>() {
                            @Override
                            public List<PzOrderBean> doInBackground(IPublishProgress<Void> publish, String... params) {
                                List<PzOrderBean> list = null;
                                // Only a response code of 0 yields a list; any other code returns
                                // null, and post-execute then adds nothing.
                                int code = Integer.parseInt(JSONUtil.getJSONString("code", params[0]));
                                if (code == 0) {
                                    String dataStr = JSONUtil.getJSONString("data", params[0]);
                                    // The "pages" value of the data object is stored as the total
                                    // page count of the search.
                                    searchTotalNum = Utils.getIntStr(
                                            JSONUtil.getJSONString("pages", dataStr)
                                    );
                                    list = JSONUtil.getList("records", dataStr, PzOrderBean.class);
                                }
                                return list;
                            }
                        })
                        .setPostExecute(new IPostExecute<List<PzOrderBean>>() {
                            @Override
                            public void onPostExecute(List<PzOrderBean> list) {
                                // A page-1 response clears mList before appending, so a new search
                                // replaces the previous results instead of adding to them.
                                if (requestPage==1) {
                                    mList.clear();
                                }

                                if (list != null) {
                                    mList.addAll(list);
                                }

                                // Page 1 rebuilds the adapter and switches between the empty text
                                // and the pager; later pages only notify the existing adapter.
                                if (requestPage==1) {
                                    initAdapter();

                                    if (!CommonUtil.isListEmpty(mList)) {
                                        hindEmptyView();
                                    } else {
                                        showEmptyView();
                                    }
                                } else {
                                    viewPagerAdapter.notifyItemChanged(mList.size());
                                }
                            }
                        })
                        .setViewActive(() -> thisViewActive())
                        .start(response);
            }

        });
    }

    /**
     * Sending, filtering and searching open other screens, while the four tab layouts map to
     * clickTab types 1 to 4.
     */
    @OnClick({R.id.iv_pz_send, R.id.iv_filter, R.id.rl_search,
            R.id.layout_tab_play, R.id.layout_tab_huaxiang, R.id.layout_tab_time, R.id.layout_tab_topic})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pz_send: {
                // An empty session id means no login, so the user is sent to the login page and
                // the initiate screen is not opened.
                if (StringUtils.isEmpty(SPManager.getSessionId(getContext()))) {
                    showToastMessage("请先登录");
                    Navigator navigator = new Navigator();
                    navigator.navigateToLoginPage(getContext());
                    return;
                }
                Intent intent = new Intent(getContext(), InitiatePzActivity.class);
                // Users with seller power open the initiate screen with isBusiness set to true.
                if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                    intent.putExtra("isBusiness", true);
                }
                startActivity(intent);
            } break;
            case R.id.iv_filter:
                selectGps();
                break;

            case R.id.rl_search:
                SearchPzActivity.jumpActivity(getContext());
                break;

            case R.id.layout_tab_play:
                clickTab(1);
                break;
            case R.id.layout_tab_huaxiang:
                clickTab(2);
                break;
            case R.id.layout_tab_time:
                clickTab(3);
                break;
            case R.id.layout_tab_topic:
                clickTab(4);
                break;
        }
    }

    /**
     * Each of the play, second and time tabs gets the highlight color and icon_down_orange when
     * its filter is set, and the gray pair otherwise; the topic tab is not restyled here.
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

    /**
     * If the isOPen2 check fails or fine location is not granted, a dialog asks first. Otherwise
     * the region picker opens directly.
     */
    private void selectGps() {
        if (!PremissionNewUtils.isOPen2(getContext()) || !PremissionNewUtils.permissionCheck(getContext(), needPermissions)) {
            Dialog dialog = new CustomDialog.Builder(getContext())
                    .setTitle(null)
                    .setMessage("发现附近有趣的人")
                    .setNegativeButton("稍后", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // "稍后" skips location setup and still opens the region picker, which
                            // then relies on any earlier region or currentLocation.
                            selectCityImp();
                        }
                    })
                    .setPositiveButton("开启位置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();

                            // Permission missing and the isOPen check failing leads to the
                            // location-power screen. Permission missing with that check passing
                            // starts LocationService with CHECK_PRE. Permission granted leads to
                            // the system location settings.
                            if (!PremissionNewUtils.permissionCheck(getContext(), needPermissions)) {
                                if (!PremissionNewUtils.isOPen(getContext())) {
                                    Navigator navigator = new Navigator();
                                    navigator.navigateToGetLocationPower(
                                            getContext(),
                                            PzVpFragment.this.getResources().getString(R.string.location_reason_default),
                                            false);
                                } else {
                                    MyLog.i("testStartLocation", "MainActivity");
                                    Intent intent = new Intent(getContext(), LocationService.class);
                                    intent.putExtra(LocationService.CHECK_PRE, true);
                                    ActivityUtils.startService(getContext(), intent);
                                }
                            } else {
                                Intent intent_ = new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                PzVpFragment.this.startActivity(intent_);
                            }

                        }
                    }).create();

            // Not cancelable, so the dialog closes only through one of its two buttons.
            dialog.setCancelable(false);
            dialog.show();
            return;
        }

        selectCityImp();
    }

    private void selectCityImp() {
        // Fall back to the last reported location when no region was picked yet
        if (TextUtils.isEmpty(province)) {
            if (currentLocation != null) {
                city = currentLocation.city;
                district = currentLocation.district;
                province = currentLocation.province;
            }
        }

        // Opens with the last interest index and the current province, city and district; the
        // listener attached after show is called on the user's later choice.
        SelectPzFilterDialog dialog = SelectPzFilterDialog.getInstance(tags1Position, province, city, district);

        dialog.show(getChildFragmentManager(), "dialog");

        dialog.setOnSelectListener(new SelectPzFilterDialog.OnSelectListener() {
            @Override
            public void onSelect(int position, String interestvalue, String code, String province, String city, String distircit) {
                PzVpFragment.this.city = city;
                PzVpFragment.this.province = province;
                PzVpFragment.this.district = distircit;

                // An empty or "全部" interest clears both tags1 and code, so neither is sent as a
                // filter.
                if (!TextUtils.isEmpty(interestvalue) && !interestvalue.equals("全部")) {
                    tags1 = interestvalue;
                    PzVpFragment.this.code = code;
                } else { // 全部
                    tags1 = "";
                    PzVpFragment.this.code = "";
                }

                tags1Position = position;

                // Results open in PzByFilterActivity with type 5 instead of reloading this feed.
                PzByFilterActivity.jumpActivityByFilter(getContext(), PzVpFragment.this.city, PzVpFragment.this.district, PzVpFragment.this.tags1, PzVpFragment.this.code, 5);
            }
        });
    }

    /**
     * Type 1 clears the play filters before opening its dialog. Selections map as 0→5, 1→8, 2→6,
     * 3→7 and 5→9 for searchType2 with stType 0; selection 4 gives stType 1 and searchType2 0, and
     * any other value leaves searchType2 at -1.
     */
    private void clickTab(int type) {
        if (type == 1) {
            playPosition = -1;
            searchType2 = -1;
            searchStType = 0;
            PzFilterPlayTypeDialog filterPlayDialog = new PzFilterPlayTypeDialog();
            filterPlayDialog.setListener(new PzFilterPlayTypeDialog.FilterListener() {
                @Override
                public void onFilter(int selPos) {
                    playPosition = selPos;
                    if (selPos == 0) {
                        searchStType = 0;
                        searchType2 = 5;
                    } else if (selPos == 1) {
                        searchStType = 0;
                        searchType2 = 8;
                    } else if (selPos == 2) {
                        searchStType = 0;
                        searchType2 = 6;
                    } else if (selPos == 3) {
                        searchStType = 0;
                        searchType2 = 7;
                    } else if (selPos == 5) {
                        searchStType = 0;
                        searchType2 = 9;
                    } else if (selPos == 4) {
                        searchStType = 1;
                        searchType2 = 0;
                    } else {
                        searchStType = 0;
                        playPosition = -1;
                    }
                    // type is always 1 on this branch, so the filter screen is told the request
                    // came from the play tab.
                    PzByFilterActivity.jumpActivityByPlay(getContext(), searchStType, searchType2, type);
                }
            }, playPosition);
            filterPlayDialog.show(getChildFragmentManager(), "filter");
        } else if (type == 2) {
            PzFilterNewHxDialog filterHXDialog = new PzFilterNewHxDialog();

            // Preloads the dialog with the previous label and age tag; each callback records its
            // value and opens the filter screen with type 2.
            filterHXDialog.setLastChoose(chooseLable, chooseAgeTag);

            filterHXDialog.setListener(new PzFilterNewHxDialog.FilterListener() {
                @Override
                public void onLabelFilter(String lable) {
                    chooseLable = lable;
                    PzByFilterActivity.jumpActivityByLabel(getContext(), lable, type);
                }

                @Override
                public void onAgeTagFilter(String ageTag) {
                    chooseAgeTag = ageTag;
                    PzByFilterActivity.jumpActivityByAgeTag(getContext(), ageTag, type);
                }
            });
            filterHXDialog.show(getChildFragmentManager(), "filter");
        } else if (type == 3) {
            showSelectTimeDialog();
        } else if (type == 4) {
            showHotTopicDialog();
        }
    }

    /**
     * Unlike the filter dialogs, this one is shown with getFragmentManager rather than the child
     * fragment manager; a chosen topic opens PzByTopicActivity with the topic's stType.
     */
    public void showHotTopicDialog() {
        PzTopicFilterDialog dialog = new PzTopicFilterDialog();

        dialog.setData("话题热度搜索", new PzTopicFilterDialog.SelectTopicListener() {
            @Override
            public void onselectTopic(PzHotTopicBean data) {
                PzByTopicActivity.jumpActivity(getContext(), data, data.stType);
            }
        });

        dialog.show(getFragmentManager(), "pzTopic");
    }

    /**
     * The chosen range is stored for reopening, but only the start date becomes day, which is sent
     * to PzByFilterActivity with type 3.
     */
    private void showSelectTimeDialog() {
        SelectPzFilterTimeDialog timeDialog = SelectPzFilterTimeDialog.getInstance(startDate, endDate);

        timeDialog.show(getFragmentManager(), "time");

        timeDialog.setOnItemSelectListener(new SelectPzFilterTimeDialog.OnItemSelectListener() {
            @Override
            public void onSelectTime(Date startDate, Date endDate) {
                PzVpFragment.this.startDate = startDate;
                PzVpFragment.this.endDate = endDate;

                // The pattern gives zero-padded month and day in the default time zone; a new
                // formatter is made on each selection.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                day = format.format(PzVpFragment.this.startDate.getTime());

                PzByFilterActivity.jumpActivityByDay(getContext(), day, 3);
            }
        });
    }

    /**
     * Page size is 50, against 60 in searchData; stType "0" requests general entries and "1"
     * business entries, per the inline comment.
     */
    private void searchTotalData(String stType) {
        Map<String, String> nameValuePairs = new ArrayMap<>();
        nameValuePairs.put("pageSize", "50");
        nameValuePairs.put("pageNum", ""+page);
        nameValuePairs.put("stType", ""+ stType); // 0: 普通 ， 1：商家

        Utils.searchShareTables(nameValuePairs, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test", "response錯誤:"+e.toString());
            }
            @Override
            public void onResponse(String response) {
                MyLog.i("searchTotalData", "response:"+response);

                MyAsyncTask.<String, Void, List<PzOrderBean>>newBuilder()
                        .setDoInBackground(new IDoInBackground<String, Void, List<PzOrderBean>>() {
                            @Override
                            public List<PzOrderBean> doInBackground(IPublishProgress<Void> publish, String... params) {
                                List<PzOrderBean> list = null;
                                int code = Integer.parseInt(JSONUtil.getJSONString("code", params[0]));
                                if (code == 0) {
                                    String sData = JSONUtil.getJSONString("data", params[0]);
                                    list = JSONUtil.getList("records", sData, PzOrderBean.class);
                                }
                                return list;
                            }
                        })
                        .setPostExecute(new IPostExecute<List<PzOrderBean>>() {
                            @Override
                            public void onPostExecute(List<PzOrderBean> list) {
                                // A null list, from a non-zero response code, leaves both static
                                // lists unchanged.
                                if (null==list) {
                                    return;
                                }
                                 if (!TextUtils.isEmpty(stType) && stType.equals("1")) {
                                     // page is read when the response is applied, so the lists are
                                     // cleared only if page is still 1 at that moment.
                                     if (page==1) {
                                         totalBusinessList.clear();
                                     }
                                     totalBusinessList.addAll(list);
                                 } else {
                                     if (page==1) {
                                         totalPzList.clear();
                                     }
                                    totalPzList.addAll(list);
                                 }
                            }
                        }).setViewActive(() -> thisViewActive())
                        .start(response);
            }

        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
        RxBus.getDefault().unregister(this);
    }

    /**
     * Fetches a random picture only when the RxBus payload is true; the url argument is not used.
     */
    @RxBusReact(clazz=Boolean.class,tag = "SHOW_RANDPIC")
    public void getRandPicEvent(boolean isShow, String url) {
        if (isShow) {
            getRandPic(getContext());
        }

    }

    public void getRandPic(Context context) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer instance's static reference when an older fragment is
        // destroyed after it.
        if (pzVpFragment == this) {
            pzVpFragment = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Resets the filter fields, including the static day, playPosition and selectTabPosHX, then
     * reloads page 1. province, district, code, tags1Position and currentLocation are left as they
     * were.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadMorePzList(LoadMorePzListEvent event) {
        // Moves to the next page but refreshes only the two total lists; the pager feed itself is
        // not fetched here.
        if (event != null) {
            page++;

            searchTotalData("0");
            searchTotalData("1");

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLocation(UserLocation location) {
        MyLog.i("testPzFragment", "返回定位数据：" + location.city);
        // Only the first location with a non-empty city is taken; later updates leave
        // currentLocation and city unchanged.
        if (currentLocation==null && !StringUtils.isEmpty(location.city)) {
            currentLocation = location;
            city = location.city;

            // Runs clearSearch on the main looper after 300 ms, which rebuilds the feed from page
            // 1 with the new location.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    clearSearch();
                }
            }, 300);
        }
    }

    /**
     * Region last picked in the filter dialog, or copied from currentLocation by selectCityImp
     * when none was picked.
     */
    String province;
    String district;

    private String getRandPicUrl() {
        if (adList != null) {
            // The index is the floor of a random fraction times the size, e.g. size 4 and 0.6 give
            // 2.4, so entry 2.
            int pos = (int) (Math.random() * adList.size());
            return adList.get(pos);
        }
        return "";
    }

    /**
     * Static pool of picture URLs that getRandPicUrl picks from.
     */
    public static List<String> adList = new ArrayList<>();
}
