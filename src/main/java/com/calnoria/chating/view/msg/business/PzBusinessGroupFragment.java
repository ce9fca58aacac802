/*
 * Shows two lists of PzBusinessGroupData: rv1 is filled from the paged getShareTablesPage2user
 * request, and rv2 from getShareTablesRecommend, which always asks for page "1". onResume resets
 * the scroll listener and calls searchData("1"). The listener is attached to rv1 only and calls
 * onLoadMore for later pages, which sends both requests again. Each response is parsed in a
 * MyAsyncTask, then the post-execute step writes into its own adapter using the shared listener's
 * isFirst() and the stored myPage. The fragment is registered with EventBus from initView to
 * onDestroy so that it hears SomethingChangEvent.
 */
package com.calnoria.chating.view.msg.business;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.msg.data.PzBusinessGroupData;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PzBusinessGroupFragment extends BaseFragment implements MyRecyScollListener.MyScollStateListener {
    /**
     * Does nothing; loading is started by onResume and onLoadMore instead.
     */
    @Override
    protected void getData() {

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_pz_business_group;
    }

    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;


    private PzBusinessGroupListAdapter mAdapter1;
    private PzBusinessGroupListAdapter mAdapter2;
    private MyRecyScollListener listener;
    /**
     * Holds the page of the latest searchData call; the rv1 callback reads it to clear rv1 when a
     * non-first load is for page "1".
     */
    private String myPage = "1";

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; until then payJoinPzBusinessSuccessEvent
        // receives events on the main thread.
        EventBus.getDefault().register(this);
        mAdapter1 = new PzBusinessGroupListAdapter();
        // Both adapters are the same class and differ only in the setIsJoin flag: true for rv1,
        // false for rv2.
        mAdapter1.setIsJoin(true);
        rv1.setAdapter(mAdapter1);
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        rv1.setLayoutManager(manager1);

        mAdapter2 = new PzBusinessGroupListAdapter();
        mAdapter2.setIsJoin(false);
        rv2.setAdapter(mAdapter2);
        LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
        rv2.setLayoutManager(manager2);
    }



    /**
     * The callbacks call these after every update, but here they do nothing, so no empty state is
     * shown.
     */
    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void initListener() {
        // Only rv1 gets the scroll listener, so paging follows the scrolling of rv1 alone.
        listener = new MyRecyScollListener(this);
        rv1.addOnScrollListener(listener);
    }


    @Override
    protected void unBindListener() {
        // The field is kept after unbinding, so onResume and the callbacks still find a non-null
        // listener.
        if (listener != null) {
            listener.unBindListener();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts again from page 1 with a reset listener.
        if (listener != null) listener.reSetData();
        searchData("1");
    }

    /**
     * Both requests are sent together; only the first updates the shared scroll listener.
     */
    public void searchData(String page) {
        myPage = page;
        Utils.getShareTablesPage2user("100", page, getShareTablesMyCallBack);
        // This always asks for page "1" with "300", whatever page was requested. Loading page 2
        // therefore adds page 2 to rv1, while rv2 is fetched again and replaced with the same
        // first page.
        Utils.getShareTablesRecommend("300", "1", getShareTablesRecommendCallBack);
    }

    @Override
    public void onLoadMore(int page) {
        // The scroll listener's int page is passed on as text, so 3 becomes "3".
        searchData(String.valueOf(page));
    }

    /**
     * Handles the response for rv1; it is a field, so the same callback object serves every
     * searchData call.
     */
    ResultCallback<String> getShareTablesMyCallBack = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {

        }

        @Override
        public void onResponse(String response) {
            MyLog.i("getShareTablesPage2user", "" + response);
            JSONUtil.getJSONString("state", response);
            MyAsyncTask.newBuilder()
                    .setDoInBackground(new IDoInBackground<String, Void, List<PzBusinessGroupData>>() {
                        @Override
                        public List<PzBusinessGroupData> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                            // Only code 0 yields rows; any other code posts a null list.
                            int code = Utils.getIntStr(JSONUtil.getJSONString("code", params[0]));
                            if (code == 0) {
                                String data = JSONUtil.getJSONString("data", params[0]);
                                // Only this callback writes the total page count to the listener,
                                // since only rv1 drives it.
                                if (listener != null) {
                                    int pages = Utils.getIntStr(JSONUtil.getJSONString("pages", data));
                                    listener.setTotalNum(pages);
                                }
                                return JSONUtil.getList("records", data, PzBusinessGroupData.class);
                            }
                            return null;
                        }
                    })
                    .setPostExecute(new IPostExecute<List<PzBusinessGroupData>>() {
                        @Override
                        public void onPostExecute(List object) {
                            // A reload of page 1 replaces rv1's rows; a later page is added
                            // after them.
                            if (listener.isFirst()) {
                                mAdapter1.setData(object);
                            } else {
                                if ("1".equals(myPage)) mAdapter1.removeAll();
                                mAdapter1.addAll(object);
                            }
                            // Emptiness is checked on the adapter's rows after the update, not on
                            // this response alone.
                            if (mAdapter1.getData() != null && mAdapter1.getData().size() > 0) {
                                hindEmptyView();
                            } else {
                                showEmptyView();
                            }
                            addDataCompat();
                        }
                    }).setViewActive(new IIsViewActive() {
                @Override
                public boolean isViewActive() {
                    return thisViewActive();
                }
            })
                    .start(response);
        }
    };
    /**
     * Handles the response for rv2; it parses records the same way but never touches the page
     * count.
     */
    ResultCallback<String> getShareTablesRecommendCallBack = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {

        }

        @Override
        public void onResponse(String response) {
            MyLog.i("getShareTablesRecommend", "" + response);
            JSONUtil.getJSONString("state", response);
            MyAsyncTask.newBuilder()
                    .setDoInBackground(new IDoInBackground<String, Void, List<PzBusinessGroupData>>() {
                        @Override
                        public List<PzBusinessGroupData> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                            int code = Utils.getIntStr(JSONUtil.getJSONString("code", params[0]));
                            if (code == 0) {
                                String data = JSONUtil.getJSONString("data", params[0]);
                                return JSONUtil.getList("records", data, PzBusinessGroupData.class);
                            }
                            return null;
                        }
                    })
                    .setPostExecute(new IPostExecute<List<PzBusinessGroupData>>() {
                        @Override
                        public void onPostExecute(List object) {
                            // Outside the first load, rv2 is cleared before adding, so it only
                            // ever holds the latest recommend response.
                            if (listener.isFirst()) {
                                mAdapter2.setData(object);
                            } else {
                                mAdapter2.removeAll();
                                mAdapter2.addAll(object);
                            }
                            if (mAdapter2.getData() != null && mAdapter2.getData().size() > 0) {
                                hindEmptyView();
                            } else {
                                showEmptyView();
                            }
                            addDataCompat();
                        }
                    }).setViewActive(new IIsViewActive() {
                @Override
                public boolean isViewActive() {
                    return thisViewActive();
                }
            })
                    .start(response);
        }
    };

    @Override
    public void onScrolledState(int extent) {

    }

    /**
     * A null-safe wrapper used by both callbacks, so one searchData can lead to two addDataCompare
     * calls, one per response.
     */
    private void addDataCompat(){
        if(listener != null) {
            listener.addDataCompare();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payJoinPzBusinessSuccessEvent(SomethingChangEvent mEvent) {
        if (mEvent.changeValue.equals("PayJoinPzBusinessSuccessEvent")) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    getData();
                }
            }, 1000);
        }
    }
}
