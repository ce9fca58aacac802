/*
 * Callbacks from the photo wall: delete, tap, and swipe open or closed for a media id.
 */
package com.calnoria.chating.Interface;

/**
 * 照片墙的操作回调
 */
public interface PicUrlShowInterface {
    void delPic(String mediaId);

    void itemClick(String mediaId);

    void swipeState(boolean isOpen, int type, String mediaId);
}
