/*
 * Turns gestures from an Android GestureDetector into calls on an OnControlChangeListener for a
 * video screen. The first onScroll after each onDown sorts the gesture once into progress, right
 * edge, left edge, up or down. It stores that choice in GESTURE_FLAG and reports STATE_START, and
 * later scrolls of the same touch only send progress steps. Single and double taps go straight to
 * the listener. The owner must call onUp when the finger lifts, which reports STATE_END for the
 * stored gesture and clears it; edge detection uses the window width read in the constructor until
 * reSetWH refreshes it.
 */
package com.calnoria.chating.utils.VideoPlayer;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.calnoria.chating.tools.Utils;

public class MainTouchHelper implements GestureDetector.OnGestureListener,
        GestureDetector.OnDoubleTapListener{
    /**
     * Gesture codes held in GESTURE_FLAG, where 0 means no gesture chosen yet; the values 1 and 3
     * do not occur in this class.
     */
    private static final int GESTURE_MODIFY_PROGRESS = 2;
    private static final int GESTURE_MODIFY_RIGHT = 4;
    private static final int GESTURE_MODIFY_LEFT = 5;
    private static final int GESTURE_MODIFY_UP = 6;
    private static final int GESTURE_MODIFY_DOWN = 7;

    /**
     * State codes passed to the progress and edge/direction callbacks: START when the gesture is
     * chosen, CHANGE_NEXT or CHANGE_PRE for each progress step, and END from onUp.
     */
    public static final int STATE_START = 0x1;
    public static final int STATE_CHANGE_NEXT = 0x2;
    public static final int STATE_CHANGE_PRE = 0x3;
    public static final int STATE_END = 0x4;

    private int GESTURE_FLAG = 0;// 2，调节进度，4，右侧边缘滑动，5，左侧边缘滑动，6，上滑，7，下滑

    private final static int STEP_PROGRESS = 2;// 设定进度滑动时的步长，避免每次滑动都改变，导致改变过快

    private boolean firstScroll = false;// 每次触摸屏幕后，第一次scroll的标志
    private static final String TAG = "testTouchHelper";

    /**
     * Screen size in pixels, rounded from Utils; onScroll reads the width to find the 5% edge
     * strips.
     */
    private int mWindowWidth;
    private int mWindowHeight;

    private Context mContext;
    private MainTouchHelper.OnControlChangeListener onControlChangeListener;

    public MainTouchHelper(Context context, MainTouchHelper.OnControlChangeListener onControlChangeListener) {
        this.mContext = context;

        this.onControlChangeListener = onControlChangeListener;

        // 屏幕宽 px
        mWindowWidth = Math.round(Utils.getWindowsWidth(context));
        // 屏幕高 px
        mWindowHeight = Math.round(Utils.getWindowsHeight(context));
    }


    /**
     * Once this runs, the helper must get no more gestures or onUp calls, since each of those
     * calls the listener directly.
     */
    public void unBindListener() {
        onControlChangeListener = null;
    }

    /**
     * Call this whenever the window size changes, or the edge strips keep using the old width.
     */
    public void reSetWH() {
        mWindowWidth = Math.round(Utils.getWindowsWidth(mContext));
        mWindowHeight = Math.round(Utils.getWindowsHeight(mContext));
    }

    /**
     * 停止移动，按当前手势通知结束状态
     */
    public void onUp() {
        // GestureDetector has no lift callback, so the owner calls this when the finger goes up.
        // An up swipe reports END and also onUpHandState, and a touch that never scrolled (flag 0)
        // gets only onUpHandState.
        switch (GESTURE_FLAG) {
            case GESTURE_MODIFY_PROGRESS:
                onControlChangeListener.onProgressChange(STATE_END);
                break;
            case GESTURE_MODIFY_RIGHT:
                onControlChangeListener.onSocllStartRight(STATE_END);
                break;
            case GESTURE_MODIFY_LEFT:
                onControlChangeListener.onSocllStartLeft(STATE_END);
                break;
            case GESTURE_MODIFY_UP:
                onControlChangeListener.onSocllStartUp(STATE_END);
                onControlChangeListener.onUpHandState();
                break;
            case GESTURE_MODIFY_DOWN:
                onControlChangeListener.onSocllStartDown(STATE_END);
                break;
            default:
                onControlChangeListener.onUpHandState();
                break;
        }
        // Reset so the next touch starts with no gesture; onScroll only sorts the gesture again on
        // its first call.
        GESTURE_FLAG = 0;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        firstScroll = true;// 设定是触摸屏幕后第一次scroll的标志
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // The listener's result decides whether the double tap counts as handled.
        return onControlChangeListener.onDoubleTap();
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // Flings are consumed with no action, because the scroll events before them already did
        // the work.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    // onScroll：当手指在屏幕上滑动时的动作。
    // 参数 e1：第1个ACTION_DOWN MotionEvent
    // 参数 e2：最后一个ACTION_MOVE MotionEvent
    // 参数 distanceX / distanceY：上一次位置减去当前位置的距离
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        // Only the start x of the touch matters here; the sorting below uses the deltas of the
        // first scroll.
        float beginX = e1.getX();

        // 这里是一次滑动，只进行一次，不能每滑动一次都进行一次判断，不找不到我们想要调的进度/音量
        if (firstScroll) {
            // Motion at least as horizontal as vertical that starts in the right 5% of the width
            // is an edge swipe. With a width of 1080, beginX must exceed 1026, and the left strip
            // below needs beginX under 54. Such motion anywhere else is a progress drag. Otherwise
            // the vertical delta is nonzero, so a positive distanceY (finger moved up) picks up
            // and a negative one picks down, and every first scroll sets some gesture.
            if (Math.abs(distanceX) >= Math.abs(distanceY)
                    && beginX > mWindowWidth * 19 / 20.0f) {
                //从右侧边缘水平滑动
                GESTURE_FLAG = GESTURE_MODIFY_RIGHT;
                onControlChangeListener.onSocllStartRight(STATE_START);
            } else if (Math.abs(distanceX) >= Math.abs(distanceY)
                    && beginX < mWindowWidth * 1 / 20.0f) {
                //从左侧边缘水平滑动
                GESTURE_FLAG = GESTURE_MODIFY_LEFT;
                onControlChangeListener.onSocllStartLeft(STATE_START);
            } else if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                //从整体上判断x轴是否滑动
                GESTURE_FLAG = GESTURE_MODIFY_PROGRESS;
                onControlChangeListener.onProgressChange(STATE_START);
            } else if (distanceY > 0) {
                GESTURE_FLAG = GESTURE_MODIFY_UP;
                onControlChangeListener.onSocllStartUp(STATE_START);
            } else if (distanceY < 0) {
                GESTURE_FLAG = GESTURE_MODIFY_DOWN;
                onControlChangeListener.onSocllStartDown(STATE_START);
            }
        }

        //如果是调整进度
        if (GESTURE_FLAG == GESTURE_MODIFY_PROGRESS) {
            // Each scroll event moves at most one step. A move to the left of at least
            // Utils.dip2px of STEP_PROGRESS gives CHANGE_PRE, and one to the right gives
            // CHANGE_NEXT. Smaller or mostly vertical moves give nothing, so the step count
            // follows the number of large enough events, not the total drag distance.
            if (Math.abs(distanceX) > Math.abs(distanceY)) {//从整体上判断x轴是否在滑动
                if (distanceX >= Utils.dip2px(mContext, STEP_PROGRESS)) {// 快退
                    onControlChangeListener.onProgressChange(STATE_CHANGE_PRE);
                } else if (distanceX <= -Utils.dip2px(mContext, STEP_PROGRESS)) {
                    onControlChangeListener.onProgressChange(STATE_CHANGE_NEXT);
                }
            }
        }

        // Cleared after the first pass so later scrolls of the same touch keep the chosen gesture;
        // onDown sets it again.
        firstScroll = false;// 第一次scroll执行完成，修改标志
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return onControlChangeListener.onSingleTap();
    }

    /**
     * Callbacks the helper drives; the int state arguments are the STATE_ constants above.
     */
    public interface OnControlChangeListener {
        boolean onSingleTap();

        boolean onDoubleTap();

        void onProgressChange(int state);

        void onSocllStartRight(int state);

        void onSocllStartLeft(int state);

        void onSocllStartUp(int state);

        void onSocllStartDown(int state);

        void onUpHandState();
    }


}
