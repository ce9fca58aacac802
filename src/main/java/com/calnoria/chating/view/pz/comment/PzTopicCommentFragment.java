/*
 * Shows the comments of one shared table, identified by stId, and lets the user post new ones.
 * Pages of comments are fetched, flattened together with their child replies, and handed to a
 * UserRateSuggestAdapter. The bottom input bar composes text, images, emoji/gif picks and one
 * recorded voice clip. Draft attachments live in foodSaveMaps, which the input dialog, image
 * picker and recording dialog share as they reopen one another through callbacks and activity
 * results. On send, each attachment is uploaded in turn and only then is the comment posted; a
 * successful post clears every draft field, posts a CommentTimesEvent and reloads from page 1.
 */
package com.calnoria.chating.view.pz.comment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaOptions;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.chat.ChatActivity;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.chat.ChatMqttSendMsg;
import com.calnoria.chating.model.event.CommentTimesEvent;
import com.calnoria.chating.model.publish.CommentData;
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
import com.calnoria.chating.view.adapter.user.UserRateSuggestAdapter;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own scroll-paging callback, recording-dialog callback and adapter item listener, so
 * nearly all user actions on the list and dialogs end up in methods of this class.
 */
public class PzTopicCommentFragment extends BaseFragment implements MyRecyScollListener.MyScollStateListener,
        RecordAudioDialogFragment.RecordStateListener, UserRateSuggestAdapter.OnItemClickListener {
    /**
     * Request code for the audio and storage permission request; onRequestPermissionsResult
     * matches it to resume recording.
     */
    private final int RequestCode_AudioAndFile = 207;
    /**
     * Request code for the media picker started by selectImage; onActivityResult turns its result
     * into image entries in foodSaveMaps.
     */
    private final int INTENT_SELECT_IMG = 208;
    /**
     * Request code for the picture preview started by showPicDetail; its result lists pictures to
     * delete from the comment at currentPositon.
     */
    private final int RequestCode_UpDate = 209;
    @BindView(R.id.img_fav_animo)
    GifView imgFavAnimo;
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Drives page loading through onLoadMore and is set to null in unBindListener, which is why
     * most uses check it for null first.
     */
    MyRecyScollListener listener;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.ln_keyboard)
    View lnKeyBoard;
    @BindView(R.id.view_top_line)
    View viewTopLine;
    private String stId;
    private OSSUpLoadUtils ossUpLoadUtils;
    @BindView(R.id.tv_empty_center)
    TextView tvEmptyCenter;

    /**
     * Lets a host receive the total comment count parsed from each page response.
     */
    public void setOnLoadingSizeChangeListener(OnLoadingSizeChangeListener sizeChangeListener) {
        this.sizeChangeListener = sizeChangeListener;
    }

    OnLoadingSizeChangeListener sizeChangeListener;

    /**
     * Only stId is put into the arguments here; initView also reads masterUserId, entityId and
     * entityType from the same bundle.
     */
    public static PzTopicCommentFragment getInstance(String stId) {
        PzTopicCommentFragment fragment = new PzTopicCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("stId", stId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // masterUserId is the owner passed to the adapter and the recipient of the IM notice in
        // sendCommenEvent; entityType "2" switches the empty-list text, the success toast and that
        // notice.
        currentUserId = getArguments().getString("masterUserId");
        currentEntityId = getArguments().getString("entityId");
        currentEntityType = getArguments().getString("entityType");
        stId = getArguments().getString("stId");
        hitString = "说点什么…";
        // Runs after hitString is set, so the reply-target label starts by showing the hint text.
        initCommentId();
        tvEmptyCenter.setText(StringUtils.equals(currentEntityType,"2")?"暂无印象":"暂无评论");
        // The adapter is given both the logged-in user id and the owner id, which lets it tell the
        // two apart per item.
        mAdapter = new UserRateSuggestAdapter(SPManager.getCurrentUserId(getContext()), currentUserId, false, 0);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        initBgView();
        MyLog.i("test", "currentEntityId:" + currentEntityId + " currentEntityType:" + currentEntityType);
    }

    /**
     * 初始化背景颜色
     */
    private void initBgView() {
        lnKeyBoard.setBackgroundColor(getResources().getColor(R.color.white));
        viewTopLine.setBackgroundColor(getResources().getColor(R.color.gray_line));
    }

    @Override
    protected void initListener() {
        // The end toast adds a footer to the adapter once the scroll listener reports that no more
        // pages remain to be shown.
        listener = new MyRecyScollListener(this);
        listener.setToastListener(new MyRecyScollListener.ToastListener() {
            @Override
            public void onEndToast() {
                mAdapter.addFoodView();
            }
        });
        recyclerView.addOnScrollListener(listener);
        // Pull-to-refresh goes through reloadData, so playing audio is stopped and paging is reset
        // before page 1 is fetched again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData();
            }
        });
    }

    @Override
    protected void unBindListener() {
        // Removing and nulling the listener here is what the null checks elsewhere guard against;
        // searchData copies it to a local before use for the same reason.
        if (listener != null) {
            recyclerView.removeOnScrollListener(listener);
            listener.unBindListener();
            listener = null;
        }
        // Stops any voice clip still playing when the fragment unbinds its listeners.
        stopAudioPlay();
    }

    /**
     * Fragment开始获取数据
     */
    @Override
    protected void getData() {
        // Starts the first load at page 1; later pages come through onLoadMore.
        searchData(1);
    }

    @Override
    protected void showEmptyView() {
        tvEmptyCenter.setVisibility(View.VISIBLE);
        showInputDialog();
    }

    @Override
    protected void hindEmptyView() {
        tvEmptyCenter.setVisibility(View.GONE);
    }

    /**
     * 将评论及其子评论展开为一个列表，子评论总数超过3条时追加一条"查看更多"项
     */
    private List<CommentData> getDetailComment(List<CommentData> commentData) {
        // Example: a parent whose commentVoPage has total 5 and three records yields the parent,
        // its three children marked isChilder 1, and a marker item marked isChilder 2. With total
        // 2 the marker is left out, and with a null page or total 0 only the parent is added.
        List<CommentData> listComments = new ArrayList<>();
        for (int i = 0; i < commentData.size(); i++) {
            listComments.add(commentData.get(i));
            Map commentPage = (Map) commentData.get(i).commentVoPage;
            if (commentPage != null) {
                // The Map values are turned into strings with "" + before parsing, so whatever
                // getIntStr does with a missing value decides whether the children are read.
                if (Utils.getIntStr("" + commentPage.get("total")) > 0) {
                    List<CommentData> lists = JSONUtil.getList("" + commentPage.get("records"), CommentData.class);
                    for (int j = 0; j < lists.size(); j++) {
                        lists.get(j).isChilder = 1;
                    }
                    listComments.addAll(lists);
                    // The marker carries the parent id, so it is linked to its comment, and reuses
                    // likeNum to hold the full child total rather than a like count.
                    if (Utils.getIntStr("" + commentPage.get("total")) > 3) {
                        CommentData commData = new CommentData();
                        commData.id = commentData.get(i).id;
                        commData.likeNum = Utils.getIntStr("" + commentPage.get("total"));
                        commData.isChilder = 2;
                        listComments.add(commData);
                    }
                }
            }
        }
        return listComments;
    }

    /**
     * Requests one page of comments for stId, passing 20 and the page number; the raw JSON is then
     * parsed off the callback through MyAsyncTask before the adapter is touched.
     */
    private void searchData(int page) {
        Utils.getShareTablesComment("", stId, 20, page, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.e("test", "response" + e.getMessage());
                // A network error still ends the loading state, so the spinner stops and the
                // scroll listener can request again.
                addDataCompat();
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "getShareTablesComment response" + response);
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<CommentData>>() {
                    @Override
                    public List<CommentData> doInBackground(IPublishProgress<Void> iPublishProgress, String... params) {
                        // Only a response code of 0 is parsed; any other code yields null, which
                        // on the first page shows the empty view.
                        if (Utils.getIntStr(JSONUtil.getJSONString("code", params[0])) == 0) {
                            String data = JSONUtil.getJSONString("data", params[0]);
                            MyRecyScollListener scrollListener = listener;
                            if (scrollListener != null) {
                                // pages (the page count) goes to the scroll listener so it knows
                                // when to stop paging, while total (the comment count) goes to the
                                // optional size listener.
                                int totalPage = Utils.getIntStr(JSONUtil.getJSONString("pages", data));
                                scrollListener.setTotalNum(totalPage);
                                if (sizeChangeListener != null) {
                                    int totalNum = Utils.getIntStr(JSONUtil.getJSONString("total", data));
                                    sizeChangeListener.getTotalNum(totalNum);
                                }
                            }
                            List<CommentData> lists = JSONUtil.getList("records", data, CommentData.class);
                            // Child replies and "see more" markers are merged in here, so the
                            // adapter receives one flat list.
                            return getDetailComment(lists);
                        }
                        return null;
                    }
                }).setPostExecute(new IPostExecute<List<CommentData>>() {
                    @Override
                    public void onPostExecute(List<CommentData> content) {
                        // The first page replaces the whole list, and later pages are appended to
                        // it.
                        if (listener.isFirst()) {
                            mAdapter.removeAll();
                            if (content != null && content.size() != 0) {
                                mAdapter.setData(content);
                                hindEmptyView();
                            } else {
                                showEmptyView();
                            }
                        } else {
                            mAdapter.addAll(content);
                        }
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
     * Called on both success and error so the scroll listener can take the next load and the
     * refresh spinner always stops.
     */
    private void addDataCompat() {
        if (listener != null) {
            listener.addDataCompare();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @OnClick({R.id.img_switch_audio, R.id.img_select, R.id.tv_input})
    void itemClick(View view) {
        switch (view.getId()) {
            case R.id.img_select://图片
                // Each entry point first clears any reply target left over from onCommentThis, so
                // an action from the bar posts a top-level comment.
                initCommentId();
                selectImage();
                break;
            case R.id.img_switch_audio://语音
                initCommentId();
                // false means the finished recording is sent straight away rather than returned to
                // the input dialog.
                recordAudio(false);
                break;
            case R.id.tv_input:
                initCommentId();
                showInputDialog();
                break;
        }
    }

    private void selectImage() {
        // Single-select mode with camera off; the maximum of 9 is still handed to the builder.
        MediaOptions.Builder builder = new MediaOptions.Builder().canSelectMulti(false);
        int maxSelectImg = 9;
        builder.setMaxSelectItem(maxSelectImg).selectMode(0).setCanGoCamera(false);
        // When drafts exist, the earlier picker selection is passed back so it shows as already
        // selected.
        if (foodSaveMaps != null && foodSaveMaps.size() > 0) {
            builder.setMediaListSelected(mMediaSelectedList);
        }
        MediaOptions options = builder.build();
        startActivityForResult(MediaPickerActivity.getCallingIntent(getContext(), options), INTENT_SELECT_IMG);
    }

    /**
     * 录制或者播放语音
     */
    private void recordAudio(boolean isSaveEdit) {
        // Remembered in recordAudioSave because a permission request may come in between;
        // onRequestPermissionsResult replays the call with the same mode.
        recordAudioSave = isSaveEdit;
        if (PremissionNewUtils.permissionCheck(getContext(), NeedCheck_PERMISSIONS)) {
            recordAudioStart();
        } else {
            startAudioPower();
        }
    }

    /**
     * Rebuilds the dialog's attachments from foodSaveMaps each time: an entry with fileType "2"
     * becomes the single voice entity, and the last such entry wins if there are several; every
     * other entry becomes an image entity with fileType "0".
     */
    private void showInputDialog() {
        FileUrlsEntity fileUrlsEntity = null;
        ArrayList<FileUrlsEntity> mFileUrlsEntity = null;
        if (foodSaveMaps != null && foodSaveMaps.size() > 0) {
            for (int i = 0; i < foodSaveMaps.size(); i++) {
                if (StringUtils.equals("2", "" + foodSaveMaps.get(i).get("fileType"))) {
                    fileUrlsEntity = new FileUrlsEntity();
                    fileUrlsEntity.fileType = "2";
                    fileUrlsEntity.fileUrl = "" + foodSaveMaps.get(i).get("fileUrl");
                    fileUrlsEntity.duration = "" + foodSaveMaps.get(i).get("duration");
                } else {
                    if (mFileUrlsEntity == null) {
                        mFileUrlsEntity = new ArrayList<>();
                    }
                    FileUrlsEntity files = new FileUrlsEntity();
                    files.fileUrl = "" + foodSaveMaps.get(i).get("fileUrl");
                    files.fileType = "0";
                    mFileUrlsEntity.add(files);
                }
            }
        }
        // Passes the reply-target label, the saved draft text and the gif list so a reopened
        // dialog shows the same draft.
        InputTextAndAudioDialog dialog = InputTextAndAudioDialog.getInstance(tvCommentTarget.getText().toString(), mFileUrlsEntity, fileUrlsEntity, editTextString,gifs);
        dialog.setOnItemSelectListener(new InputTextAndAudioDialog.OnSelectListener() {
            @Override
            public void onSelect(int what, String editText, ArrayList<String> gifs) {
                // Every callback replaces the stored gif list, including when the dialog only
                // reports its text through -1.
                PzTopicCommentFragment.this.gifs=gifs;
                if (what == commit) {
                    // A commit sends the text together with whatever attachments are waiting in
                    // foodSaveMaps and gifs.
                    sendSuggest(editText, null);
                } else if (what == selectAudio) {
                    editTextString = editText;
                    // Leaving for the recorder or the picker saves the typed text first, so the
                    // dialog reopened afterwards can restore it.
                    recordAudio(true);
                } else if (what == selectImg) {
                    editTextString = editText;
                    selectImage();
                }else if(what==selectEmoj){
                    sendEmojiMsg(editText);
                }else if (what == -1) {
                    editTextString = editText;
                }
            }
        });
        dialog.show(getChildFragmentManager(), "textandimg");
    }

    /**
     * 申请语音相关权限
     */
    private void startAudioPower() {
        PremissionNewUtils.getPermissinoPower(getActivity(), NeedCheck_PERMISSIONS, RequestCode_AudioAndFile);
    }

    /**
     * true means a finished recording is saved into the draft and the input dialog reopened; false
     * means it is sent at once. recordAudio sets it on each call.
     */
    boolean recordAudioSave = true;

    /**
     * 开始进行语音录制或收听
     */
    private void recordAudioStart() {
        // Stops list playback so it does not overlap recording or preview in the dialog.
        stopAudioPlay();
        if (recordAudioDialog == null) {
            recordAudioDialog = RecordAudioDialogFragment.getPartnerInstance(this);
        }
        // Calling this while the dialog is showing closes it instead of opening a second one.
        if (recordAudioDialog.isAdded()) {
            recordAudioDialog.dismiss();
        } else {
            FileUrlsEntity fileUrlsEntity = null;
            if (foodSaveMaps != null && foodSaveMaps.size() > 0) {
                for (int i = 0; i < foodSaveMaps.size(); i++) {
                    if (StringUtils.equals("2", "" + foodSaveMaps.get(i).get("fileType"))) {
                        fileUrlsEntity = new FileUrlsEntity();
                        fileUrlsEntity.fileType = "2";
                        fileUrlsEntity.fileUrl = "" + foodSaveMaps.get(i).get("fileUrl");
                        fileUrlsEntity.duration = "" + foodSaveMaps.get(i).get("duration");
                    }
                }
            }
            // With a voice draft already present, the dialog opens that clip for playback;
            // otherwise it begins recording by itself with an empty path and a duration of "0".
            if (fileUrlsEntity != null) {
                recordAudioDialog.setIsAutoRecord(false);
                recordAudioDialog.initUrlPath(fileUrlsEntity.fileUrl, fileUrlsEntity.duration);
            } else {
                recordAudioDialog.setIsAutoRecord(true);
                recordAudioDialog.initUrlPath("", "0");
            }
            recordAudioDialog.setMentionText("");
            // The confirm button reads "save" in draft mode and "send" in direct mode, matching
            // what sendAudio does with the result.
            recordAudioDialog.setSendText(recordAudioSave ? "保 存" : "发 送");
            recordAudioDialog.setRecordMessage("语音录制中...");
            int maxTextSize = 30;
            recordAudioDialog.setmEditLength(maxTextSize);
            recordAudioDialog.setMaxTime(1800000);
            recordAudioDialog.setEditDescEnable(false);
            // Deleting the clip in the dialog removes every audio draft entry; in save mode the
            // input dialog then comes back without it.
            recordAudioDialog.setDelListener(new RecordAudioDialogFragment.DelListener() {
                @Override
                public void delFile() {
                    delAudioForMap();
                    if (recordAudioSave) {
                        showInputDialog();
                    }
                }
            });
            recordAudioDialog.show(getChildFragmentManager(), "audioDialog");
        }
    }

    /**
     * 发送表情信息
     *
     * @param editText 表情地址
     */
    private void sendEmojiMsg(String editText) {
        // Posts an emoji or gif as its own comment straight away, with no upload step, as one
        // fileType "0" entry whose fileUrl is the given address.
        Map maps = new ArrayMap();
        maps.put("fileUrl", editText);
        maps.put("fileType", "0");
        // replyId and commentId are only sent when a reply target was set, which turns the post
        // into a reply.
        if (!StringUtils.isEmpty(currentToCommentEntityId)) {
            maps.put("replyId", currentToCommentEntityId);
        }
        if (!StringUtils.isEmpty(currentToCommentId)) {
            maps.put("commentId", currentToCommentId);
        }
        maps.put("stId", stId);
        Utils.addShareTablesComment(maps, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hindLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "评论：" + response);
                hindLoadingDialog();
                // The reply target is cleared on every server response, successful or not, but not
                // on a network error.
                currentToCommentEntityId = "";
                currentToCommentId = "";
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                // On state 0 all draft fields are emptied, even though this post did not use them,
                // and the list is reloaded from page 1.
                if (restObjectModel.getState() == 0) {
                    showToastMessage(StringUtils.equals(currentEntityType,"2")?"印象已发布":"评论已发送");
                    editTextString = "";
                    if (foodSaveMaps != null) {
                        foodSaveMaps.clear();
                    }
                    if (mMediaSelectedList != null) {
                        mMediaSelectedList.clear();
                    }
                    if(gifs!=null){
                        gifs.clear();
                    }
                    // The event carries an empty message here, while sendMsgOver passes text or a
                    // placeholder.
                    sendCommenEvent("","");
                    if (listener != null) {
                        reloadData();
                    }
                } else {
                    showToastMessage(restObjectModel.getMessage());
                }
            }
        });
    }

    /**
     * 发送文本信息，有附件时先逐个上传
     *
     * @param editText 文本内容
     * @param fileUrlsEntities 未使用
     */
    private void sendSuggest(String editText, List<String> fileUrlsEntities) {
        // Renames every draft entry to a remote object name before uploading. Example: the second
        // entry, an image, becomes issue/pic/<userId>/user_<millis>_1.png, and a voice clip gets
        // .aac.
        if (foodSaveMaps != null && foodSaveMaps.size() > 0) {
            if (foodSaveMaps != null) {
                for (int i = 0; i < foodSaveMaps.size(); i++) {
                    String name = "issue/pic/" + SPManager.getCurrentUserId(getContext()) + "/user_" + new Date().getTime();
                    boolean isVoice = StringUtils.equals("2", "" + foodSaveMaps.get(i).get("fileType"));
                    name += "_" + i + (isVoice ? ".aac" : ".png");
                    // The local path is saved only once, so a second send of the same drafts keeps
                    // uploading from the device file instead of the remote name already written
                    // into fileUrl.
                    if (foodSaveMaps.get(i).get("localFileUrl") == null)
                        foodSaveMaps.get(i).put("localFileUrl", foodSaveMaps.get(i).get("fileUrl"));
                    foodSaveMaps.get(i).put("fileUrl", name);
                    foodSaveMaps.get(i).put("duration", foodSaveMaps.get(i).get("duration"));
                }
            }
            // Uploads run one after another starting at index 0; the comment is posted only after
            // the last one succeeds.
            currentUpSize = 0;
            upLoadNext(editText, 0);
        } else {
            // Without attachments the comment goes out at once, and sendMsgOver may still add
            // gifs.
            sendMsgOver(editText, null);
        }
    }

    /**
     * Index of the draft entry now uploading; upLoadNext reads the entry at this index and each
     * success moves it forward by one.
     */
    private int currentUpSize = 0;

    private void upLoadNext(String editText, int upSize) {
        // Once every entry is uploaded, foodSaveMaps, whose fileUrl values now hold remote names,
        // is handed to sendMsgOver.
        if (upSize == foodSaveMaps.size()) {
            sendMsgOver(editText, foodSaveMaps);
        } else {
            if (ossUpLoadUtils == null) {
                ossUpLoadUtils = OSSUpLoadUtils.getInstance();
            }
            ossUpLoadUtils.asynPutObject(getContext(), "" + foodSaveMaps.get(currentUpSize).get("fileUrl"), "" + foodSaveMaps.get(currentUpSize).get("localFileUrl"), new OSSUpLoadUtils.OnLoadingListener() {
                @Override
                public void onSuccess(String url) {
                    MyLog.i("test", "over:https://media-bucket.oss.example/" + url);
                    // upSize and currentUpSize move together: each success bumps the field and
                    // passes the same value back in, which leads to the next file or to the final
                    // send.
                    currentUpSize++;
                    upLoadNext(editText, currentUpSize);
                }

                @Override
                public void onFail(PutObjectRequest putObjectRequest) {
                    // A failed upload is retried with this same listener, so a later success still
                    // continues the chain.
                    ossUpLoadUtils.reUpLoadingFile(putObjectRequest, this);
                    MyLog.e("test", "上传失败，正重新上传");
                }

                @Override
                public void onProgress(float percent) {

                }

            });
        }
    }

    /**
     * Uploads one file to remoteUrl and, once it succeeds, posts the comment with all current
     * drafts; failures are retried through the same listener.
     */
    private void asynPutObject(String editText, String remoteUrl, String loadFile) {
        if (ossUpLoadUtils == null) {
            ossUpLoadUtils = OSSUpLoadUtils.getInstance();
        }
        ossUpLoadUtils.asynPutObject(getContext(), remoteUrl, loadFile, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onSuccess(String url) {
                sendMsgOver(editText, foodSaveMaps);
            }

            @Override
            public void onFail(PutObjectRequest putObjectRequest) {
                ossUpLoadUtils.reUpLoadingFile(putObjectRequest, this);
                MyLog.e("test", "上传失败，正重新上传");
            }

            @Override
            public void onProgress(float percent) {

            }

        });
    }

    /**
     * Reply target set by onCommentThis: the entity id goes out as replyId and the comment id as
     * commentId. initCommentId and each post response reset these fields.
     */
    private String currentToCommentEntityId;
    private String currentToCommentEntityType;
    private String currentToCommentEntityOwner;
    private String currentToCommentId;
    private String hitString = "";

    /**
     * Returns the composer to a top-level comment and puts the hint back into the target label.
     */
    private void initCommentId() {
        currentToCommentEntityId = "";
        currentToCommentId = "";
        currentToCommentEntityOwner = "";
        currentToCommentEntityType = "";
        tvCommentTarget.setText(hitString);
    }

    /**
     * Builds and posts the comment. msg holds the typed text when not empty, and fileUrl joins
     * every attachment's remote name with commas. Example: entries a and b become "a,b," and then
     * "a,b" after the trailing comma is cut.
     */
    private void sendMsgOver(String editText, List<Map> maps) {
        Map msgMaps = new ArrayMap();
        if (!StringUtils.isEmpty(editText)) {
            msgMaps.put("msg", editText);
        }
        if(gifs!=null&&gifs.size()>0){
            // Gifs are added to a new list, so foodSaveMaps itself does not gain these extra
            // entries.
            maps = maps == null ? new ArrayList<>() : new ArrayList<>(maps);
            for (int i = 0; i < gifs.size(); i++) {
                Map emoji=new ArrayMap();
                emoji.put("fileType", "0");
                emoji.put("fileUrl", gifs.get(i));
                maps.add(emoji);
            }
        }
        if (maps != null && maps.size() > 0) {
            String urls = "";
            for (Map map : maps) {
                urls += map.get("fileUrl") + ",";
            }
            msgMaps.put("fileUrl", urls.substring(0, urls.length() - 1));
            // fileType and duration come from the first entry only, so the post type follows
            // whichever attachment was added first.
            msgMaps.put("fileType", maps.get(0).get("fileType"));
            msgMaps.put("duration", maps.get(0).get("duration"));
            // editText is changed after msg was stored, so the server gets the real text while the
            // event sent later gets an image or voice placeholder.
            if (StringUtils.equals("" + maps.get(0).get("fileType"), "0")) {
                editText = "[图片]";
            } else {
                editText = "[语音]";
            }
        } else {
            // With no attachments and no gifs, the post is sent as fileType "3".
            msgMaps.put("fileType", "3");
        }
        if (!StringUtils.isEmpty(currentToCommentEntityId)) {
            msgMaps.put("replyId", currentToCommentEntityId);
        }
        if (!StringUtils.isEmpty(currentToCommentId)) {
            msgMaps.put("commentId", currentToCommentId);
        }
        msgMaps.put("stId", stId);
        // Kept in a final local because the response callback needs it after editText has been
        // reassigned.
        final String showMsgStatic = editText;
        Utils.addShareTablesComment(msgMaps, new ResultCallback<String>() {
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
                    showToastMessage(StringUtils.equals(currentEntityType,"2")?"印象已发布":"评论已发送");
                    editTextString = "";
                    if (foodSaveMaps != null) {
                        foodSaveMaps.clear();
                    }
                    if (mMediaSelectedList != null) {
                        mMediaSelectedList.clear();
                    }
                    if(gifs!=null){
                        gifs.clear();
                    }
                    sendCommenEvent(showMsgStatic,"");
                    if (listener != null) {
                        reloadData();
                    }
                } else {
                    showToastMessage(restObjectModel.getMessage());
                }
            }
        });
    }

    /**
     * Tells EventBus listeners which comment was deleted for this entity; the message is empty.
     */
    private void sendDelCommentEvent(String id) {
        CommentTimesEvent event = new CommentTimesEvent();
        event.entityId = currentEntityId;
        event.entityType = currentEntityType;
        event.msg = "";
        event.commentId = id;
        EventBus.getDefault().post(event);
    }

    UserRateSuggestAdapter mAdapter;

    /**
     * Every successful post is announced through a CommentTimesEvent. When the entity type is "2",
     * a small JSON notice with the sender id is also posted as a ChatMqttSendMsg addressed to the
     * owner in currentUserId.
     */
    private void sendCommenEvent(String msg,String newLikeObjId) {
        CommentTimesEvent event = new CommentTimesEvent();
        event.entityId = currentEntityId;
        event.entityType = currentEntityType;
        event.msg = msg;
        event.commentId = newLikeObjId;
        EventBus.getDefault().post(event);
        if (StringUtils.equals(currentEntityType, "2")) {
            //通过IM发送一条通知消息
            Map maps = new ArrayMap();
            maps.put("chat_type", "9");
            maps.put("type", "1");
            maps.put("userId", SPManager.getCurrentUserId(getContext()));
            String msgWords = JSON.toJSONString(maps);
            ChatMqttSendMsg mqttSendMsg = new ChatMqttSendMsg();
            mqttSendMsg.sendMsgJson = msgWords;
            mqttSendMsg.userId = currentUserId;
            EventBus.getDefault().post(mqttSendMsg);
        }
    }

    /**
     * Resets the scroll listener before requesting page 1, because onPostExecute relies on
     * listener.isFirst() to choose between replacing and appending the list.
     */
    private void reloadData() {
        if (audioPlayUtils != null && audioPlayUtils.isPlaying()) {
            stopAudioPlay();
        }
        if (listener != null) {
            listener.reSetData();
        }
        swipeRefreshLayout.setRefreshing(true);
        searchData(1);
    }

    @Override
    public void onLoadMore(int page) {
        searchData(page);
    }

    @Override
    public void onScrolledState(int newState) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RequestCode_AudioAndFile) {
            boolean isPermission = PremissionNewUtils.onRequestPermissionsResult(permissions, grantResults);
            if (isPermission) {
                // Runs recordAudio again with the mode saved before the request; if permission was
                // refused, nothing happens.
                recordAudio(recordAudioSave);
            }
        }
    }

    @Override
    public void onRecordDismiss() {

    }

    @Override
    public void onRecordComplete(String path, String time, String filePath) {
        sendAudio(time, filePath);
        recordAudioDialog.dismiss();
    }

    private void delAudioForMap() {
        if (foodSaveMaps != null) {
            // Walks backwards so that removing an entry does not shift the entries still to be
            // checked.
            for (int i = foodSaveMaps.size() - 1; i > -1; i--) {
                if (StringUtils.equals("2", "" + foodSaveMaps.get(i).get("fileType"))) {
                    foodSaveMaps.remove(i);
                }
            }
        }
    }

    /**
     * Any earlier voice draft is removed before the new one is added, so this path leaves at most
     * one audio entry in foodSaveMaps.
     */
    private void sendAudio(String time, String filePath) {
        if (foodSaveMaps == null) {
            foodSaveMaps = new ArrayList<>();
        } else {
            delAudioForMap();
        }
        Map maps = new ArrayMap();
        maps.put("fileUrl", filePath);
        maps.put("fileType", "2");
        maps.put("sequence", "0");
        maps.put("duration", time);
        foodSaveMaps.add(maps);
        // In save mode the clip waits in the draft; otherwise it is sent at once as a comment with
        // empty text.
        if (recordAudioSave) {
            showInputDialog();
        } else {
            sendSuggest("", null);
        }
    }

    @Override
    public void onAudioStopClicked() {
        if (audioPlayUtils != null) {
            audioPlayUtils.stopPlay();
        }
    }

    @Override
    public void onAudioStartClicked(int currentPositon, String url) {
        startPlayUrl(url);
    }

    /**
     * Adapter position of the comment whose pictures are being previewed; onActivityResult uses it
     * to find which comment to update.
     */
    int currentPositon;

    @Override
    public void showPicDetail(List<FileUrlsEntity> mFileUrlsEntity, int checkPosition, int position, boolean needDel) {
        // Only pictures not flagged as deleted are shown, and an index past the filtered list
        // falls back to 0. Example: three pictures with checkPosition 3 open the first picture.
        currentPositon = position;
        List<FileUrlsEntity> mFileUrlsEntityPic = new ArrayList<>();
        for (int i = 0; i < mFileUrlsEntity.size(); i++) {
            if (mFileUrlsEntity.get(i).isPic() && !mFileUrlsEntity.get(i).isDel()) {
                mFileUrlsEntityPic.add(mFileUrlsEntity.get(i));
            }
        }
        if (checkPosition > mFileUrlsEntityPic.size() || checkPosition == mFileUrlsEntityPic.size()) {
            checkPosition = 0;
        }
        startActivityForResult(PreviewPictureActivity.getCallingIntent(getContext(), mFileUrlsEntityPic, needDel, checkPosition), RequestCode_UpDate);
    }

    @Override
    public void onDelItemData(final String id, final int position) {
        // Asks for confirmation first; only the confirm button calls delItem, and the other button
        // just closes the dialog.
        CustomDialog.Builder dialog = new CustomDialog.Builder(getContext()).setMessage("删除该评论")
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
                });
        dialog.create().show();
    }

    private IBlogModel iBlogModel = new BlogModel();

    @Override
    public void onGoodLikeClick(boolean isCancel, String id, final int position) {
        // The same request is made whether liking or unliking; isCancel only decides whether the
        // adapter adds a like or removes one after the server reports success.
        iBlogModel.shareTablesCommentLike(getContext(), id, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData commonResultData) {
                if (commonResultData != null && commonResultData.isSuccess()) {
                    if (!isCancel) {
                        mAdapter.addLikeStaus(position);
                    } else {
                        mAdapter.delLikeTimes(position);
                    }
                }
            }

            @Override
            public void failure() {
            }

            @Override
            public void parsingError(String errorMsg) {
                showToastMessage(errorMsg);
            }
        });
    }

    @Override
    public void onCommentThis(String masterId, String id, String commentId, String nickName, int position) {
        // Turns the next post into a reply: id becomes replyId and commentId becomes commentId.
        // The label shows the nickname only when one is given, otherwise it keeps its current
        // text.
        currentToCommentEntityId = id;
        currentToCommentEntityType = String.valueOf(13);
        currentToCommentId = commentId;
        if (!StringUtils.isEmpty(nickName)) {
            tvCommentTarget.setText("回复" + nickName);
        }
        // The dialog reads the label, so it must be updated before the dialog is shown.
        showInputDialog();
    }

    @Override
    public void onHeadClick(UserDetailInfo2 userInfo) {
        new Navigator().navigateToUserMenuPage(getContext(),userInfo,null);
    }

    @Override
    public void onWatchMore(CommentData data) {
    }

    @Override
    public void onShowError(String msg) {
        showToastMessage(msg);
    }

    @Override
    public void onUserRoomClick(UserDetailInfo2 user) {
        ChatActivity.jumpChatActivity(getContext(), user.userId, user.nickName);
    }

    @Override
    public void onDelMediaSingle(String commentId, String id, boolean isAudio, int picP, int postion) {
        // Deleting one attachment of a comment needs confirmation too; for a voice attachment,
        // playback is also stopped once the deletion is confirmed.
        CustomDialog.Builder dialog = new CustomDialog.Builder(getContext()).setMessage("删除该评论")
                .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        delMediaItem(commentId, id, picP, postion);
                        if (isAudio) {
                            stopAudioPlay();
                        }
                    }
                });
        dialog.create().show();
    }

    @Override
    public void onFavUser(UserDetailInfo2 userInfo, final boolean isFav, final int checkedposition) {
        // Following oneself is stopped here, before any request is made.
        if (StringUtils.equals(userInfo.getUserId(), SPManager.getCurrentUserId(getContext()))) {
            showToastMessage("不能关注自己");
            return;
        }
        Utils.collectUser(userInfo.userId, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                if (thisViewActive()) {
                    RestObjectModel model = Utils.getRestObjectFromString(response);
                    if (model.isOk()) {
                        // isFav is the state before the toggle, so true produces the unfollow
                        // message and false the follow message; the adapter then flips its flag
                        // for that row.
                        if (isFav) {
                            showToastMessage("已取消关注");
                        } else {
                            showToastMessage("已关注");
                        }
                        mAdapter.switchCollect(checkedposition);
                    } else {
                        showToastMessage(model.getMessage());
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * Marks one media item deleted by sending the comment id with a one-item entityMediaFormList
     * entry whose delFlag is "1"; on success only the adapter row is updated and the list is not
     * reloaded.
     */
    private void delMediaItem(String id, final String idStr, final int picPosition, final int position) {
        Map map = new ArrayMap();
        map.put("id", id);
        Map map1 = new ArrayMap();
        map1.put("delFlag", "1");
        map1.put("id", idStr);
        List<Map> maps = new ArrayList<>();
        maps.add(map1);
        map.put("entityMediaFormList", maps);
        Utils.GetDefaultMapJsonRequest(map, "/entity/updateComment", new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.i("test", "delComment:" + response);
                if (thisViewActive()) {
                    RestObjectModel model = Utils.getRestObjectFromString(response);
                    if (model.isOk()) {
                        showToastMessage("已删除");
                        mAdapter.delMediaData(position, idStr);
                    } else {
                        showToastMessage(model.getMessage());
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * Deletes a whole comment; on success the list is reloaded and a delete event is posted so
     * other screens can update their counts.
     */
    private void delItem(final String idStr, int position) {
        Map map = new ArrayMap();
        map.put("id", idStr);
        Utils.GetDefaultMapRequestGet(map, "/product/shareTables/comment/del", new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.i("test", "delComment:" + response);
                if (thisViewActive()) {
                    RestObjectModel model = Utils.getRestObjectFromString(response);
                    if (model.isOk()) {
                        showToastMessage("已删除");
                        if (listener != null) {
                            reloadData();
                        }
                        sendDelCommentEvent(idStr);
                    } else {
                        showToastMessage(model.getMessage());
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
     * Called when playback completes or is stopped; passes -1 to stopAudioPlayWithout so the
     * adapter updates its playing state.
     */
    public void notifyAdapterPlay() {
        mAdapter.stopAudioPlayWithout(-1);
    }

    private void startPlayUrl(String filePath) {
        // The player is made on first use and its onConnectionWell starts playback; later calls
        // reuse it, swapping the path and calling startPlayOpen.
        if (audioPlayUtils == null) {
            audioPlayUtils = new AudioPlayUtils(getContext(), new AudioPlayUtils.MyAudioPlayListener() {
                @Override
                public void onPrepare(MediaPlayer mp) {

                }

                @Override
                public void onConnectionWell() {
                    audioPlayUtils.startPlay();
                }

                @Override
                public void onPublish(int percent) {
                }

                @Override
                public void onError(MediaPlayer mediaPlayer, int what, int extra) {

                }

                @Override
                public void onCompletion(MediaPlayer player) {
                    notifyAdapterPlay();
                }

                @Override
                public void onStopPlay() {
                    notifyAdapterPlay();
                }
            });
            audioPlayUtils.setPlayFilePath(filePath);
        } else {
            audioPlayUtils.setPlayFilePath(filePath);
            audioPlayUtils.startPlayOpen();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The preview returns the pictures the user deleted; they are removed on the server
            // and from the adapter row at currentPositon.
            if (requestCode == RequestCode_UpDate) {
                List<FileUrlsEntity> mFileUrlsEntity = (List<FileUrlsEntity>) data.getSerializableExtra("deleteImages");
                if (mFileUrlsEntity != null) {
                    delCurrentUrls(mFileUrlsEntity, mAdapter.getData().get(currentPositon).id);
                    mAdapter.delUrls(mFileUrlsEntity, currentPositon);
                }
            } else if (requestCode == INTENT_SELECT_IMG) {
                // A new selection replaces every image draft while voice drafts stay. A cropped
                // path is used when present, otherwise the original path.
                mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
                if (foodSaveMaps != null) {
                    for (int i = foodSaveMaps.size() - 1; i > -1; i--) {
                        if (StringUtils.equals("0", "" + foodSaveMaps.get(i).get("fileType"))) {
                            foodSaveMaps.remove(i);
                        }
                    }
                }
                for (int i = 0; i < mMediaSelectedList.size(); i++) {
                    MyLog.i("testPic", "mediaItem:" + mMediaSelectedList.get(i).toString());
                    Map maps = new ArrayMap();
                    String fileUrl = "";
                    if (mMediaSelectedList.get(i).getUriCropped() == null) {
                        fileUrl = mMediaSelectedList.get(i).getPathOrigin(getContext());
                    } else {
                        fileUrl = mMediaSelectedList.get(i).getPathCropped(getContext());
                    }
                    maps.put("fileUrl", fileUrl);
                    maps.put("fileType", "0");
                    if (foodSaveMaps == null) {
                        foodSaveMaps = new ArrayList<>();
                    }
                    foodSaveMaps.add(maps);
                }
                showInputDialog();
            }
        } else if (resultCode == Activity.RESULT_FIRST_USER) {
            // A cancelled or empty pick clears the image drafts, and in either case the input
            // dialog is reopened so the typed text is kept.
            if (requestCode == INTENT_SELECT_IMG) {//图片未选择时依旧需要恢复之前的输入框
                if (data == null || MediaPickerActivity.getMediaItemSelected(data) == null || MediaPickerActivity.getMediaItemSelected(data).size() == 0) {
                    if (foodSaveMaps != null) {
                        for (int i = foodSaveMaps.size() - 1; i > -1; i--) {
                            if (StringUtils.equals("0", "" + foodSaveMaps.get(i).get("fileType"))) {
                                foodSaveMaps.remove(i);
                            }
                        }
                    }
                    showInputDialog();
                } else {
                    showInputDialog();
                }

            }
        }
    }

    /**
     * Draft attachments shared by the input dialog, picker, recorder and upload chain. Each map
     * holds fileUrl and fileType ("0" image, "2" voice), plus duration for voice and localFileUrl
     * once sending has begun.
     */
    List<Map> foodSaveMaps;
    ArrayList<MediaItem> mMediaSelectedList;

    /**
     * Typed text saved when the dialog hands control to the picker or the recorder; it is cleared
     * after a successful post.
     */
    String editTextString;
    ArrayList<String> gifs;
    @BindView(R.id.tv_comment_target)
    TextView tvCommentTarget;

    /**
     * Sends a delete flag for each given picture id on the comment in one request; the response is
     * only logged.
     */
    private void delCurrentUrls(List<FileUrlsEntity> mFileUrlsEntity, String commendId) {
        Map map = new ArrayMap();
        map.put("id", commendId);
        List<Map> maps = new ArrayList<>();
        for (int i = 0; i < mFileUrlsEntity.size(); i++) {
            Map map1 = new ArrayMap();
            map1.put("delFlag", "1");
            map1.put("id", mFileUrlsEntity.get(i).id);
            maps.add(map1);
        }
        map.put("entityMediaFormList", maps);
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

    private RecordAudioDialogFragment recordAudioDialog;
    /**
     * Permissions checked before recording. Storage access is requested along with the microphone,
     * and all three go out in one request.
     */
    private final String[] NeedCheck_PERMISSIONS = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private String currentUserId;
    private String currentEntityId;
    private String currentEntityType;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_ratetag_suggest;
    }

    AudioPlayUtils audioPlayUtils;

    /**
     * Shows the like gif and hides it again after 3000 milliseconds; the null check covers the
     * view being gone by then.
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

    /**
     * Gets the total comment count read from each page response, delivered from the doInBackground
     * step of searchData.
     */
    public interface OnLoadingSizeChangeListener {
        void getTotalNum(int number);
    }
}
