/*
 * Shows video cover images in a RecyclerView, one row for each URL in a list supplied through
 * setData. getItemCount returns zero until a list is set. onBindViewHolder uses Glide to load the
 * URL at the row's position into the cover view. setData refuses a null collection, then redraws
 * every row.
 */
package com.calnoria.chating.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calnoria.chating.view.activity.R;

import java.util.Collection;
import java.util.List;

public class VideoImagesAdapter extends RecyclerView.Adapter<VideoImagesAdapter.MainVideoViewHolder> {
    private Context mContext;
    private final LayoutInflater layoutInflater;
    private OnItemClickListener onItemClickListener;
    private List<String> coverUrls;
    private View.OnTouchListener onItemTouchListener;

    static class MainVideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video_cover)
        ImageView videoCover;

        public MainVideoViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public VideoImagesAdapter(Context mContext) {
        this.mContext = mContext;
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getItemCount() {
        // The null check lets the RecyclerView ask for a count before setData has run.
        return (this.coverUrls != null) ? this.coverUrls.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the positions themselves, so an id follows the slot and not the URL in it.
        return position;
    }

    @Override
    public VideoImagesAdapter.MainVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.row_video_image, parent, false);

        return new VideoImagesAdapter.MainVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoImagesAdapter.MainVideoViewHolder holder, int position) {
        String coverUrl = this.coverUrls.get(position);
        Glide.with(mContext).load(coverUrl).into(holder.videoCover);
    }

    public void setOnItemTouchListener(View.OnTouchListener onItemTouchListener) {
        this.onItemTouchListener = onItemTouchListener;
    }

    /**
     * Rejects null through validateUsersCollection, then casts, so the argument must be a List or
     * the cast throws ClassCastException. The list is kept by reference, not copied.
     */
    public void setData(Collection<String> users) {
        validateUsersCollection(users);
        this.coverUrls = (List<String>) users;
        this.notifyDataSetChanged();
    }

    /**
     * Returns the held list object itself. Changes made through it reach the screen only after the
     * adapter is notified.
     */
    public List<String> getData(){
        return this.coverUrls;
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void validateUsersCollection(Collection<String> users) {
        if (users == null) {
            throw new IllegalArgumentException("The list cannot be null");
        }
    }

    /**
     * Its method takes no arguments, so a callback gets no position or URL.
     */
    public interface OnItemClickListener {
        void OnItemClickListener();
    }

    public interface OnItemTouchListener {
        void OnItemTouchListener();
    }
}
