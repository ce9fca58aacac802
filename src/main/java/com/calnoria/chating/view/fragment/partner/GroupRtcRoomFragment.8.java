package com.calnoria.chating.view.fragment.partner;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseLiveAliNewFragment;
import com.calnoria.chating.Interface.OnSelectListener;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.dataNew.UserRoleData;
import com.calnoria.chating.dataNew.live.LiveRoomUserData;
import com.calnoria.chating.model.partner.ChatGroupMsg;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.partner.RecordAudioDialogFragment;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.RequestAliFaceDialog;
import com.calnoria.chating.view.selfview.dialog.SelectLinkModelDialog;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.live.ILiveModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupRtcRoomFragment extends BaseLiveAliNewFragment implements RecordAudioDialogFragment.RecordStateListener{
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.ll_switch_camera)
    LinearLayout switchLayout;
    @BindView(R.id.ll_effect)
    View llEffect;
    @BindView(R.id.tv_wait_loading)
    TextView tvWaitLoading;
    @BindView(R.id.tv_live_model)
    TextView tvLiveModel;
    @BindView(R.id.ll_link_voice_open)
    View llLinkVoiceOpen;
    @BindView(R.id.ll_link_voice_close)
    View llLinkVoiceClose;
    @BindView(R.id.view_clear3)
    View viewClear3;
    LiveRoomUserData.LiveRoomUser liveRoomUser;
    private boolean isMaster;

    /**
     * Starts a link session. A viewer pauses playback, drops the audio watch view and announces
     * the link with type 15. The host announces 7 for audio or 8 otherwise, then updates the group
     * and pauses RTMP publishing.
     */
    private void showLinkView(int linkType, String otherUserId) {
        MyLog.i("testlink", "showLinkView:" + linkType + " other:" + otherUserId);
        isLinking = true;
        liveMode = linkType;
        if(!isMaster){
            if(getPlayMedia()!=null) {
                getPlayMedia().pause();
            }
            clearWatchView();
            // Reset so the next apply dialog does not see the previous application's time.
            linkStartTime = "";
            ArrayMap arrayMap = new ArrayMap();
            arrayMap.put("type", "15");
            arrayMap.put("link_model", String.valueOf(linkType));
            sendLiveMqttMsg(arrayMap);
        }else {
            if (isAudioModel()) {
                ArrayMap arrayMap = new ArrayMap();
                arrayMap.put("type", "7");
                sendLiveMqttMsg(arrayMap);
            } else {
                ArrayMap arrayMap = new ArrayMap();
                arrayMap.put("type", "8");
                sendLiveMqttMsg(arrayMap);
            }
            showLiveFlagView();

            ArrayMap arrayMap = new ArrayMap();
            // isAudio mirrors liveMode, which now holds linkType.
            arrayMap.put("isAudio", liveMode + "");
            arrayMap.put("isPass", "1");
            Utils.GetDefaultMapJsonRequest(arrayMap, "/chat/updateChatGroup", null);
            pauseRtmpPublish();
        }

        hindEffect();

        imgBg.setVisibility(View.VISIBLE);
        if (liveMode == 0) {
            switchLayout.setVisibility(View.VISIBLE);
        }
        llLinkVoiceClose.setVisibility(View.GONE);
        llLinkVoiceOpen.setVisibility(View.VISIBLE);

        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        if (linkFragment == null) {
            MyLog.i("testlink", "link null init otherId:" + otherUserId);
            linkFragment = GroupRtcMoreLinkFragment.getInstance(groupId, isMaster, liveMode, otherUserId, isOpenMusicBg, playBgUrl);
            linkFragment.setOnDataGetListener(new GroupRtcMoreLinkFragment.OnDataGetListener() {
                @Override
                public String getUserImg(String userId) {
                    if (StringUtils.equals(userId, masterUserId)) {
                        return liveRoom.userVo.icon;
                    }
                    // A user missing from imgCatchKey yields the string "null", not null.
                    return imgCatchKey.get(userId) + "";
                }

                @Override
                public void switchBigModel(boolean isbigMode) {
                }
            });
        } else {
            MyLog.i("testlink", "linkFragment not null");
        }

        fragmentTransaction.setCustomAnimations(R.anim.activity_top_in, R.anim.activity_topdown);
        fragmentTransaction.add(R.id.fl_link_view, linkFragment);
        fragmentTransaction.commitAllowingStateLoss();

    }

    /**
     * linkFragment is torn down and set to null so the next showLinkView builds a new one with the
     * current room state.
     */
    private void clearLinkView() {
        isLinking = false;
        if (linkFragment != null) {
            linkFragment.exitRoom();
            linkFragment.unBindListener();
            FragmentManager childFragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
            fragmentTransaction.remove(linkFragment);
            fragmentTransaction.commitAllowingStateLoss();
            linkFragment = null;
        }
        // While the activity is finishing, the host still restores setting model 2, but the views
        // are not touched.
        if (getActivity().isFinishing()) {
            if (isMaster) {
                changeSettingModel(2);
            }
            return;
        }
        if (!isMaster) {
            llLinkVoiceOpen.setVisibility(View.GONE);
            llLinkVoiceClose.setVisibility(View.GONE);
            reloadingWatch();
            // A viewer in audio mode returns to the audio watch view once the link ends.
            if (liveMode == 1) {
                MyLog.i("testShowAudio","清除连麦视图");
                showAudioLinkWatchView();
            }
        } else {
            changeSettingModel(2);
        }

        switchLayout.setVisibility(View.GONE);
    }

    GroupRtcMoreLinkFragment linkFragment;
    GroupRtcWatchLinkFragment watchLinkFragment;
    private String linkStartTime;

    private void showAudioLinkWatchView() {
        MyLog.i("testShowAudio","showAudioLinkWatchView");
        // When the host has left the link, there is no audio link view to show.
        if (masterLeaveLink) {
            return;
        }

        imgBg.setVisibility(View.VISIBLE);
        if (watchLinkFragment == null) {
            watchLinkFragment = GroupRtcWatchLinkFragment.getInstance(groupId, masterUserId, liveRoom != null ? liveRoom.userVo.icon : "");
        }
        // The isAdded check keeps the same fragment from being added to fl_link_view twice.
        if (watchLinkFragment.isAdded()) {
            showToastMessage("watchLink is Added");

        } else {
            FragmentManager watchLinkManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = watchLinkManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.activity_top_in, R.anim.activity_topdown);
            fragmentTransaction.add(R.id.fl_link_view, watchLinkFragment);
            fragmentTransaction.commitAllowingStateLoss();

        }
    }

    private void clearWatchView() {
        if (watchLinkFragment != null) {
            watchLinkFragment.unBindListener();
            FragmentManager childFragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
            fragmentTransaction.remove(watchLinkFragment);
            fragmentTransaction.commitAllowingStateLoss();
            watchLinkFragment = null;
        }
    }

    private void showChatViewShort() {
        // The weight of viewClear3 sets how much room the chat area gets. Short uses 3 and long
        // uses 7.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewClear3.getLayoutParams();
        layoutParams.weight = 3;
        viewClear3.setLayoutParams(layoutParams);
    }

    private void showChatViewLong() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewClear3.getLayoutParams();
        layoutParams.weight = 7;
        viewClear3.setLayoutParams(layoutParams);
    }

    private void applyLinkShowPre() {
        SelectLinkModelDialog partnerSettingDialog = SelectLinkModelDialog.getInstance(SPManager.getUserRegistInfo(getContext()).isPassAli(), UserRoleData.aliAuth(), linkStartTime, masterUserId, liveRoom.id, liveRoomUser.id);
        partnerSettingDialog.setOnSelectListener(new OnSelectListener() {

            @Override
            public void onSelect(int model, String from) {
                // 0 and 1 apply for a video or audio link, 2 means face authentication is required
                // first, and 3 withdraws the application.
                if (model == 0) {
                    applyLinkCommit(0);
                } else if (model == 1) {
                    applyLinkCommit(1);
                } else if (model == 2) {
                    showPassAliDialog("你需要完成实人认证后再连麦");
                } else if (model == 3) {
                    cancelApplyLinkCommit();
                }
            }
        });
        partnerSettingDialog.show(getChildFragmentManager(), "link");

    }

    private void showPassAliDialog(String message) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setMessage(message);

        builder.setNegativeButton("暂不认证",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.setPositiveButton("前往认证",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        RequestAliFaceDialog requestAliFaceDialog = new RequestAliFaceDialog();
                        requestAliFaceDialog.setCancelable(false);
                        requestAliFaceDialog.setOnRequestAliFaceListener(new RequestAliFaceDialog.OnRequestAliFaceListener() {
                            // The role is refetched whatever the result, so the cached
                            // UserRoleData reflects the latest authentication state.
                            @Override
                            public void onFaceEnd(boolean isPassSuccess) {
                                getUserRole(SPManager.getCurrentUserId(getContext()));
                            }
                        });
                        requestAliFaceDialog.show(getChildFragmentManager(), "aliFace");
                    }
                });

        builder.create().show();
    }

    private void getUserRole(String userId) {
        Utils.getUserRole(userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(getLogTag(), "onError: ", e);
            }

            @Override
            public void onResponse(String response) {
                // Late responses after the view is gone are ignored, and only state 0 replaces the
                // stored role.
                if (!thisViewActive()) {
                    return;
                }

                Log.i("getUserRole", "response:" + response);
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    UserRoleData userRoleData = JSONUtil.getData(response, UserRoleData.class);
                    UserManager.getInstance().setUserRoleData(userRoleData);
                }

            }
        });
    }

    private void applyLinkCommit(final int liveModel) {
        JSONObject jsonObject = new JSONObject();
        try {
            // micStatus 1 marks this room user as applying. cancelApplyLinkCommit sends 0 to
            // withdraw.
            jsonObject.put("micStatus", 1);
            jsonObject.put("roomId", groupId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        iLiveModel.updateRoomUser(getContext(), jsonObject, liveRoomUser.id, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData commonResultData) {
                // Only a non-null result notifies the host and stamps linkStartTime, which the
                // next SelectLinkModelDialog receives. Failures are silent.
                if (commonResultData != null) {
                    showToastMessage(liveModel == 0 ? "已申请视频连麦" : "已申请音频连麦");
                    sendApplyLinkMqtt(masterUserId, "", String.valueOf(liveModel));
                    linkStartTime = TimeUtils.getCurrentTimeFormat(new Date());
                }
            }

            @Override
            public void failure() {
            }

            @Override
            public void parsingError(String msg) {

            }
        });
    }

    private void cancelApplyLinkCommit() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("micStatus", 0);
            jsonObject.put("roomId", groupId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        iLiveModel.updateRoomUser(getContext(), jsonObject, liveRoomUser.id, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData commonResultData) {
                if (commonResultData != null) {
                    showToastMessage("已取消连麦");
                }
            }

            @Override
            public void failure() {
            }

            @Override
            public void parsingError(String msg) {

            }
        });
    }


    private void showEffect() {
        llEffect.setVisibility(View.VISIBLE);
    }

    private void hindEffect() {
        llEffect.setVisibility(View.GONE);
    }

    private void showSwitchWaitLoading() {
        tvWaitLoading.setVisibility(View.VISIBLE);
        // 0 is video, 1 is radio, and any other value is group chat.
        if (liveMode == 0) {
            tvWaitLoading.setText("视频模式切换中");
        } else if (liveMode == 1) {
            tvWaitLoading.setText("电台模式切换中");
        } else {
            tvWaitLoading.setText("群聊模式切换中");
        }
        tvLiveModel.setVisibility(View.GONE);
        tvWaitLoading.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The loading text hides itself after 2 seconds. The null check covers bound views
                // being cleared before the delay ends.
                if (tvWaitLoading != null) {
                    hindSwitchWaitLoading();
                }
            }
        }, 2 * 1000);

    }

    private void hindSwitchWaitLoading() {
        tvWaitLoading.setVisibility(View.GONE);
        tvLiveModel.setVisibility(View.VISIBLE);
    }

    private ILiveModel iLiveModel;
    private boolean isLoading;
    private boolean isAllMore;
    public void getChatMsgRecord(final int page) {
        // isLoading drops a request made while another page is still loading. It is reset on error
        // and after posting results.
        if (isLoading) {
            return;
        }
        isLoading = true;
        Utils.getRtcChatGroupRecord(liveRoom.id, "30", String.valueOf(page), false, "0,2", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                isLoading = false;
            }

            @Override
            public void onResponse(final String response) {
                MyLog.i("getChatMsgRecord", "聊天消息：" + response);
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<ChatGroupMsg>>() {
                    @Override
                    public List<ChatGroupMsg> doInBackground(IPublishProgress<Void> publishProgress, String... input) {

                        // This runs on a background thread and also sets isAllMore and logId as
                        // side effects. A non-zero code returns null to iniChatMsgRecord.
                        if (Integer.parseInt(JSONUtil.getJSONString("code", input[0])) == 0) {
                            String data = JSONUtil.getJSONString("data", input[0]);
                            int pages = Utils.getIntStr(JSONUtil.getJSONString("pages", data));
                            // Any page at or past the reported page count marks the history as
                            // fully loaded. For example, with pages = 4, loading page 4 sets the
                            // flag.
                            if (page > pages || page == pages) {
                                isAllMore = true;
                            }
                            logId = JSONUtil.getJSONString("log_id", data);
                            List<ChatGroupMsg> records = JSONUtil.getList("records", data, ChatGroupMsg.class);
                            // Records are reversed before display.
                            Collections.reverse(records);
                            return records;
                        }

                        return null;
                    }
                }).setPostExecute(new IPostExecute<List<ChatGroupMsg>>() {

                    @Override
                    public void onPostExecute(List<ChatGroupMsg> values) {
                        isLoading = false;
                        iniChatMsgRecord(values);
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

    ArrayList<String> gifs;
    ArrayList<MediaItem> mMediaSelectedList;

    private void sendSuggest(final String msg, List<String> imgUrls) {
        // Only the first entry's fileType is checked. Concatenating with "" turns a missing value
        // into "null", which is not empty, so only an explicit empty fileType skips uploading.
        if (foodSaveMaps == null || foodSaveMaps.size() <= 0 || TextUtils.isEmpty(foodSaveMaps.get(0).get("fileType") + "")) {
            sendMsgOver(msg, null);
        } else {
            if (foodSaveMaps != null) {
                for (int i = 0; i < foodSaveMaps.size(); i++) {
                    // Each entry gets its own object key,
                    // "issue/pic/<userId>/user_<millis>_<index>" plus an extension. For example, a
                    // voice entry at index 1 ends in "_1.aac" and an image at index 0 ends in
                    // "_0.png".
                    String key = "issue/pic/" + SPManager.getCurrentUserId(getContext()) + "/user_" + (new Date()).getTime();
                    boolean isVoice = StringUtils.equals("2", foodSaveMaps.get(i).get("fileType") + "");
                    key = key + "_" + i + (isVoice ? ".aac" : ".png");
                    // The local path is kept under localFileUrl before fileUrl is overwritten with
                    // the key, because upLoadNext reads both.
                    foodSaveMaps.get(i).put("localFileUrl", foodSaveMaps.get(i).get("fileUrl"));
                    foodSaveMaps.get(i).put("fileUrl", key);
                }
            }
            currentUpSize = 0;
            upLoadNext(msg, currentUpSize);
        }
    }

    private int currentUpSize;
    private OSSUpLoadUtils ossUpLoadUtils;

    /**
     * Uploads run one at a time, each starting from the previous one's success callback; the index
     * actually used is the currentUpSize field, not the parameter i. When the index reaches the
     * list size, every entry has a remote URL and the message is sent.
     */
    private void upLoadNext(final String msg, int i) {
        if (i == foodSaveMaps.size()) {
            sendMsgOver(msg, foodSaveMaps);
            return;
        }
        if (ossUpLoadUtils == null) {
            ossUpLoadUtils = OSSUpLoadUtils.getInstance();
        }

        ossUpLoadUtils.asynPutObject(getContext(), foodSaveMaps.get(currentUpSize).get("fileUrl") + "", foodSaveMaps.get(currentUpSize).get("localFileUrl") + "", new OSSUpLoadUtils.OnLoadingListener() {

            @Override
            public void onSuccess(String url) {
                MyLog.i("test", "over:" + "https://media-bucket.example/" + url);
                // fileUrl now changes from the object key set in sendSuggest to the full public
                // URL under the same bucket prefix.
                foodSaveMaps.get(currentUpSize).put("fileUrl", "https://media-bucket.example/" + url);
                currentUpSize++;
                upLoadNext(msg, currentUpSize);
            }

            @Override
            public void onFail(PutObjectRequest putObjectRequest) {
                ossUpLoadUtils.reUpLoadingFile(putObjectRequest, this);
                MyLog.e("test", "上传失败，正重新上传");
            }

            @Override
            public void onProgress(float progress) {

            }
        });
    }

    private void sendMsgOver(String msg, List<Map> maps) {
        ArrayMap arrayMap = new ArrayMap();
        if (!StringUtils.isEmpty(msg)) {
            arrayMap.put("msg", msg);
        }
        arrayMap.put("roomId", groupId);
        if (maps != null && maps.size() > 0) {
            arrayMap.put("lmsLiveMsgMediaFormList", maps);
            // The message type comes from the first media entry only: fileType "0" gives 2,
            // anything else gives 1, and a message with no media gives "0".
            if (StringUtils.equals(maps.get(0).get("fileType") + "", "0")) {
                arrayMap.put("msgType", 2);
            } else {
                arrayMap.put("msgType", 1);
            }
        } else {
            arrayMap.put("msgType", "0");
        }
        sendMixChatMsg(arrayMap);
        // Clearing must stay after sendMixChatMsg, because maps may be the same list as
        // foodSaveMaps.
        clearFileMaps();
    }

    /**
     * A single media entry with fileType "0" and msgType 2, matching the image convention in
     * sendMsgOver.
     */
    private void sendEmojiMsg(String url) {
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("roomId", groupId);

        List maps = new ArrayList();
        Map fileMap = new HashMap();
        fileMap.put("fileType", "0");
        fileMap.put("fileUrl", url);

        maps.add(fileMap);

        arrayMap.put("lmsLiveMsgMediaFormList", maps);
        arrayMap.put("msgType", 2);
        sendMixChatMsg(arrayMap);
        clearFileMaps();
    }

    List<Map> foodSaveMaps;

    private void clearFileMaps() {
        if (foodSaveMaps != null) {
            foodSaveMaps.clear();
        }
        if (mMediaSelectedList != null) {
            mMediaSelectedList.clear();
        }
        if (gifs != null) {
            gifs.clear();
        }

    }

    Map imgCatchKey;
    boolean masterLeaveLink;
}
