/*
 * Displays an order's dishes grouped by person in a RecyclerView, lets the user add or remove
 * portions, and commits those edits either through a payment page or through a no-pay update.
 * Intent extras give orderId and dataType, initView picks a data manager for that mode, and
 * getData asks the manager to load, which answers through the UpDateViewIntface callbacks such as
 * showDetailDatas. Adapter taps reach onaddClick and onDelClick, which build up MenuCardChange
 * entries in menuCardChanges and redraw the summary bar through notifyChangeDesc. The commit and
 * cancel buttons use or drop that list. EventBus events and payment results call refershData,
 * which drops pending edits and reloads.
 */
package com.calnoria.chating.view.activity.issue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.model.event.SingelOrderChangeModel;
import com.calnoria.chating.model.menu.FoodCart;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.MenuCardChange;
import com.calnoria.chating.model.menu.MenuFoodOrder;
import com.calnoria.chating.model.menu.SelectFoodOver;
import com.calnoria.chating.model.publish.MqttModel;
import com.calnoria.chating.model.publish.MqttModelGet;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.MenuFoodDataManage.BaseMenuFoodDataManage;
import com.calnoria.chating.tools.MenuFoodDataManage.MenuBookDataManage;
import com.calnoria.chating.tools.MenuFoodDataManage.MenuOrderCombinaDataManage;
import com.calnoria.chating.tools.MenuFoodDataManage.PunchMoreDetaManage;
import com.calnoria.chating.tools.MyBigDecimalUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.punch.DishesDetailsAdapter;
import com.calnoria.chating.view.selfview.LoadingDialog;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拼桌详情
 */
public class ShowAllFoodList extends BaseActivity implements  DishesDetailsAdapter.ItemClickListener, BaseMenuFoodDataManage.UpDateViewIntface {

    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.top_title)
    TextView topTitle;
    /**
     * Bar holding the pending add/remove summary and the commit and cancel buttons;
     * notifyChangeDesc shows it when any change is non-zero, and refresh, cancel, a no-pay success
     * and a payment return hide it.
     */
    @BindView(R.id.ll_master_change)
    LinearLayout llCommitChange;
    /**
     * Receives the per-direction summary line, for example portion counts and totals for added and
     * removed dishes.
     */
    @BindView(R.id.tv_change_desc)
    TextView tvChangeDesc;
    /**
     * Receives the single net amount: added minus removed when both exist, otherwise the one side
     * that is non-zero.
     */
    @BindView(R.id.tv_change_desc_price)
    TextView tvChangeDescPrice;

    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * showPhoneView stores the bare seller number as this view's tag, apart from the
     * number-plus-name text, and itemClick dials the tag.
     */
    @BindView(R.id.tv_seller_info)
    TextView tvSellerInfo;
    /**
     * Same pattern as the seller view: the text shows number and name, the tag holds only the
     * number that itemClick dials.
     */
    @BindView(R.id.tv_rider_info)
    TextView tvRiderInfo;
    /**
     * Badge showing the total of added and removed portions, counted by absolute value.
     */
    @BindView(R.id.tv_buy_count)
    TextView tv_buy_count;
    @BindView(R.id.ll_send_info)
    View llSendInfo;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.rl_seller)
    View rlSeller;
    @BindView(R.id.rl_rider)
    View rlRider;
    @BindView(R.id.rider_line)
    View riderLine;
    @BindView(R.id.cancel_order_line)
    View cancelOrderLine;

    /**
     * Chosen by dataType in initView; stays null for dataType 3, 4 and any value outside 0, 1, 2
     * and 5.
     */
    BaseMenuFoodDataManage baseDataManage;
    /**
     * Created only on delFoodCommit's no-pay path and dismissed in updataFoodForNoPaySuccess, so
     * both places check it for null.
     */
    LoadingDialog loadingDialog;

    DishesDetailsAdapter menuAdapter;
    private String orderId;
    /**
     * One entry per person, each holding FoodCartInfo rows that include header rows marked isHead
     * == 8; the adapter gets this same list, so showDetailDatas refills it in place and notifies.
     */
    List<punchPerson> list = new ArrayList<>();
    /**
     * Null means no edit session is open; onDelClick creates it through initMyNoPaidInfo on the
     * first edit, and refershData and cancelFoodCommit set it back to null.
     */
    List<MenuCardChange> menuCardChanges;//点了菜品的改变情况


    /**
     * Set once per edit session in initMyNoPaidInfo; notifyChangeDesc adds it to the add totals
     * and delFoodCommit treats any value above 0 as needing payment.
     */
    private int myNoPaidNum;//我还没支付的菜品涉及到 组合份数
    private double myNoPaidPrice;//我还没支付的菜品总价格
    /**
     * Passed to every pay-page launch through the manager so onActivityResult can tell the payment
     * return apart.
     */
    private final int RequestCode_PayAddFood = 258;
    /**
     * Mode tested by the is* methods below: 0 book, 1 pz, 2 single-once, 3 and 4 out-food
     * variants, 5 combination; it picks the manager, the title and the commit path.
     */
    private int dataType = 0;//类型
    private boolean isShowDetail;//是否需要显示详情界面，默认不显示

    /**
     * Maps the boolean to dataType 1 for pz and 0 for book, always asks for no detail view, and
     * puts no isRider extra.
     */
    public static Intent getCallingIntent(Context context, String orderId, boolean isPz){
        Intent intent = new Intent(context, ShowAllFoodList.class);
        intent.putExtra("orderId",orderId);
        intent.putExtra("dataType",isPz ? 1 : 0);
        intent.putExtra("isShowDetail",false);
        return intent;
    }

    /**
     * Like the first factory but also puts isRider as false and passes isShowDetail through.
     */
    public static Intent getCallingIntent(Context context, String orderId, boolean isPz,boolean isShowDetail){
        Intent intent = new Intent(context, ShowAllFoodList.class);
        intent.putExtra("orderId",orderId);
        intent.putExtra("dataType",isPz ? 1 : 0);
        intent.putExtra("isRider",false);
        intent.putExtra("isShowDetail",isShowDetail);
        return intent;
    }

    /**
     * Takes the raw dataType so callers can open modes 2 to 5; no isRider extra is put.
     */
    public static Intent getCallingIntent(Context context, String orderId, int dataType, boolean isShowDetail){
        Intent intent = new Intent(context, ShowAllFoodList.class);
        intent.putExtra("orderId",orderId);
        intent.putExtra("dataType",dataType);
        intent.putExtra("isShowDetail",isShowDetail);
        return intent;
    }


    /**
     * The only factory that forwards a caller-chosen isRider value.
     */
    public static Intent getCallingIntent(Context context, String orderId, int dataType, boolean isShowDetail, boolean isRider) {
        Intent intent = new Intent(context, ShowAllFoodList.class);
        intent.putExtra("orderId",orderId);
        intent.putExtra("dataType",dataType);
        intent.putExtra("isRider",isRider);
        intent.putExtra("isShowDetail",isShowDetail);
        return intent;
    }


    public boolean isPzModel(){
        return dataType == 1;
    }

    public boolean isBookModel(){
        return dataType == 0;
    }

    public boolean isSingleOnce(){
        return dataType == 2;
    }

    public boolean isOutFoodModel(){
        return dataType == 3;
    }

    public boolean isOutFoodSelfModel(){
        return dataType == 4;
    }

    public boolean isCombinaTion(){
        return dataType == 5;
    }

    /**
     * Switches the status bar to light mode as a side effect before returning the layout id.
     */
    @Override
    protected int getContentViewID() {
        setStatusBarLightMode(true);
        return R.layout.activity_show_all_food;
    }

    /**
     * A missing dataType extra falls back to 0, so an intent without it opens in book mode.
     */
    @Override
    protected void initIntent() {
        orderId = getIntent().getStringExtra("orderId");
        dataType = getIntent().getIntExtra("dataType",0);
        isShowDetail = getIntent().getBooleanExtra("isShowDetail",false);
        MyLog.i("test","orderId:" + orderId);
    }

    @Override
    protected void initView() {
        initMapView();

        // The adapter shares the list field and reports clicks back to this activity as its
        // ItemClickListener.
        menuAdapter = new DishesDetailsAdapter(this,list,this );
        menuAdapter.setSingle(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ShowAllFoodList.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(menuAdapter);
        tvSave.setText("");

        getIntent().getBooleanExtra("isRider",false);//如果接收订单的是骑手
        MyLog.i("testdata","dateType:" + dataType);
        if(isPzModel() || isSingleOnce()){
            topTitle.setText("拼桌菜品");
            // Only pz, single-once, book and combination modes get a data manager here.
            baseDataManage = new PunchMoreDetaManage( new WeakReference<BaseActivity>(this), false,"");
        }else if(isBookModel() ){
            topTitle.setText("用餐菜品");
            // Each manager gets this activity in a different form: a weak reference typed as
            // BaseActivity for pz, a weak reference to the view interface for book, and a direct
            // reference for combination.
            baseDataManage = new MenuBookDataManage(new WeakReference<BaseMenuFoodDataManage.UpDateViewIntface>(this),false,"");
        }else if(isCombinaTion()){
            topTitle.setText("拼团菜品");
            baseDataManage = new MenuOrderCombinaDataManage(this, false, "");
        }
    }






    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void initListener() {
        // Pull to refresh goes through refershData, so it also throws away any unsaved portion
        // changes.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refershData();
            }
        });
        // The manager exists only when initView set it, which is for dataType 0, 1, 2 and 5.
        if(baseDataManage != null){
            baseDataManage.bindViewListner(this);
        }
        // Paired with the unregister in unBindListener; the @Subscribe handlers below only receive
        // events between the two calls.
        EventBus.getDefault().register(this);
    }



    @Override
    protected void unBindListener() {
        EventBus.getDefault().unregister(this);
        if(baseDataManage != null){
            baseDataManage.unBindViewListener();
        }
    }

    /**
     * Nulling menuCardChanges ends the edit session, so the next onDelClick reads the unpaid count
     * and price again before recording changes.
     */
    private void refershData(){

        if (menuCardChanges != null){
            menuCardChanges.clear();
            menuCardChanges = null;
        }
        llCommitChange.setVisibility(View.GONE);
        getData();
    }

    @Override
    protected void getData() {
        // The spinner stays on until showDetailDatas calls addDataCompare.
        swipeRefreshLayout.setRefreshing(true);
        baseDataManage.getDetailData(orderId);
    }



    @OnClick({R.id.top_plane, R.id.tv_seller_info, R.id.tv_rider_info, R.id.tv_commit_change, R.id.tv_change_cancel})
    void itemClick(View v) {
        switch (v.getId()) {
            case R.id.top_plane:
                onBackPressed();
                break;
            case R.id.tv_seller_info:
                // Dials the number stored as the tag by showPhoneView rather than the displayed
                // text, which also holds the name.
                callPhone(tvSellerInfo.getTag().toString());
                break;

            case R.id.tv_rider_info:
                callPhone(tvRiderInfo.getTag().toString());
                break;
            case R.id.tv_commit_change:
                delFoodCommit();
                break;
            case R.id.tv_change_cancel:
                // The bar is hidden before cancelFoodCommit runs, so it is hidden even when the
                // early return leaves the list as it was.
                llCommitChange.setVisibility(View.GONE);
                cancelFoodCommit();
                break;
        }
    }





    /**
     * Returns early when there is nothing pending; otherwise it ends the session and asks the
     * adapter to reset the change counts it shows.
     */
    private void cancelFoodCommit(){
        if(menuCardChanges == null || menuCardChanges.size() == 0)return;
        menuCardChanges.clear();
        menuCardChanges = null;
        menuAdapter.reSetChangeNum();

    }


    //菜品详情
    @Override
    public void onShowDetail(ImageView imageView, int groupPosition, int childPosition) {

        // Builds a flat list of dishes across all people. Header rows are left out, and the
        // tapped dish's flat index counts the dishes in the rows before it.
        ArrayList<MenuCard> foodVos = new ArrayList<>();
        int removeNum = 0;
        int showIndex = 0;
        int groupIndex = 0;
        for(punchPerson punchPerson:list){
            int childIndex = 0;
            for(FoodCartInfo foodCartInfo:punchPerson.getFoodCartVoList()){
                int current = childIndex++;
                if(foodCartInfo.isHead == 8){//分组头不算菜品
                    removeNum++;
                    continue;
                }
                // Example: person A has [header, d1, d2] and person B has [header, d3]; tapping
                // group 1, child 1 counts d1 and d2 because group 0 comes first, skips B's header,
                // and leaves d3 uncounted because current equals childPosition, so showIndex is 2,
                // d3's place in foodVos. childPosition counts header rows too, because childIndex
                // is advanced before the header check.
                if(groupIndex < groupPosition || (groupIndex == groupPosition && current < childPosition)){
                    showIndex++;
                }
                foodVos.add(foodCartInfo.getFoodVo());
            }
            groupIndex++;
        }
        // The manager opens the picture view over the flat dish list, starting at showIndex.
        baseDataManage.showFoodPicDetail(foodVos,showIndex);
        return;
    }


    //点击+ 买菜
    @Override
    public void onaddClick(int groupPosition, int childPosition, String food_id, String cart_id,String order_id,String remarkString) {
        // An add is a +1 change through onDelClick with empty set-meal fields and oldNum 0, and
        // only after the manager allows adding.
        if(!baseDataManage.checkCanAddFood())return;
        onDelClick(groupPosition,childPosition,food_id, cart_id, order_id,1,remarkString,"",0,"");

    }

    //执行删除菜品
    @Override
    public void onDelClick(int groupPosition, int childPosition, String food_id, String cart_id, String order_id, int changeNum, String remarkString,String setmeal_id,int oldNum,String setmeal_content) {

        // The first edit of a session reads the unpaid totals and creates the change list; the
        // code below relies on the list not being null.
        if(menuCardChanges == null){
            initMyNoPaidInfo();
        }

        // A match needs the same cart and food and a non-zero changeNum. After +1 then -1 the
        // entry sits at 0, so the next +1 appends a new entry with remainNum taken again from the
        // row total.
        int index = getPositionForList(food_id,cart_id);
        if(index != -1){//已经改动过了
            int setChange = menuCardChanges.get(index).changeNum + changeNum;
            menuCardChanges.get(index).changeNum = setChange;
            menuCardChanges.get(index).remainNum = menuCardChanges.get(index).remainNum + changeNum;

        } else {

            // Only a decrease that opens a new entry asks checkCanDelFood; a decrease applied to
            // an existing entry skips that check. A refusal returns before the adapter or the
            // summary changes.
            if(changeNum < 0){
                if(!baseDataManage.checkCanDelFood(remarkString)){
                    return;
                }
            }

            MenuCardChange menuCardChange = new MenuCardChange();
            menuCardChange.changeNum = changeNum;
            menuCardChange.food_id = food_id;
            menuCardChange.cart_id = cart_id;
            menuCardChange.order_id = order_id;

            // Example: a row total of 3 and a change of -1 gives remainNum 2.
            menuCardChange.remainNum = list.get(groupPosition).getFoodCartVoList().get(childPosition).getTotalNum() + changeNum;
            menuCardChanges.add(menuCardChange);
        }

        // The adapter updates the count it shows first, and notifyChangeDesc then reads the new
        // per-row change values from the list.
        menuAdapter.changeNum(groupPosition,childPosition,changeNum,food_id);
        notifyChangeDesc();
    }


    private void goAddNewFood(String orderId){
        baseDataManage.goAddNewFood(orderId);
    }

    /**
     * showTips true means the update was applied: the dialog shows a message chosen by hasAddFood,
     * the bar is hidden and the order reloads; otherwise the dialog only closes.
     */
    @Override
    public void updataFoodForNoPaySuccess(boolean hasAddFood, boolean showTips) {
        if(showTips){
            if(loadingDialog != null)
                loadingDialog.dismissSuccessMsg(hasAddFood?"耶～ 搞定了":"已减菜" );
            llCommitChange.setVisibility(View.GONE);
            refershData();
        }else {
            if(loadingDialog != null)
                loadingDialog.dismiss();
        }

    }



    /**
     * Only a successful cancel reloads; on failure the screen and the remark are left as they are.
     */
    @Override
    public void cancelFoodOver(boolean success, String remark){
        if (success) {
            refershData();
        }
    }

    /**
     * A latitude of 0 or below is ignored; moveMapCamera and addmark have empty bodies in this
     * class, so nothing visible changes either way.
     */
    @Override
    public void setInitLocation(double lat, double lan, double lat1, double lan1, double distance, double zoom) {
        if(lat > 0){
            moveMapCamera(lat,lan );
            addmark(lat,lan);
        }
    }

    /**
     * Hides the whole contact block when both numbers are empty; otherwise the cancel row follows
     * showCancel and each of the rider and seller rows is shown only when its own number is
     * non-empty.
     */
    @Override
    public void showPhoneView(boolean showCancel, String riderPhone, String riderName, String sellerPhone, String sellerName) {
        MyLog.i("testphone","show:" + showCancel + " rider:" + riderName + " selle:" +sellerPhone + " name:" + sellerName);

        if(StringUtils.isEmpty(riderPhone) && StringUtils.isEmpty(sellerPhone)){//拼桌默认都没有这些号码
            MyLog.i("testphone","1");
            llSendInfo.setVisibility(View.GONE);

        } else {

            llSendInfo.setVisibility(View.VISIBLE);
            tvCancelOrder.setVisibility(showCancel?View.VISIBLE:View.GONE);
            cancelOrderLine.setVisibility(showCancel?View.VISIBLE:View.GONE);

            if(!StringUtils.isEmpty(riderPhone)){
                MyLog.i("testphone","2");
                tvRiderInfo.setText(new StringBuilder(riderPhone).append("  ").append(riderName));
                tvRiderInfo.setTag(riderPhone);
                riderLine.setVisibility(View.VISIBLE);
                rlRider.setVisibility(View.VISIBLE);
            }else{
                MyLog.i("testphone","3");
                riderLine.setVisibility(View.GONE);
                rlRider.setVisibility(View.GONE);
            }

            if(!StringUtils.isEmpty(sellerPhone)){
                MyLog.i("testphone","4");
                tvSellerInfo.setText(new StringBuilder(sellerPhone).append("  ").append(sellerName));
                tvSellerInfo.setTag(sellerPhone);
                rlSeller.setVisibility(View.VISIBLE);
            }else{
                MyLog.i("testphone","5");
                riderLine.setVisibility(View.GONE);
                rlSeller.setVisibility(View.GONE);
            }

        }

    }




    /**
     * Linear search over the pending changes; returns -1 when the list is null or empty or when no
     * entry with a non-zero change matches.
     */
    public int getPositionForList(String food_id, String cart_id){
        if(menuCardChanges != null && menuCardChanges.size() > 0){
            for (int i = 0; i < menuCardChanges.size(); i++) {
                if(menuCardChanges.get(i).isSame(cart_id,food_id) && menuCardChanges.get(i).changeNum!= 0){
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Reads the current user's unpaid portion count and price from the manager, then starts an
     * empty change list for this session.
     */
    private void initMyNoPaidInfo(){
        String userId = SPManager.getCurrentUserId(ShowAllFoodList.this);
        myNoPaidNum = getMyNoPaidFoodNum(userId);
        myNoPaidPrice = getMyNoPaidFoodPrice(userId);
        menuCardChanges = new ArrayList<>();
        MyLog.i("testDel","myNoPaidNum:" + myNoPaidNum + " myNoPaidPrice:" + myNoPaidPrice);
    }


    @Override
    public void foodLikeClick(String foodId, final int position) {

        // The server response is only logged; the adapter's like state is not changed here.
        Utils.LikeFood(foodId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test","onerroer" + e);
            }

            @Override
            public void onResponse(String response){
                MyLog.i("test","response:" + response);
            }
        });


    }

    @Override
    public void addNewFood(String orderId) {
        goAddNewFood(orderId);
    }

    @Override
    public void toPayNoPaidOrder(String orderId, String menuId, ArrayList<MenuCard> changeMenuFoodCards, final int TipsValue, final int selfOrderId) {
        // 跳转到支付界面
        baseDataManage.toPayNoPaidOrder(orderId,menuId,changeMenuFoodCards,RequestCode_PayAddFood);
    }

    @Override
    public void onShowMedia(int mediaType) {

    }

    @Override
    public void onRateUser(UserDetailInfo2 detail, int rateType) {
        // A null detail is ignored, and users with seller power are never offered the rating
        // screen.
        if(detail != null){
            if(!detail.isSellerPower()){
                new Navigator().navigateToIssueRate(this,"",detail.getUserId(),true,null);
            }
        }

    }

    @Override
    public void onUserHeadClick(String userId, String userName) {
        new Navigator().navigateToUserMenuPage( this,userId,userName,null );
    }

    @Override
    public void onMenuSwitchClick(String switchId, MenuFoodOrder order, String orderId, boolean isAdd, String currentCount) {
        // Any switch click asks the manager to cancel all of the current user's dishes; the reload
        // then comes through cancelFoodOver.
        if(baseDataManage != null){
            baseDataManage.cancelMyAllFood();
        }
    }

    @Override
    public void onMenuSwitchClick2(String userIds, boolean isOneMenu, boolean isAdd, String currentCount, String userNames) {

    }

    @Override
    public void onFavUserClick(final boolean isCollect, String userId, final int position) {
        Utils.switchCollect(userId, "2", new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                // The response is dropped when the screen is no longer active; on an OK result the
                // adapter's collect flag at position is flipped to the opposite of isCollect.
                // Errors are ignored.
                if (!thisViewActive())return;
                if (Utils.getRestObjectFromString(response).isOk()){

                    showToastMessage(isCollect ? "已取消关注":"已关注");
                    menuAdapter.setCollectUser(!isCollect,position);
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });


    }

    /**
     *计算改变的菜品总份数 以及退款 加菜总价格
     */
    private void notifyChangeDesc() {

        // Sums over all non-header rows: positive changes go to the add totals, negative ones to
        // the removal totals, so subFoodNum is zero or negative. Example: rows changed by +2 and
        // -1 with myNoPaidNum 1 give addwFoodNum 3, subFoodNum -1 and a badge of 4.
        double addwPrice = 0;//加的菜品总价格 ，包括未结算的 以及商品原价
        double subPrice = 0;//退的总价格,包括已经结算以及商品原价
            int addwFoodNum = 0;  //加菜总份数，包括未结算的
            int subFoodNum = 0;  //退菜总份数，包括未结算的

            //已点未结算
            // 已点已结算
            for (int i = 0; i < list.size(); i++) {
                for (FoodCartInfo foodCartInfo : list.get(i).getFoodCartVoList()) {
                    if(foodCartInfo.isHead == 8)continue;
                    int changNum = foodCartInfo.getChangeNum();
                    // The price depends on the hour argument, which getCurrentHours always gives
                    // as 1.
                    double changePrice = foodCartInfo.getChangePrice(getCurrentHours());
                    if (changNum > 0) {
                        addwFoodNum += changNum;
                        addwPrice = MyBigDecimalUtils.add(addwPrice, changePrice);
                    } else if (changNum < 0) {
                        subFoodNum += changNum;
                        subPrice = MyBigDecimalUtils.add(subPrice, changePrice);
                    }
                }
            }

            // Unpaid portions count as additions, so the bar is shown once an edit session starts
            // even if the row changes cancel each other out.
            if (myNoPaidNum > 0) {
                addwFoodNum += myNoPaidNum;
                addwPrice = MyBigDecimalUtils.add(addwPrice, myNoPaidPrice);
            }


            String addFoodIsPay = "";//加菜加钱了？
            String subFoodIsPay ="";//退菜加钱了？
            // addFoodIsNeedPay always returns true in this class, so the ¥0 texts below are never
            // chosen.
            boolean isNeedPay = addFoodIsNeedPay();

            if(isNeedPay){
                addFoodIsPay = "合计：¥ " + Utils.subZeroAndDot(addwPrice+"");
            }else{
                addFoodIsPay = "合计：¥0";
            }
            if(isNeedPay){
                subFoodIsPay = "退款：¥ " + Utils.subZeroAndDot(Math.abs(subPrice)+"");
            }else{
                subFoodIsPay = "退款：¥0";
            }

            // Three cases: both directions, additions only, removals only; the net line subtracts
            // the removal amount as a magnitude.
            if (addwFoodNum != 0 && subFoodNum != 0) {
                addFoodTips = "耶～ 搞定了";
                tvChangeDesc.setText(new StringBuilder("加菜：").append(addwFoodNum)
                        .append(" ").append(addFoodIsPay)
                        .append(" 减菜：").append(Math.abs(subFoodNum))
                        .append(" ").append(subFoodIsPay)
                );
                // Example: addwPrice 30 and subPrice with magnitude 8 send the string of 22.0 to
                // Utils.subZeroAndDot.
                tvChangeDescPrice.setText(new StringBuilder().append("¥ ").append(Utils.subZeroAndDot(addwPrice - Math.abs(subPrice) + "")));
            } else if (addwFoodNum != 0) {

                addFoodTips = "耶～ 搞定了";
                tvChangeDesc.setText(new StringBuilder("加菜：").append(addwFoodNum)
                        .append(" ").append(addFoodIsPay)
                );
                tvChangeDescPrice.setText(new StringBuilder().append("¥ ").append(Utils.subZeroAndDot(addwPrice + "")));

            } else if (subFoodNum != 0) {
                addFoodTips = "已减菜";
                tvChangeDesc.setText(new StringBuilder("减菜：").append(Math.abs(subFoodNum))
                        .append(" ").append(subFoodIsPay)
                );
                tvChangeDescPrice.setText(new StringBuilder().append("¥ ").append(Utils.subZeroAndDot(""+Math.abs(subPrice))));
            }




        // When both counts are 0 the text views keep their old text; only the bar and the badge
        // are hidden.
        if (addwFoodNum == 0 && subFoodNum == 0) {
            llCommitChange.setVisibility(View.GONE);
            tv_buy_count.setVisibility(View.GONE);

        } else {
            llCommitChange.setVisibility(View.VISIBLE);
            tv_buy_count.setVisibility(View.VISIBLE);
            tv_buy_count.setText( Math.abs(addwFoodNum) + Math.abs(subFoodNum) + "");
        }
    }

    String addFoodTips = "";

    /**
     *在拼桌模式中返回我已经点了多少份餐
     */
    public int getMyNoPaidFoodNum(String userId) {
        return baseDataManage.getMyNoPaidFoodNum(userId);
    }

    /**
     * Delegates to the manager; initMyNoPaidInfo stores the result in myNoPaidPrice.
     */
    public double getMyNoPaidFoodPrice(String userId) {
        return baseDataManage.getMyNoPaidFoodPrice(userId);
    }

    /**
     * Delegates to the manager for the unpaid cards of the given user.
     */
    public ArrayList<MenuCard> getMyNoPaidFoodCard(String userId) {
        return baseDataManage.getMyNoPaidFoodCard(userId);
    }






    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SingleOrderChange(SingelOrderChangeModel event){
        if(isBookModel()){
            if(StringUtils.equals(event.orderId,orderId)){
                getData();
            }
        }
    }


    @Subscribe(priority=100 , threadMode = ThreadMode.POSTING)
    public void orderIsChange(SomethingChangEvent event){
        MyLog.i("test",event.changeType + "接收到刷新事件：" + orderId+ "  value:" + event.changeValue);
        if( event.changeType == 4 ||
                event.changeType == 5 || event.changeType == 11
                || event.changeType == 21 || event.changeType == 57 || event.changeType == 59){ //拼桌订单

            if(StringUtils.equals(event.changeValue,orderId)){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refershData();
                    }
                });
            }

        }  else if(event.changeType == 58){

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refershData();
                }
            });
        }else  if(event.changeType == 60){
            if(baseDataManage != null){
                boolean isInClock = baseDataManage.includeClock(event.changeValue);
                if(!isInClock)return;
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
    public void mqttMsg(MqttModelGet event){
        if(event != null){
            MqttModel model = event.getMqttModl() ;
            if( model.type == 10 ){
                if(baseDataManage != null && StringUtils.equals(model.entityId,baseDataManage.getMyClockId(SPManager.getCurrentUserId(this)))){
                    refershData();
                }
            }
        }
    }


    /**
     * 用户选择好点菜页面点击“下一步”的回调
     * @param over
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectFoodOver(SelectFoodOver over){
        MyLog.i("testSelectFood","select over：menuId:" + over.menuId + " menuUserId:" + over.menuUserId + " needPay:" + over.needPay + " foodJson:" + over.newSelectFoodJson);
        ArrayList<MenuCard> menuCards = over.menuCards;
        String orderId = this.orderId;
        if(isPzModel()){
            orderId = baseDataManage.getMyClockId(SPManager.getCurrentUserId(this));
        }else if(isSingleOnce() && baseDataManage != null){
            String selectFoodUserId = baseDataManage.getMySelectFoodMenuUserId(SPManager.getCurrentUserId(this));
            if(StringUtils.isEmpty(selectFoodUserId) || StringUtils.equals(selectFoodUserId,over.menuUserId)){//TA和自己，自己点了才走，否则不走
                orderId = baseDataManage.getMyClockId(SPManager.getCurrentUserId(this));
            }else {
                orderId = null;//非法状态
            }
        }else{
            MyLog.i("testSelectFood","select  no pz");
        }
        if(baseDataManage != null){
            baseDataManage.goToPayPage(orderId,over.menuId,menuCards,RequestCode_PayAddFood,over.newSelectFoodJson);
        }

    }


    /**
     * 关闭点菜页面
     */
    private void closeSelectFoodPage(){
        // Posts a type 15 change event, which orderIsChange in this activity does not act on.
        SomethingChangEvent event = new SomethingChangEvent();
        event.changeType = 15;
        EventBus.getDefault().post(event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            if(requestCode == RequestCode_PayAddFood){//支付跳回
                MyLog.i("test","支付完成返回");
                llCommitChange.post(new Runnable() {
                    @Override
                    public void run() {
                        llCommitChange.setVisibility(View.GONE);
                        showToastMessage("耶～ 搞定了");
                        refershData();   //支付完成返回
                    }
                });
            }
        }
    }

    private void moveMapCamera(double mapCenterLat, double mapCentertLng){}

    private int getCurrentHours() {
        // Always returns 1, which notifyChangeDesc passes to getChangePrice.
        return 1;
    }
    private void initMapView() {

    }
    private void addmark(double mapCenterLat, double mapCentertLng) {}





    private void initMySelectNoPayFood() {

    }

    @Override
    public void showSinglePunchTips(int succeedNum, String holdOnTips) {

    }

    private boolean isDistanceFar(){
        return true;
    }

    private boolean isOutFood(){
        // Always false, so getMasterStatusString always takes its non-out-food texts.
        return false;
    }

    public boolean addFoodIsNeedPay(){

        // Always true, so notifyChangeDesc always shows real amounts.
        return true;
    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    public void showDetailData(List<FoodCartInfo> foodCartInfos) {

    }

    @Override
    public void onJoinPunch(String pingUserId) {

    }

    @Override
    public void showDetailDatas(List<punchPerson> hashMap) {
        if(!thisViewActive())return;
        hindEmptyView();
       if(hashMap != null && hashMap.size() > 0){
           list.clear();
           list.addAll(hashMap);
           menuAdapter.notifyDataSetChanged();
       }else{
           showEmptyView();
       }

        addDataCompare();
    }

    @Override
    public void setAdapterDelAddNum(int delFoodNum, int addFoodNum) {
        menuAdapter.setAllChangeNum(delFoodNum,addFoodNum);
    }

    @Override
    public void showToastMsgImp(String msgImp) {
        showToastMessage(msgImp);
    }

    /**
     * 完成刷新
     */
    public void addDataCompare(){
        swipeRefreshLayout.setRefreshing(false);
    }


    private void delFoodCommit(){

        if(menuCardChanges == null || menuCardChanges.size() == 0)return;
        List<Map<String,Object>> changeList = new ArrayList<>();
        boolean isNeedPay = false;
        for(int i = 0 ; i < menuCardChanges.size() ; i++){
            if(menuCardChanges.get(i).changeNum != 0 ){
                changeList.add(menuCardChanges.get(i).getChangeMap(false,isPzModel(),orderId));
            }

            if(menuCardChanges.get(i).changeNum > 0){
                isNeedPay = true;
            }
        }

        if (myNoPaidNum > 0){
            isNeedPay = true;
        }

        if(changeList.size() == 0 ) return;

        // fastjson serializes the list of change maps into a JSON array for the no-pay update.
        String changeJson = JSON.toJSONString(changeList);
        String orderId = this.orderId;

        MyLog.i("testupdataFood","id:" + orderId +"changeJson:" + changeJson);

        if(isPzModel() || isSingleOnce()){
            SPManager.getCurrentUserId(this);
            if(isNeedPay){
                ArrayList<MenuCard> changeMenuCards = new ArrayList<>();
                changeMenuCards.addAll(menuAdapter.getChangeMenuFood());
                // The pay page gets the adapter's changed cards and its new count JSON, not
                // changeJson; the result returns through RequestCode_PayAddFood.
                baseDataManage.goToPayPage(orderId,baseDataManage.getMyMenuId(),changeMenuCards,RequestCode_PayAddFood,menuAdapter.getNewChangeNumJson (orderId));
            } else{
                loadingDialog = LoadingDialog.show(this,"",false,null);
                baseDataManage.updataFoodForNoPay(orderId,changeJson,isNeedPay);
            }

        }else if(isBookModel()){
            if(isNeedPay){
                ArrayList<MenuCard> changeMenuCards = new ArrayList<>();
                changeMenuCards.addAll(menuAdapter.getChangeMenuFood());
                baseDataManage.goToPayPage(orderId,baseDataManage.getMyMenuId(),changeMenuCards,RequestCode_PayAddFood,menuAdapter.getNewChangeNumJson (orderId));

            } else{
                loadingDialog = LoadingDialog.show(this,"",true,null);
                baseDataManage.updataFoodForNoPay(orderId,changeJson,isNeedPay);
            }
        }
    }

    public void callPhone(String phone){
        new Navigator().navigateToCallPhone(this,phone);
    }

    /**
     * Returns null for a null list; only cards with selectNum above 0 are kept, with num and
     * selectNum given the same value, so an empty selection gives "[]".
     */
    public String getSelectFoodJson(List<MenuCard> list){
        if(list == null)return null;
        List<Map<String,Object>> listSelect = new ArrayList<>();
        Map<String,Object> map;
        for(int i = 0 ; i < list.size() ; i++){
            if(list.get(i).selectNum > 0){
                map = new ArrayMap<>();
                map.put("food_id",list.get(i).getFoodId());
                map.put("num",list.get(i).selectNum);
                map.put("selectNum",list.get(i).selectNum);
                map.put("price",list.get(i).price);
                map.put("discount",list.get(i).discount);
                listSelect.add(map);
            }
        }
        return JSON.toJSONString(listSelect);
    }

    /**
     * 拼桌中获取我全部的orderId
     * @param punchDatas
     * @return
     */
    private String getMyOrderId(String myPunchUserId, List<FoodCart> punchDatas){
        // Returns the order id of the first info entry of the first person whose user_id matches,
        // or "" when none match; a matching person is expected to have at least one info entry.
        if(punchDatas != null){
            for(int i = 0 ; i < punchDatas.size() ; i++){
                if(StringUtils.equals(punchDatas.get(i).user_id,myPunchUserId)){
                    return punchDatas.get(i).info.get(0).order_id;
                }
            }
        }
        return "";
    }

    private String getMyOrderStatus(String myPunchUserId, List<FoodCart> punchDatas){
        // Same search as getMyOrderId but returns the first info entry's status, or "" when no
        // person matches.
        if(punchDatas != null){
            for(int i = 0 ; i < punchDatas.size() ; i++){
                if(StringUtils.equals(punchDatas.get(i).user_id,myPunchUserId)){
                    return punchDatas.get(i).info.get(0).status;
                }
            }
        }
        return "";
    }

    /**
     * @param status 整个订单的状态
     * @return
     */
    private String getMasterStatusString(String status){

        // Empty status gives ""; statuses 4 and 6 share text, as do 8 and 10; any status outside
        // the listed cases gives the ended text.
        if(StringUtils.isEmpty(status)){
            return "";
        }

        switch (status){
            case "0":
                if(isOutFood()){
                    return  "私房外卖拼单中..." ;
                }else{
                    return  "拼桌预约中..." ;
                }
            case "2":
                if(isOutFood()){
                    return  "已加入拼单 商家接单中..." ;
                }else{

                    return  "拼桌已确认 等待赴约用餐..." ;
                }

            case "11":
                if(isOutFood()){
                    return  "私房外卖配送中..." ;
                }else{

                    return  "拼桌已确认 进行中..." ;
                }

            case "12":
                return  "私房外卖已送达";
            case "3":
                if(isOutFood()){
                    return  "我已暂停拼单" ;
                }else{

                    return  "我已暂停拼桌" ;
                }

            case "4":
            case "6":
                if(isOutFood()){
                    return  "发起人超时未确认 拼单已取消" ;
                }else{
                    return  "拼桌用餐已结束 给大家贴印象吧" ;
                }

            case "5":
                if(isOutFood()){
                    return  "发起人已取消拼单" ;
                }else{
                    return  "发起人已取消拼桌" ;
                }

            case "7":
                if(isOutFood()){
                    return  "发起人超时未确认 拼单已取消" ;
                }else{
                    return  "发起人超时未确认 拼桌已取消" ;
                }

            case "8":
            case "10":
                return new StringBuilder("商家已取消订单").toString();
            case "9":
                if(isOutFood()){
                    return  new StringBuilder("商家订单超时未处理").toString() ;
                }else{
                    return  "商家超时未接单 系统已取消拼桌" ;
                }

            default:
                return "拼桌已结束" ;

        }
    }

    /**
     * Reads the keys spicy, salt, oil, sugar, cook and ice in that fixed order and skips values
     * that are absent or equal to "标准". Parts are joined by three spaces and trimmed. Example:
     * spicy A, salt 标准, ice B gives "A   B"; no part left, or remark text that is empty or cannot
     * be parsed, gives "标准".
     */
    public String getRemarkString(String remark ){
        if(StringUtils.isEmpty(remark))return "标准";
        StringBuilder sb = new StringBuilder();
        Map<String,Object> remarkMap = JSONUtil.getMap(remark);
        if(remarkMap == null)return "标准";
        if(remarkMap.get("spicy") != null && !StringUtils.equals(remarkMap.get("spicy")+"","标准")){
            sb.append(remarkMap.get("spicy"));
            sb.append("   ");
        }

        if(remarkMap.get("salt") != null && !StringUtils.equals(remarkMap.get("salt")+"","标准") ){
            sb.append(remarkMap.get("salt"));
            sb.append("   ");
        }

        if(remarkMap.get("oil") != null && !StringUtils.equals(remarkMap.get("oil")+"","标准")){
            sb.append(remarkMap.get("oil"));
            sb.append("   ");
        }

        if(remarkMap.get("sugar") != null  && !StringUtils.equals(remarkMap.get("sugar")+"","标准")){
            sb.append(remarkMap.get("sugar"));
            sb.append("   ");
        }

        if(remarkMap.get("cook") != null  && !StringUtils.equals(remarkMap.get("cook")+"","标准")){
            sb.append(remarkMap.get("cook"));
            sb.append("   ");
        }

        if(remarkMap.get("ice") != null  && !StringUtils.equals(remarkMap.get("ice")+"","标准")){
            sb.append(remarkMap.get("ice"));
            sb.append("   ");
        }
        if(sb.length() == 0 || sb.toString().trim().length() == 0){
            return "标准";
        }
        return sb.toString().trim();
    }

    /**
     * Only the no_add key is read; an empty or unparsable remark, a missing key or a "标准" value
     * gives "无".
     */
    public String getNoRemarkString(String remark ){
        if(StringUtils.isEmpty(remark))return "无";
        StringBuilder sb = new StringBuilder();
        Map<String,Object> remarkMap = JSONUtil.getMap(remark);
        if(remarkMap == null)return "无";

        if(remarkMap.get("no_add") != null  && !StringUtils.equals(remarkMap.get("no_add")+"","标准") ){
            sb.append(remarkMap.get("no_add"));
        }
        if(StringUtils.isEmpty(sb.toString().trim())){
            return "无";
        }
        return sb.toString();
    }

    /**
     * 点菜份数、总价以及待支付金额的描述
     */
    private String getPayStatusString(int foodCount, float allMoney, float unPayMoney, boolean isMine, boolean isMaster){
        // Outside pz and single-once the text always starts with "我点了", whatever isMine is.
        // Example: 2 dishes, 30 total, 10 unpaid and isMine gives "我点了2份菜 ¥", the formatted 30, "
        // 待支付¥", the formatted 10 and " [立即支付]". An unpaid amount of 0 or less gives " 已支付".
        StringBuilder sb = new StringBuilder();
        boolean singleOnce = isSingleOnce();
        String mineTips = "我点了";
        if(!singleOnce && !isPzModel()){
            sb.append("我点了");
            sb.append(foodCount);
            sb.append("份菜 ¥");
            sb.append(Utils.subZeroAndDot("" + allMoney));
            if(new BigDecimal(unPayMoney).compareTo(BigDecimal.ZERO) > 0){
                sb.append(" 待支付¥");
                sb.append(Utils.subZeroAndDot("" + unPayMoney));
                if(isMine){
                    sb.append(" [立即支付]");
                }
            }else{
                sb.append(" 已支付");
            }
            return sb.toString();
        }
        sb.append(isMine ? mineTips : "TA点了");
        sb.append(foodCount);
        sb.append("份菜 ¥");
        sb.append(Utils.subZeroAndDot("" + allMoney));
        if(new BigDecimal(unPayMoney).compareTo(BigDecimal.ZERO) > 0){
            sb.append(" 待支付¥");
            sb.append(Utils.subZeroAndDot("" + unPayMoney));
            if(isMine){
                sb.append(" [立即支付]");
            }
        }else{
            sb.append(" 已支付");
        }
        return sb.toString();
    }


}
