/*
 * Shows one shared-table order: the member who started it, every member's dishes, and a grid of
 * dishes merged per tab (paid, unpaid, refunded). loadData asks a PunchCombinaDataManage for the
 * detail. The member list comes back through showDetailDatas, which refills the shared list and
 * then runs the header, pay-button, order-button and grid builders over it. Taps on a dish's add
 * or remove control are collected in menuCardChanges and also sent to the server one by one.
 * delFoodCommit either opens a pay page or submits the changes directly. EventBus events and the
 * MQTT model events clear pending changes through refershData, and the join button runs an
 * unpaid-order check, a membership check, an auth check and then the join request.
 */
package com.calnoria.chating.view.order.pz;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.dataNew.UserRoleData;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.event.PzChangeModel;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.MenuCardChange;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.menu.SelectFoodOver;
import com.calnoria.chating.model.publish.MqttModel;
import com.calnoria.chating.model.publish.MqttModelGet;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.MenuFoodDataManage.BaseMenuFoodDataManage;
import com.calnoria.chating.tools.MenuFoodDataManage.PunchCombinaDataManage;
import com.calnoria.chating.tools.MyBigDecimalUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.CommonUtil;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.menu.BespokenOrderActivity;
import com.calnoria.chating.view.activity.menu.UserRecipeActivity;
import com.calnoria.chating.view.msg.label.PreviewLablePictureActivity;
import com.calnoria.chating.view.pz.data.NoPayOrderVo;
import com.calnoria.chating.view.pz.dialog.JoinPzDialog;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.MyRatingBar;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.RequestAliFaceDialog;
import com.calnoria.chating.view.selfview.widget.FlowLayout;
import com.calnoria.chating.view.selfview.widget.TagAdapter;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.index.data.VersionUpdateData;
import com.calnoria.network.api.index.model.IIndexModel;
import com.calnoria.network.api.index.model.IndexModel;
import com.calnoria.network.api.order.IOrderModel;
import com.calnoria.network.api.order.OrderModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the listener for the per-member dish adapter and as the view callback of the data
 * manager, so most overridden methods are driven from those two objects rather than from this
 * class.
 */
public class PzOrderMenuDetailActivity extends BaseActivity implements PzSellerOrderDishesDetailAdapter.ItemClickListener
        , BaseMenuFoodDataManage.UpDateViewIntface {
    /**
     * Member-by-member dish list backed by menuAdapter. onSwitchMenu hides it in favour of the
     * merged grid, and the iv_switch_menu click brings it back.
     */
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    /**
     * Bound to the toolbar's right icon, which initView turns into a share button. Its click does
     * nothing until issueOrder has been loaded by getPzById.
     */
    @BindView(R.id.iv_right)
    ImageView tbnSwitch;
    @BindView(R.id.rating_bar_card)
    MyRatingBar ratingBar;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    @BindView(R.id.tv_change_desc)
    TextView tvChangeDesc;
    /**
     * Hidden after a successful no-pay update in updataFoodForNoPaySuccess. onActivityResult also
     * uses it as the view whose message queue runs the post-payment refresh.
     */
    @BindView(R.id.ll_master_change)
    LinearLayout llCommitChange;

    @BindView(R.id.tv_change_desc_price)
    TextView tvChangeDescPrice;

    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_uuid)
    TextView tvUUid;

    @BindView(R.id.img_user_tag)
    ImageView imgUserTag;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.tv_arrive)
    TextView tv_arrive;
    @BindView(R.id.iv_arrive)
    ImageView iv_arrive;
    @BindView(R.id.tv_user_age)
    TextView ageText;
    /**
     * Holds the initiator's labels. showFaQiInfo hides it when the buyer has no label list.
     */
    @BindView(R.id.tags_flow)
    TagFlowLayout flowLayout;
    @BindView(R.id.ll_focus_on)
    LinearLayout ll_focus_on;
    @BindView(R.id.iv_focus_on)
    ImageView iv_focus_on;
    @BindView(R.id.ll_tie_yx)
    LinearLayout ll_tie_yx;

    /**
     * Container for the merged-dish grid in rv_food_menu. It is shown by onSwitchMenu and hidden
     * again by the iv_switch_menu click, the reverse of recyclerView.
     */
    @BindView(R.id.ll_all_food_top)
    LinearLayout ll_all_food_top;
    @BindView(R.id.rv_food_menu)
    RecyclerView rv_food_menu;

    /**
     * Tab strip for the paid, unpaid and refunded views. It is hidden together with the empty view
     * and shown again by hindEmptyView.
     */
    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;

    @BindView(R.id.tv_tab1)
    TextView tv_tab1;
    @BindView(R.id.view_tab1)
    View view_tab1;
    @BindView(R.id.tv_tab2)
    TextView tv_tab2;
    @BindView(R.id.view_tab2)
    View view_tab2;
    @BindView(R.id.tv_tab3)
    TextView tv_tab3;
    @BindView(R.id.view_tab3)
    View view_tab3;

    /**
     * Join row. showDianCai sets its click handler and visibility, and a successful joinPunching
     * hides it.
     */
    @BindView(R.id.rl_pz_operate)
    RelativeLayout rl_pz_operate;
    @BindView(R.id.tv_pz_operate)
    TextView tv_pz_operate;
    @BindView(R.id.rl_pz_operate_status)
    RelativeLayout rl_pz_operate_status;
    @BindView(R.id.tv_pz_operate_status)
    TextView tv_pz_operate_status;
    /**
     * Pay button. Its visibility and click handler are both set in showPay on every member-data
     * load.
     */
    @BindView(R.id.tv_go_pay)
    TextView tv_go_pay;
    /**
     * Order-dishes button. It is shown only to a current member, under the status rules in
     * showDianCai.
     */
    @BindView(R.id.tv_pz_diancai)
    TextView tv_pz_diancai;

    /**
     * Besides returning the layout id, this switches the status bar to light mode, so that side
     * effect happens whenever the base class asks for the content view.
     */
    @Override
    protected int getContentViewID() {
        setStatusBarLightMode(true);
        return R.layout.activity_pz_order_menu_detail;
    }

    /**
     * Per-member adapter, created once in initView. allMenuAdapter, by contrast, is rebuilt on
     * every showMenuFood call.
     */
    PzSellerOrderDishesDetailAdapter menuAdapter;
    PzOrderAllDishesMenuAdapter allMenuAdapter;
    private String orderId;
    /**
     * When non-empty, stId takes priority over orderId for detail loading, table lookups and
     * joining. orderId is the fallback, and an empty orderId makes loadData show the error state.
     */
    private String stId;
    /**
     * Table info fetched by getPzById. Sharing needs it, and the order-button click replaces it
     * with a fresh copy each time.
     */
    punchMainInfo issueOrder;
    /**
     * Members of the table. showDetailDatas clears and refills this same instance, then calls
     * notifyDataSetChanged on the adapter it was given to. showPay, showDianCai, showMenuFood and
     * the join checks all read it.
     */
    List<punchPerson> list = new ArrayList<>();
    private IOrderModel iOrderModel = new OrderModel();
    BaseMenuFoodDataManage baseDataManage;
    /**
     * Starts from pzOrderBean in initView. showPay and showDianCai then overwrite it with the
     * isGrade of the first member that has a non-empty status.
     */
    boolean isGrade = false;
    /**
     * Set by notifyChangeDesc to the message matching the kind of change pending.
     */
    String addFoodTips = "";
    /**
     * Created in the no-pay branch of delFoodCommit and closed in updataFoodForNoPaySuccess,
     * either with a success message or silently on failure.
     */
    LoadingDialog loadingDialog;

    /**
     * 拼桌详情页面dataType：
     * 0 点餐模式
     * 1 拼桌模式
     * 2 外带独一份
     * 3 外带按份数模式
     * 4 外带按人份模式
     * 5 拼桌组合模式
     * 6 拼桌餐单点餐模式
     */
    private int dataType = 0;

    /**
     * Each predicate tests dataType against one value. delFoodCommit and selectFoodOver use them
     * to pick which order id is used and which submit path runs.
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

    public boolean isCombinaTion() {
        return dataType == 5;
    }

    public boolean isCombinaMenu() {
        return dataType == 6;
    }

    public boolean isBusiness() {
        return dataType == 7;
    }

    /**
     * Created lazily in showFaQiInfo from the flow layout's context, then reused by each
     * TagAdapter built there.
     */
    private LayoutInflater mInflater;

    /**
     * allOmsOrderItemVoList holds the merged rows shown in the grid. allOmsOrderItemVoList2 holds
     * the unmerged rows that pass the current tab filter. showMenuFood clears and rebuilds both on
     * each call.
     */
    List<FoodCartInfo> allOmsOrderItemVoList = new ArrayList<>();
    List<FoodCartInfo> allOmsOrderItemVoList2 = new ArrayList<>();
    /**
     * Kept across onResume, so loadData reapplies the selected tab's styling. showMenuFood also
     * writes it.
     */
    private int tabType = 1;//1-完成 2-未完成 3-退款
    /**
     * Snapshot of the current user's unpaid dish count and price, taken in initMyNoPaidInfo when a
     * change session starts. notifyChangeDesc adds it to the totals, and a count above zero forces
     * delFoodCommit down the pay path.
     */
    private double myNoPaidPrice;
    private int myNoPaidNum;

    /**
     * Request code for pay pages started through baseDataManage. onActivityResult refreshes only
     * when this code comes back with RESULT_OK.
     */
    private final int RequestCode_PayAddFood = 0x102;

    /**
     * Puts orderId, stId, the flag under "status" and the order bean. initIntent does not read
     * "status", and dataType and isShowDetail stay at their defaults.
     */
    public static Intent getCallingIntent(Context context, String stId, String orderId, String flag, PzOrderBean pzOrderBean) {
        Intent intent = new Intent(context, PzOrderMenuDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("stId", stId);
        intent.putExtra("status", flag);
        intent.putExtra("pzOrderBean", pzOrderBean);
        return intent;
    }

    /**
     * Deserialized from the "pzOrderBean" extra. joinPunch, clickJoinPzStatus, checkAuth,
     * joinPunching and the pay click read its fields directly, so those paths need the extra to be
     * present.
     */
    private PzOrderBean pzOrderBean;

    String longitude, latitude;

    @Override
    protected void initIntent() {
        orderId = getIntent().getStringExtra("orderId");
        stId = getIntent().getStringExtra("stId");
        dataType = getIntent().getIntExtra("dataType", 0);
        isShowDetail = getIntent().getBooleanExtra("isShowDetail", false);
        pzOrderBean = (PzOrderBean) getIntent().getSerializableExtra("pzOrderBean");

        // Cached location read from SPManager at start-up.
        longitude = SPManager.getLongitude(this);
        latitude = SPManager.getLatitude(this);

        // For a tasting-activity table (isPj), the join button gets a different label.
        if (pzOrderBean != null && pzOrderBean.isPj()) {
            tv_pz_operate.setText("加入美食品鉴活动");
        }
    }

    private boolean isShowDetail;

    @Override
    protected void initView() {
        // Picks the rating or dish title from pzOrderBean.isGrade and copies that flag into
        // isGrade before the adapter is built with it.
        if (pzOrderBean != null) {
            isGrade = pzOrderBean.isGrade;
            if (pzOrderBean.isGrade) {
                topTitle.setText("评级详情");
            } else {
                topTitle.setText("菜品详情");
            }
        }
        // The adapter receives the shared list, this activity as item listener, the grade flag,
        // the bean and a weak reference to the activity.
        menuAdapter = new PzSellerOrderDishesDetailAdapter(this, list, this, isGrade, pzOrderBean, new WeakReference<>(this));
        recyclerView.setAdapter(menuAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        tbnSwitch.setVisibility(View.VISIBLE);
        tbnSwitch.setImageDrawable(getResources().getDrawable(R.mipmap.icon_share));
        // The data manager holds the activity through a WeakReference and is given pzOrderBean.
        // Its callbacks reach this class only after initListener binds them.
        baseDataManage = new PunchCombinaDataManage(new WeakReference<BaseActivity>(this), false, "", pzOrderBean);
    }

    /**
     * Binds this activity as the data manager's view callback and registers with EventBus.
     * unBindListener undoes both, and the two must stay paired because EventBus throws when the
     * same subscriber registers twice.
     */
    @Override
    protected void initListener() {
        if (baseDataManage != null)
            baseDataManage.bindViewListner(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void unBindListener() {
        EventBus.getDefault().unregister(this);
        if (baseDataManage != null)
            baseDataManage.unBindViewListener();
    }

    /**
     * Discards pending dish changes and hides the commit bar before calling getData. getData has
     * an empty body in this class, so the reset of pending state is the part that runs from here.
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
     * Reloads every time the screen comes back to the foreground, for example after returning from
     * the pay or recipe pages.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    protected void getData() {
    }

    /**
     * Restyles the tab strip from tabType, where 18 is the size argument for the checked tab, then
     * requests the detail. With no orderId the manager shows its error state. Otherwise stId is
     * used when set and orderId when it is not. showDetailDatas, an UpDateViewIntface callback, is
     * where the returned member data is applied.
     */
    private void loadData() {
        if (tabType == 1) {
            UiUtils.setCheckTextView(tv_tab1, view_tab1, 18, this);
            UiUtils.setUnCheckTextView2(tv_tab2, view_tab2, this);
            UiUtils.setUnCheckTextView2(tv_tab3, view_tab3, this);
        } else if (tabType == 2) {
            UiUtils.setUnCheckTextView2(tv_tab1, view_tab1, this);
            UiUtils.setCheckTextView(tv_tab2, view_tab2, 18, this);
            UiUtils.setUnCheckTextView2(tv_tab3, view_tab3, this);
        } else if (tabType == 3) {
            UiUtils.setUnCheckTextView2(tv_tab1, view_tab1, this);
            UiUtils.setUnCheckTextView2(tv_tab2, view_tab2, this);
            UiUtils.setCheckTextView(tv_tab3, view_tab3, 18, this);
        }
        if (StringUtils.isEmpty(orderId)) {
            baseDataManage.initErrorData();
        } else {
            if (!TextUtils.isEmpty(stId))
                baseDataManage.getDetailData(stId);
            else
                baseDataManage.getDetailData(orderId);
        }

    }

    /**
     * Shows the empty placeholder and hides the tabs. hindEmptyView does the reverse, and both
     * detail callbacks call it first so a stale empty state does not stay on screen.
     */
    @Override
    protected void showEmptyView() {
        ll_empty.setVisibility(View.VISIBLE);
        ll_tab.setVisibility(View.GONE);
    }

    @Override
    protected void hindEmptyView() {
        ll_empty.setVisibility(View.GONE);
        ll_tab.setVisibility(View.VISIBLE);
    }

    /**
     * Butter Knife routes these ids to one handler. The raw numeric id in the list has no case in
     * the switch, so its clicks pass the fast-click check and do nothing.
     */
    @OnClick({R.id.top_plane, R.id.tv_commit_change, R.id.tv_change_cancel
            , R.id.iv_right, 2131362504, R.id.iv_switch_menu, R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3})
    void itemClick(View view) {
        // Taps that come too quickly after the previous one are dropped, including back
        // navigation.
        if (TimeUtils.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.top_plane:
                onBackPressed();
                break;
            case R.id.tv_commit_change:
                delFoodCommit();
                break;
            case R.id.tv_change_cancel:
                // Cancelling hides the bar and then rolls back the counts shown by the adapter
                // through cancelFoodCommit.
                showCommitChange(false);
                cancelFoodCommit();
                break;
            // Each tab case restyles the strip, stores tabType and reloads. When the data arrives,
            // showFaQiInfo calls showMenuFood(tabType), which rebuilds the grid for the chosen
            // tab.
            case R.id.ll_tab1:
                UiUtils.setCheckTextView(tv_tab1, view_tab1, 18, this);
                UiUtils.setUnCheckTextView2(tv_tab2, view_tab2, this);
                UiUtils.setUnCheckTextView2(tv_tab3, view_tab3, this);
                tabType = 1;
                loadData();
                break;
            case R.id.ll_tab2:
                UiUtils.setUnCheckTextView2(tv_tab1, view_tab1, this);
                UiUtils.setCheckTextView(tv_tab2, view_tab2, 18, this);
                UiUtils.setUnCheckTextView2(tv_tab3, view_tab3, this);
                tabType = 2;
                loadData();
                break;
            case R.id.ll_tab3:
                UiUtils.setUnCheckTextView2(tv_tab1, view_tab1, this);
                UiUtils.setUnCheckTextView2(tv_tab2, view_tab2, this);
                UiUtils.setCheckTextView(tv_tab3, view_tab3, 18, this);
                tabType = 3;
                loadData();
                break;
            // Returns from the merged grid to the member list. onSwitchMenu performs the opposite
            // switch.
            case R.id.iv_switch_menu:
                ll_all_food_top.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                break;
            // Sharing needs the table info loaded by getPzById. Until it arrives the tap is
            // ignored, and once it has, the info is wrapped with entity type "43" for the share
            // page.
            case R.id.iv_right:
                if (issueOrder == null) {
                    return;
                }
                ShareModel shareModel = new ShareModel();
                shareModel.issueOrder = issueOrder;
                shareModel.entityType = String.valueOf(43);
                new Navigator().navigateToSharePage(this, shareModel, null);
                break;
        }
    }

    /**
     * Does nothing when no change is pending. Otherwise it drops the list and resets the adapter's
     * counts, and the next onDelClick takes a fresh unpaid snapshot through initMyNoPaidInfo.
     */
    private void cancelFoodCommit() {
        if (menuCardChanges == null || menuCardChanges.size() == 0)
            return;
        menuCardChanges.clear();
        menuCardChanges = null;
        menuAdapter.reSetChangeNum();
    }

    /**
     * Collects every dish row of every member into one picture list for the viewer. Example:
     * member 0 has rows [head (isHead 8), B, C] and member 1 has [D]; tapping D at (1,0) gives
     * picIndex 2. If no row matches, picIndex stays -1.
     */
    @Override
    public void onShowDetail(ImageView imageView, int groupPositon, int position) {
        ArrayList<MenuCard> menuCards = new ArrayList<>();
        int picIndex = -1;
        for (int g = 0; g < list.size(); g++) {
            List<FoodCartInfo> foodCartVoList = list.get(g).getFoodCartVoList();
            for (int p = 0; p < foodCartVoList.size(); p++) {
                FoodCartInfo foodCartInfo = foodCartVoList.get(p);
                if (g == groupPositon && p == position)
                    picIndex = menuCards.size();
                if (foodCartInfo.isHead != 8)
                    menuCards.add(foodCartInfo.getFoodVo());
            }
        }
        // The picture index is the number of dish rows (isHead != 8) in all groups before the
        // tapped row.
        baseDataManage.showFoodPicDetail(menuCards, picIndex);
    }

    /**
     * Thin wrapper that forwards the menu id to the data manager.
     */
    private void goAddNewFood(String menuId) {
        baseDataManage.goAddNewFood(menuId);
    }

    /**
     * Callback for updataFoodForNoPay, which is started from delFoodCommit. On success it closes
     * the loading dialog with a message that depends on isCanDel, hides the bar and clears pending
     * changes. On failure it only closes the dialog.
     */
    @Override
    public void updataFoodForNoPaySuccess(boolean isCanDel, boolean isSuccess) {
        if (isSuccess) {
            if (loadingDialog != null)
                loadingDialog.dismissSuccessMsg(isCanDel ? "耶～ 搞定了" : "已减菜");
            llCommitChange.setVisibility(View.GONE);
            refershData();
        } else if (loadingDialog != null)
            loadingDialog.dismiss();

    }

    /**
     * Pending changes are cleared only when the cancel succeeded. The foodId argument is not read.
     */
    @Override
    public void cancelFoodOver(boolean isCanCel, String foodId) {
        if (isCanCel)
            refershData();
    }

    /**
     * Only writes a log entry. No phone UI is shown from this class.
     */
    @Override
    public void showPhoneView(boolean isSelf, String mobile, String riderId, String sellerId, String shopName) {
        MyLog.i("testphone", "show:" + isSelf + " rider:" + riderId + " selle:" + sellerId + " name:" + shopName);
    }

    /**
     * An add becomes a change of +1 through onDelClick, with empty remark and menuId and payType
     * 0. When the manager refuses the add, getData is called instead.
     */
    @Override
    public void onaddClick(int groupPositon, int position, String foodId, String cartItemId, String orderId, String userId) {
        boolean canAdd = baseDataManage.checkCanAddFood();
        if (canAdd) {
            onDelClick(groupPositon, position, foodId, cartItemId, orderId, 1, userId, "", 0, "");
        } else {
            getData();
        }
    }

    /**
     * Linear search for the pending entry with the same cart and food id whose changeNum is
     * non-zero. Example: +1 then -1 leaves an entry at 0, so a later +1 for that dish appends a
     * new entry rather than reusing the old one. Returns -1 when nothing is pending.
     */
    public int getPositionForList(String foodId, String cartItemId) {
        if (menuCardChanges != null && menuCardChanges.size() > 0) {
            int index = -1;
            for (int i = 0; i < menuCardChanges.size(); i++) {
                if (menuCardChanges.get(i).isSame(cartItemId, foodId) && menuCardChanges.get(i).changeNum != 0) {
                    index = i;
                    break;
                }
            }
            return index;
        }
        return -1;
    }

    /**
     * Starts a change session by taking the user's unpaid count and price from the data manager
     * and creating an empty change list. onDelClick calls it only while menuCardChanges is null.
     */
    private void initMyNoPaidInfo() {
        String userId = SPManager.getCurrentUserId(this);
        myNoPaidNum = getMyNoPaidFoodNum(userId);
        myNoPaidPrice = getMyNoPaidFoodPrice(userId);
        menuCardChanges = new ArrayList<>();
    }

    List<MenuCardChange> menuCardChanges;

    /**
     * Called for removals and, through onaddClick, for additions. It records the change, updates
     * the adapter's shown count, refreshes the summary and sends the change to the server at once.
     */
    @Override
    public void onDelClick(int groupPositon, int position, String foodId, String cartItemId, String orderId, int changeNum
            , String userId, String remark, int payType, String menuId) {
        if (menuCardChanges == null) {
            initMyNoPaidInfo();
        }
        // Merges repeated taps on the same dish into one entry, as long as that entry's running
        // change is not zero.
        int listPostion = getPositionForList(foodId, cartItemId);
        if (listPostion != -1) {
            // An existing entry accumulates both the running change and the remaining count. A
            // removal merged this way is not checked against checkCanDelFood again.
            menuCardChanges.get(listPostion).changeNum += changeNum;
            menuCardChanges.get(listPostion).remainNum += changeNum;
        } else {
            // Only a new removal entry needs checkCanDelFood to pass. When it fails, nothing is
            // recorded, shown or sent.
            if (changeNum < 0) {
                if (!baseDataManage.checkCanDelFood(userId))
                    return;
            }
            MenuCardChange menuCardChange = new MenuCardChange();
            menuCardChange.changeNum = changeNum;
            menuCardChange.food_id = foodId;
            menuCardChange.cart_id = cartItemId;
            menuCardChange.order_id = orderId;
            // The remaining count starts from the row's total. Example: a row with total 3 and a
            // change of -1 records remainNum 2.
            menuCardChange.remainNum = list.get(groupPositon).getFoodCartVoList().get(position).getTotalNum() + changeNum;
            menuCardChanges.add(menuCardChange);
        }
        menuAdapter.changeNum(groupPositon, position, changeNum, foodId);
        notifyChangeDesc();
        addPzFood(orderId, foodId, changeNum);
    }

    /**
     * Builds a body of the form {"id": id, "omsOrderItemFormList": [{"foodId": foodId, "num":
     * num}]}, where num is negative for removals. The id comes from the tapped row's orderId
     * parameter, not from the activity field.
     */
    private void addPzFood(String id, String foodId, int num) {
        List<Map<String, Object>> infoListMap = new ArrayList<>();
        Map<String, Object> infoMap = new HashMap<>();
        infoMap.put("foodId", foodId);
        infoMap.put("num", num);
        infoListMap.add(infoMap);
        Map<String, Object> addFoodMap = new HashMap<>();
        addFoodMap.put("id", id);
        addFoodMap.put("omsOrderItemFormList", infoListMap);

        Utils.addPzFood(addFoodMap, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test", "response錯誤:" + e.toString());
                ToastUtils.showToast(PzOrderMenuDetailActivity.this, "网络异常，请稍后重试");
                refershData();
                loadData();
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("addPzFood", "response:" + response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                // A non-zero state shows the server's message, and the page refreshes either way.
                // On a network error the user is told, pending changes are dropped and the page
                // reloads.
                if (restObjectModel.getState() != 0) {
                    ToastUtils.showToast(PzOrderMenuDetailActivity.this, restObjectModel.getMessage());
                }
                getData();
            }
        });
    }

    /**
     * Sends a like for the dish. The parsed response is not used to update any view, and position
     * is not read.
     */
    @Override
    public void foodLikeClick(String foodId, int position) {
        Utils.LikeFood(foodId, new ResultCallback<String>() {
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
    public void addNewFood(String userId) {
        // The userId received here is passed on as goAddNewFood's menu id argument.
        goAddNewFood(userId);
    }

    /**
     * Forwards to the manager with this screen's pay request code and true. payType and orderRole
     * are not passed along.
     */
    @Override
    public void toPayNoPaidOrder(String shopName, String userId, ArrayList<MenuCard> menuCards,
                                 int payType, int orderRole) {
        baseDataManage.toPayNoPaidOrder(shopName, userId, menuCards, RequestCode_PayAddFood, true);
    }

    @Override
    public void onJoinPunch(String pzId) {
        // Delegates to the manager's join flow, which is separate from this class's own joinPunch
        // dialog. pzId is not passed.
        baseDataManage.joinPunch();
    }

    @Override
    public void onUserHeadClick(String userId, String userName) {
        new Navigator().navigateToUserMenuPage(this, userId, userName, null);
    }

    /**
     * isFav is the state before the tap, so a success shows the matching toast and sets the
     * adapter row to the opposite state. The view check stops a late response from touching a
     * finished activity.
     */
    @Override
    public void onFavUserClick(boolean isFav, String userId, int position) {
        Utils.collectUser(userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) {
                    return;
                }
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.isOk()) {
                    showToastMessage(isFav ? "已取消关注" : "已关注");
                    menuAdapter.setCollectUser(!isFav, position);
                }
            }
        });
    }

    @Override
    public void onSwitchMenu() {
        ll_all_food_top.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Recomputes the pending-change summary from each row's change count. Header rows (isHead 8)
     * are skipped. Positive counts add to the add totals and negative ones to refundNum, with
     * prices from getChangePrice at hour 1, because getCurrentHours returns 1.
     */
    private void notifyChangeDesc() {
        int addNum = 0;
        int refundNum = 0;
        double addPrice = 0;
        double refundPrice = 0;
        double price;
        for (int i = 0; i < list.size(); i++) {
            for (FoodCartInfo foodCartInfo : list.get(i).getFoodCartVoList()) {
                if (foodCartInfo.isHead == 8)
                    continue;
                int changeNum = foodCartInfo.getChangeNum();
                int currentHour = getCurrentHours();
                price = foodCartInfo.getChangePrice(currentHour);
                if (changeNum > 0) {
                    addNum += changeNum;
                    addPrice = MyBigDecimalUtils.add(addPrice, price);
                } else if (changeNum < 0) {
                    refundNum += changeNum;
                    refundPrice = MyBigDecimalUtils.add(refundPrice, price);
                }
            }
        }

        // The user's earlier unpaid dishes count as additions. So while myNoPaidNum is above zero,
        // the bar stays visible even if the fresh taps cancel each other out.
        if (myNoPaidNum > 0) {
            addNum += myNoPaidNum;
            addPrice = MyBigDecimalUtils.add(addPrice, myNoPaidPrice);
        }
        String addDesc, deletDesc;
        // addFoodIsNeedPay returns true in this class, so the priced texts are always built here.
        if (addFoodIsNeedPay()) {
            addDesc = "合计：" + "¥ " + Utils.subZeroAndDot("" + (addPrice));
            deletDesc = "退款：" + "¥ " + Utils.subZeroAndDot("" + Math.abs(refundPrice));
        } else {
            addDesc = "合计：" + "¥0";
            deletDesc = "退款：" + "¥0";
        }
        // When both kinds are pending, the price line shows addPrice - refundPrice as computed,
        // with no abs. Example: addPrice 30 and refundPrice 8 display "22" after subZeroAndDot.
        if (addNum != 0 && refundNum != 0) {
            addFoodTips = "耶～ 搞定了";
            tvChangeDesc.setText(new StringBuilder("加菜：").append(addNum).append(" ").append(addDesc)
                    .append(" 减菜：").append(Math.abs(refundNum)).append(" ").append(deletDesc));
            tvChangeDescPrice.setText(new StringBuilder("合计：" + "¥ ").append(Utils.subZeroAndDot("" + (addPrice - refundPrice))));
        } else if (addNum != 0) {
            addFoodTips = "耶～ 搞定了";
            tvChangeDesc.setText(new StringBuilder("加菜：").append(addNum).append(" ").append(addDesc));
            tvChangeDescPrice.setText(new StringBuilder("合计：" + "¥ ").append(Utils.subZeroAndDot("" + (addPrice))));
        } else if (refundNum != 0) {
            addFoodTips = "已减菜";
            tvChangeDesc.setText(new StringBuilder("减菜：").append(Math.abs(refundNum)).append(" ").append(deletDesc));
            tvChangeDescPrice.setText(new StringBuilder("合计：" + "¥ ").append(Utils.subZeroAndDot("" + Math.abs(refundPrice))));
        }
        // With no adds and no removals the earlier texts are left in place and only the bar
        // visibility changes.
        if (addNum == 0 && refundNum == 0) {
            showCommitChange(false);
        } else {
            showCommitChange(true);
        }

    }

    /**
     * These three getters only delegate to the data manager for the given user.
     */
    public int getMyNoPaidFoodNum(String userId) {
        return baseDataManage.getMyNoPaidFoodNum(userId);
    }

    public double getMyNoPaidFoodPrice(String userId) {
        return baseDataManage.getMyNoPaidFoodPrice(userId);
    }

    public ArrayList<MenuCard> getMyNoPaidFoodCard(String userId) {
        return baseDataManage.getMyNoPaidFoodCard(userId);
    }

    /**
     * Delivered on the main thread. It refreshes only when the event's clockId equals this
     * screen's orderId, and it ignores the event before the manager exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pzChangeEvent(PzChangeModel pzChangeModel) {
        if (baseDataManage == null)
            return;
        MyLog.i("testPzEvent", "clockId:" + pzChangeModel.clockId + " orderId" + orderId);
        if (StringUtils.equals(pzChangeModel.clockId, orderId)) {
            refershData();
        }
    }

    /**
     * POSTING mode runs this on the poster's thread, so each refresh is moved to the UI thread.
     * Priority 100 orders it ahead of lower-priority subscribers delivered in the same thread
     * mode.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.POSTING)
    public void orderIsChange(SomethingChangEvent somethingChangEvent) {
        MyLog.i("test", somethingChangEvent.changeType + "接收到刷新事件：" + orderId + "  value:" + somethingChangEvent.changeValue);
        // These change types refresh only when changeValue is this orderId. Type 58 refreshes
        // unconditionally, and type 60 refreshes when the manager says it includes the given clock
        // id.
        if (somethingChangEvent.changeType == 4
                || somethingChangEvent.changeType == 5
                || somethingChangEvent.changeType == 11
                || somethingChangEvent.changeType == 19
                || somethingChangEvent.changeType == 21
                || somethingChangEvent.changeType == 57
                || somethingChangEvent.changeType == 59) {
            if (!StringUtils.equals(somethingChangEvent.changeValue, orderId)) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refershData();
                }
            });
        } else if (somethingChangEvent.changeType == 58) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refershData();
                }
            });
        } else if (somethingChangEvent.changeType == 60) {
            // Only this branch calls into the manager, so only this branch guards against it being
            // null.
            if (baseDataManage == null)
                return;
            if (baseDataManage.includeClock(somethingChangEvent.changeValue)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refershData();
                    }
                });
            }

        }
    }

    /**
     * Handles only MQTT type 10. It refreshes when the message's entity id is the current user's
     * clock id as reported by the manager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mqttMsg(MqttModelGet mq) {
        if (mq != null) {
            MqttModel mqttModel = mq.getMqttModl();
            if (mqttModel.type != 10) {
                return;
            }
            if (baseDataManage == null)
                return;
            if (StringUtils.equals(mqttModel.entityId, baseDataManage.getMyClockId(SPManager.getCurrentUserId(this)))) {
                refershData();
            }
        }
    }

    /**
     * Handles only resultType 8. The order id defaults to the screen's orderId. Table mode uses
     * the user's own clock id. In single-portion mode it is null when the user already picked from
     * a different menu owner than the event's, and the user's clock id otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectFoodOver(SelectFoodOver selectFoodOver) {
        MyLog.i("testSelectFood", "select over");
        if (selectFoodOver.resultType == 8) {
            String orderId = this.orderId;
            if (isPzModel()) {
                orderId = baseDataManage.getMyClockId(SPManager.getCurrentUserId(this));
            } else if (isSingleOnce()) {
                String userId = baseDataManage.getMySelectFoodMenuUserId(SPManager.getCurrentUserId(this));
                if (!StringUtils.isEmpty(userId) && !StringUtils.equals(userId, selectFoodOver.menuUserId)) {
                    orderId = null;
                } else {
                    orderId = baseDataManage.getMyClockId(SPManager.getCurrentUserId(this));
                }
            } else {
                MyLog.i("testSelectFood", "select  no pz");
            }

            MyLog.i("test", "baseOrderId:" + this.orderId + " changeOrderId:" + orderId);
            ArrayList<MenuCard> menuCards = selectFoodOver.menuCards;
            // The user's unpaid cards are appended to the event's own list, so that list grows in
            // place before it is sent to the pay page.
            ArrayList<MenuCard> userCards = getMyNoPaidFoodCard(SPManager.getCurrentUserId(this));
            if (userCards != null) {
                menuCards.addAll(userCards);
            }
            List<Map<String, Object>> listMap = new ArrayList<>();
            // Each card gets its discount from the adapter and hours fixed to 1. It also becomes a
            // {foodId, orderId, num} entry, where num is the card's changeSelectNum.
            for (int i = 0; i < menuCards.size(); i++) {
                menuCards.get(i).otherDiscount = menuAdapter.changeNumHaveDiscount(menuCards.get(i).getFoodId());
                menuCards.get(i).hours = 1;
                Map<String, Object> map = new ArrayMap<>();
                map.put("foodId", menuCards.get(i).getFoodId());
                map.put("orderId", orderId);
                map.put("num", menuCards.get(i).changeSelectNum);
                listMap.add(map);
            }
            if (baseDataManage != null) {
                baseDataManage.goToPayPage(orderId, selectFoodOver.menuId
                        , menuCards, RequestCode_PayAddFood, JSON.toJSONString(listMap));
            }
        }
    }

    /**
     * Only a successful return from the pay request refreshes. The work is posted to
     * llCommitChange, so it runs on the main thread after onActivityResult has returned.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == RequestCode_PayAddFood) {
                //支付完成后添加菜品完成
                MyLog.i("test", "支付完成返回");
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
     * Returns null for a null list and "[]" for a list with no positive selections. Each selected
     * card becomes food_id, num, selectNum, price and discount, and num repeats selectNum.
     */
    public String getSelectFoodJson(List<MenuCard> menuCards) {
        if (menuCards == null)
            return null;
        List<Map<String, Object>> listMap = new ArrayList<>();
        for (int i = 0; i < menuCards.size(); i++) {
            if (menuCards.get(i).selectNum > 0) {
                Map<String, Object> map = new ArrayMap<>();
                map.put("food_id", menuCards.get(i).getFoodId());
                map.put("num", menuCards.get(i).selectNum);
                map.put("selectNum", menuCards.get(i).selectNum);
                map.put("price", menuCards.get(i).price);
                map.put("discount", menuCards.get(i).discount);
                listMap.add(map);
            }
        }
        return JSON.toJSONString(listMap);
    }


    /**
     * Parses the remark JSON and appends, in the fixed order spicy, salt, oil, sugar, cook, ice,
     * each value that is not "标准", separated by three spaces and trimmed. Example:
     * {"spicy":"X","salt":"标准","ice":"Y"} gives "X   Y". Empty, unparsable or all-standard input
     * gives "标准".
     */
    public String getRemarkString(String userRemerk) {
        if (StringUtils.isEmpty(userRemerk))
            return "标准";
        StringBuilder stringBuilder = new StringBuilder();
        Map<String, Object> maps = JSONUtil.getMap(userRemerk);
        if (maps == null)
            return "标准";
        if (maps.get("spicy") != null && !StringUtils.equals(maps.get("spicy") + "", "标准")) {
            stringBuilder.append(maps.get("spicy"));
            stringBuilder.append("   ");
        }
        if (maps.get("salt") != null && !StringUtils.equals(maps.get("salt") + "", "标准")) {
            stringBuilder.append(maps.get("salt"));
            stringBuilder.append("   ");
        }
        if (maps.get("oil") != null && !StringUtils.equals(maps.get("oil") + "", "标准")) {
            stringBuilder.append(maps.get("oil"));
            stringBuilder.append("   ");
        }
        if (maps.get("sugar") != null && !StringUtils.equals(maps.get("sugar") + "", "标准")) {
            stringBuilder.append(maps.get("sugar"));
            stringBuilder.append("   ");
        }
        if (maps.get("cook") != null && !StringUtils.equals(maps.get("cook") + "", "标准")) {
            stringBuilder.append(maps.get("cook"));
            stringBuilder.append("   ");
        }
        if (maps.get("ice") != null && !StringUtils.equals(maps.get("ice") + "", "标准")) {
            stringBuilder.append(maps.get("ice"));
            stringBuilder.append("   ");
        }
        if (stringBuilder.length() == 0 || stringBuilder.toString().trim().length() == 0) {
            stringBuilder.append("标准");
        }
        return stringBuilder.toString().trim();
    }

    /**
     * Reads only the no_add key. An empty, unparsable, missing, standard or whitespace-only value
     * gives "无". Other values are returned untrimmed.
     */
    public String getNoRemarkString(String userRemerk) {
        if (StringUtils.isEmpty(userRemerk))
            return "无";
        StringBuilder stringBuilder = new StringBuilder();
        Map<String, Object> maps = JSONUtil.getMap(userRemerk);
        if (maps == null)
            return "无";
        if (maps.get("no_add") != null && !StringUtils.equals(maps.get("no_add") + "", "标准")) {
            stringBuilder.append(maps.get("no_add"));
        }
        if (StringUtils.isEmpty(stringBuilder.toString().trim())) {
            return "无";
        }
        return stringBuilder.toString();
    }

    /**
     * Mirrors whether the order-dishes button was shown by the last showDianCai run.
     */
    boolean canDiancai = false;

    /**
     * Used only to toggle the empty state. The rows themselves are not stored, and a late callback
     * after the view is gone is ignored.
     */
    @Override
    public void showDetailData(List<FoodCartInfo> allOmsOrderItemVoListNew) {
        if (!thisViewActive()) {
            return;
        }
        hindEmptyView();
        if (allOmsOrderItemVoListNew == null || allOmsOrderItemVoListNew.size() <= 0) {
            showEmptyView();
        }
    }

    /**
     * Fetches table info only while issueOrder is still null, so repeated detail loads reuse the
     * first result. A non-zero state or a network error leaves it null, and sharing stays
     * unavailable.
     */
    public void getPzById(String id) {
        if (issueOrder != null)
            return;
        Utils.getPzById(id, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getPzById", "getPzById info:" + response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.getState() == 0) {
                    issueOrder = JSONUtil.getData("data", response, punchMainInfo.class);
                }
            }
        });
    }

    /**
     * Fills the header from one member, which showDetailDatas passes as the first list entry. At
     * the end it rebuilds the merged-dish grid for the current tab.
     */
    private void showFaQiInfo(final punchPerson info) {
        imgUserTag.setImageDrawable(info.buyer.getUserDrawable(imgUserTag.getContext()));
        // The icon URL gets a resize query asking for width 80. The launcher icon is used when
        // loading fails.
        Glide.with(imgHead.getContext())
                .load(info.buyer.icon
                        + "?x-oss-process=image/resize,w_80,limit_0")
                .asBitmap()
                .error(R.drawable.ic_launcher)
                .into(imgHead);

        // Falls back to a fixed display name when the nickname is empty.
        if (!TextUtils.isEmpty(info.buyer.nickName)) {
            tvName.setText(Utils.getSimpleString(info.buyer.nickName));
        } else {
            tvName.setText("小番同学");
        }

        ratingBar.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(info.buyer.ageTag)) {
            ageText.setVisibility(View.VISIBLE);
            ageText.setText(info.buyer.ageTag);
        } else {
            ageText.setVisibility(View.GONE);
        }

        // The sex icon is hidden first and stays hidden for business-authenticated or seller
        // accounts. Otherwise "0" shows one icon, any other non-empty value shows the other, and
        // an empty value hides it.
        iv_sex.setVisibility(View.GONE);
        if (info.buyer.isBusinessAuth() || info.buyer.isSellerPower()) {
            iv_sex.setVisibility(View.GONE);
        } else {
            if (!StringUtils.isEmpty(info.buyer.sex)) {
                if ("0".equals(info.buyer.sex)) {
                    iv_sex.setVisibility(View.VISIBLE);
                    iv_sex.setBackgroundResource(R.mipmap.icon_sex_boy);
                } else {
                    iv_sex.setVisibility(View.VISIBLE);
                    iv_sex.setBackgroundResource(R.mipmap.icon_sex_girl);
                }
            } else {
                iv_sex.setVisibility(View.GONE);
            }
        }

        // A departed record with an id takes precedence over an arrived record. With neither, the
        // third label is shown, so the arrival text is visible in every case.
        if (info.buyer.arriveVo1 != null && !TextUtils.isEmpty(info.buyer.arriveVo1.id)) {
            tv_arrive.setVisibility(View.VISIBLE);
            tv_arrive.setText("已到达");
            tv_arrive.setTextColor(Color.parseColor("#5F86FF"));
            iv_arrive.setBackgroundResource(R.mipmap.icon_arrive1);
        } else if (info.buyer.arriveVo0 != null && !TextUtils.isEmpty(info.buyer.arriveVo0.id)) {
            tv_arrive.setVisibility(View.VISIBLE);
            tv_arrive.setText("已出发");
            tv_arrive.setTextColor(Color.parseColor("#779C11"));
            iv_arrive.setBackgroundResource(R.mipmap.icon_arrive2);
        } else {
            tv_arrive.setVisibility(View.VISIBLE);
            tv_arrive.setText("待出发");
            tv_arrive.setTextColor(Color.parseColor("#FD7C53"));
            iv_arrive.setBackgroundResource(R.mipmap.icon_arrive3);
        }

        if (info.buyer.labels != null) {
            flowLayout.setVisibility(View.VISIBLE);
            if (mInflater == null) {
                mInflater = LayoutInflater.from(flowLayout.getContext());
            }
            // Each tag view is inflated from the shared inflater and labelled from the buyer's
            // list at the moment it is bound.
            TagAdapter adapter = new TagAdapter(info
                    .buyer.labels) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    TextView tv = (TextView) mInflater.inflate(
                            R.layout.tags_flowlayout_item, flowLayout, false);
                    tv.setText(info.buyer.labels.get(position));
                    return tv;
                }

            };
            flowLayout.setAdapter(adapter);
        } else {
            flowLayout.setVisibility(View.GONE);
        }

        tvUUid.setText("番号 " + info.buyer.inviteCode);
        // The focus icon follows buyer.isCollect. collectUser flips both the flag and the icon
        // after a successful request.
        iv_focus_on.setBackgroundResource(info.buyer.isCollect ? R.mipmap.icon_order_unfocus_blue : R.mipmap.icon_order_focus_blue);
        ll_focus_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing an existing follow needs a confirm dialog. A new follow is sent at
                // once.
                if (info.buyer.isCollect) {
                    new CustomDialog.Builder(v.getContext())
                            .setMessage("确认取消关注吗？")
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
                                    collectUser(info);
                                }
                            }).create().show();
                } else {
                    collectUser(info);

                }
            }
        });
        ll_tie_yx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreviewLablePictureActivity.jumpActivity(PzOrderMenuDetailActivity.this, info.buyer.userId);
            }
        });

        // Sets up the grid. showMenuFood, called next, replaces this adapter with one filtered for
        // the current tab.
        allMenuAdapter = new PzOrderAllDishesMenuAdapter(this, list, allOmsOrderItemVoList);
        rv_food_menu.setLayoutManager(new GridLayoutManager(rv_food_menu.getContext(), 2));
        rv_food_menu.setAdapter(allMenuAdapter);
        showMenuFood(tabType);
    }

    /**
     * One request both follows and unfollows. The toast is chosen from the state before the
     * change, then the flag stored on the member inside list is flipped and the icon redrawn.
     */
    private void collectUser(final punchPerson info) {
        Utils.collectUser(info.buyer.userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) {
                    return;
                }
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.isOk()) {
                    showToastMessage(info.buyer.isCollect ? "已取消关注" : "已关注");
                    info.buyer.isCollect = !info.buyer.isCollect;
                    iv_focus_on.setBackgroundResource(info.buyer.isCollect ? R.mipmap.icon_order_unfocus_blue : R.mipmap.icon_order_focus_blue);
                }
            }
        });
    }

    /**
     * Filters every member's rows for the tab, merges them by title, then sets each merged count.
     * Tab 1 shows num minus noPaidNum, tab 2 shows noPaidNum and tab 3 keeps num. Example: a
     * merged row with num 5 and noPaidNum 2 shows 3 on tab 1 and 2 on tab 2.
     */
    private void showMenuFood(int type) {
        tabType = type;
        allOmsOrderItemVoList2.clear();
        List<FoodCartInfo> omsOrderItemVoList;
        for (punchPerson info : list) {
            omsOrderItemVoList = info.omsOrderItemVoList;
            for (FoodCartInfo info2 : omsOrderItemVoList) {
                if (type == 1) {
                    // A row counts as completed when something was paid or when it is free, that
                    // is both paidMoney and price are 0.
                    if (info2.paidMoney > 0 || (info2.paidMoney == 0 && info2.price == 0)) {
                        allOmsOrderItemVoList2.add(info2);
                    }
                } else if (type == 2) {
                    if (info2.noPaidMoney > 0)
                        allOmsOrderItemVoList2.add(info2);
                } else if (type == 3) {
                    if (info2.getRefund() > 0) {
                        allOmsOrderItemVoList2.add(info2);
                    }
                }
            }
        }
        Map<String, FoodCartInfo> map = new HashMap<>();
        //将同一菜品合并
        for (FoodCartInfo info2 : allOmsOrderItemVoList2) {
            // Merges rows with the same title, and the key is the title, not foodId. A copy of the
            // first row seen for a title is kept as the map value and its num and noPaidNum are
            // summed in place. The rows inside list keep their own values. Example: two rows
            // titled alike with num 2 and 3 leave num 5 on the copy.
            if (map.get(info2.title) == null) {
                map.put(info2.title, (FoodCartInfo) info2.clone());
            } else {
                map.get(info2.title).num = map.get(info2.title).num + info2.num;
                map.get(info2.title).noPaidNum = map.get(info2.title).noPaidNum + info2.noPaidNum;
                map.put(info2.title, map.get(info2.title));
            }
        }

        allOmsOrderItemVoList.clear();
        // The grid order follows the HashMap's key iteration, not the order of the members or
        // their rows.
        for (String key : map.keySet()) {
            FoodCartInfo info3 = map.get(key);
            if (type == 1) {
                info3.num = info3.num - info3.noPaidNum;
            } else if (type == 2) {
                info3.num = info3.noPaidNum;
            }
            allOmsOrderItemVoList.add(info3);
        }

        // A new adapter is built on each call, and setType is applied before it is attached.
        allMenuAdapter = new PzOrderAllDishesMenuAdapter(this, list, allOmsOrderItemVoList);
        rv_food_menu.setLayoutManager(new GridLayoutManager(rv_food_menu.getContext(), 2));
        allMenuAdapter.setType(type);
        rv_food_menu.setAdapter(allMenuAdapter);

        // With nothing to show, two blank rows go into a horizontal PzOrderDishesMenuAdapter in
        // place of the grid.
        if (allOmsOrderItemVoList.size() == 0) {
            List<FoodCartInfo> omsOrderItemVoList2 = new ArrayList<>();
            omsOrderItemVoList2.add(new FoodCartInfo());
            omsOrderItemVoList2.add(new FoodCartInfo());
            rv_food_menu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            PzOrderDishesMenuAdapter adapter = new PzOrderDishesMenuAdapter(this, omsOrderItemVoList2);
            rv_food_menu.setAdapter(adapter);
        }

    }

    /**
     * Has an empty body in this class, so the commit bar's visibility is changed only where
     * llCommitChange is set directly.
     */
    public void showCommitChange(boolean isShowCommit) {

    }

    /**
     * Main entry point for member data. The list must be refilled before the header, showPay and
     * showDianCai run, since all of them read it. showDianCai runs after showPay, so its isGrade
     * value is the one that remains.
     */
    @Override
    public void showDetailDatas(List<punchPerson> punchPersonList) {
        if (!thisViewActive()) {
            return;
        }
        hindEmptyView();
        if (punchPersonList == null || punchPersonList.size() <= 0) {
            showEmptyView();
            return;
        }
        list.clear();
        list.addAll(punchPersonList);

        showFaQiInfo(punchPersonList.get(0));

        showPay();

        showDianCai();

        menuAdapter.notifyDataSetChanged();

        // The same id, stId when set and otherwise orderId, goes to the adapter, the manager's
        // table lookup and this class's getPzById.
        if (!TextUtils.isEmpty(stId)) {
            menuAdapter.setOrderId(stId);
            baseDataManage.getPzById(stId);
            getPzById(stId);
        } else {
            menuAdapter.setOrderId(orderId);
            baseDataManage.getPzById(orderId);
            getPzById(orderId);
        }

    }

    /**
     * Takes table-wide fields from the first members that have them, and stops at the current
     * user's entry to read memberStatus. A user with no entry leaves isJoinMy false and
     * memberStatus empty.
     */
    private void showDianCai() {
        boolean isJoinMy = false;
        String myUserId = SPManager.getCurrentUserId(AndroidApplication.getContext());
        String status = "";
        String stType = "";
        String type = "";
        String fqUserId = "";
        String shopId = "";
        String memberStatus = "";
        for (punchPerson info : list) {
            if (TextUtils.isEmpty(shopId)) {
                shopId = info.shopId;
            }
            if (TextUtils.isEmpty(fqUserId)) {
                fqUserId = info.buyerId;
            }
            if (TextUtils.isEmpty(status)) {
                status = info.status;
                isGrade = info.isGrade;
            }
            if (TextUtils.isEmpty(type)) {
                type = info.type;
            }
            if (TextUtils.isEmpty(stType)) {
                stType = info.stType;
            }
            if (info.buyer.userId.equals(myUserId)) {
                isJoinMy = true;
                memberStatus = info.memberStatus;
                break;
            }
        }

        // The order button is shown only to an approved member (memberStatus "1") while the table
        // status is "0" or "1", or "8" on a graded table.
        if (isJoinMy) {
            if (status.equals("0") || status.equals("1") || (isGrade && status.equals("8"))) {
                if (memberStatus.equals("1")) {
                    tv_pz_diancai.setVisibility(View.VISIBLE);
                    canDiancai = true;
                } else {
                    tv_pz_diancai.setVisibility(View.GONE);
                    canDiancai = false;
                }
            } else if (isGrade && status.equals("8")) {
                if (memberStatus.equals("1")) {
                    tv_pz_diancai.setVisibility(View.VISIBLE);
                    canDiancai = true;
                } else {
                    tv_pz_diancai.setVisibility(View.GONE);
                    canDiancai = false;
                }
            } else {
                tv_pz_diancai.setVisibility(View.GONE);
                canDiancai = false;
            }

            // The click refetches the table and stops with a toast unless its status is still "0"
            // or "1". The initiator is taken to be the first member's buyer, and mySid is the
            // current user's member id.
            tv_pz_diancai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id;
                    if (!TextUtils.isEmpty(stId)) {
                        id = stId;
                    } else {
                        id = orderId;
                    }
                    Utils.getPzById(id, new ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {
                        }

                        @Override
                        public void onResponse(String response) {
                            MyLog.i("getPzById", "getPzById info:" + response);
                            RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                            if (restObjectModel.getState() == 0) {
                                issueOrder = JSONUtil.getData("data", response, punchMainInfo.class);
                                if (!issueOrder.status.equals("0") && !issueOrder.status.equals("1")) {
                                    ToastUtils.showToast(AndroidApplication.getContext(), "拼桌已结束");
                                    return;
                                }
                            } else {
                                return;
                            }

                            if (list == null) return;
                            if (list.size() == 0) return;

                            String myUserId = SPManager.getCurrentUserId(AndroidApplication.getContext());
                            String menuUserId = "";
                            String mySid = "";
                            String fqUserId = "";
                            for (punchPerson info : list) {
                                if (TextUtils.isEmpty(fqUserId)) {
                                    fqUserId = info.buyer.userId;
                                }
                            }
                            for (punchPerson info : list) {
                                if (info.buyer.userId.equals(myUserId)) {
                                    mySid = info.id;
                                    break;
                                }
                            }

                            // For table type "1" only the initiator may order. The menu owner is
                            // the umsShopVo1 user when present and the umsShopVo user otherwise.
                            if (!TextUtils.isEmpty(issueOrder.stType) && issueOrder.stType.equals("1")) {
                                if (fqUserId.equals(SPManager.getCurrentUserId(PzOrderMenuDetailActivity.this))) {
                                    if (issueOrder.umsShopVo1 != null) {
                                        menuUserId = issueOrder.umsShopVo1.userId;
                                    } else {
                                        menuUserId = issueOrder.umsShopVo.userId;
                                    }
                                    Intent intent = UserRecipeActivity.getCallingIntent(AndroidApplication.getContext(), menuUserId, mySid, true);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showToast(PzOrderMenuDetailActivity.this, "仅限发起企业点菜");
                                }
                                return;
                            }
                            // For other types the menu owner comes from umsShopVo, and the table's
                            // own userId is used when that is empty.
                            if (issueOrder.stType.equals("1")) {
                                if (issueOrder.umsShopVo1 != null)
                                    menuUserId = issueOrder.umsShopVo1.userId;
                            } else {
                                if (issueOrder.umsShopVo != null)
                                    menuUserId = issueOrder.umsShopVo.userId;
                            }
                            if (TextUtils.isEmpty(menuUserId)) {
                                menuUserId = issueOrder.userId;
                            }
                            // The intent is built from the application context and carries
                            // FLAG_ACTIVITY_NEW_TASK.
                            Intent intent = UserRecipeActivity.getCallingIntent(AndroidApplication.getContext(), menuUserId, mySid, true);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    });
                }
            });
        } else {
            tv_pz_diancai.setVisibility(View.GONE);
        }

        // Before joining, the user's unpaid orders are checked. The response is parsed on a
        // background task. If any order is unpaid, a dialog offers to pay the first one. Otherwise
        // the join dialog opens.
        rl_pz_operate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.getNoPayOrderList(new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        MyLog.i("test", "response錯誤:" + e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        MyLog.i("getNoPayOrderList", "response:" + response);
                        MyAsyncTask.newBuilder()
                                .setDoInBackground(new IDoInBackground<String, Void, List<NoPayOrderVo>>() {
                                    @Override
                                    public List<NoPayOrderVo> doInBackground(IPublishProgress<Void> publish, String... params) {
                                        // Integer.parseInt throws when the response has no numeric
                                        // code. The records list is read only when the code is 0.
                                        int code = Integer.parseInt(JSONUtil.getJSONString("code", params[0]));
                                        if (code == 0) {
                                            String records = JSONUtil.getJSONString("data", params[0]);
                                            return JSONUtil.getList("records", records, NoPayOrderVo.class);
                                        }
                                        return null;
                                    }
                                }).setPostExecute(new IPostExecute<List<NoPayOrderVo>>() {
                                    @Override
                                    public void onPostExecute(final List<NoPayOrderVo> noPayOrderVos) {
                                        if (!CommonUtil.isListEmpty(noPayOrderVos)) {
                                            new CustomDialog.Builder(PzOrderMenuDetailActivity.this)
                                                    .setMessage("您有" + noPayOrderVos.size() + "个订单待支付")
                                                    .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    })
                                                    .setPositiveButton("去支付", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                            payOrder(noPayOrderVos.get(0).order_id);
                                                        }
                                                    }).create().show();
                                        } else {
                                            joinPunch();
                                        }
                                    }
                                }).setViewActive(() -> thisViewActive()).start(response);
                    }
                });
            }
        });

        // Both rows are hidden first. The join row is then shown while the table status is "0" or
        // "1", either when memberStatus is "6" or when the user is not a member.
        rl_pz_operate.setVisibility(View.GONE);
        rl_pz_operate_status.setVisibility(View.GONE);

        if (status.equals("0") || status.equals("1")) {
            if (memberStatus.equals("6")) {
                rl_pz_operate.setVisibility(View.VISIBLE);
                rl_pz_operate_status.setVisibility(View.GONE);
            } else {
                if (isJoinMy) {
                    rl_pz_operate.setVisibility(View.GONE);
                } else {
                    rl_pz_operate.setVisibility(View.VISIBLE);
                }
            }
        } else {
            rl_pz_operate.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the join confirmation. Accounts with seller power are refused with a toast, and the
     * others continue with stId, or pzOrderBean.id when stId is empty.
     */
    public void joinPunch() {
        new JoinPzDialog.Builder(this)
                .setPzOrderBean(pzOrderBean)
                .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("知道了，我要加入", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        boolean isSeller = UserManager.getInstance().getUserInfoNew().isSellerPower();
                        if (isSeller) {
                            ToastUtils.showToast(PzOrderMenuDetailActivity.this, "暂不支持商家加入拼桌");
                            return;
                        }
                        if (!TextUtils.isEmpty(stId)) {
                            clickJoinPz(stId);
                        } else {
                            clickJoinPz(pzOrderBean.id);
                        }
                    }
                })
                .create().show();

    }

    /**
     * Refetches the table before checking membership, so a removal recorded on the server
     * (memberStatus "4") stops the join with a toast. Network errors and a non-zero state do
     * nothing.
     */
    public void clickJoinPz(String id) {
        Utils.getPzById(id, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getPzByIdMemberFragment", "getPzById info:" + response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.getState() == 0) {
                    punchMainInfo mainInfo = JSONUtil.getData("data", response, punchMainInfo.class);
                    if (mainInfo == null) {
                        return;
                    }
                    if (mainInfo.omsOrderVo != null && !TextUtils.isEmpty(mainInfo.omsOrderVo.memberStatus) && mainInfo.omsOrderVo.memberStatus.equals("4")) {
                        ToastUtils.showToast(PzOrderMenuDetailActivity.this, "您已被发起人移除拼桌");
                        return;
                    }
                    clickJoinPzStatus();
                }
            }
        });
    }

    /**
     * Repeats the member scan over the loaded list. A user with no entry still has an empty
     * memberStatus, so none of the first four tests in the not-found branch match and its last
     * else decides.
     */
    private void clickJoinPzStatus() {
        if (list == null) return;

        boolean findMyself = false;

        String myUserId = SPManager.getCurrentUserId(AndroidApplication.getContext());
        String status = "";
        String memberStatus = "";
        String fqUserId = "";
        boolean isGrade = false;

        for (punchPerson info : list) {
            if (TextUtils.isEmpty(status)) {
                status = info.status;
                isGrade = info.isGrade;
            }
            if (TextUtils.isEmpty(fqUserId))
                fqUserId = info.buyer.userId;
            if (info.buyer != null && info.buyer.userId.equals(myUserId)) {
                findMyself = true;
                memberStatus = info.memberStatus;
                break;
            }
        }

        // For the user's own entry each member status maps to a toast. Status "6" goes on to the
        // auth check, and any other value does nothing.
        if (findMyself) {
            if (memberStatus.equals("1")) {
                ToastUtils.showToast(this, "你已加入拼桌");
            } else if (memberStatus.equals("0")) {
                ToastUtils.showToast(this, "您已申请,等待发起人审核");
            } else if (memberStatus.equals("2")) {
                ToastUtils.showToast(this, "该拼桌席位已满，下次早点来~");
            } else if (memberStatus.equals("3")) {
                ToastUtils.showToast(this, "您已退出拼桌");
            } else if (memberStatus.equals("4")) {
                ToastUtils.showToast(this, "您已被发起人移除拼桌");
            } else if (memberStatus.equals("6")) {
                checkAuth();
            }
        } else {
            if (status.equals("0") || status.equals("1") || status.equals("2") || (isGrade && status.equals("8"))) {
                if (memberStatus.equals("1")) {
                    ToastUtils.showToast(this, "你已加入拼桌");
                } else if (memberStatus.equals("0")) {
                    ToastUtils.showToast(this, "您已申请,等待发起人审核");
                } else if (memberStatus.equals("2")) {
                    ToastUtils.showToast(this, "该拼桌席位已满，下次早点来~");
                } else if (memberStatus.equals("3")) {
                    ToastUtils.showToast(this, "您已退出拼桌");
                } else {
                    if (pzOrderBean.omsOrderVo != null && !TextUtils.isEmpty(pzOrderBean.omsOrderVo.memberStatus) && pzOrderBean.omsOrderVo.memberStatus.equals("4")) {
                        ToastUtils.showToast(this, "您已被发起人移除拼桌");
                    } else {
                        checkAuth();
                    }

                }
            } else if (status.equals("5") || status.equals("6") || status.equals("7")) {
                if (status.equals("6")) {
                    if (pzOrderBean.isPj()){
                        ToastUtils.showToast(this, "品鉴活动已解散");
                    }else {
                        ToastUtils.showToast(this, "拼桌已取消");
                    }
                } else {
                    if (pzOrderBean.isPj()){
                        ToastUtils.showToast(this, "品鉴活动已解散");
                    }else {
                        ToastUtils.showToast(this, "拼桌已解散");
                    }
                }
            } else {
                if (pzOrderBean.omsOrderVo != null && !TextUtils.isEmpty(pzOrderBean.omsOrderVo.memberStatus) && pzOrderBean.omsOrderVo.memberStatus.equals("4")) {
                    ToastUtils.showToast(this, "您已被发起人移除拼桌");
                }
            }
        }
    }

    private IIndexModel iIndexModel = new IndexModel();

    /**
     * Users who already pass aliAuth join directly. Otherwise the config list is searched for an
     * entry whose name ends with "android_auth", with a default of "0,0". A second field of "1"
     * requires real-person checking. Example: "0,1" opens openRealCheck. Failures and parse errors
     * do nothing.
     */
    private void checkAuth() {
        if (UserRoleData.aliAuth()) {
            joinPunching();
        } else {
            iIndexModel.getVersionUpdate(this, new AfterRequestSuccessListener<VersionUpdateData>() {

                @Override
                public void success(VersionUpdateData retData) {
                    if (retData != null) {
                        String auth = "0,0";
                        for (VersionUpdateData.VersionUpdate versionUpdate : retData.data) {
                            if (versionUpdate.attrName.endsWith("android_auth")) {
                                if (!TextUtils.isEmpty(versionUpdate.attrValue))
                                    auth = versionUpdate.attrValue;
                            }
                        }

                        if (!TextUtils.isEmpty(auth) && auth.contains(",")) {
                            String ovao = auth.split(",")[1];
                            if (ovao.equals("1")) {
                                openRealCheck();
                            } else {
                                // When the config does not require it, the table's own auth flag
                                // "1" still requires the check.
                                if (!TextUtils.isEmpty(pzOrderBean.auth) && pzOrderBean.auth.equals("1")) {
                                    openRealCheck();
                                } else {
                                    joinPunching();
                                }
                            }

                        } else {
                            if (!TextUtils.isEmpty(pzOrderBean.auth) && pzOrderBean.auth.equals("1")) {
                                openRealCheck();
                            } else {
                                joinPunching();
                            }
                        }

                    }
                }

                @Override
                public void failure() {

                }

                @Override
                public void parsingError(String message) {

                }
            });
        }
    }

    /**
     * Checks aliAuth again before prompting. The face dialog cannot be cancelled, and joinPunching
     * runs only when it reports success.
     */
    private void openRealCheck() {
        if (UserRoleData.aliAuth()) {
            joinPunching();
        } else {
            new CustomDialog.Builder(this)
                    .setTitle("")
                    .setMessage("该拼桌需要实人认证")
                    .setNegativeButton("取消", (dialog1, which) -> dialog1.dismiss())
                    .setPositiveButton("去认证", (dialog1, which) -> {
                        dialog1.dismiss();
                        RequestAliFaceDialog dialogFragment = new RequestAliFaceDialog();
                        dialogFragment.setCancelable(false);
                        dialogFragment.setOnRequestAliFaceListener(new RequestAliFaceDialog.OnRequestAliFaceListener() {
                            @Override
                            public void onFaceEnd(boolean success) {
                                if (success) {
                                    joinPunching();
                                }
                            }
                        });
                        dialogFragment.show(getSupportFragmentManager(), "aliFace");
                    }).create().show();
        }
    }

    /**
     * Joins the table by stId, or by id when stId is empty, sending empty longitude and latitude
     * strings with the current location from SPManager. On success it posts change type 32 with
     * the bean id and hides the join row. This screen's own orderIsChange does not handle that
     * type.
     */
    final void joinPunching() {
        String jingdu, weidu;
        String pzId = "";
        pzId = !TextUtils.isEmpty(pzOrderBean.stId) ? pzOrderBean.stId : pzOrderBean.id;
        jingdu = "";
        weidu = "";
        Utils.joinPunching(pzId, jingdu, weidu, SPManager.getCurrentLocation(PzOrderMenuDetailActivity.this), new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.getState() == 0) {
                    if (!TextUtils.isEmpty(pzOrderBean.auth) && pzOrderBean.auth.equals("1")) {
                        ToastUtils.showToast(PzOrderMenuDetailActivity.this, "实人认证已通过，请等待发起人审核");
                    } else {
                        ToastUtils.showToast(PzOrderMenuDetailActivity.this, "等待发起人审核");
                    }
                    SomethingChangEvent somethingChangEvent = new SomethingChangEvent();
                    somethingChangEvent.changeType = 32;
                    somethingChangEvent.changeValue = pzOrderBean.id;
                    EventBus.getDefault().post(somethingChangEvent);

                    rl_pz_operate.setVisibility(View.GONE);
                } else {
                    ToastUtils.showToast(PzOrderMenuDetailActivity.this, "" + restObjectModel.getMessage());
                }
            }
        });
    }

    /**
     * Loads the order and parses it on a background task. isShare is true for type "1" or "3"
     * tables when stType is "1" or "3" and the user owns smsShareTablesVo, or when stType is "4"
     * and the user does not own it. Any other case is false.
     */
    private void payOrder(String orderId) {
        Utils.getOrderDetail(orderId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getOrderDetail", "onResponse:" + response);
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, PzOrderBean>() {

                    @Override
                    public PzOrderBean doInBackground(IPublishProgress<Void> publish, String... params) {
                        int code = Utils.getIntStr(JSONUtil.getJSONString("code", params[0]));
                        if (code == 0) {
                            String data = JSONUtil.getJSONString("data", params[0]);
                            return JSONUtil.getData(data, PzOrderBean.class);
                        }
                        return null;
                    }
                }).setPostExecute(new IPostExecute<PzOrderBean>() {

                    @Override
                    public void onPostExecute(PzOrderBean pzOrderBean) {
                        if (pzOrderBean != null) {
                            boolean isShare = (pzOrderBean.type.equals("1") || pzOrderBean.type.equals("3")) && (pzOrderBean.stType.equals("1")
                                    ? (pzOrderBean.smsShareTablesVo != null && pzOrderBean.smsShareTablesVo.userId.equals(UserManager.getInstance()
                                    .getUserInfoNew().userId)) : pzOrderBean.stType.equals("2") ? false : pzOrderBean.stType.equals("3")
                                    ? (pzOrderBean.smsShareTablesVo != null && pzOrderBean.smsShareTablesVo.userId.equals(UserManager
                                    .getInstance().getUserInfoNew().userId)) : pzOrderBean.stType.equals("4") ? (pzOrderBean.smsShareTablesVo != null
                                    && !pzOrderBean.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId)) : false);

                            List<MenuCard> menuCards = new ArrayList<>();

                            // For a shared order, only the first page of up to 100 members is
                            // requested, and every member's unpaid rows are collected. Otherwise
                            // only this order's unpaid rows are used.
                            if (isShare) {
                                Map<String, Object> map = new ArrayMap<>();
                                map.put("pageNum", 1);
                                map.put("pageSize", "100");
                                map.put("returnUser", "1");
                                map.put("stId", pzOrderBean.stId);
                                Utils.GetDefaultMapJsonRequest(map, "/product/shareTables/member/page", new ResultCallback<String>() {
                                    @Override
                                    public void onError(Request request, Exception e) {
                                    }

                                    @Override
                                    public void onResponse(String response) {
                                        MyLog.i("test", "issue:" + response);
                                        int code = Integer.parseInt(JSONUtil.getJSONString("code", response));
                                        if (code == 0) {
                                            List<punchPerson> mlist = JSONUtil.getList("records", JSONUtil.getJSONString("data", response), punchPerson.class);
                                            if (mlist != null) {
                                                for (punchPerson buyBean : mlist) {
                                                    for (FoodCartInfo foodCartInfo : buyBean.omsOrderItemVoList) {
                                                        if (foodCartInfo.noPaidNum > 0) {
                                                            MenuCard menuCard = new MenuCard();
                                                            menuCard.selectNum = foodCartInfo.noPaidNum;
                                                            menuCard.title = foodCartInfo.title;
                                                            menuCard.icon = foodCartInfo.icon;
                                                            menuCard.id = foodCartInfo.foodId;
                                                            menuCard.price = foodCartInfo.price + "";
                                                            menuCards.add(menuCard);
                                                        }
                                                    }
                                                }
                                                Intent intent = new Intent(AndroidApplication.getContext(), BespokenOrderActivity.class);
                                                intent.putExtra("checkMenu", (Serializable) menuCards);
                                                intent.putExtra("userId", pzOrderBean.umsShopVo.userId);
                                                intent.putExtra("shopId", pzOrderBean.umsShopVo.id);
                                                intent.putExtra("fromOrder", true);
                                                intent.putExtra("orderBean", pzOrderBean);
                                                startActivity(intent);
                                            }
                                        }
                                    }
                                });
                            } else {
                                for (FoodCartInfo foodCartInfo : pzOrderBean.omsOrderItemVoList) {
                                    if (foodCartInfo.noPaidNum > 0) {
                                        MenuCard menuCard = new MenuCard();
                                        menuCard.selectNum = foodCartInfo.noPaidNum;
                                        menuCard.title = foodCartInfo.title;
                                        menuCard.icon = foodCartInfo.icon;
                                        menuCard.price = foodCartInfo.price + "";
                                        menuCard.id = foodCartInfo.foodId + "";
                                        menuCards.add(menuCard);
                                    }
                                }
                                Intent intent = new Intent(AndroidApplication.getContext(), BespokenOrderActivity.class);
                                intent.putExtra("checkMenu", (Serializable) menuCards);
                                intent.putExtra("userId", pzOrderBean.umsShopVo.userId);
                                intent.putExtra("shopId", pzOrderBean.umsShopVo.id);
                                intent.putExtra("fromOrder", true);
                                intent.putExtra("orderBean", pzOrderBean);
                                startActivity(intent);
                            }
                        }
                    }
                }).setViewActive(new IIsViewActive() {

                    @Override
                    public boolean isViewActive() {
                        return thisViewActive();
                    }
                }).start(response);
            }
        });
    }

    /**
     * Decides whether the pay button shows. type is read only from the current user's entry, so a
     * non-member keeps type "" and the button stays hidden. myNoPaidMoney sums noPaidMoney over
     * every entry belonging to the user, not just the first.
     */
    private void showPay() {
        String myUserId = SPManager.getCurrentUserId(AndroidApplication.getContext());
        double myNoPaidMoney = 0;

        tv_go_pay.setVisibility(View.GONE);
        String type = "";
        String shopId = "";
        String fqUserId = "";
        String status = "";
        String memberStatus = "";
        String stType = "";
        for (punchPerson info : list) {
            if (TextUtils.isEmpty(shopId)) {
                shopId = info.shopId;
            }
            if (TextUtils.isEmpty(fqUserId)) {
                fqUserId = info.buyerId;
            }
            if (TextUtils.isEmpty(status)) {
                status = info.status;
                isGrade = info.isGrade;
            }
            if (TextUtils.isEmpty(stType)) {
                stType = info.stType;
            }
            if (info.buyer.userId.equals(myUserId)) {
                memberStatus = info.memberStatus;
                if (TextUtils.isEmpty(type)) {
                    type = info.type;
                }
                break;
            }
        }

        String finalStType = stType;
        for (punchPerson info : list) {
            if (info.buyer.userId.equals(myUserId)) {
                myNoPaidMoney += info.noPaidMoney;
            }
        }

        // For type "1" (not graded), and for type "3" with memberStatus "0" or ending in "1",
        // stType decides. "1" shows only at status "2". "2" always shows. "3" shows for the
        // initiator. "4" shows for everyone except the initiator.
        if (myNoPaidMoney > 0) {
            if (type.equals("1")) {
                if (!isGrade) {
                    if (status.equals("0") || status.equals("1")) {
                        if (stType.equals("1")) {
                            tv_go_pay.setVisibility(View.GONE);
                        } else if (stType.equals("2")) {
                            tv_go_pay.setVisibility(View.VISIBLE);
                        } else if (stType.equals("3")) {
                            if (fqUserId.equals(UserManager.getInstance().getUserInfoNew().userId)) {
                                tv_go_pay.setVisibility(View.VISIBLE);
                            } else {
                                tv_go_pay.setVisibility(View.GONE);
                            }
                        } else if (stType.equals("4")) {
                            if (fqUserId.equals(UserManager.getInstance().getUserInfoNew().userId)) {
                                tv_go_pay.setVisibility(View.GONE);
                            } else {
                                tv_go_pay.setVisibility(View.VISIBLE);
                            }
                        }
                    } else if (status.equals("2")) {
                        if (stType.equals("1")) {
                            tv_go_pay.setVisibility(View.VISIBLE);
                        } else if (stType.equals("2")) {
                            tv_go_pay.setVisibility(View.VISIBLE);
                        } else if (stType.equals("3")) {
                            if (fqUserId.equals(UserManager.getInstance().getUserInfoNew().userId)) {
                                tv_go_pay.setVisibility(View.VISIBLE);
                            } else {
                                tv_go_pay.setVisibility(View.GONE);
                            }
                        } else if (stType.equals("4")) {
                            if (fqUserId.equals(UserManager.getInstance().getUserInfoNew().userId)) {
                                tv_go_pay.setVisibility(View.GONE);
                            } else {
                                tv_go_pay.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            } else if (type.equals("3")) {
                if ((memberStatus.equals("0") || memberStatus.endsWith("1")) && !isGrade) {
                    if (status.equals("0") || status.equals("1")) {
                        if (stType.equals("1")) {
                            tv_go_pay.setVisibility(View.GONE);
                        } else if (stType.equals("2")) {
                            tv_go_pay.setVisibility(View.VISIBLE);
                        } else if (stType.equals("3")) {
                            if (fqUserId.equals(UserManager.getInstance().getUserInfoNew().userId)) {
                                tv_go_pay.setVisibility(View.VISIBLE);
                            } else {
                                tv_go_pay.setVisibility(View.GONE);
                            }
                        } else if (stType.equals("4")) {
                            if (fqUserId.equals(UserManager.getInstance().getUserInfoNew().userId)) {
                                tv_go_pay.setVisibility(View.GONE);
                            } else {
                                tv_go_pay.setVisibility(View.VISIBLE);
                            }
                        }
                    } else if (status.equals("2")) {
                        if (stType.equals("1")) {
                            tv_go_pay.setVisibility(View.VISIBLE);
                        } else if (stType.equals("2")) {
                            tv_go_pay.setVisibility(View.VISIBLE);
                        } else if (stType.equals("3")) {
                            if (fqUserId.equals(UserManager.getInstance().getUserInfoNew().userId)) {
                                tv_go_pay.setVisibility(View.VISIBLE);
                            } else {
                                tv_go_pay.setVisibility(View.GONE);
                            }
                        } else if (stType.equals("4")) {
                            if (fqUserId.equals(UserManager.getInstance().getUserInfoNew().userId)) {
                                tv_go_pay.setVisibility(View.GONE);
                            } else {
                                tv_go_pay.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            } else if (type.equals("0")) {
                // For type "0" the button shows only outside statuses "0" and "1", and only when
                // memberStatus is not "2", "3" or "4".
                if (myNoPaidMoney > 0 && !memberStatus.equals("2") && !memberStatus.equals("3") && !memberStatus.equals("4")) {
                    if (status.equals("0") || status.equals("1") || type.equals("1")) {
                        tv_go_pay.setVisibility(View.GONE);
                    } else {
                        tv_go_pay.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv_go_pay.setVisibility(View.GONE);
                }
            }
        } else {
            tv_go_pay.setVisibility(View.GONE);
        }

        String finalType = type;
        String finalFqUserId = fqUserId;
        double finalMyNoPaidMoney = myNoPaidMoney;

        tv_go_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true: pay only my own unpaid dishes; false: pay the unpaid dishes of the whole table
                boolean isMySelf = true;
                // Scope for type "1" or "3" tables. Example: stType "4" with the current user as
                // initiator gives isMySelf true, while stType "1" or "3" with the initiator gives
                // false, meaning the whole table.
                if (finalType.equals("1") || finalType.equals("3")) {
                    if (finalStType.equals("1")) {
                        isMySelf = !finalFqUserId.equals(UserManager.getInstance().getUserInfoNew().userId);
                    } else if (finalStType.equals("2")) {
                        isMySelf = true;
                    } else if (finalStType.equals("3")) {
                        isMySelf = !finalFqUserId.equals(UserManager.getInstance().getUserInfoNew().userId);
                    } else if (finalStType.equals("4")) {
                        isMySelf = finalFqUserId.equals(UserManager.getInstance().getUserInfoNew().userId);
                    }
                }

                // allMenuCards lists every row of every member, paid or not. It is attached only
                // for a non-initiator on stType "1".
                ArrayList<MenuCard> payMenuCards = new ArrayList<>();
                ArrayList<MenuCard> allMenuCards = new ArrayList<>();
                for (punchPerson info : list) {
                    for (FoodCartInfo info2 : info.omsOrderItemVoList) {
                        MenuCard card = new MenuCard();
                        card.id = info2.foodId;
                        card.selectNum = info2.noPaidNum;
                        card.title = info2.title;
                        card.icon = info2.icon;
                        card.price = info2.price + "";
                        card.noPaidMoney = info2.noPaidMoney;
                        allMenuCards.add(card);
                    }
                }
                String oldOrderId = "";
                // Takes only the current user's first entry. That entry's id becomes oldOrderId
                // and its unpaid rows become the pay list.
                if (isMySelf) {
                    for (punchPerson info : list) {
                        if (!info.buyer.userId.equals(myUserId)) {
                            continue;
                        }
                        oldOrderId = info.id;
                        for (FoodCartInfo info2 : info.omsOrderItemVoList) {
                            if (info2.noPaidNum > 0) {
                                MenuCard card = new MenuCard();
                                card.id = info2.foodId;
                                card.selectNum = info2.noPaidNum;
                                card.title = info2.title;
                                card.icon = info2.icon;
                                card.price = info2.price + "";
                                card.noPaidMoney = info2.noPaidMoney;
                                payMenuCards.add(card);
                            }
                        }
                        break;
                    }
                } else {
                    // Takes every member's unpaid rows. oldOrderId is the id of the current user's
                    // first entry.
                    for (punchPerson info : list) {
                        if (info.buyer.userId.equals(myUserId) && TextUtils.isEmpty(oldOrderId)) {
                            oldOrderId = info.id;
                        }
                        for (FoodCartInfo info2 : info.omsOrderItemVoList) {
                            MenuCard card = new MenuCard();
                            if (info2.noPaidNum > 0) {
                                card.id = info2.foodId;
                                card.selectNum = info2.noPaidNum;
                                card.title = info2.title;
                                card.icon = info2.icon;
                                card.price = info2.price + "";
                                card.noPaidMoney = info2.noPaidMoney;
                                payMenuCards.add(card);
                            }
                        }
                    }
                }
                // When nothing is unpaid, every row goes on the pay list with its full num.
                if (payMenuCards.size() == 0) {
                    for (punchPerson info : list) {
                        for (FoodCartInfo info2 : info.omsOrderItemVoList) {
                            MenuCard card = new MenuCard();
                            card.id = info2.foodId;
                            card.selectNum = info2.num;
                            card.title = info2.title;
                            card.icon = info2.icon;
                            card.price = info2.price + "";
                            card.noPaidMoney = info2.noPaidMoney;
                            payMenuCards.add(card);
                        }
                    }
                }

                // Overwrites the shared bean's id with the first member's id. Later reads of
                // pzOrderBean.id, such as joinPunch when stId is empty, see this value.
                if (!CommonUtil.isListEmpty(list)) {
                    pzOrderBean.setId(list.get(0).getId());
                }
                Intent intent = new Intent(AndroidApplication.getContext(), BespokenOrderActivity.class);
                intent.putExtra("checkMenu", payMenuCards);
                if (finalStType.equals("1") && !finalFqUserId.equals(UserManager.getInstance().getUserInfoNew().userId)) {
                    intent.putExtra("allMenu", allMenuCards);
                }

                intent.putExtra("userId", myUserId);
                intent.putExtra("shopId", pzOrderBean.umsShopVo.id);
                intent.putExtra("fromOrder", true);
                intent.putExtra("orderBean", pzOrderBean);
                intent.putExtra("oldOrderId", oldOrderId);
                pzOrderBean.noPaidMoney = finalMyNoPaidMoney;
                startActivity(intent);
            }
        });
    }

    @Override
    public void setAdapterDelAddNum(int groupPositon, int position) {
        menuAdapter.setAllChangeNum(groupPositon, position);
    }

    @Override
    public void showSinglePunchTips(int puchType, String tips) {

    }

    @Override
    public void showToastMsgImp(String message) {
        showToastMessage(message);
    }

    /**
     * Does nothing when nothing non-zero is pending. Each non-zero entry becomes a change map
     * built with its own order_id. Any positive change, or any earlier unpaid dish, sends the flow
     * to the pay page. Otherwise the changes are submitted without paying. Modes other than table,
     * single-portion or booking do nothing here.
     */
    private void delFoodCommit() {
        if (menuCardChanges == null || menuCardChanges.size() == 0)
            return;
        String orderId = this.orderId;
        String myUserId = SPManager.getCurrentUserId(this);
        // In table mode the pay or update target is the current user's clock id, not the screen's
        // orderId.
        if (isPzModel()) {
            orderId = baseDataManage.getMyClockId(myUserId);
        }
        boolean needPay = false;
        List<Map> listMap = new ArrayList<>();
        for (int i = 0; i < menuCardChanges.size(); i++) {
            if (menuCardChanges.get(i).changeNum != 0) {
                listMap.add(menuCardChanges.get(i).getChangeMap(false, isPzModel(), menuCardChanges.get(i).order_id));
            }
            if (menuCardChanges.get(i).changeNum > 0) {
                needPay = true;
            }
        }

        if (myNoPaidNum > 0) {//如果有拼桌或者点餐的付款
            needPay = true;
        }
        if (listMap.size() == 0) {
            return;
        }
        String changeJson = JSON.toJSONString(listMap);
        MyLog.i("testupdataFood", "id:" + orderId + "changeJson:" + changeJson);
        if (isPzModel() || isSingleOnce()) {
            if (needPay) {
                ArrayList<MenuCard> userCards = getMyNoPaidFoodCard(myUserId);
                ArrayList<MenuCard> allMenuCards = new ArrayList<>();
                if (userCards != null && userCards.size() > 0) {
                    allMenuCards.addAll(userCards);
                }
                // The pay path sends the adapter's change JSON for the order, not changeJson,
                // together with the user's unpaid cards.
                baseDataManage.goToPayPage(orderId, baseDataManage.getMyMenuId(), allMenuCards
                        , RequestCode_PayAddFood, menuAdapter.getNewChangeNumJson(orderId));
            } else {
                // The table path shows a loading dialog with false as its third argument, while
                // the booking path passes true. updataFoodForNoPaySuccess closes it.
                loadingDialog = LoadingDialog.show(this, "", false, null);
                baseDataManage.updataFoodForNoPay(orderId, changeJson, needPay);
            }
        } else if (isBookModel()) {
            if (needPay) {
                ArrayList<MenuCard> userCards = getMyNoPaidFoodCard(SPManager.getCurrentUserId(this));
                ArrayList<MenuCard> allMenuCards = new ArrayList<>();
                if (userCards != null && userCards.size() > 0) {
                    allMenuCards.addAll(userCards);
                }
                baseDataManage.goToPayPage(orderId, baseDataManage.getMyMenuId(), allMenuCards
                        , RequestCode_PayAddFood, menuAdapter.getNewChangeNumJson(orderId));
            } else {
                loadingDialog = LoadingDialog.show(this, "", true, null);
                baseDataManage.updataFoodForNoPay(orderId, changeJson, needPay);
            }
        }
    }

    /**
     * After confirmation, asks the server to cancel the order as seller. On success it posts a
     * PzChangeModel and finishes the screen. Otherwise it shows the server's message.
     */
    private void cancelOrderForSeller() {
        new CustomDialog.Builder(this).setMessage("取消该订单").setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                iOrderModel.cancelBySeller(PzOrderMenuDetailActivity.this, orderId, new AfterRequestSuccessListener<CommonResultData>() {
                    @Override
                    public void success(CommonResultData retData) {
                        if (retData != null && retData.isSuccess()) {
                            MyLog.i("cancelBySeller", "cancelBySeller success");
                            showToastMessage("订单已取消");
                            EventBus.getDefault().post(new PzChangeModel());
                            finish();
                        } else {
                            showToastMessage(retData.showMsg());
                        }
                    }

                    @Override
                    public void failure() {

                    }

                    @Override
                    public void parsingError(String message) {

                    }
                });
            }
        }).create().show();
    }

    /**
     * isSeat "1" gives the decline message and "0" the accept message, and any other value leaves
     * the message empty. A successful check calls getData.
     */
    private void checkGrade(String id, String isSeat) {
        String msg = "";
        if (isSeat.equals("1")) {
            msg = "拒绝到店评级";
        } else {
            if (isSeat.equals("0")) {
                msg = "同意到店评级";
            }
        }
        new CustomDialog.Builder(this).setMessage(msg).setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                iOrderModel.checkGrade(PzOrderMenuDetailActivity.this, id, isSeat, new AfterRequestSuccessListener<CommonResultData>() {
                    @Override
                    public void success(CommonResultData retData) {
                        if (retData != null && retData.isSuccess()) {
                            MyLog.i("checkGrade", "checkGrade success");
                            getData();
                        } else {
                            showToastMessage(retData.showMsg());
                        }
                    }

                    @Override
                    public void failure() {

                    }

                    @Override
                    public void parsingError(String message) {

                    }
                });
            }
        }).create().show();
    }

    /**
     * Fixed hour value passed to getChangePrice in notifyChangeDesc.
     */
    private int getCurrentHours() {
        return 1;
    }

    /**
     * Fixed to true, which makes notifyChangeDesc always build the priced texts.
     */
    public boolean addFoodIsNeedPay() {
        return true;
    }

    /**
     * Ignores the location values it receives.
     */
    @Override
    public void setInitLocation(double d, double d1, double d2, double d3, double d4, double d5) {
    }
}
