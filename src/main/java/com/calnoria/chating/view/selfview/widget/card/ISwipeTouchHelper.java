/*
 * Declares the touch-helper contract: touch and intercept handling that return booleans,
 * notifications when children change or are appended, and idle-state and direction-based removal
 * queries.
 */
package com.calnoria.chating.view.selfview.widget.card;

import android.view.MotionEvent;

public interface ISwipeTouchHelper {

    void removeCover(int direction);

    void onChildChanged();

    void onChildAppend();

    boolean isCoverIdle();

    boolean onTouchEvent(MotionEvent event);

    boolean onInterceptTouchEvent(MotionEvent ev);
}
