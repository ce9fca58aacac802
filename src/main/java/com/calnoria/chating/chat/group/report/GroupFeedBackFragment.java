/*
 * Hosts the feedback list for one target and collects a new feedback post through an input dialog,
 * an image picker and a voice recording dialog. Pending attachments live in foodSaveMaps as string
 * maps: fileType "0" is an image, "1" is a voice clip, and each map also holds fileUrl, duration
 * and sequence. The draft text stays in editTextString and the GIF choice in gifs, so each
 * reopened dialog shows the same draft. On submit, the attachments are given remote keys and
 * uploaded one after another through OSSUpLoadUtils. The post then goes to the feedback endpoint,
 * and on success all drafts are cleared and the list is reloaded. recordAudioSave picks whether a
 * finished recording goes back into the draft or is posted at once.
 */
package com.calnoria.chating.chat.group.report;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;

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

public class GroupFeedBackFragment extends BaseFragment implements RecordAudioDialogFragment.RecordStateListener {

    /**
     * Passed to the picker as the largest number of items that can be selected.
     */
    private final int MaxSize = 9;
    private final int INTENT_SELECT_IMG = 257; // 选择图片
    private final int RequestCode_take = 0x102; // 拍照
    private final int RequestCode_AudioAndFile = 207; // 录音权限
    /**
     * Checked together before any recording starts. If any is missing, all three are requested
     * under RequestCode_AudioAndFile.
     */
    private final String[] NeedCheck_PERMISSIONS = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    ArrayList<MediaItem> mMediaSelectedList;

    private String targetId;

    /**
     * Kept so recording can stop the list's voice playback and a successful post can reload the
     * list.
     */
    GroupFeedBackListFragment  suggestFragment ;
    private RecordAudioDialogFragment recordAudioDialog;
    private int type;

    /**
     * Leaves targetId null and type 0, and these are what initView hands to the list fragment.
     */
    public GroupFeedBackFragment() {
    }

    /**
     * The target id and type are only stored here. initView forwards them to
     * GroupFeedBackListFragment.getInstance.
     */
    public GroupFeedBackFragment(String targetId, int type){
        this.targetId = targetId;
        this.type = type;
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_group_feedback ;
    }

    @Override
    protected void initView() {
        // Creates the list once per view setup and keeps the reference in suggestFragment at the
        // same moment.
        addMyFragment(R.id.fl_contain,suggestFragment = GroupFeedBackListFragment.getInstance(targetId,type));
    }




    @Override
    protected void initListener() {

    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected void getData() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    /**
     * Uses the child fragment manager, so the added fragment lives inside this fragment's layout
     * and lifecycle.
     */
    public void addMyFragment(int containId, Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(containId, fragment);
        transaction.commit();
    }


    @OnClick({R.id.tv_input,R.id.img_switch_audio})
    void itemClick(View view){

        switch (view.getId()){
            case R.id.img_switch_audio:
                recordAudio(false);
                break;
            case R.id.tv_input:
                showCreateInputDialog();
                break;
        }
    }


    ArrayList<String> gifs ;
    /**
     * Rebuilds the dialog's attachment preview from foodSaveMaps each time it opens. A voice entry
     * becomes itemVoice, and if several exist the last one wins. All other entries are collected
     * as images with fileType "0". items stays null when there is no image.
     */
    private void showCreateInputDialog() {
        ArrayList<FileUrlsEntity> items = null;
        FileUrlsEntity itemVoice = null;
        // 图片，语音
        if (foodSaveMaps != null && foodSaveMaps.size() > 0) {
            for (int i = 0; i < foodSaveMaps.size(); i++) {
                if (StringUtils.equals("1", foodSaveMaps.get(i).get("fileType") + "")) {
                    itemVoice = new FileUrlsEntity();
                    itemVoice.fileType = "1";
                    itemVoice.fileUrl = foodSaveMaps.get(i).get("fileUrl") + "";
                    itemVoice.duration = foodSaveMaps.get(i).get("duration") + "";
                } else {
                    if (items == null) items = new ArrayList<>();

                    FileUrlsEntity item = new FileUrlsEntity();
                    item.fileUrl = foodSaveMaps.get(i).get("fileUrl") + "";
                    item.fileType = "0";
                    items.add(item);
                }
            }
        }

        InputTextAndAudioDialog dialog = InputTextAndAudioDialog.getInstance("请输入", items, itemVoice, editTextString, gifs);
        dialog.setOnItemSelectListener(new InputTextAndAudioDialog.OnSelectListener() {
            @Override
            public void onSelect(int which, String string, String emojiUrl, ArrayList<String> gifs) {

                // Stored before any branch runs, so sendMsgOver always sees the latest GIF choice.
                GroupFeedBackFragment.this.gifs = gifs;

                if (which == commit) {

                    // The typed text goes straight to submission. editTextString is cleared only
                    // when the post succeeds.
                    sendSuggest(string, null);

                } else if (which == selectAudio) {

                    // Saves the draft so it can be shown again when the dialog reopens after
                    // recording.
                    editTextString = string;

                    recordAudio(true);

                } else if (which == selectImg) {

                    // Saves the draft so it can be shown again when the dialog reopens from
                    // onActivityResult.
                    editTextString = string;

                    selectImage();

                } else if (which == selectEmoj) {

                    sendEmojiMsg(string, emojiUrl);

                } else if (which == -1) {
                    // Only saves the draft text and takes no other action.
                    editTextString = string;
                }
            }
        });

        dialog.show(getFragmentManager(), "textandimg");

    }

    String editTextString;

    /**
     * Posts at once with no upload step. The emoji URL is sent as an image-type fileUrl, and msg
     * is left out when the text is empty. It shares callback, so success clears the drafts as
     * well.
     */
    private void sendEmojiMsg(String string, String emojiUrl) {
        ArrayMap<String, String> map = new ArrayMap<>();
        if (!StringUtils.isEmpty(string)) {
            map.put("msg", string);
        }
        map.put("userId", SPManager.getCurrentUserId(getContext()));
        map.put("fileType", "0");
        map.put("fileUrl", emojiUrl);

        Utils.GetDefaultMapJsonRequest(map, "/third-party/config/feedback/add", callback);
    }


    List<Map> foodSaveMaps;

    private void selectImage() {
        // Picks one image at a time, with the camera disabled.
        MediaOptions.Builder builder =  new MediaOptions.Builder().canSelectMulti(false);
        int maxSelectable = MaxSize;
        builder.setMaxSelectItem(maxSelectable)
                .selectMode(0)
                .setCanGoCamera(false);
        // The previous selection is passed back only while attachments are pending. After a
        // successful post foodSaveMaps is empty, so the picker starts fresh.
        if (foodSaveMaps != null && foodSaveMaps.size() > 0) {
            builder.setMediaListSelected(mMediaSelectedList);
        }
        MediaOptions option = builder.build();
        Intent intent = MediaPickerActivity.getCallingIntent(getActivity(), option);
        startActivityForResult(intent, INTENT_SELECT_IMG);
    }



    boolean recordAudioSave = true;
    /**
     * The mode is stored before the permission check. The grant path in onRequestPermissionsResult
     * re-enters with recordAudioSave, so the choice survives the permission prompt.
     */
    private void recordAudio(boolean save) {
        recordAudioSave = save;
        if (PremissionNewUtils.permissionCheck(getActivity(), NeedCheck_PERMISSIONS)) {
            recordAudioStart();
        } else {
            startAudioPower();
        }
    }

    private void startAudioPower() {
        PremissionNewUtils.getPermissinoPower(getActivity(), NeedCheck_PERMISSIONS, RequestCode_AudioAndFile);
    }

    private void recordAudioStart() {
        // Stops playback in the list before the recorder opens.
        if(suggestFragment != null)
            suggestFragment.stopVoice();
        // Created lazily once, with this fragment as the record-state listener that receives
        // onRecordComplete.
        if (recordAudioDialog == null)
            recordAudioDialog = RecordAudioDialogFragment.getPartnerInstance(this);

        // A second trigger while the dialog is showing closes it instead of stacking another one.
        if (recordAudioDialog.isAdded()) {
            recordAudioDialog.dismiss();
        } else {

            FileUrlsEntity itemVoice = null;
            if (foodSaveMaps != null && foodSaveMaps.size() > 0) {
                for (int i = 0; i < foodSaveMaps.size(); i++) {
                    if (StringUtils.equals("1", foodSaveMaps.get(i).get("fileType") + "")) {
                        itemVoice = new FileUrlsEntity();
                        itemVoice.fileType = "1";

                        itemVoice.fileUrl = foodSaveMaps.get(i).get("fileUrl") + "";

                        itemVoice.duration = foodSaveMaps.get(i).get("duration") + "";

                    }
                }
            }
            // With an existing voice clip, the dialog opens on that file without auto-recording.
            // Otherwise it starts recording at once, with an empty path and "0" duration.
            if (null != itemVoice && itemVoice != null) {
                recordAudioDialog.setIsAutoRecord(false);
                recordAudioDialog.initUrlPath(itemVoice.fileUrl,itemVoice.duration);
            } else {
                recordAudioDialog.setIsAutoRecord(true);
                recordAudioDialog.initUrlPath("","0");
            }
            recordAudioDialog.setMentionText("");
            // The button reads save in draft mode and publish in direct-post mode.
            recordAudioDialog.setSendText(recordAudioSave ? "保 存" : "发布");
            recordAudioDialog.setRecordMessage("语音录制中 ");
            recordAudioDialog.setmEditLength(30);
            recordAudioDialog.setMaxTime(1800000);
            recordAudioDialog.setEditDescEnable(false);
            // Deleting the clip removes it from the draft. In save mode the input dialog then
            // reopens so editing can continue.
            recordAudioDialog.setDelListener(new RecordAudioDialogFragment.DelListener() {
                @Override
                public void delFile() {
                    delAudioForMap();
                    if (recordAudioSave)
                        showCreateInputDialog();
                }
            });

            recordAudioDialog.show(getFragmentManager(), "audioDialog");

        }
    }

    /**
     * Walks backwards so that each removal shifts only entries already visited. For example, with
     * voice clips at 1 and 2, index 2 is removed first and index 1 is still valid.
     */
    private void delAudioForMap() {
        if (foodSaveMaps != null) {
            for (int i = foodSaveMaps.size() - 1; i > -1; i--) {
                if (StringUtils.equals("1", foodSaveMaps.get(i).get("fileType") + "")) {
                    foodSaveMaps.remove(i);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                //从相册返回的数据

                case INTENT_SELECT_IMG:

                    // Replaces all image entries with the new selection while voice entries stay,
                    // so images and a clip can coexist.
                    mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);

                    if (foodSaveMaps != null) {
                        for (int i = foodSaveMaps.size() - 1; i > -1; i--) {
                            if (StringUtils.equals("0", foodSaveMaps.get(i).get("fileType") + "")) {
                                foodSaveMaps.remove(i);
                            }
                        }
                    }
                    for (int i = 0; i < mMediaSelectedList.size(); i++) {

                        MediaItem mediaItem = mMediaSelectedList.get(i);
                        MyLog.i("testPic", "mediaItem:" + mediaItem.toString());
                        // Uses the cropped path when a crop exists and the original path
                        // otherwise.
                        String mediapath = (mediaItem.getUriCropped() == null) ? mediaItem.getPathOrigin(getContext()) : mediaItem.getPathCropped(getContext());

                        ArrayMap<String, String> itemMap = new ArrayMap<>();
                        itemMap.put("fileUrl", mediapath);
                        itemMap.put("fileType", "0");
                        itemMap.put("sequence", i + "");
                        if (foodSaveMaps == null) {
                            foodSaveMaps = new ArrayList<>();
                        }
                        foodSaveMaps.add(itemMap);
                    }


                    //从选择界面跳转到此后也要重新编辑
                    showCreateInputDialog();
                    break;


            }
        } else if (resultCode == Activity.RESULT_FIRST_USER) {


            // Here the picker returned with a user-defined result. An empty or missing selection
            // drops every pending image, and the dialog reopens either way. Other result codes,
            // such as a cancel, do not reopen the dialog.
            if (requestCode == INTENT_SELECT_IMG) {

                if (data == null || MediaPickerActivity.getMediaItemSelected(data) == null || MediaPickerActivity.getMediaItemSelected(data).size() == 0) {
                    if (foodSaveMaps != null) {
                        for (int i = foodSaveMaps.size() - 1; i > -1; i--) {
                            if (StringUtils.equals("0", foodSaveMaps.get(i).get("fileType") + "")) {
                                foodSaveMaps.remove(i);
                            }
                        }
                    }
                }
                showCreateInputDialog();
            }

        }

    }


    int currentUpSize;
    OSSUpLoadUtils ossUpLoadUtils;


    /**
     * Runs as a sequential chain: each successful upload increments currentUpSize and calls this
     * method again. When the index reaches the attachment count, the post is sent. sendSuggest
     * must have set currentUpSize to 0 and written the remote keys first.
     */
    public void upLoadNext(final String string, final int currentUp) {

        //上传完毕
        if (currentUp == foodSaveMaps.size()) {
            sendMsgOver(string);
        }else{
            if (ossUpLoadUtils == null) ossUpLoadUtils = OSSUpLoadUtils.getInstance();
            // fileUrl now holds the remote object key and localFileUrl holds the source path on
            // the device.
            ossUpLoadUtils.asynPutObject(getActivity(), foodSaveMaps.get(currentUpSize).get("fileUrl") + "",
                    foodSaveMaps.get(currentUpSize).get("localFileUrl") + "", new OSSUpLoadUtils.OnLoadingListener() {
                        @Override
                        public void onSuccess(final String url) {
                            MyLog.i("test", "over:https://res.cdn.example/" + url);
                            currentUpSize++;
                            upLoadNext(string, currentUpSize);
                        }

                        @Override
                        public void onProgress(float progress) {
                        }

                        @Override
                        public void onFail(PutObjectRequest put) {
                            // Hands the failed request back with the same listener, so a later
                            // success still moves the chain forward.
                            ossUpLoadUtils.reUpLoadingFile(put, this);
                            MyLog.e("test", "上传失败，正重新上传");
                        }
                    });
        }

    }



    /**
     * Shows the loading dialog before either path. The callback hides it again.
     */
    private void sendSuggest(String string, List<String> audio) {
        showLoadingDialog("提交中...");
        if (foodSaveMaps != null && foodSaveMaps.size() > 0) {

            if (foodSaveMaps != null) {
                for (int i = 0; i < foodSaveMaps.size(); i++) {


                    // Each key takes the user id, the current millis and the index. For example,
                    // user 42 at 1000 ms gives image 1 the key "issue/pic/42/user_1000_1.png", and
                    // a voice entry ends in ".aac".
                    String fileUrl = "issue/pic/" + SPManager.getCurrentUserId(getContext()) + "/" + "user" + "_" + new Date().getTime();
                    boolean isVoice = StringUtils.equals("1", foodSaveMaps.get(i).get("fileType") + "");

                    fileUrl = fileUrl + "_" + i + (isVoice ? ".aac" : ".png");

                    // The local path is copied only the first time. If the user submits again
                    // after a failure, fileUrl already holds a key, and the saved localFileUrl
                    // keeps the real source path.
                    if (foodSaveMaps.get(i).get("localFileUrl") == null)
                        foodSaveMaps.get(i).put("localFileUrl", foodSaveMaps.get(i).get("fileUrl"));
                    foodSaveMaps.get(i).put("fileUrl", fileUrl);

                }
            }

            currentUpSize = 0;
            upLoadNext(string, 0);
        } else {

            sendMsgOver(string);
        }
    }


    /**
     * Builds the post from text, user id and at most one file. The GIF is written first, and a
     * pending attachment then overwrites fileType and fileUrl. Only entry 0 of foodSaveMaps is
     * sent, with duration added when it is voice.
     */
    private void sendMsgOver(String string) {

        ArrayMap<String, String> map = new ArrayMap<>();
        if (!StringUtils.isEmpty(string)) {
            map.put("msg", string);
        }
        map.put("userId", SPManager.getCurrentUserId(getContext()));

        if (gifs != null && gifs.size() > 0) {
            map.put("fileType", "0");
            map.put("fileUrl", ApiPaths.host("https://res.cdn.example/")+gifs.get(0));
        }
        if (foodSaveMaps != null && foodSaveMaps.size() > 0) {

            if (StringUtils.equals("1", foodSaveMaps.get(0).get("fileType") + "")) {
                map.put("duration", foodSaveMaps.get(0).get("duration") + "");
            }

            map.put("fileType", foodSaveMaps.get(0).get("fileType")+"");
            map.put("fileUrl", ApiPaths.host("https://res.cdn.example/") + foodSaveMaps.get(0).get("fileUrl") + "");
        }
        Utils.GetDefaultMapJsonRequest(map, "/third-party/config/feedback/add", callback);
    }


    ResultCallback<String> callback = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            hindLoadingDialog();
            // The toast is shown only while the view is still active. The loading dialog is hidden
            // in both cases.
            if (thisViewActive()) showToastMessage("提交失败，请重试");
        }

        @Override
        public void onResponse(String response) {
            MyLog.i("test", "response:" + response);
            if (!thisViewActive()) return;
            RestObjectModel model = Utils.getRestObjectFromString(response);

            hindLoadingDialog();
            // State 0 is treated as success. All draft state is cleared so the next dialog opens
            // empty, and the list reloads to show the new entry.
            if (model.getState() == 0) {

                editTextString = "";

                if (foodSaveMaps != null)
                    foodSaveMaps.clear();
                if (mMediaSelectedList != null)
                    mMediaSelectedList.clear();
                if (gifs != null)
                    gifs.clear();

                if(suggestFragment != null)suggestFragment.reloadData();

            } else {
                // Otherwise the server's message is shown and the drafts are kept for another try.
                showToastMessage("" + model.getMessage());
            }
        }
    };


    @Override
    public void onRecordComplete(String filePath, String audioTime,String mDestPath) {
        // The recorded output is taken from mDestPath. The dialog is dismissed after the clip has
        // been handed on.
        sendAudio(audioTime, mDestPath);

        recordAudioDialog.dismiss();

    }

    /**
     * Any earlier voice entry is dropped first, so this path keeps at most one clip. In save mode
     * the input dialog reopens. In publish mode the post goes out at once with empty text, and any
     * pending images are uploaded along with the clip.
     */
    private void sendAudio(String audioTime, String mDestPath) {

        if (foodSaveMaps == null)
            foodSaveMaps = new ArrayList<>();
        else
            delAudioForMap();
        ArrayMap<String, String> itemMap = new ArrayMap<>();
        itemMap.put("fileUrl", mDestPath);
        itemMap.put("fileType", "1");
        itemMap.put("sequence", "0");
        itemMap.put("duration", audioTime);
        foodSaveMaps.add(itemMap);
        if (recordAudioSave)
            showCreateInputDialog();
        else
            sendSuggest("",null);
    }

    @Override
    public void onRecordDismiss() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant of the recording request retries recordAudio, using the mode saved before
        // the prompt.
        if (requestCode == RequestCode_AudioAndFile && PremissionNewUtils.onRequestPermissionsResult(permissions, grantResults)) {
            recordAudio(recordAudioSave);

        }
    }

    private void goCameraSelect() {

    }

}
