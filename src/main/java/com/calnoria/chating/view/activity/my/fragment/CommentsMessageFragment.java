/*
 * Shows the current user's comments in a paged list, loading ten at a time from
 * "/other/blog/comment/page2user" and parsing each response off the main thread. The scroll
 * listener drives paging through onLoadMore, pull-to-refresh resets it, and addDataCompat closes
 * every load, whether it succeeded or failed. Adapter callbacks come back here for several
 * actions: audio playback through one lazily created player, liking and unliking, opening an image
 * preview, and deleting a whole comment or a single media item after a confirmation dialog. The
 * preview returns through onActivityResult, where currentPositon, stored when the preview opened,
 * picks the item whose deleted images are sent to the server and removed from the adapter.
 */
package com.calnoria.chating.view.activity.my.fragment;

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
import com.calnoria.chating.view.selfview.GifView;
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
 * 管理自己的实体评论
 */
public class CommentsMessageFragment extends BaseFragment implements MyRecyScollListener.MyScollStateListener, MyRateSuggestAdapter.OnItemClickListener {
    /**
     * View fields are filled by CommentsMessageFragment_ViewBinding and set to null again on
     * unbind.
     */
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty_search)
    LinearLayout ll_empty_search;
    @BindView(R.id.tv_empty_center)
    TextView emptyView;
    @BindView(R.id.iv_empty_icon)
    ImageView iv_empty_icon;
    @BindView(R.id.img_fav_animo)
    GifView imgFavAnimo;
    /**
     * Created in initListener; holds the paging state (first-page flag, total pages, total rows)
     * that the response handling reads and writes.
     */
    MyRecyScollListener listener;
    MyRateSuggestAdapter mAdapter;
    /**
     * Stays null until the first play request in startPlayUrl, so every other use checks for null
     * first.
     */
    AudioPlayUtils audioPlayUtils;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_comments_message;
    }

    @Override
    protected void initView() {
        // The adapter is built with the current user's id read from SPManager.
        mAdapter = new MyRateSuggestAdapter(getContext(), SPManager.getCurrentUserId(getContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        // "13" is the same type value that the like and unlike calls send.
        Utils.resetEntitySubs("13", null);
    }

    @Override
    protected void initListener() {
        listener = new MyRecyScollListener(this);
        recyclerView.addOnScrollListener(listener);
        // The scroll listener calls this back, and only lists with more than two items get the
        // footer added through addFoodView.
        listener.setToastListener(() -> {
            if (mAdapter != null && mAdapter.getItemCount() > 2) {
                mAdapter.addFoodView();
            }
        });
        // Pull-to-refresh resets the listener's paging state and then reloads page 1.
        swipeRefreshLayout.setOnRefreshListener(this::refreshData);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void unBindListener() {
        // Detaches and unbinds the scroll listener and releases the player, each only if it was
        // created.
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
        // Leaving the screen clears the adapter's play state, with -1 as the position argument,
        // and stops playback; nothing happens if no audio was ever played.
        if (audioPlayUtils != null) {
            mAdapter.stopAudioPlayWithout(-1);
            audioPlayUtils.stopPlay();
        }
    }

    @Override
    protected void getData() {
        // The first load always asks for page 1.
        searchData("1");
    }

    @Override
    protected void showEmptyView() {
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
    public void onLoadMore(int page) {
        // The page number comes from the scroll listener.
        searchData(String.valueOf(page));
    }

    @Override
    public void onScrolledState(int state) {

    }


    /**
     * Resets the scroll listener's paging state first, then reloads page 1.
     */
    private void refreshData() {
        if (listener != null) {
            listener.reSetData();
        }
        searchData("1");
    }

    /**
     * Sends pageNum with a fixed pageSize of 10 and hands the raw response string to a background
     * task for parsing.
     */
    private void searchData(String pageNum) {
        Map<String, String> params = new ArrayMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", String.valueOf(10));
        Utils.GetDefaultMapJsonRequest(params, "/other/blog/comment/page2user", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // On a network error nothing is added, but addDataCompat still stops the refresh
                // spinner, provided the fragment is still active.
                if (thisViewActive()) {
                    addDataCompat();
                }
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "response:" + response);
                MyAsyncTask.newBuilder()
                        .setDoInBackground(new IDoInBackground<String, Void, List<CommentData>>() {
                            @Override
                            public List<CommentData> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                                // Only a "code" of 0 counts as success; any other code makes the
                                // task return null.
                                if (Utils.getIntStr(JSONUtil.getJSONString("code", params[0])) == 0) {
                                    String data = JSONUtil.getJSONString("data", params[0]);
                                    if (listener != null) {
                                        // "pages" and "total" from the data object are stored on
                                        // the listener as the page count and the row count for
                                        // later paging.
                                        int pages = Utils.getIntStr(JSONUtil.getJSONString("pages", data));
                                        listener.setTotalNum(pages);
                                        int totalRow = Utils.getIntStr(JSONUtil.getJSONString("total", data));
                                        listener.setTotalRow(totalRow);
                                    }
                                    // The "records" array is parsed into CommentData items.
                                    return JSONUtil.getList("records", data, CommentData.class);
                                } else {
                                    return null;
                                }
                            }
                        })
                        .setPostExecute(new IPostExecute<List<CommentData>>() {
                            @Override
                            public void onPostExecute(List<CommentData> list) {
                                // A first-page result replaces the adapter data, and a null or
                                // empty list shows the empty view instead. Later pages are
                                // appended as they are returned.
                                if (listener.isFirst()) {
                                    if (list != null && list.size() != 0) {
                                        mAdapter.setData(list);
                                        hindEmptyView();
                                    } else {
                                        showEmptyView();
                                    }
                                } else {
                                    mAdapter.addAll(list);
                                }
                                // Runs on every post-execute path, so the listener is told the
                                // load finished and the spinner stops.
                                addDataCompat();
                            }
                        })
                        .setViewActive(new IIsViewActive() {
                            @Override
                            public boolean isViewActive() {
                                // Tells the task whether the fragment's views are still usable.
                                return thisViewActive();
                            }
                        }).start(response);
            }
        });
    }

    /**
     * Shared end of a load for both the success and the error path: it notifies the listener
     * through addDataCompare and turns off the refresh indicator.
     */
    private void addDataCompat() {
        if (listener != null) {
            listener.addDataCompare();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onAudioStopClicked() {
        if (audioPlayUtils != null) {
            audioPlayUtils.stopPlay();
        }
    }

    @Override
    public void onAudioStartClicked(int position, String url) {
        // Only the url is used; the position argument is ignored here.
        startPlayUrl(url);
    }

    @Override
    public void onCommentThis(String topicCommentId, String Id, String chatName, int positon) {
        if (StringUtils.isEmpty(Id)) {
        }
    }

    @Override
    public void onHeadClick(UserDetailInfo2 mUserInfo) {
        // Opens the user page for the tapped avatar.
        new Navigator().navigateToUserMenuPage(getActivity(), mUserInfo, null);
    }

    @Override
    public void showPicDetail(List<FileUrlsEntity> imgUrls, int position, int currentPositon, boolean isEntity) {
        // Stored so that onActivityResult knows which adapter item the preview belonged to.
        this.currentPositon = currentPositon;
        List<FileUrlsEntity> temp = new ArrayList<>();
        // Keeps only entries that are pictures and are not marked deleted.
        for (int i = 0; i < imgUrls.size(); i++) {
            if (imgUrls.get(i).isPic() && !imgUrls.get(i).isDel()) {
                temp.add(imgUrls.get(i));
            }

        }
        // Equivalent to position >= temp.size(). For example, position 2 with only two pictures
        // left after filtering falls back to 0.
        if (position > temp.size() || position == temp.size()) {//判断是否有视频的情况
            position = 0;
        }
        // RequestCode_UpDate routes the preview's result back to onActivityResult.
        startActivityForResult(PreviewPictureActivity.getCallingIntent(getContext(), temp, false, position), RequestCode_UpDate);
    }

    @Override
    public void onGoodLikeClick(boolean clicked, String id, int position) {
        // A false clicked means the item is not yet liked, so this sends a like; true sends an
        // unlike. Both send type "13".
        if (!clicked) {
            Utils.getChangeLikeMsg(id, String.valueOf(13), new ResultCallback<String>() {
                @Override
                public void onError(com.squareup.okhttp.Request request, Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    // The like response is ignored once the fragment is no longer active.
                    if (!thisViewActive()) {
                        return;
                    }
                    RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                    if (restObjectModel.isOk()) {
                        showToastMessage("已点赞");
                        // On success the adapter updates the like state at this position and the
                        // GIF animation plays.
                        mAdapter.addLikeStaus(position);
                        startLikeAnimation();
                    } else {
                        showToastMessage(restObjectModel.getMessage());
                    }
                }
            });
        } else {
            Utils.getChageDisLike(id, String.valueOf(13), new ResultCallback<String>() {
                @Override
                public void onError(com.squareup.okhttp.Request request, Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                    // The unlike path checks for getState() == 0 rather than isOk().
                    if (restObjectModel.getState() == 0) {
                        showToastMessage("已取消点赞");
                        mAdapter.delLikeTimes(position);
                    } else {
                        // Appending "" turns a null message into the text "null".
                        showToastMessage(restObjectModel.getMessage() + "");
                    }
                }
            });
        }
    }

    @Override
    public void onShowError(String msg) {
        showToastMessage(msg);
    }

    /**
     * Links the preview launch in showPicDetail with its result in onActivityResult.
     */
    private static final int RequestCode_UpDate = 209;
    /**
     * Index of the adapter item whose pictures were previewed most recently.
     */
    private int currentPositon;

    @Override
    public void onDelItemData(String mComment, int position) {
        // Only the positive button deletes; the negative button just closes the dialog.
        new CustomDialog.Builder(getActivity()).setMessage("删除该评论")
                .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The position is the one captured when the dialog was opened.
                        delItem(mComment, position);
                    }
                })
                .create().show();
    }


    @Override
    public void onDelMediaSingle(String id, String mediaId, boolean isAudio, int position) {
        new CustomDialog.Builder(getActivity()).setMessage("删除该评论")
                .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The media deletion is requested and, for audio, playback stops at once,
                        // without waiting for the server's reply.
                        delMediaItem(id, mediaId, position);
                        if (isAudio) {
                            stopAudioPlay();
                        }
                    }
                })
                .create().show();
    }

    /**
     * Posts {"id": entityId, "entityMediaFormList": [{"delFlag": "1", "id": mediaId}]} to
     * "/entity/updateComment". The adapter drops the media only after an ok reply while the
     * fragment is active.
     */
    private void delMediaItem(String entityId, String mediaId, int position) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("id", entityId);
        Map<String, String> temp = new ArrayMap<>();
        temp.put("delFlag", "1");
        temp.put("id", mediaId);
        List<Map<String, String>> jsArrays = new ArrayList<>();
        jsArrays.add(temp);
        param.put("entityMediaFormList", jsArrays);
        Utils.GetDefaultMapJsonRequest(param, "/entity/updateComment", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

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
        });
    }

    /**
     * Sends commentId as a GET to "/entity/delComment", and on an ok reply removes the row at the
     * given position.
     */
    private void delItem(String mComment, int position) {
        Map<String, String> param = new ArrayMap<>();
        param.put("commentId", mComment);
        Utils.GetDefaultMapRequestGet(param, "/entity/delComment", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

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
        });
    }

    private void stopAudioPlay() {
        if (audioPlayUtils != null) {
            audioPlayUtils.stopPlay();
        }
    }

    /**
     * Rewinds the player to 0 and resets the adapter's play state. Runs when playback completes
     * and when it is stopped.
     */
    public void notifyAdapterPlay() {
        if (audioPlayUtils != null) {
            audioPlayUtils.seekTo(0);
        }
        mAdapter.stopAudioPlayWithout(-1);
    }

    /**
     * The first call creates the player and only sets the path, so playback starts later from
     * onConnectionWell. Later calls set the new path and start at once.
     */
    private void startPlayUrl(String url) {
        if (audioPlayUtils == null) {
            audioPlayUtils = new AudioPlayUtils(getActivity(), new AudioPlayUtils.MyAudioPlayListener() {

                @Override
                public void onPrepare(MediaPlayer mediaPlayer) {

                }

                @Override
                public void onError(MediaPlayer mp, int what, int extra) {

                }

                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    notifyAdapterPlay();
                }

                @Override
                public void onConnectionWell() {
                    // On the first play, starting waits until the player reports that it is ready
                    // through this callback.
                    audioPlayUtils.startPlay();
                }

                @Override
                public void onPublish(int p) {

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

    /**
     * Shows the like GIF, limited to 3000 ms, and hides it after 3000 ms. The null check covers
     * the view field being cleared by unbind before the delay runs.
     */
    private void startLikeAnimation() {
        imgFavAnimo.setVisibility(View.VISIBLE);
        imgFavAnimo.setMovieResource(R.drawable.gif_fav_anim);
        imgFavAnimo.setMaxTime(3000);
        imgFavAnimo.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (imgFavAnimo != null) {
                    imgFavAnimo.setVisibility(View.GONE);
                }
            }
        }, 3000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the preview request is handled.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCode_UpDate) {
            List<FileUrlsEntity> delImages = (List<FileUrlsEntity>) data.getSerializableExtra("deleteImages");
            if (delImages != null) {
                // Uses the id of the item at currentPositon. The server deletion is sent and the
                // adapter removes the URLs at once, without waiting for a reply.
                delCurrentUrls(delImages, mAdapter.getData().get(currentPositon).id);
                mAdapter.delUrls(delImages, currentPositon);
            }
        }
    }

    /**
     * Builds one {"delFlag": "1", "id": imageId} entry for each deleted image under the item id
     * given as mediaId, and posts the list to "/entity/updateComment". The reply is only logged.
     */
    private void delCurrentUrls(List<FileUrlsEntity> delImages, String mediaId) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("id", mediaId);
        List<Map<String, String>> temp = new ArrayList<>();
        for (int i = 0; i < delImages.size(); i++) {
            Map<String, String> itemData = new ArrayMap<>();
            itemData.put("delFlag", "1");
            itemData.put("id", delImages.get(i).id);
            temp.add(itemData);
        }
        params.put("entityMediaFormList", temp);
        Utils.GetDefaultMapJsonRequest(params, "/entity/updateComment", new ResultCallback<String>() {
            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "del:" + response);
            }
        });
    }
}
