/*
 * Shows the signed-in user's business event orders as a paged, pull-to-refresh list and lets them
 * act on each order. searchData posts the query, parses the JSON reply off the main thread with
 * MyAsyncTask, then replaces the adapter rows for page 1 or appends them for later pages.
 * MyRecyScollListener receives the total page count and calls onLoadMore for further pages.
 * Adapter callbacks open a menu whose options depend on the order status and on whether the user
 * published or joined it, or report departure and arrival. Each successful action, and each
 * location or refresh event from EventBus, reloads page 1.
 */
package com.calnoria.chating.view.pz;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.Interface.OnSelectListener;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.model.user.UserLocation;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.DistanceUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.order.RefreshOrderEvent;
import com.calnoria.chating.view.order.report.CompaintMutliUserActivity;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.ConfirmDialog;
import com.calnoria.chating.view.selfview.dialog.SelectDefaultTagDialog;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.pz.IPzModel;
import com.calnoria.network.api.pz.PzModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the adapter's item listener (onManage, onAddOrderArrive) and as the scroll listener's
 * state callback (onLoadMore, onScrolledState).
 */
public class PzBusinessOrderFragment2 extends BaseFragment implements PzBusinessOrderAdapter.ItemClickListener, MyRecyScollListener.MyScollStateListener {

    /**
     * Created in initListener and set to null in unBindListener, so every use checks for null
     * first, including the background parse that copies it to a local.
     */
    MyRecyScollListener listener;
    @BindView(R.id.srl_pz)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty_search)
    LinearLayout ll_empty_search;
    @BindView(R.id.tv_empty_center)
    TextView tv_empty_center;
    @BindView(R.id.ll_tab)
    View ll_tab;
    @BindView(R.id.rv_pz)
    RecyclerView recyclerView;
    private PzBusinessOrderAdapter mAdapter;
    @BindView(R.id.tv_post)
    TextView tv_post;
    @BindView(R.id.tv_join)
    TextView tv_join;
    @BindView(R.id.view_join_tab)
    View view_join_tab;
    @BindView(R.id.view_post_tab)
    View view_post_tab;

    private String userId;
    /**
     * Sent as the "orderType" request parameter. initView forces 3 for users without business auth
     * and hides the tab bar, so those users cannot switch back to 1.
     */
    private int orderType = 1;//商家 1.发布  3.参与

    /**
     * Used for the pause/resume update and for batch member-status changes. Dissolving and arrival
     * reports go through Utils instead.
     */
    private IPzModel iPzModel = new PzModel();//约局操作接口

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_pz_order_business2;
    }

    @Override
    protected void initView() {
        // Registration here is matched by unregister in onDestroy. EventBus throws if the same
        // subscriber registers twice, so initView must not run again on this instance before
        // onDestroy.
        EventBus.getDefault().register(this);

        // Only fills userId when it is empty. searchData reads it from SPManager again on every
        // call.
        if(TextUtils.isEmpty(userId)){
            userId = SPManager.getCurrentUserId(getContext());
        }
        // Business-authenticated users see the posted/joined tab bar and start on posted orders
        // (1). Everyone else is fixed to joined orders (3).
        boolean businessAuth = UserManager.getInstance().getUserInfoNew().isBusinessAuth();
        if(businessAuth){
            ll_tab.setVisibility(View.VISIBLE);
            orderType = 1;
        }else{
            ll_tab.setVisibility(View.GONE);
            orderType = 3;
        }
        // Resets the scroll listener's paging state before reloading page 1, so load-more counting
        // starts again from the first page.
        refreshLayout.setOnRefreshListener(() -> {
            if (listener != null) {
                listener.reSetData();
            }
            searchData(1);
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created once here. searchData later fills it with removeAll/setData or
        // addAll.
        mAdapter = new PzBusinessOrderAdapter();
        mAdapter.setItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * @Description: 搜索订单
     */
    private void searchData(int pageNum)  {
        userId = SPManager.getCurrentUserId(getContext());
        ArrayMap<String,String> map = new ArrayMap<>();
        // Requests 200 records per page. pageNum is 1-based, and the value 1 means "replace the
        // list" in onPostExecute below.
        map.put("pageSize","200");
        map.put("pageNum",pageNum+"");
        map.put("stType","1");//搜索 该约局 订单
        map.put("orderType",orderType+"");
        // On error the spinner and loading dialog are cleared, so the screen does not stay busy.
        // The list content is left unchanged.
        Utils.GetDefaultMapJsonRequest(map,"/product/shareTables/st2/page2user",new ResultCallback<String>(){

            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test","response錯誤:"+e.toString());
                refreshLayout.setRefreshing(false);
                hindLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getMyOrderCardInfo","response:"+response);
                // Parsing runs in the background. The UI update runs in setPostExecute, because
                // adapter and view changes belong on the main thread.
                MyAsyncTask.<String,Void,List<PzOrderBean>>newBuilder()
                        .setDoInBackground(new IDoInBackground<String,Void,List<PzOrderBean>>(){
                            @Override
                            public List<PzOrderBean> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                                List<PzOrderBean> data = null;
                                String code = JSONUtil.getJSONString("code",params[0]);
                                // A non-zero "code" leaves data null. On page 1 that shows the
                                // empty view; on later pages it is passed to addAll.
                                if(Integer.parseInt(code)==0){
                                    String d = JSONUtil.getJSONString("data",params[0]);
                                    // "pages" is the server's total page count. The listener uses
                                    // it to decide whether more pages can be loaded.
                                    int countPage = Utils.getIntStr(JSONUtil.getJSONString("pages",d));
                                    // Copied to a local because unBindListener may set the field
                                    // to null on the main thread while this runs in the
                                    // background.
                                    MyRecyScollListener scrollListener = listener;
                                    if(scrollListener != null) {
                                        scrollListener.setTotalNum(countPage);
                                    }
                                    data =  JSONUtil.getList("records",d, PzOrderBean.class);
                                }
                                return data;
                            }
                        })
                        .setPostExecute(new IPostExecute<List<PzOrderBean>>(){
                            @Override
                            public void onPostExecute(List<PzOrderBean> pzOrderBeans) {
                                // Page 1 clears old rows and toggles the empty view. Example:
                                // after scrolling to page 3, a pull-to-refresh calls
                                // searchData(1), which wipes all three pages of rows and shows
                                // only fresh page 1 data.
                                if(pageNum==1){
                                    mAdapter.removeAll();
                                    if(pzOrderBeans==null||pzOrderBeans.size()==0){
                                        showEmptyView();
                                    }else{
                                        hindEmptyView();
                                    }
                                    mAdapter.setData(pzOrderBeans);

                                }else{
                                    // Later pages are appended without touching the empty view,
                                    // which keeps the state set by page 1.
                                    mAdapter.addAll(pzOrderBeans);
                                }
                                refreshLayout.setRefreshing(false);
                                hindLoadingDialog();
                                // Runs after the adapter is updated, so the listener compares the
                                // freshly loaded row count against the total pages.
                                addDataCompare();
                            }
                        })
                        .setViewActive(() -> thisViewActive())
                        .start(response);

            }
        });
    }
    /***
     * 用于滚动事件监听时 判定是否要显示加载更多，或者提示没有更多了
     */
    private void addDataCompare() {
        // Returns early if the view has already been released, so callbacks that arrive late do
        // not touch it.
        if(recyclerView==null)
            return;
        // Lets the scroll listener decide between offering "load more" and reporting that nothing
        // is left.
        if(listener!=null)
            listener.addDataCompare();
        refreshLayout.setRefreshing(false);
    }

    /**
     * orderType is set before searchData(1) because the request reads it. The tab styling swaps
     * the checked and unchecked look between the two tabs.
     */
    @OnClick({R.id.ll_join_tab, R.id.ll_post_tab})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ll_join_tab:
                orderType = 3;
                UiUtils.setUnCheckTextView12(tv_post,view_post_tab,getActivity());
                UiUtils.setCheckTextView12(tv_join,view_join_tab,getActivity());
                searchData(1);
                break;
            case R.id.ll_post_tab:
                orderType = 1;
                UiUtils.setCheckTextView12(tv_post,view_post_tab,getActivity());
                UiUtils.setUnCheckTextView12(tv_join,view_join_tab,getActivity());
                searchData(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListener() {
        // The listener holds this fragment as its state callback and calls onLoadMore with the
        // next page number.
        listener = new MyRecyScollListener(this);
        recyclerView.addOnScrollListener(listener);
        listener.setToastListener(new MyRecyScollListener.ToastListener() {
            @Override
            public void onEndToast() {
                mAdapter.getItemCount();
            }
        });
    }

    @Override
    protected void unBindListener() {
        // Detaches the listener from the RecyclerView first, then clears the listener's own
        // callback reference, then drops the field.
        if(recyclerView!=null)
            recyclerView.removeOnScrollListener(listener);
        if(listener!=null) {//解除回调接口的引用，否则产生内存泄漏
            listener.unBindListener();
            listener = null;
        }
    }

    @Override
    public void onScrolledState(int newState) {

    }


    @Override
    protected void getData() {
        // Initial load of the first page, triggered by BaseFragment.
        searchData(1);
    }

    @Override
    protected void showEmptyView() {
        // Shows the empty-result layout when page 1 returns no records.
        ll_empty_search.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hindEmptyView() {
        ll_empty_search.setVisibility(View.GONE);
    }


    /**
     * @Description: 获取定位信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLocation(final UserLocation model) {
        // A location update triggers a page-1 reload. It is posted to the main looper with a 300
        // ms delay instead of reloading inline.
        MyLog.i("testPzFragment","返回定位数据："+model.city);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                searchData(1);
            }
        }, 300);
    }

    /**
     * @Description: 刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrder(final RefreshOrderEvent model) {
        // Order changes made on other screens arrive as RefreshOrderEvent and reload page 1 after
        // the same 300 ms delay.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                searchData(1);
            }
        }, 300);
    }


    @Override
    public void onLoadMore(int nextPage) {
        // Called by MyRecyScollListener when the user scrolls to the end. nextPage is greater than
        // 1, so the results are appended.
        searchData(nextPage);
    }

    /**
     * 订单管理菜单
     * @param pzOrderBean
     */
    @Override
    public void onManage(PzOrderBean pzOrderBean) {
        //状态为5、6、7、3、10时只可投诉
        if(pzOrderBean.status.equals("5")||
                pzOrderBean.status.equals("6")||
                pzOrderBean.status.equals("7")||
                pzOrderBean.status.equals("3")||
                pzOrderBean.status.equals("10")){
            // The menu has a single entry, so position 0 is the complaint action.
            SelectDefaultTagDialog dialog = SelectDefaultTagDialog.getInstance(new String[]{"投诉"},0);
            dialog.setOnSelectListener(new OnSelectListener() {
                @Override
                public void onSelect(int position, String str) {
                    if(position==0) {//投诉
                        // If omsOrderVo is null, stId keeps whatever value the list item already
                        // had when the complaint screen opens.
                        if(pzOrderBean.omsOrderVo!=null){ //投诉前赋值stId
                            pzOrderBean.stId = pzOrderBean.omsOrderVo.stId;
                        }
                        CompaintMutliUserActivity.jumpActivity(getContext(), pzOrderBean);
                    }
                }
            });
            dialog.show(getFragmentManager(), "hint");
        }else{
            //1.发布人 对自己发布的   解散活动、暂停/开启、投诉
            if(pzOrderBean.userVo.userId.equals(SPManager.getCurrentUserId(AndroidApplication.getContext()))){
                // Publisher menu: position 0 dissolves the event, 1 toggles joining (its label
                // reads "pause joining" while open and "open activity" while paused), and 2 files
                // a complaint.
                SelectDefaultTagDialog dialog = SelectDefaultTagDialog.getInstance(new String[]{"解散活动",pzOrderBean.isOpen?"暂停加入":"开启活动","投诉"},0);
                dialog.setOnSelectListener(new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String str) {
                        if(position==0) {//解散
                            // Dissolving always asks for confirmation, then calls stopPunching
                            // with the order id.
                            CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
                            builder.setMessage("解散该企业活动，同步解散人脉圈")
                                    .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setPositiveButton("确认解散", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            stopPunching(pzOrderBean.id);
                                        }
                                    }).create().show();
                        }else if(position==1){//暂停/开启，只修改isOpen
                            // Pausing an open event asks for confirmation first. Reopening a
                            // paused one calls pauseTables immediately.
                            if(pzOrderBean.isOpen) {
                                CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
                                builder.setMessage("暂停该企业活动申请")
                                        .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                pauseTables(pzOrderBean);
                                            }
                                        }).create().show();
                            }else{
                                pauseTables(pzOrderBean);
                            }
                        }else if(position==2){//投诉
                            if(pzOrderBean.omsOrderVo!=null){ //投诉前赋值stId
                                pzOrderBean.stId = pzOrderBean.omsOrderVo.stId;
                            }
                            CompaintMutliUserActivity.jumpActivity(getContext(), pzOrderBean);
                        }
                    }
                });
                dialog.show(getFragmentManager(), "hint");
            }else{//2.参与人  获取约局详情，按当前用户的memberStatus显示操作

                // For a member, the detail is fetched to read the current memberStatus. If the
                // state is non-zero, the detail is missing or memberStatus is empty, no menu
                // appears. Errors are ignored.
                Utils.getPzById(pzOrderBean.id, new ResultCallback<String>(){

                    @Override
                    public void onResponse(String response) {
                        MyLog.i("getPzByIdMemberFragment","getPzById info:"+response);
                        RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                        int state = restObjectModel.getState();
                        if(state==0) {
                            punchMainInfo data = JSONUtil.getData("data", response, punchMainInfo.class);
                            if(data!=null&&data.omsOrderVo!=null&&!TextUtils.isEmpty(data.omsOrderVo.memberStatus)){
                                String statusStr = data.omsOrderVo.memberStatus;
                                String finalStatusStr = null;
                                // Statuses other than 0 and 1 give a read-only status line plus a
                                // complaint entry. For example, "2" shows the seats-full text, "3"
                                // says you left, "4" says the publisher removed you, "6" says you
                                // cancelled, and any other code shows the seats-full text.
                                if(!TextUtils.isEmpty(statusStr)&&!(statusStr.equals("0")||statusStr.equals("1"))){//非申请中、已通过：显示状态和投诉
                                    if(statusStr.equals("0")){
                                        finalStatusStr = "申请审核中";
                                    }else if(data.omsOrderVo.memberStatus.equals("2")) {
                                        finalStatusStr = "该企业活动席位已满，下次早点来~";
                                    }else if(data.omsOrderVo.memberStatus.equals("3")) {
                                        finalStatusStr = "您已退出本次企业活动";
                                    }else if(data.omsOrderVo.memberStatus.equals("4")) {
                                        finalStatusStr = "您已被发布人移除本次活动";
                                    }else if(statusStr.equals("6")){
                                        finalStatusStr = "您已取消申请";
                                    }else{
                                        finalStatusStr = "该企业活动席位已满，下次早点来～";
                                    }
                                    // Every branch above sets a non-empty text, so this menu has
                                    // two entries here, and position 1 is the complaint.
                                    SelectDefaultTagDialog dialog = SelectDefaultTagDialog.getInstance(!TextUtils.isEmpty(finalStatusStr)?new String[]{finalStatusStr,"投诉"}:new String[]{"投诉"},0);
                                    // A copy is needed because the anonymous listener can only
                                    // capture effectively final locals.
                                    String finalStatusStr2 =finalStatusStr;
                                    dialog.setOnSelectListener(new OnSelectListener() {
                                        @Override
                                        public void onSelect(int position, String str) {
                                            // stId is copied for any tap, including a tap on the
                                            // status line. Only the complaint position opens the
                                            // complaint screen.
                                            if(pzOrderBean.omsOrderVo!=null){ //投诉前赋值stId
                                                pzOrderBean.stId = pzOrderBean.omsOrderVo.stId;
                                            }
                                            if(TextUtils.isEmpty(finalStatusStr2)) {//纯投诉
                                                if(position==0) {
                                                    CompaintMutliUserActivity.jumpActivity(getContext(), pzOrderBean);
                                                }
                                            }else{
                                                if(position==1) {//投诉
                                                    CompaintMutliUserActivity.jumpActivity(getContext(), pzOrderBean);
                                                }
                                            }
                                        }
                                    });
                                    dialog.show(getFragmentManager(), "hint");
                                }else{
                                    // Status "0" (applying) offers cancelling the application; "1"
                                    // (approved) offers leaving. The confirmation text follows the
                                    // same split.
                                    SelectDefaultTagDialog dialog = SelectDefaultTagDialog.getInstance(new String[]{statusStr.equals("0")?"取消活动申请":"退出活动","投诉"},0);
                                    dialog.setOnSelectListener(new OnSelectListener() {
                                        @Override
                                        public void onSelect(int position, String str) {
                                            if(position==0) {//取消申请或退出
                                                CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
                                                builder.setMessage(statusStr.equals("1")?"退出该企业活动":"取消该企业活动申请")
                                                        .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        })
                                                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                // Passes the member record id from the fetched
                                                                // detail, not the order id. dealBatch turns status
                                                                // "0" into "6" and "1" into "3".
                                                                dealBatch(statusStr,data.omsOrderVo.id);
                                                                dialog.dismiss();
                                                            }
                                                        }).create().show();
                                            }else if(position==1) {//投诉
                                                if(pzOrderBean.omsOrderVo!=null){ //投诉前赋值stId
                                                    pzOrderBean.stId = pzOrderBean.omsOrderVo.stId;
                                                }
                                                CompaintMutliUserActivity.jumpActivity(getContext(), pzOrderBean);
                                            }
                                        }
                                    });
                                    dialog.show(getFragmentManager(), "hint");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {

                    }
                });
            }
        }
    }

    @Override
    public void onAddOrderArrive(PzOrderBean pzOrderBean, int type) {
        // type 0 reports departure and type 1 reports arrival, judging by the toasts shown on
        // success.
        addOrderArrive(getContext(), pzOrderBean, type);
    }

    /**
     * @Description: 出发和到达
     */
    private void addOrderArrive(final Context context, PzOrderBean pzOrderBean, final int type) {
        // This preference file supplies the last stored latitude and longitude, which are sent
        // with the report.
        SharedPreferences preferences = context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
        // Only arrival (type 1) is gated by the GPS and distance checks. Departure goes straight
        // to the request.
        if (type == 1) {
            // 判断gps是否打开，没有打开则提示打开
            if((!PremissionNewUtils.isOPen2(context))){
                // With GPS off, a non-cancelable dialog offers the system location settings. The
                // method returns without reporting, so the user must tap again after enabling GPS.
                final Dialog dialog = new CustomDialog.Builder(context).setTitle("开启位置")
                        .setMessage("开启位置后确认到达")
                        .setNegativeButton("稍后", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("开启", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                //  调用系统设置打开gps
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                context.startActivity(intent);
                            }
                        }).create();
                dialog.setCancelable(false);
                dialog.show();
                return;
            }

            // The distance comes from the shop location, then the second shop, then the order's
            // own coordinates. If none exist it stays 0 and the check passes.
            long distance = 0;
            // 如果没有到达目的地300米内，则提示
            if(pzOrderBean.umsShopVo != null){
                distance = DistanceUtils.getDistance(context, pzOrderBean.umsShopVo.longitude, pzOrderBean.umsShopVo.latitude);
            }
            else if(pzOrderBean.umsShopVo1 != null){
                distance = DistanceUtils.getDistance(context, pzOrderBean.umsShopVo1.longitude, pzOrderBean.umsShopVo1.latitude);
            }
            else{
                if(!TextUtils.isEmpty(pzOrderBean.longitude) && !TextUtils.isEmpty(pzOrderBean.latitude))
                    distance = DistanceUtils.getDistance(context, pzOrderBean.longitude, pzOrderBean.latitude);
            }

            // The message treats the value as metres. Example: 450 blocks the report, while 300 or
            // 120 lets it through.
            if(distance > 300){
                final Dialog dialog = new ConfirmDialog.Builder(context)
                        .setMessage(
                                "我已到达现场\n" +
                                        "系统检测到距离目的地大于300米，" +
                                        "请在距目的地小于300米再操作。")
                        .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                dialog.show();
                return;
            }

        }

        // The address fields come from SPManager, and the coordinates fall back to "" if none were
        // ever stored.
        ArrayMap<String,String> map = new ArrayMap<>();
        map.put("province", SPManager.getCurrentUserProvince(context));
        map.put("address", SPManager.getCurrentUserPoi(context));
        map.put("city", SPManager.getCurrentUserCity(context));
        map.put("town", SPManager.getCurrentUserTown(context));
        map.put("latitude",preferences.getString("USER_LATITUDE",""));
        map.put("longitude",preferences.getString("USER_LONGITUDE",""));
        // omsOrderVo must be non-null here because its id is read without a check.
        map.put("orderId",pzOrderBean.omsOrderVo.id);
        map.put("type",type+"");
        Utils.addOrderArrive(map, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(final String response) {
                MyLog.i("addOrderArrive","onResponse:"+response);
                RestObjectModel model = Utils.getRestObjectFromString(response);
                // The toast depends on type. Any successful report, whatever its type, reloads
                // page 1 so the item's status updates.
                if(model.isOk()){
                    if(type == 0){
                        ToastUtils.showToast(context,"我已出发");
                    }else if(type == 1){
                        ToastUtils.showToast(context,"我已到达");
                    }
                    searchData(1);
                }
            }
        });
    }

    /**
     * 暂停或开启约局
     */
    private void pauseTables(PzOrderBean pzOrderBean){
        JSONObject data = new JSONObject();
        try {
            // The body carries the negated flag: an open event is sent isOpen=false, and a paused
            // one is sent true.
            data.put("isOpen",!pzOrderBean.isOpen);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        iPzModel.updateTables(AndroidApplication.getContext(), pzOrderBean.id, data, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData result) {
                if(result==null||!result.isSuccess())
                    return;
                // The local flag flips only after the server reports success, so the toast text
                // reflects the new state before the reload.
                pzOrderBean.isOpen = !pzOrderBean.isOpen;
                showToastMessage(pzOrderBean.isOpen?"已恢复该企业活动申请":"已暂停该企业活动申请");
                searchData(1);
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String message) {
                // Parse failures surface the server or parser message to the user.
                showToastMessage(message);
            }
        });
    }

    /**
     * 解散活动
     * @param pzId
     */
    private void stopPunching(String pzId){
        // Dissolving uses the order id. Success shows a toast and reloads page 1; otherwise the
        // server's message is shown.
        Utils.stopPunching(pzId, new ResultCallback<String>(){

            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);

                if (restObjectModel.isOk()) {
                    showToastMessage("已解散");
                    searchData(1);
                }else{
                    showToastMessage(restObjectModel.getMessage());
                }
            }
        });
    }

    /**
     * 取消申请企业活动
     * 退出企业活动
     */
    private void dealBatch(String status, String idParam){
        // The batch API takes an array, and here it holds the one member record id.
        JSONArray ids = new JSONArray();
        ids.put(idParam);
        String newStatus;
        // Maps the current member status to the requested one: applying "0" becomes cancelled "6",
        // and approved "1" becomes exited "3". Any other input sends an empty status.
        if(status.equals("0")){//审核中 取消申请
            newStatus = "6";
        }else if(status.equals("1")){
            newStatus = "3";
        }else{
            newStatus = "";
        }
        String finalStatus = newStatus;
        iPzModel.dealMemberBatch(finalStatus,ids, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData result) {
                if(result==null||!result.isSuccess())
                    return;
                // The toast follows the requested status. Every successful call reloads page 1,
                // even when no toast is shown.
                if(finalStatus.equals("3")){
                    showToastMessage("已退出");
                }else if(finalStatus.equals("6")){
                    showToastMessage("已取消申请");
                }
                searchData(1);
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String message) {
                showToastMessage(message);
            }
        });
    }
}
