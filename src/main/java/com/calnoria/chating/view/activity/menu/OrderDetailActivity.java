/*
 * Shows one order's details and acts on it. initIntent reads the order id, and initView uses it to
 * request the order detail. A successful response is parsed into orderBean, which then fills the
 * shop, time, note and flavor views. The same response starts two more requests: a sub-order item
 * request, which may open a dish list dialog, and a QR code request, whose image is loaded into
 * the QR view. The order's type, isGrade, status, memberStatus and noPaidMoney values choose the
 * status text and which of the pay, add-dish and cancel buttons appear. The page title then copies
 * that text. Clicks on share, shop, location, pay, add dishes and cancel all read the shared
 * orderBean field, which stays null until the detail response has been parsed.
 */
package com.calnoria.chating.view.activity.menu;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.DistanceUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.order.OrderDetailMenuAdapter;
import com.calnoria.chating.view.fragment.location.goRoadSelectDiaglotFragment;
import com.calnoria.chating.view.order.dialog.MenuListDialog;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.index.model.IIndexModel;
import com.calnoria.network.api.index.model.IndexModel;
import com.calnoria.network.api.order.IOrderModel;
import com.calnoria.network.api.order.OrderModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 订单详情页
 */

public class OrderDetailActivity extends BaseActivity {
    /**
     * Static, so every instance of this activity shares one IndexModel. Only getQRCode uses it.
     */
    private static IIndexModel iIndexModel = new IndexModel();
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_diancai)
    TextView tv_diancai;
    @BindView(R.id.tv_qrcode_id)
    TextView tv_qrcode_id;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_teast)
    TextView tv_teast;
    @BindView(R.id.tv_no_add)
    TextView tv_no_add;
    @BindView(R.id.tv_endDate)
    TextView tv_endDate;
    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;
    @BindView(R.id.tv_cancel_order_buyer)
    TextView tv_cancel_order_buyer;
    @BindView(R.id.iv_qrcode_used)
    ImageView iv_qrcode_used;
    @BindView(R.id.layout_qrcode)
    LinearLayout layout_qrcode;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance_num)
    TextView tvDistanceNum;
    @BindView(R.id.rv_food_menu)
    RecyclerView recyclerView;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.tv_seller_pay_status)
    TextView payStatusText;
    @BindView(R.id.tv_seller_order_details_status)
    TextView statusText;
    @BindView(R.id.tv_seller_time)
    TextView timeText;
    @BindView(R.id.tv_num)
    TextView numText;
    @BindView(R.id.iv_right)
    ImageView tbnSwitch;

    /**
     * Per-instance order model. Only the confirm button of the cancel dialog uses it, through
     * cancelByBuyer.
     */
    private IOrderModel iOrderModel = new OrderModel();
    /**
     * Set in initIntent from the "orderId" extra, before initView runs. The detail request, the
     * sub-order request and the QR scene string all use it.
     */
    private String orderId;
    /**
     * Null until getOrderDetail parses a successful response. The share, shop and location click
     * branches read it, and so does getQRCode. Only the shop and location branches check it for
     * null.
     */
    private PzOrderBean orderBean;

    @Override
    protected int getContentViewID() {
        // Turns on the light status bar mode as a side effect, before handing back the layout
        // resource.
        setStatusBarLightMode(true);
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initIntent() {
        // Null when the intent carries no "orderId" extra. In that case initView makes no request,
        // and orderBean stays null.
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void initView() {
        // The right-hand toolbar icon is shown with the share drawable. itemClick handles its
        // clicks under R.id.iv_right.
        tbnSwitch.setVisibility(View.VISIBLE);
        tbnSwitch.setImageDrawable(getResources().getDrawable(R.mipmap.icon_share));
        // An empty or null id skips the request, so every view keeps its layout state and
        // orderBean is never set.
        if (!TextUtils.isEmpty(orderId)) {
            getOrderDetail();
        }
    }

    /**
     * Left empty. The detail request starts from initView instead, and there is no separate
     * empty-state view to toggle here.
     */
    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void unBindListener() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * @description 子订单菜品列表
     */
    private void subOrderItem() {
        // Requests the order's item list again by orderId. getOrderDetail calls it after a bean
        // has been parsed. Errors are only logged, so a failure shows nothing to the user.
        Utils.subOrderItem(orderId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("subOrderItem", "subOrderItem:" + e.toString());
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("subOrderItem", "onResponse:" + response);
                // The envelope state is checked first. Only a state of 0 hands the raw response to
                // the task, and the task checks its own "code" field a second time.
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    // The task receives the response through start(response), so inside
                    // doInBackground the whole JSON text is strings[0].
                    MyAsyncTask.newBuilder()
                            .setDoInBackground(new IDoInBackground<String, Void, List<PzOrderBean>>() {
                                @Override
                                public List<PzOrderBean> doInBackground(IPublishProgress<Void> iPublishProgress, String... strings) {
                                    // A "code" other than 0 returns null. onPostExecute treats
                                    // null the same as an empty list and opens no dialog.
                                    int code = Utils.getIntStr(JSONUtil.getJSONString("code", strings[0]));
                                    if (code == 0) {
                                        // The list is read from the "omsOrderItemVoList" key
                                        // inside the "data" object, and each element is mapped to
                                        // PzOrderBean.
                                        return JSONUtil.getList("omsOrderItemVoList", JSONUtil.getJSONString("data", strings[0]), PzOrderBean.class);
                                    }
                                    return null;
                                }
                            })
                            .setPostExecute(new IPostExecute<List<PzOrderBean>>() {
                                @Override
                                public void onPostExecute(List<PzOrderBean> pzOrderBeanList) {
                                    // A dialog appears only for a non-empty list. It is shown
                                    // under the fragment tag "pzPlay", so each successful detail
                                    // load can add one such dialog.
                                    if (pzOrderBeanList != null && pzOrderBeanList.size() > 0) {
                                        MenuListDialog menuListDialog = new MenuListDialog();
                                        menuListDialog.setData(pzOrderBeanList);
                                        menuListDialog.show(getSupportFragmentManager(), "pzPlay");
                                    }
                                }
                            }).setViewActive(() -> {
                        // Gives the task the activity's thisViewActive() result as its check for
                        // whether the view is still active.
                        return thisViewActive();
                    }).start(response);
                }
            }
        });
    }

    /**
     * @description 订单详情
     */
    private void getOrderDetail() {
        // Loads the order by orderId and fills the page in one pass inside onResponse. No loading
        // dialog is shown in this method, but one is hidden on both the error and the response
        // paths.
        Utils.getOrderDetail(orderId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hindLoadingDialog();
                MyLog.i("test", "getOrderDetail:" + e.toString());
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getOrderDetail", "onResponse:" + response);
                hindLoadingDialog();
                // A state other than 0 leaves orderBean and every view untouched.
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    // orderBean is overwritten even when parsing yields null. A later share click
                    // would then pass a null bean to ShareModel.
                    orderBean = JSONUtil.getData("data", response, PzOrderBean.class);
                    // Once the bean is parsed, the sub-order item request and the QR request start
                    // before any view is filled. getQRCode reads orderBean.getSellerId(), so it
                    // must run after this assignment.
                    if (orderBean != null) {
                        // 子订单菜品列表
                        subOrderItem();
                        // 显示二维码
                        getQRCode(OrderDetailActivity.this);

                        // 订单详细列表
                        recyclerView.setVisibility(View.VISIBLE);
                        // The list is shown as a horizontal row, and the adapter's buy layout is
                        // hidden. A null or empty item list hides the RecyclerView again, right
                        // after it was made visible.
                        if (orderBean.omsOrderItemVoList != null && orderBean.omsOrderItemVoList.size() > 0) {
                            recyclerView.setLayoutManager(new LinearLayoutManager(OrderDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
                            OrderDetailMenuAdapter orderDetailMenuAdapter = new OrderDetailMenuAdapter(OrderDetailActivity.this, orderBean.omsOrderItemVoList, orderBean);
                            orderDetailMenuAdapter.setHideBuyLayout(true);
                            recyclerView.setAdapter(orderDetailMenuAdapter);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                        }

                        // 商户信息
                        if (orderBean.umsShopVo != null) {
                            tv_shop_name.setText(orderBean.umsShopVo.name);

                            // A reRate of 0 hides the discount label. Any other value is
                            // multiplied by 100 and printed with Java's default number text after
                            // "折扣 ", followed by "%".
                            if (orderBean.getUmsShopVo().reRate == 0) {
                                tvDiscount.setVisibility(View.GONE);
                            } else {
                                tvDiscount.setVisibility(View.VISIBLE);
                                tvDiscount.setText("折扣 " + (orderBean.getUmsShopVo().reRate) * 100 + "%");
                            }

                            // Address and distance are filled only when province is non-empty.
                            // With an empty province both views keep their layout text. The
                            // address joins province, city, town and address with no separators.
                            if (!TextUtils.isEmpty(orderBean.getUmsShopVo().province)) {
                                tvAddress.setText("地址：" + orderBean.getUmsShopVo().province + "" + orderBean.getUmsShopVo().city + "" + orderBean.getUmsShopVo().town + orderBean.getUmsShopVo().address);

                                // The distance is treated as meters. Above 1000 it is split into
                                // whole kilometers and the remainder. For 2350: num is 2 and
                                // remainder is 350, and 350/10 gives 35, so the text is "2.35公里".
                                // For 3050: the remainder 50 is below 100, so the text is "3公里".
                                // Exactly 1000 falls into the meter branch and shows "1000米".
                                long distance = DistanceUtils.getDistance(tvAddress.getContext(), orderBean.getUmsShopVo().longitude, orderBean.getUmsShopVo().latitude);
                                if (distance > 1000) {
                                    long num = distance / 1000;
                                    long remainder = distance % 1000;
                                    if (remainder >= 100) {
                                        // Integer division keeps the first two digits of the
                                        // remainder. For example, 1905 shows "1.90公里".
                                        tvDistanceNum.setText(num + "." + remainder / 10 + "公里");
                                    } else {
                                        tvDistanceNum.setText(num + "公里");
                                    }
                                } else {
                                    // distance is a long, so the test is true for 0 and up, which
                                    // gives "0米" and so on, and false for any negative value,
                                    // which shows "--".
                                    if (distance > -0.01) {
                                        tvDistanceNum.setText(distance + "米");
                                    } else {
                                        tvDistanceNum.setText("--");
                                    }
                                }
                            }
                        }

                        // 订单号
                        tvOrderId.setText(orderBean.getId());
                        // The same order id is shown both in the header and under the QR code.
                        tv_qrcode_id.setText(orderBean.getId());

                        // 客数
                        numText.setText(orderBean.personNum + "人");

                        // 就餐时间
                        if (!TextUtils.isEmpty(orderBean.getStartDate())) {
                            // A non-empty start date shows the range that TimeUtils builds from
                            // the start and end dates. The + "" turns that result into a String.
                            // Without a start date the text is cleared.
                            timeText.setText(TimeUtils.getIssueTimeDuring(orderBean.getStartDate(), orderBean.getEndDate()) + "");
                        } else {
                            timeText.setText("");
                        }

                        // 订单创建时间
                        tv_create_time.setText(orderBean.getCreateDate());

                        // 支付状态
                        payStatusText.setText(orderBean.getPayStatusString(OrderDetailActivity.this));

                        // 订单过期时间
                        tv_endDate.setText("截止时间：" + orderBean.getEndDate());

                        // 备注
                        if (!TextUtils.isEmpty(orderBean.remark)) {
                            tv_remark.setText(orderBean.remark);
                        } else {
                            tv_remark.setText("暂无备注");
                        }

                        // 口味
                        tv_teast.setText(Utils.getRemarkString(orderBean.flavor));
                        // The one flavor value fills two labels, one through getRemarkString and
                        // one through getNoRemarkString.
                        tv_no_add.setText(Utils.getNoRemarkString(orderBean.flavor));

                        // The status text is chosen by type: "1", "3" or "0". With any other type
                        // statusText keeps its current text, and the title below copies it. type,
                        // status and memberStatus are compared by calling equals or switch on the
                        // field itself, so each must be non-null here.
                        if (orderBean.type.equals("1")) {
                            // Graded type-"1" orders. Only statuses "0", "1" and "8" show the
                            // cancel button and switch to the accent color. The other listed
                            // statuses only change the text. A status not listed leaves the text
                            // as it was.
                            if (orderBean.isGrade) {
                                switch (orderBean.status) {
                                    case "0":
                                        tv_cancel_order_buyer.setVisibility(View.VISIBLE);
                                        statusText.setText("拼桌邀约中");
                                        statusText.setTextColor(Color.parseColor("#FD7C53"));
                                        break;
                                    case "1":
                                        tv_cancel_order_buyer.setVisibility(View.VISIBLE);
                                        statusText.setText("拼桌邀约中");
                                        statusText.setTextColor(Color.parseColor("#FD7C53"));
                                        break;
                                    case "2":
                                        statusText.setText("拼桌已完成");
                                        break;
                                    case "3":
                                        statusText.setText("拼桌已完成");
                                        break;
                                    case "4":
                                        statusText.setText("美食家未到店评级");
                                        break;
                                    case "5":
                                        statusText.setText("美食家已取消评级");
                                        break;
                                    case "6":
                                        statusText.setText("商家已取消评级");
                                        break;
                                    case "7":
                                        statusText.setText("美食家未按预约时间评级");
                                        break;
                                    case "8":
                                        tv_cancel_order_buyer.setVisibility(View.VISIBLE);
                                        statusText.setText("商家审核中");
                                        statusText.setTextColor(Color.parseColor("#FD7C53"));
                                        break;
                                    case "9":
                                        statusText.setText("商家已拒绝评级");
                                        break;
                                    case "10":
                                        statusText.setText("商家超时未操作，评级已取消");
                                        break;
                                }
                            } else {
                                // Non-graded type-"1" orders. noPaidMoney above 0 overrides the
                                // normal text with "待付款订单". For status "2" with noPaidMoney of 30,
                                // only the pay button appears. Statuses "0" and "1" also show the
                                // add-dish and cancel buttons.
                                switch (orderBean.status) {
                                    case "0":
                                        // For status "0" the cancel button shows whether or not
                                        // money is unpaid. For status "1" it shows only when
                                        // noPaidMoney is above 0.
                                        tv_cancel_order_buyer.setVisibility(View.VISIBLE);
                                        // 当前是否存在尚未支付的订单
                                        if (orderBean.noPaidMoney > 0) {
                                            statusText.setText("待付款订单");
                                            tv_pay.setVisibility(View.VISIBLE);
                                            tv_diancai.setVisibility(View.VISIBLE);
                                            tv_cancel_order_buyer.setVisibility(View.VISIBLE);
                                        } else {
                                            statusText.setText("拼桌邀约中");
                                        }
                                        statusText.setTextColor(Color.parseColor("#FD7C53"));
                                        break;
                                    case "1":
                                        if (orderBean.noPaidMoney > 0) {
                                            statusText.setText("待付款订单");
                                            tv_pay.setVisibility(View.VISIBLE);
                                            tv_diancai.setVisibility(View.VISIBLE);
                                            tv_cancel_order_buyer.setVisibility(View.VISIBLE);
                                        } else {
                                            statusText.setText("拼桌邀约中");
                                        }
                                        statusText.setTextColor(Color.parseColor("#FD7C53"));
                                        break;
                                    case "2":
                                        // 当前是否存在尚未支付的订单
                                        if (orderBean.noPaidMoney > 0) {
                                            statusText.setText("待付款订单");
                                            statusText.setTextColor(Color.parseColor("#FD7C53"));
                                            tv_pay.setVisibility(View.VISIBLE);

                                        } else {
                                            statusText.setText("拼桌已完成");
                                        }
                                        break;
                                    case "5":
                                        statusText.setText("已撤销拼桌");
                                        break;
                                    case "6":
                                        statusText.setText("商家已取消");
                                        break;
                                    case "7":
                                        statusText.setText("超时未支付");
                                        break;
                                }
                            }
                        } else if (orderBean.type.equals("3")) {
                            // Type "3" orders enter the status switch only when memberStatus is
                            // "0" or ends with "1" (for example "1" or "11"). memberStatus values
                            // "2" to "5" map to fixed texts and ignore status. Any other
                            // memberStatus leaves the text unchanged.
                            if (orderBean.memberStatus.equals("0") || orderBean.memberStatus.endsWith("1")) {
                                if (orderBean.isGrade) {
                                    // Graded type-"3" orders. Among the listed statuses, only
                                    // status "1" with a memberStatus other than "0" shows the
                                    // cancel button. No branch here changes the text color.
                                    switch (orderBean.status) {
                                        case "0":
                                            if (orderBean.memberStatus.equals("0")) {
                                                statusText.setText("拼桌申请中");
                                            } else {
                                                statusText.setText("已加入拼桌");
                                            }
                                            break;
                                        case "1":
                                            if (orderBean.memberStatus.equals("0")) {
                                                statusText.setText("拼桌申请中");
                                            } else {
                                                statusText.setText("拼桌申请中");
                                                tv_cancel_order_buyer.setVisibility(View.VISIBLE);
                                            }
                                            break;
                                        case "2":
                                            statusText.setText("拼桌已完成");
                                            break;
                                        case "3":
                                            statusText.setText("拼桌已完成");
                                            break;
                                        case "5":
                                            statusText.setText("美食家已取消评级");
                                            break;
                                        case "6":
                                            statusText.setText("商家已取消评级");
                                            break;
                                        case "7":
                                            statusText.setText("美食家未按预约时间评级");
                                            break;
                                        case "4":
                                            // Status "4" depends on the logged-in user rather than
                                            // on the order. The isPassFoodCat() flag of
                                            // UserManager's current user info picks between the
                                            // two texts.
                                            if (UserManager.getInstance().getUserInfoNew().isPassFoodCat()) {
                                                statusText.setText("美食家未到店评级");
                                            } else {
                                                statusText.setText("拼桌已完成");
                                            }
                                            break;
                                        case "8":
                                            if (orderBean.memberStatus.equals("0")) {
                                                statusText.setText("拼桌申请中");
                                            } else {
                                                statusText.setText("已加入拼桌");
                                            }
                                            break;
                                        case "9":
                                            statusText.setText("商家已拒绝评级");
                                            break;
                                        case "10":
                                            statusText.setText("商家超时未操作，评级已取消");
                                            break;
                                    }
                                } else {
                                    // Non-graded type-"3" orders. A memberStatus of "0" shows
                                    // "拼桌申请中" even when money is unpaid. The unpaid check and its
                                    // pay, add-dish and cancel buttons apply only to other member
                                    // states.
                                    switch (orderBean.status) {
                                        case "0":
                                            if (orderBean.memberStatus.equals("0")) {
                                                statusText.setText("拼桌申请中");
                                            } else {
                                                // 当前订单有未支付订单
                                                if (orderBean.noPaidMoney > 0) {
                                                    statusText.setText("待付款订单");
                                                    tv_pay.setVisibility(View.VISIBLE);
                                                    tv_diancai.setVisibility(View.VISIBLE);
                                                    tv_cancel_order_buyer.setVisibility(View.VISIBLE);
                                                } else {
                                                    statusText.setText("已加入拼桌");
                                                }
                                            }
                                            statusText.setTextColor(Color.parseColor("#FD7C53"));
                                            break;
                                        case "1":
                                            if (orderBean.memberStatus.equals("0")) {
                                                statusText.setText("拼桌申请中");
                                            } else {
                                                if (orderBean.noPaidMoney > 0) {
                                                    statusText.setText("待付款订单");
                                                    tv_pay.setVisibility(View.VISIBLE);
                                                    tv_diancai.setVisibility(View.VISIBLE);
                                                    tv_cancel_order_buyer.setVisibility(View.VISIBLE);
                                                } else {
                                                    statusText.setText("已加入拼桌");
                                                }
                                            }
                                            statusText.setTextColor(Color.parseColor("#FD7C53"));
                                            break;
                                        case "2":
                                            // 当前是否存在尚未支付的订单
                                            if (orderBean.noPaidMoney > 0) {
                                                statusText.setText("待付款订单");
                                                statusText.setTextColor(Color.parseColor("#FD7C53"));
                                                tv_pay.setVisibility(View.VISIBLE);
                                            } else {
                                                statusText.setText("拼桌已完成");
                                            }
                                            break;
                                        case "5":
                                            statusText.setText("发起人已撤销");
                                            break;
                                        case "6":
                                            statusText.setText("商家已取消");
                                            break;
                                        case "7":
                                            statusText.setText("超时未支付");
                                            break;
                                    }
                                }
                            } else if (orderBean.memberStatus.equals("2")) {
                                statusText.setText("已被拒绝拼桌");
                            } else if (orderBean.memberStatus.equals("3")) {
                                statusText.setText("已退出拼桌");
                            } else if (orderBean.memberStatus.equals("4")) {
                                statusText.setText("已被移除拼桌");
                            } else if (orderBean.memberStatus.equals("5")) {
                                statusText.setText("超时未处理");
                            }
                        } else if (orderBean.type.equals("0")) {
                            orderBean.sendType.equals("0");

                            // Type "0" orders. Statuses "0" and "1" always show the add-dish and
                            // cancel buttons, and only unpaid money adds the pay button. Status
                            // "1" with nothing unpaid uses a second color, "#5F86FF", instead of
                            // the accent color.
                            switch (orderBean.status) {
                                case "0":
                                    if (orderBean.noPaidMoney > 0) {
                                        statusText.setText("待付款订单");
                                        tv_pay.setVisibility(View.VISIBLE);
                                    } else {
                                        statusText.setText("等待到店用餐");
                                    }
                                    tv_diancai.setVisibility(View.VISIBLE);
                                    tv_cancel_order_buyer.setVisibility(View.VISIBLE);
                                    statusText.setTextColor(Color.parseColor("#FD7C53"));
                                    break;
                                case "1":
                                    if (orderBean.noPaidMoney > 0) {
                                        statusText.setText("待付款订单");
                                        statusText.setTextColor(Color.parseColor("#FD7C53"));
                                        tv_pay.setVisibility(View.VISIBLE);
                                        tv_pay.setVisibility(View.VISIBLE);
                                    } else {
                                        statusText.setText("订单进行中");
                                        statusText.setTextColor(Color.parseColor("#5F86FF"));
                                    }
                                    tv_diancai.setVisibility(View.VISIBLE);
                                    tv_cancel_order_buyer.setVisibility(View.VISIBLE);
                                    break;
                                case "2":
                                    // 当前是否存在尚未支付的订单
                                    if (orderBean.noPaidMoney > 0) {
                                        statusText.setText("待付款订单");
                                        statusText.setTextColor(Color.parseColor("#FD7C53"));
                                        tv_pay.setVisibility(View.VISIBLE);
                                    } else {
                                        statusText.setText("订单已完成");
                                    }
                                    break;
                                case "5":
                                    statusText.setText("用户已取消");
                                    break;
                                case "6":
                                    statusText.setText("商家已取消");
                                    break;
                                case "7":
                                    statusText.setText("超时未支付");
                                    break;
                            }
                        }
                        // The title copies whatever text the status switches left in statusText.
                        // The QR block takes its used style only on the exact text "订单已完成". Within
                        // this method, only a type "0" order with status "2" and noPaidMoney of 0
                        // or less sets that text. Both branches set background, overlay and color,
                        // so a reload fully restyles the block.
                        topTitle.setText(statusText.getText().toString());
                        if (topTitle.getText().toString().equals("订单已完成")) {
                            iv_qrcode_used.setVisibility(View.VISIBLE);
                            layout_qrcode.setBackgroundResource(R.mipmap.img_order_detail_qrcode2);
                            tv_qrcode_id.setTextColor(Color.parseColor("#9CA0AB"));
                        } else {
                            iv_qrcode_used.setVisibility(View.GONE);
                            layout_qrcode.setBackgroundResource(R.mipmap.img_order_detail_qrcode);
                            tv_qrcode_id.setTextColor(Color.parseColor("#5F86FF"));
                        }
                    }
                }
            }
        });
    }

    // 获取订单二维码
    public void getQRCode(Context context) {
        // Requires orderBean to be non-null. getOrderDetail calls this only after its null check.
        // With orderId "A1" and seller id "S9" the scene is "#/shop/order/A1/qr/S9".
        String scene = "#/shop/order/" + orderId + "/qr/" + orderBean.getSellerId();
        iIndexModel.getQRCode(context, scene, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData result) {
                // A null result is ignored. The isDestroyed check returns before loadingWxImg, so
                // no Glide load is started with a destroyed activity.
                if (result != null) {
                    if (isDestroyed()) {
                        return;
                    }
                    if (iv_qrcode != null) {
                        // String.valueOf turns a null data field into the text "null", and that
                        // text is passed on as the image URL.
                        loadingWxImg(String.valueOf(result.data));
                    }
                }
            }

            // Request failure and parse errors are ignored, so the QR view keeps its layout image.
            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String message) {

            }
        });
    }

    // 加载二维码
    private void loadingWxImg(String url) {
        MyLog.i("testResource", "loading wxImg:" + url);
        // Loads the QR image as a Bitmap into a SimpleTarget and sets it directly on iv_qrcode.
        // DiskCacheStrategy.SOURCE keeps the downloaded source data in Glide's disk cache. Load
        // failures are only logged.
        Glide.with(this).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                MyLog.i("testResource", "onResourceReady");
                iv_qrcode.setImageBitmap(resource);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                MyLog.i("testResource", "onLoadFailed");
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                MyLog.i("testResource", "onLoadStarted");
            }
        });
    }

    /**
     * @description 表示取消订单
     */
    private void cancelOrderForBuyer(PzOrderBean foodOrder) {
        // The negative button only dismisses the dialog. The positive button dismisses it and then
        // sends the cancel request for foodOrder.getId(), so foodOrder must be non-null when
        // confirmed.
        new CustomDialog.Builder(OrderDetailActivity.this).setMessage("是否取消订单").setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("确认取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                iOrderModel.cancelByBuyer(OrderDetailActivity.this, foodOrder.getId(), new AfterRequestSuccessListener<CommonResultData>() {
                    @Override
                    public void success(CommonResultData result) {
                        // A null result fails silently. An unsuccessful result shows the server's
                        // message and keeps the page open. Only success shows the toast and the
                        // loading dialog and then finishes the activity.
                        if (result == null || !result.isSuccess()) {
                            if (result != null) {
                                showToastMessage(result.showMsg());
                            }
                            return;
                        }
                        MyLog.i("cancelOrderForBuyer", "cancelOrderForBuyer success");
                        showToastMessage("已取消订单");
                        showLoadingDialog("数据加载中...");
                        finish();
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
     * One ButterKnife handler serves all seven clickable views and dispatches on the view id.
     */
    @OnClick({R.id.top_plane, R.id.iv_right, R.id.ll_merchants_info, R.id.ll_location, R.id.tv_pay, R.id.tv_diancai, R.id.tv_cancel_order_buyer})
    void itemClick(View v) {
        switch (v.getId()) {
            case R.id.top_plane:
                onBackPressed();
                break;
            case R.id.iv_right:
                // 分享
                ShareModel shareModel = new ShareModel();
                shareModel.orderBean = orderBean;
                shareModel.entityType = String.valueOf(42);
                new Navigator().navigateToSharePage(OrderDetailActivity.this, shareModel, null);
                break;
            case R.id.ll_merchants_info:
                if (orderBean != null && orderBean.umsShopVo != null) {
                    // The intent is built from the application context and launched with
                    // FLAG_ACTIVITY_NEW_TASK. It opens the page for the shop owner's userId.
                    Intent intent = UserRecipeActivity.getCallingIntent(AndroidApplication.getContext(), orderBean.umsShopVo.userId, null, true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            case R.id.ll_location:
                if (orderBean != null && orderBean.umsShopVo != null) {
                    // Latitude and longitude are converted with Utils.getDoubleStr and passed in
                    // that order to the route selection dialog, tagged "road".
                    goRoadSelectDiaglotFragment.newInstance(Utils.getDoubleStr(orderBean.umsShopVo.latitude), Utils.getDoubleStr(orderBean.umsShopVo.longitude)).show(getSupportFragmentManager(), "road");
                }
                break;
            case R.id.tv_pay:
                List<MenuCard> payList = new ArrayList<>();
                MenuCard payMenuCard;
                // Uses orderBean without a null check. In this class the pay button is made
                // visible only after orderBean has loaded.
                for (FoodCartInfo foodCartInfo : orderBean.omsOrderItemVoList != null ? orderBean.omsOrderItemVoList : new ArrayList<FoodCartInfo>()) {
                    // Only items with unpaid quantity become cards, and selectNum is the unpaid
                    // count. Items A (noPaidNum 2) and B (noPaidNum 0) give a single card for A
                    // with selectNum 2.
                    if (foodCartInfo.noPaidNum > 0) {
                        payMenuCard = new MenuCard();
                        payMenuCard.selectNum = foodCartInfo.noPaidNum;
                        payMenuCard.title = foodCartInfo.title;
                        payMenuCard.icon = foodCartInfo.icon;
                        payMenuCard.price = foodCartInfo.price + "";
                        payList.add(payMenuCard);
                    }
                }
                // 为未付款的菜品进行支付
                Intent intent1 = new Intent(AndroidApplication.getContext(), BespokenOrderActivity.class);
                // The pay page receives the unpaid cards as a Serializable list, plus the shop
                // owner's userId, the shop id, fromOrder set to true and the whole orderBean.
                // umsShopVo must be non-null here.
                intent1.putExtra("checkMenu", (Serializable) payList);
                intent1.putExtra("userId", orderBean.umsShopVo.userId);
                intent1.putExtra("shopId", orderBean.umsShopVo.id);
                intent1.putExtra("fromOrder", true);
                intent1.putExtra("orderBean", orderBean);
                // Started from tv_pay's context rather than through the activity's own
                // startActivity.
                tv_pay.getContext().startActivity(intent1);
                break;
            case R.id.tv_diancai:
                List<MenuCard> addItemList = new ArrayList<>();
                MenuCard addMenuCard;
                for (FoodCartInfo foodCartInfo : orderBean.omsOrderItemVoList != null ? orderBean.omsOrderItemVoList : new ArrayList<FoodCartInfo>()) {
                    // Unlike the pay branch, every item is copied, and selectNum takes the full
                    // ordered num rather than the unpaid count.
                    addMenuCard = new MenuCard();
                    addMenuCard.selectNum = foodCartInfo.num;
                    addMenuCard.title = foodCartInfo.title;
                    addMenuCard.icon = foodCartInfo.icon;
                    addMenuCard.price = foodCartInfo.price + "";
                    addItemList.add(addMenuCard);
                }
                // Requires orderBean and its umsShopVo to be loaded. The order id and the copied
                // item list go to the recipe page so it opens in add-to-order mode.
                Intent intent = UserRecipeActivity.getCallingIntentFromOrder(AndroidApplication.getContext(), orderBean.umsShopVo.userId, orderBean.getId(), true, addItemList, orderBean);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                tv_diancai.getContext().startActivity(intent);
                break;
            case R.id.tv_cancel_order_buyer:
                // Passes the current orderBean. The cancel dialog reads its id only after the user
                // confirms.
                cancelOrderForBuyer(orderBean);
                break;
            default:
                break;
        }
    }

    /**
     * The only entry point shown here. It puts the id under the same "orderId" key that initIntent
     * reads, and starts the activity with the caller's context and no NEW_TASK flag.
     */
    public static void jumpActivity(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }
}
