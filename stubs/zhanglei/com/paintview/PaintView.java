// Stand-in for PaintView (zhanglei.com.paintview, not served): a view the user draws on with a
// finger, in the chosen pen colour and width; it tells whether anything was drawn and gives a
// picture of the view.
package zhanglei.com.paintview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PaintView extends View {
    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    private DrawTypeEnum drawType = DrawTypeEnum.PEN;
    private int paintColor = Color.BLACK;
    private float paintWidth;
    private Path currentPath;
    private float lastX;
    private float lastY;
    private boolean edit;

    public PaintView(Context context) {
        this(context, null);
    }

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintWidth = 4 * getResources().getDisplayMetrics().density;
    }

    public void setDrawType(DrawTypeEnum drawType) {
        this.drawType = drawType;
    }

    public void setPaintColor(int color) {
        paintColor = color;
    }

    public void setPaintWidth(int width) {
        paintWidth = width;
    }

    /** Whether anything has been drawn. */
    public boolean isEdit() {
        return edit;
    }

    /** A picture of the view as it shows now, background and drawing. */
    public Bitmap getPaintViewScreen() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(paintColor);
        paint.setStrokeWidth(paintWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        return paint;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (drawType == DrawTypeEnum.PEN) {
                    currentPath = new Path();
                    currentPath.moveTo(x, y);
                    // A dot for a tap without a move.
                    currentPath.lineTo(x + 0.1f, y);
                    paths.add(currentPath);
                    paints.add(newPaint());
                    edit = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentPath != null) {
                    currentPath.lineTo(x, y);
                    currentPath = null;
                }
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }
}
