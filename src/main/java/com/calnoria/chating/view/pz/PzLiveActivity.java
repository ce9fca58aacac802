/*
 * Shows live entries in two lists: a horizontal strip of small cards and a two-column grid of
 * larger cards. getData sends two page requests through Utils.getLivePage, and each request has
 * its own ResultCallback. Each callback passes the raw JSON to MyAsyncTask, which parses it into a
 * LiveVo list away from the UI thread and then refills liveVoList1 or liveVoList2 and notifies the
 * matching adapter. The lists are created with the activity and handed to the adapters built in
 * initView, so each refresh clears and refills them in place. The back button leaves through
 * onBackPressed.
 */
package com.calnoria.chating.view.pz;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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

public class PzLiveActivity extends BaseActivity {

    @BindView(R.id.rv_live1)
    RecyclerView rv_live1;
    @BindView(R.id.rv_live2)
    RecyclerView rv_live2;
    PzLiveAdapter pzLiveAdapter1;
    PzLiveBigAdapter pzLiveAdapter2;
    /**
     * Backing lists given to the adapters in initView. They are never reassigned, only cleared and
     * refilled by the callbacks, so the objects the adapters were built with are always the ones
     * that change.
     */
    List<LiveVo> liveVoList1 = new ArrayList<>();
    List<LiveVo> liveVoList2 = new ArrayList<>();

    /**
     * Starts this page from any Context with no extras, which matches initIntent reading nothing.
     */
    public static void jumpActivity(Context context) {
        Intent intent = new Intent(context, PzLiveActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewID() {
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_pz_live;
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Passing true as isDetail makes a tap on a strip card open its user's RTC room instead of
        // reopening this page (see PzLiveAdapter's click handler).
        pzLiveAdapter1 = new PzLiveAdapter(rv_live1.getContext(), liveVoList1,true);
        rv_live1.setAdapter(pzLiveAdapter1);
        rv_live1.setFocusable(false);
        // Promises RecyclerView that adapter changes will not alter the view's own size, so an
        // item refresh does not force the whole strip to be measured again.
        rv_live1.setHasFixedSize(true);
        rv_live1.setLayoutManager(new LinearLayoutManager(rv_live1.getContext(),LinearLayoutManager.HORIZONTAL, false));

        pzLiveAdapter2 = new PzLiveBigAdapter(rv_live2.getContext(), liveVoList2);
        // Two columns, filled left to right: items 0 and 1 share the first row, items 2 and 3 the
        // second, and so on.
        GridLayoutManager manager = new GridLayoutManager(rv_live2.getContext(), 2);
        rv_live2.setLayoutManager(manager);
        rv_live2.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The offsets are in pixels on every side, so two neighbouring cells end up 8 px
                // apart (4 from each cell) while the grid's outer edge gets 4 px.
                outRect.set( 4, 4, 4, 4);
            }
        });
        rv_live2.setAdapter(pzLiveAdapter2);
    }

    @Override
    protected void getData() {
        // Both rows ask for page "1". The two requests are independent and may complete in either
        // order, because each callback only touches its own list and adapter.
        getLivePage1("1");
        getLivePage2("1");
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

    private void getLivePage1(String page) {
        // The strip request passes different extra arguments from getLivePage2; their handling
        // lies inside Utils.getLivePage.
        Utils.getLivePage(page, "100","4", dataCallBack1);
    }

    private void getLivePage2(String page) {
        Utils.getLivePage(page, "200", "", dataCallBack2);
    }

    /**
     * Handles the strip response. onError has an empty body, so a failed request leaves the
     * current strip contents as they were.
     */
    private ResultCallback<String> dataCallBack1 = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {

        }

        @Override
        public void onResponse(String response) {
            MyLog.i("getLivePage",  "response:" + response);
            MyAsyncTask.newBuilder()
                    .setDoInBackground(new IDoInBackground<String, Void, List<LiveVo>>() {
                        @Override
                        public List<LiveVo> doInBackground(IPublishProgress<Void> publishProgress, String... args) {
                            // args[0] is the whole response envelope. If its "code" is not integer
                            // text, Integer.parseInt throws NumberFormatException here on the
                            // background side.
                            int code = Integer.parseInt(JSONUtil.getJSONString("code", args[0]));
                            // Only code 0 produces data, read from data.records. Any other code
                            // returns null, which onPostExecute turns into an empty strip. For
                            // example, {"code":0,"data":{"records":[a,b]}} shows two cards, while
                            // {"code":1} clears the strip.
                            if(code == 0) {
                                String data = JSONUtil.getJSONString("data", args[0]);
                                Utils.getIntStr(JSONUtil.getJSONString("data", data));
                                return JSONUtil.getList("records", data,LiveVo.class);
                            }
                            return null;
                        }
                    })
                    .setPostExecute(new IPostExecute<List<LiveVo>>() {
                        @Override
                        public void onPostExecute(List<LiveVo> uiList) {
                            MyLog.i(TAG, "onPostExecute");
                            // The adapter is created in initView. A result that arrives before
                            // then returns without touching the list.
                            if (null == pzLiveAdapter1) {
                                return;
                            }
                            // Clearing before adding means a null result still empties the strip
                            // rather than leaving stale cards.
                            liveVoList1.clear();
                            if (uiList != null) {
                                liveVoList1.addAll(uiList);
                            }
                            pzLiveAdapter1.notifyDataSetChanged();
                        }
                    })
                    .setViewActive(new IIsViewActive() {
                        @Override
                        public boolean isViewActive() {
                            // Gives MyAsyncTask the activity's liveness check through
                            // thisViewActive().
                            return thisViewActive();
                        }
                    })
                    .start(response);
        }
    };

    /**
     * Uses the same parsing and code-0 rule as dataCallBack1, but fills liveVoList2 and
     * pzLiveAdapter2 for the grid.
     */
    private ResultCallback<String> dataCallBack2 = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {

        }

        @Override
        public void onResponse(String response) {
            MyLog.i("getLivePage",  "response:" + response);
            MyAsyncTask.newBuilder()
                    .setDoInBackground(new IDoInBackground<String, Void, List<LiveVo>>() {
                        @Override
                        public List<LiveVo> doInBackground(IPublishProgress<Void> publishProgress, String... args) {
                            int code = Integer.parseInt(JSONUtil.getJSONString("code", args[0]));
                            if(code == 0) {
                                String data = JSONUtil.getJSONString("data", args[0]);
                                Utils.getIntStr(JSONUtil.getJSONString("data", data));
                                return JSONUtil.getList("records", data,LiveVo.class);
                            }
                            return null;
                        }
                    })
                    .setPostExecute(new IPostExecute<List<LiveVo>>() {
                        @Override
                        public void onPostExecute(List<LiveVo> uiList) {
                            MyLog.i(TAG, "onPostExecute");
                            if (null == pzLiveAdapter2) {
                                return;
                            }
                            liveVoList2.clear();
                            if (uiList != null) {
                                liveVoList2.addAll(uiList);
                            }
                            pzLiveAdapter2.notifyDataSetChanged();
                        }
                    })
                    .setViewActive(new IIsViewActive() {
                        @Override
                        public boolean isViewActive() {
                            return thisViewActive();
                        }
                    })
                    .start(response);
        }
    };

    /**
     * Clicks arrive through the debouncing listener wired in PzLiveActivity_ViewBinding, and
     * img_back is the only id routed here.
     */
    @OnClick({R.id.img_back})
    void itemClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }

}
