/*
 * Lists nearby or searched shops in a pull-to-refresh RecyclerView, page by page, and turns a
 * tapped shop into a location event or a screen change. Loading starts only through reSearch, from
 * a swipe refresh or an outside caller, which checks location access and then asks for page 1;
 * MyRecyScollListener then calls onLoadMore for later pages. searchData reads its filters from the
 * GetSearchListener set by the host, posts them to /member/shop/page, parses the reply off the
 * main thread and either replaces the adapter's data (first page) or appends to it. The host must
 * call setGetSearchListener before any search or empty-view toggle, since both read from it
 * directly.
 */
package com.calnoria.chating.view.live.addSale;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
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
import com.calnoria.chating.model.partner.LocationSend;
import com.calnoria.chating.model.punch.ClockBean;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.GooleMapUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.menu.UserMenuFoodActivity;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class SelectLiveSaleShopFragment extends BaseFragment implements MyRecyScollListener.MyScollStateListener{

    @BindView(R.id.recy_view) RecyclerView recycleView;
    @BindView (R.id.swipe_layout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_empty_search) LinearLayout ll_empty_search;
    @BindView (R.id.ll_empty_near) LinearLayout ll_empty_near;

    /**
     * Supplies the search text, coordinates and region and tag filters; set by the host through
     * setGetSearchListener and cleared in unBindListener.
     */
    GetSearchListener searchListener;
    SelectLiveSaleShopAdapter mAdapter;
    /**
     * Tracks paging: reSetData returns it to the first page, setTotalNum gives it the page count,
     * and isFirst tells the result handler whether to replace or append.
     */
    MyRecyScollListener scrollListener;

    /**
     * Read from the "type" argument; 1 enables the item-tap flow in onItemClick and is also sent
     * as the event's entityType.
     */
    int currentType;
    private String entityId;

    public void setGetSearchListener (GetSearchListener listener) {
        this.searchListener = listener;
    }

    /**
     * The arguments bundle starts empty, so unless the caller adds "type" and "entityId" before
     * the view is built, initView reads 0 and null for them.
     */
    public static SelectLiveSaleShopFragment getInstance () {
        SelectLiveSaleShopFragment fragment = new SelectLiveSaleShopFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected int getFragmentLayout () {
        return R.layout.pub_default_recy_new;
    }

    @Override protected void initView () {
        currentType = getArguments().getInt("type");
        entityId = getArguments().getString("entityId");
        // The adapter gets type and entityId at construction, so both must already be in the
        // arguments when initView runs.
        mAdapter = new SelectLiveSaleShopAdapter(currentType,entityId);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(mAdapter);
        scrollListener = new MyRecyScollListener(this);
        scrollListener.setToastListener(new MyRecyScollListener.ToastListener() {
            @Override
            public void onEndToast () {
                // All pages loaded: append the footer view when the list is long enough
                if (mAdapter != null && mAdapter.getItemCount() > 3){
                    mAdapter.addFoodView();
                }
            }
        });
        recycleView.addOnScrollListener(scrollListener);


        // The nearby empty view shows by default, so the screen is not blank before the first
        // search.
        ll_empty_near.setVisibility(View.VISIBLE);
        // Without location access, shows a non-cancellable dialog whose positive button opens the
        // system location settings; initView starts no search in either case.
        if (!(PremissionNewUtils.isOPen2(getContext()))){

            Dialog dialog = new CustomDialog.Builder(getContext())
                    .setTitle("开启位置")
                    .setMessage("发现附近的美味")
                    .setNegativeButton("稍后", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick (DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("马上开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick (DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        }
                    }).create();
            dialog.setCancelable(false);
            dialog.show();
            // Stops any refresh spinner, since no request follows.
            swipeRefreshLayout.setRefreshing(false);
            return;
        }

    }

    boolean isGetGaoDe = true;

    /**
     * Restarts the list from page 1 with the same location-access check as initView; then the
     * pager is reset so the next reply counts as the first page and replaces the list.
     */
    public void reSearch (){
        if (!(PremissionNewUtils.isOPen2(getContext()))){

            Dialog dialog = new CustomDialog.Builder(getContext())
                    .setTitle("开启位置")
                    .setMessage("发现附近的美味")
                    .setNegativeButton("稍后", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick (DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("马上开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick (DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        }
                    }).create();
            dialog.setCancelable(false);
            dialog.show();
            swipeRefreshLayout.setRefreshing(false);
            return;
        }

        // The reset must come before searchData, otherwise isFirst could still be false and the
        // new results would be appended to the old list.
        if (scrollListener != null) scrollListener.reSetData();
        isGetGaoDe = true;
        searchData(1);
    }

    /**
     * Loads nothing; data arrives only through reSearch and onLoadMore.
     */
    @Override protected void getData () {

    }

    @Override protected void initListener () {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Pull-to-refresh reruns the whole search from page 1.
            @Override public void onRefresh () {
                reSearch ();
            }
        });
        // Routes adapter taps to map navigation, the add-sale screen, location events and follow
        // toggles.
        mAdapter.setOnItemClickListener(new SelectLiveSaleShopAdapter.OnItemClickListener() {
            @Override
            public void goAddress (String latitude, String longitude, String name, String address) {
                new Navigator().navigateToMapLocation(getContext(), Utils.getDoubleStr(latitude),
                        Utils.getDoubleStr(longitude),name,0,address,null);
            }

            @Override
            public void onCreatePunch (ClockBean clockBean) {

                // With a user id on the shop, the add-sale screen opens for that user; otherwise
                // it opens by the shop's own id with the boolean flag set to true.
                if (clockBean.userVo != null && !TextUtils.isEmpty(clockBean.userVo.userId)){
                    Intent intent = UserRecipeAddLiveSaleActivity.getCallingIntent(getContext(), clockBean.userVo.userId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }else {
                    Intent intent = UserRecipeAddLiveSaleActivity.getCallingIntent(getContext(),clockBean.id,true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

            }

            @Override
            public void onItemClick (ClockBean clockBean, int position) {
                // Does nothing until the host has set searchListener; only currentType 1 has an
                // action.
                if (searchListener == null) return;
                if (currentType == 0){

                }else if (currentType == 1){
                    // Shop type 1 opens the shop's menu screen and posts the location with the
                    // shop's own id, staying on this screen; any other shop type posts with the
                    // fragment's entityId and then goes back.
                    if (clockBean.getType() == 1){
                        Intent intent = UserMenuFoodActivity.getIssueCallingIntent(getContext(), clockBean.getUserId(),null);
                        startActivity(intent);
                            LocationSend locationSend = new LocationSend();
                            locationSend.setType(2);
                            locationSend.setTitle(clockBean.getName());
                            locationSend.setProvince(clockBean.getProvince());
                            locationSend.setTown(clockBean.getTown());
                            locationSend.setAddress(clockBean.getAddress());
                            locationSend.setCity(clockBean.getCity());
                            locationSend.setLatitude(Utils.getDoubleStr((clockBean.getLatitude())));
                            locationSend.setLongitude(Utils.getDoubleStr(clockBean.getLongitude()));
                            locationSend.entityId = clockBean.getId();
                            // entityType is the fragment's type as text, for example "1".
                            locationSend.entityType = currentType+"";
                            EventBus.getDefault().post(locationSend);

                    }else {
                        LocationSend locationSend = new LocationSend();
                        locationSend.setType(2);
                        locationSend.setTitle(clockBean.getName());
                        locationSend.setProvince(clockBean.getProvince());
                        locationSend.setTown(clockBean.getTown());
                        locationSend.setAddress(clockBean.getAddress());
                        locationSend.setCity(clockBean.getCity());
                        locationSend.setLatitude(Utils.getDoubleStr(clockBean.getLatitude()));
                        locationSend.setLongitude(Utils.getDoubleStr(clockBean.getLongitude()));
                        locationSend.entityId = entityId;
                        locationSend.entityType = currentType+"";
                        EventBus.getDefault().post(locationSend);
                        // The back press comes after the post, so subscribers receive the location
                        // before this screen is left.
                        getActivity().onBackPressed();
                    }
                }
            }
            @Override
            public void onAddressRate (ClockBean clockBean, int position) {
            }

            @Override
            public void onFavUser(String userId, boolean isFavorites, int position) {
                // isFavorites is the current state, so on success the toast and setCollectView use
                // its inverse: true gives the unfollow message and sets the row to false.
                Utils.collectUser(userId, new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // The reply can arrive after the view is gone, so UI work is guarded by
                        // thisViewActive.
                        if (thisViewActive()) {
                            showToastMessage("操作失败");
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        if (thisViewActive()) {
                            RestObjectModel respObj = Utils.getRestObjectFromString(response);
                            if (respObj.isOk()) {
                                showToastMessage(isFavorites ? "已取消关注" : "已关注");
                                mAdapter.setCollectView(!isFavorites, position);
                            } else {
                                // A reply that is not ok shows the server's message and leaves the
                                // row unchanged.
                                showToastMessage(respObj.getMessage());
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Drops the search listener and the adapter's click listener, and unbinds the map helper
     * singleton.
     */
    @Override protected void unBindListener () {
        searchListener = null;
        mAdapter.setItemClickListener(null);
        GooleMapUtils.getInstence().unBind();
    }

    /**
     * Search text present selects the search empty view, otherwise the nearby one; both are hidden
     * first so exactly one ends visible.
     */
    @Override protected void showEmptyView () {
        ll_empty_search.setVisibility(View.GONE);
        ll_empty_near.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(searchListener.getSearchString())){
            ll_empty_search.setVisibility(View.VISIBLE);
        }else {
            ll_empty_near.setVisibility(View.VISIBLE);
        }
    }

    @Override protected void hindEmptyView () {
        ll_empty_search.setVisibility(View.GONE);
        ll_empty_near.setVisibility(View.GONE);
    }

    /**
     * Builds query parameters from searchListener and posts them; pageNum is 1 from reSearch and
     * later values from onLoadMore, with a fixed page size of 20.
     */
    private void searchData(int pageNum){
        Map map = new ArrayMap<>();
        map.put("pageNum",pageNum+"");
        map.put("pageSize","20");
        map.put("returnType","1");
        // Both coordinates must be non-empty; longitude comes first, so longitude 116.4 and
        // latitude 39.9 give "116.4,39.9".
        if (!StringUtils.isEmpty(searchListener.getLongitude()) && !StringUtils.isEmpty(searchListener.getLatitude())){
            map.put("location", searchListener.getLongitude() + "," + searchListener.getLatitude());
        }
        // Free text and the region and tag filters exclude each other: with search text, province,
        // city, town, tags1 and tags3 are not sent.
        if (!StringUtils.isEmpty(searchListener.getSearchString())){
            map.put("condition",searchListener.getSearchString());
        }else{
            if (!StringUtils.isEmpty(searchListener.getProvince())){
                map.put("province",searchListener.getProvince());
            }
            if (!StringUtils.isEmpty(searchListener.getCity())){
                map.put("city",searchListener.getCity());
            }
            if (!StringUtils.isEmpty(searchListener.getTown())){
                map.put("town",searchListener.getTown());
            }
            if (!StringUtils.isEmpty(searchListener.gettags1())){
                map.put("tags1",searchListener.gettags1());
            }
            // tags3 is left out when 0; unlike the other filters it is put as returned, not as a
            // String.
            if (searchListener.gettags3() != 0){
                map.put("tags3",searchListener.gettags3());
            }
        }
        // isOpen goes out as a Boolean on every page request.
        map.put("isOpen",true);
        Utils.GetDefaultMapJsonRequest( map, "/member/shop/page", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
               // On failure the loading dialog is hidden even if the view is gone; only the
               // spinner reset needs the view.
               hindLoadingDialog();
               if (thisViewActive()) {
                   swipeRefreshLayout.setRefreshing(false);
               }
            }

            @Override
            public void onResponse(final String response) {
                Log.d("附近商家：","" + response);
                hindLoadingDialog();
                    // Parsing runs off the main thread; the adapter update happens in
                    // onPostExecute, gated by setViewActive.
                    MyAsyncTask.newBuilder()
                            .setDoInBackground(new IDoInBackground<String, Void, List<ClockBean>>() {
                                @Override
                                public List<ClockBean> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                                    // Only code 0 counts as success; any other code yields null,
                                    // which page 1 shows as the empty view and a later page passes
                                    // to addAll.
                                    int res = Utils.getIntStr(JSONUtil.getJSONString("code",params[0]));
                                    if (res == 0){
                                        String data = JSONUtil.getJSONString("data",params[0]);
                                        if (scrollListener != null){
                                            // The page count from "pages" reaches the scroll
                                            // listener here, on the background thread, so it knows
                                            // when paging ends.
                                            int total = Utils.getIntStr(JSONUtil.getJSONString("pages",data));
                                            scrollListener.setTotalNum(total);
                                        }
                                        return JSONUtil.getList("records",data,ClockBean.class);
                                    }
                                    return null;
                                }
                            })
                            .setPostExecute(new IPostExecute<List<ClockBean>>() {
                                @Override
                                public void onPostExecute(List<ClockBean> result) {
                                    swipeRefreshLayout.setRefreshing(false);
                                    // isFirst picks replace or append: the first page after
                                    // reSearch replaces the list and updates the empty views,
                                    // later pages are appended.
                                    if (scrollListener.isFirst()){
                                        if (result == null || result.size() == 0){
                                            showEmptyView();
                                        }else {
                                            hindEmptyView();
                                        }
                                        mAdapter.setData(result);
                                    }else {
                                        mAdapter.addAll(result);
                                    }
                                }
                            })
                            .setViewActive(() -> thisViewActive())
                            .start(response);
            }
        });
    }

    @Override
    public void onLoadMore(int page) {
        // Called by the scroll listener with the next page number to load.
        searchData(page);
    }

    @Override
    public void onScrolledState (int newState) {
        // The keyboard closes as soon as the user starts dragging the list.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING){
            KeyBordUtils.closeKeyBord(getContext());
        }
    }
}
