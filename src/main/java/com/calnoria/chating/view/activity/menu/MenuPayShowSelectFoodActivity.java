/*
 * Shows a fixed list of already selected dishes, totals their unpaid amount and pays that amount
 * for an existing order. The static factories pack the order id, flow flag, type code and
 * serialized MenuCard list into the Intent. The base class's hooks then read those extras into
 * fields, fill the dish list and total, and wire the dialogs. Paying shows a shared loading dialog
 * and sends the order id, payment type and amount to the server. Success, reported through
 * payResult or found by the status check in onResume, posts refresh events on EventBus, returns
 * RESULT_OK with the paid amount and closes the screen.
 */
package com.calnoria.chating.view.activity.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baozi.treerecyclerview.adpater.TreeRecyclerAdapter;
import com.baozi.treerecyclerview.adpater.TreeRecyclerType;
import com.baozi.treerecyclerview.base.BaseRecyclerAdapter;
import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.item.TreeItem;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BasePayActivity;
import com.calnoria.chating.model.CommonListBean;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.issue.IssueFoodOrder;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.MenuFoodOrder;
import com.calnoria.chating.model.menu.TasteBean;
import com.calnoria.chating.model.publish.MqttModel;
import com.calnoria.chating.model.publish.ShowPayViewInfo;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.modeltree.menu.MenuFoodPartner;
import com.calnoria.chating.tools.MyBigDecimalUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.AssetFileUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.order.SelectFoodAdapter;
import com.calnoria.chating.view.selfview.DiscussionAvatar.DiscussionAvatarView;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.dialog.BespokenSetDialog;
import com.calnoria.chating.view.selfview.dialog.CommonListDialog;
import com.calnoria.chating.view.selfview.dialog.PayMethodDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * Add food and immediately pay
 *
 */
public class MenuPayShowSelectFoodActivity extends BasePayActivity implements SelectFoodAdapter.OnItemClickListener {
    /**
     * Radius in metres, so getDistance returns metres.
     */
    private static final double EARTH_RADIUS = 6378137.0;
    /**
     * Matched in onActivityResult to read the invited user ids and invite count from the returned
     * data.
     */
    private final int Request_Code_SelectPerson = 0x103;
    private final int RequestCode_remark = 0x104;
    //remark that is currently selected
    private String currentSelectRemark;
    /**
     * Filled from the "logIds" extra when the person picker returns RESULT_OK.
     */
    private String selectOtherUserIds;
    private String addressId;
    /**
     * The join panel and the buy panel are switched in initIntent: type 2 shows the join panel and
     * hides the buy panel, and every other type shows the buy panel.
     */
    @BindView(R.id.cv_join_view)
    View cvJoinView;
    @BindView(R.id.cv_buy_view)
    View cvBuyView;

    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.tv_pz_menu_tips)
    TextView tvPzMenuTips;

    @BindView(R.id.flow_layout)
    DiscussionAvatarView flowLayout;
    @BindView(R.id.select_food_recy_view)
    RecyclerView selectFoodRecyView;
    @BindView(R.id.food_person_recy_view)
    RecyclerView foodPersonRecyView;
    @BindView(R.id.ll_left_view)
    View llLeftView;
    @BindView(R.id.ll_food_list)
    View llFoodList;
    @BindView(R.id.ll_foodperson_list)
    View llFoodPersonList;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_payment_method)
    TextView paymentText;
    @BindView(R.id.tv_join_msg)
    TextView tvJoinMsg;
    @BindView(R.id.tv_join_count)
    TextView tvJoinCount;

    @BindView(R.id.tv_buy_count)
    TextView tvBuyCount;
    @BindView(R.id.tv_all_pricepre)
    TextView tvAllPricePre;
    @BindView(R.id.tv_all_pricepre2)
    TextView tvAllPricePre2;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_all_price2)
    TextView tvAllPrice2;
    @BindView(R.id.tv_other_rule)
    TextView tvOtherRule;
    @BindView(R.id.tv_real_pay)
    TextView tvRealPay;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_switch_open)
    TextView tvSwitchOpen;
    @BindView(R.id.tv_switch_open2)
    TextView tvSwitchOpen2;
    @BindView(R.id.tv_pz_play)
    TextView playText;


    /**
     * Owns the MenuCard list shown on screen; its total count feeds showPayViewInfo, and its data
     * feeds getSelectFoodJson.
     */
    private SelectFoodAdapter selectFoodAdapter;
    TreeRecyclerAdapter treeRecyclerAdapter;
    List<TreeItem> groupItem;
    /**
     * Read from the Intent only when type is 1, which is the type both partner factories always
     * set.
     */
    List<MenuFoodPartner> menuFoodPartners;
    /**
     * Set by the sticky MenuFoodOrder event; that handler also replaces currentSelectRemark and
     * the time text.
     */
    MenuFoodOrder menuFood;
    /**
     * Created only when a menuCards extra is present; payOrderByOrderId does nothing but hide its
     * dialog while this is null.
     */
    ShowPayViewInfo showPayViewInfo;
    /**
     * Present only when the "issueOrder" extra was passed; it drives the issue titles, the
     * split-mode label and the refresh event after payment.
     */
    punchMainInfo issueOrder;
    /**
     * Starts expanded; each click on the switch flips it and redraws the list.
     */
    boolean isOpen = true;
    private List<TasteBean> tasteList = new ArrayList<>();
    private String changeOrderId;
    private String changeFoodJson;
    private String changeMenuId;
    /**
     * Chooses between the issue flow and the menu flow for the title, the refresh event id and the
     * buyIssue requests.
     */
    boolean isIssue;
    /**
     * Set to true once a payment result reports success.
     */
    boolean isOver;
    /**
     * Type 2 shows the join panel and the join label; types 0, 1 and 3 show the pay-now label. It
     * stays 0 when the extra is missing, because getIntExtra falls back to the field's current
     * value.
     */
    private int type;
    String defaultBuyString = "";
    List<MenuCard> menuCards2 = null;
    private List<CommonListBean> playList = new ArrayList<>();
    /**
     * -1 means no split mode has been picked yet; showPlayDialog stores the picked index here so
     * the dialog reopens on it.
     */
    private int playPosition = -1;
    private String playType;
    /**
     * Filled by the base class through getMyMoney and handed to PayMethodDialog together with the
     * current method text.
     */
    String currentMoney;
    LoadingDialog loadingDialog;
    /**
     * Copied from no_paid_price in showTotalPrice and returned to the caller as "payPrice" after
     * success.
     */
    double needPay;
    private String latitude;
    private String longitude;
    private String payOrderId;
    boolean isHaveMaster = false;

    /**
     * Issue-flow entry with only an order id, dishes and type; without an issueOrder extra,
     * payResult posts no refresh event on success.
     */
    public static Intent getIssueCallingIntent(Context context, String orderId, ArrayList<MenuCard> menuCards, int type) {
        Intent intent = new Intent(context, MenuPayShowSelectFoodActivity.class);
        intent.putExtra("isIssue", true);
        intent.putExtra("orderId", orderId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("menuCards", menuCards);
        intent.putExtra("type", type);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * The argument named changeOrderId travels under the "changeFoodJson" key; the orderId
     * argument is what initIntent stores in the changeOrderId field.
     */
    public static Intent getIssueCallingIntent(Context context, String orderId, String menuId, ArrayList<MenuCard> menuCards, int type, String changeOrderId) {
        Intent intent = new Intent(context, MenuPayShowSelectFoodActivity.class);
        intent.putExtra("isIssue", true);
        intent.putExtra("orderId", orderId);
        intent.putExtra("menuId", menuId);
        intent.putExtra("changeFoodJson", changeOrderId);
        Bundle bundle = new Bundle();
        // A null list leaves the extra absent, so initView skips the dish list and the price
        // total.
        if (menuCards != null) {
            bundle.putSerializable("menuCards", menuCards);
        }
        intent.putExtra("type", type);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Also carries the punch order, which makes initView call initIssueOrderView and lets
     * payResult post a refresh event keyed by the user's clock id.
     */
    public static Intent getIssueCallingIntent(Context context, String orderId, String menuId, ArrayList<MenuCard> menuCards, int type, String changeOrderId, punchMainInfo order, String noPaidPrice) {
        Intent intent = new Intent(context, MenuPayShowSelectFoodActivity.class);
        intent.putExtra("isIssue", true);
        intent.putExtra("orderId", orderId);
        intent.putExtra("menuId", menuId);
        intent.putExtra("changeFoodJson", changeOrderId);
        Bundle bundle = new Bundle();
        if (menuCards != null) {
            bundle.putSerializable("menuCards", menuCards);
        }
        if (order != null) {
            bundle.putSerializable("issueOrder", order);
        }
        intent.putExtra("type", type);
        intent.putExtra("noPaidPrice", noPaidPrice);
        intent.putExtras(bundle);
        return intent;
    }


    /**
     * Menu-flow entry: isIssue is false, so a successful payment posts the refresh event with the
     * order id itself.
     */
    public static Intent getMenuCallingIntent(Context context, String orderId, ArrayList<MenuCard> menuCards, int type, String changeFoodJson) {
        Intent intent = new Intent(context, MenuPayShowSelectFoodActivity.class);
        intent.putExtra("isIssue", false);
        intent.putExtra("orderId", orderId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("menuCards", menuCards);
        intent.putExtra("type", type);
        intent.putExtra("changeFoodJson", changeFoodJson);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Fixes type at 1, which is the only type for which initIntent reads the partner list back.
     */
    public static Intent getIssuePZCallingIntent(Context context, String orderId, ArrayList<MenuCard> menuCards, ArrayList<MenuFoodPartner> menuFoodPartners) {
        Intent intent = new Intent(context, MenuPayShowSelectFoodActivity.class);
        intent.putExtra("isIssue", true);
        intent.putExtra("orderId", orderId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("menuCards", menuCards);
        bundle.putSerializable("menuFoodPartners", menuFoodPartners);
        intent.putExtra("type", 1);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Same as the issue partner factory, but sets isIssue to false.
     */
    public static Intent getMenuPZCallingIntent(Context context, String orderId, ArrayList<MenuCard> menuCards, ArrayList<MenuFoodPartner> menuFoodPartners) {
        Intent intent = new Intent(context, MenuPayShowSelectFoodActivity.class);
        intent.putExtra("isIssue", false);
        intent.putExtra("orderId", orderId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("menuCards", menuCards);
        bundle.putSerializable("menuFoodPartners", menuFoodPartners);
        intent.putExtra("type", 1);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getContentViewID() {
        // The light status bar is switched on here, while the base class asks for the layout.
        setStatusBarLightMode(true);
        return R.layout.activity_addfood_pay;
    }

    @Override
    protected void initIntent() {
        isIssue = getIntent().getBooleanExtra("isIssue", false);
        changeOrderId = getIntent().getStringExtra("orderId");
        changeFoodJson = getIntent().getStringExtra("changeFoodJson");
        changeMenuId = getIntent().getStringExtra("menuId");
        MyLog.i("test", "changeOrderId:" + changeOrderId);
        // Passing the field as the default keeps 0 when no "type" extra is present.
        type = getIntent().getIntExtra("type", type);
        if (type == 1) {
            // getExtras() is dereferenced directly, so type 1 needs at least one extra in the
            // Intent.
            menuFoodPartners = (List<MenuFoodPartner>) getIntent().getExtras().getSerializable("menuFoodPartners");
        }
        if (type == 2) {
            cvJoinView.setVisibility(View.VISIBLE);
            cvBuyView.setVisibility(View.GONE);
        } else {
            cvBuyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        // The title set here can be overwritten below when an issueOrder extra makes
        // initIssueOrderView run.
        if (isIssue) {
            topTitle.setText("");
        } else {
            topTitle.setText("预约支付");
        }
        // The label is kept in defaultBuyString as well as shown on the buy button.
        if (type == 0) {
            defaultBuyString = "立即支付";
            tvBuy.setText("立即支付");
        } else if (type == 3) {
            defaultBuyString = "立即支付";
            tvBuy.setText("立即支付");
        } else if (type == 1) {
            defaultBuyString = "立即支付";
            tvBuy.setText("立即支付");
        } else if (type == 2) {
            defaultBuyString = "拼桌约起";
            tvBuy.setText("拼桌约起");
        }
        selectFoodAdapter = new SelectFoodAdapter();
        selectFoodRecyView.setAdapter(selectFoodAdapter);
        selectFoodRecyView.setFocusable(false);
        selectFoodRecyView.setLayoutManager(new LinearLayoutManager(this));

        if (type == 1 || getIntent().getExtras().get("masterCards") != null) {

            selectFoodAdapter.setCanSelect(false);
        } else {
            selectFoodAdapter.setCanSelect(false);
        }

        // Reads the dish list passed by the factories; the log line checks the first card's
        // selected and stored counts.
        if (getIntent().getExtras().get("menuCards") != null) {
            menuCards2 = (List<MenuCard>) getIntent().getExtras().get("menuCards");
            if (menuCards2 != null && menuCards2.size() > 0) {
                MyLog.i("testNoPaid", "cardSize:" + menuCards2.size() + " num1:" + menuCards2.get(0).selectNum + "  num:" + menuCards2.get(0).num);
            } else {
                MyLog.i("testNoPaid", "menuCards2 null");
            }
        }
        // A new ShowPayViewInfo is made, so the sum covers only these cards. For example, starting
        // from 0, cards whose noPaidMoney are 12.5 and 7.5 give 20.0, and showTotalPrice then
        // displays 20.0 and copies it into needPay.
        if (menuCards2 != null) {
            selectFoodAdapter.setData(menuCards2);

            showPayViewInfo = new ShowPayViewInfo();
            showPayViewInfo.food_num = selectFoodAdapter.getTotalNum();
            for (MenuCard menuCard : menuCards2) {
                showPayViewInfo.no_paid_price += menuCard.noPaidMoney;
            }
            showTotalPrice();
        }

        // SHOW_ALL lists every tree item flat; the click listener is empty, so taps on rows do
        // nothing.
        treeRecyclerAdapter = new TreeRecyclerAdapter(TreeRecyclerType.SHOW_ALL);
        foodPersonRecyView.setAdapter(treeRecyclerAdapter);
        foodPersonRecyView.setLayoutManager(new LinearLayoutManager(this));
        treeRecyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewHolder holder, int position) {

            }
        });
        //turn off the open/close animation
        treeRecyclerAdapter.getItemManager().setOpenAnim(false);
        // Runs after the default title was set above, so the issue titles replace it.
        if (getIntent().getExtras() != null && getIntent().getExtras().getSerializable("issueOrder") != null) {
            issueOrder = (punchMainInfo) getIntent().getExtras().getSerializable("issueOrder");
            initIssueOrderView();
        }

        // Balance payment is the starting method; PayMethodDialog receives this text as the
        // current choice.
        paymentText.setText("余额支付");
        // Codes "1" to "4" follow the same order as the options built in showPlayDialog; any other
        // code leaves playText as laid out.
        if (issueOrder != null) {
            if (issueOrder.type.equals("1")) {
                playText.setText("AA付");
            } else if (issueOrder.type.equals("2")) {
                playText.setText("各付各");
            } else if (issueOrder.type.equals("3")) {
                playText.setText("我请客");
            } else if (issueOrder.type.equals("4")) {
                playText.setText("我蹭饭");
            }
        }
    }

    @Override
    protected void getMyMoney(String myMoney) {
        currentMoney = myMoney;
    }

    @Override
    protected void payResult(boolean value, String errorMsg) {
        if (isDestroyed()) return;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (value) {
            isOver = true;
        }
        MyLog.i("test", "payResutl value:" + value);
        if (value) {
            // The refresh event carries a different id per flow. The issue flow uses the current
            // user's clock id from issueOrder, and posts nothing when no issueOrder was passed in.
            // The menu flow uses the order id.
            if (isIssue) {
                if (issueOrder != null) {
                    MqttModel mqttModel = new MqttModel();
                    mqttModel.type = 10;
                    mqttModel.entityId = issueOrder.getMyClockId(SPManager.getCurrentUserId(this));
                    EventBus.getDefault().post(mqttModel);
                }
            } else {
                MqttModel mqttModel = new MqttModel();
                mqttModel.type = 10;
                mqttModel.entityId = changeOrderId;
                EventBus.getDefault().post(mqttModel);
            }
            Intent intent = new Intent();
            // Only this exact error text adds havePay=false; every other success carries no
            // havePay extra.
            if (StringUtils.equals("未支付", errorMsg)) {
                intent.putExtra("havePay", false);
            }
            intent.putExtra("payPrice", needPay);
            // The result must be set before onBackPressed finishes the activity, or the caller
            // would not receive payPrice.
            setResult(RESULT_OK, intent);
            closeSelectFoodPage();
            onBackPressed();
        } else {
            // A failure with an empty message shows nothing and keeps the screen open for another
            // try.
            if (!StringUtils.isEmpty(errorMsg)) {
                showToastMessage(errorMsg);
            }
        }
    }

    private void closeSelectFoodPage() {
        // Change type 15 tells the subscribers elsewhere to close the food-selection page after a
        // payment.
        SomethingChangEvent changEvent = new SomethingChangEvent();
        changEvent.changeType = 15;
        EventBus.getDefault().post(changEvent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.ll_pay, R.id.ll_taste_set, R.id.tv_call_other_pay})
    public void onClick(View v) {
        if (v.getId() == R.id.ll_pay) {
            PayMethodDialog payMethodDialog = new PayMethodDialog();
            payMethodDialog.setData(paymentText.getText().toString(), currentMoney, (method) -> {
                paymentText.setText(method);
                if (method.contains(getString(R.string.wx))) {
                    setPayType(1);
                } else if (method.contains(getString(R.string.ali_pay))) {
                    setPayType(2);
                } else if (!method.equals("先吃后付")) {
                    setPayType(0);
                }
            });
            payMethodDialog.show(getSupportFragmentManager(), "payMethod");
        } else if (v.getId() == R.id.ll_taste_set) {
            // The dialog gets the tasteList beans themselves, and getRemarkMapString later reads
            // the positions stored in those same beans; the check callback does nothing.
            BespokenSetDialog tasteDialog = new BespokenSetDialog();
            tasteDialog.setData(tasteList, new BespokenSetDialog.CheckListener() {
                @Override
                public void onCheck() {

                }
            });
            tasteDialog.show(getSupportFragmentManager(), "set");
        } else if (v.getId() == R.id.tv_call_other_pay) {
            // Opens the pay-for-me screen without extra data.
            CallOtherPayActivity.jumpActivity(this, null);
        }
    }

    /**
     * Builds the four options on the first call only. Picking index p stores p+1 as playType, so
     * the third option gives "3", the same code initView maps to the treat label.
     */
    public void showPlayDialog() {
        if (playList == null || playList.size() == 0) {
            playList.add(new CommonListBean(getString(R.string.aa)));
            playList.add(new CommonListBean(getString(R.string.go_dutch)));
            playList.add(new CommonListBean(getString(R.string.my_treat)));
            playList.add(new CommonListBean(getString(R.string.ceng_rice)));
        }
        CommonListDialog listDialog = new CommonListDialog();
        listDialog.setData(playPosition, getString(R.string.pz_play), (p) -> {
            playType = "" + (p + 1);
            playPosition = p;
            playText.setText(playList.get(p).getTitle());
        }, playList);
        listDialog.show(getSupportFragmentManager(), "pzPlay");
    }

    @Override
    protected void initListener() {
        super.initListener();
        selectFoodAdapter.setOnItemClickListener(this);
        EventBus.getDefault().register(this);
    }

    /**
     * if has order from issue set time,tips and timeTips
     */
    private void initIssueOrderView() {
        String datetime = TimeUtils.getIssueTimeDuring(issueOrder.getStartDate(), issueOrder.getEndDate());
        tvTime.setText(datetime);
        if (issueOrder.isNeedPayPrice()) {
            topTitle.setText("拼桌支付");
        } else {
            topTitle.setText("蹭饭支付");
        }
        if (issueOrder.isNeedPayPrice()) {
            tvPzMenuTips.setText("拼桌菜单");
        } else {
            tvPzMenuTips.setText("蹭饭菜单");
        }
        currentSelectRemark = issueOrder.getUserRemark(changeOrderId);
        selectFoodAdapter.setCanSelect(false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMenuInfo(MenuFoodOrder order) {
        MyLog.i("testEvent", "接收到 menuFoodOrder");
        if (order == null) {
            EventBus.getDefault().cancelEventDelivery(order);
            return;
        }
        menuFood = order;
        currentSelectRemark = order.remark;
        String time = TimeUtils.getIssueTimeDuring(order.getStartDate(), order.getEndDate());
        tvTime.setText(time);
        EventBus.getDefault().cancelEventDelivery(order);
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkPaySuccess();
    }

    /**
     * check if the order has been paid
     */
    public void checkPaySuccess() {
        MyLog.i("test", "order:" + changeOrderId);
        if (!StringUtils.isEmpty(changeOrderId)) {
            Utils.checkOrderHavePay(changeOrderId, new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                }

                @Override
                public void onResponse(String response) {
                    MyLog.i("test", "response:" + response);
                    if (!thisViewActive()) return;
                    RestObjectModel model = Utils.getRestObjectFromString(response);
                    if (model != null) {
                        Map map = (Map) model.getData();
                        if (map != null && StringUtils.equals("" + map.get("status"), "1")) {
                            payResult(true, "");
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void unBindListener() {
        IssueFoodOrder foodOrder = EventBus.getDefault().getStickyEvent(IssueFoodOrder.class);
        if (foodOrder != null) {
            EventBus.getDefault().removeStickyEvent(foodOrder);
        }
        MenuFoodOrder menuFood = EventBus.getDefault().getStickyEvent(MenuFoodOrder.class);
        if (menuFood != null) {
            EventBus.getDefault().removeStickyEvent(menuFood);
        }
        EventBus.getDefault().unregister(this);
        super.unBindListener();
    }

    @Override
    protected void getData() {
        String json = AssetFileUtils.getOriginalFundData(getApplicationContext(), "taste.json");
        List<TasteBean> beans = new Gson().fromJson(json, new TypeToken<List<TasteBean>>() {
        }.getType());
        if (beans != null) {
            tasteList.clear();
            tasteList.addAll(beans);
        }
    }

    //显示支付需要的总金额
    private void showTotalPrice() {
        if (showPayViewInfo != null) {
            tvBuyCount.setText(String.valueOf(showPayViewInfo.food_num));
            tvAllPricePre.setText(" 待支付 ¥ " + PriceUtils.formatPrice(showPayViewInfo.no_paid_price));
            needPay = showPayViewInfo.no_paid_price;
        }
    }

    @OnClick({R.id.cv_buy_view, R.id.tv_switch_open, R.id.ll_join_buy, R.id.top_plane, R.id.time_layout})
    void itemClick(View view) {
        if (TimeUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.cv_buy_view:
            case R.id.ll_join_buy:
                payOrderByOrderId();
                break;
            case R.id.top_plane:
                onBackPressed();
                break;
            case R.id.tv_switch_open:
                // The adapter only learns the new state through setOpen, and notifyDataSetChanged
                // redraws the rows.
                isOpen = !isOpen;
                tvSwitchOpen.setText(isOpen ? "收  起" : "展  开");
                selectFoodAdapter.setOpen(isOpen);
                selectFoodAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Builds an order-creation body: the time window and shop or seller from issueOrder, fixed
     * send type "0" and type "1", an empty remark, the taste JSON as flavor, and one foodId/num
     * entry per card in menuCards2.
     */
    private HashMap checkCommitData() {
        HashMap map = new HashMap();
        map.put("startDate", issueOrder.getStartDate());
        map.put("endDate", issueOrder.getEndDate());
        map.put("sendType", "0");
        map.put("type", "1");
        map.put("remark", "");
        if (issueOrder != null) {
            map.put("shopId", issueOrder.umsShopVo.id);
            map.put("sellerId", issueOrder.umsShopVo.userId);
        }
        map.put("flavor", getRemarkMapString());

        JSONArray array = new JSONArray();
        for (MenuCard menuFoodOrder : menuCards2) {
            JSONObject object = new JSONObject();
            object.put("foodId", menuFoodOrder.id);
            object.put("num", menuFoodOrder.selectNum);
            array.add(object);
        }
        map.put("omsOrderItemFormList", array);
        return map;
    }

    /**
     * Each known group title maps to one key. A single-choice group with position -1 sends the
     * default label; position 2 sends the third info title. For the no-add group, titles A and B
     * build "A,B," and the last character is cut to give "A,B"; an empty selection sends no key.
     */
    public String getRemarkMapString() {
        Map map = new ArrayMap();
        for (TasteBean bean : tasteList) {
            if (bean.getTitle().equals("辣度")) {
                String t = "标准";
                if (bean.getPosition() != -1) {
                    t = bean.getInfoList().get(bean.getPosition()).getTitle();
                }
                map.put("spicy", t);
            } else if (bean.getTitle().equals("盐度")) {
                String t = "标准";
                if (bean.getPosition() != -1) {
                    t = bean.getInfoList().get(bean.getPosition()).getTitle();
                }
                map.put("salt", t);
            } else if (bean.getTitle().equals("油量")) {
                String t = "标准";
                if (bean.getPosition() != -1) {
                    t = bean.getInfoList().get(bean.getPosition()).getTitle();
                }
                map.put("oil", t);
            } else if (bean.getTitle().equals("糖量")) {
                String t = "标准";
                if (bean.getPosition() != -1) {
                    t = bean.getInfoList().get(bean.getPosition()).getTitle();
                }
                map.put("sugar", t);
            } else if (bean.getTitle().equals("熟度")) {
                String t = "标准";
                if (bean.getPosition() != -1) {
                    t = bean.getInfoList().get(bean.getPosition()).getTitle();
                }
                map.put("cook", t);
            } else if (bean.getTitle().equals("冰度")) {
                String t = "标准";
                if (bean.getPosition() != -1) {
                    t = bean.getInfoList().get(bean.getPosition()).getTitle();
                }
                map.put("ice", t);
            } else if (bean.getTitle().equals("不添加")) {
                if (bean.getPositionList() != null && bean.getPositionList().size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (TasteBean.InfoListBean infoListBean : bean.getPositionList()) {
                        builder.append(infoListBean.getTitle());
                        builder.append(",");
                    }
                    map.put("no_add", builder.toString().substring(0, builder.toString().length() - 1));
                }
            }
        }
        return JSON.toJSONString(map);
    }

    /**
     * The loading dialog is shown before the checks, so the other branch must hide it again.
     * This reads showPayViewInfo, so without menuCards it only hides the dialog again.
     */
    private void payOrderByOrderId() {
        // The response goes to the base class's reLivePersonCallback, which owns the next step
        // after the pay request.
        showWaitPayLoading();
        if (!StringUtils.isEmpty(changeOrderId) && showPayViewInfo != null) {
            HashMap map = new HashMap();
            map.put("orderId", changeOrderId);
            map.put("payType", payType);
            map.put("payMoney", showPayViewInfo.no_paid_price);
            Utils.GetDefaultMapJsonRequest(map, "/product/order/pay", reLivePersonCallback);
        } else {
            hindWaitPayLoading();

        }
    }

    /**
     * Two steps: the add request returns the new order id in data, which is stored in
     * changeOrderId so later resume checks use it, and only then the pay request is sent. An empty
     * id or a failed answer hides the dialog.
     */
    private void createPayOrderId(HashMap map) {
        if (map != null) {
            showWaitPayLoading();
            Utils.GetDefaultMapJsonRequest(map, "/product/order/add", new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    hindWaitPayLoading();
                }

                @Override
                public void onResponse(String response) {
                    MyLog.i("createPayOrderId", "addOrderAfter:" + response);
                    if (!thisViewActive()) return;
                    RestObjectModel model = Utils.getRestObjectFromString(response);
                    if (model.isOk()) {
                        changeOrderId = (model.getData() + "");
                        if (!StringUtils.isEmpty(changeOrderId)) {
                            HashMap map = new HashMap();
                            map.put("orderId", changeOrderId);
                            map.put("payType", payType);
                            map.put("payMoney", showPayViewInfo.no_paid_price);
                            Utils.GetDefaultMapJsonRequest(map, "/product/order/pay", reLivePersonCallback);
                        } else {
                            hindWaitPayLoading();
                        }
                    } else {
                        hindWaitPayLoading();
                        showToastMessage(model.getMessage());
                    }
                }
            });
        }
    }

    /**
     * The dialog goes into the shared field so payResult can dismiss it when the payment ends.
     */
    private void showWaitPayLoading() {
        loadingDialog = LoadingDialog.show(this, "支付中...", false, null);
    }

    private void hindWaitPayLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    /**
     * The amount goes through MyBigDecimalUtils.divide before it is sent.
     */
    private void buyIssue() {
        needPay = MyBigDecimalUtils.divide(needPay, 1.0);
        loadingDialog = LoadingDialog.show(this, "支付中...", false, null);
        // Only an amount of exactly zero forces pay type 0, the code the method dialog uses for
        // balance; 0.0 matches, 0.01 does not.
        if (new BigDecimal(needPay).compareTo(BigDecimal.ZERO) == 0) {
            setPayType(0);
        }
        // The issue flow pays changeOrderId directly and needs issueOrder; the menu flow first
        // saves the cart and pays only if that save succeeds.
        if (isIssue) {
            //pay order
            if (issueOrder != null) {
                MyLog.i("test", "myId:" + SPManager.getCurrentUserId(this) + " userId:" + issueOrder.getUserId());
                StringUtils.equals(SPManager.getCurrentUserId(this), issueOrder.getUserId());
                Utils.payFoodSelectOrderId("", changeOrderId, "",
                        getPayType() + "", needPay + "", null, false, null, reLivePersonCallback);
            }
        } else {
            MyLog.i("test", "menu");
            // The cart body has only the cards with a count above zero, each tagged with the order
            // id and the current remark.
            Utils.GetDefaultMapJsonRequest(getSelectFoodJson(selectFoodAdapter.getData(), changeOrderId), "/order/batchUpdateFoodCart", new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    MyLog.i("test", "addFoodResponse:" + response);
                    if (!thisViewActive()) return;
                    RestObjectModel model = Utils.getRestObjectFromString(response);
                    if (model.isOk()) {
                        // The pay body names the order, the amount formatted from needPay and the
                        // current pay type.
                        Map map = new ArrayMap();
                        map.put("id", changeOrderId);
                        map.put("appType", "2");
                        map.put("appType", "1");
                        map.put("payMoney", "" + needPay);
                        map.put("payType", getPayType() + "");
                        Utils.GetDefaultMapJsonRequest(map, "/pay/payFoodOrder", reLivePersonCallback);
                    } else {
                        showToastMessage(model.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void delNum(MenuCard menuCard, int pos) {
        if (menuCard.selectNum > 0) {
            selectFoodAdapter.delNumber(pos);
        }
    }

    @Override
    public void addNum(MenuCard menuCard, int pos) {
        selectFoodAdapter.addNumber(pos);
    }

    /**
     * Adds the two fee strings with BigDecimal and skips the empty ones; for example, "2" and
     * "5.5" give 7.5. Text that is not a number throws NumberFormatException.
     */
    private float getBoxAndSendFee() {
        float allFee = 0;
        if (!StringUtils.isEmpty(boxFee)) {
            allFee = new BigDecimal(0f).add(new BigDecimal(boxFee)).floatValue();
        }
        if (!StringUtils.isEmpty(sendFee)) {
            allFee = new BigDecimal(allFee).add(new BigDecimal(sendFee)).floatValue();
        }
        return allFee;
    }

    private String boxFee;
    private String sendFee;
    private long distance;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == Request_Code_SelectPerson) {
                selectOtherUserIds = data.getStringExtra("logIds");
                int selectNum = data.getIntExtra("selectNum", 0);
                if (selectNum > 0) {
                    showToastMessage("已邀请" + selectNum + "人");
                }
            }
        }

    }

    /**
     * Haversine distance in metres, truncated to a whole number. Empty text or a latitude of
     * exactly 0 gives 0. For example, one degree of latitude on the same longitude gives s =
     * 0.0174533 rad, times the radius is 111319.49 m; Math.round gives 1113194908, and integer
     * division by 10000 yields 111319.
     */
    public long getDistance(String lont, String lat, String lont2, String lat2) {
        MyLog.i("Distance", "lont:" + lont + "lat:" + lat + "lont2:" + lont2 + "\nlat2:" + lat2);
        if (!StringUtils.isEmpty(lont) && !StringUtils.isEmpty(lat2) && !StringUtils.isEmpty(lont2) && !StringUtils.isEmpty(lat)) {
        } else {
            return 0;
        }
        if (new BigDecimal(lat2).compareTo(BigDecimal.ZERO) == 0 || new BigDecimal(lat).compareTo(BigDecimal.ZERO) == 0) {
            return 0;
        }
        double radLat1 = rad(new BigDecimal(lat).doubleValue());
        double radLat2 = rad(new BigDecimal(lat2).doubleValue());
        double a = radLat1 - radLat2;
        double b = rad(new BigDecimal(lont).doubleValue()) - rad(new BigDecimal(lont2).doubleValue());
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        s = Math.round(s * 10000) / 10000;
        BigDecimal disdit = new BigDecimal(s);
        return disdit.longValue();
    }

    /**
     * before call add list
     *
     * @return map list
     */
    public List<Map> getFoodCartsMap(List<MenuCard> data, String orderID, String arriveTime, String addressID) {
        List<Map> map = new ArrayList<>();
        if (data == null) return map;
        for (int i = 0; i < data.size(); i++) {
            MyLog.i("test", "i:" + i + "  num:" + data.get(i).selectNum);
            ArrayMap arrayMap = new ArrayMap();
            arrayMap.put("foodId", data.get(i).getId());
            arrayMap.put("orderId", orderID);
            arrayMap.put("id", data.get(i).cart_id);
            arrayMap.put("num", data.get(i).selectNum);
            if (!StringUtils.isEmpty(arriveTime)) {
                arrayMap.put("reason", arriveTime);
            }
            if (!StringUtils.isEmpty(addressID)) {
                arrayMap.put("remark", addressID);
            }
            map.add(arrayMap);
        }
        return map;
    }

    /**
     * Uses food_id/cart_id keys rather than foodId. From data it keeps only cards with a count
     * above zero, but it adds every card in otherFoods whatever its count. cart_id is included
     * only when withCartId is set and the id is not empty.
     */
    public String getSelectFoodWithOtherFood(List<MenuCard> otherFoods, List<MenuCard> data, boolean withCartId) {
        List<Map> map = new ArrayList<>();
        if (data == null) return "";

        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).selectNum > 0) {
                Map arrayMap = new ArrayMap();
                arrayMap.put("food_id", data.get(i).getFoodId());
                if (!StringUtils.isEmpty(data.get(i).cart_id) && withCartId) {
                    arrayMap.put("cart_id", data.get(i).cart_id);
                }
                arrayMap.put("num", data.get(i).selectNum);
                map.add(arrayMap);
            }
        }

        for (int i = 0; i < otherFoods.size(); i++) {
            Map arrayMap = new ArrayMap();
            arrayMap.put("food_id", otherFoods.get(i).getFoodId());
            if (!StringUtils.isEmpty(otherFoods.get(i).cart_id) && withCartId) {
                arrayMap.put("cart_id", otherFoods.get(i).cart_id);
            }
            arrayMap.put("num", otherFoods.get(i).selectNum);
            map.add(arrayMap);
        }

        return JSON.toJSONString(map);
    }

    /**
     * 获取选中的餐品的json(用于添加到购物车)
     *
     * @return map list
     */
    public String getSelectFoodJson(List<MenuCard> data, String orderID) {
        List<Map> map = new ArrayList<>();
        if (data == null) return "";

        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).selectNum > 0) {
                ArrayMap arrayMap = new ArrayMap();
                arrayMap.put("foodId", data.get(i).getId());
                arrayMap.put("orderId", orderID);
                arrayMap.put("remark", currentSelectRemark);
                arrayMap.put("num", data.get(i).selectNum);
                map.add(arrayMap);
            }
        }
        return JSON.toJSONString(map);
    }

    /**
     * 把角度（°）转为弧度
     *
     * @param lat
     * @return
     */
    private double rad(double lat) { // 给lat/lng 乘上 π/180
        return lat * Math.PI / 180.0;
    }

    /**
     * Left empty, so the base class's empty-state calls change nothing on this screen.
     */
    @Override
    protected void hindEmptyView() {
    }

    @Override
    protected void showEmptyView() {
    }

}
