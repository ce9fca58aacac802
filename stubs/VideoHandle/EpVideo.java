// Stand-in for EpMedia (ffmpeg video editing): one input video. Nothing edits it here.
package VideoHandle;

public class EpVideo {
    public final String videoPath;

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    public EpVideo clip(float start, float duration) {
        return this;
    }

    public EpVideo addText(EpText text) {
        return this;
    }
}
