// Stand-in for the Umeng share SDK: an image to share, from a URL, a file or a bitmap. Nothing is
// shared here, so the image is not read.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, File file) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}
