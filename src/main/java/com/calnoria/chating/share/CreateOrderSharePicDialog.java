/*
 * Builds a full-screen share poster for an order, captures it as an image file and hands the file
 * path to a listener. getCallingIntent puts the PzOrderBean in the arguments. initStart sizes the
 * window and calls initData, which shows the buyer, restaurant, time and address and requests a QR
 * code for the order page. When the QR image arrives it goes into imgWx; startSavePic then
 * snapshots llBase, writes it through FileUtils and passes the path to OnSelectListener. The
 * listener must be registered before these callbacks run, or the path is dropped.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.Interface.OnSelectListener;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.index.model.IIndexModel;
import com.calnoria.network.api.index.model.IndexModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.io.IOException;

public class CreateOrderSharePicDialog extends BaseBottomDialog {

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
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Static, so every instance of this dialog shares one model object.
     */
    private static IIndexModel iIndexModel = new IndexModel();

    PzOrderBean orderBean;
    OnSelectListener listener;
    LoadingDialog loadingDialog;

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Only the orderBean key is stored; the shareType key read in startSavePic is not set here.
     */
    public static CreateOrderSharePicDialog getCallingIntent(PzOrderBean orderBean) {
        CreateOrderSharePicDialog dialog = new CreateOrderSharePicDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderBean", orderBean);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void initData() {
        // Without a PzOrderBean the views keep their layout defaults, no QR code is requested and
        // the listener is never called.
        orderBean = (PzOrderBean) getArguments().getSerializable("orderBean");
        if (orderBean == null) {
            return;
        }

        // orderBean.buyer must be non-null here, and orderBean.umsShopVo must be non-null a few
        // lines below.
        tvName.setText(Utils.getSimpleString(orderBean.buyer.nickName));
        tvUid.setText("ID:" + Utils.getSimpleString(orderBean.buyer.inviteCode));

        // A resize query asking for a 300-pixel-wide copy is added to the buyer's avatar URL, and
        // the drawable is set on imgHead from the callback.
        Glide.with(getContext())
                .load(orderBean.buyer.icon + "?x-oss-process=image/resize,w_300,limit_0")
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        imgHead.setImageDrawable(resource);
                    }
                });
        // The nickname is used raw here, so a null one prints as null, unlike tvName, where it
        // goes through Utils.getSimpleString.
        tv_desc.setText(orderBean.buyer.nickName + "  刚刚发起了一个有趣的美食订单，\n等你来加入！ ");
        tv_shopName.setText("餐厅名称: " + orderBean.umsShopVo.name);
        tv_time.setText("用餐时间: " + orderBean.startDate);
        // The address parts are concatenated with no separator after the fixed label, and a null
        // part shows as the text null.
        tv_address.setText("用餐地址: " + orderBean.umsShopVo.province + orderBean.umsShopVo.city + orderBean.umsShopVo.town + orderBean.umsShopVo.address);

        getWXACodeUnlimit(getContext());
    }

    public void getWXACodeUnlimit(Context context) {
        // For an order id of 7 and a userVo.userId of 42 the page is #/shop/order/7/qr/42. The
        // path reads userVo, while the poster text reads buyer, so the two fields are taken
        // separately.
        String page = "#/shop/order/" + orderBean.id + "/qr/" + orderBean.userVo.userId;

        iIndexModel.getQRCode(context, page, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData data) {
                // A response that comes after unbind has cleared imgWx is dropped. String.valueOf
                // gives the text null when data.data is missing, and that text is passed on as the
                // URL.
                if (data != null && imgWx != null) {
                    loadingWxImg(String.valueOf(data.data));
                }
            }

            // Errors leave no QR image and no poster; the listener receives an empty path.
            @Override
            public void failure() {
                showCompDialog("");
            }

            @Override
            public void parsingError(String msg) {
                showCompDialog("");
            }
        });
    }

    private void loadingWxImg(String url) {
        MyLog.i("testResource", "loading wxImg:" + url);
        Glide.with(getContext()).load(url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        MyLog.i("testResource", "onResourceReady");
                        // The image may arrive after unbind has nulled the views, so the capture
                        // is skipped in that case.
                        if (imgWx == null) {
                            return;
                        }
                        imgWx.setImageBitmap(resource);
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

    /**
     * The window is set to fill the screen on a black background, and then initData populates the
     * views.
     */
    @Override
    protected void initStart() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_order_share_create;
    }

    /**
     * Result code 0 is always sent, and an empty path means no poster file was written.
     */
    private void showCompDialog(String path) {
        if (listener != null) {
            listener.onSelect(0, path);
        }
    }

    private void startSavePic(View view) {
        MyLog.i("test", "savePic Start");
        // If the view is inactive, detached or without a context, nothing is captured and the
        // listener is never called.
        if (thisViewActive() && !this.isDetached() && getContext() != null) {
            loadingDialog = LoadingDialog.show(getContext(), "海报生成中", false, null);

            // The capture waits 100 ms on the main thread, so the QR bitmap just set on imgWx can
            // be laid out and drawn first.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setDrawingCacheEnabled(true);
                    view.buildDrawingCache();
                    Bitmap drawingCache = view.getDrawingCache();

                    // The copy has to exist before destroyDrawingCache releases the cache bitmap.
                    Bitmap bitmap = Bitmap.createBitmap(drawingCache,
                            0,
                            0,
                            drawingCache.getWidth(),
                            drawingCache.getHeight());
                    view.destroyDrawingCache();
                    // If saving throws an IOException, path stays empty and that empty string
                    // reaches the listener.
                    String path = "";
                    try {
                        path = FileUtils.saveBitmapToLocal(orderBean.id, bitmap, 0);
                        MyLog.i("test", "--->截图保存地址：" + path);
                    } catch (IOException e) {
                        MyLog.i("test", "--->截图保存地址error：" + e.getMessage());
                        e.printStackTrace();
                    }

                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // A missing shareType reads as 0, so a dialog made only by getCallingIntent
                    // reports the path and stays open. Any other value also dismisses the dialog
                    // after notifying the listener.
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
}
