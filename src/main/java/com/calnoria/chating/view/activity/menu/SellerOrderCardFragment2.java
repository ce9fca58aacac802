/*
 * Shows a paged list of food orders for either the seller or the buyer role and lets the user
 * cancel orders, answer grade requests and follow users from the list rows. Each load (initial,
 * visibility, pull to refresh, load more, EventBus change events and the order filter event) goes
 * through searchData, which picks the seller or buyer endpoint, adds the status and filter fields
 * to the request and parses the JSON reply. The parsed records are added to the list object the
 * SellerOrderAdapter was built with. Paging state lives in the two MyRecyScollListener instances:
 * replies report the page count to scrollListener, and its isFirst decides whether the list is
 * cleared before adding. initView must run before initListener, because initListener dereferences
 * mAdapter.
 */
package com.calnoria.chating.view.activity.menu;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.event.PzChangeModel;
import com.calnoria.chating.model.event.SingelOrderChangeModel;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.menu.MenuFoodOrder;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MqttSendCreateUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.utils.StatusUtils.OrderStatusUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.order.SellerOrderAdapter;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.order.IOrderModel;
import com.calnoria.network.api.order.OrderModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SellerOrderCardFragment2 extends BaseFragment implements MyRecyScollListener.MyScollStateListener {

    ///////////////////////////////數據區///////////////////////////////////////////////////////////
    private List<PzOrderBean> list = new ArrayList<>();
    /**
     * Set back to 1 on pull to refresh in initView and on a filter change; request page numbers
     * come from the pageNum strings passed to searchData.
     */
    private int pageSize = 1;
    /**
     * 0 by default. 1 makes getSellerOrder send the status as statusType2 instead of statusType
     * and selects the second empty-view hint; it is also handed to the adapter.
     */
    private int orderType = 0;
    /**
     * Payment filter set by IssueOrderChange ("3" or "4"); an empty string means the payType field
     * is left out of both order requests.
     */
    private String payType = "";
    /**
     * Order style filter set by IssueOrderChange ("1" to "3"). Sent as "type"; a local variable
     * with the same name in the request methods hides it, so they read it through this.type.
     */
    private String type = "";
    /**
     * Status tab value sent as statusType or statusType2. For example, -1 stringifies to "-1" and
     * then no statusType is sent, except when orderType is 1.
     */
    private int currentType;
    /**
     * Used for the grade check and both cancel requests. Each callback reports through success,
     * failure or parsingError.
     */
    private IOrderModel iOrderModel = new OrderModel();
    ///////////////////////////////UI區///////////////////////////////////////////////////////////
    SellerOrderAdapter mAdapter;
    /**
     * Scroll listener created in initListener. reloadData and setUserVisibleHint reset it, and
     * unBindListener removes it.
     */
    MyRecyScollListener listener;
    /**
     * Scroll listener created in initView. Replies feed it the total page count, and its isFirst
     * tells the post-execute step whether to clear the list.
     */
    MyRecyScollListener scrollListener;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty_seller)
    View tvEmptyCenter;
    @BindView(R.id.tv_empty_center)
    TextView tv_empty_center;

    public SellerOrderCardFragment2() {
    }

    public SellerOrderCardFragment2(int currentType) {
        this.currentType = currentType;
    }

    public SellerOrderCardFragment2(int currentType, int orderType) {
        this.currentType = currentType;
        this.orderType = orderType;
    }


    @Override
    protected void initView() {
        // The adapter keeps the list field, so later clear/addAll calls on list followed by
        // notifyDataSetChanged are what refresh the rows.
        mAdapter = new SellerOrderAdapter(getContext(), list, orderType);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
        // Pull to refresh resets paging and reloads page 1. initListener later sets another
        // refresh listener on the same layout, and that one then takes effect.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (scrollListener != null)
                scrollListener.reSetData();
            pageSize = 1;
            reloadData();
        });
        scrollListener = new MyRecyScollListener(this);
        // Asks the adapter for its extra food view only when it already holds more than one item.
        // With 0 or 1 items nothing is added.
        scrollListener.setToastListener(() -> {
            if (mAdapter != null && mAdapter.getItemCount() > 1) {
                mAdapter.addFoodView();
            }
        });
        recyclerView.addOnScrollListener(scrollListener);
        // Also runs in onPause, so the subscription reset is requested both when the view is built
        // and each time the fragment pauses.
        clearSubs();
    }

    private void clearSubs() {
        // Sends a GET to /entity/resetSubs with the seller type and entity type 20. It passes no
        // callback, so the result is not read here.
        Map<String, String> map = new ArrayMap<>();
        map.put("type", "SELLER");
        map.put("entityType", "20");
        Utils.GetDefaultMapRequestGet(map, "/entity/resetSubs", null);
    }

    @Override
    protected void initListener() {
        // Row clicks do nothing, and long clicks return false, so the event is not consumed.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mAdapter.setListener(new SellerOrderAdapter.ItemListener() {
            @Override
            public void onFavUserClick(boolean isCollect, String userId, int position) {
                // isCollect is the current follow state. After a successful reply the toast names
                // the action taken, and the row flag flips to !isCollect. Errors are ignored.
                Utils.collectUser(userId, new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        // The reply may arrive after the view is gone; touching the adapter or
                        // showing a toast then is skipped.
                        if (!thisViewActive()) {
                            return;
                        }
                        if (Utils.getRestObjectFromString(response).isOk()) {
                            showToastMessage(isCollect ? "已取消关注" : "已关注");
                            mAdapter.setCollectUser(position, !isCollect);
                        }
                    }
                });
            }

            @Override
            public void onMenuSwitchClick(String userId, PzOrderBean order) {
                //卖家取消订单
                if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                    cancelOrderForSeller(userId, order);
                } else {//买家取消订单
                    cancelOrderForBuyer(userId, order);
                }
            }

            @Override
            public void onUserHeadClick(String userId, String userName) {
                new Navigator().navigateToUserMenuPage(getContext(), userId, userName, null);
            }

            @Override
            public void onCheckGradeClick(String id, String type) {
                checkGrade(id, type);
            }

            @Override
            public void onShowDetail(ImageView ivShow, int isShowSubClock, int position) {

            }
        });

        listener = new MyRecyScollListener(this);
        recyclerView.addOnScrollListener(listener);
        // Replaces the refresh listener set in initView. A pull now only calls reloadData, which
        // resets both scroll listeners and loads page 1.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData();
            }
        });

        //注册绑定eventbus
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }


    /**
     * Shows a confirm dialog whose text depends on type: "1" gets the reject prompt, "0" the
     * accept prompt, and any other value leaves the message empty. Only a confirm sends the
     * checkGrade request.
     */
    private void checkGrade(String id, String type) {
        String content = "";
        if (type.equals("1"))
            content = "确定拒绝该评级？";
        else if (type.equals("0")) content = "确定同意该评级？";
        DialogInterface.OnClickListener negativeListener = (dialogInterface, i) -> dialogInterface.dismiss();
        DialogInterface.OnClickListener positiveListener = (dialogInterface, i) -> {
            dialogInterface.dismiss();
            iOrderModel.checkGrade(getContext(), id, type, new AfterRequestSuccessListener<CommonResultData>() {
                @Override
                public void success(CommonResultData commonResultData) {
                    // A null result returns silently. A non-success result shows the server's
                    // message. Only success reloads the list.
                    if (commonResultData == null || !commonResultData.isSuccess()) {
                        if (commonResultData != null)
                            showToastMessage(commonResultData.showMsg());
                        return;
                    }
                    MyLog.i("cancelBySeller", "cancelBySeller success");
                    reloadData();
                }

                @Override
                public void failure() {
                }

                @Override
                public void parsingError(String message) {

                }
            });
        };
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setMessage(content);
        builder.setNegativeButton("再想想～", negativeListener);
        builder.setPositiveButton("确认", positiveListener);
        builder.create().show();
    }

    /**
     * 卖家取消订单
     */
    private void cancelOrderForSeller(String userId, PzOrderBean foodOrder) {
        DialogInterface.OnClickListener negativeListener = (dialogInterface, i) -> dialogInterface.dismiss();
        DialogInterface.OnClickListener positiveListener = (dialogInterface, i) -> {
            dialogInterface.dismiss();
            //取消订单
            iOrderModel.cancelBySeller(getContext(), foodOrder.getId(), new AfterRequestSuccessListener<CommonResultData>() {
                @Override
                public void success(CommonResultData commonResultData) {
                    // Same guard as in checkGrade. Failure and parse errors fall into empty
                    // callbacks, so the dialog has already closed with no feedback.
                    if (commonResultData == null || !commonResultData.isSuccess()) {
                        if (commonResultData != null)
                            showToastMessage(commonResultData.showMsg());
                        return;
                    }
                    MyLog.i("cancelBySeller", "cancelBySeller success");
                    showToastMessage("已取消订单");
                    //先发送mqtt消息
                    sendCancelMqtt(userId, foodOrder);
                    // The loading dialog shown here is closed by hindLoadingDialog in the response
                    // or error callback of whichever order request reloadData ends up making.
                    showLoadingDialog("数据加载中...");
                    reloadData();
                }

                @Override
                public void failure() {
                }

                @Override
                public void parsingError(String message) {

                }
            });
        };
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setMessage("是否取消订单");
        builder.setNegativeButton("再想想～", negativeListener);
        builder.setPositiveButton("确认取消", positiveListener);
        builder.create().show();
    }

    //买家取消订单
    private void cancelOrderForBuyer(String userId, PzOrderBean foodOrder) {
        DialogInterface.OnClickListener negativeListener = (dialogInterface, i) -> dialogInterface.dismiss();
        DialogInterface.OnClickListener positiveListener = (dialogInterface, i) -> {
            dialogInterface.dismiss();
            //取消订单
            iOrderModel.cancelByBuyer(getContext(), foodOrder.getId(), new AfterRequestSuccessListener<CommonResultData>() {
                @Override
                public void success(CommonResultData commonResultData) {
                    // Identical to the seller flow apart from the cancelByBuyer endpoint. The log
                    // tags still read cancelBySeller.
                    if (commonResultData == null || !commonResultData.isSuccess()) {
                        if (commonResultData != null)
                            showToastMessage(commonResultData.showMsg());
                        return;
                    }
                    MyLog.i("cancelBySeller", "cancelBySeller success");
                    showToastMessage("已取消订单");
                    //先发送mqtt消息
                    sendCancelMqtt(userId, foodOrder);
                    showLoadingDialog("数据加载中...");
                    reloadData();
                }

                @Override
                public void failure() {
                }

                @Override
                public void parsingError(String message) {

                }
            });
        };
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setMessage("是否取消订单");
        builder.setNegativeButton("再想想～", negativeListener);
        builder.setPositiveButton("确认取消", positiveListener);
        builder.create().show();

    }

    public void sendCancelMqtt(String userId, PzOrderBean bean) {
        // A shared table order is announced by seller id and clock id. Any other order is
        // announced by the given user id and the order's own id, with true as the third argument.
        if (bean.isSharePzOrder()) {
            MqttSendCreateUtils.sendCancelOrderMqtt(bean.getSellerId(), bean.getClockId());
        } else {
            MqttSendCreateUtils.sendCancelOrderSingleMqtt(userId, bean.getId(), true);
        }
    }

    /**
     * Runs on the main thread because reloadData touches views. Any PzChangeModel triggers a full
     * reload from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PzChangeEvent(PzChangeModel model) {
        reloadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SingeOrderChangeEvent(SingelOrderChangeModel model) {
        // Only change types "0" and "1" reload. StringUtils.equals tolerates a null type, which
        // simply does nothing.
        if (StringUtils.equals(model.type, "0") || StringUtils.equals(model.type, "1")) {
            reloadData();
        }
    }

    /**
     * Always asks for page 1. Both `listener` and scrollListener are reset here, so the result
     * replaces the list.
     */
    public void reloadData() {
        //將slid歸位
        if (listener != null)
            listener.reSetData();
        if (scrollListener != null)
            scrollListener.reSetData();
        // Both scroll listeners are reset first so the paging state matches the fresh request for
        // page 1.
        String pageNum = "1";
        searchData(pageNum);
    }

    @Override
    protected void unBindListener() {
        if (listener != null) {
            // Detaches the listener created in initListener and nulls it. From then on, reloadData
            // and setUserVisibleHint skip the reset for it.
            recyclerView.removeOnScrollListener(listener);
            listener.unBindListener();
            listener = null;
        }
        swipeRefreshLayout.setOnRefreshListener(null);
        // Pairs with the register call in initListener, which checks isRegistered to avoid
        // registering twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {//如果可見 則是去拿資料
            // Loads only when the adapter exists and is empty, so switching back to a tab that
            // already has rows does not refetch. Before initView, mAdapter is null and nothing
            // happens.
            if (mAdapter != null && mAdapter.getItemCount() == 0) {
                String pageNum = "1";
                if (listener != null)
                    listener.reSetData();
                swipeRefreshLayout.setRefreshing(true);
                searchData(pageNum);
            }
        }
    }

    @Override
    protected void getData() {
        // The spinner started here is stopped in the reply's post-execute step or its onError
        // callback.
        swipeRefreshLayout.setRefreshing(true);
        String pageNum = "1";
        searchData(pageNum);
        initErrorData();
    }

    @Override
    public void onPause() {
        super.onPause();
        clearSubs();
    }

    @Override
    protected void showEmptyView() {
        tvEmptyCenter.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hindEmptyView() {
        tvEmptyCenter.setVisibility(View.GONE);
    }

    @Override
    public void onScrolledState(int num) {

    }

    @Override
    public void onLoadMore(int pageNum) {
        // The scroll listener supplies the next page number. That reply goes through the same
        // post-execute step, which appends when isFirst is false.
        searchData(String.valueOf(pageNum));
    }

    /**
     * 開始搜索資料
     */
    private void searchData(String pageNum) {
        // In seller mode the empty-view hint text is chosen by orderType (0 or 1; other values
        // keep the current text) before the request is sent. In buyer mode getBuyerOrderNew is
        // used on both branches.
        if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
            if (orderType == 0) tv_empty_center.setText("直播提升50%；笔记提升30%\n提高拼桌佣金提升25%");
            else if (orderType == 1) tv_empty_center.setText("邀请品鉴体验官，订单满满");
            //卖家模式下
            getSellerOrder(pageNum);
        } else {
            //买家模式下
            if (UserManager.getInstance().getUserInfoNew().isPassFoodCat()) {
                getBuyerOrderNew(pageNum);
            } else {
                getBuyerOrderNew(pageNum);
            }
        }
    }

    //訂單狀態變更
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void IssueOrderChange(SomethingChangEvent event) {
        // Only change type 999 is a filter change. Both filters are cleared first, so at most one
        // of type and payType is set afterwards, and an unknown label leaves both empty.
        if (event.changeType == 999) {
            payType = "";
            type = "";
            // The three dine-in style labels map to type "1", "2" and "3". The two payment labels
            // map to payType "3" and "4".
            if (event.changeValue.equals("到店拼桌")) {
                type = "1";
            } else if (event.changeValue.equals("到店用餐")) {
                type = "2";
            } else if (event.changeValue.equals("到店自取")) {
                type = "3";
            } else if (event.changeValue.equals("先吃后付")) {
                payType = "3";
            } else if (event.changeValue.equals("白吃白喝")) {
                payType = "4";
            }
            // Resets paging before reloadData so the filtered result starts from page 1 rather
            // than being appended.
            if (scrollListener != null) {
                scrollListener.reSetData();
            }
            pageSize = 1;
            reloadData();
        }
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_orderseller_card2;
    }

    ///////////////////////////////數據作業區///////////開始///////////////////////////////////////////
    private void getSellerOrder(String pageNum) {
        // Example: orderType 1 and currentType 2 send statusType2=2 and orderType=1. orderType 0
        // and currentType -1 send no status field and orderType=0.
        String orderTypeTag = String.valueOf(orderType);
        String type = String.valueOf(currentType);
        Map<String, String> map = new ArrayMap<>();
        map.put("pageSize", "20");
        map.put("pageNum", pageNum);
        if (orderTypeTag.equals("1")) {
            map.put("statusType2", type);
        } else if (!TextUtils.isEmpty(type) && !type.equals("-1")) {
            map.put("statusType", type);
        }
        map.put("orderType", orderTypeTag);
        if (!TextUtils.isEmpty(this.payType)) {
            map.put("payType", this.payType);
        }
        if (!TextUtils.isEmpty(this.type)) {
            map.put("type", this.type);
        }
        // The loading dialog is hidden on both error and response, and the spinner is stopped in
        // each case as well.
        Utils.getSellerOrderNew(map, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hindLoadingDialog();
                MyLog.i("test", "searchPZData錯誤:" + e.toString());
                if (thisViewActive())
                    swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getSellerOrderNew", "onResponse:" + response);
                hindLoadingDialog();
                MyAsyncTask.
                        newBuilder().
                        setDoInBackground(new IDoInBackground<String, Void, List<PzOrderBean>>() {
                            @Override
                            public List<PzOrderBean> doInBackground(IPublishProgress<Void> publishProgress, String... param) {
                                // A "code" of 0 means success. Any other code makes the task
                                // return null, which on a first page shows the empty view and adds
                                // nothing.
                                String code = JSONUtil.getJSONString("code", param[0]);
                                int result = Utils.getIntStr(code);
                                if (result == 0) {
                                    String data = JSONUtil.getJSONString("data", param[0]);
                                    if (scrollListener != null) {
                                        // The page count is handed to scrollListener before the
                                        // records are parsed, so it can know when to stop asking
                                        // for more pages.
                                        int pages = Utils.getIntStr(JSONUtil.getJSONString("pages", data));
                                        scrollListener.setTotalNum(pages);
                                    }
                                    List<PzOrderBean> orders = JSONUtil.getList("records",
                                            data, PzOrderBean.class);
                                    return orders;
                                } else {
                                    return null;
                                }
                            }
                        }).
                        setPostExecute(new IPostExecute<List<PzOrderBean>>() {
                            @Override
                            public void onPostExecute(List<PzOrderBean> orders) {
                                //重新來過
                                if (scrollListener.isFirst()) {
                                    if (orders == null || orders.size() == 0)
                                        showEmptyView();
                                    else
                                        hindEmptyView();
                                    list.clear();
                                }
                                if (orders != null)
                                    list.addAll(orders);
                                mAdapter.notifyDataSetChanged();
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }).setViewActive(() -> {
                    // The task gets thisViewActive as its view-active check, in the same spirit as
                    // the other callbacks that skip work once the view is gone.
                    return thisViewActive();
                }).start(response);

            }
        });
    }

    /**
     * 取買家全部訂單
     *
     * @param pageNum
     */
    private void getBuyerOrderNew(String pageNum) {
        // Like getSellerOrder, but orderType is always "0" and the status always goes as
        // statusType. A currentType of -1 sends no status.
        String type = String.valueOf(currentType);
        Map<String, String> map = new ArrayMap<>();
        map.put("pageSize", "20");
        map.put("pageNum", pageNum);
        map.put("orderType", "0");
        if (!TextUtils.isEmpty(type) && !type.equals("-1")) {
            map.put("statusType", type);
        }
        if (!TextUtils.isEmpty(this.payType)) {
            map.put("payType", this.payType);
        }
        if (!TextUtils.isEmpty(this.type)) {
            map.put("type", this.type);
        }
        Utils.getBuyerOrderNew(map, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hindLoadingDialog();
                MyLog.i("test", "searchPZData錯誤:" + e.toString());
                if (thisViewActive())
                    swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getBuyerOrderNew", "onResponse:" + response);
                hindLoadingDialog();
                MyAsyncTask.
                        newBuilder().
                        setDoInBackground(new IDoInBackground<String, Void, List<PzOrderBean>>() {
                            @Override
                            public List<PzOrderBean> doInBackground(IPublishProgress<Void> publishProgress, String... param) {
                                String code = JSONUtil.getJSONString("code", param[0]);
                                int result = Utils.getIntStr(code);
                                if (result == 0) {
                                    String data = JSONUtil.getJSONString("data", param[0]);
                                    if (scrollListener != null) {
                                        int pages = Utils.getIntStr(JSONUtil.getJSONString("pages", data));
                                        scrollListener.setTotalNum(pages);
                                    }
                                    List<PzOrderBean> orders = JSONUtil.getList("records",
                                            data, PzOrderBean.class);
                                    return orders;
                                } else {
                                    return null;
                                }
                            }
                        }).
                        setPostExecute(new IPostExecute<List<PzOrderBean>>() {
                            // Same merge rule as the seller reply: clear and toggle the empty view
                            // only when scrollListener reports the first page, then append any
                            // non-null records.
                            @Override
                            public void onPostExecute(List<PzOrderBean> orders) {
                                //重新來過
                                if (scrollListener.isFirst()) {
                                    if (orders == null || orders.size() == 0)
                                        showEmptyView();
                                    else
                                        hindEmptyView();
                                    list.clear();
                                }
                                if (orders != null)
                                    list.addAll(orders);
                                mAdapter.notifyDataSetChanged();
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }).setViewActive(() -> {
                    return thisViewActive();
                }).start(response);

            }
        });
    }

    /**
     * 包装item详情
     */
    private List<FoodCartInfo> getTourAdapterDetail(List<MenuFoodOrder> menuFoodOrders) {
        // The current user id is compared with each order's buyer and seller ids when building the
        // status text.
        String singleId = SPManager.getCurrentUserId(getActivity());
        List<FoodCartInfo> cartInfos = new ArrayList<>();
        if (menuFoodOrders != null && menuFoodOrders.size() > 0) {
            // Each order becomes a head row (isHead 1), then its food rows or a single empty row
            // (isHead 4), then a footer row (isHead 2).
            for (int i = 0; i < menuFoodOrders.size(); i++) {//拼桌订单大循环
                FoodCartInfo head = new FoodCartInfo();
                head.isHead = 1;
                head.userVo = menuFoodOrders.get(i).getBuyerVo();
                head.setUserId(menuFoodOrders.get(i).getBuyerVo().getUserId());
                head.baseOrder = menuFoodOrders.get(i);
                if (!menuFoodOrders.get(i).orderIsEnding()) {
                    head.showTopSwitch = true;
                }
                head.status = menuFoodOrders.get(i).status;
                cartInfos.add(head);

                // The food branch needs a non-empty cart list whose first entry has a food id.
                // Otherwise the order gets one empty placeholder row.
                if (menuFoodOrders.get(i).getFoodCartVoList() != null && menuFoodOrders.get(i).getFoodCartVoList().size() > 0
                        && !StringUtils.isEmpty(menuFoodOrders.get(i).getFoodCartVoList().get(0).getFoodId())) {//普通菜單有菜品
                    List<FoodCartInfo> cartList = menuFoodOrders.get(i).getFoodCartVoList();
                    //退菜的數據
                    List<FoodCartInfo> cancelInfos = new ArrayList<>();
                    for (int j = 0; j < cartList.size(); j++) {//找退菜的
                        //將baseOrder賦值上
                        cartList.get(j).baseOrder = menuFoodOrders.get(i);
                        // A line with refunds is split in two. The remaining quantity stays in
                        // place only if num is above 0, and a clone with isRefund set and num
                        // equal to refundNum goes to a later group. Example: num 1, refundNum 2
                        // gives one normal row and one refund row of 2.
                        if (cartList.get(j).getRefundNum() > 0) {//退菜項目
                            if (cartList.get(j).getNum() > 0) //正常數量還是得回去
                                cartInfos.add(cartList.get(j));
                            //再拷貝一份退菜的給我
                            FoodCartInfo cancel = (FoodCartInfo) cartList.get(j).clone();
                            cancel.isRefund = true;
                            cancel.setNum(cancel.getRefundNum());//數量等於退菜數量
                            cancelInfos.add(cancel);
                        } else {//沒有退菜
                            cartInfos.add(cartList.get(j));
                        }
                    }
                    // Refund clones are gathered after the order's normal rows, under one title
                    // row with isHead 10, so each order's refunds form a single block.
                    if (cancelInfos.size() > 0) {//有退菜
                        FoodCartInfo title = new FoodCartInfo();
                        title.title = "已退菜";
                        title.isHead = 10;
                        cartInfos.add(title);//添加小標題
                        cartInfos.addAll(cancelInfos);//再添加之後的退菜項目
                    }
                } else {//沒點菜物件
                    FoodCartInfo emptyData = new FoodCartInfo();
                    emptyData.isHead = 4;
                    emptyData.baseOrder = menuFoodOrders.get(i);
                    cartInfos.add(emptyData);
                }
                FoodCartInfo footer = new FoodCartInfo();
                footer.isHead = 2;
                footer.userVo = menuFoodOrders.get(i).getBuyerVo();
                footer.setUserId(menuFoodOrders.get(i).getBuyerVo().getUserId());
                footer.setOrderId(menuFoodOrders.get(i).getOrderId());
                footer.remark = menuFoodOrders.get(i).remark;
                footer.setTotalNum(menuFoodOrders.get(i).getTotalNum());
                footer.setNoPaid(menuFoodOrders.get(i).getNoPaid());
                footer.isFirst = menuFoodOrders.get(i).getIsFirst();
                footer.menuDiscount = menuFoodOrders.get(i).getMenuVo().getMenuDiscountValue();
                footer.startTime = menuFoodOrders.get(i).getStartDate();
                footer.endTime = menuFoodOrders.get(i).getEndDate();
                // A head count of 0 or less is shown as 1.
                footer.personNum = menuFoodOrders.get(i).num > 0 ? menuFoodOrders.get(i).num : 1;
                footer.baseOrder = menuFoodOrders.get(i);
                footer.description = menuFoodOrders.get(i).description;
                footer.is_paid = menuFoodOrders.get(i).getIsPaid();
                // Both branches build the pay text the same way. Shared table orders use the
                // multi-party status helper with the buyer, first-orderer and seller role checks
                // and the clock log status; other orders use the single-order status helper.
                if (menuFoodOrders.get(i).isSharePzOrder()) {
                    footer.payStatusString = getPayStatusStringPunch(menuFoodOrders.get(i).getTotalNum(), menuFoodOrders.get(i).getTotalPrice(),
                            menuFoodOrders.get(i).getNoPaid(), "1".equals(footer.is_paid));
                    footer.statusString = OrderStatusUtils.PunchMoreOrderString(menuFoodOrders.get(i).status,
                            StringUtils.equals(singleId, menuFoodOrders.get(i).getBuyerId()),
                            "1".equals(menuFoodOrders.get(i).getIsFirst()),
                            StringUtils.equals(singleId, menuFoodOrders.get(i).getSellerId()),
                            menuFoodOrders.get(i).isBeforeStart(),
                            true, menuFoodOrders.get(i).getClockLogVo().status, menuFoodOrders.get(i).getPaid(), 0);
                } else {
                    footer.payStatusString = getPayStatusStringPunch(menuFoodOrders.get(i).getTotalNum(), menuFoodOrders.get(i).getTotalPrice(),
                            menuFoodOrders.get(i).getNoPaid(), "1".equals(footer.is_paid));
                    footer.statusString = OrderStatusUtils.SingleOrderStatusString(menuFoodOrders.get(i).status
                            , menuFoodOrders.get(i).getPaid(), 0, true,
                            menuFoodOrders.get(i).isBeforeStart());
                }
                cartInfos.add(footer);

                menuFoodOrders.get(i).isSharePzOrder();
            }
        }
        return cartInfos;
    }

    /**
     * With dishes ordered, the text is the count and the total, then the outstanding amount (if
     * unpaid and above 0) or the paid marker. With no dishes, it is the outstanding amount
     * labelled paid or unpaid, the paid marker, or the not-yet-ordered text.
     */
    private String getPayStatusStringPunch(int num, double totalPay, double noPaid, boolean isPaid) {
        StringBuilder resultsb = new StringBuilder();
        if (num > 0) {
            // Example: num 3, totalPay 45.0, noPaid 20.0, isPaid false gives the ordered-count
            // text with 3, then ¥ and subZeroAndDot of "45.0", then the to-pay label with
            // subZeroAndDot of "20.0".
            resultsb.append("TA点了").append(num).append("份菜").append(" ¥")
                    .append(Utils.subZeroAndDot("" + totalPay));
            if (!isPaid) {
                if (noPaid > 0) {
                    resultsb.append(" 待支付¥").
                            append(Utils.subZeroAndDot("" + noPaid));
                }
            } else {//如果已結帳
                resultsb.append(" 已支付");
            }
        } else {//沒有點菜
            // With no dishes and noPaid 12.0, the label depends only on isPaid, and the amount
            // shown is the outstanding 12.0 rather than the total.
            if (noPaid > 0) {//代還
                resultsb.append(isPaid ? "已支付¥" : "待支付¥").append(Utils.subZeroAndDot("" + noPaid));
            } else {
                if (isPaid) {
                    resultsb.append("已支付");
                } else {
                    resultsb.append("暂未点菜");
                }

            }
        }
        return resultsb.toString();
    }

    private void addDataOver() {
        // Lets the initListener scroll listener compare the data it just received, then stops the
        // refresh spinner.
        if (listener != null) {
            listener.addDataCompare();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    private void initErrorData() {
    }
//////////////////////////////數據作業區///////////結束///////////////////////////////////////////
}
