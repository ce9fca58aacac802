/*
 * Turns GestureDetector events over a video player into listener callbacks and into direct changes
 * of music-stream volume and window brightness. The first onScroll after onDown fixes the gesture
 * in GESTURE_FLAG: an edge swipe, a horizontal progress drag, a vertical brightness drag on the
 * right two fifths or a vertical volume drag on the left two fifths. Later scrolls of the same
 * touch apply that gesture, writing volume through AudioManager and brightness through the
 * Activity's window attributes, then report the new level. The owner calls onUp when the finger
 * lifts to report STATE_END and clear the gesture, and setVolume offers the same volume path to
 * outside callers.
 */
package com.calnoria.chating.utils.VideoPlayer;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;

/**
 * 负责处理控制器的触摸事件
 */
public class MediaPlayerTouchHelper implements GestureDetector.OnGestureListener,
        GestureDetector.OnDoubleTapListener{

    /**
     * Gesture codes in GESTURE_FLAG; 0 means no gesture, and it stays 0 when a vertical drag
     * starts in the middle fifth of the width.
     */
    private static final int GESTURE_MODIFY_PROGRESS = 2;
    private static final int GESTURE_MODIFY_VOLUME = 3;
    private static final int GESTURE_MODIFY_BRIGHT = 1;
    private static final int GESTURE_MODIFY_RIGHT = 4;
    private static final int GESTURE_MODIFY_LEFT = 5;

    public static final int STATE_START = 0x1;
    public static final int STATE_CHANGE_NEXT = 0x2;
    public static final int STATE_CHANGE_PRE = 0x3;
    public static final int STATE_END = 0x4;

    private int GESTURE_FLAG = 0;// 0,无手势，1，调节亮度，2，调节进度，3，调节音量，4，右侧边缘滑动，5，左侧边缘滑动

    private final static int STEP_VOLUME = 2;// 协调音量滑动时的步长，避免每次滑动都改变，导致改变过快
    private final static int STEP_PROGRESS = 2;// 设定进度滑动时的步长，避免每次滑动都改变，导致改变过快

    private boolean firstScroll = false;// 每次触摸屏幕后，第一次scroll的标志
    private static final String TAG = "testTouchHelper";

    /**
     * Volume is counted in STREAM_MUSIC steps; mCurVolume is read again from AudioManager on each
     * volume scroll, so changes made elsewhere are picked up.
     */
    private AudioManager mAudioManager;// 音频管理器
    private int mMaxVolume;
    private int mCurVolume;
    private int mWindowWidth;
    private int mWindowHeight;

    /**
     * Held as an Activity because brightness is read and written through its window.
     */
    private Activity mContext;
    private MediaPlayerTouchHelper.OnControlChangeListener onControlChangeListener;

    public MediaPlayerTouchHelper(Activity context, MediaPlayerTouchHelper.OnControlChangeListener onControlChangeListener) {
        this.mContext = context;

        this.onControlChangeListener = onControlChangeListener;

        // 获取音频管理器
        mAudioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        // 获取最大音量
        mMaxVolume = mAudioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // 获得当前音量
        mCurVolume = mAudioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC);

        // 屏幕宽 px
        mWindowWidth = Math.round(Utils.getWindowsWidth(context));

        // 屏幕高 px
        mWindowHeight = Math.round(Utils.getWindowsHeight(context));

    }

    public int getMaxVolume(){
        return mMaxVolume;
    }
    public int getCurVolume(){
        return mCurVolume;
    }

    public void unBindListener() {
        onControlChangeListener = null;
    }

    /**
     * 按最大音量的比例调整当前音量
     *
     * @param delta
     */
    public void setVolume(float delta) {
        // delta is a fraction of the full range: with a max of 15 and a delta of 0.1, round(1.5)
        // adds 2. The level is clamped to 0..max before the stream is set, and the listener gets
        // it as an integer percent, so 9 of 15 gives 60.
        mCurVolume += Math.round(delta * mMaxVolume);
        if (mCurVolume < 0) {
            mCurVolume = 0;
        }
        if (mCurVolume > mMaxVolume) {
            mCurVolume = mMaxVolume;
        }
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mCurVolume,
                0);
        onControlChangeListener.onVolChange(mCurVolume * 100 / mMaxVolume);
    }

    /**
     * 停止移动，按当前手势通知结束状态
     */
    public void onUp() {
        MyLog.i(TAG,"onUp");
        // Only progress and edge swipes get an END callback; volume, brightness and touches that
        // never scrolled fall through to onUpHandState. The flag reset makes the next touch start
        // with no gesture.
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
            default:
                onControlChangeListener.onUpHandState();
                break;
        }
        GESTURE_FLAG = 0;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        MyLog.i(TAG,"onDown");
        firstScroll = true;// 设定是触摸屏幕后第一次scroll的标志
        // 获得当前的亮度
        mBrightness = mContext.getWindow().getAttributes().screenBrightness;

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


    /**
     * Call this whenever the window size changes, since the width sets the edge strips and side
     * fifths and the height scales the brightness drag.
     */
    public void reSetWH() {
        // 屏幕宽 px
        mWindowWidth = Math.round(Utils.getWindowsWidth(mContext));
        // 屏幕高 px
        mWindowHeight = Math.round(Utils.getWindowsHeight(mContext));
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return onControlChangeListener.onDoubleTap();
    }

    // onScroll：当手指在屏幕上滑动时的动作。
    // 参数 e1：第1个ACTION_DOWN MotionEvent
    // 参数 e2：最后一个ACTION_MOVE MotionEvent
    // 参数 distanceX / distanceY：上一次位置减去当前位置的距离
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        // The start point from e1 and the current point from e2 give the total vertical drag for
        // brightness, while progress and volume use the deltas between events.
        float beginX = e1.getX();
        float beginY = e1.getY();
        float endY = e2.getY();

        // 这里是一次滑动，只进行一次，不能每滑动一次都进行一次判断，不找不到我们想要调的进度/音量
        if (firstScroll) {
            // Sorted once per touch: motion at least as horizontal as vertical is an edge swipe in
            // the outer 5% strips and a progress drag elsewhere. Vertical motion picks brightness
            // if it starts right of 3/5 of the width and volume if it starts left of 2/5. With a
            // width of 1000 that means beginX over 600 or under 400, and a start between them does
            // nothing. Unlike progress and edges, these two send no START callback.
            if (Math.abs(distanceX) >= Math.abs(distanceY) // 从右侧边缘水平滑动
                    && beginX > mWindowWidth * 19 / 20.0f) {
                GESTURE_FLAG = GESTURE_MODIFY_RIGHT;
                onControlChangeListener.onSocllStartRight(STATE_START);
            } else if (Math.abs(distanceX) >= Math.abs(distanceY)// 从左侧边缘水平滑动
                    && beginX < mWindowWidth * 1 / 20.0f) {
                GESTURE_FLAG = GESTURE_MODIFY_LEFT;
                onControlChangeListener.onSocllStartLeft(STATE_START);
            } else if (Math.abs(distanceX) >= Math.abs(distanceY)) {// 从整体上判断是否在滑动
                GESTURE_FLAG = GESTURE_MODIFY_PROGRESS;
                onControlChangeListener.onProgressChange(STATE_START);
            } else if (beginX > mWindowWidth * 3 / (float) 5) {// x坐标在3/5之后并且垂直滑动，右侧
                GESTURE_FLAG = GESTURE_MODIFY_BRIGHT;
            } else if (beginX < mWindowWidth * 2 / (float) 5) {
                GESTURE_FLAG = GESTURE_MODIFY_VOLUME;
            }
        }

        if (GESTURE_FLAG == GESTURE_MODIFY_PROGRESS) {// 如果允许跳进度
            if (Math.abs(distanceX) > Math.abs(distanceY)) {// 从整体上判断在滑动

                // One step per scroll event: a move to the left of at least Utils.dip2px of
                // STEP_PROGRESS reports CHANGE_PRE, and a move to the right reports CHANGE_NEXT.
                if (distanceX >= Utils.dip2px(mContext, STEP_PROGRESS)) {// 快退
                    onControlChangeListener.onProgressChange(STATE_CHANGE_PRE);
                } else if (distanceX <= -Utils.dip2px(mContext, STEP_PROGRESS)) {// 快进
                    onControlChangeListener.onProgressChange(STATE_CHANGE_NEXT);
                }
            }
        } else if (GESTURE_FLAG == GESTURE_MODIFY_VOLUME) {// 如果允许调音量

            if (Math.abs(distanceY) > Math.abs(distanceX)) {// 从整体上判断在滑动

                // Read again so the step starts from the real stream level.
                mCurVolume = mAudioManager
                        .getStreamVolume(AudioManager.STREAM_MUSIC);

                // A positive distanceY is upward finger motion and raises the level by one step,
                // bounded by 0 and max, and each large enough event moves only a single step. The
                // percent uses integer division, so 7 of 15 gives 46, and it is sent even when the
                // level did not change.
                if (distanceY >= Utils.dip2px(mContext, STEP_VOLUME)
                        && mCurVolume < mMaxVolume) {// 下滑缩小，上滑增大
                    mCurVolume = mCurVolume + 1;
                } else if (distanceY <= -Utils.dip2px(mContext, STEP_VOLUME)
                        && mCurVolume > 0) {
                    mCurVolume = mCurVolume - 1;

                }
                int percentage = (mCurVolume * 100) / mMaxVolume;

                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        mCurVolume, 0);

                onControlChangeListener.onVolChange(percentage);

            }

        } else if (GESTURE_FLAG == GESTURE_MODIFY_BRIGHT) {// 如果允许调亮度

            // adjust brightness
            if (mBrightness < 0) {// 如果是第一次调整，获得系统亮度
                mBrightness = mContext.getWindow().getAttributes().screenBrightness;

                // A saved value at or below zero, including the follow-system value, is replaced
                // by half brightness so the drag has a base to add to.
                if (mBrightness <= 0.00f) {
                    mBrightness = 0.50f;
                }
                if (mBrightness < 0.01f) {
                    mBrightness = 0.01f;
                }
            }

            WindowManager.LayoutParams lpa = mContext.getWindow().getAttributes();
            // The offset is the total drag since touch down divided by the window height, added to
            // the brightness saved at onDown. mBrightness is not advanced for each event, so the
            // result follows the finger position instead of adding up. With a height of 2000 and a
            // 500 px upward drag from 0.5, the result is 0.75, which is then clamped to 0.01..1.0.
            lpa.screenBrightness = mBrightness + (beginY - endY) / mWindowHeight;
            if (lpa.screenBrightness > 1.0f) {
                lpa.screenBrightness = 1.0f;
            } else if (lpa.screenBrightness < 0.01f) {
                lpa.screenBrightness = 0.01f;
            }
            mContext.getWindow().setAttributes(lpa);

            onControlChangeListener.onBrightChange(lpa.screenBrightness);
        }

        firstScroll = false;// 第一次scroll执行完成，修改标志
        return true;
    }

    /**
     * Window brightness captured in onDown, and negative until onScroll replaces it.
     */
    float mBrightness;

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return onControlChangeListener.onSingleTap();
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        return true;
    }

    /**
     * The int state arguments are the STATE_ constants; onVolChange gets 0..100 and onBrightChange
     * gets the window brightness in 0.01..1.0.
     */
    public interface OnControlChangeListener {

        boolean onSingleTap();

        boolean onDoubleTap();

        void onProgressChange(int state);

        void onVolChange(int percentage);

        void onBrightChange(float lpa);

        void onSocllStartRight(int state);

        void onSocllStartLeft(int state);

        void onUpHandState();

    }
}
