// Stand-in for EpMedia's video helper: reads a video's frame rate.
package Jni;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;

public class VideoUitls {

    /**
     * Returns the frame rate of the first video track, or 0 when it cannot be read.
     */
    public static int getFrame(String path) {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("video/") && format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                    return format.getInteger(MediaFormat.KEY_FRAME_RATE);
                }
            }
        } catch (Exception e) {
            Log.e("VideoUitls", "getFrame: " + path, e);
        } finally {
            extractor.release();
        }
        return 0;
    }
}
