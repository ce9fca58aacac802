/*
 * Shows the user's food comments as a paged list, with pull-to-refresh, load-more on scroll, and
 * per-item actions. searchData posts pageNum and a page size of 10, and the JSON reply is parsed
 * in a MyAsyncTask background step. onPostExecute then either replaces the adapter's rows (when
 * listener.isFirst()) or appends to them. Adapter callbacks handle deleting a comment or one media
 * item, liking and unliking, image preview, and audio playback through a lazily created
 * AudioPlayUtils. showPicDetail stores the row index in currentPositon, and onActivityResult reads
 * it back when the preview returns deleted images.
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
 * The fragment is both the scroll listener's state callback (load-more) and the adapter's item
 * click listener, so all list events route back here.
 */
public class CommentsFoodMessageFragment extends BaseFragment implements MyRecyScollListener.MyScollStateListener,
        MyRateSuggestAdapter.OnItemClickListener {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    /**
     * Holds the paging state; isFirst() decides whether a response replaces or extends the list,
     * and it is null-checked everywhere because it is only created in initListener.
     */
    MyRecyScollListener listener;
    @BindView(R.id.ll_empty_search)
    LinearLayout ll_empty_search;
    @BindView(R.id.tv_empty_center)
    TextView emptyView;
    @BindView(R.id.iv_empty_icon)
    ImageView iv_empty_icon;

    MyRateSuggestAdapter mAdapter;
    /**
     * Request code for the picture preview; onActivityResult acts only on results carrying this
     * value.
     */
    private final int RequestCode_UpDate = 209;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_comments_food;
    }


    @Override
    protected void initView() {
        // The adapter receives the signed-in user's id at construction.
        mAdapter = new MyRateSuggestAdapter(getContext(), SPManager.getCurrentUserId(getContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        // The same "13" is passed as the second argument to the like and unlike calls below.
        Utils.resetEntitySubs("13", null);
    }

    @Override
    protected void initListener() {
        listener = new MyRecyScollListener(this);
        recyclerView.addOnScrollListener(listener);
        // Runs addFoodView only when the adapter holds more than 2 items; with 0, 1 or 2 items
        // nothing is added.
        listener.setToastListener(() -> {
            if (mAdapter != null && mAdapter.getItemCount() > 2) {
                mAdapter.addFoodView();
            }
        });

        // A pull gesture goes through refreshData, so paging is reset before page "1" is requested
        // again.
        swipeRefreshLayout.setOnRefreshListener(() -> CommentsFoodMessageFragment.this.refreshData());
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void unBindListener() {
        if (listener != null) {
            // Detaching the scroll listener stops load-more callbacks from reaching the fragment
            // after its views are unbound.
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
        if (audioPlayUtils != null) {
            // -1 is passed as the position, which no list row has, before playback itself is
            // stopped.
            mAdapter.stopAudioPlayWithout(-1);
            audioPlayUtils.stopPlay();
        }
    }

    @Override
    protected void getData() {
        // Pages are requested as 1-based strings, starting with "1".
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
    public void onScrolledState(int firstVisibleItemPosition) {

    }

    @Override
    public void onLoadMore(int lastVisiblePostion) {
        // The value handed over by the scroll listener is sent unchanged as the pageNum of the
        // next request.
        searchData(String.valueOf(lastVisiblePostion));
    }
    private void refreshData() {
        if (listener != null) {
            // Resetting first makes listener.isFirst() true when the reply arrives, so the
            // adapter's rows are replaced rather than appended to.
            listener.reSetData();
        }
        searchData("1");
    }
    private void searchData(String pageNum) {
        Map<String, String> map = new ArrayMap<>();
        map.put("pageNum", pageNum);
        // pageSize is fixed at 10 for every request, first page or later.
        map.put("pageSize", String.valueOf(10));

        Utils.GetDefaultMapJsonRequest(map, "/product/food/comment/page2user", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // On a network error the spinner and paging state are still closed out, but only
                // while the view is alive, because addDataCompat touches swipeRefreshLayout.
                if (thisViewActive()) {
                    addDataCompat();
                }
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "response:" + response);
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<CommentData>>() {
                    @Override
                    public List<CommentData> doInBackground(IPublishProgress<Void> iPublishProgress, String... strings) {
                        // Any nonzero "code" yields null, which the post step treats as an empty
                        // first page.
                        int code = Utils.getIntStr(JSONUtil.getJSONString("code", strings[0]));
                        if (code == 0) {
                            String data = JSONUtil.getJSONString("data", strings[0]);
                            if (listener != null) {
                                // "pages" and "total" come from the nested "data" object and are
                                // stored on the listener for later load-more decisions.
                                int pages = Utils.getIntStr(JSONUtil.getJSONString("pages", data));
                                listener.setTotalNum(pages);
                                int total = Utils.getIntStr(JSONUtil.getJSONString("total", data));
                                listener.setTotalRow(total);
                            }
                            return JSONUtil.getList("records", data, CommentData.class);
                        }
                        return null;
                    }
                }).setPostExecute(new IPostExecute<List<CommentData>>() {
                    @Override
                    public void onPostExecute(List<CommentData> list) {
                        // On a first load a null or empty list shows the empty view; for example,
                        // page 1 with 0 records calls showEmptyView, while 3 records call setData
                        // and hindEmptyView.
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
                        // Reached on both branches, so the spinner stops after every parsed reply.
                        addDataCompat();
                    }
                }).setViewActive(new IIsViewActive() {
                    @Override
                    public boolean isViewActive() {
                        return thisViewActive();
                    }
                }).start(response);
            }
        });
    }

    /**
     * Tells the scroll listener that a load has finished and stops the refresh spinner; both the
     * success path and the error path end here.
     */
    private void addDataCompat() {
        if (listener != null) {
            listener.addDataCompare();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    /**************
     *
     * 语音展示
     *
     * **/
    AudioPlayUtils audioPlayUtils;

    @Override
    public void onAudioStopClicked() {
        if (audioPlayUtils != null) {
            audioPlayUtils.stopPlay();
        }
    }

    @Override
    public void onAudioStartClicked(int currentPosition, String filePath) {
        startPlayUrl(filePath);
    }


    private int currentPositon;

    @Override
    public void showPicDetail(List<FileUrlsEntity> urls, int currentPosition, int parentPosition, boolean isEntityMedia) {
        // Remembers which comment row owns the images, because onActivityResult needs it after the
        // preview closes.
        currentPositon = parentPosition;
        ArrayList<FileUrlsEntity> imageList = new ArrayList<>();
        // Only entries that are pictures and not flagged deleted are sent to the preview, so audio
        // or removed media can shift indexes.
        for (int i = 0; i < urls.size(); i++) {
            if (urls.get(i).isPic() && !urls.get(i).isDel()) {
                imageList.add(urls.get(i));
            }
        }
        int currentIndex = currentPosition;
        // An index past the filtered list falls back to 0; for example, 3 media with one audio
        // leave 2 images, so a currentPosition of 2 opens image 0.
        if (currentPosition > imageList.size() || currentPosition == imageList.size()) {
            currentIndex = 0;
        }

        startActivityForResult(PreviewPictureActivity.getCallingIntent(getContext(), imageList, false, currentIndex), RequestCode_UpDate);
    }

    @Override
    public void onDelItemData(final String itemId, final int position) {
        // Deletion needs confirmation; the negative button only dismisses the dialog.
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setMessage("删除该评论")
                .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The request is sent only after the user confirms, using the position captured
                // when the dialog was built.
                delItem(itemId, position);
            }
        });
        builder.create().show();
    }

    @Override
    public void onGoodLikeClick(boolean isHasLiked, String itemId, int position) {
        // The current like state picks the call: not yet liked sends a like, already liked sends
        // an unlike; errors are ignored in both cases.
        if (!isHasLiked) {
            Utils.getChangeLikeMsg(itemId, String.valueOf(13), new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                }

                @Override
                public void onResponse(String response) {
                    RestObjectModel model = Utils.getRestObjectFromString(response);
                    if (model.isOk()) {
                        showToastMessage("已点赞");
                        mAdapter.addLikeStaus(position);
                    } else {
                        showToastMessage(model.getMessage());
                    }
                }
            });
        } else {
            Utils.getChageDisLike(itemId, String.valueOf(13), new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                }

                @Override
                public void onResponse(String response) {
                    RestObjectModel model = Utils.getRestObjectFromString(response);
                    // The unlike reply counts as success when getState() is 0, whereas the like
                    // reply is checked with isOk().
                    if (model.getState() == 0) {
                        showToastMessage("已取消点赞");
                        mAdapter.delLikeTimes(position);
                    } else {
                        showToastMessage("" + model.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void onCommentThis(String itemId, String currentName, String mUserId, int position) {
        if (StringUtils.isEmpty(currentName)) {

        }
    }

    @Override
    public void onHeadClick(UserDetailInfo2 userInfo) {
        // Opens the tapped user's menu page.
        new Navigator().navigateToUserMenuPage(getActivity(), userInfo, null);
    }

    @Override
    public void onShowError(String message) {
        showToastMessage(message);
    }


    @Override
    public void onDelMediaSingle(final String itemId, final String mediaId, boolean isAudio, final int parentPosition) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setMessage("删除该评论")
                .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Audio is stopped right after the delete request is issued, whether or not the
                // server accepts it.
                delMediaItem(itemId, mediaId, parentPosition);
                if (isAudio) {
                    stopAudioPlay();
                }

            }
        });
        builder.create().show();
    }

    /**
     * Sends the comment id with a single media entry marked delFlag "1"; this is the same endpoint
     * and body shape that delCurrentUrls uses for images.
     */
    private void delMediaItem(String itemId, final String mediaId, final int parentPosition) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("id", itemId);

        Map<String, String> media = new ArrayMap<>();
        media.put("delFlag", "1");
        media.put("id", mediaId);
        List<Map<String, String>> medias = new ArrayList<>();
        medias.add(media);
        map.put("entityMediaFormList", medias);

        Utils.GetDefaultMapJsonRequest(map, "/entity/updateComment", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "delComment:" + response);
                // Toasts and adapter changes are skipped if the view has gone away before the
                // reply arrives.
                if (thisViewActive()) {
                    RestObjectModel model = Utils.getRestObjectFromString(response);
                    if (model.isOk()) {
                        showToastMessage("已删除");
                        mAdapter.delMediaData(parentPosition, mediaId);
                    } else {
                        showToastMessage(model.getMessage());
                    }
                }
            }
        });
    }

    private void delItem(String itemId, final int position) {
        Map<String, String> map = new ArrayMap<>();
        map.put("commentId", itemId);

        // Unlike media removal, a whole comment is deleted through a GET request with a commentId
        // parameter.
        Utils.GetDefaultMapRequestGet(map, "/entity/delComment", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "delComment:" + response);
                if (thisViewActive()) {
                    RestObjectModel model = Utils.getRestObjectFromString(response);
                    if (model.isOk()) {
                        showToastMessage("已删除");
                        // The row is removed locally only after the server reports success.
                        mAdapter.delData(position);
                    } else {
                        showToastMessage(model.getMessage());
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
     * Rewinds the player to 0 and clears every row's playing state; it runs on both completion and
     * explicit stop.
     */
    public void notifyAdapterPlay() {
        if (audioPlayUtils != null) {
            audioPlayUtils.seekTo(0);
        }
        mAdapter.stopAudioPlayWithout(-1);
    }

    private void startPlayUrl(String filePath) {
        // The first call creates the player, sets the path, and leaves starting to
        // onConnectionWell. Later calls reuse the player, swapping the path and starting at once.
        if (audioPlayUtils == null) {
            audioPlayUtils = new AudioPlayUtils(getActivity(), new AudioPlayUtils.MyAudioPlayListener() {
                @Override
                public void onConnectionWell() {
                    // The callback uses the field, which has been assigned by the time the player
                    // reports readiness.
                    audioPlayUtils.startPlay();
                }

                @Override
                public void onPrepare(MediaPlayer mp) {

                }

                @Override
                public void onPublish(int process) {

                }

                @Override
                public void onCompletion(MediaPlayer mp) {
                    notifyAdapterPlay();
                }

                @Override
                public void onStopPlay() {
                    notifyAdapterPlay();
                }

                @Override
                public void onError(MediaPlayer mp, int what, int extra) {

                }
            });
            audioPlayUtils.setPlayFilePath(filePath);
        } else {
            audioPlayUtils.setPlayFilePath(filePath);
            audioPlayUtils.startPlay();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results for the preview request code are handled; anything else is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RequestCode_UpDate:
                    // A null extra means no images were deleted in the preview, so nothing is sent
                    // or changed.
                    List<FileUrlsEntity> deleteImages = (List<FileUrlsEntity>) data.getSerializableExtra("deleteImages");
                    if (deleteImages != null) {
                        // The row is looked up by the index saved in showPicDetail, so the list
                        // must not have changed in between.
                        CommentData dataSource = mAdapter.getData().get(currentPositon);
                        // The server update and the local removal happen together; the local
                        // change does not wait for the reply.
                        delCurrentUrls(deleteImages, dataSource.id);
                        mAdapter.delUrls(deleteImages, currentPositon);
                    }
                    break;
            }
        }
    }

    private void delCurrentUrls(List<FileUrlsEntity> deleteImages, String publishId) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("id", publishId);

        List<Map<String, String>> media = new ArrayList<>();
        // Builds one delFlag "1" entry per deleted image; for example, 2 deleted images produce a
        // list of 2 maps under the same comment id.
        for (int j = 0; j < deleteImages.size(); j++) {
            Map<String, String> value = new ArrayMap<>();
            value.put("delFlag", "1");
            value.put("id", deleteImages.get(j).id);
            media.add(value);
        }
        map.put("entityMediaFormList", media);

        Utils.GetDefaultMapJsonRequest(map, "/entity/updateComment", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // The reply is only logged; a failure here leaves the adapter already updated.
                MyLog.i("test", "del:" + response);
            }
        });
    }

}
