package com.calnoria.chating.view.selfview.clip;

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
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;

/**
 * 裁剪图片：中间是固定大小的裁剪框（圆形或矩形），图片可在框下拖动和双指缩放，
 * getCropBitmap 取出框内的部分
 */
public class CropImageView extends AppCompatImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }

    private final Matrix matrix = new Matrix();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    private Style style = Style.RECTANGLE;
    private int focusWidth = 400;
    private int focusHeight = 400;
    private float lastX, lastY;
    private boolean matrixReady;
    private OnBitmapSaveCompleteListener saveListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        maskPaint.setColor(0x99000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    public void setFocusStyle(Style style) {
        this.style = style;
        invalidate();
    }

    public void setFocusWidth(int width) {
        focusWidth = width;
        invalidate();
    }

    public void setFocusHeight(int height) {
        focusHeight = height;
        invalidate();
    }

    public void setOnBitmapSaveCompleteListener(OnBitmapSaveCompleteListener listener) {
        saveListener = listener;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        matrixReady = false;
        super.setImageBitmap(bm);
        requestLayout();
        invalidate();
    }

    /** 按角度旋转图片，角度为 0 时原样返回 */
    public Bitmap rotate(Bitmap bitmap, int degree) {
        if (bitmap == null || degree % 360 == 0) return bitmap;
        Matrix m = new Matrix();
        m.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    private RectF focusRect() {
        float w = Math.min(focusWidth, getWidth()), h = Math.min(focusHeight, getHeight());
        return new RectF((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
    }

    /** 初始时图片刚好盖住裁剪框，并居中 */
    private void initMatrix() {
        RectF focus = focusRect();
        float scale = Math.max(focus.width() / bitmap.getWidth(), focus.height() / bitmap.getHeight());
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        setImageMatrix(matrix);
        matrixReady = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null && !matrixReady && getWidth() > 0) {
            initMatrix();
        }
        super.onDraw(canvas);
        RectF focus = focusRect();
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (style == Style.CIRCLE) {
            path.addOval(focus, Path.Direction.CW);
            canvas.drawPath(path, maskPaint);
            canvas.drawOval(focus, borderPaint);
        } else {
            path.addRect(focus, Path.Direction.CW);
            canvas.drawPath(path, maskPaint);
            canvas.drawRect(focus, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
            int index = action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
            lastX = event.getX(index);
            lastY = event.getY(index);
        } else if (action == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            setImageMatrix(matrix);
            lastX = event.getX();
            lastY = event.getY();
        }
        return true;
    }

    /**
     * 取出裁剪框内的图片，缩放到 expectWidth × expectHeight；圆形框且 isSaveRectangle 为 false 时
     * 框外部分透明
     */
    public Bitmap getCropBitmap(int expectWidth, int expectHeight, boolean isSaveRectangle) {
        if (bitmap == null || getWidth() == 0) return null;
        if (!matrixReady) initMatrix();
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        RectF src = focusRect();
        inverse.mapRect(src);
        int left = (int) Math.max(0, src.left), top = (int) Math.max(0, src.top);
        int right = (int) Math.min(bitmap.getWidth(), src.right), bottom = (int) Math.min(bitmap.getHeight(), src.bottom);
        if (right <= left || bottom <= top) return null;
        Bitmap crop = Bitmap.createBitmap(expectWidth, expectHeight, Bitmap.Config.ARGB_8888);
        Matrix m = new Matrix();
        m.setRectToRect(src, new RectF(0, 0, expectWidth, expectHeight), Matrix.ScaleToFit.FILL);
        new Canvas(crop).drawBitmap(bitmap, m, new Paint(Paint.FILTER_BITMAP_FLAG));
        if (style == Style.CIRCLE && !isSaveRectangle) {
            Bitmap circle = Bitmap.createBitmap(expectWidth, expectHeight, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(crop, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(circle).drawOval(new RectF(0, 0, expectWidth, expectHeight), paint);
            crop = circle;
        }
        return crop;
    }

    public interface OnBitmapSaveCompleteListener {
        void onBitmapSaveSuccess(File file);

        void onBitmapSaveError(File file);
    }
}
