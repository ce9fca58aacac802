/*
 * A LinearLayout that stacks an inflated pull header above a RecyclerView child and turns downward
 * drags at the top of the list into a pull-to-refresh gesture. The XML constructor adds the header
 * as child 0. The first changed layout hides the header with a negative top margin, takes child 1
 * as the RecyclerView, gives it the layout manager built in setOnRefreshListener, and registers
 * this view as its touch listener. onTouch moves the header by half the drag distance and tracks
 * the pull or release status. On release, RefreshingTask scrolls the header fully into view and
 * calls onRefresh, or HideHeaderTask slides it back out. finishRefreshing hides the header again,
 * so setOnRefreshListener must be called before the first layout.
 */
package com.calnoria.chating.tools;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.MainVideosLayoutManager;

public class RefreshableView extends LinearLayout implements View.OnTouchListener {

    public static final String TAG = "RefreshableView";

    /**
     * 下拉状态
     */
    public static final int STATUS_PULL_TO_REFRESH = 0;

    /**
     * 释放立即刷新状态
     */
    public static final int STATUS_RELEASE_TO_REFRESH = 1;

    /**
     * 正在刷新状态
     */
    public static final int STATUS_REFRESHING = 2;

    /**
     * 刷新完成或未刷新状态
     */
    public static final int STATUS_REFRESH_FINISHED = 3;

    /**
     * 下拉头部回滚的速度
     */
    public static final int SCROLL_SPEED = -20;

    /**
     * 用于判断下拉，为了防止不小心把正常的滚动当做下拉了
     */
    private int touchSlop;

    /**
     * 下拉刷新的回调接口
     */
    private PullToRefreshListener mListener;

    /**
     * 下拉头的View
     */
    private View header;

    /**
     * Started in the constructor, so the header animation runs whether or not a refresh is in
     * progress.
     */
    private AnimationDrawable animationDrawable;
    ImageView myview;

    /**
     * 需要去下拉刷新的列表
     */
    private RecyclerView listView;

    /**
     * 当前处理什么状态，可选值有STATUS_PULL_TO_REFRESH, STATUS_RELEASE_TO_REFRESH,
     * STATUS_REFRESHING 和 STATUS_REFRESH_FINISHED
     */
    private int currentStatus = STATUS_REFRESH_FINISHED;

    /**
     * 上一次的状态，初始化时为STATUS_REFRESH_FINISHED
     */
    private int lastStatus = currentStatus;

    /**
     * 手指按下时的屏幕纵坐标
     */
    private float yDown;

    /**
     * 标识是否已经加载过一次layout，这里onLayout中的初始化只需加载一次
     */
    private boolean loadOnce;

    /**
     * 下拉头的布局参数
     */
    private ViewGroup.MarginLayoutParams headerLayoutParams;

    /**
     * 当前是否可以下拉，只有列表刚滚动到顶部时才允许下拉
     */
    private boolean ableToPull;

    /**
     * 下拉头部完全被隐藏的负值
     */
    private int hideHeaderHeight;

    private MainVideosLayoutManager layoutManager;

    public RefreshableView(Context context) {
        super(context);
    }

    public RefreshableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with no parent, so its layout params come from addView below; LinearLayout
        // params extend MarginLayoutParams, which is why the cast in onLayout holds.
        header = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh, null, true);
        myview = header.findViewById(R.id.top_fresh);
        animationDrawable = (AnimationDrawable) myview.getDrawable();
        animationDrawable.start();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        Log.i(TAG,"touchSlop:"+touchSlop);
        // 改为竖直方向
        setOrientation(VERTICAL);

        // Index 0 puts the header first, so the list declared in XML becomes child 1, which
        // onLayout depends on.
        addView(header, 0);

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ableToPull is recomputed on every event, because the list may have scrolled since the
        // last one.
        setIsAbleToPull(event);
        if (ableToPull) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: // 手指按下：如果第一个子元素可见，则记录下手指按下时的垂直方向值
                    yDown = event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int yMove = (int) (event.getRawY() - yDown);
                    // A drag upward while the header is already fully hidden is left to the list
                    // to scroll.
                    if (yMove <= 0 && headerLayoutParams.topMargin <= hideHeaderHeight) {
                        return false; // 如果手指没有移动或向上移动，或刚开始下拉就向上移动，不做处理
                    } else if (yMove < touchSlop) { // 如果手指移动幅度没有达到系统默认touchSlop，不处理
                        return false;
                    } else if (currentStatus != STATUS_REFRESHING) {
                        /*
                         * 进入这里说明头部或者header重置的过程中，表示TopMargin正在变化
                         */
                        if (headerLayoutParams.topMargin > 0) {
                            // A positive margin means the header is fully visible plus extra
                            // space, which is far enough to refresh on release.
                            currentStatus = STATUS_RELEASE_TO_REFRESH;
                        } else {
                            currentStatus = STATUS_PULL_TO_REFRESH;
                        }
                        // 通过移动偏移量来调整header，记住topMargin是负数
                        headerLayoutParams.topMargin = yMove / 2 + hideHeaderHeight;
                        // The margin was just set to half the drag plus hideHeaderHeight. With a
                        // 200 px header, a 300 px drag gives -50, with the header partly shown. A
                        // 500 px drag gives +50, and the next move reads that as
                        // release-to-refresh, because the status test runs before the margin
                        // update.
                        header.setLayoutParams(headerLayoutParams);
                    }
                    break;
                default:
                    /*
                     * 手指抬起等其他事件：如果是释放立即刷新状态，就创建刷新的AsyncTask;
                     * 如果是下拉状态，就创建隐藏header的AsyncTask
                     */
                    if (this.currentStatus == STATUS_RELEASE_TO_REFRESH) {
                        new RefreshingTask().execute();
                    } else if (this.currentStatus == STATUS_PULL_TO_REFRESH) {
                        new HideHeaderTask().execute();
                    }

                    break;
            }
            // 下拉状态或释放立即刷新状态时消费事件，并让列表失去按下和焦点状态
            if (this.currentStatus == STATUS_PULL_TO_REFRESH || this.currentStatus == STATUS_RELEASE_TO_REFRESH) {
                // Returning true consumes the event so the list does not scroll, and clearing
                // pressed and focus stops an item from looking touched during the pull.
                this.listView.setPressed(false);
                this.listView.setFocusable(false);
                this.listView.setFocusableInTouchMode(false);
                this.lastStatus = this.currentStatus;
                return true;
            }
        }
        // While refreshing or when not at the top, events fall through to the RecyclerView.
        return false;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs once, on the first changed layout, because the header's height is only known after
        // it has been measured.
        if (!this.loadOnce && changed) {
            this.hideHeaderHeight = -this.header.getHeight();
            this.headerLayoutParams = (ViewGroup.MarginLayoutParams) this.header.getLayoutParams();
            this.headerLayoutParams.topMargin = this.hideHeaderHeight;
            this.listView = (RecyclerView) getChildAt(1);
            // This manager comes from setOnRefreshListener; setIsAbleToPull later calls
            // findFirstVisibleItemPosition on it.
            this.listView.setLayoutManager(this.layoutManager);
            this.listView.setOnTouchListener(this);
            loadOnce = true;
        }
    }

    /**
     * 设置下拉刷新监听器，并创建列表的布局管理器
     * @param pull 下拉刷新回调接口
     * @param currentContext 当前View的上下文
     */
    public void setOnRefreshListener(PullToRefreshListener pull, Context currentContext) {
        this.mListener = pull;
        this.layoutManager = new MainVideosLayoutManager(currentContext);
    }

    /**
     * Called by the owner once its refresh work ends; HideHeaderTask slides the margin from its
     * current value, normally 0, back to hidden.
     */
    public void finishRefreshing() {
        this.currentStatus = STATUS_REFRESH_FINISHED;
        new HideHeaderTask().execute();
    }

    /**
     * 判断RefreshableView的中的list列表中是否能够下拉刷新
     * 判断是否有下拉权限
     *
     * @param event event对象
     */
    private void setIsAbleToPull(MotionEvent event) {
        View firstChild = this.listView.getChildAt(0);
        if (firstChild != null) {
            // The list counts as at the top only when item 0 is first and its top edge touches the
            // list's edge.
            if (this.layoutManager.findFirstVisibleItemPosition() == 0 && firstChild.getTop() == 0) {
                if (!ableToPull) {//第一个item是可见的
                    // The origin is reset when the list first reaches the top, so the drag is
                    // measured from that point rather than from where the finger went down.
                    yDown = event.getRawY();
                }
                // 如果首个元素的上边缘，距离父布局值为0，证明列表是下拉到顶部了
                ableToPull = true;
            } else {
                // While the list is scrolled away from the top, any header still showing is
                // snapped hidden at once.
                if (headerLayoutParams.topMargin != hideHeaderHeight) {
                    headerLayoutParams.topMargin = hideHeaderHeight;
                    header.setLayoutParams(headerLayoutParams);
                }
                ableToPull = false;
            }
        } else {
            // 如果一个元素都没有，是true，可视区域是空的，也是可以往下拉刷新的
            ableToPull = true;
        }
    }

    private void sleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 下拉刷新的回调接口
     */
    public interface PullToRefreshListener {
        /**
         * 刷新时回调
         */
        void onRefresh();
    }

    /**
     * 头部隐藏任务
     *
     */
    class HideHeaderTask extends AsyncTask<Void, Integer, Integer> {

        @Override
        protected Integer doInBackground(Void... voids) {
            // Starting from 0 with a 200 px header, the margins -20, -40 through -180 are
            // published at 10 ms steps, then it clamps to -200, which takes about 100 ms.
            int topMargin = headerLayoutParams.topMargin;
            while (true) {
                topMargin = topMargin + SCROLL_SPEED;
                if (topMargin <= hideHeaderHeight) {
                    topMargin = hideHeaderHeight;
                    break;
                }
                publishProgress(topMargin);
                sleep(10);
            }
            return hideHeaderHeight;
        }

        @Override
        protected void onProgressUpdate(Integer... integers) {
            headerLayoutParams.topMargin = integers[0];
            header.setLayoutParams(headerLayoutParams);
        }

        @Override
        protected void onPostExecute(Integer integer) {
            // The final hidden margin is applied here on the UI thread, and the finished status
            // re-enables a fresh pull.
            headerLayoutParams.topMargin = integer;
            header.setLayoutParams(headerLayoutParams);
            currentStatus = STATUS_REFRESH_FINISHED;
        }

    }

    /**
     * 正在刷新任务
     *
     */
    class RefreshingTask extends AsyncTask<Void, Integer, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // From a margin of +50 this publishes 30 and 10, then clamps to 0; at 20 or below the
            // loop exits at once.
            int topMargin = headerLayoutParams.topMargin;
            while (true) {
                topMargin = topMargin + SCROLL_SPEED;
                if (topMargin <= 0) {
                    topMargin = 0;
                    break;
                }
                publishProgress(topMargin);
                sleep(10);
            }
            // Setting REFRESHING stops onTouch from moving the header or consuming events until
            // finishRefreshing runs.
            currentStatus = STATUS_REFRESHING;
            publishProgress(0);
            if (mListener != null) {
                // onRefresh is called inside doInBackground, so it runs on the task's background
                // thread, not the UI thread.
                mListener.onRefresh();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... integers) {
            headerLayoutParams.topMargin = integers[0];
            header.setLayoutParams(headerLayoutParams);
        }
    }
}
