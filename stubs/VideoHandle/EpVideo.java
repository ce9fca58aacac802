// Stand-in for EpMedia (ffmpeg video editing): one input video and the part of it to clip
// (EpEditor hands both to ffmpeg). Texts added to it are not drawn.
package VideoHandle;

public class EpVideo {
    public final String videoPath;
    float clipStart;
    float clipDuration;

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    public EpVideo clip(float start, float duration) {
        clipStart = start;
        clipDuration = duration;
        return this;
    }

    public EpVideo addText(EpText text) {
        return this;
    }
}
