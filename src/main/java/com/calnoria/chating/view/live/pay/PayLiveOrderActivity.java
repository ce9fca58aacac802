/*
 * Pays for dishes picked in a live stream. getData reads the LiveFoodVo list and anchorId from the
 * intent, loads taste options from an asset and computes the discounted total, then the user picks
 * a time, scene, party size, tastes and a pay method. The pay buttons turn buyList into one cart
 * per shop with checkCommitData and submit it through addOrderLive. The returned order id is then
 * either paid through /product/order/pay or forwarded so another person can pay. Results come back
 * through the base class's payResult. getData calls notifyDataSetChanged on the adapter built in
 * initView, so initView must run first.
 */
package com.calnoria.chating.view.live.pay;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.Base.BasePayActivity;
import com.calnoria.chating.dataNew.ShopData;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.menu.MenuBook;
import com.calnoria.chating.model.menu.MenuBook_RoomJson;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.MenuFoodOrder;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.menu.TasteBean;
import com.calnoria.chating.model.publish.MqttModel;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.model.user.UserInfoNew;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.AssetFileUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MqttSendCreateUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.menu.CallOtherPayActivity;
import com.calnoria.chating.view.activity.menu.SellerOrderCardActivity;
import com.calnoria.chating.view.eatPay.EatPayApplyActivity;
import com.calnoria.chating.view.live.data.LiveFoodVo;
import com.calnoria.chating.view.pz.InitiatePzActivity;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.BespokenSceneDialog;
import com.calnoria.chating.view.selfview.dialog.BespokenSetDialog;
import com.calnoria.chating.view.selfview.dialog.ConfirmDialog;
import com.calnoria.chating.view.selfview.dialog.PayMethodDialog;
import com.calnoria.chating.view.selfview.dialog.SelectEatTimeDialog;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.order.IOrderModel;
import com.calnoria.network.api.order.OrderModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most fields are views bound by ButterKnife; the rest hold the cart, chosen time window, party
 * size and order ids that the click handlers build the order from.
 */
public class PayLiveOrderActivity extends BasePayActivity {

    @BindView(R.id.tv_go_pay)
    TextView goPayText;
    @BindView(R.id.ll_choose_meal_number)
    RelativeLayout ll_choose_meal_number;

    @BindView(R.id.ll_before)
    LinearLayout ll_before;

    @BindView(R.id.ll_pj_tips)
    LinearLayout ll_pj_tips;
    @BindView(R.id.tv_playType)
    TextView tv_playType;

    @BindView(R.id.my_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.layout_pay_success)
    RelativeLayout layout_pay_success;

    @BindView(R.id.tv_back_home)
    TextView tv_back_home;

    /**
     * Shop or anchor id from the intent; it is sent with each ordered item, used to fetch the shop
     * for in-store dining and targeted by the success notifications.
     */
    private String anchorId;

    private static final String TAG = "test";

    /**
     * Discounted total of every item in buyList; it is rebuilt on each quantity change and sent as
     * payMoney.
     */
    private double price;

    /**
     * Shows only showBuyList; its quantity callback recalculates price from the full buyList.
     */
    private LiveSaleMenuPayAdapter adapter;

    @BindView(R.id.iv_timr_arrow)
    ImageView iv_timr_arrow;

    @BindView(R.id.iv_scene_arrow)
    ImageView iv_scene_arrow;


    /**
     * Taste categories parsed from taste.json in getData; they are handed to the taste dialog and
     * read back by getTasteString and getRemarkMapString.
     */
    private List<TasteBean> tasteList = new ArrayList<>();

    /**
     * Every selected dish; pricing and order building always use this list.
     */
    private List<LiveFoodVo> buyList = new ArrayList<>();
    /**
     * The dishes currently displayed: the first two while collapsed, or all of buyList while
     * expanded.
     */
    private List<LiveFoodVo> showBuyList = new ArrayList<>();


    @BindView(R.id.et_remark)
    EditText remarkEdit;

    @BindView(R.id.ll_playType)
    RelativeLayout ll_playType;


    @BindView(R.id.ll_choose_dining_scene)
    RelativeLayout ll_choose_dining_scene;

    @BindView(R.id.tv_taste_set)
    TextView tv_taste_set;

    @BindView(R.id.tv_more_food)
    TextView tv_more_food;


    /**
     * Optional booking config from the intent extra "data"; it supplies the two time slots and the
     * scene description text.
     */
    private MenuBook menuBook;
    private String sceneDescribe;

    @BindView(R.id.tv_meal_time)
    TextView timeText;
    @BindView(R.id.tv_choose_dining_scene)
    TextView sceneText;
    @BindView(R.id.tv_meal_number)
    TextView numberText;

    @BindView(R.id.tv_payment_method)
    TextView paymentText;
    @BindView(R.id.tv_price_all)
    TextView priceText;

    @BindView(R.id.tv_save_pj)
    TextView tv_save_pj;


    @BindView(R.id.tv_make_number)
    TextView makeNumberText;

    /**
     * 用餐人数
     */
    private int number = 1;
    private String currentMoney;//个人余额
    /**
     * Last dialog opened by showWaitPayLoading; hindWaitPayLoading dismisses it if it exists.
     */
    private LoadingDialog loadingDialog;

    /**
     * Time slots built once from menuBook and offered by the time dialog.
     */
    ArrayList<MenuBook_RoomJson> list = new ArrayList<>();

    private String orderId;


    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.layout_remark)
    RelativeLayout layout_remark;

    /**
     * Raw data returned by addOrderLive; it can hold several ids joined by commas, which
     * frowardAdd splits.
     */
    private String oldOrderId;
    /**
     * Whether the dish list is expanded; the "more" button flips it.
     */
    private boolean showMoreFood = false;


    /**
     * Window features must be requested before content is added, so they are set here, where the
     * layout id is supplied.
     */
    @Override
    protected int getContentViewID() {

        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_bespoken_order_live;
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void unBindListener() {
    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    /**
     * Builds the adapter before getData fills the lists, and starts the balance request whose
     * answer arrives in getMyMoney.
     */
    @Override
    protected void initView() {
        tv_top_title.setText("美味预约");
        makeNumberText.setText(String.format(getString(R.string.make_an_appointment), number + ""));

        // Shows a fixed amount until getData or onNumChange writes the real total.
        priceText.setText(String.format(getString(R.string.pay_the_selections), "10"));


        adapter = new LiveSaleMenuPayAdapter(getApplicationContext(), showBuyList);
        // discount is a fraction taken off the unit price. For example, price 20, discount 0.1 and
        // selectNum 3 give (20 - 2) * 3 = 54. Summing over buyList rather than showBuyList keeps
        // dishes hidden by the collapsed view in the total.
        adapter.setOnNumChangeListener(new LiveSaleMenuPayAdapter.OnNumChangeListener() {
            @Override
            public void onNumChange() {
                price = 0;
                for (LiveFoodVo vo : buyList) {
                    price = price + (vo.pmsFoodVo.price - ((vo.pmsFoodVo.price) * (vo.pmsFoodVo.discount))) * vo.pmsFoodVo.selectNum;
                }
                priceText.setText(String.format(getString(R.string.pay_the_selections), "" + PriceUtils.formatPrice(price)));
            }
        });
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The balance arrives asynchronously through getMyMoney and is what the pay dialog shows.
        getCurrentMoney();

        // Adds nothing while menuBook is still null; getData calls it again after reading the
        // extra.
        initMenuBookTime();
    }

    /**
     * Both stay null until the user opens the time picker; checkCommitData refuses to build an
     * order while the start is null.
     */
    private Date currentStartTime;
    private Date currentEndTime;

    /**
     * Sets a default window that starts 60 minutes from now and lasts two hours, so at 12:00 it
     * gives 13:00 to 15:00. The early return keeps a window the user already picked from being
     * reset each time the picker opens.
     */
    private void initCreateTime() {
        if (currentEndTime != null) {
            return;
        }
        Date currentTime = new Date();
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(currentTime);
        calendar.add(Calendar.MINUTE,60);
        currentStartTime=calendar.getTime();
        calendar.add(Calendar.HOUR_OF_DAY,2);
        currentEndTime=calendar.getTime();
    }

    /**
     * Only refreshes the label once both ends exist, so a half-set window never reaches TimeUtils.
     */
    private void notifyDayTimeView() {
        if (currentStartTime != null && currentEndTime != null) {
            timeText.setText(TimeUtils.getIssueTimeDuring(currentStartTime, currentEndTime));
        }
    }


    /**
     * The size check makes this run once: after two slots are added, later calls return. With no
     * menuBook nothing is added, and a later call can still fill the list.
     */
    public void initMenuBookTime() {
        if (list.size() > 0) {
            return;
        }
        if (menuBook != null) {
            MenuBook_RoomJson roomJson1 = new MenuBook_RoomJson();
            roomJson1.start_time = menuBook.getStartTime();
            roomJson1.end_time = menuBook.getEndTime();
            roomJson1.status = "0";
            list.add(roomJson1);

            MenuBook_RoomJson roomJson2 = new MenuBook_RoomJson();
            roomJson2.start_time = menuBook.getStartTime2();
            roomJson2.end_time = menuBook.getEndTime2();
            roomJson2.status = "0";
            list.add(roomJson2);
        }

    }


    private IOrderModel iOrderModel = new OrderModel();

    /**
     * One handler dispatches every bound click by view id. The two pay buttons both go through
     * checkCommitData and differ only in whether the created order is paid here or forwarded to
     * another payer.
     */
    @OnClick({R.id.iv_bespoken_back, R.id.tv_back_home, R.id.ll_pay, R.id.tv_go_pay, R.id.ll_meal_time, R.id.iv_add_number, R.id.tv_del_number, R.id.tv_save_pj, R.id.ll_choose_dining_scene, R.id.ll_taste_set, R.id.tv_more_food, R.id.tv_call_other_pay})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_bespoken_back) {//返回
            finish();
        } else if (view.getId() == R.id.tv_back_home) {//返回--支付完成
            finish();
        } else if (view.getId() == R.id.ll_pay) {//支付
            PayMethodDialog payMethodDialog = new PayMethodDialog();
            payMethodDialog.setNormalPayType(true);
            // The callback receives the label of the chosen method. That label sets the inherited
            // payType and is shown in paymentText.
            payMethodDialog.setData(false, false, price, paymentText.getText().toString(), currentMoney, "", s -> {
                // Pay-after-eating is blocked until the user's pass flag is set. A pending
                // application only shows a toast; otherwise a dialog offers the verification
                // screen. Both paths return before payType changes.
                if (s.equals("先吃后付") && (!UserManager.getInstance().getUserInfoNew().isPassEatPay())) {
                    if (UserManager.getInstance().getUserInfoNew().isApplyEatPay()) {
                        showToastMessage("已申请，请等待审核");
                        return;
                    }
                    new CustomDialog.Builder(this)
                            .setMessage("使用先吃后付，请完善信息认证")
                            .setTitle("")
                            .setNegativeButton("暂时不", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int which) {
                                    di.dismiss();
                                }
                            })
                            .setPositiveButton("去认证", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    EatPayApplyActivity.jumpActivity(PayLiveOrderActivity.this);
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    return;
                }
                // WeChat and Alipay are matched with contains, the others by exact label. Any
                // label not matched here falls through to code 0, balance payment, which
                // doPayContinue checks against the balance.
                if (s.contains(getString(R.string.wx))) {//微信支付
                    setPayType(1);
                } else if (s.contains(getString(R.string.ali_pay))) {//支付宝支付
                    setPayType(2);
                } else if (s.equals("先吃后付")) {//先吃后付
                    setPayType(3);
                } else if (s.equals("白吃白喝券")) {//白吃白喝券
                    setPayType(4);
                } else if (s.equals("会员卡")) {//会员卡
                    setPayType(5);
                } else {//余额支付
                    setPayType(0);
                }
                paymentText.setText(s);
            });
            payMethodDialog.show(getSupportFragmentManager(), "payMethod");
        } else if (view.getId() == R.id.ll_meal_time) {//选择用餐时间
            // Sets the default window first, so the dialog opens on it when the user has not
            // picked one yet.
            initCreateTime();
            showSelectTimeDialog();
        } else if (view.getId() == R.id.iv_add_number) { //人数加
            number++;
            numberText.setText(number + "");
            makeNumberText.setText(String.format(getString(R.string.make_an_appointment), number + ""));
        } else if (view.getId() == R.id.tv_del_number) {//人数减
            // The party size never drops below 1. The plus button has no upper limit.
            if (number == 1) {
                ToastUtils.showToast(getApplicationContext(), "用餐人数不能少于1");
                return;
            }
            number--;
            numberText.setText(number + "");
            makeNumberText.setText(String.format(getString(R.string.make_an_appointment), number + ""));
        } else if (view.getId() == R.id.ll_choose_dining_scene) {//线下用餐场景
            BespokenSceneDialog bespokenSceneDialog = new BespokenSceneDialog();
            bespokenSceneDialog.setHidePj(true);
            // Choosing any scene hides the share-table save controls and shows the time and
            // party-size rows. Choosing in-store dining also leaves this screen through
            // goPunchStartPage.
            bespokenSceneDialog.setData(sceneText.getText().toString(), sceneDescribe, s -> {
                sceneText.setText(s);
                tv_save_pj.setVisibility(View.GONE);
                ll_pj_tips.setVisibility(View.GONE);
                ll_before.setVisibility(View.VISIBLE);
                ll_choose_meal_number.setVisibility(View.VISIBLE);
                if (s.equals(getString(R.string.the_store_table))) {//店内用餐
                    goPunchStartPage();
                }
            });
            bespokenSceneDialog.show(getSupportFragmentManager(), "scene");
        } else if (view.getId() == R.id.ll_taste_set) {//口味设置
            BespokenSetDialog bespokenSetDialog = new BespokenSetDialog();
            // The callback rebuilds the summary text from tasteList once the dialog reports a
            // change.
            bespokenSetDialog.setData(tasteList, () ->
                    tv_taste_set.setText(getTasteString()));
            bespokenSetDialog.show(getSupportFragmentManager(), "set");
        } else if (view.getId() == R.id.tv_go_pay || view.getId() == R.id.tv_save_pj) {//去支付
            // checkCommitData returns null when no time is chosen, and createPayOrderId then does
            // nothing.
            createPayOrderId(checkCommitData(), false);
        } else if (view.getId() == R.id.tv_call_other_pay) {//叫人代付
            createPayOrderId(checkCommitData(), true);
        } else if (view.getId() == R.id.tv_more_food) {
            // Visibility is refreshed from the current size before toggling. subList(0, 2) needs
            // at least two items, and the button is only shown when there are more than two.
            if (buyList.size() > 2) {
                tv_more_food.setVisibility(View.VISIBLE);
                tv_more_food.setText("展开更多(共" + buyList.size() + "件)");
            } else {
                tv_more_food.setVisibility(View.GONE);
            }
            if (showMoreFood) {
                showMoreFood = false;
                tv_more_food.setText("展开更多(共" + buyList.size() + "件)");
                tv_more_food.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_double_down, null), null);
                showBuyList.clear();
                showBuyList.addAll(buyList.subList(0, 2));
                adapter.notifyDataSetChanged();
            } else {
                showMoreFood = true;
                tv_more_food.setText("点击收起(共" + buyList.size() + "件)");
                tv_more_food.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_double_up, null), null);
                showBuyList.clear();
                showBuyList.addAll(buyList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Fetches the shop for anchorId. On state 0 it opens InitiatePzActivity with the shop and
     * finishes this screen. Errors are ignored, and the response is dropped if the view is no
     * longer active.
     */
    private void goPunchStartPage() {
        //获取门店信息
        Utils.getShopNoAuth(anchorId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) {
                    return;
                }
                MyLog.i("getShopNoAuth", "getShopNoAuth info:" + response);
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    ShopData shopData = JSONUtil.getData("data", response, ShopData.class);
                    Intent intent = new Intent(PayLiveOrderActivity.this, InitiatePzActivity.class);
                    intent.putExtra("shopId", shopData.id);
                    intent.putExtra("shopData", shopData);
                    startActivity(intent);
                    PayLiveOrderActivity.this.finish();
                }
            }
        });
    }

    /**
     * 按门店分组生成下单数据
     */
    private JSONArray checkCommitData() {
        JSONArray jsonArray = new JSONArray();
        if (currentStartTime == null) {
            showToastMessage("请选择用餐时间");
            return null;
        }
        // Holds one item per distinct shopId, in order of first appearance.
        List<LiveFoodVo> bigDataBuyList = new ArrayList<>();
        for (LiveFoodVo vo : buyList) {
            boolean hasTheSameShop = false;
            for (LiveFoodVo vo1 : bigDataBuyList) {
                if (vo.pmsFoodVo.shopId.equals(vo1.pmsFoodVo.shopId)) {
                    hasTheSameShop = true;
                }
            }
            if (!hasTheSameShop) {
                bigDataBuyList.add(vo);
            }
        }

        // Each pass collects every buyList item of that shop, so an item lands in exactly one
        // cart.
        for (LiveFoodVo s : bigDataBuyList) {
            try {
                JSONObject cart = new JSONObject();
                JSONArray pmsFoodSkuDTOList = new JSONArray();
                for (LiveFoodVo foodVo : buyList) {
                    if (foodVo.pmsFoodVo.shopId.equals(s.pmsFoodVo.shopId)) {
                        JSONObject product = new JSONObject();
                        product.put("foodId", foodVo.pmsFoodVo.id);
                        product.put("num", foodVo.pmsFoodVo.selectNum);
                        product.put("anchorId", anchorId);
                        pmsFoodSkuDTOList.put(product);
                    }

                }
                cart.put("omsOrderItemFormList", pmsFoodSkuDTOList);
                // sendType is "1" only when the scene label equals the store_come_undone string,
                // and "0" otherwise, including when no scene is chosen.
                if (sceneText.getText().equals(getString(R.string.store_come_undone))) {
                    cart.put("sendType", "1");
                } else {
                    cart.put("sendType", "0");
                }
                // Both ends go through TimeUtils.getServiesTime before formatting. This needs
                // currentEndTime set, which holds whenever the start is set through initCreateTime
                // or the picker.
                cart.put("startDate", TimeUtils.formatWithTime.format(TimeUtils.getServiesTime(currentStartTime)));
                cart.put("endDate", TimeUtils.formatWithTime.format(TimeUtils.getServiesTime(currentEndTime)));
                cart.put("personNum", String.valueOf(number));
                cart.put("type", "0");
                cart.put("shopId", s.pmsFoodVo.shopId);
                if (!TextUtils.isEmpty(remarkEdit.getText())) {
                    cart.put("remark", remarkEdit.getText().toString().trim());
                }
                // Taste choices travel as a JSON string built from tasteList.
                cart.put("flavor", getRemarkMapString());
                jsonArray.put(cart);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }

    /**
     * Builds the display summary. Each single-choice category adds its selected option's title
     * plus ";" only when a position is selected. The "不添加" category adds its picked titles joined
     * by "," plus ";". The final ";" is then removed, so a selected option X and no-add picks P
     * and Q give "X;P,Q". With nothing chosen the result is empty.
     */
    public String getTasteString() {
        String remark = "";
        for (TasteBean tasteBean : tasteList) {
            if (tasteBean.getTitle().equals("辣度")) {
                if (tasteBean.getPosition() != -1)
                    remark = remark + (tasteBean.getPosition() == -1 ? "标准" : (
                            tasteBean.getInfoList().get(tasteBean.getPosition()).getTitle() + ";"));
            } else if (tasteBean.getTitle().equals("盐度")) {
                if (tasteBean.getPosition() != -1)
                    remark = remark + (tasteBean.getPosition() == -1 ? "标准" : (
                            tasteBean.getInfoList().get(tasteBean.getPosition()).getTitle() + ";"));
            } else if (tasteBean.getTitle().equals("油量")) {
                if (tasteBean.getPosition() != -1)
                    remark = remark + (tasteBean.getPosition() == -1 ? "标准" : (
                            tasteBean.getInfoList().get(tasteBean.getPosition()).getTitle() + ";"));
            } else if (tasteBean.getTitle().equals("糖量")) {
                if (tasteBean.getPosition() != -1)
                    remark = remark + (tasteBean.getPosition() == -1 ? "标准" : (
                            tasteBean.getInfoList().get(tasteBean.getPosition()).getTitle() + ";"));
            } else if (tasteBean.getTitle().equals("熟度")) {
                if (tasteBean.getPosition() != -1)
                    remark = remark + (tasteBean.getPosition() == -1 ? "标准" : (
                            tasteBean.getInfoList().get(tasteBean.getPosition()).getTitle() + ";"));
            } else if (tasteBean.getTitle().equals("冰度")) {
                if (tasteBean.getPosition() != -1)
                    remark = remark + (tasteBean.getPosition() == -1 ? "标准" : (
                            tasteBean.getInfoList().get(tasteBean.getPosition()).getTitle() + ";"));
            } else if (tasteBean.getTitle().equals("不添加")) {
                // Adds only when something is picked; the substring drops the trailing comma.
                if (tasteBean.getPositionList() != null && tasteBean.getPositionList().size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (TasteBean.InfoListBean infoListBean : tasteBean.getPositionList()) {
                        stringBuilder.append(infoListBean.getTitle());
                        stringBuilder.append(",");
                    }
                    remark = remark + (stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1)+";");
                }
            }
        }

        if (!TextUtils.isEmpty(remark)) {
            remark = remark.substring(0, remark.length() - 1);
        }
        return remark;
    }

    /**
     * Unlike the summary, every single-choice category gets a key even when nothing is chosen,
     * with position -1 mapped to "标准". no_add appears only when at least one item is picked. The
     * map is serialized with fastjson.
     */
    public String getRemarkMapString() {
        Map<String, String> map = new ArrayMap<>();
        for (TasteBean tasteBean : tasteList) {
            if (tasteBean.getTitle().equals("辣度")) {
                map.put("spicy", tasteBean.getPosition() == -1 ? "标准" : tasteBean.getInfoList().get(tasteBean.getPosition()).getTitle());
            } else if (tasteBean.getTitle().equals("盐度")) {
                map.put("salt", tasteBean.getPosition() == -1 ? "标准" : tasteBean.getInfoList().get(tasteBean.getPosition()).getTitle());
            } else if (tasteBean.getTitle().equals("油量")) {
                map.put("oil", tasteBean.getPosition() == -1 ? "标准" : tasteBean.getInfoList().get(tasteBean.getPosition()).getTitle());
            } else if (tasteBean.getTitle().equals("糖量")) {
                map.put("sugar", tasteBean.getPosition() == -1 ? "标准" : tasteBean.getInfoList().get(tasteBean.getPosition()).getTitle());
            } else if (tasteBean.getTitle().equals("熟度")) {
                map.put("cook", tasteBean.getPosition() == -1 ? "标准" : tasteBean.getInfoList().get(tasteBean.getPosition()).getTitle());
            } else if (tasteBean.getTitle().equals("冰度")) {
                map.put("ice", tasteBean.getPosition() == -1 ? "标准" : tasteBean.getInfoList().get(tasteBean.getPosition()).getTitle());
            } else if (tasteBean.getTitle().equals("不添加")) {
                if (tasteBean.getPositionList() != null && tasteBean.getPositionList().size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (TasteBean.InfoListBean infoListBean : tasteBean.getPositionList()) {
                        stringBuilder.append(infoListBean.getTitle());
                        stringBuilder.append(",");
                    }
                    map.put("no_add", stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
                }
            }
        }
        return JSON.toJSONString(map);
    }

    /**
     * 生成支付使用的OrderId
     */
    private void createPayOrderId(final JSONArray sendContent, boolean isCallOtherPay) {
        // A null means validation already showed a message, so no loading dialog is opened.
        if (sendContent == null) {
            return;
        }
        showWaitPayLoading();
        iOrderModel.addOrderLive(this, sendContent, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData result) {
                if (result != null) {
                    // result.data is stringified, so a null data becomes the text "null" and still
                    // passes the empty check below.
                    oldOrderId = result.data + "";
                    if (isCallOtherPay) {
                        frowardAdd(oldOrderId);
                    } else {
                        if (!StringUtils.isEmpty(oldOrderId)) {
                            Map vars = new HashMap();
                            vars.put("orderId", oldOrderId);
                            vars.put("payType", payType);
                            vars.put("payMoney", price);
                            Utils.GetDefaultMapJsonRequest(vars, "/product/order/pay", reLivePersonCallback);
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    hindWaitPayLoading();
                                }
                            }, 2000);
                        } else {
                            hindWaitPayLoading();
                        }
                    }
                }
            }

            @Override
            public void failure() {
                hindWaitPayLoading();
            }

            @Override
            public void parsingError(String msg) {
                hindWaitPayLoading();
            }
        });
    }

    /**
     * Registers the order for paying by another person. On success it opens CallOtherPayActivity
     * with the returned data, once per id when oldOrderId holds a comma-separated list. On failure
     * it shows the server message.
     */
    private void frowardAdd(String orderId) {
        Map<String, Object> params = new HashMap<>(16);
        params.put("id", orderId);
        Utils.GetDefaultMapRequestGet(params, "/product/order/forward/add", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hindWaitPayLoading();
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("frowardAdd", ":" + response);
                // If the screen is gone, the loading dialog is not dismissed and no screen is
                // opened.
                if (!thisViewActive()) {
                    return;
                }
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.isOk()) {
                    hindWaitPayLoading();
                    if (!TextUtils.isEmpty(oldOrderId) && oldOrderId.contains(",")) {
                        String[] temp = oldOrderId.split(",");
                        for (String s : temp) {
                            CallOtherPayActivity.jumpActivity(PayLiveOrderActivity.this, s, restObjectModel.getData() + "");
                        }
                    } else {
                        CallOtherPayActivity.jumpActivity(PayLiveOrderActivity.this, oldOrderId, restObjectModel.getData() + "");
                    }

                } else {
                    hindWaitPayLoading();
                    showToastMessage(restObjectModel.getMessage());
                }
            }
        });
    }

    /**
     * Loads a food order. The JSON is parsed on a background task, and state 0 gives a
     * MenuFoodOrder. When one is found it continues to doPayContinue with no taste map. The
     * post-execute step is skipped if the view is inactive.
     */
    private void getPayInfoForOrderId(final String orderId) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("id", orderId);
        Utils.GetDefaultMapRequestGet(params, "/order/getFoodOrder", new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.i(TAG, "getFoodOrder response:" + response);
                MyAsyncTask.<String, Void, MenuFoodOrder>newBuilder().setDoInBackground(new IDoInBackground<String, Void, MenuFoodOrder>() {
                    @Override
                    public MenuFoodOrder doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                        int state = Utils.getIntStr(JSONUtil.getJSONString("state", params[0]));
                        if (state == 0) {
                            MenuFoodOrder userdata = JSONUtil.getData(
                                    JSONUtil.getJSONString("data", params[0]), MenuFoodOrder.class);
                            return userdata;
                        }
                        return null;
                    }
                }).setPostExecute(new IPostExecute<MenuFoodOrder>() {
                    @Override
                    public void onPostExecute(MenuFoodOrder result) {
                        if (result != null) {
                            MyLog.i(TAG, "userdatae:" + result.getTotalPrice());
                            doPayContinue(null, orderId);
                        }
                    }
                }).setViewActive(() -> thisViewActive()).start(response);
            }

            @Override
            public void onError(Request request, Exception e) {
            }
        });
    }

    /**
     * Reads the amount back from the displayed price text. For balance payment (type 0) it stops
     * with a dialog when that amount exceeds myMoney. Otherwise it sends the pay request with the
     * session id, pay type and amount, and the outcome goes to reLivePersonCallback.
     */
    private void doPayContinue(Map<String, Object> tasteMap, String orderId) {
        double payPrice = Utils.getDoubleStr(priceText.getText().toString());
        if (getPayType() == 0 && payPrice > myMoney) {
            showTipsDialog("余额不足，支付失败", "提示");
            hindWaitPayLoading();
            return;
        }
        hindWaitPayLoading();
        Utils.payFoodSelectOrderId(SPManager.getSessionId(this), orderId, "",
                getPayType() + "",
                payPrice + "",
                null, false, tasteMap, reLivePersonCallback);
    }

    /**
     * Reads the intent. checkMenu fills buyList, and showBuyList gets at most the first two items.
     * It then sets the "more" button, computes the total, loads the taste categories and reads the
     * optional menuBook.
     */
    @Override
    protected void getData() {
        anchorId = getIntent().getStringExtra("anchorId");
        // The extra is cast without checking, so its elements must really be LiveFoodVo for the
        // price loop to work.
        List<LiveFoodVo> menuCards = (List<LiveFoodVo>) getIntent().getSerializableExtra("checkMenu");
        if (menuCards != null&&menuCards.size()>0) {
            buyList.addAll(menuCards);
            if (menuCards.size() > 2) {
                showBuyList.addAll(menuCards.subList(0, 2));
            } else {
                showBuyList.addAll(menuCards);
            }

            adapter.notifyDataSetChanged();
            if (buyList.size() > 2) {
                tv_more_food.setVisibility(View.VISIBLE);
                tv_more_food.setText("展开更多(共" + buyList.size() + "件)");
            } else {
                tv_more_food.setVisibility(View.GONE);
            }
            // Computed only while price is still 0, so an earlier non-zero total is not summed a
            // second time.
            if (price == 0) {
                for (LiveFoodVo vo : buyList) {
                    price = price + (vo.pmsFoodVo.price - ((vo.pmsFoodVo.price) * (vo.pmsFoodVo.discount))) * vo.pmsFoodVo.selectNum;
                }

            }
            priceText.setText(String.format(getString(R.string.pay_the_selections), "" + PriceUtils.formatPrice(price)));
        }
        // Taste categories come from a bundled asset. If parsing gives null, tasteList is left
        // unchanged.
        String taste = AssetFileUtils.getOriginalFundData(getApplicationContext(), "taste.json");
        Gson gson = new Gson();
        List<TasteBean> tasteBeans = gson.fromJson(taste, new TypeToken<List<TasteBean>>() {
        }.getType());
        if (tasteBeans != null) {
            tasteList.clear();
            tasteList.addAll(tasteBeans);
        }

        menuBook = (MenuBook) getIntent().getSerializableExtra("data");
        initMenuBookTime();
        if (menuBook == null) {
            return;
        }
        // Formats the scene hint from the minimum spend, the discount value with a "%" suffix and
        // the minute value. It is skipped when menuBook is null, leaving sceneDescribe null for
        // the scene dialog.
        sceneDescribe = String.format(getString(R.string.scene_describe), menuBook.getMenuMinDiscount(), menuBook.getMenuDiscountValue() + "%", menuBook.getMenuMinuteValue());
    }


    /**
     * Callback for getCurrentMoney; the balance is normalized with Utils.subZeroAndDot before the
     * pay dialog shows it.
     */
    @Override
    protected void getMyMoney(String money) {
        currentMoney = Utils.subZeroAndDot(money);
    }

    /**
     * Called with the payment outcome. It does nothing once the activity is destroyed. On success
     * it posts change event 124, opens the seller order screen flagged fromNormalPzPay and
     * finishes. On failure it shows a dialog only when a message was given.
     */
    @Override
    protected void payResult(boolean success, String msg) {
        if (isDestroyed()) {
            return;
        }
        hindWaitPayLoading();
        if (success) {
            EventBus.getDefault().post(new SomethingChangEvent(124, ""));
            showToastMessage("支付成功");
            Intent intent = new Intent(this, SellerOrderCardActivity.class);
            intent.putExtra("fromNormalPzPay", true);
            startActivity(intent);
            finish();
        } else {
            if (!TextUtils.isEmpty(msg)) {
                new ConfirmDialog.Builder(this).setTitle("支付失败").setMessage(msg).setPositiveButton("知道了", null).create().show();
            }
        }
    }

    /**
     * Loads an order's detail and reopens this activity with its unpaid dishes. Share-table orders
     * (type "1" or "3") may need the member list. A new instance is started and this one finishes.
     */
    private void payOrder(String orderId) {
        Utils.getOrderDetail(orderId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getOrderDetail", "onResponse:" + response);
                MyAsyncTask.<String, Void, PzOrderBean>newBuilder().setDoInBackground(new
                        IDoInBackground<String, Void, PzOrderBean>() {
                            @Override
                            public PzOrderBean doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                                // This endpoint signals success with "code", whereas the other
                                // parsers here read "state".
                                int code = Utils.getIntStr(JSONUtil.getJSONString("code", params[0]));
                                if (code == 0) {
                                    PzOrderBean userdata = JSONUtil.getData(
                                            JSONUtil.getJSONString("data", params[0]), PzOrderBean.class);
                                    return userdata;
                                }
                                return null;
                            }
                        }).setPostExecute(new IPostExecute<PzOrderBean>() {
                    @Override
                    public void onPostExecute(PzOrderBean result) {
                        if (result != null) {
                            boolean isPzGg = result.type.equals("1") || result.type.equals("3");


                            boolean isMySelf = false;
                            // isMySelf is true for stType "1" and "3" when the current user owns
                            // the share table, and for "4" when they do not. For "2", and for any
                            // order that is not a share-table order, it stays false.
                            if (isPzGg) {
                                if (result.stType.equals("1")) {
                                    isMySelf = result.smsShareTablesVo != null && result.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId);
                                } else if (result.stType.equals("2")) {

                                } else if (result.stType.equals("3")) {
                                    isMySelf = result.smsShareTablesVo != null && result.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId);
                                } else if (result.stType.equals("4")) {
                                    isMySelf = result.smsShareTablesVo != null && !result.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId);
                                }
                            }

                            List<MenuCard> tempList = new ArrayList<>();
                            if (isMySelf) {
                                // Asks for the first 100 members with their items, so unpaid items
                                // of members past that page are not gathered.
                                Map<String, Object> vars = new ArrayMap<>();
                                vars.put("pageNum", 1);
                                vars.put("pageSize", "100");
                                vars.put("returnUser", "1");
                                vars.put("stId", result.stId);
                                Utils.GetDefaultMapJsonRequest(vars, "/product/shareTables/member/page",
                                        new ResultCallback<String>() {
                                            @Override
                                            public void onError(Request request, Exception e) {

                                            }

                                            @Override
                                            public void onResponse(String response) {
                                                MyLog.i("test", "issue:" + response);
                                                int code = Integer.parseInt(JSONUtil.getJSONString("code", response));
                                                if (code == 0) {
                                                    List<punchPerson> persons = JSONUtil.getList("records",
                                                            JSONUtil.getJSONString("data", response), punchPerson.class);
                                                    if (persons != null) {
                                                        // Collects every item with unpaid quantity across
                                                        // all members. Each becomes a MenuCard whose
                                                        // selectNum is the unpaid count.
                                                        for (punchPerson p : persons) {
                                                            for (FoodCartInfo cartInfo : p.omsOrderItemVoList) {
                                                                if (cartInfo.noPaidNum > 0) {
                                                                    MenuCard menuCard = new MenuCard();
                                                                    menuCard.selectNum = cartInfo.noPaidNum;
                                                                    menuCard.title = cartInfo.title;
                                                                    menuCard.icon = cartInfo.icon;
                                                                    menuCard.id = cartInfo.foodId;
                                                                    menuCard.price = cartInfo.price + "";
                                                                    tempList.add(menuCard);
                                                                }
                                                            }
                                                        }


                                                        Intent intent = new Intent(AndroidApplication.getContext(), PayLiveOrderActivity.class);
                                                        intent.putExtra("checkMenu", (Serializable) tempList);
                                                        intent.putExtra("userId", result.umsShopVo.userId);
                                                        intent.putExtra("shopId", result.umsShopVo.id);
                                                        intent.putExtra("fromOrder", true);
                                                        intent.putExtra("orderBean", result);
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                }
                                            }
                                        });
                            } else {
                                // For other orders only the order's own items with unpaid quantity
                                // are carried over.
                                for (FoodCartInfo cartInfo : result.omsOrderItemVoList) {
                                    if (cartInfo.noPaidNum > 0) {
                                        MenuCard menuCard = new MenuCard();
                                        menuCard.selectNum = cartInfo.noPaidNum;
                                        menuCard.title = cartInfo.title;
                                        menuCard.icon = cartInfo.icon;
                                        menuCard.price = cartInfo.price + "";
                                        menuCard.id = cartInfo.foodId + "";
                                        tempList.add(menuCard);
                                    }
                                }
                                Intent intent = new Intent(AndroidApplication.getContext(), PayLiveOrderActivity.class);
                                intent.putExtra("checkMenu", (Serializable) tempList);
                                intent.putExtra("userId", result.umsShopVo.userId);
                                intent.putExtra("shopId", result.umsShopVo.id);
                                intent.putExtra("fromOrder", true);
                                intent.putExtra("orderBean", result);
                                startActivity(intent);
                                finish();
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
     * Notifies other screens with change type 3 and an MqttModel of type 13 for anchorId, and
     * sends an MQTT update for oldOrderId. The dialog text depends on the chosen scene. Closing
     * the dialog goes back.
     */
    private void showPaySuccessDialog() {
        SomethingChangEvent myEvent = new SomethingChangEvent();
        myEvent.changeType = 3;
        EventBus.getDefault().post(myEvent);

        MqttModel mqttModel = new MqttModel();
        mqttModel.type = 13;
        mqttModel.userId = anchorId;
        EventBus.getDefault().post(mqttModel);

        String temp = sceneText.getText().equals(getString(R.string.store_come_undone)) ? "餐费已支付" : "餐费已支付 已预约排位";
        MqttSendCreateUtils.sendChangeFoodSingleMqtt(anchorId, oldOrderId);

        new ConfirmDialog.Builder(this)
                .setTitle("")
                .setMessage(temp)
                .setPositiveButton("知道了", (dialog, which) -> {
                    dialog.dismiss();
                    onBackPressed();
                })
                .create().show();
    }

    /**
     * Opens the picker on the current window and the menuBook slots. A selection replaces both
     * ends and refreshes the label.
     */
    private void showSelectTimeDialog() {
        SelectEatTimeDialog eatTimeDialog = SelectEatTimeDialog.getInstance(currentStartTime, currentEndTime, list, "选择用餐时间");
        eatTimeDialog.show(getSupportFragmentManager(), "time");
        eatTimeDialog.setOnItemSelectListener((startDate, endDate) -> {
            currentStartTime = startDate;
            currentEndTime = endDate;
            notifyDayTimeView();
        });
    }

    /**
     * Each call replaces the stored reference, so only the latest dialog can be dismissed by
     * hindWaitPayLoading.
     */
    private void showWaitPayLoading() {
        loadingDialog = LoadingDialog.show(this, "支付中...", false, null);
    }

    /**
     * Safe to call before any loading dialog exists; it checks for null first.
     */
    private void hindWaitPayLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Refreshes the stored user info each time the screen returns, so the pay-after-eating checks
     * in the pay dialog read fresh flags. This matters after coming back from EatPayApplyActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getUserBaseInfo(SPManager.getCurrentUserId(this));
    }

    /**
     * On state 0 it replaces UserManager's user info with the fetched copy. Errors and responses
     * for an inactive view are ignored.
     */
    private void getUserBaseInfo(String userId) {
        Utils.getUserInfo(userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) {
                    return;
                }
                MyLog.i("testUserInfo", "userMenu info:" + response);
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    UserInfoNew userMenu = JSONUtil.getData(
                            "data", response, UserInfoNew.class);
                    UserManager.getInstance().setUserInfoNew(userMenu);
                }
            }
        });
    }

}
