/*
 * Shows a paged list of comment notifications and lets the user like, reply to and delete those
 * comments, remove single pictures or audio from them, and play their audio. Pages load through
 * searchData, which parses each response in a background task and feeds both the adapter and the
 * scroll listener's paging state; a swipe refresh, a login event and a successful reply start
 * again from page 1. A reply is drafted across the input dialog, the media picker and the audio
 * recorder, which share fields holding the draft text, attachments, gifs and reply target. Sending
 * uploads the attachments to object storage one at a time, then posts the comment to the endpoint
 * chosen by stId or foodId.
 */
package com.calnoria.chating.view.activity.my.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaOptions;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.event.LoginSuccessEvent;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.partner.CommentSysNotify;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.AudioPlayUtils;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.partner.PreviewPictureActivity;
import com.calnoria.chating.view.activity.partner.RecordAudioDialogFragment;
import com.calnoria.chating.view.msg.comment.CommentSystemNotifyMessageAdapter;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.GifView;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.InputTextAndAudioDialog;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.blog.BlogModel;
import com.calnoria.network.api.blog.IBlogModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens to three sources: the scroll listener's paging callbacks, the adapter's row actions and
 * the recorder's results. initListener uses the adapter built in initView, so initView has to run
 * first. The EventBus registration made in initView is undone in onDestroy.
 */
public class CommentSystemNotifyFragment extends BaseFragment implements MyRecyScollListener.MyScollStateListener, CommentSystemNotifyMessageAdapter.OnItemClickListener, RecordAudioDialogFragment.RecordStateListener {
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_empty_center)
    TextView emptyView;
    @BindView(R.id.iv_empty_icon)
    ImageView iv_empty_icon;
    @BindView(R.id.ll_empty_search)
    LinearLayout ll_empty_search;

    CommentSystemNotifyMessageAdapter mAdapter;
    MyRecyScollListener listener;
    /**
     * Built by the first startPlayUrl call and null until then, which is why every use of it
     * checks for null first.
     */
    AudioPlayUtils audioPlayUtils;
    /**
     * Comment id that the next reply answers. onCommentThis sets it, and each reply response
     * clears it whether or not the reply succeeded.
     */
    private String currentToCommentId;
    private String currentToCommentEntityId;
    /**
     * Target entity of the next reply. onCommentThis sets one of stId and foodId and empties the
     * other. Every sender tests stId first, so a non-empty stId decides the endpoint.
     */
    private String stId;
    private String foodId;
    /**
     * Adapter index of the row whose pictures were opened in the preview. It is read again when
     * the preview returns its result.
     */
    private int currentPositon;
    private RecordAudioDialogFragment recordAudioDialog;
    private OSSUpLoadUtils ossUpLoadUtils;
    @BindView(R.id.img_fav_animo)
    GifView imgFavAnimo;
    /**
     * Text typed in the input dialog, kept while the user goes to the recorder or the picker so
     * the dialog reopens with it. Emptied after a successful reply.
     */
    String editTextString;
    /**
     * Draft attachments, one map per file. fileType is "0" for an image and "2" for audio; audio
     * maps also carry duration, and sendSuggest adds localFileUrl. The list is null until the
     * first attachment is added.
     */
    List<Map> foodSaveMaps;
    /**
     * Last selection returned by the picker. selectImage hands it back to the picker while the
     * draft holds any attachment, and a successful reply clears it.
     */
    ArrayList<MediaItem> mMediaSelectedList;
    /**
     * Gif urls returned by the input dialog on every onSelect. sendMsgOver adds them to the
     * request as image entries without putting them into foodSaveMaps.
     */
    ArrayList<String> gifs;
    /**
     * Request codes: 209 for the picture preview, 207 for the recording permission request and 208
     * for the media picker. onActivityResult tells the results apart by these values.
     */
    private final int RequestCode_UpDate = 209;
    private IBlogModel iBlogModel = new BlogModel();
    private final int RequestCode_AudioAndFile = 207;
    private final int INTENT_SELECT_IMG = 208;

    @Override
    protected void initView() {
        // Lets loginSuccess receive LoginSuccessEvent. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        mAdapter = new CommentSystemNotifyMessageAdapter(getContext(), SPManager.getCurrentUserId(getContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        // The scroll listener calls onLoadMore with the next page number. Its toast callback calls
        // the adapter's addFoodView, but only when the adapter already holds more than two items.
        listener = new MyRecyScollListener(this);
        recyclerView.addOnScrollListener(listener);
        listener.setToastListener(() -> {
            if (mAdapter != null && mAdapter.getItemCount() > 2) {
                mAdapter.addFoodView();
            }
        });

        // A pull to refresh resets the listener's paging and reloads from page 1.
        swipeRefreshLayout.setOnRefreshListener(() -> refreshData());

        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void unBindListener() {
        // Removes the scroll listener from the list before releasing it, and releases the player's
        // data. Either field may still be null if its setup never ran.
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
        if (audioPlayUtils != null) {
            // While the fragment is stopped, the adapter is told to stop audio with -1 as the
            // position to leave out, and then the player stops. The same adapter call is made by
            // notifyAdapterPlay.
            mAdapter.stopAudioPlayWithout(-1);
            audioPlayUtils.stopPlay();
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_comments_message;
    }

    @Override
    protected void getData() {
        // The first load always asks for page "1", which onPostExecute treats as a replace rather
        // than an append.
        searchData("1");
    }

    @Override
    protected void showEmptyView() {
        // Hides the list and shows the empty panel with its hint text and icon. hindEmptyView
        // undoes both steps.
        recyclerView.setVisibility(View.GONE);
        emptyView.setText("不妨先夸夸自己亮个相哈~");
        iv_empty_icon.setImageResource(R.mipmap.icon_empty_comment);
        ll_empty_search.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hindEmptyView() {
        recyclerView.setVisibility(View.VISIBLE);
        ll_empty_search.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMore(int pageNum) {
        // Sent as a string, like the first page. onPostExecute compares it with "1" to choose
        // between replacing and appending, so any page number other than 1 is appended.
        searchData(pageNum + "");
    }

    @Override
    public void onScrolledState(int stateCode) {

    }

    private void refreshData() {
        if (listener != null) {
            listener.reSetData();
        }
        searchData("1");
    }

    /**
     * Requests one page of 20 notifications. addDataCompat runs on error and as soon as a response
     * arrives, so the spinner stops before parsing ends. It runs again in the post step. On page
     * "1" the data is replaced, or cleared and the empty view shown when nothing came back. Other
     * pages are appended.
     */
    private void searchData(final String pageNum1) {
        Map map = new ArrayMap();
        map.put("pageNum", pageNum1);
        map.put("pageSize", 20 + "");
        Utils.GetDefaultMapJsonRequest(map, "/third-party/config/systemNotify/page/comment", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                addDataCompat();
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("systemNotify", "response:" + response);
                addDataCompat();
                MyAsyncTask.newBuilder()
                        .setDoInBackground(new IDoInBackground<String, Void, List<CommentSysNotify>>() {
                            @Override
                            public List<CommentSysNotify> doInBackground(IPublishProgress<Void> progress, String... values) {
                                // Parsing runs inside the background task. Any code other than 0
                                // returns null, which on page 1 shows the empty view.
                                int code = Utils.getIntStr(JSONUtil.getJSONString("code", values[0]));
                                if (code == 0) {
                                    String dataContent = JSONUtil.getJSONString("data", values[0]);
                                    if (listener != null) {
                                        // The page count and row total from the response go to the
                                        // scroll listener for its paging. This step is skipped if
                                        // the listener is null.
                                        int pages = Utils.getIntStr(JSONUtil.getJSONString("pages", dataContent));
                                        listener.setTotalNum(pages);
                                        int total = Utils.getIntStr(JSONUtil.getJSONString("total", dataContent));
                                        listener.setTotalRow(total);
                                    }
                                    return JSONUtil.getList("records", dataContent, CommentSysNotify.class);
                                }
                                return null;
                            }
                        })
                        .setPostExecute(new IPostExecute<List<CommentSysNotify>>() {
                            @Override
                            public void onPostExecute(List<CommentSysNotify> o) {
                                // This is a string comparison, so only the exact value "1" selects
                                // the replace path.
                                if (pageNum1.equals("1")) {
                                    if (o == null || o.size() == 0) {
                                        mAdapter.clearData();
                                        showEmptyView();
                                    } else {
                                        mAdapter.setData(o);
                                        hindEmptyView();
                                    }
                                } else {
                                    mAdapter.addAll(o);
                                }
                                addDataCompat();
                            }
                        })
                        .setViewActive(new IIsViewActive() {
                            @Override
                            public boolean isViewActive() {
                                // The task gets thisViewActive() as its check on whether the
                                // fragment's view is still active.
                                return thisViewActive();
                            }
                        })
                        .start(response);
            }
        });
    }

    /**
     * Tells the scroll listener that a load has ended and stops the refresh spinner. It runs on
     * success and on failure alike.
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
    public void onAudioStartClicked(int position, String filePath) {
        // Only the file path is used; the row position is not passed on to the player.
        startPlayUrl(filePath);
    }

    @Override
    public void showPicDetail(List<FileUrlsEntity> list, int position, int index, boolean delFlag) { //传当前的页面标志
        currentPositon = index;
        List<FileUrlsEntity> newList = new ArrayList();
        for (int s = 0; s < list.size(); s++) {
            if (list.get(s).isPic() && !list.get(s).isDel()) {
                newList.add(list.get(s));
            }
        }
        int currentPosition = 0;
        if (position <= newList.size() && position != newList.size()) {
            currentPosition = position;
        }
        Intent intent = PreviewPictureActivity.getCallingIntent(getContext(), newList, false, currentPosition);
        // Started for a result so that onActivityResult can delete the pictures the user removed
        // in the preview.
        startActivityForResult(intent, RequestCode_UpDate);
    }

    @Override
    public void onDelItemData(final String id, final int position) {
        // The comment is deleted only after the user taps the confirm button. The cancel button
        // just closes the dialog.
        new CustomDialog.Builder(getActivity())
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
                        delItem(id, position);
                    }
                }).create().show();
    }

    @Override
    public void onGoodLikeClick(final CommentSysNotify commentSysNotify, final int position) {
        // An already-liked comment gets the thanks toast and sends no request, so repeated taps on
        // it never reach the server.
        if (commentSysNotify.commentVo.isLike) {
            showToastMessage("感谢点赞");
            return;
        }
        // entityType comes from the notification's extJson. A missing key leaves it null, and so
        // does malformed JSON, since the exception is caught; either way the method returns
        // without sending anything.
        String extJson = commentSysNotify.extJson;
        String entityType = null;
        try {
            JSONObject jsonObject = new JSONObject(extJson);
            if (!TextUtils.isEmpty(jsonObject.optString("entityType"))) {
                entityType = jsonObject.optString("entityType");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(entityType)) {
            return;
        }
        // ST, BLOG and FOOD each call their own like endpoint with the comment id, and any other
        // type sends nothing. On success the row gets the adapter's addLikeStaus, or delLikeTimes
        // when isLike is already true.
        if (entityType.equals("ST")) {
            iBlogModel.shareTablesCommentLike(getContext(), commentSysNotify.commentVo.id, new AfterRequestSuccessListener<CommonResultData>() {
                @Override
                public void success(CommonResultData o) {
                    if (o != null && o.isSuccess()) {
                        if (!commentSysNotify.commentVo.isLike) {
                            showToastMessage("感谢点赞");
                            mAdapter.addLikeStaus(position);
                        } else {
                            mAdapter.delLikeTimes(position);
                        }
                    }
                }

                // A network failure is silent; only a parsing error shows its message.
                @Override
                public void failure() {

                }

                @Override
                public void parsingError(String message) {
                    showToastMessage(message);
                }
            });
        } else if (entityType.equals("BLOG")) {
            iBlogModel.blogCommentLike(getContext(), commentSysNotify.commentVo.id, new AfterRequestSuccessListener<CommonResultData>() {
                @Override
                public void success(CommonResultData o) {
                    if (o != null && o.isSuccess()) {
                        if (!commentSysNotify.commentVo.isLike) {
                            showToastMessage("感谢点赞");
                            mAdapter.addLikeStaus(position);
                        } else {
                            showToastMessage("已取消点赞");
                            mAdapter.delLikeTimes(position);
                        }
                    }
                }

                @Override
                public void failure() {

                }

                @Override
                public void parsingError(String message) {
                    showToastMessage(message);
                }
            });
        } else if (entityType.equals("FOOD")) {
            iBlogModel.foodCommentLike(getContext(), commentSysNotify.commentVo.id, new AfterRequestSuccessListener<CommonResultData>() {
                @Override
                public void success(CommonResultData o) {
                    if (o != null && o.isSuccess()) {
                        if (!commentSysNotify.commentVo.isLike) {
                            showToastMessage("已点赞");
                            mAdapter.addLikeStaus(position);
                        } else {
                            showToastMessage("已取消点赞");
                            mAdapter.delLikeTimes(position);
                        }
                    }
                }

                @Override
                public void failure() {

                }

                @Override
                public void parsingError(String message) {
                    showToastMessage(message);
                }
            });
        }
    }

    @Override
    public void onCommentThis(CommentSysNotify commentSysNotify, int position) {
        // entityType is parsed from extJson in the same way as in onGoodLikeClick. When no type is
        // found, no dialog opens.
        String entityType = null;
        try {
            JSONObject jsonObject = new JSONObject(commentSysNotify.extJson);
            if (!TextUtils.isEmpty(jsonObject.optString("entityType"))) {
                entityType = jsonObject.optString("entityType");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(entityType)) {
            return;
        }
        // Only ST and FOOD set a reply target. The dialog still opens for other types with
        // whatever ids were left from before. Each branch clears the other id, since
        // sendMsgOver checks stId before foodId.
        if (entityType.equals("ST")) {
            currentToCommentId = commentSysNotify.commentVo.commentId;
            stId = commentSysNotify.commentVo.stId;
            foodId = "";
        } else if (entityType.equals("FOOD")) {
            currentToCommentId = commentSysNotify.commentVo.commentId;
            foodId = commentSysNotify.commentVo.foodId;
            stId = "";
        }
        // The hint names the author being answered. The dialog also receives the saved text, the
        // attachments and the gifs from the earlier draft.
        showInputDialog("回复" + commentSysNotify.commentVo.userVo.nickName);
    }

    @Override
    public void onHeadClick(UserDetailInfo2 userDetailInfo) {
        new Navigator().navigateToUserMenuPage(getActivity(), userDetailInfo, null);
    }

    @Override
    public void onShowError(String msg) {
        showToastMessage(msg);
    }

    @Override
    public void onDelMediaSingle(final String id, final String mediaId, final boolean isAudio, final int position) {
        // Uses the same confirmation as onDelItemData but removes one media entry instead of the
        // whole comment. For an audio entry the player stops right away, before the server has
        // answered.
        new CustomDialog.Builder(getActivity())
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
                        delMediaItem(id, mediaId, position);
                        if (isAudio) {
                            stopAudioPlay();
                        }
                    }
                }).create().show();
    }

    /**
     * Posts an update for the comment id whose entityMediaFormList holds one entry marking mediaId
     * as deleted. The row changes only when the response is OK and the view is still active.
     * Request errors are ignored.
     */
    private void delMediaItem(String id, final String mediaId, final int position) {
        Map map = new ArrayMap();
        map.put("id", id);
        Map map1 = new ArrayMap();
        map1.put("delFlag", "1"); //1就是删除 0就是不删
        map1.put("id", mediaId);
        List list = new ArrayList();
        list.add(map1);
        map.put("entityMediaFormList", list);
        Utils.GetDefaultMapJsonRequest(map, "/entity/updateComment", new ResultCallback<String>() {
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
     * Deletes the whole comment with a GET request, and position is the adapter row removed on
     * success. The adapter is changed only while the view is active, because the response can
     * arrive after the view is gone.
     */
    private void delItem(String commentId, final int position) {
        Map map = new ArrayMap();
        map.put("commentId", commentId);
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
        if (audioPlayUtils != null) {
            audioPlayUtils.stopPlay();
        }
    }

    /**
     * Called from the player's completion and stop callbacks. It rewinds the player to 0 and tells
     * the adapter to stop audio with -1 as the position to leave out.
     */
    public void notifyAdapterPlay() {
        if (audioPlayUtils != null) {
            audioPlayUtils.seekTo(0);
        }
        mAdapter.stopAudioPlayWithout(-1);
    }

    /**
     * The first call builds the player and only sets the path; playback then starts in
     * onConnectionWell. Later calls reuse the same player, setting the new path and starting it at
     * once.
     */
    private void startPlayUrl(String filePath) {
        if (audioPlayUtils == null) {
            audioPlayUtils = new AudioPlayUtils(getActivity(), new AudioPlayUtils.MyAudioPlayListener() {
                @Override
                public void onConnectionWell() {
                    audioPlayUtils.startPlay();
                }

                @Override
                public void onError(MediaPlayer mediaPlayer, int what, int extra) {
                }

                @Override
                public void onPrepare(MediaPlayer mediaPlayer) {
                }

                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    notifyAdapterPlay();
                }

                @Override
                public void onPublish(int progress) {

                }

                @Override
                public void onStopPlay() {
                    notifyAdapterPlay();
                }
            });
            audioPlayUtils.setPlayFilePath(filePath);
        } else {
            audioPlayUtils.setPlayFilePath(filePath);
            audioPlayUtils.startPlay();
        }
    }

    /**
     * Shows the like gif for at most 3000 ms and hides it after the same delay. The null check
     * covers a view that was unbound before the delayed run fires.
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
        // The picker reports a cancelled selection with RESULT_FIRST_USER, so that result code is
        // handled separately below.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestCode_UpDate) {
                // The preview returns the pictures it removed under the deleteImages extra. When
                // that extra is null, nothing is deleted.
                final List<FileUrlsEntity> urls = (List<FileUrlsEntity>) data.getSerializableExtra("deleteImages");
                if (urls != null) { //如果有删除的数据
                    // currentPositon must still point at the item whose pictures were shown. The
                    // row changes only once the server accepts the update.
                    delCurrentUrls(urls, mAdapter.getData().get(currentPositon).id);
                }
            } else if (requestCode == INTENT_SELECT_IMG) {
                // Every image entry is removed from the draft before the new selection is added,
                // so images are replaced rather than stacked, while audio entries stay. For
                // example, a clip plus two images, with three newly picked images, ends as the
                // clip plus three images.
                mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
                if (foodSaveMaps != null) {
                    for (int i = foodSaveMaps.size() - 1; i > -1; i--) {
                        if (StringUtils.equals("0", foodSaveMaps.get(i).get("fileType") + "")) {
                            foodSaveMaps.remove(i);
                        }
                    }
                }
                for (int i = 0; i < mMediaSelectedList.size(); i++) {
                    MyLog.i("testPic", "mediaItem:" + mMediaSelectedList.get(i).toString());
                    // Uses the cropped copy when the item has one, and the original path
                    // otherwise.
                    String path = mMediaSelectedList.get(i).getUriCropped() == null ? mMediaSelectedList.get(i).getPathOrigin(getContext()) : mMediaSelectedList.get(i).getPathCropped(getContext());
                    final Map item = new ArrayMap();
                    item.put("fileUrl", path);
                    item.put("fileType", 0 + "");
                    if (foodSaveMaps == null) {
                        foodSaveMaps = new ArrayList<>();
                    }
                    foodSaveMaps.add(item);
                }
                // Reopens the input dialog with an empty hint so the user can keep writing.
                showInputDialog("");
            }
        } else if (resultCode == Activity.RESULT_FIRST_USER) { //选择图片时取消了时选的状态
            // If the picker still returned a non-empty selection, the draft is left as it is.
            // Otherwise the image entries are dropped and the audio is kept. In both cases the
            // input dialog reopens.
            if (requestCode == INTENT_SELECT_IMG) {
                if (data != null && MediaPickerActivity.getMediaItemSelected(data) != null && MediaPickerActivity.getMediaItemSelected(data).size() != 0) {
                    showInputDialog("");
                } else {
                    if (foodSaveMaps != null) { //如果是取消了选择的图片，那么音频文件还需要保留
                        for (int i = foodSaveMaps.size() - 1; i > -1; i--) {
                            if (StringUtils.equals("0", foodSaveMaps.get(i).get("fileType") + "")) {
                                foodSaveMaps.remove(i);
                            }
                        }
                    }
                    showInputDialog("");
                }
            }
        }
    }

    /**
     * position is copied from currentPositon when the request is built, so the response updates
     * that row even if currentPositon changes in the meantime. Each removed picture adds one entry
     * with delFlag "1"; for example, two removed pictures give two entries.
     */
    private void delCurrentUrls(final List<FileUrlsEntity> urls, String id) { //把服务器里的文件都删除掉
        final int position = currentPositon;
        Map map = new ArrayMap();
        map.put("id", id);
        List properties = new ArrayList();
        for (int i = 0; i < urls.size(); i++) {
            Map map1 = new ArrayMap();
            map1.put("delFlag", "1"); //1就是删除 0就是不删
            map1.put("id", urls.get(i).id);
            properties.add(map1);
        }
        map.put("entityMediaFormList", properties);
        Utils.GetDefaultMapJsonRequest(map, "/entity/updateComment", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "del:" + response);
                if (thisViewActive()) {
                    RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                    if (restObjectModel.isOk()) {
                        mAdapter.delUrls(urls, position);
                    } else {
                        showToastMessage(restObjectModel.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Turns the draft maps into what the dialog shows. A map with fileType "2" becomes the single
     * audio entity with its duration, and any other map becomes an image entity with fileType "0".
     * With several audio maps the last one wins, but sendAudio keeps at most one. Both values stay
     * null when the draft is empty.
     */
    private void showInputDialog(String hintTest) {
        FileUrlsEntity urlsEntity = null;
        ArrayList<FileUrlsEntity> fileUrlsEntities = null;
        if (foodSaveMaps != null && foodSaveMaps.size() > 0) {
            for (int i = 0; i < foodSaveMaps.size(); i++) {
                if (StringUtils.equals("2", foodSaveMaps.get(i).get("fileType") + "")) {
                    urlsEntity = new FileUrlsEntity();
                    urlsEntity.fileType = "2";
                    urlsEntity.fileUrl = foodSaveMaps.get(i).get("fileUrl") + "";
                    urlsEntity.duration = foodSaveMaps.get(i).get("duration") + "";
                } else {
                    if (fileUrlsEntities == null) {
                        fileUrlsEntities = new ArrayList();
                    }
                    FileUrlsEntity fileUrlsEntity = new FileUrlsEntity();
                    fileUrlsEntity.fileUrl = foodSaveMaps.get(i).get("fileUrl") + "";
                    fileUrlsEntity.fileType = "0";
                    fileUrlsEntities.add(fileUrlsEntity);
                }
            }
        }
        InputTextAndAudioDialog newInstance = InputTextAndAudioDialog.getInstance(hintTest, fileUrlsEntities, urlsEntity, editTextString, gifs);
        newInstance.setOnItemSelectListener(new InputTextAndAudioDialog.OnSelectListener() {
            @Override
            public void onSelect(int status, String content, String emojiUrl, ArrayList<String> gifs) {
                CommentSystemNotifyFragment.this.gifs = gifs;
                // Dialog outcomes: 0 send; 1 record audio; 2 pick images; 3 send a single emoji
                // image; -1 closed without sending, keeping the typed text only. Status 1 records
                // with autoSave true, so that clip returns to the dialog with the typed text.
                if (status == commit) {
                    sendSuggest(content);
                } else if (status == selectAudio) {
                    editTextString = content;
                    recordAudio(true);
                } else if (status == selectImg) {
                    editTextString = content;
                    selectImage();
                } else if (status == selectEmoj) {
                    sendEmojiMsg(content, emojiUrl);
                } else if (status == -1) { //输入框数据修改后不需要重新保存数据需要保存原数据
                    editTextString = content;
                }
            }
        });
        newInstance.show(getChildFragmentManager(), "textandimg");
    }

    private void selectImage() {
        // Sets the picker to at most 9 items, mode 0 and no camera. The previous selection is
        // passed in as preselected whenever the draft holds any attachment.
        MediaOptions.Builder builder = new MediaOptions.Builder().canSelectMulti(false);
        builder.setMaxSelectItem(9).selectMode(0).setCanGoCamera(false);
        if (foodSaveMaps != null && foodSaveMaps.size() > 0) {
            builder.setMediaListSelected(mMediaSelectedList);
        }
        MediaOptions options = builder.build();
        Intent intent = MediaPickerActivity.getCallingIntent(getContext(), options);
        startActivityForResult(intent, INTENT_SELECT_IMG);
    }

    private final String[] NeedCheck_PERMISSIONS = new String[]{"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * When true, a finished or deleted clip returns the user to the input dialog and the
     * recorder's button reads as save. When false, a finished clip is sent at once with no text.
     */
    boolean recordAudioSave = true;

    private void startAudioPower() { //申请录音的权限
        // Only asks for the permissions, with request code 207; recording does not start in this
        // call.
        PremissionNewUtils.getPermissinoPower(getActivity(), NeedCheck_PERMISSIONS, RequestCode_AudioAndFile);
    }

    private void recordAudioStart() { //申请权限后开始录音
        // Stops any playing audio first. The one dialog instance is reused, and calling this while
        // it is showing dismisses it instead of showing it again.
        stopAudioPlay();
        if (recordAudioDialog == null) {
            recordAudioDialog = RecordAudioDialogFragment.getPartnerInstance(this);
        }
        if (recordAudioDialog.isAdded()) {
            recordAudioDialog.dismiss();
        } else {
            FileUrlsEntity urlsEntity = null;
            if (foodSaveMaps != null && foodSaveMaps.size() > 0) {
                for (int i = 0; i < foodSaveMaps.size(); i++) {
                    if (StringUtils.equals("2", foodSaveMaps.get(i).get("fileType") + "")) {
                        urlsEntity = new FileUrlsEntity();
                        urlsEntity.fileType = "2";
                        urlsEntity.fileUrl = foodSaveMaps.get(i).get("fileUrl") + "";
                        urlsEntity.duration = foodSaveMaps.get(i).get("duration") + "";
                    }
                }
            }
            // A clip already in the draft is loaded without auto recording. With no clip,
            // recording starts at once from an empty path and a duration of "0".
            if (urlsEntity != null) {
                recordAudioDialog.setIsAutoRecord(false);
                recordAudioDialog.initUrlPath(urlsEntity.fileUrl, urlsEntity.duration);
            } else {
                recordAudioDialog.setIsAutoRecord(true);
                recordAudioDialog.initUrlPath("", "0");
            }
            recordAudioDialog.setMentionText("");
            recordAudioDialog.setSendText(recordAudioSave ? "保 存" : "发布");
            recordAudioDialog.setRecordMessage("语音录制中 ");
            recordAudioDialog.setmEditLength(30);
            recordAudioDialog.setMaxTime(30 * 60 * 1000); //三十分钟
            recordAudioDialog.setEditDescEnable(false);
            // Deleting the clip removes it from the draft. In save mode the input dialog then
            // reopens so the user can go on with the reply.
            recordAudioDialog.setDelListener(new RecordAudioDialogFragment.DelListener() {
                @Override
                public void delFile() {
                    delAudioForMap();
                    if (recordAudioSave) {
                        showInputDialog("");
                    }
                }
            });
            recordAudioDialog.show(getChildFragmentManager(), "audioDialog");
        }
    }

    //发送文字和图片
    private void sendEmojiMsg(String content, String emojiUrl) { //最终的立即评论
        // Sends one image url as the reply, with optional text, and does not send the draft
        // attachments, although it clears them on success. The response clears only the reply ids,
        // so stId and foodId stay set. If neither is set, no request is made.
        final Map typeMediaMap = new ArrayMap();
        if (!StringUtils.isEmpty(content)) {
            typeMediaMap.put("msg", content);
        }
        typeMediaMap.put("fileUrl", emojiUrl);
        typeMediaMap.put("fileType", 0 + ""); //代表图片
        if (!StringUtils.isEmpty(currentToCommentEntityId)) {
            typeMediaMap.put("replyId", currentToCommentEntityId); //被评论的人的那条评论的评论id
        }
        if (!StringUtils.isEmpty(currentToCommentId)) {
            typeMediaMap.put("commentId", currentToCommentId); //被评论的人的那条评论的评论id
        }
        if (!TextUtils.isEmpty(stId)) {
            typeMediaMap.put("stId", stId);
        } else if (!TextUtils.isEmpty(foodId)) {
            typeMediaMap.put("foodId", foodId);
        }
        ResultCallback<String> callback = new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hindLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "评论：" + response);
                hindLoadingDialog();
                currentToCommentEntityId = "";
                currentToCommentId = "";
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.getState() == 0) {
                    showToastMessage("回复成功");
                    editTextString = "";
                    if (foodSaveMaps != null) {
                        foodSaveMaps.clear();
                    }
                    if (mMediaSelectedList != null) {
                        mMediaSelectedList.clear();
                    }
                    if (gifs != null) {
                        gifs.clear();
                    }
                    refreshData();
                } else {
                    showToastMessage(restObjectModel.getMessage());
                }
            }
        };
        if (!TextUtils.isEmpty(stId)) {
            Utils.addShareTablesComment(typeMediaMap, callback);
        } else if (!TextUtils.isEmpty(foodId)) {
            Utils.pubFoodCommentInfo(typeMediaMap, callback);
        }
    }

    /**
     * With attachments, each map's fileUrl becomes its remote object key and the uploads run from
     * index 0. For example, user 42 at time 1000, index 1, image gives
     * issue/pic/42/user_1000_1.png, and audio gets .aac. Without attachments the reply goes
     * straight to sendMsgOver.
     */
    private void sendSuggest(final String content) { //建议的上传
        if (foodSaveMaps != null && foodSaveMaps.size() > 0) {  //需要先上传文件后再修改
            if (foodSaveMaps != null) {
                for (int i = 0; i < foodSaveMaps.size(); i++) {
                    String issuePic = "issue/pic/" + SPManager.getCurrentUserId(getContext()) + "/" + "user_" + new Date().getTime(); //设置上传文件的路径信息
                    boolean isAudio = StringUtils.equals("2", foodSaveMaps.get(i).get("fileType") + "");
                    StringBuilder urlSb = new StringBuilder(issuePic).append("_").append(i).append(isAudio ? ".aac" : ".png");
                    // On a later attempt fileUrl already holds the remote key, so the local path
                    // saved the first time is kept and is not overwritten by that key.
                    if (foodSaveMaps.get(i).get("localFileUrl") == null)
                        foodSaveMaps.get(i).put("localFileUrl", foodSaveMaps.get(i).get("fileUrl"));
                    foodSaveMaps.get(i).put("fileUrl", urlSb.toString());
                    foodSaveMaps.get(i).put("duration", foodSaveMaps.get(i).get("duration"));
                }
            }
            // Uploads restart from the first attachment on every send, including files that were
            // uploaded in an earlier attempt.
            currentUpSize = 0;
            upLoadNext(content, currentUpSize);
        } else {
            sendMsgOver(content, null);
        }
    }

    /**
     * Index of the attachment being uploaded. Each successful upload moves it on by one.
     */
    private int currentUpSize = 0;

    /**
     * size always equals currentUpSize, since every call passes that field. When it reaches the
     * draft size, all parts are uploaded and sendMsgOver posts the reply with the draft maps. Each
     * upload uses fileUrl as the remote key and localFileUrl as the source.
     */
    private void upLoadNext(final String content, final int size) {
        if (size == foodSaveMaps.size()) {
            sendMsgOver(content, foodSaveMaps);
        } else {
            if (ossUpLoadUtils == null) {
                ossUpLoadUtils = OSSUpLoadUtils.getInstance();
            }
            ossUpLoadUtils.asynPutObject(getContext(), foodSaveMaps.get(currentUpSize).get("fileUrl") + "", foodSaveMaps.get(currentUpSize).get("localFileUrl") + "", new OSSUpLoadUtils.OnLoadingListener() {
                @Override
                public void onSuccess(String objectKey) {
                    MyLog.i("test", "over:" + "https://res.media-host.example/" + objectKey);
                    // The next upload starts only after this one succeeds, so the parts go up one
                    // after another.
                    currentUpSize++;
                    upLoadNext(content, currentUpSize);
                }

                private boolean retried;

                @Override
                public void onFail(PutObjectRequest putObjectRequest) {
                    // A failed part is resubmitted once with this same listener, so the chain moves
                    // on only once that part succeeds. A second failure tells the user, and the
                    // picked files stay for another try.
                    if (!retried) {
                        retried = true;
                        ossUpLoadUtils.reUpLoadingFile(putObjectRequest, this);
                        MyLog.e("test", "上传失败，正重新上传");
                        return;
                    }
                    Activity activity = getActivity();
                    if (activity != null) {
                        // The toast is posted to the UI thread, and is skipped when the fragment
                        // has no activity.
                        activity.runOnUiThread(() -> showToastMessage("回复失败，请稍后重试"));
                    }
                }

                @Override
                public void onProgress(float progress) {
                }
            });
        }
    }

    /**
     * Builds the reply from the optional msg, the attachments and gifs as one comma-joined
     * fileUrl, the reply ids and stId or foodId. It then posts to the share-table endpoint when
     * stId is set, or to the food endpoint when foodId is set; with neither, nothing is sent.
     */
    private void sendMsgOver(final String content, List<Map> lists) {
        final Map typeMediaMap = new ArrayMap();
        if (!StringUtils.isEmpty(content)) {
            typeMediaMap.put("msg", content);
        }
        if (gifs != null && gifs.size() > 0) {
            // The list is copied before the gifs are added, so the gif entries never end up in
            // foodSaveMaps, which is often the list passed in.
            lists = lists == null ? new ArrayList<Map>() : new ArrayList<Map>(lists);
            for (int i = 0; i < gifs.size(); i++) {
                Map map = new ArrayMap();
                map.put("fileType", "0");
                map.put("fileUrl", gifs.get(i));
                lists.add(map);
            }
        }
        // Joins the urls and drops the trailing comma; for example "a.png" and "b.aac" give
        // "a.png,b.aac". fileType and duration come from the first entry only.
        if (lists != null && lists.size() > 0) {
            String urls = "";
            for (Map map : lists) {
                urls += map.get("fileUrl") + ",";
            }
            typeMediaMap.put("fileUrl", urls.substring(0, urls.length() - 1));
            typeMediaMap.put("fileType", lists.get(0).get("fileType"));
            typeMediaMap.put("duration", lists.get(0).get("duration"));
            StringUtils.equals("" + lists.get(0).get("fileType"), "0");
        }

        if (!StringUtils.isEmpty(currentToCommentEntityId)) {
            typeMediaMap.put("replyId", currentToCommentEntityId); //被评论的人的那条评论的评论id
        }
        if (!StringUtils.isEmpty(currentToCommentId)) {
            typeMediaMap.put("commentId", currentToCommentId); //被评论的人的那条评论的评论id
        }
        if (!TextUtils.isEmpty(stId)) {
            typeMediaMap.put("stId", stId);
        } else if (!TextUtils.isEmpty(foodId)) {
            typeMediaMap.put("foodId", foodId);
        }
        // The share-table response clears all four target ids and refreshes at once on success.
        if (!TextUtils.isEmpty(stId)) {
            Utils.addShareTablesComment(typeMediaMap, new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    hindLoadingDialog();
                }

                @Override
                public void onResponse(String response) {
                    MyLog.i("test", "评论：" + response);
                    hindLoadingDialog();
                    currentToCommentEntityId = "";
                    currentToCommentId = "";
                    stId = "";
                    foodId = "";
                    RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                    if (restObjectModel.getState() == 0) {
                        showToastMessage("回复成功");
                        editTextString = "";
                        if (foodSaveMaps != null) {
                            foodSaveMaps.clear();
                        }
                        if (mMediaSelectedList != null) {
                            mMediaSelectedList.clear();
                        }
                        if (gifs != null) {
                            gifs.clear();
                        }
                        refreshData();
                    } else {
                        showToastMessage(restObjectModel.getMessage());
                    }
                }
            });
        } else if (!TextUtils.isEmpty(foodId)) {
            // The food response clears only the reply ids, and on success refreshes after 500 ms.
            Utils.pubFoodCommentInfo(typeMediaMap, new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    hindLoadingDialog();
                }

                @Override
                public void onResponse(String response) {
                    MyLog.i("test", "评论：" + response);
                    hindLoadingDialog();
                    currentToCommentEntityId = "";
                    currentToCommentId = "";
                    RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                    if (restObjectModel.getState() == 0) {
                        showToastMessage("回复成功");
                        editTextString = "";
                        if (foodSaveMaps != null) {
                            foodSaveMaps.clear();
                        }
                        if (mMediaSelectedList != null) {
                            mMediaSelectedList.clear();
                        }
                        if (gifs != null) {
                            gifs.clear();
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshData();
                            }
                        }, 500);
                    } else {
                        showToastMessage(restObjectModel.getMessage());
                    }
                }
            });
        }
    }

    private void recordAudio(boolean autoSave) { //录制语音
        // The mode is stored before the permission check so that the recorder dialog and sendAudio
        // see it, whichever path runs.
        recordAudioSave = autoSave;
        if (PremissionNewUtils.permissionCheck(getContext(), NeedCheck_PERMISSIONS)) {
            recordAudioStart();
        } else {
            startAudioPower();
        }
    }

    /**
     * Drops any earlier audio entry first, so the draft holds at most one clip. content here is
     * the clip's local file path.
     */
    private void sendAudio(String duration, String content) {
        if (foodSaveMaps == null) {
            foodSaveMaps = new ArrayList<>();
        } else {
            delAudioForMap();
        }
        Map map = new ArrayMap();
        map.put("fileUrl", content);
        map.put("fileType", 2 + "");
        map.put("sequence", 0 + "");
        map.put("duration", duration);
        foodSaveMaps.add(map);
        // In save mode the user goes back to the dialog with the clip attached; otherwise the clip
        // is uploaded and sent at once with empty text.
        if (recordAudioSave) {
            showInputDialog("");
        } else {
            sendSuggest("");
        }
    }

    /**
     * Walks backwards so that removing an entry does not shift the ones still to be checked. For
     * example, audio entries at indexes 1 and 2 are both removed.
     */
    private void delAudioForMap() {
        if (foodSaveMaps != null) {
            for (int i = foodSaveMaps.size() - 1; i > -1; i--) {
                if (StringUtils.equals("2", foodSaveMaps.get(i).get("fileType") + "")) {
                    foodSaveMaps.remove(i);
                }
            }
        }
    }

    @Override
    public void onRecordComplete(String filePath, String playTimeLength, String serviceUrl) {
        // The recorder passes (description, duration, local file path), so serviceUrl holds the
        // clip's local path. The first argument is not used.
        sendAudio(playTimeLength, serviceUrl);
        // Dismissed after sendAudio, which may already have reopened the input dialog or started
        // the upload.
        recordAudioDialog.dismiss();
    }

    @Override
    public void onRecordDismiss() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so no event reaches a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent loginSuccessEvent) {
        if (listener != null) {
            listener.reSetData();
        }
        searchData("1");
    }

    private void resetConfigCorner(final String id) {
        // Posts the reset for id through the blog model. None of the three callbacks changes
        // anything on screen.
        iBlogModel.resetConfigCorner(getContext(), id, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData o) {
                if (o != null) {
                    o.isSuccess();
                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String message) {

            }
        });
    }
}
