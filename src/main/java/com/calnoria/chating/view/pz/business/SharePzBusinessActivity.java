/*
 * Shows an invitation card built from the SharePzBusinessData passed in the starting intent, with
 * a QR code image, and lets the user pick where to share a snapshot of that card. initIntent reads
 * the extra and initView fills the text views from it. getData requests the QR code, and
 * loadingWxImg loads the returned URL into imgWx with Glide. Each share-target click shows one
 * selection marker and sets shareMedia. The share button saves a bitmap of rl_share to a file,
 * then sends it to the chosen platform through the UMeng ShareAction, or to ChatRewardActivity
 * when shareMedia is null.
 */
package com.calnoria.chating.view.pz.business;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.chat.reward.ChatRewardActivity;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.pz.business.data.SharePzBusinessData;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.index.model.IIndexModel;
import com.calnoria.network.api.index.model.IndexModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class SharePzBusinessActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.img_wx)
    ImageView imgWx;
    @BindView(R.id.share_chat_select)
    ImageView share_chat_select;
    @BindView(R.id.share_weixin_select)
    ImageView share_weixin_select;
    @BindView(R.id.share_weixin_friend_select)
    ImageView share_weixin_friend_select;
    @BindView(R.id.share_qq_select)
    ImageView share_qq_select;
    @BindView(R.id.share_weibo_select)
    ImageView share_weibo_select;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;

    /**
     * Filled by initIntent from the intent extra. It stays null when the extra is absent, and
     * initView then leaves every text view unset.
     */
    private SharePzBusinessData sharePzBusinessData;

    private IIndexModel iIndexModel = new IndexModel();
    /**
     * The selected share platform. It starts null, and share2Chat sets it back to null; null sends
     * the snapshot to ChatRewardActivity instead of a platform share. A platform picker only
     * changes it when the matching app is installed, so a failed pick keeps the previous choice.
     */
    SHARE_MEDIA shareMedia;

    /**
     * Stores the data under the same key that initIntent reads back with getSerializableExtra, so
     * the two strings must stay identical.
     */
    public static void jumpActivity(Context context, SharePzBusinessData sharePzBusinessData) {
        Intent intent = new Intent(context, SharePzBusinessActivity.class);
        intent.putExtra("sharePzBusinessData", sharePzBusinessData);
        context.startActivity(intent);
    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected int getContentViewID() {
        // Window feature requests must happen before the content view is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_share_pz_business;
    }

    @Override
    protected void initIntent() {
        Intent intent = getIntent();
        sharePzBusinessData = (SharePzBusinessData) intent.getSerializableExtra("sharePzBusinessData");
    }

    @Override
    protected void initView() {
        // Guards against a missing extra so the views keep their layout defaults instead of
        // throwing.
        if (sharePzBusinessData != null) {
            tv_title.setText(sharePzBusinessData.nickName + "邀你来蹭饭");
            // Joins the nickname, the end date formatted by TimeUtils and the topic into one
            // invitation sentence.
            tv_title2.setText(sharePzBusinessData.nickName + "邀你于" + TimeUtils.getCurrentTimeFormat(sharePzBusinessData.endDate) + "时间前来参加" +
                    sharePzBusinessData.topic + "活动，您的支持是对我们莫大的肯定，期待您的到来。");
            tv_time.setText(TimeUtils.getIssueTimeDuring(sharePzBusinessData.startDate, sharePzBusinessData.endDate));
            tv_address.setText(sharePzBusinessData.shopName);
            // Only a positive amount is shown as a price with a per-person suffix. Zero or a
            // negative amount shows the free label instead.
            if (sharePzBusinessData.money > 0) {
                tv_money.setText("¥" + PriceUtils.formatPrice(sharePzBusinessData.money) + "/人");
            } else {
                tv_money.setText("免费");
            }
            tv_desc.setText(sharePzBusinessData.desc);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void getData() {
        // Loading here starts only the QR code request; the card text comes from initView.
        getWXACodeUnlimit(this);
    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    /**
     * Posts the capture to the main looper with a 100 ms delay, so it runs after the click handler
     * has returned. It reads v's drawing cache, saves it under a millisecond-timestamp file name,
     * then picks a route from shareMedia as it is when the runnable runs.
     */
    private void startSavePic(final View v) {
        MyLog.i("test", "savePic Start");

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String pathg;
                v.setDrawingCacheEnabled(true);
                v.buildDrawingCache();
                Bitmap bitmap = v.getDrawingCache();
                // Copies the cached bitmap, because destroyDrawingCache on the next line releases
                // the cache that getDrawingCache returned.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                v.destroyDrawingCache();
                try {
                    // The file is named by the current millis, so each capture gets a new name. If
                    // saving throws, nothing is shared or passed on.
                    pathg = FileUtils.saveBitmapToLocal(System.currentTimeMillis() + "", bitmap, 0);
                    MyLog.i("test", "--->截图保存地址：" + pathg);
                } catch (IOException e) {
                    MyLog.i("test", "--->截图保存地址error：" + e.getMessage());
                    e.printStackTrace();
                    return;
                }
                // A platform chosen through one of the share2 handlers gets the image through
                // UMeng. Otherwise the saved path goes to ChatRewardActivity.
                if (shareMedia != null) {
                    toShareImg(pathg);
                } else {
                    ChatRewardActivity.jumpActivity(SharePzBusinessActivity.this, pathg);

                }
            }
        }, 100);


    }

    /**
     * Builds the request path from the item id and user id; for example, id 12 and userId 7 give
     * "#/shop/tableFood/12/qr/7". On success the response's data is turned into a string and
     * loaded as an image URL, so a null data becomes the text "null". Failures and parse errors do
     * nothing and leave imgWx empty. The imgWx check skips the load once the views have been
     * unbound.
     */
    public void getWXACodeUnlimit(Context context) {
        String roomId = "#/shop/tableFood/" + sharePzBusinessData.id + "/qr/" + sharePzBusinessData.userId;
        iIndexModel.getQRCode(context, roomId, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData wxSpecialMedia) {
                if (wxSpecialMedia != null && imgWx != null) {
                    loadingWxImg(wxSpecialMedia.data + "");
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

    /**
     * Loads the URL as a Bitmap, caching the downloaded source data on disk, into a SimpleTarget
     * that sets it on imgWx. A failed load only logs, and the image view keeps whatever it showed
     * before.
     */
    private void loadingWxImg(final String url) {
        MyLog.i("testResource", "loading wxImg:" + url);
        Glide.with(SharePzBusinessActivity.this).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(
                new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        MyLog.i("testResource", "onResourceReady");
                        imgWx.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        MyLog.i("testResource", "onLoadFailed");
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        MyLog.i("testResource", "onLoadStarted");
                    }
                });
    }

    /**
     * Closes the screen without sharing.
     */
    @OnClick(R.id.cancel_share)
    void cancelShare() {
        finish();
    }

    /**
     * Selects in-app chat as the target. Setting shareMedia to null is what makes startSavePic
     * open ChatRewardActivity.
     */
    @OnClick(R.id.rl_share_chat)
    void share2Chat() {
        share_chat_select.setVisibility(View.VISIBLE);
        share_weixin_select.setVisibility(View.GONE);
        share_weixin_friend_select.setVisibility(View.GONE);
        share_qq_select.setVisibility(View.GONE);
        share_weibo_select.setVisibility(View.GONE);
        shareMedia = null;
    }

    /**
     * When WeChat is missing it shows a toast and returns before touching the markers, so the
     * previous selection stands. Otherwise it selects the WEIXIN platform.
     */
    @OnClick(R.id.rl_share_weixin)
    void share2weixinFriend() {
        boolean isWeChat = ActivityUtils.IsInstanceWeChat(this);
        if (!isWeChat) {
            showToastMessage("请安装微信客户端");
            return;
        }
        share_chat_select.setVisibility(View.GONE);
        share_weixin_select.setVisibility(View.VISIBLE);
        share_weixin_friend_select.setVisibility(View.GONE);
        share_qq_select.setVisibility(View.GONE);
        share_weibo_select.setVisibility(View.GONE);
        shareMedia = SHARE_MEDIA.WEIXIN;
    }

    /**
     * Same WeChat check as above, but it selects the WEIXIN_CIRCLE platform.
     */
    @OnClick(R.id.rl_share_weixin_friend)
    void share2weixinFriendCircle() {
        boolean isWeChat = ActivityUtils.IsInstanceWeChat(this);
        if (!isWeChat) {
            showToastMessage("请安装微信客户端");
            return;
        }
        share_chat_select.setVisibility(View.GONE);
        share_weixin_select.setVisibility(View.GONE);
        share_weixin_friend_select.setVisibility(View.VISIBLE);
        share_qq_select.setVisibility(View.GONE);
        share_weibo_select.setVisibility(View.GONE);
        shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
    }

    /**
     * Selects QQ only when the QQ app is installed; otherwise it just shows a toast.
     */
    @OnClick(R.id.rl_share_qq)
    void share2QQ() {
        boolean isQQ = ActivityUtils.IsInstanceQQ(this);
        if (isQQ) {
            share_chat_select.setVisibility(View.GONE);
            share_weixin_select.setVisibility(View.GONE);
            share_weixin_friend_select.setVisibility(View.GONE);
            share_qq_select.setVisibility(View.VISIBLE);
            share_weibo_select.setVisibility(View.GONE);
            shareMedia = SHARE_MEDIA.QQ;
        } else {
            showToastMessage("请安装QQ客户端");
        }
    }

    /**
     * Selects SINA only when the Weibo app check passes; otherwise it just shows a toast.
     */
    @OnClick(R.id.rl_share_weibo)
    void share2Weibo() {
        boolean isWeiBo = ActivityUtils.IsInstanceBlog(this);
        if (isWeiBo) {
            shareMedia = SHARE_MEDIA.SINA;
            share_chat_select.setVisibility(View.GONE);
            share_weixin_select.setVisibility(View.GONE);
            share_weixin_friend_select.setVisibility(View.GONE);
            share_qq_select.setVisibility(View.GONE);
            share_weibo_select.setVisibility(View.VISIBLE);
        } else {
            showToastMessage("请安装微博客户端");
        }
    }

    /**
     * Captures rl_share, the card layout, rather than the whole screen.
     */
    @OnClick(R.id.tv_share)
    void shareCilck() {
        startSavePic(rl_share);
    }

    /**
     * Wraps the saved file in a UMImage and shares it to the platform in shareMedia, reporting the
     * outcome to umShareListener.
     */
    private void toShareImg(String shareImgUrl) {
        UMImage image = new UMImage(this, new File(shareImgUrl));

        new ShareAction(SharePzBusinessActivity.this)
                .withMedia(image)
                .setPlatform(shareMedia)
                .setCallback(umShareListener)
                .share();
    }

    // 分享
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        // Only a successful share shows a toast to the user. Errors are logged only when a
        // throwable is supplied, and a cancel is only logged.
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.i("test", "成功 platform" + platform);
            showToastMessage("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t != null)
                Log.i("test", "失败:" + platform);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.i("test", "分享取消了");
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
