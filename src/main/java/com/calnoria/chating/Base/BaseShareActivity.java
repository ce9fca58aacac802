/*
 * Shares the content held in shareModel to WeChat Moments, to WeChat as a mini-program card, or to
 * QQ, using the Umeng social SDK. Each public entry point first asks ActivityUtils whether the
 * target client is present and only toasts if it is not. Otherwise Glide loads shareModel.imgUrl
 * as a bitmap, and only when that load succeeds does a bitmapRady overload build the UMWeb or
 * UMMin and fire a ShareAction. Results arrive at umShareListener: start shows a loading dialog,
 * success toasts and posts EventBus events through addShareTimes, and success, error and cancel
 * each end by finishing the activity.
 */
package com.calnoria.chating.Base;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.model.user.UserGetPointEvent;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 分享
 */
public  abstract class BaseShareActivity extends BaseActivity {

    /**
     * Content to share, read by every share path and by addShareTimes; a subclass must set it
     * before any share method runs, or a NullPointerException follows.
     */
    protected ShareModel shareModel ;
    boolean isAddPoint = false;
    /**
     * Records which path started the share: "0" for Moments, "1" for the mini-program share, null
     * for QQ.
     */
    String shareTimesType = null;
    /**
     * Set by shareStart and dismissed in onDestroy if it is still on screen.
     */
    LoadingDialog loadingDialog;

    /**
     * Posts a web-link card to WeChat Moments (WEIXIN_CIRCLE) through startUMShare.
     */
    public void shareWeChat(){
        if (ActivityUtils.IsInstanceWeChat(this)){
            shareTimesType = "0";
            startUMShare(SHARE_MEDIA.WEIXIN_CIRCLE);
        }else {
            showToastMessage("请安装微信客户端");
        }
    }

    /**
     * Unlike shareWeChat, sends a mini-program card to a WeChat chat, and loads the thumbnail at
     * 150x150 rather than 100x100.
     */
    public void shareWeChatFriend(){
        if (ActivityUtils.IsInstanceWeChat(this)){
            isAddPoint = true;
            shareTimesType = "1";

            MyLog.i("test","分享小程序shareTagUrl:"+shareModel.targeUrl);
            MyLog.i("test","分享小程序weChaturl:"+shareModel.weChatUrl);
            // The share starts only from onResourceReady. If the image fails to load, no share is
            // started and the user is told the share failed.
            Glide.with(this)
                    .load(shareModel.imgUrl)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new SimpleTarget<Bitmap>(150,150) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                            // The one-argument overload builds the mini-program card.
                            bitmapRady(resource);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            showToastMessage("分享失败");
                        }
                    });
        }else {
            showToastMessage("请安装微信客户端");
        }
    }

    public void shareQQ(){
        if (ActivityUtils.IsInstanceQQ(this)){
            shareTimesType = null;
            startUMShare(SHARE_MEDIA.QQ);
        }else {
            showToastMessage("请安装QQ客户端");
        }
    }

    public void shareVlog() {
    }

    /**
     * Live content (shareType 5) gets "\n直播中..." added to its tag. The result is written back into
     * shareModel.tag, so each call on the same model adds the suffix once more.
     */
    private void startUMShare(SHARE_MEDIA shareType) {

        if (shareModel.shareType == 5){
            shareModel.tag  = shareModel.tag + "\n直播中...";
        }

        // The thumbnail is decoded at 100x100 and handed to bitmapRady together with the platform;
        // if the load fails, no share starts.
        Glide.with(this)
                .load(shareModel.imgUrl)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<Bitmap>(100,100) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                        bitmapRady(resource, shareType);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        showToastMessage("分享失败");
                    }
                });
    }


    /**
     * Glide加载图片完成回调
     */
    private void bitmapRady(Bitmap bitmap,  SHARE_MEDIA shareType){
        UMImage image = new UMImage(this, bitmap);
        String title = shareModel.title;
        // Only Moments puts the tag into the title. For example, title "A" and tag "B" give "A\nB"
        // on Moments but "A" on QQ. The tag is the description on every platform.
        if (shareType == SHARE_MEDIA.WEIXIN_CIRCLE){
            title = shareModel.title+"\n"+shareModel.tag;
        }
        UMWeb web = new UMWeb(shareModel.targeUrl);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(shareModel.tag);//描述
        // umShareListener receives start, success, error and cancel for this share.
        new ShareAction(this)
                .withMedia(web)
                .setPlatform(shareType)
                .setCallback(umShareListener).share();
    }

    /**
     * Glide加载图片完成回调
     */
    private void bitmapRady(Bitmap bitmap){
        // This overload builds the thumbnail with the application context, while the web-card
        // overload uses the activity.
        UMImage image = new UMImage(getApplicationContext(), bitmap);
        String title = shareModel.title;
        // targeUrl goes into the UMMin constructor, while weChatUrl becomes the mini-program page
        // path below.
        UMMin umMin = new UMMin(shareModel.targeUrl);
        umMin.setThumb(image);
        umMin.setTitle(title);//标题
        umMin.setDescription(shareModel.tag);//描述
        //小程序页面路径
        umMin.setPath(shareModel.weChatUrl);
        //原始ID
        umMin.setUserName("gh_000000000000");
        // The platform is always WEIXIN here, whichever caller started the load.
        new ShareAction(this)
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener).share();
    }

    /**
     * Runs from umShareListener.onStart. The dialog is not cancelable, and each call replaces the
     * loadingDialog reference.
     */
    protected void shareStart(){
        loadingDialog = LoadingDialog.show(this,"分享中...", false, null);
    }

    /**
     * Dismissing before super.onDestroy keeps the dialog from outliving the activity's window.
     */
    @Override
    protected void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Runs from umShareListener.onResult. Subclasses that override it skip addShareTimes unless
     * they call super.
     */
    protected void shareSuccess(){
        showToastMessage("分享成功");
        addShareTimes();
    }

    /**
     * 增加分享次数
     */
    public void addShareTimes(){
        // changeType 2 carries the shared entity's type to EventBus subscribers.
        SomethingChangEvent event = new SomethingChangEvent();
        event.changeType = 2;
        event.changeValue = shareModel.entityType;
        EventBus.getDefault().post(event);
        MyLog.i("test", "shareTimes:" + shareModel.entityType + " id:" + shareModel.entityId);

        // StringUtils.equals tolerates null, so a null entityType posts no point event. Only type
        // "4" also posts UserGetPointEvent(8).
        if (StringUtils.equals(shareModel.entityType,"4")){
            EventBus.getDefault().post(new UserGetPointEvent(8));
        }
        // A successful share closes the share screen.
        finish();
    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            shareStart();
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.i("test", "成功 platform"+platform);
            shareSuccess();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The null check only guards the log line; the activity finishes either way.
            if (t!= null){
                Log.i("test", "失败:"+platform);
            }
            finish();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.i("test", "分享取消了");
            // A cancelled share closes the screen just like an error does.
            finish();
        }
    };

    /**
     * 增加分享记录
     */
    private ResultCallback<String> addCallBack= new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            Log.i("test", "分享返回结果:"+e.getMessage());
        }

        // Parses the server reply. State 0 finishes the activity; any other state leaves it open.
        @Override
        public void onResponse(String response) {
            Log.i("test", "分享返回结果:"+response);
            RestObjectModel obj= Utils.getRestObjectFromString(response);
            if (obj.getState()==0){
                finish();
            }else {
                int error = obj.getState();
            }
        }
    };
}
