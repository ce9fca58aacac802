/*
 * Keeps capture settings and the live capture state for taking pictures and video, as Serializable
 * public fields with accessors for some of them. Limits default to 12 pictures, 1 video and 12 in
 * total. isRecording, isWaiting and the edit, list and cut flags have no accessors, so they are
 * read and written directly.
 */
package com.calnoria.chating.model;

import java.io.Serializable;

public class TakePicConfig implements Serializable {
    public int takeMaxPic = 12;
    public int takeMaxVideo = 1;
    public int takeMaxAll = 12;
    public boolean isTakePic = true;
    /**
     * 300 * 1024 * 1024 = 314,572,800, which fits easily in an int.
     */
    public int videoMaxSize = 300 * 1024 * 1024; //300M
    /**
     * 1000 * 1024 * 1024 = 1,048,576,000, just under Integer.MAX_VALUE of 2,147,483,647. A product
     * above about 2047 * 1024 * 1024 would overflow this int.
     */
    public int WarningSize = 1000 * 1024 * 1024; //1G

    public boolean isRecording = false;
    public boolean isWaiting = false;
    public boolean isFlashOn = false;
    public int currentFilterType = 1;
    public int waitTime = 0;
    public int currentVideoTime = 0;
    public boolean isNeedEdit = false;
    public boolean isShowImgList = true;
    public boolean isNeedCutVideo = true;

    @Override
    public String toString() {
        return "istTakePic:" + isTakePic + "  takeMaxAll:" + takeMaxAll;
    }

    public int getTakeMaxPic() {
        return takeMaxPic;
    }

    public void setTakeMaxPic(int takeMaxPic) {
        this.takeMaxPic = takeMaxPic;
    }

    public int getTakeMaxVideo() {
        return takeMaxVideo;
    }

    public void setTakeMaxVideo(int takeMaxVideo) {
        this.takeMaxVideo = takeMaxVideo;
    }

    public int getTakeMaxAll() {
        return takeMaxAll;
    }

    public void setTakeMaxAll(int takeMaxAll) {
        this.takeMaxAll = takeMaxAll;
    }

    public boolean isTakePic() {
        return isTakePic;
    }

    /**
     * The setter names use the bean forms takePic and flashOn while writing the public isTakePic
     * and isFlashOn fields.
     */
    public void setTakePic(boolean takePic) {
        isTakePic = takePic;
    }

    public boolean isFlashOn() {
        return isFlashOn;
    }

    public void setFlashOn(boolean flashOn) {
        isFlashOn = flashOn;
    }

    public int getCurrentFilterType() {
        return currentFilterType;
    }

    public void setCurrentFilterType(int currentFilterType) {
        this.currentFilterType = currentFilterType;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    public int getCurrentVideoTime() {
        return currentVideoTime;
    }

    public void setCurrentVideoTime(int currentVideoTime) {
        this.currentVideoTime = currentVideoTime;
    }
}
