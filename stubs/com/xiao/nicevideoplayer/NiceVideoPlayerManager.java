// Stand-in for NiceVideoPlayer: tracks the one player that is playing, so it can be released.
package com.xiao.nicevideoplayer;

/**
 * A lazily made singleton that keeps one current player; installing a different player releases
 * the previous one.
 */
public class NiceVideoPlayerManager {
    private static NiceVideoPlayerManager instance;
    private NiceVideoPlayer current;

    public static synchronized NiceVideoPlayerManager instance() {
        if (instance == null) {
            instance = new NiceVideoPlayerManager();
        }
        return instance;
    }

    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        NiceVideoPlayer old = current;
        current = player;
        if (old != null && old != player) {
            old.releasePlayer();
        }
    }

    void forget(NiceVideoPlayer player) {
        if (current == player) {
            current = null;
        }
    }

    public void releaseNiceVideoPlayer() {
        if (current != null) {
            NiceVideoPlayer player = current;
            current = null;
            player.releasePlayer();
        }
    }
}
