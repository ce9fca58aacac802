/*
 * Shows order details in an XRecyclerView inside a layout that finishes the activity when slid
 * away. Paging is tracked in pageNum, totalpage, isFresh and isMore. A refresh sets isFresh and
 * resets pageNum to 1, and a load-more sets isMore. addDataCompler ends whichever spinner is
 * running, clears its flag and advances pageNum. itemCallBack reads a RestObjectModel and
 * replaces, appends or, on the first load, adds a header before setting the rows. getData only
 * reports that no more pages exist once pageNum passes totalpage.
 */
package com.calnoria.chating.view.activity.partner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.partner.ChatOrderDetailAdapter;
import com.calnoria.chating.view.selfview.SildingFinishLayoutLanscape;
import com.calnoria.chating.view.selfview.XRefresh.XRecyclerView;

import java.util.List;
import java.util.Map;

public class ChatOrderDetailActivity extends BaseV4Activity {

    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;

    @BindView(R.id.rl_retry)
    RelativeLayout rlEmpty;

    @BindView(R.id.base_layout)
    SildingFinishLayoutLanscape baseLayout;

    @BindView(R.id.recy_view)
    XRecyclerView recyView;

    ChatOrderDetailAdapter mAdapter;


    /**
     * pageNum rises by one after every finished load, whether it succeeded or failed. totalpage
     * starts at 1, so once the first load has finished and pageNum is 2, the next getData shows
     * the "no more" toast.
     */
    private int pageNum = 1;
    private int totalpage = 1;
    private String type = "";
    private String itemId = "";

    /**
     * These flags tell itemCallBack and addDataCompler which gesture started the load. When
     * neither is set, the load is the initial one.
     */
    private boolean isFresh = false;
    private boolean isMore = false;

    public static Intent getCallingIntent(Context context, String itemId, String type) {
        Intent intent = new Intent(context, ChatOrderDetailActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call stays above it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_chat_order_detail);
        ButterKnife.bind(this);

        // Extras are read first, then views and listeners are set up, then getData runs.
        initIntent();
        initView();
        getData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initIntent() {
        type = getIntent().getStringExtra("type");
        itemId = getIntent().getStringExtra("itemId");
    }

    private void initView() {
        // The list is given to the sliding layout as its touch view, and a finished slide closes
        // the activity.
        baseLayout.setTouchView(recyView);
        baseLayout.setOnSildingFinishListener(new SildingFinishLayoutLanscape.OnSildingFinishListener() {
            @Override
            public void onSildingFinish() {
                ChatOrderDetailActivity.this.finish();
            }
        });
        mAdapter = new ChatOrderDetailAdapter(this);
        recyView.setAdapter(mAdapter);
        recyView.setLayoutManager(new LinearLayoutManager(this));
        recyView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isFresh = true;
                // Resetting pageNum to 1 keeps the totalpage check from firing. With totalpage 1,
                // the test 1 < 1 is false.
                pageNum = 1;
                Log.i("test", "Load...");
                getData();
            }

            @Override
            public void onLoadMore() {
                // Load-more leaves pageNum alone and relies on addDataCompler having already
                // advanced it.
                isMore = true;
                getData();
                Log.i("test ", "onloadMore");
            }
        });
    }

    private void getData() {

        // Example: with totalpage 1 and pageNum 2, this calls addDataCompler, which ends any
        // spinner and raises pageNum to 3, and then shows the toast.
        if (totalpage < pageNum) {
            addDataCompler();
            showToastMessage(getResources().getString(R.string.nomore_loading));
        }
    }

    private void showEmptyView() {
        rlEmpty.setVisibility(View.VISIBLE);
    }

    private void hindProgress() {
        rlProgress.setVisibility(View.GONE);
    }

    private void showProgress() {
        rlProgress.setVisibility(View.VISIBLE);
    }

    private void addHeadView() {
        // Inflating with recyView as the parent but without attaching gives the header correct
        // layout params; addHeaderView then adds it.
        View headView = LayoutInflater.from(this).inflate(R.layout.top_public_item, recyView, false);
        TextView tv_title = headView.findViewById(R.id.tv_title);
        LinearLayout ll_headview = headView.findViewById(R.id.ll_headview);

        ll_headview.setBackgroundColor(getResources().getColor(R.color.row_color_item));
        tv_title.setText("订单详情");

        recyView.addHeaderView(headView);
    }

    private ResultCallback<String> itemCallBack = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            Log.i("test", "error:" + e.getMessage());
            // Any exception thrown by these view calls is swallowed, so an error response never
            // crashes the screen.
            try {
                hindProgress();
                addDataCompler();
            } catch (Exception ex) {
            }
        }

        @Override
        public void onResponse(String response) {
            Log.i("test", "OrderSend success:" + response);

            try {
                RestObjectModel restModel = Utils.getRestObjectFromString(response);
                // State 0 means success. The data is cast to a Map and its "orders" list is read.
                // A different shape throws ClassCastException, which the catch below handles.
                if (restModel.getState() == 0) {
                    List itemList = (List) ((Map) restModel.getData()).get("orders");
                    if (itemList != null && itemList.size() > 0) {
                        // Refresh replaces the rows and load-more appends them. When neither flag
                        // is set, the header is added once and then the rows are set.
                        if (isMore || isFresh) {
                            if (isFresh) {
                                mAdapter.setData(itemList);
                            } else {
                                mAdapter.addData(itemList);
                            }
                        } else {
                            addHeadView();
                            mAdapter.setData(itemList);
                        }
                    } else {
                        // An empty page shows the empty view, except during load-more, where the
                        // rows already shown are kept.
                        if (!isMore) {
                            showEmptyView();
                        }
                    }
                } else if (500 == restModel.getState()) {

                    Log.i("test", "noSuccess:" + restModel.getMessage());
                    showToastMessage(restModel.getMessage());

                } else {
                    Log.e("test", response);

                }
                // Reached for every state unless parsing threw earlier, in which case the catch
                // below ends the spinners.
                addDataCompler();
            } catch (Exception e) {
                Log.e("test", "parse error:" + e.getMessage());
                addDataCompler();
            }

        }
    };

    /**
     * Called after every load, whether it succeeded, failed or hit the no-more check.
     */
    private void addDataCompler() {
        hindProgress();
        if (isFresh) {
            Log.i("test", "下拉完毕");
            isFresh = false;
            recyView.refreshComplete();
        }
        if (isMore) {
            Log.i("test", "上啦加载完毕");
            isMore = false;
            recyView.loadMoreComplete();
        }
        // Runs unconditionally, so a failed request also moves on to the next page number.
        pageNum++;
    }

    @OnClick({R.id.top_plane})
    void closeActivity() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit slides out to the right with no enter animation, applied after the base back
        // handling.
        this.overridePendingTransition(0,
                R.anim.slide_right_out);
    }
}
