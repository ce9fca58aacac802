/*
 * Shows the current user's repayment records, account log entries filtered to non-income PAY_LATER
 * items, as a paged, pull-to-refresh list. searchData requests a page, and the JSON is parsed on a
 * background task into UserAccountDetail rows. The result replaces the list on a first page or is
 * appended otherwise, with MyRecyScollListener tracking paging state through setTotalNum, isFirst,
 * reSetData and addDataCompare. unBindListener nulls that listener, and late responses check the
 * field before touching views.
 */
package com.calnoria.chating.view.moneyBag;

import android.content.Context;
import android.content.Intent;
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
import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.model.user.PromotionSetting;
import com.calnoria.chating.model.user.UserAccountDetail;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.issue.ShowAllFoodList;
import com.calnoria.chating.view.activity.issue.ShowAllFoodListForWatch;
import com.calnoria.chating.view.myInterface.SimpleDialogInterface;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.SelectMonthTimeDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class EatPayAccountDetailsActivity extends BaseActivity implements MyRecyScollListener.MyScollStateListener {
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.ll_empty)
    LinearLayout tvEmpty;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_right)
    ImageView tbnSwitch;
    /**
     * Tracks paging for the list, and also serves as the "still attached" flag, since
     * unBindListener sets it to null.
     */
    MyRecyScollListener listener;
    EatPayAccountDetailsAdapter mAdapter;
    /**
     * Holds the selected month as yyyy-MM text, or "" after a pull-to-refresh.
     */
    private String SearchMounth;
    /**
     * First and last day of the month being viewed, as yyyy-MM-dd text, set by getFirstLastDate.
     */
    private String startDate, endDate;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, EatPayAccountDetailsActivity.class);
    }

    @Override
    protected int getContentViewID() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_account_details;
    }

    @Override
    public void onScrolledState(int i) {

    }

    @Override
    protected void initIntent() {
        topTitle.setText("还款记录");
    }

    @Override
    protected void initView() {
        // Dates are computed before any load, so the current month is the default range.
        getFirstLastDate();
        mAdapter = new EatPayAccountDetailsAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Moves a calendar to day 1 of the current month, then to that month's actual maximum day, so
     * a 30-day month yields -01 and -30, and February yields -28 or -29 depending on the year.
     */
    private void getFirstLastDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date getNow = new Date();
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(getNow);
        gc.add(GregorianCalendar.MONTH, 0);
        gc.set(GregorianCalendar.DAY_OF_MONTH, 1);
        startDate = sdf.format(gc.getTime());
        gc.set(GregorianCalendar.DAY_OF_MONTH, gc.getActualMaximum(GregorianCalendar.DAY_OF_MONTH));
        endDate = sdf.format(gc.getTime());
    }

    /**
     * Same computation for the month containing the given date; the month picker passes a date
     * parsed from yyyy-MM, which already falls on day 1.
     */
    private void getFirstLastDate(Date getNow) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(getNow);
        gc.add(GregorianCalendar.MONTH, 0);
        gc.set(GregorianCalendar.DAY_OF_MONTH, 1);
        startDate = sdf.format(gc.getTime());
        gc.set(GregorianCalendar.DAY_OF_MONTH, gc.getActualMaximum(GregorianCalendar.DAY_OF_MONTH));
        endDate = sdf.format(gc.getTime());
    }

    @Override
    protected void initListener() {
        listener = new MyRecyScollListener(this);
        listener.setToastListener(new MyRecyScollListener.ToastListener() {
            @Override
            public void onEndToast() {
                // The footer is added only when more than six rows are shown, so a short list
                // reaching its end gets none.
                if (mAdapter.getItemCount() > 6) {
                    mAdapter.addFoodView();
                }
            }
        });
        recyclerView.addOnScrollListener(listener);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Paging state is reset before page 1 is requested, so the result is treated as a
                // first page and replaces the list.
                if (listener != null)
                    listener.reSetData();
                SearchMounth = "";
                searchData(1);
            }
        });
        mAdapter.setOnItemClickListener(new EatPayAccountDetailsAdapter.OnItemClickListener() {
            @Override
            public void onWatchOrderDetail(boolean isPunch, String entityId, int position) {
                Intent intent = ShowAllFoodList.getCallingIntent(EatPayAccountDetailsActivity.this, entityId, false, true);
                EatPayAccountDetailsActivity.this.startActivity(intent);
            }

            @Override
            public void onWatchPunchDetail(boolean isPunch, String entityId, int position) {
                // The isPunch flag chooses the detail screen: ShowAllFoodList with true for punch
                // entries, ShowAllFoodListForWatch otherwise.
                if (isPunch) {
                    Intent intent = ShowAllFoodList.getCallingIntent(EatPayAccountDetailsActivity.this, entityId, true, true);
                    EatPayAccountDetailsActivity.this.startActivity(intent);
                } else {
                    Intent intent = ShowAllFoodListForWatch.getCallingIntent(EatPayAccountDetailsActivity.this, entityId, 1, true);
                    EatPayAccountDetailsActivity.this.startActivity(intent);
                }
            }
        });
    }


    /**
     * Opens a month picker preset to the current year and month; Calendar.MONTH is zero-based, so
     * 1 is added.
     */
    private void selectTimeForData(String date_str) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        SelectMonthTimeDialog dialog = SelectMonthTimeDialog.getInstance(date_str
                , calendar.get(Calendar.YEAR)
                , calendar.get(Calendar.MONTH) + 1, "");
        dialog.setListener(new SimpleDialogInterface() {
            @Override
            public void onSelectChange(String id, int position) {
                // The picker supplies a year id and a month number; padding turns month 3 into
                // "03", so the text fits the yyyy-MM pattern parsed below.
                SearchMounth = new StringBuilder(id).append("-").append(String.format("%02d", position)).toString();
                MyLog.i("test", "mounth:" + SearchMounth);

                // If parsing fails, the previous range is kept, and the reload below still runs.
                try {
                    getFirstLastDate(new SimpleDateFormat("yyyy-MM").parse(SearchMounth));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                reSearchData();
            }

            @Override
            public void onDissmiss(String number) {

            }
        });
        dialog.show(getSupportFragmentManager(), "eatTime");
    }

    @Override
    protected void unBindListener() {
        // Detaches listeners so later callbacks find a null scroll listener and stop.
        if (mAdapter != null)
            mAdapter.setItemClickListener(null);
        if (recyclerView != null) {
            // The listener is removed from the RecyclerView before unBindListener is called on it
            // and the field is cleared.
            recyclerView.removeOnScrollListener(listener);
        }
        if (listener != null) {
            listener.unBindListener();
            listener = null;
        }
    }


    @Override
    protected void getData() {
        // The spinner stays on until addDateComper runs after the load.
        swipeRefreshLayout.setRefreshing(true);
        searchData(1);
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

    @OnClick({R.id.top_plane})
    void backToLast() {
        onBackPressed();
    }


    /**
     * Unlike onRefresh, this also empties the adapter at once, so old rows vanish while the new
     * month loads.
     */
    private void reSearchData() {
        if (listener != null)
            listener.reSetData();
        mAdapter.removeAll();
        swipeRefreshLayout.setRefreshing(true);
        searchData(1);
    }

    /**
     * Paging callback from MyRecyScollListener, carrying the page to fetch.
     */
    @Override
    public void onLoadMore(int page) {
        searchData(page);
    }

    public void searchData(int page) {
        // Query: expense entries (isIncome 0) with remark PAY_LATER, 20 per page, for the stored
        // current user id; refresh and reload start at page 1.
        Map<String, String> map = new ArrayMap<>();
        map.put("isIncome", "0");
        map.put("remark", "PAY_LATER");
        map.put("pageNum", page + "");
        map.put("pageSize", "20");
        map.put("userId", SPManager.getCurrentUserId(this));

        Utils.GetDefaultMapJsonRequest(map, "/member/account/log/page", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // An error adds no rows but still ends the load, so the spinner stops.
                addDateComper();
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "response:" + response);

                // Parsing runs off the main thread; the response string passed to start arrives as
                // params[0].
                MyAsyncTask.<String, Void, List<UserAccountDetail>>newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<UserAccountDetail>>() {
                    @Override
                    public List<UserAccountDetail> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                        List<UserAccountDetail> detailList = null;
                        // Only code 0 produces a list; any other code returns null, which shows
                        // the empty view on a first page. parseInt throws if code is not integer
                        // text.
                        if (Integer.parseInt(JSONUtil.getJSONString("code", params[0])) == 0) {
                            String data = JSONUtil.getJSONString("data", params[0]);
                            int pages = Integer.parseInt(JSONUtil.getJSONString("pages", data));
                            // The field is read once into a local, so unBindListener nulling it on
                            // the main thread cannot land between the check and the call; the
                            // total page count is then handed over.
                            MyRecyScollListener scollListener = listener;
                            if (scollListener != null)
                                scollListener.setTotalNum(pages);
                            // Records are read as PromotionSetting and copied into
                            // UserAccountDetail, with every row tagged entityType "40" and change
                            // type "promotion".
                            List<PromotionSetting> list = JSONUtil.getList("records", data, PromotionSetting.class);
                            detailList = new ArrayList<>();
                            if (list != null) {
                                for (int i = 0; i < list.size(); i++) {
                                    UserAccountDetail info = new UserAccountDetail();
                                    info.id = list.get(i).id;
                                    info.remarkContent = list.get(i).remarkContent;
                                    info.changeAmount = list.get(i).changeAmount;
                                    info.setCreateDate(list.get(i).createDate);
                                    info.entityType = "40";
                                    info.setChangeType("promotion");
                                    // money is parsed only when non-empty, and a non-numeric value
                                    // makes parseFloat throw; when it is empty, payMoney keeps its
                                    // default.
                                    if (!StringUtils.isEmpty(list.get(i).money)) {
                                        info.payMoney = Float.parseFloat(list.get(i).money);
                                    }
                                    // Each record must carry a userVo, whose icon is copied into a
                                    // fresh UserVo.
                                    info.userVo = new UserVo();
                                    info.userVo.icon=list.get(i).userVo.icon;
                                    detailList.add(info);
                                }
                            }
                        }
                        return detailList;
                    }
                }).setPostExecute(new IPostExecute<List<UserAccountDetail>>() {
                    @Override
                    public void onPostExecute(List<UserAccountDetail> userAccountDetails) {
                        // A null listener means the screen has been unbound, so the result is
                        // dropped without touching any view.
                        if (listener == null) {
                            MyLog.i("testMainNearZP", "listener isnull");
                            return;
                        }
                        // On a first page, a null or empty result shows the empty view; later
                        // pages are appended as they come.
                        if (listener.isFirst()) {
                            if (userAccountDetails != null && userAccountDetails.size() != 0) {
                                hindEmptyView();
                                mAdapter.setData(userAccountDetails);
                            } else {
                                showEmptyView();
                            }
                        } else {
                            mAdapter.addAll(userAccountDetails);
                        }
                        addDateComper();
                    }
                }).start(response);
            }
        });
    }

    /**
     * Runs after every load, success or error: calls addDataCompare on the scroll listener when
     * present and stops the refresh spinner.
     */
    public void addDateComper() {
        if (listener != null)
            listener.addDataCompare();
        swipeRefreshLayout.setRefreshing(false);
    }
}
