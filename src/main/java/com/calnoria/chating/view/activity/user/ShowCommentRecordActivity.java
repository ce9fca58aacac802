/*
 * Shows the current user's own posted comments as a paged list with pull-to-refresh. Pages are
 * fetched from the server and parsed off the main thread before being handed to
 * MyRateSuggestAdapter. Paging is driven by MyRecyScollListener, which calls onLoadMore with the
 * next page number. A refresh resets the listener and requests page 1, and addDataCompat reports
 * each finished load back to the listener and stops the spinner. Adapter callbacks come back here
 * to delete whole comments or single media items (each after a confirm dialog), to like or unlike,
 * to play audio through one lazily created AudioPlayUtils, and to open an image preview whose
 * deletions return through onActivityResult.
 */
package com.calnoria.chating.view.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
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

public class ShowCommentRecordActivity extends BaseActivity implements
        MyRecyScollListener.MyScollStateListener, MyRateSuggestAdapter.OnItemClickListener {//展示本人发表的评论动态记录。

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    /**
     * Created in initView; initListener calls setOnItemClickListener on it, so it must already be
     * set when listeners are wired.
     */
    MyRateSuggestAdapter mAdapter;
    /**
     * Holds the paging state: total pages, total row count, and whether the load in progress is
     * the first page. Both the background parse and onPostExecute read or write it.
     */
    MyRecyScollListener listener;
    @BindView(R.id.ll_weak_net)
    View llWeakNet;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.img_fav_animo)
    GifView imgFavAnimo;
    /**
     * Stays null until the first audio start in startPlayUrl, which is why every use is guarded by
     * a null check.
     */
    AudioPlayUtils audioPlayUtils;
    /**
     * Adapter row whose pictures were last opened for preview; onActivityResult uses it to look up
     * that row's comment id.
     */
    int currentPositon;
    /**
     * Request code for the picture preview launch; onActivityResult acts only on results carrying
     * this code.
     */
    private final int RequestCode_UpDate = 0x000000d1;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ShowCommentRecordActivity.class);
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void initView() {
        topTitle.setText("评论回复");
        mAdapter = new MyRateSuggestAdapter(this, SPManager.getCurrentUserId(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        Utils.resetEntitySubs("13", null);

    }

    @Override
    protected void initListener() {
        listener = new MyRecyScollListener(this);
        recyclerView.addOnScrollListener(listener);
        // The footer is added only when the adapter already holds more than two items, so a very
        // short list gets no end-of-content footer.
        listener.setToastListener(new MyRecyScollListener.ToastListener() {//没有更多内容
            @Override
            public void onEndToast() {
                if (mAdapter != null && mAdapter.getItemCount() > 2) {
                    mAdapter.addFoodView();
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refershData();
            }
        });

        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void unBindListener() {
        // Detaches and releases the paging listener, and releases the audio player only if one was
        // ever created.
        if (listener != null) {
            recyclerView.removeOnScrollListener(listener);
            listener.unBindListener();
        }
        if (audioPlayUtils != null)
            audioPlayUtils.unBindData();

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the adapter's playing state, passing -1 instead of a row index, and halts
        // playback. Nothing happens if no audio was ever played.
        if (audioPlayUtils != null) {
            mAdapter.stopAudioPlayWithout(-1);
            audioPlayUtils.stopPlay();
        }
    }

    @Override
    protected void getData() {
        // The initial load always asks for page 1.
        searchData("1");
    }

    @OnClick({R.id.top_plane})
    void itemClick(View v) {
        switch (v.getId()) {
            case R.id.top_plane: {
                onBackPressed();
            }
            break;
        }
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_comment_record;
    }

    @Override
    public void onLoadMore(int pageNum) {
        searchData(String.valueOf(pageNum));
    }

    private void refershData() {
        // Paging state is reset before page 1 is requested again, so that the response is treated
        // as a first page and replaces the list instead of appending to it.
        if (listener != null) {
            listener.reSetData();
        }
        searchData("1");
    }

    /**
     * Posts the page number, a fixed page size of 10 and the current user id as JSON. The raw
     * response string is then parsed on a MyAsyncTask, and the result is applied to the adapter on
     * completion.
     */
    private void searchData(String pageNum) {
        Map<String, String> map = new ArrayMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", String.valueOf(10));
        map.put("userId", SPManager.getCurrentUserId(this));
        Utils.GetDefaultMapJsonRequest(map, "/entity/pageCommentForUser", new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.i("test", "response:" + response);
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<CommentData>>() {
                    @Override
                    public List<CommentData> doInBackground(IPublishProgress<Void> iPublishProgress, String... params) {
                        // A "state" of 0 counts as success. Any other state returns null, which on
                        // a first page shows an empty list.
                        if (Utils.getIntStr(JSONUtil.getJSONString("state", params[0])) == 0) {
                            String jsonStr = JSONUtil.getJSONString("data", params[0]);
                            // The server's "pages" and "total" values from "data" are stored on
                            // the listener before the records are parsed. This lets onPostExecute
                            // read the row count and lets the listener judge whether more pages
                            // remain.
                            if (listener != null) {
                                int pages = Utils.getIntStr(JSONUtil.getJSONString("pages", jsonStr));
                                listener.setTotalNum(pages);
                                int total = Utils.getIntStr(JSONUtil.getJSONString("total", jsonStr));
                                listener.setTotalRow(total);
                            }
                            return JSONUtil.getList("records", jsonStr, CommentData.class);
                        } else
                            return null;
                    }
                }).setPostExecute(new IPostExecute<List<CommentData>>() {
                    @Override
                    public void onPostExecute(List<CommentData> list) {
                        // The title embeds the server total. For example, a total of 23 puts 23
                        // into the title even when only the first 10 rows are shown.
                        topTitle.setText(new StringBuilder(String.format("评论回复%d条内容"
                                , listener.getTotalRow())));
                        // A first-page load replaces the adapter contents, using an empty list
                        // when the parse gave null or nothing. Any later page is appended instead.
                        if (listener.isFirst()) {
                            if (list == null || list.size() == 0) {
                                mAdapter.setData(new ArrayList<CommentData>());
                                showEmptyView();
                            } else {
                                mAdapter.setData(list);
                                hindEmptyView();
                            }
                        } else {
                            mAdapter.addAll(list);
                        }
                        // This runs on both branches so that the listener always learns the load
                        // finished and the refresh spinner stops.
                        addDataCompat();
                    }
                }).setViewActive(new IIsViewActive() {
                    // The task receives thisViewActive as its activity check.
                    @Override
                    public boolean isViewActive() {
                        return thisViewActive();
                    }
                }).start(response);
            }

            @Override
            public void onError(Request request, Exception e) {
                // Failures are reported only while the screen is active. addDataCompat still runs
                // here so the spinner and the paging listener are not left waiting after a network
                // error.
                if (thisViewActive()) {
                    showToastMessage("网络异常，请稍后重试");
                    addDataCompat();
                }
            }
        });
    }

    /**
     * Common completion step for both success and failure of a page load.
     */
    private void addDataCompat() {
        if (listener != null) {
            listener.addDataCompare();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onAudioStopClicked() {
        if (audioPlayUtils != null)
            audioPlayUtils.stopPlay();
    }

    @Override
    public void onAudioStartClicked(int position, String audioUrl) {
        startPlayUrl(audioUrl);
    }

    @Override
    public void showPicDetail(List<FileUrlsEntity> data, int position, int currentPositon, boolean isJuBao) {
        // Remembered so the preview result can be matched to its comment row.
        this.currentPositon = currentPositon;
        List<FileUrlsEntity> list = new ArrayList<>();
        // Only entries that are pictures and not flagged deleted are passed to the preview.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isPic() && !data.get(i).isDel())
                list.add(data.get(i));
        }
        // A start position at or beyond the filtered list size falls back to 0. For example, with
        // 3 pictures left, position 3 becomes 0 while position 2 stays 2.
        startActivityForResult(PreviewPictureActivity.getCallingIntent(ShowCommentRecordActivity.this, (ArrayList<FileUrlsEntity>) list, false,
                position > list.size() ? 0 : (position == list.size() ? 0 : position)), RequestCode_UpDate);
    }

    @Override
    public void onDelItemData(String commentId, int pos) {//删除评论
        // Only the positive button triggers deletion; the negative button just closes the dialog.
        new CustomDialog.Builder(this)
                .setMessage("删除该评论")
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
                        delItem(commentId, pos);
                    }
                })
                .create().show();
    }

    @Override
    public void onGoodLikeClick(boolean isLike, String commentId, int pos) {
        // If the row is not yet liked, a like request is sent. On success the adapter's count is
        // raised at pos and the GIF animation plays. Network errors are ignored in both branches.
        if (!isLike)
            Utils.getChangeLikeMsg(commentId, String.valueOf(13), new ResultCallback<String>() {
                @Override
                public void onResponse(String response) {
                    RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                    if (restObjectModel.isOk()) {
                        showToastMessage("已点赞");
                        mAdapter.addLikeStaus(pos);
                        startLikeAnimation();
                    } else {
                        showToastMessage(restObjectModel.getMessage());
                    }

                }

                @Override
                public void onError(Request request, Exception e) {
                }
            });
        else {//取消点赞。
            // This unlike path judges success by state 0 rather than isOk, and on success it
            // lowers the like count at pos.
            Utils.getChageDisLike(commentId, String.valueOf(13), new ResultCallback<String>() {
                @Override
                public void onResponse(String response) {
                    RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                    if (restObjectModel.getState() == 0) {
                        showToastMessage("已取消点赞");
                        mAdapter.delLikeTimes(pos);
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
    public void onCommentThis(String publishId, String publishor, String publishMsg, int pos) {//评论评论动态
        if (StringUtils.isEmpty(publishor))
            return;

    }

    @Override
    public void onHeadClick(UserDetailInfo2 userDetailInfo2) {
        new Navigator().navigateToUserMenuPage(ShowCommentRecordActivity.this, userDetailInfo2, null);
    }

    @Override
    public void onShowError(String msg) {
        showToastMessage(msg);
    }

    @Override
    public void onDelMediaSingle(final String commentId, final String mediaId, final boolean showStop, final int position) {
        // Same confirm flow as whole-comment deletion. When the adapter passes showStop, playback
        // is also stopped after the delete request is sent.
        new CustomDialog.Builder(this)
                .setMessage("删除该评论")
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
                        delMediaItem(commentId, mediaId, position);
                        if (showStop)
                            stopAudioPlay();
                    }
                })
                .create().show();

    }

    /**
     * Sends a partial update for the comment: {"id": commentId, "entityMediaFormList":
     * [{"delFlag": "1", "id": mediaId}]}. The media entry is removed from the adapter only on an
     * ok response while the screen is still active.
     */
    private void delMediaItem(String commentId, final String mediaId, final int position) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("id", commentId);
        Map<String, Object> mapOne = new ArrayMap<>();
        mapOne.put("delFlag", "1");
        mapOne.put("id", mediaId);
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(mapOne);
        map.put("entityMediaFormList", list);
        Utils.GetDefaultMapJsonRequest(map, "/entity/updateComment", new ResultCallback<String>() {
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

    private void delItem(String commentId, final int position) {
        Map<String, String> map = new ArrayMap<>();
        map.put("commentId", commentId);

        // Sent as a GET carrying the comment id. The row at position is removed only after an ok
        // response and only if the screen is still active.
        Utils.GetDefaultMapRequestGet(map, "/entity/delComment", new ResultCallback<String>() {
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
        if (audioPlayUtils != null)
            audioPlayUtils.stopPlay();
    }

    /**
     * 在点击暂停或者播放完成时，让Adapter停止改变音频视图。
     */
    public void notifyAdapterPlay() {
        if (audioPlayUtils != null) {
            // Rewinds the player to the start before the adapter's playing indicators are cleared.
            // The stop and completion callbacks both lead here.
            audioPlayUtils.seekTo(0);
        }
        mAdapter.stopAudioPlayWithout(-1);
    }

    private void startPlayUrl(String audioUrl) {
        //开始播放音频。
        if (audioPlayUtils == null) {
            // On the first call the player is created and given the URL, and playback begins in
            // onConnectionWell rather than immediately. Later calls reuse the player, swap the URL
            // and start at once.
            audioPlayUtils = new AudioPlayUtils(this, new AudioPlayUtils.MyAudioPlayListener() {
                @Override
                public void onError(MediaPlayer mp, int what, int extra) {

                }

                @Override
                public void onConnectionWell() {
                    audioPlayUtils.startPlay();
                }

                @Override
                public void onPublish(int progress) {

                }

                @Override
                public void onPrepare(MediaPlayer mp) {

                }

                @Override
                public void onStopPlay() {
                    notifyAdapterPlay();
                }

                @Override
                public void onCompletion(MediaPlayer mp) {
                    notifyAdapterPlay();
                }
            });
            audioPlayUtils.setPlayFilePath(audioUrl);
        } else {
            audioPlayUtils.setPlayFilePath(audioUrl);
            audioPlayUtils.startPlay();
        }
    }

    @Override
    public void onScrolledState(int scrollState) {

    }

    private void startLikeAnimation() {
        // Shows the like GIF with a maximum run of 3000 ms and hides it after the same delay. The
        // null check covers the view being cleared by unbinding before the delayed hide runs.
        imgFavAnimo.setVisibility(View.VISIBLE);
        imgFavAnimo.setMovieResource(R.drawable.gif_fav_anim);
        imgFavAnimo.setMaxTime(3000);
        imgFavAnimo.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (imgFavAnimo != null)
                    imgFavAnimo.setVisibility(View.GONE);
            }
        }, 3000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the preview request code is handled; the list under "deleteImages"
        // holds the pictures removed in the preview.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCode_UpDate) {
            List<FileUrlsEntity> list = (List<FileUrlsEntity>) data.getSerializableExtra("deleteImages");
            if (list != null) {
                // The deletions are sent for the comment at currentPositon and removed from the
                // adapter straight away, without waiting for the server response.
                delCurrentUrls(list, mAdapter.getData().get(currentPositon).id);
                mAdapter.delUrls(list, currentPositon);
            }
        }
    }

    /**
     * Builds the same update body as delMediaItem, with one delFlag "1" entry per deleted image
     * id. The response is only logged.
     */
    private void delCurrentUrls(List<FileUrlsEntity> list, String commentId) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("id", commentId);
        List<Map<String, Object>> deleteData = new ArrayList<>();
        for (int j = 0; j < list.size(); j++) {
            Map<String, Object> mapOne = new ArrayMap<>();
            mapOne.put("delFlag", "1");
            mapOne.put("id", list.get(j).id);
            deleteData.add(mapOne);
        }
        map.put("entityMediaFormList", deleteData);
        Utils.GetDefaultMapJsonRequest(map, "/entity/updateComment", new ResultCallback<String>() {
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
