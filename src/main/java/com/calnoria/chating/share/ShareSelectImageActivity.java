/*
 * Lets the user pick one image from a two-column grid and share it to WeChat, WeChat Moments, QQ
 * or Weibo through the Umeng share SDK. getData starts with the user id from the intent: it
 * fetches that user's info, and only on state 0 does it store userInfoNew and request the poster
 * images, which replace imageList and refresh the adapter. imageList is shared by the adapter, the
 * selection callback, the cancel button and toShareImg. The select callback keeps at most one item
 * selected and shows the bottom share bar only while one is. Tapping an image opens
 * ShareSelectImageBigActivity with that item's url and selection flag.
 */
package com.calnoria.chating.share;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.user.UserInfoNew;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.network.api.index.model.IIndexModel;
import com.calnoria.network.api.index.model.IndexModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareSelectImageActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ShareSelectImageAdapter adapter;
    /**
     * Passed to the adapter as the same list instance, so every reload or selection change mutates
     * it in place and then calls notifyDataSetChanged instead of handing the adapter a new list.
     */
    private List<ShareSelectImageData> imageList=new ArrayList<>();
    private String userId;
    @BindView(R.id.Share_bottomView)
    LinearLayout Share_bottomView;
    /**
     * Stays null until a user-info response with state 0 arrives. getConfig and
     * getWXACodeUnlimitPoster read it to choose between the seller and non-seller variants.
     */
    UserInfoNew userInfoNew;
    private IIndexModel iIndexModel=new IndexModel();
    /**
     * The userId extra is read back in initIntent. When it is empty, the poster path is built from
     * the logged-in user's id instead.
     */
    public static void jumpActivity(Context context,String userId) {
        Intent intent=new Intent(context,ShareSelectImageActivity.class);
        intent.putExtra("userId",userId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewID() {
        // Android requires the no-title feature to be requested before any content view is set, so
        // it is done here, where the layout id is handed out.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_share_select_image;
    }

    @Override
    protected void initIntent() {
        Intent intent=getIntent();
        userId=intent.getStringExtra("userId");
    }

    @Override
    protected void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(layoutManager);
        adapter=new ShareSelectImageAdapter(this,imageList);
        adapter.setListener(new ShareSelectImageAdapter.SelectListener() {
            @Override
            public void select(int position) {
                for (int i = 0; i < imageList.size(); i++) {
                    ShareSelectImageData data=imageList.get(i);
                    if (i==position) {
                        imageList.get(position).isSelect=!imageList.get(position).isSelect;
                        if (imageList.get(position).isSelect) {
                            Share_bottomView.setVisibility(View.VISIBLE);
                        }else{
                            Share_bottomView.setVisibility(View.GONE);
                        }
                    }else{
                        data.isSelect=false;
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void showBigImage(int position) {
                // Started without a result, so selecting or cancelling in the big view does not
                // change this list.
                ShareSelectImageBigActivity.jumpActivity(ShareSelectImageActivity.this,imageList.get(position).url,imageList.get(position).isSelect);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void getData() {
        getUserBaseInfo(userId);
    }

    /**
     * cityName becomes "merchant" only when userInfoNew is non-null and isSellerPower; every other
     * case, including a null userInfoNew, sends "gourmet". A comma-separated attrValue such as
     * "a.png,b.png" becomes two unselected items, a value without a comma becomes one item, and an
     * empty value leaves the list cleared. On failure or a null payload, the current list is kept.
     */
    public void getConfig(Context context){
        String cityName="gourmet";
        if (userInfoNew != null && userInfoNew.isSellerPower()) {
            cityName="merchant";
        }else if(userInfoNew != null&&userInfoNew.isPassFoodCat()) {
            cityName="gourmet";
        }else if(userInfoNew != null){
            cityName="gourmet";
        }
        iIndexModel.getConfig(context, "/third-party/config/get", cityName, new AfterRequestSuccessListener<ConfigAttrValueData>() {
            @Override
            public void success( ConfigAttrValueData data) {
                if (data!=null&&data.data!=null) {
                    imageList.clear();
                    if (!TextUtils.isEmpty(data.data.attrValue)) {
                        if (data.data.attrValue.contains(",")) {
                            String[] imgs=data.data.attrValue.split(",");
                            for (String img:imgs) {
                                ShareSelectImageData data1=new ShareSelectImageData();
                                data1.url=img;
                                data1.isSelect=false;
                                imageList.add(data1);
                            }
                        }else{
                            ShareSelectImageData data1=new ShareSelectImageData();
                            data1.url=data.data.attrValue;
                            data1.isSelect=false;
                            imageList.add(data1);
                        }

                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String error_message) {

            }
        });
    }

    /**
     * Builds the poster request. qrType is always "1". type is "2" for sellers, "1" for
     * isPassFoodCat users, and "2" otherwise. The path uses the intent's userId when it is
     * non-empty, so userId "42" gives "#/shop/home/42/qr/0"; otherwise it uses the logged-in
     * user's id. The path is only added while UserManager holds user info.
     */
    public void getWXACodeUnlimitPoster(Context context){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("qrType","1");
            if (userInfoNew.isSellerPower()) {
                jsonObject.put("type","2");
            }else if(userInfoNew.isPassFoodCat()){
                jsonObject.put("type","1");
            }else{
                jsonObject.put("type","2");
            }
            if (!TextUtils.isEmpty(userId)) {
                if (UserManager.getInstance().getUserInfoNew() != null) {
                    jsonObject.put("path","#/shop/home/"+userId+"/qr/0");
                }
            }else{
                if ( UserManager.getInstance().getUserInfoNew() != null) {
                    jsonObject.put("path","#/shop/home/"+UserManager.getInstance().getUserInfoNew().userId+"/qr/0");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        iIndexModel.getWXACodeUnlimitPoster(context, jsonObject, new AfterRequestSuccessListener<WXACodeUnlimitPosterData>() {
            @Override
            public void success(WXACodeUnlimitPosterData data) {
                // Each url in the response list becomes one unselected item, replacing whatever
                // the grid showed before.
                if (data!=null) {
                    imageList.clear();
                    for (int i = 0; i < data.data.size(); i++) {
                        ShareSelectImageData data1=new ShareSelectImageData();
                        data1.url=data.data.get(i);
                        data1.isSelect=false;
                        imageList.add(data1);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String error_message) {

            }
        });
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
     * Only called from getData. A non-zero state or an onError leaves the grid empty, because the
     * poster request is only chained from the state-0 branch.
     */
    private void getUserBaseInfo(final String userId) {
        Utils.getUserInfo(userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) return;//界面已销毁则不执行下面的代码了
                MyLog.i("testUserInfo", "userMenu info:" + response);
                int state = Utils.getRestObjectFromString(response).getState();
                if (state == 0) {
                    userInfoNew = JSONUtil.getData("data", response, UserInfoNew.class);
                    getWXACodeUnlimitPoster(ShareSelectImageActivity.this);
                }
            }
        });
    }

    /**
     * img_back and cancel_share share this handler. Cancel clears every selection and hides the
     * bar, which returns the screen to its initial state.
     */
    @OnClick({R.id.img_back, R.id.cancel_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.cancel_share:
                Share_bottomView.setVisibility(View.GONE);
                for (int i = 0; i < imageList.size(); i++) {
                    imageList.get(i).isSelect = false;
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }
    @OnClick(R.id.share_weixin)
    void share2weixinFriend() {
        // Each share button first checks that the target client app is installed. If it is not,
        // the button shows a toast and returns without sharing.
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
     * Shares the first selected item's url. Because select keeps at most one item selected, that
     * is the user's choice. If nothing is selected, the url keeps its initial value.
     */
    private void toShareImg(SHARE_MEDIA platform) {
        String url="";
        for (ShareSelectImageData data:imageList) {
            if (data.isSelect) {
                url=data.url;
                break;
            }
        }
        UMImage image = new UMImage(this, url);
        new ShareAction(this)
                .withMedia(image)
                .setPlatform(platform)
                .setCallback(umShareListener).share();
    }
    /**
     * Success shows a toast. Errors and cancels are only logged, and this screen stays open,
     * unlike the big-image screen, which finishes on both.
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
