/*
 * Shows a stack of at most three adapter items, starting at the index mFirst, with the top one
 * (the last child added) following the finger. rebuild recreates every card view from the adapter
 * whenever mFirst, the item height or the data change. The inner SwipeTouchHelper takes over a
 * drag once it passes the touch slop, then moves and tilts the cover. On release it either springs
 * the cover back or animates it off. A card leaves only in a direction set in its item's
 * dismissDir bits, and only when dragged past a third of the width or, if the item allows it,
 * flung fast. Then mFirst advances, the stack is rebuilt and listeners get onCardDismiss.
 */
package com.calnoria.chating.view.selfview.widget.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calnoria.chating.view.adapter.main.BaseCardItem;
import com.calnoria.chating.view.adapter.main.StackCardAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 层叠卡片：最上面一张可拖动，拖过阈值（或允许时快速甩动）朝允许方向滑走，
 * 之后显示下一张并回调 onCardDismiss(方向)
 * 适配器数据变化时从第一张重新显示
 */
public class StackCardsView extends FrameLayout implements StackCardAdapter.OnDataChangedListener {

    /**
     * Listeners are called on each drag move with the cover, a progress from 0 to 1 and the
     * current direction, and once per removed card after the stack has been rebuilt.
     */
    public interface OnCardSwipedListener {
        void onCardDismiss(int direction);

        void onCardScrolled(View view, float progress, int direction);
    }

    private static final int MAX_VISIBLE = 3;

    private StackCardAdapter mAdapter;
    private final List<OnCardSwipedListener> mListeners = new ArrayList<>();
    /**
     * Adapter index of the cover. Only the end of a removal animation raises it, and a data change
     * sets it back to 0. Once it reaches the adapter's count, rebuild adds no card, getCover
     * returns null and touches are ignored.
     */
    private int mFirst = 0;
    /**
     * Height given to each card's LayoutParams; the width is always MATCH_PARENT.
     */
    private int mItemHeight = ViewGroup.LayoutParams.MATCH_PARENT;
    private final ISwipeTouchHelper mTouchHelper = new SwipeTouchHelper();

    public StackCardsView(Context context) {
        super(context);
    }

    public StackCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Moves the data-change listener from the old adapter to the new one, then resets to the first
     * item; a null adapter leaves the view empty.
     */
    public void setAdapter(StackCardAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.setOnDataChangedListener(null);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(this);
        }
        onDataChanged();
    }

    /**
     * Takes effect at once, because rebuild recreates every card with the new height.
     */
    public void setmItemHeight(int itemHeight) {
        mItemHeight = itemHeight;
        rebuild();
    }

    /**
     * Null and already-added listeners are ignored, so each listener is called once per event.
     */
    public void addOnCardSwipedListener(OnCardSwipedListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeOnCardSwipedListener(OnCardSwipedListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Goes back to the first item and rebuilds through the touch helper, which also clears the
     * animating flag so the new cover accepts touches.
     */
    @Override
    public void onDataChanged() {
        mFirst = 0;
        mTouchHelper.onChildChanged();
    }

    /**
     * rebuild adds the mFirst item last, so the last child is drawn on top and is the cover.
     */
    private View getCover() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    /** 依次加入最多三张卡片，上面的最后加入；下层卡片缩小并下移 */
    private void rebuild() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        // Example: with 5 items and mFirst 3, end is min(5, 6) = 5. Item 4 is added first at level
        // 1 (scale 0.95, shifted down one offset), and item 3 is added last at level 0 (scale 1,
        // no shift).
        int end = Math.min(mAdapter.getCount(), mFirst + MAX_VISIBLE);
        // Ten density-independent pixels per level, converted to pixels: at a density of 3, each
        // lower card sits 30 px further down.
        float offset = 10 * getResources().getDisplayMetrics().density;
        for (int i = end - 1; i >= mFirst; i--) {
            BaseCardItem item = mAdapter.getItem(i);
            View card = item.getView(null, this);
            // An item without a view is skipped, which leaves the stack with fewer cards and can
            // make a later item the cover.
            if (card == null) {
                continue;
            }
            // The tag is how coverItem later reads the item's dismissDir and fastDismissAllowed.
            card.setTag(item);
            int level = i - mFirst;
            card.setScaleX(1f - 0.05f * level);
            card.setScaleY(1f - 0.05f * level);
            card.setTranslationY(offset * level);
            addView(card, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mTouchHelper.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mTouchHelper.onTouchEvent(event);
    }

    private class SwipeTouchHelper implements ISwipeTouchHelper {
        private float mDownX, mDownY;
        private boolean mDragging = false;
        private boolean mAnimating = false;
        private VelocityTracker mVelocityTracker;
        private final int mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        /**
         * Velocity in pixels per second that a release must exceed to count as a fling: eight
         * times the platform minimum.
         */
        private final int mMinFling = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity() * 8;

        /**
         * Null when there is no cover or its tag is not a BaseCardItem.
         */
        private BaseCardItem coverItem() {
            View cover = getCover();
            return cover != null && cover.getTag() instanceof BaseCardItem ? (BaseCardItem) cover.getTag() : null;
        }

        /**
         * The larger axis wins and a tie counts as horizontal: dx -30, dy 20 gives SWIPE_LEFT, and
         * dx 0, dy 0 gives SWIPE_RIGHT.
         */
        private int directionOf(float dx, float dy) {
            if (Math.abs(dx) >= Math.abs(dy)) {
                return dx < 0 ? BaseCardItem.SWIPE_LEFT : BaseCardItem.SWIPE_RIGHT;
            }
            return dy < 0 ? BaseCardItem.SWIPE_UP : BaseCardItem.SWIPE_DOWN;
        }

        /**
         * Slides the cover 1.5 times the view's width or height in the given direction over 200
         * ms; any direction other than left, right or up goes down. A call while a removal is
         * running does nothing.
         */
        @Override
        public void removeCover(final int direction) {
            final View cover = getCover();
            if (cover == null || mAnimating) {
                return;
            }
            mAnimating = true;
            float tx = 0, ty = 0;
            if (direction == BaseCardItem.SWIPE_LEFT) {
                tx = -getWidth() * 1.5f;
            } else if (direction == BaseCardItem.SWIPE_RIGHT) {
                tx = getWidth() * 1.5f;
            } else if (direction == BaseCardItem.SWIPE_UP) {
                ty = -getHeight() * 1.5f;
            } else {
                ty = getHeight() * 1.5f;
            }
            cover.animate().translationX(tx).translationY(ty).setDuration(200).withEndAction(new Runnable() {
                @Override
                public void run() {
                    // Clears the flag, advances to the next item and rebuilds before notifying, so
                    // listeners already see the new cover. They are called over a copy of the
                    // list, so one may remove itself.
                    mAnimating = false;
                    mFirst++;
                    rebuild();
                    for (OnCardSwipedListener l : new ArrayList<>(mListeners)) {
                        l.onCardDismiss(direction);
                    }
                }
            }).start();
        }

        @Override
        public void onChildChanged() {
            mAnimating = false;
            rebuild();
        }

        /**
         * Rebuilds at the current position, keeping mFirst.
         */
        @Override
        public void onChildAppend() {
            rebuild();
        }

        /**
         * True only when no drag and no removal animation is in progress.
         */
        @Override
        public boolean isCoverIdle() {
            return !mDragging && !mAnimating;
        }

        /**
         * Lets a child see the DOWN and saves its point, then takes the gesture over once the
         * finger has moved farther than the touch slop in any direction. For example, with a slop
         * of 24 px, a move of dx 20, dy 15 (distance 25) is taken. While a removal runs, nothing
         * is intercepted.
         */
        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (getCover() == null || mAnimating) {
                return false;
            }
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = ev.getX();
                    mDownY = ev.getY();
                    mDragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getX() - mDownX;
                    float dy = ev.getY() - mDownY;
                    if (Math.hypot(dx, dy) > mTouchSlop) {
                        mDragging = true;
                        return true;
                    }
                    break;
            }
            return false;
        }

        /**
         * Offsets are measured from the DOWN point saved here or in the intercept. An intercepted
         * gesture reaches this method from its first taken MOVE on, so the velocity tracker starts
         * there. Returning false while animating, or with no cover, leaves the gesture to others.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            View cover = getCover();
            if (cover == null || mAnimating) {
                return false;
            }
            if (mVelocityTracker == null) {
                mVelocityTracker = VelocityTracker.obtain();
            }
            mVelocityTracker.addMovement(event);
            float dx = event.getX() - mDownX;
            float dy = event.getY() - mDownY;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = event.getX();
                    mDownY = event.getY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    mDragging = true;
                    cover.setTranslationX(dx);
                    cover.setTranslationY(dy);
                    // Tilt of 15 degrees per full view width of horizontal drag: on a 1080 px
                    // view, dx 540 gives 7.5 degrees.
                    cover.setRotation(dx / Math.max(1, getWidth()) * 15);
                    // Progress reaches 1 at a third of the width, the same distance the release
                    // test uses: on a 900 px view, a 150 px drag gives 0.5. Math.max keeps the
                    // divisor at least 1 before layout.
                    float progress = Math.min(1f, (float) Math.hypot(dx, dy) / Math.max(1, getWidth() / 3f));
                    for (OnCardSwipedListener l : mListeners) {
                        l.onCardScrolled(cover, progress, directionOf(dx, dy));
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mDragging = false;
                    // Units of 1000 give pixels per second. The tracker is then recycled and
                    // cleared, so the next gesture obtains a new one.
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float vx = mVelocityTracker.getXVelocity();
                    float vy = mVelocityTracker.getYVelocity();
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                    BaseCardItem item = coverItem();
                    int dir = directionOf(dx, dy);
                    // dismissDir is a bit set, so a card may allow several directions; without an
                    // item, no direction is allowed.
                    boolean allowed = item != null && (item.dismissDir & dir) != 0;
                    boolean far = Math.hypot(dx, dy) > getWidth() / 3f;
                    boolean fast = item != null && item.fastDismissAllowed && Math.hypot(vx, vy) > mMinFling;
                    // A CANCEL never removes the card. Anything not removed springs back to the
                    // middle with no tilt in 200 ms.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && allowed && (far || fast)) {
                        // Tilt is cleared here because removeCover animates only the translation.
                        cover.setRotation(0);
                        removeCover(dir);
                    } else {
                        cover.animate().translationX(0).translationY(0).rotation(0).setDuration(200).start();
                    }
                    return true;
            }
            // Every other action, such as a second pointer, is consumed.
            return true;
        }
    }
}
