/*
 * Declares four void callbacks for a view to implement; one receives a MediaPlayer and one a URL
 * string.
 */
package com.calnoria.chating.utils.ListUtils;

import android.media.MediaPlayer;

/**
 * MVP 模式中的视图接口
 */

public interface VideoLoadMvpView {

    void videoBeginning();

    void videoPrepared(MediaPlayer mediaPlayer);

    void videoStopped();

    void videoResourceReady(String url);

}
