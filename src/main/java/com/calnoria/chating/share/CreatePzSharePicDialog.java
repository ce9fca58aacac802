/*
 * Shows a full-screen share card for a table-sharing (拼桌) invitation built from a serialized
 * punchMainInfo, fetches a QR code for it and saves a snapshot of the card as a local picture.
 * getCallingIntent stores the order in the arguments. initStart sizes the window and then calls
 * initData, which fills the text and head image and starts getWXACodeUnlimit. When the QR bitmap
 * arrives, loadingWxImg shows it and startSavePic captures llBase after a short delay. The
 * OnSelectListener receives the saved file path, or an empty string when the QR request fails.
 */
package com.calnoria.chating.share;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.Interface.OnSelectListener;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.index.model.IIndexModel;
import com.calnoria.network.api.index.model.IndexModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.io.IOException;

public class CreatePzSharePicDialog extends BaseBottomDialog {
    /**
     * Static, so every instance of this dialog shares one request model.
     */
    private static IIndexModel iIndexModel = new IndexModel();

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.img_wx)
    ImageView imgWx;
    @BindView(R.id.ll_base)
    View llBase;
    @BindView(R.id.tv_talk)
    TextView tvTalk;
    @BindView(R.id.img_head)
    RoundedImageView imgHead;
    @BindView(R.id.tv_uid)
    TextView tvUid;
    @BindView(R.id.tv_shopName)
    TextView tv_shopName;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_desc)
    TextView tv_desc;


    /**
     * Receives the saved picture path, or an empty string on failure. It may stay null, and then
     * results are dropped.
     */
    OnSelectListener listener;
    /**
     * Read back from the arguments in initData. Every later step dereferences it, so it is
     * non-null whenever they run.
     */
    punchMainInfo issueOrder;

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Returns a dialog, not an Intent. The order goes into the Bundle under the same key that
     * initData reads back.
     */
    public static CreatePzSharePicDialog getCallingIntent(punchMainInfo issueOrder) {
        CreatePzSharePicDialog bottomDialog = new CreatePzSharePicDialog();

        Bundle bundle = new Bundle();
        bundle.putSerializable("issueOrder", issueOrder);
        bottomDialog.setArguments(bundle);
        return bottomDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pz_share_create;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        issueOrder = (punchMainInfo) getArguments().getSerializable("issueOrder");
        // Without an order, nothing is filled and no QR request is made, so the listener is never
        // called.
        if (issueOrder == null) {
            return;
        }
        tvName.setText(Utils.getSimpleString(issueOrder.userVo.nickName));
        tvUid.setText("ID:" + Utils.getSimpleString(issueOrder.userVo.inviteCode));
        // A width-limiting processing query is appended to the icon URL. The result reaches
        // imgHead through a SimpleTarget rather than by loading into the view directly.
        Glide.with(getContext()).load(issueOrder.userVo.icon + "?x-oss-process=image/resize,w_300,limit_0").diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                imgHead.setImageDrawable(resource);
            }
        });
        tv_desc.setText(issueOrder.userVo.nickName+"  刚刚发起了一个有趣的拼桌，\n等你来加入！ ");
        tv_shopName.setText("话题: " + issueOrder.description);
        tv_time.setText("拼桌时间: " + issueOrder.startDate);
        // The four address parts are joined with no separator. For example, "A", "B", "C", "D"
        // give "拼桌地址: ABCD".
        tv_address.setText("拼桌地址: " + issueOrder.umsShopVo.province +issueOrder.umsShopVo.city+issueOrder.umsShopVo.town + issueOrder.umsShopVo.address);
        getWXACodeUnlimit(getContext());
    }

    //获取小程序码
    public void getWXACodeUnlimit(Context context) {

        // Page path encoded in the QR code. For example, order id 12 and user id 34 give
        // "#/shop/tableFood/12/qr/34".
        String pageName = "#/shop/tableFood/" + issueOrder.id + "/qr/" + issueOrder.userId;

        iIndexModel.getQRCode(context, pageName, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData result) {
                // A null result does nothing, so the listener is not told. imgWx is null once the
                // views are unbound, which skips loading after the dialog is gone.
                if (result != null) {
                    if (imgWx != null) {
                        String url = String.valueOf(result.data);
                        //加载图标
                        loadingWxImg(url);
                    }
                }
            }

            @Override
            public void failure() {
                // Both request failure and parse errors report an empty path, the same value a
                // failed save produces.
                showCompDialog("");
            }

            @Override
            public void parsingError(String json) {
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
                        // The bitmap can arrive after unbinding, and a null imgWx stops the
                        // capture in that case.
                        if (imgWx == null) {
                            return;
                        }
                        imgWx.setImageBitmap(resource);

                        // The snapshot is started only after the QR code is set, so the saved
                        // picture includes it.
                        startSavePic(llBase);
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

    @Override
    protected void initStart() {
        // The window is made to fill the screen on an opaque black background. initData runs last,
        // after the window is configured.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(0xff000000));
        initData();
    }

    private void showCompDialog(String path) {
        if (listener != null) {
            listener.onSelect(0, path);
        }
    }

    private void startSavePic(final View view) {
        MyLog.i("test", "savePic Start");
        // Each guard ends the save silently, without calling the listener.
        if (!thisViewActive()) {
            return;
        }
        if (isDetached()) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        // The 100 ms delay on the main thread gives the view time to lay out and draw the new QR
        // bitmap before it is captured.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setDrawingCacheEnabled(true);
                view.buildDrawingCache();
                Bitmap bitmap = view.getDrawingCache();
                // A bitmap of the full cache area is taken before destroyDrawingCache releases the
                // cache.
                Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                view.destroyDrawingCache();
                //保存图片
                String path = "";
                try {
                    // If saving throws, path stays empty and is still passed on below.
                    path = FileUtils.saveBitmapToLocal(issueOrder.id, bitmap1, 0);
                    MyLog.i("test", "--->截图保存地址：" + path);
                } catch (IOException e) {
                    MyLog.i("test", "--->截图保存地址error：" + e.getMessage());
                    e.printStackTrace();
                }
                // getCallingIntent never stores shareType, so getInt returns its default of 0 and
                // this branch is taken. The other branch also notifies the listener and then
                // dismisses the dialog.
                if (getArguments().getInt("shareType") == 0) {
                    showCompDialog(path);
                } else {

                    if (listener != null) {
                        listener.onSelect(0, path);
                    }
                    dismiss();
                }
            }
        }, 100);
    }
}
