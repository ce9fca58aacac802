/*
 * Caps its measured height at half the screen height, and also at the parent's offered size unless
 * that is unspecified, then measures as usual under that cap.
 */
package com.calnoria.chating.view.selfview.recyView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 高度不超过屏幕一半的 RecyclerView（内容少时随内容高度）
 */
public class MaxHeightRecyclerView extends RecyclerView {

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        int heightMode = MeasureSpec.getMode(heightSpec);
        if (heightMode != MeasureSpec.UNSPECIFIED) {
            maxHeight = Math.min(maxHeight, MeasureSpec.getSize(heightSpec));
        }
        // An EXACTLY parent keeps exact mode with the reduced size; every other mode becomes
        // AT_MOST, so short content stays short. For example, a 2000px screen and a parent
        // offering AT_MOST 1500 give AT_MOST 1000.
        int mode = heightMode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST;
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, mode));
    }
}
