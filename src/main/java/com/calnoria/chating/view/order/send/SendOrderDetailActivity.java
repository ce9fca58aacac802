/*
 * Shows one delivery order, fetched by id, and lets the current user act on it as either buyer or
 * seller. The id arrives as the "orderId" extra, which jumpActivity writes and initIntent reads.
 * Each onResume calls getOrderDetail, which parses the response into the shared orderBean and
 * redraws the views. A switch on the order's status string then picks the title, the colours and
 * which action bars are visible, with UserManager's isSellerPower deciding the role. itemClick
 * routes taps on bound views to dialogs, chat, delivery screens or payment, mostly reading
 * orderBean. Confirming receipt, cancelling or leaving a rating ends in a server call, and
 * successful ones either reload the detail or post RefreshOrderEvent and finish.
 */
package com.calnoria.chating.view.order.send;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.chat.ChatActivity;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.msg.label.PreviewLablePictureActivity;
import com.calnoria.chating.view.order.RefreshOrderEvent;
import com.calnoria.chating.view.order.delivery.DeliveryDetailActivity;
import com.calnoria.chating.view.order.delivery.DeliveryFillActivity;
import com.calnoria.chating.view.order.delivery.data.DeliveryListData;
import com.calnoria.chating.view.order.send.adapter.SendOrderDetailMenuAdapter;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.order.IOrderModel;
import com.calnoria.network.api.order.OrderModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * BaseActivity subclass whose hooks supply the layout, intent parsing and view setup. Order data
 * is loaded from onResume rather than getData, so the screen refetches whenever it returns to the
 * foreground, for instance after the pay, delivery-fill or delivery-detail screens it starts.
 */
public class SendOrderDetailActivity extends BaseActivity {

    @Override
    protected int getContentViewID() {
        // Set inside the layout hook so it takes effect while the base class builds the screen;
        // light mode asks the system for dark status bar icons.
        setStatusBarLightMode(true);
        return R.layout.activity_send_order_detail;
    }

    /**
     * Order id taken from the "orderId" extra. When it is null or empty, onResume skips loading,
     * so the screen keeps its layout defaults and orderBean stays null.
     */
    private String orderId;

    @Override
    protected void initIntent() {
        orderId = getIntent().getStringExtra("orderId");
    }

    /**
     * Toolbar share button. itemClick handles its tap through the iv_right case, which needs
     * orderBean.
     */
    @BindView(R.id.iv_right)
    ImageView tbnSwitch;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.tv_seller_order_details_status)
    TextView statusText;
    @BindView(R.id.tv_seller_pay_status)
    TextView payStatusText;

    @Override
    protected void initView() {
        // Hidden on start, while the share icon is still assigned, so showing the button later
        // only requires a visibility change.
        tbnSwitch.setVisibility(View.GONE);
        tbnSwitch.setImageDrawable(getResources().getDrawable(R.mipmap.icon_share));
    }

    /**
     * Left empty because loading happens in onResume, which also covers returns from the screens
     * this activity launches.
     */
    @Override
    protected void getData() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void unBindListener() {
        // Detaches this activity from the default EventBus when the base class unbinds its
        // listeners.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when an id was passed; each resume issues a fresh request, so returning
        // from payment or delivery screens shows the current status.
        if(!TextUtils.isEmpty(orderId)){
            getOrderDetail();
        }
    }

    @Override
    protected void showEmptyView() {

    }

    /**
     * Horizontal list of ordered dishes, filled by getOrderDetail with a new adapter on every
     * load.
     */
    @BindView(R.id.rv_food_menu)
    RecyclerView recyclerView;
    /**
     * Last order parsed from the server; it is null until the first successful response and is
     * replaced on each reload. The click handlers, the payment intent and receiveSendOrder all
     * read this field.
     */
    private PzOrderBean orderBean;

    /**
     * Requests the order by orderId and, when the response state is 0, rebuilds every
     * order-dependent view. It resets the bottom action bars first and then shows the ones the
     * status and role call for. Both callbacks dismiss the base class loading dialog before doing
     * anything else.
     */
    private void getOrderDetail() {
        Utils.getOrderDetail(orderId , new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // On a network error the failure is only logged; the views keep whatever the last
                // successful load drew.
                hindLoadingDialog();
                MyLog.i("test", "getOrderDetail:" +e.toString());
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getOrderDetail", "onResponse:" + response);
                hindLoadingDialog();
                // A state other than 0 is ignored without any message, so the previous content
                // stays on screen.
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    // Extracts the "data" member of the response as a PzOrderBean. If that yields
                    // null, orderBean becomes null and the null-guarded click cases do nothing.
                    orderBean = JSONUtil.getData("data", response, PzOrderBean.class);
                    if (orderBean != null) {
                        recyclerView.setVisibility(View.VISIBLE);
                        // With no items, or an empty item list, the list is hidden instead of
                        // being given an empty adapter.
                        if (orderBean.omsOrderItemVoList != null && orderBean.omsOrderItemVoList.size() > 0) {
                            recyclerView.setLayoutManager(new LinearLayoutManager(SendOrderDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
                            SendOrderDetailMenuAdapter adapter = new SendOrderDetailMenuAdapter(SendOrderDetailActivity.this, orderBean.omsOrderItemVoList, orderBean);
                            adapter.setHideBuyLayout(true);
                            recyclerView.setAdapter(adapter);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                        }

                        // Receiver name and phone are joined by one space, for example name "A"
                        // and phone "123" give "A 123". The address parts below are concatenated
                        // with no separator.
                        tv_receiverName.setText(orderBean.receiverName + " " + orderBean.receiverPhone);
                        tvAddress.setText(orderBean.receiverProvince + orderBean.receiverCity + orderBean.receiverTown + orderBean.receiverAddress);
                        tvOrderId.setText(orderBean.getId());

                        // Sellers lose the flavour row and the remark row here, but both remark
                        // branches below set ll_beizhu visible again, so in practice only
                        // ll_no_add stays hidden for sellers.
                        if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                            ll_no_add.setVisibility(View.GONE);
                            ll_beizhu.setVisibility(View.GONE);
                        } else {
                            ll_no_add.setVisibility(View.VISIBLE);
                            ll_beizhu.setVisibility(View.VISIBLE);
                        }
                        tv_no_add.setText(Utils.getNoRemarkString(orderBean.flavor));
                        // Item count and total are shown together, for example totalNum 3 gives
                        // 已点菜3份，¥ followed by PriceUtils' rendering of totalMoney.
                        tv_money.setText("已点菜" + orderBean.totalNum + "份，¥" + PriceUtils.formatPrice(orderBean.totalMoney));
                        // TimeUtils converts createDate from its formatWithTime pattern into the
                        // device time zone and renders it with the year-month-day hour:minute
                        // pattern given here.
                        tv_create_time.setText(TimeUtils.getLocalTimeZoneString(TimeUtils.formatWithTime, new SimpleDateFormat("yyyy年MM月dd日 HH:mm"), orderBean.getCreateDate()));
                        payStatusText.setText(orderBean.getPayStatusString(SendOrderDetailActivity.this));

                        // A non-empty evaluate switches the label to the view-rating text and
                        // hides the rating row. The status switch below may set ll_pj_buyer's
                        // visibility again for buyers.
                        if (!TextUtils.isEmpty(orderBean.evaluate)) {
                            tv_pj_buyer.setText("查看评价");
                            ll_pj_buyer.setVisibility(View.GONE);
                        } else {
                            tv_pj_buyer.setText("评价");
                            ll_pj_buyer.setVisibility(View.VISIBLE);
                        }
                        // The remark row is visible in both branches; an empty remark shows 无
                        // instead of hiding the row.
                        if (!TextUtils.isEmpty(orderBean.remark)) {
                            tv_beizhu.setText(orderBean.remark);
                            ll_beizhu.setVisibility(View.VISIBLE);
                        } else {
                            tv_beizhu.setText("无");
                            ll_beizhu.setVisibility(View.VISIBLE);
                        }
                        // Only the exact strings 超喜欢 and 不喜欢 show the rating row with a matching
                        // icon, and any other non-empty value is treated like no rating. The
                        // pronoun depends on role: a buyer whose evaluate is 不喜欢 reads 您的评价是不喜欢, a
                        // seller reads TA的评价是不喜欢, and 超喜欢 adds a trailing ~.
                        if (!TextUtils.isEmpty(orderBean.evaluate)) {
                            String teOrU;
                            if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                                teOrU = "TA";
                            } else {
                                teOrU = "您";
                            }
                            if (orderBean.evaluate.equals("超喜欢")) {
                                tv_remark.setText(teOrU+"的评价是" + orderBean.evaluate + "~");
                                ll_remark.setVisibility(View.VISIBLE);
                                iv_remark.setBackgroundResource(R.mipmap.icon_send_order_like);
                            } else if (orderBean.evaluate.equals("不喜欢")) {
                                tv_remark.setText(teOrU+"的评价是" + orderBean.evaluate);
                                ll_remark.setVisibility(View.VISIBLE);
                                iv_remark.setBackgroundResource(R.mipmap.icon_send_order_nolike);
                            } else {
                                tv_remark.setText("无");
                                ll_remark.setVisibility(View.GONE);
                            }
                        } else {
                            tv_remark.setText("无");
                            ll_remark.setVisibility(View.GONE);
                        }
                        //隐藏底部操作栏
                        ll_cancel_order_buyer_bottom.setVisibility(View.GONE);
                        // These action bars are reset to hidden before the switch so a reload
                        // after a status change does not leave the previous status's bar showing.
                        // ll_has_receive_seller, ll_cancel_seller, ll_confirm_receive, ll_delivery
                        // and view_cancel_middle are not reset here and keep their layout or
                        // previous state.
                        layout_receive.setVisibility(View.GONE);
                        layout_seller_delivery_send.setVisibility(View.GONE);
                        ll_contact_buyer5.setVisibility(View.GONE);
                        ll_delivery_seller.setVisibility(View.GONE);
                        // Clearing the listener means only status "0" leaves layout_pay clickable,
                        // because that case alone assigns a new one below.
                        layout_pay.setOnClickListener(null);

                        // Status codes handled, per the case comments: 0 awaiting payment, 1 paid
                        // and awaiting shipment, 2 shipped, 3 received, 5 cancelled by the
                        // customer, 6 cancelled by the seller, 7 cancelled for non-payment, 8
                        // cancelled because the seller did not ship, 9 completed. Any other code,
                        // such as "4", reaches default and leaves only the reset state.
                        switch (orderBean.status) {
                            case "0"://待付款 可取消订单
                                statusText.setText("待付款");
                                statusText.setTextColor(Color.parseColor("#5F86FF"));
                                // The seller sees the contact-buyer bar and the unpaid amount in
                                // orange, while the buyer sees the amount followed by a go-to-pay
                                // prompt and the cancel bar.
                                if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                                    topTitle.setText("等待买家付款");
                                    ll_contact_buyer5.setVisibility(View.VISIBLE);
                                    tv_pay.setText("待付款¥" + PriceUtils.formatPrice(orderBean.noPaidMoney));
                                    tv_pay.setTextColor(Color.parseColor("#FD7C53"));
                                } else {
                                    topTitle.setText("等待您付款");
                                    tv_pay.setText("待付款¥" + PriceUtils.formatPrice(orderBean.noPaidMoney) + "，去支付");
                                    ll_cancel_order_buyer_bottom.setVisibility(View.VISIBLE);
                                }
                                // The pay row starts payment for the buyer only: a seller's tap
                                // returns at once. Unlike the tv_pay case in itemClick, this
                                // listener does not check noPaidMoney.
                                layout_pay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        boolean isSeller = UserManager.getInstance().getUserInfoNew().isSellerPower();
                                        if (isSeller) {
                                            return;
                                        }
                                        List<MenuCard> checkMenu = new ArrayList<>();
                                        // Only items with noPaidNum above 0 become cards, so an
                                        // order whose items all have noPaidNum 0 sends an empty
                                        // list. Each card carries the unpaid count, title, icon,
                                        // price as a string and the dish's freight.
                                        for (FoodCartInfo info : orderBean.omsOrderItemVoList) {
                                            if (info.noPaidNum>0) {
                                                MenuCard card = new MenuCard();
                                                card.selectNum = info.noPaidNum;
                                                card.title = info.title;
                                                card.icon = info.icon;
                                                card.price = "" + info.price;
                                                card.freight = info.pmsFoodVo.freight;
                                                checkMenu.add(card);
                                            }
                                        }
                                        // The payment screen receives the card list, the shop's
                                        // userId and id, fromOrder set to true and the whole
                                        // order, and it is started from tv_pay's context, which is
                                        // this activity.
                                        Intent intent = new Intent(AndroidApplication.getContext(), PaySendOrderActivity.class);
                                        intent.putExtra("checkMenu", (Serializable) checkMenu);
                                        intent.putExtra("userId", orderBean.umsShopVo.userId);
                                        intent.putExtra("shopId", orderBean.umsShopVo.id);
                                        intent.putExtra("fromOrder", true);
                                        intent.putExtra("orderBean", orderBean);
                                        tv_pay.getContext().startActivity(intent);
                                    }
                                });
                                break;
                            // A seller sees the shipping bar. A buyer sees the cancel bar, whose
                            // tap goes to cancelOrderForBuyer because the status is not "2".
                            case "1"://已付款，可商家发货
                                statusText.setTextColor(Color.parseColor("#FD7C53"));
                                statusText.setText("待发货");
                                tv_pay.setText("已付款¥" + PriceUtils.formatPrice(orderBean.paidMoney));
                                tv_pay.setTextColor(Color.parseColor("#9CA0AB"));
                                if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                                    topTitle.setText("等待您发货");
                                    layout_seller_delivery_send.setVisibility(View.VISIBLE);
                                } else {
                                    topTitle.setText("等待商家发货");
                                    ll_cancel_order_buyer_bottom.setVisibility(View.VISIBLE);
                                }
                                break;
                            // A seller sees the delivery bar. A buyer gets the receive section
                            // with the confirm-receipt button and no rating row, because rating is
                            // offered only after receipt.
                            case "2"://商家已发货，可买家确认收货
                                statusText.setTextColor(Color.parseColor("#5F86FF"));
                                tv_pay.setText("已付款¥" + PriceUtils.formatPrice(orderBean.paidMoney));
                                tv_pay.setTextColor(Color.parseColor("#9CA0AB"));
                                if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                                    ll_delivery_seller.setVisibility(View.VISIBLE);
                                    statusText.setText("已发货");
                                    topTitle.setText("商家已发货");
                                } else {
                                    statusText.setText("待收货");
                                    topTitle.setText("等待您收货");
                                    layout_receive.setVisibility(View.VISIBLE);
                                    ll_confirm_receive.setVisibility(View.VISIBLE);
                                    ll_pj_buyer.setVisibility(View.GONE);
                                }
                                break;
                            // Renders exactly like status "9": the seller gets the received bar,
                            // and the buyer gets the receive section without a confirm button and
                            // with a rating row only while no rating exists.
                            case "3"://已收货，可买家评价
                                statusText.setText("已完成");
                                statusText.setTextColor(Color.parseColor("#5F86FF"));
                                topTitle.setText("已收货");
                                tv_pay.setText("已付款¥" + PriceUtils.formatPrice(orderBean.paidMoney));
                                tv_pay.setTextColor(Color.parseColor("#9CA0AB"));
                                if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                                    ll_has_receive_seller.setVisibility(View.VISIBLE);
                                } else {
                                    layout_receive.setVisibility(View.VISIBLE);
                                    ll_confirm_receive.setVisibility(View.GONE);
                                    if (!TextUtils.isEmpty(orderBean.evaluate)) {
                                        ll_pj_buyer.setVisibility(View.GONE);
                                    } else {
                                        ll_pj_buyer.setVisibility(View.VISIBLE);
                                    }
                                }
                                break;
                            // The cancelled statuses share one shape: the buyer gets the receive
                            // section without confirm or delivery entries, and the seller gets the
                            // cancelled bar. Statuses 5 and 6 differ only in their status text.
                            case "5"://客户已取消
                                statusText.setText("客户已取消");
                                statusText.setTextColor(Color.parseColor("#5F86FF"));
                                topTitle.setText("订单取消");
                                tv_pay.setText("已付款¥" + PriceUtils.formatPrice(orderBean.paidMoney));
                                tv_pay.setTextColor(Color.parseColor("#9CA0AB"));
                                if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                                    ll_cancel_seller.setVisibility(View.VISIBLE);
                                } else {
                                    layout_receive.setVisibility(View.VISIBLE);
                                    ll_confirm_receive.setVisibility(View.GONE);
                                    if (!TextUtils.isEmpty(orderBean.evaluate)) {
                                        ll_pj_buyer.setVisibility(View.GONE);
                                    } else {
                                        ll_pj_buyer.setVisibility(View.VISIBLE);
                                    }
                                    ll_delivery.setVisibility(View.GONE);
                                    view_cancel_middle.setVisibility(View.VISIBLE);
                                }
                                break;
                            case "6":
                                statusText.setText("商家已取消");
                                statusText.setTextColor(Color.parseColor("#5F86FF"));
                                topTitle.setText("订单取消");
                                tv_pay.setText("已付款¥" + PriceUtils.formatPrice(orderBean.paidMoney));
                                tv_pay.setTextColor(Color.parseColor("#9CA0AB"));
                                if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                                    ll_cancel_seller.setVisibility(View.VISIBLE);
                                } else {
                                    layout_receive.setVisibility(View.VISIBLE);
                                    ll_confirm_receive.setVisibility(View.GONE);
                                    if (!TextUtils.isEmpty(orderBean.evaluate)) {
                                        ll_pj_buyer.setVisibility(View.GONE);
                                    } else {
                                        ll_pj_buyer.setVisibility(View.VISIBLE);
                                    }
                                    ll_delivery.setVisibility(View.GONE);
                                    view_cancel_middle.setVisibility(View.VISIBLE);
                                }
                                break;
                            // Unlike 5, 6 and 8, this case ties view_cancel_middle to the rating
                            // row, so the spacer disappears once a rating exists.
                            case "7"://超时未付款，已取消
                                statusText.setText("超时未支付，订单已取消");
                                statusText.setTextColor(Color.parseColor("#5F86FF"));
                                topTitle.setText("订单取消");
                                tv_pay.setText("已付款¥" + PriceUtils.formatPrice(orderBean.paidMoney));
                                tv_pay.setTextColor(Color.parseColor("#9CA0AB"));
                                if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                                    ll_cancel_seller.setVisibility(View.VISIBLE);
                                } else {
                                    layout_receive.setVisibility(View.VISIBLE);
                                    ll_confirm_receive.setVisibility(View.GONE);
                                    if (!TextUtils.isEmpty(orderBean.evaluate)) {
                                        ll_pj_buyer.setVisibility(View.GONE);
                                        view_cancel_middle.setVisibility(View.GONE);
                                    } else {
                                        ll_pj_buyer.setVisibility(View.VISIBLE);
                                        view_cancel_middle.setVisibility(View.VISIBLE);
                                    }
                                    ll_delivery.setVisibility(View.GONE);
                                }
                                break;
                            case "8"://商家超时未发货，已取消
                                statusText.setText("商家超时未发货，已取消");
                                statusText.setTextColor(Color.parseColor("#5F86FF"));
                                topTitle.setText("订单取消");
                                // The paid amount is printed twice, first as paid and then as
                                // refunded; paidMoney rendered as X gives 已付款¥X，已退款¥X.
                                tv_pay.setText("已付款¥" + PriceUtils.formatPrice(orderBean.paidMoney) + "，已退款¥" + PriceUtils.formatPrice(orderBean.paidMoney));
                                tv_pay.setTextColor(Color.parseColor("#9CA0AB"));
                                if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                                    ll_cancel_seller.setVisibility(View.VISIBLE);
                                } else {
                                    layout_receive.setVisibility(View.VISIBLE);
                                    ll_confirm_receive.setVisibility(View.GONE);
                                    if (!TextUtils.isEmpty(orderBean.evaluate)) {
                                        ll_pj_buyer.setVisibility(View.GONE);
                                    } else {
                                        ll_pj_buyer.setVisibility(View.VISIBLE);
                                    }
                                    ll_delivery.setVisibility(View.GONE);
                                    view_cancel_middle.setVisibility(View.VISIBLE);
                                }
                                break;
                            case "9"://已完成
                                statusText.setText("已完成");
                                statusText.setTextColor(Color.parseColor("#5F86FF"));
                                topTitle.setText("已收货");
                                tv_pay.setText("已付款¥" + PriceUtils.formatPrice(orderBean.paidMoney));
                                tv_pay.setTextColor(Color.parseColor("#9CA0AB"));
                                if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                                    ll_has_receive_seller.setVisibility(View.VISIBLE);
                                } else {
                                    layout_receive.setVisibility(View.VISIBLE);
                                    ll_confirm_receive.setVisibility(View.GONE);
                                    if (!TextUtils.isEmpty(orderBean.evaluate)) {
                                        ll_pj_buyer.setVisibility(View.GONE);
                                    } else {
                                        ll_pj_buyer.setVisibility(View.VISIBLE);
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        });

    }

    /**
     * Asks for confirmation and only then calls cancelByBuyer with the order id. On success it
     * toasts, posts RefreshOrderEvent for subscribers and closes the screen. A non-success reply
     * shows the server's message, and a failure or parse error is silently dropped, leaving the
     * dialog closed and the order unchanged on screen.
     */
    private void cancelOrderForBuyer(final PzOrderBean foodOrder) {
        new CustomDialog.Builder(this).setMessage("取消该订单").setNegativeButton("再想想",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        iOrderModel.cancelByBuyer(SendOrderDetailActivity.this, foodOrder.getId(), new AfterRequestSuccessListener<CommonResultData>() {
                            @Override
                            public void success(CommonResultData data) {
                                if (data != null && data.isSuccess()) {
                                    MyLog.i("cancelOrderForBuyer", "cancelOrderForBuyer success");
                                    showToastMessage("订单已取消");
                                    EventBus.getDefault().post(new RefreshOrderEvent());
                                    finish();
                                } else if (data != null) {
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
     * Same confirmation flow as cancelOrderForBuyer, but it calls the cancelByBuyerSend endpoint.
     * itemClick uses this path only when the order's status is "2", meaning already shipped.
     */
    private void cancelByBuyerSend(final PzOrderBean foodOrder) {
        new CustomDialog.Builder(this).setMessage("取消该订单").setNegativeButton("再想想",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        iOrderModel.cancelByBuyerSend(SendOrderDetailActivity.this, foodOrder.getId(), new AfterRequestSuccessListener<CommonResultData>() {
                            @Override
                            public void success(CommonResultData data) {
                                if (data != null && data.isSuccess()) {
                                    MyLog.i("cancelOrderForBuyer", "cancelOrderForBuyer success");
                                    showToastMessage("订单已取消");
                                    EventBus.getDefault().post(new RefreshOrderEvent());
                                    finish();
                                } else if (data != null) {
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
     * Seller-side cancellation with the same dialog and result handling. On success it also posts
     * SomethingChangEvent with code 999 before RefreshOrderEvent.
     */
    private void cancelOrderForSeller(final PzOrderBean foodOrder) {
        new CustomDialog.Builder(this).setMessage("取消该订单").setNegativeButton("再想想",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        iOrderModel.cancelBySeller(SendOrderDetailActivity.this, foodOrder.getId(), new AfterRequestSuccessListener<CommonResultData>() {
                            @Override
                            public void success(CommonResultData data) {
                                if (data != null && data.isSuccess()) {
                                    MyLog.i("cancelBySeller", "cancelBySeller success");
                                    showToastMessage("订单已取消");
                                    EventBus.getDefault().post(new SomethingChangEvent(999, ""));
                                    EventBus.getDefault().post(new RefreshOrderEvent());
                                    finish();
                                } else if (data != null) {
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
     * ButterKnife fills these fields when the activity's views are bound, and getOrderDetail's
     * callback writes into them on each successful load.
     */
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_receiverName)
    TextView tv_receiverName;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_no_add)
    TextView tv_no_add;
    @BindView(R.id.ll_no_add)
    LinearLayout ll_no_add;
    @BindView(R.id.ll_pj_buyer)
    LinearLayout ll_pj_buyer;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_beizhu)
    TextView tv_beizhu;
    @BindView(R.id.iv_remark)
    ImageView iv_remark;
    @BindView(R.id.ll_beizhu)
    LinearLayout ll_beizhu;
    @BindView(R.id.ll_remark)
    LinearLayout ll_remark;
    /**
     * Written only by getTpDelivery, which sets it to the first logistics entry's status or to
     * 暂无物流状态.
     */
    @BindView(R.id.tv_delivery_status)
    TextView tv_delivery_status;
    @BindView(R.id.tv_pj_buyer)
    TextView tv_pj_buyer;
    @BindView(R.id.ll_payType)
    LinearLayout ll_payType;
    @BindView(R.id.tv_payType)
    TextView tv_payType;
    @BindView(R.id.layout_pay)
    LinearLayout layout_pay;
    @BindView(R.id.layout_receive)
    LinearLayout layout_receive;
    @BindView(R.id.layout_seller_delivery_send)
    LinearLayout layout_seller_delivery_send;
    @BindView(R.id.layout_delivery_status)
    LinearLayout layout_delivery_status;
    @BindView(R.id.ll_delivery)
    LinearLayout ll_delivery;
    @BindView(R.id.ll_contact_buyer5)
    LinearLayout ll_contact_buyer5;
    @BindView(R.id.ll_delivery_seller)
    LinearLayout ll_delivery_seller;
    @BindView(R.id.ll_cancel_order_buyer_bottom)
    LinearLayout ll_cancel_order_buyer_bottom;
    @BindView(R.id.ll_cancel_seller)
    LinearLayout ll_cancel_seller;
    @BindView(R.id.ll_has_receive_seller)
    LinearLayout ll_has_receive_seller;
    @BindView(R.id.ll_confirm_receive)
    LinearLayout ll_confirm_receive;
    @BindView(R.id.view_cancel_middle)
    View view_cancel_middle;

    /**
     * One ButterKnife handler for every listed id, dispatched on the tapped view's id. Some cases
     * check orderBean for null and others read it directly, so a tap before the first successful
     * load behaves differently depending on the case.
     */
    @OnClick({R.id.top_plane, R.id.tv_order_id_copy, R.id.tv_address_copy, R.id.ll_pj_buyer,
            R.id.ll_label_seller, R.id.tv_pay, R.id.ll_contact_buyer, R.id.ll_contact_buyer2,
            R.id.ll_contact_buyer3, R.id.ll_contact_buyer4, R.id.ll_contact_buyer5, R.id.iv_right,
            R.id.ll_delivery, R.id.ll_label_seller2, R.id.ll_cancel_contact_seller_buyer, R.id.ll_receive_contact_seller_buyer,
            R.id.ll_seller_cancel,R.id.ll_cancel_order_buyer,R.id.ll_confirm_receive,R.id.ll_delivery_send,
            R.id.ll_delivery_seller2,R.id.ll_delivery_seller3})
    void itemClick(View view) {
        switch (view.getId()) {
            // Both delivery-seller ids open the delivery detail screen; only the second checks
            // that an order has loaded.
            case R.id.ll_delivery_seller3:
                DeliveryDetailActivity.jumpActivity(view.getContext(),orderBean);
                break;
            case R.id.ll_delivery_seller2:
                if(orderBean!=null){
                    DeliveryDetailActivity.jumpActivity(SendOrderDetailActivity.this,orderBean);
                }
                break;
            // Opens the shipping form with the order's id, courier company and tracking number;
            // when that screen closes, onResume reloads the status.
            case R.id.ll_delivery_send:
                DeliveryFillActivity.jumpActivity(this,orderBean.id,orderBean.deliveryCompany,orderBean.deliverySn);
                break;
            // Receipt needs an explicit confirmation; the positive button calls receiveSendOrder,
            // which also opens the rating dialog when it succeeds.
            case R.id.ll_confirm_receive:
                if(orderBean!=null){
                    new CustomDialog.Builder(SendOrderDetailActivity.this).setMessage("是否确认收货？").setNegativeButton("再想想"
                            , new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface
                                                    dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("确认收货", new
                            DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface
                                                            dialog, int which) {
                                    dialog.dismiss();
                                    receiveSendOrder();
                                }
                            }).create().show();
                }
                break;
            // A shipped order (status "2") uses the cancelByBuyerSend endpoint, and every other
            // status uses cancelByBuyer; for example "0" or "1" goes to cancelOrderForBuyer.
            case R.id.ll_cancel_order_buyer:
                if(orderBean.status.equals("2")){
                    //买家取消已发货订单
                    cancelByBuyerSend(orderBean);
                }else{
                    cancelOrderForBuyer(orderBean);
                }
                break;
            case R.id.ll_seller_cancel:
                cancelOrderForSeller(orderBean);
                break;
            case R.id.ll_delivery:
                if(orderBean!=null){
                    DeliveryDetailActivity.jumpActivity(SendOrderDetailActivity.this,orderBean);
                }
                break;
            // Both label ids open the buyer's label pictures, keyed by the buyer's userId.
            case R.id.ll_label_seller2:
            case R.id.ll_label_seller:
                PreviewLablePictureActivity.jumpActivity(view.getContext(), orderBean.buyer.userId);
                break;
            // Ratings can be given once: an existing evaluate only triggers the already-rated
            // toast, otherwise the rating dialog opens.
            case R.id.ll_pj_buyer:
                if(orderBean==null){
                    return;
                }
                if (!TextUtils.isEmpty(orderBean.evaluate)) {
                    ToastUtils.showToast(ll_pj_buyer.getContext(), "已评价");
                } else {
                    showSendOrderRemarkDialog();
                }
                break;
            // Buyer-side contact buttons open a chat with the shop owner, using the shop's userVo
            // id and nickname.
            case R.id.ll_cancel_contact_seller_buyer:
            case R.id.ll_receive_contact_seller_buyer:
                if(orderBean != null){
                    ChatActivity.jumpChatActivity(SendOrderDetailActivity.this,orderBean.umsShopVo.userVo.userId ,
                            orderBean.umsShopVo.userVo.nickName);
                }
                break;
            // All five seller-side contact ids open a chat with the order's buyer.
            case R.id.ll_contact_buyer:
            case R.id.ll_contact_buyer2:
            case R.id.ll_contact_buyer3:
            case R.id.ll_contact_buyer4:
            case R.id.ll_contact_buyer5:
                ChatActivity.jumpChatActivity(view.getContext(), orderBean.buyer.userId, orderBean.buyer.nickName);
                break;
            // Packs the current order into a ShareModel with entity type "42" and hands it to
            // Navigator's share page.
            case R.id.iv_right:
                ShareModel model = new ShareModel();
                model.orderBean = orderBean;
                model.entityType = String.valueOf(42);
                new Navigator().navigateToSharePage(
                        this, model, null);
                break;
            case R.id.top_plane:
                onBackPressed();
                break;
            // Copies a two-line text, name and phone on the first line and the joined address on
            // the second, to the system clipboard.
            case R.id.tv_address_copy:
                if (orderBean != null) {
                    String address = orderBean.receiverName + " " + orderBean.receiverPhone + "\n" + orderBean.receiverProvince + orderBean.receiverCity + orderBean.receiverTown + orderBean.receiverAddress;
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(address);
                    showToastMessage("复制成功");
                }
                break;
            case R.id.tv_order_id_copy:
                if (orderBean != null) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(orderBean.getId());
                    showToastMessage("复制成功");
                }
                break;
            // Same payment launch as the layout_pay listener, but it also returns when noPaidMoney
            // is 0 or less, so a fully paid order does nothing. It is not limited to status "0",
            // because tv_pay is always bound to this handler.
            case R.id.tv_pay:
                boolean isSeller = UserManager.getInstance().getUserInfoNew().isSellerPower();
                if (isSeller || orderBean.noPaidMoney <= 0) {
                    return;
                }
                List<MenuCard> checkMenu = new ArrayList<>();
                for (FoodCartInfo info : orderBean.omsOrderItemVoList) {
                    if (info.noPaidNum>0) {
                        MenuCard card = new MenuCard();
                        card.selectNum = info.noPaidNum;
                        card.title = info.title;
                        card.icon = info.icon;
                        card.price = "" + info.price;
                        card.freight = info.pmsFoodVo.freight;
                        checkMenu.add(card);
                    }
                }
                Intent intent = new Intent(AndroidApplication.getContext(), PaySendOrderActivity.class);
                intent.putExtra("checkMenu", (Serializable) checkMenu);
                intent.putExtra("userId", orderBean.umsShopVo.userId);
                intent.putExtra("shopId", orderBean.umsShopVo.id);
                intent.putExtra("fromOrder", true);
                intent.putExtra("orderBean", orderBean);
                tv_pay.getContext().startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Model used by the three cancel methods for their server calls.
     */
    private IOrderModel iOrderModel = new OrderModel();
    /**
     * Separate OrderModel instance used only by getTpDelivery.
     */
    private final IOrderModel iCommonShopModel = new OrderModel();

    /**
     * Looks up logistics for an order and tracking number and shows the first returned entry's
     * status. A null result or an empty list shows 暂无物流状态, while a failure or parse error leaves
     * the text unchanged.
     */
    public void getTpDelivery(Context context, String orderId, String deliverySn) {
        iCommonShopModel.getTpDelivery(context, orderId, deliverySn, new AfterRequestSuccessListener<DeliveryListData>() {
            @Override
            public void success(DeliveryListData data) {
                if (data != null && data.data != null) {
                    if (data.data.size() > 0) {
                        tv_delivery_status.setText(data.data.get(0).status);
                    } else {
                        tv_delivery_status.setText("暂无物流状态");
                    }
                } else {
                    tv_delivery_status.setText("暂无物流状态");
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

    /**
     * Sends the confirm-receipt request for the loaded order. On state 0 it toasts, reloads the
     * detail so the buyer view switches to the received layout, posts RefreshOrderEvent and opens
     * the rating dialog. Network errors and other states are ignored.
     */
    private void receiveSendOrder(){
        Utils.receiveSendOrder(orderBean.id, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    showToastMessage("确认收货成功");
                    getOrderDetail();
                    EventBus.getDefault().post(new RefreshOrderEvent());
                    showSendOrderRemarkDialog();
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * Opens the rating dialog for orderId, the intent's id rather than orderBean.id. Its callback
     * reloads the detail whatever the boolean result is, so the rating row and text update after
     * the dialog reports back.
     */
    public void showSendOrderRemarkDialog() {
        SendOrderRemarkDialog createGroupFragment = new SendOrderRemarkDialog();
        createGroupFragment.setData(orderId);
        createGroupFragment.setOnItemClickListener(new SendOrderRemarkDialog.OnItemClickListener() {
            @Override
            public void onRemarkSendOrder(boolean result) {
                getOrderDetail();
            }
        });
        createGroupFragment.show(getSupportFragmentManager(), "SendOrderRemarkDialog");
    }

    /**
     * Starts this screen for one order id. FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity
     * context, such as the application context.
     */
    public static void jumpActivity(Context context, String  orderId) {
        Intent intent = new Intent(context, SendOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
