/*
 * Presents a share sheet for a ShareModel that arrives as a serializable extra, and sends its
 * content to a chosen platform through the Umeng social SDK. initData reads the model once and
 * shows or hides entries based on shareType, msgType and isShowNear. A platform tap passes a
 * storage-permission check and then createImgToShare, which either reuses a cached
 * shareModel.shareImgFile or opens a picture-building dialog chosen by entityType. That dialog's
 * callback stores the path back into the model and calls toShareImg. umShareListener then drives
 * the loading dialog, and on success addShareTimes posts EventBus events and finishes the
 * activity. The loadingDialog field is shared by video download, share start and the
 * friend-selection result, and onResume dismisses it.
 */
package com.calnoria.chating.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.Interface.OnSelectListener;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.model.user.UserGetPointEvent;
import com.calnoria.chating.share.CreateBlogSharePicDialog;
import com.calnoria.chating.share.CreateFreeEatSharePicDialog;
import com.calnoria.chating.share.CreateLiveSharePicDialog;
import com.calnoria.chating.share.CreateMenuSharePicDialog;
import com.calnoria.chating.share.CreateOrderSharePicDialog;
import com.calnoria.chating.share.CreatePzSharePicDialog;
import com.calnoria.chating.tools.Constants;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.DownTask.DownFileAndWaterTask;
import com.calnoria.chating.utils.DownloadFileTask;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 功能：分享界面<br>
 */
public class ShareDialogActivity extends BaseV4Activity {

    /**
     * Used only by the log line at the end of onActivityResult.
     */
    private static final String TAG ="Share";

    @BindView(R.id.save_pic_line)
    View savePicLine;

    @BindView(R.id.btn_save_pic)
    Button btnSavePic;

    @BindView(R.id.btn_share)
    TextView btnShare;

    @BindView(R.id.share_circle)
    View shareCircle;

    @BindView(R.id.tv_share_circle_tips)
    TextView shareCircleTips;

    @BindView(R.id.ll_add_point)
    LinearLayout llAddPoint;

    @BindView(R.id.share_appfriend)
    View shareAppFriend;

    @BindView(R.id.share_weixin_friend)
    ImageView shareWeixinFriend;

    @BindView(R.id.tv_point1)
    View tvPoint1;

    @BindView(R.id.tv_ewm_title)
    TextView tvEwmTitle;
    @BindView(R.id.img_pic)
    ImageView imgEwm;
    @BindView(R.id.img_pic_line)
    View imgPicLine;

    /**
     * Reassigned by loadingVideo, umShareListener.onStart and onActivityResult, so only the most
     * recently shown dialog is referenced. onResume and the download completion callback dismiss
     * it.
     */
    LoadingDialog loadingDialog;

    private void showProgress(){
        rlProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Called from onResume so the progress overlay is hidden whenever the activity comes back to
     * the foreground.
     */
    private void hindProgress(){
        rlProgress.setVisibility(View.GONE);
    }

    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;

    @BindView(R.id.rl_share_bg)
    RelativeLayout rlShareBg;

    /**
     * The read/write storage pair checked before downloading video, saving the picture and any
     * platform share, because each of these writes or reads local files.
     */
    String[] downPermissionList={Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Matched against requestCode in onActivityResult to recognise the friend-selection result.
     */
    private final int RequestCode_SelectFriend=0x0101;

    @BindView(R.id.share_weixin)
    ImageView shareWeixin;

    @BindView(R.id.share_qq)
    ImageView shareQq;

    @BindView(R.id.cancel_share)
    TextView cancelShare;

    /**
     * Set once in initData. createImgToShare writes the generated picture path into its
     * shareImgFile, so a second platform tap in the same session reuses that file.
     */
    private ShareModel shareModel;

    /**
     * Packs the model under the "shareModel" key that initData reads. With this overload no
     * "isTask" extra is set, so initData falls back to false.
     */
    public static Intent getCallingIntent(Context context, ShareModel shareModel) {
        Intent intent = new Intent(context, ShareDialogActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("shareModel",shareModel);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * When true, umShareListener.onResult skips the success toast, and addCallBack keeps the
     * activity open until the reported times reaches 5.
     */
    private boolean isTask;

    /**
     * Same as the two-argument overload, but also stores the isTask flag read by initData.
     */
    public static Intent getCallingIntent(Context context, ShareModel shareModel,
                                          boolean isTask) {
        Intent intent = new Intent(context, ShareDialogActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("shareModel",shareModel);
        intent.putExtras(bundle);
        intent.putExtra("isTask",isTask);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparenceStateBar();
        // Window features have to be requested before setContentView, otherwise Android throws
        // when the feature is requested afterwards.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_share);
        // Must run after setContentView so every @BindView id resolves against the inflated
        // layout. initData then relies on these views being bound.
        ButterKnife.bind(this);
        initData();
        registerBroadCast();
    }

    private void initData(){
        Intent intentExtra = getIntent();
        shareModel = (ShareModel) intentExtra.getExtras().get("shareModel");
        isTask=intentExtra.getBooleanExtra("isTask",false);
        // With no model, every view keeps the visibility set in the layout.
        if(shareModel==null){
            return;
        }
        // The header text is replaced only when topText is non-empty, so the layout's default
        // label is kept otherwise.
        if(!StringUtils.isEmpty(shareModel.topText)){
            btnShare.setText(shareModel.topText);
        }
        // isShowNear false hides the circle-share entry together with its tip and point label.
        if(!shareModel.isShowNear){
            shareCircle.setVisibility(View.GONE);
            shareCircleTips.setVisibility(View.GONE);
            tvPoint1.setVisibility(View.GONE);
        }
        MyLog.i("test","entityId:"+shareModel.entityId+" entityType:"+shareModel.entityType);
        // The save-picture button starts hidden and is shown again only for shareType 1 or 7 when
        // msgType is "2".
        btnSavePic.setVisibility(View.GONE);
        savePicLine.setVisibility(View.GONE);

        // Normalised here so that savePic downloads the same resolved URL.
        shareModel.imgUrl=Utils.getRealImgUrl(shareModel.imgUrl);
        switch (shareModel.shareType){
            case 1://番外和番外推荐直接下载到本地
            case 7:
                if("2".equals(shareModel.msgType)){
                    btnSavePic.setVisibility(View.VISIBLE);
                    savePicLine.setVisibility(View.VISIBLE);
                }
                break;
            case 9://拼桌分享
                llAddPoint.setVisibility(View.VISIBLE);
                shareAppFriend.setVisibility(View.VISIBLE);
                tvEwmTitle.setVisibility(View.VISIBLE);
                tvEwmTitle.setText("微信扫码加入拼桌");
                imgEwm.setVisibility(View.VISIBLE);
                imgPicLine.setVisibility(View.VISIBLE);
                shareCircle.setVisibility(View.GONE);
                shareCircleTips.setText("番 友");
                // Fetches the code image for sizeId asynchronously. onError does nothing, so on
                // failure imgEwm simply stays empty.
                Utils.getWxImgUrl(shareModel.sizeId, new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        MyLog.i("test","response:"+response);
                        // The response can arrive after the activity has gone, so the views are
                        // touched only while it is still active.
                        if(!thisViewActive()){
                            return;
                        }
                        RestObjectModel restObjectFromString = Utils.getRestObjectFromString(response);
                        // Expects the response data to be a Map with a "url" entry. The string
                        // concatenation turns that value into a String before it is passed to
                        // Glide.
                        String imgUrl=""+((Map<String,Object>)restObjectFromString.getData()).get("url");
                        // Loaded as a Bitmap with DiskCacheStrategy.SOURCE, which caches the
                        // original download. The SimpleTarget puts the result straight into
                        // imgEwm.
                        Glide.with(ShareDialogActivity.this).load(imgUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                imgEwm.setImageBitmap(resource);
                            }
                        });
                    }
                });
                break;
            case 11://番友
                llAddPoint.setVisibility(View.GONE);
                shareCircle.setVisibility(View.GONE);
                shareCircleTips.setText("番 友");
                break;
        }
        MyLog.i("test","isVideo:"+shareModel.isVideo+"  videoUrl:"+shareModel.videoUrl+"  id:"+shareModel.videoUuid);
        if(shareModel.isVideo&&!StringUtils.isEmpty(shareModel.videoUrl)&&!StringUtils.isEmpty(shareModel.videoUuid)){
        }
    }

    /**
     * 申请运行所需的相关权限
     */
    private void OauthPower() {
        // Runtime permission requests exist only from API 23, and earlier versions grant manifest
        // permissions at install time, so nothing is requested there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//如果 API level 是大于等于 23(Android 6.0) 时
            String[] permissionList = {
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.CALL_PHONE",
                    "android.permission.READ_LOGS",
                    "android.permission.READ_PHONE_STATE",
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.SET_DEBUG_APP",
                    "android.permission.SYSTEM_ALERT_WINDOW",
                    "android.permission.GET_ACCOUNTS",
                    "android.permission.WRITE_APN_SETTINGS"
            };

            ActivityCompat.requestPermissions(this, permissionList, 123);
        }
    }

    @OnClick(R.id.btn_down_video)
    void loadingVideo(){
        // Without storage permission the download is not started. The user is asked for permission
        // and must tap again once it is granted.
        if(!PremissionNewUtils.permissionCheck(this,downPermissionList)){
            PremissionNewUtils.getPermissinoPower(this,downPermissionList, Request_Premission);
            showToastMessage("请开启读取权限");
            return;
        }

        // Both the download root and the video folder are created before the task writes into
        // them.
        FileUtils.creatFileDown(Constants.SAVED_FILE_DownFile);
        FileUtils.creatFileDown(Constants.SAVED_FILE_PATH_VIDEO);

        loadingDialog = LoadingDialog.show(this, "下载中", false, null);
        // The task is labelled with videoUuid. Its listener calls are forwarded through
        // runOnUiThread because they update the dialog and show toasts.
        DownFileAndWaterTask downFileAndWaterTask = new DownFileAndWaterTask(this, "番外食：" + shareModel.videoUuid, new DownFileAndWaterTask.downOverListener() {
            @Override
            public void progress(final int pres) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.setMessage(pres + "%\n下载中");
                    }
                });

            }

            @Override
            public void downOverDo() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        showToastMessage("已下载至本地");
                    }
                });
            }
        });

        // The destination is the video folder plus a time-based file name. The task receives the
        // source URL and this path as its two arguments.
        String videoName = FileUtils.getTimeVideoFileName();
        downFileAndWaterTask.execute(shareModel.videoUrl, Constants.SAVED_FILE_PATH_VIDEO + videoName);
    }

    @OnClick(R.id.share_circle)
    void shareCircle(){
        // Request parameters for the in-app circle post: is_share "1", msg_type "0", and the
        // model's entity id and type.
        ArrayMap<String,String> sendMap=new ArrayMap<>();
        sendMap.put("is_share","1");//是否共享
        sendMap.put("entity_id",shareModel.entityId);
        sendMap.put("entity_type",shareModel.entityType);
        sendMap.put("msg_type","0");

        // The toast appears before the request is sent. The null callback means its result is
        // never observed here.
        showToastMessage("已完成分享");

        Utils.SendCircleBlog(sendMap, null);
        // addShareTimes already calls finish, so the finish that follows is a second call on an
        // activity that is already finishing.
        addShareTimes();
        finish();
    }

    /**
     * Returns jpg once for each comma-separated entry in mp4, joined by commas. For example, mp4
     * "a.mp4,b.mp4,c.mp4" with jpg "x" gives "x,x,x". An empty mp4 gives "".
     */
    public String getFileTypes(String mp4, String jpg) {
        if(StringUtils.isEmpty(mp4)){
            return "";
        }
        String[] mps=mp4.split(",");
        int size=mps.length;
        StringBuilder sb=new StringBuilder();
        for(int i=0;i<size;i++){
            if(i==0){
                sb.append(jpg);
            }else{
                sb.append(",");
                sb.append(jpg);
            }
        }
        return sb.toString();
    }

    @OnClick(R.id.cancel_share)
    void cancelShare(){
        finish();
    }


    @OnClick(R.id.share_weixin_friend)
    void share2weixinFriend(){
        // Without the client installed no share is attempted, and only a toast is shown.
        if(!ActivityUtils.IsInstanceWeChat(this)){
            showToastMessage("请安装微信客户端");
            return;
        }
        // shareTimesType is set and then cleared again, so it is always null when startUMShare
        // runs.
        isAddPoint=true;
        shareTimesType="1";
        MyLog.i("test","分享小程序shareTagUrl:"+shareModel.targeUrl);
        MyLog.i("test","分享小程序weChaturl:"+shareModel.weChatUrl);
        shareTimesType=null;

        startUMShare(SHARE_MEDIA.WEIXIN);
    }

    @OnClick(R.id.share_circle_friend)
    void share2weixinFriendCircle(){
        if(!ActivityUtils.IsInstanceWeChat(this)){
            showToastMessage("请安装微信客户端");
            return;
        }
        isAddPoint=true;
        shareTimesType="1";
        shareTimesType=null;
        startUMShare(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    @OnClick(R.id.share_qq)
    void share2QQ(){
        // Unlike the two SHARE_MEDIA.WEIXIN handlers, this one and the SINA one leave isAddPoint
        // untouched.
        if(!ActivityUtils.IsInstanceQQ(this)){
            showToastMessage("请安装QQ客户端");
            return;
        }
        shareTimesType=null;
        startUMShare(SHARE_MEDIA.QQ);
    }

    @OnClick(R.id.share_weibo)
    void share2Weibo(){
        if(!ActivityUtils.IsInstanceBlog(this)){
            showToastMessage("请安装微博客户端");
            return;
        }
        shareTimesType=null;
        startUMShare(SHARE_MEDIA.SINA);
    }


    /**
     * A tap on the background outside the sheet closes the activity without sharing.
     */
    @OnClick(R.id.rl_share_bg)
    void outSideClick(){
        finish();
    }

    /**
     * Request code passed to every storage permission request in this class.
     */
    private final int Request_Premission=0x0101;

    /**
     * 开始分享
     * @param share_media   分享平台
     */
    private void startUMShare(final SHARE_MEDIA share_media){
        //判断下载权限
        if(!PremissionNewUtils.permissionCheck(this,downPermissionList)){
            PremissionNewUtils.getPermissinoPower(this,downPermissionList,Request_Premission);
            showToastMessage("请开启读取权限");
            return;
        }

        // createImgToShare repeats the same permission check, so it is also protected when it is
        // reached from other paths.
        createImgToShare(share_media);
    }

    @OnClick(R.id.btn_save_pic)
    void savePic(){
        // Same permission gate as loadingVideo. Without permission nothing is saved.
        if(!PremissionNewUtils.permissionCheck(this,downPermissionList)){
            PremissionNewUtils.getPermissinoPower(this,downPermissionList,Request_Premission);
            showToastMessage("请开启读取权限");
            return;
        }
        FileUtils.creatFileDown(Constants.SAVED_FILE_DownFile_PIC);

        DownloadFileTask downloadFileTask = new DownloadFileTask(ShareDialogActivity.this);
        // Saves shareModel.imgUrl, as resolved in initData, under SAVED_FILE_DownFile_PIC with a
        // time-based file name. The listener only shows a toast when the download ends.
        downloadFileTask.execute(shareModel.imgUrl, Constants.SAVED_FILE_DownFile_PIC + FileUtils.getTimeFileName());
        downloadFileTask.setDownFileListener(new DownloadFileTask.onDownFileListener() {
            @Override
            public void onDownEndListener() {
                showToastMessage("已保存文件到 文件 ->/calnoria/download 目录");
            }
        });
    }

    @OnClick(R.id.copy_link)
    void copyLink(){
        // Puts the share target URL on the system clipboard through
        // android.content.ClipboardManager.setText.
        ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(shareModel.targeUrl);
        showToastMessage("复制成功，可以发送给朋友了");
    }

    @Override
    protected void onDestroy() {
        // Releases the Umeng share API for this activity, and drops the listener so no callback
        // refers to the destroyed activity.
        UMShareAPI.get(this).release();
        if(umShareListener!=null){
            umShareListener=null;
        }
        closeReceiverBroad();
        super.onDestroy();
    }

    private void closeReceiverBroad() {

    }

    private void registerBroadCast() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the user returns from the external app, the "sharing" dialog shown in
        // umShareListener.onStart is closed here, along with any leftover download dialog.
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
        hindProgress();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng relies on receiving the result of the external app it launched, so every result is
        // forwarded before this activity's own handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK&&requestCode==RequestCode_SelectFriend){
            String logIds = data.getStringExtra("logIds");
            int selectNum = data.getIntExtra("selectNum", 0);
            // shareType 11 shows a loading dialog before going back, while other types report how
            // many friends were invited. Both branches then leave through onBackPressed.
            if(11==shareModel.shareType){
                loadingDialog = LoadingDialog.show(this, "分享中", false, null);
                onBackPressed();
            }else {
                showToastMessage("已邀请" + selectNum + "人");
                MyLog.i("test", "orderIds:" + logIds + " sizeId:" + shareModel.sizeId);
                onBackPressed();
            }

        }
        Log.i(TAG, "onActivityResult: Share");
    }

    boolean isAddPoint = false;

    /**
     * onStart shows the loading dialog. onResult goes through addShareTimes, which finishes the
     * activity. onError and onCancel finish without posting any share events.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            loadingDialog = LoadingDialog.show(ShareDialogActivity.this, "分享中...", false, null);
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.i("test","成功 platform"+platform);
            // Task-mode shares skip the success toast.
            if(!isTask){
                showToastMessage("分享成功");
            }
            addShareTimes();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if(t!=null){
                Log.i("test","失败:"+platform);
            }
            finish();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.i("test","分享取消了");
            finish();
        }
    };

    /**
     * Read by addCallBack to decide whether to show progress tips. Every platform handler sets it
     * to null before sharing.
     */
    String shareTimesType=null;
    public void addShareTimes(){
        SomethingChangEvent somethingChangEvent = new SomethingChangEvent();
        // changeType 2 and the entity type tell EventBus subscribers which kind of content was
        // shared.
        somethingChangEvent.changeType=2;
        somethingChangEvent.changeValue=shareModel.entityType;
        EventBus.getDefault().post(somethingChangEvent);
        MyLog.i("test","shareTimes:"+shareModel.entityType+" id:"+shareModel.entityId);
        // The extra UserGetPointEvent(8) is posted only for entityType "4".
        if(StringUtils.equals(shareModel.entityType,"4")) {
            EventBus.getDefault().post(new UserGetPointEvent(8));
        }
        finish();
    }

    /**
     * Acts only when state is 0. Outside task mode, or in task mode with an empty shareTimesType,
     * it finishes at once. Otherwise it turns the "times" value into a tip. For example, "3" shows
     * "还有2次待完成 耶耶耶～" and keeps the activity open, and only 5 closes it.
     */
    private ResultCallback<String> addCallBack =new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            Log.i("test","分享返回结果:"+e.getMessage());
        }

        @Override
        public void onResponse(String response) {
            Log.i("test","分享返回结果:"+response);
            RestObjectModel restObjectFromString = Utils.getRestObjectFromString(response);
            if (restObjectFromString.getState() == 0) {
                if(isTask){
                    if(StringUtils.isEmpty(shareTimesType)){
                        finish();
                    }else {
                        Map<String, String> backMap = (Map<String, String>) restObjectFromString.getData();
                        int timesInt = Utils.getIntStr("" + backMap.get("times"));
                        String addPointTips = getShareTipsForTimes(timesInt);
                        showToastMessage(addPointTips);
                        if (timesInt == 5) {
                            finish();
                        }
                    }

                }else{
                    finish();
                }
            }
        }

    };

    /**
     * Maps counts 0 to 5 to a progress tip. Any other value, such as -1 or 6, falls back to the
     * same text as 0.
     */
    public String getShareTipsForTimes(int count){
        switch (count){
            case 0:
                return "小任务操作过于频繁";
            case 1:
                return "还有4次待完成 加油～";
            case 2:
                return "还有3次待完成 棒棒哒～";
            case 3:
                return "还有2次待完成 耶耶耶～";
            case 4:
                return "免保障金小任务即将完成 爽～";
            case 5:
                return "小任务已完成";
        }
        return "小任务操作过于频繁";
    }

    /**
     * True only for entityType "17", "5", "22" or "11", and false when there is no model.
     * createImgToShare also builds pictures for "42", "43" and "41", which this method does not
     * include.
     */
    public boolean isShareCreateImg(){
        if(shareModel==null){
            return false;
        }
        //需要生成图片的分享
        boolean result=StringUtils.equals(shareModel.entityType,"17")||StringUtils.equals(shareModel.entityType,"5")
                ||StringUtils.equals(shareModel.entityType,"22")|| StringUtils.equals(shareModel.entityType, "11");
        return result;
    }

    private void createImgToShare(final SHARE_MEDIA share_media){
        if(!PremissionNewUtils.permissionCheck(this,downPermissionList)) {
            PremissionNewUtils.getPermissinoPower(this, downPermissionList, Request_Premission);
            showToastMessage("请开启读取权限");
            return;
        }

        // A path from an earlier generation, or one supplied by the caller, is shared straight
        // away without opening any dialog.
        if(!StringUtils.isEmpty(shareModel.shareImgFile)){
            MyLog.i("testShare","start 0");
            toShareImg(shareModel.shareImgFile,share_media);
        }else if(StringUtils.equals(shareModel.entityType,"17")){
            // Each picture dialog returns the generated file path in reTag. Only selectPosition 0
            // caches the path and shares; any other position leaves nothing shared and the sheet
            // open.
            CreateMenuSharePicDialog menuShare = CreateMenuSharePicDialog.getCallingIntent(shareModel.shopData);
            menuShare.setOnSelectListener(new OnSelectListener() {
                @Override
                public void onSelect(int selectPosition, String reTag) {
                    if (selectPosition == 0) {
                        shareModel.shareImgFile = reTag;
                        toShareImg(shareModel.shareImgFile, share_media);
                    }
                }
            });
            menuShare.show(getSupportFragmentManager(),"bigBg");
        }else if(StringUtils.equals(shareModel.entityType,"42")){
            CreateOrderSharePicDialog createOrderSharePicDialog = CreateOrderSharePicDialog.getCallingIntent(shareModel.orderBean);
            createOrderSharePicDialog.setOnSelectListener(new OnSelectListener() {
                public void onSelect(int selectPosition, String reTag) {
                    if (selectPosition == 0) {
                        shareModel.shareImgFile = reTag;
                        toShareImg(shareModel.shareImgFile, share_media);
                    }
                }
            });
            createOrderSharePicDialog.show(getSupportFragmentManager(),"bigBg");
        }else if(StringUtils.equals(shareModel.entityType,"43")||StringUtils.equals(shareModel.entityType,"22")){
            CreatePzSharePicDialog createPzSharePicDialog = CreatePzSharePicDialog.getCallingIntent(shareModel.issueOrder);
            createPzSharePicDialog.setOnSelectListener(new OnSelectListener() {
                public void onSelect(int selectPosition, String reTag) {
                    if (selectPosition == 0) {
                        shareModel.shareImgFile = reTag;
                        toShareImg(shareModel.shareImgFile, share_media);
                        return;
                    }
                }
            });
            createPzSharePicDialog.show(getSupportFragmentManager(),"bigBg");
        }else if(StringUtils.equals(shareModel.entityType,"5")){
            CreateBlogSharePicDialog createBlogSharePicDialog = CreateBlogSharePicDialog.getCallingIntent(shareModel.currentModel);
            createBlogSharePicDialog.setOnSelectListener(new OnSelectListener() {
                public void onSelect(int selectPosition, String reTag) {
                    if (selectPosition == 0) {
                        shareModel.shareImgFile = reTag;
                        toShareImg(shareModel.shareImgFile, share_media);
                    }
                }
            });
            createBlogSharePicDialog.show(getSupportFragmentManager(),"bigBg");
        }else if(StringUtils.equals(shareModel.entityType, "11")){
            CreateLiveSharePicDialog createFanYouSharePicDialog = CreateLiveSharePicDialog.getCallingIntent(shareModel.liveRoom);
            createFanYouSharePicDialog.setOnSelectListener(new OnSelectListener() {
                public void onSelect(int selectPosition, String reTag) {
                    if (selectPosition == 0) {
                        shareModel.shareImgFile = reTag;
                        toShareImg(shareModel.shareImgFile, share_media);
                        return;
                    }
                }
            });
            createFanYouSharePicDialog.show(getSupportFragmentManager(), "bigBg");
        }else if(StringUtils.equals(shareModel.entityType, "41")){
            // The "41" dialog is created without any model data. An entityType matching none of
            // these branches does nothing, so no share starts.
            CreateFreeEatSharePicDialog createErWeiMaSharePicDialog = CreateFreeEatSharePicDialog.getCallingIntent();
            createErWeiMaSharePicDialog.setOnSelectListener(new OnSelectListener() {
                public void onSelect(int selectPosition, String reTag) {
                    if (selectPosition == 0) {
                        shareModel.shareImgFile = reTag;
                        toShareImg(shareModel.shareImgFile, share_media);
                        return;
                    }
                }
            });
            createErWeiMaSharePicDialog.show(getSupportFragmentManager(), "bigBg");
        }
    }

    private void toShareImg(String path,SHARE_MEDIA share_media){
        MyLog.i("testlocal","file:"+path);
        // Builds the Umeng image from the local file. umShareListener then receives the start,
        // result, error and cancel callbacks for this share.
        UMImage image = new UMImage(this, new File(path));
        new ShareAction(this).withMedia(image)
                .setPlatform(share_media)
                .setCallback(umShareListener)
                .share();
    }

    @OnClick(R.id.share_appfriend)
    void shareAppFriend(){
    }

}
