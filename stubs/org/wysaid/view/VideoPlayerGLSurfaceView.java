// Stand-in for GPUImage-plus (org.wysaid): the filtered video view. No GL filter runs here; the
// video is played by a plain android.media.MediaPlayer, handed to the callbacks as the SDK does.
package org.wysaid.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;

public class VideoPlayerGLSurfaceView extends GLSurfaceView {
    private static final String TAG = "VideoPlayerGLSurface";
    private MediaPlayer player;
    private OnCreateCallback onCreateCallback;
    private PlayerInitializeCallback playerInitializeCallback;

    public VideoPlayerGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    public void setOnCreateCallback(OnCreateCallback callback) {
        this.onCreateCallback = callback;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Here createOK runs on the main thread once the view is attached. GPUImage-plus calls it
        // from onSurfaceCreated on the GL thread.
        post(new Runnable() {
            @Override
            public void run() {
                if (onCreateCallback != null) onCreateCallback.createOK();
            }
        });
    }

    public void setPlayerInitializeCallback(PlayerInitializeCallback callback) {
        this.playerInitializeCallback = callback;
    }

    public void setFilterWithConfig(String config) {
    }

    public void setVideoUri(Uri uri, final PlayPreparedCallback preparedCallback, final PlayCompletionCallback completionCallback) {
        release();
        // No surface is given to this player, so it plays only the sound. The library routes the
        // frames to a SurfaceTexture and draws them through its filter.
        player = new MediaPlayer();
        try {
            player.setDataSource(getContext(), uri);
        } catch (Exception e) {
            Log.e(TAG, "setDataSource: " + uri, e);
            return;
        }
        if (playerInitializeCallback != null) playerInitializeCallback.initPlayer(player);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (preparedCallback != null) preparedCallback.playPrepared(mp);
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (completionCallback != null) completionCallback.playComplete(mp);
            }
        });
        player.prepareAsync();
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public interface OnCreateCallback {
        void createOK();
    }

    public interface PlayerInitializeCallback {
        void initPlayer(MediaPlayer player);
    }

    public interface PlayPreparedCallback {
        void playPrepared(MediaPlayer player);
    }

    public interface PlayCompletionCallback {
        void playComplete(MediaPlayer player);
    }
}
