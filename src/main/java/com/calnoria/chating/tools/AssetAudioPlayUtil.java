/*
 * Plays one audio file from the app's assets at a time, on a fresh background thread.
 * playAssetVideo returns at once while audioIsPlaying is set. Otherwise it records the file name,
 * sets the flag and starts a thread that builds a new MediaPlayer, feeds it the asset's
 * descriptor, prepares it synchronously and starts playback. The flag is cleared by the completion
 * callback or by stopPlay, which also releases the player. unBindPlay drops the listener before
 * stopping, so no end callback reaches a caller that has gone.
 */
package com.calnoria.chating.tools;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

public class AssetAudioPlayUtil {

    public interface MyPlayListener{
        void onPlayEnd(MediaPlayer player);
    }

    MediaPlayer player = null;
    boolean audioIsPlaying = false;
    private String filePath;
    private AssetManager assetManager;
    Context context;

    MyPlayListener listener;
    Thread mediaThread;
    public AssetAudioPlayUtil(Context context, MyPlayListener listener) {
        this.context = context;
        this.listener = listener;
    }



    public void unBindPlay(){

        listener = null;
        // run never checks the interrupt flag, so stopPlay below is what actually halts the sound.
        if (mediaThread != null && mediaThread.isAlive()){
            mediaThread.interrupt();
        }

        stopPlay();
    }

    public void stopPlay(){
        if (player != null){
            // stop throws IllegalStateException when the player is in a state that cannot be
            // stopped; it is ignored so that release still runs.
            try {
                player.stop();
            }catch (IllegalStateException ise){

            }
            player.release();

        }
        audioIsPlaying = false;
    }

    public String getCurrentFile(){
        return filePath;
    }

    public void playAssetVideo(final String fileName){
        // A request while a file is playing is dropped, not queued, so getCurrentFile keeps naming
        // the first file.
        if (audioIsPlaying){
            return;
        }
        this.filePath = fileName;
        // The flag is set before the thread starts, so a call right after this one is rejected
        // even though the player is not built yet.
        audioIsPlaying = true;
        mediaThread =  new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (player != null){
                        player.release();
                    }
                    player = new MediaPlayer();
                    // openFd works only for assets stored uncompressed; a compressed asset throws
                    // an IOException, which is caught below.
                    assetManager = context.getAssets();
                    AssetFileDescriptor afd = assetManager.openFd(fileName);
                    // The start offset and length select this asset's bytes inside the package
                    // file the descriptor points to.
                    player.setDataSource(afd.getFileDescriptor(),
                            afd.getStartOffset(), afd.getLength());
                    // The player takes its own reference to the descriptor, so the descriptor can
                    // be closed as soon as setDataSource returns.
                    afd.close();
                    // prepare blocks until the data is ready, which is why all of this runs off
                    // the calling thread.
                    player.prepare();
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    player.start();
                    player.setVolume(1.0f, 1.0f);
                    // Clearing audioIsPlaying on completion is what lets the next playAssetVideo
                    // call through.
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            audioIsPlaying = false;
                            if (listener != null){
                                listener.onPlayEnd(mediaPlayer);
                            }
                        }
                    });
                } catch (IOException | IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });
        mediaThread.start();

    }

}
