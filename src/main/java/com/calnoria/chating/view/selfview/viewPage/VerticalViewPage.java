/*
 * Turns a horizontal ViewPager into a vertically swiped one by rescaling each touch so that its
 * vertical position becomes a horizontal one before the base class sees it. ViewPager still
 * handles interception and dragging on the swapped event, while on finger release this class picks
 * the previous or next page itself from vertical fling speed or drag length. The constructor that
 * takes attributes also replaces ViewPager's private scroller by reflection, so each page settle
 * runs for one fixed, linear duration.
 */
package com.calnoria.chating.view.selfview.viewPage;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.lang.reflect.Field;

public class VerticalViewPage extends ViewPager {
    private VelocityTracker tracker;
    /**
     * Fling threshold in pixels per second, compared with the absolute vertical velocity; the XML
     * attribute is read as a dimension, so it arrives already converted to pixels.
     */
    private float snap_velocity = 100;
    private float snap_distance_percent =0.3f;

    /**
     * Despite its name, holds the raw Y of the last down event, which is the start point for the
     * drag-distance check in onTouchEvent.
     */
    private int downX;
    private final String TAG = "SensitiveViewPager";
    private FixedSpeedScroller scroller = null;
    private int snap_duration = 200;


    public VerticalViewPage(Context context) {
        super(context);
    }

    public VerticalViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.sensitive_viewpager);
        // Only attributes actually set in XML are visited, so any missing one keeps the default
        // above.
        for (int i = 0; i < a.getIndexCount(); i++) {
            switch (a.getIndex(i)) {
                case R.styleable.sensitive_viewpager_snap_velocity:
                    snap_velocity = a.getDimension(R.styleable.sensitive_viewpager_snap_velocity, snap_velocity);
                    break;
                case R.styleable.sensitive_viewpager_snap_distance_percent:
                    snap_distance_percent = a.getFloat(R.styleable.sensitive_viewpager_snap_distance_percent, snap_distance_percent);
                    break;
                case R.styleable.sensitive_viewpager_snap_duration:
                    snap_duration = a.getInteger(R.styleable.sensitive_viewpager_snap_duration,snap_duration);
                    break;
            }
        }
        a.recycle();
        try {
            // Reaches ViewPager's private mScroller; if the field cannot be found or set, the
            // error is only printed, scroller stays null and ViewPager keeps its own timing.
            Field scroller_field = ViewPager.class.getDeclaredField("mScroller");
            scroller_field.setAccessible(true);
            //设置滑动动画效果，线性变化
            scroller = new FixedSpeedScroller(getContext(), new LinearInterpolator());
            scroller_field.set(this, scroller);
            // Needed because mDuration starts at 0 until it is set.
            scroller.setDuration(snap_duration);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
    public void setScrollDuration(int duration)
    {
        snap_duration = duration;
        // Without the reflected scroller the value is only stored; with it, later scrolls use the
        // new duration.
        if (scroller != null)
        {
            scroller.setDuration(duration);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        // swapXY changes the event in place, so it is swapped again afterwards, and two swaps
        // restore the point: (540,480) on a 1080x1920 view becomes (270,960) and then goes back.
        boolean intercept = super.onInterceptTouchEvent(swapXY(ev));

        swapXY(ev);

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = (int) ev.getY();
            // A new touch stops a page that is still settling.
            if (scroller != null && !scroller.isFinished()){
                scroller.abortAnimation();
            }
        }
        MyLog.i("testViewPage","Vertical:intercept:"+intercept);
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        MyLog.i("testViewPage","Vertical:onTouchEvent");

        boolean result =false;
        int action = ev.getAction();
        int currentItem = getCurrentItem();
        // Obtained lazily and recycled on up or cancel, so each gesture starts with fresh samples.
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
        tracker.addMovement(ev);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getY();

                break;
            case MotionEvent.ACTION_UP:
                tracker.computeCurrentVelocity(1000);
                //getAdapter()是PagerAdapter，getCount得到的是Fragment或者View的长度；
                int count = getAdapter() == null?0:getAdapter().getCount();
                float xVelocity = tracker.getYVelocity();


                // Positive velocity means the finger moved down, which goes back a page, and the
                // index checks keep the result within 0..count-1; for example, -800 px/s on item 2
                // of 5 moves to item 3.
                if (Math.abs(xVelocity) > snap_velocity) {
                    MyLog.i("testViewPage","snapvelocity is ok"+"XVelocity"+xVelocity+" currentItem:"+currentItem);
                    if (xVelocity>0 && currentItem>0) {
                        setCurrentItem(currentItem - 1,true);
                        result = true;
                    } else if (xVelocity <0 && currentItem<count-1) {
                        setCurrentItem(currentItem + 1, true);
                        result = true;
                    }

                } else {
                    int curX = (int) ev.getY();
                    MyLog.i("testViewPage","curX:"+curX+" downX:"+downX);
                    int scrollVerticalDistance = curX -downX;
                    MyLog.i("testViewPage","snapDistance is ok,distance:"+scrollVerticalDistance+" currentItem:"+currentItem);
                    // A slow release falls back to a fixed 100-pixel distance: down at 900 and up
                    // at 700 gives -200, which moves to the next page unless this is the last one.
                    if ((Math.abs(scrollVerticalDistance) >100 ) ){
                        // 注意下面的两个if区分左右滑动，例如xVelocity > 0 && currentItem>0，整个if条件是向右滑动到左边的View
                        if (currentItem>0 && scrollVerticalDistance>0) {
                            setCurrentItem(currentItem - 1,true);
                            result = true;
                        } else if (scrollVerticalDistance<0 && currentItem<count-1) {
                            setCurrentItem(currentItem + 1, true);
                            result = true;
                        }
                    }
                }
                if (tracker != null){
                    tracker.recycle();
                    tracker = null;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (tracker != null){
                    tracker.recycle();
                    tracker = null;
                }
                break;
        }
        // When this method changed the page, the event is consumed here and ViewPager never sees
        // it; otherwise ViewPager handles the swapped event as a horizontal drag.
        return !result ? super.onTouchEvent(swapXY(ev)) : true;
    }

    private MotionEvent swapXY(MotionEvent event)
    {
        float width = getWidth();
        float height = getHeight();
        // The Y fraction of the height becomes the same fraction of the width, and the X fraction
        // becomes a fraction of the height.
        float swappedX = (event.getY()/height)*width;
        float swappedY = (event.getX()/width)*height;
        event.setLocation(swappedX,swappedY);
        return event;
    }

    /**
     * Both startScroll overloads run with mDuration, so each scroll takes the same time whatever
     * its distance or the duration the caller requests.
     */
    public static class FixedSpeedScroller extends Scroller {

        //持续滚动时间
        private int mDuration ;

        public FixedSpeedScroller(Context context) {
            super(context);
        }

        public FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        public void setDuration(int duration)
        {
            mDuration = duration;
        }
    }

}
