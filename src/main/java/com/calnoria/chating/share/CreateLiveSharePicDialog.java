/*
 * Builds a live-room share poster from the room's user details, a description picked from a
 * user-info reply, shop lines for one kind of user, and a QR code. It then snapshots the poster to
 * a file and passes the path to a listener. initStart sizes the window and calls initData, which
 * reads the room, loads the avatar and starts the chain getUserBaseInfo, then getShopNoAuth when
 * needed, then getWXACodeUnlimit. Each callback stops once the view is inactive, and each error
 * still moves on to the QR request, so a failed profile or shop lookup only leaves those lines
 * unchanged. The arrival of the QR bitmap triggers startSavePic, which saves the capture under the
 * room id.
 */
package com.calnoria.chating.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.Interface.OnSelectListener;
import com.calnoria.chating.dataNew.ShopData;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.dataNew.live.LiveRoomData;
import com.calnoria.chating.model.user.UserInfoNew;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.index.model.IIndexModel;
import com.calnoria.network.api.index.model.IndexModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.io.IOException;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateLiveSharePicDialog extends BaseBottomDialog {


    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.img_head)
    RoundedImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_talk)
    TextView tvTalk;
    @BindView(R.id.tv_uid)
    TextView tvUid;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.img_wx)
    ImageView imgWx;
    @BindView(R.id.ll_base)
    View llBase;
    @BindView(R.id.tv_shopName)
    TextView tv_shopName;
    @BindView(R.id.tv_tags1)
    TextView tv_tags1;
    @BindView(R.id.tv_tags2)
    TextView tv_tags2;


    /**
     * Static, so one model instance serves every dialog of this class.
     */
    private static IIndexModel iIndexModel = new IndexModel();

    OnSelectListener listener;

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The room is stored as a Serializable under "liveRoom" for initData to read back; no
     * "shareType" key is set, so startSavePic reads Bundle.getInt's default of 0.
     */
    public static CreateLiveSharePicDialog getCallingIntent(LiveRoomData.LiveRoom liveRoom) {
        CreateLiveSharePicDialog dialog = new CreateLiveSharePicDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("liveRoom", liveRoom);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Set in initData and read without a null check by getWXACodeUnlimit and startSavePic, so the
     * chain must start only after it is non-null.
     */
    public LiveRoomData.LiveRoom liveRoom;
    /**
     * Holds the last shop reply that parsed with state 0.
     */
    ShopData shopData;

    @Override
    public void initData() {
        // A missing room returns before anything loads, so neither the QR request nor the listener
        // runs.
        liveRoom = (LiveRoomData.LiveRoom) getArguments().getSerializable("liveRoom");
        if (liveRoom == null) {
            return;
        }
        tvName.setText(Utils.getSimpleString(liveRoom.userVo.nickName));
        tvUid.setText("ID:" + Utils.getSimpleString(liveRoom.userVo.inviteCode));

        // The avatar load runs apart from the request chain and is not awaited before the capture.
        Glide.with(getContext())
                .load(liveRoom.userVo.icon + "?x-oss-process=image/resize,w_300,limit_0")
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        // The view binding's unbind sets bound views to null, so a late load must
                        // not touch them.
                        if (imgHead != null) {
                            imgHead.setImageDrawable(resource);
                        }
                    }
                });

        // The QR code, whose load ends in the capture, is fetched once the user-info reply (and,
        // for a shop, the shop reply) has filled the description and shop lines.
        getUserBaseInfo(liveRoom.userVo.userId);
    }

    private void getUserBaseInfo(String currentUserId) {
        // Looks up the room's user, not the signed-in user, to choose the description.
        Utils.getUserInfo(currentUserId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // On error the description stays unchanged and the chain moves on to the QR
                // request, but only while the view is active.
                if (thisViewActive()) {
                    getWXACodeUnlimit(getContext());
                }
            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) {
                    return;
                }
                MyLog.i("testUserInfo", "userMenu info:" + response);
                // A non-zero state skips the description and goes straight to the QR request.
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    UserInfoNew user = JSONUtil.getData("data", response, UserInfoNew.class);
                    // The first status equal to 2 wins, checked in the order status1, status2,
                    // status3; for example, status1=1, status2=2, status3=2 shows the second text
                    // and fetches no shop.
                    if (user.status1 == 2) {
                        tv_desc.setText("我是番外食星级认证\n品牌服务商 全心全意\n只为你满意");
                    } else if (user.status2 == 2) {
                        tv_desc.setText("自从认证了番外食到店体验官\n我的人气嗖嗖上窜喽\n耶！～");
                    } else if (user.status3 == 2) {
                        tv_desc.setText("我是番外食星级认证\n美食餐饮品牌商 匠心烹制\n不辜负每一位食客\n关注我 有好味～");
                        // The shop path calls getWXACodeUnlimit itself, so returning here keeps
                        // the QR request to a single call.
                        getShopNoAuth(currentUserId);
                        return;
                    } else {
                        // Default text when no status equals 2.
                        tv_desc.setText("和有趣的人拼桌吃饭、聊兴趣\n聊商业、聊人生......");
                    }
                }
                getWXACodeUnlimit(getContext());
            }
        });
    }

    private void getShopNoAuth(String currentUserId) {
        // A null or empty id skips the shop request and goes straight to the QR code.
        if (StringUtils.isEmpty(currentUserId)) {
            getWXACodeUnlimit(getContext());
            return;
        }
        Utils.getShopNoAuth(currentUserId, new ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                if (thisViewActive()) {
                    getWXACodeUnlimit(getContext());
                }
            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) {
                    return;
                }
                MyLog.i("getShopNoAuth", "getShopNoAuth info:" + response);
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    shopData = JSONUtil.getData("data", response, ShopData.class);
                    // For example, a shop name "Cafe" shows as "[Cafe]" and tags1 "Type" shows as
                    // "Type：".
                    tv_shopName.setText("[" + shopData.name + "]");
                    tv_tags1.setText(shopData.tags1 + "：");
                    tv_tags2.setText(shopData.tags2);
                    // The parts are joined with no separator; "A", "B", "C" and "1 Road" give
                    // "ABC1 Road".
                    tv_address.setText(shopData.province + shopData.city + shopData.town + shopData.address);
                }
                // Runs whether or not the reply parsed, so every response received while the view
                // is active leads to the QR request.
                getWXACodeUnlimit(getContext());
            }
        });
    }

    public void getWXACodeUnlimit(Context context) {
        JSONObject xx = new JSONObject();
        try {
            xx.put("r", "0");
            xx.put("g", "0");
            xx.put("b", "0");
            xx.put("page", "/pages/living/home");
            xx.put("isHyaline", true);
            if (UserManager.getInstance().getUserInfoNew() != null) {
                xx.put("scene", UserManager.getInstance().getUserInfoNew().userId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The route uses the room's userId; userId "42" gives "#/living/home/42/qr/0".
        final String getUrl = "#/living/home/" + liveRoom.userId + "/qr/0";

        iIndexModel.getQRCode(context, getUrl, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData param) {
                // A null reply or an unbound view ends the chain without calling the listener.
                if (param != null && imgWx != null) {
                    loadingWxImg(String.valueOf(param.data));
                }
            }

            @Override
            public void failure() {
                // An empty path tells the listener no poster was saved; the parsing-error branch
                // does the same.
                showCompDialog("");
            }

            @Override
            public void parsingError(String errMsg) {
                showCompDialog("");
            }
        });

    }

    private void loadingWxImg(String url) {
        MyLog.i("testResource", "loading wxImg:" + url);
        Glide.with(getContext())
                .load(url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        MyLog.i("testResource", "onResourceReady");
                        // Stops if unbind has already nulled the view, so no capture runs.
                        if (imgWx == null) {
                            return;
                        }
                        imgWx.setImageBitmap(resource);
                        // The QR bitmap is set first so that the snapshot of llBase includes it.
                        startSavePic(llBase);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // A failed QR image load is only logged; the listener is not called on
                        // this path.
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

    @Override
    public int getLayoutId() {
        return R.layout.dialog_live_share_create;
    }

    @Override
    protected void initStart() {
        // getDialog() must be non-null here; the window is stretched to full screen on a black
        // background before initData fills the views.
        Window dialogWindow = this.getDialog().getWindow();
        WindowManager.LayoutParams dialogParams = dialogWindow.getAttributes();
        dialogParams.gravity = Gravity.CENTER;
        dialogParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(dialogParams);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        initData();
    }


    /**
     * Always reports position 0; the string is either the saved file path or empty.
     */
    private void showCompDialog(String imgUrl) {
        if (null != listener) {
            listener.onSelect(0, imgUrl);
        }
    }

    LoadingDialog loadingDialog;

    /**
     * Description:截屏
     *
     * @param view 截图View
     */
    private void startSavePic(final View view) {
        MyLog.i("test", "savePic Start");
        // Returns without calling the listener when the dialog is no longer shown, is detached or
        // has no context.
        if (!thisViewActive() || isDetached() || getContext() == null) {
            return;
        }
        loadingDialog = LoadingDialog.show(getContext(), "海报生成中", false, null);
        // Posted to the main thread with no delay, so it runs after the current image callback
        // returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                view.setDrawingCacheEnabled(true);
                view.buildDrawingCache();
                Bitmap bitmap = view.getDrawingCache();
                // Copies the cache bitmap because destroyDrawingCache below frees the cached one.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());

                view.destroyDrawingCache();
                String res = "";
                try {
                    // The file is saved under the room id; on IOException res stays "" and the
                    // listener still receives that empty path.
                    res = FileUtils.saveBitmapToLocal(liveRoom.id, bitmap, 0);
                    MyLog.i("test", "--->截图保存地址：" + res);
                } catch (IOException e) {
                    MyLog.i("test", "--->截图保存地址error：" + e.getMessage());
                    e.printStackTrace();
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                // Both branches give the listener the same path; only the second also dismisses
                // this dialog, so with shareType 0 the dialog stays open.
                if (getArguments().getInt("shareType") == 0) {
                    //生成
                    showCompDialog(res);
                } else {
                    //分享
                    if (listener != null) {
                        listener.onSelect(0, res);
                    }
                    dismiss();
                }
            }
        });
    }
}
