/*
 * Builds a share poster from the signed-in user's nickname, ID, avatar and a QR code, then
 * captures the poster view to an image file and passes the saved path to a listener. initStart
 * sizes the window and calls initData. initData fills the text lines, starts the avatar load and
 * asks the index model for a QR-code URL. When that URL's bitmap arrives it goes into imgWx, and
 * startSavePic snapshots llBase on the main thread and saves it. The listener gets the saved path,
 * or an empty string when the QR request fails.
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
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.user.UserInfoNew;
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

public class CreateFreeEatSharePicDialog extends BaseBottomDialog {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_wx)
    ImageView imgWx;
    @BindView(R.id.ll_base)
    View llBase;
    @BindView(R.id.img_head)
    RoundedImageView imgHead;
    @BindView(R.id.tv_uid)
    TextView tvUid;

    /**
     * Static, so one model instance serves every dialog of this class.
     */
    private static IIndexModel iIndexModel = new IndexModel();

    OnSelectListener listener;

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The bundle carries no "shareType" key, so startSavePic reads 0 from it (Bundle.getInt's
     * default for a missing key) unless a caller adds that key before the dialog starts.
     */
    public static CreateFreeEatSharePicDialog getCallingIntent() {
        CreateFreeEatSharePicDialog dialog = new CreateFreeEatSharePicDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void initData() {

        // Reads the signed-in user for the two text lines and the avatar; getWXACodeUnlimit reads
        // the same user again for its invite code.
        UserInfoNew userInfoNew = UserManager.getInstance().getUserInfoNew();
        tvName.setText(Utils.getSimpleString(userInfoNew.nickName));
        tvUid.setText("ID:" + Utils.getSimpleString(userInfoNew.inviteCode));

        // The avatar load runs on its own and the QR chain below does not wait for it, so the
        // capture can happen before or after the avatar is set.
        Glide.with(getContext())
                .load(userInfoNew.icon + "?x-oss-process=image/resize,w_300,limit_0")
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        // The view binding's unbind sets bound views to null, so a load that
                        // finishes after that must not touch them.
                        if (imgHead != null) {
                            imgHead.setImageDrawable(resource);
                        }
                    }
                });

        getWXACodeUnlimit(getContext());
    }

    public void getWXACodeUnlimit(Context context) {
        // The route ends with the invite code; for example, invite code "A1" gives
        // "#/main/home/A1".
        final String getUrl = "#/main/home/" + UserManager.getInstance().getUserInfoNew().inviteCode;

        iIndexModel.getQRCode(context, getUrl, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData param) {
                // A null reply or an unbound view stops the chain here without calling the
                // listener.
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
                        // Either view may already be nulled by unbind, in which case no capture
                        // runs.
                        if (imgWx == null || llBase == null) {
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
        return R.layout.dialog_freeeat_share_create;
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
        // The capture runs on the main thread 100 ms after this call, after the current image
        // callback has returned.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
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
                    // On IOException res stays "", and the listener still receives that empty path
                    // after the loading dialog closes.
                    res = FileUtils.saveBitmapToLocal(UserManager.getInstance().getUserInfoNew().inviteCode, bitmap, 0);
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
        }, 100);


    }
}
