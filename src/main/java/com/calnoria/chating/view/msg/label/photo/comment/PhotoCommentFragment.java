/*
 * Shows a paged, pull-to-refresh list of comments on one user's photos and lets the viewer post
 * text, picture, emoji or voice comments, reply, like, delete and follow. searchData fetches a
 * page, parses it through MyAsyncTask and flattens each top-level comment with its inline replies
 * through getDetailComment before the adapter shows it, while the scroll listener asks for later
 * pages through onLoadMore. Pending attachments live in foodSaveMaps, which the picker result, the
 * recorder callbacks, the input dialog and the sender all share. sendSuggest gives each attachment
 * a remote key, upLoadNext uploads them one after another, and sendMsgOver posts the comment. The
 * reply target sits in the currentToComment fields: initCommentId resets it on each toolbar click,
 * and both send paths clear it again once the server answers.
 */
package com.calnoria.chating.view.msg.label.photo.comment;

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

/**
 * Serves as the scroll listener's paging callback, the recorder dialog's result listener and the
 * adapter's item-action listener, so most public methods here are entry points those objects call
 * rather than steps the fragment runs itself.
 */
public class PhotoCommentFragment extends BaseFragment implements MyRecyScollListener.MyScollStateListener, RecordAudioDialogFragment.RecordStateListener, PhotoRateSuggestAdapter.OnItemClickListener {

    @BindView(R.id.recy_view)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The user whose photo comments are listed; it is sent as targetId on every fetch and post,
     * and comes from the "userId" argument that getInstance stores.
     */
    private String userId;
    PhotoRateSuggestAdapter mAdapter;
    MyRecyScollListener listener;
    AudioPlayUtils audioPlayUtils;

    @BindView(R.id.view_top_line)
    View viewTopLine;
    @BindView(R.id.ln_keyboard)
    View lnKeyBoard;
    @BindView(R.id.tv_empty_center)
    TextView tvEmptyCenter;

    /**
     * Adapter row whose pictures were opened in the preview; showPicDetail sets it and
     * onActivityResult reads it back to apply deletions to that same row, so nothing may change it
     * between the two calls.
     */
    int currentPositon;

    //recordAudio
    private RecordAudioDialogFragment recordAudioDialog;
    /**
     * Request codes used to route results: 207 for the recording permissions, 208 for the media
     * picker and 209 for the picture preview.
     */
    private final int RequestCode_AudioAndFile = 207;
    private final int INTENT_SELECT_IMG = 208;
    private final int RequestCode_UpDate = 209;
    //评论case
    @BindView(R.id.img_fav_animo)
    GifView imgFavAnimo;
    /**
     * Entity id and type copied into every CommentTimesEvent this fragment posts, so subscribers
     * know which item's comment count changed.
     */
    private String currentEntityId;
    private String currentEntityType;
    /**
     * Reply target: onCommentThis fills these, sendMsgOver and sendEmojiMsg send the non-empty
     * ones as replyId and commentId, and initCommentId or any server response empties them.
     */
    private String currentToCommentEntityId;
    private String currentToCommentId;
    private String currentToCommentEntityOwner;
    private String currentToCommentEntityType;
    /**
     * Placeholder text that initCommentId writes into the target label; initView assigns it before
     * its first initCommentId call.
     */
    private String hitString = "";
    private String currentUserId;

    @BindView(R.id.tv_comment_target)
    TextView tvCommentTarget;

    private OSSUpLoadUtils ossUpLoadUtils;

    /**
     * Draft attachments as maps holding "fileUrl", "fileType" ("0" picture, "2" voice), an
     * optional "duration" and, once sendSuggest has run, "localFileUrl". sendAudio removes any
     * older voice entry before adding, so at most one "2" entry exists. The list stays null until
     * the first pick or recording.
     */
    List<Map> foodSaveMaps;
    // mMediaSelectedList是选择的图片的列表
    ArrayList<MediaItem> mMediaSelectedList;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    /**
     * Emoji URLs picked in the input dialog; replaced on every dialog callback, appended as
     * picture entries by sendMsgOver and cleared after a successful post.
     */
    ArrayList<String> gifs;
    /**
     * permissionCheck tests all three before the recorder opens; otherwise startAudioPower
     * requests them.
     */
    private final String[] NeedCheck_PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * True when recording starts from the input dialog, so the finished clip is kept as a draft
     * and the dialog reopens; false when it starts from the voice button, so the clip is posted at
     * once. It is stored before the permission check so onRequestPermissionsResult can resume in
     * the same mode.
     */
    boolean recordAudioSave = true;
    /**
     * Text typed in the input dialog, kept while the dialog is closed for picking or recording and
     * handed back when it reopens; a successful post empties it.
     */
    String editTextString;

    /**
     * Receives the total comment count ("total" in the response data) after each page fetch; it is
     * called from the doInBackground step of the parsing task.
     */
    public interface OnLoadingSizeChangeListener {
        void getTotalNum(int num);
    }

    OnLoadingSizeChangeListener sizeChangeListener;

    public void setOnLoadingSizeChangeListener(OnLoadingSizeChangeListener listener) {
        this.sizeChangeListener = listener;
    }

    /**
     * Only "userId" is stored here; the "masterUserId", "entityId" and "entityType" keys that
     * initView reads stay null unless the caller adds them to the same bundle.
     */
    public static PhotoCommentFragment getInstance(String userId) {
        PhotoCommentFragment fragment = new PhotoCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // currentUserId is given to the adapter next to the logged-in id and becomes the recipient
        // of the chat notice in sendCommenEvent.
        currentUserId = getArguments().getString("masterUserId");
        currentEntityId = getArguments().getString("entityId");
        currentEntityType = getArguments().getString("entityType");
        userId = getArguments().getString("userId");
        hitString = "说点什么吧…";
        // Has to come after hitString is set, because initCommentId copies hitString into
        // tvCommentTarget.
        initCommentId();
        mAdapter = new PhotoRateSuggestAdapter(SPManager.getCurrentUserId(getContext()), currentUserId, false, 0);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        initBgView();
        MyLog.i("test", "currentEntityId:" + currentEntityId + " currentEntityType:" + currentEntityType);
    }

    private void initBgView() {
        lnKeyBoard.setBackgroundColor(getResources().getColor(R.color.white));
        viewTopLine.setBackgroundColor(getResources().getColor(R.color.gray_line));
    }

    @Override
    protected void initListener() {
        // The scroll listener tracks paging state (isFirst, total pages, reset) and calls
        // onLoadMore with the page it wants; unBindListener sets it to null, which is why several
        // callbacks check it before use.
        listener = new MyRecyScollListener(this);
        listener.setToastListener(new MyRecyScollListener.ToastListener() {
            @Override
            public void onEndToast() {
                // 到低部了
                mAdapter.addFoodView();
            }
        });
        recyclerView.addOnScrollListener(listener);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh restarts from page 1 through reloadData, which also resets the
                // listener's paging state.
                reloadData();
            }
        });
    }

    @Override
    protected void unBindListener() {
        // After this the listener is null, so later searchData results no longer update page
        // counts and successful posts no longer trigger a reload.
        if (listener != null) {
            recyclerView.removeOnScrollListener(listener);
            listener.unBindListener();
            listener = null;
        }
        stopAudioPlay();
    }

    @Override
    protected void getData() {
        // The first load asks for page 1; later pages arrive through onLoadMore.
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

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_ratetag_suggest;
    }

    @Override
    public void onRecordDismiss() {

    }

    @Override
    public void onScrolledState(int scrolledState) {

    }

    /**
     * Each parent row is followed by its inline replies from commentVoPage.records, marked
     * isChilder = 1. When commentVoPage.total is above 3, a marker row follows with isChilder = 2,
     * the parent's id and the total in likeNum. Example: a parent with total 5 and three records
     * gives parent, three replies and a marker (likeNum 5), five rows; total 2 gives the parent
     * and two replies with no marker; a null page or total 0 gives the parent alone.
     */
    private List<CommentData> getDetailComment(List<CommentData> commentData) {
        List<CommentData> returnData = new ArrayList<CommentData>();
        Map commentVoPage = null;
        for (int i = 0; i < commentData.size(); i++) {
            returnData.add(commentData.get(i));
            commentVoPage = (Map) commentData.get(i).commentVoPage;
            if (commentVoPage != null) {
                if (Utils.getIntStr("" + commentVoPage.get("total")) > 0) {
                    // records is turned back into text by string concatenation and parsed again as
                    // CommentData, because commentVoPage arrives as a raw map.
                    List<CommentData> childrenData = JSONUtil.getList("" + commentVoPage.get("records"), CommentData.class);
                    for (int j = 0; j < childrenData.size(); j++)
                        childrenData.get(j).isChilder = 1;
                    returnData.addAll(childrenData);
                    if (Utils.getIntStr("" + commentVoPage.get("total")) > 3) {
                        //添加加载更多的view
                        CommentData moreData = new CommentData();
                        moreData.id = commentData.get(i).id;
                        moreData.likeNum = Utils.getIntStr("" + commentVoPage.get("total"));
                        moreData.isChilder = 2;
                        returnData.add(moreData);
                    }
                }
            }
        }
        return returnData;
    }

    /**
     * Requests 20 comments per page. A response with code 0 supplies data.pages to the scroll
     * listener as the page count, data.total to sizeChangeListener, and data.records for
     * flattening; any other code returns null from the background step.
     */
    private void searchData(final int pageNum) {
        Map requestObject = new ArrayMap();
        requestObject.put("pageSize", "20");
        requestObject.put("pageNum", "" + pageNum);
        requestObject.put("targetId", userId);
        Utils.getPhotoCommentLog(requestObject, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.e("test", "response" + e.getMessage());
                addDataCompat();
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "getShareTablesComment response" + response);
                // Parsing and flattening run inside MyAsyncTask, with thisViewActive supplied as
                // the task's view-active test.
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<CommentData>>() {
                    @Override
                    public List<CommentData> doInBackground(IPublishProgress<Void> iPublishProgress, String... params) {
                        int state = Utils.getIntStr(JSONUtil.getJSONString("code", params[0]));
                        if (state == 0) {
                            String dataString = JSONUtil.getJSONString("data", params[0]);
                            // Page counts are pushed only while the scroll listener is bound, and
                            // the size callback is nested inside that check, so it is skipped as
                            // well when the listener is null.
                            if (listener != null) {
                                int totalNum = Utils.getIntStr(JSONUtil.getJSONString("pages", dataString));
                                listener.setTotalNum(totalNum);
                                if (sizeChangeListener != null) {
                                    int totalNumDetail = Utils.getIntStr(JSONUtil.getJSONString("total", dataString));
                                    sizeChangeListener.getTotalNum(totalNumDetail);
                                }
                            }
                            List<CommentData> commentData = JSONUtil.getList("records", dataString, CommentData.class);
                            return getDetailComment(commentData);
                        } else {
                            return null;
                        }
                    }
                }).setPostExecute(new IPostExecute<List<CommentData>>() {
                    @Override
                    public void onPostExecute(List<CommentData> commentData) {
                        // The first page replaces the adapter contents and switches the empty
                        // view; a null list from a non-zero code on the first page also shows the
                        // empty view. Later pages are appended.
                        if (listener.isFirst()) {
                            mAdapter.removeAll();
                            if (commentData == null || commentData.size() == 0) {
                                showEmptyView();
                            } else {
                                mAdapter.setData(commentData);
                                hindEmptyView();
                            }
                        } else {
                            mAdapter.addAll(commentData);
                        }
                        // Runs on the error path too, so the listener's loading state and the
                        // refresh spinner reset either way.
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
     * Tells the scroll listener that a page has arrived, then stops the refresh spinner.
     */
    private void addDataCompat() {
        if (listener != null) {
            listener.addDataCompare();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore(int page) {
        searchData(page);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the recording permission request is handled; when all are granted, recording
        // resumes in the mode saved in recordAudioSave.
        if (requestCode != RequestCode_AudioAndFile) {
            return;
        } else {
            if (PremissionNewUtils.onRequestPermissionsResult(permissions, grantResults)) {
                recordAudio(recordAudioSave);
            }
        }
    }

    @OnClick({R.id.img_select, R.id.img_switch_audio, R.id.tv_comment, R.id.tv_input})
    void itemClick(View view) {
        // Every toolbar action first resets the reply target through initCommentId, so these
        // produce top-level comments; only onCommentThis sets a target before opening the dialog.
        switch (view.getId()) {

            case R.id.img_select:
                //评论部分的图片评论
                initCommentId();
                selectImage();
                break;

            case R.id.img_switch_audio:
                initCommentId();
                // false makes the recorder publish the clip straight away instead of returning to
                // the input dialog.
                recordAudio(false);
                break;

            case R.id.tv_comment:
            case R.id.tv_input:
                //显示评论对话框
                initCommentId();
                showInputDialog();
                break;

            default:
                break;
        }
    }

    /**
     * Opens the picker with camera off; the earlier selection is restored only when drafts exist,
     * so after a successful post (which clears both lists) it opens empty. The result comes back
     * to onActivityResult under INTENT_SELECT_IMG.
     */
    private void selectImage() {
        MediaOptions.Builder mediaOptionsBuilder = new MediaOptions.Builder().canSelectMulti(false);
        mediaOptionsBuilder.setMaxSelectItem(9)
                .selectMode(0)
                .setCanGoCamera(false);
        if (foodSaveMaps != null && foodSaveMaps.size() > 0) {
            mediaOptionsBuilder.setMediaListSelected(mMediaSelectedList);
        }
        MediaOptions mediaOptions = mediaOptionsBuilder.build();
        startActivityForResult(MediaPickerActivity.getCallingIntent(getContext(), mediaOptions), INTENT_SELECT_IMG);
    }

    private void recordAudio(boolean isSave) {
        recordAudioSave = isSave;
        // If permission is missing the request is sent, and onRequestPermissionsResult calls this
        // method again with the stored mode.
        if (PremissionNewUtils.permissionCheck(getContext(), NeedCheck_PERMISSIONS)) {
            recordAudioStart();
        } else {
            startAudioPower();
        }
    }

    /**
     * Splits the drafts for the dialog: a "2" entry becomes the single voice entity (the last one
     * wins), every other entry becomes a picture entity with type "0". The target label, saved
     * text and gifs go along too, so a reopened dialog shows the earlier state.
     */
    private void showInputDialog() {
        ArrayList<FileUrlsEntity> list = null;
        FileUrlsEntity fileUrlsEntity = null;
        if (foodSaveMaps != null && foodSaveMaps.size() > 0) {
            for (int i = 0; i < foodSaveMaps.size(); i++) {
                if (StringUtils.equals("2", "" + foodSaveMaps.get(i).get("fileType"))) {
                    fileUrlsEntity = new FileUrlsEntity();
                    fileUrlsEntity.fileType = "2";
                    fileUrlsEntity.fileUrl = "" + foodSaveMaps.get(i).get("fileUrl");
                    fileUrlsEntity.duration = "" + foodSaveMaps.get(i).get("duration");
                } else {
                    if (list == null)
                        list = new ArrayList<>();
                    FileUrlsEntity entity = new FileUrlsEntity();
                    entity.fileUrl = "" + foodSaveMaps.get(i).get("fileUrl");
                    entity.fileType = "0";
                    list.add(entity);
                }
            }
        }
        InputTextAndAudioDialog dialog = InputTextAndAudioDialog.getInstance(tvCommentTarget.getText().toString(), list, fileUrlsEntity, editTextString, gifs);
        dialog.setOnItemSelectListener(new InputTextAndAudioDialog.OnSelectListener() {
            @Override
            public void onSelect(int selectType, String editString, String emojiUrl, ArrayList<String> emojiF) {
                gifs = emojiF;
                if (selectType == commit) {
                    // Posts the typed text together with any drafts through the upload chain in
                    // sendSuggest.
                    sendSuggest(editString, null);
                } else if (selectType == selectAudio) {
                    // The text is saved before leaving the dialog so that it comes back when the
                    // dialog reopens after recording.
                    editTextString = editString;
                    recordAudio(true);
                } else if (selectType == selectImg) {
                    editTextString = editString;
                    selectImage();
                } else if (selectType == selectEmoj) {
                    // Emoji comments go out at once through their own request, without uploading
                    // or including foodSaveMaps.
                    sendEmojiMsg(editString, emojiUrl);
                } else if (selectType == -1) {
                    // selectType -1 only saves the text, sending nothing.
                    editTextString = editString;
                }
            }
        });
        dialog.show(getChildFragmentManager(), "textandimg");
    }

    private void startAudioPower() {
        // Asks for all three permissions under code 207, which onRequestPermissionsResult handles.
        PremissionNewUtils.getPermissinoPower(getActivity(), NeedCheck_PERMISSIONS, RequestCode_AudioAndFile);
    }

    /**
     * Stops any playing clip first, then creates the recorder dialog once and reuses it. If the
     * dialog is already showing, the call just dismisses it.
     */
    private void recordAudioStart() {
        stopAudioPlay();
        if (recordAudioDialog == null) {
            recordAudioDialog = RecordAudioDialogFragment.getPartnerInstance(this);
        }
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
            // A draft voice clip opens for review without auto-recording; with no draft the
            // recorder starts recording at once from an empty path and zero duration.
            if (fileUrlsEntity != null) {
                recordAudioDialog.setIsAutoRecord(false);
                recordAudioDialog.initUrlPath(fileUrlsEntity.fileUrl, fileUrlsEntity.duration);
            } else {
                recordAudioDialog.setIsAutoRecord(true);
                recordAudioDialog.initUrlPath("", "0");
            }
            recordAudioDialog.setMentionText("");
            // Button text follows the mode: "保 存" keeps the clip as a draft, "发布" posts it.
            recordAudioDialog.setSendText(recordAudioSave ? "保 存" : "发布");
            recordAudioDialog.setRecordMessage("语音录制中 ");
            recordAudioDialog.setmEditLength(30);
            // 30 * 60 * 1000 evaluates to 1,800,000, which is 30 minutes if the dialog counts in
            // milliseconds.
            recordAudioDialog.setMaxTime(30 * 60 * 1000);
            recordAudioDialog.setEditDescEnable(false);
            // Deleting the clip drops the voice draft; in save mode the input dialog reopens so
            // the user can go on composing.
            recordAudioDialog.setDelListener(new RecordAudioDialogFragment.DelListener() {
                @Override
                public void delFile() {
                    delAudioForMap();
                    if (recordAudioSave)
                        showInputDialog();
                }
            });
            recordAudioDialog.show(getChildFragmentManager(), "audioDialog");
        }
    }

    /**
     * Posts one picture-type comment whose fileUrl is the emoji URL, plus the text and reply ids
     * when present. It uploads nothing and ignores foodSaveMaps, yet success clears the drafts the
     * same way sendMsgOver does.
     */
    private void sendEmojiMsg(String editString, String emojiUrl) {
        Map map = new ArrayMap();
        if (!StringUtils.isEmpty(editString)) {
            map.put("msg", editString);
        }
        map.put("fileUrl", emojiUrl);
        map.put("fileType", "0");
        if (!StringUtils.isEmpty(currentToCommentEntityId)) {
            map.put("replyId", currentToCommentEntityId);
        }
        if (!StringUtils.isEmpty(currentToCommentId)) {
            map.put("commentId", currentToCommentId);
        }
        map.put("targetId", userId);
        Utils.addPhotoComment(map, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hindLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "评论：" + response);
                hindLoadingDialog();
                // The reply target is cleared on every server response, before the state is
                // checked, so a rejected reply has to be aimed at its target again.
                currentToCommentEntityId = "";
                currentToCommentId = "";
                RestObjectModel restObjectModelSecond = Utils.getRestObjectFromString(response);
                if (restObjectModelSecond.getState() == 0) {
                    editTextString = "";
                    if (foodSaveMaps != null)
                        foodSaveMaps.clear();
                    if (mMediaSelectedList != null)
                        mMediaSelectedList.clear();
                    if (gifs != null) {
                        gifs.clear();
                    }
                    // The comment event carries an empty message for emoji posts.
                    sendCommenEvent("", "");
                    // Reloads only while the scroll listener is bound, which means not after
                    // unBindListener.
                    if (listener != null) {
                        reloadData();
                    }
                } else {
                    showToastMessage(restObjectModelSecond.getMessage());
                }
            }
        });
    }

    /**
     * With drafts, each entry gets a remote key "issue/pic/<current user
     * id>/user_<millis>_<index>" ending in .aac for voice and .png otherwise, with the clock read
     * per entry. Example: two entries, a picture then a voice clip, give keys ending "_0.png" and
     * "_1.aac". Without drafts only the text is posted.
     */
    private void sendSuggest(String commentMsg, List<String> urls) {
        //直接上传
        boolean isRecordAudio = false;
        String fileTypeAudio = "2";
        if (foodSaveMaps != null && foodSaveMaps.size() > 0) {
            if (foodSaveMaps != null) {
                for (int i = 0; i < foodSaveMaps.size(); i++) {
                    String simpleUrl = "issue/pic/" + SPManager.getCurrentUserId(getContext()) + "/user_" + new Date().getTime();
                    isRecordAudio = StringUtils.equals(fileTypeAudio, "" + foodSaveMaps.get(i).get("fileType"));
                    String nextUrl = simpleUrl + "_" + i + (isRecordAudio ? ".aac" : ".png");
                    // Only the first run saves the device path; on a later try fileUrl already
                    // holds a remote key, so this guard keeps the original local path as the
                    // upload source.
                    if (foodSaveMaps.get(i).get("localFileUrl") == null)
                        foodSaveMaps.get(i).put("localFileUrl", foodSaveMaps.get(i).get("fileUrl"));
                    foodSaveMaps.get(i).put("fileUrl", nextUrl);
                    foodSaveMaps.get(i).put("duration", foodSaveMaps.get(i).get("duration"));
                }
            }
            // The shared index has to be reset here so the chain starts at the first entry.
            currentUpSize = 0;
            upLoadNext(commentMsg, currentUpSize);
        } else {
            sendMsgOver(commentMsg, null);
        }
    }

    /**
     * Index of the next entry to upload, shared with the upload callbacks and moved forward only
     * on success.
     */
    private int currentUpSize = 0;

    /**
     * Uploads one entry per call and calls itself from the success callback, so files go up in
     * order; once the index equals the list size, the comment is posted with foodSaveMaps, whose
     * fileUrl values are now remote keys. Example: two entries upload index 0, then index 1, then
     * post at 2.
     */
    private void upLoadNext(final String commentMsg, final int currentSize) {
        if (currentSize == foodSaveMaps.size()) {
            //全部上传完毕
            sendMsgOver(commentMsg, foodSaveMaps);
        } else {
            if (ossUpLoadUtils == null)
                ossUpLoadUtils = OSSUpLoadUtils.getInstance();
            // The remote key comes first and the local file second.
            ossUpLoadUtils.asynPutObject(getContext(), "" + foodSaveMaps.get(currentUpSize).get("fileUrl"), "" + foodSaveMaps.get(currentUpSize).get("localFileUrl"), new OSSUpLoadUtils.OnLoadingListener() {
                @Override
                public void onProgress(float size) {

                }

                @Override
                public void onSuccess(String success) {
                    MyLog.i("test", "over:" + "https://res.media.example/" + success);
                    currentUpSize += 1;
                    upLoadNext(commentMsg, currentUpSize);
                }

                // Each call to upLoadNext builds a new listener with its own flag, so every file
                // gets its own single retry.
                private boolean retried;

                @Override
                public void onFail(PutObjectRequest putObjectRequest) {
                    // Retries the same request once with this same listener, so a successful retry
                    // resumes the chain at the same index. A second failure tells the user, and
                    // the picked files stay for another try.
                    if (!retried) {
                        retried = true;
                        ossUpLoadUtils.reUpLoadingFile(putObjectRequest, this);
                        MyLog.e("test", "上传失败，正重新上传");
                        return;
                    }
                    // The toast is posted through runOnUiThread and skipped when the fragment has
                    // no activity.
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(() -> showToastMessage("评论失败，请稍后重试"));
                    }
                }
            });
        }
    }

    private void asynPutObject(final String commentMsg, String videoUrl, String RemoteFileUrl) {
        if (ossUpLoadUtils == null)
            ossUpLoadUtils = OSSUpLoadUtils.getInstance();
        ossUpLoadUtils.asynPutObject(getContext(), videoUrl, RemoteFileUrl, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onProgress(float size) {

            }

            @Override
            public void onSuccess(String succuess) {
                sendMsgOver(commentMsg, foodSaveMaps);
            }

            @Override
            public void onFail(PutObjectRequest putObjectRequest) {
                ossUpLoadUtils.reUpLoadingFile(putObjectRequest, this);
                MyLog.e("test", "上传失败，正重新上传");
            }
        });
    }

    /**
     * Clears every reply-target field and shows the placeholder again in the target label.
     */
    private void initCommentId() {
        currentToCommentEntityId = "";
        currentToCommentId = "";
        currentToCommentEntityOwner = "";
        currentToCommentEntityType = "";
        tvCommentTarget.setText(hitString);
    }

    /**
     * Adds msg when non-empty. With media, fileUrl is every entry's URL joined by commas, while
     * fileType and duration come from the first entry; with none, fileType is "3". Example: a
     * draft "a.png" plus gif "g" gives fileUrl "a.png,g", fileType "0", and the event text "[图片]";
     * a voice draft first gives "[语音]".
     */
    private void sendMsgOver(String commentMsg, List<Map> result) {
        Map map = new ArrayMap();
        if (!StringUtils.isEmpty(commentMsg)) {
            map.put("msg", commentMsg);
        }
        // Gif entries are appended to a copy of the passed list, which on the upload path is
        // foodSaveMaps, so a failed send leaves the draft without them.
        if (gifs != null && gifs.size() > 0) {
            result = result == null ? new ArrayList<Map>() : new ArrayList<Map>(result);
            for (int j = 0; j < gifs.size(); j++) {
                Map map1 = new ArrayMap();
                map1.put("fileType", "0");
                map1.put("fileUrl", gifs.get(j));
                result.add(map1);
            }
        }
        if (result != null && result.size() > 0) {
            String mediaTag = "";
            for (Map temp : result) {
                mediaTag += temp.get("fileUrl") + ",";
            }
            // Removes the last comma; the loop ran at least once because the list is non-empty.
            mediaTag = mediaTag.substring(0, mediaTag.length() - 1);
            map.put("fileUrl", mediaTag);
            map.put("fileType", result.get(0).get("fileType"));
            map.put("duration", result.get(0).get("duration"));
            // The label replaces the text only for the event message; the request already holds
            // the typed msg.
            if (StringUtils.equals("" + result.get(0).get("fileType"), "0"))
                commentMsg = "[图片]";
            else {
                commentMsg = "[语音]";
            }
        } else {
            map.put("fileType", "3");
        }
        if (!StringUtils.isEmpty(currentToCommentEntityId)) {
            map.put("replyId", currentToCommentEntityId);
        }
        if (!StringUtils.isEmpty(currentToCommentId)) {
            map.put("commentId", currentToCommentId);
        }
        map.put("targetId", userId);
        // A final copy is needed because commentMsg may have been replaced by the label and the
        // callback needs a fixed value.
        final String showMsgStatic = commentMsg;
        Utils.addPhotoComment(map, new ResultCallback<String>() {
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
                RestObjectModel restObjectModelSecond = Utils.getRestObjectFromString(response);
                if (restObjectModelSecond.getState() == 0) {
                    editTextString = "";
                    // On success the drafts are cleared so the next dialog opens empty; on failure
                    // foodSaveMaps keeps its remote keys and localFileUrl, which sendSuggest
                    // reuses on the next try.
                    if (foodSaveMaps != null)
                        foodSaveMaps.clear();
                    if (mMediaSelectedList != null)
                        mMediaSelectedList.clear();
                    if (gifs != null) {
                        gifs.clear();
                    }
                    sendCommenEvent(showMsgStatic, "");
                    if (listener != null) {
                        reloadData();
                    }
                } else {
                    showToastMessage(restObjectModelSecond.getMessage());
                }
            }
        });
    }

    /**
     * Posts the same event type as a new comment, with an empty message and the deleted comment's
     * id in commentId.
     */
    private void sendDelCommentEvent(String delId) {
        CommentTimesEvent event = new CommentTimesEvent();
        event.entityId = currentEntityId;
        event.entityType = currentEntityType;
        event.msg = "";
        event.commentId = delId;
        EventBus.getDefault().post(event);
    }

    /**
     * Posts the comment event, with replyToContent in commentId (callers pass ""). When the entity
     * type is "2" it also posts a chat message addressed to currentUserId, carrying JSON with
     * chat_type "9", type "1" and the logged-in user's id.
     */
    private void sendCommenEvent(String commentMsg, String replyToContent) {
        CommentTimesEvent event = new CommentTimesEvent();
        event.entityId = currentEntityId;
        event.entityType = currentEntityType;
        event.msg = commentMsg;
        event.commentId = replyToContent;
        EventBus.getDefault().post(event);
        //动态相册通知聊天
        if (StringUtils.equals(currentEntityType, "2")) {
            Map chaMsg = new ArrayMap();
            chaMsg.put("chat_type", "9");
            chaMsg.put("type", "1");
            chaMsg.put("userId", SPManager.getCurrentUserId(getContext()));
            String userStringDirect = JSON.toJSONString(chaMsg);
            ChatMqttSendMsg sendMsg = new ChatMqttSendMsg();
            sendMsg.sendMsgJson = userStringDirect;
            sendMsg.userId = currentUserId;
            EventBus.getDefault().post(sendMsg);
        }
    }

    /**
     * Stops playback because the rows are rebuilt, resets the listener so the result counts as a
     * first page, shows the spinner and fetches page 1.
     */
    private void reloadData() {
        if (audioPlayUtils != null && audioPlayUtils.isPlaying())
            stopAudioPlay();
        if (listener != null)
            listener.reSetData();
        swipeRefreshLayout.setRefreshing(true);
        searchData(1);
    }

    @Override
    public void onRecordComplete(String type, String duration, String url) {
        // Stores the clip (posting it or reopening the dialog according to mode) before closing
        // the recorder.
        sendAudio(duration, url);
        recordAudioDialog.dismiss();
    }

    private void delAudioForMap() {
        if (foodSaveMaps != null) {
            int length = foodSaveMaps.size();
            // Walks backwards so removals don't shift entries not yet visited; for [picture,
            // voice, picture], j = 2 keeps, j = 1 removes, j = 0 keeps.
            for (int j = length - 1; j > -1; j--) {
                if (StringUtils.equals("2", "" + foodSaveMaps.get(j).get("fileType"))) {
                    foodSaveMaps.remove(j);
                }
            }
        }
    }

    /**
     * Replaces any older voice draft with this clip. In save mode the dialog reopens; otherwise
     * the comment is posted with empty text, and any picture drafts are uploaded with it.
     */
    private void sendAudio(String duration, String url) {
        if (foodSaveMaps == null) {
            foodSaveMaps = new ArrayList<Map>();
        } else {
            delAudioForMap();
        }
        Map map1 = new ArrayMap();
        map1.put("fileUrl", url);
        map1.put("fileType", "2");
        map1.put("sequence", "0");
        map1.put("duration", duration);
        foodSaveMaps.add(map1);
        if (recordAudioSave) {
            showInputDialog();
        } else
            sendSuggest("", null);
    }

    @Override
    public void onAudioStopClicked() {
        // Playback controls come from the adapter's voice rows.
        if (audioPlayUtils != null)
            audioPlayUtils.stopPlay();
    }

    @Override
    public void onAudioStartClicked(int posotion, String url) {
        startPlayUrl(url);
    }

    /**
     * Keeps only pictures not marked deleted and remembers the row for onActivityResult.
     */
    @Override
    public void showPicDetail(List<FileUrlsEntity> fileUrlsList, int clickPostion, int itemPosition, boolean canDelItem) {
        currentPositon = itemPosition;
        ArrayList<FileUrlsEntity> imgUrlsList = new ArrayList<>();
        //剥离添加的url
        for (int i = 0; i < fileUrlsList.size(); i++) {
            if (fileUrlsList.get(i).isPic() && !fileUrlsList.get(i).isDel()) {
                imgUrlsList.add(fileUrlsList.get(i));
            }
        }
        // An index at or past the filtered size falls back to 0; with three pictures, index 3
        // becomes 0.
        clickPostion = (clickPostion > imgUrlsList.size() || clickPostion == imgUrlsList.size()) ? 0 : clickPostion;
        startActivityForResult(PreviewPictureActivity.getCallingIntent(getContext(), imgUrlsList, canDelItem, clickPostion), RequestCode_UpDate);
    }

    @Override
    public void onDelItemData(final String id, final int currentPositon) {
        // Deletion happens only after the positive button of this confirm dialog.
        new CustomDialog.Builder(getContext()).setMessage("删除该评论").setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                delItem(id, currentPositon);
            }
        }).create().show();
    }

    @Override
    public void onGoodLikeClick(final boolean isFav, final String entityCommentId, final int currentPositon) {
        // The same call is used in both directions; isFav picks the local change, taking one like
        // away when the comment was already liked and adding one otherwise, and the adapter
        // changes only after a successful result.
        iBlogModel.photoCommentLike(getContext(), entityCommentId, new AfterRequestSuccessListener<CommonResultData>() {

            @Override
            public void success(CommonResultData commonResultData) {
                if (commonResultData != null && commonResultData.isSuccess()) {
                    if (!isFav) {
                        mAdapter.addLikeStaus(currentPositon);
                    } else {
                        mAdapter.delLikeTimes(currentPositon);
                    }
                }
            }

            @Override
            public void parsingError(String s) {

            }

            @Override
            public void failure() {

            }
        });
    }

    @Override
    public void onCommentThis(String entityCommentId, String replyCommentId, String replyId, String nickName, int currentPotition) {
        // replyCommentId is sent as replyId and replyId as commentId through these fields.
        // initCommentId is not called, so the target lasts into the dialog; without a nickname the
        // label keeps its current text.
        currentToCommentEntityId = replyCommentId;
        currentToCommentEntityType = String.valueOf(13);
        currentToCommentId = replyId;
        if (!StringUtils.isEmpty(nickName))
            tvCommentTarget.setText(new StringBuilder("回复").append(nickName));
        showInputDialog();
    }

    @Override
    public void onHeadClick(UserDetailInfo2 userData) {
        // Opens the tapped user's page through Navigator.
        new Navigator().navigateToUserMenuPage(getContext(), userData, null);
    }

    @Override
    public void onShowError(String error) {
        showToastMessage(error);
    }

    @Override
    public void onUserRoomClick(UserDetailInfo2 data) {
        // Opens a chat with the tapped user by id and nickname.
        ChatActivity.jumpChatActivity(getContext(), data.userId, data.nickName);
    }


    @Override
    public void onWatchMore(CommentData commentData) {

    }

    @Override
    public void onDelMediaSingle(final String id, final String mediaId, final boolean isAudio, final int position, final int currentPosition) {
        // After confirmation, removes one media item from a comment and stops playback if it was a
        // voice clip.
        new CustomDialog.Builder(getContext()).setMessage("删除该评论").setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                delMediaItem(id, mediaId, position, currentPosition);
                if (isAudio)
                    stopAudioPlay();
            }
        }).create().show();
    }

    @Override
    public void onFavUser(final UserDetailInfo2 userData, final boolean isFav, final int currentPosition) {
        // Following yourself is refused before any request goes out.
        if (StringUtils.equals(userData.getUserId(), SPManager.getCurrentUserId(getContext()))) {
            showToastMessage("不能关注自己");
            return;
        }
        Utils.collectUser(userData.userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // Results for a fragment whose view is gone are dropped.
                if (!thisViewActive())
                    return;
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.isOk()) {
                    // isFav is the state before the tap, so it chooses between the unfollow and
                    // follow toasts; the adapter then flips the row.
                    if (isFav)
                        showToastMessage("已取消关注");
                    else
                        showToastMessage("已关注");
                    mAdapter.switchCollect(currentPosition);
                } else {
                    showToastMessage(restObjectModel.getMessage());
                }

            }
        });
    }

    /**
     * Sends updateComment with a one-entry media list flagged delFlag "1" for mediaId; on success
     * the adapter removes that item locally instead of reloading.
     */
    private void delMediaItem(String commentId, final String mediaId, final int position, final int currentPosition) {
        Map map = new ArrayMap();
        map.put("id", commentId);
        Map<String, String> mapS = new ArrayMap<>();
        mapS.put("delFlag", "1");
        mapS.put("id", mediaId);
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        list.add(mapS);
        map.put("entityMediaFormList", list);
        Utils.GetDefaultMapJsonRequest(map, "/entity/updateComment", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "delComment:" + response);
                if (!thisViewActive())
                    return;
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.isOk()) {
                    showToastMessage("已删除");
                    mAdapter.delMediaData(position, mediaId);
                    //刷新数据
                } else {
                    showToastMessage(restObjectModel.getMessage());
                }
            }
        });
    }

    /**
     * Sends the delete as a GET with the comment id; on success the list reloads and a delete
     * event is posted.
     */
    private void delItem(final String commentId, final int currentPositon) {
        Map map = new ArrayMap();
        map.put("id", commentId);
        Utils.GetDefaultMapRequestGet(map, "/member/photo/comment/del", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "delComment:" + response);
                if (!thisViewActive())
                    return;
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.isOk()) {
                    showToastMessage("已删除");
                    if (listener != null) {
                        reloadData();
                    }
                    sendDelCommentEvent(commentId);
                } else {
                    showToastMessage(restObjectModel.getMessage());
                }
            }
        });
    }

    private void stopAudioPlay() {
        if (audioPlayUtils != null) {
            audioPlayUtils.stopPlay();
        }
    }

    public void notifyAdapterPlay() {
        // Called when a clip finishes or stops, so the adapter can reset its play indicators.
        mAdapter.stopAudioPlayWithout(-1);
    }

    /**
     * The first call creates the player and sets the path, and playback starts in
     * onConnectionWell. Later calls reuse the player, set the new path and call startPlayOpen.
     */
    private void startPlayUrl(String url) {
        if (audioPlayUtils == null) {
            audioPlayUtils = new AudioPlayUtils(getContext(), new AudioPlayUtils.MyAudioPlayListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    notifyAdapterPlay();
                }

                @Override
                public void onError(MediaPlayer mp, int what, int extra) {

                }

                @Override
                public void onPrepare(MediaPlayer mp) {

                }

                @Override
                public void onStopPlay() {
                    notifyAdapterPlay();
                }

                @Override
                public void onPublish(int result) {

                }

                @Override
                public void onConnectionWell() {
                    audioPlayUtils.startPlay();
                }
            });
            audioPlayUtils.setPlayFilePath(url);
        } else {
            audioPlayUtils.setPlayFilePath(url);
            audioPlayUtils.startPlayOpen();
        }
    }


    /**
     * Builds one delFlag "1" entry per removed media id for the comment and sends it. The response
     * is only logged; the caller updates the adapter without waiting for it.
     */
    private void delCurrentUrls(List<FileUrlsEntity> urls, String id) {
        Map map = new ArrayMap();
        map.put("id", id);
        Map<String, String> mapS;
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        for (int i = 0; i < urls.size(); i++) {
            mapS = new ArrayMap<>();
            mapS.put("delFlag", "1");
            mapS.put("id", urls.get(i).id);
            list.add(mapS);
        }
        map.put("entityMediaFormList", list);
        Utils.GetDefaultMapJsonRequest(map, "/entity/updateComment", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "del:" + response);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestCode_UpDate) {
                // The preview returns its deleted pictures under "deleteImages"; they are removed
                // on the server and in the row saved in currentPositon.
                List<FileUrlsEntity> responseData = (List<FileUrlsEntity>) data.getSerializableExtra("deleteImages");
                if (responseData != null) {
                    //删除当前评论中的相关媒体数据,并刷新适配器
                    delCurrentUrls(responseData, mAdapter.getData().get(currentPositon).id);
                    mAdapter.delUrls(responseData, currentPositon);
                }
            } else if (requestCode == INTENT_SELECT_IMG) {
                // A new selection replaces every picture draft while keeping a voice draft, then
                // the input dialog reopens.
                mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
                if (foodSaveMaps != null) {
                    int length = foodSaveMaps.size();
                    for (int j = length - 1; j > -1; j--) {
                        if (StringUtils.equals("0", "" + foodSaveMaps.get(j).get("fileType"))) {
                            foodSaveMaps.remove(j);
                        }
                    }
                }
                for (int i = 0; i < mMediaSelectedList.size(); i++) {
                    MyLog.i("testPic", "mediaItem:" + mMediaSelectedList.get(i).toString());
                    String imgUrl = "";
                    // The cropped path is used when the item was cropped, otherwise the original
                    // path.
                    if (mMediaSelectedList.get(i).getUriCropped() == null)
                        imgUrl = mMediaSelectedList.get(i).getPathOrigin(getContext());
                    else
                        imgUrl = mMediaSelectedList.get(i).getPathCropped(getContext());
                    Map map1 = new ArrayMap();
                    map1.put("fileUrl", imgUrl);
                    map1.put("fileType", "0");
                    if (foodSaveMaps == null)
                        foodSaveMaps = new ArrayList<Map>();
                    foodSaveMaps.add(map1);
                }
                showInputDialog();
            }
        } else {
            // Result 1 equals Activity.RESULT_FIRST_USER, a picker-specific code. If the data
            // still holds a selection, the dialog reopens with the drafts unchanged; otherwise the
            // picture drafts are dropped first.
            if (resultCode == 1 && requestCode == INTENT_SELECT_IMG) {
                if (data != null && MediaPickerActivity.getMediaItemSelected(data) != null && MediaPickerActivity.getMediaItemSelected(data).size() != 0)
                    showInputDialog();
                else {
                    if (foodSaveMaps != null) {
                        int length = foodSaveMaps.size();
                        for (int j = length - 1; j > -1; j--) {
                            if (StringUtils.equals("0", "" + foodSaveMaps.get(j).get("fileType"))) {
                                foodSaveMaps.remove(j);
                            }
                        }
                    }
                    showInputDialog();
                }
            }
        }
    }

    private void startLikeAnimation() {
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

    /**
     * Model used by onGoodLikeClick for the like request.
     */
    IBlogModel iBlogModel = new BlogModel();

}
