/*
 * Shows each participant's ordered dishes for a shared-table, group-buy, booking or rating order,
 * and lets the current user add or remove dishes, pay for unpaid items, join, cancel, or act on a
 * rating. The intent extras read in initIntent decide which BaseMenuFoodDataManage subclass
 * initView creates. onResume and getData ask that manager for detail data by stId, or by orderId
 * when stId is empty. The manager answers through showDetailDatas, which replaces the shared list
 * the adapter draws, fetches issueOrder, and sets every action button's visibility and click
 * handler from the participants' fields. Adapter clicks arrive through the ItemClickListener
 * methods, which record pending changes in menuCardChanges and post them. EventBus, pay results
 * and pull-to-refresh all end in refershData, which drops pending edits and reloads.
 */
package com.calnoria.chating.view.activity.issue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.dataNew.ShopData;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.event.PzChangeModel;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.MenuCardChange;
import com.calnoria.chating.model.menu.MenuFoodOrder;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.menu.SelectFoodOver;
import com.calnoria.chating.model.publish.MqttModel;
import com.calnoria.chating.model.publish.MqttModelGet;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.MenuFoodDataManage.BaseMenuFoodDataManage;
import com.calnoria.chating.tools.MenuFoodDataManage.MenuBookDataManage;
import com.calnoria.chating.tools.MenuFoodDataManage.MenuOrderCombinaDataManage;
import com.calnoria.chating.tools.MenuFoodDataManage.PunchCombinaDataManage;
import com.calnoria.chating.tools.MenuFoodDataManage.PunchCombinaMenuDataManage;
import com.calnoria.chating.tools.MyBigDecimalUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.DistanceUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.menu.UserRecipeActivity;
import com.calnoria.chating.view.adapter.punch.DishesDetailsAdapter;
import com.calnoria.chating.view.pj.PjActivity;
import com.calnoria.chating.view.pj.PjShowActivity;
import com.calnoria.chating.view.pz.business.PzBusinessDetailActivity;
import com.calnoria.chating.view.pz.business.data.SharePzBusinessData;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.dialog.ConfirmDialog;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.order.IOrderModel;
import com.calnoria.network.api.order.OrderModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves two roles. It receives the adapter's row clicks through
 * DishesDetailsAdapter.ItemClickListener, and it receives the manager's results through
 * UpDateViewIntface. Data therefore flows activity → manager → activity callback → adapter.
 */
public class ShowAllFoodListForWatch extends BaseActivity implements DishesDetailsAdapter.ItemClickListener,
        BaseMenuFoodDataManage.UpDateViewIntface {

    @BindView(R.id.top_title)
    TextView topTitle;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    /**
     * Built in initView over the field list, so the adapter and this class share one list object.
     * showDetailDatas must clear and refill it in place rather than assign a new list, or the
     * adapter would keep drawing the old rows.
     */
    DishesDetailsAdapter menuAdapter;
    // =0(订单拼桌)，=1(拼桌)，=2（单次拼桌）,=3（外卖点单），=4（外卖自助点单）  =5(订单拼团)  =6(定制拼团)
    private int dataType = 0;
    private boolean isShowDetail;
    /**
     * With fromOrder true, isPz and isPj only choose the title text in initView. isPj is also
     * handed to the adapter.
     */
    private boolean fromOrder;//来自订单
    private boolean isPz;
    private boolean isPj;
    /**
     * Filled from the intent extra, but showDetailDatas declares its own local status, so that
     * method never reads this field.
     */
    private String status;



    /**
     * Both coordinates are read once from SPManager in initIntent as strings. They are sent
     * unchanged to Utils.orderConfirm when the user confirms arrival, so that call uses the last
     * stored position, not a fresh location.
     */
    String longitude;
    String latitude;

    @BindView(R.id.ll_join_punch)
    View llJoinPunch;


    @BindView(R.id.iv_right)
    ImageView tbnSwitch;

    @BindView(R.id.tv_pj_use)
    TextView tv_pj_use;
    @BindView(R.id.tv_pj_cancel_order_buyer)
    TextView tv_pj_cancel_order_buyer;
    @BindView(R.id.tv_pj_status)
    TextView tv_pj_status;
    @BindView(R.id.tv_pj_diancai)
    TextView tv_pj_diancai;
    @BindView(R.id.layout_isPz)
    LinearLayout layout_isPz;
    @BindView(R.id.layout_isPj)
    LinearLayout layout_isPj;
    @BindView(R.id.tv_seller_pj_agree)
    TextView tv_seller_pj_agree;
    @BindView(R.id.tv_seller_pj_refuse)
    TextView tv_seller_pj_refuse;
    @BindView(R.id.tv_seller_pj_control)
    RelativeLayout tv_seller_pj_control;
    @BindView(R.id.tv_go_pay)
    TextView tv_go_pay;
    @BindView(R.id.tv_pz_diancai)
    TextView tv_pz_diancai;
    @BindView(R.id.tv_cancel_seller_order)
    TextView tv_cancel_seller_order;


    @BindView(R.id.tv_pz_operate)
    TextView tv_pz_operate;

    /**
     * When stId is non-empty it takes priority over orderId for loading details and for getPzById.
     * orderId is still the id used for cancelling, confirming arrival, opening rating pages and
     * matching refresh events.
     */
    private String orderId;
    private String stId;

    /**
     * Pending per-dish edits from the current editing session. Null means no session has started.
     * initMyNoPaidInfo creates it on the first onDelClick, and refershData or cancelFoodCommit set
     * it back to null. Entries are found again through getPositionForList.
     */
    List<MenuCardChange> menuCardChanges;

    @BindView(R.id.ll_master_change)
    LinearLayout llCommitChange;
    @BindView(R.id.tv_change_desc)
    TextView tvChangeDesc;
    @BindView(R.id.tv_change_desc_price)
    TextView tvChangeDescPrice;

    /**
     * Created only in delFoodCommit on the no-payment path and closed in
     * updataFoodForNoPaySuccess. That callback checks it for null because the dialog may never
     * have been shown.
     */
    LoadingDialog loadingDialog;

    /**
     * Every button bound here first passes the TimeUtils.isFastClick guard, so a second tap in
     * quick succession is dropped before any branch runs.
     */
    @OnClick({R.id.top_plane, R.id.tv_join_punch,R.id.iv_right,R.id.tv_cancel_seller_order,R.id.tv_commit_change,R.id.tv_change_cancel})
    void itemClick(View view) {
        if (TimeUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.top_plane:
                onBackPressed();
                break;

            case R.id.iv_right:
                // issueOrder is only set once a getPzById response has arrived, so a share tap
                // before that point does nothing.
                if(issueOrder == null){
                    return;
                }
                ShareModel shareModel = new ShareModel();
                shareModel.issueOrder = issueOrder;
                shareModel.entityType = String.valueOf(43);
                new Navigator().navigateToSharePage(this,shareModel,null);
                break;
            case R.id.tv_join_punch:
                baseDataManage.joinPunch();
                break;
            // Hides the change bar first, then discards the pending edits and resets the adapter's
            // counts. Nothing is sent to the server on this path.
            case R.id.tv_change_cancel:
                showCommitChange(false);
                cancelFoodCommit();
                break;
            // Sends the pending edits, either to a pay page or directly to the manager, depending
            // on the mode and on whether anything was added.
            case R.id.tv_commit_change:
                delFoodCommit();
                break;
            case R.id.tv_cancel_seller_order:
                cancelOrderForSeller();
                break;
            default:
                break;
        }

    }
    /**
     * Assigned in initView from fromOrder and dataType. No branch there matches dataType 3 or 4
     * when fromOrder is false, so in that case it stays null. initListener, unBindListener and the
     * event handlers check for null before using it.
     */
    BaseMenuFoodDataManage baseDataManage;

    /**
     * Passed to every pay page this screen opens. onActivityResult compares the returned request
     * code with it before treating the result as a finished payment.
     */
    private final int RequestCode_PayAddFood = 0x0102;

    /**
     * A snapshot of the current user's unpaid count and price, taken once per editing session in
     * initMyNoPaidInfo. notifyChangeDesc adds it to the add totals, and delFoodCommit treats any
     * positive count as an addition that needs payment.
     */
    private int myNoPaidNum;
    private double myNoPaidPrice;


    /**
     * Entry point for the mode-driven screen. stId is not set, so details load by orderId, and
     * dataType picks the data manager in initView.
     */
    public static Intent getCallingIntent(Context context,
                                          final String orderId, int dataType,boolean isShowDetail) {
        Intent intent = new Intent(context, ShowAllFoodListForWatch.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("dataType", dataType);
        intent.putExtra("isShowDetail", isShowDetail);

        return intent;
    }
    private PzOrderBean pzOrderBean;
    /**
     * Same as the three-argument variant, plus isPj and a Serializable PzOrderBean. initIntent
     * reads the bean back with getSerializableExtra.
     */
    public static Intent getCallingIntent(Context context,
                                          final String orderId, int dataType,boolean isShowDetail,boolean isPj,PzOrderBean pzOrderBean) {
        Intent intent = new Intent(context, ShowAllFoodListForWatch.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("dataType", dataType);
        intent.putExtra("isShowDetail", isShowDetail);
        intent.putExtra("isPj", isPj);
        intent.putExtra("pzOrderBean", pzOrderBean);

        return intent;
    }


    /**
     * Entry point from an order. No dataType extra is written, so initIntent reads 0. fromOrder
     * true still makes initView choose PunchCombinaDataManage instead of the booking manager that
     * dataType 0 would give.
     */
    public static Intent getCallingIntent(Context context,String stId,
                                          final String orderId,boolean fromOrder,boolean isPz,String status, boolean isPj) {
        Intent intent = new Intent(context, ShowAllFoodListForWatch.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("stId", stId);
        intent.putExtra("fromOrder", fromOrder);
        intent.putExtra("isPz",isPz);
        
        intent.putExtra("isPj",isPj);
        intent.putExtra("status",status);

        return intent;
    }

    public static Intent getCallingIntent(Context context,String stId,
                                          final String orderId,boolean fromOrder,boolean isPz,String status, boolean isPj,PzOrderBean pzOrderBean) {
        // Intent.putExtra returns the same Intent, so this variant reuses the seven-argument
        // builder and only adds the PzOrderBean extra.
        return getCallingIntent(context, stId, orderId, fromOrder, isPz, status, isPj).putExtra("pzOrderBean", pzOrderBean);
    }

    /**
     * Each predicate below compares dataType with exactly one value of the table documented on the
     * field. The value is only ever written in initIntent.
     */
    public boolean isPzModel() {
        return dataType == 1;
    }

    public boolean isBookModel() {
        return dataType == 0;
    }

    public boolean isSingleOnce() {
        return dataType == 2;
    }

    public boolean isOutFoodModel() {
        return dataType == 3;
    }

    public boolean isOutFoodSelfModel() {
        return dataType == 4;
    }
    public boolean isCombinaTion() {// 订单拼团
        return dataType == 5;
    }
    public boolean isCombinaMenu() { // 定制拼团
        return dataType == 6;
    }

    @Override
    protected int getContentViewID() {
        // Switches the status bar to light mode as a side effect before handing back the layout
        // id.
        setStatusBarLightMode(true);
        return R.layout.activity_show_all_food_watch;
    }

    @Override
    protected void initIntent() {
        // Missing extras fall back to these defaults: null strings, dataType 0, all flags false
        // and a null pzOrderBean. getData and onResume therefore fall back to orderId when no stId
        // was passed.
        orderId = getIntent().getStringExtra("orderId");
        stId = getIntent().getStringExtra("stId");

        dataType = getIntent().getIntExtra("dataType", 0);
        isShowDetail = getIntent().getBooleanExtra("isShowDetail", false);
        fromOrder = getIntent().getBooleanExtra("fromOrder", false);
        isPz = getIntent().getBooleanExtra("isPz", false);
        isPj = getIntent().getBooleanExtra("isPj", false);
        status = getIntent().getStringExtra("status");
        pzOrderBean  = (PzOrderBean)getIntent().getSerializableExtra("pzOrderBean");
        longitude = SPManager.getLongitude(this);
        latitude = SPManager.getLatitude(this);

    }

    @Override
    protected void initView() {
        // The adapter receives the still-empty shared list. It is filled later by showDetailDatas.
        menuAdapter = new DishesDetailsAdapter(this, list, this,isPj);
        recyclerView.setAdapter(menuAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The right toolbar icon is turned into a share button in every mode. Its handler in
        // itemClick needs issueOrder to be loaded.
        tbnSwitch.setVisibility(View.VISIBLE);
        tbnSwitch.setImageDrawable(getResources().getDrawable(R.mipmap.icon_share));
        // fromOrder is tested before any dataType predicate, so it wins. An intent built by the
        // order-entry variant carries dataType 0, yet it gets PunchCombinaDataManage rather than
        // MenuBookDataManage.
        if (fromOrder) {
            if(isPz){
                topTitle.setText("拼桌活动");
            }else if(isPj){
                topTitle.setText("评级详情");
            }else{
                topTitle.setText("下单菜品");
            }
            // The managers are constructed differently. Some receive a WeakReference to this
            // activity, the combination managers receive the activity itself, and the booking
            // manager receives a WeakReference to the view callback interface.
            baseDataManage = new PunchCombinaDataManage(new WeakReference<BaseActivity>(this), false, "",pzOrderBean);
        }else if (isPzModel() || isSingleOnce()) {
            topTitle.setText("拼桌活动");
            baseDataManage = new PunchCombinaDataManage(new WeakReference<BaseActivity>(this), false, "",pzOrderBean);
        } else if(isCombinaTion()){
            topTitle.setText("拼团菜品");
            baseDataManage = new MenuOrderCombinaDataManage(this, false, "");
        } else if(isCombinaMenu()){
            topTitle.setText("拼团菜品");
            baseDataManage = new PunchCombinaMenuDataManage(this, false, "");
        } else if(isBookModel()){
            topTitle.setText("用餐菜品");
            baseDataManage = new MenuBookDataManage(new WeakReference<BaseMenuFoodDataManage.UpDateViewIntface>(this), false, "");
        }
    }

    /**
     * Copies the shared-table fields of a PzOrderBean into a SharePzBusinessData and opens the
     * business detail page. The nickname comes from the logged-in user, not from the bean, and
     * both dates are reformatted with one fixed pattern. It is reached only from the tv_pz_operate
     * handler when stType is "1".
     */
    private void jumpPzBusinessDetailActivity(PzOrderBean bean) {
        SharePzBusinessData data = new SharePzBusinessData();
        data.nickName = UserManager.getInstance().getUserInfoNew().nickName;
        data.topic = bean.getDescription();
        data.desc = bean.introduce;
        data.startDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), bean.startDate);
        data.endDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), bean.endDate);
        if (bean.umsShopVo != null) {
            data.shopName = bean.umsShopVo.name;
        }
        data.money = bean.money;
        data.isSmoke = bean.smoke;
        data.collectInfo = bean.collectInfo;
        data.isLeave = bean.leave;
        // 人数为区间（含"_"）时不设置
        if (!TextUtils.isEmpty(bean.memberNum) && !bean.memberNum.contains("_")) {
            // Integer.parseInt throws NumberFormatException if memberNum holds anything other than
            // a plain integer and contains no "_". For example "4" gives 4, and "2_6" is skipped.
            data.take_personal_num = Integer.parseInt(bean.memberNum);
        }
        data.remark = bean.remark;
        data.smsShareTablesMediaFormList = bean.smsStFlowVoList;
        data.userId = bean.userVo.userId;
        data.stId = bean.id;
        PzBusinessDetailActivity.jumpActivity(this, data);
    }

    @Override
    protected void initListener() {
        // Pull-to-refresh drops pending edits and reloads, the same as an event-driven refresh.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refershData();
            }
        });
        if (baseDataManage != null) {
            baseDataManage.bindViewListner(this);
        }
        // Must be matched by the unregister in unBindListener. EventBus throws if the same
        // subscriber registers twice while still registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void unBindListener() {
        // Unregisters from EventBus and detaches the manager, so late events and manager callbacks
        // no longer reach this activity.
        EventBus.getDefault().unregister(this);
        if (baseDataManage != null) {
            baseDataManage.unBindViewListener();
        }
    }

    /**
     * Resets the editing session without sending it. The pending list becomes null, so the next
     * onDelClick takes a fresh unpaid snapshot. After that it reloads. Success callbacks, refresh
     * events, pay results and network errors all use it.
     */
    private void refershData() {
        if (menuCardChanges != null) {
            menuCardChanges.clear();
            menuCardChanges = null;
        }

        showCommitChange(false);
        getData();
    }

    /**
     * stId wins when non-empty. The manager delivers the result asynchronously through
     * showDetailData or showDetailDatas. Unlike refershData, this does not clear menuCardChanges.
     */
    @Override
    protected void getData() {
        if(!TextUtils.isEmpty(stId)){
            baseDataManage.getDetailData(stId);
        }else{
            baseDataManage.getDetailData(orderId);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The check is on orderId even when stId is set. An intent with only stId therefore goes
        // to initErrorData and never loads.
        if (StringUtils.isEmpty(orderId)) {
            baseDataManage.initErrorData();
        } else {
            // Starts the spinner. addDataCompare stops it when a show callback arrives. Because
            // this runs on every resume, returning from a pay or rating page also reloads.
            swipeRefreshLayout.setRefreshing(true);
            if(!TextUtils.isEmpty(stId)){
                baseDataManage.getDetailData(stId);
            }else{
                baseDataManage.getDetailData(orderId);
            }
        }

    }


    /**
     * 取消首次的全部减菜提交数据
     */
    private void cancelFoodCommit() {
        if (menuCardChanges == null || menuCardChanges.size() == 0) {
            return;
        }
        menuCardChanges.clear();
        menuCardChanges = null;

        // Runs only when there were pending edits. The adapter's per-row change counts are reset
        // here so the rows no longer show the discarded edits.
        menuAdapter.reSetChangeNum();
    }

    @Override
    public void onShowDetail(ImageView mPerv, int position, int adapterPosition) {
        // Collects the dish MenuCards of all participants, in display order, so the manager can
        // page through every dish picture at once.
        ArrayList<MenuCard> allListFood = new ArrayList<>();

        // offset counts the isHead == 8 rows before the tapped position. Those rows carry no food and are
        // left out of allListFood. The adapter position is shifted down by that count to index
        // allListFood. For example, with 2 such rows, adapter position 5 maps to index 3.
        int offset = 0;
        for (punchPerson punchPerson : list) {
            List<FoodCartInfo> foodCartInfoList = punchPerson.getFoodCartVoList();
            for (FoodCartInfo cartInfo : foodCartInfoList) {
                if (cartInfo.isHead == 8) {
                    // Only head rows before the tapped row are counted. With rows H,F,F,H,F,F and
                    // adapterPosition 4: the first H gives 0+0<4 so offset is 1, and two dishes
                    // are added. The second H gives 2+1<4 so offset is 2, and two more dishes are
                    // added. Index 4-2=2 selects the dish shown at row 4.
                    if (allListFood.size() + offset < adapterPosition) {
                        offset++;
                    }
                    continue;
                }
                allListFood.add(cartInfo.getFoodVo());
            }
        }

        baseDataManage.showFoodPicDetail(allListFood, (adapterPosition - offset));
    }

    /**
     * 跳转下单页面
     *
     * @param foodId
     */
    private void goAddNewFood(String foodId) {
        // All mode-specific navigation to the ordering page is left to the manager chosen in
        // initView.
        baseDataManage.goAddNewFood(foodId);
    }

    /**
     * 数据更新 无需支付直接成功
     */
    @Override
    public void updataFoodForNoPaySuccess(boolean isAdd, boolean success) {
        if (success) {
            if (loadingDialog != null)
                loadingDialog.dismissSuccessMsg(isAdd ? "耶～ 搞定了" : "已减菜");

            llCommitChange.setVisibility(View.GONE);

            refershData();
        } else {
            if (loadingDialog != null)
                loadingDialog.dismiss();
        }

    }

    @Override
    public void cancelFoodOver(boolean cancel, String clockId) {
        // Reloads only when the cancellation went through. The clock id is not used.
        if (cancel) {
            refershData();
        }
    }

    @Override
    public void showPhoneView(boolean isRider, String rider, String ridphone, String shoper, String shophone) {
        // Only logs the phone details. This screen shows no phone view.
        MyLog.i("testphone","show:"+isRider+" rider:"+ridphone+" selle:"+shoper+" name:"+shophone);
    }


    /**
     * 增加所点某项菜的数量
     *
     * @param position      那一个主人
     * @param adapterIndex  那个菜
     * @param food_id       菜id
     * @param cart_id       卡片id
     * @param order_id      订单id
     * @param text          菜名+规格
     */
    @Override
    public void onaddClick(int position, int adapterIndex, String food_id, String cart_id, String order_id, String text) {
        // An addition is handled as an edit of +1 through onDelClick, so both directions share one
        // bookkeeping path. The manager's checkCanAddFood can veto it before anything changes.
        if(baseDataManage.checkCanAddFood()){
            onDelClick(position, adapterIndex, food_id, cart_id, order_id, 1, text, "", 0,"");
        }

    }

    /**
     * 在减菜列表查询此项菜是否有增减
     * @param foodId
     * @param cart_id
     * @return
     */
    public int getPositionForList(String foodId, String cart_id) {
        // Returns the index of an entry for this cart and food whose changeNum is non-zero, or -1.
        // An entry that has returned to 0 is skipped. For example, +1 then -1 leaves a zero entry,
        // and a further +1 appends a new entry instead of reusing it.
        if (menuCardChanges == null || menuCardChanges.size() <= 0) {
            return -1;
        }
        for (int i = 0; i < menuCardChanges.size(); i++) {
            if (menuCardChanges.get(i).isSame(cart_id, foodId) && menuCardChanges.get(i).changeNum != 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Takes the unpaid snapshot first and only then creates the pending list. onDelClick calls
     * this only while the list is null, so the snapshot is taken once per session.
     */
    private void initMyNoPaidInfo() {
        String userId = SPManager.getCurrentUserId(this);
        myNoPaidNum = getMyNoPaidFoodNum(userId);
        myNoPaidPrice = getMyNoPaidFoodPrice(userId);
        menuCardChanges = new ArrayList<>();
    }
    /**
     * 删除某项菜的数量
     *
     * @param position      那一个主人
     * @param adapterIndex  那一个菜
     * @param food_id       菜id
     * @param cart_id       卡片id
     * @param order_id      订单id
     * @param text          菜名+规格
     */
    @Override
    public void onDelClick(int position, int adapterIndex, String food_id, String cart_id, String order_id, int editNum, String text, String extraJson, int isDel,String groupName) {

        // The first edit of a session starts it. Later edits reuse the list until refershData or
        // cancelFoodCommit clears it.
        if (menuCardChanges == null) {
            initMyNoPaidInfo();
        }

        int positionForList = getPositionForList(food_id, cart_id);
        if (positionForList != -1) {// 已有对应的菜，直接操作对象
           // The edit is applied to both counters. An entry with changeNum -1 and remainNum 2 that
           // gets another -1 becomes -2 and 1.
           int newNum = menuCardChanges.get(positionForList).changeNum + editNum;
           menuCardChanges.get(positionForList).changeNum = newNum;
           menuCardChanges.get(positionForList).remainNum = menuCardChanges.get(positionForList).remainNum+editNum;
       } else {
            if (editNum < 0) {// 非列表中的余量不能删除
                // The manager's checkCanDelFood(text) decides whether a dish not yet in the
                // session may be reduced. Returning here skips the adapter update and the server
                // call.
                if(!baseDataManage.checkCanDelFood(text)){
                    return;
                }
            }

            MenuCardChange menuCardChange = new MenuCardChange();
            menuCardChange.changeNum = editNum;
            menuCardChange.food_id = food_id;
            menuCardChange.cart_id = cart_id;
            menuCardChange.order_id = order_id;
            // position and adapterIndex index the same list the adapter draws, so remainNum starts
            // from the row's current total. A row with total 3 and editNum -1 gives remainNum 2.
            menuCardChange.remainNum = list.get(position).getFoodCartVoList().get(adapterIndex).getTotalNum()+editNum;
            menuCardChanges.add(menuCardChange);
       }

        // The adapter row must change before notifyChangeDesc runs, because the totals are summed
        // from the rows' getChangeNum, not from menuCardChanges.
        menuAdapter.changeNum(position, adapterIndex, editNum, food_id);
        notifyChangeDesc();

        // 提交增/减菜数量
        addPzFood(order_id, food_id, editNum);


    }
    /**
     * Sends one dish change as {"id": id, "omsOrderItemFormList": [{"foodId": foodId, "num":
     * num}]}. num is negative for a removal. A network error discards local edits through
     * refershData. State 0 reloads through getData, which keeps the session. Any other state shows
     * the server message.
     */
    private void addPzFood(String id, String foodId, int num) {
        List<Map<String, Object>> addFoodList = new ArrayList<>();
        Map<String, Object> foodMap = new HashMap<>();
        foodMap.put("foodId", foodId);
        foodMap.put("num", num);
        addFoodList.add(foodMap);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        paramsMap.put("omsOrderItemFormList", addFoodList);
        Utils.addPzFood(paramsMap, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test", "response錯誤:" + e.toString());
                refershData();
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("addPzFood", "response:" + response);
                RestObjectModel restObjectFromString = Utils.getRestObjectFromString(response);
                if (restObjectFromString.getState() == 0) {
                    getData();
                } else {
                    ToastUtils.showToast(ShowAllFoodListForWatch.this,restObjectFromString.getMessage());
                }
            }
        });
    }
    @Override
    public void foodLikeClick(String food_id, int position) {
        // The response is only logged and parsed. No row or count on screen changes, and position
        // is not used.
        Utils.LikeFood(food_id, new ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test", "onerroer" + e);
            }

            @Override
            public void onResponse(String response) {

                MyLog.i("test", "response:" + response);

                Utils.getRestObjectFromString(response);

            }
        });
    }

    @Override
    public void addNewFood(String foodId) {
        goAddNewFood(foodId);
    }

    @Override
    public void toPayNoPaidOrder(String id, String addFoodDetailJson, ArrayList<MenuCard> menuCards, int foodNum, int totalHours) {
        // foodNum and totalHours from the adapter are not forwarded. Passing
        // RequestCode_PayAddFood lets onActivityResult recognise the return from the pay page.
        baseDataManage.toPayNoPaidOrder(id, addFoodDetailJson, menuCards, RequestCode_PayAddFood, true);
    }

    @Override
    public void onRateUser(UserDetailInfo2 userDetailInfo2, int position) {
        // Only non-seller users can be rated from here. The rate page is opened with an empty
        // first argument and the user's id.
        if(userDetailInfo2 != null && !userDetailInfo2.isSellerPower()){
            Navigator navigator = new Navigator();
            navigator.navigateToIssueRate(this,"",userDetailInfo2.getUserId(),true,null );
        }
    }

    @Override
    public void onShowMedia(int position) {
        baseDataManage.showMediaPage();
    }

    @Override
    public void onJoinPunch(String remark) {
        baseDataManage.joinPunch();
    }

    @Override
    public void onUserHeadClick(String userId, String userName) {
        new Navigator().navigateToUserMenuPage(this,userId, userName,null);
    }

    @Override
    public void onMenuSwitchClick(String userId, MenuFoodOrder order, String clockId, boolean flag, String myUserId) {
        // Only the clock id, flag and my user id reach the manager. userId and order are not used.
        baseDataManage.popWindowClick(clockId, flag, myUserId);
    }

    @Override
    public void onMenuSwitchClick2(String id, boolean scan, boolean isBuyer, String userId, String myUserId) {
        baseDataManage.popWindowClick2(id, scan, isBuyer, userId, myUserId);
    }

    @Override
    public void onFavUserClick(final boolean isCollect, String userId, final int position) {
        // isCollect is the state before the tap. On success the toast text is chosen from that old
        // state and the adapter is set to the opposite value. Errors are ignored, and
        // thisViewActive drops responses that arrive after the screen is gone.
        Utils.collectUser(userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                if (ShowAllFoodListForWatch.this.thisViewActive()) {

                    RestObjectModel objectFromString = Utils.getRestObjectFromString(response);
                    if (objectFromString.isOk()) {
                        showToastMessage(isCollect ? "已取消关注" : "已关注");
                        menuAdapter.setCollectUser(!isCollect, position);
                    }

                }
            }
        });
    }

    /**
     * Rebuilds the change summary from scratch by walking every non-head row of every participant.
     * Rows with a positive change count toward additions and rows with a negative one toward
     * removals. The session's unpaid snapshot is then added to the addition side.
     */
    private void notifyChangeDesc() {
        int addNum = 0, delNum = 0;
        double addPrice = 0, delPrice = 0;
        int currentHours = getCurrentHours();
        for (int i = 0; i < list.size(); i++) {
            List<FoodCartInfo> foodCartVoList = list.get(i).getFoodCartVoList();
            for (FoodCartInfo foodCartInfo : foodCartVoList) {
                if (foodCartInfo.isHead == 8) {
                    continue;
                }
                int orderNum = foodCartInfo.getChangeNum();
                // getCurrentHours always returns 1, so every row's change price is requested for
                // one hour.
                double orderPrice = foodCartInfo.getChangePrice(currentHours);

                if (orderNum > 0) {
                    addNum += orderNum;
                    addPrice = MyBigDecimalUtils.add(addPrice, orderPrice);
                } else if (orderNum < 0) {
                    delNum += orderNum;
                    delPrice = MyBigDecimalUtils.add(delPrice, orderPrice);
                }

            }
        }
        // Unpaid items count as additions even when nothing was tapped. A session with only unpaid
        // food still shows a non-zero add total.
        if (myNoPaidNum > 0) {
            addNum += myNoPaidNum;
            addPrice = MyBigDecimalUtils.add(addPrice, myNoPaidPrice);
        }


        String addPriceString = "合计：¥ ";
        String addPriceDesc = "合计：¥0";
        String delPriceString = "退款：¥ ";
        String delPriceDesc = "退款：¥0";

        // addFoodIsNeedPay returns true, so both descriptions always carry the computed amounts.
        // The "¥0" defaults above are used only if it returns false.
        boolean addFoodIsNeedPay = addFoodIsNeedPay();
        if (addFoodIsNeedPay) {
            addPriceDesc = addPriceString + Utils.subZeroAndDot("" + addPrice);
        }
        if (addFoodIsNeedPay) {
            delPriceDesc = delPriceString + Utils.subZeroAndDot("" + Math.abs(delPrice));
        }
        // Example: +2 dishes worth 30 and -1 dish worth 12. The upper line reports 2 added with 30
        // and 1 removed with 12, and the lower total is 30 − |−12| = 18 before Utils.subZeroAndDot
        // formatting. Math.abs is applied to delPrice, so the sign returned by getChangePrice does
        // not change the result.
        if (addNum != 0 && delNum != 0) {
            addFoodTips = "耶～ 搞定了";
            tvChangeDesc.setText("加菜：" + addNum + " " + addPriceDesc + " " + "减菜：" + Math.abs(delNum) + " " + delPriceDesc);
            tvChangeDescPrice.setText("合计：¥ " +
                    Utils.subZeroAndDot("" + (addPrice - Math.abs(delPrice))));
        } else if (addNum != 0) {
            addFoodTips = "耶～ 搞定了";
            tvChangeDesc.setText("加菜：" + addNum + " " + addPriceDesc);
            tvChangeDescPrice.setText("合计：¥ " +
                    Utils.subZeroAndDot("" + (addPrice)));
        } else if (delNum != 0) {
            addFoodTips = "已减菜";
            tvChangeDesc.setText("减菜：" + Math.abs(delNum) + " " + delPriceDesc);
            tvChangeDescPrice.setText("合计：¥ " +
                    Utils.subZeroAndDot("" + Math.abs(delPrice)));

        }

        // The bar is requested whenever any change, or any unpaid item, is present.
        if (addNum != 0 || delNum != 0) {
            showCommitChange(true);
        } else {
            showCommitChange(false);
        }

    }

    /**
     * Fixed at 1. selectFoodOver also sets every card's hours to 1, keeping prices consistent
     * between the summary and the pay page.
     */
    private int getCurrentHours() {
        return 1;
    }

    /**
     * 获取我还未支付的菜数量
     *
     */
    public int getMyNoPaidFoodNum(String myUserId) {
        // Counts and prices come from the manager's view of the loaded data for the given user.
        // They are snapshotted by initMyNoPaidInfo.
        return baseDataManage.getMyNoPaidFoodNum(myUserId);
    }

    public double getMyNoPaidFoodPrice(String myUserId) {
       return baseDataManage.getMyNoPaidFoodPrice(myUserId);
    }


    /**
     * 获取我还未支付的菜
     *
     * @param myUserId
     */
    public ArrayList<MenuCard> getMyNoPaidFoodCard(String myUserId) {
        // May return null. selectFoodOver and delFoodCommit both check for null before merging the
        // cards.
        return baseDataManage.getMyNoPaidFoodCard(myUserId);
    }
    @Override
    protected void hindEmptyView() {
    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    public void setInitLocation(double latitude, double longitude, double myLat, double myLon, double sellerLat, double sellerLon) {

    }


    /**
     * Delivered on the main thread, so it can refresh directly. StringUtils.equals treats two
     * nulls as equal, so a null clockId matches a null orderId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pzChangeEvent(PzChangeModel pzChangeModel) {
        if (baseDataManage != null) {
            MyLog.i("testPzEvent","clockId:"+pzChangeModel.clockId+" orderId"+orderId);
            if (StringUtils.equals(pzChangeModel.clockId, orderId)) {
                refershData();
            }
        }
    }

    /**
     * POSTING mode runs on the poster's thread, which is why every refresh below is wrapped in
     * runOnUiThread. Priority 100 puts this subscriber ahead of lower-priority subscribers of the
     * same thread mode. Most listed types refresh only when the value equals orderId. Type 58
     * always refreshes, and type 60 refreshes when the manager reports the clock as included.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.POSTING)
    public void orderIsChange(SomethingChangEvent event) {
        MyLog.i("test", event.changeType + "接收到刷新事件：" + orderId + "  value:" + event.changeValue);
        if (event.changeType == 4 || event.changeType == 5
                || event.changeType == 11 || event.changeType == 19
                || event.changeType == 21 || event.changeType == 57
                || event.changeType == 59) {
            if (StringUtils.equals(event.changeValue, orderId)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refershData();
                    }
                });
            }
        } else if (event.changeType == 58) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refershData();
                }
            });
        } else if (event.changeType == 60) {
            if (baseDataManage != null && baseDataManage.includeClock(event.changeValue)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refershData();
                    }
                });
            }
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mqttMsg(MqttModelGet modelGet) {
        if (modelGet != null) {
            MqttModel mqttModl = modelGet.getMqttModl();
            // Only type 10 messages about my own clock trigger a reload. The clock id is looked up
            // through the manager with the current user id.
            if (mqttModl.type == 10) {
                if (baseDataManage != null && StringUtils.equals(mqttModl.entityId, baseDataManage.getMyClockId(SPManager.getCurrentUserId(this)))) {
                    refershData();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectFoodOver(SelectFoodOver selectFoodOver) {
        MyLog.i("testSelectFood","select over");
        // Only resultType 8 continues. Other results are only logged.
        if (selectFoodOver.resultType == 8) {

            String orderIdChange ;
            // The target id depends on the mode. Shared-table mode uses my clock id. Single-once
            // mode also uses it unless the manager has a menu user id for me that differs from the
            // event's menuUserId; then the id is null. All other modes use orderId.
            if (isPzModel()) {
                orderIdChange = baseDataManage.getMyClockId(SPManager.getCurrentUserId(this)) ;
            } else if (isSingleOnce()){

                String rateMenuUserId = baseDataManage.getMySelectFoodMenuUserId(SPManager.getCurrentUserId(this));
                if (!StringUtils.isEmpty(rateMenuUserId)) {
                    if(!StringUtils.equals(rateMenuUserId, selectFoodOver.menuUserId)){
                        orderIdChange = null;
                    }else{
                        orderIdChange = baseDataManage.getMyClockId(SPManager.getCurrentUserId(this)) ;
                    }
                }else{
                    orderIdChange = baseDataManage.getMyClockId(SPManager.getCurrentUserId(this)) ;
                }

            }else{
                orderIdChange = orderId;
                MyLog.i("testSelectFood","select  no pz");
            }

            MyLog.i("test", "baseOrderId:"+orderId+" changeOrderId:"+orderIdChange);
            final String id = orderIdChange;

            // This is the event's own list, so the unpaid cards below are appended to the list
            // object carried by the event.
            ArrayList<MenuCard> selectMenu = selectFoodOver.menuCards;

            ArrayList<MenuCard> myNoPaidFoodCard = getMyNoPaidFoodCard(SPManager.getCurrentUserId(this));
            if(myNoPaidFoodCard!=null){
                selectMenu.addAll(myNoPaidFoodCard);
            }

            List<Map<String, Object>> paramsList = new ArrayList<>();
            for (int i = 0; i < selectMenu.size(); i++) {
                // Each card, unpaid ones included, gets its discount from the adapter for that
                // food id and hours 1. A params entry {foodId, orderId, num=changeSelectNum} is
                // added per card. Two selected cards plus one unpaid card give three entries.
                selectMenu.get(i).otherDiscount = menuAdapter.changeNumHaveDiscount(selectMenu.get(i).getFoodId());
                selectMenu.get(i).hours = 1;
                Map<String, Object> map = new ArrayMap<>();
                map.put("foodId", selectMenu.get(i).getFoodId());
                map.put("orderId", id);
                map.put("num", selectMenu.get(i).changeSelectNum);
                paramsList.add(map);
            }
            if (baseDataManage != null) {
                baseDataManage.goToPayPage(id, selectFoodOver.menuId, selectMenu, RequestCode_PayAddFood, JSON.toJSONString(paramsList));
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from a pay page this screen started is handled. Other results
        // are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == RequestCode_PayAddFood) {
                MyLog.i("test", "支付完成返回");
                // Posting queues the UI work to run after onActivityResult returns. It then hides
                // the bar, shows the success toast and resets the session with a reload.
                llCommitChange.post(new Runnable() {
                    @Override
                    public void run() {
                        showCommitChange(false);
                        showToastMessage("耶～ 搞定了");
                        refershData();
                    }
                });

            }
        }
    }

    /**
     * Returns null for a null list and "[]" when no card has a positive selectNum. Each kept card
     * gives food_id, num and selectNum (num and selectNum are the same value) together with price
     * and discount.
     */
    public String getSelectFoodJson(List<MenuCard> menuCards) {
        if (menuCards == null) {
            return null;
        }
        List<Map<String, Object>> selectFoodList = new ArrayList<>();
        for (int i = 0; i < menuCards.size(); i++) {
            if (menuCards.get(i).selectNum <= 0) {
                continue;
            }
            Map<String, Object> foodMap = new ArrayMap<>();
            foodMap.put("food_id", menuCards.get(i).getFoodId());
            foodMap.put("num", menuCards.get(i).selectNum);
            foodMap.put("selectNum", menuCards.get(i).selectNum);
            foodMap.put("price", menuCards.get(i).price);
            foodMap.put("discount", menuCards.get(i).discount);

            selectFoodList.add(foodMap);
        }
        return JSON.toJSONString(selectFoodList);
    }

    /**
     * Parses the remark JSON into a map and joins the values of spicy, salt, oil, sugar, cook and
     * ice, in that order, each followed by three spaces. Values equal to the default marker are
     * skipped. {"spicy":"x","salt":"标准","ice":"y"} gives "x   y". Empty input, unparsable JSON or
     * nothing left all return the default marker.
     */
    public String getRemarkString(String remarks) {
        String detail = "标准";
        if (StringUtils.isEmpty(remarks)) {
            return detail;
        }
        StringBuilder stringBuilder = new StringBuilder();
        Map<String, Object> map = JSONUtil.getMap(remarks);
        if (map == null) {
            return detail;
        }
        // The "" + concatenation turns non-string JSON values into text before the comparison and
        // the append.
        if (map.get("spicy") != null && !StringUtils.equals("" + map.get("spicy"), "标准")) {
            stringBuilder.append(map.get("spicy"));
            stringBuilder.append("   ");
        }
        if (map.get("salt") != null && !StringUtils.equals("" + map.get("salt"), "标准")) {
            stringBuilder.append(map.get("salt"));
            stringBuilder.append("   ");
        }
        if (map.get("oil") != null && !StringUtils.equals("" + map.get("oil"), "标准")) {
            stringBuilder.append(map.get("oil"));
            stringBuilder.append("   ");
        }
        if (map.get("sugar") != null && !StringUtils.equals("" + map.get("sugar"), "标准")) {
            stringBuilder.append(map.get("sugar"));
            stringBuilder.append("   ");
        }
        if (map.get("cook") != null && !StringUtils.equals("" + map.get("cook"), "标准")) {
            stringBuilder.append(map.get("cook"));
            stringBuilder.append("   ");
        }
        if (map.get("ice") != null && !StringUtils.equals("" + map.get("ice"), "标准")) {
            stringBuilder.append(map.get("ice"));
            stringBuilder.append("   ");
        }

        if (stringBuilder.length() == 0 || stringBuilder.toString().trim().length() == 0) {
            return detail;
        }
        return stringBuilder.toString().trim();
    }


    /**
     * Reads only the no_add key. It returns that value untrimmed, or the fallback when the key is
     * missing, equal to the default marker, or blank after trimming.
     */
    public String getNoRemarkString(String remarks) {
        String detail = "无";
        if (StringUtils.isEmpty(remarks)) {
            return detail;
        }
        StringBuilder stringBuilder = new StringBuilder();
        Map<String, Object> map = JSONUtil.getMap(remarks);
        if (map == null) {
            return detail;
        }
        if (map.get("no_add") != null && !StringUtils.equals("" + map.get("no_add"), "标准")) {
            stringBuilder.append(map.get("no_add"));
        }

        if (StringUtils.isEmpty(stringBuilder.toString().trim())) {
            return detail;
        }
        return stringBuilder.toString();
    }

    @Override
    public void showDetailData(List<FoodCartInfo> foodCartInfos) {
        // Manager callbacks can arrive after the screen has closed. thisViewActive stops them from
        // touching views.
        if (!thisViewActive()) {
            return;
        }
        hindEmptyView();
        // The list content itself is not used on this path. It only decides the empty view and
        // stops the spinner.
        if (foodCartInfos == null || foodCartInfos.size() <= 0) {// 查询失败
            showEmptyView();
        }
        addDataCompare();
    }
    public void getPzById(String orderId){
        // Refreshes issueOrder, which sharing, canJoinPunch, the rating pages and arrival
        // confirmation all need. Errors and non-zero states leave the previous value in place.
        Utils.getPzById(orderId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getPzById", "getPzById info:" + response);
                RestObjectModel restObject2 = Utils.getRestObjectFromString(response);
                if (restObject2.getState() == 0) {
                    issueOrder = JSONUtil.getData("data", response, punchMainInfo.class);
                }
            }
        });
    }
    /**
     * Null until the first successful getPzById response. It is replaced on every later successful
     * fetch, including those started by button handlers.
     */
    punchMainInfo issueOrder;
    List<punchPerson> list = new ArrayList<>();

    @Override
    public void showDetailDatas(final List<punchPerson> foodCartInfos) {
        if (!thisViewActive()) {
            return;
        }
        hindEmptyView();
        // A null or empty result leaves the previous rows in place and only calls the empty-view
        // hook, which does nothing.
        if (foodCartInfos != null && foodCartInfos.size() > 0) {
            list.clear();
            list.addAll(foodCartInfos);
            menuAdapter.notifyDataSetChanged();

            // The adapter, the manager and this class are all told the same id, stId when present,
            // otherwise orderId.
            if(!TextUtils.isEmpty(stId)){
                menuAdapter.setOrderId(stId);
                baseDataManage.getPzById(stId);
                getPzById(stId);
            }else{
                menuAdapter.setOrderId(orderId);
                baseDataManage.getPzById(orderId);
                getPzById(orderId);

            }


            // 判断显示哪个布局
            String myUserId = SPManager.getCurrentUserId(AndroidApplication.getContext());
            // 商家Id
            String shopId = "";
            // 发起人id
            String fqId = "";
            // 评级表中id
            String pjId = "";
            // 评级状态
            String gradeStatus = "";
            int isCows = 0;
            // 评级类型
            String badPj = "";
            String noDiancai = "";

            // Local member status of the current user. It stays "0" if the user is not among the
            // participants.
            String status = "0";
            // Fills each value from the first participant where it is non-empty, but stops at the
            // current user's entry. With participants [A, me, B], a value empty in A is taken from
            // me and B is never read. isGrade is written together with gradeStatus, so it comes
            // from the first participant with a non-empty status.
            for (punchPerson punchPerson : foodCartInfos) {
                if(TextUtils.isEmpty(shopId)){
                    shopId = punchPerson.shopId;
                }
                if(TextUtils.isEmpty(fqId)){
                    fqId = punchPerson.buyerId;
                }
                if(TextUtils.isEmpty(pjId)){
                    pjId =  punchPerson.id;
                }
                if(TextUtils.isEmpty(gradeStatus)){
                    gradeStatus =  punchPerson.status;
                    isGrade = punchPerson.isGrade;
                    punchPerson.getId();

                }
                if(TextUtils.isEmpty(badPj)){
                    badPj = punchPerson.type;
                }
                if(TextUtils.isEmpty(noDiancai)){
                    noDiancai = punchPerson.stType;
                }

                if ((punchPerson.buyer.userId).equals(myUserId)) {
                    isCows = 1;
                    status = punchPerson.memberStatus;
                    break;
                }
            }


            final String finalFqId = fqId;
            final String finalGradeStatus = gradeStatus;
            // Grade orders show the rating button row and other orders show the shared-table row.
            // The two are never visible together.
            if (isGrade){
                layout_isPz.setVisibility(View.GONE);
                layout_isPj.setVisibility(View.VISIBLE);
            }else{
                layout_isPz.setVisibility(View.VISIBLE);
                layout_isPj.setVisibility(View.GONE);
            }

            // 判断我是不是商家
            if(UserManager.getInstance().getUserInfoNew().isSellerPower() && gradeStatus.equals("8")){
                final String finalShopId = shopId;
                final String finalPjId = pjId;
                Utils.getShopNoAuth(myUserId, new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        // This response can arrive after the screen has closed, so it stops before
                        // touching views.
                        if (!ShowAllFoodListForWatch.this.thisViewActive()) {
                            return;
                        }
                        MyLog.i("getShopNoAuth", "getShopNoAuth info:" + response);
                        RestObjectModel restObject2 = Utils.getRestObjectFromString(response);
                        if (restObject2.getState() == 0) {
                            ShopData shopData = JSONUtil.getData("data", response, ShopData.class);

                            if (shopData != null && finalShopId.equals(shopData.id)  ) { // 我是该店商家
                                tv_seller_pj_control.setVisibility(View.VISIBLE);
                                tv_seller_pj_refuse.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        checkGrade(finalPjId, "1");
                                    }
                                });
                                tv_seller_pj_agree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        checkGrade(finalPjId, "0");
                                    }
                                });

                            }else{
                                tv_seller_pj_control.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }else{
                tv_seller_pj_control.setVisibility(View.GONE);
            }

            // 商家取消
            if(UserManager.getInstance().getUserInfoNew().isSellerPower()){
                if(!TextUtils.isEmpty(gradeStatus)&&(gradeStatus.equals("0") || gradeStatus.equals("1"))){
                    if(!TextUtils.isEmpty(finalFqId) && finalFqId.equals(myUserId)){
                        tv_cancel_seller_order.setVisibility(View.VISIBLE);
                    }else if(fromOrder && UserManager.getInstance().getUserInfoNew().isSellerPower()){
                        tv_cancel_seller_order.setVisibility(View.VISIBLE);
                    } else{
                        tv_cancel_seller_order.setVisibility(View.GONE);
                    }
                }else{
                    tv_cancel_seller_order.setVisibility(View.GONE);
                }
            }else{
                tv_cancel_seller_order.setVisibility(View.GONE);
            }

            // 隐藏各种按钮
            tv_pj_cancel_order_buyer.setVisibility(View.GONE);
            tv_pj_diancai.setVisibility(View.GONE);
            tv_pj_use.setVisibility(View.GONE);
            tv_pj_status.setVisibility(View.GONE);
            if (isGrade) {


                // Statuses other than "0", "1" and "8" show the rating status button, and only to
                // users for whom isPassFoodCat() is true. The label depends on my own entry:
                // status "2" shows the start-rating text and "3" the view-details text. Both type
                // branches yield that same mapping.
                if (!gradeStatus.equals("0") && !gradeStatus.equals("1") && !gradeStatus.equals("8")) {


                    if(UserManager.getInstance().getUserInfoNew().isPassFoodCat() ){
                        // 显示 “用餐结束 开始评级” 或者 “查看评级详情”
                        String status2 = "";
                        String isBadPj = "";
                        for (punchPerson punchPerson : foodCartInfos) {
                            if ((punchPerson.buyer.userId).equals(myUserId)) {
                                status2 = punchPerson.status;
                                isBadPj = punchPerson.type;
                                break;
                            }
                        }
                        if (status2.equals("2") || status2.equals("3") ) {
                            tv_pj_status.setVisibility(View.VISIBLE);

                            if (isBadPj.equals("1")) {
                                if (status2.equals("2")) {
                                    tv_pj_status.setText("用餐结束 开始评级");
                                }else{
                                    tv_pj_status.setText("查看评级详情");
                                }
                            } else {
                                if (status2.equals("3")) {
                                    tv_pj_status.setText("查看评级详情");
                                }else{
                                    tv_pj_status.setText("用餐结束 开始评级");
                                }
                            }

                        }else{
                            tv_pj_status.setVisibility(View.GONE);
                        }



                    }else{
                        tv_pj_status.setVisibility(View.GONE);
                    }
                } else {
                    // For statuses "0", "1" and "8" a seller gets the cancel button and a buyer
                    // gets the order-more button. The arrival button is added only at status "0"
                    // for the order's initiator.
                    if(UserManager.getInstance().getUserInfoNew().isSellerPower()){
                        tv_pj_diancai.setVisibility(View.GONE);
                        tv_pj_cancel_order_buyer.setVisibility(View.VISIBLE);
                    }else{
                        tv_pj_diancai.setVisibility(View.VISIBLE);
                        tv_pj_cancel_order_buyer.setVisibility(View.GONE);
                    }
                    if(gradeStatus.equals("0")){
                        if ( finalFqId.equals(UserManager.getInstance().getUserInfoNew().userId)){
                            tv_pj_use.setVisibility(View.VISIBLE);
                        }else{
                            tv_pj_use.setVisibility(View.GONE);
                        }
                    }else{
                        tv_pj_use.setVisibility(View.GONE);
                    }
                }


                // The tap re-reads my entry. With status "2" or "3" the same mapping as the label
                // decides between PjActivity (start rating) and PjShowActivity (view rating). Any
                // other case opens PjActivity. If issueOrder is not loaded yet, it is fetched
                // first and the same decision is made in the response. The pages get orderId, not
                // stId.
                tv_pj_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String status2 = "";
                        String isBadPj = "";
                        punchPerson bean = null;
                        for (punchPerson punchPerson : foodCartInfos) {
                            if ((punchPerson.buyer.userId).equals(myUserId)) {
                                status2 = punchPerson.status;
                                isBadPj = punchPerson.type;
                                bean = punchPerson;
                                break;
                            }
                        }
                        if(issueOrder!=null){
                            if (status2.equals("2") || status2.equals("3")) {

                                if (isBadPj.equals("1")) {
                                    if (status2.equals("2")) {
                                        PjActivity.jumpActivity(tv_pj_status.getContext(),orderId,issueOrder.umsShopVo.id);
                                    } else {
                                        PjShowActivity.jumpActivity(tv_pj_status.getContext(),orderId,issueOrder.umsShopVo.id,bean,issueOrder);
                                    }
                                } else {
                                    if (status2.equals("3")) {
                                        PjShowActivity.jumpActivity(tv_pj_status.getContext(),orderId,issueOrder.umsShopVo.id,bean,issueOrder);
                                    } else {
                                        PjActivity.jumpActivity(tv_pj_status.getContext(),orderId,issueOrder.umsShopVo.id);
                                    }
                                }

                            }else{
                                PjActivity.jumpActivity(tv_pj_status.getContext(),orderId,issueOrder.umsShopVo.id);
                            }
                        }else{

                            String thisOrderId = !TextUtils.isEmpty(stId)? stId:orderId;
                            Utils.getPzById(thisOrderId, new ResultCallback<String>() {
                                @Override
                                public void onError(Request request, Exception e) {

                                }

                                @Override
                                public void onResponse(String response) {
                                    MyLog.i("getPzById", "getPzById info:" + response);
                                    RestObjectModel restObject2 = Utils.getRestObjectFromString(response);
                                    if (restObject2.getState() == 0) {
                                        issueOrder = JSONUtil.getData("data", response, punchMainInfo.class);
                                        String status2 = "";
                                        String isBadPj = "";
                                        punchPerson bean = null;
                                        for (punchPerson punchPerson : foodCartInfos) {
                                            if ((punchPerson.buyer.userId).equals(myUserId)) {
                                                status2 = punchPerson.status;
                                                isBadPj = punchPerson.type;
                                                bean = punchPerson;
                                                break;
                                            }
                                        }

                                        if (status2.equals("2") || status2.equals("3")) {
                                            if (isBadPj.equals("1")) {
                                                if (status2.equals("3")) {
                                                    PjShowActivity.jumpActivity(tv_pj_status.getContext(),orderId,issueOrder.umsShopVo.id,bean,issueOrder);
                                                } else {
                                                    PjActivity.jumpActivity(tv_pj_status.getContext(),orderId,issueOrder.umsShopVo.id);
                                                }
                                            } else {
                                                if (status2.equals("3")) {
                                                    PjShowActivity.jumpActivity(tv_pj_status.getContext(),orderId,issueOrder.umsShopVo.id,bean,issueOrder);
                                                } else {
                                                    PjActivity.jumpActivity(tv_pj_status.getContext(),orderId,issueOrder.umsShopVo.id);
                                                }
                                            }
                                        }else{
                                            PjActivity.jumpActivity(tv_pj_status.getContext(),orderId,issueOrder.umsShopVo.id);
                                        }

                                    }
                                }
                            });
                        }

                    }
                });
                // Asks for confirmation before cancelling as buyer. On success the screen closes.
                // An unsuccessful result shows the server message, and network or parse failures
                // are silent.
                tv_pj_cancel_order_buyer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        CustomDialog.Builder builder = new CustomDialog.Builder(ShowAllFoodListForWatch.this);
                        CustomDialog dialog = builder.setMessage("是否取消订单")
                                .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton("确认取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        iOrderModel.cancelByBuyer(ShowAllFoodListForWatch.this,orderId, new AfterRequestSuccessListener<CommonResultData>() {
                                            @Override
                                            public void success(CommonResultData commonResultData) {
                                                if(commonResultData!=null && commonResultData.isSuccess()){
                                                    MyLog.i("cancelBySeller","cancelBySeller success");
                                                    showToastMessage("已取消订单");
                                                    finish();
                                                }else if(commonResultData!=null){
                                                    showToastMessage(commonResultData.showMsg());
                                                }
                                            }

                                            @Override
                                            public void failure() {

                                            }

                                            @Override
                                            public void parsingError(String errorMessage) {

                                            }
                                        });

                                    }
                                })
                                .create();
                        dialog.show();

                    }
                });
                tv_pj_diancai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String thisOrderId = !TextUtils.isEmpty(stId)? stId:orderId;
                        Utils.getPzById(thisOrderId, new ResultCallback<String>() {
                            @Override
                            public void onError(Request request, Exception e) {

                            }

                            @Override
                            public void onResponse(String response) {
                                MyLog.i("getPzById", "getPzById info:" + response);
                                RestObjectModel restObject2 = Utils.getRestObjectFromString(response);
                                if (restObject2.getState() == 0) {
                                     issueOrder = JSONUtil.getData("data", response, punchMainInfo.class);

                                     // 调用追加菜品， 跳转点菜页面
                                    if (foodCartInfos == null) {
                                        return;
                                    }
                                    if (foodCartInfos.size() == 0) {
                                        return;
                                    }
                                    String myUserId = SPManager.getCurrentUserId(AndroidApplication.getContext());
                                    String orderId2 = "";
                                    for (punchPerson punchPerson : foodCartInfos) {
                                        if ((punchPerson.buyer.userId).equals(myUserId)) {
                                            orderId2 = punchPerson.id;
                                            break;
                                        }
                                    }

                                    Intent intent = UserRecipeActivity.getCallingIntent(AndroidApplication.getContext(), issueOrder.umsShopVo.userId, orderId2, true);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                });
                tv_pj_use.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        boolean canMake = true;
                        if (issueOrder == null) {
                            return;
                        }
                        // This handler uses issueOrder.umsShopVo, so it does nothing until the
                        // getPzById call made while loading has finished. The value returned by getDistance is
                        // compared with the 200 shown in the dialog text.
                        double distance = DistanceUtils.getDistance(ShowAllFoodListForWatch.this, issueOrder.umsShopVo.longitude, issueOrder.umsShopVo.latitude);
                        // Only a distance strictly greater than 200 blocks confirmation. 200.0
                        // passes and 200.5 shows the refusal dialog.
                        if (distance > 200) {
                            canMake = false;
                        }
                        if (!canMake) {
                            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(ShowAllFoodListForWatch.this);
                            ConfirmDialog nodialog = builder.setTitle("番外食提示")
                                    .setMessage("到店失败\n距离餐厅大于200米")
                                    .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .create();
                            nodialog.show();
                            return;
                        }
                        CustomDialog.Builder builder = new CustomDialog.Builder(ShowAllFoodListForWatch.this);
                        CustomDialog dialog = builder.setMessage("是否确认到店")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Confirmation sends orderId and the stored coordinates.
                                        // On success the details are reloaded directly through the
                                        // manager, without resetting pending edits.
                                        Utils.orderConfirm(orderId, latitude, longitude, new ResultCallback<String>() {
                                            @Override
                                            public void onError(Request request, Exception e) {

                                            }

                                            @Override
                                            public void onResponse(String response) {
                                                MyLog.i("orderConfirm","response:"+response);
                                                RestObjectModel restObject2 = Utils.getRestObjectFromString(response);
                                                if (restObject2.getState() == 0) {
                                                    showToastMessage("确认到店成功");
                                                    if(!TextUtils.isEmpty(stId)){
                                                        baseDataManage.getDetailData(stId);
                                                    }else{
                                                        baseDataManage.getDetailData(orderId);
                                                    }
                                                }
                                            }
                                        });

                                    }
                                })
                                .create();
                        dialog.show();

                    }
                });



            }



            // Covers a participant whose memberStatus is empty. It is treated like "0", which
            // never shows the order-more button.
            if (TextUtils.isEmpty(status)) {
                status = "0";
            }
            if (isCows != 0) {//自己是命主
                tv_pz_operate.setVisibility(View.GONE);

                // Ordering more is allowed only at grade status "0" or "1", or "8" for a grade
                // order, and only when my member status is "1". Grade orders use tv_pj_diancai and
                // others use tv_pz_diancai, which can override the visibility set for
                // tv_pj_diancai above.
                if (!gradeStatus.equals("0") && !gradeStatus.equals("1") && !(isGrade && gradeStatus.equals("8"))){
                    tv_pz_diancai.setVisibility(View.GONE);
                } else {
                    if (status.equals("1")) {
                        if(isGrade ){
                            tv_pj_diancai.setVisibility(View.VISIBLE);
                        }else{
                            tv_pz_diancai.setVisibility(View.VISIBLE);
                        }

                    } else {
                        if(isGrade ){
                            tv_pj_diancai.setVisibility(View.GONE);
                        }else{
                            tv_pz_diancai.setVisibility(View.GONE);
                        }
                    }
                }

                // Same flow as the rating-row order button: refresh issueOrder, find my entry's
                // id, open the ordering page.
                tv_pz_diancai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { // 调用追加菜品， 跳转点菜页面
                        String thisOrderId = !TextUtils.isEmpty(stId)? stId:orderId;
                        Utils.getPzById(thisOrderId, new ResultCallback<String>() {
                            @Override
                            public void onError(Request request, Exception e) {

                            }

                            @Override
                            public void onResponse(String response) {
                                MyLog.i("getPzById", "getPzById info:" + response);
                                RestObjectModel restObject2 = Utils.getRestObjectFromString(response);
                                if (restObject2.getState() == 0) {
                                    issueOrder = JSONUtil.getData("data", response, punchMainInfo.class);
                                    // 调用追加菜品， 跳转点菜页面
                                    if (foodCartInfos == null) {
                                        return;
                                    }
                                    if (foodCartInfos.size() == 0) {
                                        return;
                                    }
                                    String myUserId = SPManager.getCurrentUserId(AndroidApplication.getContext());
                                    String orderId2 = "";
                                    for (punchPerson punchPerson : foodCartInfos) {
                                        if ((punchPerson.buyer.userId).equals(myUserId)) {
                                            orderId2 = punchPerson.id;
                                            break;
                                        }
                                    }

                                    Intent intent = UserRecipeActivity.getCallingIntent(AndroidApplication.getContext(), issueOrder.umsShopVo.userId, orderId2, true);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            }
                        });

                    }
                });

                // Adds up noPaidMoney over every entry with my user id. There is no break here, so
                // several entries of mine are all counted.
                double totalNoPaid = 0;
                for (punchPerson punchPerson : foodCartInfos) {
                    if ((punchPerson.buyer.userId).equals(myUserId)) {
                        totalNoPaid += punchPerson.noPaidMoney;
                    }
                }

                // The pay button needs unpaid money. For types "1" and "3" outside grade mode, at
                // grade status "0" or "1": stType "2" shows it to everyone, "1" and "3" only to
                // the initiator, and "4" to everyone but the initiator. At grade status "2",
                // stType "1" and "2" show it to everyone. Type "3" further needs member status "0"
                // or a status ending in "1". Combinations not listed leave the button's visibility
                // from the previous load.
                if(totalNoPaid > 0){
                    if(badPj.equals("1")){
                        if(!isGrade){
                            if (gradeStatus.equals("0") || gradeStatus.equals("1")) {
                                if(noDiancai.equals("1")){
                                    if ( finalFqId.equals(UserManager.getInstance().getUserInfoNew().userId)){
                                        tv_go_pay.setVisibility(View.VISIBLE);
                                    }else{
                                        tv_go_pay.setVisibility(View.GONE);
                                    }
                                }else if(noDiancai.equals("2")){
                                    tv_go_pay.setVisibility(View.VISIBLE);
                                }else if(noDiancai.equals("3")){
                                    if ( finalFqId.equals(UserManager.getInstance().getUserInfoNew().userId)){
                                        tv_go_pay.setVisibility(View.VISIBLE);
                                    }else{
                                        tv_go_pay.setVisibility(View.GONE);
                                    }
                                }else if(noDiancai.equals("4")){
                                    if ( finalFqId.equals(UserManager.getInstance().getUserInfoNew().userId)){
                                        tv_go_pay.setVisibility(View.GONE);
                                    }else{
                                        tv_go_pay.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            else if (gradeStatus.equals("2")){
                                if(noDiancai.equals("1")){
                                    tv_go_pay.setVisibility(View.VISIBLE);
                                }else if(noDiancai.equals("2")){
                                    tv_go_pay.setVisibility(View.VISIBLE);
                                }else if(noDiancai.equals("3")){
                                    if ( finalFqId.equals(UserManager.getInstance().getUserInfoNew().userId)){
                                        tv_go_pay.setVisibility(View.VISIBLE);
                                    }else{
                                        tv_go_pay.setVisibility(View.GONE);
                                    }
                                }else if(noDiancai.equals("4")){
                                    if ( finalFqId.equals(UserManager.getInstance().getUserInfoNew().userId)){
                                        tv_go_pay.setVisibility(View.GONE);
                                    }else{
                                        tv_go_pay.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }else if(badPj.equals("3")) {
                        if((status.equals("0") ||status.endsWith("1")) && !isGrade ){
                            if (gradeStatus.equals("0") || gradeStatus.equals("1")) {
                                if(noDiancai.equals("1")){
                                    if ( finalFqId.equals(UserManager.getInstance().getUserInfoNew().userId)){
                                        tv_go_pay.setVisibility(View.VISIBLE);
                                    }else{
                                        tv_go_pay.setVisibility(View.GONE);
                                    }
                                }else if(noDiancai.equals("2")){
                                    tv_go_pay.setVisibility(View.VISIBLE);
                                }else if(noDiancai.equals("3")){
                                    if ( finalFqId.equals(UserManager.getInstance().getUserInfoNew().userId)){
                                        tv_go_pay.setVisibility(View.VISIBLE);
                                    }else{
                                        tv_go_pay.setVisibility(View.GONE);
                                    }
                                }else if(noDiancai.equals("4")){
                                    if ( finalFqId.equals(UserManager.getInstance().getUserInfoNew().userId)){
                                        tv_go_pay.setVisibility(View.GONE);
                                    }else{
                                        tv_go_pay.setVisibility(View.VISIBLE);
                                    }
                                }
                            }else if (gradeStatus.equals("2")){
                                if(noDiancai.equals("1")){
                                    tv_go_pay.setVisibility(View.VISIBLE);
                                }else if(noDiancai.equals("2")){
                                    tv_go_pay.setVisibility(View.VISIBLE);
                                }else if(noDiancai.equals("3")){
                                    if ( finalFqId.equals(UserManager.getInstance().getUserInfoNew().userId)){
                                        tv_go_pay.setVisibility(View.VISIBLE);
                                    }else{
                                        tv_go_pay.setVisibility(View.GONE);
                                    }
                                }else if(noDiancai.equals("4")){
                                    if ( finalFqId.equals(UserManager.getInstance().getUserInfoNew().userId)){
                                        tv_go_pay.setVisibility(View.GONE);
                                    }else{
                                        tv_go_pay.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }else if(badPj.equals("0")){
                        // For type "0" the button shows only when my status is not "2", "3" or "4"
                        // and the grade status is neither "0" nor "1".
                        if(totalNoPaid > 0 && !status.equals("2") && !status.equals("3") && !status.equals("4") ){
                            if (gradeStatus.equals("0") || gradeStatus.equals("1") || badPj.equals("1")) {
                                tv_go_pay.setVisibility(View.GONE);
                            }else{
                                tv_go_pay.setVisibility(View.VISIBLE);
                            }
                        }else{
                            tv_go_pay.setVisibility(View.GONE);
                        }
                    }
                }else{
                    tv_go_pay.setVisibility(View.GONE);
                }

                // Captured as finals so the click handler below sees this load's type and stType.
                final String finalType = badPj;
                final String finalStType = noDiancai;
                tv_go_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean canGo = false;
                        if(finalType.equals("1") || finalType.equals("3")){
                            if(finalStType.equals("1")){
                               if ( finalFqId.equals(UserManager.getInstance().getUserInfoNew().userId)){
                                   canGo = true;
                               }
                            }else if(finalStType.equals("3")){
                                if ( finalFqId.equals(UserManager.getInstance().getUserInfoNew().userId)){
                                    canGo = true;
                                }
                            }else if(finalStType.equals("4")){
                                if ( finalFqId.equals(UserManager.getInstance().getUserInfoNew().userId)){
                                    canGo = false;
                                }else{
                                    canGo = true;
                                }
                            }
                        }
                        ArrayList<MenuCard> selectMenu = new ArrayList<>();
                        String orderId2 = "";
                        // For example, with two participants each holding one dish with
                        // noPaidMoney > 0, canGo collects both dishes and uses my first entry's id
                        // as orderId2.
                        if(canGo){ // 所有人未支付的菜
                            for (punchPerson punchPerson : foodCartInfos) {
                                if ((punchPerson.buyer.userId).equals(myUserId) && TextUtils.isEmpty(orderId2)) {
                                        orderId2 = punchPerson.id;
                                }
                                List<FoodCartInfo> omsOrderItemVoList = punchPerson.omsOrderItemVoList;
                                for (FoodCartInfo foodCartInfo : omsOrderItemVoList) {
                                    MenuCard menuCard = new MenuCard();
                                    if(foodCartInfo.noPaidMoney > 0 ){
                                        menuCard.id = foodCartInfo.foodId;
                                        menuCard.selectNum = foodCartInfo.noPaidNum;
                                        menuCard.title = foodCartInfo.title;
                                        menuCard.icon = foodCartInfo.icon;
                                        menuCard.price = foodCartInfo.price+"";
                                        menuCard.noPaidMoney = foodCartInfo.noPaidMoney;
                                        selectMenu.add(menuCard);
                                    }
                                }
                            }
                        }else{ // 只取自己的菜
                            for (punchPerson punchPerson : foodCartInfos) {
                                if ((punchPerson.buyer.userId).equals(myUserId)) {
                                    orderId2 = punchPerson.id;
                                    List<FoodCartInfo> omsOrderItemVoList = punchPerson.omsOrderItemVoList;
                                    for (FoodCartInfo foodCartInfo : omsOrderItemVoList) {
                                        MenuCard menuCard = new MenuCard();
                                        menuCard.id = foodCartInfo.foodId;
                                        menuCard.selectNum = foodCartInfo.noPaidNum;
                                        menuCard.title = foodCartInfo.title;
                                        menuCard.icon = foodCartInfo.icon;
                                        menuCard.price = foodCartInfo.price+"";
                                        menuCard.noPaidMoney = foodCartInfo.noPaidMoney;
                                        selectMenu.add(menuCard);
                                    }
                                    break;
                                }
                            }
                        }
                        baseDataManage.toPayNoPaidOrder(myUserId, orderId2, selectMenu, RequestCode_PayAddFood, true);
                    }
                });
            } else { // 别人点菜,不是命主
                tv_pz_diancai.setVisibility(View.GONE);
                String thisOrderId = !TextUtils.isEmpty(stId)? stId:orderId;
                final boolean finalGrade1 = isGrade;
                Utils.getPzById(thisOrderId, new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        MyLog.i("getPzById", "getPzById info:" + response);
                        RestObjectModel restObject2 = Utils.getRestObjectFromString(response);
                        if (restObject2.getState() == 0) {
                            issueOrder = JSONUtil.getData("data", response, punchMainInfo.class);
                            if(finalGrade1 && finalGradeStatus.equals("8") &&
                                    finalFqId.equals(UserManager.getInstance().getUserInfoNew().userId)){ // 评级发起人显示追加菜品按钮
                                tv_pz_diancai.setVisibility(View.VISIBLE);
                            }else{
                                tv_pz_operate.setVisibility(canJoinPunch() ? View.VISIBLE : View.GONE);
                            }
                        }
                    }
                });

            }
            tv_pz_operate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guards run in order: fast click, no logged-in user, a pzOrderBean with
                    // stType "1" (which opens the business detail page instead of joining), then
                    // sellers, who cannot join.
                    if (TimeUtils.isFastClick()) {
                        return;
                    }
                    if (UserManager.getInstance().getUserInfoNew() == null) {
                        showToastMessage("请先登录");
                        return;
                    }
                    if (pzOrderBean != null && !TextUtils.isEmpty(pzOrderBean.stType) && pzOrderBean.stType.equals("1")) {
                        jumpPzBusinessDetailActivity(pzOrderBean);
                        return;
                    }
                    if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                        showToastMessage("暂不支持商家加入拼桌");
                        return;
                    }
                    if (baseDataManage != null) {
                        baseDataManage.joinPunch();
                    }
                }
            });
        } else {
            showEmptyView();
        }
        // Runs whether or not rows arrived, so the refresh spinner started in onResume always
        // stops.
        addDataCompare();
    }
    public boolean canJoinPunch(){ // 自己是否可以点菜加入拼桌

       // Stays false until getPzById has filled issueOrder. The decision itself is made by
       // punchMainInfo.canJoinPunch with my user id and isGrade.
       if(issueOrder == null) {
           return false;
       }
       String myUserId = SPManager.getCurrentUserId(this);

       return issueOrder.canJoinPunch(myUserId,isGrade);
    }
    /**
     * Written by showDetailDatas on each non-empty load. It is read by the button logic and by
     * canJoinPunch, so it reflects the most recent load.
     */
    boolean isGrade =false;
    @Override
    public void setAdapterDelAddNum(int orderDetail_id, int num) {
        // Forwards the manager's count for one order detail row to the adapter.
        menuAdapter.setAllChangeNum(orderDetail_id, num);
    }

    @Override
    public void showToastMsgImp(String msg) {
        showToastMessage(msg);
    }

    @Override
    public void showSinglePunchTips(int type, String form) {

    }

    public void addDataCompare() {
        // Called at the end of both show callbacks, whatever the outcome.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Nothing happens when there are no pending changes. In Pz and single-once modes the target is my clock id, not
     * the order id. Entries whose changeNum has returned to 0 are left out.
     */
    private void delFoodCommit() {
        if (menuCardChanges == null || menuCardChanges.size() == 0) {
            return;
        }
        String orderIdChange = orderId;

        String myUserId = SPManager.getCurrentUserId(this);
        if (isPzModel() || isSingleOnce()) {
            // Shared-table and single-once edits target my clock id from the manager rather than
            // the screen's orderId.
            orderIdChange = baseDataManage.getMyClockId(myUserId);
        }

        final String id = orderIdChange;

        List<Map<String, Object>> paramsList = new ArrayList<>();
        boolean isAdd = false;
        // Entries whose change returned to 0 add nothing to the request. Any positive change marks
        // the commit as an addition, which routes it to payment.
        for (int i = 0; i < menuCardChanges.size(); i++) {
            if (menuCardChanges.get(i).changeNum != 0) {
                paramsList.add(menuCardChanges.get(i).getChangeMap(false, isPzModel(), menuCardChanges.get(i).order_id));
            }
            if (menuCardChanges.get(i).changeNum > 0) {
                isAdd = true;
            }
        }
        // Unpaid items force the payment route even when every tapped change is a removal.
        if (myNoPaidNum > 0) {
            isAdd = true;
        }
        // When all entries are back at 0 nothing is sent, even if unpaid items exist.
        if (paramsList.size() == 0) {
            return;
        }
        String paramsTotal = JSON.toJSONString(paramsList);

        MyLog.i("testupdataFood", "id:" + id + "changeJson:" + paramsTotal);

        boolean hasPayAdd = isAdd;
        // Additions open the pay page with the adapter's changed cards plus my unpaid cards, and
        // the adapter's change JSON for id. Pure removals show a loading dialog and call
        // updataFoodForNoPay, whose result returns through updataFoodForNoPaySuccess. The two
        // branches differ only in the dialog's boolean flag. Modes other than these and booking
        // send nothing.
        if (isPzModel() || isSingleOnce()) {
            if (isAdd) {
                ArrayList<MenuCard> selectMenu = getMyNoPaidFoodCard(myUserId);
                ArrayList<MenuCard> curentSelect = new ArrayList<>();
                curentSelect.addAll(menuAdapter.getChangeMenuFood());
                if (selectMenu != null && selectMenu.size() > 0) {
                    curentSelect.addAll(selectMenu);
                }
                baseDataManage.goToPayPage(id, baseDataManage.getMyMenuId(), curentSelect, RequestCode_PayAddFood, menuAdapter.getNewChangeNumJson(id));
            } else {
                loadingDialog = LoadingDialog.show(this, "", false, null);

                baseDataManage.updataFoodForNoPay(id, paramsTotal, hasPayAdd);
            }
        }else if(isBookModel()){
            if (isAdd) {
                ArrayList<MenuCard> selectMenu = getMyNoPaidFoodCard(SPManager.getCurrentUserId(this));
                ArrayList<MenuCard> curentSelect = new ArrayList<>();
                curentSelect.addAll(menuAdapter.getChangeMenuFood());
                if (selectMenu != null && selectMenu.size() > 0) {
                    curentSelect.addAll(selectMenu);
                }

                baseDataManage.goToPayPage(id, baseDataManage.getMyMenuId(), curentSelect, RequestCode_PayAddFood, menuAdapter.getNewChangeNumJson(id));
            } else {
                loadingDialog = LoadingDialog.show(this, "", true, null);
                baseDataManage.updataFoodForNoPay(id, paramsTotal, hasPayAdd);
            }
        }

    }


    /**
     * Set by notifyChangeDesc to the message matching the latest summary.
     */
    String addFoodTips = "";
    /**
     * The body is empty, so the show and hide requests made elsewhere leave llCommitChange as it
     * is. Only updataFoodForNoPaySuccess hides it directly.
     */
    public void showCommitChange(boolean show) {


    }

    /**
     * type "1" uses the refusal prompt and "0" the approval prompt. Any other value leaves the
     * message empty. On success the details reload through getData. Network and parse failures are
     * ignored.
     */
    private void checkGrade(String id,String type){ // 同意或拒绝评级
        String desc = "";
        if(type.equals("1")){
            desc = "确定拒绝该评级？";
        }else if(type.equals("0")){
            desc = "确定同意该评级？";
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(ShowAllFoodListForWatch.this);
        CustomDialog dialog = builder.setMessage(desc)
                .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        iOrderModel.checkGrade(ShowAllFoodListForWatch.this,id,type, new AfterRequestSuccessListener<CommonResultData>() {
                            @Override
                            public void success(CommonResultData commonResultData) {
                                if(commonResultData!=null && commonResultData.isSuccess()){
                                    MyLog.i("checkGrade","checkGrade success");
                                    getData();
                                }else if(commonResultData!=null){
                                    showToastMessage(commonResultData.showMsg());
                                }
                            }

                            @Override
                            public void failure() {

                            }

                            @Override
                            public void parsingError(String errorMessage) {

                            }
                        });

                    }
                })
                .create();
        dialog.show();
    }
    /**
     * Always true. notifyChangeDesc checks it before putting amounts into the summary lines.
     */
    public boolean addFoodIsNeedPay() {
        return true;
    }
    /**
     * One order-model instance per screen, shared by the buyer cancel, the seller cancel and
     * checkGrade.
     */
    private IOrderModel iOrderModel = new OrderModel();
    /**
     * After confirmation the order is cancelled as seller using orderId, not stId. The screen
     * closes on success. Otherwise the server message is shown, and network or parse failures are
     * ignored.
     */
    private void cancelOrderForSeller(){
        CustomDialog.Builder builder = new CustomDialog.Builder(ShowAllFoodListForWatch.this);
        CustomDialog dialog = builder.setMessage("是否取消订单")
                .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确认取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        iOrderModel.cancelBySeller(ShowAllFoodListForWatch.this,orderId, new AfterRequestSuccessListener<CommonResultData>() {
                            @Override
                            public void success(CommonResultData commonResultData) {
                                if(commonResultData!=null && commonResultData.isSuccess()){
                                    MyLog.i("cancelBySeller","cancelBySeller success");
                                    showToastMessage("已取消订单");
                                    finish();
                                }else if(commonResultData!=null){
                                    showToastMessage(commonResultData.showMsg());
                                }
                            }

                            @Override
                            public void failure() {

                            }

                            @Override
                            public void parsingError(String errorMessage) {

                            }
                        });

                    }
                })
                .create();
        dialog.show();
    }
}
