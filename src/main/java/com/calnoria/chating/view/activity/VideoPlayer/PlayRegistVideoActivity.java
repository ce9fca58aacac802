/*
 * Plays one video, or loops through a playlist, full screen with a seek bar, a time label and
 * gesture hints. onCreate reads its start data from the launch Intent extras that
 * Builder.getIntent writes, under the same keys. Playback itself runs in the base activity. This
 * activity acts as that base's PlayStateListener: playStart hides the play icon and starts a 100
 * ms polling loop that moves the seek bar and time label. Volume, brightness and seek gestures
 * show a text hint that onTouchUp hides again. When a clip completes, the next playlist URL is
 * reloaded, wrapping back to the first.
 */
package com.calnoria.chating.view.activity.VideoPlayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

public class PlayRegistVideoActivity extends VideoPlayNoVRBase implements VideoPlayNoVRBase.PlayStateListener {
    @BindView(R.id.playshot_hint)
    TextView hint;
    @BindView(R.id.seek_bar_pro)
    SeekBar seekBarPro;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.tv_time_pro)
    TextView tvTimePro;

    /**
     * Start offset from the "timePosition" extra, 0 when absent; it is handed to the base through
     * setTimePosition.
     */
    private long timePosition = 0;


    private String coverUrl;
    private ArrayList<String> videoUrls;
    /**
     * Position of the current URL in videoUrls. It stays 0 when the list is null or blank. If the
     * launch URL is not in the list, indexOf gives -1, and the first completion moves it to 0, the
     * list's first item.
     */
    private int index;

    /**
     * Reposts itself every 100 ms only while a player exists and mediaIsPlaying is true. Once
     * either fails the loop ends, and only startUpDateTime restarts it. The seek bar max is set
     * here only if onPrepare has not already set it.
     */
    private Runnable updateTimeRunnable = new Runnable() {
        @Override
        public void run() {
            if (getMediaPlayer() != null && mediaIsPlaying) {
                float duration = getMediaPlayer().getDuration();
                float position = currentPlayPosition;
                MyLog.i("test", "duration:" + duration);
                if (seekBarPro.getMax() == 0) {
                    seekBarPro.setMax((int) duration);
                }

                seekBarPro.setProgress((int) position);
                // Milliseconds to seconds for the formatter; for example 65000 ms becomes 65.0.
                tvTimePro.setText(TimeUtils.getPlayerFormatTime((position) / 1000d));
                seekBarPro.postDelayed(updateTimeRunnable, 100);
            }
        }
    };

    @Override
    public void onPrepare(float duration) {
        // Rounds the float duration to the seek bar's integer maximum, for example 90500.4 gives
        // 90500.
        seekBarPro.setMax(Math.round(duration));
    }

    @Override
    public void playPause() {
        imgPlay.setVisibility(View.VISIBLE);
    }

    @Override
    public void playStart() {
        imgPlay.setVisibility(View.GONE);
        startUpDateTime();
    }

    private void startUpDateTime() {
        // Removing any pending post first keeps a single polling chain alive; repeated playStart
        // calls would otherwise stack several 100 ms loops.
        seekBarPro.removeCallbacks(updateTimeRunnable);
        seekBarPro.postDelayed(updateTimeRunnable, 300);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so getCoverUrl already returns it if it is asked for during
        // the base setup.
        coverUrl = getIntent().getStringExtra("coverUrl");
        super.onCreate(savedInstanceState);
        this.setTransparenceStateBar();
        setContentView(R.layout.activity_play_short_video);
        // Binding must follow setContentView so the annotated views already exist.
        ButterKnife.bind(this);

        setAudioView(false, "");
        String videoUrl = getIntent().getStringExtra("videoUrl");
        videoUrls = getIntent().getStringArrayListExtra("videoUrls");
        if (!Utils.isNullOrBlank(videoUrls)) {
            // indexOf gives -1 when videoUrl is not in the list; onCompletion relies on the
            // increment turning that into 0.
            index = videoUrls.indexOf(videoUrl);
        }
        timePosition = getIntent().getLongExtra("timePosition", 0);
        MyLog.i("testShort", "timePosition:" + timePosition);

        setTimePosition(timePosition);
        setPlayStateListener(this);

        setIsNeedHint(false);
        play(videoUrl);
    }

    @Override
    public boolean onSingleTap() {
        startOrStopVideo();
        return true;
    }

    @Override
    public boolean onDoubleTap() {
        startOrStopVideo();
        return true;
    }

    @Override
    public String getCoverUrl() {
        return coverUrl;
    }

    @Override
    protected void onTouchUp() {
        super.onTouchUp();
        hint.setVisibility(View.GONE);
    }

    @Override
    public void onVolChange(int vol) {
        hint.setVisibility(View.VISIBLE);
        hint.setText("音量：" + vol + "%");
        imgPlay.setVisibility(View.GONE);
    }

    @Override
    public void onBrightChange(float brightness) {
        super.onBrightChange(brightness);
        hint.setVisibility(View.VISIBLE);
        // Brightness is scaled by 100 and rounded, so 0.456 shows as 46%. The play icon is hidden
        // so it does not overlap the hint.
        hint.setText("亮度" + Math.round((brightness) * 100) + "%");
        imgPlay.setVisibility(View.GONE);
    }

    @Override
    public void onProgressChange(int second) {
        super.onProgressChange(second);
    }

    /**
     * No-op; edge scroll starts are ignored on this screen.
     */
    @Override
    public void onSocllStartLeft(int percent) {
    }

    @Override
    public void onSocllStartRight(int percent) {
    }


    @Override
    public void onUpHandState() {
    }

    @Override
    public void updataViewData(float presition) {
        // Clamps the preview position into 0..duration, for example -500 becomes 0, and 130000
        // with a 120000 ms clip becomes 120000. This needs a non-null media player.
        if (presition < 0) {
            presition = 0;
        }
        if (presition > getMediaPlayer().getDuration()) {
            presition = getMediaPlayer().getDuration();
        }
        String time = TimeUtils.getPlayerFormatTime(presition / 1000d);
        hint.setVisibility(View.VISIBLE);
        hint.setText("进度" + time);
        seekBarPro.setProgress(Math.round(presition));
        tvTimePro.setText(time);
    }

    @Override
    public void onCompletion() {
        // Advances through the playlist and wraps: with 3 URLs and index 2, the increment gives 3,
        // which is reset to 0 and reloads the first URL. With no list nothing is reloaded.
        if (!Utils.isNullOrBlank(videoUrls)) {
            ++index;
            if (index >= videoUrls.size()) {
                index = 0;
                reload(videoUrls.get(0), null);
            } else {
                reload(videoUrls.get(index), null);
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Detaches this activity as state listener before the base tears the player down.
        unBindPlayStateListener();
        super.onDestroy();
    }


    @OnClick({R.id.img_back})
    void itemClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Collects launch parameters and turns them into an Intent whose extra keys match what
     * onCreate reads. transAnimView is kept but not put into the Intent.
     */
    public static class Builder {
        private String coverUrl;
        private String videoUrl;
        private long timePosition;
        private List<String> videoUrls;
        private View transAnimView;

        public Builder setTimePosition(long timePosition) {
            this.timePosition = timePosition;
            return this;
        }

        public Builder setTransAnimView(View transAnimView) {
            this.transAnimView = transAnimView;
            return this;
        }

        public Builder setVideoUrls(List<String> videoUrls) {
            this.videoUrls = videoUrls;
            return this;
        }


        public Builder setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }

        public Builder setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
            return this;
        }

        public Intent getIntent(Context activity) {
            Intent intent = new Intent(activity, PlayRegistVideoActivity.class);
            intent.putExtra("videoUrl", videoUrl);
            intent.putExtra("coverUrl", coverUrl);
            intent.putExtra("timePosition", timePosition);
            // The list is cast to ArrayList, so a caller must pass an ArrayList or null.
            intent.putStringArrayListExtra("videoUrls", (ArrayList<String>) videoUrls);
            return intent;
        }
    }


}
