/*
 * Custom view that draws a ring-shaped progress indicator: an outer and an inner circle, an arc
 * from the top sweeping clockwise by mAngle, a filled dot at the arc's end, and centered text.
 * Colors, boldness and ring width come from styled attributes read once in init. setAnimProgress
 * updates the angle and the percentage text and then redraws; setmProgress only updates the angle
 * and waits for the next invalidate.
 */
package com.calnoria.chating.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.calnoria.chating.view.activity.R;

/**
 * 环形进度条
 */

public class CircleProgressBar extends View {

    private Paint mPaint;
    private Context mContext;
    private int mProgress = 0;

    private int outRoundColor;
    private int inRoundColor;
    private int progressBarColor;
    private boolean isBold;
    private int roundWidth;
    private int textColor;
    private String mText;
    private int mAngle;
    private int style;
    private float textSize;

    private static int MAX_PROGRESS = 100;

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(attrs);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init(attrs);

    }

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    /**
     * The shorter constructors chain here with defStyleAttr 0; with null attrs the typed array
     * yields the defaults given in init.
     */
    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public void init(AttributeSet attrs) {
        mPaint = new Paint();

        // Attributes are read by raw index into the styleable array, so these positions depend on
        // the attribute order in the CircleProgressBar declaration.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        outRoundColor = typedArray.getColor(2, getResources().getColor(R.color.colorPrimary));
        inRoundColor = typedArray.getColor(0, getResources().getColor(R.color.colorPrimaryDark));
        progressBarColor = typedArray.getColor(3, getResources().getColor(R.color.colorAccent));
        isBold = typedArray.getBoolean(4, false);
        textColor = typedArray.getColor(5, Color.BLACK);
        roundWidth = typedArray.getDimensionPixelOffset(1, 20);

        typedArray.recycle();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Only the width is used, so the view is drawn as if square. Example: width 200 and
        // roundWidth 20 give center 100 and roundRadius 90, so the outer stroke reaches the edge
        // and the inner ring sits at radius 70.
        int center = getWidth() / 2;
        float roundRadius = center - roundWidth / 2;

        mPaint.setColor(outRoundColor);
        mPaint.setStrokeWidth(roundWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        canvas.drawCircle(center, center, roundRadius, mPaint);


        mPaint.setColor(inRoundColor);
        canvas.drawCircle(center, center, roundRadius - roundWidth, mPaint);


        mPaint.setColor(progressBarColor);
        // The arc's bounding box is inset by roundWidth, giving radius 70 in the example, so the
        // progress arc is drawn over the inner ring.
        RectF oval = new RectF(center - roundRadius + roundWidth, center - roundRadius + roundWidth, center + roundRadius - roundWidth, center + roundRadius - roundWidth);
        canvas.drawArc(oval, -90, mAngle, false, mPaint);

        // 绘制进度条点
        canvas.save();
        mPaint.setStyle(Paint.Style.FILL);
        canvas.translate(center, center);
        // Rotating by mAngle-90 aligns the x axis with the arc's end, so translating by the arc
        // radius places the dot, of radius roundWidth, on that end.
        canvas.rotate(mAngle - 90);
        canvas.translate(roundRadius - roundWidth, 0);
        canvas.drawCircle(0, 0, roundWidth, mPaint);
        canvas.restore();


        // Moves the origin to the center without save and restore, so the text is positioned
        // relative to the center.
        canvas.translate(center, center);
        mPaint.setStrokeWidth(0);
        mPaint.setColor(textColor);
        if (isBold) {
            mPaint.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // Text is derived from progress only while it is empty; once set, it stays until setmText
        // or setAnimProgress replaces it, so setmProgress alone does not change it.
        if (TextUtils.isEmpty(mText)) {
            mText = mProgress + "%";
        }
        // The size shrinks with text length to fit inside the inner ring: (90-20)/3 ≈ 23.3 for
        // "50%" in the example. The baseline at textSize/2 roughly centers the text vertically.
        textSize = (roundRadius - roundWidth) / mText.length();
        mPaint.setTextSize(textSize);
        float textWidth = mPaint.measureText(mText);
        canvas.drawText(mText, -textWidth / 2, textSize / 2, mPaint);


    }

    public int getmProgress() {
        return mProgress;
    }

    /**
     * Clamps only above 100. Integer math truncates, so 33 gives 11880/100 = 118 degrees, and
     * negative values give a negative sweep.
     */
    public void setmProgress(int mProgress) {
        if (mProgress > MAX_PROGRESS) {
            this.mProgress = MAX_PROGRESS;
            mAngle = 360;
        } else {
            this.mProgress = mProgress;
            mAngle = mProgress * 360 / MAX_PROGRESS;
        }
    }

    public String getmText() {
        return mText;
    }

    public void setmText(String mText) {
        this.mText = mText;
    }

    /**
     * 设置进度和文字并刷新
     */
    public void setAnimProgress(int mProgress) {
        // Clamps the same way as setmProgress, then rewrites the text as a percentage and requests
        // a redraw.
        if (mProgress > MAX_PROGRESS) {
            this.mProgress = MAX_PROGRESS;
        } else {
            this.mProgress = mProgress;
        }
        mAngle = this.mProgress * 360 / MAX_PROGRESS;
        mText = this.mProgress + "%";
        invalidate();
    }


}
