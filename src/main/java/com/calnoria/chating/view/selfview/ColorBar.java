/*
 * A horizontal colour picker that paints a linear gradient through eight fixed stops and reports
 * the colour under the finger. Touch events move a vertical marker and call the listener with a
 * colour computed by colorAt. colorAt interpolates between the same stops that the shader draws,
 * so the reported colour matches the painted one.
 */
package com.calnoria.chating.view.selfview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 横向取色条：从黑经各色到白，手指按下或滑动的位置决定颜色并通知 ColorChangeListener
 */
public class ColorBar extends View {

    /**
     * The gradient stops are evenly spaced: with 8 colours each segment covers one seventh of the
     * width.
     */
    private static final int[] COLORS = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN,
            Color.CYAN, Color.BLUE, Color.MAGENTA, Color.WHITE};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ColorChangeListener listener;
    /**
     * A negative value means nothing has been touched yet, so no marker is drawn.
     */
    private float markX = -1;

    public ColorBar(Context context) {
        this(context, null);
    }

    public ColorBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setColor(Color.DKGRAY);
        markPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setOnColorChangerListener(ColorChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Defaults to 240 × 28 dp when the parent leaves the size open, and otherwise follows the
        // parent's spec.
        setMeasuredDimension(resolveSize((int) (240 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The shader depends on the width, so it is rebuilt on every size change; before the first
        // size change the paint has no shader.
        paint.setShader(new LinearGradient(0, 0, w, 0, COLORS, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        if (markX >= 0) {
            // The marker is an outlined box 8 px wide centred on the touch point.
            canvas.drawRect(markX - 4, 0, markX + 4, getHeight(), markPaint);
        }
    }

    /** 位置 x 处的颜色：在相邻两色之间线性插值 */
    private int colorAt(float x) {
        // Example: at width 700 and x 350, p = 0.5 × 7 = 3.5, so i = 3 (green), f = 0.5, and the
        // result is halfway to cyan, rgb(0, 255, 127). Math.max(1, …) avoids division by zero
        // before layout.
        float p = Math.max(0, Math.min(1, x / Math.max(1, getWidth()))) * (COLORS.length - 1);
        // At the right edge p equals 7, and the cap keeps i + 1 in range: i becomes 6 and f
        // becomes 1, which gives white.
        int i = Math.min((int) p, COLORS.length - 2);
        float f = p - i;
        int c0 = COLORS[i], c1 = COLORS[i + 1];
        return Color.rgb((int) (Color.red(c0) + (Color.red(c1) - Color.red(c0)) * f),
                (int) (Color.green(c0) + (Color.green(c1) - Color.green(c0)) * f),
                (int) (Color.blue(c0) + (Color.blue(c1) - Color.blue(c0)) * f));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Clamping keeps the marker on the bar while the finger drags past either end.
            markX = Math.max(0, Math.min(getWidth(), event.getX()));
            invalidate();
            if (listener != null) {
                listener.colorChange(colorAt(markX));
            }
        }
        // Always consuming the event keeps ACTION_MOVE events coming after the down.
        return true;
    }

    public interface ColorChangeListener {
        void colorChange(int color);
    }
}
