/*
 * Presents a share sheet for a ShareModel carried in the launching intent, showing or hiding share
 * targets according to the model's shareType and flags. Social-platform taps go through
 * startUMShare, which either shares a prepared local image file (createImgToShare then toShareImg)
 * or loads a thumbnail with Glide and shares a UMWeb link; umShareListener receives the outcome. A
 * successful share ends in addShareTimes, which posts EventBus events and closes the activity.
 * Downloads, saves and platform shares first check downPermissionList; if permission is missing
 * they request it and abandon the action, so the user has to tap again.
 */
package com.calnoria.chating.view.activity;

import android.Manifest;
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
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.model.user.UserGetPointEvent;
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
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class ShareDialogActivity2 extends BaseV4Activity {

    @BindView(R.id.tv_share_circle_tips)
    TextView shareCircleTips;
    @BindView(R.id.img_pic_line)
    View imgPicLine;//图片分割线
    @BindView(R.id.img_pic)
    ImageView imgEwm;//二维码图片
    @BindView(R.id.tv_ewm_title)
    TextView tvEwmTitle;
    @BindView(R.id.ll_add_point)
    LinearLayout llAddPoint;
    private static final String TAG = "Share";
    /**
     * Filled once in initData from the "shareModel" extra; the click handlers read its fields
     * without a null check, so they expect the activity to have been started through
     * getCallingIntent with a model.
     */
    private ShareModel shareModel;
    /**
     * Suppresses the success toast in umShareListener.onResult and makes addCallBack decide, from
     * shareTimesType, whether to count shares or just close.
     */
    private boolean isTask;//是否是小任务进入
    /**
     * Permissions checked before downloading a video, saving a picture or starting any platform
     * share.
     */
    String[] downPermissionList= {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Request code passed to PremissionNewUtils when storage permission is requested.
     */
    private final int Request_Premission=257;
    /**
     * Compared with the request code in onActivityResult, together with RESULT_OK, to recognise
     * the return from the friend picker.
     */
    private final int RequestCode_SelectFriend=257;
    @BindView(R.id.tv_point1)
    View tvPoint1;
    boolean isAddPoint=false;//是否加分享积分
    /**
     * Assigned by the share click handlers just before startUMShare, and read only in addCallBack.
     */
    String shareTimesType=null;//分享是否要返回次数值 1小程序 0：朋友圈 null:默认什么都不返回
    @BindView(R.id.share_circle)
    View shareCircle;
    @BindView(R.id.share_appfriend)//分享应用好友
            View shareAppFriend;
    @BindView(R.id.share_weixin_friend)
    ImageView shareWeixinFriend;
    @BindView(R.id.share_weixin)
    ImageView shareWeixin;
    @BindView(R.id.btn_save_pic)
    Button btnSavePic;
    @BindView(R.id.share_qq)
    ImageView shareQq;
    @BindView(R.id.save_pic_line)
    View savePicLine;
    @BindView(R.id.btn_share)
    TextView btnShare;//分享
    @BindView(R.id.share_jue)
    ImageView shareJue;
    @BindView(R.id.cancel_share)
    TextView cancelShare;//取消分享
    @BindView(R.id.rl_share_bg)
    RelativeLayout rlShareBg;


    /**
     * Serializes the model into the extras under "shareModel"; with this overload initData falls
     * back to isTask = false.
     */
    public static Intent getCallingIntent(Context context, ShareModel shareModel) {
        Intent intent = new Intent(context, ShareDialogActivity2.class);
        Bundle data = new Bundle();
        data.putSerializable("shareModel", shareModel);
        intent.putExtras(data);
        return intent;
    }
    /**
     * Same as the two-argument builder, plus an "isTask" boolean extra read back in initData.
     */
    public static Intent getCallingIntent(Context context, ShareModel shareModel,boolean isTask) {
        Intent intent = new Intent(context, ShareDialogActivity2.class);
        Bundle data = new Bundle();
        data.putSerializable("shareModel", shareModel);
        intent.putExtras(data);
        intent.putExtra("isTask",isTask);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before setContentView, as the platform requires window
        // features to be set before content is added; bind must also run before initData, because
        // initData writes to the bound views.
        super.onCreate(savedInstanceState);
        setTransparenceStateBar();
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);

        initData();
        registerBroadCast();

    }

    /**
     * Shared by the video download, the share start callback and the friend-picker result;
     * onResume dismisses whatever instance is showing, which clears the "分享中..." dialog when the
     * user returns from the external share app.
     */
    LoadingDialog loadingDialog;


    /**
     * Hidden again on every onResume through hindProgress.
     */
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;

    private void showProgress(){
        rlProgress.setVisibility(View.VISIBLE);
    }
    private void hindProgress(){
        rlProgress.setVisibility(View.GONE);
    }

    /**
     * getExtras() is dereferenced directly, so the intent must carry extras; a null model returns
     * early and leaves the layout in its default state.
     */
    private void initData() {
        Intent intent = getIntent();
        shareModel = (ShareModel) intent.getExtras().get("shareModel");
        isTask = intent.getBooleanExtra("isTask",false);
        if(shareModel==null){return;}
        if(!StringUtils.isEmpty(shareModel.topText)){
            btnShare.setText(shareModel.topText);
        }
        // When the model disables this target, the circle button, its caption and the point marker
        // beside it are all hidden together.
        if(shareModel.isShowNear==false){
            shareCircle.setVisibility(View.GONE);
            shareCircleTips.setVisibility(View.GONE);
            tvPoint1.setVisibility(View.GONE);
        }
        MyLog.i("test","entityId:"+shareModel.entityId+" entityType:"+shareModel.entityType);

        // The save button starts hidden for every shareType and is shown again only for shareType
        // 1 or 7 with msgType "2".
        btnSavePic.setVisibility(View.GONE);
        savePicLine.setVisibility(View.GONE);
        // The URL is resolved in place on the model, so startUMShare and savePic later use the
        // resolved value rather than the raw one.
        shareModel.imgUrl= Utils.getRealImgUrl(shareModel.imgUrl);

        switch (shareModel.shareType){
            case 1:
            case 7:

                if("2".equals(shareModel.msgType)){
                    btnSavePic.setVisibility(View.VISIBLE);
                    savePicLine.setVisibility(View.VISIBLE);
                }

                break;
            case 9://小程序二维码
                llAddPoint.setVisibility(View.VISIBLE);
                shareAppFriend.setVisibility(View.VISIBLE);
                tvEwmTitle.setVisibility(View.VISIBLE);
                tvEwmTitle.setText("微信扫码加入拼桌");
                imgEwm.setVisibility(View.VISIBLE);
                imgPicLine.setVisibility(View.VISIBLE);
                shareCircle.setVisibility(View.GONE);
                shareCircleTips.setText("番 友");
                //加载二维码图片
                Utils.getWxImgUrl(shareModel.sizeId,new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }
                    @Override
                    public void onResponse(String result) {
                        MyLog.i("test","response:"+result);
                        // Drops the response if the activity is no longer active, so nothing is
                        // loaded into views that are being torn down.
                        if(!thisViewActive())return;
                        RestObjectModel restObjectModel=Utils.getRestObjectFromString(result);
                        // The value is concatenated with "" to make a String; a missing "url" key
                        // becomes the literal text "null".
                        String url=((Map) restObjectModel.getData()).get("url")+"";
                        Glide.with(ShareDialogActivity2.this).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(
                                new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                        imgEwm.setImageBitmap(bitmap);
                                    }
                                });
                    }
                });

                break;
            // Hides the point area and the circle target; unlike case 9, it does not show the QR
            // block.
            case 11:
                llAddPoint.setVisibility(View.GONE);
                shareCircle.setVisibility(View.GONE);
                shareCircleTips.setText("番 友");
                break;
        }



        MyLog.i("test", "isVideo:" + shareModel.isVideo + "  videoUrl:" + shareModel.videoUrl + "  id:" + shareModel.videoUuid);
        if (shareModel.isVideo && !StringUtils.isEmpty(shareModel.videoUrl)) {
            if (!StringUtils.isEmpty(shareModel.videoUuid)) {

            }
        }
    }

    private void OauthPower() {
        // Runtime requests apply only from API 23 on; earlier versions grant manifest permissions
        // at install time, so nothing is asked there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] oauth = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS
            };
            ActivityCompat.requestPermissions(this, oauth, 123);
        }
    }
    //下载打水印视频
    @OnClick(2131361966)
    void loadingVideo(){
        // Without storage permission the request is started and the download abandoned; the user
        // has to tap again after granting it.
        if(!PremissionNewUtils.permissionCheck(this,downPermissionList)){//没有相关权限，需要申请
            PremissionNewUtils.getPermissinoPower(this,downPermissionList,Request_Premission);
            showToastMessage("请开启读取权限");
            return;
        }
        // Both folders are created before the task runs, so that the destination path exists when
        // the file is written.
        FileUtils.creatFileDown(Constants.SAVED_FILE_DownFile);//下载文件夹
        FileUtils.creatFileDown(Constants.SAVED_FILE_PATH_VIDEO);
        loadingDialog =  LoadingDialog.show(this,"下载中",false,null);
        new DownFileAndWaterTask(this, "番外食：" + shareModel.videoUuid,
                new DownFileAndWaterTask.downOverListener() {
                    @Override
                    public void progress(final int present) {
                        // Progress reports are posted to the main thread because the dialog is a
                        // view; runOnUiThread runs the block at once if the caller is already on
                        // the main thread.
                        ShareDialogActivity2.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A report of 42 shows as "42%" on the first line and the
                                // downloading text on the second.
                                loadingDialog.setMessage(present+"%\n下载中");
                            }
                        });
                    }

                    @Override
                    public void downOverDo() {
                        ShareDialogActivity2.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(loadingDialog!=null) {
                                    loadingDialog.dismiss();
                                }
                                showToastMessage("已下载至本地");
                            }
                        });

                    }
                }).execute(shareModel.videoUrl,Constants.SAVED_FILE_PATH_VIDEO + FileUtils.getTimeVideoFileName());

    }
    @OnClick(R.id.share_circle)
    void shareCircle(){
        // The report is sent with a null callback, so the toast and closing happen straight away
        // without waiting for the server.
        ArrayMap map=new ArrayMap<>();
            map.put("is_share", "1");
            map.put("entity_id",shareModel.entityId);
            map.put("entity_type",shareModel.entityType);
            map.put("msg_type","0");

        showToastMessage("已完成分享");
        Utils.SendCircleBlog(map,null);
            addShareTimes();
        finish();
    }
    //按 coverUrl 中逗号分隔的个数重复 videoStr，并以逗号分隔
    public String getFileTypes(String coverUrl,String videoStr){
        String valueReal="";
        if(StringUtils.isEmpty(coverUrl)){

        }else {
            int count = coverUrl.split(",").length;
            StringBuilder stringBuilder=new StringBuilder();
            for (int i=0;i<count;i++){
                if(i==0){
                    stringBuilder.append(videoStr);
                }else{
                    stringBuilder.append(",");
                    stringBuilder.append(videoStr);
                }
            }
            valueReal=stringBuilder.toString();
        }
        return valueReal;
    }



    @OnClick(R.id.share_chat)
    void shareChat(){
        Map valueMap;
        switch (shareModel.shareType){
            case 2:
                valueMap=new HashMap<>();
                valueMap.put("userId",shareModel.userId);
                break;
            case 3:
                valueMap=new HashMap<>();
                valueMap.put("id",shareModel.id);
                valueMap.put("sellType",shareModel.sellType);
                valueMap.put("representId",shareModel.representId);
                valueMap.put("itemId",shareModel.itemId);

                String imgType=shareModel.title;
                // For shareType 3 this calls equals on sellType directly, so the model must carry
                // a non-null sellType for that type.
                if(shareModel.sellType.equals("8")){

                }
                break;

            case 4:
                valueMap=new HashMap<>();
                valueMap.put("fileUrl",shareModel.fileUrl);
                valueMap.put("showId",shareModel.showId);
                valueMap.put("ownerId",shareModel.ownerId);
                valueMap.put("coverUrl",shareModel.coverUrl);
                valueMap.put("avatarUrl",shareModel.avatarUrl);
                valueMap.put("tag",shareModel.tag);
                valueMap.put("title", shareModel.title);
                String imgTypes=shareModel.title;
                break;
            case 9:
                valueMap=new HashMap<>();
                valueMap.put("lineId",shareModel.issueId);
                valueMap.put("saveType",shareModel.saveType);
                String title=shareModel.title+"\\n";
                MyLog.i("testShare","descr:"+title);
                break;
        }

        finish();
    }
    @OnClick(R.id.cancel_share)
    void cancelShare(){
        finish();
    }


    @OnClick(R.id.share_weixin_friend)
    void share2weixinFriend() {
        if (ActivityUtils.IsInstanceWeChat(this)) {
            isAddPoint=true;
            shareTimesType="1";
            MyLog.i("test","分享小程序shareTagUrl:"+shareModel.targeUrl);
            MyLog.i("test","分享小程序weChaturl:"+shareModel.weChatUrl);
            shareTimesType=null;

            startUMShare(SHARE_MEDIA.WEIXIN);
        } else {
            showToastMessage("请安装微信客户端");
        }
    }


    @OnClick(R.id.share_weixin_friend_circle)
    void share2weixinFriendCircle() {
        if (ActivityUtils.IsInstanceWeChat(this)) {
            shareTimesType="0";
            startUMShare(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else {
            showToastMessage("请安装微信客户端");
        }
    }

    @OnClick(R.id.share_qq)
    void share2QQ() {
        if (ActivityUtils.IsInstanceQQ(this)) {
            shareTimesType=null;
            startUMShare(SHARE_MEDIA.QQ);
        } else {
            showToastMessage("请安装QQ客户端");
        }
    }

    @OnClick(R.id.out_side)
    void outSideClick(){

        finish();
    }



    /**
     * Receives every platform share started from this activity, both link and image. onStart shows
     * a non-cancelable dialog that onResume later dismisses; onResult goes through addShareTimes,
     * which also closes the sheet; onError and onCancel close it without posting any events.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
             loadingDialog= LoadingDialog.show(ShareDialogActivity2.this,"分享中...",false,null);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.i("test", "成功 platform" + platform);
            // Task entries skip the toast, and the task flow reports progress through its own
            // tips.
            if (!isTask) {
                showToastMessage("分享成功");
            }
            addShareTimes();

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t != null) {
                Log.i("test", "失败:" + platform);
            }
            finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.i("test", "分享取消了");
            finish();
        }
    };


    /**
     * Link-versus-image choice: when isShareCreateImg is true, every target except WEIXIN_CIRCLE
     * shares the prepared image file. For example, entityType "5" shared to QQ sends the image,
     * while the same model shared to WEIXIN_CIRCLE falls through to the link share below.
     */
    private void startUMShare(SHARE_MEDIA shareMedia) {
        if(!PremissionNewUtils.permissionCheck(this,downPermissionList)){//没有相关权限，需要申请
            PremissionNewUtils.getPermissinoPower(this,downPermissionList,Request_Premission);
            showToastMessage("请开启读取权限");
            return;
        }
        if (isShareCreateImg()&&shareMedia!= SHARE_MEDIA.WEIXIN_CIRCLE) {//生成图片去分享的情况
            createImgToShare(shareMedia);
            return;
        }
        if (isShareCreateImg()&&shareMedia== SHARE_MEDIA.WEIXIN) {
            createImgToShare(shareMedia);
            return;
        }
        // The marker is added to a copy of the tag, so it also appears in the circle title and
        // the description below.
        final String shareTag = shareModel.shareType == 5 ? shareModel.tag + "\n" + "直播中..." : shareModel.tag;
        // The (100, 100) target asks Glide for a 100x100 bitmap for the thumbnail. The share
        // itself is built inside onResourceReady, so it starts only once the thumbnail has loaded.
        Glide.with(this).load(shareModel.imgUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<Bitmap>(100, 100) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                UMImage thumb = new UMImage(ShareDialogActivity2.this, resource);
                String shareTitle = shareModel.title;
                // Only the circle target gets the tag appended to the title: title "A" with tag
                // "B" becomes "A\nB", and for shareType 5 it becomes "A\nB\n直播中...".
                if (shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    shareTitle = shareModel.title + "\n" + shareTag;
                }
                UMWeb web = new UMWeb(shareModel.targeUrl);
                web.setTitle(shareTitle);//标题
                web.setThumb(thumb);  //缩略图
                web.setDescription(shareTag);//描述
                new ShareAction(ShareDialogActivity2.this).withMedia(web)
                        .setPlatform(shareMedia)
                        .setCallback(umShareListener)//回调监听器
                        .share();
            }
        });


    }

    @OnClick(R.id.btn_save_pic)
    void savePic() {
        // Same permission gate as the other download and share paths; without permission nothing
        // is saved.
        if(!PremissionNewUtils.permissionCheck(this,downPermissionList)){//没有相关权限，需要申请
            PremissionNewUtils.getPermissinoPower(this,downPermissionList,Request_Premission);
            showToastMessage("请开启读取权限");
            return;
        }

        FileUtils.creatFileDown(Constants.SAVED_FILE_DownFile_PIC);
        DownloadFileTask task = new DownloadFileTask(this);
        // The destination is the picture folder plus a time-based file name, so repeated saves do
        // not overwrite each other.
        task.execute(shareModel.imgUrl, Constants.SAVED_FILE_DownFile_PIC + FileUtils.getTimeFileName());
        task.setDownFileListener(new DownloadFileTask.onDownFileListener() {
            @Override
            public void onDownEndListener() {
                showToastMessage("已保存文件到 文件 ->/sampleapp/download 目录");
            }
        });
    }

    //复制链接
    @OnClick(R.id.copy_link)
    void copyLink() {
        // Places targeUrl on the system clipboard as plain text, replacing whatever was there
        // before.
        ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(shareModel.targeUrl);
        showToastMessage("复制成功，可以发送给朋友了");
    }


    @Override
    protected void onDestroy() {
        // Releases the share API state held for this activity before the activity is destroyed.
        UMShareAPI.get(this).release();
        if (umShareListener != null) {
            umShareListener = null;
        }
        closeReceiverBroad();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers the return from an external share app, where the dialog shown in onStart would
        // otherwise remain on screen.
        if (loadingDialog != null) {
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
        // Results are forwarded to UMShareAPI first, so the share library can complete the
        // callbacks of platform activities it launched.
        UMShareAPI umShareAPI = UMShareAPI.get(this);
        umShareAPI.onActivityResult(requestCode, resultCode, data);

        // data is read only when the result is RESULT_OK for the friend-picker code; only
        // shareType 11 acts on it, by showing a dialog and leaving through onBackPressed.
        if(resultCode == RESULT_OK &&requestCode == RequestCode_SelectFriend){//选好友返回
            String logIds= data.getStringExtra("logIds");
            int size= data.getIntExtra("selectNum",0);
            if(11== shareModel.shareType){
                loadingDialog =  LoadingDialog.show(this,"分享中",false,null);
                onBackPressed();
            }
        }
        Log.i(TAG, "onActivityResult: Share");
    }


    public void addShareTimes() {
        // Every listener of SomethingChangEvent receives changeType 2 with the entityType as its
        // value, whatever the entity is.
        SomethingChangEvent something = new SomethingChangEvent();
        something.changeType = 2;
        something.changeValue = shareModel.entityType;
        EventBus.getDefault().post(something);
        MyLog.i("test", "shareTimes:" + shareModel.entityType + " id:" + shareModel.entityId);
        // An extra UserGetPointEvent is posted only for entityType "4"; after that, every path
        // through this method closes the sheet.
        if (StringUtils.equals(shareModel.entityType, "4")) {
            EventBus.getDefault().post(new UserGetPointEvent(8));
        }

        finish();
    }


    private void registerBroadCast() {
    }

    private void closeReceiverBroad() {
    }

    /**
     * StringUtils.equals is null-safe, so a null entityType returns false and the link share is
     * used; only these four entityType values select the image share.
     */
    public boolean isShareCreateImg() {
        if (shareModel == null) {
            return false;
        }
        return StringUtils.equals(shareModel.entityType, "17") ||StringUtils.equals(shareModel.entityType, "5")||StringUtils.equals(shareModel.entityType,"22")||StringUtils.equals(shareModel.entityType,"11");
    }

    //生成图片后，再分享
    private void createImgToShare(SHARE_MEDIA toPlatform) {
        // Checked again here even though startUMShare has already checked. When shareImgFile is
        // empty the method returns without sharing or showing a toast, so the sheet stays open.
        if(!PremissionNewUtils.permissionCheck(this,downPermissionList)){//没有相关权限，需要申请
            PremissionNewUtils.getPermissinoPower(this,downPermissionList,Request_Premission);
            showToastMessage("请开启读取权限");
            return;
        }
        if(!StringUtils.isEmpty(shareModel.shareImgFile)){
            MyLog.i("testShare","start 0");
            toShareImg(shareModel.shareImgFile,toPlatform);
        }
    }

    /**
     * The path is wrapped in a File for UMImage, and umShareListener is reused, so success and
     * failure follow the same flow as link shares.
     */
    private void toShareImg(String file, final SHARE_MEDIA toPlatform) {
        MyLog.i("testlocal", "file:" + file);
        UMImage image = new UMImage(ShareDialogActivity2.this, new File(file));//传入文件
        new ShareAction(ShareDialogActivity2.this).withMedia(image).setPlatform(toPlatform).setCallback(umShareListener).share();
    }

    /**
     * Maps the server's completed count to a tip: 3 gives the "还有2次" text. Values outside 0 to 5,
     * such as 7 or -1, keep the initial text, the same as 0.
     */
    public String getShareTipsForTimes(int times){
        String tips="小任务操作过于频繁";
        switch (times){
            case 0:
                tips="小任务操作过于频繁";
                break;
            case 1:
                tips="还有4次待完成 加油～";
                break;
            case 2:
                tips="还有3次待完成 棒棒哒～";
                break;
            case 3:
                tips="还有2次待完成 耶耶耶～";
                break;
            case 4:
                tips="免保障金小任务即将完成 爽～";
                break;
            case 5:
                tips="小任务已完成";
                break;
        }
        return tips;
    }


    /**
     * State 0 counts as success, and only then does anything happen; other states are logged but
     * otherwise ignored. For a task share with a marker, a "times" of "3" shows the matching tip
     * and leaves the sheet open; only 5 closes it. Every other success path closes immediately.
     */
    private ResultCallback<String>addCallBack=new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            Log.i("test", "分享返回结果:" + e.getMessage());
        }

        @Override
        public void onResponse(String result) {
            Log.i("test", "分享返回结果:" + result);
            RestObjectModel restObjectModel = Utils.getRestObjectFromString(result);
            if (restObjectModel.getState() == 0) {
                if(isTask){
                    if(!StringUtils.isEmpty(shareTimesType)){//朋友圈分享正常限制次数
                        String timesString=((Map) restObjectModel.getData()).get("times")+"";
                        int times=Utils.getIntStr(timesString);
                        String tips=getShareTipsForTimes(times);
                        showToastMessage(tips);
                        if(times==5){
                            finish();
                        }
                    }else{
                        finish();
                    }

                }else{
                    finish();
                }

            }else if(restObjectModel.getState()>0){

            }
        }
    };

    @OnClick(R.id.share_appfriend)
    void shareAppFriend(){
    }
}
