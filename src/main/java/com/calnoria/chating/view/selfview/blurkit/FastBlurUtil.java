package com.calnoria.chating.view.selfview.blurkit;

import android.graphics.Bitmap;

/**
 * 图片模糊：先按 scaleRatio 缩小，再做盒式模糊（水平、竖直各两遍）
 */
public class FastBlurUtil {

    private static final int RADIUS = 8;

    public static Bitmap toBlur(Bitmap originBitmap, int scaleRatio) {
        if (originBitmap == null) {
            return null;
        }
        if (scaleRatio <= 0) {
            scaleRatio = 1;
        }
        int w = Math.max(1, originBitmap.getWidth() / scaleRatio);
        int h = Math.max(1, originBitmap.getHeight() / scaleRatio);
        Bitmap bitmap = Bitmap.createScaledBitmap(originBitmap, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pix, tmp, w, h, true);
            boxBlur(tmp, pix, w, h, false);
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void boxBlur(int[] in, int[] out, int w, int h, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            int a = 0, r = 0, g = 0, b = 0;
            for (int k = -RADIUS; k <= RADIUS; k++) {
                int c = in[index(line, Math.max(0, Math.min(len - 1, k)), w, horizontal)];
                a += c >>> 24; r += (c >> 16) & 0xFF; g += (c >> 8) & 0xFF; b += c & 0xFF;
            }
            int n = RADIUS * 2 + 1;
            for (int i = 0; i < len; i++) {
                out[index(line, i, w, horizontal)] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
                int cOut = in[index(line, Math.max(0, i - RADIUS), w, horizontal)];
                int cIn = in[index(line, Math.min(len - 1, i + RADIUS + 1), w, horizontal)];
                a += (cIn >>> 24) - (cOut >>> 24);
                r += ((cIn >> 16) & 0xFF) - ((cOut >> 16) & 0xFF);
                g += ((cIn >> 8) & 0xFF) - ((cOut >> 8) & 0xFF);
                b += (cIn & 0xFF) - (cOut & 0xFF);
            }
        }
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }
}
