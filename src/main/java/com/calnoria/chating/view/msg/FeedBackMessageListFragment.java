/*
 * Shows the current user's feedback entries in a RecyclerView, loading them page by page from
 * Utils.getFeedBackPage. initView sets up the adapter and row spacing, and initListener attaches a
 * MyRecyScollListener whose onLoadMore callback feeds back into searchData. That listener's
 * isFirst() decides whether a parsed page replaces the adapter's rows or adds to them. Each
 * response is parsed inside a MyAsyncTask, which also pushes the page count to the scroll listener
 * and the total count to an optional DataChangeListener. Audio rows play through one
 * AudioPlayUtils that is created on first use and shared across clicks, and unBindListener
 * detaches and clears all of these.
 */
package com.calnoria.chating.view.msg;

import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.tools.AudioPlayUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.partner.PreviewPictureActivity;
import com.calnoria.chating.view.msg.data.FeedBackData;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;

import java.util.ArrayList;
import java.util.List;

public class FeedBackMessageListFragment extends BaseFragment implements MyRecyScollListener.MyScollStateListener {

    @BindView(R.id.tv_empty_center)
    TextView tvEmptyCenter;
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    /**
     * Created in initView; initListener and the response callbacks both use it, so initView must
     * run before either of them.
     */
    FeedBackListAdapter mAdapter;
    /**
     * Null until the first audio click in startPlayUrl, then reused for every later clip.
     */
    AudioPlayUtils audioPlayUtils;

    private MyRecyScollListener listener;
    public static final int sendType_get = 0;
    public static final int sendType_send = 1;
    /**
     * Optional receiver for the total count; it is set from outside through setDataChangeListener
     * and nulled in unBindListener.
     */
    DataChangeListener dataChangeListener;

    /**
     * Receives the "total" value of each successful page response; getAllNum is called from inside
     * doInBackground, before the rows reach the adapter.
     */
    public interface DataChangeListener{
        void getAllNum(int allNum);
    }

    public static FeedBackMessageListFragment getInstance() {
        // The arguments are an empty Bundle, so the fragment carries no start state.
        FeedBackMessageListFragment json = new FeedBackMessageListFragment();
        Bundle args = new Bundle();
        json.setArguments(args);
        return json;
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_feedback_msg_list;
    }

    @Override
    protected void initView() {
        mAdapter = new FeedBackListAdapter();
        recyclerView.setAdapter(mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        tvEmptyCenter.setText("暂无反馈");
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 40 pixels below every row and nothing on the other sides.
                outRect.set(0, 0, 0, 40);
            }
        });
    }

    /**
     * Resets paging and reloads page 1, hiding the empty text first so that it shows again only if
     * the new first page comes back empty.
     */
    public void notifyData(String sortJson){
       if(listener != null) {
           listener.reSetData();
       }
        hindEmptyView();
        searchData(1);
    }

    @Override
    protected void getData() {
        searchData(1);
    }

    /**
     * Does the same reload as notifyData but leaves the empty text as it is until the response
     * decides it.
     */
    public void reloadData() {
        if (listener != null) {
            listener.reSetData();
        }
        searchData(1);
    }

    @Override
    protected void initListener() {
        // The fragment itself is the listener's state callback, so paging requests arrive in
        // onLoadMore.
        listener = new MyRecyScollListener(this);
        listener.setToastListener(new MyRecyScollListener.ToastListener() {
            @Override
            public void onEndToast() {
                // The food view is only added when the adapter already holds at least one item, so
                // an empty list gets none.
                if (mAdapter.getItemCount() > 0) {
                    mAdapter.addFoodView();
                }
            }
        });
        recyclerView.addOnScrollListener(listener);
        mAdapter.setOnItemClickListener(new FeedBackListAdapter.OnItemClickListener() {
            @Override
            public void showPicDetail(ArrayList<FileUrlsEntity> list, int index, int ViewIndex, boolean onlyImage) {
                int indexRight;
                // An index at or past the end falls back to 0; for a list of 3, index 3 opens the
                // first picture and index 2 opens the third.
                if (index > list.size() || index == list.size()) {
                    indexRight = 0;
                } else {
                    indexRight = index;
                }
                Intent intent = PreviewPictureActivity.getCallingIntent(getContext(), list, false, indexRight);
                startActivity(intent);
            }

            @Override
            public void onShowError(String error) {

            }

            @Override
            public void onAudioStartClicked(int adapterIndex, String path) {
                startPlayUrl(path);
            }

            @Override
            public void onAudioStopClicked() {
               // Stopping does nothing if no clip has been played yet, because audioPlayUtils is
               // only created in startPlayUrl.
               if(audioPlayUtils != null){
                   audioPlayUtils.stopPlay();
               }
            }
        });
    }

    /**
     * The first call builds the player and only sets the path; playback begins when
     * onConnectionWell fires and calls startPlay. Later calls reuse the same player, set the new
     * path and call startPlayOpen directly.
     */
    private void startPlayUrl(String url) {
        if (audioPlayUtils == null) {
            audioPlayUtils = new AudioPlayUtils(getContext(), new AudioPlayUtils.MyAudioPlayListener() {
                @Override
                public void onConnectionWell() {
                    audioPlayUtils.startPlay();
                }

                @Override
                public void onError(MediaPlayer mp, int what, int extra) {

                }

                @Override
                public void onPrepare(MediaPlayer mp) {

                }

                @Override
                public void onCompletion(MediaPlayer mp) {
                    notifyAdapterPlay();
                }

                @Override
                public void onPublish(int time) {

                }

                @Override
                public void onStopPlay() {
                    notifyAdapterPlay();
                }
            });
            audioPlayUtils.setPlayFilePath(url);
        } else {
            audioPlayUtils.setPlayFilePath(url);
            audioPlayUtils.startPlayOpen();
        }
    }

    /**
     * Both natural completion and an explicit stop lead here, so the adapter is told through
     * stopAudioPlayWithout(-1) in either case.
     */
    public void notifyAdapterPlay() {
        mAdapter.stopAudioPlayWithout(-1);
    }

    /**
     * Page numbers come from the scroll listener; page 1 is requested directly by getData,
     * notifyData and reloadData.
     */
    @Override
    public void onLoadMore(int page) {
        searchData(page);
    }

    /**
     * Releases every link the fragment made: the scroll listener is detached, unbound and nulled,
     * and the audio player and DataChangeListener are released. A response still in flight then
     * finds null fields and skips the page-count and total updates.
     */
    @Override
    protected void unBindListener() {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(listener);
        }
        if (mAdapter != null) {
            mAdapter.setItemClickListener(null);
        }
        if (listener != null) {
            listener.unBindListener();
            listener = null;
        }
        if (audioPlayUtils != null) {
            audioPlayUtils.unBindData();
        }
        dataChangeListener = null;
    }

    @Override
    protected void showEmptyView() {
        tvEmptyCenter.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hindEmptyView() {
        tvEmptyCenter.setVisibility(View.GONE);
    }

    /**
     * Sends the current user id, the fixed string "100" and the page as text. Only a response with
     * code 0 yields rows; any other code passes a null list on, and a failed request does nothing.
     */
    private void searchData(int page) {
        Utils.getFeedBackPage(SPManager.getCurrentUserId(getContext()),"100",page + "",new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // A response that arrives after the fragment is detached is dropped before any
                // parsing.
                if(isDetached())return;
                MyLog.i("getFeedBackPage", " response:" + response);
                MyAsyncTask.newBuilder()
                        .setDoInBackground(new IDoInBackground<String, Void, List<FeedBackData>>() {
                            @Override
                            public List<FeedBackData> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                                int code = Utils.getIntStr(JSONUtil.getJSONString("code", params[0]));
                                if (code == 0) {
                                    String data = JSONUtil.getJSONString("data", params[0]);
                                    // The fields are copied to locals because unBindListener may
                                    // null them while this runs; the null check and the call then
                                    // see the same object.
                                    MyRecyScollListener scollListener = listener;
                                    if (scollListener != null) {
                                        int pages = Utils.getIntStr(JSONUtil.getJSONString("pages",data));
                                        scollListener.setTotalNum(pages);
                                    }
                                    DataChangeListener changeListener = dataChangeListener;
                                    if (changeListener != null) {
                                        int total = Utils.getIntStr(JSONUtil.getJSONString("total", data));
                                        changeListener.getAllNum(total);
                                    }
                                    // The rows come from the "records" array inside data.
                                    return JSONUtil.getList("records",data,FeedBackData.class);
                                }
                                return null;
                            }
                        })
                        .setPostExecute(new IPostExecute<List<FeedBackData>>() {
                            @Override
                            public void onPostExecute(List object) {
                                // On the first page a null or empty list shows the empty text.
                                // Later pages are added without touching it, so an empty later
                                // page keeps the current rows.
                                if (listener.isFirst()) {
                                    mAdapter.setData(object);
                                    if(object==null||object.size()==0){
                                        showEmptyView();
                                    }else {
                                        hindEmptyView();
                                    }
                                } else {
                                    mAdapter.addAll(object);
                                }
                                // Reports the finished load back to the scroll listener, after the
                                // adapter has been updated.
                                if(listener!=null)listener.addDataCompare();
                            }
                        }).setViewActive(new IIsViewActive() {
                    @Override
                    public boolean isViewActive() {
                        // Gives the task thisViewActive() as its view-active check.
                        return thisViewActive();
                    }
                })
                        .start(response);
            }
        });
    }

    @Override
    public void onScrolledState(int extent) {

    }
}
