// Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview, not served): a RecyclerView
// that pages one item at a time, keeps the current item centred and tells listeners when the
// current item changes and how far a scroll has gone between two items.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<OnItemChangedListener> itemChangedListeners = new ArrayList<>();
    private final List<ScrollListener> scrollListeners = new ArrayList<>();
    private int currentItem = NO_POSITION;
    // Position asked for by scrollToPosition(), centred after the next layout.
    private int pendingPosition = NO_POSITION;
    private boolean updatePosted;

    private final Runnable updateCurrent = new Runnable() {
        @Override
        public void run() {
            updatePosted = false;
            updateCurrentItem();
        }
    };

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(this);
    }

    public void setOrientation(DSVOrientation orientation) {
        layoutManager.setOrientation(orientation.recyclerOrientation);
    }

    public int getCurrentItem() {
        if (currentItem == NO_POSITION && itemCount() > 0) {
            return 0;
        }
        return currentItem;
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        pendingPosition = position;
        setCurrentItem(position);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            }
        };
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!updatePosted) {
            updatePosted = true;
            post(updateCurrent);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            updateCurrentItem();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (scrollListeners.isEmpty() || currentItem == NO_POSITION) {
            return;
        }
        View current = layoutManager.findViewByPosition(currentItem);
        if (current == null) {
            return;
        }
        boolean horizontal = layoutManager.getOrientation() == HORIZONTAL;
        float size = horizontal ? current.getWidth() : current.getHeight();
        if (size <= 0) {
            return;
        }
        float parentCenter = horizontal ? getWidth() / 2f : getHeight() / 2f;
        float childCenter = horizontal ? (current.getLeft() + current.getRight()) / 2f
                : (current.getTop() + current.getBottom()) / 2f;
        // Negative while the next item comes in, positive while the previous one does.
        float position = Math.max(-1f, Math.min(1f, (childCenter - parentCenter) / size));
        int newPosition = position < 0 ? currentItem + 1 : currentItem - 1;
        if (newPosition < 0 || newPosition >= itemCount()) {
            newPosition = currentItem;
        }
        for (ScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScroll(position, currentItem, newPosition,
                    findViewHolderForAdapterPosition(currentItem), findViewHolderForAdapterPosition(newPosition));
        }
    }

    private int itemCount() {
        Adapter adapter = getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void updateCurrentItem() {
        if (getScrollState() != SCROLL_STATE_IDLE) {
            return;
        }
        if (itemCount() == 0) {
            setCurrentItem(NO_POSITION);
            return;
        }
        View target = pendingPosition != NO_POSITION ? layoutManager.findViewByPosition(pendingPosition)
                : snapHelper.findSnapView(layoutManager);
        // no position while the adapter's change is pending: the layout that follows it settles it
        if (target == null || getChildAdapterPosition(target) == NO_POSITION) {
            return;
        }
        pendingPosition = NO_POSITION;
        int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, target);
        if (distance != null && (distance[0] != 0 || distance[1] != 0)) {
            scrollBy(distance[0], distance[1]);
        }
        setCurrentItem(getChildAdapterPosition(target));
    }

    @SuppressWarnings("unchecked")
    private void setCurrentItem(int position) {
        if (position == currentItem) {
            return;
        }
        currentItem = position;
        ViewHolder holder = position == NO_POSITION ? null : findViewHolderForAdapterPosition(position);
        for (OnItemChangedListener listener : new ArrayList<>(itemChangedListeners)) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        itemChangedListeners.add(listener);
    }

    public void removeItemChangedListener(OnItemChangedListener<?> listener) {
        itemChangedListeners.remove(listener);
    }

    public void addScrollListener(ScrollListener<?> listener) {
        scrollListeners.add(listener);
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    public interface ScrollListener<T extends ViewHolder> {
        void onScroll(float scrollPosition, int currentPosition, int newPosition,
                      @Nullable T currentHolder, @Nullable T newCurrent);
    }
}
