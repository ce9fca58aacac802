// Stand-in for EpMedia (ffmpeg video editing): a text to draw on a video. Nothing draws it here.
package VideoHandle;

public class EpText {

    public enum Color {MYColor}

    public static class Time {
    }

    public EpText(int x, int y, float size, Color color, String ttf, String text, Time time) {
    }
}
