/*
 * Vertical wheel picker holding its own copy of a string list. The shown position is selected plus
 * a pixel offset. Dragging adds to offset, and each time offset passes half a row the selection
 * moves one item and offset moves back by a row. onDraw lays out rows around the centre from these
 * two values, and release clears offset and reports the selected string.
 */
package com.calnoria.chating.view.selfview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向滚动选择器：中间一行是选中项，上下各显示两行；上下拖动换项，松手时停在最近的一项并通知 onSelect
 */
public class PickerView extends View {

    private static final int SIDE_ROWS = 2;

    private final List<String> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Height of one row, 36 dp; the default view height is five rows.
     */
    private final float rowHeight;
    private int selected;
    private float offset;
    private float lastY;
    private onSelectListener listener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        rowHeight = 36 * density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // Keeps selected inside the new list; an empty list yields 0 and nothing is drawn.
        selected = Math.max(0, Math.min(selected, data.size() - 1));
        offset = 0;
        invalidate();
    }

    public void setSelected(int index) {
        if (index >= 0 && index < data.size()) {
            selected = index;
            offset = 0;
            invalidate();
        }
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (72 * density), widthMeasureSpec),
                resolveSize((int) (rowHeight * (SIDE_ROWS * 2 + 1)), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        // One extra row beyond each side is drawn so a row sliding in during a drag is already
        // visible.
        for (int i = -SIDE_ROWS - 1; i <= SIDE_ROWS + 1; i++) {
            int index = selected + i;
            if (index < 0 || index >= data.size()) continue;
            float y = centerY + i * rowHeight + offset;
            // 0 at the centre and 1 at three rows away. Text shrinks from 0.6 to 0.35 of a row and
            // alpha falls from 255 to 51.
            float distance = Math.min(1f, Math.abs(y - centerY) / (rowHeight * (SIDE_ROWS + 1)));
            paint.setTextSize(rowHeight * (0.6f - 0.25f * distance));
            paint.setColor(Color.argb((int) (255 * (1 - distance * 0.8f)), 0x33, 0x33, 0x33));
            // Subtracting half of ascent plus descent centres the text vertically on y.
            canvas.drawText(data.get(index), getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the vertical drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // 拖过半行就换到相邻一项
                while (offset > rowHeight / 2 && selected > 0) {
                    // With a 72 px row, a 40 px drag down passes 36, so the item above is selected
                    // and offset becomes -32. At the first or last item offset keeps growing until
                    // release clears it.
                    selected--;
                    offset -= rowHeight;
                }
                while (offset < -rowHeight / 2 && selected < data.size() - 1) {
                    selected++;
                    offset += rowHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to the selected row; the listener fires on CANCEL as well.
                offset = 0;
                invalidate();
                if (listener != null) {
                    listener.onSelect(data.get(selected));
                }
                break;
        }
        return true;
    }

    public interface onSelectListener {
        void onSelect(String text);
    }
}
