// Stand-in for the Aliyun live pusher SDK: no camera, encoder or stream server here. It keeps the
// push state and reports preview and push start/stop to the info listener on the main thread, as
// the SDK does; nothing is captured or sent.
package com.alivc.live.pusher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

public class AlivcLivePusher {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AlivcLivePushConfig config;
    private AlivcLivePushInfoListener infoListener;
    private boolean pushing;

    public void init(Context context, AlivcLivePushConfig config) {
        this.config = config;
    }

    public void setLivePushInfoListener(AlivcLivePushInfoListener listener) {
        this.infoListener = listener;
    }

    public void setLivePushNetworkListener(AlivcLivePushNetworkListener listener) {
    }

    public void startPreview(SurfaceView surfaceView) {
        post(false);
    }

    /**
     * The url is ignored and onPushStarted follows without any connection, unlike the SDK, which
     * streams to that url.
     */
    public void startPushAysnc(String url) {
        if (config == null) {
            throw new IllegalStateException("init() first");
        }
        pushing = true;
        post(true);
    }

    public void stopPush() {
        if (!pushing) {
            throw new IllegalStateException("not pushing");
        }
        pushing = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (infoListener != null) infoListener.onPushStoped(AlivcLivePusher.this);
            }
        });
    }

    public boolean isPushing() {
        return pushing;
    }

    /**
     * This and the calls below through pauseBGM do nothing here, while the SDK switches the
     * camera, mutes and controls background music.
     */
    public void switchCamera() {
    }

    public void setMute(boolean mute) {
    }

    public void setBGMEarsBack(boolean earsBack) {
    }

    public void startBGMAsync(String path) {
    }

    public void pauseBGM() {
    }

    public void destroy() {
        pushing = false;
        infoListener = null;
        config = null;
    }

    private void post(final boolean push) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (infoListener == null) return;
                if (push) {
                    infoListener.onPushStarted(AlivcLivePusher.this);
                } else {
                    infoListener.onPreviewStarted(AlivcLivePusher.this);
                }
            }
        });
    }
}
