/*
 * Runs a one-to-one chat screen with the peer whose id arrives in the userId extra. History is
 * loaded page by page through ChatPresenter into the shared list that backs ChatAdapter, and new
 * rows are appended when a message is sent, received over EventBus, or fetched after a red-package
 * send. Text, recorded audio, emoji, uploaded images and map locations all go through sendMsg,
 * which hands a request JSON and an MQTTMsgData to the presenter. sendMsgSuccess then reposts the
 * message on EventBus in MQTT form and adds it locally. Both buses are registered in initView and
 * unregistered in onDestroy.
 */
package com.calnoria.chating.chat;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.amap.api.services.core.PoiItem;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.Base.rxbus.RxBus;
import com.calnoria.chating.Base.rxbus.RxBusReact;
import com.calnoria.chating.Interface.OnSelectListener;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaOptions;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.chat.camera2.Camera2Activity;
import com.calnoria.chating.chat.data.ChatMsgListData;
import com.calnoria.chating.chat.data.MQTTMsgData;
import com.calnoria.chating.chat.redPkg.ChatEmojiAdapter;
import com.calnoria.chating.chat.redPkg.MsgRedPkgDialog;
import com.calnoria.chating.chat.redPkg.SendChatRedPackageActivity;
import com.calnoria.chating.common_map.location.SearchMapPointActivity;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.chat.ChatMqttSendMsg;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.user.UserInfoNew;
import com.calnoria.chating.tools.ApiPaths;
import com.calnoria.chating.tools.AssetAudioPlayUtil;
import com.calnoria.chating.tools.AudioPlayUtils;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.DateUtil;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.partner.RecordAudioDialogFragment;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.dialog.BlackReasonDialog;
import com.calnoria.chating.view.selfview.dialog.InputTextAndAudioDialog;
import com.calnoria.chating.view.selfview.dialog.SelectDefaultTagDialog;
import com.calnoria.network.api.chat.model.IMQTTModel;
import com.calnoria.network.api.chat.model.MQTTModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 聊天窗口
 */
public class ChatActivity extends BaseActivity implements IChatView, EasyPermissions.PermissionCallbacks,
        RecordAudioDialogFragment.RecordStateListener {
    /**
     * Request code that onPermissionsDenied reacts to; a denial under any other code shows
     * nothing.
     */
    public static final int REQUEST_CODE_PERMISSION = 0;

    @BindView(R.id.recyclerView)
    PullRecyclerView recyclerView;
    @BindView(R.id.main_ll)
    KeyboardLayout main_ll;//键盘监听
    @BindView(R.id.tv_input_message)
    TextView tv_input_message;

    @BindView(R.id.layout_bottom_more)
    LinearLayout layout_bottom_more;

    @BindView(R.id.iv_voice)
    ImageView iv_voice;
    @BindView(R.id.rv_emoji)
    RecyclerView rv_emoji;
    @BindView(R.id.iv_add)
    ImageView iv_add;

    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.tv_redpkg)
    TextView tv_redpkg;
    @BindView(R.id.tv_camera)
    TextView tv_camera;
    @BindView(R.id.tv_call)
    TextView tv_call;
    @BindView(R.id.tv_photo)
    TextView tv_photo;
    @BindView(R.id.tv_loc)
    TextView tv_loc;

    @BindView(R.id.iv_right)
    ImageView rightImage;

    /**
     * Peer id: the target of every send, the filter for incoming messages, and the key for
     * history, profile, follow and block requests.
     */
    String userId;
    String icon;
    /**
     * Defaults to empty, so the isEmpty checks in initView and getUserBaseInfo decide which of
     * them sets the title.
     */
    String nickName = "";
    /**
     * History page number. 1 is the newest page and replaces the list; higher values are older
     * pages that getChatMsgBack prepends. A pull-down increments it, and an empty older page
     * decrements it back.
     */
    private int page = 1;
    /**
     * Adapter's backing list, kept oldest first so the last row is the newest message; each change
     * to it is followed by notifyDataSetChanged.
     */
    List<ChatMsgListData.ChatMsg> list = new ArrayList<>();
    ChatAdapter mAdapter;
    private ChatPresenter chatPresenter;
    String editTextString;
    /**
     * Draft attachments kept between openings of the input dialog. An entry with fileType "2" is a
     * recorded audio with fileUrl and duration; showInputDialog treats every other entry as an
     * image.
     */
    List<Map> foodSaveMaps;
    /**
     * Given to the media picker as its preselection, but only when drafts exist.
     */
    ArrayList<MediaItem> mMediaSelectedList;
    ArrayList<String> gifs;
    /**
     * Checked and requested before tv_camera opens Camera2Activity.
     */
    String[] perms_push = {
            Manifest.permission.CAMERA, //相机相关
            Manifest.permission.WRITE_EXTERNAL_STORAGE,//写存储卡
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Reassigned after every history load; getChatMsgBack searches the list for this id to choose
     * the scroll position.
     */
    private String lastTopMsgId;//当前list，最最上面的消息ID
    private IndexOutTryCatchLineraLayoutManager manager;
    /**
     * Mirrors whether layout_bottom_more is visible; only iv_add's listener flips it, and iv_emoji
     * reaches that listener through performClick.
     */
    private boolean showBottomMore = false;
    private IMQTTModel imqttModel = new MQTTModel();//网络请求

    //录制语音
    private RecordAudioDialogFragment recordAudioDialog;
    /**
     * Rewritten on each recordAudioStart call. onRecordComplete and the dialog's delete listener
     * read it later, so it must hold the mode of the dialog currently open.
     */
    boolean recordAudioSave = true;//录的按钮。true；发送按钮，false
    AudioPlayUtils audioPlayUtils;
    /**
     * Media picker request code; onActivityResult handles no other code.
     */
    private final int INTENT_SELECT_IMG = 211;

    private OSSUpLoadUtils loadUtils;
    private LoadingDialog loadingDialog;
    /**
     * Length of the last recording, set in onRecordComplete just before an audio send; sendMsg
     * copies this field into every message it builds.
     */
    private String duration;
    /**
     * Website of the chosen map point, sent as the fileUrl of a location message.
     */
    private String mapUrl;
    /**
     * Location fields are filled by chooseMapPoint and read by sendMsg only when msgType is 5.
     */
    private double longitude;//经度
    private double latitude;
    private String province;//省
    private String city;//城市
    private String town;//区
    private String address;//详细地址

    /**
     * Passed with NeedCheck_PERMISSIONS to PremissionNewUtils when recording lacks permission.
     */
    private final int RequestCode_AudioAndFile = 207;//语音和文件权限
    /**
     * 所需的全部权限
     */
    private final String[] NeedCheck_PERMISSIONS = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private final String[] NeedCheck_Camera = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };

    @Override
    protected int getContentViewID() {
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_chat;
    }

    @Override
    protected void unBindListener() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initIntent() {
        // Each extra is copied only when present. A missing nickName keeps the empty default and a
        // missing icon stays null; jumpChatActivity never sets icon.
        if (getIntent().getStringExtra("userId") != null) {
            userId = getIntent().getStringExtra("userId");
        }
        if (getIntent().getStringExtra("icon") != null) {
            icon = getIntent().getStringExtra("icon");
        }
        if (getIntent().getStringExtra("nickName") != null) {
            nickName = getIntent().getStringExtra("nickName");
        }

    }

    @Override
    protected void initView() {
        // EventBus delivers MQTTMsgData and SomethingChangEvent to the @Subscribe methods. RxBus
        // delivers red-package, camera and map-point results to the @RxBusReact methods.
        EventBus.getDefault().register(this);
        RxBus.getDefault().register(this);
        chatPresenter = new ChatPresenter(this);
        initClick();
        setListAdapter();
        initInput();
        addLayoutListener();
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(R.mipmap.icon_menu_right);
        // A passed nickName titles the screen at once; otherwise getUserBaseInfo sets the title
        // from the fetched profile.
        if(!TextUtils.isEmpty(nickName)) {
            topTitle.setText(nickName);
        }
        rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuClick();
            }
        });

        // Fetched up front so the menu has its follow and block flags; menuClick fetches again if
        // this has not arrived.
        getUserBaseInfo();
        //加载表情
        List<String> emojiList = new ArrayList<>();
        // Builds 20 emoji URLs numbered from 1, so position 0 maps to ".../emo/1.png". A click
        // sends that URL as fileUrl with msgType 2, the same type used for uploaded images.
        for (int i = 0; i < 20; i++) {
            emojiList.add("https://res.chatapp.example/web/emo/" + (i+1) + ".png");
        }
        ChatEmojiAdapter chatEmojiAdapter = new ChatEmojiAdapter(rv_emoji.getContext(), emojiList);
        chatEmojiAdapter.setItemCilckListener(new ChatEmojiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String msg = emojiList.get(position);
                sendMsg(null, msg, 2);
            }
        });
        rv_emoji.setAdapter(chatEmojiAdapter);
        rv_emoji.setFocusable(false);
        rv_emoji.setHasFixedSize(true);
        // Five columns, so the 20 emoji fill four rows.
        rv_emoji.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 5));
    }

    private void initInput() {
    }

    @Override
    protected void getData() {
        // Requests the current page; the reply arrives in getChatMsgBack.
        chatPresenter.getChatMsg(this, userId, page);
    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @OnClick({R.id.top_plane, R.id.iv_voice, R.id.tv_loc, R.id.iv_emoji, R.id.tv_photo, R.id.tv_input_message, R.id.tv_redpkg,R.id.tv_camera})
    void itemClick(View v) {
        switch (v.getId()) {
            case R.id.iv_emoji:
                // The emoji button reuses iv_add's listener, so it toggles the same bottom panel
                // instead of opening a panel of its own.
                iv_add.performClick();
                break;
            case R.id.top_plane:
                onBackPressed();
                break;
            // Passing false makes the finished recording go out at once as an audio message
            // instead of being kept as a draft.
            case R.id.iv_voice:
                //录音
                recordAudioStart(false);
                break;
            case R.id.tv_redpkg:
                SendChatRedPackageActivity.jumpActivity(this, userId);
                break;
            case R.id.tv_camera:
                // Without all three permissions, an explanation dialog comes first, and
                // RxPermissions asks only after the user taps "允许"; "拒绝" just closes the dialog.
                if (!EasyPermissions.hasPermissions(ChatActivity.this, perms_push)) {
                    new CustomDialog.Builder(this).setMessage("拍摄照片需要获取您的相机权限和文件存储权限，" +
                            "否则无法正常使用，这些权限仅供拍照功能使用，不会另作其他用途").
                            setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("允许", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            new RxPermissions(ChatActivity.this)
                                    .request(perms_push)
                                    .subscribe(granted -> {
                                        if (granted) {
                                            Camera2Activity.jumpActivity(ChatActivity.this);
                                        } else {
                                            //没有允许权限
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                // From M on, shouldShowRequestPermissionRationale is
                                                // false for a permission the user refused with
                                                // don't-ask-again. A permission that is both
                                                // ungranted and without rationale therefore opens
                                                // the app's settings page. For example, a camera
                                                // permission blocked this way gives b1 false and no
                                                // grant, so settings open; after a plain denial the
                                                // rationale is true and nothing happens.
                                                boolean b1 = ActivityCompat.shouldShowRequestPermissionRationale(
                                                        ChatActivity.this, Manifest.permission.CAMERA);
                                                boolean b2 = ActivityCompat.shouldShowRequestPermissionRationale(
                                                        ChatActivity.this, Manifest.permission.RECORD_AUDIO);
                                                boolean b3 = ActivityCompat.shouldShowRequestPermissionRationale(
                                                        ChatActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                                boolean b4 = ActivityCompat.shouldShowRequestPermissionRationale(
                                                        ChatActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                                                // 有权限不再询问时跳转到应用设置页
                                                if ((!b1 && !EasyPermissions.hasPermissions(ChatActivity.this, Manifest.permission.CAMERA))
                                                        || (!b3 && !EasyPermissions.hasPermissions(ChatActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                                                        || (!b4 && !EasyPermissions.hasPermissions(ChatActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE))) {
                                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                    intent.setData(Uri.fromParts("package", getPackageName(),
                                                            null));
                                                    startActivity(intent);
                                                }
                                            }
                                        }
                                    });
                        }
                    }).create().show();
                } else {
                    // All permissions are already held, so the camera opens without any dialog.
                    Camera2Activity.jumpActivity(this);
                }

                break;
            case R.id.tv_input_message:
                showInputDialog();
                break;
            case R.id.tv_loc:
                // A PoiItem posted on RxBus under CHOOSE_MAP_POINT is handled by chooseMapPoint,
                // which sends it as a location.
                SearchMapPointActivity.jumpActivity(this, true);
                break;
            case R.id.tv_photo:
                selectImage();
                break;
        }
    }

    private void initClick() {
        iv_add.setOnClickListener(new View.OnClickListener() { //加号
            @Override
            public void onClick(View v) {
                // Each tap flips the panel's visibility and swaps the icon to match.
                if (!showBottomMore) {
                    showBottomMore = true;
                    layout_bottom_more.setVisibility(View.VISIBLE);
                    iv_add.setBackgroundResource(R.mipmap.icon_add_msg2);

                } else {
                    showBottomMore = false;
                    layout_bottom_more.setVisibility(View.GONE);
                    iv_add.setBackgroundResource(R.mipmap.icon_add_msg);
                }
            }
        });
    }

    private void setListAdapter() {

        // Kept in a field so getChatMsgBack can call scrollToPositionWithOffset on it.
        manager = new IndexOutTryCatchLineraLayoutManager(this);
        mAdapter = new ChatAdapter(this, list);
        mAdapter.setItemCilckListener(new ChatAdapter.OnItemClickListener(){

            @Override
            public void onClickRedPkg(int position) {
                MsgRedPkgDialog dialog = new MsgRedPkgDialog();
                // The position indexes list directly because the adapter was built on this same
                // list.
                dialog.setData(list.get(position));
                dialog.show(getSupportFragmentManager(),"msgRedPkg");
            }
        });
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(manager);
        // Only the pull-down header is active, and it loads older history.
        recyclerView.setCanPullUp(false);
        recyclerView.setOnRefreshListener(new PullBaseView.OnRefreshListener() {
            @Override
            public void onHeaderRefresh(PullBaseView view) {
                // Requests the next older page; getChatMsgBack prepends it and calls
                // onHeaderRefreshComplete.
                page++;
                chatPresenter.getChatMsg(ChatActivity.this, userId, page);
            }

            @Override
            public void onFooterRefresh(PullBaseView view) {
                //上加载   这一版不提供上滑的功能
            }

            @Override
            public void onScroll(int scrollValue) {

            }
        });
        mAdapter.notifyDataSetChanged();
    }

    private void sendMsg(String msg, String fileUrl, int msgType) {
        // Builds two views of one message: a JSON body and an MQTTMsgData, and the presenter gets
        // both. org.json's put with a null value removes the key, so a text message such as "hi"
        // with msgType 0 carries no fileUrl key.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msg", msg);
            jsonObject.put("fileUrl", fileUrl);
            jsonObject.put("duration", duration);
            jsonObject.put("msgType", msgType);
            jsonObject.put("targetId", userId);
            // Only location messages get coordinates and address parts; other types carry none in
            // either object.
            if (msgType == 5) {
                jsonObject.put("longitude", longitude);
                jsonObject.put("latitude", latitude);
                jsonObject.put("province", province);
                jsonObject.put("town", town);
                jsonObject.put("address", address);
                jsonObject.put("city", city);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MQTTMsgData mqttMsgData = new MQTTMsgData();
        // chatType 0 matches the filter in getChatMqttGetMsg, which drops incoming messages with
        // any other chatType.
        mqttMsgData.chatType = 0;
        mqttMsgData.msgType = msgType;
        mqttMsgData.type = 0;
        mqttMsgData.msg = msg; //文本
        mqttMsgData.fileUrl = fileUrl;
        // Only msgType 2 (image) messages are shown with this cover in the shown code; for other
        // types the URL is still built but carries no meaning.
        mqttMsgData.coverUrl = fileUrl == null ? null : fileUrl + "?x-oss-process=image/resize,w_100,limit_0";
        mqttMsgData.duration = duration;
        // Sender fields come from the logged-in user, which getChatMqttGetMsg uses to drop the
        // user's own echoes.
        mqttMsgData.nickName = UserManager.getInstance().getUserInfoNew().nickName;
        mqttMsgData.iconUrl = UserManager.getInstance().getUserInfoNew().icon;
        mqttMsgData.userId = UserManager.getInstance().getUserInfoNew().userId;
        mqttMsgData.targetId = userId;
        if (msgType == 5) {
            mqttMsgData.longitude = longitude;
            mqttMsgData.latitude = latitude;
            mqttMsgData.province = province;
            mqttMsgData.town = town;
            mqttMsgData.address = address;
            mqttMsgData.city = city;

        }

        // A successful send ends in sendMsgSuccess, which updates the list; nothing is shown
        // before that.
        chatPresenter.sendChatMsg(ChatActivity.this, jsonObject, mqttMsgData);

    }

    @Override
    public void sendMsgSuccess(MQTTMsgData data) {
        // Returns early when the activity is already destroyed, so a late result touches no views.
        if (isDestroyed()) {
            return;
        }
        if (data == null) {
            return;
        }
        // Re-serializes the sent message in the MQTT layout, with chatType as the string "0" and
        // location fields only for msgType 5.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msgType", data.msgType);
            jsonObject.put("userId", data.userId);
            jsonObject.put("targetId", data.targetId);
            jsonObject.put("iconUrl", data.iconUrl);
            jsonObject.put("id", data.id);
            jsonObject.put("msg", data.msg);
            jsonObject.put("fileUrl", data.fileUrl);
            jsonObject.put("coverUrl", data.coverUrl);
            jsonObject.put("duration", data.duration);
            jsonObject.put("type", data.type);
            jsonObject.put("nickName", data.nickName);
            jsonObject.put("chatType", "0");
            if (data.msgType == 5){
                jsonObject.put("longitude",data.longitude);
                jsonObject.put("latitude",data.latitude);
                jsonObject.put("province",data.province);
                jsonObject.put("town",data.town);
                jsonObject.put("address",data.address);
                jsonObject.put("city",data.city);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 聊天发送   需要传入MQTT的消息格式
        ChatMqttSendMsg chatMqttSendMsg = new ChatMqttSendMsg();
        chatMqttSendMsg.sendMsgJson = jsonObject.toString();
        chatMqttSendMsg.userId = userId;
        // Posted for whichever subscriber publishes ChatMqttSendMsg; the local list update below
        // does not wait for it.
        EventBus.getDefault().post(chatMqttSendMsg);

        // Both dates use the device clock in the pattern that sortListByTime parses, so a later
        // sort keeps this row in place.
        String time = DateUtil.longToTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        //本地列表的消息格式
        ChatMsgListData.ChatMsg itemData = new ChatMsgListData.ChatMsg();
        itemData.id = data.id;
        itemData.msg = data.msg;
        itemData.fileUrl = data.fileUrl;
        itemData.createDate = time;
        itemData.updateDate = time;
        itemData.userId = data.userId;
        itemData.targetId = data.targetId;
        itemData.msgType = data.msgType;
        itemData.duration = data.duration;
        if (data.msgType == 5) {
            itemData.latitude = data.latitude;
            itemData.longitude = data.longitude;
            itemData.province = data.province;
            itemData.city = data.city;
            itemData.town = data.town;
            itemData.address = data.address;
        }
        ChatMsgListData.UserVo userVo = new ChatMsgListData.UserVo();
        userVo.nickName = data.nickName;
        userVo.userId = data.userId;
        userVo.icon = data.iconUrl;
        itemData.userVo = userVo;
        // Appended at the end, matching the oldest-first order.
        list.add(itemData);
        mAdapter.notifyDataSetChanged();

        scrollToBottom();
    }

    @Override
    public void getChatMsgBack(List<ChatMsgListData.ChatMsg> datas) {
        // Page 1 replaces the whole list. Because the else below pairs with page > 1, page 1 also
        // runs that branch: it sorts, records the top id and scrolls to the bottom.
        if (page == 1) {
            list.clear();
            sortListByTime(datas);
            list.addAll(datas);
            mAdapter.notifyDataSetChanged();
        }
        if (page > 1) {
            sortListByTime(datas);
            // Older messages go in front. For example, 20 rows plus 20 older rows gives 40 rows,
            // and the former first row moves to index 20.
            list.addAll(0, datas);
            if (!isListEmpty(list)) {
                // The tracked id becomes the new first row, so the loop matches index 0. With data
                // it scrolls to position 20, where the old top sits when the page held 20 rows.
                // With an empty page it steps page back by one and stays at 0.
                lastTopMsgId = list.get(0).id;
            }
            mAdapter.notifyDataSetChanged();
            if (!TextUtils.isEmpty(lastTopMsgId)) {
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (lastTopMsgId.equals(list.get(i).id)) {
                            if (recyclerView != null) {
                                if (!isListEmpty(datas)) {
                                    manager.scrollToPositionWithOffset(i + 20, 0);
                                } else {
                                    page--;//没有数据退掉
                                    manager.scrollToPositionWithOffset(i, 0);
                                }
                            }
                            break;
                        }
                    }
                }
            }
        } else {
            sortListByTime(list);
            if (!isListEmpty(list)) {
                lastTopMsgId = list.get(0).id;
            }
            scrollToBottom();
        }

        // Ends the pull-down indicator after either branch.
        recyclerView.onHeaderRefreshComplete();

    }

    public void addLayoutListener() {
        // Opening the keyboard scrolls to the newest message so it stays visible above the
        // keyboard.
        main_ll.setKeyboardListener((isActive, softKeyboardHeight) -> {
            if (isActive)
                scrollToBottom();
        });
    }

    //----------------聊天记录点击滚动条--------
    private void scrollToBottom() {

        // Posting to a Handler on the main looper runs the scroll as a later message, after the
        // current update has finished.
        new Handler().post(() -> {
            if (recyclerView != null && recyclerView.getRecyclerView() != null)

                if (list != null && list.size() > 0) {
                    if(isDestroyed()){
                        return;
                    }
                    int firstItem = ((LinearLayoutManager) recyclerView.getRecyclerView().getLayoutManager())
                            .findFirstCompletelyVisibleItemPosition();

                    // Findings under 11 animate and larger ones jump. For example, if row 5 is the
                    // first fully visible row, it animates; if row 50 is, it jumps and avoids a
                    // long animation. A result of -1 (no row fully visible) also animates.
                    if (firstItem <= 10) {
                        recyclerView.getRecyclerView().smoothScrollToPosition(list.size() - 1);
                    } else {
                        recyclerView.getRecyclerView().scrollToPosition(list.size() - 1);
                    }


                }
        });
    }

    //时间排序
    private static void sortListByTime(List<ChatMsgListData.ChatMsg> list) {
        // Sorts in place, ascending by createDate. Equal times compare as 0, and Collections.sort
        // is stable, so such rows keep their arrival order.
        if (!isListEmpty(list)) {
            Collections.sort(list, (request, t1) -> {
                long time1 = DateUtil.stringToLong(request.createDate, "yyyy-MM-dd HH:mm:ss");
                long time2 = DateUtil.stringToLong(t1.createDate, "yyyy-MM-dd HH:mm:ss");
                if (time1 > time2) {
                    return 1;
                } else if (time1 < time2) {
                    return -1;
                }
                return 0;
            });
        }
    }

    public static void jumpChatActivity(Context context, String userId, String nickName) {
        // Only userId and nickName travel in the intent; without a nickName the title falls back
        // to the fetched profile.
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("nickName", nickName);
        context.startActivity(intent);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only REQUEST_CODE_PERMISSION gets a toast; denials under other codes pass silently.
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION:
                Toast.makeText(this, "您拒绝了读取图片的权限", Toast.LENGTH_SHORT).show();
                break;
        }

    }

    //红包相关

    @RxBusReact(clazz = Boolean.class, tag = "SEND_CHAT_REDPKG_SUCCESS")
    public void sendRedPkgSuccess(boolean isSuccess, String tag) {
        // After a red package is sent, the newest message is fetched from the server instead of
        // being built locally.
        if (isSuccess) {
            //发送成功，就要获取最后的消息内容   根据状态展示
            getChatMsg(this, userId);

        }
    }

    public void getChatMsg(Context context, String targetId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // One record from page 1 is the newest message; success appends records.get(0) at the
            // end of the list.
            jsonObject.put("pageSize", 1);
            jsonObject.put("pageNum", 1);
            jsonObject.put("targetId", targetId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        imqttModel.getChatMsg(context, jsonObject, new AfterRequestSuccessListener<ChatMsgListData>() {
            @Override
            public void success(ChatMsgListData listData) {
                if (listData != null) {
                    ChatMsgListData.ChatMsg item = listData.data.records.get(0);
                    list.add(item);
                    mAdapter.notifyDataSetChanged();
                    scrollToBottom();

                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String errorMsg) {
                ToastUtils.showToast(context, errorMsg);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registrations in initView so neither bus delivers to a destroyed activity.
        RxBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 判断list是否为空
     *
     * @param list isnull
     * @return true listNull
     */
    public static boolean isListEmpty(List<?> list) {
        // Null and empty both count as empty.
        if (list == null || list.isEmpty()) {
            return true;
        }
        return false;
    }

    //单聊收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getChatMqttGetMsg(MQTTMsgData data) {
        // Incoming messages are filtered in this order: no id, chatType other than 0, a sender
        // other than this peer, and the logged-in user as sender. A message from user X while
        // chatting with Y fails the third check.
        MyLog.i("单聊收到消息了", data.msg);
        if (data != null) {
            if (TextUtils.isEmpty(data.id)) {
                return;
            }

            if (data.chatType != 0) {
                return;
            }

            if (!data.userId.equals(userId)) {
                return;
            }
            if (data.userId.equals(UserManager.getInstance().getUserInfoNew().userId)) {
                return;
            }

            // Red-package status updates change the status of the row with the same id instead of
            // adding a row. If no id matches, the list stays the same but is still refreshed.
            if (data.msgType == MQTTMsgData.MSG_TYPE.MSG_TYPE_REDPKG_STATUS) {
                //红包更新
                for (ChatMsgListData.ChatMsg itemData : list) {
                    if (itemData.id.equals(data.id)) {
                        itemData.status = data.status;
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
                return;
            }
            // Times use the device clock, as in sendMsgSuccess. item.icon comes from data.icon,
            // while userVo.icon comes from data.iconUrl.
            String time = DateUtil.longToTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");

            ChatMsgListData.ChatMsg item = new ChatMsgListData.ChatMsg();
            item.id = data.id;
            item.msg = data.msg;
            item.createDate = time;
            item.updateDate = time;
            item.userId = data.userId;
            item.icon = data.icon;
            item.targetId = data.targetId;
            item.msgType = data.msgType;
            item.fileUrl = data.fileUrl;
            item.duration = data.duration;
            item.money = data.money;
            if (data.msgType == 5) {
                item.latitude = data.latitude;
                item.longitude = data.longitude;
                item.province = data.province;
                item.city = data.city;
                item.town = data.town;
                item.address = data.address;
            }
            ChatMsgListData.UserVo userVo = new ChatMsgListData.UserVo();
            userVo.nickName = data.nickName;
            userVo.userId = data.userId;
            userVo.icon = data.iconUrl;
            item.userVo = userVo;

            list.add(item);
            mAdapter.notifyDataSetChanged();
            scrollToBottom();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadMsg(SomethingChangEvent event) {
        // Only the "reloadChatMsg" value reloads. It resets to page 1, so getChatMsgBack replaces
        // the list.
        if (event != null && !TextUtils.isEmpty(event.changeValue) && event.changeValue.equals("reloadChatMsg")) {
            page = 1;
            getData();
        }
    }

    @Override
    public void onRecordDismiss() {

    }

    /**
     * 录音输入文字
     */
    private void showInputDialog() {
        //本地录过不录，需要取出，进行编辑
        FileUrlsEntity fileUrl = null;//录音的内容
        // Turns the drafts into dialog arguments. The last fileType "2" entry becomes the audio,
        // and every other entry becomes an image with fileType "0". editTextString and gifs
        // restore what was typed or picked.
        ArrayList<FileUrlsEntity> fileUrlsEntities = null;

        if (foodSaveMaps != null && foodSaveMaps.size() > 0) {
            for (int i = 0; i < foodSaveMaps.size(); i++) {
                if (StringUtils.equals("2", "" + foodSaveMaps.get(i).get("fileType"))) {
                    fileUrl = new FileUrlsEntity();
                    fileUrl.fileType = "2";
                    fileUrl.fileUrl = "" + foodSaveMaps.get(i).get("fileUrl");
                    fileUrl.duration = "" + foodSaveMaps.get(i).get("duration");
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
        InputTextAndAudioDialog inputTextAndAudioDialog = InputTextAndAudioDialog.getInstance("说点什么吧…",
                fileUrlsEntities, fileUrl, editTextString, gifs, 1);
        inputTextAndAudioDialog.setOnItemSelectListener(new InputTextAndAudioDialog.OnSelectListener() {
            @Override
            public void onSelect(int selectType, String msg, ArrayList<String> gifs) {
                ChatActivity.this.gifs = gifs;
                // Commit sends the text as msgType 0. The audio choice saves the text and opens
                // the recorder in draft mode. The image choice saves the text and opens the picker
                // unless a gif is already chosen.
                if (selectType == commit) {//完成的输入文字
                    sendMsg(msg, null, 0);
                } else if (selectType == selectAudio) {//语音
                    editTextString = msg;
                    //开始录制语音
                    recordAudioStart(true);
                    //gif 图片
                } else if (selectType == selectImg) {
                    editTextString = msg;
                    if (ChatActivity.this.gifs != null && ChatActivity.this.gifs.size() > 0) {
                        showToastMessage("图片和GIF最多1张");
                    } else {
                        //图片
                        selectImage();
                    }

                }
            }
        });

        inputTextAndAudioDialog.show(getSupportFragmentManager(), "textandimg");

    }

    //选择图片
    private void selectImage() {


        // Single selection with at most one item and no camera entry; the earlier selection is
        // passed only while drafts exist.
        MediaOptions.Builder builder = new MediaOptions.Builder()
                .canSelectMulti(false);
        builder.setMaxSelectItem(1)
                .selectMode(0).setCanGoCamera(false);
        if (foodSaveMaps != null && foodSaveMaps.size() > 0) {
            builder.setMediaListSelected(mMediaSelectedList);
        }
        Intent intent = MediaPickerActivity.getCallingIntent(this, builder.build());
        // The chosen item returns in onActivityResult under INTENT_SELECT_IMG.
        startActivityForResult(intent, INTENT_SELECT_IMG);
    }

    //语音权限
    private void startAudioPower() {
        // Asks for audio and storage under RequestCode_AudioAndFile. recordAudioStart has already
        // returned and onPermissionsGranted does nothing, so nothing in this class resumes the
        // recording after a grant.
        PremissionNewUtils.getPermissinoPower(this, NeedCheck_PERMISSIONS, RequestCode_AudioAndFile);

    }

    //停止播放语音
    private void stopAudioPlay() {
        // Playback is stopped before the recorder opens.
        if (audioPlayUtils != null) {
            audioPlayUtils.stopPlay();

        }
    }

    //拿到首页现在的语音，清空
    private void delAudioForMap() {
        if (foodSaveMaps != null) {
            // Walks backward so each removal shifts only indices already visited.
            for (int i = foodSaveMaps.size() - 1; i > -1; i--) {
                if (StringUtils.equals("2", "" + foodSaveMaps.get(i).get("fileType"))) {
                    foodSaveMaps.remove(i);
                }
            }
        }
    }

    //录制语音
    private void recordAudioStart(boolean isSave) {
        // The mode is stored before the permission check, so it changes even when this call
        // returns early.
        recordAudioSave = isSave;
        //判断 写入权限和录音是否打开
        if (!PremissionNewUtils.permissionCheck(this, NeedCheck_PERMISSIONS)) {
            startAudioPower();
            return;
        }

        //停止播放
        stopAudioPlay();

        // Created once and reused. Its delete action drops the audio draft and, in draft mode,
        // reopens the input dialog without it.
        if (recordAudioDialog == null) {
            recordAudioDialog = RecordAudioDialogFragment.getPartnerInstance(this);

            recordAudioDialog.setDelListener(new RecordAudioDialogFragment.DelListener() {
                @Override
                public void delFile() {
                    delAudioForMap();
                    if (recordAudioSave){
                        showInputDialog();

                    }

                }
            });
        }

        // A call while the dialog is showing closes it instead of opening a second one.
        if (recordAudioDialog.isAdded()) {
            recordAudioDialog.dismiss();
        } else {
            // A saved draft audio is loaded for replay without auto-recording; with no draft,
            // recording starts at once from an empty path and duration "0".
            FileUrlsEntity fileUrl = null;
            if (foodSaveMaps != null && foodSaveMaps.size() > 0) {
                for (int i = 0; i < foodSaveMaps.size(); i++) {
                    if (StringUtils.equals("2", "" + foodSaveMaps.get(i).get("fileType"))) {
                        fileUrl = new FileUrlsEntity();
                        fileUrl.fileType = "2";
                        fileUrl.fileUrl = "" + foodSaveMaps.get(i).get("fileUrl");

                        fileUrl.duration = "" + foodSaveMaps.get(i).get("duration");
                    }
                }
            }
            if (fileUrl != null) {//数据重新加载
                recordAudioDialog.setIsAutoRecord(false);
                recordAudioDialog.initUrlPath(fileUrl.fileUrl, fileUrl.duration);
            } else {
                recordAudioDialog.setIsAutoRecord(true);
                recordAudioDialog.initUrlPath("", "0");
            }


            recordAudioDialog.setMentionText("");
            recordAudioDialog.setSendText("发 送");

            // Overrides the label set just above: "保 存" in draft mode, "发 送" when the recording is
            // sent directly.
            recordAudioDialog.setSendText(recordAudioSave ? "保 存" : "发 送");
            recordAudioDialog.setRecordMessage("语音录制中...");

            recordAudioDialog.setmEditLength(30);
            recordAudioDialog.setMaxTime(1800000);//30分钟
            recordAudioDialog.setEditDescEnable(false);
            recordAudioDialog.setShowClose(false);
            recordAudioDialog.show(getSupportFragmentManager(), "audioDialog");
        }
    }


    /**
     * 录音结束
     *
     * @param savePath 保存路径
     */
    @Override
    public void onRecordComplete(String savePath, String time, String fileName) {
        //语音文件

        if (recordAudioSave) {
            // Draft mode swaps any earlier audio draft for this recording, keeping one audio
            // entry, and reopens the input dialog. Direct mode stores the duration, sends fileName
            // as an msgType 1 message and plays the send sound.
            if (foodSaveMaps == null) {
                foodSaveMaps = new ArrayList<>();
            } else {
                delAudioForMap();
            }
            Map<String, Object> map1 = new ArrayMap<>();
            map1.put("fileUrl", fileName);
            map1.put("fileType", "2");
            map1.put("sequence", "0");
            map1.put("duration", time);
            foodSaveMaps.add(map1);
            showInputDialog();
        } else {
            duration = time;
            sendMsg(null, fileName, 1);
            playSendChatMsgMusic();

        }
        // The dialog closes in both modes.
        recordAudioDialog.dismiss();
    }

    /**
     * 发送消息的音频
     */
    public void playSendChatMsgMusic() {

        // Plays a sound asset; the only caller is the direct audio send.
        AssetAudioPlayUtil assetAudioPlayUtil = new AssetAudioPlayUtil(this, null);
        assetAudioPlayUtil.playAssetVideo("send_audio_msg.mp3");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case INTENT_SELECT_IMG://选择图片
                if (resultCode == RESULT_OK) {
                    // This local list holds the picker result; the field of the same name stays as
                    // it was.
                    ArrayList mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
                    if (mMediaSelectedList != null && mMediaSelectedList.size() > 0) {
                        for (Object mediaItem : mMediaSelectedList) {
                            // The cropped file is used when a crop URI exists; otherwise the
                            // original path is used.
                            String pathOrigin = ((MediaItem) mediaItem).getUriCropped() == null ? ((MediaItem) mediaItem).getPathOrigin(ChatActivity.this) :
                                    ((MediaItem) mediaItem).getPathCropped(ChatActivity.this);
                            // 走oss服务器
                            loadingDialog = LoadingDialog.show(this, "发送中", false, null);
                            // Each item opens the loading dialog before its upload; only doOver's
                            // success path closes it.
                            doOver(pathOrigin);
                        }
                    }
                }
                break;
        }
    }

    /**
     * 上传图片并发送
     *
     * @param path
     */
    private void doOver(String path) {
        // The uploader instance is fetched once and reused for later uploads and retries.
        if (loadUtils == null)
            loadUtils = OSSUpLoadUtils.getInstance();
        String newPath = "user/head/" + userId;

        // For userId "u1" the key is "user/head/u1/img_" plus the current epoch milliseconds plus
        // ".png"; the timestamp keeps keys distinct between uploads.
        String key = newPath + "/img_" + new Date().getTime()
                + ".png";
        MyLog.i("test", "compile key:" + key + " fileurl:" + path);
        // 走oss服务器
        loadUtils.asynPutObject(this, key, path, 500, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onSuccess(String name) {
                // runOnUiThread makes sendMsg and the dialog dismissal run on the main thread.
                ChatActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The image URL is the host prefix plus the object name from the uploader,
                        // sent as msgType 2.
                        sendMsg(null, ApiPaths.host("https://media.chatapp.example/") + name, 2);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });

            }

            @Override
            public void onProgress(float v) {

            }

            @Override
            public void onFail(PutObjectRequest putObjectRequest) {
                // A failure resubmits the same request with this listener, so a later success
                // still ends in sendMsg. The loading dialog stays open in the meantime.
                loadUtils.reUpLoadingFile(putObjectRequest, this);
                MyLog.e("test", "上传失败，正重新上传");
            }
        });
    }

    //相机完成
    @RxBusReact(clazz = String.class, tag = "CAMERA_DONE")
    public void cameraDone(String filepath, String tag) {
        // Camera photos take the same upload path as gallery images, but no loading dialog is
        // opened for them.
        if(!TextUtils.isEmpty(filepath)){
            doOver(filepath);
        }
    }

    //选择地址
    @RxBusReact(clazz = PoiItem.class, tag = "CHOOSE_MAP_POINT")
    public void chooseMapPoint(PoiItem bean, String tag) {
        // Maps the PoiItem into the location fields, then sends an empty text with the POI website
        // as fileUrl and msgType 5.
        if (bean != null){
            // 发送地址
            latitude = bean.getLatLonPoint().getLatitude();//纬度
            longitude = bean.getLatLonPoint().getLongitude();//经度
            city = bean.getCityName();//城市
            province = bean.getProvinceName();//省
            town = bean.getAdName();//区
            address = bean.getTitle();//地址详情
            mapUrl = bean.getWebsite();//网址
            sendMsg("", mapUrl, 5);
        }
    }

    private void getUserBaseInfo() {
        Utils.getUserInfo(userId, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                // A reply that arrives after the screen is no longer active is dropped.
                if (!thisViewActive()) {
                    return;
                }
                MyLog.i("testUserInfo", "userMenu info:" + response);
                // State 0 means success. The profile is stored for the menu, and the title uses
                // its nickname only when none was passed in.
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    userInfoNew = JSONUtil.getData("data", response, UserInfoNew.class);
                    if(TextUtils.isEmpty(nickName)) {
                        topTitle.setText(userInfoNew.nickName);
                    }
                }

            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    UserInfoNew userInfoNew;

    private void menuClick() {
        // With no profile yet, this only asks for it again and returns, so the menu opens on a
        // later tap once the profile has arrived.
        if (userInfoNew == null) {
            getUserBaseInfo();
            return;
        }

        // Labels reflect the current flags; position 0 toggles follow and position 1 toggles
        // block.
        SelectDefaultTagDialog dialog = SelectDefaultTagDialog.getInstance(new String[]{userInfoNew.isCollect ? "取消关注" : "关注TA", userInfoNew.isBlack ? "取消拉黑" : "拉黑TA"}, 0);
        dialog.setOnSelectListener(new OnSelectListener() {
            @Override
            public void onSelect(int position, String msg) {
                if (position == 0) {
                    Utils.collectUser(userId, new ResultCallback<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The local follow flag is flipped only when the body reports state 0.
                            if (Utils.getRestObjectFromString(response).getState() != 0) {
                                return;
                            }
                            if (userInfoNew.isCollect) {
                                showToastMessage("已取消关注");
                                userInfoNew.isCollect = false;
                            } else {
                                showToastMessage("已关注");
                                userInfoNew.isCollect = true;
                            }
                        }

                        @Override
                        public void onError(Request request, Exception e) {

                        }
                    });
                } else if (position == 1) {
                    // Unblocking calls the API directly. Blocking goes through BlackReasonDialog,
                    // and the flag is set only in its blackSuccess callback.
                    if (userInfoNew.isBlack) {
                        Utils.removeBlack(userId, new ResultCallback<String>() {
                            @Override
                            public void onResponse(String response) {
                                if (Utils.getRestObjectFromString(response).getState() == 0) {
                                    showToastMessage("已解除拉黑");
                                    userInfoNew.isBlack = false;
                                }
                            }

                            @Override
                            public void onError(Request request, Exception e) {

                            }
                        });
                    } else {
                        BlackReasonDialog blackReasonDialog = BlackReasonDialog.getInstance(userId);
                        blackReasonDialog.setBlackListener(new BlackReasonDialog.BlackListener() {
                            @Override
                            public void blackSuccess() {
                                userInfoNew.isBlack = true;
                            }

                            @Override
                            public void cancelBlack() {

                            }
                        });
                        blackReasonDialog.show(getSupportFragmentManager(), "black");
                    }
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "hint");
    }
}
