// Stand-in for LQRNineGridImageView (com.lqr.ninegridimageview, not served): a square group-avatar
// grid of up to nine images (one alone, up to four in two columns, more in three), the incomplete
// row first and centred, all rows centred vertically, with a small gap between cells.
package com.lqr.ninegridimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class LQRNineGridImageView<T> extends ViewGroup {
    private static final int MAX_COUNT = 9;

    private final int gap;
    private LQRNineGridImageViewAdapter<T> adapter;

    public LQRNineGridImageView(Context context) {
        this(context, null);
    }

    public LQRNineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = Math.round(2 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(LQRNineGridImageViewAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setImagesData(List<T> list) {
        removeAllViews();
        if (list != null && adapter != null) {
            int count = Math.min(list.size(), MAX_COUNT);
            for (int i = 0; i < count; i++) {
                ImageView imageView = adapter.generateImageView(getContext());
                addView(imageView);
                adapter.onDisplayImage(getContext(), imageView, list.get(i));
            }
        }
        requestLayout();
    }

    private int columns() {
        int count = getChildCount();
        return count <= 1 ? 1 : count <= 4 ? 2 : 3;
    }

    private int cellSize(int width, int height) {
        int columns = columns();
        return Math.max(0, (Math.min(width, height) - gap * (columns + 1)) / columns);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width;
        int cell = cellSize(width, height);
        int childSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int width = r - l;
        int height = b - t;
        int columns = columns();
        int rows = (count + columns - 1) / columns;
        int cell = cellSize(width, height);
        int step = cell + gap;
        int top = (height - rows * step + gap) / 2;
        // The first row holds what does not fill a whole row.
        int firstRow = count - (rows - 1) * columns;
        int index = 0;
        for (int row = 0; row < rows; row++) {
            int inRow = row == 0 ? firstRow : columns;
            int left = (width - inRow * step + gap) / 2;
            for (int column = 0; column < inRow; column++, index++) {
                View child = getChildAt(index);
                int x = left + column * step;
                int y = top + row * step;
                child.layout(x, y, x + cell, y + cell);
            }
        }
    }
}
