/*
 * Wraps a content view, made by a subclass, between a header tip and a footer tip in a vertical
 * LinearLayout; both tips start at zero height. onInterceptTouchEvent takes over a drag once it
 * passes the touch slop while the content sits at its top (pulling down) or its bottom (pulling
 * up). onTouchEvent then grows the tip to half the drag distance, and on release it either enters
 * the refreshing state or collapses the tip. While one side is refreshing, pulls on that side are
 * ignored until the caller calls onHeaderRefreshComplete or onFooterRefreshComplete.
 */
package com.calnoria.chating.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新 / 上拉加载的容器：头部、内容视图、尾部竖直排列，
 * 内容滑到顶（底）后继续拖动超过头（尾）部高度即触发刷新
 */
public abstract class PullBaseView<T extends View> extends LinearLayout {

    public interface OnRefreshListener {
        void onHeaderRefresh(PullBaseView view);

        void onFooterRefresh(PullBaseView view);

        void onScroll(int scrollValue);
    }

    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFRESHING = 1;

    protected T mContentView;
    private TextView mHeaderView;
    private TextView mFooterView;
    private int mTriggerHeight;
    private int mTouchSlop;
    private float mLastY;
    private float mDownY;
    /**
     * STATE_REFRESHING blocks new pulls on its side until the matching complete method sets it
     * back to STATE_NORMAL.
     */
    private int mHeaderState = STATE_NORMAL;
    private int mFooterState = STATE_NORMAL;
    private boolean mCanPullDown = true;
    private boolean mCanPullUp = true;
    /**
     * A value of 0 means no pull is in progress, so onTouchEvent declines all events.
     */
    private int mPullMode = 0; // 1 下拉, 2 上拉
    protected OnRefreshListener mOnRefreshListener;

    public PullBaseView(Context context) {
        this(context, null);
    }

    public PullBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // This is 50 dp in pixels. At density 3 it is 150 px, so the finger must move 300 px,
        // because the tip follows half the drag.
        mTriggerHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        mHeaderView = createTipView(context, "下拉加载更多");
        mFooterView = createTipView(context, "上拉加载更多");
        mContentView = createContentView(context, attrs);
        // The header and footer start at height 0 and the content gets weight 1, so the content
        // fills whatever space the tips do not take.
        addView(mHeaderView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addView(mContentView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        addView(mFooterView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    private TextView createTipView(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        tv.setTextSize(13);
        tv.setTextColor(0xFF999999);
        return tv;
    }

    /** 子类创建被包裹的内容视图 */
    protected abstract T createContentView(Context context, AttributeSet attrs);

    /** 内容是否已滑到顶部 */
    protected abstract boolean isReadyForPullDown();

    /** 内容是否已滑到底部 */
    protected abstract boolean isReadyForPullUp();

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setCanPullUp(boolean canPullUp) {
        mCanPullUp = canPullUp;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Both the start point and the last point are reset at the start of every gesture.
                // Distances are measured in raw screen coordinates.
                mDownY = mLastY = ev.getRawY();
                mPullMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // This is the distance from the down point; it is positive when the finger moves
                // down.
                float dy = ev.getRawY() - mDownY;
                // The drag is intercepted only when the header is idle and the content reports it
                // is at its top. Returning true routes the rest of the gesture to onTouchEvent.
                if (dy > mTouchSlop && mCanPullDown && mHeaderState == STATE_NORMAL && isReadyForPullDown()) {
                    mPullMode = 1;
                    mLastY = ev.getRawY();
                    return true;
                }
                if (-dy > mTouchSlop && mCanPullUp && mFooterState == STATE_NORMAL && isReadyForPullUp()) {
                    mPullMode = 2;
                    mLastY = ev.getRawY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without an intercepted pull, this view consumes nothing and leaves the events to its
        // children.
        if (mPullMode == 0) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - mDownY;
                if (mPullMode == 1) {
                    // The tip height is half the drag, clamped at 0 if the finger moves back past
                    // the start point.
                    setTipHeight(mHeaderView, (int) Math.max(0, dy / 2));
                    mHeaderView.setText(dy / 2 >= mTriggerHeight ? "松开加载更多" : "下拉加载更多");
                } else {
                    setTipHeight(mFooterView, (int) Math.max(0, -dy / 2));
                    mFooterView.setText(-dy / 2 >= mTriggerHeight ? "松开加载更多" : "上拉加载更多");
                }
                if (mOnRefreshListener != null) {
                    // Reports the movement since the previous event, not since the down point.
                    mOnRefreshListener.onScroll((int) (ev.getRawY() - mLastY));
                }
                mLastY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release, half the total drag is compared with the trigger height. With a 150
                // px trigger, a 320 px pull gives 160 and refreshes, while a 280 px pull gives 140
                // and collapses.
                float total = ev.getRawY() - mDownY;
                if (mPullMode == 1) {
                    if (total / 2 >= mTriggerHeight) {
                        headerRefreshing();
                    } else {
                        setTipHeight(mHeaderView, 0);
                    }
                } else {
                    if (-total / 2 >= mTriggerHeight) {
                        footerRefreshing();
                    } else {
                        setTipHeight(mFooterView, 0);
                    }
                }
                // Clearing the mode makes any later event in this gesture hit the early return.
                mPullMode = 0;
                return true;
        }
        return true;
    }

    private void setTipHeight(View view, int height) {
        // Reuses the view's existing LayoutParams; setLayoutParams then requests a new layout with
        // the changed height.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = height;
        view.setLayoutParams(lp);
    }

    /** 进入头部刷新状态并回调 */
    public void headerRefreshing() {
        // This method is public, so a caller can start a refresh without a gesture. The tip stays
        // open at the trigger height until completion.
        mHeaderState = STATE_REFRESHING;
        mHeaderView.setText("加载中...");
        setTipHeight(mHeaderView, mTriggerHeight);
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onHeaderRefresh(this);
        }
    }

    /** 进入尾部加载状态并回调 */
    public void footerRefreshing() {
        mFooterState = STATE_REFRESHING;
        mFooterView.setText("加载中...");
        setTipHeight(mFooterView, mTriggerHeight);
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onFooterRefresh(this);
        }
    }

    /**
     * Returns the header to idle and hides it, which lets onInterceptTouchEvent accept new down
     * pulls again.
     */
    public void onHeaderRefreshComplete() {
        mHeaderState = STATE_NORMAL;
        mHeaderView.setText("下拉加载更多");
        setTipHeight(mHeaderView, 0);
    }

    public void onFooterRefreshComplete() {
        mFooterState = STATE_NORMAL;
        mFooterView.setText("上拉加载更多");
        setTipHeight(mFooterView, 0);
    }
}
