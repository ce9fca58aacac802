/*
 * Shows a list of local image files as thumbnails and marks one selected row with a red frame.
 * Rows are added, replaced or removed through the public list methods, and each one ends with a
 * RecyclerView notify call so the affected rows are bound again. A click stores the old and new
 * selected index and asks for the old row to be rebound, which clears its red frame in
 * onBindViewHolder. It then reports the file and index to the listener. With no listener set,
 * clicks change nothing.
 */
package com.calnoria.chating.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.view.activity.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SmallPicturesAdapter extends RecyclerView.Adapter<SmallPicturesAdapter.PictureViewHolder> {

    public interface OnItemClickListener {
        void onVideoItemClicked(File file, int position);
    }

    private Context context;
    private List<File> fileList;
    private final LayoutInflater layoutInflater;

    private OnItemClickListener onItemClickListener;
    /**
     * Index of the red-framed row; -1 means no row is selected.
     */
    private int currentPositon = -1;
    /**
     * Row selected before the last click, kept so that row can be rebound without its frame.
     */
    private int beforPosition = -1;

    public SmallPicturesAdapter(Context context) {
        this.context = context;
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        fileList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return fileList != null ? fileList.size() : 0;
    }

    @NonNull
    @Override
    public PictureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.row_publish_pic, parent, false);
        return new PictureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PictureViewHolder holder, int position) {
        File file = fileList.get(position);
        // Glide loads straight from the File, so fileList holds local files, not URLs.
        Glide.with(holder.itemView.getContext()).load(file).diskCacheStrategy(DiskCacheStrategy.RESULT).into(holder.picture);
        // Bound rows are reused, so the frame colour is set in both branches; otherwise a reused
        // row would keep a red frame from an earlier item.
        if (currentPositon == position) {
            holder.flImg.setBackgroundColor(Color.RED);
        } else {
            holder.flImg.setBackgroundColor(0);
        }
        // The listener captures position and file at bind time, so a click reports the index the
        // row had when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    if (position != -1) {
                        beforPosition = currentPositon;
                    }
                    currentPositon = position;
                    notifyItemChanged(beforPosition);
                    onItemClickListener.onVideoItemClicked(file, position);
                    holder.flImg.setBackgroundColor(Color.RED);
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void addBitMap(File bitmap) {
        fileList.add(bitmap);
        // The new file is last, so its index is the new size minus one, e.g. 3 after growing from
        // 3 to 4 items.
        notifyItemInserted(getItemCount() - 1);
    }

    public void clean() {
        fileList.clear();
        notifyDataSetChanged();
    }

    public void delfile(int position) {
        // Throws IndexOutOfBoundsException for an index outside the list. currentPositon keeps its
        // number, so after a removal the highlight lands on whichever file now has that index.
        fileList.remove(position);
        notifyDataSetChanged();
    }

    public List<File> getData() {
        return fileList;
    }

    public void setData(Collection<File> data) {
        validateUsersCollection(data);
        // The argument is cast to List, so a Collection that is not a List throws
        // ClassCastException. The caller's list is stored by reference rather than copied.
        fileList = (List<File>) data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void validateUsersCollection(Collection<File> data) {
        if (data == null) {
            throw new IllegalArgumentException("The list cannot be null");
        }
    }

    /**
     * Matches every file whose getPath() equals any given path, then removes all matches in one
     * call. Example: files a.jpg and b.jpg with paths ["b.jpg"] leaves only a.jpg.
     */
    public void delfiles(List<String> paths) {
        List<File> mfile = new ArrayList<>();
        for (File net : fileList) {
            for (String remove : paths) {
                if (net.getPath().equals(remove)) {
                    mfile.add(net);
                }
            }
        }
        fileList.removeAll(mfile);
        notifyDataSetChanged();
    }

    static class PictureViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.picture)
        ImageView picture;

        @BindView(R.id.fl_img)
        RelativeLayout flImg;

        @BindView(R.id.img_video_play)
        ImageView imgVideoPlay;

        public PictureViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
