/*
 * Shows the current user's review-and-share comments as a paged list with pull-to-refresh,
 * scroll-triggered paging, audio playback, picture preview, likes and deletions. searchData is the
 * single fetch path: it requests a page of 10, parses the JSON in a MyAsyncTask, hands page and
 * row totals to the scroll listener, then replaces the adapter data on the first page or appends
 * on later ones. The scroll listener, the adapter and the lazily created audioPlayUtils are shared
 * by the callbacks. The adapter's item callbacks send delete and like requests, and only a
 * successful response updates the adapter at the given position. initListener relies on initView
 * having already created mAdapter.
 */
package com.calnoria.chating.view.msg.comment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.publish.CommentData;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.AudioPlayUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.partner.PreviewPictureActivity;
import com.calnoria.chating.view.adapter.user.MyRateSuggestAdapter;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 评论晒单
 */
public class CommentsPzMessageFragment extends BaseFragment implements MyRecyScollListener.MyScollStateListener, MyRateSuggestAdapter.OnItemClickListener {
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty_center)
    TextView emptyView;
    @BindView(R.id.iv_empty_icon)
    ImageView iv_empty_icon;
    @BindView(R.id.ll_empty_search)
    LinearLayout ll_empty_search;

    MyRateSuggestAdapter mAdapter;
    MyRecyScollListener listener;
    AudioPlayUtils audioPlayUtils;
    /**
     * Ties the preview launched in showPicDetail to the result handled in onActivityResult.
     */
    private final int RequestCode_UpDate = 209;
    /**
     * Adapter position of the comment whose pictures are being previewed; set in showPicDetail and
     * read in onActivityResult to pick which comment's media to delete.
     */
    private int currentPositon;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_comments_pz;
    }


    @Override
    protected void initView() {

        mAdapter = new MyRateSuggestAdapter(getContext(), SPManager.getCurrentUserId(getContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);

        // The same "13" is passed as the type argument of the like and unlike requests below.
        Utils.resetEntitySubs("13", null);
    }

    @Override
    protected void initListener() {
        listener = new MyRecyScollListener(this);
        recyclerView.addOnScrollListener(listener);
        // The adapter's addFoodView is called only when more than two items are listed, so a short
        // list never gets it.
        listener.setToastListener(() -> {
            if (mAdapter != null) {
                if (mAdapter.getItemCount() > 2) {
                    mAdapter.addFoodView();
                }
            }
        });

        // refreshData resets the listener's paging before asking for page 1, so a pull-to-refresh
        // replaces the list instead of appending to it.
        swipeRefreshLayout.setOnRefreshListener(() -> refreshData());

        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void unBindListener() {
        // Detaches the scroll listener from the RecyclerView and releases it, then releases the
        // player if one was ever created.
        if (listener != null) {
            recyclerView.removeOnScrollListener(listener);
            listener.unBindListener();
        }
        if (audioPlayUtils != null) {
            audioPlayUtils.unBindData();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Nothing to stop unless playback was started at least once, because the player is created
        // lazily in startPlayUrl; the adapter is reset with -1 before the player stops.
        if (audioPlayUtils != null) {
            mAdapter.stopAudioPlayWithout( -1);
            audioPlayUtils.stopPlay();
        }
    }

    @Override
    protected void getData() {
        // The initial load always asks for page 1.
        searchData("1");
    }

    @Override
    protected void showEmptyView() {
        // Hides the list and shows the empty-state panel with its prompt and icon; hindEmptyView
        // undoes exactly these two visibility changes.
        recyclerView.setVisibility(View.GONE);
        emptyView.setText("不妨先夸夸自己亮个相哈~");
        iv_empty_icon.setImageResource(R.mipmap.pic_momi_comment);
        ll_empty_search.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hindEmptyView() {
        recyclerView.setVisibility(View.VISIBLE);
        ll_empty_search.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMore(int currentPage) {
        searchData(String.valueOf(currentPage));
    }

    private void refreshData() {
        if (listener != null) {
            listener.reSetData();
        }
        searchData("1");
    }

    /**
     * Posts pageNum and a fixed pageSize of 10. Example: a response of
     * {"code":0,"data":{"pages":3,"total":25,"records":[...]}} gives the listener 3 pages and 25
     * rows and yields the records as CommentData; any other code yields null.
     */
    private void searchData(String currentPage) {
        Map<String, String> params = new ArrayMap<>();
        params.put("pageNum", currentPage);
        params.put("pageSize", String.valueOf(10));
        Utils.GetDefaultMapJsonRequest(params, "/product/shareTables/comment/page2user", new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.i("test", "response:" + response);
                // Parsing runs in the task's background step; setViewActive hands the task
                // thisViewActive so it can check that the fragment still has its view.
                MyAsyncTask.newBuilder().
                        setDoInBackground(new IDoInBackground<String, Void, List<CommentData>>() {
                            @Override
                            public List<CommentData> doInBackground(IPublishProgress<Void> publishProgress, String... strings) {
                                String code = JSONUtil.getJSONString("code", strings[0]);
                                if (Utils.getIntStr(code) == 0) {
                                    String content = JSONUtil.getJSONString("data", strings[0]);
                                    // Page and row totals reach the listener here, in the
                                    // background step, before the post step touches the adapter.
                                    if (listener != null) {
                                        String pages = JSONUtil.getJSONString("pages", content);
                                        listener.setTotalNum(Utils.getIntStr(pages));

                                        String total = JSONUtil.getJSONString("total", content);
                                        listener.setTotalRow(Utils.getIntStr(total));
                                    }
                                    return JSONUtil.getList("records", content, CommentData.class);
                                } else {
                                    return null;
                                }
                            }
                        }).setPostExecute(new IPostExecute<List<CommentData>>() {
                    @Override
                    public void onPostExecute(List<CommentData> commentDatas) {
                        // isFirst decides between replacing and appending: an empty or null first
                        // page shows the empty view, while later pages always go to addAll.
                        if (listener.isFirst()) {
                            if (commentDatas == null || commentDatas.size() == 0) {
                                showEmptyView();
                            } else {
                                mAdapter.setData(commentDatas);
                                hindEmptyView();
                            }
                        } else {
                            mAdapter.addAll(commentDatas);
                        }
                        // Runs after both branches so the listener is told the load finished and
                        // the refresh spinner stops.
                        addDataCompat();
                    }
                }).setViewActive(CommentsPzMessageFragment.this::thisViewActive)
                        .start(response);

            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                // Only touches views while the fragment's view is active; a failed load still ends
                // the load state so paging and refresh can be retried.
                if (thisViewActive()) {
                    addDataCompat();
                    showToastMessage("加载失败，请稍后重试");
                }
            }
        });
    }

    /**
     * Shared end-of-load step for success and failure: tells the listener data arrived and stops
     * the SwipeRefreshLayout spinner.
     */
    private void addDataCompat() {
        if (listener != null) {
            listener.addDataCompare();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onScrolledState(int newState) {
    }

    @Override
    public void onAudioStopClicked() {
        if (audioPlayUtils != null) {
            audioPlayUtils.stopPlay();
        }
    }

    @Override
    public void onAudioStartClicked(int position, String audioFilePaths) {
        startPlayUrl(audioFilePaths);
    }

    @Override
    public void showPicDetail(List<FileUrlsEntity> imagePaths, int preposition, int position, boolean hasOnePic) {
        // Only entries that are pictures and not marked deleted are previewed. Example: entries
        // [pic, audio, pic] with preposition 2 filter down to two pictures, so preposition 2
        // equals the size and falls back to 0.
        this.currentPositon = position;
        List<FileUrlsEntity> mImages = new ArrayList<>();
        for (int i = 0; i < imagePaths.size(); i++) {
            if (imagePaths.get(i).isPic() && !imagePaths.get(i).isDel()) {
                mImages.add(imagePaths.get(i));
            }
        }
        // Equivalent to preposition >= mImages.size(): any start index outside the filtered list
        // becomes 0.
        if (preposition > mImages.size() || preposition == mImages.size()) {
            preposition = 0;
        }
        startActivityForResult(PreviewPictureActivity.getCallingIntent(getContext(), mImages, false, preposition), RequestCode_UpDate);
    }

    @Override
    public void onDelItemData(final String id, final int position) {
        // A confirmation dialog: the negative button only dismisses, the positive button dismisses
        // and then deletes the whole comment.
        new CustomDialog.Builder(getActivity())
                .setMessage("删除该评论")
                .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                delItem(id, position);
            }
        }).create().show();
    }

    @Override
    public void onGoodLikeClick(boolean isLike, final String strId, final int position) {
        // isLike is the current state: false sends a like, true sends an unlike. A like counts as
        // success when isOk() is true, an unlike when getState() is 0. Network errors leave the
        // adapter unchanged without a message.
        if (!isLike) {
            Utils.getChangeLikeMsg(strId, String.valueOf(13), new ResultCallback<String>() {
                @Override
                public void onResponse(String response) {
                    RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                    if (restObjectModel.isOk()) {
                        showToastMessage("已点赞");
                        mAdapter.addLikeStaus(position);
                    } else {
                        showToastMessage(restObjectModel.getMessage());
                    }
                }

                @Override
                public void onError(Request request, Exception e) {

                }
            });
        } else {
            Utils.getChageDisLike(strId, String.valueOf(13), new ResultCallback<String>() {
                @Override
                public void onResponse(String response) {
                    RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                    if (restObjectModel.getState() == 0) {
                        showToastMessage("已取消点赞");
                        mAdapter.delLikeTimes(position);
                    } else {
                        showToastMessage("" + restObjectModel.getMessage());
                    }
                }

                @Override
                public void onError(Request request, Exception e) {
                }
            });
        }
    }

    @Override
    public void onCommentThis(String strId, String s, String id, int position) {
        if (StringUtils.isEmpty(s)) {
            return;
        }
    }

    @Override
    public void onHeadClick(UserDetailInfo2 userInfoModel) {
        // Opens the tapped user's page through Navigator with no extra argument.
        Navigator navigator = new Navigator();
        navigator.navigateToUserMenuPage(getActivity(), userInfoModel, null);
    }

    @Override
    public void onShowError(String s) {
        showToastMessage(s);
    }

    @Override
    public void onDelMediaSingle(final String id, final String mediaId, final boolean isAudio, final int position) {
        new CustomDialog.Builder(getActivity())
                .setMessage("删除该评论")
                .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                delMediaItem(id, mediaId, position);
                if (isAudio) {
                    stopAudioPlay();
                }
            }
        }).create().show();

    }

    /**
     * Sends {"id": id, "entityMediaFormList": [{"delFlag": "1", "id": mediaId}]} to updateComment.
     * The adapter drops the media only when the response is OK and the view is still active.
     */
    private void delMediaItem(final String id, final String mediaId, final int position) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("id", id);
        Map delMe = new ArrayMap<String, String>();
        delMe.put("delFlag", "1");
        delMe.put("id", mediaId);
        List delMeDetailList = new ArrayList();
        delMeDetailList.add(delMe);
        params.put("entityMediaFormList", delMeDetailList);

        Utils.GetDefaultMapJsonRequest(params, "/entity/updateComment", new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.i("test", "delComment:" + response);
                if (thisViewActive()) {
                    RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                    if (restObjectModel.isOk()) {
                        showToastMessage("已删除");
                        mAdapter.delMediaData(position, mediaId);
                    } else {
                        showToastMessage(restObjectModel.getMessage());
                    }
                }

            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * Deletes a whole comment with a GET carrying commentId; on success the row at position is
     * removed from the adapter, otherwise the server message is shown.
     */
    private void delItem(final String id, final int position) {
        Map<String, String> params = new ArrayMap<>();
        params.put("commentId", id);

        Utils.GetDefaultMapRequestGet(params, "/entity/delComment", new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.i("test", "delComment:" + response);
                if (thisViewActive()) {
                    RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                    if (restObjectModel.isOk()) {
                        showToastMessage("已删除");
                        mAdapter.delData(position);
                    } else {
                        showToastMessage(restObjectModel.getMessage());
                    }
                }

            }

            @Override
            public void onError(Request request, Exception e) {
            }
        });
    }

    private void stopAudioPlay() {
        if (audioPlayUtils != null) {
            audioPlayUtils.stopPlay();
        }

    }

    /**
     * Called when a track completes or is stopped: rewinds the player to the start and resets the
     * adapter's play indicators with -1.
     */
    public void notifyAdapterPlay() {
        if (audioPlayUtils!=null) {
            audioPlayUtils.seekTo(0);
        }
        mAdapter.stopAudioPlayWithout( -1);
    }

    /**
     * On the first call the player is created and given the path, and playback starts only when
     * its onConnectionWell callback fires. Later calls reuse the same player, set the new path and
     * start at once.
     */
    private void startPlayUrl(String url) {
        if (audioPlayUtils == null) {
            audioPlayUtils = new AudioPlayUtils(getActivity(), new AudioPlayUtils.MyAudioPlayListener() {
                @Override
                public void onPrepare(MediaPlayer mp) {

                }

                @Override
                public void onConnectionWell() {
                    audioPlayUtils.startPlay();
                }

                @Override
                public void onPublish(int progress) {

                }

                @Override
                public void onCompletion(MediaPlayer mp) {
                    notifyAdapterPlay();
                }

                @Override
                public void onError(MediaPlayer mp, int what, int extra) {

                }

                @Override
                public void onStopPlay() {
                    notifyAdapterPlay();
                }
            });
            audioPlayUtils.setPlayFilePath(url);
        } else {
            audioPlayUtils.setPlayFilePath(url);
            audioPlayUtils.startPlay();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCode_UpDate) {
            List<FileUrlsEntity> delPics = (List<FileUrlsEntity>) data.getSerializableExtra("deleteImages");
            if (delPics != null) {
                delCurrentUrls(delPics, mAdapter.getData().get(currentPositon).id);
                mAdapter.delUrls(delPics, currentPositon);
            }
        }
    }

    /**
     * Builds one {"delFlag": "1", "id": fileId} entry per removed file, in the same body shape as
     * delMediaItem. The response is only logged, so the adapter change made by the caller stays
     * even if the request fails.
     */
    private void delCurrentUrls(List<FileUrlsEntity> mListFiles, String id) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("id", id);
        List<Map<String, String>> delMeDetailList = new ArrayList<>();
        for (int i = 0; i < mListFiles.size(); i++) {
            Map delMe = new ArrayMap<String, String>();
            delMe.put("delFlag", "1");
            delMe.put("id", mListFiles.get(i).id);
            delMeDetailList.add(delMe);
        }
        params.put("entityMediaFormList", delMeDetailList);

        Utils.GetDefaultMapJsonRequest(params, "/entity/updateComment", new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.i("test", "del:" + response);
            }

            @Override
            public void onError(Request request, Exception e) {
            }
        });
    }

}
