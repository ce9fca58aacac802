/*
 * Lets a user confirm and pay for a booked meal at a shop, or pay for an order that already
 * exists. getData reads the seller, shop, chosen dishes and booking rules from the intent, totals
 * the price and loads taste options from an asset. initView either locks the time, scene and pay
 * method from a passed order or leaves them editable. The click handler edits meal time, party
 * size, scene, taste and pay method, all held in fields, and the pay buttons turn them into a
 * request map that createPayOrderId sends to add and then pay a new order, or uses to pay or hand
 * off an existing one. shopData arrives asynchronously and must be loaded before the pay-method
 * dialog opens, and the user info refreshed in onResume feeds the pay-later check.
 */
package com.calnoria.chating.view.activity.menu;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BasePayActivity;
import com.calnoria.chating.dataNew.ShopData;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.MenuBook;
import com.calnoria.chating.model.menu.MenuBook_RoomJson;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.MenuFoodOrder;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.menu.TasteBean;
import com.calnoria.chating.model.publish.MqttModel;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.user.UserInfoNew;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.AssetFileUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MqttSendCreateUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PhoneUtil;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.menu.BespokenOrderAdapter;
import com.calnoria.chating.view.eatPay.EatPayApplyActivity;
import com.calnoria.chating.view.pz.InitiatePzActivity;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.BespokenSceneDialog;
import com.calnoria.chating.view.selfview.dialog.BespokenSetDialog;
import com.calnoria.chating.view.selfview.dialog.ConfirmDialog;
import com.calnoria.chating.view.selfview.dialog.PayMethodDialog;
import com.calnoria.chating.view.selfview.dialog.SelectEatTimeDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Pay type, balance and the payResult hook come from BasePayActivity; this class supplies the
 * order data and the requests that lead to payment.
 */
public class BespokenOrderActivity extends BasePayActivity {

    /**
     * Party size; the minus button stops at 1 and the plus button has no upper bound, so the value
     * stays at 1 or more.
     */
    private int number = 1;

    @BindView(R.id.tv_meal_time)
    TextView timeText;
    @BindView(R.id.tv_meal_number)
    TextView numberText;
    @BindView(R.id.tv_payment_method)
    TextView paymentText;

    @BindView(R.id.my_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_price_all)
    TextView priceText;

    @BindView(R.id.tv_choose_dining_scene)
    TextView sceneText;
    @BindView(R.id.tv_go_pay)
    TextView goPayText;

    /**
     * Hidden when paying an existing order, because the party size is then taken as fixed.
     */
    @BindView(R.id.ll_choose_meal_number)
    RelativeLayout ll_choose_meal_number;

    @BindView(R.id.tv_make_number)
    TextView makeNumberText;

    @BindView(R.id.iv_scene_arrow)
    ImageView iv_scene_arrow;

    @BindView(R.id.iv_timr_arrow)
    ImageView iv_timr_arrow;


    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    /**
     * Dishes passed in through the "checkMenu" extra; each card's id and selectNum become one
     * order item, and its price times selectNum adds to price.
     */
    private List<MenuCard> buyList = new ArrayList<>();
    private BespokenOrderAdapter adapter;

    private LoadingDialog loadingDialog;

    /**
     * Running total of buyList; getData adds to it, the pay dialog receives it and pay requests
     * send it as payMoney.
     */
    private double price;
    /**
     * User balance as text, set in getMyMoney and shown in the pay method dialog.
     */
    private String currentMoney;

    /**
     * Booking rules from the "data" extra; when it is absent, no time slots or scene description
     * are built.
     */
    private MenuBook menuBook;
    /**
     * Chosen meal window; both stay null until initCreateTime, the time dialog or a passed order
     * sets them, and a null start blocks submission.
     */
    private Date currentStartTime;
    private Date currentEndTime;
    private String sceneDescribe;
    /**
     * Scene flags that pick the order type sent to the server: isPz gives 1, isPj gives 2, neither
     * gives 0; choosing a scene resets both first.
     */
    private boolean isPz;
    private boolean isPj;
    /**
     * Seller id from the intent, used to load shop data and sent as sellerId; the local userId in
     * onResume is a different value.
     */
    private String userId;
    String shopId;

    @BindView(R.id.tv_back_home)
    TextView tv_back_home;
    @BindView(R.id.tv_save_pj)
    TextView tv_save_pj;
    @BindView(R.id.layout_pay_success)
    RelativeLayout layout_pay_success;
    @BindView(R.id.ll_pj_tips)
    LinearLayout ll_pj_tips;

    @BindView(R.id.ll_before)
    LinearLayout ll_before;


    /**
     * Order being paid when the screen opens with fromOrder set; its pay type, dates and send type
     * prefill the form.
     */
    private PzOrderBean orderBean;
    private boolean fromOrder;
    @BindView(R.id.et_remark)
    EditText remarkEdit;
    @BindView(R.id.tv_taste_set)
    TextView setText;

    /**
     * Taste groups loaded from taste.json; the taste dialog gets this list and getRemarkMapString
     * reads the selections from it at submit time.
     */
    private List<TasteBean> tasteList = new ArrayList<>();
    private String orderId;
    /**
     * Id of the order to pay or hand off: taken from the intent, from an existing orderBean, or
     * from the id the server returns when a new order is added.
     */
    private String oldOrderId;

    @Override
    protected int getContentViewID() {
        // Window feature and status bar settings are applied here, before the layout id is handed
        // back.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_bespoken_order;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initIntent() {

    }


    @Override
    protected void initView() {
        // fromOrder and orderBean are read first because the branch below uses them to lock the
        // form.
        fromOrder = getIntent().getBooleanExtra("fromOrder", false);
        orderBean = (PzOrderBean) getIntent().getSerializableExtra("orderBean");
        //paying an existing order: time, scene and number are fixed
        if (fromOrder) {

            tv_top_title.setText("订单支付");
            makeNumberText.setVisibility(View.GONE);
            iv_timr_arrow.setVisibility(View.GONE);
            iv_scene_arrow.setVisibility(View.GONE);
            ll_choose_meal_number.setVisibility(View.GONE);
            // Maps the stored pay type code 0 to 5 onto setPayType and its label; an empty or
            // unknown code leaves the default pay type and label as they are.
            if (orderBean != null && !TextUtils.isEmpty(orderBean.getPayType())) {
                if (orderBean.getPayType().equals("0")) {
                    setPayType(0);
                    paymentText.setText("余额");
                } else if (orderBean.getPayType().equals("1")) {
                    setPayType(1);
                    paymentText.setText("微信");
                } else if (orderBean.getPayType().equals("2")) {
                    setPayType(2);
                    paymentText.setText("支付宝");
                } else if (orderBean.getPayType().equals("3")) {
                    setPayType(3);
                    paymentText.setText("先吃后付");
                } else if (orderBean.getPayType().equals("4")) {
                    setPayType(4);
                    paymentText.setText("白吃白喝券");
                } else if (orderBean.getPayType().equals("5")) {
                    setPayType(5);
                    paymentText.setText("会员卡");
                }
            }
            // Order dates are read as yyyy-MM-dd HH:mm:ss; if parsing fails the time line is not
            // refreshed, and a start left null makes checkCommitData refuse to submit.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                currentStartTime = format.parse(orderBean.getStartDate());
                currentEndTime = format.parse(orderBean.getEndDate());
                notifyDayTimeView();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Send type 0 is dine-in and 1 is self pickup, the same codes checkCommitData writes;
            // other values leave the scene text as laid out.
            if (orderBean.getSendType().equals("0")) {
                sceneText.setText("到店用餐");
            } else if (orderBean.getSendType().equals("1")) {
                sceneText.setText("到店自取");
            }

        }
        // The price line starts with a fixed 10 and is replaced with the real total in getData
        // when dishes were passed.
        makeNumberText.setText(String.format(getString(R.string.make_an_appointment), "" + number));
        priceText.setText(String.format(getString(R.string.pay_the_selections), "" + 10));
        // The adapter gets buyList itself, so getData's addAll followed by notifyDataSetChanged is
        // what fills the list.
        adapter = new BespokenOrderAdapter(getApplicationContext(), buyList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Requests the balance; the value comes back through getMyMoney.
        getCurrentMoney();
        // Builds the booking slots if menuBook is set by this point; otherwise the list stays
        // empty until a later call fills it.
        initMenuBookTime();
    }

    //用餐时间默认为当前时间加60分钟
    private void initCreateTime() {
        // A window already set by a passed order or an earlier pick is kept, so the default is
        // applied at most once.
        if (currentEndTime != null) return;
        Date currentDate = new Date();
        Calendar rightNowCalendar = Calendar.getInstance();
        rightNowCalendar.setTime(currentDate);
        //当前时间 + 60分钟
        rightNowCalendar.add(Calendar.MINUTE, 60);
        currentStartTime = rightNowCalendar.getTime();

        // The calendar already holds the start, so two more hours give the end: a call at 18:20
        // yields 19:20 to 21:20, and Calendar rolls the date past midnight when needed.
        rightNowCalendar.add(Calendar.HOUR_OF_DAY, 2);
        currentEndTime = rightNowCalendar.getTime();
    }


    /**
     * Both ends are needed because the text shows the span from start to end.
     */
    private void notifyDayTimeView() {
        if (currentStartTime != null && currentEndTime != null) {
            timeText.setText(TimeUtils.getIssueTimeDuring(currentStartTime, currentEndTime));
        }
    }

    /**
     * Booking slots given to the time dialog, filled once by initMenuBookTime.
     */
    ArrayList<MenuBook_RoomJson> list = new ArrayList<>();

    /**
     * Adds two slots from menuBook's first and second start/end pairs, each with status 0; the
     * size check makes repeated calls add nothing once the list is filled.
     */
    public void initMenuBookTime() {
        if (list.size() > 0) return;
        if (menuBook != null) {
            MenuBook_RoomJson menuBook_roomJson = new MenuBook_RoomJson();
            menuBook_roomJson.start_time = menuBook.getStartTime();
            menuBook_roomJson.end_time = menuBook.getEndTime();
            menuBook_roomJson.status = "0";
            list.add(menuBook_roomJson);

            MenuBook_RoomJson menuBook_roomJson2 = new MenuBook_RoomJson();
            menuBook_roomJson2.start_time = menuBook.getStartTime2();
            menuBook_roomJson2.end_time = menuBook.getEndTime2();
            menuBook_roomJson2.status = "0";
            list.add(menuBook_roomJson2);
        }
    }

    /**
     * Opens the picker seeded with the current window and slots; on a pick, the window is stored
     * and displayed first, then checked against the shop's opening hours.
     */
    private void showSelectTimeDialog() {

        SelectEatTimeDialog dialog = SelectEatTimeDialog.getInstance(currentStartTime, currentEndTime, list, "选择用餐时间");
        dialog.show(getSupportFragmentManager(), "time");
        dialog.setOnItemSelectListener((startDate, endDate) -> {
            currentStartTime = startDate;
            currentEndTime = endDate;
            notifyDayTimeView();
            // Only hour and minute are compared below, so the date part of the pick plays no role
            // in the hours check.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            int hourStart = calendar.get(Calendar.HOUR_OF_DAY);
            int minuteStart = calendar.get(Calendar.MINUTE);

            calendar.setTime(endDate);
            int hourEnd = calendar.get(Calendar.HOUR_OF_DAY);
            int minuteEnd = calendar.get(Calendar.MINUTE);

            boolean checkTimeIn = false;
            // openTime1 is read as open_close with each side as HH:mm. The four cases accept a
            // window that starts at or after opening and ends at or before closing, comparing
            // minutes only where hours are equal. Example: 10:00_22:00 with 12:30 to 14:30 passes
            // the first case; 21:00 to 23:00 fails all four because 23 is past 22.
            if (shopData != null && !TextUtils.isEmpty(shopData.openTime1) && shopData.openTime1.contains("_")) {
                String[] openTimes = shopData.openTime1.split("_");
                Log.d("1===", "" + Utils.getIntStr(openTimes[0].split(":")[0]));
                Log.d("2===", "" + Utils.getIntStr(openTimes[0].split(":")[1]));
                Log.d("3===", "" + Utils.getIntStr(openTimes[1].split(":")[0]));
                Log.d("4===", "" + Utils.getIntStr(openTimes[1].split(":")[0]));
                Log.d("5===", "" + hourStart);
                Log.d("6===", "" + minuteStart);
                Log.d("7===", "" + hourEnd);
                Log.d("8===", "" + minuteEnd);
                if (
                        (Utils.getIntStr(openTimes[0].split(":")[0]) < hourStart && Utils.getIntStr(openTimes[1].split(":")[0]) > hourEnd) ||
                                (Utils.getIntStr(openTimes[0].split(":")[0]) == hourStart && Utils.getIntStr(openTimes[0].split(":")[1]) <= minuteStart && Utils.getIntStr(openTimes[1].split(":")[0]) == hourEnd && Utils.getIntStr(openTimes[1].split(":")[1]) >= minuteEnd) ||
                                (Utils.getIntStr(openTimes[0].split(":")[0]) < hourStart && Utils.getIntStr(openTimes[1].split(":")[0]) == hourEnd && Utils.getIntStr(openTimes[1].split(":")[1]) >= minuteEnd) ||
                                (Utils.getIntStr(openTimes[0].split(":")[0]) == hourStart && Utils.getIntStr(openTimes[0].split(":")[1]) <= minuteStart && Utils.getIntStr(openTimes[1].split(":")[0]) > hourEnd)
                ) {
                    checkTimeIn = true;
                }
            }

            // A missing shopData, an openTime1 without an underscore, or a window outside the
            // hours all lead here; the hours are named only when openTime1 splits into at least
            // two parts, and the window stored above stays in place.
            if (!checkTimeIn) {
                String[] hours = shopData != null && shopData.openTime1 != null ? shopData.openTime1.split("_") : new String[0];
                String tipMessage = hours.length >= 2 ? "该商家营业时间为" + hours[0] + "-" + hours[1] + "\n请在营业时间段内预约用餐" : "请在营业时间段内预约用餐";
                new ConfirmDialog.Builder(this)
                        .setTitle("番外食提示")
                        .setMessage(tipMessage)
                        .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create().show();
                return;
            }


        });
    }


    /**
     * A single handler for every tappable element, told apart by view id.
     */
    @OnClick({R.id.iv_bespoken_back, R.id.ll_meal_time, R.id.iv_add_number, R.id.tv_del_number, R.id.tv_go_pay,
            R.id.ll_choose_dining_scene, R.id.ll_taste_set, R.id.tv_save_pj, R.id.tv_back_home, R.id.ll_pay, R.id.tv_call_other_pay})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_bespoken_back) {
            finish();
        } else if (view.getId() == R.id.tv_back_home) {
            finish();
        } else if (view.getId() == R.id.ll_pay) {
            // The order's own pay type, if any, goes to the dialog; shopData supplies the dialog's
            // event and free flags, so when it is missing a fresh fetch starts and the user has to
            // tap again.
            String tempPayType = "";
            if (orderBean != null) {
                tempPayType = orderBean.getPayType();
            }

            if (shopData == null) {
                showToastMessage("商家信息加载中，请稍后重试");
                getShopNoAuth(userId);
                return;
            }
            PayMethodDialog payMethodDialog = new PayMethodDialog();
            payMethodDialog.setData(shopData.isEvent, shopData.freeOpen, price, paymentText.getText().toString(), currentMoney, tempPayType, new PayMethodDialog.CheckPayListener() {
                @Override
                public void onCheck(String type) {
                    // Pay-later needs a passed check on the cached user info: a pending
                    // application only shows a toast, otherwise the user is offered the
                    // application screen, and in both cases the choice is not applied.
                    if (type.equals("先吃后付")) {
                        if (!UserManager.getInstance().getUserInfoNew().isPassEatPay()) {
                            if (UserManager.getInstance().getUserInfoNew().isApplyEatPay()) {
                                showToastMessage("已申请，请等待审核");
                                return;
                            }
                            new CustomDialog.Builder(BespokenOrderActivity.this)
                                    .setMessage("使用先吃后付，请完善信息认证")
                                    .setTitle("温馨提示")
                                    .setNegativeButton("暂时不", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setPositiveButton("去认证", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            EatPayApplyActivity.jumpActivity(BespokenOrderActivity.this);
                                            dialog.dismiss();
                                        }
                                    })
                                    .create().show();
                            return;
                        }
                    }

                    // Labels map back to codes 1 to 5, the two resource labels by contains and the
                    // rest exactly; anything else, such as the balance label, falls to 0, and the
                    // chosen label is then shown.
                    if (type.contains(getString(R.string.wx))) {
                        setPayType(1);
                    } else if (type.contains(getString(R.string.ali_pay))) {
                        setPayType(2);
                    } else if (type.equals("先吃后付")) {
                        setPayType(3);
                    } else if (type.equals("白吃白喝券")) {
                        setPayType(4);
                    } else if (type.equals("会员卡")) {
                        setPayType(5);
                    } else {
                        setPayType(0);
                    }
                    paymentText.setText(type);
                }
            });
            payMethodDialog.show(getSupportFragmentManager(), "payMethod");
        } else if (view.getId() == R.id.ll_meal_time) {
            // Time is locked when paying an existing order.
            if (fromOrder) {
                return;
            }
            initCreateTime();
            showSelectTimeDialog();
        } else if (view.getId() == R.id.iv_add_number) {
            number += 1;
            numberText.setText("" + number);
            makeNumberText.setText(String.format(getString(R.string.make_an_appointment), "" + number));
        } else if (view.getId() == R.id.tv_del_number) {
            // Party size cannot drop below 1; both text views are refreshed after each change.
            if (number == 1) {
                ToastUtils.showToast(getApplicationContext(), "用餐人数不能少于1");
                return;
            } else {
                number -= 1;
            }
            numberText.setText("" + number);
            makeNumberText.setText(String.format(getString(R.string.make_an_appointment), "" + number));
        } else if (view.getId() == R.id.ll_choose_dining_scene) {
            // Scene is locked when paying an existing order.
            if (fromOrder) {
                return;
            }
            BespokenSceneDialog sceneDialog = new BespokenSceneDialog();
            sceneDialog.setData(sceneText.getText().toString(), sceneDescribe, new BespokenSceneDialog.CheckPayListener() {
                @Override
                public void onCheck(String type) {
                    sceneText.setText(type);

                    // Resetting the flags and restoring the normal layout first means switching
                    // away from a special scene undoes its effects.
                    isPz = false;
                    isPj = false;
                    tv_save_pj.setVisibility(View.GONE);
                    ll_pj_tips.setVisibility(View.GONE);
                    ll_before.setVisibility(View.VISIBLE);
                    ll_choose_meal_number.setVisibility(View.VISIBLE);

                    // The table scene leaves this screen: goPunchStartPage fetches shop data and
                    // opens InitiatePzActivity, finishing this one on success.
                    if (type.equals(getString(R.string.the_store_table))) {
                        isPz = true;

                        goPunchStartPage();
                        //jump pz
                    } else if (type.equals("免费评级")) {
                        // Users flagged isViolate are stopped here and offered a call to customer
                        // service; the free-rating path does not continue.
                        if (UserManager.getInstance().getUserInfoNew().isViolate) {
                            new CustomDialog.Builder(BespokenOrderActivity.this)
                                    .setMessage("您已超时或爽约评级3次，请联系客服重新获取评级权限")
                                    .setTitle("温馨提示")
                                    .setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setPositiveButton("联系客服", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            PhoneUtil.callPhone(BespokenOrderActivity.this, "0000-12345678");
                                            dialog.dismiss();
                                        }
                                    })
                                    .create().show();
                            return;

                        }
                        //jump initPj
                        Utils.getShopNoAuth(userId, new ResultCallback<String>() {
                            @Override
                            public void onError(Request request, Exception e) {
                                if (!thisViewActive()) return;
                                showToastMessage("网络异常，请重试");

                            }

                            @Override
                            public void onResponse(String response) {
                                if (!thisViewActive()) return;
                                MyLog.i("getShopNoAuth", "getShopNoAuth info:" + response);
                                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                                if (restObjectModel.getState() == 0) {
                                    ShopData shopData = JSONUtil.getData("data", response, ShopData.class);
                                    Intent intent = new Intent(BespokenOrderActivity.this, InitiatePzActivity.class);
                                    intent.putExtra("shopId", shopId);
                                    intent.putExtra("shopData", shopData);
                                    intent.putExtra("isPj", true);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        });

                    }


                }
            });
            sceneDialog.show(getSupportFragmentManager(), "scene");


        } else if (view.getId() == R.id.ll_taste_set) {
            // The callback does nothing; selections reach the order only through tasteList, which
            // getRemarkMapString reads at submit time.
            BespokenSetDialog setDialog = new BespokenSetDialog();
            setDialog.setData(tasteList, new BespokenSetDialog.CheckListener() {
                @Override
                public void onCheck() {


                }
            });
            setDialog.show(getSupportFragmentManager(), "set");


        } else if (view.getId() == R.id.tv_go_pay || view.getId() == R.id.tv_save_pj) {

            // Both buttons submit without hand-off; a null map from checkCommitData makes
            // createPayOrderId return at once.
            HashMap map = checkCommitData();
            createPayOrderId(map, false);
        } else if (view.getId() == R.id.tv_call_other_pay) {
            // Hand-off variant: the order is created if needed and its id passed to
            // CallOtherPayActivity instead of being paid here.
            HashMap map = checkCommitData();
            createPayOrderId(map, true);
        }
    }


    /**
     * Builds the order request, or shows a toast and returns null when no start time is chosen;
     * the map holds both strings and the item JSONArray.
     */
    private HashMap checkCommitData() {
        HashMap map = new HashMap();
        if (currentStartTime == null) {
            showToastMessage("请选择用餐时间");
            return null;
        }
        // sendType is 1 only when the scene label matches the self-pickup resource; any other
        // label, including the unchosen default, gives 0.
        if (sceneText.getText().equals(getString(R.string.store_come_undone))) {
            map.put("sendType", "1");
        } else {
            map.put("sendType", "0");
        }
        // Both times pass through TimeUtils.getServiesTime before formatting, so currentEndTime is
        // expected to be set whenever the start is.
        String startTime = TimeUtils.formatWithTime.format(TimeUtils.getServiesTime(currentStartTime));
        String endTime = TimeUtils.formatWithTime.format(TimeUtils.getServiesTime(currentEndTime));
        map.put("startDate", startTime);
        map.put("endDate", endTime);
        // The field itself is overwritten, not just the value sent.
        if (isPj) {//人数固定为1
            number = 1;
        }
        map.put("personNum", String.valueOf(number));

        if (isPz) {
            map.put("type", "1");
        } else if (isPj) {
            map.put("type", "2");
        } else {
            map.put("type", "0");
        }

        // sellerId carries the intent's userId; remark is sent trimmed and only when the box is
        // non-empty; flavor is the JSON string from getRemarkMapString.
        map.put("sellerId", userId);
        map.put("shopId", shopId);
        if (!TextUtils.isEmpty(remarkEdit.getText())) {
            map.put("remark", remarkEdit.getText().toString().trim());
        }
        map.put("flavor", getRemarkMapString());

        // One {foodId, num} entry per card: two cards with 2 and 1 selected give a two-element
        // array, and an empty buyList sends an empty array.
        JSONArray jsonArray = new JSONArray();
        for (MenuCard card :
                buyList) {
            JSONObject jb = new JSONObject();
            jb.put("foodId", card.id);
            jb.put("num", card.selectNum);
            jsonArray.add(jb);
        }
        map.put("omsOrderItemFormList", jsonArray);
        return map;
    }


    /**
     * Turns taste selections into a JSON object string with fixed English keys. For each of the
     * six single-choice groups, position -1 sends the default label, otherwise the title at that
     * position in its info list. The multi-choice group sends its picked titles joined by commas
     * and is left out when none are picked. Groups with other titles are ignored, and an empty
     * tasteList gives an empty object.
     */
    public String getRemarkMapString() {
        Map remarkMap = new ArrayMap<>();
        for (TasteBean tasteBean : tasteList) {
            if (tasteBean.getTitle().equals("辣度")) {
                String value = "标准";
                if (tasteBean.getPosition() != -1) {
                    value = tasteBean.getInfoList().get(tasteBean.getPosition()).getTitle();
                }
                remarkMap.put("spicy", value);
            } else if (tasteBean.getTitle().equals("盐度")) {
                String value = "标准";
                if (tasteBean.getPosition() != -1) {
                    value = tasteBean.getInfoList().get(tasteBean.getPosition()).getTitle();
                }
                remarkMap.put("salt", value);
            } else if (tasteBean.getTitle().equals("油量")) {
                String value = "标准";
                if (tasteBean.getPosition() != -1) {
                    value = tasteBean.getInfoList().get(tasteBean.getPosition()).getTitle();
                }
                remarkMap.put("oil", value);
            } else if (tasteBean.getTitle().equals("糖量")) {
                String value = "标准";
                if (tasteBean.getPosition() != -1) {
                    value = tasteBean.getInfoList().get(tasteBean.getPosition()).getTitle();
                }
                remarkMap.put("sugar", value);
            } else if (tasteBean.getTitle().equals("熟度")) {
                String value = "标准";
                if (tasteBean.getPosition() != -1) {
                    value = tasteBean.getInfoList().get(tasteBean.getPosition()).getTitle();
                }
                remarkMap.put("cook", value);
            } else if (tasteBean.getTitle().equals("冰度")) {
                String value = "标准";
                if (tasteBean.getPosition() != -1) {
                    value = tasteBean.getInfoList().get(tasteBean.getPosition()).getTitle();
                }
                remarkMap.put("ice", value);
            } else if (tasteBean.getTitle().equals("不添加")) {
                if (tasteBean.getPositionList() != null && tasteBean.getPositionList().size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (TasteBean.InfoListBean infoListBean : tasteBean.getPositionList()) {
                        stringBuilder.append(infoListBean.getTitle()).append(",");
                    }
                    // Drops the trailing comma: picks A and B build "A,B," and send "A,B".
                    remarkMap.put("no_add", stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
                }
            }
        }
        return JSON.toJSONString(remarkMap);
    }


    /**
     * Three routes: pay an existing order directly, hand an existing order to another payer, or
     * add a new order first. The loading dialog is shown up front and each route is responsible
     * for hiding it.
     */
    private void createPayOrderId(HashMap map, boolean callOtherPay) {
        if (map == null) return;
        showWaitPayLoading();
        // Existing order paid here: the built map is replaced by orderId, payType and price, and
        // the result goes to reLivePersonCallback. The loading dialog closes on a two-second timer
        // rather than on the response; an empty order id just closes it and sends nothing.
        if (!callOtherPay && orderBean != null) {
            oldOrderId = orderBean.getId();
            if (!StringUtils.isEmpty(oldOrderId)) {
                map = new HashMap();
                map.put("orderId", oldOrderId);
                map.put("payType", payType);
                map.put("payMoney", price);
                Utils.GetDefaultMapJsonRequest(map, "/product/order/pay", reLivePersonCallback);

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hindWaitPayLoading();
                    }
                }, 2000);
            } else {
                hindWaitPayLoading();
            }
            return;
        }


        // Existing order handed off: no request is made, only the order id is passed on.
        if (callOtherPay && orderBean != null) {
            oldOrderId = orderBean.id;
            hindWaitPayLoading();
            CallOtherPayActivity.jumpActivity(this, oldOrderId);
            return;
        }


        // New order: the server's data field becomes the new id, then hand-off, the in-page
        // success view for isPj (posting event 124), or payment as above follows. A failed state
        // shows the server message; a network error only hides the loading dialog.
        Utils.GetDefaultMapJsonRequest(map, "/product/order/add", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hindWaitPayLoading();
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("createPayOrderId", "addOrderAfter:" + response);
                // Checked after logging so a response that arrives after the screen is gone
                // changes nothing.
                if (!thisViewActive()) return;
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.isOk()) {
                    oldOrderId = "" + restObjectModel.getData();
                    if (callOtherPay) {
                        hindWaitPayLoading();
                        CallOtherPayActivity.jumpActivity(BespokenOrderActivity.this, oldOrderId);
                    } else if (isPj) {
                        hindWaitPayLoading();
                        layout_pay_success.setVisibility(View.VISIBLE);
                        ll_before.setVisibility(View.GONE);
                        tv_save_pj.setVisibility(View.GONE);
                        tv_back_home.setVisibility(View.VISIBLE);
                        EventBus.getDefault().post(new SomethingChangEvent(124, ""));
                    } else if (!StringUtils.isEmpty(oldOrderId)) {
                        HashMap payMap = new HashMap();
                        payMap.put("orderId", oldOrderId);
                        payMap.put("payType", payType);
                        payMap.put("payMoney", price);
                        Utils.GetDefaultMapJsonRequest(payMap, "/product/order/pay", reLivePersonCallback);

                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hindWaitPayLoading();
                            }
                        }, 2000);
                    } else {
                        hindWaitPayLoading();
                    }
                } else {
                    hindWaitPayLoading();
                    showToastMessage(restObjectModel.getMessage());
                }
            }
        });

    }

    /**
     * Loads an order by id, parses it off the main thread with MyAsyncTask, and continues to
     * doPayContinue only when state is 0 and the data parses; thisViewActive is supplied to the
     * task as its view check.
     */
    private void getPayInfoForOrderId(String orderId) {
        Map payMap = new ArrayMap();
        payMap.put("id", orderId);
        Utils.GetDefaultMapRequestGet(payMap, "/order/getFoodOrder", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "getFoodOrder response:" + response);

                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, MenuFoodOrder>() {
                    @Override
                    public MenuFoodOrder doInBackground(IPublishProgress<Void> publishProgress, String... args) {
                        // args[0] is the raw response passed to start; state 0 marks success and
                        // any other state yields null.
                        String args0 = args[0];
                        int state = Utils.getIntStr(JSONUtil.getJSONString("state", args0));
                        if (state == 0) {
                            String data = JSONUtil.getJSONString("data", args0);
                            return JSONUtil.getData(data, MenuFoodOrder.class);
                        }
                        return null;
                    }

                }).setPostExecute(new IPostExecute<MenuFoodOrder>() {
                    @Override
                    public void onPostExecute(MenuFoodOrder data) {
                        if (data != null) {
                            MyLog.i("test", "userdatae:" + data.getTotalPrice());
                            doPayContinue(null, orderId);
                        }
                    }
                }).setViewActive(() -> {
                    return thisViewActive();
                }).start(response);

            }
        });
    }

    /**
     * The amount is parsed from the price text, not the price field. For balance payment, code 0,
     * it must not exceed myMoney or a dialog shows and nothing is sent; other pay types go
     * straight to payFoodSelectOrderId with the session id, code and amount, reporting to
     * reLivePersonCallback.
     */
    private void doPayContinue(Map map, String orderId) {
        double payPrice = Utils.getDoubleStr(priceText.getText().toString());
        if (getPayType() == 0) {

            if (payPrice > myMoney) {
                showTipsDialog("余额不足，支付失败", "提示");
                hindWaitPayLoading();
                return;
            }
        }
        hindWaitPayLoading();
        Utils.payFoodSelectOrderId(SPManager.getSessionId(BespokenOrderActivity.this), orderId, "", "" + getPayType(), payPrice + "", null, false, map, reLivePersonCallback);
    }


    /**
     * Makes sure booking slots exist, then fetches shop data and opens InitiatePzActivity with it
     * and shopId, finishing this screen; a failed state or network error leaves the user here with
     * no message.
     */
    private void goPunchStartPage() {
        initMenuBookTime();
        Utils.getShopNoAuth(userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) return;
                MyLog.i("getShopNoAuth", "getShopNoAuth info:" + response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.getState() == 0) {
                    ShopData shopData = JSONUtil.getData("data", response, ShopData.class);
                    Intent intent = new Intent(BespokenOrderActivity.this, InitiatePzActivity.class);
                    intent.putExtra("shopId", shopId);
                    intent.putExtra("shopData", shopData);
                    startActivity(intent);
                    finish();
                }
            }
        });


    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected void getData() {
        // userId and shopId must be in place before the shop fetch and before submission reads
        // them.
        userId = getIntent().getStringExtra("userId");
        shopId = getIntent().getStringExtra("shopId");
        getShopNoAuth(userId);
        List<MenuCard> tempList = (List<MenuCard>) getIntent().getSerializableExtra("checkMenu");
        oldOrderId = getIntent().getStringExtra("oldOrderId");
        if (tempList != null) {
            buyList.addAll(tempList);
            adapter.notifyDataSetChanged();
            // price adds onto its current value: cards priced 12.5 with 2 selected and 8 with 1
            // selected add 33.0. A price string Double.parseDouble cannot read throws
            // NumberFormatException.
            for (MenuCard menuCard :
                    buyList) {
                price += Double.parseDouble(menuCard.price) * menuCard.selectNum;
            }
            priceText.setText(String.format(getString(R.string.pay_the_selections), "" + PriceUtils.formatPrice(price)));
        }

        // Taste groups come from the bundled taste.json; a null parse keeps tasteList as it was.
        Gson gson = new Gson();
        List<TasteBean> list = gson.fromJson(AssetFileUtils.getOriginalFundData(getApplicationContext(), "taste.json"), new TypeToken<List<TasteBean>>() {
        }.getType());

        if (list != null) {
            tasteList.clear();
            tasteList.addAll(list);
        }


        menuBook = (MenuBook) getIntent().getSerializableExtra("data");
        if (menuBook == null) {
            return;
        }

        // Filled from the minimum discount, the discount value with a percent sign and the minute
        // value; it is passed to the scene dialog and stays null when menuBook is missing.
        sceneDescribe = String.format(getString(R.string.scene_describe),
                menuBook.getMenuMinDiscount(),
                menuBook.getMenuDiscountValue() + "%",
                menuBook.getMenuMinuteValue()
        );
    }

    /**
     * Stores the seller's shop data in shopData for the pay dialog and hours check; an empty id,
     * an error, a non-zero state or an inactive view leave it unchanged.
     */
    private void getShopNoAuth(String userId) {
        if (StringUtils.isEmpty(userId))
            return;

        Utils.getShopNoAuth(userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) return;
                MyLog.i("getShopNoAuth", "getShopNoAuth info:" + response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.getState() == 0) {
                    shopData = JSONUtil.getData("data", response, ShopData.class);

                }
            }
        });
    }

    @Override
    protected void getMyMoney(String money) {
        // Kept as text for display in the pay method dialog; doPayContinue compares against
        // myMoney instead.
        currentMoney = Utils.subZeroAndDot(money);
    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }


    /**
     * Loaded asynchronously by getShopNoAuth and null until then, a case the pay button and the
     * hours check both handle.
     */
    ShopData shopData;

    @Override
    protected void payResult(boolean result, String payStr) {
        // A result can arrive after the screen is destroyed, so it is ignored then. On success,
        // event 124 is posted, a toast is shown and the screen closes one second later; on failure
        // a dialog appears only when a message is given.
        if (isDestroyed()) return;
        hindWaitPayLoading();
        if (result) {
            EventBus.getDefault().post(new SomethingChangEvent(124, ""));
            showToastMessage("餐费已支付，已预约排位");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        } else {
            if (!TextUtils.isEmpty(payStr)) {
                new ConfirmDialog.Builder(BespokenOrderActivity.this).setTitle("支付失败").setMessage(payStr).setPositiveButton("知道了", null).create().show();
            }
        }
    }


    /**
     * Posts change type 3 and an MqttModel of type 13 for the seller, sends the single-order
     * change for oldOrderId, then shows a message that depends on whether the scene is self
     * pickup; confirming leaves through onBackPressed.
     */
    private void showPaySuccessDialog() {
        SomethingChangEvent somethingChangEvent = new SomethingChangEvent();
        somethingChangEvent.changeType = 3;
        EventBus.getDefault().post(somethingChangEvent);

        MqttModel mqttModel = new MqttModel();
        mqttModel.type = 13;
        mqttModel.userId = userId;
        EventBus.getDefault().post(mqttModel);

        String message = "";
        if (sceneText.getText().equals(getString(R.string.store_come_undone))) {
            message = "餐费已支付";
        } else {
            message = "餐费已支付 已预约排位";
        }

        MqttSendCreateUtils.sendChangeFoodSingleMqtt(userId, oldOrderId);
        new ConfirmDialog.Builder(BespokenOrderActivity.this).setTitle("").setMessage(message).setPositiveButton("知道了", (dialog, which) -> {
            dialog.dismiss();
            onBackPressed();
        }).create().show();
    }


    private void showWaitPayLoading() {
        // Each call replaces the field with the dialog LoadingDialog.show returns, so the hide
        // method dismisses only the latest one.
        loadingDialog = LoadingDialog.show(this, "支付中...", false, null);
    }

    private void hindWaitPayLoading() {
        // Guards against hiding before any dialog was shown.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        // Refreshes the signed-in user's info on every resume, using the id stored by SPManager,
        // so the pay-later check sees fresh data after returning from the application screen.
        super.onResume();
        String userId = SPManager.getCurrentUserId(this);
        getUserBaseInfo(userId);
    }

    private void getUserBaseInfo(String userId) {
        Utils.getUserInfo(userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) return;
                MyLog.i("testUserInfo", "userMenu info:" + response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                // On state 0 the cached user info in UserManager is replaced; errors and other
                // states keep the previous one.
                if (restObjectModel.getState() == 0) {
                    UserInfoNew mainUserInfoNew = JSONUtil.getData("data", response, UserInfoNew.class);
                    UserManager.getInstance().setUserInfoNew(mainUserInfoNew);
                }
            }
        });
    }


    private void jumpPjPz() {

    }

}
