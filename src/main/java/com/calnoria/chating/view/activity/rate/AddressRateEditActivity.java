/*
 * The activity lets a user draft a rate suggestion for one entity and post it. A draft is made of
 * text, images from a media picker, at most one recorded audio clip and gifs. The text, gifs and
 * attachment maps are held in fields, so the input dialog, the picker and the recorder can each be
 * left and reopened without losing the draft. On commit, sendSuggest gives each attachment a
 * remote key and upLoadNext uploads the attachments one after another. sendMsgOver then posts
 * everything to "/user/addUserRateSuggest", and callback clears the draft when the server reports
 * success.
 */
package com.calnoria.chating.view.activity.rate;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaOptions;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.publish.MyAddress;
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

public class AddressRateEditActivity extends BaseActivity implements RecordAudioDialogFragment.RecordStateListener {
    @BindView(R.id.top_title)
    TextView      topTitle;
    @BindView(R.id.tv_save)
    TextView      tvSave;

    /**
     * Read from the "userId" extra. It is passed to the suggest fragment and sent as "targetId".
     */
    String entityId;
    String entityType;

    /**
     * Draft attachments as raw maps with the keys fileUrl, fileType, sequence and optionally
     * duration and localFileUrl. fileType "2" marks audio and "0" marks an image. It is null until
     * the first attachment is added.
     */
    List<Map> foodSaveMaps;
    OSSUpLoadUtils ossUpLoadUtils;
    /**
     * Index of the attachment being uploaded. sendSuggest resets it to 0 and each successful
     * upload moves it up by one.
     */
    int            currentUpSize;

    private       RecordAudioDialogFragment recordAudioDialog;
    RateAddressSuggestFragment suggestFragment;

    /**
     * Passed to the media picker as the maximum number of selectable items.
     */
    private final  int            MaxSize         = 9;
    private final  int            INTENT_SELECT_IMG     = 257;
    private final  int            RequestCode_take     = 258;
    private final int RequestCode_AudioAndFile = 207;
    /**
     * Checked together before recording starts. If any is missing, they are requested with
     * RequestCode_AudioAndFile.
     */
    private final String[] NeedCheck_PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * The last selection returned by the picker, handed back so the picker opens with it
     * preselected.
     */
    ArrayList<MediaItem> mMediaSelectedList;
    /**
     * Text typed in the input dialog, kept so the dialog shows it again after the picker or
     * recorder returns.
     */
    String editTextString;
    ArrayList<String> gifs;
    MyAddress rateAddress;

    /**
     * Puts the address in a bundle and the id under the key "userId", which is the key initIntent
     * reads back.
     */
    public static Intent getCallingIntent(Context context, String entityId, String entityType, MyAddress address) {
        Intent intent = new Intent(context, AddressRateEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("address", address);
        intent.putExtras(bundle);
        intent.putExtra("userId", entityId);
        intent.putExtra("entityType", entityType);
        return intent;
    }

    @Override
    protected int getContentViewID() {
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_eidt_rate;
    }

    @Override
    protected void initIntent() {
        entityId = getIntent().getStringExtra("userId");
        entityType = getIntent().getStringExtra("entityType");
        // getExtras() is non-null only when the intent carries extras, as one built by
        // getCallingIntent always does.
        rateAddress = (MyAddress) getIntent().getExtras().getSerializable("address");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        topTitle.setText("品牌点评建议");
        tvSave.setText("");
        // The fragment reference is kept so callback can call reloadData after a successful post.
        addMyFragment(R.id.fl_contain, suggestFragment = RateAddressSuggestFragment.getInstance(entityId, 0, ""));
    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @OnClick({R.id.img_switch_audio, R.id.tv_input, R.id.top_plane})
    void itemClick(View view) {
        switch (view.getId()) {
            case R.id.top_plane:
                onBackPressed();
                break;
            case R.id.img_switch_audio:
                // The toolbar button opens the recorder in send mode, so finishing a recording
                // submits it at once instead of returning to the input dialog.
                recordAudio(false);
                break;
            case R.id.tv_input:
                showCreateInputDialog();
                break;
        }
    }

    /**
     * Rebuilds the dialog's attachments from foodSaveMaps each time. Each fileType "2" entry
     * overwrites audioMap, so the last audio wins, and every other entry becomes an image with
     * fileType "0". For example, [image, audio, image] gives two images and the audio from index
     * 1.
     */
    private void showCreateInputDialog() {
        FileUrlsEntity audioMap = null;
        ArrayList<FileUrlsEntity> fileUrlsList = null;
        if (foodSaveMaps != null && foodSaveMaps.size() > 0) {
            for (int i = 0; i < foodSaveMaps.size(); i++) {
                // Adding "" turns a missing fileType into "null", which sends that entry down the
                // image branch.
                if (StringUtils.equals("2", foodSaveMaps.get(i).get("fileType") + "")) {
                    audioMap = new FileUrlsEntity();
                    audioMap.fileType = "2";
                    audioMap.fileUrl = foodSaveMaps.get(i).get("fileUrl") + "";
                    audioMap.duration = foodSaveMaps.get(i).get("duration") + "";
                }
                else {
                    if (fileUrlsList == null)
                        fileUrlsList = new ArrayList<>();
                    FileUrlsEntity fileUrlsEntity = new FileUrlsEntity();
                    fileUrlsEntity.fileUrl = foodSaveMaps.get(i).get("fileUrl") + "";
                    fileUrlsEntity.fileType = "0";
                    fileUrlsList.add(fileUrlsEntity);

                }

            }
        }
        // Passing the saved text and gifs restores the draft when the dialog is shown again.
        final InputTextAndAudioDialog inputTextAndAudioDialog = InputTextAndAudioDialog.getInstance("请输入", fileUrlsList, audioMap, editTextString, gifs);
        inputTextAndAudioDialog.setOnItemSelectListener(new InputTextAndAudioDialog.OnSelectListener() {
            @Override
            public void onSelect(int index, String string, ArrayList<String> gifs) {
                // The gifs are replaced on every selection, including a plain dismissal, so the
                // last dialog state is always what gets posted.
                AddressRateEditActivity.this.gifs = gifs;
                if (index == commit) {
                    // Only the text is passed here. The attachments come from foodSaveMaps inside
                    // sendSuggest.
                    sendSuggest(string, null);
                }
                else if (index == selectAudio) {
                    // The text is stored before leaving, because the picker or recorder reopens
                    // this dialog afterwards through showCreateInputDialog.
                    editTextString = string;
                    recordAudio(true);

                }
                else if (index == selectImg) {
                    editTextString = string;
                    selectImage();
                }
                else if (index == -1) {
                    editTextString = string;

                }
            }
        });
        inputTextAndAudioDialog.show(getSupportFragmentManager(), "textandimg");
    }

    private void selectImage() {
        // Mode 0 with no camera, at most MaxSize items. The previous selection is preselected only
        // when the draft already has attachments.
        MediaOptions.Builder builder = new MediaOptions.Builder().canSelectMulti(false);
        int selectedMode = 0;
        builder.setMaxSelectItem(MaxSize).selectMode(selectedMode).setCanGoCamera(false);
        if (foodSaveMaps != null && foodSaveMaps.size() > 0) {
            builder.setMediaListSelected(mMediaSelectedList);
        }
        MediaOptions option = builder.build();
        Intent intent = MediaPickerActivity.getCallingIntent(AddressRateEditActivity.this, option);
        startActivityForResult(intent, INTENT_SELECT_IMG);
    }

    @Override
    protected void getData() {
    }

    /**
     * True means a finished recording is saved into the draft and the input dialog reopens; false
     * means it is submitted immediately. The flag is kept as a field so onRequestPermissionsResult
     * can retry in the same mode.
     */
    boolean recordAudioSave= true;
    private void recordAudio(boolean isSave) {
        recordAudioSave = isSave;
        if (PremissionNewUtils.permissionCheck(this, NeedCheck_PERMISSIONS)) {
            recordAudioStart();
        }
        else {
            // Once the request returns, onRequestPermissionsResult calls recordAudio again.
            startAudioPower();
        }

    }

    private void startAudioPower() {
        PremissionNewUtils.getPermissinoPower(this, NeedCheck_PERMISSIONS, RequestCode_AudioAndFile);
    }

    /**
     * The dialog is created once and reused. Calling this while it is already added dismisses it
     * instead of showing it, so the same call toggles it.
     */
    private void recordAudioStart() {
        if (recordAudioDialog == null) {
            recordAudioDialog = RecordAudioDialogFragment.getPartnerInstance(this);
        }
        if (recordAudioDialog.isAdded()) {
            recordAudioDialog.dismiss();
        }
        else {
            FileUrlsEntity fileUrlsEntity = null;
            // The recorder is seeded with the last audio entry in the draft. If no audio entry
            // exists, it starts recording automatically with an empty path and duration "0".
            if (foodSaveMaps != null && foodSaveMaps.size() > 0) {
                for (int i = 0; i < foodSaveMaps.size(); i++) {
                    if (StringUtils.equals("2", foodSaveMaps.get(i).get("fileType") + "")) {
                        fileUrlsEntity = new FileUrlsEntity();
                        fileUrlsEntity.fileType = "2";
                        fileUrlsEntity.fileUrl = foodSaveMaps.get(i).get("fileUrl") + "";
                        fileUrlsEntity.duration = foodSaveMaps.get(i).get("duration") + "";
                    }
                }
            }
            if (fileUrlsEntity != null) {
                recordAudioDialog.setIsAutoRecord(false);
                recordAudioDialog.initUrlPath(fileUrlsEntity.fileUrl, fileUrlsEntity.duration);
            }
            else {
                recordAudioDialog.setIsAutoRecord(true);
                recordAudioDialog.initUrlPath("", "0");
            }
            recordAudioDialog.setMentionText("");
            // The button label follows the save or send mode chosen in recordAudio.
            recordAudioDialog.setSendText(recordAudioSave?"保 存":"发 送");
            recordAudioDialog.setRecordMessage("语音录制中...");
            recordAudioDialog.setmEditLength(30);
            // 30 * 60 * 1000 = 1,800,000 ms, which is thirty minutes.
            recordAudioDialog.setMaxTime(30 * 60 * 1000);
            recordAudioDialog.setEditDescEnable(false);
            // Deleting the clip also removes it from the draft. In save mode the input dialog is
            // reopened so the user returns to editing.
            recordAudioDialog.setDelListener(new RecordAudioDialogFragment.DelListener() {
                @Override
                public void delFile() {
                    delAudioForMap();
                    if (recordAudioSave) {
                        showCreateInputDialog();

                    }
                }
            });
            recordAudioDialog.show(getSupportFragmentManager(), "audioDialog");
        }
    }

    /**
     * Removes every audio entry. The loop walks backwards so each removal does not shift an entry
     * that is still to be checked; for example, audio at indices 1 and 2 are removed as 2 and then
     * 1.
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
    protected void unBindListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case INTENT_SELECT_IMG:
                    // A picker result replaces all image entries and leaves audio entries
                    // untouched. Old fileType "0" entries are removed first, then one entry is
                    // added per selected item.
                    mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
                    if (foodSaveMaps != null)
                        for (int i = foodSaveMaps.size() - 1; i > -1; i--) {
                            if (StringUtils.equals("0", foodSaveMaps.get(i).get("fileType") + "")) {
                                foodSaveMaps.remove(i);
                            }
                        }

                    for (int j = 0; j < mMediaSelectedList.size(); j++) {
                        MyLog.i("testPic", "mediaItem:" + mMediaSelectedList.get(j).toString());
                        String dataPath;
                        // The cropped path is used when the item has a crop URI, and the original
                        // path otherwise.
                        if (mMediaSelectedList.get(j).getUriCropped() == null) {
                            dataPath = mMediaSelectedList.get(j).getPathOrigin(this);
                        }
                        else {
                            dataPath = mMediaSelectedList.get(j).getPathCropped(this);
                        }
                        Map map = new ArrayMap();
                        map.put("fileUrl", dataPath);
                        map.put("fileType", "0");
                        // The sequence is the item's position in the picker selection, counting
                        // from 0.
                        map.put("sequence", j + "");
                        if (foodSaveMaps == null)
                            foodSaveMaps = new ArrayList<>();
                        foodSaveMaps.add(map);
                    }
                    showCreateInputDialog();
                    break;
            }
        }
        else if (resultCode == 1) {
            if (requestCode == INTENT_SELECT_IMG) {
                if (data == null || MediaPickerActivity.getMediaItemSelected(data) == null || MediaPickerActivity.getMediaItemSelected(data).size() == 0) {
                    if (foodSaveMaps != null)
                        for (int i = foodSaveMaps.size() - 1; i > -1; i--) {
                            if (StringUtils.equals("0", foodSaveMaps.get(i).get("fileType") + "")) {
                                foodSaveMaps.remove(i);
                            }
                        }
                    showCreateInputDialog();
                }
                else
                    showCreateInputDialog();
            }

        }

    }

    private void goCameraSelect() {

    }

    /**
     * Uploads attachments one at a time. Each success increments currentUpSize and calls this
     * method again, and once the index reaches the list size the post is sent. For example, with 2
     * entries: upload 0, then upload 1, then index 2 equals the size and sendMsgOver runs. The
     * entry is read at currentUpSize, which equals index on every call made here. A failed upload
     * is retried with the same listener, so the chain only continues on a later success.
     */
    public void upLoadNext(String replys,int index) {
        if (index == foodSaveMaps.size()) {
            sendMsgOver(replys, foodSaveMaps);
        }
        else {
            if(ossUpLoadUtils==null)
                ossUpLoadUtils=OSSUpLoadUtils.getInstance();
            ossUpLoadUtils.asynPutObject(AddressRateEditActivity.this, foodSaveMaps.get(currentUpSize).get("fileUrl") + "",
                    foodSaveMaps.get(currentUpSize).get("localFileUrl") + "", new OSSUpLoadUtils.OnLoadingListener() {
                        @Override
                        public void onSuccess(String objectKey) {
                            MyLog.i("test", "over:https://media-bucket.example/" + objectKey);
                            currentUpSize++;
                            upLoadNext(replys,currentUpSize);
                        }

                        @Override
                        public void onProgress(float progress) {

                        }

                        @Override
                        public void onFail(PutObjectRequest request) {
                            ossUpLoadUtils.reUpLoadingFile(request, this);
                            MyLog.e("test", "上传失败，正重新上传");
                        }
                    });
        }
    }

    /**
     * Gives every attachment a remote key of the form "issue/pic/<user id>/user_<millis>_<i>" plus
     * ".aac" for audio or ".png" otherwise. For example, an audio entry at index 1 ends in
     * "_1.aac". The index suffix keeps keys distinct even when several are built in the same
     * millisecond.
     */
    private void sendSuggest(String suggest, List<String> imgs) {
        // The loading dialog is hidden by callback.
        showLoadingDialog("提交中...");
        if (foodSaveMaps != null && foodSaveMaps.size() > 0) {
            if (foodSaveMaps != null) {
                for (int i = 0; i < foodSaveMaps.size(); i++) {
                    String loadpath = "issue/pic/" + SPManager.getCurrentUserId(this) + "/user_" + new Date().getTime();
                    boolean isAudio = StringUtils.equals("2", foodSaveMaps.get(i).get("fileType") + "");
                    loadpath = loadpath + "_" + i + (isAudio ? ".aac" : ".png");
                    // The local path is saved only when none is stored yet. On a repeated submit,
                    // fileUrl already holds the remote key, and this keeps the original local file
                    // as the upload source.
                    if (foodSaveMaps.get(i).get("localFileUrl") == null)
                        foodSaveMaps.get(i).put("localFileUrl", foodSaveMaps.get(i).get("fileUrl"));
                    foodSaveMaps.get(i).put("fileUrl", loadpath);

                }
            }
            currentUpSize = 0;
            upLoadNext(suggest,currentUpSize);
        }
        else {
            // With no attachments there is nothing to upload, so the request is posted directly.
            sendMsgOver(suggest, null);
        }
    }

    /**
     * Builds the request map; suggest and targetId are added only when non-empty.
     */
    private void sendMsgOver(String suggest, List<Map> fileverList) {
        Map<String, Object> params = new ArrayMap<>();
        if (!StringUtils.isEmpty(suggest)) {
            params.put("suggest", suggest);
        }
        if (!StringUtils.isEmpty(entityId)) {
            params.put("targetId", entityId);
        }
        // Gifs are appended after the uploaded entries, with sequences continuing from the list
        // size. For example, 2 entries and 3 gifs give "2", "3" and "4", because size + i is added
        // before being turned into a string. The gifs are added to a copy of fileverList, so
        // foodSaveMaps keeps only the drafted entries.
        if (this.gifs != null && this.gifs.size() > 0) {
            fileverList = fileverList == null ? new ArrayList<Map>() : new ArrayList<Map>(fileverList);
            int size = fileverList.size();
            for (int i = 0; i < this.gifs.size(); i++) {
                Map imgverifer = new ArrayMap();
                imgverifer.put("fileType", "0");
                imgverifer.put("fileUrl", this.gifs.get(i));
                imgverifer.put("sequence", size + i + "");
                fileverList.add(imgverifer);
            }
        }
        // The top-level fileType is copied from the first entry. For example, a draft whose first
        // entry is audio sends "2".
        if ((fileverList != null && fileverList.size() > 0)) {
            params.put("entityMediaFormList", fileverList);
            params.put("fileType", fileverList.get(0).get("fileType"));
            StringUtils.equals("" + fileverList.get(0).get("fileType"), "0");
        }

        // The request is sent asynchronously, and the result arrives in callback.
        Utils.GetDefaultMapJsonRequest(params, "/user/addUserRateSuggest", callback);

    }

    /**
     * Handles the post response. The loading dialog opened by sendSuggest is hidden on both error
     * and response.
     */
    ResultCallback<String> callback = new ResultCallback<String>() {

        @Override
        public void onError(Request request, Exception e) {
            hindLoadingDialog();
            showToastMessage("提交失败，请检查网络后重试");
        }

        @Override
        public void onResponse(String response) {
            MyLog.i("test", "response:" + response);
            // A response that arrives after the view is no longer active is ignored.
            if (!thisViewActive())
                return;
            RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
            hindLoadingDialog();
            // State 0 means success: the text, attachments, picker selection and gifs are all
            // cleared and the fragment reloads. On any other state the server message is shown and
            // the draft is kept, so the user can submit again.
            if (restObjectModel.getState() == 0) {
                showToastMessage("小厨代表品牌感谢您点评和建议，期待您再来品餐");
                editTextString = "";
                if (foodSaveMaps != null)
                    foodSaveMaps.clear();
                if (mMediaSelectedList != null)
                    mMediaSelectedList.clear();
                if (gifs != null)
                    gifs.clear();
                if (suggestFragment != null) {
                    suggestFragment.reloadData();
                }
            }
            else {
                showToastMessage(restObjectModel.getMessage() + "");

            }
        }
    };

    /**
     * Only the audio permission request is handled. When it is granted, recording restarts in the
     * mode remembered in recordAudioSave.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RequestCode_AudioAndFile) {
            if (PremissionNewUtils.onRequestPermissionsResult(permissions, grantResults)) {
                recordAudio(recordAudioSave);
            }
        }
    }


    /**
     * The clip is added to the draft before the recorder is dismissed.
     */
    @Override
    public void onRecordComplete(String text, String len, String path) {
        sendAudio(len, path);
        recordAudioDialog.dismiss();

    }

    /**
     * Replaces any earlier clip, so the draft holds at most one audio entry, with sequence "0" and
     * the recorded length as duration.
     */
    private void sendAudio(String len, String path) {
        if (foodSaveMaps == null)
            foodSaveMaps = new ArrayList<>();
        else
            delAudioForMap();

        Map map = new ArrayMap();
        map.put("fileUrl", path);
        map.put("fileType", "2");
        map.put("sequence", "0");
        map.put("duration", len);
        foodSaveMaps.add(map);
        if(recordAudioSave){
            showCreateInputDialog();
        }else{
            // In send mode the clip is posted with empty text, so sendMsgOver omits "suggest".
            sendSuggest("",null);
        }

    }

    @Override
    public void onRecordDismiss() {

    }

}
