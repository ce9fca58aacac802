/*
 * Runs a group chat screen for the group whose id arrives as the stId extra: it loads message
 * history a page at a time through ChatGroupPresenter, sends text, emoji, voice, photo, location
 * and red-packet messages, and appends incoming MQTT messages delivered over EventBus. An outgoing
 * message goes from sendMsg to the presenter and comes back through sendMsgSuccess, which posts
 * its JSON as a ChatMqttSendMsg event and appends it locally. All rows live in the shared list
 * behind ChatAdapter; page and lastTopMsgId drive pull-down paging. banAll and banYou are
 * recomputed from the member list on every resume and block the sending actions. A draft voice
 * clip is kept in foodSaveMaps between the text dialog and the recorder. Bus registration in
 * initView must be matched by the unregistering in onDestroy.
 */
package com.calnoria.chating.chat.group;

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
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaOptions;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.chat.ChatAdapter;
import com.calnoria.chating.chat.IndexOutTryCatchLineraLayoutManager;
import com.calnoria.chating.chat.KeyboardLayout;
import com.calnoria.chating.chat.PullBaseView;
import com.calnoria.chating.chat.PullRecyclerView;
import com.calnoria.chating.chat.camera2.Camera2Activity;
import com.calnoria.chating.chat.data.ChatMsgListData;
import com.calnoria.chating.chat.data.MQTTMsgData;
import com.calnoria.chating.chat.group.data.GroupMemberData;
import com.calnoria.chating.chat.redPkg.ChatEmojiAdapter;
import com.calnoria.chating.chat.redPkg.MsgRedPkgDialog;
import com.calnoria.chating.chat.redPkg.group.SendChatGroupRedPackageActivity;
import com.calnoria.chating.common_map.location.SearchMapPointActivity;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.chat.ChatMqttConnect;
import com.calnoria.chating.model.chat.ChatMqttSendMsg;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.tools.ApiPaths;
import com.calnoria.chating.tools.AssetAudioPlayUtil;
import com.calnoria.chating.tools.AudioPlayUtils;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.SPManager;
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
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.InputTextAndAudioDialog;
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
 * The presenter is built with this activity as its view, and getChatMsgBack and sendMsgSuccess
 * receive the history page and the sent message. The permission callbacks and RecordStateListener
 * receive permission and recorder results.
 */
public class ChatGroupActivity extends BaseActivity implements IChatGroupView,
        pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks,
        RecordAudioDialogFragment.RecordStateListener {

    @BindView(R.id.top_title)
    TextView topTitle;

    @BindView(R.id.iv_right)
    ImageView rightImage;

    @BindView(R.id.main_ll)
    KeyboardLayout main_ll;

    @BindView(R.id.iv_add)
    ImageView iv_add;

    @BindView(R.id.iv_voice)
    ImageView iv_voice;

    @BindView(R.id.tv_input_message)
    TextView tv_input_message;

    @BindView(R.id.recyclerView)
    PullRecyclerView recyclerView;

    @BindView(R.id.rv_emoji)
    RecyclerView rv_emoji;

    @BindView(R.id.layout_bottom_more)
    LinearLayout layout_bottom_more;

    @BindView(R.id.ll_pop_menu_right)
    LinearLayout ll_pop_menu_right;

    /**
     * Kept as a field so that getChatMsgBack can call scrollToPositionWithOffset on it and hold
     * the reading position after older messages are put on top.
     */
    private IndexOutTryCatchLineraLayoutManager manager;

    /**
     * Read only as part of the upload key prefix in doOver; jumpChatActivity does not supply it.
     */
    String userId;
    private ChatGroupPresenter chatPresenter;

    /**
     * Also used as the MQTT connect id, the target of every sent message and the filter for
     * incoming messages.
     */
    String stId;//拼桌群聊id

    /**
     * Page number of the history request, starting at 1. A pull-down raises it, reloadMsg resets
     * it to 1, and getChatMsgBack lowers it again when an older page comes back empty, so the next
     * pull asks for the same page.
     */
    private int page = 1;
    /**
     * Lets getChatMsgBack find the old top row after a prepend and scroll back to it.
     */
    private String lastTopMsgId;//recyclerview最上面的一条消息id

    ChatAdapter mAdapter;
    /**
     * The same list object is handed to ChatAdapter, so every add, clear or insert here must be
     * followed by notifyDataSetChanged. Loaded pages are sorted oldest first, and sent or received
     * messages are appended at the end.
     */
    List<ChatMsgListData.ChatMsg> list = new ArrayList<>();

    @BindView( R.id.tv_camera)
    TextView tv_camera;

    /**
     * Camera opens only when all three are granted; they are checked with EasyPermissions and
     * requested with RxPermissions.
     */
    String[] perms_push = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @BindView(R.id.tv_photo)
    TextView tv_photo;

    @BindView(R.id.tv_loc)
    TextView tv_loc;
    @BindView(R.id.tv_call)
    TextView tv_call;
    @BindView(R.id.tv_redpkg)
    TextView tv_redpkg;

    String icon;
    String description = "";

    /**
     * True while layout_bottom_more is shown; opening the emoji grid sets it as well, since the
     * grid lives inside that panel.
     */
    private boolean showBottomMore = false;

    /**
     * True while the emoji grid inside the bottom panel is visible.
     */
    private boolean showEmoji = false;

    /**
     * The location fields are filled by chooseMapPoint and read by sendMsg only for msgType 5.
     */
    private double latitude;//位置纬度
    private double longitude;//位置经度
    private String province;
    private String city;
    private String town;
    private String address;
    private String mapUrl;
    /**
     * Set before a voice send. It is not cleared afterwards, and sendMsg puts it into both the
     * JSON and MQTTMsgData of every message type.
     */
    private String duration;

    /**
     * Toggled only by the group owner's tap on the top-right icon, and cleared when a menu entry
     * is chosen.
     */
    private boolean showRightMenu = false;//右侧弹出菜单，默认不显示
    /**
     * Used only by getChatMsg to fetch the single newest message after a red packet is sent.
     */
    private IMQTTModel imqttModel = new MQTTModel();



    /**
     * Applies the transparent, light-mode status bar as a side effect before returning the layout
     * id.
     */
    @Override
    protected int getContentViewID() {
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_chat_group;
    }



    /**
     * Each extra is copied only when present, so a missing one leaves its field null;
     * jumpChatActivity supplies only stId.
     */
    @Override
    protected void initIntent() {
        if(getIntent().getStringExtra("userId") != null){
            userId = getIntent().getStringExtra("userId");
        }
        if(getIntent().getStringExtra("icon") != null){
            icon = getIntent().getStringExtra("icon");
        }
        if(getIntent().getStringExtra("stId") != null){
            stId = getIntent().getStringExtra("stId");
        }
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        RxBus.getDefault().register(this);
        // Created before setListAdapter because the pull-down listener installed there calls the
        // presenter.
        chatPresenter = new ChatGroupPresenter(this);

        initClick();
        setListAdapter();
        initInput();

        //键盘监听事件
        addLayoutListener();

        //右上角的
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(R.mipmap.icon_menu3);
        rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // issueOrder is filled only by the getPzById response that onResume starts, so
                // taps before it arrives do nothing.
                if(issueOrder == null){
                    return;
                }
                // The group owner, whose id is issueOrder.userVo.userId, toggles the pop menu with
                // the accounts and member-management entries; everyone else goes straight to
                // member management.
                if(issueOrder.userVo.userId.equals(SPManager.getCurrentUserId(ChatGroupActivity.this))){
                    if(showRightMenu){
                        showRightMenu = false;
                        ll_pop_menu_right.setVisibility(View.GONE);
                    }else{
                        showRightMenu = true;
                        ll_pop_menu_right.setVisibility(View.VISIBLE);
                    }
                }else{
                    ChatGroupMemberManageActivity.jumpChatActivity(ChatGroupActivity.this,stId);
                }
            }
        });

        // Builds 20 emoji image URLs numbered 1 to 20. Tapping one sends its URL with null text as
        // msgType 2, the same type an uploaded photo uses.
        List<String> emojiList = new ArrayList<>();
        for(int i = 0 ; i < 20 ; i++){
            emojiList.add("https://res.chatgroup.example/web/emo/"+(i+1)+".png");
        }
        ChatEmojiAdapter emojiAdapter1 = new ChatEmojiAdapter(rv_emoji.getContext(),emojiList);
        emojiAdapter1.setItemCilckListener(new ChatEmojiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                sendMsg(null,emojiList.get(position),2);
            }
        });
        rv_emoji.setAdapter(emojiAdapter1);
        rv_emoji.setFocusable(false);
        rv_emoji.setHasFixedSize(true);
        /* 表情 */
        GridLayoutManager gridLayoutManager= new GridLayoutManager(recyclerView.getContext(),5);
        rv_emoji.setLayoutManager(gridLayoutManager);

        registMqttConnect();
    }

    private void initInput() {

    }

    //监听mqtt连接
    public void registMqttConnect(){
        // Posts a ChatMqttConnect event that carries the group id in its userId field with type 1;
        // the EventBus subscriber for that event does the connecting.
        ChatMqttConnect chatMqttConnect = new ChatMqttConnect();
        chatMqttConnect.userId = stId;
        chatMqttConnect.type = 1;
        EventBus.getDefault().post(chatMqttConnect);
    }


    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void showEmptyView() {

    }

    /**
     * Requests page `page`. After reloadMsg sets it to 1, getChatMsgBack replaces the whole list
     * with the result.
     */
    @Override
    protected void getData() {
        chatPresenter.getChatMsg(this,stId,page);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void unBindListener() {

    }

    /**
     * Every entry that sends content checks banAll before banYou and stops with a toast. Back,
     * accounts and member management are not gated.
     */
    @OnClick({R.id.iv_emoji,
            R.id.iv_voice,
            R.id.tv_input_message,
            R.id.top_plane,
            R.id.tv_camera,
            R.id.tv_photo,
            R.id.tv_loc,
            R.id.tv_redpkg,
            R.id.tv_account_income,
            R.id.tv_manage_member})
    void itemClick(View view){
        switch (view.getId()){
            case R.id.iv_emoji:{
                if(banAll){
                    showToastMessage("全员禁言中");
                    return;
                }
                if(banYou){
                    showToastMessage("您已被禁言");
                    return;
                }
                // Opening the emoji grid also opens the bottom panel and marks it open, so
                // iv_add's next tap goes to its closing branch.
                if(!showEmoji){
                    showBottomMore = true;
                    showEmoji = true;
                    layout_bottom_more.setVisibility(View.VISIBLE);
                    rv_emoji.setVisibility(View.VISIBLE);
                    iv_add.setBackgroundResource(R.mipmap.icon_add_msg2);
                }else{
                    showEmoji = false;
                    layout_bottom_more.setVisibility(View.GONE);
                    rv_emoji.setVisibility(View.GONE);
                    iv_add.setBackgroundResource(R.mipmap.icon_add_msg);
                }
            }
            break;
            case R.id.iv_voice:{
                if(banAll){
                    showToastMessage("全员禁言中");
                    return;
                }
                if(banYou){
                    showToastMessage("您已被禁言");
                    return;
                }
                // false means record-and-send: onRecordComplete sends the clip at once instead of
                // saving it into the text draft.
                recordAudioStart(false);
            }
            break;
            case R.id.tv_input_message:{
                if(banAll){
                    showToastMessage("全员禁言中");
                    return;
                }
                if(banYou){
                    showToastMessage("您已被禁言");
                    return;
                }
                showInputDialog();
            }
            break;
            case R.id.top_plane:{
                onBackPressed();
            }
            break;
            case R.id.tv_camera:{
                //拍照
                if(banAll){
                    showToastMessage("全员禁言中");
                    return;
                }
                if(banYou){
                    showToastMessage("您已被禁言");
                    return;
                }
                // With all three permissions granted the camera opens directly. Otherwise an
                // explanation dialog comes first, and RxPermissions asks the system only after
                // "允许" is tapped.
                if (EasyPermissions.hasPermissions(this, perms_push)) {
                    Camera2Activity.jumpActivity(this);
                }else{
                    CustomDialog.Builder builder = new CustomDialog.Builder(this);
                    builder.setMessage("拍摄照片需要获取您的相机权限和文件存储权限，否则无法正常使用，这些权限仅供拍照功能使用，不会另作其他用途");
                    builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            new RxPermissions(ChatGroupActivity.this)
                                    .request(perms_push)
                                    .subscribe(granted -> {
                                        if (granted) {
                                            Camera2Activity.jumpActivity(ChatGroupActivity.this);
                                        } else {
                                            // After a refusal, a permission that is still missing
                                            // and for which shouldShowRequestPermissionRationale
                                            // is false will no longer be offered by the system
                                            // dialog. The app settings page is opened instead;
                                            // e.g. CAMERA denied with don't-ask-again leads to
                                            // settings.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                if ((!ActivityCompat.shouldShowRequestPermissionRationale(ChatGroupActivity.this,
                                                        Manifest.permission.CAMERA) && !EasyPermissions.hasPermissions(ChatGroupActivity.this, Manifest.permission.CAMERA))
                                                        ||(!ActivityCompat.shouldShowRequestPermissionRationale(ChatGroupActivity.this,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE) && !EasyPermissions.hasPermissions(ChatGroupActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                                                        ||(!ActivityCompat.shouldShowRequestPermissionRationale(ChatGroupActivity.this,
                                                        Manifest.permission.READ_EXTERNAL_STORAGE) && !EasyPermissions.hasPermissions(ChatGroupActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE))
                                                ) {
                                                    //用户拒绝且不再询问时跳转到应用设置页
                                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                                    intent.setData(uri);
                                                    startActivity(intent);
                                                }
                                            }
                                        }
                                    });
                        }
                    });
                    builder.create().show();
                }
            }
            break;
            case R.id.tv_photo:{
                //相册
                if(banAll){
                    showToastMessage("全员禁言中");
                    return;
                }
                if(banYou){
                    showToastMessage("您已被禁言");
                    return;
                }
                selectImage();
            }
            break;
            case R.id.tv_loc:{
                //位置
                if(banAll){
                    showToastMessage("全员禁言中");
                    return;
                }
                if(banYou){
                    showToastMessage("您已被禁言");
                    return;
                }
                SearchMapPointActivity.jumpActivity(this,true);
            }
            break;
            case R.id.tv_redpkg:{
                //发送红包
                if(banAll){
                    showToastMessage("全员禁言中");
                    return;
                }
                if(banYou){
                    showToastMessage("您已被禁言");
                    return;
                }
                // The result comes back on RxBus under SEND_CHAT_REDPKG_SUCCESS and is handled by
                // sendRedPkgSuccess.
                SendChatGroupRedPackageActivity.jumpActivity(this,stId);
            }break;
            case R.id.tv_account_income:{
                //账目
                ChatGroupAccountActivity.jumpActivity(this,stId);
                showRightMenu = false;
                ll_pop_menu_right.setVisibility(View.GONE);
            }
            break;
            case R.id.tv_manage_member:{
                //拼桌群管理
                ChatGroupMemberManageActivity.jumpChatActivity(this,stId);
                showRightMenu = false;
                ll_pop_menu_right.setVisibility(View.GONE);
            }
            break;
            default:
                break;
        }
    }

    private void initClick(){
        // Opening shows only the panel. Closing also hides the emoji grid and clears both flags,
        // so the next emoji tap starts from closed.
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(banAll){
                    showToastMessage("全员禁言中");
                    return;
                }
                if(banYou){
                    showToastMessage("您已被禁言");
                    return;
                }
                if(!showBottomMore){
                    showBottomMore = true;
                    layout_bottom_more.setVisibility(View.VISIBLE);
                    iv_add.setBackgroundResource(R.mipmap.icon_add_msg2);
                }else{
                    showBottomMore = false;
                    showEmoji = false;
                    layout_bottom_more.setVisibility(View.GONE);
                    iv_add.setBackgroundResource(R.mipmap.icon_add_msg);
                    rv_emoji.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setListAdapter(){
        // This custom manager is the one later read back by scrollToBottom through
        // getLayoutManager.
        manager  = new IndexOutTryCatchLineraLayoutManager(this);
        //设置RecyclerView 布局
        mAdapter = new ChatAdapter(this, list);
        mAdapter.setItemCilckListener(new ChatAdapter.OnItemClickListener() {
            @Override
            public void onClickRedPkg(int position) {
                MsgRedPkgDialog msgRedPkgDialog = new MsgRedPkgDialog();
                msgRedPkgDialog.setData(list.get(position));
                msgRedPkgDialog.show(getSupportFragmentManager(), "msgRedPkg");
            }
        });
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(manager);
        // Only the header pull is live; onHeaderRefresh loads the next older page.
        recyclerView.setCanPullUp(false);//设置无法上拉


        recyclerView.setOnRefreshListener(new PullBaseView.OnRefreshListener() {
            @Override
            public void onScroll(int scrollY) {

            }

            @Override
            public void onHeaderRefresh(PullBaseView view) {
                // getChatMsgBack prepends the result and calls onHeaderRefreshComplete to end this
                // pull.
                page++;
                chatPresenter.getChatMsg(ChatGroupActivity.this,stId,page);
            }

            @Override
            public void onFooterRefresh(PullBaseView view) {

            }
        });
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Builds two forms of one message: the JSON the presenter sends, and an MQTTMsgData that
     * sendMsgSuccess later broadcasts and shows. Types used in this activity are 0 text, 1 voice,
     * 2 image or emoji, and 5 location. Only type 5 carries the location fields.
     */
    private void sendMsg(String content,String fileUrl,int msgType){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msg",content);
            jsonObject.put("fileUrl",fileUrl);
            jsonObject.put("duration",duration);
            jsonObject.put("msgType",msgType);
            jsonObject.put("stId",stId);

            if(msgType == 5){
                jsonObject.put("longitude",longitude);
                jsonObject.put("latitude",latitude);
                jsonObject.put("province",province);
                jsonObject.put("town",town);
                jsonObject.put("address",address);
                jsonObject.put("city",city);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MQTTMsgData msgData = new MQTTMsgData();
        // 0 marks a group chat; sendMsgSuccess writes the same value, and incoming messages with
        // any other chatType are dropped.
        msgData.chatType = 0;
        msgData.msgType = msgType;
        msgData.type = 0;
        msgData.msg = content;
        msgData.fileUrl = fileUrl;
        // A preview URL is derived from fileUrl with OSS processing parameters. It is built for
        // every message type that has a fileUrl.
        msgData.coverUrl = fileUrl == null ? null : fileUrl+"?x-oss-process=image/resize,w_100,limit_0";
        msgData.duration = duration;
        // The sender's name, icon and id come from the current user held by UserManager.
        msgData.nickName = UserManager.getInstance().getUserInfoNew().nickName;
        msgData.iconUrl = UserManager.getInstance().getUserInfoNew().icon;
        msgData.userId = UserManager.getInstance().getUserInfoNew().userId;
        msgData.targetId = stId;

        if(msgType == 5){
            msgData.longitude = longitude;
            msgData.latitude = latitude;
            msgData.province = province;
            msgData.town = town;
            msgData.address = address;
            msgData.city = city;
        }

        // The outcome arrives in sendMsgSuccess; nothing is shown in the list until then.
        chatPresenter.sendChatMsg(this,jsonObject,msgData);
    }

    //发送消息成功
    @Override
    public void sendMsgSuccess(MQTTMsgData msgData) {
        // The result can arrive after the activity is gone, and everything below touches views and
        // the adapter.
        if(isDestroyed()){
            return;
        }
        if(msgData == null){
            return;
        }

        //把消息告诉别人
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msgType",msgData.msgType);
            jsonObject.put("userId",msgData.userId);
            jsonObject.put("targetId",msgData.targetId);
            jsonObject.put("iconUrl",msgData.iconUrl);
            jsonObject.put("id",msgData.id);
            jsonObject.put("msg",msgData.msg);
            jsonObject.put("fileUrl",msgData.fileUrl);
            jsonObject.put("coverUrl",msgData.coverUrl);
            jsonObject.put("duration",msgData.duration);
            jsonObject.put("type",msgData.type);
            jsonObject.put("nickName",msgData.nickName);
            jsonObject.put("chatType",""+0);//群聊0
            jsonObject.put("stId",stId);

            if(msgData.msgType == 5){
                jsonObject.put("longitude",msgData.longitude);
                jsonObject.put("latitude",msgData.latitude);
                jsonObject.put("province",msgData.province);
                jsonObject.put("town",msgData.town);
                jsonObject.put("address",msgData.address);
                jsonObject.put("city",msgData.city);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Handed over as an EventBus event; the subscriber of ChatMqttSendMsg does the publishing.
        ChatMqttSendMsg sendMsg = new ChatMqttSendMsg();
        sendMsg.sendMsgJson = jsonObject.toString();
        sendMsg.stId = stId;
        EventBus.getDefault().post(sendMsg);
        //这里不做回执确认，直接处理显示发出去就行

        String time = DateUtil.longToTime(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss");
        ChatMsgListData.ChatMsg msg = new ChatMsgListData.ChatMsg();
        msg.id = msgData.id;
        msg.msg = msgData.msg;
        msg.fileUrl = msgData.fileUrl;
        msg.createDate = time;
        msg.updateDate = time;
        msg.userId = msgData.userId;
        msg.targetId = msgData.targetId;
        msg.msgType = msgData.msgType;
        msg.duration = msgData.duration;

        if(msg.msgType == 5){
            msg.latitude = msgData.latitude;
            msg.longitude = msgData.longitude;
            msg.province = msgData.province;
            msg.city = msgData.city;
            msg.town = msgData.town;
            msg.address = msgData.address;
        }

        ChatMsgListData.UserVo userVo = new ChatMsgListData.UserVo();
        userVo.nickName = msgData.nickName;
        userVo.userId = msgData.userId;
        userVo.icon = msgData.iconUrl;
        msg.userVo = userVo;
        // Appended as the newest row; the scroll brings it into view.
        list.add(msg);
        mAdapter.notifyDataSetChanged();

        scrollToBottom();
    }



    /**
     * Page 1 replaces the list. A later page is older history and is inserted at index 0. Example:
     * 20 rows with top id A and page 2 returning 20 more puts A at index 20;
     * scrollToPositionWithOffset(20, 0) keeps A at the top, and lastTopMsgId then becomes the new
     * first row.
     */
    @Override
    public void getChatMsgBack(List<ChatMsgListData.ChatMsg> chatMsgList) {
        if(page == 1){
            list.clear();
            sortListByTime(chatMsgList);
            list.addAll(chatMsgList);
            mAdapter.notifyDataSetChanged();
        }
        if(page > 1){
            sortListByTime(chatMsgList);
            list.addAll(0,chatMsgList);
            mAdapter.notifyDataSetChanged();
            // lastTopMsgId still holds the previous top message here, so the scroll keeps it in
            // view.
            if(!TextUtils.isEmpty(lastTopMsgId)){
                if(list.size() > 0){
                    for(int i = 0 ; i < list.size() ; i++){
                        if(lastTopMsgId.equals(list.get(i).id)){
                            if(recyclerView != null){
                                if(!isListEmpty(chatMsgList)){
                                    manager.scrollToPositionWithOffset(i,0);
                                }else{
                                    // An empty older page means no more history, so the page
                                    // number is stepped back and the next pull repeats the same
                                    // request.
                                    page--;
                                    manager.scrollToPositionWithOffset(i,0);
                                }
                            }
                            break;
                        }
                    }
                }
            }
            if(!isListEmpty(list)){
                lastTopMsgId = list.get(0).id;//最上面的一个
            }
        }else{
            // On the first page the oldest row becomes lastTopMsgId and the view jumps to the
            // newest row.
            sortListByTime(list);
            if(!isListEmpty(list)) {
                lastTopMsgId = list.get(0).id;//最上面的一个
            }
            scrollToBottom();
        }
        // Runs on every path so the pull-down indicator always stops.
        recyclerView.onHeaderRefreshComplete();
    }

    public void addLayoutListener(){
        // When the keyboard appears, the view scrolls so the newest message stays visible above
        // it.
        main_ll.setKeyboardListener((isShowKeyboard, keyboardHeight) -> {
            if(isShowKeyboard){
                scrollToBottom();
            }
        });
    }

    //滑动到底部
    private void scrollToBottom() {
        // Posting to a Handler made on the calling thread puts the scroll on a later looper pass,
        // after the caller's notifyDataSetChanged.
        new Handler().post(() -> {
            if(recyclerView != null){
                if(recyclerView.getRecyclerView() == null){
                    return;
                }
                if(list != null && list.size() > 0){
                    if(isDestroyed()){
                        return;
                    }
                    LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getRecyclerView().getLayoutManager();
                    int pos = layoutManager.findFirstCompletelyVisibleItemPosition();
                    // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully
                    // visible. Position 3 or -1 gives an animated scroll to the last row; position
                    // 40 gives an instant jump.
                    if(pos <= 10){
                        recyclerView.getRecyclerView().smoothScrollToPosition(list.size() - 1);
                    }else{
                        recyclerView.getRecyclerView().scrollToPosition(list.size() - 1);
                    }
                }
            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    public static final int REQUEST_CODE_PERMISSION = 0;

    /**
     * Only request code 0 shows the refusal toast; other codes are ignored.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION:
                Toast.makeText(this, "您拒绝了读取图片的权限", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * After a successful red-packet send, fetches the newest single message and appends it.
     */
    @RxBusReact(clazz = Boolean.class, tag = "SEND_CHAT_REDPKG_SUCCESS")
    public void sendRedPkgSuccess(boolean success,String msg){
        if(success){
            getChatMsg(this,stId);
        }
    }

    /**
     * Asks for page 1 with page size 1 of the group's messages and appends the first record,
     * without the duplicate check the MQTT path does.
     */
    public void getChatMsg(Context context,String targetId){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageSize",1);
            jsonObject.put("pageNum",1);
            jsonObject.put("targetId",targetId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        imqttModel.getChatGroupMsg(context, jsonObject, new AfterRequestSuccessListener<ChatMsgListData>() {
            @Override
            public void parsingError(String msg) {
                ToastUtils.showToast(context,msg);
            }
            @Override
            public void success(ChatMsgListData object) {
                if(object != null){
                    list.add(object.data.records.get(0));
                    mAdapter.notifyDataSetChanged();
                    scrollToBottom();
                }
            }
            @Override
            public void failure() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering matches initView, so bus events no longer reach this instance after it is
        // destroyed.
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only stId is put in the intent; userId and icon stay unset.
     */
    public static void jumpChatActivity(Context mContext,String stId) {
        Intent intent = new Intent(mContext, ChatGroupActivity.class);
        intent.putExtra("stId",stId);
        mContext.startActivity(intent);
    }

    /**
     * Treats null and empty the same.
     */
    public static boolean isListEmpty(List<?> listMsg) {
        return listMsg == null || listMsg.isEmpty();
    }

    /**
     * Sorts in place, oldest first, by createDate parsed with the pattern used for local stamps.
     * Collections.sort is stable, so rows with equal times keep their order.
     */
    private static void sortListByTime(List<ChatMsgListData.ChatMsg> listItem) {
        if (!isListEmpty(listItem)) {
            Collections.sort(listItem, (o1, o2) -> {
                long t1 = DateUtil.stringToLong(o1.createDate,"yyyy-MM-dd HH:mm:ss");
                long t2 = DateUtil.stringToLong(o2.createDate,"yyyy-MM-dd HH:mm:ss");
                if (t1 > t2) {
                    return 1;
                } else if (t1 < t2) {
                    return -1;
                }
                return 0;
            });
        }
    }

    /** ************************以下为发送图片、语音************************* */

    private final int INTENT_SELECT_IMG = 211;
    /**
     * Text draft kept between openings of the input dialog, and cleared when the dialog commits.
     */
    String editTextString;
    /**
     * GIFs returned by the input dialog; while any are present, picking a photo is refused.
     */
    ArrayList<String> gifs;
    /**
     * Draft attachments as maps with fileUrl, fileType, sequence and duration keys; fileType "2"
     * marks a voice clip. onRecordComplete removes an earlier voice entry before adding a new one.
     */
    List<Map> foodSaveMaps;
    /**
     * Passed to the picker as the preselection when the draft has attachments.
     */
    ArrayList<MediaItem> mMediaSelectedList;
    private OSSUpLoadUtils loadUtils;
    private LoadingDialog loadingDialog;
    /**
     * Request code handed to PremissionNewUtils when asking for the recording and storage
     * permissions.
     */
    private final int RequestCode_AudioAndFile = 207;
    private final String[] NeedCheck_PERMISSIONS = new String[]{
             Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /** 相机权限列表  */
    private final String[] NeedCheck_Camera = new String[]{
            Manifest.permission.RECORD_AUDIO,Manifest.permission.CAMERA
    };

    /**
     * Created lazily once and reused, so its delete listener is set a single time.
     */
    private RecordAudioDialogFragment recordAudioDialog;
    /**
     * Turns the draft maps into dialog entries: a fileType "2" map becomes the voice entry, the
     * last such map winning, and every other map becomes an image entry with fileType "0". The
     * dialog's choice is routed to sending, recording or picking.
     */
    private void showInputDialog() {
        FileUrlsEntity audio = null;
        ArrayList<FileUrlsEntity> stringsImg = null;
        if(foodSaveMaps != null && foodSaveMaps.size() > 0){
            for(int i = 0; i < foodSaveMaps.size(); i++){
                if(StringUtils.equals("2", ""+foodSaveMaps.get(i).get("fileType"))){
                    audio = new FileUrlsEntity();
                    audio.fileType = "2";
                    audio.fileUrl =  ""+ foodSaveMaps.get(i).get("fileUrl");
                    audio.duration =  ""+ foodSaveMaps.get(i).get("duration");
                }else{
                    if(stringsImg == null){
                        stringsImg = new ArrayList<>();
                    }
                    FileUrlsEntity entity = new FileUrlsEntity();
                    entity.fileUrl = ""+ foodSaveMaps.get(i).get("fileUrl");
                    entity.fileType = "0";
                    stringsImg.add(entity);
                }
            }
        }

        InputTextAndAudioDialog dialog = InputTextAndAudioDialog.getInstance("说点什么吧…",  stringsImg,audio, editTextString,gifs,1);

        dialog.setOnItemSelectListener(new InputTextAndAudioDialog.OnSelectListener() {
            @Override
            public void onSelect(int type, String evaulatStr,ArrayList<String> gifs) {
                ChatGroupActivity.this.gifs = gifs;
                if(type == commit){
                    // A voice saved in the draft goes out as iv_voice sends one; the draft is emptied.
                    if(foodSaveMaps != null){
                        for(Map map : foodSaveMaps){
                            if(StringUtils.equals("2", ""+map.get("fileType"))){
                                duration = ""+map.get("duration");
                                sendMsg(null,""+map.get("fileUrl"),1);
                                playSendChatMsgMusic();
                            }
                        }
                        delAudioForMap();
                    }
                    // On commit the draft voice is sent before the text, so the voice row comes
                    // first.
                    editTextString = null;
                    //发送文字消息
                    if(!TextUtils.isEmpty(evaulatStr)){
                        sendMsg(evaulatStr,null,0);
                    }
                }else if(type == selectAudio){
                    // The typed text is saved before the recorder opens in save mode;
                    // onRecordComplete then stores the clip and reopens this dialog.
                    editTextString = evaulatStr;
                    recordAudioStart(true);
                }else if(type == selectImg){
                    editTextString = evaulatStr;
                    //选照片
                    if(gifs != null && gifs.size() > 0){
                        showToastMessage("图片和GIF最多1张");
                    }else{
                        selectImage();
                    }
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "textandimg");
    }
    /**
     * Single-item picker without a camera entry; the choice returns through onActivityResult under
     * INTENT_SELECT_IMG.
     */
    private void selectImage() {
        MediaOptions.Builder builder = new MediaOptions.Builder()
                .canSelectMulti(false);
        builder.setMaxSelectItem(1).selectMode(0).setCanGoCamera(false);
        if(foodSaveMaps != null && foodSaveMaps.size() > 0){
            builder.setMediaListSelected(mMediaSelectedList);
        }
        startActivityForResult(MediaPickerActivity.getCallingIntent(this, builder.build()), INTENT_SELECT_IMG);
    }
    //权限判断
    private void startAudioPower() {
        // Only requests the permissions; recording does not start, so the user has to tap again
        // once they are granted.
        PremissionNewUtils.getPermissinoPower(this, NeedCheck_PERMISSIONS, RequestCode_AudioAndFile);
    }

    AudioPlayUtils audioPlayUtils;
    /**
     * Stops any playback before the recorder opens.
     */
    private void stopAudioPlay(){
        if(audioPlayUtils != null){
            audioPlayUtils.stopPlay();
        }
    }


    /**
     * Chosen on each recordAudioStart call: true stores the clip in the draft and reopens the
     * input dialog; false sends it at once.
     */
    boolean recordAudioSave = true;
    /**
     * Walks from the end so that removing index i does not shift the indexes still to be checked.
     */
    private void delAudioForMap(){
        if(foodSaveMaps != null){
            for(int i = foodSaveMaps.size() -1; i > -1; i--){
                if(StringUtils.equals("2", ""+foodSaveMaps.get(i).get("fileType"))){
                    foodSaveMaps.remove(i);
                }
            }
        }
    }
    /**
     * A second call while the recorder is showing dismisses it, so the same action toggles it.
     */
    private void recordAudioStart(boolean recordAudioSave_){
        recordAudioSave = recordAudioSave_;
        if(!PremissionNewUtils.permissionCheck(this, NeedCheck_PERMISSIONS)){
            startAudioPower();
            return;
        }
        stopAudioPlay();
        if(recordAudioDialog == null){
            recordAudioDialog = RecordAudioDialogFragment.getPartnerInstance(this);
            recordAudioDialog.setDelListener(new RecordAudioDialogFragment.DelListener() {
                @Override
                public void delFile() {
                    // Deleting the recording clears the draft voice and, in save mode, returns to
                    // the input dialog.
                    delAudioForMap();
                    if(recordAudioSave){
                        showInputDialog();
                    }
                }
            });
        }
        if(recordAudioDialog.isAdded()){
            recordAudioDialog.dismiss();
        }else{
            FileUrlsEntity audio = null;
            if(foodSaveMaps != null && foodSaveMaps.size() > 0){
                for(int i = 0; i < foodSaveMaps.size(); i++){
                    if(StringUtils.equals("2", ""+foodSaveMaps.get(i).get("fileType"))){
                        audio = new FileUrlsEntity();
                        audio.fileType = "2";
                        audio.fileUrl =  ""+ foodSaveMaps.get(i).get("fileUrl");
                        audio.duration =  ""+ foodSaveMaps.get(i).get("duration");
                    }
                }
            }
            // An existing draft clip opens for playback without auto-recording; without one,
            // recording starts at once with an empty path and duration "0".
            if(audio != null){
                recordAudioDialog.setIsAutoRecord(false);
                recordAudioDialog.initUrlPath(audio.fileUrl,audio.duration);
            }else{
                recordAudioDialog.setIsAutoRecord(true);//自动弹出录音功能
                recordAudioDialog.initUrlPath("","0");
            }
            recordAudioDialog.setMentionText("");
            recordAudioDialog.setSendText("发 送");
            // Overrides the label set just above: "保 存" in save mode, "发 送" when sending directly.
            recordAudioDialog.setSendText(recordAudioSave?"保 存":"发 送");
            recordAudioDialog.setRecordMessage("语音录制中...");
            recordAudioDialog.setmEditLength(MAX_RECORD_WORDS);
            recordAudioDialog.setMaxTime(MAX_RECORD_TIME);
            recordAudioDialog.setEditDescEnable(false);
            recordAudioDialog.setShowClose(false);
            recordAudioDialog.show(getSupportFragmentManager(), "audioDialog");
        }
    }

    private static final int MAX_RECORD_TIME = 30 * 60 * 1000;// 设置语音的最大持续时间 30分钟
    private static final int MAX_RECORD_WORDS = 30;//语言描述的文字长度

    @Override
    public void onRecordDismiss() {

    }

    /**
     * In save mode the clip replaces any earlier draft voice in foodSaveMaps and the input dialog
     * reopens. Otherwise the duration is stored and the clip is sent as msgType 1 with the send
     * sound. The recorder is dismissed in both cases.
     */
    @Override
    public void onRecordComplete(String path,String duration,String fileUrl) {
        //录音结束
        if(recordAudioSave){
            //保存
            if(foodSaveMaps == null){
                foodSaveMaps = new ArrayList<>();
            }else{
                delAudioForMap();
            }
            Map map = new ArrayMap();
            map.put("fileUrl",fileUrl);
            map.put("fileType","2");
            map.put("sequence","0");
            map.put("duration",duration);
            foodSaveMaps.add(map);
            showInputDialog();
        }else{
            //发送语音
            this.duration = duration;
            sendMsg(null,fileUrl,1);
            playSendChatMsgMusic();
        }
        recordAudioDialog.dismiss();
    }


    /**
     * Played after each voice send.
     */
    public void playSendChatMsgMusic() {
        AssetAudioPlayUtil assetAudioPlayUtil = new AssetAudioPlayUtil(this,null);
        assetAudioPlayUtil.playAssetVideo("send_audio_msg.mp3");
    }


    /**
     * For each picked item the cropped path is used when a crop exists, otherwise the original
     * path. The "发送中" dialog opens before the upload, which closes it on success or final failure.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK) {
            if (requestCode == INTENT_SELECT_IMG) {
                ArrayList<MediaItem> selected = MediaPickerActivity.getMediaItemSelected(data);
                if (selected != null && selected.size() > 0) {
                    for(MediaItem item:selected){
                        String url;
                        if (item.getUriCropped() == null){
                            url = item.getPathOrigin(this);
                        }else {
                            url = item.getPathCropped(this);
                        }
                        loadingDialog = LoadingDialog.show(this, "发送中", false, null);
                        doOver(url);
                    }
                }
            }
        }
    }


    //上传到oss
    private void doOver(String cameraUrl){
        // The upload key is "user/head/<userId>/img_<millis>.png"; e.g. userId "u1" at millis 123
        // gives "user/head/u1/img_123.png".
        if(loadUtils == null){
            loadUtils = OSSUpLoadUtils.getInstance();
        }
        String key = "user/head/"+userId;
        String Pkey = key+"/img_" + new Date().getTime() + ".png";
        MyLog.i("test", "compile key:" + Pkey + " fileurl:" + cameraUrl);
        loadUtils.asynPutObject(this, Pkey,
                cameraUrl, 500, new OSSUpLoadUtils.OnLoadingListener() {
                    @Override
                    public void onSuccess(String ossPath) {
                        // The send and the dialog dismissal are switched to the UI thread from the
                        // upload callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sendMsg(null,ApiPaths.host("https://oss.chatgroup.example/")+ossPath,2);
                                if(loadingDialog != null){
                                    loadingDialog.dismiss();
                                }
                            }
                        });
                    }

                    // Kept in the listener object, so each doOver call gets its own single retry.
                    private boolean retried;

                    @Override
                    public void onFail(PutObjectRequest request) {
                        // The upload is retried once with this same listener; a second failure
                        // closes the "发送中" dialog and tells the user.
                        if (!retried) {
                            retried = true;
                            loadUtils.reUpLoadingFile(request, this);
                            MyLog.e("test", "上传失败，正重新上传");
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(loadingDialog != null){
                                    loadingDialog.dismiss();
                                }
                                showToastMessage("发送失败");
                            }
                        });
                    }

                    @Override
                    public void onProgress(float percent) {

                    }
                });
    }

    /**
     * 拍照返回
     */
    @RxBusReact(clazz = String.class, tag = "CAMERA_DONE")
    public void cameraDone(String imgPath,String type) {
        // A camera result comes through here over RxBus and uses the same upload as a gallery
        // pick, without opening the loading dialog first.
        if(!TextUtils.isEmpty(imgPath)){
            doOver(imgPath);
        }
    }

    /**
     * 选择位置回调
     */
    @RxBusReact(clazz = PoiItem.class,tag = "CHOOSE_MAP_POINT")
    public void chooseMapPoint(PoiItem poiItem,String type) {
        // Stores the point for sendMsg, builds the address from province, city, ad name and
        // snippet, and sends the point's title as text and its website as fileUrl under msgType 5.
        if(poiItem != null){
            latitude = poiItem.getLatLonPoint().getLatitude();//纬度
            longitude = poiItem.getLatLonPoint().getLongitude();//经度
            city = poiItem.getCityName();
            province = poiItem.getProvinceName();
            town = poiItem.getAdName();
            address = poiItem.getProvinceName()+poiItem.getCityName()+poiItem.getAdName()+poiItem.getSnippet();
            mapUrl = poiItem.getWebsite();

            sendMsg(poiItem.getTitle(),mapUrl,5);
        }
    }
    /** ************************以下为Mqtt接受消息************************* */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getChatMqttGetMsg(MQTTMsgData mqttGetMsg) {
        // Filters in order: no id, the same id as the last row, an id already listed (except
        // red-packet status events), a chatType other than group, or another group's stId. Each
        // drops the message. A red-packet status event only updates the matching row's status; any
        // other message is appended with the receive time.
        MyLog.i("拼桌群聊收到消息了",mqttGetMsg.msg);
        if(mqttGetMsg != null){
            if(TextUtils.isEmpty(mqttGetMsg.id)){
                return;
            }
            // Messages already in the list are dropped. sendMsgSuccess already appended our
            // own message, so when the broadcast of that same message comes back it is dropped
            // here.
            if(list.size() > 0){
                if(mqttGetMsg.id.equals(list.get(list.size()-1).id)){
                    return;
                }
            }
            // A red-packet status event carries the id of a row that already exists, so the
            // duplicate scan would drop it; it skips that scan.
            if(mqttGetMsg.msgType != MQTTMsgData.MSG_TYPE.MSG_TYPE_REDPKG_STATUS){
                for(ChatMsgListData.ChatMsg chatMsg : list){
                    if(mqttGetMsg.id.equals(chatMsg.id)){
                        return;
                    }
                }
            }
            if(mqttGetMsg.chatType != 0){
                return;
            }
            if(!mqttGetMsg.stId.equals(stId)){
                return;
            }
            // No new row is added; only the existing red-packet row's status changes.
            if(mqttGetMsg.msgType == MQTTMsgData.MSG_TYPE.MSG_TYPE_REDPKG_STATUS){//红包状态改变
                for(ChatMsgListData.ChatMsg chatMsg:list){
                    if(chatMsg.id.equals(mqttGetMsg.id)){
                        chatMsg.status = mqttGetMsg.status;//更改状态值
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
                return;
            }

            // The row is stamped with the local receive time, not a time from the event.
            String time = DateUtil.longToTime(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss");
            ChatMsgListData.ChatMsg msg = new ChatMsgListData.ChatMsg();
            msg.id = mqttGetMsg.id;
            msg.msg = mqttGetMsg.msg;
            msg.createDate = time;
            msg.updateDate = time;
            msg.userId = mqttGetMsg.userId;
            msg.icon = mqttGetMsg.icon;
            msg.targetId = mqttGetMsg.targetId;
            msg.msgType = mqttGetMsg.msgType;
            msg.fileUrl = mqttGetMsg.fileUrl;
            msg.duration = mqttGetMsg.duration;
            msg.money = mqttGetMsg.money;
            if(mqttGetMsg.msgType == 5){
                msg.latitude = mqttGetMsg.latitude;
                msg.longitude = mqttGetMsg.longitude;
                msg.province = mqttGetMsg.province;
                msg.city = mqttGetMsg.city;
                msg.town = mqttGetMsg.town;
                msg.address = mqttGetMsg.address;
            }
            ChatMsgListData.UserVo userVo = new ChatMsgListData.UserVo();
            userVo.nickName = mqttGetMsg.nickName;
            userVo.userId = mqttGetMsg.userId;
            userVo.icon = mqttGetMsg.iconUrl;
            msg.userVo = userVo;
            list.add(msg);
            mAdapter.notifyDataSetChanged();
            scrollToBottom();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadMsg(SomethingChangEvent somethingChangEvent) {
        if(somethingChangEvent != null){
            if(!TextUtils.isEmpty(somethingChangEvent.changeValue)){
                if(somethingChangEvent.changeValue.equals("reloadChatMsg")){
                    page = 1;
                    getData();
                }
            }
        }
    }

    /**
     * Refreshes group info and the ban flags every time the screen returns, e.g. after member
     * management.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getPzById();
    }

    /**
     * Group info from getPzById; userVo.userId identifies the owner, who gets the pop menu and is
     * never under banAll.
     */
    punchMainInfo issueOrder;
    /**
     * true only when every member has banSend and the current user is not the owner; it takes
     * priority over banYou in the checks.
     */
    boolean banAll;//是否全体禁言
    boolean banYou;//是否禁言
    /**
     * On state 0 the group info is parsed, the title is set from its description when non-empty,
     * and the member list is requested with callBackMember, which recomputes the ban flags.
     */
    public void getPzById(){
        if(TextUtils.isEmpty(stId)){
            return;
        }
        Utils.getPzById(stId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {}
            @Override
            public void onResponse(String response) {
                MyLog.i("getPzById","getPzById info:"+response);
                if(Utils.getRestObjectFromString(response).getState() == 0){
                    issueOrder = JSONUtil.getData("data",response,punchMainInfo.class);
                    if(issueOrder != null){
                        if(!TextUtils.isEmpty(issueOrder.description)){
                            topTitle.setText(issueOrder.description);
                        }
                        Utils.getChatGroupMember("500","1",stId,callBackMember);
                    }
                }
            }
        });
    }

    /**
     * Replaced on every member response; a failed parse leaves it empty.
     */
    List<GroupMemberData> userVoList = new ArrayList<>();
    ResultCallback<String> callBackMember = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {}
        @Override
        public void onResponse(String response) {
            MyLog.i("getChatGroupMember",""+response);
            MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String,Void,List<GroupMemberData>>() {
                // Runs off the UI thread; a code other than 0 returns null, which empties
                // userVoList.
                @Override
                public List<GroupMemberData> doInBackground(IPublishProgress<Void> progress, String... params) {
                    if(Utils.getIntStr(JSONUtil.getJSONString("code",params[0])) == 0){
                        return JSONUtil.getList("records",JSONUtil.getJSONString("data",params[0]),GroupMemberData.class);
                    }
                    return null;
                }
            }).setPostExecute(new IPostExecute<List<GroupMemberData>>() {
                @Override
                public void onPostExecute(List<GroupMemberData> users) {
                    userVoList.clear();
                    if(users != null){
                        userVoList.addAll(users);
                    }
                    int num = 0;
                    String ban = "";
                    for(GroupMemberData user : userVoList){//如果成员都全禁言了，相当于全员禁言
                        if(user.banSend){
                            num++;
                            if(user.buyer != null && user.buyer.userId.equals(SPManager.getCurrentUserId(ChatGroupActivity.this))){
                                ban = user.buyer.userId;
                            }
                        }
                    }
                    if(userVoList.size() > 0 && num == userVoList.size()){
                        if(!issueOrder.userVo.userId.equals(SPManager.getCurrentUserId(ChatGroupActivity.this))){
                            banAll = true;
                        }else{
                            banAll = false;
                        }
                    }else{
                        banAll = false;
                    }
                    if(!banAll && !TextUtils.isEmpty(ban)){
                        banYou = true;
                    }else{
                        banYou = false;
                    }


                    // The input hint shows the current state so the block is visible before any
                    // tap.
                    if(banAll){
                        tv_input_message.setHint("全员禁言中");
                    }else if(banYou){
                        tv_input_message.setHint("您已被禁言");
                    }else{
                        tv_input_message.setHint("说点什么吧…");
                    }
                }
            }).setViewActive(new IIsViewActive() {
                @Override
                public boolean isViewActive() {
                    return thisViewActive();
                }
            }).start(new String[]{response});
        }
    };

    /**
     * Closes this screen when a successful CLOSE_GROUP_CHAT arrives on RxBus.
     */
    @RxBusReact(clazz = Boolean.class, tag = "CLOSE_GROUP_CHAT")
    public void closeGroupChat(boolean success,String msg) {
        if(success){
            finish();
        }
    }
}
