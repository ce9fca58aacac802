/*
 * Draws a letter header above each item that starts a group in the country list; a group is a run
 * of adjacent items with the same tag in the adapter's data. getItemOffsets reserves headerHeight
 * of space above each group's first item, and onDraw fills that space with a grey band and the tag
 * text. Both use isGroupFirst, so the reserved space and the drawing agree.
 */
package com.calnoria.chating.view.selfview.recyView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnoria.chating.model.CountryCode;
import com.calnoria.chating.view.adapter.CountryAdapter;

import java.util.List;

/**
 * 国家列表的拼音分组头：每组第一项上方画出首字母
 */
public class PinYinDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final CountryAdapter adapter;
    private final int headerHeight;
    private final Paint bgPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float textLeft;

    public PinYinDividerItemDecoration(Context context, CountryAdapter adapter) {
        this.adapter = adapter;
        float density = context.getResources().getDisplayMetrics().density;
        headerHeight = (int) (28 * density);
        textLeft = 16 * density;
        bgPaint.setColor(0xFFF2F2F2);
        textPaint.setColor(0xFF666666);
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Returns null for a null list, a null item or any position outside the data, which covers
     * NO_POSITION (-1) for a view that is being removed.
     */
    private String tagAt(int position) {
        List<CountryCode> data = adapter.getData();
        if (data == null || position < 0 || position >= data.size() || data.get(position) == null) {
            return null;
        }
        return data.get(position).getTag();
    }

    private boolean isGroupFirst(int position) {
        String tag = tagAt(position);
        // A null tag never starts a group. Position 0 does when its tag is set, and a later item
        // does when its tag differs from the one before; tags A, A, B give headers at positions 0
        // and 2.
        return tag != null && (position == 0 || !tag.equals(tagAt(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (isGroupFirst(position)) {
            outRect.set(0, headerHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!isGroupFirst(position)) {
                continue;
            }
            int bottom = child.getTop();
            int top = bottom - headerHeight;
            c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom, bgPaint);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Places the middle of the font's top-to-bottom box at the middle of the band, so the
            // letter sits vertically centered.
            float baseline = top + (headerHeight - fm.bottom - fm.top) / 2;
            c.drawText(tagAt(position), parent.getPaddingLeft() + textLeft, baseline, textPaint);
        }
    }
}
