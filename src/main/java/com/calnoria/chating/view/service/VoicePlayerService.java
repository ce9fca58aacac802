/*
 * Bound Android service that plays voice clips through one reused MediaPlayer, controlled by
 * clients through VoiceBinder. A client calls startPlay(url), which resets the player, sets a
 * network or local source and prepares asynchronously. onPrepared then starts playback, and a
 * Handler runnable reports the position to registered PlayerListener objects every 100 ms while
 * playing. The integer STATE, shared by the binder methods and the player callbacks, tracks the
 * phase and gates seeking and position queries. Unbinding stops and resets the player, and
 * destroying the service releases it.
 */
package com.calnoria.chating.view.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.utils.MyLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class VoicePlayerService extends Service {

    /**
     * Current phase as one of the STATE_ values below; seekTo, getCurrentPosition and getDuration
     * test it with >= 2, so the numeric order of those values matters.
     */
    public int STATE;
    /**
     * Values run from 0 to 6 in lifecycle order, and the range checks elsewhere rely on that
     * order.
     */
    public static int STATE_CREATED = 0;//创建状态,此处代表MediaPlayer刚创建
    public static int STATE_PREPARING = 1;//准备状态
    public static int STATE_PREPARED = 2;//已经准备完毕
    public static int STATE_PLAYING = 3;//播放状态
    public static int STATE_PAUSED = 4;//暂停状态
    public static int STATE_STOPED = 5;//停止状态
    public static int STATE_RELESSED = 6;//释放状态

    private String TAG = "testVoicePlayerService";
    private MediaPlayer player;
    /**
     * Receivers of error, prepare, completion and progress events; setPlayerListener keeps out
     * duplicates, and each notify loop skips null entries.
     */
    private List<PlayerListener> playerListeners = new ArrayList<>();

    private Handler mHandler = new Handler();
    /**
     * Last requested clip, kept so startPlay() without arguments can reload it and isPlaying(url)
     * can compare against it.
     */
    private String playUrl = "";


    /**
     * Progress ticker: while the player is playing, it sends the position in milliseconds to each
     * non-null listener, then schedules itself again 100 ms later. It keeps rescheduling while
     * paused or idle until a caller removes it, and it stops by itself only when player is null.
     */
    private Runnable mBackgroundRunnable = new Runnable() {
        @Override
        public void run() {
            if (player == null) return;
            for (PlayerListener listener : playerListeners) {
                if (player.isPlaying() && listener != null) {
                    listener.onPublish(player.getCurrentPosition());
                }
            }
            mHandler.postDelayed(this, 100);
        }
    };

    /**
     * On error the player is reset to the idle state so the next startPlay can set a new data
     * source. STATE passes through STATE_STOPED while listeners run and ends as STATE_CREATED.
     * Returning true marks the error handled, so no onCompletion follows.
     */
    MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            STATE = STATE_STOPED;
            for (PlayerListener listener : playerListeners) {
                if (listener != null)
                    listener.onError(mp, what, extra);
            }
            mp.reset();
            STATE = STATE_CREATED;
            return true;
        }
    };

    MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // 准备期间被暂停时不自动播放
            if (STATE == STATE_PAUSED)
                return;
            // While the onPrepare listeners run, STATE is still STATE_PREPARED, so isPlaying()
            // returns false inside them; it becomes STATE_PLAYING only after the loop.
            STATE = STATE_PREPARED;
            mp.start();
            // Sets both the left and right channels to full scale, 1.0.
            mp.setVolume(1, 1);
            for (PlayerListener listener : playerListeners) {
                if (listener != null)
                    listener.onPrepare(mp);
            }
            STATE = STATE_PLAYING;
        }
    };

    MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Listeners run before STATE changes, so during onCompletion they still see the
            // previous state.
            Log.i(TAG, "voice play completion");
            for (PlayerListener listener : playerListeners) {
                if (listener != null) {
                    listener.onCompletion(mp);
                }
            }
            // The source stays set after completion; startPlay() without arguments then goes
            // through startPlay(url), which stops and resets before loading again.
            STATE = STATE_STOPED;
        }
    };

    MediaPlayer.OnSeekCompleteListener onSeekCompleteListener = new MediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(MediaPlayer mp) {
            // Every finished seek resumes playback, even though seekTo paused the player first, so
            // a seek always ends in playing.
            mp.start();
            STATE = STATE_PLAYING;
        }
    };


    @Override
    public void onCreate() {
        super.onCreate();
        Log.w(TAG, "onCreate: ");
        // This single instance serves every clip through stop and reset, and the four listeners
        // are attached only here.
        player = new MediaPlayer();
        player.setOnPreparedListener(onPreparedListener);
        player.setOnErrorListener(onErrorListener);
        player.setOnCompletionListener(onCompletionListener);
        player.setOnSeekCompleteListener(onSeekCompleteListener);
        STATE = STATE_CREATED;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        MyLog.i("test", "VoicePlayerService 服务关闭");
        if (player == null) return;
        // After release the instance can't be used again, so player is cleared and STATE marks the
        // released phase.
        player.release();
        STATE = STATE_RELESSED;
        if (player != null) {
            player = null;
        }
        onErrorListener = null;
        onCompletionListener = null;
        onPreparedListener = null;
        onPreparedListener = null;
        onSeekCompleteListener = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new VoiceBinder, but every binder acts on this one service and its
        // single player.
        return new VoiceBinder();
    }

    /**
     * Runs once no clients remain bound. The player is stopped and reset to idle; it is released
     * in onDestroy.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        if (player != null) {
            player.stop();
            player.reset();
        }
        // Also removes the progress ticker so it no longer reschedules after the last client
        // leaves.
        mHandler.removeCallbacks(mBackgroundRunnable);
        STATE = STATE_CREATED;
        return super.onUnbind(intent);
    }

    public class VoiceBinder extends Binder {
        public VoicePlayerService getService() {
            return VoicePlayerService.this;
        }

        /**
         * Returns false for an empty url, a null player or an IOException while setting the
         * source. A true result only means preparation has started, and later failures arrive
         * through onError. A url starting with http goes to the player as is; any other string is
         * turned into a Uri by FileUtils.getFileUri.
         */
        public boolean startPlay(String url) {
            if (StringUtils.isEmpty(url)) return false;
            // playUrl is stored before any check, so even a failed attempt becomes the clip that
            // startPlay() retries.
            playUrl = url;
            if (STATE < STATE_CREATED) {
                Log.e(TAG, "startPlay: Player Not Created");
                return false;
            }
            try {
                if (player == null) return false;
                // stop then reset brings the player back to idle so that setDataSource is allowed.
                player.stop();
                player.reset();
                MyLog.i(TAG, "audio url:" + url);

                if (url.startsWith("http")) {
                    player.setDataSource(url);
                } else {
                    player.setDataSource(VoicePlayerService.this,
                            FileUtils.getFileUri(getService(),
                                    url));
                }

                player.prepareAsync();
                // Removing the ticker before posting keeps a single copy running; it publishes
                // nothing while preparing, because isPlaying() is false then.
                mHandler.removeCallbacks(mBackgroundRunnable);
                mHandler.post(mBackgroundRunnable);
                // onPrepared later moves this to STATE_PLAYING, unless pausePlay has set
                // STATE_PAUSED in the meantime.
                STATE = STATE_PREPARING;
                return true;
            } catch (IOException e) {
                Log.e(TAG, "startPlay: ", e);
                return false;
            }
        }

        /**
         * Acts only from STATE_PREPARED upward, which by numeric order also covers the paused and
         * stopped states. It pauses, starts an asynchronous seek and at once reports the target to
         * listeners; onSeekComplete then restarts playback. For example, seekTo(5000) publishes
         * 5000 before the seek finishes.
         */
        public void seekTo(int millions) {
            if (STATE >= STATE_PREPARED) {
                pausePlay();
                player.seekTo(millions);
                for (PlayerListener listener : playerListeners) {
                    if (listener != null) {
                        listener.onPublish(millions);
                    }
                }
                mHandler.removeCallbacks(mBackgroundRunnable);
                mHandler.post(mBackgroundRunnable);
            }
        }

        /**
         * False while preparing, even after startPlay(url) has returned true.
         */
        public boolean isPlaying() {
            return STATE == STATE_PLAYING;
        }

        public boolean isPlaying(String url) {
            // StringUtils.equals is null-safe, so passing null never matches, because playUrl
            // starts as an empty string.
            return StringUtils.equals(playUrl, url) && STATE == STATE_PLAYING;
        }

        public int getState() {
            return STATE;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public long getCurrentPosition() {
            // The literal 2 is STATE_PREPARED; the method returns -1 in the created and preparing
            // phases, or when player is null.
            if (player != null && STATE >= 2)
                return player.getCurrentPosition();
            else return -1;
        }

        public long getDuration() {
            if (player != null && STATE >= 2)
                return player.getDuration();
            else return -1;
        }

        public void removePlayerListener(PlayerListener listener) {
            if (playerListeners.contains(listener)) {
                playerListeners.remove(listener);
            }
        }

        /**
         * Adding the same listener again has no effect. A null is also added, logged, and then
         * skipped by every notify loop.
         */
        public void setPlayerListener(PlayerListener listener) {
            if (!playerListeners.contains(listener))
                playerListeners.add(listener);

            Log.i(TAG, "setPlayerListener...");
            if (listener == null) {
                Log.i(TAG, "setPlayerListener is null");
            }
        }


        public void pausePlay() {
            // STATE becomes PAUSED even when player is null or pause fails. This makes onPrepared
            // skip the auto-start during preparation and makes startPlay() resume instead of
            // reloading.
            STATE = STATE_PAUSED;
            if (player == null) return;
            try {
                // pause throws IllegalStateException in states such as idle; here it is only
                // logged.
                player.pause();
            } catch (IllegalStateException e) {
                Log.e(TAG, "IllegalStateException");
            }
            mHandler.removeCallbacks(mBackgroundRunnable);
        }

        /**
         * Resumes only from STATE_PAUSED. Any other state reloads playUrl from the start, and an
         * empty playUrl makes that a no-op that returns false.
         */
        public void startPlay() {
            if (STATE == STATE_PAUSED) {
                STATE = STATE_PLAYING;
                if (player == null) return;
                player.start();
                mHandler.removeCallbacks(mBackgroundRunnable);
                mHandler.post(mBackgroundRunnable);
            } else {
                startPlay(getPlayUrl());
            }
        }

        /**
         * Passes through STATE_STOPED and ends at STATE_CREATED with the player idle. Unlike
         * pausePlay, it leaves the ticker posted, but the ticker publishes nothing while the
         * player isn't playing.
         */
        public void stopPlay() {
            if (player == null) return;
            player.stop();
            STATE = STATE_STOPED;
            player.reset();
            STATE = STATE_CREATED;
        }


        /**
         * Removes the listener without a contains check, which has the same effect as
         * removePlayerListener.
         */
        public void remvePlayListener(PlayerListener listener) {
            playerListeners.remove(listener);
        }
    }

    /**
     * onPublish receives a position in milliseconds, either from the ticker or directly from
     * seekTo.
     */
    public interface PlayerListener {
        void onError(MediaPlayer mp, int what, int extra);

        void onCompletion(MediaPlayer mp);

        void onPrepare(MediaPlayer mp);

        void onPublish(int progress);
    }
}
