package com.calnoria.chating.view.selfview.clip;

import android.graphics.Bitmap;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.calnoria.chating.tools.Utils;

public class ClipImageUtils {


    /**
     * 设置圆角大小
     */
    public static void setRoundRect(View view, final int round) {
        // A null view is ignored.
        if (view == null) {
            return;
        }
        view.setOutlineProvider(new ViewOutlineProvider() {

            @Override
            public void getOutline(View view, Outline outline) {
                // The radius is given in dp. The outline is rebuilt from the view's current size.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), Utils.dip2px(view.getContext(), round));
            }
        });
        // Without this, the outline only shapes the shadow and does not clip the drawn content.
        view.setClipToOutline(true);
    }


    /**
     * 裁剪图片
     *
     * @param source   需要裁剪的图片
     * @param x        裁剪开始的x轴坐标
     * @param y        裁剪开始的y轴坐标
     * @param width    裁剪的宽度
     * @param height   裁剪的高度
     * @param maxWidth 最大宽度
     * @param maxHigh  最大高度
     * @return 裁剪后的图片
     */
    public static Bitmap clipImage(Bitmap source, int x, int y, int width, int height, int maxWidth, int maxHigh) {
        // Scale of the source bitmap to the view's max size, using the smaller axis ratio. For
        // example, a 1000x800 source with a 500x500 max gives min(2.0, 1.6) = 1.6.
        float sca = Math.min((float) source.getWidth() / (float) maxWidth, (float) source.getHeight() / (float) maxHigh);
        //这里计算了图片可能和裁剪宽高比不一致时图片的缩放比
        return clipImage(source, x, y, width, height, sca);
    }


    /**
     * 裁剪图片
     *
     * @param source 需要裁剪的图片
     * @param x      裁剪开始的x轴坐标
     * @param y      裁剪开始的y轴坐标
     * @param width  裁剪的宽度
     * @param height 裁剪的高度
     * @param sca    图片的缩放比
     * @return 裁剪后的图片
     */
    public static Bitmap clipImage(Bitmap source, int x, int y, int width, int height, float sca) {
        //获取图片宽高
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();

        int newX = (int) (x * sca);
        int newY = (int) (y * sca);
        int newWidth = (int) (width * sca);
        int newHeight = (int) (height * sca);

        //防止裁剪宽度计算过大
        if (newX + newWidth > sourceWidth) {
            // Shift the crop left so its right edge meets the bitmap edge; the width stays the
            // same. For example, width 1000, newX 900, newWidth 200 gives newX 800.
            newX = sourceWidth - newWidth;
        }

        //防止x轴坐标为负数
        if (newX < 0)
            newX = 0;
        //防止裁剪高度计算过大
        if (newY + newHeight > sourceHeight) {
            newY = sourceHeight - newHeight;
        }

        //防止y轴坐标为负数
        if (newY < 0) {
            newY = 0;
        }

        return Bitmap.createBitmap(source, newX, newY, newWidth, newHeight);
    }

}
