/*
 * Shows the detail of one order to shop-side users and lets them act on it. A
 * PunchCombinaDataManage loads the order's per-person records and calls back into this activity
 * through the view interface it implements; showDetailDatas then fills the profile header, the
 * per-person dish list and a merged dish grid filtered by the selected tab (paid, unpaid or
 * refunded). Quantity taps from the list adapter are recorded in menuCardChanges, summed into the
 * change summary and sent to the server at once. The pay button gathers unpaid dishes into
 * MenuCard objects and opens BespokenOrderActivity. EventBus events, MQTT messages and payment
 * results call refershData, which drops pending edits and reloads. baseDataManage is created in
 * initView and used without null checks by getData and loadData, so those need initView to have
 * run.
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
import com.calnoria.chating.view.msg.label.PreviewLablePictureActivity;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.MyRatingBar;
import com.calnoria.chating.view.selfview.widget.FlowLayout;
import com.calnoria.chating.view.selfview.widget.TagAdapter;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.order.IOrderModel;
import com.calnoria.network.api.order.OrderModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both the dish adapter's item callbacks (add, remove, like, follow, pay, picture) and
 * the data manager's view callbacks, so most user actions and load results reach this class as
 * calls to the override methods below, not through listeners set on views.
 */
public class PzSellerOrderDetailActivity extends BaseActivity implements PzSellerOrderDishesDetailAdapter.ItemClickListener, BaseMenuFoodDataManage.UpDateViewIntface {

    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rating_bar_card)
    MyRatingBar ratingBar;
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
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
    @BindView(R.id.tv_go_pay)
    TextView tv_go_pay;
    @BindView(R.id.tv_seller_pj_refuse)
    TextView tv_seller_pj_refuse;
    @BindView(R.id.tv_seller_pj_agree)
    TextView tv_seller_pj_agree;
    /**
     * Starts hidden in every initView pass; it becomes visible only for a grade order whose status
     * is "8", where its refuse and agree buttons call checkGrade.
     */
    @BindView(R.id.ll_seller_pj_control)
    LinearLayout ll_seller_pj_control;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.tv_change_desc)
    TextView tvChangeDesc;
    @BindView(R.id.ll_master_change)
    LinearLayout llCommitChange;
    @BindView(R.id.tv_change_desc_price)
    TextView tvChangeDescPrice;



    @BindView(R.id.img_user_tag)
    ImageView imgUserTag;
    @BindView(R.id.tv_uuid)
    TextView tvUUid;

    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.iv_arrive)
    ImageView iv_arrive;
    @BindView(R.id.tv_user_age)
    TextView ageText;
    @BindView(R.id.tags_flow)
    TagFlowLayout flowLayout;
    @BindView(R.id.tv_arrive)
    TextView tv_arrive;
    /**
     * The grid panel. onSwitchMenu shows it and hides recyclerView, and the iv_switch_menu click
     * does the opposite, so only one of the two dish views is visible at a time.
     */
    @BindView(R.id.ll_all_food_top)
    LinearLayout ll_all_food_top;
    /**
     * Its adapter is rebuilt on every showMenuFood call, and its layout manager changes between a
     * two-column grid and a horizontal list when the filtered result is empty.
     */
    @BindView(R.id.rv_food_menu)
    RecyclerView rv_food_menu;
    /**
     * Created lazily in showFaQiInfo from the flow layout's context and then reused by every tag
     * adapter built there.
     */
    private LayoutInflater mInflater;


    @BindView(R.id.iv_focus_on)
    ImageView iv_focus_on;
    @BindView(R.id.ll_focus_on)
    LinearLayout ll_focus_on;
    @BindView(R.id.ll_tie_yx)
    LinearLayout ll_tie_yx;

    @BindView(R.id.tv_cancel_seller_order)
    TextView tv_cancel_seller_order;
    @BindView(R.id.tv_cancel_seller_pj_order)
    TextView tv_cancel_seller_pj_order;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.layout_isPj)
    LinearLayout layout_isPj;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * Bound to the toolbar's right icon, which initView turns into the share button; its click is
     * handled by the iv_right case of itemClick.
     */
    @BindView(R.id.iv_right)
    ImageView tbnSwitch;

    /**
     * Per-person dish list adapter. It holds the same list instance as the field below, so
     * showDetailDatas changes that list in place and then calls notifyDataSetChanged.
     */
    PzSellerOrderDishesDetailAdapter menuAdapter;
    /**
     * When non-empty, stId takes precedence over orderId in getData, loadData and showDetailDatas
     * for every detail and pz lookup.
     */
    private String stId;
    /**
     * These mode checks compare dataType with fixed codes 0 to 7. dataType comes from the
     * "dataType" extra with a default of 0, and getCallingIntent does not put that extra, so an
     * activity started through it stays in the mode where isBookModel returns true.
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
     * The order id from the intent. cancelOrderForSeller, pzChangeEvent, orderIsChange and
     * selectFoodOver compare against or send this value, even when stId is set.
     */
    private String orderId;
    /**
     * Passed to every goToPayPage and toPayNoPaidOrder call so that onActivityResult can tell a
     * returning payment apart from other results.
     */
    private final int RequestCode_PayAddFood = 258;
    private int dataType = 0;// 0:订餐模式(点菜)  1:拼桌模式
    BaseMenuFoodDataManage baseDataManage;
    /**
     * Null until getPzById gets a successful response. The share click returns early while it is
     * null, and getPzById skips the request once it is set.
     */
    punchMainInfo issueOrder;
    /**
     * Per-person records of the order, shared with menuAdapter and allMenuAdapter. Element 0 is
     * the person shown in the header, and every loop in showMenuFood, showPay and the pay click
     * reads omsOrderItemVoList and buyer from its entries.
     */
    List<punchPerson> list = new ArrayList<>();
    private IOrderModel iOrderModel = new OrderModel();
    PzOrderAllDishesMenuAdapter allMenuAdapter;
    /**
     * Set from pzOrderBean in initView and passed to the list adapter. showPay can overwrite it
     * later with the first person's isGrade value, which then affects its own pay-button decision.
     */
    boolean isGrade = false;


    private PzOrderBean pzOrderBean;//订单信息

    /**
     * Builds the launch intent. pzOrderBean travels as a Serializable extra, because initIntent
     * reads it back with getSerializableExtra and casts it to PzOrderBean.
     */
    public static Intent getCallingIntent(Context context, String stId,
                                          String orderId, String status ,PzOrderBean pzOrderBean) {
        Intent intent = new Intent(context, PzSellerOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("stId", stId);
        intent.putExtra("status", status);
        intent.putExtra("pzOrderBean", pzOrderBean);
        return intent;
    }

    @Override
    protected int getContentViewID() {
        setStatusBarLightMode(true);
        return R.layout.activity_pz_seller_order_detail;
    }

    @Override
    protected void initIntent() {
        // Reads the extras written by getCallingIntent, plus dataType and isShowDetail. Missing
        // extras give a null id, mode 0 and false.
        orderId = getIntent().getStringExtra("orderId");
        stId = getIntent().getStringExtra("stId");
        dataType = getIntent().getIntExtra("dataType", 0);
        isShowDetail = getIntent().getBooleanExtra("isShowDetail", false);
        pzOrderBean = (PzOrderBean) getIntent().getSerializableExtra("pzOrderBean");

        // Both coordinates are read from stored preferences as strings, not from the intent.
        longitude = SPManager.getLongitude(PzSellerOrderDetailActivity.this);
        latitude = SPManager.getLatitude(PzSellerOrderDetailActivity.this);
    }

    @Override
    protected void initView() {
        // Picks one of two fixed titles from isGrade. With a null pzOrderBean the title keeps its
        // layout text and isGrade stays false.
        if(pzOrderBean != null) {
            isGrade = pzOrderBean.isGrade;
            if(pzOrderBean.isGrade) {
                topTitle.setText("评级详情");
            }else{
                topTitle.setText("菜品详情");
            }
        }
        // The adapter gets this activity three ways: as context, as ItemClickListener and through
        // a WeakReference, together with the grade flag and the order bean read above.
        menuAdapter = new PzSellerOrderDishesDetailAdapter(PzSellerOrderDetailActivity.this, list, PzSellerOrderDetailActivity.this,isGrade,pzOrderBean,new WeakReference<>(PzSellerOrderDetailActivity.this));

        recyclerView.setAdapter(menuAdapter);
        //纵向列表
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        tbnSwitch.setVisibility(View.VISIBLE);
        tbnSwitch.setImageDrawable(getResources().getDrawable(R.mipmap.icon_share));
        // Created before the visibility checks below. initListener binds this activity to it and
        // getData calls it, so it must exist before either runs.
        baseDataManage = new PunchCombinaDataManage(new WeakReference<BaseActivity>(PzSellerOrderDetailActivity.this), false, "", pzOrderBean);

        // The visibility rules that follow depend on whether the order is a grade order and on its
        // status string. For a non-grade order in status "0" or "1" held by a user without
        // isSellerPower, the cancel button keeps its layout default visibility.
        ll_seller_pj_control.setVisibility(View.GONE);
        if(pzOrderBean != null) {
            if(!pzOrderBean.isGrade) {
                // pzOrderBean.status is dereferenced here, so a bean with a null status cannot
                // pass this point.
                if(pzOrderBean.status.equals("0") || pzOrderBean.status.equals("1")) {
                    if(UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                        tv_cancel_seller_order.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv_cancel_seller_order.setVisibility(View.GONE);
                }
            } else {
                // Grade orders show their own cancel button for status "0" or "1" with no
                // seller-power check, unlike the non-grade branch above.
                if(pzOrderBean.status.equals("0") || pzOrderBean.status.equals("1")) {
                    tv_cancel_seller_pj_order.setVisibility(View.VISIBLE);
                } else {
                    tv_cancel_seller_pj_order.setVisibility(View.GONE);
                }
                // In status "8" the two buttons call checkGrade with the same clock id: "1" for
                // refuse and "0" for agree. checkGrade turns these codes into the confirmation
                // text.
                if(pzOrderBean.status.equals("8")) {
                    ll_seller_pj_control.setVisibility(View.VISIBLE);
                    tv_seller_pj_refuse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            checkGrade(pzOrderBean.id, "1");
                        }
                    });
                    tv_seller_pj_agree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            checkGrade(pzOrderBean.id, "0");
                        }
                    });
                } else if(pzOrderBean.status.equals("3")) {

                }
            }
        } else {
            // Without an order bean neither cancel button can be used, because
            // cancelOrderForSeller also relies on the orderId extra.
            tv_cancel_seller_order.setVisibility(View.GONE);
            tv_cancel_seller_pj_order.setVisibility(View.GONE);
        }


        // Decides whether the bottom bar stays. Seller-power users keep it only when they own the
        // shop (umsShopVo is checked first, then umsShopVo1). Food-cat users keep it only when
        // they are the bean's userId. Every other user loses it.
        if(UserManager.getInstance().getUserInfoNew().isSellerPower() || UserManager.getInstance().getUserInfoNew().isPassFoodCat() || UserManager.getInstance().getUserInfoNew().isPassingFoodCat()) {
            if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                if (pzOrderBean != null && pzOrderBean.umsShopVo != null) {
                    if(!SPManager.getCurrentUserId(PzSellerOrderDetailActivity.this).equals(pzOrderBean.umsShopVo.userId)) {
                        layout_bottom.setVisibility(View.GONE);
                    }
                }else if (pzOrderBean != null && pzOrderBean.umsShopVo1 != null){
                    if(!SPManager.getCurrentUserId(PzSellerOrderDetailActivity.this).equals(pzOrderBean.umsShopVo1.userId)) {
                        layout_bottom.setVisibility(View.GONE);
                    }
                }
            } else {
                // This branch reads pzOrderBean.userId without a null check, so a food-cat user
                // opening the screen requires a non-null pzOrderBean.
                if(UserManager.getInstance().getUserInfoNew().isPassFoodCat() || UserManager.getInstance().getUserInfoNew().isPassingFoodCat()) {
                    if(!SPManager.getCurrentUserId(PzSellerOrderDetailActivity.this).equals(pzOrderBean.userId)) {
                        layout_bottom.setVisibility(View.GONE);
                    }
                }
            }

        } else {
            layout_bottom.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        // Binding the data manager and registering with EventBus happen together, and
        // unBindListener undoes both. Registering needs the @Subscribe methods declared further
        // down.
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
     * Dropping menuCardChanges to null ends the current edit session, so the next onDelClick calls
     * initMyNoPaidInfo again and takes a fresh snapshot of unpaid totals before the reload
     * replaces the list.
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
     * Loads by stId when it is non-empty and by orderId otherwise. Results arrive later through
     * showDetailData or showDetailDatas.
     */
    @Override
    protected void getData() {
        if (!TextUtils.isEmpty(stId)) {
            baseDataManage.getDetailData(stId);
        } else {
            baseDataManage.getDetailData(orderId);
        }
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, including the return from the payment or share pages, so the
        // tabs and the list reflect the server after any outside change.
        super.onResume();
        loadData();
    }

    /**
     * One handler serves every listed view. The fast-click check drops rapid repeat taps before
     * the switch dispatches on the view id.
     */
    @OnClick({R.id.top_plane,
            R.id.tv_cancel_seller_order,
            R.id.tv_cancel_seller_pj_order,
            R.id.tv_change_cancel,
            R.id.tv_commit_change,
            R.id.iv_right,
            R.id.ll_tab1,
            R.id.ll_tab2,
            R.id.ll_tab3,
            R.id.iv_switch_menu,
            2131362504
    })
    void itemClick(View v) {
        if (TimeUtils.isFastClick())
            return;
        switch (v.getId()) {

            // Each tab case styles the tabs, stores tabType and reloads. The grid filter for the
            // new tab is applied when the reload ends in showFaQiInfo, which calls
            // showMenuFood(tabType). Only tab 2 then runs showPay, and tabs 1 and 3 hide the pay
            // button.
            case R.id.ll_tab1:
                UiUtils.setCheckTextView(tv_tab1, view_tab1, 18, this);
                UiUtils.setUnCheckTextView2(tv_tab2, view_tab2, this);
                UiUtils.setUnCheckTextView2(tv_tab3, view_tab3, this);
                tv_go_pay.setVisibility(View.GONE);
                tabType = 1;
                loadData();
                break;
            case R.id.ll_tab2:
                UiUtils.setUnCheckTextView2(tv_tab1, view_tab1, this);
                UiUtils.setCheckTextView(tv_tab2, view_tab2, 18, this);
                UiUtils.setUnCheckTextView2(tv_tab3, view_tab3, this);
                tabType = 2;
                loadData();
                showPay();
                break;
            case R.id.ll_tab3:
                UiUtils.setUnCheckTextView2(tv_tab1, view_tab1, this);
                UiUtils.setUnCheckTextView2(tv_tab2, view_tab2, this);
                UiUtils.setCheckTextView(tv_tab3, view_tab3, 18, this);
                tv_go_pay.setVisibility(View.GONE);
                tabType = 3;
                loadData();
                break;
            case R.id.top_plane:
                onBackPressed();
                break;
            case R.id.tv_cancel_seller_order:
            case R.id.tv_cancel_seller_pj_order:
                cancelOrderForSeller();
                break;
            case R.id.tv_change_cancel:
                showCommitChange(false);
                cancelFoodCommit();
                break;
            case R.id.tv_commit_change:
                delFoodCommit();
                break;
            // Sharing needs the pz data fetched by getPzById. The share model carries that object
            // and the entity type string "43".
            case R.id.iv_right:
                if (issueOrder == null)
                    return;
                ShareModel shareModel = new ShareModel();
                shareModel.issueOrder = issueOrder;
                shareModel.entityType = String.valueOf(43);
                new Navigator().navigateToSharePage(this,shareModel,null);
                break;
            // Returns from the grid panel to the per-person list. It is the reverse of
            // onSwitchMenu.
            case R.id.iv_switch_menu:
                ll_all_food_top.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                break;

        }
    }


    /**
     * Selected tab: 1, 2 or 3, starting at 1. loadData restores the tab styling from it, and
     * showFaQiInfo passes it to showMenuFood.
     */
    private int tabType  = 1;

    private void loadData() {
        if (tabType == 1) {
            UiUtils.setCheckTextView(tv_tab1, view_tab1, 18, this);
            UiUtils.setUnCheckTextView2(tv_tab2, view_tab2, this);
            UiUtils.setUnCheckTextView2(tv_tab3, view_tab3, this);
        }else if (tabType == 2) {
            UiUtils.setUnCheckTextView2(tv_tab1, view_tab1, this);
            UiUtils.setCheckTextView(tv_tab2, view_tab2, 18, this);
            UiUtils.setUnCheckTextView2(tv_tab3, view_tab3, this);
        }else if (tabType == 3) {
            UiUtils.setUnCheckTextView2(tv_tab1, view_tab1, this);
            UiUtils.setUnCheckTextView2(tv_tab2, view_tab2, this);
            UiUtils.setCheckTextView(tv_tab3, view_tab3, 18, this);
        }
        // Only orderId is checked here, so an empty orderId calls initErrorData even when stId is
        // set. Otherwise the lookup matches getData, with stId taking precedence.
        if (StringUtils.isEmpty(orderId)) {
            baseDataManage.initErrorData();
        } else {
            if (!TextUtils.isEmpty(stId)) {
                baseDataManage.getDetailData(stId);
            } else {
                baseDataManage.getDetailData(orderId);
            }
        }
    }

    /**
     * Resets the adapter's change counts only when changes exist. Unlike refershData it sends no
     * reload, and it does not clear the unpaid snapshot fields.
     */
    private void cancelFoodCommit() {
        if (menuCardChanges != null && menuCardChanges.size() != 0) {
            menuCardChanges.clear();
            menuCardChanges = null;
            menuAdapter.reSetChangeNum();
        }
    }

    private boolean isShowDetail;

    @Override
    public void onShowDetail(ImageView imageView, int headPosition, int position) {
        ArrayList<MenuCard> list2 = new ArrayList<>();
        // picIndex is the clicked row's position in the flat picture list, which leaves out isHead
        // 8 rows. Example: person 0 has A, a type-8 row and B, person 1 has C. Clicking person 1,
        // row 0 gives picIndex 2, because A and B come before C. The value stays -1 when the
        // indices match no row.
        int picIndex = -1;
        for (int g = 0; g < list.size(); g++) {
            List<FoodCartInfo> foodCartVoList = list.get(g).getFoodCartVoList();
            for (int p = 0; p < foodCartVoList.size(); p++) {
                if (g == headPosition && p == position)
                    picIndex = list2.size();
                if (foodCartVoList.get(p).isHead != 8)
                    list2.add(foodCartVoList.get(p).getFoodVo());
            }
        }
        baseDataManage.showFoodPicDetail(list2, picIndex);
    }

    private void goAddNewFood(String addCardId) {
        baseDataManage.goAddNewFood(addCardId);
    }

    /**
     * A people update shows a success message picked by isRemainChange, hides the commit bar and
     * reloads. Otherwise it only closes the dialog. loadingDialog is null until delFoodCommit has
     * shown one, which the checks allow for.
     */
    @Override
    public void updataFoodForNoPaySuccess(boolean isRemainChange, boolean isUpdataPeople) {
        if (isUpdataPeople) {
            if (loadingDialog != null)
                loadingDialog.dismissSuccessMsg(isRemainChange ? "耶～ 搞定了" : "已减菜");
            llCommitChange.setVisibility(View.GONE);
            refershData();
        } else {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    LoadingDialog loadingDialog;

    /**
     * Reloads only when isGoPay is true. choiceHourList is not read.
     */
    @Override
    public void cancelFoodOver(boolean isGoPay, String choiceHourList) {
        if (isGoPay) {
            refershData();
        }
    }

    @Override
    public void showPhoneView(boolean show, String phone, String riderPhone, String sellerPhone, String riderName) {
        MyLog.i("testphone", "show:" + show + " rider:" + riderPhone + " selle:" + sellerPhone + " name:" + riderName);
    }

    // 添加菜品，点击加号的时候
    @Override
    public void onaddClick(int admireNum, int headPosition, String cart_id, String food_id, String id222, String oldO) {
        // If the manager refuses an addition, the list is reloaded from the server instead.
        // Otherwise the tap goes through onDelClick with remain +1, where id222 serves as the
        // order id and the last four arguments are empty or zero.
        if (!baseDataManage.checkCanAddFood()) {
            getData();
        } else
            onDelClick(admireNum, headPosition, cart_id, food_id, id222, 1, oldO, "", 0, "");
    }

    /**
     * Pending quantity edits. null means no edit session has started; initMyNoPaidInfo creates the
     * list on the first edit and refershData sets it back to null.
     */
    List<MenuCardChange> menuCardChanges;

    /// 根据食品id 判断是否已经储存在改变的List内，存在返回下标，不存在返回-1
    public int getPositionForList(String cardId, String foodId) {
        // Entries whose changeNum has returned to 0 are skipped. So after +1 and then -1 on one
        // food, the next tap on that food adds a new entry instead of updating the old one.
        if (menuCardChanges == null || menuCardChanges.size() <= 0) {
            return -1;
        }
        for (int i = 0; i < menuCardChanges.size(); i++) {
            if (menuCardChanges.get(i).isSame(foodId, cardId) && menuCardChanges.get(i).changeNum != 0) {
                return i;
            }
        }
        return -1;
    }

    /// 订单未支付菜品数量和价格，首次改动时初始化
    private int myNoPaidNum;
    private double myNoPaidPrice;

    /**
     * Takes the current user's unpaid count and price from the data manager once per edit session.
     * notifyChangeDesc adds them to the addition totals, and delFoodCommit treats a count above
     * zero as needing payment.
     */
    private void initMyNoPaidInfo() {
        String uid = SPManager.getCurrentUserId(this);
        myNoPaidNum = getMyNoPaidFoodNum(uid);
        myNoPaidPrice = getMyNoPaidFoodPrice(uid);
        menuCardChanges = new ArrayList<>();
    }


    @Override
    public void onDelClick(int admireNum, int headPosition, String cart_id, String food_id, String clock_id, int remain, String oldO, String s8SubName, int hour, String menuId) {
        // The first tap of an edit session creates the change list and the unpaid snapshot.
        if (menuCardChanges == null) {
            initMyNoPaidInfo();
        }
        int hadChangeIndex = getPositionForList(cart_id, food_id);
        // A food already changed in this session adds the delta to both counters. Example: an
        // entry at changeNum 1, remainNum 4 becomes 2 and 5 after another +1.
        if (hadChangeIndex != -1) {
            menuCardChanges.get(hadChangeIndex).changeNum += remain;
            menuCardChanges.get(hadChangeIndex).remainNum += remain;
        } else {//第一次
            // Only the first decrease of a food is checked with checkCanDelFood. If it fails,
            // nothing is recorded, the adapter is left alone and no request is sent.
            if (remain < 0) {// 减少菜品
                if (!baseDataManage.checkCanDelFood(oldO)) {
                    return;
                }
            }
            MenuCardChange change = new MenuCardChange();
            change.changeNum = remain;
            change.food_id = cart_id;
            change.cart_id = food_id;
            change.order_id = clock_id;
            // remainNum starts at the row's current total plus the delta; for example, a total of
            // 3 with remain -1 gives 2. The row is found as
            // list[admireNum].foodCartVoList[headPosition].
            change.remainNum = list.get(admireNum).getFoodCartVoList().get(headPosition).getTotalNum() + remain;
            menuCardChanges.add(change);
        }
        // The adapter counts, the summary text and the server request are all updated on every
        // tap. The request's response triggers a reload, so the server's quantities replace the
        // local counts.
        menuAdapter.changeNum(admireNum, headPosition, remain, cart_id);
        notifyChangeDesc();
        addPzFood(clock_id,cart_id,remain);
    }

    /**
     * Sends one item per call as {"id": orderId, "omsOrderItemFormList": [{"foodId", "num"}]},
     * where num carries the sign of the change. For example, removing one dish sends num -1.
     */
    private void addPzFood(String orderId, String foodId, int num) {
        List list1 = new ArrayList();
        Map<String, Object> map1 = new HashMap<>();
        map1.put("foodId", foodId);
        map1.put("num", num);
        list1.add(map1);

        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        map.put("omsOrderItemFormList", list1);
        // Both callbacks reload. On error the list returns to server state, which undoes the
        // adapter's local count change.
        Utils.addPzFood(map, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test", "response錯誤:" + e.toString());
                getData();
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("addPzFood", "response:" + response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                // A non-zero state only shows the server message. The list is reloaded on every
                // response, whatever the state, and after onError as well.
                if (restObjectModel.getState() != 0) {
                    ToastUtils.showToast(PzSellerOrderDetailActivity.this, restObjectModel.getMessage());
                }
                getData();
            }
        });
    }

    @Override
    public void foodLikeClick(String food_id, int admireNum) {
        // The like response is only logged and parsed. No view state changes here, and onError
        // only logs.
        Utils.LikeFood(food_id, new ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test", "onerroer" + e);
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "response:" + response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
            }
        });
    }

    @Override
    public void addNewFood(String menuId) {
        goAddNewFood(menuId);
    }

    @Override
    public void toPayNoPaidOrder(String choiceHourList, String menuCardId, ArrayList<MenuCard> list, int choiceHour, int menuUserId) {
        baseDataManage.toPayNoPaidOrder(choiceHourList, menuCardId, list, RequestCode_PayAddFood, true);
    }

    @Override
    public void onJoinPunch(String pId) {
        baseDataManage.joinPunch();
    }

    @Override
    public void onUserHeadClick(String userId, String clockId) {
        new Navigator().navigateToUserMenuPage(PzSellerOrderDetailActivity.this, userId, clockId, null);
    }

    @Override
    public void onFavUserClick(boolean isCollect, String userId, int position) {
        // isCollect is the state before the tap. The toast text is chosen from it, and the adapter
        // receives its opposite for the row at position. Errors are ignored.
        Utils.collectUser(userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // The response can arrive after the activity has gone, so it is dropped unless
                // thisViewActive reports the view as still active.
                if (!PzSellerOrderDetailActivity.this.thisViewActive()) return;
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.isOk()) {
                    showToastMessage(isCollect ? "已取消关注" : "已关注");
                    menuAdapter.setCollectUser(!isCollect, position);
                }
            }
        });
    }

    @Override
    public void onSwitchMenu() {
        ll_all_food_top.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    // 汇总加菜、减菜的数量和金额并展示
    private void notifyChangeDesc() {
        // Sums every row's change count and change price, skipping isHead 8 rows. Positive counts
        // go to the addition totals and negative ones to the removal totals. Prices are added with
        // MyBigDecimalUtils, not with plain double addition.
        double addPrice = 0;
        double delPrice = 0;
        int addNum = 0;
        int delNum = 0;
        for (int i = 0; i < list.size(); i++) {
            for (FoodCartInfo info : list.get(i).getFoodCartVoList()) {
                if (info.isHead == 8)
                    continue;
                int foodNum = info.getChangeNum();
                double foodPrice = info.getChangePrice(getCurrentHours());
                if (foodNum > 0) {
                    addNum += foodNum;
                    addPrice = MyBigDecimalUtils.add(addPrice, foodPrice);
                } else if (foodNum < 0) {
                    delNum += foodNum;
                    delPrice = MyBigDecimalUtils.add(delPrice, foodPrice);
                }
            }

        }
        // The unpaid snapshot counts as additions. Example: +2 dishes at 30 with a snapshot of 1
        // unpaid at 10 gives addNum 3 and addPrice 40.
        if (myNoPaidNum > 0) {
            addNum += myNoPaidNum;
            addPrice = MyBigDecimalUtils.add(addPrice, myNoPaidPrice);
        }
        // addFoodIsNeedPay always returns true, so both price texts always show the computed
        // amounts and never the fixed zero texts.
        boolean isNeedPay = addFoodIsNeedPay();
        String addPriceStr = isNeedPay ? "合计：¥ " + Utils.subZeroAndDot(addPrice + "") : "合计：¥0";
        String delPriceStr = isNeedPay ? "退款：¥ " + Utils.subZeroAndDot(Math.abs(delPrice) + "") : "退款：¥0";
        if (addNum != 0 && delNum != 0) {
            addFoodTips = "耶～ 搞定了";

            tvChangeDesc.setText("加菜：" + (addNum) + " " + addPriceStr + " 减菜：" + Math.abs(delNum) + " " + delPriceStr);
            // The combined total subtracts delPrice as it was accumulated, while the refund text
            // above shows Math.abs(delPrice).
            tvChangeDescPrice.setText("合计：¥ " + Utils.subZeroAndDot((addPrice - delPrice) + ""));

        } else if (addNum != 0) {
            addFoodTips = "耶～ 搞定了";
            tvChangeDesc.setText("加菜：" + addNum + " " + addPriceStr);
            tvChangeDescPrice.setText("合计：¥ " + Utils.subZeroAndDot(addPrice + ""));
        } else if (delNum != 0) {
            addFoodTips = "已减菜";
            tvChangeDesc.setText("减菜：" + Math.abs(delNum) + " " + delPriceStr);
            tvChangeDescPrice.setText("合计：¥ " + Utils.subZeroAndDot(Math.abs(delPrice) + ""));
        }
        // The commit bar state follows whether any addition or removal count is non-zero. With
        // both at zero, the summary texts keep their previous values.
        if (addNum == 0 && delNum == 0) {
            showCommitChange(false);
        } else {
            showCommitChange(true);
        }

    }

    /**
     * Set by notifyChangeDesc to the message for the last summary: additions give one text,
     * removals only give the other.
     */
    String addFoodTips = "";

    public boolean addFoodIsNeedPay() {
        return true;
    }

    /**
     * Has an empty body in this class, so the calls to it change nothing here. llCommitChange is
     * hidden only in updataFoodForNoPaySuccess.
     */
    public void showCommitChange(boolean show) {
    }

    public int getMyNoPaidFoodNum(String uid) {
        return baseDataManage.getMyNoPaidFoodNum(uid);
    }

    public double getMyNoPaidFoodPrice(String uid) {
        return baseDataManage.getMyNoPaidFoodPrice(uid);
    }

    public ArrayList<MenuCard> getMyNoPaidFoodCard(String uid) {
        return baseDataManage.getMyNoPaidFoodCard(uid);
    }

    private int getCurrentHours() {
        // The fixed hour count 1 is what notifyChangeDesc passes to getChangePrice.
        return 1;
    }

    @Override
    public void showSinglePunchTips(int status, String clockId) {

    }

    @Override
    public void setInitLocation(double x, double y, double length, double width, double longtitudeLength, double latitudeLength) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pzChangeEvent(PzChangeModel model) {
        // Reloads only when the event's clockId equals orderId. StringUtils.equals treats two
        // nulls as equal and one null as different.
        if (baseDataManage != null) {
            MyLog.i("testPzEvent","clockId:"+model.clockId +" orderId"+orderId);
            if(StringUtils.equals(model.clockId,orderId))
                refershData();
        }
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.POSTING)
    public void orderIsChange(SomethingChangEvent event) {
        MyLog.i("test", event.changeType + "接收到刷新事件：" + orderId + "  value:" + event.changeValue);
        // This subscriber runs on the posting thread at priority 100, so it is delivered before
        // lower-priority subscribers and moves the reload onto the UI thread itself. The listed
        // types reload only for this orderId. Type 58 always reloads. Type 60 reloads when the
        // manager reports the changed value as one of its clocks.
        if (event.changeType == 4 ||
                event.changeType == 5 ||
                event.changeType == 11 ||
                event.changeType == 19 ||
                event.changeType == 21 ||
                event.changeType == 57 ||
                event.changeType == 59
                ) {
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
            if(baseDataManage != null) {
                if(baseDataManage.includeClock(event.changeValue)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refershData();
                        }
                    });
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mqttMsg(MqttModelGet model) {
        if (model == null)
            return;
        MqttModel mqttModel = model.getMqttModl();
        // Only MQTT type 10 is handled. It reloads when the message's entity is the current user's
        // own clock in this order.
        if (mqttModel.type == 10) {
            if (baseDataManage != null) {
                String uId = SPManager.getCurrentUserId(this);
                String clockId = baseDataManage.getMyClockId(uId);
                if (StringUtils.equals(mqttModel.entityId, clockId))
                    refershData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectFoodOver(SelectFoodOver model) {
        MyLog.i("testSelectFood", "select over");
        // Only resultType 8 is handled. The order id for the addition is the user's own clock in
        // pz mode. In single-once mode it is that clock if the user has no menu user yet or the
        // same one as the event, and null otherwise. Every other mode keeps orderId.
        if (model.resultType == 8) {
            String addOrderId = orderId;
            if (isPzModel()) {
                addOrderId = baseDataManage.getMyClockId(SPManager.getCurrentUserId(PzSellerOrderDetailActivity.this));
            } else {
                if (isSingleOnce()) {
                    String menuUserId = baseDataManage.getMySelectFoodMenuUserId(SPManager.getCurrentUserId(PzSellerOrderDetailActivity.this));
                    if (StringUtils.isEmpty(menuUserId) || StringUtils.equals(menuUserId, model.menuUserId)) {
                        addOrderId = baseDataManage.getMyClockId(SPManager.getCurrentUserId(PzSellerOrderDetailActivity.this));
                    } else {
                        addOrderId = null;
                    }
                } else {
                    MyLog.i("testSelectFood", "select  no pz");
                }
            }
            MyLog.i("test", "baseOrderId:" + orderId + " changeOrderId:" + addOrderId);
            ArrayList<MenuCard> selectPayed = model.menuCards;
            // The user's unpaid cards are appended to the event's own menuCards list, so the pay
            // page receives the new selection followed by the already unpaid dishes.
            ArrayList<MenuCard> noPayedMenu = getMyNoPaidFoodCard(SPManager.getCurrentUserId(PzSellerOrderDetailActivity.this));
            if (noPayedMenu != null)
                selectPayed.addAll(noPayedMenu);
            List<Map<String, Object>> orderNewItemForm = new ArrayList<>();
            for (int i = 0; i < selectPayed.size(); i++) {
                // Each card gets its discount from the adapter and hours 1. The item form sent as
                // JSON uses changeSelectNum as the quantity, and every entry carries the same
                // addOrderId.
                selectPayed.get(i).otherDiscount = menuAdapter.changeNumHaveDiscount(selectPayed.get(i).getFoodId());
                selectPayed.get(i).hours = 1;
                Map<String, Object> map = new ArrayMap<>();
                map.put("foodId", selectPayed.get(i).getFoodId());
                map.put("orderId", addOrderId);
                map.put("num", selectPayed.get(i).changeSelectNum);
                orderNewItemForm.add(map);
            }


            if (baseDataManage != null)
                baseDataManage.goToPayPage(addOrderId, model.menuId, selectPayed, RequestCode_PayAddFood, JSON.toJSONString(orderNewItemForm));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from a payment started with RequestCode_PayAddFood is handled;
        // all other results do nothing here.
        if (resultCode == RESULT_OK && requestCode == RequestCode_PayAddFood) {
            MyLog.i("test", "支付完成返回");
            // View.post puts the toast and reload on the main thread's queue, so they run after
            // onActivityResult has returned.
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

    public String getSelectFoodJson(List<MenuCard> menuCards) {
        // Returns null for a null list and "[]" when no card has selectNum above zero. Each kept
        // card becomes food_id, num, selectNum, price and discount, with num and selectNum both
        // set to selectNum.
        if (menuCards == null) return null;
        List<Map<String, Object>> orderNewItemForm = new ArrayList<>();
        for (int i = 0; i < menuCards.size(); i++) {
            if (menuCards.get(i).selectNum > 0) {
                Map<String, Object> map = new ArrayMap<>();
                map.put("food_id", menuCards.get(i).getFoodId());
                map.put("num", menuCards.get(i).selectNum);
                map.put("selectNum", menuCards.get(i).selectNum);
                map.put("price", menuCards.get(i).price);
                map.put("discount", menuCards.get(i).discount);
                orderNewItemForm.add(map);
            }
        }

        return JSON.toJSONString(orderNewItemForm);
    }

    String longitude;
    String latitude;

    public String getRemarkString(String json) {
        // An empty or unparseable JSON string gives the default text. Otherwise the keys are read
        // in the fixed order spicy, salt, oil, sugar, cook, ice, and values equal to the default
        // text are skipped.
        if (StringUtils.isEmpty(json)) return "标准";
        StringBuilder stringBuilder = new StringBuilder();

        Map<String, Object> map = JSONUtil.getMap(json);
        if (map == null) return "标准";
        if (map.get("spicy") != null && !StringUtils.equals(map.get("spicy") + "", "标准"))
            stringBuilder.append(map.get("spicy")).append("   ");
        if (map.get("salt") != null && !StringUtils.equals(map.get("salt") + "", "标准"))
            stringBuilder.append(map.get("salt")).append("   ");
        if (map.get("oil") != null && !StringUtils.equals(map.get("oil") + "", "标准"))
            stringBuilder.append(map.get("oil")).append("   ");
        if (map.get("sugar") != null && !StringUtils.equals(map.get("sugar") + "", "标准"))
            stringBuilder.append(map.get("sugar")).append("   ");
        if (map.get("cook") != null && !StringUtils.equals(map.get("cook") + "", "标准"))
            stringBuilder.append(map.get("cook")).append("   ");
        if (map.get("ice") != null && !StringUtils.equals(map.get("ice") + "", "标准"))
            stringBuilder.append(map.get("ice")).append("   ");

        // Values are joined with three spaces and the result is trimmed. Example:
        // {"spicy":"A","salt":"标准","ice":"B"} gives "A   B". When nothing is kept, the default
        // text is returned.
        if (stringBuilder == null || stringBuilder.length() == 0 || stringBuilder.toString().trim().length() == 0)
            return "标准";
        else
            return stringBuilder.toString().trim();
    }

    public String getNoRemarkString(String json) {
        // Reads only the no_add key. A missing value, the default text or whitespace gives the
        // fallback text, and any other value is returned untrimmed.
        if (StringUtils.isEmpty(json)) return "无";
        StringBuilder stringBuilder = new StringBuilder();

        Map<String, Object> map = JSONUtil.getMap(json);
        if (map == null) return "无";
        if (map.get("no_add") != null && !StringUtils.equals(map.get("no_add") + "", "标准"))
            stringBuilder.append(map.get("no_add"));
        if (StringUtils.isEmpty(stringBuilder.toString().trim())) return "无";
        else return stringBuilder.toString();
    }

    @Override
    public void showDetailData(List<FoodCartInfo> data) {
        // Only decides between the empty view and content. Both hooks have empty bodies in this
        // class, so the call has no visible effect here.
        if (!thisViewActive()) return;
        hindEmptyView();

        if (data == null || data.size() <= 0) {
            showEmptyView();
        }
    }

    @Override
    protected void hindEmptyView() {
    }

    @Override
    protected void showEmptyView() {

    }

    public void getPzById(String id) {
        // Fetches at most once per activity. showDetailDatas calls it on every load, but once
        // issueOrder is set the request is skipped.
        if(issueOrder != null) {
            return;
        }
        // Errors are ignored and a non-zero state leaves issueOrder null, so the next load tries
        // again.
        Utils.getPzById(id, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getPzById", "getPzById info:" + response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                // Stores the "data" member of the response as punchMainInfo. The share button uses
                // it.
                if (restObjectModel.getState() == 0) {
                    issueOrder = JSONUtil.getData("data", response, punchMainInfo.class);
                }
            }
        });
    }

    private void showFaQiInfo(punchPerson info) {
        // Fills the header from the person's buyer. The avatar URL gets an image-resize query
        // appended before loading, and the launcher icon is shown if the load fails.
        imgUserTag.setImageDrawable(info.buyer.getUserDrawable(imgUserTag.getContext()));
        Glide.with(imgHead.getContext())
                .load(info.buyer.icon + "?x-oss-process=image/resize,w_80,limit_0")
                .asBitmap()
                .error(R.drawable.ic_launcher)
                .into(imgHead);
        if (!TextUtils.isEmpty(info.buyer.nickName))
            tvName.setText(Utils.getSimpleString(info.buyer.nickName));
        else
            tvName.setText("小番同学");
        ratingBar.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(info.buyer.ageTag)) {
            ageText.setVisibility(View.VISIBLE);
            ageText.setText(info.buyer.ageTag);
        } else {
            ageText.setVisibility(View.GONE);
        }
        iv_sex.setVisibility(View.GONE);
        // Sex is never shown for business-authorised or seller-power buyers. Otherwise "0" picks
        // the boy icon, any other non-empty value picks the girl icon, and an empty value hides
        // it.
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
        // arriveVo1 with an id takes precedence over arriveVo0. Without either, the third state is
        // shown, so the arrival text is visible in all three cases.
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

        // The flow is hidden only when labels is null. Each tag view reads its text from labels by
        // position, inflated with mInflater.
        if (info.buyer.labels != null) {
            flowLayout.setVisibility(View.VISIBLE);
            if (mInflater == null) {
                mInflater = LayoutInflater.from(flowLayout.getContext());
            }
            TagAdapter labelAdapter = new TagAdapter(info.buyer.labels) {
                @Override
                public View getView(FlowLayout parent, int position, Object label) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tags_flowlayout_item,
                            flowLayout, false);
                    tv.setText(info.buyer.labels.get(position));
                    return tv;
                }
            };
            flowLayout.setAdapter(labelAdapter);
        } else {
            flowLayout.setVisibility(View.GONE);
        }
        tvUUid.setText("番号 " + info.buyer.inviteCode);
        // A followed buyer shows the unfocus icon and an unfollowed one the focus icon.
        // collectUser flips the same pairing after a successful toggle.
        iv_focus_on.setBackgroundResource(info.buyer.isCollect ? R.mipmap.icon_order_unfocus_blue : R.mipmap.icon_order_focus_blue);
        ll_focus_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unfollowing needs confirmation in a dialog, while following calls collectUser
                // straight away.
                if (info.buyer.isCollect) {
                    new CustomDialog.Builder(v.getContext())
                            .setMessage("确认取消关注吗？")
                            .setNegativeButton("再想想", new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {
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
                PreviewLablePictureActivity.jumpActivity(PzSellerOrderDetailActivity.this, info.buyer.userId);
            }
        });
        // Builds a grid adapter over the current merged list. showMenuFood, called next, filters
        // again for tabType and replaces this adapter.
        allMenuAdapter = new PzOrderAllDishesMenuAdapter(PzSellerOrderDetailActivity.this, list, allOmsOrderItemVoList);
        rv_food_menu.setLayoutManager(new GridLayoutManager(rv_food_menu.getContext(), 2));
        rv_food_menu.setAdapter(allMenuAdapter);
        showMenuFood(tabType);
    }

    private void collectUser(punchPerson info) {
        Utils.collectUser(info.buyer.userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // Applies the result only while the view is active and the server reports success.
                // The toast uses the old isCollect before it is flipped, and onError does nothing.
                if (!PzSellerOrderDetailActivity.this.thisViewActive()) return;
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
     * Merged rows shown in the grid. It is rebuilt by showMenuFood and handed to each new grid
     * adapter.
     */
    List<FoodCartInfo> allOmsOrderItemVoList = new ArrayList<>();
    /**
     * Rows that passed the tab filter, before rows with the same title are merged. It is cleared
     * at the start of every showMenuFood call.
     */
    List<FoodCartInfo> allOmsOrderItemVoList2 = new ArrayList<>();

    /**
     * Filters the per-person items for the grid by tab. Tab 1 keeps rows with paidMoney > 0.
     * Tab 2 keeps noPaidMoney > 0. Tab 3 keeps refund > 0.
     */
    private void showMenuFood(int position) {//position为1，已支付，2，未支付，3，已退款
        // Storing the tab keeps later loads on the same filter, because showFaQiInfo passes
        // tabType back in.
        tabType = position;
        allOmsOrderItemVoList2.clear();
        // Every person must have a non-null omsOrderItemVoList, since it is iterated without a
        // check.
        for (punchPerson person : list) {

            for (FoodCartInfo skuVo : person.omsOrderItemVoList) {
                if (position == 1) {
                    if(skuVo.paidMoney > 0) {
                        allOmsOrderItemVoList2.add(skuVo);
                    }
                } else if (position == 2) {
                    if(skuVo.noPaidMoney > 0) {
                        allOmsOrderItemVoList2.add(skuVo);
                    }
                } else if (position == 3) {
                    if(skuVo.getRefund() > 0) {
                        allOmsOrderItemVoList2.add(skuVo);
                    }
                }
            }
        }

        // Rows with the same title merge into a copy of the first one seen, and num and noPaidNum
        // are summed into it. The grid order follows HashMap key order, not the order of the list.
        Map<String, FoodCartInfo> map = new HashMap<>();
        for (FoodCartInfo info : allOmsOrderItemVoList2) {
            //相同title数量累加
            if (map.get(info.title) == null) {
                // The first row of a title is cloned, so the sums below change only the copy,
                // never rows in list. Example: two "X" rows with num 1 and 2 become one row with
                // num 3.
                map.put(info.title, (FoodCartInfo) info.clone());
            } else {
                map.get(info.title).num += info.num;
                map.get(info.title).noPaidNum += info.noPaidNum;
                map.put(info.title, map.get(info.title));
            }
        }

        // Cleared and refilled in place, because the grid adapter is given this same list
        // instance.
        allOmsOrderItemVoList.clear();
        Set<String> titleSet = map.keySet();
        for (String title : titleSet) {
            FoodCartInfo skuVo = map.get(title);
            allOmsOrderItemVoList.add(skuVo);
        }

        // The adapter is created with the tab type, so it can show the amount that matches the
        // filter.
        allMenuAdapter = new PzOrderAllDishesMenuAdapter(PzSellerOrderDetailActivity.this, list, allOmsOrderItemVoList);
        rv_food_menu.setLayoutManager(new GridLayoutManager(rv_food_menu.getContext(), 2));
        allMenuAdapter.setType(tabType);
        rv_food_menu.setAdapter(allMenuAdapter);

        // With nothing matching the tab, the grid becomes a horizontal list of two
        // default-constructed FoodCartInfo items in a PzOrderDishesMenuAdapter. The local list and
        // menuAdapter here hide the fields of the same name.
        if(allOmsOrderItemVoList.size() == 0) {
            List<FoodCartInfo> list = new ArrayList<>();
            list.add(new FoodCartInfo());
            list.add(new FoodCartInfo());
            rv_food_menu.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
            PzOrderDishesMenuAdapter menuAdapter = new PzOrderDishesMenuAdapter(PzSellerOrderDetailActivity.this, list);
            rv_food_menu.setAdapter(menuAdapter);
        }
    }

    @Override
    public void showDetailDatas(List<punchPerson> data) {
        // Results are ignored once the view is inactive. An empty or null result shows the empty
        // view and keeps the old list.
        if (!thisViewActive()) return;
        hindEmptyView();
        if (data != null && data.size() > 0) {
            // The header is filled from element 0 of the new data before list is replaced and the
            // per-person adapter is refreshed.
            showFaQiInfo(data.get(0));
            list.clear();
            list.addAll(data);
            menuAdapter.notifyDataSetChanged();
            // The same id (stId if set, else orderId) goes to the adapter, to the manager's pz
            // lookup and to this class's getPzById.
            if (!TextUtils.isEmpty(stId))
            {
                menuAdapter.setOrderId(stId);
                baseDataManage.getPzById(stId);
                getPzById(stId);
            }else {
                menuAdapter.setOrderId(orderId);
                baseDataManage.getPzById(orderId);
                getPzById(orderId);
            }


            // The grade section follows isGrade as it stands now, which showPay may have changed
            // on an earlier visit to tab 2.
            if (isGrade) {
                layout_isPj.setVisibility(View.VISIBLE);
            } else {
                layout_isPj.setVisibility(View.GONE);
            }

        } else {
            showEmptyView();
        }
    }

    private void showPay() {
        // The pay button starts hidden on each call and is shown only by a matching branch below.
        // Users without seller-power or food-cat rights also lose the bottom bar.
        tv_go_pay.setVisibility(View.GONE);
        if(!UserManager.getInstance().getUserInfoNew().isSellerPower() && !UserManager.getInstance().getUserInfoNew().isPassFoodCat() && !UserManager.getInstance().getUserInfoNew().isPassingFoodCat()) {
            layout_bottom.setVisibility(View.GONE);
        }
        String memberStatus = "";
        String type = "";
        String status = "";
        String memberId = SPManager.getCurrentUserId(AndroidApplication.getContext());
        String shopId = "";
        String stType = "";
        String fqUserId = "";
        // shopId, initiator, status, type and stType come from the first person with a non-empty
        // value. The loop stops at the current user's entry and takes memberStatus from it, so
        // persons after that entry are not read. isGrade is taken together with status.
        for (punchPerson map : list) {
            if (TextUtils.isEmpty(shopId)) {
                shopId = map.shopId;
            }
            if (TextUtils.isEmpty(fqUserId)) {
                fqUserId = map.buyerId;
            }
            if (TextUtils.isEmpty(status)) {
                status = map.status;
                isGrade = map.isGrade;
            }
            if (TextUtils.isEmpty(type)) {
                type = map.type;
            }
            if (TextUtils.isEmpty(stType)) {
                stType = map.stType;
            }
            punchPerson memberInfo = map;
            // buyer and buyer.userId must be non-null on each visited person, because equals is
            // called on the user id.
            if (memberInfo.buyer.userId.equals(memberId)) {
                memberStatus = memberInfo.memberStatus;
                break;
            }
        }
        String finalType = type;
        String finalStType = stType;
        String finalFqUserId = fqUserId;

        // Adds noPaidMoney over every record of the current user. Example: two records with 12.5
        // and 7.5 give 20, and a total of 0 keeps the button hidden.
        double sumAllPrice = 0d;
        for (punchPerson info : list) {
            if (info.buyer.userId.equals(memberId)) {
                double a = info.noPaidMoney;
                sumAllPrice += a;
            }
        }

        final double finalNoPaidMoney = sumAllPrice;
        if (sumAllPrice > 0) {
            // For type "1" and a non-grade order, the choice depends on status and stType. stType
            // "2" always shows the button. "1" and "3" show it only to the initiator. "4" shows it
            // only to non-initiators. Status "2" also shows it for stType "1".
            if (finalType.equals("1")) {
                if (!isGrade) {
                    if (status.equals("0") || status.equals("1")) {
                        if (finalStType.equals("1")) {
                            if (!finalFqUserId.equals(UserManager.getInstance().getUserInfoNew().userId)) {
                                tv_go_pay.setVisibility(View.GONE);
                            } else {
                                tv_go_pay.setVisibility(View.VISIBLE);
                                layout_bottom.setVisibility(View.VISIBLE);
                            }
                        } else if (finalStType.equals("2")) {
                            tv_go_pay.setVisibility(View.VISIBLE);
                            layout_bottom.setVisibility(View.VISIBLE);
                        } else if (finalStType.equals("3")) {
                            if (finalFqUserId.equals(UserManager.getInstance().getUserInfoNew().userId)) {
                                tv_go_pay.setVisibility(View.VISIBLE);
                                layout_bottom.setVisibility(View.VISIBLE);
                            } else {
                                tv_go_pay.setVisibility(View.GONE);
                            }
                        } else if (finalStType.equals("4")) {
                            if (finalFqUserId.equals(UserManager.getInstance().getUserInfoNew().userId)) {
                                tv_go_pay.setVisibility(View.GONE);
                            } else {
                                tv_go_pay.setVisibility(View.VISIBLE);
                                layout_bottom.setVisibility(View.VISIBLE);
                            }
                        }
                    } else if (status.equals("2")) {
                        if (finalStType.equals("1")) {
                            tv_go_pay.setVisibility(View.VISIBLE);
                            layout_bottom.setVisibility(View.VISIBLE);
                        } else if (finalStType.equals("2")) {
                            tv_go_pay.setVisibility(View.VISIBLE);
                            layout_bottom.setVisibility(View.VISIBLE);
                        } else if (finalStType.equals("3")) {
                            if (finalFqUserId.equals(UserManager.getInstance().getUserInfoNew().userId)) {
                                tv_go_pay.setVisibility(View.VISIBLE);
                                layout_bottom.setVisibility(View.VISIBLE);
                            } else {
                                tv_go_pay.setVisibility(View.GONE);
                            }
                        } else if (finalStType.equals("4")) {
                            if (finalFqUserId.equals(UserManager.getInstance().getUserInfoNew().userId)) {
                                tv_go_pay.setVisibility(View.GONE);
                            } else {
                                tv_go_pay.setVisibility(View.VISIBLE);
                                layout_bottom.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            } else if (finalType.equals("3")) {
                // Type "3" applies the same table as type "1", but only when memberStatus equals
                // "0" or ends with "1".
                if (memberStatus.equals("0") || memberStatus.endsWith("1")) {
                    if (!isGrade) {
                        if (status.equals("0") || status.equals("1")) {
                            if (finalStType.equals("1")) {
                                if (!finalFqUserId.equals(UserManager.getInstance().getUserInfoNew().userId)) {
                                    tv_go_pay.setVisibility(View.GONE);
                                } else {
                                    tv_go_pay.setVisibility(View.VISIBLE);
                                    layout_bottom.setVisibility(View.VISIBLE);
                                }
                            } else if (finalStType.equals("2")) {
                                tv_go_pay.setVisibility(View.VISIBLE);
                                layout_bottom.setVisibility(View.VISIBLE);
                            } else if (finalStType.equals("3")) {
                                if (finalFqUserId.equals(UserManager.getInstance().getUserInfoNew().userId)) {
                                    tv_go_pay.setVisibility(View.VISIBLE);
                                    layout_bottom.setVisibility(View.VISIBLE);
                                } else {
                                    tv_go_pay.setVisibility(View.GONE);
                                }
                            } else if (finalStType.equals("4")) {
                                if (finalFqUserId.equals(UserManager.getInstance().getUserInfoNew().userId)) {
                                    tv_go_pay.setVisibility(View.GONE);
                                } else {
                                    tv_go_pay.setVisibility(View.VISIBLE);
                                    layout_bottom.setVisibility(View.VISIBLE);
                                }
                            }
                        } else if (status.equals("2")) {
                            if (finalStType.equals("1")) {
                                tv_go_pay.setVisibility(View.VISIBLE);
                                layout_bottom.setVisibility(View.VISIBLE);
                            } else if (finalStType.equals("2")) {
                                tv_go_pay.setVisibility(View.VISIBLE);
                                layout_bottom.setVisibility(View.VISIBLE);
                            } else if (finalStType.equals("3")) {
                                if (finalFqUserId.equals(UserManager.getInstance().getUserInfoNew().userId)) {
                                    tv_go_pay.setVisibility(View.VISIBLE);
                                    layout_bottom.setVisibility(View.VISIBLE);
                                } else {
                                    tv_go_pay.setVisibility(View.GONE);
                                }
                            } else if (finalStType.equals("4")) {
                                if (finalFqUserId.equals(UserManager.getInstance().getUserInfoNew().userId)) {
                                    tv_go_pay.setVisibility(View.GONE);
                                } else {
                                    tv_go_pay.setVisibility(View.VISIBLE);
                                    layout_bottom.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }

            } else if (finalType.equals("0")) {
                if (sumAllPrice > 0) {
                    // For type "0", memberStatus "2", "3" or "4" hides the button, statuses "0"
                    // and "1" hide it, and every other status shows it together with the bottom
                    // bar.
                    if (memberStatus.equals("2") || memberStatus.equals("3") || memberStatus.equals("4")) {
                        tv_go_pay.setVisibility(View.GONE);
                    } else {
                        if (status.equals("0") || status.equals("1") || finalType.equals("1")) {
                            tv_go_pay.setVisibility(View.GONE);
                        } else {
                            tv_go_pay.setVisibility(View.VISIBLE);
                            layout_bottom.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    tv_go_pay.setVisibility(View.GONE);
                }
            }
        } else {
            tv_go_pay.setVisibility(View.GONE);
        }

        // The listener captures the values computed above, so a click uses the state from the last
        // showPay call, not from later loads.
        tv_go_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<MenuCard> menuCards = new ArrayList<>();
                String menuId = "";
                // 为true时合并所有人未支付的菜品，否则只取自己的
                boolean isFqPay = finalType.equals("1") || finalType.equals("3");
                // isFqPay decides whose dishes are paid. For types "1" and "3" it is true for the
                // initiator with stType "1" or "3", or for a non-initiator with stType "4". Every
                // other case pays only the user's own dishes.
                if (isFqPay) {
                    if (finalStType.equals("1") || finalStType.equals("3")) {
                        isFqPay = finalFqUserId.equals(UserManager.getInstance().getUserInfoNew().userId);
                    } else if (finalStType.equals("4")) {
                        isFqPay = !finalFqUserId.equals(UserManager.getInstance().getUserInfoNew().userId);
                    } else {
                        isFqPay = false;
                    }
                }
                // Own payment: menuId is the user's record id, and only that record's dishes with
                // noPaidNum above zero are taken, at that count.
                if (!isFqPay) {
                    for (punchPerson info : list) {
                        if (info.buyer.userId.equals(memberId)) {
                            menuId = info.id;
                            for (FoodCartInfo cartInfo : info.omsOrderItemVoList) {
                                if (cartInfo.noPaidNum > 0) {
                                    MenuCard card = new MenuCard();
                                    card.id = cartInfo.foodId;
                                    card.selectNum = cartInfo.noPaidNum;
                                    card.title = cartInfo.title;
                                    card.icon = cartInfo.icon;
                                    card.price = cartInfo.price + "";
                                    card.noPaidMoney = cartInfo.noPaidMoney;
                                    menuCards.add(card);
                                }
                            }
                            break;
                        }
                    }
                    // If no unpaid dish was found, every dish of every person is added with its
                    // full num as the selected quantity.
                    if (menuCards.size() == 0) {
                        for (punchPerson info : list) {
                            for (FoodCartInfo cartInfo : info.omsOrderItemVoList) {
                                MenuCard card = new MenuCard();
                                card.id = cartInfo.foodId;
                                card.selectNum = cartInfo.num;
                                card.title = cartInfo.title;
                                card.icon = cartInfo.icon;
                                card.price = cartInfo.price + "";
                                card.noPaidMoney = cartInfo.noPaidMoney;
                                menuCards.add(card);
                            }
                        }
                    }
                } else {
                    // Shared payment: unpaid dishes of all persons are collected, and menuId is
                    // the id of the user's first record.
                    for (punchPerson info : list) {
                        if (info.buyer.userId.equals(memberId) && TextUtils.isEmpty(menuId)) {
                            menuId = info.id;
                        }
                        for (FoodCartInfo cartInfo : info.omsOrderItemVoList) {
                            MenuCard card = new MenuCard();
                            if (cartInfo.noPaidNum > 0) {
                                card.id = cartInfo.foodId;
                                card.selectNum = cartInfo.noPaidNum;
                                card.title = cartInfo.title;
                                card.icon = cartInfo.icon;
                                card.price = cartInfo.price + "";
                                card.noPaidMoney = cartInfo.noPaidMoney;
                                menuCards.add(card);
                            }
                        }
                    }
                    if (menuCards.size() == 0) {
                        for (punchPerson info : list) {
                            for (FoodCartInfo cartInfo : info.omsOrderItemVoList) {
                                MenuCard card = new MenuCard();
                                card.id = cartInfo.foodId;
                                card.selectNum = cartInfo.num;
                                card.title = cartInfo.title;
                                card.icon = cartInfo.icon;
                                card.price = cartInfo.price + "";
                                card.noPaidMoney = cartInfo.noPaidMoney;
                                menuCards.add(card);
                            }
                        }
                    }
                }

                // Copies the first record's id into pzOrderBean before sending it. This step and
                // the shop lookup below require a non-null pzOrderBean.
                if (!CommonUtil.isListEmpty(list)) {
                    pzOrderBean.setId(list.get(0).getId());
                }
                Intent intent = new Intent(AndroidApplication.getContext(), BespokenOrderActivity.class);
                intent.putExtra("checkMenu", menuCards);
                intent.putExtra("userId", memberId);
                // The shop id comes from umsShopVo, or from umsShopVo1 when umsShopVo is null.
                intent.putExtra("shopId", pzOrderBean.umsShopVo != null ? pzOrderBean.umsShopVo.id : pzOrderBean.umsShopVo1.id);
                intent.putExtra("fromOrder", true);
                intent.putExtra("orderBean", pzOrderBean);
                intent.putExtra("oldOrderId", menuId);
                pzOrderBean.noPaidMoney = finalNoPaidMoney;
                startActivity(intent);
            }
        });
    }

    @Override
    public void setAdapterDelAddNum(int clockId, int changeNum) {
        // Passes the manager's per-clock change count straight to the list adapter.
        menuAdapter.setAllChangeNum(clockId, changeNum);
    }

    @Override
    public void showToastMsgImp(String msg) {
        showToastMessage(msg);
    }

    private void delFoodCommit() {
        // Nothing is sent without pending changes. Changes that have gone back to 0 are skipped
        // below, and if all of them are 0 the method also returns.
        if (menuCardChanges == null || menuCardChanges.size() == 0) {
            return;
        }
        String orderId1 = orderId;
        String myId = SPManager.getCurrentUserId(PzSellerOrderDetailActivity.this);
        // In pz mode the change is applied to the user's own clock, not to the shared orderId.
        if (isPzModel()) {//拼桌模式下使用自己的订单
            orderId1 = baseDataManage.getMyClockId(myId);
        }

        List<Map<String, Object>> orderNewItemForm = new ArrayList<>();
        boolean hasDelFood = false;
        // Despite its name, hasDelFood becomes true when any change adds dishes or unpaid dishes
        // exist, that is, when payment is needed. Example: +1 and -2 lead to the pay page, while
        // only -2 with no unpaid dishes goes to updataFoodForNoPay.
        for (int i = 0; i < menuCardChanges.size(); i++) {
            if (menuCardChanges.get(i).changeNum == 0) continue;
            orderNewItemForm.add(menuCardChanges.get(i).getChangeMap(false, isPzModel(), menuCardChanges.get(i).order_id));
            if (menuCardChanges.get(i).changeNum > 0) {
                hasDelFood = true;
            }
        }
        if (myNoPaidNum > 0) {
            hasDelFood = true;
        }
        if (orderNewItemForm.size() == 0) {
            return;
        }
        String changeJson = JSON.toJSONString(orderNewItemForm);
        MyLog.i("testupdataFood", "id:" + orderId1 + "changeJson:" + changeJson);
        // Pz and single-once modes and book mode follow the same two paths, differing only in the
        // dialog flag. Every other mode sends nothing from here.
        if (isPzModel() || isSingleOnce()) {

            if (hasDelFood) {
                ArrayList<MenuCard> menuCards = getMyNoPaidFoodCard(myId);
                ArrayList<MenuCard> showMenuCards = new ArrayList<>();
                if (menuCards != null && menuCards.size() > 0) {
                    showMenuCards.addAll(menuCards);
                }
                baseDataManage.goToPayPage(orderId1, baseDataManage.getMyMenuId(), showMenuCards, RequestCode_PayAddFood, menuAdapter.getNewChangeNumJson(orderId1));
            } else {
                loadingDialog = LoadingDialog.show(PzSellerOrderDetailActivity.this, "", false, null);
                baseDataManage.updataFoodForNoPay(orderId1, changeJson, hasDelFood);
            }
        } else {
            if (isBookModel()) {
                if (hasDelFood) {
                    ArrayList<MenuCard> menuCards = getMyNoPaidFoodCard(SPManager.getCurrentUserId(PzSellerOrderDetailActivity.this));
                    ArrayList<MenuCard> showMenuCards = new ArrayList<>();
                    if (menuCards != null && menuCards.size() > 0) {
                        showMenuCards.addAll(menuCards);
                    }
                    baseDataManage.goToPayPage(orderId1, baseDataManage.getMyMenuId(), showMenuCards, RequestCode_PayAddFood, menuAdapter.getNewChangeNumJson(orderId1));
                } else {
                    loadingDialog = LoadingDialog.show(PzSellerOrderDetailActivity.this, "", true, null);
                    baseDataManage.updataFoodForNoPay(orderId1, changeJson, hasDelFood);
                }
            }
        }

    }

    private void cancelOrderForSeller() {
        // Asks for confirmation first. Only the positive button sends the cancellation.
        new CustomDialog.Builder(PzSellerOrderDetailActivity.this)
                .setMessage("取消该订单")
                .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Cancels by orderId even when stId is set. On success it posts a PzChangeModel so
                // other subscribers can reload, then closes this screen. A failed result shows the
                // server message, while failure and parse errors show nothing.
                iOrderModel.cancelBySeller(PzSellerOrderDetailActivity.this, orderId, new AfterRequestSuccessListener<CommonResultData>() {
                    @Override
                    public void success(CommonResultData data) {
                        if (data != null && data.isSuccess()) {
                            MyLog.i("cancelBySeller", "cancelBySeller success");
                            showToastMessage("订单已取消");
                            EventBus.getDefault().post(new PzChangeModel());
                            finish();
                        } else if (data != null) {
                            showToastMessage(data.showMsg());
                        }
                    }

                    @Override
                    public void failure() {

                    }

                    @Override
                    public void parsingError(String jsonString) {

                    }
                });
            }
        }).create().show();
    }

    private void checkGrade(String clockId2, String status2) {
        // "1" gives the refuse text and "0" the agree text. Any other code gives an empty message
        // but still sends the request on confirm.
        String msg = status2.equals("1") ? "拒绝到店评级" : (status2.equals("0") ? "同意到店评级" : "");
        new CustomDialog.Builder(PzSellerOrderDetailActivity.this)
                .setMessage(msg)
                .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                // After a successful grade decision the detail is reloaded, so the status "8"
                // controls update from server data. Failure and parse errors are silent.
                iOrderModel.checkGrade(PzSellerOrderDetailActivity.this, clockId2, status2, new AfterRequestSuccessListener<CommonResultData>() {
                    @Override
                    public void success(CommonResultData data) {
                        if (data != null && data.isSuccess()) {
                            MyLog.i("checkGrade", "checkGrade success");
                            getData();
                        } else if (data != null) {
                            showToastMessage(data.showMsg());
                        }
                    }

                    @Override
                    public void failure() {

                    }

                    @Override
                    public void parsingError(String jsonString) {

                    }
                });
            }
        }).create().show();
    }
}
