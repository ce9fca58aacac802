/*
 * Shows a paged, pull-to-refresh list of shops (ClockBean) from "/member/shop/page". Results are
 * filtered either by a search string or by location and city, all read from the GetSearchListener
 * the host supplies. reSearch resets the scroll listener's paging and asks for page 1, and
 * onLoadMore asks for later pages. The first page replaces the list and later pages are appended,
 * after the JSON is parsed in a MyAsyncTask. Taps and create-punch actions post a LocationSend
 * through EventBus, shaped by the "type" argument, and usually leave the screen. EventBus is
 * registered in initListener and unregistered in unBindListener, and setGetSearchListener must run
 * before any search or empty view.
 */
package com.calnoria.chating.view.activity.punch;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.Interface.GetSearchListener;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.SelectFoodOver;
import com.calnoria.chating.model.partner.LocationSend;
import com.calnoria.chating.model.publish.MqttModel;
import com.calnoria.chating.model.publish.MqttModelGet;
import com.calnoria.chating.model.punch.ClockBean;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.DistanceUtils;
import com.calnoria.chating.utils.GooleMapUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.menu.UserMenuFoodActivity;
import com.calnoria.chating.view.adapter.punch.PunchSearchAdapter;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PunchSearchFindFragment extends BaseFragment implements MyRecyScollListener.MyScollStateListener {

    @BindView(R.id.recy_view)
    RecyclerView recycleView;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created in initView. initListener uses it without a null check, so it depends on initView
     * having run first.
     */
    PunchSearchAdapter mAdapter;

    @BindView(R.id.ll_empty_near)
    LinearLayout ll_empty_near;

    @BindView(R.id.ll_empty_search)
    LinearLayout ll_empty_search;

    /**
     * The source of the search string, coordinates and city for every request. unBindListener
     * nulls it, and the pin/unpin responses return early once it is gone.
     */
    GetSearchListener searchListener;

    public void setGetSearchListener(GetSearchListener listener) {
        searchListener = listener;
    }

    /**
     * Read from the "type" argument. Values 0, 1 and 2 select the branches in the item click
     * handler and in actionPunch.
     */
    int currentType;
    private String entityId;
    /**
     * Only the four-argument factory stores "updateShop". With the three-argument one, getBoolean
     * finds no key and yields false.
     */
    private boolean updateShop = false;

    LoadingDialog loadingDialog;

    /**
     * Tracks the current page and the total page count. Its isFirst() decides whether a response
     * replaces the list or is appended to it.
     */
    MyRecyScollListener scrollListener;//滑动监听

    /**
     * Values go into the arguments Bundle instead of fields, so they are restored when the system
     * recreates the fragment. initView reads them back.
     */
    public static PunchSearchFindFragment getInstance(int type, String entityId, String orderId) {
        PunchSearchFindFragment punchFindFragment = new PunchSearchFindFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("entityId", entityId);
        bundle.putString("orderId", orderId);
        punchFindFragment.setArguments(bundle);
        return punchFindFragment;
    }

    public static PunchSearchFindFragment getInstance(int type, String entityId, String orderId, boolean updateShop) {
        PunchSearchFindFragment punchFindFragment = new PunchSearchFindFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("entityId", entityId);
        bundle.putString("orderId", orderId);
        bundle.putBoolean("updateShop", updateShop);
        punchFindFragment.setArguments(bundle);
        return punchFindFragment;
    }

    @Override
    protected void initView() {
        // Arguments come from getInstance. The adapter receives type and entityId, so the rows can
        // vary with them.
        currentType = getArguments().getInt("type");
        entityId = getArguments().getString("entityId");
        updateShop = getArguments().getBoolean("updateShop");
        mAdapter = new PunchSearchAdapter(currentType, entityId);
        mAdapter.setUpdateShop(updateShop);

        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(mAdapter);

        scrollListener = new MyRecyScollListener(this);//添加滑动监听
        // At the end of the list, the extra food view is added only when the list holds more than
        // 3 items. For example, 3 items get no extra view and 4 items get one.
        scrollListener.setToastListener(new MyRecyScollListener.ToastListener() {
            @Override
            public void onEndToast() {
                if (mAdapter != null && mAdapter.getItemCount() > 3) {
                    mAdapter.addFoodView();
                }
            }
        });
        recycleView.addOnScrollListener(scrollListener);
    }

    /**
     * Restarts paging from the beginning. It is used by pull-to-refresh, after a successful pin
     * change and after nearby location pushes.
     */
    public void reSearch() {
        if (scrollListener != null) {
            scrollListener.reSetData();
        }
        isGetGaoDe = true;
        searchData(1);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.pub_default_recy_new;
    }

    /**
     * Nothing loads on creation. The first request comes from reSearch, triggered by refresh, by a
     * push or by an outside caller.
     */
    @Override
    protected void getData() {
    }

    @Override
    protected void initListener() {

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reSearch();
            }
        });

        mAdapter.setOnItemClickListener(new PunchSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ClockBean shopBean, int position) {
                // Without a search listener the fragment is treated as detached, and taps do
                // nothing.
                if (searchListener == null) {
                    return;
                }
                // Type 0 does nothing on tap. For type 1, a shop whose own type is 1 opens that
                // user's menu screen and posts its location with the shop's id, while the list
                // stays open. Any other shop posts with this fragment's entityId and then goes
                // back.
                if (currentType == 0) {
                } else if (currentType == 1) {
                    if (shopBean.getType() == 1) {
                        Intent intent = UserMenuFoodActivity.getIssueCallingIntent(getContext(), shopBean.getUserId(), null);
                        startActivity(intent);
                        LocationSend locationSend = new LocationSend();
                        locationSend.setType(2);
                        locationSend.setTitle(shopBean.getName());
                        locationSend.setProvince(shopBean.getProvince());
                        locationSend.setTown(shopBean.getTown());
                        locationSend.setAddress(shopBean.getAddress());
                        locationSend.setCity(shopBean.getCity());
                        locationSend.setLatitude(Utils.getDoubleStr(shopBean.getLatitude()));
                        locationSend.setLongitude(Utils.getDoubleStr(shopBean.getLongitude()));
                        locationSend.entityId = shopBean.getId();
                        // The fragment type, sent as a string, for example "1" here.
                        locationSend.entityType = currentType + "";
                        EventBus.getDefault().post(locationSend);
                    } else {
                        LocationSend locationSend = new LocationSend();
                        locationSend.setType(2);
                        locationSend.setTitle(shopBean.getName());
                        locationSend.setProvince(shopBean.getProvince());
                        locationSend.setTown(shopBean.getTown());
                        locationSend.setAddress(shopBean.getAddress());
                        locationSend.setCity(shopBean.getCity());
                        locationSend.setLatitude(Utils.getDoubleStr(shopBean.getLatitude()));
                        locationSend.setLongitude(Utils.getDoubleStr(shopBean.getLongitude()));
                        locationSend.entityId = entityId;
                        locationSend.entityType = currentType + "";
                        EventBus.getDefault().post(locationSend);
                        getActivity().onBackPressed();
                    }
                }
            }

            @Override
            public void goAddress(String jingDu, String weiDu, String address, String title) {
                // Passes the longitude and latitude strings through Utils.getDoubleStr in that
                // order, along with the address and the title.
                Navigator navigator = new Navigator();
                navigator.navigateToMapLocation(getContext(), Utils.getDoubleStr(jingDu), Utils.getDoubleStr(weiDu), address, 0, title, null);
            }

            @Override
            public void onUserMenuBook(String userId) {
                MyLog.i("test", "userId:" + userId);
                Navigator navigator = new Navigator();
                navigator.navigateToUserMenuFoodOnes(getContext(), userId);
            }

            @Override
            public void onFavUser(String userId, boolean isFav, int position) {
                // On success, the row's state is flipped to the opposite of isFav at that
                // position. On an error or a failure code, only a message is shown.
                Utils.collectUser(userId, new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // The network callback can arrive after the view is gone, so UI work is
                        // skipped then.
                        if (thisViewActive()) {
                            showToastMessage(isFav ? "取消关注失败" : "关注失败");
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        if (thisViewActive()) {
                            RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                            if (restObjectModel.isOk()) {
                                showToastMessage(isFav ? "已取消关注" : "已关注");
                                mAdapter.setCollectView(!isFav, position);
                            } else {
                                showToastMessage(restObjectModel.getMessage());
                            }
                        }
                    }
                });
            }

            @Override
            public void onTopSwitch(boolean isTop, String entityId, int position) {
                showTopFlagDialog(isTop, entityId, position);
            }

            @Override
            public void onUserGroupRoom(String groupId, int position) {
                Navigator navigator = new Navigator();
                navigator.navigateToGroupRtcRoomPage(getContext(), groupId, null);
            }

            @Override
            public void onAddressRate(ClockBean shopBean, int position) {
            }

            @Override
            public void onJoinPunch(String goodFoodShopId, String orderId, String memberId, String shopName, String title, int position) {
            }

            @Override
            public void onCreatePunch(ClockBean shopBean) {
                // For type 2, the shop's type is forced to 0 and actionPunch runs even without an
                // id. For other types, actionPunch runs only when the shop has a non-empty id.
                MyLog.i("test", "type:" + currentType + "  isMenuBook:" + (shopBean.getType() == 1));
                if (currentType == 2) {
                    shopBean.setType(0);
                    actionPunch(shopBean);
                } else {
                    if (!StringUtils.isEmpty(shopBean.getId())) {
                        actionPunch(shopBean);
                    }
                }
            }
        });
        EventBus.getDefault().register(this);
    }

    /**
     * Shows a confirmation dialog. Confirming sends delEntityTop when the item is already pinned
     * and addEntityTop otherwise, both with entityType 23 and type "0". A success reloads from
     * page 1 so the list order reflects the change. Cancelling only dismisses the dialog.
     */
    private void showTopFlagDialog(boolean isTop, String entityId, int position) {
        String content;
        if (isTop) {
            content = "取消置顶";
        } else {
            content = "是否置顶";
        }
        new CustomDialog.Builder(getContext()).setMessage(content).setNegativeButton("取 消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).setPositiveButton("确 认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                if (isTop) {
                    Map<String, String> optionsParams = new ArrayMap<>();
                    optionsParams.put("entityId", entityId);
                    optionsParams.put("entityType", String.valueOf(23));
                    optionsParams.put("type", "0");
                    Utils.GetDefaultMapRequestGet(optionsParams, "/entity/delEntityTop", new ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            if (thisViewActive()) {
                                showToastMessage("取消置顶失败");
                            }
                        }

                        @Override
                        public void onResponse(String response) {
                            MyLog.i("testBlogFragment", "已取消置顶:" + response);
                            // reSearch needs the search listener, so the response is dropped if
                            // the listener was cleared or the view is gone.
                            if (!thisViewActive() || searchListener == null) {
                                return;
                            }
                            RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                            if (restObjectModel.isOk()) {
                                showToastMessage("已取消置顶");
                                reSearch();
                            } else {
                                showToastMessage(restObjectModel.getMessage());
                            }
                        }
                    });
                } else {
                    Map<String, String> optionsParams = new ArrayMap<>();
                    optionsParams.put("entityId", entityId);
                    optionsParams.put("entityType", String.valueOf(23));
                    optionsParams.put("type", "0");
                    Utils.GetDefaultMapRequestGet(optionsParams, "/entity/addEntityTop", new ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            if (thisViewActive()) {
                                showToastMessage("置顶失败");
                            }
                        }

                        @Override
                        public void onResponse(String response) {
                            MyLog.i("testBlogFragment", "已置顶:" + response);
                            if (!thisViewActive() || searchListener == null) {
                                return;
                            }
                            RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                            if (restObjectModel.isOk()) {
                                showToastMessage("已置顶");
                                reSearch();
                            } else {
                                showToastMessage(restObjectModel.getMessage());
                            }
                        }
                    });
                }
            }
        }).create().show();

    }

    /**
     * Type 1 posts a LocationSend of type 2 that carries the shop id, the owner's user id and the
     * discount, then goes back. Type 2 posts type 1 with only the title, address parts and
     * coordinates, then goes back. Type 0 posts nothing.
     */
    public void actionPunch(ClockBean shopBean) {
        if (currentType == 0) {
        } else if (currentType == 1) {
            LocationSend locationSend = new LocationSend();
            locationSend.setType(2);
            locationSend.setTitle(shopBean.getName());
            locationSend.setProvince(shopBean.getProvince());
            locationSend.setTown(shopBean.getTown());
            locationSend.setAddress(shopBean.getAddress());
            locationSend.setCity(shopBean.getCity());
            locationSend.setLatitude(Utils.getDoubleStr(shopBean.getLatitude()));
            locationSend.setLongitude(Utils.getDoubleStr(shopBean.getLongitude()));
            locationSend.entityId = shopBean.getId();
            locationSend.entityType = currentType + "";
            locationSend.menuUserId = shopBean.getUserId();
            // reRate is turned into text by concatenation, so a number such as 8 becomes "8".
            locationSend.promotionDiscount = shopBean.reRate + "";
            EventBus.getDefault().post(locationSend);
            getActivity().onBackPressed();
        } else if (currentType == 2) {
            LocationSend locationSend = new LocationSend();
            locationSend.setType(1);
            locationSend.setTitle(shopBean.getName());
            locationSend.setProvince(shopBean.getProvince());
            locationSend.setTown(shopBean.getTown());
            locationSend.setAddress(shopBean.getAddress());
            locationSend.setCity(shopBean.getCity());
            locationSend.setLatitude(Utils.getDoubleStr(shopBean.getLatitude()));
            locationSend.setLongitude(Utils.getDoubleStr(shopBean.getLongitude()));
            EventBus.getDefault().post(locationSend);

            getActivity().onBackPressed();
        }

    }

    boolean isGetGaoDe = true;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MqttChange(MqttModelGet mqttModelGet) {
        MqttModel mqttModel = mqttModelGet.getMqttModl();
        if (mqttModel.type == 1 || mqttModel.type == 3) {
            if (mAdapter != null && searchListener != null) {
                // The distance from the pushed coordinates is compared against an exclusive range.
                // For example, 500 triggers a reload, while 0 or 1000 do not.
                long l = DistanceUtils.getDistance(getContext(), mqttModel.longitude, mqttModel.latitude);
                MyLog.i("MqttSimple", "distance :" + l);
                // 推送位置在 1000 以内才刷新
                if (l > 0 && l < 1000) {
                    reSearch();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectOver(SelectFoodOver selectFoodOver) {
        if (thisViewActive()) {
            //退出该页面
            getActivity().finish();
        }
    }

    @Override
    protected void unBindListener() {
        searchListener = null;
        mAdapter.setItemClickListener(null);
        GooleMapUtils.getInstence().unBind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void showEmptyView() {
        ll_empty_search.setVisibility(View.GONE);
        ll_empty_near.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(searchListener.getSearchString())) {
            //搜索
            ll_empty_search.setVisibility(View.VISIBLE);
        } else {
            ll_empty_near.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void hindEmptyView() {
        ll_empty_search.setVisibility(View.GONE);
        ll_empty_near.setVisibility(View.GONE);
    }

    /**
     * paNum is 1-based, and reSearch passes 1. Each request asks for 10 records.
     */
    private void searchData(int paNum) {
        //这里进行数据请求，请求周边的商店，或者按搜索的商店
        Map return_data_params = new ArrayMap<>();
        return_data_params.put("pageNum", paNum + "");
        return_data_params.put("pageSize", "10");
        return_data_params.put("returnType", "1");//默认选1
        // Location is sent as "longitude,latitude" and only when both parts are non-empty, so a
        // missing half omits the field entirely.
        if (!StringUtils.isEmpty(searchListener.getLongitude()) && !StringUtils.isEmpty(searchListener.getLatitude())) {
            return_data_params.put("location", searchListener.getLongitude() + "," + searchListener.getLatitude());
        }

        if (!StringUtils.isEmpty(searchListener.getSearchString())) {
            //搜索
            return_data_params.put("condition", searchListener.getSearchString());
        } else {
            // City is only sent when there is no search string, so a keyword search is not
            // narrowed by city.
            if (!StringUtils.isEmpty(searchListener.getCity())) {
                return_data_params.put("city", searchListener.getCity());
            }
        }
        // A Boolean rather than a string, which the raw Map allows. The request is sent as JSON.
        return_data_params.put("isOpen", true);

        Utils.GetDefaultMapJsonRequest(return_data_params, "/member/shop/page", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("testAddress2222", "e:" + e.toString());
                // On failure the loading dialog and the refresh spinner are stopped, and the
                // current list is left unchanged.
                hindLoadingDialog();
                if (thisViewActive()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("testAddress2222", "resopnse:" + response);
                hindLoadingDialog();
                // Parsing runs through MyAsyncTask. The raw response string is passed to start and
                // arrives as response[0].
                MyAsyncTask.newBuilder()
                        .setDoInBackground(new IDoInBackground<String, Void, List<ClockBean>>() {

                            @Override
                            public List<ClockBean> doInBackground(IPublishProgress<Void> publishProgress, String... response) {
                                // Only code 0 counts as success. Any other code yields null, which
                                // on the first page shows the empty view.
                                if (Utils.getIntStr(JSONUtil.getJSONString("code", response[0])) == 0) {
                                    String data = JSONUtil.getJSONString("data", response[0]);
                                    if (scrollListener != null) {
                                        //这里获取页数
                                        int anInt = Utils.getIntStr(JSONUtil.getJSONString("pages", data));
                                        scrollListener.setTotalNum(anInt);
                                    }
                                    return JSONUtil.getList("records", data, ClockBean.class);
                                } else {
                                    return null;
                                }
                            }
                        })
                        .setPostExecute(new IPostExecute<List<ClockBean>>() {
                            @Override
                            public void onPostExecute(List<ClockBean> shopBeanList) {
                                swipeRefreshLayout.setRefreshing(false);
                                // The first page replaces the adapter data and toggles the empty
                                // view on null or zero records. Later pages are appended without
                                // touching the empty view.
                                if (scrollListener.isFirst()) {
                                    //展示为空报空
                                    if (shopBeanList == null || shopBeanList.size() == 0) {
                                        showEmptyView();
                                    } else {
                                        hindEmptyView();
                                    }
                                    mAdapter.setData(shopBeanList);
                                } else {
                                    mAdapter.addAll(shopBeanList);
                                }
                            }
                        }).setViewActive(() -> thisViewActive())
                        .start(response);
            }
        });
    }

    @Override
    public void onLoadMore(int pageNum) {
        //加载更多数据
        searchData(pageNum);
    }

    @Override
    public void onScrolledState(int newState) {
        //滑动状态
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            //关闭键盘
            KeyBordUtils.closeKeyBord(getContext());
        }
    }


}
