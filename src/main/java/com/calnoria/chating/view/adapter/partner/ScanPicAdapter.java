/*
 * Shows a list of image paths or URLs, one large image per row. For each image it chooses between
 * a plain container and a scrolling container for tall images. onBindViewHolder cancels the
 * holder's previous Glide load and shows the progress bar. It then loads either a GIF straight
 * into the short view, or a local file, a host-relative path or an http URL into a SimpleTarget
 * that picks the container once the bitmap arrives. screenW and screenH set the shape threshold
 * for that choice. Row clicks go to OnItemClickListener with the adapter position.
 */
package com.calnoria.chating.view.adapter.partner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.calnoria.chating.tools.ApiPaths;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.JellyScrollView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ScanPicAdapter extends RecyclerView.Adapter<ScanPicAdapter.MyViewHolder> {
    private final String TAG = "testScan";
    private Context mContext;
    private List<String> coverUrls;
    private final LayoutInflater layoutInflater;
    /**
     * The defaults 9 and 16 are replaced by the constructor. Only the ratio of the two matters in
     * the shape test below.
     */
    private int screenW = 9;
    private int screenH = 16;


    /**
     * Replaces the entry at pos, which must already exist, with a new path and redraws all rows.
     */
    public void notifyFile(String filePath, int pos) {
        coverUrls.set(pos, filePath);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return coverUrls == null ? 0 : coverUrls.size();
    }

    public ImageView getShareElement(RecyclerView.ViewHolder holder) {
        if (holder instanceof MyViewHolder) {
            return ((MyViewHolder) holder).imgIconLong;
        }
        return null;
    }

    public ScanPicAdapter(Context ctx, int screenW, int screenH) {
        mContext = ctx;
        // The inflater is taken once from the constructor context and reused for every row.
        this.layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        coverUrls = new ArrayList<>();
        this.screenH = screenH;
        this.screenW = screenW;
    }

    @Override
    public ScanPicAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.row_image_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        String fileUrl = coverUrls.get(position);
        MyLog.i(TAG, "curentfileUrl:" + fileUrl);
        // Cancels the request started by this holder's previous bind, so a late bitmap cannot land
        // on the new position.
        if (holder.target != null) {
            Glide.clear(holder.target);
        }
        // The GIF branch loads straight into imgIconSort, so that request is cleared separately.
        Glide.clear(holder.imgIconSort);
        // Both images are blanked so a recycled row does not show its old image while the new one
        // loads.
        holder.imgIconSort.setImageBitmap(null);
        holder.imgIconLong.setImageBitmap(null);
        holder.progressBar.setVisibility(View.VISIBLE);
        SimpleTarget simpleTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                MyLog.i(TAG, "onLoadStarted");
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                super.onLoadCleared(placeholder);
                MyLog.i(TAG, "onLoadCleared");
            }

            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation anim) {
                MyLog.i(TAG, "加载图片成功 size:" + bitmap.getByteCount() / 1024 + " KB  W:" + bitmap.getWidth() + " H:" + bitmap.getHeight());
                holder.progressBar.setVisibility(View.GONE);
                // Bitmaps 4096 px or taller take the resize branch; all others are placed by
                // shape.
                if (bitmap.getHeight() < 4096) {
                    // Example with screenW 1080 and screenH 1920: a 1000x1000 image gives 1920000
                    // - 1080000 > 0 and goes to the short view. A 1000x3000 image gives 1920000 -
                    // 3240000 < 0 and goes to the scrolling view, as does an image with exactly
                    // the screen ratio.
                    if ((screenH * bitmap.getWidth() - bitmap.getHeight() * screenW) > 0)//短的
                    {
                        MyLog.i(TAG, "短的");
                        holder.scrollViewSort.setVisibility(View.VISIBLE);
                        holder.scrollViewLong.setVisibility(View.GONE);
                        holder.imgIconSort.setImageBitmap(bitmap);
                    } else {
                        holder.scrollViewSort.setVisibility(View.GONE);
                        holder.scrollViewLong.setVisibility(View.VISIBLE);
                        holder.imgIconLong.setImageBitmap(bitmap);
                    }
                } else {
                    // too tall to display directly, scale down below 4096 px
                    holder.scrollViewSort.setVisibility(View.GONE);
                    holder.scrollViewLong.setVisibility(View.VISIBLE);
                    // The scaled copy is shown instead of the loaded bitmap.
                    Bitmap temp = Utils.resizeImage(bitmap, 0, 4095);
                    holder.imgIconLong.setImageBitmap(temp);
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                // On failure the spinner is hidden as well, leaving both blanked images empty.
                holder.progressBar.setVisibility(View.GONE);
                MyLog.e(TAG, "加载图片失败");
            }
        };
        // Stored so that the next bind of this holder can cancel this request.
        holder.target = simpleTarget;
        // Any path ending in "gif" is loaded without asBitmap directly into imgIconSort. It
        // therefore always uses the short view, hides the spinner at once and never reaches
        // simpleTarget.
        if (fileUrl != null && fileUrl.endsWith("gif")) {
            holder.progressBar.setVisibility(View.GONE);
            holder.scrollViewSort.setVisibility(View.VISIBLE);
            holder.scrollViewLong.setVisibility(View.GONE);
            Glide.with(holder.imgIconSort.getContext())
                    .load(fileUrl + "?x-oss-process=image/resize,w_500,limit_0")
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(holder.imgIconSort);
        } else {
            File tempFile = null;
            // For a null or empty path nothing is loaded, so the spinner stays visible and both
            // images stay blank.
            if (fileUrl != null && !fileUrl.equals("")) {
                // An existing local file takes precedence over any URL reading of the path.
                // thumbnail(0.1f) shows a reduced-size preview until the full bitmap is ready.
                if ((tempFile = new File(fileUrl)).exists()) {
                    Glide.with(holder.imgIconSort.getContext())
                            .load(tempFile)
                            .asBitmap()
                            .thumbnail(0.1f)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(simpleTarget);
                } else if (!fileUrl.startsWith("http")) {
                    // A path that is neither a local file nor starts with "http" is put after the
                    // host returned by ApiPaths.host, with the resize query added.
                    fileUrl = ApiPaths.host("https://images.example/") + fileUrl + "?x-oss-process=image/resize,w_500,limit_0";
                    Glide.with(holder.imgIconSort.getContext())
                            .load(fileUrl)
                            .asBitmap()
                            .thumbnail(0.1f)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(simpleTarget);
                } else {
                    // Absolute URLs only get the resize query appended.
                    MyLog.i(TAG, "fileUrl:" + fileUrl + "?x-oss-process=image/resize,w_500,limit_0");
                    Glide.with(holder.imgIconSort.getContext())
                            .load(fileUrl + "?x-oss-process=image/resize,w_500,limit_0")
                            .asBitmap()
                            .thumbnail(0.1f)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(simpleTarget);
                }
            }
        }
    }

    public void setData(Collection<String> datas) {
        // The collection itself is stored as the list, not copied, so notifyFile and removeData
        // modify the caller's collection.
        this.coverUrls = (List<String>) datas;
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        // notifyItemRemoved updates just that row, and later positions shift down by one.
        coverUrls.remove(position);
        notifyItemRemoved(position);
    }

    public String getData(int position) {
        return coverUrls.get(position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.scroll_view_long)
        com.calnoria.chating.view.selfview.JellyScrollView scrollViewLong;
        @BindView(R.id.scroll_view_sort)
        LinearLayout scrollViewSort;
        @BindView(R.id.img_icon_sort)
        ImageView imgIconSort;
        @BindView(R.id.img_icon_long)
        ImageView imgIconLong;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;
        /**
         * The Glide target from the latest bind, used to cancel that request on the next bind.
         */
        SimpleTarget target;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Clicks on the base frame and on the long image both land here.
         */
        @OnClick({R.id.fl_img_base, R.id.img_icon_long})
        void itemClick() {
            if (onItemClickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row has no valid
                // position when clicked.
                onItemClickListener.OnItemClickListener(getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void OnItemClickListener(int pos);
    }

    /**
     * Null until setOnItemClickListener is called, and clicks are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
