/*
 * Shows the same media entries as rounded images, choosing the source in the same order as
 * ScanMediaAdapter. It loads straight into the RoundedImageView, so there is no aspect-ratio
 * check, no spinner and no per-holder target. The list is supplied with setData and can then be
 * patched by position. A tap on a row's frame reports its adapter position to the click listener.
 */
package com.calnoria.chating.view.adapter.partner;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.utils.DisplayUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.tools.ApiPaths;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ScanMediaBottomCircleAdapter extends RecyclerView.Adapter<ScanMediaBottomCircleAdapter.MyViewHolder> {
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private final LayoutInflater layoutInflater;
    private List<FileUrlsEntity> coverUrls;
    private final String TAG = "testScan";
    private int screenW = 9 , screenH = 16;

    public ScanMediaBottomCircleAdapter(Context context, int screenW, int screenH) {
        this.mContext = context;
        this.layoutInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        coverUrls = new ArrayList<>();
        this.screenH = screenH;
        this.screenW = screenW;

    }

    /**
     * The position must already exist or List.set throws. Every row is then redrawn.
     */
    public void notifyFile(FileUrlsEntity fileName, int position) {
        coverUrls.set(position , fileName);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, for example after setData(null), counts as zero rows.
        return coverUrls == null ? 0 : coverUrls.size();
    }

    @Override
    public ScanMediaBottomCircleAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = null;

        mView = layoutInflater.inflate(R.layout.row_image_adapter2, parent, false);

        return new ScanMediaBottomCircleAdapter.MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(ScanMediaBottomCircleAdapter.MyViewHolder holder, final int position) {
        // A null entry is allowed here. It skips loading and corner styling below.
        FileUrlsEntity curentfileUrl = coverUrls.get(position);

        MyLog.i(TAG, "curentfileUrl:"+(curentfileUrl == null ? null : curentfileUrl.fileUrl));

        // With no entry or an empty fileUrl, no request is made and the view keeps whatever it
        // showed before.
        if (curentfileUrl != null && !TextUtils.isEmpty(curentfileUrl.fileUrl)) {
            if(curentfileUrl.isVideo())
            {
                // Loading into the image view itself lets Glide replace any earlier request on
                // that view when a recycled row is rebound.
                Glide.with(holder.imgHeadBig.getContext()).load(curentfileUrl.fileUrl+ "?x-oss-process=video/snapshot,t_300,m_fast,f_jpg,ar_auto,w_0")
                        .asBitmap().thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.imgHeadBig);
            }else {
                // Outside videos, a path that exists on disk is loaded from the file before any
                // remote form is tried.
                File file = new File(curentfileUrl.fileUrl);
                if(file.exists())
                {
                    Glide.with(holder.imgHeadBig.getContext()).load(file)
                            .asBitmap().thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.imgHeadBig);
                }else
                {
                    // Paths without an http or https prefix are treated as relative and joined to
                    // the media host.
                    if (!curentfileUrl.fileUrl.startsWith("http")) {
                        //上传之后的文件路径
                        Glide.with(holder.imgHeadBig.getContext())
                                .load(ApiPaths.host("https://res.media.example/") + curentfileUrl.fileUrl + "?x-oss-process=image/resize,w_500,limit_0")
                                .asBitmap().thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.imgHeadBig);

                    } else {
                        MyLog.i(TAG, "fileUrl:"+curentfileUrl + "?x-oss-process=image/resize,w_500,limit_0");

                        Glide.with(holder.imgHeadBig.getContext())
                                .load(curentfileUrl.fileUrl + "?x-oss-process=image/resize,w_500,limit_0")
                                .asBitmap().thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.imgHeadBig);
                    }
                }

            }

            // RoundedImageView takes radii as top-left, top-right, bottom-left and bottom-right,
            // so only the bottom two corners are rounded, by 40dp converted to pixels.
            holder.imgHeadBig.setCornerRadius(0,0,DisplayUtil.dip2px(40.0F), DisplayUtil.dip2px(40.0F));

        }

    }

    public void setData(Collection<FileUrlsEntity> data) {
        // The collection must be a List or the cast throws. It is held by reference, so removals
        // also change the caller's collection.
        coverUrls = (List<FileUrlsEntity>)data;
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        // Removes one entry and animates that row only. Later rows move up one position.
        coverUrls.remove(position);
        notifyItemRemoved(position);
    }

    public FileUrlsEntity getData(int position){
        // Throws IndexOutOfBoundsException for a position outside the list.
        return coverUrls.get(position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        @BindView(R.id.img_big_head)
        RoundedImageView imgHeadBig;

        @OnClick({R.id.fl_img_base})
        void itemClick() {
            // The position is read at click time, so it follows earlier removals. It can be
            // RecyclerView.NO_POSITION for a row being removed, and that value is passed on
            // unchanged.
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClickListener(getAdapterPosition());
            }
        }
    }

    public interface OnItemLongClickListener {
         void OnItemLongClickListener(int position);
    }

    public interface OnItemClickListener {
        void OnItemClickListener(int position);
    }
}
