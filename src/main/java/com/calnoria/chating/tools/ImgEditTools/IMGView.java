/*
 * Custom view that edits a bitmap without changing it: doodle strokes, mosaic strokes, text
 * stickers, a crop rectangle and a quarter-turn angle are all kept in image pixel coordinates.
 * Each onDraw rebuilds mMatrix to fit either the committed crop or, in CLIP mode, the whole image
 * into the view. onTouchEvent maps touches back through its inverse, so touches use the framing
 * from the last draw. CLIP mode edits a pending rectangle and angle; doClip commits them and
 * cancelClip drops them. saveBitmap replays the same drawContent onto a new bitmap the size of the
 * committed crop.
 */
package com.calnoria.chating.tools.ImgEditTools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calnoria.chating.tools.ImgEditTools.util.IMGText;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片编辑视图：显示图片，按模式涂鸦、打马赛克、裁剪旋转，可贴文字（无模式时可拖动文字），
 * saveBitmap 返回编辑后的图片。涂鸦、马赛克和文字都记在原图坐标里
 */
public class IMGView extends View {

    private Bitmap mImage;
    /**
     * Pixelated copy at the image's own size; mosaic strokes paint it through a shader, so each
     * stroke shows the blocks under it.
     */
    private Bitmap mMosaicImage;
    private IMGMode mMode = IMGMode.NONE;
    private int mPenColor = Color.WHITE;

    /**
     * Parallel to mDoodleColors: index i holds the colour of stroke i, so both lists must always
     * be added to and removed from together.
     */
    private final List<Path> mDoodles = new ArrayList<>();
    private final List<Integer> mDoodleColors = new ArrayList<>();
    private final List<Path> mMosaics = new ArrayList<>();
    /**
     * Parallel to mTextPos: entry i is {centre x, baseline y} in image coordinates for text i.
     */
    private final List<IMGText> mTexts = new ArrayList<>();
    private final List<float[]> mTextPos = new ArrayList<>();

    /** 已确定的裁剪区域和旋转角度 */
    private final RectF mClip = new RectF();
    private int mRotate;
    /** 裁剪模式中正在调整的区域和角度 */
    private final RectF mPendingClip = new RectF();
    private int mPendingRotate;

    /**
     * Maps image coordinates to view coordinates; mInverse maps touches back. Both are rebuilt on
     * every draw.
     */
    private final Matrix mMatrix = new Matrix();
    private final Matrix mInverse = new Matrix();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Stroke being drawn by the current gesture; it is already in its list, so extending it
     * redraws it.
     */
    private Path mCurrentPath;
    private int mDragText = -1;
    /**
     * Bitmask of crop edges being dragged, as returned by findEdges; 0 means none.
     */
    private int mDragEdge;
    /**
     * Previous touch point in image coordinates; text drags move by the difference from it.
     */
    private final float[] mLast = new float[2];

    public IMGView(Context context) {
        this(context, null);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setImageBitmap(Bitmap image) {
        mImage = image;
        // Reset first so that a null image leaves no mosaic base from an earlier picture.
        mMosaicImage = null;
        mDoodles.clear();
        mDoodleColors.clear();
        mMosaics.clear();
        mTexts.clear();
        mTextPos.clear();
        mRotate = 0;
        if (image != null) {
            // The crop starts as the whole image.
            mClip.set(0, 0, image.getWidth(), image.getHeight());
            // 缩小再放大得到马赛克底图
            Bitmap small = Bitmap.createScaledBitmap(image, Math.max(1, image.getWidth() / 24), Math.max(1, image.getHeight() / 24), false);
            mMosaicImage = Bitmap.createScaledBitmap(small, image.getWidth(), image.getHeight(), false);
        }
        invalidate();
    }

    public Bitmap getImageBitmap() {
        return mImage;
    }

    public IMGMode getMode() {
        return mMode;
    }

    public void setMode(IMGMode mode) {
        // The committed state is copied only when entering CLIP, so selecting CLIP again keeps the
        // adjustments in progress.
        if (mode == IMGMode.CLIP && mMode != IMGMode.CLIP) {
            mPendingClip.set(mClip);
            mPendingRotate = mRotate;
        }
        mMode = mode;
        invalidate();
    }

    public void setPenColor(int color) {
        mPenColor = color;
    }

    public void addStickerText(IMGText text) {
        if (text == null || mImage == null) return;
        mTexts.add(text);
        // Each new text is placed lower to avoid stacking. With a 1600x1200 image (textSize 100),
        // the second text sits 200 px below the crop centre and every fifth one returns to the
        // centre.
        mTextPos.add(new float[]{mClip.centerX(), mClip.centerY() + mTexts.size() % 5 * textSize()});
        invalidate();
    }

    /**
     * A whole stroke is one list entry, so one undo removes the last full gesture.
     */
    public void undoDoodle() {
        if (!mDoodles.isEmpty()) {
            mDoodles.remove(mDoodles.size() - 1);
            mDoodleColors.remove(mDoodleColors.size() - 1);
            invalidate();
        }
    }

    public void undoMosaic() {
        if (!mMosaics.isEmpty()) {
            mMosaics.remove(mMosaics.size() - 1);
            invalidate();
        }
    }

    /**
     * Does nothing outside CLIP; otherwise it copies the pending crop and angle over the committed
     * ones and leaves CLIP.
     */
    public void doClip() {
        if (mMode != IMGMode.CLIP) return;
        mClip.set(mPendingClip);
        mRotate = mPendingRotate;
        mMode = IMGMode.NONE;
        invalidate();
    }

    public void cancelClip() {
        if (mMode == IMGMode.CLIP) mMode = IMGMode.NONE;
        invalidate();
    }

    /**
     * Changes only the pending values; they take effect after doClip.
     */
    public void resetClip() {
        if (mImage == null) return;
        mPendingClip.set(0, 0, mImage.getWidth(), mImage.getHeight());
        mPendingRotate = 0;
        invalidate();
    }

    /**
     * Enters CLIP first if needed, so the pending angle starts from the committed one; 270 wraps
     * to 0.
     */
    public void doRotate() {
        if (mMode != IMGMode.CLIP) setMode(IMGMode.CLIP);
        mPendingRotate = (mPendingRotate + 90) % 360;
        invalidate();
    }

    /**
     * 按裁剪区域和角度画出编辑结果；没有图片时返回 null
     */
    public Bitmap saveBitmap() {
        if (mImage == null || mImage.isRecycled()) return null;
        // With a 90 or 270 degree turn the output swaps width and height: a 400x300 crop gives a
        // 300x400 bitmap.
        int w = Math.round(mClip.width()), h = Math.round(mClip.height());
        boolean turned = mRotate % 180 != 0;
        Bitmap out = Bitmap.createBitmap(turned ? h : w, turned ? w : h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // Canvas calls apply to drawn points in reverse order: the crop centre is moved to the
        // origin, rotated, then moved to the output's centre.
        canvas.translate(out.getWidth() / 2f, out.getHeight() / 2f);
        canvas.rotate(mRotate);
        canvas.translate(-mClip.centerX(), -mClip.centerY());
        // The clip uses image coordinates, so anything outside the crop stays out of the output.
        canvas.clipRect(mClip);
        drawContent(canvas);
        return out;
    }

    private float textSize() {
        // The longest side divided by 16 (1600 gives 100), or 40 with no image. It also sets the
        // mosaic stroke width, the doodle width (a sixth) and the smallest crop side.
        return mImage == null ? 40 : Math.max(mImage.getWidth(), mImage.getHeight()) / 16f;
    }

    /**
     * Fits the region, turned by rotate, into 90% of the view, centred. For a 1000x500 region
     * turned 90 degrees in a 1080x1920 view, w and h swap to 500x1000 and the scale is min(2.16,
     * 1.92) x 0.9 = 1.728.
     */
    private void updateMatrix(RectF region, int rotate) {
        mMatrix.reset();
        float w = region.width(), h = region.height();
        if (rotate % 180 != 0) {
            float t = w;
            w = h;
            h = t;
        }
        // The max with 1 avoids dividing by zero for an empty region.
        float scale = Math.min(getWidth() / Math.max(w, 1f), getHeight() / Math.max(h, 1f)) * 0.9f;
        mMatrix.postTranslate(-region.centerX(), -region.centerY());
        mMatrix.postRotate(rotate);
        mMatrix.postScale(scale, scale);
        mMatrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        // The inverse lets onTouchEvent turn view touches into image coordinates.
        mMatrix.invert(mInverse);
    }

    private float scale() {
        // Length of one image pixel on screen; rotation by whole quarter turns does not change it.
        return mMatrix.mapRadius(1f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mImage == null || mImage.isRecycled()) return;
        boolean clipping = mMode == IMGMode.CLIP;
        if (clipping) {
            // While cropping, the whole image is shown so the pending rectangle can grow back to
            // any edge.
            updateMatrix(new RectF(0, 0, mImage.getWidth(), mImage.getHeight()), mPendingRotate);
        } else {
            updateMatrix(mClip, mRotate);
        }
        canvas.save();
        canvas.concat(mMatrix);
        if (!clipping) canvas.clipRect(mClip);
        drawContent(canvas);
        if (clipping) {
            mPaint.setShader(null);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.WHITE);
            // Dividing by the scale keeps the frame about 3 screen pixels wide at any zoom.
            mPaint.setStrokeWidth(3 / scale());
            canvas.drawRect(mPendingClip, mPaint);
        }
        canvas.restore();
    }

    private void drawContent(Canvas canvas) {
        // Drawn at the origin, so canvas coordinates before the matrix are image pixel
        // coordinates.
        canvas.drawBitmap(mImage, 0, 0, null);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        if (mMosaicImage != null) {
            // The mosaic bitmap matches the image size, so shader and image pixels line up.
            mPaint.setShader(new BitmapShader(mMosaicImage, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            mPaint.setStrokeWidth(textSize());
            for (Path path : mMosaics) {
                canvas.drawPath(path, mPaint);
            }
            mPaint.setShader(null);
        }
        mPaint.setStrokeWidth(textSize() / 6);
        for (int i = 0; i < mDoodles.size(); i++) {
            mPaint.setColor(mDoodleColors.get(i));
            canvas.drawPath(mDoodles.get(i), mPaint);
        }
        // The shader was already cleared above, so text is filled in plain colour.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(textSize());
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < mTexts.size(); i++) {
            mPaint.setColor(mTexts.get(i).getColor());
            canvas.drawText(mTexts.get(i).getText(), mTextPos.get(i)[0], mTextPos.get(i)[1], mPaint);
        }
    }

    private int findText(float x, float y) {
        float size = textSize();
        mPaint.setTextSize(size);
        // Searches from the newest text, so the one drawn on top wins when texts overlap.
        for (int i = mTexts.size() - 1; i >= 0; i--) {
            float half = mPaint.measureText(mTexts.get(i).getText()) / 2;
            float[] p = mTextPos.get(i);
            // The hit box spans the measured text width around the centre x, and from one text
            // size above the baseline to a quarter below it.
            if (x > p[0] - half && x < p[0] + half && y > p[1] - size && y < p[1] + size / 4) return i;
        }
        return -1;
    }

    /** 裁剪框离触点最近的边：1 左 2 上 4 右 8 下，可以组合成角 */
    private int findEdges(float x, float y) {
        // 40 screen pixels in image units; at a scale of 2 that is 20 image pixels.
        float slop = 40 / scale();
        int edges = 0;
        if (Math.abs(x - mPendingClip.left) < slop) edges |= 1;
        if (Math.abs(y - mPendingClip.top) < slop) edges |= 2;
        if (Math.abs(x - mPendingClip.right) < slop) edges |= 4;
        if (Math.abs(y - mPendingClip.bottom) < slop) edges |= 8;
        return edges;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false without an image means the view gets no further events of this gesture.
        if (mImage == null) return false;
        float[] p = {event.getX(), event.getY()};
        mInverse.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Every new gesture clears the previous stroke, text drag and edge drag before
                // choosing one by mode.
                mCurrentPath = null;
                mDragText = -1;
                mDragEdge = 0;
                if (mMode == IMGMode.DOODLE || mMode == IMGMode.MOSAIC) {
                    mCurrentPath = new Path();
                    mCurrentPath.moveTo(p[0], p[1]);
                    if (mMode == IMGMode.DOODLE) {
                        // Added at touch down so the stroke is drawn while it is being made.
                        mDoodles.add(mCurrentPath);
                        mDoodleColors.add(mPenColor);
                    } else {
                        mMosaics.add(mCurrentPath);
                    }
                } else if (mMode == IMGMode.CLIP) {
                    mDragEdge = findEdges(p[0], p[1]);
                } else {
                    // In NONE mode a touch may grab a text; -1 means it missed.
                    mDragText = findText(p[0], p[1]);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCurrentPath != null) {
                    mCurrentPath.lineTo(p[0], p[1]);
                } else if (mDragText >= 0) {
                    mTextPos.get(mDragText)[0] += p[0] - mLast[0];
                    mTextPos.get(mDragText)[1] += p[1] - mLast[1];
                } else if (mDragEdge != 0) {
                    moveEdges(p[0], p[1]);
                }
                invalidate();
                break;
            // Up, cancel and any other action end the stroke; a text or edge drag is cleared by
            // the next touch down.
            default:
                mCurrentPath = null;
                break;
        }
        // Stored after every event, including down, so the first move measures from the touch down
        // point.
        mLast[0] = p[0];
        mLast[1] = p[1];
        return true;
    }

    private void moveEdges(float x, float y) {
        // The pending crop can't shrink below one text size per side.
        float min = textSize();
        // Touches are held inside the image, so the crop can't leave it.
        x = Math.max(0, Math.min(mImage.getWidth(), x));
        y = Math.max(0, Math.min(mImage.getHeight(), y));
        // Each dragged edge stops min away from the opposite edge: with right at 500 and min 100,
        // left can't go past 400.
        if ((mDragEdge & 1) != 0) mPendingClip.left = Math.min(x, mPendingClip.right - min);
        if ((mDragEdge & 2) != 0) mPendingClip.top = Math.min(y, mPendingClip.bottom - min);
        if ((mDragEdge & 4) != 0) mPendingClip.right = Math.max(x, mPendingClip.left + min);
        if ((mDragEdge & 8) != 0) mPendingClip.bottom = Math.max(y, mPendingClip.top + min);
    }
}
