/*
 * Centered dialog that shows one image loaded from a URL and, when the image is tapped, closes and
 * opens InitiatePzActivity, but only for a logged-in user who is not a seller. setUrl must supply
 * the context and URL before initData runs, because Glide loads from them there. The two static
 * helpers turn a drawable resource id into an android.resource URI and show it in a
 * SimpleDraweeView through Fresco.
 */
package com.calnoria.chating.view.dialog;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calnoria.chating.Base.BaseCenterDialog;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.pz.InitiatePzActivity;

import org.apache.commons.lang.StringUtils;

public class AdCenterDialog extends BaseCenterDialog {

    private LayoutInflater mInflater;

    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.img_pic)
    ImageView img_pic;
    @BindView(R.id.sdv)
    SimpleDraweeView sdv;

    Context context;
    private String url;

    /**
     * The context passed here, not the dialog's own, is the one the Glide request is tied to in
     * initData.
     */
    public void setUrl(Context context, String url) {
        this.context = context;
        this.url = url;
    }


    @Override
    public void initData() {
        mInflater = LayoutInflater.from(getContext());
        // If the load fails, the default head icon is shown; SOURCE caching keeps the original
        // downloaded data on disk.
        Glide.with(context)
                .load(url)
                .error(R.mipmap.icon_default_head)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(img_pic);
        iv_close.setOnClickListener(

                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

        img_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes on every tap, before any check, so even a refused tap
                // dismisses it.
                dismiss();
                // An empty session id counts as not logged in: a toast is shown and the user goes
                // to the login page instead.
                if (StringUtils.isEmpty(SPManager.getSessionId(getContext()))) {
                    showToastMessage("请先登录");
                    new Navigator().navigateToLoginPage(getContext());
                    return;
                }
                // Sellers get a toast and the activity is not started.
                if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                    showToastMessage("商家身份暂不支持发起拼桌");
                    return;
                }
                Intent intent = new Intent(getContext(), InitiatePzActivity.class);
                if (UserManager.getInstance().getUserInfoNew().isSellerPower())
                    intent.putExtra("isBusiness", true);
                startActivity(intent);
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_ad_center;
    }


    /**
     * Passing the view's current controller as the old one lets Fresco reuse it, and animated
     * drawables start playing on their own.
     */
    public static void loadDrawable(SimpleDraweeView draweeView, int resId) {
        Uri uri = Uri.parse(imageTranslateUri(draweeView.getContext(), resId));
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .setOldController(draweeView.getController())
                .build();
        draweeView.setController(controller);
    }

    public static String imageTranslateUri(Context context, int resId) {
        Resources resources = context.getResources();
        Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + resources.getResourcePackageName(resId)
                + '/' + resources.getResourceTypeName(resId) + '/' + resources.getResourceEntryName(resId));
        return uri.toString();
    }
}
