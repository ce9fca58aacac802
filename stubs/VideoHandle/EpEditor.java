// Stand-in for EpMedia (ffmpeg video editing): no ffmpeg native library is here, so every edit
// (clip, merge, speed change, adding music, a raw command) ends with onFailure on the main thread
// and writes no file. The files the last edit was given are kept in lastInputs.
package VideoHandle;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EpEditor {
    public static volatile List<String> lastInputs = new ArrayList<>();

    public enum PTS {ALL}

    public static class OutputOption {
        public int frameRate;
        public int bitRate;
        public String outFormat = "";

        public OutputOption(String outPath) {
        }

        public void setWidth(int width) {
        }

        public void setHeight(int height) {
        }
    }

    public static void exec(EpVideo epVideo, OutputOption outputOption, OnEditorListener listener) {
        lastInputs = Arrays.asList(epVideo.videoPath);
        fail(listener);
    }

    public static void execCmd(String cmd, long duration, OnEditorListener listener) {
        fail(listener);
    }

    public static void mergeByLc(Context context, List<EpVideo> epVideos, OutputOption outputOption, OnEditorListener listener) {
        List<String> inputs = new ArrayList<>();
        for (EpVideo video : epVideos) inputs.add(video.videoPath);
        lastInputs = inputs;
        fail(listener);
    }

    public static void music(String videoIn, String audioIn, String output, float videoVolume, float audioVolume, OnEditorListener listener) {
        lastInputs = Arrays.asList(videoIn, audioIn);
        fail(listener);
    }

    public static void changePTS(String videoIn, String out, float times, PTS pts, OnEditorListener listener) {
        lastInputs = Arrays.asList(videoIn);
        fail(listener);
    }

    private static void fail(final OnEditorListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure();
            }
        });
    }
}
