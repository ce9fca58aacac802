/*
 * Shows a media cursor as a grid of cells built in code, and keeps the selection list that the
 * picker reads back. Each bind reads the row into a MediaItem, marks it checked when its uri is
 * already selected, and loads a thumbnail, or for audio shows the title and duration. A tap
 * removes a selected item, or else runs checkCanSelect and adds the item, replacing the list in
 * single-select mode. It then rebinds all cells and tells the listener.
 */
package com.calnoria.chating.MediaPicker;

import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 媒体网格：每格一张缩略图（音频显示标题），点击选中或取消，遵守 MediaOptions 的数量与时长限制。
 */
public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MediaViewHolder> {

    /** 视频文件大小上限：300M */
    private static final long MAX_VIDEO_SIZE = 300L * 1024 * 1024;

    /**
     * Host callbacks: onItemClick after each toggle, showMaxSizeListener for a video over the size
     * limit, errorMsg for any other refusal.
     */
    public interface onItemClickListener {
        void onItemClick(Uri uri, boolean isCheck, long imageSize, PickerImageView pickerImageView);

        void showMaxSizeListener();

        void errorMsg(String msg);
    }

    private final MediaImageLoader mMediaImageLoader;
    private final MediaOptions mMediaOptions;
    private int mMediaType;
    private Cursor mCursor;
    /**
     * Selected items in tap order; a list passed to the constructor is used directly, so the
     * caller sees every change the adapter makes to it.
     */
    private List<MediaItem> mMediaSelectedList = new ArrayList<>();
    private onItemClickListener mListener;

    public MediaAdapter(MediaImageLoader mediaImageLoader, int mediaType, MediaOptions mediaOptions) {
        this(null, mediaImageLoader, mediaType, mediaOptions);
    }

    public MediaAdapter(List<MediaItem> mediaSelectedList, MediaImageLoader mediaImageLoader, int mediaType, MediaOptions mediaOptions) {
        if (mediaSelectedList != null) {
            mMediaSelectedList = mediaSelectedList;
        }
        mMediaImageLoader = mediaImageLoader;
        mMediaType = mediaType;
        mMediaOptions = mediaOptions;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    public void setMediaType(int mediaType) {
        mMediaType = mediaType;
    }

    public void swapCursor(Cursor cursor) {
        mCursor = cursor;
        notifyDataSetChanged();
    }

    /**
     * Replaces the selection without notifying, so checked overlays update on the next bind; null
     * becomes an empty list so indexOf and add can rely on it.
     */
    public void setMediaSelectedList(List<MediaItem> list) {
        mMediaSelectedList = list == null ? new ArrayList<>() : list;
    }

    public List<MediaItem> getMediaSelectedList() {
        return mMediaSelectedList;
    }

    public boolean hasSelected() {
        return mMediaSelectedList != null && mMediaSelectedList.size() > 0;
    }

    @Override
    public int getItemCount() {
        // A missing or closed cursor yields zero rows, so onBindViewHolder is only reached with an
        // open cursor.
        return mCursor == null || mCursor.isClosed() ? 0 : mCursor.getCount();
    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        // A cell is as tall as a quarter of the parent width, e.g. 1080 px gives 270 px, and 240
        // px is used before the parent has been measured.
        int size = parent.getMeasuredWidth() > 0 ? parent.getMeasuredWidth() / 4 : 240;
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        frame.setPadding(2, 2, 2, 2);
        PickerImageView image = new PickerImageView(parent.getContext());
        image.setBackgroundColor(Color.LTGRAY);
        frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView text = new TextView(parent.getContext());
        text.setTextColor(Color.WHITE);
        text.setTextSize(11);
        frame.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
        return new MediaViewHolder(frame, image, text);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder holder, int position) {
        // All cells share one cursor, so it is moved to this row before any column is read.
        if (!mCursor.moveToPosition(position)) {
            return;
        }
        final MediaItem item = readItem(mCursor);
        // Checked state is recomputed on every bind because a recycled holder still carries the
        // previous row's overlay.
        holder.image.setChecked(indexOf(item.getUriOrigin()) >= 0);
        if (item.isAudio()) {
            holder.image.setImageDrawable(null);
            int title = mCursor.getColumnIndex(MediaStore.MediaColumns.TITLE);
            // Audio rows show no image, only the title when that column exists followed by the
            // duration, e.g. "Song 03:25".
            holder.text.setText((title >= 0 ? mCursor.getString(title) + " " : "") + formatDuration(item.getDurationMs()));
        } else {
            mMediaImageLoader.displayImage(item.getUriOrigin(), holder.image);
            holder.text.setText(item.isVideo() ? formatDuration(item.getDurationMs()) : "");
        }
        holder.itemView.setOnClickListener(v -> onItemClicked(item, holder.image));
    }

    private void onItemClicked(MediaItem item, PickerImageView imageView) {
        int index = indexOf(item.getUriOrigin());
        boolean isCheck;
        // Tapping an item that is already selected deselects it without running any limit checks.
        if (index >= 0) {
            mMediaSelectedList.remove(index);
            isCheck = false;
        } else {
            String error = checkCanSelect(item);
            if (error != null) {
                if (mListener != null) {
                    // An empty message is the too-large-video signal from checkCanSelect, and any
                    // other text is shown as an error; with no listener the refusal is silent.
                    if (error.isEmpty()) {
                        mListener.showMaxSizeListener();
                    } else {
                        mListener.errorMsg(error);
                    }
                }
                return;
            }
            // Single-select mode drops the previous choice, so the new item replaces it.
            if (!mMediaOptions.canSelectMulti()) {
                mMediaSelectedList.clear();
            }
            mMediaSelectedList.add(item);
            isCheck = true;
        }
        // Every cell is rebound because a replaced single-select choice must lose its overlay too.
        notifyDataSetChanged();
        if (mListener != null) {
            mListener.onItemClick(item.getUriOrigin(), isCheck, item.getSize(), imageView);
        }
    }

    /**
     * @return null when the item may be added, "" when the video is too large, otherwise the message
     */
    private String checkCanSelect(MediaItem item) {
        // Video checks come first and apply in both single-select and multi-select mode: size,
        // then maximum duration, then minimum duration. Each duration limit is active only when it
        // is above zero.
        if (item.isVideo()) {
            // 300 MB is 314,572,800 bytes; a larger video returns the empty signal rather than a
            // message.
            if (item.getSize() > MAX_VIDEO_SIZE) {
                return "";
            }
            long seconds = item.getDurationSecond();
            // The maximum is compared on whole seconds, so a 15,900 ms video checked against a
            // 15,000 ms limit counts as 15,000 and passes; the message shows the limit in seconds.
            if (mMediaOptions.getMaxVideoDuration() > 0 && seconds * 1000 > mMediaOptions.getMaxVideoDuration()) {
                return "视频时长不能超过" + mMediaOptions.getMaxVideoDuration() / 1000 + "秒";
            }
            // The minimum uses exact milliseconds, so a 3,000 ms minimum refuses a 2,900 ms video.
            if (mMediaOptions.getMinVideoDuration() > 0 && item.getDurationMs() < mMediaOptions.getMinVideoDuration()) {
                return "视频时长不能少于" + mMediaOptions.getMinVideoDuration() / 1000 + "秒";
            }
        }
        // Count limits apply only in multi-select mode, where the list can grow.
        if (!mMediaOptions.canSelectMulti()) {
            return null;
        }
        int videos = 0;
        for (MediaItem selected : mMediaSelectedList) {
            if (selected.isVideo()) videos++;
        }
        // E.g. with a limit of 1 video and one video already selected, a second video is refused,
        // while photos can still be added up to the overall limit.
        if (item.isVideo() && mMediaOptions.getMaxSelectVideo() > 0 && videos >= mMediaOptions.getMaxSelectVideo()) {
            return "最多选择" + mMediaOptions.getMaxSelectVideo() + "个视频";
        }
        if (mMediaOptions.getMaxSelectItem() > 0 && mMediaSelectedList.size() >= mMediaOptions.getMaxSelectItem()) {
            return "最多选择" + mMediaOptions.getMaxSelectItem() + "项";
        }
        return null;
    }

    /**
     * Matches by equality of the origin uri; -1 means not selected.
     */
    private int indexOf(Uri uri) {
        for (int i = 0; i < mMediaSelectedList.size(); i++) {
            Uri selected = mMediaSelectedList.get(i).getUriOrigin();
            if (selected != null && selected.equals(uri)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The row's kind comes from its mime type, so mixed (photo + video) cursors work too.
     */
    private MediaItem readItem(Cursor cursor) {
        // A row is identified by its media-store id, which is appended to the collection uri
        // chosen below.
        long id = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
        int mimeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
        String mime = mimeIndex >= 0 ? cursor.getString(mimeIndex) : null;
        int type;
        Uri base;
        // A missing or unrecognized mime type falls back to photo with the images collection uri.
        if (mime != null && mime.startsWith("video")) {
            type = MediaItem.VIDEO;
            base = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if (mime != null && mime.startsWith("audio")) {
            type = MediaItem.AUDIO;
            base = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        } else {
            type = MediaItem.PHOTO;
            base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        MediaItem item = new MediaItem(type, ContentUris.withAppendedId(base, id));
        int sizeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE);
        if (sizeIndex >= 0) item.setSize(cursor.getLong(sizeIndex));
        // Size, duration and path are optional: each is copied only when the cursor's projection
        // has the column, so photo rows keep a duration of 0.
        int durationIndex = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION);
        if (durationIndex >= 0) item.setDurationMs(cursor.getLong(durationIndex));
        int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
        if (dataIndex >= 0) item.filePath = cursor.getString(dataIndex);
        return item;
    }

    private static String formatDuration(long ms) {
        // Formats whole seconds as minutes:seconds, e.g. 125,000 ms gives "02:05"; minutes are not
        // carried into hours, so 3,700 s gives "61:40".
        long seconds = ms / 1000;
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    static class MediaViewHolder extends RecyclerView.ViewHolder {
        final PickerImageView image;
        final TextView text;

        MediaViewHolder(FrameLayout itemView, PickerImageView image, TextView text) {
            super(itemView);
            this.image = image;
            this.text = text;
        }
    }
}
