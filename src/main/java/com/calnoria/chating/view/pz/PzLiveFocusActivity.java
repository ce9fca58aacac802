/*
 * Shows one two-column grid of live entries that are fetched once, as page 1, from the server. The
 * base activity's hooks divide the work: initView builds the grid over liveVoList, and getData
 * starts the request. The response callback hands the raw JSON to a background task that parses
 * the records. Its post-execute step then replaces liveVoList's contents in place and refreshes
 * the adapter. The back image leaves through onBackPressed.
 */
package com.calnoria.chating.view.pz;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.pz.data.LiveVo;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;

import java.util.ArrayList;
import java.util.List;

public class PzLiveFocusActivity extends BaseActivity {


    @BindView(R.id.rv_live)
    RecyclerView rv_live;

    /**
     * The adapter holds this same list object, so it must be mutated in place and never
     * reassigned, or the grid would stop seeing updates.
     */
    List<LiveVo> liveVoList = new ArrayList<>();

    PzLiveBigAdapter pzLiveAdapter;

    @Override
    protected void getData() {
        // Only page "1" is ever requested, since nothing in this class asks for further pages.
        getLivePage1("1");
    }

    @Override
    protected int getContentViewID() {
        // These status-bar calls run as a side effect each time the base class asks for the layout
        // id.
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_pz_live_focus;
    }

    @Override
    protected void initView() {
        pzLiveAdapter = new PzLiveBigAdapter(rv_live.getContext(), liveVoList);
        // The second argument is the span count, so items are laid out two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(rv_live.getContext(), 2);
        rv_live.setLayoutManager(gridLayoutManager);
        rv_live.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The offsets are in pixels, so two neighbouring cells end up 4 + 4 = 8 px apart,
                // with 4 px along the outer edges.
                outRect.set(4, 4, 4, 4);
            }
        });
        rv_live.setAdapter(pzLiveAdapter);
    }


    @Override
    protected void initListener() {
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void showEmptyView() {
    }

    @Override
    protected void hindEmptyView() {
    }

    @Override
    protected void unBindListener() {

    }


    /**
     * Handles the grid's result. onError only logs the failure, so after a failed request the
     * grid keeps its previous items.
     */
    private ResultCallback<String> dataCallBack1 = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            MyLog.i("getLivePage", "error:" + e);
        }

        @Override
        public void onResponse(String response) {
            MyLog.i("getLivePage", "response:" + response);
            MyAsyncTask.newBuilder()
                    .setDoInBackground(new IDoInBackground<String, Void, List<LiveVo>>() {
                        @Override
                        public List<LiveVo> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                            // The raw response string is the single argument passed to
                            // start(response) below.
                            String response = params[0];
                            // Integer.parseInt throws NumberFormatException when the code field is
                            // missing or not a decimal integer.
                            int code = Integer.parseInt(JSONUtil.getJSONString("code", response));
                            if (code == 0) {
                                String data = JSONUtil.getJSONString("data", response);
                                String data2 = JSONUtil.getJSONString("data", data);
                                Utils.getIntStr(data2);
                                // The records are read from the first-level data object, as in
                                // {"code":0,"data":{"records":[...]}}.
                                return JSONUtil.getList("records", data, LiveVo.class);
                            } else {
                                // A non-zero code returns null, which empties the grid after the
                                // list is cleared in post-execute.
                                return null;
                            }
                        }
                    })
                    .setPostExecute(new IPostExecute<List<LiveVo>>() {
                        @Override
                        public void onPostExecute(List<LiveVo> listData) {
                            MyLog.i(TAG, "onPostExecute");
                            // The adapter stays null until initView runs, and this check stops the
                            // method from clearing the list before then.
                            if (pzLiveAdapter == null) {
                                return;
                            }
                            // Clearing first makes each response replace the grid's items rather
                            // than add to them.
                            liveVoList.clear();
                            if (listData != null) {
                                liveVoList.addAll(listData);
                            }
                            pzLiveAdapter.notifyDataSetChanged();
                        }
                    })
                    .setViewActive(new IIsViewActive() {
                        @Override
                        public boolean isViewActive() {
                            // The activity's liveness check is supplied to the task so the task
                            // can tell whether this screen is still active.
                            return thisViewActive();
                        }
                    })
                    .start(response);
        }
    };

    public static void jumpActivity(Context context) {
        // No new-task flag is set, so the caller is expected to pass an Activity context.
        Intent intent = new Intent(context, PzLiveFocusActivity.class);
        context.startActivity(intent);
    }


    @OnClick({R.id.img_back})
    void itemClick(View view) {
        // img_back is the only id bound to this method, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    private void getLivePage1(String currentPage) {
        // Every paging argument is passed as a string, and the response arrives in dataCallBack1.
        Utils.getLivePage(currentPage, "100", "4", dataCallBack1);
    }

}
