/*
 * Shows a list of send orders for the current user, loaded from a seller or a buyer endpoint
 * depending on the user's seller power, and lets the user cancel, confirm receipt, add a remark or
 * file a complaint from each row. Every fetch asks for one page with orderType "2". The JSON is
 * parsed on a background task, and the records then go into `list`, which the adapter shares. The
 * shared `scrollListener` tracks the page count and triggers `onLoadMore`. A successful action, a
 * `RefreshOrderEvent` or a pull-to-refresh resets that listener and reloads page 1. `initView`
 * must run before `initListener`, because `initListener` uses the adapter and scroll listener that
 * `initView` creates.
 */
package com.calnoria.chating.view.order.send;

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
import com.calnoria.chating.Interface.OnSelectListener;
import com.calnoria.chating.chat.group.ChatGroupCompaintActivity;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MqttSendCreateUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.order.RefreshOrderEvent;
import com.calnoria.chating.view.order.send.adapter.SendOrderAdapter;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.SelectDefaultTagDialog;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.order.IOrderModel;
import com.calnoria.network.api.order.OrderModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the scroll listener's state callback, which is how `onLoadMore` is reached when the list
 * is scrolled toward its end.
 */
public class SendOrderListFragment extends BaseFragment implements MyRecyScollListener.MyScollStateListener {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_empty_seller)
    View tvEmptyCenter;
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.iv_empty_icon)
    ImageView iv_empty_icon;
    /**
     * Built in `initView` around the same `list` instance, so changes to `list` show up only after
     * `notifyDataSetChanged`.
     */
    SendOrderAdapter mAdapter;
    /**
     * Owned by this fragment and only changed in the post-execute steps. A first-page result
     * clears it and any other page appends to it.
     */
    private List<PzOrderBean> list = new ArrayList<>();
    private int orderType = 0;
    /**
     * Sent as the `payType` request parameter only when it is not empty.
     */
    private String payType = "";

    /**
     * Sent as `statusType4` in both order queries, unless it is -1, in which case no status filter
     * is sent.
     */
    private int currentType;//接收好之后 child的状态


    private int orderType4 = 0;

    /**
     * Takes the status filter used by every query, plus a second order type value that is only
     * stored.
     */
    public SendOrderListFragment(int currentType, int orderType4) {
        this.currentType = currentType;
        this.orderType4 = orderType4;
    }

    /**
     * Leaves `currentType` at 0, which is not -1, so queries from this instance send `statusType4`
     * "0".
     */
    public SendOrderListFragment() {
    }

    MyRecyScollListener listener;

    /**
     * Receives the page count from responses and decides isFirst(); initListener makes listener
     * this same instance, so it also gets reSetData() and addDataCompare().
     */
    MyRecyScollListener scrollListener;

    /**
     * Handles the three cancel requests; each one reports back through an
     * `AfterRequestSuccessListener`.
     */
    private IOrderModel iOrderModel = new OrderModel();

    @Override
    protected void initView() {
        mAdapter = new SendOrderAdapter(getContext(), list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
        // Resets paging before reloading. `initListener` later replaces this refresh listener.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (scrollListener != null) {
                scrollListener.reSetData();
            }
            reloadData();
        });
        // Passes this fragment as the state listener, so page requests come back through
        // `onLoadMore`.
        scrollListener = new MyRecyScollListener(this);
        scrollListener.setToastListener(() -> {
            // Adds the adapter's footer only when there is more than one item. An empty list or a
            // single row gets no footer.
            if (mAdapter != null && mAdapter.getItemCount() > 1) {
                mAdapter.addFoodView();
            }
        });
        recyclerView.addOnScrollListener(scrollListener);
        iv_empty_icon.setImageResource(R.mipmap.icon_empty_send_order);
    }

    @Override
    protected void initListener() {
        // Row clicks and long clicks do nothing, and long clicks are not consumed.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        mAdapter.setListener(new SendOrderAdapter.ItemListener() {
            @Override
            public void onCancelOrderClick(String userId, PzOrderBean foodOrder) {
                //先判断是否为销售者 如果是销售者直接用销售者api
                if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                    cancelOrderForSeller(userId, foodOrder);
                } else {
                    //判断是否为未发货前购买方的取消以及已发货：
                    if (foodOrder.status.equals("2")) {
                        //已发货的取消单
                        cancelOrderForBuyerAfterSend(userId, foodOrder);
                    } else {
                        //未发货前的取消单
                        cancelOrderForBuyer(userId, foodOrder);
                    }

                }
            }

            @Override
            public void onUserHeadClick(String id, String status) {
                //点击头像 跳转详细页
                Navigator nav = new Navigator();
                nav.navigateToUserMenuPage(getContext(), id, status, null);
            }


            @Override
            public void onReceiveSendOrderClick(String id) {
                //点击 标签触发dialog

                new CustomDialog.Builder(getContext())
                        .setMessage("是否确认收货？")
                        .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确认收货", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        receiveSendOrder(id);
                    }
                }).create().show();
            }

            @Override
            public void onPj(String orderID) {
                showSendOrderRemarkDialog(orderID);
            }

            @Override
            public void onManage(PzOrderBean pzOrderBean) {
                // Offers a single complaint option. Choosing position 0 opens the complaint chat
                // with the shop owner's user id and type 3.
                SelectDefaultTagDialog hintDialog = SelectDefaultTagDialog.getInstance(new String[]{"投诉"}, 0);
                hintDialog.setOnSelectListener(new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        if (position == 0) {
                            ChatGroupCompaintActivity.jumpActivity(getContext(), pzOrderBean.umsShopVo.userVo.userId, 3, "投诉客户");
                        }
                    }
                });
                hintDialog.show(getFragmentManager(), "hint");
            }

            @Override
            public void onShowDetail(ImageView view, int whereComeFrom, int orderType) {

            }
        });

        // The scroll listener added in initView; it is removed and nulled in unBindListener.
        listener = scrollListener;

        // Replaces the refresh listener set in `initView`. Each pull now calls only `reloadData`,
        // which resets paging itself while `listener` is set.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData();
            }
        });
        // The check avoids registering twice; EventBus throws if the same subscriber is registered
        // again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Despite the parameter name, `onPj` passes an order id here, and the dialog is given it as
     * its data.
     */
    public void showSendOrderRemarkDialog(String userId) {
        SendOrderRemarkDialog gratitudeDialog = new SendOrderRemarkDialog();
        gratitudeDialog.setData(userId);
        gratitudeDialog.show(getFragmentManager(), "SendOrderRemarkDialog");
    }

    private void receiveSendOrder(String orderId) {
        // Only state 0 counts as success; it shows a toast and reloads page 1. Other states and
        // network errors give no feedback.
        Utils.receiveSendOrder(orderId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    showToastMessage("确认收货成功");

                    reloadData();

                }
            }
        });
    }


    /**
     * Asks for confirmation, then calls the seller cancel API. On success it sends the cancel MQTT
     * message, shows a loading dialog and reloads page 1; the fetch callbacks hide that dialog
     * again. A non-null failed result shows its message. A null result, `failure` or
     * `parsingError` does nothing.
     */
    private void cancelOrderForSeller(String userId, PzOrderBean foodOrder) {

        new CustomDialog.Builder(getContext())
                .setMessage("取消该订单")
                .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                iOrderModel.cancelBySeller(getContext(), foodOrder.getId(), new AfterRequestSuccessListener<CommonResultData>() {
                    @Override
                    public void success(CommonResultData commonResultData) {
                        if (commonResultData != null && commonResultData.isSuccess()) {
                            MyLog.i("cancelBySeller", "cancelBySeller success");
                            showToastMessage("已取消订单");
                            sendCancelMqtt(userId, foodOrder);
                            showLoadingDialog("数据加载中...");
                            reloadData();
                        } else if (commonResultData != null) {
                            showToastMessage(commonResultData.showMsg());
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
        }).create().show();
    }

    /**
     * Same flow as `cancelOrderForSeller`, but for a buyer cancelling an order already in status
     * "2" through `cancelByBuyerSend`.
     */
    private void cancelOrderForBuyerAfterSend(String userId, PzOrderBean foodOrder) {

        new CustomDialog.Builder(getContext())
                .setMessage("取消该订单")
                .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                iOrderModel.cancelByBuyerSend(getContext(), foodOrder.getId(), new AfterRequestSuccessListener<CommonResultData>() {
                    @Override
                    public void success(CommonResultData commonResultData) {
                        if (commonResultData != null && commonResultData.isSuccess()) {
                            MyLog.i("cancelByBuyerSend", "cancelByBuyerSend success");
                            showToastMessage("已取消订单");
                            sendCancelMqtt(userId, foodOrder);
                            showLoadingDialog("数据加载中...");
                            reloadData();
                        } else if (commonResultData != null) {
                            showToastMessage(commonResultData.showMsg());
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
        }).create().show();
    }

    /**
     * Same flow as `cancelOrderForSeller`, but for a buyer cancelling an order that is not in
     * status "2", through `cancelByBuyer`.
     */
    private void cancelOrderForBuyer(String userId, PzOrderBean foodOrder) {

        new CustomDialog.Builder(getContext())
                .setMessage("取消该订单")
                .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                iOrderModel.cancelByBuyer(getContext(), foodOrder.getId(), new AfterRequestSuccessListener<CommonResultData>() {
                    @Override
                    public void success(CommonResultData commonResultData) {
                        if (commonResultData != null && commonResultData.isSuccess()) {
                            MyLog.i("cancelByBuyerSend", "cancelByBuyerSend success");
                            showToastMessage("已取消订单");
                            sendCancelMqtt(userId, foodOrder);
                            showLoadingDialog("数据加载中...");
                            reloadData();
                        } else if (commonResultData != null) {
                            showToastMessage(commonResultData.showMsg());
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
        }).create().show();
    }


    /**
     * A shared order is cancelled by sending its seller id and clock id. Any other order sends the
     * given user id, the order id and the flag `true`.
     */
    public void sendCancelMqtt(String currentId, PzOrderBean pzOrderBean) {

        if (pzOrderBean.isSharePzOrder()) {  //是否share
            MqttSendCreateUtils.sendCancelOrderMqtt(pzOrderBean.getSellerId(), pzOrderBean.getClockId());
        } else {
            MqttSendCreateUtils.sendCancelOrderSingleMqtt(currentId, pzOrderBean.getId(), true);
        }
    }

    /**
     * Runs on the main thread, because `reloadData` touches views and the scroll listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrder(RefreshOrderEvent message) {
        if (message != null) {
            reloadData();
        }
    }


    @Override
    public void onScrolledState(int scrollState) {

    }

    /**
     * Resets paging, then asks for page "1". Because the page is "1", the post-execute step clears
     * `list` before adding the new records.
     */
    public void reloadData() {
        if (listener != null) {
            listener.reSetData();
        }
        searchData("1");
    }

    @Override
    protected void unBindListener() {
        if (listener != null) {
            recyclerView.removeOnScrollListener(listener);
            listener.unBindListener();
            listener = null;
        }
        swipeRefreshLayout.setOnRefreshListener(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when the page becomes visible with an empty adapter. `mAdapter` is null until
        // `initView` runs, so an early call does nothing.
        if (isVisibleToUser) {
            if (mAdapter != null && mAdapter.getItemCount() == 0) {

                if (listener != null) {
                    listener.reSetData();
                }
                swipeRefreshLayout.setRefreshing(true);
                searchData("1");
            }
        }
    }

    @Override
    protected void getData() {
        // Shows the spinner before the first request so the user sees a load in progress.
        swipeRefreshLayout.setRefreshing(true);
        searchData("1");
        initErrorData();
    }

    @Override
    public void onPause() {
        super.onPause();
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
    public void onLoadMore(int pageSize) {
        searchData("" + pageSize);
    }


    private void searchData(final String pageSize) {
        // Sellers query the seller endpoint. Every other user, whatever `isPassFoodCat` returns,
        // queries the buyer endpoint.
        if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
            getSellerOrder(pageSize);
        } else if (UserManager.getInstance().getUserInfoNew().isPassFoodCat()) {
            getBuyerOrderNew(pageSize);
        } else {
            getBuyerOrderNew(pageSize);
        }
    }


    /**
     * The parameter is a page number. The page size is fixed at 500, so a single page of up to 500
     * orders is asked for each time.
     */
    private void getSellerOrder(String pageSize) {
        Map<String, String> postMap = new ArrayMap<>();
        postMap.put("pageSize", "500");
        postMap.put("pageNum", pageSize);
        if (currentType != -1) {
            postMap.put("statusType4", "" + currentType);
        }
        //orderType 1销售信息 2送货信息
        postMap.put("orderType", "2");
        if (!TextUtils.isEmpty(payType)) {
            postMap.put("payType", payType);
        }
        Utils.getSellerOrderNew(postMap, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hindLoadingDialog();
                // On error it hides the loading dialog and stops the spinner only while the view
                // is active; the list is left as it was.
                MyLog.i("test", "searchPZData錯誤:" + e.toString());
                if (thisViewActive())
                    swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getSellerOrderNew", "onResponse:" + response);
                hindLoadingDialog();
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<PzOrderBean>>() {
                    @Override
                    public List<PzOrderBean> doInBackground(IPublishProgress<Void> iPublishProgress, String... params) {
                        List<PzOrderBean> tempList;
                        tempList = null;
                        if (Utils.getIntStr(JSONUtil.getJSONString("code", params[0])) == 0) {
                            String data = JSONUtil.getJSONString("data", params[0]);
                            if (scrollListener != null) {
                                int totalNum = Utils.getIntStr(JSONUtil.getJSONString("pages", data));
                                scrollListener.setTotalNum(totalNum);
                            }
                            tempList = JSONUtil.getList("records", data, PzOrderBean.class);
                        }
                        return tempList;
                    }
                }).setPostExecute(new IPostExecute<List<PzOrderBean>>() {
                    @Override
                    public void onPostExecute(List<PzOrderBean> tempList) {
                        // A first load or page "1" replaces the list; for example, page "1" with
                        // zero records shows the empty view and clears the rows. A later page that
                        // returns null changes nothing, but still refreshes the adapter.
                        if (scrollListener.isFirst() || "1".equals(pageSize)) {
                            if (tempList == null || tempList.size() == 0) {
                                showEmptyView();
                            } else {
                                hindEmptyView();
                            }
                            list.clear();
                        }
                        if (tempList != null) {
                            list.addAll(tempList);
                        }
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
     * Takes the page number and builds the same request as `getSellerOrder`, but sends it to the
     * buyer endpoint. For example, `currentType` 2 sends `statusType4` "2", while -1 sends no
     * filter.
     */
    private void getBuyerOrderNew(final String pageSize) {
        String id;
        id = "" + currentType;
        Map<String, String> postMap = new ArrayMap<>();
        postMap.put("pageSize", "500");
        postMap.put("pageNum", pageSize);
        postMap.put("orderType", "2");
        if (!TextUtils.isEmpty(id) && !id.equals("-1")) {
            postMap.put("statusType4", id);
        }
        if (!TextUtils.isEmpty(payType)) {
            postMap.put("payType", payType);
        }
        Utils.getBuyerOrderNew(postMap, new ResultCallback<String>() {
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
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<PzOrderBean>>() {

                    @Override
                    public List<PzOrderBean> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                        List<PzOrderBean> tempList;
                        tempList = null;
                        // Same parsing as on the seller path: only `code` 0 gives records and
                        // updates the page count.
                        if (Utils.getIntStr(JSONUtil.getJSONString("code", params[0])) == 0) {
                            String data = JSONUtil.getJSONString("data", params[0]);
                            if (scrollListener != null) {
                                int totalNum = Utils.getIntStr(JSONUtil.getJSONString("pages", data));
                                scrollListener.setTotalNum(totalNum);
                            }
                            tempList = JSONUtil.getList("records", data, PzOrderBean.class);
                        }
                        return tempList;
                    }

                }).setPostExecute(new IPostExecute<List<PzOrderBean>>() {
                    @Override
                    public void onPostExecute(List<PzOrderBean> tempList) {
                        if (scrollListener.isFirst() || "1".equals(pageSize)) {
                            if (tempList == null || tempList.size() == 0) {
                                showEmptyView();
                            } else {
                                hindEmptyView();
                            }
                            list.clear();
                        }
                        if (tempList != null) {
                            list.addAll(tempList);
                        }
                        mAdapter.notifyDataSetChanged();
                        // Reports the finished page to the scroll listener and stops the spinner.
                        addDataComple();
                    }
                }).setViewActive(() -> {
                    return thisViewActive();
                }).start(response);
            }
        });
    }


    /**
     * Tells the scroll listener that a page has arrived, if it is still bound, then ends the
     * refresh spinner.
     */
    protected void addDataComple() {
        if (listener != null) {
            listener.addDataCompare();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    private void initErrorData() {

    }

    @Override
    protected int getFragmentLayout() {
        // Supplies the layout that contains the five views bound by the view-binding class.
        return R.layout.fragment_orderseller_card2;
    }
}
