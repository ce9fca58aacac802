// Stand-in for the danmaku view (com.anbetter:danmukulight's DanMuView, not served): a transparent
// overlay on which lines of text ("danmaku") cross from right to left, each in the first lane that
// has room. prepare() readies it; add() puts a line on it (used through the app's DanMuHelper).
package com.anbetter.danmuku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DanMuView extends View {
    /** Speed of a line, in dp per second. */
    private static final float SPEED_DP = 80f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Item> items = new ArrayList<>();
    private final float speed;
    private final float spacing;
    private boolean prepared;
    private long lastFrame;

    public DanMuView(Context context) {
        this(context, null);
    }

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        speed = SPEED_DP * density;
        spacing = 24 * density;
        paint.setColor(Color.WHITE);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
        paint.setShadowLayer(2 * density, 0, 0, Color.BLACK);
    }

    /** Readies the view to show lines; lines added before are shown from now on. */
    public void prepare() {
        prepared = true;
        lastFrame = 0;
        invalidate();
    }

    /** Sends one line of text across the view. */
    public void add(CharSequence text) {
        Item item = new Item(text.toString(), paint.measureText(text, 0, text.length()));
        item.x = getWidth();
        item.lane = freeLane();
        items.add(item);
        invalidate();
    }

    private float laneHeight() {
        return paint.getTextSize() * 1.5f;
    }

    private int freeLane() {
        int lanes = Math.max(1, (int) (getHeight() / laneHeight()));
        float[] tails = new float[lanes];
        for (Item item : items) {
            if (item.lane < lanes) {
                tails[item.lane] = Math.max(tails[item.lane], item.x + item.width);
            }
        }
        int best = 0;
        for (int lane = 0; lane < lanes; lane++) {
            if (tails[lane] + spacing <= getWidth()) {
                return lane;
            }
            if (tails[lane] < tails[best]) {
                best = lane;
            }
        }
        return best;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!prepared || items.isEmpty()) {
            lastFrame = 0;
            return;
        }
        long now = SystemClock.uptimeMillis();
        float step = lastFrame == 0 ? 0 : speed * (now - lastFrame) / 1000f;
        lastFrame = now;
        float laneHeight = laneHeight();
        Iterator<Item> iterator = items.iterator();
        while (iterator.hasNext()) {
            Item item = iterator.next();
            item.x -= step;
            if (item.x + item.width < 0) {
                iterator.remove();
                continue;
            }
            canvas.drawText(item.text, item.x, item.lane * laneHeight - paint.ascent(), paint);
        }
        if (!items.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }

    private static class Item {
        final String text;
        final float width;
        float x;
        int lane;

        Item(String text, float width) {
            this.text = text;
            this.width = width;
        }
    }
}
