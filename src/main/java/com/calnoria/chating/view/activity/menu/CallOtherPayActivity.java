/*
 * Shows one order that another person is asked to pay. It reads an order id from the launching
 * intent, loads the order through IOrderModel, and fills in the buyer header, amount, status text,
 * item strip and a remaining-time clock. getOrderDetail keeps the reply in orderDetail. The
 * countdown ticks, click handlers and sharing all read that field later, so they only act once a
 * reply has arrived. After each load, startEndCountDownTimerPre rebuilds the countdown, and a
 * payOrderSuccessEvent on the EventBus closes the screen one second later.
 */
package com.calnoria.chating.view.activity.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.chat.reward.ChatRewardActivity;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.issue.IssueFoodOrder;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.MenuFoodOrder;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.pay.PayOrderDialogActivity;
import com.calnoria.chating.tools.GlideTools.GlideCircleTransform;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.TimeUtil;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.menu.BespokenOrderAdapter;
import com.calnoria.network.api.order.IOrderModel;
import com.calnoria.network.api.order.OrderModel;
import com.calnoria.network.api.order.data.OrderDetailData;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallOtherPayActivity extends BaseActivity {

    @Override
    protected int getContentViewID() {
        // Switches the status bar to light mode as a side effect, then hands the layout id back to
        // the base class.
        setStatusBarLightMode(true);
        return R.layout.activity_call_other_pay;
    }

    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_less_time_hour)
    TextView tv_less_time_hour;
    @BindView(R.id.tv_less_time_min)
    TextView tv_less_time_min;
    @BindView(R.id.tv_less_time_second)
    TextView tv_less_time_second;

    @BindView(R.id.tv_shopname)
    TextView tv_shopname;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.my_recycler_view)
    RecyclerView rv_food_menu;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.layout_bottom_my)
    LinearLayout layout_bottom_my;
    @BindView(R.id.layout_bottom_pay)
    LinearLayout layout_bottom_pay;
    @BindView(R.id.tv_bottom_pay)
    TextView tv_bottom_pay;


    /**
     * Order id taken from the "orderId" extra; when it is empty or missing, getOrderDetail sends
     * no request at all.
     */
    private    String orderId;
    /**
     * Last loaded order; it stays null until the first successful reply, which is why onClick
     * checks it before use.
     */
    private OrderDetailData.OrderDetail orderDetail;

    @Override
    protected void initIntent() {

        orderId = getIntent().getStringExtra("orderId");

    }

    /**
     * Replaced on every startEndCountDownTimerPre call, which cancels the previous instance first,
     * so only one timer updates the clock views.
     */
    CountDownTimer countEndDownTimer;
    private IOrderModel iOrderModel = new OrderModel();

    @Override
    protected void initView() {
        // Registered here so payOrderSuccessEvent receives events; it is unregistered in onDestroy
        // and in unBindListener.
        EventBus.getDefault().register(this);
        topTitle.setText("代付详情");
        getOrderDetail();
    }

    @Override
    protected void getData() {

    }
    private void getOrderDetail() {

        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        // The reply arrives through this listener; failure and parsing errors are ignored, so the
        // views keep whatever the layout already shows.
        iOrderModel.getOrderDetailByBuyer(this, orderId, new AfterRequestSuccessListener<OrderDetailData>() {
            @Override
            public void success(OrderDetailData data) {
                if (data != null) {
                    if (data.isSuccess()) {
                        if (data.data != null) {
                            orderDetail = data.data;
                            // The buyer is needed for the name, the avatar and the owner check
                            // below, so an order without one stops rendering here, although it is
                            // still kept in orderDetail.
                            if (orderDetail == null || orderDetail.buyer == null) {
                                return;
                            }
                            tv_name.setText(orderDetail.buyer.nickName);

                            // The query suffix asks the image host for an 80 px wide resize; the
                            // bitmap is then center-cropped and drawn as a circle.
                            Glide.with(img_head.getContext()).load(orderDetail.buyer.icon + "?x-oss-process=image/resize,w_80,limit_0").asBitmap()
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .transform(new CenterCrop(img_head.getContext()), new GlideCircleTransform(img_head.getContext())).into(img_head);

                            // The unpaid amount wins: a positive noPaidMoney shows the countdown
                            // row, while otherwise a positive paidMoney hides the countdown and
                            // the pay button. When both are zero, neither branch runs and these
                            // views keep their previous state.
                            if (orderDetail.noPaidMoney > 0) {
                                ll_time.setVisibility(View.VISIBLE);
                                tv_money.setText("￥" + orderDetail.noPaidMoney);
                                tv_title.setText("需付款");
                            } else if (orderDetail.paidMoney > 0) {
                                ll_time.setVisibility(View.GONE);
                                tv_money.setText("￥" + orderDetail.paidMoney);
                                tv_title.setText("已付款");
                                tv_bottom_pay.setVisibility(View.GONE);
                                tv_status.setText("订单已支付");
                            }
                            // Only statuses 0, 1 and 2 get an action bar. The pay layout appears
                            // only when nothing is unpaid and the signed-in user is not the buyer;
                            // every other case in these statuses shows layout_bottom_my, and any
                            // other status hides both bars.
                            if (orderDetail.status.equals("0")
                                    || orderDetail.status.equals("1")
                                    || orderDetail.status.equals("2")) {
                                if (orderDetail.noPaidMoney > 0) {
                                    tv_bottom_pay.setText("慷慨付款");

                                } else {
                                    tv_bottom_pay.setText("已付款");
                                }
                                if (!(orderDetail.noPaidMoney > 0)
                                        && !UserManager.getInstance().getUserInfoNew().userId.equals(orderDetail.buyer.userId)) {
                                    layout_bottom_my.setVisibility(View.GONE);
                                    layout_bottom_pay.setVisibility(View.VISIBLE);
                                } else {
                                    layout_bottom_my.setVisibility(View.VISIBLE);
                                    layout_bottom_pay.setVisibility(View.GONE);
                                }
                            } else {
                                layout_bottom_my.setVisibility(View.GONE);
                                layout_bottom_pay.setVisibility(View.GONE);

                            }

                            // The remaining time is computed from the current wall-clock string
                            // and endDate; a result containing "-" is treated as already past and
                            // shows 00:00:00.
                            String remainingTime = TimeUtil.dateDiff(longToTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), orderDetail.endDate);
                            if (remainingTime.contains("-")) {
                                tv_less_time_hour.setText("00");
                                tv_less_time_min.setText("00");
                                tv_less_time_second.setText("00");

                            } else {
                                if (remainingTime.contains(":")) {
                                    int houer = 0;
                                    // A day count before "天" in the first field is folded into
                                    // hours. For example, "1天3:20:05" gives 24*1 + 3 = 27 hours,
                                    // shown as 27, 20, 05, and a single-digit hour such as 7 is
                                    // padded to "07".
                                    if (remainingTime.split(":")[0].contains("天")) {
                                        houer += 24 * Integer.valueOf(remainingTime.split(":")[0].split("天")[0]);
                                        houer += Integer.valueOf(remainingTime.split(":")[0].split("天")[1]);
                                    } else {
                                        houer = Integer.valueOf(remainingTime.split(":")[0]);
                                    }
                                    if (houer < 10) {
                                        tv_less_time_hour.setText("0" + houer);

                                    } else
                                        tv_less_time_hour.setText("" + houer);
                                    tv_less_time_min.setText(remainingTime.split(":")[1]);
                                    tv_less_time_second.setText(remainingTime.split(":")[2]);
                                } else {
                                    // Without a colon the string cannot be split into hour, minute
                                    // and second fields, so zeros are shown instead.
                                    tv_less_time_hour.setText("00");
                                    tv_less_time_min.setText("00");
                                    tv_less_time_second.setText("00");

                                }
                            }
                            // Starts the per-second refresh, which repeats this same computation
                            // on every tick.
                            startEndCountDownTimerPre();
                            // Status 7 is labelled as timed out. For 0, 1 and 2 the label depends
                            // on whether any amount is still unpaid, and it overrides the text set
                            // in the amount branch above.
                            if (orderDetail.status.equals("7")) {
                                tv_status.setText("超时未支付");
                            } else if (orderDetail.status.equals("0")
                                    || orderDetail.status.equals("1")
                                    || orderDetail.status.equals("2")
                                    || orderDetail.status.equals("2")) {
                                if (orderDetail.noPaidMoney > 0) {
                                    tv_status.setText("订单未支付");
                                } else {
                                    tv_status.setText("订单已支付");
                                }
                            }
                            if (orderDetail.umsShopVo != null) {
                                tv_shopname.setText(orderDetail.umsShopVo.name);
                            }

                                // Each order item is copied into a MenuCard, with its price turned
                                // into text, for BespokenOrderAdapter in a horizontal list; when
                                // there are no items the list is hidden.
                                if (orderDetail.omsOrderItemVoList != null && orderDetail.omsOrderItemVoList.size() > 0) {
                                    List<MenuCard> listDatasFoodMenu = new ArrayList<>();

                                    for (FoodCartInfo foodCartInfo : orderDetail.omsOrderItemVoList) {
                                        MenuCard menuCard = new MenuCard();
                                        menuCard.selectNum = foodCartInfo.num;
                                        menuCard.price = foodCartInfo.price + "";
                                        menuCard.title = foodCartInfo.title;
                                        menuCard.icon = foodCartInfo.icon;
                                        listDatasFoodMenu.add(menuCard);
                                    }
                                    rv_food_menu.setLayoutManager(new LinearLayoutManager(CallOtherPayActivity.this, RecyclerView.HORIZONTAL, false));
                                    BespokenOrderAdapter bespokenOrderAdapter = new BespokenOrderAdapter(CallOtherPayActivity.this, listDatasFoodMenu);
                                    rv_food_menu.setAdapter(bespokenOrderAdapter);
                                } else {
                                    rv_food_menu.setVisibility(View.GONE);
                                }

                        }
                    } else {
                        // A reply marked unsuccessful shows its server message; a null reply shows
                        // nothing.
                        showToastMessage(data.showMsg());
                    }
                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String s) {

            }
        });

    }

    /**
     * Ticks every 1000 ms for millisInFuture. Each tick ignores millisUntilFinished and redraws
     * from the wall clock and orderDetail.endDate with the same parsing as getOrderDetail, so it
     * must only be started once orderDetail is set.
     */
    public void startEndCountDownTimer(long millisInFuture) {
        countEndDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The timer can outlive the activity, so ticks after destruction leave the views
                // alone.
                if (isDestroyed()) {
                    return;
                }
                String remainingTime = TimeUtil.dateDiff(longToTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), orderDetail.endDate);
                if (remainingTime.contains("-")) {
                    tv_less_time_hour.setText("00");
                    tv_less_time_min.setText("00");
                    tv_less_time_second.setText("00");

                } else {
                    if (remainingTime.contains(":")) {
                        int houer = 0;
                        if (remainingTime.split(":")[0].contains("天")) {
                            houer += 24 * Integer.valueOf(remainingTime.split(":")[0].split("天")[0]);
                            houer += Integer.valueOf(remainingTime.split(":")[0].split("天")[1]);
                        } else {
                            houer = Integer.valueOf(remainingTime.split(":")[0]);
                        }
                        if (houer < 10) {
                            tv_less_time_hour.setText("0" + houer);

                        } else
                            tv_less_time_hour.setText("" + houer);
                        tv_less_time_min.setText(remainingTime.split(":")[1]);
                        tv_less_time_second.setText(remainingTime.split(":")[2]);
                    } else {
                        tv_less_time_hour.setText("00");
                        tv_less_time_min.setText("00");
                        tv_less_time_second.setText("00");

                    }
                }
            }

            @Override
            public void onFinish() {
                if (isDestroyed()) {
                    return;
                }
                // When the duration runs out, the clock is forced to zeros whatever the last
                // computed value was.
                tv_less_time_hour.setText("00");
                tv_less_time_min.setText("00");
                tv_less_time_second.setText("00");
            }
        };
        countEndDownTimer.start();


    }

    /**
     * Stops any running timer and resets the clock to zeros unless the activity is already
     * destroyed; before any timer exists, the null check simply skips the cancel.
     */
    public void cancelEndTimer() {
        if (countEndDownTimer != null)
            countEndDownTimer.cancel();

        if (isDestroyed()) {
            return;
        }
        tv_less_time_hour.setText("00");
        tv_less_time_min.setText("00");
        tv_less_time_second.setText("00");
    }

    /**
     * Picks the timer length from endDate converted to local time: the remaining milliseconds when
     * the end is ahead, or a fixed 60 s when it has passed. For example, an end 90 minutes away
     * gives 5,400,000 ms. A null date leaves the clock at the zeros set by cancelEndTimer.
     */
    private void startEndCountDownTimerPre() {
        cancelEndTimer();
        Date endDate = TimeUtils.getLocalTimeZoneDate(orderDetail.endDate);
        if (endDate == null) {
            return;
        }
        long endMillis = endDate.getTime();
        long nowMillis = (new Date()).getTime();
        if (endMillis - nowMillis < 0) {
            startEndCountDownTimer(60 * 1000);
        } else {
            startEndCountDownTimer(endMillis - nowMillis);
        }
    }

    @Override
    protected void initListener() {


    }

    /**
     * Formats an epoch-millisecond time with the given pattern in the device's default time zone,
     * creating a new formatter on each call.
     */
    public static String longToTime(long time, String pattern) {

        java.text.SimpleDateFormat formatter =
                new java.text.SimpleDateFormat(pattern);
        return formatter.format(new java.util.Date(time));
    }

    /**
     * Handles the four views wired in CallOtherPayActivity_ViewBinding. Sharing, paying and the
     * reward screen all need a loaded orderDetail, and the pay button also does nothing while
     * noPaidMoney is 0.
     */
    @OnClick({R.id.top_plane, R.id.iv_wx, R.id.iv_reward, R.id.tv_bottom_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_plane: {
                onBackPressed();
                break;
            }
            case R.id.iv_wx: {
                // The shared mini-program path carries the order id and the buyer's invite code,
                // and the buyer's avatar becomes the card image.
                if (orderDetail != null)
                    CallOtherPayActivity.shareWXUMMin(this, "/pages/menu/pendPay?orderId=" + orderDetail.id + "&agentid=" + orderDetail.buyer.inviteCode, "我挑选了一些美味大餐，请你帮我付个款吧~谢啦！", "我挑选了一些美味大餐，请你帮我付个款吧~谢啦！", orderDetail.buyer.icon, SHARE_MEDIA.WEIXIN);
                break;
            }
            case R.id.tv_bottom_pay: {
                if (orderDetail == null || orderDetail.noPaidMoney == 0) {
                    return;
                }
                // Opens the payment dialog for the whole unpaid amount of this order.
                startActivity(PayOrderDialogActivity.getIntent(this, orderDetail.noPaidMoney, orderId));
                break;
            }
            case R.id.iv_reward: {
                // Passes the unpaid amount and end date, together with the order id, to the reward
                // screen.
                if (orderDetail != null)
                    ChatRewardActivity.jumpActivity(this, orderId, orderDetail.noPaidMoney, orderDetail.endDate);
                break;
            }

        }
    }


    /**
     * Only events whose changeValue is "payOrderSuccessEvent" count; the screen then finishes
     * after a 1000 ms delay on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payOrderSuccessEvent(SomethingChangEvent httpResultEvent) {
        if (httpResultEvent.changeValue.equals("payOrderSuccessEvent")) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the countdown so no further ticks run after destruction.
        cancelEndTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void unBindListener() {
        // Removes any sticky IssueFoodOrder and MenuFoodOrder events so they are no longer
        // delivered to subscribers that register later, then unregisters this screen from the bus.
        IssueFoodOrder stickyEventFrendList = EventBus.getDefault().getStickyEvent(IssueFoodOrder.class);
        if (stickyEventFrendList != null) {
            EventBus.getDefault().removeStickyEvent(stickyEventFrendList);
        }
        MenuFoodOrder stickyEventFrendList1 = EventBus.getDefault().getStickyEvent(MenuFoodOrder.class);
        if (stickyEventFrendList1 != null) {
            EventBus.getDefault().removeStickyEvent(stickyEventFrendList1);
        }
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void hindEmptyView() {
    }

    @Override
    protected void showEmptyView() {
    }


    /**
     * Starts this screen for the given order id, which is the only extra the screen reads.
     */
    public static void jumpActivity(Context context, String orderId) {
        Intent intent = new Intent(context, CallOtherPayActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);

    }

    /**
     * payId (the reply of the order's pay request) is not needed: the page loads the order by id.
     */
    public static void jumpActivity(Context context, String orderId, String payId) {
        jumpActivity(context, orderId);
    }


    /**
     * Shares a WeChat mini-program card whose page path, title, description and thumbnail come
     * from the arguments. When ActivityUtils.IsInstanceWeChat reports no WeChat client, a toast is
     * shown and nothing is shared.
     */
    public static void shareWXUMMin(final Activity context, String path, String title, String describe, String imgPath, SHARE_MEDIA share_media) {

        if (!ActivityUtils.IsInstanceWeChat(context)) {
            ToastUtils.showToast(context, "请安装微信客户端");
            return;
        }
        UMMin umMin = new UMMin("123");
        // 小程序消息封面图片
        umMin.setThumb(new UMImage(context, imgPath));
        // 小程序消息title
        umMin.setTitle(title);
        // 小程序消息描述
        umMin.setDescription(describe);
        // 小程序页面路径
        umMin.setPath(path);
        // 小程序原始id
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");
        new ShareAction(context)
                .withMedia(umMin)
                .setPlatform(share_media)
                .share();
    }


}
