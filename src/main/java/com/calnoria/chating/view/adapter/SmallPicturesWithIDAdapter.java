/*
 * Shows FileUrlsEntity items as thumbnails, with a play icon on video items and a red frame on one
 * selected row. Each entity says whether it is a network or local file and a video or a picture.
 * Together these pick what Glide loads: for a video the cover, otherwise the file itself, given as
 * a URL string or as a local File. Items are added, replaced or removed by id, by path, by index
 * or by entity, and each change is followed by a notify call. The click handler lives in the
 * holder, reads the adapter's selection fields, and reports the item's file URL, index and file
 * id.
 */
package com.calnoria.chating.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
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
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.view.activity.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SmallPicturesWithIDAdapter extends RecyclerView.Adapter<SmallPicturesWithIDAdapter.PictureViewHolder> {

    public interface OnItemClickListener {
        void onVideoItemClicked(String file, int position, String fileId);
    }


    private List<FileUrlsEntity> fileList;
    private final LayoutInflater layoutInflater;

    private OnItemClickListener onItemClickListener;
    /**
     * Index of the red-framed row; -1 means no row is selected.
     */
    private int currentPositon = -1;
    /**
     * Previously selected index, rebound on the next click so it loses its red frame.
     */
    private int beforPosition = -1;

    public SmallPicturesWithIDAdapter(Context context) {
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
        // The model is stored on the holder so that the click handler set up in the constructor
        // always reads the item this row was last bound to.
        holder.model = fileList.get(position);
        String fileUrl= holder.model.getFileUrl();
        String coverUrl= holder.model.getCoverUrl();

        Log.w("test","file: "+fileUrl);
        Log.w("test","coverUrl: "+coverUrl);

        Log.w("test","isVideo: "+holder.model.isVideo());
        Log.w("test","isNetworkFile: "+holder.model.isNetworkFile());

        // Network items are loaded from the URL string and local items from a File built from the
        // path. In both cases a video shows its cover instead of the video file.
        if (holder.model.isNetworkFile())
            Glide.with(holder.itemView.getContext()).load(holder.model.isVideo() ? coverUrl : fileUrl).diskCacheStrategy(DiskCacheStrategy.RESULT).into(holder.picture);
        else
            Glide.with(holder.itemView.getContext()).load(new File(holder.model.isVideo() ? coverUrl : fileUrl)).diskCacheStrategy(DiskCacheStrategy.RESULT).into(holder.picture);
        if (holder.model.isVideo())
            holder.imgVideoPlay.setVisibility(View.VISIBLE);
        else
            holder.imgVideoPlay.setVisibility(View.GONE);

        // Recycled rows must have their frame reset here, or a red frame from an earlier item
        // would stay.
        if (currentPositon == position) {
            holder.flImg.setBackgroundColor(Color.RED);
        } else {
            holder.flImg.setBackgroundColor(0);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void addBitMap(String bitmap, String fileId) {
        // In both add methods the first constructor argument is the file path. A picture gets null
        // where addVideoCover passes the cover path.
        fileList.add(new FileUrlsEntity(bitmap, null, 0, fileId));
        notifyItemInserted(getItemCount() - 1);
    }

    public void addVideoCover(String coverurl, String filepath, String fileId) {
        fileList.add(new FileUrlsEntity(filepath, coverurl, 0, fileId));
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Stores the caller's list by reference. A null list makes getItemCount return 0, but add,
     * clean and the del methods would then throw NullPointerException.
     */
    public void setData(List<FileUrlsEntity> data) {
        fileList = data;
        notifyDataSetChanged();
    }

    public void clean() {
        fileList.clear();
        notifyDataSetChanged();
    }

    public void delfile(List<FileUrlsEntity> del) {
        // Removes every element equal to an entity in del, as decided by FileUrlsEntity.equals.
        fileList.removeAll(del);
        notifyDataSetChanged();
    }

    /**
     * A null path list returns null and leaves the list unchanged. Otherwise the removed entities
     * are returned, so the caller can still use them. An entity whose file URL is null throws
     * NullPointerException at the equals call.
     */
    public ArrayList<FileUrlsEntity> delfiles(List<String> paths) {
        if (paths == null)
            return null;
        ArrayList<FileUrlsEntity> mfile = new ArrayList<>();
        for (FileUrlsEntity net : fileList) {
            for (String remove : paths) {
                if (net.getFileUrl().equals(remove)) {
                    mfile.add(net);
                }
            }
        }
        fileList.removeAll(mfile);
        notifyDataSetChanged();
        return mfile;
    }

    /**
     * Scans the whole list and keeps the last entity whose id matches, skipping entities with no
     * id. Only that one entity is removed, and the list is refreshed even when nothing matched.
     */
    public void delfile(String fileid) {
        FileUrlsEntity remove = null;
        for (FileUrlsEntity net : fileList) {
            if (net.getFileId() != null && net.getFileId().equals(fileid)) {
                remove = net;
            }
        }
        if (remove != null)
            fileList.remove(remove);
        notifyDataSetChanged();
    }

    public void delfile(int pos) {
        fileList.remove(pos);
        notifyDataSetChanged();
    }

    public List<FileUrlsEntity> getData() {
        return fileList;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Not static, because its click handler reads and writes the adapter's selection fields and
     * calls notifyItemChanged.
     */
    class PictureViewHolder extends RecyclerView.ViewHolder {

        FileUrlsEntity model;
        @BindView(R.id.picture)
        ImageView picture;

        @BindView(R.id.fl_img)
        RelativeLayout flImg;

        @BindView(R.id.img_video_play)
        ImageView imgVideoPlay;

        public PictureViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // getAdapterPosition gives the row's current index even after inserts or
                        // removals, unlike an index captured at bind time. It is NO_POSITION while
                        // the row is being removed.
                        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                            beforPosition = currentPositon;
                        }
                        currentPositon = getAdapterPosition();
                        notifyItemChanged(beforPosition);
                        onItemClickListener.onVideoItemClicked(model.getFileUrl(), getAdapterPosition(), model.getFileId());
                        flImg.setBackgroundColor(Color.RED);
                    }

                }
            });
        }
    }

}
