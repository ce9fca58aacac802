/*
 * Shows a list of media entries, one row each. For each row, Glide loads a bitmap from a video
 * snapshot URL, a local file, a relative path with a host prefix, or an absolute http URL. The
 * bitmap's aspect ratio is then compared with the screen's to pick a short layout or a long
 * scrolling layout. Callers supply the list with setData and can then replace or remove entries by
 * position. Each holder remembers its last Glide target, so a recycled row cancels the old load
 * before starting a new one. Long presses on a row report the row's current adapter position to
 * the long-click listener.
 */
package com.calnoria.chating.view.adapter.partner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.tools.ApiPaths;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.JellyScrollView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ScanMediaAdapter extends RecyclerView.Adapter<ScanMediaAdapter.MyViewHolder> {
    private Context mContext;

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private final LayoutInflater layoutInflater;
    private List<FileUrlsEntity> coverUrls;
    private final String TAG = "testScan";
    /**
     * These 9 and 16 values are replaced by the constructor's arguments. Together they form the
     * screen aspect ratio used in onResourceReady.
     */
    private int screenW = 9 , screenH = 16;

    public ScanMediaAdapter(Context context, int screenW, int screenH) {
        this.mContext = context;
        this.layoutInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        coverUrls = new ArrayList<>();
        this.screenH = screenH;
        this.screenW = screenW;

    }

    /**
     * Replaces the entry at position, which must already exist or List.set throws, and then
     * redraws every row.
     */
    public void notifyFile(FileUrlsEntity fileName, int position) {
        coverUrls.set(position , fileName);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // coverUrls can be null after setData(null), so a null list counts as zero rows.
        return coverUrls == null ? 0 : coverUrls.size();
    }

    /**
     * Returns the long-layout image of a row for use as a shared element, or null for any other
     * holder type.
     */
    public ImageView getShareElement(RecyclerView.ViewHolder holder) {
        if (holder instanceof MyViewHolder) {
            return ((MyViewHolder)holder).imgIconLong;
        }
        return null;
    }

    @Override
    public ScanMediaAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = null;

            mView = layoutInflater.inflate(R.layout.row_image_adapter, parent, false);

        return new ScanMediaAdapter.MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(ScanMediaAdapter.MyViewHolder holder, final int position) {
        // The entry may be null. In that case the bind below still clears and replaces the target
        // but starts no load.
        FileUrlsEntity curentfileUrl = coverUrls.get(position);

        MyLog.i(TAG, "curentfileUrl:"+(curentfileUrl == null ? null : curentfileUrl.fileUrl));

        // Clears the short-layout image so that a recycled row does not show the previous entry's
        // picture while the new one loads.
        holder.imgIconSort.setImageBitmap(null);

        // Clearing the previous target cancels its pending request, so a slow load for an earlier
        // position cannot land in this holder after it is rebound.
        if (holder.loadTarget != null) {
            Glide.clear(holder.loadTarget);
        }

        // The target writes directly into this holder's views when Glide delivers the decoded
        // bitmap.
        SimpleTarget<Bitmap> bitmapSimpleTarget = new SimpleTarget<Bitmap>() {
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
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                MyLog.i(TAG, "加载图片成功 size:"+resource.getByteCount()/1024 + " KB  W:"+resource.getWidth() + " H:"+resource.getHeight());
                holder.progressBar.setVisibility(View.GONE);

                // Bitmaps 4096 pixels tall or taller skip the ratio test and take the else branch.
                if(resource.getHeight() < 4096) {

                    // Compares width/height against screenW/screenH by cross-multiplying, with no
                    // division. With a 9x16 screen, a 1000x1000 image gives 16000 - 9000 = 7000 >
                    // 0, so it uses the short layout. A 1000x3000 image gives 16000 - 27000 < 0,
                    // so it uses the long one.
                    if (screenH * resource.getWidth() - resource.getHeight() * screenW > 0) { // 图片宽高比大于屏幕宽高比
                        MyLog.i(TAG, "短的");
                        holder.scrollViewSort.setVisibility(View.VISIBLE);
                        holder.scrollViewLong.setVisibility(View.GONE);
                        holder.imgIconSort.setImageBitmap(resource);

                    } else {
                        // An image whose ratio exactly equals the screen's gives a product of 0
                        // and also lands here in the long layout.
                        holder.scrollViewSort.setVisibility(View.GONE);
                        holder.scrollViewLong.setVisibility(View.VISIBLE);

                        holder.imgIconLong.setImageBitmap(resource);

                    }

                }else
                {
                    // An over-tall bitmap always uses the long layout. Before display, it is
                    // replaced with the result of Utils.resizeImage called with 0 and 4095.
                    holder.scrollViewSort.setVisibility(View.GONE);
                    holder.scrollViewLong.setVisibility(View.VISIBLE);
                    //超过限制大小
                    resource = Utils.resizeImage(resource,0 , 4095);
                    holder.imgIconLong.setImageBitmap(resource);


                }

            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                // On failure only the spinner is hidden, so the row stays blank after the earlier
                // clearing.
                holder.progressBar.setVisibility(View.GONE);
                MyLog.e(TAG, "加载图片失败");
            }
        };
        // Stored so that the next bind of this holder can cancel this request.
        holder.loadTarget = bitmapSimpleTarget;
        // Without an entry or a non-empty fileUrl, no request starts and the spinner is not shown.
        if (curentfileUrl != null && !TextUtils.isEmpty(curentfileUrl.fileUrl)) {
            holder.progressBar.setVisibility(View.VISIBLE);
            // Sources are tried in a fixed order: a video gets a server-side snapshot URL, then an
            // existing local file, then a path without an http prefix joined to the media host,
            // and last the URL as given. Every remote load appends a processing query string.
            if(curentfileUrl.isVideo())
            {
                Glide.with(holder.imgIconSort.getContext()).load(curentfileUrl.fileUrl+ "?x-oss-process=video/snapshot,t_300,m_fast,f_jpg,ar_auto,w_0")
                        .asBitmap().thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(bitmapSimpleTarget);
            }else {
                // For non-video entries, a path that exists on disk is loaded from the file, even
                // if it could also be read as a remote path.
                File file = new File(curentfileUrl.fileUrl);
                if(file.exists())
                {
                    Glide.with(holder.imgIconSort.getContext()).load(file)
                            .asBitmap().thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(bitmapSimpleTarget);
                }else
                {
                    // startsWith("http") also matches https URLs, so both are loaded as given,
                    // with only the query appended.
                    if (!curentfileUrl.fileUrl.startsWith("http")) {
                        //上传之后的文件路径
                        Glide.with(holder.imgIconSort.getContext())
                                .load(ApiPaths.host("https://res.media.example/") + curentfileUrl.fileUrl + "?x-oss-process=image/resize,w_500,limit_0")
                                .asBitmap().thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(bitmapSimpleTarget);

                    } else {
                        MyLog.i(TAG, "fileUrl:"+curentfileUrl + "?x-oss-process=image/resize,w_500,limit_0");

                        Glide.with(holder.imgIconSort.getContext())
                                .load(curentfileUrl.fileUrl + "?x-oss-process=image/resize,w_500,limit_0")
                                .asBitmap().thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(bitmapSimpleTarget);
                    }
                }

            }

        }

        // The position is read from the holder at click time, so it follows removals.
        // Returning true consumes the long click even when no listener is set.
        holder.rl_long.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int currentPosition = holder.getAdapterPosition();
                if (onItemLongClickListener != null && currentPosition != RecyclerView.NO_POSITION) {
                    onItemLongClickListener.OnItemLongClickListener(currentPosition);
                }

                return true;
            }
        });

    }

    /**
     * The collection must really be a List or the cast throws ClassCastException. The list is kept
     * by reference, so later notifyFile and removeData calls change the caller's collection too.
     */
    public void setData(Collection<FileUrlsEntity> data) {
        coverUrls = (List<FileUrlsEntity>)data;
        notifyDataSetChanged();
    }

    /**
     * Removes one entry and animates only that row. Later rows shift up by one, which is why click
     * handlers read the position at click time.
     */
    public void removeData(int position) {
        coverUrls.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public FileUrlsEntity getData(int position){
        return coverUrls.get(position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Its views are bound by ButterKnife in the constructor. It also carries loadTarget, which is
     * null until the first bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.scroll_view_long) JellyScrollView scrollViewLong;
        @BindView(R.id.scroll_view_sort) LinearLayout scrollViewSort;
        @BindView(R.id.img_icon_sort) ImageView imgIconSort;
        @BindView(R.id.img_icon_long) ImageView imgIconLong;
        @BindView(R.id.progress_bar) ProgressBar progressBar;
        @BindView(R.id.rl_long) RelativeLayout rl_long;
        SimpleTarget<Bitmap> loadTarget;

        /**
         * Both the frame and the long image route their clicks here through the binding class.
         */
        @OnClick({R.id.fl_img_base, R.id.img_icon_long})
        void itemClick() {
        }
    }

    public interface OnItemLongClickListener {
         void OnItemLongClickListener(int position);
    }

    public interface OnItemClickListener {
        void OnItemClickListener(int position);
    }
}
