/*
 * Wraps a bound VoicePlayerService so a screen can play one audio path and hear back about it. The
 * constructor binds the service at once. Play, seek, position and duration calls do nothing or
 * return 0 until onServiceConnected stores the binder and calls onConnectionWell. The service's
 * PlayerListener events pass through playerListener, which keeps isAudioPlaying in step and
 * forwards them to the caller's MyAudioPlayListener. unBindData stops playback, detaches both
 * listeners and unbinds, and nothing in the class binds again afterwards.
 */
package com.calnoria.chating.tools;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.service.VoicePlayerService;

import org.apache.commons.lang.StringUtils;

public class AudioPlayUtils {
    private String filePath;
    boolean isAudioPlaying = false;
    /**
     * Null until the service connects and again after unBindData; every call made through it is
     * guarded by a null check.
     */
    private VoicePlayerService.VoiceBinder voiceBinder;
    private Context context;
    private MyAudioPlayListener myAudioPlayListener;
    private ServiceConnection serviceConnection;

    public interface MyAudioPlayListener {
        void onPrepare(MediaPlayer mp);

        void onPublish(int progress);

        void onCompletion(MediaPlayer mp);

        void onError(MediaPlayer mp, int what, int extra);

        void onStopPlay();

        void onConnectionWell();
    }

    boolean isConnectWell = false;

    public AudioPlayUtils(Context context, MyAudioPlayListener listener) {
        this.context = context;
        this.myAudioPlayListener = listener;

        // Binding starts here, so the context must be able to bind a service at construction; any
        // exception from binding is swallowed and the binder simply stays null.
        initVoiceBinder();
    }

    public void setPlayFilePath(String path) {
        // The path goes through Utils.getRealImgUrl before it is stored, so getFilePath returns
        // the converted value, not the one passed in.
        this.filePath = Utils.getRealImgUrl(path);
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isPlaying() {
        return isAudioPlaying;
    }

    public boolean isConnectWell() {
        return isConnectWell;
    }

    public void unBindData() {
        isConnectWell = false;
        if (voiceBinder != null) {
            // Stopping first means the service is not left playing after this wrapper lets go of
            // it.
            if (voiceBinder.isPlaying()) {
                voiceBinder.stopPlay();
            }
            voiceBinder.removePlayerListener(playerListener);
            voiceBinder = null;
        }
        playerListener = null;
        // With the caller's listener cleared, any late service event is dropped by the null checks
        // in playerListener.
        myAudioPlayListener = null;
        if (serviceConnection != null) {

            // unbindService throws IllegalArgumentException when this connection is not registered
            // with the context; that case is ignored.
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException e) {

            }

        }
        serviceConnection = null;

    }

    private void initVoiceBinder() {

        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                // The IBinder is cast to VoicePlayerService.VoiceBinder, so the service must
                // return that type from an in-process bind.
                voiceBinder = (VoicePlayerService.VoiceBinder) iBinder;
                voiceBinder.setPlayerListener(playerListener);
                // isConnectWell becomes true only here and false only in unBindData;
                // onServiceDisconnected leaves it and voiceBinder unchanged.
                isConnectWell = true;
                if (myAudioPlayListener != null) {
                    myAudioPlayListener.onConnectionWell();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {

            }
        };

        try {
            Intent intent = new Intent(context, VoicePlayerService.class);
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {

        }
    }

    public void seekTo(int position) {
        if (voiceBinder != null) {
            voiceBinder.seekTo(position);
        }
    }

    /**
     * Always passes the path to voiceBinder.startPlay(String), unlike startPlay below, which calls
     * the no-argument startPlay when the service's current url matches.
     */
    public void startPlayOpen() {
        MyLog.i("testUserMenuFragment", "filePath:" + filePath);
        // StringUtils.isEmpty covers both null and "", and this early return leaves isAudioPlaying
        // unchanged.
        if (StringUtils.isEmpty(filePath)) {
            return;
        }
        MyLog.i("testUserMenuFragment", "startPlay");

        if (voiceBinder != null) {
            // The flag is set before the service call and without waiting for onPrepare, so
            // isPlaying reports true as soon as a start is requested.
            isAudioPlaying = true;
            voiceBinder.startPlay(filePath);
        } else {
            MyLog.e("testUserMenuFragment", "voicdBinder is nul");
        }
    }

    public long getDuration() {
        if (voiceBinder != null) {
            return voiceBinder.getDuration();
        }

        return 0;
    }

    public void startPlay() {
        MyLog.i("testUserMenuFragment", "filePath:" + filePath);
        if (StringUtils.isEmpty(filePath)) {
            return;
        }
        MyLog.i("testUserMenuFragment", "startPlay");

        if (voiceBinder != null) {
            isAudioPlaying = true;
            // StringUtils.equals is null-safe; for example, with a.mp3 set both here and in the
            // service, the no-argument startPlay runs, while any other path is handed over as a
            // new source.
            if (StringUtils.equals(voiceBinder.getPlayUrl(), filePath)) {
                voiceBinder.startPlay();
            } else {
                voiceBinder.startPlay(filePath);
            }
        } else {
            MyLog.e("testUserMenuFragment", "voicdBinder is nul");
        }
    }

    public long getCurrentPosition() {
        if (voiceBinder != null) {
            return voiceBinder.getCurrentPosition();
        }
        return 0;
    }

    /**
     * This acts only while a start is recorded and not yet ended, so onStopPlay fires at most once
     * per play; the service is paused rather than stopped.
     */
    public void stopPlay() {
        if (voiceBinder != null && isAudioPlaying) {
            isAudioPlaying = false;
            voiceBinder.pausePlay();
            if (myAudioPlayListener != null) {
                myAudioPlayListener.onStopPlay();
            }
        }
    }

    /**
     * Registered with the service once it connects; it updates isAudioPlaying and forwards each
     * event to the caller's listener if one is still set.
     */
    private VoicePlayerService.PlayerListener playerListener = new VoicePlayerService.PlayerListener() {
        @Override
        public void onPrepare(MediaPlayer mp) {
            if (myAudioPlayListener != null) {
                myAudioPlayListener.onPrepare(mp);
            }
        }

        @Override
        public void onPublish(int progress) {
            if (myAudioPlayListener != null) {
                myAudioPlayListener.onPublish(progress);
            }
        }

        @Override
        public void onCompletion(MediaPlayer mp) {

            // The flag is cleared before the caller's callback runs, so the callback sees the
            // player as stopped.
            isAudioPlaying = false;
            MyLog.i("testUserMenuFragment", "partner onCompletion");
            if (myAudioPlayListener != null) {
                myAudioPlayListener.onCompletion(mp);
            }
            // A listener may start the player again (RecordAudioDialogFragment loops its preview).
            if (mp.isPlaying()) {
                isAudioPlaying = true;
            }
        }

        @Override
        public void onError(MediaPlayer mp, int what, int extra) {
            // Unlike stopPlay, this path fires onStopPlay whether or not a play had been recorded,
            // as long as a listener is set.
            isAudioPlaying = false;
            Log.e("test", "onError: what:" + what + " extra:" + extra);
            if (myAudioPlayListener != null) {
                myAudioPlayListener.onError(mp, what, extra);
                // The service sends no completion after an error: the screen resets as after a stop.
                myAudioPlayListener.onStopPlay();
            }
        }
    };

}
