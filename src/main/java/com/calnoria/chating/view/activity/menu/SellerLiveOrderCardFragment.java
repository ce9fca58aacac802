/*
 * Shows a paged list of orders in a pull-to-refresh list, requesting each page with the fixed type
 * filters given to the constructor and swapping in an empty view when a first page has no rows.
 * The views are built in initView. initListener must run after it, because it uses mAdapter and
 * scrollListener and stores the scroll listener in listener. Every reload path (pull, order
 * events, successful cancel or grade, becoming visible while empty) goes through searchData, which
 * records the page number and calls getSellerOrder. The response is parsed in a MyAsyncTask step,
 * and its post step rewrites the shared list and updates the adapter.
 */
package com.calnoria.chating.view.activity.menu;

import android.content.DialogInterface;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;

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
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MqttSendCreateUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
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

public class SellerLiveOrderCardFragment extends BaseFragment implements MyRecyScollListener.MyScollStateListener{

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_empty_seller)
    View tvEmptyCenter;
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_empty_icon)
    ImageView iv_empty_icon;
    /**
     * Null until initListener copies scrollListener into it, and nulled again by unBindListener,
     * so every use checks it first.
     */
    MyRecyScollListener listener;

    SellerOrderAdapter mAdapter;

    private List<PzOrderBean> list = new ArrayList<>();
    /**
     * The page number last requested; 1 marks a first page, whose rows replace the list.
     */
    private int pageSize = 1;
    /**
     * Sent as the orderType request value and passed to the adapter; 0 when the no-argument
     * constructor is used.
     */
    private int orderType = 0;
    /**
     * Sent as orderType3 only when it is not -1, so the default -1 omits that filter from the
     * request.
     */
    private int orderType3 = -1;

    private IOrderModel iOrderModel = new OrderModel();
    /**
     * Assigned in initView and never cleared; the response handlers read its page total and
     * isFirst() through this field even after listener is nulled.
     */
    MyRecyScollListener scrollListener;

    public SellerLiveOrderCardFragment(){

    }

    public SellerLiveOrderCardFragment(int orderType,int orderType3){
        this.orderType = orderType;
        this.orderType3 = orderType3;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_orderseller_card2;
    }

    @Override
    protected void initView() {
        mAdapter = new SellerOrderAdapter(getContext(),list,orderType,0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);

        // Resets paging and forces pageSize back to 1 before reloading, so the next response
        // replaces the list.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if(scrollListener != null){
                scrollListener.reSetData();
            }
            pageSize = 1;
            reloadData();
        });

        //scroll down to load more
        scrollListener = new MyRecyScollListener(this);
        // Calls addFoodView only when more than one item is shown; with 0 or 1 items nothing is
        // added.
        scrollListener.setToastListener(() -> {
            if(mAdapter != null && mAdapter.getItemCount() > 1){
                mAdapter.addFoodView();
            }
        });
        recyclerView.addOnScrollListener(scrollListener);

        // The empty-state icon depends on the current user's seller power, read once when the view
        // is built.
        if(UserManager.getInstance().getUserInfoNew().isSellerPower()){
            iv_empty_icon.setImageResource(R.mipmap.icon_empty_post_blog);
        }else{
            iv_empty_icon.setImageResource(R.mipmap.icon_empty_invite);
        }
    }

    private void initErrorData() {

    }

    @Override
    protected void initListener() {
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

            // The toast text and the new state both come from isCollect as it was before the
            // request: on an ok response row position is set to !isCollect. Errors and inactive
            // views change nothing.
            @Override
            public void onFavUserClick(boolean isCollect, String userId, int position) {
                Utils.collectUser(userId, new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        if(thisViewActive()){
                            if(Utils.getRestObjectFromString(response).isOk()){
                                showToastMessage(isCollect ? "已取消关注" : "已关注");
                                mAdapter.setCollectUser(position,!isCollect);
                            }
                        }
                    }
                });
            }

            @Override
            public void onCheckGradeClick(String id, String type) {
                checkGrade(id,type);
            }

            @Override
            public void onMenuSwitchClick(String userId, PzOrderBean bean) {
                // The current user's seller power decides which cancel request is sent; both paths
                // confirm in a dialog first.
                if(UserManager.getInstance().getUserInfoNew().isSellerPower()){
                    cancelOrderForSeller(userId, bean);
                }else{
                    cancelOrderForBuyer(userId, bean);
                }
            }

            @Override
            public void msjConfirmOrder(String orderid) {

            }

            @Override
            public void onUserHeadClick(String userId, String name) {
                new Navigator().navigateToUserMenuPage(SellerLiveOrderCardFragment.this.getContext(),userId,name,null);
            }

            @Override
            public void onShowDetail(ImageView view,int orderId, int position) {

            }

            @Override
            public void onEndOrder(PzOrderBean foodOrder) {

            }

            @Override
            public void showLocation(String loLatDouble, String loLngDouble, String name, String address) {

            }

            @Override
            public void onReportPz(PzOrderBean foodOrderBean) {

            }

            @Override
            public void onReportShop(PzOrderBean foodOrderBean) {

            }

            @Override
            public void onManage(PzOrderBean bean) {

            }

            @Override
            public void onManageGradeBuyer(PzOrderBean bean) {

            }
        });
        // The scroll listener added in initView, so reloadData, setUserVisibleHint and
        // unBindListener act on the one that holds the page total and isFirst().
        listener = scrollListener;
        // Replaces the refresh callback set in initView, so a pull now goes through reloadData,
        // which resets listener and requests page 1.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
              reloadData();
            }
        });
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * type must not be null. "1" and "0" pick the two confirmation texts, and any other value
     * shows an empty message but still sends the request with that type. On success the first page
     * is reloaded; a non-success result is shown as a toast; failures and parse errors are
     * ignored.
     */
    private void checkGrade(String id,String type){
        String message;
        if(type.equals("1")){
            message = "确认拒绝该评级？";
        }else if(type.equals("0")){
            message = "确认同意该评级？";
        }else{
            message = "";
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setMessage(message)
                .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                iOrderModel.checkGrade(getContext(), id, type, new AfterRequestSuccessListener<CommonResultData>() {
                    @Override
                    public void success(CommonResultData data) {
                        if(data != null && data.isSuccess()){
                            MyLog.i("cancelBySeller","cancelBySeller success");
                            reloadData();
                        }else if(data != null){
                            showToastMessage(data.showMsg());
                        }
                    }

                    @Override
                    public void failure() {

                    }

                    @Override
                    public void parsingError(String msg) {

                    }
                });
            }
        }).create().show();
    }

    private void cancelOrderForSeller(String userId,PzOrderBean foodOrder){
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setMessage("取消该订单")
                .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // Cancels by the order id; the userId argument is used only for the cancel message
                // sent afterwards.
                iOrderModel.cancelBySeller(getContext(), foodOrder.getId(), new AfterRequestSuccessListener<CommonResultData>() {
                    @Override
                    public void success(CommonResultData data) {
                        if(data != null && data.isSuccess()){
                            MyLog.i("cancelBySeller","cancelBySeller success");
                            showToastMessage("已取消订单");
                            sendCancelMqtt(userId,foodOrder);
                            reloadData();
                        }else if(data != null){
                            showToastMessage(data.showMsg());
                        }
                    }

                    @Override
                    public void failure() {

                    }

                    @Override
                    public void parsingError(String msg) {

                    }
                });
            }
        }).create().show();
    }

    private void cancelOrderForBuyer(String userId,PzOrderBean foodOrder){
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setMessage("取消该订单")
                .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                iOrderModel.cancelByBuyer(getContext(), foodOrder.getId(), new AfterRequestSuccessListener<CommonResultData>() {
                    @Override
                    public void success(CommonResultData data) {
                        if(data != null && data.isSuccess()){
                            MyLog.i("cancelBySeller","cancelBySeller success");
                            showToastMessage("已取消订单");
                            sendCancelMqtt(userId,foodOrder);
                            // Unlike the seller path, this opens a loading dialog; getSellerOrder
                            // closes it with hindLoadingDialog in both its error and response
                            // callbacks.
                            showLoadingDialog("数据加载中...");
                            reloadData();
                        }else if(data != null){
                            showToastMessage(data.showMsg());
                        }
                    }

                    @Override
                    public void failure() {

                    }

                    @Override
                    public void parsingError(String msg) {

                    }
                });
            }
        }).create().show();
    }


    /**
     * Shared orders send the cancel to the seller with the clock id; other orders send a
     * single-order cancel to userId with the order id.
     */
    public void sendCancelMqtt(String userId,PzOrderBean foodOrderBean){
        if(foodOrderBean.isSharePzOrder()){
            MqttSendCreateUtils.sendCancelOrderMqtt(foodOrderBean.getSellerId(),foodOrderBean.getClockId());
        }else{
            MqttSendCreateUtils.sendCancelOrderSingleMqtt(userId,foodOrderBean.getId(),true);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PzChangeEvent(PzChangeModel model) {
        reloadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SingeOrderChangeEvent(SingelOrderChangeModel model) {
        // StringUtils.equals is null-safe, so a null type is ignored; only types "0" and "1"
        // trigger a reload.
        if (StringUtils.equals(model.type, "0")
                || StringUtils.equals(model.type, "1")) {
            reloadData();
        }
    }

    @Override
    protected void getData() {
        // Unlike reloadData, this does not reset the paging listener; it only shows the spinner
        // and asks for page 1.
        swipeRefreshLayout.setRefreshing(true);
        searchData("1");
        initErrorData();
    }

    /**
     * Resets the paging listener and requests page 1. The spinner is left untouched.
     */
    public void reloadData(){
        if(listener !=null){
            listener.reSetData();
        }
        searchData("1");
    }

    @Override
    protected void unBindListener() {
        if(listener != null){
            recyclerView.removeOnScrollListener(listener);
            listener.unBindListener();
            listener=null;
        }
        swipeRefreshLayout.setOnRefreshListener(null);
        // Each registration made in initListener is matched by this single unregister.
        EventBus.getDefault().unregister(this);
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
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Loads only when the page becomes visible with an empty adapter; before initView
            // mAdapter is null, so nothing is requested.
            if(mAdapter != null && mAdapter.getItemCount() == 0){
                if(listener !=null){
                    listener.reSetData();
                }
                swipeRefreshLayout.setRefreshing(true);
                searchData("1");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onScrolledState(int lastVisibleItem) {

    }

    /**
     * The listener's page number is turned into a string here and parsed back into pageSize by
     * searchData.
     */
    @Override
    public void onLoadMore(int pageNo) {
        searchData(String.valueOf(pageNo));
    }

    /**
     * Records the page number before the request, so the response handler can tell a first page
     * (1) from a later one. For example, onLoadMore(3) sets pageSize to 3, and that response is
     * appended.
     */
    private void searchData(String no){
        pageSize = Utils.getIntStr(no);
        getSellerOrder(no);
    }

    /**
     * Every request asks for 500 rows per page and always adds orderType4 "1", plus the page
     * number and the type filters.
     */
    private void getSellerOrder(String pageNum){
        Map<String,String> map = new ArrayMap<>();
        map.put("pageSize","500");
        map.put("pageNum",pageNum);
        map.put("orderType",""+orderType);
        if(orderType3 != -1){
            map.put("orderType3",""+orderType3);
        }
        map.put("orderType4","1");
        Utils.getSellerOrderNew(map, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // The loading dialog is closed in any case, but the spinner is touched only while
                // the view is active.
                hindLoadingDialog();
                MyLog.i("test","searchPZData錯誤:"+e.toString());
                if(thisViewActive())
                    swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getSellerOrderNew","onResponse:"+response);
                // The dialog is closed before parsing starts, so it is not tied to whether the
                // parse succeeds.
                hindLoadingDialog();
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<PzOrderBean>>() {
                    @Override
                    public List<PzOrderBean> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                        // A code of 0 means success. The "pages" value from data becomes the
                        // listener's total, and the "records" array becomes the rows. Any other
                        // code returns null, which the post step treats as no rows.
                        int success = Utils.getIntStr(JSONUtil.getJSONString("code",params[0]));
                        if (success == 0) {
                            String data = JSONUtil.getJSONString("data",params[0]);
                            if(scrollListener != null){
                                int countNumber = Utils.getIntStr(JSONUtil.getJSONString("pages",data));
                                scrollListener.setTotalNum(countNumber);
                            }
                            return JSONUtil.getList("records",data, PzOrderBean.class);
                        }
                        return null;
                    }
                }).setPostExecute(new IPostExecute<List<PzOrderBean>>() {
                    @Override
                    public void onPostExecute(List<PzOrderBean> result) {
                        // On a first page the empty view is toggled and the list is cleared
                        // before the new rows are added; later pages are appended.
                        if(scrollListener.isFirst() || pageSize == 1){
                            if(result == null || result.size() == 0){
                                showEmptyView();
                            }else{
                                hindEmptyView();
                            }
                            list.clear();
                        }
                        // A null result adds nothing: on a first page the list is left cleared and
                        // the empty view stays visible; on a later page the list is left as it was.
                        if(result != null){
                            list.addAll(result);
                        }
                        // Runs for every response, including a null result, and always stops the
                        // spinner.
                        mAdapter.notifyDataSetChanged();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }).setViewActive(() -> thisViewActive())
                        .start(response);
            }
        });
    }

    /**
     * Tells the paging listener that adding is done, through addDataCompare, and stops the
     * spinner; the null check covers the time before initListener and after unBindListener.
     */
    private void addDataOver(){
        if(listener !=null){
            listener.addDataCompare();
        }
        swipeRefreshLayout.setRefreshing(false);
    }
}
