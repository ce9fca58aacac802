/*
 * Builds a shareable image card for a blog post and saves it as a file. The post model travels in
 * the fragment arguments; initStart makes the dialog fill the screen on black and calls initData,
 * which fills the name, ID, description and city, loads the avatar and requests a QR code for the
 * post. When the QR image loads into imgWx, llBase is captured after a 100 ms delay and written to
 * local storage under blogId, and the saved path goes to the OnSelectListener as onSelect(0,
 * path); request failures report an empty path instead.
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
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.calnoria.chating.model.msgDeatil.MainVideoModel;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.index.model.IIndexModel;
import com.calnoria.network.api.index.model.IndexModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.io.IOException;

public class CreateBlogSharePicDialog extends BaseBottomDialog {
    /**
     * A single static model instance is shared by every dialog for the QR code request.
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
    OnSelectListener listener;

    @BindView(R.id.tv_name2)
    TextView tv_name2;

    @BindView(R.id.tv_desc)
    TextView tv_desc;

    @BindView(R.id.tv_address)
    TextView tv_address;

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public MainVideoModel currentModel;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_blog_share_create;
    }

    /**
     * The model must be Serializable to fit in the bundle; no shareType argument is added here.
     */
    public static CreateBlogSharePicDialog getCallingIntent(MainVideoModel currentModel) {
        CreateBlogSharePicDialog dialog = new CreateBlogSharePicDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("currentModel", currentModel);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void initData() {
        // Returning on a missing model leaves the views empty and sends no request, so the
        // listener is never called.
        currentModel = (MainVideoModel) getArguments().getSerializable("currentModel");
        if (currentModel == null) {
            return;
        }

        // Posts without blogId fall back to id, because blogId names both the QR code link and the
        // saved file.
        if (TextUtils.isEmpty(currentModel.blogId)) {
            currentModel.blogId = currentModel.id;
        }

        tvName.setText(Utils.getSimpleString(currentModel.userVo.nickName));
        tv_name2.setText(Utils.getSimpleString(currentModel.userVo.nickName) + " 刚发布了一个笔记");
        tvUid.setText("ID:" + Utils.getSimpleString(currentModel.userVo.inviteCode));
        // The avatar is loaded into a SimpleTarget rather than the view, and the callback checks
        // imgHead for null because unbind may have cleared it before the load completes.
        Glide.with(getContext())
                .load(currentModel.userVo.icon + "?x-oss-process=image/resize,w_300,limit_0")
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (imgHead == null) return;
                        imgHead.setImageDrawable(resource);
                    }
                });

        tv_desc.setText("描述：" + currentModel.getShowTitle());

        if (!TextUtils.isEmpty(currentModel.city)) {
            tv_address.setVisibility(View.VISIBLE);
            tv_address.setText(currentModel.city);
        } else {
            tv_address.setVisibility(View.GONE);
        }

        getWXACodeUnlimit(getContext());
    }

    public void getWXACodeUnlimit(Context context) {
        // For blogId 42 the requested link is "#/living/play/42".
        String url = "#/living/play/" + currentModel.blogId;
        iIndexModel.getQRCode(context, url, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData entity) {
                // A null result or an unbound imgWx ends the chain here without notifying the
                // listener.
                if (entity == null || imgWx == null) return;
                loadingWxImg(String.valueOf(entity.data));
            }

            // On failure the listener receives an empty path.
            @Override
            public void failure() {
                showCompDialog("");
            }

            // A response that cannot be parsed is treated like a failed request.
            @Override
            public void parsingError(String errorMsg) {
                showCompDialog("");
            }
        });
    }

    private void loadingWxImg(String imgUrl) {
        MyLog.i("testResource", "loading wxImg:" + imgUrl);
        Glide.with(getContext())
                .load(imgUrl)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        //通过imageView.setImageBitmap(resource) 这样就可以显示bitmap 图片
                        MyLog.i("testResource", "onResourceReady");
                        // The snapshot is started only after the QR bitmap is in place, so the
                        // saved image includes the code.
                        if (imgWx == null) return;
                        imgWx.setImageBitmap(resource);
                        startSavePic(llBase);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // A failed image load is only logged; no snapshot is taken and the
                        // listener is not told.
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
        // The window is stretched to full width and height, centered, with a black background
        // before the views are filled.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
        window.setBackgroundDrawable(colorDrawable);
        initData();
    }

    private void showCompDialog(String path) {
        // With no listener set, results are dropped silently.
        if (listener != null) {
            listener.onSelect(0, path);
        }
    }

    /**
     * 开始保存图片
     *
     * @param view 要截图的控件
     */
    private void startSavePic(final View view) {
        MyLog.i("test", "savePic Start");
        if (!thisViewActive()) {
            return;
        }
        // The capture is posted to the main looper, so it runs on the UI thread after the QR
        // bitmap has had a short time to draw.
        if (!isDetached() && getContext() != null) {
            // 延迟100ms后截图
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    //生成bitmap
                    view.setDrawingCacheEnabled(true);
                    // The drawing cache is enabled and rebuilt here so getDrawingCache returns the
                    // current look of llBase, including the QR code.
                    view.buildDrawingCache();

                    Bitmap bitmap = view.getDrawingCache();
                    Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0,
                            bitmap.getWidth(), bitmap.getHeight());
                    view.destroyDrawingCache();
                    // If saving throws, path stays empty, so the listener gets the same empty path
                    // as a failed QR request.
                    String path = "";
                    try {
                        path = FileUtils.saveBitmapToLocal(currentModel.blogId, bmp, 0);
                        MyLog.i("test", "--->截图保存地址：" + path);
                    } catch (IOException e) {
                        MyLog.i("test", "--->截图保存地址error：" + e.getMessage());
                        e.printStackTrace();
                    }
                    // getInt returns 0 when shareType is absent, as with dialogs from
                    // getCallingIntent, so those just report the path and stay open; any other
                    // value also dismisses the dialog.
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
