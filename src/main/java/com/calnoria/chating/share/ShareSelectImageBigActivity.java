/*
 * Shows one image full-size with a selection toggle and the same four share targets as the grid.
 * url and isSelect arrive as intent extras, and initView uses them to set the check icon and the
 * share bar's visibility before loading the image with Glide. Toggling and cancelling change only
 * this screen's local flag; nothing is sent back to the grid. Sharing always uses url, and the bar
 * that holds the share buttons is visible only while isSelect is true. A share error or cancel
 * closes the screen, while a success only shows a toast.
 */
package com.calnoria.chating.share;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.view.activity.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.greenrobot.eventbus.EventBus;

public class ShareSelectImageBigActivity extends BaseActivity {
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.iv_check)
    ImageView iv_check;
    @BindView(R.id.Share_bottomView)
    LinearLayout Share_bottomView;
    private String url;
    /**
     * Mirrors the grid item's flag at launch and defaults to false when the extra is missing.
     */
    private boolean  isSelect=false;
    public static void jumpActivity(Context context,String url,boolean isSelect) {
        Intent intent=new Intent(context,ShareSelectImageBigActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("isSelect",isSelect);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewID() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_share_select_image_big;
    }

    @Override
    protected void initIntent() {
        Intent intent=getIntent();
        url=intent.getStringExtra("url");
        isSelect=intent.getBooleanExtra("isSelect",false);
    }

    @Override
    protected void initView() {
        // The icon and bar must match the incoming flag, so that a selected item opens with its
        // share bar already showing.
        if (isSelect) {
            iv_check.setBackgroundResource(R.mipmap.icon_choosed2);
            Share_bottomView.setVisibility(View.VISIBLE);
        }else{
            iv_check.setBackgroundResource(R.mipmap.icon_unchoos2);
            Share_bottomView.setVisibility(View.GONE);
        }
        Glide.with(this)
                .load(url)
                .error(R.drawable.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(iv_image);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void unBindListener() {

    }

    /**
     * Example: launched with isSelect true, so the bar is visible. Tapping the check icon makes it
     * false and hides the bar; tapping again shows the bar. Cancel always forces false.
     */
    @OnClick({R.id.img_back, R.id.cancel_share,R.id.iv_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.cancel_share:
                Share_bottomView.setVisibility(View.GONE);
                isSelect = false;
                iv_check.setBackgroundResource(R.mipmap.icon_unchoos2);
                break;
            case R.id.iv_check:
                isSelect=!isSelect;
                if (isSelect) {
                    Share_bottomView.setVisibility(View.VISIBLE);
                    iv_check.setBackgroundResource(R.mipmap.icon_choosed2);
                }else{
                    Share_bottomView.setVisibility(View.GONE);
                    iv_check.setBackgroundResource(R.mipmap.icon_unchoos2);
                }
                break;
        }
    }

    @OnClick(R.id.share_weixin)
    void share2weixinFriend() {
        // Checks that the client app is installed before sharing. If it is not, the button shows a
        // toast and returns.
        boolean result = ActivityUtils.IsInstanceWeChat(this);
        if (!result) {
            showToastMessage("请安装微信客户端");
            return;
        }
        toShareImg(SHARE_MEDIA.WEIXIN);
    }

    @OnClick(R.id.share_weixin_friend)
    void share2weixinFriendCircle() {
        boolean result = ActivityUtils.IsInstanceWeChat(this);
        if (!result) {
            showToastMessage("请安装微信客户端");
            return;
        }
        toShareImg(SHARE_MEDIA.WEIXIN_CIRCLE);
    }
    @OnClick(R.id.share_qq)
    void share2QQ() {
        boolean result = ActivityUtils.IsInstanceQQ(this);
        if (!result) {
            showToastMessage("请安装QQ客户端");
            return;
        }
        toShareImg(SHARE_MEDIA.QQ);
    }

    @OnClick(R.id.share_weibo)
    void share2Weibo() {
        boolean result = ActivityUtils.IsInstanceBlog(this);
        if (!result) {
            showToastMessage("请安装微博客户端");
            return;
        }
        toShareImg(SHARE_MEDIA.SINA);
    }

    /**
     * Uses url directly, independent of isSelect, since the share buttons can only be reached
     * while the bar is shown.
     */
    private void toShareImg(SHARE_MEDIA platform) {
        UMImage image = new UMImage(this, url);
        new ShareAction(this)
                .withMedia(image)
                .setPlatform(platform)
                .setCallback(umShareListener).share();
    }
    /**
     * onError and onCancel call finish, returning to the grid. onResult leaves this screen open.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {


        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.i("test", "成功" + " platform" + platform);
            showToastMessage("分享成功");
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
