/*
 * Counts down a resend delay: each tick decrements leftTime and shows it in the resend label on
 * the given TextView, and onFinish forwards to an optional listener.
 */
package com.calnoria.chating.tools;

import android.os.CountDownTimer;
import android.widget.TextView;

public class SendMsgTimeCount extends CountDownTimer{

    TextView showView;
    int leftTime;
    OnFinishListener onFinishListener;

    public SendMsgTimeCount(int millisInFuture, int countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setLeftTime(int leftTime) {
        this.leftTime = leftTime;
    }

    public SendMsgTimeCount(int leftTime, TextView showView, int millisInFuture, int countDownInterval,OnFinishListener onFinishListener) {
        super(millisInFuture, countDownInterval);
        this.leftTime = leftTime;
        this.showView = showView;
        this.onFinishListener = onFinishListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // leftTime moves once per tick, not from millisUntilFinished, so with leftTime 60 and a
        // 1000 ms interval the first tick shows 59s.
        leftTime--;
        if(showView != null){
            showView.setText("重新发送"+leftTime+"s");
        }
    }

    @Override
    public void onFinish() {
        if(onFinishListener != null){
            onFinishListener.onFinish();
        }
    }

    public interface OnFinishListener{
        void onFinish();
    }
}
