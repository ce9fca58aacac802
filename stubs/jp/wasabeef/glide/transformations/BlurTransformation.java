// Stand-in for glide-transformations' BlurTransformation (Glide 3 line; jp.wasabeef:glide-
// transformations 2.x is not served): a Glide 3 bitmap transformation that blurs the picture with
// the given radius, by three box-blur passes each way (close to a Gaussian blur).
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class BlurTransformation extends BitmapTransformation {
    private static final int PASSES = 3;

    private final int radius;

    public BlurTransformation(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        int[] pixels = new int[width * height];
        int[] scratch = new int[width * height];
        toTransform.getPixels(pixels, 0, width, 0, 0, width, height);
        // Three passes of a box of a third of the radius each way.
        int boxRadius = Math.max(1, radius / PASSES);
        for (int pass = 0; pass < PASSES; pass++) {
            boxBlur(pixels, scratch, width, height, boxRadius, true);
            boxBlur(scratch, pixels, width, height, boxRadius, false);
        }
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** Averages each pixel with r neighbours at each side along rows or columns, edges repeated. */
    private static void boxBlur(int[] src, int[] dst, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int step = horizontal ? 1 : width;
        int div = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * width : line;
            long a = 0, red = 0, green = 0, blue = 0;
            for (int k = -r; k <= r; k++) {
                int p = src[start + clamp(k, length) * step];
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                green += (p >> 8) & 0xff;
                blue += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                dst[start + i * step] = (int) (a / div) << 24 | (int) (red / div) << 16
                        | (int) (green / div) << 8 | (int) (blue / div);
                int in = src[start + clamp(i + r + 1, length) * step];
                int out = src[start + clamp(i - r, length) * step];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                green += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                blue += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : i >= length ? length - 1 : i;
    }

    @Override
    public String getId() {
        return "BlurTransformation(radius=" + radius + ")";
    }
}
