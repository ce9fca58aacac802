package com.calnoria.chating.view.fragment.partner;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseLiveAliNewFragment;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaOptions;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.user.UserSimpleInfo;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.partner.RecordAudioDialogFragment;
import com.calnoria.chating.view.heartlayout.widget.HeartLayout;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.DiscussionAvatar.DiscussionAvatarView;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.RTCRoomSettingDialog;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.live.ILiveModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Group live room screen. The record-audio dialog reports back to it through RecordStateListener.
 */
public class GroupRtcRoomFragment extends BaseLiveAliNewFragment implements RecordAudioDialogFragment.RecordStateListener {
    @BindView(R.id.ll_topic)
    LinearLayout topicLayout;
    @BindView(R.id.flow_join_layout)
    DiscussionAvatarView avatarView;
    @BindView(R.id.flow_join_layout2)
    DiscussionAvatarView avatarView2;
    @BindView(R.id.tv_number_person)
    TextView numberText;
    @BindView(R.id.tv_number_person2)
    TextView numberText2;
    @BindView(R.id.tv_theme)
    TextView tvTheme;

    @BindView(R.id.heart_layout)
    HeartLayout heartLayout;
    List<String> animgUrls;
    int currentAnimationPosition;//当前动画位置
    private ILiveModel iLiveModel;
    CustomDialog customPayDialog;
    RTCRoomSettingDialog settingDialog;
    Map imgCatchKey;
    boolean isReasume;
    private List<String> personList;
    /**
     * 录音所需权限
     */
    private final String[] NeedCheck_PERMISSIONS;
    private RecordAudioDialogFragment recordAudioDialog;
    private boolean isNeedPay;
    boolean recordAudioSave;
    private boolean isMaster;
    List<Map> foodSaveMaps;


    /**
     * Fetches all room users, then up to 100 from page 1, refreshing the counts, avatars and heart
     * images. thisViewActive() is passed to the task as its liveness check.
     */
    public void getRoomUser() {
        getAllRoomUser();

        Map map2 = new ArrayMap();
        map2.put("pageNum", "1");
        map2.put("pageSize", "100");
        map2.put("roomId", liveRoom.id);

        Utils.GetDefaultMapJsonRequest(map2, "/other/live/roomUser/page", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getRoomUser", "response:" + response);

                MyAsyncTask.Builder<String, Void, List<UserSimpleInfo>> builder = MyAsyncTask.newBuilder();
                builder.setDoInBackground(new IDoInBackground<String, Void, List<UserSimpleInfo>>() {
                    @Override
                    public List<UserSimpleInfo> doInBackground(IPublishProgress<Void> iPublishProgress, String... params) {
                        // Only code 0 counts as success. Any other code returns null, which
                        // onPostExecute skips, so the next poll is never scheduled.
                        if (Integer.parseInt(JSONUtil.getJSONString("code", params[0])) == 0) {
                            String data = JSONUtil.getJSONString("data", params[0]);
                            int num = Utils.getIntStr(JSONUtil.getJSONString("total", data));
                            // The count shown comes from the server's total, not the list size, so
                            // it can exceed the 100 records fetched per page.
                            roomUserNum = num;
                            List<UserSimpleInfo> userIssueDates = JSONUtil.getList("records", data, UserSimpleInfo.class);

                            // If the page is empty, the current user alone is shown, so the avatar
                            // row always has at least one face.
                            if (userIssueDates == null || userIssueDates.size() == 0) {
                                UserSimpleInfo userSimpleInfo = new UserSimpleInfo();
                                userSimpleInfo.userVo = SPManager.getUserRegistInfo(getContext());
                                userSimpleInfo.setUser_id(userSimpleInfo.userVo.getUserId());
                                userIssueDates = new ArrayList<>();
                                userIssueDates.add(userSimpleInfo);
                            }

                            // personList is rebuilt on each poll and holds at most the first three
                            // head URLs. imgCatchKey keeps its userId-to-head-URL entries across
                            // polls.
                            personList.clear();
                            for (int i = 0; i < userIssueDates.size(); i++) {
                                imgCatchKey.put(userIssueDates.get(i).userVo.getUserId(), userIssueDates.get(i).userVo.getHeadUrl());
                                if (i < 3) {
                                    personList.add(userIssueDates.get(i).userVo.getHeadUrl());
                                }
                            }

                            if (animgUrls == null) {
                                animgUrls = new ArrayList<>();
                            }
                            // Entries are appended on every poll and the list is never cleared
                            // here. Each icon URL gets a resize query, e.g. "a.png" becomes
                            // "a.png?x-oss-process=image/resize,w_80,limit_0".
                            for (int i = 0; i < userIssueDates.size(); i++) {
                                animgUrls.add(userIssueDates.get(i).getIcon_url() + "?x-oss-process=image/resize,w_80,limit_0");
                            }

                            // At most six users are returned. onPostExecute only tests the result
                            // for null.
                            if (userIssueDates.size() > 6) {
                                return userIssueDates.subList(0, 6);
                            }

                            return userIssueDates;
                        }
                        return null;
                    }
                });

                builder.setPostExecute(new IPostExecute<List<UserSimpleInfo>>() {
                    @Override
                    public void onPostExecute(List<UserSimpleInfo> result) {
                        if (result == null) {
                            MyLog.i("testUser", "userIssueDates null");
                            return;
                        }

                        MyLog.i("doingRoom", "roomstep7");

                        showLiveFlagView();

                        // The "" + prefix passes a CharSequence. setText(int) would treat the
                        // number as a resource id.
                        numberText.setText("" + roomUserNum);
                        numberText2.setText("" + roomUserNum);

                        avatarView.initDatas(personList);
                        // The second avatar row shows two faces, and only when three are present.
                        // With fewer, it keeps whatever it showed before.
                        if (personList.size() >= 3) {
                            avatarView2.initDatas(personList.subList(0, 2));
                        }

                        // Polls again after 60 s (60 * 1000 = 60000 ms) on the main looper. The
                        // next round is queued only after a successful parse, so an error response
                        // or onError ends the polling.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getRoomUser();
                            }
                        }, 1000 * 60);
                    }
                });

                builder.setViewActive(new IIsViewActive() {
                    @Override
                    public boolean isViewActive() {
                        return thisViewActive();
                    }
                });

                builder.start(response);
            }
        });
    }

    /**
     * The master always sees the topic bar, with a prompt to create a topic when the notice is
     * empty. Others see the bar only when there is a notice.
     */
    private void showTheme(String notice) {
        MyLog.i("test", "showTheme:" + notice + " iSMaster:" + isMaster);

        if (isMaster) {
            if (topicLayout != null) {
                topicLayout.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(notice)) {
                    tvTheme.setText("" + notice);
                    tvTheme.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tvTheme.setText("创建当前直播间话题");
                    tvTheme.setTextColor(getResources().getColor(R.color.color_FCE150));
                }
            }
        } else {
            StringBuilder builder = new StringBuilder();

            // The literal text "null" is treated as no notice.
            if (!StringUtils.isEmpty(notice) && !"null".equals(notice)) {
                builder.append("");
                builder.append(notice);
            }

            if (topicLayout != null) {
                if (builder.length() > 0) {
                    tvTheme.setText(builder);
                    topicLayout.setVisibility(View.VISIBLE);
                } else {
                    topicLayout.setVisibility(View.GONE);
                }
            }
        }

        showLiveFlagView();
    }


    /**
     * Opens the picker for one image. The result comes back in onActivityResult as request code
     * 301.
     */
    public void toSelectImgBgImp() {
        MediaOptions.Builder builder = new MediaOptions.Builder().canSelectMulti(false).setHeadAndBg(true);

        MediaOptions options = builder.selectMode(0).setCommitText("更 换").setCanGoCamera(false).setTopText("").setMaxSelectItem(1).setFirstShowPic(2).build();
        Intent intent = new Intent(getContext(), MediaPickerActivity.class);
        intent.putExtra("extra_media_options", options);
        startActivityForResult(intent, 301);
    }


    /**
     * Leaves the room through the server. Only a non-null success response closes the screen; on
     * parse errors or failure the user stays.
     */
    public void quitLiveRoom(final Context context, String masterUserId) {
        iLiveModel.quitLiveRoom(context, masterUserId, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData response) {
                if (response != null) {
                    // This Handler uses the looper of the thread the callback runs on. After 300
                    // ms the room is marked not live, resources are released and the activity
                    // closes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            editRoomIsLive(false);
                            closeResourse();
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    }, 300);
                }
            }

            @Override
            public void parsingError(String msg) {

            }

            @Override
            public void failure() {

            }
        });
    }


    /**
     * Sends only the isLive flag. The server's reply is ignored.
     */
    private void editRoomIsLive(boolean isLive) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isLive", isLive);
            iLiveModel.editRoom(getContext(), jsonObject, new AfterRequestSuccessListener<CommonResultData>() {
                @Override
                public void success(CommonResultData response) {

                }

                @Override
                public void parsingError(String msg) {

                }

                @Override
                public void failure() {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only pushType. The server's reply is ignored.
     */
    private void editRoomModel(int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pushType", type);
            iLiveModel.editRoom(getContext(), jsonObject, new AfterRequestSuccessListener<CommonResultData>() {
                @Override
                public void success(CommonResultData response) {

                }

                @Override
                public void parsingError(String msg) {

                }

                @Override
                public void failure() {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the master gets the settings dialog. For anyone else, calling this leaves the room
     * straight away.
     */
    public void showSettingDialog(boolean isCloseSpeed) {
        if (isMaster) {
            if (liveRoom == null) {
                return;
            }

            // Stops a second dialog from being stacked on one that is already attached.
            if (settingDialog != null && settingDialog.isAdded()) {
                return;
            }

            settingDialog = RTCRoomSettingDialog.getInstance(roomUserNum, "", liveRoom.userVo.nickName, liveRoom.userVo.icon, "", liveMode, isCloseSpeed, 0L, false, false);
            settingDialog.setOnSelectListener(new RTCRoomSettingDialog.MySettingListener() {
                @Override
                public void toSelectBg() {

                }

                @Override
                public void toSelectImgBg() {
                    toSelectImgBgImp();
                }

                @Override
                public void itemSave(String notice, String path) {
                    setChangeSetting("");
                }

                @Override
                public void itemChangeModel(int modelType) {

                    changeSettingModel(modelType);
                }

                // The join status is sent exactly as received, and no reply is handled.
                @Override
                public void itemChangeJoin(String join) {
                    Map map2 = new ArrayMap();
                    map2.put("id", groupId);
                    map2.put("status", join);

                    Utils.GetDefaultMapJsonRequest(map2, "/chat/updateChatGroup", null);
                }

                // The master leaves through quitLiveRoom, which closes the screen after the server
                // replies. Others close locally at once.
                @Override
                public void itemExit() {
                    if (isMaster) {
                        quitLiveRoom(getContext(), masterUserId);
                    } else {
                        closeResourse();

                        getActivity().finish();
                    }
                }

                // Fetches the group info again and refreshes the music and join flags. Any
                // non-zero state leaves them as they were.
                @Override
                public void itemPayOver() {
                    Utils.getGroupRoomInfo(masterUserId, new ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(String response) {
                            // Drops the response once the view is no longer active.
                            if (!thisViewActive()) {
                                return;
                            }
                            MyLog.i("testGroupInfo", "response:" + response);

                            RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);

                            if (restObjectModel.getState() == 0) {
                                Map baseMap1 = (Map) restObjectModel.getData();

                                playBgUrl = "" + baseMap1.get("musicUrl");
                                playBgUrlTitle = "" + baseMap1.get("musicName");
                                // "" + turns a missing value into "null", which compares as false,
                                // the same as any value other than "1".
                                isOpenMusicBg = StringUtils.equals("" + baseMap1.get("musicOpen"), "1");
                                isJoinClose = StringUtils.equals("" + baseMap1.get("status"), "1");
                            }
                        }
                    });
                }
            });
            if (!settingDialog.isAdded()) {
                settingDialog.show(getChildFragmentManager(), "setting");
            }
        } else {
            closeResourse();

            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * Cycles through animgUrls, one heart per call, and only while isReasume is set.
     */
    public void startAnimation() {
        if (!isReasume) {
            return;
        }
        if (animgUrls != null && animgUrls.size() > 0) {
            // Wraps the index. With 4 URLs, position 4 goes back to 0.
            if (currentAnimationPosition > animgUrls.size() - 1) {
                currentAnimationPosition = 0;
            }
            String lastUrl = animgUrls.get(currentAnimationPosition);
            heartLayout.addHeart(lastUrl);
            currentAnimationPosition++;
        }
    }


    private void recordAudioStart(boolean isTextInput) {
        recordAudioSave = isTextInput;

        // Without the recording permission, this only asks for it and returns. The caller has to
        // start again after the grant.
        if (!PremissionNewUtils.permissionCheck(getContext(), NeedCheck_PERMISSIONS)) {//请求录音权限
            startAudioPower();
            return;
        }

        // Any playing audio is stopped first so that it does not mix into the recording.
        stopAudioPlay();
        closePlayVoice();

        if (recordAudioDialog == null) {
            recordAudioDialog = RecordAudioDialogFragment.getPartnerInstance(this);
            // The dialog is created once and reused. The listener reads recordAudioSave when it
            // fires, so it follows the most recent call.
            recordAudioDialog.setDelListener(new RecordAudioDialogFragment.DelListener() {
                @Override
                public void delFile() {
                    delAudioForMap();

                    if (recordAudioSave) {
                        showInputDialog();
                    }
                }
            });
        }

        // A second call while the dialog is showing closes it, so this method works as a toggle.
        if (recordAudioDialog.isAdded()) {
            recordAudioDialog.dismiss();
        } else {
            FileUrlsEntity fileUrlsEntityIntent = null;
            // If several saved entries have fileType "2", the last one wins.
            if (foodSaveMaps != null && foodSaveMaps.size() > 0) {
                for (int i = 0; i < foodSaveMaps.size(); i++) {
                    if (StringUtils.equals("2", foodSaveMaps.get(i).get("fileType") + "")) {
                        FileUrlsEntity fileUrlsEntity = new FileUrlsEntity();
                        fileUrlsEntity.fileType = "2";
                        fileUrlsEntity.fileUrl = "" + foodSaveMaps.get(i).get("fileUrl");
                        fileUrlsEntity.duration = foodSaveMaps.get(i).get("duration") + "";
                        fileUrlsEntityIntent = fileUrlsEntity;
                    }
                }
            }

            // Existing audio opens the dialog for playback. Without it, recording starts at once
            // from zero length.
            if (fileUrlsEntityIntent != null) {
                recordAudioDialog.setIsAutoRecord(false);
                recordAudioDialog.initUrlPath(fileUrlsEntityIntent.fileUrl, fileUrlsEntityIntent.duration);

            } else {
                recordAudioDialog.setIsAutoRecord(true);
                recordAudioDialog.initUrlPath("", "0");
            }

            recordAudioDialog.setMentionText("");
            recordAudioDialog.setSendText("发 送");

            // This later call decides the label: "保 存" for text input, otherwise "发 送".
            recordAudioDialog.setSendText(isTextInput ? "保 存" : "发 送");
            recordAudioDialog.setRecordMessage("语音录制中...");
            recordAudioDialog.setmEditLength(30);
            // 30 minutes, 30 * 60 * 1000 = 1,800,000 ms.
            recordAudioDialog.setMaxTime(30 * 60 * 1000);
            recordAudioDialog.setEditDescEnable(false);
            recordAudioDialog.setShowClose(false);
            recordAudioDialog.show(getActivity().getSupportFragmentManager(), "audioDialog");
        }
    }

    /**
     * Shows the paid-room dialog to non-masters. "考虑一下" leaves the room and "付 费" opens the pay
     * screen. The master never sees it.
     */
    public void startCountDownTimer(long time) {
        if (isMaster) {
            return;
        }

        customPayDialog = new CustomDialog.Builder(getContext())
                .setMessage("该直播间仅限VIP付费会员")
                .setNegativeButton("考虑一下", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        closeResourse();
                        getActivity().finish();
                    }
                }).setPositiveButton("付 费", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goPayActivity();
                    }
                })
                .create();

        customPayDialog.show();
    }

    /**
     * Closes the pay dialog if one was created.
     */
    public void stopCountDownTimer() {
        if (customPayDialog != null) {
            customPayDialog.dismiss();
        }
    }

    private void payRoomSuccess() {
        stopCountDownTimer();
        isNeedPay = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK. Cancelled or failed results are ignored for every request
        // code.
        if (resultCode == -1) {
            switch (requestCode) {
                // Result of toSelectImgBgImp. The picker can return three lists: the first goes to
                // doOver with type 0, the third with type 2, and the second is sent for cropping.
                // A cropped path is preferred whenever a cropped URI exists.
                case 301: {
                    ArrayList<MediaItem> listItemSelected = MediaPickerActivity.getMediaItemSelected(data);
                    if (listItemSelected != null && listItemSelected.size() > 0) {

                        for (MediaItem image : listItemSelected) {
                            String mImgUrl = image.getUriCropped() == null ? image.getPathOrigin(getContext()) : image.getPathCropped(getContext());

                            doOver(mImgUrl, 0);
                        }
                    }

                    ArrayList<MediaItem> listItemSelected3 = MediaPickerActivity.getMediaItemSelected3(data);
                    if (listItemSelected3 != null && listItemSelected3.size() > 0) {

                        for (MediaItem image : listItemSelected3) {
                            String mImgUrl = image.getUriCropped() == null ? image.getPathOrigin(getContext()) : image.getPathCropped(getContext());

                            doOver(mImgUrl, 2);
                        }
                    }

                    ArrayList<MediaItem> listItemSelected2 = MediaPickerActivity.getMediaItemSelected2(data);
                    if (listItemSelected2 != null && listItemSelected2.size() > 0) {
                        for (MediaItem image : listItemSelected2) {
                            String mImgUrl = image.getUriCropped() == null ? image.getPathOrigin(getContext()) : image.getPathCropped(getContext());
                            toCutPic(mImgUrl);
                        }
                    }
                }

                break;

                // A non-empty "filepath" extra is passed to doOver with type 1.
                case 302: {
                    String mImgUrl = data.getStringExtra("filepath");
                    if (!StringUtils.isEmpty(mImgUrl)) {
                        doOver(mImgUrl, 1);
                    }
                }
                break;
                // Same effect as payRoomSuccess: the pay dialog is closed and the room no longer
                // needs payment.
                case 209: {
                    stopCountDownTimer();
                    isNeedPay = false;
                }
                break;
                // The new selection replaces every saved image entry (fileType "0"). Entries of
                // other types, such as fileType "2" audio, are kept.
                case 211: {
                    ArrayList<MediaItem> listItemSelected211 = MediaPickerActivity.getMediaItemSelected(data);
                    //处理图片
                    if (foodSaveMaps != null) {
                        // Walks backwards so that removing an entry never shifts an index that is
                        // still to be visited.
                        for (int i = foodSaveMaps.size() - 1; i > -1; i--) {
                            if (StringUtils.equals("0", foodSaveMaps.get(i).get("fileType") + "")) {
                                foodSaveMaps.remove(i);
                            }
                        }
                    }

                    for (int i = 0; i < listItemSelected211.size(); i++) {
                        MyLog.i("testPic", "mediaItem:" + listItemSelected211.get(i).toString());

                        String path = listItemSelected211.get(i).getUriCropped() == null ? listItemSelected211.get(i).getPathOrigin(getContext()) : listItemSelected211.get(i).getPathCropped(getContext());

                        Map map2 = new ArrayMap();
                        map2.put("fileUrl", path);
                        map2.put("fileType", "0");
                        if (foodSaveMaps == null) {
                            foodSaveMaps = new ArrayList<>();
                        }
                        foodSaveMaps.add(map2);
                    }

                    showInputDialog();
                }
                break;
            }
        }
    }

    /**
     * Opens the link view in mode 1 for the given user.
     */
    public void startLinkMic(String userId) {
        showLinkView(1, userId);
    }
}
