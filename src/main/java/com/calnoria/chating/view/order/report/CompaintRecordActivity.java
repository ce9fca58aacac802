/*
 * Shows the complaint records for one share table, whose id arrives as the "stId" extra that
 * jumpActivity sets. getData asks for page 1. The MyRecyScollListener attached in initListener
 * calls onLoadMore with later page numbers, and both routes go through searchData. Each response
 * is parsed off the main thread by MyAsyncTask. The listener's isFirst state decides whether a
 * page replaces the adapter data and toggles the empty view, or is appended. The page count from
 * the response is stored in the listener with setTotalNum, and each finished load, success or
 * failure, is reported to it through addDataCompare.
 */
package com.calnoria.chating.view.order.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.partner.PreviewPictureActivity;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;

import java.util.ArrayList;
import java.util.List;

public class CompaintRecordActivity extends BaseActivity implements MyRecyScollListener.MyScollStateListener {

    public static final int sendType_get = 0;
    public static final int sendType_send = 1;

    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    CompaintRecordListAdapter mAdapter;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * Share table id, read in initIntent and sent with every page request.
     */
    private String stId;

    @Override
    protected int getContentViewID() {
        // supportRequestWindowFeature only works before content is set, so this call has to stay
        // ahead of any setContentView.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_compaint_record;
    }


    @Override
    protected void initIntent() {
        stId = getIntent().getStringExtra("stId");
    }

    @Override
    protected void initView() {
        topTitle.setText("投诉记录");
        mAdapter = new CompaintRecordListAdapter();
        mAdapter.setOnItemClickListener(new CompaintRecordListAdapter.OnItemClickListener() {
            @Override
            public void showPicDetail(ArrayList<FileUrlsEntity> list, int position, int itemPosition, boolean isShowDele) {
                // An index at or past the end of the list falls back to 0, so a tapped index 5
                // with 3 entries opens the preview at the first item.
                int imgPosition = position;
                if (position > list.size() || position == list.size())
                    imgPosition = 0;
                Intent intent = PreviewPictureActivity.getCallingIntent(CompaintRecordActivity.this, list, false, imgPosition);
                startActivity(intent);
            }

            @Override
            public void onAudioStartClicked(int position, String fileUrl) {

            }

            @Override
            public void onAudioStopClicked() {

            }

            @Override
            public void onShowError(String msg) {

            }
        });
        recyclerView.setAdapter(mAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 40 px gap below each row and none on the other sides.
                outRect.set(0, 0, 0, 40);
            }
        });

    }

    @Override
    protected void initListener() {
        // Created with this activity as its MyScollStateListener, so it calls onLoadMore and
        // onScrolledState here; both searchData callbacks read this field later.
        listener = new MyRecyScollListener(this);
        listener.setToastListener(new MyRecyScollListener.ToastListener() {
            @Override
            public void onEndToast() {

            }
        });
        recyclerView.addOnScrollListener(listener);
    }

    @Override
    protected void getData() {
        //APP获取订单投诉记录分页
        searchData(1);

    }

    private void searchData(int pageNum) {
        // Asks for the page numbered pageNum for stId; the numeric arguments are passed as
        // strings.
        Utils.getTableCompaintRecordPage(stId, "100", pageNum + "", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("getTableCompaintRecordPage", " error:" + e);
                // The activity may be gone by the time a failure arrives, so the views are left
                // alone unless it is still active.
                if (!thisViewActive())
                    return;
                // Only a failed first page shows the empty view; a failed later page keeps the
                // rows already shown.
                if (listener != null && listener.isFirst())
                    showEmptyView();
                showToastMessage("加载失败");
                // The load is reported as finished to the scroll listener even when it failed.
                if (listener != null)
                    listener.addDataCompare();
            }

            @Override
            public void onResponse(final String response) {
                MyLog.i("getTableCompaintRecordPage", " response:" + response);
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<CompaintRecordData>>() {
                    @Override
                    public List<CompaintRecordData> doInBackground(IPublishProgress<Void> iPublishProgress, String... param) {
                        // A "code" of 0 counts as success; any other code returns null, and on the
                        // first page that shows the empty view.
                        if (Utils.getIntStr(JSONUtil.getJSONString("code", param[0])) == 0) {
                            String json = JSONUtil.getJSONString("data", param[0]);
                            if (listener != null) {
                                // "pages" inside data is the total page count, handed to the
                                // scroll listener.
                                int totalPage = Utils.getIntStr(JSONUtil.getJSONString("pages", json));
                                listener.setTotalNum(totalPage);
                            }
                            // Rows come from data.records, so
                            // {"code":0,"data":{"pages":3,"records":[...]}} yields the records
                            // list with a total of 3.
                            return JSONUtil.getList("records", json, CompaintRecordData.class);
                        } else {
                            return null;
                        }
                    }
                }).setPostExecute(new IPostExecute<List<CompaintRecordData>>() {
                    @Override
                    public void onPostExecute(List<CompaintRecordData> list) {
                        // The first page replaces the adapter contents and sets the empty view
                        // from its size; later pages are appended.
                        if (listener.isFirst()) {
                            mAdapter.setData(list);
                            if (list == null || list.size() == 0) {
                                showEmptyView();
                            } else {
                                hindEmptyView();
                            }
                        } else {
                            mAdapter.addAll(list);
                        }

                        if (listener != null)
                            listener.addDataCompare();
                    }
                }).setViewActive(new IIsViewActive() {
                    // Lets the task ask whether this activity is still active, through
                    // thisViewActive.
                    @Override
                    public boolean isViewActive() {
                        return thisViewActive();
                    }
                }).start(response);
            }
        });

    }

    private MyRecyScollListener listener;

    @Override
    protected void unBindListener() {

    }

    @Override
    protected void showEmptyView() {
        ll_empty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hindEmptyView() {
        ll_empty.setVisibility(View.GONE);
    }

    @OnClick({R.id.top_plane})
    void itemClick(View view) {
        // Taps that TimeUtils.isFastClick reports as too quick are ignored.
        if (TimeUtils.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.top_plane:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onScrolledState(int newState) {

    }

    @Override
    public void onLoadMore(int currentPage) {
        // currentPage comes from the scroll listener and is sent unchanged.
        searchData(currentPage);
    }

    /**
     * Opens the screen for the given share table id, stored under the key that initIntent reads.
     */
    public static void jumpActivity(Context context, String stId) {
        Intent intent = new Intent(context, CompaintRecordActivity.class);
        intent.putExtra("stId", stId);
        context.startActivity(intent);
    }
}
