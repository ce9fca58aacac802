// Stand-in for the Aliyun player SDK: no decoder here. It keeps the source, settings and play
// state, and calls the app's listeners on the main thread as the SDK does: prepare() leads to
// onPrepared (and, with auto play, to start), start() to onStateChanged(started) and, the first
// time after a prepare, onRenderingStart; pause/stop to their states, seekTo to onSeekComplete.
// Nothing is decoded, so the duration and the video size stay 0, and no completion, error, info,
// loading or size event ever comes (those listeners are accepted and not called).
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

public class AliPlayer implements IPlayer {
    private static final int IDLE = 0;
    private static final int PREPARED = 2;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PlayerConfig config = new PlayerConfig();
    private UrlSource source;
    private int state = IDLE;
    private boolean autoPlay;
    private boolean rendered;

    private OnPreparedListener onPreparedListener;
    private OnRenderingStartListener onRenderingStartListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnStateChangedListener onStateChangedListener;

    AliPlayer() {
    }

    public void setDataSource(UrlSource source) {
        this.source = source;
    }

    public void prepare() {
        if (source == null) {
            return;
        }
        rendered = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (source == null) return;
                setState(PREPARED);
                if (onPreparedListener != null) onPreparedListener.onPrepared();
                if (autoPlay && state == PREPARED) start();
            }
        });
    }

    public void reload() {
        prepare();
    }

    public void start() {
        if (state != PREPARED && state != paused && state != completion) {
            return;
        }
        setState(started);
        if (!rendered) {
            rendered = true;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (state == started && onRenderingStartListener != null) onRenderingStartListener.onRenderingStart();
                }
            });
        }
    }

    public void pause() {
        if (state == started) {
            setState(paused);
        }
    }

    public void stop() {
        if (state != IDLE && state != stopped) {
            setState(stopped);
        }
    }

    public void reset() {
        source = null;
        rendered = false;
        state = IDLE;
    }

    public void release() {
        reset();
        onPreparedListener = null;
        onRenderingStartListener = null;
        onSeekCompleteListener = null;
        onStateChangedListener = null;
    }

    public void seekTo(long positionMs) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onSeekCompleteListener != null) onSeekCompleteListener.onSeekComplete();
            }
        });
    }

    private void setState(final int newState) {
        state = newState;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onStateChangedListener != null) onStateChangedListener.onStateChanged(newState);
            }
        });
    }

    public long getDuration() {
        return 0;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    /**
     * The SDK reads the rotation from the prepared source; this stub always answers 0.
     */
    public int getVideoRotation() {
        return 0;
    }

    public RotateMode getRotateMode() {
        return RotateMode.ROTATE_0;
    }

    /**
     * The SDK returns the source's media information once it is prepared; this stub always returns
     * null.
     */
    public MediaInfo getMediaInfo() {
        return null;
    }

    public String getPlayerName() {
        return "";
    }

    public PlayerConfig getConfig() {
        return config;
    }

    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
    }

    public void setFastStart(boolean fastStart) {
    }

    public void enableHardwareDecoder(boolean enable) {
    }

    public void setDisplay(SurfaceHolder holder) {
    }

    public void redraw() {
    }

    public void setScaleMode(ScaleMode scaleMode) {
    }

    public void setVolume(float volume) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
    }

    public void setOnErrorListener(OnErrorListener listener) {
    }

    public void setOnInfoListener(OnInfoListener listener) {
    }

    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
    }

    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        this.onRenderingStartListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        this.onSeekCompleteListener = listener;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.onStateChangedListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }
}
