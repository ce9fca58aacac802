/*
 * Draws the scan overlay. The box comes from CameraManager.initFocusingRect using this view's own
 * size, four translucent bands cover everything around it, and a white outline marks its edge. A
 * tap is reported through the listener when the finger lifts, and drawViewfinder only requests a
 * redraw.
 */
package com.calnoria.chating.scan.qrcode.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calnoria.chating.scan.qrcode.zxing.camera.CameraManager;

/**
 * 扫码取景框：扫描框外加一层半透明遮罩，框线为白色；点按时回报点按位置（用于对焦）。
 */
public class ViewfinderView extends View {

    public interface OnClickViewFinderListener {
        void onTouch(float x, float y);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraManager cameraManager;
    private OnClickViewFinderListener listener;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public void setOnClickViewFinderListener(OnClickViewFinderListener listener) {
        this.listener = listener;
    }

    public void drawViewfinder() {
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            listener.onTouch(event.getX(), event.getY());
        }
        // Returning true claims the whole gesture, which is what lets ACTION_UP arrive after
        // ACTION_DOWN.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Recomputed on each draw from the current size, so the box follows layout changes; for a
        // 1080x1920 view it is (202, 480, 877, 1155).
        Rect frame = CameraManager.initFocusingRect(new Point(width, height));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x60000000);
        // Draws the top band, the strips left and right of the box, then the bottom band; together
        // they tile the view around the frame without overlap.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
        canvas.drawRect(frame, paint);
    }
}
