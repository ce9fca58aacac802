/*
 * Parcelable record of one picked media file that the picker passes back in result intents. The
 * constructor sets the type and the origin uri. Size, duration and filePath are filled in
 * afterwards from the cursor, and the path getters resolve a file path from filePath or from a
 * uri.
 */
package com.calnoria.chating.MediaPicker;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

/**
 * 选中的一个媒体文件：类型、原始 uri、（可选）裁剪后的 uri、本地路径、时长与大小。
 * 类型与 MediaPickDouYinFragment 的 mediaType 一致：1 视频，2 图片，4 音频，5 文件。
 */
public class MediaItem implements Parcelable {
    public static final int VIDEO = 1;
    public static final int PHOTO = 2;
    public static final int AUDIO = 4;
    public static final int FILE = 5;

    /**
     * One of the constants above; FILE has no is-check of its own.
     */
    private int type;
    private Uri uriOrigin;
    private Uri uriCropped;
    /**
     * 本地文件路径；有值时优先于 uri。
     */
    public String filePath;
    private long durationMs;
    private long size;

    public MediaItem(int type, Uri uriOrigin) {
        this.type = type;
        this.uriOrigin = uriOrigin;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a change to one side must
     * be mirrored in the other.
     */
    protected MediaItem(Parcel in) {
        type = in.readInt();
        uriOrigin = in.readParcelable(Uri.class.getClassLoader());
        uriCropped = in.readParcelable(Uri.class.getClassLoader());
        filePath = in.readString();
        durationMs = in.readLong();
        size = in.readLong();
    }

    /**
     * Lets intents rebuild MediaItem lists through the parcel constructor.
     */
    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeParcelable(uriOrigin, flags);
        dest.writeParcelable(uriCropped, flags);
        dest.writeString(filePath);
        dest.writeLong(durationMs);
        dest.writeLong(size);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getType() {
        return type;
    }

    public boolean isVideo() {
        return type == VIDEO;
    }

    public boolean isPhoto() {
        return type == PHOTO;
    }

    public boolean isAudio() {
        return type == AUDIO;
    }

    public Uri getUriOrigin() {
        return uriOrigin;
    }

    public Uri getUriCropped() {
        return uriCropped;
    }

    /**
     * An empty filePath counts as absent and falls through to uri resolution.
     */
    public String getPathOrigin(Context context) {
        if (filePath != null && !filePath.isEmpty()) {
            return filePath;
        }
        return getPath(context, uriOrigin);
    }

    public String getPathCropped(Context context) {
        // Returns null while no cropped uri is set.
        return getPath(context, uriCropped);
    }

    public long getDurationMs() {
        return durationMs;
    }

    public void setDurationMs(long durationMs) {
        this.durationMs = durationMs;
    }

    /**
     * Truncates, e.g. 15,900 ms gives 15.
     */
    public long getDurationSecond() {
        return durationMs / 1000;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * file:// 取路径；content:// 查询 DATA 列，查不到时返回 uri 本身的文本。
     */
    private static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equals(uri.getScheme())) {
            // try-with-resources closes the cursor whether or not a path is found; a null cursor,
            // an empty result or a null value falls through.
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getString(0);
                }
            } catch (RuntimeException e) {
                // not a media store row: fall back to the uri text
            }
        }
        // Other schemes, and content uris without a DATA value, return the uri text itself.
        return uri.toString();
    }

    @Override
    public String toString() {
        return "MediaItem{type=" + type + ", uriOrigin=" + uriOrigin + ", uriCropped=" + uriCropped
                + ", filePath=" + filePath + ", durationMs=" + durationMs + ", size=" + size + "}";
    }
}
