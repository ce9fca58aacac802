// Stand-in for NiceVideoPlayer: a FrameLayout holding the play state and its controller. No
// decoder here: start() goes through preparing to playing on the main thread, nothing is shown or
// heard, and playback never completes by itself.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SimpleVideoPlayController controller;
    private String url;
    private int currentState = STATE_IDLE;

    public NiceVideoPlayer(Context context) {
        super(context);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
    }

    public void setController(SimpleVideoPlayController controller) {
        removeView(this.controller);
        this.controller = controller;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start() {
        if (currentState != STATE_IDLE || url == null) {
            return;
        }
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        currentState = STATE_PREPARING;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (currentState != STATE_PREPARING) return;
                currentState = STATE_PREPARED;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (currentState == STATE_PREPARED) currentState = STATE_PLAYING;
                    }
                });
            }
        });
    }

    public void restart() {
        if (currentState == STATE_PAUSED) {
            currentState = STATE_PLAYING;
        }
    }

    public void pause() {
        if (currentState == STATE_PLAYING) {
            currentState = STATE_PAUSED;
        }
    }

    /**
     * The position is ignored in this stub, unlike NiceVideoPlayer, which passes it to its media
     * player's seekTo when one exists.
     */
    public void seekTo(long pos) {
    }

    public void setVolume(float volume) {
    }

    public int getCurrentState() {
        return currentState;
    }

    public boolean isPrepared() {
        return currentState == STATE_PREPARED;
    }

    public boolean isPlaying() {
        return currentState == STATE_PLAYING;
    }

    public boolean isPaused() {
        return currentState == STATE_PAUSED;
    }

    public void releasePlayer() {
        currentState = STATE_IDLE;
    }

    public void release() {
        releasePlayer();
        NiceVideoPlayerManager.instance().forget(this);
    }
}
