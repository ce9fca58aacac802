/*
 * Loads remote or local images into ImageViews and Fresco SimpleDraweeViews, choosing per URL
 * among Glide, Fresco's setImageURI and a Fresco controller for webp. picStyle is a suffix
 * appended to the URL, in most paths only for http URLs and never for webp. Local paths become
 * URIs through FileUtils.getFileUri. glideUrls links each view to its latest Glide request, so a
 * late result for an older URL cannot replace a newer image.
 */
package com.calnoria.chating.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.GlideTools.GlideCornersTransform;
import com.calnoria.chating.utils.MyFrescoUtils.DeliveryControllerListener;

import org.apache.commons.lang.StringUtils;

import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

public class MyLoadingImg {

    /**
     * The remote URL each view last asked Glide for in load(..., autoPlayAnimations). A result for
     * an older request is dropped, so it can't overwrite a newer image.
     */
    private static final Map<SimpleDraweeView, String> glideUrls = new WeakHashMap<>();

    /**
     * An empty or null url loads nothing. All three branches center-crop and then apply the corner
     * transform, and cache the source data on disk.
     */
    public static void loadDefault(Context context, String url, String picStyle, final ImageView imageView){
        if(StringUtils.isEmpty(url)){
            return;
        }

        // GIFs go through Glide's default load, which can keep them animated; the other branches
        // force a single bitmap.
        if(url.endsWith("gif")){
            Glide.with(context).load(url+picStyle)
                    .transform(new CenterCrop(context),new GlideCornersTransform(context))
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        }else if(url.endsWith("webp")){
                // webp URLs are loaded without picStyle.
                Glide.with(context).load(url).asBitmap()
                        .transform(new CenterCrop(context),new GlideCornersTransform(context))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);

        }else{
            Glide.with(context).load(url+picStyle).asBitmap()
                    .transform(new CenterCrop(context),new GlideCornersTransform(context))
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        }
    }

    /**
     * webp goes to Glide; anything else is given to Fresco with picStyle appended, whatever the
     * scheme.
     */
    public static void loadStaitc(Context context, final SimpleDraweeView simpleDraweeView, String url, String picStyle) {
        if(FileUtils.isWebp(url)){
            Glide.with(context).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(simpleDraweeView);
        }else {
            simpleDraweeView.setImageURI(url + picStyle);
        }
    }

    public static void loadStaitc(Context context, final ImageView imageView, String url, String picStyle) {
        if(FileUtils.isWebp(url)){
            Glide.with(context).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        }else {
            // picStyle is appended only to http(s) URLs, and local paths are passed unchanged. A text
            // post's entry has no cover (null), which loads nothing.
            Glide.with(context).load(url != null && url.startsWith("http")?url+picStyle:url)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        }
    }

    /**
     * Remote URLs are set as they are, without picStyle. Anything that is not webp and does not
     * start with http is treated as a local path.
     */
    public static void load(Context context, final SimpleDraweeView simpleDraweeView, String url, String picStyle) {
        if(StringUtils.isEmpty(url)){
            return;
        }
        if(FileUtils.isWebp(url)){
            showWebp(simpleDraweeView, url,true);
        }else if(url.startsWith("http")||url.startsWith("https")){
            simpleDraweeView.setImageURI(url);
        }else {
            simpleDraweeView.setImageURI(FileUtils.getFileUri(context,url));
        }
    }
    public static void load(Context context, final SimpleDraweeView simpleDraweeView, String url, String picStyle,boolean autoPlayAnimations) {

        // Removing the entry first means any Glide request still pending for this view is dropped
        // when it arrives, even if this call takes the webp, gif, local or empty path.
        glideUrls.remove(simpleDraweeView);
        if(FileUtils.isWebp(url)){
            showWebp(simpleDraweeView, url,autoPlayAnimations);
        }else if(!StringUtils.isEmpty(url)){
            // GIFs go straight into the view, with picStyle only on http URLs, and so are not
            // checked against glideUrls.
            if(url.endsWith("gif")){
                Glide.with(context).load(url.startsWith("http")?url+picStyle:url)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(simpleDraweeView);
            }else if(url.startsWith("http")){
                    final String glideUrl = url+picStyle;
                    glideUrls.put(simpleDraweeView, glideUrl);
                    Glide.with(context).load(glideUrl)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    if(simpleDraweeView!=null && glideUrl.equals(glideUrls.get(simpleDraweeView))){
                                        simpleDraweeView.setImageDrawable(glideDrawable);
                                    }
                                }
                            });
            }else{
                simpleDraweeView.setImageURI(FileUtils.getFileUri(context,url));
            }
        }


    }

    /**
     * Shows a grey background while loading and uses center-crop scaling. The view's old
     * controller is handed to the builder so it can be reused. Local paths are turned into a file
     * URI string first.
     */
    public static void showWebp(final com.facebook.drawee.view.SimpleDraweeView simpleDraweeView, String origImg, boolean autoPlayAnimations){

        MyLog.i("testLoading","url:"+origImg);
        simpleDraweeView.getHierarchy().setBackgroundImage(new ColorDrawable(Color.GRAY));
        simpleDraweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        final DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(simpleDraweeView.getController())
                .setControllerListener(new DeliveryControllerListener<ImageInfo>(null) {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                        super.onFinalImageSet(id, imageInfo, animatable);
                        // The grey background is cleared only when the final image is set, so it
                        // stays after a failed load.
                        simpleDraweeView.getHierarchy().setBackgroundImage(null);
                    }
                })
                .setAutoPlayAnimations(autoPlayAnimations)
                .setUri(origImg.startsWith("http")? origImg:FileUtils.getFileUri(simpleDraweeView.getContext(),origImg).toString())
                .build();
        simpleDraweeView.setController(controller);

    }

}
