/*
 * A bottom dialog for writing a group chat message made of text, at most one picture, or both. The
 * `type` argument picks how the message is delivered. For types 3 and 4, `sendClick` posts the
 * message to the server through `Utils.sendChatGroupMsg`: text is posted at once, and a picture is
 * posted after an OSS upload. On a state-0 reply, `sendCallBack` has `sendMqttMsg` turn the same
 * request map into JSON and post it as a `ChatMqttSendMsg` on EventBus. Other types only post a
 * `SendRtcGroupMsgEvent` and close. The `map` field carries the request from the send methods to
 * the callback, and `picFile` holds the picture that `showPicView` sets and `clearImgSelect`
 * empties.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaOptions;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.chat.ChatMqttSendMsg;
import com.calnoria.chating.model.partner.SendRtcGroupMsgEvent;
import com.calnoria.chating.model.publish.MyAddress;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.GlideTools.GlideCornersTransform;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.CameraNewCoreActivity;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.LoadingDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class InputGroupChatDialog extends BaseBottomDialog {
    @BindView(R.id.tv_at_name)
    TextView tvAtName;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.img_del)
    ImageView imgDel;
    @BindView(R.id.fl_select_pic)
    View flSelectPic;
    @BindView(R.id.select_pic)
    View selectPic;
    /**
     * Request codes for the media picker and the camera; `onActivityResult` branches on them.
     */
    private static final int INTENT_SELECT_IMG = 207;
    private static final int Intent_Camera = 208;
    @BindView(R.id.edt_input)
    EditText edtInput;
    OSSUpLoadUtils ossUtils;
    LoadingDialog loadingDialog;
    /**
     * Built fresh by `sendTextMsg` or `sendPicMsg` and read later by `sendCallBack`, so it must be
     * assigned before the HTTP call returns. The sender fields that `sendMqttMsg` adds go into
     * this same map.
     */
    ArrayMap map;
    /**
     * Local path of the chosen picture. Empty or null means a text-only message.
     */
    String picFile;
    MyAddress myAddress;
    /**
     * Shared by the text and picture paths. The loading dialog is dismissed on both error and
     * response, so the spinner does not outlive the request.
     */
    private ResultCallback<String> sendCallBack = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            MyLog.e("test", "response:" + e.getMessage());
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onResponse(String response) {
            MyLog.i("test", "response:" + response);
            RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // State 0 forwards the message over MQTT and closes the dialog. State 500 shows the
            // server message. Any other state only hides the spinner and leaves the dialog open.
            if (restObjectModel.getState() == 0) {
                sendMqttMsg(map);
                showToastMessage("消息已发送");
                dismiss();
            } else if (restObjectModel.getState() == 500) {
                showToastMessage(restObjectModel.getMessage());
            }
        }
    };

    /**
     * Keeps the arguments in a Bundle so that `initData` and the send methods can read them back
     * through `getArguments()` after the fragment is recreated.
     */
    public static InputGroupChatDialog getInstance(String userId, String userName, String roomId, int type) {
        InputGroupChatDialog inputDialog = new InputGroupChatDialog();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("userName", userName);
        bundle.putString("roomId", roomId);
        bundle.putInt("type", type);
        inputDialog.setArguments(bundle);
        return inputDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_chatgroup_input;
    }

    public int type;

    @Override
    public void initData() {

        MyLog.i("test", "userId:" + getArguments().getString("userId") + " userName:" + getArguments().getString("userName"));
        // Type 0 hides the @ label. Types 1, 3 and 4 show "@" plus userName and a private-chat
        // hint. Type 2 shows the label without setting its text here. Every listed branch makes
        // `tvSend` invisible, so the keyboard send action is the visible way to send.
        type = getArguments().getInt("type");
        if (type == 0) {
            tvAtName.setVisibility(View.GONE);
            tvSend.setVisibility(View.INVISIBLE);
        } else if (type == 1 || type == 3 || type == 4) {
            tvAtName.setVisibility(View.VISIBLE);
            tvAtName.setText("@" + getArguments().getString("userName"));
            edtInput.setHint("仅TA可见 私聊");
            tvSend.setVisibility(View.INVISIBLE);
        } else if (type == 2) {
            tvAtName.setVisibility(View.VISIBLE);
            tvSend.setVisibility(View.INVISIBLE);
        }
        // Together with `setMaxLines(10)`, this lets long text wrap onto up to ten lines instead
        // of scrolling sideways.
        edtInput.setHorizontallyScrolling(false);
        edtInput.setMaxLines(10);
        edtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Returning true consumes every editor action, not just send.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendClick();
                }
                return true;
            }
        });
        // The keyboard is opened 200 ms later rather than inside `initData`.
        edtInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyBordUtils.openKeyBord(edtInput);
            }
        }, 200);
    }

    private void sendClick() {
        // A message needs either text or a picture. When both are empty, the method shows a toast
        // and sends nothing.
        if (TextUtils.isEmpty(edtInput.getText()) && StringUtils.isEmpty(picFile)) {
            showToastMessage("请输入内容");
            return;
        }
        // Types 3 and 4 go through the server. The receiver is userId for type 3 and roomId for
        // type 4. The spinner shown here is hidden by `sendCallBack` or by the upload-failure
        // handler.
        if (type == 3 || type == 4) {
            loadingDialog = LoadingDialog.show(getContext(), "发送中...", false, null);
            if (StringUtils.isEmpty(picFile)) {
                sendTextMsg(type == 3 ? getArguments().getString("userId") : getArguments().getString("roomId"));
            } else {
                sendPicMsg(type == 3 ? getArguments().getString("userId") : getArguments().getString("roomId"));
            }
        } else {
            // For other types, msgType 0 means text and 2 means a picture whose local path travels
            // in `fileUrl`. Target fields are filled only for type 1.
            SendRtcGroupMsgEvent sendChatEvent = new SendRtcGroupMsgEvent();
            if (StringUtils.isEmpty(picFile)) {
                sendChatEvent.msgType = 0;
                sendChatEvent.msg = edtInput.getText().toString();
            } else {
                sendChatEvent.msgType = 2;
                sendChatEvent.fileUrl = picFile;
                sendChatEvent.msg = edtInput.getText().toString();
            }
            if (type == 1) {
                sendChatEvent.at_type = 1;
                sendChatEvent.target = getArguments().getString("userId");
                sendChatEvent.targetName = getArguments().getString("userName");
            }
            sendChatEvent.groupId = getArguments().getString("roomId");
            EventBus.getDefault().post(sendChatEvent);

            // The text and the picture are reset before dismissing, so a reused dialog starts
            // empty.
            edtInput.setText("");
            clearImgSelect();
            dismiss();
        }
    }

    /**
     * Every value here is a String. `atType` "2" and the @ fields are added only when a userId was
     * passed in, and `receiverType` is fixed at "1".
     */
    private void sendTextMsg(String id) {
        map = new ArrayMap();
        map.put("msgType", "0");
        map.put("msg", edtInput.getText().toString());

        if (!StringUtils.isEmpty(getArguments().getString("userId"))) {
            map.put("atType", "2");
            map.put("atName", getArguments().getString("userName"));
            map.put("atId", getArguments().getString("userId"));
        }
        // 接收方Id
        map.put("receiverId", id);
        map.put("receiverType", "1");
        Utils.sendChatGroupMsg(map, sendCallBack);
    }

    /**
     * The OSS key is a fixed prefix, then "0", then the current epoch millis. For example, millis
     * 12345 give "issue/pic/012345.png". This key is used for both the upload and `fileKey`.
     */
    private void sendPicMsg(String id) {
        map = new ArrayMap();
        map.put("msgType", "2");
        map.put("receiverId", id);
        map.put("receiverType", "1");
        String pic = "issue/pic/" + 0 + (new Date()).getTime() + ".png";
        Map mediaMap = new ArrayMap();
        mediaMap.put("fileUrl", pic);
        mediaMap.put("sequence", 0);
        mediaMap.put("fileType", "0");

        // The first and second entries of the returned array go into `videoW` and `videoH` of the
        // single media entry.
        int picWH[] = FileUtils.getImageWidthHeight(picFile);
        mediaMap.put("videoW", picWH[0]);
        mediaMap.put("videoH", picWH[1]);
        List listMedia = new ArrayList();
        listMedia.add(mediaMap);
        map.put("entityMediaFormList", listMedia);
        map.put("fileKey", pic);
        // The local path stays in the map, so the JSON that `sendMqttMsg` later builds carries it
        // too.
        map.put("localFile", picFile);
        if (!TextUtils.isEmpty(edtInput.getText())) {
            map.put("msg", edtInput.getText().toString());
        }
        if (!StringUtils.isEmpty(getArguments().getString("userId"))) {
            // The picture path marks an @ with `atType` "1", while the text path uses "2".
            map.put("atType", "1");
            map.put("atName", getArguments().getString("userName"));
            map.put("atId", getArguments().getString("userId"));
        }
        // The HTTP send happens only inside `onSuccess`, so the server is never told about a
        // picture that failed to upload.
        upLoadingToOss(pic, picFile, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onSuccess(String ossPath) {
                MyLog.i("test", "ossPath:" + ossPath
                        + "   pic:" + picFile);
                Utils.sendChatGroupMsg(map, sendCallBack);
            }

            @Override
            public void onFail(PutObjectRequest putObjectRequest) {
                // The UI work is posted through the view so the spinner and toast are handled on
                // its thread. The dialog stays open for a retry.
                edtInput.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        showToastMessage("发送失败");
                    }
                });
            }
        });
    }

    /**
     * 上传阿里云
     */
    private void upLoadingToOss(String ossPath, String file, OSSUpLoadUtils.OnLoadingListener listener) {
        // Fetches the shared uploader once per dialog instance and reuses it afterwards.
        if (ossUtils == null) {
            ossUtils = OSSUpLoadUtils.getInstance();
        }
        ossUtils.asynPutObject(getContext(), ossPath, file, 200, listener);
    }

    /**
     * The receiver id follows the same rule as `sendClick`. Sender profile fields from `SPManager`
     * and a formatted timestamp are added to the already-sent map. The map is then serialised with
     * fastjson and handed to EventBus for the MQTT side.
     */
    private void sendMqttMsg(Map map) {
        String receiveId = type == 3 ? getArguments().getString("userId") : getArguments().getString("roomId");
        UserDetailInfo2 userInfo = SPManager.getUserRegistInfo(getContext());
        map.put("user_id", userInfo.getUserId());
        map.put("sex", userInfo.getSex());
        map.put("profession", userInfo.getProfessional());
        map.put("chat_type", "1");
        map.put("icon_url", userInfo.getHeadUrl());
        map.put("nick_name", userInfo.getNick_name());
        map.put("create_date", TimeUtils.getCurrentTimeFormat(new Date()));
        map.put("group_id", receiveId);
        String infoJson = JSON.toJSONString(map);
        MyLog.i("test", "send infoJson:" + infoJson);
        ChatMqttSendMsg msg = new ChatMqttSendMsg();
        msg.sendMsgJson = infoJson;
        msg.groupId = receiveId;
        EventBus.getDefault().post(msg);
    }

    /**
     * `img_select` and `select_pic` both open the picker, so a tap on the preview replaces the
     * current picture.
     */
    @OnClick({R.id.tv_send, R.id.img_select, R.id.img_del, R.id.select_pic})
    void itemClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                sendClick();
                break;
            case R.id.img_select:
            case R.id.select_pic:
                goToSelectPic();
                break;
            case R.id.img_del:
                clearImgSelect();
                break;
        }
    }

    /**
     * Setting `picFile` to "" makes the next `sendClick` treat the message as text only.
     */
    public void clearImgSelect() {
        Glide.clear(imgSelect);
        imgSelect.setVisibility(View.GONE);
        imgDel.setVisibility(View.GONE);
        selectPic.setVisibility(View.VISIBLE);
        picFile = "";
        flSelectPic.setVisibility(View.GONE);
    }

    /**
     * 选择吃饭时间和地点
     */
    private void showSelectLocationAndTime() {
        // Offers a window from now to two hours ahead, plus `myAddress`, to the time-and-place
        // picker shown under the tag "location".
        Date beginDate = new Date();
        Calendar nowTime = Calendar.getInstance();
        nowTime.setTime(beginDate);
        nowTime.add(Calendar.HOUR, 2);
        Date endDate = nowTime.getTime();
        SelectEatTimeAndLocationDialog selectEatTimeAndLocationDialog = SelectEatTimeAndLocationDialog.getInstance(beginDate, endDate, myAddress);
        selectEatTimeAndLocationDialog.show(getChildFragmentManager(), "location");
    }

    /**
     * Allows one picture, returns right after it is picked, and turns off the picker's own camera
     * entry.
     */
    private void goToSelectPic() {
        MediaOptions.Builder builder = new MediaOptions.Builder();
        MediaOptions mOptions = builder.canSelectMulti(false)
                .selectMode(0)
                .setMaxSelectItem(1)
                .setSelectOneBack(true)
                .setCanGoCamera(false)
                .build();

        Intent intent = MediaPickerActivity.getCallingIntent(getContext(), mOptions);
        startActivityForResult(intent, INTENT_SELECT_IMG, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On OK, each picked item uses its cropped path when one exists and its original path
        // otherwise. The camera result arrives in the `"filePath"` extra. A cancelled picker opens
        // the camera instead.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case INTENT_SELECT_IMG:
                    // Only one item can be selected. If several came back, the last one would win,
                    // because `showPicView` overwrites `picFile`.
                    for (MediaItem item : MediaPickerActivity.getMediaItemSelected(data)) {
                        showPicView(item.getUriCropped() == null ? item.getPathOrigin(getContext()) : item.getPathCropped(getContext()));
                    }
                    break;
                case Intent_Camera:
                    String result = data.getStringExtra("filePath");
                    MyLog.i("test", "result:" + result);
                    showPicView(result);
                    break;
                default:
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == INTENT_SELECT_IMG) {
            // 取消选图时改为拍照
            startActivityForResult(CameraNewCoreActivity.getCallingIntent(getContext(), "localPic", null), Intent_Camera);
        }
    }

    /**
     * Loads the picture center-cropped with rounded corners and no disk cache, then swaps the
     * add-picture view for the preview and its delete button.
     */
    private void showPicView(String path) {
        picFile = path;
        Glide.with(getContext()).load(path).asBitmap().transform(new CenterCrop(getContext()), new GlideCornersTransform(getContext())).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgSelect);
        imgSelect.setVisibility(View.VISIBLE);
        imgDel.setVisibility(View.VISIBLE);
        selectPic.setVisibility(View.GONE);
        flSelectPic.setVisibility(View.VISIBLE);
    }
}
