/*
 * Hosts the feedback list in a child fragment and lets the user compose a new feedback entry from
 * text, one gif, picked images and one recorded voice clip. Pending attachments live in
 * foodSaveMaps. Each map carries fileUrl, fileType ("0" image, "1" audio), sequence and, for
 * audio, duration. The input dialog, the image picker and the recorder all read and rewrite that
 * list and then reopen the input dialog. Submitting first uploads each attachment to OSS one at a
 * time, then posts a single JSON request to the feedback add endpoint, and a successful response
 * clears the draft and reloads the list.
 */
package com.calnoria.chating.view.msg;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaOptions;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.tools.ApiPaths;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.partner.RecordAudioDialogFragment;
import com.calnoria.chating.view.selfview.dialog.InputTextAndAudioDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 意见反馈总的Ui布局，包含新增反馈功能 反馈列表
 */
public class FeedBackMessageFragment extends BaseFragment implements RecordAudioDialogFragment.RecordStateListener {
    /**
     * The list child added in initView; it is reloaded after each successful submission.
     */
    FeedBackMessageListFragment suggestFragment;
    OSSUpLoadUtils ossUpLoadUtils;
    /**
     * Draft text kept between dialog openings; it is saved when the dialog closes or moves to
     * audio or image selection, and cleared after a successful post.
     */
    String editTextString;

    /**
     * Pending attachments: images plus at most one audio entry, since sendAudio removes any
     * earlier audio before adding. Null until the first image or recording is added.
     */
    List<Map> foodSaveMaps;
    /**
     * The last picker selection, passed back to the picker as preselected items while attachments
     * exist.
     */
    ArrayList<MediaItem> mMediaSelectedList;
    ArrayList<String> gifs;//gif表情地址
    private final int MaxSize = 9;
    private final int INTENT_SELECT_IMG = 257;
    private final int RequestCode_take = 0x102;
    private final int RequestCode_AudioAndFile = 0xCF;
    /**
     * All three must be granted before the recorder opens; otherwise they are requested with
     * RequestCode_AudioAndFile.
     */
    private final String[] NeedCheck_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    private RecordAudioDialogFragment recordAudioDialog;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected void initView() {
        // The reference is kept so the submit callback can reload the list.
        addMyFragment(R.id.fl_contain, suggestFragment = FeedBackMessageListFragment.getInstance());
    }

    public void addMyFragment(int id, Fragment fragment) {
        FragmentTransaction mTransaction = getChildFragmentManager().beginTransaction();
        mTransaction.add(id, fragment);
        mTransaction.commit();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void hindEmptyView() {
    }

    @Override
    protected void showEmptyView() {
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void unBindListener() {
    }

    //新建反馈
    @OnClick({R.id.tv_input, R.id.img_switch_audio})
    void itemClick(View view) {
        // The text field opens the compose dialog; the audio switch records in send mode, so a
        // finished recording is submitted at once without text.
        switch (view.getId()) {
            case R.id.tv_input:
                showCreateInputDialog();
                break;
            case R.id.img_switch_audio:
                recordAudio(false);
                break;
        }
    }

    /**
     * Shared by sendMsgOver and sendEmojiMsg for the feedback add request.
     */
    ResultCallback<String> callback = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            // Only the loading dialog is closed; the draft and attachments are kept so the user
            // can submit again.
            hindLoadingDialog();
        }

        @Override
        public void onResponse(String response) {
            MyLog.i("test", "response:" + response);
            // When the view is no longer active the response is dropped before parsing, and the
            // loading dialog is left as it is.
            if (!thisViewActive()) {
                return;
            }
            RestObjectModel resultObject = Utils.getRestObjectFromString(response);
            hindLoadingDialog();
            // State 0 counts as success: draft text, attachments, picker selection and gifs are
            // all cleared, so the next dialog opens empty.
            if (resultObject.getState() == 0) {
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
                if (suggestFragment != null) {
                    suggestFragment.reloadData();
                }
            } else {
                // Otherwise the server message is shown and the draft is kept.
                showToastMessage("" + resultObject.getMessage());
            }
        }
    };

    //发送文字和图片
    private void sendSuggest(String msg, List<String> imgUrlList) {
        showLoadingDialog("提交中...");
        // With no attachments there is nothing to upload, so the request goes straight out.
        if (foodSaveMaps == null || foodSaveMaps.size() <= 0) {
            sendMsgOver(msg);
            return;
        }

        if (foodSaveMaps != null) {
            for (int i = 0; i < foodSaveMaps.size(); i++) {
                // Builds the object key from the user id and the current time in milliseconds; for
                // example an audio entry at i = 1 becomes
                // "issue/pic/<userId>/user_<millis>_1.aac", while an image gets ".png".
                String s = "issue/pic/" + SPManager.getCurrentUserId(getContext()) + "/user_" + new Date().getTime();
                boolean isVoice = StringUtils.equals("1", "" + foodSaveMaps.get(i).get("fileType"));
                String url = s + "_" + i + (isVoice ? ".aac" : ".png");
                // localFileUrl is set only once, so on a second submit after a failed post,
                // fileUrl (by then an object key) does not overwrite the original local path.
                if (foodSaveMaps.get(i).get("localFileUrl") == null)
                    foodSaveMaps.get(i).put("localFileUrl", foodSaveMaps.get(i).get("fileUrl"));
                foodSaveMaps.get(i).put("fileUrl", url);
            }
        }
        // Uploads start from index 0 and run strictly one after another through upLoadNext.
        currentUpSize = 0;
        upLoadNext(msg, currentUpSize);
    }

    int allLoadCount;
    int currentUpSize;

    /**
     * Uploads the attachment at currentUpSize and, on success, calls itself with the next index.
     * When the index reaches the list size, every file is up and sendMsgOver posts the request.
     * The list must not change while this chain runs, since the index is compared against its live
     * size.
     */
    public void upLoadNext(String msg, int currentSize) {
        if (currentSize == foodSaveMaps.size()) {
            sendMsgOver(msg);
            return;
        }
        if (ossUpLoadUtils == null) {
            ossUpLoadUtils = OSSUpLoadUtils.getInstance();
        }
        // The object key becomes the remote name, and localFileUrl is the file read from the
        // device.
        ossUpLoadUtils.asynPutObject(getActivity(), foodSaveMaps.get(currentUpSize).get("fileUrl") + "", foodSaveMaps.get(currentUpSize).get("localFileUrl") + "", new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onFail(PutObjectRequest putObjectRequest) {
                // Resends the same request with this same listener, so a later success still
                // advances the chain.
                ossUpLoadUtils.reUpLoadingFile(putObjectRequest, this);
                MyLog.e("test", "上传失败，正重新上传");
            }

            @Override
            public void onProgress(float percent) {
            }

            @Override
            public void onSuccess(String objectKey) {
                MyLog.i("test", "over:https://media-bucket.example/" + objectKey);
                // Advancing the shared field before recursing is what moves the chain on to the
                // next file.
                currentUpSize++;
                upLoadNext(msg, currentUpSize);
            }
        });
    }

    /**
     * Builds the request body: the text only if non-empty, the user id, and one file. A gif sets
     * fileType "0" and its url, but any attachment then overwrites both with the first entry of
     * foodSaveMaps, so with a gif and an image the image is sent. For audio, the duration is added
     * too.
     */
    private void sendMsgOver(String msg) {
        Map map = new ArrayMap();
        if (!StringUtils.isEmpty(msg)) {
            map.put("msg", msg);
        }
        map.put("userId", SPManager.getCurrentUserId(getContext()));
        if (gifs != null && gifs.size() > 0) {
            map.put("fileType", "0");
            map.put("fileUrl", ApiPaths.host("https://media-bucket.example/") + gifs.get(0));
        }
        if (foodSaveMaps != null && foodSaveMaps.size() > 0) {
            if (StringUtils.equals("1", "" + foodSaveMaps.get(0).get("fileType"))) {
                map.put("duration", "" + foodSaveMaps.get(0).get("duration"));
            }
            map.put("fileType", foodSaveMaps.get(0).get("fileType"));
            // fileUrl here is already the object key written by sendSuggest, prefixed with the
            // host.
            map.put("fileUrl", ApiPaths.host("https://media-bucket.example/") + foodSaveMaps.get(0).get("fileUrl"));
        }
        //最后将数据请求到服务器
        Utils.GetDefaultMapJsonRequest(map, "/third-party/config/feedback/add", callback);
    }

    /**
     * Rebuilds the dialog's state from foodSaveMaps: image entries become a list, and an audio
     * entry becomes the single audio item, the last one winning if there are several. Both stay
     * null when there is nothing to show.
     */
    private void showCreateInputDialog() {
        FileUrlsEntity audioEntity = null;
        ArrayList<FileUrlsEntity> fileUrlsEntities = null;
        if (foodSaveMaps != null && foodSaveMaps.size() > 0) {
            for (int i = 0; i < foodSaveMaps.size(); i++) {
                boolean isAudio = StringUtils.equals("1", foodSaveMaps.get(i).get("fileType") + "");
                if (isAudio) {
                    audioEntity = new FileUrlsEntity();
                    audioEntity.fileType = "1";
                    audioEntity.fileUrl = "" + foodSaveMaps.get(i).get("fileUrl");
                    audioEntity.duration = foodSaveMaps.get(i).get("duration") + "";
                } else {
                    if (fileUrlsEntities == null) {
                        fileUrlsEntities = new ArrayList<>();
                    }
                    FileUrlsEntity fileUrlsEntity = new FileUrlsEntity();
                    fileUrlsEntity.fileUrl = "" + foodSaveMaps.get(i).get("fileUrl");
                    fileUrlsEntity.fileType = "0";
                    fileUrlsEntities.add(fileUrlsEntity);
                }
            }
        }
        InputTextAndAudioDialog inputTextAndAudioDialog = InputTextAndAudioDialog.getInstance("请输入", fileUrlsEntities, audioEntity, editTextString, gifs);
        inputTextAndAudioDialog.setOnItemSelectListener(new InputTextAndAudioDialog.OnSelectListener() {
            @Override
            public void onSelect(int position, String inputString, ArrayList<String> gifs) {
                // The dialog's gif list replaces the fragment's on every callback, including a
                // plain close.
                FeedBackMessageFragment.this.gifs = gifs;
                if (position == commit) {
                    // Submits the text plus whatever attachments and gif are already stored; the
                    // null image list is not read.
                    sendSuggest(inputString, null);
                } else if (position == selectAudio) {//语音
                    editTextString = inputString;
                    recordAudio(true);
                } else if (position == selectImg) {//图片
                    editTextString = inputString;
                    selectImage();
                } else if (position == selectEmoj) {//表情
                    // Sends only the selected expression, using the dialog's input string as the
                    // file url, and without showing the loading dialog.
                    sendEmojiMsg(inputString);
                } else if (position == -1) {//正常关闭
                    // Position -1 is a normal close; only the text is kept.
                    editTextString = inputString;
                }
            }
        });
        inputTextAndAudioDialog.show(getFragmentManager(), "textandimg");

    }

    //只发送表情
    private void sendEmojiMsg(String inputString) {
        Map map = new ArrayMap();
        map.put("userId", SPManager.getCurrentUserId(getContext()));
        map.put("fileType", "0");
        map.put("fileUrl", inputString);
        Utils.GetDefaultMapJsonRequest(map, "/third-party/config/feedback/add", callback);
    }

    private void goCameraSelect() {
    }

    private void selectImage() {
        // The picker is limited to 9 items with the camera disabled; when attachments exist, the
        // previous selection is preselected.
        MediaOptions.Builder builder = new MediaOptions.Builder().canSelectMulti(false);
        builder.setMaxSelectItem(MaxSize).selectMode(0).setCanGoCamera(false);
        if (foodSaveMaps != null && foodSaveMaps.size() > 0) {
            builder.setMediaListSelected(mMediaSelectedList);
        }
        MediaOptions options = builder.build();

        Intent intent = MediaPickerActivity.getCallingIntent(getActivity(), options);
        startActivityForResult(intent, INTENT_SELECT_IMG);
    }

    /**
     * isOnSave decides what finishing a recording does: true returns to the compose dialog, false
     * submits immediately. The flag is stored so the permission result can reopen the recorder in
     * the same mode.
     */
    private void recordAudio(boolean isOnSave) {
        recordAudioSave = isOnSave;
        if (PremissionNewUtils.permissionCheck(getActivity(), NeedCheck_PERMISSIONS))//查询权限
        {
            recordAudioStart();//开启语音面板

        } else {
            startAudioPower();//申请获取相关权限
        }
    }

    //开启权限
    private void startAudioPower() {
        PremissionNewUtils.getPermissinoPower(getActivity(), NeedCheck_PERMISSIONS, RequestCode_AudioAndFile);
    }

    boolean recordAudioSave = true;

    private void recordAudioStart() {
        // The recorder dialog is created once and reused.
        if (recordAudioDialog == null) {
            recordAudioDialog = RecordAudioDialogFragment.getPartnerInstance(this);
        }
        // Calling this while the dialog is showing closes it instead, so the method toggles.
        if (recordAudioDialog.isAdded()) {
            recordAudioDialog.dismiss();
        } else {
            FileUrlsEntity fileUrlsEntity = null;
            if (foodSaveMaps != null && foodSaveMaps.size() > 0) {
                for (int i = 0; i < foodSaveMaps.size(); i++) {
                    boolean isAudio = StringUtils.equals("1", foodSaveMaps.get(i).get("fileType") + "");
                    if (isAudio) {
                        fileUrlsEntity = new FileUrlsEntity();
                        fileUrlsEntity.fileType = "1";
                        fileUrlsEntity.fileUrl = "" + foodSaveMaps.get(i).get("fileUrl");
                        fileUrlsEntity.duration = foodSaveMaps.get(i).get("duration") + "";
                    }
                }
            }
            // An existing recording is loaded for playback with auto-start off; with none,
            // recording starts at once from an empty path and duration "0".
            if (fileUrlsEntity != null) {
                recordAudioDialog.setIsAutoRecord(false);
                recordAudioDialog.initUrlPath(fileUrlsEntity.fileUrl, fileUrlsEntity.duration);
            } else {
                recordAudioDialog.setIsAutoRecord(true);

                recordAudioDialog.initUrlPath("", "0");
            }
            recordAudioDialog.setMentionText("");
            // The button reads "save" in save mode and "send" in send mode.
            recordAudioDialog.setSendText(recordAudioSave ? "保 存" : "发 送");
            recordAudioDialog.setRecordMessage("语音录制中...");//“录音中”
            recordAudioDialog.setmEditLength(30);
            // 1800000 ms is 30 minutes.
            recordAudioDialog.setMaxTime(1800000);   //录制语音的最大时长
            recordAudioDialog.setEditDescEnable(false);//录制结果是否展示编辑框！
            recordAudioDialog.setDelListener(new RecordAudioDialogFragment.DelListener() {
                @Override
                public void delFile() {
                    // Deleting the recording drops every audio entry; in save mode the compose
                    // dialog reopens so the user can continue.
                    delAudioForMap();
                    //等待语音再输入到文字框
                    if (recordAudioSave)
                        showCreateInputDialog();
                }
            });
            recordAudioDialog.show(getFragmentManager(), "audioDialog");
        }
    }

    private void delAudioForMap() {
        if (foodSaveMaps != null) {
            // Walks backwards so each removal leaves the indices still to be visited unchanged.
            for (int i = foodSaveMaps.size() - 1; i > -1; i--) {
                boolean isAudio = StringUtils.equals("1", foodSaveMaps.get(i).get("fileType") + "");
                if (isAudio) {
                    foodSaveMaps.remove(i);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        getActivity();
        if (resultCode == Activity.RESULT_OK) { // 处理成功结果
            if (requestCode == INTENT_SELECT_IMG) {
                // A new picker result replaces the image entries wholesale while keeping the audio
                // entry.
                mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(intent);
                //清除图片相关的，保留语音的！
                if (foodSaveMaps != null) {
                    for (int i = foodSaveMaps.size() - 1; i > -1; i--) {
                        boolean isImage = StringUtils.equals("0", foodSaveMaps.get(i).get("fileType") + "");
                        if (isImage) {
                            foodSaveMaps.remove(i);
                        }
                    }
                }
                for (int i = 0; i < mMediaSelectedList.size(); i++) {
                    MyLog.i("testPic", "mediaItem:" + mMediaSelectedList.get(i).toString());
                    // Uses the cropped path when the item was cropped, otherwise the original
                    // path.
                    String url = mMediaSelectedList.get(i).getUriCropped() == null ? mMediaSelectedList.get(i).getPathOrigin(getContext()) : mMediaSelectedList.get(i).getPathCropped(getContext());
                    Map map = new ArrayMap();
                    map.put("fileUrl", url);
                    map.put("fileType", "0");
                    // Sequence is the item's position in the picker result, starting at 0.
                    map.put("sequence", i + "");
                    if (foodSaveMaps == null) {
                        foodSaveMaps = new ArrayList<>();
                    }
                    foodSaveMaps.add(map);
                }
                showCreateInputDialog();
            }

        } else if (resultCode == 1) {
            // resultCode 1 comes back from the picker without RESULT_OK. If the intent still holds
            // a non-empty selection, the stored images are left as they are; otherwise all image
            // entries are dropped. Both paths reopen the compose dialog.
            if (requestCode == INTENT_SELECT_IMG) {
                if (intent != null && MediaPickerActivity.getMediaItemSelected(intent) != null &&
                        MediaPickerActivity.getMediaItemSelected(intent).size() != 0) {
                    showCreateInputDialog();
                } else {
                    if (foodSaveMaps != null) {
                        for (int i = foodSaveMaps.size() - 1; i > -1; i--) {
                            boolean isImage = StringUtils.equals("0", foodSaveMaps.get(i).get("fileType") + "");
                            if (isImage) {
                                foodSaveMaps.remove(i);
                            }
                        }
                    }
                    showCreateInputDialog();
                }
            }
        }
    }


    @Override
    public void onRecordDismiss() {

    }

    @Override
    public void onRecordComplete(String localUrl, String audioTime, String filePath) {
        // The recorder passes the file path, which is stored; localUrl is not used here.
        sendAudio(audioTime, filePath);
        recordAudioDialog.dismiss();
    }

    /**
     * Replaces any earlier audio with this recording, so at most one audio entry exists. audioTime
     * is kept as the duration, and sequence is fixed at "0".
     */
    private void sendAudio(String audioTime, String fileUrl) {
        if (foodSaveMaps == null) {
            foodSaveMaps = new ArrayList<>();
        } else {
            delAudioForMap();

        }
        Map fileMap = new ArrayMap();
        fileMap.put("fileUrl", fileUrl);
        fileMap.put("fileType", "1");
        fileMap.put("sequence", "0");
        fileMap.put("duration", audioTime);
        foodSaveMaps.add(fileMap);
        // Save mode hands control back to the compose dialog; send mode posts at once with empty
        // text.
        if (recordAudioSave)
            showCreateInputDialog();
        else {
            sendSuggest("", null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case RequestCode_AudioAndFile:
                // When all permissions were granted, the recorder reopens in the mode stored by
                // the earlier recordAudio call; a denial does nothing further.
                if (PremissionNewUtils.onRequestPermissionsResult(permissions, grantResults)) {
                    recordAudio(recordAudioSave);
                }
                break;
        }

    }
}
