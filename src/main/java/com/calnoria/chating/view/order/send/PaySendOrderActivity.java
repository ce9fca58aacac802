/*
 * Runs the checkout screen for a delivery order. The basket and order data come from the intent,
 * and the default address and shop settings are fetched asynchronously. The user then picks a
 * payment method and an address before paying. Goods total and freight are kept in price and
 * freight and are rebuilt whenever a quantity changes. Paying either creates an order at
 * /product/sendOrder/add and pays its id, or pays an existing order id directly; the pay-for-me
 * path registers a forward and opens CallOtherPayActivity instead. On a reported result, payResult
 * posts refresh events and closes the screen.
 */
package com.calnoria.chating.view.order.send;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BasePayActivity;
import com.calnoria.chating.dataNew.ShopData;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.user.UserInfoNew;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.menu.CallOtherPayActivity;
import com.calnoria.chating.view.adapter.menu.BespokenOrderAdapter;
import com.calnoria.chating.view.order.RefreshOrderEvent;
import com.calnoria.chating.view.order.send.address.AddAddressDialog;
import com.calnoria.chating.view.order.send.address.SelectAddressDialog;
import com.calnoria.chating.view.order.send.address.data.AddressData;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.ConfirmDialog;
import com.calnoria.chating.view.selfview.dialog.PayMethodDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class PaySendOrderActivity extends BasePayActivity {
    @BindView(R.id.tv_price_all)
    TextView priceText;

    @BindView(R.id.tv_payment_method)
    TextView paymentText;
    @BindView(R.id.tv_go_pay)
    TextView goPayText;

    @BindView(R.id.layout_pay_success)
    RelativeLayout layout_pay_success;
    @BindView(R.id.tv_back_home)
    TextView tv_back_home;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    @BindView(R.id.my_recycler_view)
    RecyclerView recyclerView;
    /**
     * Renders showBuyList rather than buyList, so the list can collapse to two rows while totals
     * still come from every item.
     */
    private BespokenOrderAdapter adapter;
    @BindView(R.id.ll_before)
    LinearLayout ll_before;
    @BindView(R.id.tv_freight)
    TextView tv_freight;

    private String shopId;
    private String userId;
    @BindView(R.id.et_remark)
    EditText remarkEdit;

    private LoadingDialog loadingDialog;
    @BindView(R.id.ll_address)
    RelativeLayout ll_address;
    @BindView(R.id.ll_choose_address)
    RelativeLayout ll_choose_address;

    private PzOrderBean orderBean;

    @BindView(R.id.tv_name_phone)
    TextView tv_name_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.tv_more_food)
    TextView tv_more_food;
    /**
     * Read from the intent; when true, showAddressDialog only shows a toast and the address cannot
     * be changed here.
     */
    private boolean fromOrder;
    /**
     * Goods total without freight, summed as price times selectNum over buyList; compared with
     * zero to force payType "0" and to refuse pay-for-me.
     */
    private double price;
    /**
     * Delivery fee summed as freight times selectNum; it is added to price only for the label and
     * for payMoney.
     */
    private double freight;
    /**
     * Balance as passed through Utils.subZeroAndDot in getMyMoney; it stays null until that
     * callback runs and is handed to the payment dialog.
     */
    private String currentMoney;
    /**
     * Sent as personNum; nothing in this class changes it from 1.
     */
    private int number = 1;
    /**
     * Starts from the intent, but is overwritten with the created or existing order id before
     * paying, and frowardAdd reads it back for CallOtherPayActivity.
     */
    private String oldOrderId;
    /**
     * Passed to SelectAddressDialog as the preselected position; this class keeps it at 0.
     */
    int addressPos = 0;

    @Override
    protected int getContentViewID() {
        // Window features have to be requested before the content view is set, which is why this
        // runs while the layout id is being fetched.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_pay_send_order;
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

    /**
     * Every selected item; totals and the request body are built from this list.
     */
    private List<MenuCard> buyList = new ArrayList<>();
    /**
     * Rows the adapter shows: either the first two entries of buyList or all of them, toggled by
     * tv_more_food.
     */
    private List<MenuCard> showBuyList = new ArrayList<>();
    /**
     * True while showBuyList holds the full list.
     */
    private boolean showMoreFood = false;

    @Override
    protected void initView() {
        // Placeholder total of 10 until getData writes the real sum.
        priceText.setText(String.format(getString(R.string.pay_the_selections), "10"));
        // The adapter is created here, and getData calls notifyDataSetChanged on it, so initView
        // has to run before getData.
        adapter = new BespokenOrderAdapter(getApplicationContext(), showBuyList);
        // Fires after a quantity changes; totals are rebuilt from zero over buyList, so rows that
        // are collapsed out of view still count.
        adapter.setOnNumChangeListener(new BespokenOrderAdapter.OnNumChangeListener() {
            public void onNumChange() {
                // For one item priced "12.5" with selectNum 2 and freight 3, price becomes 25 and
                // freight becomes 6.
                price = 0;
                freight = 0;
                for (MenuCard b : buyList) {
                    // b.price is a string; Double.parseDouble throws on text that is not a number.
                    price += (Double.parseDouble(b.price) * b.selectNum);
                    freight += (b.freight * b.selectNum);
                }
                tv_freight.setText("配送费¥" + PriceUtils.formatPrice(freight));
                // The label shows goods plus freight (31 in the example above). The price field
                // itself keeps goods only; payMoney is sent as price plus freight.
                priceText.setText(String.format(getString(R.string.pay_the_selections), "" + PriceUtils.formatPrice(price + freight)));
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        getCurrentMoney();
    }

    @OnClick({R.id.iv_bespoken_back, R.id.tv_back_home, R.id.ll_pay, R.id.tv_call_other_pay, R.id.tv_go_pay, R.id.ll_choose_address, R.id.ll_address, R.id.tv_more_food})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_bespoken_back) {
            finish();
        } else if (view.getId() == R.id.tv_back_home) {
            finish();
        } else if (view.getId() == R.id.ll_pay) {
            PayMethodDialog payMethodDialog = new PayMethodDialog();
            // shopData is set by the asynchronous getShopNoAuth response; until then both shop
            // options stay off. The current label is passed back so the dialog knows the present
            // choice.
            payMethodDialog.setData(shopData != null && shopData.isEvent, shopData != null && shopData.freeOpen, price, paymentText.getText().toString(), currentMoney, "", str -> {
                // A user who has not passed eat-pay review cannot pick "先吃后付". With an application
                // pending they get a toast, otherwise a prompt leading to EatPayApplyActivity; the
                // return leaves the label and pay type unchanged.
                if (str.equals("先吃后付") && !UserManager.getInstance().getUserInfoNew().isPassEatPay()) {
                    if (UserManager.getInstance().getUserInfoNew().isApplyEatPay()) {
                        showToastMessage("已申请，请等待审核");
                    } else {
                        new CustomDialog.Builder(this)
                                .setMessage("使用先吃后付，请完善信息认证")
                                .setTitle("")
                                .setNegativeButton("暂时不", new DismissClickListener(PaySendOrderActivity.this))
                                .setPositiveButton("去认证", new VerifyClickListener(PaySendOrderActivity.this))
                                .create().show();
                    }
                    return;
                }
                // The label text decides the type: the two wallet names are matched with contains,
                // the other three labels exactly, and anything else maps to 0. For example, "会员卡"
                // gives 5.
                if (str.contains(getString(R.string.wx))) {
                    setPayType(1);
                } else if (str.contains(getString(R.string.ali_pay))) {
                    setPayType(2);
                } else if (str.equals("先吃后付")) {
                    setPayType(3);
                } else if (str.equals("白吃白喝券")) {
                    setPayType(4);
                } else if (str.equals("会员卡")) {
                    setPayType(5);
                } else {
                    setPayType(0);
                }
                // Stored last because this label is also what the dialog receives as the current
                // choice next time.
                paymentText.setText(str);
            });
            payMethodDialog.show(getSupportFragmentManager(), "payMethod");
        } else if (view.getId() == R.id.tv_go_pay) {
            // checkCommitData runs even when orderBean is set, so an address is still required to
            // pay an existing order again.
            createPayOrderId(checkCommitData(), false);
        } else if (view.getId() == R.id.tv_call_other_pay) {
            // Only goods are counted here, so free dishes with a delivery fee (price 0, freight 6)
            // are still refused.
            if (price <= 0) {
                ToastUtils.showToast(view.getContext(), "0元菜品不支持代付");
                return;
            }
            createPayOrderId(checkCommitData(), true);
        } else if (view.getId() == R.id.ll_choose_address) {
            showAddressDialog();

        } else if (view.getId() == R.id.ll_address) {
            showAddressDialog();

        } else if (view.getId() == R.id.tv_more_food) {
            // The button is shown only when buyList holds more than two items, which keeps
            // subList(0, 2) below in range.
            if (buyList.size() > 2) {
                tv_more_food.setVisibility(View.VISIBLE);
                tv_more_food.setText("展开更多(共" + buyList.size() + "件)");
            } else {
                tv_more_food.setVisibility(View.GONE);
            }


            // Toggles between two rows and all rows; showBuyList is refilled in place because the
            // adapter was built with that same list object.
            if (showMoreFood) {
                showMoreFood = false;
                tv_more_food.setText("展开更多(共" + buyList.size() + "件)");
                tv_more_food.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.mipmap.icon_double_down, null), null);
                showBuyList.clear();
                showBuyList.addAll(buyList.subList(0, 2));
                adapter.notifyDataSetChanged();
            } else {
                showMoreFood = true;
                tv_more_food.setText("点击收起(共" + buyList.size() + "件)");
                tv_more_food.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.mipmap.icon_double_up, null), null);
                showBuyList.clear();
                showBuyList.addAll(buyList);
                adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Loads the user's addresses and, when the code is 0 and records is non-empty, takes the first
     * record as the delivery address. Parsing runs in MyAsyncTask, which is given thisViewActive
     * as its check on whether the screen is still active.
     */
    private void getAddressPage() {
        Utils.getAddressPage(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String json) {
                MyLog.i("getAddressPage==", json + "");
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<AddressData>>() {
                    @Override
                    public List<AddressData> doInBackground(IPublishProgress<Void> publishProgress, String... strings) {
                        // code is read as an int through getIntStr; any other code yields null,
                        // and the post step then changes nothing.
                        if (Utils.getIntStr(JSONUtil.getJSONString("code", strings[0])) == 0) {
                            return JSONUtil.getList("records", JSONUtil.getJSONString("data", strings[0]), AddressData.class);
                        }
                        return null;
                    }
                }).setPostExecute(new IPostExecute<List<AddressData>>() {
                    @Override
                    public void onPostExecute(List<AddressData> o) {
                        // An empty list also leaves addressData unset, so tapping an address row
                        // opens AddAddressDialog.
                        if (o != null && o.size() > 0) {
                            addressData = o.get(0);
                            ll_address.setVisibility(View.VISIBLE);
                            ll_choose_address.setVisibility(View.GONE);

                            // The address line joins the four parts with no separator; name and
                            // phone are separated by one space.
                            tv_address.setText(addressData.province + addressData.city + addressData.town + addressData.address);
                            tv_name_phone.setText(addressData.name + " " + addressData.phone);
                        }
                    }
                })
                        .setViewActive(new IIsViewActive() {
                            @Override
                            public boolean isViewActive() {
                                return thisViewActive();
                            }
                        }).start(json);

            }

        });
    }

    /**
     * Opens AddAddressDialog when no address exists yet, otherwise SelectAddressDialog.
     */
    private void showAddressDialog() {
        if (fromOrder) {
            ToastUtils.showToast(this, "待支付订单不支持修改收货地址");
            return;
        }
        if (addressData == null) {
            AddAddressDialog payMethodDialog = new AddAddressDialog();
            payMethodDialog.setData(new AddAddressDialog.ResultListener() {
                @Override
                public void onResult(boolean reqResult) {
                    // reqResult is not checked: any result triggers a fresh getAddressPage, which
                    // again picks the first record.
                    getAddressPage();
                }
            }, null);
            payMethodDialog.show(getSupportFragmentManager(), "AddAddressDialog");
            return;
        }

        SelectAddressDialog payMethodDialog = new SelectAddressDialog();
        payMethodDialog.setData(addressPos, new SelectAddressDialog.CheckListListener() {
            @Override
            public void onCheck(AddressData _addressData) {
                // The chosen record replaces addressData, and the views switch the same way
                // getAddressPage switches them.
                addressData = _addressData;
                ll_address.setVisibility(View.VISIBLE);
                ll_choose_address.setVisibility(View.GONE);

                tv_address.setText(addressData.province + addressData.city + addressData.town + addressData.address);
                tv_name_phone.setText(addressData.name + " " + addressData.phone);

            }
        });
        payMethodDialog.show(getSupportFragmentManager(), "showAddressDialog");
    }

    /**
     * Null until getAddressPage or a dialog supplies one; checkCommitData will not build a request
     * without it.
     */
    AddressData addressData;

    /**
     * Builds the order body, or returns null after a toast when no address is set. sellerId
     * carries userId, and personNum carries number.
     */
    private HashMap checkCommitData() {
        if (addressData == null) {
            showToastMessage("请选择收货地址");
            return null;
        }

        HashMap map = new HashMap<>();
        map.put("personNum", String.valueOf(number));
        map.put("sellerId", userId);
        map.put("shopId", shopId);
        // The remark is left out when the field is empty. Otherwise the trimmed text is sent, so
        // text of only spaces sends an empty remark.
        if (!TextUtils.isEmpty(remarkEdit.getText())) {
            map.put("remark", remarkEdit.getText().toString().trim());
        }
        JSONArray jsonArray = new JSONArray();
        // For two items, with ids 7 and 9 and counts 2 and 1, this gives
        // [{foodId:7,num:2},{foodId:9,num:1}]; collapsed items are included.
        for (MenuCard b : buyList) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("foodId", b.id);
            jsonObject.put("num", b.selectNum);
            jsonArray.add(jsonObject);
        }
        map.put("omsOrderItemFormList", jsonArray);

        map.put("receiverProvince", addressData.province);
        map.put("receiverCity", addressData.city);
        map.put("receiverTown", addressData.town);
        map.put("receiverAddress", addressData.address);
        map.put("receiverName", addressData.name);
        map.put("receiverPhone", addressData.phone);

        return map;
    }


    /**
     * A null map means validation failed, and nothing happens. With no orderBean, a new order is
     * created first. With an orderBean, its id is paid directly, or forwarded when isOtherPay is set.
     */
    private void createPayOrderId(HashMap map, boolean isOtherPay) {
        if (map != null) {
            showWaitPayLoading();

            if (orderBean == null) {
                Utils.GetDefaultMapJsonRequest(map, "/product/sendOrder/add", new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        hindWaitPayLoading();
                    }

                    @Override
                    public void onResponse(String json_res) {
                        MyLog.i("createPayOrderId", "addOrderAfter:" + json_res);
                        // A response that arrives after the screen is gone is dropped here.
                        if (!thisViewActive()) {
                            return;
                        }
                        RestObjectModel model = Utils.getRestObjectFromString(json_res);
                        if (model.isOk()) {
                            // The returned data is turned into text by concatenation and becomes
                            // the id for both the payment and the forward.
                            oldOrderId = model.getData() + "";
                            if (isOtherPay) {
                                frowardAdd(oldOrderId);
                            } else {
                                if (!StringUtils.isEmpty(oldOrderId)) {
                                    HashMap map = new HashMap<>();
                                    map.put("orderId", oldOrderId);
                                    // A goods total of zero sends payType "0" whatever the user
                                    // picked; freight is ignored in this test, so price 0 with
                                    // freight 6 still sends "0" with payMoney 6.
                                    if (price <= 0) {
                                        map.put("payType", "0");
                                    } else {
                                        map.put("payType", payType);
                                    }
                                    // payMoney is a boxed Double of goods plus freight, e.g. 25 +
                                    // 6 = 31.0.
                                    map.put("payMoney", price + freight);
                                    Utils.GetDefaultMapJsonRequest(map, "/product/order/pay", reLivePersonCallback);

                                    // The loading dialog closes after 2000 ms whether or not the
                                    // pay request has answered; payResult also closes it.
                                    Handler handler = new Handler(Looper.getMainLooper());
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            hindWaitPayLoading();
                                        }
                                    }, 2000);

                                } else {
                                    hindWaitPayLoading();
                                }
                            }
                        } else {
                            hindWaitPayLoading();
                            showToastMessage(model.getMessage());
                        }
                    }
                });
            } else {
                //再次支付根据订单来支付
                oldOrderId = orderBean.id;
                // On this path payType is sent as chosen, without the zero-price override used for
                // new orders, and the amount still comes from buyList rather than from orderBean.
                if (isOtherPay && !StringUtils.isEmpty(oldOrderId)) {
                    frowardAdd(oldOrderId);
                } else if (!StringUtils.isEmpty(oldOrderId)) {
                    HashMap map2 = new HashMap<>();
                    map2.put("orderId", oldOrderId);
                    map2.put("payType", payType);
                    map2.put("payMoney", price + freight);
                    Utils.GetDefaultMapJsonRequest(map2, "/product/order/pay", reLivePersonCallback);

                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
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

    /**
     * Registers a forward for parentId with a GET request and, on success, opens
     * CallOtherPayActivity with oldOrderId and the returned id. Both callers set oldOrderId to
     * parentId just before calling.
     */
    private void frowardAdd(String parentId) {
        HashMap map = new HashMap<>();
        map.put("id", parentId);

        Utils.GetDefaultMapRequestGet(map, "/product/order/forward/add", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hindWaitPayLoading();
            }

            @Override
            public void onResponse(String json_res) {
                MyLog.i("frowardAdd", ":" + json_res);
                if (!thisViewActive()) {
                    return;
                }
                RestObjectModel model = Utils.getRestObjectFromString(json_res);
                if (model.isOk()) {
                    hindWaitPayLoading();
                    String returnId = model.getData() + "";
                    CallOtherPayActivity.jumpActivity(PaySendOrderActivity.this, oldOrderId, returnId);
                } else {
                    hindWaitPayLoading();
                    showToastMessage(model.getMessage());
                }
            }
        });
    }

    /**
     * Reads the intent, starts the shop and address requests, and fills the basket; if checkMenu
     * is absent, the totals and lists stay empty.
     */
    @Override
    protected void getData() {
        userId = getIntent().getStringExtra("userId");
        shopId = getIntent().getStringExtra("shopId");
        fromOrder = getIntent().getBooleanExtra("fromOrder", false);
        orderBean = (PzOrderBean) getIntent().getSerializableExtra("orderBean");

        // The seller's userId is what gets sent to getShopNoAuth.
        getShopNoAuth(userId);

        List<MenuCard> menuCarList = (List<MenuCard>) getIntent().getSerializableExtra("checkMenu");
        oldOrderId = getIntent().getStringExtra("oldOrderId");
        if (menuCarList != null) {
            buyList.addAll(menuCarList);
            if (menuCarList.size() > 2) {
                // Only the first two items are shown at first, while buyList keeps all of them.
                showBuyList.addAll(menuCarList.subList(0, 2));
            } else {
                showBuyList.addAll(menuCarList);
            }
            adapter.notifyDataSetChanged();

            if (buyList.size() > 2) {
                tv_more_food.setVisibility(View.VISIBLE);
                tv_more_food.setText("展开更多(共" + buyList.size() + "件)");
            } else {
                tv_more_food.setVisibility(View.GONE);
            }

            // Summed onto the fields' starting 0, the same way onNumChange does; the example of 25
            // and 6 is shown as 31 with freight 6.
            for (MenuCard b : buyList) {
                freight += (b.freight * b.selectNum);
                price += (Double.parseDouble(b.price) * b.selectNum);
            }
            priceText.setText(String.format(getString(R.string.pay_the_selections), "" + PriceUtils.formatPrice(price + freight)));
            tv_freight.setText("配送费¥" + PriceUtils.formatPrice(freight));

        }
        // Requested even for an existing order, so addressData becomes the user's first saved
        // address rather than the order's.
        getAddressPage();
    }

    /**
     * Only isEvent and freeOpen are read, both by the payment dialog.
     */
    ShopData shopData;

    private void getShopNoAuth(String shopId) {
        if (StringUtils.isEmpty(shopId)) {
            return;
        }
        Utils.getShopNoAuth(shopId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String json_res) {
                if (!thisViewActive()) {
                    return;
                }
                MyLog.i("getShopNoAuth", "getShopNoAuth info:" + json_res);
                RestObjectModel model = Utils.getRestObjectFromString(json_res);
                // Only state 0 stores the shop; any other state or an error leaves shopData as it
                // was.
                if (model.getState() == 0) {
                    shopData = JSONUtil.getData("data", json_res, ShopData.class);

                }
            }
        });
    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void getMyMoney(String money) {
        // Kept for the payment dialog, which receives it when ll_pay is tapped.
        currentMoney = Utils.subZeroAndDot(money);
    }

    @Override
    protected void payResult(boolean isSuccess, String msg) {
        if (isDestroyed()) {
            return;
        }
        hindWaitPayLoading();
        if (isSuccess) {
            EventBus.getDefault().post(new SomethingChangEvent(124, ""));
            showToastMessage("支付成功");

            EventBus.getDefault().post(new RefreshOrderEvent());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        } else {
            if (!TextUtils.isEmpty(msg)) {
                new ConfirmDialog.Builder(this)
                        .setTitle("支付失败")
                        .setMessage(msg)
                        .setPositiveButton("知道了", null)
                        .create().show();
            }
        }
    }

    private void showWaitPayLoading() {
        // Replaces loadingDialog each time; hindWaitPayLoading dismisses whichever dialog was
        // stored last.
        loadingDialog = LoadingDialog.show(this, "支付中...", false, null);
    }

    private void hindWaitPayLoading() {
        // The null check covers calls made before showWaitPayLoading ever ran, such as an early
        // payResult.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // User info is fetched again on every resume, so returning from EatPayApplyActivity
        // refreshes the eat-pay flags that the payment dialog checks.
        getUserBaseInfo(SPManager.getCurrentUserId(this));
    }

    private void getUserBaseInfo(String user) {
        Utils.getUserInfo(user, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String json_res) {
                if (!thisViewActive()) {
                    return;
                }
                MyLog.i("testUserInfo", "userMenu info:" + json_res);
                RestObjectModel model = Utils.getRestObjectFromString(json_res);
                // Only state 0 replaces the cached user in UserManager; errors and other states
                // keep the old one.
                if (model.getState() == 0) {
                    UserInfoNew userInfo = JSONUtil.getData("data", json_res, UserInfoNew.class);
                    UserManager.getInstance().setUserInfoNew(userInfo);
                }
            }
        });

    }
}
