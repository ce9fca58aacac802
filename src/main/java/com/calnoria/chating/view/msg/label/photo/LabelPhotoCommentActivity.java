/*
 * Shows a user's photo-wall comments as a paged list and lets the viewer like a comment or reply
 * with text, picked images, GIFs, an emoji or a recorded voice clip. Pages arrive through the
 * shared callBack, which replaces the adapter's data while the refresh spinner is on and appends
 * otherwise, with MyRecyScollListener deciding when to load more. Draft attachments build up in
 * foodSaveMaps and showInputDialog rebuilds the input dialog from it after each trip to the picker
 * or the recorder. Sending uploads the attachments one by one with OSSUpLoadUtils, then posts
 * through Utils.addPhotoComment, and a successful post clears the draft.
 */
package com.calnoria.chating.view.msg.label.photo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.Interface.OnSelectListener;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaOptions;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.tools.ApiPaths;
import com.calnoria.chating.tools.AudioPlayUtils;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.partner.RecordAudioDialogFragment;
import com.calnoria.chating.view.msg.label.photo.adapter.LabelPhotoCommentAdapter;
import com.calnoria.chating.view.msg.label.photo.data.LabelPhotoCommentData;
import com.calnoria.chating.view.selfview.dialog.InputTextAndAudioDialog;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.pz.IPzModel;
import com.calnoria.network.api.pz.PzModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the scroll listener's paging target (onLoadMore) and as the record dialog's callback
 * target (onRecordComplete, onRecordDismiss).
 */
public class LabelPhotoCommentActivity extends BaseActivity implements MyRecyScollListener.MyScollStateListener, RecordAudioDialogFragment.RecordStateListener {
    LabelPhotoCommentAdapter adapter;
    MyRecyScollListener listener;
    /**
     * Draft attachments, one map per file with fileUrl, fileType and, for audio, duration; picked
     * images use fileType "0" and the recorded clip "2". sendAudio removes any earlier clip, so
     * the list holds at most one "2" entry. Before upload, sendSuggest keeps the device path in
     * localFileUrl and overwrites fileUrl with the remote key.
     */
    List<Map> foodSaveMaps;
    /**
     * Draft text kept while the user leaves the dialog to pick images or record, then passed back
     * into the next dialog so typing is not lost.
     */
    String editTextString;
    @BindView(R.id.ll_empty)
    LinearLayout emptyLayout;
    @BindView(R.id.tv_empty_center)
    TextView tvEmptyCenter;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    AudioPlayUtils audioPlayUtils;
    /**
     * currentToCommentId is set by the adapter's reply callback and sent as commentId; both ids go
     * into the request only when non-empty and are reset to "" once a post gets any response.
     */
    private String currentToCommentId, currentToCommentEntityId;
    private OSSUpLoadUtils ossUpLoadUtils;

    OnSelectListener numListener;
    /**
     * GIF urls handed back by the input dialog on each selection; sendMsgOver adds them to the
     * posted files as fileType "0" without uploading them.
     */
    ArrayList<String> gifs;
    ArrayList<MediaItem> mMediaSelectedList;
    private RecordAudioDialogFragment recordAudioDialog;

    private String userId;

    /**
     * 跳转到照片墙评论页面
     */
    public static void jumpActivity(Context context, String userId) {
        // The userId extra is read back in initIntent and later sent as targetId with every new
        // comment.
        Intent intent = new Intent(context, LabelPhotoCommentActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /**
     * 获取布局id
     */
    @Override
    protected int getContentViewID() {
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_label_photo_comment;
    }

    /**
     * 获取传递过来的数据
     */
    @Override
    protected void initIntent() {
        userId = getIntent().getStringExtra("userId");
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView() {
        topTitle.setText("照片墙评论");
    }

    /**
     * 初始化事件
     */
    @Override
    protected void initListener() {
        // Replying records the target comment id before opening the input dialog, so the next post
        // goes out as a reply; liking passes the row's previous like state and position so the row
        // can be flipped after the server confirms.
        adapter = new LabelPhotoCommentAdapter();
        adapter.setOnItemClickListener(new LabelPhotoCommentAdapter.OnItemClickListener() {
            @Override
            public void onReply(String id) {
                currentToCommentId = id;
                showInputDialog();
            }

            @Override
            public void onLike(boolean lastLike, String id, int position) {
                like(id, lastLike, position);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        listener = new MyRecyScollListener(this);
        recyclerView.addOnScrollListener(listener);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The listener's paging state is reset before page 1 is requested; callBack sees
                // the refresh spinner on and replaces the list instead of appending.
                if (listener != null) {
                    listener.reSetData();
                    searchData(1);
                }
            }
        });
    }

    @Override
    protected void unBindListener() {
        // The scroll listener is detached while the field still holds it, because
        // removeOnScrollListener needs the same instance that was added; only then is it unbound
        // and nulled.
        if (recyclerView != null)
            recyclerView.removeOnScrollListener(listener);
        if (adapter != null)
            adapter.setOnItemClickListener(null);
        numListener = null;

        if (listener != null) {
            listener.unBindListener();
            listener = null;
        }
        swipeRefreshLayout.setOnRefreshListener(null);

        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取数据
     */
    @Override
    protected void getData() {
        // The spinner is turned on before the first request so callBack takes its refresh branch:
        // the first page replaces the adapter data and the empty view is toggled.
        swipeRefreshLayout.setRefreshing(true);
        searchData(1);
    }

    @Override
    protected void showEmptyView() {
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hindEmptyView() {
        emptyLayout.setVisibility(View.GONE);
    }

    /**
     * Shared by the first load, pull-to-refresh and load-more. Nothing runs once the view is
     * inactive. A missing "data" object only ends the loading state; otherwise "pages" goes to the
     * scroll listener so it knows when to stop, and "total" goes to numListener when one is set.
     */
    ResultCallback<String> callBack = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            if (!thisViewActive()) return;
            addDataComple();
        }

        @Override
        public void onResponse(String response) {
            MyLog.i("test", "response:" + response);
            if (!thisViewActive()) return;
            String dataStr = JSONUtil.getJSONString("data", response);
            if (StringUtils.isEmpty(dataStr)) {
                addDataComple();
                return;
            }
            int pages = Utils.getIntStr(JSONUtil.getJSONString("pages", dataStr));// 获取总页数
            if (listener != null)
                listener.setTotalNum(pages);
            if (numListener != null) {
                int totalNum = Utils.getIntStr(JSONUtil.getJSONString("total", dataStr));// 获取总条数
                numListener.onSelect(totalNum, "");
            }
            // 获取数据
            List<LabelPhotoCommentData> dataList = JSONUtil.getList("records", dataStr, LabelPhotoCommentData.class);
            // A spinner that is still on marks a page-1 response, either the first load or a
            // pull-to-refresh. Only then is the empty view updated; for example, a refresh with
            // zero records shows the empty layout and resets the adapter to the empty result.
            if (swipeRefreshLayout.isRefreshing()) {
                if (dataList == null || dataList.size() == 0) // 判断数据是否为空
                    showEmptyView();
                else
                    hindEmptyView();
                adapter.setData(dataList);
            } else {
                adapter.addData(dataList);
            }
            // Runs on every path that gets past the active-view check, so the scroll listener is
            // released for the next page and the spinner stops.
            addDataComple();
        }
    };

    // 点击返回
    @OnClick({R.id.top_plane})
    void itemClick(View v) {
        switch (v.getId()) {
            case R.id.top_plane:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onLoadMore(int page) {
        // The page number comes from MyRecyScollListener, which counts pages against the total set
        // in callBack.
        searchData(page);
    }

    @Override
    public void onScrolledState(int newState) {

    }

    /**
     * 分页获取评论数据
     */
    private void searchData(int page) {
        // The page size is fixed at 20; page 3, for example, is requested as pageNum "3" with
        // pageSize "20".
        Map<String, String> map = new ArrayMap<>();
        map.put("pageSize", "20");
        map.put("pageNum", page + "");
        Utils.getPhotoComment2UserLog(map, callBack);
    }

    /**
     * Tells the scroll listener that a load has ended so it can start the next one, and stops the
     * refresh spinner.
     */
    public void addDataComple() {
        if (listener != null)
            listener.addDataCompare();
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 获取Activity的返回值
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A confirmed pick replaces every image entry (fileType "0") with the new selection and
        // keeps any voice clip, because the picker gets the earlier selection back and returns the
        // full set. resultCode 1 from the picker drops the images only when nothing is selected;
        // either way the dialog reopens.
        if (resultCode == RESULT_OK) {
            if (requestCode == INTENT_SELECT_IMG) {  // 获取图片
                mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
                if (foodSaveMaps != null)
                    for (int i = foodSaveMaps.size() - 1; i > -1; i--) {
                        if (StringUtils.equals("0", "" + foodSaveMaps.get(i).get("fileType"))) {
                            foodSaveMaps.remove(i);
                        }
                    }
                for (int i = 0; i < mMediaSelectedList.size(); i++) {
                    MyLog.i("testPic", "mediaItem:" + mMediaSelectedList.get(i).toString());
                    // The cropped file is used when the item has a cropped uri, otherwise the
                    // original path.
                    String path = mMediaSelectedList.get(i).getUriCropped() == null ? mMediaSelectedList.get(i).getPathOrigin(LabelPhotoCommentActivity.this) : mMediaSelectedList.get(i).getPathCropped(LabelPhotoCommentActivity.this);
                    // 将选择的值存入map中
                    Map<String, Object> map = new ArrayMap<>();
                    map.put("fileUrl", path);
                    map.put("fileType", "0");
                    if (foodSaveMaps == null)
                        foodSaveMaps = new ArrayList<>();
                    foodSaveMaps.add(map);
                }
                showInputDialog();
            }
        } else if (resultCode == 1) {
            if (requestCode == INTENT_SELECT_IMG) {
                if (data == null || MediaPickerActivity.getMediaItemSelected(data) == null || MediaPickerActivity.getMediaItemSelected(data).size() == 0) {
                    if (foodSaveMaps != null)
                        for (int i = foodSaveMaps.size() - 1; i > -1; i--) {
                            if (StringUtils.equals("0", "" + foodSaveMaps.get(i).get("fileType")))
                                foodSaveMaps.remove(i);
                        }
                    showInputDialog();
                } else {
                    showInputDialog();
                }
            }
        }
    }

    /**
     * With attachments, each entry's fileUrl becomes a remote key made of the current user id, the
     * current time in milliseconds and the entry index, ending in .aac for audio and .png
     * otherwise; for example, entry 1 being audio gives issue/pic/<userId>/user_<millis>_1.aac.
     * Without attachments the text is posted at once.
     */
    private void sendSuggest(String suggestStr, List<String> gifs) {
        if (foodSaveMaps != null && foodSaveMaps.size() > 0) {
            if (foodSaveMaps != null) {
                for (int i = 0; i < foodSaveMaps.size(); i++) {
                    String fileUrl = "issue/pic/" + SPManager.getCurrentUserId(this) + "/user_" + new Date().getTime();
                    boolean isAudio = StringUtils.equals("2", "" + foodSaveMaps.get(i).get("fileType"));
                    fileUrl = fileUrl + "_" + i + (isAudio ? ".aac" : ".png");
                    // localFileUrl is written only once, so a resend after a failed post still
                    // uploads from the device path instead of the remote key already stored in
                    // fileUrl.
                    if (foodSaveMaps.get(i).get("localFileUrl") == null)
                        foodSaveMaps.get(i).put("localFileUrl", foodSaveMaps.get(i).get("fileUrl"));// 将原物理路径存起来
                    foodSaveMaps.get(i).put("fileUrl", fileUrl);
                    foodSaveMaps.get(i).put("duration", foodSaveMaps.get(i).get("duration"));
                }
            }
            // The upload chain restarts at the first entry on every send.
            currentUpSize = 0;
            upLoadNext(suggestStr, 0);
        } else {
            sendMsgOver(suggestStr, null);
        }
    }

    // 当前上传的文件下标
    private int currentUpSize = 0;

    /**
     * 依次上传文件，全部完成后发送评论
     */
    private void upLoadNext(final String msg, int size) {
        // The uploads are chained through success callbacks instead of a loop, so files go up one
        // at a time in list order. For two files: entry 0 succeeds and the index becomes 1, entry
        // 1 succeeds and the index becomes 2, which equals the size, so the comment is posted with
        // the remote keys.
        if (size == foodSaveMaps.size()) {
            sendMsgOver(msg, foodSaveMaps);
        } else {
            if (ossUpLoadUtils == null)
                ossUpLoadUtils = OSSUpLoadUtils.getInstance();
            // Uploads the file at localFileUrl under the key in fileUrl.
            ossUpLoadUtils.asynPutObject(this, foodSaveMaps.get(currentUpSize).get("fileUrl") + "", foodSaveMaps.get(currentUpSize).get("localFileUrl") + "", new OSSUpLoadUtils.OnLoadingListener() {
                @Override
                public void onSuccess(String url) {
                    MyLog.i("test", "over:https://files.example/" + url);
                    currentUpSize++;
                    upLoadNext(msg, currentUpSize);
                }

                private boolean retried;

                @Override
                public void onFail(PutObjectRequest request) {
                    // The retry passes this same listener. A later success still advances the
                    // chain, and the comment waits until every file has gone up. A file is retried
                    // once; a second failure tells the user, and the picked files stay for another try.
                    if (!retried) {
                        retried = true;
                        ossUpLoadUtils.reUpLoadingFile(request, this);
                        MyLog.e("test", "上传失败，正重新上传");
                        return;
                    }
                    // The toast goes through runOnUiThread so it is shown on the main thread,
                    // whichever thread delivers onFail.
                    runOnUiThread(() -> showToastMessage("评论失败，请稍后重试"));
                }

                @Override
                public void onProgress(float percent) {

                }
            });
        }
    }

    private final int INTENT_SELECT_IMG = 208;

    /**
     * Builds the comment request; msg is sent only when non-empty and the reply ids only when set.
     */
    private void sendMsgOver(String msg, List<Map> fileUrls) {

        Map<String, Object> map = new ArrayMap<>();

        if (!StringUtils.isEmpty(msg)) {
            map.put("msg", msg);
        }
        if (gifs != null && gifs.size() > 0) {
            // GIF entries go into a copy, so foodSaveMaps itself never holds GIF urls.
            fileUrls = fileUrls == null ? new ArrayList<Map>() : new ArrayList<Map>(fileUrls);
            for (int i = 0; i < gifs.size(); i++) {
                Map<String, Object> fileMap = new ArrayMap<>();
                fileMap.put("fileType", "0");
                fileMap.put("fileUrl", gifs.get(i));
                fileUrls.add(fileMap);
            }
        }

        if (fileUrls != null && fileUrls.size() > 0) {
            String left = "";
            for (Map map1 : fileUrls) {
                left += map1.get("fileUrl") + ",";
            }
            if (!TextUtils.isEmpty(left.substring(0, left.length() - 1)) && (left.substring(0, left.length() - 1).startsWith("https://") || left.substring(0, left.length() - 1).startsWith("http://")))
                map.put("fileUrl", left.substring(0, left.length() - 1));
            else
                map.put("fileUrl", ApiPaths.host("https://files.example/") + left.substring(0, left.length() - 1));
            map.put("fileType", fileUrls.get(0).get("fileType"));
            map.put("duration", fileUrls.get(0).get("duration"));
            StringUtils.equals("" + fileUrls.get(0).get("fileType"), "0");
        } else {
            // A comment with no files is posted with fileType "3".
            map.put("fileType", "3");
        }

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
                MyLog.i("addPhotoComment", "评论：" + response);
                hindLoadingDialog();
                // The reply targets are cleared on any server response, while the draft is cleared
                // only when the state is 0.
                currentToCommentEntityId = "";
                currentToCommentId = "";
                RestObjectModel objectModel = Utils.getRestObjectFromString(response);
                if (objectModel.getState() == 0) {
                    showToastMessage("评论成功");
                    editTextString = "";
                    if (foodSaveMaps != null)
                        foodSaveMaps.clear();
                    if (mMediaSelectedList != null)
                        mMediaSelectedList.clear();
                    if (gifs != null)
                        gifs.clear();
                } else {
                    showToastMessage(objectModel.getMessage());
                }
            }
        });

    }


    private IPzModel iPzModel = new PzModel();

    // 点赞
    private void like(String blogId, boolean canCancel, final int position) {
        // canCancel is the row's like state before the tap; on success the adapter sets the row to
        // its opposite and the toast says whether the like was added or removed. Failures and
        // parse errors leave the row unchanged.
        iPzModel.likePhotoComment(blogId, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void failure() {

            }

            @Override
            public void success(CommonResultData data) {
                if (data == null || !data.isSuccess()) {

                } else {
                    adapter.notifyLike(!canCancel, position);
                    if (canCancel)
                        showToastMessage("已取消点赞");
                    else
                        showToastMessage("已点赞");
                }
            }

            @Override
            public void parsingError(String errorMsg) {

            }
        });
    }

    boolean recordAudioSave = true;

    /**
     * isSave true keeps the finished clip in the draft and reopens the input dialog; false posts
     * the clip at once through sendSuggest with no text. Recording starts only when all three
     * permissions are held, otherwise they are requested under code 207.
     */
    private void recordAudio(boolean isSave) {
        recordAudioSave = isSave;
        // 检查权限
        if (PremissionNewUtils.permissionCheck(this, NeedCheck_PERMISSIONS)) {
            recordAudioStart();
        } else {
            startAudioPower();
        }
    }

    private final String[] NeedCheck_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private final int RequestCode_AudioAndFile = 207;

    private void startAudioPower() {
        // 请求权限
        PremissionNewUtils.getPermissinoPower(this, NeedCheck_PERMISSIONS, RequestCode_AudioAndFile);
    }

    // 停止音频播放
    private void stopAudioPlay() {
        if (audioPlayUtils != null)
            audioPlayUtils.stopPlay();
    }


    private void recordAudioStart() {
        stopAudioPlay();
        // A second call while the dialog is showing dismisses it. Otherwise an existing clip from
        // the draft is loaded with auto-record off so it can be replayed or deleted; with no clip
        // the dialog starts recording on its own. The button text follows the save or post mode.
        if (recordAudioDialog == null) {
            recordAudioDialog = RecordAudioDialogFragment.getPartnerInstance(this);
        }
        if (recordAudioDialog.isAdded()) {
            recordAudioDialog.dismiss();
        } else {
            FileUrlsEntity audioEntity = null;
            if (foodSaveMaps != null && foodSaveMaps.size() > 0) {
                for (int i = 0; i < foodSaveMaps.size(); i++) {
                    // 如果选择的文件是录音
                    if (StringUtils.equals("2", "" + foodSaveMaps.get(i).get("fileType"))) {
                        audioEntity = new FileUrlsEntity();
                        audioEntity.fileType = "2";
                        audioEntity.fileUrl = "" + foodSaveMaps.get(i).get("fileUrl");
                        audioEntity.duration = "" + foodSaveMaps.get(i).get("duration");
                    }
                }
            }
            if (audioEntity != null) {
                recordAudioDialog.setIsAutoRecord(false);
                recordAudioDialog.initUrlPath(audioEntity.fileUrl, audioEntity.duration);
            } else {
                recordAudioDialog.setIsAutoRecord(true);
                recordAudioDialog.initUrlPath("", "0");
            }
            recordAudioDialog.setMentionText("");
            recordAudioDialog.setSendText(recordAudioSave ? "保 存" : "发布");
            recordAudioDialog.setRecordMessage("语音录制中 ");
            recordAudioDialog.setmEditLength(30);
            recordAudioDialog.setMaxTime(1800000);
            recordAudioDialog.setEditDescEnable(false);
            // Deleting the clip in the recorder removes it from the draft and, in save mode,
            // returns to the input dialog.
            recordAudioDialog.setDelListener(new RecordAudioDialogFragment.DelListener() {
                @Override
                public void delFile() {
                    delAudioForMap();
                    if (recordAudioSave)
                        showInputDialog();
                }
            });
            recordAudioDialog.show(getSupportFragmentManager(), "audioDialog");
        }

    }

    private void delAudioForMap() {
        // Removes every audio entry, iterating from the end so removal does not skip the next
        // entry.
        if (foodSaveMaps != null)
            for (int i = foodSaveMaps.size() - 1; i > -1; i--) {
                if (StringUtils.equals("2", "" + foodSaveMaps.get(i).get("fileType"))) {
                    foodSaveMaps.remove(i);
                }
            }
    }

    /**
     * 录音结束，保存时长和物理路径
     */
    @Override
    public void onRecordComplete(String audioMentionText, String duration, String path) {
        // The clip is stored, and in post mode sent, before the recorder is dismissed.
        sendAudio(duration, path);
        recordAudioDialog.dismiss();
    }

    /**
     * Posts a single emoji image by its url right away, with no upload and without the draft
     * attachments or GIFs, yet a successful post still clears the whole draft.
     */
    private void sendEmojiMsg(String msg, String emojiUrl) {
        Map<String, Object> map = new ArrayMap<>();

        if (!StringUtils.isEmpty(msg)) {
            map.put("msg", msg);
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
                MyLog.i("addPhotoComment", "评论：" + response);
                hindLoadingDialog();
                currentToCommentEntityId = "";
                currentToCommentId = "";
                RestObjectModel objectModel = Utils.getRestObjectFromString(response);
                if (objectModel.getState() == 0) {
                    showToastMessage("评论成功");
                    editTextString = "";
                    if (foodSaveMaps != null)
                        foodSaveMaps.clear();
                    if (mMediaSelectedList != null)
                        mMediaSelectedList.clear();
                    if (gifs != null)
                        gifs.clear();
                } else {
                    showToastMessage(objectModel.getMessage());
                }
            }
        });

    }

    @Override
    public void onRecordDismiss() {

    }

    private void sendAudio(String duration, String path) {
        // Any earlier clip is removed first so the draft holds one voice clip; the new entry keeps
        // the device path until sendSuggest rewrites it.
        if (foodSaveMaps == null) {
            foodSaveMaps = new ArrayList<>();
        } else {
            delAudioForMap();
        }
        Map<String, Object> map = new ArrayMap<>();
        map.put("fileUrl", path);
        map.put("fileType", "2");
        map.put("sequence", "0");
        map.put("duration", duration);
        foodSaveMaps.add(map);
        if (recordAudioSave) {
            showInputDialog();
        } else {
            sendSuggest("", null);
        }
    }

    private void selectImage() {
        // 通过builder初始化options
        MediaOptions.Builder builder = new MediaOptions.Builder().canSelectMulti(false);
        // Up to 9 items; the current selection is passed back only while the draft has
        // attachments, so the picker opens with those items already checked.
        builder.setMaxSelectItem(9).selectMode(0);
        builder.setCanGoCamera(false);
        if (foodSaveMaps != null && foodSaveMaps.size() > 0) {// 用户选择操作
            builder.setMediaListSelected(mMediaSelectedList);
        }
        startActivityForResult(MediaPickerActivity.getCallingIntent(this, builder.build()), INTENT_SELECT_IMG);
    }

    private void showInputDialog() {
        // Draft entries are split into image entities and one audio entity; if several audio
        // entries existed, the last one would win. A new dialog is created each time, seeded with
        // the draft text and GIFs.
        ArrayList<FileUrlsEntity> entities = null;
        FileUrlsEntity audioEntity = null;
        if (foodSaveMaps != null && foodSaveMaps.size() > 0) {
            for (int i = 0; i < foodSaveMaps.size(); i++) {
                // 如果选择的文件是录音
                if (StringUtils.equals("2", "" + foodSaveMaps.get(i).get("fileType"))) {
                    audioEntity = new FileUrlsEntity();
                    audioEntity.fileType = "2";
                    audioEntity.fileUrl = "" + foodSaveMaps.get(i).get("fileUrl");
                    audioEntity.duration = "" + foodSaveMaps.get(i).get("duration");
                } else {
                    if (entities == null)
                        entities = new ArrayList<>();
                    FileUrlsEntity entity = new FileUrlsEntity();
                    entity.fileUrl = "" + foodSaveMaps.get(i).get("fileUrl");
                    entity.fileType = "0";
                    entities.add(entity);
                }
            }
        }
        InputTextAndAudioDialog inputDialog = InputTextAndAudioDialog.getInstance("说点什么吧...", entities, audioEntity, editTextString == null ? "" : editTextString, gifs);
        inputDialog.setOnItemSelectListener(new InputTextAndAudioDialog.OnSelectListener() {
            @Override
            public void onSelect(int index, String text, String emojiUrl, ArrayList<String> gifs) {
                // The dialog's GIF list is stored before branching so a send, emoji post or saved
                // draft all use the latest selection.
                LabelPhotoCommentActivity.this.gifs = gifs;
                if (index == commit) { // 发送
                    sendSuggest(text, null);
                } else if (index == selectAudio) {  // 录音
                    editTextString = text;
                    recordAudio(true);
                } else if (index == selectImg) {  // 传图片
                    editTextString = text;
                    selectImage();
                } else if (index == selectEmoj) {  // 发送表情
                    sendEmojiMsg(text, emojiUrl);
                } else if (index == -1) {  // 仅保存输入内容
                    editTextString = text;
                }
            }
        });
        inputDialog.show(getSupportFragmentManager(), "textandimg");
    }

}
