// Stand-in for EpMedia (ffmpeg video editing): it hands each edit (clip, merge, speed change,
// adding music, a raw command) to Debian's ffmpeg program on a background thread, which writes the
// output file; onSuccess or onFailure follows ffmpeg's exit code on the main thread. OutputOption's
// size, rates and format are not used (ffmpeg takes the format from the output file's name), and
// texts (EpText) are not drawn.
package VideoHandle;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EpEditor {

    public enum PTS {ALL}

    public static class OutputOption {
        final String outPath;
        public int frameRate;
        public int bitRate;
        public String outFormat = "";

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }

        public void setWidth(int width) {
        }

        public void setHeight(int height) {
        }
    }

    public static void exec(EpVideo epVideo, OutputOption outputOption, OnEditorListener listener) {
        List<String> args = new ArrayList<>();
        if (epVideo.clipDuration > 0) {
            args.addAll(Arrays.asList("-ss", "" + epVideo.clipStart, "-t", "" + epVideo.clipDuration));
        }
        args.addAll(Arrays.asList("-i", epVideo.videoPath, outputOption.outPath));
        ffmpeg(args, listener);
    }

    public static void execCmd(String cmd, long duration, OnEditorListener listener) {
        ffmpeg(Arrays.asList(cmd.trim().split("\\s+")), listener);
    }

    public static void mergeByLc(Context context, List<EpVideo> epVideos, OutputOption outputOption, OnEditorListener listener) {
        // ffmpeg's concat demuxer reads the inputs from a list file
        File list;
        try {
            list = File.createTempFile("merge", ".txt");
            list.deleteOnExit();
            try (PrintWriter out = new PrintWriter(list)) {
                for (EpVideo video : epVideos) out.println("file '" + new File(video.videoPath).getAbsolutePath() + "'");
            }
        } catch (IOException e) {
            post(listener, false);
            return;
        }
        ffmpeg(Arrays.asList("-f", "concat", "-safe", "0", "-i", list.getPath(), outputOption.outPath), listener);
    }

    public static void music(String videoIn, String audioIn, String output, float videoVolume, float audioVolume, OnEditorListener listener) {
        // at volume 0 the video's own sound is left out, so a video without sound can take music too
        String mix = videoVolume > 0
                ? "[0:a]volume=" + videoVolume + "[v];[1:a]volume=" + audioVolume + "[m];[v][m]amix=inputs=2:duration=first[a]"
                : "[1:a]volume=" + audioVolume + "[a]";
        ffmpeg(Arrays.asList("-i", videoIn, "-i", audioIn, "-filter_complex", mix, "-map", "0:v", "-map", "[a]", "-c:v", "copy", "-shortest", output), listener);
    }

    public static void changePTS(String videoIn, String out, float times, PTS pts, OnEditorListener listener) {
        ffmpeg(Arrays.asList("-i", videoIn, "-filter:v", "setpts=PTS/" + times, "-filter:a", "atempo=" + times, out), listener);
    }

    /** Runs ffmpeg with these arguments (overwriting the output) off the main thread and posts how it ended. */
    private static void ffmpeg(final List<String> args, final OnEditorListener listener) {
        final List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-loglevel", "error", "-y"));
        command.addAll(args);
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    ok = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.INHERIT).start().waitFor() == 0;
                } catch (IOException | InterruptedException e) {
                    ok = false;
                }
                post(listener, ok);
            }
        }, "EpEditor").start();
    }

    private static void post(final OnEditorListener listener, final boolean ok) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    listener.onSuccess();
                } else {
                    listener.onFailure();
                }
            }
        });
    }
}
