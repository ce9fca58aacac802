/*
 * Lists paged feedback records for the id passed in its arguments, and lets each row play audio or
 * open a picture preview. Loading starts at page 1 from getData, reloadData or notifyData, and
 * continues through onLoadMore, which MyRecyScollListener calls. Each request goes through
 * searchData. Its response is parsed inside MyAsyncTask's doInBackground, and the result then
 * replaces or appends adapter data depending on whether the scroll listener reports a first page.
 * The scroll listener, the adapter and one lazily created AudioPlayUtils are shared across these
 * paths and released in unBindListener.
 */
package com.calnoria.chating.view.activity.rate;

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
import com.calnoria.chating.model.user.UserRateSuggest;
import com.calnoria.chating.tools.AudioPlayUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.partner.PreviewPictureActivity;
import com.calnoria.chating.view.adapter.rate.AddressRateSuggestAdapter;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 报错建议
 */
public class RateAddressSuggestFragment extends BaseFragment implements MyRecyScollListener.MyScollStateListener {
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_empty_center)
    TextView tvEmptyCenter;

    /**
     * Mode values passed to getInstance as type; the activity passes sendType_get.
     */
    public static final int sendType_get = 0;//说我的建议
    public static final int sendType_send = 1;//发建议

    private String currentUserId;

    AddressRateSuggestAdapter mAdapter;
    private MyRecyScollListener listener;
    DataChangeListener dataChangeListener;
    private int type;
    AudioPlayUtils audioPlayUtils;

    /**
     * Receives the total record count from each response whose code is 0. It is called from inside
     * doInBackground, not from the post-execute step.
     */
    public interface DataChangeListener {
        void getAllNum(int num);
    }

    /**
     * The id is stored under the key userId and later sent as the first argument of the feedback
     * page request. menuType is stored alongside it.
     */
    public static RateAddressSuggestFragment getInstance(String idStr, int type, String menuType) {
        RateAddressSuggestFragment fm = new RateAddressSuggestFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", idStr);
        bundle.putInt("type", type);
        bundle.putString("menuType", menuType);
        fm.setArguments(bundle);
        return fm;
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    @Override
    protected void initView() {
        // Arguments must already be set, which getInstance takes care of. Without them,
        // getArguments returns null and this line fails.
        currentUserId = getArguments().getString("userId");
        type = getArguments().getInt("type");
        mAdapter = new AddressRateSuggestAdapter();
        recyclerView.setAdapter(mAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        tvEmptyCenter.setText("暂无点评和建议");
        // Adds a 40-pixel gap below every row.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, 40);
            }
        });
    }

    /**
     * Resets the scroll listener's paging state, hides the empty text and reloads from page 1.
     */
    public void notifyData(String data) {
        if (listener != null) {
            listener.reSetData();
        }
        hindEmptyView();
        searchData(1);
    }

    @Override
    protected void initListener() {
        listener = new MyRecyScollListener(this);
        // When the scroll listener reports reaching the end, addFoodView runs only if the adapter
        // holds items, so an empty list gets nothing appended.
        listener.setToastListener(new MyRecyScollListener.ToastListener() {
            @Override
            public void onEndToast() {
                if (mAdapter.getItemCount() > 0) {
                    mAdapter.addFoodView();
                }
            }
        });
        recyclerView.addOnScrollListener(listener);

        mAdapter.setOnItemClickListener(new AddressRateSuggestAdapter.OnItemClickListener() {
            @Override
            public void onAudioStartClicked( int position, String path) {
                startPlayUrl(path);
            }

            @Override
            public void onAudioStopClicked() {
                if (audioPlayUtils != null) {
                    audioPlayUtils.stopPlay();
                }
            }

            @Override
            public void onShowError(String errorStr) {

            }

            // An index equal to or beyond urls.size() falls back to the first picture. For
            // example, three urls with position 3 opens picture 0.
            @Override
            public void showPicDetail(ArrayList<FileUrlsEntity> urls, int position, int parentPos, boolean isDarkPage) {
                if (position > urls.size() || position == urls.size()){
                    position = 0;
                }
                Intent intent = PreviewPictureActivity.getCallingIntent(getContext(), urls,  false,position);
                startActivity(intent);
            }
        });
    }

    /**
     * On the first call the player is created and given the path, and playback then starts from
     * onConnectionWell rather than here. Later calls reuse the player, set the new path and start
     * it directly with startPlayOpen.
     */
    private void startPlayUrl(String url) {
        if (audioPlayUtils == null) {
            audioPlayUtils = new AudioPlayUtils(getContext(), new AudioPlayUtils.MyAudioPlayListener() {
                @Override
                public void onConnectionWell() {
                    audioPlayUtils.startPlay();
                }

                // Both stopping and finishing playback reset the adapter's play state through
                // notifyAdapterPlay.
                @Override
                public void onStopPlay() {
                    notifyAdapterPlay();
                }

                @Override
                public void onError(MediaPlayer mp, int what, int extra) {
                }

                @Override
                public void onCompletion(MediaPlayer mp) {
                    notifyAdapterPlay();
                }

                @Override
                public void onPrepare(MediaPlayer mp) {

                }

                @Override
                public void onPublish(int currentPosition) {
                }
            });
            audioPlayUtils.setPlayFilePath(url);
        } else {
            audioPlayUtils.setPlayFilePath(url);
            audioPlayUtils.startPlayOpen();
        }
    }

    /**
     * Called from player callbacks so the rows stop showing playback. It passes -1 rather than a
     * row position.
     */
    public void notifyAdapterPlay() {
        mAdapter.stopAudioPlayWithout(-1);
    }

    /**
     * The scroll listener is removed from the RecyclerView before the field is cleared, so
     * removeOnScrollListener still gets the instance added in initListener. The player's data is
     * released, but the player object itself is kept.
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
    protected void getData() {
        searchData(1);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_rate_suggest;
    }

    /**
     * Works like notifyData without touching the empty text: paging resets, then page 1 loads.
     */
    public void reloadData() {
        if (listener != null) {
            listener.reSetData();
        }
        searchData(1);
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
     * Requests one page with page size "10" and the page number sent as text, so searchData(2)
     * sends "10" and "2". A failed request changes nothing, because onError has no body.
     */
    private void searchData(int pages) {
        Utils.getFeedBackPage(currentUserId, "10", pages + "", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(final String response) {
                // A response that arrives after the fragment is detached is dropped before any
                // parsing.
                if (isDetached()) return;
                MyLog.i("getFeedBackPage", " response:" + response);
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<UserRateSuggest>>() {
                    @Override
                    public List<UserRateSuggest> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                        // Only code 0 is parsed. Any other code returns null, and on a first page
                        // that null goes to setData and shows the empty text.
                        if (Utils.getIntStr(JSONUtil.getJSONString("code", params[0])) == 0) {
                            String allJson = JSONUtil.getJSONString("data", params[0]);
                            // Reads the field once, so a clear from unBindListener between the
                            // check and the call cannot lead to a call on null.
                            DataChangeListener changeListener = dataChangeListener;
                            if (changeListener != null) {
                                changeListener.getAllNum(Utils.getIntStr(JSONUtil.getJSONString("total", allJson)));
                            }
                            return JSONUtil.getList("records", allJson, UserRateSuggest.class);
                        } else {
                            return null;
                        }
                    }
                }).setPostExecute(new IPostExecute<List<UserRateSuggest>>() {
                    @Override
                    public void onPostExecute(List<UserRateSuggest> datas) {
                        // The page count is read again from the raw response because only the
                        // record list is passed on from doInBackground. It is handed to the scroll
                        // listener as its total.
                        if (listener != null && Utils.getIntStr(JSONUtil.getJSONString("code", response)) == 0) {
                            int pages = Utils.getIntStr(JSONUtil.getJSONString("pages", JSONUtil.getJSONString("data", response)));
                            listener.setTotalNum(pages);
                        }
                        // A first page replaces the adapter contents and toggles the empty text,
                        // while later pages append without touching it.
                        if (listener.isFirst()) {
                            mAdapter.setData(datas);
                            if (datas == null || datas.size() == 0) {
                                showEmptyView();
                            } else {
                                hindEmptyView();
                            }
                        } else {
                            mAdapter.addAll(datas);
                        }
                        // addDataCompare runs after each parsed response, whatever its code.
                        if (listener != null) {
                            listener.addDataCompare();
                        }
                    }
                }).setViewActive(new IIsViewActive() {
                    // Passes the fragment's thisViewActive check to MyAsyncTask as its view-active
                    // test.
                    @Override
                    public boolean isViewActive() {
                        return thisViewActive();
                    }
                }).start(response);
            }
        });
    }

    /**
     * Called by MyRecyScollListener with a page number, which goes straight to searchData.
     */
    @Override
    public void onLoadMore(int num) {
        searchData(num);
    }

    @Override
    public void onScrolledState(int state) {

    }
}
