/*
 * Lists the current user's recharge records page by page in a RecyclerView, with pull-to-refresh
 * and a month filter. getData requests page 1. searchData posts a paged query, and onResponse
 * parses the JSON in a background task into UserAccountDetail rows. onPostExecute then either
 * replaces the adapter data or shows the empty view on the first page, or appends rows on later
 * pages. MyRecyScollListener holds the paging state: its isFirst decides replace versus append, it
 * calls onLoadMore with a page number, and addDateComper reports each finished request to it.
 * SearchMounth, startDate and endDate together form the month filter.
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
import com.calnoria.chating.model.user.PromotionSetting;
import com.calnoria.chating.model.user.UserAccountDetail;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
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

/**
 * 账户明细
 */
public class RechargeAccountDetailsActivity extends BaseActivity implements MyRecyScollListener.MyScollStateListener {


    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.iv_right)
    ImageView tbnSwitch;
    @BindView(R.id.ll_empty)
    LinearLayout tvEmpty;//空数据显示

    @BindView(R.id.top_title)
    TextView topTitle;

    /**
     * Null or empty means no date filter. The month dialog sets it to a year-month string, and
     * pull-to-refresh clears it to "".
     */
    private String SearchMounth;//搜索日期

    MyRecyScollListener listener;

    /**
     * startDate and endDate hold "yyyy-MM-dd" bounds of one month. initView sets them to the
     * current month, but searchData sends them only while SearchMounth is non-empty.
     */
    private String startDate;
    private String endDate;
    RechargeAccountDetailsAdapter mAdapter;
    public static void jumpActivity(Context context){
        Intent intent=new Intent(context,RechargeAccountDetailsActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int getContentViewID() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_account_details;
    }

    @Override
    protected void initIntent() {
        topTitle.setText("充值记录");
    }


    @Override
    protected void initView() {
        // Fills startDate and endDate before any request, so the bounds are never null once a
        // month filter is applied.
        getFirstLastDate();
        mAdapter=new RechargeAccountDetailsAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * 获取本月第一天和最后一天
     */
    private void getFirstLastDate() {
        // Sets the range to the current month: day 1 becomes startDate, and the month's actual
        // last day becomes endDate, for example 30 for a 30-day month and 28 or 29 for February.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        Calendar cal = new GregorianCalendar();
        cal.setTime(date);
        cal.add(Calendar.MONTH, 0);
        cal.set(Calendar.DATE, 1);//设置为该月第一天
        startDate=simpleDateFormat.format(cal.getTime());
        // getActualMaximum is read after the day is set to 1 and the month is unchanged, so the
        // end date follows that month's length and leap years.
        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));//设置为该月最后一天
        endDate=simpleDateFormat.format(cal.getTime());

    }

    /**
     * 获取指定日期所在月的第一天和最后一天
     */
    private void getFirstLastDate(Date date) {
        // Same calculation as the no-argument version, but for the month of the given date; the
        // month dialog passes the first day of the picked month.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = new GregorianCalendar();
        cal.setTime(date);
        cal.add(Calendar.MONTH, 0);
        cal.set(Calendar.DATE, 1);//设置为该月第一天
        startDate=simpleDateFormat.format(cal.getTime());
        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));//设置为该月最后一天
        endDate=simpleDateFormat.format(cal.getTime());

    }

    @Override
    protected void initListener() {
        // The listener is created here, so it is null until initListener runs and again after
        // unBindListener; every response callback checks for that.
        listener=new MyRecyScollListener(this);
        listener.setToastListener(new MyRecyScollListener.ToastListener() {
            @Override
            public void onEndToast() {
                // addFoodView is called only when the adapter holds more than 6 items, so a short
                // list reaching its end gets no extra row.
                if(mAdapter.getItemCount()>6){
                    mAdapter.addFoodView();
                }
            }
        });
        recyclerView.addOnScrollListener(listener);



        // Pull-to-refresh resets paging and clears the month filter, so page 1 is requested with
        // no date range. The adapter is not emptied here; the page-1 result replaces it through
        // setData.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(listener!=null){
                    listener.reSetData();
                }
                SearchMounth="";
                searchData(1);
            }
        });

    }



    private void selectTimeForData(String title) {

        // The picker opens on the current year and month; Calendar.MONTH is zero-based, hence the
        // +1.
        Calendar cal = Calendar.getInstance();
        Date data = new Date();
        cal.setTime(data);
        SelectMonthTimeDialog monthDialog = SelectMonthTimeDialog.getInstance(title,cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)+1,
                "");

        monthDialog.setListener(new SimpleDialogInterface() {
            @Override
            public void onSelectChange(String result, int position) {
                // position is zero-padded to two digits, so position 5 becomes "05" and the string
                // matches the "yyyy-MM" pattern parsed next.
                SearchMounth=result+"-"+String.format("%02d",position);
                MyLog.i("test","mounth:"+ SearchMounth);
                try {
                    // Parsing "yyyy-MM" yields the first day of that month. On a ParseException
                    // the old startDate and endDate stay, yet SearchMounth is non-empty, so the
                    // search still sends them.
                    getFirstLastDate(new SimpleDateFormat("yyyy-MM").parse(SearchMounth));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                reSearchData();
            }

            @Override
            public void onDissmiss(String detail) {

            }
        });
        // Shown through the support fragment manager under the tag "eatTime".
        monthDialog.show(getSupportFragmentManager(), "eatTime");
    }



    @Override
    protected void unBindListener() {
        // Each step is null-checked because this may run before initView or initListener have
        // created the adapter and listener.
        if (mAdapter != null) {
            mAdapter.setItemClickListener(null);
        }
        if (recyclerView != null) {
            // The scroll listener is removed while the field is still set. Nulling listener
            // afterwards makes any late onError or onPostExecute return without touching the
            // views.
            recyclerView.removeOnScrollListener(listener);

        }
        if (listener != null) {
            listener.unBindListener();
            listener = null;
        }
    }

    @Override
    protected void getData() {
        // The spinner is shown before the request, and addDateComper hides it when the request
        // ends, whether it succeeds or fails.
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
    void backToLast(){
        onBackPressed();
    }
    /**
     * Unlike pull-to-refresh, this empties the adapter before loading, so the old month's rows
     * disappear while the new month loads.
     */
    private void reSearchData() {
        if (listener != null) {
            listener.reSetData();
        }
        mAdapter.removeAll();
        swipeRefreshLayout.setRefreshing(true);
        searchData(1);
    }
    @Override
    public void onScrolledState(final int dy) {

    }

    /**
     * Called by MyRecyScollListener with the next page number to fetch; the result is appended
     * because isFirst is then false.
     */
    @Override
    public void onLoadMore(final int pageNum) {
        searchData(pageNum);
    }


    /**
     * Requests one page of 20 income entries with remark RECHARGE for the current user, from
     * startDate to endDate once a month is picked. The response is parsed off the main thread.
     */
    public void searchData(int pageNum){

        Map<String,String> map=new ArrayMap<String, String>();
        map.put("isIncome","1");
        map.put("remark","RECHARGE");
        map.put("pageNum", pageNum+"");
        map.put("pageSize", "20");
        // StringUtils.isEmpty treats null and "" the same, so neither the initial null nor the
        // cleared value sends a date range.
        if(!StringUtils.isEmpty(SearchMounth)){
            map.put("startDate", startDate);
            map.put("endDate", endDate);
        }
        map.put("userId",  SPManager.getCurrentUserId(this));

                // This Utils is the app's tools class, not ButterKnife's. It sends the map to the
                // account log page endpoint and calls back onError or onResponse.
                Utils.GetDefaultMapJsonRequest(map,"/member/account/log/page", new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        if (listener == null) {
                            return;
                        }
                        // A failed first load with nothing listed shows the empty view. A failed
                        // later page keeps the rows already shown.
                        if (listener.isFirst() && mAdapter.getItemCount() == 0) {
                            showEmptyView();
                        }
                        // Still called on error, so the refresh spinner stops and the listener
                        // learns the request ended.
                        addDateComper();
                    }

                    @Override
                    public void onResponse(String response) {
                        MyLog.i("test","response:"+ response);
                        MyAsyncTask.newBuilder()
                                .setDoInBackground(new IDoInBackground<String, Void, List<UserAccountDetail>>() {
                                    @Override
                                    public List<UserAccountDetail> doInBackground(IPublishProgress<Void> publicaProgress, String... params) {
                                        // Only a code of 0 produces a list. Any other code makes
                                        // the task return null, which the first page shows as the
                                        // empty view.
                                        if (Integer.parseInt(JSONUtil.getJSONString("code", params[0])) == 0) {
                                            String str = JSONUtil.getJSONString("data", params[0]);
                                            // data.pages is the total page count; the listener
                                            // receives it from the background thread before the
                                            // rows are built.
                                            int totalPage = Integer.parseInt(JSONUtil.getJSONString("pages", str));
                                            if (listener != null) {
                                                listener.setTotalNum(totalPage);
                                            }
                                            // Records are parsed as PromotionSetting and copied
                                            // field by field into UserAccountDetail, the type the
                                            // adapter takes.
                                            List<PromotionSetting> List = JSONUtil.getList("records", str, PromotionSetting.class);
                                            List<UserAccountDetail> List2=new ArrayList<>();
                                            if (List != null) {

                                                for (int i=0;i<List.size();i++){
                                                    UserAccountDetail detail=new UserAccountDetail();
                                                    detail.id = List.get(i).id;
                                                    detail.remarkContent = List.get(i).remarkContent;
                                                    detail.changeAmount = List.get(i).changeAmount;
                                                    detail.payType = List.get(i).payType;
                                                    detail.userVo = List.get(i).userVo;
                                                    detail.setCreateDate(List.get(i).createDate);
                                                    // Every row gets the same entityType and change
                                                    // type, whatever the record holds.
                                                    detail.entityType = "40";
                                                    detail.setChangeType("promotion");
                                                    // money is parsed only when it is non-empty, so a
                                                    // record without it keeps payMoney's default value.
                                                    if(!StringUtils.isEmpty(List.get(i).money)){
                                                        detail.payMoney = Float.parseFloat(List.get(i).money);
                                                    }
                                                    List2.add(detail);
                                                }

                                            }
                                            // A null records list still returns an empty list
                                            // rather than null, which the first page shows as the
                                            // empty view.
                                            return List2;
                                        }
                                        return null;
                                    }
                                })
                                .setPostExecute(new IPostExecute<List<UserAccountDetail>>() {
                                    @Override
                                    public void onPostExecute(List<UserAccountDetail> content) {
                                        // The activity may have unbound while the task ran; a null
                                        // listener means the views must not be touched.
                                        if (listener == null) {
                                            MyLog.i("testMainNearZP", "listener isnull");
                                            return;
                                        }
                                        if (listener.isFirst()) {
                                            if (content == null || content.size() == 0) {
                                                showEmptyView();
                                            } else {
                                                hindEmptyView();
                                                mAdapter.setData(content);
                                            }
                                        } else {
                                            mAdapter.addAll(content);
                                        }
                                        addDateComper();
                                    }
                                })
                                .start(new String[]{response});
                    }
                });


    }

    /**
     * Tells the listener that a request has finished and always turns off the pull-to-refresh
     * spinner.
     */
    public void addDateComper() {
        if (listener != null) {
            listener.addDataCompare();
        }
        swipeRefreshLayout.setRefreshing(false);
    }
}
