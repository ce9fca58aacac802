/*
 * Checkout screen for dishes picked during a live stream, from the item list through order
 * creation to payment. getData reads the serialized selection and fills buyList, and it also fills
 * showBuyList, which holds two items or all of them for the adapter. It works out the discounted
 * subtotal and the freight and loads the saved addresses, taking the first as the default. On
 * submit, checkCommitData builds one order per item and createPayOrderId sends them. The returned
 * order id is then either paid with the payType chosen in PayMethodDialog, or forwarded so someone
 * else can pay. The payment outcome arrives through payResult; onResume refreshes the user info
 * that the pay-later gate reads.
 */
package com.calnoria.chating.view.live.pay;

import android.content.DialogInterface;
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

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BasePayActivity;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.user.UserInfoNew;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.menu.CallOtherPayActivity;
import com.calnoria.chating.view.eatPay.EatPayApplyActivity;
import com.calnoria.chating.view.live.data.LiveFoodVo;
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
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.order.IOrderModel;
import com.calnoria.network.api.order.OrderModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the selection, the totals and the chosen address as fields that the click handler, the
 * dialogs and the network callbacks all read and write on the main thread.
 */
public class PayLiveSendOrderActivity extends BasePayActivity {

    @BindView(R.id.tv_go_pay)
    TextView goPayText;
    @BindView(R.id.my_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    @BindView(R.id.ll_before)
    LinearLayout ll_before;
    @BindView(R.id.ll_choose_address)
    RelativeLayout ll_choose_address;
    @BindView(R.id.ll_address)
    RelativeLayout ll_address;
    @BindView(R.id.tv_back_home)
    TextView tv_back_home;
    @BindView(R.id.layout_pay_success)
    RelativeLayout layout_pay_success;


    @BindView(R.id.tv_name_phone)
    TextView tv_name_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_freight)
    TextView tv_freight;


    @BindView(R.id.et_remark)
    EditText remarkEdit;
    @BindView(R.id.tv_payment_method)
    TextView paymentText;
    @BindView(R.id.tv_price_all)
    TextView priceText;
    @BindView(R.id.tv_more_food)
    TextView tv_more_food;


    /**
     * Shows showBuyList rather than buyList, and calls onNumChange whenever an item quantity is
     * edited.
     */
    private LiveSaleMenuPayAdapter adapter;
    /**
     * Id returned by order creation, kept so the forward flow can pass it to CallOtherPayActivity
     * after a second request.
     */
    private String oldOrderId;

    AddressData addressData;
    /**
     * price is the discounted item subtotal without delivery; freight is summed separately, and
     * the pay request sends price + freight.
     */
    private double price, freight;

    /**
     * Never changed in this class, so every order is sent with personNum "1".
     */
    private int number = 1;
    /**
     * The full selection, used for totals and for building orders. showBuyList is the visible
     * slice: its first two entries, or all of them when expanded.
     */
    private List<LiveFoodVo> buyList = new ArrayList<>();
    private List<LiveFoodVo> showBuyList = new ArrayList<>();
    /**
     * Expanded state of the item list, flipped by the tv_more_food click.
     */
    private boolean showMoreFood = false;

    /**
     * Wallet balance as set in getMyMoney, handed to PayMethodDialog for display.
     */
    private String currentMoney;//当前的钱包
    @Override
    protected int getContentViewID() {
        // Window features have to be requested before content is attached, which is why this sits
        // in the content-layout hook.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_pay_send_order;
    }

    @Override
    protected void initView() {
        // Placeholder amount until getData computes the real total from the intent's items.
        priceText.setText(String.format(getString(R.string.pay_the_selections),"10"));
        adapter = new LiveSaleMenuPayAdapter(getApplicationContext(), showBuyList);
        adapter.setOnNumChangeListener(new LiveSaleMenuPayAdapter.OnNumChangeListener() {
            @Override
            public void onNumChange() {
                // Totals are rebuilt from zero over buyList, so collapsed items still count.
                // Example: price 20, discount 0.1, selectNum 2 gives (20 − 2) × 2 = 36, and
                // freight 3 × 2 = 6, so 42 is shown.
                price = 0;
                freight = 0;
                for (LiveFoodVo m : buyList) {
                    price += (m.pmsFoodVo.price - (m.pmsFoodVo.price * m.pmsFoodVo.discount)) * m.pmsFoodVo.selectNum;
                    freight += m.pmsFoodVo.freight * m.pmsFoodVo.selectNum;
                }
                tv_freight.setText("配送费¥"+PriceUtils.formatPrice(freight));
                priceText.setText(String.format(getString(R.string.pay_the_selections),""+PriceUtils.formatPrice(price+freight)));
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Fetches the wallet balance up front so it is ready when the pay-method dialog opens.
        getCurrentMoney();
    }



    @Override
    protected void initListener() {

    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected void getData() {
        // Unchecked cast of the serialized list. If the extra is missing, nothing is listed or
        // priced, but addresses are still loaded below.
        List<LiveFoodVo> checkList = (List<LiveFoodVo>) getIntent().getSerializableExtra("checkMenu");
        anchorId = getIntent().getStringExtra("anchorId");
        if (checkList != null) {
            buyList.addAll(checkList);
            // Only the first two items are shown at first; the rest appear through the expand
            // toggle.
            if (checkList.size() > 2) {
                showBuyList.addAll(checkList.subList(0, 2));
            } else {
                showBuyList.addAll(checkList);
            }
            adapter.notifyDataSetChanged();
            if (buyList.size() > 2) {
                tv_more_food.setVisibility(View.VISIBLE);
                tv_more_food.setText("展开更多(共" + buyList.size() + "件" + ")");
            } else {
                tv_more_food.setVisibility(View.GONE);
            }

            // Same formula as onNumChange, but it adds onto the fields instead of resetting them,
            // so it relies on price and freight starting at zero.
            for (LiveFoodVo m : buyList) {
                freight += m.pmsFoodVo.freight * m.pmsFoodVo.selectNum;
                price += (m.pmsFoodVo.price - (m.pmsFoodVo.price * m.pmsFoodVo.discount)) * m.pmsFoodVo.selectNum;
            }
            priceText.setText(String.format(getString(R.string.pay_the_selections),""+PriceUtils.formatPrice(price+freight)));
            tv_freight.setText("配送费¥"+PriceUtils.formatPrice(freight));
        }
        // Runs whether or not items arrived, so the address block can fill in independently.
        getAddressPage();
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @OnClick({R.id.iv_bespoken_back, R.id.tv_go_pay, R.id.tv_call_other_pay, R.id.ll_choose_address, R.id.ll_address,
            R.id.ll_pay, R.id.tv_back_home,R.id.tv_more_food})
    public void onClick(View view) {
        // Both the back arrow and the back-home button simply close the screen.
        if (view.getId() == R.id.iv_bespoken_back) {
            finish();
        } else if (view.getId() == R.id.tv_back_home) {
            finish();
        } else if (view.getId() == R.id.ll_pay) {
            //支付类型点击
            PayMethodDialog paymentMethodDialog = new PayMethodDialog();
            // The dialog receives the subtotal without freight, the current method label to
            // preselect, and the wallet balance; the lambda gets the label the user picks.
            paymentMethodDialog.setNormalPayType(true);
            paymentMethodDialog.setData(false,false,price
                    ,paymentText.getText().toString(),currentMoney,"", payMethod -> {
                            // Pay-later is allowed only once the user has passed review. A pending
                            // application gets a toast; otherwise a dialog offers certification.
                            // Returning early leaves payType and the label unchanged.
                            if (payMethod.equals("先吃后付")){
                                if (!UserManager.getInstance().getUserInfoNew().isPassEatPay()){
                                    if (UserManager.getInstance().getUserInfoNew().isApplyEatPay()){
                                        showToastMessage("已申请，请等待审核");
                                    }else {
                                        CustomDialog dialog=new CustomDialog.Builder(PayLiveSendOrderActivity.this).setMessage("使用先吃后付，请完善信息认证").setTitle("")
                                                .setNegativeButton("暂时不",closeClickListener).setPositiveButton("去认证",goCertifyClickListener).create();
                                        dialog.show();
                                    }
                                    return;
                                }
                            }
                            // The label text decides the pay type, and the first match wins:
                            // WeChat 1, Alipay 2, pay-later 3, voucher 4, member card 5, anything
                            // else 0.
                            if (payMethod.contains(getString(R.string.wx))) {
                                setPayType(1);
                            }else if (payMethod.contains(getString(R.string.ali_pay))){
                                setPayType(2);
                            }else if (payMethod.equals("先吃后付")){
                                setPayType(3);
                            }else if (payMethod.equals("白吃白喝券")){
                                setPayType(4);
                            }else if (payMethod.equals("会员卡")){
                                setPayType(5);
                            } else {
                                setPayType(0);
                            }
                            paymentText.setText(payMethod);
                    });
            paymentMethodDialog.show(this.getSupportFragmentManager(), "payMethod");
        } else if (view.getId() == R.id.tv_go_pay) {

            // Without an address checkCommitData shows a toast and returns null, and
            // createPayOrderId then does nothing.
            createPayOrderId(checkCommitData(),false);//创建支付订单
        } else if (view.getId() == R.id.tv_call_other_pay) {
            // Same order creation, but the id is forwarded for another person to pay instead of
            // being paid here.
            createPayOrderId(checkCommitData(),true);//创建支付订单
        } else if (view.getId() == R.id.ll_choose_address) {
            //去输入地址
            showAddressDialog();

        } else if (view.getId() == R.id.ll_address) {
            //去输入地址
            showAddressDialog();
        } else if (view.getId() == R.id.tv_more_food){
            // This click only arrives while the toggle is showing, so the visibility check repeats
            // the decision made in getData.
            if (buyList.size()>2){
                tv_more_food.setVisibility(View.VISIBLE);
                tv_more_food.setText("展开更多(共"+buyList.size()+"件"+")");
            }else {
                tv_more_food.setVisibility(View.GONE);
            }
            // Collapsing takes subList(0, 2), which needs at least two items; the toggle is only
            // shown when there are more than two.
            if (showMoreFood){
                showMoreFood=false;
                tv_more_food.setText("展开更多(共"+buyList.size()+"件"+")");
                tv_more_food.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_double_down, null), null);
                showBuyList.clear();
                showBuyList.addAll(buyList.subList(0,2));
                adapter.notifyDataSetChanged();
            }else {
                showMoreFood=true;
                tv_more_food.setText("点击收起(共"+buyList.size()+"件"+")");
                tv_more_food.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_double_up, null), null);
                showBuyList.clear();
                showBuyList.addAll(buyList);
                adapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Starting position handed to SelectAddressDialog; no code in this class changes it from 0.
     */
    int addressPos=0;

    private void getAddressPage() {
        // A failed request is ignored, so the "choose address" row stays visible and submitting
        // keeps asking for an address.
        Utils.getAddressPage(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getAddressPage==","" + response);

                // JSON parsing runs off the main thread. The post-execute step touches views only
                // if thisViewActive still reports the screen as alive.
                MyAsyncTask.newBuilder()
                        .setDoInBackground(new IDoInBackground<String, Void, List<AddressData>>() {
                            @Override
                            public List<AddressData> doInBackground(IPublishProgress<Void> iPublishProgress, String... strings) {

                                // A response code of 0 yields data.records as AddressData; any
                                // other code yields null, and the post-execute step then changes
                                // nothing.
                                if (Utils.getIntStr(JSONUtil.getJSONString("code", strings[0])) == 0) {
                                    return JSONUtil.getList("records", JSONUtil.getJSONString("data", strings[0]), AddressData.class);
                                } else {
                                    return null;
                                }
                            }
                        }).setPostExecute(new IPostExecute<List<AddressData>>() {
                    @Override
                    public void onPostExecute(List<AddressData> addressData) {
                        if (addressData!=null && addressData.size()>0){
                            // The first saved address becomes the default, replacing the "choose
                            // address" row with the filled one.
                            PayLiveSendOrderActivity.this.addressData=addressData.get(0);

                            ll_address.setVisibility(View.VISIBLE);
                            ll_choose_address.setVisibility(View.GONE);
                            tv_address.setText(PayLiveSendOrderActivity.this.addressData.province+PayLiveSendOrderActivity.this.addressData.city+PayLiveSendOrderActivity.this.addressData.town+PayLiveSendOrderActivity.this.addressData.address);
                            tv_name_phone.setText(PayLiveSendOrderActivity.this.addressData.name+" "+PayLiveSendOrderActivity.this.addressData.phone);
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
    private void showAddressDialog() {
        // With no address on file the user must add one, and the list is then reloaded so the new
        // entry becomes the default. Otherwise the user picks from the saved list.
        if (addressData==null){
            final AddAddressDialog dialog = new AddAddressDialog();
            dialog.setData(new AddAddressDialog.ResultListener() {
                @Override
                public void onResult(boolean success) {
                    //刷新地址
                    getAddressPage();
                }

            }, null);
            dialog.show(getSupportFragmentManager(), "AddAddressDialog");
        }else {
            final SelectAddressDialog dialog = new SelectAddressDialog();
            dialog.setData(addressPos, new SelectAddressDialog.CheckListListener() {
                @Override
                public void onCheck(AddressData addressData) {

                    // A picked address replaces the current one and refreshes the same two text
                    // views the loader fills.
                    PayLiveSendOrderActivity.this.addressData=addressData;
                    ll_address.setVisibility(View.VISIBLE);
                    ll_choose_address.setVisibility(View.GONE);
                    tv_address.setText(PayLiveSendOrderActivity.this.addressData.province+PayLiveSendOrderActivity.this.addressData.city+PayLiveSendOrderActivity.this.addressData.town+PayLiveSendOrderActivity.this.addressData.address);
                    tv_name_phone.setText(PayLiveSendOrderActivity.this.addressData.name+" "+PayLiveSendOrderActivity.this.addressData.phone);
                }
            });
            dialog.show(getSupportFragmentManager(), "showAddressDialog");
        }
    }

    /**
     * Builds one order object per selected item, each with a single-entry item list and the same
     * receiver fields. Three items therefore produce an array of three orders, possibly from
     * different shops.
     */
    private JSONArray checkCommitData() {
        if (addressData == null) {
            showToastMessage("请选择收货地址");
            return null;
        }
        JSONArray orders = new JSONArray();
        for (LiveFoodVo m : buyList) {
            JSONObject order = new JSONObject();
            JSONArray foods = new JSONArray();
            JSONObject f1 = new JSONObject();
            // A JSONException for one item only prints a stack trace, so that item's order is left
            // out while the rest are still sent.
            try {

                f1.put("foodId", m.pmsFoodVo.id);
                f1.put("num", m.pmsFoodVo.selectNum);
                f1.put("anchorId", anchorId);
                foods.put(f1);
                order.put("omsOrderItemFormList", foods);
                order.put("receiverProvince", addressData.province);
                order.put("receiverCity", addressData.city);
                order.put("receiverTown", addressData.town);
                order.put("receiverAddress", addressData.address);
                order.put("receiverName", addressData.name);
                order.put("receiverPhone", addressData.phone);
                order.put("personNum", String.valueOf(number));
                order.put("shopId", m.pmsFoodVo.shopId);
                // The remark is included only when non-empty and is trimmed; it is copied into
                // every order.
                if (!TextUtils.isEmpty(remarkEdit.getText())) {
                    order.put("remark", remarkEdit.getText().toString().trim());
                }
                orders.put(order);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return orders;
    }
    private String anchorId;

    private IOrderModel iOrderModel = new OrderModel();
    /**
     * A null array means validation failed, so no loading dialog or request is started.
     */
    private void createPayOrderId(JSONArray orders,boolean callOtherPay) {
        if (orders!=null){
            showWaitPayLoading();
            iOrderModel.addSendOrderLive(this, orders, new AfterRequestSuccessListener<CommonResultData>() {
                @Override
                public void success(CommonResultData data) {
                    if (data!=null){
                        // data.data is converted to a string so it can be checked, forwarded or
                        // sent as the pay request's orderId.
                        oldOrderId=data.data+"";
                        if (callOtherPay){
                            // In the forward flow the loading dialog stays up until frowardAdd's
                            // response dismisses it.
                            frowardAdd(oldOrderId);
                        }else {
                            if (!StringUtils.isEmpty(oldOrderId)){
                                Map<String,Object> params=new HashMap<>();
                                params.put("orderId",oldOrderId);
                                params.put("payType",payType);
                                // The amount charged is the subtotal plus delivery, matching the
                                // displayed total.
                                params.put("payMoney",price+freight);
                                Utils.GetDefaultMapJsonRequest(params, "/product/order/pay",reLivePersonCallback);
                                // The loading dialog is closed after two seconds whether or not
                                // the pay request has answered; the outcome is then reported
                                // through payResult.
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
                                {
                                    @Override
                                    public void run() {
                                        hindWaitPayLoading();
                                    }
                                }, 2000);
                            }else {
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
                public void parsingError(String jsonString) {
                    hindWaitPayLoading();
                }
            });
        }
    }

    /**
     * Asks the server for a forward record for the new order. On success it opens
     * CallOtherPayActivity with the order id and the returned data; otherwise it toasts the server
     * message.
     */
    private void frowardAdd(String jumpOrderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", jumpOrderId);
        Utils.GetDefaultMapRequestGet(params, "/product/order/forward/add", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hindWaitPayLoading();
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("frowardAdd", ":" + response);
                // Skips all UI work if the screen has gone away while the request was in flight.
                if (PayLiveSendOrderActivity.this.thisViewActive()) {
                    RestObjectModel restObjectModel= Utils.getRestObjectFromString(response);
                    if (restObjectModel.isOk()){
                        hindWaitPayLoading();
                        CallOtherPayActivity.jumpActivity(PayLiveSendOrderActivity.this,oldOrderId,""+restObjectModel.getData());
                    }else {
                        hindWaitPayLoading();
                        showToastMessage(restObjectModel.getMessage());
                    }
                }
            }
        });
    }

    @Override
    protected void getMyMoney(String money) {
        // Stores the balance after passing it through Utils.subZeroAndDot, which is the form
        // handed to the pay-method dialog.
        currentMoney= Utils.subZeroAndDot(money);
    }

    /**
     * Closes the pay-later prompt without any other action.
     */
    DialogInterface.OnClickListener closeClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    /**
     * Opens the pay-later application screen. onResume then refetches the user, so the approval
     * flags are current when the user returns.
     */
    DialogInterface.OnClickListener goCertifyClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            EatPayApplyActivity.jumpActivity(PayLiveSendOrderActivity.this);
            dialog.dismiss();
        }
    };

    @Override
    protected void payResult(boolean isPaySuccess, String message) {
        // Pay results can arrive after the activity is destroyed; returning here keeps the dialog
        // and toast code from using a dead window.
        if (PayLiveSendOrderActivity.this.isDestroyed()){
            return;
        }
        hindWaitPayLoading();
        if (isPaySuccess) {
            // On success two events are posted for other screens to react to, and this screen
            // finishes one second later.
            EventBus.getDefault().post(new SomethingChangEvent(124, ""));
            showToastMessage("支付成功");
            EventBus.getDefault().post(new RefreshOrderEvent());//发送刷新通知
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            },1000);
        } else {
            // A failure with an empty message shows nothing beyond the dismissed loading dialog.
            if (!TextUtils.isEmpty(message)){
                ConfirmDialog.Builder builder=new ConfirmDialog.Builder(this)
                        .setTitle("支付失败")
                        .setMessage(message)
                        .setPositiveButton("知道了",null);

                ConfirmDialog dialog=builder.create();
                dialog.show();
            }
        }
    }

    private LoadingDialog loadingDialog;
    /**
     * Each call creates a new dialog and overwrites the reference, so only the latest one can be
     * dismissed.
     */
    private void showWaitPayLoading(){
        loadingDialog = LoadingDialog.show(this, "支付中...", false, null);
    }
    /**
     * Safe to call before any dialog has been shown, since the field starts out null.
     */
    private void hindWaitPayLoading(){
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the user on every resume so the pay-later flags checked in the pay-method
        // callback reflect the latest server state.
        getUserBaseInfo(SPManager.getCurrentUserId(this));
    }

    private void getUserBaseInfo(String userId) {
        Utils.getUserInfo(userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()){
                    return;
                }
                MyLog.i("testUserInfo", "userMenu info:" + response);
                // Only a state of 0 replaces the cached user in UserManager; errors leave the
                // previous user info in place.
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    UserInfoNew userInfoNew = JSONUtil.getData("data", response, UserInfoNew.class);
                    UserManager.getInstance().setUserInfoNew(userInfoNew);
                }
            }

        });
    }
}
