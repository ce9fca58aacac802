/*
 * Shows a paged list of shops or places near a location or matching a search, and lets the user
 * pick one so it is posted on EventBus as a LocationSend before the fragment backs out. A factory
 * stores type, entityId and updateShop in arguments, which initView reads to build the adapter and
 * scroll listener; initListener depends on that adapter. Search criteria come from the
 * GetSearchListener the host sets, and reSearch, onLoadMore and showEmptyView use it without a
 * null check. Each response is parsed off the main thread, then either replaces or extends the
 * adapter data depending on the scroll listener's first-page state.
 */
package com.calnoria.chating.view.activity.punch;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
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

/**
 * Implements MyScollStateListener so the scroll listener can call back into onLoadMore for further
 * pages and onScrolledState for drag events.
 */
public class PunchSearchNearFragment  extends BaseFragment implements MyRecyScollListener.MyScollStateListener{
    @BindView(R.id.recy_view)
    RecyclerView recycleView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_empty_search)
    LinearLayout ll_empty_search;
    @BindView(R.id.ll_empty_near)
    LinearLayout ll_empty_near;
    /**
     * Read from the "type" argument; item clicks and actionPunch act only on the values 1 and 2,
     * so any other value makes a picked item do nothing.
     */
    int currentType;
    PunchSearchAdapter mAdapter;
    MyRecyScollListener scrollListener;
    /**
     * Given to the adapter and, for type 1, sent as the LocationSend entityId when the clicked
     * bean is not of type 1.
     */
    private String entityId;
    LoadingDialog loadingDialog;
    /**
     * Selects searchGaodeData over searchData in both reSearch and onLoadMore, so every page of
     * one list comes from the same endpoint.
     */
    private boolean updateShop = false;
    /**
     * Null until the host calls setGetSearchListener and null again after unBindListener; item
     * clicks check it, but the search methods and showEmptyView dereference it directly.
     */
    GetSearchListener searchListener;

    public void setGetSearchListener(GetSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.pub_default_recy_new;
    }
    /**
     * Leaves out "updateShop", so initView's getBoolean returns false and the fragment uses
     * searchData.
     */
    public static PunchSearchNearFragment getInstance(int type, String entityId, String orderId){
        PunchSearchNearFragment fragment = new PunchSearchNearFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("entityId", entityId);
        bundle.putString("orderId", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static PunchSearchNearFragment getInstance(int type, String entityId, String orderId,boolean updateShop){
        PunchSearchNearFragment fragment = new PunchSearchNearFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("entityId", entityId);
        bundle.putString("orderId", orderId);
        bundle.putBoolean("updateShop", updateShop);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // getArguments() is assumed non-null, so the fragment must be created through one of the
        // getInstance factories.
        currentType = getArguments().getInt("type");
        entityId = getArguments().getString("entityId");
        updateShop = getArguments().getBoolean("updateShop");
        mAdapter = new PunchSearchAdapter(currentType,entityId);
        mAdapter.setUpdateShop(updateShop);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(mAdapter);
        scrollListener = new MyRecyScollListener(this);
        // When the list is scrolled to its end, the adapter adds its food view only if it holds
        // more than 3 items; with exactly 3 items nothing is added.
        scrollListener.setToastListener(new MyRecyScollListener.ToastListener() {
            @Override
            public void onEndToast() {
                if(mAdapter!=null && mAdapter.getItemCount()>3){
                    mAdapter.addFoodView();
                }
            }
        });
        recycleView.addOnScrollListener(scrollListener);
        // The nearby empty view is visible from the start, until the first search result hides it
        // or showEmptyView picks an empty view.
        ll_empty_near.setVisibility(View.VISIBLE);
    }
    /**
     * Resets the scroll listener's paging state before asking for page 1, since the post-execute
     * step uses scrollListener.isFirst() to choose between replacing and appending.
     */
    public void reSearch(){
        if(scrollListener!=null){
            scrollListener.reSetData();
        }
        if(updateShop){
            searchGaodeData(1);
        }else{
            searchData(1);
        }
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initListener() {
        // Pull-to-refresh restarts the search from page 1; the spinner is stopped in onError or
        // onPostExecute of whichever search runs.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
               reSearch();
            }
        });
        mAdapter.setOnItemClickListener(new PunchSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ClockBean bean,int position) {
                // After unBindListener clears searchListener, clicks are ignored.
                if(searchListener==null){
                    return;
                }
                // Only type 1 reacts to a row click; type 2 selects through onCreatePunch instead.
                if(currentType==1){
                    // A bean of type 1 opens UserMenuFoodActivity for its user and posts the
                    // location with the bean's own id, and the fragment stays in place.
                    if(bean.getType()==1){
                        Intent chatIntent = UserMenuFoodActivity.getIssueCallingIntent(getContext(), bean.getUserId(),null);
                        startActivity(chatIntent);
                        LocationSend send = new LocationSend();
                        send.setType(2);
                        send.setTitle(bean.getName());
                        send.setProvince(bean.getProvince());
                        send.setTown(bean.getTown());
                        send.setAddress(bean.getAddress());
                        send.setCity(bean.getCity());
                        send.setLatitude(Utils.getDoubleStr(bean.getLatitude()));
                        send.setLongitude(Utils.getDoubleStr(bean.getLongitude()));
                        send.entityId = bean.getId();
                        send.entityType = ""+currentType;
                        EventBus.getDefault().post(send);
                    }else{
                        LocationSend send = new LocationSend();
                        send.setType(2);
                        send.setTitle(bean.getName());
                        send.setProvince(bean.getProvince());
                        send.setTown(bean.getTown());
                        send.setAddress(bean.getAddress());
                        send.setCity(bean.getCity());
                        send.setLatitude(Utils.getDoubleStr(bean.getLatitude()));
                        send.setLongitude(Utils.getDoubleStr(bean.getLongitude()));
                        send.entityId = entityId;
                        send.entityType = ""+currentType;
                        EventBus.getDefault().post(send);
                        getActivity().onBackPressed();
                    }
                }
            }

            @Override
            public void goAddress(String latitude,String longitude,String address,String name){
                new Navigator().navigateToMapLocation(getContext(),Utils.getDoubleStr(latitude), Utils.getDoubleStr(longitude),address,0,name,null);
            }

            @Override
            public void onJoinPunch(String id,String orderId,String image,String creaTime,String userId,int type) {

            }

            // For type 2 the bean's type is forced to 0 before it is posted; for other types the
            // bean is posted only when its id is non-empty.
            @Override
            public void onCreatePunch(ClockBean bean) {
                MyLog.i("test","type:"+currentType+"  isMenuBook:"+(bean.getType()==1));
                if(currentType==2){
                    bean.setType(0);
                    actionPunch(bean);
                }else {
                    if (!StringUtils.isEmpty(bean.getId())) {
                        actionPunch(bean);
                    }
                }
            }

            @Override
            public void onUserMenuBook(String userId) {
                MyLog.i("test","userId:"+userId);
                new Navigator().navigateToUserMenuFoodOnes(getContext(), userId);
            }

            @Override
            public void onAddressRate(ClockBean bean,int posiiton) {

            }

            @Override
            public void onUserGroupRoom(String userId,int postion) {

                new Navigator().navigateToGroupRtcRoomPage(getContext(),userId,null);
            }

            // isFav is the state before the toggle, so on success the toast and the adapter both
            // switch to !isFav at that position; request errors are ignored.
            @Override
            public void onFavUser(String userId, boolean isFav, int postion) {
                Utils.collectUser(userId, new ResultCallback<String>() {
                    @Override
                    public void onResponse(String json) {
                        // The response can arrive after the view is gone, so the toast and adapter
                        // update run only while thisViewActive() is true.
                        if(thisViewActive()){
                            RestObjectModel restObject = Utils.getRestObjectFromString(json);
                            if (restObject.isOk()) {
                                showToastMessage(isFav? "已取消关注":"已关注");
                                mAdapter.setCollectView(!isFav,postion);
                            }else {
                                showToastMessage(restObject.getMessage());
                            }
                        }
                    }
                    @Override
                    public void onError(Request request, Exception e) {

                    }
                });
            }

            @Override
            public void onTopSwitch(boolean isTop,String blogId,int position) {
                showTopFlagDialog(isTop,blogId,position);
            }
        });
        // Paired with the unregister in unBindListener; EventBus rejects registering the same
        // subscriber twice, so initListener has to run only once per unBindListener.
        EventBus.getDefault().register(this);
    }

    /**
     * isTop is the current state: confirming sends /entity/delEntityTop when the item is on top,
     * otherwise /entity/addEntityTop, both with entityType 23 and type 0, and a success re-runs
     * the search from page 1 so the new order shows.
     */
    private void showTopFlagDialog(boolean isTop,String id,int position){
        String conten=isTop?"取消置顶":"是否置顶";
        new CustomDialog.Builder(getContext()).setMessage(conten).setNegativeButton("取 消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).setPositiveButton("确 认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();

                if(isTop){
                    Map<String, String> map = new ArrayMap<>();
                    map.put("entityId", id);
                    map.put("entityType", String.valueOf(23));
                    map.put("type", "0");
                    Utils.GetDefaultMapRequestGet(map, "/entity/delEntityTop", new ResultCallback<String>() {
                        @Override
                        public void onResponse(String json) {
                            MyLog.i("testBlogFragment", "已取消置顶:" + json);
                            if(!thisViewActive()){
                                return;
                            }
                            RestObjectModel restObject = Utils.getRestObjectFromString(json);
                            if (restObject.isOk()) {
                                showToastMessage("已取消置顶");
                                reSearch();
                            }else {
                                showToastMessage(restObject.getMessage());
                            }
                        }

                        @Override
                        public void onError(Request request, Exception e) {

                        }
                    });
                }else{
                    Map<String, String> map = new ArrayMap<>();
                    map.put("entityId", id);
                    map.put("entityType", String.valueOf(23));
                    map.put("type", "0");
                    Utils.GetDefaultMapRequestGet(map, "/entity/addEntityTop", new ResultCallback<String>() {
                        @Override
                        public void onResponse(String json) {
                            MyLog.i("testBlogFragment", "已置顶:" + json);
                            if(!thisViewActive()){
                                return;
                            }
                            RestObjectModel restObject = Utils.getRestObjectFromString(json);
                            if (restObject.isOk()) {
                                showToastMessage("已置顶");
                                reSearch();
                            }else {
                                showToastMessage(restObject.getMessage());
                            }
                        }

                        @Override
                        public void onError(Request request, Exception e) {

                        }
                    });

                }
            }
        }).create().show();
    }
    /**
     * Type 1 posts a type-2 LocationSend that also carries phone, entity id, menu user id and
     * promotion discount; type 2 posts a type-1 LocationSend with only address parts and
     * coordinates. Both then back out of the screen, and any other type does nothing.
     */
    public void actionPunch(ClockBean bean){
        if(currentType==1){
            LocationSend send = new LocationSend();
            send.setType(2);
            // When the bean has no name, the title falls back to the nickname of its userVo.
            if(!TextUtils.isEmpty(bean.getName())) {
                send.setTitle(bean.getName());
            }else {
                send.setTitle(bean.userVo.nickName);
            }
            send.setProvince(bean.getProvince());
            send.setTown(bean.getTown());
            send.setAddress(bean.getAddress());
            send.setCity(bean.getCity());
            send.setLatitude(Utils.getDoubleStr(bean.getLatitude()));
            send.setLongitude(Utils.getDoubleStr(bean.getLongitude()));
            send.phone = bean.getPhone();
            send.entityId = bean.getId();
            send.entityType = ""+currentType;
            send.menuUserId = bean.getUserId();
            send.promotionDiscount = ""+bean.reRate;
            EventBus.getDefault().post(send);
            getActivity().onBackPressed();
        }else if(currentType==2){
            LocationSend send = new LocationSend();
            send.setType(1);
            send.setTitle(bean.getName());
            send.setProvince(bean.getProvince());
            send.setTown(bean.getTown());
            send.setAddress(bean.getAddress());
            send.setCity(bean.getCity());
            send.setLatitude(Utils.getDoubleStr(bean.getLatitude()));
            send.setLongitude(Utils.getDoubleStr(bean.getLongitude()));
            EventBus.getDefault().post(send);
            getActivity().onBackPressed();
        }


    }
    /**
     * Acts only on MQTT messages of type 1 or 3, and only while the adapter and searchListener are
     * set; a distance of 0 is excluded, so for example 450 re-runs the search from page 1 while 0
     * or 1000 does not.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MqttChange(MqttModelGet mqttModel) {
        MqttModel bean = mqttModel.getMqttModl();
        if(bean.type == 1||bean.type == 3){
            if(mAdapter==null || searchListener==null){
                return;
            }
            long dist= DistanceUtils.getDistance(getContext(),bean.longitude,bean.latitude);
            MyLog.i("MqttSimple","distance :"+dist);
            //小于1000米 推送更新地址
            if(dist>0&&dist<1000){
                reSearch();
            }
        }
    }
    /**
     * Any SelectFoodOver event finishes the hosting activity, but only while this fragment's view
     * is active.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectOver(SelectFoodOver over) {
        if(thisViewActive()){
            getActivity().finish();
        }
    }

    /**
     * Clearing searchListener makes later row clicks return early; unregistering here balances the
     * register in initListener.
     */
    @Override
    protected void unBindListener() {
        searchListener = null;
        mAdapter.setItemClickListener(null);
        GooleMapUtils.getInstence().unBind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both empty views are hidden first so exactly one ends up visible: the search one when a
     * keyword is entered, the nearby one otherwise.
     */
    @Override
    protected void showEmptyView() {
        ll_empty_search.setVisibility(View.GONE);
        ll_empty_near.setVisibility(View.GONE);
        if(!StringUtils.isEmpty(searchListener.getSearchString())){
            ll_empty_search.setVisibility(View.VISIBLE);
        }else {
            ll_empty_near.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void hindEmptyView() {
        ll_empty_search.setVisibility(View.GONE);
        ll_empty_near.setVisibility(View.GONE);
    }

    /**
     * Builds the query for /member/shop/page4user/gaode: location is "longitude,latitude" only
     * when both parts are present, and a keyword replaces the city filter. For example page 2 with
     * keyword "x" and no coordinates sends pageNum "2", pageSize "20", returnType "1", keyword
     * "x".
     */
    private void searchGaodeData(int pageNum){
        Map mapPage = new ArrayMap<>();
        mapPage.put("pageNum",""+pageNum);
        mapPage.put("pageSize","20");
        mapPage.put("returnType","1");
        if(!StringUtils.isEmpty(searchListener.getLongitude())&&!StringUtils.isEmpty(searchListener.getLatitude())) {
            mapPage.put("location",searchListener.getLongitude()+","+searchListener.getLatitude());
        }
        if(!StringUtils.isEmpty(searchListener.getSearchString())) {
            mapPage.put("keyword",searchListener.getSearchString());
        }else{
            if(!StringUtils.isEmpty(searchListener.getCity())) {
                mapPage.put("city",searchListener.getCity());
            }
        }
        Utils. GetDefaultMapJsonRequest(mapPage, "/member/shop/page4user/gaode", new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // The loading dialog is hidden on failure as well as success; the spinner
                        // is touched only while the view is active.
                        hindLoadingDialog();
                        if(thisViewActive()){
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                    @Override
                    public void onResponse(String json) {
                        Log.d("searchGaodeData", "" + json);
                        hindLoadingDialog();
                        // Parsing runs in the background: a code of 0 stores data.pages as the
                        // scroll listener's total and returns the records list, any other code
                        // returns null.
                        MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<ClockBean>>() {
                            @Override
                            public List<ClockBean> doInBackground(IPublishProgress<Void> progress, String... params) {
                                int code = Utils.getIntStr(JSONUtil.getJSONString("code", params[0]));
                                if(code==0){
                                    String data=JSONUtil.getJSONString("data", params[0]);
                                    if(scrollListener!=null){
                                        int pages = Utils.getIntStr(JSONUtil.getJSONString("pages", data));
                                        scrollListener.setTotalNum(pages);
                                    }
                                    return JSONUtil.getList("records",data, ClockBean.class);
                                }
                                return null;
                            }
                        })
                                .setPostExecute(new IPostExecute<List<ClockBean>>() {
                                    @Override
                                    public void onPostExecute(List<ClockBean> data) {
                                        swipeRefreshLayout.setRefreshing(false);
                                        // The first page replaces the adapter data and chooses the
                                        // empty view; later pages are appended, and a null result
                                        // on a later page is passed to addAll unchanged.
                                        if(scrollListener.isFirst()){
                                            if (data == null || data.size() == 0) {
                                                showEmptyView();
                                            } else {
                                                hindEmptyView();
                                            }
                                            mAdapter.setData(data);
                                        }else{
                                            mAdapter.addAll(data);
                                        }
                                    }
                                })
                                .setViewActive(() -> thisViewActive())
                                .start(json);
                    }
                });
    }
    /**
     * Same flow as searchGaodeData against /member/shop/page, but a keyword is sent as
     * "condition", and without one the province, city, town and tags1 filters are each added when
     * non-empty and tags3 when non-zero.
     */
    private void searchData(int pageNum){
        Map mapPage = new ArrayMap<>();
        mapPage.put("pageNum",""+pageNum);
        mapPage.put("pageSize","20");
        mapPage.put("returnType","1");
        if(!StringUtils.isEmpty(searchListener.getLongitude())&&!StringUtils.isEmpty(searchListener.getLatitude())) {
            mapPage.put("location",searchListener.getLongitude()+","+searchListener.getLatitude());
        }
        if(!StringUtils.isEmpty(searchListener.getSearchString())) {
            mapPage.put("condition",searchListener.getSearchString());
        }else {
            if(!StringUtils.isEmpty(searchListener.getProvince())) {
                mapPage.put("province",searchListener.getProvince());
            }
            if(!StringUtils.isEmpty(searchListener.getCity())) {
                mapPage.put("city",searchListener.getCity());
            }
            if(!StringUtils.isEmpty(searchListener.getTown())) {
                mapPage.put("town",searchListener.getTown());
            }
            if(!StringUtils.isEmpty(searchListener.gettags1())) {
                mapPage.put("tags1",searchListener.gettags1());
            }
            if(searchListener.gettags3()!=0) {
                mapPage.put("tags3",searchListener.gettags3());
            }
        }
        // isOpen is added as a Boolean whether or not a keyword is given.
        mapPage.put("isOpen",true);
        Utils. GetDefaultMapJsonRequest(mapPage, "/member/shop/page", new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        hindLoadingDialog();
                        if(thisViewActive()){
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                    @Override
                    public void onResponse(String json) {
                        MyLog.i("搜索店铺", "" + json);
                        hindLoadingDialog();
                        // Parses the reply the same way as searchGaodeData: code 0 sets the page
                        // total and yields the records, anything else yields null.
                        MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<ClockBean>>() {
                            @Override
                            public List<ClockBean> doInBackground(IPublishProgress<Void> progress, String... params) {
                                int code = Utils.getIntStr(JSONUtil.getJSONString("code", params[0]));
                                if(code==0){
                                    String data=JSONUtil.getJSONString("data", params[0]);
                                    if(scrollListener!=null){
                                        int pages = Utils.getIntStr(JSONUtil.getJSONString("pages", data));
                                        scrollListener.setTotalNum(pages);
                                    }
                                    return JSONUtil.getList("records",data, ClockBean.class);
                                }
                                return null;
                            }
                        })
                        .setPostExecute(new IPostExecute<List<ClockBean>>() {
                            @Override
                            public void onPostExecute(List<ClockBean> data) {
                                swipeRefreshLayout.setRefreshing(false);
                                // A page-1 reply replaces the list and sets the empty view; any
                                // later page is appended.
                                if(scrollListener.isFirst()){
                                    if (data == null || data.size() == 0) {
                                        showEmptyView();
                                    } else {
                                        hindEmptyView();
                                    }
                                    mAdapter.setData(data);
                                }else{
                                    mAdapter.addAll(data);
                                }
                            }
                        })
                        .setViewActive(() -> thisViewActive())
                        .start(json);
                    }
                });
    }
    /**
     * page comes from the scroll listener; the endpoint follows updateShop so later pages match
     * the first page's source.
     */
    @Override
    public void onLoadMore(int page) {
        if(updateShop){
            searchGaodeData(page);
        }else{
            searchData(page);
        }
    }

    @Override
    public void onScrolledState(int state) {
        // The keyboard closes when the user starts dragging the list.
        if(state==RecyclerView.SCROLL_STATE_DRAGGING){
            KeyBordUtils.closeKeyBord(getContext());
        }
    }
}
