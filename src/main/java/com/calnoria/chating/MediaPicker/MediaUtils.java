/*
 * Column projections for media-store queries, one per media type; MediaAdapter looks columns up by
 * name, so a column that a projection lacks is simply skipped.
 */
package com.calnoria.chating.MediaPicker;

import android.provider.MediaStore;

/**
 * 媒体库查询的列。
 */
public class MediaUtils {
    /**
     * Photos have no duration column, so their items keep a duration of 0.
     */
    public static final String[] PROJECT_PHOTO = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE};
    public static final String[] PROJECT_VIDEO = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE,
            MediaStore.Video.VideoColumns.DURATION};
    /**
     * Audio adds TITLE, which the grid shows before the duration.
     */
    public static final String[] PROJECT_AUDIO = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE,
            MediaStore.Audio.AudioColumns.DURATION, MediaStore.MediaColumns.TITLE};
}
