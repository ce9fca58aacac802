/*
 * Lists the user's pay-later orders for one month, lets the user pick some, and sends the picked
 * ones to payment. The month range (startDate/endDate) and the repayment-type filter are sent by
 * searchData together with a page number. The response is parsed off the main thread and appended
 * to the shared list, and then the bottom-bar totals are recomputed. MyRecyScollListener tracks
 * paging: reSetData makes the next result replace the list, onLoadMore asks for later pages, and
 * addDataCompare marks a load as finished. A payment-success event, the swipe gesture, a new month
 * or a new type each restart loading from page 1.
 */
package com.calnoria.chating.view.moneyBag;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.model.CommonListBean;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.moneyBag.data.EatPayToPayOrderBean;
import com.calnoria.chating.view.myInterface.SimpleDialogInterface;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.CommonListDialog;
import com.calnoria.chating.view.selfview.dialog.SelectMonthTimeDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EatPayToPayActivity extends BaseActivity implements MyRecyScollListener.MyScollStateListener {

    @BindView(R.id.iv_right)
    ImageView tbnSwitch;

    @BindView(R.id.top_title)
    TextView topTitle;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recy_view)
    RecyclerView recyclerView;

    @BindView(R.id.ll_empty)
    LinearLayout tvEmpty;

    //选择全部
    @BindView(R.id.iv_check_all)
    ImageView iv_check_all;

    //显示月份
    @BindView(R.id.tv_mounth)
    TextView tv_mounth;

    //已选择（笔数）
    @BindView(R.id.tv_choose_num)
    TextView tv_choose_num;

    //马上还款（金额）
    @BindView(R.id.tv_pay_price)
    TextView tv_pay_price;

    //马上还款（利息）
    @BindView(R.id.tv_interest)
    TextView tv_interest;

    //待还款（金额）
    @BindView(R.id.tv_paidLater)
    TextView tv_paidLater;


    /**
     * Built in initView over the same list instance that the activity later fills and clears.
     */
    EatPayToPayOrderAdapter mAdapter;

    MyRecyScollListener listener;

    /**
     * Rows are in server order, and each bean carries its own isSelcet flag, so every total is
     * computed by scanning this list.
     */
    List<EatPayToPayOrderBean> list = new ArrayList<>();

    //选择月份
    private String SearchMounth;

    //开始日期
    private String startDate;

    //结束日期
    private String endDate;

    /**
     * Recomputed by showBottomData and flipped by checkAll.
     */
    boolean isSelcetAll = false;

    //还款类型
    int type = 0;

    /**
     * Filled on the first call to showTypeDialog; entry indexes are the values sent as the type
     * parameter.
     */
    List<CommonListBean> typeList = new ArrayList<>();

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, EatPayToPayActivity.class);
    }

    /**
     * Stores both values as intent extras under "type" and "initSelectType".
     */
    public static Intent getCallingIntent(Context context, int type, String initSelectType) {
        Intent intent = new Intent(context, EatPayToPayActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("initSelectType", initSelectType);
        return intent;
    }

    @Override
    protected int getContentViewID() {
        // Android accepts requestWindowFeature only before the window gets its content, so it runs
        // here, where the layout id is supplied.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setTransparenceStateBar();
        this.setStatusBarLightMode(true);
        return R.layout.activity_eat_pay_to_pay;
    }

    @Override
    protected void initIntent() {
        topTitle.setText("还款账单");
    }

    @Override
    protected void initView() {
        // Needed for payEatPaySuccessEvent; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // Sets the request range to the current month and shows that month in tv_mounth.
        getFirstLastDate();
        tbnSwitch.setImageDrawable(getResources().getDrawable(R.mipmap.icon_filter));
        tbnSwitch.setVisibility(View.VISIBLE);
        mAdapter = new EatPayToPayOrderAdapter(this, list);
        mAdapter.setListener(new EatPayToPayOrderAdapter.ItemListener() {
            @Override
            public void onItemClick(int position) {
                // Selection is toggled on the bean itself, and then the rows and bottom totals are
                // refreshed from the list.
                list.get(position).isSelcet = !list.get(position).isSelcet;
                mAdapter.notifyDataSetChanged();
                showBottomData();
            }
        });
        recyclerView.setAdapter(mAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void showBottomData() {
        //选中数量
        int selectedNum = 0;
        //还款总额
        double totalMonney = 0;
        //总利息
        double totalInterest = 0;
        // Example: with two selected orders of 100 (interest 5) and 50 (interest 2), the count is
        // 2, the money total is 150 and the interest total is 7.
        for (EatPayToPayOrderBean bean : list) {
            if (bean.isSelcet) {
                selectedNum++;
                totalMonney += bean.payLaterMoney;
                totalInterest += bean.payLaterInterest;
            }
        }
        // The nonzero check keeps an empty list from counting as fully selected.
        if (selectedNum != 0 && selectedNum == list.size()) {
            isSelcetAll = true;
        } else {
            isSelcetAll = false;
        }
        if (isSelcetAll) {
            iv_check_all.setBackgroundResource(R.mipmap.icon_choosed2);
        } else {
            iv_check_all.setBackgroundResource(R.mipmap.icon_unchoose);
        }
        tv_choose_num.setText("已选" + selectedNum + "单");
        // The pay price sums payLaterMoney only; interest is shown separately and is not added to
        // it.
        tv_pay_price.setText("￥" + PriceUtils.formatPrice(totalMonney));
        tv_interest.setText("(包含利息：" + PriceUtils.formatPrice(totalInterest) + ")");
    }

    @Override
    protected void initListener() {
        listener = new MyRecyScollListener(EatPayToPayActivity.this);
        listener.setToastListener(new MyRecyScollListener.ToastListener() {

            @Override
            public void onEndToast() {
            }
        });
        recyclerView.addOnScrollListener(listener);

        // Resetting the scroll listener makes it report the first page again, so onPostExecute
        // replaces the list instead of appending to it.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.reSetData();
                }
                searchData(1);
            }
        });

    }

    @Override
    protected void unBindListener() {
        // After this the listener field is null, and any response still arriving is dropped in
        // onPostExecute.
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(listener);
        }
        if (listener != null) {
            listener.unBindListener();
            listener = null;
        }
    }

    @Override
    protected void getData() {
        // Shows the spinner for the first load; addDateComper hides it on success or error.
        swipeRefreshLayout.setRefreshing(true);
        searchData(1);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void showEmptyView() {
        recyclerView.setVisibility(View.GONE);
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hindEmptyView() {
        recyclerView.setVisibility(View.VISIBLE);
        tvEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onScrolledState(int state) {

    }


    @OnClick(R.id.iv_left)
    void backToLast() {
        onBackPressed();
    }


    /**
     * Collects the ids and payLaterMoney of the selected orders; interest is not added to the
     * amount passed on.
     */
    @OnClick(R.id.tv_to_pay)
    void toPay() {
        double totalMonney = 0;
        List<String> list1 = new ArrayList<>();
        for (EatPayToPayOrderBean bean : list) {
            if (bean.isSelcet) {
                totalMonney += bean.payLaterMoney;
                list1.add(bean.id);
            }
        }
        // With nothing selected, a toast is shown and no payment screen opens.
        if (list1.size() == 0) {
            ToastUtils.showToast(this, "请选择还款订单");
            return;
        }

        Intent intent = PayEatPayOrderDialogActivity.getIntent(this, totalMonney,list1);
        startActivity(intent);

    }

    /**
     * Delivered on the main thread; only the "payEatPaySuccess" value triggers a reload, which
     * starts one second later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEatPaySuccessEvent(SomethingChangEvent event) {
        if (event.changeValue.equals("payEatPaySuccess")) {
            //延迟一秒刷新
            new Handler(Looper.getMainLooper()).postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            reSearchData();
                        }
                    }, 1000);   //延迟1秒
        }
    }


    /**
     * 全选/全部不选
     */
    @OnClick(R.id.ll_check)
    void checkAll() {
        // Paid orders (paidLater true) are always deselected; all others take the new flag.
        isSelcetAll = !isSelcetAll;
        //仅选择未还款的订单
        for (EatPayToPayOrderBean bean : list) {
            if (!bean.paidLater) {
                bean.isSelcet = isSelcetAll;
            } else {
                bean.isSelcet = false;
            }
        }
        mAdapter.notifyDataSetChanged();
        showBottomData();
    }


    //时间筛选
    @OnClick(R.id.ll_select_time)
    void selectTime() {
        selectTimeForData(startDate);
    }

    /**
     * 默认第一天和最后一天
     */
    private void getFirstLastDate() {
        // The first format is for the month label, and the second is for the startDate/endDate
        // request parameters.
        SimpleDateFormat mySimpleDateFormat = new SimpleDateFormat("yyyy年MM月");
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date systemTime = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(systemTime);

        calendar.add(Calendar.MONTH, 0);
        // 本月第一天
        calendar.set(Calendar.DATE, 1);
        startDate = myFormat.format(calendar.getTime());
        // getActualMaximum gives the month's real last day (28 to 31). Only the day field changes,
        // so both dates keep the current time of day.
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        endDate = myFormat.format(calendar.getTime());
        // The calendar still holds the current month here, so the label shows that month.
        tv_mounth.setText(mySimpleDateFormat.format(calendar.getTime()));

    }

    /**
     * Resets paging, drops the current rows and loads page 1 with the spinner showing.
     */
    private void reSearchData() {
        //重置所有参数
        if (listener != null) {
            listener.reSetData();
        }
        list.clear();
        swipeRefreshLayout.setRefreshing(true);
        searchData(1);
    }

    @Override
    public void onLoadMore(int num) {
        // Called by the scroll listener with the page number to fetch.
        searchData(num);
    }

    /**
     * 选择月份
     *
     * @param curDate
     */
    private void selectTimeForData(String curDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Calendar.MONTH is zero-based, so 1 is added before the current month is passed to the
        // dialog.
        SelectMonthTimeDialog yearMounthDialog = SelectMonthTimeDialog.getInstance(curDate,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                "");
        yearMounthDialog.setListener(new SimpleDialogInterface() {
            @Override
            public void onSelectChange(String mChangeStr, int position) {
                // Joins the chosen year text with the two-digit month, so position 3 gives a "-03"
                // suffix; the result must match yyyy-MM to parse.
                SearchMounth = new StringBuilder(mChangeStr).append("-")
                        .append(String.format("%02d", position)).toString();
                MyLog.i("test", "mounth:" + SearchMounth);
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
                    // If parsing fails, the label and range keep their previous values, but
                    // reSearchData below still reloads with them.
                    tv_mounth.setText(sdf.format(new SimpleDateFormat("yyyy-MM").parse(SearchMounth)));
                    getFirstLastDate(new SimpleDateFormat("yyyy-MM").parse(SearchMounth));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                reSearchData();
            }

            @Override
            public void onDissmiss(String resultType) {

            }

        });
        yearMounthDialog.show(getSupportFragmentManager(), "eatTime");
    }


    /**
     * Date overload used for a chosen month. The date comes from a yyyy-MM parse, so both range
     * ends fall at 00:00:00 of the first and last day.
     */
    private void getFirstLastDate(Date systemTime) {
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(systemTime);

        calendar.add(Calendar.MONTH, 0);
        // 本月第一天
        calendar.set(Calendar.DATE, 1);
        startDate = myFormat.format(calendar.getTime());
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        endDate = myFormat.format(calendar.getTime());

    }


    /**
     * Pages are counted from 1, with 100 orders per page; the other parameters come from the
     * current range, type filter and user id.
     */
    public void searchData(int page) {

        Map params = new ArrayMap();
        //开始时间
        params.put("startDate", startDate);
        //结束时间
        params.put("endDate", endDate);
        //还款类型
        params.put("type", type + "");
        //页码
        params.put("pageNum", page + "");
        params.put("pageSize", "100");
        //用户id
        params.put("userId", SPManager.getCurrentUserId(this));
        Utils.GetDefaultMapJsonRequest(params, "/product/order/refundOrder",
                new ResultCallback<String>() {
                    @Override
                    public void onResponse(String response) {
                        MyLog.i("refundOrder", "response:" +
                                response);
                        // The raw response is passed to doInBackground as results[0] by start
                        // below.
                        MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String,
                                Void, List<EatPayToPayOrderBean>>() {

                            @Override
                            public List<EatPayToPayOrderBean> doInBackground(IPublishProgress<Void> publishProgress, String... results) {
                                String resultCode = JSONUtil.getJSONString("code", results[0]);
                                List<EatPayToPayOrderBean> orderList = null;
                                // Only code 0 yields a list; any other code returns null, and
                                // onPostExecute then appends nothing.
                                if (Integer.parseInt(resultCode) == 0) {
                                    String orderStr = JSONUtil.getJSONString("data", results[0]);
                                    String totalp = JSONUtil.getJSONString("pages", orderStr);
                                    int num = Integer.parseInt(totalp);
                                    // A local copy is taken because unBindListener can null the
                                    // field on the main thread while this runs.
                                    MyRecyScollListener scrollListener = listener;
                                    if (scrollListener != null) {
                                        // The page count from "pages" lets the scroll listener
                                        // know when no further page exists.
                                        scrollListener.setTotalNum(num);
                                    }
                                    orderList = JSONUtil.getList("records", orderStr,
                                            EatPayToPayOrderBean.class);
                                }
                                return orderList;
                            }
                        }).setPostExecute(new IPostExecute<List<EatPayToPayOrderBean>>() {

                            @Override
                            public void onPostExecute(List<EatPayToPayOrderBean> list1) {
                                // A null listener means the activity has unbound, so the result is
                                // dropped.
                                if (listener == null) {
                                    return;
                                }
                                // On the first page, the old rows are cleared and the empty view
                                // is chosen from the new result alone.
                                if (listener.isFirst()) {
                                    list.clear();
                                    if (list1 == null || list1.size() == 0) {
                                        showEmptyView();
                                    } else {
                                        hindEmptyView();
                                    }

                                }
                                if (list1 != null) {
                                    list.addAll(list1);
                                }
                                mAdapter.notifyDataSetChanged();
                                addDateComper();
                                showBottomData();
                                //待还款总金额
                                double paidLaterMonney=0;
                                //总利息
                                double totalInterest=0;
                                // Unlike the bottom-bar pay price, this sum covers every unpaid
                                // order whether selected or not, and it adds interest. Orders of
                                // 100+5 and 50+2 show 157.
                                for (EatPayToPayOrderBean bean : list) {
                                    if (!bean.paidLater) {
                                        paidLaterMonney += bean.payLaterMoney;
                                        totalInterest+=bean.payLaterInterest;
                                    }
                                }
                                tv_paidLater.setText("待还款¥"+PriceUtils.formatPrice(paidLaterMonney + totalInterest));

                            }
                        }).start(new String[]{response});

                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        // The error path also ends the load, so the spinner stops and paging can
                        // continue.
                        addDateComper();
                        ToastUtils.showToast(EatPayToPayActivity.this, "加载失败");
                    }
                });


    }


    /**
     * Marks the current load as finished for the scroll listener and stops the refresh spinner.
     */
    public void addDateComper() {
        if (listener != null) {
            listener.addDataCompare();
        }
        //关闭刷新小圈
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 显示还款类型筛选框
     */
    @OnClick(R.id.ll_item_top)
    void itemTopClick() {
        showTypeDialog();
    }


    /**
     * 显示还款类型筛选框（全部，待还款，已逾期，已还款）
     */
    public void showTypeDialog() {
        // Built once; later opens reuse the same four entries.
        if (typeList == null || typeList.size() == 0) {
            typeList.add(new CommonListBean("全部"));
            typeList.add(new CommonListBean("待还款"));
            typeList.add(new CommonListBean("已逾期"));
            typeList.add(new CommonListBean("已还款"));
        }
        CommonListDialog dialog = new CommonListDialog();
        // The dialog opens with the current type preselected. The lambda's type is the chosen
        // index: it is stored in the field, and then the list reloads from page 1.
        dialog.setData(type, "还款类型", type -> {
            this.type = type;
            reSearchData();
        }, typeList);
        dialog.show(getSupportFragmentManager(), "showTypeDialog");
    }


}
