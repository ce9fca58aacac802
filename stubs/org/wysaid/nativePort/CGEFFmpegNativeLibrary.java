// Stand-in for GPUImage-plus (org.wysaid): its native ffmpeg filter export. No native library is
// here, so no video is generated and the call answers false.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGEFFmpegNativeLibrary {

    public static boolean generateVideoWithFilter(String outputFilename, String inputFilename, String filterConfig, float filterIntensity,
                                                  Bitmap blendImage, CGENativeLibrary.TextureBlendMode blendMode, float blendIntensity, boolean mute) {
        return false;
    }
}
