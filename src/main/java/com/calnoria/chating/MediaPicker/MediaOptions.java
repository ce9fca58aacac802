/*
 * Holds the settings for the media picker: what may be selected and how many items, video duration
 * limits, cropping, camera and audio options, and the texts shown. Instances are made through the
 * nested Builder. It supplies defaults, keeps canSelectMulti and the duration limits exclusive,
 * and hands its values to the private constructor in build. Because the class is Parcelable, an
 * instance can travel in an Intent or Bundle, and writeToParcel and the Parcel constructor must
 * handle the same fields in the same order. Several fields also have setters, so a built instance
 * can still be changed.
 */
package com.calnoria.chating.MediaPicker;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class MediaOptions implements Parcelable {
    /**
     * Parcelable requires this public static CREATOR. createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates an array of nulls for typed-array reads.
     */
    public static final Creator<MediaOptions> CREATOR = new Creator<MediaOptions>() {
        @Override
        public MediaOptions createFromParcel(Parcel source) {
            return new MediaOptions(source);
        }


        @Override
        public MediaOptions[] newArray(int size) {
            return new MediaOptions[size];
        }
    };
    private boolean showCancelSelect;
    /**
     * The Builder default of Integer.MAX_VALUE means no upper limit, and 0 for minVideoDuration
     * means no lower limit; canSelectMulti(true) restores exactly these two values.
     */
    private int maxVideoDuration;
    private int minVideoDuration;
    private int maxSelectItem;
    private int resultType;
    private int maxSelectVideo;
    private boolean canSelectMulti;
    /**
     * Like the other initialized fields below, this default is overwritten by both constructors,
     * so the Builder's defaults are the ones that take effect.
     */
    private boolean canGoCamera = true;
    private boolean haveAudio = false;
    private int selectMode;
    private int firstShowPic = 0;
    private boolean isCropped;
    private File photoCaptureFile;
    private int aspectX;
    private int aspectY;
    private boolean fixAspectRatio;
    private File croppedFile;
    private boolean showWarningVideoDuration;
    private boolean videoNeedCrop;
    private boolean imgToVideo;
    private boolean headAndBg;
    private boolean showCreateAudio;
    private boolean showLocalAudio;
    private boolean showSelectFile;
    private String commitText;
    private String topTitle;
    private String picMsg;
    private String extraData;
    /**
     * The Parcel constructor relies on this initial list because readTypedList fills an existing
     * list. The Builder constructor replaces it with the Builder's reference, which is null unless
     * setMediaListSelected was called.
     */
    private List<MediaItem> mediaListSelected = new ArrayList<>();
    private boolean selectOneBack = false;

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel, and every read must mirror that
     * method's write order. Booleans come back as ints, where any non-zero value is true; the two
     * File fields come through Java serialization, the selected items through MediaItem.CREATOR,
     * and the four strings last. A new field must go in at the same position in both methods, or
     * every later value is read from the wrong slot.
     */
    public MediaOptions(Parcel parcel) {
        selectMode = parcel.readInt();
        canSelectMulti = parcel.readInt() != 0;
        canGoCamera = parcel.readInt() != 0;
        haveAudio = parcel.readInt() != 0;
        firstShowPic = parcel.readInt();
        isCropped = parcel.readInt() != 0;
        fixAspectRatio = parcel.readInt() != 0;
        showWarningVideoDuration = parcel.readInt() != 0;
        videoNeedCrop = parcel.readInt() != 0;
        imgToVideo = parcel.readInt() != 0;
        headAndBg = parcel.readInt() != 0;
        showCreateAudio = parcel.readInt() != 0;
        showCancelSelect = parcel.readInt() != 0;
        showLocalAudio = parcel.readInt() != 0;
        showSelectFile = parcel.readInt() != 0;
        selectOneBack = parcel.readInt() != 0;
        maxVideoDuration = parcel.readInt();
        minVideoDuration = parcel.readInt();
        maxSelectItem = parcel.readInt();
        resultType = parcel.readInt();
        maxSelectVideo = parcel.readInt();
        aspectX = parcel.readInt();
        aspectY = parcel.readInt();
        // readSerializable returns Object, so the cast is needed; a null File written by
        // writeSerializable comes back as null.
        photoCaptureFile = (File) parcel.readSerializable();
        croppedFile = (File) parcel.readSerializable();
        parcel.readTypedList(mediaListSelected, MediaItem.CREATOR);
        commitText = parcel.readString();
        picMsg = parcel.readString();
        extraData = parcel.readString();
        topTitle = parcel.readString();
    }

    /**
     * Copies every Builder field and is reachable only through Builder.build. The selected list is
     * the Builder's own reference, not a copy, so later changes to the caller's list show up here
     * too.
     */
    private MediaOptions(Builder builder) {
        canSelectMulti = builder.canSelectMulti;
        selectMode = builder.selectMode;
        isCropped = builder.isCropped;
        maxVideoDuration = builder.maxVideoDuration;
        minVideoDuration = builder.minVideoDuration;
        photoCaptureFile = builder.photoFile;
        aspectX = builder.aspectX;
        aspectY = builder.aspectY;
        fixAspectRatio = builder.fixAspectRatio;
        croppedFile = builder.croppedFile;
        mediaListSelected = builder.mediaListSelected;
        // The Builder calls this flag showWarningBeforeRecord; here it is stored as
        // showWarningVideoDuration.
        showWarningVideoDuration = builder.showWarningBeforeRecord;
        maxSelectItem = builder.maxSelectItem;
        resultType = builder.resultType;
        maxSelectVideo = builder.maxSelectVideo;
        videoNeedCrop = builder.viedoNeedCrop;
        imgToVideo = builder.imgToVideo;
        headAndBg = builder.headAndBg;
        showCreateAudio = builder.showCreateAudio;
        showCancelSelect = builder.showCancelSelect;
        showLocalAudio = builder.showLocalAudio;
        showSelectFile = builder.showSelectFile;
        canGoCamera = builder.canGoCamera;
        haveAudio = builder.haveAudio;
        firstShowPic = builder.firstShowPic;
        commitText = builder.commitText;
        picMsg = builder.picMsg;
        extraData = builder.extraData;
        selectOneBack = builder.selectOneBack;
        topTitle = builder.topTitle;
    }

    public boolean isSelectOneBack() {
        return selectOneBack;
    }

    public void setSelectOneBack(boolean selectOneBack) {
        this.selectOneBack = selectOneBack;
    }

    public boolean isShowWarningVideoDuration() {
        return showWarningVideoDuration;
    }

    /**
     * Returns the internal list itself, so a caller that modifies it changes these options. It is
     * null when the Builder was given no list.
     */
    public List<MediaItem> getMediaListSelected() {
        return mediaListSelected;
    }

    public File getCroppedFile() {
        return croppedFile;
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public boolean isFixAspectRatio() {
        return fixAspectRatio;
    }

    /**
     * No setter exists for this flag or the two duration limits, so they keep what the Builder or
     * the Parcel gave them.
     */
    public boolean canSelectMulti() {
        return canSelectMulti;
    }

    public boolean isShowCancelSelect() {
        return showCancelSelect;
    }

    public void setShowCancelSelect(boolean showCancelSelect) {
        this.showCancelSelect = showCancelSelect;
    }

    public boolean isCropped() {
        return isCropped;
    }

    public void setSelectMode(int mode) {
        selectMode = mode;
    }

    public boolean isVideoNeedCrop() {
        return videoNeedCrop;
    }

    public void setVideoNeedCrop(boolean viedoNeedCrop) {
        this.videoNeedCrop = viedoNeedCrop;
    }

    public boolean isImgToVideo() {
        return imgToVideo;
    }

    public boolean isHeadAndBg() {
        return headAndBg;
    }

    public void setHeadAndBg(boolean headAndBg) {
        this.headAndBg = headAndBg;
    }

    public boolean isShowLocalAudio() {
        return showLocalAudio;
    }

    public void setShowLocalAudio() {
        this.showLocalAudio = showLocalAudio;
    }

    public boolean isShowCreateAudio() {
        return showCreateAudio;
    }

    public void setShowCreateAudio(boolean showCreateAudio) {
        this.showCreateAudio = showCreateAudio;
    }

    public boolean isShowSelectFile() {
        return showSelectFile;
    }

    public void setShowSelectFile(boolean showSelectFile) {
        this.showSelectFile = showSelectFile;
    }

    public void setImgToVideo(boolean imgToVideo) {
        this.imgToVideo = imgToVideo;
    }

    public boolean isHaveAudio() {
        return haveAudio;
    }

    public boolean isCanGoCamera() {
        return canGoCamera;
    }

    public void setHaveAudio(boolean haveAudio) {
        this.haveAudio = haveAudio;
    }

    public void setCanGoCamera(boolean canGoCamera) {
        this.canGoCamera = canGoCamera;
    }

    public int isFirstShowPic() {
        return firstShowPic;
    }

    public void setFirstShowPic(int firstShowPic) {
        this.firstShowPic = firstShowPic;
    }

    public String getCommitText() {
        return commitText;
    }

    public void setCommitText(String commitText) {
        this.commitText = commitText;
    }


    public String getPicMsg() {
        return picMsg;
    }

    public void setPicMsg(String picMsg) {
        this.picMsg = picMsg;
    }

    public String getExtraData() {
        return extraData;
    }

    public String getTopTitle() {
        return topTitle;
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }

    public int getMaxVideoDuration() {
        return maxVideoDuration;
    }

    public int getMaxSelectItem() {
        return maxSelectItem;
    }

    public int getResultType() {
        return resultType;
    }

    public int getMaxSelectVideo() {
        return maxSelectVideo;
    }

    public int getMinVideoDuration() {
        return minVideoDuration;
    }

    public int getSelectMode() {
        return selectMode;
    }

    public File getPhotoFile() {
        return photoCaptureFile;
    }

    /**
     * Same as building with every Builder default: canSelectMulti false, no duration limits,
     * camera allowed, aspect 1:1 fixed, and a null selected list.
     */
    public static MediaOptions createDefault() {
        return new Builder().build();
    }

    @Override
    public int describeContents() {
        // Nothing here is a file descriptor, so no contents flag is reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format the Parcel constructor reads back. Booleans are written as
        // 1 or 0, and flags is not used.
        dest.writeInt(selectMode);
        dest.writeInt(canSelectMulti ? 1 : 0);
        dest.writeInt(canGoCamera ? 1 : 0);
        dest.writeInt(haveAudio ? 1 : 0);
        dest.writeInt(firstShowPic);
        dest.writeInt(isCropped ? 1 : 0);
        dest.writeInt(fixAspectRatio ? 1 : 0);
        dest.writeInt(showWarningVideoDuration ? 1 : 0);
        dest.writeInt(videoNeedCrop ? 1 : 0);
        dest.writeInt(imgToVideo ? 1 : 0);
        dest.writeInt(headAndBg ? 1 : 0);
        dest.writeInt(showCreateAudio ? 1 : 0);
        dest.writeInt(showCancelSelect ? 1 : 0);
        dest.writeInt(showLocalAudio ? 1 : 0);
        dest.writeInt(showSelectFile ? 1 : 0);
        dest.writeInt(selectOneBack ? 1 : 0);
        dest.writeInt(maxVideoDuration);
        dest.writeInt(minVideoDuration);
        dest.writeInt(maxSelectItem);
        dest.writeInt(resultType);
        dest.writeInt(maxSelectVideo);
        dest.writeInt(aspectX);
        dest.writeInt(aspectY);
        dest.writeSerializable(photoCaptureFile);
        dest.writeSerializable(croppedFile);
        // Each MediaItem is written through its own writeToParcel, matching readTypedList with
        // MediaItem.CREATOR on the reading side.
        dest.writeTypedList(mediaListSelected);
        dest.writeString(commitText);
        dest.writeString(picMsg);
        dest.writeString(extraData);
        dest.writeString(topTitle);
    }

    @Override
    public int hashCode() {
        // Mixes only canSelectMulti, isCropped and both duration limits, all of which equals also
        // compares, so equal objects get equal hashes. Booleans map to 1231 and 1237, as
        // Boolean.hashCode does. Example: canSelectMulti true and isCropped false give 31 + 1231 =
        // 1262, then 1262 * 31 + 1237 = 40359. Adding the default Integer.MAX_VALUE next
        // overflows, and int arithmetic simply wraps.
        final int prime = 31;
        int result = 1;
        result = prime * result + (canSelectMulti ? 1231 : 1237);
        result = prime * result + (isCropped ? 1231 : 1237);
        result = prime * result + maxVideoDuration;
        result = prime * result + minVideoDuration;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares nine settings: selectMode, canSelectMulti, isCropped, videoNeedCrop, both
        // duration limits, maxSelectItem, maxSelectVideo and canGoCamera. Texts, files, aspect
        // values, the selected list and the remaining flags are ignored, so options differing only
        // in those count as equal.
        if (this == obj)
            return true;

        if (obj == null)
            return false;

        // Exact class match rather than instanceof, so a subclass instance never equals a
        // MediaOptions.
        if (getClass() != obj.getClass())
            return false;

        MediaOptions other = (MediaOptions) obj;
        if (canSelectMulti != other.canSelectMulti)
            return false;

        if (selectMode != other.selectMode)
            return false;

        if (isCropped != other.isCropped)
            return false;

        if (maxVideoDuration != other.maxVideoDuration)
            return false;

        if (videoNeedCrop != other.videoNeedCrop)
            return false;

        if (minVideoDuration != other.minVideoDuration)
            return false;

        if (maxSelectItem != other.maxSelectItem)
            return false;

        if (maxSelectVideo != other.maxSelectVideo)
            return false;

        if (canGoCamera != other.canGoCamera)
            return false;

        return true;
    }

    /**
     * Kept only in source and declares no values, so it only marks the selectMode parameter.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MODE {}

    /**
     * Collects settings with defaults and creates MediaOptions in build, and each setter returns
     * this for chaining. One Builder can build several times; primitives and strings are copied at
     * build time, but the selected list reference is shared with every result.
     */
    public static class Builder {
        private int maxVideoDuration = Integer.MAX_VALUE;
        private int minVideoDuration = 0;
        private int selectMode;
        private File photoFile;
        private boolean canSelectMulti;
        private boolean isCropped = false;
        private File croppedFile;
        private int aspectX = 1;
        private int aspectY = 1;
        private boolean fixAspectRatio = true;
        private boolean showWarningBeforeRecord = false;
        private boolean viedoNeedCrop = false;
        private boolean imgToVideo = false;
        private boolean headAndBg = false;
        private boolean showCreateAudio = false;
        private boolean showCancelSelect = false;
        private boolean showLocalAudio = false;
        private boolean showSelectFile = false;
        private boolean canGoCamera = true;
        private boolean haveAudio = false;
        private int firstShowPic = 0;
        /**
         * Default strings for commitText, topTitle and picMsg; extraData defaults to an empty
         * string rather than null.
         */
        private String commitText = "完成";
        private String topTitle = "选择文件";
        private String picMsg = "图片";
        private String extraData = "";
        /**
         * Left null unless setMediaListSelected is called, and build passes this reference
         * straight through.
         */
        private List<MediaItem> mediaListSelected;
        /**
         * -1 is the default for both caps and is passed on unchanged; neither setter checks the
         * value.
         */
        private int maxSelectVideo = -1;
        private int maxSelectItem = -1;
        private int resultType = 0;
        private boolean selectOneBack = false;

        public Builder setShowWarningBeforeRecordVideo(boolean showWarningBeforeRecord) {
            this.showWarningBeforeRecord = showWarningBeforeRecord;
            return this;
        }

        public Builder setFirstShowPic(int firstShowPic) {
            this.firstShowPic = firstShowPic;
            return this;
        }

        public Builder setSelectOneBack(boolean selectOneBack) {
            this.selectOneBack = selectOneBack;
            return this;
        }

        public String getCommitText() {
            return commitText;
        }

        public Builder setCommitText(String commitText) {
            this.commitText = commitText;
            return this;
        }

        public Builder setExtraData(String extraData) {
            this.extraData = extraData;
            return this;
        }

        public Builder setShowCancelSelect(boolean showCancelSelect) {
            this.showCancelSelect = showCancelSelect;
            return this;
        }

        public String getPicMsg() {
            return picMsg;
        }

        public Builder setPicMsg(String picMsg) {
            this.picMsg = picMsg;
            return this;
        }

        public Builder setTopText(String topText) {
            this.topTitle = topText;
            return this;
        }

        public Builder setImgToView(boolean imgToVideo) {
            this.imgToVideo = imgToVideo;
            return this;
        }

        public Builder setHeadAndBg(boolean headAndBg) {
            this.headAndBg = headAndBg;
            return this;
        }

        public Builder setShowCreateAudio(boolean mShowCreateAudio) {
            this.showCreateAudio = mShowCreateAudio;
            return this;
        }

        public Builder setShowLocalAudio(boolean mShowLocalAudio) {
            this.showLocalAudio = mShowLocalAudio;
            return this;
        }

        public Builder setShowSelectFile(boolean mShowSelectFile) {
            this.showSelectFile = mShowSelectFile;
            return this;
        }

        public Builder setVideoNeedCrop(boolean viedoNeedCrop) {
            this.viedoNeedCrop = viedoNeedCrop;
            return this;
        }

        public Builder setMediaListSelected(List<MediaItem> mediaList) {
            this.mediaListSelected = mediaList;
            return this;
        }

        public Builder setCanGoCamera(boolean ishave) {
            this.canGoCamera = ishave;
            return this;
        }

        public Builder setHaveAudio(boolean ishave) {
            this.haveAudio = ishave;
            return this;
        }

        public Builder setMaxSelectItem(int maxSelectItem) {
            this.maxSelectItem = maxSelectItem;
            return this;
        }

        public Builder setResultType(int resultType) {
            this.resultType = resultType;
            return this;
        }

        public Builder setMaxSelectVideo(int maxSelectVideo) {
            this.maxSelectVideo = maxSelectVideo;
            return this;
        }

        public Builder setCroppedFile(File croppedFile) {
            this.croppedFile = croppedFile;
            return this;
        }

        public Builder setFixAspectRatio(boolean fixAspectRatio) {
            this.fixAspectRatio = fixAspectRatio;
            return this;
        }

        public Builder setAspectX(int aspectX) {
            this.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            this.aspectY = aspectY;
            return this;
        }

        public Builder setIsCropped(boolean isCropped) {
            this.isCropped = isCropped;
            return this;
        }

        /**
         * <p/>
         * True to pick multi media
         */
        public Builder canSelectMulti(boolean canSelectMulti) {
            // The last call wins between this and the duration setters. For example,
            // setMaxVideoDuration(30) followed by canSelectMulti(true) ends with no limits and
            // multi-select on, while the reverse order ends with the limit of 30 and multi-select
            // off.
            this.canSelectMulti = canSelectMulti;
            // if can select multi, disable every duration limit.
            if (canSelectMulti) {
                this.maxVideoDuration = Integer.MAX_VALUE;
                this.minVideoDuration = 0;
            }
            return this;
        }

        /**
         * <p/>
         * Set the max video duration you can select
         *
         * @throws IllegalArgumentException : If you set the max video duration <= 0
         */
        public Builder setMaxVideoDuration(int maxVideoDuration) {
            // Zero and negative values throw before any field changes, so a failed call leaves the
            // Builder as it was.
            if (maxVideoDuration <= 0) {
                throw new java.lang.IllegalArgumentException("Max duration must be > 0");
            }
            this.maxVideoDuration = maxVideoDuration;
            // if set some of duration , disable multi select
            this.canSelectMulti = false;
            return this;
        }

        /**
         * <p/>
         * Set the min video duration you can select
         *
         * @throws IllegalArgumentException : If you set the min video duration <=0
         */
        public Builder setMinVideoDuration(int minVideoDuration) {
            // Since 0 is rejected here, the default minimum of 0 can be restored only by
            // canSelectMulti(true).
            if (minVideoDuration <= 0) {
                throw new java.lang.IllegalArgumentException("Min duration must be > 0");
            }
            this.minVideoDuration = minVideoDuration;
            // if set some of duration , disable multi select
            this.canSelectMulti = false;
            return this;
        }

        /**
         * <p/>
         * Call this to control that you wanna pick image or video or mixed.
         */
        public Builder selectMode(@MODE int selectMode) {
            this.selectMode = selectMode;
            return this;
        }

        /**
         * <p/>
         * Call this to control where should we put captured photo.
         *
         * @param photoFile : Photo file object
         */
        public Builder setPhotoCaptureFile(File photoFile) {
            this.photoFile = photoFile;
            return this;
        }

        /**
         * <p/>
         * Use {@link #build()} to create a MediaOption.
         *
         * @return options
         */
        public MediaOptions build() {
            // Each call creates a new MediaOptions from the Builder's current values.
            return new MediaOptions(this);
        }
    }
}
