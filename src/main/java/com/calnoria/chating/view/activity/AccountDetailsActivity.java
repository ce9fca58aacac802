package com.calnoria.chating.view.activity;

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
import com.calnoria.chating.model.user.UserAccountDetail;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.issue.ShowAllFoodList;
import com.calnoria.chating.view.activity.menu.OrderDetailActivity;
import com.calnoria.chating.view.adapter.AccountDetailsAdapter2;
import com.calnoria.chating.view.myInterface.SimpleDialogInterface;
import com.calnoria.chating.view.selfview.dialog.SelectMonthTimeDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 账户明细(财产明细)：按月列出收入或支出的账单，右上角切换收入/支出，点月份换月。
 */
public class AccountDetailsActivity extends BaseActivity implements MyRecyScollListener.MyScollStateListener {

    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.ll_empty)
    LinearLayout tvEmpty;//空数据显示
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_right)
    ImageView tbnSwitch;//收入/支出切换
    @BindView(R.id.tv_mounth)
    TextView tv_mounth;
    @BindView(R.id.tv_desc)
    TextView tv_desc;

    MyRecyScollListener listener;
    AccountDetailsAdapter2 mAdapter;

    /**
     * 1 收入，0 支出；进入时 sizePosition 为 0 看支出，其它看收入。
     */
    private String isIncome;
    /**
     * 账单类型，为空时不按类型过滤。
     */
    private String type;
    /**
     * 当前月份 "yyyy-MM"，只显示该月的账单。
     */
    private String searchMounth;

    public static Intent getCallingIntent(Context context, int sizePosition) {
        Intent intent = new Intent(context, AccountDetailsActivity.class);
        intent.putExtra("sizePosition", sizePosition);
        return intent;
    }

    public static Intent getCallingIntent(Context context, int sizePosition, String type) {
        Intent intent = getCallingIntent(context, sizePosition);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected int getContentViewID() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_account_details_mounth;
    }

    @Override
    protected void initIntent() {
        isIncome = getIntent().getIntExtra("sizePosition", 0) == 0 ? "0" : "1";
        type = getIntent().getStringExtra("type");
        topTitle.setText("账户明细");
        searchMounth = new SimpleDateFormat("yyyy-MM").format(new Date());
    }

    @Override
    protected void initView() {
        mAdapter = new AccountDetailsAdapter2();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        showTop();
    }

    private void showTop() {
        tv_mounth.setText(searchMounth.replace("-", "年") + "月");
        tbnSwitch.setSelected("1".equals(isIncome));
        tv_desc.setText(mAdapter.getTitleDesc(0, "1".equals(isIncome) ? "ORDER_INCOME" : ""));
    }

    @Override
    protected void initListener() {
        listener = new MyRecyScollListener(this);
        listener.setToastListener(new MyRecyScollListener.ToastListener() {
            @Override
            public void onEndToast() {
                if (mAdapter.getItemCount() > 6) {
                    mAdapter.addFoodView();
                }
            }
        });
        recyclerView.addOnScrollListener(listener);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.reSetData();
                }
                searchData(1);
            }
        });
        mAdapter.setOnItemClickListener(new AccountDetailsAdapter2.OnItemClickListener() {
            @Override
            public void onWatchPunchDetail(boolean isSeller, String clockId, int position) {
                startActivity(ShowAllFoodList.getCallingIntent(AccountDetailsActivity.this, clockId, true, true));
            }

            @Override
            public void onWatchOrderDetail(boolean isSeller, String orderId, int position) {
                OrderDetailActivity.jumpActivity(AccountDetailsActivity.this, orderId);
            }
        });
    }

    @OnClick({R.id.top_plane})
    void backToLast() {
        onBackPressed();
    }

    /**
     * 切换收入/支出后重新加载。
     */
    @OnClick(R.id.iv_right)
    void itemTopClick() {
        if (TimeUtils.isFastClick()) {
            return;
        }
        isIncome = "1".equals(isIncome) ? "0" : "1";
        reSearchData();
    }

    @OnClick(R.id.tv_mounth)
    void dateClick() {
        if (TimeUtils.isFastClick()) {
            return;
        }
        Calendar cal = Calendar.getInstance();
        SelectMonthTimeDialog monthDialog = SelectMonthTimeDialog.getInstance(searchMounth + "-01 00:00:00",
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, "");
        monthDialog.setListener(new SimpleDialogInterface() {
            @Override
            public void onSelectChange(String result, int position) {
                searchMounth = result + "-" + String.format("%02d", position);
                reSearchData();
            }

            @Override
            public void onDissmiss(String detail) {

            }
        });
        monthDialog.show(getSupportFragmentManager(), "eatTime");
    }

    private void reSearchData() {
        if (listener != null) {
            listener.reSetData();
        }
        mAdapter.removeAll();
        showTop();
        swipeRefreshLayout.setRefreshing(true);
        searchData(1);
    }

    @Override
    protected void unBindListener() {
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(null);
        }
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

    @Override
    public void onScrolledState(int dy) {

    }

    @Override
    public void onLoadMore(int pageNum) {
        searchData(pageNum);
    }

    /**
     * 取一页(20 条)账单，只留下所选月份的。
     */
    public void searchData(int pageNum) {
        Map<String, String> map = new ArrayMap<String, String>();
        map.put("isIncome", isIncome);
        if (!StringUtils.isEmpty(type)) {
            map.put("type", type);
        }
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "20");
        map.put("userId", SPManager.getCurrentUserId(this));
        Utils.GetDefaultMapJsonRequest(map, "/member/account/log/page", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                addDateComper();
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "response:" + response);
                if (listener == null) {
                    return;
                }
                List<UserAccountDetail> content = null;
                if ("0".equals(JSONUtil.getJSONString("code", response))) {
                    String str = JSONUtil.getJSONString("data", response);
                    listener.setTotalNum(Integer.parseInt(JSONUtil.getJSONString("pages", str)));
                    List<UserAccountDetail> list = JSONUtil.getList("records", str, UserAccountDetail.class);
                    content = new ArrayList<>();
                    if (list != null) {
                        for (UserAccountDetail detail : list) {
                            if (detail.getCreateDate() == null || detail.getCreateDate().startsWith(searchMounth)) {
                                content.add(detail);
                            }
                        }
                    }
                }
                if (listener.isFirst()) {
                    if (content == null || content.size() == 0) {
                        showEmptyView();
                    } else {
                        hindEmptyView();
                        mAdapter.setData(content);
                    }
                } else if (content != null) {
                    mAdapter.addAll(content);
                }
                tv_desc.setText(mAdapter.getTitleDesc(0, "1".equals(isIncome) ? "ORDER_INCOME" : ""));
                addDateComper();
            }
        });
    }

    public void addDateComper() {
        if (listener != null) {
            listener.addDataCompare();
        }
        swipeRefreshLayout.setRefreshing(false);
    }
}
