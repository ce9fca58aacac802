// The host's stand-in for the device's microphone: a stopped or released recorder leaves an AAC
// tone as long as it recorded, in real time, as the app's own recording timer counts it.
package com.calnoria.chating;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.IOException;

@Implements(MediaRecorder.class)
public class HostMicrophone extends ShadowMediaRecorder {
    private boolean recording;
    private long since; // real time at start, in ms

    @Implementation
    protected void start() {
        super.start();
        recording = true;
        since = System.nanoTime() / 1_000_000;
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
        long recorded = System.nanoTime() / 1_000_000 - since;
        String container = getOutputFormat() == MediaRecorder.OutputFormat.AAC_ADTS ? "adts" : "mp4";
        try {
            new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "sine=d=" + Math.max(recorded, 1) / 1000.0,
                    "-c:a", "aac", "-f", container, getOutputPath()).inheritIO().start().waitFor();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
