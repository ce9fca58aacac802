/*
 * Image view for grid cells that loads a URL through Glide with center-crop and rounded corners,
 * and remembers the url, video flag and position it was given. setImageUrl stores these values but
 * starts a load only while the view is attached. onAttachedToWindow replays the stored values, so
 * a view that was set before attaching still loads. onDetachedFromWindow clears the bitmap. GIF
 * URLs load straight into the view; all other URLs load into a fixed-size target and end up as the
 * background, with a play icon on top for videos.
 */
package com.calnoria.chating.view.selfview.nineGrid;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.calnoria.chating.tools.GlideTools.GlideCornersTransform;
import com.calnoria.chating.view.activity.R;

import java.math.BigDecimal;

/**
 * 自定义带有图片属性的ImageView
 */
public class CustomImageView extends AppCompatImageView {


    //高和宽的比例  标准为1 代表正方形
    private  float hdw  = 1;

    /**
     * hDw is the height-to-width ratio; the other constructor takes the same ratio as bili.
     */
    public CustomImageView(Context context,float hDw) {
        super(context);
        this.hdw = hDw;
    }

    public CustomImageView(Context context, AttributeSet attrs,float bili) {
        super(context, attrs);
        this.hdw = bili;
    }

    /**
     * Read by the grid's click handler to report which cell was tapped.
     */
    public int position;

    private String url;

    private boolean isVideo;

    /**
     * Kept so the previous non-GIF request can be cleared before a new one starts.
     */
    private SimpleTarget<GlideDrawable> loadTarget;


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if(event.getAction() == MotionEvent.ACTION_DOWN){
            getDrawable();
        }

        return super.onTouchEvent(event);
    }

    private boolean isAttachedToWindow;

    @Override
    public void onAttachedToWindow() {
        isAttachedToWindow = true;
        // Replays the last values. If no url has been set yet, setImageUrl returns at once.
        setImageUrl(url,isVideo,position);
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        isAttachedToWindow = false;
        // Drops the shown image while the view is off-window; the stored url brings it back on the
        // next attach.
        setImageBitmap(null);
        super.onDetachedFromWindow();
    }


    public void setImageUrl(String url, boolean isVideo, int position) {
        // A null or empty url returns early and leaves the stored url, flag and position
        // unchanged.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        this.url = url;
        this.position = position;
        this.isVideo = isVideo;
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // Tints the current drawable light gray in multiply mode. mutate keeps the tint off
            // other drawables that share the same state.
            drawable.mutate().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
        }
        // While detached, the values are only stored, and the load waits for onAttachedToWindow.
        if (isAttachedToWindow){
            // Clears both the view's own request and the last custom target, so an older load
            // cannot land after a newer one.
            Glide.clear(this);
            if (loadTarget != null) {
                Glide.clear(loadTarget);
            }
            // A GIF is detected only by the url's ending text.
            if (url.endsWith("gif")){
                Glide.with(getContext()).load(url)
                        .error(R.drawable.ic_launcher)
                        .transform(new BitmapTransformation[]{new CenterCrop(getContext()), new GlideCornersTransform(getContext(), 16.0F)})
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(this);
            }else {
                //圆角
                loadTarget = Glide.with(getContext()).load(url)
                        .placeholder(new ColorDrawable(Color.parseColor("#f2f2f2")))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .transform(new BitmapTransformation[]{new CenterCrop(getContext()), new GlideCornersTransform(getContext(), 16.0F)})
                        .into(new SimpleTarget<GlideDrawable>(200,new BigDecimal(200).multiply(new BigDecimal(hdw)).intValue()) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                // For a non-video, the image becomes the background and the
                                // foreground bitmap is cleared. For a video, the background holds
                                // the image and a centered play icon is drawn above it.
                                if (!isVideo) { //非视频
                                    setBackground(resource);
                                    setImageBitmap(null);
                                } else {
                                    //视频
                                    setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                    setImageResource(R.drawable.ic_min_play);
                                    setBackground(resource);
                                }
                            }
                        });
            }
        }
    }

}
