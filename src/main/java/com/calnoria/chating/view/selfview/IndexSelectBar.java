/*
 * A vertical letter index that scrolls a country list to the first entry of the touched letter.
 * Its letters come either from the tags in the source data, in first-seen order, or from the fixed
 * A-Z and # set. Touch position maps to a slot. Each new slot shows the letter in an optional hint
 * TextView, scrolls the layout manager and notifies the listener. Lifting the finger hides the
 * hint and reports the end.
 */
package com.calnoria.chating.view.selfview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnoria.chating.model.CountryCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 右侧字母索引条：按下或滑动到某个字母时在提示框显示该字母，并把列表滚到该字母的第一项
 * needRealIndex 为 true 时只显示数据中出现过的字母，否则显示 A-Z 与 #
 */
public class IndexSelectBar extends View {

    /**
     * The listener is taken from the hosting Context when that Context implements this interface;
     * no setter for it exists.
     */
    public interface onIndexPressedListener {
        void onIndexPressed(int index, String text);

        void onMotionEventEnd();
    }

    private static final String[] INDEX = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * The letters drawn and hit-tested; every index in touch handling refers to this list.
     */
    private final List<String> mIndexDatas = new ArrayList<>();
    private List<CountryCode> mSourceDatas;
    private boolean needRealIndex = false;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private onIndexPressedListener mOnIndexPressedListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The slot under the finger, drawn in the highlight colour; -1 means no touch is active.
     */
    private int mPressedIndex = -1;

    public IndexSelectBar(Context context) {
        this(context, null);
    }

    public IndexSelectBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        if (context instanceof onIndexPressedListener) {
            mOnIndexPressedListener = (onIndexPressedListener) context;
        }
        initIndexDatas();
    }

    public IndexSelectBar setmPressedShowTextView(TextView textView) {
        mPressedShowTextView = textView;
        return this;
    }

    /**
     * Rebuilding right away keeps the letters consistent with the new mode, whatever order the
     * setters are called in.
     */
    public IndexSelectBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        initIndexDatas();
        return this;
    }

    public IndexSelectBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    public IndexSelectBar setmSourceDatas(List<CountryCode> sourceDatas) {
        mSourceDatas = sourceDatas;
        initIndexDatas();
        return this;
    }

    /**
     * In real-index mode with no data set yet, the fixed alphabet is used until data arrives.
     */
    private void initIndexDatas() {
        mIndexDatas.clear();
        if (needRealIndex && mSourceDatas != null) {
            for (CountryCode code : mSourceDatas) {
                String tag = code.getTag();
                // Duplicates are dropped while first-seen order is kept, so the letters follow the
                // list's order and not alphabetical order.
                if (!mIndexDatas.contains(tag)) {
                    mIndexDatas.add(tag);
                }
            }
        } else {
            for (String s : INDEX) {
                mIndexDatas.add(s);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndexDatas.isEmpty()) {
            return;
        }
        float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mIndexDatas.size();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mIndexDatas.size(); i++) {
            mPaint.setColor(i == mPressedIndex ? 0xFFFF6A3C : 0xFF666666);
            // The top metric is negative, so subtracting bottom and top centres the text
            // vertically in its slot.
            float baseline = getPaddingTop() + itemHeight * i + (itemHeight - fm.bottom - fm.top) / 2;
            canvas.drawText(mIndexDatas.get(i), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIndexDatas.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mIndexDatas.size();
                // Example: 540 px of height and 27 letters gives 20 px slots, so y = 105 maps to
                // slot 5 ("F"); touches above or below the bar are clamped to the first or last
                // letter.
                int index = (int) ((event.getY() - getPaddingTop()) / Math.max(1, itemHeight));
                index = Math.max(0, Math.min(mIndexDatas.size() - 1, index));
                // Callbacks fire only when the slot changes, not on every move event inside one
                // slot.
                if (index != mPressedIndex) {
                    mPressedIndex = index;
                    onIndexPressed(index, mIndexDatas.get(index));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPressedIndex = -1;
                invalidate();
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                if (mOnIndexPressedListener != null) {
                    mOnIndexPressedListener.onMotionEventEnd();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void onIndexPressed(int index, String text) {
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(View.VISIBLE);
            mPressedShowTextView.setText(text);
        }
        if (mLayoutManager != null && mSourceDatas != null) {
            for (int i = 0; i < mSourceDatas.size(); i++) {
                // Scrolls to the first item whose tag matches, placing it at the top; if no item
                // matches, the list stays where it is.
                if (text.equals(mSourceDatas.get(i).getTag())) {
                    mLayoutManager.scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        }
        if (mOnIndexPressedListener != null) {
            mOnIndexPressedListener.onIndexPressed(index, text);
        }
    }
}
