/*
 * Shows a paged list of sponsorship account records for the entity named in the launching intent,
 * with sticky month headers over the rows. initIntent reads the entity extras, initView builds the
 * adapter and the header decoration, and initListener attaches the scroll listener and
 * pull-to-refresh. searchData posts a page request and parses the reply in a MyAsyncTask, then
 * either replaces or appends the adapter data. The MyRecyScollListener is shared state: it holds
 * the total page count, asks for later pages through onLoadMore, and is reset by reloadingData.
 * SearchMounth, set from the month dialog, filters every request made after it is chosen.
 */
package com.calnoria.chating.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.OnGroupClickListener;
import com.gavin.com.library.listener.PowerGroupListener;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.model.user.UserAccountDetail;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.user.AccountRewardMineAdapter;
import com.calnoria.chating.view.myInterface.SimpleDialogInterface;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.SelectMonthTimeDialog;
import com.calnoria.chating.view.selfview.recyView.SimpleDividerItemDecoration;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class ShowRewardRecordActivity extends BaseActivity implements MyRecyScollListener.MyScollStateListener {


    /**
     * The entity id and type come from the intent extras. SearchMounth holds a year-month string
     * such as year + "-03"; while it is null or empty, requests carry no "day" filter, and once it
     * is set it stays for later refreshes and load-mores.
     */
    String currentEntityId, currentEntityType, SearchMounth;
    /**
     * These two values are only handed to getTitleDesc to build the header text, and nothing in
     * this class changes them.
     */
    int currentType = 2;
    String inComeType = "1";

    /**
     * The decoration looks up mAdapter's data by position, so mAdapter must exist before the
     * builder runs, as in initView.
     */
    PowerfulStickyDecoration decoration;
    AccountRewardMineAdapter mAdapter;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.base_bg)
    View baseBg;
    @BindView(R.id.tv_empty_center)
    TextView tvEmptyCenter;
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The listener is created in initListener and nulled in unBindListener, which is why every
     * callback checks it for null before use.
     */
    MyRecyScollListener listener;

    /**
     * The extra keys here must match the ones initIntent reads back.
     */
    public static Intent getCallingIntent(Context context, String entityId, String entityType) {
        Intent intent = new Intent(context, ShowRewardRecordActivity.class);
        intent.putExtra("entityId", entityId);
        intent.putExtra("entityType", entityType);
        return intent;
    }

    @Override
    protected void initIntent() {
        currentEntityId = getIntent().getStringExtra("entityId");
        currentEntityType = getIntent().getStringExtra("entityType");
    }

    @Override
    protected void initView() {
        baseBg.setBackgroundColor(getResources().getColor(R.color.activity_bg_new));
        setStatusBarColor(getResources().getColor(R.color.activity_bg_new));
        topTitle.setText("赞助详情");
        tvEmptyCenter.setText("暂无赞助");
        tvEmptyCenter.setBackground(null);
        // setCompoundDrawables draws a drawable with its current bounds, so bounds are set first;
        // without them the empty-state icon would have zero size and not show.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_support_empty);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvEmptyCenter.setCompoundDrawables(null, DrawableCompat.wrap(drawable), null, null);

        mAdapter = new AccountRewardMineAdapter();
        // The decoration asks for a group name per position and starts a new sticky header where
        // that name changes. A null entry gets an empty name.
        decoration = PowerfulStickyDecoration.Builder.init(new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                if (mAdapter.getData().get(position) == null)
                    return "";
                else
                    return mAdapter.getData().get(position).getCreatTitleString();
            }

            @Override
            public View getGroupView(int position) {
                // A null row still needs a header view, so it gets the same layout with both texts
                // hidden and the page background colour.
                if (mAdapter.getData().get(position) == null) {
                    View view = getLayoutInflater().inflate(R.layout.row_user_score_title, null, false);
                    view.findViewById(R.id.ll_bg).setBackgroundColor(getResources().getColor(R.color.activity_bg_new));
                    ((TextView) view.findViewById(R.id.tv_mounth)).setVisibility(View.INVISIBLE);
                    ((TextView) view.findViewById(R.id.tv_desc)).setVisibility(View.INVISIBLE);
                    return view;
                } else {
                    View view = getLayoutInflater().inflate(R.layout.row_user_score_title, null, false);
                    ((TextView) view.findViewById(R.id.tv_mounth)).setText(mAdapter.getData().get(position).getCreatTitleString());
                    ((TextView) view.findViewById(R.id.tv_desc)).setText(mAdapter.getTitleDesc(position, currentType, inComeType));
                    return view;
                }
            }
        }).setGroupBackground(getResources().getColor(R.color.dialog_background)).
                setGroupHeight(Utils.dip2px(this, 70)).
                setOnClickListener(new OnGroupClickListener() {
                    @Override
                    public void onClick(int position, int id) {
                        MyLog.i("test", "topclick:i:" + position + "  i1:" + id);
                        // Tapping a sticky header opens the month picker, starting from the date
                        // of the item at that position.
                        selectTimeForData(mAdapter.getData().get(position).getCreateDate());
                    }
                }).build();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));
        recyclerView.addItemDecoration(decoration);
    }


    /**
     * Opens the month picker with the tapped row's date and today's year and month. Calendar.MONTH
     * counts from 0, so the +1 turns, for example, March (2) into 3.
     */
    private void selectTimeForData(String createDate) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        SelectMonthTimeDialog dialog = SelectMonthTimeDialog.getInstance(createDate, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, "赞助查询");
        dialog.setListener(new SimpleDialogInterface() {
            @Override
            public void onSelectChange(String year, int mounth) {
                // The month is zero-padded to two digits, so 3 becomes "03" and the result is year
                // + "-03". This is the format sent as "day".
                SearchMounth = new StringBuilder(year).append("-").append(String.format("%02d", mounth)).toString();
                MyLog.i("test", "mounth:" + SearchMounth);
                // Changing the month restarts paging from page 1 so the filtered results replace
                // the current list.
                reloadingData();
            }

            @Override
            public void onDissmiss(String map) {
            }
        });
        dialog.show(getSupportFragmentManager(), "eatTime");
    }

    @Override
    protected void initListener() {
        listener = new MyRecyScollListener(this);
        listener.setToastListener(new MyRecyScollListener.ToastListener() {
            @Override
            public void onEndToast() {
                // The end-of-list view is added only when the adapter holds more than three items,
                // so short lists end without it.
                if (mAdapter.getItemCount() > 3)
                    mAdapter.addFoodView();
            }
        });
        recyclerView.addOnScrollListener(listener);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadingData();
            }
        });
    }

    /**
     * The listener is reset before the request so that listener.isFirst() is true when the reply
     * lands and the list is replaced rather than appended.
     */
    private void reloadingData() {
        if (listener != null)
            listener.reSetData();
        searchData("1");
    }

    @Override
    protected void unBindListener() {
        // Detaches the decoration cache, the adapter click listener and the scroll listener so
        // none of them keeps the activity alive.
        if (decoration != null)
            decoration.clearCache();
        if (mAdapter != null)
            mAdapter.setItemClickListener(null);
        if (recyclerView != null)
            recyclerView.removeOnScrollListener(listener);
        if (listener != null) {
            listener.unBindListener();
            listener = null;
        }
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_default_recy;
    }

    @Override
    protected void getData() {

        // The first load asks for page 1 without resetting the listener, relying on its fresh
        // state to mark the reply as the first page.
        searchData("1");
    }

    @Override
    protected void showEmptyView() {
        tvEmptyCenter.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hindEmptyView() {
        tvEmptyCenter.setVisibility(View.GONE);
    }

    @OnClick({R.id.top_plane})
    void itemClick(View view) {
        switch (view.getId()) {
            case R.id.top_plane:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onScrolledState(int state) {

    }

    @Override
    public void onLoadMore(int currentNum) {
        // currentNum is the page number chosen by the scroll listener and is passed straight
        // through as "pageNum".
        searchData(String.valueOf(currentNum));
    }


    /**
     * Builds the query for one page of 10 records with type fixed at "2". The entity and month
     * filters are added only when non-empty.
     */
    private void searchData(String position) {

        Map<String, String> map = new ArrayMap<>();
        map.put("pageNum", position);
        map.put("pageSize", "10");
        if (!StringUtils.isEmpty(currentEntityId))
            map.put("sponsorEntityId", currentEntityId);
        if (!StringUtils.isEmpty(currentEntityType))
            map.put("sponsorEntityType", currentEntityType);
        if (!StringUtils.isEmpty(SearchMounth)) {
            map.put("day", SearchMounth);
        }
        map.put("type", "2");
        Utils.GetDefaultMapJsonRequest(map, "/pay/pageAccountRecord", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed request leaves the list as it is and only closes the round, so the
                // spinner stops and load-more can try again.
                addDateComper();
            }

            @Override
            public void onResponse(String response) {

                MyLog.i("test", "response:" + response);
                // Parsing runs in the background task. A "state" of 0 yields the "records" list
                // and stores "pages" on the listener as the total. Any other state yields null.
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<UserAccountDetail>>() {
                    @Override
                    public List<UserAccountDetail> doInBackground(IPublishProgress<Void> publishProgress, String... params) {

                        if (Integer.parseInt(JSONUtil.getJSONString("state", params[0])) == 0) {
                            String value = JSONUtil.getJSONString("data", params[0]);
                            int totalPage = Integer.parseInt(JSONUtil.getJSONString("pages", value));
                            if (listener != null)
                                listener.setTotalNum(totalPage);
                            return JSONUtil.getList("records", value, UserAccountDetail.class);
                        } else
                            return null;
                    }
                }).setPostExecute(new IPostExecute<List<UserAccountDetail>>() {
                    @Override
                    public void onPostExecute(List<UserAccountDetail> result) {
                        if (listener == null)
                            MyLog.i("testMainNearZP", "listener isnull");
                        else {
                            // After a reset the result replaces the adapter data; otherwise it is
                            // appended as the next page.
                            if (listener.isFirst()) {

                                // With a month filter, an empty first page only shows a toast and
                                // keeps the current rows. Without a filter, the empty view is
                                // shown and the adapter takes the empty or null result.
                                if (result == null || result.size() == 0) {
                                    if (!StringUtils.isEmpty(SearchMounth))
                                        showToastMessage("该时段未发现赞助记录");
                                    else {
                                        showEmptyView();
                                        mAdapter.setData(result);
                                    }
                                } else {
                                    hindEmptyView();
                                    mAdapter.setData(result);
                                }
                            } else
                                mAdapter.addAll(result);

                            addDateComper();
                        }
                    }
                }).start(response);
            }
        });
    }

    /**
     * Shared completion for the error and success paths. It tells the listener the page has arrived,
     * so the next load-more asks for the following page, and stops the refresh spinner.
     */
    public void addDateComper() {
        if (listener != null)
            listener.addDataCompare();
        swipeRefreshLayout.setRefreshing(false);
    }
}
