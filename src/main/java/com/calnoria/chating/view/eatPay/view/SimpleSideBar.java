/*
 * Draws 26 letters top to bottom inside its padding and maps the height of a touch to one of them.
 * touchedIndex is shared by onTouchEvent and onDraw: a touch sets it and redraws so that letter is
 * colored, and release or cancel resets it to -1. The listener fires only when the index changes
 * during a press, never on release.
 */
package com.calnoria.chating.view.eatPay.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 竖排的字母索引条(A-Z)：手指按下或滑过时，把所在的字母告诉监听者，字母变了才回调。
 */
public class SimpleSideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface OnLetterTouchedChangeListener {
        void onTouchedLetterChange(String letter);
    }

    private OnLetterTouchedChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int touchedIndex = -1;

    public SimpleSideBar(Context context) {
        this(context, null);
    }

    public SimpleSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        // Half the text size on every side; measuring, drawing and touch mapping all subtract this
        // padding.
        int padding = (int) (paint.getTextSize() / 2);
        setPadding(padding, padding, padding, padding);
    }

    public void setOnLetterTouchedChangeListener(OnLetterTouchedChangeListener listener) {
        this.listener = listener;
    }

    private float lineHeight() {
        return paint.getFontSpacing();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted size is one "W" wide and 26 font-spacing lines tall plus padding; resolveSize
        // lets the parent's spec cap or override it.
        int width = (int) (paint.measureText("W") + getPaddingLeft() + getPaddingRight());
        int height = (int) (lineHeight() * LETTERS.length + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The slot height comes from the actual height, so the letters spread evenly even when the
        // view is laid out taller or shorter than measured.
        float line = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == touchedIndex ? Color.parseColor("#FF6A00") : Color.parseColor("#666666"));
            // ascent() is negative, so this centers the text in its slot; a slot of 40 with ascent
            // -30 and descent 8 puts the baseline 31 below the slot top.
            float y = getPaddingTop() + line * i + (line - paint.ascent() - paint.descent()) / 2;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float line = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
                // With paddingTop 15 and slot 40, y 95 gives (95-15)/40 = 2, which is "C"; touches
                // above or below the letters are clamped to A or Z.
                int index = (int) ((event.getY() - getPaddingTop()) / line);
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                // Repeated MOVE events inside one slot do not call the listener.
                if (index != touchedIndex) {
                    touchedIndex = index;
                    invalidate();
                    if (listener != null) {
                        listener.onTouchedLetterChange(LETTERS[index]);
                    }
                }
                // Returning true for ACTION_DOWN is what lets the view receive the MOVE and UP
                // events that follow.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After the reset, touching the same letter again counts as a change and fires the
                // listener.
                touchedIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
