/*
 * Shows video thumbnails with rounded corners from a list of URLs, and marks the one clicked item
 * with a visible label. setClick records the clicked position and redraws only the new and
 * previous items. onBindViewHolder shows the label on the row whose position equals currentClick.
 * A tap on a thumbnail passes the holder's stored position to the click callback. setData and
 * clearData change the list and redraw every row, and setData also drops the click mark.
 */
package com.calnoria.chating.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.calnoria.chating.tools.GlideTools.GlideCornersTransform;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class VideoThumAdapter extends RecyclerView.Adapter<VideoThumAdapter.MyViewHolder> {
    private Context mContext;
    private final LayoutInflater layoutInflater;
    private OnItemClickListener onItemClickListener;
    private List<String> coverUrls;
    private int beforSelect = -1;
    private int currentSelect = 0;
    /**
     * currentClick is the marked position, or -1 for none.
     */
    private int currentClick = -1;
    /**
     * beforClick keeps the previous mark so its label can be hidden.
     */
    private int beforClick = -1;

    public void setSelect(int position){
    }

    /**
     * Clicking the same position again returns early with no redraw. For example, going from 2 to
     * 5 sets beforClick to 2 and currentClick to 5, then items 5 and 2 rebind. From the start
     * (-1), only the new item rebinds, because the >= 0 check skips -1.
     */
    public void setClick(int position){
        if (currentClick == position) {
            return;
        }
        beforClick = currentClick;
        currentClick = position;
        notifyItemChanged(currentClick);
        if (beforClick >= 0) {
            notifyItemChanged(beforClick);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_thum)
        ImageView imgThum;
        @BindView(R.id.tv_beselect)
        TextView tvBeSelect;
        /**
         * Set on each bind, so the click listener, which is created once per holder, reports the
         * position of the item the holder shows now.
         */
        int position;

        public MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // The listener is attached once per holder rather than on every bind, and reads the
            // position field when the tap happens.
            imgThum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClickListener(position);
                    }
                }
            });
        }
    }

    public VideoThumAdapter(Context mContext) {
        this.mContext = mContext;
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Starts with an empty list so that clearData and getItemCount work before setData.
        coverUrls = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return (coverUrls == null) ? 0 :this.coverUrls.size();
    }

    @Override
    public VideoThumAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.row_video_thum, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoThumAdapter.MyViewHolder holder, int position) {
        final String coverUrl = this.coverUrls.get(position);
        MyLog.i("testVideoAdapter","coverUrl:"+coverUrl);

        holder.position = position;
        // Visibility is set in both branches because a reused holder may still show the label from
        // another row.
        if (position == currentClick) {
            holder.tvBeSelect.setVisibility(View.VISIBLE);
        }else {
            holder.tvBeSelect.setVisibility(View.INVISIBLE);
        }


        // The bitmap is delivered to a target bound to the ImageView, so a rebind replaces the
        // pending load and its bitmap is set by hand. SOURCE caches the original
        // download on disk rather than the transformed result.
        Glide.with(mContext)
                .load(coverUrl)
                .asBitmap()
                .dontAnimate()
                .transform(new GlideCornersTransform(holder.imgThum.getContext()))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new BitmapImageViewTarget(holder.imgThum){
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        holder.imgThum.setImageBitmap(bitmap);
                    }
                });
    }

    public void setData(Collection<String> users) {
        // Resets both marks so the label does not appear on the new list's item at the old index.
        // The collection is kept by reference and must be a List for the cast.
        currentClick = -1;
        beforClick = -1;
        this.coverUrls = (List<String>) users;
        this.notifyDataSetChanged();
    }

    public void clearData(){
        // Empties the held list in place, and that is the same object a caller passed to setData.
        this.coverUrls.clear();
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped item's position as it was at its last bind.
     */
    public interface OnItemClickListener {
        void OnItemClickListener(int position);
    }
}
