// Stand-in for StickyDecoration's PowerfulStickyDecoration (com.gavin.com.library, not served): a
// RecyclerView decoration that puts the app's header view above the first row of each group, keeps
// the current group's header stuck at the top (pushed up by the next one), and reports taps on it.
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.listener.OnGroupClickListener;
import com.gavin.com.library.listener.PowerGroupListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {
    private final PowerGroupListener groupListener;
    private int groupHeight = 120;
    private final Paint backgroundPaint = new Paint();
    private OnGroupClickListener onGroupClickListener;
    /** Header views by the first position of their group, with the name they were made for. */
    private final Map<Integer, View> headerCache = new HashMap<>();
    private final Map<Integer, String> headerNames = new HashMap<>();
    /** Headers drawn in the last frame: their bounds and their group's first position. */
    private final List<Rect> drawnBounds = new ArrayList<>();
    private final List<Integer> drawnGroups = new ArrayList<>();
    private RecyclerView attached;

    private PowerfulStickyDecoration(PowerGroupListener groupListener) {
        this.groupListener = groupListener;
        // The library fills headers with a default colour when no background is set. This stub
        // starts at 0 and, in drawHeader, paints no background at all unless setGroupBackground
        // gives a nonzero colour.
        backgroundPaint.setColor(0);
    }

    public void clearCache() {
        headerCache.clear();
        headerNames.clear();
    }

    private String nameAt(int position) {
        return position < 0 ? null : groupListener.getGroupName(position);
    }

    private boolean isFirstInGroup(int position) {
        String name = nameAt(position);
        return position == 0 || name != null && !name.equals(nameAt(position - 1));
    }

    private int groupStart(int position) {
        String name = nameAt(position);
        while (position > 0 && name != null && name.equals(nameAt(position - 1))) {
            position--;
        }
        return position;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && nameAt(position) != null && isFirstInGroup(position)) {
            outRect.top = groupHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        listenForTaps(parent);
        drawnBounds.clear();
        drawnGroups.clear();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || nameAt(position) == null) {
                continue;
            }
            boolean first = isFirstInGroup(position);
            if (i != 0 && !first) {
                continue;
            }
            int bottom = child.getTop();
            if (i == 0) {
                // The top group's header sticks, until the last row of the group pushes it up.
                bottom = Math.max(groupHeight, child.getTop());
                boolean lastInGroup = position + 1 >= itemCount
                        || !nameAt(position).equals(nameAt(position + 1));
                if (lastInGroup && child.getBottom() < bottom) {
                    bottom = child.getBottom();
                }
            }
            int start = first ? position : groupStart(position);
            Rect bounds = new Rect(left, bottom - groupHeight, right, bottom);
            drawHeader(c, start, bounds);
            drawnBounds.add(bounds);
            drawnGroups.add(start);
        }
    }

    private void drawHeader(Canvas c, int groupPosition, Rect bounds) {
        if (backgroundPaint.getColor() != 0) {
            c.drawRect(bounds, backgroundPaint);
        }
        View header = headerView(groupPosition, bounds.width());
        if (header == null) {
            return;
        }
        c.save();
        c.translate(bounds.left, bounds.top);
        c.clipRect(0, 0, bounds.width(), bounds.height());
        header.draw(c);
        c.restore();
    }

    private View headerView(int groupPosition, int width) {
        String name = nameAt(groupPosition);
        View header = headerCache.get(groupPosition);
        if (header == null || !String.valueOf(name).equals(headerNames.get(groupPosition))
                || header.getWidth() != width) {
            header = groupListener.getGroupView(groupPosition);
            if (header == null) {
                return null;
            }
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new ViewGroup.LayoutParams(width, groupHeight));
            }
            header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
            header.layout(0, 0, width, groupHeight);
            headerCache.put(groupPosition, header);
            headerNames.put(groupPosition, String.valueOf(name));
        }
        return header;
    }

    private void listenForTaps(RecyclerView parent) {
        if (attached == parent) {
            return;
        }
        attached = parent;
        final GestureDetector detector = new GestureDetector(parent.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        return onTap((int) e.getX(), (int) e.getY());
                    }
                });
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return detector.onTouchEvent(e);
            }
        });
    }

    private boolean onTap(int x, int y) {
        if (onGroupClickListener == null) {
            return false;
        }
        // The last drawn header lies on top.
        for (int i = drawnBounds.size() - 1; i >= 0; i--) {
            Rect bounds = drawnBounds.get(i);
            if (bounds.contains(x, y)) {
                int groupPosition = drawnGroups.get(i);
                View header = headerCache.get(groupPosition);
                int id = header == null ? View.NO_ID : tappedId(header, x - bounds.left, y - bounds.top);
                onGroupClickListener.onClick(groupPosition, id);
                return true;
            }
        }
        return false;
    }

    /** The id of the innermost view with an id under the point, else the header's own id. */
    private static int tappedId(View view, int x, int y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && x >= child.getLeft() && x < child.getRight()
                        && y >= child.getTop() && y < child.getBottom()) {
                    int id = tappedId(child, x - child.getLeft(), y - child.getTop());
                    if (id != View.NO_ID) {
                        return id;
                    }
                }
            }
        }
        return view.getId();
    }

    public static class Builder {
        private final PowerfulStickyDecoration decoration;

        private Builder(PowerGroupListener listener) {
            decoration = new PowerfulStickyDecoration(listener);
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupHeight(int groupHeight) {
            decoration.groupHeight = groupHeight;
            return this;
        }

        public Builder setGroupBackground(int color) {
            decoration.backgroundPaint.setColor(color);
            return this;
        }

        public Builder setOnClickListener(OnGroupClickListener listener) {
            decoration.onGroupClickListener = listener;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return decoration;
        }
    }
}
