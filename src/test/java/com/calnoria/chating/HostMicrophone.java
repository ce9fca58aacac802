package com.calnoria.chating;

import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.IOException;

/** The host's stand-in for the device's microphone: a stopped or released recorder leaves an AAC tone as long as it recorded. */
@Implements(MediaRecorder.class)
public class HostMicrophone extends ShadowMediaRecorder {
    private boolean recording;
    private long recorded;
    private long since = -1; // looper clock at start or resume; -1 while paused

    @Implementation
    protected void start() {
        super.start();
        recording = true;
        recorded = 0;
        since = SystemClock.uptimeMillis();
    }

    @Implementation
    protected void pause() {
        recorded += SystemClock.uptimeMillis() - since;
        since = -1;
    }

    @Implementation
    protected void resume() {
        since = SystemClock.uptimeMillis();
    }

    @Implementation
    protected void stop() {
        write();
        super.stop();
    }

    @Implementation
    protected void release() {
        write();
        super.release();
    }

    /** Writes the output file with ffmpeg, in the container the output format names. */
    private void write() {
        if (!recording) {
            return;
        }
        recording = false;
        if (since >= 0) {
            recorded += SystemClock.uptimeMillis() - since;
        }
        String container = getOutputFormat() == MediaRecorder.OutputFormat.AAC_ADTS ? "adts" : "mp4";
        try {
            new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "sine=d=" + Math.max(recorded, 1) / 1000.0,
                    "-c:a", "aac", "-f", container, getOutputPath()).inheritIO().start().waitFor();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
