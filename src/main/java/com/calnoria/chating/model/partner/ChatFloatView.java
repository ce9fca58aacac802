/*
 * Shows a small draggable overlay window with a text label and turns a quick tap on it into a
 * ChatRtcModel event of type 7, posted on the default EventBus. setLayout must run first to
 * inflate the content and attach the touch handler, since show and close do nothing while
 * mContentView is null. The WindowManager.LayoutParams are static, so every instance shares one
 * position and one set of window flags. The touch handler tracks raw screen coordinates and moves
 * the window by the difference between successive events.
 */
package com.calnoria.chating.model.partner;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import org.greenrobot.eventbus.EventBus;

public final class ChatFloatView extends View {
	private static final String TAG = "FloatView";
	private Context mContext;
	private WindowManager wm;
	/**
	 * Static: it is created by the first constructor call and reused by later instances, so each
	 * show resets values that all instances share.
	 */
	private static WindowManager.LayoutParams wmParams;
	private boolean bShow = false;
	public View mContentView;
	private float mScreenX;
	private float mScreenY;
	/**
	 * The last raw touch point. Zero in mRelativeX means no drag is being tracked, which
	 * updateViewPosition checks.
	 */
	private float mRelativeX;
	private float mRelativeY;
	private int x, y;
	TextView tvTime;
	ViewClickListener listener;
	public ChatFloatView(Context context) {
		super(context);
		wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		if (wmParams == null)
			wmParams = new WindowManager.LayoutParams();
		mContext = context;
	}

	public void setViewClickListener(ViewClickListener listener) {
		this.listener = listener;
	}
	public void setLayout() {
		mContentView = LayoutInflater.from(mContext).inflate(R.layout.float_chat, null);
		tvTime = mContentView.findViewById(R.id.tv_time);
		tvTime.setText("语音接听");
		mContentView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    	downTime = System.currentTimeMillis();
                    	MyLog.i("test", "down:"+downTime);
                        mRelativeX = event.getRawX();
                        mRelativeY = event.getRawY();
                        break;
					case MotionEvent.ACTION_MOVE:
						MyLog.i("test", "move");
						mScreenX = event.getRawX();
						mScreenY = event.getRawY();
						updateViewPosition();
                        break;
					case MotionEvent.ACTION_UP:
						MyLog.i("test", "time:"+ System.currentTimeMillis()+"   downTime:"+downTime);
						// a short press counts as a click
						if(System.currentTimeMillis()-downTime < 100)
						    doOnClick();
						// The final movement before release is applied before the tracked point is
						// cleared.
						mScreenX = event.getRawX();
						mScreenY = event.getRawY();
						updateViewPosition();
                        // Clearing stops later moves from using a stale start point until the next
                        // ACTION_DOWN.
                        mRelativeX = mRelativeY = 0;
                        break;
                }
                // Returning false lets the view's own touch handling run as well.
                return false;
            }
        });
	}

    long downTime = 0;

	private void doOnClick(){
		MyLog.i("test", "点击处理 跳转页面");
		ChatRtcModel model = new ChatRtcModel();
		model.type = 7;
		EventBus.getDefault().post(model);
	}

    /**
     * Moves the window by the change since the previous event, then makes the current point the
     * new reference. For example, a drag from (100, 200) to (130, 190) adds 30 to x and -10 to y;
     * the float offsets are truncated when added to the int fields.
     */
    private void updateViewPosition(){
        if(mRelativeX == 0)
            return;
        float offsetX = mScreenX - mRelativeX;
        float offsetY = mScreenY - mRelativeY;
        mRelativeX = mScreenX;
        mRelativeY = mScreenY;
        wmParams.x += offsetX;
        wmParams.y += offsetY;
        wm.updateViewLayout(mContentView, wmParams);
    }


	public void show() {
		if (mContentView != null) {
			// Android 8.0 (API 26) and later require TYPE_APPLICATION_OVERLAY for app overlays;
			// older versions use TYPE_SYSTEM_ALERT.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
				wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
			else
				wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
			wmParams.format = 1;
			// Not focusable, so key input keeps going to the window beneath.
			wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
			wmParams.alpha = 1.0f;
			wmParams.gravity = Gravity.LEFT | Gravity.TOP;
			// Each show starts the window at the top-left corner, discarding any earlier drag.
			wmParams.x = 0;
			wmParams.y = 0;
			wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
			wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
			wm.addView(mContentView, wmParams);
			bShow = true;
		}
	}

	public void close(){
		if(mContentView != null){
			wm.removeView(mContentView);
			bShow = false;
		}
	}

    public boolean isShow() {
        return bShow;
    }

    /**
     * Ignored until show has run, and again after close.
     */
    public void setTimeString(String time) {
		if(tvTime!=null&&isShow())
        	tvTime.setText(time);
    }
    public interface ViewClickListener {
    	void itemClick();
	}

}
