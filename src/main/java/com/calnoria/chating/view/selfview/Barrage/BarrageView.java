/*
 * Plays barrages as labels that slide from right to left across a FrameLayout. Items wait in a
 * FIFO queue. A self-reposting runnable on the main looper takes one item every INTERVAL, builds a
 * TextView, picks a line and starts a linear translation animator. When an animation ends, the
 * label is removed, and the item is queued again if its show count is still above 1. destroy()
 * stops the pump, cancels every running animation and resets the counters; it runs automatically
 * on detach.
 */
package com.calnoria.chating.view.selfview.Barrage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.LinkedList;
import java.util.Random;

/**
 * 弹幕视图：队列中的弹幕依次从右向左飘过，按行错开；
 * 一条弹幕飘完后若还有显示次数则重新排队
 */
public class BarrageView extends FrameLayout {

    /**
     * Milliseconds between launching two labels; DURATION is how long one label takes to cross, so
     * several labels are on screen at once.
     */
    private static final long INTERVAL = 1200;
    private static final long DURATION = 7000;
    /**
     * Upper bound on rows; the real row count also depends on the view height.
     */
    private static final int LINES = 3;

    private final LinkedList<Barrage> mQueue = new LinkedList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Random mRandom = new Random();
    /**
     * Number of labels currently attached and animating; isClear() relies on it.
     */
    private int mShowing = 0;
    /**
     * Row used by the last label, so that the next one can avoid the same row.
     */
    private int mLastLine = -1;
    /**
     * True while mNext is scheduled; it keeps start() from posting a second pump that would double
     * the launch rate.
     */
    private boolean mRunning = false;

    /**
     * Polls one item, shows it and reposts itself; when the queue is empty it clears mRunning and
     * stops, so the next addBarrage restarts it.
     */
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            Barrage barrage = mQueue.poll();
            if (barrage == null) {
                mRunning = false;
                return;
            }
            showBarrage(barrage);
            mHandler.postDelayed(this, INTERVAL);
        }
    };

    public BarrageView(Context context) {
        super(context);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces anything still waiting; labels already flying keep running. A null list just
     * empties the queue.
     */
    public void setBarrages(java.util.List<Barrage> barrages) {
        mQueue.clear();
        if (barrages != null) {
            mQueue.addAll(barrages);
        }
        start();
    }

    public void addBarrage(Barrage barrage) {
        if (barrage == null) {
            return;
        }
        mQueue.add(barrage);
        start();
    }

    /** 没有待显示和正在显示的弹幕 */
    public boolean isClear() {
        return mQueue.isEmpty() && mShowing == 0;
    }

    /**
     * Animators are collected from the child tags before removeAllViews, because the children
     * cannot be reached afterwards. They are cancelled only after removal, so each onAnimationEnd
     * sees the label detached and neither decrements mShowing nor re-queues. mShowing is then
     * reset by hand.
     */
    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        mQueue.clear();
        mRunning = false;
        LinkedList<Animator> animators = new LinkedList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.animate().cancel();
            if (child.getTag() instanceof Animator) {
                animators.add((Animator) child.getTag());
            }
        }
        removeAllViews();
        for (Animator animator : animators) {
            animator.cancel();
        }
        mShowing = 0;
    }

    /**
     * The first post is immediate, so the first label appears without waiting for INTERVAL.
     */
    private void start() {
        if (!mRunning) {
            mRunning = true;
            mHandler.post(mNext);
        }
    }

    private void showBarrage(final Barrage barrage) {
        final TextView tv = new TextView(getContext());
        float density = getResources().getDisplayMetrics().density;
        tv.setText(barrage.getContent());
        tv.setTextSize(14);
        tv.setSingleLine(true);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        // The colour field is a resource id, not an ARGB value, so it is resolved through the
        // context.
        tv.setTextColor(barrage.getColor() != 0 ? ContextCompat.getColor(getContext(), barrage.getColor()) : Color.WHITE);
        tv.setShadowLayer(2, 1, 1, 0x99000000);
        if (barrage.isShowBorder()) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0x66000000);
            bg.setCornerRadius(12 * density);
            tv.setBackground(bg);
            tv.setPadding((int) (8 * density), (int) (2 * density), (int) (8 * density), (int) (2 * density));
        }
        if (barrage.getIconRes() != 0) {
            tv.setCompoundDrawablesWithIntrinsicBounds(barrage.getIconRes(), 0, 0, 0);
            tv.setCompoundDrawablePadding((int) (4 * density));
        }
        int lineHeight = (int) (30 * density);
        // Example: density 2 gives rows of 60 px; a 200 px tall view fits 200/60 = 3 rows, capped
        // at LINES. Before layout the height is 0, and max(1, …) still leaves one row.
        int lines = Math.max(1, Math.min(LINES, getHeight() / lineHeight));
        int line = mRandom.nextInt(lines);
        // Moves to the next row, wrapping, when the random pick repeats the previous one; with a
        // single row this is skipped.
        if (line == mLastLine && lines > 1) {
            line = (line + 1) % lines;
        }
        mLastLine = line;
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = line * lineHeight;
        addView(tv, lp);
        mShowing++;
        // Measured here, before layout, so that the end offset below is the label's own width.
        tv.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        // Falls back to the screen width when the view has not been laid out yet.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        // Starts just past the right edge and ends once the whole label has left the left edge.
        ObjectAnimator animator = ObjectAnimator.ofFloat(tv, View.TRANSLATION_X, width, -tv.getMeasuredWidth());
        animator.setDuration(DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A label removed by destroy() fails this check, so a cancelled animation does not
                // change the count or re-queue the item.
                if (tv.getParent() == BarrageView.this) {
                    removeView(tv);
                    mShowing--;
                    // The count is decremented on the shared Barrage object before it is
                    // re-queued; a value of 1 or less ends its run here.
                    int times = barrage.getShowTimes();
                    if (times > 1) {
                        barrage.setShowTimes(times - 1);
                        addBarrage(barrage);
                    }
                }
            }
        });
        // destroy() reads this tag to find and cancel the animator.
        tv.setTag(animator);
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the handler loop so that it does not keep posting to a view that is no longer
        // shown.
        destroy();
        super.onDetachedFromWindow();
    }
}
